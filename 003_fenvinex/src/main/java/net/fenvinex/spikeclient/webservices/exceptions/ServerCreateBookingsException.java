/*
 * Converts a create-bookings fault into a ServerApplicationException that also carries the booking
 * the fault refers to. After the superclass constructor runs, every field is overwritten from the
 * specific fault info.
 */
package net.fenvinex.spikeclient.webservices.exceptions;

import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateBookingsException;
import net.fenvinex.spike.spikeclient.jaxws.CreateBookingsException_Exception;
import net.fenvinex.spikeclient.webservices.ErrorCodeMessages;

public class ServerCreateBookingsException extends ServerApplicationException {

  private static final long serialVersionUID = 0L;

  private BookingTO booking;

  public ServerCreateBookingsException(CreateBookingsException_Exception e) {
    super(e);
    if (e.getFaultInfo() != null) {
      CreateBookingsException ce = e.getFaultInfo();
      setErrorCode(ce.getErrorCode());
      setReferenceId(ce.getReferenceId());
      // Unlike the superclass, the code is looked up even when it is null or "0".
      setMessage(ErrorCodeMessages.getString(ce.getErrorCode()));
      setStackTraceMessage(ce.getStackTraceMessage());
      // Stays null when the fault has no fault info.
      booking = ce.getBooking();
    }
  }

  public BookingTO getBooking() {
    return booking;
  }
}
