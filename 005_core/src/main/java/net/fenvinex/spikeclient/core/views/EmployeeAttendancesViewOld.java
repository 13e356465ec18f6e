/*
 * Shows, for the person in the active adult editor, that person's attendances in one working week
 * as a three-column table of unit, time in and time out. A refresh job reads the picked date and
 * person on the UI thread, loads the employee, the week's attendances and the unit map from the
 * web service on its own thread, then redraws on the UI thread. A second job bolds the days that
 * have attendances in the month the date picker popup shows. Table elements are attendance ids
 * that label providers, comparator and actions look up in shared maps.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePicker;
import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenAdministrationUnitAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.EmployeeAttendanceEditDialogV3;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.EmployeeAttendanceTOFactory;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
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
import org.eclipse.ui.IWorkbenchPart;

/**
 * View part tied to AdultEditor parts, whose date picker, arrows, table and count label are all
 * driven from the maps and employee loaded by RefreshViewJob.
 */
public class EmployeeAttendancesViewOld extends GenericEditorViewPart {

	/**
	 * Accepts only AdultEditor parts and is handed to the superclass through
	 * getInstanceOfEditorPartObject.
	 */
	private InstanceOfEditorPart ioep;
	Button previousButton;
	Button nextButton;
	private DatePickerCombo effectiveDateField;
	
	/**
	 * Employee last loaded for the shown person; while null, display() disables the date field,
	 * both arrows and the table and blanks the count.
	 */
	private SimpleEmployeeTO employee = null;
	/**
	 * Attendances of the shown week keyed by id, replaced as a whole on each load, so label
	 * providers and the comparator read either the old week or the new one; its key set is the
	 * table input.
	 */
	private Map<Long, EmployeeAttendanceTO> employeeAttendancesMap = new HashMap<Long, EmployeeAttendanceTO>();
	/**
	 * Units keyed by id, read for the first column's text and for sorting.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
	/**
	 * Set and cleared by viewVisible and viewHidden; refreshViewFromEditor only queues a reload
	 * while it is true.
	 */
	boolean viewVisible = false;
	private RefreshViewJob refreshViewJob;
	private RefreshCalendarAttendancesJob refreshCalendarAttendancesJob;
	/**
	 * Index of the column last hit by a mouse down, or null when the press missed every row; it
	 * chooses between editing and opening the unit on a double click.
	 */
	private Integer focusColumn = null;
	private Listener specifyAttendanceListener;
	private ViewUIAdaptor viewUIAdaptor;

	private TableViewer	viewer;
	private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
	private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");
	private Label attendanceCountLabel;
	private CreateAttendanceAction createAttendanceAction;
	private EditAttendanceAction editAttendanceAction;
	private DeleteAttendanceAction deleteAttendanceAction;
	private CopyAttendanceAction copyAttendanceAction;
	private PasteAttendanceAction pasteAttendanceAction;
	private OpenAdministrationUnitAction showAdministrationUnitAction;
	/**
	 * Attendance held by Copy for Paste; the refresh job drops it when the shown person is not its
	 * owner, so a copy is not pasted for another person after a refresh.
	 */
	private EmployeeAttendanceTO copiedAttendance;
	
	/**
	 * Actions and jobs are made once; the same job objects are cancelled and rescheduled for the
	 * life of the view, and the same action objects go into each context menu.
	 */
	public EmployeeAttendancesViewOld() {
		ioep = new EmployeeInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		createAttendanceAction = new CreateAttendanceAction();
		editAttendanceAction = new EditAttendanceAction();
		deleteAttendanceAction = new DeleteAttendanceAction();
		copyAttendanceAction = new CopyAttendanceAction();
		pasteAttendanceAction = new PasteAttendanceAction();
		showAdministrationUnitAction = new OpenAdministrationUnitAction();
		refreshViewJob = new RefreshViewJob();
		refreshCalendarAttendancesJob = new RefreshCalendarAttendancesJob();
		copiedAttendance = null;
	}
	
	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Lays out one row of previous arrow, label, date picker and next arrow, the table across all
	 * four columns below it, and a right-aligned row with the attendance count. Listeners on the
	 * date field and arrows are attached only after every widget exists, and the superclass call
	 * comes last.
	 */
	@Override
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
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		previousButton = new Button(composite, SWT.ARROW | SWT.LEFT);
		gridData = new GridData();
		UIPreferencesUtil.apply(previousButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.label.effectiveDate"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
		// When the popup moves to another month the pending calendar job is cancelled and handed
		// that month; it is only scheduled while the popup is open, otherwise the month waits in
		// the job until its next run.
		effectiveDateField.addDatePickerMonthHasChangedListener(
				new DatePicker.DatePickerMonthHasChangedListener() {
					@Override
					public void hasChanged(Calendar newMonth) {
						refreshCalendarAttendancesJob.cancel();
						refreshCalendarAttendancesJob.setEffectiveDate(newMonth);
						if (effectiveDateField.isPopupVisible()) {
							refreshCalendarAttendancesJob.schedule();
						}
					}
		});
		// Starts on today; the refresh job also falls back to today when the field holds no date.
		effectiveDateField.setDate(Calendar.getInstance());
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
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
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);
		
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// MULTI selection lets several rows feed the report parameters, while edit, delete, copy
		// and the unit action are enabled only for exactly one row.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		viewer.setComparator(new AttendanceIdViewerComparator());
		ColumnViewerToolTipSupport.enableFor(viewer,ToolTip.NO_RECREATE);
		Table table = viewer.getTable();
		
		TableViewerColumn column;

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdministrationUnitNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.tableColumn.administrationUnit"));
		// Weights 50, 30 and 30 share the width with a 100-pixel minimum each, so the unit column
		// takes 50 of every 110 parts of spare width.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeInLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.tableColumn.dateTimeIn"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DateTimeOutLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.tableColumn.dateTimeOut"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 100));
						
		viewer.setContentProvider(new TOListContentProvider());
		
		createPopUpMenu(table);
		viewer.addDoubleClickListener(new AttendanceDoubleClickListener());
		// Records the column under the pointer on mouse down so that a later double click knows
		// whether the unit column or a time column was hit.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		viewer.getTable().setHeaderVisible(true);

		Composite balanceComposite = new Composite(composite, SWT.NONE);
		balanceComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.END;
		// The layout variable still holds the outer four-column grid here, so this row spans the
		// full width; it is reassigned just below for the inner two-column grid.
		gridData.horizontalSpan = layout.numColumns;
		balanceComposite.setLayoutData(gridData);
		
		layout = new GridLayout();
		layout.numColumns = 2;
		balanceComposite.setLayout(layout);

		label = new Label(balanceComposite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.label.attendances"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		
		attendanceCountLabel = new Label(balanceComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(attendanceCountLabel, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		
		// Any Modify on the date field reloads the week; the arrow buttons shift the field by
		// seven days.
		specifyAttendanceListener = new SpecifyEffectiveDateListener();
		effectiveDateField.addListener(SWT.Modify, specifyAttendanceListener);
		previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
		nextButton.addListener(SWT.Selection, new NextButtonPressedListener());
		
		super.createPartControl(parent);
	}
	
	/**
	 * Blocks on the web service, so in this view it is called only from the refresh job, never on
	 * the UI thread.
	 */
	private void loadEmployee(Long personId) throws CoreException {
		net.fenvinex.spikeclient.webservices.Activator webserviceActivator = net.fenvinex.spikeclient.webservices.Activator.getDefault();
		SpikeWSClient wsClient = webserviceActivator.getClient();
		
		SimpleEmployeeTO employee = wsClient.getSimpleEmployeeTO(personId);
		this.employee = employee;
	}

	private void loadEmployeeAttendances(Long personId, Calendar effectiveDate) throws CoreException {
		net.fenvinex.spikeclient.webservices.Activator webserviceActivator = net.fenvinex.spikeclient.webservices.Activator.getDefault();
		SpikeWSClient wsClient = webserviceActivator.getClient();
		
		// The window runs from the start of the working week holding the effective date up to
		// exactly one week later; the date is cloned so the caller's calendar stays unchanged.
		Calendar startOfWorkingWeek = (Calendar)effectiveDate.clone();
		CommonUtil.setToStartOfWorkingWeek(startOfWorkingWeek);
		Calendar endOfWorkingWeek = (Calendar)startOfWorkingWeek.clone();
		endOfWorkingWeek.add(Calendar.WEEK_OF_YEAR, 1);
		
		SimpleEmployeeTO employee = wsClient.getSimpleEmployeeTO(personId);
		// When the service returns no employee, the map is emptied without asking for any
		// attendances.
		List<EmployeeAttendanceTO> employeeAttendances = (employee==null)?new ArrayList<EmployeeAttendanceTO>(0):wsClient.getEmployeeAttendances(personId, CommonUtil.toXmlCalendar(startOfWorkingWeek), CommonUtil.toXmlCalendar(endOfWorkingWeek), 0, null, false);
		
		// Filled in a local map and swapped in at the end, so the UI never sees a half-built week;
		// a repeated id keeps the last attendance returned.
		Map<Long, EmployeeAttendanceTO> employeeAttendancesMap = new HashMap<Long, EmployeeAttendanceTO>();
		for (EmployeeAttendanceTO employeeAttendance : employeeAttendances) {
			employeeAttendancesMap.put(employeeAttendance.getId(), employeeAttendance);
		}
		
		this.employeeAttendancesMap = employeeAttendancesMap;
	}
	
	/**
	 * Replaces the whole unit map on each refresh, so units added elsewhere appear after the next
	 * reload.
	 */
	private void loadAdministrationUnitMap() {
		net.fenvinex.spikeclient.webservices.Activator webserviceActivator = net.fenvinex.spikeclient.webservices.Activator.getDefault();
		SpikeWSClient wsClient = webserviceActivator.getClient();
		
		this.administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
	}
	
	@Override
	public void setFocus() {
	}

	/**
	 * Enables the single-row actions only when exactly one row is selected, Paste only while a
	 * copy is held, and appends a Reports submenu when the report client lists at least one
	 * matching report.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		PersonTO personTO = viewUIAdaptor.getPerson(); 
		List<Long> attendanceIds = viewUIAdaptor.getSelectedAttendanceIds();
		// With exactly one row selected the unit action gets that row's unit id, or null when the
		// id is not in the map; otherwise it keeps its previous id but is disabled below.
		boolean isSelected = (attendanceIds.size() == 1);
		boolean multipleSelected = attendanceIds.size()>1;

		if (isSelected && !multipleSelected) {
			Long attendanceId = attendanceIds.get(0);
			EmployeeAttendanceTO attendancePlus = (attendanceId==null)?null:employeeAttendancesMap.get(attendanceId);
			Long administrationUnitId = attendancePlus == null?null:attendancePlus.getAdministrationUnitId();
			showAdministrationUnitAction.setAdministrationUnitId(administrationUnitId);
		}
		editAttendanceAction.setEnabled(isSelected && !multipleSelected);
		deleteAttendanceAction.setEnabled(isSelected && !multipleSelected);
		copyAttendanceAction.setEnabled(isSelected && !multipleSelected);
		pasteAttendanceAction.setEnabled(copiedAttendance != null);
		showAdministrationUnitAction.setEnabled(isSelected && !multipleSelected);
		
		menuManager.add(createAttendanceAction);
		menuManager.add(editAttendanceAction);
		menuManager.add(deleteAttendanceAction);
		menuManager.add(new Separator());
		menuManager.add(copyAttendanceAction);
		menuManager.add(pasteAttendanceAction);
		menuManager.add(new Separator());
		menuManager.add(showAdministrationUnitAction);

		net.fenvinex.spikeclient.reporting.Activator activator = net.fenvinex.spikeclient.reporting.Activator.getDefault();
		ReportClient reportClient = activator.getReportClient();
		// Case-insensitive, multiline pattern matching names that start with "employee." and later
		// contain "attendance" or "administrationUnit", or names that start with "attendance" or
		// "administrationUnit".
		Set<String> availableReports = reportClient.getList("(?i)(?m)(^employee\\..*(attendance|administrationUnit)|^attendance|^administrationUnit).*");
		if (!availableReports.isEmpty()) {
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();

			// person_id is sent only when the current editor adapts to a person.
			if (personTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("person_id");
				reportParameter.setValue(String.valueOf(personTO.getId()));
				reportParameters.add(reportParameter);
			}
			
			// each administration unit is passed to the reports only once
			Set<Long> foundAdministrationUnitIds = new HashSet<Long>();
			// For example, three selected rows in units 7, 7 and 9 give two admin_unit_id
			// parameters, 7 then 9, in selection order; rows missing from the map add none.
			for (Long attendanceId : attendanceIds) {
				EmployeeAttendanceTO attendancePlus = (attendanceId==null)?null:employeeAttendancesMap.get(attendanceId);
				Long administrationUnitId = attendancePlus == null?null:attendancePlus.getAdministrationUnitId();
				if (administrationUnitId != null && !foundAdministrationUnitIds.contains(administrationUnitId)) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("admin_unit_id");
					reportParameter.setValue(String.valueOf(administrationUnitId));
					reportParameters.add(reportParameter);
					foundAdministrationUnitIds.add(administrationUnitId);
				}
			}
			
			Calendar selectedDate = viewUIAdaptor.getEffectiveDate();
			// date_time_1 is the picker's date, or the current time when the field is empty, in
			// the number form CommonUtil.toDateTimeNumber produces.
			Long dateTime1Number = CommonUtil.toDateTimeNumber(selectedDate == null?Calendar.getInstance():selectedDate);
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
			
			// One menu entry per report request, ordered by ReportRequestComparator and placed
			// after a separator.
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
	 * Cancelling before scheduling drops any queued run, so a burst of date changes leaves a
	 * single reload; while the view is hidden nothing is queued and viewVisible reloads on the
	 * next show.
	 */
	public void refreshViewFromEditor() {
		refreshViewJob.cancel();
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	/**
	 * Touches widgets, so it runs on the UI thread; the refresh job calls it through syncExec.
	 * Controls are enabled only with a loaded employee, and the outer composite is laid out again
	 * so the count label fits its new text.
	 */
	private void display() {
		effectiveDateField.setEnabled(employee != null);
		previousButton.setEnabled(employee != null);
		nextButton.setEnabled(employee != null);
		viewer.getTable().setEnabled(employee != null);
		viewer.setInput(employeeAttendancesMap.keySet());
		// Empty when no employee is loaded, otherwise the number of attendances in the week, such
		// as "4".
		attendanceCountLabel.setText(employeeAttendancesMap != null && employee != null?String.valueOf(employeeAttendancesMap.size()):"");
		attendanceCountLabel.getParent().getParent().layout(true);
	}

	/**
	 * Clears only the table input; the maps and the held copy stay as they are.
	 */
	public void cleanUpView() {
		viewer.setInput(null);
	}

	/**
	 * Cancels both jobs so no queued web service load starts while the view is hidden.
	 */
	protected void viewHidden() {
		viewVisible = false;
		refreshViewJob.cancel();
		refreshCalendarAttendancesJob.cancel();
	}

	/**
	 * A reload that is already running is left alone; otherwise one is scheduled so the view
	 * catches up with changes made while it was hidden.
	 */
	protected void viewVisible() {
		viewVisible = true;
		if (refreshViewJob.getState() != Job.RUNNING) {
			refreshViewJob.schedule();
		}
	}

	/**
	 * Tests each column's cell bounds in the row under the press and keeps the first one holding
	 * the point; a press below the last row leaves focusColumn null.
	 */
	class FocusTableColumnListener implements Listener {
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = Integer.valueOf(columnIndex);
						break;
					}
				}
			}
		}
	}

	/**
	 * A double click on any column but the first edits the attendance; on the first column, or
	 * when no column was recorded, it opens the unit of the first selected attendance, passing a
	 * null id when that attendance is not in the map.
	 */
	class AttendanceDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			if (focusColumn != null && focusColumn.intValue()!=0) {
				editAttendanceAction.run();
			}
			else {
				Long attendanceId = viewUIAdaptor.getAttendanceId();
				EmployeeAttendanceTO attendancePlus = (attendanceId==null)?null:employeeAttendancesMap.get(attendanceId);
				Long administrationUnitId = attendancePlus == null?null:attendancePlus.getAdministrationUnitId();
				showAdministrationUnitAction.setAdministrationUnitId(administrationUnitId);
				showAdministrationUnitAction.run();
			}
		}
	}

	/**
	 * Each edit of the date field goes through refreshViewFromEditor, so the same
	 * cancel-then-schedule rule applies.
	 */
	class SpecifyEffectiveDateListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			refreshViewFromEditor();
		}
	}
	
	/**
	 * Shifts a clone of the field's date back seven days and writes it into the field; with no
	 * date in the field nothing happens. For example, day 10 of a month becomes day 3.
	 */
	class PreviousButtonPressedListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DATE, -7);
				viewUIAdaptor.setEffectiveDate(effectiveDate);
			}
		}
	}
	
	/**
	 * Same as the previous arrow but seven days forward; Calendar rolls the month, so day 28 of a
	 * 30-day month becomes day 5 of the next month.
	 */
	class NextButtonPressedListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate.add(Calendar.DATE, 7);
				viewUIAdaptor.setEffectiveDate(effectiveDate);
			}
		}
	}
	
	/**
	 * The person and effectiveDate fields carry the values read on the UI thread over to the job's
	 * thread; as a system job it runs without progress reporting in the UI.
	 */
	class RefreshViewJob extends Job {
		private Calendar effectiveDate;
		private PersonTO person;
		
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.job.refresh"));
			setSystem(true);
		}

		/**
		 * Order matters: read date and person on the UI thread, load over the web service off it,
		 * then redraw on the UI thread. With no person or person id nothing loads and display()
		 * redraws with the data already held. A CoreException skips display and is reported on the
		 * UI thread; the job returns OK in every case.
		 */
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				try {
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							// An empty field is set to today first, so the week has a date to
							// start from.
							if (viewUIAdaptor.getEffectiveDate()==null) {
								viewUIAdaptor.setEffectiveDate(Calendar.getInstance());
							}
							effectiveDate = viewUIAdaptor.getEffectiveDate();
							person = viewUIAdaptor.getPerson();
						}
					});
					if (person != null && person.getId() != null && effectiveDate != null) {
						// A copy owned by another person is dropped, which also disables Paste in
						// the next context menu.
						if (copiedAttendance != null && !person.getId().equals(copiedAttendance.getPersonId())) {
							copiedAttendance = null;
						}
						// The three loads run in sequence; if one throws, the ones after it are
						// skipped while fields already replaced keep their new values.
						loadEmployee(person.getId());
						loadEmployeeAttendances(person.getId(), effectiveDate);
						loadAdministrationUnitMap();
					}
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							display();
						}
					});
				} catch (final CoreException ce) {
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.load.error"), ce);
						}
					});
				}
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Fetches the attendances of the month shown in the picker popup and bolds each day of that
	 * month on which one begins.
	 */
	class RefreshCalendarAttendancesJob extends Job {
		private Calendar effectiveDate;
		private PersonTO person;
		
		public RefreshCalendarAttendancesJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.job.refresh"));
			setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				try {
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							// Bold marks are cleared before fetching, so they stay cleared when
							// the fetch fails or finds nothing.
							effectiveDateField.clearDaysInBold();
							// A month handed over by the month listener takes priority; otherwise
							// the field's current date is used.
							if (effectiveDate == null) {
								effectiveDate = viewUIAdaptor.getEffectiveDate();
							}
							person = viewUIAdaptor.getPerson();
						}
					});
					// The month is taken and the field reset, so each handed-over month serves one
					// run only and later runs fall back to the field's date.
					final Calendar workingEffectiveDate = effectiveDate;
					effectiveDate = null;
					List<XMLGregorianCalendar> attendanceDates = null;
					if (person != null && person.getId() != null && workingEffectiveDate != null) {
						// Day, hour, minute and millisecond are set to their minimums, then one
						// month is added for the end. For example, any time on the 17th queries
						// from the 1st at 00:00 up to the 1st of the next month.
						Calendar startOfMonth = (Calendar)workingEffectiveDate.clone();
						startOfMonth.set(Calendar.DATE, startOfMonth.getActualMinimum(Calendar.DATE));
						startOfMonth.set(Calendar.MINUTE, startOfMonth.getActualMinimum(Calendar.MINUTE));
						startOfMonth.set(Calendar.HOUR_OF_DAY, startOfMonth.getActualMinimum(Calendar.HOUR_OF_DAY));
						startOfMonth.set(Calendar.MILLISECOND, startOfMonth.getActualMinimum(Calendar.MILLISECOND));
						Calendar endOfMonth = (Calendar)startOfMonth.clone();
						endOfMonth.add(Calendar.MONTH, 1);
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						attendanceDates = new ArrayList<XMLGregorianCalendar>();
						for (EmployeeAttendanceTO attendance : wsClient.getEmployeeAttendances(person.getId(), CommonUtil.toXmlCalendar(startOfMonth), CommonUtil.toXmlCalendar(endOfMonth), 0, null, false)) {
							// Only the time-in counts, so an attendance crossing midnight bolds
							// just the day it starts.
							attendanceDates.add(attendance.getDateTimeIn());
						}
					}
					final List<XMLGregorianCalendar> attendanceDatesTmp = attendanceDates;
					// Results are dropped when the job was cancelled during the fetch, for example
					// by a later month change, so days from the old month are not bolded in the
					// new one.
					if (!monitor.isCanceled() && attendanceDatesTmp != null) {
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								for (XMLGregorianCalendar attendanceDate : attendanceDatesTmp) {
									effectiveDateField.setDayInBold(attendanceDate.toGregorianCalendar().get(Calendar.DAY_OF_MONTH));
								}
							}
						});
					}
				} catch (final CoreException ce) {
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.load.error"), ce);
						}
					});
				}
			}
			return Status.OK_STATUS;
		}
		
		public Calendar getEffectiveDate() {
			return effectiveDate;
		}

		public void setEffectiveDate(Calendar effectiveDate) {
			this.effectiveDate = effectiveDate;
		}

	}

	/**
	 * Builds a default attendance for the shown person on the picked date, opens the edit dialog
	 * with it and, on OK, sends the dialog's result to createEmployeeAttendance.
	 */
	class CreateAttendanceAction extends RepeatableAction {
		EmployeeAttendanceTO attendance;
		PersonTO person;
		
		public CreateAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.error"));
			showDialogOnError(false);
		}
		
		/**
		 * Prepares a one-hour attendance on the picked date, or today when the field is empty,
		 * owned by the current person. For example, at 14:37 it runs from 14:00 to 15:00 of that
		 * date.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			attendance = null;
			person = viewUIAdaptor.getPerson();
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
			Calendar now = Calendar.getInstance();
			Calendar attendanceDate = effectiveDate!=null?(Calendar)effectiveDate.clone():now;
			
			if (person != null) {
				if (attendance != null) {
					attendance.setId(null);
					Calendar attendanceDateTimeIn = (Calendar)attendanceDate.clone();
					CommonUtil.setTimeOfDay(attendanceDateTimeIn, attendance.getDateTimeIn().toGregorianCalendar());
					attendance.setDateTimeIn(CommonUtil.toXmlCalendar(attendanceDateTimeIn));
					Calendar attendanceDateTimeOut = (Calendar)attendanceDate.clone();
					CommonUtil.setTimeOfDay(attendanceDateTimeOut, attendance.getDateTimeOut().toGregorianCalendar());
					attendance.setDateTimeOut(CommonUtil.toXmlCalendar(attendanceDateTimeOut));
				}
			}
			
			if (attendance == null) {
				attendance = new EmployeeAttendanceTO();
				// Copies the current time of day onto the date, trims to whole minutes and then
				// sets the minutes to zero, giving the start of the current hour.
				CommonUtil.setTimeOfDay(attendanceDate, now);
				CommonUtil.setToStartOfMinute(attendanceDate);
				attendanceDate.set(Calendar.MINUTE, now.getActualMinimum(Calendar.MINUTE));
				attendance.setDateTimeIn(CommonUtil.toXmlCalendar(attendanceDate));
				// Adding one hour past 23:00 carries the time out onto 00:00 of the next day.
				attendanceDate.add(Calendar.HOUR, 1);
				attendance.setDateTimeOut(CommonUtil.toXmlCalendar(attendanceDate));
			}
			
			// With no person from the editor the person id is null.
			attendance.setPersonId(person==null?null:person.getId());
		}

		/**
		 * Does nothing on a cancelled status or when no attendance was prepared. After an ERROR
		 * status the dialog opens with the action's error message followed by ", " and the
		 * exception message, when there is one. The employee is locked, Ccms is enabled only when
		 * the attendance has a CcmsIsCasePkId, and the dialog's result replaces the field before
		 * it is created.
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (attendance != null && status.getSeverity() != Status.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == Status.ERROR) {
					dialogErrorMessage = getErrorMessage() + (status.getException()==null?"":", " + status.getException().getMessage());
				}
				EmployeeAttendanceEditDialogV3 dialog = new EmployeeAttendanceEditDialogV3(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.description"),
						dialogErrorMessage);
				dialog.setLockEmployee(true);
				dialog.setEmployeeFiltersAdministrationUnit(true);
				dialog.setCcmsEnabled(attendance.getCcmsIsCasePkId() != null);
				dialog.setEmployeeAttendance(attendance);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Dialog.OK) {
					net.fenvinex.spikeclient.webservices.Activator webserviceActivator = net.fenvinex.spikeclient.webservices.Activator.getDefault();
					SpikeWSClient webserviceClient = webserviceActivator.getClient();
					attendance = dialog.getEmployeeAttendance();
					webserviceClient.createEmployeeAttendance(attendance);
				}
			}
		}
		
		/**
		 * On an OK status the current editor, cast to AdultEditor, is given its own input again;
		 * other severities leave the editor alone.
		 */
		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Opens the first selected attendance in the edit dialog and, on OK, sends the dialog's result
	 * to updateEmployeeAttendance.
	 */
	class EditAttendanceAction extends RepeatableAction {
		EmployeeAttendanceTO attendance;
		
		public EditAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.editAttendance"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.editAttendance.error"));
			showDialogOnError(false);
		}
		
		/**
		 * The attendance is the map entry for the first selected id; an id missing from the map
		 * yields null, and repeatableRun then does nothing.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				Long attendanceId = (Long)selectedObject;
				attendance = attendanceId==null?null:employeeAttendancesMap.get(attendanceId);
			}
		}
		
		/**
		 * Same status handling as creation, but both the unit and the employee are locked and
		 * validation on display is switched off.
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (attendance != null && status.getSeverity() != Status.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == Status.ERROR) {
					dialogErrorMessage = getErrorMessage() + (status.getException()==null?"":", " + status.getException().getMessage());
				}
				EmployeeAttendanceEditDialogV3 dialog = new EmployeeAttendanceEditDialogV3(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.editAttendance.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.editAttendance.dialog.description"),
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setLockAdministrationUnit(true);
				dialog.setEmployeeFiltersAdministrationUnit(true);
				dialog.setLockEmployee(true);
				dialog.setEmployeeAttendance(attendance);
				dialog.setValidateOnDisplay(false);
				if (dialog.open() == Dialog.OK) {
					net.fenvinex.spikeclient.webservices.Activator webserviceActivator = net.fenvinex.spikeclient.webservices.Activator.getDefault();
					SpikeWSClient webserviceClient = webserviceActivator.getClient();
					attendance = dialog.getEmployeeAttendance();
					webserviceClient.updateEmployeeAttendance(attendance);
				}
			}
		}
		
		/**
		 * On an OK status the current editor, cast to AdultEditor, is given its own input again.
		 */
		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Deletes the first selected attendance after the user confirms; with no selection no dialog
	 * is shown. After a successful delete the current editor is given its own input again, while a
	 * CoreException is reported through StatusUtil and the editor is left as it is.
	 */
	class DeleteAttendanceAction extends Action {
		public DeleteAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance"));
		}
		
		@Override
		public void run() {
			Long attendanceId = viewUIAdaptor.getAttendanceId();
			if (attendanceId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance.confirm.title"),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance.confirm.message"));
				if (confirmed) try {
					net.fenvinex.spikeclient.webservices.Activator webserviceActivator = net.fenvinex.spikeclient.webservices.Activator.getDefault();
					SpikeWSClient wsClient = webserviceActivator.getClient();
					wsClient.deleteEmployeeAttendance(attendanceId);
					((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());
				} catch (CoreException ce) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance.error"), ce);
				}
			}
		}
	}

	/**
	 * Holds a reference to the map's attendance object rather than a copy; Paste makes the copy.
	 */
	class CopyAttendanceAction extends Action {
		public CopyAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}
		@Override
		public void run() {
			Long attendanceId = viewUIAdaptor.getAttendanceId();
			EmployeeAttendanceTO attendance = employeeAttendancesMap.get(attendanceId);
			copiedAttendance = attendance;
		}
	}

	/**
	 * Creates a new attendance from the held copy on the same weekday and time of day within the
	 * picked working week, after the user confirms it in the create dialog.
	 */
	class PasteAttendanceAction extends Action {
		public PasteAttendanceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
		}
		@Override
		public void run() {
			if (copiedAttendance != null) {
				// Copied through the factory so changes made in the dialog do not alter the held
				// attendance; the id is cleared before it goes to createEmployeeAttendance.
				EmployeeAttendanceTO workingCopy = EmployeeAttendanceTOFactory.copy(copiedAttendance);
				workingCopy.setId(null);
				Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
				Calendar earliestDate = (Calendar)effectiveDate.clone();
				CommonUtil.setToStartOfWorkingWeek(earliestDate);
				// move the copy to the same weekday within the selected working week
				Calendar originalDateTimeIn = workingCopy.getDateTimeIn().toGregorianCalendar();
				Calendar targetDateTimeIn = (Calendar)earliestDate.clone();
				// If the working week starts on a Monday (DAY_OF_WEEK 2) and the copy began on a
				// Wednesday (4), the difference is 2 and it lands on that week's Wednesday; a
				// Sunday (1) gives -1, raised to 6, so it lands on the Sunday closing that week.
				int difference = originalDateTimeIn.get(Calendar.DAY_OF_WEEK) - targetDateTimeIn.get(Calendar.DAY_OF_WEEK);
				if (difference < 0) difference +=7;
				targetDateTimeIn.add(Calendar.DATE, difference);
				CommonUtil.setTimeOfDay(targetDateTimeIn, originalDateTimeIn);
				workingCopy.setDateTimeIn(CommonUtil.toXmlCalendar(targetDateTimeIn));
				Calendar originalDateTimeOut = workingCopy.getDateTimeOut().toGregorianCalendar();
				Calendar targetDateTimeOut = (Calendar)targetDateTimeIn.clone();
				// The day offset between the original time out and time in is reapplied, so an
				// attendance ending the next day still ends the next day.
				difference = CommonUtil.dayDifference(originalDateTimeOut, originalDateTimeIn);
				targetDateTimeOut.add(Calendar.DATE, difference);
				CommonUtil.setTimeOfDay(targetDateTimeOut, originalDateTimeOut);
				workingCopy.setDateTimeOut(CommonUtil.toXmlCalendar(targetDateTimeOut));
				try {
					net.fenvinex.spikeclient.webservices.Activator webserviceActivator = net.fenvinex.spikeclient.webservices.Activator.getDefault();
					SpikeWSClient wsClient = webserviceActivator.getClient();
					EmployeeAttendanceEditDialogV3 dialog = new EmployeeAttendanceEditDialogV3(
							Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.title"),
							Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.description"),
							null);
					dialog.setLockEmployee(true);
					dialog.setEmployeeFiltersAdministrationUnit(true);
					dialog.setCcmsEnabled(workingCopy.getCcmsIsCasePkId() != null);
					dialog.setEmployeeAttendance(workingCopy);
					dialog.setBlockOnOpen(true);
					if (dialog.open() == Dialog.OK) {
						workingCopy = dialog.getEmployeeAttendance();
						wsClient.createEmployeeAttendance(workingCopy);
						// Reloads the week directly instead of resetting the editor input as the
						// other actions do.
						refreshViewFromEditor();
					}
				} catch (CoreException ce) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.error"), ce);
				}
			}
		}
	}

	/**
	 * Reads and writes the date field, the current editor's person and the table selection; since
	 * it touches widgets its callers run on the UI thread.
	 */
	class ViewUIAdaptor {
		/**
		 * Returns a clone so callers such as the arrow listeners can shift it without changing the
		 * field until they call setEffectiveDate.
		 */
		public Calendar getEffectiveDate() {
			Calendar effectiveDate = effectiveDateField.getDate();
			return effectiveDate==null?null:(Calendar)effectiveDate.clone();
		}

		public void setEffectiveDate(Calendar value) {
			effectiveDateField.setDate(value);
		}

		/**
		 * Null when no editor is current or the editor does not adapt to PersonTO.
		 */
		public PersonTO getPerson() {
			PersonTO person = currentEditor==null?null:(PersonTO)currentEditor.getAdapter(PersonTO.class);
			return person;
		}

		/**
		 * First selected element when it is a Long id, otherwise null.
		 */
		public Long getAttendanceId() {
			Long returnValue = null;
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				returnValue = (Long)selectedObject;
			}
			return returnValue;
		}

		/**
		 * The unchecked cast rests on the table input being the key set of Long ids.
		 */
		@SuppressWarnings("unchecked")
		public List<Long> getSelectedAttendanceIds() {
			List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
			return returnValue;
		}
		
		public void setSelectedAttendanceIds(List<Long> newSelection) {
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}

	/**
	 * Time-in column: keeps the native tooltip setting of its base class but uses the default font
	 * instead of bold; empty when the id or its time in is missing.
	 */
	private class DateTimeInLabelProvider extends AdministrationUnitNameLabelProvider {
		public DateTimeInLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; 
			if (element instanceof Long) {
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				if (attendance != null && attendance.getDateTimeIn() != null) {
					Calendar dateTime = attendance.getDateTimeIn().toGregorianCalendar();
					// Weekday and month abbreviations follow the default locale, the day has no
					// leading zero and the hour is 12-hour with a leading zero, so 14:05 shows as
					// "02:05PM".
					returnString = String.format("%1$ta, %1$te %1$tb %1$tI:%1$tM%1$Tp", dateTime);
				}
			}
			return returnString;
		}
	}

	/**
	 * Time-out column, built like the time-in column but reading the time out.
	 */
	private class DateTimeOutLabelProvider extends AdministrationUnitNameLabelProvider {
		public DateTimeOutLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; 
			if (element instanceof Long) {
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				if (attendance != null && attendance.getDateTimeOut() != null) {
					Calendar dateTime = attendance.getDateTimeOut().toGregorianCalendar();
					returnString = String.format("%1$ta, %1$te %1$tb %1$tI:%1$tM%1$Tp", dateTime);
				}
			}
			return returnString;
		}
	}

	/**
	 * Unit column: the name of the attendance's unit in bold; empty when the id, its unit id or
	 * the unit itself is missing from the maps. The time columns reuse it for its tooltip setting.
	 */
	private class AdministrationUnitNameLabelProvider extends ColumnLabelProvider {
		public AdministrationUnitNameLabelProvider() {
			super();
		}

		public boolean useNativeToolTip(Object object) {
			return true;
		}

		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}

		public String getText(Object element) {
			String returnString = ""; 
			if (element instanceof Long) {
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				if (attendance != null && attendance.getAdministrationUnitId() != null) {
					SimpleAdministrationUnitTO administrationUnit = administrationUnitMap.get(attendance.getAdministrationUnitId());
					if (administrationUnit != null) {
						returnString = administrationUnit.getName();
					}
				}
			}
			return returnString;
		}
	}

	/**
	 * Sorts rows by unit name ignoring case, then by time in, so "Annex" at 09:00 comes before
	 * "annex" at 10:00; pairs missing from either map compare as equal.
	 */
	private class AttendanceIdViewerComparator extends ViewerComparator {
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof Long && e2 instanceof Long) {
				EmployeeAttendanceTO attendancePlus1 = employeeAttendancesMap.get(e1);
				EmployeeAttendanceTO attendancePlus2 = employeeAttendancesMap.get(e2);
				if (attendancePlus1 != null && attendancePlus2 != null) {
					SimpleAdministrationUnitTOImpl administrationUnit1 = administrationUnitMap.get(attendancePlus1.getAdministrationUnitId());
					SimpleAdministrationUnitTOImpl administrationUnit2 = administrationUnitMap.get(attendancePlus2.getAdministrationUnitId());
					if (administrationUnit1 != null && administrationUnit2 != null) {
						result = administrationUnit1.getName().compareToIgnoreCase(administrationUnit2.getName());
					}
					if (result == 0) {
						XMLGregorianCalendar t1 = attendancePlus1.getDateTimeIn();
						XMLGregorianCalendar t2 = attendancePlus2.getDateTimeIn();
						if (t1 != null && t2 != null) {
							// The XMLGregorianCalendar comparison result is used directly as the
							// order.
							result = t1.compare(t2);
						}
					}
				}
			}
			return result;
		}
	}

	/**
	 * Lets the superclass follow only AdultEditor parts as the current editor.
	 */
	class EmployeeInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdultEditor;
		}
	}

}
