/*
 * Describes a fault from a postDebtorsLedgerOffsets call as the PostDebtorsLedgerOffsetsException
 * XML type. It holds an error code, a message, a reference id, stack-trace text and one
 * DebtorsLedgerOffsetTO. It is a plain JAXB bean, not a Throwable;
 * PostDebtorsLedgerOffsetsException_Exception carries it as its fault info, and each accessor only
 * reads or replaces one field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostDebtorsLedgerOffsetsException", propOrder = {
    "errorCode",
    "message",
    "offset",
    "referenceId",
    "stackTraceMessage"
})
public class PostDebtorsLedgerOffsetsException {

    protected String errorCode;
    protected String message;
    // Only one offset fits here, although the matching request posts a list of them.
    protected DebtorsLedgerOffsetTO offset;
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

    public DebtorsLedgerOffsetTO getOffset() {
        return offset;
    }

    public void setOffset(DebtorsLedgerOffsetTO value) {
        this.offset = value;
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
