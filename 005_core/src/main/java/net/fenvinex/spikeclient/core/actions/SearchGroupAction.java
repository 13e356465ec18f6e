/*
 * Lets the user search for groups in a modal dialog and opens a group editor in the active page
 * for each chosen result. Each opened editor is then recorded in the navigation history. The
 * workbench window arrives through init and is used by both run entry points, so init must be
 * called before either.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.GroupsSearchDialog;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditorInput;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * The Action for searching for Groups
 * 
 */
public class SearchGroupAction extends Action implements
		IWorkbenchWindowActionDelegate {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	/**
	 * Null until init; run dereferences it for each non-null result.
	 */
	IWorkbenchWindow window = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow
	 * )
	 */
	@Override
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	@Override
	public void dispose() {
		// Intentionally does nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// Title and prompt come from message keys made of the dialog's class name plus .title or
		// .message.
		GroupsSearchDialog groupSearchDialog = new GroupsSearchDialog(Display
				.getDefault().getActiveShell(), Messages
				.getString(GroupsSearchDialog.class.getName() + ".title"), //$NON-NLS-1$
				Messages.getString(GroupsSearchDialog.class.getName()
						+ ".message")); //$NON-NLS-1$
		// Blocking makes open return only once the dialog is closed, so the list read next is
		// complete.
		groupSearchDialog.setBlockOnOpen(true);
		if (groupSearchDialog.open() == Window.OK) {
			// An empty list opens nothing and null entries are skipped; each remaining group opens
			// in list order, and the last one ends up as the active editor.
			List<SimpleGroupTOImpl> simpleMembers = groupSearchDialog.getSimpleGroupList();
			Iterator<SimpleGroupTOImpl> iter = simpleMembers.iterator();
			while (iter.hasNext())
			{
				SimpleGroupTOImpl simpleGroup = iter.next();
				if(simpleGroup != null)
                {
                    try {
                        window.getActivePage().openEditor(
                        		new GroupEditorInput(simpleGroup.getId()),
                                GroupEditor.class.getName());
                        // Must follow openEditor so the active editor is the group just opened;
                        // when opening throws, the mark is skipped and the loop continues.
                        window.getActivePage().getNavigationHistory()
                                .markLocation(
                                        window.getActivePage()
                                                .getActiveEditor());
                    } catch (PartInitException e) {
                        // Just do nothing...
                    }
                }
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchWindowActionDelegate#selectionChanged(org.eclipse
	 * .jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Intentionally empty
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#run(org.eclipse.jface.
	 * action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// Delegate entry point; the action argument is ignored.
		run();
	}
}
