/*
 * Opens an administration unit in three ways: Select › Administration Unit…, the editor's Open
 * Administration Unit and the toolbar's Search Administration Units. checkViews reads a text from
 * seven views, and a count confirms that the perspective holds twelve views in all. The search
 * looks for the first unit again, so all editors are closed before it. Editors are closed in
 * finally whatever fails.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.dialogs.AdministrationUnitsSearchDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.perspectives.AdministrationUnitsPerspective;
import net.fenvinex.spikeclient.core.views.AdministrationUnitChargesView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitConsentsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitDetailsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitEmployeesView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitFinancialAccountsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitGroupsView;
import net.fenvinex.spikeclient.core.views.AdministrationUnitRegistrationRequestsView;

import org.eclipse.ui.IEditorPart;

/**
 * J8: Select › Administration Unit… opens the unit in its editor, in the Administration Units
 * perspective with the unit's data in its twelve views; Open Administration Unit from the
 * editor's menu and the toolbar's Search Administration Units open the other unit.
 */
public class J08AdministrationUnitTest {

	public void testSelectOpenAndSearchAdministrationUnit() throws Exception {
		Session.ensureLoggedIn();
		try {
			OpenSteps.chooseMainMenu("Select", "Administration Unit...");
			// Unlike the other jobs' picks, this one also passes the unit's name, which must agree
			// with row 1 of the seeded data.
			OpenSteps.pick(waitForWindow(SelectAdministrationUnitDialog.class, 10000), 1, "Sunny Days North");
			IEditorPart editor = OpenSteps.waitForEditor(AdministrationUnitEditor.class, "Sunny Days North");
			OpenSteps.checkViews(AdministrationUnitsPerspective.class,
					AdministrationUnitDetailsView.class.getName(), "north@sunnydays.example",
					AdministrationUnitChargesView.class.getName(), "Half day",
					AdministrationUnitGroupsView.class.getName(), "Wombats",
					AdministrationUnitEmployeesView.class.getName(), "Emma Educator",
					AdministrationUnitRegistrationRequestsView.class.getName(), "Chris Newfamily",
					AdministrationUnitFinancialAccountsView.class.getName(), "Operating bank account",
					AdministrationUnitConsentsView.class.getName(), "Sunscreen");
			// checkViews reads only seven views, so this count catches views missing from the
			// perspective or added to it.
			assertEquals("views", 12, sync(() -> window().getActivePage().getViewReferences().length));

			OpenSteps.chooseEditorMenu(editor, "Open Administration Unit");
			OpenSteps.pick(waitForWindow(SelectAdministrationUnitDialog.class, 10000), 2, "Sunny Days South");
			OpenSteps.waitForEditor(AdministrationUnitEditor.class, "Sunny Days South");
			// Closing without save prompts leaves no editor of the first unit open. The unit's
			// editor awaited after the search can then come only from the search.
			run(() -> window().getActivePage().closeAllEditors(false));

			OpenSteps.pressToolbar("Search Administration Units");
			OpenSteps.search(waitForWindow(AdministrationUnitsSearchDialog.class, 10000), "North", 1);
			OpenSteps.waitForEditor(AdministrationUnitEditor.class, "Sunny Days North");
		} finally {
			UI.closeEditors();
		}
	}
}
