/*
 * Converts a set-child-immunisations fault into a ServerApplicationException that also carries the
 * immunisation record it concerns. The superclass constructor runs first, and every field is then
 * replaced from the specific fault info when that info is present.
 */
package net.fenvinex.spikeclient.webservices.exceptions;

import net.fenvinex.spike.spikeclient.jaxws.ChildImmunisationTO;
import net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisationsException;
import net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisationsException_Exception;
import net.fenvinex.spikeclient.webservices.ErrorCodeMessages;

public class ServerSetChildImmunisationsException extends ServerApplicationException {

  private static final long serialVersionUID = 0L;

  private ChildImmunisationTO childImmunisation;

  public ServerSetChildImmunisationsException(SetChildImmunisationsException_Exception e) {
    super(e);
    if (e.getFaultInfo() != null) {
      SetChildImmunisationsException ce = e.getFaultInfo();
      setErrorCode(ce.getErrorCode());
      setReferenceId(ce.getReferenceId());
      // The message always comes from ErrorCodeMessages, even when the code is null or "0".
      setMessage(ErrorCodeMessages.getString(ce.getErrorCode()));
      setStackTraceMessage(ce.getStackTraceMessage());
      childImmunisation = ce.getChildImmunisation();
    }
  }

  public ChildImmunisationTO getChildImmunisation() {
    return childImmunisation;
  }
}
