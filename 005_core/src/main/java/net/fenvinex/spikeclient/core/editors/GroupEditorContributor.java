/*
 * Supplies the actions for group editors. It owns the edit, reload and open actions that each
 * GroupEditor fetches through its getters, and it tracks the last activated GroupEditor in
 * currentActiveEditor, which those actions and the search action work on. Only the reload action
 * goes on the toolbar. Editing runs as a RepeatableAction: the group is read from the active
 * editor, a GroupEditWizard collects the changes, and the web-service client saves them. On OK the
 * editor reloads with a fresh input; when the action is called with an error status, the wizard
 * opens again showing the error text.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenGroupAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.GroupsSearchDialog;
import net.fenvinex.spikeclient.core.wizards.GroupEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorActionBarContributor;

public class GroupEditorContributor extends EditorActionBarContributor {

    Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

    /**
     * Created in an instance initializer, so it exists before any editor asks for it.
     */
    IAction editGroupAction;
    {
        editGroupAction = new EditGroupAction();
    }
    
    private OpenGroupAction openGroupAction;

    IAction reloadGroupAction;
    
    {
        reloadGroupAction = new ReloadGroupAction();
    }
    
    /**
     * The last GroupEditor made active, and the editor the actions below act on. Activating a part
     * that is not a GroupEditor leaves it unchanged.
     */
    GroupEditor currentActiveEditor = null;

    
    
    @Override
    public void contributeToToolBar(IToolBarManager toolBarManager) {
        ActionContributionItem reloadItem = new ActionContributionItem(reloadGroupAction);
        toolBarManager.add(reloadItem);
        reloadItem.setParent(null);
    }
    
    public IAction getEditGroupAction() {
        return editGroupAction;
    }

    /**
     * Created on first request and then shared by every caller, with setAlwaysShowDialog(true)
     * applied before anyone receives it.
     */
    public OpenGroupAction getOpenGroupAction() {
        if (openGroupAction == null) {
            openGroupAction = new OpenGroupAction();
            openGroupAction.setAlwaysShowDialog(true);
        }
        return openGroupAction;
    }
    
    public IAction getReloadGroupAction() {
        return reloadGroupAction;
    }
    
    @Override
    public void setActiveEditor(IEditorPart targetEditor) {

        // Re-activating the same editor changes nothing, and any other part type keeps the
        // previous GroupEditor as the target.
        if ( (targetEditor instanceof GroupEditor) && (targetEditor != currentActiveEditor)) {
            currentActiveEditor = (GroupEditor) targetEditor;          
        }
    }

    /**
     * Lets the user pick groups in a search dialog and opens one editor per selected group.
     */
    public class SearchGroupAction extends Action {

        public SearchGroupAction() {
            super(Messages.getString(SearchGroupAction.class.getName() + ".name"));
        }
        
        @Override
        public void run() {
            
            GroupsSearchDialog dialog = new GroupsSearchDialog(Display.getDefault().getActiveShell(),
                    Messages.getString(GroupsSearchDialog.class.getName() + ".title"),
                    Messages.getString(GroupsSearchDialog.class.getName() + ".message"));
            
            dialog.setBlockOnOpen(true);
            
            // setBlockOnOpen(true) makes open wait until the dialog closes, so the return code
            // reflects the user's choice.
            int returnCode = dialog.open();
            if (returnCode == Window.OK) {
                List<SimpleGroupTOImpl> groups = dialog.getSimpleGroupList();
                for (Iterator<SimpleGroupTOImpl> iterator = groups.iterator(); iterator.hasNext();) {
                    SimpleGroupTOImpl group = iterator.next();
                    // Null entries are skipped. Nothing opens unless some GroupEditor has been
                    // active, and after each open the editor that currentActiveEditor then points
                    // to is marked in the navigation history.
                    if (group != null) {
                        try {
                            if (currentActiveEditor != null) {                                
                                getPage().openEditor(new GroupEditorInput(group.getId()), GroupEditor.class.getName());
                                getPage().getNavigationHistory().markLocation(currentActiveEditor);
                            }
                        } catch (PartInitException e) {
                            StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.groups.openEditor.error.message"), e);     
                        }    
                    }
                }
            }
            
        }
        
    }
    
    
    /**
     * An edit action in three steps: preRepeatableRun captures the group, repeatableRun shows the
     * wizard and saves, and postRepeatableRun reloads the editor when the save succeeds.
     */
    class EditGroupAction extends RepeatableAction {

        GroupTO group;
        
        public EditGroupAction() {
            super(Messages.getString(EditGroupAction.class.getName() + ".name"));
            
            setErrorMessage(net.fenvinex.spikeclient.core.Messages
                    .getString("net.fenvinex.spikeclient.core.group.edit.error.description"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            // Read through the active editor's GroupTO adapter before the run, so group is null
            // when no GroupEditor is active or none has a group loaded.
            group = (currentActiveEditor == null) ? 
                    null : (GroupTO) currentActiveEditor.getAdapter(GroupTO.class);
        }
        
        @Override
        protected void repeatableRun(IStatus status) throws Exception {
            
            // These errors do not need a specifc dialog to 
            // be handled and we can use the method above
            showDialogOnError(true);
            
            // Both these should never happen and means the action
            // has been called at an inappropriate time
            if (group == null || status.getSeverity() == IStatus.CANCEL)
                return;
            
            // If there is an error then prepare a message up to display in the dialog
            String dialogErrorMessage = null;
            // Builds the message shown in the wizard. For example, error text "Update failed" with
            // an exception message "timeout" gives "Update failed, timeout"; with no exception,
            // the reason is empty and only the error text shows.
            if (status.getSeverity() == IStatus.ERROR) {
                String errorMessage = getErrorMessage();
                String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
                dialogErrorMessage = errorMessage + reason; 
           }

            final GroupEditWizard wizard = new GroupEditWizard();
            wizard.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.updateGroupPage.title"));
            wizard.setErrorMessage(dialogErrorMessage);
            // The wizard works on this group, and the value wizard.getGroup returns afterwards is
            // what updateGroup sends.
            wizard.setGroup(group);
            
            final WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
            dialog.create();
            if (dialog.open() == Window.OK) {
                
                // Note than we are not showing errors.   we handle them.
                showDialogOnError(false);
                
                SpikeWSClient webserviceClient = Activator.getDefault().getClient();
                // If updateGroup throws, the OK status is never set and the exception leaves
                // repeatableRun for RepeatableAction to handle.
                webserviceClient.updateGroup(wizard.getGroup());
                getStatusAdapter().setStatus(Status.OK_STATUS);
            }
            else {
                // We cancelled the dialog so set a cancel status
                getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            }
        }
        
        @Override
        protected void postRepeatableRun(IStatus status) {
            // Only an OK status reloads the editor, with a new input for the edited group id,
            // which fetches the group again from the client.
            if (status != null && status.getSeverity() == IStatus.OK){
                // Set the input to a new group editor input
                currentActiveEditor.setInput(new GroupEditorInput(group.getId()));
            }
        }
        
        
    }
    
    /**
     * Reloads by passing currentActiveEditor's own input back to its setInput, which fetches the
     * group again.
     */
    public class ReloadGroupAction extends Action {

        public ReloadGroupAction() {
            super(Messages.getString(ReloadGroupAction.class.getName() + ".name"));
            setToolTipText(Messages.getString(ReloadGroupAction.class.getName() + ".name"));
        }
        
        @Override
        public void run() {
            currentActiveEditor.setInput(currentActiveEditor.getEditorInput());
        }
    }
    
}
