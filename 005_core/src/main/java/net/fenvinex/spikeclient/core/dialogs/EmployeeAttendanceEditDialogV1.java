/*
 * Provides a modal edit dialog for one employee attendance record: administration unit, employee,
 * start and end date-time, and an optional CCMS block with case, service provision, payment type
 * and session class. Callers set the show, lock and filter flags and call setEmployeeAttendance,
 * which copies the record and loads the lookup maps from the web service client, before the dialog
 * is opened. createDialogArea builds the widgets, attaches one shared ModifyListener and calls
 * display, which pushes the record into the widgets through EmployeeAttendanceUIAdaptor. Each
 * later change goes through that listener, which reloads dependent lists, revalidates, enables OK
 * and reschedules a delayed background job. okPressed calls save to copy the widget values back
 * into the record, which getEmployeeAttendance then returns.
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
import org.eclipse.jface.dialogs.IDialogConstants;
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

public class EmployeeAttendanceEditDialogV1 extends TitleAreaDialog {
	/**
	 * The record being edited. setEmployeeAttendance stores a copy here, display creates an empty
	 * one if it is still null, and save writes the widget values into it when OK is pressed.
	 */
	private EmployeeAttendanceTO employeeAttendance = null;
	/**
	 * Three-state switch for the CCMS checkbox. Null lets display turn CCMS on only when the
	 * record already has a case id, while TRUE or FALSE forces the checkbox state.
	 */
	private Boolean ccmsEnabled = null;
	/**
	 * Chooses which way the unit and employee combos filter each other. False makes a unit choice
	 * narrow the employee list, and true makes an employee choice narrow the unit list.
	 */
	private boolean employeeFiltersAdministrationUnit = false;
	private boolean showAdministrationUnit = true;
	private boolean showEmployee = true;
	private boolean lockAdministrationUnit = false;
	private boolean lockEmployee = false;
	/**
	 * When true, createButtonsForButtonBar runs validate at once so the OK button and error
	 * message reflect the loaded record.
	 */
	private boolean validateOnDisplay = true;
	// data
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	/**
	 * The viewers hold only Long ids as elements, and the label providers turn each id into text
	 * through these maps.
	 */
	private Map<Long, SimplePersonTOImpl> personMap = new HashMap<Long, SimplePersonTOImpl>();
	private Map<Long, SimpleEmployeeTO> employeeMap = new HashMap<Long, SimpleEmployeeTO>();
	private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>();
	private Map<Long, CcmsIsCaseTO> ccmsIsCaseMap = new HashMap<Long, CcmsIsCaseTO>();
	private Map<Long, CcmsIsServiceProvisionTO> ccmsIsServiceProvisionMap = new HashMap<Long, CcmsIsServiceProvisionTO>();
	private Map<Long, CcmsIsPaymentTypeTO> ccmsIsPaymentTypeMap = new HashMap<Long, CcmsIsPaymentTypeTO>();
	/**
	 * Person ids registered in the selected administration unit. The whole set is replaced on each
	 * unit change and then handed to employeeAdministrationUnitFilter.
	 */
	private Set<Long> administrationUnitPersonIds = new HashSet<Long>();
	/**
	 * Administration unit ids the selected person is registered in. This Set instance is refilled
	 * in place and handed to administrationUnitEmployeeFilter.
	 */
	private Set<Long> employeeAdministrationUnitIds = new HashSet<Long>();
	/**
	 * Session class ids allowed for the selected case's approval in the attendance period.
	 * getCcmsSessionClassIds adds the default id to every set it builds.
	 */
	private Set<Long> ccmsCcbApprovalSessionClassIds = new HashSet<Long>();
	private Image dialogImage = null;

	private String title = null;
	private String message = null;
	private String errorMessage = null;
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
	/**
	 * Placeholder session class with id -1, labelled "standard". It stands for "no session class"
	 * in the combo, and save turns it back into null.
	 */
	private final CcmsSessionClassTO defaultSessionClass;
	private DatePickerCombo startDateField;
	private CTimePicker startTimeField;
	private DatePickerCombo endDateField;
	private CTimePicker endTimeField;
	private Button serviceOperationalInput;
	private Button okButton;
	/**
	 * One listener instance serves every widget, both as an SWT Listener and as a viewer selection
	 * listener, so all changes go through the same handleEvent path.
	 */
	private final ModifyListener modifyListener;
	private final EmployeeAttendanceUIAdaptor employeeAttendanceUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	/**
	 * Delayed background job that ModifyListener reschedules after each valid change, so a burst
	 * of edits only leads to one run.
	 */
	private final EmployeeAttendanceEditDialogV1.ValidateEmployeeAttendanceJob validateEmployeeAttendanceJob;

	public EmployeeAttendanceEditDialogV1(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new EmployeeAttendanceEditDialogV1.ModifyListener();
		contentProvider = new TOListContentProvider();
		employeeAttendanceUIAdaptor = new EmployeeAttendanceEditDialogV1.EmployeeAttendanceUIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		// administration unit
		selectAdministrationUnitAction = new EmployeeAttendanceEditDialogV1.SelectAdministrationUnitAction();
		// Each label provider gets the map that exists now. Loaders that replace a map must hand
		// the new map to its provider, and loaders that refill a map in place keep this reference
		// valid.
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		administrationUnitEmployeeFilter = new AdminUnitFilter();
		// employee
		selectEmployeeAction = new EmployeeAttendanceEditDialogV1.SelectEmployeeAction();
		employeeIdLabelProvider = new PersonIdLabelProvider(personMap);
		employeeFilter = new PersonFilter();
		// The map is still empty at this point. loadEmployeeMap later gives the filter the keys of
		// the loaded map.
		employeeFilter.setPersonIds(employeeMap.keySet());
		employeeAdministrationUnitFilter = new PersonFilter();
		// CCMS
		ccmsIsCasePkIdLabelProvider = new CcmsIsCasePkIdLabelProvider(ccmsIsCaseMap);
		ccmsIsServiceProvisionIdLabelProvider = new CcmsIsServiceProvisionIdLabelProvider(ccmsIsServiceProvisionMap);
		ccmsIsPaymentTypeIdLabelProvider = new CcmsIsPaymentTypeIdLabelProvider(ccmsIsPaymentTypeMap);
		ccmsSessionClassIdLabelProvider = new CcmsSessionClassIdLabelProvider(ccmsSessionClassMap);
		ccmsSessionClassFilter = new CcmsSessionClassFilter();
		// This filter's id set is filled from loadCcmsCcbApprovalSessionClassIds whenever a case
		// is picked.
		ccmsSessionClassFilter.setStrictFiltering(true);
		ccmsSessionClassUserSelectableFilter = new CcmsSessionClassIssUserSelectableFilter(ccmsSessionClassMap);
		// Id -1 marks the placeholder. loadCcmsSessionClassMap and getCcmsSessionClassIds add it
		// to every map and id set, so the placeholder can always be shown and selected.
		defaultSessionClass = new CcmsSessionClassTO();
		defaultSessionClass.setId(Long.valueOf(-1L));
		defaultSessionClass.setDescription(Messages.getString("standard"));
		defaultSessionClass.setUserSelectable(true);
		// jobs
		validateEmployeeAttendanceJob = new EmployeeAttendanceEditDialogV1.ValidateEmployeeAttendanceJob();
		// done is called on the job's thread, so the message update goes through Display.syncExec
		// onto the UI thread.
		validateEmployeeAttendanceJob.addJobChangeListener(new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				final IStatus status = event.getResult();
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						// The dialog may close while the job is finishing. Touching a disposed
						// shell would throw, so the update is skipped then.
						if ((getShell() == null) || (getShell().isDisposed())) {
							return;
						}
						// For a failed result, the message area shows the cause's message when
						// there is one, otherwise the exception's own message.
						if (status.getException() != null) {
							if (status.getException().getCause() != null) {
								setMessage(status.getException().getCause().getMessage(), 2);
							} else {
								setMessage(status.getException().getMessage(), 2);
							}
						} else {
							// A result without an exception restores the message given to the
							// constructor.
							setMessage(EmployeeAttendanceEditDialogV1.this.message);
						}
					}
				});
				super.done(event);
			}
		});
	}

	/**
	 * The title area exists only after super.create, so title and message are set afterwards. An
	 * error message is shown only when it is non-empty.
	 */
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		// The image is taken from the plugin's image registry only when none was set.
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}

	/**
	 * Lays out a three-column grid: label in the first column and a value, or a combo plus a
	 * select button, spanning the other two.
	 */
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(1808));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		// care
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.careHeading"));
		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.administrationUnit"));
		// administration unit
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = 4;
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);
		administrationUnitViewer = new ComboViewer(administrationUnitComposite, 268437512);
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
		// The button width hint is its preferred width times 1.8, rounded down. For example, a
		// computed width of 60 pixels gives a hint of 108.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8D).intValue();
		// employee
		employeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(employeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employee"));
		Composite employeeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = 4;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		employeeComposite.setLayoutData(gridData);
		employeeComposite.setLayout(gridLayout);
		employeeViewer = new ComboViewer(employeeComposite, 268437512);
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
		gridData.widthHint = Double.valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8D).intValue();
		// employeeAttendance
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employeeAttendanceHeading"));
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.startDate"));
		// In each attendance row the time picker comes before the date picker, and the date picker
		// gets a 10 pixel indent.
		startTimeField = new CTimePicker(composite, 34816);
		gridData = new GridData();
		UIPreferencesUtil.apply(startTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;
		startDateField = new DatePickerCombo(composite, 2048);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = 1;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.endDate"));
		endTimeField = new CTimePicker(composite, 34816);
		gridData = new GridData();
		UIPreferencesUtil.apply(endTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;
		endDateField = new DatePickerCombo(composite, 2048);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = 1;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;
		// CCMS
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsHeading"));
		// The CCMS checkbox spans all three columns. Its state decides whether the four CCMS rows
		// are shown, validated and saved.
		serviceOperationalInput = new Button(composite, 32);
		gridData = new GridData();
		UIPreferencesUtil.apply(serviceOperationalInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = 4;
		serviceOperationalInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsApplicable"));
		ccmsIsCaseLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsCaseLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsCaseLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isCase"));
		// The four CCMS combos sit directly in the outer grid. showCcmsDetails can hide their rows
		// by excluding the label and combo from layout.
		ccmsIsCaseViewer = new ComboViewer(composite, 2056);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsCaseViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsCaseViewer.setContentProvider(contentProvider);
		ccmsIsCaseViewer.setLabelProvider(ccmsIsCasePkIdLabelProvider);
		ccmsIsCaseViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		ccmsIsServiceProvisionLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsServiceProvisionLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsServiceProvisionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isServiceProvision"));
		ccmsIsServiceProvisionViewer = new ComboViewer(composite, 2056);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsServiceProvisionViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsServiceProvisionViewer.setContentProvider(contentProvider);
		ccmsIsServiceProvisionViewer.setLabelProvider(ccmsIsServiceProvisionIdLabelProvider);
		ccmsIsServiceProvisionViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		ccmsIsPaymentTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccmsIsPaymentTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccmsIsPaymentTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isPaymentType"));
		ccmsIsPaymentTypeViewer = new ComboViewer(composite, 2056);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsIsPaymentTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccmsIsPaymentTypeViewer.setContentProvider(contentProvider);
		ccmsIsPaymentTypeViewer.setLabelProvider(ccmsIsPaymentTypeIdLabelProvider);
		ccmsIsPaymentTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		sessionClassLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(sessionClassLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		sessionClassLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.sessionClass"));
		sessionClassViewer = new ComboViewer(composite, 2056);
		gridData = new GridData();
		UIPreferencesUtil.apply(sessionClassViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		sessionClassViewer.setContentProvider(contentProvider);
		sessionClassViewer.setLabelProvider(ccmsSessionClassIdLabelProvider);
		sessionClassViewer.setComparator(viewerComparator);
		// The session-class combo applies two filters: the approval-based id filter and the
		// user-selectable filter.
		sessionClassViewer.addFilter(ccmsSessionClassFilter);
		sessionClassViewer.addFilter(ccmsSessionClassUserSelectableFilter);
		gridData.widthHint = 200;
		// change listeners
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.addListener(13, modifyListener);
		employeeViewer.addSelectionChangedListener(modifyListener);
		selectEmployeeButton.addListener(13, modifyListener);
		startDateField.addListener(24, modifyListener);
		startTimeField.addListener(24, modifyListener);
		endDateField.addListener(24, modifyListener);
		endTimeField.addListener(24, modifyListener);
		ccmsIsCaseViewer.addSelectionChangedListener(modifyListener);
		ccmsIsServiceProvisionViewer.addSelectionChangedListener(modifyListener);
		ccmsIsPaymentTypeViewer.addSelectionChangedListener(modifyListener);
		sessionClassViewer.addSelectionChangedListener(modifyListener);
		serviceOperationalInput.addListener(13, modifyListener);
		// display fills the widgets from the record. The OK button does not exist yet at this
		// point, which is why ModifyListener checks okButton for null.
		display();
		return composite;
	}

	/**
	 * Detaches the shared listener from every widget before the shell is disposed, then cancels
	 * any pending validation job before closing.
	 */
	public boolean close() {
		administrationUnitViewer.removeSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.removeListener(13, modifyListener);
		employeeViewer.removeSelectionChangedListener(modifyListener);
		selectEmployeeButton.removeListener(13, modifyListener);
		startDateField.removeListener(24, modifyListener);
		startTimeField.removeListener(24, modifyListener);
		endDateField.removeListener(24, modifyListener);
		endTimeField.removeListener(24, modifyListener);
		ccmsIsCaseViewer.removeSelectionChangedListener(modifyListener);
		ccmsIsServiceProvisionViewer.removeSelectionChangedListener(modifyListener);
		ccmsIsPaymentTypeViewer.removeSelectionChangedListener(modifyListener);
		sessionClassViewer.removeSelectionChangedListener(modifyListener);
		serviceOperationalInput.removeListener(13, modifyListener);
		validateEmployeeAttendanceJob.cancel();
		return super.close();
	}

	/**
	 * Button ids 0 and 1 are the OK and Cancel ids of JFace dialogs. OK starts disabled until
	 * validate passes.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, 0, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				// The cancel before scheduling means only one delayed run is pending at a time,
				// 2000 ms from now.
				validateEmployeeAttendanceJob.cancel();
				validateEmployeeAttendanceJob.schedule(2000L);
			}
		}
	}

	/**
	 * Sizes the shell to its content plus a margin of 25 by 40 pixels, with a minimum width of
	 * 200. Content of 180 by 300 gives 205 by 340, and content 150 wide gives 175, which is raised
	 * to 200.
	 */
	protected Point getInitialSize() {
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	protected void okPressed() {
		// copy the UI values into the edited attendance
		save(employeeAttendance);
		super.okPressed();
	}

	/**
	 * Copies the widget values into the given record, doing nothing for null. With CCMS off, all
	 * four CCMS ids are cleared, so a record loses them when the checkbox is unticked.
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
				// The placeholder id -1 is stored as null, so choosing "standard" saves no session
				// class. Any other id, for example 7, is stored as is.
				employeeAttendance.setCcmsSessionClassId(defaultSessionClass.getId().equals(ccmsSessionClassId) ? null : ccmsSessionClassId);
			} else {
				employeeAttendance.setCcmsIsCasePkId(null);
				employeeAttendance.setCcmsIsPaymentTypeId(null);
				employeeAttendance.setCcmsIsServiceProvisionId(null);
				employeeAttendance.setCcmsSessionClassId(null);
			}
		}
	}

	/**
	 * These loaders replace the field with the client's map and then point the matching label
	 * provider at the new map. The provider would otherwise keep showing the old map built in the
	 * constructor.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	private void loadPersonMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		personMap = wsClient.getSimplePeopleMap();
		employeeIdLabelProvider.setPersonMap(personMap);
	}

	private void loadEmployeeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		employeeMap = wsClient.getSimpleEmployeeMap();
		// The filter gets the key set of the new map so it stays in step with the employees just
		// loaded.
		employeeFilter.setPersonIds(employeeMap.keySet());
	}

	/**
	 * The session class map is refilled in place rather than replaced, and the default entry is
	 * put first. A server entry with id -1 would therefore replace the placeholder.
	 */
	private void loadCcmsSessionClassMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = wsClient.getCcmsSessionClassMap();
		this.ccmsSessionClassMap.clear();
		this.ccmsSessionClassMap.put(defaultSessionClass.getId(), defaultSessionClass);
		this.ccmsSessionClassMap.putAll(ccmsSessionClassMap);
		ccmsSessionClassIdLabelProvider.setCcmsSessionClassMap(this.ccmsSessionClassMap);
		// The user-selectable filter keeps its own map, reached through its getter, so that map is
		// cleared and refilled with the same entries.
		ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().clear();
		ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().putAll(this.ccmsSessionClassMap);
	}

	/**
	 * If the approval id or either bound is null, no request is made and the result holds only the
	 * default id.
	 */
	private void loadCcmsCcbApprovalSessionClassIds(Long ccbApprovalPkId, XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsSessionClassTO> ccmsSessionClasses = (ccbApprovalPkId == null) || (effectiveFrom == null) || (effectiveTo == null) ? null : wsClient.getCcmsCcbApprovalSessionClasses(ccbApprovalPkId, effectiveFrom, effectiveTo);
		Set<Long> ccmsSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
		ccmsCcbApprovalSessionClassIds = ccmsSessionClassIds;
	}

	/**
	 * Builds an id set that starts with the default id. The capacity is the list size plus one
	 * with load factor 1.0, so three classes give capacity 4 and a set of {-1 and the three ids}.
	 */
	private Set<Long> getCcmsSessionClassIds(List<CcmsSessionClassTO> ccmsSessionClasses) {
		Set<Long> ccmsSessionClassIds = new HashSet(ccmsSessionClasses == null ? 1 : ccmsSessionClasses.size() + 1, 1.0F);
		ccmsSessionClassIds.add(defaultSessionClass.getId());
		if (ccmsSessionClasses != null) {
			for (CcmsSessionClassTO ccmsSessionClass : ccmsSessionClasses) {
				ccmsSessionClassIds.add(ccmsSessionClass.getId());
			}
		}
		return ccmsSessionClassIds;
	}

	/**
	 * The client is called with only the person id and four nulls. The overlap with the attendance
	 * period is then checked here, and the request is skipped when any argument is null.
	 */
	private void loadCcmsIsCaseMap(Long personId, XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsIsCaseTO> ccmsIsCases = (personId == null) || (effectiveFrom == null) || (effectiveTo == null) ? null : wsClient.getEmployeeCcmsIsCases(personId, null, null, null, null);
		Map<Long, CcmsIsCaseTO> ccmsIsCaseMap = new HashMap(ccmsIsCases == null ? 0 : ccmsIsCases.size(), 1.0F);
		if (ccmsIsCases != null) {
			for (CcmsIsCaseTO ccmsIsCase : ccmsIsCases) {
				// keep only cases overlapping the attendance period
				if (((ccmsIsCase.getTo() == null) || (effectiveFrom.compare(ccmsIsCase.getTo()) < 0)) && (effectiveTo.compare(ccmsIsCase.getFrom()) > 0)) {
					ccmsIsCaseMap.put(ccmsIsCase.getId(), ccmsIsCase);
				}
			}
		}
		// The field map is refilled in place because the case label provider and the viewer's
		// key-set input both refer to this instance.
		this.ccmsIsCaseMap.clear();
		this.ccmsIsCaseMap.putAll(ccmsIsCaseMap);
	}

	/**
	 * A null unit id gives an empty set without a server call. Registrations with a null person id
	 * add null to the set.
	 */
	private void loadAdministrationUnitPersonIds(Long administrationUnitId) throws CoreException {
		Set<Long> administrationUnitPersonIds = new HashSet();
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

	private void loadEmployeeAdministrationUnitIds(Long personId) throws CoreException {
		Set<Long> employeeAdministrationUnitIds = new HashSet();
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
		// addAll followed by retainAll with the new ids leaves exactly the new ids in the same Set
		// instance. Any reference already handed to a filter therefore sees the update.
		this.employeeAdministrationUnitIds.addAll(employeeAdministrationUnitIds);
		this.employeeAdministrationUnitIds.retainAll(employeeAdministrationUnitIds);
	}

	private void loadCcmsIsServiceProvisionMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		ccmsIsServiceProvisionMap = wsClient.getCcmsIsServiceProvisionMap();
		ccmsIsServiceProvisionIdLabelProvider.setCcmsIsServiceProvisionMap(ccmsIsServiceProvisionMap);
	}

	private void loadCcmsIsPaymentTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		ccmsIsPaymentTypeMap = wsClient.getCcmsIsPaymentTypeMap();
		ccmsIsPaymentTypeIdLabelProvider.setCcmsIsPaymentTypeMap(ccmsIsPaymentTypeMap);
	}

	/**
	 * Pushes the record into the widgets. Viewer inputs are set before selections because a viewer
	 * can only select elements that are in its input.
	 */
	private void display() {
		if (employeeAttendance == null) {
			employeeAttendance = new EmployeeAttendanceTO();
		}
		administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);
		employeeAttendanceUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		if (!showAdministrationUnit) {
			employeeAttendanceUIAdaptor.showAdministrationUnit(false);
		}
		employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAttendance.getAdministrationUnitId());
		// A locked employee with a known person id gets a one-element input, so the combo can show
		// only that person.
		if ((employeeAttendance.getPersonId() != null) && (lockEmployee)) {
			employeeViewer.setInput(Collections.singletonList(employeeAttendance.getPersonId()));
		} else {
			employeeViewer.setInput(personMap != null ? personMap.keySet() : null);
		}
		employeeAttendanceUIAdaptor.lockEmployee(lockEmployee);
		if (!showEmployee) {
			employeeAttendanceUIAdaptor.showEmployee(false);
		}
		ccmsIsCaseViewer.setInput(ccmsIsCaseMap != null ? ccmsIsCaseMap.keySet() : null);
		ccmsIsServiceProvisionViewer.setInput(ccmsIsServiceProvisionMap != null ? ccmsIsServiceProvisionMap.keySet() : null);
		ccmsIsPaymentTypeViewer.setInput(ccmsIsPaymentTypeMap != null ? ccmsIsPaymentTypeMap.keySet() : null);
		// The record's current session class id is put as the single entry in the user-selectable
		// filter's excluded-id set.
		if (employeeAttendance.getCcmsSessionClassId() != null) {
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().clear();
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().add(employeeAttendance.getCcmsSessionClassId());
		}
		sessionClassViewer.setInput(ccmsSessionClassMap != null ? ccmsSessionClassMap.keySet() : null);
		// End is set before start. Each setter fires a Modify event on its date field when the
		// value changed, which runs ModifyListener, so the case list reload can happen during
		// display.
		employeeAttendanceUIAdaptor.setEndDate(employeeAttendance.getDateTimeOut());
		employeeAttendanceUIAdaptor.setStartDate(employeeAttendance.getDateTimeIn());
		employeeAttendanceUIAdaptor.setPersonId(employeeAttendance.getPersonId());
		employeeAttendanceUIAdaptor.setCcmsIsCasePkId(employeeAttendance.getCcmsIsCasePkId());
		employeeAttendanceUIAdaptor.setCcmsIsServiceProvisionId(employeeAttendance.getCcmsIsServiceProvisionId());
		employeeAttendanceUIAdaptor.setCcmsIsPaymentTypeId(employeeAttendance.getCcmsIsPaymentTypeId());
		// A record without a session class shows the placeholder -1 ("standard"), the reverse of
		// the mapping in save.
		employeeAttendanceUIAdaptor.setCcmsSessionClassId(employeeAttendance.getCcmsSessionClassId() == null ? defaultSessionClass.getId() : employeeAttendance.getCcmsSessionClassId());
		boolean enableCcmsSubsection;
		// With ccmsEnabled null, a record that has a case id starts with CCMS on, and one without
		// starts with it off.
		if (ccmsEnabled == null) {
			enableCcmsSubsection = employeeAttendance.getCcmsIsCasePkId() != null;
		} else {
			enableCcmsSubsection = ccmsEnabled.booleanValue();
		}
		employeeAttendanceUIAdaptor.setCcmsActive(enableCcmsSubsection);
		employeeAttendanceUIAdaptor.showCcmsDetails(enableCcmsSubsection);
	}

	/**
	 * Checks the fields in a fixed order and shows the error text for the first failure only. It
	 * returns true and clears the error message once every check passes.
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
		// The end time is optional, but when it is given it must be strictly after the start. An
		// end equal to the start fails.
		if ((employeeAttendanceUIAdaptor.getEndDate() != null) && (employeeAttendanceUIAdaptor.getEndDate().compare(employeeAttendanceUIAdaptor.getStartDate()) <= 0)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.dateRange"));
			return false;
		}
		// at most one week
		if ((employeeAttendanceUIAdaptor.getEndDate() != null) && (employeeAttendanceUIAdaptor.getEndDate().toGregorianCalendar().getTimeInMillis() - employeeAttendanceUIAdaptor.getStartDate().toGregorianCalendar().getTimeInMillis() > 604800000L)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.maxDuration"));
			return false;
		}
		// The CCMS fields are required only while the checkbox is on. The session-class check
		// fails only if nothing, not even the placeholder, is selected.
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
			if (employeeAttendanceUIAdaptor.getCcmsSessionClassId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsSessionClass"));
				return false;
			}
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * Central change handler. Viewer selection changes are turned into Modify-type Events so that
	 * button clicks, date edits and combo selections all run through handleEvent.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * True while an outer handleEvent call is running. Setters called inside it fire nested
		 * events, and this flag stops those from validating or rescheduling the job again.
		 */
		boolean performingValidation = false;

		ModifyListener() {
		}

		/**
		 * Looks for the viewer's control, trying getCCombo first and falling back to getCombo if
		 * that throws. It then sends an Event with type 24, the same type the date pickers use,
		 * into handleEvent. Nothing is handled if no control was found.
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if ((selectionChangedEvent.getSource() instanceof ComboViewer)) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {

					}
				}
				event = new Event();
				event.widget = ((Widget) o);
				event.type = 24;
			}
			if ((event != null) && (event.widget != null)) {
				handleEvent(event);
			}
		}

		/**
		 * Only the outermost call cancels the pending job and, at the end, validates and
		 * reschedules it. Each branch below reacts to one source widget and may change other
		 * selections, which can re-enter this method.
		 */
		public void handleEvent(Event event) {
			boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
				validateEmployeeAttendanceJob.cancel();
			}
			// perform modifications to selections so they are valid for the new
			// UI states
			if (event != null) {
				// buttons
				if (event.widget.equals(selectEmployeeButton)) {
					selectEmployeeAction.run();
				}
				if (event.widget.equals(selectAdministrationUnitButton)) {
					selectAdministrationUnitAction.run();
				}
				// events to update other lists
				if ((event.widget.equals(administrationUnitViewer.getCombo())) && (!lockEmployee) && (!employeeFiltersAdministrationUnit)) {
					try {
						loadAdministrationUnitPersonIds(employeeAttendanceUIAdaptor.getAdministrationUnitId());
						employeeAdministrationUnitFilter.setPersonIds(administrationUnitPersonIds);
						employeeViewer.refresh();
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}
				if (event.widget.equals(employeeViewer.getCombo())) {
					Long selectedPersonId = employeeAttendanceUIAdaptor.getPersonId();
					// In employee-filters-unit mode, with the unit not locked, an employee change
					// narrows the unit combo to that person's units.
					if ((!lockAdministrationUnit) && (employeeFiltersAdministrationUnit)) {
						try {
							loadEmployeeAdministrationUnitIds(selectedPersonId);
							administrationUnitEmployeeFilter.setAdministrationUnitIds(employeeAdministrationUnitIds);
							administrationUnitViewer.refresh();
							// A unit is picked automatically only when neither the stored record
							// nor the combo has one. It is the first id from a HashSet, so which
							// unit is chosen follows set iteration order, not the combo's sorting.
							if ((employeeAttendance.getAdministrationUnitId() == null) && (employeeAttendanceUIAdaptor.getAdministrationUnitId() == null) && (!employeeAdministrationUnitIds.isEmpty())) {
								employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAdministrationUnitIds.iterator().next());
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				// A change to the employee or to any date or time reloads the person's cases for
				// the period. This needs a person, a start and an end, with the start strictly
				// before the end.
				if ((event.widget.equals(employeeViewer.getCombo())) || (event.widget.equals(startDateField)) || (event.widget.equals(endDateField)) || (event.widget.equals(startTimeField)) || (event.widget.equals(endTimeField))) {
					Long personId = employeeAttendanceUIAdaptor.getPersonId();
					XMLGregorianCalendar attendanceStart = employeeAttendanceUIAdaptor.getStartDate();
					XMLGregorianCalendar attendanceEnd = employeeAttendanceUIAdaptor.getEndDate();
					if ((personId != null) && (attendanceStart != null) && (attendanceEnd != null)) {
						if (attendanceStart.compare(attendanceEnd) < 0) {
							try {
								loadCcmsIsCaseMap(personId, attendanceStart, attendanceEnd);
								// setInput replaces the viewer's contents and its selection, so
								// the case id selected before the reload is read first and applied
								// again afterwards.
								Long ccmsIsCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
								ccmsIsCaseViewer.setInput(ccmsIsCaseMap.keySet());
								ccmsIsCaseViewer.refresh();
								employeeAttendanceUIAdaptor.setCcmsIsCasePkId(ccmsIsCasePkId);
							} catch (CoreException ce) {
								StatusUtil.handleException(null, ce);
							}
						}
					}
				}
				// Picking a case limits the session classes to those allowed by that case's
				// approval in the attendance period. Without a case, or if the case is missing
				// from the map, only the placeholder stays allowed.
				if (event.widget.equals(ccmsIsCaseViewer.getCombo())) {
					XMLGregorianCalendar attendanceStart = employeeAttendanceUIAdaptor.getStartDate();
					XMLGregorianCalendar attendanceEnd = employeeAttendanceUIAdaptor.getEndDate();
					if ((attendanceStart != null) && (attendanceEnd != null)) {
						if (attendanceStart.compare(attendanceEnd) < 0) {
							try {
								Long isCasePkId = employeeAttendanceUIAdaptor.getCcmsIsCasePkId();
								CcmsIsCaseTO isCase = isCasePkId == null ? null : ccmsIsCaseMap.get(isCasePkId);
								Long ccbApprovalPkId = isCase == null ? null : isCase.getCcbApprovalPkId();
								loadCcmsCcbApprovalSessionClassIds(ccbApprovalPkId, attendanceStart, attendanceEnd);
								ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsCcbApprovalSessionClassIds);
								sessionClassViewer.refresh();
								// If the refresh leaves no session class selected, the placeholder
								// is chosen so the session-class check in validate can pass.
								if (employeeAttendanceUIAdaptor.getCcmsSessionClassId() == null) {
									employeeAttendanceUIAdaptor.setCcmsSessionClassId(defaultSessionClass.getId());
								}
							} catch (CoreException ce) {
								StatusUtil.handleException(null, ce);
							}
						}
					}
				}
				// Turning CCMS on with no case selected picks the first case the viewer shows,
				// after sorting and filtering, or null if the list is empty.
				if ((event.widget.equals(serviceOperationalInput)) && (employeeAttendanceUIAdaptor.getCcmsActive()) && (employeeAttendanceUIAdaptor.getCcmsIsCasePkId() == null)) {
					Object element = ccmsIsCaseViewer.getElementAt(0);
					Long isCasePkId = (element instanceof Long) ? (Long) element : null;
					employeeAttendanceUIAdaptor.setCcmsIsCasePkId(isCasePkId);
				}
			}
			// Runs for every event, so the CCMS rows are shown or hidden to match the checkbox
			// whatever triggered the change.
			employeeAttendanceUIAdaptor.showCcmsDetails(employeeAttendanceUIAdaptor.getCcmsActive());
			if (performValidation) {
				performingValidation = false;
				boolean valid = validate();
				// okButton is null while display runs inside createDialogArea, because the buttons
				// are created later.
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				// A valid state restores the normal message and starts the delayed job. An invalid
				// state leaves validate's error text in place and no job is scheduled.
				if (valid) {
					setMessage(message);
					validateEmployeeAttendanceJob.schedule(2000L);
				}
			}
		}
	}

	/**
	 * Maps each field of the record to its widgets. Getters read the widget state and setters
	 * change it, and the date and CCMS setters also fire the events that ModifyListener handles.
	 */
	class EmployeeAttendanceUIAdaptor {
		EmployeeAttendanceUIAdaptor() {
		}

		/**
		 * Null-aware inequality: two nulls count as equal, a null and a non-null differ, and two
		 * non-nulls are compared with equals.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = ((oldValue == null) && (newValue != null)) || ((newValue == null) && (oldValue != null)) || ((oldValue != null) && (newValue != null) && (!oldValue.equals(newValue)));
			return changed;
		}

		/**
		 * Each CCMS label and combo is hidden and excluded from the grid, so the rows collapse
		 * instead of leaving gaps. The casts require each control's layout data to be a GridData.
		 */
		public void showCcmsDetails(boolean show) {
			ccmsIsCaseLabel.setVisible(show);
			((GridData) ccmsIsCaseLabel.getLayoutData()).exclude = (!show);
			ccmsIsCaseViewer.getCombo().setVisible(show);
			((GridData) ccmsIsCaseViewer.getCombo().getLayoutData()).exclude = (!show);
			ccmsIsServiceProvisionLabel.setVisible(show);
			((GridData) ccmsIsServiceProvisionLabel.getLayoutData()).exclude = (!show);
			ccmsIsServiceProvisionViewer.getCombo().setVisible(show);
			((GridData) ccmsIsServiceProvisionViewer.getCombo().getLayoutData()).exclude = (!show);
			ccmsIsPaymentTypeLabel.setVisible(show);
			((GridData) ccmsIsPaymentTypeLabel.getLayoutData()).exclude = (!show);
			ccmsIsPaymentTypeViewer.getCombo().setVisible(show);
			((GridData) ccmsIsPaymentTypeViewer.getCombo().getLayoutData()).exclude = (!show);
			sessionClassLabel.setVisible(show);
			((GridData) sessionClassLabel.getLayoutData()).exclude = (!show);
			sessionClassViewer.getCombo().setVisible(show);
			((GridData) sessionClassViewer.getCombo().getLayoutData()).exclude = (!show);
			// The shell is resized only once the dialog contents exist, so calls made while the
			// dialog area is still being built do not resize it.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Combines the date picker's day with the time picker's hour and minute. It returns null
		 * when no date is set.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			if (startDateField.getDate() != null) {
				// The code works on a clone so the set calls below leave the Calendar from the
				// date picker unchanged.
				Calendar date = (Calendar) startDateField.getDate().clone();
				Calendar time = startTimeField.getCalendar();
				if (time != null) {
					// Fields 11 to 14 are Calendar's hour-of-day, minute, second and millisecond.
					// A time of 14:37:52 becomes 14:37:00.000 on the picked day. With no time, the
					// date's own time is kept.
					date.set(11, time.get(11));
					date.set(12, time.get(12));
					date.set(13, time.getActualMinimum(13));
					date.set(14, time.getActualMinimum(14));
				}
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * Changes both pickers only when the new value differs from the current one. This keeps
		 * unchanged values from firing events and re-entering ModifyListener.
		 */
		public void setStartDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				startDateField.setDate(dateTime);
				startTimeField.setCalendar(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				// Setting the pickers programmatically is followed by an explicit Modify-type
				// event on the date field, so ModifyListener reloads the case list as it would for
				// a user edit.
				startDateField.notifyListeners(24, event);
			}
		}

		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar) endDateField.getDate().clone();
				Calendar time = endTimeField.getCalendar();
				if (time != null) {
					date.set(11, time.get(11));
					date.set(12, time.get(12));
					date.set(13, time.getActualMinimum(13));
					date.set(14, time.getActualMinimum(14));
				}
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setEndDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				endDateField.setDate(dateTime);
				endTimeField.setCalendar(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(24, event);
			}
		}

		/**
		 * Locking disables both the combo and its select button, leaving the current selection
		 * visible.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Hiding excludes the label, the combo, the button and the composite holding them from
		 * layout, so the whole row collapses. The shell is then resized as in showCcmsDetails.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = (!show);
			((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = (!show);
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = (!show);
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = (!show);
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Returns the first selected element when it is a Long, otherwise null, so an empty
		 * selection reads as "no unit". The other id getters work the same way.
		 */
		public Long getAdministrationUnitId() {
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			Long returnValue = (selection == null) || (!(selection instanceof Long)) ? null : (Long) selection;
			return returnValue;
		}

		/**
		 * A null id clears the selection. The true argument asks the viewer to reveal the selected
		 * element.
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
			((GridData) employeeLabel.getLayoutData()).exclude = (!show);
			((GridData) employeeViewer.getControl().getParent().getLayoutData()).exclude = (!show);
			((GridData) employeeViewer.getControl().getLayoutData()).exclude = (!show);
			((GridData) selectEmployeeButton.getLayoutData()).exclude = (!show);
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getPersonId() {
			Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
			Long returnValue = (selection == null) || (!(selection instanceof Long)) ? null : (Long) selection;
			return returnValue;
		}

		public void setPersonId(Long newValue) {
			employeeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsCasePkId() {
			Object selection = ((IStructuredSelection) ccmsIsCaseViewer.getSelection()).getFirstElement();
			return (selection == null) || (!(selection instanceof Long)) ? null : (Long) selection;
		}

		public void setCcmsIsCasePkId(Long newValue) {
			ccmsIsCaseViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsServiceProvisionId() {
			Object selection = ((IStructuredSelection) ccmsIsServiceProvisionViewer.getSelection()).getFirstElement();
			return (selection == null) || (!(selection instanceof Long)) ? null : (Long) selection;
		}

		public void setCcmsIsServiceProvisionId(Long newValue) {
			ccmsIsServiceProvisionViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsIsPaymentTypeId() {
			Object selection = ((IStructuredSelection) ccmsIsPaymentTypeViewer.getSelection()).getFirstElement();
			return (selection == null) || (!(selection instanceof Long)) ? null : (Long) selection;
		}

		public void setCcmsIsPaymentTypeId(Long newValue) {
			ccmsIsPaymentTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsSessionClassId() {
			Object selection = ((IStructuredSelection) sessionClassViewer.getSelection()).getFirstElement();
			return (selection == null) || (!(selection instanceof Long)) ? null : (Long) selection;
		}

		public void setCcmsSessionClassId(Long newValue) {
			sessionClassViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Reads the CCMS checkbox. The result is never null.
		 */
		public Boolean getCcmsActive() {
			return Boolean.valueOf(serviceOperationalInput.getSelection());
		}

		/**
		 * A null value is ignored. A real change sets the checkbox and then fires event type 13 on
		 * it by hand, because setting a Button's selection in code does not notify its listeners
		 * in SWT.
		 */
		public void setCcmsActive(Boolean newValue) {
			Boolean oldValue = getCcmsActive();
			if ((newValue != null) && (isDifferent(oldValue, newValue))) {
				serviceOperationalInput.setSelection(newValue != null && newValue.booleanValue());
				Event event = new Event();
				event.widget = serviceOperationalInput;
				serviceOperationalInput.notifyListeners(13, event);
			}
		}
	}

	/**
	 * Returns the record edited by this dialog. It holds the user's values only after OK was
	 * pressed.
	 */
	public EmployeeAttendanceTO getEmployeeAttendance() {
		return employeeAttendance;
	}

	/**
	 * Must be called before the dialog is opened, because display reads the maps loaded here. A
	 * failed web service call surfaces as CoreException. The maps are loaded even when the record
	 * is null.
	 */
	public void setEmployeeAttendance(EmployeeAttendanceTO employeeAttendance) throws CoreException {
		// Writes the record's id, unit, person and ISO-8601 in and out times to standard output.
		// Each part prints null when the record or value is missing.
		System.out.println("editEmployeeAttendance " + "[id:" + (employeeAttendance == null ? null : employeeAttendance.getId()) + "] " + "[administrationUnitId:" + (employeeAttendance == null ? null : employeeAttendance.getAdministrationUnitId()) + "] " + "[personId:" + (employeeAttendance == null ? null : employeeAttendance.getPersonId()) + "] " + "[datetime in:" + ((employeeAttendance == null) || (employeeAttendance.getDateTimeIn() == null) ? null : CommonUtil.toISO8601(employeeAttendance.getDateTimeIn().toGregorianCalendar())) + "] " + "[datetime out:" + ((employeeAttendance == null) || (employeeAttendance.getDateTimeOut() == null) ? null : CommonUtil.toISO8601(employeeAttendance.getDateTimeOut().toGregorianCalendar())) + "] ");
		if (employeeAttendance != null) {
			// The record kept is the one EmployeeAttendanceTOFactory.copy returns. A null argument
			// leaves any earlier record in place.
			EmployeeAttendanceTO newEmployeeAttendance = EmployeeAttendanceTOFactory.copy(employeeAttendance);
			this.employeeAttendance = newEmployeeAttendance;
		}
		// These loads run on the calling thread, one after another, before the dialog opens.
		loadAdministrationUnitsMap();
		loadPersonMap();
		loadEmployeeMap();
		loadCcmsIsServiceProvisionMap();
		loadCcmsIsPaymentTypeMap();
		loadCcmsSessionClassMap();
	}

	/**
	 * Opens the person chooser seeded from the employee combo. A confirmed choice is written back
	 * into that combo.
	 */
	class SelectEmployeeAction extends Action {

		public SelectEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee"));
		}

		public void run() {
			Long personId = employeeAttendanceUIAdaptor.getPersonId();
			// The chooser receives every person in personMap and the employee combo's current
			// filters, so it narrows the list the same way the combo does.
			SimplePersonTOImpl selectedEmployee = personId == null ? null : (SimplePersonTOImpl) personMap.get(personId);
			SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.description"), null);
			dialog.setSelectedPerson(selectedEmployee);
			dialog.getPersons().addAll(personMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			// open returns 0 for OK. Cancel leaves the combo unchanged.
			if (dialog.open() == 0) {
				selectedEmployee = dialog.getSelectedPerson();
				personId = selectedEmployee == null ? null : selectedEmployee.getId();
				// The chosen person, or null, is written back into the combo, and then the combo's
				// Modify listeners are notified.
				employeeAttendanceUIAdaptor.setPersonId(personId);
				employeeViewer.getCombo().notifyListeners(24, new Event());
			}
		}
	}

	/**
	 * Works like SelectEmployeeAction but for administration units, using the unit map and the
	 * unit combo's filters.
	 */
	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit"));
		}

		public void run() {
			Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : (SimpleAdministrationUnitTOImpl) administrationUnitMap.get(administrationUnitId);
			net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog dialog = new net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.description"), null);
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == 0) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				// The chosen unit, or null, is selected in the unit combo, and then that combo's
				// Modify listeners are notified.
				employeeAttendanceUIAdaptor.setAdministrationUnitId(administrationUnitId);
				administrationUnitViewer.getCombo().notifyListeners(24, new Event());
			}
		}
	}

	/**
	 * Runs as a system job, which Eclipse keeps out of the progress UI. Its result is reported by
	 * the done listener registered in the dialog constructor.
	 */
	class ValidateEmployeeAttendanceJob extends Job {
		/**
		 * Holds the record built from the current widget values on the most recent run.
		 */
		private EmployeeAttendanceTO potentialEmployeeAttendance;

		public ValidateEmployeeAttendanceJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.job.validateEmployeeAttendance"));
			setSystem(true);
		}

		/**
		 * Builds a record from the widgets if the job has not been cancelled. It returns
		 * CANCEL_STATUS when the monitor reports cancellation by the end, otherwise OK_STATUS.
		 */
		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null;
			if (!monitor.isCanceled()) {
				// The widgets may only be read on the UI thread, so save runs through syncExec and
				// is skipped if the shell is gone.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						if ((getShell() == null) || (getShell().isDisposed())) {
							return;
						}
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
	 * These setters take effect only if called before the dialog area is created, because display
	 * and the listeners read the flags from then on.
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

	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * A locked employee with a known person id also narrows the employee combo to that one person,
	 * and it stops unit changes from filtering the employee list.
	 */
	public void setLockEmployee(boolean lockEmployee) {
		this.lockEmployee = lockEmployee;
	}

	/**
	 * Pass null to let display derive the CCMS checkbox state from the record's case id.
	 */
	public void setCcmsEnabled(Boolean ccmsEnabled) {
		this.ccmsEnabled = ccmsEnabled;
	}

	/**
	 * With false, OK stays disabled until the first change passes validate.
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}
}
