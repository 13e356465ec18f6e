/*
 * Edits one employee attendance record in a JFace title-area dialog. The record covers
 * administration unit, employee, start and end date-time, and an optional CCMS block: case,
 * service provision, payment type, session class and an additional-educator flag.
 * setEmployeeAttendance stores a factory copy of the record and loads the reference maps from the
 * SpikeWSClient web service. createDialogArea then builds the widgets, wires every input to one
 * ModifyListener and calls display to push the record into them. Each change runs through
 * ModifyListener.handleEvent, which reloads dependent lists, re-validates, toggles OK and
 * schedules a delayed background job, and okPressed writes the widgets back through
 * EmployeeAttendanceUIAdaptor.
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
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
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
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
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

/**
 * The configuration setters at the end of the class have to be called before the dialog is opened,
 * because display and createButtonsForButtonBar read those flags once; lockEmployee,
 * lockAdministrationUnit and employeeFiltersAdministrationUnit are also read again on every input
 * change.
 */
public class CcmsEmployeeAttendanceEditDialog extends EmployeeAttendanceEditDialog {

	/**
	 * The record being edited: stored by setEmployeeAttendance, created empty by display when
	 * still null, filled by save on OK and returned by getEmployeeAttendance.
	 */
	private EmployeeAttendanceTO employeeAttendance;
	/**
	 * When true, picking an employee narrows the administration unit list to that person's
	 * registrations; when false, picking a unit narrows the employee list to the people registered
	 * there. Only one direction is active at a time.
	 */
	private boolean employeeFiltersAdministrationUnit = false; 
	/**
	 * Read once in display; false hides the unit label, combo and picker button and excludes them
	 * from the grid layout.
	 */
	private boolean showAdministrationUnit = true; 
	/**
	 * Read once in display; false hides the employee label, combo and picker button and excludes
	 * them from the grid layout.
	 */
	private boolean showEmployee = true; 
	/**
	 * Disables the unit combo and its button in display, and in handleEvent stops an employee
	 * change from narrowing the unit list.
	 */
	private boolean lockAdministrationUnit = false; 
	/**
	 * When true and the record already has a person, display gives the employee combo only that
	 * one id; it also disables the combo and button and stops unit changes from filtering
	 * employees.
	 */
	private boolean lockEmployee = false; 
	/**
	 * Three-state switch for the CCMS block: null lets display enable it only when the record
	 * already has a case id, while true or false forces it on or off.
	 */
	private Boolean ccmsEnabled = null; 
	/**
	 * When true, createButtonsForButtonBar validates at once, so a complete record starts with OK
	 * enabled; when false, OK stays disabled until the first input change.
	 */
	private boolean validateOnDisplay = true; 

	/**
	 * Reference maps keyed by id. The unit, person, employee, service provision and payment type
	 * maps are replaced by their load methods and handed to their providers again, while the
	 * session class and case maps are cleared and refilled in place, so the instances given to
	 * label providers in the constructor stay current.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private Map<Long, SimplePersonTOImpl> personMap;
	private Map<Long, SimpleEmployeeTO> employeeMap;
	private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap;
	private Map<Long, CcmsIsCaseTO> ccmsIsCaseMap;
	private Map<Long, CcmsIsServiceProvisionTO> ccmsIsServiceProvisionMap;
	private Map<Long, CcmsIsPaymentTypeTO> ccmsIsPaymentTypeMap;
	/**
	 * Id sets derived from registrations or from the selected case, fed into the viewer filters.
	 * employeeAdministrationUnitIds is updated in place; the other four are replaced by their load
	 * methods.
	 */
	private Set<Long> administrationUnitPersonIds;
	private Set<Long> employeeAdministrationUnitIds;
	private Set<Long> ccmsIsCaseSessionClassIds;
	private Set<Long> ccmsIsCaseServiceProvisionIds;
	private Set<Long> ccmsIsCasePaymentTypeIds;
	/**
	 * Looked up in create from the bundle's image registry when still null.
	 */
	private Image dialogImage = null;
	/**
	 * Title, message and optional error shown by create; message is also restored after each
	 * successful validation and when the background job ends without an exception.
	 */
	private String title;
	private String message;
	private String errorMessage;

	//administration unit
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	/**
	 * Limits the unit combo to the ids loaded after an employee change, used only while
	 * employeeFiltersAdministrationUnit is on.
	 */
	private final AdminUnitFilter administrationUnitEmployeeFilter;
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private final Action selectAdministrationUnitAction;
	//employee
	private Label employeeLabel;
	private ComboViewer employeeViewer;
	/**
	 * Receives the person ids registered to the selected unit after a unit change; the employee
	 * combo shows an id only if it also passes employeeFilter.
	 */
	private final PersonFilter employeeAdministrationUnitFilter;
	/**
	 * Restricts the employee combo to ids present in the employee map, so entries in personMap
	 * that are not employees are not listed; the picker dialog receives the same filters.
	 */
	private final PersonFilter employeeFilter;
	private final PersonIdLabelProvider employeeIdLabelProvider;
	private Button selectEmployeeButton;
	private final Action selectEmployeeAction;
	//ccms client
	private Label ccmsIsCaseLabel;
	private ComboViewer ccmsIsCaseViewer;
	private final CcmsIsCasePkIdLabelProvider ccmsIsCasePkIdLabelProvider;
	private final Action selectIsAdditionalCarer;
	//ccms client service provision
	private Label ccmsIsServiceProvisionLabel;
	private ComboViewer ccmsIsServiceProvisionViewer;
	private final CcmsIsServiceProvisionFilter ccmsIsServiceProvisionFilter;
	private final CcmsIsServiceProvisionIdLabelProvider ccmsIsServiceProvisionIdLabelProvider;
	//ccms client payment type
	private Label ccmsIsPaymentTypeLabel;
	private ComboViewer ccmsIsPaymentTypeViewer;
	private final CcmsIsPaymentTypeFilter ccmsIsPaymentTypeFilter;
	private final CcmsIsPaymentTypeIdLabelProvider ccmsIsPaymentTypeIdLabelProvider;
	//ccms client session class
	private Label sessionClassLabel;
	private ComboViewer sessionClassViewer;
	private final CcmsSessionClassIdLabelProvider ccmsSessionClassIdLabelProvider;
	/**
	 * The session class list passes two filters: ccmsSessionClassFilter, limited to the selected
	 * case's session class ids, and this one, whose map is refilled from ccmsSessionClassMap in
	 * loadCcmsSessionClassMap and whose excluded-id set display fills.
	 */
	private final CcmsSessionClassIssUserSelectableFilter ccmsSessionClassUserSelectableFilter;
	private final CcmsSessionClassFilter ccmsSessionClassFilter;
	/**
	 * Pseudo entry with id -1 shown as the standard session class; display selects it when the
	 * record has none and save turns it back into null, so -1 never reaches the record.
	 */
	private final CcmsSessionClassTO defaultSessionClass;
	//start and end date
	private DatePickerCombo startDateField;
	private CTimePicker startTimeField;
	private DatePickerCombo endDateField;
	private CTimePicker endTimeField;
	//additional carer privacy confirmation
	private Boolean issAdditionalEducatorLegalDisclaimerConfirmed;  //requires user confirmation before marking as additional educator
	//ccms client toggle
	private Button claimIssEntitlementInput;
	private Button isAdditionalEducatorInput;

	private Button okButton;
	/**
	 * One listener instance handles both SWT events and viewer selection changes for every input;
	 * close detaches it from each one.
	 */
	private final ModifyListener modifyListener;
	private final EmployeeAttendanceUIAdaptor employeeAttendanceUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	/**
	 * Follow-up validation run 2000 ms after a valid change; each outermost event cancels it
	 * first, so it only runs after two seconds without further input.
	 */
	private final ValidateEmployeeAttendanceJob validateEmployeeAttendanceJob;

	/**
	 * Create a new instance.
	 * 
	 * @param parentshell
	 * @param title
	 * @param message
	 * @param errorMessage
	 */
	public CcmsEmployeeAttendanceEditDialog(final Shell parentshell, final String title, final String message, final String errorMessage) {
		super(parentshell);
		
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		// Everything starts empty so the viewers, providers and filters built below have instances
		// to hold before setEmployeeAttendance loads real data.
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		personMap = new HashMap<Long, SimplePersonTOImpl>();
		employeeMap = new HashMap<Long, SimpleEmployeeTO>();
		ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>();
		ccmsIsCaseMap = new HashMap<Long, CcmsIsCaseTO>();
		ccmsIsServiceProvisionMap = new HashMap<Long, CcmsIsServiceProvisionTO>();
		ccmsIsPaymentTypeMap = new HashMap<Long, CcmsIsPaymentTypeTO>();
		administrationUnitPersonIds = new HashSet<Long>();
		employeeAdministrationUnitIds = new HashSet<Long>();
		ccmsIsCaseSessionClassIds = new HashSet<Long>();
		ccmsIsCaseServiceProvisionIds = new HashSet<Long>();
		ccmsIsCasePaymentTypeIds = new HashSet<Long>();

		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		employeeAttendanceUIAdaptor = new EmployeeAttendanceUIAdaptor();
		// All combos share one content provider and one comparator that orders entries by label
		// text ignoring case.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		//administrationUnit
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		administrationUnitEmployeeFilter = new AdminUnitFilter();
		//employee
		selectEmployeeAction = new SelectEmployeeAction();
		employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		employeeFilter = new PersonFilter();
		// Points the filter at the still-empty employee key set; loadEmployeeMap later hands it
		// the loaded key set.
		employeeFilter.setPersonIds(employeeMap.keySet());
		employeeAdministrationUnitFilter = new PersonFilter();
		//isAdditionalEducator
		selectIsAdditionalCarer = new ConfirmIsAdditionalEducatorAction();
		//ccms
		ccmsIsCasePkIdLabelProvider = new CcmsIsCasePkIdLabelProvider(ccmsIsCaseMap);
		ccmsIsServiceProvisionIdLabelProvider = new CcmsIsServiceProvisionIdLabelProvider(ccmsIsServiceProvisionMap);
		// The service provision and payment type filters get their allowed ids from handleEvent
		// once a case, or a case and provision, is selected.
		ccmsIsServiceProvisionFilter = new CcmsIsServiceProvisionFilter();
		ccmsIsServiceProvisionFilter.setAlwaysFilter(true);
		ccmsIsPaymentTypeIdLabelProvider = new CcmsIsPaymentTypeIdLabelProvider(ccmsIsPaymentTypeMap);
		ccmsIsPaymentTypeFilter = new CcmsIsPaymentTypeFilter();
		ccmsIsPaymentTypeFilter.setAlwaysFilter(true);
		ccmsSessionClassIdLabelProvider = new CcmsSessionClassIdLabelProvider(ccmsSessionClassMap);
		ccmsSessionClassFilter = new CcmsSessionClassFilter();
		ccmsSessionClassFilter.setStrictFiltering(true);
		ccmsSessionClassUserSelectableFilter = new CcmsSessionClassIssUserSelectableFilter(ccmsSessionClassMap);
		defaultSessionClass = new CcmsSessionClassTO();
		// Id -1 keys this entry in ccmsSessionClassMap ahead of the service data; it is marked
		// user selectable.
		defaultSessionClass.setId(-1L);
		defaultSessionClass.setDescription(Messages.getString("standard"));
		defaultSessionClass.setUserSelectable(true);
		
		validateEmployeeAttendanceJob = new ValidateEmployeeAttendanceJob();
		// Reports each job outcome in the title area. The done callback may run off the UI thread,
		// so the widget work goes through syncExec.
		validateEmployeeAttendanceJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				// get the result of the operation from the event
				final IStatus status = event.getResult();
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						// The dialog may have closed while the job ran; touching a disposed shell
						// would throw, so the update is dropped.
						if (getShell() == null || getShell().isDisposed()) {
							return;
						}
						// An exception in the job result becomes a warning, using the cause's
						// message when a cause exists and the exception's own message otherwise.
						if (status.getException() != null) {
							if (status.getException().getCause() != null) {
								setMessage(status.getException().getCause().getMessage(), IMessageProvider.WARNING);
							} else {
								setMessage(status.getException().getMessage(), IMessageProvider.WARNING);
							}
						} else {
							// No exception: the normal dialog message replaces any earlier
							// warning.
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
		// super.create builds the shell, createDialogArea and the button bar first, so the title
		// area already exists when title and messages are set.
		super.create();
		setTitle(title);
		setMessage(message);
		// A null or empty error message is skipped so the title area keeps showing the normal
		// message.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}
	
	@Override
	protected Control createDialogArea(final Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		GridLayout layout = new GridLayout();
		// Three columns: a label, then either a value spanning two columns or a time picker and
		// date picker side by side.
		layout.numColumns = 3;
		composite.setLayout(layout);
		//administration unit
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.careHeading"));

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.administrationUnit"));
		{
			// Nested two-column composite without margins or spacing that puts the combo and its
			// picker button into the outer grid's two value columns; showAdministrationUnit
			// excludes this composite along with its children.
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
			
			// Read-only combo whose elements are Long ids, shown as text by the label provider
			// from administrationUnitMap.
			administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
			gridData = new GridData();
			UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			administrationUnitViewer.setContentProvider(this.contentProvider);
			administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
			administrationUnitViewer.setComparator(this.viewerComparator);
			administrationUnitViewer.addFilter(this.administrationUnitEmployeeFilter);
			gridData.widthHint = 200;
			gridData.horizontalSpan = 1;

			selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
			selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			// Button width hint is its preferred width times 1.8, truncated; e.g. a 50 px
			// preferred width gives a 90 px hint.
			gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		}
		//employee
		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employee"));
		{
			Composite employeeComposite = new Composite(composite, SWT.NONE);
			GridData gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 2;
			GridLayout gridLayout = new GridLayout();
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
			employeeViewer.setContentProvider(this.contentProvider);
			employeeViewer.setLabelProvider(this.employeeIdLabelProvider);
			employeeViewer.setComparator(this.viewerComparator);
			// An id is listed only when it passes both the unit registration filter and the
			// employee-map filter.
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
			gridData.widthHint = Double.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		}
		//employee attendance
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employeeAttendanceHeading"));
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.startDate"));

		startTimeField = new CTimePicker(composite, 34816);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(startTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;

		// In each date row the time picker comes before the date picker; getStartDate and
		// getEndDate merge the pair into one value.
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.endDate"));

		endTimeField = new CTimePicker(composite, 34816);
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
		//ccms client toggle
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsHeading"));
		// CCMS on/off checkbox spanning all three columns; its state is what getCcmsActive reports
		// and decides whether save writes or clears the CCMS fields.
		claimIssEntitlementInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(claimIssEntitlementInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		claimIssEntitlementInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsApplicable"));
		//ccms client case
		ccmsIsCaseLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsCaseLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsCaseLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isCase"));
		{
			Composite isCaseComposite = new Composite(composite, SWT.NONE);
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = SWT.FILL;
			gridData2.horizontalSpan = 2;
			GridLayout gridLayout2 = new GridLayout();
			gridLayout2.numColumns = 2;
			gridLayout2.horizontalSpacing = 0;
			gridLayout2.verticalSpacing = 0;
			gridLayout2.marginWidth = 0;
			gridLayout2.marginHeight = 0;
			isCaseComposite.setLayoutData(gridData2);
			isCaseComposite.setLayout(gridLayout2);
			
			// Case combo sharing its row with the additional-educator checkbox; its input is
			// ccmsIsCaseMap's key set, refilled when employee, unit, dates or the checkbox change.
			ccmsIsCaseViewer = new ComboViewer(isCaseComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
			gridData2 = new GridData();
			UIPreferencesUtil.apply(ccmsIsCaseViewer.getCombo(), gridData2, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			ccmsIsCaseViewer.setContentProvider(this.contentProvider);
			ccmsIsCaseViewer.setLabelProvider(this.ccmsIsCasePkIdLabelProvider);
			ccmsIsCaseViewer.setComparator(this.viewerComparator);
			gridData2.widthHint = 200;
			gridData2.horizontalSpan = 1;
			
			// Ticking this box asks for the legal confirmation at most once per dialog; its value
			// also goes to the case lookup as the additionalEducator argument.
			isAdditionalEducatorInput = new Button(isCaseComposite, SWT.CHECK);
			isAdditionalEducatorInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isAdditionalCarer"));
			gridData2 = new GridData();
			UIPreferencesUtil.apply(isAdditionalEducatorInput, gridData2, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData2.horizontalSpan = 1;
			gridData2.grabExcessHorizontalSpace = false;
		}
		//ccms client service provision
		ccmsIsServiceProvisionLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsServiceProvisionLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsServiceProvisionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isServiceProvision"));
		ccmsIsServiceProvisionViewer =  new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsServiceProvisionViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsServiceProvisionViewer.setContentProvider(this.contentProvider);
		ccmsIsServiceProvisionViewer.setLabelProvider(this.ccmsIsServiceProvisionIdLabelProvider);
		ccmsIsServiceProvisionViewer.setComparator(this.viewerComparator);
		// Lists only the service provision ids that handleEvent loads for the selected case.
		ccmsIsServiceProvisionViewer.addFilter(this.ccmsIsServiceProvisionFilter);
		gridData.widthHint = 200;
		//ccms client payment type
		ccmsIsPaymentTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsPaymentTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsPaymentTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isPaymentType"));
		ccmsIsPaymentTypeViewer =  new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsPaymentTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsPaymentTypeViewer.setContentProvider(this.contentProvider);
		ccmsIsPaymentTypeViewer.setLabelProvider(this.ccmsIsPaymentTypeIdLabelProvider);
		ccmsIsPaymentTypeViewer.setComparator(this.viewerComparator);
		// Lists only the payment types that handleEvent loads for the selected case and service
		// provision pair.
		ccmsIsPaymentTypeViewer.addFilter(this.ccmsIsPaymentTypeFilter);
		gridData.widthHint = 200;
		//ccms client session class
		sessionClassLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(sessionClassLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		sessionClassLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.sessionClass"));
		sessionClassViewer =  new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(sessionClassViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		sessionClassViewer.setContentProvider(this.contentProvider);
		sessionClassViewer.setLabelProvider(this.ccmsSessionClassIdLabelProvider);
		sessionClassViewer.setComparator(this.viewerComparator);
		sessionClassViewer.addFilter(this.ccmsSessionClassFilter);
		// A session class must pass both the case filter and the user-selectable filter to be
		// listed.
		sessionClassViewer.addFilter(this.ccmsSessionClassUserSelectableFilter);
		gridData.widthHint = 200;
		//add listeners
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
		//present data
		display();

		return composite;
	}

	@Override
	public boolean close() {
		//ui clean up
		validateEmployeeAttendanceJob.cancel();
		//remove listeners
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

		// super.close disposes the shell, so the job cancel and listener removal above happen
		// while the widgets still exist.
		return super.close();
	}
	
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Runs after createDialogArea, so display has already filled the widgets; OK starts
		// disabled and is enabled only if validate passes.
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				// schedule background job for more detailed validation
				validateEmployeeAttendanceJob.cancel();
				validateEmployeeAttendanceJob.schedule(2000);
			}
		}
	}

	@Override
	protected Point getInitialSize() {
		// Contents' preferred size plus 25 px width and 40 px height, with width at least 200;
		// e.g. 180×300 becomes 205×340, and 150×300 becomes 200×340. The show methods reuse this
		// to resize the shell when rows appear or disappear.
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	@Override
	protected void okPressed() {
		// Writes into the stored record; OK can only be pressed once validate has passed.
		save(employeeAttendance);
		super.okPressed();
	}

	/**
	 * Copies widget state into the given record through the adaptor; the background job also calls
	 * it with a fresh record. A null record is ignored.
	 */
	private void save(final EmployeeAttendanceTO employeeAttendance) {
		if (employeeAttendance != null) {
			employeeAttendance.setAdministrationUnitId(employeeAttendanceUIAdaptor.getAdministrationUnitId());
			employeeAttendance.setPersonId(employeeAttendanceUIAdaptor.getPersonId());
			employeeAttendance.setDateTimeOut(employeeAttendanceUIAdaptor.getEndDate());
			employeeAttendance.setDateTimeIn(employeeAttendanceUIAdaptor.getStartDate());
			// With the CCMS box unticked every CCMS field is set to null, so a record that had a
			// case loses it when saved with the box off.
			if (employeeAttendanceUIAdaptor.getCcmsActive()) {
				employeeAttendance.setCcmsIsCasePkId(employeeAttendanceUIAdaptor.getCcmsIsCasePkId());
				employeeAttendance.setCcmsIsPaymentTypeId(employeeAttendanceUIAdaptor.getCcmsIsPaymentTypeId());
				employeeAttendance.setCcmsIsServiceProvisionId(employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId());
				Long ccmsSessionClassId = employeeAttendanceUIAdaptor.getCcmsSessionClassId();
				// The standard pseudo entry -1 becomes null; any other id, or null when nothing is
				// selected, passes through unchanged.
				employeeAttendance.setCcmsSessionClassId((defaultSessionClass.getId().equals(ccmsSessionClassId)) ?  null : ccmsSessionClassId);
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
	 * Replaces the map with the service result and gives the new instance to the label provider;
	 * display sets the viewer input from it later.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	/**
	 * Replaces the person map and gives it to the employee label provider and, through personMap,
	 * to the picker dialog.
	 */
	private void loadPersonMap() throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		personMap = wsClient.getSimplePeopleMap();
		employeeIdLabelProvider.setPersonMap(personMap);
	}

	/**
	 * Only the key set is used here, as the allowed ids of employeeFilter.
	 */
	private void loadEmployeeMap() throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		employeeMap = wsClient.getSimpleEmployeeMap();
		employeeFilter.setPersonIds(employeeMap.keySet());
	}

	/**
	 * Rebuilds the shared map in place: the -1 standard entry goes in first, then the service
	 * entries, so a service entry with id -1 would replace it. The label provider and the
	 * user-selectable filter are then refreshed from the result.
	 */
	private void loadCcmsSessionClassMap() throws CoreException {
		//load map from web service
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
	 * A null case id skips the service call and leaves an empty set, which hides the session class
	 * row and drops the session class requirement in validate.
	 */
	private void loadCcmsIsCaseSessionClassIds(final Long ccmsIsCasePkId) throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsSessionClassTO> ccmsSessionClasses = (ccmsIsCasePkId == null) ? null : wsClient.getCcmsIsCaseSessionClasses(ccmsIsCasePkId);
		Set<Long> ccmsSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
		this.ccmsIsCaseSessionClassIds = ccmsSessionClassIds;
	}

	private Set<Long> getCcmsSessionClassIds(final List<CcmsSessionClassTO> ccmsSessionClasses) {
		// Capacity of size+1 with load factor 1.0 lets all n ids fit without a rehash; a null list
		// gives an empty set.
		Set<Long> ccmsSessionClassIds = new HashSet<Long>(ccmsSessionClasses == null ? 1 : ccmsSessionClasses.size() + 1, 1.0f);
		if (ccmsSessionClasses != null) {
			for (CcmsSessionClassTO ccmsSessionClass : ccmsSessionClasses) {
				ccmsSessionClassIds.add(ccmsSessionClass.getId());
			}
		}
		return ccmsSessionClassIds;
	}

	/**
	 * A null case id gives an empty allowed set for the service provision filter without calling
	 * the service.
	 */
	private void loadCcmsIsCaseServiceProvisionIds(final Long ccmsIsCasePkId) throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsIsServiceProvisionTO> ccmsIsServiceProvisions = (ccmsIsCasePkId == null) ? null : wsClient.getCcmsIsCaseServiceProvisions(ccmsIsCasePkId);
		Set<Long> ccmsIsServiceProvisionIds = getCcmsServiceProvisionIds(ccmsIsServiceProvisions);
		this.ccmsIsCaseServiceProvisionIds = ccmsIsServiceProvisionIds;
	}

	private Set<Long> getCcmsServiceProvisionIds(final List<CcmsIsServiceProvisionTO> ccmsIsServiceProvisions) {
		Set<Long> ccmsServiceProvisionIds = new HashSet<Long>(ccmsIsServiceProvisions == null ? 1 : ccmsIsServiceProvisions.size() + 1, 1.0f);
		if (ccmsIsServiceProvisions != null) {
			for (CcmsIsServiceProvisionTO ccmsIsServiceProvision : ccmsIsServiceProvisions) {
				ccmsServiceProvisionIds.add(ccmsIsServiceProvision.getId());
			}
		}
		return ccmsServiceProvisionIds;
	}

	/**
	 * Payment types depend on both case and service provision; only the case id is checked for
	 * null here, and handleEvent calls this only when both are set.
	 */
	private void loadCcmsIsCasePaymentTypeIds(final Long ccmsIsCasePkId, final Long ccmsServiceProvisionPkId) throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsIsPaymentTypeTO> ccmsIsPaymentTypes = (ccmsIsCasePkId == null) ? null : wsClient.getCcmsIsCasePaymentTypes(ccmsIsCasePkId, ccmsServiceProvisionPkId);
		Set<Long> ccmsIsPaymentTypeIds = getCcmsPaymentTypeIds(ccmsIsPaymentTypes);
		this.ccmsIsCasePaymentTypeIds = ccmsIsPaymentTypeIds;
	}

	private Set<Long> getCcmsPaymentTypeIds(final List<CcmsIsPaymentTypeTO> ccmsIsPaymentTypes) {
		Set<Long> ccmsPaymentTypeIds = new HashSet<Long>(ccmsIsPaymentTypes == null ? 1 : ccmsIsPaymentTypes.size() + 1, 1.0f);
		if (ccmsIsPaymentTypes != null) {
			for (CcmsIsPaymentTypeTO ccmsIsPaymentType : ccmsIsPaymentTypes) {
				ccmsPaymentTypeIds.add(ccmsIsPaymentType.getId());
			}
		}
		return ccmsPaymentTypeIds;
	}

	/**
	 * If person, unit, start or end is null the map ends up empty without a service call;
	 * additionalEducator is passed on even when null.
	 */
	private void loadCcmsIsCaseMap(final Long personId, final Long administrationUnitId, final XMLGregorianCalendar effectiveFrom, final XMLGregorianCalendar effectiveTo, final Boolean additionalEducator) throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsIsCaseTO> ccmsIsCases = ((personId == null || administrationUnitId == null || effectiveFrom == null || effectiveTo == null)) ? null : wsClient.getEmployeeCcmsIsCases(personId, administrationUnitId, effectiveFrom, effectiveTo, additionalEducator);
		Map<Long, CcmsIsCaseTO> ccmsIsCaseMap = new HashMap<Long, CcmsIsCaseTO>(ccmsIsCases == null ? 0 : ccmsIsCases.size(), 1.0f);
		if (ccmsIsCases != null) {
			for (CcmsIsCaseTO ccmsIsCase : ccmsIsCases) {
				ccmsIsCaseMap.put(ccmsIsCase.getId(), ccmsIsCase);
			}
		}
		// Refilled in place rather than replaced, since the case label provider and the case
		// viewer's input refer to this map instance.
		this.ccmsIsCaseMap.clear();
		this.ccmsIsCaseMap.putAll(ccmsIsCaseMap);
	}

	/**
	 * Collects the person ids of the unit's employee registrations, with duplicates collapsed; a
	 * null unit id gives an empty set without a service call.
	 */
	private void loadAdministrationUnitPersonIds(final Long administrationUnitId) throws CoreException {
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
	 * A null person id gives an empty set without a service call, which clears the field below.
	 */
	private void loadEmployeeAdministrationUnitIds(final Long personId) throws CoreException {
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
		// addAll then retainAll leaves the existing set holding exactly the new ids while keeping
		// the instance the unit filter holds: old {1,2} with new {2,3} becomes {1,2,3}, then
		// {2,3}.
		this.employeeAdministrationUnitIds.addAll(employeeAdministrationUnitIds);
		this.employeeAdministrationUnitIds.retainAll(employeeAdministrationUnitIds);
	}

	/**
	 * Replaces the map with the service result and gives the new instance to the label provider.
	 */
	private void loadCcmsIsServiceProvisionMap() throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		ccmsIsServiceProvisionMap = wsClient.getCcmsIsServiceProvisionMap();
		ccmsIsServiceProvisionIdLabelProvider.setCcmsIsServiceProvisionMap(ccmsIsServiceProvisionMap);
	}

	/**
	 * Replaces the map with the service result and gives the new instance to the label provider.
	 */
	private void loadCcmsIsPaymentTypeMap() throws CoreException {
		//load map from web service
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		ccmsIsPaymentTypeMap = wsClient.getCcmsIsPaymentTypeMap();
		ccmsIsPaymentTypeIdLabelProvider.setCcmsIsPaymentTypeMap(ccmsIsPaymentTypeMap);
	}

	private void display() {
		// A missing record becomes a new empty one, so the reads below work and save has a target.
		if (employeeAttendance == null) {
			employeeAttendance = new EmployeeAttendanceTO();
		}
		administrationUnitViewer.setInput((administrationUnitMap != null) ? administrationUnitMap.keySet() : null);
		employeeAttendanceUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		if (!showAdministrationUnit) {
			employeeAttendanceUIAdaptor.showAdministrationUnit(false);
		}
		// Setting the unit fires the selection listener, which may reload the unit's people and
		// filter the employee list before the employee input is set.
		employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAttendance.getAdministrationUnitId());
		// A locked, preset employee gets a one-element input, so only that person can ever be
		// listed.
		if (employeeAttendance.getPersonId() != null && lockEmployee) {
			employeeViewer.setInput(Collections.singletonList(employeeAttendance.getPersonId()));
		} else {
			employeeViewer.setInput((personMap != null) ? personMap.keySet() : null);
		}
		employeeAttendanceUIAdaptor.lockEmployee(lockEmployee);
		if (!showEmployee) {
			employeeAttendanceUIAdaptor.showEmployee(false);
		}
		ccmsIsCaseViewer.setInput((ccmsIsCaseMap != null) ? ccmsIsCaseMap.keySet() : null);
		ccmsIsServiceProvisionViewer.setInput((ccmsIsServiceProvisionMap != null) ? ccmsIsServiceProvisionMap.keySet() : null);
		ccmsIsPaymentTypeViewer.setInput((ccmsIsPaymentTypeMap != null) ? ccmsIsPaymentTypeMap.keySet() : null);
		// A stored session class id becomes the only entry of the user-selectable filter's
		// excluded set; with no stored id the set is left as it was.
		if (employeeAttendance.getCcmsSessionClassId() != null) {
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().clear();
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().add(employeeAttendance.getCcmsSessionClassId());
		}
		sessionClassViewer.setInput((ccmsSessionClassMap != null) ? ccmsSessionClassMap.keySet() : null);

		// End is set before start and the person last; cases only load once person, unit and both
		// dates are present, so the last of these setters to complete that set is the one that
		// loads them.
		employeeAttendanceUIAdaptor.setEndDate(employeeAttendance.getDateTimeOut());
		employeeAttendanceUIAdaptor.setStartDate(employeeAttendance.getDateTimeIn());
		employeeAttendanceUIAdaptor.setPersonId(employeeAttendance.getPersonId());

		// Set before the case id so the case lookup already uses it; its event does not prompt,
		// since setEmployeeAttendance seeded the confirmation from this same flag.
		employeeAttendanceUIAdaptor.setCcmsIsAdditionalEducator(employeeAttendance.isCcmsIsAdditionalEducator());

		employeeAttendanceUIAdaptor.setCcmsIsCasePkId(employeeAttendance.getCcmsIsCasePkId());
		employeeAttendanceUIAdaptor.setCcmsIsServiceProvisionId(employeeAttendance.getCcmsIsServiceProvisionId());
		employeeAttendanceUIAdaptor.setCcmsIsPaymentTypeId(employeeAttendance.getCcmsIsPaymentTypeId());
		// A record without a session class selects the -1 standard entry.
		employeeAttendanceUIAdaptor.setCcmsSessionClassId((employeeAttendance.getCcmsSessionClassId() == null) ? defaultSessionClass.getId() : employeeAttendance.getCcmsSessionClassId());
		// Example: with ccmsEnabled null, a record with a case id turns the block on and one
		// without leaves it off; with ccmsEnabled false it stays off whatever the record holds.
		boolean enableCcmsSubsection = (ccmsEnabled == null) ? employeeAttendance.getCcmsIsCasePkId() != null : ccmsEnabled;
		// Ticking the box through setCcmsActive fires its selection event, which selects the first
		// listed case when none is selected yet.
		employeeAttendanceUIAdaptor.setCcmsActive(enableCcmsSubsection);
		employeeAttendanceUIAdaptor.showCcmsDetails(enableCcmsSubsection);
	}

	/**
	 * Checks in a fixed order and stops at the first failure, putting its message in the title
	 * area; success clears the error. Unit, employee and start are required, the end is optional.
	 */
	private boolean validate() {
		if (employeeAttendanceUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.administrationUnit"));
			return false;
		}
		if (employeeAttendanceUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.employee"));
			return false;
		}
		if (employeeAttendanceUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.startDate"));
			return false;
		}
		if (employeeAttendanceUIAdaptor.getEndDate() != null) {
			// End must be strictly after start; equal times fail.
			if (employeeAttendanceUIAdaptor.getEndDate().compare(employeeAttendanceUIAdaptor.getStartDate()) <= 0) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.dateRange"));
				return false;
			}
		}
		// 604800000 ms is 7 × 24 × 60 × 60 × 1000, seven days. An end exactly seven days after the
		// start passes; one minute more fails.
		if (employeeAttendanceUIAdaptor.getEndDate() != null
		&& employeeAttendanceUIAdaptor.getEndDate().toGregorianCalendar().getTimeInMillis() - employeeAttendanceUIAdaptor.getStartDate().toGregorianCalendar().getTimeInMillis() > 604800000) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.maxDuration"));
			return false;
		}
		// The CCMS fields are checked only while the box is ticked.
		if (employeeAttendanceUIAdaptor.getCcmsActive()) {
			if (employeeAttendanceUIAdaptor.getCcmsIsCasePkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsIsCase"));
				return false;
			}
			if (employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsServiceProvision"));
				return false;
			}
			if (employeeAttendanceUIAdaptor.getCcmsIsPaymentTypeId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsPaymentType"));
				return false;
			}
			// A session class is required only when the selected case has session classes; the -1
			// standard entry counts as a selection.
			if (employeeAttendanceUIAdaptor.getCcmsSessionClassId() == null && !ccmsIsCaseSessionClassIds.isEmpty()) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsSessionClass"));
				return false;
			}
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * Single handler behind every input. Viewer selection changes are turned into SWT Modify
	 * events carrying the viewer's widget, so handleEvent tells the sources apart by comparing
	 * widgets.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener  {
		/**
		 * True while the outermost handleEvent runs; nested events fired by the setters it calls
		 * do their reload work but leave cancelling the job and validating to the outer call.
		 */
		boolean performingValidation = false;
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null; 
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = ((ComboViewer)selectionChangedEvent.getSource());
				Object widget = null;
				// getCCombo is tried first; when it throws, the plain Combo is used instead, which
				// is the same widget handleEvent compares against through getCombo.
				try {
					widget = viewer.getCCombo();
				} catch (Exception e) {
					try {
						widget = viewer.getCombo();
					} catch (Exception e1) {
						//no specific widget so event will not be handled
					}
				}
				event = new Event();
				event.widget = (Widget) widget;
				event.type = SWT.Modify;
			} 
			// Events whose viewer yielded no widget are dropped.
			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(final Event event) {
			boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
				//cancel the background validation job if it is running
				validateEmployeeAttendanceJob.cancel();
			}
			if (event != null) {
				// Several branches can match one event and run in this order, so the unit and
				// employee filters are updated before the case list reloads.
				if (event.widget.equals(selectEmployeeButton)) {
					// The picker opens modally inside this handler; its setPersonId fires a nested
					// selection event that does the dependent reloads.
					selectEmployeeAction.run();
				}
				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}
				// Prompts only when the box has just been ticked and confirmation was not yet
				// given; unticking never prompts.
				if (event.widget.equals(isAdditionalEducatorInput)) {
					if (!Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed)
					&& Boolean.TRUE.equals(employeeAttendanceUIAdaptor.getCcmsIsAdditionalEducator())) {
						selectIsAdditionalCarer.run();
					}
				}
				if (event.widget.equals(administrationUnitViewer.getCombo())) {
					//administration unit has changed so potential employee changed
					//make the employee combo only show employees of the selected administration unit
					if (!lockEmployee && !employeeFiltersAdministrationUnit) {
						// Skipped when the employee is locked or when filtering runs from employee
						// to unit instead.
						try {
							//update employee dropdown
							loadAdministrationUnitPersonIds(employeeAttendanceUIAdaptor.getAdministrationUnitId());
							employeeAdministrationUnitFilter.setPersonIds(administrationUnitPersonIds);
							employeeViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				if (event.widget.equals(employeeViewer.getCombo())) {
					Long selectedPersonId = employeeAttendanceUIAdaptor.getPersonId();
					//employee has changed so make the administration unit combo only show administration units the
					//employee has been registered to
					if (!lockAdministrationUnit && employeeFiltersAdministrationUnit) {
						try {
							//update administration unit dropdown
							loadEmployeeAdministrationUnitIds(selectedPersonId);
							administrationUnitEmployeeFilter.setAdministrationUnitIds(employeeAdministrationUnitIds);
							administrationUnitViewer.refresh();
							// Picks a unit only when neither the record nor the combo has one; the
							// id comes first from a HashSet iterator, so which registered unit is
							// chosen follows no defined order.
							if (employeeAttendance.getAdministrationUnitId() == null
							&& employeeAttendanceUIAdaptor.getAdministrationUnitId() == null
							&& !employeeAdministrationUnitIds.isEmpty()) {
								employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAdministrationUnitIds.iterator().next());
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				if (event.widget.equals(employeeViewer.getCombo()) 
				|| event.widget.equals(administrationUnitViewer.getCombo()) 
				|| event.widget.equals(startDateField) 
				|| event.widget.equals(startTimeField)
				|| event.widget.equals(endDateField)
				|| event.widget.equals(endTimeField)
				|| event.widget.equals(isAdditionalEducatorInput)) {
					//employee, administration unit, start or end date or additional educator has changed so ccms options available
					//will have to change to reflect the updated selection
					Long personId = employeeAttendanceUIAdaptor.getPersonId();
					Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();
					XMLGregorianCalendar attendanceStart = employeeAttendanceUIAdaptor.getStartDate(); 
					XMLGregorianCalendar attendanceEnd = employeeAttendanceUIAdaptor.getEndDate();
					Boolean additionalEducator = employeeAttendanceUIAdaptor.getCcmsIsAdditionalEducator();

					// Cases are looked up only for a complete, forward range; e.g. start 09:00 and
					// end 08:00 on the same day leaves the case list untouched.
					if ((personId != null && administrationUnitId != null) 
					&& (attendanceStart != null && attendanceEnd != null && attendanceStart.compare(attendanceEnd) < 0)) {
						try {
							//find potential ccms cases available for the new selection
							Set<Long> oldIsCases = new HashSet<Long>(ccmsIsCaseMap.keySet());
							loadCcmsIsCaseMap(personId, administrationUnitId, attendanceStart, attendanceEnd, additionalEducator);
							//only refresh if possible cases have changed
							if (!oldIsCases.equals(ccmsIsCaseMap.keySet())) {
								// The selected case is read before setInput and set again
								// afterwards; that set fires a nested case event which reloads the
								// case's provisions and session classes.
								Long ccmsIsCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
								ccmsIsCaseViewer.setInput(ccmsIsCaseMap.keySet());
								ccmsIsCaseViewer.refresh();
								employeeAttendanceUIAdaptor.setCcmsIsCasePkId(ccmsIsCasePkId);
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				if (event.widget.equals(ccmsIsCaseViewer.getCombo()) 
				|| event.widget.equals(ccmsIsServiceProvisionViewer.getCombo())) {
					Long ccmsIsCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
					Long ccmsIsServiceProvisionPkId = employeeAttendanceUIAdaptor.getCcmsIsServiceProvisionId();
					// Both ids are needed; a case change with no provision selected yet leaves the
					// payment filter as it was.
					if (ccmsIsCasePkId != null && ccmsIsServiceProvisionPkId != null) {
						try {
							loadCcmsIsCasePaymentTypeIds(ccmsIsCasePkId, ccmsIsServiceProvisionPkId);
							ccmsIsPaymentTypeFilter.setAllowedValues(ccmsIsCasePaymentTypeIds);
							ccmsIsPaymentTypeViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				// A case change reloads its allowed service provisions; a null case empties the
				// allowed set.
				if (event.widget.equals(ccmsIsCaseViewer.getCombo())) {
					try {
						Long isCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
						loadCcmsIsCaseServiceProvisionIds(isCasePkId);
						ccmsIsServiceProvisionFilter.setAllowedValues(ccmsIsCaseServiceProvisionIds);
						ccmsIsServiceProvisionViewer.refresh();
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}
				// A case change also reloads its session classes; an empty result hides the
				// session class row.
				if (event.widget.equals(ccmsIsCaseViewer.getCombo())) {
					try {
						Long isCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
						loadCcmsIsCaseSessionClassIds(isCasePkId);
						ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsIsCaseSessionClassIds);
						sessionClassViewer.refresh();
						employeeAttendanceUIAdaptor.showCcmsSessionClass(!ccmsIsCaseSessionClassIds.isEmpty());
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}
				// Ticking the CCMS box with no case selected picks the first case the combo shows,
				// after filtering and sorting, or none when the list is empty.
				if (event.widget.equals(claimIssEntitlementInput)
				&& employeeAttendanceUIAdaptor.getCcmsActive() 
				&& employeeAttendanceUIAdaptor.getCcmsIsCasePkId() == null) {
					Object element = ccmsIsCaseViewer.getElementAt(0);
					Long isCasePkId = (element instanceof Long) ? (Long) element : null;
					employeeAttendanceUIAdaptor.setCcmsIsCasePkId(isCasePkId);
				}
			}
			// Runs after every event and resizes the shell to the rows now shown once the contents
			// exist.
			employeeAttendanceUIAdaptor.showCcmsDetails(employeeAttendanceUIAdaptor.getCcmsActive());
			// Only the outermost call validates; okButton is still null while display runs inside
			// createDialogArea.
			if (performValidation) {
				performingValidation = false;
				boolean valid = validate();
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				// A valid state restores the normal message and schedules the job 2000 ms out; an
				// invalid state keeps validate's error on screen.
				if (valid) {
					setMessage(message);
					// schedule background job for more detailed validation
					validateEmployeeAttendanceJob.schedule(2000);
				}
			}
		}
	}

	/**
	 * Bridges typed values and the widgets: getters read the current selection or picker state,
	 * and setters write it; the date, CCMS and educator setters also fire the matching event
	 * themselves so ModifyListener reacts.
	 */
	class EmployeeAttendanceUIAdaptor {
		/**
		 * Null-safe inequality: (null,null) and (5,5) count as the same, (null,5) and (5,7) as
		 * different.
		 */
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			boolean changed = (oldValue == null && newValue != null) || 
	                          (newValue == null && oldValue != null) || 
	                          (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Hidden controls are also excluded from the grid so they leave no gap; the session class
		 * row further needs the selected case to have session classes.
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
			((GridData) sessionClassViewer.getCombo().getLayoutData()).exclude = !show || ccmsIsCaseSessionClassIds.isEmpty();

			// getContents is null while createDialogArea is still running, so the shell is resized
			// only for later changes.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Shows or hides only the session class row, with the same exclude and resize handling as
		 * showCcmsDetails.
		 */
		public void showCcmsSessionClass(final boolean show) {
			sessionClassLabel.setVisible(show);
			((GridData) sessionClassLabel.getLayoutData()).exclude = !show;
			sessionClassViewer.getCombo().setVisible(show);
			((GridData) sessionClassViewer.getCombo().getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Date from the date picker plus hour and minute from the time picker, with seconds and
		 * milliseconds zeroed; e.g. day D with time 14:37:52 gives D 14:37:00.000. Without a time
		 * the date's own time fields stay; no date gives null even when a time is set.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			if (startDateField.getDate() != null) {
				// Cloned so the fields set below change a copy, not the Calendar the picker
				// returned.
				Calendar date = (Calendar) startDateField.getDate().clone();
				Calendar time = startTimeField.getCalendar();
				if (time != null) {
					date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
					date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
					// getActualMinimum of SECOND and MILLISECOND is 0 for a Gregorian calendar,
					// which truncates the time to whole minutes.
					date.set(Calendar.SECOND, time.getActualMinimum(Calendar.SECOND));
					date.set(Calendar.MILLISECOND, time.getActualMinimum(Calendar.MILLISECOND));
				}
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		/**
		 * Writes only when the value differs from the current merged reading; both pickers get the
		 * same Calendar and one Modify event is fired from the date field so dependent lists
		 * reload.
		 */
		public void setStartDate(final XMLGregorianCalendar value) {
			// Because the reading drops seconds, a value with nonzero seconds always counts as
			// different and is always written.
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = (value == null) ? null : value.toGregorianCalendar();
				startDateField.setDate(dateTime);
				startTimeField.setCalendar(dateTime);
				
				Event event = new Event();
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
				Calendar date = (Calendar) endDateField.getDate().clone();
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
		 * Same write-and-notify as setStartDate, on the end pickers and with the end date field as
		 * the event source.
		 */
		public void setEndDate(final XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = (value == null) ? null : value.toGregorianCalendar();
				endDateField.setDate(dateTime);
				endTimeField.setCalendar(dateTime);
				
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Disables the combo and the picker button together so neither path can change the unit.
		 */
		public void lockAdministrationUnit(final boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		public void showAdministrationUnit(final boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * First selected element if it is a Long, otherwise null; an empty selection gives null.
		 */
		public Long getAdministrationUnitId() {
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		public void setAdministrationUnitId(final Long newValue) {
			// reveal true scrolls the combo to the item; the viewer's selection change reaches
			// ModifyListener as a nested event.
			administrationUnitViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public void lockEmployee(final boolean locked) {
			employeeViewer.getCombo().setEnabled(!locked);
			selectEmployeeButton.setEnabled(!locked);
		}

		public void showEmployee(final boolean show) {
			employeeLabel.setVisible(show);
			employeeViewer.getControl().setVisible(show);
			selectEmployeeButton.setVisible(show);
			((GridData) employeeLabel.getLayoutData()).exclude = !show;
			((GridData) employeeViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) employeeViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectEmployeeButton.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		public Long getPersonId() {
			Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
			Long returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}
		public void setPersonId(final Long newValue) {
			// Like the unit setter, the viewer's selection change reaches ModifyListener and can
			// start the case reload.
			employeeViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsCasePkId() {
			Object selection = ((IStructuredSelection) ccmsIsCaseViewer.getSelection()).getFirstElement();
			return (selection != null && selection instanceof Long) ? (Long) selection : null;
		}
		public void setCcmsIsCasePkId(final Long newValue) {
			// Fires a case selection change, which reloads the provisions and session classes
			// allowed for the case.
			ccmsIsCaseViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsServiceProvisionId() {
			Object selection = ((IStructuredSelection) ccmsIsServiceProvisionViewer.getSelection()).getFirstElement();
			return (selection != null && selection instanceof Long) ? (Long) selection : null;
		}
		public void setCcmsIsServiceProvisionId(final Long newValue) {
			ccmsIsServiceProvisionViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsPaymentTypeId() {
			Object selection = ((IStructuredSelection) ccmsIsPaymentTypeViewer.getSelection()).getFirstElement();
			return (selection != null && selection instanceof Long) ? (Long) selection : null;
		}
		public void setCcmsIsPaymentTypeId(final Long newValue) {
			ccmsIsPaymentTypeViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsSessionClassId() {
			Object selection = ((IStructuredSelection) sessionClassViewer.getSelection()).getFirstElement();
			return (selection != null && selection instanceof Long) ? (Long) selection : null;
		}
		public void setCcmsSessionClassId(final Long newValue) {
			sessionClassViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		public Boolean getCcmsActive() {
			// Returns the checkbox state, never null.
			return claimIssEntitlementInput.getSelection();
		}
		/**
		 * A null value leaves the box unchanged; a real change sets the box and fires a Selection
		 * event, as a user click would.
		 */
		public void setCcmsActive(final Boolean newValue) {
			Boolean oldValue = getCcmsActive();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				claimIssEntitlementInput.setSelection(newValue != null && newValue);
				
				Event event = new Event();
				event.widget = claimIssEntitlementInput;
				claimIssEntitlementInput.notifyListeners(SWT.Selection, event);
			}
		}

		public Boolean getCcmsIsAdditionalEducator() {
			return isAdditionalEducatorInput.getSelection();
		}
		/**
		 * Same rule as setCcmsActive; the fired event reloads the case list and can open the
		 * confirmation prompt.
		 */
		public void setCcmsIsAdditionalEducator(final Boolean newValue) {
			Boolean oldValue = getCcmsIsAdditionalEducator();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				isAdditionalEducatorInput.setSelection(newValue != null && newValue);
				
				Event event = new Event();
				event.widget = isAdditionalEducatorInput;
				isAdditionalEducatorInput.notifyListeners(SWT.Selection, event);
			}
		}
	}

	@Override
	public EmployeeAttendanceTO getEmployeeAttendance() {
		return employeeAttendance;
	}

	@Override
	public void setEmployeeAttendance(final EmployeeAttendanceTO employeeAttendance) throws CoreException {
		// Logs the incoming record's ids and times to standard output, handling a null record and
		// null times.
		System.out.println("editEmployeeAttendance "
				+ "[id:" + (employeeAttendance == null ? null : employeeAttendance.getId()) + "] "
				+ "[administrationUnitId:" + (employeeAttendance == null ? null : employeeAttendance.getAdministrationUnitId()) + "] "
				+ "[personId:" + (employeeAttendance == null ? null : employeeAttendance.getPersonId()) + "] "
				+ "[datetime in:" + ((employeeAttendance != null && employeeAttendance.getDateTimeIn() != null) ? CommonUtil.toISO8601(employeeAttendance.getDateTimeIn().toGregorianCalendar()) : null) + "] "
				+ "[datetime out:" + ((employeeAttendance != null && employeeAttendance.getDateTimeOut() != null) ? CommonUtil.toISO8601(employeeAttendance.getDateTimeOut().toGregorianCalendar()) : null) + "] "
		);
		// A null argument keeps any earlier record; otherwise the object returned by
		// EmployeeAttendanceTOFactory.copy is stored, so edits go to it, and the confirmation flag
		// is seeded from the record's additional-educator value.
		if (employeeAttendance != null) {
			EmployeeAttendanceTO newEmployeeAttendance = EmployeeAttendanceTOFactory.copy(employeeAttendance);
			this.employeeAttendance = newEmployeeAttendance;
			issAdditionalEducatorLegalDisclaimerConfirmed = employeeAttendance.isCcmsIsAdditionalEducator();
		}
		// The reference maps load even for a null record; a CoreException from the service
		// propagates to the caller and leaves the maps after it unloaded.
		loadAdministrationUnitsMap();
		loadPersonMap();
		loadEmployeeMap();
		loadCcmsIsServiceProvisionMap();
		loadCcmsIsPaymentTypeMap();
		loadCcmsSessionClassMap();
	}

	/**
	 * Opens a modal person picker given all people, the current selection and the employee combo's
	 * filters, so it offers the same people the combo lists.
	 */
	class SelectEmployeeAction extends Action {
		/**
		 * create new instance.
		 */
		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee"));
		}
		@Override
		public void run() {
			Long personId = employeeAttendanceUIAdaptor.getPersonId();
			SimplePersonTOImpl selectedEmployee = (personId == null) ? null : personMap.get(personId);
			SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.description"), 
					null);
			dialog.setSelectedPerson(selectedEmployee);
			dialog.getPersons().addAll(personMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			// Cancel leaves the selection as it was; OK selects the chosen id, which reaches
			// ModifyListener as a nested selection change.
			if (dialog.open() == Dialog.OK) {
				selectedEmployee = dialog.getSelectedPerson();
				personId = (selectedEmployee == null) ? null : selectedEmployee.getId();
				employeeAttendanceUIAdaptor.setPersonId(personId);
				employeeViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}
	
	/**
	 * Opens a modal unit picker given all units, the current selection and the unit combo's
	 * filters, so it offers the same units the combo lists.
	 */
	class SelectAdministrationUnitAction extends Action {
		/**
		 * create new instance.
		 */
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit"));
		}
		@Override
		public void run() {
			Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null) ? null : administrationUnitMap.get(administrationUnitId);
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.description"), 
					null);
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			// Cancel leaves the selection as it was; OK selects the chosen id, which reaches
			// ModifyListener as a nested selection change.
			if (dialog.open() == Dialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = (selectedAdministrationUnit == null) ? null : selectedAdministrationUnit.getId();
				employeeAttendanceUIAdaptor.setAdministrationUnitId(administrationUnitId);
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}
	
	/**
	 * Stores the answer and writes it to the checkbox, so declining unticks the box; that write
	 * re-enters ModifyListener as a nested event.
	 */
	class ConfirmIsAdditionalEducatorAction extends Action {
		/**
		 * create new instance.
		 */
		public ConfirmIsAdditionalEducatorAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator"));
		}
		@Override
		public void run() {
			// Once confirmed, the flag stays true for the life of the dialog and later ticks do
			// not ask again.
			if (!Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed)) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
						Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.title"), 
						Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.description"));
				issAdditionalEducatorLegalDisclaimerConfirmed = confirmed;
				employeeAttendanceUIAdaptor.setCcmsIsAdditionalEducator(confirmed);
			}
		}
	}
	
	/**
	 * Background pass that builds a fresh record from the widgets; its outcome reaches the title
	 * area through the done listener added in the constructor.
	 */
	class ValidateEmployeeAttendanceJob extends Job {
		private EmployeeAttendanceTO potentialEmployeeAttendance;

		public ValidateEmployeeAttendanceJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.job.validateEmployeeAttendance"));
			// setSystem(true) marks it as a system job, kept out of the normal progress views.
			setSystem(true);
		}
		@Override
		protected IStatus run(final IProgressMonitor monitor) {
			IStatus status = null;

			if (!monitor.isCanceled()) {
				// get employee attendance
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						if (getShell() == null || getShell().isDisposed()) {
							return;
						}
						potentialEmployeeAttendance = new EmployeeAttendanceTO();
						save(potentialEmployeeAttendance);
					}
				});
			}

			monitor.isCanceled();

			// Returns CANCEL_STATUS when the job was cancelled by now, otherwise OK_STATUS.
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}
			return (status == null) ? Status.OK_STATUS : status;
		}
	}

	/**
	 * Configuration flags like this one are stored only; display and handleEvent read them, so
	 * they are set before the dialog is opened.
	 */
	@Override
	public void setEmployeeFiltersAdministrationUnit(final boolean employeeFiltersAdministrationUnit) {
		this.employeeFiltersAdministrationUnit = employeeFiltersAdministrationUnit;
	}

	@Override
	public void setShowAdministrationUnit(final boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	@Override
	public void setShowEmployee(final boolean showEmployee) {
		this.showEmployee = showEmployee;
	}

	@Override
	public void setLockAdministrationUnit(final boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	@Override
	public void setLockEmployee(final boolean lockEmployee) {
		this.lockEmployee = lockEmployee;
	}
	
	@Override
	public void setCcmsEnabled(final Boolean ccmsEnabled) {
		this.ccmsEnabled = ccmsEnabled;
	}

	@Override
	public void setValidateOnDisplay(final boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

}
