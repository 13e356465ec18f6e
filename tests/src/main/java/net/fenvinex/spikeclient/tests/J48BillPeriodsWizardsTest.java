/*
 * Finalizes one account's bill period and then marks its tax invoice for email, using two wizards
 * opened from the organisation details view. The period's flags are checked on the server before
 * and after each wizard. The period is looked up by a date about half a year back. chooseAccount
 * fills either wizard in the same way, since both show an account table and a date picker.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.GroupSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.views.OrganisationDetailsView;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;

/**
 * J48: from the organisation's details (OrganisationDetailsView), finalize an account's bill period
 * (FinalizeAccountBillPeriodsWizard) and mark its tax invoice for email (EmailTaxInvoicesWizard).
 * The Smith family's period of half a year ago is used, which no other job touches.
 */
public class J48BillPeriodsWizardsTest {

	static final long SMITH_FAMILY = 2L;

	public void testFinalizeBillPeriodsAndEmailTaxInvoices() throws Exception {
		Session.ensureLoggedIn();
		// Takes the date 182 days before this week's Monday, which falls in the period the class
		// comment names.
		Calendar date = weekDay(-182);
		try {
			// The first Composite in the details view that has a context menu is where both wizard
			// actions are offered.
			Composite details = sync(() -> findAll(control(openOrganisationView(OrganisationDetailsView.class)),
					Composite.class, c -> c.getMenu() != null).get(0));
			// Boolean.TRUE.equals treats a null flag as not finalized.
			assertTrue("not finalized yet", !Boolean.TRUE.equals(period(date).isFinalized()));

			chooseMenuItem(details, "Finalize Account Bill Periods");
			WizardDialog finalize = waitForWindow(WizardDialog.class, 30000);
			// the wizard's own check: an account must be chosen
			assertEquals("the wizard's check", "Select at least one account.", sync(() -> finalize.getCurrentPage().getErrorMessage()));
			chooseAccount(finalize, "Smith family", date);
			press(finalize, "Finish");
			waitUntil("the period finalized", 30000, () -> Boolean.TRUE.equals(period(date).isFinalized()));

			assertTrue("no email yet", !Boolean.TRUE.equals(period(date).isEmailInvoice()));
			chooseMenuItem(details, "Email Tax Invoices");
			WizardDialog email = waitForWindow(WizardDialog.class, 30000);
			chooseAccount(email, "Smith family", date);
			press(email, "Finish");
			waitUntil("the invoice marked for email", 30000, () -> Boolean.TRUE.equals(period(date).isEmailInvoice()));
		} finally {
			closeEditors();
		}
	}

	/** Ticks the account's box and clicks its row, then types the date, as a user does. */
	static void chooseAccount(WizardDialog wizard, String account, Calendar date) {
		run(() -> {
			Table table = findAll(wizard.getShell(), Table.class, t -> true).get(0);
			for (int i = 0; i < table.getItemCount(); i++)
				if (table.getItem(i).getText().equals(account)) {
					// Sets the check state and then fires a Selection with detail CHECK, because
					// setChecked alone notifies no listener; a second plain Selection then mimics
					// clicking the row.
					table.getItem(i).setChecked(true);
					Event check = new Event();
					check.detail = SWT.CHECK;
					check.item = table.getItem(i);
					table.notifyListeners(SWT.Selection, check);
					table.setSelection(i);
					Event click = new Event();
					click.item = table.getItem(i);
					table.notifyListeners(SWT.Selection, click);
				}
			// Both wizards read the date from their first date picker.
			typeDate(findAll(wizard.getShell(), DatePickerCombo.class, c -> true).get(0), date);
		});
		assertTrue("Finish enabled", sync(() -> button(wizard.getShell(), "Finish").isEnabled()));
	}

	static AccountBillPeriodTO period(Calendar date) throws Exception {
		// Asks for one period of the account starting from the date and takes it; an empty result
		// throws.
		return Session.client().getAccountBillPeriods(SMITH_FAMILY, CommonUtil.toXmlCalendar(date), 1).get(0);
	}
}
