/*
 * Drives the registration requests view of "Sunny Days North"; registrationRequests opens it and
 * waits for the requests of Chris Newfamily and Jane Citizen. One test filters by status through
 * StringSelectDialog and then resets. The other opens two web forms, whose addresses are read back
 * from opened(), sends two notifications and opens the account editor, each from the row menu.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.StringSelectDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.views.AdministrationUnitRegistrationRequestsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J39: a unit's registration requests: filter by status, the sign-up form and a request's form
 * web sites, notifications, open the account's requests.
 */
public class J39RegistrationRequestsTest {

	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.";

	static Composite registrationRequests() {
		openUnit("Sunny Days North");
		Composite view = control(showView(AdministrationUnitRegistrationRequestsView.class));
		Table table = table(view, 0);
		// Both requests must be shown, since the status filter is judged by hiding one of them.
		waitUntil("the requests", 30000, () -> shows(table, "Chris Newfamily") && shows(table, "Jane Citizen"));
		return view;
	}

	public void testFilterByStatus() throws Exception {
		Composite view = registrationRequests();
		Table table = table(view, 0);
		pressButton(view, Messages.getString(VIEW + "selectRegistrationRequestStatusGroup"));
		StringSelectDialog select = waitForWindow(StringSelectDialog.class, 30000);
		// The dialog's first Text is its filter field; "Accepted" leaves that status to choose.
		run(() -> type(findAll(select.getShell(), Text.class, t -> true).get(0), "Accepted"));
		press(select, IDialogConstants.OK_LABEL);
		waitUntil("the accepted requests", 30000, () -> shows(table, "Jane Citizen") && !shows(table, "Chris Newfamily"));
		// Only the button's existence is checked: after filtering, one carries the text
		// "Accepted".
		assertTrue("the button names the filter", sync(() -> button(view, "Accepted") != null));
		pressButton(view, "Reset");
		waitUntil("all requests", 30000, () -> shows(table, "Jane Citizen") && shows(table, "Chris Newfamily"));
		closeEditors();
	}

	public void testWebSitesNotificationsAndTheAccount() throws Exception {
		Composite view = registrationRequests();
		Table table = table(view, 0);
		// The count of opened addresses before the action lets the wait tell a new entry from an
		// old one.
		int before = opened().size();
		chooseMenuItem(table, Messages.getString(VIEW + "newRegistrationRequestFormWebsite"));
		// The newest address must end with "/sign-up/1".
		waitUntil("the sign-up form opened", 30000, () -> opened().size() > before && opened().get(opened().size() - 1).endsWith("/sign-up/1"));

		selectRowShowing(table, "Jane Citizen");
		chooseMenuItem(table, Messages.getString(VIEW + "openRegistrationRequestFormWebsite"));
		// Only the last address is checked, so it must change from the sign-up address to one
		// ending "/registration-requests/2".
		waitUntil("the request's form opened", 30000, () -> opened().get(opened().size() - 1).endsWith("/registration-requests/2"));

		selectRowShowing(table, "Jane Citizen");
		// The row is selected again before each action; neither notification shows a result to
		// wait for.
		chooseMenuItem(table, Messages.getString(VIEW + "sendApplicantRegistrationRequestNotification"));
		selectRowShowing(table, "Jane Citizen");
		chooseMenuItem(table, Messages.getString(VIEW + "sendServiceRegistrationRequestNotification"));
		// A fixed two-second pause gives an error dialog time to open; then any visible shell
		// other than the main window fails the test.
		Thread.sleep(2000);
		Shell[] shells = sync(() -> display().getShells());
		for (Shell shell : shells)
			assertTrue("no error shown: " + sync(() -> shell.getText()), sync(() -> !shell.isVisible() || shell == window().getShell()));

		selectRowShowing(table, "Jane Citizen");
		chooseMenuItem(table, Messages.getString(VIEW + "openAccountDetails"));
		// The title must name the account, so the editor belongs to Jane's request.
		waitUntil("the account's editor", 30000, () -> page().getActiveEditor() instanceof AccountEditor
				&& page().getActiveEditor().getTitle().contains("Citizen family"));
		closeEditors();
	}
}
