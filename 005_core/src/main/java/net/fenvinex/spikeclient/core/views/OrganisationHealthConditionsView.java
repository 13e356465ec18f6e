/*
 * Lists health conditions in a three-column table for the organisation open in the tracked
 * organisation editor, and lets the user create or edit them through a dialog whose result goes to
 * the web service. refreshViewFromEditor and viewVisible schedule one reusable system job, which
 * runs on the UI thread. If the editor's organisation has an id, the job requests the health
 * condition list, keys it by id into a map, and sets the map's key set as the table input. The
 * label providers and the comparator all resolve each row's Long id through that shared map, so
 * the map has to be loaded before the table is shown. After a successful create or edit, the
 * actions reset the editor's input.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.HealthConditionEditDialog;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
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

public class OrganisationHealthConditionsView extends GenericEditorViewPart {
	/**
	 * Tells the base view which workbench parts to follow by accepting only OrganisationEditor
	 * instances; the actions later cast currentEditor to OrganisationEditor, which relies on this
	 * test.
	 */
	class OrganisationInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			boolean returnValue = part instanceof OrganisationEditor;

			return returnValue;
		}
	}

	private InstanceOfEditorPart ioep;
	/**
	 * Maps health condition id to its transfer object. The table input is this map's key set, so
	 * every row element is a Long id resolved here. Each load replaces the whole map instead of
	 * changing it in place.
	 */
	private Map<Long, HealthConditionTO> healthConditionsMap;
	/**
	 * Set by viewVisible and viewHidden; refreshViewFromEditor schedules a refresh only while this
	 * is true, so a hidden view makes no web service calls.
	 */
	boolean viewVisible = false;

	/**
	 * Helpers and actions are built here, before createPartControl runs, so the viewer field is
	 * still null at this point and none of them may touch the table yet.
	 */
	public OrganisationHealthConditionsView() {
		super();
		ioep = new OrganisationInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		createHealthConditionAction = new CreateHealthConditionAction();
		editHealthConditionAction = new EditHealthConditionAction();
		deleteHealthConditionAction = new DeleteHealthConditionAction();
		refreshViewJob = new RefreshViewJob();
		healthConditionsMap = new HashMap<Long, HealthConditionTO>();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * One job instance is reused, so cancelling it before scheduling drops any refresh that is
	 * still pending.
	 */
	private RefreshViewJob refreshViewJob;

	/**
	 * Index of the table column under the last mouse-down on a row, or null when the click hit no
	 * row cell; written by FocusTableColumnListener and read on double-click.
	 */
	private Integer focusColumn = null;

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
		// Four grid columns, but the only child spans all four, so the table fills the whole
		// width.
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
		// Column widths are shared by weight, 50/25/25, each with a 100 pixel minimum; at 800
		// pixels wide the name column gets 400 and each image column gets 200.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		// Rows are sorted by condition name, ignoring case, instead of by their id order in the
		// map.
		viewer.setComparator(new HealthConditionIdViewerComparator());
		Table table = viewer.getTable();

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new HealthConditionNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.tableColumn.name"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new HealthConditionDietaryLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.tableColumn.dietary"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new HealthConditionClientRegistrationEnabledLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.tableColumn.clientRegistrationEnabled"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		// Input comes from display() as the map's key set, so the content provider hands the label
		// providers Long ids, not transfer objects.
		viewer.setContentProvider(new TOListContentProvider());
		createPopUpMenu(table);

		viewer.addDoubleClickListener(new HealthConditionDoubleClickListener());
		// Registered on MouseDown, which arrives before the double-click event, so focusColumn is
		// already set when HealthConditionDoubleClickListener reads it.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);

		super.createPartControl(parent);
	}

	/**
	 * Builds a new map in a local variable and assigns it to the field only at the end, so if the
	 * web service call throws, the previous map stays and the labels keep resolving. With no
	 * organisation or a null id, the field becomes an empty map and the table shows no rows. The
	 * id only gates the call and is not passed to getHealthConditions.
	 */
	private void loadHealthConditionsMap() throws CoreException {
		Map<Long, HealthConditionTO> healthConditionsMap = new HashMap<Long, HealthConditionTO>();

		OrganisationPlusTO organisationPlus = viewUIAdaptor.getOrganisationPlus();
		OrganisationTO organisation = organisationPlus == null ? null : organisationPlus.getOrganisation();
		Long organisationId = organisation == null ? null : organisation.getId();

		if (organisationId != null) {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			List<HealthConditionTO> healthConditions = wsClient.getHealthConditions();

			// If two entries share an id, the later one replaces the earlier one.
			for (HealthConditionTO healthCondition : healthConditions) {
				healthConditionsMap.put(healthCondition.getId(), healthCondition);
			}
		}

		this.healthConditionsMap = healthConditionsMap;
	}

	@Override
	public void setFocus() {
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Edit and delete are enabled only when exactly one row is selected; when the viewer is
		// still null, both flags are false.
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		boolean multipleSelected = viewer != null && ((IStructuredSelection) viewer.getSelection()).size() > 1;
		editHealthConditionAction.setEnabled(isSelected && !multipleSelected);
		deleteHealthConditionAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(createHealthConditionAction);
		menuManager.add(editHealthConditionAction);
	}

	/**
	 * Finds the cell under the click by testing each column's bounds in the row at that point.
	 * getBounds takes the creation index, so after a column is dragged the result is still the
	 * creation index: name 0, dietary 1, registration 2.
	 */
	class FocusTableColumnListener implements Listener {
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			// Cleared first, so a click below the last row or between cells leaves null.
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

	@Override
	public void refreshViewFromEditor() {
		// Cancelling before rescheduling merges quick successive editor changes into one refresh;
		// while the view is hidden, the cancel still drops any refresh that is waiting.
		refreshViewJob.cancel();

		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	private void display() {
		// The key set is a view of the current map object; because loading replaces the field,
		// display must run again after each load to show the new ids.
		viewer.setInput(healthConditionsMap.keySet());
	}

	class HealthConditionDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// Either branch runs the edit action, so double-clicking any cell edits the first
			// selected condition.
			if (focusColumn == null || focusColumn == 0) {
				editHealthConditionAction.run();
			} else {
				editHealthConditionAction.run();
			}
		}
	}

	class RefreshViewJob extends Job {
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.job.refresh"));
			// A system job does not show in the progress UI by default.
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				// Loading and displaying both run inside syncExec on the UI thread, because
				// display touches the table and loading reads currentEditor. The job thread waits,
				// and the UI is busy while the web service call is in progress.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						try {
							loadHealthConditionsMap();
							display();
						} catch (CoreException ce) {
							// On failure the error is passed to the base class handler; the map
							// keeps its old contents and the table is not reset.
							handleException(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.load.error"), ce);
						}
					}
				});
			}

			// Always reports OK, even when cancelled, since load errors are handled inside the
			// runnable.
			return Status.OK_STATUS;
		}
	}

	/**
	 * The status handed to repeatableRun drives the dialog: CANCEL skips it, ERROR adds the error
	 * text to it, and any other severity opens it with no message.
	 */
	class CreateHealthConditionAction extends RepeatableAction {
		HealthConditionTO healthCondition;

		public CreateHealthConditionAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.createHealthCondition"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.createHealthCondition.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// A fresh blank object each run, so values entered in an earlier run do not carry over
			// into a new create.
			healthCondition = new HealthConditionTO();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (healthCondition != null && status.getSeverity() != Status.CANCEL) {
				String dialogErrorMessage = null;

				if (status.getSeverity() == Status.ERROR) {
					String errorMessage = getErrorMessage();
					// With an exception message of "timeout", the dialog text is the action's
					// error message followed by ", timeout"; with no exception, it is the error
					// message alone.
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				HealthConditionEditDialog dialog =
					new HealthConditionEditDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.createHealthCondition.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.createHealthCondition.dialog.description"),
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setHealthCondition(healthCondition);

				if (dialog.open() == Window.OK) {
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// The dialog's result is stored back in the field, so if repeatableRun is
					// called again the dialog reopens with what the user entered.
					healthCondition = dialog.getHealthCondition();
					webserviceClient.createHealthCondition(healthCondition);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// On OK status the editor's own input is set again, so the editor reloads; the cast
			// depends on the editor passing OrganisationInstanceOfEditorPart.
			if (status != null && status.getSeverity() == Status.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	class EditHealthConditionAction extends RepeatableAction {
		HealthConditionTO healthCondition;

		public EditHealthConditionAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.editHealthCondition"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.editHealthCondition.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Uses the first selected id. With no selection, or an id missing from the map,
			// healthCondition is null and repeatableRun shows nothing.
			Long healthConditionId = viewUIAdaptor.getHealthConditionId();
			healthCondition = healthConditionsMap == null ? null : healthConditionsMap.get(healthConditionId);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (healthCondition != null && status.getSeverity() != Status.CANCEL) {
				String dialogErrorMessage = null;

				if (status.getSeverity() == Status.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				HealthConditionEditDialog dialog =
					new HealthConditionEditDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.editHealthCondition.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.editHealthCondition.dialog.description"),
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setHealthCondition(healthCondition);

				if (dialog.open() == Window.OK) {
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// The dialog's object, not the map's entry, is sent to updateHealthCondition;
					// the map is replaced only when the view next reloads.
					healthCondition = dialog.getHealthCondition();
					webserviceClient.updateHealthCondition(healthCondition);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == Status.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}

	}

	class DeleteHealthConditionAction extends Action {
		public DeleteHealthConditionAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.healthConditions.action.deleteHealthCondition"));
		}

		@Override
		public void run() {
			viewUIAdaptor.getHealthConditionId();
		}
	}

	/**
	 * Reads the current editor's data and the table selection for the actions and the loader.
	 */
	class ViewUIAdaptor {
		public OrganisationPlusTO getOrganisationPlus() {
			OrganisationPlusTO organisationPlusTO = (OrganisationPlusTO) currentEditor.getAdapter(OrganisationPlusTO.class);

			return organisationPlusTO;
		}

		public Long getHealthConditionId() {
			Long returnValue = null;
			// Only a Long element is accepted as an id, matching the key set input; an empty
			// selection or a null viewer selection element gives null.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}

			return returnValue;
		}

		public List<Long> getHealthConditionIds() {
			// Returns every selected element in selection order; with the key set as input, these
			// are the Long ids.
			List<Long> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();

			return returnValue;
		}
	}

	private class HealthConditionNameLabelProvider extends ColumnLabelProvider {
		public HealthConditionNameLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			// Every name cell uses the bold variant of the default JFace font.
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = "";

			if (element instanceof Long) {
				HealthConditionTO healthCondition = healthConditionsMap == null ? null : (HealthConditionTO) healthConditionsMap.get((Long) element);
				// An id with no map entry shows the localised "unknown" text, and a non-Long
				// element shows an empty string.
				returnString = healthCondition == null ? Messages.getString("unknown") : healthCondition.getName();
			}

			return returnString;
		}
	}

	private class HealthConditionDietaryLabelProvider extends ColumnLabelProvider {
		public HealthConditionDietaryLabelProvider() {
			super();
		}

		@Override
		public Image getImage(Object element) {
			Image returnImage = null;

			if (element instanceof Long) {
				HealthConditionTO healthCondition = healthConditionsMap == null ? null : (HealthConditionTO) healthConditionsMap.get((Long) element);
				// A missing entry or a null isDietary both show the yes image; only an explicit
				// false shows the no image.
				returnImage = healthCondition == null ? yesImage
					: ((healthCondition.isDietary() == null || healthCondition.isDietary()) ? yesImage : noImage);
			}

			return returnImage;
		}

		@Override
		public String getText(Object element) {
			// Returning null leaves the cell with its image only.
			return null;
		}
	}

	private class HealthConditionClientRegistrationEnabledLabelProvider extends ColumnLabelProvider {
		public HealthConditionClientRegistrationEnabledLabelProvider() {
			super();
		}

		@Override
		public Image getImage(Object element) {
			// Uses the same yes/no rule as the dietary column, applied to
			// isClientRegistrationEnabled.
			Image returnImage = null;

			if (element instanceof Long) {
				HealthConditionTO healthCondition = healthConditionsMap == null ? null : (HealthConditionTO) healthConditionsMap.get((Long) element);

				//default to TRUE if null
				returnImage = healthCondition == null ? yesImage
					: ((healthCondition.isClientRegistrationEnabled() == null || healthCondition.isClientRegistrationEnabled()) ? yesImage : noImage);
			}

			return returnImage;
		}

		@Override
		public String getText(Object element) {
			// Returning null leaves the cell with its image only.
			return null;
		}
	}

	private class HealthConditionIdViewerComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;

			if (e1 instanceof Long && e2 instanceof Long) {
				if (healthConditionsMap != null) {
					HealthConditionTO healthCondition1 = healthConditionsMap.get(e1);
					HealthConditionTO healthCondition2 = healthConditionsMap.get(e2);

					if (healthCondition1 != null && healthCondition2 != null && result == 0) {
						String healthConditionName1 = healthCondition1.getName();
						String healthConditionName2 = healthCondition2.getName();

						if (healthConditionName1 != null && healthConditionName2 != null) {
							result = healthConditionName1.compareToIgnoreCase(healthConditionName2);
						}
					}
				}
			}

			return result;
		}
	}

	@Override
	protected void viewHidden() {
		viewVisible = false;
		// Cancelling stops a refresh that is still waiting from calling the web service while the
		// view is hidden.
		refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
		viewVisible = true;

		// If a refresh is already running, that job will fill the table; otherwise old rows are
		// cleared so another organisation's data is not shown while the new load runs.
		if (refreshViewJob.getState() != Job.RUNNING) {
			cleanUpView();
			refreshViewJob.schedule();
		}
	}

	@Override
	public void cleanUpView() {
		// A null input empties the table but leaves the map as it is.
		viewer.setInput(null);
	}

	private TableViewer viewer;
	/**
	 * Both images are taken from the plug-in's image registry when the view is created and stay
	 * owned by that registry.
	 */
	private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
	private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");

	private ViewUIAdaptor viewUIAdaptor;
	private CreateHealthConditionAction createHealthConditionAction;
	private EditHealthConditionAction editHealthConditionAction;
	private DeleteHealthConditionAction deleteHealthConditionAction;
}
