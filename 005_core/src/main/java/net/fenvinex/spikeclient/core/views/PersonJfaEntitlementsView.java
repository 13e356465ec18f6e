/*
 * Shows the JFA entitlements of the person in the active AdultEditor as a five-column table, and
 * lets the user create, edit or delete them or open the linked child. A background RefreshViewJob
 * fetches the person's entitlements, the full child map and the CCB approval map from the
 * web-service client, then sets the table input on the display thread. Each row is only an
 * entitlement id; the label providers and the comparator resolve it through the three maps, so all
 * three maps must be loaded before the input is set. Create, edit and delete call the web service
 * and then reset the AdultEditor's input. Reloads start from refreshViewFromEditor or viewVisible,
 * and run only while the view is visible.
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
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsJfaEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsJfaEntitlementEditDialog;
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

/**
 * All loaded data lives in three id-keyed maps that each reload replaces as a whole; the table
 * itself holds only the keys of jfaEntitlementsMap.
 */
public class PersonJfaEntitlementsView extends GenericEditorViewPart {

	private InstanceOfEditorPart instanceOfEditorPart;
	private Map<Long, CcmsJfaEntitlementTO> jfaEntitlementsMap;
	private Map<Long, SimpleChildTOImpl> childrenMap;
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
	/**
	 * Set by viewVisible() and cleared by viewHidden(); refreshViewFromEditor schedules a reload
	 * only while it is true.
	 */
	boolean viewVisible = false;
	private RefreshViewJob refreshViewJob;
	/**
	 * Index of the table column under the last mouse-down, or null when the press hit no cell; the
	 * double-click listener reads it to choose between opening the child and editing.
	 */
	private Integer focusColumn = null;
	private ViewUIAdaptor viewUIAdaptor;
	private TableViewer viewer;
	private CreateJfaEntitlementAction createJfaEntitlementAction;
	private EditJfaEntitlementAction editJfaEntitlementAction;
	private DeleteJfaEntitlementAction deleteJfaEntitlementAction;
	private OpenChildAction openChildAction;

	/**
	 * The three maps start empty rather than null, so the label providers and actions can read
	 * them before the first load. The actions built here are reused every time the context menu is
	 * filled.
	 */
	public PersonJfaEntitlementsView() {
		super();
		instanceOfEditorPart = new PersonInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();

		createJfaEntitlementAction = new CreateJfaEntitlementAction();
		editJfaEntitlementAction = new EditJfaEntitlementAction();
		deleteJfaEntitlementAction = new DeleteJfaEntitlementAction();
		openChildAction = new OpenChildAction();

		refreshViewJob = new RefreshViewJob();

		jfaEntitlementsMap = new HashMap<>();
		childrenMap = new HashMap<>();
		ccbApprovalMap = new HashMap<>();
	}

	/**
	 * Returns the part test that accepts only AdultEditor instances.
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return instanceOfEditorPart;
	}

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
		// The grid has four columns, but the table composite below spans all four, so the table
		// fills the whole view.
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
		// TableColumnLayout divides the width by weight, with a 100-pixel minimum per column. The
		// weights 50+25+25+25+25 add up to 150, so the child column gets a third of the spare
		// width and each other column gets a sixth.
		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// MULTI allows several rows to be selected, but fillContextMenu enables edit, delete and
		// open child only when exactly one row is selected.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		// Sorts rows by child name, then CCB approval id, then effective-from date.
		viewer.setComparator(new JfaEntitlementIdViewerComparator());
		final Table table = viewer.getTable();

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.tableColumn.child")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.tableColumn.ccbApproval")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.tableColumn.effectiveFrom")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.tableColumn.effectiveTo")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EligibleHoursLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.tableColumn.eligibleHours")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		// The input set later is the key set of jfaEntitlementsMap, so every label provider and
		// the comparator expect Long ids as elements.
		viewer.setContentProvider(new TOListContentProvider());

		createPopUpMenu(table);

		// The mouse-down listener stores focusColumn before the double-click event arrives, and
		// the double-click uses that value to pick its action.
		viewer.addDoubleClickListener(new JfaEntitlementDoubleClickListener());
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		viewer.getTable().setHeaderVisible(true);

		// Runs after the table is built, so the base part sees the finished controls.
		super.createPartControl(parent);
	}

	/**
	 * Builds the new id-to-entitlement map in a local variable and swaps the field in one
	 * assignment, so readers never see a half-filled map. If there is no editor, no person or no
	 * person id, the field becomes an empty map and the table shows no rows. If the client throws
	 * a CoreException, the old map stays. If two entitlements share an id, the later one wins.
	 */
	private void loadJfaEntitlementsMap() throws CoreException {
		Map<Long, CcmsJfaEntitlementTO> jfaEntitlementsMap = new HashMap<>();

		PersonPlusTO personPlus = viewUIAdaptor.getPersonPlus();
		PersonTO person = personPlus == null ? null : personPlus.getPerson();
		Long personId = person == null ? null : person.getId();
		if (personId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsJfaEntitlementTO> jfaEntitlements = wsClient.getPersonCcmsJfaEntitlements(personId);
			for (CcmsJfaEntitlementTO jfaEntitlement : jfaEntitlements) {
				jfaEntitlementsMap.put(jfaEntitlement.getId(), jfaEntitlement);
			}
		}
		this.jfaEntitlementsMap = jfaEntitlementsMap;
	}

	/**
	 * The child map comes from the client with no person argument, so it holds every child the
	 * client returns, not only this person's. On an exception the old map stays.
	 */
	private void loadChildrenMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleChildTOImpl> childrenMap = wsClient.getSimpleChildrenMap();
		this.childrenMap = childrenMap;
	}

	/**
	 * Like the child map, the approval map is fetched whole and replaces the field only when the
	 * call returns normally.
	 */
	private void loadCcbApprovalMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
		this.ccbApprovalMap = ccbApprovalMap;
	}

	@Override
	public void setFocus() {

	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Before the part control exists both flags are false, so only create is enabled. For
		// example, with two rows selected isSelected and multipleSelected are both true, which
		// disables edit, delete and open child.
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		boolean multipleSelected = viewer != null
				&& ((IStructuredSelection)viewer.getSelection()).size() > 1;

		editJfaEntitlementAction.setEnabled(isSelected && !multipleSelected);
		deleteJfaEntitlementAction.setEnabled(isSelected && !multipleSelected);
		openChildAction.setEnabled(isSelected && !multipleSelected);

		// Create is always enabled; it needs only the person from the editor, not a selected row.
		menuManager.add(createJfaEntitlementAction);
		menuManager.add(editJfaEntitlementAction);
		menuManager.add(deleteJfaEntitlementAction);
		menuManager.add(new Separator());
		menuManager.add(openChildAction);
	}

	@Override
	public void refreshViewFromEditor() {
		// Cancelling first drops any pending run. While the view is hidden nothing is scheduled,
		// and viewVisible() reloads once the view is shown again.
		refreshViewJob.cancel();
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	private void display() {
		// Must run on the display thread after all three loads, because setInput makes the label
		// providers and the comparator read every map.
		viewer.setInput(jfaEntitlementsMap.keySet());
	}

	@Override
	public void cleanUpView() {
		// Only empties the table; the maps keep their contents until the next load replaces them.
		viewer.setInput(null);
	}

	@Override
	protected void viewHidden() {
		// Cancelling stops a queued reload from doing network work for a view nobody sees.
		viewVisible = false;
		refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
		viewVisible = true;
		// If a run is already in progress, it is left to finish and no second run is queued.
		// Otherwise the table is cleared first, so rows from the previous load do not show while
		// the new load runs.
		if (refreshViewJob.getState() != Job.RUNNING) {
			cleanUpView();
			refreshViewJob.schedule();
		}
	}

	/**
	 * Turns a mouse-down point into a column index by testing the cell rectangles of the row under
	 * the point; a press below the last row, or outside every cell, leaves focusColumn null.
	 */
	class FocusTableColumnListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				// Indices follow creation order, so index 0 is always the child name column even
				// after the user moves it.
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

	class JfaEntitlementDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// Null (the press hit no cell) or column 0 (the child name) opens the child. Any other
			// column, for example index 2 for effective-from, opens the edit dialog.
			if (focusColumn == null || focusColumn == 0) {
				openChildAction.run();
			} else {
				editJfaEntitlementAction.run();
			}
		}
	}

	class RefreshViewJob extends Job {
		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.job.refresh")); //$NON-NLS-1$
			// As a system job it is not shown in the workbench progress views.
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// The three loads run in this job; only display() runs inside syncExec on the display
			// thread. Display() must come last because every label provider and the comparator read all
			// three maps. If any load throws, the later loads and display() are skipped and the
			// table keeps its previous input.
			if (!monitor.isCanceled()) {
				try {
					loadJfaEntitlementsMap();
					loadCcbApprovalMap();
					loadChildrenMap();
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							display();
						}
					});
				} catch (final CoreException ce) {
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							handleException(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.load.error"), ce); //$NON-NLS-1$
						}
					});
				}
			}
			// Load errors are reported through handleException on the display thread, so the job
			// itself always ends OK, even when cancelled.
			return Status.OK_STATUS;
		}
	}

	class CreateJfaEntitlementAction extends RepeatableAction {
		/**
		 * Set in preRepeatableRun and replaced by the dialog's result when the user presses OK.
		 */
		CcmsJfaEntitlementTO jfaEntitlement;

		public CreateJfaEntitlementAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.createJfaEntitlement")); //$NON-NLS-1$
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.createJfaEntitlement.error")); //$NON-NLS-1$
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			PersonPlusTO personPlus = viewUIAdaptor.getPersonPlus();
			PersonTO person = personPlus == null ? null : personPlus.getPerson();
			jfaEntitlement = new CcmsJfaEntitlementTO();
			// With no editor or no person, the person id is set to null and the dialog still
			// opens.
			jfaEntitlement.setPersonId(person == null ? null : person.getId());
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// A CANCEL status skips the dialog entirely. On ERROR the dialog opens showing the
			// action's error message plus the exception text: "Create failed" and "timeout" give
			// "Create failed, timeout". With no exception, the message stands alone.
			if (jfaEntitlement != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? ""
							: ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
					dialogErrorMessage = errorMessage + reason;
				}
				CcmsJfaEntitlementEditDialog dialog = new CcmsJfaEntitlementEditDialog(Display.getDefault()
						.getActiveShell(), Messages
						.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.createJfaEntitlement.dialog.title"), //$NON-NLS-1$
						Messages
								.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.createJfaEntitlement.dialog.description"), //$NON-NLS-1$
						dialogErrorMessage);
				// Blocking makes open() return only after the dialog closes, so returnCode holds
				// the user's choice.
				dialog.setBlockOnOpen(true);
				dialog.setCcmsJfaEntitlement(jfaEntitlement);
				dialog.setLockPerson(true);
				int returnCode = dialog.open();
				if (returnCode == Window.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					jfaEntitlement = dialog.getCcmsJfaEntitlement();
					// An exception from the create call leaves repeatableRun and is passed to the
					// base action, with the error dialog turned off in the constructor.
					webserviceClient.createCcmsJfaEntitlement(jfaEntitlement);
				}
			}

		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only an OK status resets the editor input. The cast assumes currentEditor is an
			// AdultEditor, the only part type PersonInstanceOfEditorPart accepts.
			if(status != null && status.getSeverity() == IStatus.OK)
				((AdultEditor) currentEditor).setInput(currentEditor
					.getEditorInput());
		}
	}

	/**
	 * Follows the same flow as create, but starts from the selected row's entitlement, locks
	 * person, child and CCB approval, and hides the CCMS service field.
	 */
	class EditJfaEntitlementAction extends RepeatableAction {
		CcmsJfaEntitlementTO jfaEntitlement;

		public EditJfaEntitlementAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.editJfaEntitlement")); //$NON-NLS-1$
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.editJfaEntitlement.error")); //$NON-NLS-1$
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Null when nothing is selected or the id is no longer in the current map;
			// repeatableRun then does nothing.
			Long jfaEntitlementId = viewUIAdaptor.getJfaEntitlementId();
			jfaEntitlement = jfaEntitlementsMap == null ? null : jfaEntitlementsMap
					.get(jfaEntitlementId);
				
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (jfaEntitlement != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? ""
							: ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
					dialogErrorMessage = errorMessage + reason;
				}
				CcmsJfaEntitlementEditDialog dialog = new CcmsJfaEntitlementEditDialog(Display.getDefault()
						.getActiveShell(), Messages
						.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.editJfaEntitlement.dialog.title"), //$NON-NLS-1$
						Messages
								.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.editJfaEntitlement.dialog.description"), //$NON-NLS-1$
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setCcmsJfaEntitlement(jfaEntitlement);
				dialog.setLockPerson(true);
				dialog.setLockChild(true);
				dialog.setLockCcbApproval(true);
				dialog.setShowCcmsService(false);
				int returnCode = dialog.open();
				if (returnCode == Window.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault()
							.getClient();
					// The entitlement returned by the dialog, not the one looked up earlier, is
					// sent to the update call.
					jfaEntitlement = dialog.getCcmsJfaEntitlement();
					webserviceClient.updateCcmsJfaEntitlement(jfaEntitlement);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK)
				((AdultEditor) currentEditor).setInput(currentEditor
						.getEditorInput());
		}
	}

	class DeleteJfaEntitlementAction extends Action {
		public DeleteJfaEntitlementAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.deleteJfaEntitlement")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Uses only the first selected id; fillContextMenu disables this action when more than
			// one row is selected.
			Long jfaEntitlementId = viewUIAdaptor.getJfaEntitlementId();
			if (jfaEntitlementId != null) {
				boolean confirmed = MessageDialog
						.openConfirm(
								Display.getCurrent().getActiveShell(),
								Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.deleteJfaEntitlement.confirm.title"), //$NON-NLS-1$
								Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.deleteJfaEntitlement.confirm.message")); //$NON-NLS-1$
				// Nothing is sent to the web service unless the user confirms.
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						// If the delete throws a CoreException, the editor reset below is skipped
						// and the error goes to StatusUtil instead.
						wsClient.deleteCcmsJfaEntitlement(jfaEntitlementId);

						((AdultEditor) currentEditor)
								.setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil
								.handleException(
										Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.deleteJfaEntitlement.error"), //$NON-NLS-1$
										ce);
					}
				}
			}
		}
	}

	class OpenChildAction extends Action {
		public OpenChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.jfaEntitlement.action.openChild")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// The id is looked up in the current map, so a row whose entitlement is gone from the
			// map opens nothing.
			Long jfaEntitlementId = viewUIAdaptor.getJfaEntitlementId();
			CcmsJfaEntitlementTO jfaEntitlement = jfaEntitlementsMap == null ? null
					: jfaEntitlementsMap.get(jfaEntitlementId);
			if (jfaEntitlement != null) {
				try {
					// Opens or activates the child editor for the entitlement's child id, then
					// brings ChildDetailsView forward. If opening the editor fails, showView is
					// skipped and the error is handled with no message.
					getSite()
							.getPage()
							.openEditor(
									new ChildEditorInput(jfaEntitlement.getChildId()),
									ChildEditor.class.getName());
					getSite().getPage().showView(
							ChildDetailsView.class.getName());
				} catch (PartInitException e) {
					handleException(null, e);
				}
			}
		}
	}

	class ViewUIAdaptor {
		public PersonPlusTO getPersonPlus() {
			// Null when there is no current editor or it gives no PersonPlusTO adapter; callers
			// treat null as having no person.
			PersonPlusTO personPlusTO = currentEditor == null ? null : (PersonPlusTO) currentEditor
					.getAdapter(PersonPlusTO.class);
			return personPlusTO;
		}

		public Long getJfaEntitlementId() {
			Long returnValue = null;
			// Takes the first element of a selection that may span several rows; a non-Long
			// element or an empty selection gives null.
			Object selectedObject = ((IStructuredSelection) viewer
					.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
			return returnValue;
		}

		public List<Long> getJfaEntitlementIds() {
			// Casts the selection's list to List<Long> without checking element types.
			List<Long> returnValue = ((IStructuredSelection) viewer
					.getSelection()).toList();
			return returnValue;
		}
	}

	/**
	 * Formats the effective-from value in MEDIUM date style, using the value's own time zone, so
	 * the shown date matches the recorded one and not the local date. An unknown id or a missing
	 * date gives an empty cell.
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider {
		public EffectiveFromLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				CcmsJfaEntitlementTO jfaEntitlement = jfaEntitlementsMap == null ? null
						: jfaEntitlementsMap.get(element);
				if(jfaEntitlement != null && jfaEntitlement.getEffectiveFromDateTime() != null) {
					Calendar dateTime = jfaEntitlement.getEffectiveFromDateTime().toGregorianCalendar();
					returnString = DateFormatFactory.getDateInstance(
							DateFormat.MEDIUM, dateTime.getTimeZone()).format(
									dateTime.getTime());
				}
			}
			return returnString;
		}
	}

	/**
	 * Same format as the effective-from column, applied to the effective-to value; an unknown id
	 * or a missing date gives an empty cell.
	 */
	private class EffectiveToLabelProvider extends ColumnLabelProvider {
		public EffectiveToLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				CcmsJfaEntitlementTO jfaEntitlement = jfaEntitlementsMap == null ? null
						: jfaEntitlementsMap.get(element);
				if(jfaEntitlement != null && jfaEntitlement.getEffectiveToDateTime() != null) {
					Calendar dateTime = jfaEntitlement.getEffectiveToDateTime().toGregorianCalendar();
					returnString = DateFormatFactory.getDateInstance(
							DateFormat.MEDIUM, dateTime.getTimeZone()).format(
									dateTime.getTime());
				}
			}
			return returnString;
		}
	}

	/**
	 * Bold in every row. The text is the child's last name, a comma and a space, then the first
	 * names, found through the entitlement's child id. A missing entitlement or child gives an
	 * empty cell.
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider {
		public ChildNameLabelProvider() {
		}

		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().getBold(
					JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				CcmsJfaEntitlementTO jfaEntitlement = jfaEntitlementsMap == null ? null
						: jfaEntitlementsMap.get(element);
				SimpleChildTOImpl child = jfaEntitlement != null && childrenMap != null ? childrenMap
						.get(jfaEntitlement.getChildId()) : null;

				if (child != null)
					returnString = child.getLastName() + ", " //$NON-NLS-1$
							+ child.getFirstNames();
			}
			return returnString;
		}
	}

	/**
	 * Resolves the entitlement's approval primary key through ccbApprovalMap and shows that
	 * approval's id string; a missing entitlement or approval leaves the cell empty.
	 */
	private class CcbApprovalLabelProvider extends ColumnLabelProvider {
		public CcbApprovalLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				CcmsJfaEntitlementTO jfaEntitlement = jfaEntitlementsMap == null ? null
						: jfaEntitlementsMap.get(element);
				CcmsCcbApprovalTO ccbApproval = jfaEntitlement != null && ccbApprovalMap != null ? ccbApprovalMap
						.get(jfaEntitlement.getCcbApprovalPkId()) : null;

				if (ccbApproval != null)
					returnString = ccbApproval.getCcbApprovalId();
			}
			return returnString;
		}
	}

	/**
	 * A cell gets text only when the entitlement has an effective-to date; otherwise it stays
	 * empty. With that date present, a null duration shows "-", and any other value is divided by
	 * 3600.0, so 27000 shows as "7.5".
	 */
	private class EligibleHoursLabelProvider extends ColumnLabelProvider {
		public EligibleHoursLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$
			if (element instanceof Long) {
				CcmsJfaEntitlementTO jfaEntitlement = jfaEntitlementsMap == null ? null
						: jfaEntitlementsMap.get(element);
				if(jfaEntitlement != null && jfaEntitlement.getEffectiveToDateTime() != null) {
					Long eligibleHoursDuration = jfaEntitlement
							.getEffectiveEligibleHoursDuration();
					returnString = eligibleHoursDuration == null ? "-" //$NON-NLS-1$
								: String.valueOf(eligibleHoursDuration / 3600.0);
				}
			}
			return returnString;
		}
	}

	/**
	 * Compares in three tie-break steps, each used only while the result so far is 0. First the
	 * child "Last, First" string, ignoring case; then the approval id, ignoring case; then
	 * effective-from. A missing entitlement, child, approval or date leaves that step at 0. For
	 * example, two rows for the same child with approval ids "x2" and "X1" sort X1 first.
	 */
	private class JfaEntitlementIdViewerComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof Long && e2 instanceof Long && jfaEntitlementsMap != null) {
				CcmsJfaEntitlementTO jfaEntitlement1 = jfaEntitlementsMap.get(e1);
				CcmsJfaEntitlementTO jfaEntitlement2 = jfaEntitlementsMap.get(e2);

				if (jfaEntitlement1 != null && jfaEntitlement2 != null) {
					if (result == 0 && childrenMap != null) {
						SimpleChildTOImpl child1 = childrenMap.get(jfaEntitlement1.getChildId());
						SimpleChildTOImpl child2 = childrenMap.get(jfaEntitlement2.getChildId());
						if (child1 != null && child2 != null) {
							String child1Name = child1.getLastName() + ", " //$NON-NLS-1$
									+ child1.getFirstNames();
							String child2Name = child2.getLastName() + ", " //$NON-NLS-1$
									+ child2.getFirstNames();
							result = child1Name.compareToIgnoreCase(child2Name);
						}
					}
					if (result == 0 && ccbApprovalMap != null) {
						CcmsCcbApprovalTO ccbApproval1 = ccbApprovalMap
								.get(jfaEntitlement1.getCcbApprovalPkId());
						CcmsCcbApprovalTO ccbApproval2 = ccbApprovalMap
								.get(jfaEntitlement2.getCcbApprovalPkId());
						if (ccbApproval1 != null && ccbApproval2 != null) {
							String ccbApproval1Name = ccbApproval1.getCcbApprovalId();
							String ccbApproval2Name = ccbApproval2.getCcbApprovalId();
							result = ccbApproval1Name
									.compareToIgnoreCase(ccbApproval2Name);
						}
					}
					if (result == 0) {
						XMLGregorianCalendar effectiveFrom1 = jfaEntitlement1
								.getEffectiveFromDateTime();
						XMLGregorianCalendar effectiveFrom2 = jfaEntitlement2
								.getEffectiveFromDateTime();
						if (effectiveFrom1 != null && effectiveFrom2 != null) {
							// XMLGregorianCalendar.compare returns the DatatypeConstants result
							// for the two instants; -1, 0 and 1 give earlier, equal and later.
							result = effectiveFrom1.compare(effectiveFrom2);
						}
					}
				}
			}
			return result;
		}
	}

	/**
	 * Accepts a part only if it is an AdultEditor; every other part type is rejected.
	 */
	class PersonInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdultEditor;
		}
	}
}
