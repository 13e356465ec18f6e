package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class BookingEditDialogOld extends TitleAreaDialog {

	/**
	 * The booking being edited. setBooking sets it from BookingTOFactory.copy and may replace it
	 * with the booking returned in the server's dialog data. display creates an empty BookingTO
	 * when it is still null, save fills it on OK, and getBooking hands it back to the caller.
	 */
	private BookingTO booking;
	/**
	 * Charge parameter in force for the selected charge over the selected date range. It is null
	 * whenever the charge or either date is missing or the range is reversed. While it is null,
	 * validate fails, the quoted-fee row stays hidden and the rate label shows the fixed-rate
	 * text.
	 */
	private ChargeParameterPlusTO effectiveChargeParameterPlus;
	/**
	 * Three states. Null lets display switch the CCMS section on only when the booking already
	 * carries a CCB approval; TRUE or FALSE forces the section on or off regardless of the
	 * booking.
	 */
	private Boolean ccmsEnabled;
	/**
	 * These four flags decide which combo narrows which: account to administration unit, account
	 * to child, child to administration unit and child to account. setBooking and handleEvent both
	 * read them, so they must be set before setBooking is called.
	 */
	private boolean accountFiltersAdministrationUnit = false;
	private boolean accountFiltersChild = false;
	private boolean childFiltersAdministrationUnit = false;
	private boolean childFiltersAccount = false;
	/**
	 * The show flags are read only in display, where a false value hides the label and control and
	 * excludes them from the layout. The lock flags disable a combo and also stop handleEvent from
	 * re-filtering it.
	 */
	private boolean showAdministrationUnit = true;
	private boolean showAccount = true;
	private boolean showChild = true;
	private boolean showGroup = true;
	private boolean lockAdministrationUnit = false;
	private boolean lockAccount = false;
	private boolean lockChild = false;
	private boolean lockGroup = false;
	/**
	 * When true, createButtonsForButtonBar validates as soon as the buttons exist and may schedule
	 * the server check. When false, the OK button stays disabled until the first change event runs
	 * validation.
	 */
	private boolean validateOnDisplay = true;
	/**
	 * Lookup maps keyed by id. The combos hold only Long ids as input, and each label provider
	 * turns an id into text through one of these maps. Most load methods replace a map object, so
	 * they must also hand the new map to its provider, or the labels would keep reading the old
	 * one.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private Map<Long, SimpleChildTOImpl> childrenMap;
	private Map<Long, SimpleAccountTOImpl> accountsMap;
	private Map<Long, SimpleGroupTOImpl> groupsMap;
	private Map<Long, SimpleChargeTOImpl> chargesMap;
	private Map<Long, AbsenceTypeTOImpl> absencesTypeMap;
	private Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalsMap;
	private Map<Long, CcmsEnrolmentClassTO> ccmsEnrolmentClassMap;
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap;
	private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap;
	/**
	 * Id sets fetched for the current selection and handed to the matching filters.
	 * administrationUnitChildIds and childAdministrationUnitIds always contain -1L as well as the
	 * fetched ids.
	 */
	private Set<Long> administrationUnitChildIds;
	private Set<Long> accountChildIds;
	private Set<Long> childAdministrationUnitIds;
	private Set<Long> childAccountIds;
	/**
	 * groupCcmsCcbApprovalPkIds holds the approvals allowed for the selected group.
	 * ccmsCcbApprovalSessionClassIds holds the session classes allowed for the selected approval
	 * and date range, and it always includes the id of defaultSessionClass.
	 */
	private Set<Long> groupCcmsCcbApprovalPkIds;
	private Set<Long> ccmsCcbApprovalSessionClassIds;
	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private final AdminUnitFilter administrationUnitAccountFilter;
	private final AdminUnitFilter administrationUnitChildFilter;
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Label accountLabel;
	private ComboViewer accountViewer;
	private final AccountAdminUnitFilter accountAdministrationUnitFilter;
	private final AccountFilter accountChildFilter;
	private final AccountIdLabelProvider accountIdLabelProvider;
	private Button selectAccountButton;
	private final Action selectAccountAction;
	private Label childLabel;
	private ComboViewer childViewer;
	private final ChildFilter childAdministrationUnitFilter;
	private final ChildFilter childAccountFilter;
	private final ChildIdLabelProvider childIdLabelProvider;
	private Button selectChildButton;
	private final Action selectChildAction;
	private Label groupLabel;
	private ComboViewer groupViewer;
	private final GroupAdminUnitFilter groupAdministrationUnitFilter;
	private final GroupUserSelectableFilter groupUserSelectableFilter;
	private final GroupIdLabelProvider groupIdLabelProvider;
	private ComboViewer chargeViewer;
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
	 * Synthetic session class with id -1 and the "standard" description. It is added to the
	 * session class map and to every allowed-id set so it can always be picked, and save turns it
	 * back into a null session class id.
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
	private Button okButton;
	/**
	 * A single instance is registered on every input, as an SWT listener on buttons, text and
	 * date-time fields and as a selection listener on the combo viewers. Its reentrancy flag is
	 * therefore shared by all of them.
	 */
	private final ModifyListener modifyListener;
	private final BookingUIAdaptor bookingUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	/**
	 * Server-side check of the current input. Each handled change cancels a pending run and, if
	 * local validation passes, schedules a new one with a two-second delay, so a burst of edits
	 * leads to a single request.
	 */
	private final ValidateBookingJob validateBookingJob;

	/**
	 * Builds every filter, label provider and map before any widget exists. The label providers
	 * start with the empty maps created here, which setBooking later replaces through the load
	 * methods. The CCB approval and session class filters are set to strict filtering before they
	 * receive any ids.
	 */
	public BookingEditDialogOld(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		bookingUIAdaptor = new BookingUIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		administrationUnitAccountFilter = new AdminUnitFilter();
		administrationUnitChildFilter = new AdminUnitFilter();
		selectAccountAction = new SelectAccountAction();
		accountsMap = new HashMap<Long, SimpleAccountTOImpl>();
		accountIdLabelProvider = new AccountIdLabelProvider(accountsMap);
		accountAdministrationUnitFilter = new AccountAdminUnitFilter();
		accountChildFilter = new AccountFilter();
		groupsMap = new HashMap<Long, SimpleGroupTOImpl>();
		groupIdLabelProvider = new GroupIdLabelProvider(groupsMap);
		groupAdministrationUnitFilter = new GroupAdminUnitFilter();
		groupUserSelectableFilter = new GroupUserSelectableFilter();
		chargesMap = new HashMap<Long, SimpleChargeTOImpl>();
		chargeIdLabelProvider = new ChargeIdLabelProvider(chargesMap);
		chargeAdminUnitFilter = new ChargeAdminUnitFilter();
		chargeUserSelectableFilter = new ChargeUserSelectableFilter();
		selectChildAction = new SelectChildAction();
		childrenMap = new HashMap<Long, SimpleChildTOImpl>();
		childIdLabelProvider = new ChildIdLabelProvider(childrenMap);
		childAdministrationUnitFilter = new ChildFilter();
		childAccountFilter = new ChildFilter();
		absencesTypeMap = new HashMap<Long, AbsenceTypeTOImpl>();
		absenceTypeIdLabelProvider = new AbsenceTypeIdLabelProvider(absencesTypeMap);
		absenceTypeAdminUnitFilter = new AbsenceTypeAdminUnitFilter();
		ccmsCcbApprovalsMap = new HashMap<Long, CcmsCcbApprovalTO>();
		ccmsEnrolmentClassMap = new HashMap<Long, CcmsEnrolmentClassTO>();
		ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>();
		ccmsCcbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(ccmsCcbApprovalsMap, ccmsServiceTypeMap);
		ccmsCcbApprovalFilter = new CcmsCcbApprovalFilter();
		ccmsCcbApprovalFilter.setStrictFiltering(true);
		ccmsEnrolmentClassIdLabelProvider = new CcmsEnrolmentClassIdLabelProvider(ccmsEnrolmentClassMap);
		ccmsSessionClassIdLabelProvider = new CcmsSessionClassIdLabelProvider(ccmsSessionClassMap);
		ccmsSessionClassFilter = new CcmsSessionClassFilter();
		ccmsSessionClassFilter.setStrictFiltering(true);
		ccmsSessionClassUserSelectableFilter = new CcmsSessionClassUserSelectableFilter(ccmsSessionClassMap);
		defaultSessionClass = new CcmsSessionClassTO();
		defaultSessionClass.setId(-1L);
		defaultSessionClass.setDescription(Messages.getString("standard"));
		defaultSessionClass.setUserSelectable(true);
		administrationUnitChildIds = new HashSet<Long>();
		childAdministrationUnitIds = new HashSet<Long>();
		childAccountIds = new HashSet<Long>();
		accountChildIds = new HashSet<Long>();
		groupCcmsCcbApprovalPkIds = new HashSet<Long>();
		ccmsCcbApprovalSessionClassIds = new HashSet<Long>();
		validateBookingJob = new ValidateBookingJob();
		// The job runs off the UI thread. This listener hands its result to the display thread
		// with syncExec before touching the title area.
		validateBookingJob.addJobChangeListener(new JobChangeAdapter() {

			@Override
			public void done(IJobChangeEvent event) {
				final IStatus status = event.getResult();
				Display.getDefault().syncExec(new Runnable() {

					public void run() {
						// The dialog may have been closed while the job was running. Without this
						// check, setMessage would act on a disposed shell.
						if (getShell() == null || getShell().isDisposed()) {
							return;
						}
						// The job builds its WARNING status with ce.getCause() as the exception,
						// so this shows the message of that cause's own cause when there is one,
						// else the cause's message. The server result only changes the message
						// line; the OK button state set by local validation stays as it is. An OK
						// or cancel status has no exception, so the default message comes back.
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

	/**
	 * super.create builds the shell, the dialog area and the button bar first, so the title and
	 * message can only be set afterwards. Because this runs after createButtonsForButtonBar, a
	 * non-empty error message passed to the constructor takes the place of any error that the
	 * first validate call set.
	 */
	@Override
	public void create() {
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
	 * Lays out a three-column grid: a heading row, then label, value and optional extra cell per
	 * row. The order is care fields, booking fields, then the CCMS section. The combo viewers are
	 * wired here but filled only by display, which runs before the change listener is attached.
	 */
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Label label;
		GridData gridData;
		GridLayout layout;
		Composite composite = new Composite(parent, SWT.NONE);
		// The composite grabs and fills both directions, so it takes all of the dialog area that
		// TitleAreaDialog provides.
		GridData gridData2 = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		composite.setLayoutData(gridData2);
		layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		// -------------------------
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		// Each control is passed to UIPreferencesUtil.apply together with a new GridData. The show
		// and hide methods of BookingUIAdaptor later cast layout data back to GridData to set its
		// exclude flag.
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.careHeading"));
		//
		administrationUnitLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.administrationUnit"));
		// READ_ONLY keeps the user from typing free text, so a selection can only be one of the
		// Long ids supplied by the content provider.
		administrationUnitViewer = new ComboViewer(composite, SWT.VIRTUAL | SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		administrationUnitViewer.addFilter(administrationUnitAccountFilter);
		administrationUnitViewer.addFilter(administrationUnitChildFilter);
		// The width hint is set on the same GridData object after apply has received it, so it
		// only affects the layout if that object is the one installed on the combo.
		gridData.widthHint = 200;
		//
		childLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(childLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.child"));
		// The child combo and its select button share this two-column composite. It spans the
		// outer grid's last two columns with zero margins and spacing, so the row lines up with
		// single-control rows.
		Composite childComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		childComposite.setLayoutData(gridData);
		childComposite.setLayout(gridLayout);
		childViewer = new ComboViewer(childComposite, SWT.VIRTUAL | SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Hash lookup lets the viewer find the combo item for an id without a linear scan, which
		// helps with the child list, usually the longest one.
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
		UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button gets 1.8 times its computed width. For example, a computed width of 60 pixels
		// gives 108; intValue truncates any fraction.
		gridData.widthHint = new Double(selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		//
		accountLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.account"));
		Composite accountComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		accountComposite.setLayoutData(gridData);
		accountComposite.setLayout(gridLayout);
		accountViewer = new ComboViewer(accountComposite, SWT.VIRTUAL | SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountViewer.setContentProvider(contentProvider);
		accountViewer.setLabelProvider(accountIdLabelProvider);
		accountViewer.setComparator(viewerComparator);
		accountViewer.addFilter(accountAdministrationUnitFilter);
		accountViewer.addFilter(accountChildFilter);
		gridData.widthHint = 200;
		selectAccountButton = new Button(accountComposite, SWT.PUSH);
		selectAccountButton.setText(selectAccountAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = new Double(selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		// ----
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.bookingHeading"));
		//
		groupLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(groupLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.group"));
		groupViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		groupViewer.setContentProvider(contentProvider);
		groupViewer.setLabelProvider(groupIdLabelProvider);
		groupViewer.setComparator(viewerComparator);
		groupViewer.addFilter(groupAdministrationUnitFilter);
		groupViewer.addFilter(groupUserSelectableFilter);
		gridData.widthHint = 200;
		//
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.startDate"));
		// In this composite the time picker sits in the first column and the date picker in the
		// second, indented by 10 pixels. getStartDate combines the date from one with the hour and
		// minute from the other.
		Composite startDateTimeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		startDateTimeComposite.setLayoutData(gridData);
		startDateTimeComposite.setLayout(gridLayout);
		startTimeField = new CTimePicker(startDateTimeComposite, SWT.SHORT | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;
		startDateField = new DatePickerCombo(startDateTimeComposite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;
		//
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.endDate"));
		Composite endDateTimeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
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
		UIPreferencesUtil.apply(endTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;
		endDateField = new DatePickerCombo(endDateTimeComposite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;
		//
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.charge"));
		chargeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(chargeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeViewer.setContentProvider(contentProvider);
		chargeViewer.setLabelProvider(chargeIdLabelProvider);
		chargeViewer.setComparator(viewerComparator);
		chargeViewer.addFilter(chargeAdminUnitFilter);
		chargeViewer.addFilter(chargeUserSelectableFilter);
		gridData.widthHint = 200;
		//
		quotedFeeLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(quotedFeeLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		quotedFeeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.quotedFee"));
		quotedFeeField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(quotedFeeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		//
		rateTypeDescription = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(rateTypeDescription, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 1;
		//
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.absenceType"));
		absenceTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(absenceTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		absenceTypeViewer.setContentProvider(contentProvider);
		absenceTypeViewer.setLabelProvider(absenceTypeIdLabelProvider);
		absenceTypeViewer.setComparator(viewerComparator);
		absenceTypeViewer.addFilter(absenceTypeAdminUnitFilter);
		gridData.widthHint = 200;
		// -------------------------
		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccmsHeading"));
		//
		serviceOperationalInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(serviceOperationalInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		serviceOperationalInput.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccmsApplicable"));
		//
		ccmsJfaEligible = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccmsJfaEligible, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		ccmsJfaEligible.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccmsJfaEligible"));
		//
		ccbApprovalLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccbApprovalLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccbApproval"));
		ccbApprovalViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccbApprovalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccbApprovalViewer.setContentProvider(contentProvider);
		ccbApprovalViewer.setLabelProvider(ccmsCcbApprovalPkIdLabelProvider);
		ccbApprovalViewer.setComparator(viewerComparator);
		ccbApprovalViewer.addFilter(ccmsCcbApprovalFilter);
		gridData.widthHint = 200;
		// ---
		sessionClassLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(sessionClassLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		sessionClassLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.sessionClass"));
		sessionClassViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(sessionClassViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		sessionClassViewer.setContentProvider(contentProvider);
		sessionClassViewer.setLabelProvider(ccmsSessionClassIdLabelProvider);
		sessionClassViewer.setComparator(viewerComparator);
		sessionClassViewer.addFilter(ccmsSessionClassFilter);
		sessionClassViewer.addFilter(ccmsSessionClassUserSelectableFilter);
		gridData.widthHint = 200;
		// ---
		enrolmentClassLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(enrolmentClassLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		enrolmentClassLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.enrolmentClass"));
		enrolmentClassViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(enrolmentClassViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		enrolmentClassViewer.setContentProvider(contentProvider);
		enrolmentClassViewer.setLabelProvider(ccmsEnrolmentClassIdLabelProvider);
		enrolmentClassViewer.setComparator(viewerComparator);
		// Unlike the other CCMS combos, the enrolment class combo has no filter and lists every id
		// in ccmsEnrolmentClassMap.
		gridData.widthHint = 200;

		// -------------------------

		display();
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		childViewer.addSelectionChangedListener(modifyListener);
		selectChildButton.addListener(SWT.Selection, modifyListener);
		accountViewer.addSelectionChangedListener(modifyListener);
		selectAccountButton.addListener(SWT.Selection, modifyListener);
		groupViewer.addSelectionChangedListener(modifyListener);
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
	 * Detaches the shared listener from every input, then cancels any pending server check before
	 * super.close disposes the widgets.
	 */
	@Override
	public boolean close() {
		administrationUnitViewer.removeSelectionChangedListener(modifyListener);
		childViewer.removeSelectionChangedListener(modifyListener);
		selectChildButton.removeListener(SWT.Selection, modifyListener);
		accountViewer.removeSelectionChangedListener(modifyListener);
		selectAccountButton.removeListener(SWT.Selection, modifyListener);
		groupViewer.removeSelectionChangedListener(modifyListener);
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
		validateBookingJob.cancel();
		return super.close();
	}

	/**
	 * JFace calls this after createDialogArea, so okButton is null while display runs. OK starts
	 * disabled and is enabled only when validate passes.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				validateBookingJob.cancel();
				// A valid initial state also gets a server check two seconds later; any earlier
				// scheduled run is cancelled first so only one is pending.
				validateBookingJob.schedule(2000);
			}
		}
	}

	/**
	 * Takes the contents' preferred size and adds 25 pixels of width and 40 of height, with a
	 * minimum width of 200. For example, a preferred 480 by 600 gives 505 by 640, and a preferred
	 * width of 150 gives 200. The show and hide methods call this again to resize the shell.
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

	/**
	 * The widget values are copied into the booking before super.okPressed closes the dialog with
	 * the OK code, so getBooking returns the edited values afterwards.
	 */
	protected void okPressed() {
		save(booking);
		super.okPressed();

	}

	/**
	 * Copies every widget value into the given booking through the adaptor and does nothing for
	 * null. ValidateBookingJob also uses it to fill a fresh BookingTO. Fields the dialog does not
	 * edit, such as the id, are left untouched.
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
			Long absenceTypeId = bookingUIAdaptor.getAbsenceTypeId();
			// The absence combo always offers -1 as an extra entry, and any negative id is stored
			// as null. For example, -1 gives null and 4 stays 4.
			if (absenceTypeId != null && absenceTypeId < 0) {
				absenceTypeId = null;
			}
			booking.setAbsenceTypeId(absenceTypeId);
			// With the CCMS check box off, all four CCMS fields are cleared even if the booking
			// had values. With it on, the synthetic session class id -1 becomes null while any
			// other id is kept, so 7 stays 7.
			if (bookingUIAdaptor.getCcmsActive()) {
				booking.setCcmsCcbApprovalPkId(bookingUIAdaptor.getCcmsCcbApprovalPkId());
				booking.setCcmsEnrolmentClassId(bookingUIAdaptor.getCcmsEnrolmentClassId());
				booking.setCcmsJetEligible(bookingUIAdaptor.getCcmsJfaEligible());
				Long ccmsSessionClassId = bookingUIAdaptor.getCcmsSessionClassId();
				booking.setCcmsSessionClassId(defaultSessionClass.getId().equals(ccmsSessionClassId) ? null : ccmsSessionClassId);
			} else {
				booking.setCcmsCcbApprovalPkId(null);
				booking.setCcmsSessionClassId(null);
				booking.setCcmsEnrolmentClassId(null);
				booking.setCcmsJetEligible(null);
			}
		}
	}

	/**
	 * Each load method asks the web service client for a fresh map, stores it in the field and
	 * hands it to the label provider. A CoreException propagates to setBooking's caller.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	private void loadChildrenMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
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

	/**
	 * Unlike the other loads, this one refills the existing map in place, so the map object given
	 * to the label provider in the constructor stays valid as well.
	 */
	private void loadAbsenceTypesMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		absencesTypeMap.clear();
		absencesTypeMap.putAll(wsClient.getAbsenceTypeMap());
		absenceTypeIdLabelProvider.setAbsenceTypeMap(absencesTypeMap);
	}

	private void loadCcmsCcbApprovalsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap = wsClient.getCcmsCcbApprovalMap();
		ccmsCcbApprovalsMap = ccmsCcbApprovalMap;
		ccmsCcbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap(ccmsCcbApprovalsMap);
	}

	private void loadCcmsServiceTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = wsClient.getCcmsServiceTypeMap();
		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
		ccmsCcbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(ccmsServiceTypeMap);
	}

	/**
	 * Refills the shared map in place: the default session class goes in first and the server's
	 * classes after it, so a server entry with id -1 would replace the default. The
	 * user-selectable filter keeps its own map, which is cleared and refilled with the same
	 * entries.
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
	 * A null group gives an empty set without calling the server. Otherwise the set holds the ids
	 * of the group's CCB approvals.
	 */
	private void loadGroupCcmsCcbApprovalPkIds(Long groupId) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsCcbApprovalTO> ccmsCcbApprovals = groupId == null ? null : wsClient.getGroupCcbApprovals(groupId);
		Set<Long> ccmsCcbApprovalPkIds = getCcmsCcbApprovalsPkIds(ccmsCcbApprovals);
		this.groupCcmsCcbApprovalPkIds = ccmsCcbApprovalPkIds;
	}

	/**
	 * Collects the approval ids. A null list gives an empty set, and duplicate ids collapse into
	 * one entry.
	 */
	private Set<Long> getCcmsCcbApprovalsPkIds(List<CcmsCcbApprovalTO> ccmsCcbApprovals) {
		Set<Long> ccmsCcbApprovalsPkIds = new HashSet<Long>(ccmsCcbApprovals == null ? 0 : ccmsCcbApprovals.size());
		if (ccmsCcbApprovals != null) {
			for (CcmsCcbApprovalTO ccbApproval : ccmsCcbApprovals) {
				ccmsCcbApprovalsPkIds.add(ccbApproval.getId());
			}
		}
		return ccmsCcbApprovalsPkIds;
	}

	/**
	 * If the approval or either date is null, no server call is made and the set holds only the
	 * default session class id.
	 */
	private void loadCcmsCcbApprovalSessionClassIds(Long ccbApprovalPkId, XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo)
			throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsSessionClassTO> ccmsSessionClasses = ccbApprovalPkId == null || effectiveFrom == null || effectiveTo == null ? null
				: wsClient.getCcmsCcbApprovalSessionClasses(ccbApprovalPkId, effectiveFrom, effectiveTo);
		Set<Long> ccmsSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
		this.ccmsCcbApprovalSessionClassIds = ccmsSessionClassIds;
	}

	/**
	 * Sized for the default entry plus every class, with load factor 1, so the set is not rehashed
	 * while filling. For example, 3 classes give a capacity of 4 that holds -1 plus the 3 ids.
	 */
	private Set<Long> getCcmsSessionClassIds(List<CcmsSessionClassTO> ccmsSessionClasses) {
		Set<Long> ccmsSessionClassIds = new HashSet<Long>(ccmsSessionClasses == null ? 1 : ccmsSessionClasses.size() + 1, 1);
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
		List<CcmsEnrolmentClassTO> enrolmentClasses = wsClient.getCcmsEnrolmentClassesList();
		this.ccmsEnrolmentClassMap = getCcmsEnrolmentClassMap(enrolmentClasses);
		ccmsEnrolmentClassIdLabelProvider.setCcmsEnrolmentClassMap(ccmsEnrolmentClassMap);
	}

	/**
	 * Builds an id-to-class map from the list. A null list gives an empty map, and a repeated id
	 * keeps the last class with that id.
	 */
	private Map<Long, CcmsEnrolmentClassTO> getCcmsEnrolmentClassMap(List<CcmsEnrolmentClassTO> enrolmentClasses) {
		Map<Long, CcmsEnrolmentClassTO> ccmsEnrolmentClassMap = new HashMap<Long, CcmsEnrolmentClassTO>();
		if (enrolmentClasses != null) {
			for (CcmsEnrolmentClassTO ccmsEnrolmentClass : enrolmentClasses) {
				ccmsEnrolmentClassMap.put(ccmsEnrolmentClass.getId(), ccmsEnrolmentClass);
			}
		}
		return ccmsEnrolmentClassMap;
	}

	/**
	 * Fetches only when the charge and both dates are present and dateTimeIn.compare(dateTimeOut)
	 * is at most 0, meaning in is before or equal to out. An INDETERMINATE result compares as 2
	 * and is treated like a reversed range. Any skipped case stores null.
	 */
	private void loadChargeParameterPlus(Long chargeId, XMLGregorianCalendar dateTimeIn, XMLGregorianCalendar dateTimeOut) throws CoreException {
		ChargeParameterPlusTO chargeParameterPlus = null;
		if (chargeId != null && dateTimeIn != null && dateTimeOut != null && dateTimeIn.compare(dateTimeOut) <= 0) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			chargeParameterPlus = wsClient.getBookingChargeParameter(chargeId, dateTimeIn, dateTimeOut);
		}
		effectiveChargeParameterPlus = chargeParameterPlus;
	}

	/**
	 * Always holds -1L. A null unit gives just {-1}; otherwise the child ids the server reports
	 * for the unit are added.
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
	 * Makes one getChildRegistrations call and then one getSimpleAccountTO call per registration.
	 * The administration unit of each account found is added to a set that starts with -1L, and
	 * registrations whose account comes back null are skipped.
	 */
	private void loadChildAdministrationUnitIds(Long childId) throws CoreException {
		Set<Long> childAdministrationUnitIds = new HashSet<Long>();
		childAdministrationUnitIds.add(-1L);
		if (childId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			List<ChildRegistrationTO> childRegistrations = wsClient.getChildRegistrations(childId);
			for (ChildRegistrationTO childRegistration : childRegistrations) {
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
	 * A null child gives an empty account set without calling the server.
	 */
	private void loadChildAccountIds(Long childId) throws CoreException {
		List<ChildRegistrationTO> childRegistrations = null;
		if (childId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			childRegistrations = wsClient.getChildRegistrations(childId);
		}
		this.childAccountIds = getAccountIds(childRegistrations);
	}

	/**
	 * Collects the account id of each registration, so two registrations under one account give
	 * one entry. A null list gives an empty set.
	 */
	private Set<Long> getAccountIds(List<ChildRegistrationTO> registrations) {
		Set<Long> accountIds = new HashSet<Long>(registrations == null ? 0 : registrations.size());
		if (registrations != null) {
			for (ChildRegistrationTO registration : registrations) {
				Long accountId = registration.getAccountId();
				accountIds.add(accountId);
			}
		}
		return accountIds;
	}

	/**
	 * A null account gives an empty child set without calling the server. Otherwise the children
	 * registered under the account are collected.
	 */
	private void loadAccountChildIds(Long accountId) throws CoreException {
		List<ChildRegistrationTO> accountRegistrations = null;
		if (accountId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			accountRegistrations = wsClient.getChildRegistrationsByAccount(accountId);
		}
		this.accountChildIds = getChildIds(accountRegistrations);
	}

	private Set<Long> getChildIds(List<ChildRegistrationTO> registrations) {
		Set<Long> childIds = new HashSet<Long>(registrations == null ? 0 : registrations.size());
		if (registrations != null) {
			for (ChildRegistrationTO registration : registrations) {
				childIds.add(registration.getChildId());
			}
		}
		return childIds;
	}

	/**
	 * Fills every combo with its id set, applies the show and lock flags and copies the booking
	 * into the widgets through the adaptor. It ends by choosing whether the CCMS section and the
	 * quoted fee row are shown. It relies on setBooking having loaded the maps; without it the
	 * combos stay empty and the booking is a blank one.
	 */
	private void display() {
		if (booking == null) {
			booking = new BookingTO();
		}

		Long defaultAdministrationUnitId = null;

		// The fallback unit is whichever unit the HashMap iterates first, which is not a sorted or
		// stable choice. It is used only when the booking has no account found in accountsMap.
		if (!administrationUnitMap.isEmpty()) {
			SimpleAdministrationUnitTO defaultAdministrationUnit = administrationUnitMap.values().iterator().next();
			defaultAdministrationUnitId = defaultAdministrationUnit.getId();
		}
		SimpleAccountTOImpl account = booking.getAccountId() == null || accountsMap == null ? null : accountsMap.get(booking.getAccountId());
		Long administrationUnitId = account == null ? defaultAdministrationUnitId : account.getAdministrationUnitId();
		administrationUnitViewer.setInput(administrationUnitMap == null ? null : administrationUnitMap.keySet());
		bookingUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		if (!showAdministrationUnit) {
			bookingUIAdaptor.showAdministrationUnit(false);
		}
		// The administration unit is selected before the other values. Listeners are not yet
		// attached, so this does not trigger the filtering done in handleEvent.
		bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);

		childViewer.setInput(childrenMap == null ? null : childrenMap.keySet());
		bookingUIAdaptor.lockChild(lockChild);
		if (!showChild) {
			bookingUIAdaptor.showChild(false);
		}

		accountViewer.setInput(accountsMap == null ? null : accountsMap.keySet());
		bookingUIAdaptor.lockAccount(lockAccount);
		if (!showAccount) {
			bookingUIAdaptor.showAccount(false);
		}

		// The booking's own group id becomes the single entry of the filter's excluded-id set,
		// replacing any earlier entry. The charge and session class filters below get the same
		// treatment for the booking's charge and session class.
		if (booking.getGroupId() != null) {
			groupUserSelectableFilter.getExcludedGroupIds().clear();
			groupUserSelectableFilter.getExcludedGroupIds().add(booking.getGroupId());
		}
		groupViewer.setInput(groupsMap == null ? null : groupsMap.keySet());
		bookingUIAdaptor.lockGroup(lockGroup);
		if (!showGroup) {
			bookingUIAdaptor.showGroup(false);
		}

		if (booking.getChargeId() != null) {
			chargeUserSelectableFilter.getExcludedChargeIds().clear();
			chargeUserSelectableFilter.getExcludedChargeIds().add(booking.getChargeId());
		}
		chargeViewer.setInput(chargesMap == null ? null : chargesMap.keySet());

		// The absence combo offers -1 in addition to the loaded types; save stores that choice as
		// null.
		Set<Long> absenceTypeIdSet = new HashSet<Long>();
		absenceTypeIdSet.add(-1L);
		absenceTypeIdSet.addAll(absencesTypeMap == null ? null : absencesTypeMap.keySet());
		absenceTypeViewer.setInput(absenceTypeIdSet);

		ccbApprovalViewer.setInput(ccmsCcbApprovalsMap == null ? null : ccmsCcbApprovalsMap.keySet());

		if (booking.getCcmsSessionClassId() != null) {
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().clear();
			ccmsSessionClassUserSelectableFilter.getExcludedCcmsSessionClassIds().add(booking.getCcmsSessionClassId());
		}
		sessionClassViewer.setInput(ccmsSessionClassMap == null ? null : ccmsSessionClassMap.keySet());

		enrolmentClassViewer.setInput(ccmsEnrolmentClassMap == null ? null : ccmsEnrolmentClassMap.keySet());

		bookingUIAdaptor.setAbsenceTypeId(booking.getAbsenceTypeId());
		bookingUIAdaptor.setAccountId(booking.getAccountId());
		bookingUIAdaptor.setCcmsCcbApprovalPkId(booking.getCcmsCcbApprovalPkId());
		// A booking without a session class shows the synthetic default, id -1, so the combo is
		// never blank.
		bookingUIAdaptor.setCcmsSessionClassId(booking.getCcmsSessionClassId() == null ? defaultSessionClass.getId() : booking
				.getCcmsSessionClassId());
		bookingUIAdaptor.setCcmsEnrolmentClassId(booking.getCcmsEnrolmentClassId());
		// A null JFA flag on the booking shows as ticked.
		bookingUIAdaptor.setCcmsJfaEligible(booking.isCcmsJetEligible() == null ? true : booking.isCcmsJetEligible());
		bookingUIAdaptor.setChargeId(booking.getChargeId());
		bookingUIAdaptor.setChildId(booking.getChildId());
		bookingUIAdaptor.setGroupId(booking.getGroupId());
		bookingUIAdaptor.setEndDate(booking.getDateTimeOut());
		bookingUIAdaptor.setStartDate(booking.getDateTimeIn());
		bookingUIAdaptor.setQuotedFee(booking.getQuotedFee());

		// An explicit ccmsEnabled wins. Otherwise the section is on only for a booking that
		// already has a CCB approval; for example, a new booking with no approval opens with the
		// section hidden.
		boolean enableCcmsSubsection = ccmsEnabled == null ? booking.getCcmsCcbApprovalPkId() != null : ccmsEnabled;
		bookingUIAdaptor.setCcmsActive(enableCcmsSubsection);
		bookingUIAdaptor.showCcmsDetails(enableCcmsSubsection);
		// The quoted fee row shows only when a charge parameter was loaded and its charge type is
		// a quoted charge. Both null and FALSE hide it.
		boolean showQuotedFee = effectiveChargeParameterPlus != null
				&& Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge());
		bookingUIAdaptor.showQuotedFee(showQuotedFee);
		displayRateType();

	}

	/**
	 * Shows the hourly-rate text only when the charge type reports TRUE for hourly rate. A missing
	 * parameter, a missing charge type or a null flag all show the fixed-rate text. The parent is
	 * laid out again because the text length changes.
	 */
	private void displayRateType() {
		ChargeTypeTO chargeTypeTO = effectiveChargeParameterPlus == null ? null : effectiveChargeParameterPlus.getChargeType();
		boolean hourlyRate = chargeTypeTO != null && chargeTypeTO.isHourlyRate() != null && chargeTypeTO.isHourlyRate();
		if (hourlyRate) {
			rateTypeDescription.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.hourlyRate"));
		} else {
			rateTypeDescription.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.fixedRate"));
		}
		rateTypeDescription.getParent().layout();
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, putting its message in
	 * the title area and returning false. When every check passes, it clears the error and returns
	 * true. Because of this order, the user sees the account message before the child message, and
	 * so on.
	 */
	private boolean validate() {
		if (bookingUIAdaptor.getAccountId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.account"));
			return false;
		}
		if (bookingUIAdaptor.getChildId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.child"));
			return false;
		}
		if (bookingUIAdaptor.getGroupId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.group"));
			return false;
		}
		if (bookingUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.startDate"));
			return false;
		}
		// The end must be strictly after the start. An equal end, where compare gives 0, fails,
		// while a missing end passes this check and the next one.
		if (bookingUIAdaptor.getEndDate() != null && bookingUIAdaptor.getEndDate().compare(bookingUIAdaptor.getStartDate()) <= 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.dateRange"));
			return false;
		}
		// The limit is 7 * 24 * 3600000 = 604,800,000 ms, which still fits in an int. For example,
		// Monday 08:00 to the next Monday 08:00 is exactly the limit and passes, while ending at
		// 08:01 fails.
		if (bookingUIAdaptor.getEndDate() != null
				&& (bookingUIAdaptor.getEndDate().toGregorianCalendar().getTimeInMillis() - bookingUIAdaptor.getStartDate().toGregorianCalendar()
						.getTimeInMillis()) > 7 * 24 * 3600000) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.maxDuration"));
			return false;
		}
		if (bookingUIAdaptor.getChargeId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.charge"));
			return false;
		}
		if (effectiveChargeParameterPlus == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.chargeParameter"));
			return false;
		}
		// A quoted charge needs a parseable fee. Text that getQuotedFee cannot parse counts as
		// missing.
		if (Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge()) && bookingUIAdaptor.getQuotedFee() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.quotedFee"));
			return false;
		}
		// The approval and enrolment class are required only while the CCMS check box is ticked;
		// the session class is never checked here.
		if (bookingUIAdaptor.getCcmsActive()) {
			if (bookingUIAdaptor.getCcmsCcbApprovalPkId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.ccbApproval"));
				return false;
			}
			if (bookingUIAdaptor.getCcmsEnrolmentClassId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.enrolmentClass"));
				return false;
			}
		}

		setErrorMessage(null);
		return true;
	}

	/**
	 * Central change handler for the dialog. It turns viewer selection events into SWT events and
	 * dispatches on the widget that changed, so that one selection can re-filter and pre-select
	 * the dependent combos. It then revalidates.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Set while an outermost event is being handled. Setter notifications raised inside that
		 * handling see it set, so only the outermost call cancels the job and runs validation at
		 * the end.
		 */
		boolean performingValidation = false;

		/**
		 * Builds a synthetic Modify event whose widget is the viewer's combo control, so
		 * handleEvent can compare widgets the same way for viewers and plain controls. The event
		 * is forwarded only when a widget was found.
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception ee) {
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

		/**
		 * Each if block below compares the event's widget with one input and runs on its own. A
		 * button press opens the matching selection dialog, and a combo or date change re-filters
		 * and pre-selects the dependent inputs. Every call then refreshes the CCMS layout, and the
		 * outermost call validates.
		 */
		public void handleEvent(Event event) {
			final boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
				validateBookingJob.cancel();
			}
			if (event != null) {
				// Pressing a select button runs its action, which opens a modal picker and, on OK,
				// sets the combo's value.
				if (event.widget.equals(selectChildButton)) {
					selectChildAction.run();
				}
				if (event.widget.equals(selectAccountButton)) {
					selectAccountAction.run();
				}
				// A new administration unit narrows accounts, groups, children, charges and
				// absence types to that unit. Where a dependent combo has no selection, the first
				// remaining entry is picked.
				if (event.widget.equals(administrationUnitViewer.getCombo())) {
					Long selectedAdministrationUnitId = bookingUIAdaptor.getAdministrationUnitId();
					// Accounts are narrowed here only when they are not locked and the account
					// does not itself drive the unit; otherwise the two filters would restrict
					// each other.
					if (!lockAccount && !accountFiltersAdministrationUnit) {
						accountAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						accountViewer.refresh();
						if (bookingUIAdaptor.getAccountId() == null) {
							// getElementAt(0) is the first element after filtering and sorting.
							// When the list is empty it is not a Long, and the selection is set to
							// null.
							Object element = accountViewer.getElementAt(0);
							Long id = element instanceof Long ? (Long) element : null;
							bookingUIAdaptor.setAccountId(id);
						}
					}
					if (!lockGroup) { // this always filters
						groupAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						groupViewer.refresh();
						if (bookingUIAdaptor.getGroupId() == null) {
							Object element = groupViewer.getElementAt(0);
							Long id = element instanceof Long ? (Long) element : null;
							bookingUIAdaptor.setGroupId(id);
						}
					}
					// Children are narrowed by unit only when neither the child-to-unit link nor
					// the account-to-child link owns the child filter. A failed server call is
					// reported through StatusUtil, and the rest of the handling continues.
					if (!lockChild && !childFiltersAdministrationUnit && !accountFiltersChild) {
						try {
							loadAdministrationUnitChildIds(bookingUIAdaptor.getAdministrationUnitId());
							childAdministrationUnitFilter.setChildIds(administrationUnitChildIds);
							childViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
					// Charges and absence types are always narrowed to the unit. A missing absence
					// type falls back to the -1 entry rather than the first item.
					chargeAdminUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
					chargeViewer.refresh();
					if (bookingUIAdaptor.getChargeId() == null) {
						Object element = chargeViewer.getElementAt(0);
						Long id = element instanceof Long ? (Long) element : null;
						bookingUIAdaptor.setChargeId(id);
					}
					absenceTypeAdminUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
					absenceTypeViewer.refresh();
					if (bookingUIAdaptor.getAbsenceTypeId() == null) {
						bookingUIAdaptor.setAbsenceTypeId(-1L);
					}
				}
				// A new child can narrow the units to those of the child's registered accounts,
				// and the accounts to those the child is registered with. Each narrowing applies
				// only when its flag is set and the target is not locked.
				if (event.widget.equals(childViewer.getCombo())) {
					Long selectedChildId = bookingUIAdaptor.getChildId();
					if (!lockAdministrationUnit && childFiltersAdministrationUnit) {
						try {
							loadChildAdministrationUnitIds(selectedChildId);
							administrationUnitChildFilter.setAdministrationUnitIds(childAdministrationUnitIds);
							administrationUnitViewer.refresh();
							// When the child narrows the admin units and none is selected, a unit
							// from the child's set is picked. The set's iteration order decides
							// which one, skipping the -1 entry.
							if (bookingUIAdaptor.getAdministrationUnitId() == null && childAdministrationUnitIds.size() > 1) {
								bookingUIAdaptor.setAdministrationUnitId(BookingEditDialog.firstNonSentinelId(childAdministrationUnitIds));
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}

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
				// A new account can narrow the units to its own unit and the children to those
				// registered with it, each under its flag and lock.
				if (event.widget.equals(accountViewer.getCombo())) {
					Long selectedAccountId = bookingUIAdaptor.getAccountId();
					SimpleAccountTO selectedAccount = selectedAccountId == null ? null : accountsMap.get(selectedAccountId);
					if (!lockAdministrationUnit && accountFiltersAdministrationUnit) {
						// With no account, or the -1 id, the unit filter gets null and the first
						// visible unit is picked if none is selected. Otherwise the filter keeps
						// only the account's unit and selects it.
						if (selectedAccount == null || selectedAccountId.equals(-1L)) {
							administrationUnitAccountFilter.setAdministrationUnitIds(null);
							administrationUnitViewer.refresh();
							if (bookingUIAdaptor.getAdministrationUnitId() == null) {
								Object element = administrationUnitViewer.getElementAt(0);
								Long administrationUnitId = element instanceof Long ? (Long) element : null;
								bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);
							}
						} else {
							administrationUnitAccountFilter.setAdministrationUnitIds(Collections.singleton(selectedAccount
									.getAdministrationUnitId()));
							bookingUIAdaptor.setAdministrationUnitId(selectedAccount.getAdministrationUnitId());
						}
						administrationUnitViewer.refresh();
					}
					if (!lockChild && accountFiltersChild) {
						try {
							loadAccountChildIds(selectedAccountId);
							childAccountFilter.setChildIds(accountChildIds);
							childViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}
				// A new group reloads the CCB approvals allowed for it. When no approval is
				// selected, the first remaining one is picked, and it stays null if the group has
				// none.
				if (event.widget.equals(groupViewer.getCombo())) {
					try {
						loadGroupCcmsCcbApprovalPkIds(bookingUIAdaptor.getGroupId());
						ccmsCcbApprovalFilter.setCcmsCcbApprovalPkIds(groupCcmsCcbApprovalPkIds);
						ccbApprovalViewer.refresh();
						if (bookingUIAdaptor.getCcmsCcbApprovalPkId() == null) {
							Object element = ccbApprovalViewer.getElementAt(0);
							Long ccmsCcbApprovalPkId = element instanceof Long ? (Long) element : null;
							bookingUIAdaptor.setCcmsCcbApprovalPkId(ccmsCcbApprovalPkId);
						}
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}

				}
				// A new approval reloads the session classes valid for it over the selected start
				// and end. An empty selection falls back to the default session class.
				if (event.widget.equals(ccbApprovalViewer.getCombo())) {
					try {
						loadCcmsCcbApprovalSessionClassIds(bookingUIAdaptor.getCcmsCcbApprovalPkId(), bookingUIAdaptor.getStartDate(), bookingUIAdaptor
								.getEndDate());
						ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsCcbApprovalSessionClassIds);
						sessionClassViewer.refresh();
						if (bookingUIAdaptor.getCcmsSessionClassId() == null) {
							bookingUIAdaptor.setCcmsSessionClassId(defaultSessionClass.getId());
						}
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}

				}
				// A new charge or a new start or end date or time can change which charge
				// parameter applies, so it is re-fetched.
				if (event.widget.equals(chargeViewer.getCombo()) || event.widget.equals(startDateField) || event.widget.equals(startTimeField) || event.widget.equals(endDateField) || event.widget.equals(endTimeField)) {
					try {
						loadChargeParameterPlus(bookingUIAdaptor.getChargeId(), bookingUIAdaptor.getStartDate(), bookingUIAdaptor.getEndDate());
						boolean showQuotedFee = effectiveChargeParameterPlus != null
								&& Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge());
						bookingUIAdaptor.showQuotedFee(showQuotedFee);
						displayRateType();
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}

				}
				// Ticking the CCMS box with no approval selected picks the first visible approval.
				// Unticking it changes no selection, though save then drops the CCMS values.
				if (event.widget.equals(serviceOperationalInput)) {
					if (bookingUIAdaptor.getCcmsActive() && bookingUIAdaptor.getCcmsCcbApprovalPkId() == null) {
						Object element = ccbApprovalViewer.getElementAt(0);
						Long ccmsCcbApprovalPkId = element instanceof Long ? (Long) element : null;
						bookingUIAdaptor.setCcmsCcbApprovalPkId(ccmsCcbApprovalPkId);
					}
				}
			}
			bookingUIAdaptor.showCcmsDetails(bookingUIAdaptor.getCcmsActive()); // update panel layout
			// Only the outermost call gets here with the flag set. It clears the flag before
			// validating, enables OK only for a valid state and, when valid, resets the message
			// and schedules the server check two seconds out.
			if (performValidation) {
				performingValidation = false;
				boolean valid = validate();
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				if (valid) {
					setMessage(message);
					validateBookingJob.schedule(2000);
				}
			}
		}
	}

	/**
	 * The layer that reads and writes widget values in booking terms: Long ids from combo
	 * selections, XMLGregorianCalendar from date and time pickers, and cents from the fee text.
	 * Several setters raise their own change events, so setting a value programmatically can start
	 * the same cascade as a user edit once listeners are attached.
	 */
	class BookingUIAdaptor {

		/**
		 * Null-safe inequality. Two nulls are equal, null against a value differs, and otherwise
		 * equals decides.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue.equals(newValue));

			return changed;
		}

		/**
		 * Shows or hides every CCMS control except the service-operational check box. Setting
		 * exclude removes the hidden controls from the grid so they leave no gap.
		 */
		public void showCcmsDetails(boolean show) {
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

			// getContents is null while createDialogArea is still running. After that, each call
			// resets the shell to getInitialSize, so the shell shrinks or grows with the visible
			// rows.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public void showQuotedFee(boolean show) {
			quotedFeeLabel.setVisible(show);
			((GridData) quotedFeeLabel.getLayoutData()).exclude = !show;

			quotedFeeField.setVisible(show);
			((GridData) quotedFeeField.getLayoutData()).exclude = !show;

			rateTypeDescription.setVisible(show);
			((GridData) rateTypeDescription.getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Parses the text as a decimal amount and returns it in hundredths, rounding half away
		 * from zero. For example, "12.345" gives 1234.5, then 1235.0, so 1235; "-0.125" gives
		 * -12.5, then -13.0, so -13. Empty or non-numeric text makes Double.valueOf throw, and the
		 * method returns null.
		 */
		public Integer getQuotedFee() {
			Integer returnValue = null;

			try {
				Double tmp = Double.valueOf(quotedFeeField.getText()) * 100;
				tmp = tmp >= 0.0 ? tmp + 0.5 : tmp - 0.5;
				returnValue = tmp.intValue();
			} catch (Exception e) {
			}
			return returnValue == null ? null : returnValue;
		}

		/**
		 * Writes the value back as a decimal, so 1235 becomes "12.35". The field is touched only
		 * when the parsed current value differs, and a Modify event is then raised with the field
		 * as its widget.
		 */
		public void setQuotedFee(Integer newValue) {
			Integer oldValue = getQuotedFee();
			if (isDifferent(oldValue, newValue)) {
				quotedFeeField.setText(newValue == null ? "" : String.valueOf(newValue / 100.0));
				Event event = new Event();
				event.widget = quotedFeeField;
				quotedFeeField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Takes the date from the date picker and replaces its hour and minute with those of the
		 * time picker, setting seconds and milliseconds to their minimum of 0. For example, date 3
		 * May 10:17:42 with time 14:30 gives 3 May 14:30:00.000. With no time picked, the cloned
		 * date keeps its own time of day, and with no date the result is null.
		 */
		public XMLGregorianCalendar getStartDate() {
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
				dateTime = CommonUtil.toXmlCalendar((GregorianCalendar) date);
			}
			return dateTime;
		}

		/**
		 * Both pickers receive the same calendar. A single Modify event is raised with
		 * startDateField as its widget, which handleEvent treats as a date change and answers by
		 * re-fetching the charge parameter.
		 */
		public void setStartDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				startDateField.setDate(dateTime);
				startTimeField.setCalendar(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same combination as getStartDate, applied to the end pickers.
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
				dateTime = CommonUtil.toXmlCalendar((GregorianCalendar) date);
			}
			return dateTime;
		}

		/**
		 * Same as setStartDate; the Modify event names endDateField, so the charge parameter is
		 * re-fetched for the new range.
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
		 * Disables only the combo; the administration unit has no select button.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
		}

		/**
		 * Hides the label and combo and excludes both from the grid, then resizes the shell once
		 * the contents exist.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}

		}

		/**
		 * Returns the first selected element when it is a Long, or null for an empty selection.
		 * Every id getter below follows the same rule.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * The second argument true asks the viewer to scroll the selected item into view. Every id
		 * setter below works the same way.
		 */
		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getAbsenceTypeId() {
			Object selection = ((IStructuredSelection) absenceTypeViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setAbsenceTypeId(Long newValue) {
			absenceTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Locking the account also disables its select button, so the picker cannot be used to get
		 * round the lock.
		 */
		public void lockAccount(boolean locked) {
			accountViewer.getCombo().setEnabled(!locked);
			selectAccountButton.setEnabled(!locked);
		}

		/**
		 * The row's composite is excluded too, along with the combo and button inside it. Without
		 * that, the empty composite would keep its two cells in the grid.
		 */
		public void showAccount(boolean show) {
			accountLabel.setVisible(show);
			accountViewer.getControl().setVisible(show);
			selectAccountButton.setVisible(show);
			((GridData) accountLabel.getLayoutData()).exclude = !show;
			((GridData) accountViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) accountViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAccountButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getAccountId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setAccountId(Long newValue) {
			accountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockGroup(boolean locked) {
			groupViewer.getCombo().setEnabled(!locked);
		}

		public void showGroup(boolean show) {
			groupLabel.setVisible(show);
			groupViewer.getControl().setVisible(show);
			((GridData) groupLabel.getLayoutData()).exclude = !show;
			((GridData) groupViewer.getControl().getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getGroupId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) groupViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setGroupId(Long newValue) {
			groupViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public void lockChild(boolean locked) {
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}

		/**
		 * Same as showAccount, applied to the child row and its composite.
		 */
		public void showChild(boolean show) {
			childLabel.setVisible(show);
			childViewer.getControl().setVisible(show);
			selectChildButton.setVisible(show);
			((GridData) childLabel.getLayoutData()).exclude = !show;
			((GridData) childViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) childViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectChildButton.getLayoutData()).exclude = !show;

			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getChildId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setChildId(Long newValue) {
			childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getChargeId() {
			Object selection = ((IStructuredSelection) chargeViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setChargeId(Long newValue) {
			chargeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsCcbApprovalPkId() {
			Object selection = ((IStructuredSelection) ccbApprovalViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setCcmsCcbApprovalPkId(Long newValue) {
			ccbApprovalViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsEnrolmentClassId() {
			Object selection = ((IStructuredSelection) enrolmentClassViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setCcmsEnrolmentClassId(Long newValue) {
			enrolmentClassViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		public Long getCcmsSessionClassId() {
			Object selection = ((IStructuredSelection) sessionClassViewer.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection : null;
		}

		public void setCcmsSessionClassId(Long newValue) {
			sessionClassViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * The service-operational check box is what marks CCMS as active for validate, save and
		 * showCcmsDetails.
		 */
		public Boolean getCcmsActive() {
			return serviceOperationalInput.getSelection();
		}

		/**
		 * A null value is ignored. Otherwise the box is changed, and a Selection event raised,
		 * only when the new value differs from the current one.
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
		 * Same rule as setCcmsActive; save writes this value to the booking's JET-eligible field.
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
	 * Returns the booking last set by setBooking and updated by save; it still holds the loaded
	 * values if the dialog was cancelled.
	 */
	public BookingTO getBooking() {
		return booking;
	}

	/**
	 * Must be called before the dialog opens, and after the filter and lock flags are set, because
	 * it reads them. It logs the booking, loads every lookup map with one call each and fetches
	 * the per-booking dialog data in one more request. It then seeds all filters so the first
	 * display is already narrowed. Any CoreException ends the method part way through.
	 */
	public void setBooking(BookingTO booking) throws CoreException {
		// Prints a one-line summary to standard output: the id, child, account and ISO 8601 in and
		// out times, with null for each missing value.
		System.out.println(new StringBuffer().append("editBooking ").append("[id:").append(booking == null ? null : booking.getId()).append("] ")
				.append("[childId:").append(booking == null ? null : booking.getChildId()).append("] ").append("[accountId:")
				.append(booking == null ? null : booking.getAccountId()).append("] ").append("[datetime in:")
				.append(booking == null || booking.getDateTimeIn() == null ? null : CommonUtil.toISO8601(booking.getDateTimeIn().toGregorianCalendar()))
				.append("] ").append("[datetime out:")
				.append(booking == null || booking.getDateTimeOut() == null ? null : CommonUtil.toISO8601(booking.getDateTimeOut().toGregorianCalendar()))
				.append("] ").toString());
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
		request.setChildFiltersAccount(this.childFiltersAccount);
		BookingDialogDataTO dialogData = wsClient.getBookingDialogData(request);
		// The server may return its own version of the booking, which then replaces the copy. A
		// null booking in the response keeps the copy.
		if (dialogData.getBooking() != null) {
			this.booking = dialogData.getBooking();
		}
		// Unlike the later per-change reloads, the approvals, session classes and enrolment
		// classes all come from this single response.
		this.effectiveChargeParameterPlus = dialogData.getChargeParameter();
		List<CcmsCcbApprovalTO> ccmsCcbApprovals = dialogData.getCcmsCcbApprovals();
		this.groupCcmsCcbApprovalPkIds = getCcmsCcbApprovalsPkIds(ccmsCcbApprovals);
		this.ccmsCcbApprovalFilter.setCcmsCcbApprovalPkIds(groupCcmsCcbApprovalPkIds);
		List<CcmsSessionClassTO> ccmsSessionClasses = dialogData.getCcmsSessionClasses();
		this.ccmsCcbApprovalSessionClassIds = getCcmsSessionClassIds(ccmsSessionClasses);
		this.ccmsSessionClassFilter.setCcmsSessionClassIds(ccmsCcbApprovalSessionClassIds);
		List<CcmsEnrolmentClassTO> ccmsEnrolmentClasses = dialogData.getCcmsEnrolmentClasses();
		this.ccmsEnrolmentClassMap = getCcmsEnrolmentClassMap(ccmsEnrolmentClasses);
		this.ccmsEnrolmentClassIdLabelProvider.setCcmsEnrolmentClassMap(ccmsEnrolmentClassMap);
		List<ChildRegistrationTO> registrations = dialogData.getRegistrations();
		// The registrations are read as the child's accounts when childFiltersAccount is set,
		// otherwise as the account's children when accountFiltersChild is set. With neither flag
		// set they are not used.
		if (this.childFiltersAccount) {
			this.childAccountIds = getAccountIds(registrations);
			this.accountChildFilter.setAccountIds(childAccountIds);
		} else if (this.accountFiltersChild) {
			this.accountChildIds = getChildIds(registrations);
			this.childAccountFilter.setChildIds(accountChildIds);
		}
		// The booking account's unit is used to seed the unit-related filters. With no account, or
		// one missing from accountsMap, null is passed.
		SimpleAccountTO account = this.booking.getAccountId() == null ? null : accountsMap.get(this.booking.getAccountId());
		Long administrationUnitId = account == null ? null : account.getAdministrationUnitId();
		if (this.accountFiltersAdministrationUnit) {
			if (administrationUnitId == null) {
				this.administrationUnitAccountFilter.setAdministrationUnitIds(null);
			} else {
				this.administrationUnitAccountFilter.setAdministrationUnitIds(Collections.singleton(account.getAdministrationUnitId()));
			}
		} else {
			this.accountAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
		}
		if (!lockAccount && !accountFiltersAdministrationUnit) {
			this.accountAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
		}
		if (!lockGroup) {
			this.groupAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
		}
		// The child filter is seeded by unit only when no other link owns it and a unit is known.
		// This costs one more server call.
		if (!lockChild && !childFiltersAdministrationUnit && !accountFiltersChild && administrationUnitId != null) {
			loadAdministrationUnitChildIds(administrationUnitId);
			this.childAdministrationUnitFilter.setChildIds(administrationUnitChildIds);
		}
		this.chargeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
		this.absenceTypeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
	}

	/**
	 * Action behind the child select button. It opens a modal picker over all loaded children,
	 * using the same filters as the child combo, and on OK puts the picked child into the combo.
	 */
	class SelectChildAction extends Action {
		public SelectChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild"));
		}

		public void run() {
			Long childId = bookingUIAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = childId == null ? null : childrenMap.get(childId);
			SelectChildDialog dialog = new SelectChildDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild.dialog.description"), null);
			dialog.setSelectedChild(selectedChild);
			// The picker receives every loaded child together with the combo's current filters, so
			// it shows the same narrowed list as the combo.
			dialog.getChildren().addAll(childrenMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(childViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			// Cancelling leaves the combo unchanged. On OK with no child picked, the selection is
			// set to null.
			if (dialog.open() == SelectChildDialog.OK) {
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : selectedChild.getId();
				bookingUIAdaptor.setChildId(childId);
				childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	/**
	 * Action behind the account select button. It works like SelectChildAction, using the account
	 * map and the account combo's filters.
	 */
	class SelectAccountAction extends Action {
		public SelectAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount"));
		}

		public void run() {
			Long accountId = bookingUIAdaptor.getAccountId();
			SimpleAccountTOImpl selectedAccount = accountId == null ? null : accountsMap.get(accountId);
			SelectAccountDialog dialog = new SelectAccountDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount.dialog.description"), null);
			dialog.setSelectedAccount(selectedAccount);
			dialog.getAccounts().addAll(accountsMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(accountViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == SelectAccountDialog.OK) {
				selectedAccount = dialog.getSelectedAccount();
				accountId = selectedAccount == null ? null : selectedAccount.getId();
				bookingUIAdaptor.setAccountId(accountId);
				accountViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}

	}

	/**
	 * Background job that sends the current input to the server for validation. setSystem(true)
	 * keeps it out of the progress views. Its result reaches the user only through the change
	 * listener added in the dialog's constructor.
	 */
	class ValidateBookingJob extends Job {

		/**
		 * Scratch booking rebuilt on each run; it is never the booking returned by getBooking.
		 */
		private BookingTO potentialBooking;

		public ValidateBookingJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.job.validateBooking"));
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null;

			if (!monitor.isCanceled()) {
				// save reads widget values, which SWT allows only on the display thread, so the
				// scratch booking is built there with syncExec while the job thread waits.
				Display.getDefault().syncExec(new Runnable() {

					public void run() {
						potentialBooking = new BookingTO();
						save(potentialBooking);
					}
				});
			}

			// Cancellation is checked before and after each step. A cancel after the server call
			// still replaces its result with CANCEL_STATUS.
			if (!monitor.isCanceled()) {
				try {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.validateBooking(potentialBooking);
				} catch (CoreException ce) {
					// A server refusal is reported as a WARNING status. The CoreException's
					// message goes in the status message, and its cause is stored as the status
					// exception, which the listener reads.
					status = new Status(Status.WARNING, "net.fenvinex.spikeclient.core", ce.getMessage(), ce.getCause());
				}
			}
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}
			return status == null ? Status.OK_STATUS : status;
		}

	}

	/**
	 * The configuration setters below only store their flag. They take effect only if called
	 * before setBooking and before the dialog is opened, when setBooking and display read them.
	 */
	public void setAccountFiltersAdministrationUnit(boolean accountFiltersAdministrationUnit) {
		this.accountFiltersAdministrationUnit = accountFiltersAdministrationUnit;
	}

	public void setAccountFiltersChild(boolean accountFiltersChild) {
		this.accountFiltersChild = accountFiltersChild;
	}

	public void setChildFiltersAdministrationUnit(boolean childFiltersAdministrationUnit) {
		this.childFiltersAdministrationUnit = childFiltersAdministrationUnit;
	}

	public void setChildFiltersAccount(boolean childFiltersAccount) {
		this.childFiltersAccount = childFiltersAccount;
	}

	public void setShowAccount(boolean showAccount) {
		this.showAccount = showAccount;
	}

	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setShowChild(boolean showChild) {
		this.showChild = showChild;
	}

	public void setShowGroup(boolean showGroup) {
		this.showGroup = showGroup;
	}

	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setLockAccount(boolean lockAccount) {
		this.lockAccount = lockAccount;
	}

	public void setLockChild(boolean lockChild) {
		this.lockChild = lockChild;
	}

	public void setLockGroup(boolean lockGroup) {
		this.lockGroup = lockGroup;
	}

	/**
	 * Null, the default, lets display decide from the booking whether the CCMS section starts on.
	 */
	public void setCcmsEnabled(Boolean ccmsEnabled) {
		this.ccmsEnabled = ccmsEnabled;
	}

	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

}
