/*
 * Wraps a JAX-WS application fault as a checked Throwable that exposes the server's error code,
 * reference id, stack trace text and a display message. The public constructor fills these from
 * the fault info. The subclasses shown call a superclass constructor first and then overwrite the
 * fields through the protected setters.
 */
package net.fenvinex.spikeclient.webservices.exceptions;

import net.fenvinex.spike.spikeclient.jaxws.ApplicationException;
import net.fenvinex.spike.spikeclient.jaxws.ApplicationException_Exception;
import net.fenvinex.spikeclient.webservices.ErrorCodeMessages;

public class ServerApplicationException extends Throwable {

  private static final long serialVersionUID = -5461105347573870864L;

  private String message;
  private String errorCode;
  private String referenceId;
  private String stackTraceMessage;

  /**
   * Keeps only the wrapped exception's message, so the error code, reference id and stack trace
   * text stay null.
   */
  protected ServerApplicationException(Exception e) {
    super(e);
    message = e.getMessage();
  }

  public ServerApplicationException(ApplicationException_Exception e) {
    super(e);
    if (e.getFaultInfo() != null) {
      ApplicationException ae = e.getFaultInfo();
      errorCode = ae.getErrorCode();
      referenceId = ae.getReferenceId();
      // A non-null code other than "0" is turned into a message through ErrorCodeMessages. A null
      // code or "0" falls back to the fault's own message.
      if (errorCode != null && !errorCode.equals("0")) {
        message = ErrorCodeMessages.getString(errorCode);
      } else {
        message = ae.getMessage();
      }
      stackTraceMessage = ae.getStackTraceMessage();
    } else {
      message = e.getMessage();
    }
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public String getStackTraceMessage() {
    return stackTraceMessage;
  }

  @Override public String getMessage() {
    return message;
  }

  protected void setMessage(String message) {
    this.message = message;
  }

  protected void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  protected void setReferenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  protected void setStackTraceMessage(String stackTraceMessage) {
    this.stackTraceMessage = stackTraceMessage;
  }
}
