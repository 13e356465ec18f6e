/*
 * Converts a post-misc-charges fault into a ServerApplicationException that also carries the misc
 * charge it concerns. After the superclass constructor runs, every field is overwritten from the
 * specific fault info.
 */
package net.fenvinex.spikeclient.webservices.exceptions;

import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.PostMiscChargesException;
import net.fenvinex.spike.spikeclient.jaxws.PostMiscChargesException_Exception;
import net.fenvinex.spikeclient.webservices.ErrorCodeMessages;

public class ServerPostMiscChargesException extends ServerApplicationException {

  private static final long serialVersionUID = 0L;

  private MiscChargeTO miscCharge;

  public ServerPostMiscChargesException(PostMiscChargesException_Exception e) {
    super(e);
    if (e.getFaultInfo() != null) {
      PostMiscChargesException ce = e.getFaultInfo();
      setErrorCode(ce.getErrorCode());
      setReferenceId(ce.getReferenceId());
      // The message always comes from ErrorCodeMessages, even when the code is null or "0".
      setMessage(ErrorCodeMessages.getString(ce.getErrorCode()));
      setStackTraceMessage(ce.getStackTraceMessage());
      // Stays null when the fault carries no fault info.
      miscCharge = ce.getMiscCharge();
    }
  }

  public MiscChargeTO getMiscCharge() {
    return miscCharge;
  }

}
