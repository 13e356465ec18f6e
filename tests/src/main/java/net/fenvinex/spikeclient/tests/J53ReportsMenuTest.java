/*
 * Drives the client's Reports menu end to end: each test logs in, picks a report from the main
 * menu, waits up to 30 seconds for its wizard dialog and works it by pressing its buttons. Two
 * tests finish a report and check the file that is written or handed to the viewer command; one
 * checks checkbox state after going back a page.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.io.File;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;

/**
 * J53: the Reports menu lists the server's reports in submenus by their ids; a report opens its
 * wizard, whose Finish waits for the required parameters; Finish writes the report and opens it.
 */
public class J53ReportsMenuTest {

	public void testReportFromTheReportsMenuIsWrittenAndOpened() throws Exception {
		Session.ensureLoggedIn();
		ReportSteps.useRecordedViewer();
		// The count of opened reports is taken before the menu is used and passed to
		// waitForOpened, so the wait can be measured from this test's own start.
		int opened = ReportSteps.opened().size();
		ReportSteps.chooseMainMenuItem("Reports", "Child", "Emergency contacts");
		WizardDialog dialog = waitForWindow(WizardDialog.class, 30000);
		assertEquals("wizard title", "Emergency contacts", sync(() -> dialog.getShell().getText()));
		assertTrue("Finish disabled before a child is chosen", !ReportSteps.finishEnabled(dialog));

		// Ticks the first row and keeps its id, so the written PDF can be checked for that same
		// child.
		Object childId = ReportSteps.check(dialog, 0);
		waitUntil("Finish enabled", 10000, () -> ReportSteps.finishEnabled(dialog));
		press(dialog, "Finish");

		String path = ReportSteps.waitForOpened(opened, "Emergency contacts.pdf", 30000);
		String report = ReportSteps.reportText(path);
		assertTrue("a PDF was written", report.startsWith("%PDF-"));
		// For example, a child id of 7 must appear in the text as "(child_id = 7)".
		assertTrue("for the chosen child: " + report, report.contains("(child_id = " + childId + ")"));
	}

	public void testInvoiceActivityBoxesAreShownAsTickedAfterBack() throws Exception {
		Session.ensureLoggedIn();
		ReportSteps.chooseMainMenuItem("Reports", "Billing", "Account", "Tax invoices by account");
		WizardDialog dialog = waitForWindow(WizardDialog.class, 30000);
		Button noActivity = sync(() -> button(dialog.getShell(), "Include accounts with no financial activity"));
		Button noBalance = sync(() -> button(dialog.getShell(), "Include accounts with no outstanding balance"));
		run(() -> click(noActivity));
		press(dialog, "Next >");
		// The two pages are told apart by whether the current page has a previous page, not by
		// their titles.
		waitUntil("the accounts page", 10000, () -> dialog.getCurrentPage().getPreviousPage() != null);
		press(dialog, "< Back");
		waitUntil("the invoice page", 10000, () -> dialog.getCurrentPage().getPreviousPage() == null);
		// Only the first box was clicked, so after Back it must read false while the untouched
		// second box still reads true.
		assertEquals("boxes (no activity, no balance) after Back", "false true",
				sync(() -> noActivity.getSelection() + " " + noBalance.getSelection()));
		press(dialog, "Cancel");
	}

	public void testCustomViewerCommandGetsThePathWithItsSpace() throws Exception {
		Session.ensureLoggedIn();
		File viewed = new File(new File(System.getProperty("spike.tests.opened")).getParentFile(), "viewed.pdf");
		// The %s in the command stands for the report path, so viewed.pdf can only appear if cp
		// got "Emergency contacts.pdf", space included, as one argument.
		run(() -> net.fenvinex.spikeclient.reporting.Activator.getDefault().getDialogSettings()
				.put(ReportSteps.DISPLAY_COMMAND, "cp %s " + viewed.getPath()));
		try {
			ReportSteps.chooseMainMenuItem("Reports", "Child", "Emergency contacts");
			WizardDialog dialog = waitForWindow(WizardDialog.class, 30000);
			ReportSteps.check(dialog, 0);
			waitUntil("Finish enabled", 10000, () -> ReportSteps.finishEnabled(dialog));
			press(dialog, "Finish");
			waitUntil("the viewer command given \"Emergency contacts.pdf\" as one argument", 30000, () -> viewed.exists());
		} finally {
			// Restores the recorded viewer even when the wait fails, so later tests don't run the
			// cp command.
			ReportSteps.useRecordedViewer();
		}
	}
}
