/*
 * Command handler that offers every administration unit known to the web service client in a modal
 * selection dialog. It opens the chosen unit in an editor and shows the unit details view. The
 * editor is then recorded in the navigation history. If the editor or view cannot be opened, the
 * error goes to StatusUtil with a localised message instead of leaving execute.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.Collection;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
import net.fenvinex.spikeclient.core.views.AdministrationUnitDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class SelectAdministrationUnitHandler extends AbstractHandler {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands
	 * .ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Throws ExecutionException when no active window is available, so window is never null
		// below.
		IWorkbenchWindow window = HandlerUtil
				.getActiveWorkbenchWindowChecked(event);

		// Fetch the available administrationUnits
		SpikeWSClient spikeWSClient = Activator.getDefault().getClient();
		// All values of the client's unit map are offered, in the map's iteration order.
		Collection<SimpleAdministrationUnitTOImpl> administrationUnits = spikeWSClient
				.getSimpleAdministrationUnitMap().values();

		SelectAdministrationUnitDialog selectAdministrationUnitDialog = new SelectAdministrationUnitDialog(Display
				.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.select.title"), //$NON-NLS-1$
				Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.select.description"), //$NON-NLS-1$
				null);
		selectAdministrationUnitDialog.setBlockOnOpen(true);
		// The dialog's list is filled in place before open, so the units are present when it
		// appears.
		selectAdministrationUnitDialog.getAdministrationUnits().addAll(administrationUnits);
		// Nothing happens on cancel or when no unit is selected.
		if (selectAdministrationUnitDialog.open() == Window.OK) {
			SimpleAdministrationUnitTOImpl simpleAdministrationUnit = selectAdministrationUnitDialog
					.getSelectedAdministrationUnit();
			if (simpleAdministrationUnit != null) {
				try {
					window.getActivePage()
							.openEditor(
									new AdministrationUnitEditorInput(simpleAdministrationUnit.getId()),
									AdministrationUnitEditor.class.getName());
					window.getActivePage().showView(
							AdministrationUnitDetailsView.class.getName());
					// Done last so getActiveEditor returns the unit editor just opened.
					window.getActivePage()
							.getNavigationHistory()
							.markLocation(window.getActivePage().getActiveEditor());
				} catch (PartInitException ex) {
					// A PartInitException from opening the editor or the view ends up here, and
					// the navigation mark is skipped.
					StatusUtil
							.handleException(
									Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.select.error"), ex); //$NON-NLS-1$
				}
			}
		}

		return null;
	}

}
