package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.text.DateFormat;
import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.FinalizeAccountsDialog;
import net.fenvinex.spikeclient.core.views.AdministrationUnitBillingStatusView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;

/**
 * J37: a unit's billing status at a date: finalize, email tax invoices, unfinalize; finalizing from
 * the editor's tool bar (accounts checked) shows the view at the chosen date.
 */
public class J37BillingStatusTest {

	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.";
	private static final String STATUS = "net.fenvinex.spikeclient.core.account.view.billingStatus.status.";

	/** The first day of the month the months from now. */
	static Calendar month(int months) {
		Calendar month = Calendar.getInstance();
		CommonUtil.setToStartOfDay(month);
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, months);
		return month;
	}

	static AccountBillPeriodTO citizensPeriod(Calendar month) throws Exception {
		return Session.client().getAccountBillPeriods(1L, CommonUtil.toXmlCalendar(month), 1).get(0);
	}

	/** Ticks or unticks the row's box as a click on it does. */
	static void tick(Table table, String name, boolean checked) {
		run(() -> {
			Event event = new Event();
			event.detail = SWT.CHECK;
			event.item = table.getItem(column(table, 0).indexOf(name));
			((org.eclipse.swt.widgets.TableItem) event.item).setChecked(checked);
			table.notifyListeners(SWT.Selection, event);
		});
	}

	/** Opens the unit's billing status and shows the month. */
	static Table billingStatus(Calendar month) {
		openUnit("Sunny Days North");
		Composite view = control(showView(AdministrationUnitBillingStatusView.class));
		Table table = table(view, 0);
		typeDate(sync(() -> findAll(view, DatePickerCombo.class, d -> true).get(0)), month);
		waitUntil("the accounts", 30000, () -> column(table, 0).contains("Citizen family"));
		return table;
	}

	public void testFinalizeEmailTaxInvoicesAndUnfinalize() throws Exception {
		Calendar month = month(2);
		Table table = billingStatus(month);
		assertEquals("status", Messages.getString(STATUS + "unFinalizedNotBilled"), cell(table, 0, "Citizen family", 3));
		selectRow(table, 0, "Citizen family");
		// the second of the two "Finalize Accounts" (the first opens the finalize dialog)
		chooseMenuItem(table, Messages.getString(VIEW + "finalizeAccounts"), 1);
		waitUntil("finalized", 30000, () -> Messages.getString(STATUS + "finalizedNotBilled").equals(cell(table, 0, "Citizen family", 3)));
		assertTrue("finalized on the server", citizensPeriod(month).isFinalized());

		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "emailTaxInvoices"));
		confirm();
		waitUntil("to be emailed", 30000, () -> Boolean.TRUE.equals(citizensPeriod(month).isEmailInvoice()));

		selectRow(table, 0, "Citizen family");
		chooseMenuItem(table, Messages.getString(VIEW + "unfinalizeAccounts"));
		confirm();
		waitUntil("unfinalized", 30000, () -> Messages.getString(STATUS + "unFinalizedNotBilled").equals(cell(table, 0, "Citizen family", 3)));
		assertTrue("unfinalized on the server", !citizensPeriod(month).isFinalized());
		closeEditors();
	}

	public void testFinalizeFromTheEditorShowsTheViewAtTheChosenDate() throws Exception {
		Calendar month = month(3);
		openUnit("Sunny Days North");
		pressToolItem(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.update.action.name"));
		FinalizeAccountsDialog dialog = waitForWindow(FinalizeAccountsDialog.class, 30000);
		typeDate(sync(() -> findAll(dialog.getShell(), DatePickerCombo.class, d -> true).get(0)), month);
		Table accounts = table(dialog.getShell(), 0);
		waitUntil("the accounts to finalize", 30000, () -> column(accounts, 0).contains("Citizen family"));
		// all are ticked; with none ticked the dialog asks for one
		tick(accounts, "Citizen family", false);
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.check.selectedAccounts"), sync(() -> dialog.getErrorMessage()));
		tick(accounts, "Citizen family", true);
		press(dialog, IDialogConstants.OK_LABEL);

		AdministrationUnitBillingStatusView view = (AdministrationUnitBillingStatusView) waitForView(AdministrationUnitBillingStatusView.class);
		Table table = table(view);
		String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(month.getTime());
		waitUntil("the view at the chosen date", 30000, () -> date.equals(dateText(control(view)))
				&& Messages.getString(STATUS + "finalizedNotBilled").equals(cell(table, 0, "Citizen family", 3)));
		assertTrue("finalized on the server", citizensPeriod(month).isFinalized());
		closeEditors();
	}
}
