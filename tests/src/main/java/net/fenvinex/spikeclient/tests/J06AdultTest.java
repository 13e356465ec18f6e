/*
 * Same round for adults: Select › Adult… opens a person whose views checkViews reads for the given
 * texts. Then the editor's Open Person and the toolbar's Search Adults must each open a person
 * with the expected title. Editors close in finally.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.dialogs.AdultsSearchDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.perspectives.AdultsPerspective;
import net.fenvinex.spikeclient.core.views.AdultsDetailsView;
import net.fenvinex.spikeclient.core.views.RelatedChildrenView;

import org.eclipse.ui.IEditorPart;

/**
 * J6: Select › Adult… opens the person in the adult editor, in the Adults perspective with the
 * person's data in its views; Open Person from the editor's menu and the toolbar's Search Adults
 * open other people.
 */
public class J06AdultTest {

	public void testSelectOpenAndSearchAdult() throws Exception {
		Session.ensureLoggedIn();
		try {
			OpenSteps.chooseMainMenu("Select", "Adult...");
			OpenSteps.pick(waitForWindow(SelectPersonDialog.class, 10000), 1, null);
			IEditorPart editor = OpenSteps.waitForEditor(AdultEditor.class, "Jane Citizen");
			// Each view id is paired with a text that view must show for the person picked.
			OpenSteps.checkViews(AdultsPerspective.class,
					AdultsDetailsView.class.getName(), "jane.citizen@example.com",
					RelatedChildrenView.class.getName(), "Tom Citizen");

			OpenSteps.chooseEditorMenu(editor, "Open Person");
			OpenSteps.pick(waitForWindow(SelectPersonDialog.class, 10000), 3, null);
			OpenSteps.waitForEditor(AdultEditor.class, "Mary Smith");

			// The search starts from the toolbar, so it must work with the adult editor already
			// open.
			OpenSteps.pressToolbar("Search Adults");
			OpenSteps.search(waitForWindow(AdultsSearchDialog.class, 10000), "John", 2);
			OpenSteps.waitForEditor(AdultEditor.class, "John Citizen");
		} finally {
			UI.closeEditors();
		}
	}
}
