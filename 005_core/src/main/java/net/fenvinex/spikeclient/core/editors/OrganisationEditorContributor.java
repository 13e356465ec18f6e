/*
 * Supplies the organisation editor's actions: reload on the toolbar, edit and reload for the
 * editor's context menu, and actions that finalize account bill periods or email tax invoices. The
 * edit and reload actions work on currentActiveEditor, which setActiveEditor updates only when an
 * OrganisationEditor becomes active, so activating another editor type leaves the last
 * organisation editor as the target. Edit runs in three phases: read the organisation from the
 * active editor, show the edit dialog and send the update, then give the editor a fresh input. The
 * two wizard actions each collect account ids and an effective date, build one request per account
 * and send the whole list in a single web-service call.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.OrganisationEditDialogV2;
import net.fenvinex.spikeclient.core.wizards.EmailTaxInvoicesWizard;
import net.fenvinex.spikeclient.core.wizards.FinalizeAccountBillPeriodsWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Organisation toolbar contributor
 */
public class OrganisationEditorContributor extends EditorActionBarContributor {

    Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
	
	/**
	 * One instance of each action per contributor; OrganisationEditor.createActions fetches these
	 * same objects for its context menu.
	 */
	IAction editOrganisationAction = new EditOrganisationAction();
	IAction reloadOrganisationAction = new ReloadOrganisationAction();

	IAction finalizeAccountsAction = new FinalizeAccountBillPeriodsAction();
	IAction emailTaxInvoicesAction = new EmailTaxInvoicesAction();
	
	@Override
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		// Only the reload action is placed on the toolbar.
		ActionContributionItem item = new ActionContributionItem(reloadOrganisationAction);
		toolBarManager.add(item);
		item.setParent(null);
	}
	
    /**
     * Null until the first OrganisationEditor is activated; reload and the edit action's
     * postRepeatableRun dereference it, so they need that activation to have happened.
     */
    OrganisationEditor currentActiveEditor = null;

    public IAction getEditOrganisationAction() {
		return editOrganisationAction;
	}
    
    public IAction getReloadOrganisationAction() {
		return reloadOrganisationAction;
	}

    public IAction getFinalizeAccountsAction() {
		return finalizeAccountsAction;
	}
    
    public IAction getEmailTaxInvoicesAction() {
		return emailTaxInvoicesAction;
	}
    
    @Override
    public void setActiveEditor(IEditorPart targetEditor) {
            // Ignores editors of other types and repeated activation of the same editor.
            if (targetEditor instanceof OrganisationEditor && targetEditor != currentActiveEditor) {
            	currentActiveEditor = (OrganisationEditor) targetEditor;
            }
    }


    class EditOrganisationAction extends RepeatableAction {
    	
    	OrganisationTO organisation;
    	
        public EditOrganisationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.editor.organisation.action.edit"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.editor.organisation.action.edit.error"));
            showDialogOnError(false);
        }

        @Override
		protected void preRepeatableRun(IStatus status) {
        	// Captures the organisation before the repeatable phase; it is null when no
        	// organisation editor is active or nothing is loaded yet, and repeatableRun then
        	// returns at once.
        	organisation = currentActiveEditor == null ? null : (OrganisationTO)currentActiveEditor.getAdapter(OrganisationTO.class);
        }
        
        @Override
		protected void repeatableRun(IStatus status) throws Exception {
                    // Also stops without showing the dialog when the status passed in is CANCEL.
                    if (organisation == null || status.getSeverity() == IStatus.CANCEL) return;
                    
                    String dialogErrorMessage = null;
                    // When the status passed in is ERROR, the dialog shows the action's error
                    // text, then ", " and the exception message: error text E with exception
                    // message M gives "E, M", and with no exception just "E".
                    if (status.getSeverity() == IStatus.ERROR) {
                            String errorMessage = getErrorMessage();
                            String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
                            dialogErrorMessage = errorMessage + reason;
                    } 
                    
                    final OrganisationEditDialogV2 dialog = new OrganisationEditDialogV2(
    						Display.getDefault().getActiveShell(),
                            Messages.getString("net.fenvinex.spikeclient.core.editor.organisation.action.edit.dialog.title"),
                            Messages.getString("net.fenvinex.spikeclient.core.editor.organisation.action.edit.dialog.description"),
                            dialogErrorMessage);
               
                    // Blocking open makes open() return only after the dialog is closed, so its
                    // return code decides whether the update is sent.
                    dialog.setBlockOnOpen(true);
                    
                    // The dialog starts from the organisation captured in preRepeatableRun; on OK
                    // the object returned by dialog.getOrganisation() is what goes to the service.
                    dialog.setOrganisation(organisation);
                    
                    int returnCode = dialog.open();
                    
                    if (returnCode == Dialog.OK) {
                            SpikeWSClient webserviceClient = Activator.getDefault().getClient();
                            // call to service
                            webserviceClient.updateOrganisation(dialog.getOrganisation());
                            
                            // An OK status makes postRepeatableRun reload the editor; CANCEL
                            // leaves the editor as it is.
                            getStatusAdapter().setStatus(Status.OK_STATUS);
                    } else {
                            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
                    }
            }

            @Override
            protected void postRepeatableRun(IStatus status) {           
                // Reloads only when the run ended OK: a new input with the same organisation id
                // makes setInput fetch the organisation again and redraw the heading.
                if (status != null && status.getSeverity() == IStatus.OK) {
                	currentActiveEditor.setInput(new OrganisationEditorInput(organisation.getId()));
                }
            }
    }

    public class ReloadOrganisationAction extends Action {

        public ReloadOrganisationAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.editor.organisation.action.reload"));
        }

        @Override
		public void run() {
        	// Passing the current input back makes setInput fetch the organisation again and
        	// refresh the heading; an active organisation editor is required.
        	currentActiveEditor.setInput(currentActiveEditor.getEditorInput());
        }
}
    
	class EmailTaxInvoicesAction extends Action {

		public EmailTaxInvoicesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.editor.organisation.action.emailTaxInvoices"));
		}

		@Override
		public void run() {

			SpikeWSClient wsClient = Activator.getDefault().getClient();
			
			EmailTaxInvoicesWizard emailTaxInvoicesWizard = new EmailTaxInvoicesWizard();                
			// Display.getCurrent() is non-null only on the UI thread, so this needs to run there
			// to find a parent shell.
			WizardDialog emailTaxInvoicesDialog = new WizardDialog(Display.getCurrent().getActiveShell(), emailTaxInvoicesWizard);

			// The wizard's effective date starts at the current time; the cast further down
			// requires the wizard to hand back a GregorianCalendar.
			emailTaxInvoicesWizard.setEffectiveDate(Calendar.getInstance());

			emailTaxInvoicesDialog.create();
			
			int result = emailTaxInvoicesDialog.open();
			
        	if (result == Dialog.OK) {

        		List<Long> accountIds = emailTaxInvoicesWizard.getAccountIds();
        		XMLGregorianCalendar effectiveDate = emailTaxInvoicesWizard.getEffectiveDate() == null ? null : CommonUtil.toXmlCalendar((GregorianCalendar)emailTaxInvoicesWizard.getEffectiveDate());

        		// Nothing is sent when no accounts were chosen or the date is missing. Otherwise
        		// each id gets its own request with the same date and the email flag set: ids 4, 9
        		// and 12 give three requests in a single updateAccountBillPeriodEmailStatuses
        		// call.
        		if (accountIds != null && accountIds.size() > 0 && effectiveDate != null) {

        			List<net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO> accountBillPeriodEmailStatuses = new ArrayList<net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO>();
        			
        			for (Long accountId : accountIds) {

        				net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO accountBillPeriodEmailStatus = new net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO(); 
        				accountBillPeriodEmailStatus.setAccountId(accountId);
        				accountBillPeriodEmailStatus.setEffectiveDate(effectiveDate);        				
        				accountBillPeriodEmailStatus.setEmail(true);
        				accountBillPeriodEmailStatuses.add(accountBillPeriodEmailStatus);
        			}

        			try {
        				wsClient.updateAccountBillPeriodEmailStatuses(accountBillPeriodEmailStatuses);
        			} catch (CoreException ce) {
        				// A failure of the whole call is reported with the localised email error
        				// text; no account is retried on its own.
        				StatusUtil
        						.handleException(
        								Messages.getString(
        										"net.fenvinex.spikeclient.core.editor.organisation.action.emailTaxInvoices.error"),
        								ce);
        			}
        		}
        	}
		}
	}

	class FinalizeAccountBillPeriodsAction extends Action {

		public FinalizeAccountBillPeriodsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.editor.organisation.action.finalizeAccountBillPeriods"));
		}

		@Override
		public void run() {

			SpikeWSClient wsClient = Activator.getDefault().getClient();
			
			FinalizeAccountBillPeriodsWizard finalizeAccountBillPeriodsWizard = new FinalizeAccountBillPeriodsWizard();                
			// Same flow as the email action, but each request carries the finalize flag and the
			// list goes to updateAccountBillPeriods.
			WizardDialog finalizeAccountBillPeriodsDialog = new WizardDialog(Display.getCurrent().getActiveShell(), finalizeAccountBillPeriodsWizard);

			finalizeAccountBillPeriodsWizard.setEffectiveDate(Calendar.getInstance());

			finalizeAccountBillPeriodsDialog.create();
			
			int result = finalizeAccountBillPeriodsDialog.open();
			
        	if (result == Dialog.OK) {

        		List<Long> accountIds = finalizeAccountBillPeriodsWizard.getAccountIds();
        		XMLGregorianCalendar effectiveDate = finalizeAccountBillPeriodsWizard.getEffectiveDate() == null ? null : CommonUtil.toXmlCalendar((GregorianCalendar)finalizeAccountBillPeriodsWizard.getEffectiveDate());

        		// Skips the call when the wizard returned no account ids or no effective date.
        		if (accountIds != null && accountIds.size() > 0 && effectiveDate != null) {

        			List<net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO>();
        			
        			for (Long accountId : accountIds) {

        				net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequest = new net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO(); 
        				updateAccountBillPeriodRequest.setAccountId(accountId);
        				updateAccountBillPeriodRequest.setEffectiveDate(effectiveDate);        				
        				updateAccountBillPeriodRequest.setFinalize(true);
        				updateAccountBillPeriodRequests.add(updateAccountBillPeriodRequest);
        			}

        			try {
        				wsClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);
        			} catch (CoreException ce) {
        				// Reported with the finalize error text; the wizard is already closed at
        				// this point.
        				StatusUtil
        						.handleException(
        								Messages.getString(
        										"net.fenvinex.spikeclient.core.editor.organisation.action.finalizeAccountBillPeriods.error"),
        								ce);
        			}
        		}
        	}
		}
	}
}
