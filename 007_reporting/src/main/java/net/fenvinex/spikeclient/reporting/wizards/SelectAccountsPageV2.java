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
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.reporting.filters.SpikeAccountViewFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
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
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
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

public class SelectAccountsPageV2 extends ReportWizardPage {


	
	
	
	/**
	 * A flag to show or hide the amalgamate accounts widget
	 */
	private boolean showAmalgamateAccounts = false;
	/**
	 * A flag to show or hide the start date widget
	 */
	private boolean showStartDate = false;
	/**
	 * A flag to show or hide the end date widget
	 */
	private boolean showEndDate = false;
	/**
	 * the list of administration units on the system
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	/**
	 * the list of all accounts on the system
	 */
	private final Map<Long, SimpleAccountTOImpl> accountMap;
	
	/**
	 * the filters that are applied to the view
	 */
	private final List<ViewerFilter> viewFilters;

	/**
	 * the parameters to pass to the web services
	 */
	private List<NameValuePairTO> reportParameters;

	/**
	 * the field where the user adds the filter text
	 */
	private Text filterTextField;
	/**
	 * the view to show accounts
	 */
	private CheckboxTableViewer viewer;
	
	/**
	 * the lable provider to use to show account names
	 */
	private final AccountNameLabelProvider accountNameLabelProvider;
	/**
	 * the lable provider to use to show account ids
	 */
	private final AccountIdLabelProvider accountIdLabelProvider;
	/**
	 * the view filter for filtering on administration units
	 */
	private final AccountAdminUnitFilter accountAdministrationUnitFilter;
	/**
	 * the view filter for spike accounts
	 */
	private final SpikeAccountViewFilter spikeAccountViewFilter;

	/**
	 * the {@link ViewerFilter} to use when filtering on the search string
	 */
	private final ViewerFilter searchStringFilter;
	/**
	 * the label for the start date
	 */
	private Label startDateLabel;
	/**
	 * the field to enter the start date
	 */
	private DatePickerCombo startDateField;

	/**
	 * the field to enter the end date
	 */
	private DatePickerCombo endDateField;
	/**
	 * the label for the end date
	 */
	private Label endDateLabel;

	/**
	 * the checkbox for whether accounts should be amalgamated
	 */
	private Button amalgamateAccountsButton;


	/**
	 * the label for the administration unit field
	 */
	private Label administrationUnitLabel;

	/**
	 * the field to select the administration unit
	 */
	private ComboViewer administrationUnitViewer;

	/**
	 * the label provider to use to show administration unit names
	 */
	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;

	/**
	 * the button to select or change the administration unit
	 */
	private Button selectAdministrationUnitButton;
	/**
	 * the action to select the administration unit
	 */
	private final Action selectAdministrationUnitAction;
	/**
	 * the action to select all of the accounts
	 */
	private final SelectAllAccountsAction selectAllAccountsAction;
	/**
	 * the action to deselect all of the accounts
	 */
	private final DeselectAllAccountsAction deselectAllAccountsAction;
	/**
	 * A menu action to filter financial accounts
	 */
	private final FilterFinancialAccountsAction filterFinancialAccountsAction;
	/**
	 * the listener for modifications in the page
	 */
	private final ModifyListener modifyListener;
	/**
	 * the comparator for the viewers
	 */
	private final ViewerComparator viewerComparator;
	/**
	 * the <code>User Interface Adapter</code> bridges the gap between the User
	 * Interface and the Model
	 */
	private final UserInterfaceAdaptor pageUIAdaptor;

	/**
	 * the content provider to use
	 */
	private final IStructuredContentProvider contentProvider;

	/**
	 * @param pageName
	 * @throws CoreException
	 */
	public SelectAccountsPageV2(String pageName) throws CoreException {
		super(pageName);
		this.setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.title"));
		this.setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.description"));
		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.contentProvider = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.selectAllAccountsAction = new SelectAllAccountsAction();
		this.deselectAllAccountsAction = new DeselectAllAccountsAction();
		this.filterFinancialAccountsAction = new FilterFinancialAccountsAction();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		this.searchStringFilter = new AccountViewFilter();
		this.viewFilters = new ArrayList<ViewerFilter>();
		
		/***************** account ****************/
		this.accountMap = new HashMap<Long, SimpleAccountTOImpl>();
		// accountMap must exist before loadAccountsMap fills it. The id label provider below is
		// given this same map instance. A CoreException from the web service aborts construction.
		loadAccountsMap();
		this.accountIdLabelProvider = new AccountIdLabelProvider(accountMap);
		this.accountNameLabelProvider = new AccountNameLabelProvider();
		this.accountAdministrationUnitFilter = new AccountAdminUnitFilter();
		this.accountAdministrationUnitFilter.setStrictFiltering(true);
		this.spikeAccountViewFilter = new SpikeAccountViewFilter();

		/***************** administration unit ****************/
		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// administrationUnitMap must exist before it is filled, and the label provider is handed
		// this same instance.
		loadAdministrationUnitsMap();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);

		
	}

	/**
	 * @return the showAmalgamateAccounts
	 */
	public boolean isShowAmalgamateAccounts() {
		return showAmalgamateAccounts;
	}

	/**
	 * @param showAmalgamateAccounts the showAmalgamateAccounts to set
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
	 * @param showStartDate the showStartDate to set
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
	 * @param showEndDate the showEndDate to set
	 */
	public void setShowEndDate(boolean showEndDate) {
		this.showEndDate = showEndDate;
	}

	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * load the administration units map
	 * @throws CoreException
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		// A null result leaves the map empty rather than null.
		this.administrationUnitMap.clear();
		if(returnValue!=null) {this.administrationUnitMap.putAll(returnValue);}
	}

	
	/**
	 * load the accounts map
	 * @throws CoreException
	 */
	private void loadAccountsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAccountTOImpl> returnValue = wsClient.getSimpleAccountsMap();
		// A null result leaves the map empty rather than null, so lookups elsewhere need no null
		// check.
		this.accountMap.clear();
		if(returnValue!=null) {this.accountMap.putAll(returnValue);}

	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		
		Label label;
		Composite composite;
		GridLayout layout;
		GridData gridData;

		
		// bring the parent to the front
		parent.getShell().setActive();

		/************************ composite ***********************/
		composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		/***************** date range ****************/
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.dateRangeHeading"));


		/***************** administration unit ****************/
		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.administrationUnit"));

		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(layout);


		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		administrationUnitViewer.setContentProvider(this.contentProvider);
		administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The preferred button width is scaled by 1.8 and truncated; for example, 80 pixels
		// becomes 144.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		/***************** start date ****************/
		startDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The wording is chosen once, when the control is built, so setShowEndDate must be called
		// before createControl for the label to match.
		startDateLabel.setText(this.showEndDate ? Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.startDate") : Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.date"));
		
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		
		/***************** end date ****************/
		endDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		endDateLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.endDate"));

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		
		/***************** amalgamate accounts ****************/
		amalgamateAccountsButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(amalgamateAccountsButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// At this point layout is administrationUnitComposite's layout, not the page composite's.
		// Both have two columns, so this span fills the page row only while the two counts match.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		amalgamateAccountsButton.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.amalgamateAccounts"));



		/************************ choose accounts ****************************/
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.accountsHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.account"));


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
		// Here layout is still the inner composite's two-column layout; the span covers the full
		// page row only because the page composite also has two columns.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);
		
		/**************** the view **********************/
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		
		// SWT.CHECK is needed for the check boxes that CheckboxTableViewer manages.
		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.MULTI | SWT.CHECK | SWT.FULL_SELECTION));
		viewer.setContentProvider(this.contentProvider);
		viewer.setLabelProvider(this.accountIdLabelProvider);
		viewer.getTable().setHeaderVisible(false);
		viewer.setComparator(new ViewerComparator());
		// The spike account filter is active from the start, and the contains check keeps it in
		// the list only once. The menu action toggles it later.
		if(!this.viewFilters.contains(this.spikeAccountViewFilter)) {this.viewFilters.add(this.spikeAccountViewFilter);}
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));


		// a column for the account names
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(this.accountNameLabelProvider);
		// This column has weight 50 and a 100-pixel minimum. As the only column, it takes all the
		// width TableColumnLayout provides.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1*50, 100));
		
		
		
		// set the height hint to 10 times a table item height
		((GridData)viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;

		/******************* menu *****************************/
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each showing and refilled by fillContextMenu. Without this,
		// the actions would be added again every time it opens.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);

		/**************** processing listeners ********************/
		// selecting the administration unit
		administrationUnitViewer.addSelectionChangedListener(modifyListener);
		// pressing the selected admin unit button
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);

		// filter the account list
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		// the start and end dates
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		amalgamateAccountsButton.addListener(SWT.Selection, modifyListener);
		// any change in the accounts
		viewer.addSelectionChangedListener(modifyListener);



		this.setControl(composite);
		return;
	}

	/* (non-Javadoc)
	 * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#refresh()
	 */
	@Override
	public void refresh() {
		// refresh the screen from the view
		System.out.println("SelectAccountsPageV2 - refresh");
		// display reloads the widgets from reportParameters, so a refresh replaces widget changes
		// that were not saved.
		display();

	}
	/* (non-Javadoc)
	 * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#save()
	 */
	@Override
	public void save() {
		
		System.out.println("SelectAccountsPageV2 - save");

		
		NameValuePairTO reportParameter;
		// iterate over the currently stored reportParameters and delete
		// any relating to what this wizard can do
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while(reportParameterIterator.hasNext()) {
			reportParameter = reportParameterIterator.next();
			if("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			if("account_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			if(showStartDate && "date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			if(showEndDate && "date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			if("date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			if("date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
			if(showAmalgamateAccounts && "amalgamate_groups".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
		}
		
		// add the administration unit
		reportParameter = new NameValuePairTO();
		reportParameter.setName("admin_unit_id");
		// A null unit id is written as the text null; validate keeps the page incomplete in that
		// case.
		reportParameter.setValue(String.valueOf(pageUIAdaptor.getAdministrationUnitId()));
		reportParameters.add(reportParameter);

		// add the accounts
		for(Long accountId : pageUIAdaptor.getSelectedAccountIds()) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("account_id");
			reportParameter.setValue(String.valueOf(accountId));
			reportParameters.add(reportParameter);
		}

		if(showStartDate) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			// The value is the start of the chosen day, as getStartDate normalises it.
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
			reportParameters.add(reportParameter);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1_verified");
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
		}
		
		if(showEndDate) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2");
			// The value is the end of the chosen day, as getEndDate normalises it.
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
			reportParameters.add(reportParameter);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2_verified");
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
		}

		if(showAmalgamateAccounts) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("amalgamate_groups");
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getAmalgamateAccounts()));
			reportParameters.add(reportParameter);
		}


	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	@Override
	public void dispose() {
		
		if(this.modifyListener!=null) {
			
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
	 * @return the viewFilters
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}
	
	private void display() {
		
		if(!this.viewFilters.contains(this.searchStringFilter)) {this.viewFilters.add(this.searchStringFilter);}
		if(!this.viewFilters.contains(this.accountAdministrationUnitFilter)) {this.viewFilters.add(this.accountAdministrationUnitFilter);}
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		// The filters are set before the input, so the table is built once with the search and
		// unit filters in place. The contains checks keep each filter in the list only once,
		// because display runs on every refresh.
		viewer.setInput(accountMap.keySet());
		
		if(administrationUnitMap!=null) {
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}
		
		List<Long> selectedAccountIds = new ArrayList<Long>();
		Long startDate = null;
		Long endDate = null;
		Long administrationUnitId = null;
		// This defaults to checked when no amalgamate_groups entry exists. Any value other than
		// true, in any case, reads as false.
		boolean amalgamateAccounts = true;

		// Widgets are only pushed when parameters were supplied. With none, the date and
		// amalgamate widgets keep the visibility they were created with.
		if(this.reportParameters!=null) {

			// A value that is not a number is skipped. For the single-valued names, the last
			// parseable occurrence wins.
			for(NameValuePairTO reportParameter : reportParameters) {
				if("account_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedAccountIds.add(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
						// just ignore
					}
					continue;
				}

				if("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						startDate = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// just ignore
					}
					continue;
				}
				
				if("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						endDate = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// just ignore
					}
					continue;
				}
				
				if("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						administrationUnitId = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// just ignore
					}
					continue;
				}

				if("amalgamate_groups".equalsIgnoreCase(reportParameter.getName())) {
					try {
						amalgamateAccounts = "true".equalsIgnoreCase(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// just ignore
					}
				}


			}
			
			pageUIAdaptor.setStartDate(startDate);
			pageUIAdaptor.setEndDate(endDate);
			pageUIAdaptor.setAmalgamateAccounts(amalgamateAccounts);
			pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			// The unit is set before the checked accounts. Its selection change runs through
			// modifyListener, which narrows the table to that unit, and only rows that are shown
			// can be checked. Ids from other units therefore stay unchecked.
			pageUIAdaptor.setSelectedAccountIds(selectedAccountIds);
			pageUIAdaptor.showAmalgamateAccounts(showAmalgamateAccounts);
			pageUIAdaptor.showStartDate(showStartDate);
			pageUIAdaptor.showEndDate(showEndDate);

		}

	}

	

	/**
	 * @param menuManager
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(this.selectAllAccountsAction);
		menuManager.add(this.deselectAllAccountsAction);
		menuManager.add(new Separator());
		/****** filter financial accounts *****/
		this.filterFinancialAccountsAction.setChecked(this.filterFinancialAccountsAction.isFiltering());
		menuManager.add(this.filterFinancialAccountsAction);
		
	}


	private boolean validate() {
		
		// The checks run in order, and only the first failing rule's message is shown.
		if(pageUIAdaptor.getAdministrationUnitId()==null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.administrationUnit"));
			return false;
		}

		if(this.showStartDate && pageUIAdaptor.getStartDate()==null ) {
			setErrorMessage(this.showEndDate ? Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.startDate") : Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.date"));
			return false;
		}

		if(this.showEndDate && pageUIAdaptor.getEndDate()==null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.endDate"));
			return false;
		}

		// Both dates are non-null here, because the two checks above return first. Start is the
		// start of its day and end is the end of its day, so picking the same day for both passes.
		if(this.showStartDate && this.showEndDate && pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate())<0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.dateRange"));
			return false;
		}

		if(pageUIAdaptor.getSelectedAccountIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.accounts"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}


	/**
	 * Class to listen for modification in the page
	 * @see org.eclipse.swt.widgets.Listener
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		
		private boolean performValidation = true;
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
		 */
		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Object eventSource = selectionChangedEvent==null ? null : selectionChangedEvent.getSource();
			Object widget = null;
			if(eventSource instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer)eventSource;
				// Whichever accessor returns the combo is used. If both throw, widget stays null
				// and no event is raised, so nothing is refreshed or validated.
				try {
					widget = viewer.getCCombo();
				} catch (Exception e) {
					try {
						widget = viewer.getCombo();
					}catch (Exception ee) {
						// just ignore
					}
				}
			}else if(eventSource instanceof TableViewer) {
				TableViewer viewer = (TableViewer)eventSource;
				widget = viewer.getTable();
			}

			if(widget!=null) {
				// build and event as we are just manually triggering an event
				Event event = new Event();
				// The synthetic event carries the widget so handleEvent can match it the same way
				// as a direct SWT event.
				event.widget = (Widget) widget;
				event.type = SWT.Selection;
				handleEvent(event);
			}
			
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(Event event) {
			
			// true at the beginning of each event, false at the end.
			// This prevents us from re-entering validation
			boolean performValidation = this.performValidation;
			
			// Cleared before any work, so that a handler fired from inside this one is treated as
			// nested and does not validate.
			if(this.performValidation) {this.performValidation = false;}

			if(event!=null && event.widget.equals(selectAdministrationUnitButton)) {
				// The dialog blocks, so the chosen unit is set before the checks below run; its
				// selection change re-enters handleEvent as a nested call.
				selectAdministrationUnitAction.run();
			}

			if(event!=null && event.widget.equals(administrationUnitViewer.getCombo())) {
				// change the view filter so that it stricly filter on the administration unit id held by the selection field
				accountAdministrationUnitFilter.setAdministrationUnitId(pageUIAdaptor.getAdministrationUnitId());
				// Accounts outside the new unit leave the table, and with them their check marks,
				// so they also leave the saved selection.
				viewer.refresh();
			}

			if(event!=null && event.widget.equals(filterTextField)) {
				viewer.refresh();
			}


			// Only the outermost call sees true in its local copy. Nested calls, such as the
			// selection change raised when the unit dialog sets a new id, skip validation, so
			// validate runs once after all nested changes are done.
			if(performValidation) {
				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Key listener for the filter text field that moves the focus to the
	 * table when an arrow key is pressed
	 * @see org.eclipse.swt.events.KeyListener
	 */
	class KeyListener implements
			org.eclipse.swt.events.KeyListener {

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
		 */
		public void keyPressed(KeyEvent e) {
			if(e.keyCode==SWT.ARROW_DOWN || e.keyCode==SWT.ARROW_UP ) {
				// set the focus on the list table
				viewer.getTable().setFocus();
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.KeyListener#keyReleased(org.eclipse.swt.events.KeyEvent)
		 */
		public void keyReleased(KeyEvent e) {
			
		}

	}

	
	
	/**
	 * {@link ViewerFilter} to provide local search filtering on the account name
	 */
	class AccountViewFilter extends ViewerFilter {


		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			// Elements that are not Long, or ids missing from accountMap, are hidden.
			boolean returnValue = false;

			if (element instanceof Long) {

				Long accountId = (Long) element;

				SimpleAccountTOImpl account = accountMap.get(accountId);

				if(account!=null) {
					// the filter text is matched literally, case insensitive
					String regex = "(?i).*"+Pattern.quote(SelectAccountsPageV2.this.pageUIAdaptor.getFilterText())+".*";
					String accountName = ""+account.getName();
					// matches tests the whole name, hence the leading and trailing .*. A null name
					// is compared as the text null.
					returnValue = accountName.matches(regex);
				}

			}

			return returnValue;
		}
	}

	
	/**
	 * {@link ColumnLabelProvider} to provide the name of the account - while
	 * storing the actual id value
	 */
	private class AccountNameLabelProvider extends ColumnLabelProvider {
		
		/**
		 * Constructor
		 */
		public AccountNameLabelProvider() {
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			String returnValue = "";
			if(element instanceof Long) {
				Long accountId = (Long)element;
				SimpleAccountTOImpl account = accountMap.get(accountId);
				// Unknown ids show as empty text; a null name shows as the text null.
				if(account!=null) {returnValue = ""+account.getName();}
			}
			return returnValue;
		}

		
	}

	/**
	 * Action to select the administration unit
	 */
	class SelectAdministrationUnitAction extends Action {

		public SelectAdministrationUnitAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {

			Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null) ? null : administrationUnitMap.get(administrationUnitId);

			// pop the dialog to select the administration unit and then
			// process the selected administration unit
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit.dialog.description"), 
					null);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());	
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			// On OK with nothing chosen, the unit is cleared. On cancel, the previous selection
			// stays.
			if (dialog.open() == Dialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit==null ? null : selectedAdministrationUnit.getId();
				pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}


	/**
	 * Action to select all of the accounts in the account view
	 */
	class SelectAllAccountsAction extends Action {

		public SelectAllAccountsAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAllAccounts"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// setAllChecked raises no check event, so a table Selection event is sent to make the
			// page revalidate. Only rows currently shown are checked.
			viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	/**
	 * Action to deselect all the accounts in the account view
	 */
	class DeselectAllAccountsAction extends Action {

		public DeselectAllAccountsAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.deselectAllAccounts"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// setAllChecked does not fire an event, so notify the
			// listeners manually to trigger validation
			viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	/**
	 * Menu action to filter financial accounts
	 */
	class FilterFinancialAccountsAction extends Action {
		

		public FilterFinancialAccountsAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.filterFinancialAccountsAction"));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Each run toggles the spike account filter in or out of the shared filter list.
			if(!viewFilters.contains(spikeAccountViewFilter)) {
				viewFilters.add(spikeAccountViewFilter);
			}else{
				viewFilters.remove(spikeAccountViewFilter);
			}
			// The filter array is rebuilt from the whole list. Rows hidden by the toggle drop out
			// of getCheckedElements, so the selected accounts can change and the page must
			// revalidate.
			viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
			viewer.refresh(true);

			// notify the listeners manually to trigger validation
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		
		/**
		 * @return if the viewFilters contain this filter
		 */
		public boolean isFiltering() {
			return viewFilters.contains(spikeAccountViewFilter);
		}
	}
	

	
	
	/**
	 * Inner class to provide the conversion of the User Interface information
	 * into the Model and vice versa.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Tests if two values are different or not (taking the possibility that
		 * they are null)
		 * 
		 * @param oldValue
		 * @param newValue
		 * @return
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			// This is true when exactly one side is null, or when both are non-null and not equal;
			// two nulls count as the same.
			boolean changed = ((oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null) || (oldValue != null
					&& newValue != null && !oldValue.equals(newValue)));
			return changed;
		}

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText((value==null) ? "" : value);
		}

		public List<Long> getSelectedAccountIds() {
			List<Long> returnValue = new ArrayList<Long>();
			// Only rows present in the table are reported. Accounts hidden by any filter count as
			// unchecked and are neither validated nor saved.
			Object[] checkedElements = viewer.getCheckedElements();
			if(checkedElements!=null) {
				for(Object object : checkedElements) {
					if(object instanceof Long) {
						returnValue.add((Long)object);
					}
				}
			}
			return returnValue;
		}

		public void setSelectedAccountIds(Collection<Long> ids) {
			if(ids==null) {
				viewer.setAllChecked(false);
			}else{
				// Ids with no row in the table, because they are filtered out or unknown, are left
				// unchecked.
				viewer.setCheckedElements(ids.toArray());
			}
		}

		public void showStartDate(boolean show) {
			// Make the widgets visible but excluded from the layout if hidden
			startDateLabel.setVisible(show);
			((GridData) startDateLabel.getLayoutData()).exclude = !show;
			startDateField.setVisible(show);
			((GridData) startDateField.getLayoutData()).exclude = !show;
			
			// re-layout the items
			if(getControl()!=null) {
				// This is skipped before createControl, when there is no control to lay out yet.
				startDateLabel.getParent().layout(true);
				Shell shell = getShell();
				if(shell.isVisible()) {
					// Only the height follows the preferred size; the width stays as it is.
					Point oldShellSize = shell.getSize();
					// ask the shell for a new size
					Point preferredShellSize= shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
					// and change the size to avoid it jumping to get the default size which happens when forcing a layout
					// and the page controls being completely empty, sometimes giving an unnecessarily large and empty shell
					shell.setSize(oldShellSize.x, preferredShellSize.y);
				}
			}

		}

		public Long getStartDate() {

			Long dateTime = null;
			// This works on a clone, so the field's own calendar is not altered by the
			// normalisation.
			if(startDateField.getDate()!=null) {
				Calendar date = (Calendar)startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		public void setStartDate(Long newValue) {
			// The comparison is against the normalised value the field already reports. No event
			// is fired when nothing changes, which avoids a redundant validation.
			Long oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				startDateField.setDate(dateTime);
				// Modify is sent by hand so modifyListener revalidates after a change made in
				// code.
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);

			}
		}


		public void showAmalgamateAccounts(boolean show) {
			// Make the button visible but excluded from the layout if hidden
			amalgamateAccountsButton.setVisible(show);
			((GridData) amalgamateAccountsButton.getLayoutData()).exclude = !show;
			getControl();
		}

		public boolean getAmalgamateAccounts() {
			return amalgamateAccountsButton.getSelection();
		}

		public void setAmalgamateAccounts(Boolean value) {
			boolean oldValue = getAmalgamateAccounts();
			// A null value unchecks the box.
			boolean newValue = value==null ? false : value;
			if (isDifferent(oldValue, newValue)) {
				amalgamateAccountsButton.setSelection(newValue);
				// Selection is sent by hand so modifyListener revalidates after a change made in
				// code.
				Event event = new Event();
				event.widget = amalgamateAccountsButton;
				amalgamateAccountsButton.notifyListeners(SWT.Selection, event);
			}
		}


		public void showEndDate(boolean show) {
			// Make the widgets visible but excluded from the layout if hidden
			endDateLabel.setVisible(show);
			((GridData) endDateLabel.getLayoutData()).exclude = !show;
			endDateField.setVisible(show);
			((GridData) endDateField.getLayoutData()).exclude = !show;
			// re-layout the items
			if(getControl()!=null) {
				endDateLabel.getParent().layout(true);
				Shell shell = getShell();
				if(shell.isVisible()) {
					// Only the height follows the preferred size; the width stays as it is.
					Point oldShellSize = shell.getSize();
					// ask the shell for a new size
					Point preferredShellSize= shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
					// and change the size to avoid it jumping to get the default size which happens when forcing a layout
					// and the page controls being completely empty, sometimes giving an unnecessarily large and empty shell
					shell.setSize(oldShellSize.x, preferredShellSize.y);
				}
			}

		}

		public Long getEndDate() {
			Long dateTime = null;
			if(endDateField.getDate()!=null) {
				// This works on a clone. The end of day is taken so that a start and end on the
				// same date form a valid range.
				Calendar date = (Calendar)endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}




		public void setEndDate(Long newValue) {
			Long oldValue = getEndDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				endDateField.setDate(dateTime);
				// Modify is sent by hand so modifyListener revalidates after a change made in
				// code.
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);

			}
		}



		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement(); 
			// Only a Long first element counts. An empty selection or any other type yields null,
			// which validate rejects.
			returnValue = selection==null || !(selection instanceof Long) ? null : (Long)selection;
			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue) {
			// Setting the viewer's selection notifies its selection-changed listeners, including
			// modifyListener. That listener applies the unit filter.
			administrationUnitViewer.setSelection(newValue==null ? null : new StructuredSelection(newValue), true);
		}

	}

}
