/*
 * Shows, for the administration unit open in the active editor, a table of CCMS vacancies from an
 * effective date onward, with one row per CCB approval and one column per distinct vacancy date.
 * createPartControl builds a date picker between previous and next arrow buttons above the table.
 * Picker changes go through SpecifyVacanciesListener into refreshViewFromEditor and display, which
 * query the web service, reload the approval and service-type maps, rebuild the date columns and
 * set the grouped rows as the viewer input. display also records the earliest and latest shown
 * days, and the arrow buttons move the picker one day beyond them. The edit action loads
 * recommended vacancies for the selected row's approval, edits them in a dialog and saves them
 * through the web service.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsVacanciesEditDialogV2;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

public class AdministrationUnitCcmsVacanciesViewOld extends GenericEditorViewPart {

	// Member variables
	private InstanceOfEditorPart ioep;
	/**
	 * Arrow button that sets the picker to the day before earliestDay; it fills the first cell of
	 * the four-column header row.
	 */
	Button previousButton;
	Button nextButton;

	// widgets and filters
	private Calendar effectiveDate;
	/**
	 * Date picker whose Modify events reach SpecifyVacanciesListener, which copies its date into
	 * effectiveDate and redisplays.
	 */
	private DatePickerCombo effectiveDateField;
	/**
	 * Service types keyed by id, replaced as a whole by loadCcmsServiceTypeMap;
	 * ServiceTypeLabelProvider looks up each row's service type here through its approval.
	 */
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
	/**
	 * CCB approvals of the current unit keyed by id, replaced by loadCcbApprovalMap and read by
	 * both text label providers; a row whose approval is missing shows "-".
	 */
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
	/**
	 * Set by viewVisible and viewHidden; refreshViewFromEditor only redisplays while this is true.
	 */
	boolean viewVisible = false;
	/**
	 * Job whose run calls display on the UI thread through syncExec; it is cancelled whenever the
	 * view is hidden or refreshed directly.
	 */
	private RefreshViewJob refreshViewJob;
	/**
	 * Index of the table column under the last mouse-down, or null when the click hit no row or no
	 * cell; set by FocusTableColumnListener.
	 */
	private Integer focusColumn = null;
	private Listener specifyVacanciesListener;

	// Booleans, objects and collections etc
	private TableViewer viewer;
	/**
	 * Columns that display adds after the two fixed columns: one per vacancy date plus the
	 * trailing filler column. They are disposed and the list is cleared at the start of each
	 * display, so the approval and service-type columns are never removed.
	 */
	private List<TableViewerColumn> dateColumns = new ArrayList<TableViewerColumn>();
	/* the earliest day has a vacancy that is currently being displayed for the current administration unit */
	private Calendar earliestDay;
	/* the latest day has a vacancy that is currently being displayed for the current administration unit */
	private Calendar latestDay;

	// Actions
	private EditVacanciesAction editVacanciesAction;

	/**
	 * The helpers are built here, before any controls exist, so the listeners and fillContextMenu
	 * can use them as soon as createPartControl has run.
	 */
	public AdministrationUnitCcmsVacanciesViewOld() {
		super();
		ioep = new AdministrationUnitInstanceOfEditorPart();
		editVacanciesAction = new EditVacanciesAction();
		refreshViewJob = new RefreshViewJob();
	}

	/**
	 * Returns the matcher that accepts only AdministrationUnitEditor parts.
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Lays out the picker row, a separator and the table, each of the last two spanning every grid
	 * column. The table starts with only the approval and service-type columns; date columns come
	 * from display. Listeners are attached after every widget exists, and super.createPartControl
	 * runs last.
	 */
	public void createPartControl(Composite parent) {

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
		// Four cells match the four header widgets; the separator and the table take
		// layout.numColumns as their span, so they stay full width if this count changes.
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		// Previous button to go to the day before the earliest displayed day
		this.previousButton = new Button(composite, SWT.ARROW | SWT.LEFT);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.previousButton, gridData,
				UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		// the "effective date" label.
		Label label = new Label(composite, SWT.NONE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.label.effectiveDate"));
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData,
				UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		// the "effective date", text drop-down.
		this.effectiveDateField = new DatePickerCombo(composite,
				SWT.BORDER);
		// This first setDate runs before the Modify listener is attached near the end of this
		// method, so it cannot start a display.
		this.effectiveDateField.setDate(Calendar.getInstance());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveDateField, gridData,
				UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;

		// Next button to go to the day after the latest displayed day
		this.nextButton = new Button(composite, SWT.ARROW | SWT.RIGHT);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.nextButton, gridData,
				UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalIndent = 5;
		gridData.horizontalSpan = 1;
		
		// the horizontal separator
		label = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		label.setLayoutData(gridData);

		// the viewer - one row of vacancies per CCB approval
		this.viewer = new TableViewer(composite, SWT.MULTI | SWT.FULL_SELECTION);
		final Table table = this.viewer.getTable();
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		table.setLayoutData(gridData);
		
		TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalLabelProvider());
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.tableColumn.ccbApproval"));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new ServiceTypeLabelProvider());
		column.getColumn().setWidth(200);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.tableColumn.serviceType"));

		// display sets a List whose elements are per-approval vacancy lists, and every label
		// provider here expects each row element to be such a collection.
		this.viewer.setContentProvider(new TOListContentProvider());

		// create context menus
		createPopUpMenu(table);

		// double-clicking a row edits the vacancies of its CCB approval
		this.viewer.addDoubleClickListener(new CcbApprovalVacanciesDoubleClickListener());
		// Stores the column under each mouse-down in focusColumn.
		this.viewer.getTable().addListener(SWT.MouseDown,
			new FocusTableColumnListener());
		this.viewer.getTable().setHeaderVisible(true);

		this.specifyVacanciesListener = new SpecifyVacanciesListener();

		// Picker changes that raise SWT.Modify reach SpecifyVacanciesListener, which copies the
		// date and redisplays.
		this.effectiveDateField.addListener(SWT.Modify, this.specifyVacanciesListener);
		this.previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
		this.nextButton.addListener(SWT.Selection, new NextButtonPressedListener());

		super.createPartControl(parent);
	}

	
	/**
	 * Fetches every service type from the web service and keys them by id. A local map is filled
	 * first and only then assigned, so the label providers never read a half-filled map; if the
	 * call throws CoreException the field keeps its earlier map.
	 */
	private void loadCcmsServiceTypeMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		for (CcmsServiceTypeTO ccmsServiceType : wsClient.getCcmsServiceTypeList()) {
			ccmsServiceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
		}
		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
	}

	/**
	 * Builds the approval map from the current editor's AdministrationUnitPlusTO adapter, filling
	 * a local map before it replaces the field. Duplicate ids keep the last approval. It needs
	 * currentEditor to be set and the adapter to be non-null.
	 */
	private void loadCcbApprovalMap() {
		AdministrationUnitPlusTO administrationUnitPlusTO = (AdministrationUnitPlusTO) this.currentEditor.getAdapter(AdministrationUnitPlusTO.class);
		Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		for (CcmsCcbApprovalTO ccmsccbApproval : administrationUnitPlusTO.getCcbApprovals()) {
			ccbApprovalMap.put(ccmsccbApproval.getId(), ccmsccbApproval);
		}
		this.ccbApprovalMap = ccbApprovalMap;
	}

	public Calendar getEffectiveFromDate() {
		return this.effectiveDate;
	}

	/**
	 * The date is also pushed into the picker unless that picker is disposed.
	 */
	public void setEffectiveFromDate(Calendar effectiveDate) {
		this.effectiveDate = effectiveDate;
		if (!effectiveDateField.isDisposed()) {
			this.effectiveDateField.setDate(effectiveDate);
		}
	}

	public void setFocus() {
	}

	/**
	 * Runs each time the menu is built: the edit action is enabled only for exactly one selected
	 * row. With no viewer both flags are false, so the action is added but disabled. Two selected
	 * rows give isSelected true and multipleSelected true, which also disables it.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		boolean isSelected = this.viewer != null && !this.viewer.getSelection().isEmpty();
		boolean multipleSelected = this.viewer != null && ((IStructuredSelection) this.viewer.getSelection()).size() > 1;
		editVacanciesAction.setEnabled(isSelected  && !multipleSelected);
		menuManager.add(editVacanciesAction);
	}

	/**
	 * While the view is hidden nothing is displayed here; viewVisible redisplays when the view is
	 * shown again.
	 */
	public void refreshViewFromEditor() {
		// cancel any pending refresh and redisplay directly, but only while the view is visible
		this.refreshViewJob.cancel();
		if (this.viewVisible) {
			display();
		}
	}
	
	/**
	 * Queries the vacancies of the editor's unit from effectiveDate, reloads both lookup maps,
	 * then rebuilds the date columns and rows. Without an AdministrationUnitTO adapter, or after a
	 * failed call, the vacancy list is empty, so only the fixed and filler columns remain and
	 * there are no rows.
	 */
	private void display() {

        SpikeWSClient wsClient = Activator.getDefault().getClient();
        List<CcmsVacancyTO> vacancies = new ArrayList<CcmsVacancyTO>();
        AdministrationUnitTO administrationUnitTO = (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
        // A missing date defaults to now and is stored, so later refreshes reuse the same instant.
        if (this.effectiveDate == null) {
    		this.effectiveDate = Calendar.getInstance();
    	}
        // Both bounds start as the effective date object itself. With no vacancies the arrow
        // buttons therefore step one day to either side of it: for an effective date on the 10th,
        // previous goes to the 9th and next to the 11th.
        this.earliestDay = this.effectiveDate;
        this.latestDay = this.effectiveDate;
        if (administrationUnitTO != null) {
        	try {
       	     	// retrieve the actual vacancies for the administration unit from the effective date
				vacancies = wsClient.getAdministrationUnitCcmsVacancies(administrationUnitTO.getId(), CommonUtil
						.toXmlCalendar((GregorianCalendar) this.effectiveDate));

		        // The maps are reloaded only after the vacancy call succeeds; if it throws, they
		        // keep their earlier contents.
		        loadCcbApprovalMap();
				loadCcmsServiceTypeMap();

			} catch (CoreException ce) {
				handleException(
						Messages
								.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.load.error"),
						ce);
				vacancies = new ArrayList<CcmsVacancyTO>();
			}
        }

		// discard any date columns from the previous display
		for (TableViewerColumn column : this.dateColumns) {
			column.getColumn().dispose();
		}
		this.dateColumns.clear();

		// Groups vacancies by approval id, and each group becomes one table row. A null approval
		// id also forms its own group, because HashMap accepts null keys.
		Map<Long, List<CcmsVacancyTO>> ccbApprovalVacanciesMap = new HashMap<Long, List<CcmsVacancyTO>>();
		// Holds the distinct dates seen so far. HashSet uses Calendar.equals, which compares the
		// instant and the calendar settings, so vacancies at different times on one day get
		// separate columns.
		Set<Calendar> vacancyDates = new HashSet<Calendar>();

		// identify all CCB approvals and dates that have vacancies
		for (CcmsVacancyTO vacancy : vacancies) {

			Long ccbApprovalId = vacancy.getCcbApprovalPkId();
			Calendar vacancyDate = vacancy.getDate().toGregorianCalendar();

			// identify all CCB approval for the view
			List<CcmsVacancyTO> ccbApprovalVacancies = ccbApprovalVacanciesMap.get(ccbApprovalId);
			if (ccbApprovalVacancies == null) {
				ccbApprovalVacancies = new ArrayList<CcmsVacancyTO>();
				ccbApprovalVacanciesMap.put(ccbApprovalId, ccbApprovalVacancies);
			}
			ccbApprovalVacancies.add(vacancy);

			// identify all the dates for the view
			if (!vacancyDates.contains(vacancyDate)) {
				vacancyDates.add(vacancyDate);
				// Columns appear in the order their dates first occur in the returned list, not
				// sorted by date.
				TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
				column.getColumn().setAlignment(SWT.CENTER);
				column.setLabelProvider(new AvailablePlacesLabelProvider(vacancyDate));
				column.getColumn().setWidth(200);
				// The header shows the abbreviated weekday, the unpadded day of month and the
				// abbreviated month name in the default locale.
				column.getColumn().setText(String.format("%1$ta, %1$te %1$tb", vacancyDate));
				dateColumns.add(column);
			}

			// the earliest day has a vacancy that is currently being displayed for the current administration unit
			if (this.earliestDay.compareTo(vacancyDate) > 0) {
				this.earliestDay = vacancyDate;
			}

			// the latest day has a vacancy that is currently being displayed for the current administration unit
			if (this.latestDay.compareTo(vacancyDate) < 0) {
				this.latestDay = vacancyDate;
			}
		}

		// Add a dummy column to ensure the preceding columns do not expand
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EmptyLabelProvider());
		column.getColumn().setWidth(200);
		dateColumns.add(column);

		// add all the vacancy information to the view
		viewer.setInput(new ArrayList<List<CcmsVacancyTO>>(ccbApprovalVacanciesMap.values()));
		
		// now pack the columns to ensure they are fully visible		
		for (TableColumn tableColumn : viewer.getTable().getColumns()) {
			tableColumn.pack();
		}
	}

	/**
	 * Only the rows are cleared; the date columns stay until the next display disposes them.
	 */
	public void cleanUpView() {

		// remove all the vacancy information to the view
		this.viewer.setInput(null);
	}

  
	protected void viewHidden() {
		viewVisible = false;
		// cancel any outstanding refresh view operation
		this.refreshViewJob.cancel();
	}
  
	/**
	 * Redisplays on show unless the refresh job is running or there is no current editor, since
	 * display reads its adapter from currentEditor.
	 */
	protected void viewVisible() {
		viewVisible = true;
		// Refresh with the latest data
		if (this.refreshViewJob.getState() != Job.RUNNING && this.currentEditor != null) {
			display();
		}
	}

	/**
	 * Hit-tests the mouse point against each cell of the clicked row; the first column whose cell
	 * bounds contain the point wins.
	 */
	class FocusTableColumnListener implements Listener {
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			// Reset first so that a click outside every row, or between cells, leaves null instead
			// of an earlier index.
			focusColumn = null;
			if (item != null) {
				// remember the column under the mouse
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

	class CcbApprovalVacanciesDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			// Runs the same action as the context menu; with several rows selected,
			// preRepeatableRun uses only the first.
			editVacanciesAction.run();
		}
	}

	class SpecifyVacanciesListener implements Listener {
		public void handleEvent(final Event event) {
			// effectiveDate becomes a clone of the picker's date, or now when the picker has none,
			// so later changes to the picker's Calendar do not alter it.
			AdministrationUnitCcmsVacanciesViewOld.this.effectiveDate = null;
			Calendar cal = Calendar.getInstance();
			if (AdministrationUnitCcmsVacanciesViewOld.this.effectiveDateField.getDate() != null) {
				cal = (Calendar) AdministrationUnitCcmsVacanciesViewOld.this.effectiveDateField.getDate().clone();
			}
			AdministrationUnitCcmsVacanciesViewOld.this.effectiveDate = cal;
			refreshViewFromEditor();
		}
	}
	
	class PreviousButtonPressedListener implements Listener {
		public void handleEvent(final Event event) {
			// earliestDay is cloned because it may be the effectiveDate object itself, which must
			// not shift. An earliest day on the 8th sets the picker to the 7th.
			Calendar newEffectiveDate = (Calendar)AdministrationUnitCcmsVacanciesViewOld.this.earliestDay.clone();
			newEffectiveDate.add(Calendar.DAY_OF_MONTH, -1);
			AdministrationUnitCcmsVacanciesViewOld.this.effectiveDateField.setDate(newEffectiveDate);
		}
	}
	
	class NextButtonPressedListener implements Listener {
		public void handleEvent(final Event event) {
			// Same as the previous button but forward: a latest day on the 12th sets the picker to
			// the 13th.
			Calendar newEffectiveDate = (Calendar)AdministrationUnitCcmsVacanciesViewOld.this.latestDay.clone();
			newEffectiveDate.add(Calendar.DAY_OF_MONTH, 1);
			AdministrationUnitCcmsVacanciesViewOld.this.effectiveDateField.setDate(newEffectiveDate);
		}
	}
	
	class RefreshViewJob extends Job {

		// Constructor
		public RefreshViewJob() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.job.refresh"));
			// A system job, which the Eclipse jobs framework keeps out of the usual progress
			// display.
			this.setSystem(true);
		}

		/**
		 * Cancellation is checked once before the work starts. display touches widgets, so it runs
		 * synchronously on the UI thread, and the job always reports OK.
		 */
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
		       			display();
					}
				});
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Edits one approval row: preRepeatableRun gathers recommended vacancies into
	 * ccbApprovalVacancies, repeatableRun edits and saves that list in a dialog, and
	 * postRepeatableRun re-applies the editor input on OK status.
	 */
	class EditVacanciesAction extends RepeatableAction {

		List<CcmsVacancyTO> ccbApprovalVacancies;

		public EditVacanciesAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies")); //$NON-NLS-1$
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies.error")); //$NON-NLS-1$
			this.showDialogOnError(false);
		}

		@SuppressWarnings("unchecked")
		protected void preRepeatableRun(IStatus status) {

			// Only the first selected row is used. Its first vacancy supplies the approval and
			// unit ids for the whole row, because display groups each row by approval id.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof List) {

				List<CcmsVacancyTO> selectedCcbApprovalVacancies = ((List)selectedObject);
				if (selectedCcbApprovalVacancies.size() > 0) {

					Long ccbApprovalPkId = selectedCcbApprovalVacancies.get(0).getCcbApprovalPkId();
					Long administrationUnitId = selectedCcbApprovalVacancies.get(0).getAdministrationUnitId();
					if ((ccbApprovalPkId != null) && (administrationUnitId != null)) {
		       
		            	SpikeWSClient wsClient = Activator
		            			.getDefault().getClient();

		       	     	// retrieve the recommended vacancies for the administration unit from the effective date
		            	if (AdministrationUnitCcmsVacanciesViewOld.this.effectiveDate == null) {
		            		// The same default as display, so the query starts from the date the
		            		// table shows.
		            		AdministrationUnitCcmsVacanciesViewOld.this.effectiveDate = Calendar.getInstance();
		            	}

		       	     	try {

			       			// Recommended vacancies come back for the whole unit, and only those
			       			// carrying the row's approval id are kept. If the service returns
			       			// approvals 5 and 7 and the row is approval 5, only the approval 5
			       			// entries are edited.
			       			List<CcmsVacancyTO> vacancies = wsClient.getAdministrationUnitRecommendedCcmsVacancies(administrationUnitId, CommonUtil
			    					.toXmlCalendar((GregorianCalendar) AdministrationUnitCcmsVacanciesViewOld.this.effectiveDate));

			       			this.ccbApprovalVacancies = new ArrayList<CcmsVacancyTO>();
	    					for (CcmsVacancyTO vacancy : vacancies) {
	    						if (ccbApprovalPkId.equals(vacancy.getCcbApprovalPkId())) {
	    							ccbApprovalVacancies.add(vacancy);
	    						}
	    					}
						} catch (CoreException ce) {
							StatusUtil.handleException(this.getErrorMessage(), ce);
							// A null list after a failure makes repeatableRun open no dialog.
							this.ccbApprovalVacancies = null;
						}
					}
				}
			}
		}

		@SuppressWarnings("unchecked")
		protected void repeatableRun(IStatus status) throws Exception {
			
			// No dialog opens for a missing or empty vacancy list.
			if ((this.ccbApprovalVacancies != null) && (!this.ccbApprovalVacancies.isEmpty())) {
				
				// Do not do anything if the user has purposefully cancelled the save operation
				if (status.getSeverity() == IStatus.CANCEL) {
					return;
				}

				String dialogErrorMessage = null;
				// An ERROR status whose exception message is "timeout" yields the action's error
				// message followed by ", timeout"; String.valueOf turns a null error message into
				// the text "null".
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : new StringBuilder(", ").append( //$NON-NLS-1$  //$NON-NLS-2$
							status.getException().getMessage()) //$NON-NLS-1$
							.toString();

					dialogErrorMessage = new StringBuilder(String.valueOf(errorMessage)).append(
							reason).toString();
				}

				CcmsVacanciesEditDialogV2 dialog = new CcmsVacanciesEditDialogV2(
						Display.getDefault().getActiveShell(),
						Messages
								.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies.dialog.title"), //$NON-NLS-1$
						Messages
								.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies.dialog.description"), //$NON-NLS-1$
						dialogErrorMessage);
				// Blocking, so open returns only once the dialog is closed.
				dialog.setBlockOnOpen(true);

				dialog.setVacancies(this.ccbApprovalVacancies);
				int returnCode = dialog.open();
				// Only a return code of 0 saves, and the dialog's returned list replaces the one
				// it was given before being sent to updateCcmsVacancies.
				if (returnCode == 0) {
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					this.ccbApprovalVacancies = dialog.getVacancies();
					webserviceClient.updateCcmsVacancies(this.ccbApprovalVacancies);
				}
			}
		}

		protected void postRepeatableRun(IStatus status) {
			// On OK the editor gets its own input again; the cast holds because only
			// AdministrationUnitEditor parts match this view's matcher.
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				((AdministrationUnitEditor) currentEditor)
						.setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	private class AvailablePlacesLabelProvider extends ColumnLabelProvider {
		
		/**
		 * Inclusive bounds of the column's day, taken from clones of the date after CommonUtil's
		 * start-of-day and end-of-day adjustments.
		 */
		private Calendar startOfDay = null;
		private Calendar endOfDay = null;
		
		public AvailablePlacesLabelProvider(Calendar focusDate) {
			startOfDay = (Calendar)focusDate.clone();
			CommonUtil.setToStartOfDay(startOfDay);
			endOfDay = (Calendar)focusDate.clone();
			CommonUtil.setToEndOfDay(endOfDay);
		}
		
		/**
		 * Shows the availablePlaces of the first vacancy in the row that falls within the day and
		 * has a non-null count; "-" otherwise, for example for a row with no vacancy on that day.
		 */
		public String getText(Object element) {
			String returnString = "-";
			if (element instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>)element;
				for (Object object : collection) {
					if (object instanceof CcmsVacancyTO) {
						CcmsVacancyTO vacancy = (CcmsVacancyTO)object;
						Calendar vacancyDate = vacancy.getDate().toGregorianCalendar();
						if ((vacancyDate.compareTo(startOfDay) >= 0) && (vacancyDate.compareTo(endOfDay) <= 0)) {
							if (vacancy.getAvailablePlaces() != null) {
								returnString = String.valueOf(vacancy.getAvailablePlaces());
								break;
							}
						}
					}
				}
			}
			return returnString;
		}
	}
	
	private class CcbApprovalLabelProvider extends ColumnLabelProvider {
		
		public CcbApprovalLabelProvider() {
		}
		
		/**
		 * Reads only the first vacancy, since every vacancy in a row shares the same approval id;
		 * "-" when that approval is not in ccbApprovalMap.
		 */
		public String getText(Object element) {
			String returnString = "-";
			if (element instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>)element;
				for (Object object : collection) {
					if (object instanceof CcmsVacancyTO) {
						CcmsVacancyTO vacancy = (CcmsVacancyTO)object;
						CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(vacancy.getCcbApprovalPkId());
						if (ccbApproval != null) {
							returnString = ccbApproval.getCcbApprovalId();
						}
						break;
					}
				}
			}
			return returnString;
		}
	}
	
	private class ServiceTypeLabelProvider extends ColumnLabelProvider {
		
		public ServiceTypeLabelProvider() {
		}
		
		public String getText(Object element) {
			String returnString = "-";
			if (element instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>)element;
				for (Object object : collection) {
					if (object instanceof CcmsVacancyTO) {
						CcmsVacancyTO vacancy = (CcmsVacancyTO)object;
						CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(vacancy.getCcbApprovalPkId());
						// Two lookups, approval then service type; a null at either step leaves
						// "-".
						CcmsServiceTypeTO serviceType = (ccbApproval == null) ? null : ccmsServiceTypeMap.get(ccbApproval.getCcmsServiceTypeId());
						if (serviceType != null) {
							returnString = serviceType.getAcronym();
						}
						break;
					}
				}
			}
			return returnString;
		}
	}
	
	/**
	 * Filler column that always shows blank text.
	 */
	private class EmptyLabelProvider extends ColumnLabelProvider {
		
		public EmptyLabelProvider() {
		}
		
		public String getText(Object element) {
			return "";
		}
	}
	
	/**
	 * Only AdministrationUnitEditor parts count as editors for this view.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}
}
