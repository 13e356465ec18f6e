/*
 * Opens an account in its editor, first letting the user pick one in a blocking selection dialog
 * when no id is preset or when the dialog is forced. Callers configure the action through its
 * setters and the live filter list, then call run. run copies the preset id into a local variable,
 * so the dialog's choice never overwrites the configured id. The dialog is filled from the web
 * service client's account and administration unit maps. After the editor opens, it is recorded in
 * the page's navigation history and, unless turned off, the account details view is shown.
 */
package net.fenvinex.spikeclient.core.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectAccountDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.views.AccountDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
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

public class OpenAccountAction extends Action {

    /**
     * Preset account to open; null means the user must choose one in the dialog. run leaves this
     * field unchanged, so rerunning the action starts from the same preset.
     */
    private Long accountId;
    /**
     * When true the dialog opens even if an id is preset, with that account preselected.
     */
    private boolean alwaysShowDialog = false;
    
    /**
     * Filters copied into the dialog on each run; callers fill this list through getViewerFilters,
     * since it has no setter.
     */
    private final List<ViewerFilter> viewerFilters;
    private boolean showDefaultView = true;
    
    public OpenAccountAction() {
        super(Messages.getString("net.fenvinex.spikeclient.core.account.action.openAccount"));
        this.viewerFilters = new ArrayList<ViewerFilter>();
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAlwaysShowDialog(Boolean alwaysShowDialog) {
        // A null Boolean becomes false, so the primitive field never unboxes null.
        this.alwaysShowDialog = alwaysShowDialog == null ? false : alwaysShowDialog;
    }
    
    public void setShowDefaultView(boolean showDefaultView) {
        this.showDefaultView = showDefaultView;
    }
    
    public List<ViewerFilter> getViewerFilters() {
        // Returns the live list rather than a copy, so changes apply to the next run.
        return viewerFilters;
    }
    
    @Override
    public void run() {

        // Local copy, so the dialog result replaces only this variable.
        Long accountId = this.accountId;

        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // A missing window and a window without a page both end in the logging branch below.
        IWorkbenchPage activePage = window == null ? null : window.getActivePage();
        if (activePage == null) {
            // The failure is only logged (StatusManager.LOG), not shown to the user; the new
            // NullPointerException just supplies a cause for the status.
            StatusManager.getManager().handle(
                    StatusUtil.newStatus(Activator.PLUGIN_ID,
                                         Messages.getString("net.fenvinex.spikeclient.core.account.select.error"),
                                         new NullPointerException()),
                                         StatusManager.LOG);
            return;
        }

        // Example: with id 42 and alwaysShowDialog false, the dialog is skipped and account 42
        // opens directly. With id 42 and alwaysShowDialog true, the dialog opens with account 42
        // preselected.
        if (this.alwaysShowDialog || accountId == null) {

            SpikeWSClient wsClient = Activator.getDefault().getClient();
            Map<Long, SimpleAccountTOImpl> accountsMap = wsClient.getSimpleAccountsMap();
            Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();

            SelectAccountDialog dialog = new SelectAccountDialog(window.getShell(),
                                                                 Messages.getString("net.fenvinex.spikeclient.core.account.select.title"),
                                                                 Messages.getString("net.fenvinex.spikeclient.core.account.select.description"),
                                                                 null);
            dialog.setBlockOnOpen(true);
            dialog.getAccounts().addAll(accountsMap.values());
            dialog.getAdministrationUnitMap().putAll(administrationUnitMap);
            // An id that is not in the map yields null here, so the dialog starts with no
            // selection.
            dialog.setSelectedAccount(accountId == null ? null : accountsMap.get(accountId));
            dialog.setSelectedAccountStatus(SelectAccountDialog.STATUS_ACTIVE_ID);
            // Clearing first keeps the dialog's filters from holding entries that are not in this
            // action's list.
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(this.viewerFilters);
            
            // Cancel, or OK with nothing selected, leaves accountId null, so no editor opens.
            if (dialog.open() == Dialog.OK) {
                SimpleAccountTOImpl selectedAccount = dialog.getSelectedAccount();
                accountId = selectedAccount == null ? null : selectedAccount.getId();
            } else {
                accountId = null;
            }
        }

        if (accountId != null) {
            try {
                // The editor id is the editor's class name, so it must match the id the editor is
                // registered under.
                IEditorPart accountEditor = activePage.openEditor(new AccountEditorInput(accountId), AccountEditor.class.getName());
                // Marking the location lets the workbench's back and forward navigation return to
                // this editor.
                activePage.getNavigationHistory().markLocation(accountEditor);
                if (this.showDefaultView) {
                    activePage.showView(AccountDetailsView.class.getName());
                }
            } catch (PartInitException e) {
                // A failure to open the editor or the view is reported with the same message as
                // the missing-page case, but through handleException.
                StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.account.select.error"), e);
            }
        }
    }

}
