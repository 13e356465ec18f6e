/*
 * Shows the attendances of the employee open in the active AdultEditor for one working week, in a
 * three-column table of administration unit, time in and time out. The date field, the arrow
 * buttons and editor changes all lead to refreshViewFromEditor, which runs RefreshViewJob only
 * while the view is visible. That job reads the person and date on the UI thread, loads the week,
 * employee and unit map off it, then calls display(). The label providers and comparator read the
 * shared maps by attendance id. A second job bolds the days of the date picker's displayed month
 * that have attendances, and the context menu actions create, edit, delete, copy and paste
 * attendances through the web service client.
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
import net.fenvinex.spikeclient.core.dialogs.EmployeeAttendanceEditDialog;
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
import org.eclipse.jface.window.Window;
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

public class EmployeeAttendancesView extends GenericEditorViewPart{

	/**
	 * Editor filter handed to GenericEditorViewPart through getInstanceOfEditorPartObject; it
	 * accepts only AdultEditor parts, which matches the AdultEditor casts in the actions.
	 */
	private InstanceOfEditorPart ioep;
		
	/**
	 * Employee loaded for the current person, or null when none was found; display() enables the
	 * date controls and table only when this is non-null.
	 */
	private SimpleEmployeeTO employee;
	/**
	 * Attendances of the shown week keyed by id; the table's input is this map's key set, so each
	 * table element is a Long id that the label providers and comparator look up here.
	 */
	private Map<Long, EmployeeAttendanceTO> employeeAttendancesMap;
	/**
	 * Administration units keyed by id, replaced on each refresh and used to turn an attendance's
	 * unit id into a name for the first column and for sorting.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;	
	/**
	 * Set by viewVisible() and cleared by viewHidden(); refreshViewFromEditor only schedules a
	 * reload while this is true.
	 */
	boolean viewVisible;
	
	/**
	 * Single job instance so that cancel followed by schedule replaces a pending reload instead of
	 * queueing several.
	 */
	private RefreshViewJob refreshViewJob;
	private RefreshCalendarAttendancesJob refreshCalendarAttendancesJob;
	
	/**
	 * Attendance remembered by the copy action for a later paste; RefreshViewJob drops it when the
	 * view switches to a different person.
	 */
	private EmployeeAttendanceTO copiedAttendance;
	
	Button previousButton;
	Button nextButton;
	
	private DatePickerCombo effectiveDateField;
	
	/**
	 * Column index, in creation order, under the last mouse-down, or null when the click hit no
	 * cell; the double-click listener uses it to choose between opening the unit and editing.
	 */
	private Integer focusColumn;	
	private Listener specifyAttendanceListener;
	private ViewUIAdaptor viewUIAdaptor;
	
	private TableViewer viewer;
	
	private Image yesImage;
	private Image noImage;

	private Label attendanceCountLabel;
	
	private CreateAttendanceAction createAttendanceAction;
	private EditAttendanceAction editAttendanceAction;
	private DeleteAttendanceAction deleteAttendanceAction;
	private CopyAttendanceAction copyAttendanceAction;
	private PasteAttendanceAction pasteAttendanceAction;
	private OpenAdministrationUnitAction showAdministrationUnitAction;
	
	/**
	 * Builds the helpers, actions and jobs up front; the widgets are made later in
	 * createPartControl, so nothing here touches the display beyond fetching registry images.
	 */
	public EmployeeAttendancesView(){
		
		employee = null;
		employeeAttendancesMap = new HashMap<Long, EmployeeAttendanceTO>();		
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		viewVisible = false;		
		focusColumn = null;		
		
		ioep = new EmployeeInstanceOfEditorPart();
		
		viewUIAdaptor = new ViewUIAdaptor();
		
		yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
		noImage =Activator.getDefault().getImageRegistry().get("No_16.png");
		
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
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject(){
		return ioep;
	}
	
	/**
	 * Lays out a four-column grid: previous arrow, date label, date picker and next arrow on the
	 * top row, the table spanning all four columns below, and a right-aligned row with the
	 * attendance count at the bottom. Listeners for date change and the arrows are attached only
	 * after all widgets exist, and the superclass call comes last.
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
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		previousButton = new Button(composite, SWT.ARROW | SWT.LEFT);
		gridData = new GridData();
		UIPreferencesUtil.apply(previousButton,gridData,UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;	
	
		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.label.effectiveDate"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label,gridData,UIPreferencesUtil.VIEW_LABEL_PREFERENCE);	
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;				
		
		effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);		
		// Month changes in the picker restart the calendar job for the newly shown month; it is
		// scheduled only while the popup is open, since the bold days are seen only there.
		effectiveDateField.addDatePickerMonthHasChangedListener(new DatePicker.DatePickerMonthHasChangedListener() {
			
			public void hasChanged(Calendar newMonth) {
				refreshCalendarAttendancesJob.cancel();
				refreshCalendarAttendancesJob.setEffectiveDate(newMonth);
				
				if (effectiveDateField.isPopupVisible()) {
					refreshCalendarAttendancesJob.schedule();
				}
			}
		});
		
		// Starts on today, so the first refresh loads the current working week.
		effectiveDateField.setDate(Calendar.getInstance());
				
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveDateField,gridData,UIPreferencesUtil.VIEW_VALUE_PREFERENCE);		
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
				
		nextButton = new Button(composite, SWT.ARROW | SWT.RIGHT);
		gridData = new GridData();
		UIPreferencesUtil.apply(nextButton,gridData,UIPreferencesUtil.VIEW_VALUE_PREFERENCE);		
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
		// Multi-select is allowed so the reports menu can take several units; the single-row
		// actions are disabled for multi-selections in fillContextMenu.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		viewer.setComparator(new AttendanceIdViewerComparator());
		// RECREATE builds a new tooltip for each hovered cell, which the label providers' native
		// tooltip setting works with.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.RECREATE);
		Table table = viewer.getTable();		
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AdministrationUnitNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.tableColumn.administrationUnit"));		
		// Weight 50 with minimum 100 pixels, so the unit column gets the largest share of the
		// width; the two date columns take 30 each.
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
		// Mouse-down fires before the double-click event, so focusColumn is already set when
		// AttendanceDoubleClickListener runs.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());		
		viewer.getTable().setHeaderVisible(true);
			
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
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.label.attendances"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label,gridData,UIPreferencesUtil.VIEW_LABEL_PREFERENCE);	
		
		attendanceCountLabel = new Label(balanceComposite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(attendanceCountLabel,gridData,UIPreferencesUtil.VIEW_VALUE_PREFERENCE);	
		
		specifyAttendanceListener = new SpecifyEffectiveDateListener();				
		effectiveDateField.addListener(SWT.Modify, specifyAttendanceListener);		
		previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
		nextButton.addListener(SWT.Selection, new NextButtonPressedListener());		
				
		super.createPartControl(parent);
	}
		
	/**
	 * Blocking web service call; RefreshViewJob calls it off the UI thread and a CoreException
	 * goes back to the job's error handling.
	 */
	private void loadEmployee(Long personId) throws CoreException {		
		
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();		
			
		SimpleEmployeeTO employee = wsClient.getSimpleEmployeeTO(personId);
		
		this.employee = employee;		
	}
	
	/**
	 * Loads the half-open window from the start of the working week holding effectiveDate to
	 * exactly one week later. The employee is fetched again so that an unknown person yields an
	 * empty list instead of a query. The new map is built locally and assigned in one step, so the
	 * UI thread reads either the old or the new map whole; a repeated id keeps the last attendance
	 * returned.
	 */
	private void loadEmployeeAttendances(Long personId, Calendar effectiveDate) throws CoreException {		
		
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		
		// Cloned so the caller's calendar is not moved to the week start.
		Calendar startOfWorkingWeek = (Calendar) effectiveDate.clone();
		CommonUtil.setToStartOfWorkingWeek(startOfWorkingWeek);
		Calendar endOfWorkingWeek = (Calendar) startOfWorkingWeek.clone();
		endOfWorkingWeek.add(Calendar.WEEK_OF_YEAR, 1);
						
		SimpleEmployeeTO employee = wsClient.getSimpleEmployeeTO(personId);
		
		List<EmployeeAttendanceTO> employeeAttendances = employee == null ? new ArrayList<EmployeeAttendanceTO>(0) : wsClient.getEmployeeAttendances(personId, CommonUtil.toXmlCalendar(startOfWorkingWeek), CommonUtil.toXmlCalendar(endOfWorkingWeek), 0, null, false);	
		
		Map<Long, EmployeeAttendanceTO> employeeAttendancesMap = new HashMap<Long, EmployeeAttendanceTO>();
		for (EmployeeAttendanceTO employeeAttendance: employeeAttendances){
			employeeAttendancesMap.put(employeeAttendance.getId(), employeeAttendance);
		}

		this.employeeAttendancesMap = employeeAttendancesMap;
	}	
	
	/**
	 * Fetches the full unit map on every refresh, so renamed or new units show after the next
	 * reload.
	 */
	private void loadAdministrationUnitMap() {		
						
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();		
			
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();			
	}	
	
	public void setFocus() {
	}
	
	/**
	 * Rebuilds the menu each time it opens, since enablement depends on the current selection and
	 * clipboard. Edit, delete, copy and show-unit are enabled only when exactly one row is
	 * selected; paste only when something was copied. A reports submenu is added when the report
	 * client lists matching reports.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		
		PersonTO personTO = viewUIAdaptor.getPerson();
		
		List<Long> attendanceIds = viewUIAdaptor.getSelectedAttendanceIds();
		
		boolean isSelected = attendanceIds.size() == 1;
		boolean multipleSelected = attendanceIds.size() > 1;
		
		if(isSelected && !multipleSelected) {
			
			// Points the show-unit action at the selected row's unit, or at null when the id is no
			// longer in the map.
			Long attendanceId = attendanceIds.get(0);
			EmployeeAttendanceTO attendancePlus = attendanceId == null ? null : employeeAttendancesMap.get(attendanceId);			
			Long administrationUnitId = attendancePlus == null ? null : attendancePlus.getAdministrationUnitId();			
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
		
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		
		// Case-insensitive, multi-line pattern taking reports whose names start with "employee."
		// followed somewhere by attendance or administrationUnit, or that start with attendance or
		// administrationUnit.
		Set<String> availableReports = reportClient.getList("(?i)(?m)(^employee\\..*(attendance|administrationUnit)|^attendance|^administrationUnit).*");
		
		if (!availableReports.isEmpty()){
			
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			
			if (personTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("person_id");
				reportParameter.setValue(String.valueOf(personTO.getId()));
				reportParameters.add(reportParameter);
			}			
			
			// Each distinct unit gives one admin_unit_id parameter; for example three selected
			// rows in units 4, 4 and 7 add two parameters, 4 and 7, in selection order.
			Set<Long> foundAdministrationUnitIds = new HashSet<Long>();
			for (Long attendanceId : attendanceIds) {			
			
				EmployeeAttendanceTO attendancePlus = attendanceId == null ? null : employeeAttendancesMap.get(attendanceId);			
				Long administrationUnitId = attendancePlus == null ? null : attendancePlus.getAdministrationUnitId();

				if (administrationUnitId != null && !foundAdministrationUnitIds.contains(administrationUnitId)) {
	
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("admin_unit_id");
					reportParameter.setValue(String.valueOf(administrationUnitId));
					reportParameters.add(reportParameter);
					foundAdministrationUnitIds.add(administrationUnitId);
				}					
			}			
			
			// Falls back to now when the date field is empty, so date_time_1 is always present.
			Calendar selectedDate = viewUIAdaptor.getEffectiveDate();
			Long dateTime1Number = CommonUtil.toDateTimeNumber(selectedDate == null ? Calendar.getInstance() : selectedDate);
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
						
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);			
			Collections.sort(reportRequests, new ReportRequestComparator());			
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));			
			for (ReportRequestTO reportRequest : reportRequests){				
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}		
	}	
	
	/**
	 * Cancelling first drops any pending run, so a burst of date changes leads to at most one
	 * queued reload; nothing is scheduled while hidden, and viewVisible() reloads on return.
	 */
	public void refreshViewFromEditor() {
		
		refreshViewJob.cancel();
				
		if (viewVisible){
			refreshViewJob.schedule();
		}
	}	
	
	/**
	 * Runs on the UI thread. With no employee every control is disabled and the count is blank;
	 * the table is still given the current key set, which may be empty.
	 */
	private void display() {
		
		effectiveDateField.setEnabled(employee != null);
		previousButton.setEnabled(employee != null);
		nextButton.setEnabled(employee != null);
		viewer.getTable().setEnabled(employee != null);
		viewer.setInput(employeeAttendancesMap.keySet());
		attendanceCountLabel.setText(employeeAttendancesMap != null && employee != null ? String.valueOf(employeeAttendancesMap.size()) : "");		
		// Lays out two levels up so the count label's parent row and its container adjust to the
		// new text width.
		attendanceCountLabel.getParent().getParent().layout(true);
	}
	
	public void cleanUpView(){
		viewer.setInput(null);
	}	
	
	class FocusTableColumnListener implements Listener{
		
		/**
		 * Finds the cell under the mouse by testing each column's bounds for the clicked item; a
		 * click below the last row or outside every cell leaves focusColumn null.
		 */
		public void handleEvent(Event event) {
						
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);

			focusColumn = null;

			if (null != item) {							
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
	
	class AttendanceDoubleClickListener implements IDoubleClickListener{
		
		public void doubleClick(DoubleClickEvent event) {
			
			// A double-click on the unit column, or one with no recorded column, opens the row's
			// administration unit; any other column opens the edit dialog.
			if (focusColumn == null || focusColumn == 0){
				
				Long attendanceId = viewUIAdaptor.getAttendanceId();				
				EmployeeAttendanceTO attendancePlus = attendanceId == null ? null : employeeAttendancesMap.get(attendanceId);			
				Long administrationUnitId = attendancePlus == null ? null : attendancePlus.getAdministrationUnitId();				
				showAdministrationUnitAction.setAdministrationUnitId(administrationUnitId);				
				showAdministrationUnitAction.run();
				
			} else {
				editAttendanceAction.run();
			}					
		}
	}
	
	class SpecifyEffectiveDateListener implements Listener{

		public void handleEvent(Event event) {
			
			refreshViewFromEditor();			
		}
	}
	
	class PreviousButtonPressedListener implements Listener{

		/**
		 * getEffectiveDate returns a copy, so moving it back seven days and writing it to the
		 * field changes only the field; an empty field makes the button do nothing.
		 */
		public void handleEvent(Event event) {
			
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();		
			
			if (effectiveDate != null){
				
				effectiveDate.add(Calendar.DATE, -7);
				
				viewUIAdaptor.setEffectiveDate(effectiveDate);
			}			
		}
	}
	
	class NextButtonPressedListener implements Listener{

		/**
		 * Mirror of the previous button, moving the date forward seven days.
		 */
		public void handleEvent(Event event) {
			
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();		
			
			if (effectiveDate != null){
				
				effectiveDate.add(Calendar.DATE, 7);
				
				viewUIAdaptor.setEffectiveDate(effectiveDate);
			}	
		}
	}
	
	/**
	 * Reload job that reads view state on the UI thread, does the web service calls on its worker
	 * thread, then returns to the UI thread to redraw. Marked as a system job so it does not show
	 * in the progress UI.
	 */
	class RefreshViewJob extends Job{
		
		private Calendar effectiveDate;
		private PersonTO person;		
		
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.job.refresh"));
			setSystem(true);
		}		
		
		protected IStatus run(IProgressMonitor monitor) {		
			
			if (!monitor.isCanceled()){
				try {
										
					/*
					 * Retrieve the wanted effective date and person on the UI thread.
					 */
					Display.getDefault().syncExec(new Runnable() {
						
						public void run() {				
							
							// An empty date field is filled with today before reading, so a reload
							// always has a week to show.
							if (viewUIAdaptor.getEffectiveDate() == null) {
								viewUIAdaptor.setEffectiveDate(Calendar.getInstance());	
							}
							
							effectiveDate = viewUIAdaptor.getEffectiveDate();
							person = viewUIAdaptor.getPerson();
						}
					});
					
					// Without a person id or date nothing is loaded and display() redraws from the
					// last data.
					if (person != null && person.getId() != null && effectiveDate != null) {
						
						// A copied attendance of another person is discarded so paste never
						// carries it into a different employee.
						if (copiedAttendance != null && !person.getId().equals(copiedAttendance.getPersonId())) {
							
							copiedAttendance = null;
						}
						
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

					// Errors are reported on the UI thread, and the job still returns OK so the
					// job framework shows no second error.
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
	 * Finds the attendance days of one month to bold in the date picker. The month comes from the
	 * effectiveDate set by the month-change listener, or from the field when none was set; it is
	 * reset to null after being read, so a later run without a new month falls back to the field.
	 */
	class RefreshCalendarAttendancesJob extends Job{
			
		private Calendar effectiveDate;	
		private PersonTO person;
		
		public RefreshCalendarAttendancesJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.job.refresh"));
			setSystem(true);
		}		
		
		protected IStatus run(IProgressMonitor monitor) {
			
			if (!monitor.isCanceled()){
				try {
					
					/*
					 * Clear form on UI thread.
					 */
					Display.getDefault().syncExec(new Runnable() {
						
						public void run() {		
							
							// Clears the old bold days first so a month with no attendances shows
							// none.
							effectiveDateField.clearDaysInBold();
							
							if (effectiveDate == null){		
								
								effectiveDate = viewUIAdaptor.getEffectiveDate();								
							}
							
							person = viewUIAdaptor.getPerson();
						}
					});
					
					/*
					 * Work out the month range off of the UI thread.
					 */					
					Calendar workingEffectiveDate = effectiveDate;
					effectiveDate = null;
					List<XMLGregorianCalendar> attendanceDates = null;
					final List<XMLGregorianCalendar> attendanceDatesTmp;					
					
					if (person != null && person.getId() != null && workingEffectiveDate != null) {
																		
						// Month start is the first day with hour, minute and millisecond at their
						// minima, and the end is one month later, so a date in March queries from
						// the first of March to the first of April.
						Calendar startOfMonth = (Calendar)workingEffectiveDate.clone();	
						startOfMonth.set(Calendar.DATE, startOfMonth.getActualMinimum(Calendar.DATE));
						startOfMonth.set(Calendar.MINUTE, startOfMonth.getActualMinimum(Calendar.MINUTE));
						startOfMonth.set(Calendar.HOUR_OF_DAY,startOfMonth.getActualMinimum(Calendar.HOUR_OF_DAY));
						startOfMonth.set(Calendar.MILLISECOND, startOfMonth.getActualMinimum(Calendar.MILLISECOND));						
						Calendar endOfMonth = (Calendar)startOfMonth.clone();
						endOfMonth.add(Calendar.MONTH, 1);
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						attendanceDates = new ArrayList<XMLGregorianCalendar>();
						for (EmployeeAttendanceTO attendance : wsClient.getEmployeeAttendances(person.getId(), CommonUtil.toXmlCalendar(startOfMonth), CommonUtil.toXmlCalendar(endOfMonth), 0, null, false)) {
							attendanceDates.add(attendance.getDateTimeIn());
						}
					}					
					
					attendanceDatesTmp = attendanceDates;					
					
	    			// Skips drawing when cancelled meanwhile, so days of a month the user has
	    			// already left are not bolded on the newly shown month.
	    			if (!monitor.isCanceled() && attendanceDatesTmp != null) {
	    				
						Display.getDefault().syncExec(new Runnable() {
							
							public void run() {			    						
								
								for (XMLGregorianCalendar attendanceDate : attendanceDatesTmp){

									// Only the day of the month of each time in is used, so
									// several attendances on one day bold it once and an
									// attendance ending on a later day bolds only its start day.
									effectiveDateField.setDayInBold(attendanceDate.toGregorianCalendar().get(Calendar.DATE));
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
	 * Cancels both jobs so no web service work runs for a hidden view.
	 */
	protected void viewHidden() {
		
		viewVisible = false;
		refreshViewJob.cancel();		
		refreshCalendarAttendancesJob.cancel();
	}	
	
	protected void viewVisible() {
		
		viewVisible = true;
		// Skips scheduling while a reload is running, which would otherwise queue a second
		// identical run.
		if (refreshViewJob.getState() != Job.RUNNING) {
			refreshViewJob.schedule();
		}		
	}				
	
	class CreateAttendanceAction extends RepeatableAction {
		
		EmployeeAttendanceTO attendance;
		PersonTO person;		
		
		public CreateAttendanceAction() {
			
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.error"));
			showDialogOnError(false);
		}
		
		/**
		 * Prepares a new attendance for the person in the active editor on the selected date, or
		 * today when the field is empty. Its time in is the current hour on that date and its time
		 * out an hour later: at 14:37 with the 10th selected, in is 14:00 and out is 15:00 on the
		 * 10th.
		 */
		protected void preRepeatableRun(IStatus status){
			
			attendance = null;	
			person = viewUIAdaptor.getPerson();					
			
			Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();					
			Calendar now = Calendar.getInstance();
			
			Calendar attendanceDate = effectiveDate != null ? (Calendar)effectiveDate.clone() : now;
			
			// The block below only adjusts dates of an attendance already present, which keeps the
			// time of day and moves it onto the selected date.
			if (person != null){
				
				{
				
					if (attendance != null) {
						attendance.setId(null);
						
						Calendar attendanceDateTimeIn = (Calendar) attendanceDate.clone();
						CommonUtil.setTimeOfDay(attendanceDateTimeIn, attendance.getDateTimeIn().toGregorianCalendar());					
						attendance.setDateTimeIn(CommonUtil.toXmlCalendar(attendanceDateTimeIn));
						
						Calendar attendanceDateTimeOut = (Calendar) attendanceDate.clone();
						CommonUtil.setTimeOfDay(attendanceDateTimeOut, attendance.getDateTimeOut().toGregorianCalendar());					
						attendance.setDateTimeOut(CommonUtil.toXmlCalendar(attendanceDateTimeOut));
					}
					
				}					
			}			
		
			if (attendance == null) {

				attendance = new EmployeeAttendanceTO();								
				CommonUtil.setTimeOfDay(attendanceDate, now);
				CommonUtil.setToStartOfMinute(attendanceDate);
				attendanceDate.set(Calendar.MINUTE, now.getActualMinimum(Calendar.MINUTE));
				attendance.setDateTimeIn(CommonUtil.toXmlCalendar(attendanceDate));
				attendanceDate.add(Calendar.HOUR, 1);
				attendance.setDateTimeOut(CommonUtil.toXmlCalendar(attendanceDate));	
			}				
			
			// Person id is set last so it applies to whichever attendance was prepared.
			attendance.setPersonId(person == null ? null : person.getId());
		}		
		
		/**
		 * Returns without a dialog when preparation produced nothing or the status is CANCEL. With
		 * an ERROR status the dialog opens showing the action's error message followed by ", " and
		 * the exception message. On OK the edited attendance is sent to the service as a new
		 * record.
		 */
		protected void repeatableRun(IStatus status) throws Exception {
	
			if (attendance == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR) {

				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			
			Calendar effectiveDateTime = attendance.getDateTimeIn() == null ? null : attendance.getDateTimeIn().toGregorianCalendar();
			
			EmployeeAttendanceEditDialog dialog = EmployeeAttendanceEditDialog.getInstance(
					effectiveDateTime, 
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.description"),
					dialogErrorMessage);			
			
			// The employee is locked to the person of the editor, so the dialog only picks unit
			// and times.
			dialog.setLockEmployee(true);	
			dialog.setEmployeeFiltersAdministrationUnit(true);	
			dialog.setCcmsEnabled(attendance.getCcmsIsCasePkId() != null);
			dialog.setEmployeeAttendance(attendance);
			dialog.setBlockOnOpen(true);

			if (dialog.open() == Window.OK) {

				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();	
				attendance = dialog.getEmployeeAttendance();
				
				webserviceClient.createEmployeeAttendance(attendance);
			}
		}
		
		/**
		 * On success the editor's own input is set again, which reloads the editor and through it
		 * this view.
		 */
		protected void postRepeatableRun(IStatus status) {
			
			if (status != null && status.getSeverity() == IStatus.OK) {		
				((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}		
	}	
	
	class EditAttendanceAction extends RepeatableAction {
		
		EmployeeAttendanceTO attendance;
		
		public EditAttendanceAction() {
			
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.editAttendance"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.editAttendance.error"));
			showDialogOnError(false);
		}
		
		/**
		 * Takes the first selected element as an id and looks up its attendance; when the
		 * selection holds no id, attendance keeps its previous value.
		 */
		protected void preRepeatableRun(IStatus status) {
					
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			
			if(selectedObject instanceof Long){
				
				Long attendanceId = (Long)selectedObject;			
								
				attendance = attendanceId == null ? null : (EmployeeAttendanceTO)employeeAttendancesMap.get(attendanceId);	
			}			
		}
		
		/**
		 * Same dialog flow as creation but with the unit and employee locked and validation
		 * deferred until the user changes something; OK sends an update for the existing id.
		 */
		protected void repeatableRun(IStatus status) throws Exception {
	
			if (attendance == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR) {

				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			
			Calendar effectiveDateTime = attendance.getDateTimeIn() == null ? null : attendance.getDateTimeIn().toGregorianCalendar();
			
			EmployeeAttendanceEditDialog dialog = EmployeeAttendanceEditDialog.getInstance(
					effectiveDateTime, 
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
			
			if (dialog.open() == Window.OK) {

				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();	
				attendance = dialog.getEmployeeAttendance();
				
				webserviceClient.updateEmployeeAttendance(attendance);
			}
		}
		
		protected void postRepeatableRun(IStatus status) {
			
			if (status != null && status.getSeverity() == IStatus.OK) {				
				((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}		
	}
	
	class DeleteAttendanceAction extends Action {
	
		public DeleteAttendanceAction() {						

			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance"));
		}
		
		/**
		 * Deletes only after the user confirms; success reloads the editor input so editor and
		 * view drop the row, and a service error is shown through StatusUtil instead of being
		 * thrown.
		 */
		public void run(){
		
			Long attendanceId = viewUIAdaptor.getAttendanceId();
			
			if (attendanceId != null){
				
				boolean confirmed = MessageDialog.openConfirm(
						Display.getCurrent().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance.confirm.title"),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance.confirm.message"));
				
				if (confirmed){
					
					try {
					
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();						
											
						wsClient.deleteEmployeeAttendance(attendanceId);
						((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());
						
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.deleteAttendance.error"), ce);
					}
				}							
			}		
		}
	}
	
	class CopyAttendanceAction extends Action {
		
		public CopyAttendanceAction(){		
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}
		
		/**
		 * Stores the selected attendance object from the map; with no selection the id is null,
		 * the HashMap lookup gives null, and the clipboard is cleared.
		 */
		public void run(){
			
			Long attendanceId = viewUIAdaptor.getAttendanceId();
			
			EmployeeAttendanceTO attendance = employeeAttendancesMap.get(attendanceId);		
				
			EmployeeAttendancesView.this.copiedAttendance = attendance;
		}
	}
	
	class PasteAttendanceAction extends Action {
		
		public PasteAttendanceAction(){		
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
		}
		
		/**
		 * Pastes the copied attendance into the selected working week on the same weekday and
		 * times, then opens the create dialog on it and creates a new record on OK. The copy gets
		 * a null id so the service treats it as new, and the view is reloaded after creation.
		 */
		public void run(){
			
			if (copiedAttendance != null) {				
										 
				EmployeeAttendanceTO workingCopy = EmployeeAttendanceTOFactory.copy(copiedAttendance);
				workingCopy.setId(null);
				Calendar effectiveDate = viewUIAdaptor.getEffectiveDate();
				Calendar earliestDate = (Calendar)effectiveDate.clone();	
				
				CommonUtil.setToStartOfWorkingWeek(earliestDate);
				
				Calendar originalDateTimeIn = workingCopy.getDateTimeIn().toGregorianCalendar();
				Calendar targetDateTimeIn = (Calendar)earliestDate.clone();
				
				// Move forward to the original day of the week within the selected working week.
				int difference = originalDateTimeIn.get(Calendar.DAY_OF_WEEK) - targetDateTimeIn.get(Calendar.DAY_OF_WEEK);
				if (difference < 0) {
					difference += 7;
				}
				targetDateTimeIn.add(Calendar.DATE, difference);				
				CommonUtil.setTimeOfDay(targetDateTimeIn, originalDateTimeIn);
				workingCopy.setDateTimeIn(CommonUtil.toXmlCalendar(targetDateTimeIn));
				
				Calendar originalDateTimeOut = workingCopy.getDateTimeOut().toGregorianCalendar();
				Calendar targetDateTimeOut = (Calendar)targetDateTimeIn.clone();
				
				// Keep the original number of days between the in and out dates.
				difference = CommonUtil.dayDifference(originalDateTimeOut, originalDateTimeIn);
				targetDateTimeOut.add(Calendar.DATE, difference);				
				CommonUtil.setTimeOfDay(targetDateTimeOut, originalDateTimeOut);
				workingCopy.setDateTimeOut(CommonUtil.toXmlCalendar(targetDateTimeOut));
								
				
				try {					
				
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					
					Calendar effectiveDateTime = workingCopy.getDateTimeIn() == null ? null : workingCopy.getDateTimeIn().toGregorianCalendar();
					
					EmployeeAttendanceEditDialog dialog = EmployeeAttendanceEditDialog.getInstance(
							effectiveDateTime, 
							Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.title"), 
							Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.dialog.description"),
							null);			
					
					dialog.setLockEmployee(true);
					dialog.setEmployeeFiltersAdministrationUnit(true);
					dialog.setCcmsEnabled(workingCopy.getCcmsIsCasePkId() != null);
					dialog.setEmployeeAttendance(workingCopy);
					dialog.setBlockOnOpen(true);
		
					if (dialog.open() == Window.OK) {

						workingCopy = dialog.getEmployeeAttendance();
						wsClient.createEmployeeAttendance(workingCopy);
						refreshViewFromEditor();
					}
					
				} catch (CoreException ce) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.employee.view.attendances.action.createAttendance.error"), ce);
				}				
			}							
		}
	}
	
	/**
	 * Single place where the view reads and writes UI state: the date field, the active editor's
	 * person and the table selection. It touches widgets, so its methods are called on the UI
	 * thread.
	 */
	class ViewUIAdaptor{		
				
		/**
		 * Returns a copy so callers such as the arrow buttons can shift it without moving the
		 * field's own calendar.
		 */
		public Calendar getEffectiveDate(){
			
			Calendar effectiveDate = effectiveDateField.getDate();
			
			return effectiveDate == null ? null : (Calendar) effectiveDate.clone();
		}
		
		public void setEffectiveDate(Calendar value){
			
			effectiveDateField.setDate(value);
		}
		
		/**
		 * Person comes from the active editor's adapter; with no editor open it is null and
		 * reloads and creation skip the person.
		 */
		public PersonTO getPerson() {
						
			PersonTO person = (currentEditor == null ? null : (PersonTO)currentEditor.getAdapter(PersonTO.class));		
			
			return person;
		}		
		
		public Long getAttendanceId() {
			
			Long returnValue = null;					
			
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			
			if(selectedObject instanceof Long){
			
				returnValue = (Long)selectedObject;
			}
			
			return returnValue;
		}
		
		/**
		 * Elements are Long ids because the table input is the map's key set, which is what the
		 * unchecked list type relies on.
		 */
		public List<Long> getSelectedAttendanceIds() {
			
			List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();		
			
			return returnValue;
		}
		
		public void setSelectedAttendanceIds(List<Long> newSelection) {
			
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}		
	}
	
	/**
	 * First column: shows the unit name in bold, or an empty string when the attendance or its
	 * unit cannot be found. The date column providers extend this class to keep the native tooltip
	 * setting.
	 */
	private class AdministrationUnitNameLabelProvider extends ColumnLabelProvider {
		
		public AdministrationUnitNameLabelProvider(){
			super();			
		}
		
		@Override
		public boolean useNativeToolTip(Object object) {
			
			return true;
		}
		
		public Font getFont(Object element){
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}
		
		public String getText(Object element) {

			String returnString = "";					
			
			if(element instanceof Long){
							
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				
				if (attendance != null && attendance.getAdministrationUnitId() != null){
					
					SimpleAdministrationUnitTO administrationUnit = administrationUnitMap.get(attendance.getAdministrationUnitId());
					
					if (administrationUnit !=  null){

						returnString = administrationUnit.getName();
					}				
				}				
			}					
			
			return returnString;
		}
	}
	
	/**
	 * Time-in column in the regular font. The format gives weekday, day of month without padding,
	 * month, 12-hour hour and minute and an upper-case am/pm marker, so a Monday 3 March at 14:05
	 * shows as "Mon, 3 Mar 02:05PM" in an English locale.
	 */
	private class DateTimeInLabelProvider extends AdministrationUnitNameLabelProvider {
		
		public DateTimeInLabelProvider(){
			super();			
		}
		
		public Font getFont(Object element){
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
		
		public String getText(Object element) {

			String returnString = "";					
			
			if(element instanceof Long){
							
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				
				if (attendance != null && attendance.getDateTimeIn() != null){
					
					Calendar dateTime = attendance.getDateTimeIn().toGregorianCalendar();
					
					returnString = String.format("%1$ta, %1$te %1$tb %1$tI:%1$tM%1$Tp", dateTime);
				}				
			}					
			
			return returnString;
		}		
	}
	
	/**
	 * Time-out column, formatted like the time-in column; an attendance without a time out shows
	 * an empty cell.
	 */
	private class DateTimeOutLabelProvider extends AdministrationUnitNameLabelProvider {
		
		public DateTimeOutLabelProvider(){
			super();			
		}
		
		public Font getFont(Object element){
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
		
		public String getText(Object element) {

			String returnString = "";					
			
			if(element instanceof Long){
							
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				
				if (attendance != null && attendance.getDateTimeOut() != null){
					
					Calendar dateTime = attendance.getDateTimeOut().toGregorianCalendar();
					
					returnString = String.format("%1$ta, %1$te %1$tb %1$tI:%1$tM%1$Tp", dateTime);
				}				
			}					
			
			return returnString;
		}		
	}
	
	private class AttendanceIdViewerComparator extends ViewerComparator {
		
		/**
		 * Orders rows by unit name ignoring case, then by time in. When either unit is unknown the
		 * names are not compared and time in decides. XMLGregorianCalendar.compare gives -1, 0 or
		 * 1 for lesser, equal or greater. Rows with a missing time in or no attendance compare as
		 * equal.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			
			int result = 0;					
			
			if(e1 instanceof Long && e2 instanceof Long){				
							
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

							result = t1.compare(t2);					
						}						
					}
				}					
			}					
			
			return result;	
		}
	}
	
	class EmployeeInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdultEditor;
		}
	}
}
