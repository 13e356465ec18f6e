/*
 * Edits one booking in a modal dialog: the caller sets the lock, show and filter flags, then
 * setBooking fills the lookup maps and filter sets from the web-service client, and opening the
 * dialog builds combos whose inputs and selections display() takes from that booking. After
 * display, ModifyListener reacts to every widget change by reloading dependent id sets, refreshing
 * the affected combos and defaulting empty selections, then runs the local checks in validate().
 * When those pass, ValidateBookingJob runs 2000 ms later, snapshots the widgets through save() and
 * asks the server to validate, showing any failure as a warning. BookingUIAdaptor reads and writes
 * all widget values as ids and calendars.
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

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.widgets.CTimePicker;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsEnrolmentClassTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.core.providers.AbsenceTypeIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.AccountIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.GroupIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.AbsenceTypeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.AccountFilter;
import net.fenvinex.spikeclient.webservices.filters.AdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.CcmsCcbApprovalFilter;
import net.fenvinex.spikeclient.webservices.filters.CcmsSessionClassFilter;
import net.fenvinex.spikeclient.webservices.filters.CcmsSessionClassUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.filters.GroupUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.providers.CcmsEnrolmentClassIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcmsSessionClassIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ChargeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.BookingTOFactory;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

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
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Booking edit dialog including the CCMS specific fields.
 */
public class CcmsBookingEditDialog extends BookingEditDialog {
    /**
     * Working booking edited by the dialog: setBooking sets it from the factory copy or from the
     * server's version, display() creates an empty one when it is still null, and okPressed writes
     * the widget values back into it.
     */
    private BookingTO booking;
    /**
     * Charge parameter for the current charge and date range; null when it cannot be fetched,
     * which hides the quoted fee and makes validate() fail with the charge parameter message.
     */
    private ChargeParameterPlusTO effectiveChargeParameterPlus;
    /**
     * Three-state switch for the CCMS section: null lets display() turn the section on only when
     * the booking already has a CCB approval; true or false is used as given.
     */
    private Boolean ccmsEnabled;
    /**
     * When true, choosing an account narrows the administration units to that account's unit and
     * selects it; when false, the selected unit narrows the account list instead. Read by
     * setBooking and ModifyListener, so it must be set before setBooking.
     */
    private boolean accountFiltersAdministrationUnit = false;
    /**
     * When true, the selected account limits the child list to children registered on it, and the
     * administration unit stops filtering the children.
     */
    private boolean accountFiltersChild = false;
    /**
     * When true, the selected child limits the administration units to the units of the accounts
     * it is registered on, and the unit stops filtering the children.
     */
    private boolean childFiltersAdministrationUnit = false;
    /**
     * When true, the selected child limits the account list to accounts it is registered on; the
     * flag is also sent in the dialog-data request and is checked before accountFiltersChild in
     * setBooking.
     */
    private boolean childFiltersAccount = false;
    /**
     * Visibility flags read once by display(); false hides the whole row and drops it from the
     * grid layout.
     */
    private boolean showAdministrationUnit = true;
    private boolean showAccount = true;
    private boolean showChild = true;
    private boolean showGroup = true;
    /**
     * Lock flags disable the combo and its picker button; a locked child or account that already
     * has an id shows only that one entry, and a lock also stops ModifyListener from re-filtering
     * that list.
     */
    private boolean lockAdministrationUnit = false;
    private boolean lockAccount = false;
    private boolean lockChild = false;
    private boolean lockGroup = false;
    /**
     * When false, createButtonsForButtonBar leaves OK disabled and starts no check until the first
     * widget change runs validate().
     */
    private boolean validateOnDisplay = true;


    /*
     * Maps of all possible choices
     */
    private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
    /**
     * Each map is replaced or refilled by its load method in setBooking; the combos hold only the
     * Long keys, and the label providers turn those ids into text through these maps.
     */
    private Map<Long, SimpleChildTOImpl> childrenMap = new HashMap<Long, SimpleChildTOImpl>();
    private Map<Long, SimpleAccountTOImpl> accountsMap = new HashMap<Long, SimpleAccountTOImpl>();
    private Map<Long, SimpleGroupTOImpl> groupsMap = new HashMap<Long, SimpleGroupTOImpl>();
    private Map<Long, SimpleChargeTOImpl> chargesMap = new HashMap<Long, SimpleChargeTOImpl>();
    private Map<Long, AbsenceTypeTOImpl> absencesTypeMap = new HashMap<Long, AbsenceTypeTOImpl>();
    /**
     * Approvals and service types are read together by the approval label provider, which is given
     * both maps.
     */
    private Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalsMap = new HashMap<Long, CcmsCcbApprovalTO>();
    private Map<Long, CcmsEnrolmentClassTO> ccmsEnrolmentClassMap = new HashMap<Long, CcmsEnrolmentClassTO>();
    private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
    /**
     * Holds the default session class under id -1 next to the server's entries;
     * loadCcmsSessionClassMap refills this instance in place rather than replacing it.
     */
    private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>();


    /*
     * Used for specifying exclusions and filters
     */
    private Set<Long> administrationUnitChildIds = new HashSet<Long>();
    /**
     * Children registered on the selected account; fed to the child filter when
     * accountFiltersChild is on.
     */
    private Set<Long> accountChildIds = new HashSet<Long>();
    /**
     * Administration units of the accounts the selected child is registered on, always seeded with
     * -1.
     */
    private Set<Long> childAdministrationUnitIds = new HashSet<Long>();
    /**
     * Accounts the selected child is registered on; fed to the account filter when
     * childFiltersAccount is on.
     */
    private Set<Long> childAccountIds = new HashSet<Long>();
    /**
     * Approval ids offered for the selected group; the approval combo's filter receives this set.
     */
    private Set<Long> groupCcmsCcbApprovalPkIds = new HashSet<Long>();
    /**
     * Session classes allowed for the chosen approval and dates; getCcmsSessionClassIds always
     * adds the default -1 entry.
     */
    private Set<Long> ccmsCcbApprovalSessionClassIds = new HashSet<Long>();
    /**
     * Filled from the activator's image registry in create() when still null.
     */
    private Image dialogImage  = null;
    /**
     * Title and message are applied in create(); message is also restored whenever local
     * validation passes or the server check ends without an error.
     */
    private String title;
    private String message;
    private String errorMessage;

    /*
     * UI fields, views, etc..
     */
    private Label administrationUnitLabel;
    private ComboViewer administrationUnitViewer;
    /**
     * Two unit filters on one combo: the first is narrowed by the selected account, the second by
     * the selected child's accounts; JFace shows a unit only if every filter on the viewer accepts
     * it.
     */
    private final AdminUnitFilter administrationUnitAccountFilter;
    private final AdminUnitFilter administrationUnitChildFilter;
    private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
    private Button selectAdministrationUnitButton;
    private final Action selectAdministrationUnitAction;
    private Label accountLabel;
    private ComboViewer accountViewer;
    private final AccountAdminUnitFilter accountAdministrationUnitFilter;
    /**
     * Limits accounts to the set of account ids the selected child is registered on.
     */
    private final AccountFilter accountChildFilter;
    private final AccountIdLabelProvider accountIdLabelProvider;
    private Button selectAccountButton;
    private final Action selectAccountAction;
    private Label childLabel;
    private ComboViewer childViewer;
    /**
     * Two ChildFilter instances: the first receives child ids of the selected administration unit,
     * the second child ids registered on the selected account.
     */
    private final ChildFilter childAdministrationUnitFilter;
    private final ChildFilter childAccountFilter;
    private final ChildIdLabelProvider childIdLabelProvider;
    private Button selectChildButton;
    private final Action selectChildAction;
    private Label groupLabel;
    private ComboViewer groupViewer;
    private final GroupAdminUnitFilter groupAdministrationUnitFilter;
    /**
     * display() puts the booking's own group id into this filter's excluded-id set before the
     * group combo gets its input.
     */
    private final GroupUserSelectableFilter groupUserSelectableFilter;
    private final GroupIdLabelProvider groupIdLabelProvider;
    private Button selectGroupButton;
    private final Action selectGroupAction;
    private ComboViewer chargeViewer;
    /**
     * As with groups, display() puts the booking's charge id into this filter's excluded-id set
     * before the combo gets its input.
     */
    private final ChargeUserSelectableFilter chargeUserSelectableFilter;
    private final ChargeAdminUnitFilter chargeAdminUnitFilter;
    private final ChargeIdLabelProvider chargeIdLabelProvider;
    private ComboViewer absenceTypeViewer;
    private final AbsenceTypeAdminUnitFilter absenceTypeAdminUnitFilter;
    private final AbsenceTypeIdLabelProvider absenceTypeIdLabelProvider;
    private Label ccbApprovalLabel;
    private ComboViewer ccbApprovalViewer;
    private final CcmsCcbApprovalPkIdLabelProvider ccmsCcbApprovalPkIdLabelProvider;
    private final CcmsCcbApprovalFilter ccmsCcbApprovalFilter;
    private Label enrolmentClassLabel;
    private ComboViewer enrolmentClassViewer;
    private final CcmsEnrolmentClassIdLabelProvider ccmsEnrolmentClassIdLabelProvider;
    private Label sessionClassLabel;
    private ComboViewer sessionClassViewer;
    private final CcmsSessionClassIdLabelProvider ccmsSessionClassIdLabelProvider;
    private final CcmsSessionClassUserSelectableFilter ccmsSessionClassUserSelectableFilter;
    private final CcmsSessionClassFilter ccmsSessionClassFilter;
    /**
     * Synthetic session class with id -1: display() selects it when the booking has no session
     * class, and save() stores null for it.
     */
    private final CcmsSessionClassTO defaultSessionClass;
    private DatePickerCombo startDateField;
    private CTimePicker startTimeField;
    private DatePickerCombo endDateField;
    private CTimePicker endTimeField;
    private Label quotedFeeLabel;
    private Text quotedFeeField;
    private Label rateTypeDescription;
    private Button serviceOperationalInput;
    private Button ccmsJfaEligible;
    /**
     * Null until createButtonsForButtonBar runs, so ModifyListener checks for null before enabling
     * it.
     */
    private Button okButton;

    /*
     * Other support utilities
     */
    private final ModifyListener modifyListener;
    /**
     * Single access point for widget values; see the inner class.
     */
    private final BookingUIAdaptor bookingUIAdaptor;
    private final IStructuredContentProvider contentProvider;
    /**
     * Shared by every combo; sorts entries by their label text with the given string comparator,
     * so getElementAt(0) returns the first entry in that order.
     */
    private final ViewerComparator viewerComparator;

    /*
     * Validates the booking against the server in the background.
     */
    private final ValidateBookingJob validateBookingJob;

    /**
     * Builds only non-UI helpers; widgets do not exist until createDialogArea. The maps handed to
     * the label providers here are later replaced by the load methods, which push the new maps
     * into the providers.
     */
    public CcmsBookingEditDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        bookingUIAdaptor = new BookingUIAdaptor();
        viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

        /*
         * Actions and Listeners
         * But note that UI component listeners are configured in the createDialogArea method.
         */
        selectAdministrationUnitAction = new SelectAdministrationUnitAction();
        administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
        administrationUnitAccountFilter = new AdminUnitFilter();
        administrationUnitChildFilter = new AdminUnitFilter();

        selectAccountAction = new SelectAccountAction();
        accountIdLabelProvider = new AccountIdLabelProvider(accountsMap);
        accountAdministrationUnitFilter = new AccountAdminUnitFilter();
        accountChildFilter = new AccountFilter();

        selectGroupAction = new SelectGroupAction();
        groupIdLabelProvider = new GroupIdLabelProvider(groupsMap);
        groupAdministrationUnitFilter = new GroupAdminUnitFilter();
        groupUserSelectableFilter = new GroupUserSelectableFilter();

        chargeIdLabelProvider = new ChargeIdLabelProvider(chargesMap);
        chargeAdminUnitFilter = new ChargeAdminUnitFilter();
        chargeUserSelectableFilter = new ChargeUserSelectableFilter();

        selectChildAction = new SelectChildAction();
        childIdLabelProvider = new ChildIdLabelProvider(childrenMap);
        childAdministrationUnitFilter = new ChildFilter();
        childAccountFilter = new ChildFilter();

        absenceTypeIdLabelProvider = new AbsenceTypeIdLabelProvider(absencesTypeMap);
        absenceTypeAdminUnitFilter = new AbsenceTypeAdminUnitFilter();

        ccmsCcbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(ccmsCcbApprovalsMap, ccmsServiceTypeMap);
        ccmsCcbApprovalFilter = new CcmsCcbApprovalFilter();
        ccmsCcbApprovalFilter.setStrictFiltering(true);

        ccmsEnrolmentClassIdLabelProvider = new CcmsEnrolmentClassIdLabelProvider(ccmsEnrolmentClassMap);


        ccmsSessionClassIdLabelProvider = new CcmsSessionClassIdLabelProvider(ccmsSessionClassMap);
        ccmsSessionClassFilter = new CcmsSessionClassFilter();
        ccmsSessionClassFilter.setStrictFiltering(true);
        // The filter is built with the same map, but loadCcmsSessionClassMap later refills the
        // filter's own map with clear and putAll, so both stay in step.
        ccmsSessionClassUserSelectableFilter = new CcmsSessionClassUserSelectableFilter(ccmsSessionClassMap);
        defaultSessionClass = new CcmsSessionClassTO();
        defaultSessionClass.setId(-1L);
        defaultSessionClass.setDescription(Messages.getString("standard"));
        defaultSessionClass.setUserSelectable(true);

        validateBookingJob = new ValidateBookingJob();
        // The done callback runs on a job thread, while SWT widgets may only be touched on the UI
        // thread, hence the syncExec below.
        validateBookingJob.addJobChangeListener(new JobChangeAdapter() {
            @Override
            public void done(IJobChangeEvent event) {
                /*
                 * Show the outcome of the background validation on the UI thread.
                 */
                final IStatus status = event.getResult();

                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog may have closed while the job ran; without this check
                        // setMessage would act on a disposed shell.
                        if (getShell() == null || getShell().isDisposed()) {
                            return;
                        }
                        // When the status holds an exception, its cause's message is preferred
                        // over its own and shown as a warning; a status without one, such as OK or
                        // cancel, restores the plain dialog message.
                        if (status.getException() != null) {
                            /*
                             * Prefer the message of the underlying cause if there is one.
                             */
                            if (status.getException().getCause() != null) {
                                setMessage(status.getException().getCause().getMessage(), IMessageProvider.WARNING);
                            }
                            else {
                                setMessage(status.getException().getMessage(), IMessageProvider.WARNING);
                            }
                        }
                        else {
                            setMessage(message);
                        }
                    }
                });

                super.done(event);
            }
        });
    }

    /**
     * super.create() builds the shell and calls createDialogArea, so title and messages can only
     * be set afterwards; a null or empty errorMessage leaves no error showing.
     */
    @Override
    public void create() {
        super.create();
        this.setTitle(title);
        this.setMessage(message);
        if (errorMessage != null && errorMessage.length() > 0) {
            this.setErrorMessage(errorMessage);
        }
        // Falls back to the registry image named Blank.png when no image has been set.
        if(dialogImage==null){
            dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
        }
    }

    /**
     * Lays out a three-column grid: each row is a label plus a widget spanning two columns, and
     * rows with a picker button nest the combo and button in a two-column composite with no
     * margins or spacing. display() runs before any listener is attached, so showing the booking
     * triggers none of ModifyListener's cascades; the filters display() depends on were prepared
     * in setBooking.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();

        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.careHeading"));

        /*
         * Choose CARE Location
         */
        administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.administrationUnit"));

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

        // Read-only combo whose elements are Long ids from the shared content provider; text comes
        // from the label provider and the comparator sorts the visible ids.
        administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.VIRTUAL | SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        administrationUnitViewer.setContentProvider(contentProvider);
        administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
        administrationUnitViewer.setComparator(viewerComparator);
        administrationUnitViewer.addFilter(administrationUnitAccountFilter);
        administrationUnitViewer.addFilter(administrationUnitChildFilter);
        gridData.widthHint = 200;
        gridData.horizontalSpan = 1;

        selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
        selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Widens the picker button to 1.8 times its natural width, truncated; the hint starts as
        // SWT.DEFAULT, so a natural width of 50 pixels gives 90.
        gridData.widthHint = new Double(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        /*
         * Choose Child (young person)
         */
        childLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.child"));

        Composite childComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 2;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        childComposite.setLayoutData(gridData);
        childComposite.setLayout(gridLayout);

        childViewer = new ComboViewer(childComposite, SWT.VIRTUAL | SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(childViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // Hash lookup lets JFace find the combo item for a child id without a linear scan, which
        // matters for setSelection on a long child list.
        childViewer.setUseHashlookup(true);
        childViewer.setContentProvider(contentProvider);
        childViewer.setLabelProvider(childIdLabelProvider);
        childViewer.setComparator(viewerComparator);
        childViewer.addFilter(childAdministrationUnitFilter);
        childViewer.addFilter(childAccountFilter);
        gridData.widthHint = 200;
        gridData.horizontalSpan = 1;

        selectChildButton = new Button(childComposite, SWT.PUSH);
        selectChildButton.setText(selectChildAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectChildButton, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = new Double(selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        /*
         * Choose Booking Account
         */
        accountLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(accountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        accountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.account"));

        Composite accountComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 2;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        accountComposite.setLayoutData(gridData);
        accountComposite.setLayout(gridLayout);

        accountViewer = new ComboViewer(accountComposite, SWT.VIRTUAL | SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(accountViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        accountViewer.setContentProvider(contentProvider);
        accountViewer.setLabelProvider(accountIdLabelProvider);
        accountViewer.setComparator(viewerComparator);
        accountViewer.addFilter(accountAdministrationUnitFilter);
        accountViewer.addFilter(accountChildFilter);
        gridData.widthHint = 200;

        selectAccountButton = new Button(accountComposite, SWT.PUSH);
        selectAccountButton.setText(selectAccountAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectAccountButton, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = new Double(selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        /*
         * Choose Group
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.bookingHeading"));

        groupLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.group"));

        Composite groupComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 2;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        groupComposite.setLayoutData(gridData);
        groupComposite.setLayout(gridLayout);

        groupViewer = new ComboViewer(groupComposite, SWT.VIRTUAL | SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(groupViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        groupViewer.setContentProvider(contentProvider);
        groupViewer.setLabelProvider(groupIdLabelProvider);
        groupViewer.setComparator(viewerComparator);
        groupViewer.addFilter(groupAdministrationUnitFilter);
        groupViewer.addFilter(groupUserSelectableFilter);
        gridData.widthHint = 200;

        selectGroupButton = new Button(groupComposite, SWT.PUSH);
        selectGroupButton.setText(selectGroupAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectGroupButton, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = new Double(selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        /*
         * Choose Start Date and Time
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.startDate"));

        Composite startDateTimeComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 2;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        startDateTimeComposite.setLayoutData(gridData);
        startDateTimeComposite.setLayout(gridLayout);
        // Time picker comes first in the row; getStartDate takes the day from the date picker and
        // hours and minutes from this time picker.
        startTimeField = new CTimePicker(startDateTimeComposite, SWT.SHORT | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(startTimeField, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalSpan = 1;
        startDateField = new DatePickerCombo(startDateTimeComposite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(startDateField, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = 1;
        gridData.horizontalIndent = 10;

        /*
         * Choose Finish Date and Time
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.endDate"));

        Composite endDateTimeComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 2;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        endDateTimeComposite.setLayoutData(gridData);
        endDateTimeComposite.setLayout(gridLayout);
        endTimeField = new CTimePicker(endDateTimeComposite, SWT.SHORT | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(endTimeField, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalSpan = 1;
        endDateField = new DatePickerCombo(endDateTimeComposite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(endDateField, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = 1;
        gridData.horizontalIndent = 10;

        /*
         * Choose Charge
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.charge"));

        // Charge and absence combos sit directly in the three-column grid with no picker button.
        chargeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(chargeViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        chargeViewer.setContentProvider(contentProvider);
        chargeViewer.setLabelProvider(chargeIdLabelProvider);
        chargeViewer.setComparator(viewerComparator);
        chargeViewer.addFilter(chargeAdminUnitFilter);
        chargeViewer.addFilter(chargeUserSelectableFilter);
        gridData.widthHint = 200;

        /*
         * Quoted Fee
         */
        quotedFeeLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(quotedFeeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        quotedFeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.quotedFee"));

        // Fee in currency units as free text; getQuotedFee converts it to hundredths and returns
        // null for empty or non-numeric text.
        quotedFeeField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(quotedFeeField, gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;

        /*
         * Rate Type Description
         */
        rateTypeDescription = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(rateTypeDescription, gridData,UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalSpan = 1;

        /*
         * Choose Absence Type
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.absenceType"));

        absenceTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(absenceTypeViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        absenceTypeViewer.setContentProvider(contentProvider);
        absenceTypeViewer.setLabelProvider(absenceTypeIdLabelProvider);
        absenceTypeViewer.setComparator(viewerComparator);
        absenceTypeViewer.addFilter(absenceTypeAdminUnitFilter);
        gridData.widthHint = 200;

        /*
         * CCMS sub domain availability
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccmsHeading"));

        // Its state is what getCcmsActive returns; it decides whether save() keeps or clears the
        // CCMS fields and whether the CCMS rows are shown.
        serviceOperationalInput = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(serviceOperationalInput, gridData,UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = SWT.FILL;
        serviceOperationalInput.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccmsApplicable"));

        // Saved into the booking's CcmsJetEligible field; display() ticks it when the booking has
        // no stored value.
        ccmsJfaEligible = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(ccmsJfaEligible, gridData,UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = SWT.FILL;
        ccmsJfaEligible.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccmsJfaEligible"));

        ccbApprovalLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(ccbApprovalLabel, new GridData(),UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccbApproval"));

        ccbApprovalViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(ccbApprovalViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        ccbApprovalViewer.setContentProvider(contentProvider);
        ccbApprovalViewer.setLabelProvider(ccmsCcbApprovalPkIdLabelProvider);
        ccbApprovalViewer.setComparator(viewerComparator);
        ccbApprovalViewer.addFilter(ccmsCcbApprovalFilter);
        gridData.widthHint = 200;

        sessionClassLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(sessionClassLabel, new GridData(),UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        sessionClassLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.sessionClass"));

        sessionClassViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(sessionClassViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        sessionClassViewer.setContentProvider(contentProvider);
        sessionClassViewer.setLabelProvider(ccmsSessionClassIdLabelProvider);
        sessionClassViewer.setComparator(viewerComparator);
        sessionClassViewer.addFilter(ccmsSessionClassFilter);
        sessionClassViewer.addFilter(ccmsSessionClassUserSelectableFilter);
        gridData.widthHint = 200;

        enrolmentClassLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(enrolmentClassLabel, new GridData(),UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        enrolmentClassLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.enrolmentClass"));

        enrolmentClassViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(enrolmentClassViewer.getCombo(), gridData,UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        enrolmentClassViewer.setContentProvider(contentProvider);
        enrolmentClassViewer.setLabelProvider(ccmsEnrolmentClassIdLabelProvider);
        enrolmentClassViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        /*
         * Display Booking
         */
        display();

        /*
         * Add listeners to controls who's values impact other UI control values and/or the lists, either source or filters.
         */
        administrationUnitViewer.addSelectionChangedListener(modifyListener);
        selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
        childViewer.addSelectionChangedListener(modifyListener);
        selectChildButton.addListener(SWT.Selection, modifyListener);
        accountViewer.addSelectionChangedListener(modifyListener);
        selectAccountButton.addListener(SWT.Selection, modifyListener);
        groupViewer.addSelectionChangedListener(modifyListener);
        selectGroupButton.addListener(SWT.Selection, modifyListener);
        chargeViewer.addSelectionChangedListener(modifyListener);
        absenceTypeViewer.addSelectionChangedListener(modifyListener);
        startDateField.addListener(SWT.Modify, modifyListener);
        startTimeField.addListener(SWT.Modify, modifyListener);
        endDateField.addListener(SWT.Modify, modifyListener);
        endTimeField.addListener(SWT.Modify, modifyListener);
        ccbApprovalViewer.addSelectionChangedListener(modifyListener);
        sessionClassViewer.addSelectionChangedListener(modifyListener);
        enrolmentClassViewer.addSelectionChangedListener(modifyListener);
        serviceOperationalInput.addListener(SWT.Selection, modifyListener);
        ccmsJfaEligible.addListener(SWT.Selection, modifyListener);
        quotedFeeField.addListener(SWT.Modify, modifyListener);

        return composite;
    }

    /**
     * Cancels any scheduled or running server check first, then detaches the shared listener from
     * each widget it was added to, before the superclass closes the shell.
     */
    @Override
    public boolean close() {
        validateBookingJob.cancel();
        administrationUnitViewer.removeSelectionChangedListener(modifyListener);
        selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
        childViewer.removeSelectionChangedListener(modifyListener);
        selectChildButton.removeListener(SWT.Selection, modifyListener);
        accountViewer.removeSelectionChangedListener(modifyListener);
        selectAccountButton.removeListener(SWT.Selection, modifyListener);
        groupViewer.removeSelectionChangedListener(modifyListener);
        selectGroupButton.removeListener(SWT.Selection, modifyListener);
        chargeViewer.removeSelectionChangedListener(modifyListener);
        absenceTypeViewer.removeSelectionChangedListener(modifyListener);
        startDateField.removeListener(SWT.Modify, modifyListener);
        startTimeField.removeListener(SWT.Modify, modifyListener);
        endDateField.removeListener(SWT.Modify, modifyListener);
        endTimeField.removeListener(SWT.Modify, modifyListener);
        ccbApprovalViewer.removeSelectionChangedListener(modifyListener);
        sessionClassViewer.removeSelectionChangedListener(modifyListener);
        enrolmentClassViewer.removeSelectionChangedListener(modifyListener);
        serviceOperationalInput.removeListener(SWT.Selection, modifyListener);
        ccmsJfaEligible.removeListener(SWT.Selection, modifyListener);
        quotedFeeField.removeListener(SWT.Modify, modifyListener);
        return super.close();
    }

    /**
     * Dialog builds the button bar after createDialogArea, so every field validate() reads already
     * exists. OK starts disabled and is enabled only when validate() passes; with
     * validateOnDisplay a passing check also schedules the server check 2000 ms later, cancelling
     * any earlier schedule first.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        if (validateOnDisplay) {
            /*
             * Kick start validation and enable OK if valid
             */
            boolean valid = validate();
            okButton.setEnabled(valid);
            if (valid) {
                validateBookingJob.cancel();
                validateBookingJob.schedule(2000L);
            }
        }
    }

    /**
     * Content's preferred size plus 25 pixels of width and 40 of height, with at least 200 pixels
     * of width; content of 150 by 300 gives 175 by 340, raised to 200 by 340.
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

    /**
     * Copies widget values into the working booking before the superclass closes the dialog and
     * disposes the widgets, so getBooking afterwards returns the edited values.
     */
    @Override
    protected void okPressed() {
        save(booking);
        super.okPressed();
    }

    /**
     * Writes widget values into the given booking; used both for the working booking on OK and for
     * the fresh snapshot the background job sends to the server. A null booking is ignored.
     */
    private void save(BookingTO booking) {
        if (booking != null) {
            booking.setAccountId(bookingUIAdaptor.getAccountId());
            booking.setChargeId(bookingUIAdaptor.getChargeId());
            booking.setChildId(bookingUIAdaptor.getChildId());
            booking.setGroupId(bookingUIAdaptor.getGroupId());
            booking.setDateTimeOut(bookingUIAdaptor.getEndDate());
            booking.setDateTimeIn(bookingUIAdaptor.getStartDate());
            booking.setQuotedFee(bookingUIAdaptor.getQuotedFee());

            // Absence combo offers -1 as its none entry, so any negative id is stored as no
            // absence type.
            Long absenceTypeId = bookingUIAdaptor.getAbsenceTypeId();
            if (absenceTypeId != null && absenceTypeId < 0) {
                absenceTypeId = null;
            }
            booking.setAbsenceTypeId(absenceTypeId);

            // With the CCMS section off, all four CCMS fields are set to null, so the saved
            // booking carries none of them even if they were set before.
            if (bookingUIAdaptor.getCcmsActive()) {
                booking.setCcmsCcbApprovalPkId(bookingUIAdaptor.getCcmsCcbApprovalPkId());
                booking.setCcmsEnrolmentClassId(bookingUIAdaptor.getCcmsEnrolmentClassId());
                booking.setCcmsJetEligible(bookingUIAdaptor.getCcmsJfaEligible());
                Long ccmsSessionClassId = bookingUIAdaptor.getCcmsSessionClassId();
                // Default session class (id -1) is stored as null, the inverse of display(), which
                // shows null as -1.
                booking.setCcmsSessionClassId(defaultSessionClass.getId().equals(ccmsSessionClassId)?null:ccmsSessionClassId);
            }
            else {
                booking.setCcmsCcbApprovalPkId(null);
                booking.setCcmsSessionClassId(null);
                booking.setCcmsEnrolmentClassId(null);
                booking.setCcmsJetEligible(null);
            }
        }
    }

    /**
     * Extract the attributes used by this dialog
     * @throws CoreException
     */
    private void loadAdministrationUnitsMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        // The map reference is replaced, so the label provider, still holding the earlier map, is
        // handed the new one.
        administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
        administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
    }

    private void loadChildrenMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        // Same pattern as units: replace the map, then hand it to the child label provider.
        childrenMap = wsClient.getSimpleChildrenMap();
        childIdLabelProvider.setChildMap(childrenMap);
    }

    private void loadAccountsMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        accountsMap = wsClient.getSimpleAccountsMap();
        accountIdLabelProvider.setAccountsMap(accountsMap);
    }

    private void loadGroupsMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        groupsMap = wsClient.getSimpleGroupsMap();
        groupIdLabelProvider.setGroupMap(groupsMap);
    }

    private void loadChargesMap() throws CoreException {
         SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        chargesMap = wsClient.getSimpleChargesMap();
        chargeIdLabelProvider.setChargeMap(chargesMap);

    }

    private void loadAbsenceTypesMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        // Refilled in place rather than replaced, so the instance keeps its identity; the provider
        // is given it again anyway.
        absencesTypeMap.clear();
        absencesTypeMap.putAll(wsClient.getAbsenceTypeMap());
        absenceTypeIdLabelProvider.setAbsenceTypeMap(absencesTypeMap);

    }

    private void loadCcmsCcbApprovalsMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap = wsClient.getCcmsCcbApprovalMap();
        // Replaces the approval map and passes it to the approval label provider, which also needs
        // the service type map loaded next.
        ccmsCcbApprovalsMap = ccmsCcbApprovalMap;
        ccmsCcbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap(ccmsCcbApprovalsMap);

    }

    private void loadCcmsServiceTypeMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = wsClient.getCcmsServiceTypeMap();
        // Assigns the field explicitly because the local variable of the same name shadows it.
        this.ccmsServiceTypeMap = ccmsServiceTypeMap;
        ccmsCcbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(ccmsServiceTypeMap);

    }

    private void loadCcmsSessionClassMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = wsClient.getCcmsSessionClassMap();
        this.ccmsSessionClassMap.clear();
        // Default entry goes in first; a server entry with the same id would overwrite it because
        // putAll follows.
        this.ccmsSessionClassMap.put(defaultSessionClass.getId(), defaultSessionClass);
        this.ccmsSessionClassMap.putAll(ccmsSessionClassMap);
        ccmsSessionClassIdLabelProvider.setCcmsSessionClassMap(this.ccmsSessionClassMap);
        // The selectable-class filter keeps its own map, so it is refilled with exactly the same
        // entries, default included.
        ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().clear();
        ccmsSessionClassUserSelectableFilter.getCcmsSessionClassMap().putAll(this.ccmsSessionClassMap);

    }

    private void loadGroupCcmsCcbApprovalPkIds(Long groupId) throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        // A null group skips the server call; the helper then returns an empty set.
        List<CcmsCcbApprovalTO> ccmsCcbApprovals = groupId==null?null:wsClient.getGroupCcbApprovals(groupId);
        Set<Long> ccmsCcbApprovalPkIds = getCcmsCcbApprovalsPkIds(ccmsCcbApprovals);
        groupCcmsCcbApprovalPkIds = ccmsCcbApprovalPkIds;

    }

    /**
     * Collects approval ids into a set; a null list gives an empty set and duplicate ids collapse.
     */
    private Set<Long> getCcmsCcbApprovalsPkIds(List<CcmsCcbApprovalTO> ccmsCcbApprovals) {
        Set<Long> ccmsCcbApprovalsPkIds = new HashSet<Long>(ccmsCcbApprovals==null?0:ccmsCcbApprovals.size());
        if (ccmsCcbApprovals != null) {
            for (CcmsCcbApprovalTO ccbApproval : ccmsCcbApprovals) {
                ccmsCcbApprovalsPkIds.add(ccbApproval.getId());
            }
        }
        return ccmsCcbApprovalsPkIds;
    }

    private void loadCcmsCcbApprovalSessionClassIds(Long ccbApprovalPkId, XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo) throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        // Server is asked only when approval, start and end are all set; otherwise the list stays
        // null and only the default class id ends up allowed.
        List<CcmsSessionClassTO> ccmsSessionClasses = (ccbApprovalPkId==null||effectiveFrom==null||effectiveTo==null)?null:wsClient.getCcmsCcbApprovalSessionClasses(ccbApprovalPkId, effectiveFrom, effectiveTo);
        Set<Long> ccmsSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
        ccmsCcbApprovalSessionClassIds = ccmsSessionClassIds;

    }


    /**
     * Sized for the list plus the default entry with load factor 1 so it never rehashes; a list of
     * three classes gives capacity 4 and a set of -1 and those three ids.
     */
    private Set<Long> getCcmsSessionClassIds(List<CcmsSessionClassTO> ccmsSessionClasses) {
        Set<Long> ccmsSessionClassIds = new HashSet<Long>(ccmsSessionClasses==null?1:ccmsSessionClasses.size()+1, 1f);
        ccmsSessionClassIds.add(defaultSessionClass.getId());
        if (ccmsSessionClasses != null) {
            for (CcmsSessionClassTO ccmsSessionClass : ccmsSessionClasses) {
                ccmsSessionClassIds.add(ccmsSessionClass.getId());
            }
        }
        return ccmsSessionClassIds;
    }

    private void loadCcmsEnrolmentClassMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        // Enrolment classes arrive as a list, so they are turned into an id-keyed map for the
        // label provider.
        List<CcmsEnrolmentClassTO> enrolmentClasses = wsClient.getCcmsEnrolmentClassesList();
        ccmsEnrolmentClassMap = getCcmsEnrolmentClassMap(enrolmentClasses);
        ccmsEnrolmentClassIdLabelProvider.setCcmsEnrolmentClassMap(ccmsEnrolmentClassMap);
    }

    /**
     * A null list gives an empty map; when two classes share an id the later one in the list wins.
     */
    private  Map<Long, CcmsEnrolmentClassTO> getCcmsEnrolmentClassMap(List<CcmsEnrolmentClassTO> enrolmentClasses) {
        Map<Long, CcmsEnrolmentClassTO> ccmsEnrolmentClassMap = new HashMap<Long, CcmsEnrolmentClassTO>();
        if (enrolmentClasses!=null) {
            for (CcmsEnrolmentClassTO ccmsEnrolmentClass : enrolmentClasses) {
                ccmsEnrolmentClassMap.put(ccmsEnrolmentClass.getId(), ccmsEnrolmentClass);
            }
        }
        return ccmsEnrolmentClassMap;
    }

    /**
     * Fetches the charge parameter only when charge and both dates are set and check-in compares
     * LESSER or EQUAL to check-out; otherwise the field is cleared. An empty end date therefore
     * leaves it null, and validate() reports the charge parameter message.
     */
    private void loadChargeParameterPlus(Long chargeId, XMLGregorianCalendar dateTimeIn, XMLGregorianCalendar dateTimeOut) throws CoreException {
        ChargeParameterPlusTO chargeParameterPlus = null;
        if (chargeId != null && dateTimeIn != null && dateTimeOut != null && dateTimeIn.compare(dateTimeOut) <= DatatypeConstants.EQUAL) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            chargeParameterPlus = wsClient.getBookingChargeParameter(chargeId, dateTimeIn, dateTimeOut);
        }
        effectiveChargeParameterPlus = chargeParameterPlus;
    }

    /**
     * The resulting set always holds -1; a null unit skips the server call and leaves just that
     * entry.
     */
    private void loadAdministrationUnitChildIds(Long administrationUnitId) throws CoreException {
        Set<Long> administrationUnitChildIds = new HashSet<Long>();
        administrationUnitChildIds.add(-1L);
        if (administrationUnitId != null) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            List<Long> administrationUnitChildIdList = wsClient.getAdministrationUnitChildren(administrationUnitId);
            administrationUnitChildIds.addAll(administrationUnitChildIdList);
        }
        this.administrationUnitChildIds = administrationUnitChildIds;
    }

    /**
     * One account lookup per registration of the child collects each found account's
     * administration unit; lookups returning null add nothing. Two registrations on accounts of
     * the same unit give the -1 seed plus that one unit, size 2.
     */
    private void loadChildAdministrationUnitIds(Long childId) throws CoreException {
        Set<Long> childAdministrationUnitIds = new HashSet<Long>();
        childAdministrationUnitIds.add(-1L);

        if (childId != null) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

            List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
            for(ChildRegistrationTO childRegistration:childRegistrations) {
                Long childAccountId = childRegistration.getAccountId();
                SimpleAccountTO childAccount = wsClient.getSimpleAccountTO(childAccountId);
                if (childAccount != null) {
                    childAdministrationUnitIds.add(childAccount.getAdministrationUnitId());
                }
            }
        }
        this.childAdministrationUnitIds = childAdministrationUnitIds;
    }

    /**
     * A null child skips the server; the helper then returns an empty set.
     */
    private void loadChildAccountIds(Long childId) throws CoreException {
        List<ChildRegistrationTO> childRegistrations = null;

        if (childId != null) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            childRegistrations = wsClient.getChildRegistrations(childId);
        }
        childAccountIds = getAccountIds(childRegistrations);
    }

    /**
     * Account ids of the registrations; a null list gives an empty set and repeated accounts
     * collapse.
     */
    private Set<Long> getAccountIds(List<ChildRegistrationTO> registrations) {
        Set<Long> accountIds = new HashSet<Long>(registrations==null?0:registrations.size());
        if (registrations != null) {
            for(ChildRegistrationTO registration:registrations) {
                Long accountId = registration.getAccountId();
                accountIds.add(accountId);
            }
        }
        return accountIds;
    }

    /**
     * A null account skips the server; the helper then returns an empty set.
     */
    private void loadAccountChildIds(Long accountId) throws CoreException {
        List<ChildRegistrationTO> accountRegistrations = null;

        if (accountId != null) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            accountRegistrations = wsClient.getChildRegistrationsByAccount(accountId);
        }
        accountChildIds = getChildIds(accountRegistrations);
    }

    /**
     * Child ids of the registrations; a null list gives an empty set.
     */
    private Set<Long> getChildIds(List<ChildRegistrationTO> registrations) {
        Set<Long> childIds = new HashSet<Long>(registrations==null?0:registrations.size());
        if (registrations != null) {
            for(ChildRegistrationTO registration:registrations) {
                childIds.add(registration.getChildId());
            }
        }
        return childIds;
    }

    /**
     * Sets each combo's input before its selection, because JFace selects nothing for an id that
     * is not among the viewer's current elements. Requires setBooking to have run, since it reads
     * the maps and filters set up there.
     */
    private void display() {
        if (booking == null) {
            booking = new BookingTO();
        }

        Long defaultAdministrationUnitId = null;
        // HashMap iteration order is unspecified, so the fallback unit is whichever loaded unit
        // the iterator yields first.
        if (!administrationUnitMap.isEmpty()) {
            SimpleAdministrationUnitTO defaultAdministrationUnit = administrationUnitMap.values().iterator().next();
            defaultAdministrationUnitId = defaultAdministrationUnit.getId();
        }

            SimpleAccountTOImpl account = (booking.getAccountId() != null && accountsMap != null) ? accountsMap.get(booking.getAccountId()) : null;
        // The unit comes from the booking's account when that account is known, else from the
        // fallback; it is selected before the other combos are filled.
        Long administrationUnitId = (account == null ? defaultAdministrationUnitId : account.getAdministrationUnitId());

        /*
         * Custom filters controlled by setting fields before input is set.
         */
        administrationUnitViewer.setInput(administrationUnitMap == null ? null : administrationUnitMap.keySet());

        bookingUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
        if(!showAdministrationUnit) {
            bookingUIAdaptor.showAdministrationUnit(false);
        }
        bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);

        // A locked child with an id gets a one-element input, so the combo can show only that
        // child; otherwise all loaded children are offered to the filters.
        if (booking.getChildId() != null && lockChild) {
            childViewer.setInput(Collections.singletonList(booking.getChildId()));
        }
        else {
            childViewer.setInput(childrenMap == null ? null : childrenMap.keySet());
        }
        bookingUIAdaptor.lockChild(lockChild);
        if(!showChild) {
            bookingUIAdaptor.showChild(false);
        }

        // Same rule as the child: a locked account with an id is the only entry offered.
        if (booking.getAccountId() != null && lockAccount) {
            accountViewer.setInput(Collections.singletonList(booking.getAccountId()));
        }
        else {
            accountViewer.setInput(accountsMap == null ? null : accountsMap.keySet());
        }
        bookingUIAdaptor.lockAccount(lockAccount);
        if(!showAccount) {
            bookingUIAdaptor.showAccount(false);
        }

        if (booking.getGroupId() != null) {
            groupUserSelectableFilter.getExcludedGroupIds().clear();
            groupUserSelectableFilter.getExcludedGroupIds().add(booking.getGroupId());
        }
        groupViewer.setInput(groupsMap == null ? null : groupsMap.keySet());
        bookingUIAdaptor.lockGroup(lockGroup);
        if(!showGroup) {
            bookingUIAdaptor.showGroup(false);
        }

        if (booking.getChargeId() != null) {
            chargeUserSelectableFilter.getExcludedChargeIds().clear();
            chargeUserSelectableFilter.getExcludedChargeIds().add(booking.getChargeId());
        }
        chargeViewer.setInput(chargesMap == null ? null : chargesMap.keySet());

        // -1 is the none entry, shown alongside all loaded types; save() turns it back into null.
        Set<Long> absenceTypeIdSet = new HashSet<Long>();
        absenceTypeIdSet.add(-1L);//default
        absenceTypeIdSet.addAll(absencesTypeMap==null?null:absencesTypeMap.keySet());
        absenceTypeViewer.setInput(absenceTypeIdSet);

        ccbApprovalViewer.setInput(ccmsCcbApprovalsMap == null ? null : ccmsCcbApprovalsMap.keySet());
        if (booking.getCcmsSessionClassId() != null) {
            ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().clear();
            ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().add(booking.getCcmsSessionClassId());
        }
        sessionClassViewer.setInput(ccmsSessionClassMap == null ? null : ccmsSessionClassMap.keySet());

        enrolmentClassViewer.setInput(ccmsEnrolmentClassMap == null ? null : ccmsEnrolmentClassMap.keySet());

        /*
         * Initial values of the booking.
         */
        bookingUIAdaptor.setAbsenceTypeId(booking.getAbsenceTypeId());
        bookingUIAdaptor.setAccountId(booking.getAccountId());
        bookingUIAdaptor.setCcmsCcbApprovalPkId(booking.getCcmsCcbApprovalPkId());
        // A booking without a session class shows the default -1 entry.
        bookingUIAdaptor.setCcmsSessionClassId(booking.getCcmsSessionClassId()==null?defaultSessionClass.getId():booking.getCcmsSessionClassId());
        bookingUIAdaptor.setCcmsEnrolmentClassId(booking.getCcmsEnrolmentClassId());
        // A booking with no stored flag starts with the JFA box ticked.
        bookingUIAdaptor.setCcmsJfaEligible(booking.isCcmsJetEligible()==null?true:booking.isCcmsJetEligible());
        bookingUIAdaptor.setChargeId(booking.getChargeId());
        bookingUIAdaptor.setChildId(booking.getChildId());
        bookingUIAdaptor.setGroupId(booking.getGroupId());
        bookingUIAdaptor.setEndDate(booking.getDateTimeOut());
        bookingUIAdaptor.setStartDate(booking.getDateTimeIn());
        bookingUIAdaptor.setQuotedFee(booking.getQuotedFee());

        boolean enableCcmsSubsection;
        // With no explicit setting, the section opens only for a booking that already has a CCB
        // approval.
        if (ccmsEnabled==null) {
            enableCcmsSubsection = booking.getCcmsCcbApprovalPkId()!=null;
        } else {
            enableCcmsSubsection = ccmsEnabled;
        }
        // setCcmsActive sends a Selection event, but no listener is attached yet during display,
        // so only the checkbox state and the section's visibility change here.
        bookingUIAdaptor.setCcmsActive(enableCcmsSubsection);
        bookingUIAdaptor.showCcmsDetails(enableCcmsSubsection);

        // The fee row is visible only for a known charge parameter whose charge type reports a
        // quoted charge.
        boolean showQuotedFee = effectiveChargeParameterPlus!=null && Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge());
        bookingUIAdaptor.showQuotedFee(showQuotedFee);

        displayRateType();
    }

    private void displayRateType() {
        // Hourly text is chosen only when the charge type's flag is present and true; a missing
        // parameter, type or flag all give the fixed-rate text.
        ChargeTypeTO chargeTypeTO = (effectiveChargeParameterPlus==null)?null:effectiveChargeParameterPlus.getChargeType();
        boolean hourlyRate = chargeTypeTO!=null && chargeTypeTO.isHourlyRate()!=null && chargeTypeTO.isHourlyRate();
        if (hourlyRate) {
            rateTypeDescription.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.hourlyRate"));
        } else {
            rateTypeDescription.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.fixedRate"));
        }
        // Relayout so the parent sizes the label to its new text.
        rateTypeDescription.getParent().layout();

    }

    /**
     * Basic data validation of the booking values entered in the dialog.
     */
    private boolean validate() {
        /**
         * Check account is specified
         */
        if (bookingUIAdaptor.getAccountId() == null) {
            // Each failing check sets its own message and returns at once, so the order of the
            // checks decides which single error the user sees; a missing account is reported
            // before anything else.
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.account"));
            return false;
        }
        /**
         * Check child is specified.
         */
        if (bookingUIAdaptor.getChildId() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.child"));
            return false;
        }


        /**
         * Check Group is specified
         */
        if (bookingUIAdaptor.getGroupId() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.group"));
            return false;
        }

        /**
         * Check Start Date
         */
        if (bookingUIAdaptor.getStartDate() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.startDate"));
            return false;
        }

        /**
         * Check End Date, allows for null value
         */
        if (bookingUIAdaptor.getEndDate() != null && bookingUIAdaptor.getEndDate().compare(bookingUIAdaptor.getStartDate()) <= DatatypeConstants.EQUAL) {
            // Reached when check-out compares LESSER or EQUAL to check-in, so equal times fail
            // too: in at 09:00 and out at 09:00 on the same day is rejected.
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.dateRange"));
            return false;
        }

        /**
         * Check duration is for a week or less
         */
        if (bookingUIAdaptor.getEndDate() != null
                && bookingUIAdaptor.getEndDate().toGregorianCalendar().getTimeInMillis() - bookingUIAdaptor.getStartDate().toGregorianCalendar().getTimeInMillis() > BookingUIAdaptor.WEEK_IN_MILLIS) {
            // Gap in milliseconds must not exceed WEEK_IN_MILLIS: exactly seven days passes, seven
            // days and one minute fails.
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.maxDuration"));
            return false;
        }

        /**
         * Check charge specified (is not null)
         */
        if (bookingUIAdaptor.getChargeId() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.charge"));
            return false;
        }

        /**
         * Check a Charge Parameter can be determined for specified charge and dates
         */
        if (effectiveChargeParameterPlus == null) {
            // Also fails while the end date is empty, because no charge parameter is fetched
            // without both dates.
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.chargeParameter"));
            return false;
        }

        /**
         * Quoted fee?
         */
        if (Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge())) {
            if (bookingUIAdaptor.getQuotedFee() == null) {
                // getQuotedFee returns null for empty or non-numeric text, so either case lands
                // here.
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.quotedFee"));
                return false;
            }
        }

        /**
         * Check CCB Approval is present if CCMS section selected
         */
        if (bookingUIAdaptor.getCcmsActive()) {
            // Both an approval and an enrolment class are required only while the CCMS checkbox is
            // ticked.
            if (bookingUIAdaptor.getCcmsCcbApprovalPkId() == null) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.ccbApproval"));
                return false;
            }

            if (bookingUIAdaptor.getCcmsEnrolmentClassId() == null) {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.enrolmentClass"));
                return false;
            }
        }

        // Clearing the error lets the caller restore the normal message.
        setErrorMessage(null);
        return true;
    }

    /**
     * Central handler for every widget change. Programmatic selections made while handling one
     * event fire nested calls to this same handler; performingValidation marks the outermost call,
     * so only that call cancels the pending server check and, after all cascades have run,
     * validates once.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
         boolean performingValidation = false;

        /**
         * Turns a viewer's selection change into a Modify event whose widget is the viewer's
         * combo, so handleEvent can compare widgets the same way for every source.
         */
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            Event event = null;
            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
                try {
                    // getCCombo throws for viewers built on a plain Combo, so the Combo accessor
                    // is tried next; if both throw, the widget stays null and no event is handled.
                    o = viewer.getCCombo();
                }
                catch(Exception e) {
                    try {
                        o = viewer.getCombo();
                    }
                    catch (Exception e1) {
                        //only two types of widget used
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
            // Example: picking a unit sets a default account through setSelection, which re-enters
            // here with the flag already true, so the nested call neither cancels the job nor
            // validates.
            boolean performValidation = !performingValidation;
            if (performValidation) {
                performingValidation = true;
                validateBookingJob.cancel();
            }

            if (event != null) {
                // Picker buttons open their dialog modally; the selection they set re-enters this
                // handler as a nested combo change.
                if (event.widget.equals(selectAdministrationUnitButton)) {
                    selectAdministrationUnitAction.run();
                }
                if (event.widget.equals(selectChildButton)) {
                    selectChildAction.run();
                }
                if (event.widget.equals(selectAccountButton)) {
                    selectAccountAction.run();
                }
                if (event.widget.equals(selectGroupButton)) {
                    selectGroupAction.run();
                }

                // Unit changed: narrows accounts, groups, children, charges and absence types to
                // the unit, each only where no lock or reverse filtering applies, and picks the
                // first remaining entry wherever nothing is selected.
                if (event.widget.equals(administrationUnitViewer.getCombo())) {
                    Long selectedAdministrationUnitId = bookingUIAdaptor.getAdministrationUnitId();

                    //accounts
                    if (!lockAccount && !accountFiltersAdministrationUnit) {
                        accountAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
                        accountViewer.refresh();
                        if (bookingUIAdaptor.getAccountId() == null) {
                            // getElementAt(0) is the first entry after filtering and sorting, or
                            // null for an empty list, which leaves the account unset.
                            Object element = accountViewer.getElementAt(0);
                            Long id = (element instanceof Long ? (Long) element : null);
                            bookingUIAdaptor.setAccountId(id);
                        }
                    }

                    //groups
                    if (!lockGroup) {
                        groupAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
                        groupViewer.refresh();
                        if (bookingUIAdaptor.getGroupId() == null) {
                            Object element = groupViewer.getElementAt(0);
                            Long id = (element instanceof Long ? (Long) element : null);
                            bookingUIAdaptor.setGroupId(id);
                        }
                    }

                    //children
                    if (!lockChild && !childFiltersAdministrationUnit && !accountFiltersChild) {
                        try {
                            loadAdministrationUnitChildIds(bookingUIAdaptor.getAdministrationUnitId());
                            childAdministrationUnitFilter.setChildIds(administrationUnitChildIds);
                            childViewer.refresh();
                        } catch (CoreException ce) {
                            // A failed server call is reported and the child list keeps its
                            // previous filter.
                            StatusUtil.handleException(null, ce);
                        }
                    }

                    //charges
                    chargeAdminUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
                    chargeViewer.refresh();
                    if (bookingUIAdaptor.getChargeId() == null) {
                        Object element = chargeViewer.getElementAt(0);
                        Long id = (element instanceof Long ? (Long) element : null);
                        bookingUIAdaptor.setChargeId(id);
                    }

                    //absence terms
                    absenceTypeAdminUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
                    absenceTypeViewer.refresh();
                    if (bookingUIAdaptor.getAbsenceTypeId() == null) {
                        //set "None" as default
                        bookingUIAdaptor.setAbsenceTypeId(-1L);
                    }

                }

                // Child changed: depending on the flags, reloads the child's units or accounts and
                // narrows those lists.
                if (event.widget.equals(childViewer.getCombo())) {
                    Long selectedChildId = bookingUIAdaptor.getChildId();

                    //administration units
                    if (!lockAdministrationUnit && childFiltersAdministrationUnit) {
                        try {
                            loadChildAdministrationUnitIds(selectedChildId);
                            administrationUnitChildFilter.setAdministrationUnitIds(childAdministrationUnitIds);
                            administrationUnitViewer.refresh();

                            //if nothing is selected, select the first administration unit of the child
                            if (bookingUIAdaptor.getAdministrationUnitId() == null && childAdministrationUnitIds.size() > 1) {
                                bookingUIAdaptor.setAdministrationUnitId(firstNonSentinelId(childAdministrationUnitIds));
                            }
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }

                    //accounts
                    if (!lockAccount && childFiltersAccount) {
                        try {
                            loadChildAccountIds(selectedChildId);
                            accountChildFilter.setAccountIds(childAccountIds);
                            accountViewer.refresh();
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }
                }

                // Account changed: depending on the flags, pins the unit list to the account's
                // unit or narrows the children to those registered on the account.
                if (event.widget.equals(accountViewer.getCombo())) {
                    Long selectedAccountId = bookingUIAdaptor.getAccountId();
                    SimpleAccountTO selectedAccount = (selectedAccountId==null?null:accountsMap.get(selectedAccountId));

                    //administrationUnits
                    if (!lockAdministrationUnit && accountFiltersAdministrationUnit) {
                        // A known account other than -1 pins the unit list to that account's unit
                        // and selects it; otherwise the restriction is lifted and, if no unit is
                        // selected, the first listed one is taken.
                        if (selectedAccount != null && !selectedAccountId.equals(new Long(-1))) {
                            administrationUnitAccountFilter.setAdministrationUnitIds(Collections.singleton(selectedAccount.getAdministrationUnitId()));
                            bookingUIAdaptor.setAdministrationUnitId(selectedAccount.getAdministrationUnitId());
                        } else {
                            administrationUnitAccountFilter.setAdministrationUnitIds(null);
                            administrationUnitViewer.refresh();

                            if (bookingUIAdaptor.getAdministrationUnitId() == null) {
                                Object element = administrationUnitViewer.getElementAt(0);
                                Long administrationUnitId = (element instanceof Long ? (Long) element : null);
                                bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);
                            }
                        }

                        // Refresh after setting the filter so the unit combo shows the narrowed
                        // list in both branches.
                        administrationUnitViewer.refresh();
                    }

                    //children
                    if(!lockChild && accountFiltersChild) {
                        try {
                            loadAccountChildIds(selectedAccountId);
                            childAccountFilter.setChildIds(accountChildIds);
                            childViewer.refresh();
                        } catch (CoreException ce) {
                            StatusUtil.handleException(null, ce);
                        }
                    }
                }

                // Group changed: the group's approvals are fetched on every change and the
                // approval defaults to the first allowed one when empty.
                if (event.widget.equals(groupViewer.getCombo())) {
                    try {
                       loadGroupCcmsCcbApprovalPkIds(bookingUIAdaptor.getGroupId());
                       ccmsCcbApprovalFilter.setCcmsCcbApprovalPkIds(groupCcmsCcbApprovalPkIds);
                       ccbApprovalViewer.refresh();

                       if (bookingUIAdaptor.getCcmsCcbApprovalPkId() == null) {
                           Object element = ccbApprovalViewer.getElementAt(0);
                           Long ccmsCcbApprovalPkId = (element instanceof Long ? (Long) element : null);
                           bookingUIAdaptor.setCcmsCcbApprovalPkId(ccmsCcbApprovalPkId);
                       }
                    } catch (CoreException ce) {
                        StatusUtil.handleException(null, ce);
                    }
                }

                // Session classes depend on approval and both dates; when any is missing only the
                // default -1 class stays allowed, and an empty selection falls back to it.
                if (event.widget.equals(ccbApprovalViewer.getCombo())) {
                    try {
                        loadCcmsCcbApprovalSessionClassIds(bookingUIAdaptor.getCcmsCcbApprovalPkId(), bookingUIAdaptor.getStartDate(), bookingUIAdaptor.getEndDate());
                        ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsCcbApprovalSessionClassIds);
                        sessionClassViewer.refresh();

                        if (bookingUIAdaptor.getCcmsSessionClassId() == null) {
                            bookingUIAdaptor.setCcmsSessionClassId(defaultSessionClass.getId());
                        }
                    } catch (CoreException ce) {
                        StatusUtil.handleException(null, ce);
                    }
                }

                // Any change to charge, start or end re-fetches the charge parameter, which drives
                // the fee row's visibility, the rate label and the charge parameter check in
                // validate().
                if (event.widget.equals(chargeViewer.getCombo())
                 || event.widget.equals(startDateField)
                 || event.widget.equals(startTimeField)
                 || event.widget.equals(endDateField)
                 || event.widget.equals(endTimeField)) {
                    try {
                        loadChargeParameterPlus(bookingUIAdaptor.getChargeId(), bookingUIAdaptor.getStartDate(), bookingUIAdaptor.getEndDate());
                        boolean showQuotedFee = effectiveChargeParameterPlus!=null && Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge());
                        bookingUIAdaptor.showQuotedFee(showQuotedFee);
                        displayRateType();
                    } catch (CoreException ce) {
                        StatusUtil.handleException(null, ce);
                    }
                }


                /**
                 * Default the CCB approval when the CCMS section is switched on without one.
                 */
                if (event.widget.equals(serviceOperationalInput) && bookingUIAdaptor.getCcmsActive() && bookingUIAdaptor.getCcmsCcbApprovalPkId()==null) {
                    // First entry of the already filtered approval list, so it is one of the
                    // approvals allowed for the group, or null when none are.
                    Object element = ccbApprovalViewer.getElementAt(0);
                    Long ccmsCcbApprovalPkId = (element instanceof Long ? (Long) element : null);
                    bookingUIAdaptor.setCcmsCcbApprovalPkId(ccmsCcbApprovalPkId);
                }

            }

            /*
             * Refresh the visibility of the CCMS section
             */
            bookingUIAdaptor.showCcmsDetails(bookingUIAdaptor.getCcmsActive());

            /*
             * Kick off background validation
             */
            if (performValidation) {
                // Reset before validating so the next user event starts a fresh outermost call.
                performingValidation = false;
                boolean valid = validate();
                if (okButton != null) {
                    okButton.setEnabled(valid);
                }
                // On invalid input the server check stays unscheduled; it was already cancelled at
                // the start of this call.
                if (valid) {
                    setMessage(message);
                    // Job.schedule delays the check by 2000 ms; a further change within that time
                    // cancels it and schedules again, so a burst of edits leads to one server
                    // call.
                    validateBookingJob.schedule(2000L);
                }
            }
        }
    }

    /**
     * Reads and writes dialog values through the widgets, which hold all edited state. Combo
     * setters select by id; the text, date and checkbox setters compare with the current value
     * first and notify listeners only on a real change.
     */
    class BookingUIAdaptor {
        /**
         * 7 days × 24 hours × 60 minutes × 60 seconds × 1000 ms = 604,800,000 ms.
         */
        private static final long WEEK_IN_MILLIS = 604800000;

        /**
         * True when exactly one value is null, or both are non-null and not equal; two nulls count
         * as unchanged.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = (oldValue == null && newValue != null || newValue == null && oldValue != null || (oldValue != null && newValue != null && !oldValue.equals(newValue)));
            return changed;
        }

        /**
         * specific to CcmsBookingEditDialog
         *
         * @param show
         */
        public void showCcmsDetails(boolean show) {
            // Hiding also sets GridData.exclude, so the grid reserves no space for the hidden
            // rows.
            ccmsJfaEligible.setVisible(show);
            ((GridData) ccmsJfaEligible.getLayoutData()).exclude = !show;

            ccbApprovalLabel.setVisible(show);
            ((GridData) ccbApprovalLabel.getLayoutData()).exclude = !show;
            ccbApprovalViewer.getCombo().setVisible(show);
            ((GridData) ccbApprovalViewer.getCombo().getLayoutData()).exclude = !show;

            sessionClassLabel.setVisible(show);
            ((GridData) sessionClassLabel.getLayoutData()).exclude = !show;
            sessionClassViewer.getCombo().setVisible(show);
            ((GridData) sessionClassViewer.getCombo().getLayoutData()).exclude = !show;

            enrolmentClassLabel.setVisible(show);
            ((GridData) enrolmentClassLabel.getLayoutData()).exclude = !show;
            enrolmentClassViewer.getCombo().setVisible(show);
            ((GridData) enrolmentClassViewer.getCombo().getLayoutData()).exclude = !show;

            // getContents() is null while the dialog area is still being built, so the resize is
            // skipped then; afterwards the shell is resized to fit the new content through
            // getInitialSize.
            if (getContents() != null) {
                /*
                 * Fit the dialog boundary around the new content on trigger
                 */
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public void showQuotedFee(boolean show) {
            // Label, fee field and rate text are shown or excluded together.
            quotedFeeLabel.setVisible(show);
            ((GridData) quotedFeeLabel.getLayoutData()).exclude = !show;
            quotedFeeField.setVisible(show);
            ((GridData) quotedFeeField.getLayoutData()).exclude = !show;
            rateTypeDescription.setVisible(show);
            ((GridData) rateTypeDescription.getLayoutData()).exclude = !show;

            if (getContents() != null) {
                /*
                 * Fit the dialog boundary around the new content on trigger
                 */
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        /**
         * Parses the text, scales to hundredths and rounds half away from zero: "7.256" gives
         * about 725.6, plus 0.5 is 726.1, truncated to 726; "-3.456" gives -346. Empty or
         * non-numeric text throws inside and yields null.
         */
        public Integer getQuotedFee() {
            Integer returnValue = null;
            try {
                Double tmp = (Double.valueOf(quotedFeeField.getText())*100);
                //round half away from zero
                tmp = tmp >= 0 ? (tmp + 0.5) : (tmp - 0.5);
                returnValue = tmp.intValue();
            }
            catch (Exception e) {
                //not a number, no fee
            }
            return (returnValue == null?null:returnValue);
        }

        /**
         * Formats hundredths back to currency units: 1250 becomes 1250 / 100.0 = 12.5 and is shown
         * as "12.5"; null clears the field.
         */
        public void setQuotedFee(Integer newValue) {
            Integer oldValue = getQuotedFee();
            if (isDifferent(oldValue, newValue)) {
                quotedFeeField.setText(newValue==null?"":String.valueOf(newValue/100.0));
                Event event = new Event();
                event.widget = quotedFeeField;
                quotedFeeField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * @return the startDate
         */
        public XMLGregorianCalendar getStartDate() {
            // Clones the date so the picker's own calendar is not changed, then overlays hours and
            // minutes from the time picker and sets seconds and milliseconds to their minimum; a
            // date at midnight with time 14:30 gives that day at 14:30:00.000. No date gives null;
            // no time keeps the date's own time.
            XMLGregorianCalendar dateTime = null;
            if (startDateField.getDate() != null) {
                Calendar date = (Calendar) startDateField.getDate().clone();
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
         * @param value the startDate to set
         */
        public void setStartDate(XMLGregorianCalendar value) {
            // One calendar feeds both pickers; the Modify event from the date field then reaches
            // the shared listener, so the charge parameter is reloaded after a programmatic change
            // too.
            XMLGregorianCalendar oldValue = getStartDate();
            if (isDifferent(oldValue, value)) {
                Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
                startDateField.setDate(dateTime);
                startTimeField.setCalendar(dateTime);
                Event event = new Event();
                event.widget = startDateField;
                startDateField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * @return the endDate
         */
        public XMLGregorianCalendar getEndDate() {
            // Same combination as getStartDate, using the end pickers; an empty end date gives
            // null.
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
         * @param value the endDate to set
         */
        public void setEndDate(XMLGregorianCalendar value) {
            // Same as setStartDate for the end pickers.
            XMLGregorianCalendar oldValue = getEndDate();
            if (isDifferent(oldValue, value)) {
                Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
                endDateField.setDate(dateTime);
                endTimeField.setCalendar(dateTime);
                Event event = new Event();
                event.widget = endDateField;
                endDateField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Disables the combo and its picker button together.
         */
        public void lockAdministrationUnit(boolean locked) {
            administrationUnitViewer.getCombo().setEnabled(!locked);
            selectAdministrationUnitButton.setEnabled(!locked);
        }

        /**
         * Combo and button live in a nested row composite, so the composite's layout data must be
         * excluded too, or an empty row would remain.
         */
        public void showAdministrationUnit(boolean show) {
            administrationUnitLabel.setVisible(show);
            administrationUnitViewer.getControl().setVisible(show);
            selectAdministrationUnitButton.setVisible(show);
            ((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
            //note diff parenting
            ((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectAdministrationUnitButton.getLayoutData()).exclude =!show;

            if (getContents() != null) {
                /*
                 * Fit the dialog boundary around the new content on trigger
                 */
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        /**
         * First element of the combo's selection as a Long, or null when nothing is selected.
         */
        public Long getAdministrationUnitId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
            return returnValue;
        }

        /**
         * JFace fires selectionChanged for this call, which is how programmatic selections reach
         * ModifyListener once it is attached; reveal is true.
         */
        public void setAdministrationUnitId(Long newValue) {
            administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        public Long getAbsenceTypeId() {
            Object selection = ((IStructuredSelection) absenceTypeViewer.getSelection()).getFirstElement();
            return (selection != null && selection instanceof Long) ? (Long) selection : null;
        }

        public void setAbsenceTypeId(Long newValue) {
            absenceTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * Same lock pattern as the unit row.
         */
        public void lockAccount(boolean locked) {
            accountViewer.getCombo().setEnabled(!locked);
            selectAccountButton.setEnabled(!locked);
        }

        /**
         * Same hiding rule as the unit row, including the nested composite.
         */
        public void showAccount(boolean show) {
            accountLabel.setVisible(show);
            accountViewer.getControl().setVisible(show);
            selectAccountButton.setVisible(show);
            ((GridData) accountLabel.getLayoutData()).exclude = !show;
            //note diff parenting
            ((GridData) accountViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) accountViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectAccountButton.getLayoutData()).exclude =!show;

            if (getContents() != null) {
                /*
                 * Fit the dialog boundary around the new content on trigger
                 */
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public Long getAccountId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
            return returnValue;
        }

        public void setAccountId(Long newValue) {
            accountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * Same lock pattern as the unit row.
         */
        public void lockGroup(boolean locked) {
            groupViewer.getCombo().setEnabled(!locked);
            selectGroupButton.setEnabled(!locked);
        }

        /**
         * Same hiding rule as the unit row, including the nested composite.
         */
        public void showGroup(boolean show) {
            groupLabel.setVisible(show);
            groupViewer.getControl().setVisible(show);
            selectGroupButton.setVisible(show);
            ((GridData) groupLabel.getLayoutData()).exclude = !show;
            //note diff parenting
            ((GridData) groupViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) groupViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectGroupButton.getLayoutData()).exclude =!show;

            if (getContents() != null) {
                /*
                 * Fit the dialog boundary around the new content on trigger
                 */
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public Long getGroupId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) groupViewer.getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
            return returnValue;
        }

        public void setGroupId(Long newValue) {
            groupViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * Same lock pattern as the unit row.
         */
        public void lockChild(boolean locked) {
            childViewer.getCombo().setEnabled(!locked);
            selectChildButton.setEnabled(!locked);
        }

        /**
         * Same hiding rule as the unit row, including the nested composite.
         */
        public void showChild(boolean show) {
            childLabel.setVisible(show);
            childViewer.getControl().setVisible(show);
            selectChildButton.setVisible(show);
            ((GridData) childLabel.getLayoutData()).exclude = !show;
            //note diff parenting
            ((GridData) childViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) childViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectChildButton.getLayoutData()).exclude =!show;
            if (getContents() != null) {
                /*
                 * Fit the dialog boundary around the new content on trigger
                 */
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public Long getChildId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
            return returnValue;
        }

        public void setChildId(Long newValue) {
            childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        public Long getChargeId() {
            Object selection = ((IStructuredSelection) chargeViewer.getSelection()).getFirstElement();
            return (selection != null && selection instanceof Long) ? (Long) selection : null;
        }

        public void setChargeId(Long newValue) {
            chargeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        public Long getCcmsCcbApprovalPkId() {
            Object selection = ((IStructuredSelection) ccbApprovalViewer.getSelection()).getFirstElement();
            return (selection != null && selection instanceof Long) ? (Long) selection : null;
        }

        public void setCcmsCcbApprovalPkId(Long newValue) {
            ccbApprovalViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        public Long getCcmsEnrolmentClassId() {
            Object selection = ((IStructuredSelection) enrolmentClassViewer.getSelection()).getFirstElement();
            return (selection != null && selection instanceof Long) ? (Long) selection : null;
        }

        public void setCcmsEnrolmentClassId(Long newValue) {
            enrolmentClassViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * Returns -1 while the default session class is selected; save() maps that to null.
         */
        public Long getCcmsSessionClassId() {
            Object selection = ((IStructuredSelection) sessionClassViewer.getSelection()).getFirstElement();
            return (selection != null && selection instanceof Long) ? (Long) selection : null;
        }

        public void setCcmsSessionClassId(Long newValue) {
            sessionClassViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * Checkbox state autoboxed; never null.
         */
        public Boolean getCcmsActive() {
            return serviceOperationalInput.getSelection();
        }

        /**
         * Null is ignored. SWT sends no Selection event for setSelection, so one is sent by hand
         * to let ModifyListener react as if the box had been clicked.
         */
        public void setCcmsActive(Boolean newValue) {
            Boolean oldValue = getCcmsActive();
            if (newValue != null && isDifferent(oldValue, newValue)) {
                serviceOperationalInput.setSelection(newValue != null && newValue);
                Event event = new Event();
                event.widget = serviceOperationalInput;
                serviceOperationalInput.notifyListeners(SWT.Selection, event);
            }
        }

        public Boolean getCcmsJfaEligible() {
           return ccmsJfaEligible.getSelection();
         }

         /**
          * Same pattern as setCcmsActive for the JFA checkbox.
          */
         public void setCcmsJfaEligible(Boolean newValue) {
            Boolean oldValue = getCcmsJfaEligible();
            if (newValue != null && isDifferent(oldValue, newValue)) {
                ccmsJfaEligible.setSelection(newValue != null && newValue);
                Event event = new Event();
                event.widget = ccmsJfaEligible;
                ccmsJfaEligible.notifyListeners(SWT.Selection, event);
            }
        }

    }

    /**
     * Holds the edited values only after OK; before that it is the booking as loaded in
     * setBooking.
     */
    @Override
    public BookingTO getBooking() {
        return booking;
    }

    /**
     * Must run before the dialog opens and after the filter and lock setters, since it reads those
     * flags and prepares the maps, filters and charge parameter that display() and validate() use.
     * Each load is a separate web-service call; a CoreException stops the sequence and reaches the
     * caller.
     */
    @Override
    public void setBooking(BookingTO booking) throws CoreException {
        // Prints a one-line trace of booking id, child, account and the in and out times in ISO
        // 8601 form to standard output.
        System.out.println(new StringBuffer().append("editBooking ")
            .append("[id:").append((booking==null?null:booking.getId())).append("] ")
            .append("[childId:").append((booking==null?null:booking.getChildId())).append("] ")
            .append("[accountId:").append((booking==null?null:booking.getAccountId())).append("] ")
            .append("[datetime in:").append((booking==null||booking.getDateTimeIn()==null?null:CommonUtil.toISO8601(booking.getDateTimeIn().toGregorianCalendar()))).append("] ")
            .append("[datetime out:").append((booking==null||booking.getDateTimeOut()==null?null:CommonUtil.toISO8601(booking.getDateTimeOut().toGregorianCalendar()))).append("] ")
            .toString());

        // The factory result becomes the working booking and is what the dialog-data request
        // sends.
        this.booking = BookingTOFactory.copy(booking);
        loadAdministrationUnitsMap();
        loadAbsenceTypesMap();
        loadChildrenMap();
        loadAccountsMap();
        loadGroupsMap();
        loadChargesMap();
        loadCcmsCcbApprovalsMap();
        loadCcmsServiceTypeMap();
        loadCcmsSessionClassMap();

        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        BookingDialogDataRequestTO request = new BookingDialogDataRequestTO();
        request.setBooking(this.booking);
        request.setChildFiltersAccount(childFiltersAccount);
        // One request returns the booking as the server sees it together with its charge
        // parameter, approvals, session classes, enrolment classes and registrations for the
        // initial display.
        BookingDialogDataTO dialogData = wsClient.getBookingDialogData(request);
        // The local working booking is kept when the server returns none.
        if (dialogData.getBooking() != null) {
            this.booking = dialogData.getBooking();
        }

        // Charge parameter from the server, possibly null, which then hides the fee row and fails
        // validate().
        effectiveChargeParameterPlus = dialogData.getChargeParameter();

        List<CcmsCcbApprovalTO> ccmsCcbApprovals = dialogData.getCcmsCcbApprovals();
        groupCcmsCcbApprovalPkIds = getCcmsCcbApprovalsPkIds(ccmsCcbApprovals);
        ccmsCcbApprovalFilter.setCcmsCcbApprovalPkIds(groupCcmsCcbApprovalPkIds);

        List<CcmsSessionClassTO> ccmsSessionClasses = dialogData.getCcmsSessionClasses();
        ccmsCcbApprovalSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
        ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsCcbApprovalSessionClassIds);

        List<CcmsEnrolmentClassTO> ccmsEnrolmentClasses = dialogData.getCcmsEnrolmentClasses();
        ccmsEnrolmentClassMap = getCcmsEnrolmentClassMap(ccmsEnrolmentClasses);
        ccmsEnrolmentClassIdLabelProvider.setCcmsEnrolmentClassMap(ccmsEnrolmentClassMap);

        /*
         * Registrations filter the accounts by child or the children by account
         */
        List<ChildRegistrationTO> registrations = dialogData.getRegistrations();

        // Registrations are read as the child's accounts when childFiltersAccount is on, or as the
        // account's children when only accountFiltersChild is on; with both off they go unused.
        if (childFiltersAccount) {
            childAccountIds = getAccountIds(registrations);
            accountChildFilter.setAccountIds(childAccountIds);
        } else if (accountFiltersChild) {
            accountChildIds = getChildIds(registrations);
            childAccountFilter.setChildIds(accountChildIds);
        }

        // The booking's account decides the starting unit; a missing or unknown account leaves it
        // null.
        SimpleAccountTO account = (this.booking.getAccountId() == null ? null : accountsMap.get(this.booking.getAccountId()));
        Long administrationUnitId = (account == null ? null : account.getAdministrationUnitId());
        // When the account drives the unit, the unit list is pinned to the account's unit, or left
        // open without one; otherwise the account list is narrowed by that unit.
        if (accountFiltersAdministrationUnit) {
            if (administrationUnitId == null) {
                administrationUnitAccountFilter.setAdministrationUnitIds(null);
            } else {
                administrationUnitAccountFilter.setAdministrationUnitIds(Collections.singleton(account.getAdministrationUnitId()));
            }
        } else {
            accountAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
        }

        if (!lockAccount && !accountFiltersAdministrationUnit) {
            accountAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
        }

        if (!lockGroup) {
            groupAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
        }

        // Child ids for the unit are fetched only when a unit is known and no other mode filters
        // the children.
        if (!lockChild && !childFiltersAdministrationUnit && !accountFiltersChild && administrationUnitId != null) {
            loadAdministrationUnitChildIds(administrationUnitId);
            childAdministrationUnitFilter.setChildIds(administrationUnitChildIds);
        }

        // Charges and absence types always start narrowed to the booking's unit, which may be
        // null.
        chargeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
        absenceTypeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
    }

    /**
     * Opens a modal picker listing every loaded unit, narrowed by the same filters as the combo,
     * and selects the chosen unit in the combo; cancel changes nothing, and a null choice on OK
     * clears the selection.
     */
    class SelectAdministrationUnitAction extends Action {

        public SelectAdministrationUnitAction() {
            super(Messages.getString(
                    "net.fenvinex.spikeclient.core.booking.editDialog.action.selectAdministrationUnit"));
        }

        @Override
        public void run() {
            Long administrationUnitId = bookingUIAdaptor.getAdministrationUnitId();
            SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null ? null
                    : (SimpleAdministrationUnitTOImpl) administrationUnitMap.get(administrationUnitId));

            SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAdministrationUnit.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAdministrationUnit.dialog.description"),
                    null);

            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
            dialog.getViewFilters().clear();
            // Hands the combo's current filters to the picker so it offers the same subset as the
            // combo.
            dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));

            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
                bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);
            }
        }
    }

    /**
     * Same picker flow for children; on OK it also sends the child combo a Modify event.
     */
    class SelectChildAction extends Action {

        public SelectChildAction() {
            super(Messages.getString(
                    "net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild"));
        }

        @Override
        public void run() {
            Long childId = bookingUIAdaptor.getChildId();
            SimpleChildTOImpl selectedChild = (childId == null ? null
                    : (SimpleChildTOImpl) childrenMap.get(childId));

            SelectChildDialog dialog = new SelectChildDialog(Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild.dialog.description"),
                    null);

            dialog.setSelectedChild(selectedChild);
            dialog.getChildren().addAll(childrenMap.values());
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(Arrays.asList(childViewer.getFilters()));

            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedChild = dialog.getSelectedChild();
                childId = selectedChild == null ? null : selectedChild.getId();
                bookingUIAdaptor.setChildId(childId);

                /*
                 * trigger filters once
                 */
                childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
            }
        }
    }

    /**
     * Same picker flow for accounts; on OK it also sends the account combo a Modify event.
     */
    class SelectAccountAction extends Action {

        public SelectAccountAction() {
            super(Messages.getString(
                    "net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount"));
        }

        @Override
        public void run() {
            Long accountId = bookingUIAdaptor.getAccountId();
            SimpleAccountTOImpl selectedAccount = (accountId == null ? null
                    : (SimpleAccountTOImpl) accountsMap.get(accountId));

            SelectAccountDialog dialog = new SelectAccountDialog(Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount.dialog.description"),
                    null);

            dialog.setSelectedAccount(selectedAccount);
            dialog.getAccounts().addAll(accountsMap.values());
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(Arrays.asList(accountViewer.getFilters()));

            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedAccount = dialog.getSelectedAccount();
                accountId = selectedAccount == null ? null : selectedAccount.getId();
                bookingUIAdaptor.setAccountId(accountId);
                /*
                 * trigger filters once
                 */
                accountViewer.getCombo().notifyListeners(SWT.Modify, new Event());
            }
        }
    }

    /**
     * Same picker flow for groups; the group combo's selection change drives the follow-up
     * approval loading.
     */
    class SelectGroupAction extends Action {

        public SelectGroupAction() {
            super(Messages.getString(
                    "net.fenvinex.spikeclient.core.booking.editDialog.action.selectGroup"));
        }

        @Override
        public void run() {
            Long groupId = bookingUIAdaptor.getGroupId();
            SimpleGroupTOImpl selectedGroup = (groupId == null ? null
                    : (SimpleGroupTOImpl) groupsMap.get(groupId));

            SelectGroupDialog dialog = new SelectGroupDialog(Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectGroup.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectGroup.dialog.description"),
                    null);

            dialog.setSelectedGroup(selectedGroup);
            dialog.getGroups().addAll(groupsMap.values());
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(Arrays.asList(groupViewer.getFilters()));

            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                selectedGroup = dialog.getSelectedGroup();
                groupId = selectedGroup == null ? null : selectedGroup.getId();
                bookingUIAdaptor.setGroupId(groupId);
            }
        }
    }

    /**
     * For off line process to validate all aspects of booking
     */
    class ValidateBookingJob extends Job {

        /**
         * Snapshot written on the UI thread inside syncExec and read afterwards on the job thread.
         */
        private BookingTO potentialBooking;

        /**
         * System jobs are kept out of the progress views, so the check runs unseen.
         */
        public ValidateBookingJob() {
            super(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.job.validateBooking"));
            setSystem(true);
        }

        /**
         * Widgets may be read only on the UI thread, so the snapshot is taken with syncExec, which
         * blocks this job thread until save() has filled a fresh booking.
         */
        @Override
        protected IStatus run(final IProgressMonitor monitor) {
            IStatus status = null;
            /*
             * Take a snapshot of the potential booking on the UI thread
             */
            if (!monitor.isCanceled()) {
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                    if (monitor.isCanceled()) {
                        return;
                    }
                    potentialBooking = new BookingTO();
                    save(potentialBooking);
                }});
            }

            /*
             * look for validation
             */
            if (!monitor.isCanceled()) {

                try {
                   SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                   // A CoreException becomes a WARNING status with its message and cause, which
                   // the done listener shows; a normal return yields OK.
                   wsClient.validateBooking(potentialBooking);
                }
                catch(CoreException ce) {
                    status = new Status(IStatus.WARNING, "net.fenvinex.spikeclient.core", ce.getMessage(), ce.getCause());
                }
            }

            // A cancel at any point wins over a warning, so a check overtaken by newer edits only
            // restores the plain message.
            if (monitor.isCanceled()) {
                status = Status.CANCEL_STATUS;
            }

            return status==null?Status.OK_STATUS:status;
        }
    }

    /**
     * Like the other filter setters, this takes effect only when called before setBooking, which
     * reads the flag.
     */
    @Override
    public void setAccountFiltersAdministrationUnit(boolean accountFiltersAdministrationUnit) {
        this.accountFiltersAdministrationUnit = accountFiltersAdministrationUnit;
    }

    @Override
    public void setAccountFiltersChild(boolean accountFiltersChild) {
        this.accountFiltersChild = accountFiltersChild;
    }

    @Override
    public void setChildFiltersAdministrationUnit(boolean childFiltersAdministrationUnit) {
        this.childFiltersAdministrationUnit = childFiltersAdministrationUnit;
    }

    @Override
    public void setChildFiltersAccount(boolean childFiltersAccount) {
        this.childFiltersAccount = childFiltersAccount;
    }

    /**
     * Show flags are read by display(), so they must be set before the dialog opens.
     */
    @Override
    public void setShowAccount(boolean showAccount) {
        this.showAccount = showAccount;
    }

    @Override
    public void setShowAdministrationUnit(boolean showAdministrationUnit) {
        this.showAdministrationUnit = showAdministrationUnit;
    }

    @Override
    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }

    @Override
    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    /**
     * Lock flags are read in setBooking, display() and ModifyListener, so they should be set
     * before setBooking.
     */
    @Override
    public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
        this.lockAdministrationUnit = lockAdministrationUnit;
    }

    @Override
    public void setLockAccount(boolean lockAccount) {
        this.lockAccount = lockAccount;
    }

    @Override
    public void setLockChild(boolean lockChild) {
        this.lockChild = lockChild;
    }

    @Override
    public void setLockGroup(boolean lockGroup) {
        this.lockGroup = lockGroup;
    }

    /**
     * Only intended for setting before booking dialog opens.
     *
     * @param ccmsEnabled
     */
    @Override
    public void setCcmsEnabled(Boolean ccmsEnabled) {
        this.ccmsEnabled = ccmsEnabled;
    }

    /**
     * Set to false if calling code does not want dialog to trigger validation when displayed.
     *
     * @param validateOnDisplay
     */
    @Override
    public void setValidateOnDisplay(boolean validateOnDisplay) {
        this.validateOnDisplay = validateOnDisplay;
    }

}
