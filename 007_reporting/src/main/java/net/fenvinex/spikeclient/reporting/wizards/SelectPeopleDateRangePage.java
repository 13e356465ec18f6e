/*
 * Shows a wizard page where the user checks people in a name-filtered table and, optionally, picks
 * a start and an end date, then records those choices in a shared list of name/value report
 * parameters. The constructor fetches the id-to-person map once. createControl builds the widgets,
 * refresh (through display) fills the table with person ids and restores checks and dates from the
 * parameters, and save removes the page's old parameters and appends new ones. Every filter edit,
 * check change and date edit goes to one ModifyListener, which reapplies the name filter when
 * needed and revalidates to set page completeness. createControl must run before refresh, save or
 * dispose, because they use the widgets it creates.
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
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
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
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class SelectPeopleDateRangePage extends ReportWizardPage {

	/**
	 * When a flag is false, validate and save ignore that date, and display (given parameters)
	 * hides its label and field.
	 */
	private boolean showStartDate = false;
	private boolean showEndDate = false;

	/**
	 * Keys are person ids, and the same Long ids are the table's elements, so the label providers
	 * and the name filter look names up here.
	 */
	private final Map<Long, SimplePersonTOImpl> personMap;
	/**
	 * Filters in this list are applied to the table; callers can add their own through
	 * getViewFilters, and display appends the name filter once.
	 */
	private final List<ViewerFilter> viewFilters;

	/**
	 * Read by display and changed in place by save, which iterates it with no null check, so it
	 * must be set before save runs.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private final SelectAllPeopleAction selectAllPeopleAction;
	private final DeselectAllPeopleAction deselectAllPeopleAction;
	private Label effectiveHeadingLabel;
	private Label startDateLabel;
	private DatePickerCombo startDateField;
	private Label endDateLabel;
	private DatePickerCombo endDateField;
	private Label peopleHeadingLabel;

	private Listener modifyListener;
	private UserInterfaceAdaptor pageUIAdaptor;
	private IStructuredContentProvider contentProvider;
	private PersonViewFilter searchStringFilter;
	/**
	 * Used only in ModifyListener, where these ids are merged into the checked ids and passed to
	 * recheck after the filter changes.
	 */
	private final Set<Long> filteredOutCheckedIds = new HashSet<Long>();

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            String name of the page.
	 */
	public SelectPeopleDateRangePage(String pageName) throws CoreException {
		super(pageName);
		setTitle(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.title")); //$NON-NLS-1$
		setMessage(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.description")); //$NON-NLS-1$
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new PersonViewFilter();
		viewFilters = new ArrayList<ViewerFilter>();
		personMap = new HashMap<Long, SimplePersonTOImpl>();
		// Must follow the creation of personMap; a CoreException declared by loadPeopleMap
		// propagates out of the constructor.
		loadPeopleMap();
		selectAllPeopleAction = new SelectAllPeopleAction();
		deselectAllPeopleAction = new DeselectAllPeopleAction();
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
	 * Set the list of report parameters.
	 * 
	 * @param reportParameters
	 *            List&lt;NameValuePairTO&gt; report parameters.
	 */
	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Load the people map.
	 */
	private void loadPeopleMap() throws CoreException {
		// Clearing first means a reload keeps no stale people; a null map from the client leaves
		// the page with no people rather than failing.
		final SpikeWSClient wsClient = Activator
				.getDefault().getClient();
		final Map<Long, SimplePersonTOImpl> returnValue = wsClient
				.getSimplePeopleMap();
		personMap.clear();
		if (returnValue != null) {
			personMap.putAll(returnValue);
		}
	}

	@Override
	public void createControl(Composite parent) {

		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		effectiveHeadingLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(effectiveHeadingLabel, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		effectiveHeadingLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.dateRangeHeading")); //$NON-NLS-1$

		startDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(startDateLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		startDateLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.label.startDate")); //$NON-NLS-1$

		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		endDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(endDateLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		endDateLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.label.endDate")); //$NON-NLS-1$

		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		peopleHeadingLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(peopleHeadingLabel, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		peopleHeadingLabel
				.setText(Messages
						.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.peopleHeading")); //$NON-NLS-1$

		final Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.label.person")); //$NON-NLS-1$

		filterTextField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.minimumHeight = 100;
		// The table spans both grid columns and fills the remaining space, with at least 100
		// pixels of height.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);

		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// Table elements are Long person ids (display sets personMap.keySet() as input), which is
		// why every provider and the filter cast to Long.
		viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new PersonLabelProvider());

		viewer.getTable().setHeaderVisible(false);
		// A plain ViewerComparator sorts rows by the text from PersonLabelProvider, that is by
		// "last first" name.
		viewer.setComparator(new ViewerComparator());
		// Only filters that callers added before createControl exist here; display installs the
		// list again with the name filter.
		viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters
				.size()]));

		TableViewerColumn column = new TableViewerColumn(viewer,
				SWT.NONE);
		column.setLabelProvider(new PersonNameLabelProvider());
		// A single column with weight 50 and a minimum width of 200, so it takes the whole table
		// width.
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(50, 200));

		// set the height of the people list view to display 10 people
		((GridData) viewerComposite.getLayoutData()).heightHint = viewer
				.getTable().getItemHeight() * 10;

		final MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each showing, so fillContextMenu can add the two actions each
		// time without duplicates.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
				// nothing to do
			}
		});

		final Menu popUpMenu = popUpMenuManager.createContextMenu(viewer
				.getTable());
		viewer.getTable().setMenu(popUpMenu);

		// One listener instance receives filter edits, check changes and both date edits; dispose
		// removes these four registrations.
		filterTextField.addListener(SWT.Modify, modifyListener);
		filterTextField.addKeyListener(new KeyListener());
		viewer.getTable().addListener(SWT.Selection, modifyListener);
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);

		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("SelectPeoplePage - refresh"); //$NON-NLS-1$

		display();
	}

	@Override
	public void save() {
		System.out.println("SelectPeoplePage - save"); //$NON-NLS-1$

		// First removes the parameters this page owns: every person_id, and date_time_1/2 and
		// their _verified entries only when that date is shown, so a hidden date's parameters stay
		// as they were.
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters
				.iterator();

		while (reportParameterIterator.hasNext()) {
			NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("person_id".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				reportParameterIterator.remove();
			} else if (showStartDate
					&& "date_time_1".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				reportParameterIterator.remove();
			} else if (showEndDate
					&& "date_time_2".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
				reportParameterIterator.remove();
			} else if (showStartDate
					&& "date_time_1_verified".equalsIgnoreCase(reportParameter //$NON-NLS-1$
							.getName())) {
				reportParameterIterator.remove();
			} else if (showEndDate
					&& "date_time_2_verified".equalsIgnoreCase(reportParameter //$NON-NLS-1$
							.getName())) {
				reportParameterIterator.remove();
			}
		}

		// Writes one person_id per checked id still present in personMap, using the person's own
		// getId value.
		for (Long personId : pageUIAdaptor.getSelectedPersonIds()) {
			final SimplePersonTOImpl person = personId == null ? null
					: personMap.get(personId);
			if (person != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("person_id"); //$NON-NLS-1$
				reportParameter.setValue(String.valueOf(person.getId()));
				reportParameters.add(reportParameter);
			}
		}

		// The value is the normalized start-of-day number; for an empty field String.valueOf would
		// give "null", but validate keeps the page incomplete in that case.
		if (showStartDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1"); //$NON-NLS-1$
			reportParameter
					.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
			reportParameters.add(reportParameter);

			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1_verified"); //$NON-NLS-1$
			// Each written date is paired with a verified entry whose value is the text "true".
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
		}

		if (showEndDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2"); //$NON-NLS-1$
			reportParameter
					.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
			reportParameters.add(reportParameter);

			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2_verified"); //$NON-NLS-1$
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
		}
	}

	@Override
	public void dispose() {
		// Removes the listeners added in createControl before the superclass disposes the page.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
		}
		super.dispose();
	}

	/**
	 * @return the viewFilters
	 */
	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	/**
	 * Display the content of the page.
	 */
	private void display() {
		// The contains check stops repeated refreshes from adding the name filter more than once.
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}
		viewer.setFilters(viewFilters
				.toArray(new ViewerFilter[viewFilters.size()]));
		viewer.setInput(personMap.keySet());
		// Dates are cleared first so an absent parameter leaves its field empty; each setter fires
		// Modify when the value changes, which revalidates.
		pageUIAdaptor.setStartDate(null);
		pageUIAdaptor.setEndDate(null);

		// With no parameters, the headings and date fields keep the visibility createControl gave
		// them.
		if (reportParameters != null) {

			List<Long> selectedPersonIds = new ArrayList<Long>();

			for (NameValuePairTO reportParameter : reportParameters) {
				if ("person_id".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
					try {
						// An unparsable value is skipped, as is an id that matches no person's
						// getId in the map.
						final Long personId = Long.valueOf(reportParameter
								.getValue());
						for (SimplePersonTOImpl person : personMap.values()) {
							if (person.getId().equals(personId)) {
								selectedPersonIds.add(person.getId());
								break;
							}
						}
					} catch (NumberFormatException e) {
						//continue
					}
				} else if ("date_time_1".equalsIgnoreCase(reportParameter //$NON-NLS-1$
						.getName())) {
					try {
						// If the parameter appears more than once, the last parseable value wins,
						// and the same holds for date_time_2.
						pageUIAdaptor.setStartDate(Long
								.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
						//continue
					}
				} else if ("date_time_2".equalsIgnoreCase(reportParameter //$NON-NLS-1$
						.getName())) {
					try {
						pageUIAdaptor.setEndDate(Long.valueOf(reportParameter
								.getValue()));
					} catch (NumberFormatException e) {
						//continue
					}
				}
			}

			pageUIAdaptor.setSelectedPersonIds(selectedPersonIds);
			// With only a start date present, the end field shows the same day, which getEndDate
			// then reads as the end of that day.
			if (pageUIAdaptor.getEndDate() == null) {
				pageUIAdaptor.setEndDate(pageUIAdaptor.getStartDate());
			}
			pageUIAdaptor.showStartDate(showStartDate);
			pageUIAdaptor.showEndDate(showEndDate);
			// The headings appear when at least one date is shown.
			pageUIAdaptor.showHeadings(showStartDate || showEndDate);
		}
	}

	/**
	 * Checks run in order and the first failure sets its message and returns false; the range
	 * check can't see a null because the earlier checks already returned.
	 */
	private boolean validate() {
		if (showStartDate && pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.check.startDate")); //$NON-NLS-1$
			return false;
		}

		if (showEndDate && pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.check.endDate")); //$NON-NLS-1$
			return false;
		}

		// Start is read at the start of its day and end at the end of its day, so choosing the
		// same day for both passes.
		if (showStartDate
				&& showEndDate
				&& pageUIAdaptor.getEndDate().compareTo(
						pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.check.dateRange")); //$NON-NLS-1$
			return false;
		}

		// At least one id must be checked among the rows the viewer returns as checked.
		if (pageUIAdaptor.getSelectedPersonIds().isEmpty()) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.check.people")); //$NON-NLS-1$
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllPeopleAction);
		menuManager.add(deselectAllPeopleAction);
	}

	/**
	 * Shared handler that re-filters on filter edits and revalidates on every event.
	 */
	class ModifyListener implements Listener {

		private boolean performValidation = true;

		public void handleEvent(Event event) {

			// The local copy records whether this is the outermost call. Events fired while
			// handling it see the field as false and skip validation, and the outer call then
			// restores the field and validates once at the end.
			boolean performValidation = this.performValidation;
			if (performValidation) {
				this.performValidation = false;
			}

			// Only filter-text edits re-filter; check and date events go straight to validation.
			if (event != null && event.widget.equals(filterTextField)) {
				// The filter text goes into the pattern quoted, so characters such as '.', '*'
				// or '(' are matched literally. "(?i)" makes matching case-insensitive, and empty
				// text matches every name.
				String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";  //$NON-NLS-1$  //$NON-NLS-2$
				// Checked ids are gathered before the refresh with the new pattern and handed to
				// recheck afterwards along with filteredOutCheckedIds.
				final List<Long> checkedIds = pageUIAdaptor.getSelectedPersonIds();
				checkedIds.addAll(filteredOutCheckedIds);
				searchStringFilter.setRegexPattern(regex);
				viewer.refresh();
				recheck(viewer, checkedIds, filteredOutCheckedIds);
			}

			if (performValidation) {
				this.performValidation = true;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	class KeyListener implements org.eclipse.swt.events.KeyListener {

		@Override
		public void keyPressed(KeyEvent event) {
			// Down or up arrow in the filter box moves keyboard focus into the people table.
			if (event.keyCode == SWT.ARROW_DOWN
					|| event.keyCode == SWT.ARROW_UP) {
				viewer.getTable().setFocus();
			}
		}

		@Override
		public void keyReleased(KeyEvent event) {
			//unused
		}
	}

	/**
	 * Reads and writes the page's widget values in one place; the setters fire the same events a
	 * user edit would, so ModifyListener revalidates.
	 */
	class UserInterfaceAdaptor {

		private boolean isDifferent(Object oldValue, Object newValue) {

			// A null-safe inequality: two nulls count as equal, and a null against a non-null
			// counts as different.
			boolean changed = (oldValue == null && newValue != null)
					|| (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue
							.equals(newValue));

			return changed;
		}

		public String getFilterText() {
			return filterTextField.getText();
		}

		public void setFilterText(String value) {
			filterTextField.setText(value == null ? "" : value); //$NON-NLS-1$
		}

		public List<Long> getSelectedPersonIds() {
			// Builds a new list on each call, so a caller adding to it (as ModifyListener does)
			// leaves the viewer's checks unchanged; non-Long elements are skipped.
			List<Long> returnValue = new ArrayList<Long>();
			final Object[] checkedElements = viewer.getCheckedElements();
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

		public void setSelectedPersonIds(Collection<Long> ids) {

			if (ids == null) {
				viewer.setAllChecked(false);
			} else {
				// A null collection clears every check instead of setting any.
				viewer.setCheckedElements(ids.toArray());
			}

			// Checking rows from code sends no Selection event in SWT, so one is sent by hand to
			// make ModifyListener revalidate.
			final Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}

		public void showHeadings(boolean show) {
			// Setting exclude as well as hiding removes the labels from the grid layout so they
			// leave no empty gap; the layout data must be a GridData.
			effectiveHeadingLabel.setVisible(show);
			((GridData) effectiveHeadingLabel.getLayoutData()).exclude = !show;
			peopleHeadingLabel.setVisible(show);
			((GridData) peopleHeadingLabel.getLayoutData()).exclude = !show;
		}

		public void showStartDate(boolean show) {
			startDateLabel.setVisible(show);
			startDateField.setVisible(show);
			((GridData) startDateLabel.getLayoutData()).exclude = !show;
			((GridData) startDateField.getLayoutData()).exclude = !show;
		}

		public Long getStartDate() {
			Long dateTime = null;
			if (startDateField.getDate() != null) {
				// The clone lets setToStartOfDay work on a copy instead of the Calendar returned
				// by getDate.
				Calendar date = (Calendar) startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		public void setStartDate(Long newValue) {

			// Compared with the normalized current value; if they are equal (for example a field
			// already on a day and newValue that day's start-of-day number), nothing is set and no
			// event fires.
			Long oldValue = getStartDate();

			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil
						.toCalendar(newValue);
				startDateField.setDate(dateTime);
				final Event event = new Event();
				event.widget = startDateField;
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public void showEndDate(boolean show) {
			endDateLabel.setVisible(show);
			endDateField.setVisible(show);
			((GridData) endDateLabel.getLayoutData()).exclude = !show;
			((GridData) endDateField.getLayoutData()).exclude = !show;
		}

		public Long getEndDate() {
			Long dateTime = null;
			if (endDateField.getDate() != null) {
				// Same as getStartDate, except the copy moves to the end of the day, so end values
				// are never earlier within the same day.
				Calendar date = (Calendar) endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		/**
		 * Mirrors setStartDate: it sets the field and fires Modify only when the normalized end
		 * value differs.
		 */
		public void setEndDate(Long newValue) {
			Long oldValue = getEndDate();

			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil
						.toCalendar(newValue);
				endDateField.setDate(dateTime);
				final Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	class PersonLabelProvider extends LabelProvider {

		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			// The table text is last name, one space, then first names, and ViewerComparator uses
			// this text for sorting; a non-Long element gives an empty label.
			String returnValue = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				Long personId = (Long) element;
				SimplePersonTOImpl person = personMap.get(personId);
				returnValue = person.getLastName() + ' '
						+ person.getFirstNames();
			}
			return returnValue;
		}
	}

	private class PersonNameLabelProvider extends ColumnLabelProvider {

		public PersonNameLabelProvider() {
		}

		@Override
		public String getText(Object element) {

			// The column shows the same "last first" text as PersonLabelProvider.
			String returnValue = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				Long personId = (Long) element;
				SimplePersonTOImpl person = personMap.get(personId);
				returnValue = person.getLastName() + ' '
						+ person.getFirstNames();
			}

			return returnValue;
		}
	}

	class PersonViewFilter extends RegexViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {

			// Keeps a row only if its id maps to a person whose "last first" name matches the
			// regex that ModifyListener set; other elements are hidden.
			boolean returnValue = false;
			if (element instanceof Long) {
				Long personId = (Long) element;
				SimplePersonTOImpl person = personMap.get(personId);
				if (person != null) {
					String personName = person.getLastName() + ' '
							+ person.getFirstNames();
					returnValue = patternMatches(personName);
				}
			}

			return returnValue;
		}
	}

	class SelectAllPeopleAction extends Action {

		public SelectAllPeopleAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.action.selectAllPeople")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Checks every row the table currently holds, then sends a Selection event by hand so
			// ModifyListener revalidates.
			viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	class DeselectAllPeopleAction extends Action {

		public DeselectAllPeopleAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectPeopleDateRange.action.deselectAllPeople")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Clears the checks on the table's rows and sends a Selection event so validation
			// reports that no person is selected.
			viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

}
