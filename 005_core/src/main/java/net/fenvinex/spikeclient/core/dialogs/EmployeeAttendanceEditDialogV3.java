/*
 * Edits one employee attendance record in a title-area dialog. The record holds an administration
 * unit, an employee, start and end date-times, and an optional CCMS block: case, service
 * provision, payment type, session class and an additional-educator flag. setEmployeeAttendance
 * takes the record and loads the lookup maps from the web service client. createDialogArea then
 * builds the widgets, attaches one ModifyListener to every input and calls display(), which pushes
 * the record into the widgets through EmployeeAttendanceUIAdaptor. Each change passes through
 * ModifyListener, which reloads dependent choices from the service, narrows the combos through
 * their filters, re-validates, enables OK and reschedules a background job whose result sets the
 * dialog message. On OK, save writes the widget values back into the held record.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.widgets.CTimePicker;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.AdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.CcmsIsPaymentTypeFilter;
import net.fenvinex.spikeclient.webservices.filters.CcmsIsServiceProvisionFilter;
import net.fenvinex.spikeclient.webservices.filters.CcmsSessionClassFilter;
import net.fenvinex.spikeclient.webservices.filters.CcmsSessionClassIssUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.filters.PersonFilter;
import net.fenvinex.spikeclient.webservices.providers.CcmsIsCasePkIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcmsIsPaymentTypeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcmsIsServiceProvisionIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcmsSessionClassIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.EmployeeAttendanceTOFactory;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Widget;

public class EmployeeAttendanceEditDialogV3 extends TitleAreaDialog {
	/**
	 * The record being edited. display() creates an empty one when none was set, and okPressed
	 * saves the widget values into it, so after OK getEmployeeAttendance returns the edited
	 * values.
	 */
	private EmployeeAttendanceTO employeeAttendance;
	/**
	 * Three-state switch for the CCMS block. With null, display() turns the block on only when the
	 * record already has a CCMS case; TRUE or FALSE sets the claim checkbox directly.
	 */
	private Boolean ccmsEnabled;
	/**
	 * Whether the additional-educator disclaimer has been accepted. setEmployeeAttendance seeds it
	 * from the record's stored flag, so a record already marked as additional educator does not
	 * prompt again. ConfirmIsAdditionalEducatorAction sets it to the user's answer.
	 */
	private Boolean issAdditionalEducatorLegalDisclaimerConfirmed;

	/**
	 * Chooses which way the unit and employee combos narrow each other. With false, a unit
	 * selection restricts the employee list. With true, an employee selection restricts the unit
	 * list and may preselect a unit.
	 */
	private boolean employeeFiltersAdministrationUnit = false;
	/**
	 * The show, lock and validate flags are read while the widgets are built (display() and
	 * createButtonsForButtonBar), so their setters only take effect when called before the dialog
	 * is opened.
	 */
	private boolean showAdministrationUnit = true;
	private boolean showEmployee = true;
	private boolean lockAdministrationUnit = false;
	private boolean lockEmployee = false;
	private boolean validateOnDisplay = true;

	/**
	 * Lookup maps keyed by id. The load methods replace the unit, person, employee, service
	 * provision and payment type maps wholesale, then hand the new map or its keys to the label
	 * provider or filter that held the old one. The session class and case maps are refilled in
	 * place instead.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new java.util.HashMap<Long, SimpleAdministrationUnitTOImpl>();
	private Map<Long, SimplePersonTOImpl> personMap = new java.util.HashMap<Long, SimplePersonTOImpl>();
	private Map<Long, SimpleEmployeeTO> employeeMap = new java.util.HashMap<Long, SimpleEmployeeTO>();
	private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = new java.util.HashMap<Long, CcmsSessionClassTO>();
	/**
	 * Refilled in place by loadCcmsIsCaseMap, because ccmsIsCasePkIdLabelProvider was given this
	 * instance in the constructor and never gets a new one. The case combo's input is this map's
	 * live key set.
	 */
	private Map<Long, CcmsIsCaseTO> ccmsIsCaseMap = new java.util.HashMap<Long, CcmsIsCaseTO>();
	private Map<Long, CcmsIsServiceProvisionTO> ccmsIsServiceProvisionMap = new java.util.HashMap<Long, CcmsIsServiceProvisionTO>();
	private Map<Long, CcmsIsPaymentTypeTO> ccmsIsPaymentTypeMap = new java.util.HashMap<Long, CcmsIsPaymentTypeTO>();

	private Set<Long> administrationUnitPersonIds = new HashSet<Long>(); // only people who work in the selected administration
																		// unit (initially empty set)
	private Set<Long> employeeAdministrationUnitIds = new HashSet<Long>(); // only AdUs where the selected employee
																			// works (initially empty set)
	private Set<Long> ccmsIsCaseSessionClassIds = new HashSet<Long>();
	/**
	 * Ids allowed for the currently selected case; a null case gives empty sets. The session-class
	 * set also decides whether the session class row is shown and whether validate demands a
	 * session class.
	 */
	private Set<Long> ccmsIsCaseServiceProvisionIds = new HashSet<Long>();
	private Set<Long> ccmsIsCasePaymentTypeIds = new HashSet<Long>();

	/**
	 * Filled in create() from the plug-in image registry while still null.
	 */
	private Image dialogImage = null;

	/* title */
	private String title;
	/* message */
	private String message;
	/* errorMessage */
	private String errorMessage;

	// core attributes
	private Label administrationUnitLabel;
	/**
	 * Every combo viewer holds Long ids as elements, since each input is a key set or a list of
	 * ids. Label providers turn an id into text through their map, and the adaptor getters accept
	 * only a Long first element.
	 */
	private ComboViewer administrationUnitViewer;
	/**
	 * Narrows the unit combo to the units where the selected employee is registered.
	 * ModifyListener updates it only while employeeFiltersAdministrationUnit is true.
	 */
	private final AdminUnitFilter administrationUnitEmployeeFilter;
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private final Action selectAdministrationUnitAction;
	private Label employeeLabel;
	private ComboViewer employeeViewer;
	/**
	 * Two person filters sit on the employee combo. This one is set to the people registered in
	 * the selected unit; employeeFilter is set to the keys of employeeMap. As with any JFace
	 * viewer, an element is shown only when every filter accepts it.
	 */
	private final PersonFilter employeeAdministrationUnitFilter;
	private final PersonFilter employeeFilter;
	private final PersonIdLabelProvider employeeIdLabelProvider;
	private Button selectEmployeeButton;
	private final Action selectEmployeeAction;

	// CCMS attributes
	private Label ccmsIsCaseLabel;
	private ComboViewer ccmsIsCaseViewer;
	private final CcmsIsCasePkIdLabelProvider ccmsIsCasePkIdLabelProvider;
	/**
	 * Opens the disclaimer confirmation. ModifyListener runs it when the additional-educator box
	 * is ticked before the disclaimer was accepted.
	 */
	private final Action selectIsAdditionalCarer;

	private Label ccmsIsServiceProvisionLabel;
	private ComboViewer ccmsIsServiceProvisionViewer;
	/**
	 * Its allowed values are the service provisions of the selected case, set by ModifyListener
	 * when the case changes. It is built with alwaysFilter turned on.
	 */
	private final CcmsIsServiceProvisionFilter ccmsIsServiceProvisionFilter;
	private final CcmsIsServiceProvisionIdLabelProvider ccmsIsServiceProvisionIdLabelProvider;

	private Label ccmsIsPaymentTypeLabel;
	private ComboViewer ccmsIsPaymentTypeViewer;
	/**
	 * Its allowed values are the payment types for the selected case and service provision pair,
	 * reloaded when either of the two changes.
	 */
	private final CcmsIsPaymentTypeFilter ccmsIsPaymentTypeFilter;
	private final CcmsIsPaymentTypeIdLabelProvider ccmsIsPaymentTypeIdLabelProvider;

	private Label sessionClassLabel;
	private ComboViewer sessionClassViewer;
	private final CcmsSessionClassIdLabelProvider ccmsSessionClassIdLabelProvider;
	/**
	 * The session class combo passes through two filters. ccmsSessionClassFilter keeps the ids
	 * linked to the selected case, with strict filtering turned on in the constructor. The
	 * user-selectable filter works from the session class map it exposes, which
	 * loadCcmsSessionClassMap refills.
	 */
	private final CcmsSessionClassIssUserSelectableFilter ccmsSessionClassUserSelectableFilter;
	private final CcmsSessionClassFilter ccmsSessionClassFilter;
	/**
	 * Placeholder with id -1, added first to the session class map. display() selects it when the
	 * record has no session class, and save turns it back into null.
	 */
	private final CcmsSessionClassTO defaultSessionClass;
	/**
	 * Each of start and end comes from a date picker plus a time picker; the adaptor merges the
	 * pair into one XMLGregorianCalendar.
	 */
	private DatePickerCombo startDateField;
	private CTimePicker startTimeField;
	private DatePickerCombo endDateField;
	private CTimePicker endTimeField;

	/**
	 * Claim checkbox for the CCMS block. Its state decides what save writes, which checks validate
	 * runs and whether the CCMS rows are visible.
	 */
	private Button claimIssEntitlementInput;
	private Button isAdditionalEducatorInput;
	/**
	 * Created disabled in createButtonsForButtonBar and enabled whenever validate passes.
	 */
	private Button okButton;

	/**
	 * A single listener instance serves every input, both as SWT listener and as JFace selection
	 * listener, so close() can detach it from each widget.
	 */
	private final ModifyListener modifyListener;
	private final EmployeeAttendanceUIAdaptor employeeAttendanceUIAdaptor;
	/**
	 * Shared by all combo viewers; each viewer gets a collection of ids as its input.
	 */
	private final IStructuredContentProvider contentProvider;
	/**
	 * Sorts every combo by label text, ignoring case, through the given string comparator.
	 */
	private final ViewerComparator viewerComparator;
	/**
	 * Cancelled at the start of each outermost change and on close, and scheduled two seconds
	 * ahead after each valid state.
	 */
	private final ValidateEmployeeAttendanceJob validateEmployeeAttendanceJob;

	/**
	 * Builds the non-widget helpers: listener, adaptor, actions, label providers wired to the
	 * initial maps, and filters. The widgets themselves are created later in createDialogArea.
	 */
	public EmployeeAttendanceEditDialogV3(final Shell parentshell, final String title, final String message,
			final String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		employeeAttendanceUIAdaptor = new EmployeeAttendanceUIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		administrationUnitEmployeeFilter = new AdminUnitFilter();

		selectEmployeeAction = new SelectEmployeeAction();
		employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		employeeFilter = new PersonFilter();
		// Starts with the key set of the still-empty employeeMap; loadEmployeeMap later gives the
		// filter the loaded keys.
		employeeFilter.setPersonIds(employeeMap.keySet());
		employeeAdministrationUnitFilter = new PersonFilter();

		selectIsAdditionalCarer = new ConfirmIsAdditionalEducatorAction();
		ccmsIsCasePkIdLabelProvider = new CcmsIsCasePkIdLabelProvider(ccmsIsCaseMap);

		ccmsIsServiceProvisionIdLabelProvider = new CcmsIsServiceProvisionIdLabelProvider(ccmsIsServiceProvisionMap);
		ccmsIsServiceProvisionFilter = new CcmsIsServiceProvisionFilter();
		ccmsIsServiceProvisionFilter.setAlwaysFilter(true);

		ccmsIsPaymentTypeIdLabelProvider = new CcmsIsPaymentTypeIdLabelProvider(ccmsIsPaymentTypeMap);
		ccmsIsPaymentTypeFilter = new CcmsIsPaymentTypeFilter();
		ccmsIsPaymentTypeFilter.setAlwaysFilter(true);

		ccmsSessionClassIdLabelProvider = new CcmsSessionClassIdLabelProvider(ccmsSessionClassMap);
		ccmsSessionClassFilter = new CcmsSessionClassFilter();
		ccmsSessionClassFilter.setStrictFiltering(true);

		// Given the same map instance as the label provider; loadCcmsSessionClassMap later clears
		// and refills the map this filter exposes.
		ccmsSessionClassUserSelectableFilter = new CcmsSessionClassIssUserSelectableFilter(ccmsSessionClassMap);

		// placeholder entry meaning "no session class"; saved as null
		defaultSessionClass = new CcmsSessionClassTO();
		defaultSessionClass.setId(-1l);
		defaultSessionClass.setDescription(Messages.getString("standard"));
		defaultSessionClass.setUserSelectable(true);

		validateEmployeeAttendanceJob = new ValidateEmployeeAttendanceJob();
		// The done callback may run off the UI thread, so the message update goes to the display
		// thread through syncExec. A result carrying an exception shows the cause's message as a
		// warning, or the exception's own message when there is no cause. Any other result
		// restores the normal message.
		validateEmployeeAttendanceJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(final IJobChangeEvent event) {
				final IStatus status = event.getResult();

				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						if (status.getException() != null) {
							if (status.getException().getCause() != null) {
								setMessage(status.getException().getCause().getMessage(), IMessageProvider.WARNING);
							} else {
								setMessage(status.getException().getMessage(), IMessageProvider.WARNING);
							}

						} else {
							setMessage(message);
						}
					}
				});

				super.done(event);
			}
		});
	}

	@Override
	public void create() {
		// super.create() builds the shell and its contents (dialog area and button bar) first; the
		// title area only exists after that, so the title and messages are set afterwards.
		super.create();
		setTitle(title);
		setMessage(message);
		// A null or empty error message leaves the error area clear.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(this.errorMessage);
		}

		if (dialogImage == null) {
			dialogImage = net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.get("Blank.png");
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		parent.getShell().setActive();
		Label label;
		GridData gridData;
		GridLayout layout;
		GridLayout gridLayout;

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		layout = new GridLayout();
		// Three columns. Each row is a label followed by either a two-cell composite (combo plus
		// button or checkbox) or, for the date rows, a time picker and a date picker.
		layout.numColumns = 3;

		composite.setLayout(layout);

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(
				Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.careHeading"));

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString(
				"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.administrationUnit"));

		// The combo and its select button share a nested two-column composite with no margins or
		// spacing, filling the row's two value cells. showAdministrationUnit excludes this
		// composite as well when hiding the row.
		final Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		administrationUnitViewer = new ComboViewer(administrationUnitComposite,
				SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();

		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		administrationUnitViewer.addFilter(administrationUnitEmployeeFilter);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button width is its computed preferred width times 1.8, truncated: a preferred width
		// of 55 pixels gives 99.
		gridData.widthHint = Double
				.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employee"));

		final Composite employeeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);

		employeeViewer = new ComboViewer(employeeComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();

		UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		employeeViewer.setContentProvider(contentProvider);
		employeeViewer.setLabelProvider(employeeIdLabelProvider);
		employeeViewer.setComparator(viewerComparator);
		employeeViewer.addFilter(employeeAdministrationUnitFilter);
		employeeViewer.addFilter(employeeFilter);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		selectEmployeeButton = new Button(employeeComposite, SWT.PUSH);
		selectEmployeeButton.setText(selectEmployeeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectEmployeeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x
				* 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString(
				"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employeeAttendanceHeading"));
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(
				Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.startDate"));

		// The time picker is created before the date picker, so in each date row the time sits in
		// the second column and the date, indented by 10, in the third.
		startTimeField = new CTimePicker(composite, SWT.BORDER | SWT.SHORT);
		gridData = new GridData();
		UIPreferencesUtil.apply(startTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(
				Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.endDate"));

		endTimeField = new CTimePicker(composite, SWT.BORDER | SWT.SHORT);
		gridData = new GridData();
		UIPreferencesUtil.apply(endTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString(
				"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsHeading"));
		claimIssEntitlementInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(claimIssEntitlementInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The claim checkbox spans all three columns as a row of its own.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		claimIssEntitlementInput.setText(Messages.getString(
				"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsApplicable"));

		ccmsIsCaseLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsCaseLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsCaseLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isCase"));

		final Composite isCaseComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		isCaseComposite.setLayoutData(gridData);
		isCaseComposite.setLayout(gridLayout);

		ccmsIsCaseViewer = new ComboViewer(isCaseComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();

		UIPreferencesUtil.apply(ccmsIsCaseViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsCaseViewer.setContentProvider(contentProvider);
		ccmsIsCaseViewer.setLabelProvider(ccmsIsCasePkIdLabelProvider);
		ccmsIsCaseViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;

		// The additional-educator checkbox sits beside the case combo inside the case composite,
		// so showCcmsDetails hides it together with the case row.
		isAdditionalEducatorInput = new Button(isCaseComposite, SWT.CHECK);
		isAdditionalEducatorInput
				.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isAdditionalCarer"));
		gridData = new GridData();
		UIPreferencesUtil.apply(isAdditionalEducatorInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;

		ccmsIsServiceProvisionLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsServiceProvisionLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsServiceProvisionLabel.setText(
				Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isServiceProvision"));

		// The service provision, payment type and session class combos sit directly in the main
		// grid, with no select button and without the VIRTUAL style.
		ccmsIsServiceProvisionViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsServiceProvisionViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		ccmsIsServiceProvisionViewer.setContentProvider(contentProvider);
		ccmsIsServiceProvisionViewer.setLabelProvider(ccmsIsServiceProvisionIdLabelProvider);
		ccmsIsServiceProvisionViewer.setComparator(viewerComparator);
		ccmsIsServiceProvisionViewer.addFilter(ccmsIsServiceProvisionFilter);
		gridData.widthHint = 200;

		ccmsIsPaymentTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsPaymentTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsPaymentTypeLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isPaymentType"));

		ccmsIsPaymentTypeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsPaymentTypeViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsPaymentTypeViewer.setContentProvider(contentProvider);
		ccmsIsPaymentTypeViewer.setLabelProvider(ccmsIsPaymentTypeIdLabelProvider);
		ccmsIsPaymentTypeViewer.setComparator(viewerComparator);
		ccmsIsPaymentTypeViewer.addFilter(ccmsIsPaymentTypeFilter);
		gridData.widthHint = 200;

		sessionClassLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(sessionClassLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		sessionClassLabel.setText(
				Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.sessionClass"));

		sessionClassViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(sessionClassViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		sessionClassViewer.setContentProvider(contentProvider);
		sessionClassViewer.setLabelProvider(ccmsSessionClassIdLabelProvider);
		sessionClassViewer.setComparator(viewerComparator);
		sessionClassViewer.addFilter(ccmsSessionClassFilter);
		sessionClassViewer.addFilter(ccmsSessionClassUserSelectableFilter);
		gridData.widthHint = 200;

		// Listeners are attached only after every widget exists and before display(). The values
		// display() pushes in therefore pass through ModifyListener and load the dependent choices
		// just as user edits do.
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		employeeViewer.addSelectionChangedListener(modifyListener);
		selectEmployeeButton.addListener(SWT.Selection, modifyListener);

		startDateField.addListener(SWT.Modify, modifyListener);
		startTimeField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		endTimeField.addListener(SWT.Modify, modifyListener);

		ccmsIsCaseViewer.addSelectionChangedListener(modifyListener);
		ccmsIsServiceProvisionViewer.addSelectionChangedListener(modifyListener);
		ccmsIsPaymentTypeViewer.addSelectionChangedListener(modifyListener);
		sessionClassViewer.addSelectionChangedListener(modifyListener);

		claimIssEntitlementInput.addListener(SWT.Selection, modifyListener);
		isAdditionalEducatorInput.addListener(SWT.Selection, modifyListener);

		// display() runs while getContents() is still null, so the adaptor's show methods skip
		// resizing here; getInitialSize sizes the shell afterwards.
		display();

		return composite;
	}

	@Override
	public boolean close() {
		// Cancelling first keeps a waiting validation run from starting after super.close() has
		// disposed the widgets its save snapshot reads.
		validateEmployeeAttendanceJob.cancel();
		// Detaches the shared listener from every widget it was attached to in createDialogArea,
		// in the same grouping.
		administrationUnitViewer.removeSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
		employeeViewer.removeSelectionChangedListener(modifyListener);
		selectEmployeeButton.removeListener(SWT.Selection, modifyListener);
		startDateField.removeListener(SWT.Modify, modifyListener);
		startTimeField.removeListener(SWT.Modify, modifyListener);
		endDateField.removeListener(SWT.Modify, modifyListener);
		endTimeField.removeListener(SWT.Modify, modifyListener);

		ccmsIsCaseViewer.removeSelectionChangedListener(modifyListener);
		ccmsIsServiceProvisionViewer.removeSelectionChangedListener(modifyListener);
		ccmsIsPaymentTypeViewer.removeSelectionChangedListener(modifyListener);
		sessionClassViewer.removeSelectionChangedListener(modifyListener);
		claimIssEntitlementInput.removeListener(SWT.Selection, modifyListener);
		isAdditionalEducatorInput.removeListener(SWT.Selection, modifyListener);

		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Dialog creates the button bar after the dialog area, so display() has already filled the
		// widgets when validate runs here. OK starts disabled; when validateOnDisplay is false it
		// stays disabled until the first change, because events fired during display() found
		// okButton still null.
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				// Cancel-then-schedule leaves a single run pending, 2000 ms from now.
				validateEmployeeAttendanceJob.cancel();
				validateEmployeeAttendanceJob.schedule(2000);
			}
		}
	}

	@Override
	protected Point getInitialSize() {
		// The preferred size of the contents plus a margin of 25 by 40 pixels, with a minimum
		// width of 200. A 150 by 300 content gives 200 by 340; a 400 by 300 content gives 425 by
		// 340. The show methods reuse this to resize the shell when rows appear or vanish.
		final Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;

		if (point.x < 200) {
			point.x = 200;
		}

		return point;
	}

	@Override
	protected void okPressed() {
		// save writes into the held record before super.okPressed() closes the dialog with the OK
		// return code.
		save(employeeAttendance);
		super.okPressed();
	}

	/**
	 * Copies the widget values, read through the adaptor, into the given record; a null record is
	 * ignored. The validation job also calls this with a fresh record.
	 */
	private void save(final EmployeeAttendanceTO employeeAttendance) {
		if (employeeAttendance != null) {
			employeeAttendance.setAdministrationUnitId(employeeAttendanceUIAdaptor.getAdministrationUnitId());
			employeeAttendance.setPersonId(employeeAttendanceUIAdaptor.getPersonId());
			employeeAttendance.setDateTimeOut(employeeAttendanceUIAdaptor.getEndDate());
			employeeAttendance.setDateTimeIn(employeeAttendanceUIAdaptor.getStartDate());

			// With the claim box off, all five CCMS fields are cleared, so a record that had a
			// case loses it. With it on, the session class placeholder is written as null: a
			// selection of -1 stores null, while 42 stores 42.
			if (employeeAttendanceUIAdaptor.getCcmsActive()) {
				employeeAttendance.setCcmsIsCasePkId(employeeAttendanceUIAdaptor.getCcmsIsCasePkId());
				employeeAttendance.setCcmsIsPaymentTypeId(employeeAttendanceUIAdaptor.getCcmsIsPaymentTypeId());
				employeeAttendance.setCcmsIsServiceProvisionId(employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId());
				final Long ccmsSessionClassId = employeeAttendanceUIAdaptor.getCcmsSessionClassId();
				employeeAttendance.setCcmsSessionClassId(
						defaultSessionClass.getId().equals(ccmsSessionClassId) ? null : ccmsSessionClassId);
				employeeAttendance.setCcmsIsAdditionalEducator(employeeAttendanceUIAdaptor.getCcmsIsAdditionalEducator());
			} else {
				employeeAttendance.setCcmsIsCasePkId(null);
				employeeAttendance.setCcmsIsPaymentTypeId(null);
				employeeAttendance.setCcmsIsServiceProvisionId(null);
				employeeAttendance.setCcmsSessionClassId(null);
				employeeAttendance.setCcmsIsAdditionalEducator(null);
			}
		}
	}

	/**
	 * Replaces the map with the client's and re-points the label provider, which would otherwise
	 * still look up names in the map it was given earlier.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	private void loadPersonMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		personMap = wsClient.getSimplePeopleMap();
		employeeIdLabelProvider.setPersonMap(personMap);
	}

	/**
	 * Only the keys are used here: they become employeeFilter's person ids.
	 */
	private void loadEmployeeMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		employeeMap = wsClient.getSimpleEmployeeMap();
		employeeFilter.setPersonIds(employeeMap.keySet());
	}

	private void loadCcmsSessionClassMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = wsClient.getCcmsSessionClassMap();

		// The placeholder goes in before the service's entries, so a service session class with id
		// -1 would take its place.
		this.ccmsSessionClassMap.clear();
		this.ccmsSessionClassMap.put(defaultSessionClass.getId(), defaultSessionClass);
		this.ccmsSessionClassMap.putAll(ccmsSessionClassMap);

		ccmsSessionClassIdLabelProvider.setCcmsSessionClassMap(this.ccmsSessionClassMap);

		// The user-selectable filter receives the same entries, placeholder included, through the
		// map it exposes.
		ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().clear();
		ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().putAll(this.ccmsSessionClassMap);
	}

	/**
	 * A null case skips the service call and yields an empty set. An empty set hides the session
	 * class row and lifts the session class requirement in validate.
	 */
	private void loadCcmsIsCaseSessionClassIds(final Long ccmsIsCasePkId) throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final List<CcmsSessionClassTO> ccmsSessionClasses = ccmsIsCasePkId == null ? null
				: wsClient.getCcmsIsCaseSessionClasses(ccmsIsCasePkId);
		final Set<Long> ccmsSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
		ccmsIsCaseSessionClassIds = ccmsSessionClassIds;
	}

	private Set<Long> getCcmsSessionClassIds(final List<CcmsSessionClassTO> ccmsSessionClasses) {
		// The capacity is the item count plus one, with load factor 1, so the set does not grow
		// while filling: three items give capacity 4. A null list gives an empty set rather than
		// null, so callers can test isEmpty directly.
		final Set<Long> ccmsSessionClassIds = new HashSet<Long>(ccmsSessionClasses == null ? 1 : ccmsSessionClasses.size() + 1,
				1f);

		if (ccmsSessionClasses != null) {
			for (final CcmsSessionClassTO ccmsSessionClass : ccmsSessionClasses) {
				ccmsSessionClassIds.add(ccmsSessionClass.getId());
			}

			return ccmsSessionClassIds;
		}

		return ccmsSessionClassIds;
	}

	/**
	 * Same pattern as the session classes. The result becomes the service provision filter's
	 * allowed values; a null case gives an empty set.
	 */
	private void loadCcmsIsCaseServiceProvisionIds(final Long ccmsIsCasePkId) throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final List<CcmsIsServiceProvisionTO> ccmsIsServiceProvisions = ccmsIsCasePkId == null ? null
				: wsClient.getCcmsIsCaseServiceProvisions(ccmsIsCasePkId);
		final Set<Long> ccmsIsServiceProvisionIds = getCcmsServiceProvisionIds(ccmsIsServiceProvisions);
		ccmsIsCaseServiceProvisionIds = ccmsIsServiceProvisionIds;
	}

	private Set<Long> getCcmsServiceProvisionIds(final List<CcmsIsServiceProvisionTO> ccmsIsServiceProvisions) {
		final Set<Long> ccmsServiceProvisionIds = new HashSet<Long>(
				ccmsIsServiceProvisions == null ? 1 : ccmsIsServiceProvisions.size() + 1, 1f);

		if (ccmsIsServiceProvisions != null) {
			for (final CcmsIsServiceProvisionTO ccmsIsServiceProvision : ccmsIsServiceProvisions) {
				ccmsServiceProvisionIds.add(ccmsIsServiceProvision.getId());
			}

			return ccmsServiceProvisionIds;
		}

		return ccmsServiceProvisionIds;
	}

	/**
	 * Payment types depend on both case and service provision. ModifyListener calls this only when
	 * both are selected; a null case would give an empty set.
	 */
	private void loadCcmsIsCasePaymentTypeIds(final Long ccmsIsCasePkId, final Long ccmsServiceProvisionPkId)
			throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final List<CcmsIsPaymentTypeTO> ccmsIsPaymentTypes = ccmsIsCasePkId == null ? null
				: wsClient.getCcmsIsCasePaymentTypes(ccmsIsCasePkId, ccmsServiceProvisionPkId);
		final Set<Long> ccmsIsPaymentTypeIds = getCcmsPaymentTypeIds(ccmsIsPaymentTypes);
		ccmsIsCasePaymentTypeIds = ccmsIsPaymentTypeIds;
	}

	private Set<Long> getCcmsPaymentTypeIds(final List<CcmsIsPaymentTypeTO> ccmsIsPaymentTypes) {
		final Set<Long> ccmsPaymentTypeIds = new HashSet<Long>(ccmsIsPaymentTypes == null ? 1 : ccmsIsPaymentTypes.size() + 1,
				1f);

		if (ccmsIsPaymentTypes != null) {
			for (final CcmsIsPaymentTypeTO ccmsIsPaymentType : ccmsIsPaymentTypes) {
				ccmsPaymentTypeIds.add(ccmsIsPaymentType.getId());
			}

			return ccmsPaymentTypeIds;
		}

		return ccmsPaymentTypeIds;
	}

	private void loadCcmsIsCaseMap(final Long personId, final Long administrationUnitId,
			final XMLGregorianCalendar effectiveFrom, final XMLGregorianCalendar effectiveTo,
			final Boolean additionalEducator) throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		// If any of the four required inputs is null, the service call is skipped and the map ends
		// up empty. additionalEducator is passed through as is, null included. When the service
		// returns duplicate ids, the later case wins.
		final List<CcmsIsCaseTO> ccmsIsCases = personId == null || administrationUnitId == null || effectiveFrom == null
				|| effectiveTo == null ? null
						: wsClient.getEmployeeCcmsIsCases(personId, administrationUnitId, effectiveFrom, effectiveTo,
								additionalEducator);
		final Map<Long, CcmsIsCaseTO> ccmsIsCaseMap = new HashMap<Long, CcmsIsCaseTO>(ccmsIsCases == null ? 0 : ccmsIsCases.size(),
				1f);

		if (ccmsIsCases != null) {
			for (final CcmsIsCaseTO ccmsIsCase : ccmsIsCases) {
				ccmsIsCaseMap.put(ccmsIsCase.getId(), ccmsIsCase);
			}
		}

		// Updated in place because both ccmsIsCasePkIdLabelProvider and the case combo's input
		// refer to this instance.
		this.ccmsIsCaseMap.clear();
		this.ccmsIsCaseMap.putAll(ccmsIsCaseMap);
	}

	/**
	 * Collects the person ids of the unit's employee registrations into a new set that replaces
	 * the field. Duplicates collapse, and a null unit or null list gives an empty set.
	 */
	private void loadAdministrationUnitPersonIds(final Long administrationUnitId) throws CoreException {
		final Set<Long> administrationUnitPersonIds = new HashSet<Long>();

		if (administrationUnitId != null) {
			final SpikeWSClient wsClient = Activator.getDefault().getClient();
			final List<EmployeeRegistrationTO> employeeRegistrations = wsClient
					.getAdministrationUnitEmployeeRegistrations(administrationUnitId);

			if (employeeRegistrations != null) {
				for (final EmployeeRegistrationTO employeeRegistration : employeeRegistrations) {
					final Long personId = employeeRegistration.getPersonId();
					administrationUnitPersonIds.add(personId);
				}
			}
		}

		this.administrationUnitPersonIds = administrationUnitPersonIds;
	}

	/**
	 * Collects the unit ids from the person's registrations; a null person or null list gives an
	 * empty set.
	 */
	private void loadEmployeeAdministrationUnitIds(final Long personId) throws CoreException {
		final Set<Long> employeeAdministrationUnitIds = new HashSet<Long>();

		if (personId != null) {
			final SpikeWSClient wsClient = Activator.getDefault().getClient();
			final List<EmployeeRegistrationTO> employeeRegistrations = wsClient.getEmployeeRegistrations(personId);

			if (employeeRegistrations != null) {
				for (final EmployeeRegistrationTO employeeRegistration : employeeRegistrations) {
					final Long administrationUnitId = employeeRegistration.getAdministrationUnitId();
					employeeAdministrationUnitIds.add(administrationUnitId);
				}
			}
		}

		// replaces the contents while keeping the same set instance
		this.employeeAdministrationUnitIds.addAll(employeeAdministrationUnitIds);
		// For old contents {1, 2} and new {2, 3}: addAll gives {1, 2, 3}, then retainAll leaves
		// {2, 3}.
		this.employeeAdministrationUnitIds.retainAll(employeeAdministrationUnitIds);
	}

	private void loadCcmsIsServiceProvisionMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		ccmsIsServiceProvisionMap = wsClient.getCcmsIsServiceProvisionMap();

		ccmsIsServiceProvisionIdLabelProvider.setCcmsIsServiceProvisionMap(ccmsIsServiceProvisionMap);
	}

	private void loadCcmsIsPaymentTypeMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		ccmsIsPaymentTypeMap = wsClient.getCcmsIsPaymentTypeMap();

		ccmsIsPaymentTypeIdLabelProvider.setCcmsIsPaymentTypeMap(ccmsIsPaymentTypeMap);
	}

	/**
	 * Pushes the held record and the loaded maps into the widgets. Inputs are set before
	 * selections, since a viewer can only select one of its elements. Each selection change
	 * reaches ModifyListener, which loads the choices the next selection depends on.
	 */
	private void display() {
		if (employeeAttendance == null) {
			employeeAttendance = new EmployeeAttendanceTO();
		}

		// A null map gives a null input, which leaves the combo empty.
		administrationUnitViewer.setInput(administrationUnitMap == null ? null : administrationUnitMap.keySet());
		employeeAttendanceUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		if (!showAdministrationUnit) {
			employeeAttendanceUIAdaptor.showAdministrationUnit(false);
		}
		employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAttendance.getAdministrationUnitId());

		// With the employee locked and a stored person, only that person is offered.
		if ((employeeAttendance.getPersonId() != null) && lockEmployee) {
			employeeViewer.setInput(Collections.<Long> singletonList(employeeAttendance.getPersonId()));
		} else {
			employeeViewer.setInput(personMap == null ? null : personMap.keySet());
		}
		employeeAttendanceUIAdaptor.lockEmployee(lockEmployee);
		if (!showEmployee) {
			employeeAttendanceUIAdaptor.showEmployee(false);
		}

		ccmsIsCaseViewer.setInput(ccmsIsCaseMap == null ? null : ccmsIsCaseMap.keySet());
		ccmsIsServiceProvisionViewer
				.setInput(ccmsIsServiceProvisionMap == null ? null : ccmsIsServiceProvisionMap.keySet());
		ccmsIsPaymentTypeViewer.setInput(ccmsIsPaymentTypeMap == null ? null : ccmsIsPaymentTypeMap.keySet());

		// Only a record with a session class replaces the contents of the user-selectable filter's
		// excluded-id set with that id; otherwise the set keeps its previous contents.
		if (employeeAttendance.getCcmsSessionClassId() != null) {
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().clear();
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds()
					.add(employeeAttendance.getCcmsSessionClassId());
		}
		sessionClassViewer.setInput(ccmsSessionClassMap == null ? null : ccmsSessionClassMap.keySet());

		// The dates are set before the person, so when the person change reaches ModifyListener
		// the unit, person, start and end are all present and the case lookup can run.
		employeeAttendanceUIAdaptor.setEndDate(employeeAttendance.getDateTimeOut());
		employeeAttendanceUIAdaptor.setStartDate(employeeAttendance.getDateTimeIn());
		employeeAttendanceUIAdaptor.setPersonId(employeeAttendance.getPersonId());
		// Set after the person so that a stored true flag reloads the cases with the educator
		// flag. Because the disclaimer flag was seeded from this same value, no confirmation pops
		// up.
		employeeAttendanceUIAdaptor.setCcmsIsAdditionalEducator(employeeAttendance.isCcmsIsAdditionalEducator());
		// The case is selected only after the case combo was filled above. Its change loads the
		// allowed service provisions and session classes, and the service provision change then
		// loads the payment types, before each of those ids is selected in turn.
		employeeAttendanceUIAdaptor.setCcmsIsCasePkId(employeeAttendance.getCcmsIsCasePkId());
		employeeAttendanceUIAdaptor.setCcmsIsServiceProvisionId(employeeAttendance.getCcmsIsServiceProvisionId());
		employeeAttendanceUIAdaptor.setCcmsIsPaymentTypeId(employeeAttendance.getCcmsIsPaymentTypeId());
		// A record without a session class shows the -1 placeholder.
		employeeAttendanceUIAdaptor.setCcmsSessionClassId(employeeAttendance.getCcmsSessionClassId() == null
				? defaultSessionClass.getId() : employeeAttendance.getCcmsSessionClassId());

		final boolean enableCcmsSubsection;
		// With ccmsEnabled null, a record with case 7 turns the block on and a record without a
		// case turns it off.
		if (ccmsEnabled == null) {
			enableCcmsSubsection = employeeAttendance.getCcmsIsCasePkId() != null;
		} else {
			enableCcmsSubsection = ccmsEnabled;
		}

		// setCcmsActive fires its event only on an actual change, so showCcmsDetails is called
		// directly to set the rows' visibility either way.
		employeeAttendanceUIAdaptor.setCcmsActive(enableCcmsSubsection);
		employeeAttendanceUIAdaptor.showCcmsDetails(enableCcmsSubsection);
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure, whose message goes into the
	 * error area; success clears the error. The order decides which message the user sees when
	 * several fields are missing.
	 */
	private boolean validate() {
		if (employeeAttendanceUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.administrationUnit"));
			return false;
		}

		if (employeeAttendanceUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.employee"));
			return false;
		}

		if (employeeAttendanceUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.startDate"));
			return false;
		}

		// The end may be empty, but when present it must come strictly after the start: an end
		// equal to the start fails.
		if (employeeAttendanceUIAdaptor.getEndDate() != null
				&& employeeAttendanceUIAdaptor.getEndDate().compare(employeeAttendanceUIAdaptor.getStartDate()) <= 0) {
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.dateRange"));
			return false;
		}

		// at most one week
		if (employeeAttendanceUIAdaptor.getEndDate() != null
				&& employeeAttendanceUIAdaptor.getEndDate().toGregorianCalendar().getTimeInMillis()
				- employeeAttendanceUIAdaptor.getStartDate().toGregorianCalendar().getTimeInMillis() > 604800000) {
			// 604800000 ms is 7 × 24 × 3600 × 1000, so a period of exactly seven days passes,
			// while seven days and one minute fails.
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.maxDuration"));
			return false;
		}

		// CCMS fields are checked only while the claim box is ticked. A session class is required
		// only when the selected case has session classes, and the -1 placeholder counts as a
		// selection.
		if (employeeAttendanceUIAdaptor.getCcmsActive()) {
			if (employeeAttendanceUIAdaptor.getCcmsIsCasePkId() == null) {
				setErrorMessage(Messages.getString(
						"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsIsCase"));
				return false;
			}

			if (employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId() == null) {
				setErrorMessage(Messages.getString(
						"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsServiceProvision"));
				return false;
			}

			if (employeeAttendanceUIAdaptor.getCcmsIsPaymentTypeId() == null) {
				setErrorMessage(Messages.getString(
						"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsPaymentType"));
				return false;
			}

			if (employeeAttendanceUIAdaptor.getCcmsSessionClassId() == null
					&& !ccmsIsCaseSessionClassIds.isEmpty()) {
				setErrorMessage(Messages.getString(
						"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsSessionClass"));
				return false;
			}
		}

		setErrorMessage(null);
		return true;
	}

	/**
	 * Central change handler for every input. performingValidation guards against re-entry:
	 * handling one change often sets other selections, whose events re-enter handleEvent. Only the
	 * outermost call cancels the job and, at its end, validates, sets the OK button and
	 * reschedules.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		boolean performingValidation = false;

		@Override
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
			Event event = null;

			// Turns a viewer selection change into a Modify event whose widget is the viewer's
			// combo, so handleEvent can identify the source by comparing with getCombo().
			// getCCombo is tried first, with getCombo as fallback when it throws. If neither
			// yields a widget, the change is dropped.
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;

				try {
					o = viewer.getCCombo();
				} catch (final Exception e) {
					try {
						o = viewer.getCombo();
					} catch (final Exception e1) {

					}
				}

				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}

			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(final Event event) {
			// Nested calls see the flag already set and neither cancel the job nor validate; the
			// outer call clears the flag just before validating.
			final boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;

				validateEmployeeAttendanceJob.cancel();
			}

			if (event != null) {
				// The select buttons open their chooser dialogs. The chosen id is set through the
				// adaptor, and its selection change returns here as a nested call.
				if (event.widget.equals(selectEmployeeButton)) {
					selectEmployeeAction.run();
				}

				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}

				// Ticking the additional-educator box before the disclaimer was accepted opens the
				// confirmation. The answer is written back to the box, so cancelling unticks it
				// and the next tick asks again.
				if (event.widget.equals(isAdditionalEducatorInput)
						&& !Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed)
						&& Boolean.TRUE.equals(employeeAttendanceUIAdaptor.getCcmsIsAdditionalEducator())) {
					selectIsAdditionalCarer.run();
				}

				// Runs only in the default direction, and not while the employee is locked, since
				// a locked combo offers just the stored person.
				if (event.widget.equals(administrationUnitViewer.getCombo()) && !lockEmployee
						&& !employeeFiltersAdministrationUnit) {
					try {
						// update the employee filter to only include people who work in the selected administration unit
						loadAdministrationUnitPersonIds(employeeAttendanceUIAdaptor.getAdministrationUnitId());
						employeeAdministrationUnitFilter.setPersonIds(administrationUnitPersonIds);
						employeeViewer.refresh();
					} catch (final CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}

				if (event.widget.equals(employeeViewer.getCombo())) {
					final Long selectedPersonId = employeeAttendanceUIAdaptor.getPersonId();

					// Runs only in the reverse direction, with the unit combo unlocked.
					if (!lockAdministrationUnit && employeeFiltersAdministrationUnit) {
						try {
							// update the administration unit filter to only include AdUs where the selected employee works
							loadEmployeeAdministrationUnitIds(selectedPersonId);
							administrationUnitEmployeeFilter.setAdministrationUnitIds(employeeAdministrationUnitIds);
							administrationUnitViewer.refresh();

							// A unit is picked automatically only when neither the record nor the
							// combo has one. The ids sit in a HashSet, so with several units the
							// one picked follows the set's iteration order.
							if (employeeAttendance.getAdministrationUnitId() == null
									&& employeeAttendanceUIAdaptor.getAdministrationUnitId() == null
									&& !employeeAdministrationUnitIds.isEmpty()) {
								employeeAttendanceUIAdaptor.setAdministrationUnitId(
										employeeAdministrationUnitIds.iterator().next());
							}
						} catch (final CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}

				// A change to the person, unit, either date or time picker, or the
				// additional-educator box can change which cases apply.
				if (event.widget.equals(employeeViewer.getCombo()) || event.widget.equals(administrationUnitViewer.getCombo())
						|| event.widget.equals(startDateField) || event.widget.equals(endDateField)
						|| event.widget.equals(startTimeField) || event.widget.equals(endTimeField)
						|| event.widget.equals(isAdditionalEducatorInput)) {
					final Long personId = employeeAttendanceUIAdaptor.getPersonId();
					final Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();
					final XMLGregorianCalendar attendanceStart = employeeAttendanceUIAdaptor.getStartDate();
					final XMLGregorianCalendar attendanceEnd = employeeAttendanceUIAdaptor.getEndDate();
					final Boolean additionalEducator = employeeAttendanceUIAdaptor.getCcmsIsAdditionalEducator();

					// The lookup runs only when all four values are present and the start is
					// strictly before the end.
					if (personId != null && administrationUnitId != null && attendanceStart != null && attendanceEnd != null
							&& attendanceStart.compare(attendanceEnd) < 0) {
						try {
							// Copied because the key set is a live view of ccmsIsCaseMap, which
							// loadCcmsIsCaseMap refills in place. The combo is reset only when the
							// set of case ids changed; the selected case is read before the reset
							// and set again after it, so it stays selected if it is still among
							// the new cases.
							final Set<Long> oldIsCases = new HashSet<Long>(ccmsIsCaseMap.keySet());

							loadCcmsIsCaseMap(personId, administrationUnitId, attendanceStart, attendanceEnd,
									additionalEducator);

							if (!oldIsCases.equals(ccmsIsCaseMap.keySet())) {
								final Long ccmsIsCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
								ccmsIsCaseViewer.setInput(ccmsIsCaseMap.keySet());
								ccmsIsCaseViewer.refresh();

								employeeAttendanceUIAdaptor.setCcmsIsCasePkId(ccmsIsCasePkId);
							}

						} catch (final CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}

				// Either a case change or a service provision change reloads the payment types
				// once both are selected. For a case change this runs with the previously selected
				// service provision, before the service provision reload below.
				if (event.widget.equals(ccmsIsCaseViewer.getCombo())
						|| event.widget.equals(ccmsIsServiceProvisionViewer.getCombo())) {
					final Long ccmsIsCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
					final Long ccmsIsServiceProvisionPkId = employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId();

					if (ccmsIsCasePkId != null && ccmsIsServiceProvisionPkId != null) {
						try {
							loadCcmsIsCasePaymentTypeIds(ccmsIsCasePkId, ccmsIsServiceProvisionPkId);
							ccmsIsPaymentTypeFilter.setAllowedValues(ccmsIsCasePaymentTypeIds);
							ccmsIsPaymentTypeViewer.refresh();
						} catch (final CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}

				// A case change narrows the service provision combo to that case; a null case
				// gives an empty allowed set.
				if (event.widget.equals(ccmsIsCaseViewer.getCombo())) {
					try {
						final Long isCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
						loadCcmsIsCaseServiceProvisionIds(isCasePkId);
						ccmsIsServiceProvisionFilter.setAllowedValues(ccmsIsCaseServiceProvisionIds);
						ccmsIsServiceProvisionViewer.refresh();
					} catch (final CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}

				// The session class row is shown only when the case has session classes, and the
				// same set decides whether validate requires one.
				if (event.widget.equals(ccmsIsCaseViewer.getCombo())) {
					try {
						final Long isCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
						loadCcmsIsCaseSessionClassIds(isCasePkId);
						ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsIsCaseSessionClassIds);
						sessionClassViewer.refresh();
						employeeAttendanceUIAdaptor.showCcmsSessionClass(!ccmsIsCaseSessionClassIds.isEmpty());
					} catch (final CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}

				// Turning the claim on with no case selected preselects the first element the case
				// combo shows after sorting and filtering. When the combo is empty the element is
				// null and nothing is selected.
				if (event.widget.equals(claimIssEntitlementInput) && employeeAttendanceUIAdaptor.getCcmsActive()
						&& employeeAttendanceUIAdaptor.getCcmsIsCasePkId() == null) {
					final Object element = ccmsIsCaseViewer.getElementAt(0);
					final Long isCasePkId = element instanceof Long ? (Long) element : null;
					employeeAttendanceUIAdaptor.setCcmsIsCasePkId(isCasePkId);
				}
			}

			// Runs on every call, nested ones included, so the CCMS rows follow the claim box
			// after any change.
			employeeAttendanceUIAdaptor.showCcmsDetails(employeeAttendanceUIAdaptor.getCcmsActive());

			if (performValidation) {
				performingValidation = false;
				boolean valid = validate();
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				// A valid state replaces any warning left by the last job run with the normal
				// message and schedules a new run two seconds ahead. Each outermost call cancels
				// the pending run first, so a burst of edits leads to one run two seconds after
				// the last valid one; an invalid state leaves none scheduled.
				if (valid) {
					setMessage(message);
					validateEmployeeAttendanceJob.schedule(2000);
				}
			}
		}
	}

	/**
	 * Reads and writes the record's values in widget form: ids are the first selected Long of each
	 * combo, date-times are merged from the pickers, flags come from checkboxes. Setters whose
	 * widget changes produce no event send one explicitly, so ModifyListener reacts to them.
	 */
	class EmployeeAttendanceUIAdaptor {
		/**
		 * Null-safe inequality: two nulls, or two equal values, count as unchanged, while null
		 * against a value counts as changed.
		 */
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			final boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Hides rows with setVisible and also with GridData.exclude, so hidden rows give up their
		 * space in the grid. The session class row also needs the selected case to have session
		 * classes.
		 */
		public void showCcmsDetails(final boolean show) {
			ccmsIsCaseLabel.setVisible(show);
			ccmsIsCaseViewer.getControl().setVisible(show);
			isAdditionalEducatorInput.setVisible(show);
			((GridData) ccmsIsCaseLabel.getLayoutData()).exclude = !show;
			((GridData) ccmsIsCaseViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) ccmsIsCaseViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) isAdditionalEducatorInput.getLayoutData()).exclude = !show;

			ccmsIsServiceProvisionLabel.setVisible(show);
			((GridData) ccmsIsServiceProvisionLabel.getLayoutData()).exclude = !show;
			ccmsIsServiceProvisionViewer.getCombo().setVisible(show);
			((GridData) ccmsIsServiceProvisionViewer.getCombo().getLayoutData()).exclude = !show;

			ccmsIsPaymentTypeLabel.setVisible(show);
			((GridData) ccmsIsPaymentTypeLabel.getLayoutData()).exclude = !show;
			ccmsIsPaymentTypeViewer.getCombo().setVisible(show);
			((GridData) ccmsIsPaymentTypeViewer.getCombo().getLayoutData()).exclude = !show;

			sessionClassLabel.setVisible(show && !ccmsIsCaseSessionClassIds.isEmpty());
			((GridData) sessionClassLabel.getLayoutData()).exclude = !show || ccmsIsCaseSessionClassIds.isEmpty();
			sessionClassViewer.getCombo().setVisible(show && !ccmsIsCaseSessionClassIds.isEmpty());
			((GridData) sessionClassViewer.getCombo().getLayoutData()).exclude = !show
					|| ccmsIsCaseSessionClassIds.isEmpty();

			// getContents() is null while createDialogArea is still running, so the initial
			// display() skips this resize.
			if (getContents() != null) {
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Toggles only the session class row, when the selected case changes.
		 */
		public void showCcmsSessionClass(final boolean show) {
			sessionClassLabel.setVisible(show);
			((GridData) sessionClassLabel.getLayoutData()).exclude = !show;
			sessionClassViewer.getCombo().setVisible(show);
			((GridData) sessionClassViewer.getCombo().getLayoutData()).exclude = !show;

			if (getContents() != null) {
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Works on a clone of the picker's date so the picker's own calendar is left unchanged. It
		 * takes hour and minute from the time picker and zeroes seconds and milliseconds: time
		 * 14:37 gives that date at 14:37:00.000. With no time the date's own time is kept; with no
		 * date the result is null.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;

			if (startDateField.getDate() != null) {
				final Calendar date = (Calendar) startDateField.getDate().clone();
				final Calendar time = startTimeField.getCalendar();

				if (time != null) {
					date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
					date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
					date.set(Calendar.SECOND, time.getActualMinimum(Calendar.SECOND));
					date.set(Calendar.MILLISECOND, time.getActualMinimum(Calendar.MILLISECOND));
				}

				dateTime = CommonUtil.toXmlCalendar(date);
			}

			return dateTime;
		}

		/**
		 * Writes only on an actual change and feeds both pickers from the same calendar, null
		 * included. It then sends a Modify event with the date field as widget, which handleEvent
		 * matches against startDateField.
		 */
		public void setStartDate(final XMLGregorianCalendar value) {
			final XMLGregorianCalendar oldValue = getStartDate();

			if (isDifferent(oldValue, value)) {
				final Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				startDateField.setDate(dateTime);
				startTimeField.setCalendar(dateTime);

				final Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same merge as getStartDate, using the end pickers.
		 */
		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;

			if (endDateField.getDate() != null) {
				final Calendar date = (Calendar) endDateField.getDate().clone();
				final Calendar time = endTimeField.getCalendar();

				if (time != null) {
					date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
					date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
					date.set(Calendar.SECOND, time.getActualMinimum(Calendar.SECOND));
					date.set(Calendar.MILLISECOND, time.getActualMinimum(Calendar.MILLISECOND));
				}

				dateTime = CommonUtil.toXmlCalendar(date);
			}

			return dateTime;
		}

		/**
		 * Same as setStartDate for the end pickers; the event names endDateField.
		 */
		public void setEndDate(final XMLGregorianCalendar value) {
			final XMLGregorianCalendar oldValue = getEndDate();

			if (isDifferent(oldValue, value)) {
				final Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				endDateField.setDate(dateTime);
				endTimeField.setCalendar(dateTime);

				final Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Disables the combo and its select button without hiding them.
		 */
		public void lockAdministrationUnit(final boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Same visibility and exclude scheme as showCcmsDetails, applied to the unit row and its
		 * composite.
		 */
		public void showAdministrationUnit(final boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Null when nothing is selected or the element is not a Long.
		 */
		public Long getAdministrationUnitId() {
			final Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			final Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * A null value clears the selection. setSelection on a structured viewer notifies its
		 * selection listeners, so ModifyListener handles the change.
		 */
		public void setAdministrationUnitId(final Long newValue) {
			administrationUnitViewer
					.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockEmployee(final boolean locked) {
			employeeViewer.getCombo().setEnabled(!locked);
			selectEmployeeButton.setEnabled(!locked);
		}

		/**
		 * Same scheme as showAdministrationUnit, applied to the employee row.
		 */
		public void showEmployee(final boolean show) {
			employeeLabel.setVisible(show);
			employeeViewer.getControl().setVisible(show);
			selectEmployeeButton.setVisible(show);
			((GridData) employeeLabel.getLayoutData()).exclude = !show;
			((GridData) employeeViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) employeeViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectEmployeeButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getPersonId() {
			final Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
			final Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setPersonId(final Long newValue) {
			employeeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue),
					true);
		}

		public Long getCcmsIsCasePkId() {
			final Object selection = ((IStructuredSelection) ccmsIsCaseViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setCcmsIsCasePkId(final Long newValue) {
			ccmsIsCaseViewer
					.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsServiceProvisionId() {
			final Object selection = ((IStructuredSelection) ccmsIsServiceProvisionViewer.getSelection())
					.getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setCcmsIsServiceProvisionId(final Long newValue) {
			ccmsIsServiceProvisionViewer
					.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsPaymentTypeId() {
			final Object selection = ((IStructuredSelection) ccmsIsPaymentTypeViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setCcmsIsPaymentTypeId(final Long newValue) {
			ccmsIsPaymentTypeViewer
					.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsSessionClassId() {
			final Object selection = ((IStructuredSelection) sessionClassViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setCcmsSessionClassId(final Long newValue) {
			sessionClassViewer
					.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Boxed checkbox state, so it is never null.
		 */
		public Boolean getCcmsActive() {
			return claimIssEntitlementInput.getSelection();
		}

		/**
		 * A null value changes nothing. Otherwise the box is set and a Selection event is sent,
		 * because setting an SWT button's selection from code notifies no listeners.
		 */
		public void setCcmsActive(final Boolean newValue) {
			final Boolean oldValue = getCcmsActive();

			if (newValue != null && isDifferent(oldValue, newValue)) {
				claimIssEntitlementInput.setSelection(newValue != null && newValue);
				final Event event = new Event();
				event.widget = claimIssEntitlementInput;
				claimIssEntitlementInput.notifyListeners(SWT.Selection, event);
			}
		}

		public Boolean getCcmsIsAdditionalEducator() {
			return isAdditionalEducatorInput.getSelection();
		}

		/**
		 * Same pattern as setCcmsActive; the event lets ModifyListener run the disclaimer check
		 * and reload the cases.
		 */
		public void setCcmsIsAdditionalEducator(final Boolean newValue) {
			final Boolean oldValue = getCcmsIsAdditionalEducator();

			if (newValue != null && isDifferent(oldValue, newValue)) {
				isAdditionalEducatorInput.setSelection(newValue != null && newValue);
				final Event event = new Event();
				event.widget = isAdditionalEducatorInput;
				isAdditionalEducatorInput.notifyListeners(SWT.Selection, event);
			}
		}
	}

	/**
	 * After OK this holds the saved values. It stays null until a record is set or display() has
	 * run.
	 */
	public EmployeeAttendanceTO getEmployeeAttendance() {
		return employeeAttendance;
	}

	/**
	 * Must be called before the dialog is opened: it stores the record and loads every lookup map
	 * the widgets are filled from, and a failing load throws CoreException. It prints the id,
	 * unit, person and times (ISO 8601) to standard output. A null record keeps the previous one
	 * but still reloads the maps.
	 */
	public void setEmployeeAttendance(final EmployeeAttendanceTO employeeAttendance) throws CoreException {
		System.out.println("editEmployeeAttendance "
				+ "[id:" + (employeeAttendance == null ? null : employeeAttendance.getId()) + "] "
				+ "[administrationUnitId:" + (employeeAttendance == null ? null : employeeAttendance.getAdministrationUnitId())
				+ "] [personId:" + (employeeAttendance == null ? null : employeeAttendance.getPersonId()) + "] "
				+ "[datetime in:" + (employeeAttendance == null || employeeAttendance.getDateTimeIn() == null ? null
						: CommonUtil.toISO8601(employeeAttendance.getDateTimeIn().toGregorianCalendar()))
				+ "] "
				+ "[datetime out:" + (employeeAttendance == null || employeeAttendance.getDateTimeOut() == null ? null
						: CommonUtil.toISO8601(employeeAttendance.getDateTimeOut().toGregorianCalendar()))
				+ "] ");

		if (employeeAttendance != null) {
			// The dialog holds the object returned by EmployeeAttendanceTOFactory.copy; save
			// writes into that object, and callers read it through getEmployeeAttendance.
			final EmployeeAttendanceTO newEmployeeAttendance = EmployeeAttendanceTOFactory.copy(employeeAttendance);
			this.employeeAttendance = newEmployeeAttendance;
			issAdditionalEducatorLegalDisclaimerConfirmed = employeeAttendance.isCcmsIsAdditionalEducator();
		}

		loadAdministrationUnitsMap();
		loadPersonMap();
		loadEmployeeMap();
		loadCcmsIsServiceProvisionMap();
		loadCcmsIsPaymentTypeMap();
		loadCcmsSessionClassMap();
	}

	/**
	 * Select Employee
	 */
	class SelectEmployeeAction extends Action {
		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee"));
		}

		@Override
		public void run() {
			// Opens a person chooser preselected with the current person. It offers every person
			// in personMap and receives the employee combo's own filters. On OK the chosen id, or
			// null, is selected in the combo; Cancel changes nothing.
			Long personId = employeeAttendanceUIAdaptor.getPersonId();

			SimplePersonTOImpl selectedEmployee = personId == null ? null : personMap.get(personId);
			final SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(),
					Messages.getString(
							"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.title"),
					Messages.getString(
							"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.description"),
					null);
			dialog.setSelectedPerson(selectedEmployee);
			dialog.getPersons().addAll(personMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open() == SelectPersonDialog.OK) {
				selectedEmployee = dialog.getSelectedPerson();
				personId = selectedEmployee == null ? null : selectedEmployee.getId();

				employeeAttendanceUIAdaptor.setPersonId(personId);
				employeeViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	/**
	 * Select Administration Unit
	 */
	class SelectAdministrationUnitAction extends Action {
		public SelectAdministrationUnitAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit"));
		}

		@Override
		public void run() {
			// Same flow as SelectEmployeeAction.run, using the unit map and the unit combo's
			// filters.
			Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();

			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
					: administrationUnitMap.get(administrationUnitId);
			final SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString(
							"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString(
							"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open() == SelectAdministrationUnitDialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				employeeAttendanceUIAdaptor.setAdministrationUnitId(administrationUnitId);
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	/**
	 * Confirm Is Additional Educator
	 */
	class ConfirmIsAdditionalEducatorAction extends Action {
		public ConfirmIsAdditionalEducatorAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator"));
		}

		@Override
		public void run() {
			// Asks only while the disclaimer is not yet accepted. The answer is stored and written
			// to the checkbox, whose event re-enters ModifyListener; a ticked box with an accepted
			// disclaimer there causes no second prompt.
			if (!Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed)) {
				final boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString(
								"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.title"),
						Messages.getString(
								"net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.description"));
				issAdditionalEducatorLegalDisclaimerConfirmed = confirmed;
				// accept if they click on okay after reading the disclaimer
				employeeAttendanceUIAdaptor.setCcmsIsAdditionalEducator(confirmed);
			}
		}
	}

	/**
	 * ValidateEmployeeAttendanceJob
	 */
	class ValidateEmployeeAttendanceJob extends Job {
		/**
		 * The latest snapshot of the widget values, taken by run.
		 */
		private EmployeeAttendanceTO potentialEmployeeAttendance;

		public ValidateEmployeeAttendanceJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.job.validateEmployeeAttendance"));

			// Marks the job as a system job, which the Eclipse jobs framework does not normally
			// reveal in the progress views.
			setSystem(true);
		}

		@Override
		protected IStatus run(final IProgressMonitor monitor) {
			IStatus status = null;

			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						potentialEmployeeAttendance = new EmployeeAttendanceTO();
						save(potentialEmployeeAttendance);
					}
				});
			}

			monitor.isCanceled();

			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}

			return status == null ? Status.OK_STATUS : status;
		}
	}

	/**
	 * Read by ModifyListener on every change, so it can be switched at any time. True makes the
	 * employee narrow the units; false makes the unit narrow the employees.
	 */
	public void setEmployeeFiltersAdministrationUnit(final boolean employeeFiltersAdministrationUnit) {
		this.employeeFiltersAdministrationUnit = employeeFiltersAdministrationUnit;
	}

	/**
	 * Read only in display(), so it must be set before open; false hides the unit row.
	 */
	public void setShowAdministrationUnit(final boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setShowEmployee(final boolean showEmployee) {
		this.showEmployee = showEmployee;
	}

	/**
	 * Read in display() to disable the unit combo and its button. It also stops an employee change
	 * from narrowing the unit list.
	 */
	public void setLockAdministrationUnit(final boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * Read in display() to offer only the stored person and disable the employee controls. It also
	 * stops a unit change from narrowing the employee list.
	 */
	public void setLockEmployee(final boolean lockEmployee) {
		this.lockEmployee = lockEmployee;
	}

	/**
	 * Null lets display() derive the claim box from whether the record has a case.
	 */
	public void setCcmsEnabled(final Boolean ccmsEnabled) {
		this.ccmsEnabled = ccmsEnabled;
	}

	/**
	 * Read in createButtonsForButtonBar; false leaves OK disabled until the first change.
	 */
	public void setValidateOnDisplay(final boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}
}
