/*
 * Opens a child, then uses Open Health Conditions in the child's health conditions view to reach
 * the organisation editor. The organisation's health conditions view must come to the front.
 * checkViews then reads the details, user accounts and health conditions views. Editors close in
 * finally.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.perspectives.OrganisationsPerspective;
import net.fenvinex.spikeclient.core.views.ChildHealthConditionsView;
import net.fenvinex.spikeclient.core.views.OrganisationDetailsView;
import net.fenvinex.spikeclient.core.views.OrganisationHealthConditionsView;
import net.fenvinex.spikeclient.core.views.OrganisationUserAccountsView;

/**
 * J10: Open Health Conditions in a child's health conditions view opens the organisation in its
 * editor, in the Organisations perspective with its details, user accounts and health conditions.
 */
public class J10OrganisationTest {

	public void testOpenOrganisationFromChildHealthConditions() throws Exception {
		Session.ensureLoggedIn();
		try {
			OpenSteps.chooseMainMenu("Select", "Child...");
			OpenSteps.pick(waitForWindow(SelectChildDialog.class, 10000), 1, null);
			OpenSteps.waitForEditor(ChildEditor.class, "Lily Citizen");

			// The organisation is reached from a view's menu rather than from Select, so the
			// child's editor must already be open.
			OpenSteps.chooseViewMenu(ChildHealthConditionsView.class.getName(), "Open Health Conditions");
			OpenSteps.waitForEditor(OrganisationEditor.class, "Sunny Days Childcare");
			// isPartVisible requires the view to be shown in front, not merely open in the page.
			waitUntil("the organisation's health conditions in front", 10000, () -> window().getActivePage()
					.isPartVisible(window().getActivePage().findView(OrganisationHealthConditionsView.class.getName())));
			OpenSteps.checkViews(OrganisationsPerspective.class,
					OrganisationDetailsView.class.getName(), "12 345 678 901",
					OrganisationUserAccountsView.class.getName(), "Emma Educator",
					OrganisationHealthConditionsView.class.getName(), "Peanut allergy");
		} finally {
			UI.closeEditors();
		}
	}
}
