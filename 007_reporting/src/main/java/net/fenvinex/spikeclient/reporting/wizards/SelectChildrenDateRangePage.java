/*
 * Wizard page for choosing one or more children from a checkbox table and, optionally, a start and
 * end date for a report. The children come from the web service client as a map of id to child.
 * The table's elements are the Long ids, and they are filtered by a case-insensitive text search.
 * display() reads the shared report parameter list into the widgets, and save() writes child_id,
 * date_time_1/2 and their verified flags back into that same list. Every widget change goes
 * through one ModifyListener, which reapplies the filter and runs validate() to set page
 * completeness. UserInterfaceAdaptor is the one place that reads and writes widget values.
 * setReportParameters and createControl must run before refresh or save, because both use the
 * widgets and the list.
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
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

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

public class SelectChildrenDateRangePage extends ReportWizardPage {

	/**
	 * Filled once in the constructor. Its key set is the table input, so table elements are child
	 * ids, and the label providers and the filter look names up here.
	 */
	private final Map<Long, SimpleChildTOImpl> childMap;
	/**
	 * Live list exposed by getViewFilters. display() appends the search filter once and pushes the
	 * whole list to the viewer, so filters added later take effect at the next display.
	 */
	private final List<ViewerFilter> viewFilters;
	/**
	 * Shared list supplied by the wizard. display() only reads it, while save() edits it in place
	 * and needs it non-null.
	 */
	private List<NameValuePairTO> reportParameters;

	private Text filterTextField;
	private CheckboxTableViewer viewer;
	private final SelectAllChildrenAction selectAllChildrenAction;
	private final DeselectAllChildrenAction deselectAllChildrenAction;

	private Label effectiveHeadingLabel;
	private Label startDateLabel;
	private DatePickerCombo startDateField;
	private Label endDateLabel;
	private DatePickerCombo endDateField;
	private Label childrenHeadingLabel;

	/**
	 * One instance is registered on the filter text, the table and both date fields; dispose
	 * removes it from all four.
	 */
	private Listener modifyListener;
	private UserInterfaceAdaptor pageUIAdaptor;
	private IStructuredContentProvider contentProvider;
	private ChildViewFilter searchStringFilter;
	// checked children that the filter text currently hides from the table
	private final Set<Long> hiddenCheckedChildIds = new HashSet<Long>();

	/**
	 * These flags control field visibility, whether a date is validated and whether save writes
	 * date parameters. display() reads them, so set them before refresh.
	 */
	private boolean showStartDate = false;
	private boolean showEndDate = false;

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

	public SelectChildrenDateRangePage(String pageName) throws CoreException {
		super(pageName);
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.title"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.description"));

		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		searchStringFilter = new ChildViewFilter();
		viewFilters = new ArrayList<ViewerFilter>();

		childMap = new HashMap<Long, SimpleChildTOImpl>();
		// Calls the web service synchronously during construction, and a CoreException from the
		// client leaves the page unbuilt.
		loadChildrenMap();
		selectAllChildrenAction = new SelectAllChildrenAction();
		deselectAllChildrenAction = new DeselectAllChildrenAction();
	}

	/**
	 * @param reportParameters the reportParameters to set
	 */
	@Override
	public void setReportParameters(List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Replaces the map contents. A null result leaves the map empty, so the table shows nothing
	 * and validate() always fails on the children check.
	 */
	private void loadChildrenMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final Map<Long, SimpleChildTOImpl> returnValue = wsClient.getSimpleChildrenMap();
		childMap.clear();

		if (returnValue != null) {
			childMap.putAll(returnValue);
		}
	}

	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		// Two columns; each widget takes the next cell in creation order unless its GridData sets
		// a span.
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Start Date, End Date
		effectiveHeadingLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(effectiveHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		effectiveHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.dateRangeHeading"));

		startDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		startDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.startDate"));
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// The show methods later cast these widgets' layout data to GridData, so it must stay a
		// GridData.
		gridData.horizontalAlignment = SWT.BEGINNING;

		endDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		endDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.endDate"));
		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// Children
		childrenHeadingLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(childrenHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		childrenHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.childrenHeading"));

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.child"));
		filterTextField = new Text(composite, SWT.BORDER);

		gridData = new GridData();
		UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// The table of text and checkboxes.
		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// The table spans both columns, is indented 10 pixels and keeps at least 100 pixels of
		// height while grabbing the spare space.
		gridData.minimumHeight = 100;
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);

		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// SWT.CHECK gives each row a checkbox. Toggling one sends a Selection event, which is how
		// check changes reach modifyListener.
		viewer = new CheckboxTableViewer(
				new Table(viewerComposite, SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new ChildLabelProvider());
		viewer.getTable().setHeaderVisible(false);
		// The default comparator sorts rows by the text of the viewer's label provider, which puts
		// the last name first.
		viewer.setComparator(new ViewerComparator());
		// This usually installs an empty filter array, because the search filter is only added by
		// display().
		viewer.setFilters((ViewerFilter[]) viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

		final TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 200));
		((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;

		final MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied and refilled by fillContextMenu on every showing; without this, each
		// opening would add the two actions again.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {

			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
				// Do nothing
			}
		});

		Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
		viewer.getTable().setMenu(popUpMenu);

		filterTextField.addListener(SWT.Modify, modifyListener);
		// Arrow keys in the filter field hand focus to the table, so the user can move from typing
		// straight into the filtered rows.
		filterTextField.addKeyListener(new KeyListener());

		viewer.getTable().addListener(SWT.Selection, modifyListener);

		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);

		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("SelectChildrenPage - refresh");
		display();
	}

	@Override
	public void save() {
		System.out.println("SelectChildrenPage - save");

		// Strips the entries this page owns before re-adding them. child_id is always removed,
		// while date entries are removed only when that date is shown, so a hidden date's
		// parameters pass through unchanged.
		Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();

		while (reportParameterIterator.hasNext()) {
			final NameValuePairTO reportParameter = (NameValuePairTO) reportParameterIterator.next();

			if ("child_id".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (showStartDate && "date_time_1".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (showEndDate && "date_time_2".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (showStartDate && "date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			} else if (showEndDate && "date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) {
				reportParameterIterator.remove();
			}
		}

		// Ids missing from childMap are skipped, so a checked id with no child writes nothing.
		for (Long childId : pageUIAdaptor.getSelectedChildIds()) {
			SimpleChildTOImpl child = childId == null ? null : childMap.get(childId);

			if (child != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("child_id");
				reportParameter.setValue(String.valueOf(child.getId()));
				reportParameters.add(reportParameter);
			}
		}

		if (showStartDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			// With no date chosen, String.valueOf on a null Long writes the text "null";
			// validate() keeps the page incomplete in that case.
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
			reportParameters.add(reportParameter);

			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1_verified");
			// The verified flag is always written as "true" next to its date.
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
		}

		if (showEndDate) {
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2");
			reportParameter.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
			reportParameters.add(reportParameter);

			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2_verified");
			reportParameter.setValue(String.valueOf(true));
			reportParameters.add(reportParameter);
		}
	}

	@Override
	public void dispose() {
		// Relies on createControl having run, since it dereferences the widgets.
		if (modifyListener != null) {
			filterTextField.removeListener(SWT.Modify, modifyListener);
			viewer.getTable().removeListener(SWT.Selection, modifyListener);
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
		}
		super.dispose();
	}

	public List<ViewerFilter> getViewFilters() {
		return viewFilters;
	}

	private void display() {
		// The search filter is added at most once, however often refresh is called.
		if (!viewFilters.contains(searchStringFilter)) {
			viewFilters.add(searchStringFilter);
		}

		viewer.setFilters((ViewerFilter[]) viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
		// Input is the live key set, so table elements are the Long ids and not child objects.
		viewer.setInput(childMap.keySet());

		// Both dates are cleared first, so a parameter list with no date entries leaves the fields
		// empty. Each setter fires Modify only if the value changes.
		pageUIAdaptor.setStartDate(null);
		pageUIAdaptor.setEndDate(null);

		// With a null parameter list, checks, dates and field visibility keep their current state.
		if (reportParameters != null) {
			List<Long> selectedChildIds = new ArrayList<Long>();

			// Once a parameter's id matches a child, the labelled continue moves on to the next
			// parameter. Non-numeric values are ignored, ids with no child are dropped, and for
			// repeated date entries the last one wins.
			parameterLoop: for (NameValuePairTO reportParameter : reportParameters) {
				if ("child_id".equalsIgnoreCase(reportParameter.getName())) {
					try {
						Long childId = Long.valueOf(reportParameter.getValue());
						SimpleChildTOImpl child;

						for (Iterator iterator = childMap.values().iterator(); iterator.hasNext();) {
							child = (SimpleChildTOImpl) iterator.next();

							if (child.getId().equals(childId)) {
								selectedChildIds.add(child.getId());
								continue parameterLoop;
							}
						}
					} catch (NumberFormatException e) {
					}
				} else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
					try {
						pageUIAdaptor.setStartDate(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
					}
				} else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
					try {
						pageUIAdaptor.setEndDate(Long.valueOf(reportParameter.getValue()));
					} catch (NumberFormatException e) {
					}
				}
			} // end of for loop

			// Besides checking rows, this records ids the current filter hides and fires a
			// Selection event, which triggers validation.
			pageUIAdaptor.setSelectedChildIds(selectedChildIds);

			// A missing end date defaults to the start date. For example, only date_time_1 for a
			// day gives both fields that day, and getEndDate then returns the end of it.
			if (pageUIAdaptor.getEndDate() == null) {
				pageUIAdaptor.setEndDate(pageUIAdaptor.getStartDate());
			}

			// Visibility is applied after the values; the headings show when either date is shown.
			pageUIAdaptor.showStartDate(showStartDate);
			pageUIAdaptor.showEndDate(showEndDate);
			pageUIAdaptor.showHeadings(showStartDate || showEndDate);
		}
	}

	/**
	 * The checks run in order and the first failure sets the message. The range check runs only
	 * when both dates are shown and compares the start-of-day and end-of-day Long values. A shown
	 * date that is empty is reported before any range problem, and an empty child selection fails
	 * even when the dates pass.
	 */
	private boolean validate() {
		if (showStartDate && pageUIAdaptor.getStartDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.startDate"));
			return false;
		}
		if (showEndDate && pageUIAdaptor.getEndDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.endDate"));
			return false;
		}
		if (showStartDate && showEndDate && pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.dateRange"));
			return false;
		}
		if (pageUIAdaptor.getSelectedChildIds().isEmpty()) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.children"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	protected void fillContextMenu(IMenuManager menuManager) {
		menuManager.add(selectAllChildrenAction);
		menuManager.add(deselectAllChildrenAction);
	}

	/*
	 * FIELD LISTENER
	 */
	class ModifyListener implements Listener {
		/**
		 * Re-entrancy guard. Events raised while a call is running, such as Selection events fired
		 * from the adaptor, skip validation, and the outermost call validates once at its end.
		 */
		private boolean performValidation = true;

		@Override
		public void handleEvent(Event event) {
			// The local copy records whether this call is the outermost one and must therefore
			// restore the flag and validate.
			boolean performValidation = this.performValidation;

			if (performValidation) {
				this.performValidation = false;
			}

			// Only edits to the filter text rebuild the pattern; table and date events go straight
			// to validation.
			if (event != null && event.widget.equals(filterTextField)) {
				// The filter text goes into the pattern quoted, so it is matched literally, and
				// matching ignores case. Typing "smi" gives "(?i).*smi.*", which matches "Smith
				// John".
				String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
				// Read before the refresh, so the checks held before filtering can be given to
				// recheck along with the set of hidden checked ids.
				final List<Long> checkedChildIds = pageUIAdaptor.getSelectedChildIds();

				searchStringFilter.setRegexPattern(regex);
				viewer.refresh();
				recheck(viewer, checkedChildIds, hiddenCheckedChildIds);
			}

			if (performValidation) {
				this.performValidation = true;
				boolean validated = validate();
				// The wizard's Next/Finish state follows the validation result.
				setPageComplete(validated);
			}
		}
	}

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

	class UserInterfaceAdaptor {
		/**
		 * Null-safe inequality: two nulls count as equal, while null against a value, or two
		 * unequal values, count as different.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null)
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
		 * The result is the visible checked Long elements plus every id in hiddenCheckedChildIds.
		 */
		public List<Long> getSelectedChildIds() {
			final List<Long> returnValue = new ArrayList<Long>();
			final Object[] checkedElements = viewer.getCheckedElements();

			if (checkedElements != null) {
				for (Object object : checkedElements) {
					if (object instanceof Long) {
						returnValue.add((Long) object);
					}
				}
				returnValue.addAll(hiddenCheckedChildIds);
				return returnValue;
			}
			return returnValue;
		}

		/**
		 * A null argument unchecks every row and clears the hidden set.
		 */
		public void setSelectedChildIds(Collection<Long> ids) {
			if (ids == null) {
				viewer.setAllChecked(false);
			} else {
				viewer.setCheckedElements(ids.toArray());
			}
			hiddenCheckedChildIds.clear();
			if (ids != null) {
				for (Long id : ids) {
					// Keeps ids that exist but could not be checked because the filter hides their
					// rows. For example, ids {3, 7} with 7 filtered out checks 3 and stores 7
					// here.
					if (childMap.containsKey(id) && !viewer.getChecked(id)) {
						hiddenCheckedChildIds.add(id);
					}
				}
			}

			// A synthetic Selection event makes modifyListener validate after a programmatic
			// change.
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}

		/**
		 * Setting exclude as well as hiding lets the grid drop the labels' cells instead of
		 * leaving blank space.
		 */
		public void showHeadings(boolean show) {
			effectiveHeadingLabel.setVisible(show);
			((GridData) effectiveHeadingLabel.getLayoutData()).exclude = !show;
			
			childrenHeadingLabel.setVisible(show);
			((GridData) childrenHeadingLabel.getLayoutData()).exclude = !show;
		}

		public void showStartDate(boolean show) {
			startDateLabel.setVisible(show);
			startDateField.setVisible(show);
			((GridData) startDateLabel.getLayoutData()).exclude = !show;
			((GridData) startDateField.getLayoutData()).exclude = !show;
		}

		/**
		 * Return the start date.
		 * 
		 * @return A date-time number set to start of day, or null if no date is set.
		 */
		public Long getStartDate() {
			// Returns null when the field has no date. Otherwise it clones the calendar so
			// normalising to start of day leaves the widget's own calendar unchanged.
			Long dateTime = null;

			if (startDateField.getDate() != null) {
				Calendar date = (Calendar) startDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		public void setStartDate(Long newValue) {
			// Compares against the normalised current value, so a new value carrying a time of day
			// other than start of day always counts as a change and resets the field.
			Long oldValue = getStartDate();

			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				startDateField.setDate(dateTime);

				Event event = new Event();
				event.widget = startDateField;
				// An explicit Modify notification makes modifyListener validate after the
				// programmatic setDate.
				startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public void showEndDate(boolean show) {
			endDateLabel.setVisible(show);
			endDateField.setVisible(show);
			((GridData) endDateLabel.getLayoutData()).exclude = !show;
			((GridData) endDateField.getLayoutData()).exclude = !show;
		}

		/**
		 * Return the end date.
		 * 
		 * @return A date-time number set to end of day, or null if no date is set.
		 */
		public Long getEndDate() {
			Long dateTime = null;

			// Same as getStartDate but normalised to end of day, so a same-day range passes the
			// start-before-end check.
			if (endDateField.getDate() != null) {
				Calendar date = (Calendar) endDateField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toDateTimeNumber(date);
			}
			return dateTime;
		}

		public void setEndDate(Long newValue) {
			// Compared against the end-of-day value, then the field is set and a Modify event is
			// raised, as in setStartDate.
			Long oldValue = getEndDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
				endDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = endDateField;
				endDateField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	class ChildLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		/**
		 * The text is last name, a space, then first names, for example "Smith John". Any element
		 * that is not a Long gets an empty string.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long childId = (Long) element;
				SimpleChildTOImpl child = childMap.get(childId);
				returnValue = child.getLastName() + ' ' + child.getFirstNames();
			}
			return returnValue;
		}
	}

	private class ChildNameLabelProvider extends ColumnLabelProvider {

		public ChildNameLabelProvider() {
		}

		/**
		 * Gives the table column the same "last first" text as ChildLabelProvider.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof Long) {
				Long childId = (Long) element;
				SimpleChildTOImpl child = childMap.get(childId);
				returnValue = child.getLastName() + ' ' + child.getFirstNames();
			}
			return returnValue;
		}
	}

	class ChildViewFilter extends RegexViewerFilter {
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer
		 * , java.lang.Object, java.lang.Object)
		 */

		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Rejects elements that are not Long and ids with no child. Otherwise it tests the
			// "last first" name against the pattern set through setRegexPattern.
			boolean returnValue = false;
			if (element instanceof Long) {
				Long childId = (Long) element;
				SimpleChildTOImpl child = childMap.get(childId);
				if (child != null) {
					String childName = child.getLastName() + ' ' + child.getFirstNames();
					returnValue = patternMatches(childName);
				}
			}

			return returnValue;
		}
	}

	class SelectAllChildrenAction extends Action {

		public SelectAllChildrenAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.action.selectAllChildren"));
		}

		@Override
		public void run() {
			// Checks only the rows the filter currently shows, and hiddenCheckedChildIds is not
			// touched, so checked children hidden by the filter stay selected. The event triggers
			// validation.
			viewer.setAllChecked(true);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}

	class DeselectAllChildrenAction extends Action {

		public DeselectAllChildrenAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.action.deselectAllChildren"));
		}

		@Override
		public void run() {
			// Unchecks only the visible rows and leaves hiddenCheckedChildIds as it is, so hidden
			// checked children still count toward getSelectedChildIds.
			viewer.setAllChecked(false);
			Event event = new Event();
			event.widget = viewer.getTable();
			viewer.getTable().notifyListeners(SWT.Selection, event);
		}
	}
}
