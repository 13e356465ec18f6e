// Stand-in Spike server: the JAX-WS Invoker that receives every call (Method, args) of the
// published SpikeClientBean endpoint and hands it to the Operations with the caller's user name.
package net.fenvinex.stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Principal;

import javax.xml.ws.WebServiceContext;
import javax.xml.ws.spi.Invoker;

import com.sun.net.httpserver.HttpPrincipal;

import net.fenvinex.spike.spikeclient.jaxws.ApplicationException_Exception;

public class SpikeInvoker extends Invoker {

	private final Operations operations;
	private WebServiceContext context;

	public SpikeInvoker(Operations operations) {
		this.operations = operations;
	}

	@Override
	public void inject(WebServiceContext webServiceContext) {
		this.context = webServiceContext;
	}

	@Override
	public Object invoke(Method m, Object... args) throws IllegalAccessException, InvocationTargetException {
		Principal principal = context == null ? null : context.getUserPrincipal();
		String user = principal instanceof HttpPrincipal ? ((HttpPrincipal) principal).getUsername() : principal == null ? null : principal.getName();
		try {
			return operations.invoke(m, args, user);
		} catch (ApplicationException_Exception e) {
			throw new InvocationTargetException(e);
		} catch (RuntimeException e) {
			// an unexpected failure reaches the client as the service's fault, and the log
			e.printStackTrace();
			throw new InvocationTargetException(Operations.fault("0", m.getName() + ": " + e));
		}
	}
}
