/*
 * A checked exception that carries a CreateBookingsException describing a failed booking creation,
 * so callers catch it and read the details from getFaultInfo.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "CreateBookingsException", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
public class CreateBookingsException_Exception
    extends Exception
{

    /**
     * Set only in the constructors and never reassigned afterwards; null is stored as given.
     */
    private CreateBookingsException faultInfo;

    public CreateBookingsException_Exception(String message, CreateBookingsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CreateBookingsException_Exception(String message, CreateBookingsException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public CreateBookingsException getFaultInfo() {
        return faultInfo;
    }

}
