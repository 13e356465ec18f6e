/*
 * Lets the user choose a group from the client's cached group map and opens that group in the
 * group editor. The group values and the administration unit map are both copied into a modal
 * SelectGroupDialog. Unlike the person and child handlers, it sets neither a status filter nor a
 * create option. After OK with a group selected, it opens the editor, shows the group details view
 * and records the navigation location. A failure to open a part is reported through StatusUtil.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Collection;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditorInput;
import net.fenvinex.spikeclient.core.views.GroupDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class SelectGroupHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = HandlerUtil
				.getActiveWorkbenchWindowChecked(event);

		// get the list of all the groups
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		// values() is a view backed by the map; addAll below copies its elements into the dialog's
		// own collection.
		final Collection<SimpleGroupTOImpl> groups = wsClient.getSimpleGroupsMap().values();
		final Map<Long, SimpleAdministrationUnitTOImpl> adminisrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
			
		final SelectGroupDialog groupDialog = new SelectGroupDialog(Display
				.getDefault().getActiveShell(), 
				Messages.getString("net.fenvinex.spikeclient.core.group.select.title"),
				Messages.getString("net.fenvinex.spikeclient.core.group.select.description"),
				null);
		groupDialog.setBlockOnOpen(true);
		groupDialog.getGroups().addAll(groups);
		// The dialog receives a copy of every administration unit entry, so later changes to the
		// client's map after this line do not reach the dialog.
		groupDialog.getAdministrationUnitMap().putAll(adminisrationUnitMap);
		// A return code other than OK leaves the workbench unchanged.
		if (groupDialog.open() == Window.OK) {
			final SimpleGroupTOImpl selectedGroup = groupDialog.getSelectedGroup();
			// A missing selection is treated like cancelling the dialog.
			if (selectedGroup != null) {
				// The editor must be opened first, because markLocation takes whichever editor is
				// active at that point.
				try {
					// open the group editor window
					window.getActivePage().openEditor(
							new GroupEditorInput(selectedGroup.getId()),
							GroupEditor.class.getName());			

					// show the group details view
					window.getActivePage().showView(GroupDetailsView.class.getName());
	
					// mark the location in navigation
					window.getActivePage().getNavigationHistory().markLocation(
							window.getActivePage().getActiveEditor());
					
				} catch (PartInitException e) {
					// Neither the navigation mark nor any later step runs when opening the editor
					// or the view fails.
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.group.select.error"), e); //$NON-NLS-1$
				}
			}		
		}		
		// Every path returns null, as nothing uses the handler's result.
		return null;
	}

}
