/*
 * Edits a booking, including its CCS subsidy details, in a dialog whose choices come from
 * web-service lookups. setBooking copies the booking, loads every id-keyed lookup map, makes one
 * combined dialog-data request and primes the viewer filters; createDialogArea then builds the
 * widgets, calls display() to push the booking into them through BookingUIAdaptor, and only
 * afterwards registers the shared ModifyListener. Each user change goes through
 * ModifyListener.handleEvent, which reloads dependent id sets, narrows the other combos, validates
 * locally and schedules ValidateBookingJob to check a scratch copy on the server two seconds
 * later. On OK, save() writes the widget values back into the working copy that getBooking
 * returns.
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
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsEnrolmentArrangementTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO;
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
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.GroupIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.AbsenceTypeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.AccountFilter;
import net.fenvinex.spikeclient.webservices.filters.AdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.CcsServiceFilter;
import net.fenvinex.spikeclient.webservices.filters.CcsSessionTypeFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.filters.GroupUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.providers.CcsEnrolmentArrangementTypeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcsServiceIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcsSessionTypeIdLabelProvider;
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
 * CCS specific booking edit dialog.
 */

public class CcsBookingEditDialog extends BookingEditDialog {
	// booking
	private BookingTO booking;
	/**
	 * Charge parameter for the chosen charge over the booking's in/out range. It is set from the
	 * server reply in setBooking and by loadChargeParameterPlus, and it is null when no parameter
	 * applies. validate() rejects the booking while it is null. display() and the charge/date
	 * handler read its charge type to decide whether the quoted fee row shows and whether the rate
	 * text says hourly or fixed.
	 */
	private ChargeParameterPlusTO effectiveChargeParameterPlus;
	/**
	 * Tri-state CCS switch from setCcmsEnabled: TRUE or FALSE forces the CCS checkbox in
	 * display(), while null lets display() tick it only when the booking already names a CCS
	 * service.
	 */
	private Boolean ccsEnabled;
	// view controls for search filters
	private boolean accountFiltersAdministrationUnit = false;
	/**
	 * Search-filter modes set through the public setters. setBooking reads them to prime the
	 * filters and ModifyListener reads them on every event to decide which combo drives which;
	 * accountFiltersChild, for example, makes an account choice reload the child list and also
	 * stops a unit change from narrowing the children.
	 */
	private boolean accountFiltersChild = false;
	private boolean childFiltersAdministrationUnit = false;
	private boolean childFiltersAccount = false;
	// view controls for optional dialog elements
	private boolean showAdministrationUnit = true;
	/**
	 * Visibility flags, applied once by display() through BookingUIAdaptor, so they only matter if
	 * set before the dialog area is built.
	 */
	private boolean showAccount = true;
	private boolean showChild = true;
	private boolean showGroup = true;
	// view controls for locked elements
	private boolean lockAdministrationUnit = false;
	/**
	 * Lock flags disable a combo and its select button in display(). ModifyListener and setBooking
	 * also check them so a locked list is not refiltered, and lockChild or lockAccount with an id
	 * already on the booking shrinks that combo's input to the single id.
	 */
	private boolean lockAccount = false;
	private boolean lockChild = false;
	private boolean lockGroup = false;
	// view controls for performance
	private boolean validateOnDisplay = true;
	/**
	 * Id-keyed lookup maps, empty until setBooking loads them. The label providers are built on
	 * these first empty instances; each load method then replaces the field and passes the new map
	 * to its provider, except absence types, whose map is refilled in place.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	private Map<Long, SimpleChildTOImpl> childrenMap = new HashMap<Long, SimpleChildTOImpl>();
	private Map<Long, SimpleAccountTOImpl> accountsMap = new HashMap<Long, SimpleAccountTOImpl>();
	private Map<Long, SimpleGroupTOImpl> groupsMap = new HashMap<Long, SimpleGroupTOImpl>();
	private Map<Long, SimpleChargeTOImpl> chargesMap = new HashMap<Long, SimpleChargeTOImpl>();
	private Map<Long, AbsenceTypeTOImpl> absencesTypeMap = new HashMap<Long, AbsenceTypeTOImpl>();

	/**
	 * String-keyed CCS lookups. The session type map always holds the synthetic default entry next
	 * to the server's types, and the service type map goes to the service label provider together
	 * with the service map.
	 */
	private Map<String, CcsServiceTO> ccsServicesMap = new HashMap<String, CcsServiceTO>();
	private Map<String, CcsEnrolmentArrangementTypeTO> ccsEnrolmentArrangementTypeMap = new HashMap<String, CcsEnrolmentArrangementTypeTO>();
	private Map<String, CcsServiceTypeTO> ccsServiceTypeMap = new HashMap<String, CcsServiceTypeTO>();
	private Map<String, CcsSessionTypeTO> ccsSessionTypeMap = new HashMap<String, CcsSessionTypeTO>();

	// ids required for filtering
	private Set<Long> administrationUnitChildIds = new HashSet<Long>();
	/**
	 * Allowed-id sets handed to the viewer filters. Each load or get method builds a new set and
	 * assigns it rather than changing the old one. The unit-related Long sets always contain the
	 * -1 placeholder, and the session type set always contains the default session type id.
	 */
	private Set<Long> accountChildIds = new HashSet<Long>();
	private Set<Long> childAdministrationUnitIds = new HashSet<Long>();
	private Set<Long> childAccountIds = new HashSet<Long>();
	private Set<String> groupCcsServiceIds = new HashSet<String>();
	private Set<String> ccsServiceSessionTypeIds = new HashSet<String>();

	/**
	 * Fetched once from the plugin's image registry in create() while still null.
	 */
	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private final AdminUnitFilter administrationUnitAccountFilter;
	private final AdminUnitFilter administrationUnitChildFilter;
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private final Action selectAdministrationUnitAction;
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
	private Button selectGroupButton;
	private final Action selectGroupAction;
	private ComboViewer chargeViewer;
	private final ChargeUserSelectableFilter chargeUserSelectableFilter;
	private final ChargeAdminUnitFilter chargeAdminUnitFilter;
	private final ChargeIdLabelProvider chargeIdLabelProvider;
	private ComboViewer absenceTypeViewer;
	private final AbsenceTypeAdminUnitFilter absenceTypeAdminUnitFilter;
	private final AbsenceTypeIdLabelProvider absenceTypeIdLabelProvider;
	private Label ccsServiceLabel;
	private ComboViewer ccsServiceViewer;
	private final CcsServiceIdLabelProvider ccsServiceIdLabelProvider;
	private final CcsServiceFilter ccsServiceFilter;
	private Label ccsEnrolmentArrangementTypeLabel;
	private ComboViewer ccsEnrolmentArrangementTypeViewer;
	private final CcsEnrolmentArrangementTypeIdLabelProvider ccsEnrolmentArrangementTypeIdLabelProvider;
	private Label ccsSessionTypeLabel;
	private ComboViewer ccsSessionTypeViewer;
	private final CcsSessionTypeIdLabelProvider ccsSessionTypeIdLabelProvider;
	private final CcsSessionTypeFilter ccsSessionTypeFilter;
	/**
	 * Synthetic session type with id standard that stands for a booking with no CCS session type:
	 * loadCcsSessionTypeMap and getCcsSessionTypeIds always include it, display() selects it when
	 * the booking's id is null, and save() turns it back into null.
	 */
	private final CcsSessionTypeTO defaultSessionType;
	private DatePickerCombo startDateField;
	private CTimePicker startTimeField;
	private DatePickerCombo endDateField;
	private CTimePicker endTimeField;
	private Label quotedFeeLabel;
	private Text quotedFeeField;
	private Label rateTypeDescription;
	private Button ccsServiceOperationalInput;
	private Button ccsOtherSubsidyEligible;
	private Label ccsAbsenceReasonLabel;
	private Text ccsAbsenceReasonField;
	private Label ccsAbsenceDocumentsHeldLabel;
	private Button ccsAbsenceDocumentsHeld;
	private Button okButton;
	/**
	 * One listener instance is registered on every input in createDialogArea and removed in
	 * close(); its performingValidation flag only works because all events reach this same object.
	 */
	private final ModifyListener modifyListener;
	/**
	 * Reads and writes the widgets as ids, dates and flags; the rest of the dialog goes through it
	 * rather than touching the widgets.
	 */
	private final BookingUIAdaptor bookingUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	/**
	 * One job instance reused for every background check; handleEvent cancels it on entry and
	 * reschedules it when the booking is valid.
	 */
	private final ValidateBookingJob validateBookingJob;

	/**
	 * Creates all providers, filters, actions and the validation job before any widget exists. The
	 * label providers receive the still-empty maps here, which the load methods later replace.
	 * title, message and errorMessage are only stored until create() applies them.
	 */
	public CcsBookingEditDialog(Shell parentshell, String title,
			String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		bookingUIAdaptor = new BookingUIAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(
				administrationUnitMap);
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
		absenceTypeIdLabelProvider = new AbsenceTypeIdLabelProvider(
				absencesTypeMap);
		absenceTypeAdminUnitFilter = new AbsenceTypeAdminUnitFilter();
		ccsServiceIdLabelProvider = new CcsServiceIdLabelProvider(
				ccsServicesMap, ccsServiceTypeMap);
		ccsServiceFilter = new CcsServiceFilter();
		// Both CCS filters are set to always filter; their allowed values come from setBooking and
		// later from the group and service handlers.
		ccsServiceFilter.setAlwaysFilter(true);
		ccsEnrolmentArrangementTypeIdLabelProvider = new CcsEnrolmentArrangementTypeIdLabelProvider(
				ccsEnrolmentArrangementTypeMap);
		ccsSessionTypeIdLabelProvider = new CcsSessionTypeIdLabelProvider(
				ccsSessionTypeMap);
		ccsSessionTypeFilter = new CcsSessionTypeFilter();
		ccsSessionTypeFilter.setAlwaysFilter(true);
		defaultSessionType = new CcsSessionTypeTO();
		defaultSessionType.setId("standard");
		// The id is fixed and only the shown name comes from the message bundle, so save() and
		// display() can recognise the entry by id in any language.
		defaultSessionType.setName(Messages.getString("standard"));
		validateBookingJob = new ValidateBookingJob();
		// The listener runs on the job's thread when a server check ends, so the message update is
		// pushed to the UI thread with syncExec. A result carrying an exception is shown as a
		// warning using that exception's cause message when there is one, otherwise its own
		// message; any other result, OK or cancel, restores the message passed to the constructor.
		validateBookingJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				final IStatus status = event.getResult();
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						if (status.getException() != null) {
							if (status.getException().getCause() != null) {
								CcsBookingEditDialog.this.setMessage(status
										.getException().getCause().getMessage(),
										IMessageProvider.WARNING);
							} else {
								CcsBookingEditDialog.this.setMessage(status
										.getException().getMessage(),
										IMessageProvider.WARNING);
							}
						} else {
							CcsBookingEditDialog.this.setMessage(message);
						}
					}
				});
				super.done(event);
			}
		});
	}

	@Override
	public void create() {
		// super.create() builds the shell, dialog area and buttons, so the title and messages can
		// only be set once it returns.
		super.create();
		setTitle(title);
		setMessage(message);
		// Validation inside super.create() may already have set an error; only a non-empty
		// errorMessage replaces it, and null or empty leaves it as it is.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry()
					.get("Blank.png");
		}
	}

	// create the UI to display the data
	@Override
	protected Control createDialogArea(Composite parent) {
		GridData gridData;
		GridLayout gridLayout;

		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Three columns. Each combo-with-button row puts its label in the first cell and a nested
		// two-column composite across the other two; the fee row uses all three for label, field
		// and rate text.
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.careHeading"));

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.administrationUnit"));
		// Combo and select button share one borderless two-column composite so they sit side by
		// side in the value cells; showAdministrationUnit excludes this composite's layout data to
		// collapse the whole row.
		Composite administrationUnitComposite = new Composite(composite,
				SWT.NONE);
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
		// READ_ONLY means users can only pick listed entries. The content provider gets the map's
		// key set from display(), so elements are Long ids; the label provider is given the id
		// map, and the two filters narrow by account and by child.
		administrationUnitViewer = new ComboViewer(administrationUnitComposite,
				SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		administrationUnitViewer.addFilter(administrationUnitAccountFilter);
		administrationUnitViewer.addFilter(administrationUnitChildFilter);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;
		selectAdministrationUnitButton = new Button(
				administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button hint is 1.8 times its computed width: a computed width of 50 pixels gives
		// 90.0, stored as 90.
		gridData.widthHint = Double.valueOf(
				selectAdministrationUnitButton.computeSize(gridData.widthHint,
						gridData.heightHint).x * 1.8).intValue();

		childLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(childLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		childLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.child"));
		Composite childComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		childComposite.setLayoutData(gridData);
		childComposite.setLayout(gridLayout);
		childViewer = new ComboViewer(childComposite, SWT.BORDER
				| SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(childViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Hash lookup lets the viewer find the combo item for an id without a linear search
		// through the list.
		childViewer.setUseHashlookup(true);
		childViewer.setContentProvider(contentProvider);
		childViewer.setLabelProvider(childIdLabelProvider);
		childViewer.setComparator(viewerComparator);
		// Two independent child filters, one from the unit's children and one from the account's
		// registrations; JFace shows only elements that pass every filter on a viewer.
		childViewer.addFilter(childAdministrationUnitFilter);
		childViewer.addFilter(childAccountFilter);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 1;
		selectChildButton = new Button(childComposite, SWT.PUSH);
		selectChildButton.setText(selectChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChildButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(
				selectChildButton.computeSize(gridData.widthHint,
						gridData.heightHint).x * 1.8).intValue();

		accountLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(accountLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.account"));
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
		accountViewer = new ComboViewer(accountComposite, SWT.BORDER
				| SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountViewer.setContentProvider(contentProvider);
		accountViewer.setLabelProvider(accountIdLabelProvider);
		accountViewer.setComparator(viewerComparator);
		accountViewer.addFilter(accountAdministrationUnitFilter);
		accountViewer.addFilter(accountChildFilter);
		gridData.widthHint = 200;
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

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.bookingHeading"));

		groupLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(groupLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		groupLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.group"));
		Composite groupComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		groupComposite.setLayoutData(gridData);
		groupComposite.setLayout(gridLayout);
		groupViewer = new ComboViewer(groupComposite, SWT.BORDER
				| SWT.READ_ONLY | SWT.VIRTUAL);
		gridData = new GridData();
		UIPreferencesUtil.apply(groupViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		groupViewer.setContentProvider(contentProvider);
		groupViewer.setLabelProvider(groupIdLabelProvider);
		groupViewer.setComparator(viewerComparator);
		groupViewer.addFilter(groupAdministrationUnitFilter);
		groupViewer.addFilter(groupUserSelectableFilter);
		gridData.widthHint = 200;
		selectGroupButton = new Button(groupComposite, SWT.PUSH);
		selectGroupButton.setText(selectGroupAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectGroupButton, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(
				selectGroupButton.computeSize(gridData.widthHint,
						gridData.heightHint).x * 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.startDate"));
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
		// The time picker comes before the date picker in the row; getStartDate combines the day
		// from the date picker with the hour and minute from the time picker.
		startTimeField = new CTimePicker(startDateTimeComposite, SWT.SHORT
				| SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startTimeField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;
		startDateField = new DatePickerCombo(startDateTimeComposite,
				SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.endDate"));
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
		endTimeField = new CTimePicker(endDateTimeComposite, SWT.SHORT
				| SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endTimeField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalSpan = 1;
		endDateField = new DatePickerCombo(endDateTimeComposite,
				SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 10;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.charge"));
		// Charge and absence combos have no select button and no VIRTUAL style and sit directly in
		// the main grid.
		chargeViewer = new ComboViewer(composite, SWT.BORDER
				| SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(chargeViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeViewer.setContentProvider(contentProvider);
		chargeViewer.setLabelProvider(chargeIdLabelProvider);
		chargeViewer.setComparator(viewerComparator);
		chargeViewer.addFilter(chargeAdminUnitFilter);
		// Filtered by unit and by a user-selectable rule; display() puts the booking's current
		// charge id into the second filter's excluded ids.
		chargeViewer.addFilter(chargeUserSelectableFilter);
		gridData.widthHint = 200;

		quotedFeeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(quotedFeeLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		quotedFeeLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.quotedFee"));
		// Shows the fee as a decimal amount; BookingUIAdaptor converts it to and from a whole
		// number of hundredths.
		quotedFeeField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(quotedFeeField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		// Rate text set by displayRateType; it is hidden and shown together with the fee row by
		// showQuotedFee.
		rateTypeDescription = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(rateTypeDescription, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 1;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.absenceType"));
		// Its input gets an extra -1 id from display(), which the unit handler selects when
		// nothing else is selected and save() turns into no absence type.
		absenceTypeViewer = new ComboViewer(composite, SWT.BORDER
				| SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(absenceTypeViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		absenceTypeViewer.setContentProvider(contentProvider);
		absenceTypeViewer.setLabelProvider(absenceTypeIdLabelProvider);
		absenceTypeViewer.setComparator(viewerComparator);
		absenceTypeViewer.addFilter(absenceTypeAdminUnitFilter);
		gridData.widthHint = 200;
		ccsAbsenceReasonLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccsAbsenceReasonLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The reason label stays empty; the field's hint text set just below carries the prompt.
		ccsAbsenceReasonLabel.setText("");
		ccsAbsenceReasonField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsAbsenceReasonField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccsAbsenceReasonField
				.setMessage(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsAbsenceReason"));

		ccsAbsenceDocumentsHeldLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccsAbsenceDocumentsHeldLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccsAbsenceDocumentsHeldLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsAbsenceDocumentsHeld"));
		ccsAbsenceDocumentsHeld = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsAbsenceDocumentsHeld, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spans every column but the label's, 3 - 1 = 2 cells.
		gridData.horizontalSpan = layout.numColumns - 1;
		gridData.horizontalAlignment = SWT.FILL;
		ccsAbsenceDocumentsHeld
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.button.ccsAbsenceDocumentsHeld"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsHeading"));

		// This checkbox turns the CCS subsection on and off: showCcsDetails follows its value
		// after every handled event, and save() clears all CCS fields when it is off.
		ccsServiceOperationalInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsServiceOperationalInput, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		ccsServiceOperationalInput
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsApplicable"));

		ccsOtherSubsidyEligible = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsOtherSubsidyEligible, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		ccsOtherSubsidyEligible
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsOtherSubsidyEligible"));

		ccsServiceLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccsServiceLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccsServiceLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsService"));
		ccsServiceViewer = new ComboViewer(composite, SWT.BORDER
				| SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsServiceViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccsServiceViewer.setContentProvider(contentProvider);
		ccsServiceViewer.setLabelProvider(ccsServiceIdLabelProvider);
		ccsServiceViewer.setComparator(viewerComparator);
		// One filter only, fed with the ids of the CCS services linked to the chosen group.
		ccsServiceViewer.addFilter(ccsServiceFilter);
		gridData.widthHint = 200;

		ccsSessionTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccsSessionTypeLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccsSessionTypeLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsSessionType"));
		ccsSessionTypeViewer = new ComboViewer(composite, SWT.BORDER
				| SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsSessionTypeViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccsSessionTypeViewer.setContentProvider(contentProvider);
		ccsSessionTypeViewer.setLabelProvider(ccsSessionTypeIdLabelProvider);
		ccsSessionTypeViewer.setComparator(viewerComparator);
		// Narrowed to the session types offered by the chosen service over the booking's dates, a
		// set that always includes the default entry.
		ccsSessionTypeViewer.addFilter(ccsSessionTypeFilter);
		gridData.widthHint = 200;

		ccsEnrolmentArrangementTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccsEnrolmentArrangementTypeLabel,
				new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccsEnrolmentArrangementTypeLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsEnrolmentArrangementType"));
		ccsEnrolmentArrangementTypeViewer = new ComboViewer(composite,
				SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsEnrolmentArrangementTypeViewer.getCombo(),
				gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccsEnrolmentArrangementTypeViewer.setContentProvider(contentProvider);
		ccsEnrolmentArrangementTypeViewer
				.setLabelProvider(ccsEnrolmentArrangementTypeIdLabelProvider);
		// No filter: every enrolment arrangement type from the dialog data is listed.
		ccsEnrolmentArrangementTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// add content
		display();

		// register listeners
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		// Listeners are attached only after display() has set every initial value, so the
		// adaptor's setters and viewer selection events during setup reach no ModifyListener and
		// the filters primed by setBooking are not recomputed. Viewers report through
		// selectionChanged; buttons and pickers send SWT.Selection or SWT.Modify straight to
		// handleEvent.
		selectAdministrationUnitButton.addListener(SWT.Selection,
				modifyListener);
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
		ccsServiceOperationalInput.addListener(SWT.Selection, modifyListener);
		ccsOtherSubsidyEligible.addListener(SWT.Selection, modifyListener);
		ccsServiceViewer.addSelectionChangedListener(modifyListener);
		ccsEnrolmentArrangementTypeViewer
				.addSelectionChangedListener(modifyListener);
		ccsSessionTypeViewer.addSelectionChangedListener(modifyListener);
		quotedFeeField.addListener(SWT.Modify, modifyListener);

		return composite;
	}

	/*
	 * de-register listeners when the dialog closes
	 */
	@Override
	public boolean close() {
		// Removes each listener added in createDialogArea, one for one, before super.close() takes
		// the dialog down.
		administrationUnitViewer.removeSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection,
				modifyListener);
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
		ccsServiceViewer.removeSelectionChangedListener(modifyListener);
		ccsSessionTypeViewer.removeSelectionChangedListener(modifyListener);
		ccsEnrolmentArrangementTypeViewer
				.removeSelectionChangedListener(modifyListener);
		ccsServiceOperationalInput.removeListener(SWT.Selection,
				modifyListener);
		ccsOtherSubsidyEligible.removeListener(SWT.Selection, modifyListener);
		quotedFeeField.removeListener(SWT.Modify, modifyListener);

		return super.close();
	}

	/*
	 * create OK and Cancel buttons. Disable the OK button until the dialog
	 * elements have been populated with an initial validate.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK starts disabled so a booking can't be confirmed before the first validate(). JFace
		// builds the button bar after the dialog area, so the values display() set are already in
		// the widgets here.
		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// With validateOnDisplay off the OK button stays disabled until the first handled change
		// runs validate().
		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
			if (valid) {
				// A locally valid booking also gets a server check 2000 ms later; cancel() first
				// drops any run still waiting.
				validateBookingJob.cancel();
				validateBookingJob.schedule(2000);
			}
		}
	}

	/*
	 * compute the dialog's size given the font metrics of the controls.
	 */
	protected Point getInitialSize() {
		// Adds eight average characters of width and four of height to the preferred size and
		// keeps the width at 400 or more. A preferred 330x300 with a 7x15 character gives 386x360,
		// then widened to 400x360.
		Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT,
				true);
		Point characterSize = UIPreferencesUtil
				.getAverageCharacterSize(getContents());
		Point initialSize = new Point(defaultSize.x + characterSize.x * 8,
				defaultSize.y + characterSize.y * 4);
		if (initialSize.x < 400) {
			initialSize.x = 400;
		}
		return initialSize;
	}

	/*
	 * store the edited data in the booking
	 */
	@Override
	protected void okPressed() {
		// Writes the widgets into the working copy before handing on to super.okPressed();
		// getBooking then returns the edited copy.
		save(booking);
		super.okPressed();
	}

	/**
	 * Copies every widget value into the given booking. It fills both the working copy on OK and a
	 * fresh scratch booking in ValidateBookingJob, and because it reads widgets it has to run on
	 * the UI thread. A null booking is ignored.
	 */
	private void save(BookingTO booking) {
		Long absenceTypeId;
		String ccsSessionTypeId;

		if (booking != null) {
			booking.setAccountId(bookingUIAdaptor.getAccountId());
			booking.setChargeId(bookingUIAdaptor.getChargeId());
			booking.setChildId(bookingUIAdaptor.getChildId());
			booking.setGroupId(bookingUIAdaptor.getGroupId());
			booking.setDateTimeOut(bookingUIAdaptor.getEndDate());
			booking.setDateTimeIn(bookingUIAdaptor.getStartDate());
			booking.setQuotedFee(bookingUIAdaptor.getQuotedFee());
			absenceTypeId = bookingUIAdaptor.getAbsenceTypeId();
			// Any negative id, in practice the -1 placeholder in the absence combo, is stored as
			// no absence type.
			if (absenceTypeId != null && absenceTypeId < 0) {
				absenceTypeId = null;
			}
			booking.setAbsenceTypeId(absenceTypeId);
			// With the CCS checkbox off every CCS field is cleared, even if values are still
			// selected in the hidden combos, so unticking the box removes a booking's CCS data on
			// save.
			if (bookingUIAdaptor.getCcsActive()) {
				booking.setCcsServiceId(bookingUIAdaptor.getCcsServiceId());
				booking.setCcsEnrolmentArrangementTypeId(bookingUIAdaptor
						.getCcsEnrolmentArrangementTypeId());
				booking.setCcsOtherSubsidyEligible(bookingUIAdaptor
						.getCcsOtherSubsidyEligible());
				ccsSessionTypeId = bookingUIAdaptor.getCcsSessionTypeId();
				// The synthetic default session type is saved as null, the reverse of display(),
				// which shows null as the default.
				booking
						.setCcsSessionTypeId(defaultSessionType.getId().equals(
								ccsSessionTypeId) ? null : ccsSessionTypeId);
				booking
						.setCcsAbsenceReason(bookingUIAdaptor
								.getCcsAbsenceReason());
				booking
						.setCcsAbsenceSupportingDocumentsHeld(bookingUIAdaptor
								.getCcsAbsenceDocumentsHeld());
			} else {
				booking.setCcsServiceId(null);
				booking.setCcsSessionTypeId(null);
				booking.setCcsEnrolmentArrangementTypeId(null);
				booking.setCcsOtherSubsidyEligible(null);
				booking.setCcsAbsenceReason(null);
				booking.setCcsAbsenceSupportingDocumentsHeld(null);
			}
			// A booking carrying a request is answered here: after trimming and upper-casing,
			// CANCEL is rejected and any other text accepted, and either way the booking is marked
			// accepted. " cancel " becomes CANCEL and gives REJECT; "change" gives ACCEPT. A null
			// or blank request leaves the status untouched.
			if (booking.getRequest() != null
					&& !booking.getRequest().trim().isEmpty()) {
				String request = booking.getRequest().trim().toUpperCase();
				if ("CANCEL".equals(request)) {
					booking.setRequestStatus("REJECT");
				} else {
					booking.setRequestStatus("ACCEPT");
				}
				booking.setAccepted(true);
			}
		}

	}

	/*************************************
	 * Webservice calls
	 */

	private void loadAdministrationUnitsMap() throws CoreException {
		// Each web-service call takes the client from the webservices plugin's Activator, written
		// out in full because the core Activator is also imported. The returned map replaces the
		// field, and the label provider is given the new instance because it was built with the
		// earlier one.
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitIdLabelProvider
				.setAdministrationUnitMap(administrationUnitMap);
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

	private void loadAbsenceTypesMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Unlike the other loads this refills the existing map, so the instance given to the label
		// provider in the constructor stays current; setAbsenceTypeMap is called as well.
		absencesTypeMap.clear();
		absencesTypeMap.putAll(wsClient.getAbsenceTypeMap());
		absenceTypeIdLabelProvider.setAbsenceTypeMap(absencesTypeMap);

	}

	private void loadCcsServicesMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<String, CcsServiceTO> ccsServiceMap = wsClient.getCcsServiceMap();
		ccsServicesMap = ccsServiceMap;
		ccsServiceIdLabelProvider.setLookupMap(ccsServicesMap);
	}

	private void loadCcsServiceTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<String, CcsServiceTypeTO> ccsServiceTypeMap = wsClient
				.getCcsServiceTypeMap();
		// The service label provider takes both the service map and this type map, so both must be
		// loaded for service labels.
		this.ccsServiceTypeMap = ccsServiceTypeMap;
		ccsServiceIdLabelProvider.setCcsServiceTypeMap(ccsServiceTypeMap);
	}

	private void loadCcsSessionTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<String, CcsSessionTypeTO> ccsSessionTypeMap = wsClient
				.getCcsSessionTypeMap();
		// Rebuilt in place with the default session type first and the server's entries after it,
		// so a server entry with the same id would replace the default in the map.
		this.ccsSessionTypeMap.clear();
		this.ccsSessionTypeMap.put(defaultSessionType.getId(),
				defaultSessionType);
		this.ccsSessionTypeMap.putAll(ccsSessionTypeMap);
		ccsSessionTypeIdLabelProvider.setLookupMap(this.ccsSessionTypeMap);
	}

	private void loadGroupCcsServiceIds(Long groupId) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// A null group skips the call and yields an empty id set.
		List<CcsServiceTO> ccsServices = groupId == null ? null : wsClient
				.getGroupCcsServices(groupId);
		Set<String> ccsServiceIds = getCcsServicesIds(ccsServices);
		groupCcsServiceIds = ccsServiceIds;
	}

	/**
	 * Collects the service ids into a set sized for the list; null input gives an empty set, never
	 * null.
	 */
	private Set<String> getCcsServicesIds(List<CcsServiceTO> ccsServices) {
		Set<String> ccsServicesPkIds = new HashSet<String>(
				ccsServices == null ? 0 : ccsServices.size());
		if (ccsServices != null) {
			for (CcsServiceTO ccsService : ccsServices) {
				ccsServicesPkIds.add(ccsService.getId());
			}
			return ccsServicesPkIds;
		} else {
			return ccsServicesPkIds;
		}
	}

	private void loadCcsServiceSessionTypeIds(String ccsServiceId,
			XMLGregorianCalendar effectiveFrom, XMLGregorianCalendar effectiveTo)
			throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// The server is asked only when service, start and end are all present; otherwise the set
		// holds just the default session type.
		List<CcsSessionTypeTO> ccsSessionTypes = ccsServiceId == null
				|| effectiveFrom == null || effectiveTo == null ? null
				: wsClient.getCcsServiceSessionTypes(ccsServiceId,
						effectiveFrom, effectiveTo);
		Set<String> ccsSessionTypeIds = getCcsSessionTypeIds(ccsSessionTypes);
		ccsServiceSessionTypeIds = ccsSessionTypeIds;
	}

	private Set<String> getCcsSessionTypeIds(List<CcsSessionTypeTO> ccsSessionTypes) {
		Set<String> ccsSessionTypeIds = new HashSet<String>(
				ccsSessionTypes == null ? 1 : ccsSessionTypes.size() + 1, 1.0f);
		ccsSessionTypeIds.add(defaultSessionType.getId());
		if (ccsSessionTypes != null) {
			for (CcsSessionTypeTO ccsSessionType : ccsSessionTypes) {
				ccsSessionTypeIds.add(ccsSessionType.getId());
			}
			return ccsSessionTypeIds;
		} else {
			return ccsSessionTypeIds;
		}

	}

	private void loadCcsEnrolmentArrangementTypeMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Builds the id map from the server's list and passes it to the enrolment arrangement
		// label provider.
		List<CcsEnrolmentArrangementTypeTO> enrolmentArrangementTypes = wsClient
				.getCcsEnrolmentArrangementTypes();
		ccsEnrolmentArrangementTypeMap = getCcsEnrolmentArrangementTypeMap(enrolmentArrangementTypes);
		ccsEnrolmentArrangementTypeIdLabelProvider
				.setLookupMap(ccsEnrolmentArrangementTypeMap);
	}

	/**
	 * Keys each type by id, so a later type with the same id replaces the earlier one; null input
	 * gives an empty map.
	 */
	private Map<String, CcsEnrolmentArrangementTypeTO> getCcsEnrolmentArrangementTypeMap(
			List<CcsEnrolmentArrangementTypeTO> enrolmentArrangementTypes) {
		Map<String, CcsEnrolmentArrangementTypeTO> ccsEnrolmentArrangementTypeMap = new HashMap<String, CcsEnrolmentArrangementTypeTO>();
		if (enrolmentArrangementTypes != null) {
			for (CcsEnrolmentArrangementTypeTO ccsEnrolmentArrangementType : enrolmentArrangementTypes) {
				ccsEnrolmentArrangementTypeMap.put(ccsEnrolmentArrangementType
						.getId(), ccsEnrolmentArrangementType);
			}
			return ccsEnrolmentArrangementTypeMap;
		} else {
			return ccsEnrolmentArrangementTypeMap;
		}
	}

	private void loadChargeParameterPlus(Long chargeId,
			XMLGregorianCalendar dateTimeIn, XMLGregorianCalendar dateTimeOut)
			throws CoreException {
		ChargeParameterPlusTO chargeParameterPlus = null;
		// No server call unless charge, start and end are set and start is not after end:
		// compare() returning LESSER (-1) or EQUAL (0) qualifies, GREATER (1) and INDETERMINATE
		// (2) do not. In every other case the field becomes null, which validate() reports as a
		// missing charge parameter.
		if (chargeId != null && dateTimeIn != null && dateTimeOut != null
				&& dateTimeIn.compare(dateTimeOut) <= 0) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			chargeParameterPlus = wsClient.getBookingChargeParameter(chargeId,
					dateTimeIn, dateTimeOut);
		}
		effectiveChargeParameterPlus = chargeParameterPlus;
	}

	private void loadAdministrationUnitChildIds(Long administrationUnitId)
			throws CoreException {
		Set<Long> administrationUnitChildIds = new HashSet<Long>();
		// add the placeholder id -1
		administrationUnitChildIds.add(-1L);
		// A null unit skips the call and leaves only the placeholder.
		if (administrationUnitId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			List<Long> administrationUnitChildIdList = wsClient
					.getAdministrationUnitChildren(administrationUnitId);
			administrationUnitChildIds.addAll(administrationUnitChildIdList);
		}
		this.administrationUnitChildIds = administrationUnitChildIds;
	}

	private void loadChildAdministrationUnitIds(Long childId)
			throws CoreException {
		// Starts with the -1 placeholder too. For each of the child's registrations it fetches
		// that account with a separate call and adds the account's unit; accounts returned as null
		// are skipped and repeated units collapse. Registrations on accounts in units 4, 4 and 9
		// give {-1, 4, 9}.
		Set<Long> childAdministrationUnitIds = new HashSet<Long>();
		childAdministrationUnitIds.add(-1L);
		if (childId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			List<ChildRegistrationTO> childRegistrations = wsClient
					.getChildRegistrations(childId);
			SimpleAccountTO childAccount;
			Long childAccountId;
			for (ChildRegistrationTO childRegistration : childRegistrations) {
				childAccountId = childRegistration.getAccountId();
				childAccount = wsClient.getSimpleAccountTO(childAccountId);
				if (childAccount != null) {
					childAdministrationUnitIds.add(childAccount
							.getAdministrationUnitId());
				}
			}
		}
		this.childAdministrationUnitIds = childAdministrationUnitIds;
	}

	private void loadChildAccountIds(Long childId) throws CoreException {
		// A null child skips the call and yields an empty set, without a placeholder.
		List<ChildRegistrationTO> childRegistrations = null;
		if (childId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			childRegistrations = wsClient.getChildRegistrations(childId);
		}
		childAccountIds = getAccountIds(childRegistrations);
	}

	/**
	 * Distinct account ids of the registrations; null input gives an empty set.
	 */
	private Set<Long> getAccountIds(List<ChildRegistrationTO> registrations) {
		Set<Long> accountIds = new HashSet<Long>(
				registrations == null ? 0 : registrations.size());
		if (registrations != null) {
			Long accountId;
			for (ChildRegistrationTO registration : registrations) {
				accountId = registration.getAccountId();
				accountIds.add(accountId);
			}
			return accountIds;
		} else {
			return accountIds;
		}
	}

	/**
	 * Reads the account's registrations from the server; a null account yields an empty child id
	 * set.
	 */
	private void loadAccountChildIds(Long accountId) throws CoreException {
		List<ChildRegistrationTO> accountRegistrations = null;
		if (accountId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			accountRegistrations = wsClient
					.getChildRegistrationsByAccount(accountId);
		}
		accountChildIds = getChildIds(accountRegistrations);
	}

	/**
	 * Distinct child ids of the registrations; null input gives an empty set.
	 */
	private Set<Long> getChildIds(List<ChildRegistrationTO> registrations) {
		Set<Long> childIds = new HashSet<Long>(
				registrations == null ? 0 : registrations.size());
		if (registrations != null) {
			for (ChildRegistrationTO registration : registrations) {
				childIds.add(registration.getChildId());
			}
			return childIds;
		} else {
			return childIds;
		}
	}

	/**************************************
	 * Display data and interpret UI events.
	 */

	private void display() {
		// Pushes the working booking and the loaded maps into the widgets. It runs once, from
		// createDialogArea, before listeners are attached; a booking never set is replaced by an
		// empty one so the getters below work.
		if (booking == null) {
			booking = new BookingTO();
		}
		Long defaultAdministrationUnitId = null;
		// The fallback unit is the first value in HashMap iteration order, not the first in the
		// sorted combo; it is used only when the booking's account is not found.
		if (!administrationUnitMap.isEmpty()) {
			SimpleAdministrationUnitTO defaultAdministrationUnit = administrationUnitMap
					.values().iterator().next();
			defaultAdministrationUnitId = defaultAdministrationUnit.getId();
		}
		SimpleAccountTOImpl account = booking.getAccountId() != null
				&& accountsMap != null ? accountsMap.get(booking.getAccountId()) : null;
		Long administrationUnitId = account == null ? defaultAdministrationUnitId
				: account.getAdministrationUnitId();
		// Each combo's input is its map's key set, so the elements are ids and labels come from
		// the providers.
		administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap
				.keySet()
				: null);
		bookingUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		if (!showAdministrationUnit) {
			bookingUIAdaptor.showAdministrationUnit(false);
		}
		bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);
		// A locked child with an id on the booking shows only that id; otherwise every child id is
		// listed and the filters decide.
		if (booking.getChildId() != null && lockChild) {
			childViewer.setInput(Collections.singletonList(booking.getChildId()));
		} else {
			childViewer.setInput(childrenMap != null ? childrenMap.keySet() : null);
		}
		bookingUIAdaptor.lockChild(lockChild);
		if (!showChild) {
			bookingUIAdaptor.showChild(false);
		}
		if (booking.getAccountId() != null && lockAccount) {
			accountViewer.setInput(Collections.singletonList(booking.getAccountId()));
		} else {
			accountViewer.setInput(accountsMap != null ? accountsMap.keySet() : null);
		}
		bookingUIAdaptor.lockAccount(lockAccount);
		if (!showAccount) {
			bookingUIAdaptor.showAccount(false);
		}
		// The booking's own group id replaces whatever was in the group filter's excluded ids; the
		// charge filter gets the same treatment below.
		if (booking.getGroupId() != null) {
			groupUserSelectableFilter.getExcludedGroupIds().clear();
			groupUserSelectableFilter.getExcludedGroupIds().add(
					booking.getGroupId());
		}
		groupViewer.setInput(groupsMap != null ? groupsMap.keySet() : null);
		bookingUIAdaptor.lockGroup(lockGroup);
		if (!showGroup) {
			bookingUIAdaptor.showGroup(false);
		}
		if (booking.getChargeId() != null) {
			chargeUserSelectableFilter.getExcludedChargeIds().clear();
			chargeUserSelectableFilter.getExcludedChargeIds().add(
					booking.getChargeId());
		}
		chargeViewer.setInput(chargesMap != null ? chargesMap.keySet() : null);
		// The -1 placeholder is listed beside the real absence types so there is always an entry
		// for no absence.
		Set<Long> absenceTypeIdSet = new HashSet<Long>();
		absenceTypeIdSet.add(-1L);
		absenceTypeIdSet.addAll(absencesTypeMap != null ? absencesTypeMap.keySet()
				: null);
		absenceTypeViewer.setInput(absenceTypeIdSet);
		ccsServiceViewer.setInput(ccsServicesMap != null? ccsServicesMap.keySet():null);
		ccsSessionTypeViewer.setInput(ccsSessionTypeMap != null? ccsSessionTypeMap.keySet():null);
		ccsEnrolmentArrangementTypeViewer
				.setInput(ccsEnrolmentArrangementTypeMap != null? ccsEnrolmentArrangementTypeMap.keySet():null);
		// set input may have already triggered the default selection of the
		// first element. Now, set the values to match those provided.
		bookingUIAdaptor.setAbsenceTypeId(booking.getAbsenceTypeId());
		bookingUIAdaptor.setAccountId(booking.getAccountId());
		bookingUIAdaptor.setCcsServiceId(booking.getCcsServiceId());
		// A booking without a session type shows the default entry.
		bookingUIAdaptor.setCcsSessionTypeId(booking.getCcsSessionTypeId() == null ? defaultSessionType
				.getId()
				: booking.getCcsSessionTypeId());
		bookingUIAdaptor.setCcsEnrolmentArrangementTypeId(booking
				.getCcsEnrolmentArrangementTypeId());
		// An unset other-subsidy flag shows as ticked.
		bookingUIAdaptor.setCcsOtherSubsidyEligible(booking
				.isCcsOtherSubsidyEligible() == null ? true : booking
				.isCcsOtherSubsidyEligible());
		bookingUIAdaptor.setChargeId(booking.getChargeId());
		bookingUIAdaptor.setChildId(booking.getChildId());
		bookingUIAdaptor.setGroupId(booking.getGroupId());
		bookingUIAdaptor.setEndDate(booking.getDateTimeOut());
		bookingUIAdaptor.setStartDate(booking.getDateTimeIn());
		bookingUIAdaptor.setQuotedFee(booking.getQuotedFee());
		bookingUIAdaptor.setCcsAbsenceReason(booking.getCcsAbsenceReason());
		// Only an explicit TRUE ticks the documents-held box; null and FALSE leave it clear.
		bookingUIAdaptor.setCcsAbsenceDocumentsHeld(Boolean.TRUE
				.equals(booking.isCcsAbsenceSupportingDocumentsHeld()));
		boolean enableCcmsSubsection;
		// With setCcmsEnabled(null) the subsection opens only for bookings that already name a CCS
		// service: an existing booking with a service id opens it, a new empty booking does not.
		if (ccsEnabled == null) {
			enableCcmsSubsection = booking.getCcsServiceId() != null;
		} else {
			enableCcmsSubsection = ccsEnabled;
		}
		bookingUIAdaptor.setCcsActive(enableCcmsSubsection);
		bookingUIAdaptor.showCcsDetails(enableCcmsSubsection);
		// The fee row shows only when a charge parameter is known and its charge type is marked
		// quoted; null counts as not quoted.
		boolean showQuotedFee = effectiveChargeParameterPlus != null
				&& Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge());
		bookingUIAdaptor.showQuotedFee(showQuotedFee);
		displayRateType();
		// Display optional fields depending on the absence type
		AbsenceTypeTOImpl focusAbsenceType = booking.getAbsenceTypeId() == null ? null
				: absencesTypeMap.get(booking.getAbsenceTypeId());
		// The reason field needs an explicit TRUE from the absence type, while the documents-held
		// checkbox shows unless the type says FALSE, so a type with that flag unset still shows
		// it. Both need CCS on and a known absence type; ModifyListener applies the same rules to
		// live values.
		Boolean showCcsAbsenceReason = enableCcmsSubsection
				&& focusAbsenceType != null
				&& Boolean.TRUE.equals(focusAbsenceType.isCcsReasonRequired());
		bookingUIAdaptor.showCcsAbsenceReason(showCcsAbsenceReason);
		Boolean showCcsAbsenceSupportingDocumentsHeld = enableCcmsSubsection
				&& focusAbsenceType != null
				&& !Boolean.FALSE.equals(focusAbsenceType
						.isCcsSupportingDocumentsRequired());
		bookingUIAdaptor
				.showCcsAbsenceDocumentsHeld(showCcsAbsenceSupportingDocumentsHeld);
		// getContents() stays null while JFace is still building the contents, so the first call
		// from createDialogArea does not resize the shell.
		if (getContents() != null) {
			Point point = getInitialSize();
			getShell().setSize(point);
			getShell().layout(true);
		}
	}

	/**
	 * Shows the hourly text only for a charge type whose hourly flag is TRUE; a missing parameter,
	 * charge type or flag falls back to the fixed-rate text. The parent is laid out again because
	 * the label's text length changes.
	 */
	private void displayRateType() {
		ChargeTypeTO chargeTypeTO = effectiveChargeParameterPlus == null ? null
				: effectiveChargeParameterPlus.getChargeType();
		boolean hourlyRate = chargeTypeTO != null
				&& chargeTypeTO.isHourlyRate() != null
				&& chargeTypeTO.isHourlyRate();
		if (hourlyRate) {
			rateTypeDescription
					.setText(Messages
							.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.hourlyRate"));
		} else {
			rateTypeDescription
					.setText(Messages
							.getString("net.fenvinex.spikeclient.core.chargeParameter.label.amount.fixedRate"));
		}
		rateTypeDescription.getParent().layout();
	}

	/**
	 * Checks the widget values in a fixed order and stops at the first failure, putting its
	 * message in the error area, so the order decides which message a user sees when several
	 * things are missing. Success clears the error. This is a local check only; the server check
	 * is ValidateBookingJob.
	 */
	private boolean validate() {
		if (bookingUIAdaptor.getAccountId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.account"));
			return false;
		}
		if (bookingUIAdaptor.getChildId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.child"));
			return false;
		}
		if (bookingUIAdaptor.getGroupId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.group"));
			return false;
		}
		if (bookingUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.startDate"));
			return false;
		}
		// The end may be empty, but if set it must be strictly after the start: LESSER (-1) and
		// EQUAL (0) fail, so a zero-length booking is refused.
		if (bookingUIAdaptor.getEndDate() != null
				&& bookingUIAdaptor.getEndDate().compare(
						bookingUIAdaptor.getStartDate()) <= 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.dateRange"));
			return false;
		}
		// a booking may last at most one week
		if (bookingUIAdaptor.getEndDate() != null
				&& bookingUIAdaptor.getEndDate().toGregorianCalendar()
				.getTimeInMillis()
				- bookingUIAdaptor.getStartDate().toGregorianCalendar()
						.getTimeInMillis() > 604800000L) {
			// The limit 604800000 ms is 7 × 24 × 3600 × 1000. A booking ending exactly seven days
			// after its start equals the limit and passes; one minute more fails.
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.maxDuration"));
			return false;
		}
		if (bookingUIAdaptor.getChargeId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.charge"));
			return false;
		}
		// A null parameter means either the server has none for this charge and range, or
		// loadChargeParameterPlus skipped the call because a value was missing or the range
		// reversed.
		if (effectiveChargeParameterPlus == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.chargeParameter"));
			return false;
		}
		// A quoted charge needs a fee that parses; getQuotedFee returns null for empty or
		// non-numeric text.
		if (Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge())
				&& bookingUIAdaptor.getQuotedFee() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.quotedFee"));
			return false;
		}
		// Only with CCS on are a service and an enrolment arrangement type required.
		if (bookingUIAdaptor.getCcsActive()) {
			if (bookingUIAdaptor.getCcsServiceId() == null) {
				setErrorMessage(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.ccsService"));
				return false;
			}
			if (bookingUIAdaptor.getCcsEnrolmentArrangementTypeId() == null) {
				setErrorMessage(Messages
						.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.ccsEnrolmentArrangementType"));
				return false;
			}
		}
		setErrorMessage(null);
		return true;
	}

	// when the user interacts with a combo or button, this will interpret
	// listeners and update the view.
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * True while an outer handleEvent is running. Setters called by a handler fire further
		 * events into this listener; those nested calls do their own refiltering but skip the job
		 * cancel, validate and reschedule, which the outermost call does once at its end.
		 */
		boolean performingValidation = false;

		/*
		 * handle selection changed events on the viewers by forwarding them
		 * as modify events of the viewer's combo.
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			// Turns a viewer's selection change into an SWT.Modify event whose widget is the
			// viewer's combo, so handleEvent can tell viewers apart by comparing widgets.
			// getCCombo is tried first and getCombo if that throws; if both throw, the widget
			// stays null and the event is dropped. Sources that are not ComboViewers are ignored.
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent
						.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					// do nothing.
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						// do nothing.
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

		/*
		 * handle select (button) and modify (combo, text, date) events
		 */
		@Override
		public void handleEvent(Event event) {
			// Each block below tests the event's widget on its own, so one event can run several
			// blocks; the CCS checkbox, for instance, runs both the absence-type block and the
			// CCS-applicable block. Blocks run in the written order, and a setter called in one
			// block re-enters this method before the next block starts.
			boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
				// cancel validation job
				validateBookingJob.cancel();
			}
			if (event != null) {
				/****************************
				 * Dialog Button click actions
				 */
				/*
				 * if the administration unit select button is clicked, open the
				 * select administration unit dialog
				 */
				if (event.widget.equals(selectAdministrationUnitButton)) {
					// The chosen id is set through the adaptor, whose viewer selection event then
					// runs that combo's block in a nested call.
					selectAdministrationUnitAction.run();
				}
				/*
				 * if the child select button is clicked, open the select child
				 * dialog
				 */
				if (event.widget.equals(selectChildButton)) {
					selectChildAction.run();
				}
				/*
				 * if the account select button is clicked, open the select
				 * account dialog
				 */
				if (event.widget.equals(selectAccountButton)) {
					selectAccountAction.run();
				}
				/*
				 * if the group select button is clicked, open the select group
				 * dialog
				 */
				if (event.widget.equals(selectGroupButton)) {
					selectGroupAction.run();
				}

				/*****************************************************
				 * User event - selection of an administration unit id.
				 */
				// handle the administration unit viewer combo
				if (event.widget.equals(administrationUnitViewer.getCombo())) {
					// A unit choice is pushed into the account, group, child, charge and
					// absence-type filters in that order, each skipped where a lock or filter mode
					// says the list is driven from elsewhere. Setting a fallback id below fires
					// that combo's own block in a nested call; a new group, for example, reloads
					// its CCS services.
					Long selectedAdministrationUnitId = bookingUIAdaptor
							.getAdministrationUnitId();
					if (!lockAccount && !accountFiltersAdministrationUnit) {
						// if the account locked or restricted, don't change the
						// account filter based on administration unit
						accountAdministrationUnitFilter
								.setAdministrationUnitId(selectedAdministrationUnitId);
						accountViewer.refresh();
						if (bookingUIAdaptor.getAccountId() == null) {
							// if there is no valid account id selected in the
							// current filtered account view, set the account id
							// to the first element in the combo.
							Object element = accountViewer.getElementAt(0);
							Long id = element instanceof Long ? (Long) element
									: null;
							bookingUIAdaptor.setAccountId(id);
						}
					}
					if (!lockGroup) {
						groupAdministrationUnitFilter
								.setAdministrationUnitId(selectedAdministrationUnitId);
						groupViewer.refresh();
						if (bookingUIAdaptor.getGroupId() == null) {
							// if there is no valid group id selected in the
							// current filtered view, set the group id to the
							// first element in the combo.
							Object element = groupViewer.getElementAt(0);
							Long id = element instanceof Long ? (Long) element
									: null;
							bookingUIAdaptor.setGroupId(id);
						}
					}
					if (!lockChild && !childFiltersAdministrationUnit
							&& !accountFiltersChild) {
						// if the child list is locked or restricted by the
						// administration unit dropdown, don't load the child
						// changes based on the administration unit change
						try {
							// The unit's child ids are fetched from the server on every unit
							// change; a failure is reported through StatusUtil and the child
							// filter keeps its earlier ids.
							loadAdministrationUnitChildIds(bookingUIAdaptor
									.getAdministrationUnitId());
							childAdministrationUnitFilter
									.setChildIds(administrationUnitChildIds);
							childViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
					chargeAdminUnitFilter
							.setAdministrationUnitId(selectedAdministrationUnitId);
					chargeViewer.refresh();
					if (bookingUIAdaptor.getChargeId() == null) {
						// if there is no valid charge id selected in the
						// current filtered view, set the charge id to the
						// first element in the combo.
						Object element = chargeViewer.getElementAt(0);
						Long id = element instanceof Long ? (Long) element
								: null;
						bookingUIAdaptor.setChargeId(id);
					}
					absenceTypeAdminUnitFilter
							.setAdministrationUnitId(selectedAdministrationUnitId);
					absenceTypeViewer.refresh();
					// -1 is the placeholder display() adds to this combo's input, which save()
					// later turns into no absence type.
					if (bookingUIAdaptor.getAbsenceTypeId() == null) {
						// select the non present type if no absence type
						// exists.
						bookingUIAdaptor.setAbsenceTypeId(-1L);
					}
				}

				/************************************************
				 * User event - selection of a child id.
				 */
				// handle the child viewer combo
				if (event.widget.equals(childViewer.getCombo())) {
					// With childFiltersAdministrationUnit a child choice narrows the unit list to
					// the units of the child's accounts; with childFiltersAccount it narrows the
					// account list to the accounts the child is registered to. Neither applies
					// when the target list is locked.
					Long selectedChildId = bookingUIAdaptor.getChildId();
					if (!lockAdministrationUnit
							&& childFiltersAdministrationUnit) {
						// if the administration unit list is locked, ignore
						// changes to the child filter
						try {
							loadChildAdministrationUnitIds(selectedChildId);
							administrationUnitChildFilter
									.setAdministrationUnitIds(childAdministrationUnitIds);
							administrationUnitViewer.refresh();
							if (bookingUIAdaptor.getAdministrationUnitId() == null) {
								// The set always holds -1, which is skipped; the unit picked
								// comes in hash order, not display order.
								if (childAdministrationUnitIds.size() > 1) {
									bookingUIAdaptor
											.setAdministrationUnitId(firstNonSentinelId(childAdministrationUnitIds));
								}
							}
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
					if (!lockAccount && childFiltersAccount) {
						// if the account list is locked, ignore changes to the
						// child filter
						try {
							loadChildAccountIds(selectedChildId);
							accountChildFilter.setAccountIds(childAccountIds);
							accountViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}

				/***************************************************
				 * User event - selection of an account id.
				 */
				// handle the account viewer combo
				if (event.widget.equals(accountViewer.getCombo())) {
					// Under accountFiltersAdministrationUnit a real account pins the unit list to
					// its one unit and selects it, and the resulting unit event refilters groups,
					// charges and the rest in a nested call. With no account, or the -1 id, the
					// restriction is lifted and the first listed unit is chosen if none is
					// selected.
					Long selectedAccountId = bookingUIAdaptor.getAccountId();
					SimpleAccountTO selectedAccount = selectedAccountId == null ? null
							: accountsMap.get(selectedAccountId);
					if (!lockAdministrationUnit
							&& accountFiltersAdministrationUnit) {
						// if the administration unit list is not locked and
						// accounts restricted by administration unit, set the
						// administration unit restriction based on the selected
						// account
						if (selectedAccount != null
								&& !selectedAccountId.equals(-1l)) {
							administrationUnitAccountFilter
									.setAdministrationUnitIds(Collections
											.singleton(selectedAccount
													.getAdministrationUnitId()));
							bookingUIAdaptor.setAdministrationUnitId(selectedAccount
									.getAdministrationUnitId());
							// the selection of the administration unit and
							// subsequent adjustments to this account filter
							// should be performed in the administration unit
							// dropdown selection handler.
						} else {
							administrationUnitAccountFilter
									.setAdministrationUnitIds(null);
							administrationUnitViewer.refresh();
							if (bookingUIAdaptor.getAdministrationUnitId() == null) {
								// if there is no valid administration unit id
								// selected in the current filtered account
								// view, set the administration unit id to the
								// first element in the combo.
								Object element = administrationUnitViewer
										.getElementAt(0);
								Long administrationUnitId = element instanceof Long ? (Long) element
										: null;
								bookingUIAdaptor
										.setAdministrationUnitId(administrationUnitId);
							}
						}
						administrationUnitViewer.refresh();
					}
					if (!lockChild && accountFiltersChild) {
						// if the child list is not locked and restricted by the
						// account, update the child filter based on the
						// selected account
						try {
							loadAccountChildIds(selectedAccountId);
							childAccountFilter.setChildIds(accountChildIds);
							childViewer.refresh();
						} catch (CoreException ce) {
							StatusUtil.handleException(null, ce);
						}
					}
				}

				/***************************************************
				 * User event - selection of a group id.
				 */
				if (event.widget.equals(groupViewer.getCombo())) {
					// A group change reloads the CCS services linked to that group and narrows the
					// service combo to them; if the old service is gone, the first remaining one
					// is selected, which runs the service block below in a nested call.
					try {
						loadGroupCcsServiceIds(bookingUIAdaptor.getGroupId());
						ccsServiceFilter
								.setAllowedValues(groupCcsServiceIds);
						ccsServiceViewer.refresh();
						if (bookingUIAdaptor.getCcsServiceId() == null) {
							Object element = ccsServiceViewer.getElementAt(0);
							String ccsServiceId = (element instanceof String ? (String) element
									: null);
							bookingUIAdaptor.setCcsServiceId(ccsServiceId);
						}
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}

				/*************************************************
				 * User event - selection of the ccms service id.
				 */
				if (event.widget.equals(ccsServiceViewer.getCombo())) {
					try {
						// Session types depend on the service and both booking dates; a missing
						// value leaves only the default entry, which is then selected if the old
						// session type was filtered out.
						loadCcsServiceSessionTypeIds(bookingUIAdaptor
								.getCcsServiceId(), bookingUIAdaptor
								.getStartDate(), bookingUIAdaptor.getEndDate());

						ccsSessionTypeFilter.setAllowedValues(ccsServiceSessionTypeIds);
						ccsSessionTypeViewer.refresh();
						if (bookingUIAdaptor.getCcsSessionTypeId() == null) {
							bookingUIAdaptor
									.setCcsSessionTypeId(defaultSessionType
											.getId());
						}
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}

				/***********************************************************************
				 * User event - selection of an absence type or ccsApplicable.
				 */
				if (event.widget.equals(absenceTypeViewer.getCombo())
						|| event.widget
								.equals(ccsServiceOperationalInput)) {
					// Recomputes which absence fields show, with the same rules as display() but
					// reading the live checkbox and absence combo.
					Boolean ccsActive = bookingUIAdaptor.getCcsActive();
					Long focusAbsenceTypeId = bookingUIAdaptor
							.getAbsenceTypeId();
					AbsenceTypeTOImpl focusAbsenceType = focusAbsenceTypeId == null ? null
							: absencesTypeMap.get(focusAbsenceTypeId);
					Boolean showCcsAbsenceReason = Boolean.TRUE.equals(ccsActive)
							&& focusAbsenceType != null
							&& Boolean.TRUE.equals(focusAbsenceType
									.isCcsReasonRequired());
					bookingUIAdaptor.showCcsAbsenceReason(showCcsAbsenceReason);
					Boolean showCcsAbsenceSupportingDocumentsHeld = Boolean.TRUE
							.equals(ccsActive)
							&& focusAbsenceType != null
							&& !Boolean.FALSE.equals(focusAbsenceType
									.isCcsSupportingDocumentsRequired());
					bookingUIAdaptor
							.showCcsAbsenceDocumentsHeld(showCcsAbsenceSupportingDocumentsHeld);
				}

				/*********************************************************
				 * User event - selection of a charge id or dates
				 */
				if (event.widget.equals(chargeViewer.getCombo())
						|| event.widget.equals(startDateField)
						|| event.widget.equals(startTimeField)
						|| event.widget.equals(endDateField)
						|| event.widget.equals(endTimeField)) {
					// Any change to the charge or to either date or time reloads the charge
					// parameter from the server, then updates the fee row and rate text. A
					// reversed or incomplete range sets it to null without a call.
					try {
						loadChargeParameterPlus(bookingUIAdaptor.getChargeId(),
								bookingUIAdaptor.getStartDate(),
								bookingUIAdaptor.getEndDate());
						boolean showQuotedFee = effectiveChargeParameterPlus != null
								&& Boolean.TRUE.equals(effectiveChargeParameterPlus.getChargeType().isQuotedCharge());
						bookingUIAdaptor.showQuotedFee(showQuotedFee);
						displayRateType();
					} catch (CoreException ce) {
						StatusUtil.handleException(null, ce);
					}
				}

				/***********************************************************
				 * User event - ccsApplicable selection
				 */
				if (event.widget.equals(ccsServiceOperationalInput)) {
					// When CCS is switched on with no service selected, the first service in the
					// filtered combo is chosen; with an empty combo it stays null and validate()
					// reports it.
					if (bookingUIAdaptor.getCcsActive()
							&& bookingUIAdaptor.getCcsServiceId() == null) {
						// when the user selects CCMS applicable and there is a
						// null service selection, select the first service.
						Object element = ccsServiceViewer.getElementAt(0);
						String ccsServiceId = (element instanceof String ? (String) element
								: null);
						bookingUIAdaptor.setCcsServiceId(ccsServiceId);
					}
				}
			}

			// Runs for every event, nested ones included, so the CCS controls always follow the
			// checkbox.
			bookingUIAdaptor.showCcsDetails(bookingUIAdaptor.getCcsActive());

			// always handle the OK button enabled status
			if (performValidation) {
				// Only a valid booking restores the normal message and gets a server check 2000 ms
				// later; an invalid one keeps the error validate() set and no job is scheduled.
				performingValidation = false;
				boolean valid = validate();
				if (okButton != null) {
					okButton.setEnabled(valid);
				}
				if (valid) {
					setMessage(CcsBookingEditDialog.this.message);
					validateBookingJob.schedule(2000);
				}
			}
		}
	}

	// management of view elements
	class BookingUIAdaptor {

		/**
		 * Compare two values that may be null.
		 * 
		 * @param oldValue
		 * @param newValue
		 * @return true if the values differ
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe inequality: null against null is equal, null against a value differs, and
			// two values are compared with equals. The setters use it so an unchanged value is
			// neither rewritten nor announced with an event.
			boolean changed = (oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue
							.equals(newValue));
			return changed;
		}

		/**
		 * Hides or shows the CCS rows other than the checkbox itself. exclude removes a hidden
		 * control's cell from the GridLayout so no gap is left, and the shell is then resized to
		 * the new preferred size.
		 */
		public void showCcsDetails(boolean show) {
			ccsOtherSubsidyEligible.setVisible(show);
			((GridData) ccsOtherSubsidyEligible.getLayoutData()).exclude = !show;
			ccsServiceLabel.setVisible(show);
			((GridData) ccsServiceLabel.getLayoutData()).exclude = !show;
			ccsServiceViewer.getCombo().setVisible(show);
			((GridData) ccsServiceViewer.getCombo().getLayoutData()).exclude = !show;
			ccsSessionTypeLabel.setVisible(show);
			((GridData) ccsSessionTypeLabel.getLayoutData()).exclude = !show;
			ccsSessionTypeViewer.getCombo().setVisible(show);
			((GridData) ccsSessionTypeViewer.getCombo().getLayoutData()).exclude = !show;
			ccsEnrolmentArrangementTypeLabel.setVisible(show);
			((GridData) ccsEnrolmentArrangementTypeLabel.getLayoutData()).exclude = !show;
			ccsEnrolmentArrangementTypeViewer.getCombo().setVisible(show);
			((GridData) ccsEnrolmentArrangementTypeViewer.getCombo()
					.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Shows or collapses the fee label, field and rate text together, then resizes the shell.
		 */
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
		 * Parses the text as a decimal amount and returns it in hundredths, rounded half away from
		 * zero by adding ±0.5 before intValue(), which truncates toward zero. "12.5" gives 1250.0
		 * + 0.5 = 1250.5, then 1250; "-0.256" gives -25.6 - 0.5 = -26.1, then -26. Empty or
		 * non-numeric text throws inside the try and yields null.
		 */
		public Integer getQuotedFee() {
			Integer returnValue = null;
			try {
				Double tmp = Double.valueOf(quotedFeeField.getText()) * 100d;
				tmp = tmp >= 0 ? tmp+0.5d : tmp-0.5d;
				returnValue = tmp.intValue();
			} catch (Exception e) {
			}
			return returnValue == null ? null : returnValue;
		}

		/**
		 * Writes hundredths back as a decimal, so 1250 becomes 12.5 and 5 becomes 0.05, then sends
		 * SWT.Modify to the field's listeners. The comparison is against the parsed text, so text
		 * that already parses to the same value is left as typed.
		 */
		public void setQuotedFee(Integer newValue) {
			Integer oldValue = getQuotedFee();
			if (isDifferent(oldValue, newValue)) {
				quotedFeeField.setText(newValue == null ? ""
						: String.valueOf(newValue / 100d));
				Event event = new Event();
				event.widget = quotedFeeField;
				quotedFeeField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Combines the date picker's day with the time picker's hour and minute, seconds and
		 * milliseconds set to their minimum of 0. The date calendar is cloned so the picker's own
		 * value is not changed. No date gives null even if a time is set; no time keeps the date
		 * calendar's own time of day.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			if (startDateField.getDate() != null) {
				Calendar date = (Calendar) startDateField.getDate().clone();
				Calendar time = startTimeField.getCalendar();
				if (time != null) {
					date.set(Calendar.HOUR_OF_DAY, time
							.get(Calendar.HOUR_OF_DAY));
					date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
					date.set(Calendar.SECOND, time
							.getActualMinimum(Calendar.SECOND));
					date.set(Calendar.MILLISECOND, time
							.getActualMinimum(Calendar.MILLISECOND));
				}
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * Both pickers receive the same calendar, one showing its day and the other its time. The
		 * Modify event is sent on the date field, which the handler treats as a date change and
		 * reloads the charge parameter; an unchanged value sends nothing and costs no server call.
		 */
		public void setStartDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getStartDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value
						.toGregorianCalendar();
				startDateField.setDate(dateTime);
				startTimeField.setCalendar(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same combination as getStartDate, using the end pickers.
		 */
		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar) endDateField.getDate().clone();
				Calendar time = endTimeField.getCalendar();
				if (time != null) {
					date.set(Calendar.HOUR_OF_DAY, time
							.get(Calendar.HOUR_OF_DAY));
					date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
					date.set(Calendar.SECOND, time
							.getActualMinimum(Calendar.SECOND));
					date.set(Calendar.MILLISECOND, time
							.getActualMinimum(Calendar.MILLISECOND));
				}
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * Same as setStartDate for the end pickers; the event goes out on the end date field.
		 */
		public void setEndDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value
						.toGregorianCalendar();
				endDateField.setDate(dateTime);
				endTimeField.setCalendar(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Disables the combo and its select button; ModifyListener reads the lock flags
		 * separately, so disabling the widgets alone would not stop refiltering.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Hides the label, combo and button and excludes them and their shared composite from
		 * layout so the whole row collapses, then resizes the shell.
		 */
		public void showAdministrationUnit(boolean show) {
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);
			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getParent()
					.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * First element of the viewer's selection, or null if nothing is selected or the element
		 * is not a Long.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) administrationUnitViewer
					.getSelection()).getFirstElement();
			returnValue = selection == null ? null
					: (selection instanceof Long ? (Long) selection : null);
			return returnValue;
		}

		/**
		 * Selects with reveal on; JFace then notifies selection listeners, so once listeners are
		 * registered this re-enters ModifyListener for the unit block.
		 */
		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		/**
		 * May return the -1 placeholder; save() maps negative ids to no absence type.
		 */
		public Long getAbsenceTypeId() {
			Object selection = ((IStructuredSelection) absenceTypeViewer
					.getSelection()).getFirstElement();
			return selection == null ? null
					: (selection instanceof Long ? (Long) selection : null);
		}

		public void setAbsenceTypeId(Long newValue) {
			absenceTypeViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		/**
		 * Disables the account combo and its select button, as lockAdministrationUnit does for
		 * units.
		 */
		public void lockAccount(boolean locked) {
			accountViewer.getCombo().setEnabled(!locked);
			selectAccountButton.setEnabled(!locked);
		}

		/**
		 * Collapses the account row the same way showAdministrationUnit does, including the shared
		 * composite.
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
			Object selection = ((IStructuredSelection) accountViewer
					.getSelection()).getFirstElement();
			returnValue = selection == null ? null
					: (selection instanceof Long ? (Long) selection : null);
			return returnValue;
		}

		public void setAccountId(Long newValue) {
			accountViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		/**
		 * Disables the group combo and its select button.
		 */
		public void lockGroup(boolean locked) {
			groupViewer.getCombo().setEnabled(!locked);
			selectGroupButton.setEnabled(!locked);
		}

		public void showGroup(boolean show) {
			groupLabel.setVisible(show);
			groupViewer.getControl().setVisible(show);
			selectGroupButton.setVisible(show);
			((GridData) groupLabel.getLayoutData()).exclude = !show;
			((GridData) groupViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) groupViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectGroupButton.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getGroupId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) groupViewer
					.getSelection()).getFirstElement();
			returnValue = selection == null ? null
					: (selection instanceof Long ? (Long) selection : null);
			return returnValue;
		}

		public void setGroupId(Long newValue) {
			groupViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		/**
		 * Disables the child combo and its select button.
		 */
		public void lockChild(boolean locked) {
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}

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
			Object selection = ((IStructuredSelection) childViewer
					.getSelection()).getFirstElement();
			returnValue = selection == null ? null
					: (selection instanceof Long ? (Long) selection : null);
			return returnValue;
		}

		public void setChildId(Long newValue) {
			childViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		public Long getChargeId() {
			Object selection = ((IStructuredSelection) chargeViewer
					.getSelection()).getFirstElement();
			return selection == null ? null
					: (selection instanceof Long ? (Long) selection : null);
		}

		/**
		 * Selecting a charge fires the charge block, which reloads the charge parameter for the
		 * current dates.
		 */
		public void setChargeId(Long newValue) {
			chargeViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		/**
		 * CCS ids are Strings, so any non-String element reads as null.
		 */
		public String getCcsServiceId() {
			Object selection = ((IStructuredSelection) ccsServiceViewer
					.getSelection()).getFirstElement();
			return selection == null ? null
					: (selection instanceof String ? (String) selection : null);
		}

		public void setCcsServiceId(String newValue) {
			ccsServiceViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		public String getCcsEnrolmentArrangementTypeId() {
			Object selection = ((IStructuredSelection) ccsEnrolmentArrangementTypeViewer
					.getSelection()).getFirstElement();
			return selection == null ? null
					: (selection instanceof String ? (String) selection : null);
		}

		public void setCcsEnrolmentArrangementTypeId(String newValue) {
			ccsEnrolmentArrangementTypeViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		/**
		 * Returns the default id, not null, while the default entry is selected; save() converts
		 * it.
		 */
		public String getCcsSessionTypeId() {
			Object selection = ((IStructuredSelection) ccsSessionTypeViewer
					.getSelection()).getFirstElement();
			return selection == null ? null
					: (selection instanceof String ? (String) selection : null);
		}

		public void setCcsSessionTypeId(String newValue) {
			ccsSessionTypeViewer
					.setSelection(
							newValue == null ? null : new StructuredSelection(
									newValue), true);
		}

		/**
		 * Button.getSelection returns a primitive boolean boxed here, so the result is never null.
		 */
		public Boolean getCcsActive() {
			return ccsServiceOperationalInput.getSelection();
		}

		/**
		 * null means keep the current state. Button.setSelection sends no SWT.Selection of its
		 * own, so the event is sent by hand to run the checkbox's handler blocks.
		 */
		public void setCcsActive(Boolean newValue) {
			Boolean oldValue = getCcsActive();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccsServiceOperationalInput
						.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = ccsServiceOperationalInput;
				ccsServiceOperationalInput.notifyListeners(SWT.Selection, event);
			}
		}

		public Boolean getCcsOtherSubsidyEligible() {
			return ccsOtherSubsidyEligible.getSelection();
		}

		/**
		 * Same pattern as setCcsActive: null keeps the state and a real change is announced with a
		 * hand-sent SWT.Selection.
		 */
		public void setCcsOtherSubsidyEligible(Boolean newValue) {
			Boolean oldValue = getCcsOtherSubsidyEligible();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccsOtherSubsidyEligible
						.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = ccsOtherSubsidyEligible;
				ccsOtherSubsidyEligible.notifyListeners(SWT.Selection, event);
			}
		}

		public void showCcsAbsenceReason(boolean show) {
			ccsAbsenceReasonLabel.setVisible(show);
			((GridData) ccsAbsenceReasonLabel.getLayoutData()).exclude = !show;
			ccsAbsenceReasonField.setVisible(show);
			((GridData) ccsAbsenceReasonField.getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Text.getText never returns null, so an empty field gives an empty string, which save()
		 * stores as is when CCS is on.
		 */
		public String getCcsAbsenceReason() {
			String returnValue = ccsAbsenceReasonField.getText();
			return returnValue == null ? null : returnValue;
		}

		/**
		 * Null shows as an empty field. Because the getter returns an empty string rather than
		 * null, setting null on an empty field still counts as different and rewrites it with an
		 * event.
		 */
		public void setCcsAbsenceReason(String newValue) {
			String oldValue = getCcsAbsenceReason();
			if (isDifferent(oldValue, newValue)) {
				ccsAbsenceReasonField.setText(newValue == null ? ""
						: newValue);
				Event event = new Event();
				event.widget = ccsAbsenceReasonField;
				ccsAbsenceReasonField.notifyListeners(SWT.Modify, event);
			}
		}

		public Boolean getCcsAbsenceDocumentsHeld() {
			return ccsAbsenceDocumentsHeld.getSelection();
		}

		/**
		 * Same pattern as setCcsActive for the documents-held checkbox.
		 */
		public void setCcsAbsenceDocumentsHeld(Boolean newValue) {
			Boolean oldValue = getCcsAbsenceDocumentsHeld();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccsAbsenceDocumentsHeld.setSelection(newValue != null
						&& newValue);
				Event event = new Event();
				event.widget = ccsAbsenceDocumentsHeld;
				ccsAbsenceDocumentsHeld.notifyListeners(SWT.Selection, event);
			}
		}

		public void showCcsAbsenceDocumentsHeld(boolean show) {
			ccsAbsenceDocumentsHeldLabel.setVisible(show);
			((GridData) ccsAbsenceDocumentsHeldLabel.getLayoutData()).exclude = !show;
			ccsAbsenceDocumentsHeld.setVisible(show);
			((GridData) ccsAbsenceDocumentsHeld.getLayoutData()).exclude = !show;
		}
	}

	@Override
	public BookingTO getBooking() {
		// Returns the working copy, which save() updated only if OK was pressed; it may also be
		// the booking returned by the server in setBooking.
		return booking;
	}

	@Override
	public void setBooking(BookingTO booking) throws CoreException {

		// Logs the incoming booking's id, child, account and in/out times to standard output;
		// missing values print as null and times are formatted through CommonUtil.toISO8601.
		System.out.println(new StringBuffer("editBooking ").append("[id:")
				.append(booking == null ? null : booking.getId()).append("] ")
				.append("[childId:").append(
						booking == null ? null : booking.getChildId()).append(
						"] ").append("[accountId:").append(
						booking == null ? null : booking.getAccountId())
				.append("] ").append("[datetime in:").append(
						booking == null || booking.getDateTimeIn() == null ? null
								: CommonUtil.toISO8601(booking.getDateTimeIn()
										.toGregorianCalendar())).append("] ")
				.append("[datetime out:").append(
						booking == null || booking.getDateTimeOut() == null ? null
								: CommonUtil.toISO8601(booking.getDateTimeOut()
										.toGregorianCalendar())).append("] ")
				.toString());
		// work on a copy of the booking
		this.booking = BookingTOFactory.copy(booking);
		// Each map load is a separate web-service call; any CoreException stops setBooking there
		// and reaches the caller before the dialog data request is made.
		loadAdministrationUnitsMap();
		loadAbsenceTypesMap();
		loadChildrenMap();
		loadAccountsMap();
		loadGroupsMap();
		loadChargesMap();
		loadCcsServicesMap();
		loadCcsServiceTypeMap();
		loadCcsSessionTypeMap();
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// One combined request returns the server's booking, charge parameter, CCS services,
		// session types, enrolment arrangement types and registrations; childFiltersAccount is
		// sent along. A booking in the reply replaces the working copy.
		BookingDialogDataRequestTO request = new BookingDialogDataRequestTO();
		request.setBooking(this.booking);
		request.setChildFiltersAccount(childFiltersAccount);
		BookingDialogDataTO dialogData = wsClient
				.getBookingDialogData(request);
		if (dialogData.getBooking() != null) {
			this.booking = dialogData.getBooking();
		}
		this.effectiveChargeParameterPlus = dialogData.getChargeParameter();
		List<CcsServiceTO> ccsServices = dialogData.getCcsServices();
		// The service and session filters are primed straight from the reply, so the group and
		// service handlers' own calls are needed only when the user changes one of them.
		groupCcsServiceIds = getCcsServicesIds(ccsServices);
		ccsServiceFilter.setAllowedValues(groupCcsServiceIds);
		List<CcsSessionTypeTO> ccsSessionTypes = dialogData
				.getCcsSessionTypes();
		ccsServiceSessionTypeIds = getCcsSessionTypeIds(ccsSessionTypes);
		ccsSessionTypeFilter.setAllowedValues(ccsServiceSessionTypeIds);
		List<CcsEnrolmentArrangementTypeTO> ccsEnrolmentArrangementTypes = dialogData
				.getCcsEnrolmentArrangementTypes();
		ccsEnrolmentArrangementTypeMap = getCcsEnrolmentArrangementTypeMap(ccsEnrolmentArrangementTypes);
		ccsEnrolmentArrangementTypeIdLabelProvider
				.setLookupMap(ccsEnrolmentArrangementTypeMap);
		List<ChildRegistrationTO> registrations = dialogData
				.getRegistrations();
		// The registrations are read as the child's accounts when childFiltersAccount is set,
		// otherwise as the account's children when accountFiltersChild is set; with neither flag
		// they are not used, and childFiltersAccount wins if both are set.
		if (childFiltersAccount) {
			childAccountIds = getAccountIds(registrations);
			accountChildFilter.setAccountIds(childAccountIds);
		} else if (accountFiltersChild) {
			accountChildIds = getChildIds(registrations);
			childAccountFilter.setChildIds(accountChildIds);
		}
		// The unit here comes from the booking's account only, so a booking without a known
		// account leaves it null; display() later picks a fallback unit for the combo, but these
		// filters receive null.
		SimpleAccountTO account = this.booking.getAccountId() == null ? null
				: (SimpleAccountTO)accountsMap.get(this.booking.getAccountId());
		Long administrationUnitId = account == null ? null : account
				.getAdministrationUnitId();
		// Either the unit list is narrowed to the account's unit or the account list is narrowed
		// to the unit, the same two modes the account and unit handlers follow.
		if (accountFiltersAdministrationUnit) {
			if (administrationUnitId == null) {
				administrationUnitAccountFilter
						.setAdministrationUnitIds(null);
			} else {
				administrationUnitAccountFilter
						.setAdministrationUnitIds(Collections
								.singleton(account.getAdministrationUnitId()));
			}
		} else {
			accountAdministrationUnitFilter
					.setAdministrationUnitId(administrationUnitId);
		}
		if (!lockAccount && !accountFiltersAdministrationUnit) {
			accountAdministrationUnitFilter
					.setAdministrationUnitId(administrationUnitId);
		}
		if (!lockGroup) {
			groupAdministrationUnitFilter
					.setAdministrationUnitId(administrationUnitId);
		}
		// Children are narrowed by unit only when the child list is neither locked nor driven by
		// another filter and a unit is known.
		if (!lockChild && !childFiltersAdministrationUnit
				&& !accountFiltersChild && administrationUnitId != null) {
			loadAdministrationUnitChildIds(administrationUnitId);
			childAdministrationUnitFilter
					.setChildIds(administrationUnitChildIds);
		}
		chargeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
		absenceTypeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
	}

	/**********************
	 * UI selection actions
	 */
	class SelectAdministrationUnitAction extends Action {

		/*
		 * initialise text
		 */
		public SelectAdministrationUnitAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAdministrationUnit"));
		}

		// open the select administration unit dialog
		@Override
		public void run() {
			// Opens a blocking selection dialog seeded with the current unit, every loaded unit
			// and the same filters the combo uses, so it offers the same choices. Cancel changes
			// nothing; OK passes the chosen unit's id, or null, to the adaptor.
			Long administrationUnitId = bookingUIAdaptor
					.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
					: (SimpleAdministrationUnitTOImpl)administrationUnitMap.get(administrationUnitId);
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display
					.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAdministrationUnit.dialog.title"),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(
					administrationUnitMap.values());
			// apply filters to the dialog
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(
					Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedAdministrationUnit = dialog
						.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null
						: selectedAdministrationUnit.getId();
				bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);

			}
		}
	}

	class SelectChildAction extends Action {

		/*
		 * initialise text
		 */
		public SelectChildAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild"));
		}

		// open the select child dialog
		@Override
		public void run() {
			// Same flow as the unit action for children: current child, all loaded children and
			// the combo's filters; OK selects the chosen id.
			Long childId = bookingUIAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = childId == null ? null : (SimpleChildTOImpl)childrenMap
					.get(childId);
			SelectChildDialog dialog = new SelectChildDialog(Display
					.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild.dialog.title"),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectChild.dialog.description"),
					null);
			dialog.setSelectedChild(selectedChild);
			dialog.getChildren().addAll(childrenMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(
					Arrays.asList(childViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : selectedChild.getId();
				bookingUIAdaptor.setChildId(childId);
				childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	class SelectAccountAction extends Action {

		/*
		 * initialise text
		 */
		public SelectAccountAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount"));
		}

		// open the select account dialog
		@Override
		public void run() {
			// Same flow for accounts: current account, all loaded accounts and the account combo's
			// filters; OK selects the chosen id.
			Long accountId = bookingUIAdaptor.getAccountId();
			SimpleAccountTOImpl selectedAccount = accountId == null ? null : (SimpleAccountTOImpl)accountsMap
					.get(accountId);
			SelectAccountDialog dialog = new SelectAccountDialog(Display
					.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount.dialog.title"),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectAccount.dialog.description"),
					null);
			dialog.setSelectedAccount(selectedAccount);
			dialog.getAccounts().addAll(accountsMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(
					Arrays.asList(accountViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedAccount = dialog.getSelectedAccount();
				accountId = selectedAccount == null ? null : selectedAccount
						.getId();
				bookingUIAdaptor.setAccountId(accountId);
				// notify the listeners of the account combo
				accountViewer.getCombo().notifyListeners(SWT.Modify,
						new Event());
			}
		}
	}

	class SelectGroupAction extends Action {

		/*
		 * initialise text
		 */
		public SelectGroupAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectGroup"));
		}

		// open the select group dialog
		@Override
		public void run() {
			// Same flow for groups; a chosen group fires the group block, which reloads the
			// group's CCS services.
			Long groupId = bookingUIAdaptor.getGroupId();
			SimpleGroupTOImpl selectedGroup = groupId == null ? null : (SimpleGroupTOImpl)groupsMap
					.get(groupId);
			SelectGroupDialog dialog = new SelectGroupDialog(Display
					.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectGroup.dialog.title"),
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.action.selectGroup.dialog.description"),
					null);
			dialog.setSelectedGroup(selectedGroup);
			dialog.getGroups().addAll(groupsMap.values());
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(
					Arrays.asList(groupViewer.getFilters()));
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = selectedGroup == null ? null : selectedGroup.getId();
				bookingUIAdaptor.setGroupId(groupId);

			}
		}
	}

	// validate the edited booking with the server in the background
	class ValidateBookingJob extends Job {
		/**
		 * Scratch booking written on the UI thread inside syncExec and read by the job thread once
		 * syncExec returns.
		 */
		private BookingTO potentialBooking;

		/**
		 * A system job, so the platform keeps it out of the normal progress display.
		 */
		public ValidateBookingJob() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.booking.editDialog.job.validateBooking"));
			setSystem(true);
		}

		/**
		 * Two steps, each skipped once the job is cancelled or the dialog area is gone: save()
		 * first copies the widgets into a fresh booking on the UI thread, since widgets can only
		 * be read there, then the booking goes to the server for validation on the job thread. A
		 * CoreException becomes a WARNING status with its message and cause. A cancel seen at the
		 * end wins over a warning; with nothing to report the result is OK.
		 */
		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null;
			// update the booking
			if (!monitor.isCanceled() && getDialogArea() != null
					&& !getDialogArea().isDisposed()) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						potentialBooking = new BookingTO();
						save(potentialBooking);
					}
				});
			}
			// validate the booking
			if (!monitor.isCanceled() && getDialogArea() != null
					&& !getDialogArea().isDisposed()) {
				try {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
							.getClient();
					wsClient.validateBooking(potentialBooking);
				} catch (CoreException ce) {
					status = new Status(IStatus.WARNING, "net.fenvinex.spikeclient.core",
							ce.getMessage(), ce.getCause());
				}
			}
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}
			return status == null ? Status.OK_STATUS : status;
		}
	}

	/**
	 * Set true to restrict the administration unit drop down to the
	 * administration unit of the selected account.
	 */
	@Override
	public void setAccountFiltersAdministrationUnit(
			boolean accountFiltersAdministrationUnit) {
		// setBooking reads it when priming the filters, and the account and unit handlers read it
		// on each event.
		this.accountFiltersAdministrationUnit = accountFiltersAdministrationUnit;
	}

	/**
	 * Set true to filter the child drop down to only show the children
	 * registered to the selected account.
	 */
	@Override
	public void setAccountFiltersChild(boolean accountFiltersChild) {
		// setBooking reads it to take the returned registrations as the account's children, unless
		// childFiltersAccount is also set; the account and unit handlers read it on each event.
		this.accountFiltersChild = accountFiltersChild;
	}

	/**
	 * Set true to filter the administration unit drop down to only show the
	 * administration units of the selected child's accounts.
	 */
	@Override
	public void setChildFiltersAdministrationUnit(
			boolean childFiltersAdministrationUnit) {
		// Checked on each child event, and by setBooking and the unit handler, which then leave
		// the child list unnarrowed by unit.
		this.childFiltersAdministrationUnit = childFiltersAdministrationUnit;
	}

	/**
	 * Set true to filter the account drop down to only show the accounts the
	 * selected child is registered to.
	 */
	@Override
	public void setChildFiltersAccount(boolean childFiltersAccount) {
		// Also sent to the server in setBooking's dialog data request, and it decides how the
		// returned registrations are read.
		this.childFiltersAccount = childFiltersAccount;
	}

	/**
	 * Set true to display or hide the account dropdown.
	 */
	@Override
	public void setShowAccount(boolean showAccount) {
		// Applied only by display(), which runs when the dialog area is built; a later change has
		// no effect on a built dialog.
		this.showAccount = showAccount;
	}

	/**
	 * Set true to display or hide the administration unit dropdown.
	 */
	@Override
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		// Applied only by display() when the dialog area is built.
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * Set true to display or hide the child dropdown.
	 */
	@Override
	public void setShowChild(boolean showChild) {
		// Applied only by display() when the dialog area is built.
		this.showChild = showChild;
	}

	/**
	 * Set true to display or hide the group dropdown.
	 */
	@Override
	public void setShowGroup(boolean showGroup) {
		// Applied only by display() when the dialog area is built.
		this.showGroup = showGroup;
	}

	/**
	 * Set true to lock and disable the administration unit dropdown.
	 */
	@Override
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		// display() disables the unit controls, and the child and account handlers then leave the
		// unit list alone.
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * Set true to lock and disable the account dropdown.
	 */
	@Override
	public void setLockAccount(boolean lockAccount) {
		// display() then shows only the booking's account when it has one; setBooking and the unit
		// handler skip narrowing the account list.
		this.lockAccount = lockAccount;
	}

	/**
	 * Set true to lock and disable the child dropdown.
	 */
	@Override
	public void setLockChild(boolean lockChild) {
		// display() then shows only the booking's child when it has one; setBooking and the unit
		// handler skip narrowing the child list.
		this.lockChild = lockChild;
	}

	/**
	 * Set true to lock and disable the group dropdown.
	 */
	@Override
	public void setLockGroup(boolean lockGroup) {
		// display() disables the group controls; setBooking and the unit handler then skip the
		// group filter.
		this.lockGroup = lockGroup;
	}

	/**
	 * Set whether the CCS section of the dialog is active; null derives it
	 * from the booking's CCS service.
	 */
	@Override
	public void setCcmsEnabled(Boolean ccmsEnabled) {
		// Read only by display(); null ties the CCS checkbox to whether the booking already has a
		// CCS service.
		this.ccsEnabled = ccmsEnabled;
	}

	/**
	 * Set true to perform the initial validation automatically.
	 */
	@Override
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		// Read in createButtonsForButtonBar; with false, the OK button stays disabled and no
		// server check is scheduled until the first handled event.
		this.validateOnDisplay = validateOnDisplay;
	}
}
