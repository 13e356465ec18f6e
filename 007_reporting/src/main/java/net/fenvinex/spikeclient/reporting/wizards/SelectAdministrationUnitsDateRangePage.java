/*
 * Shows a wizard page where the user picks a start date, an end date and a set of administration
 * units from a checkbox table, then writes those choices into a shared list of report parameters.
 * The unit map is fetched from the web service client in the constructor, createControl builds the
 * widgets, and display fills the table and restores choices from the parameters. Every edit, check
 * toggle or programmatic change raises an event that reaches ModifyListener, which revalidates and
 * sets page completion. save replaces the admin_unit_id, date_time_1 and date_time_2 entries. The
 * adaptor keeps units that are checked but hidden by the name filter in a separate set, so they
 * stay selected.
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
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Report Wizard page for selecting a date range and one or more
 * administration units.
 *
 */
public class SelectAdministrationUnitsDateRangePage extends ReportWizardPage{
	/**
	 * Unit id to unit, filled once at construction; its key set is the table input, and the label
	 * providers and filter use it to turn an id into a name.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	/**
	 * Filters applied to the viewer on each display; display adds the search filter once, so
	 * repeated refreshes do not stack copies.
	 */
	private final List<ViewerFilter> viewFilters;

	/**
	 * Shared parameter list supplied by the wizard; display reads it to restore choices and save
	 * edits it in place, so it must be set before either runs.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	private Listener modifyListener;

	private UserInterfaceAdaptor pageUIAdaptor;

	private IStructuredContentProvider contentProvider;

	//UI Filters
	private ViewerFilter searchStringFilter;
	//checked administration units that the filter text currently hides from the table
	private final Set<Long> hiddenCheckedAdministrationUnitIds = new HashSet<>();

	/**
	 * Constructor with specified page name.
	 * @param pageName The name of this page.
	 */
	public SelectAdministrationUnitsDateRangePage(String pageName) throws CoreException {
		// Loading the map here means the web service call happens when the page is built, and a
		// failure propagates as CoreException.
		super(pageName);
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.title"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.description"));

		modifyListener = new ModifyListener();

		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new AdministrationUnitViewFilter();

		viewFilters = new ArrayList<>();

		administrationUnitMap = new HashMap<>();
		loadAdministrationUnitsMap();
	}

	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/*
	 * Loads a map of administration unit Ids to administration units.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
		// Clears first so a reload never keeps stale units; a null result from the client leaves
		// the map empty rather than failing.
		administrationUnitMap.clear();

		if(returnValue != null) {
			administrationUnitMap.putAll(returnValue);
		}
	}

	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		// Two columns: each label sits beside its field, while the section headings and the table
		// fill or span the row.
		layout.numColumns = 2;

		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.dateRangeHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.startDate"));

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.endDate"));

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.administrationUnitHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.administrationUnit"));

		filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.minimumHeight = 100;
		// Spanning both columns gives the table the full page width below the filter field.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new AdministrationUnitLabelProvider());
		viewer.getTable().setHeaderVisible(false);
		viewer.setComparator(new ViewerComparator());
		// The filter list is usually still empty here; the search filter is only applied once
		// display runs.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdministrationUnitNameLabelProvider());
		// Weight 50 with a 200-pixel minimum; as the only column it takes all the width the table
		// layout gives out.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 200));

		((GridData)viewerComposite.getLayoutData()).heightHint = (viewer.getTable().getItemHeight() * 10);

		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		// A Selection listener on the table catches checkbox toggles, so checking or unchecking a
		// unit revalidates the page.
		viewer.getTable().addListener(SWT.Selection, modifyListener);
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);

		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("SelectAdministrationUnitsPage - refresh");
		// Rebuilds the table and reloads choices from reportParameters each time the wizard
		// refreshes the page.
		display();
	}

	@Override
	public void save() {
		System.out.println("SelectAdministrationUnitsPage - save");

		// Removes every earlier entry for the three names, compared case-insensitively, so saving
		// twice never duplicates parameters; other entries are left untouched.
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		while(reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}

			if("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}

			if("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
				continue;
			}
		}

		//Add selected administration units as parameters
		for(Long administrationUnitId : pageUIAdaptor.getSelectedAdministrationUnitIds()) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("admin_unit_id");
			reportParameter.setValue(String.valueOf(administrationUnitId));
			reportParameters.add(reportParameter);
		}

		//Add start and end dates as parameters
		NameValuePairTO reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_1");
		// The start value is a day-start date number from getStartDate and the end value a day-end
		// one from getEndDate, so a single-day range spans the whole day.
		reportParameter.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
		reportParameters.add(reportParameter);
		reportParameter = new NameValuePairTO();
		reportParameter.setName("date_time_2");
		reportParameter.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
		reportParameters.add(reportParameter);
	}

	@Override
	public void dispose() {
		// Detaches the shared listener from all four widgets before the page is disposed; this
		// relies on createControl having built the widgets.
		if(modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
		}

		super.dispose();
	}

	/**
	 * Returns the live list, so filters a caller adds take effect on the next display.
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	private void display() {
		//Display the administration units
		if(!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}

		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		// Input is the key set of ids; the label providers and filter resolve each id through
		// administrationUnitMap.
		viewer.setInput(administrationUnitMap.keySet());

		//Set the selections if passed into the page
		pageUIAdaptor.setStartDate(null);
		pageUIAdaptor.setEndDate(null);

		if(reportParameters != null) {
			List<Long> selectedAdministrationUnitIds = new ArrayList<>();

			for(NameValuePairTO reportParameter : reportParameters) {
				if("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						// A value that is not a number is skipped, so one bad entry does not stop
						// the rest from loading.
						selectedAdministrationUnitIds.add(Long.valueOf(reportParameter.getValue()));
					}catch(NumberFormatException e) {
					}
					continue;
				}

				if("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						pageUIAdaptor.setStartDate(Long.valueOf(reportParameter.getValue()));
					}catch(NumberFormatException e) {
					}
					continue;
				}

				if("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						pageUIAdaptor.setEndDate(Long.valueOf(reportParameter.getValue()));
					}catch(NumberFormatException e) {
					}
				}
			}

			// Runs after the loop so all ids are applied at once; this also fires a table
			// Selection event, which revalidates.
			pageUIAdaptor.setSelectedAdministrationUnitIds(selectedAdministrationUnitIds);

			// With only a start date given, the end field gets the same day; getEndDate then reads
			// it back as the end of that day, making a one-day range.
			if(pageUIAdaptor.getEndDate() == null) {
				pageUIAdaptor.setEndDate(pageUIAdaptor.getStartDate());
			}
		}
	}

	/**
	 * Checks run in this order and stop at the first failure, so the message always names the
	 * earliest problem: start date, end date, order, then units.
	 */
	private boolean validate() {
		if(pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.startDate"));
			return false;
		}

		if(pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.endDate"));
			return false;
		}

		// Same-day values still pass, because the end value is taken at the end of the day and the
		// start at its beginning, so end minus start is positive.
		if(pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.dateRange"));
			return false;
		}

		if(pageUIAdaptor.getSelectedAdministrationUnitIds().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.administrationUnit"));
			return false;
		}

		// A null error message clears any earlier error once every check passes.
		setErrorMessage(null);
		return true;
	}

	/**
	 * Handles every Modify and Selection event on the page; the flag makes only the outermost call
	 * validate, so events raised by changes made while handling one do not validate again partway
	 * through.
	 */
	class ModifyListener implements Listener {
		private boolean performValidation = true;

		@Override
		public void handleEvent(Event event) {
			// Snapshot of the flag: true only for an outermost call, which clears it until that
			// call finishes.
			boolean performValidation = this.performValidation;
			if(performValidation) {
				this.performValidation = false;
			}

			if(event != null
					&& event.widget.equals(filterTextField)) {
				// Reads the checked ids, hidden ones included, before refresh changes the visible
				// rows, so they can be checked again afterwards.
				List<Long> checkedAdministrationUnitIds = pageUIAdaptor.getSelectedAdministrationUnitIds();
				viewer.refresh();
				recheck(viewer, checkedAdministrationUnitIds, hiddenCheckedAdministrationUnitIds);
			}

			if(performValidation) {
				// The flag is restored before validating, so the next outermost event validates
				// again.
				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {
		@Override
		public void keyReleased(KeyEvent e) {
		}

		@Override
		public void keyPressed(KeyEvent e) {
			// Up or down in the filter field moves focus into the table, so the user can go from
			// typing to the list with the keyboard.
			if(e.keyCode == SWT.ARROW_DOWN
					|| e.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}
	}

	/**
	 * Reads and writes page values through the widgets, converting dates to and from the Long form
	 * used in the parameters, and keeps the hidden-checked set in step with the table.
	 */
	class UserInterfaceAdaptor {
		/**
		 * Null-safe inequality: two nulls are equal, null and a value differ, and two values are
		 * compared with equals.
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

		public List<Long> getSelectedAdministrationUnitIds() {
			List<Long> returnValue = new ArrayList<>();

			Object[] checkedElements = viewer.getCheckedElements();
			if(checkedElements != null) {
				for(Object object : checkedElements) {
					// Only Long elements count, since the table input is a set of Long ids.
					if(object instanceof Long) {
						returnValue.add((Long)object);
					}
				}
			}else {
				return returnValue;
			}
			// Hidden checked ids are added after the visible ones so filtering never drops a
			// selection.
			returnValue.addAll(hiddenCheckedAdministrationUnitIds);

			return returnValue;
		}

		public void setSelectedAdministrationUnitIds(Collection<Long> ids) {
			if(ids == null) {
				viewer.setAllChecked(false);
			}else {
				viewer.setCheckedElements(ids.toArray());
			}
			// Ids in the map that the table did not check are the ones filtered out of view; ids
			// not in the map are dropped entirely.
			hiddenCheckedAdministrationUnitIds.clear();
			if(ids != null) {
				for(Long id : ids) {
					if(administrationUnitMap.containsKey(id) && !viewer.getChecked(id)) {
						hiddenCheckedAdministrationUnitIds.add(id);
					}
				}
			}

			//Broadcast the change
			Event event = new Event();
			// The table is set as the event widget so ModifyListener treats this as a selection
			// change and revalidates, not as a filter edit.
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}

		public Long getStartDate() {
			Long dateTime = null;

			if(startDateField.getDate() != null) {
				// Works on a copy, so adjusting it to the start of the day does not change the
				// Calendar the widget returned.
				Calendar date = (Calendar)startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}

			return dateTime;
		}

		public void setStartDate(Long newValue) {
			Long oldValue = getStartDate();
			// Only a real change updates the widget and fires Modify, which keeps redundant events
			// down; the old value is the normalized day-start number.
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null ? null : CommonUtil.toCalendar(newValue));
				startDateField.setDate(dateTime);

				//Broadcast the change
				Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public Long getEndDate() {
			Long dateTime = null;

			if(endDateField.getDate() != null) {
				// Works on a copy, adjusting it to the end of the day rather than the start, so
				// the end date includes that whole day.
				Calendar date = (Calendar)endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}

			return dateTime;
		}

		public void setEndDate(Long newValue) {
			Long oldValue = getEndDate();
			// Same change check as setStartDate, compared against the normalized day-end value.
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null ? null : CommonUtil.toCalendar(newValue));
				endDateField.setDate(dateTime);

				//Broadcast the change
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Viewer-level label provider; its text also drives the default ViewerComparator, so rows are
	 * sorted by unit name.
	 */
	class AdministrationUnitLabelProvider extends LabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";

			if(element instanceof Long) {
				Long administrationUnitId = (Long)element;
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(administrationUnitId);
				returnValue = administrationUnit.getName();
			}

			return returnValue;
		}
	}

	/**
	 * Supplies the name shown in the single table column, resolving each id through
	 * administrationUnitMap.
	 */
	private class AdministrationUnitNameLabelProvider extends ColumnLabelProvider {
		public AdministrationUnitNameLabelProvider() {
			super();
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";

			if(element instanceof Long) {
				Long administrationUnitId = (Long)element;
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(administrationUnitId);
				returnValue = administrationUnit.getName();
			}

			return returnValue;
		}
	}

	/**
	 * Filters administrationUnits by the name using the filter text entered by the user.
	 */
	class AdministrationUnitViewFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if(element instanceof Long) {
				Long administrationUnitId = (Long)element;
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(administrationUnitId);
				if(administrationUnit != null) {
					//The filter text is matched literally, not as a pattern
					String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";

					// Appending "" turns a null name into the text "null" instead of throwing
					// inside matches.
					String administrationUnitName = administrationUnit.getName()
							+ "";
					returnValue = administrationUnitName.matches(regex);
				}
			}

			return returnValue;
		}
	}
}
