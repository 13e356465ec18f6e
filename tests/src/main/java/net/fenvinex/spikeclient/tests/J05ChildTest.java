/*
 * Opens a child in three ways: Select › Child…, the editor's Open Child, and the toolbar's Search
 * Children. After the first, checkViews takes pairs of a view id and a text that the view must
 * show from the seeded data. The later steps only wait for an editor titled with another child's
 * name. Editors are closed in finally whatever fails.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.dialogs.ChildSearchDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.perspectives.ChildrenPerspective;
import net.fenvinex.spikeclient.core.views.ChildConsentsView;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;
import net.fenvinex.spikeclient.core.views.ChildHealthConditionsView;
import net.fenvinex.spikeclient.core.views.ChildImmunisationsView;
import net.fenvinex.spikeclient.core.views.RegisteredAccountsView;
import net.fenvinex.spikeclient.core.views.RelatedAdultsView;

import org.eclipse.ui.IEditorPart;

/**
 * J5: Select › Child… opens the child in its editor, in the Children perspective with the child's
 * data in every view; Open Child from the editor's menu and the toolbar's Search Children open
 * other children.
 */
public class J05ChildTest {

	public void testSelectOpenAndSearchChild() throws Exception {
		Session.ensureLoggedIn();
		try {
			OpenSteps.chooseMainMenu("Select", "Child...");
			OpenSteps.pick(waitForWindow(SelectChildDialog.class, 10000), 1, null);
			// The editor is found by the child's name in its title, so the picked row and the
			// awaited name must agree with the seeded data.
			IEditorPart editor = OpenSteps.waitForEditor(ChildEditor.class, "Lily Citizen");
			OpenSteps.checkViews(ChildrenPerspective.class,
					ChildDetailsView.class.getName(), "123456789A",
					RegisteredAccountsView.class.getName(), "Citizen family",
					RelatedAdultsView.class.getName(), "Jane Citizen",
					ChildHealthConditionsView.class.getName(), "Asthma",
					ChildImmunisationsView.class.getName(), "Polio",
					ChildConsentsView.class.getName(), "PH");

			// A second pick of another row; the awaited title shows that this pick, not the first,
			// opened the editor.
			OpenSteps.chooseEditorMenu(editor, "Open Child");
			OpenSteps.pick(waitForWindow(SelectChildDialog.class, 10000), 2, null);
			OpenSteps.waitForEditor(ChildEditor.class, "Tom Citizen");

			OpenSteps.pressToolbar("Search Children");
			// The search text and the last argument must agree with the seeded data for the
			// awaited title to appear.
			OpenSteps.search(waitForWindow(ChildSearchDialog.class, 10000), "Olivia", 3);
			OpenSteps.waitForEditor(ChildEditor.class, "Olivia Smith");
		} finally {
			UI.closeEditors();
		}
	}
}
