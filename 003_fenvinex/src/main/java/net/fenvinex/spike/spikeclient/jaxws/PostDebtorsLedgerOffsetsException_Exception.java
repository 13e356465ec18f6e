/*
 * A checked exception that JAX-WS throws on the client when a SOAP fault's detail is the
 * PostDebtorsLedgerOffsetsException element in the namespace given below. getFaultInfo returns
 * that parsed detail bean, and the message and optional cause go to Exception as usual.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.ws.WebFault;

@WebFault(name = "PostDebtorsLedgerOffsetsException", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
public class PostDebtorsLedgerOffsetsException_Exception
    extends Exception
{

    private PostDebtorsLedgerOffsetsException faultInfo;

    public PostDebtorsLedgerOffsetsException_Exception(String message, PostDebtorsLedgerOffsetsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public PostDebtorsLedgerOffsetsException_Exception(String message, PostDebtorsLedgerOffsetsException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public PostDebtorsLedgerOffsetsException getFaultInfo() {
        return faultInfo;
    }

}
