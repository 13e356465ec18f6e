package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBookingRequestPolicy complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getBookingRequestPolicy">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="bookingRequestPolicyId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingRequestPolicy", propOrder = { "bookingRequestPolicyId" })
public class GetBookingRequestPolicy {

    // A null id is omitted from the request, as minOccurs="0" allows. JAXB sets this field
    // directly, not through setBookingRequestPolicyId, so logic added to the setter would not run
    // on unmarshal.
    protected String bookingRequestPolicyId;

    /**
     * Gets the value of the bookingRequestPolicyId property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getBookingRequestPolicyId() {
        return bookingRequestPolicyId;
    }

    /**
     * Sets the value of the bookingRequestPolicyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookingRequestPolicyId(String value) {
        this.bookingRequestPolicyId = value;
    }

}
