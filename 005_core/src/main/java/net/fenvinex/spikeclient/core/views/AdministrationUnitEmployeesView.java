/*
 * Shows the employee registrations of the administration unit open in the active editor as a
 * sortable table, and lets the user create, edit, delete, copy and paste registrations, edit the
 * linked employee record, open the person and run matching reports. RefreshViewJob reads the unit
 * from the editor on the UI thread, fetches registrations and people from the web service in the
 * background, then sets the table input to the registration ids on the UI thread. Table rows are
 * Long registration ids, and the label providers and comparator resolve them through the two
 * shared maps. Actions read the selection through ViewUIAdaptor. After a change on the web service
 * they reset the editor input or reschedule the refresh job.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeQualificationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenPersonAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.EmployeeRoleEditDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.wizards.EmployeeEditWizard;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.EmployeeRegistrationTOFactory;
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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.StyledString.Styler;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Administration Unit - Employees
 */
public class AdministrationUnitEmployeesView extends GenericEditorViewPart {
	// The object that instanceOf's this editor part against the active editor part
	private InstanceOfEditorPart ioep;

	// Registrations and people loaded from the web service
	private Map<Long, EmployeeRegistrationTO> employeeRegistrationsMap = new HashMap<Long, EmployeeRegistrationTO>();
	/**
	 * People keyed by person id, replaced as a whole by loadPersonMap; the name column and the
	 * comparator look people up here by a registration's person id.
	 */
	private Map<Long, SimplePersonTOImpl> personMap = new HashMap<Long, SimplePersonTOImpl>();

	/**
	 * Set and cleared by viewVisible and viewHidden; refreshViewFromEditor schedules a reload only
	 * while it is true, so a hidden view makes no web service calls when the editor changes.
	 */
	boolean viewVisible = false;
	/**
	 * One job instance, created once and reused; callers cancel it and schedule it again instead
	 * of creating new jobs.
	 */
	private RefreshViewJob refreshViewJob;

	/**
	 * Index of the column under the last mouse-down, or null when the click did not hit a row; the
	 * double-click listener uses it to choose between opening the person and editing the
	 * registration.
	 */
	private Integer focusColumn = null;

	/**
	 * Single place for reading the current editor's administration unit and the table selection,
	 * shared by the actions, the menu and the job.
	 */
	private ViewUIAdaptor viewUIAdaptor;

	// Controls
	private TableViewer viewer;
	/**
	 * Status column icons taken from the plug-in's image registry: green when the registration has
	 * a CCS person id, yellow when not.
	 */
	private final Image okImage = Activator.getDefault().getImageRegistry().get("status_green_16.png"); //$NON-NLS-1$
	private final Image warningImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png"); //$NON-NLS-1$
	/**
	 * Bold default font for the employee name column; valueFont is the plain default font used by
	 * every other column.
	 */
	private final Font headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	private final Font valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);

	// Actions
	private CreateRegistrationAction createRegistrationAction;
	private EditRegistrationAction editRegistrationAction;
	private DeleteRegistrationAction deleteRegistrationAction;
	private CopyRegistrationAction copyRegistrationAction;
	private PasteRegistrationAction pasteRegistrationAction;
	private SetEmployeeAction setEmployeeAction;
	private OpenPersonAction showPersonAction;
	/**
	 * Registration held by the copy action and used as the template for paste; the refresh job
	 * clears it when the editor's unit differs from the copied registration's unit, and paste is
	 * enabled only while it is non-null.
	 */
	private EmployeeRegistrationTO copiedRegistration;

	/**
	 * Actions and the refresh job are built before any controls exist; they reach the viewer only
	 * when they run, so createPartControl must have run before any of them is used.
	 */
	public AdministrationUnitEmployeesView() {
		super();
		ioep = new EmployeeInstanceOfEditorPart();
		this.viewUIAdaptor = new ViewUIAdaptor();

		this.createRegistrationAction = new CreateRegistrationAction();
		this.editRegistrationAction = new EditRegistrationAction();
		this.deleteRegistrationAction = new DeleteRegistrationAction();
		this.copyRegistrationAction = new CopyRegistrationAction();
		this.pasteRegistrationAction = new PasteRegistrationAction();
		this.showPersonAction = new OpenPersonAction();
		this.setEmployeeAction = new SetEmployeeAction();

		this.refreshViewJob = new RefreshViewJob();

		copiedRegistration = null;
	}

	/**
	 * Returns the test object that accepts only AdministrationUnitEditor parts.
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Builds the table inside a four-column grid and attaches one label provider per column, the
	 * content provider, the popup menu and the mouse listeners, then calls the base class last.
	 * The column weights 20, 20, 15, 15 and 40 share the width in proportion, each with a minimum
	 * of 100 pixels. For example, out of a total weight of 110, the status column gets 40/110 of
	 * the free space.
	 */
	@Override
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
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// The table sits in its own composite because TableColumnLayout must be the layout of the
		// table's direct parent; a span of 4 makes it fill the whole grid row.
		Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// MULTI lets several rows be selected, which feeds several person_id report parameters;
		// the row actions themselves are enabled only for exactly one selected row.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		// Rows are ordered by person name and then enrolment date, not by registration id.
		viewer.setComparator(new RegistrationIdViewerComparator());
		// NO_RECREATE keeps one tooltip window and updates its content instead of building a new
		// one for each cell.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);

		Table table = viewer.getTable();
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new PersonNameLabelProvider());
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.tableColumn.employee")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new RoleTitleLabelProvider());
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.tableColumn.title")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EnrolmentDateLabelProvider());
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.tableColumn.from")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new WithdrawalDateLabelProvider());
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.tableColumn.to")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new StatusLabelProvider());
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.tableColumn.status")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(40, 100));

		// The input is the key set of employeeRegistrationsMap, so every table element is a Long
		// registration id.
		viewer.setContentProvider(new TOListContentProvider());

		createPopUpMenu(table);

		// Double-click opens the person or edits the registration, depending on the column
		// recorded by the mouse-down listener.
		viewer.addDoubleClickListener(new RegistrationDoubleClickListener());
		// Mouse-down fires before the double-click event, so focusColumn is already set when the
		// double-click listener reads it.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);

		// The base class is called after the table exists.
		super.createPartControl(parent);
	}

	/**
	 * Loads the registrations of one unit and indexes them by id. A null unit id yields an empty
	 * map without calling the service. The new map is filled in a local variable and assigned to
	 * the field in one step, so label providers running on the UI thread never see a half-filled
	 * map. If the service throws, the CoreException propagates and the old map stays in place. A
	 * repeated id keeps the last registration read.
	 */
	private void loadAdministrationUnitEmployeeRegistrations(Long administrationUnitId) throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<EmployeeRegistrationTO> employeeRegistrations = administrationUnitId == null ? new ArrayList<EmployeeRegistrationTO>(
				0) : wsClient.getAdministrationUnitEmployeeRegistrations(administrationUnitId);
		Map<Long, EmployeeRegistrationTO> employeeRegistrationsMap = new HashMap<Long, EmployeeRegistrationTO>();
		for (EmployeeRegistrationTO employeeRegistration : employeeRegistrations)
			employeeRegistrationsMap.put(employeeRegistration.getId(), employeeRegistration);
		this.employeeRegistrationsMap = employeeRegistrationsMap;
	}

	/**
	 * Replaces the person map with the one from the service for every person, not only those of
	 * this unit.
	 */
	private void loadPersonMap() {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		personMap = wsClient.getSimplePeopleMap();
	}

	@Override
	public void setFocus() {
	}

	/**
	 * This method is called just before the context menu is displayed.
	 * 
	 * @param menuManager
	 *            - the menu
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		// Enablement is recomputed on every opening of the menu from the current selection and
		// editor.
		AdministrationUnitTO administrationUnit = viewUIAdaptor.getAdministrationUnit();
		List<Long> registrationIds = viewUIAdaptor.getSelectedRegistrationIds();
		// Together the two flags make every row action require exactly one selected row; with zero
		// or two or more rows those actions are disabled.
		boolean isSelected = registrationIds.size() == 1;
		boolean multipleSelected = registrationIds.size() > 1;

		// Point the show person action at the person of the selected registration
		if (isSelected && !multipleSelected) {
			Long registrationId = registrationIds.get(0);
			// A missing registration leaves the person id null, which the open-person action
			// receives as is.
			EmployeeRegistrationTO registrationPlus = registrationId == null ? null : employeeRegistrationsMap
					.get(registrationId);
			Long personId = registrationPlus == null ? null : registrationPlus.getPersonId();
			showPersonAction.setPersonId(personId);
		}

		editRegistrationAction.setEnabled(isSelected && !multipleSelected);
		deleteRegistrationAction.setEnabled(isSelected && !multipleSelected);
		copyRegistrationAction.setEnabled(isSelected && !multipleSelected);
		// Paste depends only on a copied registration being held, not on the selection.
		pasteRegistrationAction.setEnabled(copiedRegistration != null);
		showPersonAction.setEnabled(isSelected && !multipleSelected);
		setEmployeeAction.setEnabled(isSelected && !multipleSelected);

		// Menu layout: create, edit and delete; then copy and paste; then set employee; then show
		// person; then the optional reports submenu, each group split by a separator.
		menuManager.add(createRegistrationAction);
		menuManager.add(editRegistrationAction);
		menuManager.add(deleteRegistrationAction);

		menuManager.add(new Separator());

		menuManager.add(copyRegistrationAction);
		menuManager.add(pasteRegistrationAction);

		menuManager.add(new Separator());

		menuManager.add(setEmployeeAction);

		menuManager.add(new Separator());

		menuManager.add(showPersonAction);

		// The pattern is case-insensitive and multi-line and covers names starting with
		// administrationUnit. that go on to contain registration or employee, and names starting
		// with employee.
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		Set<String> availableReports = reportClient
				.getList("(?i)(?m)(^administrationUnit\\..*(registration|employee)|^employee).*"); //$NON-NLS-1$
		if (!availableReports.isEmpty()) {
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();

			// The unit parameter is added only when an editor supplies a unit; reports still get
			// the person parameters without it.
			if (administrationUnit != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id"); //$NON-NLS-1$
				reportParameter.setValue(String.valueOf(administrationUnit.getId()));
				reportParameters.add(reportParameter);
			}

			// Removes duplicate persons: if registrations 5 and 9 are selected and both belong to
			// person 42, only one person_id=42 parameter is added. Rows whose registration or
			// person id is missing add nothing.
			Set<Long> foundPersonIds = new HashSet<Long>();
			for (Long registrationId : registrationIds) {
				EmployeeRegistrationTO registrationPlus = registrationId == null ? null : employeeRegistrationsMap
						.get(registrationId);
				Long personId = registrationPlus == null ? null : registrationPlus.getPersonId();
				if (personId != null && !foundPersonIds.contains(personId)) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("person_id"); //$NON-NLS-1$
					reportParameter.setValue(String.valueOf(personId));
					reportParameters.add(reportParameter);
					foundPersonIds.add(personId);
				}
			}

			// One request per available report with the shared parameters, sorted for display;
			// each becomes its own action in the submenu.
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports,
					reportParameters);
			Collections.sort(reportRequests, new ReportRequestComparator());
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports")); //$NON-NLS-1$
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			// The reports submenu and its separator are added only when at least one report
			// matches; otherwise the menu ends with show person.
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * Called when the editor changes. Cancelling first drops any run still waiting, so rapid
	 * editor switches lead to one reload. A run already in progress only checks cancellation at
	 * its start, so it finishes, and scheduling a running Eclipse job makes it run again
	 * afterwards.
	 */
	public void refreshViewFromEditor() {
		refreshViewJob.cancel();
		if (viewVisible)
			refreshViewJob.schedule();
	}

	/**
	 * The input is the live key set of the current map; because a refresh replaces the map object,
	 * this must be called again after each load for the table to show the new ids.
	 */
	private void display() {
		viewer.setInput(employeeRegistrationsMap.keySet());
	}

	/**
	 * Empties the table; the maps and the copied registration are kept.
	 */
	public void cleanUpView() {
		viewer.setInput(null);
	}

	/**
	 * Stops a pending reload; a reload already running still completes and updates the table.
	 */
	protected void viewHidden() {
		this.viewVisible = false;
		this.refreshViewJob.cancel();
	}

	/**
	 * Reloads on becoming visible unless a run is already in progress, which will update the table
	 * itself.
	 */
	protected void viewVisible() {
		this.viewVisible = true;
		if (refreshViewJob.getState() != Job.RUNNING)
			refreshViewJob.schedule();
	}

	/*
	 * Update the internal model for the whole view
	 */
	class RefreshViewJob extends Job {
		/**
		 * Written on the UI thread inside syncExec and read afterwards on the job thread, because
		 * the editor must be queried on the UI thread.
		 */
		private AdministrationUnitTO administrationUnit;

		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.job.refresh")); //$NON-NLS-1$
			// A system job is not shown in the progress views.
			this.setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// Cancellation is checked once, before any work; once past this check, a run finishes
			// its loading and display.
			if (!monitor.isCanceled()) {
				try {
					// syncExec blocks the job until the UI thread has read the unit, so the value
					// below is the current one.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							administrationUnit = viewUIAdaptor.getAdministrationUnit();
						}
					});

					// Clears the copy when the user moved to a different unit. For example, a
					// registration copied in unit 7 is dropped when the editor shows unit 8, and
					// paste becomes disabled.
					if (administrationUnit != null && administrationUnit.getId() != null) {
						if (copiedRegistration != null
								&& !administrationUnit.getId().equals(
										copiedRegistration.getAdministrationUnitId()))
							copiedRegistration = null;
						// Registrations load before people; if the registration call throws, the
						// people are not reloaded and display is skipped, leaving the previous
						// rows.
						loadAdministrationUnitEmployeeRegistrations(administrationUnit.getId());
						loadPersonMap();
					} else
						employeeRegistrationsMap = new HashMap<Long, EmployeeRegistrationTO>();
					// The table may only be changed on the UI thread.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							display();
						}
					});
				} catch (final CoreException ce) {
					// Errors are reported on the UI thread, since handleException may open a
					// dialog.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							handleException(
									Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.load.error"), //$NON-NLS-1$
									ce);
						}
					});
				}
			}
			// Returns OK even after an error, because the error has already been reported through
			// handleException.
			return Status.OK_STATUS;
		}
	}

	/**
	 * Find which column has the mouse focus.
	 */
	class FocusTableColumnListener implements Listener {
		/**
		 * Hit-tests the click point against each cell's bounds of the row under the mouse.
		 */
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			// Reset first, so a click below the last row or outside every cell leaves no stale
			// column.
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

	/**
	 * A listener that handles IDoubleClick events on the TableViewer list.
	 */
	class RegistrationDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			// Column 0 (the name) or no known column opens the person; any other column edits the
			// registration. For example, a double-click on the "from" date column (index 2) runs
			// the edit action.
			if (focusColumn != null && focusColumn != 0)
				editRegistrationAction.run();
			else {
				// Point the show person action at the person of the selected registration
				Long registrationId = viewUIAdaptor.getRegistrationId();
				EmployeeRegistrationTO registrationPlus = registrationId == null ? null : employeeRegistrationsMap
						.get(registrationId);
				Long personId = registrationPlus == null ? null : registrationPlus.getPersonId();
				showPersonAction.setPersonId(personId);
				showPersonAction.run();
			}

		}
	}

	/**
	 * Create action run in three stages: preRepeatableRun prepares a new registration,
	 * repeatableRun shows the dialog and calls the service, and postRepeatableRun reloads the
	 * editor. The fields carry state between the stages.
	 */
	class CreateRegistrationAction extends RepeatableAction {
		EmployeeRegistrationTO registration;
		AdministrationUnitTO administrationUnit;

		public CreateRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.createRegistration")); //$NON-NLS-1$
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.createRegistration.error")); //$NON-NLS-1$
			this.showDialogOnError(false);
		}

		/**
		 * Prepares a new registration for the editor's unit, with today's date at start of day as
		 * enrolment date.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			administrationUnit = viewUIAdaptor.getAdministrationUnit();
			Calendar today = Calendar.getInstance();
			CommonUtil.setToStartOfDay(today);

			registration = new EmployeeRegistrationTO();
			// With no unit in the editor, the unit id stays null and the dialog leaves the unit
			// selectable, see setLockAdministrationUnit below.
			registration.setAdministrationUnitId(administrationUnit == null ? null : administrationUnit.getId());
			registration.setEnrolmentDate(CommonUtil.toXmlCalendar(today));
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Does nothing after a cancel. After an error, the dialog opens again showing the
			// action's error message followed by ", " and the exception message, or the error
			// message alone when the status has no exception.
			if (registration != null && status.getSeverity() != Status.CANCEL) {
				String errorMessage;
				String dialogErrorMessage = null;
				if (status.getSeverity() == Status.ERROR) {
					errorMessage = getErrorMessage();
					String exception = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
					dialogErrorMessage = errorMessage + exception;
				}

				EmployeeRoleEditDialog dialog = new EmployeeRoleEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.createRegistration.dialog.title"), //$NON-NLS-1$
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.createRegistration.dialog.description"), //$NON-NLS-1$
						dialogErrorMessage);
				// The unit is locked only when one is already known.
				dialog.setLockAdministrationUnit(registration.getAdministrationUnitId() != null);
				dialog.setEmployeeRegistration(registration);
				dialog.setBlockOnOpen(true);
				// Only OK sends anything; cancelling the dialog creates nothing. A service failure
				// propagates out of this method as an exception.
				if (dialog.open() == Window.OK) {
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient();
					// The field keeps what the user entered, so if repeatableRun is called again,
					// the dialog reopens with those entries.
					registration = dialog.getEmployeeRegistration();

					webserviceClient.createEmployeeRegistration(registration);
				}
			}
		}

		// Reloads the current editor's input after a successful run.
		@Override
		protected void postRepeatableRun(IStatus status) {
			// Resets the editor to its own input only after success and only while an editor is
			// open; the cast requires that editor to be an AdministrationUnitEditor.
			if (status != null && status.getSeverity() == IStatus.OK && currentEditor != null) {
				// Notify the AdministrationUnitEditor to updateInput(...) from
				// the current editor
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Edit action for the selected registration; it follows the same stages as create but updates
	 * rather than creates, and locks both unit and employee.
	 */
	class EditRegistrationAction extends RepeatableAction {
		EmployeeRegistrationTO registration;

		public EditRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.editRegistration")); //$NON-NLS-1$
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.editRegistration.error")); //$NON-NLS-1$
			this.showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Takes the registration for the first selected id from the loaded map; the dialog
			// edits that object.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				Long registrationId = (Long) selectedObject;
				registration = registrationId == null ? null
						: (EmployeeRegistrationTO) employeeRegistrationsMap.get(registrationId);
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Skips a cancel; after an error, the dialog shows the error message followed by ", "
			// and the exception message.
			if (registration != null && status.getSeverity() != Status.CANCEL) {
				String errorMessage;
				String dialogErrorMessage = null;
				if (status.getSeverity() == Status.ERROR) {
					errorMessage = getErrorMessage();
					String exception = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
					dialogErrorMessage = errorMessage + exception;
				}

				EmployeeRoleEditDialog dialog = new EmployeeRoleEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.editRegistration.dialog.title"), //$NON-NLS-1$
						Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.editRegistration.dialog.description"), //$NON-NLS-1$
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				// With unit and employee locked, only the role details can be changed.
				dialog.setLockAdministrationUnit(true);
				dialog.setLockEmployee(true);

				// Dialog-on-error is switched on only while the registration is loaded into the
				// dialog, and off again before the dialog opens.
				showDialogOnError(true);
				dialog.setEmployeeRegistration(registration);
				showDialogOnError(false);
				// The dialog is not validated when first shown.
				dialog.setValidateOnDisplay(false);

				if (dialog.open() == Window.OK) {
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient();
					registration = dialog.getEmployeeRegistration();
					webserviceClient.updateEmployeeRegistration(registration);
				}
			}
		}

		// Reloads the current editor's input after a successful run.
		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only a successful run resets the editor's input.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// Notify the AdministrationUnitEditor to updateInput(...) from the current
				// editor
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Deletes the single selected registration after a confirmation, then resets the editor;
	 * service errors are reported through StatusUtil instead of being thrown.
	 */
	class DeleteRegistrationAction extends Action {
		public DeleteRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.deleteRegistration")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// No selection means no dialog and no call.
			Long registrationId = viewUIAdaptor.getRegistrationId();

			if (registrationId != null) {
				// A cancelled confirmation deletes nothing.
				boolean confirmed = MessageDialog
						.openConfirm(
								Display.getCurrent().getActiveShell(),
								Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.deleteRegistration.confirm.title"), //$NON-NLS-1$
								Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.deleteRegistration.confirm.message")); //$NON-NLS-1$
				if (confirmed) {
					try {
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
								.getDefault().getClient();
						// The editor is reset only if the delete call returns without a
						// CoreException.
						wsClient.deleteEmployeeRegistration(registrationId);

						// Notify the AdministrationUnitEditor to updateInput(...) from the current
						// editor
						((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());

					} catch (CoreException ce) {
						StatusUtil
								.handleException(
										Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.deleteRegistration.error"), //$NON-NLS-1$
										ce);
					}
				}
			}
		}
	}

	/**
	 * Stores the selected registration from the map as the paste template; it keeps a reference,
	 * and paste makes the copy.
	 */
	class CopyRegistrationAction extends Action {
		public CopyRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.copy")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			Long registrationId = viewUIAdaptor.getRegistrationId();
			// The stored value is whatever the map holds for the first selected id.
			EmployeeRegistrationTO registration = employeeRegistrationsMap.get(registrationId);
			copiedRegistration = registration;
		}
	}

	/**
	 * Creates a new registration from the copied one through the create dialog, with the unit
	 * locked, then reloads this view.
	 */
	class PasteRegistrationAction extends Action {
		public PasteRegistrationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.paste")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Enabled only while a copy is held, but checked again here.
			if (copiedRegistration != null) {
				Calendar today = Calendar.getInstance();
				CommonUtil.setToStartOfDay(today);

				// The factory copy is what the dialog edits, so changes in the dialog do not alter
				// copiedRegistration.
				EmployeeRegistrationTO workingCopy = EmployeeRegistrationTOFactory
						.copy(copiedRegistration);
				// A null id makes the service create a new registration rather than update the
				// copied one.
				workingCopy.setId(null);

				try {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient();

					// dialog
					String dialogErrorMessage = null;

					EmployeeRoleEditDialog dialog = new EmployeeRoleEditDialog(
							Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.createRegistration.dialog.title"), //$NON-NLS-1$
							Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.createRegistration.dialog.description"), //$NON-NLS-1$
							dialogErrorMessage);
					// A pasted registration stays in the copied registration's unit; the employee
					// stays editable.
					dialog.setLockAdministrationUnit(true);
					dialog.setEmployeeRegistration(workingCopy);
					dialog.setBlockOnOpen(true);
					if (dialog.open() == Window.OK) {
						workingCopy = dialog.getEmployeeRegistration();
						wsClient.createEmployeeRegistration(workingCopy);

						// Reloads through refreshViewFromEditor, which runs only while the view is
						// visible.
						refreshViewFromEditor();
					}
				} catch (CoreException ce) {
					StatusUtil
							.handleException(
									Messages.getString("net.fenvinex.spikeclient.core.employee.view.registrations.action.createRegistration.error"), //$NON-NLS-1$
									ce);
				}
			}
		}
	}

	/**
	 * Edits the employee record and qualifications of the selected registration's person in a
	 * wizard, then sends one set request with the kept qualifications and the ids of those that
	 * were removed.
	 */
	class SetEmployeeAction extends RepeatableAction {
		EmployeeTO employee;
		List<EmployeeQualificationTO> qualifications;
		/**
		 * Ids of the qualifications as loaded, used to work out which ones the wizard removed.
		 */
		Set<Long> originalQualificationIds;

		/**
		 * This constructor sets no error message.
		 */
		public SetEmployeeAction(String name) {
			super(name);
		}

		public SetEmployeeAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.setEmployee")); //$NON-NLS-1$
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.employee.view.details.action.setEmployee.error")); //$NON-NLS-1$
		}

		/**
		 * Loads the employee record and qualifications of the selected row's person.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			EmployeePlusTO employeePlus = null;
			// Cleared first, so a row without a person, or a failed load, leaves employee null and
			// repeatableRun does nothing.
			employee = null;
			Long employeeRoleId = viewUIAdaptor.getRegistrationId();
			EmployeeRegistrationTO employeeRole = employeeRoleId == null ? null
					: (EmployeeRegistrationTO) employeeRegistrationsMap.get(employeeRoleId);
			Long personId = employeeRole == null ? null : employeeRole.getPersonId();
			// On a service error the error is reported and the method returns early with employee
			// still null.
			if (personId != null) {
				try {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient();
					employeePlus = wsClient.getEmployee(personId);
				} catch (CoreException ce) {
					StatusUtil.handleException(ce.getMessage(), ce);
					return;
				}
				employee = employeePlus == null ? null : employeePlus.getEmployee();
				// A missing employee record gives an empty qualification list.
				qualifications = employeePlus == null ? new ArrayList<EmployeeQualificationTO>(0)
						: employeePlus.getQualifications();
				// If there is no employees record for the person yet, we need to create a new
				// one
				if (employee == null) {
					employee = new EmployeeTO();
					employee.setPersonId(personId);
				}
				// Null or empty qualifications give an empty original set, so no deletions can be
				// sent.
				if (qualifications == null || qualifications.size() <= 0)
					originalQualificationIds = Collections.emptySet();
				else {
					// Sized for exactly the loaded count with a load factor of 1.
					originalQualificationIds = new HashSet<Long>(qualifications.size(), 1);
					for (EmployeeQualificationTO qualification : qualifications)
						originalQualificationIds.add(qualification.getId());
				}
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Dialog-on-error stays on while the wizard is open and is switched off once the user
			// confirms.
			showDialogOnError(true);
			if (employee != null && status.getSeverity() != Status.CANCEL) {
				String errorMessage;
				String dialogErrorMessage = null;
				if (status.getSeverity() == Status.ERROR) {
					errorMessage = getErrorMessage();
					String exception = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
					dialogErrorMessage = errorMessage + exception;
				}
				EmployeeEditWizard wizard = new EmployeeEditWizard();
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setEmployee(employee);
				wizard.setEmployeeQualifications(qualifications);
				WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(),
						wizard);
				wizardDialog.create();
				if (wizardDialog.open() == Window.OK) {
					// From here the wizard's results replace the loaded employee and
					// qualifications.
					showDialogOnError(false);
					employee = wizard.getEmployee();
					qualifications = wizard.getEmployeeQualifications();

					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient();
					EmployeeSetRequestTO wsRequest = new EmployeeSetRequestTO();
					wsRequest.setEmployee(employee);
					// Every remaining qualification is sent, both new and existing.
					if (qualifications != null)
						wsRequest.getQualifications().addAll(qualifications);
					// Removed ids are the original ids minus those still present. For example,
					// originals {1, 2, 3} and a wizard result with ids 2, 3 and a new one with a
					// null id give {2, 3, null}, so only 1 is sent as deleted.
					if (originalQualificationIds.size() > 0) {
						Set<Long> deletedQualificationIds;
						if (qualifications == null || qualifications.size() <= 0)
							deletedQualificationIds = originalQualificationIds;
						else { // qualifications.size() > 0
							// If the wizard returns no qualifications, every original id is marked
							// deleted.
							Set<Long> qualificationsPkIds = new HashSet<Long>(qualifications.size(),
									1);
							for (EmployeeQualificationTO qualification : qualifications)
								qualificationsPkIds.add(qualification.getId());
							deletedQualificationIds = new HashSet<Long>(originalQualificationIds);
							deletedQualificationIds.removeAll(qualificationsPkIds);
						}
						wsRequest.getDeletedQualificationPkIds().addAll(deletedQualificationIds);
					}
					// A failure here propagates as an exception, before the status below is set to
					// OK.
					wsClient.setEmployee(wsRequest);
					// Marks success or cancel, so postRepeatableRun reloads only after a confirmed
					// save.
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);

			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Reloads this view directly by scheduling the job, whether or not the view is
			// visible.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// Reload this view's registrations
				refreshViewJob.schedule();
			}
		}
	}

	/**
	 * Gathers the reads of the active editor and the table selection used across the view.
	 */
	class ViewUIAdaptor {
		/**
		 * Returns the unit the editor adapts to, or null when no editor is set; the refresh job
		 * calls it inside syncExec so that it runs on the UI thread.
		 */
		public AdministrationUnitTO getAdministrationUnit() {
			AdministrationUnitTO administrationUnit;
			administrationUnit = currentEditor == null ? null : (AdministrationUnitTO) currentEditor
					.getAdapter(AdministrationUnitTO.class);
			return administrationUnit;
		}

		public Long getRegistrationId() {
			Long returnValue = null;
			// Only the first selected element counts; anything that is not a Long gives null.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long)
				returnValue = (Long) selectedObject;
			return returnValue;
		}

		public List<Long> getSelectedRegistrationIds() {
			// Unchecked list of the selected elements, which are Long ids given the content
			// provider; it is empty when nothing is selected.
			List<Long> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}

		/**
		 * Selects the given ids without scrolling them into view.
		 */
		public void setSelectedRegistrationIds(List<Long> newSelection) {
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}

	/**
	 * Name column: shows "first names last name" in bold, or the Unknown message when the
	 * registration or person cannot be found.
	 */
	private class PersonNameLabelProvider extends StyledCellLabelProvider {
		private final Styler styler = new Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = headingFont;
			}
		};

		public PersonNameLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			// The element is resolved to a registration, then to a person through the
			// registration's person id.
			EmployeeRegistrationTO registration = cell.getElement() instanceof Long ? (EmployeeRegistrationTO) employeeRegistrationsMap
					.get(cell.getElement()) : null;
			// A person missing from personMap, for example before the first people load, shows as
			// Unknown.
			SimplePersonTO person = registration != null ? (SimplePersonTO) personMap.get(registration
					.getPersonId()) : null;

			// The style ranges carry the bold font into the cell.
			if (person != null) {
				StyledString styledString = new StyledString(
						person.getFirstNames() + " " + person.getLastName(), styler); //$NON-NLS-1$
				cell.setText(styledString.toString());
				cell.setStyleRanges(styledString.getStyleRanges());
			} else
				cell.setText(Messages.getString("Unknown")); //$NON-NLS-1$

			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Row height is 1.5 times the font height, truncated: a 15-pixel font gives 22.5, so
			// 22 pixels. The other columns use the same rule, so rows stay even.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Title column: the registration's title in the plain font, or an empty string when the title
	 * or registration is missing.
	 */
	private class RoleTitleLabelProvider extends StyledCellLabelProvider {
		private final Styler styler = new Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		public RoleTitleLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			EmployeeRegistrationTO registration = cell.getElement() instanceof Long ? (EmployeeRegistrationTO) employeeRegistrationsMap
					.get(cell.getElement()) : null;
			// A null title becomes an empty string.
			String title = registration == null || registration.getTitle() == null ? "" //$NON-NLS-1$
					: registration.getTitle();
			StyledString styledString = new StyledString(title, styler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * From column: enrolment date in medium date style, formatted in the time zone stored in the
	 * date itself; empty when there is no date.
	 */
	private class EnrolmentDateLabelProvider extends StyledCellLabelProvider {
		private final Styler styler = new Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		public EnrolmentDateLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			EmployeeRegistrationTO registration = cell.getElement() instanceof Long ? (EmployeeRegistrationTO) employeeRegistrationsMap
					.get(cell.getElement()) : null;
			// Converts the XML date to a Gregorian calendar twice: once for its time zone and once
			// for the instant to format.
			String dateTime = registration.getEnrolmentDate() == null ? "" //$NON-NLS-1$
					: DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
							registration.getEnrolmentDate().toGregorianCalendar()
									.getTimeZone()).format(registration.getEnrolmentDate()
							.toGregorianCalendar().getTime());
			StyledString styledString = new StyledString(dateTime, styler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * To column: withdrawal date, formatted the same way as the enrolment date; empty when there
	 * is none.
	 */
	private class WithdrawalDateLabelProvider extends StyledCellLabelProvider {
		private final Styler styler = new Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		public WithdrawalDateLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			EmployeeRegistrationTO registration = cell.getElement() instanceof Long ? (EmployeeRegistrationTO) employeeRegistrationsMap
					.get(cell.getElement()) : null;
			// No withdrawal date gives an empty cell.
			String dateTime = registration.getWithdrawalDate() == null ? "" //$NON-NLS-1$
					: DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
							registration.getWithdrawalDate().toGregorianCalendar()
									.getTimeZone()).format(registration.getWithdrawalDate()
							.toGregorianCalendar().getTime());
			StyledString styledString = new StyledString(dateTime, styler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Status column: green icon and the CCS personnel message when the registration has a
	 * non-blank CCS person id, otherwise yellow icon and the not-CCS message.
	 */
	private class StatusLabelProvider extends StyledCellLabelProvider {
		private final Styler styler = new Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		public StatusLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			cell.getElement();
			EmployeeRegistrationTO registration = cell.getElement() instanceof Long ? (EmployeeRegistrationTO) employeeRegistrationsMap
					.get(cell.getElement()) : null;
			if (registration != null)
				registration.getCcmsPersonnelRelationshipPkId();
			// The id is trimmed, so an id of only spaces counts as blank; a missing registration
			// also counts as not CCS personnel.
			boolean ccsPersonnel = registration != null && registration.getCcsPersonId() != null
					&& registration.getCcsPersonId().trim().length() > 0;

			Image statusImage = null;
			String statusMessage = null;
			// Exactly one of the two icon and message pairs is always chosen.
			if (ccsPersonnel) {
				statusImage = okImage;
				statusMessage = Messages
						.getString("net.fenvinex.spikeclient.core.employee.view.registrations.label.ccsPersonnel"); //$NON-NLS-1$
			} else {
				statusImage = warningImage;
				statusMessage = Messages
						.getString("net.fenvinex.spikeclient.core.employee.view.registrations.label.notCcsPersonnel"); //$NON-NLS-1$
			}
			StyledString styledString = new StyledString(statusMessage, styler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			cell.setImage(statusImage);
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Orders rows by first names, then last names, both ignoring case, then by enrolment date; any
	 * pair it cannot resolve compares as equal.
	 */
	private class RegistrationIdViewerComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			// Elements that are not Long ids are left unordered.
			if (e1 instanceof Long && e2 instanceof Long) {
				EmployeeRegistrationTO registrationPlus1 = (EmployeeRegistrationTO) employeeRegistrationsMap
						.get(e1);
				EmployeeRegistrationTO registrationPlus2 = (EmployeeRegistrationTO) employeeRegistrationsMap
						.get(e2);
				// The comparison reads the maps as they stand, so it reflects the data of the last
				// load.
				if (registrationPlus1 != null && registrationPlus2 != null) {
					SimplePersonTOImpl person1 = personMap.get(registrationPlus1.getPersonId());
					SimplePersonTOImpl person2 = personMap.get(registrationPlus2.getPersonId());
					// Name comparison runs only when both people are known. For example, "anna"
					// and "ANNA" tie, and the last names then decide.
					if (person1 != null && person2 != null) {
						if (person1.getFirstNames() != null && person2.getFirstNames() != null)
							result = person1.getFirstNames().compareToIgnoreCase(person2.getFirstNames());
						if (result == 0 && person1.getLastName() != null
								&& person2.getLastName() != null)
							result = person1.getLastName().compareToIgnoreCase(person2.getLastName());
					}
					// Equal or unknown names fall back to enrolment date, earliest first.
					if (result == 0) {
						XMLGregorianCalendar t1 = registrationPlus1.getEnrolmentDate();
						XMLGregorianCalendar t2 = registrationPlus2.getEnrolmentDate();
						// XMLGregorianCalendar.compare returns 2 for an indeterminate pair, which
						// sorts the first after the second.
						if (t1 != null && t2 != null)
							result = t1.compare(t2);
					}
				}
			}
			// Returns 0 when either registration is missing, keeping those rows in the viewer's
			// order.
			return result;
		}
	}

	/**
	 * Accepts only AdministrationUnitEditor parts.
	 */
	class EmployeeInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}
}
