/*
 * Shows one group's attendances for a single day in a four-column table of child, time in, time
 * out and status. Context-menu and double-click actions create, edit, delete, confirm or record
 * absence on them, close the group or change its care, and launch reports. The base view part is
 * given GroupInstanceOfEditorPart, which accepts only GroupEditor parts, and the editor it tracks
 * is read here as currentEditor. refreshViewFromEditor schedules RefreshViewJob, which fetches the
 * day's attendances and the child map from the web service on the UI thread and calls display to
 * fill the table and the child count. The date picker and arrow buttons change the effective date
 * and start the same refresh; write actions finish by re-setting the group editor's own input.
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
import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupClosureRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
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
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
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
import org.eclipse.jface.window.Window;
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
 * The {@link GroupAttendancesView} display a list of Attendances for the
 * provided Group and effective date.
 *
 */
public class GroupAttendancesView extends GenericEditorViewPart implements FocusDateView {
	/**
	 * Handed to the base class by getInstanceOfEditorPartObject; it accepts only GroupEditor
	 * parts.
	 */
	private InstanceOfEditorPart ioep;
	Button previousButton;
	Button nextButton;
	private DatePickerCombo effectiveDateField;
	/**
	 * Rows for the current day as last fetched. loadGroupAttendances replaces the whole list
	 * rather than editing it, and display sets it as the viewer input.
	 */
	private List<AttendancePlusTO> groupAttendances = new ArrayList<AttendancePlusTO>();
	/**
	 * Maps child id to child and is refilled by loadChildrenMap on each refresh. The name column
	 * and the comparator read it, so a row whose child id is missing from the map shows an empty
	 * name and is ordered by time only.
	 */
	private Map<Long, SimpleChildTOImpl> childMap = new HashMap<Long, SimpleChildTOImpl>();
	/**
	 * True between viewVisible and viewHidden. refreshViewFromEditor schedules the job only while
	 * it is set, so a hidden view makes no web calls.
	 */
	boolean viewVisible = false;
	private RefreshViewJob refreshViewJob;
	/**
	 * Creation-order index of the cell under the last mouse press, or null when the press was not
	 * on a row. AttendanceDoubleClickListener reads it to choose between editing and opening
	 * bookings.
	 */
	private Integer focusColumn = null;
	private Listener specifyAttendanceListener;
	private ViewUIAdaptor viewUIAdaptor;
	private TableViewer viewer;
	private Label childCountLabel;
	/**
	 * Status icons from the plug-in's ImageRegistry, one per tier in
	 * AttendanceStatusLabelProvider: grey for unrecorded, yellow for a missing sign-in or sign-out
	 * person, blue for confirmed but not fully verified, and green for verified.
	 */
	private Image unrecordedImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
	private Image unconfirmedImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png");
	private Image confirmedImage = Activator.getDefault().getImageRegistry().get("status_blue_16.png");
	private Image verifiedImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
	/**
	 * Default font that the styler in AttendanceStatusLabelProvider applies to the status text;
	 * the child column uses the bold variant instead.
	 */
	private final Font valueFont;

	/**
	 * One instance of each action is kept for the view's life. fillContextMenu enables them and
	 * adds them to the menu each time it runs.
	 */
	private CreateAttendanceAction createAttendanceAction;
	private EditAttendanceAction editAttendanceAction;
	private DeleteAttendanceAction deleteAttendanceAction;
	private RecordAbsenceAction recordAbsenceAction;
	private GroupClosureAction groupClosureAction;
	private GroupChangeCareProvidedAction groupChangeCareProvidedAction;
	private OpenChildBookingsAction showChildBookingsAction;
	private SelectAllAction selectAllAction;
	private DeselectAllAction deselectAllAction;
	private ConfirmAttendanceTimesAction confirmAttendanceTimesAction;

	/**
	 * The constructor.
	 */
	public GroupAttendancesView() {
		// The actions and the refresh job are created before createPartControl. None of them
		// touches a widget until it runs, so they can exist before the viewer does.
		super();
		ioep = new GroupInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		createAttendanceAction = new CreateAttendanceAction();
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

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialise
	 * it.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Builds a four-column grid. The first row holds the previous arrow, the date label, the
		// date picker and the next arrow; the table and the child count row below each span all
		// four columns.
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// The first and fourth columns both grab extra width. The previous arrow sits at the start
		// of its cell and the next arrow at the end of its cell, so the arrows stay at the edges
		// with the label and picker between them.
		previousButton = new Button(composite, SWT.ARROW | SWT.LEFT);
		gridData = new GridData();
		UIPreferencesUtil.apply(previousButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.label.effectiveDate"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
		// The date is set before the Modify listener is attached at the end of this method, so
		// this initial value does not start a refresh.
		effectiveDateField.setDate(Calendar.getInstance());
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		nextButton = new Button(composite, SWT.ARROW | SWT.RIGHT);
		gridData = new GridData();
		UIPreferencesUtil.apply(nextButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);
		// TableColumnLayout sizes the columns from the ColumnWeightData given below. Weights 50,
		// 25, 25 and 50 make the child and status columns twice as wide as each time column, and
		// every column is at least 100 pixels.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// MULTI lets several rows be selected for Confirm Times and for reports. The comparator
		// orders rows by child name, then by sign-in time.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		viewer.setComparator(new AttendanceViewerComparator());
		// NO_RECREATE keeps one tooltip shell while the pointer moves between cells; the two time
		// columns supply the tooltip text.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);

		Table table = viewer.getTable();
		TableViewerColumn column;

		// The child column must stay the first one created. FocusTableColumnListener reports
		// creation indices, and a double click on index 0 opens the child's bookings instead of
		// the edit dialog, even after the user moves the column.
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.tableColumn.child"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeInLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.tableColumn.dateTimeIn"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeOutLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.tableColumn.dateTimeOut"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AttendanceStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.tableColumn.status"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		// The input is the List set by display, and each element becomes one row.
		viewer.setContentProvider(new TOListContentProvider());
		createPopUpMenu(table);
		viewer.addDoubleClickListener(new AttendanceDoubleClickListener());

		// The column is recorded on mouse down so it is known when the double-click event arrives,
		// because DoubleClickEvent carries no column.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);

		// Right-aligned row for the children label and its count, spanning all four columns of the
		// outer grid; layout still refers to the outer GridLayout at this point.
		Composite balanceComposite = new Composite(composite, SWT.NONE);
		balanceComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.END;
		gridData.horizontalSpan = layout.numColumns;
		balanceComposite.setLayoutData(gridData);
		layout = new GridLayout();
		layout.numColumns = 2;
		balanceComposite.setLayout(layout);

		label = new Label(balanceComposite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.label.children"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);

		// display sets the text to the number of distinct children among the fetched rows.
		childCountLabel = new Label(balanceComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(childCountLabel, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

		/*
		 * To display meaningful data in the view, we call the super
		 * implementation of this method which will attach the view to the
		 * provided editor and initiate refresh actions.
		 */
		specifyAttendanceListener = new SpecifyEffectiveDateListener();
		// Listeners are attached only after every widget exists. A date change made through the
		// picker or either arrow ends in refreshViewFromEditor.
		effectiveDateField.addListener(SWT.Modify, specifyAttendanceListener);
		previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
		nextButton.addListener(SWT.Selection, new NextButtonPressedListener());
		// Called last because the refreshes it starts read the viewer, the date field and the
		// count label, which must already exist.
		super.createPartControl(parent);
	}

	/**
	 * Clones the date twice so the caller's Calendar is left untouched, moves one clone to the
	 * start of that day and the other to its end, and asks the server for the group's attendances
	 * in that range. A CoreException reaches RefreshViewJob, which reports it.
	 */
	private void loadGroupAttendances(Long groupId, Calendar effectiveDate) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		Calendar startOfDay = (Calendar) effectiveDate.clone();
		CommonUtil.setToStartOfDay(startOfDay);

		Calendar endOfDay = (Calendar) effectiveDate.clone();
		CommonUtil.setToEndOfDay(endOfDay);

		List<AttendancePlusTO> groupAttendances = wsClient.getGroupAttendances(groupId, CommonUtil.toXmlCalendar(startOfDay), CommonUtil.toXmlCalendar(endOfDay));
		// Assigned only after the call returns, so a failing web call leaves the previous rows in
		// place.
		this.groupAttendances = groupAttendances;
	}

	/**
	 * Replaces the whole map with the server's current children. In a refresh it runs after the
	 * attendances load and before display, so names and sort order use the fresh map.
	 */
	private void loadChildrenMap() {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		childMap = wsClient.getSimpleChildrenMap();
	}

	@Override
	public void setFocus() {
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// The menu is rebuilt from the current selection on each call. Edit and Open Bookings are
		// enabled only for exactly one row, and Delete or Record Absence is added only for exactly
		// one row.
		List<AttendancePlusTO> attendances = viewUIAdaptor.getSelectedAttendances();
		boolean isSelected = attendances.size() > 0;
		boolean multipleSelected = attendances.size() > 1;

		editAttendanceAction.setEnabled(isSelected && !multipleSelected);
		showChildBookingsAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(createAttendanceAction);
		menuManager.add(editAttendanceAction);
		// A row with an id is stored and can be deleted; a row without an id offers Record Absence
		// instead. A row with no attendance adds neither action.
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

		// Initialise the ConfirmAttendanceTimesAction
		if (isSelected) {
			// Collects every selected attendance that lacks a sign-in or sign-out person. With
			// three selected rows where only one has both persons, two attendances are passed to
			// the action.
			List<AttendanceTO> unconfirmedAttendances = new ArrayList<AttendanceTO>(attendances.size());
			for (AttendancePlusTO attendancePlusTO : attendances) {
				AttendanceTO attendance = attendancePlusTO == null ? null : attendancePlusTO.getAttendance();
				if (attendance != null) {
					if (attendance.getDateTimeInPersonId() == null || attendance.getDateTimeOutPersonId() == null) {
						unconfirmedAttendances.add(attendance);
					}
				}
			}
			// An empty result is passed as null, and the action's preRepeatableRun returns at once
			// on null or empty.
			confirmAttendanceTimesAction.setUnconfirmedAttendances(unconfirmedAttendances.isEmpty() ? null : unconfirmedAttendances);
			confirmAttendanceTimesAction.setEnabled(!unconfirmedAttendances.isEmpty());
		} else {
			confirmAttendanceTimesAction.setEnabled(false);
		}

		// Get the current group
		GroupTO groupTO = viewUIAdaptor.getGroup();

		// Attendance and Booking Reports
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// This case-insensitive, multi-line pattern matches report names that start with "group."
		// and later contain attendance, booking or child, or that start with attendance. The
		// reports submenu is added only when some name matches.
		Set<String> availableReports = reportClient.getList("(?i)(?m)(^group\\..*(attendance|booking|child)|^attendance).*");
		if (!availableReports.isEmpty()) {
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// Without a group, the admin_unit_id and group_id parameters are left out, and the
			// reports get only the child and date parameters.
			if (groupTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(groupTO.getAdministrationUnitId()));
				reportParameters.add(reportParameter);
				reportParameter = new NameValuePairTO();
				reportParameter.setName("group_id");
				reportParameter.setValue(String.valueOf(groupTO.getId()));
				reportParameters.add(reportParameter);
			}
			// Adds one child_id parameter per distinct child among the selected rows, skipping
			// rows with no attendance or no child id. Two rows for the same child give a single
			// parameter.
			attendances.stream().map(AttendancePlusTO::getAttendance).filter(Objects::nonNull).map(AttendanceTO::getChildId).filter(Objects::nonNull).distinct().forEach(childId -> {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("child_id");
				reportParameter.setValue(String.valueOf(childId));
				reportParameters.add(reportParameter);
			});
			Calendar selectedDate = viewUIAdaptor.getEffectiveDate();
			// Both date_time parameters get the same number, taken from the effective date, or
			// from now when the picker is empty, so the reports receive one value as both bounds.
			Long dateTime1Number = CommonUtil.toDateTimeNumber(selectedDate == null ? Calendar.getInstance() : selectedDate);
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
			reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_2");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			// Sorted with ReportRequestComparator so the submenu order follows that comparator and
			// not the order of the returned list.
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

	public void refreshViewFromEditor() {
		// Cancels any waiting refresh first, so a burst of date changes leaves at most one queued
		// job. A job that is already running is scheduled to run once more after it ends, and a
		// hidden view gets its refresh from viewVisible instead.
		refreshViewJob.cancel();

		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	private void display() {
		// Sets the fetched list as the viewer input, then counts distinct child ids. For three
		// rows covering two children, the label reads 2.
		viewer.setInput(groupAttendances);

		Set<Long> distinctChildIds = new HashSet<Long>();
		for (AttendancePlusTO attendance : groupAttendances) {
			distinctChildIds.add(attendance.getAttendance().getChildId());
		}
		int childCount = distinctChildIds.size();
		childCountLabel.setText(String.valueOf(childCount));
		// Lays out the count label's grandparent so the label's row is resized for the new text.
		childCountLabel.getParent().getParent().layout(true);
	}

	/**
	 * Release objects created and clean up View UI
	 */
	public void cleanUpView() {
		// Empties the table without clearing groupAttendances or childMap.
		viewer.setInput(null);
	}

	@Override
	protected void viewHidden() {
		// The flag is cleared before cancelling, so refreshViewFromEditor cannot schedule a new
		// job while the view is hidden.
		viewVisible = false;
		refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
		// Becoming visible schedules a refresh unless one is running, so any change made while
		// hidden is picked up.
		viewVisible = true;

		if (refreshViewJob.getState() != Job.RUNNING) {
			refreshViewJob.schedule();
		}
	}

	class FocusTableColumnListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// Finds the row under the press, then the first column whose cell rectangle contains
			// the point. A press below the last row or outside every cell leaves focusColumn null.
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = columnIndex;
						break;
					}
				}
			}
		}
	}

	class AttendanceDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// A double click on the child column, or where no column was recorded, opens the
			// child's bookings. On any other column it runs the edit action, which edits the first
			// selected row.
			if (focusColumn != null && focusColumn.intValue() != 0) {
				editAttendanceAction.run();
			} else {
				showChildBookingsAction.run();
			}
		}
	}

	class SpecifyEffectiveDateListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// Any change to the picker's text starts a refresh for the new date.
			refreshViewFromEditor();
		}
	}

	class PreviousButtonPressedListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// The adaptor returns a clone, so the day is moved on that copy and then written back.
			// An empty picker makes the button do nothing; stepping back from the first of a month
			// gives the last day of the previous month, as Calendar.add does.
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DAY_OF_MONTH, -1);
				viewUIAdaptor.setEffectiveDate(effectiveDate);

				refreshViewFromEditor();
			}
		}
	}

	class NextButtonPressedListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// Same as the previous button, but one day forward; the last day of a month rolls into
			// the first of the next.
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DAY_OF_MONTH, 1);
				viewUIAdaptor.setEffectiveDate(effectiveDate);
				refreshViewFromEditor();
			}
		}
	}

	/**
	 * This class implements an eclipse background job that will refresh the
	 * view using the current editor and selected effective date.
	 *
	 */
	class RefreshViewJob extends Job {
		/**
		 * The default constructor.
		 */
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.job.refresh"));
			// A system job, so the Eclipse progress UI does not list it.
			setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor) {
			// The only cancel check comes before switching threads, so a cancel after that does
			// not stop the load. Errors are reported through handleException, and the job still
			// returns OK.
			if (!monitor.isCanceled()) {
				// The whole load runs inside syncExec on the UI thread. The web calls therefore
				// block the display while they last, and display changes the widgets on the thread
				// SWT requires.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						try {
							// A cleared picker is reset to today before loading, so
							// loadGroupAttendances never receives a null date.
							if (viewUIAdaptor.getEffectiveDate() == null) {
								viewUIAdaptor.setEffectiveDate(Calendar.getInstance());
							}
							loadGroupAttendances(viewUIAdaptor.getGroup().getId(), viewUIAdaptor.getEffectiveDate());
							loadChildrenMap();
							display();
						} catch (CoreException ce) {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.load.error"), ce);
						}
					}
				});
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * This class provides a create attendance action to the view.
	 */
	class CreateAttendanceAction extends RepeatableAction {
		/**
		 * Set by preRepeatableRun and then replaced with the dialog's result, so any later
		 * repeatableRun call reopens the dialog with what the user last entered.
		 */
		AttendanceTO attendance;

		public CreateAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.createAttendance"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.createAttendance.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Builds a new attendance for the current group on the effective day. It starts at the
			// top of the current hour and ends one hour later.
			GroupTO group = viewUIAdaptor.getGroup();
			attendance = new AttendanceTO();
			attendance.setGroupId(group == null ? null : group.getId());

			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			Calendar now = Calendar.getInstance();
			Calendar attendanceDate = effectiveDate != null ? (Calendar) effectiveDate.clone() : now;
			CommonUtil.setTimeOfDay(attendanceDate, now);
			CommonUtil.setToStartOfMinute(attendanceDate);
			// Forces the minute to Calendar's minimum, 0. At 14:37 the sign-in becomes 14:00 on
			// the effective day, and after the one-hour add below the sign-out becomes 15:00.
			attendanceDate.set(Calendar.MINUTE, now.getActualMinimum(Calendar.MINUTE));

			// Set the start date time
			attendance.setDateTimeIn(CommonUtil.toXmlCalendar(attendanceDate));

			// Set the end date time to 1 hour later
			attendanceDate.add(Calendar.HOUR, 1);
			attendance.setDateTimeOut(CommonUtil.toXmlCalendar(attendanceDate));
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Does nothing for a null attendance or a cancelled status. On an ERROR status the
			// dialog opens with the action's error message and, when an exception is present, its
			// text after a comma, as in "message, reason".
			if (attendance != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				// Show the Dialog
				AttendanceEditDialog dialog = new AttendanceEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.createAttendance.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.createAttendance.dialog.description"), dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setAttendance(attendance);
				// Unit and group are locked so the new attendance stays in this view's group; the
				// child remains selectable in the dialog.
				dialog.setFixAdministrationUnit(true);
				dialog.setFixGroup(true);
				if (dialog.open() == Window.OK) {
					// Create the attendance
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					attendance = dialog.getAttendance();
					// A failing call throws out of repeatableRun, and the attendance field keeps
					// the values the user entered.
					webserviceClient.createAttendance(attendance);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only an OK status re-sets the editor input; cancelled or failed runs leave the
			// editor as it is.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// We should refresh the editor once this view has finished its
				// work.
				((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * This class provides an edit attendance action to the view.
	 */
	class EditAttendanceAction extends RepeatableAction {
		AttendanceTO attendance;

		public EditAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.editAttendance"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.editAttendance.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Takes the first selected row, so with several rows selected only the first is
			// edited. With no selection the attendance is null and repeatableRun does nothing.
			AttendancePlusTO selectedAttendancePlus = viewUIAdaptor.getAttendance();
			attendance = selectedAttendancePlus == null ? null : selectedAttendancePlus.getAttendance();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (attendance != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				// Show the Dialog
				AttendanceEditDialog dialog = new AttendanceEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.editAttendance.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.editAttendance.dialog.description"), dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setAttendance(attendance);
				dialog.setFixAdministrationUnit(true);
				// The child is locked as well as the unit and group, unlike in the create dialog.
				dialog.setFixChild(true);
				dialog.setFixGroup(true);
				if (dialog.open() == Window.OK) {
					// Save the attendance
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					attendance = dialog.getAttendance();
					// A row without an id has not been stored yet, so saving it creates it and
					// writes the returned id onto the object. Rows that have an id are updated.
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
			if (status != null && status.getSeverity() == IStatus.OK) {
				// We should refresh the editor once this view has finished its
				// work.
				((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * This class provides a delete action to the view.
	 */
	class DeleteAttendanceAction extends Action {
		public DeleteAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.deleteAttendance"));
		}

		public void run() {
			// Deletes only a stored row, one that has an id; a row without an id, or no selection,
			// does nothing. A CoreException from the call is shown through StatusUtil, and the
			// editor is not refreshed.
			AttendancePlusTO attendancePlus = viewUIAdaptor.getAttendance();
			Long attendanceId = attendancePlus == null ? null : attendancePlus.getAttendance().getId();

			if (attendanceId != null) {
				// Nothing is sent to the server until the user accepts the confirm dialog.
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.deleteAttendance.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.deleteAttendance.confirm.message"));
				if (confirmed) {
					try {
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.deleteAttendance(attendanceId);
						// We should refresh the editor once this view has
						// finished its work.
						((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.deleteAttendance.error"), ce);
					}
				}
			}
		}
	}

	/**
	 * This class provides a confirm absence action to the view.
	 */
	class ConfirmAbsenceAction extends Action {
		public ConfirmAbsenceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmAbsence"));
		}

		public void run() {
			AttendancePlusTO attendancePlus = viewUIAdaptor.getAttendance();
			Long attendanceId = attendancePlus == null ? null : attendancePlus.getAttendance().getId();

			if (attendanceId == null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmAbsence.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmAbsence.confirm.message"));
				if (confirmed) {
					try {
						AttendanceSetRequestTO update = new AttendanceSetRequestTO();
						update.setAttendance(attendancePlus.getAttendance());
						update.setUpdateAbsence(true);

						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.setAttendance(update);

						// We should refresh the editor once this view has
						// finished its work.
						((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmAbsence.error"), ce);
					}
				}
			}
		}
	}

	class RecordAbsenceAction extends RepeatableAction {
		/**
		 * Dialog defaults are reset by each preRepeatableRun and overwritten with the user's
		 * choices after OK, so those choices carry into any later repeatableRun call.
		 */
		private Long administrationUnitId;
		private Boolean deleteBookings;
		private Boolean updateBookings;
		private Long bookingAbsenceTypeId;
		private Long chargeId;
		private AttendanceTO attendance;

		public RecordAbsenceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			GroupTO group = viewUIAdaptor.getGroup();
			administrationUnitId = group == null ? null : group.getAdministrationUnitId();
			attendance = viewUIAdaptor.getAttendance() == null ? null : viewUIAdaptor.getAttendance().getAttendance();
			// The defaults keep bookings but update them, with absence type id 1 and no charge;
			// the dialog shows these values first.
			deleteBookings = Boolean.FALSE;
			updateBookings = Boolean.TRUE;
			bookingAbsenceTypeId = Long.valueOf(1l);
			chargeId = null;
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Turned on here and off again after OK, so asking the user and making the web calls
			// below run with different error-dialog settings.
			showDialogOnError(true);
			if (status.getSeverity() != IStatus.CANCEL && attendance != null) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				RecordAbsenceDialog dialog = new RecordAbsenceDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.attendances.action.recordAbsence.dialog.description"), dialogErrorMessage);
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setDeleteBookings(deleteBookings);
				dialog.setUpdateBookings(updateBookings);
				dialog.setBookingAbsenceTypeId(bookingAbsenceTypeId);
				dialog.setChargeId(chargeId);

				dialog.setBlockOnOpen(true);
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					deleteBookings = dialog.getDeleteBookings();
					updateBookings = dialog.getUpdateBookings();
					bookingAbsenceTypeId = dialog.getBookingAbsenceTypeId();
					chargeId = dialog.getChargeId();

					// Now action the request
					XMLGregorianCalendar attendanceDateTimeOut = (XMLGregorianCalendar) attendance.getDateTimeOut().clone();
					// An ISO 8601 duration of minus one second. An attendance from 09:00 to 17:00
					// searches bookings from 09:00 up to 16:59:59.
					attendanceDateTimeOut.add(CommonUtil.toXmlDuration("-PT1S"));

					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

					List<Long> matchingBookingIds = wsClient.getChildBookingIds(attendance.getChildId(), attendance.getGroupId(), null, attendance.getDateTimeIn(), attendanceDateTimeOut, null);

					// Bookings change only when exactly one matches; with none or several nothing
					// changes, yet the status is still set to OK and the editor is refreshed.
					// Delete takes precedence over update when both flags are true.
					if (matchingBookingIds != null && matchingBookingIds.size() == 1) {
						if (Boolean.TRUE.equals(deleteBookings)) {
							wsClient.deleteBookings(matchingBookingIds);
						} else if (Boolean.TRUE.equals(updateBookings)) {
							// This local UpdateBookingsTO hides the updateBookings field within
							// this block only.
							UpdateBookingsTO updateBookings = new UpdateBookingsTO();
							updateBookings.getBookingIds().addAll(matchingBookingIds);
							updateBookings.setUpdateAbsenceTypeId(true);
							updateBookings.setAbsenceTypeId(bookingAbsenceTypeId);
							// The charge is sent and flagged only when the dialog returned one;
							// otherwise the booking's charge is not flagged for update.
							if (chargeId != null) {
								updateBookings.setUpdateChargeId(true);
								updateBookings.setChargeId(chargeId);
							}
							wsClient.updateBookings(updateBookings);
						}
					}
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					// A CANCEL status makes postRepeatableRun skip the refresh.
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				// The editor type is checked before the cast, unlike in the create and edit
				// actions.
				if (currentEditor instanceof GroupEditor) {
					// We should refresh the editor once this view has finished
					// its work.
					((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
				}
			}
		}
	}

	class GroupClosureAction extends RepeatableAction {
		private Long administrationUnitId;
		private GroupClosureRequestTO groupClosure;

		public GroupClosureAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.closure"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.closure.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Prefills a closure request for the current group starting on the effective date.
			// Bookings are kept but updated, no absence type is chosen yet, and the group's
			// preferred utilisation is flagged for update.
			GroupTO group = viewUIAdaptor.getGroup();
			Long groupId = group == null ? null : group.getId();
			administrationUnitId = group == null ? null : group.getAdministrationUnitId();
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
			if (status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				GroupClosureDialog dialog = new GroupClosureDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.closure.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.closure.dialog.description"), dialogErrorMessage);
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setGroupClosure(groupClosure);
				// Unit and group are locked to this view's group, so the user can change only the
				// closure details.
				dialog.setLockAdministrationUnit(true);
				dialog.setLockGroup(true);
				dialog.setValidateOnDisplay(true);

				dialog.setBlockOnOpen(true);
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					// Both values are taken back from the dialog, so any later run reopens it with
					// the user's entries.
					administrationUnitId = dialog.getAdministrationUnitId();
					groupClosure = dialog.getGroupClosure();

					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// OK is set only after this call returns, so a failing call never reaches the
					// OK status.
					wsClient.groupClosure(groupClosure);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				if (currentEditor instanceof GroupEditor) {
					// We should refresh the editor once this view has finished
					// its work.
					((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
				}
			}
		}
	}

	class GroupChangeCareProvidedAction extends RepeatableAction {
		private Long administrationUnitId;
		private GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest;

		public GroupChangeCareProvidedAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Prefills a request for the current group dated on the effective day, with no regular
			// or new charge chosen. Bookings, the group's preferred utilisation and the booking
			// request policy are all flagged for update.
			GroupTO group = viewUIAdaptor.getGroup();
			Long groupId = group == null ? null : group.getId();
			administrationUnitId = group == null ? null : group.getAdministrationUnitId();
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
			if (status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				GroupChangeCareProvidedDialog dialog = new GroupChangeCareProvidedDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.dialog.description"), dialogErrorMessage);
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setGroupChangeCareProvidedRequest(groupChangeCareProvidedRequest);
				dialog.setLockAdministrationUnit(true);
				dialog.setLockGroup(true);

				dialog.setBlockOnOpen(true);
				// On OK the request is sent as the dialog returned it. On cancel, the CANCEL
				// status stops postRepeatableRun from refreshing.
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					administrationUnitId = dialog.getAdministrationUnitId();
					groupChangeCareProvidedRequest = dialog.getGroupChangeCareProvidedRequest();

					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.groupChangeCareProvided(groupChangeCareProvidedRequest);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				if (currentEditor instanceof GroupEditor) {
					// We should refresh the editor once this view has finished
					// its work.
					((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
				}
			}
		}
	}

	class SelectAllAction extends Action {
		public SelectAllAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.selectAll"));
		}

		public void run() {
			// Selects at the SWT table level. viewer.getSelection reads the widget, so later
			// actions see these rows.
			viewer.getTable().selectAll();
		}
	}

	class DeselectAllAction extends Action {
		public DeselectAllAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.deselectAll"));
		}

		public void run() {
			viewer.getTable().deselectAll();
		}
	}

	class ConfirmAttendanceTimesAction extends RepeatableAction {
		/**
		 * fillContextMenu passes this list each time it runs; it is null when no selected row
		 * needs confirming. preRepeatableRun builds the updates list from it.
		 */
		List<AttendanceTO> unconfirmedAttendances;
		List<AttendanceSetRequestTO> updates;

		public ConfirmAttendanceTimesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmTimes"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmTimes.error"));
			showDialogOnError(true);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// With nothing to confirm, it returns without asking and leaves updates unchanged.
			if (unconfirmedAttendances == null || unconfirmedAttendances.isEmpty()) {
				return;
			}
			if (MessageDialog.openConfirm(getSite().getShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmTimes.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.confirmTimes.confirm.message"))) {
				updates = new ArrayList<AttendanceSetRequestTO>(unconfirmedAttendances.size());
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// The signed-in user's person id becomes the confirming person; it is null when
				// there is no server info or no user.
				ServerInfoTO connectedServer = wsClient.getServerInfo();
				UserAccountTO authenticatedUser = connectedServer == null ? null : connectedServer.getAuthenticatedUser();
				Long authenticatedPersonId = authenticatedUser == null ? null : authenticatedUser.getPersonId();

				// Each attendance gets one request covering whichever of sign-in and sign-out
				// lacks a person, and only those fields are flagged. An attendance with a sign-in
				// person but no sign-out person yields one request with only the sign-out flag
				// set.
				for (AttendanceTO selectedAttendance : unconfirmedAttendances) {
					if (selectedAttendance != null && (selectedAttendance.getDateTimeInPersonId() == null || selectedAttendance.getDateTimeOutPersonId() == null)) {
						AttendanceSetRequestTO update = new AttendanceSetRequestTO();
						update.setAttendance(selectedAttendance);
						update.setEmployeeVerificationAllowed(true);
						if (selectedAttendance.getDateTimeInPersonId() == null) {
							// Changes, in place, the AttendanceTO taken from the selected row
							// before the server call is made.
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
			} else {
				// Declining marks the run as cancelled through the status adapter.
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// All updates go to the server in one setAttendances call; an empty or missing list,
			// or a cancelled status, sends nothing.
			if (updates == null || updates.isEmpty() || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			wsClient.setAttendances(updates);
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				if (currentEditor instanceof GroupEditor) {
					// We should refresh the editor once this view has finished
					// its work.
					((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
				}
			}
		}

		public List<AttendanceTO> getUnconfirmedAttendances() {
			return unconfirmedAttendances;
		}

		public void setUnconfirmedAttendances(List<AttendanceTO> unconfirmedAttendances) {
			this.unconfirmedAttendances = unconfirmedAttendances;
		}
	}

	/**
	 * This class provides an action that opens the bookings of the selected
	 * child.
	 */
	class OpenChildBookingsAction extends Action {
		public OpenChildBookingsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.attendances.actions.openChildBookings"));
		}

		public void run() {
			// Acts only when exactly one row is selected; otherwise it returns without doing
			// anything.
			List<AttendancePlusTO> selectedAttendances = viewUIAdaptor.getSelectedAttendances();
			AttendancePlusTO attendancePlus = selectedAttendances.size() == 1 ? selectedAttendances.get(0) : null;
			AttendanceTO attendance = attendancePlus == null ? null : attendancePlus.getAttendance();

			if (attendance == null) {
				return;
			}
			try {
				// Opens the child's editor first. Then, only if the bookings view is already open
				// on the page and implements FocusDateView, it sets that view to the attendance's
				// sign-in date and shows it; findView returns null for a view that is not open.
				getSite().getPage().openEditor(new ChildEditorInput(attendance.getChildId()), ChildEditor.class.getName());

				IViewPart view = getSite().getPage().findView("net.fenvinex.spikeclient.gefbookings.bookingsView");
				if (view != null && view instanceof FocusDateView) {
					FocusDateView bookingsView = (FocusDateView) view;
					bookingsView.setEffectiveDate(attendance.getDateTimeIn().toGregorianCalendar());
					getSite().getPage().showView("net.fenvinex.spikeclient.gefbookings.bookingsView");
				}
			} catch (PartInitException e) {
				// A PartInitException from opening the editor or showing the view goes to
				// handleException without a message.
				handleException(null, e);
			}
		}
	}

	// The ViewUIAdaptor handles communication between the UI and the java model
	// objects
	class ViewUIAdaptor {
		/**
		 * Returns a clone, so callers such as the arrow buttons can shift the date without
		 * changing the picker until they call setEffectiveDate.
		 */
		public Calendar getEffectiveDate() {
			Calendar effectiveDate = effectiveDateField.getDate();
			return effectiveDate == null ? null : (Calendar) effectiveDate.clone();
		}

		public void setEffectiveDate(Calendar value) {
			effectiveDateField.setDate(value);
		}

		public GroupTO getGroup() {
			// Asks the tracked editor to adapt to GroupTO; returns null when no editor is tracked
			// or the editor gives no group.
			GroupTO groupTO = currentEditor == null ? null : (GroupTO) currentEditor.getAdapter(GroupTO.class);
			return groupTO;
		}

		public AttendancePlusTO getAttendance() {
			AttendancePlusTO returnValue = null;
			// Returns the first selected element, so with several rows selected the first one
			// wins. Returns null when nothing is selected or the element is not an attendance row.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof AttendancePlusTO) {
				returnValue = (AttendancePlusTO) selectedObject;
			}
			return returnValue;
		}

		public List<AttendancePlusTO> getSelectedAttendances() {
			// Unchecked cast of the selection list; the input holds only AttendancePlusTO rows.
			// The list is empty when nothing is selected.
			List<AttendancePlusTO> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}

		public void setSelectedAttendances(List<AttendancePlusTO> newSelection) {
			// Passing false keeps the table from scrolling to the new selection.
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}

	/**
	 * Builds two lines, sign-in then sign-out. Each is a 12-hour time with upper-case AM/PM,
	 * followed by " - " and the confirming person's first names and last name when known; a 09:05
	 * sign-in with no person gives "09:05 AM". Each call looks up both persons through the web
	 * client.
	 */
	static String getToolTipText(AttendanceTO attendance) {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		SimplePersonTO dateTimeInPerson = wsClient.getSimplePersonTO(attendance.getDateTimeInPersonId());
		String dateTimeInPersonName = dateTimeInPerson == null ? null : dateTimeInPerson.getFirstNames() + " " + dateTimeInPerson.getLastName();
		SimplePersonTO dateTimeOutPerson = wsClient.getSimplePersonTO(attendance.getDateTimeOutPersonId());
		String dateTimeOutPersonName = dateTimeOutPerson == null ? null : dateTimeOutPerson.getFirstNames() + " " + dateTimeOutPerson.getLastName();

		StringBuilder toolTipText = new StringBuilder();
		toolTipText.append("");
		toolTipText.append(String.format("%1$tI:%1$tM %1$Tp", attendance.getDateTimeIn().toGregorianCalendar()));
		toolTipText.append(dateTimeInPersonName == null ? "" : " - " + dateTimeInPersonName);
		toolTipText.append("\n");
		toolTipText.append("");
		toolTipText.append(String.format("%1$tI:%1$tM %1$Tp", attendance.getDateTimeOut().toGregorianCalendar()));
		toolTipText.append(dateTimeOutPersonName == null ? "" : " - " + dateTimeOutPersonName);
		toolTipText.append("");
		return toolTipText.toString();
	}

	/**
	 * Sign-in time column. It shows the time and weekday, greys rows that are unsaved or have no
	 * sign-in person, and supplies the JFace tooltip text.
	 */
	private class DateTimeInLabelProvider extends ColumnLabelProvider {
		public DateTimeInLabelProvider() {
			super();
		}

		@Override
		public boolean useNativeToolTip(Object object) {
			// Returning false makes the column use the JFace tooltip enabled in createPartControl
			// instead of the native one.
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
			// The tooltip text comes from AdministrationUnitAttendancesView.getToolTipText; an
			// empty string is returned when there is none.
			return toolTipText == null ? "" : toolTipText;
		}

		@Override
		public Color getForeground(Object element) {
			Color colour = super.getForeground(element);
			if (element instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				Long attendanceId = attendancePlus.getAttendance() == null ? null : attendancePlus.getAttendance().getId();
				Long personId = attendancePlus.getAttendance() == null ? null : attendancePlus.getAttendance().getDateTimeInPersonId();
				// Dark grey marks a row not yet stored, or one whose sign-in has no confirming
				// person; other rows keep the default colour.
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
				if (attendancePlus != null && attendancePlus.getAttendance() != null && attendancePlus.getAttendance().getDateTimeIn() != null) {
					Calendar dateTime = attendancePlus.getAttendance().getDateTimeIn().toGregorianCalendar();
					// Formats 12-hour time, minutes, upper-case AM/PM and short weekday. A sign-in
					// at 14:05 on a Tuesday shows as "02:05PM Tue" in an English locale.
					returnString = String.format("%1$tI:%1$tM%1$Tp %1$ta", dateTime);
				}
			}
			return returnString;
		}
	}

	/**
	 * Sign-out counterpart of the sign-in column, using the sign-out time and the sign-out person.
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
				Long attendanceId = attendancePlus.getAttendance() == null ? null : attendancePlus.getAttendance().getId();
				Long personId = attendancePlus.getAttendance() == null ? null : attendancePlus.getAttendance().getDateTimeOutPersonId();
				// Dark grey marks a row not yet stored, or one whose sign-out has no confirming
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
				if (attendancePlus != null && attendancePlus.getAttendance() != null && attendancePlus.getAttendance().getDateTimeOut() != null) {
					Calendar dateTime = attendancePlus.getAttendance().getDateTimeOut().toGregorianCalendar();
					returnString = String.format("%1$tI:%1$tM%1$Tp %1$ta", dateTime);
				}
			}
			return returnString;
		}
	}

	/**
	 * Child column. It shows "last name, first names" from childMap in bold and greys rows without
	 * an id; a child missing from the map gives an empty cell.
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
				Long attendanceId = attendancePlus.getAttendance() == null ? null : attendancePlus.getAttendance().getId();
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
				if (attendancePlus != null && attendancePlus.getAttendance() != null && attendancePlus.getAttendance().getChildId() != null) {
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
	 * Draws an icon and a status message in each cell. The tiers below are checked in order, so
	 * the first one that matches decides the cell.
	 */
	private class AttendanceStatusLabelProvider extends StyledCellLabelProvider {
		/**
		 * Gives the status text the default font held in valueFont.
		 */
		final private StyledString.Styler styler = new StyledString.Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		public AttendanceStatusLabelProvider() {
			super();
		}

		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			String returnString = "";
			if (element instanceof AttendancePlusTO) {
				Image statusIcon = null;
				StyledString styledString = new StyledString();
				AttendancePlusTO attendancePlus = (AttendancePlusTO) element;
				AttendanceTO attendance = attendancePlus == null ? null : attendancePlus.getAttendance();
				Long attendanceId = attendance == null ? null : attendance.getId();
				// A row with no id is unrecorded, and a missing sign-in or sign-out person is
				// unconfirmed. With both persons set, neither side verified means confirmed, one
				// unverified side is named, and both verified means verified; sign-in verified
				// with sign-out verification null gives the sign-out message and the blue icon.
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
				// A leading space separates the text from the icon.
				cell.setText(" " + styledString.toString());
				cell.setStyleRanges(styledString.getStyleRanges());
				cell.setImage(statusIcon);
			} else {
				// An element that is not an attendance row shows the "Unknown" message with no
				// icon.
				cell.setText(Messages.getString("Unknown"));
			}

			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Row height is one and a half times the font height, truncated; a 15-pixel font gives
			// 22-pixel rows.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Sorts by last name and then first names, both ignoring case, then by sign-in time. If either
	 * child is missing from childMap the names are skipped and only the times decide; a pair with
	 * a null time compares as equal.
	 */
	private class AttendanceViewerComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof AttendancePlusTO && e2 instanceof AttendancePlusTO) {
				AttendancePlusTO attendancePlus1 = (AttendancePlusTO) e1;
				AttendancePlusTO attendancePlus2 = (AttendancePlusTO) e2;
				if (attendancePlus1 != null && attendancePlus2 != null) {
					// Compare Child Names
					SimpleChildTOImpl child1 = childMap.get(attendancePlus1.getAttendance().getChildId());
					SimpleChildTOImpl child2 = childMap.get(attendancePlus2.getAttendance().getChildId());
					if (child1 != null && child2 != null) {
						result = child1.getLastName().compareToIgnoreCase(child2.getLastName());
						if (result == 0) {
							result = child1.getFirstNames().compareToIgnoreCase(child2.getFirstNames());
						}
					}

					// If the names are the same then order by Start Date Time
					if (result == 0) {
						XMLGregorianCalendar t1 = attendancePlus1.getAttendance().getDateTimeIn();
						XMLGregorianCalendar t2 = attendancePlus2.getAttendance().getDateTimeIn();
						if (t1 != null && t2 != null) {
							// XMLGregorianCalendar.compare returns -1, 0 or 1 for ordered
							// instants, and that value is used directly as the sort result.
							result = t1.compare(t2);
						}
					}
				}
			}
			return result;
		}
	}

	/**
	 * Lets the base class track only GroupEditor parts, which the group lookup and the GroupEditor
	 * casts in the actions depend on.
	 */
	class GroupInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof GroupEditor;
		}
	}

	@Override
	public Calendar getEffectiveDate() {
		// Other views reach the date through FocusDateView. It returns null before
		// createPartControl or after the picker is disposed, and otherwise a fresh copy of the
		// picker's date.
		Calendar returnValue = null;
		if (effectiveDateField != null && !effectiveDateField.isDisposed()) {
			returnValue = viewUIAdaptor.getEffectiveDate();
		}
		return returnValue == null ? null : (Calendar) returnValue.clone();
	}

	@Override
	public void setEffectiveDate(Calendar effectiveDate) {
		// Null is ignored, and otherwise a copy goes to the picker so the caller keeps its own
		// Calendar. Only the picker is changed here; no refresh is scheduled directly.
		if (effectiveDate != null) {
			viewUIAdaptor.setEffectiveDate((Calendar) effectiveDate.clone());
		}
	}
}
