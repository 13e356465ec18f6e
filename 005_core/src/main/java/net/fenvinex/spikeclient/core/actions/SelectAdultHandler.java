/*
 * Lets the user pick a person from the web service client's people list and opens that person in
 * the adult editor. The list is fetched first and copied into a modal SelectPersonDialog, which
 * also offers person creation. Only when the dialog closes with OK and a person is selected does
 * the handler open the editor, show the adult details view and record a navigation-history
 * location. A PartInitException from that sequence is reported through StatusUtil.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.AdultEditorInput;
import net.fenvinex.spikeclient.core.views.AdultsDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class SelectAdultHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbenchWindow window = HandlerUtil
				.getActiveWorkbenchWindowChecked(event);

		// get the list of all the clients persons
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		// The call completes before the dialog is built, so the dialog shows the list as it was at
		// this moment.
		final List<SimplePersonTOImpl> people = wsClient
				.getPeopleList();

		final SelectPersonDialog personDialog = new SelectPersonDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.person.select.title"),
				Messages.getString("net.fenvinex.spikeclient.core.person.select.description"),
				null);
		// Blocking makes open() return only after the dialog closes, so the return code and
		// selection can be read straight after.
		personDialog.setBlockOnOpen(true);
		personDialog.getPersons().addAll(people);
		// The person filter starts at the any-status setting, whereas the child handler starts at
		// the active-only setting.
		personDialog.setSelectedPersonStatus(SelectPersonDialog.STATUS_ANY_ID);
		personDialog.setCreatePersonEnabled(true);
		if (personDialog.open() == Window.OK) {
			final SimplePersonTOImpl selectedPerson = personDialog
					.getSelectedPerson();
			// OK with no person selected opens nothing.
			if (selectedPerson != null) {
				// The editor is opened before the location is marked, so getActiveEditor() can
				// return the editor that was just opened.
				try {
					// open the adult editor window
					window.getActivePage().openEditor(
							new AdultEditorInput(selectedPerson.getId()), 
							AdultEditor.class.getName());			
					
					// show the details view
					window.getActivePage().showView(AdultsDetailsView.class.getName());
	
					// mark the location in navigation
					window.getActivePage().getNavigationHistory().markLocation(
							window.getActivePage().getActiveEditor());
				} catch (PartInitException e) {
					// If the editor or view fails to initialise, the remaining steps are skipped,
					// including marking the navigation location.
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.person.select.error"), e); //$NON-NLS-1$
				}
			}
		}
		// The handler has no result, so every path returns null.
		return null;
	}

}
