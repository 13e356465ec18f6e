package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsFeeAgeGroupListResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsFeeAgeGroupListResponse", propOrder = {
    "_return"
})
public class GetCcmsFeeAgeGroupListResponse {

    // The field is named _return because "return" is a Java keyword. The annotation keeps the XML
    // element name as "return".
    @XmlElement(name = "return")
    protected List<CcmsFeeAgeGroupTO> _return;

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
     * {@link CcmsFeeAgeGroupTO }
     * 
     * 
     * @return
     *     The value of the return property.
     */
    public List<CcmsFeeAgeGroupTO> getReturn() {
        // The field is null when the reply had no return elements. Callers get an empty list
        // instead, so they never need a null check.
        if (_return == null) {
            _return = new ArrayList<CcmsFeeAgeGroupTO>();
        }
        return this._return;
    }

}
