/*
 * Drives the account subsidies view of account 1 through its context menu. It creates a basic
 * subsidy in a two-page wizard, edits it, copies and pastes it, and deletes one. It then checks
 * that edit and paste on a subsidy removed from the server show an error instead of a wizard. Each
 * step compares the view's row count, or the server list from subsidies(), with the count taken at
 * the start. So the steps must run in this order, and each expected count builds on the one
 * before.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;
import static net.fenvinex.spikeclient.tests.AccountJobSteps.*;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountSubsidyTO;
import net.fenvinex.spikeclient.core.statusHandlers.StatusDialog;
import net.fenvinex.spikeclient.core.views.AccountSubsidiesView;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * J27: the subsidies of an account (Citizen family), from its view's context menu.
 */
public class J27AccountSubsidiesTest {

	/**
	 * Reads account 1's subsidies from the server with the arguments 0 and 100. Any failure is
	 * rethrown unchecked, so the method can be called inside waitUntil conditions and stream
	 * lambdas.
	 */
	static List<SimpleAccountSubsidyTO> subsidies() {
		try {
			return Session.client().getAccountSubsidies(1L, 0, 100);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void testCreateEditCopyPasteDelete() {
		AccountSubsidiesView view = openAccountView(AccountSubsidiesView.class);
		Control table = table(view);
		// Baseline: later checks expect count + 1 after the create, count + 2 after the paste and
		// count + 1 again after the delete.
		int count = subsidies().size();

		// a new basic subsidy: the wizard asks for the financial account first
		chooseMenuItem(table, "Basic subsidy");
		WizardDialog wizard = waitForWindow(WizardDialog.class, 30000);
		Object page = sync(() -> wizard.getCurrentPage());
		// A fresh wizard must start invalid: its error asks for the financial account, and Finish
		// stays disabled until one is chosen.
		assertEquals("the wizard's check", "Select the financial account.", sync(() -> wizard.getCurrentPage().getErrorMessage()));
		waitUntil("Finish disabled", 5000, () -> !button(wizard.getShell(), "Finish").isEnabled());
		ComboViewer financialAccount = field(page, "financialAccountViewer");
		choose(sync(() -> financialAccount.getCombo()), "Subsidy income");
		Text description = field(page, "descriptionInput");
		Text amount = field(page, "amountInput");
		run(() -> {
			type(description, "Sibling discount");
			type(amount, "10");
		});
		// weekly and total limits on the second page
		RecordSteps.next(wizard, 1);
		Object limits = sync(() -> wizard.getCurrentPage());
		run(() -> {
			click(field(limits, "hasWeeklyLimitInput"));
			type(field(limits, "weeklyLimitAmountInput"), "15.00");
			click(field(limits, "hasTotalLimitInput"));
			type(field(limits, "totalLimitAmountInput"), "250.00");
		});
		pressWhenEnabled(wizard, "Finish");
		// The view is awaited first and the server list is asserted after, so both must agree on
		// the one new subsidy.
		waitUntil("the subsidy in the view", 30000, () -> rows(view) == count + 1);
		assertEquals("subsidies on the server", count + 1, subsidies().size());

		// edit it
		selectRow(view, 0);
		chooseMenuItem(table, "Edit Account Subsidy");
		WizardDialog edit = waitForWindow(WizardDialog.class, 30000);
		Text editDescription = field(sync(() -> edit.getCurrentPage()), "descriptionInput");
		run(() -> type(editDescription, "Edited discount"));
		RecordSteps.next(edit, 1);
		Object editLimits = sync(() -> edit.getCurrentPage());
		// The edit wizard must reload the limits entered at creation: both checkboxes selected and
		// both amounts shown as typed, joined into one string for a single comparison.
		assertEquals("limits shown", "true 15.00 true 250.00", sync(() -> ((Button) field(editLimits, "hasWeeklyLimitInput")).getSelection()
				+ " " + ((Text) field(editLimits, "weeklyLimitAmountInput")).getText() + " " + ((Button) field(editLimits, "hasTotalLimitInput")).getSelection()
				+ " " + ((Text) field(editLimits, "totalLimitAmountInput")).getText()));
		pressWhenEnabled(edit, "Finish");
		waitUntil("the description on the server", 30000,
				() -> subsidies().stream().anyMatch(s -> "Edited discount".equals(s.getDescription())));
		// Finds the edited subsidy by its new description; the wait above ensures a match exists,
		// so get() finds one.
		String id = subsidies().stream().filter(s -> "Edited discount".equals(s.getDescription())).findFirst().get().getId();
		BasicAccountSubsidyTO stored = sync(() -> Session.client().getAccountSubsidy(id).getBasicAccountSubsidy());
		// The server holds amounts in hundredths: the 15.00 weekly limit comes back as 1500 and
		// the 250.00 total limit as 25000.
		assertEquals("stored limits", "1500 25000", stored.getWeekMaxAmount() + " " + stored.getTotalMaxAmount());

		// copy and paste it
		selectRow(view, 0);
		chooseMenuItem(table, "Copy");
		chooseMenuItem(table, "Paste");
		WizardDialog paste = waitForWindow(WizardDialog.class, 30000);
		pressWhenEnabled(paste, "Finish");
		waitUntil("the pasted subsidy", 30000, () -> rows(view) == count + 2);

		// delete one, after confirming
		selectRow(view, 0);
		chooseMenuItem(table, "Delete Account Subsidy");
		press(waitForWindow(MessageDialog.class, 30000), "OK");
		waitUntil("the subsidy gone", 30000, () -> rows(view) == count + 1);
		assertEquals("subsidies on the server", count + 1, subsidies().size());

		// a subsidy deleted on the server meanwhile: edit and paste show the error and open no wizard
		// on the subsidy of their earlier run
		selectRow(view, 0);
		// The selection's first element is cast to String, so the view's rows hold subsidy ids.
		// That id is deleted straight on the server, which leaves the view's row pointing at a
		// subsidy that no longer exists.
		String gone = sync(() -> (String) ((IStructuredSelection) viewer(view).getSelection()).getFirstElement());
		sync(() -> {
			Session.client().deleteAccountSubsidy(gone);
			return null;
		});
		chooseMenuItem(table, "Copy");
		// Copy ran before the loop, so Paste also works on the deleted subsidy. Each action must
		// raise a StatusDialog and leave no WizardDialog open, and the error dialog is closed
		// before the next action runs.
		for (String action : new String[] { "Edit Account Subsidy", "Paste" }) {
			chooseMenuItem(table, action);
			StatusDialog error = waitForWindow(StatusDialog.class, 30000);
			assertTrue(action + " opens no wizard", sync(() -> OpenSteps.dialogOf(WizardDialog.class) == null));
			run(() -> error.close());
		}
		cleanUp();
	}
}
