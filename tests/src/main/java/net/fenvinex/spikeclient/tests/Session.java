/*
 * Logs the program in as a user would. It polls for the login dialog, fills its three text fields
 * in creation order with the fixed user, the password and a server URL built from the
 * spike.stubs.port property, and presses OK. It then waits until the web-service client reports a
 * login.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;

import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.LoginDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The login of the stand-in server's data and the steps a user takes to log in.
 */
public class Session {

	public static final String USER = "admin";
	public static final String PASSWORD = "spike";

	public static String serverUrl() {
		// The port comes from the spike.stubs.port system property; if that property is unset, the
		// URL ends in null.
		return "http://localhost:" + System.getProperty("spike.stubs.port");
	}

	public static SpikeWSClient client() {
		return Activator.getDefault().getClient();
	}

	/** Waits for the login dialog to be open and returns it. */
	public static LoginDialog waitForLoginDialog(long timeout) {
		LoginDialog[] dialog = new LoginDialog[1];
		waitUntil("the login dialog", timeout, () -> {
			for (Shell shell : display().getShells())
				if (shell.isVisible() && shell.getData() instanceof LoginDialog)
					dialog[0] = (LoginDialog) shell.getData();
			return dialog[0] != null;
		});
		return dialog[0];
	}

	/** Fills the user name, password and server fields (in that order in the dialog) and presses OK. */
	public static void submit(LoginDialog dialog, String user, String password) {
		run(() -> {
			// Every text field counts, read-only ones too, in creation order, so the dialog must
			// create the user, password and server fields first.
			List<Text> fields = findAll(dialog.getShell(), Text.class, t -> true);
			type(fields.get(0), user);
			type(fields.get(1), password);
			type(fields.get(2), serverUrl());
			// OK is clicked inside the same run, synchronously, after all three fields hold their
			// values.
			click(button(dialog.getShell(), IDialogConstants.OK_LABEL));
		});
	}

	/** Logs in through the dialog unless the client is logged in already. */
	public static void ensureLoggedIn() {
		// Returns at once when the client is already logged in, so a test can call this first
		// whatever ran before it.
		if (client().isLoggedIn())
			return;
		submit(waitForLoginDialog(60000), USER, PASSWORD);
		// Pressing OK does not prove success, so the client's own flag is polled.
		waitUntil("the login", 60000, () -> client().isLoggedIn());
	}
}
