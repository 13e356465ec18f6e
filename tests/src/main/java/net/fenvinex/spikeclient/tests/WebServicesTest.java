package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;

import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;

import org.eclipse.core.runtime.CoreException;

/**
 * The web-service layer's rules the jobs rest on: a server fault reaches the caller as a
 * CoreException carrying the server's error code, and the client's caches follow the server's
 * changes through the last-modified stamps.
 */
public class WebServicesTest {

	public void testServerFaultCarriesItsErrorCode() {
		Session.ensureLoggedIn();
		try {
			Session.client().getChild(987654L);
			throw new AssertionError("no fault for an unknown child");
		} catch (CoreException e) {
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
		child.setDateOfBirth(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2020, 0, 1)));
		Long id = client.createChild(child);

		client.checkLastModified();
		assertEquals("the new child in the cache", "Probe", client.getSimpleChildTO(id).getLastName());

		client.deleteChild(id);
		client.checkLastModified();
		assertTrue("the deleted child gone from the cache", client.getSimpleChildTO(id) == null);
	}
}
