/*
 * Runs the Account List and Child List commands from the Reports menu and drives their wizards to
 * Finish. Like the other report tests, it counts the opened entries first, waits for the new
 * report by file name, and searches its text for the ids of the records checked. The account test
 * also checks that a service checked before filtering stays in the report's parameters.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Text;

/**
 * J55: the Account List and Child List items of the Reports menu run their report commands; the
 * report's wizard opens and Finish writes and opens the report for the records chosen (the admin
 * login has no service of its own, so the service is chosen first).
 */
public class J55ListReportCommandsTest {

	public void testAccountListCommand() throws Exception {
		Session.ensureLoggedIn();
		ReportSteps.useRecordedViewer();
		int opened = ReportSteps.opened().size();
		ReportSteps.chooseMainMenuItem("Reports", "Account List");
		WizardDialog dialog = waitForWindow(WizardDialog.class, 30000);
		// Checks the service row by its label.
		ReportSteps.check(dialog, "Sunny Days North");
		// the filter text hides the checked service
		run(() -> findAll(dialog.getShell(), Text.class, t -> t.isVisible()).get(0).setText("South"));
		press(dialog, "Next >");
		// Polls the current page's name until the wizard has moved on to account selection.
		waitUntil("the accounts page", 10000, () -> dialog.getCurrentPage().getName().equals("Select Accounts"));
		assertTrue("Finish disabled before an account is chosen", !ReportSteps.finishEnabled(dialog));
		Object accountId = ReportSteps.check(dialog, 0);
		waitUntil("Finish enabled", 10000, () -> ReportSteps.finishEnabled(dialog));
		press(dialog, "Finish");

		String report = ReportSteps.reportText(ReportSteps.waitForOpened(opened, "Account list.pdf", 30000));
		assertTrue("for the chosen account: " + report, report.contains("(account_id = " + accountId + ")"));
		assertTrue("for the checked service: " + report, report.contains("(admin_unit_id = 1)"));
	}

	public void testChildListCommand() throws Exception {
		Session.ensureLoggedIn();
		ReportSteps.useRecordedViewer();
		int opened = ReportSteps.opened().size();
		ReportSteps.chooseMainMenuItem("Reports", "Child List");
		WizardDialog dialog = waitForWindow(WizardDialog.class, 30000);
		// This first choice leaves Finish disabled; only checking a child enables it.
		ReportSteps.choose(dialog, 0);
		assertTrue("Finish disabled before a child is chosen", !ReportSteps.finishEnabled(dialog));
		Object childId = ReportSteps.check(dialog, 0);
		waitUntil("Finish enabled", 10000, () -> ReportSteps.finishEnabled(dialog));
		press(dialog, "Finish");

		String report = ReportSteps.reportText(ReportSteps.waitForOpened(opened, "Child list.pdf", 30000));
		assertTrue("for the chosen child: " + report, report.contains("(child_id = " + childId + ")"));
	}
}
