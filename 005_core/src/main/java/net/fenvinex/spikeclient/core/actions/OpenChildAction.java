/*
 * Opens a child record in its editor, using a blocking selection dialog to get the id when none is
 * preset or when the dialog is forced. Callers set the id, dialog flags and filters, then call
 * run. run works on a local copy of the id, fills the dialog from the web service client's
 * children map, and passes on whether the dialog may create a child. With an id in hand, it opens
 * the editor, records the location in the navigation history, and optionally shows the child
 * details view.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class OpenChildAction extends Action {

    /**
     * Preset child to open; null means the dialog decides. run never changes this field.
     */
    private Long childId;
    /**
     * When true the dialog opens even with a preset id, starting with that child selected.
     */
    private boolean alwaysShowDialog = false;
    
    /**
     * Filters copied into the dialog each time it opens; the list is filled through
     * getViewerFilters.
     */
    private final List<ViewerFilter> viewerFilters;
    private boolean showDefaultView = true;
    /**
     * Passed to the dialog before it opens; off by default.
     */
    private boolean createChildEnabled = false;
    
    public OpenChildAction() {
        super(Messages.getString("net.fenvinex.spikeclient.core.child.action.openChild"));
        this.viewerFilters = new ArrayList<ViewerFilter>();
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }

    public void setAlwaysShowDialog(Boolean alwaysShowDialog) {
        // A null argument counts as false, which avoids unboxing null into the primitive field.
        this.alwaysShowDialog = alwaysShowDialog == null ? false : alwaysShowDialog;
    }
    
    public void setShowDefaultView(boolean showDefaultView) {
        this.showDefaultView = showDefaultView;
    }
    public void setCreateChildEnabled(boolean createChildEnabled) {
        this.createChildEnabled = createChildEnabled;
    }
    
    public List<ViewerFilter> getViewerFilters() {
        // The live list is returned, not a copy.
        return viewerFilters;
    }
    
    @Override
    public void run() {

        // Local working id, so the dialog outcome leaves the configured childId as it was.
        Long childId = this.childId;

        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage activePage = window == null ? null : window.getActivePage();
        // Without an active window or page the action logs and returns, opening neither dialog nor
        // editor.
        if (activePage == null) {
            // The status is only logged (StatusManager.LOG); the NullPointerException just
            // provides its cause.
            StatusManager.getManager().handle(
                    StatusUtil.newStatus(Activator.PLUGIN_ID,
                                         Messages.getString("net.fenvinex.spikeclient.core.child.select.error"),
                                         new NullPointerException()),
                                         StatusManager.LOG);
            return;
        }

        // Example: with childId 12 and alwaysShowDialog false, child 12 opens at once. With a null
        // childId, the dialog is shown in every case.
        if (this.alwaysShowDialog || childId == null) {

            SpikeWSClient wsClient = Activator.getDefault().getClient();
            Map<Long, SimpleChildTOImpl> childsMap = wsClient.getSimpleChildrenMap();

            SelectChildDialog dialog = new SelectChildDialog(window.getShell(),
                                                                 Messages.getString("net.fenvinex.spikeclient.core.child.select.title"),
                                                                 Messages.getString("net.fenvinex.spikeclient.core.child.select.description"),
                                                                 null);
            dialog.setBlockOnOpen(true);
            dialog.getChildren().addAll(childsMap.values());
            // An id absent from the map gives null, so the dialog starts without a selection.
            dialog.setSelectedChild(childId == null ? null : childsMap.get(childId));
            // The dialog starts on the active-status choice.
            dialog.setSelectedChildStatus(SelectChildDialog.STATUS_ACTIVE_ID);
            dialog.setCreateChildEnabled(createChildEnabled);
            // Clearing first means the dialog gets exactly this action's filters.
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(this.viewerFilters);
            
            // Cancel, or OK with no child selected, leaves childId null and ends the action.
            if (dialog.open() == Dialog.OK) {
                SimpleChildTOImpl selectedChild = dialog.getSelectedChild();
                childId = selectedChild == null ? null : selectedChild.getId();
            } else {
                childId = null;
            }
        }

        if (childId != null) {
            try {
                // The editor id is ChildEditor's class name, which must match its registered id.
                IEditorPart childEditor = activePage.openEditor(new ChildEditorInput(childId), ChildEditor.class.getName());
                // Recording the editor lets back and forward navigation return to it.
                activePage.getNavigationHistory().markLocation(childEditor);
                if (this.showDefaultView) {
                    activePage.showView(ChildDetailsView.class.getName());
                }
            } catch (PartInitException e) {
                // A failure to open the editor or the view is reported through handleException
                // with the child selection error message.
                StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.select.error"), e);
            }
        }
    }

}
