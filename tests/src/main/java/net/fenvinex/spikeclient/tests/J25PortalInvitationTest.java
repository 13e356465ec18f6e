/*
 * Checks that the adult details view's portal-invitation menu item hands a mailto URI to
 * java.awt.Desktop, and that the same item is disabled for an adult without portal access. Before
 * any UI is driven, replaceMailClient puts a proxy into the Desktop's private peer field, and the
 * proxy records every URI passed to mail. The finally block always writes the original peer back,
 * even when the wait times out. The recorded URI is then checked part by part: recipient, subject,
 * body with the session's server URL plus /portal, and signature. Both the peer swap and
 * restoreMailClient go through sun.misc.Unsafe methods, which unsafe and offset look up by name at
 * run time.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.awt.Desktop;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spikeclient.core.views.AdultsDetailsView;

import org.eclipse.swt.widgets.Composite;

/**
 * J25: email a client-portal invitation from the adult's details. The desktop's mail client is
 * replaced for the test by one that only records the mailto URI it is handed.
 */
public class J25PortalInvitationTest {

	public void testEmailInvitationMailto() throws Exception {
		List<URI> mailed = new ArrayList<URI>();
		// Must run before the menu item is chosen; the returned original peer is what
		// restoreMailClient writes back.
		Object realMailClient = replaceMailClient(mailed);
		try {
			openAdult("Citizen Jane");
			AdultsDetailsView view = showView(AdultsDetailsView.class);
			Composite details = sync(() -> field(view, "details"));
			chooseMenuItem(details, "Email Client Portal Invitation");
			// Polls for up to 10 seconds until the recorder has added at least one URI.
			waitUntil("the mailto", 10000, () -> !mailed.isEmpty());
		} finally {
			restoreMailClient(realMailClient);
		}
		// Read only after the finally, so the original mail client is back in place whatever the
		// assertions below do.
		URI mailto = mailed.get(0);
		assertEquals("scheme", "mailto", mailto.getScheme());
		String mail = mailto.getSchemeSpecificPart();
		// getSchemeSpecificPart returns the decoded text after "mailto:", so quotes, angle
		// brackets and newlines are matched literally here.
		assertTrue("to: " + mail, mail.startsWith("\"Jane Citizen\"<jane.citizen@example.com>?"));
		assertTrue("subject: " + mail, mail.contains("subject=Sunny Days Childcare - Childcare App&"));
		assertTrue("portal: " + mail, mail.contains("Dear Jane,\n\nAccess to our childcare app is available at "
				+ Session.serverUrl() + "/portal \n"));
		assertTrue("signed: " + mail, mail.endsWith("Kind Regards\nSunny Days Childcare"));

		// an adult without portal access gets no invitation
		openAdult("Citizen John");
		// The second adult's details are fetched fresh, since the view now shows a different
		// adult.
		Composite details = sync(() -> field(showView(AdultsDetailsView.class), "details"));
		assertTrue("disabled", !sync(() -> menuItem(details, "Email Client Portal Invitation").isEnabled()));
		cleanUp();
	}

	private static final String UNSAFE = "sun.misc.Unsafe";

	/**
	 * Puts a mail client that records the URIs into java.awt.Desktop in place of the platform's,
	 * and returns the platform's. (The JDK here offers no MAIL action without GVfs.)
	 */
	static Object replaceMailClient(List<URI> mailed) throws Exception {
		Desktop desktop = Desktop.getDesktop();
		Field peer = Desktop.class.getDeclaredField("peer");
		// The peer is read and later written by its raw field offset, so the private field is
		// never made accessible through reflection.
		Object real = unsafe("getObject", desktop, offset(peer));
		// The proxy implements the field's own declared type, so it can be stored there;
		// isSupported is true only for MAIL, mail records the URI, and every other call returns
		// null.
		Object recorder = Proxy.newProxyInstance(ClassLoader.getSystemClassLoader(), new Class<?>[] { peer.getType() },
				(proxy, method, args) -> {
					if (method.getName().equals("isSupported"))
						return args[0] == Desktop.Action.MAIL;
					if (method.getName().equals("mail"))
						mailed.add((URI) args[0]);
					return null;
				});
		unsafe("putObject", desktop, offset(peer), recorder);
		return real;
	}

	/**
	 * Looks the peer field up again, so it needs only the object that replaceMailClient returned.
	 */
	static void restoreMailClient(Object real) throws Exception {
		Field peer = Desktop.class.getDeclaredField("peer");
		unsafe("putObject", Desktop.getDesktop(), offset(peer), real);
	}

	private static long offset(Field field) throws Exception {
		// objectFieldOffset comes back boxed through Method.invoke, so it is unboxed from Long
		// here.
		return (Long) unsafe("objectFieldOffset", field);
	}

	private static Object unsafe(String name, Object... args) throws Exception {
		// The class is loaded by name, and the static theUnsafe field is read with get(null) on
		// every call.
		Class<?> type = ClassLoader.getSystemClassLoader().loadClass(UNSAFE);
		Field theUnsafe = type.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		// Overloads are matched by name and argument count; for three arguments only a method
		// whose third parameter is Object qualifies, so putObject(desktop, offset, value) gets the
		// Object overload and the boxed long offset is unboxed by invoke.
		for (Method method : type.getMethods())
			if (method.getName().equals(name) && method.getParameterCount() == args.length
					&& (args.length != 3 || method.getParameterTypes()[2] == Object.class))
				return method.invoke(theUnsafe.get(null), args);
		// Reached only when no public method matches the name and arity.
		throw new NoSuchMethodException(name);
	}
}
