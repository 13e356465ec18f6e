/*
 * Fills the help desk dialog field by field and checks that OK is enabled only once the required
 * fields are filled. After OK, the request must reach the server with every value in it. A
 * SentCalls opened in try-with-resources records the server calls, and find gives a call's
 * recorded text or null.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;

import net.fenvinex.spikeclient.core.dialogs.HelpDeskSupportRequestDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Text;

/**
 * J58: Help › Help Desk Support Request asks for the service, a name and a phone number (OK waits
 * for them) and sends the request to the server.
 */
public class J58HelpDeskSupportRequestTest {

	public void testSupportRequestIsSent() throws Exception {
		Session.ensureLoggedIn();
		try (SystemSteps.SentCalls sent = new SystemSteps.SentCalls()) {
			ReportSteps.chooseMainMenuItem("Help", "Help Desk Support Request...");
			HelpDeskSupportRequestDialog dialog = waitForWindow(HelpDeskSupportRequestDialog.class, 30000);
			// The visible Text fields in widget order are name, phone and reason, and the indexes
			// below rely on that order.
			List<Text> fields = sync(() -> findAll(dialog.getShell(), Text.class, t -> t.isVisible()));
			run(() -> type(fields.get(0), "Alex Admin"));
			// With only the name filled in, OK must still be disabled.
			assertTrue("OK waits for the phone", !sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
			run(() -> {
				type(fields.get(1), "02 9555 0123");
				type(fields.get(2), "The printer is out of paper");
			});
			assertTrue("OK enabled", sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
			press(dialog, IDialogConstants.OK_LABEL);

			waitUntil("the request sent", 30000, () -> sent.find("createHelpDeskSupportRequest") != null);
			String call = sent.find("createHelpDeskSupportRequest");
			// The recorded call text must contain all three typed values.
			assertTrue("name, phone and reason sent: " + call, call.contains("Alex Admin") && call.contains("02 9555 0123")
					&& call.contains("The printer is out of paper"));
		}
	}
}
