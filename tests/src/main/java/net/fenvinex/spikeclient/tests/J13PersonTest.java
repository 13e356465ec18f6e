/*
 * Exercises the person wizard from the createPerson command through to deleting the person again,
 * checking each step against both the editor's part name and the stored PersonTO. The address page
 * is filled by J15AdministrationUnitTest.fillAddress, so its values, such as the suburb
 * Springfield, are what the later checks expect. The second test only tries the first page's
 * checks and cancels in a finally block, so a failed assertion leaves no modal wizard open for the
 * tests that follow.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.RecordSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.Arrays;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.views.AdultsDetailsView;
import net.fenvinex.spikeclient.core.wizards.PersonEditWizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * J13: New › Create Person runs the person wizard and opens the new adult; the adult editor's
 * menu edits the person and the details view's menu deletes it.
 */
public class J13PersonTest {

	/**
	 * Command id run through executeCommand by both tests to open the wizard.
	 */
	static final String COMMAND = "net.fenvinex.spikeclient.core.commands.createPerson";

	public void testCreateEditDeletePerson() throws Exception {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		WizardDialog dialog = waitForWizard(PersonEditWizard.class);
		run(() -> {
			List<Text> texts = texts(dialog.getShell());
			type(texts.get(0), "Peter");
			type(texts.get(1), "Parent");
			choose(combos(dialog.getShell()).get(0), "Male");
			// Index 6 is the email field; the fields in between stay empty, and the wizard still
			// finishes with them empty.
			type(texts.get(6), "peter.parent@example.com");
		});
		next(dialog, 1);
		run(() -> J15AdministrationUnitTest.fillAddress(dialog));
		press(dialog, FINISH);

		AdultEditor editor = waitForEditor(AdultEditor.class, 30000);
		assertEquals("editor title", "P: Peter Parent", sync(() -> editor.getPartName()));
		// The id comes from the editor's PersonTO, so the service lookups below check what was
		// stored, not what the wizard showed.
		Long id = sync(() -> ((PersonTO) editor.getAdapter(PersonTO.class)).getId());
		PersonTO stored = Session.client().getPerson(id).getPerson();
		assertEquals("gender", "M", stored.getGender());
		assertEquals("email", "peter.parent@example.com", stored.getEmail());

		// Next, Back and Cancel keep the person: the address page shows the whole address, and
		// the wizard opened again shows the gender.
		chooseMenuItem(sync(() -> field(editor, "parentComposite")), "Edit Adult");
		WizardDialog look = waitForWizard(PersonEditWizard.class);
		next(look, 1);
		assertEquals("suburb shown", "Springfield", sync(() -> texts(page(look)).get(2).getText()));
		press(look, "< Back");
		// Compares the current page with the wizard's first page, reached through the page itself
		// because the dialog is only held as a WizardDialog.
		waitUntil("the person page", 10000, () -> look.getCurrentPage() == look.getCurrentPage().getWizard().getPages()[0]);
		press(look, IDialogConstants.CANCEL_LABEL);
		// A closed JFace window returns a null shell, which marks that Cancel ended the wizard.
		waitUntil("the wizard to close", 10000, () -> look.getShell() == null);
		chooseMenuItem(sync(() -> field(editor, "parentComposite")), "Edit Adult");
		WizardDialog edit = waitForWizard(PersonEditWizard.class);
		// Male was chosen on creation and stored as "M", so the combo showing "Male" again means
		// the stored code is mapped back to its label.
		assertEquals("gender shown", "Male", sync(() -> combos(edit.getShell()).get(0).getText()));
		run(() -> type(texts(edit.getShell()).get(1), "Guardian"));
		press(edit, FINISH);
		waitUntil("the new name in the editor", 30000, () -> editor.getPartName().equals("P: Peter Guardian"));
		PersonTO updated = Session.client().getPerson(id).getPerson();
		assertEquals("stored last name", "Guardian", updated.getLastName());
		// The address was not touched in this edit, so the suburb must come through the round trip
		// unchanged.
		assertEquals("stored suburb", "Springfield", updated.getAddress().getLocality());

		AdultsDetailsView view = waitForView(AdultsDetailsView.class, 30000);
		chooseMenuItem(sync(() -> (Composite) field(view, "details")), "Delete Person");
		MessageDialog confirm = waitForWindow(MessageDialog.class, 30000);
		press(confirm, IDialogConstants.OK_LABEL);
		waitUntil("the editor to close", 30000,
				() -> !Arrays.asList(window().getActivePage().getEditors()).contains(editor));
		waitUntil("the person gone from the server's list", 30000,
				() -> Session.client().getPeopleList().stream().noneMatch(p -> p.getId().equals(id)));
	}

	/** A missing name, then a missing gender, shows the page's message and keeps Finish disabled. */
	public void testPersonPageChecksRequiredValues() {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		WizardDialog dialog = waitForWizard(PersonEditWizard.class);
		try {
			run(() -> {
				List<Text> texts = texts(dialog.getShell());
				type(texts.get(0), "Peter");
				// With only the first names typed, the page still wants the last name, so the name
				// message comes before the gender message.
				checkShown(dialog, "Enter the person's name.");
				type(texts.get(1), "Parent");
				checkShown(dialog, "Select the gender.");
				choose(combos(dialog.getShell()).get(0), "Male");
				assertEquals("error", null, dialog.getCurrentPage().getErrorMessage());
				assertTrue("Finish enabled", button(dialog.getShell(), FINISH).isEnabled());
			});
		} finally {
			press(dialog, IDialogConstants.CANCEL_LABEL);
		}
		waitUntil("the wizard to close", 10000, () -> dialog.getShell() == null);
	}

	/**
	 * The current page must show exactly this message while Finish stays disabled.
	 */
	static void checkShown(WizardDialog dialog, String message) {
		assertEquals("error", message, dialog.getCurrentPage().getErrorMessage());
		assertTrue("Finish disabled", !button(dialog.getShell(), FINISH).isEnabled());
	}
}
