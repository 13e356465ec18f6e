/*
 * Tests finalize, unfinalize and email tax invoice on today's bill period in the account billing
 * status view. period() fetches that period from the server, and each action is verified by
 * waiting until period() shows its effect. The table row is found by matching each item's start
 * date-time against period(), and it is selected again before every action.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;
import static net.fenvinex.spikeclient.tests.AccountJobSteps.*;

import java.util.Calendar;

import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.views.AccountBillingStatusView;

import org.eclipse.swt.widgets.Control;

/**
 * J32: the billing status of an account (Citizen family): finalize, unfinalize and email the tax
 * invoice of its current bill period, from the view's context menu.
 */
public class J32BillingStatusTest {

	/** The account's bill period of today, as the server has it. */
	static AccountBillPeriodTO period() {
		try {
			// If the server returns no period, get(0) throws inside the try, and the exception is
			// rethrown wrapped.
			return Session.client().getAccountBillPeriods(1L, CommonUtil.toXmlCalendar(Calendar.getInstance()), 1).get(0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void testFinalizeUnfinalizeEmailTaxInvoice() {
		AccountBillingStatusView view = openAccountView(AccountBillingStatusView.class);
		Control table = table(view);
		waitUntil("the bill periods", 30000, () -> rows(view) > 0);
		// Items are read on the UI thread, and each item's data is compared by start date-time.
		// The result is -1 when no item matches, which the assertion then rejects.
		int row = sync(() -> {
			java.util.List<?> periods = java.util.Arrays.asList(((org.eclipse.swt.widgets.Table) table).getItems());
			for (int i = 0; i < periods.size(); i++)
				if (((AccountBillPeriodTO) ((org.eclipse.swt.widgets.TableItem) periods.get(i)).getData()).getPeriodStartDateTime()
						.equals(period().getPeriodStartDateTime()))
					return i;
			return -1;
		});
		assertTrue("today's bill period shown", row >= 0);

		selectRow(view, row);
		chooseMenuItem(table, "Finalize Accounts");
		// Boolean.TRUE.equals treats a null flag as not finalized.
		waitUntil("finalized on the server", 30000, () -> Boolean.TRUE.equals(period().isFinalized()));

		selectRow(view, row);
		chooseMenuItem(table, "Unfinalize Accounts");
		// A null flag counts as unfinalized as well.
		waitUntil("unfinalized on the server", 30000, () -> !Boolean.TRUE.equals(period().isFinalized()));

		selectRow(view, row);
		chooseMenuItem(table, "Email Tax Invoice");
		// A non-null emailed time is the only evidence of the email that the server check uses.
		waitUntil("the tax invoice emailed", 30000, () -> period().getEmailedDateTime() != null);
		cleanUp();
	}
}
