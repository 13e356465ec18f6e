/*
 * Edits one account booking charge constraint transfer object in a modal JFace title-area dialog.
 * The constructor fetches administration units, accounts and constraint types from the web service
 * client into id-keyed maps. Label providers use those maps to render the ids shown in three
 * read-only combo viewers. createDialogArea builds the widgets, calls display() to push the
 * object's values into them through DialogUIAdaptor, and only then attaches one shared
 * ModifyListener. Each later change runs that listener, which opens chooser dialogs, narrows
 * accounts to the chosen administration unit, and enables OK only when validate() passes.
 * okPressed writes the widget values back into the same object, which the caller reads after the
 * dialog returns OK.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AccountIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.providers.AccountBookingChargeConstraintTypeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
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
import org.eclipse.swt.widgets.Text;

/**
 * An Account Booking Charge Constraint maintenance dialog that allows you to
 * either edit existing or create new Account Booking Charge Constraints.
 * 
 */
public class AccountBookingChargeConstraintEditDialog extends TitleAreaDialog {
	/**
	 * The show and lock flags are read only by display(), which runs while the dialog area is
	 * built, so they must be set before open(); they are applied only when a constraint object has
	 * been set.
	 */
	private boolean showAdministrationUnit = true;
	private boolean lockAdministrationUnit = false;
	private boolean showAccount = true;
	private boolean lockAccount = false;
	/**
	 * Read in createButtonsForButtonBar; when false, OK stays disabled and no check message
	 * appears until the first widget change.
	 */
	private boolean validateOnDisplay = false;
	/**
	 * Keyed by administration unit id; the key set is the combo input, so combo elements are Long
	 * ids rather than transfer objects.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	/**
	 * Keyed by account id; also read by display() to find the administration unit of the edited
	 * account, and by SelectAccountAction to fill its chooser.
	 */
	private Map<Long, SimpleAccountTOImpl> accountMap;
	/**
	 * Keyed by constraint type id, built from the list the web service returns.
	 */
	private Map<Long, AccountBookingChargeConstraintTypeTO> accountBookingChargeConstraintTypeMap;
	/**
	 * Edited in place: okPressed overwrites its fields, so the object passed in is also the
	 * result; without one, OK changes nothing.
	 */
	private AccountBookingChargeConstraintTO accountBookingChargeConstraint;
	private String title;
	private String message;
	private String errorMessage;
	private Text minimumAmountField;
	private Text maximumAmountField;
	private DatePickerCombo effectiveFromField;
	private DatePickerCombo effectiveToField;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	private Label accountLabel;
	private ComboViewer accountViewer;
	private AccountAdminUnitFilter accountAdminUnitFilter;
	private AccountIdLabelProvider accountIdLabelProvider;
	private Button selectAccountButton;
	private Action selectAccountAction;
	private Label accountBookingChargeConstraintTypeLabel;
	private ComboViewer accountBookingChargeConstraintTypeViewer;
	private AccountBookingChargeConstraintTypeIdLabelProvider accountBookingChargeConstraintTypeIdLabelProvider;
	/**
	 * A single listener instance registered on nine widgets in createDialogArea and removed from
	 * all of them in close().
	 */
	private final Listener modifyListener;
	/**
	 * Converts between widget state and the transfer object's value types (Long ids, Integer
	 * hundredths, XMLGregorianCalendar dates).
	 */
	private final DialogUIAdaptor dialogUIAdaptor;
	/**
	 * Shared by all three combo viewers; a ViewerComparator built on a string comparator orders
	 * elements by their label text, so ids sort by displayed name ignoring case.
	 */
	private final ViewerComparator viewerComparator;
	/**
	 * One content provider serves all three viewers, each given a key set as input.
	 */
	private final IStructuredContentProvider contentProvider;

	/**
	 * Create a new Account Booking Charge Constraint Edit Dialog.
	 * 
	 * @param parentshell
	 *            the parent shell of this dialog
	 * @param title
	 *            the title to display on the dialog
	 * @param message
	 *            the message to display on the dialog
	 * @param errorMessage
	 *            the error message to display on the dialog
	 * @throws CoreException
	 *             if required values could not be fetched from the server
	 */
	public AccountBookingChargeConstraintEditDialog(Shell parentshell,
			String title, String message, String errorMessage)
			throws CoreException {
		// Each label provider is created on an empty map and then handed the fetched map by its
		// load method, because the load methods replace the map fields rather than filling the
		// original maps. A CoreException from any fetch propagates, so no dialog is built.
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(
				new StringIgnoreCaseComparator());
		this.dialogUIAdaptor = new DialogUIAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.selectAccountAction = new SelectAccountAction();

		// The filter limits the account combo to one administration unit; the ModifyListener sets
		// its unit when the unit combo changes, and SelectAccountAction passes the same instance
		// to its chooser.
		this.accountAdminUnitFilter = new AccountAdminUnitFilter();
		this.accountMap = new HashMap<Long, SimpleAccountTOImpl>();
		this.accountIdLabelProvider = new AccountIdLabelProvider(accountMap);
		loadAccountsMap();

		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(
				administrationUnitMap);
		loadAdministrationUnitsMap();

		accountBookingChargeConstraintTypeMap = new HashMap<Long, AccountBookingChargeConstraintTypeTO>();
		this.accountBookingChargeConstraintTypeIdLabelProvider = new AccountBookingChargeConstraintTypeIdLabelProvider(
				accountBookingChargeConstraintTypeMap);
		loadAccountBookingChargeConstraintTypeMap();
	}

	/**
	 * Set whether the Administration Unit details should be shown on the UI.
	 * 
	 * @param showAdministrationUnit
	 *            <code>true</code> to show the Administration Unit UI,
	 *            <code>false</code> to hide the Administration Unit part of the
	 *            dialog
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * Set whether the Administration Unit UI should be enabled.
	 * 
	 * This setting will only have an effect if
	 * {@link #setShowAdministrationUnit(boolean)}.
	 * 
	 * @param lockAdministrationUnit
	 *            <code>true</code> to disable the Administration Unit UI,
	 *            <code>false</code> otherwise
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		// Read only by display(), which applies it through DialogUIAdaptor.lockAdministrationUnit
		// when a constraint object is set.
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * Set whether the Account details should be shown on the UI.
	 * 
	 * @param showAccount
	 *            <code>true</code> to show the Account UI, <code>false</code>
	 *            to hide the Account part of the dialog
	 */
	public void setShowAccount(boolean showAccount) {
		this.showAccount = showAccount;
	}

	/**
	 * Set whether the Account UI should be enabled.
	 * 
	 * This setting will only have an effect if
	 * {@link #setShowAccount(boolean)}.
	 * 
	 * @param lockAccount
	 *            <code>true</code> to disable the Account UI,
	 *            <code>false</code> otherwise
	 */
	public void setLockAccount(boolean lockAccount) {
		// Read only by display(), which applies it through DialogUIAdaptor.lockAccount when a
		// constraint object is set.
		this.lockAccount = lockAccount;
	}

	/**
	 * Set whether to validates the details on initial display.
	 * 
	 * @param validateOnDisplay
	 *            <code>true</code> to validate the displayed UI,
	 *            <code>false</code> otherwise
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		// Takes effect only if set before the button bar is created.
		this.validateOnDisplay = validateOnDisplay;
	}

	/**
	 * Get the Account Booking Charge Constraint of this dialog.
	 * 
	 * @return the previously set Account Booking Charge Constraint
	 */
	public AccountBookingChargeConstraintTO getAccountBookingChargeConstraint() {
		// After OK this holds the values entered in the dialog, since okPressed writes them into
		// this same object.
		return accountBookingChargeConstraint;
	}

	/**
	 * Set the Account Booking Charge Constraint to edit.
	 * 
	 * @param accountBookingChargeConstraint
	 *            the Account Booking Charge Constraint to edit.
	 */
	public void setAccountBookingChargeConstraint(
			AccountBookingChargeConstraintTO accountBookingChargeConstraint) {
		// Must be called before open(), because display() reads the object only once, while the
		// dialog area is built.
		this.accountBookingChargeConstraint = accountBookingChargeConstraint;
	}

	private void loadAdministrationUnitsMap() throws CoreException {
		// A null result from the client becomes an empty map, so SelectAdministrationUnitAction
		// can call values() on it without a null check.
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// load the list of Administration Units
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient
				.getSimpleAdministrationUnitMap();
		// store values in map
		administrationUnitMap = returnValue == null ? new HashMap<Long, SimpleAdministrationUnitTOImpl>(
				0) : returnValue;
		// update the formatter
		administrationUnitIdLabelProvider
				.setAdministrationUnitMap(administrationUnitMap);
	}

	private void loadAccountsMap() throws CoreException {
		// A null result becomes an empty map, which keeps accountMap non-null for display() and
		// SelectAccountAction.
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// load the list of Accounts
		Map<Long, SimpleAccountTOImpl> returnValue = wsClient
				.getSimpleAccountsMap();
		// store values in map
		accountMap = returnValue == null ? new HashMap<Long, SimpleAccountTOImpl>(
				0) : returnValue;
		// update the formatter
		accountIdLabelProvider.setAccountsMap(accountMap);
	}

	/**
	 * Converts the returned list into an id-keyed map; a null list yields an empty map.
	 */
	private void loadAccountBookingChargeConstraintTypeMap()
			throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// load the list of Account Booking Charge Constraint Types
		List<AccountBookingChargeConstraintTypeTO> constraintTypes = wsClient
				.getAccountBookingChargeConstraintTypes();
		// convert them to a map
		Map<Long, AccountBookingChargeConstraintTypeTO> returnValue = new HashMap<Long, AccountBookingChargeConstraintTypeTO>(
				constraintTypes == null ? 0 : constraintTypes.size());
		// The initial capacity matches the list size, and a null list gives a capacity of zero
		// instead of a NullPointerException.
		if (constraintTypes != null) {
			for (AccountBookingChargeConstraintTypeTO constraintType : constraintTypes) {
				// If two types share an id, the later one in the list replaces the earlier.
				returnValue.put(constraintType.getId(), constraintType);
			}
		}
		// store values in map
		this.accountBookingChargeConstraintTypeMap = returnValue;
		// update the formatter
		accountBookingChargeConstraintTypeIdLabelProvider
				.setAccountBookingChargeConstraintTypeMap(accountBookingChargeConstraintTypeMap);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.TitleAreaDialog#create()
	 */
	@Override
	public void create() {
		// The title area widgets exist only after super.create(), so the title and messages are
		// set afterwards.
		super.create();
		setTitle(title);
		setMessage(message);
		// This runs after super.create() has built the button bar, so a non-empty constructor
		// error message replaces any message validate() set during createButtonsForButtonBar; a
		// null or empty one leaves that message in place.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Brings the dialog's shell to the front before the widgets are built.
		parent.getShell().setActive();

		// create the composite to hold the widgets
		Composite composite = new Composite(parent, SWT.NULL);
		// create the desired layout for this dialog
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Two columns: each row is a label in the left cell and its value widget in the right
		// cell.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// add the recipient heading
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.recipientHeading"));

		// add the Administration Unit (fixed or drop-down)
		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.administrationUnit"));

		// Nests the combo and its chooser button in a margin-free two-column composite so the pair
		// occupies the single value cell of this row.
		Composite administrationUnitComposite = new Composite(composite,
				SWT.NONE);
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

		// Read-only combos accept only listed elements, so the selection is always one of the map
		// keys or empty.
		administrationUnitViewer = new ComboViewer(administrationUnitComposite,
				SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		// widthHint is written after UIPreferencesUtil.apply, on the same GridData that
		// showAdministrationUnit later reads back as layout data, so this width overrides any
		// width apply set.
		gridData.widthHint = 200;

		selectAdministrationUnitButton = new Button(
				administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction
				.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button is widened to 1.8 times its computed size, truncated to int; for example, a
		// computed width of 80 gives a hint of 144.
		gridData.widthHint = Double.valueOf(
				selectAdministrationUnitButton.computeSize(gridData.widthHint,
						gridData.heightHint).x * 1.8).intValue();

		// add the Account (drop-down)
		accountLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(accountLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.account"));

		Composite accountComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		accountComposite.setLayoutData(gridData);
		accountComposite.setLayout(gridLayout);

		// Same combo-and-button layout as the administration unit row, plus the administration
		// unit filter.
		accountViewer = new ComboViewer(accountComposite, SWT.BORDER
				| SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountViewer.setContentProvider(contentProvider);
		accountViewer.setLabelProvider(accountIdLabelProvider);
		accountViewer.setComparator(viewerComparator);
		// The filter hides accounts outside the selected administration unit once the listener
		// sets the unit and refreshes this viewer.
		accountViewer.addFilter(accountAdminUnitFilter);
		gridData.widthHint = 200;

		// The button label comes from the action, so button and action share one message key.
		selectAccountButton = new Button(accountComposite, SWT.PUSH);
		selectAccountButton.setText(selectAccountAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAccountButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(
				selectAccountButton.computeSize(gridData.widthHint,
						gridData.heightHint).x * 1.8).intValue();

		// add the constraint heading
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.constraintHeading"));

		// add the Account Booking Charge Constraint Type (drop-down)
		accountBookingChargeConstraintTypeLabel = new Label(composite,
				SWT.NONE);
		UIPreferencesUtil.apply(accountBookingChargeConstraintTypeLabel,
				new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountBookingChargeConstraintTypeLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.constraintType"));

		// The constraint type combo sits directly in the value cell because it has no chooser
		// button.
		accountBookingChargeConstraintTypeViewer = new ComboViewer(composite,
				SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountBookingChargeConstraintTypeViewer
				.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountBookingChargeConstraintTypeViewer
				.setContentProvider(contentProvider);
		accountBookingChargeConstraintTypeViewer
				.setLabelProvider(accountBookingChargeConstraintTypeIdLabelProvider);
		accountBookingChargeConstraintTypeViewer
				.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// add the Minimum Amount
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.minimumCharge"));

		// The amount fields hold decimal text that DialogUIAdaptor converts to and from integer
		// hundredths.
		minimumAmountField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(minimumAmountField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// add the Maximum Amount
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.maximumCharge"));

		maximumAmountField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(maximumAmountField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// add the effective period heading
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.effectiveHeading"));

		// add the Effective From
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.effectiveFrom"));

		// The date pickers feed DialogUIAdaptor, which moves From to the start and To to the end
		// of the chosen day.
		effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveFromField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// BEGINNING alignment keeps the picker at its preferred width instead of stretching it
		// across the cell.
		gridData.horizontalAlignment = SWT.BEGINNING;

		// add the Effective To
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.label.effectiveTo"));

		effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveToField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// display whatever data we got from the server
		display();

		// add the listeners that will notify changes in the GUI
		administrationUnitViewer.getCombo().addListener(SWT.Modify,
				modifyListener);
		// Listeners are attached only after display() has filled the widgets, so the Modify events
		// display() raises reach no listener. This means the account filter is not set from the
		// initial unit, and no validation runs until the button bar exists.
		selectAdministrationUnitButton.addListener(SWT.Selection,
				modifyListener);
		accountViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectAccountButton.addListener(SWT.Selection, modifyListener);
		accountBookingChargeConstraintTypeViewer.getCombo().addListener(SWT.Modify,
				modifyListener);
		minimumAmountField.addListener(SWT.Modify, modifyListener);
		maximumAmountField.addListener(SWT.Modify, modifyListener);
		effectiveFromField.addListener(SWT.Modify, modifyListener);
		effectiveToField.addListener(SWT.Modify, modifyListener);

		// The OK button does not exist yet; JFace creates the button bar after the dialog area,
		// which is why the listener checks getButton for null.
		return composite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close() {
		// Detaches the shared listener from every widget it was added to before super.close()
		// disposes them.
		administrationUnitViewer.getCombo().removeListener(SWT.Modify,
				modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection,
				modifyListener);
		accountViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectAccountButton.removeListener(SWT.Selection, modifyListener);
		accountBookingChargeConstraintTypeViewer.getCombo()
				.removeListener(SWT.Modify, modifyListener);
		minimumAmountField.removeListener(SWT.Modify, modifyListener);
		maximumAmountField.removeListener(SWT.Modify, modifyListener);
		effectiveFromField.removeListener(SWT.Modify, modifyListener);
		effectiveToField.removeListener(SWT.Modify, modifyListener);

		return super.close();
	}

	/**
	 * Create a button bar with the OK button disabled by default.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		Button okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK starts disabled, so it can be enabled only after validate() succeeds.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// display() has already filled the widgets, so validating here reflects the loaded object;
		// a failed check also shows its error message at once.
		if (validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	/**
	 * Get the initial shell size to display.
	 * 
	 * @return the desired initial size
	 */
	protected org.eclipse.swt.graphics.Point getInitialSize() {
		// Pads the preferred content size by 25 by 40 pixels and enforces a minimum width of 200.
		// For example, contents of 300x250 give 325x290, and contents of 150x100 give 175, raised
		// to 200, by 140.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// The administration unit is not stored; it is only derived from the account when the
		// dialog is displayed. If no object was set, OK still closes the dialog but nothing is
		// written.
		if (accountBookingChargeConstraint != null) {
			accountBookingChargeConstraint.setAccountId(dialogUIAdaptor
					.getAccountId());
			accountBookingChargeConstraint.setConstraintTypeId(dialogUIAdaptor
					.getAccountBookingChargeConstraintTypeId());
			accountBookingChargeConstraint
					.setEffectiveFromDateTime(dialogUIAdaptor.getEffectiveFrom());
			accountBookingChargeConstraint
					.setEffectiveToDateTime(dialogUIAdaptor.getEffectiveTo());
			accountBookingChargeConstraint
					.setMaximumCharge(dialogUIAdaptor.getMaximumAmount());
			accountBookingChargeConstraint
					.setMinimumCharge(dialogUIAdaptor.getMinimumAmount());
		}

		// The values are written before super.okPressed() closes the dialog, while the widgets
		// still exist to be read.
		super.okPressed();
	}

	/**
	 * Fills the combos and then pushes the edited object's values into the widgets; this is called
	 * once, from createDialogArea.
	 */
	private void display() {
		// The combos receive only the id key sets; names are rendered by the label providers from
		// the same maps.
		if (administrationUnitMap != null) {
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}
		if (accountMap != null) {
			accountViewer.setInput(accountMap.keySet());
		}
		if (accountBookingChargeConstraintTypeMap != null) {
			accountBookingChargeConstraintTypeViewer
					.setInput(accountBookingChargeConstraintTypeMap.keySet());
		}

		// Without an object, the combos keep their lists but no selection is made and the show and
		// lock flags are not applied.
		if (accountBookingChargeConstraint != null) {
			dialogUIAdaptor.lockAccount(lockAccount);
			dialogUIAdaptor.showAccount(showAccount);
			dialogUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
			dialogUIAdaptor.showAdministrationUnit(showAdministrationUnit);

			// The transfer object carries only an account id, so the administration unit is looked
			// up through that account; an unknown or null account leaves the unit empty.
			Long accountId = accountBookingChargeConstraint.getAccountId();
			SimpleAccountTOImpl account = accountId != null
					&& accountMap != null ? accountMap.get(accountId) : null;
			// The unit is set before the account, matching the order the listener uses, where a
			// unit change re-applies the account.
			dialogUIAdaptor
					.setAdministrationUnitId(account == null ? null : account
							.getAdministrationUnitId());
			dialogUIAdaptor.setAccountId(accountId);
			dialogUIAdaptor.setAccountBookingChargeConstraintTypeId(accountBookingChargeConstraint
					.getConstraintTypeId());
			dialogUIAdaptor.setMinimumAmount(accountBookingChargeConstraint
					.getMinimumCharge());
			dialogUIAdaptor.setMaximumAmount(accountBookingChargeConstraint
					.getMaximumCharge());
			dialogUIAdaptor.setEffectiveTo(accountBookingChargeConstraint
					.getEffectiveToDateTime());
			dialogUIAdaptor.setEffectiveFrom(accountBookingChargeConstraint
					.getEffectiveFromDateTime());
		}
	}

	/**
	 * Checks run in a fixed order, and only the first failure's message is shown; the same message
	 * slot is cleared once every check passes.
	 */
	private boolean validate() {
		if (dialogUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.administrationUnit"));
			return false;
		} else if (dialogUIAdaptor.getAccountId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.account"));
			return false;
		} else if (dialogUIAdaptor.getAccountBookingChargeConstraintTypeId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.constraintType"));
			return false;
		} else if (dialogUIAdaptor.getMinimumAmount() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.minimumCharge"));
			return false;
		} else if (dialogUIAdaptor.getMaximumAmount() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.maximumCharge"));
			return false;
		} else if (dialogUIAdaptor.getMinimumAmount().compareTo(
				dialogUIAdaptor.getMaximumAmount()) > 0) {
			// Equal amounts pass and only a minimum above the maximum fails; for example, 5.00
			// (500) against 4.99 (499) fails.
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.chargeRange"));
			return false;
		} else if (dialogUIAdaptor.getEffectiveFrom() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.effectiveFrom"));
			return false;
		} else if (dialogUIAdaptor.getEffectiveTo() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.effectiveTo"));
			return false;
		} else if (dialogUIAdaptor.getEffectiveTo().compare(
				dialogUIAdaptor.getEffectiveFrom()) < 0) {
			// From is at the start of its day and To at the end of its day, so choosing the same
			// day for both passes.
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.check.dateRange"));
			return false;
		} else {
			setErrorMessage(null);
			return true;
		}
	}

	/**
	 * Handles every change from the combos, amount fields, date pickers and chooser buttons, and
	 * then recomputes whether OK is enabled.
	 */
	class ModifyListener implements Listener {
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event event) {
			// The chooser actions run on button Selection events; if the user picks a value, the
			// adaptor fires a nested Modify that re-enters this method before it continues.
			if (event != null
					&& event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}
			if (event != null && event.widget.equals(selectAccountButton)) {
				selectAccountAction.run();
			}

			// After a unit change, the account list is narrowed to that unit.
			if (event != null
					&& event.widget
							.equals(administrationUnitViewer.getCombo())) {
				// The filter is given the new unit and then the viewer is refreshed, so the
				// account list reflects the filter.
				accountAdminUnitFilter
						.setAdministrationUnitId(dialogUIAdaptor
								.getAdministrationUnitId());
				accountViewer.refresh();
				// The account selection is then reset to the edited object's stored account id, or
				// cleared if there is no object. This replaces any account chosen before the unit
				// change.
				dialogUIAdaptor
						.setAccountId(accountBookingChargeConstraint == null ? null
								: accountBookingChargeConstraint.getAccountId());
			}

			// enable the OK button only if all details are valid
			Button okButton = getButton(IDialogConstants.OK_ID);
			// The OK button is null while the dialog area is still being built, before the button
			// bar exists.
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	/**
	 * Each setter compares the new value with what the widget currently yields, and only on a
	 * difference updates the widget and fires a synthetic Modify event. The event's widget field
	 * is set so the identity checks in ModifyListener treat it like a user edit.
	 */
	class DialogUIAdaptor {
		/**
		 * A null-safe inequality check: two nulls are equal, null against a value differs, and
		 * otherwise equals() decides.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue
							.equals(newValue));
			return changed;
		}

		/**
		 * Locking disables both the combo and its chooser button, so the unit can change only
		 * through display() or code.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Hiding also sets GridData.exclude so GridLayout stops reserving space for the label,
		 * combo and button.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// getContents() is null while the dialog area is still being built, so calls from
			// display() skip the resize and the first sizing already accounts for the excluded
			// widgets. Later calls resize the shell to fit.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * The combo's elements are the Long keys of the map, so the first selected element is the
		 * id; an empty selection yields null.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) administrationUnitViewer
					.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection
					: null;
			return returnValue;
		}

		/**
		 * Firing Modify on the unit combo lets the listener, once attached, re-filter the accounts
		 * and reset the account selection.
		 */
		public void setAdministrationUnitId(Long newValue) {
			Long oldValue = getAdministrationUnitId();

			if (isDifferent(oldValue, newValue)) {
				administrationUnitViewer.setSelection(newValue == null ? null
						: new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify,
						event);
			}
		}

		/**
		 * Disables the account combo and its chooser button together.
		 */
		public void lockAccount(boolean locked) {
			accountViewer.getCombo().setEnabled(!locked);
			selectAccountButton.setEnabled(!locked);
		}

		/**
		 * Same exclude-and-resize handling as showAdministrationUnit, applied to the account row.
		 */
		public void showAccount(boolean show) {
			accountLabel.setVisible(show);
			accountViewer.getControl().setVisible(show);
			selectAccountButton.setVisible(show);
			((GridData) accountLabel.getLayoutData()).exclude = !show;
			((GridData) accountViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAccountButton.getLayoutData()).exclude = !show;

			// The resize is skipped during construction, when getContents() is still null.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Returns the selected account id, or null when nothing is selected.
		 */
		public Long getAccountId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) accountViewer
					.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection
					: null;
			return returnValue;
		}

		/**
		 * Only a different id changes the selection and raises Modify, which avoids redundant
		 * validation when the value already matches.
		 */
		public void setAccountId(Long newValue) {
			Long oldValue = getAccountId();

			if (isDifferent(oldValue, newValue)) {
				accountViewer.setSelection(newValue == null ? null
						: new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = accountViewer.getCombo();
				accountViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Returns the selected constraint type id, or null.
		 */
		public Long getAccountBookingChargeConstraintTypeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) accountBookingChargeConstraintTypeViewer
					.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection
					: null;
			return returnValue;
		}

		/**
		 * Selects the given type, revealing it in the combo, and signals the change only when it
		 * differs from the current selection.
		 */
		public void setAccountBookingChargeConstraintTypeId(Long newValue) {
			Long oldValue = getAccountBookingChargeConstraintTypeId();

			if (isDifferent(oldValue, newValue)) {
				accountBookingChargeConstraintTypeViewer
						.setSelection(newValue == null ? null
								: new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = accountBookingChargeConstraintTypeViewer
						.getCombo();
				accountBookingChargeConstraintTypeViewer.getCombo()
						.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Parses the text as a decimal and converts it to integer hundredths rounded to the
		 * nearest unit; for example, "12.34" gives 1234 and "0.5" gives 50. Empty or non-numeric
		 * text throws inside the try block and yields null, which validate() reports as a missing
		 * amount.
		 */
		public Integer getMinimumAmount() {
			Integer amount = null;
			try {
				// Math.round returns a long; values beyond the int range (above 21,474,836.47) do
				// not survive the narrowing cast unchanged.
				amount = (int) Math.round(Double.valueOf(minimumAmountField.getText())
						.doubleValue() * 100D);
			} catch (Exception e) {
				/* Ignore */
			}
			return amount == null ? null : amount;
		}

		/**
		 * Shows hundredths as a decimal: 1234 becomes "12.34" and 500 becomes "5.0". Because the
		 * comparison is made on parsed values, text "5" already equals 500 and is left as typed.
		 */
		public void setMinimumAmount(Integer newValue) {
			Integer oldValue = getMinimumAmount();

			if (isDifferent(oldValue, newValue)) {
				minimumAmountField.setText(newValue == null ? "" : String
						.valueOf(newValue.intValue() / 100.0));
				Event event = new Event();
				event.widget = minimumAmountField;
				minimumAmountField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same parsing and rounding as getMinimumAmount, applied to the maximum field.
		 */
		public Integer getMaximumAmount() {
			Integer amount = null;
			try {
				amount = (int) Math.round(Double.valueOf(maximumAmountField.getText())
						.doubleValue() * 100D);
			} catch (Exception e) {
				/* Ignore */
			}
			return amount == null ? null : amount;
		}

		/**
		 * Same conversion and change check as setMinimumAmount.
		 */
		public void setMaximumAmount(Integer newValue) {
			Integer oldValue = getMaximumAmount();

			if (isDifferent(oldValue, newValue)) {
				maximumAmountField.setText(newValue == null ? "" : String
						.valueOf(newValue.intValue() / 100.0));
				Event event = new Event();
				event.widget = maximumAmountField;
				maximumAmountField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Returns the picked date at the start of its day as an XMLGregorianCalendar, or null when
		 * no date is picked.
		 */
		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			if (effectiveFromField.getDate() != null) {
				// Works on a clone so normalizing the time does not alter the calendar held by the
				// picker.
				Calendar date = (Calendar) effectiveFromField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * The old value is the normalized picker date, so an incoming value that is not at the
		 * start of a day compares as different and is written to the picker.
		 */
		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveFrom();

			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue
						.toGregorianCalendar();
				effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveFromField;
				effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same as getEffectiveFrom but moves the time to the end of the day, which makes the To
		 * date inclusive.
		 */
		public XMLGregorianCalendar getEffectiveTo() {
			XMLGregorianCalendar dateTime = null;
			if (effectiveToField.getDate() != null) {
				Calendar date = (Calendar) effectiveToField.getDate().clone();
				// Normalizes only the copy; the picker keeps its own calendar.
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * Converts the incoming value to a GregorianCalendar for the picker; null clears the
		 * picker.
		 */
		public void setEffectiveTo(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveTo();

			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue
						.toGregorianCalendar();
				effectiveToField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveToField;
				effectiveToField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Opens an account chooser; its text labels the account row's chooser button.
	 */
	class SelectAccountAction extends Action {
		public SelectAccountAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.action.selectAccount"));
		}

		/**
		 * Runs from the listener when the chooser button is pressed. Cancel leaves the selection
		 * unchanged.
		 */
		public void run() {
			Long accountId = dialogUIAdaptor.getAccountId();
			// The current combo id preselects the matching account in the chooser.
			SimpleAccountTOImpl selectedAccount = accountId == null ? null
					: accountMap.get(accountId);
			SelectAccountDialog dialog = new SelectAccountDialog(Display
					.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.action.selectAccount.dialog.title"),
					Messages
							.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.action.selectAccount.dialog.description"),
					null);
			// The chooser receives every loaded account, and the shared filter then narrows them.
			dialog.getAccounts().addAll(accountMap.values());
			dialog.setSelectedAccount(selectedAccount);
			// Passes the same filter instance the account combo uses, so the chooser is limited to
			// the administration unit last set by the listener.
			dialog.getViewFilters().add(accountAdminUnitFilter);
			dialog.setBlockOnOpen(true);

			// Only OK applies the choice; setAccountId fires Modify, so validation reruns.
			if (dialog.open() == Dialog.OK) {
				selectedAccount = dialog.getSelectedAccount();
				accountId = selectedAccount == null ? null : selectedAccount
						.getId();
				dialogUIAdaptor.setAccountId(accountId);
			}
		}
	}

	/**
	 * Opens an administration unit chooser; its text labels the unit row's chooser button.
	 */
	class SelectAdministrationUnitAction extends Action {
		public SelectAdministrationUnitAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.action.selectAdministrationUnit"));
		}

		/**
		 * Mirrors SelectAccountAction, but without a filter, so every loaded unit is offered.
		 */
		public void run() {
			Long administrationUnitId = dialogUIAdaptor
					.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
					: administrationUnitMap.get(administrationUnitId);
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages
							.getString("net.fenvinex.spikeclient.core.accountBookingChargeConstraint.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			// The map is never null here because loadAdministrationUnitsMap substitutes an empty
			// map.
			dialog.getAdministrationUnits().addAll(
					administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);

			if (dialog.open() == Dialog.OK) {
				selectedAdministrationUnit = dialog
						.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null
						: selectedAdministrationUnit.getId();
				// Setting the unit fires Modify on the unit combo, so the listener re-filters the
				// accounts and resets the account selection.
				dialogUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}
}
