package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse", propOrder = {
    "_return"
})
public class GetCcmsCcbSpecialIncreasedHoursEntitlementReasonListResponse {

    // "return" is a Java keyword, so the field is called _return and this annotation maps it back
    // to the element name "return". The propOrder entry above uses the field name, not the element
    // name.
    @XmlElement(name = "return")
    protected List<CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> _return;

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
     * {@link CcmsCcbSpecialIncreasedHoursEntitlementReasonTO }
     * 
     * 
     * @return
     *     The value of the return property.
     */
    public List<CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> getReturn() {
        // The field stays null when the reply has no return elements. Creating the list here means
        // callers get an empty list instead of null.
        if (_return == null) {
            _return = new ArrayList<CcmsCcbSpecialIncreasedHoursEntitlementReasonTO>();
        }
        return this._return;
    }

}
