package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.jface.wizard.WizardDialog;

/**
 * J53: the Reports menu lists the server's reports in submenus by their ids; a report opens its
 * wizard, whose Finish waits for the required parameters; Finish writes the report and opens it.
 */
public class J53ReportsMenuTest {

	public void testReportFromTheReportsMenuIsWrittenAndOpened() throws Exception {
		Session.ensureLoggedIn();
		ReportSteps.useRecordedViewer();
		ReportSteps.chooseMainMenuItem("Reports", "Child", "Emergency contacts");
		WizardDialog dialog = waitForWindow(WizardDialog.class, 30000);
		assertEquals("wizard title", "Emergency contacts", sync(() -> dialog.getShell().getText()));
		assertTrue("Finish disabled before a child is chosen", !ReportSteps.finishEnabled(dialog));

		ReportSteps.check(dialog, 0);
		waitUntil("Finish enabled", 10000, () -> ReportSteps.finishEnabled(dialog));
		press(dialog, "Finish");

		String path = ReportSteps.waitForOpened("Emergency contacts.pdf", 30000);
		byte[] report = Files.readAllBytes(new File(path).toPath());
		assertTrue("a PDF was written", new String(report, 0, 5, "ISO-8859-1").equals("%PDF-"));
	}
}
