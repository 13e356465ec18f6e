package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries a String id, unlike the Long ids used by most of the delete requests here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteBookingRequestPolicy", propOrder = {
    "bookingRequestPolicyId"
})
public class DeleteBookingRequestPolicy {

    // Null drops the element; an empty string is still sent as an empty element.
    protected String bookingRequestPolicyId;

    /**
     * Gets the value of the bookingRequestPolicyId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
