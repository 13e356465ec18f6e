/*
 * Creates a person on the server through the client, opens them in the adult editor, and then
 * deletes them on the server, so finishing the Edit Adult wizard fails. The status dialog must
 * show the server's message, and Retry must open a new wizard for the same action. Cancelling that
 * wizard must leave neither dialog open.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.statusHandlers.StatusDialog;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;

/**
 * J3: a call the server refuses (an update of a person someone else has deleted) shows the status
 * dialog with Retry, and Retry runs the action again.
 */
public class J03ErrorsTest {

	public void testFailedCallShowsStatusDialogAndRetryRepeats() throws Exception {
		Session.ensureLoggedIn();
		PersonTO person = new PersonTO();
		person.setOrganisationId(1L);
		person.setFirstNames("Rita");
		person.setLastName("Retry");
		person.setGender("F");
		Long id = Session.client().createPerson(person);
		try {
			OpenSteps.chooseMainMenu("Select", "Adult...");
			OpenSteps.pick(waitForWindow(SelectPersonDialog.class, 10000), id, null);
			IEditorPart editor = OpenSteps.waitForEditor(AdultEditor.class, "Rita Retry");
			// The person is deleted only after the editor is open, so the editor still holds the
			// person while the server no longer does.
			Session.client().deletePerson(id);

			OpenSteps.chooseEditorMenu(editor, "Edit Adult");
			WizardDialog wizard = waitForWindow(WizardDialog.class, 10000);
			press(wizard, "Finish");
			StatusDialog status = waitForWindow(StatusDialog.class, 20000);
			String shown = sync(() -> OpenSteps.texts(status.getShell()));
			assertTrue("the error shown: " + shown, shown.contains("The person was not found."));

			press(status, "Retry");
			// A wizard other than the first shows that the action ran again.
			waitUntil("the edit to run again", 10000, () -> {
				WizardDialog again = OpenSteps.dialogOf(WizardDialog.class);
				return again != null && again != wizard;
			});
			press(sync(() -> OpenSteps.dialogOf(WizardDialog.class)), "Cancel");
			// Both dialogs must be gone, so the cancelled retry ends the action without raising
			// another status dialog.
			waitUntil("the action to end", 10000, () -> OpenSteps.dialogOf(WizardDialog.class) == null
					&& OpenSteps.dialogOf(StatusDialog.class) == null);
		} finally {
			UI.closeEditors();
		}
	}
}
