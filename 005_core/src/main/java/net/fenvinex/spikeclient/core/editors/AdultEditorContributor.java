/*
 * Supplies the actions shared by adult editors and tracks which adult editor they act on.
 * setActiveEditor records the latest AdultEditor brought forward, and each action asks that
 * editor, through getAdapter or its input, for the person to work on. Editing goes through a
 * wizard and then a web service update, after which postRepeatableRun reloads the editor. Deleting
 * asks for confirmation, calls the web service and closes the editor. The edit and reload actions
 * are built with the contributor, while the open and delete actions are built on first request.
 */
package net.fenvinex.spikeclient.core.editors;

import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonUpdateRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenPersonAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.wizards.PersonEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

public class AdultEditorContributor extends EditorActionBarContributor{
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
	
	IAction editAdultAction;
	OpenPersonAction openPersonAction;
	DeletePersonAction deletePersonAction;
	IAction reloadAdultAction;
	
	/* current active editor - if the active editor is the adult editor then this illustrates which editor it is */
	AdultEditor currentActiveEditor = null;


	

	/**
	 * contributeToToolBar reads reloadAdultAction, so it must exist before that call; the open and
	 * delete getters build their actions lazily instead.
	 */
	public AdultEditorContributor(){
		editAdultAction = new EditAdultAction();
		reloadAdultAction = new ReloadAdultAction();
		
	}
	
	public void contributeToToolBar(IToolBarManager toolBarManager){
		/* add reload */
		ActionContributionItem reloadItem = new ActionContributionItem(reloadAdultAction);
		toolBarManager.add(reloadItem);
		reloadItem.setParent(null);
	
	}
	
	public IAction getEditAdultAction(){
		return editAdultAction;
	}
	
	public OpenPersonAction getOpenPersonAction(){
		if(openPersonAction == null){
			openPersonAction = new OpenPersonAction();
			// This configuration happens once, when the action is first built; every adult editor
			// then shares this instance and sets the person id before running it.
			openPersonAction.setAlwaysShowDialog(true);
			openPersonAction.setCreatePersonEnabled(true);
		}
		return openPersonAction;
	}
	
	public DeletePersonAction getDeletePersonAction(){
		if(deletePersonAction == null)
			deletePersonAction = new DeletePersonAction();
		return deletePersonAction;
	}

	
	public IAction getReloadAdultAction(){
		return this.reloadAdultAction;
	}

	@Override
	public void setActiveEditor(IEditorPart targetEditor) {
		// Editors of other types leave the last adult editor in place, so the actions keep
		// targeting it while another editor is in front.
		if(targetEditor instanceof AdultEditor && targetEditor != this.currentActiveEditor)
			this.currentActiveEditor = (AdultEditor) targetEditor;
	
	}
	
	
	
	/**
	 * Edits the current adult's person in a wizard and sends a full update to the web service.
	 */
	class EditAdultAction extends RepeatableAction{
		PersonTO person;
	
		public EditAdultAction(){
			super(Messages.getString(EditAdultAction.class.getName() +".name"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.update.error.desc"));
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			// The person is captured into a field here so that repeatableRun and postRepeatableRun
			// work on the same object.
			person = AdultEditorContributor.this.currentActiveEditor == null ? null : (PersonTO) AdultEditorContributor.this.currentActiveEditor.getAdapter(PersonTO.class);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
			// With no person, or with a cancelled status, nothing runs and the status adapter is
			// left untouched.
			if(person != null && status.getSeverity() != IStatus.CANCEL){
				String dialogErrorMessage = null;
				
				// An error status is shown in the wizard. For example, an error message "Update
				// failed" with exception text "timeout" becomes "Update failed, timeout".
				if(status.getSeverity() == IStatus.ERROR)
					dialogErrorMessage = getErrorMessage() + ((status.getException() == null) ? "": ", " + status.getException().getMessage());
			
				PersonEditWizard wizard = new PersonEditWizard();
				wizard.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.updatePersonPage.title"));
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setPerson(this.person);
				wizard.setShowPincode(true);
				
				WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				wizardDialog.create();
				if(wizardDialog.open() == Window.OK){
					// The wizard's edited person replaces the field, so postRepeatableRun reloads
					// the editor by that person's id.
					person = wizard.getPerson();
					//do the update				
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					PersonUpdateRequestTO updateRequest = new PersonUpdateRequestTO();
					updateRequest.setPerson(person);					
					//boolean updates
					updateRequest.setUpdateAddress(true);
			        updateRequest.setUpdateClientPortalAccess(true);
			        updateRequest.setUpdateCrn(true);
			        updateRequest.setUpdateDateOfBirth(true);
			        updateRequest.setUpdateEmail(true);
			        updateRequest.setUpdateFirstNames(true);
			        updateRequest.setUpdateGender(true);
			      
			        updateRequest.setUpdateHomePhone(true);
			        updateRequest.setUpdateLastName(true);	        
			        updateRequest.setUpdateMobilePhone(true);
			        updateRequest.setUpdateNotifyActivityMessage(true);
			        
			        updateRequest.setUpdateNotifyAlertMessage(true);
			        updateRequest.setUpdateNotifyAnnouncementMessage(true);
			        
			        updateRequest.setUpdateNotifyAttendanceNote(true);
			        updateRequest.setUpdateNotifyDirectMessage(true);
			        updateRequest.setUpdateNotifyEnquiryMessage(true);
			        updateRequest.setUpdateNotifyMessageComment(true);
			        
			        updateRequest.setUpdateNotifyMethod(true);
			        updateRequest.setUpdateNotifyNewsletter(true);
			        updateRequest.setUpdatePincode(true);
			        updateRequest.setUpdateWebPushDeviceHint(false);
			        updateRequest.setUpdateWebPushDeviceId(false);
			        
			        updateRequest.setUpdateWebPushSubscription(false);
			        updateRequest.setUpdateWorkPhone(true);
			        
					webserviceClient.updatePerson(updateRequest);
					
					// An OK status lets postRepeatableRun reload the editor; a cancel status skips
					// that reload.
					getStatusAdapter().setStatus(Status.OK_STATUS);
				}else{
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}			
				return;
			}
			
			
		}

		/**
		 * Reloads by passing a new input with the same id, which makes the editor fetch the
		 * updated person.
		 */
		@Override
		protected void postRepeatableRun(IStatus status) {
			/* reload the editor on success */
			if(status != null && status.getSeverity() == IStatus.OK)
				AdultEditorContributor.this.currentActiveEditor.setInput(new AdultEditorInput(person.getId()));

		}
	}
	
		
	public class ReloadAdultAction extends Action{
		public ReloadAdultAction(){
			super(Messages.getString(ReloadAdultAction.class.getName() +".name"));
			setToolTipText(Messages.getString(ReloadAdultAction.class.getName() +".name"));
		}

		@Override
		public void run() {
			// Passes the editor its own current input, which fetches the person again from the web
			// service and redraws the heading.
			AdultEditorContributor.this.currentActiveEditor.setInput(AdultEditorContributor.this.currentActiveEditor.getEditorInput());
		}
	}
	
	
	public class DeletePersonAction extends Action{
		public DeletePersonAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.action.delete"));
		}

		@Override
		public void run() {
			// The confirmation is asked even when no person is loaded, but the web service is
			// called only when the user confirms and a person exists.
			PersonTO person = AdultEditorContributor.this.currentActiveEditor == null ? null : (PersonTO) AdultEditorContributor.this.currentActiveEditor.getAdapter(PersonTO.class);
			/* confirm the action */
			boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.person.action.delete.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.person.action.delete.confirm.description"));
			if(confirmed && person != null){
				try{
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					wsClient.deletePerson(person.getId());
					/* close the editor */
					getPage().closeEditor(currentActiveEditor, false);
					// The workbench does not tell this contributor of the editor that comes to the front when a
					// view was the active part: that editor becomes the target here.
					setActiveEditor(getPage().getActiveEditor());
				}catch(CoreException ce){
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.person.action.delete.error"), ce);
				}
			}
		}
	}
}
