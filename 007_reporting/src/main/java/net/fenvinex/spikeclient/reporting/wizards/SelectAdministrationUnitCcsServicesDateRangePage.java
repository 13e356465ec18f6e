/*
 * A report wizard page that collects an administration unit, a start and end date and a set of
 * checked CCS service ids, then writes them into a shared list of report parameters. The
 * constructor fills maps of services, service types and administration units from the web-service
 * client. createControl builds the widgets, refresh restores them from reportParameters through
 * display, and save replaces this page's entries in that list. Every widget change runs through
 * one ModifyListener, which reloads the unit's allowed services, refilters the table and
 * revalidates to set page completion. UserInterfaceAdaptor is the one place that reads and writes
 * widget values.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.reporting.Messages2;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.CcsServiceFilter;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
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

public class SelectAdministrationUnitCcsServicesDateRangePage extends ReportWizardPage {
	
	/**
	 * Sentinel unit with id -1, offered only when a unit is not required; save writes no
	 * admin_unit_id for it, and ModifyListener treats it as no unit.
	 */
	private static final SimpleAdministrationUnitTO UNSPECIFIED_ADMINISTRATION_UNIT = new SimpleAdministrationUnitTO();

	/**
	 * The two show flags decide whether each date field is shown, validated and saved;
	 * administrationUnitRequired is set by the constructor and decides whether the sentinel is
	 * offered.
	 */
	private boolean showStartDate = true;
	private boolean showEndDate = true;
	private boolean administrationUnitRequired = true;

	/**
	 * Keyed by unit id and shared by reference with the combo's label provider; its key set is the
	 * combo input, so combo elements are Long ids.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	private final Map<String, CcsServiceTO> ccsServiceMap;
	private final Map<String, CcsServiceTypeTO> ccsServiceTypeMap;
	/**
	 * Its live key set is handed to ccsServiceFilter as the allowed values, so clearing and
	 * refilling this map changes what the filter allows.
	 */
	private final Map<String, CcsServiceTO> administrationUnitCcsServiceMap;
	/**
	 * Exposed through getViewFilters so callers can add filters; display appends the page's own
	 * two filters once.
	 */
	private final List<ViewerFilter> viewFilters;
	/**
	 * Owned by the wizard; save edits this list in place, and save dereferences it without a null
	 * check, so setReportParameters must run first.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private Label effectiveHeading;
	private Label startDateLabel;
	private DatePickerCombo startDateField;
	private Label endDateLabel;
	private DatePickerCombo endDateField;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;

	private Action selectAdministrationUnitAction;
	private SelectAllCcsServicesAction selectAllCcsServicesAction;
	private DeselectAllCcsServicesAction deselectAllCcsServicesAction;

	/**
	 * One listener instance serves every widget, which lets its performValidation flag span nested
	 * events.
	 */
	private final Listener modifyListener;

	private final ViewerComparator viewerComparator;
	
	private final UserInterfaceAdaptor pageUIAdaptor;
	
	private final IStructuredContentProvider contentProvider;
	
	private final ViewerFilter searchStringFilter;

	private final CcsServiceFilter ccsServiceFilter;

	// checked services that the filter text currently hides from the table
	private final Set<String> hiddenCheckedCcsServiceIds = new HashSet<String>();
	
	static {
		// Static set-up gives the sentinel its id and its "all units" label before any instance
		// uses it.
		UNSPECIFIED_ADMINISTRATION_UNIT.setId(-1l);
		UNSPECIFIED_ADMINISTRATION_UNIT.setName(Messages2.InvoiceParametersPage_Value_AdministrationUnit_All);	
	}

	/**
	 * The maps are created just before their loaders, which clear and fill them, and the
	 * administration unit map must exist before its label provider is built around it. Any
	 * CoreException from the client propagates out of the constructor.
	 */
	public SelectAdministrationUnitCcsServicesDateRangePage(final String pageName, boolean administrationUnitRequired) throws CoreException {
		
		super(pageName);
		
		// Assigned before loadAdministrationUnitsMap, which reads it to decide whether to add the
		// sentinel.
		this.administrationUnitRequired = administrationUnitRequired;
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.title"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.description"));

		this.modifyListener = new ModifyListener();
		
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		this.contentProvider = new TOListContentProvider();
		
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.selectAllCcsServicesAction = new SelectAllCcsServicesAction();
		this.deselectAllCcsServicesAction = new DeselectAllCcsServicesAction();
		
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		
		this.searchStringFilter = new CcsServiceViewFilter();

		this.viewFilters = new ArrayList<ViewerFilter>();
		
		this.ccsServiceMap = new HashMap<String, CcsServiceTO>();
		loadCcsServiceMap();
		
		this.ccsServiceTypeMap = new HashMap<String, CcsServiceTypeTO>();
		loadCcsServiceTypeMap();
		
		this.ccsServiceFilter = new CcsServiceFilter();
		// The filter starts with alwaysFilter on and the empty live key set of
		// administrationUnitCcsServiceMap as its allowed values.
		this.ccsServiceFilter.setAlwaysFilter(true);
		
		this.administrationUnitCcsServiceMap = new HashMap<String, CcsServiceTO>();
		this.ccsServiceFilter.setAllowedValues(this.administrationUnitCcsServiceMap.keySet());

		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
		loadAdministrationUnitsMap();
		
	}
	
	/**
	 * @return the showStartDate
	 */
	public boolean isShowStartDate() {
		return this.showStartDate;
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
		return this.showEndDate;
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
	 * Clears the map, adds the sentinel when no unit is required, then copies the client's map
	 * over it; putAll runs last, so a server entry with key -1 would replace the sentinel. A null
	 * result leaves only the sentinel, or nothing at all.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		
		administrationUnitMap.clear();
		if(!this.administrationUnitRequired) {
			administrationUnitMap.put(UNSPECIFIED_ADMINISTRATION_UNIT.getId(),
					new SimpleAdministrationUnitTOImpl(UNSPECIFIED_ADMINISTRATION_UNIT));
		}
		if(returnValue != null) {
			administrationUnitMap.putAll(returnValue);
		}
		
	}

	/**
	 * Replaces the map's contents with the client's service map; a null result leaves it empty.
	 */
	private void loadCcsServiceMap() throws CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<String, CcsServiceTO> returnValue = wsClient.getCcsServiceMap();

		ccsServiceMap.clear();
		if(returnValue != null) {
			ccsServiceMap.putAll(returnValue);
		}

	}

	/**
	 * Same pattern as loadCcsServiceMap, for service types keyed by type id.
	 */
	private void loadCcsServiceTypeMap() throws CoreException {

		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<String, CcsServiceTypeTO> returnValue = wsClient.getCcsServiceTypeMap();

		ccsServiceTypeMap.clear();
		if(returnValue != null) {
			ccsServiceTypeMap.putAll(returnValue);
		}

	}

	/**
	 * A null id turns alwaysFilter off and leaves the allowed set empty; a real id fetches that
	 * unit's services keyed by service id. The map is cleared first, so a CoreException from the
	 * client leaves it empty with alwaysFilter already on.
	 */
	private void loadAdministrationUnitCcsServiceMap(Long administrationUnitId) throws CoreException {

		administrationUnitCcsServiceMap.clear();
		ccsServiceFilter.setAlwaysFilter(administrationUnitId != null);
		if(administrationUnitId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			for(CcsServiceTO ccsService : wsClient.getAdministrationUnitCcsServices(administrationUnitId)) {
				administrationUnitCcsServiceMap.put(ccsService.getId(), ccsService);
			}
		}
		// Hands over the same live key set again after the reload.
		ccsServiceFilter.setAllowedValues(administrationUnitCcsServiceMap.keySet());

	}

	
	/**
	 * Builds a two-column grid of label and value pairs, then a full-width checkbox table, and
	 * routes every input through modifyListener.
	 */
	public void createControl(Composite parent) {
		
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		this.effectiveHeading = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.effectiveHeading, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		this.effectiveHeading.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.dateRangeHeading"));

		this.administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.label.administrationUnit"));
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);
		// Read-only combo whose elements are Long unit ids, labelled by the id label provider and
		// sorted through a case-insensitive string comparator.
		this.administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.administrationUnitViewer.setContentProvider(this.contentProvider);
		this.administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		this.administrationUnitViewer.setComparator(this.viewerComparator);
		// gridData is changed here after UIPreferencesUtil.apply has been given it.
		gridData.widthHint = 200;
		this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		this.selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button width is its preferred width times 1.8, rounded down by intValue; for
		// example, a preferred width of 80 px gives 144.
		gridData.widthHint = Double.valueOf(this.selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		this.startDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// This label text is fixed when createControl runs, so setShowEndDate must be called
		// before that for a lone start date to read as a single date.
		this.startDateLabel.setText(this.showEndDate ? 
				Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.label.startDate")
				: Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.label.date"));
		this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		
		this.endDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.endDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.label.endDate"));
		this.endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		
		Label label;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.ccsServicesHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.label.ccsService"));
		this.filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// The table spans both grid columns, is indented by 10 pixels and grabs the spare space.
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		gridData.heightHint = 200;
		viewerComposite.setLayoutData(gridData);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// The CHECK style makes a checkbox table; its elements are service id Strings, because
		// display sets the service map's key set as input.
		this.viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.CHECK));
		this.viewer.setContentProvider(this.contentProvider);
		this.viewer.setLabelProvider(new CcsServiceLabelProvider());
		this.viewer.getTable().setHeaderVisible(false);
		// The default ViewerComparator sorts rows by their label text.
		this.viewer.setComparator(new ViewerComparator());
		// At this point only caller-supplied filters are present; display adds the page's own
		// filters later.
		this.viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		TableViewerColumn column;

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new CcsServiceNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		((GridData) viewerComposite.getLayoutData()).heightHint = (this.viewer.getTable().getItemHeight() * 10);
		
		MenuManager popUpMenuManager = new MenuManager();
		// setRemoveAllWhenShown empties the menu before each show, so fillContextMenu rebuilds it
		// every time.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
                        @Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}
                        @Override
			public void menuAboutToHide(IMenuManager manager) { }
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(this.viewer.getTable());
		this.viewer.getTable().setMenu(popUpMenu);
		
		
		// Every input goes to the same listener; the check table also sends Selection when a box
		// is toggled, so checks trigger revalidation too.
		this.administrationUnitViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.selectAdministrationUnitButton.addListener(SWT.Selection, this.modifyListener);
		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		this.filterTextField.addKeyListener(new KeyListener());
		this.startDateField.addListener(SWT.Modify, this.modifyListener);
		this.endDateField.addListener(SWT.Modify, this.modifyListener);
		this.viewer.getTable().addListener(SWT.Selection, this.modifyListener);
		
		setControl(composite);
		
	}
	
	@Override
	public void refresh() {
		System.out.println("SelectAdministrationUnitCcsServicesDateRangePage - refresh");
		display();
	}

	@Override
	public void save() {
		
		System.out.println("SelectAdministrationUnitCcsServicesDateRangePage - save");

		Iterator<NameValuePairTO> reportParameterIterator = this.reportParameters.iterator();
		while(reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}else if("ccs_service_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}else if("date_time_1".equalsIgnoreCase(reportParameter.getName()) && this.showStartDate) {
				reportParameterIterator.remove();
			}else if("date_time_2".equalsIgnoreCase(reportParameter.getName()) && this.showEndDate) {
				reportParameterIterator.remove();
			}else if("date_time_1_verified".equalsIgnoreCase(reportParameter.getName()) && this.showStartDate) {
				reportParameterIterator.remove();
			}else if("date_time_2_verified".equalsIgnoreCase(reportParameter.getName()) && this.showEndDate) {
				reportParameterIterator.remove();
			}
		}
		
		// No unit, or the sentinel, means no admin_unit_id entry is written.
		if(pageUIAdaptor.getAdministrationUnitId() != null
				&& !UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals(pageUIAdaptor.getAdministrationUnitId())) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("admin_unit_id");
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getAdministrationUnitId()));
			this.reportParameters.add(reportParameter);
		}
		
		for(String ccsServiceId : pageUIAdaptor.getSelectedCcsServiceIds()) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("ccs_service_id");
			reportParameter.setValue(ccsServiceId);
			this.reportParameters.add(reportParameter);
		}
		
		// Each shown date writes its number together with a companion _verified entry set to true.
		if(this.showStartDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
			this.reportParameters.add(reportParameter);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1_verified");
			reportParameter.setValue(String.valueOf(true));
			this.reportParameters.add(reportParameter);
		}
		
		if(this.showEndDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2");
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
			this.reportParameters.add(reportParameter);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2_verified");
			reportParameter.setValue(String.valueOf(true));
			this.reportParameters.add(reportParameter);
		}
		
	}
	
	@Override
	public void dispose() {
		
		if(this.modifyListener != null) {
			this.administrationUnitViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			this.selectAdministrationUnitButton.removeListener(SWT.Selection, this.modifyListener);
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.viewer.getTable().removeListener(SWT.Selection, this.modifyListener);
			this.startDateField.removeListener(SWT.Modify, this.modifyListener);
			this.endDateField.removeListener(SWT.Modify, this.modifyListener);
		}
		
		super.dispose();
		
	}
	
	/**
	 * Returns the live list, so a caller's additions take effect at the next display.
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	/**
	 * Visibility comes first, then filters and inputs, then values. The unit is restored before
	 * the services, so its Modify event has already narrowed the allowed services when the checks
	 * are applied.
	 */
	private void display() {
		
		this.pageUIAdaptor.showStartDate(this.showStartDate);
		this.pageUIAdaptor.showEndDate(this.showEndDate);
		
		// The contains checks keep repeated refreshes from adding the same filter twice.
		if(!this.viewFilters.contains(this.searchStringFilter)) {
			this.viewFilters.add(this.searchStringFilter);
		}
		if(!this.viewFilters.contains(this.ccsServiceFilter)) {
			this.viewFilters.add(this.ccsServiceFilter);
		}
		this.viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		this.viewer.setInput(this.ccsServiceMap.keySet());
		
		if(this.administrationUnitMap != null) {
			this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
		}
		
		List<String> selectedCcsServiceIds = new ArrayList<String>();
		Long startDate = null;
		Long endDate = null;
		Long administrationUnitId = null;
		
		// Values that cannot be parsed as numbers are skipped, leaving that field null.
		if(this.reportParameters != null) {
			for(NameValuePairTO reportParameter : this.reportParameters) {
				if("ccs_service_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedCcsServiceIds.add(reportParameter.getValue());
					}catch(NumberFormatException nfe) { }
				}else if("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						startDate = Long.valueOf(reportParameter.getValue());
					}catch(NumberFormatException nfe) { }
				}else if("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						endDate = Long.valueOf(reportParameter.getValue());
					}catch(NumberFormatException nfe) { }
				}else if("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						administrationUnitId = Long.valueOf(reportParameter.getValue());
					}catch(NumberFormatException nfe) { }
				}
			}
			pageUIAdaptor.setStartDate(startDate);
			pageUIAdaptor.setEndDate(endDate);
			pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			// A missing unit falls back to the sentinel, shown as "all units".
			if(pageUIAdaptor.getAdministrationUnitId() == null) {
				pageUIAdaptor.setAdministrationUnitId(UNSPECIFIED_ADMINISTRATION_UNIT.getId());
			}
			pageUIAdaptor.setSelectedCcsServiceIds(selectedCcsServiceIds);
			// With no end date stored, the end copies the start; because getEndDate moves to end
			// of day, a lone date_time_1 becomes a one-day range.
			if(pageUIAdaptor.getEndDate() == null) {
				pageUIAdaptor.setEndDate(pageUIAdaptor.getStartDate());
			}
		}
		
	}
	
	/**
	 * Rebuilt on every show, because the menu manager removes all items first.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllCcsServicesAction);
		menuManager.add(deselectAllCcsServicesAction);
	}
	
	/**
	 * Checks run in order and the first failure sets the error message, so only one problem shows
	 * at a time. End before start is checked only when both dates are shown; for example, start on
	 * the 10th and end on the 9th fails. The service count includes hidden checked ids.
	 */
	private boolean validate() {

		boolean returnValue = false;
		
		if(this.administrationUnitRequired && pageUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.check.administrationUnit"));
		}else if(this.showStartDate && pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.check.startDate"));
		}else if(this.showEndDate && pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.check.endDate"));
		}else if(this.showStartDate && this.showEndDate && pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.check.dateRange"));
		}else if(pageUIAdaptor.getSelectedCcsServiceIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.check.ccsServices"));
		}else {
			setErrorMessage(null);
			returnValue = true;
		}
		return returnValue;
		
	}
	
	
	/**
	 * Handles every widget event for the page, then validates once per outer event.
	 */
	class ModifyListener implements Listener {
		
		/**
		 * Cleared while an event is handled, so programmatic changes that fire nested events do
		 * not revalidate halfway.
		 */
		private boolean performValidation = true;
		
		@Override
		public void handleEvent(Event event) {
			
			// Only the outermost call validates; events fired while handling this one skip it
			boolean performValidation = this.performValidation;
			if(performValidation) {
				this.performValidation = false;
			}
			
			// The button opens the unit dialog; choosing a unit there fires a nested combo Modify,
			// which reloads services without validating.
			if(event != null && event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}
			
			// The sentinel maps to null, so "all units" turns the unit filter's alwaysFilter off
			// instead of allowing only unit -1.
			if(event != null && event.widget.equals(administrationUnitViewer.getCombo())) {
				Long selectedAdministrationUnitId = pageUIAdaptor.getAdministrationUnitId();
				if(UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals(selectedAdministrationUnitId)) {
					selectedAdministrationUnitId = null;
				}
				try {
					loadAdministrationUnitCcsServiceMap(selectedAdministrationUnitId);
				} catch (CoreException ce) { StatusUtil.handleException(ce.getMessage(), ce); }
				viewer.refresh();
				// Hidden checked ids the new unit no longer allows are dropped, so they stop
				// counting as selected.
				hiddenCheckedCcsServiceIds.removeIf(ccsServiceId -> !ccsServiceFilter.select(viewer, null, ccsServiceId));
			}
			
			if(event != null && event.widget.equals(filterTextField)) {
				// Checked ids are captured before the refresh, because rows the new filter text
				// hides lose their checked state; recheck is then given that list and the hidden
				// set.
				List<String> checkedCcsServiceIds = pageUIAdaptor.getSelectedCcsServiceIds();
				viewer.refresh();
				recheck(viewer, checkedCcsServiceIds, hiddenCheckedCcsServiceIds);
			}

			// Only the outermost call reaches this point with the flag set; it restores the flag
			// and sets completion from validate.
			if(performValidation) {
				this.performValidation = true;
				
				boolean validated = validate();
				setPageComplete(validated);
			}
			
		}
		
	}
	
	
	/**
	 * Down or up arrow in the filter field moves focus into the table so the user can move through
	 * the rows.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {

		@Override
		public void keyPressed(KeyEvent e) {
			if(e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
			
		}
		
	}
	

	/**
	 * Reads and writes widget values in model form; setters fire the widget's own event so
	 * ModifyListener reacts as it would to user input.
	 */
	class UserInterfaceAdaptor {
		
		/**
		 * A null-safe inequality: both null counts as unchanged, one null counts as changed,
		 * otherwise equals decides.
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
		public void setFilterText(String value) {
			filterTextField.setText(value == null ? "" : value);
		}
		/**
		 * Returns the checked String rows plus the hidden checked ids; if the viewer returns null,
		 * it returns an empty list without the hidden ones.
		 */
		public List<String> getSelectedCcsServiceIds() {
			List<String> returnValue = new ArrayList<String>();
			Object[] checkedElements = viewer.getCheckedElements();
			if(checkedElements != null) {
				for(Object object : checkedElements) {
					if(object instanceof String) {
						returnValue.add((String) object);
					}
				}
			}else{
				return returnValue;
			}
			returnValue.addAll(hiddenCheckedCcsServiceIds);
			return returnValue;
		}
		/**
		 * Checks the visible matching rows, then rebuilds the hidden set from the given ids.
		 * Unknown ids and ids already checked in a row are skipped, as are ids that the unit
		 * filter rejects.
		 */
		public void setSelectedCcsServiceIds(Collection<String> ids) {
			if(ids == null) {
				viewer.setAllChecked(false);
			}else{
				viewer.setCheckedElements(ids.toArray());
			}
			hiddenCheckedCcsServiceIds.clear();
			if(ids != null) {
				for(String id : ids) {
					// services outside the chosen administration unit stay dropped
					if(ccsServiceMap.containsKey(id) && !viewer.getChecked(id) && ccsServiceFilter.select(viewer, null, id)) {
						hiddenCheckedCcsServiceIds.add(id);
					}
				}
			}
			// A synthetic Selection event makes ModifyListener revalidate after the checks change
			// in code.
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		/**
		 * Setting exclude drops the hidden widgets from the grid layout as well as hiding them.
		 */
		public void showStartDate(boolean show) {
			
			startDateLabel.setVisible(show);
			startDateField.setVisible(show);
			((GridData)startDateLabel.getLayoutData()).exclude = !show;
			((GridData)startDateField.getLayoutData()).exclude = !show;
			getControl();
			
		}
		/**
		 * Works on a clone of the field's Calendar, normalizes it to start of day and converts it
		 * to a date-time number; an empty field gives null.
		 */
		public Long getStartDate() {
			
			Long dateTime = null;
			if(startDateField.getDate() != null) {
				Calendar date = (Calendar)(startDateField.getDate().clone());
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
			
		}
		/**
		 * Compares against the normalized current value and only sets the field and fires Modify
		 * when they differ, so restoring an unchanged date fires no event.
		 */
		public void setStartDate(Long newValue) {
			
			Long oldValue = getStartDate();
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				startDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
			
		}
		/**
		 * Same as showStartDate, for the end date label and field.
		 */
		public void showEndDate(boolean show) {
			
			endDateLabel.setVisible(show);
			endDateField.setVisible(show);
			((GridData)endDateLabel.getLayoutData()).exclude = !show;
			((GridData)endDateField.getLayoutData()).exclude = !show;
			getControl();
			
		}
		/**
		 * Like getStartDate, but normalized to end of day, so a range whose start and end fall on
		 * the same day covers that whole day.
		 */
		public Long getEndDate() {
			
			Long dateTime = null;
			if(endDateField.getDate() != null) {
				Calendar date = (Calendar)(endDateField.getDate().clone());
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
			
		}
		/**
		 * Same change check and Modify notification as setStartDate, for the end field.
		 */
		public void setEndDate(Long newValue) {
			
			Long oldValue = getEndDate();
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
			
		}
		/**
		 * Returns the first selected combo element when it is a Long, otherwise null.
		 */
		public Long getAdministrationUnitId() {
			
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Long) ? (Long)selection : null;
			
			return returnValue;
			
		}
		/**
		 * A null value clears the selection; a Modify event is then sent explicitly so
		 * ModifyListener reloads the unit's services.
		 */
		public void setAdministrationUnitId(Long newValue) {
			
			Long oldValue = getAdministrationUnitId();
			if(isDifferent(oldValue, newValue)) {
				administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
			
		}
		
	}
	
	
	/**
	 * Name-only text for the table; the table's one column uses CcsServiceNameLabelProvider for
	 * its text instead.
	 */
	class CcsServiceLabelProvider extends LabelProvider {

		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if(element instanceof String) {
				final String ccsServiceId = (String)element;
				CcsServiceTO ccsService = ccsServiceMap.get(ccsServiceId);
				if(ccsService != null) {
					returnValue = ccsService.getName();
				}
			}
			return returnValue;
		}

	}
	
	/**
	 * Shows the service name, with its type name in parentheses when the type is known; ids not in
	 * the map show as empty text.
	 */
	private class CcsServiceNameLabelProvider extends ColumnLabelProvider {

		public String getText(Object element) {
			String returnValue = "";
			if(element instanceof String) {
				final String ccsServiceId = (String)element;
				CcsServiceTO ccsService = ccsServiceMap.get(ccsServiceId);
				if(ccsService != null) {
					returnValue = ccsService.getName();
					CcsServiceTypeTO ccsServiceType = ccsServiceTypeMap.get(ccsService.getServiceTypeId());
					if(ccsServiceType != null) {
						returnValue = returnValue + " (" + ccsServiceType.getName() + ")";
					}
				}
			}
			return returnValue;
		}

	}
	
	/**
	 * Returns the service's type name only when more than one service type is loaded; otherwise it
	 * returns empty text.
	 */
	private class CcsServiceTypeLabelProvider extends ColumnLabelProvider {

		public String getText(Object element) {
			String returnValue = "";
			if(element instanceof String) {
				final String ccsServiceId = (String)element;
				CcsServiceTO ccsService = ccsServiceMap.get(ccsServiceId);
				if(ccsService != null && ccsServiceTypeMap.size() > 1) {
					CcsServiceTypeTO ccsServiceType = ccsServiceTypeMap.get(ccsService.getServiceTypeId());
					if(ccsServiceType != null) {
						returnValue = ccsServiceType.getName();
					}
				}
			}
			return returnValue;
		}
		
	}

	
	/**
	 * Keeps a service id when the filter text appears, ignoring case, in the service name or its
	 * type name; ids not in the service map are rejected. Pattern.quote matches the text
	 * literally, so "a.b" matches only a real dot, and empty text matches every service.
	 */
	class CcsServiceViewFilter extends ViewerFilter {
		
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			
			boolean returnValue = false;
			if(element instanceof String) {
				String ccsServiceId = (String)element;
				final CcsServiceTO ccsService = ccsServiceMap.get(ccsServiceId);
				
				if(ccsService != null) {
					String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
					
					String ccsServiceName = "" + ccsService.getName();
					CcsServiceTypeTO ccsServiceType = ccsServiceTypeMap.get(ccsService.getServiceTypeId());
					String ccsServiceTypeName = "" + (ccsServiceType == null ? "" : ccsServiceType.getName());

					returnValue = ccsServiceName.matches(regex)
						|| ccsServiceTypeName.matches(regex)
					;
				}
			}
			return returnValue;
			
		}
	}
	
	/**
	 * Opens a modal dialog listing every loaded unit, the sentinel included, with the current unit
	 * preselected. OK sets the combo through the adaptor, and so fires Modify; Cancel changes
	 * nothing; OK with no unit chosen clears the selection.
	 */
	class SelectAdministrationUnitAction extends Action {
		
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.action.selectAdministrationUnit"));
		}
		@Override
		public void run() {
			
			Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = 
					administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);
			
			SelectAdministrationUnitDialog dialog =
					new SelectAdministrationUnitDialog(
							Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.action.selectAdministrationUnit.dialog.title"),
							Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.action.selectAdministrationUnit.dialog.description"),
							null
							);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Dialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}

		}

	}
	
	/**
	 * Checks every row in the table, then sends a synthetic Selection event so the page
	 * revalidates.
	 */
	class SelectAllCcsServicesAction extends Action {
		
		public SelectAllCcsServicesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.action.selectAllCcsServices"));
		}
		
		@Override
		public void run() {
			viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		
	}

	/**
	 * Unchecks every row in the table, then sends the same synthetic Selection event to
	 * revalidate.
	 */
	class DeselectAllCcsServicesAction extends Action {
		
		public DeselectAllCcsServicesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcsServicesDateRange.action.deselectAllCcsServices"));
		}
		
		@Override
		public void run() {
			viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
		
	}

}
