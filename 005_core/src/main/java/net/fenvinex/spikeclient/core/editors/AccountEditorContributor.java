package net.fenvinex.spikeclient.core.editors;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenAccountAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.AccountEditDialog;
import net.fenvinex.spikeclient.core.dialogs.AccountsSearchDialog;
import net.fenvinex.spikeclient.core.dialogs.CommentsDialog;
import net.fenvinex.spikeclient.core.filters.SpikeAccountViewFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Account Editor Contributor
 * <p>
 * Editor Contributor to supply actions for the page and the global toolbar.
 * <p>
 * This contains toolbar and editor actions
 */
public class AccountEditorContributor extends EditorActionBarContributor {

	/**
	 * All classes in the client log under this one shared logger name.
	 */
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");


	//Actions
	IAction editAccountAction = new EditAccountAction();
	IAction editAccountCommentsAction = new EditAccountCommentsAction();
	private OpenAccountAction openAccountAction;
	IAction reloadAccountAction = new ReloadAccountAction();
	IAction deleteAccountAction = new DeleteAccountAction();

	// Page Contributions
	AccountEditor currentActiveEditor = null;

	/**
	 * Adds the reload action to the toolbar.
	 * @param toolBarManager
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		/*
		 * Reload Account Action
		 */
		ActionContributionItem reloadItem = new ActionContributionItem(this.reloadAccountAction);
		// This single reload action instance is shared by the toolbar and the editors that fetch
		// it, so its state is shared too.
		toolBarManager.add(reloadItem);
		reloadItem.setParent(null); //nullifying the parent will stop it being removed from any other toolbar it is contributed to
	}

	/**
	 * Edit Account Action
	 * This is the edit properties action
	 * @return
	 */
	public IAction getEditAccountAction() {
		return this.editAccountAction;
	}

	/**
	 * Edit Account Comments Action
	 * This is the edit only account comments action
	 * @return
	 */
	public IAction getEditAccountCommentsAction() {
		return this.editAccountCommentsAction;
	}

	/**
	 * Open Account Action
	 * This action allows another account to be opened from this account
	 * @return
	 */
	public OpenAccountAction getOpenAccountAction() {
		// Created once per contributor. The viewer filter is added only here, so it is never
		// attached twice, and every run shows the dialog.
		if (this.openAccountAction == null) {
			this.openAccountAction = new OpenAccountAction();
			this.openAccountAction.setAlwaysShowDialog(true);
			this.openAccountAction.getViewerFilters().add(new SpikeAccountViewFilter());
		}
		return this.openAccountAction;
	}


	/**
	 * Reload Account Action
	 * @return
	 */
	public IAction getReloadAccountAction() {
		return this.reloadAccountAction;
	}

	/**
	 * Delete Account Action
	 * @return
	 */
	public IAction getDeleteAccountAction() {
		if (this.deleteAccountAction == null) {
			this.deleteAccountAction = new DeleteAccountAction();
		}
		return this.deleteAccountAction;
	}

	/**
	 * SetActiveEditor
	 * <p>
	 * Remembers the active account editor for the actions of this contributor
	 * @param targetEditor IEditorPart
	 * @see org.eclipse.ui.IActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		// Editors that are not account editors are ignored. currentActiveEditor therefore keeps
		// the last account editor activated, and stays null until one is.
		if (targetEditor instanceof AccountEditor && targetEditor != this.currentActiveEditor ) {
			this.currentActiveEditor = (AccountEditor)targetEditor;
		}
	}
	
	/**
	 * SearchAccountAction
	 * Uses the dialog to find a list of Accounts and then opens an editor
	 * for each of them.
	 */
	public class SearchAccountAction  extends Action  {

		public SearchAccountAction() {
			super(Messages.getString(SearchAccountAction.class.getName() + ".name"));
		}

		/**
		 * Opens the editors only while an account editor is active. With none active, every
		 * selected account is skipped and nothing is reported.
		 */
		public void run() {
				AccountsSearchDialog dialog = new AccountsSearchDialog(Display.getDefault().getActiveShell(),
						Messages.getString(AccountsSearchDialog.class.getName() + ".title"),
						Messages.getString(AccountsSearchDialog.class.getName() + ".message")
				);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Dialog.OK) {
					List<SimpleAccountTOImpl> accounts = dialog.getSimpleAccountList();
					Iterator<SimpleAccountTOImpl> iterator = accounts.iterator();
					while (iterator.hasNext()) {
						SimpleAccountTOImpl account = (SimpleAccountTOImpl)iterator.next();
						// Null entries in the dialog's list are skipped.
						if (account != null) {
							try {
								if (currentActiveEditor != null) {
									AccountEditorContributor.this.getPage().openEditor(new AccountEditorInput(account.getId()), AccountEditor.class.getName());
									// A navigation history location is recorded for
									// currentActiveEditor after each editor is opened.
									AccountEditorContributor.this.getPage().getNavigationHistory().markLocation(AccountEditorContributor.this.currentActiveEditor);
								}
							} catch (PartInitException e) {
								// A failed open is reported, and the loop goes on with the next
								// account.
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.accounts.openEditor.error.message"),e);					
							}
						} 
					}
				}
		}

	}
	

	/**
	 * Edit Account Action
	 */
	class EditAccountAction extends RepeatableAction {
		/**
		 * Set in preRepeatableRun, so repeatableRun and postRepeatableRun both work on this one
		 * account object.
		 */
		AccountTO account;
		
		public EditAccountAction() {
			super(Messages.getString(EditAccountAction.class.getName() + ".name"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.update.error.desc"));
		}
		
		protected void preRepeatableRun(IStatus status) {
			this.account = currentActiveEditor == null ? 
					null :
					(AccountTO)currentActiveEditor.getAdapter(AccountTO.class);			
		}

		protected void repeatableRun(IStatus status) throws Exception {
			// Each pass starts with error dialogs on. They are turned off only after the user
			// confirms, just before the web service call.
			this.showDialogOnError(true);
			// If no account is available or the status is cancelled, the pass returns without
			// opening the dialog.
			if (this.account == null || status.getSeverity() == IStatus.CANCEL) {
					return;
			} else {
				String dialogErrorMessage = null;
				// After a failed pass the dialog reopens with the error text, e.g. "<error
				// message>, <exception message>". If there is no exception, only the error message
				// is shown.
				if (status.getSeverity() == IStatus.ERROR ) {
					String errorMessage = this.getErrorMessage();
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}			
			
				AccountEditDialog dialog = new AccountEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString(AccountEditDialog.class.getName() + ".title"),
						Messages.getString(AccountEditDialog.class.getName() + ".message"),
						dialogErrorMessage);
					dialog.setBlockOnOpen(true);
					dialog.setAccount(this.account);
					/*
					 * Enable Fix of Person and Administration Unit
					 */
					dialog.setFixAdministrationUnit(true);
					dialog.setFixPerson(true);
					if (dialog.open() == Dialog.OK) {
						/*
						 * The dialog was opened and exited with the ok button, continue
						 */
						this.showDialogOnError(false);
						SpikeWSClient webserviceClient = Activator.getDefault().getClient();
						// The update sends the dialog's account. postRepeatableRun still reloads
						// the editor by the ID of this.account.
						webserviceClient.updateAccount(dialog.getAccount());
						// An OK status is the condition postRepeatableRun checks before it reloads
						// the editor.
						this.getStatusAdapter().setStatus(Status.OK_STATUS);
					} else {
						this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
					}
			} 
		}
		
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
					/*
					 * Update the editor
					 */
					//force reload of input by making new
					currentActiveEditor.setInput(new AccountEditorInput(this.account.getId()));
			}
		}

	}


	/**
	 * Edit Account Comments Action
	 * <p>
	 * Changes just the comments on the Account.
	 */
	class EditAccountCommentsAction extends RepeatableAction {
		AccountTO account;
		
		public EditAccountCommentsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.update.comment.action.name"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.update.error.desc"));
		}
		
		protected void preRepeatableRun(IStatus status) {
			this.account = currentActiveEditor == null ? 
					null :
					(AccountTO)currentActiveEditor.getAdapter(AccountTO.class);
				
		}

		protected void repeatableRun(IStatus status) throws Exception {
			this.showDialogOnError(true);
			// Same guard as the edit action: without an account, or after a cancel, no dialog
			// opens.
			if (this.account == null || status.getSeverity() == IStatus.CANCEL) {
					return;
			} else {
				String dialogErrorMessage = null;
				// Same error text as the edit action, shown in the comments dialog when a previous
				// pass failed.
				if (status.getSeverity() == IStatus.ERROR ) {
					String errorMessage = this.getErrorMessage();
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}			
					/*
					 * Open the ability to change just the Comments
					 */
					CommentsDialog dialog = new CommentsDialog (
							Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.account.update.comment.title"), 
							Messages.getString("net.fenvinex.spikeclient.core.account.update.comment.description"),
							dialogErrorMessage);
					dialog.setBlockOnOpen(true);
					dialog.setComment(this.account.getComments());
						if (dialog.open() == Dialog.OK) {
							this.showDialogOnError(false);
							// The new comment is written into the editor's own account object
							// before the update is sent.
							this.account.setComments(dialog.getComment());
							SpikeWSClient webserviceClient = Activator.getDefault().getClient();
							webserviceClient.updateAccount(this.account);
							// An OK status lets postRepeatableRun replace the editor input so the
							// account is loaded again.
							this.getStatusAdapter().setStatus(Status.OK_STATUS);
						} else {
							this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
						}		

			} 
		}
		
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
					/*
					 * Update the editor
					 */
					//force reload of input by making new
					currentActiveEditor.setInput(new AccountEditorInput(this.account.getId()));
			}
		}

	}



	public class ReloadAccountAction  extends Action  {

		public ReloadAccountAction() {
			super(Messages.getString(ReloadAccountAction.class.getName() + ".name"));
			this.setToolTipText(Messages.getString(ReloadAccountAction.class.getName() + ".name"));
		}

		public void run() {
				// Passing the current input back makes the editor run setInput again.
				AccountEditorContributor.this.currentActiveEditor.setInput(AccountEditorContributor.this.currentActiveEditor.getEditorInput());
		}
			

	}


	/**
	 * Delete Account Action
	 * Asks the user for confirmation and then deletes the account of the active editor
	 */
	public class DeleteAccountAction  extends Action  {

		public DeleteAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.action.delete"));
		}

		public void run() {
			// With no active editor the user is still asked to confirm, but nothing is deleted.
			AccountTO account = currentActiveEditor == null ? 
					null :
					(AccountTO)currentActiveEditor.getAdapter(AccountTO.class);
					
					boolean confirmed = MessageDialog.openConfirm(
							Display.getCurrent().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.account.action.delete.confirm.title"),
							Messages.getString("net.fenvinex.spikeclient.core.account.action.delete.confirm.description"));
					
					if (confirmed && account != null) {
						try {
							SpikeWSClient wsClient = Activator.getDefault().getClient();
							wsClient.deleteAccount(account.getId()); 
							// The editor is closed without a save prompt only after the delete
							// call returns. If a CoreException is thrown, the editor stays open.
							AccountEditorContributor.this.getPage().closeEditor(currentActiveEditor, false);
							// The workbench does not tell this contributor of the editor that comes to the front when a
							// view was the active part: that editor becomes the target here.
							setActiveEditor(AccountEditorContributor.this.getPage().getActiveEditor());
						} catch (CoreException ce) {
			 				StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.account.action.delete.error"), ce);
						}
	
					}
				}
	
	}
	
}
