package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsServiceCcbApprovalsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsServiceCcbApprovalsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ccmsCcbApprovalTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsServiceCcbApprovalsResponse", propOrder = {
    "_return"
})
public class GetCcmsServiceCcbApprovalsResponse {

    // Holds every repeated "return" element as a CcmsCcbApprovalTO. The field is _return because
    // return is a reserved word, and propOrder names it by that field name.
    @XmlElement(name = "return")
    protected List<CcmsCcbApprovalTO> _return;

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
     * {@link CcmsCcbApprovalTO }
     * 
     * 
     */
    public List<CcmsCcbApprovalTO> getReturn() {
        // The first call creates and keeps the list, so the result is never null and later calls
        // share it. There is no setter.
        if (_return == null) {
            _return = new ArrayList<CcmsCcbApprovalTO>();
        }
        return this._return;
    }

}
