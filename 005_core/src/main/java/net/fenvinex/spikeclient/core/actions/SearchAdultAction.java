/*
 * Lets the user search for adults in a modal dialog and opens one adult editor per chosen result
 * in the window's active page. The workbench, or a wrapping contribution item, first hands over
 * the window through init. Both run entry points reach the page only through that stored window,
 * so init must come before either. After each editor opens, the page's navigation history records
 * it so back and forward navigation can return to it.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.AdultsSearchDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.AdultEditorInput;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * The Action for searching for Adults
 *
 */
public class SearchAdultAction extends Action implements
        IWorkbenchWindowActionDelegate {

    Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

    /**
     * Stays null until init is called; run dereferences it for every non-null result, so init must
     * have run first.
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
        // Title and prompt come from message keys built from the dialog's class name, e.g.
        // net.fenvinex.spikeclient.core.dialogs.AdultsSearchDialog.title and the same name ending
        // in .message.
        AdultsSearchDialog adultsSearchDialog = new AdultsSearchDialog(Display
                .getDefault().getActiveShell(), Messages.getString(AdultsSearchDialog.class.getName() + ".title"), //$NON-NLS-1$
                Messages.getString(AdultsSearchDialog.class.getName()
                        + ".message")); //$NON-NLS-1$
        // With blocking on, open returns only after the dialog closes, so the result list read
        // below is final.
        adultsSearchDialog.setBlockOnOpen(true);
        if (adultsSearchDialog.open() == Window.OK) {
            // Each selected person gets its own editor, in list order. An empty list opens
            // nothing, null entries are skipped, and the last editor opened is the one left
            // active.
            List<SimplePersonTOImpl> simpleMembers = adultsSearchDialog.getSimplePersonList();
            Iterator<SimplePersonTOImpl> iter = simpleMembers.iterator();
            while (iter.hasNext())
            {
                SimplePersonTOImpl simplePerson = iter.next();
                if(simplePerson != null)
                {
                    try {
                        window.getActivePage().openEditor(
                        		new AdultEditorInput(simplePerson.getId()),
                        		AdultEditor.class.getName());
                        // Runs after openEditor so the active editor is the one just opened; if
                        // opening throws, this mark is skipped and the loop continues with the
                        // next person.
                        window.getActivePage().getNavigationHistory().markLocation(
                                window.getActivePage().getActiveEditor());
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
        // The delegate entry point ignores the action argument and behaves exactly like the plain
        // Action.run.
        run();
    }
}
