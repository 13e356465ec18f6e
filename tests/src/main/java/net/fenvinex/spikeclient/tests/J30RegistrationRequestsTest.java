/*
 * Tests the account registration requests view through its context menu. It creates a request,
 * dismisses the confirmation dialog, and waits until both the server list and the view have grown
 * by one. On the first row it sends two notifications and checks that no dialog appears after
 * either. It then opens the form website and compares the opened address with the server URL plus
 * the selected row's id. requests() is the server-side check that the waits rely on.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;
import static net.fenvinex.spikeclient.tests.AccountJobSteps.*;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestSummaryTO;
import net.fenvinex.spikeclient.core.views.AccountRegistrationRequestsView;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * J30: the registration requests of an account (Citizen family), from its view's context menu.
 */
public class J30RegistrationRequestsTest {

	/**
	 * Reads the summaries with the fixed arguments shown and rethrows any checked exception
	 * unchecked, so the call can sit inside waitUntil lambdas.
	 */
	static List<RegistrationRequestSummaryTO> requests() {
		try {
			return Session.client().getRegistrationRequestSummaries(1L, null, 1L, null, null, null, 0, 100);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Whether a dialog (e.g. an error) is open over the window. */
	static boolean dialogOpen() {
		// Shell state is read on the UI thread through sync. A shell counts as a dialog when it is
		// visible, is backed by a JFace Window (its shell data) and is not the main window's
		// shell.
		return sync(() -> {
			for (Shell shell : display().getShells())
				if (shell.isVisible() && shell.getData() instanceof Window && shell != window().getShell())
					return true;
			return false;
		});
	}

	public void testNewRequestNotificationsAndFormWebsite() throws Exception {
		AccountRegistrationRequestsView view = openAccountView(AccountRegistrationRequestsView.class);
		Control table = table(view);
		// The count is taken before the request is created, so both waits can compare against
		// count + 1.
		int count = requests().size();

		chooseMenuItem(table, "New Registration Request");
		press(waitForWindow(MessageDialog.class, 30000), "OK");
		waitUntil("the request on the server", 30000, () -> requests().size() == count + 1);
		waitUntil("the request in the view", 30000, () -> rows(view) == count + 1);

		// The notification and website actions work on the selection, so a row must be selected
		// first.
		selectRow(view, 0);
		for (String notification : new String[] { "Send Applicant Registration Request Notification",
				"Send Service Registration Request Notification" }) {
			assertTrue(notification + " offered", sync(() -> menuItem(table, notification).isEnabled()));
			chooseMenuItem(table, notification);
			// The fixed one-second pause gives an error dialog time to appear before dialogOpen
			// looks for one.
			Thread.sleep(1000);
			assertTrue(notification + " sent without an error", !dialogOpen());
		}

		// The size before the action is both the threshold for the wait and the index of the new
		// entry; with 2 earlier entries, the new address is at index 2.
		int opened = opened().size();
		// The selected element is cast to String, so the rows hold ids, and that id ends the
		// expected address.
		String id = sync(() -> (String) viewer(view).getStructuredSelection().getFirstElement());
		chooseMenuItem(table, "Open Registration Request Form Website");
		waitUntil("the form opened", 30000, () -> opened().size() > opened);
		assertEquals("the form's address", Session.serverUrl() + "/portal/registration-requests/" + id, opened().get(opened));
		cleanUp();
	}
}
