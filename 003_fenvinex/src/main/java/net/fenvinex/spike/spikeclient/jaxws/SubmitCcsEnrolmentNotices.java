package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for submitCcsEnrolmentNotices complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="submitCcsEnrolmentNotices">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="submitCcsEnrolmentNoticesRequest" type="{http://client.facades.server.spike.fenvinex.net/}submitCcsEnrolmentNoticesRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "submitCcsEnrolmentNotices", propOrder = {
    "submitCcsEnrolmentNoticesRequest"
})
public class SubmitCcsEnrolmentNotices {

    // JAXB fills this field directly rather than through the setter. Null omits the optional
    // submitCcsEnrolmentNoticesRequest element; the field name doubles as the element name and
    // must match the propOrder entry.
    protected SubmitCcsEnrolmentNoticesRequestTO submitCcsEnrolmentNoticesRequest;

    /**
     * Gets the value of the submitCcsEnrolmentNoticesRequest property.
     * 
     * @return
     *     possible object is
     *     {@link SubmitCcsEnrolmentNoticesRequestTO }
     *     
     */
    public SubmitCcsEnrolmentNoticesRequestTO getSubmitCcsEnrolmentNoticesRequest() {
        return submitCcsEnrolmentNoticesRequest;
    }

    /**
     * Sets the value of the submitCcsEnrolmentNoticesRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link SubmitCcsEnrolmentNoticesRequestTO }
     *     
     */
    public void setSubmitCcsEnrolmentNoticesRequest(SubmitCcsEnrolmentNoticesRequestTO value) {
        // Stores the caller's object itself, not a copy, so later edits are reflected when
        // marshalled.
        this.submitCcsEnrolmentNoticesRequest = value;
    }

}
