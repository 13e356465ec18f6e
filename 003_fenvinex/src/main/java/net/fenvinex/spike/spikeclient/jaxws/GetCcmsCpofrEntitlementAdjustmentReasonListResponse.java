package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCpofrEntitlementAdjustmentReasonListResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsCpofrEntitlementAdjustmentReasonListResponse", propOrder = {
    "_return"
})
public class GetCcmsCpofrEntitlementAdjustmentReasonListResponse {

    // The field cannot be named "return" because that is a Java keyword. The annotation restores
    // that element name, and propOrder refers to "_return".
    @XmlElement(name = "return")
    protected List<CcmsEntitlementAdjustmentReasonTO> _return;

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
     * {@link CcmsEntitlementAdjustmentReasonTO }
     * 
     * 
     * @return
     *     The value of the return property.
     */
    public List<CcmsEntitlementAdjustmentReasonTO> getReturn() {
        // The field is null if no return elements were unmarshalled. Creating the list here means
        // callers get an empty list instead of null.
        if (_return == null) {
            _return = new ArrayList<CcmsEntitlementAdjustmentReasonTO>();
        }
        return this._return;
    }

}
