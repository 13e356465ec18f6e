/*
 * Tests a unit's charges view and the dialogs it opens. One test creates a charge, checking its
 * name validation, then adds a parameter and a category in the charge view dialog and renames the
 * charge from its heading. A second test creates a charge category, and a third creates and
 * deletes a throwaway charge. Every test opens the unit by name and its charges view first and
 * closes editors at the end. Dialog controls are found by type and position (the first Text, the
 * first Combo, tables and tabs by index), so reordering a dialog's controls changes what each step
 * touches. Menu labels and expected check messages come from Messages.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.ChargePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.ChargeCategoriesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeCategoryEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeCategorySelectDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeParameterEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeViewDialog;
import net.fenvinex.spikeclient.core.views.AdministrationUnitChargesView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J33: a unit's charges: create (the name is checked), then in the view dialog a parameter (its
 * type is checked), a category and a new name; the categories of the unit; delete.
 */
public class J33ChargesTest {

	public void testCreateChargeWithParameterCategoryAndNewName() throws Exception {
		openUnit("Sunny Days North");
		Table charges = table(showView(AdministrationUnitChargesView.class));

		chooseMenuItem(charges, Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.createCharge"));
		ChargeEditDialog create = waitForWindow(ChargeEditDialog.class, 30000);
		// With the name still empty, the dialog shows its name check and keeps OK disabled.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.charge.check.name"), sync(() -> create.getErrorMessage()));
		assertTrue("OK disabled", !sync(() -> button(create.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
		// The first Text in the dialog is taken to be the name field.
		run(() -> type(findAll(create.getShell(), Text.class, t -> true).get(0), "Casual"));
		press(create, IDialogConstants.OK_LABEL);

		// the new charge opens in the view dialog
		ChargeViewDialog view = waitForWindow(ChargeViewDialog.class, 30000);
		// Table 0 is the parameters table on the first tab; the categories table, index 1, is
		// looked up only after the tab switch.
		Table parameters = table(view.getShell(), 0);
		chooseMenuItem(parameters, Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter"));
		ChargeParameterEditDialog parameter = waitForWindow(ChargeParameterEditDialog.class, 30000);
		// The first check the parameter dialog shows is about the type, which the Sessional choice
		// then satisfies.
		assertEquals("the parameter dialog's check", Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.check.type"), sync(() -> parameter.getErrorMessage()));
		choose(sync(() -> findAll(parameter.getShell(), Combo.class, c -> true).get(0)), "Sessional");
		// The amount is typed as 55.00 and read back later as 5500, so the stored amount is in
		// hundredths: 55.00 becomes 5500.
		run(() -> type(findAll(parameter.getShell(), Text.class, t -> true).get(0), "55.00"));
		press(parameter, IDialogConstants.OK_LABEL);
		waitUntil("the parameter row", 30000, () -> parameters.getItemCount() == 1);

		// Selects the second tab of the view dialog, where the category table lives.
		run(() -> findAll(view.getShell(), TabFolder.class, f -> true).get(0).setSelection(1));
		Table categories = table(view.getShell(), 1);
		chooseMenuItem(categories, Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeCategoryAssociation"));
		ChargeCategorySelectDialog category = waitForWindow(ChargeCategorySelectDialog.class, 30000);
		choose(sync(() -> findAll(category.getShell(), Combo.class, c -> true).get(0)), "Extras");
		press(category, IDialogConstants.OK_LABEL);
		// The new category association is expected to show its name in column 0.
		waitUntil("the category row", 30000, () -> column(categories, 0).contains("Extras"));

		// a double click on the heading edits the charge itself
		Label heading = sync(() -> findAll(view.getShell(), Label.class, l -> "Casual".equals(l.getText())).get(0));
		// async is used because the double click opens a modal dialog, and a synchronous call
		// would not return until that dialog closed.
		async(() -> heading.notifyListeners(SWT.MouseDoubleClick, new Event()));
		ChargeEditDialog edit = waitForWindow(ChargeEditDialog.class, 30000);
		run(() -> type(findAll(edit.getShell(), Text.class, t -> true).get(0), "Casual day"));
		press(edit, IDialogConstants.OK_LABEL);
		waitUntil("the new heading", 30000, () -> heading.getText().equals("Casual day"));
		// Closing the view dialog returns to the charges view, whose table should then list the
		// renamed charge.
		press(view, "Close");

		waitUntil("the charge in the view", 30000, () -> column(charges, 0).contains("Casual day"));
		ChargeTO created = null;
		// The charge is found on the server by its new name; if several match, the last one wins.
		for (ChargeTO charge : Session.client().getAdministrationUnit(1L).getCharges())
			if ("Casual day".equals(charge.getName()))
				created = charge;
		// getCharge returns the charge with its parameters and category associations, which the
		// assertions below inspect.
		ChargePlusTO stored = Session.client().getCharge(created.getId());
		assertEquals("parameter amount", 5500, stored.getChargeParameters().get(0).getChargeAmount());
		assertEquals("category associations", 1, stored.getChargeCategoryAssociations().size());
		closeEditors();
	}

	public void testChargeCategoriesCreateWithNameChecked() throws Exception {
		openUnit("Sunny Days North");
		Table charges = table(showView(AdministrationUnitChargesView.class));
		// The categories dialog is reached from the charges view's menu, not from a separate view.
		chooseMenuItem(charges, Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.view.action"));
		ChargeCategoriesViewDialog view = waitForWindow(ChargeCategoriesViewDialog.class, 30000);
		Table categories = table(view.getShell(), 0);
		chooseMenuItem(categories, Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.createChargeCategory"));
		ChargeCategoryEditDialog create = waitForWindow(ChargeCategoryEditDialog.class, 30000);
		// The name check is shown until a name is typed into the first Text.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.check.name"), sync(() -> create.getErrorMessage()));
		run(() -> type(findAll(create.getShell(), Text.class, t -> true).get(0), "Excursions"));
		press(create, IDialogConstants.OK_LABEL);
		waitUntil("the new category", 30000, () -> column(categories, 0).contains("Excursions"));
		press(view, "Close");
		List<String> stored = new ArrayList<String>();
		// Categories are compared by description, which holds the name typed in the dialog.
		Session.client().getAdministrationUnitChargeCategories(1L).forEach(c -> stored.add(c.getDescription()));
		assertTrue("stored: " + stored, stored.contains("Excursions"));
		closeEditors();
	}

	public void testDeleteCharge() throws Exception {
		openUnit("Sunny Days North");
		Table charges = table(showView(AdministrationUnitChargesView.class));
		// a charge of its own to delete, so the seeded ones stay for the other jobs
		chooseMenuItem(charges, Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.createCharge"));
		ChargeEditDialog create = waitForWindow(ChargeEditDialog.class, 30000);
		run(() -> type(findAll(create.getShell(), Text.class, t -> true).get(0), "Temporary"));
		press(create, IDialogConstants.OK_LABEL);
		// Creating a charge always opens its view dialog, which is closed here without changes.
		press(waitForWindow(ChargeViewDialog.class, 30000), "Close");

		waitUntil("the charge to show", 30000, () -> column(charges, 0).contains("Temporary"));
		// The row is chosen by its column 0 text rather than by position, since the seeded charges
		// share the table.
		selectRow(charges, 0, "Temporary");
		chooseMenuItem(charges, Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge"));
		// The delete asks for confirmation, and confirm answers it.
		confirm();
		waitUntil("the charge to go", 30000, () -> !column(charges, 0).contains("Temporary"));
		// The view no longer showing the charge is then backed by checking that no server charge
		// has that name.
		for (ChargeTO charge : Session.client().getAdministrationUnit(1L).getCharges())
			assertTrue("deleted on the server", !"Temporary".equals(charge.getName()));
		closeEditors();
	}
}
