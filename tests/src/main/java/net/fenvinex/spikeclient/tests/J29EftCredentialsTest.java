/*
 * Tests the EFT credentials and EFT transaction schedules of debtors financial account 101, opened
 * from the ledger view's context menu. The credential test creates a bank account and a credit
 * card, changes the bank account's number and pastes a copy. After each save it polls
 * credentials() until the server shows the change. It then uses payWayAccountOf() to find the
 * processor account the server made from each credential. The schedule test creates, edits and
 * deletes one schedule, comparing schedules() and the dialog's table with the count read at the
 * start. Each test closes its list dialog and calls cleanUp() last.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;
import static net.fenvinex.spikeclient.tests.AccountJobSteps.*;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spikeclient.core.dialogs.EftCredentialEditDialog;
import net.fenvinex.spikeclient.core.dialogs.EftCredentialsViewDialog;
import net.fenvinex.spikeclient.core.dialogs.EftTransactionScheduleEditDialog;
import net.fenvinex.spikeclient.core.dialogs.EftTransactionSchedulesViewDialog;
import net.fenvinex.spikeclient.core.views.AccountDebtorsLedgerView2;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * J29: EFT credentials of an account (Citizen family, debtors account 101), saved through PayWay
 * and the card storage (the stand-ins), and EFT transaction schedules.
 */
public class J29EftCredentialsTest {

	/**
	 * Fetches the credentials of financial account 101. The list holds both the entered
	 * credentials and the processor accounts made from them, which differ in whether
	 * getTransactionProcessorAccount() is null. Failures are rethrown unchecked so the method can
	 * be used in lambdas.
	 */
	static List<EftCredentialPlusTO> credentials() {
		try {
			return Session.client().getFinancialAccountEftCredentials(101L);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Finds the Text stored in the named dialog field and types the value into it.
	 */
	static void typeInto(Object dialog, String field, String value) {
		Text text = field(dialog, field);
		run(() -> type(text, value));
	}

	/**
	 * Picks the combo entry with the given label from the ComboViewer stored in the named dialog
	 * field.
	 */
	static void chooseIn(Object dialog, String viewerField, String label) {
		ComboViewer viewer = field(dialog, viewerField);
		choose(sync(() -> viewer.getCombo()), label);
	}

	/** A PayWay customer account (proxy credential) made from the credential. */
	static EftCredentialPlusTO payWayAccountOf(EftCredentialPlusTO source) {
		// Matches on the processor account's source credential id, so the match follows the
		// credential across edits. It returns null while no such account exists, and each call
		// queries the server afresh.
		return credentials().stream().filter(c -> c.getTransactionProcessorAccount() != null
				&& source.getCredential().getId().equals(c.getTransactionProcessorAccount().getSourceCredentialId())).findFirst().orElse(null);
	}

	public void testBankAccountAndCreditCardThroughPayWay() {
		AccountDebtorsLedgerView2 view = openAccountView(AccountDebtorsLedgerView2.class);
		chooseMenuItem(table(view), "View EFT Credentials");
		EftCredentialsViewDialog list = waitForWindow(EftCredentialsViewDialog.class, 30000);
		StructuredViewer viewer = field(list, "eftCredentialsViewer");
		Control table = sync(() -> viewer.getControl());

		// a bank account: the BSB must have 6 digits
		chooseMenuItem(table, "Create EFT Credential");
		EftCredentialEditDialog bank = waitForWindow(EftCredentialEditDialog.class, 30000);
		chooseIn(bank, "eftCredentialMethodViewer", "Bank account");
		typeInto(bank, "eftBankAccountHolderField", "Jane Citizen");
		typeInto(bank, "eftBankAccountNumberField", "87654321");
		typeInto(bank, "eftBankAccountBsbField", "0620");
		// A 4-digit BSB must be refused with this message. The value typed next has 6 digits with
		// a dash, and OK becomes enabled with it.
		assertEquals("the BSB check", "The BSB must have 6 digits.", sync(() -> bank.getErrorMessage()));
		typeInto(bank, "eftBankAccountBsbField", "062-001");
		pressWhenEnabled(bank, "OK");
		waitUntil("the bank account on the server", 30000,
				() -> credentials().stream().anyMatch(c -> c.getBankAccount() != null && "87654321".equals(c.getBankAccount().getNumber())));
		// The wait above makes a matching credential exist, so get() finds it.
		EftCredentialPlusTO bankAccount = credentials().stream().filter(c -> c.getBankAccount() != null && "87654321".equals(c.getBankAccount().getNumber())).findFirst().get();
		EftCredentialPlusTO customer = payWayAccountOf(bankAccount);
		// The bank account's processor account must carry the reference "1", and the card's below
		// must carry "2". Both expectations rest on the order in which the credentials are
		// created.
		assertTrue("a PayWay customer for it", customer != null && "1".equals(customer.getTransactionProcessorAccount().getAccountReference()));

		// a credit card, stored by the card storage and given to PayWay
		chooseMenuItem(table, "Create EFT Credential");
		EftCredentialEditDialog card = waitForWindow(EftCredentialEditDialog.class, 30000);
		chooseIn(card, "eftCredentialMethodViewer", "Credit card");
		typeInto(card, "eftCreditCardHolderField", "Jane Citizen");
		chooseIn(card, "eftCreditCardTypeViewer", "Visa");
		typeInto(card, "eftCreditCardNumberField", "4111 1111 1111 1111");
		typeInto(card, "eftCreditCardSecurityField", "123");
		DatePickerCombo expiry = field(card, "eftCreditCardExpiryField");
		// The expiry is set two years after today, so the card's expiry date lies in the future.
		run(() -> {
			Calendar date = Calendar.getInstance();
			date.add(Calendar.YEAR, 2);
			expiry.setDate(date);
		});
		pressWhenEnabled(card, "OK");
		waitUntil("the card on the server", 30000, () -> credentials().stream().anyMatch(c -> c.getCreditCard() != null));
		EftCredentialPlusTO creditCard = credentials().stream().filter(c -> c.getCreditCard() != null).findFirst().get();
		// The stored card must hold the token "card-1". Its hint must keep only the last four
		// digits, 1111, behind twelve X characters.
		assertEquals("the storage's token", "card-1", creditCard.getCreditCard().getToken());
		assertEquals("the hint", "XXXXXXXXXXXX1111", creditCard.getCreditCard().getHint());
		assertTrue("a PayWay customer for it", payWayAccountOf(creditCard) != null
				&& "2".equals(payWayAccountOf(creditCard).getTransactionProcessorAccount().getAccountReference()));

		// the bank account's number changed: PayWay's customer gets the new payment setup
		int row = sync(() -> {
			org.eclipse.swt.widgets.Table t = (org.eclipse.swt.widgets.Table) table;
			for (int i = 0; i < t.getItemCount(); i++)
				if (t.getItem(i).getText(2).contains("87654321"))
					return i;
			return -1;
		});
		ChildDataSteps.selectRow((org.eclipse.swt.widgets.Table) table, row);
		chooseMenuItem(table, "Edit EFT Credential");
		EftCredentialEditDialog edit = waitForWindow(EftCredentialEditDialog.class, 30000);
		typeInto(edit, "eftBankAccountNumberField", "11223344");
		pressWhenEnabled(edit, "OK");
		waitUntil("the new number on the server", 30000, () -> credentials().stream()
				.anyMatch(c -> c.getBankAccount() != null && "11223344".equals(c.getBankAccount().getNumber())));
		// The edit must be sent to the processor again, which shows as a submitted version on the
		// processor account. The account found must still carry reference "1".
		waitUntil("the version PayWay was given", 30000,
				() -> payWayAccountOf(bankAccount).getTransactionProcessorAccount().getTransactionProcessorSubmittedVersion() != null);
		assertEquals("the same PayWay customer", "1", payWayAccountOf(bankAccount).getTransactionProcessorAccount().getAccountReference());

		// copied and pasted under another holder: a new credential, the listed original untouched
		Map<Long, EftCredentialPlusTO> listed = field(list, "eftCredentialMap");
		EftCredentialPlusTO original = sync(() -> listed.get(bankAccount.getCredential().getId()));
		ChildDataSteps.selectRow((org.eclipse.swt.widgets.Table) table, row);
		chooseMenuItem(table, "Copy");
		chooseMenuItem(table, "Paste");
		EftCredentialEditDialog paste = waitForWindow(EftCredentialEditDialog.class, 30000);
		typeInto(paste, "eftBankAccountHolderField", "John Citizen");
		pressWhenEnabled(paste, "OK");
		waitUntil("the pasted credential on the server", 30000, () -> credentials().stream()
				.anyMatch(c -> c.getBankAccount() != null && "John Citizen".equals(c.getBankAccount().getHolder())));
		assertEquals("the original's holder", "Jane Citizen", original.getBankAccount().getHolder());
		press(list, "Close");
		cleanUp();
	}

	/**
	 * Counts account 101's schedules on the server, rethrowing any failure unchecked.
	 */
	static int schedules() {
		try {
			return Session.client().getFinancialAccountEftTransactionSchedules(101L).size();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void testSchedules() {
		AccountDebtorsLedgerView2 view = openAccountView(AccountDebtorsLedgerView2.class);
		chooseMenuItem(table(view), "View EFT Transaction Schedules");
		EftTransactionSchedulesViewDialog list = waitForWindow(EftTransactionSchedulesViewDialog.class, 30000);
		StructuredViewer viewer = field(list, "eftTransactionSchedulesViewer");
		Control table = sync(() -> viewer.getControl());
		// Baseline count; the new schedule is expected in the row at index count, after the rows
		// already listed.
		int count = schedules();

		chooseMenuItem(table, "Create EFT Transaction Schedule");
		EftTransactionScheduleEditDialog create = waitForWindow(EftTransactionScheduleEditDialog.class, 30000);
		// A new schedule dialog opens with the frequency check failing, so OK is blocked until a
		// frequency is chosen.
		assertEquals("the dialog's check", "Select the transaction frequency.", sync(() -> create.getErrorMessage()));
		chooseIn(create, "eftTransactionFrequencyViewer", "Monthly");
		chooseIn(create, "eftTransactionProcessorViewer", "PayWay");
		typeInto(create, "eftScheduleMaxCreditField", "200.00");
		chooseIn(create, "financialCostCentreViewer", "North");
		pressWhenEnabled(create, "OK");
		waitUntil("the schedule on the server", 30000, () -> schedules() == count + 1);
		waitUntil("the schedule in the list", 30000, () -> ((org.eclipse.swt.widgets.Table) table).getItemCount() == count + 1);

		// edit it (the row after the seeded ones): weekly
		ChildDataSteps.selectRow((org.eclipse.swt.widgets.Table) table, count);
		chooseMenuItem(table, "Edit EFT Transaction Schedule");
		EftTransactionScheduleEditDialog edit = waitForWindow(EftTransactionScheduleEditDialog.class, 30000);
		chooseIn(edit, "eftTransactionFrequencyViewer", "Weekly");
		pressWhenEnabled(edit, "OK");
		// After Weekly is saved, the check passes once any of the account's schedules has the
		// frequency id 1.
		waitUntil("weekly on the server", 30000, () -> Session.client().getFinancialAccountEftTransactionSchedules(101L)
				.stream().anyMatch(s -> Long.valueOf(1).equals(s.getTransactionFrequencyId())));

		// delete it
		ChildDataSteps.selectRow((org.eclipse.swt.widgets.Table) table, count);
		chooseMenuItem(table, "Delete EFT Transaction Schedule");
		press(waitForWindow(org.eclipse.jface.dialogs.MessageDialog.class, 30000), "OK");
		// The delete must bring the server's count back to the baseline taken before the create.
		waitUntil("the schedule gone", 30000, () -> schedules() == count);
		press(list, "Close");
		cleanUp();
	}
}
