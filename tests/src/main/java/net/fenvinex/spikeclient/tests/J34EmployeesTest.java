/*
 * Tests a unit's employee registrations view through its context menu: create, edit, copy and
 * paste, and delete. The create dialog's employee check is verified first. Rows are found by their
 * title in column 1, and renaming at each step keeps the rows apart. The second test sets the NQA
 * id of the employee behind the seeded Lead educator row through the wizard. Both tests undo their
 * server changes directly through the client at the end, so the jobs that follow see the seeded
 * data.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.AdministrationUnitSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeSetRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.EmployeeRoleEditDialog;
import net.fenvinex.spikeclient.core.views.AdministrationUnitEmployeesView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J34: a unit's employee registrations: create (the employee is checked), edit, copy and paste,
 * delete; set the employee's details.
 */
public class J34EmployeesTest {

	/**
	 * Common prefix of the registrations action message keys; the action name is appended to it.
	 */
	private static final String VIEW = "net.fenvinex.spikeclient.core.employee.view.registrations.action.";

	public void testRegistrationsCreateEditCopyPasteDelete() throws Exception {
		openUnit("Sunny Days North");
		Table registrations = table(showView(AdministrationUnitEmployeesView.class));
		// Waiting for the seeded Lead educator row makes sure the table has loaded before its menu
		// is used.
		waitUntil("the registrations", 30000, () -> column(registrations, 1).contains("Lead educator"));

		chooseMenuItem(registrations, Messages.getString(VIEW + "createRegistration"));
		EmployeeRoleEditDialog create = waitForWindow(EmployeeRoleEditDialog.class, 30000);
		// Until an employee is chosen, the dialog shows the employee check.
		assertEquals("the dialog's check", Messages.getString("net.fenvinex.spikeclient.core.employeeRegistration.editDialog.check.employee"), sync(() -> create.getErrorMessage()));
		// choose picks the option by its visible label in the dialog.
		choose(sync(() -> create.getShell()), "Smith, Mary");
		run(() -> type(findAll(create.getShell(), Text.class, t -> true).get(0), "Cook"));
		press(create, IDialogConstants.OK_LABEL);
		waitUntil("the new registration", 30000, () -> column(registrations, 1).contains("Cook"));

		selectRow(registrations, 1, "Cook");
		chooseMenuItem(registrations, Messages.getString(VIEW + "editRegistration"));
		EmployeeRoleEditDialog edit = waitForWindow(EmployeeRoleEditDialog.class, 30000);
		run(() -> type(findAll(edit.getShell(), Text.class, t -> true).get(0), "Head cook"));
		press(edit, IDialogConstants.OK_LABEL);
		waitUntil("the changed title", 30000, () -> column(registrations, 1).contains("Head cook"));

		selectRow(registrations, 1, "Head cook");
		chooseMenuItem(registrations, Messages.getString("net.fenvinex.spikeclient.core.copy"));
		chooseMenuItem(registrations, Messages.getString("net.fenvinex.spikeclient.core.paste"));
		// Paste opens the same edit dialog, and the copy is given its own title so it can be told
		// apart from the original.
		EmployeeRoleEditDialog paste = waitForWindow(EmployeeRoleEditDialog.class, 30000);
		run(() -> type(findAll(paste.getShell(), Text.class, t -> true).get(0), "Second cook"));
		press(paste, IDialogConstants.OK_LABEL);
		waitUntil("the pasted registration", 30000, () -> column(registrations, 1).contains("Second cook"));

		selectRow(registrations, 1, "Second cook");
		chooseMenuItem(registrations, Messages.getString(VIEW + "deleteRegistration"));
		confirm();
		waitUntil("the registration to go", 30000, () -> !column(registrations, 1).contains("Second cook"));

		// After the delete, the only title ending in "cook" should be "Head cook". endsWith is
		// case-sensitive, but the original "Cook" had already been renamed.
		List<Long> cooks = new ArrayList<Long>();
		for (EmployeeRegistrationTO registration : Session.client().getAdministrationUnitEmployeeRegistrations(1L))
			if (registration.getTitle().endsWith("cook"))
				cooks.add(registration.getId());
		// Exactly one id is expected, and it is the one deleted below.
		assertEquals("registrations on the server", 1, cooks.size());
		closeEditors();
		// Mary is no employee for the jobs that follow
		Session.client().deleteEmployeeRegistration(cooks.get(0));
	}

	public void testSetEmployee() throws Exception {
		openUnit("Sunny Days North");
		Table registrations = table(showView(AdministrationUnitEmployeesView.class));
		waitUntil("the registrations", 30000, () -> column(registrations, 1).contains("Lead educator"));
		selectRow(registrations, 1, "Lead educator");
		chooseMenuItem(registrations, Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.setEmployee"));
		WizardDialog wizard = waitForWindow(WizardDialog.class, 30000);
		// the NQA id field (the qualifications table holds a hidden cell editor)
		run(() -> type(findAll(wizard.getShell(), Text.class, t -> t.isVisible()).get(0), "NQA-0099"));
		// Finish is pressed only once it has become enabled after the id was entered.
		waitUntil("Finish enabled", 30000, () -> button(wizard.getShell(), "Finish").isEnabled());
		press(wizard, "Finish");
		// Employee 4 is expected to be the one behind the Lead educator row, since the wizard's
		// change is looked for there.
		waitUntil("the employee on the server", 30000, () -> "NQA-0099".equals(Session.client().getEmployee(4L).getEmployee().getNqaId()));
		closeEditors();
		// Restoration fetches the current employee, changes only its NQA id and sends it back, so
		// other fields keep their server values.
		EmployeeSetRequestTO restore = new EmployeeSetRequestTO();
		restore.setEmployee(Session.client().getEmployee(4L).getEmployee());
		restore.getEmployee().setNqaId("NQA-0004");
		Session.client().setEmployee(restore);
	}
}
