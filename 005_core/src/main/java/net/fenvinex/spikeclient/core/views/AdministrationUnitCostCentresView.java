/*
 * Shows the cost centres that belong to the administration unit of the active administration unit
 * editor in a two-column table, and offers create, edit, delete and report actions on them. A
 * single background job does the loading. It is scheduled when the view becomes visible or when
 * the editor asks for a refresh. It switches to the UI thread, filters the web service client's
 * full cost centre map down to the unit's id, and hands the resulting key set to the viewer. The
 * viewer's elements are Long ids, so the label providers, the comparator and the selection helpers
 * all resolve rows through the shared costCentresMap field. The create, edit and delete actions
 * finish by setting the editor's input again rather than by changing the map themselves.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;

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
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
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
 * currentEditor, used throughout, is inherited from GenericEditorViewPart; the editor type this
 * view follows is supplied through getInstanceOfEditorPartObject.
 */
public class AdministrationUnitCostCentresView extends GenericEditorViewPart {

	/**
	 * Accepts only AdministrationUnitEditor parts; see AdministrationUnitInstanceOfEditorPart at
	 * the end of the class.
	 */
	private InstanceOfEditorPart									ioep;
	/**
	 * Maps cost centre id to transfer object for the current unit only. loadCostCentresMap
	 * replaces the whole map rather than mutating it, so readers see either the old set or the new
	 * one.
	 */
	private Map<Long, CostCentreTO>									costCentresMap;
	/**
	 * Set by viewVisible and viewHidden. While it is false, refreshViewFromEditor only cancels the
	 * job and does not schedule it.
	 */
	boolean															viewVisible						= false;
	/**
	 * One job instance is reused; callers cancel it before scheduling it again, so at most one
	 * pending refresh exists.
	 */
	private RefreshViewJob											refreshViewJob;
	private TableViewer												viewer;
	/**
	 * Icons for the user-selectable column, looked up by key in this plugin's image registry.
	 */
	private Image													yesImage						= Activator.getDefault().getImageRegistry().get("Yes_16.png");
	private Image													noImage							= Activator.getDefault().getImageRegistry().get("No_16.png");
	/**
	 * Index of the table column under the last mouse-down, or null when the press was not on a
	 * row.
	 */
	private Integer													focusColumn						= null;
	private final CreateCostCentreAction							createCostCentreAction;
	private final EditCostCentreAction								editCostCentreAction;
	private final DeleteCostCentreAction							deleteCostCentreAction;
	private final ViewUIAdaptor										viewUIAdaptor;
	private final ViewerComparator									viewerComparator;
	private final IStructuredContentProvider						contentProvider;

	/**
	 * All helpers are built here because the final comparator and content provider are needed in
	 * createPartControl. The map starts empty, so any label lookup made before the first load
	 * yields blank cells.
	 */
	public AdministrationUnitCostCentresView() {
		ioep = new AdministrationUnitInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		createCostCentreAction = new CreateCostCentreAction();
		editCostCentreAction = new EditCostCentreAction();
		deleteCostCentreAction = new DeleteCostCentreAction();
		refreshViewJob = new RefreshViewJob();
		viewerComparator = new CostCentreIdViewerComparator();
		contentProvider = new TOListContentProvider();
		costCentresMap = new HashMap<Long, CostCentreTO>();
	}

	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Builds a four-column grid with zero margins holding one bordered composite that spans all
	 * four columns; a TableColumnLayout inside it shares the width between the two table columns.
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
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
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
		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);
		viewer.setComparator(viewerComparator);
		Table table = viewer.getTable();
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CostCentreNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.tableColumn.name"));
		// The weights are 3 and 1 with a 100 pixel minimum each, so a 500 pixel wide table splits
		// roughly 375 to the name column and 125 to the user-selectable column.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(3, 100));
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CostCentreUserSelectableLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.tableColumn.userSelectable"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 100));
		// The input is not set here; display sets it later, once the job has loaded the map.
		viewer.setContentProvider(contentProvider);
		createPopUpMenu(table);
		viewer.addDoubleClickListener(new CostCentreDoubleClickListener());
		// A mouse-down fires before the double-click, so focusColumn is already updated when
		// CostCentreDoubleClickListener runs.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);
		// The superclass is called last, after the viewer and its menu exist.
		super.createPartControl(parent);
	}

	/**
	 * Builds the new map in a local and assigns the field only at the end, so an exception from
	 * the web service client leaves the previous map in place. With no editor or no unit id the
	 * map becomes empty. Example: if the client holds ids 1, 2 and 3 with unit ids 10, 10 and 20,
	 * unit 10 yields a map of {1, 2}.
	 */
	private void loadCostCentresMap() throws CoreException {
		Map<Long, CostCentreTO> costCentresMap = new HashMap<Long, CostCentreTO>();
		AdministrationUnitTO administrationUnit = viewUIAdaptor.getAdministrationUnit();
		Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
		if (administrationUnitId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			Map<Long, CostCentreTOImpl> allCostCentresMap = wsClient.getCostCentreMap();
			for (CostCentreTO costCentre : allCostCentresMap.values()) {
				if (costCentre.getAdministrationUnitId().equals(administrationUnitId)) {
					costCentresMap.put(costCentre.getId(), costCentre);
				}
			}
		}
		this.costCentresMap = costCentresMap;
	}

	public void setFocus() {
	}

	/**
	 * Rebuilds the menu from the current selection each time it is filled. Create is always
	 * offered; edit and delete are enabled only when exactly one row is selected, because both act
	 * on the first selected id alone.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		boolean isSelected = viewUIAdaptor.getSelectedCostCentreId() != null;
		boolean multipleSelected = viewUIAdaptor.getSelectedCostCentreIds().size() > 1;
		editCostCentreAction.setEnabled(isSelected && !multipleSelected);
		deleteCostCentreAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(createCostCentreAction);
		menuManager.add(editCostCentreAction);
		menuManager.add(deleteCostCentreAction);
		AdministrationUnitTO administrationUnitTO = viewUIAdaptor.getAdministrationUnit();
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Case-insensitive, multiline pattern for report ids that start with costcentre or
		// service.costcentre.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(costcentre|service\\.costcentre).*");
		if (!availableReports.isEmpty()) {
			// Report parameters are common to all report requests for this view
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// The unit parameter is added only when an editor supplies an administration unit.
			if (administrationUnitTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(administrationUnitTO.getId()));
				reportParameters.add(reportParameter);
			}
			// Adds one cost_centre_id pair per selected row under the same name. Selecting ids 4
			// and 9 therefore gives admin_unit_id plus two cost_centre_id entries.
			for (Long costCentreId : viewUIAdaptor.getSelectedCostCentreIds()) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("cost_centre_id");
				reportParameter.setValue(String.valueOf(costCentreId));
				reportParameters.add(reportParameter);
			}
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				// Each request gets its own copy of the shared parameter list's entries.
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}
			// Requests are ordered with ReportRequestComparator before the menu is built, so the
			// submenu follows that order rather than the set's iteration order.
			Collections.sort(reportRequests, new ReportRequestComparator());
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			// The separator and the reports submenu appear only when at least one matching report
			// exists.
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * Cancels any pending run first. A hidden view is left stale and reloads in viewVisible
	 * instead.
	 */
	public void refreshViewFromEditor() {
		refreshViewJob.cancel();
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	/**
	 * The key set becomes the input, so each row element is a Long id that the label providers
	 * resolve through costCentresMap.
	 */
	private void display() {
		viewer.setInput(costCentresMap.keySet());
	}

	/**
	 * Clears the table; viewVisible does this before scheduling a reload so stale rows are not
	 * shown meanwhile.
	 */
	public void cleanUpView() {
		viewer.setInput(null);
	}

	protected void viewHidden() {
		viewVisible = false;
		refreshViewJob.cancel();
	}

	/**
	 * If the job is already running it will load and display anyway, so the view neither clears
	 * the table nor schedules another run.
	 */
	protected void viewVisible() {
		viewVisible = true;
		if (refreshViewJob.getState() != Job.RUNNING) {
			cleanUpView();
			refreshViewJob.schedule();
		}
	}

	/**
	 * Resets focusColumn on every press, then tests each column's cell bounds on the row under the
	 * pointer. A press inside the second column's cell sets it to 1; a press below the last row
	 * leaves it null.
	 */
	class FocusTableColumnListener implements Listener {
		public FocusTableColumnListener() {
			super();
		}

		/**
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event event) {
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

	/**
	 * Runs the edit action, which opens the first selected cost centre.
	 */
	class CostCentreDoubleClickListener implements IDoubleClickListener {

		/**
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
		 */
		public void doubleClick(final DoubleClickEvent event) {
			if (focusColumn == null || focusColumn.intValue() == 0) {
				editCostCentreAction.run();
			} else {
				editCostCentreAction.run();
			}
		}
	}

	/**
	 * A system job, so it is not shown in the progress UI. All of the work runs inside syncExec,
	 * because both loading, which reads the editor, and display touch UI-owned state. It always
	 * returns OK; a load failure is reported through handleException instead.
	 */
	class RefreshViewJob extends Job {
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.job.refresh"));
			setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor) {
			// Cancellation is checked only once, before the UI-thread work is queued; once that
			// work has started it runs to completion.
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						try {
							loadCostCentresMap();
							display();
						} catch (CoreException ce) {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.load.error"), ce);
						}
					}
				});
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Prepares a new cost centre tied to the current unit in preRepeatableRun. After an OK status
	 * it sets the editor input again so the editor reloads. The unit id is null when no editor is
	 * active.
	 */
	class CreateCostCentreAction extends RepeatableAction {
		CostCentreTO	costCentre;

		public CreateCostCentreAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.createCostCentre"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.createCostCentre.error"));
			showDialogOnError(false);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		protected void preRepeatableRun(IStatus status) {
			AdministrationUnitTO administrationUnit = viewUIAdaptor.getAdministrationUnit();
			Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
			costCentre = new CostCentreTO();
			costCentre.setAdministrationUnitId(administrationUnitId);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if ((costCentre != null) && (status.getSeverity() != IStatus.CANCEL)) {
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
					String message = errorMessage + reason;
				}
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void postRepeatableRun(IStatus status) {
			// A null status or any severity other than OK skips the editor update.
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				// Finally set the input
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Works on the cost centre found in costCentresMap for the first selected id. When nothing is
	 * selected, or the id is missing from the map, costCentre is null and repeatableRun does
	 * nothing.
	 */
	class EditCostCentreAction extends RepeatableAction {
		CostCentreTO	costCentre;

		public EditCostCentreAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.editCostCentre"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.editCostCentre.error"));
			showDialogOnError(false);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		protected void preRepeatableRun(IStatus status) {
			Long costCentreId = viewUIAdaptor.getSelectedCostCentreId();
			costCentre = costCentresMap.get(costCentreId);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if ((costCentre != null) && (status.getSeverity() != IStatus.CANCEL)) {
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
					String message = errorMessage + reason;
				}
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void postRepeatableRun(IStatus status) {
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				// Finally set the input
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Asks for confirmation, deletes the cost centre by id through the web service client, then
	 * sets the editor input again. A CoreException is reported through StatusUtil, and the editor
	 * is left untouched in that case.
	 */
	class DeleteCostCentreAction extends Action {
		public DeleteCostCentreAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.deleteCostCentre"));
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Only the first selected id is used; fillContextMenu disables this action when
			// several rows are selected.
			Long costCentreId = viewUIAdaptor.getSelectedCostCentreId();
			if (costCentreId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.deleteCostCentre.confirm.title"),
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.deleteCostCentre.confirm.message"));
				if (confirmed) {
					try {
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.deleteCostCentre(costCentreId);
						((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.costCentres.action.deleteCostCentre.error"), ce);
					}
				}
			}
		}
	}

	/**
	 * Gathers in one place the reads of the current editor's unit and the viewer selection used by
	 * the actions and the menu.
	 */
	class ViewUIAdaptor {
		public AdministrationUnitTO getAdministrationUnit() {
			// Returns null when no editor is active, or when the editor gives no
			// AdministrationUnitTO adapter.
			AdministrationUnitTO administrationUnitTO = (currentEditor == null) ? null : (AdministrationUnitTO) currentEditor.getAdapter(AdministrationUnitTO.class);
			return administrationUnitTO;
		}

		public Long getSelectedCostCentreId() {
			Long returnValue = null;
			// getFirstElement is null for an empty selection, which the instanceof check turns
			// into a null result.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
			return returnValue;
		}

		public List<Long> getSelectedCostCentreIds() {
			// Returns an empty list when nothing is selected, so callers can test size() and
			// iterate without a null check.
			List<Long> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}
	}

	/**
	 * Shows the name in the default font in bold. An id that is not in the current map gives an
	 * empty cell.
	 */
	private class CostCentreNameLabelProvider extends ColumnLabelProvider {
		public CostCentreNameLabelProvider() {

		}

		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}

		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long) {
				CostCentreTO costCentre = costCentresMap.get(element);
				if (costCentre != null) {
					returnString = costCentre.getName();
				}
			}
			return returnString;
		}
	}

	private class CostCentreUserSelectableLabelProvider extends ColumnLabelProvider {
		public CostCentreUserSelectableLabelProvider() {
		}

		/**
		 * The yes icon appears only when isUserSelectable is Boolean.TRUE; both null and false
		 * show the no icon. getText returns an empty string, so the cell shows only the icon.
		 */
		public Image getImage(Object element) {
			Image returnImage = null;
			if (element instanceof Long) {
				CostCentreTO costCentre = costCentresMap.get(element);
				if (costCentre != null) {
					returnImage = costCentre.isUserSelectable() == null || !costCentre.isUserSelectable() ? noImage : yesImage;
				}
			}
			return returnImage;
		}

		public String getText(Object element) {
			return "";
		}
	}

	/**
	 * Sorts by name ignoring case and breaks ties by id. For example, "sales" with id 3 comes
	 * before "Sales" with id 7. A pair where either id is missing from the map compares as equal.
	 */
	private class CostCentreIdViewerComparator extends ViewerComparator {
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof Long && e2 instanceof Long) {
				CostCentreTO costCentre1 = costCentresMap.get(e1);
				CostCentreTO costCentre2 = costCentresMap.get(e2);
				if (costCentre1 != null && costCentre2 != null) {
					result = costCentre1.getName().compareToIgnoreCase(costCentre2.getName());
					if (result == 0) {
						Long id1 = costCentre1.getId();
						Long id2 = costCentre2.getId();
						if (id1 != null && id2 != null) {
							result = id1.compareTo(id2);
						}
					}
				}
			}
			return result;
		}
	}

	/**
	 * Matches only AdministrationUnitEditor instances.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}
}
