/*
 * A checked exception that JAX-WS throws on the client when a SOAP fault's detail is
 * PostMiscChargesException in this namespace. getFaultInfo returns that parsed detail.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "PostMiscChargesException", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
public class PostMiscChargesException_Exception
    extends Exception
{

    /**
     * This field is kept apart from the Throwable state, so getMessage and getCause do not expose
     * it.
     */
    private PostMiscChargesException faultInfo;

    public PostMiscChargesException_Exception(String message, PostMiscChargesException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public PostMiscChargesException_Exception(String message, PostMiscChargesException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public PostMiscChargesException getFaultInfo() {
        return faultInfo;
    }

}
