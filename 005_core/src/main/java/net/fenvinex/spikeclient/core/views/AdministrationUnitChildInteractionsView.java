/*
 * Shows, in a virtual table, the child interactions recorded for the administration unit of the
 * tracked editor, limited to one day and optionally to one child and one child area. Filter and
 * editor changes go through refreshViewFromEditor, which, while the view is visible, cancels and
 * reschedules RefreshViewjob. That job runs on the UI thread, reloads the child, person and child
 * area lookup maps, and resets the viewer input. The lazy ContentProvider then pages interaction
 * records from the web service 40 at a time into a shared bounded cache and gives the table only
 * interaction ID strings. Each column's label provider turns an ID back into text through the
 * shared maps, and the context menu builds report requests from the selected interactions.
 */
package net.fenvinex.spikeclient.core.views;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildInteractionTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.ChildAreasViewDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectChildAreaDialog;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.ChildAreaUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Table rows are interaction ID strings, not transfer objects. Every renderer and action resolves
 * them through childInteractionMap, so a row whose entry has been evicted renders blank or
 * "Unknown" until it is fetched again.
 */
public class AdministrationUnitChildInteractionsView extends GenericEditorViewPart {

	/**
	 * Handed out through getInstanceOfEditorPartObject; it accepts only AdministrationUnitEditor
	 * parts.
	 */
	private InstanceOfEditorPart ioep;
	{
		ioep = new AdministrationUnitInstanceOfEditorPart();
	}

	/**
	 * Set by viewVisible and cleared by viewHidden. refreshViewFromEditor schedules a reload only
	 * while this is true, so no reload is queued while the view is hidden.
	 */
	boolean viewVisible = false;

	/**
	 * Column index under the last mouse press in the table, or null when the press missed every
	 * cell.
	 */
	private Integer focusColumn = null;

	/**
	 * Inner helper that reads and writes the filter widgets and the table selection. Listeners and
	 * the refresh job go through it, which keeps button labels and the reset button in step with
	 * the filter fields.
	 */
	private ViewUIAdaptor viewUIAdaptor;
	{
		viewUIAdaptor = new ViewUIAdaptor();
	}
	
	private TableViewer viewer;

	/**
	 * Default font, looked up once; the status column's styler applies it to the whole status
	 * text.
	 */
	private final Font valueFont;
	
	private OpenChildBookingsAction openChildBookingsAction;
	{
		openChildBookingsAction = new OpenChildBookingsAction();
	}
	
	private ViewChildAreasAction viewChildAreasAction;
	{
		viewChildAreasAction = new ViewChildAreasAction();
	}
	
	private final Action selectChildAction;
	
	private RefreshViewjob refreshViewjob;
	{
		refreshViewjob = new RefreshViewjob();
	}

	/**
	 * Day whose interactions are fetched. fetchData turns it into a range from local midnight to
	 * one second before the next midnight. While null, fetchData sends no date bounds, and the
	 * refresh job replaces null with today.
	 */
	private LocalDate selectedEffectiveDate;
	
	private DatePickerCombo effectiveDateField;

	private Button resetFilterButton;

	/**
	 * Optional child filter. Its ID is passed to the web service query, and null means all
	 * children.
	 */
	private SimpleChildTOImpl selectedChild;

	private Button selectChildButton;

	/**
	 * Optional child area filter, passed by ID in the same way as the child filter.
	 */
	private ChildAreaTO selectedChildArea;

	private Button selectChildAreaButton;

	private Button previousButton;

	private Button nextButton;

	/**
	 * After createPartControl this refers to the ContentProvider's bounded LRU cache, so entries
	 * can disappear as other pages are fetched; before that it is an empty HashMap.
	 */
	private Map<String, ChildInteractionTO> childInteractionMap;
	/**
	 * Lookup maps replaced wholesale by the load methods on each refresh. The label providers read
	 * them by ID and fall back to blank text when an ID is missing.
	 */
	private Map<Long, SimpleChildTOImpl> childMap;
	private Map<String, ChildAreaTO> childAreaMap;
	private Map<Long, SimplePersonTOImpl> personMap;

	/**
	 * All four maps start empty rather than null, so label providers and dialogs can read them
	 * before the first refresh has loaded anything.
	 */
	public AdministrationUnitChildInteractionsView() {
		valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		selectChildAction = new SelectChildAction();
		childInteractionMap = new HashMap<>();
		childMap = new HashMap<>();
		childAreaMap = new HashMap<>();
		personMap = new HashMap<>();
	}

	/**
	 * Rebuilds the child area lookup for the current administration unit, and keeps the previous
	 * map when no unit is known. If area IDs repeat, the first area returned is kept. A failed
	 * call reports the error and leaves an empty map, so area names render blank rather than
	 * stale.
	 */
	private void loadChildAreasMap() {
		AdministrationUnitPlusTO administrationUnitPlusTO = viewUIAdaptor.getAdministrationUnitPlus();
		AdministrationUnitTO administrationUnitTO = administrationUnitPlusTO == null ? null : administrationUnitPlusTO.getAdministrationUnit();
		Long administrationUnitId = administrationUnitTO == null ? null : administrationUnitTO.getId();
		if (administrationUnitId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			try {
				childAreaMap = wsClient.getAdministrationUnitChildAreas(administrationUnitId).stream().collect(Collectors.toMap(ChildAreaTO::getId, Function.identity(), (b1, b2) -> b1, HashMap::new));
			} catch (CoreException ce) {
				StatusUtil.handleException("Could not load child areas", ce);
				childAreaMap = new HashMap<>();
			}
		}
	}

	/**
	 * Replaces the child lookup with whatever map the client returns. No unit filter is applied
	 * here, so the select-child dialog offers every child in that map.
	 */
	private void loadChildrenMap() {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		childMap = wsClient.getSimpleChildrenMap();
	}
	
	private void loadPeopleMap() {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		personMap = wsClient.getSimplePeopleMap();
	}
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Builds a seven-column grid: previous arrow, label, date picker, the child and area filter
	 * buttons, reset and next arrow. Below them the table spans all seven columns. Listeners are
	 * attached only after every widget exists, because several handlers touch more than one
	 * widget.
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
		layout.numColumns = 7;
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
		String text = Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.label.show");
		label.setText(text);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		label.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT));
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
		// The picker starts at the current date. The refresh job forces today only while
		// selectedEffectiveDate is still null, which stays so until the date is first set or
		// modified.
		effectiveDateField.setDate(Calendar.getInstance());
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		selectChildButton = new Button(composite, SWT.PUSH);
		text = Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChild");
		selectChildButton.setText(text);
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		selectChildButton.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT));
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its natural width, so a child name set later by setChild
		// has room. For example, a natural width of 50 gives a hint of 90.
		gridData.widthHint = Double.valueOf(((double)selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x) * 1.8).intValue();
		gridData.horizontalIndent = 20;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		selectChildAreaButton = new Button(composite, SWT.PUSH);
		text = Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChildArea");
		selectChildAreaButton.setText(text);
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChildAreaButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		selectChildAreaButton.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT));
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		// Sized from the select-child button's natural width, so both filter buttons get the same
		// width hint.
		gridData.widthHint = Double.valueOf(((double)selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x) * 1.8).intValue();
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		resetFilterButton = new Button(composite, SWT.PUSH);
		resetFilterButton.setText("Reset");
		// Disabled until a child or child area filter is chosen; setChild and setChildArea enable
		// it again.
		resetFilterButton.setEnabled(false);
		gridData = new GridData();
		UIPreferencesUtil.apply(resetFilterButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		resetFilterButton.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT));
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalIndent = 0;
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
        gridData.horizontalSpan = 7;
        viewerComposite.setLayoutData(gridData);
		
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        
		// SWT.VIRTUAL makes the table ask the lazy content provider for each visible row by index
		// instead of holding every row.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		viewer.getTable().setHeaderVisible(true);

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.tableColumn.child"));
		// The weights 4, 3, 3 and 6 share spare width among the four columns; the second number of
		// each pair is the column's minimum width in pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(4, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.tableColumn.date"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(3, 80));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildAreaNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.tableColumn.childArea"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(3, 80));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildInteractionStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.tableColumn.status"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(6, 100));
		
		// The provider's cache becomes the view-wide childInteractionMap, so label providers,
		// actions and fetchData all read and write the same bounded map.
		ContentProvider provider = new ContentProvider(viewer);
		childInteractionMap = provider.getCachedChildInteractionMap();
		viewer.setContentProvider(provider);
		
		createPopUpMenu(viewer.getTable());

		viewer.addDoubleClickListener(new ChildInteractionEntryDoubleClickListener());

    	viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
    	
    	effectiveDateField.addListener(SWT.Modify, new SpecifyEffectiveDateListener());
		previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
		nextButton.addListener(SWT.Selection, new NextButtonPressedListener());
		selectChildButton.addListener(SWT.Selection, new SelectChildButtonPressedListener());
		selectChildAreaButton.addListener(SWT.Selection, new SelectChildAreaButtonPressedListener());
		resetFilterButton.addListener(SWT.Selection, new ResetFilterButtonPressedListener());
		super.createPartControl(parent);
		
	}

	@Override
	public void setFocus() {
		
	}

	/**
	 * Rebuilds the context menu each time it is shown. Open bookings is enabled only when exactly
	 * one selected interaction can be resolved. Selected IDs whose entries are no longer cached
	 * are dropped, which can leave that action disabled.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		List<String> selectedChildInteractionIds = viewUIAdaptor.getSelectedChildInteractionIds();
		List<ChildInteractionTO> selectedChildInteractions = selectedChildInteractionIds == null || selectedChildInteractionIds.isEmpty() ? new ArrayList<>(0) : selectedChildInteractionIds.stream().map(id -> childInteractionMap.get(id)).filter(Objects::nonNull).collect(Collectors.toList());
		boolean isSelected = selectedChildInteractions.size() > 0;
		boolean multipleSelected = selectedChildInteractions.size() > 1;
		openChildBookingsAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(openChildBookingsAction);
		menuManager.add(new Separator());
		menuManager.add(viewChildAreasAction);

		AdministrationUnitPlusTO administrationUnitPlusTO = viewUIAdaptor.getAdministrationUnitPlus();
		AdministrationUnitTO administrationUnitTO = administrationUnitPlusTO == null ? null : administrationUnitPlusTO.getAdministrationUnit();
		
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Case-insensitive, multi-line match on report names: names beginning with childArea. that
		// later contain attendance, booking or child, or names beginning with attendance.
		Set<String> availableReports = reportClient.getList("(?i)(?m)(^childArea\\..*(attendance|booking|child)|^attendance).*");
		
		//Only display the Reports menu if there are reports
		if (!availableReports.isEmpty()) {
			List<NameValuePairTO> reportParameters = new ArrayList<>();
			if (administrationUnitTO != null) {
				//Administration Unit ID
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(administrationUnitTO.getId()));
				reportParameters.add(reportParameter);
			}

			//Child ID
			selectedChildInteractions.stream()
				.map(ChildInteractionTO::getChildId)
				.filter(Objects::nonNull)
				.distinct()
				.forEach(childId -> {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("child_id");
					reportParameter.setValue(String.valueOf(childId));
					reportParameters.add(reportParameter);
				});
			
			//Group ID = Child Area ID
			selectedChildInteractions.stream()
				.map(ChildInteractionTO::getChildAreaId)
				.filter(Objects::nonNull)
				.distinct()
				.forEach(childAreaId -> {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("group_id");
					reportParameter.setValue(String.valueOf(childAreaId));
					reportParameters.add(reportParameter);
				});
			
			//From/To Date
			XMLGregorianCalendar minFrom = selectedChildInteractions.stream().map(ChildInteractionTO::getDateTime).filter(Objects::nonNull).min(XMLGregorianCalendar::compare).orElse(null);
			XMLGregorianCalendar maxTo = selectedChildInteractions.stream().map(ChildInteractionTO::getDateTime).filter(Objects::nonNull).max(XMLGregorianCalendar::compare).orElse(null);
			if (minFrom != null) {
				Long dateTime1Number = CommonUtil.toDateTimeNumber(minFrom.toGregorianCalendar());
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("date_time_1");
				reportParameter.setValue(String.valueOf(dateTime1Number));
				reportParameters.add(reportParameter);
			}
			if (maxTo != null) {
				Long dateTime2Number = CommonUtil.toDateTimeNumber(maxTo.toGregorianCalendar());
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("date_time_2");
				reportParameter.setValue(String.valueOf(dateTime2Number));
				reportParameters.add(reportParameter);
			}
			
			//Create a ReportRequest for each available report
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			// Sorting makes the submenu order independent of the order of the available report
			// set.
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
	 * Entry point for every filter change and editor change. Cancelling first drops a pending run,
	 * so rapid changes collapse into one reload. Clearing the item count empties the table until
	 * the job fills it again.
	 */
	public void refreshViewFromEditor() {
		refreshViewjob.cancel();
		if (viewVisible) {
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	/**
	 * Setting the input to null makes the content provider clear its cache and fetch the first
	 * page. The selection is read before this and restored afterwards by ID, so rows that still
	 * exist stay selected.
	 */
	private void display() {
		List<String> selectedChildInteractionIds = viewUIAdaptor.getSelectedChildInteractionIds();
		viewer.setInput(null);
		viewUIAdaptor.setSelectedChildInteractionIds(selectedChildInteractionIds);
		
		// Runs once per view instance: the first time the status column is wider than 60 pixels it
		// is narrowed by 30, so 200 becomes 170.
		if (!performedColumnResizeHack && viewer.getTable().getColumn(3).getWidth() > 60) {
			performedColumnResizeHack = true;
			viewer.getTable().getColumn(3).setWidth(viewer.getTable().getColumn(3).getWidth() - 30);
		}
	}

	public void cleanUpView() {
		viewer.setItemCount(0);
	}

	/**
	 * Cancelling here keeps a queued reload from running while the view cannot be seen; becoming
	 * visible again triggers a fresh one.
	 */
	protected void viewHidden() {
		viewVisible = false;
		refreshViewjob.cancel();
	}

	protected void viewVisible() {
		viewVisible = true;

		// Does not schedule while a run is already in progress, and does nothing when no editor is
		// tracked.
		if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null) {
			cleanUpView();
			refreshViewjob.schedule();
		}
	}
	
	/**
	 * Hit-tests the pressed point against each cell of the row under the mouse to record which
	 * column was clicked.
	 */
	class FocusTableColumnListener implements Listener {
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if(item != null) {
				for (int columnIndex = 0; columnIndex<viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = columnIndex;
						break;
					}
				}
			}

		}
	}

	/**
	 * Any modification of the picker, including typing, copies its date into the filter and
	 * reloads.
	 */
	class SpecifyEffectiveDateListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			selectedEffectiveDate = viewUIAdaptor.getEffectiveDate();
			refreshViewFromEditor();
		}		
	}
	
	/**
	 * Steps the picker back one day. setEffectiveDate with true both updates the filter field and
	 * reloads. Nothing happens when the picker has no date.
	 */
	class PreviousButtonPressedListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			LocalDate effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate = effectiveDate.minusDays(1);
				viewUIAdaptor.setEffectiveDate(effectiveDate, true);
			}
		}
		
	}
	
	class NextButtonPressedListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			LocalDate effectiveDate = viewUIAdaptor.getEffectiveDate();
			if (effectiveDate != null) {
				effectiveDate = effectiveDate.plusDays(1);
				viewUIAdaptor.setEffectiveDate(effectiveDate, true);
			}
		}
		
	}
	
	class SelectChildButtonPressedListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			selectChildAction.run();
		}		
	}

	class SelectChildAreaButtonPressedListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// This local variable shadows the field. It holds the current filter, which is used to
			// preselect the dialog.
			ChildAreaTO selectedChildArea = viewUIAdaptor.getChildArea();

			SelectChildAreaDialog dialog = new SelectChildAreaDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChildArea.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChildArea.dialog.description"),
					null
			);
			// Offers only the areas of the current administration unit, as loaded by
			// loadChildAreasMap, narrowed further by the user-selectable filter built on that same
			// map.
			dialog.getChildAreas().addAll(childAreaMap.values());
			dialog.getViewFilters().add(new ChildAreaUserSelectableFilter(childAreaMap));
			dialog.setSelectedChildArea(selectedChildArea);
			dialog.setBlockOnOpen(true);
			
			// Cancel leaves the filter untouched. On OK the choice, possibly null, replaces the
			// filter and triggers a reload through setChildArea.
			if (dialog.open() == Window.OK) {
				selectedChildArea = dialog.getSelectedChildArea();
				viewUIAdaptor.setChildArea(selectedChildArea);
			}
		}		
	}
	
	class ResetFilterButtonPressedListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			viewUIAdaptor.resetFilters(true);
		}		
	}
	
	private boolean performedColumnResizeHack = false;

	/**
	 * Orders interactions newest first by reversing the arguments of the date comparison; other
	 * element types fall back to the default comparison.
	 */
	class EffectiveFromViewComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof ChildInteractionTO && e2 instanceof ChildInteractionTO) {
				ChildInteractionTO entry1 = (ChildInteractionTO)e1;
				ChildInteractionTO entry2 = (ChildInteractionTO)e2;
				return entry2.getDateTime().compare(entry1.getDateTime());
			}
			return super.compare(viewer, e1, e2);
		}
	}	

	class ChildInteractionEntryDoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {
			openChildBookingsAction.run();	
		}
		
	}

	/**
	 * The reload runs entirely inside syncExec on the UI thread, because it reads and changes
	 * widgets; the job supplies scheduling and cancellation.
	 */
	class RefreshViewjob extends Job {

		/**
		 * Unit loaded by the previous run. A change of unit, or no unit at all, clears the child
		 * and area filters chosen for the old unit.
		 */
		private Long lastAdministrationUnitId = null;
		
		public RefreshViewjob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.childArea.view.childInteractions.job.refresh"));
			// System jobs are not shown in the progress UI.
			setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor) {
			// A run cancelled before it starts does nothing and still reports OK.
			if (!monitor.isCanceled()) {

				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
						AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
						Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
						if (administrationUnitId == null || !administrationUnitId.equals(lastAdministrationUnitId)) {
							// Passing false stops resetFilters from calling refreshViewFromEditor,
							// which would cancel and reschedule this job from inside itself.
							viewUIAdaptor.resetFilters(false);
						}
						if (selectedEffectiveDate == null) {
							viewUIAdaptor.setEffectiveDate(LocalDate.now(), false);
						}
						// The lookup maps are loaded before display, so the rows fetched after the
						// input reset already have names to show.
						loadChildAreasMap();
						loadChildrenMap();
						loadPeopleMap();
						display();
						lastAdministrationUnitId = administrationUnitId;
					}
				});
			}
			return Status.OK_STATUS;
		}
	}

	class ViewUIAdaptor {
		
		public ViewUIAdaptor() {
		}

		public AdministrationUnitPlusTO getAdministrationUnitPlus() {
			// Asks the tracked editor for its administration unit through the adapter mechanism.
			// Returns null when no editor is tracked or the editor does not adapt.
			AdministrationUnitPlusTO administrationUnitPlusTO = currentEditor == null ? null : (AdministrationUnitPlusTO) currentEditor.getAdapter(AdministrationUnitPlusTO.class);
			return administrationUnitPlusTO;
		}

		public String getChildInteractionId() {
			String returnValue = null;
			// Returns the first selected row's ID, or null when the selection is empty or its
			// first element is not a string.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement(); 
			if (selectedObject instanceof String) {
				returnValue = (String)selectedObject;
			}
			return returnValue;
		}

		@SuppressWarnings("unchecked")
		public List<String> getSelectedChildInteractionIds() {
			// The selection holds the string IDs that the content provider passed to the viewer
			// through replace.
			List<String> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}

		public void setSelectedChildInteractionIds(List<String> newSelection) {
			// Passing false stops the table from scrolling to reveal the restored selection.
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}

		/**
		 * Clears both filters and restores the default button labels. Only Boolean.TRUE reloads;
		 * false or null just updates state, which the refresh job relies on.
		 */
		public void resetFilters(Boolean refreshView) {
			selectedChild = null;
			selectedChildArea = null;
			selectChildButton.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChild"));
			selectChildAreaButton.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChildArea"));
			resetFilterButton.setEnabled(false);
			if(Boolean.TRUE.equals(refreshView)) {
				refreshViewFromEditor();
			}
		}

		public LocalDate getEffectiveDate() {
			Calendar effectiveDate = effectiveDateField.getDate();
			// Converts in the calendar's own zone, so the local date matches the one the picker
			// holds.
			return effectiveDate == null ? null : ((GregorianCalendar)effectiveDate).toZonedDateTime().toLocalDate();
		}

		public void setEffectiveDate(LocalDate value, Boolean refreshView) {
			selectedEffectiveDate = value;
			// Stores the field first, then gives the picker the date as local midnight in the
			// system zone. With true the new date is loaded at once.
			effectiveDateField.setDate(value == null ? null : GregorianCalendar.from(value.atStartOfDay(ZoneId.systemDefault())));
			if(Boolean.TRUE.equals(refreshView)) {
				refreshViewFromEditor();
			}
		}

		public void setChild(SimpleChildTOImpl child) {
			selectedChild = child;
			// The button shows only the first word of the trimmed first names; for example, " Anna
			// Marie " becomes "Anna".
			selectChildButton.setText(child == null ? Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChild") : child.getFirstNames().trim().split(" ")[0]);
			// Reset stays enabled while either filter is set.
			resetFilterButton.setEnabled(selectedChild != null || selectedChildArea != null);
			refreshViewFromEditor();
		}
		
		public SimpleChildTOImpl getChild() {
			return selectedChild;
		}		

		public void setChildArea(ChildAreaTO childArea) {
			selectedChildArea = childArea;
			selectChildAreaButton.setText(childArea == null ? Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChildArea") : childArea.getName());
			resetFilterButton.setEnabled(selectedChild != null || selectedChildArea != null);

			refreshViewFromEditor();
		}
		
		public ChildAreaTO getChildArea() {
			return selectedChildArea;
		}		
		
	}

	class OpenChildBookingsAction extends Action {
		public OpenChildBookingsAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.openChildBookings"));
		}
		
		@Override
		public void run() {
			List<String> selectedChildInteractionIds = viewUIAdaptor.getSelectedChildInteractionIds();
			// Acts only when exactly one row is selected and its interaction is still cached;
			// otherwise it returns without doing anything.
			ChildInteractionTO childInteraction = selectedChildInteractionIds.size() == 1 ? childInteractionMap.get(selectedChildInteractionIds.get(0)) : null;
			if (childInteraction == null) {
				return;
			}
			
    		try {
				// Opens the child's editor first. Then, if the bookings view is open and is a
				// FocusDateView, moves it to the interaction's date and brings it forward.
				getSite().getPage().openEditor(new ChildEditorInput(childInteraction.getChildId()), ChildEditor.class.getName());
				IViewPart view = getSite().getPage().findView("net.fenvinex.spikeclient.gefbookings.bookingsView");
				if (view != null && view instanceof FocusDateView) {
					FocusDateView bookingsView = (FocusDateView)view;
					bookingsView.setEffectiveDate(childInteraction.getDateTime().toGregorianCalendar());
					getSite().getPage().showView("net.fenvinex.spikeclient.gefbookings.bookingsView");
				}
			} catch (PartInitException e) {
				handleException(null, e);
			}
		}
	}

	class ViewChildAreasAction extends Action {
		public ViewChildAreasAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.viewChildAreas"));
		}
		
		@Override
		public void run() {
			try {
				AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
				AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
				Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
				
				ChildAreasViewDialog dialog = new ChildAreasViewDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.viewChildAreas.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.viewChildAreas.dialog.description"));
				dialog.setAdministrationUnitId(administrationUnitId);
				// Locks the dialog to this unit when one is known; with no unit the dialog is left
				// unlocked.
				dialog.setLockAdministrationUnit(administrationUnitId != null);
				dialog.setBlockOnOpen(true);
				// Only OK reloads the table.
				if (dialog.open() == Window.OK) {
					refreshViewFromEditor();
				}
			} catch (CoreException coreException) {
				// A status that is not a cancellation is shown to the user, and every status is
				// also logged.
				if (coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
				}
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
			}
			
		}
	}
	
	class SelectChildAction extends Action {
		public SelectChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChild"));
		}
		
		@Override
		public void run() {
			// Shadows the field; used to preselect the current child filter in the dialog.
			SimpleChildTOImpl selectedChild = viewUIAdaptor.getChild();

			SelectChildDialog dialog = new SelectChildDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChild.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.childInteractions.actions.selectChild.dialog.description"),
					null
			);
			// Every child in the loaded child map is offered, and the dialog starts with the
			// active status selected.
			dialog.getChildren().addAll(childMap.values());
			dialog.setSelectedChild(selectedChild);
			dialog.setSelectedChildStatus(SelectChildDialog.STATUS_ACTIVE_ID);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedChild = dialog.getSelectedChild();
				viewUIAdaptor.setChild(selectedChild);
			}
		}
	}

	/**
	 * First column: the bold full name of the interaction's child. It is blank when the
	 * interaction or the child is missing from the cached maps.
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider {
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof String) {
				String childInteractionId = (String)element;
				ChildInteractionTO childInteraction = childInteractionMap.get(childInteractionId);
				SimpleChildTOImpl child = childInteraction == null || childMap == null ? null : childMap.get(childInteraction.getChildId());
				returnString = child == null ? "" : child.getFirstNames() + " " + child.getLastName();
			}
			return returnString;
		}		
	}

	/**
	 * Shows only the time, in the locale's short style; fetchData limits rows to the selected day
	 * whenever a date is set.
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider {
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof String) {
				String childInteractionId = (String)element;
				ChildInteractionTO childInteraction = childInteractionMap.get(childInteractionId);
				if (childInteraction != null && childInteraction.getDateTime() != null) {
					LocalDateTime dateTime = childInteraction.getDateTime().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
					returnString = dateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
				}
			}
			return returnString;
		}
	}

	private class ChildAreaNameLabelProvider extends ColumnLabelProvider {

		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof String) {
				String childInteractionId = (String)element;
				ChildInteractionTO childInteraction = childInteractionMap.get(childInteractionId);
				ChildAreaTO childArea = childInteraction == null || childAreaMap == null ? null : childAreaMap.get(childInteraction.getChildAreaId());
				returnString = childArea == null ? "" : childArea.getName();
			}
			return returnString;
		}		
	}

	/**
	 * Fourth column: a sentence naming the interaction type, the person involved and how long ago
	 * it happened, drawn in the default font.
	 */
	private class ChildInteractionStatusLabelProvider extends StyledCellLabelProvider {
		
		private final StyledString.Styler styler = new StyledString.Styler() {
			
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			String childInteractionId = (String)element;
			ChildInteractionTO childInteraction = childInteractionMap.get(childInteractionId);
			if (childInteraction != null) {
				StyledString styledString = new StyledString();
				ChildAreaTO childArea = childAreaMap.get(childInteraction.getChildAreaId());
				String childAreaName = childArea == null ? null : childArea.getName();
				// An interaction without a person, or with a person missing from the map, gets an
				// empty name, giving text such as "Seen by  2 hours ago".
				SimplePersonTOImpl person = childInteraction.getPersonId() == null ? null : personMap.get(childInteraction.getPersonId());
				String personName = person == null ? "" : person.getFirstNames() + " " + person.getLastName();
				XMLGregorianCalendar dateTimeXml = childInteraction.getDateTime();
				ZonedDateTime now = ZonedDateTime.now();
				// Takes the wall-clock time and places it in the system zone, so the age is
				// measured against local now.
				ZonedDateTime dateTime = dateTimeXml.toGregorianCalendar().toZonedDateTime().toLocalDateTime().atZone(ZoneId.systemDefault());
				String intervalDescription;
				// Picks the largest whole unit that is at least one, counting down from years. For
				// example, an interaction 2 days 5 hours old has 0 years and 0 months but 2 days,
				// giving "2 days". Anything under one minute gives "moments".
				long years = ChronoUnit.YEARS.between(dateTime, now);
				if (years > 0) {
					intervalDescription = years + " year" + (years == 1 ? "" : "s");
				} else {
					long months = ChronoUnit.MONTHS.between(dateTime, now);
					if (months > 0) {
						intervalDescription = months + " month" + (months == 1 ? "" : "s");
					} else {
						long days = ChronoUnit.DAYS.between(dateTime, now);
						if (days > 0) {
							intervalDescription = days + " day" + (days == 1 ? "" : "s");
						} else {
							long hours = ChronoUnit.HOURS.between(dateTime, now);
							if (hours > 0) {
								intervalDescription = hours + " hour" + (hours == 1 ? "" : "s");
							} else {
								long minutes = ChronoUnit.MINUTES.between(dateTime, now);
								if (minutes > 0) {
									intervalDescription = minutes + " minute" + (minutes == 1 ? "" : "s");
								} else {
									intervalDescription = "moments";
								}
							}
						}
					}
				}
				styledString.append(
						new StringBuilder()
							.append(switch(childInteraction.getType()) {
								case "SIGN_IN":
									yield "Signed in by ";
								case "SIGN_OUT":
									yield "Signed out by ";
								case "SEEN":
									yield "Seen by ";
								default:
									yield "Interacted with ";
								})
							.append(personName)
							.append(" ")
							.append(intervalDescription)
							.append(" ago")
							.toString(), 
						this.styler);
				// A leading space pads the text away from the cell edge.
				cell.setText(new StringBuilder(" ").append(styledString.toString()).toString());
				cell.setStyleRanges(styledString.getStyleRanges());
				
			} else {
				// Shown when the row's interaction has not been fetched yet or has been evicted
				// from the cache.
				cell.setText(Messages.getString("Unknown"));
			}
			
			super.update(cell);
		}
		
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Rows are 1.5 times the font height; for example, a 14-pixel font gives 21-pixel
			// rows.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
	
	/**
	 * Lazy provider for the virtual table. It maps row indexes to interaction IDs, fetches missing
	 * pages from the web service, and raises or lowers its row estimate as pages come back.
	 */
	class ContentProvider implements ILazyContentProvider {

		/**
		 * Page size for each web service call, and also the base for the cache, which is capped at
		 * ten pages.
		 */
		private static final int PAGING_SIZE = 40;

		private final TableViewer viewer;

		/**
		 * Maps row index to interaction ID. Unlike the interaction cache it never evicts entries;
		 * only clearCache empties it.
		 */
		private final Map<Integer, String> viewerIndexChildInteractionIdMap;
		private final Map<String, ChildInteractionTO> cachedChildInteractionMap;
		
		/**
		 * Row count given to the table. While full pages keep arriving it stays one above the
		 * known rows, so scrolling to the last row asks for the next page.
		 */
		private int estimatedTableItems;

		public ContentProvider(TableViewer viewer) {
			this.viewer = viewer;
			viewerIndexChildInteractionIdMap = new HashMap<>();
			cachedChildInteractionMap = new LRUMap<>(PAGING_SIZE, 0.1f, PAGING_SIZE  * 10);
			estimatedTableItems = 0;
		}
		
		@Override
		public void updateElement(int index) {
			
			String childInteractionId = viewerIndexChildInteractionIdMap.get(index);
			ChildInteractionTO childInteraction = childInteractionId == null ? null : cachedChildInteractionMap.get(childInteractionId);
			if (childInteractionId == null || childInteraction == null) {
				fetchData(index);
				childInteractionId = viewerIndexChildInteractionIdMap.get(index);
				childInteraction = childInteractionId == null ? null : cachedChildInteractionMap.get(childInteractionId);
			}

			// When the fetch found nothing for this index, the row is left as it was.
			if (childInteractionId != null) {
				viewer.replace(childInteractionId, index);
			}

			viewer.setItemCount(estimatedTableItems);
		}

		public Map<String, ChildInteractionTO> getCachedChildInteractionMap() {
			return cachedChildInteractionMap;
		}
		
		public int getEstimatedTableItems() {
			return estimatedTableItems;
		}
		
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			clearCache();
			fetchData(0);
			this.viewer.setItemCount(estimatedTableItems);
		}

		@Override
		public void dispose() {
		}

		private void clearCache() {
			viewerIndexChildInteractionIdMap.clear();
			cachedChildInteractionMap.clear();
			estimatedTableItems = 0;
		}
		
		/**
		 * Fetches up to one page starting at index with the current filters, records each result
		 * under its row index, and then adjusts estimatedTableItems. With no administration unit
		 * nothing is fetched. A failed call is reported and leaves the estimate unchanged.
		 */
		private void fetchData(int index) {
			
			try {
				AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
				AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
				Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
				
				if (administrationUnitId != null) {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					List<String> childInteractionTypes = null;
					Long childId = selectedChild == null ? null : selectedChild.getId();
					String childAreaId = selectedChildArea == null ? null : selectedChildArea.getId();
					Long personId = null;
					// The range covers the whole selected day in the system zone, from 00:00:00 to
					// 23:59:59.
					XMLGregorianCalendar dateTimeFrom = selectedEffectiveDate == null ? null : CommonUtil.toXmlCalendar(GregorianCalendar.from(selectedEffectiveDate.atStartOfDay(ZoneId.systemDefault())));
					XMLGregorianCalendar dateTimeTo = selectedEffectiveDate == null ? null : CommonUtil.toXmlCalendar(GregorianCalendar.from(selectedEffectiveDate.plusDays(1).atStartOfDay(ZoneId.systemDefault()).minusSeconds(1)));
					Integer skip = index;
					Integer take = PAGING_SIZE;
					List<ChildInteractionTO> childInteractions = wsClient.getChildInteractions(administrationUnitId, childInteractionTypes, childId, childAreaId, personId, dateTimeFrom, dateTimeTo, skip, take);
					Iterator<ChildInteractionTO> childInteractionIterator = childInteractions.iterator();
					int count = 0;
					while (childInteractionIterator.hasNext()) {
						ChildInteractionTO currentChildInteraction = childInteractionIterator.next();
						String currentChildInteractionId = currentChildInteraction.getId();
						viewerIndexChildInteractionIdMap.put(index + count, currentChildInteractionId);
						// Writes to the view field, which is the provider's own cache once
						// createPartControl has run.
						childInteractionMap.put(currentChildInteractionId, currentChildInteraction);
						count++;
					}
					int numRecords = childInteractions.size();
					int highestIndex = index + numRecords;
					// Example: the page at 0 returns 40 rows, so the estimate becomes 41; the
					// fetch at 40 returns 12, so it becomes 52. Had the fetch at 40 returned
					// nothing, the estimate would have dropped from 41 to 40.
					if (numRecords == 0) {
						//No more records we have reached the end of the list
						if (estimatedTableItems > index) {
							// The estimate shrinks only when it runs past index. An empty
							// result at index 0 gives 0 rows.
							estimatedTableItems = index;
						}
					} else if (numRecords < PAGING_SIZE) {
						//Fewer records than requested means we are at the end of the list
						estimatedTableItems = highestIndex;
					} else {
						//A full page was returned, so there may be more to come
						if (estimatedTableItems < highestIndex) {
							// The spare row makes the viewer request one more index, which
							// triggers the next page fetch.
							estimatedTableItems = highestIndex + 1;
						}
					}
					
				}
			} catch (CoreException ce) {
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}
	}

	/**
	 * LinkedHashMap in access order that drops the least recently used entry once an insertion
	 * brings its size to maxCapacity.
	 */
	class LRUMap<K, V>
		extends LinkedHashMap<K, V> {
	    private static final long serialVersionUID = 1L;
	    private int maxCapacity;
	    
	    public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) {
	      super(initialCapacity, loadFactor, true); // ordering mode is "access-order"
	      this.maxCapacity = maxCapacity;
	    }
	
		@Override
		protected boolean removeEldestEntry(java.util.Map.Entry<K, V> eldest) {
	      // The check runs after each insertion, so reaching 400 entries evicts one at once, and
	      // the map holds at most 399 entries between calls.
	      if(size() >= maxCapacity) {
	        return true;
	      } else {
	        return false;
	      }
	    }
	}


	/**
	 * Recognises AdministrationUnitEditor parts and no others.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}
	
}
