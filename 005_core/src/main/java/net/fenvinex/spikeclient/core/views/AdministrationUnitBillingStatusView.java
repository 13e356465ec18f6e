/*
 * Shows, for a chosen effective date, the billing state of each account in the administration unit
 * open in the active editor, in a four-column table, and offers bulk billing operations on the
 * selected rows. A background job fetches the account bill periods through the web service client
 * and stores them in a shared field. It then pushes them to the table on the UI thread and
 * reschedules itself at a growing interval while the view is visible. Changing the date, the
 * editor input or the view's visibility resets the poll counters and restarts the job through
 * refreshView. Context-menu actions read the table selection and the shared effectiveDate, then
 * call the web service directly or schedule background jobs, and afterwards ask for a refresh that
 * keeps the current rows. The label providers and the comparator look up each row's account by ID
 * through the client to get names and email settings.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountRegistrationRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.GstChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.AutoOffsetAccountsJob;
import net.fenvinex.spikeclient.core.actions.CreateAccountRegistrationRequestsJob;
import net.fenvinex.spikeclient.core.actions.FinalizeAccountsPreviewAction;
import net.fenvinex.spikeclient.core.actions.PostEftTransactionsJob;
import net.fenvinex.spikeclient.core.actions.PostMiscTransactionsJob;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.actions.WaiveCcsEntitlementGapFeesJob;
import net.fenvinex.spikeclient.core.dialogs.AdministrationUnitMessagesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.MiscChargeDialog;
import net.fenvinex.spikeclient.core.dialogs.ScheduleEftTransactionsDialog;
import net.fenvinex.spikeclient.core.dialogs.WaiveCcsEntitlementGapFeeDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.wizards.MessageEditWizard;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.StyledString.Styler;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.progress.IProgressConstants;
import org.eclipse.ui.statushandlers.StatusManager;

public class AdministrationUnitBillingStatusView extends GenericEditorViewPart {
	/**
	 * Passed to the base view part through getInstanceOfEditorPartObject; it accepts only
	 * AdministrationUnitEditor parts as the editor this view follows.
	 */
	private InstanceOfEditorPart ioep = new AdministrationUnitInstanceOfEditorPart();

	// The billing status effective date
	private XMLGregorianCalendar effectiveDate;
	/**
	 * Created in createPartControl; the Modify listener copies its value into effectiveDate, and
	 * setEffectiveDate copies the other way while the widget is not disposed.
	 */
	private DatePickerCombo effectiveDateField;

	// View visibility flag
	private boolean viewVisible = false;

	// Poll related fields
	private int minPollInterval = 10000; // 10 seconds
	/**
	 * Upper bound in milliseconds for the refresh delay; it is also the delay used straight after
	 * a failed fetch.
	 */
	private int maxPollInterval = 300000; // 5 minutes
	/**
	 * Delay in milliseconds before the next refresh. It stays at 10000 for the first five
	 * reschedules and then grows by 10000 per run up to maxPollInterval: 20000 on the sixth, 30000
	 * on the seventh, reaching 300000 after twenty-nine increments.
	 */
	private int pollInterval = 10000; // 10 seconds
	/**
	 * Number of completed polls since the last reset; it drives both the back-off and the rule
	 * that a fetch error is reported only when this is zero.
	 */
	private int polledCount = 0;

	// Selection focused column index
	private Integer focusColumn = null;

	// Listeners
	private Listener specifyBillPeriodListener;

	// Data set
	private List<AccountBillPeriodTO> accountBillPeriods = null;

	// Controls
	private TableViewer viewer;

	// Actions
	private OpenAccountAction openAccountAction;
	private OpenAccountsBillingStatusAction openAccountsBillingStatusAction;
	private FinalizeAccountsAction finalizeAccountsAction;
	private UnfinalizeAccountsAction unfinalizeAccountsAction;
	private SelectAllAccountsAction selectAllAccountsAction;
	private DeselectAllAccountsAction deselectAllAccountsAction;
	private FinalizeAccountsPreviewAction finalizeAccountsPreviewAction;
	private AutoOffsetAccountsAction autoOffsetAccountsAction;
	private PostMiscTransactionsAction postMiscTransactionsAction;
	private EmailTaxInvoicesAction emailTaxInvoicesAction;
	private CreateMessageAction createMessageAction;
	private ViewMessagesAction viewMessagesAction;
	private ScheduleEftTransactionsAction scheduleEftTransactionsAction;
	private SubmitCcsEnrolmentUpdatesAction submitCcsEnrolmentUpdatesAction;
	private IssueEnrolmentUpdateFormsAction issueEnrolmentUpdateFormsAction;

	// Jobs
	private RefreshViewjob refreshViewjob;

	// Images
	private Image inactiveImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png"); //$NON-NLS-1$
	/**
	 * Status icons are taken from the plug-in's shared image registry by key, so this view does
	 * not create or dispose them.
	 */
	private Image activeImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png"); //$NON-NLS-1$
	private Image completeImage = Activator.getDefault().getImageRegistry().get("status_green_16.png"); //$NON-NLS-1$
	private Image errorImage = Activator.getDefault().getImageRegistry().get("status_red_16.png"); //$NON-NLS-1$

	// Fonts
	private final Font headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	/**
	 * Bold default font for account names and plain default font for the other columns; both come
	 * from the JFace font registry, which owns them.
	 */
	private final Font valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);

	// Flags
	private boolean performedColumnResizeHack = false;

	/**
	 * The constructor.
	 */
	public AdministrationUnitBillingStatusView() {
		// Actions
		openAccountAction = new OpenAccountAction();
		// Each action object is built once here and reused by every context-menu build, which
		// re-enables the actions and re-adds them to the menu each time.
		openAccountsBillingStatusAction = new OpenAccountsBillingStatusAction();
		finalizeAccountsAction = new FinalizeAccountsAction();
		unfinalizeAccountsAction = new UnfinalizeAccountsAction();
		selectAllAccountsAction = new SelectAllAccountsAction();
		deselectAllAccountsAction = new DeselectAllAccountsAction();
		finalizeAccountsPreviewAction = new FinalizeAccountsPreviewAction();
		autoOffsetAccountsAction = new AutoOffsetAccountsAction();
		postMiscTransactionsAction = new PostMiscTransactionsAction();
		emailTaxInvoicesAction = new EmailTaxInvoicesAction();
		createMessageAction = new CreateMessageAction();
		viewMessagesAction = new ViewMessagesAction();
		scheduleEftTransactionsAction = new ScheduleEftTransactionsAction();
		submitCcsEnrolmentUpdatesAction = new SubmitCcsEnrolmentUpdatesAction();
		issueEnrolmentUpdateFormsAction = new IssueEnrolmentUpdateFormsAction();

		// Jobs
		refreshViewjob = new RefreshViewjob();
	}

	/**
	 * Hands the base class the test that decides which editors this view tracks through
	 * currentEditor.
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Builds a two-column grid with the date label and picker on the first row and the table
	 * below. It registers the date listener last among the widgets, so only edits made after the
	 * initial setDate can trigger a refresh.
	 */
	public void createPartControl(Composite parent) {
		// Set the background colour
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		// The outer composite
		Composite composite = new Composite(parent, SWT.NULL);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		// The label and the date picker share one row; the viewer composite below spans the whole
		// width.
		layout.numColumns = 2;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// Effective from date label
		Label label = new Label(composite, SWT.NULL);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.label.effectiveFromDate")); //$NON-NLS-1$
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.verticalIndent = 5;
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;

		// Effective from date
		effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
		// The picker starts at today, but effectiveDate stays null until the picker changes or
		// setEffectiveDate runs; the refresh job substitutes the current time when it finds null.
		effectiveDateField.setDate(Calendar.getInstance());
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.LEFT;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;

		// The viewer composite
		Composite viewerComposite = new Composite(composite, SWT.NULL);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);

		// With a TableColumnLayout the column widths follow the weights given below whenever the
		// table resizes.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// Multi-row, full-row selection is what the bulk actions act on; they read the selection
		// straight from this viewer.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);

		// Account name column
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NULL);
		column.setLabelProvider(new AccountNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.tableColumn.account")); //$NON-NLS-1$
		// The weights 3:1:1:2 split spare width over four columns with a 100-pixel minimum each;
		// for 700 pixels that gives 300, 100, 100 and 200.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(3, 100));

		// Bill period start column
		column = new TableViewerColumn(viewer, SWT.NULL);
		column.setLabelProvider(new BillPeriodStartLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.tableColumn.periodStartDateTime")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 100));

		// Bill period end column
		column = new TableViewerColumn(viewer, SWT.NULL);
		column.setLabelProvider(new BillPeriodFinishLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.tableColumn.periodFinishDateTime")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 100));

		// Status column
		column = new TableViewerColumn(viewer, SWT.NULL);
		column.setLabelProvider(new BillPeriodStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.tableColumn.status")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2, 100));

		// The input is the list of AccountBillPeriodTO rows set in display; cleanUpView passes
		// null to empty the table.
		viewer.setContentProvider(new TOListContentProvider());
		viewer.addDoubleClickListener(new AccountDoubleClickListener());
		// Rows are sorted by account name; see BillPeriodComparator for the per-row lookups this
		// triggers.
		viewer.setComparator(new BillPeriodComparator());

		// Add a listener to track which column we are focused on
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		// Mouse-down positions are recorded so that a double-click can tell which column was hit.
		viewer.getTable().setHeaderVisible(true);

		// Create the pop up menu
		createPopUpMenu(viewer.getTable());

		// Create listeners
		specifyBillPeriodListener = new SpecifyBillPeriodListener();

		// Register listeners
		effectiveDateField.addListener(SWT.Modify, specifyBillPeriodListener);

		// Runs after all widgets exist, so whatever the base class does with the part can rely on
		// viewer and effectiveDateField being set.
		super.createPartControl(parent);
	}

	/**
	 * Returns null until the picker fires a Modify event, setEffectiveDate is called, or the
	 * refresh job fills in the current time.
	 */
	public XMLGregorianCalendar getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Stores the value first, so the shared field holds the new date even when the picker has been
	 * disposed.
	 */
	public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
		this.effectiveDate = effectiveDate;

		// After the view is closed the widget is disposed, so this check lets other views keep
		// calling this setter.
		if (!effectiveDateField.isDisposed()) {
			// Set the value of the effective date field control
			effectiveDateField.setDate(effectiveDate.toGregorianCalendar());
		}
	}

	/**
	 * Left empty, so focus handling stays with whatever the workbench does by default.
	 */
	public void setFocus() {
	}

	/**
	 * Update the list of available actions.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		// Rebuilt each time the menu opens: enablement follows the current selection and the
		// reports sub-menu is regenerated from the report client's list.
		AdministrationUnitTO administrationUnit = currentEditor == null ? null : (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
		@SuppressWarnings("unchecked")
		List<AccountBillPeriodTO> selectedAccountBillPeriods = viewer == null ? new ArrayList<AccountBillPeriodTO>(0) : ((IStructuredSelection) viewer.getSelection())
		.toList();
		// Bulk actions need at least one row; the two open actions need exactly one, because they
		// act on the first selected element.
		boolean isSelected = selectedAccountBillPeriods.size() > 0;
		boolean multipleSelected = selectedAccountBillPeriods.size() > 1;

		// Set the availability of actions
		finalizeAccountsAction.setEnabled(isSelected);
		unfinalizeAccountsAction.setEnabled(isSelected);
		autoOffsetAccountsAction.setEnabled(isSelected);
		postMiscTransactionsAction.setEnabled(isSelected);
		scheduleEftTransactionsAction.setEnabled(isSelected);
		submitCcsEnrolmentUpdatesAction.setEnabled(isSelected);
		issueEnrolmentUpdateFormsAction.setEnabled(isSelected);
		// With two or more rows selected only the first would be opened, so the single-row actions
		// are disabled.
		openAccountAction.setEnabled(isSelected && !multipleSelected);
		openAccountsBillingStatusAction.setEnabled(isSelected && !multipleSelected);
		emailTaxInvoicesAction.setEnabled(isSelected);

		// Initialise the finalize accounts preview action based on the selected administration unit
		finalizeAccountsPreviewAction.setAdministrationUnit(administrationUnit);
		// The preview action receives the unit and the view date each time the menu is built, so
		// it always reflects the current editor and picker.
		finalizeAccountsPreviewAction.setEffectiveDate(effectiveDate);

		// Select, deselect, create message and view messages are never disabled here; the others
		// follow the selection.
		menuManager.add(selectAllAccountsAction);
		menuManager.add(deselectAllAccountsAction);
		menuManager.add(new Separator());
		menuManager.add(finalizeAccountsPreviewAction);
		menuManager.add(finalizeAccountsAction);
		menuManager.add(unfinalizeAccountsAction);
		menuManager.add(new Separator());
		menuManager.add(autoOffsetAccountsAction);
		menuManager.add(postMiscTransactionsAction);
		menuManager.add(scheduleEftTransactionsAction);
		menuManager.add(submitCcsEnrolmentUpdatesAction);
		menuManager.add(new Separator());
		menuManager.add(emailTaxInvoicesAction);
		menuManager.add(new Separator());
		menuManager.add(issueEnrolmentUpdateFormsAction);
		menuManager.add(new Separator());
		menuManager.add(createMessageAction);
		menuManager.add(viewMessagesAction);

		// Create reports menu
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Picks report IDs that start, case-insensitively and on any line, with account,
		// service.account, ccms.account, ccs.account or form.account.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(account|service\\.account|ccms\\.account|ccs\\.account|form\\.account).*"); //$NON-NLS-1$
		// Reports are offered only when an administration unit is open and at least one matching
		// report exists.
		if ((administrationUnit != null) && !availableReports.isEmpty()) {
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();

			// Configure the administration unit_id parameter
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("admin_unit_id"); //$NON-NLS-1$
			// Every report request gets the unit ID as its first parameter.
			reportParameter.setValue(String.valueOf(administrationUnit.getId()));
			reportParameters.add(reportParameter);

			// Configure the date_time_1 parameter
			Long dateTime1Number = CommonUtil.toDateTimeNumber(effectiveDate.toGregorianCalendar());
			// The effective date goes in as a numeric date-time string from CommonUtil, or a null
			// value when that conversion gives null.
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1"); //$NON-NLS-1$
			reportParameter.setValue(dateTime1Number == null ? null : String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);

			// Configure the account_id parameter(s)
			for (AccountBillPeriodTO accountBillPeriod : selectedAccountBillPeriods) {
				// One account_id parameter is added per selected row, so three selected rows give
				// three entries with the same name.
				reportParameter = new NameValuePairTO();
				reportParameter.setName("account_id"); //$NON-NLS-1$
				reportParameter.setValue(String.valueOf(accountBillPeriod.getAccountId()));
				reportParameters.add(reportParameter);
			}

			// If all accounts are selected then configure the activity and output parameters
			if (selectedAccountBillPeriods.size() == accountBillPeriods.size()) {
				// When every row is selected two more parameters are added. For 3 of 3 rows the
				// list holds unit, date, three account IDs, activity and output, seven entries in
				// all.
				reportParameter = new NameValuePairTO();
				reportParameter.setName("activity"); //$NON-NLS-1$
				reportParameter.setValue("current_and_outstanding"); //$NON-NLS-1$
				reportParameters.add(reportParameter);

				reportParameter = new NameValuePairTO();
				reportParameter.setName("output"); //$NON-NLS-1$
				reportParameter.setValue("printed"); //$NON-NLS-1$
				reportParameters.add(reportParameter);
			}

			// Create report requests
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			// Each report request receives the same parameter objects, so every report in the
			// sub-menu runs with identical arguments.
			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}

			// Sort the reports into a sensible order
			Collections.sort(reportRequests, new ReportRequestComparator());

			// Add the reports menu
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports")); //$NON-NLS-1$
			// Requests are added in the order set by ReportRequestComparator, one
			// GenerateReportAction each.
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * Called when the tracked editor changes; the old unit's rows are cleared before the new ones
	 * load.
	 */
	public void refreshViewFromEditor() {
		refreshView(true);
	}

	/**
	 * Stops any pending or running poll, optionally empties the table, and restarts polling at the
	 * shortest interval only while the view is visible.
	 */
	public void refreshView(boolean clearContent) {
		// Cancelling first stops a sleeping job from firing later with the old interval, and makes
		// a running job skip its display and reschedule.
		refreshViewjob.cancel();

		if (clearContent) {
			cleanUpView();
		}

		if (viewVisible) {
			// Schedule the refresh job
			pollInterval = minPollInterval;
			// A restart counts as a fresh start, so the next five polls run every 10 seconds and a
			// fetch error is reported again.
			polledCount = 0;
			refreshViewjob.schedule();
		}
	}

	/**
	 * Runs on the UI thread. It pushes the latest accountBillPeriods into the table while keeping
	 * any selected rows whose account is still present.
	 */
	private void display() {
		// A null list from the job becomes empty, so setInput always receives a list.
		if (accountBillPeriods == null) {
			accountBillPeriods = new ArrayList<AccountBillPeriodTO>();
		}

		// Maintain the selection if and only if the previous selection existed in the new data set
		@SuppressWarnings("unchecked")
		List<AccountBillPeriodTO> originalSelection = ((IStructuredSelection) viewer.getSelection()).toList();
		// Rows are matched by account ID, not by object identity, because each poll returns new
		// transfer objects; two old selected rows with one account ID would add the new row twice.
		List<AccountBillPeriodTO> newSelection = new ArrayList<AccountBillPeriodTO>();
		if (originalSelection != null) {
			for (AccountBillPeriodTO accountBillPeriod : accountBillPeriods) {
				for (AccountBillPeriodTO selectedObject : originalSelection) {
					// Rows that are no longer in the new data drop out of the selection without
					// any notice.
					if (selectedObject.getAccountId().equals(accountBillPeriod.getAccountId())) {
						newSelection.add(accountBillPeriod);
					}
				}
			}
		}

		// Populate the viewer
		viewer.setInput(accountBillPeriods);
		// The false argument keeps the table from scrolling to reveal the restored selection on
		// every poll.
		viewer.setSelection(new StructuredSelection(newSelection), false);

		// Resize the name column (only required once and done here to ensure the viewer has been displayed before the column is resized)
		if (!performedColumnResizeHack && viewer.getTable().getColumn(0).getWidth() > 30) {
			// The flag makes this 30-pixel shrink of the name column happen once per view
			// instance, and only after the column is wider than 30 pixels.
			performedColumnResizeHack = true;
			viewer.getTable().getColumn(0).setWidth(viewer.getTable().getColumn(0).getWidth() - 30);
		}
	}

	/**
	 * Empties the table only; accountBillPeriods keeps its last value until the next poll replaces
	 * it.
	 */
	public void cleanUpView() {
		viewer.setInput(null);
	}

	/**
	 * Called by the base class when the view is hidden. Clearing viewVisible first makes any later
	 * refreshView skip scheduling.
	 */
	protected void viewHidden() {
		viewVisible = false;

		// Stop polling for account bill period details
		refreshViewjob.cancel();

		// Clean up the view
		cleanUpView();
	}

	/**
	 * Restarts polling only when the job is not currently running; a running job reschedules
	 * itself.
	 */
	protected void viewVisible() {
		viewVisible = true;

		// Start polling (if not already doing so) for account bill period details
		if (refreshViewjob.getState() != Job.RUNNING) {
			// Counters reset so polling resumes at 10 seconds with error reporting enabled.
			pollInterval = minPollInterval;
			polledCount = 0;
			refreshViewjob.schedule();
		}
	}

	/**
	 * Opens the selected row's account in the account editor, then brings the account details view
	 * forward.
	 */
	class OpenAccountAction extends Action {
		public OpenAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.openAccount")); //$NON-NLS-1$
		}

		public void run() {
			// Only the first selected element is used; the menu enables this action only for a
			// single selection, but a double-click also calls it.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			// The object is of type AccountBillPeriodTO
			if (selectedObject == null || !(selectedObject instanceof AccountBillPeriodTO)) {
				return;
			}

			AccountBillPeriodTO selectedAccountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

			try {
				// The editor is opened first so the details view shows the account that just
				// became active.
				getSite().getPage().openEditor(new AccountEditorInput(selectedAccountBillPeriodTO.getAccountId()), AccountEditor.class.getName());
				getSite().getPage().showView(AccountDetailsView.class.getName());
			} catch (PartInitException e) {
				handleException(null, e);
			}
		}
	}

	/**
	 * Opens the account editor and points the account billing status view at the selected row's
	 * period start date.
	 */
	class OpenAccountsBillingStatusAction extends Action {
		public OpenAccountsBillingStatusAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.openAccountBillingStatus")); //$NON-NLS-1$
		}

		public void run() {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			// The object is of type AccountBillPeriodTO
			if (selectedObject == null || !(selectedObject instanceof AccountBillPeriodTO)) {
				return;
			}

			AccountBillPeriodTO selectedAccountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

			try {
				getSite().getPage().openEditor(new AccountEditorInput(selectedAccountBillPeriodTO.getAccountId()), AccountEditor.class.getName());
				// findView returns only a view that is already open; when it is not, nothing is
				// shown after the editor opens.
				IViewPart view = getSite().getPage().findView(AccountBillingStatusView.class.getName());
				if (view != null && view instanceof AccountBillingStatusView) {
					AccountBillingStatusView accountBillingStatusView = (AccountBillingStatusView) view;
					// The date is set before showView, so the view already has the right period
					// when it appears.
					accountBillingStatusView.setEffectiveDate(selectedAccountBillPeriodTO.getPeriodStartDateTime());
					getSite().getPage().showView(AccountBillingStatusView.class.getName());
				}
			} catch (PartInitException e) {
				handleException(null, e);
			}
		}
	}

	/**
	 * Sends one request per selected row that is not yet finalized, setting finalize to true for
	 * the period that starts at that row's start date.
	 */
	class FinalizeAccountsAction extends Action {
		public FinalizeAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.finalizeAccounts")); //$NON-NLS-1$
		}

		public void run() {
			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();

			List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<UpdateAccountBillPeriodRequestTO>();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

					// Rows that are already finalized are skipped, so selecting a mix finalizes
					// only the open ones.
					if (!accountBillPeriodTO.isFinalized()) {
						// Add the account bill period to the update list (with the finalized status flag set to true)
						UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO = new UpdateAccountBillPeriodRequestTO();
						updateAccountBillPeriodRequestTO.setAccountId(accountBillPeriodTO.getAccountId());
						// The period start date identifies which bill period of the account is
						// updated.
						updateAccountBillPeriodRequestTO.setEffectiveDate(accountBillPeriodTO.getPeriodStartDateTime());
						updateAccountBillPeriodRequestTO.setFinalize(true);
						updateAccountBillPeriodRequests.add(updateAccountBillPeriodRequestTO);
					}
				}
			}

			// Don't attempt to save an empty list
			if (updateAccountBillPeriodRequests.isEmpty()) {
				// When every selected row is already finalized the web service is not called and
				// no refresh happens.
				return;
			}

			try {
				// Update the accounts finalized status
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// A synchronous call on the UI thread; on a CoreException the error is shown and
				// the view is not refreshed.
				wsClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);

				// Reset the poll interval
				pollInterval = minPollInterval;
				polledCount = 0;

				// Refresh the view (don't clear the content)
				refreshView(false);
			} catch (CoreException ce) {
				StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.updateAccountsFinalizedStatus.error"), ce); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Mirrors FinalizeAccountsAction for finalized rows, with finalize set to false and a
	 * confirmation step first.
	 */
	class UnfinalizeAccountsAction extends Action {
		public UnfinalizeAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.unfinalizeAccounts")); //$NON-NLS-1$
		}

		public void run() {
			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();

			List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<UpdateAccountBillPeriodRequestTO>();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

					// Only finalized rows are collected; an empty list skips the confirmation
					// dialog through the short-circuit below.
					if (accountBillPeriodTO.isFinalized()) {
						// Add the account bill period to the update list (with the finalized status flag set to false)
						UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO = new UpdateAccountBillPeriodRequestTO();
						updateAccountBillPeriodRequestTO.setAccountId(accountBillPeriodTO.getAccountId());
						updateAccountBillPeriodRequestTO.setEffectiveDate(accountBillPeriodTO.getPeriodStartDateTime());
						updateAccountBillPeriodRequestTO.setFinalize(false);
						updateAccountBillPeriodRequests.add(updateAccountBillPeriodRequestTO);
					}
				}
			}

			// Ask the user if they really do want to unfinalize these accounts
			boolean confirmed = !updateAccountBillPeriodRequests.isEmpty() && MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(),
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.unfinalizeAccounts.confirm.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.unfinalizeAccounts.confirm.description")); //$NON-NLS-1$

			// Cancelling the dialog leaves the accounts and the table unchanged.
			if (confirmed) {
				try {
					// Update the accounts finalized status
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.updateAccountBillPeriods(updateAccountBillPeriodRequests);

					// Reset the poll interval
					pollInterval = minPollInterval;
					polledCount = 0;

					// Refresh the view (don't clear the content)
					refreshView(false);
				} catch (CoreException ce) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.updateAccountsFinalizedStatus.error"), ce); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Confirms with the user and then schedules AutoOffsetAccountsJob for the selected account
	 * IDs. It is built on the pre, repeatable and post hooks of RepeatableAction, like the other
	 * repeatable actions here.
	 */
	class AutoOffsetAccountsAction extends RepeatableAction {
		private List<Long> accountIds = null;

		SpikeWSClient wsClient = null;

		public AutoOffsetAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts.error")); //$NON-NLS-1$
		}

		/**
		 * Captures the selected account IDs into the action's fields before the repeatable step
		 * runs, so later steps work from this snapshot and not from the live selection.
		 */
		protected void preRepeatableRun(IStatus status) {
			// Get the SPIKE web services client
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			// Extract the selected account IDs from the view data model
			accountIds = new ArrayList<Long>();
			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;
					accountIds.add(accountBillPeriodTO.getAccountId());
				}
			}
		}

		/**
		 * Checks the captured IDs, asks for confirmation, and records OK or CANCEL on the status
		 * adapter; postRepeatableRun refreshes only on OK.
		 */
		@SuppressWarnings("unused")
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// Nothing to do
			if (accountIds == null || accountIds.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				// Returns without touching the status adapter when nothing is selected or the
				// incoming status is CANCEL.
				return;
			}

			// Ask the user if they really do want to automatically offset these accounts
			boolean confirmed =
					MessageDialog
					.openConfirm(
							getSite().getShell(),
							Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts.confirm.title"), //$NON-NLS-1$
							Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.autoOffsetAccounts.confirm.description")); //$NON-NLS-1$
			if (confirmed) {
				// Schedule the job that performs the work
				AutoOffsetAccountsJob job = new AutoOffsetAccountsJob();
				// The job gets a copy of the IDs in its own list, so later changes to this
				// action's list do not affect it.
				job.getAccountIds().addAll(accountIds);
				job.setUser(true);
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				job.schedule();
				// OK here means only that the job was scheduled; the job's own result is not
				// waited for.
				getStatusAdapter().setStatus(Status.OK_STATUS);
				return;
			}
			// A declined confirmation is reported as CANCEL, which makes postRepeatableRun skip
			// the refresh.
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		/**
		 * Refreshes without clearing the table, and only when the final status is OK.
		 */
		protected void postRepeatableRun(IStatus status) {
			if (status == null || status.getSeverity() != IStatus.OK) {
				return;
			}

			// Refresh the view (don't clear the content)
			refreshView(false);
		}
	}

	/**
	 * Lets the user choose pending EFT transactions for the selected accounts' financial accounts
	 * and schedules PostEftTransactionsJob to post them.
	 */
	class ScheduleEftTransactionsAction extends RepeatableAction {
		private List<Long> financialAccountIds = null;

		SpikeWSClient wsClient = null;

		public ScheduleEftTransactionsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.scheduleEftTransactions")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.scheduleEftTransactions.error")); //$NON-NLS-1$
		}

		/**
		 * Looks up each selected account through the web service to get its accounting financial
		 * account ID; rows whose lookup returns null are left out.
		 */
		protected void preRepeatableRun(IStatus status) {
			// Get the SPIKE web services client
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			// Extract the financial account IDs of the selected accounts from the view data model
			financialAccountIds = new ArrayList<Long>();
			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;
					// One service lookup per selected row, made during the pre-run hook.
					SimpleAccountTO account = wsClient.getSimpleAccountTO(accountBillPeriodTO.getAccountId());
					if (account != null) {
						financialAccountIds.add(account.getAccountingFinancialAccountId());
					}
				}
			}
		}

		/**
		 * Shows the schedule dialog, adding the earlier error to it when the incoming status is
		 * ERROR, and schedules posting of the rows the user picks.
		 */
		@SuppressWarnings("unused")
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// Nothing to do
			if (financialAccountIds == null || financialAccountIds.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// Include any error messages in the dialog
			if (status.getSeverity() == IStatus.ERROR) {
				// The dialog text becomes the action's error message, then a comma and the
				// exception message when there is an exception, for example "message, reason".
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			// Initialise the pre-populated dialog
			ScheduleEftTransactionsDialog dialog = new ScheduleEftTransactionsDialog(Display.getDefault().getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.scheduleEftTransactions.dialog.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.scheduleEftTransactions.dialog.description"), //$NON-NLS-1$
					dialogErrorMessage);
			// The hidden schedule date is the view's date: the dialog loads its rows when it is set.
			dialog.setScheduleOptions(financialAccountIds, effectiveDate);
			// The dialog's own date field is hidden, so the only date used is the one passed in
			// just above.
			dialog.setShowScheduleDate(false);

			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				// Whatever the user ticked is handed to the job; an empty selection still
				// schedules a job with an empty list.
				Collection<EftTransactionTO> eftTransactions = dialog.getSelectedEftTransactions();

				// Schedule the job that performs the work
				PostEftTransactionsJob job = new PostEftTransactionsJob();
				job.getEftTransactions().addAll(eftTransactions);
				job.setUser(true);
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				job.schedule();
				getStatusAdapter().setStatus(Status.OK_STATUS);
				return;
			}
			// Closing the dialog without OK records CANCEL.
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		protected void postRepeatableRun(IStatus status) {
			if (status == null || status.getSeverity() != IStatus.OK) {
				return;
			}

			// Refresh the view (don't clear the content)
			refreshView(false);
		}
	}

	/**
	 * Collects a miscellaneous charge from one dialog and schedules PostMiscTransactionsJob with
	 * one copy of it per selected account, each debited to that account's financial account.
	 */
	class PostMiscTransactionsAction extends RepeatableAction {
		private Long administrationUnitId = null;
		private List<Long> accountIds = null;
		private MiscChargeTO miscChargeTemplate = null;

		SpikeWSClient wsClient = null;

		public PostMiscTransactionsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions.error")); //$NON-NLS-1$
		}

		/**
		 * Prepares the administration unit ID, the selected account IDs and a blank charge dated
		 * at the view's effective date.
		 */
		protected void preRepeatableRun(IStatus status) {
			// Get the SPIKE web services client
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			// Get the currently open administration unit from the editor
			AdministrationUnitTO administrationUnit = (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
			// Without an open unit the ID stays null, and the dialog is opened with a null unit
			// ID.
			administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

			// Extract the selected account IDs from the view data model
			accountIds = new ArrayList<Long>();
			// A fresh template is built on each run, so the dialog always starts from the view's
			// current date and not from the last charge entered.
			miscChargeTemplate = new MiscChargeTO();
			miscChargeTemplate.setDate(effectiveDate);

			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;
					accountIds.add(accountBillPeriodTO.getAccountId());
				}
			}
		}

		/**
		 * Opens the charge dialog and, on OK, expands the single charge into one charge per
		 * selected account.
		 */
		@SuppressWarnings("unused")
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// Nothing to do
			if (miscChargeTemplate == null || accountIds == null || accountIds.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// Include any error messages in the dialog
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			// Initialise the pre-populated dialog
			MiscChargeDialog dialog = new MiscChargeDialog(Display.getDefault().getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions.dialog.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.postMiscTransactions.dialog.description"), //$NON-NLS-1$
					dialogErrorMessage);
			// The account field is hidden and the first selected account is passed in, so the
			// dialog has an account to work from while the charge applies to every selected
			// account.
			dialog.setMiscCharge(miscChargeTemplate);
			dialog.setShowAccount(false);
			dialog.setAccountId(accountIds.get(0));
			dialog.setAdministrationUnitId(administrationUnitId);

			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				// The dialog's result replaces the template, and its fields are copied into each
				// per-account charge below.
				miscChargeTemplate = dialog.getMiscCharge();

				// Schedule the job that performs the work
				PostMiscTransactionsJob job = new PostMiscTransactionsJob();

				// Create the set of miscellaneous charges to post
				for (Long accountId : accountIds) {
					// Each account is fetched again here; an account whose lookup returns null
					// gets no charge.
					SimpleAccountTO account = wsClient.getSimpleAccountTO(accountId);
					if (account != null) {
						MiscChargeTO miscCharge = new MiscChargeTO();
						miscCharge.setAmount(miscChargeTemplate.getAmount());
						miscCharge.setAutoPost(miscChargeTemplate.isAutoPost());
						miscCharge.setCreditFinancialAccountId(miscChargeTemplate.getCreditFinancialAccountId());
						miscCharge.setDate(miscChargeTemplate.getDate());
						// Only the debit side changes per account; the credit account, amount,
						// description and cost centre come from the template unchanged.
						miscCharge.setDebitFinancialAccountId(account.getAccountingFinancialAccountId());
						miscCharge.setDescription(miscChargeTemplate.getDescription());
						miscCharge.setDetails(miscChargeTemplate.getDetails());
						miscCharge.setFinancialCostCentreId(miscChargeTemplate.getFinancialCostCentreId());
						miscCharge.setGstCharge(miscChargeTemplate.getGstCharge());
						miscCharge.setTimeStamp(miscChargeTemplate.getTimeStamp());
						miscCharge.setUserAccountName(miscChargeTemplate.getUserAccountName());

						// The template's GST charge is replaced with a new one that keeps the GST
						// amount but points at this account's financial account.
						if (miscChargeTemplate.getGstCharge() != null) {
							GstChargeTO gstCharge = new GstChargeTO();
							gstCharge.setGstAmount(miscChargeTemplate.getGstCharge().getGstAmount());
							gstCharge.setFinancialAccountId(account.getAccountingFinancialAccountId());
							miscCharge.setGstCharge(gstCharge);
						}

						job.getMiscTransactions().add(miscCharge);
					}
				}

				// The job is scheduled even if every lookup failed and it holds no charges, and
				// the status is still set to OK.
				job.setUser(true);
				job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
				job.schedule();
				getStatusAdapter().setStatus(Status.OK_STATUS);
				return;
			}
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		protected void postRepeatableRun(IStatus status) {
			if (status == null || status.getSeverity() != IStatus.OK) {
				return;
			}

			// Refresh the view (don't clear the content)
			refreshView(false);
		}
	}

	/**
	 * Selects every row in the table directly; the other actions read the result through
	 * viewer.getSelection.
	 */
	class SelectAllAccountsAction extends Action {
		public SelectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.selectAllAccounts")); //$NON-NLS-1$
		}

		public void run() {
			viewer.getTable().selectAll();
		}
	}

	class DeselectAllAccountsAction extends Action {
		public DeselectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.deselectAllAccounts")); //$NON-NLS-1$
		}

		public void run() {
			viewer.getTable().deselectAll();
		}
	}

	/**
	 * Marks the bill period of each selected row for invoice emailing after a confirmation,
	 * whatever its finalized or billed state.
	 */
	class EmailTaxInvoicesAction extends Action {
		public EmailTaxInvoicesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices")); //$NON-NLS-1$
		}

		public void run() {
			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();

			// Every selected row is included; unlike finalize, there is no state filter here.
			List<UpdateAccountBillPeriodEmailStatusRequestTO> accountBillPeriodEmailStatuses = new ArrayList<UpdateAccountBillPeriodEmailStatusRequestTO>();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

					// Add the account bill period to the update list (with the email flag set to true)
					UpdateAccountBillPeriodEmailStatusRequestTO accountBillPeriodEmailStatus = new UpdateAccountBillPeriodEmailStatusRequestTO();
					accountBillPeriodEmailStatus.setAccountId(accountBillPeriodTO.getAccountId());
					// As with finalize, the period start date identifies which bill period is
					// flagged.
					accountBillPeriodEmailStatus.setEffectiveDate(accountBillPeriodTO.getPeriodStartDateTime());
					accountBillPeriodEmailStatus.setEmail(true);
					accountBillPeriodEmailStatuses.add(accountBillPeriodEmailStatus);
				}
			}

			// Ask the user if they really do want to email tax invoices to these accounts
			boolean confirmed = !accountBillPeriodEmailStatuses.isEmpty() && MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(),
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices.confirm.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices.confirm.description")); //$NON-NLS-1$

			// On success the counters are reset and the table is refreshed in place; a
			// CoreException is shown with the email-specific error text.
			if (confirmed) {
				try {
					// Update the accounts email statuses
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.updateAccountBillPeriodEmailStatuses(accountBillPeriodEmailStatuses);

					// Reset the poll interval
					pollInterval = minPollInterval;
					polledCount = 0;

					// Refresh the view (don't clear the content)
					refreshView(false);
				} catch (CoreException ce) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.emailTaxInvoices.error"), ce); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Opens MessageEditWizard pre-filled for the open unit and the selected accounts, and sends
	 * the resulting message through the web service.
	 */
	class CreateMessageAction extends RepeatableAction {
		MessageTO message;
		List<Long> recipientAccountIds;

		/**
		 * This constructor takes a custom label and sets no error message.
		 */
		public CreateMessageAction(String name) {
			super(name);
		}

		public CreateMessageAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.createMessage")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.createMessage.error")); //$NON-NLS-1$
		}

		/**
		 * Builds a new message for this run whose effective range is the single view date, with
		 * the selected accounts as recipients.
		 */
		protected void preRepeatableRun(IStatus status) {
			// Get the currently open administration unit from the editor
			AdministrationUnitTO administrationUnit = (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
			Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

			// Re-initialise the entities
			message = new MessageTO();
			message.setAdministrationUnitId(administrationUnitId);
			// From and to are both the view's effective date; the user can change them in the
			// wizard.
			message.setEffectiveFrom(effectiveDate);
			message.setEffectiveTo(effectiveDate);

			// Set the recipient account IDs
			@SuppressWarnings("unchecked")
			List<AccountBillPeriodTO> selectedAccountBillPeriods = viewer == null ? new ArrayList<AccountBillPeriodTO>(0) : ((IStructuredSelection) viewer.getSelection())
			.toList();
			// Recipient IDs are taken in selection order and may be empty; the wizard is still
			// opened then.
			recipientAccountIds = new ArrayList<Long>(selectedAccountBillPeriods.size());
			for (AccountBillPeriodTO accountBillPeriodTO : selectedAccountBillPeriods) {
				recipientAccountIds.add(accountBillPeriodTO.getAccountId());
			}
		}

		/**
		 * Runs the wizard and, on OK, sends the message synchronously; an exception from the send
		 * leaves this method.
		 */
		@SuppressWarnings("unused")
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			if (message == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// Include any error messages in the dialog
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			// Launch the wizard
			MessageEditWizard wizard = new MessageEditWizard();
			wizard.setErrorMessage(dialogErrorMessage);
			wizard.setMessage(message);
			wizard.setRecipientAccountIds(recipientAccountIds);
			// The unit field in the wizard is locked whenever a unit was found in the editor.
			wizard.setLockAdministrationUnit(message.getAdministrationUnitId() != null);

			WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			wizardDialog.create();
			if (wizardDialog.open() == Window.OK) {
				// The status validation has been handled by the wizard
				showDialogOnError(false);

				// The wizard's edited message and recipient list replace the prepared ones before
				// sending.
				message = wizard.getMessage();
				recipientAccountIds = wizard.getRecipientAccountIds();

				// Send the message
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// The send happens here, on the calling thread, and not in a background job.
				wsClient.setMessage(message, recipientAccountIds);

				// Indicate a successful repeatable run
				getStatusAdapter().setStatus(Status.OK_STATUS);
				return;
			}

			// Indicate that the operation was cancelled by the user
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		protected void postRepeatableRun(IStatus status) {
			if (status == null || status.getSeverity() != IStatus.OK) {
				return;
			}

			// Refresh the view (don't clear the content)
			refreshView(false);
		}
	}

	/**
	 * Opens the messages dialog for the open unit, with the unit locked, and refreshes the table
	 * if the user closes it with OK.
	 */
	class ViewMessagesAction extends Action {
		public ViewMessagesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.viewMessages")); //$NON-NLS-1$
		}

		public void run() {
			try {
				// Get the currently open administration unit from the editor
				AdministrationUnitPlusTO administrationUnit = (AdministrationUnitPlusTO) currentEditor.getAdapter(AdministrationUnitPlusTO.class);
				// Does nothing when the editor cannot supply an AdministrationUnitPlusTO.
				if (administrationUnit != null) {
					Long administrationUnitId = administrationUnit.getAdministrationUnit().getId();

					// Initialise the pre-populated dialog
					AdministrationUnitMessagesViewDialog dialog = new AdministrationUnitMessagesViewDialog(Display.getDefault().getActiveShell(), Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.viewMessages.dialog.title"), //$NON-NLS-1$
							Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.viewMessages.dialog.description")); //$NON-NLS-1$

					// The unit selector is locked so the dialog only lists this unit's messages.
					dialog.setLockAdministrationUnit(true);
					dialog.setAdministrationUnitId(administrationUnitId);

					dialog.setBlockOnOpen(true);
					if (dialog.open() == Window.OK) {
						// Refresh the view (don't clear the content)
						refreshView(false);
					}
				}
			} catch (CoreException coreException) {
				// Report the error
				if (coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					// Statuses that are not cancellations are written to the log.
					StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
				}
				// The status is shown to the user whatever its severity, including a cancellation.
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
			}
		}
	}

	/**
	 * Asks for confirmation and then submits CCS enrolment updates for the bill periods of
	 * selected rows that are not finalized.
	 */
	class SubmitCcsEnrolmentUpdatesAction extends Action {
		public SubmitCcsEnrolmentUpdatesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.submitCcsEnrolmentNoticeUpdates")); //$NON-NLS-1$
		}

		public void run() {
			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();

			List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests = new ArrayList<UpdateAccountBillPeriodRequestTO>();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

					// Finalized rows are skipped, so a selection of only finalized rows produces
					// no dialog and no call.
					if (!accountBillPeriodTO.isFinalized()) {
						// Add the account bill period to the update list (with the CCS submit enrolment updates flag set to true)
						UpdateAccountBillPeriodRequestTO updateAccountBillPeriodRequestTO = new UpdateAccountBillPeriodRequestTO();
						updateAccountBillPeriodRequestTO.setAccountId(accountBillPeriodTO.getAccountId());
						updateAccountBillPeriodRequestTO.setEffectiveDate(accountBillPeriodTO.getPeriodStartDateTime());
						updateAccountBillPeriodRequestTO.setCcsSubmitEnrolmentUpdates(true);
						updateAccountBillPeriodRequests.add(updateAccountBillPeriodRequestTO);
					}
				}
			}

			// Ask the user if they really do want to submit CCS enrolment updates for these accounts
			boolean confirmed = !updateAccountBillPeriodRequests.isEmpty() && MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(),
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.submitCcsEnrolmentNoticeUpdates.confirm.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.submitCcsEnrolmentNoticeUpdates.confirm.description")); //$NON-NLS-1$

			if (confirmed) {
				try {
					// Submit the CCS enrolment updates
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// A synchronous submit; on success the counters reset and the table refreshes
					// in place, and a CoreException shows the submit error text.
					wsClient.submitAccountBillPeriodsCcsEnrolmentUpdates(updateAccountBillPeriodRequests);

					// Reset the poll interval
					pollInterval = minPollInterval;
					polledCount = 0;

					// Refresh the view (don't clear the content)
					refreshView(false);
				} catch (CoreException ce) {
					StatusUtil.handleException(
							Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.submitCcsEnrolmentNoticeUpdates.error"), ce); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Builds one CCS entitlement gap fee waiver per synced CCS service and per selected person, at
	 * 100 percent with absence required, and schedules WaiveCcsEntitlementGapFeesJob to apply
	 * them.
	 */
	@SuppressWarnings("unused")
	class WaiveCcsEntitlementGapFeesAction extends RepeatableAction {
		private Long administrationUnitId = null;
		private Set<Long> personIds = null;
		private LocalDate latestPeriodStart = null;
		private LocalDate earliestPeriodEnd = null;
		private WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeTemplate = null;

		private SpikeWSClient wsClient = null;

		public WaiveCcsEntitlementGapFeesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveCcsEntitlementGapFees")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveCcsEntitlementGapFees.error")); //$NON-NLS-1$
		}

		/**
		 * Works out the persons of the selected accounts and a default waiver window, and fills a
		 * request template for the dialog.
		 */
		protected void preRepeatableRun(IStatus status) {
			// Get the SPIKE web services client
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			// Get the currently open administration unit from the editor
			AdministrationUnitTO administrationUnit = (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
			// The unit ID is passed to the dialog and locked there when it is not null.
			administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

			// Determine the focus date for this operation
			LocalDate focusDate = effectiveDate == null ? LocalDate.now() : effectiveDate.toGregorianCalendar().toZonedDateTime().toLocalDate();

			// Determine the latest period start date and earliest period end date across the selected accounts
			latestPeriodStart = focusDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
			// The window starts as the Monday to Sunday week around the focus date; for a
			// Wednesday the 10th it is Monday the 8th to Sunday the 14th.
			earliestPeriodEnd = focusDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));

			// Extract the waive fee details from the view data model
			personIds = new HashSet<Long>();
			// Rebuilt on each run, so values from an earlier dialog are not reused.
			waiveCcsEntitlementGapFeeTemplate = new WaiveCcsEntitlementGapFeeRequestTO();

			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

					// Add the account's person ID to the set of persons
					SimpleAccountTO account = wsClient.getSimpleAccountTO(accountBillPeriodTO.getAccountId());
					// The person set removes duplicates, so two selected accounts for the same
					// person add one person.
					if (account != null) {
						personIds.add(account.getPersonId());
					}

					// The latest (most recent) period start date
					LocalDate periodStart = accountBillPeriodTO.getPeriodStartDateTime() == null ? null : accountBillPeriodTO.getPeriodStartDateTime().toGregorianCalendar()
							.toZonedDateTime().toLocalDate();
					// The start can only move later: with the window starting on Monday the 8th, a
					// period starting on the 1st leaves it on the 8th, while one starting on the
					// 10th moves it to the 10th.
					if (latestPeriodStart == null) {
						latestPeriodStart = periodStart;
					} else if (latestPeriodStart.isBefore(periodStart)) {
						latestPeriodStart = periodStart;
					}

					// The earliest period end date
					LocalDate periodEnd = accountBillPeriodTO.getPeriodEndDateTime() == null ? null : accountBillPeriodTO.getPeriodEndDateTime().toGregorianCalendar()
							.toZonedDateTime().toLocalDate();
					// The end can only move earlier: with the window ending Sunday the 14th, a
					// period ending on the 21st leaves it, while one ending on the 12th moves it
					// to the 12th.
					if (earliestPeriodEnd == null || earliestPeriodEnd.isAfter(periodEnd)) {
						earliestPeriodEnd = periodEnd;
					}
				}
			}

			// Set up sensible default values - assign the first person encountered
			if (!personIds.isEmpty()) {
				// Takes the first element of the HashSet iteration, which does not follow
				// selection order.
				waiveCcsEntitlementGapFeeTemplate.setPersonId(personIds.iterator().next());
			}
			// This variant requires an absence and waives the full fee.
			waiveCcsEntitlementGapFeeTemplate.setAbsenceRequired(true);
			waiveCcsEntitlementGapFeeTemplate.setPercentage(100);
			if (latestPeriodStart != null) {
				// From is midnight at the start of the chosen day in the system time zone.
				waiveCcsEntitlementGapFeeTemplate.setFrom(CommonUtil.toXmlCalendar(GregorianCalendar.from(latestPeriodStart.atStartOfDay(ZoneId.systemDefault()))));
			}
			if (earliestPeriodEnd != null) {
				// To is one second before the next midnight, so a window ending on the 12th ends
				// at 23:59:59 on the 12th.
				waiveCcsEntitlementGapFeeTemplate.setTo(CommonUtil.toXmlCalendar(GregorianCalendar.from(earliestPeriodEnd.plusDays(1).atStartOfDay(ZoneId.systemDefault())
						.minusSeconds(1))));
			}
		}

		/**
		 * Shows the waiver dialog with the person and percentage hidden, then builds the requests
		 * from the dialog's dates and the unit it returns.
		 */
		@SuppressWarnings("unused")
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// Nothing to do
			if (waiveCcsEntitlementGapFeeTemplate == null || personIds == null || personIds.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// Include any error messages in the dialog
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			// Initialise the pre-populated dialog
			WaiveCcsEntitlementGapFeeDialog dialog = new WaiveCcsEntitlementGapFeeDialog(Display.getDefault().getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveCcsEntitlementGapFees.dialog.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveCcsEntitlementGapFees.dialog.description"), //$NON-NLS-1$
					dialogErrorMessage);
			// The dialog starts from the template built in the pre-run step.
			dialog.setWaiveCcsEntitlementGapFeeRequest(waiveCcsEntitlementGapFeeTemplate);
			dialog.setMaxPercentage(100);
			dialog.setShowPerson(false);
			dialog.setAdministrationUnitId(administrationUnitId);
			dialog.setLockAdministrationUnit(administrationUnitId != null);
			// Together with the 100 cap just above, the hidden percentage field leaves the
			// template's 100 in place.
			dialog.setShowPercentage(false); // Do not allow the user to set the percentage for this waiver
			dialog.setLockPercentage(false);

			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				// The unit chosen in the dialog decides which CCS services are fetched, which
				// matters when the unit was not locked.
				administrationUnitId = dialog.getAdministrationUnitId();
				List<CcsServiceTO> ccsServices = wsClient.getAdministrationUnitCcsServices(administrationUnitId);

				waiveCcsEntitlementGapFeeTemplate = dialog.getWaiveCcsEntitlementGapFeeRequest();

				// Schedule the job that performs the work
				WaiveCcsEntitlementGapFeesJob job = new WaiveCcsEntitlementGapFeesJob();

				// Only services whose sync flag is TRUE are used; null or FALSE skips the service.
				// Two synced services and three persons give six requests.
				for (CcsServiceTO ccsService : ccsServices) {
					if (Boolean.TRUE.equals(ccsService.isSync())) {
						for (Long personId : personIds) {
							WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest = new WaiveCcsEntitlementGapFeeRequestTO();
							waiveCcsEntitlementGapFeeRequest.setCcsServiceId(ccsService.getId());
							waiveCcsEntitlementGapFeeRequest.setFrom(waiveCcsEntitlementGapFeeTemplate.getFrom());
							waiveCcsEntitlementGapFeeRequest.setPersonId(personId);
							waiveCcsEntitlementGapFeeRequest.setTo(waiveCcsEntitlementGapFeeTemplate.getTo());
							waiveCcsEntitlementGapFeeRequest.setAbsenceRequired(waiveCcsEntitlementGapFeeTemplate.isAbsenceRequired());
							waiveCcsEntitlementGapFeeRequest.setPercentage(waiveCcsEntitlementGapFeeTemplate.getPercentage());
							job.getWaiveCcsEntitlementGapFeeRequests().add(waiveCcsEntitlementGapFeeRequest);
						}
					}
				}

				// With no synced services no job is scheduled, and the status becomes CANCEL so no
				// refresh follows.
				if (!job.getWaiveCcsEntitlementGapFeeRequests().isEmpty()) {
					job.setUser(true);
					job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
					job.schedule();
					getStatusAdapter().setStatus(Status.OK_STATUS);
					return;
				}
			}
			// Reached when the dialog is cancelled or no request was built.
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		protected void postRepeatableRun(IStatus status) {
			if (status == null || status.getSeverity() != IStatus.OK) {
				return;
			}

			// Refresh the view (don't clear the content)
			refreshView(false);
		}
	}

	/**
	 * Staff variant of the gap fee waiver: no absence is required, the user can set the percentage
	 * up to 95, and the chosen percentage is remembered in the dialog settings.
	 */
	@SuppressWarnings("unused")
	class WaiveStaffCcsEntitlementGapFeesAction extends RepeatableAction {
		private Long administrationUnitId = null;
		private Set<Long> personIds = null;
		private LocalDate latestPeriodStart = null;
		private LocalDate earliestPeriodEnd = null;
		private WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeTemplate = null;

		private SpikeWSClient wsClient = null;

		public WaiveStaffCcsEntitlementGapFeesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveStaffCcsEntitlementGapFees")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveCcsEntitlementGapFees.error")); //$NON-NLS-1$
		}

		/**
		 * Same window and person logic as WaiveCcsEntitlementGapFeesAction, plus loading the
		 * percentage last used.
		 */
		protected void preRepeatableRun(IStatus status) {
			// Get the SPIKE web services client
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			// Get the currently open administration unit from the editor
			AdministrationUnitTO administrationUnit = (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
			administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

			// Determine the focus date for this operation
			LocalDate focusDate = effectiveDate == null ? LocalDate.now() : effectiveDate.toGregorianCalendar().toZonedDateTime().toLocalDate();

			// Determine the latest period start date and earliest period end date across the selected accounts
			latestPeriodStart = focusDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
			earliestPeriodEnd = focusDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));

			// The default gap fee waiver percentage - if non-null this will be the value last persisted by this action
			Integer percentage = null;
			// Any failure reading the stored percentage leaves it null; IDialogSettings.getInt
			// throws when the key was never stored.
			try {
				IDialogSettings settings = net.fenvinex.spikeclient.webservices.Activator.getDefault().getDialogSettings();
				// This key is shared with the write after the dialog closes, so the value saved
				// there is what this reads next time.
				percentage = settings.getInt("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.field.percentage"); //$NON-NLS-1$
			} catch (Exception e) {
				// A null value will be used instead
			}

			// Extract the waive fee details from the view data model
			personIds = new HashSet<Long>();
			waiveCcsEntitlementGapFeeTemplate = new WaiveCcsEntitlementGapFeeRequestTO();

			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

					// Add the account's person ID to the set of persons
					SimpleAccountTO account = wsClient.getSimpleAccountTO(accountBillPeriodTO.getAccountId());
					if (account != null) {
						personIds.add(account.getPersonId());
					}

					// The latest (most recent) period start date
					LocalDate periodStart = accountBillPeriodTO.getPeriodStartDateTime() == null ? null : accountBillPeriodTO.getPeriodStartDateTime().toGregorianCalendar()
							.toZonedDateTime().toLocalDate();
					if (latestPeriodStart == null) {
						latestPeriodStart = periodStart;
					} else if (latestPeriodStart.isBefore(periodStart)) {
						latestPeriodStart = periodStart;
					}

					// The earliest period end date
					LocalDate periodEnd = accountBillPeriodTO.getPeriodEndDateTime() == null ? null : accountBillPeriodTO.getPeriodEndDateTime().toGregorianCalendar()
							.toZonedDateTime().toLocalDate();
					if (earliestPeriodEnd == null || earliestPeriodEnd.isAfter(periodEnd)) {
						earliestPeriodEnd = periodEnd;
					}
				}
			}

			// Set up sensible default values - assign the first person encountered
			if (!personIds.isEmpty()) {
				waiveCcsEntitlementGapFeeTemplate.setPersonId(personIds.iterator().next());
			}
			// Staff waivers are set up without an absence requirement.
			waiveCcsEntitlementGapFeeTemplate.setAbsenceRequired(false);
			// A stored value such as 80 is used as stored; without one the default is 95.
			waiveCcsEntitlementGapFeeTemplate.setPercentage(percentage == null ? 95 : percentage);
			if (latestPeriodStart != null) {
				waiveCcsEntitlementGapFeeTemplate.setFrom(CommonUtil.toXmlCalendar(GregorianCalendar.from(latestPeriodStart.atStartOfDay(ZoneId.systemDefault()))));
			}
			if (earliestPeriodEnd != null) {
				waiveCcsEntitlementGapFeeTemplate.setTo(CommonUtil.toXmlCalendar(GregorianCalendar.from(earliestPeriodEnd.plusDays(1).atStartOfDay(ZoneId.systemDefault())
						.minusSeconds(1))));
			}
		}

		@SuppressWarnings("unused")
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// Nothing to do
			if (waiveCcsEntitlementGapFeeTemplate == null || personIds == null || personIds.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// Include any error messages in the dialog
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			// Initialise the pre-populated dialog
			WaiveCcsEntitlementGapFeeDialog dialog = new WaiveCcsEntitlementGapFeeDialog(Display.getDefault().getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveStaffCcsEntitlementGapFees.dialog.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.waiveStaffCcsEntitlementGapFees.dialog.description"), //$NON-NLS-1$
					dialogErrorMessage);
			dialog.setWaiveCcsEntitlementGapFeeRequest(waiveCcsEntitlementGapFeeTemplate);
			// The dialog caps the percentage at 95, the same as the default.
			dialog.setMaxPercentage(95);
			dialog.setShowPerson(false);
			dialog.setAdministrationUnitId(administrationUnitId);
			dialog.setLockAdministrationUnit(administrationUnitId != null);
			// Unlike the non-staff action, the percentage is shown and editable.
			dialog.setShowPercentage(true); // Allow the user to set the percentage for this service
			dialog.setLockPercentage(false);

			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				administrationUnitId = dialog.getAdministrationUnitId();
				List<CcsServiceTO> ccsServices = wsClient.getAdministrationUnitCcsServices(administrationUnitId);

				waiveCcsEntitlementGapFeeTemplate = dialog.getWaiveCcsEntitlementGapFeeRequest();

				// Persist the setting - remember this for next time
				try {
					// Any failure while saving is ignored, so the waiver still proceeds without
					// the remembered value.
					IDialogSettings settings = net.fenvinex.spikeclient.webservices.Activator.getDefault().getDialogSettings();
					// Saves the percentage chosen in the dialog for the next run of this action.
					settings.put("net.fenvinex.spikeclient.core.waiveCcsEntitlementGapFee.field.percentage", waiveCcsEntitlementGapFeeTemplate.getPercentage().intValue()); //$NON-NLS-1$
				} catch (Exception e) {
					// The setting will not be persisted
				}

				// Schedule the job that performs the work
				WaiveCcsEntitlementGapFeesJob job = new WaiveCcsEntitlementGapFeesJob();

				// As in the non-staff action, one request per synced service and per person, each
				// carrying the edited percentage and dates.
				for (CcsServiceTO ccsService : ccsServices) {
					if (Boolean.TRUE.equals(ccsService.isSync())) {
						for (Long personId : personIds) {
							WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest = new WaiveCcsEntitlementGapFeeRequestTO();
							waiveCcsEntitlementGapFeeRequest.setCcsServiceId(ccsService.getId());
							waiveCcsEntitlementGapFeeRequest.setFrom(waiveCcsEntitlementGapFeeTemplate.getFrom());
							waiveCcsEntitlementGapFeeRequest.setPersonId(personId);
							waiveCcsEntitlementGapFeeRequest.setTo(waiveCcsEntitlementGapFeeTemplate.getTo());
							waiveCcsEntitlementGapFeeRequest.setAbsenceRequired(waiveCcsEntitlementGapFeeTemplate.isAbsenceRequired());
							waiveCcsEntitlementGapFeeRequest.setPercentage(waiveCcsEntitlementGapFeeTemplate.getPercentage());
							job.getWaiveCcsEntitlementGapFeeRequests().add(waiveCcsEntitlementGapFeeRequest);
						}
					}
				}

				if (!job.getWaiveCcsEntitlementGapFeeRequests().isEmpty()) {
					job.setUser(true);
					job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
					job.schedule();
					getStatusAdapter().setStatus(Status.OK_STATUS);
					return;
				}
			}
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		protected void postRepeatableRun(IStatus status) {
			if (status == null || status.getSeverity() != IStatus.OK) {
				return;
			}

			// Refresh the view (don't clear the content)
			refreshView(false);
		}
	}

	/**
	 * Asks for confirmation and then schedules CreateAccountRegistrationRequestsJob with one
	 * registration request per distinct selected account.
	 */
	class IssueEnrolmentUpdateFormsAction extends RepeatableAction {
		private Set<Long> accountIds = null;
		private AccountRegistrationRequestCreateRequestTO accountRegistrationRequestCreateRequestTemplate = null;

		private SpikeWSClient wsClient = null;

		public IssueEnrolmentUpdateFormsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.issueEnrolmentUpdateForms")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.issueEnrolmentUpdateForms.error")); //$NON-NLS-1$
		}

		/**
		 * Looks up each selected account and collects its ID into a set, so duplicates are merged
		 * and accounts whose lookup returns null are left out.
		 */
		protected void preRepeatableRun(IStatus status) {
			// Get the SPIKE web services client
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			// Extract the registration request details from the view data model
			accountIds = new HashSet<Long>();
			accountRegistrationRequestCreateRequestTemplate = new AccountRegistrationRequestCreateRequestTO();

			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();
			for (Object selectedObject : selectedObjects.toList()) {
				if (selectedObject instanceof AccountBillPeriodTO) {
					AccountBillPeriodTO accountBillPeriodTO = (AccountBillPeriodTO) selectedObject;

					// Add the account ID to the set of accounts
					SimpleAccountTO account = wsClient.getSimpleAccountTO(accountBillPeriodTO.getAccountId());
					if (account != null) {
						// The ID stored is the one from the looked-up account, not the row's own
						// account ID.
						accountIds.add(account.getId());
					}
				}
			}

			// Set up sensible default values - assign the first account encountered
			if (!accountIds.isEmpty()) {
				// The template's account ID is set from the first ID in set iteration order but is
				// not copied into the requests; each request gets its own account ID below.
				accountRegistrationRequestCreateRequestTemplate.setAccountId(accountIds.iterator().next());
			}
			// End date, delete bookings and replace existing are all left null in the template,
			// and those nulls are copied into every request.
			accountRegistrationRequestCreateRequestTemplate.setAccountEndDate(null);
			accountRegistrationRequestCreateRequestTemplate.setDeleteBookings(null);
			accountRegistrationRequestCreateRequestTemplate.setReplaceExistingRegistrationRequest(null);
		}

		/**
		 * Reports an earlier failure without stopping, then confirms and schedules the job for the
		 * collected accounts.
		 */
		@SuppressWarnings("unused")
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// Nothing to do
			if (accountRegistrationRequestCreateRequestTemplate == null || accountIds == null || accountIds.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// Include any error messages in the dialog
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			// Report any error message if present but do not cancel the operation
			if (dialogErrorMessage != null && !dialogErrorMessage.isEmpty()) {
				// On a repeated run after an error, the message is shown in an error dialog first
				// and the confirmation follows.
				MessageDialog.openError(
						Display.getCurrent().getActiveShell(),
						Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.issueEnrolmentUpdateForms.confirm.title"), //$NON-NLS-1$
						dialogErrorMessage);
			}

			// Ask the user if they really do want to issue enrolment update forms to these accounts
			boolean confirmed = !accountIds.isEmpty() && MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(),
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.issueEnrolmentUpdateForms.confirm.title"), //$NON-NLS-1$
					Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.actions.issueEnrolmentUpdateForms.confirm.description")); //$NON-NLS-1$

			// Declining leaves the status at CANCEL, so no refresh happens.
			if (confirmed) {
				// Schedule the job that performs the work
				CreateAccountRegistrationRequestsJob job = new CreateAccountRegistrationRequestsJob();

				for (Long accountId : accountIds) {
					// Only the account ID differs between requests; the other fields come from the
					// template.
					AccountRegistrationRequestCreateRequestTO accountRegistrationRequestCreateRequest = new AccountRegistrationRequestCreateRequestTO();
					accountRegistrationRequestCreateRequest.setAccountEndDate(accountRegistrationRequestCreateRequestTemplate.getAccountEndDate());
					accountRegistrationRequestCreateRequest.setAccountId(accountId);
					accountRegistrationRequestCreateRequest.setDeleteBookings(accountRegistrationRequestCreateRequestTemplate.isDeleteBookings());
					accountRegistrationRequestCreateRequest.setReplaceExistingRegistrationRequest(accountRegistrationRequestCreateRequestTemplate
							.isReplaceExistingRegistrationRequest());
					job.getAccountRegistrationRequestCreateRequests().add(accountRegistrationRequestCreateRequest);
				}

				// This check is false only if the account set were empty, which the early return
				// above already rules out.
				if (!job.getAccountRegistrationRequestCreateRequests().isEmpty()) {
					job.setUser(true);
					job.setProperty(IProgressConstants.PROPERTY_IN_DIALOG, true);
					job.schedule();
					getStatusAdapter().setStatus(Status.OK_STATUS);
					return;
				}
			}
			getStatusAdapter().setStatus(Status.CANCEL_STATUS);
		}

		protected void postRepeatableRun(IStatus status) {
			if (status == null || status.getSeverity() != IStatus.OK) {
				return;
			}

			// Refresh the view (don't clear the content)
			refreshView(false);
		}
	}

	/**
	 * Keep track of the column with focus.
	 */
	class FocusTableColumnListener implements Listener {
		/**
		 * Runs on each mouse-down over the table and sets focusColumn to the index of the cell
		 * under the pointer, or to null.
		 */
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			// getItem returns null below the last row, which leaves focusColumn null.
			TableItem item = viewer.getTable().getItem(pt);

			// Reset the focus column
			focusColumn = null;

			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					// Column indexes follow creation order, so index 0 is the account name column
					// even if the user has dragged it elsewhere.
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						// Track the focus column
						focusColumn = Integer.valueOf(columnIndex);
						return;
					}
				}
			}

			// No item or column - the focus column stays null
			return;
		}
	}

	/**
	 * If the mouse double-click is on the account name column (or no column) then open the related account editor, otherwise open the account billing status view.
	 */
	class AccountDoubleClickListener implements IDoubleClickListener {
		/**
		 * Relies on the preceding mouse-down having set focusColumn; a double-click on the name
		 * column or outside any cell opens the account.
		 */
		public void doubleClick(DoubleClickEvent event) {
			// Check that we are on a row and a column
			if (focusColumn == null || focusColumn.intValue() == 0) {
				openAccountAction.run();
			} else {
				openAccountsBillingStatusAction.run();
			}
		}
	}

	/**
	 * This listener is called when the billing status effective date picker control is updated. Its aims are to set the effective date field and refresh the viewer.
	 */
	class SpecifyBillPeriodListener implements Listener {
		/**
		 * Copies the picker's date into effectiveDate and reloads the table from scratch for the
		 * new date.
		 */
		public void handleEvent(Event event) {
			effectiveDate = null;
			Calendar cal = Calendar.getInstance();
			if (effectiveDateField.getDate() != null) {
				// A clone is taken, so effectiveDate does not share the Calendar object held by
				// the picker; with no date the current time is used.
				cal = (Calendar) effectiveDateField.getDate().clone();
			}

			// The cast assumes the Calendar is a GregorianCalendar, as the XML conversion
			// requires.
			effectiveDate = CommonUtil.toXmlCalendar((GregorianCalendar) cal);

			// Reset the poll interval
			pollInterval = minPollInterval;
			polledCount = 0;

			// Refresh the view
			refreshView(true);
		}
	}

	/**
	 * This job refreshes the view.
	 */
	class RefreshViewjob extends Job {
		/**
		 * One instance is reused for the life of the view; refreshView, viewVisible and the job
		 * itself call schedule on it.
		 */
		public RefreshViewjob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.job.refresh")); //$NON-NLS-1$
			// As a system job it is kept out of the progress views shown to the user.
			setSystem(true);
		}

		/**
		 * Runs on a worker thread: it fetches the bill periods, passes them to display through
		 * syncExec, and reschedules itself unless cancelled.
		 */
		protected IStatus run(IProgressMonitor monitor) {
			// A job cancelled before it started returns at once, without fetching or rescheduling.
			if (monitor.isCanceled()) {
				return Status.OK_STATUS;
			}

			// If there is no current editor then clean up the view
			if (currentEditor == null) {
				// With no tracked editor the table is emptied and the job ends without
				// rescheduling, so polling stops until something schedules it again.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						cleanUpView();
					}
				});
			} else {
				// Get the client server interface
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

				// Get the administration unit from the editor
				Object editorData = currentEditor.getAdapter(AdministrationUnitPlusTO.class);
				// If the editor cannot adapt to AdministrationUnitPlusTO, no fetch is made and the
				// table is filled with an empty list.
				AdministrationUnitPlusTO administrationUnitPlus = editorData instanceof AdministrationUnitPlusTO ? (AdministrationUnitPlusTO) editorData : null;

				// Get the account bill periods for the specified effective date
				List<AccountBillPeriodTO> accountBillPeriods = null;

				// If the effective date is null, then replace with 'now'
				if (effectiveDate == null) {
					// This writes the shared field, so getEffectiveDate and the menu actions see
					// the current time after the first poll.
					effectiveDate = CommonUtil.toXmlCalendar(Calendar.getInstance());
				}

				// The unit ID and the view date are sent to the service, which returns one bill
				// period row per account.
				if (administrationUnitPlus != null && administrationUnitPlus.getAdministrationUnit() != null) {
					try {
						accountBillPeriods = wsClient.getAdministrationUnitAccountBillPeriods(administrationUnitPlus.getAdministrationUnit().getId(), effectiveDate);
					} catch (CoreException ce) {
						// Only report the error on the first attempt
						if (polledCount == 0) {
							// The error is shown on the UI thread only when polledCount is zero.
							// After a failure the counter becomes 1 once the job reschedules, so
							// repeated failures in a row are not shown again.
							Display.getDefault().syncExec(new Runnable() {
								public void run() {
									StatusUtil.handleException(null, ce);
								}
							});
						}
						// After an error the next poll waits the full 300 seconds, and the counter
						// is reset.
						polledCount = 0;
						pollInterval = maxPollInterval;
					}
				}

				// If the job was not cancelled then display the information
				if (!monitor.isCanceled()) {
					// Defend against null values
					if (accountBillPeriods == null) {
						// On a failed fetch the table is emptied instead of keeping the old rows.
						accountBillPeriods = new ArrayList<AccountBillPeriodTO>();
					}

					// Set local reference for later display
					AdministrationUnitBillingStatusView.this.accountBillPeriods = accountBillPeriods;

					// syncExec blocks this job until the table has been updated, so the reschedule
					// below happens after the rows are displayed.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							display();
						}
					});

					// From the sixth reschedule on, each run adds 10 seconds to the delay.
					if (polledCount >= 5) {
						pollInterval = pollInterval + 10000;
					}
					// Caps the delay, so polling never waits longer than 300 seconds between
					// fetches.
					if (pollInterval > maxPollInterval) {
						pollInterval = maxPollInterval;
					}
					polledCount++;
					// Reschedules the same job after the current delay, in milliseconds.
					schedule(pollInterval);
				}
			}

			// Returns OK even after a fetch error, since the error has already been handled above.
			return Status.OK_STATUS;
		}
	}

	/**
	 * Sorts rows by account name, ignoring case; names are fetched through the web service client
	 * for both rows on every comparison.
	 */
	private class BillPeriodComparator extends ViewerComparator {
		// Get the SPIKE web services client
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof AccountBillPeriodTO && e2 instanceof AccountBillPeriodTO) {
				AccountBillPeriodTO billPeriod1 = (AccountBillPeriodTO) e1;
				AccountBillPeriodTO billPeriod2 = (AccountBillPeriodTO) e2;
				// Two lookups per comparison, so sorting n rows makes roughly n log n pairs of
				// calls to the client.
				SimpleAccountTO account1 = wsClient.getSimpleAccountTO(billPeriod1.getAccountId());
				SimpleAccountTO account2 = wsClient.getSimpleAccountTO(billPeriod2.getAccountId());
				String name1 = account1 != null ? account1.getName() : Messages.getString("Unknown"); //$NON-NLS-1$
				String name2 = account2 != null ? account2.getName() : Messages.getString("Unknown"); //$NON-NLS-1$
				// Accounts whose lookup returns null sort under the localized Unknown text; pairs
				// that are not bill periods compare as equal.
				result = name1.compareToIgnoreCase(name2);
			}
			return result;
		}
	}

	/**
	 * Renders the account name in bold, fetched through the client from the row's account ID, or
	 * the Unknown text when no account is found.
	 */
	private class AccountNameLabelProvider extends StyledCellLabelProvider {
		private final Styler styler;

		public AccountNameLabelProvider() {
			// The styler sets the whole text run in the bold heading font.
			styler = new Styler() {
				public void applyStyles(TextStyle textStyle) {
					textStyle.font = headingFont;
				}
			};
		}

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			AccountBillPeriodTO billPeriod = element instanceof AccountBillPeriodTO ? (AccountBillPeriodTO) element : null;
			// One client lookup per cell update.
			SimpleAccountTO account = billPeriod != null ? wsClient.getSimpleAccountTO(billPeriod.getAccountId()) : null;

			if (account != null) {
				StyledString styledString = new StyledString(account.getName(), styler);
				cell.setText(styledString.toString());
				cell.setStyleRanges(styledString.getStyleRanges());
			} else {
				cell.setText(Messages.getString("Unknown")); //$NON-NLS-1$
			}
			// The superclass update is called last so it applies the text and style ranges set
			// above.
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Rows are 1.5 times the font height, cut down to a whole number: 14 pixels gives 21
			// and 13 gives 19.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Shows the bill period start date in medium date format using the calendar's own time zone,
	 * or empty text when there is no start date.
	 */
	private class BillPeriodStartLabelProvider extends StyledCellLabelProvider {
		private final Styler styler;

		public BillPeriodStartLabelProvider() {
			styler = new Styler() {
				public void applyStyles(TextStyle textStyle) {
					textStyle.font = valueFont;
				}
			};
		}

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			AccountBillPeriodTO billPeriod = element instanceof AccountBillPeriodTO ? (AccountBillPeriodTO) element : null;

			// Formatting with the period's time zone shows the date as stored, without shifting it
			// into the local zone.
			String periodStartDateTime = billPeriod.getPeriodStartDateTime() == null ? "" : DateFormatFactory //$NON-NLS-1$
					.getDateInstance(DateFormat.MEDIUM, billPeriod.getPeriodStartDateTime().toGregorianCalendar().getTimeZone()).format(
							billPeriod.getPeriodStartDateTime().toGregorianCalendar().getTime());

			StyledString styledString = new StyledString(periodStartDateTime, styler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Same as the start column but for the period end date.
	 */
	private class BillPeriodFinishLabelProvider extends StyledCellLabelProvider {
		private final Styler styler;

		public BillPeriodFinishLabelProvider() {
			styler = new Styler() {
				public void applyStyles(TextStyle textStyle) {
					textStyle.font = valueFont;
				}
			};
		}

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			AccountBillPeriodTO billPeriod = element instanceof AccountBillPeriodTO ? (AccountBillPeriodTO) element : null;

			// The local variable name says start, but it holds the formatted end date.
			String periodStartDateTime = billPeriod.getPeriodEndDateTime() == null ? "" : DateFormatFactory //$NON-NLS-1$
					.getDateInstance(DateFormat.MEDIUM, billPeriod.getPeriodEndDateTime().toGregorianCalendar().getTimeZone()).format(
							billPeriod.getPeriodEndDateTime().toGregorianCalendar().getTime());

			StyledString styledString = new StyledString(periodStartDateTime, styler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Shows a status icon and text for each row, chosen from the row's error message, finalized,
	 * billed and emailed state and the account's email-invoice setting.
	 */
	private class BillPeriodStatusLabelProvider extends StyledCellLabelProvider {
		private final Styler styler;

		public BillPeriodStatusLabelProvider() {
			styler = new Styler() {
				public void applyStyles(TextStyle textStyle) {
					textStyle.font = valueFont;
				}
			};
		}

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			AccountBillPeriodTO accountBillPeriod = element instanceof AccountBillPeriodTO ? (AccountBillPeriodTO) element : null;
			SimpleAccountTO account = accountBillPeriod != null ? wsClient.getSimpleAccountTO(accountBillPeriod.getAccountId()) : null;

			if (account != null) {
				Image statusIcon = null;
				StyledString styledString = new StyledString();
				// A non-empty error message takes precedence over every other state.
				boolean errorOccurred = accountBillPeriod.getErrorMessage() != null && !accountBillPeriod.getErrorMessage().isEmpty();
				boolean finalized = Boolean.TRUE.equals(accountBillPeriod.isFinalized());
				boolean billed = Boolean.TRUE.equals(accountBillPeriod.isBilled());
				boolean emailInvoice = Boolean.TRUE.equals(account.isEmailInvoice());
				// The row counts as emailed only when it has an emailed time and its own email
				// flag is exactly FALSE.
				boolean emailed = accountBillPeriod.getEmailedDateTime() != null && Boolean.FALSE.equals(accountBillPeriod.isEmailInvoice());

				// Precedence: error shows red; not finalized shows grey if not billed and yellow
				// if billed; finalized but not billed shows yellow; billed uses the email rules
				// below.
				if (errorOccurred) {
					statusIcon = errorImage;
					styledString.append(accountBillPeriod.getErrorMessage(), styler);
				} else if (!finalized) {
					// For a row that is not finalized, being billed moves the icon from grey to
					// yellow.
					if (!billed) {
						statusIcon = inactiveImage;
						styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.status.unFinalizedNotBilled"), styler); //$NON-NLS-1$
					} else {
						statusIcon = activeImage;
						styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.status.unFinalizedBilled"), styler); //$NON-NLS-1$
					}
				} else {
					// The bill period is finalized
					if (!billed) {
						statusIcon = activeImage;
						styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.status.finalizedNotBilled"), styler); //$NON-NLS-1$
					} else {
						// The bill period is now billed
						if (emailInvoice) {
							// For an account that takes emailed invoices, a billed period stays
							// yellow until it counts as emailed, then turns green.
							if (!emailed) {
								statusIcon = activeImage;
								styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.status.finalizedBilledNotEmailed"), styler); //$NON-NLS-1$
							} else {
								statusIcon = completeImage;
								styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.status.finalizedBilledEmailed"), styler); //$NON-NLS-1$
							}
						} else {
							// For accounts without emailed invoices, finalized and billed is the
							// green end state.
							statusIcon = completeImage;
							styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.billingStatus.status.finalizedBilled"), styler); //$NON-NLS-1$
						}
					}
				}

				cell.setText(styledString.toString());
				cell.setStyleRanges(styledString.getStyleRanges());
				// When the account lookup fails only the Unknown text is set and no icon is shown.
				cell.setImage(statusIcon);
			} else {
				cell.setText(Messages.getString("Unknown")); //$NON-NLS-1$
			}
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Lets the base class recognise AdministrationUnitEditor instances as the editors whose unit
	 * this view shows.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			// A plain instanceof test, so subclasses of AdministrationUnitEditor also match.
			return part instanceof AdministrationUnitEditor;
		}
	}
}
