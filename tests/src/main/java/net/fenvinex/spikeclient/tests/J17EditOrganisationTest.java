/*
 * Opens organisation 0 in its editor, shows the organisation details view and drives its Edit
 * Organisation dialog. One test changes the second phone number and checks both the view's label
 * and the stored organisation. The other clears required fields one at a time to check the
 * dialog's messages, cancelling in a finally block. Both tests close the editors at the end.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.RecordSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.dialogs.OrganisationEditDialogV2;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditorInput;
import net.fenvinex.spikeclient.core.views.OrganisationDetailsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * J17: the organisation details view's menu edits the organisation in its dialog; the change is
 * stored and shown.
 */
public class J17EditOrganisationTest {

	public void testEditOrganisation() throws Exception {
		OrganisationDetailsView view = openDetails();
		chooseMenuItem(sync(() -> (Composite) field(view, "details")), "Edit Organisation");
		OrganisationEditDialogV2 dialog = waitForWindow(OrganisationEditDialogV2.class, 30000);
		// Index 3 is the second phone field, read back below through phone2Field and
		// getPhoneNumber2.
		run(() -> type(texts(dialog.getShell()).get(3), "02 9000 0009"));
		press(dialog, IDialogConstants.OK_LABEL);

		Label phone2 = sync(() -> field(view, "phone2Field"));
		waitUntil("the new phone in the view", 30000, () -> phone2.getText().equals("02 9000 0009"));
		assertEquals("stored phone 2", "02 9000 0009", Session.client().getOrganisation().getOrganisation().getPhoneNumber2());
		closeEditors();
	}

	/** A missing name, then a missing ABN, shows the dialog's message and keeps OK disabled. */
	public void testOrganisationDialogChecksRequiredValues() throws Exception {
		OrganisationDetailsView view = openDetails();
		chooseMenuItem(sync(() -> (Composite) field(view, "details")), "Edit Organisation");
		OrganisationEditDialogV2 dialog = waitForWindow(OrganisationEditDialogV2.class, 30000);
		try {
			run(() -> {
				Text name = texts(dialog.getShell()).get(0);
				Text abn = texts(dialog.getShell()).get(1);
				String oldName = name.getText();
				type(name, "");
				checkShown(dialog, "Enter the organisation name.");
				// The name is restored before the ABN is cleared, so the next message can only be
				// about the ABN.
				type(name, oldName);
				type(abn, "");
				checkShown(dialog, "Enter the ABN.");
			});
		} finally {
			press(dialog, IDialogConstants.CANCEL_LABEL);
		}
		waitUntil("the dialog to close", 10000, () -> dialog.getShell() == null);
		closeEditors();
	}

	/** Opens the organisation as the health conditions view's "open health conditions" does. */
	static OrganisationDetailsView openDetails() {
		Session.ensureLoggedIn();
		openEditor(new OrganisationEditorInput(0L), OrganisationEditor.class);
		return showView(OrganisationDetailsView.class);
	}

	/**
	 * The dialog must show exactly this message while OK stays disabled.
	 */
	static void checkShown(OrganisationEditDialogV2 dialog, String message) {
		assertEquals("error", message, dialog.getErrorMessage());
		assertTrue("OK disabled", !button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled());
	}
}
