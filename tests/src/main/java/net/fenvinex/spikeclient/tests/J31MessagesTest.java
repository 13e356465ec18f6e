/*
 * Tests the account messages view end to end. It creates a message through the wizard, after
 * checking the wizard's initial error text and disabled Finish, then opens a stored message to
 * inspect its recipients and cancels. It edits the new message, copies and pastes it, and deletes
 * one copy after confirming. Each UI step is checked against the server with withText, which
 * counts exact text matches. That is how the paste shows as 2 and the delete as 1, and one
 * "Pick-up early on Thursday" message remains at the end.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;
import static net.fenvinex.spikeclient.tests.AccountJobSteps.*;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spikeclient.core.views.AccountMessagesView;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * J31: the messages of an account (Citizen family), from its view's context menu.
 */
public class J31MessagesTest {

	static List<MessageTO> messages() {
		try {
			// Rethrows checked exceptions unchecked so the call can be used inside waitUntil
			// conditions.
			return Session.client().getAccountMessages(1L, 0, 100, true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static long withText(String text) {
		// The literal is the receiver of equals, so a message with null text is simply not
		// counted.
		return messages().stream().filter(m -> text.equals(m.getText())).count();
	}

	static void typeMessage(WizardDialog wizard, String text) {
		// The current page is read on the UI thread, and its messageField is then typed into
		// through run.
		Text field = field(sync(() -> wizard.getCurrentPage()), "messageField");
		run(() -> type(field, text));
	}

	public void testCreateEditCopyPasteDelete() {
		AccountMessagesView view = openAccountView(AccountMessagesView.class);
		Control table = table(view);
		int count = messages().size();

		chooseMenuItem(table, "Create Message");
		WizardDialog create = waitForWindow(WizardDialog.class, 30000);
		// Before any text is typed, the wizard shows this check and keeps Finish disabled.
		assertEquals("the wizard's check", "Enter the message.", sync(() -> create.getCurrentPage().getErrorMessage()));
		waitUntil("Finish disabled", 5000, () -> !button(create.getShell(), "Finish").isEnabled());
		typeMessage(create, "Pick-up early on Friday");
		// pressWhenEnabled is used because Finish becomes enabled only after the text is entered.
		pressWhenEnabled(create, "Finish");
		waitUntil("the message on the server", 30000, () -> withText("Pick-up early on Friday") == 1);
		waitUntil("the message in the view", 30000, () -> rows(view) == count + 1);

		// the recipients page of the stored message shows its recipient, the Citizen family
		selectRow(view, rowOf(view, 2, "Welcome"));
		chooseMenuItem(table, "Edit Message");
		WizardDialog look = waitForWindow(WizardDialog.class, 30000);
		// GregorianCalendar months start at 0, so month 11 is the last month of the year.
		typeDate(field(sync(() -> look.getCurrentPage()), "effectiveToField"), new GregorianCalendar(2030, 11, 31));
		RecordSteps.next(look, 1);
		// The checked recipients are printed with Arrays.toString, so exactly one checked element
		// whose string is 1 gives "[1]".
		assertEquals("recipients shown", "[1]", sync(() -> Arrays.toString(((CheckboxTableViewer) field(look.getCurrentPage(), "viewer")).getCheckedElements())));
		press(look, "Cancel");
		// A closed JFace window returns a null shell, which marks the dialog as gone.
		waitUntil("the wizard to close", 10000, () -> look.getShell() == null);

		// edit it
		selectRow(view, rowOf(view, 2, "Pick-up early"));
		chooseMenuItem(table, "Edit Message");
		WizardDialog edit = waitForWindow(WizardDialog.class, 30000);
		typeMessage(edit, "Pick-up early on Thursday");
		pressWhenEnabled(edit, "Finish");
		waitUntil("the edited message on the server", 30000, () -> withText("Pick-up early on Thursday") == 1);

		// copy and paste it
		waitUntil("the edited message in the view", 30000, () -> rowOf(view, 2, "Thursday") >= 0);
		selectRow(view, rowOf(view, 2, "Thursday"));
		chooseMenuItem(table, "Copy");
		chooseMenuItem(table, "Paste");
		// Paste opens a wizard, and pressing Finish saves the copy as a second message.
		pressWhenEnabled(waitForWindow(WizardDialog.class, 30000), "Finish");
		waitUntil("the pasted message on the server", 30000, () -> withText("Pick-up early on Thursday") == 2);

		// delete one, after confirming
		waitUntil("the pasted message in the view", 30000, () -> rows(view) == count + 2);
		// Both copies have the same text, so it does not matter which Thursday row is picked.
		selectRow(view, rowOf(view, 2, "Thursday"));
		chooseMenuItem(table, "Delete Message");
		press(waitForWindow(MessageDialog.class, 30000), "OK");
		waitUntil("one message deleted", 30000, () -> withText("Pick-up early on Thursday") == 1);
		cleanUp();
	}
}
