package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

public class GroupPreferredUtilisationPeriodsPage extends ListenerWizardPage {
	/**
	 * Holds the error message to be presented when the page is first shown.
	 * 
	 * @see #refresh()
	 */
	private String errorMessage;

	/**
	 * Holds the group preferred utilisation that is the subject of the page.
	 * 
	 * @see #getGroupPreferredUtilisation()
	 * @see #setGroupPreferredUtilisation(GroupPreferredUtilisationTO)
	 */
	private GroupPreferredUtilisationTO groupPreferredUtilisation;

	/**
	 * Holds the current utilisation periods for the group preferred utilisation.  This is loaded by the
	 * {@link #refresh()} method, from the group preferred utilisation, and then saved back to it by the
	 * {@link #save()} method.
	 * 
	 * @see #refresh()
	 * @see #save()
	 */
	private ArrayList<UtilisationPeriod> utilisationPeriods = null;

	/**
	 * Holds a map of the availability of the days of the week based on the operative period of the group
	 * preferred utilisation.
	 * 
	 * @see #loadApplicableDaysOfWeekMap()
	 */
	private Map<Integer, Boolean> applicableDaysOfWeekMap;
	
	/**
	 * Holds the composite that holds the table viewer.
	 */
	private Composite viewerComposite;

	/**
	 * Holds the viewer for editing the utilisation periods.
	 */
	private TableViewer viewer;
	
	/**
	 * Holds the listener for any changes.
	 */
	private final ModifyListener modifyListener;
	
	/**
	 * Holds a standard list content provider.
	 */
	private final IStructuredContentProvider contentProvider;
	
	/**
	 * Holds the viewer comparator.
	 */
	private final ViewerComparator viewerComparator;
	
	/**
	 * Holds a duration of one day.
	 * 
	 * @see #isDayOfWeekApplicable(int)
	 */
	final Duration dayDuration = CommonUtil.toXmlDuration("P1D");
	
	/**
	 * Holds a list of the days of week with Sunday last.
	 * 
	 * @see #loadApplicableDaysOfWeekMap()
	 */
	final List<Integer> daysOfWeek = Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY);
	
	/**
	 * Constructs a group preferred utilisation periods page with the specified name, title and message.
	 * 
	 * @param pageName - Name of this page.
	 * @param title - Title for this page.
	 * @param message - Message for this page.
	 * @param errorMessage - Error message for this page to be presented when the page is first shown.  This is
	 *                       to allow for additional messages above and beyond standard checks.
	 * @throws CoreException - as declared for the page construction.
	 * 
	 * @see #refresh()
	 * @see #loadUtilisationPeriodsMap()
	 */
	public GroupPreferredUtilisationPeriodsPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		
		// Set the attributes.
		setTitle(title);
		setMessage(message);
		this.errorMessage = errorMessage;
		
		// Create listeners.
		modifyListener = new ModifyListener();

		// Create the content provider and comparator.
		contentProvider = new TOListContentProvider();
		// Case-insensitive string ordering, kept in a field so a single instance is reused.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		// Load the days of the week to be displayed.
		loadApplicableDaysOfWeekMap();
		
		// Load the utilisation periods.
		loadUtilisationPeriodsMap();
	}
	
	/**
	 * Gets the group preferred utilisation that is the subject of the page.
	 * 
	 * @return The group preferred utilisation that is the subject of the page.
	 * 
	 * @see #setGroupPreferredUtilisation(GroupPreferredUtilisationTO)
	 */
	public GroupPreferredUtilisationTO getGroupPreferredUtilisation() {
		return groupPreferredUtilisation;
	}

	/**
	 * Sets the group preferred utilisation that is the subject of the page.
	 * 
	 * @param groupPreferredUtilisation - The new group preferred utilisation that is the subject of the page.
	 * 
	 * @see #getGroupPreferredUtilisation()
	 */
	public void setGroupPreferredUtilisation(GroupPreferredUtilisationTO groupPreferredUtilisation) {
		this.groupPreferredUtilisation = groupPreferredUtilisation;
	}

	/**
	 * Loads the map that determines which days of the week should be displayed based on the data source that
	 * underlies the page.
	 * 
	 * @see #refresh()
	 * @see #applicableDaysOfWeekMap
	 */
	private void loadApplicableDaysOfWeekMap() {
		// Initial capacity and load factor 1 size the map to hold the seven days without resizing.
		Map<Integer, Boolean> returnValue = new HashMap<Integer, Boolean>(7, 1);

		// Determine the applicability of each day of the week.
		for (Integer dayOfWeek : daysOfWeek) {
			returnValue.put(dayOfWeek, isDayOfWeekApplicable(dayOfWeek));
		}
		applicableDaysOfWeekMap = returnValue;
	}
	
	/**
	 * Determines whether the specified day of the week (specified as the GregorianCalendar aspect) is
	 * applicable based on the duration of the group preferred utilisation.
	 * 
	 * @param dayOfWeek - The day of week to check.
	 * @return <code>true</code> if the specified day of week is applicable to the time period of the group
	 *         preferred utilisation,<br />
	 *         <code>false</code> otherwise.
	 */
	boolean isDayOfWeekApplicable(int dayOfWeek) {
		// With no utilisation set, every day is inapplicable, so the day columns show blank text
		// and cannot be edited.
		boolean returnValue = false;
		
		// Confirm that the group preferred utilisation is not null.
		if (groupPreferredUtilisation != null) {
			// Check the boundary dates.
			if (groupPreferredUtilisation.getFrom() == null || groupPreferredUtilisation.getTo() == null) {
				// Null duration, therefore all days supported.
				returnValue = true;
			} else { 
				// Set up the day by day check.
				XMLGregorianCalendar focusDate = (XMLGregorianCalendar) groupPreferredUtilisation.getFrom().clone();
				
				// Loop until you have found a match.
				for (int i = 0; !returnValue && i <= 6; i++) {
					// Match if the day is within the duration and falls on the day of week.
					if (focusDate.compare(groupPreferredUtilisation.getTo()) <= 0 &&
						focusDate.toGregorianCalendar().get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
						// Match found.
						returnValue = true;
					} else {
						// Increment the day of the week.
						focusDate.add(dayDuration);
					}
				}
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Loads the map that holds the utilisation for each time period for the purposes of the preference.  The
	 * utilisation value is set to zero if there is no preference for a particular time period.
	 * 
	 * @see #refresh()
	 * @see #utilisationPeriods
	 */
	private void loadUtilisationPeriodsMap() {
		// Create the return variable.
		ArrayList<UtilisationPeriod> utilisationPeriods = null;
		
		// Confirm that the group preferred utilisation has been set.
		if (groupPreferredUtilisation != null) {
			// Confirm the granularity minutes.
			int ganularityMinutes = (groupPreferredUtilisation.getGranularityMinutes() == null ||
									 groupPreferredUtilisation.getGranularityMinutes() == 0 ? 15 :
								     Math.abs(groupPreferredUtilisation.getGranularityMinutes().intValue()));
			
			// Set up the initial calendar against which to focus the creation of the map.
			Calendar focusTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			// The rows start at the epoch in UTC so that every step is exactly the granularity
			// long, with no daylight-saving jump. The labels are formatted from these Calendars in
			// their own UTC zone, so the first row always reads 12:00 AM whatever the local zone
			// is.
			focusTime.setTimeInMillis(0);
			Calendar endTime = (Calendar) focusTime.clone();
			endTime.add(Calendar.DATE, 1);
			
			// Create the array list and loop through the minutes in the day until the end of day is
			// reached.
			utilisationPeriods = new ArrayList<UtilisationPeriod>(1440 / ganularityMinutes);
			// Produces one row per granularity step from midnight up to, but not including, the
			// next midnight. For 15 minutes that is 96 rows (0:00 to 23:45). For 7 minutes it is
			// 206 rows, the last starting at 23:55, which matches the count validate() requires.
			// The i < 1440 bound caps the list at one row per minute.
			for (int i = 0; i < 1440 && focusTime.compareTo(endTime) < 0; i++) {
				UtilisationPeriod utilisationPeriod = new UtilisationPeriod();
				utilisationPeriod.setUtilisationIndex(i);
				utilisationPeriod.setTime((Calendar) focusTime.clone());
				// A day list that is null, shorter than i, or holding null at i yields 0 for that
				// row. Entries beyond the number of rows are not loaded.
				utilisationPeriod.setMon((groupPreferredUtilisation.getMon() != null && groupPreferredUtilisation.getMon().size() > i && groupPreferredUtilisation.getMon().get(i) != null ? groupPreferredUtilisation.getMon().get(i) : 0));
				utilisationPeriod.setTue((groupPreferredUtilisation.getTue() != null && groupPreferredUtilisation.getTue().size() > i && groupPreferredUtilisation.getTue().get(i) != null ? groupPreferredUtilisation.getTue().get(i) : 0));
				utilisationPeriod.setWed((groupPreferredUtilisation.getWed() != null && groupPreferredUtilisation.getWed().size() > i && groupPreferredUtilisation.getWed().get(i) != null ? groupPreferredUtilisation.getWed().get(i) : 0));
				utilisationPeriod.setThu((groupPreferredUtilisation.getThu() != null && groupPreferredUtilisation.getThu().size() > i && groupPreferredUtilisation.getThu().get(i) != null ? groupPreferredUtilisation.getThu().get(i) : 0));
				utilisationPeriod.setFri((groupPreferredUtilisation.getFri() != null && groupPreferredUtilisation.getFri().size() > i && groupPreferredUtilisation.getFri().get(i) != null ? groupPreferredUtilisation.getFri().get(i) : 0));
				utilisationPeriod.setSat((groupPreferredUtilisation.getSat() != null && groupPreferredUtilisation.getSat().size() > i && groupPreferredUtilisation.getSat().get(i) != null ? groupPreferredUtilisation.getSat().get(i) : 0));
				utilisationPeriod.setSun((groupPreferredUtilisation.getSun() != null && groupPreferredUtilisation.getSun().size() > i && groupPreferredUtilisation.getSun().get(i) != null ? groupPreferredUtilisation.getSun().get(i) : 0));
				utilisationPeriods.add(utilisationPeriod);
				
				// Move onto the next time period.
				focusTime.add(Calendar.MINUTE, ganularityMinutes);
			}
		}
		// The list is empty rather than null whenever no utilisation is set. Later code depends on
		// it never being null.
		this.utilisationPeriods = (utilisationPeriods == null ? new ArrayList<UtilisationPeriod>(0) : utilisationPeriods);
	}
	
	/**
	 * Saves back the utilisation periods map to the original group preferred utilisation.
	 * 
	 * @see #save()
	 */
	private void saveUtilisationPeriodsMap() {
		// Confirm that the group preferred utilisation and utilisation periods have been initialised.
		if (groupPreferredUtilisation == null || utilisationPeriods == null) {
			// Do nothing.
			return;
		}
		
		// Clear and refill all the utilisation periods.
		groupPreferredUtilisation.getMon().clear();
		groupPreferredUtilisation.getTue().clear();
		groupPreferredUtilisation.getWed().clear();
		groupPreferredUtilisation.getThu().clear();
		groupPreferredUtilisation.getFri().clear();
		groupPreferredUtilisation.getSat().clear();
		groupPreferredUtilisation.getSun().clear();
		// Each day list is appended in row order, so index i of every list comes from row i. Each
		// list ends up with exactly one entry per row, and any entries it held beyond that are
		// discarded. Inapplicable days are written back too, with the values that were loaded for
		// them.
		for (UtilisationPeriod utilisationPeriod : utilisationPeriods) {
			groupPreferredUtilisation.getMon().add(utilisationPeriod.getMon());
			groupPreferredUtilisation.getTue().add(utilisationPeriod.getTue());
			groupPreferredUtilisation.getWed().add(utilisationPeriod.getWed());
			groupPreferredUtilisation.getThu().add(utilisationPeriod.getThu());
			groupPreferredUtilisation.getFri().add(utilisationPeriod.getFri());
			groupPreferredUtilisation.getSat().add(utilisationPeriod.getSat());
			groupPreferredUtilisation.getSun().add(utilisationPeriod.getSun());
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();
		
		if (parent.getLayoutData() instanceof GridData) {
			// Set the height of the parent.
			((GridData) parent.getLayoutData()).heightHint = 400;
		}
		
		// Create the composite and label.
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationPeriodsPage.label.utilisationHeading"));
		((GridData) label.getLayoutData()).horizontalIndent = 10;

		// Create the viewer composite for the table viewer that will be shown within.
		viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		viewerComposite.setLayoutData(gridData);

		// The table must be the only child of viewerComposite, because TableColumnLayout lays out
		// a single table. SWT.MULTI allows several rows to be selected at once.
		viewer = new TableViewer(new Table(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI));
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new UtilisationTimeLabelProvider());
		viewer.getTable().setHeaderVisible(true);
		viewer.setComparator(viewerComparator);
		// Rows sort by utilisation index, which keeps them in time order. This comparator replaces
		// the one set on the previous line.
		viewer.setComparator(new UtilisationPeriodComparator());

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationPeriodsPage.column.timePeriod"));
		column.setLabelProvider(new UtilisationTimeLabelProvider());
		// TableColumnLayout shares the width by weight: the time column gets 60 parts, with at
		// least 80 pixels, and each day column gets 20 parts, with at least 30 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 80));

		column = new TableViewerColumn(viewer, SWT.CENTER);
		column.setLabelProvider(new UtilisationLabelProvider(Calendar.MONDAY));
		column.setEditingSupport(new UtilisationPeriodEditingSupport(viewer, Calendar.MONDAY));
		column.getColumn().setText(Messages.getString("mon"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

		column = new TableViewerColumn(viewer, SWT.CENTER);
		column.setLabelProvider(new UtilisationLabelProvider(Calendar.TUESDAY));
		column.setEditingSupport(new UtilisationPeriodEditingSupport(viewer, Calendar.TUESDAY));
		column.getColumn().setText(Messages.getString("tue"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

		column = new TableViewerColumn(viewer, SWT.CENTER);
		column.setLabelProvider(new UtilisationLabelProvider(Calendar.WEDNESDAY));
		column.setEditingSupport(new UtilisationPeriodEditingSupport(viewer, Calendar.WEDNESDAY));
		column.getColumn().setText(Messages.getString("wed"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

		column = new TableViewerColumn(viewer, SWT.CENTER);
		column.setLabelProvider(new UtilisationLabelProvider(Calendar.THURSDAY));
		column.setEditingSupport(new UtilisationPeriodEditingSupport(viewer, Calendar.THURSDAY));
		column.getColumn().setText(Messages.getString("thu"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

		column = new TableViewerColumn(viewer, SWT.CENTER);
		column.setLabelProvider(new UtilisationLabelProvider(Calendar.FRIDAY));
		column.setEditingSupport(new UtilisationPeriodEditingSupport(viewer, Calendar.FRIDAY));
		column.getColumn().setText(Messages.getString("fri"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

		column = new TableViewerColumn(viewer, SWT.CENTER);
		column.setLabelProvider(new UtilisationLabelProvider(Calendar.SATURDAY));
		column.setEditingSupport(new UtilisationPeriodEditingSupport(viewer, Calendar.SATURDAY));
		column.getColumn().setText(Messages.getString("sat"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

		column = new TableViewerColumn(viewer, SWT.CENTER);
		column.setLabelProvider(new UtilisationLabelProvider(Calendar.SUNDAY));
		column.setEditingSupport(new UtilisationPeriodEditingSupport(viewer, Calendar.SUNDAY));
		column.getColumn().setText(Messages.getString("sun"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));
		
		// Add the listeners at the end of the widget creation.
		viewer.getTable().addListener(SWT.Modify, modifyListener);

		setControl(composite);
	}
	
	/**
	 * Called when the wizard page is about to be shown and the contents of the page need to be initialised with
	 * the data from the model.
	 * 
	 * @see #createControl(Composite)
	 * @see #utilisationPeriods
	 */
	public void refresh() {
		// Reload the applicable days of the week and the utilisation periods.
		String fromString = (groupPreferredUtilisation == null || groupPreferredUtilisation.getFrom() == null ? "" : String.format("%1$ta, %1$te %1$tb", groupPreferredUtilisation.getFrom().toGregorianCalendar()));
		System.out.println(GroupPreferredUtilisationPeriodsPage.class.getName() + " (" + fromString + ") - refresh");
		loadApplicableDaysOfWeekMap();
		loadUtilisationPeriodsMap();
				
		// Set the input and execute a modify.
		if (utilisationPeriods != null) {
			// refresh() uses the viewer, so createControl() must have run before it is called.
			viewer.setInput(utilisationPeriods);
			
			if (utilisationPeriods.size() > 0) {
				UtilisationPeriod scrollToUtilisationPeriod = null;
				UtilisationPeriod previousUtilisationPeriod = null;
				ListIterator<UtilisationPeriod> iter = utilisationPeriods.listIterator(utilisationPeriods.size());
				
				// Find the last open time period, scrolling to the closed one following it where present.
				while (iter.hasPrevious()) {
					UtilisationPeriod utilisationPeriod = iter.previous();
					
					boolean isOpen = ((utilisationPeriod.getMon() != null && utilisationPeriod.getMon() > 0) ||
							          (utilisationPeriod.getTue() != null && utilisationPeriod.getTue() > 0) ||
							          (utilisationPeriod.getWed() != null && utilisationPeriod.getWed() > 0) ||
							          (utilisationPeriod.getThu() != null && utilisationPeriod.getThu() > 0) ||
							          (utilisationPeriod.getFri() != null && utilisationPeriod.getFri() > 0) ||
							          (utilisationPeriod.getSat() != null && utilisationPeriod.getSat() > 0) ||
							          (utilisationPeriod.getSun() != null && utilisationPeriod.getSun() > 0));
					if (isOpen == false) {
						previousUtilisationPeriod = utilisationPeriod;
						continue;
					}
					if (previousUtilisationPeriod == null) {
						scrollToUtilisationPeriod = utilisationPeriod;
					} else {
						scrollToUtilisationPeriod = previousUtilisationPeriod;
					}
					break;
				}
				
				// If nothing has been found, then default to the middle.
				if (scrollToUtilisationPeriod == null) {
					// Reached only when every row is closed. With 96 rows this reveals row 48. The
					// list is known to be non-empty here, so the index is always valid.
					scrollToUtilisationPeriod = utilisationPeriods.get(utilisationPeriods.size() / 2);
				}
				
				// Reveal the scrollToUtilisationPeriod.
				if (scrollToUtilisationPeriod != null) {
					viewer.reveal(scrollToUtilisationPeriod);
				}
			}
			
			// Force in a modify to refresh the viewer and validate the contents.
			Event event = new Event();
			event.type = SWT.Modify;
			event.widget = viewer.getControl();
			viewer.getControl().notifyListeners(event.type, event);
		}
		
		// Show the initial error message as required.
		if (errorMessage != null) {
			setErrorMessage(errorMessage);
			// Cleared after first use, so the constructor's error message appears on the first
			// refresh only.
			errorMessage = null;
		}
	}

	/**
	 * Save the wizard page, where this will always utilise {@link #saveUtilisationPeriodsMap()} to save back the
	 * inner group preferred utilisation.
	 * 
	 * @see #saveUtilisationPeriodsMap()
	 */
	public void save() {
		String fromString = (groupPreferredUtilisation == null || groupPreferredUtilisation.getFrom() == null ? "" : String.format("%1$ta, %1$te %1$tb", groupPreferredUtilisation.getFrom().toGregorianCalendar()));
		System.out.println(GroupPreferredUtilisationPeriodsPage.class.getName() + " (" + fromString + ") - save");

		// This writes whatever refresh() last loaded. If the utilisation was set but refresh() has
		// not run since, the period list is still the empty one from construction, and every day
		// list is cleared.
		saveUtilisationPeriodsMap();
	}

	@Override
	public void dispose() {
		// Remove any listeners from the page.
		if (modifyListener != null) {
			viewer.getTable().removeListener(SWT.Modify, modifyListener);
		}
		
		super.dispose();
	}

	/**
	 * Validates the wizard page by checking that all the utilisation periods have been specified as required.
	 * 
	 * @see #utilisationPeriods
	 */
	private boolean validate() {
		if (groupPreferredUtilisation == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationPeriodsPage.check.utilisation"));
			return false;
		}
		
		// Confirm that there are enough utilisation times.
		int granularityMinutes = (groupPreferredUtilisation.getGranularityMinutes() == null ||
								  groupPreferredUtilisation.getGranularityMinutes() == 0 ? 15 :
								  Math.abs(groupPreferredUtilisation.getGranularityMinutes().intValue()));
		// Null or zero granularity falls back to 15 minutes, and a negative value uses its
		// absolute value, the same rule as loadUtilisationPeriodsMap(); the two must stay in step.
		// The count is rounded up, for example 1440 / 7 = 205 remainder 5, which gives 206
		// periods.
		int requiredUtilisationPeriods = (1440 / granularityMinutes) + (1440 % granularityMinutes > 0 ? 1 : 0);
		// The list must have been loaded with the current granularity. Changing the granularity
		// after the last refresh() makes this check fail until the page is refreshed.
		if (utilisationPeriods.size() != requiredUtilisationPeriods) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.groupPreferredUtilisationPeriodsPage.check.utilisation"));
			return false;
		}

		// If you have made it this far, then everything is okay so clear down the error message.
		setErrorMessage(null);
		return true;
	}

	/**
	 * Represents the listener for changes from the user against the controls on the page.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		private boolean alreadyValidating = false;

		/**
		 * Handles the selection changed method by forcing in a modify listener event e.g. for combo box changes.
		 * 
		 * @param selectionChangedEvent - Selection changed event which is then converted to a modify listener event.
		 * 
		 * @see ISelectionChangedListener
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			// Fire an event to notify a modification has happened within the page.
			Event event = null;

			// Only combo viewer selections become modify events. Any other source, or a combo with
			// no control, is ignored below.
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					// The CCombo is tried first and the plain Combo is the fallback. If both
					// throw, o stays null and the event is dropped.
					o = viewer.getCCombo();
				} catch (Exception e) {
					// Fall back to the standard combo.
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						// Do nothing.
					}
				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}

			// Provide an additional protection against a null event.
			if (event == null || event.widget == null) {
				return;
			}

			handleEvent(event);
		}

		/**
		 * If the event is not null, refresh the viewer, then validate the wizard page unless a validation is
		 * already in progress.
		 * 
		 * @see #validate()
		 */
		@Override
		public void handleEvent(Event event) {
			// Manage the locking at this level to ensure a complete validate occurs.
			boolean performValidation = !alreadyValidating;
			// The flag is held only while viewer.refresh() runs, so a modify event fired during
			// that refresh skips validation. It is cleared before validate() is called, so
			// validate() itself is not guarded.
			if (performValidation) {
				alreadyValidating = true;
			}

			if (event != null) {
				// Refresh the viewer.
				viewer.refresh();
			}
			
			if (performValidation) {
				alreadyValidating = false; // Unlock the lock.
				boolean validated = validate();

				setPageComplete(validated);
			}
		}
	}

	/**
	 * Represents the label provider for the time of the utilisation periods.
	 * 
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider
	 */
	private class UtilisationTimeLabelProvider extends ColumnLabelProvider {
		/**
		 * Creates the utilisation time label provider.
		 */
		public UtilisationTimeLabelProvider() {
			
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			String returnValue = "";
			
			// Confirm that you have a utilisation period element.
			UtilisationPeriod utilisationPeriod = (element instanceof UtilisationPeriod) ? (UtilisationPeriod) element : null;
			if (utilisationPeriod == null) {
				return returnValue;
			}
			
			// Get the next utilisation period, wrapping around to the first.
			UtilisationPeriod nextUtilisationPeriod;
			// The label shows the start of this row up to the start of the next. The last row
			// wraps to the first, so with 15 minutes it reads "11:45 PM - 12:00 AM". This relies
			// on the utilisation index matching the row's position in utilisationPeriods.
			if (utilisationPeriod.getUtilisationIndex() != null &&
				utilisationPeriods.size() > utilisationPeriod.getUtilisationIndex() + 1) {
				nextUtilisationPeriod = utilisationPeriods.get(utilisationPeriod.getUtilisationIndex() + 1);
			} else {
				nextUtilisationPeriod = utilisationPeriods.get(0);
			}
			
			// Create the return variable.
			returnValue = (utilisationPeriod.getTime() == null ? "" : String.format("%1$tI:%1$tM %1$tp", utilisationPeriod.getTime()));
			returnValue += (nextUtilisationPeriod == null || nextUtilisationPeriod.getTime() == null ? "" : " - " + String.format("%1$tI:%1$tM %1$tp", nextUtilisationPeriod.getTime()));
						
			return returnValue;
		}
	}
	
	/**
	 * Represents the label provider for the utilisation of a day of the week.
	 * 
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider
	 */
	private class UtilisationLabelProvider extends ColumnLabelProvider {
		/**
		 * Holds the day of week.
		 */
		int dayOfWeek;
		
		/**
		 * Creates the utilisation label provider.
		 * 
		 * @param dayOfWeek - Day of week (Calendar.SATURDAY = 7, etc).
		 */
		public UtilisationLabelProvider(int dayOfWeek) {
			this.dayOfWeek = dayOfWeek;
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getForeground(java.lang.Object)
		 */
		@Override
		public Color getForeground(Object element) {
			Color colour = null;
			Color closedColor = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);

			// Confirm that you have a utilisation period element.
			UtilisationPeriod utilisation = (element instanceof UtilisationPeriod) ? (UtilisationPeriod) element : null;
			// Only applicable days are coloured. A zero or null value in an applicable day is
			// shown in grey as closed. Inapplicable days keep the default colour and show blank
			// text.
			if (utilisation != null && Boolean.TRUE.equals(applicableDaysOfWeekMap.get(dayOfWeek))) {
				// Check if the specific period has been marked as closed.
				switch(dayOfWeek) {
				case Calendar.MONDAY:
					colour = (utilisation.getMon() == null || utilisation.getMon() == 0) ? closedColor : null;
					break;
				case Calendar.TUESDAY:
					colour = (utilisation.getTue() == null || utilisation.getTue() == 0) ? closedColor : null;
					break;
				case Calendar.WEDNESDAY:
					colour = (utilisation.getWed() == null || utilisation.getWed() == 0) ? closedColor : null;
					break;
				case Calendar.THURSDAY:
					colour = (utilisation.getThu() == null || utilisation.getThu() == 0) ? closedColor : null;
					break;
				case Calendar.FRIDAY:
					colour = (utilisation.getFri() == null || utilisation.getFri() == 0) ? closedColor : null;
					break;
				case Calendar.SATURDAY:
					colour = (utilisation.getSat() == null || utilisation.getSat() == 0) ? closedColor : null;
					break;
				case Calendar.SUNDAY:
					colour = (utilisation.getSun() == null || utilisation.getSun() == 0) ? closedColor : null;
					break;
				}
			}
			
			return (colour == null ? super.getForeground(element) : colour);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			// Create the return variable.
			String returnValue = "";
			
			// Confirm that you have a utilisation period element.
			UtilisationPeriod utilisation = (element instanceof UtilisationPeriod) ? (UtilisationPeriod) element : null;
			if (utilisation != null && Boolean.TRUE.equals(applicableDaysOfWeekMap.get(dayOfWeek))) {
				// Write out specific period.
				switch(dayOfWeek) {
				case Calendar.MONDAY:
					// A null value is displayed as "0", matching how it is saved.
					returnValue = (utilisation.getMon() == null || utilisation.getMon() == 0 ? "0" : String.valueOf(utilisation.getMon()));
					break;
				case Calendar.TUESDAY:
					returnValue = (utilisation.getTue() == null || utilisation.getTue() == 0 ? "0" : String.valueOf(utilisation.getTue()));
					break;
				case Calendar.WEDNESDAY:
					returnValue = (utilisation.getWed() == null || utilisation.getWed() == 0 ? "0" : String.valueOf(utilisation.getWed()));
					break;
				case Calendar.THURSDAY:
					returnValue = (utilisation.getThu() == null || utilisation.getThu() == 0 ? "0" : String.valueOf(utilisation.getThu()));
					break;
				case Calendar.FRIDAY:
					returnValue = (utilisation.getFri() == null || utilisation.getFri() == 0 ? "0" : String.valueOf(utilisation.getFri()));
					break;
				case Calendar.SATURDAY:
					returnValue = (utilisation.getSat() == null || utilisation.getSat() == 0 ? "0" : String.valueOf(utilisation.getSat()));
					break;
				case Calendar.SUNDAY:
					returnValue = (utilisation.getSun() == null || utilisation.getSun() == 0 ? "0" : String.valueOf(utilisation.getSun()));
					break;
				}
			}
 			
			return returnValue;
		}
	}
	
	/**
	 * Represents editing support for a utilisation period.
	 * 
	 * @see org.eclipse.jface.viewers.EditingSupport
	 */
	private class UtilisationPeriodEditingSupport extends EditingSupport {

		private final TextCellEditor cellEditor;
		private final int dayOfWeek;

		/**
		 * Constructs the editing support for the specified day of week.
		 * 
		 * @param viewer The table viewer.
		 * @param dayOfWeek - Day of week (Calendar.SATURDAY = 7, etc).
		 */
		public UtilisationPeriodEditingSupport(TableViewer viewer, int dayOfWeek) {
			super(viewer);
			cellEditor = new TextCellEditor(viewer.getTable());
			this.dayOfWeek = dayOfWeek;
		}

		@Override
		protected boolean canEdit(Object element) {
			boolean canEdit = false;
			
			// Confirm that you have a utilisation period element.
			UtilisationPeriod utilisationPeriod = (element instanceof UtilisationPeriod) ? (UtilisationPeriod) element : null;
			// Cells are editable only for days that fall within the utilisation's date range.
			if (utilisationPeriod != null && Boolean.TRUE.equals(applicableDaysOfWeekMap.get(dayOfWeek))) {
				canEdit = true;
			}
			
			return canEdit;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		}

		@Override
		protected Object getValue(Object element) {
			// Create the return variable.
			String returnValue = "";
			
			// Confirm that you have a utilisation period element.
			UtilisationPeriod utilisationPeriod = (element instanceof UtilisationPeriod) ? (UtilisationPeriod) element : null;
			if (utilisationPeriod != null) {
				switch(dayOfWeek) {
				case Calendar.MONDAY:
					returnValue = String.valueOf(utilisationPeriod.getMon());
					break;
				case Calendar.TUESDAY:
					returnValue = String.valueOf(utilisationPeriod.getTue());
					break;
				case Calendar.WEDNESDAY:
					returnValue = String.valueOf(utilisationPeriod.getWed());
					break;
				case Calendar.THURSDAY:
					returnValue = String.valueOf(utilisationPeriod.getThu());
					break;
				case Calendar.FRIDAY:
					returnValue = String.valueOf(utilisationPeriod.getFri());
					break;
				case Calendar.SATURDAY:
					returnValue = String.valueOf(utilisationPeriod.getSat());
					break;
				case Calendar.SUNDAY:
					returnValue = String.valueOf(utilisationPeriod.getSun());
					break;
				}
			}

			return returnValue;
		}

		@Override
		protected void setValue(Object element, Object value) {
			// Confirm that you have a utilisation period element.
			UtilisationPeriod utilisationPeriod = (element instanceof UtilisationPeriod) ? (UtilisationPeriod) element : null;
			// Starts at zero, so a non-string value or text that fails to parse clears the cell to
			// zero rather than leaving the old value. The parse exception below is swallowed for
			// the same reason.
			Integer utilisation = 0;
			int oldUtilisation = 0;
			
			// Confirm that the utilisation is valid.
			if (value instanceof String) {
				try {
					// Treat a lone minus sign as zero.
					if (value.equals("-")) {
						utilisation = 0;
					} else {
						// Negative entries are stored as their absolute value, so "-7" is saved as
						// 7.
						utilisation = Math.abs(Integer.valueOf((String) value));
					}
				} catch (Exception e) {
					// Do nothing.
				}
			}
			
			if (utilisationPeriod != null && utilisation != null) {
				switch(dayOfWeek) {
				case Calendar.MONDAY:
					// Get the old utilisation from the parent and set the relevant fields.
					oldUtilisation = (utilisationPeriod.getMon() == null ? 0 : utilisationPeriod.getMon());
					utilisationPeriod.setMon(utilisation);
					// Now check and set any later utilisation period fields that have the same old utilisation.
					for (int i = utilisationPeriod.getUtilisationIndex() + 1; i < utilisationPeriods.size(); i++) {
						UtilisationPeriod focusUtilisationPeriod = utilisationPeriods.get(i);
						if (oldUtilisation == focusUtilisationPeriod.getMon()) {
							focusUtilisationPeriod.setMon(utilisation);
						}
					}
					break;
				case Calendar.TUESDAY:
					// Get the old utilisation from the parent and set the relevant fields.
					oldUtilisation = (utilisationPeriod.getTue() == null ? 0 : utilisationPeriod.getTue());
					utilisationPeriod.setTue(utilisation);
					// Now check and set any later utilisation period fields that have the same old utilisation.
					for (int i = utilisationPeriod.getUtilisationIndex() + 1; i < utilisationPeriods.size(); i++) {
						UtilisationPeriod focusUtilisationPeriod = utilisationPeriods.get(i);
						if (oldUtilisation == focusUtilisationPeriod.getTue()) {
							focusUtilisationPeriod.setTue(utilisation);
						}
					}
					break;
				case Calendar.WEDNESDAY:
					// Get the old utilisation from the parent and set the relevant fields.
					oldUtilisation = (utilisationPeriod.getWed() == null ? 0 : utilisationPeriod.getWed());
					utilisationPeriod.setWed(utilisation);
					// Now check and set any later utilisation period fields that have the same old utilisation.
					for (int i = utilisationPeriod.getUtilisationIndex() + 1; i < utilisationPeriods.size(); i++) {
						UtilisationPeriod focusUtilisationPeriod = utilisationPeriods.get(i);
						if (oldUtilisation == focusUtilisationPeriod.getWed()) {
							focusUtilisationPeriod.setWed(utilisation);
						}
					}
					break;
				case Calendar.THURSDAY:
					// Get the old utilisation from the parent and set the relevant fields.
					oldUtilisation = (utilisationPeriod.getThu() == null ? 0 : utilisationPeriod.getThu());
					utilisationPeriod.setThu(utilisation);
					// Now check and set any later utilisation period fields that have the same old utilisation.
					for (int i = utilisationPeriod.getUtilisationIndex() + 1; i < utilisationPeriods.size(); i++) {
						UtilisationPeriod focusUtilisationPeriod = utilisationPeriods.get(i);
						if (oldUtilisation == focusUtilisationPeriod.getThu()) {
							focusUtilisationPeriod.setThu(utilisation);
						}
					}
					break;
				case Calendar.FRIDAY:
					// Get the old utilisation from the parent and set the relevant fields.
					oldUtilisation = (utilisationPeriod.getFri() == null ? 0 : utilisationPeriod.getFri());
					utilisationPeriod.setFri(utilisation);
					// Now check and set any later utilisation period fields that have the same old utilisation.
					for (int i = utilisationPeriod.getUtilisationIndex() + 1; i < utilisationPeriods.size(); i++) {
						UtilisationPeriod focusUtilisationPeriod = utilisationPeriods.get(i);
						if (oldUtilisation == focusUtilisationPeriod.getFri()) {
							focusUtilisationPeriod.setFri(utilisation);
						}
					}
					break;
				case Calendar.SATURDAY:
					// Get the old utilisation from the parent and set the relevant fields.
					oldUtilisation = (utilisationPeriod.getSat() == null ? 0 : utilisationPeriod.getSat());
					utilisationPeriod.setSat(utilisation);
					// Now check and set any later utilisation period fields that have the same old utilisation.
					for (int i = utilisationPeriod.getUtilisationIndex() + 1; i < utilisationPeriods.size(); i++) {
						UtilisationPeriod focusUtilisationPeriod = utilisationPeriods.get(i);
						if (oldUtilisation == focusUtilisationPeriod.getSat()) {
							focusUtilisationPeriod.setSat(utilisation);
						}
					}
					break;
				case Calendar.SUNDAY:
					// Get the old utilisation from the parent and set the relevant fields.
					oldUtilisation = (utilisationPeriod.getSun() == null ? 0 : utilisationPeriod.getSun());
					utilisationPeriod.setSun(utilisation);
					// Now check and set any later utilisation period fields that have the same old utilisation.
					for (int i = utilisationPeriod.getUtilisationIndex() + 1; i < utilisationPeriods.size(); i++) {
						UtilisationPeriod focusUtilisationPeriod = utilisationPeriods.get(i);
						if (oldUtilisation == focusUtilisationPeriod.getSun()) {
							focusUtilisationPeriod.setSun(utilisation);
						}
					}
					break;
				}
				
				// Only the edited row is updated here. Rows changed by the cascade are repainted
				// by the viewer.refresh() that the modify event below triggers through
				// modifyListener, which also re-validates the page.
				getViewer().update(element, null);

				// Notify the viewer's control of the modification.
				Event event = new Event();
				event.widget = cellEditor.getControl();
				event.type = SWT.Modify;
				event.data = value;
				getViewer().getControl().notifyListeners(event.type, event);
			}
		}
	}
	
	/**
	 * Provides a sort by utilisation index.
	 */
	public class UtilisationPeriodComparator extends ViewerComparator {
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if ((e1 instanceof UtilisationPeriod) && (e2 instanceof UtilisationPeriod)) {
				UtilisationPeriod o1 = (UtilisationPeriod) e1;
				UtilisationPeriod o2 = (UtilisationPeriod) e2;

				Integer a1 = o1.getUtilisationIndex();
				Integer a2 = o2.getUtilisationIndex();
				
				// Only compare when both indices are set.
				if (a1 != null && a2 != null) {
					// Rows with a null index compare as equal to everything, so their position is
					// left to the viewer's sort.
					result = a1.compareTo(a2);
				}	
			}
			return result;
		}
	}

	/**
	 * Defines the utilisation for each day of the week for a particular time period.
	 */
	private class UtilisationPeriod {
		private Integer utilisationIndex;
		private Calendar time;
		private Integer mon;
		private Integer tue;
		private Integer wed;
		private Integer thu;
		private Integer fri;
		private Integer sat;
		private Integer sun;
		
		/**
		 * Constructs an empty utilisation period.
		 */
		public UtilisationPeriod() {
			
		}

		/**
		 * Gets the index of the utilisation time period (0 = 12:00 am).
		 * 
		 * @return The value of the index of the utilisation time period (0 = 12:00 am).
		 * 
		 * @see #setUtilisationIndex(Integer)
		 */
		public Integer getUtilisationIndex() {
			return utilisationIndex;
		}

		/**
		 * Sets the index of the utilisation time period (0 = 12:00 am).
		 * 
		 * @param utilisationIndex - The new index of the utilisation time period (0 = 12:00 am).
		 * 
		 * @see #getUtilisationIndex()
		 */
		public void setUtilisationIndex(Integer utilisationIndex) {
			this.utilisationIndex = utilisationIndex;
		}

		/**
		 * Gets the start time of the utilisation Period (e.g. 18:45).
		 * 
		 * @return The value of the start time of the utilisation Period (e.g. 18:45).
		 * 
		 * @see #setTime(Calendar)
		 */
		public Calendar getTime() {
			return time;
		}

		/**
		 * Sets the start time of the utilisation Period (e.g. 18:45).
		 * 
		 * @param time - The new start time of the utilisation Period (e.g. 18:45).
		 * 
		 * @see #getTime()
		 */
		public void setTime(Calendar time) {
			this.time = time;
		}

		/**
		 * Gets the monday.
		 * 
		 * @return The value of the monday.
		 * 
		 * @see #setMon(Integer)
		 */
		public Integer getMon() {
			return mon;
		}

		/**
		 * Sets the monday.
		 * 
		 * @param mon - The new monday.
		 * 
		 * @see #getMon()
		 */
		public void setMon(Integer mon) {
			this.mon = mon;
		}

		/**
		 * Gets the tue.
		 * 
		 * @return The value of the tue.
		 * 
		 * @see #setTue(Integer)
		 */
		public Integer getTue() {
			return tue;
		}

		/**
		 * Sets the tue.
		 * 
		 * @param tue - The new tue.
		 * 
		 * @see #getTue()
		 */
		public void setTue(Integer tue) {
			this.tue = tue;
		}

		/**
		 * Gets the wed.
		 * 
		 * @return The value of the wed.
		 * 
		 * @see #setWed(Integer)
		 */
		public Integer getWed() {
			return wed;
		}

		/**
		 * Sets the wed.
		 * 
		 * @param wed - The new wed.
		 * 
		 * @see #getWed()
		 */
		public void setWed(Integer wed) {
			this.wed = wed;
		}

		/**
		 * Gets the thu.
		 * 
		 * @return The value of the thu.
		 * 
		 * @see #setThu(Integer)
		 */
		public Integer getThu() {
			return thu;
		}

		/**
		 * Sets the thu.
		 * 
		 * @param thu - The new thu.
		 * 
		 * @see #getThu()
		 */
		public void setThu(Integer thu) {
			this.thu = thu;
		}

		/**
		 * Gets the fri.
		 * 
		 * @return The value of the fri.
		 * 
		 * @see #setFri(Integer)
		 */
		public Integer getFri() {
			return fri;
		}

		/**
		 * Sets the fri.
		 * 
		 * @param fri - The new fri.
		 * 
		 * @see #getFri()
		 */
		public void setFri(Integer fri) {
			this.fri = fri;
		}

		/**
		 * Gets the sat.
		 * 
		 * @return The value of the sat.
		 * 
		 * @see #setSat(Integer)
		 */
		public Integer getSat() {
			return sat;
		}

		/**
		 * Sets the sat.
		 * 
		 * @param sat - The new sat.
		 * 
		 * @see #getSat()
		 */
		public void setSat(Integer sat) {
			this.sat = sat;
		}

		/**
		 * Gets the sun.
		 * 
		 * @return The value of the sun.
		 * 
		 * @see #setSun(Integer)
		 */
		public Integer getSun() {
			return sun;
		}

		/**
		 * Sets the sun.
		 * 
		 * @param sun - The new sun.
		 * 
		 * @see #getSun()
		 */
		public void setSun(Integer sun) {
			this.sun = sun;
		}
	}
}
