/*
 * Exercises System > Backup while a SentCalls object records the server calls. It is opened in
 * try-with-resources, so recording ends with the test. find returns null until a call of that name
 * has been sent. The second test sets refuse to make the server reject the backup, then expects
 * the refusal text in a StatusDialog.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.stream.Collectors;

import net.fenvinex.spikeclient.core.statusHandlers.StatusDialog;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;

/**
 * J56: System › Backup is enabled as the stand-in server performs backups; after the
 * confirmation the backup is asked of the server; a refusal of the server is shown.
 */
public class J56BackupTest {

	public void testBackupAfterConfirmation() throws Exception {
		Session.ensureLoggedIn();
		MenuItem backup = ReportSteps.mainMenuItem("System", "Backup");
		// Read on the UI thread, as MenuItem may only be touched there.
		assertTrue("Backup enabled", sync(() -> backup.isEnabled()));
		try (SystemSteps.SentCalls sent = new SystemSteps.SentCalls()) {
			ReportSteps.chooseMainMenuItem("System", "Backup");
			MessageDialog confirm = waitForWindow(MessageDialog.class, 30000);
			press(confirm, "OK");
			// Only after the confirmation is pressed does the backup call have to appear.
			waitUntil("the backup call", 30000, () -> sent.find("backup") != null);
		}
	}

	public void testRefusedBackupShowsTheError() throws Exception {
		Session.ensureLoggedIn();
		try (SystemSteps.SentCalls sent = new SystemSteps.SentCalls()) {
			sent.refuse = "backup";
			ReportSteps.chooseMainMenuItem("System", "Backup");
			press(waitForWindow(MessageDialog.class, 30000), "OK");
			StatusDialog error = waitForWindow(StatusDialog.class, 30000);
			// The texts of all labels in the error dialog go into one string, so the message is
			// found whichever label holds it.
			String text = sync(() -> String.valueOf(findAll(error.getShell(), Label.class, l -> true).stream()
					.map(Label::getText).collect(Collectors.toList())));
			assertTrue("the refusal shown: " + text, text.contains("refused by the server"));
			// Closed here, so the error dialog does not stay open into later tests.
			run(() -> error.close());
		}
	}
}
