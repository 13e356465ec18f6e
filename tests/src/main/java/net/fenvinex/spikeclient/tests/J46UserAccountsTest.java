/*
 * Creates a user account through the organisation's user accounts view, changes its role and its
 * password, and verifies each step on the server, including a raw HTTP login with the new
 * credentials. Both dialogs' password-match checks are shown with a mistyped repeat before it is
 * corrected. The test ends by opening the password dialog for another account to check that its
 * fields start empty. The account and loginAccepted helpers read straight from the server,
 * independent of the client's table.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.GroupSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.core.dialogs.UserAccountEditDialog;
import net.fenvinex.spikeclient.core.dialogs.UserAccountPasswordDialog;
import net.fenvinex.spikeclient.core.views.OrganisationUserAccountsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J46: the organisation's user accounts (OrganisationUserAccountsView): create one
 * (UserAccountEditDialog, the password typed twice and equal), edit its permissions, set its
 * password (UserAccountPasswordDialog); the new login is then accepted by the server.
 */
public class J46UserAccountsTest {

	public void testCreateEditPermissionsSetPassword() throws Exception {
		Session.ensureLoggedIn();
		try {
			Table table = table(openOrganisationView(OrganisationUserAccountsView.class));
			// select is retried until the table has loaded; the staff row is an existing account
			// that is used again at the end.
			waitUntil("the accounts", 30000, () -> select(table, "staff"));

			chooseMenuItem(table, "Create User Account");
			UserAccountEditDialog dialog = waitForWindow(UserAccountEditDialog.class, 30000);
			run(() -> {
				choose(combo(dialog.getShell(), "Sunny Days North"), "Sunny Days North");
				choose(combo(dialog.getShell(), "Smith, Mary"), "Smith, Mary");
				choose(combo(dialog.getShell(), "Educator"), "Educator");
				click(button(dialog.getShell(), "Active"));
				// Takes the Text fields by order: user name, password, repeated password.
				List<Text> fields = findAll(dialog.getShell(), Text.class, t -> true);
				type(fields.get(0), "mary");
				type(fields.get(1), "first");
				// The repeat swaps two letters, so the match check fires.
				type(fields.get(2), "frist");
			});
			// the dialog's own check: the password typed twice must be the same
			assertEquals("the dialog's check", "The passwords do not match.", sync(() -> dialog.getErrorMessage()));
			assertTrue("OK disabled", !sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
			run(() -> type(findAll(dialog.getShell(), Text.class, t -> true).get(2), "first"));
			assertTrue("OK enabled", sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
			press(dialog, IDialogConstants.OK_LABEL);
			waitUntil("the account on the server", 30000, () -> account("mary") != null);
			// The permission ids are compared on the server record, against those the test expects
			// for the chosen role.
			assertEquals("an educator's permissions", List.of(4L), Session.client().getUserAccountPermissions(account("mary").getId()));
			// Proves the password was stored by sending a separate HTTP request, which leaves the
			// client's own session alone.
			assertTrue("the new login works", loginAccepted("mary", "first"));

			waitUntil("the new account's row", 30000, () -> select(table, "mary"));
			chooseMenuItem(table, "Edit User Account");
			UserAccountEditDialog edit = waitForWindow(UserAccountEditDialog.class, 30000);
			run(() -> choose(combo(edit.getShell(), "Administrator"), "Administrator"));
			press(edit, IDialogConstants.OK_LABEL);
			waitUntil("an administrator's permissions", 30000,
					() -> Session.client().getUserAccountPermissions(account("mary").getId()).size() == 4);

			waitUntil("the new account's row", 30000, () -> select(table, "mary"));
			chooseMenuItem(table, "Set User Account Password");
			UserAccountPasswordDialog password = waitForWindow(UserAccountPasswordDialog.class, 30000);
			run(() -> {
				List<Text> fields = findAll(password.getShell(), Text.class, t -> true);
				type(fields.get(0), "second");
				type(fields.get(1), "secnod");
			});
			// this dialog checks the same
			assertEquals("the password dialog's check", "The passwords do not match.", sync(() -> password.getErrorMessage()));
			run(() -> type(findAll(password.getShell(), Text.class, t -> true).get(1), "second"));
			press(password, IDialogConstants.OK_LABEL);
			waitUntil("the new password accepted", 30000, () -> loginAccepted("mary", "second"));
			// Checked only after the new password is accepted, so the old one fails because it was
			// replaced and not because the update was still in flight.
			assertTrue("the old password rejected", !loginAccepted("mary", "first"));

			// another account's password dialog starts empty, not with mary's password
			waitUntil("the staff row", 30000, () -> select(table, "staff"));
			chooseMenuItem(table, "Set User Account Password");
			UserAccountPasswordDialog other = waitForWindow(UserAccountPasswordDialog.class, 30000);
			// The first field must be empty for an account other than the one just edited.
			assertEquals("no password carried over", "", sync(() -> findAll(other.getShell(), Text.class, t -> true).get(0).getText()));
			press(other, IDialogConstants.CANCEL_LABEL);
		} finally {
			closeEditors();
		}
	}

	/**
	 * Searches the full account list in order; returns null when no account has the name, which is
	 * what the create wait polls for.
	 */
	static UserAccountTO account(String userName) throws Exception {
		for (UserAccountTO account : Session.client().getUserAccountsList())
			if (userName.equals(account.getUserName()))
				return account;
		return null;
	}

	/** Whether the server lets the login through to its service (the client's own login stays as it is). */
	static boolean loginAccepted(String user, String password) throws Exception {
		// Sends a plain request to the service endpoint with Basic credentials: user and password
		// joined by a colon, encoded as UTF-8 and then Base64.
		HttpURLConnection connection = (HttpURLConnection) new URL(Session.serverUrl() + "/SpikeClientBeanService/SpikeClientBean").openConnection();
		connection.setRequestProperty("Authorization",
				"Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
		try {
			// Only a 401 counts as a rejection, so any other status, even an error, is reported as
			// accepted.
			return connection.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED;
		} finally {
			// Disconnects in finally so that a failed read still releases the connection.
			connection.disconnect();
		}
	}
}
