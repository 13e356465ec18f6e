/*
 * Exercises the debtors ledger view of account 1, whose debtors financial account is 101, through
 * its context menu. The first test posts a charge, a cheque receipt and an EFT transaction, then
 * reverses the charge and the EFT transaction. After each step it checks the server balance from
 * balance() against the starting value, in hundredths. The second test creates offsets in bulk,
 * then reverses them one at a time and finally all together, tracking the sum from outstanding().
 * Each posting dialog is followed by the offsets dialog, which closeOffsetsDialog() dismisses
 * before the next menu choice.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;
import static net.fenvinex.spikeclient.tests.AccountJobSteps.*;

import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spikeclient.core.dialogs.DebtorsLedgerViewDialog;
import net.fenvinex.spikeclient.core.dialogs.EftTransactionDialog;
import net.fenvinex.spikeclient.core.dialogs.FinancialAccountDebtorsLedgerOffsetsDialog;
import net.fenvinex.spikeclient.core.dialogs.MiscChargeDialog;
import net.fenvinex.spikeclient.core.dialogs.ReceiptDialog;
import net.fenvinex.spikeclient.core.views.AccountDebtorsLedgerView2;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * J28: the debtors ledger of an account (Citizen family, debtors account 101), from its view's
 * context menu.
 */
public class J28DebtorsLedgerTest {

	/**
	 * Reads financial account 101's balance, passing null as the second argument. Failures are
	 * rethrown unchecked so the value can be polled inside waitUntil lambdas. The amounts compared
	 * with it are in hundredths, so a 25.00 charge adds 2500.
	 */
	static long balance() {
		try {
			return Session.client().getFinancialAccountBalance(101L, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sums the absolute balances of account 1's outstanding ledger entries, so debit and credit
	 * entries both add to the total. Creating offsets lowers the sum and reversing them raises it
	 * again. With no outstanding entries the sum is 0.
	 */
	static long outstanding() {
		try {
			return Session.client().getAccountOutstandingDebtorsLedgerBalances(1L).getDebtorsLedgerEntries().stream()
					.mapToLong(e -> Math.abs(e.getBalance())).sum();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the dialog's current error message, which the tests compare with the expected text
	 * of each validation check.
	 */
	static String error(TitleAreaDialog dialog) {
		return sync(() -> dialog.getErrorMessage());
	}

	static void typeInto(Object dialog, String field, String value) {
		Text text = field(dialog, field);
		run(() -> type(text, value));
	}

	/** After a charge, receipt or EFT transaction the offsets dialog comes up: closed here. */
	static void closeOffsetsDialog() {
		press(waitForWindow(FinancialAccountDebtorsLedgerOffsetsDialog.class, 30000), "Cancel");
	}

	public void testMiscChargeReceiptEftTransactionAndReverse() {
		AccountDebtorsLedgerView2 view = openAccountView(AccountDebtorsLedgerView2.class);
		Control table = table(view);
		waitUntil("the ledger entries", 30000, () -> rows(view) > 0);
		// Starting balance. The charge adds 2500, the receipt takes off 3000 and the EFT
		// transaction 1000, so every expected value below is a sum built from this start.
		long balance = balance();

		// a miscellaneous charge of 25.00
		chooseMenuItem(table, "Create Miscellaneous Charge");
		MiscChargeDialog charge = waitForWindow(MiscChargeDialog.class, 30000);
		// The charge dialog opens with the description check failing, so OK is blocked until a
		// description is typed.
		assertEquals("the dialog's check", "Enter the description.", error(charge));
		typeInto(charge, "descriptionField", "Excursion");
		typeInto(charge, "amountField", "25.00");
		pressWhenEnabled(charge, "OK");
		closeOffsetsDialog();
		waitUntil("the charge on the server", 30000, () -> balance() == balance + 2500);
		// Rows are found by matching column 2 against the entry's description text, here and in
		// the steps below.
		waitUntil("the charge in the view", 30000, () -> rowOf(view, 2, "Excursion") >= 0);

		// a receipt of 30.00 by cheque: amount above 0, then the cheque's details
		chooseMenuItem(table, "Create Receipt");
		ReceiptDialog receipt = waitForWindow(ReceiptDialog.class, 30000);
		DatePickerCombo date = field(receipt, "dateField");
		run(() -> date.setDate(Calendar.getInstance()));
		// An amount of 0 must be rejected with the amount message before the real amount replaces
		// it.
		typeInto(receipt, "amountField", "0");
		assertEquals("the amount check", "Enter the amount.", error(receipt));
		typeInto(receipt, "amountField", "30.00");
		ComboViewer method = field(receipt, "paymentMethodViewer");
		choose(sync(() -> method.getCombo()), "Cheque");
		// Choosing a cheque adds the cheque fields to validation: with the number empty, the error
		// names it and OK stays disabled.
		assertEquals("the cheque check", "Enter the cheque number.", error(receipt));
		assertTrue("OK disabled", !sync(() -> button(receipt.getShell(), "OK").isEnabled()));
		typeInto(receipt, "chequeNumberField", "000123");
		typeInto(receipt, "chequeDrawerField", "Jane Citizen");
		typeInto(receipt, "chequeBsbField", "062-000");
		pressWhenEnabled(receipt, "OK");
		closeOffsetsDialog();
		// A receipt lowers the balance: start + 2500 - 3000 leaves it 500 below the start.
		waitUntil("the receipt on the server", 30000, () -> balance() == balance + 2500 - 3000);

		// an EFT transaction of 10.00 through PayWay
		chooseMenuItem(table, "Create EFT Transaction");
		EftTransactionDialog eft = waitForWindow(EftTransactionDialog.class, 30000);
		assertEquals("the dialog's check", "Enter the description.", error(eft));
		typeInto(eft, "eftDescriptionField", "Direct debit");
		typeInto(eft, "eftAmountField", "10.00");
		ComboViewer processor = field(eft, "eftTransactionProcessorViewer");
		choose(sync(() -> processor.getCombo()), "PayWay");
		ComboViewer costCentre = field(eft, "financialCostCentreViewer");
		choose(sync(() -> costCentre.getCombo()), "North");
		pressWhenEnabled(eft, "OK");
		closeOffsetsDialog();
		// After the EFT transaction the balance must sit at start - 1500.
		waitUntil("the EFT transaction on the server", 30000, () -> balance() == balance + 2500 - 3000 - 1000);

		// reverse the charge
		waitUntil("the EFT transaction in the view", 30000, () -> rowOf(view, 2, "Direct debit") >= 0);
		waitUntil("the charge in the view", 30000, () -> rowOf(view, 2, "Excursion") >= 0);
		selectRow(view, rowOf(view, 2, "Excursion"));
		chooseMenuItem(table, "Reverse Debtors Ledger Entry");
		press(waitForWindow(MessageDialog.class, 30000), "OK");
		// Reversing the charge takes its 2500 back out, so the balance becomes start - 3000 - 1000
		// = start - 4000.
		waitUntil("the reversal on the server", 30000, () -> balance() == balance - 3000 - 1000);

		// reverse the EFT transaction: still pending, so the server refuses and the view cancels it
		waitUntil("the reversal in the view", 30000, () -> rowOf(view, 2, "Reversal of Excursion") >= 0);
		selectRow(view, rowOf(view, 2, "Direct debit"));
		chooseMenuItem(table, "Reverse Debtors Ledger Entry");
		press(waitForWindow(MessageDialog.class, 30000), "OK");
		// The pending EFT transaction is cancelled rather than reversed. A "Cancellation of" row
		// appears and its 1000 comes back, so the balance ends at start - 3000.
		waitUntil("the cancellation in the view", 30000, () -> rowOf(view, 2, "Cancellation of Direct debit") >= 0);
		assertEquals("the balance", balance - 3000, balance());

		// view an entry from the menu
		selectRow(view, rowOf(view, 2, "Excursion"));
		chooseMenuItem(table, "View Debtors Ledger Entry");
		press(waitForWindow(DebtorsLedgerViewDialog.class, 30000), "Close");
		cleanUp();
	}

	public void testMassOffsetsAndReverseOffsets() throws Exception {
		AccountDebtorsLedgerView2 view = openAccountView(AccountDebtorsLedgerView2.class);
		Control table = table(view);
		waitUntil("the ledger entries", 30000, () -> rows(view) > 0);
		// Starting outstanding sum: the bulk offsets must lower it, and the final reversal of
		// offsets must restore it exactly.
		long outstanding = outstanding();

		chooseMenuItem(table, "Mass Create Debtors Ledger Offsets");
		FinancialAccountDebtorsLedgerOffsetsDialog offsets = waitForWindow(FinancialAccountDebtorsLedgerOffsetsDialog.class, 30000);
		// The proposed offsets must fill more than one row of the dialog's table before OK is
		// pressed.
		assertTrue("offsets proposed", sync(() -> ((org.eclipse.swt.widgets.Table) viewer(offsets).getControl()).getItemCount()) > 1);
		// The table's parent composite must not carry the SWT.EMBEDDED style bit.
		assertTrue("the table's composite paints", sync(() -> (viewer(offsets).getControl().getParent().getStyle() & SWT.EMBEDDED) == 0));
		pressWhenEnabled(offsets, "OK");
		waitUntil("the offsets on the server", 30000, () -> outstanding() < outstanding);

		// one of the charge's offsets reversed from its entry's dialog
		long offset = outstanding();
		waitUntil("the charge in the view", 30000, () -> rowOf(view, 2, "Long day care") >= 0);
		int charge = rowOf(view, 2, "Long day care");
		selectRow(view, charge);
		// A one-element array lets the lambda hand the opened dialog out, because a lambda may
		// only capture effectively final locals. errorsDuring must gather nothing while the dialog
		// opens, since the result must print as [].
		DebtorsLedgerViewDialog[] opened = new DebtorsLedgerViewDialog[1];
		assertEquals("errors showing the offsets", "[]", errorsDuring(() -> {
			chooseMenuItem(table, "View Debtors Ledger Entry");
			opened[0] = waitForWindow(DebtorsLedgerViewDialog.class, 30000);
		}).toString());
		DebtorsLedgerViewDialog entry = opened[0];
		// The dialog's outstanding debit balance label must show the same text as column 4 of the
		// charge's row in the view.
		assertEquals("the entry's outstanding", sync(() -> ((org.eclipse.swt.widgets.Table) table).getItem(charge).getText(4)),
				sync(() -> UI.<org.eclipse.swt.widgets.Label>field(entry, "outstandingDebitBalanceField").getText()));
		Control offsetsTable = sync(() -> viewer(entry).getControl());
		ChildDataSteps.selectRow((org.eclipse.swt.widgets.Table) offsetsTable, 0);
		chooseMenuItem(offsetsTable, "Reverse Offset");
		press(waitForWindow(MessageDialog.class, 30000), "OK");
		waitUntil("the offset gone", 30000, () -> outstanding() > offset);
		press(entry, "Close");

		// the charge's other offsets reversed
		waitUntil("the charge in the view", 30000, () -> rowOf(view, 2, "Long day care") >= 0);
		selectRow(view, rowOf(view, 2, "Long day care"));
		chooseMenuItem(table, "Reverse Debtors Ledger Entry Offsets");
		press(waitForWindow(MessageDialog.class, 30000), "OK");
		// Reversing the charge's remaining offsets must bring the sum back to exactly its value
		// before the bulk offsets.
		waitUntil("the offsets gone", 30000, () -> outstanding() == outstanding);
		cleanUp();
	}
}
