/*
 * Lets the user pick a child from the web service client's children list and opens that child in
 * the child editor. The children are copied into a modal SelectChildDialog, which starts filtered
 * to the active status and allows a new child to be created. When the dialog closes with OK and a
 * child is selected, the handler opens the editor, shows the child details view and marks the
 * navigation history. An editor or view that fails to initialise is reported through StatusUtil
 * instead of being rethrown.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class SelectChildHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = HandlerUtil
				.getActiveWorkbenchWindowChecked(event);

		// get the list of all the clients children
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		// The list is loaded synchronously before the dialog exists, so later changes on the
		// server are not reflected while the dialog is open.
		final List<SimpleChildTOImpl> children = wsClient
				.getChildrenList();

		final SelectChildDialog childDialog = new SelectChildDialog(Display
				.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.child.select.title"),
				Messages.getString("net.fenvinex.spikeclient.core.child.select.description"),
				null);
		// open() must block so that getSelectedChild() is read only after the user has closed the
		// dialog.
		childDialog.setBlockOnOpen(true);
		childDialog.getChildren().addAll(children);
		// The dialog starts on the active-status filter; the adult handler starts on the
		// any-status filter.
		childDialog.setSelectedChildStatus(SelectChildDialog.STATUS_ACTIVE_ID);
		childDialog.setCreateChildEnabled(true);
		if (childDialog.open() == Window.OK) {
			final SimpleChildTOImpl selectedChild = childDialog.getSelectedChild();
			// A null selection after OK is ignored without an error.
			if (selectedChild != null) {
				// The order matters: the editor has to become active before markLocation so that
				// the history entry points at it.
				try {
					// open the child editor window
					window.getActivePage().openEditor(
							new ChildEditorInput(selectedChild.getId()),
							ChildEditor.class.getName());			

					// show the child details view
					window.getActivePage().showView(ChildDetailsView.class.getName());
	
					// mark the location in navigation
					window.getActivePage().getNavigationHistory().markLocation(
							window.getActivePage().getActiveEditor());
					
				} catch (PartInitException e) {
					// Only PartInitException is handled; the error message uses the child-specific
					// key.
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.select.error"), e); //$NON-NLS-1$
				}
			}
		}
		// AbstractHandler expects a result object, and this handler never returns anything except
		// null.
		return null;
	}

}
