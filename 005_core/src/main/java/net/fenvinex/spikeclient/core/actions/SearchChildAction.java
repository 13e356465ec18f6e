/*
 * Lets the user search for children in a modal dialog. For each chosen result it opens a child
 * editor in the active page, brings the child details view forward and records the editor in the
 * navigation history. init must be called with the workbench window before run or run(IAction),
 * since both reach the page only through the stored window.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.ChildSearchDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * The Action for searching for Children
 *
 */
public class SearchChildAction extends Action implements
        IWorkbenchWindowActionDelegate {

    Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

    /**
     * Null until init is called; every non-null result in run dereferences it.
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
        // Title and prompt are looked up under keys formed from the dialog's class name plus
        // .title or .message.
        ChildSearchDialog childSearchDialog = new ChildSearchDialog(Display
                .getDefault().getActiveShell(), Messages
                .getString(ChildSearchDialog.class.getName() + ".title"), //$NON-NLS-1$
                Messages.getString(ChildSearchDialog.class.getName()
                        + ".message")); //$NON-NLS-1$
        // With blocking on, open waits until the dialog is closed, so the list read afterwards
        // holds the final choice.
        childSearchDialog.setBlockOnOpen(true);
        if (childSearchDialog.open() == Window.OK) {
            // An empty list opens nothing and null entries are skipped; otherwise each child opens
            // in list order and the last one stays active.
            List<SimpleChildTOImpl> simpleMembers = childSearchDialog.getSimpleChildList();
            Iterator<SimpleChildTOImpl> iter = simpleMembers.iterator();
            while (iter.hasNext())
            {
                SimpleChildTOImpl simpleChild = iter.next();
                if (simpleChild != null)
                {
                    try {
                        window.getActivePage().openEditor(
                                new ChildEditorInput(simpleChild.getId()),
                                ChildEditor.class.getName());
                        // Shown right after the editor opens, so the details view appears next to
                        // the newly opened child editor.
                        window.getActivePage().showView(
                                ChildDetailsView.class.getName());
                        // getActiveEditor still returns the editor just opened even if showView
                        // activated the view, because the page keeps its last active editor. A
                        // PartInitException from either earlier step skips this mark and moves on
                        // to the next child.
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
        // Delegate entry point; the action argument is ignored and the plain run does the work.
        run();
    }
}
