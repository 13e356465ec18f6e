/*
 * Submits a wrong password and then the right one. It checks the rejection message, that no login
 * occurred, and finally the user's full name in the window title.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.webservices.dialogs.LoginDialog;

/**
 * J2: the login dialog opens by itself; a wrong password brings it back with the rejection, the
 * right one logs in and the window title shows the user's full name.
 */
public class LoginTest {

	public void testWrongPasswordIsRejectedThenLoginSucceeds() {
		LoginDialog dialog = Session.waitForLoginDialog(60000);
		Session.submit(dialog, Session.USER, "wrong");

		// The rejection brings up a new dialog. The wait is for an instance other than the first
		// one, with a live shell, so the error is not read from the closed dialog.
		waitUntil("the login dialog to come back", 60000, () -> {
			LoginDialog again = Session.waitForLoginDialog(1000);
			return again != dialog && again.getShell() != null;
		});
		// Looked up again because the instance found inside the lambda cannot leave it.
		LoginDialog again = Session.waitForLoginDialog(1000);
		String error = sync(() -> again.getErrorMessage());
		assertTrue("rejection shown: " + error, error != null && error.contains("username or password rejected"));
		assertTrue("not logged in", !Session.client().isLoggedIn());

		Session.submit(again, Session.USER, Session.PASSWORD);
		waitUntil("the login", 60000, () -> Session.client().isLoggedIn());
		// The full name comes from the server's own account data, not from a fixed string.
		String fullName = Session.client().getServerInfo().getAuthenticatedUser().getFullName();
		waitUntil("the user's name in the title", 30000,
				() -> window().getShell().getText().contains(fullName));
	}
}
