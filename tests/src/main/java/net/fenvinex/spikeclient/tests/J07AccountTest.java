/*
 * Opens an account in three ways: Select › Account…, the editor's Open Account and the toolbar's
 * Search Accounts. Before the first pick, it types a filter containing a bracket into the select
 * dialog and checks that no errors are reported and no account matches. Once the account is open,
 * checkViews checks texts in five of its views. All editors are closed before the search, so its
 * result is a fresh editor.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.UI.*;

import java.util.List;

import net.fenvinex.spikeclient.core.dialogs.AccountsSearchDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectAccountDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.perspectives.AccountsPerspective;
import net.fenvinex.spikeclient.core.views.AccountBookingsView;
import net.fenvinex.spikeclient.core.views.AccountDebtorsLedgerView2;
import net.fenvinex.spikeclient.core.views.AccountDetailsView;
import net.fenvinex.spikeclient.core.views.AccountMessagesView;
import net.fenvinex.spikeclient.core.views.RegisteredChildrenView;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;

/**
 * J7: Select › Account… opens the account in its editor, in the Accounts perspective with the
 * account's data in its views (billing status among them); Open Account from the editor's menu
 * and the toolbar's Search Accounts open other accounts.
 */
public class J07AccountTest {

	public void testSelectOpenAndSearchAccount() throws Exception {
		Session.ensureLoggedIn();
		try {
			OpenSteps.chooseMainMenu("Select", "Account...");
			SelectAccountDialog select = waitForWindow(SelectAccountDialog.class, 10000);
			// a name typed with a bracket is searched for as it is written
			Text filter = sync(() -> findAll(select.getShell(), Text.class, t -> true).get(0));
			// errorsDuring collects the errors reported while typing, and the list must be empty.
			List<String> errors = errorsDuring(() -> run(() -> type(filter, "Citizen (")));
			assertTrue("no errors: " + errors, errors.isEmpty());
			// The bracket is matched literally, so no account name matches.
			assertTrue("no account matches", sync(() -> findAll(select.getShell(), Table.class, t -> true).get(0).getItemCount()) == 0);
			// Clearing the filter lists every account again, so the row can be picked.
			run(() -> type(filter, ""));
			OpenSteps.pick(select, 1, null);
			IEditorPart editor = OpenSteps.waitForEditor(AccountEditor.class, "Citizen family");
			OpenSteps.checkViews(AccountsPerspective.class,
					AccountDetailsView.class.getName(), "jane.citizen@example.com",
					RegisteredChildrenView.class.getName(), "Tom Citizen",
					AccountBookingsView.class.getName(), "Citizen, Lily",
					AccountDebtorsLedgerView2.class.getName(), "Receipt",
					AccountMessagesView.class.getName(), "Welcome to Sunny Days North!");

			OpenSteps.chooseEditorMenu(editor, "Open Account");
			OpenSteps.pick(waitForWindow(SelectAccountDialog.class, 10000), 2, null);
			OpenSteps.waitForEditor(AccountEditor.class, "Smith family");
			// closeAllEditors(false) closes without save prompts. The account awaited after the
			// search is the one opened first, so its editor must not still be open.
			run(() -> window().getActivePage().closeAllEditors(false));

			OpenSteps.pressToolbar("Search Accounts");
			OpenSteps.search(waitForWindow(AccountsSearchDialog.class, 10000), "Citizen", 1);
			OpenSteps.waitForEditor(AccountEditor.class, "Citizen family");
		} finally {
			UI.closeEditors();
		}
	}
}
