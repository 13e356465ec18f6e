package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCcbSpecialEntitlementEditDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.webservices.Activator;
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
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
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
import org.eclipse.ui.PartInitException;

public class PersonCcbSpecialEntitlementsView extends GenericEditorViewPart {

	// the instance of editor for this view
	private InstanceOfEditorPart ioep;

	// the table viewer for CCB special entitlements
	private TableViewer viewer;

	// the view UI adaptor
	private ViewUIAdaptor viewUIAdaptor;

	// the map of CcmsCcbSpecialEntitlementTO objects displayed in the view
	private Map<Long, CcmsCcbSpecialEntitlementTO> ccbSpecialEntitlementsMap;

	// the map of SimpleChildTOImpl objects which are associated to the
	// CcmsCcbSpecialEntitlementTO objects
	private Map<Long, SimpleChildTOImpl> childrenMap;
	
	// the map of CCMS CCB special entitlement reasons
	private Map<Long, CcmsCcbSpecialEntitlementReasonTO> reasonMap;
	
	// whether the page is currently being displayed
	boolean viewVisible = false;

	// the job to refresh the view
	private RefreshViewJob refreshViewJob;
	
	// the column which currently has focus
	private Integer focusColumn = null;

	// actions associated to the view
	private CreateCcbSpecialEntitlementAction createCcbSpecialEntitlementAction;

	private EditCcbSpecialEntitlementAction editCcbSpecialEntitlementAction;

	private DeleteCcbSpecialEntitlementAction deleteCcbSpecialEntitlementAction;

	private OpenChildAction openChildAction;

	public PersonCcbSpecialEntitlementsView() {
		super();

		ioep = new PersonInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		createCcbSpecialEntitlementAction = new CreateCcbSpecialEntitlementAction();
		editCcbSpecialEntitlementAction = new EditCcbSpecialEntitlementAction();
		deleteCcbSpecialEntitlementAction = new DeleteCcbSpecialEntitlementAction();
		openChildAction = new OpenChildAction();

		refreshViewJob = new RefreshViewJob();

		// These start empty, so label lookups and sorting done before the first load find nothing.
		ccbSpecialEntitlementsMap = new HashMap<Long, CcmsCcbSpecialEntitlementTO>();
		childrenMap = new HashMap<Long, SimpleChildTOImpl>();
		reasonMap = new HashMap<Long, CcmsCcbSpecialEntitlementReasonTO>();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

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
		// The table composite spans all four grid columns.
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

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

		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);
		viewer.setComparator(new CcbSpecialEntitlementIdViewerComparator());
		// RECREATE builds the tooltip again for each cell, so the text follows the row under the
		// pointer.
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.RECREATE);
		Table table = viewer.getTable();
		TableViewerColumn column;

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.tableColumn.child")); //$NON-NLS-1$
		// The child column has weight 50 and the three others 25 each, so it gets 50 of 125 shares
		// (40%) of the width and each other column 20%. Every column keeps at least 100 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.tableColumn.effectiveFrom")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.tableColumn.effectiveTo")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ReasonLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.tableColumn.reason")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		viewer.setContentProvider(new TOListContentProvider());

		createPopUpMenu(table);

		viewer.addDoubleClickListener(new CcbSpecialEntitlementDoubleClickListener());
		
		// This records which column was clicked before a double-click is handled. The double-click
		// listener cannot find this out on its own.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		viewer.getTable().setHeaderVisible(true);

		super.createPartControl(parent);
	}

	/**
	 * Loads the map of CcmsCcbSpecialEntitlementTO objects for the specified
	 * person.
	 * 
	 * @throws CoreException
	 */
	private void loadCcbSpecialEntitlementsMap() throws CoreException {
		// This is filled in a local map and assigned to the field only once complete, so a failed
		// service call leaves the previous map in place. With no person or person id, the map is
		// empty and the table shows no rows. Duplicate ids keep the last entitlement.
		Map<Long, CcmsCcbSpecialEntitlementTO> ccbSpecialEntitlementsMap = new HashMap<Long, CcmsCcbSpecialEntitlementTO>();

		// Get the person's ID
		PersonPlusTO personPlus = viewUIAdaptor.getPersonPlus();
		PersonTO person = (personPlus == null) ? null : personPlus.getPerson();
		Long personId = (person == null) ? null : person.getId();

		if (personId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsCcbSpecialEntitlementTO> ccbSpecialEntitlements = wsClient
					.getPersonCcmsCcbSpecialEntitlements(personId);

			for (CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement : ccbSpecialEntitlements) {
				ccbSpecialEntitlementsMap.put(ccbSpecialEntitlement.getId(), ccbSpecialEntitlement);
			}
		}

		this.ccbSpecialEntitlementsMap = ccbSpecialEntitlementsMap;
	}

	/**
	 * Loads the map of Child DTO objects.
	 * 
	 * @throws CoreException
	 */
	private void loadChildrenMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// The client's map of children is used as it comes back. Lookups in it are keyed by child
		// id.
		Map<Long, SimpleChildTOImpl> childrenMap = wsClient.getSimpleChildrenMap();
		this.childrenMap = childrenMap;
	}
	
	/**
	 * Loads the map of CCMS CCB special entitlement reason objects.
	 * 
	 * @throws CoreException
	 */
	private void loadReasonMap() throws CoreException {
		Map<Long, CcmsCcbSpecialEntitlementReasonTO> returnValue = new HashMap<Long, CcmsCcbSpecialEntitlementReasonTO>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<CcmsCcbSpecialEntitlementReasonTO> reasons = wsClient.getCcmsCcbSpecialEntitlementReasonList();
		for (CcmsCcbSpecialEntitlementReasonTO reason : reasons) {
			returnValue.put(reason.getId(), reason);
		}
		this.reasonMap = returnValue;
	}

	@Override
	public void setFocus() {
		// Nothing to do
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Edit, delete and open child act only on the first selected id, so they are enabled for
		// exactly one selected row. Create is always enabled.
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		boolean multipleSelected = viewer != null && ((IStructuredSelection) viewer.getSelection()).size() > 1;

		editCcbSpecialEntitlementAction.setEnabled(isSelected && !multipleSelected);
		deleteCcbSpecialEntitlementAction.setEnabled(isSelected && !multipleSelected);
		openChildAction.setEnabled(isSelected && !multipleSelected);
		
		menuManager.add(createCcbSpecialEntitlementAction);
		menuManager.add(editCcbSpecialEntitlementAction);
		menuManager.add(deleteCcbSpecialEntitlementAction);
		menuManager.add(new Separator());
		menuManager.add(openChildAction);
	}

	@Override
	public void refreshViewFromEditor() {
		// Cancel any existing tasks to catch up with later
		refreshViewJob.cancel();

		// Only schedule the job if the view is currently visible
		// otherwise let it catch up by itself when it is made visible
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	/**
	 * Sets the IDs of the loaded CCMS CCB special entitlements as the viewer
	 * input.
	 */
	private void display() {
		// The viewer's elements are the Long ids. Every label provider and the comparator look the
		// entitlement up again by id in the current maps.
		viewer.setInput(ccbSpecialEntitlementsMap.keySet());
	}

	@Override
	public void cleanUpView() {
		viewer.setInput(null);
	}

	@Override
	protected void viewHidden() {
		viewVisible = false;

		refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
		viewVisible = true;

		// While a refresh is running, the rows are left alone and no second run is scheduled.
		// Otherwise, the rows of the previously shown person are cleared first, so they do not
		// linger until the reload ends.
		if (refreshViewJob.getState() != Job.RUNNING) {
			cleanUpView();
			refreshViewJob.schedule();
		}
	}
	
	/**
	 * Mouse listener which checks which column has focus when the user
	 * performs a mouse click. Doing so will effectively allow the double
	 * click listener to make a decision on column specific events, such as
	 * double clicking on the Child name column.
	 */
	class FocusTableColumnListener implements Listener {

		/**
		 * Handler for mouse click events.
		 */
		public void handleEvent(Event event) {
			// Check which cell was clicked
	        Point pt = new Point(event.x, event.y);
	        TableItem item = viewer.getTable().getItem(pt);
	        
	        // This is reset on every click. A click below the last row, where getItem returns
	        // null, leaves it null, and a double-click there opens the child.
	        focusColumn = null;
	        
	        if (item != null) {
	            // TableItem.getBounds takes the column's creation index, not its displayed
	            // position. Column 0 therefore stays the child column even after the user drags
	            // the columns into a new order.
	            for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
	                Rectangle columnRectangle = item.getBounds(columnIndex);

	                if (columnRectangle.contains(pt)) {
	                	// This is the cell which was clicked
	                	focusColumn = columnIndex;
	                	break;
	                }
	            }
	        }
		}
	}
	
	/**
	 * Double click listener which acts upon the column which had focus when
	 * the double click was performed.
	 */
	class CcbSpecialEntitlementDoubleClickListener implements IDoubleClickListener {
		
		public void doubleClick(DoubleClickEvent event) {
			// -- Column 0 (Child Name) = OpenChildAction
			// -- Column 1 (Effective From) = EditAction
			// -- Column 2 (Effective To) = EditAction
			// -- Column 3 (Reason) = EditAction
			// -- Blank space = OpenChildAction

			if (focusColumn != null && focusColumn != 0)
				editCcbSpecialEntitlementAction.run();
			else
				openChildAction.run();
		}
	}

	/**
	 * An inner job to refresh the view part.
	 */
	class RefreshViewJob extends Job {

		public RefreshViewJob() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.job.refresh")); //$NON-NLS-1$

			// A system job is not shown in the progress UI.
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				// The three loads and display run together on the display thread. The maps are
				// therefore only replaced while the viewer is not reading them for labels or
				// sorting. Cancelling is checked only once, before this point; a load that has
				// started always runs to the end.
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						try {
							// The order matters: display comes last, so labels and sorting see all
							// three maps. If a load throws, the loads after it and display are
							// skipped. Maps already replaced stay new, and the table keeps its old
							// input.
							loadCcbSpecialEntitlementsMap();
							loadChildrenMap();
							loadReasonMap();
							display();
						} catch (CoreException ce) {
							handleException(
									Messages.getString(
											"net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.load.error"), //$NON-NLS-1$
									ce);
						}
					}
				});
			}

			// This always reports OK. Load failures are shown through handleException instead of
			// the job status.
			return Status.OK_STATUS;
		}
	}

	/**
	 * An action to create a new CCMS CCB special entitlement and associate it to
	 * the person.
	 */
	class CreateCcbSpecialEntitlementAction extends RepeatableAction {

		CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement;

		public CreateCcbSpecialEntitlementAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.createCcbSpecialEntitlement")); //$NON-NLS-1$

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.createCcbSpecialEntitlement.error")); //$NON-NLS-1$
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			PersonPlusTO personPlus = viewUIAdaptor.getPersonPlus();
			PersonTO person = (personPlus == null) ? null : personPlus.getPerson();

			// This is a new, empty entitlement tied to the current person. The person id is null
			// when the editor has no person.
			ccbSpecialEntitlement = new CcmsCcbSpecialEntitlementTO();

			ccbSpecialEntitlement.setPersonId((person == null) ? null : person.getId());
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// On a CANCEL status the dialog is not shown and nothing is sent.
			if ((ccbSpecialEntitlement == null) || status.getSeverity() == Status.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			// On an ERROR status, the action's error message and the exception message are joined
			// for the dialog. For example, "Could not save" and "timeout" give "Could not save,
			// timeout". With no exception, only the error message is shown.
			if (status.getSeverity() == Status.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$

				dialogErrorMessage = errorMessage + reason;
			}

			CcmsCcbSpecialEntitlementEditDialog dialog = new CcmsCcbSpecialEntitlementEditDialog(Display.getDefault()
					.getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.createCcbSpecialEntitlement.dialog.title"), //$NON-NLS-1$
					Messages
							.getString(
									"net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.createCcbSpecialEntitlement.dialog.description"), //$NON-NLS-1$
					dialogErrorMessage);

			dialog.setBlockOnOpen(true);
			dialog.setCcmsCcbSpecialEntitlement(ccbSpecialEntitlement);
			// The person is fixed to the editor's person. The child stays editable here, unlike in
			// the edit action.
			dialog.setLockPerson(true);

			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();

				// The object returned by the dialog is what gets sent to the service, and the
				// field then holds it.
				ccbSpecialEntitlement = dialog.getCcmsCcbSpecialEntitlement();

				webserviceClient.createCcmsCcbSpecialEntitlement(ccbSpecialEntitlement);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// If the CCMS CCB special entitlement added successfully then
			// refresh the current editor
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * An action to edit the selected CCMS CCB special entitlement.
	 */
	class EditCcbSpecialEntitlementAction extends RepeatableAction {

		CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement;

		public EditCcbSpecialEntitlementAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.editCcbSpecialEntitlement")); //$NON-NLS-1$

			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.editCcbSpecialEntitlement.error")); //$NON-NLS-1$
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			Long ccbSpecialEntitlementId = viewUIAdaptor.getCcbSpecialEntitlementId();
			// This is null when nothing is selected or the id is no longer in the loaded map.
			// repeatableRun then returns without opening the dialog.
			ccbSpecialEntitlement = (ccbSpecialEntitlementsMap == null) ? null
					: ccbSpecialEntitlementsMap.get(ccbSpecialEntitlementId);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if ((ccbSpecialEntitlement == null) || status.getSeverity() == Status.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;

			if (status.getSeverity() == Status.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$

				dialogErrorMessage = errorMessage + reason;
			}

			CcmsCcbSpecialEntitlementEditDialog dialog = new CcmsCcbSpecialEntitlementEditDialog(Display.getDefault()
					.getActiveShell(), Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.editCcbSpecialEntitlement.dialog.title"), //$NON-NLS-1$
					Messages
							.getString(
									"net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.editCcbSpecialEntitlement.dialog.description"), //$NON-NLS-1$
					dialogErrorMessage);

			dialog.setBlockOnOpen(true);
			dialog.setCcmsCcbSpecialEntitlement(ccbSpecialEntitlement);
			dialog.setLockPerson(true);
			// The child of an existing entitlement cannot be changed, only its dates and reason.
			dialog.setLockChild(true);

			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();

				ccbSpecialEntitlement = dialog.getCcmsCcbSpecialEntitlement();

				webserviceClient.updateCcmsCcbSpecialEntitlement(ccbSpecialEntitlement);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// If the CCMS CCB special entitlement was edited successfully then
			// refresh the current editor
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * An action to delete the selected CCMS CCB special entitlement.
	 */
	class DeleteCcbSpecialEntitlementAction extends Action {

		public DeleteCcbSpecialEntitlementAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.deleteCcbSpecialEntitlement")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			Long ccbSpecialEntitlementId = viewUIAdaptor.getCcbSpecialEntitlementId();

			if (ccbSpecialEntitlementId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages
						.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.deleteCcbSpecialEntitlement.confirm.title"), //$NON-NLS-1$
						Messages
								.getString(
										"net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.deleteCcbSpecialEntitlement.confirm.message")); //$NON-NLS-1$

				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						wsClient.deleteCcmsCcbSpecialEntitlement(ccbSpecialEntitlementId);

						// Refresh the current editor
						((AdultEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages
								.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.deleteCcbSpecialEntitlement.error"), //$NON-NLS-1$
								ce);
					}
				}
			}
		}
	}

	/**
	 * An action which can be used to open the child of the selected CCMS CCB
	 * special entitlement in a new editor.
	 */
	class OpenChildAction extends Action {

		public OpenChildAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialEntitlement.action.openChild")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			Long ccbSpecialEntitlementId = viewUIAdaptor.getCcbSpecialEntitlementId();
			CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement = (ccbSpecialEntitlementsMap == null) ? null
					: ccbSpecialEntitlementsMap.get(ccbSpecialEntitlementId);

			if (ccbSpecialEntitlement != null) {
				try {
					// Open the editor for the child, and show the child
					// details view
					getSite().getPage().openEditor(new ChildEditorInput(ccbSpecialEntitlement.getChildId()),
							ChildEditor.class.getName());
					getSite().getPage().showView(ChildDetailsView.class.getName());
				} catch (PartInitException e) {
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * A UI adaptor which deals with some complex logic for determining the
	 * objects which make up the multi-selection.
	 */
	class ViewUIAdaptor {

		/**
		 * Returns the person plus object for this editor.
		 * 
		 * @return The person plus object for the current editor
		 */
		public PersonPlusTO getPersonPlus() {
			PersonPlusTO personPlusTO = currentEditor == null ? null : (PersonPlusTO) currentEditor.getAdapter(PersonPlusTO.class);
			return personPlusTO;
		}

		/**
		 * Returns the ID of the selected CCMS CCB special entitlement.
		 * 
		 * @return The ID of the currently selected CCMS CCB special
		 *         entitlement, or null if none are selected
		 */
		public Long getCcbSpecialEntitlementId() {
			Long returnValue = null;

			// With several rows selected, only the first element is used. An empty selection gives
			// null.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}

			return returnValue;
		}

		/**
		 * Returns a list of all of the selected CCMS CCB special entitlement
		 * IDs.
		 * 
		 * @return A list of selected IDs, empty if none are selected
		 */
		public List<Long> getCcbSpecialEntitlementIds() {
			List<Long> returnValue = null;

			// The elements are the Long ids set as viewer input. The list is empty when nothing is
			// selected.
			returnValue = ((IStructuredSelection) viewer.getSelection()).toList();

			return returnValue;
		}
	}

	/**
	 * This extends ChildNameLabelProvider to inherit the reason tooltip and the null-safe lookups.
	 * It only switches the font back to regular and supplies its own text.
	 */
	private class EffectiveFromLabelProvider extends ChildNameLabelProvider {

		public EffectiveFromLabelProvider() {
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {
				// Get the corresponding CCMS CCB special entitlement DTO
				CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement = (ccbSpecialEntitlementsMap == null) ? null
						: ccbSpecialEntitlementsMap.get(element);

				if (ccbSpecialEntitlement != null) {
					if (ccbSpecialEntitlement.getEffectiveFromDateTime() != null) {
						Calendar dateTime = ccbSpecialEntitlement.getEffectiveFromDateTime().toGregorianCalendar();
						// The date is formatted in the calendar's own time zone, not the local
						// one. The shown day therefore matches the stored value wherever the
						// client runs.
						returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone())
								.format(dateTime.getTime());
					}
				}
			}

			return returnString;
		}
	}

	private class EffectiveToLabelProvider extends ChildNameLabelProvider {

		public EffectiveToLabelProvider() {
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {
				// Get the corresponding CCMS CCB special entitlement DTO
				CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement = (ccbSpecialEntitlementsMap == null) ? null
						: ccbSpecialEntitlementsMap.get(element);

				if (ccbSpecialEntitlement != null) {
					if (ccbSpecialEntitlement.getEffectiveToDateTime() != null) {
						Calendar dateTime = ccbSpecialEntitlement.getEffectiveToDateTime().toGregorianCalendar();
						returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone())
								.format(dateTime.getTime());
					}
				}
			}

			return returnString;
		}
	}

	/**
	 * A label provider for the child name column, also supplying the reason
	 * tooltip for all columns.
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider {

		public ChildNameLabelProvider() {
		}

		@Override
		public boolean useNativeToolTip(Object object) {
			return true;
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {
				// Get the corresponding CCMS CCB special entitlement DTO
				CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement = (ccbSpecialEntitlementsMap == null) ? null
						: ccbSpecialEntitlementsMap.get(element);

				// Get the corresponding Child DTO
				SimpleChildTOImpl child = (ccbSpecialEntitlement == null || childrenMap == null) ? null
						: childrenMap.get(ccbSpecialEntitlement.getChildId());

				if (child != null) {
					// The child is shown as "last name, first names". The comparator builds the
					// same string, so the sort order matches what is displayed.
					returnString = child.getLastName() + ", " + child.getFirstNames(); //$NON-NLS-1$
				}
			}

			return returnString;
		}

		@Override
		public String getToolTipText(Object element) {
			String returnString = null;

			if (element instanceof Long) {
				// Get the corresponding CCMS CCB special entitlement DTO
				CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement = (ccbSpecialEntitlementsMap == null) ? null
						: ccbSpecialEntitlementsMap.get(element);

				if (ccbSpecialEntitlement != null) {
					if (ccbSpecialEntitlement.getReason() != null) {
						// The tooltip shows the free-text reason. The Reason column shows the
						// description of the reason code instead.
						returnString = ccbSpecialEntitlement.getReason();
					}
				}
			}

			// An entitlement with no reason gets an empty string rather than null.
			return (returnString == null) ? "" : returnString;
		}
	}
	
	private class ReasonLabelProvider extends ChildNameLabelProvider {

		public ReasonLabelProvider() {
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {
				// Get the corresponding CCMS CCB special entitlement DTO
				CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement = (ccbSpecialEntitlementsMap == null) ? null
						: ccbSpecialEntitlementsMap.get(element);

				if (ccbSpecialEntitlement != null) {
					if (ccbSpecialEntitlement.getReasonCodeId() != null) {
						// An unknown reason code id leaves the cell empty.
						CcmsCcbSpecialEntitlementReasonTO reason = (reasonMap == null) ? null
								: reasonMap.get(ccbSpecialEntitlement.getReasonCodeId());
						
						if (reason != null) {
							if (reason.getDescription() != null) {
								returnString = String.valueOf(reason.getDescription());
							}
						}
					}
				}
			}

			return returnString;
		}
	}

	/**
	 * A viewer comparator which sorts the CCMS CCB special entitlement IDs by
	 * Child name and then secondary by Effective From.
	 */
	private class CcbSpecialEntitlementIdViewerComparator extends ViewerComparator {

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;

			if (e1 instanceof Long && e2 instanceof Long && ccbSpecialEntitlementsMap != null) {
				CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement1 = ccbSpecialEntitlementsMap.get(e1);
				CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement2 = ccbSpecialEntitlementsMap.get(e2);

				// If either id has no entry in the map, the comparator returns 0 and treats both
				// rows as equal.
				if (ccbSpecialEntitlement1 != null && ccbSpecialEntitlement2 != null) {
					if (result == 0 && childrenMap != null) {
						// Compare the Child names
						SimpleChildTOImpl child1 = childrenMap.get(ccbSpecialEntitlement1.getChildId());
						SimpleChildTOImpl child2 = childrenMap.get(ccbSpecialEntitlement2.getChildId());

						if (child1 != null && child2 != null) {
							String child1Name = child1.getLastName() + ", " + child1.getFirstNames(); //$NON-NLS-1$
							String child2Name = child2.getLastName() + ", " + child2.getFirstNames(); //$NON-NLS-1$

							result = child1Name.compareToIgnoreCase(child2Name);
						}
					}

					// The Effective From tie-break also applies when either child is missing from
					// childrenMap, because the name step then leaves the result at 0. If either
					// date is null, the result stays 0 and the two rows keep no defined order.
					if (result == 0) {
						// If the CCMS CCB special entitlements are for the
						// same Child
						// then order by Effective From

						XMLGregorianCalendar effectiveFrom1 = ccbSpecialEntitlement1.getEffectiveFromDateTime();
						XMLGregorianCalendar effectiveFrom2 = ccbSpecialEntitlement2.getEffectiveFromDateTime();
						if (effectiveFrom1 != null && effectiveFrom2 != null) {
							// XMLGregorianCalendar.compare returns -1, 0 or 1, or 2 when the order
							// is indeterminate (for example, one value has a time zone and the
							// other has none). A result of 2 is used as it stands, so it sorts e1
							// after e2.
							result = effectiveFrom1.compare(effectiveFrom2);
						}
					}
				}
			}

			return result;
		}
	}

	/**
	 * The view follows only AdultEditor parts. The AdultEditor casts in the actions depend on
	 * this.
	 */
	class PersonInstanceOfEditorPart implements InstanceOfEditorPart {

		public boolean isInstanceOf(IWorkbenchPart part) {
			return (part instanceof AdultEditor);
		}
	}
}
