/*
 * Opens an account through the selectAccount command and its dialog. It then runs a report from
 * the context menu of the account details view, and checks the report was written for that
 * account. detailsOf reaches the view's details control by reflection on a private field of
 * GenericEditorViewPart. It polls until the view exists and an editor is active, since the view
 * fills only after the account opens. All editors are closed in finally.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.lang.reflect.Field;

import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.spikeclient.core.dialogs.SelectAccountDialog;
import net.fenvinex.spikeclient.core.views.AccountDetailsView;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * J54: the Reports submenu of a view's context menu (here the account details) opens the report
 * with the open account already chosen.
 */
public class J54ViewReportsMenuTest {

	public void testAccountDetailsReportHasTheAccountChosen() throws Exception {
		Session.ensureLoggedIn();
		ReportSteps.useRecordedViewer();
		int opened = ReportSteps.opened().size();
		executeCommand("net.fenvinex.spikeclient.core.commands.selectAccount");
		SelectAccountDialog select = waitForWindow(SelectAccountDialog.class, 30000);
		// The id is read on the UI thread while the dialog is still open.
		Long accountId = sync(() -> select.getSelectedAccount().getId());
		press(select, "OK");
		try {
			Composite details = (Composite) detailsOf(AccountDetailsView.class);
			// right-clicked on a label of the details, not only between them
			chooseMenuItem(sync(() -> findAll(details, Label.class, l -> true).get(0)), "Account list");
			WizardDialog dialog = waitForWindow(WizardDialog.class, 30000);
			// There is no check step here: Finish must already be enabled from the account that is
			// open.
			assertTrue("Finish enabled with the account pre-filled", ReportSteps.finishEnabled(dialog));
			press(dialog, "Finish");

			String report = ReportSteps.reportText(ReportSteps.waitForOpened(opened, "Account list.pdf", 30000));
			assertTrue("for the open account: " + report, report.contains("(account_id = " + accountId + ")"));
		} finally {
			run(() -> window().getActivePage().closeAllEditors(false));
		}
	}

	/** The details area (which holds the context menu) of the view once it shows an editor's record. */
	static Control detailsOf(Class<? extends GenericEditorViewPart> viewClass) throws Exception {
		// details is declared on GenericEditorViewPart itself, so it is looked up there and not on
		// the view's subclass.
		Field details = GenericEditorViewPart.class.getDeclaredField("details");
		details.setAccessible(true);
		// A one-element array lets the polling lambda hand out the control, because captured
		// locals must be effectively final.
		Control[] found = new Control[1];
		waitUntil("the " + viewClass.getSimpleName(), 30000, () -> {
			Object view = window().getActivePage().findView(viewClass.getName());
			found[0] = view == null ? null : (Control) details.get(view);
			// Done only when both the details control exists and an editor is active.
			return found[0] != null && window().getActivePage().getActiveEditor() != null;
		});
		return found[0];
	}
}
