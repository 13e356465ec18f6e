/*
 * Shows the employee details of the person adapted from the current editor: roles, user accounts,
 * attendances, qualifications and an NQA ID, each in a headerless table or label pair, and lets
 * the user edit or delete that employee. A RefreshViewJob reads the person on the UI thread and
 * loads data through SpikeWSClient on its own thread into id-keyed maps. It then calls display on
 * the UI thread, which gives each table the key set of its map. Every table row is therefore a
 * Long id that label providers, the attendance comparator, double-click listeners and context
 * menus resolve through those maps and the administration unit map. Refreshes are scheduled only
 * while the view is visible, and the edit and delete actions schedule one after they save.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeQualificationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenAdministrationUnitAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.wizards.EmployeeEditWizard;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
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
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchPart;

/**
 * EmployeeDetailsView provides a view into the employee details.
 * 
 */
public class EmployeeDetailsView extends GenericEditorViewPart {

	/**
	 * Returned by getInstanceOfEditorPartObject; its test answers true only for AdultEditor parts.
	 */
	private InstanceOfEditorPart ioep;

	/**
	 * Null when no person is open, the person is not an employee, or nothing has loaded yet.
	 * display uses null to disable the role, attendance and qualification tables, and
	 * SetEmployeeAction takes its employee and qualifications from here.
	 */
	private EmployeePlusTO employeePlus = null;

	/**
	 * Keyed by attendance id in server order, though the attendance table reorders rows with
	 * AttendanceIdViewerComparator. Like the other maps, loaders replace it with a new instance
	 * rather than editing it, and its key set is the table input.
	 */
	private Map<Long, EmployeeAttendanceTO> employeeAttendancesMap = new LinkedHashMap<>();

	/**
	 * Read by the role label providers, the role double-click listener and the role context menu
	 * to turn a selected registration id into an administration unit id.
	 */
	private Map<Long, EmployeeRegistrationTO> employeeRolesMap = new HashMap<>();

	/**
	 * Only the qualification label provider reads it; display hides the qualification section when
	 * it is empty.
	 */
	private Map<Long, EmployeeQualificationTO> employeeQualificationsMap = new HashMap<>();

	/**
	 * The person's accounts keyed by account id, in server order; loaded whether or not the person
	 * is an employee.
	 */
	private Map<Long, UserAccountTO> personUserAccountsMap = new LinkedHashMap<>();

	/**
	 * Unit id to unit, used only to turn unit ids from roles, accounts and attendances into names
	 * and to sort attendances; replaced by whatever the client returns on each refresh.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();

	/**
	 * The flag indicating that the view is visible.
	 */
	boolean viewVisible = false;

	/**
	 * One Job object never runs twice at once, so refreshes through this instance never overlap.
	 */
	private final RefreshViewJob refreshViewJob;

	/**
	 * Holds the widget reads and writes: selections, the editor's person, the NQA field and
	 * section visibility.
	 */
	private final ViewUIAdaptor viewUIAdaptor;

	/**
	 * Shown and hidden together with nqaIdField by ViewUIAdaptor.showNqaId.
	 */
	private Label nqaIdLabel;

	private Label nqaIdField;

	/**
	 * Each of these tables gets a key set of the matching map as input, so its elements are Long
	 * ids.
	 */
	private TableViewer qualificationsViewer;

	private TableViewer userAccountsViewer;

	private TableViewer employeeAttendancesViewer;

	private TableViewer employeeRolesViewer;

	/**
	 * fillContextMenu enables this only while a loaded employee record exists.
	 */
	private final ViewEmployeeAttendancesAction viewAttendancesAction;

	private final ViewEmployeeRolesAction viewRolesAction;

	private final ViewUserAccountsAction viewUserAccountsAction;

	/**
	 * Shared by the role double-click, the role context menu and the user account double-click;
	 * each sets the unit id just before running or adding it.
	 */
	private final OpenAdministrationUnitAction showAdministrationUnitAction;

	/**
	 * Opens the employee wizard; run from the pane double-click, the qualification table
	 * double-click and the pane menu.
	 */
	private final SetEmployeeAction setEmployeeAction;

	private final DeleteEmployeeAction deleteEmployeeAction;

	/**
	 * One instance feeds all four tables; each input is a Set of Long ids.
	 */
	private final TOListContentProvider contentProvider;

	/**
	 * Default constructor.
	 */
	public EmployeeDetailsView() {
		// The final fields must be assigned here; the listeners and menus built later in
		// createPartControl capture them.
		super();
		ioep = new EmployeeInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		showAdministrationUnitAction = new OpenAdministrationUnitAction();
		viewAttendancesAction = new ViewEmployeeAttendancesAction();
		viewRolesAction = new ViewEmployeeRolesAction();
		viewUserAccountsAction = new ViewUserAccountsAction();
		setEmployeeAction = new SetEmployeeAction();
		deleteEmployeeAction = new DeleteEmployeeAction();
		refreshViewJob = new RefreshViewJob();
		contentProvider = new TOListContentProvider();
	}

	/**
	 * @return the instanceOfEditorPart
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	class EmployeeInstanceOfEditorPart implements InstanceOfEditorPart {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return (part instanceof AdultEditor);
		}

	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize it.
	 * 
	 * @param parent
	 *            the parent widget
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Builds a two-column grid inside the scrolled details area: roles, user accounts and
		// attendances in the left half, qualifications and the NQA ID pair in the right. Each
		// section is a heading label over a composite holding one headerless table whose columns
		// TableColumnLayout sizes.
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		GridData gridData;

		// Create the scrolled details composite.
		GridLayout detailsLayout = new GridLayout();
		// Two halves side by side with 10 pixels of side margin and 50 pixels between them.
		detailsLayout.numColumns = 2;
		detailsLayout.marginWidth = 10;
		detailsLayout.marginHeight = 0;
		detailsLayout.horizontalSpacing = 50;
		// The composites below are all added to details, so this call has to come first.
		createScrolledDetailsComposite(parent, detailsLayout);

		// Create the left details composite.
		GridLayout leftDetailsLayout = new GridLayout();
		leftDetailsLayout.numColumns = 2;
		leftDetailsLayout.marginWidth = 0;
		leftDetailsLayout.marginHeight = 0;
		// Both halves grab extra width, so spare space is shared between them.
		gridData = new GridData(SWT.NONE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		Composite leftDetails = new Composite(details, SWT.NONE);
		leftDetails.setLayout(leftDetailsLayout);
		leftDetails.setLayoutData(gridData);
		leftDetails.setBackground(details.getBackground());

		// Create the right details composite.
		GridLayout rightDetailsLayout = new GridLayout();
		rightDetailsLayout.numColumns = 2;
		rightDetailsLayout.marginWidth = 0;
		rightDetailsLayout.marginHeight = 0;
		gridData = new GridData(SWT.NONE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		Composite rightDetails = new Composite(details, SWT.NONE);
		rightDetails.setLayout(rightDetailsLayout);
		rightDetails.setLayoutData(gridData);
		rightDetails.setBackground(details.getBackground());

		/*
		 * Do left details composite.
		 */
		// Create the roles heading.
		Label label = new Label(leftDetails, SWT.NONE);
		// The heading takes a cell of leftDetails; the composite beneath it spans both columns.
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.heading.roles"));
		// Create the roles composite.
		Composite viewerComposite = new Composite(leftDetails, SWT.NONE);
		viewerComposite.setBackground(leftDetails.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		// Spanning both columns puts the table on its own row under its heading, indented 10
		// pixels.
		gridData.horizontalSpan = 2;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);
		// Create the column layout.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		// TableColumnLayout sizes columns from ColumnWeightData and expects the table to be this
		// composite's only child.
		viewerComposite.setLayout(tableColumnLayout);
		// Create the table viewer.
		employeeRolesViewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.NO_SCROLL);
		employeeRolesViewer.getTable().setFont(UIPreferencesUtil.VIEW_VALUE_FONT);
		employeeRolesViewer.getTable().setForeground(UIPreferencesUtil.VIEW_VALUE_FONT_COLOUR);
		employeeRolesViewer.getTable().setBackground(UIPreferencesUtil.VIEW_VALUE_BACKGROUND_COLOUR);
		// Turns on per-cell tooltips from the label providers; NO_RECREATE keeps a shown tooltip
		// while the pointer stays in the area that raised it.
		ColumnViewerToolTipSupport.enableFor(employeeRolesViewer, ColumnViewerToolTipSupport.NO_RECREATE);
		// Create the name column.
		TableViewerColumn column = new TableViewerColumn(employeeRolesViewer, SWT.NONE);
		column.setLabelProvider(new EmployeeRoleAdministrationUnitNameLabelProvider());
		// Weights 50, 30 and 30 share the width, each column at least 100 pixels: in a 550-pixel
		// table the unit name gets 250 and each date column 150.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		// Create the starting date column.
		column = new TableViewerColumn(employeeRolesViewer, SWT.NONE);
		column.setLabelProvider(new EmployeeRoleFromLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 100));
		// Create the ending date column.
		column = new TableViewerColumn(employeeRolesViewer, SWT.NONE);
		column.setLabelProvider(new EmployeeRoleToLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 100));
		// Decide what we are providing content for (params) and from where (employeeRolesViewer). The viewer is then
		// used to present the selected models.
		employeeRolesViewer.setContentProvider(contentProvider);
		// Add the context menu.
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is emptied before each showing, so the listener rebuilds it from the current
		// selection every time.
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillEmployeeRolesViewerContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		// The menu is attached to the table widget, so right-clicks on the table open this menu
		// rather than the one attached to details.
		Menu popUpMenu = popUpMenuManager.createContextMenu(employeeRolesViewer.getTable());
		employeeRolesViewer.getTable().setMenu(popUpMenu);
		// Add double click listener.
		employeeRolesViewer.addDoubleClickListener(new EmployeeRoleDoubleClickListener());
		// Hide the header.
		employeeRolesViewer.getTable().setHeaderVisible(false);

		// Create the user accounts heading.
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.employee.view.details.heading.userAccounts"));
		// Create the user accounts composite.
		viewerComposite = new Composite(leftDetails, SWT.NONE);
		viewerComposite.setBackground(UIPreferencesUtil.EDITOR_HEADING_BACKGROUND_COLOUR);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		gridData.horizontalIndent = 10;
		gridData.minimumHeight = 0;
		viewerComposite.setLayoutData(gridData);
		// Create the column layout.
		tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// Create the table viewer.
		userAccountsViewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.NO_SCROLL);
		userAccountsViewer.getTable().setFont(UIPreferencesUtil.VIEW_VALUE_FONT);
		userAccountsViewer.getTable().setForeground(UIPreferencesUtil.VIEW_VALUE_FONT_COLOUR);
		userAccountsViewer.getTable().setBackground(UIPreferencesUtil.VIEW_VALUE_BACKGROUND_COLOUR);
		ColumnViewerToolTipSupport.enableFor(userAccountsViewer, ColumnViewerToolTipSupport.NO_RECREATE);
		// Create the administration unit name column.
		column = new TableViewerColumn(userAccountsViewer, SWT.NONE);
		column.setLabelProvider(new UserAccountAdministrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		// Create the user name column.
		column = new TableViewerColumn(userAccountsViewer, SWT.NONE);
		column.setLabelProvider(new UserAccountUserNameLabelProvider());
		// Weights 50 and 60 with minimums 100 and 200: in a 550-pixel table the unit column gets
		// 250 and the user name 300.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 200));
		// Decide what we are providing content for (params) and from where (userAccountsViewer). The viewer is then
		// used
		// to present the selected models.
		userAccountsViewer.setContentProvider(contentProvider);
		// Add the context menu.
		popUpMenuManager = new MenuManager();
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillUserAccountsViewerContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		popUpMenu = popUpMenuManager.createContextMenu(userAccountsViewer.getTable());
		userAccountsViewer.getTable().setMenu(popUpMenu);
		// Add double click listener.
		userAccountsViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// Let's view the user account's administration unit.
				Object selectedObject = ((IStructuredSelection) event.getSelection()).getFirstElement();
				// The selected element is an account id; an empty selection or unknown id gives a
				// null unit id, which is still handed to the action before it runs.
				UserAccountTO userAccount = (selectedObject == null ? null : personUserAccountsMap.get(selectedObject));
				showAdministrationUnitAction.setAdministrationUnitId(userAccount == null ? null : userAccount
						.getAdministrationUnitId());
				showAdministrationUnitAction.run();
			}
		});
		// Hide the header.
		userAccountsViewer.getTable().setHeaderVisible(false);

		// Create the attendances heading.
		label = new Label(leftDetails, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.heading.attendances"));
		// Create the attendances composite.
		viewerComposite = new Composite(leftDetails, SWT.NONE);
		viewerComposite.setBackground(leftDetails.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		gridData.horizontalIndent = 10;
		viewerComposite.setLayoutData(gridData);
		// Create the column layout.
		tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// Create the table viewer.
		employeeAttendancesViewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.NO_SCROLL);
		// The comparator reorders rows whenever the input is set, so the table order is unit name
		// then start time, not the map's order.
		employeeAttendancesViewer.setComparator(new AttendanceIdViewerComparator());
		employeeAttendancesViewer.getTable().setFont(UIPreferencesUtil.VIEW_VALUE_FONT);
		employeeAttendancesViewer.getTable().setForeground(UIPreferencesUtil.VIEW_VALUE_FONT_COLOUR);
		employeeAttendancesViewer.getTable().setBackground(UIPreferencesUtil.VIEW_VALUE_BACKGROUND_COLOUR);
		ColumnViewerToolTipSupport.enableFor(employeeAttendancesViewer, ColumnViewerToolTipSupport.NO_RECREATE);
		// Create the administration unit name column.
		column = new TableViewerColumn(employeeAttendancesViewer, SWT.NONE);
		column.setLabelProvider(new EmployeeAttendanceAdministrationUnitNameLabelProvider());
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		// Create the date/time column.
		column = new TableViewerColumn(employeeAttendancesViewer, SWT.NONE);
		column.setLabelProvider(new EmployeeAttendanceDateTimeLabelProvider());
		// Same split as the user account table: 250 and 300 pixels in a 550-pixel table.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 200));
		// Decide what we are providing content for (params) and from where
		// (employeeAttendancesViewer). The
		// viewer is then
		// used
		// to present the selected models.
		employeeAttendancesViewer.setContentProvider(contentProvider);
		// Add the context menu.
		popUpMenuManager = new MenuManager();
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillAttendancesViewerContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		popUpMenu = popUpMenuManager.createContextMenu(employeeAttendancesViewer.getTable());
		employeeAttendancesViewer.getTable().setMenu(popUpMenu);
		// Add double click listener.
		employeeAttendancesViewer.addDoubleClickListener(new EmployeeAttendanceDoubleClickListener());
		// Hide the header.
		employeeAttendancesViewer.getTable().setHeaderVisible(false);

		/*
		 * Do right details composite.
		 */
		// Create the qualifications heading.
		label = new Label(rightDetails, SWT.NONE);
		// The right half holds the qualification section, then the NQA ID label and value in one
		// row of its two columns.
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.employee.view.details.heading.qualifications"));
		// Create the qualifications composite.
		viewerComposite = new Composite(rightDetails, SWT.NONE);
		viewerComposite.setBackground(rightDetails.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		gridData.horizontalIndent = 10;
		gridData.minimumHeight = 0;
		viewerComposite.setLayoutData(gridData);
		// Create the column layout.
		tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// Create the table viewer.
		qualificationsViewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.NO_SCROLL);
		qualificationsViewer.getTable().setFont(UIPreferencesUtil.VIEW_VALUE_FONT);
		qualificationsViewer.getTable().setForeground(UIPreferencesUtil.VIEW_VALUE_FONT_COLOUR);
		qualificationsViewer.getTable().setBackground(UIPreferencesUtil.VIEW_VALUE_BACKGROUND_COLOUR);
		ColumnViewerToolTipSupport.enableFor(qualificationsViewer, ColumnViewerToolTipSupport.NO_RECREATE);
		// Create the label column.
		column = new TableViewerColumn(qualificationsViewer, SWT.NONE);
		column.setLabelProvider(new EmployeeQualificationLabelProvider());
		// A single column, so it takes the whole table width.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		// Decide what we are providing content for (params) and from where (qualificationsViewer). The viewer is then
		// used to present the selected models.
		qualificationsViewer.setContentProvider(contentProvider);
		// Add the context menu.
		popUpMenuManager = new MenuManager();
		popUpMenuManager.setRemoveAllWhenShown(true);
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			@Override
			public void menuAboutToShow(IMenuManager menuManager) {
				fillQualificationsViewerContextMenu(menuManager);
			}

			@Override
			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		popUpMenu = popUpMenuManager.createContextMenu(qualificationsViewer.getTable());
		qualificationsViewer.getTable().setMenu(popUpMenu);
		// Add double click listener.
		qualificationsViewer.addDoubleClickListener(new EmployeeQualificationDoubleClickListener());
		// Hide the header.
		qualificationsViewer.getTable().setHeaderVisible(false);

		// Create the NQA ID label and field.
		nqaIdLabel = new Label(rightDetails, SWT.NONE);
		// The label and value start visible; display decides through showNqaId whether they stay
		// so.
		UIPreferencesUtil.apply(nqaIdLabel, new GridData(), UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
		nqaIdLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.label.nqaId"));
		nqaIdField = new Label(rightDetails, SWT.NONE);
		UIPreferencesUtil.apply(nqaIdField, new GridData(), UIPreferencesUtil.VIEW_VALUE_PREFERENCE);

		// Make sure the scrolled composite resizes properly.
		updateScrollCompositeSize();

		// Double clicking on the details or any of their direct children edits the employee.
		Listener editPersonListener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Edit the employee.
				setEmployeeAction.run();
			}
		};
		// Double-clicks on the pane edit the employee. The listener goes on the containers and on
		// the direct children that exist at this point: headings, table composites and the NQA
		// pair. Tables inside those composites handle double-clicks through their own viewer
		// listeners.
		parent.addListener(SWT.MouseDoubleClick, editPersonListener);
		details.addListener(SWT.MouseDoubleClick, editPersonListener);
		leftDetails.addListener(SWT.MouseDoubleClick, editPersonListener);
		rightDetails.addListener(SWT.MouseDoubleClick, editPersonListener);
		// getChildren is read here, after all children are created; a control added to either half
		// later would get no edit listener.
		for (Control control : leftDetails.getChildren()) {
			control.addListener(SWT.MouseDoubleClick, editPersonListener);
		}
		for (Control control : rightDetails.getChildren()) {
			control.addListener(SWT.MouseDoubleClick, editPersonListener);
		}

		// Attach the contextual menu to the details pane.
		createPopUpMenu(details);

		// The superclass step runs only after every widget and listener above exists.
		super.createPartControl(parent);

	}

	/**
	 * Recomputes the preferred size of details and gives it to the scrolled composite as its
	 * minimum, so scroll bars appear once the view is smaller than the content.
	 */
	@Override
	protected void updateScrollCompositeSize() {
		System.out.println(qualificationsViewer.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT));
		System.out.println(qualificationsViewer.getControl().getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// Laying out with changed set flushes cached sizes, so the size computed next reflects
		// sections just shown or hidden.
		details.layout(true);
		Point pt = details.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		sc.setMinSize(pt);
	}

	/**
	 * Runs on the job thread. Calls checkLastModified before any fetch, then fetches the simple
	 * employee as an existence test and the full employee only when it exists. A person who is not
	 * an employee ends with employeePlus null and empty role and qualification maps.
	 */
	private void loadEmployee(Long personId) throws CoreException {
		// Get the client.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// Check the server's last modified time before we do anything.
		wsClient.checkLastModified();
		// Get the simple employee by person id.
		SimpleEmployeeTO simpleEmployee = wsClient.getSimpleEmployeeTO(personId);
		// A null simple employee skips the full fetch entirely.
		EmployeePlusTO employeePlus = (simpleEmployee == null ? null : wsClient.getEmployee(personId));
		this.employeePlus = employeePlus;
		// Get the employee's roles.
		List<EmployeeRegistrationTO> employeeRoles = (employeePlus != null && employeePlus.getRegistrations() != null ? employeePlus
				.getRegistrations() : new ArrayList<EmployeeRegistrationTO>(0));
		// Populate the employee roles map for easier retrieval.
		Map<Long, EmployeeRegistrationTO> employeeRolesMap = new HashMap<Long, EmployeeRegistrationTO>();
		// Built in a local map and assigned whole, so the field never holds a half-filled map; a
		// repeated id keeps the last entry.
		for (EmployeeRegistrationTO employeeRole : employeeRoles) {
			employeeRolesMap.put(employeeRole.getId(), employeeRole);
		}
		this.employeeRolesMap = employeeRolesMap;
		// Get the employee's qualifications.
		List<EmployeeQualificationTO> employeeQualifications = (employeePlus != null && employeePlus
				.getQualifications() != null ? employeePlus.getQualifications()
				: new ArrayList<EmployeeQualificationTO>(0));
		// Populate the employee qualifications map for easier retrieval.
		Map<Long, EmployeeQualificationTO> employeeQualificationsMap = new HashMap<Long, EmployeeQualificationTO>();
		for (EmployeeQualificationTO employeeQualification : employeeQualifications) {
			employeeQualificationsMap.put(employeeQualification.getId(), employeeQualification);
		}
		this.employeeQualificationsMap = employeeQualificationsMap;

	}

	/**
	 * Fetches attendances only when the person is an employee, passing the query arguments exactly
	 * as written; the map keeps the returned order.
	 */
	private void loadEmployeeAttendances(Long personId) throws CoreException {
		// Get the client.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// Get the simple employee by person id.
		SimpleEmployeeTO simpleEmployee = wsClient.getSimpleEmployeeTO(personId);
		// A non-employee gets an empty list and so an empty map, which display turns into a hidden
		// attendance section.
		List<EmployeeAttendanceTO> employeeAttendances = (simpleEmployee == null ? new ArrayList<EmployeeAttendanceTO>(
				0)
				: wsClient.getEmployeeAttendances(personId, null, null, 0, 10, true));
		// Populate the employee attendances map for easier retrieval.
		Map<Long, EmployeeAttendanceTO> employeeAttendancesMap = new LinkedHashMap<Long, EmployeeAttendanceTO>();
		for (EmployeeAttendanceTO employeeAttendance : employeeAttendances) {
			employeeAttendancesMap.put(employeeAttendance.getId(), employeeAttendance);
		}
		this.employeeAttendancesMap = employeeAttendancesMap;

	}

	/**
	 * Accounts load for any non-null person id, employee or not; a null id gives an empty map.
	 */
	private void loadPersonUserAccounts(Long personId) throws CoreException {
		// Get the client.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// Get the person's user accounts.
		List<UserAccountTO> userAccounts = (personId == null ? new ArrayList<UserAccountTO>(0) : wsClient
				.getPersonUserAccounts(personId));
		// Populate the user accounts map for easier retrieval.
		Map<Long, UserAccountTO> personUserAccountsMap = new LinkedHashMap<Long, UserAccountTO>();
		for (UserAccountTO userAccount : userAccounts) {
			personUserAccountsMap.put(userAccount.getId(), userAccount);
		}
		this.personUserAccountsMap = personUserAccountsMap;

	}

	/**
	 * The label providers and the attendance comparator read this map on the UI thread to resolve
	 * unit names.
	 */
	private void loadAdministrationUnitMap() {
		// Get the client.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Fills the pane's context menu. Delete, view roles and view attendances are enabled only when
	 * a loaded employee record exists, while view user accounts and edit stay enabled. A reports
	 * submenu follows when the report client lists matching report names.
	 */
	@Override
	protected void fillContextMenu(final IMenuManager menuManager) {
		PersonTO personTO = viewUIAdaptor.getPerson();

		// Check if we have an employee.
		boolean isEmployee = (employeePlus != null && employeePlus.getEmployee() != null);
		// Enabling is recomputed on each fill, so it follows the last completed refresh.
		deleteEmployeeAction.setEnabled(isEmployee);

		// Check if we are enabled.
		viewRolesAction.setEnabled(isEmployee);
		viewAttendancesAction.setEnabled(isEmployee);

		menuManager.add(deleteEmployeeAction);
		menuManager.add(new Separator());
		menuManager.add(viewRolesAction);
		menuManager.add(viewUserAccountsAction);
		menuManager.add(viewAttendancesAction);
		menuManager.add(setEmployeeAction);

		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// The pattern is case-insensitive and multiline and describes names that start with
		// "employee." and later contain "attendance" or "administrationUnit", or that start with
		// "attendance" or "administrationUnit"; "Employee.attendance.summary" fits, "employee.pay"
		// does not.
		Set<String> availableReports = reportClient
				.getList("(?i)(?m)(^employee\\..*(attendance|administrationUnit)|^attendance|^administrationUnit).*");
		if (!availableReports.isEmpty()) {
			// Construct the parameter list.
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();

			// person_id is added only when the editor adapts to a person.
			if (personTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("person_id");
				reportParameter.setValue(String.valueOf(personTO.getId()));
				reportParameters.add(reportParameter);
			}

			// selectedDate stays null, so date_time_1 carries the current time as converted by
			// CommonUtil.toDateTimeNumber.
			Calendar selectedDate = null;
			Long dateTime1Number = CommonUtil.toDateTimeNumber(selectedDate == null ? Calendar.getInstance()
					: selectedDate);
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
			// Get matching report requests.
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			// The submenu follows ReportRequestComparator's order, with one GenerateReportAction
			// per request.
			Collections.sort(reportRequests, new ReportRequestComparator());
			// Create the reports menu.
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}

	}

	protected void fillAttendancesViewerContextMenu(final IMenuManager menuManager) {

	}

	protected void fillQualificationsViewerContextMenu(final IMenuManager menuManager) {

	}

	protected void fillUserAccountsViewerContextMenu(final IMenuManager menuManager) {

	}

	/**
	 * Fills the role table's menu. The open-unit action is enabled only for exactly one selected
	 * role. The reports submenu gets the person, one admin_unit_id per distinct unit among all
	 * selected roles, and the current time.
	 */
	protected void fillEmployeeRolesViewerContextMenu(final IMenuManager menuManager) {
		PersonTO personTO = viewUIAdaptor.getPerson();

		// Check if we are enabled.
		List<Long> employeeRoleIds = viewUIAdaptor.getSelectedEmployeeRoleIds();
		boolean isSelected = employeeRoleIds.size() == 1;
		boolean multipleSelected = employeeRoleIds.size() > 1;
		// With exactly one row the action is pointed at that role's unit; with none or several it
		// is added disabled and keeps the unit id it last held.
		if (isSelected && !multipleSelected) {
			Long employeeRoleId = employeeRoleIds.get(0);
			EmployeeRegistrationTO employeeRole = (employeeRoleId == null ? null : employeeRolesMap.get(employeeRoleId));
			Long administrationUnitId = (employeeRole == null ? null : employeeRole.getAdministrationUnitId());
			showAdministrationUnitAction.setAdministrationUnitId(administrationUnitId);
		}
		showAdministrationUnitAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(showAdministrationUnitAction);

		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		Set<String> availableReports = reportClient
				.getList("(?i)(?m)(^employee\\..*(attendance|administrationUnit)|^attendance|^administrationUnit).*");
		if (!availableReports.isEmpty()) {
			// Construct the parameter list.
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();

			if (personTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("person_id");
				reportParameter.setValue(String.valueOf(personTO.getId()));
				reportParameters.add(reportParameter);
			}

			// Unit ids are de-duplicated: selected roles at units 7, 7 and 9 give two
			// admin_unit_id parameters, 7 and 9; roles with no unit add none.
			Set<Long> foundAdministrationUnitIds = new HashSet<Long>();
			for (Long employeeRoleId : employeeRoleIds) {
				EmployeeRegistrationTO employeeRole = (employeeRoleId == null ? null : employeeRolesMap
						.get(employeeRoleId));
				Long administrationUnitId = (employeeRole == null ? null : employeeRole.getAdministrationUnitId());
				if (administrationUnitId != null && !foundAdministrationUnitIds.contains(administrationUnitId)) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("admin_unit_id");
					reportParameter.setValue(String.valueOf(administrationUnitId));
					reportParameters.add(reportParameter);
					foundAdministrationUnitIds.add(administrationUnitId);
				}
			}

			Calendar selectedDate = null;
			Long dateTime1Number = CommonUtil.toDateTimeNumber(selectedDate == null ? Calendar.getInstance()
					: selectedDate);
			NameValuePairTO reportParameter = new NameValuePairTO();
			reportParameter.setName("date_time_1");
			reportParameter.setValue(String.valueOf(dateTime1Number));
			reportParameters.add(reportParameter);
			// Get matching report requests.
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			Collections.sort(reportRequests, new ReportRequestComparator());
			// Create the reports menu.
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
	 * Refreshes the view from the current editor, but only while the view is visible.
	 */
	@Override
	public void refreshViewFromEditor() {
		// Cancel any currently running job.
		refreshViewJob.cancel();
		// Only schedule a refresh job if we are currently visible.
		if (viewVisible) {
			// Cancelling first drops a waiting run or marks a running one, which then clears the
			// tables at its display step; the new run reads the editor's current person.
			refreshViewJob.schedule();
		}
	}

	/**
	 * Runs on the UI thread after a load. Feeds each table its map's key set, disables the role,
	 * attendance and qualification tables when no employee is loaded, and hides sections whose
	 * maps are empty. The scroll size is recomputed last because hiding sections changes the
	 * content size.
	 */
	private void display() {
		qualificationsViewer.getTable().setEnabled(employeePlus != null);
		qualificationsViewer.setInput(employeeQualificationsMap.keySet());
		employeeAttendancesViewer.getTable().setEnabled(employeePlus != null);
		employeeAttendancesViewer.setInput(employeeAttendancesMap.keySet());
		employeeRolesViewer.getTable().setEnabled(employeePlus != null);
		employeeRolesViewer.setInput(employeeRolesMap.keySet());
		// Accounts belong to the person, not the employee, so this table is never disabled.
		userAccountsViewer.setInput(personUserAccountsMap.keySet());
		viewUIAdaptor.showEmployeeRoleDetails(!employeeRolesMap.isEmpty());
		viewUIAdaptor.showUserAccountDetails(!personUserAccountsMap.isEmpty());
		viewUIAdaptor.showEmployeeAttendanceDetails(!employeeAttendancesMap.isEmpty());
		viewUIAdaptor.showQualificationDetails(!employeeQualificationsMap.isEmpty());
		// The value is set before showNqaId runs, so the field already holds the new text when it
		// is shown.
		viewUIAdaptor.setNqaId(employeePlus == null || employeePlus.getEmployee() == null ? null : employeePlus
				.getEmployee().getNqaId());
		// A null or empty NQA ID hides both label and value.
		viewUIAdaptor.showNqaId(employeePlus != null && employeePlus.getEmployee() != null
				&& employeePlus.getEmployee().getNqaId() != null && !employeePlus.getEmployee().getNqaId().isEmpty());

		updateScrollCompositeSize();

	}

	/**
	 * Clears the view, e.g. when a refresh has been cancelled.
	 */
	@Override
	public void cleanUpView() {
		// Runs when a refresh was cancelled: the role and attendance tables and the NQA field are
		// emptied, while the qualification and account tables keep their previous input.
		employeeAttendancesViewer.setInput(null);
		employeeRolesViewer.setInput(null);
		viewUIAdaptor.setNqaId(null);
	}

	/**
	 * Called when the view is hidden.
	 */
	@Override
	protected void viewHidden() {
		// With the flag cleared, refreshViewFromEditor no longer schedules while the view is
		// hidden.
		viewVisible = false;
		// Cancel any currently running job.
		refreshViewJob.cancel();
	}

	/**
	 * Called when the view is shown.
	 */
	@Override
	protected void viewVisible() {
		// Each showing schedules a refresh unless one is already running, so changes made while
		// hidden appear straight away.
		viewVisible = true;
		if (refreshViewJob.getState() != Job.RUNNING) {
			refreshViewJob.schedule();
		}
	}

	/**
	 * 
	 * EmployeeAttendanceDateTimeLabelProvider presents the date and time components of an attendance.
	 */
	private class EmployeeAttendanceDateTimeLabelProvider extends ColumnLabelProvider {

		/**
		 * This column uses the JFace default font instead of the table's VIEW_VALUE_FONT.
		 */
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			// A row shows text only when both time in and time out exist; otherwise, or for an
			// unknown id, the cell is empty. Each time is formatted in its own calendar's time
			// zone.
			String returnString = "";
			if (element instanceof Long) {
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				if (attendance != null && attendance.getDateTimeIn() != null && attendance.getDateTimeOut() != null) {
					Calendar startDateTime = attendance.getDateTimeIn().toGregorianCalendar();
					Calendar finishDateTime = attendance.getDateTimeOut().toGregorianCalendar();
					String startDate = DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
							startDateTime.getTimeZone()).format(startDateTime.getTime());
					// %tI:%tM%Tp gives a 12-hour time with an upper-case marker such as 09:05AM;
					// %ta, gives the short weekday with a comma such as "Mon,".
					String startTime = String.format("%1$tI:%1$tM%1$Tp", startDateTime);
					String startDayOfWeek = String.format("%1$ta,", startDateTime);
					String finishDate = DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
							finishDateTime.getTimeZone()).format(finishDateTime.getTime());
					String finishTime = String.format("%1$tI:%1$tM%1$Tp", finishDateTime);
					String finishDayOfWeek = null;
					// The finish weekday and date appear only when the formatted dates differ: a
					// same-day shift reads "Mon, <date> 09:05AM - 05:30PM", an overnight one "Mon,
					// <date> 10:00PM - Tue, <date> 06:00AM".
					if (!startDate.equals(finishDate)) {
						finishDayOfWeek = String.format("%1$ta,", finishDateTime);
					}

					// Construct the return string.
					StringBuilder returnStringBuffer = new StringBuilder().append(startDayOfWeek).append(" ")
							.append(startDate).append(" ").append(startTime).append(" - ");
					if (finishDayOfWeek != null) {
						returnStringBuffer.append(finishDayOfWeek).append(" ").append(finishDate).append(" ");
					}
					returnStringBuffer.append(finishTime);
					returnString = returnStringBuffer.toString();
				}
			}
			return returnString;
		}

	}

	/**
	 * 
	 * EmployeeAttendanceAdministrationUnitNameLabelProvider presents an administration unit name for an employee
	 * attendance.
	 */
	private class EmployeeAttendanceAdministrationUnitNameLabelProvider extends ColumnLabelProvider {

		/**
		 * Cells in this column use native tooltips rather than JFace custom ones.
		 */
		@Override
		public boolean useNativeToolTip(Object object) {
			return true;
		}

		@Override
		public String getText(Object element) {
			// Empty when the id, the attendance or its unit is unknown.
			String returnString = "";
			SimpleAdministrationUnitTO administrationUnit = getAdministrationUnit(element);
			if (administrationUnit != null) {
				returnString = administrationUnit.getName();
			}
			return returnString;
		}

		/**
		 * Resolves id to attendance, then unit id to unit, through the two maps; null at any
		 * missing link.
		 */
		public SimpleAdministrationUnitTO getAdministrationUnit(Object element) {
			SimpleAdministrationUnitTO returnValue = null;
			EmployeeAttendanceTO employeeAttendance = getEmployeeAttendance(element);
			if (employeeAttendance != null && employeeAttendance.getAdministrationUnitId() != null) {
				returnValue = administrationUnitMap.get(employeeAttendance.getAdministrationUnitId());
			}
			return returnValue;
		}

		public EmployeeAttendanceTO getEmployeeAttendance(Object element) {
			EmployeeAttendanceTO returnValue = null;
			if (element instanceof Long) {
				EmployeeAttendanceTO attendance = employeeAttendancesMap.get(element);
				returnValue = attendance;
			}
			return returnValue;
		}

	}

	/**
	 * 
	 * EmployeeRoleAdministrationUnitNameLabelProvider presents an administration unit name for an employee role.
	 */
	private class EmployeeRoleAdministrationUnitNameLabelProvider extends ColumnLabelProvider {

		/**
		 * Empty when the id, the role or its unit is unknown.
		 */
		@Override
		public String getText(Object element) {
			String returnString = "";
			SimpleAdministrationUnitTO administrationUnit = getAdministrationUnit(element);
			if (administrationUnit != null) {
				returnString = administrationUnit.getName();
			}
			return returnString;
		}

		/**
		 * Role id to role, then unit id to unit; null at any missing link.
		 */
		public SimpleAdministrationUnitTO getAdministrationUnit(Object element) {
			SimpleAdministrationUnitTO returnValue = null;
			EmployeeRegistrationTO employeeRole = getEmployeeRole(element);
			if (employeeRole != null && employeeRole.getAdministrationUnitId() != null) {
				returnValue = administrationUnitMap.get(employeeRole.getAdministrationUnitId());
			}
			return returnValue;
		}

		public EmployeeRegistrationTO getEmployeeRole(Object element) {
			EmployeeRegistrationTO returnValue = null;
			if (element instanceof Long) {
				EmployeeRegistrationTO role = employeeRolesMap.get(element);
				returnValue = role;
			}
			return returnValue;
		}

	}

	/**
	 * 
	 * EmployeeRoleFromLabelProvider presents the starting date of an employee role.
	 */

	private class EmployeeRoleFromLabelProvider extends ColumnLabelProvider {

		/**
		 * EmployeeRoleToLabelProvider inherits this, so both date columns use the JFace default
		 * font.
		 */
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			// Formats the enrolment date in medium style in its own time zone; an unknown id or
			// missing date leaves the cell empty.
			String returnString = "";
			if (element instanceof Long) {
				EmployeeRegistrationTO role = employeeRolesMap.get(element);
				if (role != null && role.getEnrolmentDate() != null) {
					Calendar dateTime = role.getEnrolmentDate().toGregorianCalendar();
					returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone()).format(
							dateTime.getTime());
				}
			}
			return returnString;
		}

	}

	/**
	 * 
	 * EmployeeRoleToLabelProvider presents the ending date of an employee role.
	 */

	private class EmployeeRoleToLabelProvider extends EmployeeRoleFromLabelProvider {

		/**
		 * Same format as the inherited start column but from the withdrawal date; a role with no
		 * withdrawal date shows an empty end cell.
		 */
		@Override
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long) {
				EmployeeRegistrationTO role = employeeRolesMap.get(element);
				if (role != null && role.getWithdrawalDate() != null) {
					Calendar dateTime = role.getWithdrawalDate().toGregorianCalendar();
					returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone()).format(
							dateTime.getTime());
				}
			}
			return returnString;
		}

	}

	/**
	 * 
	 * UserAccountAdministrationUnitNameLabelProvider presents an administration unit name for a user account.
	 */
	private class UserAccountAdministrationUnitNameLabelProvider extends ColumnLabelProvider {

		/**
		 * Account id to account, then unit id to unit name; any missing link gives an empty cell.
		 */
		@Override
		public String getText(Object element) {
			String returnString = "";
			UserAccountTO userAccount = getUserAccount(element);
			SimpleAdministrationUnitTO administrationUnit = (userAccount != null && userAccount
					.getAdministrationUnitId() != null ? administrationUnitMap.get(userAccount.getAdministrationUnitId())
					: null);
			if (administrationUnit != null) {
				returnString = administrationUnit.getName();
			}
			return returnString;
		}

		/**
		 * UserAccountUserNameLabelProvider inherits this lookup.
		 */
		public UserAccountTO getUserAccount(Object element) {
			UserAccountTO returnValue = null;
			if (element instanceof Long) {
				UserAccountTO userAccount = personUserAccountsMap.get(element);
				returnValue = userAccount;
			}
			return returnValue;
		}

	}

	/**
	 * 
	 * UserAccountUserNameLabelProvider presents a user name for a user account.
	 */

	private class UserAccountUserNameLabelProvider extends UserAccountAdministrationUnitNameLabelProvider {

		/**
		 * Subclasses the unit-name provider to reuse getUserAccount, and sets the default font for
		 * the user name column.
		 */
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			// A missing account or user name leaves the cell empty.
			String returnString = "";
			UserAccountTO userAccount = getUserAccount(element);
			if (userAccount != null && userAccount.getUserName() != null) {
				returnString = userAccount.getUserName();
			}
			return returnString;
		}

	}

	/**
	 * 
	 * EmployeeQualificationLabelProvider presents the name of an employee qualification.
	 */
	private class EmployeeQualificationLabelProvider extends ColumnLabelProvider {

		/**
		 * Cells in this column use native tooltips rather than JFace custom ones.
		 */
		@Override
		public boolean useNativeToolTip(Object object) {
			return true;
		}

		@Override
		public String getText(Object element) {
			// The qualification text comes from getQualification; an unknown id gives an empty
			// cell.
			String returnString = "";
			EmployeeQualificationTO qualification = getEmployeeQualification(element);
			if (qualification != null) {
				returnString = qualification.getQualification();
			}
			return returnString;
		}

		public EmployeeQualificationTO getEmployeeQualification(Object element) {
			EmployeeQualificationTO returnValue = null;
			if (element instanceof Long) {
				EmployeeQualificationTO qualification = employeeQualificationsMap.get(element);
				returnValue = qualification;
			}
			return returnValue;
		}

	}

	/**
	 * ViewUIAdaptor centralises UI operations.
	 * 
	 * 
	 */
	class ViewUIAdaptor {

		/**
		 * Null-safe inequality: (null, null) is unchanged, (null, "x") and ("x", null) are
		 * changed, and otherwise equals decides.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null ? newValue != null : !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Adapts currentEditor to PersonTO, or null with no editor; RefreshViewJob calls this
		 * inside syncExec so the editor is read on the UI thread.
		 */
		public PersonTO getPerson() {
			PersonTO person = (currentEditor == null ? null : (PersonTO) currentEditor.getAdapter(PersonTO.class));
			return person;
		}

		public Long getAttendanceId() {
			Long returnValue = null;
			// The first selected element if it is a Long id, else null.
			Object selectedObject = ((IStructuredSelection) employeeAttendancesViewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
			return returnValue;
		}

		public List<Long> getSelectedAttendanceIds() {
			// The selection list is returned as List<Long> without checking its elements; they are
			// Long ids because table inputs are key sets.
			List<Long> returnValue = ((IStructuredSelection) employeeAttendancesViewer.getSelection()).toList();
			return returnValue;
		}

		public void setSelectedAttendanceIds(List<Long> newSelection) {
			// false means the table does not scroll to reveal the new selection.
			employeeAttendancesViewer.setSelection(new StructuredSelection(newSelection), false);
		}

		public Long getEmployeeRoleId() {
			Long returnValue = null;
			Object selectedObject = ((IStructuredSelection) employeeRolesViewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
			return returnValue;
		}

		public List<Long> getSelectedEmployeeRoleIds() {
			// The role context menu uses the size of this list to decide whether the open-unit
			// action is enabled.
			List<Long> returnValue = ((IStructuredSelection) employeeRolesViewer.getSelection()).toList();
			return returnValue;
		}

		public void setSelectedEmployeeRoleIds(List<Long> newSelection) {
			employeeRolesViewer.setSelection(new StructuredSelection(newSelection), false);
		}

		public String getNqaId() {
			String returnValue = nqaIdField.getText();
			return returnValue;
		}

		public void setNqaId(String value) {
			// Only a real change rewrites the label and fires a synthetic Modify event to the
			// field's listeners. Null is written as "", so a later setNqaId(null) compares "" with
			// null, counts as a change and fires again.
			String oldValue = getNqaId();
			if (isDifferent(oldValue, value)) {
				nqaIdField.setText(value == null ? "" : value);
				// Simulate a modify event on the nqa ID field.
				Event event = new Event();
				event.widget = nqaIdField;
				nqaIdField.notifyListeners(SWT.Modify, event);
			}
		}

		public void showUserAccountDetails(boolean show) {
			// Hides the table and its composite, and exclude stops the grid from reserving the
			// composite's cell; the heading label stays visible. The other show methods follow the
			// same pattern.
			userAccountsViewer.getControl().setVisible(show);
			userAccountsViewer.getControl().getParent().setVisible(show);
			((GridData) userAccountsViewer.getControl().getParent().getLayoutData()).exclude = !show;
		}

		public void showQualificationDetails(boolean show) {
			qualificationsViewer.getControl().setVisible(show);
			qualificationsViewer.getControl().getParent().setVisible(show);
			((GridData) qualificationsViewer.getControl().getParent().getLayoutData()).exclude = !show;
		}

		public void showEmployeeAttendanceDetails(boolean show) {
			employeeAttendancesViewer.getControl().setVisible(show);
			employeeAttendancesViewer.getControl().getParent().setVisible(show);
			((GridData) employeeAttendancesViewer.getControl().getParent().getLayoutData()).exclude = !show;
		}

		public void showEmployeeRoleDetails(boolean show) {
			employeeRolesViewer.getControl().setVisible(show);
			employeeRolesViewer.getControl().getParent().setVisible(show);
			((GridData) employeeRolesViewer.getControl().getParent().getLayoutData()).exclude = !show;
		}

		public void showNqaId(boolean show) {
			// Label and value are hidden and excluded together so their whole row collapses.
			nqaIdLabel.setVisible(show);
			((GridData) nqaIdLabel.getLayoutData()).exclude = !show;
			nqaIdField.setVisible(show);
			((GridData) nqaIdField.getLayoutData()).exclude = !show;
		}

	}

	/**
	 * 
	 * AttendanceIdViewerComparator orders attendances by administration unit name and then by time in.
	 * 
	 * 
	 */
	private class AttendanceIdViewerComparator extends ViewerComparator {

		/**
		 * Orders by unit name ignoring case, then by time in. The name step is skipped when either
		 * unit is unknown, the time step when either time is missing, and unknown ids compare
		 * equal. At one unit, starts of 08:00 and 09:00 sort the earlier first.
		 * XMLGregorianCalendar.compare returns 2 for an indeterminate pair, which sorts as
		 * greater.
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof Long && e2 instanceof Long) {
				EmployeeAttendanceTO attendancePlus1 = employeeAttendancesMap.get(e1);
				EmployeeAttendanceTO attendancePlus2 = employeeAttendancesMap.get(e2);

				if (attendancePlus1 != null && attendancePlus2 != null) {
					SimpleAdministrationUnitTO administrationUnit1 = administrationUnitMap.get(attendancePlus1
							.getAdministrationUnitId());
					SimpleAdministrationUnitTO administrationUnit2 = administrationUnitMap.get(attendancePlus2
							.getAdministrationUnitId());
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

	/**
	 * 
	 * EmployeeAttendanceDoubleClickListener handles double click events for an employee attendance viewer.
	 * 
	 * 
	 */
	class EmployeeAttendanceDoubleClickListener implements IDoubleClickListener {

		/**
		 * Runs viewAttendancesAction whatever row is clicked; the action is not told which row.
		 */
		@Override
		public void doubleClick(DoubleClickEvent event) {
			viewAttendancesAction.run();
		}

	}

	/**
	 * 
	 * EmployeeRoleDoubleClickListener handles double click events for an employee role viewer.
	 * 
	 * 
	 */
	class EmployeeRoleDoubleClickListener implements IDoubleClickListener {

		/**
		 * Uses the first selected role; a missing role or unit leaves the action with a null unit
		 * id before it runs.
		 */
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// Let's view the employee role's administration unit.
			Long employeeRoleId = viewUIAdaptor.getEmployeeRoleId();
			EmployeeRegistrationTO employeeRole = (employeeRoleId == null ? null : employeeRolesMap.get(employeeRoleId));
			Long administrationUnitId = (employeeRole == null ? null : employeeRole.getAdministrationUnitId());
			showAdministrationUnitAction.setAdministrationUnitId(administrationUnitId);
			showAdministrationUnitAction.run();
		}

	}

	/**
	 * 
	 * EmployeeQualificationDoubleClickListener handles double click events for an employee qualification viewer.
	 * 
	 * 
	 */
	class EmployeeQualificationDoubleClickListener implements IDoubleClickListener {

		/**
		 * Qualifications are edited in the employee wizard, so this opens it.
		 */
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// Edit the employee.
			setEmployeeAction.run();
		}

	}

	/**
	 * Loads the current person's data off the UI thread and then shows it. The person is read
	 * inside syncExec, the four loaders fill the shared fields on this thread, and a second
	 * syncExec shows the result or, if cancelled meanwhile, clears the tables. A CoreException is
	 * reported on the UI thread through handleException.
	 */
	class RefreshViewJob extends Job {

		/**
		 * Written on the UI thread inside syncExec and read by the job thread after syncExec
		 * returns.
		 */
		private PersonTO person;

		/**
		 * Default constructor.
		 */
		public RefreshViewJob() {
			// setSystem(true) below keeps this job out of the workbench progress views.
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.job.refresh"));
			// Mark this as a non-user job.
			setSystem(true);
		}

		@Override
		protected IStatus run(final IProgressMonitor monitor) {
			// Cancellation is checked only here and before displaying; a cancel during loading
			// lets the loads finish but ends in cleanUpView.
			if (!monitor.isCanceled()) {
				try {
					// Retrieve control values on the UI thread.
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {
							person = viewUIAdaptor.getPerson();
						}

					});

					// With no person or no id, all employee data is reset to empty so display
					// hides every section; the unit map keeps its previous contents.
					if (person != null && person.getId() != null) {
						// Load the employee.
						loadEmployee(person.getId());
						// Load the employee's attendances.
						loadEmployeeAttendances(person.getId());
						// Load the person's user accounts.
						loadPersonUserAccounts(person.getId());
						// Load the administration unit map.
						loadAdministrationUnitMap();
					}
					else {
						// Without a saved person there is nothing to show.
						employeePlus = null;
						employeeRolesMap = new HashMap<Long, EmployeeRegistrationTO>();
						employeeQualificationsMap = new HashMap<Long, EmployeeQualificationTO>();
						employeeAttendancesMap = new LinkedHashMap<Long, EmployeeAttendanceTO>();
						personUserAccountsMap = new LinkedHashMap<Long, UserAccountTO>();
					}

					// Display the loaded details.
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {
							// A cancel that arrives while loading is caught here, on the UI
							// thread.
							if (!monitor.isCanceled()) {
								display();
							}
							else {
								cleanUpView();
							}
						}

					});
				}
				catch (final CoreException ce) {
					// Each loader assigns its field as soon as it finishes, so after an error the
					// maps can hold a mix of new and earlier data.
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {
							handleException(
									Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.load.error"),
									ce);
						}

					});

				}
			}
			// The job returns OK after an error too; the error has already gone through
			// handleException.
			return Status.OK_STATUS;
		}
	}

	/**
	 * Edits the employee in EmployeeEditWizard and saves it with its qualifications.
	 * preRepeatableRun records the employee, its qualifications and their ids, which repeatableRun
	 * relies on. On OK, repeatableRun sends the employee, the wizard's qualifications and removed
	 * qualification ids in one EmployeeSetRequestTO, and postRepeatableRun refreshes after an OK
	 * status.
	 */
	class SetEmployeeAction extends RepeatableAction {
		/**
		 * Set by preRepeatableRun and replaced with the wizard's result after OK.
		 */
		EmployeeTO employee;

		List<EmployeeQualificationTO> qualifications;

		/**
		 * Ids present before editing; compared with the wizard's result to find deletions.
		 */
		Set<Long> originalQualificationIds;

		/**
		 * Constructor.
		 * 
		 * @param name
		 *            The name of the action.
		 */
		public SetEmployeeAction(String name) {
			super(name);
		}

		public SetEmployeeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.setEmployee"));
			// This message is joined with the failure text when the wizard opens under an ERROR
			// status.
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.employee.view.details.action.setEmployee.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			employee = (employeePlus == null ? null : employeePlus.getEmployee());
			qualifications = (employeePlus == null ? new ArrayList<EmployeeQualificationTO>(0) : employeePlus
					.getQualifications());
			// With no employee record a new EmployeeTO carrying only the person id is started;
			// with no person id, employee stays null and repeatableRun does nothing.
			if (employee == null) {
				PersonTO person = viewUIAdaptor.getPerson();
				if (person != null && person.getId() != null) {
					employee = new EmployeeTO();
					employee.setPersonId(person.getId());
				}
			}

			if (qualifications != null && qualifications.size() > 0) {
				// Capacity equal to the count with load factor 1.0 holds every id without
				// rehashing; a null or empty list gives the shared empty set.
				originalQualificationIds = new HashSet<Long>(qualifications.size(), 1.0F);
				for (EmployeeQualificationTO qualification : qualifications) {
					originalQualificationIds.add(qualification.getId());
				}
			}
			else {
				originalQualificationIds = Collections.emptySet();
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Error dialogs are on while the wizard is pending and switched off once the user
			// confirms, just before the save.
			showDialogOnError(true);

			// A CANCEL status or a null employee skips the wizard entirely.
			if (employee != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					// Message "Save failed" with exception text "timeout" gives "Save failed,
					// timeout"; with no exception only the message remains.
					String reason = (status.getException() == null ? "" : ", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}
				// Create the wizard.
				EmployeeEditWizard wizard = new EmployeeEditWizard();
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setEmployee(employee);
				wizard.setEmployeeQualifications(qualifications);
				WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				wizardDialog.create();
				// Open the wizard.
				if (wizardDialog.open() == WizardDialog.OK) {
					showDialogOnError(false);
					employee = wizard.getEmployee();
					qualifications = wizard.getEmployeeQualifications();
					// Save the employee.
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					EmployeeSetRequestTO wsRequest = new EmployeeSetRequestTO();
					wsRequest.setEmployee(employee);
					// A null list from the wizard sends no qualifications.
					if (qualifications != null) {
						wsRequest.getQualifications().addAll(qualifications);
					}
					// Check if there are any qualifications to delete.
					if (originalQualificationIds.size() > 0) {
						Set<Long> deletedQualificationIds = null;
						if (qualifications == null || qualifications.size() <= 0) {
							deletedQualificationIds = originalQualificationIds;
						}
						else {
							Set<Long> qualificationsPkIds = new HashSet<Long>(qualifications.size(), 1.0F);
							for (EmployeeQualificationTO qualification : qualifications) {
								qualificationsPkIds.add(qualification.getId());
							}
							// Copied before removeAll so originalQualificationIds keeps its
							// contents.
							deletedQualificationIds = new HashSet<Long>(originalQualificationIds);
							deletedQualificationIds.removeAll(qualificationsPkIds);
						}
						wsRequest.getDeletedQualificationPkIds().addAll(deletedQualificationIds);
					}
					wsClient.setEmployee(wsRequest);
					// OK lets postRepeatableRun schedule a refresh; closing the wizard sets CANCEL
					// instead.
					getStatusAdapter().setStatus(Status.OK_STATUS);
				}
				else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Schedules the job directly, without checking whether the view is visible.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// Refresh the view so that it shows the saved details.
				refreshViewJob.schedule();
			}
		}

	}

	class DeleteEmployeeAction extends Action {
		public DeleteEmployeeAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.deleteEmployee"));
		}

		@Override
		public void run() {
			// Needs a person id and a confirmation. After the web-service delete the refresh job
			// reloads the view; a CoreException is reported through StatusUtil and no refresh is
			// scheduled.
			PersonTO person = viewUIAdaptor.getPerson();
			Long personId = (person == null ? null : person.getId());
			if (personId != null) {
				boolean confirmed = MessageDialog
						.openConfirm(
								Display.getCurrent().getActiveShell(),
								Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.deleteEmployee.confirm.title"),
								Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.deleteEmployee.confirm.message"));
				if (confirmed) {
					try {
						// Delete the person as an employee.
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						wsClient.deleteEmployee(personId);
						// Refresh the view.
						refreshViewJob.schedule();
					}
					catch (CoreException ce) {
						StatusUtil
								.handleException(
										Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.deleteEmployee.error"),
										ce);
					}
				}
			}
		}
	}

	/**
	 * fillContextMenu enables this only while a loaded employee record exists.
	 */
	class ViewEmployeeRolesAction extends Action {
		public ViewEmployeeRolesAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.viewEmployeeRoles"));
		}

		@Override
		public void run() {

		}
	}

	/**
	 * fillContextMenu enables this only while a loaded employee record exists; double-clicking an
	 * attendance row also runs it.
	 */
	class ViewEmployeeAttendancesAction extends Action {
		public ViewEmployeeAttendancesAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.viewEmployeeAttendances"));
		}

		@Override
		public void run() {

		}
	}

	/**
	 * Added to the pane menu without any enabling check.
	 */
	class ViewUserAccountsAction extends Action {
		public ViewUserAccountsAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.employee.view.details.action.viewUserAccounts"));
		}

		@Override
		public void run() {

		}
	}

}
