/*
 * Creates a health condition through the organisation's health conditions view, checks the
 * dialog's name validation, and then renames the condition, verifying each step on the server
 * through condition(). The create step also ticks Dietary and confirms the stored flag.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.GroupSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spikeclient.core.dialogs.HealthConditionEditDialog;
import net.fenvinex.spikeclient.core.views.OrganisationHealthConditionsView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * J47: the organisation's health conditions (OrganisationHealthConditionsView,
 * HealthConditionEditDialog): create one, then edit it.
 */
public class J47HealthConditionsTest {

	public void testCreateAndEditHealthCondition() throws Exception {
		Session.ensureLoggedIn();
		try {
			Table table = table(openOrganisationView(OrganisationHealthConditionsView.class));
			waitUntil("the conditions", 30000, () -> select(table, "Asthma"));

			chooseMenuItem(table, "Create Health Condition");
			HealthConditionEditDialog dialog = waitForWindow(HealthConditionEditDialog.class, 30000);
			// the dialog's own check: the name is needed
			run(() -> type(findAll(dialog.getShell(), Text.class, t -> true).get(0), " "));
			assertEquals("the dialog's check", "Enter the health condition name.", sync(() -> dialog.getErrorMessage()));
			assertTrue("OK disabled", !sync(() -> button(dialog.getShell(), IDialogConstants.OK_LABEL).isEnabled()));
			run(() -> {
				type(findAll(dialog.getShell(), Text.class, t -> true).get(0), "Gluten intolerance");
				click(button(dialog.getShell(), "Dietary"));
			});
			press(dialog, IDialogConstants.OK_LABEL);
			waitUntil("the condition on the server", 30000, () -> condition("Gluten intolerance") != null);
			// The flag is read from the server record, which proves the Dietary box reached the
			// save.
			assertTrue("dietary", condition("Gluten intolerance").isDietary());

			waitUntil("the new condition's row", 30000, () -> select(table, "Gluten intolerance"));
			chooseMenuItem(table, "Edit Health Condition");
			HealthConditionEditDialog edit = waitForWindow(HealthConditionEditDialog.class, 30000);
			run(() -> type(findAll(edit.getShell(), Text.class, t -> true).get(0), "Coeliac disease"));
			press(edit, IDialogConstants.OK_LABEL);
			// The old name must also be gone, which shows the edit renamed the record rather than
			// adding another one.
			waitUntil("the new name on the server", 30000, () -> condition("Coeliac disease") != null && condition("Gluten intolerance") == null);
			waitUntil("the new name in the view", 30000, () -> select(table, "Coeliac disease"));
		} finally {
			closeEditors();
		}
	}

	/**
	 * Returns the first condition with exactly this name, or null; the waits poll it until the
	 * server shows the change.
	 */
	static HealthConditionTO condition(String name) throws Exception {
		for (HealthConditionTO condition : Session.client().getHealthConditions())
			if (name.equals(condition.getName()))
				return condition;
		return null;
	}
}
