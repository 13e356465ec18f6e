package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectPersonDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.AdultEditorInput;
import net.fenvinex.spikeclient.core.views.AdultsDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * An action to open a person if several people are selectable.
 * 
 */
public class OpenPersonAction extends Action {

	private Long personId;
	private boolean alwaysShowDialog = false;
	private final List<ViewerFilter> viewerFilters;
	private boolean showDefaultView = true;
	private boolean createPersonEnabled = false;

	/**
	 * Constructor
	 */
	public OpenPersonAction() {
		super(Messages.getString("net.fenvinex.spikeclient.core.person.action.showPerson")); //$NON-NLS-1$
		this.viewerFilters = new ArrayList<ViewerFilter>();
	}

	/**
	 * @param personId
	 *            The id of the person to open.
	 */
	public void setPersonId(Long personId) {
		this.personId = personId;
	}

	/**
	 * @param alwaysShowDialog
	 *            {@code true} if the select person dialog should always be
	 *            shown. Otherwise, the person <code>personId</code> (if set)
	 *            will be shown immediately.
	 */
	public void setAlwaysShowDialog(Boolean alwaysShowDialog) {
		this.alwaysShowDialog = alwaysShowDialog == null ? false : alwaysShowDialog.booleanValue();
	}

	/**
	 * @param showDefaultView
	 *            {@code true} if the action should show the default view of the
	 *            editor when opened, {@code false} to show no default view
	 */
	public void setShowDefaultView(boolean showDefaultView) {
		this.showDefaultView = showDefaultView;
	}

	/**
	 * @param createPersonEnabled
	 *            {@code true} to enable the create person button in the
	 *            selection dialog, {@code false} if this button should not be
	 *            enabled
	 */
	public void setCreatePersonEnabled(boolean createPersonEnabled) {
		this.createPersonEnabled = createPersonEnabled;
	}

	/**
	 * @return A writable, empty list of viewer filters that should be added to
	 *         the person selection dialog opened by {@link #run()}.
	 */
	public List<ViewerFilter> getViewerFilters() {
		return this.viewerFilters;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// Works on a local copy so that a cancelled or empty dialog never overwrites the
		// configured personId; the next run starts from the same value.
		Long personId = this.personId;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage activePage = window == null ? null : window.getActivePage();
		// Without an active page there is nowhere to open the editor, so the failure is only
		// logged and nothing is shown to the user.
		if (activePage == null) {
			StatusManager.getManager().handle(
					StatusUtil.newStatus(Activator.PLUGIN_ID,
							Messages.getString("net.fenvinex.spikeclient.core.person.select.error"), //$NON-NLS-1$
							new NullPointerException()), StatusManager.LOG);
			return;
		}

		// The dialog appears only when forced or when no id was set; otherwise the id is opened
		// directly and the people map is never fetched.
		if (this.alwaysShowDialog || personId == null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			Map<Long, SimplePersonTOImpl> personsMap = wsClient.getSimplePeopleMap();
			// Show select person dialog.
			SelectPersonDialog dialog = new SelectPersonDialog(window.getShell(),
					Messages.getString("net.fenvinex.spikeclient.core.person.select.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.person.select.description"), //$NON-NLS-1$
					null);
			dialog.setBlockOnOpen(true);
			dialog.getPersons().addAll(personsMap.values());
			// An id that is not a key of the map gives no preselection rather than an error.
			dialog.setSelectedPerson(personId == null ? null : personsMap.get(personId));
			dialog.setSelectedPersonStatus(SelectPersonDialog.STATUS_ANY_ID);
			dialog.setCreatePersonEnabled(this.createPersonEnabled);
			// Cleared first so that only this action's filters apply to the dialog.
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(this.viewerFilters);
			if (dialog.open() == Window.OK) {
				SimplePersonTOImpl selectedPerson = dialog.getSelectedPerson();
				personId = selectedPerson == null ? null : selectedPerson.getId();

			} else {
				// Cancelling opens nothing, even when a personId was configured.
				personId = null;
			}
		}

		if (personId != null) {
			try {
				// Open Person Editor.
				IEditorPart personEditor = activePage.openEditor(new AdultEditorInput(personId),
						AdultEditor.class.getName());
				// Recorded after opening so that back and forward navigation can return to this
				// person's editor.
				activePage.getNavigationHistory().markLocation(personEditor);

				// Ensure Details view is visible.
				if (this.showDefaultView) {
					activePage.showView(AdultsDetailsView.class.getName());
				}

			} catch (PartInitException e) {
				StatusUtil.handleException(
						Messages.getString("net.fenvinex.spikeclient.core.person.select.error"), e); //$NON-NLS-1$
			}
		}

	}
}
