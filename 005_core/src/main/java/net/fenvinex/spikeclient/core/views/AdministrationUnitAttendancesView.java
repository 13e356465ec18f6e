/*
 * Shows the attendances of one administration unit for a single day and lets the user act on them.
 * The day comes from a date picker and from previous and next arrows. Every date change and every
 * time the view becomes visible schedules RefreshViewJob. That job runs on the UI thread: it loads
 * the day's attendances and the child and group lookup maps from the web-service client, then
 * display() feeds the table and updates the child count. The label providers and the comparator
 * read the shared maps, so the maps must be loaded before the table input is set. A context menu
 * rebuilt from the current selection offers edit, delete, record absence, confirm times, group
 * closure, care change, child bookings and report actions. These read their inputs through
 * ViewUIAdaptor and, after a successful service call, re-set the AdministrationUnitEditor's input.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupClosureRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateBookingsTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.AttendanceEditDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupChangeCareProvidedDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupClosureDialog;
import net.fenvinex.spikeclient.core.dialogs.RecordAbsenceDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * View part that follows the active administration unit editor and lists that unit's attendances
 * for the date in effectiveDateField. All mutable state lives in these fields and is shared by the
 * inner listeners, actions and label providers, which all run on the UI thread.
 */
public class AdministrationUnitAttendancesView extends GenericEditorViewPart {
	/**
	 * Matcher created in the constructor; its isInstanceOf accepts only AdministrationUnitEditor
	 * parts.
	 */
	private InstanceOfEditorPart ioep;

	/**
	 * Arrow buttons that move the effective date back one day; their listeners also trigger a
	 * refresh.
	 */
	Button previousButton;
	Button nextButton;

	/**
	 * Holds the day being shown. ViewUIAdaptor reads and writes the date only through this field,
	 * and its Modify event schedules a refresh.
	 */
	private DatePickerCombo effectiveDateField;

	/**
	 * Rows given to the viewer as input. Each load replaces this list as a whole, so display()
	 * always shows the result of the latest successful load.
	 */
	private List<AttendancePlusTO> administrationUnitAttendances = new ArrayList<AttendancePlusTO>();

	/**
	 * Child lookup keyed by child id, replaced on every refresh. The name column and the
	 * comparator read it. A child missing from the map shows a blank name and is sorted by time-in
	 * only.
	 */
	private Map<Long, SimpleChildTOImpl> childMap = new HashMap<Long, SimpleChildTOImpl>();

	/**
	 * Group lookup keyed by group id, replaced on every refresh. The group column reads it; an
	 * unknown id shows a blank cell.
	 */
	private Map<Long, SimpleGroupTOImpl> groupMap = new HashMap<Long, SimpleGroupTOImpl>();

	/**
	 * Set by viewVisible() and cleared by viewHidden(). refreshViewFromEditor schedules a reload
	 * only while this is true, so a hidden view does no web-service calls.
	 */
	boolean viewVisible = false;

	/**
	 * A single job instance is reused for every refresh; callers cancel it before scheduling it
	 * again.
	 */
	private AdministrationUnitAttendancesView.RefreshViewJob refreshViewJob;

	/**
	 * Creation-order index of the column under the last mouse-down, or null when the click hit no
	 * cell. The double-click listener reads it to choose between editing and opening bookings.
	 */
	private Integer focusColumn = null;

	/**
	 * Kept in a field so the same listener instance stays attached to the date field's Modify
	 * event.
	 */
	private Listener specifyAttendanceListener;

	private AdministrationUnitAttendancesView.ViewUIAdaptor viewUIAdaptor;

	private TableViewer viewer;

	private Label childCountLabel;

	/**
	 * Status icons taken from the plug-in's image registry by file name. The status column picks
	 * one of these four per row.
	 */
	private Image unrecordedImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
	private Image unconfirmedImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png");
	private Image confirmedImage = Activator.getDefault().getImageRegistry().get("status_blue_16.png");
	private Image verifiedImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");

	/**
	 * Default JFace font, applied to the status text through the styler in
	 * AttendanceStatusLabelProvider.
	 */
	private final Font valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);

	/**
	 * Guards the first-column narrowing in display() so it runs at most once per view instance,
	 * not on every refresh.
	 */
	private boolean performedColumnResizeHack = false;

	/**
	 * Action instances are built once and reused on every menu opening. fillContextMenu resets
	 * their enabled state, and for confirm times the data it works on, each time the menu is
	 * built.
	 */
	private EditAttendanceAction editAttendanceAction;
	private DeleteAttendanceAction deleteAttendanceAction;
	private AdministrationUnitAttendancesView.RecordAbsenceAction recordAbsenceAction;
	private AdministrationUnitAttendancesView.GroupClosureAction groupClosureAction;
	private AdministrationUnitAttendancesView.GroupChangeCareProvidedAction groupChangeCareProvidedAction;
	private OpenChildBookingsAction showChildBookingsAction;
	private AdministrationUnitAttendancesView.SelectAllAction selectAllAction;
	private AdministrationUnitAttendancesView.DeselectAllAction deselectAllAction;
	private AdministrationUnitAttendancesView.ConfirmAttendanceTimesAction confirmAttendanceTimesAction;

	/**
	 * Creates the matcher, the adaptor, every action and the refresh job before any widget exists.
	 * This works because the action constructors only set labels and error messages; they touch
	 * viewer and the date field only when run.
	 */
	public AdministrationUnitAttendancesView() {
		ioep = new AdministrationUnitInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();

		editAttendanceAction = new EditAttendanceAction();
		deleteAttendanceAction = new DeleteAttendanceAction();
		recordAbsenceAction = new RecordAbsenceAction();
		groupClosureAction = new GroupClosureAction();
		groupChangeCareProvidedAction = new GroupChangeCareProvidedAction();
		showChildBookingsAction = new OpenChildBookingsAction();
		selectAllAction = new SelectAllAction();
		deselectAllAction = new DeselectAllAction();
		confirmAttendanceTimesAction = new ConfirmAttendanceTimesAction();

		refreshViewJob = new RefreshViewJob();
	}

	/**
	 * Hands the AdministrationUnitEditor matcher to the base class.
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Builds a four-column grid. The first row holds the previous arrow, the date label, the date
	 * picker and the next arrow. The second row is a bordered table spanning all four columns. The
	 * third row is a right-aligned "children" label and its count. Listeners are attached only
	 * after every control exists, and the base class's createPartControl is called last.
	 */
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());

		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);

		GridLayout layout = new GridLayout();
		// Four columns: the two arrows, the label and the date picker share the first row. The
		// table and the count row each span all four.
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// Build the controls for the effective date

		previousButton = new Button(composite, SWT.LEFT | SWT.ARROW);

		gridData = new GridData();
		UIPreferencesUtil.apply(previousButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		// Both arrows grab spare width, which pushes the previous arrow to the left edge and the
		// next arrow to the right edge, with the label and picker between them.
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString(
				"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.label.effectiveDate"));

		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
		// Starts on the current date. The Modify listener is attached only near the end of this
		// method, so this initial setDate schedules no refresh.
		effectiveDateField.setDate(Calendar.getInstance());

		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		nextButton = new Button(composite, SWT.RIGHT | SWT.ARROW);

		gridData = new GridData();
		UIPreferencesUtil.apply(nextButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		// Build the controls for the viewer
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		// The table's parent uses TableColumnLayout, so column widths come from the weight data
		// set on each column and follow the composite's size.
		viewerComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// MULTI allows several rows to be selected at once, which confirm times and the report
		// parameters rely on. FULL_SELECTION highlights and hits the whole row.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		// Rows are ordered by child last name, then first names, then time-in.
		viewer.setComparator(new AttendanceViewerComparator());

		// Turns on JFace custom tooltips. The two time columns answer false to useNativeToolTip
		// and supply the text. NO_RECREATE keeps the tooltip from being rebuilt while the pointer
		// stays in the same cell.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);

		Table table = viewer.getTable();
		TableViewerColumn column;

		// Define the column of child names

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString(
				"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.tableColumn.child"));
		// Weights across the five columns are 6, 2, 2, 3 and 5, a total of 18, each with a
		// 100-pixel minimum. The child column therefore gets 6/18, one third of the width, and
		// each time column gets one ninth.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(6, 100));

		// Define the column for the date of time-in

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeInLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString(
				"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.tableColumn.dateTimeIn"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2, 100));

		// Define the column for the date of time-out

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeOutLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString(
				"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.tableColumn.dateTimeOut"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2, 100));

		// Define the column for the group name

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new GroupNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString(
				"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.tableColumn.group"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(3, 100));

		// Define the column for the status of the attendance

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AttendanceStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString(
				"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.tableColumn.status"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(5, 100));

		// The input is a list of AttendancePlusTO; each element becomes one row.
		viewer.setContentProvider(new TOListContentProvider());
		// Attaches the context menu to the table. fillContextMenu supplies its entries from the
		// selection at that moment.
		createPopUpMenu(table);

		// What a double-click does depends on the column recorded by the MouseDown listener added
		// next. A mouse-down always precedes the double-click, so focusColumn is current when
		// doubleClick runs.
		viewer.addDoubleClickListener(new AttendanceDoubleClickListener());
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		// Show the column headers.
		viewer.getTable().setHeaderVisible(true);

		// Build the controls for the child count

		Composite balanceComposite = new Composite(composite, SWT.NONE);
		// Holds the child-count label pair and is right-aligned under the table.
		balanceComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.END;
		// layout.numColumns is still 4 here, so this row spans the whole grid. The layout variable
		// is reassigned to a two-column layout only on the next line.
		gridData.horizontalSpan = layout.numColumns;
		balanceComposite.setLayoutData(gridData);

		layout = new GridLayout();
		layout.numColumns = 2;
		balanceComposite.setLayout(layout);

		label = new Label(balanceComposite, SWT.NONE);
		label.setText(
				Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.attendances.label.children"));

		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);

		childCountLabel = new Label(balanceComposite, SWT.NONE);

		gridData = new GridData();
		UIPreferencesUtil.apply(childCountLabel, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

		// Create any listeners
		specifyAttendanceListener = new SpecifyEffectiveDateListener();
		// Any change of the picked date goes through refreshViewFromEditor, so typing or picking a
		// date reloads the table.
		effectiveDateField.addListener(SWT.Modify, specifyAttendanceListener);

		// The arrow buttons change the date by one day; see the two listener classes below.
		previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
		nextButton.addListener(SWT.Selection, new NextButtonPressedListener());

		super.createPartControl(parent);
	}

	/**
	 * Builds a one-day window around effectiveDate and asks the service for the unit's attendances
	 * in it. The calendar is cloned twice, so the caller's value is not altered.
	 * CommonUtil.setToStartOfDay and setToEndOfDay move the clones to the two ends of the day, and
	 * the results are sent as XML calendars. For a date of 14:30, the query therefore covers that
	 * whole calendar day. The field is assigned only after the call returns, so a CoreException
	 * leaves the previous rows in place.
	 */
	private void loadAdministrationUnitAttendances(Long administrationUnitId, Calendar effectiveDate)
			throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		Calendar startOfDay = (Calendar) effectiveDate.clone();
		CommonUtil.setToStartOfDay(startOfDay);
		Calendar endOfDay = (Calendar) effectiveDate.clone();
		CommonUtil.setToEndOfDay(endOfDay);

		List<AttendancePlusTO> administrationUnitAttendances;
		administrationUnitAttendances = wsClient.getAdministrationUnitAttendances(administrationUnitId,
				CommonUtil.toXmlCalendar(startOfDay), CommonUtil.toXmlCalendar(endOfDay));

		this.administrationUnitAttendances = administrationUnitAttendances;
	}

	/**
	 * Replaces the child lookup with the service's current map. The name column and the comparator
	 * use it.
	 */
	private void loadChildrenMap() {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		this.childMap = wsClient.getSimpleChildrenMap();
	}

	/**
	 * Replaces the group lookup with the service's current map, used by the group column.
	 */
	private void loadGroupsMap() {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		this.groupMap = wsClient.getSimpleGroupsMap();
	}

	/**
	 * Left empty; the view does not move keyboard focus when activated.
	 */
	@Override
	public void setFocus() {
	}

	/**
	 * Rebuilds the context menu from the current table selection each time it is called. Edit and
	 * open-bookings are enabled only for exactly one row. That one row also gets delete when its
	 * attendance already has an id, or record absence when it has none. Confirm times receives the
	 * selected attendances missing a sign-in or sign-out person. When matching reports exist, a
	 * Reports submenu is added, built with parameters taken from the unit, the selection and the
	 * effective date.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		List<AttendancePlusTO> attendances = viewUIAdaptor.getSelectedAttendances();

		boolean isSelected = attendances.size() > 0;
		boolean multipleSelected = attendances.size() > 1;

		//
		// Add setup the edit attendance action, and add it to the pop up
		// menu
		//
		// Note that the enabled status of the action is based on the size
		// of the selected attendances list.
		//

		editAttendanceAction.setEnabled(isSelected && !multipleSelected);
		showChildBookingsAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(editAttendanceAction);

		// An attendance with an id can be deleted. One without an id has not been recorded yet, so
		// record absence is offered instead. A row whose attendance is null gets neither entry.
		if (isSelected && !multipleSelected) {
			AttendancePlusTO attendancePlus = attendances.get(0);
			AttendanceTO attendance = attendancePlus == null ? null : attendancePlus.getAttendance();
			if (attendance != null) {
				if (attendance.getId() != null) {
					menuManager.add(deleteAttendanceAction);
				} else {
					menuManager.add(recordAbsenceAction);
				}
			}
		}

		menuManager.add(new Separator());
		menuManager.add(selectAllAction);
		menuManager.add(deselectAllAction);

		menuManager.add(new Separator());
		menuManager.add(confirmAttendanceTimesAction);

		menuManager.add(new Separator());
		menuManager.add(groupClosureAction);
		menuManager.add(groupChangeCareProvidedAction);

		menuManager.add(new Separator());
		menuManager.add(showChildBookingsAction);

		if (isSelected) {
			// Collects every selected attendance that lacks a sign-in person or a sign-out person.
			// Example: three rows are selected and one has both person ids; the list holds two and
			// the action is enabled. An empty list is passed as null, so preRepeatableRun skips
			// its prompt.
			List<AttendanceTO> unconfirmedAttendances = new ArrayList<AttendanceTO>(attendances.size());
			for (AttendancePlusTO attendancePlusTO : attendances) {
				AttendanceTO attendance = attendancePlusTO == null ? null : attendancePlusTO.getAttendance();
				if (attendance != null
						&& (attendance.getDateTimeInPersonId() == null || attendance.getDateTimeOutPersonId() == null)) {
					unconfirmedAttendances.add(attendance);
				}
			}

			confirmAttendanceTimesAction.setUnconfirmedAttendances(unconfirmedAttendances.isEmpty() ? null : unconfirmedAttendances);
			confirmAttendanceTimesAction.setEnabled(!unconfirmedAttendances.isEmpty());
		} else {
			// With nothing selected, the confirm times action stays in the menu but is disabled.
			confirmAttendanceTimesAction.setEnabled(false);
		}

		//
		// Provide any relevant group and attendance reports
		//

		AdministrationUnitTO administrationUnitTO = viewUIAdaptor.getAdministrationUnit();

		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();

		// A Java regular expression, case-insensitive and multiline. It matches names that start
		// with "group." and later contain attendance, booking or child, and names that start with
		// attendance. For example, "group.childList" and "Attendance summary" match, while
		// "bookings.daily" does not.
		final String REPORT_CATEGORY_PREFIX = "(?i)(?m)(^group\\..*(attendance|booking|child)|^attendance).*";
		final Set<String> availableReports = reportClient.getList(REPORT_CATEGORY_PREFIX);

		// When getList returns no names, no Reports submenu or separator is added.
		if (!availableReports.isEmpty()) {

			// The parameter list holds admin_unit_id once, when an editor unit is known. Then come
			// one child_id per distinct selected child, one group_id per distinct group, and
			// date_time_1 and date_time_2. Example: three rows covering two children in one group
			// give 1 + 2 + 1 + 2 = 6 entries.
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			if (administrationUnitTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(administrationUnitTO.getId()));
				reportParameters.add(reportParameter);
			}

			// Skips null attendances and null child ids. distinct() keeps a child with several
			// rows from adding the same id twice.
			attendances.stream().map(AttendancePlusTO::getAttendance).filter(Objects::nonNull).map(AttendanceTO::getChildId).filter(Objects::nonNull).distinct().forEach(childId -> {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("child_id");
				reportParameter.setValue(String.valueOf(childId));
				reportParameters.add(reportParameter);
			});

			attendances.stream().map(AttendancePlusTO::getAttendance).filter(Objects::nonNull).map(AttendanceTO::getGroupId).filter(Objects::nonNull).distinct().forEach(groupId -> {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("group_id");
				reportParameter.setValue(String.valueOf(groupId));
				reportParameters.add(reportParameter);
			});

			Calendar selectedDate = viewUIAdaptor.getEffectiveDate();
			// Falls back to the current time when the date field holds no date. Both date
			// parameters get this same value, so the reports cover the single selected day.
			Long dateTime1Number = CommonUtil.toDateTimeNumber(selectedDate == null ? Calendar.getInstance() : selectedDate);

			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);

			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);

			// One request is built per matching report name, all sharing the same parameters. The
			// list is sorted with ReportRequestComparator before becoming menu items.
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			Collections.sort(reportRequests, new ReportRequestComparator());

			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));

			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * Cancels any pending run first so refreshes do not pile up, then schedules only while the
	 * view is visible. While the view is hidden nothing is scheduled; viewVisible() schedules the
	 * reload later.
	 */
	public void refreshViewFromEditor() {
		refreshViewJob.cancel();
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	/**
	 * Sets the loaded list as the viewer input, which calls the label providers and the
	 * comparator, so the maps must already be loaded. It then counts distinct child ids. Example:
	 * rows for child 7 twice and child 9 once show 2. The outer composite is laid out again so the
	 * label fits a count with more digits.
	 */
	private void display() {
		viewer.setInput(administrationUnitAttendances);

		// Narrow the first column once by 30 pixels so the columns fit the
		// available width.
		if (!this.performedColumnResizeHack && viewer.getTable().getColumn(0).getWidth() > 30) {
			this.performedColumnResizeHack = true;
			viewer.getTable().getColumn(0).setWidth(viewer.getTable().getColumn(0).getWidth() - 30);
		}

		Set<Long> distinctChildIds = new HashSet<Long>();
		for (AttendancePlusTO attendance : administrationUnitAttendances) {
			// Each row's attendance is read without a null check here.
			distinctChildIds.add(attendance.getAttendance().getChildId());
		}

		int childCount = distinctChildIds.size();

		childCountLabel.setText(String.valueOf(childCount));
		// The label's parent is the count composite, whose parent is the main grid, so re-laying
		// out the grid resizes the count row.
		childCountLabel.getParent().getParent().layout(true);
	}

	/**
	 * Empties the table when the view is detached from an editor. The maps and the attendance list
	 * keep their last contents until the next load.
	 */
	@Override
	public void cleanUpView() {
		viewer.setInput(null);
	}

	@Override
	protected void viewHidden() {
		// Stops any pending reload while hidden; refreshViewFromEditor will not schedule another
		// until the view is visible again.
		viewVisible = false;
		refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
		viewVisible = true;
		if (refreshViewJob.getState() != Job.RUNNING) {
			refreshViewJob.schedule();
		}
	}

	/**
	 * Records which column was under the pointer on each mouse-down. It finds the row at the click
	 * point, then tests each column's cell rectangle in turn. SWT indexes TableItem.getBounds by
	 * creation order, so index 0 is always the child-name column even after the user moves it.
	 * focusColumn is reset to null first, so clicks below the last row or outside every cell leave
	 * it null.
	 */
	class FocusTableColumnListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = columnIndex;
						return;
					}
				}
			}
		}
	}

	/**
	 * Clicking the child name, or no cell at all, opens the child's bookings; any other column
	 * edits the attendance.
	 */
	class AttendanceDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			if (focusColumn != null && focusColumn != 0) {
				editAttendanceAction.run();
			} else {
				showChildBookingsAction.run();
			}
		}

	}

	/**
	 * Reloads whenever the date field's text or picked date changes.
	 */
	class SpecifyEffectiveDateListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			refreshViewFromEditor();
		}

	}

	/**
	 * Moves the date one day back. The adaptor returns a clone, so the field changes only through
	 * setEffectiveDate. Calendar.add carries into the month, so 1 March becomes the last day of
	 * February. With no date set, nothing happens.
	 */
	class PreviousButtonPressedListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DAY_OF_MONTH, -1);
				viewUIAdaptor.setEffectiveDate(effectiveDate);
				refreshViewFromEditor();
			}
		}

	}

	/**
	 * Moves the date one day forward in the same way. Calendar.add rolls 31 December over to 1
	 * January of the next year; with no date set, nothing happens.
	 */
	class NextButtonPressedListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DAY_OF_MONTH, 1);
				viewUIAdaptor.setEffectiveDate(effectiveDate);
				refreshViewFromEditor();
			}
		}

	}

	/**
	 * Background job that reloads and redraws the table. setSystem(true) keeps it out of the
	 * progress UI. The work runs inside Display.syncExec because it reads and writes widgets, so
	 * the web-service calls also run on the UI thread while the job waits.
	 */
	class RefreshViewJob extends Job {

		public RefreshViewJob() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.job.refresh"));
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// A run cancelled before it starts does nothing. Once inside syncExec, the load
			// finishes regardless.
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						try {
							// The date field may be empty; today's date is written into it first
							// so the query always has a day.
							if (viewUIAdaptor.getEffectiveDate() == null) {
								viewUIAdaptor.setEffectiveDate(Calendar.getInstance());
							}
							// The order matters: attendances first, then the child and group maps,
							// then display(), because the label providers and the comparator read
							// the maps while the viewer takes its new input.
							loadAdministrationUnitAttendances(viewUIAdaptor.getAdministrationUnit().getId(),
									viewUIAdaptor.getEffectiveDate());
							loadChildrenMap();
							loadGroupsMap();
							display();
						} catch (CoreException ce) {
							handleException(Messages.getString(
									"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.load.error"),
									ce);
						}
					}
				});
			}
			// Every run ends with OK status, including cancelled runs and failed loads.
			return Status.OK_STATUS;
		}
	}

	/**
	 * Edits the single selected attendance in AttendanceEditDialog and saves it as a create or an
	 * update. It follows the RepeatableAction sequence: preRepeatableRun captures the row,
	 * repeatableRun receives the status from before and drives the dialog and service, and
	 * postRepeatableRun reloads the editor on success. Errors are not shown in a separate dialog;
	 * an ERROR status is shown in the edit dialog itself.
	 */
	class EditAttendanceAction
			extends RepeatableAction {

		AttendanceTO attendance;

		public EditAttendanceAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.editAttendance"));
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.editAttendance.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Captures the selected row's attendance once per action run, so repeated attempts
			// keep editing the same attendance.
			AttendancePlusTO selectedAttendancePlus = viewUIAdaptor.getAttendance();
			attendance = selectedAttendancePlus == null ? null : selectedAttendancePlus.getAttendance();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// With no row selected, or after a cancel, nothing is opened or saved.
			if (attendance == null || status.getSeverity() == IStatus.CANCEL) {
				// Return without doing anything
			} else {
				String dialogErrorMessage = null;

				// On an error status the dialog opens with the error text, plus ", " and the
				// exception's message when there is one. For example, "Save failed" and a timeout
				// message are shown as "Save failed, <timeout message>".
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				AttendanceEditDialog dialog = new AttendanceEditDialog(Display.getDefault().getActiveShell(),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.editAttendance.dialog.title"),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.editAttendance.dialog.description"),
						dialogErrorMessage);

				dialog.setBlockOnOpen(true);
				dialog.setAttendance(attendance);

				// The unit, child and group settings are passed to the dialog before it opens.
				dialog.setFixAdministrationUnit(true);
				dialog.setFixChild(true);
				dialog.setFixGroup(true);

				int returnCode = dialog.open();
				if (returnCode == IDialogConstants.OK_ID) {
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
							.getClient();
					attendance = dialog.getAttendance();
					// A row without an id has no stored attendance yet, so it is created. The
					// returned id is stored on the object, so a later attempt with the same
					// attendance updates instead of creating a second record.
					if (attendance.getId() == null) {
						Long attendanceId = webserviceClient.createAttendance(attendance);
						attendance.setId(attendanceId);
					} else {
						webserviceClient.updateAttendance(attendance);
					}
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only an OK status re-sets the editor's input; a cancelled or failed run leaves the
			// editor as it is.
			if (status != null && status.getSeverity() == Status.OK) {
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}

	}

	/**
	 * Deletes the selected attendance after a confirmation prompt. It acts only when the first
	 * selected row already has an id; otherwise it does nothing.
	 */
	class DeleteAttendanceAction extends Action {

		public DeleteAttendanceAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.deleteAttendance"));
		}

		@Override
		public void run() {
			AttendancePlusTO attendancePlus = viewUIAdaptor.getAttendance();
			Long attendanceId = attendancePlus == null ? null : attendancePlus.getAttendance().getId();

			if (attendanceId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.deleteAttendance.confirm.title"),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.deleteAttendance.confirm.message"));
				if (confirmed) {
					try {
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
								.getClient();
						// After the delete succeeds, the editor's input is re-set. A CoreException
						// skips that step and is reported through StatusUtil.
						wsClient.deleteAttendance(attendanceId);
						((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.deleteAttendance.error"),
								ce);
					}
				}
			}
		}
	}

	/**
	 * Records an absence for an attendance that has no id yet, after confirmation. It sends the
	 * row's attendance in an AttendanceSetRequestTO with the absence flag set.
	 */
	class ConfirmAbsenceAction extends Action {

		public ConfirmAbsenceAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmAbsence"));
		}

		@Override
		public void run() {
			AttendancePlusTO attendancePlus = viewUIAdaptor.getAttendance();
			Long attendanceId = attendancePlus == null ? null : attendancePlus.getAttendance().getId();

			// Proceeds only when the selected row has no id, that is, when it has not been
			// recorded yet.
			if (attendanceId == null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmAbsence.confirm.title"),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmAbsence.confirm.message"));
				if (confirmed) {
					try {
						AttendanceSetRequestTO update = new AttendanceSetRequestTO();
						update.setAttendance(attendancePlus.getAttendance());
						update.setUpdateAbsence(true);

						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
								.getClient();
						wsClient.setAttendance(update);
						((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmAbsence.error"),
								ce);
					}
				}
			}
		}
	}

	/**
	 * Opens RecordAbsenceDialog for an unrecorded attendance and applies the chosen booking
	 * change. The fields carry the dialog's choices from one attempt to the next; preRepeatableRun
	 * resets them to their defaults at the start of each new run.
	 */
	class RecordAbsenceAction
			extends RepeatableAction {

		private AttendanceTO attendance;
		private Long administrationUnitId;
		private Boolean deleteBookings;
		private Boolean updateBookings;
		private Long bookingAbsenceTypeId;
		private Long chargeId;

		public RecordAbsenceAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence"));
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			AdministrationUnitTO administrationUnit = viewUIAdaptor.getAdministrationUnit();
			administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
			attendance = viewUIAdaptor.getAttendance() == null ? null
					: viewUIAdaptor.getAttendance().getAttendance();

			// Defaults for a fresh run: keep bookings, update them, absence type id 1 and no
			// charge.
			deleteBookings = false;
			updateBookings = true;
			bookingAbsenceTypeId = 1L;
			chargeId = null;
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Error dialogs are on while the user is being prompted. They are switched off once
			// the user confirms with OK, before the service calls.
			showDialogOnError(true);

			// Nothing happens after a cancel or when no row is selected.
			if (status.getSeverity() == IStatus.CANCEL || attendance == null) {
				return;
			}

			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			RecordAbsenceDialog dialog = new RecordAbsenceDialog(Display.getDefault().getActiveShell(),
					Messages.getString(
							"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence.dialog.title"),
					Messages.getString(
							"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence.dialog.description"),
					dialogErrorMessage);

			dialog.setAdministrationUnitId(administrationUnitId);
			// The previous choices, or the defaults, are shown again in the dialog.
			dialog.setDeleteBookings(deleteBookings);
			dialog.setUpdateBookings(updateBookings);
			dialog.setBookingAbsenceTypeId(bookingAbsenceTypeId);
			dialog.setChargeId(chargeId);

			dialog.setBlockOnOpen(true);

			int returnCode = dialog.open();
			if (returnCode == IDialogConstants.OK_ID) {
				showDialogOnError(false);

				// The dialog's choices are copied back into the fields, so a retry after a failure
				// shows what the user picked.
				deleteBookings = dialog.getDeleteBookings();
				updateBookings = dialog.getUpdateBookings();
				bookingAbsenceTypeId = dialog.getBookingAbsenceTypeId();
				chargeId = dialog.getChargeId();

				// The search window ends one second before sign-out. For example, an attendance
				// from 08:00:00 to 17:00:00 is matched against bookings from 08:00:00 to 16:59:59.
				// The XML calendar is cloned so the attendance's own sign-out time is not shifted.
				XMLGregorianCalendar attendanceDateTimeOut = (XMLGregorianCalendar) attendance.getDateTimeOut().clone();
				attendanceDateTimeOut.add(CommonUtil.toXmlDuration("-PT1S"));

				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				List<Long> matchingBookingIds = wsClient.getChildBookingIds(attendance.getChildId(),
						attendance.getGroupId(), null, attendance.getDateTimeIn(), attendanceDateTimeOut, null);

				// Bookings change only when exactly one booking matches. With zero or several
				// matches nothing is changed, yet the status below is still set to OK. Deleting
				// takes precedence over updating when both are chosen.
				if (matchingBookingIds != null && matchingBookingIds.size() == 1) {
					if (Boolean.TRUE.equals(deleteBookings)) {
						wsClient.deleteBookings(matchingBookingIds);
					} else if (Boolean.TRUE.equals(updateBookings)) {
						// This local UpdateBookingsTO shadows the Boolean field of the same name;
						// the field was already read by the condition above.
						UpdateBookingsTO updateBookings = new UpdateBookingsTO();
						updateBookings.getBookingIds().addAll(matchingBookingIds);
						updateBookings.setUpdateAbsenceTypeId(true);
						updateBookings.setAbsenceTypeId(bookingAbsenceTypeId);
						// The charge is sent only when one was chosen; otherwise only the absence
						// type is updated.
						if (chargeId != null) {
							updateBookings.setUpdateChargeId(true);
							updateBookings.setChargeId(chargeId);
						}
						wsClient.updateBookings(updateBookings);
					}
				}

				getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				// A dialog closed without OK sets a cancel status, so postRepeatableRun does not
				// reload the editor.
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only an OK status re-sets the editor's input.
			if (status != null && status.getSeverity() == Status.OK) {
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}

	}

	/**
	 * Sends a group closure request built and edited in GroupClosureDialog. The request starts
	 * with the selected row's group and the effective date. The dialog may change both the request
	 * and the unit id, and the result is sent on OK.
	 */
	class GroupClosureAction
			extends RepeatableAction {

		private Long administrationUnitId;
		private GroupClosureRequestTO groupClosure;

		public GroupClosureAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.closure"));
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.closure.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			AdministrationUnitTO administrationUnit = viewUIAdaptor.getAdministrationUnit();
			administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

			AttendancePlusTO attendancePlus = viewUIAdaptor.getAttendance();
			AttendanceTO attendance = attendancePlus == null ? null : attendancePlus.getAttendance();
			Long groupId = attendance == null ? null : attendance.getGroupId();

			// Defaults for a new run: keep bookings but update them, no absence type, update the
			// group's preferred utilisation, and start from the effective date. With no row
			// selected the group id is null, and the user picks a group in the dialog.
			groupClosure = new GroupClosureRequestTO();
			groupClosure.setGroupId(groupId);
			groupClosure.setDeleteBookings(false);
			groupClosure.setUpdateBookings(true);
			groupClosure.setBookingAbsenceTypeId(null);
			groupClosure.setUpdateGroupPreferredUtilisation(true);
			groupClosure.setFrom(CommonUtil.toXmlCalendar(viewUIAdaptor.getEffectiveDate()));
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// A cancelled status ends the attempt without opening the dialog.
			if (status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			GroupClosureDialog dialog = new GroupClosureDialog(Display.getDefault().getActiveShell(),
					Messages.getString(
							"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.closure.dialog.title"),
					Messages.getString(
							"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.closure.dialog.description"),
					dialogErrorMessage);

			dialog.setAdministrationUnitId(administrationUnitId);
			dialog.setGroupClosure(groupClosure);
			// The unit is fixed to the editor's unit while the group can be changed. The dialog is
			// asked to validate its contents when it first appears.
			dialog.setLockAdministrationUnit(true);
			dialog.setLockGroup(false);
			dialog.setValidateOnDisplay(true);
			dialog.setBlockOnOpen(true);

			int returnCode = dialog.open();
			if (returnCode == IDialogConstants.OK_ID) {
				showDialogOnError(false);

				administrationUnitId = dialog.getAdministrationUnitId();
				groupClosure = dialog.getGroupClosure();

				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// The request returned by the dialog is what gets sent; then the status is marked
				// OK so postRepeatableRun reloads.
				wsClient.groupClosure(groupClosure);
				getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Unlike edit and record absence, this reload checks that the current editor is an
			// AdministrationUnitEditor before casting.
			if (status != null && status.getSeverity() == Status.OK && currentEditor instanceof AdministrationUnitEditor) {
				((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}

	}

	/**
	 * Sends a change-of-care-provided request for a group on the effective date, edited in
	 * GroupChangeCareProvidedDialog. It follows the same prepare, prompt, send and reload steps as
	 * GroupClosureAction.
	 */
	class GroupChangeCareProvidedAction
			extends RepeatableAction {
		private Long administrationUnitId;
		private GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest;

		public GroupChangeCareProvidedAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided"));
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			AdministrationUnitTO administrationUnit = viewUIAdaptor.getAdministrationUnit();
			administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();

			AttendancePlusTO attendancePlus = viewUIAdaptor.getAttendance();
			AttendanceTO attendance = attendancePlus == null ? null : attendancePlus.getAttendance();
			Long groupId = attendance == null ? null : attendance.getGroupId();

			// Defaults: the selected row's group (or null), the effective date, and no regular or
			// new charge. Bookings, the group's preferred utilisation and the booking request
			// policy are all flagged for update.
			groupChangeCareProvidedRequest = new GroupChangeCareProvidedRequestTO();
			groupChangeCareProvidedRequest.setGroupId(groupId);
			groupChangeCareProvidedRequest.setCareProvidedDate(CommonUtil.toXmlCalendar(viewUIAdaptor.getEffectiveDate()));
			groupChangeCareProvidedRequest.setRegularChargeId(null);
			groupChangeCareProvidedRequest.setNewChargeId(null);
			groupChangeCareProvidedRequest.setUpdateBookings(true);
			groupChangeCareProvidedRequest.setUpdateGroupPreferredUtilisation(true);
			groupChangeCareProvidedRequest.setUpdateBookingRequestPolicy(true);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// A cancelled status ends the attempt without opening the dialog.
			if (status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			GroupChangeCareProvidedDialog dialog = new GroupChangeCareProvidedDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString(
							"net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.dialog.title"),
					Messages.getString(
							"net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.dialog.description"),
					dialogErrorMessage);

			dialog.setAdministrationUnitId(administrationUnitId);
			dialog.setGroupChangeCareProvidedRequest(groupChangeCareProvidedRequest);
			// The unit is fixed while the group stays selectable, as for group closure.
			dialog.setLockAdministrationUnit(true);
			dialog.setLockGroup(false);
			dialog.setBlockOnOpen(true);

			int returnCode = dialog.open();
			if (returnCode == IDialogConstants.OK_ID) {
				showDialogOnError(false);

				administrationUnitId = dialog.getAdministrationUnitId();
				groupChangeCareProvidedRequest = dialog.getGroupChangeCareProvidedRequest();

				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// Sends the dialog's version of the request, then marks the status OK so the
				// editor reloads.
				wsClient.groupChangeCareProvided(groupChangeCareProvidedRequest);
				getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Reloads only when the status is OK and the current editor is an
			// AdministrationUnitEditor.
			if (status != null && status.getSeverity() == Status.OK && currentEditor instanceof AdministrationUnitEditor) {
				((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}

	}

	/**
	 * Selects every row of the table.
	 */
	class SelectAllAction extends Action {

		public SelectAllAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.selectAll"));
		}

		@Override
		public void run() {
			viewer.getTable().selectAll();
		}
	}

	/**
	 * Clears the table selection.
	 */
	class DeselectAllAction extends Action {

		public DeselectAllAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.deselectAll"));
		}

		@Override
		public void run() {
			viewer.getTable().deselectAll();
		}
	}

	/**
	 * Fills in the missing sign-in and sign-out persons of the attendances that fillContextMenu
	 * gave it. The current server user's person id is used, and all changes are sent in one
	 * setAttendances call. Its data must be set by fillContextMenu before the action runs.
	 */
	class ConfirmAttendanceTimesAction
			extends RepeatableAction {

		List<AttendanceTO> unconfirmedAttendances;
		List<AttendanceSetRequestTO> updates;

		public ConfirmAttendanceTimesAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmTimes"));
			setErrorMessage(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmTimes.error"));
			showDialogOnError(true);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Only proceed if there is at least one unconfirmed attendance
			if (unconfirmedAttendances != null && !unconfirmedAttendances.isEmpty()) {
				// Prompts only when there is something to confirm. Declining sets a cancel status,
				// which repeatableRun and postRepeatableRun both honour.
				boolean confirmed = MessageDialog.openConfirm(getSite().getShell(),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmTimes.confirm.title"),
						Messages.getString(
								"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.confirmTimes.confirm.message"));

				if (confirmed) {
					updates = new ArrayList<AttendanceSetRequestTO>(unconfirmedAttendances.size());
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// The person recorded as confirming is the server's authenticated user. If the
					// server info or the user is missing, the person id written is null.
					ServerInfoTO connectedServer = wsClient.getServerInfo();
					UserAccountTO authenticatedUser = connectedServer == null ? null
							: connectedServer.getAuthenticatedUser();
					Long authenticatedPersonId = authenticatedUser == null ? null : authenticatedUser.getPersonId();

					for (AttendanceTO selectedAttendance : unconfirmedAttendances) {
						if (selectedAttendance != null) {
							// Each request flags only the side that was missing. For example, an
							// attendance lacking only its sign-out person gets
							// updateDateTimeOutPerson set and leaves the sign-in untouched.
							// Employee verification is allowed on every request.
							if (selectedAttendance.getDateTimeInPersonId() == null
									|| selectedAttendance.getDateTimeOutPersonId() == null) {
								AttendanceSetRequestTO update = new AttendanceSetRequestTO();
								update.setAttendance(selectedAttendance);
								update.setEmployeeVerificationAllowed(true);
								if (selectedAttendance.getDateTimeInPersonId() == null) {
									// The person id is written straight onto the attendance object
									// taken from the selection before it is sent.
									selectedAttendance.setDateTimeInPersonId(authenticatedPersonId);
									update.setUpdateDateTimeInPerson(true);
								}
								if (selectedAttendance.getDateTimeOutPersonId() == null) {
									selectedAttendance.setDateTimeOutPersonId(authenticatedPersonId);
									update.setUpdateDateTimeOutPerson(true);
								}
								updates.add(update);
							}
						}
					}
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Nothing is sent when no updates were built or the run was cancelled.
			if (updates == null || updates.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				// Return without doing anything
			} else {
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				wsClient.setAttendances(updates);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Reloads the editor only on OK status with an AdministrationUnitEditor active.
			if (status != null && status.getSeverity() == Status.OK && currentEditor instanceof AdministrationUnitEditor) {
				((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}

		public List<AttendanceTO> getUnconfirmedAttendances() {
			return unconfirmedAttendances;
		}

		/**
		 * Called by fillContextMenu with the selected attendances missing a person, or null when
		 * there are none.
		 */
		public void setUnconfirmedAttendances(List<AttendanceTO> unconfirmedAttendances) {
			this.unconfirmedAttendances = unconfirmedAttendances;
		}

	}

	/**
	 * Opens the child editor for the single selected attendance's child. If the bookings view is
	 * open in the page and is a FocusDateView, that view is moved to the attendance's sign-in date
	 * and brought to the front.
	 */
	class OpenChildBookingsAction extends Action {
		public OpenChildBookingsAction() {
			super(Messages.getString(
					"net.fenvinex.spikeclient.core.administrationUnit.view.attendances.actions.openChildBookings"));

		}

		@Override
		public void run() {
			List<AttendancePlusTO> selectedAttendances = viewUIAdaptor.getSelectedAttendances();

			// Acts only when exactly one row is selected; a multi-row or empty selection returns
			// without opening anything.
			AttendancePlusTO attendancePlus = selectedAttendances.size() == 1 ? selectedAttendances.get(0) : null;
			AttendanceTO attendance = attendancePlus == null ? null : attendancePlus.getAttendance();
			if (attendance == null) {
				return;
			}

			try {
				getSite().getPage().openEditor(new ChildEditorInput(attendance.getChildId()),
						ChildEditor.class.getName());
				// findView returns null when the bookings view is not open in this page, in which
				// case only the child editor opens.
				IViewPart view = getSite().getPage().findView("net.fenvinex.spikeclient.gefbookings.bookingsView");
				if (view != null && view instanceof FocusDateView) {
					FocusDateView bookingsView = (FocusDateView) view;
					// The bookings view is moved to the day of the attendance's sign-in time.
					bookingsView.setEffectiveDate(attendance.getDateTimeIn().toGregorianCalendar());
					getSite().getPage().showView("net.fenvinex.spikeclient.gefbookings.bookingsView");
				}
			} catch (PartInitException e) {
				// A failure to open the editor or view is reported through handleException with no
				// message.
				handleException(null, e);
			}
		}

	}

	/**
	 * Single point through which the actions and listeners read and change the view's inputs. It
	 * covers the date field, the editor's administration unit and the table selection, which keeps
	 * widget access in one place.
	 */
	class ViewUIAdaptor {

		public ViewUIAdaptor() {
			super();
		}

		/**
		 * Returns a clone, so callers such as the arrow listeners can change it freely; the field
		 * changes only through setEffectiveDate. It returns null when the picker holds no date.
		 */
		public Calendar getEffectiveDate() {
			Calendar effectiveDate = effectiveDateField.getDate();
			return effectiveDate == null ? null : (Calendar) effectiveDate.clone();
		}

		public void setEffectiveDate(Calendar value) {
			effectiveDateField.setDate(value);
		}

		/**
		 * Asks the current editor to adapt itself to an AdministrationUnitTO. It returns null when
		 * no editor is attached.
		 */
		public AdministrationUnitTO getAdministrationUnit() {
			AdministrationUnitTO administrationUnitTO = currentEditor == null ? null
					: (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
			return administrationUnitTO;
		}

		/**
		 * Returns the first selected row, or null when nothing is selected. With several rows
		 * selected, only the first is returned.
		 */
		public AttendancePlusTO getAttendance() {
			AttendancePlusTO returnValue = null;

			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof AttendancePlusTO) {
				returnValue = (AttendancePlusTO) selectedObject;
			}

			return returnValue;
		}

		/**
		 * Returns the selection as a list of AttendancePlusTO. This holds because the viewer's
		 * input is a list of that type; the list is empty when nothing is selected.
		 */
		public List<AttendancePlusTO> getSelectedAttendances() {
			@SuppressWarnings("unchecked")
			List<AttendancePlusTO> returnValue = (List<AttendancePlusTO>) (Object) ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}

		/**
		 * Replaces the selection without scrolling the table to reveal it.
		 */
		public void setSelectedAttendances(List<AttendancePlusTO> newSelection) {
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}

	/**
	 * Builds the two-line tooltip shown on both time columns. The sign-in and sign-out person
	 * names are looked up through the service for each call. Each line is the time as "%1$tI:%1$tM
	 * %1$Tp", for example 08:05 AM, followed by " - " and the person's first and last names when
	 * known. The second line has no time when there is no sign-out, and the sign-in time is
	 * formatted without a null check.
	 */
	static String getToolTipText(AttendanceTO attendance) {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		SimplePersonTO dateTimeInPerson = wsClient.getSimplePersonTO(attendance.getDateTimeInPersonId());
		String dateTimeInPersonName = dateTimeInPerson == null ? null
				: dateTimeInPerson.getFirstNames() + " " + dateTimeInPerson.getLastName();

		SimplePersonTO dateTimeOutPerson = wsClient.getSimplePersonTO(attendance.getDateTimeOutPersonId());
		String dateTimeOutPersonName = dateTimeOutPerson == null ? null
				: dateTimeOutPerson.getFirstNames() + " " + dateTimeOutPerson.getLastName();

		StringBuilder toolTipText = new StringBuilder()
				.append("")
				.append(String.format("%1$tI:%1$tM %1$Tp",
						attendance.getDateTimeIn().toGregorianCalendar()))
				.append(dateTimeInPersonName == null ? "" : " - " + dateTimeInPersonName)
				.append("\n")
				.append("")
				.append(attendance.getDateTimeOut() == null ? "" : String.format("%1$tI:%1$tM %1$Tp",
						attendance.getDateTimeOut().toGregorianCalendar()))
				.append(dateTimeOutPersonName == null ? "" : " - " + dateTimeOutPersonName)
				.append("");

		return toolTipText.toString();
	}

	/**
	 * Sign-in column. It shows the time with a short weekday, for example "08:05AM Mon" in an
	 * English locale, and the tooltip from getToolTipText. The text is greyed while the attendance
	 * is unrecorded or has no sign-in person.
	 */
	private class DateTimeInLabelProvider extends ColumnLabelProvider {

		public DateTimeInLabelProvider() {
			super();
		}

		@Override
		public boolean useNativeToolTip(Object object) {
			// False makes ColumnViewerToolTipSupport draw the custom tooltip instead of the
			// platform one.
			return false;
		}

		@Override
		public String getToolTipText(Object element) {
			String toolTipText = null;
			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				if (attendancePlus != null && attendancePlus.getAttendance() != null) {
					toolTipText = AdministrationUnitAttendancesView.getToolTipText(attendancePlus.getAttendance());
				}
			}
			// An empty string is returned instead of null when no tooltip applies, for example
			// when the row's attendance is null.
			return toolTipText == null ? "" : toolTipText;
		}

		@Override
		public Color getForeground(Object element) {
			Color colour = super.getForeground(element);

			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;

				Long attendanceId = attendancePlus.getAttendance() == null ? null
						: attendancePlus.getAttendance().getId();

				Long personId = attendancePlus.getAttendance() == null ? null
						: attendancePlus.getAttendance().getDateTimeInPersonId();

				// Dark grey marks rows not yet recorded or whose sign-in has no confirming person;
				// otherwise the default colour is kept.
				if (attendanceId == null || personId == null) {
					colour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
				}
			}

			return colour;
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				if (attendancePlus != null && attendancePlus.getAttendance() != null
						&& attendancePlus.getAttendance().getDateTimeIn() != null) {
					Calendar dateTime = attendancePlus.getAttendance().getDateTimeIn().toGregorianCalendar();
					// %Tp gives the upper-case AM or PM marker and %ta the abbreviated weekday
					// name. Both follow the default locale.
					returnString = String.format("%1$tI:%1$tM%1$Tp %1$ta", dateTime);
				}
			}
			return returnString;
		}
	}

	/**
	 * Sign-out column, with the same tooltip and formatting as the sign-in column. It is grey
	 * while the attendance is unrecorded or has no sign-out person, and blank when there is no
	 * sign-out time.
	 */
	private class DateTimeOutLabelProvider extends ColumnLabelProvider {

		public DateTimeOutLabelProvider() {
			super();
		}

		@Override
		public boolean useNativeToolTip(Object object) {
			return false;
		}

		@Override
		public String getToolTipText(Object element) {
			String toolTipText = null;
			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				if (attendancePlus != null && attendancePlus.getAttendance() != null) {
					toolTipText = AdministrationUnitAttendancesView.getToolTipText(attendancePlus.getAttendance());
				}
			}
			return toolTipText == null ? "" : toolTipText;
		}

		@Override
		public Color getForeground(Object element) {
			Color colour = super.getForeground(element);

			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;

				Long attendanceId = attendancePlus.getAttendance() == null ? null
						: attendancePlus.getAttendance().getId();

				Long personId = attendancePlus.getAttendance() == null ? null
						: attendancePlus.getAttendance().getDateTimeOutPersonId();

				// Dark grey marks rows not yet recorded or whose sign-out has no confirming
				// person.
				if (attendanceId == null || personId == null) {
					colour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
				}
			}

			return colour;
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				if (attendancePlus != null && attendancePlus.getAttendance() != null
						&& attendancePlus.getAttendance().getDateTimeOut() != null) {
					Calendar dateTime = attendancePlus.getAttendance().getDateTimeOut().toGregorianCalendar();
					// For example, a 17:30 sign-out on a Friday shows as "05:30PM Fri" in an
					// English locale.
					returnString = String.format("%1$tI:%1$tM%1$Tp %1$ta", dateTime);
				}
			}
			return returnString;
		}
	}

	/**
	 * Child column in bold. It shows "Last, First" from childMap and is greyed for unrecorded
	 * rows. It stays blank when the child is not in the map.
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider {

		public ChildNameLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public Color getForeground(Object element) {
			Color colour = super.getForeground(element);

			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;

				Long attendanceId = attendancePlus.getAttendance() == null ? null
						: attendancePlus.getAttendance().getId();

				if (attendanceId == null) {
					colour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
				}
			}

			return colour;
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				if (attendancePlus != null && attendancePlus.getAttendance() != null
						&& attendancePlus.getAttendance().getChildId() != null) {
					// Depends on childMap having been reloaded before the viewer input was set.
					SimpleChildTO child = childMap.get(attendancePlus.getAttendance().getChildId());
					if (child != null) {
						returnString = child.getLastName() + ", " + child.getFirstNames();
					}
				}
			}
			return returnString;
		}
	}

	/**
	 * Group column, showing the name from groupMap. It is greyed for unrecorded rows and blank
	 * when the group id is null or unknown.
	 */
	private class GroupNameLabelProvider extends ColumnLabelProvider {

		public GroupNameLabelProvider() {
			super();
		}

		@Override
		public Color getForeground(Object element) {
			Color colour = super.getForeground(element);

			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;

				Long attendanceId = attendancePlus.getAttendance() == null ? null
						: attendancePlus.getAttendance().getId();

				if (attendanceId == null) {
					colour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
				}
			}

			return colour;
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				if (attendancePlus != null && attendancePlus.getAttendance() != null
						&& attendancePlus.getAttendance().getGroupId() != null) {
					SimpleGroupTO group = groupMap.get(attendancePlus.getAttendance().getGroupId());
					if (group != null) {
						returnString = group.getName();
					}
				}
			}
			return returnString;
		}
	}

	/**
	 * Status column with an icon and text, chosen by the first rule that matches. Unrecorded rows
	 * get the grey icon. A missing sign-in person and then a missing sign-out person give the
	 * yellow icon. Neither side verified, then only sign-in unverified, then only sign-out
	 * unverified give the blue icon. Everything verified gives the green icon. Example: both
	 * persons set with only sign-in verified gives the blue icon and the "unverifiededSignOut"
	 * text.
	 */
	private class AttendanceStatusLabelProvider extends StyledCellLabelProvider {

		public AttendanceStatusLabelProvider() {
			super();
		}

		/**
		 * Applies valueFont to the status text's style range.
		 */
		private final StyledString.Styler styler = new StyledString.Styler() {

			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			String returnString = "";

			if (element instanceof AttendancePlusTO) {
				Image statusIcon = null;

				StyledString styledString = new StyledString();

				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				AttendanceTO attendance = attendancePlus == null ? null : attendancePlus.getAttendance();
				Long attendanceId = attendance == null ? null : attendance.getId();

				if (attendanceId == null) {
					statusIcon = unrecordedImage;
					returnString = Messages.getString("unrecordedAttendance");
				} else if (attendance.getDateTimeInPersonId() == null) {
					statusIcon = unconfirmedImage;
					returnString = Messages.getString("unconfirmedSignIn");
				} else if (attendance.getDateTimeOutPersonId() == null) {
					statusIcon = unconfirmedImage;
					returnString = Messages.getString("unconfirmedSignOut");
				} else if (!Boolean.TRUE.equals(attendance.isDateTimeInVerified()) && !Boolean.TRUE.equals(attendance.isDateTimeOutVerified())) {
					statusIcon = confirmedImage;
					returnString = Messages.getString("confirmedAttendance");
				} else if (!Boolean.TRUE.equals(attendance.isDateTimeInVerified())) {
					statusIcon = confirmedImage;
					returnString = Messages.getString("unverifiededSignIn");
				} else if (!Boolean.TRUE.equals(attendance.isDateTimeOutVerified())) {
					statusIcon = confirmedImage;
					returnString = Messages.getString("unverifiededSignOut");
				} else {
					statusIcon = verifiedImage;
					returnString = Messages.getString("verifiedAttendance");
				}

				styledString.append(returnString, styler);

				// Introduce a space between the icon and the text.
				cell.setText(" " + styledString.toString());
				cell.setStyleRanges(styledString.getStyleRanges());
				cell.setImage(statusIcon);
			} else {
				cell.setText(Messages.getString("Unknown"));
			}

			// The base update is called last so the text, style ranges and image set above are
			// applied to the cell.
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			// The base class measures the cell first; then only the height is replaced. For
			// example, a 16-pixel font gives 24-pixel rows.
			super.measure(event, element);

			// Row height is 1.5 times the font height
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Sorts rows by child last name, then first names, both case-insensitive, then by sign-in
	 * time. If either child is missing from childMap, the names are skipped and only the times
	 * decide. Rows with a missing sign-in time compare as equal once the names match.
	 */
	private class AttendanceViewerComparator extends ViewerComparator {

		public AttendanceViewerComparator() {
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;

			if (e1 instanceof AttendancePlusTO && e2 instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus1 = (AttendancePlusTO) e1;
				AttendancePlusTO attendancePlus2 = (AttendancePlusTO) e2;

				if (attendancePlus1 != null && attendancePlus2 != null) {
					SimpleChildTOImpl child1 = childMap.get(attendancePlus1.getAttendance().getChildId());
					SimpleChildTOImpl child2 = childMap.get(attendancePlus2.getAttendance().getChildId());
					if (child1 != null && child2 != null) {
						result = child1.getLastName().compareToIgnoreCase(child2.getLastName());
						if (result == 0) {
							result = child1.getFirstNames().compareToIgnoreCase(child2.getFirstNames());
						}
					}

					if (result == 0) {
						XMLGregorianCalendar t1 = attendancePlus1.getAttendance().getDateTimeIn();
						XMLGregorianCalendar t2 = attendancePlus2.getAttendance().getDateTimeIn();
						if (t1 != null && t2 != null) {
							// XMLGregorianCalendar.compare returns -1, 0 or 1 for ordered times.
							// Example: two rows for the same child signing in at 09:00 and 13:00
							// sort 09:00 first.
							result = t1.compare(t2);
						}
					}
				}
			}

			return result;
		}

	}

	/**
	 * Accepts only AdministrationUnitEditor parts, so the view follows administration unit editors
	 * and ignores other editors.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}

}
