/*
 * Shows the user accounts of the organisation open in the active organisation editor as a
 * two-column owner-drawn table (user name, full name) and offers create, edit and set-password
 * actions on them. refreshViewFromEditor reads the OrganisationPlusTO adapted from currentEditor,
 * rebuilds a map from account id to one TextLayoutManager per column, sets the account list as
 * viewer input and restores the previous selection by id. The paint and measure listeners draw and
 * size each cell by looking up the item's account id in that map, so the map is filled before the
 * input is set. Each action prepares state in preRepeatableRun, shows a dialog and calls the web
 * service client in repeatableRun, and on an OK status re-sets the editor's input in
 * postRepeatableRun. Text layouts are disposed whenever the map is rebuilt, the view is cleaned up
 * or the view is disposed.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.UserAccountEditDialog;
import net.fenvinex.spikeclient.core.dialogs.UserAccountPasswordDialog;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

public class OrganisationUserAccountsViewOld extends GenericEditorViewPart {

	private InstanceOfEditorPart instanceOfEditorPart;

	private TableViewer viewer;

	private CreateUserAccountAction createUserAccountAction;

	private EditUserAccountAction editUserAccountAction;

	private SetUserAccountPasswordAction setUserAccountPasswordAction;

	/**
	 * Keyed by UserAccountTO id; each value is a two-element array whose index is the table column
	 * index. The entries hold TextLayout objects, so every clear of this map is preceded by
	 * TextLayoutManager.disposeTextLayouts on its values.
	 */
	private Map<Long, TextLayoutManager[]> textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();

	private TextStyle valueTextStyle;

	private Font valueFont;

	private TextStyle headingTextStyle;

	private Font headingFont;

	public OrganisationUserAccountsViewOld() {
		this.instanceOfEditorPart = new OrganisationInstanceOfEditorPart();

		this.valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);

		this.valueTextStyle = new TextStyle(valueFont, null, null);
		// A rise of 3 lifts the text baseline by 3 pixels; the heading style below uses the same
		// rise so both columns line up.
		this.valueTextStyle.rise = 3;

		// Same default font as the value style but in bold, used for the user name column.
		this.headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

		this.headingTextStyle = new TextStyle(headingFont, null, null);
		this.headingTextStyle.rise = 3;

		this.createUserAccountAction = new CreateUserAccountAction();
		this.editUserAccountAction = new EditUserAccountAction();
		this.setUserAccountPasswordAction = new SetUserAccountPasswordAction();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return this.instanceOfEditorPart;
	}

	@Override
	public void createPartControl(Composite parent) {
		this.viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.BORDER);

		this.viewer.setLabelProvider(new EmptyLabelProvider());
		this.viewer.setContentProvider(new TOListContentProvider());

		Table table = this.viewer.getTable();

		// Both columns start 1 pixel wide; MeasureItemListener widens each one to the widest cell
		// it measures, so columns grow with content but are never narrowed here.
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setWidth(1);

		column = new TableColumn(table, SWT.NONE);
		column.setWidth(1);

		// These two listeners make the table owner-drawn: MeasureItem sets each cell's size and
		// PaintItem draws it from the stored text layouts.
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());

		createPopUpMenu(table);

		this.viewer.addDoubleClickListener(new UserAccountDoubleClickListener());

		super.createPartControl(parent);
	}

	/**
	 * Column 0 gets the user name in the bold heading style and column 1 the full name in the
	 * value style, each with a horizontal inset of 20 and a vertical inset of 20 / 2 = 10. Any
	 * other column index returns null; refreshViewFromEditor passes only 0 and 1. Each call
	 * allocates a new TextLayout on Display.getCurrent(), so it must run on the UI thread.
	 */
	private TextLayoutManager createTextLayoutManager(UserAccountTO userAccount, int columnIndex) {
		int xInset = 20;
		int yInset = 20;

		TextLayoutManager textLayoutManager = null;

		switch (columnIndex) {
		case 0: {
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), xInset, yInset / 2);

			textLayoutManager.addTextLayoutString(userAccount.getUserName(), this.headingTextStyle);

			textLayoutManager.applyStyles();

			break;
		}
		case 1: {
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), xInset, yInset / 2);

			textLayoutManager.addTextLayoutString(userAccount.getFullName(), this.valueTextStyle);

			textLayoutManager.applyStyles();

			break;
		}
		}

		return textLayoutManager;
	}

	@Override
	public void setFocus() {

	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Create is always added enabled, while edit and set-password need exactly one selected
		// row. For example, with two rows selected isSelected and multipleSelected are both true,
		// so both actions are disabled; with no viewer yet both flags are false.
		boolean isSelected = this.viewer != null && !this.viewer.getSelection().isEmpty();
		boolean multipleSelected = this.viewer != null && ((IStructuredSelection) this.viewer.getSelection()).size() > 1;

		this.editUserAccountAction.setEnabled(isSelected && !multipleSelected);
		this.setUserAccountPasswordAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(this.createUserAccountAction);
		menuManager.add(this.editUserAccountAction);
		menuManager.add(new Separator());
		menuManager.add(this.setUserAccountPasswordAction);
	}

	@Override
	public void refreshViewFromEditor() {
		// The cast assumes the current editor adapts to OrganisationPlusTO, which holds for the
		// OrganisationEditor instances this view accepts.
		OrganisationPlusTO organisationPlus = (OrganisationPlusTO) currentEditor.getAdapter(OrganisationPlusTO.class);

		List<UserAccountTO> userAccounts = organisationPlus.getUserAccounts();

		// The previous layouts are disposed before the new set is built, since they hold native
		// resources that clearing the map alone would not release.
		TextLayoutManager.disposeTextLayouts(this.textLayoutManagers.values());
		this.textLayoutManagers.clear();

		for (UserAccountTO userAccount : userAccounts) {
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[2];

			textLayoutManagerRow[0] = this.createTextLayoutManager(userAccount, 0);
			textLayoutManagerRow[1] = this.createTextLayoutManager(userAccount, 1);

			// Rows are keyed by id, so the paint and measure listeners find a row's layouts from
			// the item's data even though the list objects are new on each refresh.
			this.textLayoutManagers.put(userAccount.getId(), textLayoutManagerRow);
		}

		// The selection is read before setInput, which replaces the table's items with the new
		// list.
		Object selectedObject = ((IStructuredSelection) this.viewer.getSelection()).getFirstElement();

		UserAccountTO selectedUserAccount = null;

		if (selectedObject != null && selectedObject instanceof UserAccountTO) {
			selectedUserAccount = (UserAccountTO) selectedObject;
		}

		this.viewer.setInput(userAccounts);

		// The new list holds fresh objects, so the old selection is matched by id rather than by
		// identity; the true argument reveals the reselected row.
		if (selectedUserAccount != null && userAccounts != null) {
			for (UserAccountTO userAccount : userAccounts) {
				if (selectedUserAccount.getId().equals(userAccount.getId())) {
					this.viewer.setSelection(new StructuredSelection(userAccount), true);
				}
			}
		}
	}

	@Override
	public void cleanUpView() {
		this.viewer.setInput(null);
		TextLayoutManager.disposeTextLayouts(this.textLayoutManagers.values());
		this.textLayoutManagers.clear();
	}

	@Override
	public void dispose() {
		TextLayoutManager.disposeTextLayouts(this.textLayoutManagers.values());
		this.textLayoutManagers.clear();
		super.dispose();
	}

	class UserAccountDoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {
			// Runs the edit action directly, whatever enabled state fillContextMenu last set; with
			// several rows selected it edits the first selected account.
			editUserAccountAction.run();
		}

	}

	class PaintListener implements Listener {
		@Override
		public void handleEvent(Event e) {
			// Only rows backed by a UserAccountTO are drawn. The index check limits drawing to
			// columns 0 and 1, and a row with no entry in the map is skipped instead of failing.
			if (e.item != null && e.item instanceof TableItem && e.item.getData() != null && e.item.getData() instanceof UserAccountTO) {

				UserAccountTO userAccount = (UserAccountTO) e.item.getData();

				TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(userAccount.getId());

				if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1) {

					textLayoutManagerRow[e.index].handleEvent(e);

				}
			}
		}
	}

	class MeasureItemListener implements Listener {
		@Override
		public void handleEvent(Event e) {

			if (e.item != null && e.item instanceof TableItem) {
				if (e.item.getData() != null && e.item.getData() instanceof UserAccountTO) {
					UserAccountTO userAccount = (UserAccountTO) e.item.getData();

					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(userAccount.getId());

					if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1) {

						textLayoutManagerRow[e.index].handleEvent(e);

					}
				}
				// Runs for every TableItem, account-backed or not: if the measured width exceeds
				// the column's current width the column is widened to it, e.g. a 1-pixel column
				// becomes 140 pixels when a 140-pixel cell is measured.
				if (viewer.getTable().getColumn(e.index).getWidth() < e.width) {
					viewer.getTable().getColumn(e.index).setWidth(e.width);
				}
			}
		}
	}

	/**
	 * Holds the account, password and permission ids between runs; they are reset to empty values
	 * at the start of a run and replaced from the dialog on OK, so a dialog shown again after an
	 * error is prefilled with what the user entered last.
	 */
	class CreateUserAccountAction extends RepeatableAction {

		private UserAccountTO userAccount;

		private String password;

		private List<Long> userAccountPermissionIds;

		public CreateUserAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount"));

			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			this.userAccount = new UserAccountTO();
			this.password = "";
			this.userAccountPermissionIds = new ArrayList<Long>();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// The flag is true while the dialog is open and switched off once the user confirms,
			// so it is false during the web service call.
			this.showDialogOnError(true);

			if (this.userAccount != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;

				// On an ERROR status the dialog shows the action's error message plus the
				// exception text, e.g. error message "E" and exception message "M" give "E, M";
				// without an exception it shows just "E".
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();

					String reason;

					if (status.getException() == null) {
						reason = "";
					} else {
						reason = ", " + status.getException().getMessage();
					}

					dialogErrorMessage = errorMessage + reason;
				}

				UserAccountEditDialog dialog = new UserAccountEditDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount.dialog.description"), dialogErrorMessage);

				dialog.setUserAccount(this.userAccount);
				dialog.setPassword(this.password);
				dialog.setUserAccountPermissionIds(this.userAccountPermissionIds);

				dialog.setBlockOnOpen(true);

				// OK sends the new account with its password and permission ids and records an OK
				// status; closing the dialog any other way records CANCEL, which the guard above
				// then uses to skip the dialog.
				if (dialog.open() == Dialog.OK) {
					this.showDialogOnError(false);

					this.userAccount = dialog.getUserAccount();
					this.password = dialog.getPassword();
					this.userAccountPermissionIds = dialog.getUserAccountPermissionIds();

					SpikeWSClient wsClient = Activator.getDefault().getClient();

					wsClient.createUserAccount(userAccount, password, userAccountPermissionIds);

					super.getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					super.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only an OK status re-sets the editor input; the cast relies on the view being bound
			// to OrganisationEditor instances.
			if (status != null && status.getSeverity() == IStatus.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Edits the first selected account and its permissions. Unlike account creation, the
	 * permissions are fetched from the server before the dialog opens.
	 */
	class EditUserAccountAction extends RepeatableAction {

		private UserAccountTO userAccount;

		private List<Long> userAccountPermissionIds;

		public EditUserAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount"));

			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount.error"));

			this.showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			// The account field is assigned only when the first selected element is a
			// UserAccountTO.
			if (selectedObject instanceof UserAccountTO) {
				this.userAccount = (UserAccountTO) selectedObject;
			}

			try {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();

				this.userAccountPermissionIds = webserviceClient.getUserAccountPermissions(this.userAccount.getId());
			} catch (CoreException ce) {
				// On a server failure the permission ids are cleared and the exception's status is
				// handed to the status adapter, which repeatableRun then receives as its status
				// argument.
				this.userAccountPermissionIds = null;
				super.getStatusAdapter().setStatus(ce.getStatus());
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			this.showDialogOnError(true);

			if (this.userAccount != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;

				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();

					String reason;

					if (status.getException() == null) {
						reason = "";
					} else {
						reason = ", " + status.getException().getMessage();
					}

					dialogErrorMessage = errorMessage + reason;
				}

				UserAccountEditDialog dialog = new UserAccountEditDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount.dialog.description"), dialogErrorMessage);

				dialog.setBlockOnOpen(true);

				// The password is not edited here; SetUserAccountPasswordAction sets it
				// separately.
				dialog.setShowPassword(false);

				dialog.setUserAccount(this.userAccount);
				dialog.setUserAccountPermissionIds(this.userAccountPermissionIds);

				if (dialog.open() == Dialog.OK) {
					this.showDialogOnError(false);

					this.userAccount = dialog.getUserAccount();
					this.userAccountPermissionIds = dialog.getUserAccountPermissionIds();

					SpikeWSClient webserviceClient = Activator.getDefault().getClient();

					// Sends the edited account and the permission ids chosen in the dialog
					// together in one update call.
					webserviceClient.updateUserAccount(this.userAccount, this.userAccountPermissionIds);

					super.getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					super.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Sets a new password for the first selected account; the password is reset to an empty string
	 * at the start of each run.
	 */
	class SetUserAccountPasswordAction extends RepeatableAction {

		UserAccountTO userAccount;

		String password;

		public SetUserAccountPasswordAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword"));

			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword.error"));

			this.showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			if (selectedObject instanceof UserAccountTO) {
				this.userAccount = (UserAccountTO) selectedObject;
			}

			this.password = "";
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			this.showDialogOnError(true);

			if (this.userAccount != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;

				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();

					String reason;

					if (status.getException() == null) {
						reason = "";
					} else {
						reason = ", " + status.getException().getMessage();
					}

					dialogErrorMessage = errorMessage + reason;
				}

				UserAccountPasswordDialog dialog = new UserAccountPasswordDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword.dialog.description"), dialogErrorMessage);

				dialog.setBlockOnOpen(true);

				// The password field is reset when a run starts and otherwise assigned only from the
				// dialog result, so a repeat after an error shows the password entered last.
				dialog.setPassword(this.password);

				if (dialog.open() == Dialog.OK) {
					this.showDialogOnError(false);

					this.password = dialog.getPassword();

					SpikeWSClient webserviceClient = Activator.getDefault().getClient();

					// Only the account id and the new password are sent; the account's other data
					// is not changed by this call.
					webserviceClient.setUserAccountPassword(this.userAccount.getId(), this.password);

					super.getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					super.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Limits this view to OrganisationEditor parts, which the casts of currentEditor in the action
	 * classes depend on.
	 */
	class OrganisationInstanceOfEditorPart implements InstanceOfEditorPart {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof OrganisationEditor;
		}

	}
}
