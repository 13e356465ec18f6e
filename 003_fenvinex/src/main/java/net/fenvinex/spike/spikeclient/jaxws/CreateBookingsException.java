/*
 * The data carried by a fault from booking creation: the booking involved plus an error code, a
 * message, a reference id and stack trace text. CreateBookingsException_Exception wraps one of
 * these and hands it back through getFaultInfo.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XmlType name matches the fault name declared on the wrapping exception, which is how the
 * fault element maps onto this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateBookingsException", propOrder = {
    "booking",
    "errorCode",
    "message",
    "referenceId",
    "stackTraceMessage"
})
public class CreateBookingsException {

    // The booking is optional and may be null when no single booking is attached to the fault.
    protected BookingTO booking;
    protected String errorCode;
    protected String message;
    protected String referenceId;
    // This field holds text only; no Throwable is rebuilt from it.
    protected String stackTraceMessage;

    public BookingTO getBooking() {
        return booking;
    }

    public void setBooking(BookingTO value) {
        this.booking = value;
    }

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
