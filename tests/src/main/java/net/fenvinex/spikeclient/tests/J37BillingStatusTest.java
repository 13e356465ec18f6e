/*
 * Exercises the billing status view of the "Sunny Days North" unit and the dialogs opened from its
 * row menu and from the unit's tool bar: finalizing and unfinalizing a month, tax invoice emails,
 * a miscellaneous charge, messages, auto offsetting, EFT scheduling and opening the account.
 * billingStatus opens the view at a month and waits for the "Citizen family" row. Most tests then
 * select that row and choose a menu item by its localized label from Messages. Results are checked
 * in the status column (3) of the table and on the server through Session.client(), via
 * citizensPeriod or the debtors ledger. Where an action leaves nothing to read, noDialogShown is
 * the only check.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusBalanceTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.AdministrationUnitMessagesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.FinalizeAccountsDialog;
import net.fenvinex.spikeclient.core.dialogs.MiscChargeDialog;
import net.fenvinex.spikeclient.core.dialogs.ScheduleEftTransactionsDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.views.AdministrationUnitBillingStatusView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J37: a unit's billing status at a date: finalize, email tax invoices, unfinalize; finalizing from
 * the editor's tool bar (accounts checked) shows the view at the chosen date.
 */
public class J37BillingStatusTest {

	/**
	 * Prefix of the message keys for the view's action labels; a suffix is appended, as in VIEW +
	 * "finalizeAccounts".
	 */
	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.";
	/**
	 * Prefix of the keys for the status texts in column 3, so cells are compared with localized
	 * strings rather than literal English.
	 */
	private static final String STATUS = "net.fenvinex.spikeclient.core.account.view.billingStatus.status.";

	/** The first day of the month the months from now. */
	static Calendar month(int months) {
		Calendar month = Calendar.getInstance();
		CommonUtil.setToStartOfDay(month);
		// The day is set to 1 before months are added, so no shorter month can clamp it: started
		// on 31 March, month(2) is 1 May at midnight.
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, months);
		return month;
	}

	static AccountBillPeriodTO citizensPeriod(Calendar month) throws Exception {
		// Asks for the bill periods at the month, with 1L and 1 as the other arguments, and takes
		// the first; an empty answer makes get(0) throw and fails the test.
		return Session.client().getAccountBillPeriods(1L, CommonUtil.toXmlCalendar(month), 1).get(0);
	}

	/** Ticks or unticks the row's box as a click on it does. */
	static void tick(Table table, String name, boolean checked) {
		run(() -> {
			Event event = new Event();
			event.detail = SWT.CHECK;
			// indexOf gives -1 when no row has the name, and getItem then throws, so a missing
			// account fails at once.
			event.item = table.getItem(column(table, 0).indexOf(name));
			((org.eclipse.swt.widgets.TableItem) event.item).setChecked(checked);
			// The box is set before the Selection event with detail CHECK is sent, so the dialog's
			// listener reads the new state just as after a real click.
			table.notifyListeners(SWT.Selection, event);
		});
	}

	/** Opens the unit's billing status and shows the month. */
	static Table billingStatus(Calendar month) {
		openUnit("Sunny Days North");
		Composite view = control(showView(AdministrationUnitBillingStatusView.class));
		Table table = table(view, 0);
		// The first DatePickerCombo in the view is its date field; typing the month there reloads
		// the table for that month.
		typeDate(sync(() -> findAll(view, DatePickerCombo.class, d -> true).get(0)), month);
		// The account's row appearing marks the table as loaded for the typed month.
		waitUntil("the accounts", 30000, () -> column(table, 0).contains("Citizen family"));
		return table;
	}

	public void testFinalizeEmailTaxInvoicesAndUnfinalize() throws Exception {
		// Month 2 ahead, unlike the 3 and 4 the other finalizing tests use, so its period still
		// starts unfinalized, as the next assertion requires.
		Calendar month = month(2);
		Table table = billingStatus(month);
		// cell reads column 3 of the row named "Citizen family" in column 0: the account's status
		// before anything is done.
		assertEquals("status", Messages.getString(STATUS + "unFinalizedNotBilled"), cell(table, 0, "Citizen family", 3));
		selectRow(table, 0, "Citizen family");
		// the second of the two "Finalize Accounts" (the first opens the finalize dialog)
		chooseMenuItem(table, Messages.getString(VIEW + "finalizeAccounts"), 1);
		// The status is polled rather than read once, since it changes only when the view
		// refreshes after the server call.
		waitUntil("finalized", 30000, () -> Messages.getString(STATUS + "finalizedNotBilled").equals(cell(table, 0, "Citizen family", 3)));
		// The table alone could lag or lie, so the period's flag is also read from the server.
		assertTrue("finalized on the server", citizensPeriod(month).isFinalized());

		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "emailTaxInvoices"));
		confirm();
		// Boolean.TRUE.equals treats a null flag as not yet set instead of throwing.
		waitUntil("to be emailed", 30000, () -> Boolean.TRUE.equals(citizensPeriod(month).isEmailInvoice()));

		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "unfinalizeAccounts"));
		confirm();
		waitUntil("unfinalized", 30000, () -> Messages.getString(STATUS + "unFinalizedNotBilled").equals(cell(table, 0, "Citizen family", 3)));
		// The reverse of the finalize check: the server's period must no longer be finalized.
		assertTrue("unfinalized on the server", !citizensPeriod(month).isFinalized());
		closeEditors();
	}

	public void testFinalizeFromTheEditorShowsTheViewAtTheChosenDate() throws Exception {
		Calendar month = month(3);
		openUnit("Sunny Days North");
		// The unit's tool bar item, found by its localized label, opens FinalizeAccountsDialog
		// without the billing status view being shown first.
		pressToolItem(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.update.action.name"));
		FinalizeAccountsDialog dialog = waitForWindow(FinalizeAccountsDialog.class, 30000);
		DatePickerCombo field = sync(() -> findAll(dialog.getShell(), DatePickerCombo.class, d -> true).get(0));
		Table accounts = table(dialog.getShell(), 0);
		// estimated at this week's Monday: the period holds the account's booking that day
		typeDate(field, day(0));
		// The estimate must be neither "-" nor zero as the default currency format writes it, so a
		// real fee was computed for that day.
		waitUntil("the fee estimated", 30000, () -> column(accounts, 0).contains("Citizen family")
				&& !Arrays.asList("-", NumberFormat.getCurrencyInstance().format(0)).contains(cell(accounts, 0, "Citizen family", 1)));
		// Only after the estimate is the chosen month typed, and the accounts list is waited on
		// again because it reloads.
		typeDate(field, month);
		waitUntil("the accounts to finalize", 30000, () -> column(accounts, 0).contains("Citizen family"));
		// all are ticked; with none ticked the dialog asks for one
		tick(accounts, "Citizen family", false);
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.check.selectedAccounts"), sync(() -> dialog.getErrorMessage()));
		tick(accounts, "Citizen family", true);
		press(dialog, IDialogConstants.OK_LABEL);

		// OK closes the dialog and brings up the billing status view, which the test waits for
		// rather than opens.
		AdministrationUnitBillingStatusView view = (AdministrationUnitBillingStatusView) waitForView(AdministrationUnitBillingStatusView.class);
		Table table = table(view);
		// The expected text is the MEDIUM date format of the month's first day in the default
		// locale.
		String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(month.getTime());
		// Date and status must match together, so a view still at its old date can't pass on a
		// stale status.
		waitUntil("the view at the chosen date", 30000, () -> date.equals(dateText(control(view)))
				&& Messages.getString(STATUS + "finalizedNotBilled").equals(cell(table, 0, "Citizen family", 3)));
		assertTrue("finalized on the server", citizensPeriod(month).isFinalized());
		closeEditors();
	}

	/** No dialog is left showing (an error would be). */
	static void noDialogShown() throws Exception {
		// Nothing marks the end of these actions, so a fixed two-second pause gives any error
		// dialog time to open before the shells are checked.
		Thread.sleep(2000);
		// The main window's shell is allowed; any other visible shell fails the test with its
		// title in the message.
		for (org.eclipse.swt.widgets.Shell shell : sync(() -> display().getShells()))
			assertTrue("no dialog shown: " + sync(() -> shell.getText()), sync(() -> !shell.isVisible() || shell == window().getShell()));
	}

	public void testPostMiscellaneousTransactions() throws Exception {
		// month(0) is the first day of the current month.
		Table table = billingStatus(month(0));
		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "postMiscTransactions"));
		MiscChargeDialog dialog = waitForWindow(MiscChargeDialog.class, 30000);
		// The description check shows as soon as the dialog opens, before anything is entered.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.description"), sync(() -> dialog.getErrorMessage()));
		// Text widgets inside a DatePickerCombo are left out, so index 0 is the description field
		// and index 1 the amount.
		List<Text> fields = sync(() -> findAll(dialog.getShell(), Text.class, t -> !(t.getParent() instanceof DatePickerCombo)));
		run(() -> type(fields.get(0), "Excursion fee"));
		// choose picks "Miscellaneous income" here and "North" below, with the amount typed in
		// between.
		choose(sync(() -> dialog.getShell()), "Miscellaneous income");
		run(() -> type(fields.get(1), "25.00"));
		choose(sync(() -> dialog.getShell()), "North");
		// The message is built once before waiting, so on a timeout it shows the check message as
		// it was when the wait began.
		waitUntil("OK enabled: " + sync(() -> dialog.getErrorMessage()), 30000, () -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
		press(dialog, IDialogConstants.OK_LABEL);
		waitUntil("the charge posted", 30000, () -> {
			// The ledger is read from 24 months back to 24 months ahead; the charge typed as 25.00
			// is looked for as the amount 2500 with its description.
			for (DebtorsLedgerEntryPlusBalanceTO entry : Session.client().getAccountDebtorsLedgerEntries(1L, month(-24), month(24)).getDebtorsLedgerEntries())
				if ("Excursion fee".equals(entry.getDebtorsLedgerEntry().getDescription()) && Long.valueOf(2500).equals(entry.getDebtorsLedgerEntry().getAmount()))
					return true;
			return false;
		});
		closeEditors();
	}

	public void testCreateAndViewMessages() throws Exception {
		Table table = billingStatus(month(0));
		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "createMessage"));
		WizardDialog wizard = waitForWindow(WizardDialog.class, 30000);
		assertEquals("the page's check", Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.check.message"), sync(() -> wizard.getCurrentPage().getErrorMessage()));
		// The message body is the first multi-line Text, found by the SWT.MULTI style bit.
		run(() -> type(findAll(wizard.getShell(), Text.class, t -> (t.getStyle() & SWT.MULTI) != 0).get(0), "Fees go up next month."));
		waitUntil("Finish enabled", 30000, () -> button(wizard.getShell(), "Finish").isEnabled());
		press(wizard, "Finish");
		// JFace gives a null shell once a window is closed, so this waits for Finish to close the
		// wizard before the next menu action.
		waitUntil("the wizard closed", 30000, () -> wizard.getShell() == null);

		chooseMenuItem(table, Messages.getString(VIEW + "viewMessages"));
		AdministrationUnitMessagesViewDialog messages = waitForWindow(AdministrationUnitMessagesViewDialog.class, 30000);
		Table list = table(messages.getShell(), 0);
		// The message is expected in the messages dialog's first table.
		waitUntil("the new message listed", 30000, () -> shows(list, "Fees go up next month."));
		press(messages, "Close");
		closeEditors();
	}

	public void testAutoOffsetCcsUpdatesAndEnrolmentUpdateForms() throws Exception {
		Table table = billingStatus(month(0));
		// Counts the registration request summaries before anything is issued; the same call and
		// arguments are repeated at the end, so the two counts compare like with like.
		int requests = Session.client().getRegistrationRequestSummaries(1L, new ArrayList<String>(), 1L, null, null, null, 0, 100).size();
		// The outstanding figure from J28DebtorsLedgerTest is kept so the offset can be seen to
		// lower it.
		long outstanding = J28DebtorsLedgerTest.outstanding();
		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "autoOffsetAccounts"));
		confirm();
		waitUntil("the account's debits and credits offset", 30000, () -> J28DebtorsLedgerTest.outstanding() < outstanding);
		// The offset is judged by that drop alone; noDialogShown then makes sure no error was left
		// open.
		noDialogShown();

		selectRow(table, 0, "Citizen family");
		// Submitting the CCS enrolment notice updates leaves nothing the test reads, so only the
		// absence of an error dialog is checked.
		chooseMenuItem(table, Messages.getString(VIEW + "submitCcsEnrolmentNoticeUpdates"));
		confirm();
		noDialogShown();

		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "issueEnrolmentUpdateForms"));
		confirm();
		waitUntil("the account's enrolment update form", 30000,
				() -> Session.client().getRegistrationRequestSummaries(1L, new ArrayList<String>(), 1L, null, null, null, 0, 100).size() == requests + 1);
		noDialogShown();
		closeEditors();
	}

	public void testOpenTheAccountAndItsBillingStatus() throws Exception {
		Table first = billingStatus(month(0));
		selectRow(first, 0, "Citizen family");
		// a double click on the account's name opens the account
		doubleClick(first, 0);
		waitUntil("the account's editor", 30000, () -> page().getActiveEditor() instanceof AccountEditor);
		closeEditors();

		// billingStatus is called again, reopening the unit and view and waiting for the row,
		// before the second double click.
		Table status = billingStatus(month(0));
		selectRow(status, 0, "Citizen family");
		// on its status, the account's billing status
		doubleClick(status, 3);
		waitUntil("the account's editor", 30000, () -> page().getActiveEditor() instanceof AccountEditor);
		closeEditors();
	}

	/** Double-clicks the first row's cell in the column: the press, then the row's default selection. */
	static void doubleClick(Table table, int column) {
		async(() -> {
			// getBounds(column) gives that cell's rectangle; the press goes to its centre, so a
			// cell at x 100 and 80 wide is pressed at x 140.
			Rectangle cell = table.getItem(0).getBounds(column);
			Event press = new Event();
			press.x = cell.x + cell.width / 2;
			press.y = cell.y + cell.height / 2;
			// Button 1 is the first mouse button.
			press.button = 1;
			table.notifyListeners(SWT.MouseDown, press);
			Event open = new Event();
			open.item = table.getItem(0);
			// The DefaultSelection event on row 0 is what opens the account, as the second half of
			// a real double click would.
			table.notifyListeners(SWT.DefaultSelection, open);
		});
	}

	public void testFinalizeFromTheViewsDialog() throws Exception {
		// Month 4 ahead, again a month no other test here finalizes.
		Calendar month = month(4);
		Table table = billingStatus(month);
		// the first of the two "Finalize Accounts" opens the finalize dialog for the view's date
		chooseMenuItem(table, Messages.getString(VIEW + "finalizeAccounts"), 0);
		FinalizeAccountsDialog dialog = waitForWindow(FinalizeAccountsDialog.class, 30000);
		Table accounts = table(dialog.getShell(), 0);
		waitUntil("the accounts to finalize", 30000, () -> column(accounts, 0).contains("Citizen family"));
		// dateText reads the dialog's date field; matching it with the month typed into the view
		// shows the date was carried over.
		assertEquals("the view's date", DateFormat.getDateInstance(DateFormat.MEDIUM).format(month.getTime()), dateText(dialog.getShell()));
		// As in the editor test, all accounts start ticked, so OK is pressed without changing
		// them.
		press(dialog, IDialogConstants.OK_LABEL);
		// The status is read in the view's table, which was left open behind the dialog.
		waitUntil("finalized", 30000, () -> Messages.getString(STATUS + "finalizedNotBilled").equals(cell(table, 0, "Citizen family", 3)));
		assertTrue("finalized on the server", citizensPeriod(month).isFinalized());
		closeEditors();
	}

	public void testScheduleEftTransactions() throws Exception {
		Table table = billingStatus(month(0));
		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "scheduleEftTransactions"));
		ScheduleEftTransactionsDialog dialog = waitForWindow(ScheduleEftTransactionsDialog.class, 30000);
		Table scheduled = table(dialog.getShell(), 0);
		// At least one scheduled payment must be listed before any can be unticked.
		waitUntil("the scheduled payment", 30000, () -> scheduled.getItemCount() >= 1);
		// the payments are ticked (the server is confident); all unticked, the dialog asks for one
		run(() -> {
			// Each row is unticked and announced with a CHECK Selection event, the same way tick
			// does it for one row.
			for (int i = 0; i < scheduled.getItemCount(); i++) {
				Event event = new Event();
				event.detail = SWT.CHECK;
				event.item = scheduled.getItem(i);
				scheduled.getItem(i).setChecked(false);
				scheduled.notifyListeners(SWT.Selection, event);
			}
		});
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.check.scheduledTransactions"), sync(() -> dialog.getErrorMessage()));
		// Re-ticking only row 0 is enough to clear the check and enable OK.
		run(() -> {
			Event event = new Event();
			event.detail = SWT.CHECK;
			event.item = scheduled.getItem(0);
			scheduled.getItem(0).setChecked(true);
			scheduled.notifyListeners(SWT.Selection, event);
		});
		waitUntil("OK enabled", 30000, () -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
		press(dialog, IDialogConstants.OK_LABEL);
		waitUntil("the payment posted", 30000, () -> {
			// The payment is found by its "EFT payment" description in the same four-year window;
			// its amount is not checked.
			for (DebtorsLedgerEntryPlusBalanceTO entry : Session.client().getAccountDebtorsLedgerEntries(1L, month(-24), month(24)).getDebtorsLedgerEntries())
				if ("EFT payment".equals(entry.getDebtorsLedgerEntry().getDescription()))
					return true;
			return false;
		});
		// The posted payment alone doesn't show that no error dialog opened, so the shells are
		// checked too.
		noDialogShown();
		closeEditors();
	}
}
