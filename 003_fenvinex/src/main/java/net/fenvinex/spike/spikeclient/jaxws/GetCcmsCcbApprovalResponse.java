package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalResponse">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="return" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsCcbApprovalResponse", propOrder = { "_return" })
public class GetCcmsCcbApprovalResponse {

    // At most one return element. When the response omits it, this field and getReturn are null,
    // unlike the list responses, whose getters create an empty list.
    @XmlElement(name = "return")
    protected CcmsCcbApprovalPlusTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is
     *         {@link CcmsCcbApprovalPlusTO }
     *         
     */
    public CcmsCcbApprovalPlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsCcbApprovalPlusTO }
     *     
     */
    public void setReturn(CcmsCcbApprovalPlusTO value) {
        // The reference is stored as given, not copied.
        this._return = value;
    }

}
