package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for submitCcsEnrolmentNotice complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="submitCcsEnrolmentNotice">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="submitCcsEnrolmentNoticeRequest" type="{http://client.facades.server.spike.fenvinex.net/}submitCcsEnrolmentNoticeRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "submitCcsEnrolmentNotice", propOrder = {
    "submitCcsEnrolmentNoticeRequest"
})
public class SubmitCcsEnrolmentNotice {

    // JAXB accesses this field directly, bypassing the accessors. Null omits the optional
    // submitCcsEnrolmentNoticeRequest element; renaming the field renames the element and requires
    // the matching propOrder entry to change too.
    protected SubmitCcsEnrolmentNoticeRequestTO submitCcsEnrolmentNoticeRequest;

    /**
     * Gets the value of the submitCcsEnrolmentNoticeRequest property.
     * 
     * @return
     *     possible object is
     *     {@link SubmitCcsEnrolmentNoticeRequestTO }
     *     
     */
    public SubmitCcsEnrolmentNoticeRequestTO getSubmitCcsEnrolmentNoticeRequest() {
        return submitCcsEnrolmentNoticeRequest;
    }

    /**
     * Sets the value of the submitCcsEnrolmentNoticeRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link SubmitCcsEnrolmentNoticeRequestTO }
     *     
     */
    public void setSubmitCcsEnrolmentNoticeRequest(SubmitCcsEnrolmentNoticeRequestTO value) {
        // Keeps the caller's reference, so edits made after this call still reach the marshalled
        // message.
        this.submitCcsEnrolmentNoticeRequest = value;
    }

}
