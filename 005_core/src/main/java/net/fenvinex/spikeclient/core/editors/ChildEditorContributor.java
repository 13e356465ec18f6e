package net.fenvinex.spikeclient.core.editors;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenChildAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.ChildEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChildSearchDialog;
import net.fenvinex.spikeclient.core.dialogs.CommentsDialog;
import net.fenvinex.spikeclient.core.views.ChildDetailsView;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Action bar contributor; Manages the tool and menu bar
 * <P/>
 * 
 * 
 *
 */
public class ChildEditorContributor extends EditorActionBarContributor {

	/** Logger from java.util.logging */
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	/** Action to edit the details of the child */
	IAction editChildAction = new EditChildAction();

	/** Action to open a child */
	private OpenChildAction openChildAction;

	/** Action to delete the child */
	IAction deleteChildAction;

	/** Action to reload the child */
	IAction reloadChildAction = new ReloadChildAction();

	/** Action to close the child editor */
	IAction closeChildAction = new CloseChildAction();

	/** Action to edit the medical details of the child */
	IAction editMedicalChildAction = new EditMedicalChildAction();

	/** Action to edit the comments for the child */
	IAction editCommentsChildAction = new EditCommentsChildAction();

	/** Action to edit the relationship */
	IAction editChildRelationshipAction;

	/** Action to add a new relationship */
	IAction addChildRelationshipAction;

	/** Action to delete a relationship */
	IAction deleteChildRelationshipAction;

	/** The active editor for this contributor */
	ChildEditor currentActiveEditor = null;

	/**
	 * Only the reload action is placed on the tool bar.
	 */
	@Override
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		ActionContributionItem reloadItem = new ActionContributionItem(reloadChildAction);
		toolBarManager.add(reloadItem);
		reloadItem.setParent(null);
	}

	/**
	 * Return the edit child action
	 * 
	 * @return
	 */
	public IAction getEditChildAction() {
		return editChildAction;
	}

	/**
	 * Return the open child action
	 * 
	 * @return
	 */
	public OpenChildAction getOpenChildAction() {
		// Created on first request and shared by every editor that uses this contributor. Editors
		// set the child ID on this single instance before running it, so the last ID set wins.
		if (openChildAction == null) {
			openChildAction = new OpenChildAction();
			openChildAction.setAlwaysShowDialog(true);
			openChildAction.setCreateChildEnabled(true);
		}
		return openChildAction;
	}

	/**
	 * Return the delete child action
	 * 
	 * @return
	 */
	public IAction getDeleteChildAction() {
		if (deleteChildAction == null) {
			deleteChildAction = new DeleteChildAction();
		}
		return deleteChildAction;
	}

	/**
	 * Return the reload child action
	 * 
	 * @return
	 */
	public IAction getReloadChildAction() {
		return reloadChildAction;

	}

	/**
	 * Return the edit child comments action
	 * 
	 * @return
	 */
	public IAction getEditCommentsChildAction() {
		return editCommentsChildAction;

	}

	/**
	 * Return the edit child medical action
	 * 
	 * @return
	 */
	public IAction getEditMedicalChildAction() {
		return editMedicalChildAction;
	}

	/**
	 * Only a ChildEditor replaces the target. Activating another kind of editor leaves the last
	 * child editor as the target of these actions.
	 */
	@Override
	public void setActiveEditor(IEditorPart targetEditor) {
		if ((targetEditor instanceof ChildEditor) && (targetEditor != currentActiveEditor)) {
			currentActiveEditor = (ChildEditor) targetEditor;
		}
	}

	/**
	 * Action to search for a child
	 * <P/>
	 * 
	 * 
	 *
	 */
	public class SearchChildAction extends Action {
		public SearchChildAction() {
			super(Messages.getString(SearchChildAction.class.getName() + ".name"));
		}

		@Override
		public void run() {
			// Open the dialog for searching for the child
			ChildSearchDialog dialog = new ChildSearchDialog(Display.getDefault().getActiveShell(), Messages
					.getString(ChildSearchDialog.class.getName() + ".title"), Messages.getString(ChildSearchDialog.class
					.getName() + ".message"));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				List<SimpleChildTOImpl> children = dialog.getSimpleChildList();
				Iterator<SimpleChildTOImpl> iterator = children.iterator();
				while (iterator.hasNext()) {
					SimpleChildTOImpl child = iterator.next();
					if (child != null) {
						try {
							// After each open, the navigation location is marked for the editor
							// that was just opened.
							IEditorPart openedEditor = getPage().openEditor(new ChildEditorInput(child.getId()), ChildEditor.class.getName());
							getPage().showView(ChildDetailsView.class.getName());
							getPage().getNavigationHistory().markLocation(openedEditor);
						} catch (PartInitException e) {
							StatusUtil.handleException(Messages
									.getString("net.fenvinex.spikeclient.core.children.openEditor.error.message"), e);
						}
					}
				}
			}
		}
	}

	/**
	 * Action to edit the child
	 * <P/>
	 * 
	 * 
	 *
	 */
	class EditChildAction extends RepeatableAction {

		/** The child to update */
		ChildTO child;

		public EditChildAction() {
			super(Messages.getString(EditChildAction.class.getName() + ".name"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.update.error.desc"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// The child is captured once per run, so every retry works on the same TO object.
			child = (currentActiveEditor == null) ? null : (ChildTO) currentActiveEditor.getAdapter(ChildTO.class);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Errors are shown until the dialog is accepted. They are turned off before the server
			// update, whose failure comes back here as an ERROR status.
			showDialogOnError(true);
			// Check that a child has been identified
			if (child != null && status.getSeverity() != IStatus.CANCEL) {
				// If this is a retry, the retry message needs to be added to the dialog
				String dialogErrorMessage = null;
				// On a retry the dialog shows the error text followed by the exception message,
				// for example "<error text>, <exception message>".
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}
				// Open a dialog for updating the child
				ChildEditDialog dialog = new ChildEditDialog(Display.getDefault().getActiveShell(), Messages.getString(ChildEditDialog.class
						.getName()
						+ ".title"), Messages.getString(ChildEditDialog.class.getName() + ".message"), dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setChild(child);
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					// Save the changes to the server
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					webserviceClient.updateChild(dialog.getChild());
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					// A CANCEL status makes any later repeat skip the dialog.
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only a successful update reloads the editor from the server, so it shows what the
			// server stored.
			if (status != null && status.getSeverity() == IStatus.OK) {
				currentActiveEditor.setInput(new ChildEditorInput(child.getId()));
			}
		}
	}

	/**
	 * Action to reload the a child
	 * <P/>
	 * 
	 * 
	 *
	 */
	public class ReloadChildAction extends Action {
		public ReloadChildAction() {
			super(Messages.getString(ReloadChildAction.class.getName() + ".name"));
			this.setToolTipText(Messages.getString(ReloadChildAction.class.getName() + ".name"));
		}

		@Override
		public void run() {
			//Repopulate the current editor 
			currentActiveEditor.setInput(currentActiveEditor.getEditorInput());
			currentActiveEditor.display();
		}
	}

	/**
	 * Action to close the child editor
	 * <P/>
	 * 
	 * 
	 *
	 */
	public class CloseChildAction extends Action {
		public CloseChildAction() {
			super(Messages.getString(ReloadChildAction.class.getName() + ".name"));
			this.setToolTipText(Messages.getString(ReloadChildAction.class.getName() + ".name"));
		}

		@Override
		public void run() {
			// Closes without prompting to save.
			getPage().closeEditor(currentActiveEditor, false);
			// The workbench does not tell this contributor of the editor that comes to the front when a
			// view was the active part: that editor becomes the target here.
			setActiveEditor(getPage().getActiveEditor());
		}
	}

	/**
	 * Action to edit the medical details of a child
	 * <P/>
	 * 
	 * 
	 *
	 */
	public class EditMedicalChildAction extends Action {
		public EditMedicalChildAction() {
			super(Messages.getString(EditMedicalChildAction.class.getName() + ".name"));
			this.setImageDescriptor(net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.getDescriptor("edit.png"));
		}

		@Override
		public void run() {
		}
	}

	/**
	 * Action to edit the comments for the child
	 * <P/>
	 * 
	 * 
	 *
	 */
	class EditCommentsChildAction extends RepeatableAction {

		/** The child to update */
		ChildTO child;

		public EditCommentsChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.child.update.comment.action.name"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.update.error.desc"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			child = (currentActiveEditor == null) ? null : (ChildTO) currentActiveEditor.getAdapter(ChildTO.class);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
			// Check that a child has been identified
			if (child != null && status.getSeverity() != IStatus.CANCEL) {
				// If this is a retry, the retry message needs to be added to the dialog
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}
				// Open a dialog for updating the comments
				CommentsDialog dialog = new CommentsDialog(Display.getDefault().getActiveShell(), Messages
						.getString("net.fenvinex.spikeclient.core.child.update.comment.title"), Messages
						.getString("net.fenvinex.spikeclient.core.child.update.comment.description"),
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				// On a retry this shows the text entered last time, because the edit is written
				// into the same TO before the update.
				dialog.setComment(child.getComments());

				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					// Changes the editor's own TO in place. It carries the new comment even if the
					// server update fails, until the next reload.
					child.setComments(dialog.getComment());
					// Save the changes to the server
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					webserviceClient.updateChild(child);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				currentActiveEditor.setInput(new ChildEditorInput(child.getId()));
			}
		}
	}

	/**
	 * Action to delete the current TO
	 * 
	 *
	 */
	public class DeleteChildAction extends Action {
		public DeleteChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.child.action.delete"));
		}

		@Override
		public void run() {
			// The confirmation is asked even when no child is available. Deletion needs both a
			// confirmation and a child.
			ChildTO child = (currentActiveEditor == null) ? null : (ChildTO) currentActiveEditor.getAdapter(ChildTO.class);

			boolean openConfirm = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.child.action.delete.confirm.title"), Messages
					.getString("net.fenvinex.spikeclient.core.child.action.delete.confirm.description"));

			if (openConfirm && child != null) {
				try {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					wsClient.deleteChild(child.getId());
					// The editor closes only after the server delete succeeds. On failure it stays
					// open and the error is reported.
					getPage().closeEditor(currentActiveEditor, false);
					// The workbench does not tell this contributor of the editor that comes to the front when a
					// view was the active part: that editor becomes the target here.
					setActiveEditor(getPage().getActiveEditor());
				} catch (CoreException ce) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.action.delete.error"), ce);
				}
			}
		}
	}

}
