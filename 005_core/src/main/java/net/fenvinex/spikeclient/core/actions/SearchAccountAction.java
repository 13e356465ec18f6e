/*
 * Lets the user search for accounts in a modal dialog and opens an account editor for each one
 * picked. It works both as a plain action through run() and as a workbench window delegate through
 * run(IAction). init must supply the window before either runs, because the editors open in that
 * window's active page.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.AccountsSearchDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

public class SearchAccountAction extends Action implements IWorkbenchWindowActionDelegate {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient"); //$NON-NLS-1$

	IWorkbenchWindow window = null;

	public void dispose() {}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public SearchAccountAction() {}

	@Override
	public void run() {
		// The dialog's title and message are looked up under the dialog's class name plus ".title"
		// and ".message".
		final AccountsSearchDialog dialog = new AccountsSearchDialog(Display.getDefault().getActiveShell(), Messages
				.getString(new StringBuilder().append(AccountsSearchDialog.class.getName()).append(".title").toString()), Messages
				.getString(new StringBuilder().append(AccountsSearchDialog.class.getName()).append(".message").toString()));
		// Blocking makes open() return only after the dialog closes, so its return code and
		// selected list can be read right after.
		dialog.setBlockOnOpen(true);

		if (dialog.open() == IDialogConstants.OK_ID) {
			List<SimpleAccountTOImpl> accounts = dialog.getSimpleAccountList();
			for (Iterator<SimpleAccountTOImpl> iterator = accounts.iterator(); iterator.hasNext();) {
				SimpleAccountTOImpl account = iterator.next();
				// Null entries are skipped. Each other account gets its own editor input built
				// from its id, and the editor class name serves as the editor id.
				if (account != null) {
					IEditorInput editorInput;
					try {
						editorInput = new AccountEditorInput(account.getId());
						window.getActivePage().openEditor(editorInput, AccountEditor.class.getName());
						// Records the just-opened editor in the navigation history so that back
						// and forward reach it.
						window.getActivePage().getNavigationHistory().markLocation(window.getActivePage().getActiveEditor());
					}
					catch (PartInitException e) {}
				}
			}
		}
	}

	public void run(IAction action) {
		run();
	}

	public void selectionChanged(IAction action, ISelection selection) {}
}
