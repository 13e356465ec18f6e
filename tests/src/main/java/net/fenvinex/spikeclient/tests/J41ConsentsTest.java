/*
 * Creates, edits and deletes a consent of "Sunny Days North" through the consents view and
 * ConsentEditDialog, and after each change waits for the table. Create and delete are also checked
 * in stored(), which joins each consent's abbreviation and description with a space. So the entry
 * "BT" plus "Bus trips" is read back as "BT Bus trips".
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.ConsentEditDialog;
import net.fenvinex.spikeclient.core.views.AdministrationUnitConsentsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J41: a unit's consents: create (the name is checked), edit, delete.
 */
public class J41ConsentsTest {

	private static final String VIEW = "net.fenvinex.spikeclient.core.administrationUnit.view.consents.action.";

	static List<String> stored() throws Exception {
		List<String> consents = new ArrayList<String>();
		for (ConsentTO consent : Session.client().getAdministrationUnitConsents(1L))
			consents.add(consent.getAbbreviation() + " " + consent.getDescription());
		return consents;
	}

	public void testCreateEditAndDeleteConsent() throws Exception {
		openUnit("Sunny Days North");
		Table table = table(showView(AdministrationUnitConsentsView.class));
		// The seeded "Photographs" consent shows the table has loaded.
		waitUntil("the consents", 30000, () -> shows(table, "Photographs"));

		chooseMenuItem(table, Messages.getString(VIEW + "createConsent"));
		ConsentEditDialog create = waitForWindow(ConsentEditDialog.class, 30000);
		// This dialog shows its check before anything is typed, and OK is disabled with it.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.consent.editDialog.check.name"), sync(() -> create.getErrorMessage()));
		assertTrue("OK disabled", !sync(() -> button(create.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
		run(() -> {
			// Field 0 takes the abbreviation and field 1 the description, the order stored() joins
			// them in.
			List<Text> fields = findAll(create.getShell(), Text.class, t -> true);
			type(fields.get(0), "BT");
			type(fields.get(1), "Bus trips");
		});
		press(create, IDialogConstants.OK_LABEL);
		waitUntil("the new consent", 30000, () -> shows(table, "Bus trips"));
		assertTrue("stored: " + stored(), stored().contains("BT Bus trips"));

		selectRowShowing(table, "Bus trips");
		chooseMenuItem(table, Messages.getString(VIEW + "editConsent"));
		ConsentEditDialog edit = waitForWindow(ConsentEditDialog.class, 30000);
		// Only the description, field 1, changes, so the abbreviation stays "BT".
		run(() -> type(findAll(edit.getShell(), Text.class, t -> true).get(1), "Bus and train trips"));
		press(edit, IDialogConstants.OK_LABEL);
		waitUntil("the new description", 30000, () -> shows(table, "Bus and train trips"));

		selectRowShowing(table, "Bus and train trips");
		chooseMenuItem(table, Messages.getString(VIEW + "deleteConsent"));
		confirm();
		// The row must be gone from the table before the server is asked.
		waitUntil("the consent to go", 30000, () -> !shows(table, "Bus and train trips"));
		// The deleted consent is looked for under its edited form, "BT Bus and train trips".
		assertTrue("deleted on the server: " + stored(), !stored().contains("BT Bus and train trips"));
		closeEditors();
	}
}
