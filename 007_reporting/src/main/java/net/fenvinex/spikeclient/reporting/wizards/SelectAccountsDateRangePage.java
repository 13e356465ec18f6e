/*
 * Lets the user pick an administration unit, a start and end date and one or more accounts, and
 * turns those picks into named report parameters. The constructor loads account and unit maps from
 * the web-service client, createControl builds the widgets, and display feeds the maps' key sets
 * to the viewers and copies stored parameters into the widgets through UserInterfaceAdaptor. Every
 * widget change reaches one shared ModifyListener, which updates the table filters and then
 * revalidates to set page completion. save replaces the page's six parameter names in the shared
 * list, which must be set before display or save use it.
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
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.reporting.Messages2;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.AccountAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.SpikeAccountViewFilter;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;

/**
 * The table and the combo hold only Long ids as input; every label provider and filter looks an id
 * up in accountMap or administrationUnitMap to get a name.
 */
public class SelectAccountsDateRangePage extends ReportWizardPage {

	/***************************
	 * 
	 * Class for reading and writing the page's values through its widgets 
	 *
	 */
	@SuppressWarnings("unused")
	class UserInterfaceAdaptor {
		
		/**
		 * Null-safe comparison: two nulls are equal, one null and one value differ, otherwise
		 * equals decides.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {			
			boolean changed = (oldValue == null && newValue != null) 
				|| (newValue == null && oldValue != null)
				|| (oldValue != null && newValue != null && !oldValue.equals(newValue));			
			return changed;			
		}
		
		public String getFilterText() {
			return filterTextField.getText();
		}
		
		public void setFilterText(final String value) {
			filterTextField.setText(value == null ? "" : value);
		}
		
		/**
		 * Elements are Long account ids because the table's input is accountMap's key set; rows
		 * hidden by a filter are not shown and so cannot be part of the selection.
		 */
		public List<Long> getSelectedAccountIds() {
			@SuppressWarnings("unchecked")
			List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
			return returnValue;
		}
		
		/**
		 * A null collection clears the selection; false keeps the table from scrolling to reveal
		 * the chosen rows.
		 */
		public void setSelectedAccountIds(Collection<Long> ids) {
			if (ids != null) {
				viewer.setSelection(new StructuredSelection(ids), false);
			} else {
				viewer.setSelection(new StructuredSelection(new ArrayList<Long>()), false);
			}	
			// The synthetic Selection event runs the ModifyListener so the page is revalidated,
			// for example marked incomplete when the restored list is empty.
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}		
		
		public Long getStartDate() {
			Long dateTime = null;
			if (startDateField.getDate() != null) {
				// Cloning keeps the picker's own Calendar from being changed by
				// CommonUtil.setToStartOfDay; the result is that normalized day in CommonUtil's
				// number form, or null when no date is picked.
				Calendar date = (Calendar)startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}
		
		public void setStartDate(Long newValue) {
			// Compared in normalized form, so a value equal to what is already shown changes
			// nothing and fires no event; null clears the picker.
			Long oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				startDateField.setDate(dateTime);
				
				// notify the listeners of the change
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Same as getStartDate but normalized with CommonUtil.setToEndOfDay, so the range takes in
		 * the end day itself.
		 */
		public Long getEndDate() {
			Long dateTime = null;
			if (endDateField.getDate() != null) {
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
				
				// notify the listeners of the change
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * The combo's input is administrationUnitMap's key set, so its selection is a Long id; no
		 * selection gives null, while the "all" entry gives -1, not null.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long)selection; 
			return returnValue;
		}
		
		public void setAdministrationUnitId(Long newValue) {
			Long oldValue = getAdministrationUnitId();
			if (isDifferent(oldValue, newValue)) {
				// true reveals the chosen entry; the Modify event lets the ModifyListener push the
				// new id into the table's unit filter.
				administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				
				// notify the listeners of the change
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
	}
	
	/***************************
	 * 
	 * Class to provide labels for viewers
	 *
	 */
	class AccountLabelProvider extends LabelProvider {
		/**
		 * Don't care about images
		 */
		public Image getImage(Object element) {
			return null;
		}

		/**
		 * Return the text for the element
		 */
		public String getText(Object element) {
			// Text for one account id is its name, followed by " - " and its unit's name when
			// administrationUnitMap has more than one entry; account "Cash" in unit "North" reads
			// "Cash - North".
			String returnValue = "";
			if (element instanceof Long) {
				Long accountId = (Long)element;
				SimpleAccountTOImpl account = SelectAccountsDateRangePage.this.accountMap.get(accountId);
				returnValue = account.getName();
				
				// The map always holds the "all" entry, so a size above one means at least one
				// other unit key exists; with only "all", names stand alone.
				if (account != null && administrationUnitMap.size() > 1) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = returnValue + " - " + administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}	

	/**
	 * Combo entry with id -1 meaning no restriction to one unit: save writes no admin_unit_id for
	 * it, and the ModifyListener clears the account table's unit filter when it is chosen.
	 */
	private final static SimpleAdministrationUnitTO UNSPECIFIED_ADMINISTRATION_UNIT = new SimpleAdministrationUnitTO();
	static {
		UNSPECIFIED_ADMINISTRATION_UNIT.setId(-1L);
		UNSPECIFIED_ADMINISTRATION_UNIT.setName(Messages2.InvoiceParametersPage_Value_AdministrationUnit_All);
	}
	
	/**
	 * Both maps are filled once in the constructor and then only read by the label providers,
	 * filters and actions.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private final Map<Long, SimpleAccountTOImpl> accountMap;
	/**
	 * Ordered filter list reapplied to the table as a whole; createControl, display and the
	 * financial-accounts toggle check contains before adding, so no filter appears twice.
	 * getViewFilters hands out this same list.
	 */
	private final List<ViewerFilter> viewFilters;
	/**
	 * List shared with the wizard: save edits it in place and display reads from it.
	 */
	private List<NameValuePairTO> reportParameters;
	
	// user interface elements
	private Text filterTextField;
	private TableViewer viewer;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	private org.eclipse.swt.widgets.Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private org.eclipse.swt.widgets.Button selectAdministrationUnitButton;	
	
	// actions for user interface elements
	private org.eclipse.jface.action.Action selectAdministrationUnitAction;
	private final SelectAllAccountsAction selectAllAccountsAction;
	private final DeselectAllAccountsAction deselectAllAccountsAction;
	private final FilterFinancialAccountsAction filterFinancialAccountsAction;
	
	// utilities for setup
	private final org.eclipse.swt.widgets.Listener modifyListener;
	private final ViewerComparator viewerComparator;
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	
	// filters
	private final AccountViewFilter searchStringFilter;
	private final SpikeAccountViewFilter spikeAccountViewFilter;
	private final AccountAdminUnitFilter accountAdministrationUnitFilter;

	/**
	 * Order matters: accountMap must exist before loadAccountsMap fills it, and
	 * administrationUnitMap must exist before it is handed to the label provider and loaded. Both
	 * loads call the web service, so building the page throws CoreException when the client fails.
	 */
	public SelectAccountsDateRangePage(String pageName) throws CoreException {
		super(pageName);
		
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.title"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.description"));
		
		// allocate the various utilities
		modifyListener = new ModifyListener();
		// Used by the combo so unit labels sort without regard to case.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		// One content provider serves both the table and the combo, whose inputs are both key sets
		// of Long ids.
		contentProvider = new TOListContentProvider();
		
		// allocate the various actions
		selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		selectAllAccountsAction = new SelectAllAccountsAction();
		deselectAllAccountsAction = new DeselectAllAccountsAction();
		filterFinancialAccountsAction = new FilterFinancialAccountsAction();
		pageUIAdaptor = new UserInterfaceAdaptor();
		
		// allocate the various filters
		searchStringFilter = new AccountViewFilter();
		spikeAccountViewFilter = new SpikeAccountViewFilter();
		accountAdministrationUnitFilter = new AccountAdminUnitFilter();
		accountAdministrationUnitFilter.setStrictFiltering(false);
		viewFilters = new ArrayList<ViewerFilter>();
		
		// load the various data
		accountMap = new HashMap<Long, SimpleAccountTOImpl>();
		loadAccountsMap();
		
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		loadAdministrationUnitsMap();
	}

	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}
	
	/**
	 * The "all" entry goes in first and the service's entries after it, so a service entry keyed
	 * -1 would replace it.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		
		// clear the map and add this default value
		administrationUnitMap.clear();
		administrationUnitMap.put(UNSPECIFIED_ADMINISTRATION_UNIT.getId(), new SimpleAdministrationUnitTOImpl(UNSPECIFIED_ADMINISTRATION_UNIT));
		
		// read in the map and add its values
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		administrationUnitMap.putAll(returnValue);
	}

	/**
	 * A null map from the service leaves accountMap empty instead of failing.
	 */
	private void loadAccountsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAccountTOImpl> returnValue = wsClient.getSimpleAccountsMap();
		accountMap.clear();
		if (returnValue != null) {
			accountMap.putAll(returnValue);
		}
	}
	
	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();

		// A little layout management
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		org.eclipse.swt.widgets.Label label = new org.eclipse.swt.widgets.Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.dateRangeHeading"));
				
		administrationUnitLabel = new org.eclipse.swt.widgets.Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.administrationUnit"));

		// fields for the administration unit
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
		
		this.administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();		
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);		
		administrationUnitViewer.setContentProvider(contentProvider);
		administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);			
		administrationUnitViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		selectAdministrationUnitButton = new org.eclipse.swt.widgets.Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);									
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// With GridData's default hints computeSize returns the button's natural size, which is
		// scaled by 1.8; a button 60 pixels wide gets a width hint of 108.
		gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
		
		label = new org.eclipse.swt.widgets.Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.startDate"));
		
		this.startDateField = new DatePickerCombo (composite, SWT.BORDER);
		gridData = new GridData();		
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		
		label = new org.eclipse.swt.widgets.Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.endDate"));
		
		this.endDateField = new DatePickerCombo (composite, SWT.BORDER);
		gridData = new GridData();		
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;		

		label = new org.eclipse.swt.widgets.Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.accountsHeading"));
		
		label = new org.eclipse.swt.widgets.Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);		
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.label.account"));
		
		filterTextField = new org.eclipse.swt.widgets.Text(composite, SWT.BORDER);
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

		// VIRTUAL creates table items lazily; MULTI lets several accounts go into one report.
		viewer = new TableViewer(viewerComposite, 
			  SWT.VIRTUAL 
			| SWT.FULL_SELECTION 
			| SWT.MULTI);

		viewer.setContentProvider(contentProvider);		
		viewer.setLabelProvider(new AccountLabelProvider());
		viewer.getTable().setHeaderVisible(false);		
		viewer.setComparator(new ViewerComparator());
		
		// Only the financial-accounts filter is active when the control is built; display adds the
		// search and unit filters later.
		if (!viewFilters.contains(spikeAccountViewFilter)) {
			viewFilters.add(spikeAccountViewFilter);
		}
		
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);		
		column.setLabelProvider(new AccountNameLabelProvider());
		// Weights 50 and 25 give the name column two thirds of the width and the unit column one
		// third, each at least 75 pixels wide.
		tableColumnLayout.setColumnData(
			column.getColumn(), 
			new ColumnWeightData(50, 75));

		column = new TableViewerColumn(viewer, SWT.NONE);		
		column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(
			column.getColumn(), 
			new ColumnWeightData(25, 75));

		// set the height of the control to 10 rows
		int rowHeight = viewer.getTable().getItemHeight() * 10;
		((GridData)viewerComposite.getLayoutData()).heightHint = rowHeight;
		
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before every showing and rebuilt by fillContextMenu, so the toggle's
		// check mark always matches the current filter list.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2()
		{
			public void menuAboutToHide(IMenuManager manager) {
			}

			public void menuAboutToShow(IMenuManager menuManager)
			{
				SelectAccountsDateRangePage.this.fillContextMenu(menuManager);
			}
		});

		Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);
		
		// connect handlers
		administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
		// All these sources share modifyListener, which tells them apart by event.widget; the
		// button's Selection opens the unit dialog.
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		filterTextField.addListener(SWT.Modify, modifyListener);
		// Arrow keys in the filter field move focus into the table.
		filterTextField.addKeyListener(new KeyListener());
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);		
		viewer.getTable().addListener(SWT.Selection, modifyListener);
		
		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("SelectAccountsDateRangePage - refresh");
		// Reapplies filters and inputs and restores widget values from reportParameters; the data
		// maps are not reloaded from the service.
		display();
	}

	@Override
	public void save() {
		System.out.println("SelectAccountsDateRangePage - save");
		
		// remove any entries with these names
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while (reportParameterIterator.hasNext()) {
			
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
			else if ("account_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();				
			}			
			else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
			else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
			else if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
			else if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}			
		}	
		
		// Both no selection and the "all" entry (-1) write no admin_unit_id, so a missing entry
		// means no unit restriction.
		if (pageUIAdaptor.getAdministrationUnitId() != null 
			&& !UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals(pageUIAdaptor.getAdministrationUnitId())) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("admin_unit_id");
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getAdministrationUnitId()));
			reportParameters.add(reportParameter);
		}
		
		// One account_id entry per selected row; three selected accounts add three entries with
		// the same name.
		for (Long accountId : pageUIAdaptor.getSelectedAccountIds()) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("account_id");
			reportParameter.setValue(String.valueOf(accountId));
			reportParameters.add(reportParameter);			
		}

		NameValuePairTO reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1");
		// Dates are written as the decimal text of the normalized numbers; with no date picked,
		// String.valueOf writes the text "null", which display later fails to parse and treats as
		// no date.
		reportParameter.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
		reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2");
		reportParameter.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
		reportParameters.add(reportParameter);

		// Both verified flags are written as "true" on every save.
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1_verified");
		reportParameter.setValue(String.valueOf(true));
		reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2_verified");
		reportParameter.setValue(String.valueOf(true));
		reportParameters.add(reportParameter);			
	}

	@Override
	public void dispose() {

		// Detaches the shared listener from each widget that createControl attached it to before
		// the superclass disposes the page.
		if (modifyListener != null) {
			administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
			filterTextField.removeListener(SWT.Modify, modifyListener);		
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
		}
		
		super.dispose();		
	}

	/**
	 * Returns the live list, not a copy; changes made through it reach the table only when the
	 * filters are next reapplied.
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	
	/**
	 * Installs all filters, sets both viewer inputs, parses stored parameters, then pushes them
	 * into the widgets; values that fail to parse as Long are skipped silently.
	 */
	private void display() {
		
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		
		if (!viewFilters.contains(accountAdministrationUnitFilter)) {
			viewFilters.add(accountAdministrationUnitFilter);
		}
		
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		
	    // set the viewer inputs
	    viewer.setInput(accountMap.keySet());
	    if (administrationUnitMap != null) {
	    	administrationUnitViewer.setInput(administrationUnitMap.keySet());
	    }
	    
	    List<Long> selectedAccountIds = new ArrayList<Long>();
	    Long startDate = null;
	    Long endDate = null;
	    Long administrationUnitId = null;
	    
		if (reportParameters != null) {
			// For a repeated name, each account_id adds a selection, while a later date or unit id
			// overwrites an earlier one.
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("account_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedAccountIds.add(Long.valueOf(reportParameter.getValue()));
					}
					catch(NumberFormatException ignore) {}
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						startDate = Long.valueOf(reportParameter.getValue());
					}
					catch(NumberFormatException ignore) {}
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						endDate = Long.valueOf(reportParameter.getValue());
					}
					catch(NumberFormatException ignore) {}
				}
				else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						administrationUnitId = Long.valueOf(reportParameter.getValue());
					}
					catch(NumberFormatException ignore) {}
				}
			}
			
			// The unit is applied before the accounts: its Modify event narrows the table through
			// the unit filter first, and the table can select only rows it shows.
			pageUIAdaptor.setStartDate(startDate);
			pageUIAdaptor.setEndDate(endDate);
			pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			pageUIAdaptor.setSelectedAccountIds(selectedAccountIds);
			
			// No stored unit, or a stored id absent from the combo, leaves no selection, and the
			// "all" entry is chosen instead.
			if (pageUIAdaptor.getAdministrationUnitId() == null) {
				pageUIAdaptor.setAdministrationUnitId(UNSPECIFIED_ADMINISTRATION_UNIT.getId());
			}
			
			// A missing end date takes the start date; getEndDate renormalizes it with
			// setToEndOfDay, so the default range covers that one day.
			if (pageUIAdaptor.getEndDate() == null) {
				pageUIAdaptor.setEndDate(pageUIAdaptor.getStartDate());
			}
		}		
	}

	/**
	 * Runs each time the table's menu is about to show; the toggle's check state is synced from
	 * the filter list before it is added.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllAccountsAction);
		menuManager.add(deselectAllAccountsAction);		
		menuManager.add(new Separator());
		filterFinancialAccountsAction.setChecked(filterFinancialAccountsAction.isFiltering());
		menuManager.add(filterFinancialAccountsAction);
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, whose message is shown: unit,
	 * start date, end date, end not before start, at least one account. Passing clears the error
	 * message.
	 */
	private boolean validate() {
		
		if (pageUIAdaptor.getAdministrationUnitId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.administrationUnit"));
			return false;
		}		
		
		if (pageUIAdaptor.getStartDate() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.startDate"));
			return false;
		}		
		
		if (pageUIAdaptor.getEndDate() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.endDate"));
			return false;
		}		
				
		// Compares the numbers from the two getters, start normalized to start of day and end to
		// end of day.
		if (pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.dateRange"));
			return false;
		}		

		if (pageUIAdaptor.getSelectedAccountIds().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.check.accounts"));
			return false;
		}
		
		this.setErrorMessage(null);
		return true;
	}	

	/**
	 * performValidation guards against reentry: the outermost call clears it, so events fired
	 * while it runs (such as the combo's Modify event raised when the dialog sets a unit) only
	 * update filters, and the outer call alone revalidates and restores the field.
	 */
	class ModifyListener implements org.eclipse.swt.widgets.Listener {
		private boolean performValidation = true;
		@Override
		public void handleEvent(Event event) {
			boolean performValidation = this.performValidation;
			if (performValidation) {
				this.performValidation = false;
			}

			// Example: clicking the button clears the guard and runs the dialog action; its
			// setAdministrationUnitId fires a nested Modify that updates the unit filter without
			// validating, then control returns here and validation runs once.
			if (event != null && event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}			
			
			if (event != null && event.widget.equals(administrationUnitViewer.getCombo())) {
				
				Long selectedAdministrationUnitId = pageUIAdaptor.getAdministrationUnitId();
				// The "all" entry is mapped to null so the unit filter is cleared rather than
				// matching units with id -1.
				if (UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals(selectedAdministrationUnitId)) {
					selectedAdministrationUnitId = null;
				}
				accountAdministrationUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
				viewer.refresh();
			}
			
			if (event != null && event.widget.equals(filterTextField)) {				
				// Turns the typed text into a case-insensitive "contains" pattern, e.g. "cash"
				// becomes "(?i).*cash.*". The text is quoted, so characters such as '.' or '('
				// match literally.
				String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
				searchStringFilter.setRegexPattern(regex);
				viewer.refresh();
			}			
			
			// Only the outermost call reaches this with its local copy true; it restores the field
			// and sets page completion from validate.
			if (performValidation) {
				this.performValidation = true;				
				
				boolean validated = SelectAccountsDateRangePage.this.validate();				
				SelectAccountsDateRangePage.this.setPageComplete(validated);								
			}
		}
	}
	
	/**
	 *  Moves the focus from the filter text box to the table on arrow up or down.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {

		@Override
		public void keyPressed(KeyEvent e) {
			
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
		
	}
	
	/**
	 * Account view filter
	 *
	 */
	class AccountViewFilter extends RegexViewerFilter {
		/**
		 * Non-Long elements and ids missing from accountMap are hidden; otherwise only the account
		 * name is tested against the pattern set from the filter field.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element instanceof Long) {
				Long accountId = (Long)element;
				SimpleAccountTOImpl account = SelectAccountsDateRangePage.this.accountMap.get(accountId);
				
				if (account != null) {
					String accountName = new StringBuilder()
							.append(account.getName())
							.toString();
					returnValue = patternMatches(accountName);
				}
			}
			return returnValue;
		}
	}
	
	class SelectAllAccountsAction extends org.eclipse.jface.action.Action {
		public SelectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAllAccounts"));	
		}
		
		@Override
		public void run()
		{
			// selectAll covers only rows the current filters show; the synthetic Selection event
			// revalidates because selecting from code raises no event.
			viewer.getTable().selectAll();			
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
	
	class DeselectAllAccountsAction extends org.eclipse.jface.action.Action {
		public DeselectAllAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.deselectAllAccounts"));	
		}
		
		@Override
		public void run()
		{
			// After clearing, validation marks the page incomplete with the accounts message
			// unless an earlier check already fails.
			viewer.getTable().deselectAll();			
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
	
	class FilterFinancialAccountsAction extends org.eclipse.jface.action.Action {
		public FilterFinancialAccountsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.filterFinancialAccountsAction"));	
		}
		
		@Override
		public void run()
		{
			// Toggles the filter; createControl installs it, so the first run removes it and shows
			// all accounts.
			if (!viewFilters.contains(spikeAccountViewFilter)) {
				viewFilters.add(spikeAccountViewFilter);
			}
			else {
				viewFilters.remove(spikeAccountViewFilter);
			}
			
			// refresh(true) also updates labels of rows already shown; the Selection event
			// revalidates because hiding rows can change the selection.
			viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
			viewer.refresh(true);
			
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		
		/**
		 * Returns whether this account view filter is currently filtering accounts.
		 * @return true if so, otherwise false
		 */
		public boolean isFiltering() {
			return viewFilters.contains(spikeAccountViewFilter);
		}
	}
	
	class SelectAdministrationUnitAction extends org.eclipse.jface.action.Action {
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit"));	
		}
				
		@Override
		public void run() {
			
			// The current combo id, -1 for "all" included, preselects the dialog's entry; the
			// dialog is offered every entry of administrationUnitMap, "all" too.
			Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);
			
			SelectAdministrationUnitDialog dialog = 
				new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAccountsDateRange.action.selectAdministrationUnit.dialog.description"),
					null);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			// open then waits until the dialog closes before returning its code.
			dialog.setBlockOnOpen(true);
			int returnCode = dialog.open();
			
			// 0 is the OK return code of the dialog
			if (returnCode == 0) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				// A null unit from the dialog clears the combo, and validation then reports the
				// missing unit.
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();				
				SelectAccountsDateRangePage.this.pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}			
		}		
	}
	
	private class AccountNameLabelProvider extends ColumnLabelProvider
	{
		/**
		 * First column shows just the account name looked up by id.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long accountId = (Long)element;
				SimpleAccountTOImpl account = SelectAccountsDateRangePage.this.accountMap.get(accountId);
				returnValue = account.getName();
			}
			return returnValue;
		}
	}
	
	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider
	{
		
		/**
		 * The unit column is drawn in italic dark gray so it reads as secondary to the name.
		 */
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);			
		}
		
		public Color getForeground(Object element) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		
		/**
		 * Empty text when the element is not a Long, the account or its unit is not found, or
		 * administrationUnitMap holds only one entry.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long accountId = (Long)element;
				SimpleAccountTOImpl account = SelectAccountsDateRangePage.this.accountMap.get(accountId);
				
				if (account != null && administrationUnitMap.size() > 1) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(account.getAdministrationUnitId());
					
					if (administrationUnit != null) {						
						returnValue = administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}		
	}	
}
