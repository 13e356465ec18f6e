/*
 * Edits one user account in a modal title-area dialog. The caller sets the password, the
 * permission ids and the show/lock flags, then calls setUserAccount, which loads administration
 * units, people, permissions and roles from the web-service client, and then opens the dialog.
 * createDialogArea builds the widgets and calls display, which gives the viewers id lists as input
 * and copies the account's values into the widgets through UserAccountUIAdaptor. Every widget
 * change goes to ModifyListener, which runs the picker actions or the role logic and then
 * validates, so OK is enabled only for valid input. okPressed writes the widget values back into
 * the same account object and into fields the caller reads after open returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.UserPermissionTO;
import net.fenvinex.spike.spikeclient.jaxws.UserRoleTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.UserPermissionIdNameColumnLabelProvider;
import net.fenvinex.spikeclient.core.providers.UserRoleIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Dialog to create or edit a user account
 */
public class UserAccountEditDialog extends TitleAreaDialog
{
	/**
	 * When false, the password label and both password fields are hidden and left out of the
	 * layout, and validate skips every password check.
	 */
	private boolean showPassword = true;

	/**
	 * Read by loadAdministrationUnitsMap during setUserAccount, so it must be set before that
	 * call; when false no units are fetched, the combo stays empty and validate does not require a
	 * unit.
	 */
	private boolean showAdministrationUnit = true;

	/**
	 * When true and the account has a person id, the person combo lists only that person, and both
	 * the combo and its select button are disabled.
	 */
	private boolean lockPerson = false;

	/**
	 * These maps are keyed by id and handed to the matching label providers, because the viewers
	 * hold only Long ids and the providers turn an id into display text; each load method replaces
	 * the map and passes the new one on.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private Map<Long, SimplePersonTOImpl> personMap;
	private Map<Long, UserPermissionTO> userPermissionsMap;

	/**
	 * Holds only the roles from the service; the Custom pseudo role is added to the label
	 * provider's map but not here, so looking up its id here gives null.
	 */
	private Map<Long,UserRoleTO> userRolesMap;
	/**
	 * Pseudo role with id -1 that is selected when the account's permissions match no role
	 * exactly; it is the one role whose selection shows the editable permission table.
	 */
	private UserRoleTO unknownUserRole;

	/**
	 * One content provider instance serves all four viewers; each viewer's input is a collection
	 * of Long ids.
	 */
	private final IStructuredContentProvider contentProvider;
	private final UserAccountUIAdaptor userAccountUIAdaptor;

	/**
	 * Set by setUserAccount and changed in place by okPressed; when null, only the password and
	 * the permission ids are collected.
	 */
	private UserAccountTO userAccountTO = null;

	/**
	 * Before the dialog opens, this is the starting text for both password fields; after OK, it is
	 * the text of the first field.
	 */
	private String password;

	/**
	 * Before the dialog opens, these are the account's current permission ids, used to set the
	 * checks and find the matching role; after OK, they are the ids checked in the table.
	 */
	private List<Long> userAccountPermissionIds;

	private UserPermissionIdNameColumnLabelProvider userPermissionIdNameColumnLabelProvider;

	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private final PersonIdLabelProvider personIdLabelProvider;
	private final UserRoleIdLabelProvider userRoleIdLabelProvider;

	private final ModifyListener modifyListener;
	private final ViewerComparator viewerComparator;

	/**
	 * Shown by create once the title area exists; errorMessage is shown only when it is not empty.
	 */
	private String title;
	private String message;
	private String errorMessage;

	private Label administrationUnitLabel;
	private Label personLabel;
	private Label userRoleLabel;
	private Label passwordLabel;

	private Text userNameField;
	private Text passwordField;
	private Text password2Field;

	private ComboViewer administrationUnitViewer;
	private final Action selectAdministrationUnitAction;

	private ComboViewer personViewer;
	private final Action selectPersonAction;

	private ComboViewer userRoleViewer;

	private Button isActiveButton;
	private Button selectPersonButton;
	private Button selectAdministrationUnitButton;

	private CheckboxTableViewer userPermissionsViewer;

	/**
	 * Builds only the helpers that need no widgets; the label providers get empty maps here and
	 * receive the loaded ones from setUserAccount, while the widgets exist only after
	 * createDialogArea.
	 */
	public UserAccountEditDialog(final Shell parentShell, final String title, final String message, final String errorMessage)
	{
		super(parentShell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		userAccountUIAdaptor = new UserAccountUIAdaptor();
		contentProvider = new TOListContentProvider();
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		selectPersonAction = new SelectPersonAction();

		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);

		personMap = new HashMap<Long, SimplePersonTOImpl>();
		personIdLabelProvider = new PersonIdLabelProvider(personMap);

		userPermissionsMap = new HashMap<Long,UserPermissionTO>();
		userPermissionIdNameColumnLabelProvider = new UserPermissionIdNameColumnLabelProvider(userPermissionsMap);

		userRolesMap = new HashMap<Long,UserRoleTO>();
		userRoleIdLabelProvider = new UserRoleIdLabelProvider(userRolesMap);
		// Id -1 must not collide with a real role id, because both the role matching in display
		// and the role handling in ModifyListener treat -1 as the Custom role.
		unknownUserRole = new UserRoleTO();
		unknownUserRole.setName("Custom");
		unknownUserRole.setDescription("Custom Role");
		unknownUserRole.setId(-1L);
	}

	public UserAccountTO getUserAccount()
	{
		return userAccountTO;
	}

	/**
	 * Must be called before the dialog opens, because display reads the maps while the dialog area
	 * is built. Each load calls the web-service client and passes on its CoreException; if one
	 * load fails, the maps after it keep their earlier contents.
	 */
	public void setUserAccount(final UserAccountTO userAccountTO) throws CoreException
	{
		this.userAccountTO = userAccountTO;

		loadAdministrationUnitsMap();
		loadPersonMap();
		loadUserPermissionsMap();
		loadUserRolesMap();
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(final String password)
	{
		this.password = password;
	}

	public void setShowPassword(final boolean showPassword)
	{
		this.showPassword = showPassword;
	}

	public void setShowAdministrationUnit(final boolean showAdministrationUnit)
	{
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setLockPerson(final boolean lockPerson)
	{
		this.lockPerson = lockPerson;
	}

	public List<Long> getUserAccountPermissionIds()
	{
		return userAccountPermissionIds;
	}

	public void setUserAccountPermissionIds(final List<Long> userAccountPermissionIds)
	{
		this.userAccountPermissionIds = userAccountPermissionIds;
	}

	private void loadAdministrationUnitsMap() throws CoreException
	{
		Map<Long,SimpleAdministrationUnitTOImpl> returnValue = null;

		// When units are hidden, the service is not called at all.
		if (showAdministrationUnit)
		{
			final SpikeWSClient wsClient = Activator.getDefault().getClient();

			returnValue = wsClient.getSimpleAdministrationUnitMap();
		}

		// A skipped fetch or a null result becomes an empty map, so display and the label provider
		// never get null from here.
		administrationUnitMap = returnValue == null ? new HashMap<Long,SimpleAdministrationUnitTOImpl>() : returnValue;

		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	private void loadPersonMap() throws CoreException
	{
		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		// The result is used as returned, with no null check; display handles a null map by giving
		// the person combo null input.
		personMap = wsClient.getSimplePeopleMap();

		personIdLabelProvider.setPersonMap(personMap);
	}

	private void loadUserPermissionsMap() throws CoreException
	{
		final Map<Long,UserPermissionTO> returnValue = new HashMap<Long,UserPermissionTO>();

		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		final List<UserPermissionTO> userPermissions = wsClient.getUserPermissionsList();

		// Keyed by permission id; if two entries share an id, the later one replaces the earlier
		// one.
		for(final UserPermissionTO userPermision : userPermissions)
		{
			returnValue.put(userPermision.getId(), userPermision);
		}

		userPermissionsMap = returnValue;

		userPermissionIdNameColumnLabelProvider.setUserPermissionsMap(userPermissionsMap);
	}

	private void loadUserRolesMap() throws CoreException
	{
		final Map<Long,UserRoleTO> returnValue = new HashMap<Long,UserRoleTO>();

		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		final List<UserRoleTO> userRoles = wsClient.getUserRolesList();

		for(final UserRoleTO userRole : userRoles)
		{
			returnValue.put(userRole.getId(), userRole);
		}

		userRolesMap = returnValue;

		// The provider's own map is cleared and refilled in place instead of replaced, and only
		// that map gets the Custom role, so the combo can label id -1 while userRolesMap keeps
		// only real roles.
		userRoleIdLabelProvider.getUserRoleMap().clear();
		userRoleIdLabelProvider.getUserRoleMap().putAll(userRolesMap);
		userRoleIdLabelProvider.getUserRoleMap().put(unknownUserRole.getId(), unknownUserRole);

	}

	@Override
	public void create()
	{
		// Title and messages are set after super.create because the title area widgets exist only
		// once it has run.
		super.create();
		setTitle(title);
		setMessage(message);

		if ((errorMessage != null) && (errorMessage.length() > 0))
		{
			setErrorMessage(errorMessage);
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent)
	{
		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Two-column grid; value widgets sit in the second column, and the active check box and
		// the permission table are given a span of both columns.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.userAccountHeading"));

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.administrationUnit"));

		// Inner grid with no margins or spacing, placing the combo and its select button side by
		// side in one cell of the outer grid.
		final Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		gridData.widthHint = 200;

		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button is made 1.8 times its natural width, with the fraction dropped: a natural
		// width of 61 pixels gives 109.8, so 109.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		personLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.person"));

		final Composite employeeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		// Equals 1 with the two-column outer layout and follows numColumns if that changes.
		gridData.horizontalSpan = layout.numColumns - 1;

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);

		personViewer = new ComboViewer(employeeComposite, SWT.VIRTUAL | SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(personViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		personViewer.setContentProvider(contentProvider);
		personViewer.setLabelProvider(personIdLabelProvider);
		// The shared comparator sorts person and role entries by their label text, ignoring case;
		// the administration unit combo has no comparator and keeps the order of its input set.
		personViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		selectPersonButton = new Button(employeeComposite, SWT.PUSH);
		selectPersonButton.setText(selectPersonAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectPersonButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectPersonButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.loginHeading"));

		isActiveButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(isActiveButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		isActiveButton.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.isUserAccountActive"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.username"));

		userNameField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(userNameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		gridData = new GridData();
		// The label's grid data spans two rows, so it sits beside both the password field and the
		// confirmation field below it.
		passwordLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(passwordLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		passwordLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.password"));
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = SWT.TOP;

		passwordField = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData();
		UIPreferencesUtil.apply(passwordField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		password2Field = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		gridData = new GridData();
		UIPreferencesUtil.apply(password2Field, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		userRoleLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(userRoleLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		userRoleLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.label.userRole"));

		userRoleViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(userRoleViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		userRoleViewer.setContentProvider(contentProvider);
		userRoleViewer.setLabelProvider(userRoleIdLabelProvider);
		userRoleViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		//////////////////////////////////////////////////////////////////PERMISSIONS///////////////////////////////////////////////////////////

		final Composite viewerComposite = new Composite(composite, SWT.BORDER);

		// The bordered composite exists only to hold the table under a TableColumnLayout;
		// showUserPermissions hides this composite together with the table.
		viewerComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;

		viewerComposite.setLayoutData(gridData);

		final TableColumnLayout tableColumnLayout = new TableColumnLayout();

		viewerComposite.setLayout(tableColumnLayout);

		// Check-box table with one column that TableColumnLayout sizes at weight 1 with a minimum
		// of 200 pixels; headers are hidden because there is only one column.
		final Table table = new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION);
		userPermissionsViewer = new CheckboxTableViewer(table);

		userPermissionsViewer.getTable().setHeaderVisible(false);

		final TableViewerColumn column = new TableViewerColumn(userPermissionsViewer,SWT.NONE);
		column.setLabelProvider(userPermissionIdNameColumnLabelProvider);
		tableColumnLayout.setColumnData(column.getColumn(),new ColumnWeightData(1, 200));
		userPermissionsViewer.setContentProvider(contentProvider);

		// Every edit source reports to the one ModifyListener: the administration unit and person
		// viewers through selection events, the role combo and the text fields through Modify, and
		// the buttons and the table through Selection. close removes exactly this set, so any
		// source added here needs a matching removal there.
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		userRoleViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		personViewer.addSelectionChangedListener(modifyListener);
		selectPersonButton.addListener(SWT.Selection, modifyListener);
		isActiveButton.addListener(SWT.Selection, modifyListener);
		userNameField.addListener(SWT.Modify, modifyListener);
		passwordField.addListener(SWT.Modify, modifyListener);
		password2Field.addListener(SWT.Modify, modifyListener);
		userPermissionsViewer.getTable().addListener(SWT.Selection, modifyListener);

		// Listeners are attached before display, so its setters already run the role handling; the
		// OK button is created only after this method, so the enabling step is skipped during this
		// first fill.
		display();

		return composite;
	}

	@Override
	public boolean close()
	{
		// Removes the same ten registrations that createDialogArea made, before the superclass
		// closes the shell.
		if (modifyListener != null)
		{
			administrationUnitViewer.removeSelectionChangedListener(modifyListener);
			userRoleViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
			personViewer.removeSelectionChangedListener(modifyListener);
			selectPersonButton.removeListener(SWT.Selection, modifyListener);
			isActiveButton.removeListener(SWT.Selection, modifyListener);
			userNameField.removeListener(SWT.Modify, modifyListener);
			passwordField.removeListener(SWT.Modify, modifyListener);
			password2Field.removeListener(SWT.Modify, modifyListener);
			userPermissionsViewer.getTable().removeListener(SWT.Selection, modifyListener);
		}

		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent)
	{
		final Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// OK starts disabled and is enabled only when ModifyListener's validation succeeds, which
		// first needs a widget event after the dialog is built.
		okButton.setEnabled(false);

		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize()
	{
		// Takes the natural size of the contents, adds 25 by 40 pixels and enforces a minimum
		// width of 200: 180 by 300 becomes 205 by 340, and a width of 150 becomes 175 and then
		// 200. showPassword and showUserPermissions also use it to resize the shell.
		Point point = getContents().computeSize(-1, -1);
		point.x = point.x + 25;
		point.y = point.y + 40;

		if (point.x < 200)
		{
			point.x = 200;
		}

		return point;
	}

	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	@Override
	protected void okPressed()
	{
		// Values are copied from the widgets before super.okPressed closes the dialog and disposes
		// them, and they go into the caller's object, not a copy.
		if (userAccountTO != null)
		{
			userAccountTO.setAdministrationUnitId(userAccountUIAdaptor.getAdministrationUnitId());
			userAccountTO.setPersonId(userAccountUIAdaptor.getPersonId());
			userAccountTO.setUserName(userAccountUIAdaptor.getUserName());
			userAccountTO.setIsActive(userAccountUIAdaptor.isActive());
		}

		// Collected even when there is no account object; for a named role these are the role's
		// own permissions, which ModifyListener checked when the role was chosen.
		password = userAccountUIAdaptor.getPassword();
		userAccountPermissionIds = userAccountUIAdaptor.getSelectedUserPermissionIds();

		super.okPressed();
	}

	private void display()
	{
		if (administrationUnitMap != null)
		{
			// Input is the set of unit ids; the label provider looks each id up in the same map to
			// get its text.
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}

		if ((userAccountTO != null) && (userAccountTO.getPersonId() != null) && (lockPerson == true))
		{
			// A locked person is the only entry offered, so the disabled combo still shows that
			// person selected.
			personViewer.setInput(Collections.singletonList(userAccountTO.getPersonId()));
		}
		else
		{
			// With no lock, or when the account has no person yet, all loaded people are offered.
			personViewer.setInput(personMap != null ? personMap.keySet() : null);
		}

		userAccountUIAdaptor.lockPerson(lockPerson);

		if (userPermissionsMap != null)
		{
			userPermissionsViewer.setInput(userPermissionsMap.keySet());
		}

		// Custom's id is always added to the input, even when no roles were loaded; the comparator
		// then sorts the combo by label.
		final List<Long> userRoleIds = new ArrayList<Long>();
		userRoleIds.add(unknownUserRole.getId());

		if (userRolesMap != null)
		{
			userRoleIds.addAll(userRolesMap.keySet());
		}

		userRoleViewer.setInput(userRoleIds);

		if (userAccountTO != null)
		{
			// These setters fire the same events as a user edit, so the listener reacts to the
			// loaded values.
			userAccountUIAdaptor.setAdministrationUnitId(userAccountTO.getAdministrationUnitId());
			userAccountUIAdaptor.setPersonId(userAccountTO.getPersonId());
			userAccountUIAdaptor.setUserName(userAccountTO.getUserName());
			userAccountUIAdaptor.setActive(userAccountTO.isIsActive());
		}

		// find the role whose permissions match the account's permissions
		Long userRoleId = unknownUserRole.getId();

		// Compares the ids as sets, so order and duplicates do not count: account ids [5, 3, 3]
		// match a role with [3, 5] but not a role with [3]. The first role in the map's iteration
		// order that matches wins, and if none matches the Custom id is kept.
		searchForRole:
		if (userAccountPermissionIds != null)
		{
			// The account's own permissions are checked first, so they stay checked if Custom is
			// chosen; picking a named role below replaces them with that role's list.
			userAccountUIAdaptor.setSelectedUserPermissionIds(userAccountPermissionIds);

			final Set<Long> userAccountPermissionSet = new HashSet<Long>(userAccountPermissionIds);
			UserRoleTO userRole;
			List<Long> currentRoleUserPermissionIds;
			Set<Long> currentRoleUserPermissionIdSet;

			for(final Iterator<UserRoleTO> iterator = userRolesMap.values().iterator(); iterator.hasNext(); )
			{
				userRole = iterator.next();
				currentRoleUserPermissionIds = userRole == null ? null : userRole.getPermissionIds();
				currentRoleUserPermissionIdSet = new HashSet<Long>(currentRoleUserPermissionIds);

				if (userAccountPermissionSet.equals(currentRoleUserPermissionIdSet))
				{
					userRoleId = userRole.getId();

					break searchForRole;
				}
			}
		}

		// Since the role combo starts with nothing selected, this always fires Modify; the handler
		// shows the table only for Custom, and otherwise hides it and checks the role's
		// permissions.
		userAccountUIAdaptor.setUserRoleId(userRoleId);

		// Both fields get the same text so the confirmation check passes for an unchanged
		// password; a null password becomes empty text.
		userAccountUIAdaptor.setPassword(password);
		userAccountUIAdaptor.setPassword2(password);
		userAccountUIAdaptor.showPassword(showPassword);
	}

	/**
	 * Checks run in a fixed order, and only the first failure is shown in the title area: an
	 * administration unit (only when shown), a person, a non-empty user name, then, when passwords
	 * are shown, both fields non-empty and equal. Success clears the error message.
	 */
	private boolean validate()
	{
		if (showAdministrationUnit && (userAccountUIAdaptor.getAdministrationUnitId() == null))
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.administrationUnit"));

			return false;
		}

		if (userAccountUIAdaptor.getPersonId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.person"));

			return false;
		}

		if ((userAccountUIAdaptor.getUserName() == null) || userAccountUIAdaptor.getUserName().isEmpty())
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.username"));

			return false;
		}

		if (showPassword)
		{
			if (userAccountUIAdaptor.getPassword() == null || userAccountUIAdaptor.getPassword().isEmpty())
			{
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.password"));

				return false;
			}

			// An empty confirmation field reports the same message as an empty first field.
			if (userAccountUIAdaptor.getPassword2() == null || userAccountUIAdaptor.getPassword2().isEmpty())
			{
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.password"));

				return false;
			}

			// Plain equals, so the comparison is exact and case-sensitive.
			if (!userAccountUIAdaptor.getPassword().equals(userAccountUIAdaptor.getPassword2()))
			{
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.check.differentPassword"));

				return false;
			}
		}

		setErrorMessage(null);

		return true;
	}

	/**
	 * Serves as both an SWT listener and a JFace selection listener; selection events are turned
	 * into Modify events, so every change follows the same path through handleEvent.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener
	{
		/**
		 * True while an outer handleEvent call is running; nested calls caused by that call's own
		 * setters skip validation, so it runs once, at the end of the outermost call.
		 */
		boolean performingValidation = false;

		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent)
		{
			Event event = null;

			if (selectionChangedEvent.getSource() instanceof ComboViewer)
			{
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object widget = null;

				// Tries the CCombo accessor first and then the Combo one; if both throw, the
				// widget stays null and the event is dropped below.
				try
				{
					widget = viewer.getCCombo();
				}
				catch (final Exception e)
				{
					try
					{
						widget = viewer.getCombo();
					}
					catch (final Exception eCCombo)
					{
						//nothing to do here...
					}
				}

				event = new Event();
				event.widget = (Widget) widget;
				event.type = SWT.Modify;
			}

			if ((event != null) && (event.widget != null))
			{
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(final Event event)
		{
			// Only the call that finds the flag clear owns it: it sets the flag, and only that
			// call clears it and validates at the end.
			final boolean performValidation = !performingValidation;

			if (performValidation)
			{
				performingValidation = true;
			}

			if (event != null)
			{
				// The select buttons open picker dialogs; a confirmed choice comes back through
				// the viewer setters and reaches this handler again as a nested call.
				if (event.widget.equals(selectAdministrationUnitButton))
				{
					selectAdministrationUnitAction.run();
				}

				if (event.widget.equals(selectPersonButton))
				{
					selectPersonAction.run();
				}

				/* *
				 * a change in the user roles
				 *
				 */
				if (event.widget.equals(userRoleViewer.getCombo()))
				{
					// Custom's id -1 is not in userRolesMap and so gives null, as does an empty
					// selection; both count as the unknown role.
					final UserRoleTO userRole = userRolesMap.get(userAccountUIAdaptor.getUserRoleId());
					final boolean isUnknownUserRole = (userRole == null) || unknownUserRole.getId().equals(userRole.getId());

					// The permission table can be edited only for Custom; a named role hides it.
					userAccountUIAdaptor.showUserPermissions(isUnknownUserRole);

					if (!isUnknownUserRole)
					{
						// Checking the role's permissions here is what okPressed later returns as
						// the account's permission ids.
						userAccountUIAdaptor.setSelectedUserPermissionIds(userRole.getPermissionIds());
					}
				}
			}

			if (performValidation)
			{
				performingValidation = false;

				final boolean valid = validate();
				final Button okButton = getButton(IDialogConstants.OK_ID);

				// Null while the dialog area is still being built, before
				// createButtonsForButtonBar has run.
				if (okButton != null)
				{
					okButton.setEnabled(valid);
				}

				if (valid)
				{
					// After a successful check the dialog's normal message is shown again in place
					// of any earlier error.
					setMessage(message);
				}
			}
		}
	}

	/**
	 * Turns widget state into ids, strings and booleans and back. The setters fire the same events
	 * as a user edit, so ModifyListener also runs for changes made in code; the setters that
	 * compare values fire only when the value changes.
	 */
	class UserAccountUIAdaptor
	{
		private boolean isDifferent(final Object oldValue, final Object newValue)
		{
			// Inequality that allows null: null against null counts as unchanged, null against a
			// value counts as changed, and otherwise equals decides.
			final boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);

			return changed;
		}

		public void showPassword(final boolean visible)
		{
			passwordLabel.setVisible(visible);
			passwordField.setVisible(visible);
			password2Field.setVisible(visible);

			((GridData) passwordLabel.getLayoutData()).exclude = !visible;
			((GridData) passwordField.getLayoutData()).exclude = !visible;
			((GridData) password2Field.getLayoutData()).exclude = !visible;

			// Contents are null while createDialogArea is running, and getInitialSize would then
			// fail, so the first sizing is left to the dialog's normal setup.
			if (getContents() != null)
			{
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getAdministrationUnitId()
		{
			// Gives the first selected element when it is a Long, otherwise null; the same rule
			// applies to the person and role getters.
			final Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			final Long returnValue = ((selection == null) || !(selection instanceof Long)) ? null : (Long) selection;

			return returnValue;
		}

		public void setAdministrationUnitId(final Long newValue)
		{
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockPerson(final boolean locked)
		{
			// Disables both ways of changing the person: the combo and the picker button.
			personViewer.getCombo().setEnabled(!locked);
			selectPersonButton.setEnabled(!locked);
		}

		public Long getPersonId()
		{
			final Object selection = ((IStructuredSelection) personViewer.getSelection()).getFirstElement();
			final Long returnValue = ((selection == null) || !(selection instanceof Long)) ? null : (Long) selection;

			return returnValue;
		}

		public void setPersonId(final Long newValue)
		{
			personViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getUserRoleId()
		{
			Long returnValue = null;
			final Object selection = ((IStructuredSelection) userRoleViewer.getSelection()).getFirstElement();
			returnValue = ((selection == null) || !(selection instanceof Long)) ? null : (Long) selection;

			return returnValue;
		}

		public void setUserRoleId(final Long newValue)
		{
			// Fires Modify on the role combo by hand, and only when the id actually changes, which
			// starts the role handling in ModifyListener.
			final Long oldValue = getUserRoleId();

			if (isDifferent(oldValue, newValue))
			{
				userRoleViewer.setSelection( newValue == null ? null : new StructuredSelection(newValue), true);

				final Event event = new Event();
				event.widget = userRoleViewer.getCombo();

				userRoleViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public String getUserName()
		{
			return userNameField.getText();
		}

		public void setUserName(final String value)
		{
			final String oldValue = getUserName();
			// Null is written as empty text, so a value compared with the field's text is never
			// null.
			final String newValue = value == null ? "" : value;

			if (isDifferent(oldValue, newValue))
			{
				userNameField.setText(newValue);

				final Event event = new Event();
				event.widget = userNameField;
				userNameField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getPassword()
		{
			return passwordField.getText();
		}

		public void setPassword(final String value)
		{
			final String oldValue = getPassword();
			final String newValue = value == null ? "" : value;

			if (isDifferent(oldValue, newValue))
			{
				passwordField.setText(newValue);

				final Event event = new Event();
				event.widget = passwordField;
				passwordField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getPassword2()
		{
			return password2Field.getText();
		}

		public void setPassword2(final String value)
		{
			final String oldValue = getPassword2();
			final String newValue = value == null ? "" : value;

			if (isDifferent(oldValue, newValue))
			{
				password2Field.setText(newValue);

				final Event event = new Event();
				event.widget = password2Field;
				password2Field.notifyListeners(SWT.Modify, event);
			}
		}

		public boolean isActive()
		{
			return isActiveButton.getSelection();
		}

		public void setActive(final Boolean value)
		{
			final boolean oldValue = isActive();
			// Null counts as false.
			final boolean newValue = value == null ? false : value.booleanValue();

			if (isDifferent(oldValue, newValue))
			{
				isActiveButton.setSelection(value);

				final Event event = new Event();
				event.widget = isActiveButton;

				isActiveButton.notifyListeners(SWT.Selection, event);
			}
		}

		public void showUserPermissions(final boolean visible)
		{
			userPermissionsViewer.getControl().setVisible(visible);
			// The bordered parent composite is hidden and excluded along with the table, and the
			// shell is then resized as in showPassword.
			userPermissionsViewer.getControl().getParent().setVisible(visible);

			((GridData) userPermissionsViewer.getControl().getParent().getLayoutData()).exclude = !visible;

			if (getContents() != null)
			{
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public List<Long> getSelectedUserPermissionIds()
		{
			// Keeps only Long elements and returns an empty list, never null; the checks are read
			// even while the table is hidden.
			final List<Long> returnValue = new ArrayList<Long>();

			final Object[] checkedElements = userPermissionsViewer.getCheckedElements();

			if (checkedElements != null)
			{
				for(final Object object : checkedElements)
				{
					if (object instanceof Long)
					{
						returnValue.add((Long) object);
					}
				}
			}
			else
			{
				return returnValue;
			}

			return returnValue;
		}

		public void setSelectedUserPermissionIds(final Collection<Long> userPermissionIds)
		{
			// Null clears every check. The Selection event fired afterwards makes ModifyListener
			// validate again.
			if (userPermissionIds == null)
			{
				userPermissionsViewer.setAllChecked(false);
			}
			else
			{
				userPermissionsViewer.setCheckedElements(userPermissionIds.toArray());
			}

			final Event event = new Event();
			event.widget = userPermissionsViewer.getTable();

			userPermissionsViewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	/**
	 * Run from the select button through ModifyListener; offers every loaded unit in a picker
	 * dialog set to the current selection and, on OK, writes the chosen id back, which may be
	 * null.
	 */
	class SelectAdministrationUnitAction extends Action
	{
		public SelectAdministrationUnitAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.action.selectAdministrationUnit"));
		}

		@Override
		public void run()
		{
			Long administrationUnitId = userAccountUIAdaptor.getAdministrationUnitId();

			// An id that is not in the map gives a null preselection.
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);

			final SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
			                                                                    Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.action.selectAdministrationUnit.dialog.title"),
			                                                                    Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.action.selectAdministrationUnit.dialog.description"),
			                                                                    null);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);

			final int result = dialog.open();

			if (result == Window.OK)
			{
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();

				userAccountUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

	/**
	 * Works like the administration unit action, but for people, and also passes on the person
	 * combo's filters.
	 */
	class SelectPersonAction extends Action
	{
		public SelectPersonAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.action.selectPerson"));
		}

		@Override
		public void run()
		{
			Long personId = userAccountUIAdaptor.getPersonId();

			// A selected id missing from personMap gives a null preselection.
			SimplePersonTOImpl selectedEmployee = personId == null ? null : personMap.get(personId);

			final SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(),
			                                                         Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.action.selectPerson.dialog.title"),
			                                                         Messages.getString("net.fenvinex.spikeclient.core.userAccount.editDialog.action.selectPerson.dialog.description"),
			                                                         null);
			dialog.setSelectedPerson(selectedEmployee);
			dialog.getPersons().addAll(personMap.values());

			dialog.getViewFilters().clear();
			// The picker's filters are replaced with the ones currently set on the person combo.
			dialog.getViewFilters().addAll(Arrays.asList(personViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			final int result = dialog.open();

			if (result == Window.OK)
			{
				selectedEmployee = dialog.getSelectedPerson();
				personId = selectedEmployee == null ? null : selectedEmployee.getId();

				// A null choice on OK clears the person selection, which validate then reports as
				// missing.
				userAccountUIAdaptor.setPersonId(personId);
			}
		}
	}
}
