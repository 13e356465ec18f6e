// Stand-in Spike server: the endpoint class JAX-WS publishes. It only carries the service's names;
// no method is written here: the SpikeInvoker serves every operation of the interface.
package net.fenvinex.stubs;

import javax.jws.WebService;

import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;

@WebService(endpointInterface = "net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean", serviceName = "SpikeClientBeanService", portName = "SpikeClientBeanPort", targetNamespace = "http://client.facades.server.spike.fenvinex.net/")
public abstract class SpikeClientBeanEndpoint implements SpikeClientBean {
}
