/*
 * Wraps a SetChildConsentsException fault bean in a checked exception, so a JAX-WS caller can
 * catch the SOAP fault as a Java exception and read its detail.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "SetChildConsentsException", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
public class SetChildConsentsException_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SetChildConsentsException faultInfo;

    public SetChildConsentsException_Exception(String message, SetChildConsentsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but also records the underlying cause, which getCause then
     * returns.
     */
    public SetChildConsentsException_Exception(String message, SetChildConsentsException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: net.fenvinex.spike.spikeclient.jaxws.SetChildConsentsException
     */
    public SetChildConsentsException getFaultInfo() {
        return faultInfo;
    }

}
