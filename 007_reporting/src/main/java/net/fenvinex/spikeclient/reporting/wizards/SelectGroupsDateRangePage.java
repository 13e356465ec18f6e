/*
 * Builds a report wizard page where the user picks an administration unit, a start and end date,
 * optional absence, amalgamation and detail flags, and a set of groups from a checkable table. The
 * constructor loads the group and administration unit maps from the web service client.
 * createControl builds the widgets, and refresh then runs display, which installs the filters,
 * sets the viewer inputs and copies the shared report parameter list into the widgets through
 * UserInterfaceAdaptor. One ModifyListener handles every control: it narrows the table to the
 * chosen unit or the filter text, keeps track of checked groups the table can't show, and
 * revalidates to set page completion. save removes this page's parameters from the list and
 * appends fresh ones built from the widgets.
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
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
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
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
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

public class SelectGroupsDateRangePage extends ReportWizardPage {
	/**
	 * The three show flags decide two things: whether the matching check box is visible (applied
	 * in display) and whether save replaces and writes that parameter at all.
	 */
	private boolean showAmalgamateGroups = false;
	private boolean showExcludeAbsences = false;
	private boolean showDetailedOutput = false;
	/**
	 * Keyed by administration unit id and filled once in the constructor. The combo's input is its
	 * key set, so combo elements are Long ids.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	/**
	 * Keyed by group id. The table's input is its key set, so every table element is a Long that
	 * label providers and filters look up here.
	 */
	private final Map<Long, SimpleGroupTOImpl> groupMap;
	/**
	 * Any filters already in this list when createControl runs are installed on the table. display
	 * adds the text and unit filters once each and installs the list again.
	 */
	private final List<ViewerFilter> viewFilters;
	/**
	 * The list shared with the wizard. display reads it into the widgets, and save edits it in
	 * place, so it must accept remove and add.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	private Button excludeAbsencesButton;
	private Button amalgamateGroupsButton;
	private Button detailedOutputButton;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;

	private Action selectAdministrationUnitAction;
	private SelectAllGroupsAction selectAllGroupsAction;
	private DeselectAllGroupsAction deselectAllGroupsAction;
	/**
	 * A single listener on every input control, so any change ends in one validation pass.
	 */
	private final Listener modifyListener;
	private final ViewerComparator viewerComparator;
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final GroupViewFilter searchStringFilter;
	private final GroupAdminUnitFilter groupAdministrationUnitFilter;
	// checked groups that the filter text currently hides from the table
	private final Set<Long> hiddenCheckedGroupIds = new HashSet<Long>();

	/**
	 * Both maps are loaded here through the web service client, so a CoreException from the client
	 * stops construction.
	 */
	public SelectGroupsDateRangePage(String pageName) throws CoreException {
		super(pageName);
		this.setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.title"));
		this.setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.description"));

		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.contentProvider = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.selectAllGroupsAction = new SelectAllGroupsAction();
		this.deselectAllGroupsAction = new DeselectAllGroupsAction();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		this.searchStringFilter = new GroupViewFilter();
		this.groupAdministrationUnitFilter = new GroupAdminUnitFilter();
		this.viewFilters = new ArrayList<ViewerFilter>();

		this.groupMap = new HashMap<Long, SimpleGroupTOImpl>();
		loadGroupsMap();

		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// The label provider gets the same map instance that loadAdministrationUnitsMap fills on
		// the next line.
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
		loadAdministrationUnitsMap();

	}

	public boolean isShowAmalgamateGroups() {
		return this.showAmalgamateGroups;
	}

	public void setShowAmalgamateGroups(boolean showAmalgamateGroups) {
		this.showAmalgamateGroups = showAmalgamateGroups;
	}

	public boolean isShowExcludeAbsences() {
		return this.showExcludeAbsences;
	}

	public void setShowExcludeAbsences(boolean showExcludeAbsences) {
		this.showExcludeAbsences = showExcludeAbsences;
	}

	public boolean isShowDetailedOutput() {
		return this.showDetailedOutput;
	}

	public void setShowDetailedOutput(boolean showDetailedOutput) {
		this.showDetailedOutput = showDetailedOutput;
	}

	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Clears and refills the map in place rather than replacing it, so holders of the reference
	 * see the new content. A null result from the client leaves the map empty.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		this.administrationUnitMap.clear();
		if (returnValue != null) {
			this.administrationUnitMap.putAll(returnValue);
		}
	}

	/**
	 * Same in-place refill as for administration units. A null result leaves no groups, so the
	 * table shows nothing.
	 */
	private void loadGroupsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleGroupTOImpl> returnValue = wsClient.getSimpleGroupsMap();
		this.groupMap.clear();
		if (returnValue != null) {
			this.groupMap.putAll(returnValue);
		}
	}

	/**
	 * Lays out a two-column grid: headings, the unit combo with its picker button, the two date
	 * fields, three full-width check boxes, the filter text field, and a bordered table spanning
	 * both columns. Listeners are attached last, after every control exists.
	 */
	@Override
	public void createControl(Composite parent) {

		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gridData);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);


		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.dateRangeHeading"));

		this.administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.label.administrationUnit"));

		// The combo and its button share one cell through a nested two-column grid with no margins
		// or spacing.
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

		this.administrationUnitViewer = new ComboViewer(administrationUnitComposite,
				SWT.READ_ONLY | SWT.BORDER);

		gridData = new GridData();
		UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.administrationUnitViewer.setContentProvider(contentProvider);
		this.administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		this.administrationUnitViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		this.selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width, for example 60 pixels becomes 108.
		gridData.widthHint = Double.valueOf(
				this.selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.label.startDate"));

		this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.label.endDate"));

		this.endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		this.excludeAbsencesButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.excludeAbsencesButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spanning both columns puts each check box on its own row. showExcludeAbsences and the
		// two similar methods later drop it from the layout when hidden.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		this.excludeAbsencesButton
				.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.label.excludeAbsences"));

		this.amalgamateGroupsButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.amalgamateGroupsButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		this.amalgamateGroupsButton
				.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.label.amalgamateGroups"));

		this.detailedOutputButton = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.detailedOutputButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		this.detailedOutputButton
				.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.label.detailedOutput"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.groupsHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.label.group"));


		this.filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// table viewer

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

		// The table is built with SWT.CHECK, so checking a row sends a Selection event that
		// reaches modifyListener through the listener added further down.
		this.viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
		this.viewer.setContentProvider(this.contentProvider);
		this.viewer.setLabelProvider(new GroupLabelProvider());
		this.viewer.getTable().setHeaderVisible(false);
		this.viewer.setComparator(new ViewerComparator());
		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));


		TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new GroupNameLabelProvider());
		// Column weights 50 and 25 give the group name column two thirds of the spare width, and
		// each column gets a minimum of 100 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
		// This second column shows the unit name, and it stays empty when there is only one unit.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));


		((GridData) viewerComposite.getLayoutData()).heightHint = this.viewer.getTable().getItemHeight() * 10;

		// context menu
		MenuManager popUpMenuManager = new MenuManager();
		// With remove-all-when-shown, the menu is emptied before each display, and fillContextMenu
		// adds the two actions again every time.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		Menu popUpMenu = popUpMenuManager.createContextMenu(this.viewer.getTable());
		this.viewer.getTable().setMenu(popUpMenu);



		// Registration order here has to match the removals in dispose.
		this.administrationUnitViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.selectAdministrationUnitButton.addListener(SWT.Selection, this.modifyListener);
		this.filterTextField.addListener(SWT.Modify, this.modifyListener);
		// The key listener lets the arrow keys move focus from the filter text into the table.
		this.filterTextField.addKeyListener(new KeyListener());
		this.startDateField.addListener(SWT.Modify, this.modifyListener);
		this.endDateField.addListener(SWT.Modify, this.modifyListener);
		this.excludeAbsencesButton.addListener(SWT.Selection, this.modifyListener);
		this.amalgamateGroupsButton.addListener(SWT.Selection, this.modifyListener);
		this.detailedOutputButton.addListener(SWT.Selection, this.modifyListener);
		this.viewer.getTable().addListener(SWT.Selection, this.modifyListener);

		this.setControl(composite);


	}

	/**
	 * display uses the viewer and other widgets, so this must be called only after createControl.
	 */
	@Override
	public void refresh() {
		System.out.println("SelectGroupsDateRangePage - refresh");
		display();
	}

	/**
	 * Works in two passes. First it drops every parameter this page owns. The three optional ones
	 * are dropped only when shown, so a hidden option's existing value is kept. Then it appends
	 * new values read from the widgets.
	 */
	@Override
	public void save() {
		System.out.println("SelectGroupsDateRangePage - save");
		for (Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator(); reportParameterIterator.hasNext();) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("group_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if ("exclude_absences".equalsIgnoreCase(reportParameter.getName()) && this.showExcludeAbsences) {
				reportParameterIterator.remove();
			} else if ("amalgamate_groups".equalsIgnoreCase(reportParameter.getName()) && this.showAmalgamateGroups) {
				reportParameterIterator.remove();
			} else if ("detailed".equalsIgnoreCase(reportParameter.getName()) && this.showDetailedOutput) {
				reportParameterIterator.remove();
			}
		}

		NameValuePairTO reportParameter = new NameValuePairTO();
		reportParameter.setName("admin_unit_id");
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getAdministrationUnitId()));
		reportParameters.add(reportParameter);

		// Writes one group_id entry per selected group, visible or hidden, so groups 3 and 8 give
		// two entries.
		for (Long groupId : this.pageUIAdaptor.getSelectedGroupIds()) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("group_id");
			reportParameter.setValue(String.valueOf(groupId));
			reportParameters.add(reportParameter);
		}

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1");
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getStartDate()));
		reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2");
		reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getEndDate()));
		reportParameters.add(reportParameter);

		// Both verified flags are always written as "true".
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1_verified");
		reportParameter.setValue(String.valueOf(Boolean.TRUE));
		reportParameters.add(reportParameter);

		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2_verified");
		reportParameter.setValue(String.valueOf(Boolean.TRUE));
		reportParameters.add(reportParameter);

		if (this.showExcludeAbsences) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("exclude_absences");
			reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getExcludeAbsences()));
			reportParameters.add(reportParameter);
		}

		if (this.showAmalgamateGroups) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("amalgamate_groups");
			reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getAmalgamateGroups()));
			reportParameters.add(reportParameter);
		}

		if (this.showDetailedOutput) {
			reportParameter = new NameValuePairTO();
			reportParameter.setName("detailed");
			reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getDetailedOutput()));
			reportParameters.add(reportParameter);
		}
	}

	@Override
	public void dispose() {
		if (this.modifyListener != null) {
			this.administrationUnitViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			this.selectAdministrationUnitButton.removeListener(SWT.Selection, this.modifyListener);
			this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
			this.viewer.getTable().removeListener(SWT.Selection, this.modifyListener);
			this.startDateField.removeListener(SWT.Modify, this.modifyListener);
			this.endDateField.removeListener(SWT.Modify, this.modifyListener);
			this.excludeAbsencesButton.removeListener(SWT.Selection, this.modifyListener);
			this.amalgamateGroupsButton.removeListener(SWT.Selection, this.modifyListener);
			this.detailedOutputButton.removeListener(SWT.Selection, this.modifyListener);
		}
		super.dispose();
	}

	public List<ViewerFilter> getViewFilters() {
		return this.viewFilters;
	}

	/**
	 * The contains checks keep repeated refresh calls from stacking duplicate filters.
	 */
	private void display() {
		if (!this.viewFilters.contains(this.searchStringFilter)) {
			this.viewFilters.add(this.searchStringFilter);
		}
		if (!this.viewFilters.contains(this.groupAdministrationUnitFilter)) {
			this.viewFilters.add(this.groupAdministrationUnitFilter);
		}

		this.viewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
		// Input is set before the parameters are applied, because setSelectedGroupIds can only
		// check rows the viewer already holds.
		this.viewer.setInput(this.groupMap.keySet());

		if (this.administrationUnitMap != null) {
			this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
		}

		List<Long> selectedGroupIds = new ArrayList<Long>();
		Long startDate = null;
		Long endDate = null;
		Long administrationUnitId = null;
		// A flag missing from the parameters defaults to checked. A present value counts as true
		// only when it is "true" in any case, so "yes" reads as false.
		boolean excludeAbsences = true;
		boolean amalgamateGroups = true;
		boolean detailedOutput = true;

		if (this.reportParameters != null) {
			for (NameValuePairTO reportParameter : this.reportParameters) {
				if ("group_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						selectedGroupIds.add(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
						// ignore
					}
				} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						startDate = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// ignore
					}
				} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						endDate = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// ignore
					}
				} else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						administrationUnitId = Long.valueOf(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// ignore
					}
				} else if ("exclude_absences".equalsIgnoreCase(reportParameter.getName())) {
					try {
						excludeAbsences = "true".equalsIgnoreCase(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// ignore
					}
				} else if ("amalgamate_groups".equalsIgnoreCase(reportParameter.getName())) {
					try {
						amalgamateGroups = "true".equalsIgnoreCase(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// ignore
					}
				} else if ("detailed".equalsIgnoreCase(reportParameter.getName())) {
					try {
						detailedOutput = "true".equalsIgnoreCase(reportParameter.getValue());
					} catch (NumberFormatException e) {
						// ignore
					}
				}
			}

			this.pageUIAdaptor.setStartDate(startDate);
			this.pageUIAdaptor.setEndDate(endDate);
			this.pageUIAdaptor.setExcludeAbsences(excludeAbsences);
			this.pageUIAdaptor.setAmalgamateGroups(amalgamateGroups);
			this.pageUIAdaptor.setDetailedOutput(detailedOutput);
			// The unit is applied before the groups. If it changed, its Modify event makes
			// modifyListener set the unit filter and refresh, and setSelectedGroupIds then sorts
			// the ids against that filter.
			this.pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			this.pageUIAdaptor.setSelectedGroupIds(selectedGroupIds);
			this.pageUIAdaptor.showExcludeAbsences(this.showExcludeAbsences);
			this.pageUIAdaptor.showAmalgamateGroups(this.showAmalgamateGroups);
			this.pageUIAdaptor.showDetailedOutput(this.showDetailedOutput);
		}

	}

	/**
	 * Called on each menu display because the menu manager removes all items when shown.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllGroupsAction);
		menuManager.add(deselectAllGroupsAction);
	}


	/**
	 * Checks in a fixed order and shows the first failure only: unit, start, end, order of dates,
	 * then at least one group. Only end below start fails, so equal values pass. A null message
	 * clears any earlier error.
	 */
	private boolean validate() {
		if (this.pageUIAdaptor.getAdministrationUnitId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.check.administrationUnit"));
			return false;
		} else if (this.pageUIAdaptor.getStartDate() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.check.startDate"));
			return false;
		} else if (this.pageUIAdaptor.getEndDate() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.check.endDate"));
			return false;
		} else if (this.pageUIAdaptor.getEndDate().compareTo(this.pageUIAdaptor.getStartDate()) < 0) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.check.dateRange"));
			return false;
		} else if (this.pageUIAdaptor.getSelectedGroupIds().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.check.groups"));
			return false;
		}

		this.setErrorMessage(null);
		return true;
	}

	/**
	 * Fires for every control, including the synthetic events that the adaptor setters and actions
	 * send.
	 */
	class ModifyListener implements Listener {
		private boolean performValidation = true;

		public void handleEvent(Event event) {
			// The field works as a re-entrancy guard. The outermost call clears it, so nested
			// events fired by setters and the dialog action skip validation, and only that outer
			// call validates once at the end and restores the flag.
			boolean performValidation = this.performValidation;
			if (performValidation) {
				this.performValidation = false;
			}

			if ((event != null) && event.widget.equals(selectAdministrationUnitButton)) {
				// The dialog action may set a new unit, which fires a nested Modify on the combo
				// and runs the unit branch below.
				selectAdministrationUnitAction.run();
			}

			if ((event != null) && event.widget.equals(administrationUnitViewer.getCombo())) {
				groupAdministrationUnitFilter.setAdministrationUnitId(pageUIAdaptor.getAdministrationUnitId());
				viewer.refresh();
				// After narrowing the table to the new unit, hidden checked groups that the unit
				// filter no longer accepts are dropped, so they stop counting as selected.
				hiddenCheckedGroupIds.removeIf(groupId -> !groupAdministrationUnitFilter.select(viewer, null, groupId));
			}

			if ((event != null) && event.widget.equals(filterTextField)) {
				String regex;

				// Builds a case-insensitive "contains" pattern, so typing "ab" gives "(?i).*ab.*".
				// The text is inserted quoted, so characters such as "." or "*" act as literal
				// characters, not as regex syntax.
				regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
				// Taken before the refresh because that refresh can remove checked rows from the
				// table. recheck then gets those ids and the hidden set.
				List<Long> checkedGroupIds = pageUIAdaptor.getSelectedGroupIds();

				searchStringFilter.setRegexPattern(regex);
				viewer.refresh();
				recheck(viewer, checkedGroupIds, hiddenCheckedGroupIds);
			}


			if (performValidation) {
				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}


	/**
	 * Moves focus from the filter text into the table on the up or down arrow, so the user can go
	 * on with the keyboard.
	 */
	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyPressed(KeyEvent event) {

			if ((event.keyCode == SWT.ARROW_DOWN) || (event.keyCode == SWT.ARROW_UP)) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent event) {
		}
	}

	/**
	 * Reads and writes the page state through the widgets. Each setter changes a widget only when
	 * the value differs, and then fires the event a user edit would, so modifyListener reacts the
	 * same way.
	 */
	class UserInterfaceAdaptor {
		/**
		 * Compares with null handled on both sides. Two nulls count as equal, and null against any
		 * value counts as different.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = ((oldValue == null) && (newValue != null)) || ((newValue == null) && (oldValue != null))
					|| ((oldValue != null) && (newValue != null) && !oldValue.equals(newValue));
			return changed;
		}

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText((value == null) ? "" : value);
		}

		/**
		 * Returns the Long ids checked in the table followed by the checked ids the table can't
		 * show right now. If the viewer returns no array, the hidden ones are not added either.
		 */
		public List<Long> getSelectedGroupIds() {
			List<Long> returnValue = new ArrayList<Long>();

			Object[] checkedElements = viewer.getCheckedElements();

			if (checkedElements != null) {
				for (Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
				returnValue.addAll(hiddenCheckedGroupIds);
				return returnValue;
			}
			return returnValue;
		}

		/**
		 * A null collection unchecks everything. Afterwards the hidden set is rebuilt from the
		 * given ids that are known groups, weren't checked because the table doesn't show them,
		 * and pass the unit filter. For example, with ids 5 and 7 where 7 is hidden by the text,
		 * the hidden set becomes just 7.
		 */
		public void setSelectedGroupIds(Collection<Long> ids) {
			if (ids == null) {
				viewer.setAllChecked(false);
			} else {
				viewer.setCheckedElements(ids.toArray());
			}
			hiddenCheckedGroupIds.clear();
			if (ids != null) {
				for (Long id : ids) {
					// groups of other administration units stay dropped
					if (groupMap.containsKey(id) && !viewer.getChecked(id) && groupAdministrationUnitFilter.select(viewer, null, id)) {
						hiddenCheckedGroupIds.add(id);
					}
				}
			}

			// force action listeners
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}

		public Long getStartDate() {
			Long dateTime = null;
			if (startDateField.getDate() != null) {
				// The Calendar from the field is cloned, so the start-of-day change is made on a
				// copy and not on the object the field returned.
				Calendar date = (Calendar) startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		public void setStartDate(Long newValue) {
			// The current value compared here is already the start-of-day number, so the widget is
			// written and Modify fired only on a real change.
			Long oldValue = getStartDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : CommonUtil.toCalendar(newValue);

				startDateField.setDate(dateTime);

				// force action listeners
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public void showExcludeAbsences(boolean show) {
			// Setting exclude along with visibility makes the grid layout leave no empty row for
			// the hidden box.
			excludeAbsencesButton.setVisible(show);
			((GridData) excludeAbsencesButton.getLayoutData()).exclude = !show;

			getControl();
		}

		public boolean getExcludeAbsences() {
			return excludeAbsencesButton.getSelection();
		}

		public void setExcludeAbsences(Boolean value) {
			boolean oldValue = getExcludeAbsences();
			// A null value is compared as false.
			boolean newValue = value == null ? false : value.booleanValue();

			if (isDifferent(oldValue, newValue)) {
				excludeAbsencesButton.setSelection(value);

				// force action listeners
				Event event = new Event();
				event.widget = excludeAbsencesButton;
				excludeAbsencesButton.notifyListeners(SWT.Selection, event);
			}
		}

		public void showAmalgamateGroups(boolean show) {
			amalgamateGroupsButton.setVisible(show);
			((GridData) amalgamateGroupsButton.getLayoutData()).exclude = !show;

			getControl();
		}

		public boolean getAmalgamateGroups() {
			return amalgamateGroupsButton.getSelection();
		}

		public void setAmalgamateGroups(Boolean value) {
			boolean oldValue = getAmalgamateGroups();
			boolean newValue = value == null ? false : value.booleanValue();

			if (isDifferent(oldValue, newValue)) {
				amalgamateGroupsButton.setSelection(value);

				// force action listeners
				Event event = new Event();
				event.widget = amalgamateGroupsButton;
				amalgamateGroupsButton.notifyListeners(SWT.Selection, event);
			}
		}

		public void showDetailedOutput(boolean show) {
			detailedOutputButton.setVisible(show);
			((GridData) detailedOutputButton.getLayoutData()).exclude = !show;

			getControl();
		}

		public boolean getDetailedOutput() {
			return detailedOutputButton.getSelection();
		}

		public void setDetailedOutput(Boolean value) {
			boolean oldValue = getDetailedOutput();
			boolean newValue = value == null ? false : value.booleanValue();

			if (isDifferent(oldValue, newValue)) {
				detailedOutputButton.setSelection(value);

				// force action listeners
				Event event = new Event();
				event.widget = detailedOutputButton;
				detailedOutputButton.notifyListeners(SWT.Selection, event);
			}
		}



		/**
		 * Like getStartDate, it works on a clone, but it moves the copy to the end of the day. A
		 * range picked as one single day therefore still passes validate's order check.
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
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : CommonUtil.toCalendar(newValue);

				endDateField.setDate(dateTime);

				// force action listeners
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public Long getAdministrationUnitId() {
			Long returnValue = null;

			// Anything other than a Long, or an empty selection, reads as no unit.
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();

			returnValue = ((selection == null) || !(selection instanceof Long)) ? null : (Long) selection;

			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue) {
			Long oldValue = getAdministrationUnitId();
			if (isDifferent(oldValue, newValue)) {

				// A null value clears the combo selection. The true argument asks the viewer to
				// reveal the chosen element.
				administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);

				// force action listeners
				Event event = new Event();
				event.widget = administrationUnitViewer.getCombo();
				// The synthetic Modify drives modifyListener's unit branch, which updates the
				// group filter and prunes the hidden set.
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Installed as the table viewer's own label provider. Its text is the group name, with " - "
	 * and the unit name added only when more than one unit exists, for example "Alpha - North".
	 */
	class GroupLabelProvider extends LabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = groupMap.get(groupId);
				returnValue = group.getName();
				if (group != null && administrationUnitMap.size() > 1) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(group
							.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue += " - " + administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}

	}

	/**
	 * Text for the first column: just the group name looked up by id.
	 */
	private class GroupNameLabelProvider extends ColumnLabelProvider {

		public GroupNameLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = groupMap.get(groupId);
				returnValue = group.getName();
			}
			return returnValue;
		}
	}

	/**
	 * Text for the second column, drawn in italic dark gray. It is empty when there is at most one
	 * unit or the group's unit is unknown.
	 */
	private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {

		public AdmininstrationUnitNameLabelProvider() {
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public Color getForeground(Object element) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = groupMap.get(groupId);
				if (group != null && administrationUnitMap.size() > 1) {
					SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(group
							.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnValue = administrationUnit.getName();
					}
				}
			}
			return returnValue;
		}
	}

	/**
	 * Keeps a row only when its id maps to a known group and that group's name matches the pattern
	 * set through setRegexPattern. Unknown ids and non-Long elements are always rejected.
	 */
	class GroupViewFilter extends RegexViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			boolean returnValue = false;

			if (element instanceof Long) {
				Long groupId = (Long) element;
				SimpleGroupTOImpl group = (SimpleGroupTOImpl) groupMap.get(groupId);

				if (group != null) {
					String groupName = new StringBuilder().append(group.getName()).toString();
					returnValue = patternMatches(groupName);
				}
			}
			return returnValue;
		}
	}

	/**
	 * Offers the same choice as the combo through a modal dialog listing every loaded unit.
	 */
	class SelectAdministrationUnitAction extends Action {
		public SelectAdministrationUnitAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.action.selectAdministrationUnit"));
		}

		@Override
		public void run() {
			Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null) ? null
					: (SimpleAdministrationUnitTOImpl) administrationUnitMap.get(administrationUnitId);

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault()
					.getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.action.selectAdministrationUnit.dialog.description"),
					null);

			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);

			// Only OK changes anything. Choosing no unit sets null, which clears the combo.
			if (dialog.open() == org.eclipse.jface.window.Window.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}


	/**
	 * Checks every row the table currently holds and then fires Selection so the page revalidates.
	 */
	class SelectAllGroupsAction extends Action {
		public SelectAllGroupsAction() {

			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.action.selectAllGroups"));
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
	 * Unchecks every row the table holds and fires Selection so the page revalidates.
	 */
	class DeselectAllGroupsAction extends Action {
		public DeselectAllGroupsAction() {

			super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectGroupsDateRange.action.deselectAllGroups"));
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
