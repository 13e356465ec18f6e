/*
 * Shows the user accounts of the organisation open in an OrganisationEditor as a four-column
 * table, and lets the user create accounts, edit them and set their passwords.
 * refreshViewFromEditor fetches lookup maps of administration units and people from the
 * web-service client, takes the account list from the editor's OrganisationPlusTO adapter, makes
 * it the viewer input and selects again, by id, the account that was selected before. The label
 * providers read those shared maps to turn the ids held by each account into names. Each action
 * splits its work over the preRepeatableRun, repeatableRun and postRepeatableRun hooks of
 * RepeatableAction, calls the web service only after its dialog is confirmed, and on an OK status
 * gives the editor back its own input.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.UserAccountEditDialog;
import net.fenvinex.spikeclient.core.dialogs.UserAccountPasswordDialog;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPart;

public class OrganisationUserAccountsView extends GenericEditorViewPart
{
	/**
	 * Both status images are looked up once, at construction, in the plugin's image registry;
	 * UserAccountStatusLabelProvider picks one of them for each row.
	 */
	private final Image okImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
	private final Image inactiveImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");

	/**
	 * Matcher handed out by getInstanceOfEditorPartObject; it accepts only OrganisationEditor
	 * parts, which is what lets the actions cast currentEditor to OrganisationEditor.
	 */
	private InstanceOfEditorPart ioep;

	/**
	 * Id-keyed lookup maps read by the person and administration unit columns; each refresh
	 * replaces them wholesale with the client's maps, and the label providers still check them for
	 * null.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	private Map<Long, SimplePersonTOImpl> personMap = new HashMap<Long, SimplePersonTOImpl>();
	private TableViewer viewer;
	private final AdministrationUnitLabelProvider administrationUnitLabelProvider;
	private final PersonLabelProvider personLabelProvider;
	private final UserAccountStatusLabelProvider userAccountStatusLabelProvider;
	/**
	 * headingTextStyler sets the bold default font and is used only for the user name column;
	 * valueTextStyler sets the plain default font for the other columns.
	 */
	private StyledString.Styler valueTextStyler;
	private StyledString.Styler headingTextStyler;
	
	private CreateUserAccountAction createUserAccountAction;
	private EditUserAccountAction editUserAccountAction;
	private SetUserAccountPasswordAction setUserAccountPasswordAction;

	/**
	 * Stylers, actions and label providers are all built here because createPartControl passes the
	 * provider fields to its columns and fillContextMenu adds the action fields to the menu.
	 */
	public OrganisationUserAccountsView() {
		super();
		ioep = new OrganisationInstanceOfEditorPart();

		headingTextStyler = new StyledString.Styler() {
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
			}
		};
		
		valueTextStyler = new StyledString.Styler() {
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
			}
		};
		
		createUserAccountAction = new CreateUserAccountAction();
		editUserAccountAction = new EditUserAccountAction();
		setUserAccountPasswordAction = new SetUserAccountPasswordAction();
		
		administrationUnitLabelProvider = new AdministrationUnitLabelProvider();
		personLabelProvider = new PersonLabelProvider();
		userAccountStatusLabelProvider = new UserAccountStatusLabelProvider();
	}

	/**
	 * Replaces the map reference rather than merging, so ids absent from the new map stop
	 * resolving; a CoreException goes to the caller.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();		
	}
	
	/**
	 * Same pattern as loadAdministrationUnitsMap, for the people shown in the person column.
	 */
	private void loadPersonMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		personMap = wsClient.getSimplePeopleMap();								
	}
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent)
	{
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
	
		{
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setBackground(parent.getBackground());
	
			GridData compositeGD = new GridData();
			compositeGD.grabExcessHorizontalSpace = true;
			compositeGD.horizontalAlignment = GridData.FILL;
			compositeGD.grabExcessVerticalSpace = true;
			compositeGD.verticalAlignment = GridData.FILL;
			composite.setLayoutData(compositeGD);
	
			GridLayout compositeGL = new GridLayout();
			compositeGL.numColumns = 1;
			compositeGL.marginWidth = 0;
			compositeGL.marginHeight = 0;
			composite.setLayout(compositeGL);
	
			Composite viewerComposite = new Composite(composite, SWT.NONE);
			viewerComposite.setBackground(composite.getBackground());
	
			compositeGD = new GridData();
			compositeGD.grabExcessHorizontalSpace = true;
			compositeGD.horizontalAlignment = GridData.FILL;
			compositeGD.grabExcessVerticalSpace = true;
			compositeGD.verticalAlignment = GridData.FILL;
			compositeGD.horizontalSpan = 7;
			viewerComposite.setLayoutData(compositeGD);
	
			// With TableColumnLayout the column widths come from ColumnWeightData: the weights 1,
			// 1, 2 and 1 give a 500 pixel wide table widths of 100, 100, 200 and 100, and no
			// column goes below 100 pixels.
			TableColumnLayout columnLayout = new TableColumnLayout();
			viewerComposite.setLayout(columnLayout);
	
			// SWT.MULTI allows several rows to be selected; fillContextMenu then disables the
			// actions that work on a single account.
			viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);

			{
				TableViewerColumn tvColumn;
				
				{
					tvColumn = new TableViewerColumn(viewer, SWT.NONE);
					tvColumn.setLabelProvider(new UserNameLabelProvider());
					tvColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.label.userName"));
					columnLayout.setColumnData(tvColumn.getColumn(), new ColumnWeightData(1, 100));
					
				}

				{
					tvColumn = new TableViewerColumn(viewer, SWT.NONE);
					tvColumn.setLabelProvider(personLabelProvider);
					tvColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.label.person"));
					columnLayout.setColumnData(tvColumn.getColumn(), new ColumnWeightData(1, 100));
				}

				{
					tvColumn = new TableViewerColumn(viewer, SWT.NONE);
					tvColumn.setLabelProvider(administrationUnitLabelProvider);
					tvColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.label.administrationUnit"));
					columnLayout.setColumnData(tvColumn.getColumn(), new ColumnWeightData(2, 100));
				}

				{
					tvColumn = new TableViewerColumn(viewer, SWT.NONE);
					tvColumn.setLabelProvider(userAccountStatusLabelProvider);
					tvColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.label.status"));
					columnLayout.setColumnData(tvColumn.getColumn(), new ColumnWeightData(1, 100));
				}
			}
			
			viewer.setContentProvider(new TOListContentProvider());
			// Rows are sorted by user name, ignoring case; see UserAccountComparator.
			viewer.setComparator(new UserAccountComparator());
			
			{
				viewer.addDoubleClickListener(new UserAccountDoubleClickListener());
			}
			
			viewer.getTable().setHeaderVisible(true);

			createPopUpMenu(viewer.getTable());

			super.createPartControl(parent);
		}
	}

	public void setFocus() {

	}

	/**
	 * The enabled state of the edit and password actions is recomputed each time the menu is
	 * filled. No selection, or a viewer not yet created, disables both; two or more rows set
	 * multipleSelected and also disable both; exactly one row enables them. The create action's
	 * enabled state is never changed here.
	 */
	protected void fillContextMenu(IMenuManager menuManager)
	{
		List<?> selectedObjects;
		boolean isSelected;
		boolean multipleSelected;		
		
		selectedObjects = viewer == null ? null : ((IStructuredSelection) viewer.getSelection()).toList();
		isSelected = selectedObjects != null && selectedObjects.size() > 0;
		multipleSelected = selectedObjects != null && selectedObjects.size() > 1;
		editUserAccountAction.setEnabled(isSelected && !multipleSelected);
		setUserAccountPasswordAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(createUserAccountAction);
		menuManager.add(editUserAccountAction);
		
		menuManager.add(new Separator());
		
		menuManager.add(setUserAccountPasswordAction);
	}

	/**
	 * If loading the administration units fails, the person map is not loaded either, since both
	 * calls share one try block. handleException reports the failure and the method goes on with
	 * whatever maps were loaded before.
	 */
	public void refreshViewFromEditor()
	{
		try {
			loadAdministrationUnitsMap();
			loadPersonMap();		
		} catch (CoreException ce) {
			handleException(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.load.error"), ce);
		}

		// Merge the data to be shown with the current value of the viewer's
		// selection if possible
		OrganisationPlusTO organisationPlus = (OrganisationPlusTO) currentEditor.getAdapter(OrganisationPlusTO.class);
		List<UserAccountTO> userAccounts = organisationPlus.getUserAccounts();
		// The selection is read before setInput replaces the rows. Only its first element is kept,
		// so a selection of several rows becomes a single row after the refresh.
		Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		UserAccountTO selectedUserAccount = null;
		if (selectedObject != null && selectedObject instanceof UserAccountTO) {
			selectedUserAccount = (UserAccountTO) selectedObject;
		}

		viewer.setInput(userAccounts);
		if (selectedUserAccount != null && userAccounts != null) {
			for (UserAccountTO userAccount : userAccounts) {
				// Rows are matched by id rather than by identity, so a reloaded object with the
				// same id is found. For example, if the account with id 42 was selected, the row
				// with id 42 in the new list is selected, and the true argument scrolls it into
				// view.
				if (selectedUserAccount.getId().equals(userAccount.getId())) {
					viewer.setSelection(new StructuredSelection(userAccount), true);
				}
			}
		}
	}

	public void cleanUpView()
	{
		// A null input leaves the table with no rows.
		viewer.setInput(null);
	}
	
	/**
	 * The account, password and permission ids live in fields so that a repeat of this action
	 * after an error shows the dialog filled with what the user entered before. preRepeatableRun
	 * clears them only when a new run starts.
	 */
	class CreateUserAccountAction extends RepeatableAction
	{
		private UserAccountTO userAccount;
		private String password;
		private List<Long> userAccountPermissionIds;
		
		public CreateUserAccountAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount.error"));			
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			userAccount = new UserAccountTO();
			password = "";
			userAccountPermissionIds = new ArrayList<Long>();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
						
			// A CANCEL status, which this method sets when the dialog is dismissed, skips the
			// dialog entirely.
			if (userAccount != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				
				// The dialog's error text is the action's error message, followed by the
				// exception's message after a comma when there is one. For example, an exception
				// with the message "duplicate" gives "<error message>, duplicate"; without an
				// exception only the error message is shown.
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}
				
				UserAccountEditDialog dialog = new UserAccountEditDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.createUserAccount.dialog.description"),
					dialogErrorMessage
				);
				
				dialog.setUserAccount(userAccount);
				dialog.setPassword(password);
				dialog.setUserAccountPermissionIds(userAccountPermissionIds);
				dialog.setBlockOnOpen(true);
				
				// The dialog's values are copied back into the fields before createUserAccount is
				// called, so if the call throws they are kept for the next attempt. The status
				// becomes OK only after the call returns.
				if (dialog.open() == UserAccountEditDialog.OK) {
					showDialogOnError(false);
					userAccount = dialog.getUserAccount();
					password = dialog.getPassword();
					userAccountPermissionIds = dialog.getUserAccountPermissionIds();
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.createUserAccount(userAccount, password, userAccountPermissionIds);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
				
			}			
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only an OK status gives the editor its own input again; the cast relies on
			// currentEditor being an OrganisationEditor.
			if (status != null && status.getSeverity() == IStatus.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	/**
	 * Edits the first selected account, together with its permission ids, which preRepeatableRun
	 * fetches from the web service before the dialog opens.
	 */
	class EditUserAccountAction extends RepeatableAction
	{
		private UserAccountTO userAccount;
		private List<Long> userAccountPermissionIds;
		
		public EditUserAccountAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount.error"));		
			showDialogOnError(false);
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof UserAccountTO) {
				userAccount = (UserAccountTO) selectedObject;
			}
			
			// The ids are cleared before the fetch, so a failed fetch leaves null rather than the
			// ids of an earlier account. The failure's status is stored in the status adapter.
			userAccountPermissionIds = null;
			try {
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				userAccountPermissionIds = webserviceClient.getUserAccountPermissions(userAccount.getId());
			} catch (CoreException ce) {
				getStatusAdapter().setStatus(ce.getStatus());
			}
			
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
		
			if (userAccount != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}
				
				UserAccountEditDialog dialog = new UserAccountEditDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.editUserAccount.dialog.description"),
					dialogErrorMessage
				);
				
				dialog.setBlockOnOpen(true);
				// The password field is hidden when editing, and the person cannot be changed once
				// the account already has a person id.
				dialog.setShowPassword(false);
				dialog.setUserAccount(userAccount);
				dialog.setUserAccountPermissionIds(userAccountPermissionIds);
				dialog.setLockPerson(userAccount != null && userAccount.getPersonId() != null);
				
				if (dialog.open() == UserAccountEditDialog.OK) {
					showDialogOnError(false);
					userAccount = dialog.getUserAccount();
					userAccountPermissionIds = dialog.getUserAccountPermissionIds();
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();			
					// Sends the edited account and its permission ids; setting a password is left
					// to SetUserAccountPasswordAction.
					webserviceClient.updateUserAccount(userAccount, userAccountPermissionIds);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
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
	 * Sets a new password for the first selected account. preRepeatableRun captures the account
	 * and clears the password; repeatableRun sends only the account id and the new password.
	 */
	class SetUserAccountPasswordAction extends RepeatableAction
	{
		UserAccountTO userAccount;
		String password;
		
		public SetUserAccountPasswordAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof UserAccountTO) {
				userAccount = (UserAccountTO) selectedObject;
			}			
			password = "";
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
		
			if (userAccount != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}
				
				UserAccountPasswordDialog dialog = new UserAccountPasswordDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.action.setUserAccountPassword.dialog.description"),
				dialogErrorMessage
				);
				
				dialog.setBlockOnOpen(true);
				// The password is reset only when a new run starts, so a repeat after an error
				// opens the dialog with the value entered last time.
				dialog.setPassword(password);
				
				if (dialog.open() == UserAccountEditDialog.OK) {
					showDialogOnError(false);
					password = dialog.getPassword();
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					webserviceClient.setUserAccountPassword(userAccount.getId(), password);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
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
	 * Runs the edit action directly; its enabled state is set only in fillContextMenu.
	 */
	class UserAccountDoubleClickListener implements IDoubleClickListener
	{
		public void doubleClick(DoubleClickEvent dce)
		{
			editUserAccountAction.run();
		}
	}
	
	/**
	 * Shows the user name in bold, or the "unknown" message when there is no account or no name.
	 */
	private class UserNameLabelProvider extends StyledCellLabelProvider
	{
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			UserAccountTO userAccount = element instanceof UserAccountTO ? (UserAccountTO) element : null;
			
			String userName = userAccount != null && userAccount.getUserName() != null ? userAccount.getUserName() : Messages.getString("unknown");
			StyledString styledString = new StyledString(userName, headingTextStyler );
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) 
		{
			super.measure(event, element);
			// Rows are 1.5 times the font height, truncated to an int: a font 15 pixels high gives
			// 22.5, so the row is 22 pixels. Every label provider in this view uses the same rule.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Shows the account's full name in the plain font, or an empty string when there is no account
	 * or no name.
	 */
	private class FullNameLabelProvider extends StyledCellLabelProvider
	{
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			UserAccountTO userAccount = element instanceof UserAccountTO ? (UserAccountTO) element : null;
			
			String fullName = userAccount != null && userAccount.getFullName() != null ? userAccount.getFullName() : "";
			StyledString styledString = new StyledString(fullName, valueTextStyler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}		
	}

	/**
	 * Builds "first last" from the trimmed names of the person the account points to, adding the
	 * space only when both parts are non-empty. For example, " Ann " and "Lee" give "Ann Lee"; a
	 * null first name and "Lee" give "Lee"; "Ann" and a blank last name give "Ann". A missing
	 * account, person id or map entry leaves the cell empty.
	 */
	private class PersonLabelProvider extends StyledCellLabelProvider
	{
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			UserAccountTO userAccount = element instanceof UserAccountTO ? (UserAccountTO) element : null;
			SimplePersonTOImpl person = userAccount != null && userAccount.getPersonId() != null && personMap != null ? personMap.get(userAccount.getPersonId()) : null;
			String fullName = "";
			if (person != null) {
				if (person.getFirstNames() != null) {
					fullName += person.getFirstNames().trim();
				}
				if (person.getLastName() != null) {
					String lastName = person.getLastName().trim();
					if (lastName.length() > 0 && fullName.length() > 0) {
						fullName += " ";
					}
					fullName += lastName;
				}
			}

			StyledString styledString = new StyledString(fullName, valueTextStyler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}		
	}
	
	private class AdministrationUnitLabelProvider extends StyledCellLabelProvider
	{
		/**
		 * Looks up the account's administration unit id in administrationUnitMap and shows the
		 * unit's name; a missing id, map entry or name gives an empty cell.
		 */
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			UserAccountTO userAccount = element instanceof UserAccountTO ? (UserAccountTO) element : null;
			SimpleAdministrationUnitTOImpl administrationUnit = userAccount != null && userAccount.getAdministrationUnitId() != null && administrationUnitMap != null ? administrationUnitMap.get(userAccount.getAdministrationUnitId()) : null;
			String name = administrationUnit != null && administrationUnit.getName() != null ? administrationUnit.getName() : "";

			StyledString styledString = new StyledString(name, valueTextStyler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}	
	}
	
	private class UserAccountStatusLabelProvider extends StyledCellLabelProvider
	{
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			UserAccountTO userAccount = element instanceof UserAccountTO ? (UserAccountTO) element : null;
			// An account counts as active only when isIsActive returns Boolean.TRUE; null and
			// false both show the grey image and the inactive text.
			boolean userAccountActive = userAccount != null && Boolean.TRUE.equals(userAccount.isIsActive());
			Image statusImage = null;
			String statusMessage = null;
			
			if (!userAccountActive) {
				statusImage = inactiveImage;
				statusMessage = Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.status.inActive");
			} else {
				statusImage = okImage;
				statusMessage = Messages.getString("net.fenvinex.spikeclient.core.organisation.view.userAccounts.status.isActive");
			}

			StyledString styledString = new StyledString(statusMessage, valueTextStyler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			cell.setImage(statusImage);
			
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}	
	}

	/**
	 * Compares user names ignoring case, comparing a null name as the text of the "unknown"
	 * message. Any pair in which either element is not a UserAccountTO compares as equal (0).
	 */
	private class UserAccountComparator extends ViewerComparator 
	{
		@Override
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			int result = 0;
	
			if (e1 instanceof UserAccountTO && e2 instanceof UserAccountTO) {
				UserAccountTO userAccount1 = (UserAccountTO) e1;
				UserAccountTO userAccount2 = (UserAccountTO) e2;
	
				if (result == 0) {
					String userName1 = userAccount1.getUserName() != null ? userAccount1.getUserName() : Messages.getString("unknown");
					String userName2 = userAccount2.getUserName() != null ? userAccount2.getUserName() : Messages.getString("unknown");
					result = userName1.compareToIgnoreCase(userName2);
				}
			}
	
			return result;
		}
	}


	/**
	 * Lets the view accept only OrganisationEditor parts; any other workbench part is rejected.
	 */
	class OrganisationInstanceOfEditorPart implements InstanceOfEditorPart
	{
		public boolean isInstanceOf(IWorkbenchPart object)
		{
			return object instanceof OrganisationEditor;
		}
	}
}
