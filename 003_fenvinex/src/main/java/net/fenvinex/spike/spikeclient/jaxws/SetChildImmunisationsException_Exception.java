/*
 * Carries a SetChildImmunisationsException fault bean in a checked exception; the WebFault
 * annotation binds it to the fault element of that name, so JAX-WS maps the SOAP fault detail to
 * this class.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "SetChildImmunisationsException", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
public class SetChildImmunisationsException_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SetChildImmunisationsException faultInfo;

    public SetChildImmunisationsException_Exception(String message, SetChildImmunisationsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SetChildImmunisationsException_Exception(String message, SetChildImmunisationsException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisationsException
     */
    public SetChildImmunisationsException getFaultInfo() {
        // Returns the bean exactly as passed to the constructor; it is null when null was passed.
        return faultInfo;
    }

}
