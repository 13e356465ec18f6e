package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getChildImmunisationsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildImmunisationsResponse", propOrder = {
    "_return"
})
public class GetChildImmunisationsResponse {

    // return cannot name a field because it is a keyword, hence _return with an explicit element
    // name. List order follows element order in the XML.
    @XmlElement(name = "return")
    protected List<ChildImmunisationTO> _return;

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
     * {@link ChildImmunisationTO }
     * 
     * 
     */
    public List<ChildImmunisationTO> getReturn() {
        // Never null after this check. Changes to the returned list are changes to this response
        // object.
        if (_return == null) {
            _return = new ArrayList<ChildImmunisationTO>();
        }
        return this._return;
    }

}
