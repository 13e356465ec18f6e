/*
 * Hooks a JAX-WS SOAP handler into the client's service proxy that records each outbound call and
 * can make calls of one operation fail with a SOAP fault. A test creates SentCalls in
 * try-with-resources, acts through the UI, then reads calls or find; close takes the handler out
 * of the chain again.
 */
package net.fenvinex.spikeclient.tests;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.w3c.dom.Node;

/**
 * Steps of the system tests: what the client sends to the server, for calls whose effect the
 * stand-in keeps to itself (backup, help-desk requests).
 */
public class SystemSteps {

	/**
	 * Records each call the client sends: the operation's name, a space, its text content. Calls of
	 * the operation named by {@link #refuse} get the fault a refusing server answers with.
	 */
	public static class SentCalls implements SOAPHandler<SOAPMessageContext>, AutoCloseable {
		public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		/**
		 * Volatile because the test thread sets it while the handler runs on the thread that sends
		 * the call; null refuses nothing.
		 */
		public volatile String refuse;
		private final Binding binding;

		/** Starts recording on the client's service proxy. */
		public SentCalls() throws Exception {
			// The binding is reached by reflection through the client's private interfaceProxy
			// field.
			Field proxy = SpikeWSClient.class.getDeclaredField("interfaceProxy");
			proxy.setAccessible(true);
			binding = ((BindingProvider) proxy.get(Session.client())).getBinding();
			@SuppressWarnings("rawtypes")
			List<Handler> chain = binding.getHandlerChain();
			// JAX-WS hands out a copy of the handler chain, so the changed list must be set back
			// before the handler takes effect.
			chain.add(this);
			binding.setHandlerChain(chain);
		}

		/** The first recorded call of the operation, or null. */
		public String find(String operation) {
			// A synchronized list must be locked by hand while it is iterated; the trailing space
			// keeps an operation from matching a call of a longer name that starts with it.
			synchronized (calls) {
				for (String call : calls)
					if (call.startsWith(operation + " "))
						return call;
			}
			return null;
		}

		@Override
		public boolean handleMessage(SOAPMessageContext context) {
			if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
				try {
					Node node = context.getMessage().getSOAPBody().getFirstChild();
					// Whitespace text nodes may come before the operation's element, so
					// non-element nodes are skipped.
					while (node != null && node.getNodeType() != Node.ELEMENT_NODE)
						node = node.getNextSibling();
					if (node != null)
						calls.add(node.getLocalName() + " " + node.getTextContent());
					// The call is recorded before the fault is thrown, so a refused call still
					// shows in calls.
					if (node != null && node.getLocalName().equals(refuse))
						throw new SOAPFaultException(SOAPFactory.newInstance().createFault("refused by the server",
								new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Server")));
				} catch (SOAPException e) {
					calls.add("unreadable " + e);
				}
			}
			// Returning true lets the message go on through the chain.
			return true;
		}

		@Override
		public boolean handleFault(SOAPMessageContext context) {
			return true;
		}

		@Override
		public void close(MessageContext context) {
		}

		@Override
		public Set<QName> getHeaders() {
			return null;
		}

		/** Stops recording. */
		@Override
		public void close() {
			@SuppressWarnings("rawtypes")
			List<Handler> chain = binding.getHandlerChain();
			chain.remove(this);
			binding.setHandlerChain(chain);
		}
	}
}
