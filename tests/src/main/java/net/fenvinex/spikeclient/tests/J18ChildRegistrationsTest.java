/*
 * Drives the child editor through a registration's life and checks each step on the server as well
 * as on screen. Each test opens the child, shows the registered accounts view and acts through its
 * context menu and the edit dialog. It then waits for the table row and asks Session.client(),
 * through registration, for the stored record. The first test deletes again the registration it
 * adds, and both tests end with cleanUp.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spikeclient.core.dialogs.RegistrationEditDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.views.RegisteredAccountsView;
import net.fenvinex.spikeclient.core.views.RegisteredChildrenView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Table;

/**
 * J18: a child's registrations: add and update in the child editor's registered accounts view,
 * delete in the account editor's registered children view.
 */
public class J18ChildRegistrationsTest {

	public void testAddUpdateDeleteRegistration() throws Exception {
		openChild("Citizen Lily");
		Table accounts = table(showView(RegisteredAccountsView.class));
		// Waits for the existing row first, so the view has loaded before its menu is used.
		waitUntil("the registration shown", 10000, () -> hasRow(accounts, "Citizen family"));

		// add: Lily joins the Smith family's account from today
		chooseMenuItem(accounts, "Add Registration");
		RegistrationEditDialog dialog = waitForWindow(RegistrationEditDialog.class, 10000);
		run(() -> choose(combos(dialog).get(0), "Smith family"));
		run(() -> typeDate(dates(dialog).get(0), day(0)));
		press(dialog, IDialogConstants.OK_LABEL);
		waitUntil("the new registration", 10000, () -> hasRow(accounts, "Smith family"));
		// Child 1's registration with account 2 must now exist and carry the enrolment date typed
		// above.
		ChildRegistrationTO added = registration(1L, 2L);
		assertTrue("registration stored", added != null && added.getEnrolmentDate() != null);

		// update: a withdrawal date
		selectRow(accounts, "Smith family");
		chooseMenuItem(accounts, "Update Registration");
		RegistrationEditDialog edit = waitForWindow(RegistrationEditDialog.class, 10000);
		run(() -> typeDate(dates(edit).get(1), day(30)));
		press(edit, IDialogConstants.OK_LABEL);
		// The withdrawal date goes into the second date picker, and this check reads the server
		// copy rather than the table.
		waitUntil("the withdrawal date stored", 10000, () -> registration(1L, 2L).getWithdrawalDate() != null);

		// delete, from the account's registered children
		chooseMenuItem(accounts, "Open Account");
		waitUntil("the account editor", 10000, () -> page().getActiveEditor() instanceof AccountEditor);
		Table children = table(showView(RegisteredChildrenView.class));
		waitUntil("Lily in the account", 10000, () -> hasRow(children, "Lily"));
		selectRow(children, "Lily");
		chooseMenuItem(children, "Remove Registration");
		press(waitForWindow(MessageDialog.class, 10000), IDialogConstants.OK_LABEL);
		waitUntil("the registration gone", 10000, () -> !hasRow(children, "Lily"));
		assertTrue("deleted on the server", registration(1L, 2L) == null);
		cleanUp();
	}

	/**
	 * The dialog reports one missing field at a time. With nothing chosen it asks for the account,
	 * and only once an account is chosen does it ask for the enrolment date; OK stays disabled
	 * through both.
	 */
	public void testRegistrationNeedsAccountAndEnrolmentDate() {
		openChild("Citizen Lily");
		Table accounts = table(showView(RegisteredAccountsView.class));
		chooseMenuItem(accounts, "Add Registration");
		RegistrationEditDialog dialog = waitForWindow(RegistrationEditDialog.class, 10000);
		assertEquals("no account", "Select the account.", errorMessage(dialog));
		assertTrue("OK disabled", !okEnabled(dialog));
		run(() -> choose(combos(dialog).get(0), "Smith family"));
		assertEquals("no enrolment date", "Enter the enrolment date.", errorMessage(dialog));
		assertTrue("OK disabled", !okEnabled(dialog));
		press(dialog, IDialogConstants.CANCEL_LABEL);
		cleanUp();
	}

	static List<DatePickerCombo> dates(RegistrationEditDialog dialog) {
		// Collects every date picker in the dialog's shell; the test types the enrolment date into
		// index 0 and the withdrawal date into index 1.
		return findAll(dialog.getShell(), DatePickerCombo.class, d -> true);
	}

	static ChildRegistrationTO registration(Long childId, Long accountId) throws Exception {
		// Scans the child's registrations from the server and returns the first whose account id
		// matches, or null when none does, which the delete check relies on.
		for (ChildRegistrationTO registration : Session.client().getChildRegistrations(childId))
			if (accountId.equals(registration.getAccountId()))
				return registration;
		return null;
	}
}
