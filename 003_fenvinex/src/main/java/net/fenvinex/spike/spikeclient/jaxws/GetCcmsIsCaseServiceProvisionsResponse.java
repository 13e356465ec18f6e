package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsIsCaseServiceProvisionsResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsIsCaseServiceProvisionsResponse", propOrder = {
    "_return"
})
public class GetCcmsIsCaseServiceProvisionsResponse {

    // "return" is a Java keyword, so the field takes an underscore. The annotation keeps the
    // element name as "return" on the wire.
    @XmlElement(name = "return")
    protected List<CcmsIsServiceProvisionTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsIsServiceProvisionTO }
     * 
     * 
     * @return
     *     The value of the return property.
     */
    public List<CcmsIsServiceProvisionTO> getReturn() {
        // The field is null when the reply carried no return elements. Creating the list here
        // means an empty reply reads as an empty list, not null.
        if (_return == null) {
            _return = new ArrayList<CcmsIsServiceProvisionTO>();
        }
        return this._return;
    }

}
