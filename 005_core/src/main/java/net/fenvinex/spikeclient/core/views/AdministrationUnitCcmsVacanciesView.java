/*
 * Shows a table of vacancies for the administration unit open in the active editor. Each row is
 * one CCS service or one CCB approval. The two fixed columns hold the row's identifier and service
 * type, and after them comes one column per distinct vacancy date. A change to the effective date
 * field stores a new effectiveDate and calls refreshViewFromEditor, which runs display() while the
 * view is visible. display() queries the web service, reloads the lookup maps that the label
 * providers read, rebuilds the date columns, and records the earliest and latest days shown, which
 * the arrow buttons step past. Double-click or the context menu runs EditVacanciesAction. It
 * fetches recommended vacancies first, then opens a dialog or wizard, saves the result, and
 * reloads the editor input when it succeeds.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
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
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO;
import net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacanciesResponseTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsVacanciesEditDialogV2;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.wizards.CcsVacancyPeriodWizard;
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
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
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

public class AdministrationUnitCcmsVacanciesView extends GenericEditorViewPart {

  	/**
  	 * Filter for the editors this view follows; the constructor sets it to
  	 * AdministrationUnitInstanceOfEditorPart, which accepts only AdministrationUnitEditor parts.
  	 */
  	private InstanceOfEditorPart ioep;
  	
  	// UI elements
  	Button previousButton;
  	Button nextButton;
  	
    /**
     * Date sent with every vacancy query. It is null until the date field fires Modify or the
     * setter runs, and display() and the edit action both fall back to the current time in that
     * case.
     */
    private Calendar effectiveDate;
  	private DatePickerCombo effectiveDateField;
  	
    // Domain data caches
    private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
    /**
     * Keyed by approval id; CcmsVacancyTO.getCcbApprovalPkId() is used to look rows up here.
     */
    private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
    /**
     * Keyed by the service type id that CcsServiceTO.getServiceTypeId() returns.
     */
    private Map<String, CcsServiceTypeTO> ccsServiceTypeMap = new HashMap<String, CcsServiceTypeTO>();
    /**
     * Keyed by CCS service id, matching CcsVacancyDateTO.getServiceId().
     */
    private Map<String, CcsServiceTO> ccsServiceMap = new HashMap<String, CcsServiceTO>();
	
    // State
	boolean viewVisible = false;
	
	// Jobs
	private RefreshViewJob refreshViewJob;
	/**
	 * Index of the table column under the last mouse-down, or null when the click hit no row;
	 * FocusTableColumnListener sets it.
	 */
	private Integer focusColumn = null;
	
	// Listeners
	private Listener specifyVacanciesListener;
	
	// Viewer
	private TableViewer viewer;
	/**
	 * Every column that display() adds, which is the date columns plus the trailing blank one.
	 * They are disposed at the start of each display, so only the two fixed columns survive
	 * between displays.
	 */
	private List<TableViewerColumn> dateColumns = new ArrayList<TableViewerColumn>();
	/**
	 * Smallest and largest of effectiveDate and every vacancy date from the last display. They may
	 * refer to the very Calendar objects they were taken from, which is why the arrow buttons
	 * clone them before shifting.
	 */
	private Calendar earliestDay;
	private Calendar latestDay;
  
	// Actions
	private EditVacanciesAction editVacanciesAction;
  
  
  	/**
  	 * Builds the action and the job before any control exists; createPartControl and the listeners
  	 * rely on them already being set.
  	 */
  	public AdministrationUnitCcmsVacanciesView() { 
  		ioep = new AdministrationUnitInstanceOfEditorPart();
  		editVacanciesAction = new EditVacanciesAction();
        this.refreshViewJob = new RefreshViewJob();
  	}

	/**
	 * Returns the {@link InstanceOfEditorPart} associated with this view.
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}
  
	/**
	 * Creates the GUI for the view.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		
		/*
		 * Top panel i.e.
		 * 
		 * < Effective Date: Today >
		 */
	    // Main Panel - sized for scrollable views
	    Composite composite = new Composite(parent, SWT.NONE);
	    composite.setBackground(parent.getBackground());
	    GridData gridData = new GridData();
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.verticalAlignment = GridData.FILL;
	    composite.setLayoutData(gridData);
	    GridLayout layout = new GridLayout();
	    // Four grid columns hold the previous arrow, the label, the date field and the next arrow;
	    // the separator and the table span all four.
	    layout.numColumns = 4;
	    layout.marginWidth = 0;
	    layout.marginHeight = 0;
	    composite.setLayout(layout);
	    
	    // Previous button - before the effective date label and field
	    previousButton = new Button(composite, SWT.ARROW | SWT.LEFT);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(previousButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
	    gridData.horizontalAlignment = GridData.BEGINNING;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalIndent = 0;
	    gridData.verticalIndent = 5;
	    gridData.horizontalSpan = 1;
	
	    // Effective date label
	    Label label = new Label(composite, SWT.NONE);
	    label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.label.effectiveDate"));
	    gridData = new GridData();
	    UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
	    gridData.horizontalAlignment = GridData.BEGINNING;
	    gridData.grabExcessHorizontalSpace = false;
	    gridData.verticalIndent = 5;
	    gridData.horizontalSpan = 1;
	
	    // Effective date field - Today
	    this.effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
	    // Starts the field at today. This runs before the Modify listener is registered, so it
	    // does not trigger a display.
	    this.effectiveDateField.setDate(Calendar.getInstance());
	    gridData = new GridData();
	    UIPreferencesUtil.apply(this.effectiveDateField, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
	    gridData.horizontalAlignment = GridData.BEGINNING;
	    gridData.grabExcessHorizontalSpace = false;
	    gridData.verticalIndent = 5;
	    gridData.horizontalSpan = 1;
	
	    // Next button - after the effective date label and field
	    nextButton = new Button(composite, SWT.ARROW | SWT.RIGHT);
	    gridData = new GridData();
	    UIPreferencesUtil.apply(nextButton, gridData, UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
	    gridData.horizontalAlignment = SWT.END;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.verticalIndent = 5;
	    gridData.horizontalSpan = 1;

	    // Separator
	    label = new Label (composite, SWT.SEPARATOR | SWT.HORIZONTAL);
	    gridData = new GridData ();
	    gridData.horizontalSpan = layout.numColumns;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalAlignment = GridData.FILL;
	    label.setLayoutData (gridData);
	
		/* 
		 * Table of vacancies grouped by CCB approval or CCS service ...
		 */
		// Table viewer
		viewer = new TableViewer(composite, SWT.MULTI | SWT.FULL_SELECTION);
	    Table table = viewer.getTable();

	    gridData = new GridData();
	    gridData.horizontalSpan = layout.numColumns;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.verticalAlignment = GridData.FILL;
	    table.setLayoutData(gridData);
	
	    TableViewerColumn column;
	    
	    // The two fixed columns are never added to dateColumns, so display() keeps them while
	    // rebuilding the rest.
	    column = new TableViewerColumn(viewer, SWT.NONE);
	    column.setLabelProvider(new CcbApprovalLabelProvider());
	    column.getColumn().setWidth(200);
	    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.tableColumn.ccbApproval"));

	    column = new TableViewerColumn(viewer, SWT.NONE);
	    column.setLabelProvider(new ServiceTypeLabelProvider());
	    column.getColumn().setWidth(200);
	    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.tableColumn.serviceType"));
	    
	    // Other jazz
	    viewer.setContentProvider(new TOListContentProvider());
	    createPopUpMenu(table);
	    viewer.addDoubleClickListener(new CcbApprovalVacanciesDoubleClickListener());
	    // Records which column was clicked; see FocusTableColumnListener.
	    viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		// Show headers
		viewer.getTable().setHeaderVisible(true);
		
	    /*
	     * Adds listeners
	     */
	    specifyVacanciesListener = new SpecifyVacanciesListener();
	    // Any change to the field redisplays the table. The arrow buttons only call setDate on the
	    // field, so their effect on the table depends on the field raising Modify then.
	    effectiveDateField.addListener(SWT.Modify, specifyVacanciesListener);

	    previousButton.addListener(SWT.Selection, new PreviousButtonPressedListener());
	    nextButton.addListener(SWT.Selection, new NextButtonPressedListener());

	    super.createPartControl(parent);
	}
	
	/**
	 * Loads the {@link CcmsServiceTypeTO}s.
	 * @throws CoreException if an error occurs while querying the {@link CcmsServiceTypeTO}s.
	 */
	private void loadCcmsServiceTypeMap() throws CoreException {
		// Rebuilds the CCMS service type map from the full list the web service returns; when ids
		// repeat, the later entry overwrites the earlier one.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, CcmsServiceTypeTO> serviceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
		for (CcmsServiceTypeTO ccmsServiceType : wsClient.getCcmsServiceTypeList()) {
			serviceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
		}
		this.ccmsServiceTypeMap = serviceTypeMap;
	}

	/**
	 * Loads the {@link CcmsCcbApprovalTO}s.
	 */
	private void loadCcbApprovalMap() {
		// Approvals come from the editor's model through its adapter, not from a web service call.
		AdministrationUnitPlusTO administrationUnitPlusTO = (AdministrationUnitPlusTO) currentEditor.getAdapter(AdministrationUnitPlusTO.class);
		Map<Long, CcmsCcbApprovalTO> approvalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		for (CcmsCcbApprovalTO ccmsccbApproval : administrationUnitPlusTO.getCcbApprovals()) {
			approvalMap.put(ccmsccbApproval.getId(), ccmsccbApproval);
		}
		this.ccbApprovalMap = approvalMap;
	}

	/**
	 * Loads the {@link CcsServiceTypeTO}s.
	 * @throws CoreException if an error occurs while querying the {@link CcsServiceTypeTO}s.
	 */
	private void loadCcsServiceTypeMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<String, CcsServiceTypeTO> serviceTypeMap = new HashMap<String, CcsServiceTypeTO>();
		// Copies the client's map into a new HashMap, so this view keeps its own map instance.
		serviceTypeMap.putAll(wsClient.getCcsServiceTypeMap());
		this.ccsServiceTypeMap = serviceTypeMap;
	}

	/**
	 * Loads the {@link CcsServiceTO}s.
	 */
	private void loadCcsServiceMap() {
		// Builds the CCS service map from the editor's model, keyed by service id; when ids
		// repeat, the last entry wins.
		AdministrationUnitPlusTO administrationUnitPlusTO = (AdministrationUnitPlusTO) currentEditor.getAdapter(AdministrationUnitPlusTO.class);
		Map<String, CcsServiceTO> serviceMap = new HashMap<String, CcsServiceTO>();
		for (CcsServiceTO ccsService : administrationUnitPlusTO.getCcsServices()) {
			serviceMap.put(ccsService.getId(), ccsService);
		}
		this.ccsServiceMap = serviceMap;
	}

	/**
	 * Gets the effective date.
	 */
	public Calendar getEffectiveFromDate() {
		return this.effectiveDate;
	}

	/**
	 * Sets the effective date.
	 * @param effectiveDate
	 */
	public void setEffectiveFromDate(Calendar effectiveDate) {
		// Stores the date and mirrors it into the field, skipping the field once it has been
		// disposed.
		this.effectiveDate = effectiveDate;
	    if (!this.effectiveDateField.isDisposed()) {
    		this.effectiveDateField.setDate(this.effectiveDate);
	    }
	}

	/**
	 * @see org.eclipse.ui.part.ViewPart#setFocus()
	 */
	@Override
	public void setFocus() { }
	
	/* (non-Javadoc)
	 * Method declared on GenericEditorViewPart
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		// Enables editing only for exactly one selected row. For example, zero rows disables it,
		// and so do two rows.
		boolean enabled = this.viewer != null && !this.viewer.getSelection().isEmpty();
		boolean multipleSelected = this.viewer != null && ((IStructuredSelection) this.viewer.getSelection()).size() > 1;
		this.editVacanciesAction.setEnabled(enabled && !multipleSelected);
		menuManager.add(this.editVacanciesAction);
	}
	
	/**
	 * Refreshes the view from the {@link AdministrationUnitEditor}.
	 */
	@Override
	public void refreshViewFromEditor() {
	    // Cancels any queued job first so it does not display again after this synchronous
	    // display. While hidden, nothing is drawn, and viewVisible() catches up later.
	    refreshViewJob.cancel();
	    if (this.viewVisible && this.currentEditor != null) {
	        display();
	    }
	}
	
	/**
	 * Displays the CCMS vacancies and CCS vacancy slots in the table.
	 */
	private void display() {

		// Gets the web service client
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// Gets AdministrationUnit from editor
		AdministrationUnitTO administrationUnitTO = (AdministrationUnitTO) this.currentEditor.getAdapter(AdministrationUnitTO.class);

		// Collects CCMS and CCS vacancies from webservices
		List<CcmsVacancyTO> ccmsVacancies = new ArrayList<CcmsVacancyTO>();
		List<CcsVacancyDateTO> ccsVacancies = new ArrayList<CcsVacancyDateTO>();
		
		// Defaults to the current time when no date has been chosen yet.
		if (this.effectiveDate == null) this.effectiveDate = Calendar.getInstance();
		// The range starts at the effective date so it always includes it, even with no vacancies.
		// With effective date 10 March and vacancies on 12 and 15 March, earliest is 10 March and
		// latest is 15 March, so Next moves to 16 March and Previous to 9 March.
		this.earliestDay = this.effectiveDate;
		this.latestDay = this.effectiveDate;
		
		// Without an administration unit, no query runs and the table ends up with no rows and
		// only the blank column.
		if (administrationUnitTO != null) {
			try {
				// Queries run in this order: CCMS vacancies, then their maps, then CCS vacancies,
				// then their maps. A CoreException at any step empties both vacancy lists, but
				// maps already reloaded keep their new contents.
				ccmsVacancies = wsClient.getAdministrationUnitCcmsVacancies(administrationUnitTO.getId(), CommonUtil.toXmlCalendar((GregorianCalendar) this.effectiveDate));
				loadCcbApprovalMap();
				loadCcmsServiceTypeMap();
				// Obtains CCS vacancy slots from the CCS web service.
				ccsVacancies = wsClient.getAdministrationUnitCcsVacancies(administrationUnitTO.getId(), CommonUtil.toXmlCalendar((GregorianCalendar) this.effectiveDate));
				loadCcsServiceMap();
				loadCcsServiceTypeMap();
			} catch (CoreException ce) {
				// Reports the failure through the base view and goes on to draw an empty table.
				handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.load.error"), ce);
				ccmsVacancies = new ArrayList<CcmsVacancyTO>();
				ccsVacancies = new ArrayList<CcsVacancyDateTO>();
			}
		}

	    // Clear table - begin with columns
		for (TableViewerColumn column : this.dateColumns) {
			// Removes the previous display's dynamic columns before new ones are added, so columns
			// never pile up.
			column.getColumn().dispose();
		}
		this.dateColumns.clear();
		
		// Groups CCMS vacancies under CcbApproval
		Map<Long, List<CcmsVacancyTO>> ccbApprovalVacanciesMap = new HashMap<Long, List<CcmsVacancyTO>>();
		
		// Groups CCS vacancies under CcsService
		Map<String, List<CcsVacancyDateTO>> ccsServiceVacanciesMap = new HashMap<String, List<CcsVacancyDateTO>>();
		
		// Groups CCS vacancies and adds a column per vacancy date
		Set<String> vacancyDateStrings = new HashSet<String>();
		// CCS vacancies are processed first, so their dates get columns first, in the order those
		// dates first appear.
		for (CcsVacancyDateTO vacancy : ccsVacancies) {
			String ccsServiceId = vacancy.getServiceId();
			Calendar vacancyDate = vacancy.getDate().toGregorianCalendar();
			// Column label built from weekday, day of month and month abbreviations in the default
			// locale, for example "Mon, 3 Mar". It carries no year or time.
			String vacancyDateString = String.format("%1$ta, %1$te %1$tb", vacancyDate);
			// Groups the vacancies into one list per service id, creating the list on first sight;
			// each list becomes one table row.
			List<CcsVacancyDateTO> ccsServiceVacancies = ccsServiceVacanciesMap.get(ccsServiceId);
			if (ccsServiceVacancies == null) {
				ccsServiceVacancies = new ArrayList<CcsVacancyDateTO>();
				ccsServiceVacanciesMap.put(ccsServiceId, ccsServiceVacancies);
			}
			ccsServiceVacancies.add(vacancy);
		    
			// Columns are keyed by the label string, so vacancies at different times on the same
			// day share one column. Its label provider uses the day of the first vacancy that
			// created it.
			if ( ! vacancyDateStrings.contains(vacancyDateString)) {
				vacancyDateStrings.add(vacancyDateString);
				TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
				column.getColumn().setAlignment(SWT.CENTER);
				// The provider matches any vacancy whose date falls within that whole day, not
				// just this exact instant.
				column.setLabelProvider(new AvailablePlacesLabelProvider(vacancyDate));
				column.getColumn().setWidth(200);
				column.getColumn().setText(vacancyDateString);
				dateColumns.add(column);
			}
			// Compares instants to widen the displayed range. The vacancy's own Calendar becomes
			// the new bound, with no copy made.
			if (this.earliestDay.compareTo(vacancyDate) > 0) this.earliestDay = vacancyDate; 
			if (this.latestDay.compareTo(vacancyDate) < 0) this.latestDay = vacancyDate; 
		}

	    // Groups CCMS vacancies and adds a column per vacancy date
		for (CcmsVacancyTO vacancy: ccmsVacancies) {
			// CCMS vacancies are grouped by approval id in the same way; a null id forms its own
			// group under the null key.
			Long ccbApprovalId = vacancy.getCcbApprovalPkId();
			Calendar vacancyDate = vacancy.getDate().toGregorianCalendar();
			String vacancyDateString = String.format("%1$ta, %1$te %1$tb", vacancyDate);
			List<CcmsVacancyTO> ccbApprovalVacancies = ccbApprovalVacanciesMap.get(ccbApprovalId);
			if (ccbApprovalVacancies == null) {
				ccbApprovalVacancies = new ArrayList<CcmsVacancyTO>();
				ccbApprovalVacanciesMap.put(ccbApprovalId, ccbApprovalVacancies);
			}
			ccbApprovalVacancies.add(vacancy);
			
			// Dates already given a column by the CCS loop are not added again, so CCS and CCMS
			// rows share date columns.
			if ( ! vacancyDateStrings.contains(vacancyDateString)) {
				vacancyDateStrings.add(vacancyDateString);
				TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
				column.getColumn().setAlignment(SWT.CENTER);
				column.setLabelProvider(new AvailablePlacesLabelProvider(vacancyDate));
				column.getColumn().setWidth(200);
				column.getColumn().setText(vacancyDateString);
				dateColumns.add(column);
			}
			if (this.earliestDay.compareTo(vacancyDate) > 0) this.earliestDay = vacancyDate; 
			if (this.latestDay.compareTo(vacancyDate) < 0) this.latestDay = vacancyDate; 
		}

	    // Extra blank column
		{
		    // Blank trailing column with no header. Adding it to dateColumns means the next
		    // display disposes it with the others.
		    TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		    column.setLabelProvider(new EmptyLabelProvider());
		    column.getColumn().setWidth(200);
		    dateColumns.add(column);
		}
		    
	    ArrayList<Object> viewerInput = new ArrayList<Object>();
	    // CCS rows come before CCMS rows; within each kind the order follows HashMap iteration,
	    // not date or name.
	    viewerInput.addAll(ccsServiceVacanciesMap.values());
	    viewerInput.addAll(ccbApprovalVacanciesMap.values());
	    viewer.setInput(viewerInput);
	    
	    // Packs every column, the fixed ones included, to its content, which replaces the
	    // 200-pixel widths set above.
	    for (TableColumn tableColumn : viewer.getTable().getColumns()) {
	    	tableColumn.pack();
	    }
	}
	
	/**
	 * Cleans up the view before switching the model.
	 */
	public void cleanUpView() {
		// Clears only the rows; the date columns remain until the next display() disposes them.
		this.viewer.setInput(null);
	}
	
	@Override
	protected void viewHidden() {
	    this.viewVisible = false;
	    // Stops any queued refresh so nothing redraws a hidden view.
	    this.refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
	    this.viewVisible  = true;
	    // Displays straight away unless the job is running at that moment, since its own display()
	    // will bring the table up to date.
	    if (this.refreshViewJob.getState() != Job.RUNNING && this.currentEditor != null) {
	        display();
	    }
	}

	/**
	 * Class that identifies the column focused on.
	 *
	 */
	class FocusTableColumnListener implements Listener {
		/**
		 * Hit-tests the click. It finds the row under the point, then checks each column's cell
		 * bounds in that row, keeping the first that contains the point. A click outside any row
		 * leaves focusColumn null.
		 */
		public void handleEvent (Event event) {
            Point pt = new Point(event.x, event.y);
            TableItem item = viewer.getTable().getItem(pt);
            focusColumn = null;
            if (item != null) {
                for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
                    Rectangle columnRectangle = item.getBounds(columnIndex);
                    if (columnRectangle.contains(pt)) {
                        // Column found.
                        focusColumn = columnIndex;
                        return;
                    }
                }
            }
		}
	}

    /**
     * Class that redisplays the vacancies when the effective date is changed.
     *
     */
    class SpecifyVacanciesListener implements Listener {
        public void handleEvent(Event event) {
        	// Takes a clone of the field's date so later changes to the field's Calendar do not
        	// alter effectiveDate; an empty field falls back to now.
        	effectiveDate = null;
        	Calendar cal = Calendar.getInstance();
        	if (effectiveDateField.getDate() != null) cal = (Calendar) effectiveDateField.getDate().clone();
        	effectiveDate = cal;
        	refreshViewFromEditor();
        }
    }
    
    /**
     * Class that moves the effective date to the day before the earliest displayed day when the previous button is clicked.
     *
     */
    class PreviousButtonPressedListener implements Listener {
        public void handleEvent(Event event) {
        	// Clones before subtracting because earliestDay may be effectiveDate itself or a
        	// vacancy's Calendar. With earliest day 10 March, the field is set to 9 March.
        	Calendar newEffectiveDate = (Calendar) earliestDay.clone();
        	newEffectiveDate.add(Calendar.DATE, -1);
        	effectiveDateField.setDate(newEffectiveDate);
        }
    }
    
    /**
     * Class that moves the effective date to the day after the latest displayed day when the next button is clicked.
     *
     */
    class NextButtonPressedListener implements Listener {
        public void handleEvent(Event event) {
        	// Same pattern forward. With latest day 15 March, the field moves to 16 March.
        	Calendar newEffectiveDate = (Calendar) latestDay.clone();
        	newEffectiveDate.add(Calendar.DATE, 1);
        	effectiveDateField.setDate(newEffectiveDate);
        }
    }

    /**
	 * Class that edits the vacancies of the double-clicked row.
	 *
	 */
	class CcbApprovalVacanciesDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			// Calls the action directly, so it does not go through the enablement that
			// fillContextMenu sets for the menu.
			editVacanciesAction.run();
		}
	}
    
	/**
     * Enables users to edit the vacancies of the selected row.
     */
	class EditVacanciesAction extends RepeatableAction {
		
		/**
		 * Results handed from preRepeatableRun to repeatableRun. The CCMS branch fills the first
		 * field and nulls the second, and the CCS branch does the opposite.
		 */
		List<CcmsVacancyTO> ccbApprovalVacancies = null;
		GetRecommendedCcsVacanciesResponseTO recommendedCcsVacanciesResponse = null;
		
		public EditVacanciesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies.error"));
			// Errors in the query phase are reported without a dialog. repeatableRun turns dialogs
			// on while the editor is open and off again once the user confirms.
			showDialogOnError(false);
		}

		/* (non-Javadoc)
		 * Method declared on RepeatableAction
		 */
		protected void preRepeatableRun(IStatus status) {
			
			// Selects first vacancy of the selected row.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			
			// Only the row's first vacancy is inspected to choose a branch; display() groups each
			// row from a single kind of vacancy, so the first element decides the type for the
			// whole row.
			if (selectedObject instanceof List<?>) {
			
				List<Object> selectedVacancies = (List<Object>) selectedObject;
				Object selectedVacancy = selectedVacancies.isEmpty() ? null : selectedVacancies.get(0);
				
				if (selectedVacancy != null) {
				
					if (selectedVacancy instanceof CcmsVacancyTO) {
						CcmsVacancyTO ccmsVacancyTO = (CcmsVacancyTO) selectedVacancy;
					
						// Both ids are needed. Without either one nothing is queried, and the
						// fields keep whatever they held before.
						Long ccbApprovalPkId = ccmsVacancyTO.getCcbApprovalPkId();
						Long administrationUnitId = ccmsVacancyTO.getAdministrationUnitId();

						if (ccbApprovalPkId != null && administrationUnitId != null) {
					
							SpikeWSClient wsClient = Activator.getDefault().getClient();
						
							// Effective date
							if (effectiveDate == null) effectiveDate = Calendar.getInstance();
						
							// Obtains CCMS vacancies that match the restriction.
							try {
								// Queries web service.
								List<CcmsVacancyTO> vacancies = wsClient.getAdministrationUnitRecommendedCcmsVacancies(administrationUnitId, CommonUtil.toXmlCalendar((GregorianCalendar) effectiveDate));
							
								// Looks for CCMS vacancies that belong to the selected CCB approval.
								ccbApprovalVacancies = new ArrayList<CcmsVacancyTO>();
								recommendedCcsVacanciesResponse = null;
								for (CcmsVacancyTO vacancy : vacancies) {
									if (ccbApprovalPkId.equals(vacancy.getCcbApprovalPkId())) {
										ccbApprovalVacancies.add(vacancy);
									}
								}
							} catch (CoreException ce) {
								// On failure both fields are nulled so repeatableRun opens neither
								// the dialog nor the wizard.
								ccbApprovalVacancies = null;
								recommendedCcsVacanciesResponse = null;
								StatusUtil.handleException(getErrorMessage(), ce);
							}
						}
					} else if (selectedVacancy instanceof CcsVacancyDateTO) {
						CcsVacancyDateTO ccsVacancyTO = (CcsVacancyDateTO) selectedVacancy;

						String ccsServiceId = ccsVacancyTO.getServiceId();
						if (ccsServiceId != null) {
							
							SpikeWSClient wsClient = Activator.getDefault().getClient();
						
							// Effective date
							if (effectiveDate == null) effectiveDate = Calendar.getInstance();

							// Obtains CCS vacancies that match the restriction.
							try {
								// Queries web service.
								ccbApprovalVacancies = null;
								// For a CCS row, the whole recommended response is kept, since the
								// wizard needs its vacancy dates, age groups and session types.
								recommendedCcsVacanciesResponse = wsClient.getRecommendedCcsVacancies(ccsServiceId, CommonUtil.toXmlCalendar((GregorianCalendar) effectiveDate));
							} catch (CoreException ce) {
								recommendedCcsVacanciesResponse = null;
								StatusUtil.handleException(getErrorMessage(), ce);
							}
						}
					}
				}
			}
		}
		
		/* (non-Javadoc)
		 * Method declared on RepeatableAction
		 */
		protected void repeatableRun(IStatus status) throws Exception {

			// Displays dialogs in case of errors
			showDialogOnError(true);
			// A cancelled status ends the run without opening anything.
			if (status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			// Constructs the error message.
			String dialogErrorMessage = null;
			// An error status becomes a message shown inside the dialog or wizard, for example the
			// error text followed by ", " and the exception message; a missing exception adds
			// nothing.
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			
			// Opens appropriate dialog
			if (ccbApprovalVacancies != null && ! ccbApprovalVacancies.isEmpty()) {

				// Opens the edit dialog for the CCMS vacancies of the selected CCB approval.
				CcmsVacanciesEditDialogV2 dialog = new CcmsVacanciesEditDialogV2(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.action.editVacancies.dialog.description"),
						dialogErrorMessage);
				// Blocking means open() returns only after the dialog closes, so its result can be
				// checked on the next line.
				dialog.setBlockOnOpen(true);
				dialog.setVacancies(this.ccbApprovalVacancies);
				// Only OK sends the edited vacancies to the web service; cancelling leaves the
				// server data unchanged.
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					ccbApprovalVacancies = dialog.getVacancies(); // Gets modified vacancies.
					webserviceClient.updateCcmsVacancies(ccbApprovalVacancies);
				}
			} else if (recommendedCcsVacanciesResponse != null && recommendedCcsVacanciesResponse.getVacancyDates() != null && ! recommendedCcsVacanciesResponse.getVacancyDates().isEmpty()) {

		        // Opens the wizard for the vacancy dates of the selected CCS service.
		        CcsVacancyPeriodWizard wizard = new CcsVacancyPeriodWizard();
		        // The wizard gets the error message and all three lists from the recommended
		        // response before it is created and opened.
		        wizard.setErrorMessage(dialogErrorMessage);
		        wizard.setCcsVacancyDates(recommendedCcsVacanciesResponse.getVacancyDates());
		        wizard.setCcsAgeGroups(recommendedCcsVacanciesResponse.getAgeGroups());
		        wizard.setCcsSessionTypes(recommendedCcsVacanciesResponse.getSessionTypes());
		        WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		        wizardDialog.create();
		        // As with the dialog, only OK sends the wizard's vacancy dates to the web service.
		        if (wizardDialog.open() == Window.OK) {
					showDialogOnError(false);
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					List<CcsVacancyDateTO> ccsVacancies = wizard.getCcsVacancyDates(); // Gets modified vacancies.
					webserviceClient.updateCcsVacancies(ccsVacancies);
				}
			}

		}
		
		/* (non-Javadoc)
		 * Method declared on RepeatableAction
		 */
		protected void postRepeatableRun(IStatus status) {
			// After an OK status, resetting the editor's input to its current input makes it
			// reload, so the saved changes show up. The cast relies on currentEditor being an
			// AdministrationUnitEditor, the only part type that ioep accepts.
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Simple class that provides the available places of a CCMS vacancy, or Y/N/D for a CCS vacancy date, for a vacancy date.
	 */
	private class AvailablePlacesLabelProvider extends ColumnLabelProvider {
		/**
		 * Inclusive bounds of the column's day, fixed when the column is created.
		 */
		private Calendar startOfDay = null;
		private Calendar endOfDay = null;
		public AvailablePlacesLabelProvider(Calendar focusDate) {
			super();
			// Clones the focus date so adjusting it to the start or end of day leaves the caller's
			// Calendar untouched.
			this.startOfDay = (Calendar) focusDate.clone();
			CommonUtil.setToStartOfDay(this.startOfDay);
			this.endOfDay = (Calendar) focusDate.clone();
			CommonUtil.setToEndOfDay(this.endOfDay);
		}
		public String getText(Object element) {
			// "-" stays when no vacancy in the row falls within this column's day.
			String returnString = "-";
			if (element instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>) element;
				for (Object object : collection) {
					if (object instanceof CcmsVacancyTO) {
						CcmsVacancyTO vacancy = (CcmsVacancyTO) object;
						Calendar vacancyDate = vacancy.getDate().toGregorianCalendar();
						// The first CCMS vacancy within the day that has a non-null count wins. A
						// matching vacancy with a null count is skipped, and the search goes on.
						if (vacancyDate.compareTo(startOfDay) >= 0 && vacancyDate.compareTo(endOfDay) <= 0 && vacancy.getAvailablePlaces() != null) {
							returnString = String.valueOf(vacancy.getAvailablePlaces());
							// Stops iteration when vacancy found.
							break;
						}
					} else if (object instanceof CcsVacancyDateTO) {
						CcsVacancyDateTO vacancy = (CcsVacancyDateTO) object;
						Calendar vacancyDate = vacancy.getDate().toGregorianCalendar();
						// A CCS entry counts only when it has an id. A null availability shows
						// "D", true shows "Y" and false shows "N".
						if (vacancyDate.compareTo(startOfDay) >= 0 && vacancyDate.compareTo(endOfDay) <= 0 && vacancy.getId() != null) {
							if (vacancy.isAvailable() == null) {
								returnString = "D";
							} else {
								returnString = vacancy.isAvailable() ? "Y" : "N";
							}
							break;
						}
					}
				}
			}
			return returnString;
		}
	}

	/**
	 * Simple class that provides the {@link CcmsCcbApprovalTO#getCcbApprovalId()}, or the CCS service name.
	 */
	private class CcbApprovalLabelProvider extends ColumnLabelProvider {
		public CcbApprovalLabelProvider() { }
		public String getText(Object element) {
			// Only the first recognised element of the row is used; the loop stops there even when
			// the lookup finds nothing, leaving "-".
			String returnString = "-";
			if (element instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>) element;
				for (Object object : collection) {
					if (object instanceof CcmsVacancyTO) {
						CcmsVacancyTO vacancy = (CcmsVacancyTO) object;
						CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(vacancy.getCcbApprovalPkId());
						if (ccbApproval != null) returnString = ccbApproval.getCcbApprovalId();
						break;
					} else if (object instanceof CcsVacancyDateTO) {
						CcsVacancyDateTO vacancy = (CcsVacancyDateTO) object;
						CcsServiceTO ccsService = ccsServiceMap.get(vacancy.getServiceId());
						if (ccsService != null) returnString = ccsService.getName();
						break;
					}
				}
			}
			return returnString;
		}
	}

	/**
	 * Simple class that provides the {@link CcmsServiceTypeTO#getAcronym()}, or the CCS service type id.
	 */
	private class ServiceTypeLabelProvider extends ColumnLabelProvider {
		public ServiceTypeLabelProvider() { }
		public String getText(Object element) {
			String returnString = "-";
			if (element instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>) element;
				for (Object object : collection) {
					if (object instanceof CcmsVacancyTO) {
						CcmsVacancyTO vacancy = (CcmsVacancyTO) object;
						CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(vacancy.getCcbApprovalPkId());
						// Two-step lookup, from approval to service type id to acronym. If either
						// step is missing from the maps, the cell shows "-".
						CcmsServiceTypeTO serviceType = ccbApproval == null ? null : ccmsServiceTypeMap.get(ccbApproval.getCcmsServiceTypeId());
						if (serviceType != null) returnString = serviceType.getAcronym();
						break;
					} else if (object instanceof CcsVacancyDateTO) {
						CcsVacancyDateTO vacancy = (CcsVacancyDateTO) object;
						CcsServiceTO ccsService = ccsServiceMap.get(vacancy.getServiceId());
						// Same two-step lookup for CCS rows, from service to service type, showing
						// the type's CCS id.
						CcsServiceTypeTO serviceType = ccsService == null ? null : ccsServiceTypeMap.get(ccsService.getServiceTypeId());
						if (serviceType != null) returnString = serviceType.getCcsId();
						break;
					}
				}
			}
			return returnString;
		}
	}
	
	/**
	 * Simple class that prints an empty string.
	 */
	private class EmptyLabelProvider extends ColumnLabelProvider {
		public EmptyLabelProvider() { }
		public String getText(Object element) {
			return "";
		}
	}
	
	/**
	 * Job to refresh the contents of the view from the editor.
	 */
	class RefreshViewJob extends Job {
	    public RefreshViewJob() {
	        super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.vacancies.job.refresh"));
	        // A system job is hidden from the user's progress views.
	        this.setSystem(true);
	    }
		protected IStatus run(IProgressMonitor monitor) {
			// Skips the work once cancelled; otherwise it runs display() on the UI thread with
			// syncExec, because display() touches widgets.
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
	 * Accepts only {@link AdministrationUnitEditor}s as editors of this view.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		/**
		 * Decides which editors count as this view's editor: only AdministrationUnitEditor
		 * instances.
		 */
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}

}
