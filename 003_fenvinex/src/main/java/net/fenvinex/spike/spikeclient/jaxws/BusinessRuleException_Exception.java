/*
 * Checked exception pairing a message and optional cause with a BusinessRuleException fault bean
 * (error code, message, reference id), which callers read through getFaultInfo.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.ws.WebFault;

/**
 * The name and namespace tie this class to the service's BusinessRuleException SOAP fault, so
 * JAX-WS maps that fault detail here.
 */
@WebFault(name = "BusinessRuleException", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
public class BusinessRuleException_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private BusinessRuleException faultInfo;

    public BusinessRuleException_Exception(String message, BusinessRuleException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * faultInfo is stored exactly as passed, including null.
     */
    public BusinessRuleException_Exception(String message, BusinessRuleException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: net.fenvinex.spike.spikeclient.jaxws.BusinessRuleException
     */
    public BusinessRuleException getFaultInfo() {
        return faultInfo;
    }

}
