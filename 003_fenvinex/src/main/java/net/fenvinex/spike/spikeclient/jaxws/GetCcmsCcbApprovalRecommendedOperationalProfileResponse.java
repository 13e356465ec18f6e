package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalRecommendedOperationalProfileResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalRecommendedOperationalProfileResponse">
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
@XmlType(name = "getCcmsCcbApprovalRecommendedOperationalProfileResponse", propOrder = { "_return" })
public class GetCcmsCcbApprovalRecommendedOperationalProfileResponse {

    // A single optional return element. If the response omits it, this stays null, so getReturn
    // can return null and callers must check before use. Setting null omits the element on
    // marshal.
    @XmlElement(name = "return")
    protected CcmsOperationalProfileSetRequestTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is
     *         {@link CcmsOperationalProfileSetRequestTO }
     *         
     */
    public CcmsOperationalProfileSetRequestTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsOperationalProfileSetRequestTO }
     *     
     */
    public void setReturn(CcmsOperationalProfileSetRequestTO value) {
        // Stores the given reference without copying, so later changes to that object show up
        // here.
        this._return = value;
    }

}
