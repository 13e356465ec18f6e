/*
 * Exposes a JAX-WS client service bound to a fixed WSDL address and service name, and hands out
 * typed proxies for one port. The static block parses the address once, at class load. A parse
 * failure is stored rather than thrown. Only the constructors without a URL argument read it,
 * through __getWsdlLocation. Constructors that take a URL pass it straight to Service and never
 * see that stored failure.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SpikeClientBeanService", targetNamespace = "http://client.facades.server.spike.fenvinex.net/", wsdlLocation = "http://127.0.0.1:8080/SpikeClientBeanService/SpikeClientBean?WSDL")
public class SpikeClientBeanService
    extends Service
{

    private final static URL SPIKECLIENTBEANSERVICE_WSDL_LOCATION;
    /**
     * Stays null unless the fixed address failed to parse; if it is set, the URL field above is
     * null.
     */
    private final static WebServiceException SPIKECLIENTBEANSERVICE_EXCEPTION;
    private final static QName SPIKECLIENTBEANSERVICE_QNAME = new QName("http://client.facades.server.spike.fenvinex.net/", "SpikeClientBeanService");

    static {
        URL url = null;
        WebServiceException e = null;
        // The failure is wrapped and kept so that class loading still succeeds and the error
        // surfaces later, at construction.
        try {
            url = new URL("http://127.0.0.1:8080/SpikeClientBeanService/SpikeClientBean?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SPIKECLIENTBEANSERVICE_WSDL_LOCATION = url;
        SPIKECLIENTBEANSERVICE_EXCEPTION = e;
    }

    public SpikeClientBeanService() {
        // Throws the stored WebServiceException here if the fixed address was malformed.
        super(__getWsdlLocation(), SPIKECLIENTBEANSERVICE_QNAME);
    }

    public SpikeClientBeanService(WebServiceFeature... features) {
        super(__getWsdlLocation(), SPIKECLIENTBEANSERVICE_QNAME, features);
    }

    public SpikeClientBeanService(URL wsdlLocation) {
        super(wsdlLocation, SPIKECLIENTBEANSERVICE_QNAME);
    }

    public SpikeClientBeanService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SPIKECLIENTBEANSERVICE_QNAME, features);
    }

    /**
     * Both the WSDL location and the service name come from the caller, so neither fixed value
     * applies.
     */
    public SpikeClientBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SpikeClientBeanService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns SpikeClientBean
     */
    @WebEndpoint(name = "SpikeClientBeanPort")
    public SpikeClientBean getSpikeClientBeanPort() {
        // Service.getPort builds a proxy that implements SpikeClientBean for the named port in
        // this service's WSDL.
        return super.getPort(new QName("http://client.facades.server.spike.fenvinex.net/", "SpikeClientBeanPort"), SpikeClientBean.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SpikeClientBean
     */
    @WebEndpoint(name = "SpikeClientBeanPort")
    public SpikeClientBean getSpikeClientBeanPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://client.facades.server.spike.fenvinex.net/", "SpikeClientBeanPort"), SpikeClientBean.class, features);
    }

    private static URL __getWsdlLocation() {
        // Throws the same stored exception instance on every call, since it is a static field.
        if (SPIKECLIENTBEANSERVICE_EXCEPTION!= null) {
            throw SPIKECLIENTBEANSERVICE_EXCEPTION;
        }
        return SPIKECLIENTBEANSERVICE_WSDL_LOCATION;
    }

}
