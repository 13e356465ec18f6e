/*
 * Each test logs in through Session.ensureLoggedIn and then drives the shared client from
 * Session.client() against the live server. The retry test reaches the client's private JAX-WS
 * proxy by reflection and appends a fault-injecting SOAP handler to its binding. It always puts
 * the original handler chain back, so later tests see the normal chain.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;

import org.eclipse.core.runtime.CoreException;

/**
 * The web-service layer's rules the jobs rest on: a server fault reaches the caller as a
 * CoreException carrying the server's error code, a failed transport is tried again up to three
 * times, and the client's caches follow the server's changes through the last-modified stamps.
 */
public class WebServicesTest {

	/** Fails the first outbound calls of the operation as a broken connection would. */
	static class BrokenConnection implements SOAPHandler<SOAPMessageContext> {
		final String operation;
		/**
		 * The number of leading outbound calls that throw; attempts counts every outbound call of
		 * the operation, including the ones after the failures.
		 */
		int failures;
		int attempts;

		BrokenConnection(String operation, int failures) {
			this.operation = operation;
			this.failures = failures;
		}

		public boolean handleMessage(SOAPMessageContext context) {
			// Only outbound requests for the named WSDL operation are counted, so replies and
			// other operations pass untouched.
			if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))
					&& operation.equals(((QName) context.get(MessageContext.WSDL_OPERATION)).getLocalPart())) {
				attempts++;
				// With failures 2, attempts 1 and 2 throw and attempt 3 goes through.
				if (attempts <= failures)
					throw new WebServiceException("connection reset");
			}
			return true;
		}

		public boolean handleFault(SOAPMessageContext context) {
			return true;
		}

		public void close(MessageContext context) {
		}

		public Set<QName> getHeaders() {
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	private static Binding binding() throws Exception {
		// The handler chain lives on the binding of the private interfaceProxy field, so renaming
		// that field breaks this lookup.
		Field proxy = SpikeWSClient.class.getDeclaredField("interfaceProxy");
		proxy.setAccessible(true);
		return ((BindingProvider) proxy.get(Session.client())).getBinding();
	}

	@SuppressWarnings("rawtypes")
	public void testBrokenConnectionIsTriedAgainThreeTimes() throws Exception {
		Session.ensureLoggedIn();
		Binding binding = binding();
		List<Handler> original = binding.getHandlerChain();
		try {
			BrokenConnection once = new BrokenConnection("getChild", 2);
			// The handler is added to a copy of the original chain, and the chain takes effect
			// only once it is passed back through setHandlerChain.
			List<Handler> chain = new ArrayList<Handler>(original);
			chain.add(once);
			binding.setHandlerChain(chain);
			assertEquals("the child after two failures", Long.valueOf(1), Session.client().getChild(1L).getChild().getId());
			// Two failures followed by a success add up to three attempts.
			assertEquals("attempts", 3, once.attempts);

			// With failures 3 every attempt fails, and a count of exactly 3 shows the client gave
			// up without trying a fourth time.
			BrokenConnection always = new BrokenConnection("getChild", 3);
			chain = new ArrayList<Handler>(original);
			chain.add(always);
			binding.setHandlerChain(chain);
			try {
				Session.client().getChild(1L);
				throw new AssertionError("no error after three failures");
			} catch (CoreException e) {
				assertEquals("attempts", 3, always.attempts);
			}
		} finally {
			binding.setHandlerChain(original);
		}
	}

	public void testServerFaultCarriesItsErrorCode() {
		Session.ensureLoggedIn();
		try {
			Session.client().getChild(987654L);
			throw new AssertionError("no fault for an unknown child");
		} catch (CoreException e) {
			// The server's exception travels as the exception of the CoreException's status.
			Throwable cause = e.getStatus().getException();
			assertTrue("cause: " + cause, cause instanceof ServerApplicationException);
			assertEquals("error code", "7000", ((ServerApplicationException) cause).getErrorCode());
		}
	}

	public void testCachesFollowServerChanges() throws Exception {
		Session.ensureLoggedIn();
		SpikeWSClient client = Session.client();
		ChildTO child = new ChildTO();
		child.setFirstNames("Cache");
		child.setLastName("Probe");
		// Month 0 of GregorianCalendar is January.
		child.setDateOfBirth(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2020, 0, 1)));
		Long id = client.createChild(child);

		// The caches are refreshed only here, by comparing last-modified stamps, so reading before
		// this call could miss the new child.
		client.checkLastModified();
		assertEquals("the new child in the cache", "Probe", client.getSimpleChildTO(id).getLastName());

		client.deleteChild(id);
		client.checkLastModified();
		assertTrue("the deleted child gone from the cache", client.getSimpleChildTO(id) == null);
	}
}
