/*
 * Runs a modal edit form for one employee attendance: the administration unit and employee, start
 * and end date-time, and an optional CCS block with IS case, service provision, payment type and
 * additional-educator flag. setEmployeeAttendance must be called before the dialog opens: it keeps
 * the result of EmployeeAttendanceTOFactory.copy on the input and loads the lookup maps from the
 * web-service client, which createDialogArea then passes to the combo viewers through display().
 * Every control reports to one ModifyListener, which reloads dependent lists and filters, then
 * revalidates, enables OK and queues a delayed background job. EmployeeAttendanceUIAdaptor
 * converts between widget state and transfer-object values, and okPressed writes that state into
 * the object returned by getEmployeeAttendance.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO;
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
import net.fenvinex.spikeclient.webservices.filters.CcsIsPaymentTypeFilter;
import net.fenvinex.spikeclient.webservices.filters.CcsIsServiceProvisionFilter;
import net.fenvinex.spikeclient.webservices.filters.PersonFilter;
import net.fenvinex.spikeclient.webservices.providers.CcsIsCasePkIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcsIsPaymentTypeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcsIsServiceProvisionIdLabelProvider;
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
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * CcsEmployeeAttendanceEditDialog
 * <p>
 * This dialog is used to edit an employee attendance and associated CCS case
 * entitlement.
 * </p>
 */
public class CcsEmployeeAttendanceEditDialog extends EmployeeAttendanceEditDialog {

    /**
     * The working object: the factory result stored by setEmployeeAttendance, or a new empty one
     * created by display(). okPressed writes the form into it, so callers read the edited values
     * from here after the dialog closes.
     */
    private EmployeeAttendanceTO employeeAttendance;
    /**
     * Three states: null lets display() show the CCS block only when the attendance already has an
     * IS case id, while TRUE or FALSE forces the block on or off.
     */
    private Boolean ccsEnabled;
    /**
     * Null or FALSE means the additional-educator prompt is still due. TRUE means it was accepted,
     * either by the user or because the loaded attendance already had the flag set; once TRUE the
     * prompt is not shown again.
     */
    private Boolean issAdditionalEducatorLegalDisclaimerConfirmed;

    /**
     * Chooses the filtering direction: when true, choosing an employee narrows the unit list; when
     * false, choosing a unit narrows the employee list. handleEvent reads it at event time.
     */
    private boolean employeeFiltersAdministrationUnit = false;
    private boolean showAdministrationUnit = true;
    private boolean showEmployee = true;
    private boolean lockAdministrationUnit = false;
    private boolean lockEmployee = false;
    /**
     * Read in createButtonsForButtonBar; when false the OK button stays disabled until the first
     * handled event runs validation.
     */
    private boolean validateOnDisplay = true;

    /**
     * Lookup maps keyed by id. The load methods replace the unit, person, employee, service
     * provision and payment type maps with new instances and hand each one to its label provider
     * or filter. The case map is instead cleared and refilled in place, because its label provider
     * received this exact instance in the constructor and is never given another.
     */
    private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
    private Map<Long, SimplePersonTOImpl> personMap = new HashMap<>();
    private Map<Long, SimpleEmployeeTO> employeeMap = new HashMap<>();
    private Map<String, CcsIsCaseTO> ccsIsCaseMap = new HashMap<>();
    private Map<String, CcsIsServiceProvisionTO> ccsIsServiceProvisionMap = new HashMap<>();
    private Map<String, CcsIsPaymentTypeTO> ccsIsPaymentTypeMap = new HashMap<>();

    /**
     * Id sets fed to the viewer filters. administrationUnitPersonIds is replaced by a new set on
     * each load, whereas employeeAdministrationUnitIds keeps its instance and only has its
     * contents reset.
     */
    private Set<Long> administrationUnitPersonIds = new HashSet<>();
    private Set<Long> employeeAdministrationUnitIds = new HashSet<>();
    private Set<String> ccsIsCaseServiceProvisionIds = new HashSet<>();
    private Set<String> ccsIsCasePaymentTypeIds = new HashSet<>();

    private Image dialogImage = null;

    private String title;
    private String message;
    private String errorMessage;

    private Label administrationUnitLabel;
    private ComboViewer administrationUnitViewer;
    /**
     * Narrows the unit combo to employeeAdministrationUnitIds when the dialog runs in the
     * employee-filters-unit direction.
     */
    private final AdminUnitFilter administrationUnitEmployeeFilter;
    private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
    private Button selectAdministrationUnitButton;
    private final Action selectAdministrationUnitAction;

    private Label employeeLabel;
    private ComboViewer employeeViewer;
    /**
     * Receives administrationUnitPersonIds after each unit change in the default direction;
     * employeeFilter below is bound to the employee map's keys instead.
     */
    private final PersonFilter employeeAdministrationUnitFilter;
    private final PersonFilter employeeFilter;
    private final PersonIdLabelProvider employeeIdLabelProvider;
    private Button selectEmployeeButton;
    private final Action selectEmployeeAction;

    private Label ccsIsCaseLabel;
    private ComboViewer ccsIsCaseViewer;
    private final CcsIsCasePkIdLabelProvider ccsIsCasePkIdLabelProvider;

    private final Action selectIsAdditionalCarer;
    private Label ccsIsServiceProvisionLabel;
    private ComboViewer ccsIsServiceProvisionViewer;
    private final CcsIsServiceProvisionFilter ccsIsServiceProvisionFilter;
    private final CcsIsServiceProvisionIdLabelProvider ccsIsServiceProvisionIdLabelProvider;

    private Label ccsIsPaymentTypeLabel;
    private ComboViewer ccsIsPaymentTypeViewer;
    private final CcsIsPaymentTypeFilter ccsIsPaymentTypeFilter;
    private final CcsIsPaymentTypeIdLabelProvider ccsIsPaymentTypeIdLabelProvider;
    private DateTime startDateField;
    private DateTime startTimeField;
    private DateTime endDateField;
    private DateTime endTimeField;

    private Button claimIssEntitlementInput;
    private Button isAdditionalEducatorInput;

    private Button okButton;

    /**
     * One listener instance serves every control, so close can detach it from each by the same
     * reference.
     */
    private final ModifyListener modifyListener;
    private final EmployeeAttendanceUIAdaptor employeeAttendanceUIAdaptor;
    private final IStructuredContentProvider contentProvider;
    private final ViewerComparator viewerComparator;
    /**
     * Queued after each passing validation; the listener added in the constructor reports its
     * outcome in the message area.
     */
    private final ValidateEmployeeAttendanceJob validateEmployeeAttendanceJob;

    /**
     * CcsEmployeeAttendanceEditDialog Constructor
     * <p>
     * This dialog is used to edit an employee attendance and associated CCS case
     * entitlement.
     * </p>
     * @param parentShell the parent shell.
     * @param title the dialog title.
     * @param message the dialog message.
     * @param errorMessage the dialog error message.
     */
    public CcsEmployeeAttendanceEditDialog(Shell parentShell, String title, String message, String errorMessage) {
        super(parentShell);

        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        // All helpers are built here, before any widget exists, because createDialogArea wires
        // them into the viewers; the label providers start with the initial empty maps and are
        // updated by the load methods later.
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
        // Bound to the key set of the initial empty map; loadEmployeeMap passes the new map's keys
        // once the service data arrives.
        employeeFilter.setPersonIds(employeeMap.keySet());

        employeeAdministrationUnitFilter = new PersonFilter();

        selectIsAdditionalCarer = new ConfirmIsAdditionalEducatorAction();

        ccsIsCasePkIdLabelProvider = new CcsIsCasePkIdLabelProvider(ccsIsCaseMap);

        ccsIsServiceProvisionIdLabelProvider = new CcsIsServiceProvisionIdLabelProvider(ccsIsServiceProvisionMap);

        ccsIsServiceProvisionFilter = new CcsIsServiceProvisionFilter();
        // Both CCS filters get setAlwaysFilter(true) before any allowed values exist; the allowed
        // ids are supplied by handleEvent once a case, or a case and service provision, is chosen.
        ccsIsServiceProvisionFilter.setAlwaysFilter(true);

        ccsIsPaymentTypeIdLabelProvider = new CcsIsPaymentTypeIdLabelProvider(ccsIsPaymentTypeMap);

        ccsIsPaymentTypeFilter = new CcsIsPaymentTypeFilter();
        ccsIsPaymentTypeFilter.setAlwaysFilter(true);

        validateEmployeeAttendanceJob = new ValidateEmployeeAttendanceJob();
        // When a validation run ends the result is shown in the dialog's message area. Job
        // listeners can be called on a worker thread, so the message update is pushed to the UI
        // thread through syncExec before the adapter's own done runs.
        validateEmployeeAttendanceJob.addJobChangeListener(new JobChangeAdapter() {

            @Override
            public void done(IJobChangeEvent event) {
                final IStatus status = event.getResult();
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        // A cause message is preferred over the exception's own message and either
                        // is shown as a warning; a result without an exception restores the
                        // message passed to the constructor.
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
            };
        });

    }

    // ----------------------------------------
    // ----- Overrides
    // ----------------------------------------

    @Override
    public void create() {
        // super.create() builds the shell and contents first, so createDialogArea and
        // createButtonsForButtonBar have already run when the title, message and a non-empty error
        // message are applied here.
        super.create();
        setTitle(title);
        setMessage(message);
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }

        if (dialogImage == null) {
            dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
        }
    }

    /**
     * Builds a three-column grid in which each row is a label followed by a value spanning the
     * other two columns, either one control or a nested two-column composite holding a combo with
     * a button or checkbox. Listeners are attached only after every control exists, and display()
     * runs last, because the adaptor setters it calls fire events that handleEvent answers by
     * reading and changing several controls at once.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();

        // Dialog Composite
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(
            new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        composite.setLayout(layout);

        Label label;
        GridData gridData;

        {
            // ----------------------------------------
            // ----- Care Heading
            // ----------------------------------------

            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.careHeading"));
        }

        {
            // ----------------------------------------
            // ----- Administration Unit Row
            // ----------------------------------------

            administrationUnitLabel = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(administrationUnitLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.administrationUnit"));

            // Nested composite with zero margins and spacing so the combo and button sit flush and
            // line up with the single-control rows; it spans the two value columns.
            Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
            {
                gridData = new GridData();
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
            }

            // READ_ONLY restricts the combo to the listed elements. The input is a collection of
            // ids; the label provider turns each id into text through the map it holds, and the
            // comparator sorts by that text ignoring case.
            administrationUnitViewer = new ComboViewer(administrationUnitComposite,
                SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                administrationUnitViewer.setContentProvider(contentProvider);
                administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
                administrationUnitViewer.setComparator(viewerComparator);
                administrationUnitViewer.addFilter(administrationUnitEmployeeFilter);
                gridData.widthHint = 200;
                gridData.horizontalSpan = 1;
            }

            selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
            selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                gridData.horizontalSpan = 1;
                gridData.grabExcessHorizontalSpace = false;
                // Widens the button to 1.8 times the size computeSize returns for the current
                // hints; with default hints that is the natural width, so a 60-pixel button gets a
                // 108-pixel hint, and intValue drops any fraction.
                gridData.widthHint = Double.valueOf(
                    selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x
                        * 1.8)
                    .intValue();
            }
        }

        {
            // ----------------------------------------
            // ----- Employee Row
            // ----------------------------------------

            employeeLabel = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(employeeLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            employeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employee"));

            Composite employeeComposite = new Composite(composite, SWT.NONE);
            {
                gridData = new GridData();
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
            }

            employeeViewer = new ComboViewer(employeeComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(employeeViewer.getCombo(), gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                employeeViewer.setContentProvider(contentProvider);
                employeeViewer.setLabelProvider(employeeIdLabelProvider);
                employeeViewer.setComparator(viewerComparator);
                // JFace shows a row only if it passes every filter, so an employee id must pass
                // both the unit-registration filter and the filter built from the employee map's
                // keys.
                employeeViewer.addFilter(employeeAdministrationUnitFilter);
                employeeViewer.addFilter(employeeFilter);
                gridData.widthHint = 200;
                gridData.horizontalSpan = 1;
            }

            selectEmployeeButton = new Button(employeeComposite, SWT.PUSH);
            selectEmployeeButton.setText(selectEmployeeAction.getText());
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(selectEmployeeButton, gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                gridData.horizontalSpan = 1;
                gridData.grabExcessHorizontalSpace = false;
                gridData.widthHint = Double
                    .valueOf(selectEmployeeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
                    .intValue();
            }
        }

        {
            // ----------------------------------------
            // ----- Employee Attendance Heading
            // ----------------------------------------

            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.employeeAttendanceHeading"));
        }

        {
            // ----------------------------------------
            // ----- Start Date Row
            // ----------------------------------------

            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.startDate"));

            // Each date-time is split across a time control and a date control; the adaptor reads
            // them together and keeps the zone on the date control with setData.
            startTimeField = new DateTime(composite, SWT.TIME | SWT.SHORT | SWT.BORDER);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(startTimeField, gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                gridData.horizontalAlignment = SWT.BEGINNING;
                gridData.grabExcessHorizontalSpace = false;
                gridData.horizontalSpan = 1;
            }

            startDateField = new DateTime(composite, SWT.DROP_DOWN | SWT.BORDER | SWT.DATE | SWT.MEDIUM);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(startDateField, gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                gridData.horizontalAlignment = SWT.BEGINNING;
                gridData.horizontalSpan = 1;
                gridData.horizontalIndent = 10;
            }
        }

        {
            // ----------------------------------------
            // ----- End Date Row
            // ----------------------------------------

            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.endDate"));

            endTimeField = new DateTime(composite, SWT.TIME | SWT.SHORT | SWT.BORDER);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(endTimeField, gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                gridData.horizontalAlignment = SWT.BEGINNING;
                gridData.grabExcessHorizontalSpace = false;
                gridData.horizontalSpan = 1;
            }

            endDateField = new DateTime(composite, SWT.DROP_DOWN | SWT.BORDER | SWT.DATE | SWT.MEDIUM);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(endDateField, gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                gridData.horizontalAlignment = SWT.BEGINNING;
                gridData.horizontalSpan = 1;
                 gridData.horizontalIndent = 10;
            }
        }

        {
            // ----------------------------------------
            // ----- CCS Heading
            // ----------------------------------------

            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccsHeading"));
        }

        {
            // ----------------------------------------
            // ----- CCS
            // ----------------------------------------

            claimIssEntitlementInput = new Button(composite, SWT.CHECK);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(claimIssEntitlementInput, gridData,
                    UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                // Spans all three columns so the checkbox takes a full row of its own.
                gridData.horizontalSpan = layout.numColumns;
                gridData.horizontalAlignment = SWT.FILL;
                claimIssEntitlementInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.ccmsApplicable"));
            }
        }

        {
            // ----------------------------------------
            // ----- CCS IS Case Row
            // ----------------------------------------

            ccsIsCaseLabel = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(ccsIsCaseLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            ccsIsCaseLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isCase"));

            Composite isCaseComposite = new Composite(composite, SWT.NONE);
            {
                gridData = new GridData();
                gridData.horizontalAlignment = SWT.FILL;
                gridData.horizontalSpan = 2;

                GridLayout gridLayout = new GridLayout();
                gridLayout.numColumns = 2;
                gridLayout.horizontalSpacing = 0;
                gridLayout.verticalSpacing = 0;
                gridLayout.marginWidth = 0;
                gridLayout.marginHeight = 0;

                isCaseComposite.setLayoutData(gridData);
                isCaseComposite.setLayout(gridLayout);
            }

            ccsIsCaseViewer = new ComboViewer(isCaseComposite, SWT.READ_ONLY | SWT.BORDER | SWT.VIRTUAL);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(ccsIsCaseViewer.getCombo(), gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                ccsIsCaseViewer.setContentProvider(contentProvider);
                ccsIsCaseViewer.setLabelProvider(ccsIsCasePkIdLabelProvider);
                ccsIsCaseViewer.setComparator(viewerComparator);
                gridData.widthHint = 200;
                gridData.horizontalSpan = 1;
            }

            // The additional-educator checkbox lives in the case row's composite, so it appears
            // beside the case combo and is hidden together with it.
            isAdditionalEducatorInput = new Button(isCaseComposite, SWT.CHECK);
            {
                isAdditionalEducatorInput.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isAdditionalCarer"));
                gridData = new GridData();
                UIPreferencesUtil.apply(isAdditionalEducatorInput, gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                gridData.horizontalSpan = 1;
                gridData.grabExcessHorizontalSpace = false;
            }
        }

        {
            // ----------------------------------------
            // ----- Service Provision Row
            // ----------------------------------------

            ccsIsServiceProvisionLabel = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(ccsIsServiceProvisionLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            ccsIsServiceProvisionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isServiceProvision"));

            // Unlike the rows above, this combo and the payment type combo sit directly in the
            // main grid with no nested composite, which is why showCcsDetails excludes only the
            // label and the combo for these rows.
            ccsIsServiceProvisionViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(ccsIsServiceProvisionViewer.getCombo(), gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                ccsIsServiceProvisionViewer.setContentProvider(contentProvider);
                ccsIsServiceProvisionViewer.setLabelProvider(ccsIsServiceProvisionIdLabelProvider);
                ccsIsServiceProvisionViewer.setComparator(viewerComparator);
                // Its allowed ids come from the selected case's service provisions, loaded by
                // handleEvent when the case changes.
                ccsIsServiceProvisionViewer.addFilter(ccsIsServiceProvisionFilter);
                gridData.widthHint = 200;
            }

        }

        {
            // ----------------------------------------
            // ----- Payment Type Row
            // ----------------------------------------

            ccsIsPaymentTypeLabel = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(ccsIsPaymentTypeLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            ccsIsPaymentTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.label.isPaymentType"));

            ccsIsPaymentTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
            {
                gridData = new GridData();
                UIPreferencesUtil.apply(ccsIsPaymentTypeViewer.getCombo(), gridData,
                    UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                ccsIsPaymentTypeViewer.setContentProvider(contentProvider);
                ccsIsPaymentTypeViewer.setLabelProvider(ccsIsPaymentTypeIdLabelProvider);
                ccsIsPaymentTypeViewer.setComparator(viewerComparator);
                ccsIsPaymentTypeViewer.addFilter(ccsIsPaymentTypeFilter);
                gridData.widthHint = 200;
            }

        }

        {
            // ----------------------------------------
            // ----- Listeners
            // ----------------------------------------
            administrationUnitViewer.addSelectionChangedListener(modifyListener);
            selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
            employeeViewer.addSelectionChangedListener(modifyListener);
            selectEmployeeButton.addListener(SWT.Selection, modifyListener);
            startDateField.addListener(SWT.Selection, modifyListener);
            startTimeField.addListener(SWT.Selection, modifyListener);
            endDateField.addListener(SWT.Selection, modifyListener);
            endTimeField.addListener(SWT.Selection, modifyListener);
            ccsIsCaseViewer.addSelectionChangedListener(modifyListener);
            ccsIsServiceProvisionViewer.addSelectionChangedListener(modifyListener);
            ccsIsPaymentTypeViewer.addSelectionChangedListener(modifyListener);
            claimIssEntitlementInput.addListener(SWT.Selection, modifyListener);
            isAdditionalEducatorInput.addListener(SWT.Selection, modifyListener);

        }

        {
            // ----------------------------------------
            // ----- Display Data
            // ----------------------------------------
            display();
        }

        return composite;
    }

    /**
     * Listeners are detached before super.close disposes the widgets, so events raised while the
     * controls are torn down are not routed to handleEvent.
     */
    @Override
    public boolean close() {
        {
            // ----------------------------------------
            // ----- Remove Listeners
            // ----------------------------------------
            administrationUnitViewer.removeSelectionChangedListener(modifyListener);
            selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
            employeeViewer.removeSelectionChangedListener(modifyListener);
            selectEmployeeButton.removeListener(SWT.Selection, modifyListener);
            startDateField.removeListener(SWT.Selection, modifyListener);
            startTimeField.removeListener(SWT.Selection, modifyListener);
            endDateField.removeListener(SWT.Selection, modifyListener);
            endTimeField.removeListener(SWT.Selection, modifyListener);
            ccsIsCaseViewer.removeSelectionChangedListener(modifyListener);
            ccsIsServiceProvisionViewer.removeSelectionChangedListener(modifyListener);
            ccsIsPaymentTypeViewer.removeSelectionChangedListener(modifyListener);
            claimIssEntitlementInput.removeListener(SWT.Selection, modifyListener);
            isAdditionalEducatorInput.removeListener(SWT.Selection, modifyListener);

        }
        return super.close();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // OK starts disabled; with validateOnDisplay false it stays so until the first handled
        // event revalidates. This method runs after createDialogArea, so okButton is still null
        // while display() fires its events, which is why handleEvent checks it for null.
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        if (validateOnDisplay) {

            boolean valid = validate();
            okButton.setEnabled(valid);
            if (valid) {
                // Any pending validation run is cancelled before a new one is queued 2000 ms
                // ahead, the same delay handleEvent uses after each edit.
                validateEmployeeAttendanceJob.cancel();
                validateEmployeeAttendanceJob.schedule(2000);
            }
        }
    }

    /**
     * Preferred size of the contents plus 25 px of width and 40 px of height, with width at least
     * 200: contents of 180 by 300 give 205 by 340, while 150 wide gives 175, raised to 200. The
     * show methods reuse this to resize the shell after hiding or showing rows.
     */
    @Override
    protected Point getInitialSize() {
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x = point.x + 25;
        point.y = point.y + 40;
        if (point.x < 200) {
            point.x = 200;
        }
        return point;
    }

    @Override
    protected void okPressed() {
        // The form is written into the working object before super.okPressed closes the dialog and
        // its widgets are disposed.
        save(employeeAttendance);
        super.okPressed();
    }

    /**
     * Copies the current form into the given object; a null target is ignored. The validation job
     * also calls this on a new object to get the would-be attendance without touching the working
     * object.
     */
    private void save(EmployeeAttendanceTO employeeAttendance) {
        if (employeeAttendance != null) {
            employeeAttendance.setAdministrationUnitId(employeeAttendanceUIAdaptor.getAdministrationUnitId());
            employeeAttendance.setPersonId(employeeAttendanceUIAdaptor.getPersonId());
            employeeAttendance.setDateTimeOut(employeeAttendanceUIAdaptor.getEndDate());
            employeeAttendance.setDateTimeIn(employeeAttendanceUIAdaptor.getStartDate());

            // When the CCS checkbox is off, all four CCS fields are set to null, so unticking
            // removes an existing case link rather than keeping stored ids.
            if (employeeAttendanceUIAdaptor.getCcsActive()) {
                employeeAttendance.setCcsIsCasePkId(employeeAttendanceUIAdaptor.getCcsIsCasePkId());
                employeeAttendance.setCcsIsPaymentTypeId(employeeAttendanceUIAdaptor.getCcsIsPaymentTypeId());
                employeeAttendance.setCcsIsServiceProvisionId(employeeAttendanceUIAdaptor.getCcsIsServiceProvisionId());
                employeeAttendance.setCcsIsAdditionalEducator(employeeAttendanceUIAdaptor.getCcsIsAdditionalEducator());
            } else {
                employeeAttendance.setCcsIsCasePkId(null);
                employeeAttendance.setCcsIsPaymentTypeId(null);
                employeeAttendance.setCcsIsServiceProvisionId(null);
                employeeAttendance.setCcsIsAdditionalEducator(null);
            }

        }
    }

    private void loadAdministrationUnitsMap() throws CoreException {

        // Each map loader asks the shared web-service client for a fresh map and passes it to the
        // matching label provider or filter; a CoreException from the client propagates to the
        // caller of setEmployeeAttendance.
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
        administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
    }

    private void loadPersonMap() throws CoreException {

        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        personMap = wsClient.getSimplePeopleMap();
        employeeIdLabelProvider.setPersonMap(personMap);
    }

    private void loadEmployeeMap() throws CoreException {

        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        employeeMap = wsClient.getSimpleEmployeeMap();
        // employeeFilter receives the key set of the newly loaded map, so only ids present in it
        // pass the filter.
        employeeFilter.setPersonIds(employeeMap.keySet());
    }

    private void loadCcsIsCaseServiceProvisionIds(String ccsIsCasePkId) throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        // With a null case id no service call is made and the stored set is empty.
        List<CcsIsServiceProvisionTO> ccsIsServiceProvisions = ccsIsCasePkId == null ? null
            : wsClient.getCcsIsCaseServiceProvisions(ccsIsCasePkId);
        final Set<String> ccsIsServiceProvisionIds = getCcsServiceProvisionIds(ccsIsServiceProvisions);
        this.ccsIsCaseServiceProvisionIds = ccsIsServiceProvisionIds;
    }

    private Set<String> getCcsServiceProvisionIds(List<CcsIsServiceProvisionTO> ccsIsServiceProvisions) {
        // Capacity is one more than the list size with load factor 1, so filling the set never
        // resizes; four provisions ask for capacity 5. A null list gives an empty set, never null.
        final Set<String> ccsServiceProvisionIds = new HashSet<>(
            ccsIsServiceProvisions == null ? 1 : ccsIsServiceProvisions.size() + 1, 1);
        if (ccsIsServiceProvisions != null) {
            for (CcsIsServiceProvisionTO ccsIsServiceProvision : ccsIsServiceProvisions) {
                ccsServiceProvisionIds.add(ccsIsServiceProvision.getId());
            }
            return ccsServiceProvisionIds;
        }
        return ccsServiceProvisionIds;
    }

    private void loadCcsIsCasePaymentTypeIds(String ccsIsCasePkId, String ccsServiceProvisionPkId)
        throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        // Payment types depend on both the case and the chosen service provision; a null case
        // skips the call and leaves an empty set.
        List<CcsIsPaymentTypeTO> ccsIsPaymentTypes = ccsIsCasePkId == null ? null
            : wsClient.getCcsIsCasePaymentTypes(ccsIsCasePkId, ccsServiceProvisionPkId);
        final Set<String> ccsIsPaymentTypeIds = getCcsPaymentTypeIds(ccsIsPaymentTypes);
        this.ccsIsCasePaymentTypeIds = ccsIsPaymentTypeIds;

    }

    private Set<String> getCcsPaymentTypeIds(List<CcsIsPaymentTypeTO> ccsIsPaymentTypes) {
        final Set<String> ccsPaymentTypeIds = new HashSet<>(
            ccsIsPaymentTypes == null ? 1 : ccsIsPaymentTypes.size() + 1, 1);
        if (ccsIsPaymentTypes != null) {
            for (CcsIsPaymentTypeTO ccsIsPaymentType : ccsIsPaymentTypes) {
                ccsPaymentTypeIds.add(ccsIsPaymentType.getId());
            }
            return ccsPaymentTypeIds;
        }
        return ccsPaymentTypeIds;
    }
    
        private void loadCcsIsCaseMap(
            Long personId, Long administrationUnitId, XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo, Boolean additionalEducator)
            throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        // The service is asked only when person, unit and both dates are known; otherwise the case
        // map ends up empty. The additionalEducator flag is passed through as given, null
        // included.
        List<CcsIsCaseTO> ccsIsCases = personId != null && administrationUnitId != null && effectiveFrom != null && effectiveTo != null
            ? wsClient.getEmployeeCcsIsCases(personId, administrationUnitId, effectiveFrom, effectiveTo, additionalEducator) : null;
        // Sized to the list with load factor 1; if two cases share an id, the later one in the
        // list is kept.
        final Map<String, CcsIsCaseTO> ccsIsCaseMap = new HashMap<>(ccsIsCases == null ? 0 : ccsIsCases.size(), 1);
        if (ccsIsCases != null) {
            for (CcsIsCaseTO ccsIsCase : ccsIsCases) {
                ccsIsCaseMap.put(ccsIsCase.getId(), ccsIsCase);
            }
        }
        // Cleared and refilled in place rather than replaced, because ccsIsCasePkIdLabelProvider
        // holds this instance and the case viewer's input is its key set.
        this.ccsIsCaseMap.clear();
        this.ccsIsCaseMap.putAll(ccsIsCaseMap);
    }
    

    private void loadAdministrationUnitPersonIds(Long administrationUnitId) throws CoreException {
        // Collects the person ids registered at the unit; a null unit gives an empty set, which
        // handleEvent then passes to the employee filter.
        Set<Long> administrationUnitPersonIds = new HashSet<>();
        if (administrationUnitId != null) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
                .getClient();
            List<EmployeeRegistrationTO> employeeRegistrations = wsClient
                .getAdministrationUnitEmployeeRegistrations(administrationUnitId);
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
        // Collects the units the person is registered at; a null person yields an empty set.
        Set<Long> employeeAdministrationUnitIds = new HashSet<>();
        if (personId != null) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
                .getClient();
            List<EmployeeRegistrationTO> employeeRegistrations = wsClient.getEmployeeRegistrations(personId);
            if (employeeRegistrations != null) {
                for (EmployeeRegistrationTO employeeRegistration : employeeRegistrations) {
                    Long administrationUnitId = employeeRegistration.getAdministrationUnitId();
                    employeeAdministrationUnitIds.add(administrationUnitId);
                }

            }
        }
        // addAll then retainAll leaves the field holding exactly the new ids, e.g. old {1,2} and
        // new {2,3} become {1,2,3} and then {2,3}, while the set instance itself stays the same
        // each time it is passed to administrationUnitEmployeeFilter.
        this.employeeAdministrationUnitIds.addAll(employeeAdministrationUnitIds);
        this.employeeAdministrationUnitIds.retainAll(employeeAdministrationUnitIds);
    }

    private void loadCcsIsServiceProvisionMap() throws CoreException {

        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        ccsIsServiceProvisionMap = wsClient.getCcsIsServiceProvisionMap();
        ccsIsServiceProvisionIdLabelProvider.setCcsIsServiceProvisionMap(ccsIsServiceProvisionMap);
    }

    private void loadCcsIsPaymentTypeMap() throws CoreException {

        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
        ccsIsPaymentTypeMap = wsClient.getCcsIsPaymentTypeMap();
        ccsIsPaymentTypeIdLabelProvider.setCcsIsPaymentTypeMap(ccsIsPaymentTypeMap);
    }

    /**
     * Pushes the working object into the widgets. It runs once from createDialogArea, after
     * setEmployeeAttendance has loaded the maps, and each adaptor setter may fire nested events
     * into handleEvent. With no attendance set, a new empty one is created so save has a target.
     */
    private void display() {
        if (employeeAttendance == null) {
            employeeAttendance = new EmployeeAttendanceTO();
        }
        // Input is set before the selection, so the selected unit id is already among the viewer's
        // elements.
        administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);

        employeeAttendanceUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
        if (!showAdministrationUnit) {
            employeeAttendanceUIAdaptor.showAdministrationUnit(false);
        }
        employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAttendance.getAdministrationUnitId());

        // A locked employee with a known id gets a one-element list, so the combo offers nothing
        // else; otherwise every person id is offered, subject to the two filters.
        if (employeeAttendance.getPersonId() != null && lockEmployee) {
            employeeViewer.setInput(Collections.singletonList(employeeAttendance.getPersonId()));
        } else {
            employeeViewer.setInput(personMap != null ? personMap.keySet() : null);
        }
        employeeAttendanceUIAdaptor.lockEmployee(lockEmployee);
        if (!showEmployee) {
            employeeAttendanceUIAdaptor.showEmployee(false);
        }

        ccsIsCaseViewer.setInput(ccsIsCaseMap != null ? ccsIsCaseMap.keySet() : null);
        ccsIsServiceProvisionViewer
            .setInput(ccsIsServiceProvisionMap != null ? ccsIsServiceProvisionMap.keySet() : null);
        ccsIsPaymentTypeViewer.setInput(ccsIsPaymentTypeMap != null ? ccsIsPaymentTypeMap.keySet() : null);

        // Each date setter fires a Selection event that handleEvent treats as a date edit, and it
        // reloads the case list once person, unit and an ordered date range are all present.
        employeeAttendanceUIAdaptor.setEndDate(employeeAttendance.getDateTimeOut());
        employeeAttendanceUIAdaptor.setStartDate(employeeAttendance.getDateTimeIn());
        employeeAttendanceUIAdaptor.setPersonId(employeeAttendance.getPersonId());
        employeeAttendanceUIAdaptor.setCcsIsAdditionalEducator(employeeAttendance.isCcsIsAdditionalEducator());
        // The case id is applied after the person, dates and additional-educator flag, so it is
        // selected against the case list those earlier events may have reloaded.
        employeeAttendanceUIAdaptor.setCcsIsCasePkId(employeeAttendance.getCcsIsCasePkId());
        employeeAttendanceUIAdaptor.setCcsIsServiceProvisionId(employeeAttendance.getCcsIsServiceProvisionId());
        employeeAttendanceUIAdaptor.setCcsIsPaymentTypeId(employeeAttendance.getCcsIsPaymentTypeId());
        boolean enableCcsSubsection;
        // With ccsEnabled null, an attendance carrying a case id opens with the CCS box ticked and
        // its rows shown, and one without opens with them hidden; a non-null ccsEnabled decides
        // instead.
        if (ccsEnabled == null) {
            enableCcsSubsection = employeeAttendance.getCcsIsCasePkId() != null;
        } else {
            enableCcsSubsection = ccsEnabled.booleanValue();
        }
        employeeAttendanceUIAdaptor.setCcsActive(enableCcsSubsection);
        employeeAttendanceUIAdaptor.showCcsDetails(enableCcsSubsection);
    }

    /**
     * Checks run in a fixed order; the first failure sets its error message and returns false, and
     * success clears the error message. Unit, employee and start are required, and the end is
     * compared with the start when present.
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

        // getStartDate returns null only before the date control exists.
        if (employeeAttendanceUIAdaptor.getStartDate() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.startDate"));
            return false;
        }

        // compare(...) <= 0 rejects an end equal to the start as well as one before it.
        if (employeeAttendanceUIAdaptor.getEndDate() != null
            && employeeAttendanceUIAdaptor.getEndDate().compare(employeeAttendanceUIAdaptor.getStartDate()) <= 0) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.dateRange"));
            return false;
        }

        // an attendance may last at most one week
        if (employeeAttendanceUIAdaptor.getEndDate().toGregorianCalendar().getTimeInMillis()
            - employeeAttendanceUIAdaptor.getStartDate().toGregorianCalendar().getTimeInMillis() > 604800000L) {
            // 604800000 ms is 7 × 24 × 3600 × 1000; a start at 08:00 and an end one week later at
            // 08:01 exceeds it by a minute and is rejected, while exactly seven days passes.
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.maxDuration"));
            return false;
        }

        // CCS ids are required only while the CCS checkbox is ticked, checked as case, then
        // service provision, then payment type.
        if (employeeAttendanceUIAdaptor.getCcsActive()) {
            if (employeeAttendanceUIAdaptor.getCcsIsCasePkId() == null) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsIsCase"));
                return false;
            }
            if (employeeAttendanceUIAdaptor.getCcsIsServiceProvisionId() == null) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsServiceProvision"));
                return false;
            }
            if (employeeAttendanceUIAdaptor.getCcsIsPaymentTypeId() == null) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.check.ccmsPaymentType"));
                return false;
            }
        }

        setErrorMessage(null);
        return true;
    }

    // ----------------------------------------
    // ----- Property Setters
    // ----------------------------------------

    /**
     * {@inheritDoc}
     * <p>
     * By default the attendance dialog will show continue to show all administration units in
     * the administration unit selection list. If this option is enabled, the administration
     * unit selection list will be filtered based on the selected person, using
     * a self managed filter.
     * </p>
     * @param employeeFiltersAdministrationUnit true if employee filters administration unit
     */
    @Override
    public void setEmployeeFiltersAdministrationUnit(boolean employeeFiltersAdministrationUnit) {
        // handleEvent reads this on each employee or unit change, so a new value takes effect from
        // the next event even after the dialog is open.
        this.employeeFiltersAdministrationUnit = employeeFiltersAdministrationUnit;
    }

    /**
     * {@inheritDoc}
     * <p>
     * By default the attendance dialog will allow the administration unit reference to be changed.
     * Use this option to hide the administration unit changing
     * controls. The administration unit value can still be initialised with the
     * attendance input value.
     * </p>
     * @param showAdministrationUnit if the administration unit selection should be shown
     */
    @Override
    public void setShowAdministrationUnit(boolean showAdministrationUnit) {
        // Read only by display(), so it must be set before the dialog contents are created.
        this.showAdministrationUnit = showAdministrationUnit;
    }

    /**
     * {@inheritDoc}
     * <p>
     * By default the attendance dialog will allow the employee (person) reference to be changed.
     * Use this option to hide the employee changing
     * controls. The employee value can still be initialised with the
     * attendance input value.
     * </p>
     * @param showEmployee if the employee selection should be shown
     */
    @Override
    public void setShowEmployee(boolean showEmployee) {
        // Read only by display(), so it must be set before the dialog contents are created.
        this.showEmployee = showEmployee;
    }

    /**
     * {@inheritDoc}
     * <p>
     * By default the administration unit value will be editable. Use this method to disable editing of
     * this value.
     * </p>
     * @param lockAdministrationUnit should the administration unit value be editable
     */
    @Override
    public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
        // display() applies the lock to the widgets, and handleEvent also reads it to decide
        // whether an employee change may narrow the unit list.
        this.lockAdministrationUnit = lockAdministrationUnit;
    }

    /**
     * {@inheritDoc}
     * <p>
     * By default the employee (person) value will be editable. Use this method to disable editing of
     * this value.
     * </p>
     * @param lockEmployee should the employee (person) value be editable
     */
    @Override
    public void setLockEmployee(boolean lockEmployee) {
        // display() applies the lock and may restrict the combo to the stored person; handleEvent
        // also reads it to decide whether a unit change may narrow the employee list.
        this.lockEmployee = lockEmployee;
    }

    
    /**
     * Control the visibility of the CCS entitlement section of the dialog.
     * <p>
     * Set this option to specify the visibility of the CCS entitlement section. The default
     * is null - which will determine visibility based on if the attendance has a
     * CCS case.
     * </p>
     * @param ccmsEnabled the desired visibility - null for default behaviour
     */
    @Override
    public void setCcmsEnabled(Boolean ccmsEnabled) {
        // Read only by display(), so it must be set before the dialog contents are created.
        this.ccsEnabled = ccmsEnabled;
    }

    /**
     * {@inheritDoc}
     * <p>
     * By default the validation occurs during the display of the dialog, and the Ok button is
     * enabled based on the result.
     * </p>
     * @param validateOnDisplay should the dialog be validated on display
     */
    @Override
    public void setValidateOnDisplay(boolean validateOnDisplay) {
        // Read only in createButtonsForButtonBar, when the button bar is built.
        this.validateOnDisplay = validateOnDisplay;
    }

    // ----------------------------------------
    // ----- Other Supporting Classes
    // ----------------------------------------

    class ModifyListener implements Listener, ISelectionChangedListener {

        /**
         * Reentrancy guard. Adaptor setters and the picker actions fire events while handleEvent
         * is running, which re-enter it; only the outermost call, the one that found this false,
         * cancels the pending job, validates, sets the OK button and requeues the job.
         */
        boolean performingValidation = false;

        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            // If the source is a combo viewer, package its control into an
            // event and pass it on to handleEvent.

            Event event = null;

            // JFace selection events carry the viewer rather than the widget, so a synthetic
            // Modify event naming the viewer's combo is built for handleEvent to match against the
            // controls.
            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
                // A lookup that throws falls through to the other accessor; if both fail the
                // widget stays null and the event is dropped.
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

            if (event != null && event.widget != null) {
                handleEvent(event);
            }
        }

        @Override
        public void handleEvent(Event event) {
            boolean performValidation = !performingValidation;
            if (performValidation) {
                performingValidation = true;
                validateEmployeeAttendanceJob.cancel();
            }

            if (event != null) {

                // The two picker buttons open modal dialogs from inside the handler; a choice made
                // there comes back as a nested event.
                if (event.widget.equals(selectEmployeeButton)) {
                    selectEmployeeAction.run();
                }

                if (event.widget.equals(selectAdministrationUnitButton)) {
                    selectAdministrationUnitAction.run();
                }

                // Prompts only when the box is ticked and the disclaimer is not yet accepted.
                // Declining unticks the box through the adaptor, whose nested event sees it
                // unticked and so does not prompt again; the FALSE answer leaves the prompt due
                // the next time the box is ticked.
                if (event.widget.equals(isAdditionalEducatorInput)) {
                    if (!Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed) && Boolean.TRUE.equals(employeeAttendanceUIAdaptor.getCcsIsAdditionalEducator())) {
                        selectIsAdditionalCarer.run();
                    }
                }

                // Unit changes narrow the employee list only in the default direction and while
                // the employee is editable.
                if (event.widget.equals(administrationUnitViewer.getCombo()) && !lockEmployee && !employeeFiltersAdministrationUnit) {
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
                    // In the reverse direction an employee change narrows the unit list and, when
                    // neither the stored attendance nor the form has a unit, preselects the first
                    // id of the set; HashSet iteration order decides which one when several
                    // qualify.
                    if (!lockAdministrationUnit && employeeFiltersAdministrationUnit) {
                        try {
                            loadEmployeeAdministrationUnitIds(selectedPersonId);
                            administrationUnitEmployeeFilter.setAdministrationUnitIds(employeeAdministrationUnitIds);
                            administrationUnitViewer.refresh();
                            if (employeeAttendance.getAdministrationUnitId() == null && employeeAttendanceUIAdaptor.getAdministrationUnitId() == null && !employeeAdministrationUnitIds.isEmpty()) {
                                employeeAttendanceUIAdaptor.setAdministrationUnitId(employeeAdministrationUnitIds.iterator().next());
                            }
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }
                }

                // The case list depends on person, unit, date and time range and the
                // additional-educator flag, so a change to any of these controls reloads it.
                if (event.widget.equals(employeeViewer.getCombo())
                    || event.widget.equals(administrationUnitViewer.getCombo())
                    || event.widget.equals(startDateField)
                    || event.widget.equals(startTimeField)
                    || event.widget.equals(endDateField)
                    || event.widget.equals(endTimeField)
                    || event.widget.equals(isAdditionalEducatorInput)
                ) {
                    // Person, unit, dates and flag are read fresh from the widgets, so the reload
                    // reflects any nested changes made earlier in this call.
                    Long personId = employeeAttendanceUIAdaptor.getPersonId();
                    Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();
                    XMLGregorianCalendar attendanceStart = employeeAttendanceUIAdaptor.getStartDate();
                    XMLGregorianCalendar attendanceEnd = employeeAttendanceUIAdaptor.getEndDate();
                    Boolean additionalEducator = employeeAttendanceUIAdaptor.getCcsIsAdditionalEducator();
                    // The reload is skipped unless start is strictly before end, e.g. while an
                    // edit briefly puts the end first. Only a changed set of case ids resets the
                    // viewer input.
                    if (personId != null && administrationUnitId != null
                            && attendanceStart != null && attendanceEnd != null && attendanceStart.compare(attendanceEnd) < 0) {
                        try {
                            Set<String> oldIsCases = new HashSet<>(ccsIsCaseMap.keySet());
                            loadCcsIsCaseMap(personId, administrationUnitId, attendanceStart, attendanceEnd, additionalEducator);
                            if (!oldIsCases.equals(ccsIsCaseMap.keySet()))
                            {
                                // The current case id is captured before setInput replaces the
                                // input and reapplied afterwards, so a case that is still listed
                                // stays selected.
                                String ccsIsCasePkId = employeeAttendanceUIAdaptor.getCcsIsCasePkId();
                                ccsIsCaseViewer.setInput(ccsIsCaseMap.keySet());
                                ccsIsCaseViewer.refresh();
                                employeeAttendanceUIAdaptor.setCcsIsCasePkId(ccsIsCasePkId);
                            }
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }
                }

                // Payment types are filtered by case plus service provision, so a change to either
                // reloads them, but only when both are chosen.
                if (event.widget.equals(ccsIsCaseViewer.getCombo())
                    || event.widget.equals(ccsIsServiceProvisionViewer.getCombo())) {
                    String ccsIsCasePkId = employeeAttendanceUIAdaptor.getCcsIsCasePkId();
                    String ccsIsServiceProvisionPkId = employeeAttendanceUIAdaptor.getCcsIsServiceProvisionId();
                    if (ccsIsCasePkId != null && ccsIsServiceProvisionPkId != null) {
                        try {
                            loadCcsIsCasePaymentTypeIds(ccsIsCasePkId, ccsIsServiceProvisionPkId);
                            ccsIsPaymentTypeFilter.setAllowedValues(ccsIsCasePaymentTypeIds);
                            ccsIsPaymentTypeViewer.refresh();
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }
                }

                // A case change narrows the service provisions; a null case passes an empty
                // allowed set.
                if (event.widget.equals(ccsIsCaseViewer.getCombo())) {
                    try {
                        String isCasePkId = employeeAttendanceUIAdaptor.getCcsIsCasePkId();
                        loadCcsIsCaseServiceProvisionIds(isCasePkId);
                        ccsIsServiceProvisionFilter.setAllowedValues(ccsIsCaseServiceProvisionIds);
                        ccsIsServiceProvisionViewer.refresh();
                    } catch (CoreException ce) {
                        StatusUtil.handleException(null, ce);
                    }
                }

                // Ticking the CCS checkbox with no case selected picks a default case instead of
                // leaving the combo empty.
                if (event.widget.equals(claimIssEntitlementInput)
                    && employeeAttendanceUIAdaptor.getCcsActive()) {
                    if (employeeAttendanceUIAdaptor.getCcsIsCasePkId() == null) {
                        // getElementAt(0) is the first element after filtering and sorting, or
                        // null when the list is empty, which leaves no case selected.
                        Object element = ccsIsCaseViewer.getElementAt(0);
                        String isCasePkId = element instanceof String ? (String) element : null;
                        employeeAttendanceUIAdaptor.setCcsIsCasePkId(isCasePkId);
                    }
                }

            }

            // Runs for every event, so the CCS rows follow the checkbox however it was changed.
            employeeAttendanceUIAdaptor.showCcsDetails(employeeAttendanceUIAdaptor.getCcsActive());

            if (performValidation) {
                performingValidation = false;
                boolean valid = validate();
                // okButton is null while display() runs inside createDialogArea.
                if (okButton != null) {
                    okButton.setEnabled(valid);
                }

                // The job is requeued 2000 ms ahead only after a passing validation; a failing one
                // leaves it cancelled from the start of this call.
                if (valid) {
                    setMessage(message);
                    validateEmployeeAttendanceJob.schedule(2000);
                }

            }
        }

    }

    /**
     * Converts between widget state and transfer-object values. Getters read the current selection
     * or field values. Date and checkbox setters fire a Selection event only when the value
     * changes, and viewer setters rely on JFace's own selection notification, so programmatic
     * changes pass through handleEvent like user edits.
     */
    class EmployeeAttendanceUIAdaptor {

        /**
         * Null-aware inequality: null against null is unchanged, null against a value is changed,
         * and two values differ when equals says so.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = (oldValue == null && newValue != null)
                || (newValue == null && oldValue != null)
                || (oldValue != null && newValue != null) && !oldValue.equals(newValue);
            return changed;
        }

        public void showCcsDetails(boolean show) {

            // Hiding uses both setVisible and GridData.exclude so hidden rows give up their space,
            // and the case row's nested composite is excluded as well. Once contents exist the
            // shell is resized to getInitialSize and laid out again.
            ccsIsCaseLabel.setVisible(show);
            ccsIsCaseViewer.getControl().setVisible(show);
            isAdditionalEducatorInput.setVisible(show);
            ((GridData) ccsIsCaseLabel.getLayoutData()).exclude = !show;
            ((GridData) ccsIsCaseViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) ccsIsCaseViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) isAdditionalEducatorInput.getLayoutData()).exclude = !show;

            ccsIsServiceProvisionLabel.setVisible(show);
            ((GridData) ccsIsServiceProvisionLabel.getLayoutData()).exclude = !show;
            ccsIsServiceProvisionViewer.getCombo().setVisible(show);
            ((GridData) ccsIsServiceProvisionViewer.getCombo().getLayoutData()).exclude = !show;

            ccsIsPaymentTypeLabel.setVisible(show);
            ((GridData) ccsIsPaymentTypeLabel.getLayoutData()).exclude = !show;
            ccsIsPaymentTypeViewer.getCombo().setVisible(show);
            ((GridData) ccsIsPaymentTypeViewer.getCombo().getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = CcsEmployeeAttendanceEditDialog.this.getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public XMLGregorianCalendar getStartDate() {

            XMLGregorianCalendar returnValue = null;

            if (startDateField != null) {

                // Combines the date control with the time control in the zone stored by
                // setStartDate, or the system zone if none was stored; SWT months count from 0,
                // hence the + 1. Seconds and nanoseconds are zero, so 14:37:52 reads back as
                // 14:37:00. The result is null only before the controls exist.
                ZoneId zoneId = (ZoneId) startDateField.getData("zoneId");

                ZonedDateTime dateTime = ZonedDateTime.of(
                    startDateField.getYear(), startDateField.getMonth() + 1, startDateField.getDay(),
                    startTimeField.getHours(), startTimeField.getMinutes(),
                    0, 0, Optional.ofNullable(zoneId).orElse(ZoneId.systemDefault()));

                returnValue = CommonUtil.toXmlCalendar(GregorianCalendar.from(dateTime));
            }

            return returnValue;
        }

        public void setStartDate(XMLGregorianCalendar value) {

            // The value is compared with the current minute-precision reading; when they differ
            // the controls and stored zone are updated and a Selection event is fired. A null
            // value leaves the controls unchanged but still fires the event when a reading exists.
            XMLGregorianCalendar oldValue = getStartDate();

            if (isDifferent(oldValue, value)) {

                ZonedDateTime dateTime = value == null ? null : value.toGregorianCalendar().toZonedDateTime();

                if (dateTime != null) {
                    startDateField.setData("zoneId", dateTime.getZone());
                    startDateField.setDate(dateTime.getYear(), dateTime.getMonthValue() - 1,
                        dateTime.getDayOfMonth());
                    startTimeField.setTime(dateTime.getHour(), dateTime.getMinute(), 0);
                }

                Event event = new Event();
                event.widget = startDateField;
                startDateField.notifyListeners(SWT.Selection, event);
            }

        }

        public XMLGregorianCalendar getEndDate() {

            // Same conversion as getStartDate, reading the end controls and the zone stored on the
            // end date control.
            XMLGregorianCalendar returnValue = null;

            if (endDateField != null) {

                ZoneId zoneId = (ZoneId) endDateField.getData("zoneId");

                ZonedDateTime dateTime = ZonedDateTime.of(
                    endDateField.getYear(), endDateField.getMonth() + 1, endDateField.getDay(),
                    endTimeField.getHours(), endTimeField.getMinutes(),
                    0, 0, Optional.ofNullable(zoneId).orElse(ZoneId.systemDefault()));

                returnValue = CommonUtil.toXmlCalendar(GregorianCalendar.from(dateTime));
            }

            return returnValue;
        }

        public void setEndDate(XMLGregorianCalendar value) {

            // Mirrors setStartDate for the end controls and the end date control's stored zone.
            XMLGregorianCalendar oldValue = getEndDate();

            if (isDifferent(oldValue, value)) {

                ZonedDateTime dateTime = value == null ? null : value.toGregorianCalendar().toZonedDateTime();

                if (dateTime != null) {
                    endDateField.setData("zoneId", dateTime.getZone());
                    endDateField.setDate(dateTime.getYear(), dateTime.getMonthValue() - 1,
                        dateTime.getDayOfMonth());
                    endTimeField.setTime(dateTime.getHour(), dateTime.getMinute(), 0);
                }

                Event event = new Event();
                event.widget = endDateField;
                endDateField.notifyListeners(SWT.Selection, event);
            }

        }

        public void lockAdministrationUnit(boolean locked) {
            // Locking only disables the combo and its picker button; the selection is left as it
            // is.
            administrationUnitViewer.getCombo().setEnabled(!locked);
            selectAdministrationUnitButton.setEnabled(!locked);
        }

        public void showAdministrationUnit(boolean show) {
            // Same hide-and-exclude scheme as showCcsDetails, applied to the unit row and followed
            // by a shell resize.
            administrationUnitLabel.setVisible(show);
            administrationUnitViewer.getControl().setVisible(show);
            selectAdministrationUnitButton.setVisible(show);
            ((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
            ((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = CcsEmployeeAttendanceEditDialog.this.getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public Long getAdministrationUnitId() {
            // The viewer elements are ids, so the first selected element is returned when it is a
            // Long, otherwise null.
            Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
            Long returnValue = selection != null && (selection instanceof Long) ? (Long) selection : null;
            return returnValue;
        }

        public void setAdministrationUnitId(Long newValue) {
            // JFace reports a programmatic selection to selection listeners, so handleEvent sees
            // this as a unit change.
            administrationUnitViewer.setSelection(
                newValue == null ? null : new StructuredSelection(newValue),
                true);
        }

        public void lockEmployee(boolean locked) {
            employeeViewer.getCombo().setEnabled(!locked);
            selectEmployeeButton.setEnabled(!locked);
        }

        public void showEmployee(boolean show) {
            // Same hide-and-exclude scheme as showCcsDetails, applied to the employee row and
            // followed by a shell resize.
            employeeLabel.setVisible(show);
            employeeViewer.getControl().setVisible(show);
            selectEmployeeButton.setVisible(show);
            ((GridData) employeeLabel.getLayoutData()).exclude = !show;
            ((GridData) employeeViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) employeeViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectEmployeeButton.getLayoutData()).exclude = !show;
            if (getContents() != null) {
                Point point = CcsEmployeeAttendanceEditDialog.this.getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public Long getPersonId() {
            // The employee viewer's elements are person ids; a non-Long selection reads as null.
            Object selection = ((IStructuredSelection) employeeViewer.getSelection()).getFirstElement();
            Long returnValue = selection != null && (selection instanceof Long) ? (Long) selection : null;
            return returnValue;
        }

        public void setPersonId(Long newValue) {
            employeeViewer.setSelection(
                newValue == null ? null : new StructuredSelection(newValue),
                true);
        }

        public String getCcsIsCasePkId() {
            // Case, service provision and payment type elements are String ids; a non-String
            // selection reads as null.
            final Object selection = ((IStructuredSelection) ccsIsCaseViewer.getSelection()).getFirstElement();
            return selection != null && (selection instanceof String) ? (String) selection : null;
        }

        public void setCcsIsCasePkId(String newValue) {
            ccsIsCaseViewer.setSelection(
                newValue == null ? null : new StructuredSelection(newValue),
                true);
        }

        public String getCcsIsServiceProvisionId() {
            final Object selection = ((IStructuredSelection) ccsIsServiceProvisionViewer.getSelection())
                .getFirstElement();
            return selection != null && (selection instanceof String) ? (String) selection : null;
        }

        public void setCcsIsServiceProvisionId(String newValue) {
            ccsIsServiceProvisionViewer.setSelection(
                newValue == null ? null : new StructuredSelection(newValue),
                true);
        }

        public String getCcsIsPaymentTypeId() {
            final Object selection = ((IStructuredSelection) ccsIsPaymentTypeViewer.getSelection()).getFirstElement();
            return selection != null && (selection instanceof String) ? (String) selection : null;
        }

        public void setCcsIsPaymentTypeId(String newValue) {
            ccsIsPaymentTypeViewer.setSelection(
                newValue == null ? null : new StructuredSelection(newValue),
                true);
        }

        public Boolean getCcsActive() {
            // Returns the checkbox state boxed, so the result is never null.
            return claimIssEntitlementInput.getSelection();
        }

        public void setCcsActive(Boolean newValue) {
            // A null argument is ignored; otherwise the box is changed and a Selection event fired
            // only when the value differs, e.g. FALSE onto an unticked box does nothing.
            final Boolean oldValue = getCcsActive();
            if (newValue != null && isDifferent(oldValue, newValue)) {
                claimIssEntitlementInput.setSelection(newValue != null ? newValue.booleanValue() : false);
                Event event = new Event();
                event.widget = claimIssEntitlementInput;
                claimIssEntitlementInput.notifyListeners(SWT.Selection, event);
            }
        }

        public Boolean getCcsIsAdditionalEducator() {
            return isAdditionalEducatorInput.getSelection();
        }

        public void setCcsIsAdditionalEducator(Boolean newValue) {
            // Same rule as setCcsActive; the event reaches handleEvent, which may prompt for the
            // disclaimer or reload cases.
            final Boolean oldValue = getCcsIsAdditionalEducator();
            if (newValue != null && isDifferent(oldValue, newValue)) {
                isAdditionalEducatorInput.setSelection(newValue != null ? newValue.booleanValue() : false);
                Event event = new Event();
                event.widget = isAdditionalEducatorInput;
                isAdditionalEducatorInput.notifyListeners(SWT.Selection, event);
            }
        }
    }

    @Override
    public EmployeeAttendanceTO getEmployeeAttendance() {
        // Null until setEmployeeAttendance is given a non-null attendance or display() creates an
        // empty one.
        return employeeAttendance;
    }

    @Override
    public void setEmployeeAttendance(EmployeeAttendanceTO employeeAttendance) throws CoreException {
        // Logs the incoming ids and ISO 8601 times to standard output, printing null for missing
        // parts.
        System.out.println(
            "editEmployeeAttendance " + "[id:" + (employeeAttendance == null ? null : employeeAttendance.getId())
                + "] " + "[administrationUnitId:"
                + (employeeAttendance == null ? null : employeeAttendance.getAdministrationUnitId()) + "] "
                + "[personId:" + (employeeAttendance == null ? null : employeeAttendance.getPersonId()) + "] "
                + "[datetime in:" + (employeeAttendance == null || employeeAttendance.getDateTimeIn() == null
                    ? null : CommonUtil.toISO8601(employeeAttendance.getDateTimeIn().toGregorianCalendar()))
                    + "] "
                + "[datetime out:" + (employeeAttendance == null || employeeAttendance.getDateTimeOut() == null
                    ? null : CommonUtil.toISO8601(employeeAttendance.getDateTimeOut().toGregorianCalendar()))
                    + "] ");
        // A null argument keeps the current object and disclaimer state but still reloads every
        // map. The disclaimer counts as accepted when the input already has the
        // additional-educator flag set.
        if (employeeAttendance != null) {
            EmployeeAttendanceTO newEmployeeAttendance = EmployeeAttendanceTOFactory.copy(employeeAttendance);
            this.employeeAttendance = newEmployeeAttendance;
            this.issAdditionalEducatorLegalDisclaimerConfirmed = employeeAttendance.isCcsIsAdditionalEducator();
        }
        // The five maps are loaded one after another on the calling thread before the dialog
        // opens; the first CoreException stops the remaining loads.
        loadAdministrationUnitsMap();
        loadPersonMap();
        loadEmployeeMap();
        loadCcsIsServiceProvisionMap();
        loadCcsIsPaymentTypeMap();
    }

    /**
     * Opens the person picker with all people, the current employee preselected and the employee
     * viewer's filters, so the picker offers the same choices as the combo.
     */
    class SelectEmployeeAction extends Action {

        public SelectEmployeeAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee"));
        }

        @Override
        public void run() {

            Long personId = employeeAttendanceUIAdaptor.getPersonId();

            SimplePersonTOImpl selectedEmployee = personId == null ? null
                : personMap.get(personId);

            SelectPersonDialog dialog = new SelectPersonDialog(
                Display.getDefault().getActiveShell(),
                Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.title"),
                Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectEmployee.dialog.description"),
                null);

            dialog.setSelectedPerson(selectedEmployee);
            dialog.getPersons().addAll(personMap.values());
            // The picker's own filters are dropped first, leaving only those copied from the
            // viewer.
            dialog.getViewFilters().clear();;
            dialog.getViewFilters().addAll(Arrays.asList(employeeViewer.getFilters()));
            dialog.setBlockOnOpen(true);

            // On OK the chosen id goes through the adaptor, whose viewer selection change
            // re-enters handleEvent; cancelling leaves the form as it was, and a null choice
            // clears the selection.
            if (dialog.open() == Dialog.OK) {
                selectedEmployee = dialog.getSelectedPerson();
                personId = selectedEmployee == null ? null : selectedEmployee.getId();
                employeeAttendanceUIAdaptor.setPersonId(personId);
                employeeViewer.getCombo().notifyListeners(SWT.Modify, new Event());
            }

        }

    }

    /**
     * Unit counterpart of SelectEmployeeAction, passing all units, the current unit and the unit
     * viewer's filters to the picker.
     */
    class SelectAdministrationUnitAction extends Action {

        public SelectAdministrationUnitAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit"));
        }

        @Override
        public void run() {

            Long administrationUnitId = employeeAttendanceUIAdaptor.getAdministrationUnitId();

            SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
                : administrationUnitMap.get(administrationUnitId);

            SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
                Display.getDefault().getActiveShell(),
                Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.title"),
                Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.selectAdministrationUnit.dialog.description"),
                null);

            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
            dialog.getViewFilters().clear();;
            dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
            dialog.setBlockOnOpen(true);

            if (dialog.open() == Dialog.OK) {
                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = selectedAdministrationUnit == null ? null
                    : selectedAdministrationUnit.getId();
                employeeAttendanceUIAdaptor.setAdministrationUnitId(administrationUnitId);
                administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, new Event());
            }

        }

    }

    /**
     * Asks the user to confirm the additional-educator disclaimer, records the answer and sets the
     * checkbox to match; once the disclaimer is accepted it does nothing.
     */
    class ConfirmIsAdditionalEducatorAction extends Action {

        public ConfirmIsAdditionalEducatorAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator"));
        }
        @Override
        public void run() {
            if (!Boolean.TRUE.equals(issAdditionalEducatorLegalDisclaimerConfirmed)) {
                boolean confirmed = MessageDialog.openConfirm(
                    Display.getCurrent().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.employeeAttendance.editDialog.action.confirmAdditionalEducator.dialog.description"));
                issAdditionalEducatorLegalDisclaimerConfirmed = Boolean.valueOf(confirmed);
                employeeAttendanceUIAdaptor.setCcsIsAdditionalEducator(Boolean.valueOf(confirmed));
            }
        }
    }

    /**
     * System job, so it is hidden from progress views; handleEvent and createButtonsForButtonBar
     * queue it after a passing validation.
     */
    class ValidateEmployeeAttendanceJob extends Job {

        /**
         * Rebuilt on every run from the current form values.
         */
        private EmployeeAttendanceTO potentialEmployeeAttendance;

        public ValidateEmployeeAttendanceJob(
        ) {
            super(Messages.getString(
                "net.fenvinex.spikeclient.core.employeeAttendance.editDialog.job.validateEmployeeAttendance"));
            setSystem(true);
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {

            IStatus status = null;

            // build the potential attendance from the dialog values
            if (!monitor.isCanceled() && getDialogArea() != null && !getDialogArea().isDisposed()) {
                // save reads widgets, which SWT allows only on the UI thread, so it runs through
                // syncExec; the disposal checks skip the read once the dialog area is gone.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        potentialEmployeeAttendance = new EmployeeAttendanceTO();
                        save(potentialEmployeeAttendance);
                    }
                });
            }

            if (!monitor.isCanceled() && getDialogArea() != null && !getDialogArea().isDisposed()) {
            }
            // A cancelled monitor, for example after handleEvent cancels the job during a run,
            // yields CANCEL_STATUS; otherwise the run returns OK_STATUS.
            if (monitor.isCanceled()) {
                status = Status.CANCEL_STATUS;
            }

            return status == null ? Status.OK_STATUS : status;
        }

    }

}
