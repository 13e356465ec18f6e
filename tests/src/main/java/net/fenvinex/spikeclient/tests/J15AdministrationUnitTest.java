/*
 * Creates an administration unit through its two-page wizard and checks the stored name, ABN and
 * address. It then renames the unit through the editor's menu with the same wizard. The address
 * steps live in fillAddress, which J13PersonTest and J16GroupsTest also call, so changing its
 * values or field positions changes what those tests expect. The required-values test cancels in a
 * finally block, so a failed check leaves no wizard behind.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.RecordSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.wizards.AdministrationUnitEditWizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Text;

/**
 * J15: New › Create Administration Unit runs the unit wizard (details, then the address) and opens
 * the unit; the editor's menu edits it with the same wizard.
 */
public class J15AdministrationUnitTest {

	static final String COMMAND = "net.fenvinex.spikeclient.core.commands.createAdministrationUnit";

	public void testCreateAndEditAdministrationUnit() throws Exception {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		WizardDialog wizard = waitForWizard(AdministrationUnitEditWizard.class);
		run(() -> {
			type(texts(page(wizard)).get(0), "Sunny Days East");
			// Index 1 is the ABN field; the value is read back below as the stored ABN.
			type(texts(page(wizard)).get(1), "98 765 432 109");
		});
		next(wizard, 1);
		run(() -> fillAddress(wizard));
		press(wizard, FINISH);

		AdministrationUnitEditor editor = waitForEditor(AdministrationUnitEditor.class, 30000);
		assertEquals("editor title", "S: Sunny Days East", sync(() -> editor.getPartName()));
		Long id = sync(() -> ((AdministrationUnitTO) editor.getAdapter(AdministrationUnitTO.class)).getId());
		AdministrationUnitTO stored = Session.client().getAdministrationUnit(id).getAdministrationUnit();
		assertEquals("ABN", "98 765 432 109", stored.getAbn());
		assertEquals("street", "3 East Road", stored.getAddress().getStreet());
		// New South Wales, chosen in fillAddress, is stored as the short state code NSW.
		assertEquals("state", "NSW", stored.getAddress().getAdministrativeArea());

		chooseMenuItem(sync(() -> field(editor, "parentComposite")), "Edit Administration Unit");
		WizardDialog edit = waitForWizard(AdministrationUnitEditWizard.class);
		run(() -> type(texts(page(edit)).get(0), "Sunny Days East Side"));
		next(edit, 1);
		// The address page reopens with the stored suburb, so when editing the wizard fills its
		// pages from the unit.
		assertEquals("suburb shown", "Springfield", sync(() -> texts(page(edit)).get(2).getText()));
		press(edit, FINISH);
		waitUntil("the new name in the editor", 30000, () -> editor.getPartName().equals("S: Sunny Days East Side"));
		stored = Session.client().getAdministrationUnit(id).getAdministrationUnit();
		assertEquals("stored name", "Sunny Days East Side", stored.getName());
		assertEquals("stored suburb", "Springfield", stored.getAddress().getLocality());
		closeEditors();
	}

	/** Name and ABN, then the mandatory address's street, are asked for before Finish is offered. */
	public void testAdministrationUnitWizardChecksRequiredValues() {
		Session.ensureLoggedIn();
		executeCommand(COMMAND);
		WizardDialog wizard = waitForWizard(AdministrationUnitEditWizard.class);
		try {
			run(() -> {
				type(texts(page(wizard)).get(1), "98 765 432 109");
				// Only the ABN is in, so the page asks for the name first.
				checkShown(wizard, "Enter the administration unit name.");
				// The ABN is cleared again so that, once the name is typed, the page's next
				// message is the ABN one.
				type(texts(page(wizard)).get(1), "");
				type(texts(page(wizard)).get(0), "Sunny Days West");
				checkShown(wizard, "Enter the ABN.");
				type(texts(page(wizard)).get(1), "98 765 432 109");
			});
			next(wizard, 1);
			run(() -> {
				// The suburb is typed while the street is still empty, so the message names the
				// street.
				type(texts(page(wizard)).get(2), "Springfield");
				checkShown(wizard, "Enter a valid street.");
			});
		} finally {
			press(wizard, IDialogConstants.CANCEL_LABEL);
		}
		waitUntil("the wizard to close", 10000, () -> wizard.getShell() == null);
	}

	/** Building, street, suburb, postcode, then the state and country combos. */
	static void fillAddress(WizardDialog wizard) {
		// Texts are taken from the current page only, so the wizard must already be on the address
		// page; index 0, the building, is left empty.
		List<Text> texts = texts(page(wizard));
		type(texts.get(1), "3 East Road");
		type(texts.get(2), "Springfield");
		type(texts.get(3), "2002");
		// Only the first combo, the state, is set; the country combo keeps its default.
		choose(combos(page(wizard)).get(0), "New South Wales");
	}

	static void checkShown(WizardDialog wizard, String message) {
		assertEquals("error", message, wizard.getCurrentPage().getErrorMessage());
		assertTrue("Finish disabled", !button(wizard.getShell(), FINISH).isEnabled());
	}
}
