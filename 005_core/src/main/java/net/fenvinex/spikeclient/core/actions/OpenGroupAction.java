/*
 * Opens a group in its editor, asking the user to pick one in a blocking selection dialog when no
 * id is preset or when the dialog is forced. Callers configure the id, the flags and the filter
 * list, then call run. run works on a local id and loads the dialog with the web service client's
 * group map and administration unit map. When an id results, the group editor opens, its location
 * enters the navigation history, and the group details view appears unless disabled.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;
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

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class OpenGroupAction extends Action {
    
    /**
     * Preset group to open; null requires a choice in the dialog. run only reads this field.
     */
    private Long groupId;
    /**
     * Forces the dialog even when an id is preset, which then becomes the initial selection.
     */
    private boolean alwaysShowDialog = false;
    
    /**
     * Filters copied into the dialog on each run; callers add to them through getViewerFilters.
     */
    private final List<ViewerFilter> viewerFilters;
    /**
     * Whether GroupDetailsView is shown after the editor opens.
     */
    private boolean showDefaultView = true;
    
    public OpenGroupAction() {
        super(Messages.getString("net.fenvinex.spikeclient.core.group.action.openGroup"));
        this.viewerFilters = new ArrayList<ViewerFilter>();
    }
    
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
    
    public void setAlwaysShowDialog(Boolean alwaysShowDialog) {
        // A null Boolean is stored as false.
        this.alwaysShowDialog = alwaysShowDialog == null ? false : alwaysShowDialog;
    }
    
    public void setShowDefaultView(boolean showDefaultView) {
        this.showDefaultView = showDefaultView;
    }
    
    public List<ViewerFilter> getViewerFilters() {
        // Returns the list itself, so changes take effect on the next run.
        return viewerFilters;
    }
    
    @Override
    public void run() {
        
        // Working copy that the dialog may replace while the configured groupId stays the same.
        Long groupId = this.groupId;
        
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // Both a missing window and a missing page lead to the logging branch.
        IWorkbenchPage activePage = window == null ? null : window.getActivePage();
        if (activePage == null) {
            // The status is only logged, not shown; the NullPointerException stands in as its
            // cause.
            StatusManager.getManager().handle(
                    StatusUtil.newStatus(Activator.PLUGIN_ID,
                                         Messages.getString("net.fenvinex.spikeclient.core.group.select.error"),
                                         new NullPointerException()),
                                        StatusManager.LOG);
            return;
        }
        
        // Example: with groupId 3 and alwaysShowDialog true, the dialog opens with group 3
        // preselected. With alwaysShowDialog false, group 3 opens directly.
        if (this.alwaysShowDialog || groupId == null) {
            
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            Map<Long, SimpleGroupTOImpl> groupsMap = wsClient.getSimpleGroupsMap();
            Map<Long, SimpleAdministrationUnitTOImpl> adminisrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
            
            SelectGroupDialog dialog = new SelectGroupDialog(window.getShell(),
                                                             Messages.getString("net.fenvinex.spikeclient.core.group.select.title"),
                                                             Messages.getString("net.fenvinex.spikeclient.core.group.select.description"),
                                                             null);
            dialog.setBlockOnOpen(true);
            dialog.getGroups().addAll(groupsMap.values());
            // Gives the dialog the administration unit lookup alongside the groups.
            dialog.getAdministrationUnitMap().putAll(adminisrationUnitMap);
            // A preset id that is not in the map leaves the dialog without a selection.
            dialog.setSelectedGroup(groupId == null ? null : groupsMap.get(groupId));
            // Clearing first gives the dialog exactly this action's filters.
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(this.viewerFilters);
            
            // Cancel, or OK with no group selected, sets groupId to null, so nothing opens.
            if (dialog.open() == Dialog.OK) {
                SimpleGroupTOImpl selectedGroup = dialog.getSelectedGroup();
                groupId = selectedGroup == null ? null : selectedGroup.getId();
            } else {
                groupId = null;
            }
        }
        
        if (groupId != null) {
            try {
                // The editor id is GroupEditor's class name, which must match its registered id.
                IEditorPart groupEditor = activePage.openEditor(new GroupEditorInput(groupId), GroupEditor.class.getName());
                // Adds the editor to the page's navigation history.
                activePage.getNavigationHistory().markLocation(groupEditor);
                if (this.showDefaultView) {
                    activePage.showView(GroupDetailsView.class.getName());
                }
            } catch (PartInitException e) {
                // Failures to open the editor or the view are reported through handleException
                // with the group selection error message.
                StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.group.select.error"), e);
            }
        }
    }
}
