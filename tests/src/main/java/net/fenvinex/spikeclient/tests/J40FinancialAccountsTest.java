/*
 * Creates and then renames a financial account of "Sunny Days North" through the financial
 * accounts view and FinancialAccountEditDialog. Each change is waited for in the table and then
 * checked in stored(), which lists the account names the server returns for the argument 1L.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.FinancialAccountEditDialog;
import net.fenvinex.spikeclient.core.views.AdministrationUnitFinancialAccountsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J40: a unit's financial accounts: create (the name is checked), edit.
 */
public class J40FinancialAccountsTest {

	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.";

	static List<String> stored() throws Exception {
		List<String> names = new ArrayList<String>();
		for (FinancialAccountTO account : Session.client().getAdministrationUnitFinancialAccounts(1L))
			names.add(account.getName());
		return names;
	}

	public void testCreateAndEditFinancialAccount() throws Exception {
		openUnit("Sunny Days North");
		Table table = table(showView(AdministrationUnitFinancialAccountsView.class));
		// The seeded "Childcare fees" row shows the table has loaded before its menu is used.
		waitUntil("the accounts", 30000, () -> shows(table, "Childcare fees"));

		chooseMenuItem(table, Messages.getString(VIEW + "createFinancialAccount"));
		FinancialAccountEditDialog create = waitForWindow(FinancialAccountEditDialog.class, 30000);
		// The first Text is the name field; it is found once and reused for all three entries.
		Text name = sync(() -> findAll(create.getShell(), Text.class, t -> true).get(0));
		// the dialog checks once something is entered: an emptied name is refused
		run(() -> type(name, "E"));
		run(() -> type(name, ""));
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.financialAccount.editDialog.check.name"), sync(() -> create.getErrorMessage()));
		// With the check showing, OK stays disabled, so the empty name can't be accepted.
		assertTrue("OK disabled", !sync(() -> button(create.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
		run(() -> type(name, "Excursion income"));
		press(create, IDialogConstants.OK_LABEL);
		// The table must show the account before the server is asked, so the save has finished.
		waitUntil("the new account", 30000, () -> shows(table, "Excursion income"));
		// The name is also read from the server, not only from the table.
		assertTrue("stored", stored().contains("Excursion income"));

		selectRowShowing(table, "Excursion income");
		chooseMenuItem(table, Messages.getString(VIEW + "editFinancialAccount"));
		FinancialAccountEditDialog edit = waitForWindow(FinancialAccountEditDialog.class, 30000);
		// The new name goes into the edit dialog's first field; the checks below expect it to
		// replace the old one.
		run(() -> type(findAll(edit.getShell(), Text.class, t -> true).get(0), "Excursion fees"));
		press(edit, IDialogConstants.OK_LABEL);
		// Both conditions together show the row was renamed, not a second one added.
		waitUntil("the new name", 30000, () -> shows(table, "Excursion fees") && !shows(table, "Excursion income"));
		assertTrue("stored: " + stored(), stored().contains("Excursion fees"));
		closeEditors();
	}
}
