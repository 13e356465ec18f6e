/*
 * Shows the special increased-hours entitlements of the person open in the current editor as a
 * sortable table with one row per entitlement, and lets the user create, edit and delete them or
 * open the linked child. A background RefreshViewJob loads three maps through the web-service
 * client: the person's entitlements, all simple children, and the entitlement reasons. It then
 * sets the table input to the entitlement ids. Label providers and the comparator turn each Long
 * id back into its entitlement and resolve the child and reason through the other two maps, so all
 * three maps must be loaded before display(). After a create, edit or delete succeeds, the actions
 * re-set the editor's input instead of changing the table directly.
 */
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
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCcbSpecialIncreasedHoursEntitlementEditDialog;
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

public class PersonCcbSpecialIncreasedHoursEntitlementsView extends GenericEditorViewPart {
	/**
	 * Handed out by getInstanceOfEditorPartObject; its isInstanceOf accepts only AdultEditor
	 * parts, and the actions rely on this when they cast currentEditor to AdultEditor.
	 */
	private InstanceOfEditorPart 						ioep;
	/**
	 * Entitlements keyed by id; the ids in this map's key set are the table's input elements. Each
	 * load replaces the whole map.
	 */
	private Map<Long,CcmsCcbSpecialIncreasedHoursEntitlementTO> 	ccbSpecialIncreasedHoursEntitlementsMap;
	/**
	 * Children keyed by id, used to turn an entitlement's child id into a "last, first" name for
	 * the child column and for sorting.
	 */
	private Map<Long,SimpleChildTOImpl> 				childrenMap;
	/**
	 * Reason code id to reason, used only to show the reason description column.
	 */
	private Map<Long,CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> 	reasonMap;
	/**
	 * Tracks whether the view is shown; refreshViewFromEditor schedules a reload only while this
	 * is true.
	 */
	boolean 											viewVisible = false;
	private RefreshViewJob 								refreshViewJob;
	/**
	 * Column index under the last mouse-down in the table, or null when the click hit no row or no
	 * cell. The double-click listener reads it to choose between opening the child and editing.
	 */
	private Integer 									focusColumn = null;
	private ViewUIAdaptor								viewUIAdaptor;
	private TableViewer 								viewer;
	private CreateCcbSpecialIncreasedHoursEntitlementAction 				createCcbSpecialIncreasedHoursEntitlementAction;
	private EditCcbSpecialIncreasedHoursEntitlementAction 				editCcbSpecialIncreasedHoursEntitlementAction;
	private DeleteCcbSpecialIncreasedHoursEntitlementAction 				deleteCcbSpecialIncreasedHoursEntitlementAction;
	private OpenChildAction 							openChildAction;
	
	/**
	 * Creates every helper, action, job and map up front so that none of them is null before
	 * createPartControl runs. The maps start empty, so lookups return null until the first load.
	 */
	public PersonCcbSpecialIncreasedHoursEntitlementsView() {
		ioep = new PersonInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		createCcbSpecialIncreasedHoursEntitlementAction = new CreateCcbSpecialIncreasedHoursEntitlementAction();
		editCcbSpecialIncreasedHoursEntitlementAction = new EditCcbSpecialIncreasedHoursEntitlementAction();
		deleteCcbSpecialIncreasedHoursEntitlementAction = new DeleteCcbSpecialIncreasedHoursEntitlementAction();
		openChildAction = new OpenChildAction();
		refreshViewJob = new RefreshViewJob();
		ccbSpecialIncreasedHoursEntitlementsMap = new HashMap<Long,CcmsCcbSpecialIncreasedHoursEntitlementTO>();
		childrenMap = new HashMap<Long,SimpleChildTOImpl>();
		reasonMap = new HashMap<Long,CcmsCcbSpecialIncreasedHoursEntitlementReasonTO>();
	}
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Builds a single bordered table that fills the view, with four movable columns (child,
	 * effective from, effective to, reason). It wires the sorter, content provider, context menu,
	 * double-click handling and column tracking, and then hands over to the superclass.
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
		// The outer grid has four columns, but its only child spans all four, so the table still
		// fills the full width.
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
		
		// TableColumnLayout needs the table's parent to hold no other widgets. The
		// ColumnWeightData entries give the child column 50 and each other column 25, each with a
		// minimum width of 100 pixels.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		
		// The comparator runs on every refresh, and it reads childrenMap and the entitlement map,
		// so the sort order depends on those maps being loaded.
		viewer.setComparator(new CcbSpecialIncreasedHoursEntitlementIdViewerComparator());
		
		Table table = viewer.getTable();

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.tableColumn.child"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.tableColumn.effectiveFrom"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.tableColumn.effectiveTo"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ReasonLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.tableColumn.reason"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		viewer.setContentProvider(new TOListContentProvider());
		
		createPopUpMenu(table);
		viewer.addDoubleClickListener(new CcbSpecialIncreasedHoursEntitlementDoubleClickListener());
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);
		
		super.createPartControl(parent);
	}
	
	/**
	 * Fetches the entitlements of the current editor's person and keys them by id. If no person or
	 * person id is available, the result is an empty map. The new map is built locally and
	 * assigned only at the end, so if the web-service call throws, the previously loaded map stays
	 * in place. Duplicate ids keep the last entitlement returned.
	 */
	private void loadCcbSpecialIncreasedHoursEntitlementsMap() throws CoreException {
		Map<Long,CcmsCcbSpecialIncreasedHoursEntitlementTO> ccbSpecialIncreasedHoursEntitlementsMap = new HashMap<Long,CcmsCcbSpecialIncreasedHoursEntitlementTO>();
		PersonPlusTO personPlus = viewUIAdaptor.getPersonPlus();
		PersonTO person = personPlus == null ? null : personPlus.getPerson();
		Long personId = person == null ? null : person.getId();

		if (personId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
	
			List<CcmsCcbSpecialIncreasedHoursEntitlementTO> ccbSpecialIncreasedHoursEntitlements = wsClient.getPersonCcmsCcbSpecialIncreasedHoursEntitlements(personId);
			for (CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement : ccbSpecialIncreasedHoursEntitlements) {
				ccbSpecialIncreasedHoursEntitlementsMap.put(ccbSpecialIncreasedHoursEntitlement.getId(), ccbSpecialIncreasedHoursEntitlement);
			}
		}
		
		this.ccbSpecialIncreasedHoursEntitlementsMap = ccbSpecialIncreasedHoursEntitlementsMap;
	}

	/**
	 * Replaces childrenMap with the map returned by the client as it is. The label and sort code
	 * check the map for null before use.
	 */
	private void loadChildrenMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
	
		Map<Long, SimpleChildTOImpl> childrenMap = wsClient.getSimpleChildrenMap();
		this.childrenMap = childrenMap;
	}

	/**
	 * Indexes the full reason list by id. As with the entitlement map, the field changes only
	 * after the whole list is read without an exception.
	 */
	private void loadReasonMap() throws CoreException {
		Map<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> returnValue = new HashMap<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		List<CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> reasons = wsClient.getCcmsCcbSpecialIncreasedHoursEntitlementReasonList();
		
		for (CcmsCcbSpecialIncreasedHoursEntitlementReasonTO reason : reasons) {
			returnValue.put(reason.getId(), reason);
		}
		
		this.reasonMap = returnValue;
	}

	@Override
	public void setFocus() {
	}
	
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Edit, delete and open-child act on one entitlement, taken as the first element of the
		// selection. They are enabled only when exactly one row is selected, while create is
		// always enabled.
		boolean isSelected = (viewer != null && !viewer.getSelection().isEmpty());
		boolean multipleSelected = (viewer != null) && ((IStructuredSelection)viewer.getSelection()).size() > 1;
		editCcbSpecialIncreasedHoursEntitlementAction.setEnabled(isSelected && !multipleSelected);
		deleteCcbSpecialIncreasedHoursEntitlementAction.setEnabled(isSelected && !multipleSelected);
		openChildAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(createCcbSpecialIncreasedHoursEntitlementAction);
		menuManager.add(editCcbSpecialIncreasedHoursEntitlementAction);
		menuManager.add(deleteCcbSpecialIncreasedHoursEntitlementAction);
		menuManager.add(new Separator());
		menuManager.add(openChildAction);
	}
	
	@Override
	public void refreshViewFromEditor() {
		refreshViewJob.cancel();
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}
	
	/**
	 * Uses the entitlement ids as input. TOListContentProvider receives this Set of Long, and the
	 * label providers and comparator look each id up in the maps.
	 */
	private void display() {
		viewer.setInput(ccbSpecialIncreasedHoursEntitlementsMap.keySet());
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
		if (refreshViewJob.getState() != Job.RUNNING) {
			cleanUpView();
			refreshViewJob.schedule();
		}
	}

	/**
	 * On each mouse-down, records which column index was clicked. focusColumn is reset to null
	 * first, so a click below the last row, or outside every cell, leaves it null. For example, a
	 * click inside the bounds of the second cell of a row sets it to 1.
	 */
	class FocusTableColumnListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				// TableItem.getBounds takes a column index, so the loop stops at the first cell
				// rectangle that contains the point.
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					
					if (columnRectangle.contains(pt)) {
						focusColumn = columnIndex;
						return;
					}
				}
				return;
			}
		}
	}
	
	class CcbSpecialIncreasedHoursEntitlementDoubleClickListener implements IDoubleClickListener {
		/**
		 * A null focusColumn or column 0 (the child-name column) opens the child's editor; a
		 * double-click on a date or reason cell opens the edit dialog. Both actions check their
		 * own selection, so a double-click with nothing resolvable does nothing.
		 */
		public void doubleClick(DoubleClickEvent event) {
			if (focusColumn == null || focusColumn.intValue() == 0) {
				openChildAction.run();
			} else {
				editCcbSpecialIncreasedHoursEntitlementAction.run();
			}
		}
		
	}
	/**
	 * A system job, so it is not shown to the user as a progress entry. It can be cancelled and
	 * rescheduled by refreshViewFromEditor, viewHidden and viewVisible.
	 */
	class RefreshViewJob extends Job {
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.job.refresh")); //$NON-NLS-1$
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						try {
							loadCcbSpecialIncreasedHoursEntitlementsMap();
							loadChildrenMap();
							loadReasonMap();
							display();
						} catch (CoreException ce) {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.load.error"), ce); //$NON-NLS-1$
						}
					}
				});
			}

			return Status.OK_STATUS;
		}
	}
	
	/**
	 * Creates a new entitlement for the current person through the shared edit dialog, with the
	 * person field locked.
	 */
	class CreateCcbSpecialIncreasedHoursEntitlementAction extends RepeatableAction {
		CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement;
		
		public CreateCcbSpecialIncreasedHoursEntitlementAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.createCcbSpecialIncreasedHoursEntitlement"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.createCcbSpecialIncreasedHoursEntitlement.error"));
			showDialogOnError(false);
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			PersonPlusTO personPlus = viewUIAdaptor.getPersonPlus();
			PersonTO person = personPlus == null ? null : personPlus.getPerson();
			ccbSpecialIncreasedHoursEntitlement = new CcmsCcbSpecialIncreasedHoursEntitlementTO();
			ccbSpecialIncreasedHoursEntitlement.setPersonId(person == null ? null : person.getId());
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (ccbSpecialIncreasedHoursEntitlement == null || (status.getSeverity() == IStatus.CANCEL)) return;

			String dialogErrorMessage = null;
			
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = (status.getException() == null) ? "" : new StringBuilder(", ").append(status.getException().getMessage()).toString(); //$NON-NLS-1$
				dialogErrorMessage = new StringBuilder(String.valueOf(errorMessage)).append(reason).toString();
			}
			CcmsCcbSpecialIncreasedHoursEntitlementEditDialog dialog = new CcmsCcbSpecialIncreasedHoursEntitlementEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.createCcbSpecialIncreasedHoursEntitlement.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.createCcbSpecialIncreasedHoursEntitlement.dialog.description"), dialogErrorMessage); //$NON-NLS-1$ //$NON-NLS-2$
			dialog.setBlockOnOpen(true);
			dialog.setCcmsCcbSpecialIncreasedHoursEntitlement(ccbSpecialIncreasedHoursEntitlement);
			dialog.setLockPerson(true);
			
			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				ccbSpecialIncreasedHoursEntitlement = dialog.getCcmsCcbSpecialIncreasedHoursEntitlement();
				webserviceClient.createCcmsCcbIncreasedHoursSpecialEntitlement(ccbSpecialIncreasedHoursEntitlement);
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Edits the selected entitlement through the same dialog as create, with both the person and
	 * the child locked, and sends the result as an update.
	 */
	class EditCcbSpecialIncreasedHoursEntitlementAction extends RepeatableAction {
		CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement;
		
		public EditCcbSpecialIncreasedHoursEntitlementAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.editCcbSpecialIncreasedHoursEntitlement"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.editCcbSpecialIncreasedHoursEntitlement.error"));
			showDialogOnError(false);
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			Long ccbSpecialIncreasedHoursEntitlementId = viewUIAdaptor.getCcbSpecialIncreasedHoursEntitlementId();
			ccbSpecialIncreasedHoursEntitlement = (ccbSpecialIncreasedHoursEntitlementsMap == null) ? null : ccbSpecialIncreasedHoursEntitlementsMap.get(ccbSpecialIncreasedHoursEntitlementId);
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (ccbSpecialIncreasedHoursEntitlement == null || (status.getSeverity() == IStatus.CANCEL)) return;

			String dialogErrorMessage = null;
			
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = (status.getException() == null) ? "" : new StringBuilder(", ").append(status.getException().getMessage()).toString(); //$NON-NLS-1$
				dialogErrorMessage = new StringBuilder(String.valueOf(errorMessage)).append(reason).toString();
			}
			CcmsCcbSpecialIncreasedHoursEntitlementEditDialog dialog = new CcmsCcbSpecialIncreasedHoursEntitlementEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.editCcbSpecialIncreasedHoursEntitlement.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.editCcbSpecialIncreasedHoursEntitlement.dialog.description"), dialogErrorMessage); //$NON-NLS-1$ //$NON-NLS-2$
			dialog.setBlockOnOpen(true);
			dialog.setCcmsCcbSpecialIncreasedHoursEntitlement(ccbSpecialIncreasedHoursEntitlement);
			dialog.setLockPerson(true);
			dialog.setLockChild(true);
			
			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				ccbSpecialIncreasedHoursEntitlement = dialog.getCcmsCcbSpecialIncreasedHoursEntitlement();
				webserviceClient.updateCcmsCcbSpecialIncreasedHoursEntitlement(ccbSpecialIncreasedHoursEntitlement);
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Deletes the first selected entitlement after the user confirms. It is a plain Action, so
	 * there is no retry cycle. A CoreException from the client is reported through StatusUtil, and
	 * the editor input is not reset in that case.
	 */
	class DeleteCcbSpecialIncreasedHoursEntitlementAction extends Action {
		public DeleteCcbSpecialIncreasedHoursEntitlementAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.deleteCcbSpecialIncreasedHoursEntitlement"));
		}
		
		@Override
		public void run() {
			Long ccbSpecialIncreasedHoursEntitlementId = viewUIAdaptor.getCcbSpecialIncreasedHoursEntitlementId();
			
			if (ccbSpecialIncreasedHoursEntitlementId != null) {
				// Uses Display.getCurrent, so this run must happen on the UI thread, as it does
				// from the menu and the context actions.
				boolean confirmed = MessageDialog.openConfirm(
						Display.getCurrent().getActiveShell(), 
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.deleteCcbSpecialIncreasedHoursEntitlement.confirm.title"), 
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.deleteCcbSpecialIncreasedHoursEntitlement.confirm.message"));
				
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
			
						wsClient.deleteCcmsCcbSpecialIncreasedHoursEntitlement(ccbSpecialIncreasedHoursEntitlementId);
						((AdultEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.deleteCcbSpecialIncreasedHoursEntitlement.error"), ce);
					}
				}
			}
		}
	}

	class OpenChildAction extends Action {
		public OpenChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbSpecialIncreasedHoursEntitlement.action.openChild"));
		}
		
		@Override
		public void run() {
			Long ccbSpecialIncreasedHoursEntitlementId = viewUIAdaptor.getCcbSpecialIncreasedHoursEntitlementId();
			CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement = (ccbSpecialIncreasedHoursEntitlementsMap == null) ? null : ccbSpecialIncreasedHoursEntitlementsMap.get(ccbSpecialIncreasedHoursEntitlementId);
			
			if (ccbSpecialIncreasedHoursEntitlement != null) {
				try {
					getSite().getPage().openEditor(new ChildEditorInput(ccbSpecialIncreasedHoursEntitlement.getChildId()), ChildEditor.class.getName());
					getSite().getPage().showView(ChildDetailsView.class.getName());
				} catch (PartInitException e) {
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * Gathers what the actions need from the editor and the table: the editor's PersonPlusTO,
	 * found through getAdapter, and the selected entitlement id or ids.
	 */
	class ViewUIAdaptor {
		public PersonPlusTO getPersonPlus() {
			PersonPlusTO personPlusTO = currentEditor == null ? null : (PersonPlusTO) currentEditor.getAdapter(PersonPlusTO.class);
			return personPlusTO;
		}
		
		/**
		 * Returns the first selected element only if it is a Long, so it returns null for an empty
		 * selection and does not fail if the input is cleared.
		 */
		public Long getCcbSpecialIncreasedHoursEntitlementId() {
			Long returnValue = null;
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
			
			return returnValue;
		}

		/**
		 * Returns the selection as a list with no element type check; with the ids as input, its
		 * elements are Long.
		 */
		public List<Long> getCcbSpecialIncreasedHoursEntitlementIds() {
			List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
			
			return returnValue;
		}
	}

	/**
	 * Shows the effective-from date in medium date format, in the time zone carried by the value
	 * itself. An empty cell means the id has no loaded entitlement or the entitlement has no start
	 * date.
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider {
		public EffectiveFromLabelProvider() {
			
		}
		
		@Override
		public String getText(java.lang.Object element) {
			String returnString = ""; //$NON-NLS-1$
			
			if (element instanceof Long) {
				CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement = ccbSpecialIncreasedHoursEntitlementsMap == null ? null : ccbSpecialIncreasedHoursEntitlementsMap.get(element);
	
				if (ccbSpecialIncreasedHoursEntitlement != null && ccbSpecialIncreasedHoursEntitlement.getEffectiveFromDateTime() != null) {
					Calendar dateTime = ccbSpecialIncreasedHoursEntitlement.getEffectiveFromDateTime().toGregorianCalendar();
					// Formatting in the calendar's own zone keeps the shown day the same as the
					// stored one, instead of moving it into the local zone.
					returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone()).format(dateTime.getTime());
				}
			}
			
			return returnString;
		}
	}
	
	/**
	 * Like the effective-from column, but for the end date; an entitlement with no end date shows
	 * an empty cell.
	 */
	private class EffectiveToLabelProvider extends ColumnLabelProvider {
		public EffectiveToLabelProvider() {
			
		}
		
		@Override
		public String getText(java.lang.Object element) {
			String returnString = ""; //$NON-NLS-1$
			
			if (element instanceof Long) {
				CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement = ccbSpecialIncreasedHoursEntitlementsMap == null ? null : ccbSpecialIncreasedHoursEntitlementsMap.get(element);
	
				if (ccbSpecialIncreasedHoursEntitlement != null && ccbSpecialIncreasedHoursEntitlement.getEffectiveToDateTime() != null) {
					Calendar dateTime = ccbSpecialIncreasedHoursEntitlement.getEffectiveToDateTime().toGregorianCalendar();
					returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone()).format(dateTime.getTime());
				}
			}
			
			return returnString;
		}
	}
	
	/**
	 * Shows the child as "last name, first names" in bold, looked up through the entitlement's
	 * child id. The cell is empty when either lookup fails. A null name part is shown as the text
	 * "null".
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider {
		public ChildNameLabelProvider() {
			
		}
		
		@Override
		public Font getFont(java.lang.Object element) {
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}
		
		@Override
		public String getText(java.lang.Object element) {
			String returnString = ""; //$NON-NLS-1$
			
			if (element instanceof Long) {
				CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement = ccbSpecialIncreasedHoursEntitlementsMap == null ? null : ccbSpecialIncreasedHoursEntitlementsMap.get(element);
				SimpleChildTOImpl child = ccbSpecialIncreasedHoursEntitlement == null || childrenMap == null ? null : childrenMap.get(ccbSpecialIncreasedHoursEntitlement.getChildId());
				
				if (child != null) {
					returnString = new StringBuilder(String.valueOf(child.getLastName()))
						.append(", ") //$NON-NLS-1$
						.append(child.getFirstNames())
						.toString();
				}
			}
			
			return returnString;
		}
	}

	/**
	 * Resolves the entitlement's reason code id through reasonMap and shows the description. The
	 * cell stays empty when the code, the reason or its description is missing.
	 */
	private class ReasonLabelProvider extends ColumnLabelProvider {
		public ReasonLabelProvider() {
			
		}
		
		@Override
		public String getText(java.lang.Object element) {
			String returnString = ""; //$NON-NLS-1$
			
			if (element instanceof Long) {
				CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement = ccbSpecialIncreasedHoursEntitlementsMap == null ? null : ccbSpecialIncreasedHoursEntitlementsMap.get(element);

				if (ccbSpecialIncreasedHoursEntitlement != null && ccbSpecialIncreasedHoursEntitlement.getReasonCodeId() != null) {
				
					CcmsCcbSpecialIncreasedHoursEntitlementReasonTO reason = reasonMap == null ? null : reasonMap.get(ccbSpecialIncreasedHoursEntitlement.getReasonCodeId());
				
					if (reason != null && reason.getDescription() != null) {
						returnString = String.valueOf(reason.getDescription());
					}
				}
			}
			
			return returnString;
		}
	}

	/**
	 * Sorts rows by child name, ignoring case, and then by effective-from date. The name string is
	 * built the same way as in ChildNameLabelProvider, so the order matches what is shown. For
	 * example, ids whose children are "b, a" and "B, A" compare equal on name and are then ordered
	 * by start date.
	 */
	private class CcbSpecialIncreasedHoursEntitlementIdViewerComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			
			if (e1 instanceof Long && e2 instanceof Long && ccbSpecialIncreasedHoursEntitlementsMap != null) {
				CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement1 = ccbSpecialIncreasedHoursEntitlementsMap.get(e1);
				CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement2 = ccbSpecialIncreasedHoursEntitlementsMap.get(e2);
				
				// If either id has no loaded entitlement, or either child or either date is
				// missing, that step leaves the result at 0. The rows then count as equal, and the
				// viewer keeps them in the order it received them.
				if (ccbSpecialIncreasedHoursEntitlement1 != null && ccbSpecialIncreasedHoursEntitlement2 != null) {
					if (result == 0 && childrenMap != null) {
						SimpleChildTOImpl child1 = childrenMap.get(ccbSpecialIncreasedHoursEntitlement1.getChildId());
						SimpleChildTOImpl child2 = childrenMap.get(ccbSpecialIncreasedHoursEntitlement2.getChildId());
						
						if (child1 != null && child2 != null) {
							String child1Name = new StringBuilder(String.valueOf(child1.getLastName())).append(", ").append(child1.getFirstNames()).toString(); //$NON-NLS-1$
							String child2Name = new StringBuilder(String.valueOf(child2.getLastName())).append(", ").append(child2.getFirstNames()).toString(); //$NON-NLS-1$

							result = child1Name.compareToIgnoreCase(child2Name);
						}
					}

					if (result == 0) {
						XMLGregorianCalendar effectiveFrom1 = ccbSpecialIncreasedHoursEntitlement1.getEffectiveFromDateTime();
						XMLGregorianCalendar effectiveFrom2 = ccbSpecialIncreasedHoursEntitlement2.getEffectiveFromDateTime();
						
						if (effectiveFrom1 != null && effectiveFrom2 != null) {
							// XMLGregorianCalendar.compare returns LESSER (-1), EQUAL (0) or
							// GREATER (1) here, so a later start date sorts after an earlier one.
							result = effectiveFrom1.compare(effectiveFrom2);
						}
					}
				}
			}
			
			return result;
		}
	}

	/**
	 * Tells the base class which editor parts this view follows: only AdultEditor instances.
	 */
	class PersonInstanceOfEditorPart implements InstanceOfEditorPart {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdultEditor;
		}
		
	}
}
