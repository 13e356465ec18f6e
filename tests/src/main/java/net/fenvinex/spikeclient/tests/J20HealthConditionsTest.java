/*
 * Exercises a child's health conditions end to end. It creates a condition, adds a medication
 * inside the view dialog that follows, changes the severity from that dialog, deletes the
 * condition and follows the link to the organisation editor. Each step acts through the child's
 * health conditions view, its context menu and the dialogs. It then confirms the result on the
 * server through condition and the medication list from Session.client(). The second test checks
 * the validation messages of the condition and medication dialogs, and that the edit action works
 * from the table menu.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionMedicationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spikeclient.core.dialogs.ChildHealthConditionEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChildHealthConditionMedicationEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChildHealthConditionViewDialog;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.views.ChildHealthConditionsView;
import net.fenvinex.spikeclient.core.views.OrganisationHealthConditionsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J20: a child's health conditions: create (the view dialog follows), a medication in it, edit the
 * condition from the view dialog, delete; "Open Health Conditions" opens the organisation editor.
 */
public class J20HealthConditionsTest {

	public void testCreateViewEditMedicationDelete() throws Exception {
		openChild("Citizen Lily");
		Table conditions = table(showView(ChildHealthConditionsView.class));
		waitUntil("the asthma shown", 10000, () -> hasRow(conditions, "Asthma"));

		// create: eczema, mild
		chooseMenuItem(conditions, "Create Child Health Condition");
		ChildHealthConditionEditDialog create = waitForWindow(ChildHealthConditionEditDialog.class, 10000);
		run(() -> choose(combos(create).get(1), "Eczema"));
		run(() -> choose(combos(create).get(2), "Mild"));
		// The notes go into the first text field of the shell and are read back from the server
		// below.
		run(() -> type(findAll(create.getShell(), Text.class, t -> true).get(0), "Cream after bath."));
		press(create, IDialogConstants.OK_LABEL);
		// Pressing OK on the create dialog opens the view dialog for the new condition, so no
		// table row is waited for here.
		ChildHealthConditionViewDialog view = waitForWindow(ChildHealthConditionViewDialog.class, 10000);
		ChildHealthConditionTO eczema = condition(1L, 3L);
		// The stored condition is looked up by child 1 and health condition 3, and its notes show
		// that the form reached the server.
		assertEquals("stored", "Cream after bath.", eczema.getNotes());

		// a medication
		Table medications = table(view);
		chooseMenuItem(medications, "Create Child Health Condition Medication");
		ChildHealthConditionMedicationEditDialog medication = waitForWindow(ChildHealthConditionMedicationEditDialog.class, 10000);
		run(() -> type(findAll(medication.getShell(), Text.class, t -> true).get(0), "Sorbolene"));
		press(medication, IDialogConstants.OK_LABEL);
		waitUntil("the medication shown", 10000, () -> rows(medications).contains("Sorbolene"));
		// Exactly one medication is expected, so the new condition starts with none.
		List<ChildHealthConditionMedicationTO> stored = Session.client().getChildHealthConditionMedications(eczema.getId());
		assertTrue("medication stored", stored.size() == 1 && "Sorbolene".equals(stored.get(0).getName()));

		// edit the condition: double-click its name in the view dialog
		async(() -> findAll(view.getShell(), Label.class, l -> l.getText().startsWith("Eczema")).get(0)
				.notifyListeners(SWT.MouseDoubleClick, new Event()));
		// The double-click above is sent through async because it opens a modal dialog. That
		// dialog's event loop would hold a synchronous call until the dialog closed, so the test
		// waits for the dialog's window instead.
		ChildHealthConditionEditDialog edit = waitForWindow(ChildHealthConditionEditDialog.class, 10000);
		run(() -> choose(combos(edit).get(2), "Severe"));
		press(edit, IDialogConstants.OK_LABEL);
		// The server copy is polled until its severity id reaches 3, and then the label in the
		// view dialog must read the new severity.
		waitUntil("the severity stored", 10000, () -> Long.valueOf(3).equals(condition(1L, 3L).getHealthConditionSeverityId()));
		waitUntil("the severity shown", 10000, () -> sync(() -> !findAll(view.getShell(), Label.class,
				l -> l.getText().equals("Eczema (Severe)")).isEmpty()));
		press(view, "Close");
		// Once the view dialog is closed, the new condition must appear in the child's table
		// before it can be selected.
		waitUntil("eczema shown", 10000, () -> hasRow(conditions, "Eczema"));

		// delete
		selectRow(conditions, "Eczema");
		chooseMenuItem(conditions, "Delete Child Health Condition");
		press(waitForWindow(MessageDialog.class, 10000), IDialogConstants.OK_LABEL);
		waitUntil("the condition gone", 10000, () -> !hasRow(conditions, "Eczema"));
		assertTrue("deleted on the server", condition(1L, 3L) == null);

		// open health conditions: the organisation editor
		chooseMenuItem(conditions, "Open Health Conditions");
		// Open Health Conditions leaves the child editor: it activates the organisation editor and
		// must bring its health conditions view to the front.
		waitUntil("the organisation editor", 10000, () -> page().getActiveEditor() instanceof OrganisationEditor);
		waitUntil("its health conditions in front", 10000, () -> sync(() -> page().isPartVisible(
				page().findView(OrganisationHealthConditionsView.class.getName()))));
		cleanUp();
	}

	public void testConditionNeedsSeverityAndMedicationNeedsName() {
		openChild("Citizen Lily");
		Table conditions = table(showView(ChildHealthConditionsView.class));
		chooseMenuItem(conditions, "Create Child Health Condition");
		ChildHealthConditionEditDialog create = waitForWindow(ChildHealthConditionEditDialog.class, 10000);
		run(() -> choose(combos(create).get(1), "Eczema"));
		// With a condition chosen but no severity, the severity message shows and OK stays
		// disabled.
		assertEquals("no severity", "Select the health condition severity.", errorMessage(create));
		assertTrue("OK disabled", !okEnabled(create));
		press(create, IDialogConstants.CANCEL_LABEL);

		waitUntil("the asthma shown", 10000, () -> hasRow(conditions, "Asthma"));
		selectRow(conditions, "Asthma");
		chooseMenuItem(conditions, "View Child Health Condition");
		ChildHealthConditionViewDialog view = waitForWindow(ChildHealthConditionViewDialog.class, 10000);
		chooseMenuItem(table(view), "Create Child Health Condition Medication");
		ChildHealthConditionMedicationEditDialog medication = waitForWindow(ChildHealthConditionMedicationEditDialog.class, 10000);
		// The field is found inside sync because SWT widgets may only be touched on the UI thread,
		// and it is kept for the two typings below.
		Text name = sync(() -> findAll(medication.getShell(), Text.class, t -> true).get(0));
		// The name is first given text and then a blank; the expected message shows that a name of
		// only whitespace counts as none.
		run(() -> type(name, "x"));
		run(() -> type(name, " "));
		assertEquals("no name", "Enter the medication name.", errorMessage(medication));
		assertTrue("OK disabled", !okEnabled(medication));
		press(medication, IDialogConstants.CANCEL_LABEL);
		press(view, "Close");

		// edit from the view's context menu
		selectRow(conditions, "Asthma");
		// The edit action also works straight from the table's context menu, without the view
		// dialog; Cancel leaves the condition as it was.
		chooseMenuItem(conditions, "Edit Child Health Condition");
		press(waitForWindow(ChildHealthConditionEditDialog.class, 10000), IDialogConstants.CANCEL_LABEL);
		cleanUp();
	}

	static ChildHealthConditionTO condition(Long childId, Long healthConditionId) throws Exception {
		// Matches on the health condition id, not on the record id, and returns the first match or
		// null.
		for (ChildHealthConditionTO condition : Session.client().getChildHealthConditions(childId))
			if (healthConditionId.equals(condition.getHealthConditionId()))
				return condition;
		return null;
	}
}
