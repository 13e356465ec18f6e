/*
 * Lets the user pick financial accounts, and optionally an administration unit, a start date, an
 * end date and an amalgamate flag, then stores these choices as name/value report parameters. The
 * constructor loads lookup maps through the web-service client, and createControl() builds the
 * widgets. refresh() goes through display(), which copies existing report parameters into the
 * widgets via UserInterfaceAdaptor; save() writes the widget state back into the same list.
 * ModifyListener sends every input change to filter updates and to validate(), which sets page
 * completion. The show, lock and hide flags must be set before createControl() and refresh() read
 * them.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.GeneralLedgerAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.FinancialAccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.FinancialAccountIsSpikeBillableFilter;
import net.fenvinex.spikeclient.webservices.filters.FinancialAccountNotSpikeBillableFilter;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.FinancialAccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.FinancialAccountNameColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class SelectFinancialAccountsPageV2 extends ReportWizardPage {

	/**
	 * The show and lock flags are read when display() runs, and showEndDate is also read when
	 * createControl() chooses the start-date label text, so set them before those calls. save()
	 * and validate() read them again to decide which parameters to write and which fields to
	 * check.
	 */
	private boolean showAdministrationUnits = false;
	private boolean showAmalgamateAccounts = false;
	private boolean showStartDate = false;
	private boolean showEndDate = false;
	private boolean lockAdministrationUnit = false;
	/**
	 * These two flags only seed viewFilters in createControl(); after that the context-menu
	 * actions toggle the filters directly and the flags keep their values. The pairing is crossed:
	 * hiding billable accounts adds financialAccountNotSpikeBillableFilter, and hiding
	 * non-billable ones adds financialAccountIsSpikeBillableFilter.
	 */
	private boolean hideSpikeBillableFinancialAccounts = false;
	private boolean hideNotSpikeBillableFinancialAccounts = false;
	/**
	 * Parameter name under which each selected account ID is read in display() and written in
	 * save(). Each ID gets its own entry, so three selected accounts produce three entries that
	 * all carry this same name.
	 */
	private String financialAccountReportParameter = "financial_account_id";

	/**
	 * Lookup maps keyed by ID and filled in the constructor. The label providers, comparator and
	 * filters receive these same map objects by reference, so a clear-and-reload through the load
	 * methods reaches all of them without rewiring.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private final Map<Long, FinancialAccountTO> financialAccountMap;
	private final Map<Long, SimpleAccountTOImpl> financialAccountIdAccountMap;
	private final Map<Long, PostingAccountTypeTO> postingAccountTypeMap;
	private final Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap;
	/**
	 * Live list of filters for the account table. createControl(), display() and the hide actions
	 * add or remove entries, then push the whole list with setFilters, so this list alone decides
	 * what the table filters.
	 */
	private final List<ViewerFilter> viewFilters;

	/**
	 * Shared list that display() reads and save() edits in place. The wizard supplies it through
	 * setReportParameters, which keeps the reference and does not copy the list.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	/**
	 * Built as a CheckboxTableViewer, but the page reads and sets row selection, not check state,
	 * as the chosen accounts. Its input is the key set of financialAccountMap, so every element is
	 * a Long account ID.
	 */
	private TableViewer viewer;

	private final FinancialAccountIdLabelProvider financialAccountIdLabelProvider;
	private final FinancialAccountNameColumnLabelProvider financialAccountNameColumnLabelProvider;
	private final PostingAccountTypeLabelProvider postingAccountTypeLabelProvider;
	private final GeneralLedgerAccountTypeLabelProvider generalLedgerAccountTypeLabelProvider;
	private final FinancialAccountIdViewerComparator financialAccountIdViewerComparator;
	private final FinancialAccountAdminUnitFilter financialAccountAdministrationUnitFilter;
	private final FinancialAccountIsSpikeBillableFilter financialAccountIsSpikeBillableFilter;
	private final FinancialAccountNotSpikeBillableFilter financialAccountNotSpikeBillableFilter;
	private final AccountViewFilter searchStringFilter;
	private Label effectiveSubsectionLabel;
	private Label startDateLabel;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	private Label endDateLabel;
	private Button amalgamateAccountsButton;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;

	private final Action selectAdministrationUnitAction;
	private final SelectAllAccountsAction selectAllAccountsAction;
	private final DeselectAllAccountsAction deselectAllAccountsAction;
	private final HideNotSpikeBillableFinancialAccountsAction hideNotSpikeBillableFinancialAccountsAction;
	private final HideSpikeBillableFinancialAccountsAction hideSpikeBillableFinancialAccountsAction;

	/**
	 * One listener instance handles both SWT events and JFace selection changes for all input
	 * widgets. createControl() attaches it and dispose() detaches it.
	 */
	private final ModifyListener modifyListener;
	private final ViewerComparator viewerComparator;
	/**
	 * Wraps reads and writes of widget state, so display(), save(), validate() and the actions
	 * deal in report-parameter terms (Long IDs and date numbers) rather than in raw widgets.
	 */
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;

	/**
	 * @throws CoreException
	 */
	public SelectFinancialAccountsPageV2(String pageName) throws CoreException {
		super(pageName);
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.title"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.description"));

		// Actions and listeners are created before any widget exists. They only touch widgets when
		// they run, which happens after createControl().
		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		contentProvider = new TOListContentProvider();
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		selectAllAccountsAction = new SelectAllAccountsAction();
		deselectAllAccountsAction = new DeselectAllAccountsAction();
		hideSpikeBillableFinancialAccountsAction = new HideSpikeBillableFinancialAccountsAction();
		hideNotSpikeBillableFinancialAccountsAction = new HideNotSpikeBillableFinancialAccountsAction();

		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new AccountViewFilter();
		viewFilters = new ArrayList<ViewerFilter>();

		financialAccountMap = new HashMap<Long, FinancialAccountTO>();

		// The maps must hold data before display() uses their key sets. Each load replaces the map
		// contents, and a CoreException from the client propagates out of the constructor, so no
		// page object is returned after a failed load.
		loadFinancialAccountMap();
		financialAccountIdLabelProvider = new FinancialAccountIdLabelProvider(financialAccountMap);
		financialAccountNameColumnLabelProvider = new FinancialAccountNameColumnLabelProvider(financialAccountMap);

		postingAccountTypeMap = new HashMap<Long, PostingAccountTypeTO>();
		loadPostingAccountTypeMap();
		// Each column provider walks account, then posting type, then ledger type through these
		// shared maps for every row it renders, so the maps must be filled before the table is
		// shown.
		postingAccountTypeLabelProvider = new PostingAccountTypeLabelProvider(financialAccountMap, postingAccountTypeMap);

		generalLedgerAccountTypeMap = new HashMap<Long, GeneralLedgerAccountTypeTO>();
		loadGeneralLedgerAccountTypeMap();
		generalLedgerAccountTypeLabelProvider = new GeneralLedgerAccountTypeLabelProvider(financialAccountMap, postingAccountTypeMap,
				generalLedgerAccountTypeMap);
		financialAccountIdViewerComparator = new FinancialAccountIdViewerComparator(financialAccountMap, postingAccountTypeMap,
				generalLedgerAccountTypeMap);
		// Assigned after the maps above because the admin-unit filter and the two billable filters
		// below are built on it and need its loaded content.
		financialAccountIdAccountMap = new HashMap<Long, SimpleAccountTOImpl>();

		loadFinancialAccountIdAccountMap();

		financialAccountAdministrationUnitFilter = new FinancialAccountAdminUnitFilter(financialAccountIdAccountMap);
		financialAccountAdministrationUnitFilter.setStrictFiltering(false);

		financialAccountIsSpikeBillableFilter = new FinancialAccountIsSpikeBillableFilter(financialAccountIdAccountMap);
		financialAccountNotSpikeBillableFilter = new FinancialAccountNotSpikeBillableFilter(financialAccountIdAccountMap);
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// Unlike the other loaders, this one tolerates a null result and leaves the map empty, so
		// the combo and the selection dialog then offer no units.
		loadAdministrationUnitsMap();

		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);

	}

	/**
	 * @return the showAmalgamateAccounts
	 */
	public boolean isShowAmalgamateAccounts() {
		return showAmalgamateAccounts;
	}

	/**
	 * @param showAmalgamateAccounts
	 *            the showAmalgamateAccounts to set
	 */
	public void setShowAmalgamateAccounts(boolean showAmalgamateAccounts) {
		this.showAmalgamateAccounts = showAmalgamateAccounts;
	}

	/**
	 * @return the showStartDate
	 */
	public boolean isShowStartDate() {
		return showStartDate;
	}

	/**
	 * @param showStartDate
	 *            the showStartDate to set
	 */
	public void setShowStartDate(boolean showStartDate) {
		this.showStartDate = showStartDate;
	}

	/**
	 * @return the showEndDate
	 */
	public boolean isShowEndDate() {
		return showEndDate;
	}

	/**
	 * @param showEndDate
	 *            the showEndDate to set
	 */
	public void setShowEndDate(boolean showEndDate) {
		this.showEndDate = showEndDate;
	}

	/**
	 * @return the financialAccountReportParameter
	 */
	public String getFinancialAccountReportParameter() {
		return financialAccountReportParameter;
	}

	/**
	 * @param financialAccountReportParameter
	 *            the financialAccountReportParameter to set
	 */
	public void setFinancialAccountReportParameter(String financialAccountReportParameter) {
		this.financialAccountReportParameter = financialAccountReportParameter;
	}

	/**
	 * @return the showAdministrationUnits
	 */
	public boolean isShowAdministrationUnits() {
		return showAdministrationUnits;
	}

	/**
	 * @param showAdministrationUnits
	 *            the showAdministrationUnits to set
	 */
	public void setShowAdministrationUnits(boolean showAdministrationUnits) {
		this.showAdministrationUnits = showAdministrationUnits;
	}

	/**
	 * @return the lockAdministrationUnit
	 */
	public boolean isLockAdministrationUnit() {
		return lockAdministrationUnit;
	}

	/**
	 * @param lockAdministrationUnit
	 *            the lockAdministrationUnit to set
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * @return the hideSpikeBillableFinancialAccounts
	 */
	public boolean isHideSpikeBillableFinancialAccounts() {
		return hideSpikeBillableFinancialAccounts;
	}

	/**
	 * @param hideSpikeBillableFinancialAccounts
	 *            the hideSpikeBillableFinancialAccounts to set
	 */
	public void setHideSpikeBillableFinancialAccounts(boolean hideSpikeBillableFinancialAccounts) {
		this.hideSpikeBillableFinancialAccounts = hideSpikeBillableFinancialAccounts;
	}

	/**
	 * @return the hideNotSpikeBillableFinancialAccounts
	 */
	public boolean isHideNotSpikeBillableFinancialAccounts() {
		return hideNotSpikeBillableFinancialAccounts;
	}

	/**
	 * @param hideNotSpikeBillableFinancialAccounts
	 *            the hideNotSpikeBillableFinancialAccounts to set
	 */
	public void setHideNotSpikeBillableFinancialAccounts(boolean hideNotSpikeBillableFinancialAccounts) {
		this.hideNotSpikeBillableFinancialAccounts = hideNotSpikeBillableFinancialAccounts;
	}

	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Each load method clears its target before putAll, so calling it again replaces stale entries
	 * instead of merging with them.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitMap.clear();
		if (returnValue != null) {
			administrationUnitMap.putAll(returnValue);
		}

	}

	private void loadFinancialAccountMap() throws CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		financialAccountMap.clear();
		financialAccountMap.putAll(wsClient.getFinancialAccountMap());

	}

	private void loadFinancialAccountIdAccountMap() throws CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		financialAccountIdAccountMap.clear();
		financialAccountIdAccountMap.putAll(wsClient.getFinancialAccountIdSimpleAccountMap());

	}

	private void loadPostingAccountTypeMap() throws CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		postingAccountTypeMap.clear();
		postingAccountTypeMap.putAll(wsClient.getPostingAccountTypeMap());

	}
	private void loadGeneralLedgerAccountTypeMap() throws CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		generalLedgerAccountTypeMap.clear();
		generalLedgerAccountTypeMap.putAll(wsClient.getGeneralLedgerAccountTypeMap());

	}

	/**
	 * This method initialises the composite.
	 * 
	 * @param parent
	 *            The parent composite
	 */
	public void createControl(Composite parent) {

		// Activates the wizard's shell before the page controls are built inside it.
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		effectiveSubsectionLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(effectiveSubsectionLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		effectiveSubsectionLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.dateRangeHeading"));

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.administrationUnit"));

		// Inner two-column grid with zero margins and spacing, so the combo and its browse button
		// sit side by side in one cell of the outer grid. showAdministrationUnit() excludes this
		// composite as a whole.
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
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

		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button width is its computed preferred width scaled by 1.8 and truncated to int. For
		// example, a computed width of 65 gives 117.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)
				.intValue();

		startDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		// The label reads as a start date only when an end date is also shown; with a single date
		// it gets the plain date text. The choice is made once here, so showEndDate must be set
		// before createControl().
		startDateLabel.setText(showEndDate ? Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.startDate") : Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.date"));

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		endDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		endDateLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.endDate"));

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		amalgamateAccountsButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(amalgamateAccountsButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spans every column of the outer grid, so the check box takes a whole row of its own.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		amalgamateAccountsButton
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.amalgamateAccounts"));

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.accountsHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.account"));

		filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// SWT.VIRTUAL lets the table create rows lazily, and SWT.MULTI lets several rows be
		// selected at once, which is how more than one account is chosen.
		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.MULTI));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(financialAccountIdLabelProvider);
		viewer.getTable().setHeaderVisible(true);

		// See FinancialAccountIdViewerComparator for the ledger-type, posting-type, name, ID sort
		// order.
		viewer.setComparator(financialAccountIdViewerComparator);
		// The contains checks keep each filter in the shared list at most once, even if
		// createControl() runs again. The admin-unit filter is always installed; the billable
		// filters depend on the two hide flags.
		if (hideSpikeBillableFinancialAccounts && !viewFilters.contains(financialAccountNotSpikeBillableFilter)) {
			viewFilters.add(financialAccountNotSpikeBillableFilter);
		}
		if (hideNotSpikeBillableFinancialAccounts && !viewFilters.contains(financialAccountIsSpikeBillableFilter)) {
			viewFilters.add(financialAccountIsSpikeBillableFilter);
		}
		if (!viewFilters.contains(financialAccountAdministrationUnitFilter)) {
			viewFilters.add(financialAccountAdministrationUnitFilter);
		}
		// Filters are set before display() supplies the input, so the first population of the
		// table is already filtered.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		TableViewerColumn column = null;

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(
				Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.financialAccounts.tableColumn.generalLedgerType"));
		column.setLabelProvider(generalLedgerAccountTypeLabelProvider);
		// ColumnWeightData takes a weight and a minimum width. The three columns share spare width
		// in the ratio 25:100:50 and do not shrink below 100, 400 and 300 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(
				Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.financialAccounts.tableColumn.postingAccountType"));
		column.setLabelProvider(postingAccountTypeLabelProvider);
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(100, 400));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.financialAccounts.tableColumn.financalAccount"));
		column.setLabelProvider(financialAccountNameColumnLabelProvider);
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 300));

		// set the heightHint for viewer composite
		((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;

		// create the right-button menu
		MenuManager popUpMenuManager = new MenuManager();
		// Remove-all-when-shown empties the menu before each display, so menuAboutToShow rebuilds
		// it through fillContextMenu() and the check marks stay current.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {

			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}

			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);

		// Every input widget reports to modifyListener. JFace viewers report through
		// selection-changed events, and the plain SWT widgets through Modify or Selection events.
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		amalgamateAccountsButton.addListener(SWT.Selection, modifyListener);
		viewer.addSelectionChangedListener(modifyListener);

		// Makes this composite the page control. The UserInterfaceAdaptor show methods test
		// getControl() for null and skip relayout and shell resizing until this call has happened.
		setControl(composite);

	}

	@Override
	public void refresh() {
		// Logs to standard output, then rebuilds the filters, the input and the widget values from
		// the current report parameters.
		System.out.println(SelectFinancialAccountsPageV2.class.getSimpleName() + " - refresh (" + getName() + ")");
		display();
	}

	@Override
	public void save() {
		System.out.println(SelectFinancialAccountsPageV2.class.getSimpleName() + " - save (" + getName() + ")");
		// Removes each existing entry that this page is about to rewrite, then appends fresh ones,
		// so repeated saves do not pile up duplicates. Iterator.remove is used because the list
		// changes while it is walked. setReportParameters must have supplied a non-null list
		// first.
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while (reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if (showAdministrationUnits && "admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (financialAccountReportParameter.equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (showStartDate && "date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (showEndDate && "date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (showAmalgamateAccounts && "amalgamate_accounts".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
		}

		if (showAdministrationUnits) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("admin_unit_id");
			// A missing unit is written as an entry with a null value, not left out.
			reportParameter.setValue(pageUIAdaptor.getAdministrationUnitId() == null ? null : String.valueOf(pageUIAdaptor
					.getAdministrationUnitId()));
			reportParameters.add(reportParameter);
		}

		// One entry per selected row, in selection order. With nothing selected no account entry
		// is written; validate() keeps the page incomplete in that state.
		for (Long financialAccountId : pageUIAdaptor.getSelectedFinancialAccountIds()) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName(financialAccountReportParameter);
			reportParameter.setValue(String.valueOf(financialAccountId));
			reportParameters.add(reportParameter);
		}

		if (showStartDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			// The value is the Long from getStartDate() written in decimal. The verified marker is
			// added next to it with the string true.
			reportParameter.setValue(pageUIAdaptor.getStartDate() == null ? null : String.valueOf(pageUIAdaptor.getStartDate()));
			reportParameters.add(reportParameter);
			
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1_verified");
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
		}

		if (showEndDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2");
			// Same pattern as the start date, using the end-of-day value from getEndDate().
			reportParameter.setValue(pageUIAdaptor.getEndDate() == null ? null : String.valueOf(pageUIAdaptor.getEndDate()));
			reportParameters.add(reportParameter);
			
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2_verified");
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
			
		}
		
		if(showAmalgamateAccounts) {
			
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("amalgamate_accounts");
			// Writes the string true or false, taken from the check box's selection state.
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getAmalgamateAccounts()));
			reportParameters.add(reportParameter);
			
		}
		
	}

	@Override
	public void dispose() {

		// Detaches the shared listener from each widget before the superclass disposes the page.
		if (modifyListener != null) {
			administrationUnitViewer.removeSelectionChangedListener(modifyListener);
			selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.removeSelectionChangedListener(modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
			amalgamateAccountsButton.removeListener(SWT.Selection, modifyListener);
		}
		super.dispose();
	}

	/**
	 * Returns the live list, not a copy. Changes take effect at the next setFilters call in
	 * display() or in a hide action.
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	private void display() {

		// The search filter is added only here, so text filtering begins once the page is first
		// displayed.
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		// The input is the key-set view of the account map, so rows are Long IDs, and the label
		// providers, filters and comparator look up everything else from those IDs.
		viewer.setInput(financialAccountMap.keySet());

		if (administrationUnitMap != null) {
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}

		List<Long> selectedFinancialAccountIds = new ArrayList<Long>();
		Long startDate = null;
		Long endDate = null;
		Long administrationUnitId = null;
		// Defaults used when a parameter is absent: no dates, no unit, no accounts, and
		// amalgamation switched on.
		boolean amalgamateAccounts = true;

		if (reportParameters != null) {

			// For dates and the unit, a later duplicate entry overwrites an earlier one, while
			// each account-ID entry adds to the list. Values that fail Long parsing are skipped
			// without notice. Example: account entries 12, abc and 40 select IDs 12 and 40.
			for (NameValuePairTO reportParameter : reportParameters) {
				if (financialAccountReportParameter.equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedFinancialAccountIds.add(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException ex) {
					}
				} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						startDate = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException ex) {
					}
				} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						endDate = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException ex) {
					}
				} else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						administrationUnitId = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException ex) {
					}
				} else if ("amalgamate_accounts".equalsIgnoreCase(reportParameter.getName())) {
					try {
						// Any value other than true, ignoring case, turns amalgamation off, and a
						// null value also gives false.
						amalgamateAccounts = "true".equalsIgnoreCase(reportParameter.getValue());
					} catch (NumberFormatException ex) {
					}
				}
			}

			// Widgets are updated only when a parameter list was supplied; with a null list they
			// keep their state from creation. Values are pushed before the visibility calls, and
			// each setter raises its own event, so validation runs as the values land.
			pageUIAdaptor.setStartDate(startDate);
			pageUIAdaptor.setEndDate(endDate);
			pageUIAdaptor.setAmalgamateAccounts(amalgamateAccounts);
			pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			pageUIAdaptor.setSelectedFinancialAccountIds(selectedFinancialAccountIds);
			// The heading above the unit and date fields is shown if any of those fields is shown.
			pageUIAdaptor.showEffectiveSubsection(showAdministrationUnits || showStartDate || showEndDate);
			pageUIAdaptor.showAdministrationUnit(showAdministrationUnits);
			pageUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);
			pageUIAdaptor.showAmalgamateAccounts(showAmalgamateAccounts);
			pageUIAdaptor.showStartDate(showStartDate);
			pageUIAdaptor.showEndDate(showEndDate);

		}
	}

	/**
	 * Check state is recomputed from viewFilters each time the menu opens, because the hide flags
	 * in createControl() and the actions can both change the filters.
	 */
	protected void fillContextMenu(final IMenuManager menuManager) {
		menuManager.add(selectAllAccountsAction);
		menuManager.add(deselectAllAccountsAction);
		menuManager.add(new Separator());
		hideNotSpikeBillableFinancialAccountsAction.setChecked(hideNotSpikeBillableFinancialAccountsAction.isFiltering());
		menuManager.add(hideNotSpikeBillableFinancialAccountsAction);
		hideSpikeBillableFinancialAccountsAction.setChecked(hideSpikeBillableFinancialAccountsAction.isFiltering());
		menuManager.add(hideSpikeBillableFinancialAccountsAction);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, whose message becomes the page
	 * error; when every check passes the error is cleared. Only shown fields are checked, except
	 * that at least one account must always be selected.
	 */
	private boolean validate() {

		if (showAdministrationUnits && pageUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.administrationUnit"));
			return false;
		}
		if (showStartDate && pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(showEndDate ? Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.startDate") : Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.date"));
			return false;
		}
		if (showEndDate && pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.endDate"));
			return false;
		}
		// Reached only when both dates are non-null, because the earlier checks return first.
		// Equal values pass: an end of 100 against a start of 200 fails, while 200 against 200
		// passes.
		if (showStartDate && showEndDate && pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.dateRange"));
			return false;
		}
		if (pageUIAdaptor.getSelectedFinancialAccountIds().isEmpty()) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.accounts"));
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	/**
	 * Turns each input change into filter updates and a page-complete decision that comes from
	 * validate().
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		/**
		 * Re-entrancy guard. True means no handleEvent call is in progress, so the outermost call
		 * validates and nested calls caused by its own work do not.
		 */
		private boolean performValidation = true;

		@Override
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {

			// Converts a JFace selection change into an SWT Selection event whose widget is the
			// viewer's control, so handleEvent can use one identity test per widget. Events from
			// any other source are dropped.
			Object eventSource = selectionChangedEvent == null ? null : selectionChangedEvent.getSource();
			Object o = null;

			if (eventSource instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) eventSource;
				// Tries the CCombo accessor first and falls back to getCombo only if that call
				// throws.
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
					}
				}
			} else if (eventSource instanceof TableViewer) {
				TableViewer viewer = (TableViewer) eventSource;
				o = viewer.getTable();
			}

			if (o != null) {
				Event event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Selection;

				handleEvent(event);
			}

		}

		public void handleEvent(Event event) {

			// Records whether this is the outermost call and clears the flag. Work done below,
			// such as setting the unit after the dialog or refreshing the table, can fire events
			// that re-enter here; those nested calls update filters but skip validation, and the
			// outer call validates once at the end.
			boolean performValidation = this.performValidation;
			if (performValidation) {
				this.performValidation = false;
			}

			// The browse button runs the selection action, which writes a chosen unit into the
			// combo and can re-enter this handler through the combo's own selection event.
			if (event != null && event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}
			if (event != null && event.widget.equals(administrationUnitViewer.getCombo())) {
				// Passes the combo's current unit to the admin-unit filter, then re-runs the table
				// filters with it.
				financialAccountAdministrationUnitFilter.setAdministrationUnitId(pageUIAdaptor.getAdministrationUnitId());
				viewer.refresh();
			}

			if (event != null && event.widget.equals(filterTextField)) {
				// The filter text is used as a literal, not as regular-expression syntax, and
				// matching ignores case. For example, typing "cash" gives "(?i).*cash.*", which
				// matches "Petty Cash".
				String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
				searchStringFilter.setRegexPattern(regex);
				viewer.refresh();
			}

			// Restores the flag before validating, so the next user event is again treated as the
			// outermost one.
			if (performValidation) {

				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);

			}

		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {

		@Override
		public void keyPressed(KeyEvent e) {
			// Up or down arrow in the filter text moves focus into the table, so the user can step
			// through rows from the keyboard.
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				SelectFinancialAccountsPageV2.this.viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
			
		}

	}

	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit"));
		}

		/**
		 * Opens a blocking dialog seeded with all loaded units and the current combo choice. Only
		 * OK writes back, and choosing no unit clears the combo; cancel leaves everything as it
		 * was.
		 */
		public void run() {
			Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
					: administrationUnitMap.get(administrationUnitId);
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
					Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit.dialog.title"),
					Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == SelectAdministrationUnitDialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

	class SelectAllAccountsAction extends Action {

		public SelectAllAccountsAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAllAccounts"));
		}

		/**
		 * Selects every row, then raises a synthetic Selection on the table so that listeners
		 * hooked to its selection events handle the change like a user selection.
		 */
		public void run() {
			viewer.getTable().selectAll();

			Event event = new Event();
			event.widget = SelectFinancialAccountsPageV2.this.viewer.getTable();
			SelectFinancialAccountsPageV2.this.viewer.getTable().notifyListeners(SWT.Selection, event);

		}

	}

	class DeselectAllAccountsAction extends Action {

		public DeselectAllAccountsAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.deselectAllAccounts"));
		}

		public void run() {

			// Clears the row selection and raises the same synthetic Selection, after which
			// validate() reports that no account is chosen.
			viewer.getTable().deselectAll();

			Event event = new Event();
			event.widget = SelectFinancialAccountsPageV2.this.viewer.getTable();
			SelectFinancialAccountsPageV2.this.viewer.getTable().notifyListeners(SWT.Selection, event);

		}

	}

	class HideNotSpikeBillableFinancialAccountsAction extends Action {

		public HideNotSpikeBillableFinancialAccountsAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.hideNotSpikeBillableFinancialAccountsAction"));
		}

		/**
		 * Toggles financialAccountIsSpikeBillableFilter in the shared list and re-applies the
		 * whole list. refresh(true) also updates labels, and the synthetic Selection afterwards
		 * handles the changed set of visible rows like a user edit.
		 */
		public void run() {
			if (!viewFilters.contains(financialAccountIsSpikeBillableFilter)) {
				viewFilters.add(financialAccountIsSpikeBillableFilter);
			} else {
				viewFilters.remove(financialAccountIsSpikeBillableFilter);
			}
			viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
			viewer.refresh(true);

			Event event = new Event();
			event.widget = SelectFinancialAccountsPageV2.this.viewer.getTable();
			SelectFinancialAccountsPageV2.this.viewer.getTable().notifyListeners(SWT.Selection, event);

		}

		/**
		 * Reports whether the filter is in the live list; fillContextMenu() uses this to set the
		 * check mark.
		 */
		public boolean isFiltering() {
			return viewFilters.contains(financialAccountIsSpikeBillableFilter);
		}
	}

	class HideSpikeBillableFinancialAccountsAction extends Action {

		public HideSpikeBillableFinancialAccountsAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.hideSpikeBillableFinancialAccountsAction"));
		}

		/**
		 * Same toggle as the other hide action, applied to financialAccountNotSpikeBillableFilter.
		 */
		public void run() {
			if (!viewFilters.contains(financialAccountNotSpikeBillableFilter)) {
				viewFilters.add(financialAccountNotSpikeBillableFilter);
			} else {
				viewFilters.remove(financialAccountNotSpikeBillableFilter);
			}
			viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
			viewer.refresh(true);

			Event event = new Event();
			event.widget = SelectFinancialAccountsPageV2.this.viewer.getTable();
			SelectFinancialAccountsPageV2.this.viewer.getTable().notifyListeners(SWT.Selection, event);

		}

		public boolean isFiltering() {
			return viewFilters.contains(financialAccountNotSpikeBillableFilter);
		}
	}

	class UserInterfaceAdaptor {

		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe inequality test. For example, (null, null) and (5, 5) give false, while
			// (null, 5) and (5, 6) give true.
			boolean changed = (oldValue == null && newValue != null) ? true : (newValue == null && oldValue != null) ? true
					: (oldValue != null && newValue != null && !oldValue.equals(newValue)) ? true : false;
			return changed;
		}

		/**
		 * @param show
		 * @see org.eclipse.swt.widgets.Control#setVisible(boolean)
		 */
		public void showEffectiveSubsection(boolean show) {
			// Hides the label by making it invisible and by excluding it from the grid, so no
			// empty cell remains. Once the page control exists, it lays out again and, if the
			// shell is on screen, resizes only the shell height to the preferred height, keeping
			// the current width.
			effectiveSubsectionLabel.setVisible(show);
			((GridData) effectiveSubsectionLabel.getLayoutData()).exclude = !show;

			// Resize popup dialogue if necessary
			if (getControl() != null) {
				effectiveSubsectionLabel.getParent().getParent().layout(true);
				Shell shell = getShell();
				if (shell.isVisible()) {
					Point oldShellSize = shell.getSize();
					Point preferredShellSize = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
					shell.setSize(oldShellSize.x, preferredShellSize.y);
				}
			}

		}

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText(value == null ? "" : value);
		}

		public List<Long> getSelectedFinancialAccountIds() {
			// Unchecked cast: the selection holds Long IDs because the table input is the account
			// key set.
			List<Long> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}

		@SuppressWarnings("unchecked")
		public void setSelectedFinancialAccountIds(Collection<Long> ids) {
			// A null collection clears the selection. Reveal is false, so the table does not
			// scroll; the synthetic Selection afterwards passes the change to selection listeners
			// as a user edit would.
			if (ids != null) {
				viewer.setSelection(new StructuredSelection(ids), false);
			} else {
				viewer.setSelection(new StructuredSelection(new ArrayList()), false);
			}
			Event event = new Event();
			event.widget = SelectFinancialAccountsPageV2.this.viewer.getTable();
			SelectFinancialAccountsPageV2.this.viewer.getTable().notifyListeners(SWT.Selection, event);

		}

		public void showStartDate(boolean show) {
			startDateLabel.setVisible(show);
			((GridData) startDateLabel.getLayoutData()).exclude = !show;
			startDateField.setVisible(show);
			((GridData) startDateField.getLayoutData()).exclude = !show;

			// Same relayout and height-only shell resize as showEffectiveSubsection, run only
			// after the page control exists.
			if (getControl() != null) {
				startDateLabel.getParent().layout(true);
				Shell shell = getShell();
				if (shell.isVisible()) {
					Point oldShellSize = shell.getSize();
					Point preferredShellSize = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
					shell.setSize(oldShellSize.x, preferredShellSize.y);
				}
			}

		}

		/**
		 * Works on a clone, so normalising through CommonUtil.setToStartOfDay leaves the widget's
		 * own Calendar unchanged. An empty field gives null.
		 */
		public Long getStartDate() {

			Long dateTime = null;
			if (startDateField.getDate() != null) {
				Calendar date = (Calendar) startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		/**
		 * Compares with the normalised current value and touches the widget only when the values
		 * differ, then fires Modify so the listener revalidates. Setting the value already shown
		 * therefore raises no event.
		 */
		public void setStartDate(Long newValue) {
			Long oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				startDateField.setDate(dateTime);

				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public void showAmalgamateAccounts(boolean show) {
			amalgamateAccountsButton.setVisible(show);
			((GridData) amalgamateAccountsButton.getLayoutData()).exclude = !show;
			getControl();
		}

		public boolean getAmalgamateAccounts() {
			return amalgamateAccountsButton.getSelection();
		}

		public void setAmalgamateAccounts(Boolean value) {

			boolean oldValue = getAmalgamateAccounts();
			// A null Boolean counts as false. The Selection event is raised only when the check
			// state actually changes.
			boolean newValue = value == null ? false : value;

			if (isDifferent(oldValue, newValue)) {
				amalgamateAccountsButton.setSelection(newValue);
				Event event = new Event();
				event.widget = amalgamateAccountsButton;
				amalgamateAccountsButton.notifyListeners(SWT.Selection, event);
			}

		}

		public void showEndDate(boolean show) {
			endDateLabel.setVisible(show);
			((GridData) endDateLabel.getLayoutData()).exclude = !show;
			endDateField.setVisible(show);
			((GridData) endDateField.getLayoutData()).exclude = !show;

			if (getControl() != null) {
				endDateLabel.getParent().layout(true);
				Shell shell = getShell();
				if (shell.isVisible()) {
					Point oldShellSize = shell.getSize();
					Point preferredShellSize = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
					shell.setSize(oldShellSize.x, preferredShellSize.y);
				}
			}

		}

		/**
		 * Mirror of getStartDate, normalising a clone through CommonUtil.setToEndOfDay instead; an
		 * empty field gives null.
		 */
		public Long getEndDate() {

			Long dateTime = null;
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar) endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		public void setEndDate(Long newValue) {
			Long oldValue = getEndDate();
			// Same change test and Modify event as setStartDate, compared against the end-of-day
			// value.
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				endDateField.setDate(dateTime);

				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Disables the combo and button rather than hiding them, so the current unit stays visible
		 * and is still saved.
		 */
		public void lockAdministrationUnit(boolean locked) {

			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);

		}

		/**
		 * Besides turning visibility off, four layout data are excluded: the label, the inner
		 * composite, the combo and the button, so the whole row collapses when it is hidden.
		 */
		public void showAdministrationUnit(boolean show) {

			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);

			((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// Resize popup dialogue if necessary
			if (getControl() != null) {
				administrationUnitLabel.getParent().layout(true);
				Shell shell = getShell();
				if (shell.isVisible()) {
					Point oldShellSize = shell.getSize();
					Point preferredShellSize = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
					shell.setSize(oldShellSize.x, preferredShellSize.y);
				}
			}

		}

		/**
		 * Returns the first selected element only if it is a Long; an empty selection gives null.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long) selection;
			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue) {
			// Reveal true scrolls the combo to the chosen unit. A null value is passed straight
			// through as the selection.
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

	}

	/**
	 * Search filter on the account name. Elements that are not Long IDs, or that have no entry in
	 * the account map, are always rejected.
	 */
	class AccountViewFilter extends RegexViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element instanceof Long) {
				Long financialAccountId = (Long) element;
				FinancialAccountTO financialAccount = financialAccountMap.get(financialAccountId);
				if (financialAccount != null) {
					// StringBuilder.append turns a null name into the text null, so patternMatches
					// always receives a non-null string.
					String accountName = new StringBuilder().append(financialAccount.getName()).toString();

					returnValue = patternMatches(accountName);
				}
			}
			return returnValue;
		}

	}

	/**
	 * Sorts rows by ledger-type name, then posting-type name, then account name, each ignoring
	 * case, and finally by account ID. A level is compared only when both sides resolve; otherwise
	 * the next level is tried, and two accounts that resolve nothing compare equal. Example: same
	 * ledger type, posting types Bank and cash, so Bank sorts first.
	 */
	private class FinancialAccountIdViewerComparator extends ViewerComparator {

		private Map<Long, FinancialAccountTO> financialAccountMap;
		private Map<Long, PostingAccountTypeTO> postingAccountTypeMap;
		private Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap;

		public FinancialAccountIdViewerComparator(Map<Long, FinancialAccountTO> financialAccountMap,
				Map<Long, PostingAccountTypeTO> postingAccountTypeMap, Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap) {
			super();
			// Keeps the maps by reference, so later reloads into the same map objects change the
			// sort without calling a setter.
			this.financialAccountMap = financialAccountMap;
			this.postingAccountTypeMap = postingAccountTypeMap;
			this.generalLedgerAccountTypeMap = generalLedgerAccountTypeMap;
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {

			int result = 0;
			if (e1 instanceof Long && e2 instanceof Long) {
				FinancialAccountTO financialAccount1 = financialAccountMap.get(e1);
				FinancialAccountTO financialAccount2 = financialAccountMap.get(e2);
				PostingAccountTypeTO postingAccountType1 = financialAccount1 == null ? null : postingAccountTypeMap.get(financialAccount1
						.getPostingAccountTypeId());
				PostingAccountTypeTO postingAccountType2 = financialAccount2 == null ? null : postingAccountTypeMap.get(financialAccount2
						.getPostingAccountTypeId());
				GeneralLedgerAccountTypeTO generalLedgerAccountType1 = postingAccountType1 == null ? null : generalLedgerAccountTypeMap
						.get(postingAccountType1.getGeneralLedgerAccountTypeId());
				GeneralLedgerAccountTypeTO generalLedgerAccountType2 = postingAccountType2 == null ? null : generalLedgerAccountTypeMap
						.get(postingAccountType2.getGeneralLedgerAccountTypeId());

				if (result == 0 && generalLedgerAccountType1 != null && generalLedgerAccountType2 != null) {
					result = generalLedgerAccountType1.getName().compareToIgnoreCase(generalLedgerAccountType2.getName());
				}
				if (result == 0 && postingAccountType1 != null && postingAccountType2 != null) {
					result = postingAccountType1.getName().compareToIgnoreCase(postingAccountType2.getName());
				}

				if (result == 0 && financialAccount1 != null && financialAccount2 != null) {
					result = financialAccount1.getName().compareToIgnoreCase(financialAccount2.getName());
					if (result == 0) {
						Long id1 = financialAccount1.getId();
						Long id2 = financialAccount2.getId();
						if (id1 != null && id2 != null) {
							result = id1.compareTo(id2);
						}
					}
				}

			}

			return result;
		}

		/**
		 * Replaces the map reference used by compare(). The page itself passes its final maps only
		 * once, at construction.
		 */
		public void setFinancialAccountMap(Map<Long, FinancialAccountTO> financialAccountMap) {
			this.financialAccountMap = financialAccountMap;
		}

		public void setPostingAccountTypeMap(Map<Long, PostingAccountTypeTO> postingAccountTypeMap) {
			this.postingAccountTypeMap = postingAccountTypeMap;
		}

		public void setGeneralLedgerAccountTypeMap(Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap) {
			this.generalLedgerAccountTypeMap = generalLedgerAccountTypeMap;
		}

	}

	/**
	 * Text for the posting-type column. It is an empty string when the element is not a Long or
	 * when the account or posting type cannot be found; String.valueOf renders a null name as the
	 * text null.
	 */
	private class PostingAccountTypeLabelProvider extends ColumnLabelProvider {

		private Map<Long, FinancialAccountTO> financialAccountMap;
		private Map<Long, PostingAccountTypeTO> postingAccountTypeMap;

		public PostingAccountTypeLabelProvider(Map<Long, FinancialAccountTO> financialAccountMap,
				Map<Long, PostingAccountTypeTO> postingAccountTypeMap) {
			super();
			this.financialAccountMap = financialAccountMap;
			this.postingAccountTypeMap = postingAccountTypeMap;
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long) {
				FinancialAccountTO financialAccount = financialAccountMap.get(element);
				if (financialAccount != null) {
					PostingAccountTypeTO postingAccountType = postingAccountTypeMap.get(financialAccount.getPostingAccountTypeId());
					if (postingAccountType != null) {
						returnString = String.valueOf(postingAccountType.getName());
					}
				}
			}
			return returnString;
		}

		public void setPostingAccountTypeMap(Map<Long, PostingAccountTypeTO> postingAccountTypeMap) {
			this.postingAccountTypeMap = postingAccountTypeMap;
		}

		public void setFinancialAccountMap(Map<Long, FinancialAccountTO> financialAccountMap) {
			this.financialAccountMap = financialAccountMap;
		}

	}

	/**
	 * Follows the same lookup chain one step further, to the ledger type. Unlike the posting
	 * column it returns the name as it stands, so a null name gives null text.
	 */
	private class GeneralLedgerAccountTypeLabelProvider extends ColumnLabelProvider {

		private Map<Long, FinancialAccountTO> financialAccountMap;
		private Map<Long, PostingAccountTypeTO> postingAccountTypeMap;
		private Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap;

		public GeneralLedgerAccountTypeLabelProvider(Map<Long, FinancialAccountTO> financialAccountMap,
				Map<Long, PostingAccountTypeTO> postingAccountTypeMap, Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap) {
			super();
			this.financialAccountMap = financialAccountMap;
			this.postingAccountTypeMap = postingAccountTypeMap;
			this.generalLedgerAccountTypeMap = generalLedgerAccountTypeMap;
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long) {
				FinancialAccountTO financialAccount = financialAccountMap.get(element);
				if (financialAccount != null) {
					PostingAccountTypeTO postingAccountType = postingAccountTypeMap.get(financialAccount.getPostingAccountTypeId());
					if (postingAccountType != null) {
						GeneralLedgerAccountTypeTO generalLedgerAccountType = generalLedgerAccountTypeMap.get(postingAccountType
								.getGeneralLedgerAccountTypeId());
						if (generalLedgerAccountType != null) {
							returnString = generalLedgerAccountType.getName();
						}
					}
				}
			}
			return returnString;
		}

		public void setFinancialAccountMap(Map<Long, FinancialAccountTO> financialAccountMap) {
			this.financialAccountMap = financialAccountMap;
		}

		public void setPostingAccountTypeMap(Map<Long, PostingAccountTypeTO> postingAccountTypeMap) {
			this.postingAccountTypeMap = postingAccountTypeMap;
		}

		public void setGeneralLedgerAccountTypeMap(Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap) {
			this.generalLedgerAccountTypeMap = generalLedgerAccountTypeMap;
		}

	}

}
