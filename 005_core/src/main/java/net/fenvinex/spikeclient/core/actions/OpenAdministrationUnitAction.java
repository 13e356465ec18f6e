/*
 * Opens an administration unit in its editor, using a blocking selection dialog to get the id when
 * none is preset or when the dialog is forced. Callers configure the action through its setters
 * and the filter list, then call run. run reads the configured fields, keeps its working id in a
 * local variable, and fills the dialog from the web service client's administration unit map. Once
 * an id is known, the editor opens, the location is marked in the navigation history, and the
 * details view is shown unless that is disabled.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
import net.fenvinex.spikeclient.core.views.AdministrationUnitDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class OpenAdministrationUnitAction extends Action {

    /**
     * Preset unit to open; null forces the selection dialog. run never writes to this field, so
     * repeated runs start from the same preset.
     */
    private Long administrationUnitId;
    /**
     * When true the dialog is shown even with a preset id, which then becomes the initial
     * selection.
     */
    private boolean alwaysShowDialog = false;
    
    /**
     * Filters handed to the dialog on each run; callers fill this list through getViewerFilters.
     */
    private final List<ViewerFilter> viewerFilters;
    /**
     * Whether AdministrationUnitDetailsView is brought forward after the editor opens.
     */
    private boolean showDefaultView = true;
    
    public OpenAdministrationUnitAction() {
        super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.action.openAdministrationUnit"));
        this.viewerFilters = new ArrayList<ViewerFilter>();
    }

    public void setAdministrationUnitId(Long administrationUnitId) {
        this.administrationUnitId = administrationUnitId;
    }

    public void setAlwaysShowDialog(Boolean alwaysShowDialog) {
        // A null Boolean is stored as false instead of being unboxed.
        this.alwaysShowDialog = alwaysShowDialog == null ? false : alwaysShowDialog;
    }
    
    public void setShowDefaultView(boolean showDefaultView) {
        this.showDefaultView = showDefaultView;
    }
    
    public List<ViewerFilter> getViewerFilters() {
        // The list itself is returned, so callers change the filters in place.
        return viewerFilters;
    }
    
    @Override
    public void run() {

        // Working copy that the dialog result may replace without touching the configured field.
        Long administrationUnitId = this.administrationUnitId;

        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage activePage = window == null ? null : window.getActivePage();
        // A missing window or page stops the action after logging; no dialog or editor is
        // attempted.
        if (activePage == null) {
            // The status goes only to the log, so the user sees nothing; the NullPointerException
            // serves as the status's cause.
            StatusManager.getManager().handle(
                    StatusUtil.newStatus(Activator.PLUGIN_ID,
                                         Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.select.error"),
                                         new NullPointerException()),
                                         StatusManager.LOG);
            return;
        }

        // Example: with id 7 and alwaysShowDialog false, unit 7 opens directly. With a null id,
        // the dialog always opens.
        if (this.alwaysShowDialog || administrationUnitId == null) {

            SpikeWSClient wsClient = Activator.getDefault().getClient();
            Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitsMap = wsClient.getSimpleAdministrationUnitMap();

            SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(window.getShell(),
                                                                                Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.select.title"),
                                                                                Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.select.description"),
                                                                                null);
            dialog.setBlockOnOpen(true);
            // Unlike the account and group dialogs, this one receives no separate administration
            // unit lookup map; the units themselves are the list.
            dialog.getAdministrationUnits().addAll(administrationUnitsMap.values());
            // A preset id that is not in the map gives null, so nothing is preselected.
            dialog.setSelectedAdministrationUnit(administrationUnitId == null ? null : administrationUnitsMap.get(administrationUnitId));
            // The dialog's filter list is cleared before copying, so it ends up holding exactly
            // this action's filters.
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(this.viewerFilters);
            
            // Only OK with a selection produces an id; cancel sets it to null and nothing opens.
            if (dialog.open() == Dialog.OK) {
                SimpleAdministrationUnitTOImpl selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
            } else {
                administrationUnitId = null;
            }
        }

        if (administrationUnitId != null) {
            try {
                IEditorPart administrationUnitEditor =
                        activePage.openEditor(new AdministrationUnitEditorInput(administrationUnitId),
                                              AdministrationUnitEditor.class.getName());
                // Adds this editor to the page's navigation history for back and forward
                // navigation.
                activePage.getNavigationHistory().markLocation(administrationUnitEditor);
                if (this.showDefaultView) {
                    activePage.showView(AdministrationUnitDetailsView.class.getName());
                }
            } catch (PartInitException e) {
                // Editor or view opening failures are passed to handleException with the unit
                // selection error message.
                StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.select.error"), e);
            }
        }
    }

}
