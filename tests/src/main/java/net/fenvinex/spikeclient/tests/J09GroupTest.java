/*
 * Opens a group in three ways: Select › Group…, the editor's Open Group and the toolbar's Search
 * Groups. After the first pick, checkViews checks texts in three views, one of them a date shown
 * in the medium format. The other two steps wait for editors of other groups. Editors close in
 * finally.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spikeclient.core.dialogs.GroupsSearchDialog;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.perspectives.GroupsPerspective;
import net.fenvinex.spikeclient.core.views.GroupBookingRequestPoliciesView;
import net.fenvinex.spikeclient.core.views.GroupDetailsView;
import net.fenvinex.spikeclient.core.views.GroupPreferredUtilisationsView;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;

import org.eclipse.ui.IEditorPart;

/**
 * J9: Select › Group… opens the group in its editor, in the Groups perspective with the group's
 * data in its views; Open Group from the editor's menu and the toolbar's Search Groups open other
 * groups.
 */
public class J09GroupTest {

	public void testSelectOpenAndSearchGroup() throws Exception {
		Session.ensureLoggedIn();
		try {
			OpenSteps.chooseMainMenu("Select", "Group...");
			OpenSteps.pick(waitForWindow(SelectGroupDialog.class, 10000), 1, null);
			IEditorPart editor = OpenSteps.waitForEditor(GroupEditor.class, "Possums");
			OpenSteps.checkViews(GroupsPerspective.class,
					GroupDetailsView.class.getName(), "Sunny Days North",
					GroupPreferredUtilisationsView.class.getName(), "Jan 1, 2023",
					GroupBookingRequestPoliciesView.class.getName(), "Long day care");

			OpenSteps.chooseEditorMenu(editor, "Open Group");
			OpenSteps.pick(waitForWindow(SelectGroupDialog.class, 10000), 2, null);
			OpenSteps.waitForEditor(GroupEditor.class, "Wombats");

			OpenSteps.pressToolbar("Search Groups");
			// The search text and the last argument must agree with the seeded group awaited next.
			OpenSteps.search(waitForWindow(GroupsSearchDialog.class, 10000), "Koalas", 3);
			OpenSteps.waitForEditor(GroupEditor.class, "Koalas");
		} finally {
			UI.closeEditors();
		}
	}
}
