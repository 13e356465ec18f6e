/*
 * Wizard page where the user picks an administration unit, optionally a date or date range, an
 * amalgamate option and an account selection method, and checks accounts in a filterable table.
 * The constructor loads the account and unit maps from the web service client. Both the account
 * table and the unit combo hold only the Long keys, and label providers and filters resolve those
 * keys through the maps. Callers set the show and lock flags and the stored values, createControl
 * builds every widget, refresh() pushes values and visibility in through UserInterfaceAdaptor, and
 * save() reads them back into fields returned by the getters. Each input widget reports to one
 * ModifyListener, which updates the account filters and sets page completion from validate().
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.SpikeAccountViewFilter;
import net.fenvinex.spikeclient.webservices.providers.AccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class SelectAccountsPage extends ListenerWizardPage {

	/**
	 * Placeholder unit with id -1 that stands for any unit in the combo. save() and ModifyListener
	 * turn that id back into null, so it never leaves the page as a unit id.
	 */
	private static final SimpleAdministrationUnitTO UNSPECIFIED_ADMINISTRATION_UNIT = new SimpleAdministrationUnitTO();

	static {
		UNSPECIFIED_ADMINISTRATION_UNIT.setId(-1L);
		UNSPECIFIED_ADMINISTRATION_UNIT.setName(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.value.administrationUnit.any"));
	}

	/**
	 * Display flags take effect when display() runs. The exception is showEndDate, which
	 * createControl also reads to choose the start-date label text, so set the flags before the
	 * controls are built.
	 */
	private boolean showUnspecifiedAdministrationUnit = false;
	private boolean showAmalgamateAccounts = false;
	private boolean showStartDate = false;
	private boolean showEndDate = false;
	private boolean showAccountSelectionMethod = false;
	private boolean showSubsectionHeadings = false;
	private boolean lockAdministrationUnit = false;
	/**
	 * Lookups keyed by id. The combo and the account table hold only these Long keys; the label
	 * providers and filters turn a key back into its object.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private final Map<Long, SimpleAccountTOImpl> accountMap;
	/**
	 * Entries for the account selection method combo, filled by callers through
	 * getAccountSelectionMethods(). ModifyListener and validate() act on the values ALL_ACCOUNTS
	 * and SELECTED_ACCOUNTS.
	 */
	private final Set<String> accountSelectionMethods;
	/**
	 * Filters for the account table. Callers may add their own through getViewFilters(), and
	 * display() appends the page's three filters, each only once.
	 */
	private final List<ViewerFilter> viewFilters;

	private Label effectiveHeadingLabel;

	private Label accountHeadingLabel;
	private Label searchAccountLabel;
	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private final AccountNameLabelProvider accountNameLabelProvider;
	private final AccountIdLabelProvider accountIdLabelProvider;
	private final AccountAdminUnitFilter accountAdministrationUnitFilter;
	private final SpikeAccountViewFilter spikeAccountViewFilter;
	private final AccountViewerFilter searchStringFilter;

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

	public static final String ALL_ACCOUNTS = "All Accounts";
	public static final String SELECTED_ACCOUNTS = "Selected Accounts";
	private Label accountSelectionMethodLabel;
	private ComboViewer accountSelectionMethodViewer;
	private Label accountSeparatorLabel;

	private final SelectAllAccountsAction selectAllAccountsAction;
	private final DeselectAllAccountsAction deselectAllAccountsAction;

	private final ModifyListener modifyListener;

	private final ViewerComparator viewerComparator;

	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;

	/**
	 * Values the page was given or last saved. display() pushes them into the widgets and save()
	 * reads them back. A null administrationUnitId means no particular unit.
	 */
	private Long administrationUnitId;
	private List<Long> accountIds;
	private Calendar startDate;
	private Calendar endDate;
	private String accountSelectionMethod;
	private boolean amalgamateAccounts;
	/**
	 * Set once the first column has been narrowed in display(), so repeated refreshes do not
	 * shrink it again.
	 */
	private boolean performedColumnResizeHack = false;

	public boolean isShowAmalgamateAccounts() {
		return showAmalgamateAccounts;
	}

	public void setShowAmalgamateAccounts(boolean showAmalgamateAccounts) {
		this.showAmalgamateAccounts = showAmalgamateAccounts;
	}

	public boolean isShowStartDate() {
		return showStartDate;
	}

	public void setShowStartDate(boolean showStartDate) {
		this.showStartDate = showStartDate;
	}

	public boolean isShowEndDate() {
		return showEndDate;
	}

	public void setShowEndDate(boolean showEndDate) {
		this.showEndDate = showEndDate;
	}

	public boolean isShowAccountSelectionMethod() {
		return showAccountSelectionMethod;
	}

	public void setShowAccountSelectionMethod(boolean showAccountSelectionMethod) {
		this.showAccountSelectionMethod = showAccountSelectionMethod;
	}

	public boolean isShowSubsectionHeadings() {
		return showSubsectionHeadings;
	}

	public void setShowSubsectionHeadings(boolean showSubsectionHeadings) {
		this.showSubsectionHeadings = showSubsectionHeadings;
	}

	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * The map is cleared first, then the placeholder is added when enabled, then the service
	 * entries go on top. A service entry with id -1 would therefore replace the placeholder, and a
	 * null result leaves only the placeholder or nothing. When called from the constructor the
	 * flag is still false, so the placeholder is added only later by
	 * setShowUnspecifiedAdministrationUnit.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitMap.clear();

		if (Boolean.TRUE.equals(showUnspecifiedAdministrationUnit)) {
			administrationUnitMap.put(UNSPECIFIED_ADMINISTRATION_UNIT.getId(),
					new SimpleAdministrationUnitTOImpl(UNSPECIFIED_ADMINISTRATION_UNIT));
		}

		if (returnValue != null) {
			administrationUnitMap.putAll(returnValue);
		}
	}

	/**
	 * Clears and refills the account map. A null result from the service leaves the map empty
	 * instead of failing.
	 */
	private void loadAccountsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleAccountTOImpl> returnValue = wsClient.getSimpleAccountsMap();
		accountMap.clear();
		if (returnValue != null) {
			accountMap.putAll(returnValue);
		}
	}

	/**
	 * Builds every collaborator that is not a widget and loads both maps. A failing service call
	 * therefore surfaces here as CoreException, before any control exists. Each map is created and
	 * filled before the label provider that receives it is built.
	 */
	public SelectAccountsPage(String pageName, String title, String message) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);

		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		contentProvider = new TOListContentProvider();
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		selectAllAccountsAction = new SelectAllAccountsAction();
		deselectAllAccountsAction = new DeselectAllAccountsAction();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new AccountViewerFilter();
		viewFilters = new ArrayList<ViewerFilter>();

		accountMap = new HashMap<Long, SimpleAccountTOImpl>();
		loadAccountsMap();
		accountIdLabelProvider = new AccountIdLabelProvider(accountMap);
		accountNameLabelProvider = new AccountNameLabelProvider();

		// Non-strict filtering is set once here. ModifyListener later feeds this filter the
		// selected unit id.
		accountAdministrationUnitFilter = new AccountAdminUnitFilter();
		accountAdministrationUnitFilter.setStrictFiltering(false);
		spikeAccountViewFilter = new SpikeAccountViewFilter();

		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		loadAdministrationUnitsMap();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);

		// Starts empty; unless a caller adds entries, the method combo offers nothing to pick.
		accountSelectionMethods = new HashSet<String>();

	}

	/**
	 * Builds a two-column grid with labels on the left and values on the right. Every optional row
	 * is created here and only hidden later by the show* methods in display(). Those methods cast
	 * each row's layout data to GridData, so UIPreferencesUtil.apply must leave the passed
	 * GridData installed on the widget.
	 */
	public void createControl(Composite parent) {

		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		effectiveHeadingLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(effectiveHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		effectiveHeadingLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.effectiveHeading"));

		startDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// With a range shown, the first field gets the start-date label; with a single date it
		// gets the plain date label. showEndDate is read at this point, so it must already be set.
		startDateLabel
				.setText(showEndDate ? Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.label.startDate")
						: Messages
								.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.label.date"));
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		endDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		endDateLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.label.endDate"));
		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// The check box spans both columns, so it fills a row on its own.
		amalgamateAccountsButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(amalgamateAccountsButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		amalgamateAccountsButton
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.label.amalgamateAccounts"));

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.label.administrationUnit"));

		// Nested two-column composite with no margins or spacing. It puts the unit combo and its
		// chooser button side by side in the single value cell.
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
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

		// Read-only combo of unit ids, labelled through the unit map and sorted by label with case
		// ignored.
		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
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
		// The button width is 1.8 times the size computed from the current hints. A computed width
		// of 60 pixels gives 108, and because intValue truncates, 61 pixels gives 109.8 and then
		// 109.
		gridData.widthHint = Double.valueOf(
				1.8 * selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x).intValue();

		accountSelectionMethodLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(accountSelectionMethodLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		accountSelectionMethodLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.label.accountSelectionMethod"));

		accountSelectionMethodViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountSelectionMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		accountSelectionMethodViewer.setContentProvider(contentProvider);
		accountSelectionMethodViewer.setLabelProvider(new LabelProvider());
		accountSelectionMethodViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// Separator spanning both columns. showAccountSelectionMethod hides it together with the
		// method row.
		accountSeparatorLabel = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		gridData = new GridData();
		UIPreferencesUtil.apply(accountSeparatorLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;

		accountHeadingLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(accountHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		accountHeadingLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.accountsHeading"));

		searchAccountLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(searchAccountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		searchAccountLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.label.account"));
		filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// The account table container spans both columns, takes all spare space in both directions
		// and is indented 10 pixels.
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

		// TableColumnLayout sizes the single column from its weight data (weight 50, minimum 100
		// pixels), so the column follows the composite's width.
		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// Each row is an account id (Long) with its own check box. getSelectedAccountIds reads the
		// checked rows, not the highlighted ones.
		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(accountIdLabelProvider);
		viewer.getTable().setHeaderVisible(false);
		viewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
		// Only filters already in the list at this point are applied here; the page's own filters
		// are added in display().
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(accountNameLabelProvider);
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		// The menu is emptied each time it opens and refilled by fillContextMenu, so overriding
		// that method changes the entries.
		MenuManager popUpMenuManager = new MenuManager();
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);

		// Every input widget reports to the one ModifyListener, which re-filters and revalidates
		// after each change. JFace viewers use selection-changed listeners, and plain SWT widgets
		// use typed events.
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		accountSelectionMethodViewer.addSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		filterTextField.addListener(SWT.Modify, modifyListener);
		// Arrow keys in the filter field move focus to the table; see KeyListener.
		filterTextField.addKeyListener(new KeyListener());
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		amalgamateAccountsButton.addListener(SWT.Selection, modifyListener);
		viewer.addSelectionChangedListener(modifyListener);

		setControl(composite);
	}

	/**
	 * createControl must have run first, because display() works directly on the widgets.
	 */
	public void refresh() {
		System.out.println("SelectAccountsPage - refresh");
		display();
	}

	/**
	 * Copies widget state into the plain fields, and the -1 placeholder becomes null. Dates,
	 * amalgamation and method are read only when their rows are shown, so hidden rows keep
	 * whatever value was set or saved before. Account ids are always read, as a new list of the
	 * checked ids.
	 */
	public void save() {
		System.out.println("SelectAccountsPage - save");
		administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
		if ((administrationUnitId != null) && (administrationUnitId.equals(UNSPECIFIED_ADMINISTRATION_UNIT.getId()))) {
			administrationUnitId = null;
		}

		accountIds = pageUIAdaptor.getSelectedAccountIds();

		if (showStartDate) {
			startDate = pageUIAdaptor.getStartDate();
		}

		if (showEndDate) {
			endDate = pageUIAdaptor.getEndDate();
		}

		if (showAmalgamateAccounts) {
			amalgamateAccounts = pageUIAdaptor.getAmalgamateAccounts();
		}

		if (showAccountSelectionMethod) {
			accountSelectionMethod = pageUIAdaptor.getAccountSelectionMethod();
		}
	}

	/**
	 * Detaches the listener from each widget that createControl registered it on. This
	 * dereferences the widget fields, so createControl must have run.
	 */
	@Override
	public void dispose() {

		if (modifyListener != null) {
			administrationUnitViewer.removeSelectionChangedListener(modifyListener);
			accountSelectionMethodViewer.removeSelectionChangedListener(modifyListener);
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
	 * Returns the field itself, not a copy, so filters added here before display() reach the
	 * account table.
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	/**
	 * Applies the filters and loads the viewer inputs, then pushes the stored values, visibility
	 * and lock state into the widgets. The setters send events, so ModifyListener re-filters and
	 * revalidates as each value goes in. The unit default is applied last.
	 */
	private void display() {

		// These contains checks keep each page filter in the list only once, however often
		// refresh() runs.
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}

		if (!viewFilters.contains(accountAdministrationUnitFilter)) {
			viewFilters.add(accountAdministrationUnitFilter);
		}

		if (!viewFilters.contains(spikeAccountViewFilter)) {
			viewFilters.add(spikeAccountViewFilter);
		}

		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		// Input is the key set of the account map, so each row is an id and the names come from
		// the label providers.
		viewer.setInput(accountMap.keySet());
		// One-time trim: if the first column is wider than 30 pixels and the table reports a
		// vertical scroll bar, 30 pixels are taken off, so 250 becomes 220. A column of 30 pixels
		// or less is left alone, and the check runs again on the next display().
		if (!performedColumnResizeHack) {
			if (viewer.getTable().getColumn(0).getWidth() > 30) {
				if (viewer.getTable().getVerticalBar() != null) {
					performedColumnResizeHack = true;
					viewer.getTable().getColumn(0).setWidth(viewer.getTable().getColumn(0).getWidth() - 30);
				}
			}
		}

		if (administrationUnitMap != null) {
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}

		// The method combo shows whatever the caller put into the set.
		accountSelectionMethodViewer.setInput(accountSelectionMethods);

		// Each setter either compares and writes or selects, and the resulting events reach
		// ModifyListener. setSelectedAccountIds with null unchecks every row.
		pageUIAdaptor.setStartDate(startDate);
		pageUIAdaptor.setEndDate(endDate);
		pageUIAdaptor.setAmalgamateAccounts(amalgamateAccounts);
		pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
		pageUIAdaptor.setAccountSelectionMethod(accountSelectionMethod);
		pageUIAdaptor.setSelectedAccountIds(accountIds);

		pageUIAdaptor.showSubsectionHeadings(showSubsectionHeadings);
		pageUIAdaptor.showAmalgamateAccounts(showAmalgamateAccounts);
		pageUIAdaptor.showStartDate(showStartDate);
		pageUIAdaptor.showEndDate(showEndDate);
		pageUIAdaptor.showAccountSelectionMethod(showAccountSelectionMethod);
		pageUIAdaptor.lockAdministrationUnit(lockAdministrationUnit);

		// When no unit ends up selected, the placeholder id is selected instead. That requires the
		// -1 entry to be in the combo's input, which holds only when
		// showUnspecifiedAdministrationUnit is enabled.
		if (pageUIAdaptor.getAdministrationUnitId() == null) {
			pageUIAdaptor.setAdministrationUnitId(UNSPECIFIED_ADMINISTRATION_UNIT.getId());
		}

	}

	/**
	 * Called each time the table's context menu opens, because the menu manager removes all
	 * entries when it is shown.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllAccountsAction);
		menuManager.add(deselectAllAccountsAction);
	}

	/**
	 * Runs the checks in a fixed order and reports only the first failure through setErrorMessage;
	 * success clears the message. The range check needs both flags, so the null checks before it
	 * have already excluded null dates. Both dates come back normalized, so an equal start and end
	 * pass, and only an end earlier than the start fails, such as start on day 10 and end on day
	 * 9.
	 */
	private boolean validate() {
		if (showStartDate && (pageUIAdaptor.getStartDate() == null)) {
			setErrorMessage(showEndDate ? Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.check.startDate")
					: Messages
							.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.check.date"));
			return false;
		}

		if (showEndDate && (pageUIAdaptor.getEndDate() == null)) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.check.endDate"));
			return false;
		}

		if (showStartDate && showEndDate && pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.check.dateRange"));
			return false;
		}

		// The placeholder has id -1, not null, so choosing it passes this check; only an empty
		// combo selection fails.
		if ((pageUIAdaptor.getAdministrationUnitId() == null)) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.check.administrationUnit"));
			return false;
		}

		if (showAccountSelectionMethod && (pageUIAdaptor.getAccountSelectionMethod() == null)) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.check.accounts"));
			return false;
		}

		// Runs whether or not the method row is shown. With SELECTED_ACCOUNTS picked, at least one
		// account must be checked; ALL_ACCOUNTS needs no checked accounts.
		if (SELECTED_ACCOUNTS.equals(pageUIAdaptor.getAccountSelectionMethod())
				&& pageUIAdaptor.getSelectedAccountIds().isEmpty()) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.check.accounts"));
			return false;
		}

		setErrorMessage(null);
		return true;

	}

	/**
	 * Single handler for every input change. SWT events go straight to handleEvent, while JFace
	 * selection changes are first turned into an SWT.Selection event on the viewer's underlying
	 * widget, so handleEvent can dispatch by widget.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		private boolean performValidation = true;

		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			// A null event gives no source, and nothing is sent on.
			Object eventSource = (selectionChangedEvent == null) ? null : selectionChangedEvent.getSource();
			Object o = null;
			if (eventSource instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) eventSource;
				// getCCombo is tried first. If it throws, getCombo is used, and if that throws
				// too, no event is sent.
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						// Ignore - the viewer may not wrap this kind of widget.
					}
				}
			} else if (eventSource instanceof TableViewer) {
				// Account table changes arrive as an event on the Table. The Table matches none of
				// the widget checks in handleEvent but still triggers validation.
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

		/**
		 * Dispatches on the event's widget and then validates. The performValidation flag makes
		 * validation run once per outermost call: the first call clears the flag, nested calls
		 * caused by its own work see it cleared and skip validation, and the outer call sets it
		 * again and validates at the end.
		 */
		@Override
		public void handleEvent(Event event) {

			boolean performValidation = this.performValidation;

			if (performValidation) {
				this.performValidation = false;
			}

			// Example of nesting: a button click runs the chooser, whose setAdministrationUnitId
			// changes the combo selection. That change comes back through selectionChanged into a
			// nested handleEvent, which updates the unit filter without validating, and this outer
			// call then validates once.
			if ((event != null) && event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}

			// The placeholder id is passed to the filter as null; refresh then re-runs all filters
			// and labels.
			if ((event != null) && event.widget.equals(administrationUnitViewer.getCombo())) {
				Long selectedAdministrationUnitId = pageUIAdaptor.getAdministrationUnitId();
				if ((selectedAdministrationUnitId != null)
						&& selectedAdministrationUnitId.equals(UNSPECIFIED_ADMINISTRATION_UNIT.getId())) {
					selectedAdministrationUnitId = null;
				}
				accountAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
				viewer.refresh();
			}

			// Accounts are locked only while the method combo is visible and ALL_ACCOUNTS is
			// chosen. Any other choice, or a hidden combo, unlocks them.
			if ((event != null) && event.widget.equals(accountSelectionMethodViewer.getCombo())) {
				boolean lock = accountSelectionMethodViewer.getCombo().isVisible()
						&& ALL_ACCOUNTS.equals(pageUIAdaptor.getAccountSelectionMethod());
				pageUIAdaptor.lockAccounts(lock);
			}

			if ((event != null) && event.widget.equals(filterTextField)) {
				// Case-insensitive "contains" match: typing abc gives (?i).*abc.*. The text is
				// quoted, so regex characters in it match literally; a.c does not match "abc".
				String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
				searchStringFilter.setRegexPattern(regex);
				// refresh(false) re-applies the filters without updating the labels of rows
				// already shown, since only which rows are visible changes.
				viewer.refresh(false);
			}

			if (performValidation) {
				this.performValidation = true;

				boolean validated = validate();
				setPageComplete(validated);
			}

		}
	}

	/**
	 * Up or down arrow in the filter field moves focus to the account table; every other key is
	 * ignored.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
			if ((e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_UP)) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
	}

	/**
	 * Reads and writes typed values on the widgets. Setters that change a value send the matching
	 * SWT event themselves, so ModifyListener reacts to changes made in code as it does to user
	 * input.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-safe inequality: two nulls are equal, null and a value differ, and otherwise equals
		 * decides. For example, (null, null) gives false and (true, false) gives true.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			final boolean changed = (((oldValue == null) && (newValue != null))
					|| ((newValue == null) && (oldValue != null)) || ((oldValue != null) && (newValue != null) && (!oldValue
						.equals(newValue))));
			return changed;
		}

		/**
		 * Disables the search label, filter field and table together; ModifyListener calls this
		 * when ALL_ACCOUNTS is chosen.
		 */
		public void lockAccounts(boolean locked) {
			searchAccountLabel.setEnabled(!locked);
			filterTextField.setEnabled(!locked);
			viewer.getTable().setEnabled(!locked);
		}

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}

		/**
		 * Collects the checked elements that are Long ids into a new list. The result is never
		 * null and is empty when nothing is checked.
		 */
		public List<Long> getSelectedAccountIds() {

			final List<Long> returnValue = new ArrayList<Long>();

			Object[] checkedElements = viewer.getCheckedElements();
			if (checkedElements != null) {
				for (Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
				return returnValue;
			}

			return returnValue;

		}

		/**
		 * With null, every row is unchecked; otherwise setCheckedElements checks the given ids and
		 * unchecks all others. An SWT.Selection is then sent to the table so its listeners see the
		 * change.
		 */
		public void setSelectedAccountIds(Collection<Long> ids) {
			if (ids == null) {
				viewer.setAllChecked(false);
			} else {
				viewer.setCheckedElements(ids.toArray());
			}

			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);

		}

		/**
		 * Hides or shows the row, and exclude takes it out of the grid so it leaves no gap.
		 * Relayout happens only after setControl, because getControl returns null before that.
		 */
		public void showStartDate(boolean show) {
			startDateLabel.setVisible(show);
			((GridData) startDateLabel.getLayoutData()).exclude = !show;
			startDateField.setVisible(show);
			((GridData) startDateField.getLayoutData()).exclude = !show;
			if (getControl() != null) {
				startDateLabel.getParent().layout(true);
			}
		}

		/**
		 * Works on a clone, so CommonUtil.setToStartOfDay never changes the Calendar held by the
		 * field. Returns null when no date is set.
		 */
		public Calendar getStartDate() {
			Calendar dateTime = null;
			if (startDateField.getDate() != null) {
				Calendar date = (Calendar) startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = date;
			}
			return dateTime;
		}

		/**
		 * Compares against the normalized current date, so a new value carrying a time of day
		 * differs from that day's normalized value and is written again. When the values differ,
		 * the field gets a clone and a Modify event is sent, which makes ModifyListener
		 * revalidate; equal values send nothing.
		 */
		public void setStartDate(Calendar newValue) {
			Calendar oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : (Calendar) newValue.clone();
				startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Uses the same hide-and-exclude handling as the other rows.
		 */
		public void showAmalgamateAccounts(boolean show) {
			amalgamateAccountsButton.setVisible(show);
			((GridData) amalgamateAccountsButton.getLayoutData()).exclude = !show;
			getControl();
		}

		public boolean getAmalgamateAccounts() {
			return amalgamateAccountsButton.getSelection();
		}

		/**
		 * null counts as false. Both booleans are boxed for isDifferent, so only a real change
		 * sets the box and sends SWT.Selection.
		 */
		public void setAmalgamateAccounts(Boolean value) {

			final boolean oldValue = getAmalgamateAccounts();
			final boolean newValue = (value == null) ? false : value.booleanValue();

			if (isDifferent(oldValue, newValue)) {
				amalgamateAccountsButton.setSelection(newValue);
				Event event = new Event();
				event.widget = amalgamateAccountsButton;
				amalgamateAccountsButton.notifyListeners(SWT.Selection, event);
			}

		}

		/**
		 * Same as showStartDate, for the end-date row.
		 */
		public void showEndDate(boolean show) {
			endDateLabel.setVisible(show);
			((GridData) endDateLabel.getLayoutData()).exclude = !show;
			endDateField.setVisible(show);
			((GridData) endDateField.getLayoutData()).exclude = !show;
			if (getControl() != null) {
				endDateLabel.getParent().layout(true);
			}
		}

		/**
		 * Same normalization as getStartDate, done on a clone of the end date.
		 */
		public Calendar getEndDate() {
			Calendar dateTime = null;
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar) endDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = date;
			}
			return dateTime;
		}

		/**
		 * Mirrors setStartDate: writes a clone and sends Modify only when the normalized current
		 * value differs.
		 */
		public void setEndDate(Calendar newValue) {
			Calendar oldValue = getEndDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : (Calendar) newValue.clone();
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Disables both the combo and the chooser button, so the unit can be changed through
		 * neither.
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Returns the first selected element when it is a Long id. With nothing selected the
		 * element is null, and so is the result.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;

			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = ((selection != null) && (selection instanceof Long)) ? (Long) selection : null;

			return returnValue;
		}

		/**
		 * reveal is true. A selection made here reaches ModifyListener through selectionChanged.
		 */
		public void setAdministrationUnitId(Long newValue) {
			administrationUnitViewer.setSelection(
					(newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * The separator, label and combo are hidden or shown together.
		 */
		public void showAccountSelectionMethod(boolean show) {
			accountSeparatorLabel.setVisible(show);
			((GridData) accountSeparatorLabel.getLayoutData()).exclude = !show;

			accountSelectionMethodLabel.setVisible(show);
			((GridData) accountSelectionMethodLabel.getLayoutData()).exclude = !show;

			accountSelectionMethodViewer.getCombo().setVisible(show);
			((GridData) accountSelectionMethodViewer.getCombo().getLayoutData()).exclude = !show;

			if (getControl() != null) {
				accountSelectionMethodLabel.getParent().layout(true);
			}

		}

		/**
		 * Returns the selected entry when it is a String, and null otherwise.
		 */
		public String getAccountSelectionMethod() {
			String returnValue = null;

			Object selection = ((IStructuredSelection) accountSelectionMethodViewer.getSelection()).getFirstElement();
			returnValue = (selection instanceof String) ? (String) selection : null;

			return returnValue;
		}

		public void setAccountSelectionMethod(String newValue) {
			accountSelectionMethodViewer.setSelection(
					(newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Both heading labels are toggled together.
		 */
		public void showSubsectionHeadings(boolean show) {
			effectiveHeadingLabel.setVisible(show);
			((GridData) effectiveHeadingLabel.getLayoutData()).exclude = !show;

			accountHeadingLabel.setVisible(show);
			((GridData) accountHeadingLabel.getLayoutData()).exclude = !show;

			if (getControl() != null) {
				effectiveHeadingLabel.getParent().layout(true);
			}
		}

	}

	/**
	 * Keeps a row when its account name matches the pattern that ModifyListener sets from the
	 * filter text. Ids missing from accountMap and elements that are not Long are dropped.
	 */
	class AccountViewerFilter extends RegexViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			boolean returnValue = false;

			if (element instanceof Long) {
				Long accountId = (Long) element;
				SimpleAccountTOImpl account = accountMap.get(accountId);
				if (account != null) {
					// Concatenating with "" turns a null name into the text null, so the match
					// never receives null.
					String accountName = account.getName() + "";
					returnValue = (patternMatches(accountName));
				}
			}

			return returnValue;
		}

	}

	/**
	 * Column text is the account name looked up by id. Unknown ids, or elements that are not Long,
	 * show an empty string.
	 */
	private class AccountNameLabelProvider extends ColumnLabelProvider {

		public AccountNameLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";

			if (element instanceof Long) {
				Long accountId = (Long) element;
				SimpleAccountTOImpl account = accountMap.get(accountId);
				if (account != null) {
					returnValue = account.getName() + "";
				}
			}
			return returnValue;
		}

	}

	/**
	 * Opens a modal chooser on the active shell, preloaded with every unit in the map (including
	 * the placeholder when present) and with the current choice preselected.
	 */
	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.action.selectAdministrationUnit"));
		}

		public void run() {
			Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null
					: administrationUnitMap.get(administrationUnitId);

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault()
					.getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.action.selectAdministrationUnit.dialog.description"),
					null);

			// A new dialog is built on each run, and the units are added to that dialog's own
			// collection.
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);

			// Only OK changes the combo; cancelling keeps the current unit. A null result from the
			// dialog clears the selection.
			if (dialog.open() == Window.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}

		}

	}

	/**
	 * Checks every row the viewer holds, then sends SWT.Selection to the table, because
	 * setAllChecked raises no event on its own.
	 */
	class SelectAllAccountsAction extends Action {

		public SelectAllAccountsAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.action.selectAllAccounts"));
		}

		public void run() {
			viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}

	}

	/**
	 * Counterpart of SelectAllAccountsAction: unchecks every row and sends the same event.
	 */
	class DeselectAllAccountsAction extends Action {

		public DeselectAllAccountsAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.selectAccountsPage.action.deselectAllAccounts"));
		}

		public void run() {
			viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}

	}

	/**
	 * Unit chosen at the last save(), or null for none or for the placeholder. A value set here is
	 * selected by the next display().
	 */
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	/**
	 * Ids checked at the last save(); before any save, this is whatever was set, possibly null.
	 */
	public List<Long> getAccountIds() {
		return accountIds;
	}

	public void setAccountIds(List<Long> accountIds) {
		this.accountIds = accountIds;
	}

	/**
	 * Dates are kept as saved, already normalized by the adaptor. save() updates them only when
	 * their rows are shown.
	 */
	public Calendar getStartDate() {
		return startDate;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public boolean isAmalgamateAccounts() {
		return amalgamateAccounts;
	}

	public void setAmalgamateAccounts(boolean amalgamateAccounts) {
		this.amalgamateAccounts = amalgamateAccounts;
	}

	public String getAccountSelectionMethod() {
		return accountSelectionMethod;
	}

	public void setAccountSelectionMethod(String accountSelectionMethod) {
		this.accountSelectionMethod = accountSelectionMethod;
	}

	/**
	 * Returns the field itself, the set behind the method combo. Entries added here appear on the
	 * next display().
	 */
	public Set<String> getAccountSelectionMethods() {
		return accountSelectionMethods;
	}

	public boolean isShowUnspecifiedAdministrationUnit() {
		return showUnspecifiedAdministrationUnit;
	}

	/**
	 * Updates the unit map at once: false removes the -1 placeholder, and true puts in a fresh
	 * copy of it. display() passes the map's keys to the combo, so the next refresh() shows the
	 * change.
	 */
	public void setShowUnspecifiedAdministrationUnit(boolean showUnspecifiedAdministrationUnit) {
		this.showUnspecifiedAdministrationUnit = showUnspecifiedAdministrationUnit;

		if (!showUnspecifiedAdministrationUnit) {
			administrationUnitMap.remove(UNSPECIFIED_ADMINISTRATION_UNIT.getId());
		} else {
			administrationUnitMap.put(UNSPECIFIED_ADMINISTRATION_UNIT.getId(), new SimpleAdministrationUnitTOImpl(
					UNSPECIFIED_ADMINISTRATION_UNIT));
		}
	}

}
