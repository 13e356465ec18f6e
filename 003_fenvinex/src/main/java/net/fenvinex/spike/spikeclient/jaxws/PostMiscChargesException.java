/*
 * Holds the details of a postMiscCharges fault as the PostMiscChargesException XML type: an error
 * code, a message, a reference id, stack-trace text and one MiscChargeTO. It is a JAXB bean rather
 * than a Throwable. PostMiscChargesException_Exception wraps it, and each accessor only reads or
 * replaces one field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostMiscChargesException", propOrder = {
    "errorCode",
    "message",
    "miscCharge",
    "referenceId",
    "stackTraceMessage"
})
public class PostMiscChargesException {

    protected String errorCode;
    protected String message;
    // Holds a single charge, although the request can carry many.
    protected MiscChargeTO miscCharge;
    protected String referenceId;
    protected String stackTraceMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public MiscChargeTO getMiscCharge() {
        return miscCharge;
    }

    public void setMiscCharge(MiscChargeTO value) {
        this.miscCharge = value;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String value) {
        this.referenceId = value;
    }

    public String getStackTraceMessage() {
        return stackTraceMessage;
    }

    public void setStackTraceMessage(String value) {
        this.stackTraceMessage = value;
    }

}
