/*
 * Runs a modal editor for one employee attendance record: the unit, the employee, start and end
 * date-times, and an optional block of CCMS claim fields (IS case, service provision, payment
 * type, session class, additional-educator flag). Callers set flags and call
 * setEmployeeAttendance, which copies the record and loads the lookup maps from SpikeWSClient,
 * before opening the dialog. createDialogArea builds the widgets, attaches one shared
 * ModifyListener and calls display(), which pushes the record into the widgets through
 * EmployeeAttendanceUIAdaptor. Each widget change reloads the dependent lists, refilters the
 * combos, revalidates and restarts a delayed background ValidateEmployeeAttendanceJob. okPressed
 * writes the widget values back into the copy, which getEmployeeAttendance returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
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
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.AdminUnitFilter;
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
import org.eclipse.jface.dialogs.Dialog;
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

public class EmployeeAttendanceEditDialogV2 extends TitleAreaDialog {
	/**
	 * The dialog's own copy of the edited record, made by setEmployeeAttendance; display() creates
	 * an empty one if it is still null, and save() writes into it on OK.
	 */
	private EmployeeAttendanceTO employeeAttendance;
	/**
	 * Tri-state switch for the CCMS block: true or false forces the claim checkbox on or off in
	 * display(), while null leaves the choice to whether the record already has an IS case.
	 */
	private Boolean ccmsEnabled;
	/**
	 * Set when the additional-educator disclaimer has been accepted, or copied from the record's
	 * own flag, so a record that already has the flag set never shows the confirmation prompt
	 * again.
	 */
	private Boolean issAdditionalEducatorLegalDisclaimerConfirmed;
	/**
	 * Picks the direction of cross-filtering: false makes a unit selection narrow the employee
	 * combo to people registered at that unit; true makes an employee selection narrow the unit
	 * combo to that person's units.
	 */
	private boolean employeeFiltersAdministrationUnit=false;
	private boolean showAdministrationUnit=true;
	private boolean showEmployee=true;
	/**
	 * Lock and show flags are read when the dialog area is built, so they must be set before the
	 * dialog opens; the lock flags are also checked by ModifyListener on every event.
	 */
	private boolean lockAdministrationUnit=false;
	private boolean lockEmployee=false;
	/**
	 * When true, createButtonsForButtonBar validates the initial values at once and may enable OK
	 * and start the background job.
	 */
	private boolean validateOnDisplay=true;;
	/**
	 * This map and the next two are replaced wholesale by their load methods, so each load also
	 * hands the new map to the label provider that renders ids as text.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	private Map<Long, SimplePersonTOImpl> personMap = new HashMap<Long, SimplePersonTOImpl>();
	private Map<Long, SimpleEmployeeTO> employeeMap = new HashMap<Long, SimpleEmployeeTO>();
	/**
	 * Filled in place by loadCcmsSessionClassMap, because the label provider received this same
	 * instance in the constructor; it always contains the "standard" placeholder entry as well.
	 */
	private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>();
	/**
	 * Also shared by reference with its label provider, so loadCcmsIsCaseMap clears and refills it
	 * rather than replacing it.
	 */
	private Map<Long, CcmsIsCaseTO> ccmsIsCaseMap = new HashMap<Long, CcmsIsCaseTO>();
	private Map<Long, CcmsIsServiceProvisionTO> ccmsIsServiceProvisionMap = new HashMap<Long, CcmsIsServiceProvisionTO>();
	private Map<Long, CcmsIsPaymentTypeTO> ccmsIsPaymentTypeMap = new HashMap<Long, CcmsIsPaymentTypeTO>();
	/**
	 * Person ids registered at the selected unit; the employee-by-unit filter uses this set to
	 * narrow the employee combo.
	 */
	private Set<Long> administrationUnitPersonIds = new HashSet<Long>();
	/**
	 * Unit ids the selected person is registered at; kept as one instance and updated in place,
	 * because the unit filter is handed this set.
	 */
	private Set<Long> employeeAdministrationUnitIds = new HashSet<Long>();
	/**
	 * Session class ids allowed by the selected case's approval over the attendance period, always
	 * including the placeholder id.
	 */
	private Set<Long> ccmsCcbApprovalSessionClassIds = new HashSet<Long>();
	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private final AdminUnitFilter administrationUnitEmployeeFilter;
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private final Action selectAdministrationUnitAction;
	private Label employeeLabel;
	private ComboViewer employeeViewer;
	private final PersonFilter employeeAdministrationUnitFilter;
	private final PersonFilter employeeFilter;
	private final PersonIdLabelProvider employeeIdLabelProvider;
	private Button selectEmployeeButton;
	private final Action selectEmployeeAction;
	private Label ccmsIsCaseLabel;
	private ComboViewer ccmsIsCaseViewer;
	private final CcmsIsCasePkIdLabelProvider ccmsIsCasePkIdLabelProvider;
	private final Action selectIsAdditionalCarer;
	private Label ccmsIsServiceProvisionLabel;
	private ComboViewer ccmsIsServiceProvisionViewer;
	private final CcmsIsServiceProvisionIdLabelProvider ccmsIsServiceProvisionIdLabelProvider;
	private Label ccmsIsPaymentTypeLabel;
	private ComboViewer ccmsIsPaymentTypeViewer;
	private final CcmsIsPaymentTypeIdLabelProvider ccmsIsPaymentTypeIdLabelProvider;
	private Label sessionClassLabel;
	private ComboViewer sessionClassViewer;
	private final CcmsSessionClassIdLabelProvider ccmsSessionClassIdLabelProvider;
	private final CcmsSessionClassIssUserSelectableFilter ccmsSessionClassUserSelectableFilter;
	private final CcmsSessionClassFilter ccmsSessionClassFilter;
	private final CcmsSessionClassTO defaultSessionClass;
	private DatePickerCombo startDateField;
	private CTimePicker startTimeField;
	private DatePickerCombo endDateField;
	private CTimePicker endTimeField;
	private Button claimIssEntitlementInput;
	private Button isAdditionalEducatorInput;
	private Button okButton;
	/**
	 * One listener instance receives every SWT and viewer event from the form, so that its
	 * reentrancy guard covers all widgets.
	 */
	private final ModifyListener modifyListener;
	private final EmployeeAttendanceUIAdaptor employeeAttendanceUIAdaptor;
	/**
	 * One content provider serves all six combos; each viewer's input is the key set of its lookup
	 * map, so every combo element is a Long id.
	 */
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	/**
	 * Deferred check started two seconds after each successful validation and cancelled whenever
	 * the form changes or the dialog closes.
	 */
	private final ValidateEmployeeAttendanceJob validateEmployeeAttendanceJob;

	/**
	 * Builds the non-widget collaborators only; the widgets do not exist until create() runs
	 * createDialogArea. The label providers and the session class filter receive the field maps by
	 * reference, which is why several loaders refill those maps in place.
	 */
	public EmployeeAttendanceEditDialogV2(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.employeeAttendanceUIAdaptor = new EmployeeAttendanceUIAdaptor();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		this.administrationUnitEmployeeFilter = new AdminUnitFilter();
		this.selectEmployeeAction = new SelectEmployeeAction();
		this.employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		this.employeeFilter = new PersonFilter();
		// Starts with the key set of the empty initial map; loadEmployeeMap replaces it once the
		// real employee map arrives.
		this.employeeFilter.setPersonIds(employeeMap.keySet());
		this.employeeAdministrationUnitFilter  = new PersonFilter();
		this.selectIsAdditionalCarer = new ConfirmIsAdditionalEducatorAction();
		this.ccmsIsCasePkIdLabelProvider = new CcmsIsCasePkIdLabelProvider(ccmsIsCaseMap);
		this.ccmsIsServiceProvisionIdLabelProvider = new CcmsIsServiceProvisionIdLabelProvider(ccmsIsServiceProvisionMap);
		this.ccmsIsPaymentTypeIdLabelProvider = new CcmsIsPaymentTypeIdLabelProvider(ccmsIsPaymentTypeMap);
		this.ccmsSessionClassIdLabelProvider = new CcmsSessionClassIdLabelProvider(ccmsSessionClassMap);
		this.ccmsSessionClassFilter = new CcmsSessionClassFilter();
		this.ccmsSessionClassFilter.setStrictFiltering(true);
		this.ccmsSessionClassUserSelectableFilter = new CcmsSessionClassIssUserSelectableFilter(ccmsSessionClassMap);
		// placeholder entry standing for "no session class"
		this.defaultSessionClass = new CcmsSessionClassTO();
		// The -1 id is the sentinel that save() turns back into a null session class, and that
		// display() uses when the record has no session class.
		this.defaultSessionClass.setId(-1l);
		defaultSessionClass.setDescription(Messages.getString("standard"));
		this.defaultSessionClass.setUserSelectable(true);
		this.validateEmployeeAttendanceJob = new ValidateEmployeeAttendanceJob();
		// Turns the job result into the dialog's message line, so a failed background check shows
		// up as a warning without blocking the user.
		this.validateEmployeeAttendanceJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				final IStatus status = event.getResult();
				// done() is not called on the UI thread, so the message update is marshalled
				// through syncExec, since SWT widgets may only be touched from the display thread.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						// The job can finish after the dialog has closed; without this check
						// setMessage would touch a disposed shell.
						if (getShell() == null || getShell().isDisposed()) {
							return;
						}
						// Prefers the cause's message, so a wrapped exception shows its inner
						// reason rather than the wrapper's text.
						if (status.getException() != null) {
							if (status.getException().getCause() != null) {
								setMessage(status.getException().getCause().getMessage(), IMessageProvider.WARNING);
							} else {
								setMessage(status.getException().getMessage(), IMessageProvider.WARNING);
							}
						} else {
							// With no exception the normal message replaces any earlier warning.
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
		super.create();
		setTitle(title);
		setMessage(message);
		// Shows an initial error only when a non-empty one was supplied; null or "" leaves the
		// error area clear.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Three columns: labels in the first, and the time picker plus date picker of each date
		// row in the second and third.
		layout.numColumns = 3;
		composite.setLayout(layout);
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.careHeading"));
		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.administrationUnit"));
		// Wrapper spanning the two value columns so the combo and its picker button sit together;
		// show/hide code excludes this composite's layout data as well.
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);
		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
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
		// The button's width is its natural width times 1.8, truncated; for example a natural
		// width of 60 pixels gives a hint of 108.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8d).intValue();
		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employee"));
		Composite employeeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);
		employeeViewer = new ComboViewer(employeeComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		employeeViewer.setContentProvider(contentProvider);
		employeeViewer.setLabelProvider(employeeIdLabelProvider);
		employeeViewer.setComparator(viewerComparator);
		// Two filters apply at once: one limits people to the selected unit, the other limits them
		// to ids in the employee map.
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
		gridData.widthHint = Double.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8d).intValue();
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employeeAttendanceHeading"));
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.startDate"));
		// The time picker comes before the date picker in each date row; getStartDate and
		// getEndDate later merge the two into one value.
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
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.endDate"));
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
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsHeading"));
		claimIssEntitlementInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(claimIssEntitlementInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The claim checkbox spans all three columns and switches the whole CCMS block on or off.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		claimIssEntitlementInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsApplicable"));
		ccmsIsCaseLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsCaseLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsCaseLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isCase"));
		Composite isCaseComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		isCaseComposite.setLayoutData(gridData);
		isCaseComposite.setLayout(gridLayout);
		ccmsIsCaseViewer = new ComboViewer(isCaseComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsCaseViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsCaseViewer.setContentProvider(contentProvider);
		ccmsIsCaseViewer.setLabelProvider(ccmsIsCasePkIdLabelProvider);
		ccmsIsCaseViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;
		// The additional-educator checkbox shares the IS case row, so hiding the CCMS block hides
		// both together.
		isAdditionalEducatorInput = new Button(isCaseComposite, SWT.CHECK);
		isAdditionalEducatorInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isAdditionalCarer"));
		gridData = new GridData();
		UIPreferencesUtil.apply(isAdditionalEducatorInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		ccmsIsServiceProvisionLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsServiceProvisionLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsServiceProvisionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isServiceProvision"));
		ccmsIsServiceProvisionViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsServiceProvisionViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsServiceProvisionViewer.setContentProvider(contentProvider);
		ccmsIsServiceProvisionViewer.setLabelProvider(ccmsIsServiceProvisionIdLabelProvider);
		ccmsIsServiceProvisionViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		ccmsIsPaymentTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsPaymentTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsPaymentTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isPaymentType"));
		ccmsIsPaymentTypeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsPaymentTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsPaymentTypeViewer.setContentProvider(contentProvider);
		ccmsIsPaymentTypeViewer.setLabelProvider(ccmsIsPaymentTypeIdLabelProvider);
		ccmsIsPaymentTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		sessionClassLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(sessionClassLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		sessionClassLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.sessionClass"));
		sessionClassViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(sessionClassViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		sessionClassViewer.setContentProvider(contentProvider);
		sessionClassViewer.setLabelProvider(ccmsSessionClassIdLabelProvider);
		sessionClassViewer.setComparator(viewerComparator);
		// Session classes pass only when both filters accept them: one narrows to the classes the
		// selected case's approval allows, the other to user-selectable classes.
		sessionClassViewer.addFilter(ccmsSessionClassFilter);
		sessionClassViewer.addFilter(ccmsSessionClassUserSelectableFilter);
		gridData.widthHint = 200;
		// Listeners are attached only now, after every widget exists; an earlier event would reach
		// handleEvent while some of the fields it reads were still null.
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
		// display() runs after the listeners are attached, so its setters trigger the same
		// reloads, such as loading IS cases for the record's dates, that user edits would trigger.
		display();
		return composite;
	}

	/**
	 * @see org.eclipse.jface.window.Window#close()
	 */
	public boolean close() {
		// Detaches the shared listener from every widget before super.close() disposes them; the
		// list must mirror the additions made in createDialogArea.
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
		// Cancels a pending or delayed check so it does not start against a dialog that is going
		// away.
		validateEmployeeAttendanceJob.cancel();
		return super.close();
	}

	/**
	 * Runs after createDialogArea, so OK is created only after display() has filled the form;
	 * until this point okButton is null.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// OK starts disabled and is enabled only by a successful validate().
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				// Cancelling first restarts the two-second delay instead of leaving an earlier
				// schedule in place.
				validateEmployeeAttendanceJob.cancel();
				validateEmployeeAttendanceJob.schedule(2000);
			}
		}
	}

	/**
	 * Sizes the shell to the preferred size of its contents plus 25 pixels of width and 40 of
	 * height, with a floor of 200 pixels of width; for example a preferred size of 170x300 becomes
	 * 195x340, and then the width is raised to 200. The show/hide methods call it again to resize
	 * after the layout changes.
	 */
	protected Point getInitialSize() {
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	/**
	 * Copies the form back into the record before the dialog closes, so getEmployeeAttendance
	 * returns the edited values after OK.
	 */
	@Override
	protected void okPressed() {
		save(employeeAttendance);
		super.okPressed();
	}

	/**
	 * Copies widget values into the given record; the background job also calls it with a fresh
	 * record so it can see the form's current state. A null record is ignored.
	 */
	private void save(EmployeeAttendanceTO employeeAttendance) {
		if (employeeAttendance != null) {
			employeeAttendance.setAdministrationUnitId(employeeAttendanceUIAdaptor.getAdministrationUnitId());
			employeeAttendance.setPersonId(employeeAttendanceUIAdaptor.getPersonId());
			employeeAttendance.setDateTimeOut(employeeAttendanceUIAdaptor.getEndDate());
			employeeAttendance.setDateTimeIn(employeeAttendanceUIAdaptor.getStartDate());
			if (employeeAttendanceUIAdaptor.getCcmsActive()) {
				employeeAttendance.setCcmsIsCasePkId(employeeAttendanceUIAdaptor.getCcmsIsCasePkId());
				employeeAttendance.setCcmsIsPaymentTypeId(employeeAttendanceUIAdaptor.getCcmsIsPaymentTypeId());
				employeeAttendance.setCcmsIsServiceProvisionId(employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId());
				Long ccmsSessionClassId = employeeAttendanceUIAdaptor.getCcmsSessionClassId();
				// The "standard" placeholder id (-1) is stored as null, so the server never sees
				// the sentinel; for example, choosing "standard" leaves the record with no session
				// class id.
				employeeAttendance.setCcmsSessionClassId(defaultSessionClass.getId().equals(ccmsSessionClassId) ? null : ccmsSessionClassId);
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
	 * Fetches the full unit map from the web-service client and points the label provider at it; a
	 * failure surfaces as a CoreException to setEmployeeAttendance.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	/**
	 * Like the unit loader, but for all people; the employee combo shows these ids.
	 */
	private void loadPersonMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		personMap = wsClient.getSimplePeopleMap();
		employeeIdLabelProvider.setPersonMap(personMap);
	}

	/**
	 * The employee map only supplies the id set the employee filter lets through; the combo input
	 * and labels come from the person map.
	 */
	private void loadEmployeeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		employeeMap = wsClient.getSimpleEmployeeMap();
		employeeFilter.setPersonIds(employeeMap.keySet());
	}

	/**
	 * Rebuilds the shared session class map in place: the placeholder goes in first, then every
	 * server entry. The user-selectable filter keeps its own map, so it is cleared and refilled
	 * separately from the same contents.
	 */
	private void loadCcmsSessionClassMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = wsClient.getCcmsSessionClassMap();
		this.ccmsSessionClassMap.clear();
		this.ccmsSessionClassMap.put(defaultSessionClass.getId(), defaultSessionClass);
		this.ccmsSessionClassMap.putAll(ccmsSessionClassMap);
		ccmsSessionClassIdLabelProvider.setCcmsSessionClassMap(this.ccmsSessionClassMap);
		ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().clear();
		ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().putAll(this.ccmsSessionClassMap);
	}
	
	/**
	 * Asks the server for the session classes allowed by an approval over the attendance period;
	 * with any argument null it skips the call, and the resulting id set then holds only the
	 * placeholder.
	 */
	private void loadCcmsCcbApprovalSessionClassIds(Long ccbApprovalPkId, XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsSessionClassTO> ccmsSessionClasses = ccbApprovalPkId == null || effectiveFrom == null || effectiveTo == null ? null : wsClient.getCcmsCcbApprovalSessionClasses(ccbApprovalPkId, effectiveFrom, effectiveTo);
		Set<Long> ccmsSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
		ccmsCcbApprovalSessionClassIds = ccmsSessionClassIds;
	}

	/**
	 * Collects the ids of the given classes, always including the placeholder id; sized for the
	 * list plus the placeholder, with load factor 1. For example three classes with ids 4, 7 and 9
	 * give {-1, 4, 7, 9}, and a null list gives {-1}.
	 */
	private Set<Long> getCcmsSessionClassIds(List<CcmsSessionClassTO> ccmsSessionClasses) {
		Set<Long> ccmsSessionClassIds = new HashSet<Long>(ccmsSessionClasses == null ? 1 : ccmsSessionClasses.size() + 1, 1f);
		ccmsSessionClassIds.add(defaultSessionClass.getId());
		if (ccmsSessionClasses != null) {
			for (CcmsSessionClassTO ccmsSessionClass : ccmsSessionClasses) {
				ccmsSessionClassIds.add(ccmsSessionClass.getId());
			}
		}
		return ccmsSessionClassIds;
	}

	/**
	 * Loads the IS cases the person may claim at the unit over the period, optionally restricted
	 * by the additional-educator flag. With any required argument null the shared map is emptied,
	 * so the case combo offers nothing.
	 */
	private void loadCcmsIsCaseMap(Long personId, Long administrationUnitId, XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo, Boolean additionalEducator) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsIsCaseTO> ccmsIsCases = personId == null || administrationUnitId == null || effectiveFrom == null || effectiveTo == null ? null : wsClient.getEmployeeCcmsIsCases(personId, administrationUnitId, effectiveFrom, effectiveTo, additionalEducator);
		Map<Long, CcmsIsCaseTO> ccmsIsCaseMap = new HashMap<Long, CcmsIsCaseTO>(ccmsIsCases == null ? 0 : ccmsIsCases.size(), 1f);
		if (ccmsIsCases != null) {
			for (CcmsIsCaseTO ccmsIsCase : ccmsIsCases) {
				ccmsIsCaseMap.put(ccmsIsCase.getId(), ccmsIsCase);
			}
		}
		// Clear-and-fill keeps the instance the label provider holds, so newly loaded cases get
		// their labels without another setter call.
		this.ccmsIsCaseMap.clear();
		this.ccmsIsCaseMap.putAll(ccmsIsCaseMap);
	}

	/**
	 * Collects the person id of every employee registration at the unit; a null unit or a null
	 * registration list leaves the set empty. The field is replaced, so the caller passes the new
	 * set to the filter afterwards.
	 */
	private void loadAdministrationUnitPersonIds(Long administrationUnitId) throws CoreException {
		Set<Long> administrationUnitPersonIds = new HashSet<Long>();
		if (administrationUnitId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			List<EmployeeRegistrationTO> employeeRegistrations = wsClient.getAdministrationUnitEmployeeRegistrations(administrationUnitId);
			if (employeeRegistrations != null) {
				for (EmployeeRegistrationTO employeeRegistration : employeeRegistrations) {
					Long personId = employeeRegistration.getPersonId();
					administrationUnitPersonIds.add(personId);
				}
			}
		}
		this.administrationUnitPersonIds = administrationUnitPersonIds;
	}

	/**
	 * Collects the unit id of every registration of the person, empty for a null person, and
	 * copies the result into the existing set so the unit filter holding it sees the change.
	 */
	private void loadEmployeeAdministrationUnitIds(Long personId) throws CoreException {
		Set<Long> employeeAdministrationUnitIds = new HashSet<Long>();
		if (personId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			List<EmployeeRegistrationTO> employeeRegistrations = wsClient.getEmployeeRegistrations(personId);
			if (employeeRegistrations != null) {
				for (EmployeeRegistrationTO employeeRegistration : employeeRegistrations) {
					Long administrationUnitId = employeeRegistration.getAdministrationUnitId();
					employeeAdministrationUnitIds.add(administrationUnitId);
				}
			}
		}
		// replace the set contents in place
		this.employeeAdministrationUnitIds.addAll(employeeAdministrationUnitIds);
		this.employeeAdministrationUnitIds.retainAll(employeeAdministrationUnitIds);
	}

	/**
	 * Replaces the service provision map and hands it to its label provider; the combo gets its
	 * input later in display().
	 */
	private void loadCcmsIsServiceProvisionMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		ccmsIsServiceProvisionMap = wsClient.getCcmsIsServiceProvisionMap();
		ccmsIsServiceProvisionIdLabelProvider.setCcmsIsServiceProvisionMap(ccmsIsServiceProvisionMap);
	}

	/**
	 * Same pattern as the service provision loader, for payment types.
	 */
	private void loadCcmsIsPaymentTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		ccmsIsPaymentTypeMap = wsClient.getCcmsIsPaymentTypeMap();
		ccmsIsPaymentTypeIdLabelProvider.setCcmsIsPaymentTypeMap(ccmsIsPaymentTypeMap);
	}

	/**
	 * Pushes the record and the loaded maps into the widgets. Combo inputs are set before their
	 * selections, because a selection of an id not yet in the input cannot be shown. Every setter
	 * fires events that ModifyListener handles, so person, unit and date changes here also reload
	 * IS cases.
	 */
	private void display() {
		// When setEmployeeAttendance was never called or got null, the form edits a fresh empty
		// record.
		if (employeeAttendance == null) {
			employeeAttendance = new EmployeeAttendanceTO();
		}
		administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);
		employeeAttendanceUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		if (!showAdministrationUnit) {
			employeeAttendanceUIAdaptor.showAdministrationUnit(false);
		}
		employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAttendance.getAdministrationUnitId());
		employeeViewer.setInput(personMap != null ? personMap.keySet() : null);
		employeeAttendanceUIAdaptor.lockEmployee(lockEmployee);
		if (!showEmployee) {
			employeeAttendanceUIAdaptor.showEmployee(false);
		}
		ccmsIsCaseViewer.setInput(ccmsIsCaseMap != null ? ccmsIsCaseMap.keySet() : null);
		ccmsIsServiceProvisionViewer.setInput(ccmsIsServiceProvisionMap != null ? ccmsIsServiceProvisionMap.keySet() : null);
		ccmsIsPaymentTypeViewer.setInput(ccmsIsPaymentTypeMap != null ? ccmsIsPaymentTypeMap.keySet() : null);
		// The record's current session class id is placed in the user-selectable filter's
		// excluded-id set, replacing any earlier entry, before the session class combo gets its
		// input.
		if (employeeAttendance.getCcmsSessionClassId() != null) {
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().clear();
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().add(employeeAttendance.getCcmsSessionClassId());
		}
		sessionClassViewer.setInput(ccmsSessionClassMap != null ? ccmsSessionClassMap.keySet() : null);
		// Each date setter fires a Modify event only when the value differs from what the pickers
		// already show.
		employeeAttendanceUIAdaptor.setEndDate(employeeAttendance.getDateTimeOut());
		employeeAttendanceUIAdaptor.setStartDate(employeeAttendance.getDateTimeIn());
		employeeAttendanceUIAdaptor.setPersonId(employeeAttendance.getPersonId());
		employeeAttendanceUIAdaptor.setCcmsIsAdditionalEducator(employeeAttendance.isCcmsIsAdditionalEducator());
		employeeAttendanceUIAdaptor.setCcmsIsCasePkId(employeeAttendance.getCcmsIsCasePkId());
		employeeAttendanceUIAdaptor.setCcmsIsServiceProvisionId(employeeAttendance.getCcmsIsServiceProvisionId());
		employeeAttendanceUIAdaptor.setCcmsIsPaymentTypeId(employeeAttendance.getCcmsIsPaymentTypeId());
		// A record with no session class selects the "standard" placeholder, so the combo always
		// shows a choice.
		employeeAttendanceUIAdaptor.setCcmsSessionClassId(employeeAttendance.getCcmsSessionClassId() == null ? defaultSessionClass.getId() : employeeAttendance.getCcmsSessionClassId());
		boolean enableCcmsSubsection;
		// With no explicit switch the block opens only for records that already claim an IS case;
		// for example a record with case id 12 opens it and a record with no case keeps it closed.
		if (ccmsEnabled == null) {
			enableCcmsSubsection = employeeAttendance.getCcmsIsCasePkId() != null;
		} else {
			enableCcmsSubsection = ccmsEnabled.booleanValue();
		}
		// setCcmsActive fires a Selection event when the state changes, which lets ModifyListener
		// preselect the first IS case; showCcmsDetails then shows or hides the block.
		employeeAttendanceUIAdaptor.setCcmsActive(enableCcmsSubsection);
		employeeAttendanceUIAdaptor.showCcmsDetails(enableCcmsSubsection);
	}

	/**
	 * Checks the fields in a fixed order and reports only the first failure through the dialog's
	 * error line; a true result clears the error. The end date is optional, but when present it
	 * must lie after the start and within seven days of it. The CCMS fields are required only
	 * while the claim checkbox is ticked.
	 */
	private boolean validate() {
		if (employeeAttendanceUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.administrationUnit"));
			return false;
		} else if (employeeAttendanceUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.employee"));
			return false;
		} else if (employeeAttendanceUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.startDate"));
			return false;
		} else if (employeeAttendanceUIAdaptor.getEndDate() != null
				&& employeeAttendanceUIAdaptor.getEndDate().compare(employeeAttendanceUIAdaptor.getStartDate()) <= 0) {
			// Reached when the end equals or precedes the start; for example an end of 09:00 on
			// the start day with a start of 09:00 fails here.
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.dateRange"));
			return false;
		} else if (employeeAttendanceUIAdaptor.getEndDate() != null
				&& employeeAttendanceUIAdaptor.getEndDate().toGregorianCalendar().getTimeInMillis() - employeeAttendanceUIAdaptor.getStartDate().toGregorianCalendar().getTimeInMillis() > 7l * 24l * 60l * 60l * 1000l) {
			// The limit is 7*24*60*60*1000 = 604,800,000 ms; an end exactly seven days after the
			// start passes, one minute later fails.
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.maxDuration"));
			return false;
		}
		// The session class check can fail only if nothing is selected, since display() and the
		// case handler fall back to the placeholder.
		if (employeeAttendanceUIAdaptor.getCcmsActive()) {
			if (employeeAttendanceUIAdaptor.getCcmsIsCasePkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsIsCase"));
				return false;
			} else if (employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsServiceProvision"));
				return false;
			} else if (employeeAttendanceUIAdaptor.getCcmsIsPaymentTypeId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsPaymentType"));
				return false;
			} else if (employeeAttendanceUIAdaptor.getCcmsSessionClassId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsSessionClass"));
				return false;
			}
		}
		// Clearing the error here removes whatever message an earlier failed validation left.
		setErrorMessage(null);
		return true;
	}

	/**
	 * Central change handler: it turns viewer selection changes into SWT Modify events, runs the
	 * dependent reloads for whichever widget changed, shows or hides the CCMS block, and finally
	 * validates. Setters inside these reloads fire further events, which re-enter handleEvent.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * True while an outer handleEvent call is running; nested calls caused by setters in the
		 * reloads skip cancelling, validating and scheduling, so that work happens once per user
		 * action.
		 */
		boolean performingValidation = false;
		/**
		 * Wraps a viewer selection change as a Modify event whose widget is the viewer's combo, so
		 * handleEvent can tell which field changed by widget identity.
		 */
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				// getCCombo is tried first; if it throws, getCombo is used; if both throw, the
				// widget stays null and the event is dropped below.
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
					}
				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}
			// Events from sources other than a ComboViewer, or ones with no widget, are ignored.
			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		/**
		 * Order matters: picker buttons and the disclaimer run first, then unit/employee
		 * filtering, then the IS case reload (which needs the person and unit just settled), then
		 * the session class refiltering for the chosen case. A CoreException from any web-service
		 * load is passed to StatusUtil, and processing continues.
		 */
		public void handleEvent(Event event) {
			// Only the outermost call owns the validation cycle; it also cancels the pending job
			// at once so no check runs against a form that is being changed.
			boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
				validateEmployeeAttendanceJob.cancel();
			}
			if (event != null) {
				// The picker buttons share this listener; pressing one opens its selection dialog
				// here.
				if (event.widget.equals(selectEmployeeButton)) {
					selectEmployeeAction.run();
				}
				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}
				// The prompt appears only when the box has just been ticked and no confirmation is
				// on record; declining unticks the box, and the resulting nested event does not
				// prompt again because the box is then clear.
				if (event.widget.equals(isAdditionalEducatorInput) && !Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed) && Boolean.TRUE.equals(employeeAttendanceUIAdaptor.getCcmsIsAdditionalEducator())) {
					selectIsAdditionalCarer.run();
				}
				// Skipped while the employee is locked or when filtering runs from employee to
				// unit. A null unit yields an empty id set, and the employee combo is refreshed to
				// apply it.
				if (event.widget.equals(administrationUnitViewer.getCombo()) && !lockEmployee && !employeeFiltersAdministrationUnit) {
					try {
						loadAdministrationUnitPersonIds(employeeAttendanceUIAdaptor.getAdministrationUnitId());
						employeeAdministrationUnitFilter.setPersonIds(administrationUnitPersonIds);;
						employeeViewer.refresh();
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}
				// In employee-to-unit mode, the unit combo is narrowed to the person's
				// registrations unless the unit is locked.
				if (event.widget.equals(employeeViewer.getCombo())) {
					Long selectedPersonId = employeeAttendanceUIAdaptor.getPersonId();
					if (!lockAdministrationUnit && employeeFiltersAdministrationUnit) {
						try {
							loadEmployeeAdministrationUnitIds(selectedPersonId);
							administrationUnitEmployeeFilter.setAdministrationUnitIds(employeeAdministrationUnitIds);;
							administrationUnitViewer.refresh();
							// Auto-selects a unit only when neither the record nor the combo has
							// one; the choice is whichever id the set's iterator yields first, and
							// HashSet defines no order.
							if (employeeAttendance.getAdministrationUnitId() == null && employeeAttendanceUIAdaptor.getAdministrationUnitId() == null && !employeeAdministrationUnitIds.isEmpty()) {
								employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAdministrationUnitIds.iterator().next());
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				// A change to person, unit, start or end date or time or the additional-educator
				// box reloads the IS cases.
				if (event.widget.equals(employeeViewer.getCombo()) ||
						event.widget.equals(administrationUnitViewer.getCombo()) || event.widget.equals(startDateField) ||
						event.widget.equals(startTimeField) || event.widget.equals(endDateField) ||
						event.widget.equals(endTimeField) || event.widget.equals(isAdditionalEducatorInput)) {
					Long personId = employeeAttendanceUIAdaptor.getPersonId();
					Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();
					XMLGregorianCalendar attendanceStart = employeeAttendanceUIAdaptor.getStartDate();
					XMLGregorianCalendar attendanceEnd = employeeAttendanceUIAdaptor.getEndDate();
					Boolean additionalEducator = employeeAttendanceUIAdaptor.getCcmsIsAdditionalEducator();
					// Cases are reloaded only with a person, a unit and both dates set and the
					// start strictly before the end; otherwise the current case list is left as it
					// is.
					if (personId != null && administrationUnitId != null && attendanceStart != null && attendanceEnd != null && attendanceStart.compare(attendanceEnd) < 0) {
						try {
							loadCcmsIsCaseMap(personId, administrationUnitId, attendanceStart, attendanceEnd, additionalEducator);
							// The selected case id is read before the new input replaces the list
							// and is reapplied afterwards, so the choice stays if the reloaded
							// list still contains it.
							Long ccmsIsCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
							ccmsIsCaseViewer.setInput(ccmsIsCaseMap.keySet());
							ccmsIsCaseViewer.refresh();
							employeeAttendanceUIAdaptor.setCcmsIsCasePkId(ccmsIsCasePkId);
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				// A case change refilters session classes to those its approval allows for the
				// period, which needs both dates with the start before the end. A case with no
				// approval, or no case, leaves only the placeholder allowed.
				if (event.widget.equals(ccmsIsCaseViewer.getCombo())) {
					XMLGregorianCalendar attendanceStart = employeeAttendanceUIAdaptor.getStartDate();
					XMLGregorianCalendar attendanceEnd = employeeAttendanceUIAdaptor.getEndDate();
					if (attendanceStart != null && attendanceEnd != null && attendanceStart.compare(attendanceEnd) < 0) {
						try {
							Long isCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
							CcmsIsCaseTO isCase = isCasePkId == null ? null : ccmsIsCaseMap.get(isCasePkId);
							Long ccbApprovalPkId = isCase == null ? null : isCase.getCcbApprovalPkId();
							loadCcmsCcbApprovalSessionClassIds(ccbApprovalPkId, attendanceStart, attendanceEnd);
							ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsCcbApprovalSessionClassIds);
							sessionClassViewer.refresh();
							// With no selection left after refiltering, "standard" is selected so
							// the session class check in validate() can pass.
							if (employeeAttendanceUIAdaptor.getCcmsSessionClassId() == null) {
								employeeAttendanceUIAdaptor.setCcmsSessionClassId(defaultSessionClass.getId());
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				// Ticking the claim box with no case chosen selects the combo's first element
				// after sorting and filtering; an empty combo yields null and validate() then
				// reports the missing case.
				if (event.widget.equals(claimIssEntitlementInput) && employeeAttendanceUIAdaptor.getCcmsActive() && employeeAttendanceUIAdaptor.getCcmsIsCasePkId() == null) {
					Object element = ccmsIsCaseViewer.getElementAt(0);
					Long isCasePkId = element instanceof Long ? (Long) element : null;
					employeeAttendanceUIAdaptor.setCcmsIsCasePkId(isCasePkId);
				}
			}
			// Runs on every event, nested ones included, so the block's visibility always follows
			// the checkbox.
			employeeAttendanceUIAdaptor.showCcmsDetails(employeeAttendanceUIAdaptor.getCcmsActive());
			if (performValidation) {
				performingValidation = false;
				boolean valid = validate();
				// okButton is still null during display(), which runs from createDialogArea before
				// the button bar exists.
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				if (valid) {
					setMessage(message);
					// Each valid state restarts the two-second delay; because the outer call
					// cancelled the job first, a burst of edits leads to one check after the last
					// one.
					validateEmployeeAttendanceJob.schedule(2000);
				}
			}
		}

	}

	/**
	 * Maps between record values and widget state: ids are the selected Long elements of the
	 * combos, dates combine a date picker and a time picker, and booleans are checkbox states.
	 * Setters that change a value fire the same SWT events a user edit would, so ModifyListener
	 * reacts to programmatic changes too.
	 */
	class EmployeeAttendanceUIAdaptor {

		/**
		 * Null-safe inequality: null/null is unchanged, null versus a value is changed, otherwise
		 * equals() decides.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null) || (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Sets both visibility and GridData.exclude, so hidden rows give up their space rather
		 * than leaving gaps; the wrapper composite of the case row is excluded too.
		 */
		public void showCcmsDetails(boolean show) {
			ccmsIsCaseLabel.setVisible(show);
			ccmsIsCaseViewer.getControl().setVisible(show);
			isAdditionalEducatorInput.setVisible(show);
			((GridData)ccmsIsCaseLabel.getLayoutData()).exclude = !show;
			((GridData)ccmsIsCaseViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData)ccmsIsCaseViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)isAdditionalEducatorInput.getLayoutData()).exclude = !show;
			ccmsIsServiceProvisionLabel.setVisible(show);
			((GridData)ccmsIsServiceProvisionLabel.getLayoutData()).exclude = !show;
			ccmsIsServiceProvisionViewer.getCombo().setVisible(show);
			((GridData)ccmsIsServiceProvisionViewer.getCombo().getLayoutData()).exclude = !show;
			ccmsIsPaymentTypeLabel.setVisible(show);
			((GridData)ccmsIsPaymentTypeLabel.getLayoutData()).exclude = !show;
			ccmsIsPaymentTypeViewer.getCombo().setVisible(show);
			((GridData)ccmsIsPaymentTypeViewer.getCombo().getLayoutData()).exclude = !show;
			sessionClassLabel.setVisible(show);
			((GridData)sessionClassLabel.getLayoutData()).exclude = !show;
			sessionClassViewer.getCombo().setVisible(show);
			((GridData)sessionClassViewer.getCombo().getLayoutData()).exclude = !show;
			// getContents() is null while the dialog area is still being built, so display() time
			// calls skip the resize and Window's normal initial sizing applies instead.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Returns null if no date is picked; otherwise the picked date with hour and minute from
		 * the time picker and seconds and milliseconds set to their minimum (zero). For example a
		 * time of 14:35 gives the chosen day at 14:35:00.000. With no time, the date keeps its own
		 * time fields.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			if (startDateField.getDate() != null) {
				// Cloned so that setting the time fields does not change the calendar the date
				// picker holds.
				Calendar date = (Calendar)startDateField.getDate().clone();
				// assign the time
				Calendar time = startTimeField.getCalendar();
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
		 * Writes the value to both pickers only when it differs from the current combined value;
		 * null clears both.
		 */
		public void setStartDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				startDateField.setDate(dateTime);
				startTimeField.setCalendar(dateTime);
				// The synthetic Modify event on the date field makes ModifyListener reload IS
				// cases and revalidate as if the user had edited the date.
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same combination rule as getStartDate, reading the end pickers; a null result means no
		 * end date, which validate() allows.
		 */
		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar)endDateField.getDate().clone();
				// assign the time
				Calendar time = endTimeField.getCalendar();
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
		 * Mirrors setStartDate for the end pickers, firing Modify on the end date field.
		 */
		public void setEndDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				endDateField.setDate(dateTime);
				endTimeField.setCalendar(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Locking disables both the combo and its picker button, so neither path can change the
		 * unit.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Hides the unit row in the same way showCcmsDetails hides the CCMS block, including the
		 * wrapper composite, then resizes the shell once it has contents.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData)administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectAdministrationUnitButton.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * The combo's elements are unit ids, so the first selected element is the id; an empty
		 * selection gives null.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
			if (selection != null && selection instanceof Long) {
				returnValue = (Long)selection;
			}
			return returnValue;
		}

		/**
		 * A viewer's setSelection notifies its selection listeners, so this re-enters
		 * ModifyListener through selectionChanged; null clears the selection.
		 */
		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockEmployee(boolean locked) {
			employeeViewer.getCombo().setEnabled(!locked);
			selectEmployeeButton.setEnabled(!locked);
		}

		public void showEmployee(boolean show) {
			employeeLabel.setVisible(show);
			employeeViewer.getControl().setVisible(show);
			selectEmployeeButton.setVisible(show);
			((GridData)employeeLabel.getLayoutData()).exclude = !show;
			((GridData)employeeViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData)employeeViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectEmployeeButton.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getPersonId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)employeeViewer.getSelection()).getFirstElement();
			if (selection != null && selection instanceof Long) {
				returnValue = (Long)selection;
			}
			return returnValue;
		}

		public void setPersonId(Long newValue) {
			employeeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * The CCMS id accessors below follow the same pattern: the getter returns the first
		 * selected Long or null, and the setter selects an id, firing the viewer's selection
		 * listeners.
		 */
		public Long getCcmsIsCasePkId() {
			Object selection = ((IStructuredSelection)ccmsIsCaseViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long)selection : null;
		}

		public void setCcmsIsCasePkId(Long newValue) {
			ccmsIsCaseViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsServiceProvisionId() {
			Object selection = ((IStructuredSelection)ccmsIsServiceProvisionViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long)selection : null;
		}

		public void setCcmsIsServiceProvisionId(Long newValue) {
			ccmsIsServiceProvisionViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsPaymentTypeId() {
			Object selection = ((IStructuredSelection)ccmsIsPaymentTypeViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long)selection : null;
		}

		public void setCcmsIsPaymentTypeId(Long newValue) {
			ccmsIsPaymentTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsSessionClassId() {
			Object selection = ((IStructuredSelection)sessionClassViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long)selection : null;
		}

		public void setCcmsSessionClassId(Long newValue) {
			sessionClassViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Claim checkbox state; autoboxed, so never null.
		 */
		public Boolean getCcmsActive() {
			return claimIssEntitlementInput.getSelection();
		}

		/**
		 * A null argument does nothing; otherwise the box is changed and a Selection event is
		 * fired only when the value differs, which drives the claim branch of ModifyListener.
		 */
		public void setCcmsActive(Boolean newValue) {
			Boolean oldValue = getCcmsActive();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				claimIssEntitlementInput.setSelection(newValue != null && newValue.booleanValue() ? true : false);
				Event event = new Event();
				event.widget = claimIssEntitlementInput;
				claimIssEntitlementInput.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * Additional-educator checkbox state, never null.
		 */
		public Boolean getCcmsIsAdditionalEducator() {
			return isAdditionalEducatorInput.getSelection();
		}

		/**
		 * Like setCcmsActive; the fired Selection event reloads IS cases, since the flag restricts
		 * the case query.
		 */
		public void setCcmsIsAdditionalEducator(Boolean newValue) {
			Boolean oldValue = getCcmsIsAdditionalEducator();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				isAdditionalEducatorInput.setSelection(newValue != null && newValue.booleanValue() ? true : false);
				Event event = new Event();
				event.widget = isAdditionalEducatorInput;
				isAdditionalEducatorInput.notifyListeners(SWT.Selection, event);
			}
		}
	}

	/**
	 * Returns the dialog's copy, not the object passed to setEmployeeAttendance; it holds the
	 * edits only after OK.
	 */
	public EmployeeAttendanceTO getEmployeeAttendance() {
		return employeeAttendance;
	}

	/**
	 * Must be called before the dialog opens: display() reads the copy and the maps this loads.
	 * Each load calls the web-service client on the calling thread, and the first CoreException
	 * stops the remaining loads.
	 */
	public void setEmployeeAttendance(EmployeeAttendanceTO employeeAttendance) throws CoreException {
		// Writes a one-line trace of the incoming record's ids and ISO 8601 in/out times to
		// standard output; null parts print as null.
		System.out.println(new StringBuffer().append("editEmployeeAttendance ")
				.append("[id:").append(employeeAttendance == null ? null : employeeAttendance.getId()).append("] ")
				.append("[administrationUnitId:").append(employeeAttendance == null ? null : employeeAttendance.getAdministrationUnitId()).append("] ")
				.append("[personId:").append(employeeAttendance == null ? null : employeeAttendance.getPersonId()).append("] ")
				.append("[datetime in:").append(employeeAttendance == null || employeeAttendance.getDateTimeIn() == null ? null : CommonUtil.toISO8601(employeeAttendance.getDateTimeIn().toGregorianCalendar())).append("] ")
				.append("[datetime out:").append(employeeAttendance == null || employeeAttendance.getDateTimeOut() == null ? null : CommonUtil.toISO8601(employeeAttendance.getDateTimeOut().toGregorianCalendar())).append("] ")
				.toString());
		if (employeeAttendance != null) {
			// The dialog edits a copy made by the factory, so cancelling leaves the caller's
			// object as it was.
			EmployeeAttendanceTO newEmployeeAttendance = EmployeeAttendanceTOFactory.copy(employeeAttendance);
			this.employeeAttendance = newEmployeeAttendance;
			// A record that already carries the flag counts as confirmed, so reopening it does not
			// show the prompt again.
			issAdditionalEducatorLegalDisclaimerConfirmed = employeeAttendance.isCcmsIsAdditionalEducator();
		}
		// The loads fill the maps that display() uses as combo inputs, and the session class load
		// also seeds the placeholder entry.
		loadAdministrationUnitsMap();
		loadPersonMap();
		loadEmployeeMap();
		loadCcmsIsServiceProvisionMap();
		loadCcmsIsPaymentTypeMap();
		loadCcmsSessionClassMap();
	}

	/**
	 * Button action that picks an employee through a searchable dialog instead of the combo.
	 */
	class SelectEmployeeAction extends Action {

		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee"));
		}

		/**
		 * Preselects the current person, offers every person in the map, and copies the combo's
		 * filters so the dialog offers the same subset the combo does. Cancel leaves the selection
		 * unchanged; OK with no person clears it.
		 */
		public void run() {
			SimplePersonTOImpl selectedEmployee = null;
			Long personId = employeeAttendanceUIAdaptor.getPersonId();
			if (personId != null) {
				selectedEmployee = personMap.get(personId);
			}
			SelectPersonDialog dialog = new SelectPersonDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.description"),
					null);
			dialog.setSelectedPerson(selectedEmployee);
			dialog.getPersons().addAll(personMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			// setPersonId fires the viewer's selection listeners, which drives the unit filtering
			// and the IS case reload.
			if (dialog.open() == Dialog.OK) {
				selectedEmployee = dialog.getSelectedPerson();
				personId = selectedEmployee == null ? null : selectedEmployee.getId();
				employeeAttendanceUIAdaptor.setPersonId(personId);
				employeeViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}

	}

	/**
	 * Unit counterpart of SelectEmployeeAction, with the same preselection, filter copying and
	 * result handling, built on the unit map and the unit combo's filters.
	 */
	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit"));
		}

		public void run() {
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = null;
			Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();
			if (administrationUnitId != null) {
				selectedAdministrationUnit = administrationUnitMap.get(administrationUnitId);
			}
			net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog dialog = new net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				employeeAttendanceUIAdaptor.setAdministrationUnitId(administrationUnitId);
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}

	}

	/**
	 * Asks the user to confirm the additional-educator declaration before the box stays ticked.
	 */
	class ConfirmIsAdditionalEducatorAction extends Action {

		public ConfirmIsAdditionalEducatorAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator"));
		}

		/**
		 * Does nothing once confirmed; otherwise the answer is remembered and written back to the
		 * checkbox, so declining unticks it and a later tick prompts again.
		 */
		public void run() {
			if (!Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed)) {
				boolean confirmed = MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.description"));
				issAdditionalEducatorLegalDisclaimerConfirmed = confirmed;
				employeeAttendanceUIAdaptor.setCcmsIsAdditionalEducator(confirmed);
			}
		}

	}

	/**
	 * Delayed background check: it snapshots the form into a new record on the UI thread, and its
	 * result is shown by the done listener set up in the dialog's constructor.
	 */
	class ValidateEmployeeAttendanceJob extends Job {

		private EmployeeAttendanceTO potentialEmployeeAttendance;
		
		public ValidateEmployeeAttendanceJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.job.validateEmployeeAttendance"));
			// Marked as a system job, so it does not appear in the progress views.
			setSystem(true);
		}

		/**
		 * Skips the snapshot if cancelled before it starts or if the shell is gone; save() must
		 * run through syncExec because it reads widgets. Returns CANCEL_STATUS when cancelled by
		 * the end, otherwise OK_STATUS, which the done listener turns back into the normal
		 * message.
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null;
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						if (getShell() == null || getShell().isDisposed()) {
							return;
						}
						potentialEmployeeAttendance = new EmployeeAttendanceTO();
						save(potentialEmployeeAttendance);
					}
				});
			}
			if (!monitor.isCanceled()) {
			}
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}
			return status == null ? Status.OK_STATUS : status;
		}

	}

	/**
	 * Read by ModifyListener on each event; it decides which of the unit and employee combos
	 * filters the other.
	 */
	public void setEmployeeFiltersAdministrationUnit(boolean employeeFiltersAdministrationUnit) {
		this.employeeFiltersAdministrationUnit = employeeFiltersAdministrationUnit;
	}

	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setShowEmployee(boolean showEmployee) {
		this.showEmployee = showEmployee;
	}

	/**
	 * Read both by display() and by ModifyListener, where a locked unit also stops employee
	 * changes from refiltering or auto-selecting units.
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setLockEmployee(boolean lockEmployee) {
		this.lockEmployee = lockEmployee;
	}

	/**
	 * Read only by display(); null lets the record's IS case decide whether the CCMS block starts
	 * open.
	 */
	public void setCcmsEnabled(Boolean ccmsEnabled){
		this.ccmsEnabled = ccmsEnabled;
	}

	/**
	 * Read in createButtonsForButtonBar; false leaves OK disabled until the first change passes
	 * validation.
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

}
