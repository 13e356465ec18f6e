/*
 * Shows, as a table, the nominated hours records of the person open in the active adult editor,
 * and lets the user create, edit and delete them or open the linked child. Rows are record ids:
 * the table input is the key set of ccmsCcbNominatedHoursMap, and every label provider and the
 * sorter look the record up by id, then the child by its child id and the approval by its approval
 * key in two other maps. RefreshViewJob fills all three maps from the web service client on the
 * display thread and only then hands the ids to the viewer. Visibility changes and editor changes
 * start or cancel that job, while the create, edit and delete actions finish by re-setting the
 * adult editor's input.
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
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbNominatedHoursTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCcbNominatedHoursEditDialog;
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
import org.eclipse.jface.dialogs.Dialog;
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
 * Works only alongside an AdultEditor: PersonInstanceOfEditorPart accepts no other part, and the
 * actions cast currentEditor to AdultEditor.
 */
public class PersonCcbNominatedHoursView extends GenericEditorViewPart {

	/**
	 * Returned by getInstanceOfEditorPartObject; its test accepts only AdultEditor parts.
	 */
	private InstanceOfEditorPart ioep;
	/**
	 * Record id to nominated hours record for the current person. Its key set is the viewer input,
	 * so it is replaced wholesale by each load rather than edited in place.
	 */
	private Map<Long, CcmsCcbNominatedHoursTO> ccmsCcbNominatedHoursMap;
	/**
	 * Child id to child summary, filled with every child the client returns, not only this
	 * person's; used to show and sort by child name.
	 */
	private Map<Long, SimpleChildTOImpl> childrenMap;
	/**
	 * Approval key to approval record, loaded as a whole map; used for the approval column and as
	 * the second sort key.
	 */
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
	/**
	 * Set by viewVisible and cleared by viewHidden; refreshViewFromEditor schedules a reload only
	 * while this is true.
	 */
	boolean viewVisible = false;
	private RefreshViewJob refreshViewJob;
	/**
	 * Column index under the last mouse-down on a row, or null when the press missed a cell. The
	 * double-click listener reads it to choose between edit and open child.
	 */
	private Integer focusColumn = null;

	private ViewUIAdaptor viewUIAdaptor;

	private TableViewer viewer;

	private CreateCcbNominatedHoursAction createCcbNominatedHoursAction;
	private EditCcbNominatedHoursAction editCcbNominatedHoursAction;
	private DeleteCcbNominatedHoursAction deleteCcbNominatedHoursAction;
	private OpenChildAction openChildAction;

	/**
	 * Creates the actions, job and helpers up front and starts the maps empty, so label providers
	 * and the sorter never see a null map before the first load.
	 */
	public PersonCcbNominatedHoursView() {
		super();
		this.ioep = new PersonInstanceOfEditorPart();
		this.viewUIAdaptor = new ViewUIAdaptor();
		this.createCcbNominatedHoursAction = new CreateCcbNominatedHoursAction();
		this.editCcbNominatedHoursAction = new EditCcbNominatedHoursAction();
		this.deleteCcbNominatedHoursAction = new DeleteCcbNominatedHoursAction();
		this.openChildAction = new OpenChildAction();
		this.refreshViewJob = new RefreshViewJob();
		this.ccmsCcbNominatedHoursMap = new HashMap<Long, CcmsCcbNominatedHoursTO>();
		this.childrenMap = new HashMap<Long, SimpleChildTOImpl>();
		this.ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return this.ioep;
	}

	@Override
	public void createPartControl(Composite parent) {
		// Builds a four-column grid whose only child is a bordered box spanning all four columns
		// and filling both directions; the table sits inside that box.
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
		// TableColumnLayout gives each column a share of the width by weight: the child column
		// gets 50 and the other four 25 each, so on a 750 pixel table the child column takes 250
		// pixels and each other column 125. No column drops below 100 pixels.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// MULTI lets several rows be selected; FULL_SELECTION highlights the whole row. The
		// context menu still enables per-row actions only for a single selection.
		this.viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		// Set before any input is given, so ids are ordered by child name, approval id and then
		// effective-from date from the first display onward.
		this.viewer.setComparator(new CcbNominatedHoursIdViewerComparator());
		Table table = this.viewer.getTable();

		// Columns are created in this order (child, approval, from, to, hours). Creation index 0,
		// the child column, is what the double-click logic treats as the open child column, even
		// after the user drags columns around.
		TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new ChildNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.tableColumn.child")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(50, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.tableColumn.ccbApproval")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(25, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.tableColumn.effectiveFrom")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(25, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.tableColumn.effectiveTo")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(25, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new EligibleHoursLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.tableColumn.nominatedHours")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(),
				new ColumnWeightData(25, 100));

		// The content provider receives the id key set that display passes in.
		this.viewer.setContentProvider(new TOListContentProvider());
		createPopUpMenu(table);

		// The mouse-down listener runs before the double-click is reported, so focusColumn already
		// holds the clicked column when the double-click listener reads it.
		this.viewer.addDoubleClickListener(new CcbNominatedHoursDoubleClickListener());
		this.viewer.getTable().addListener(SWT.MouseDown,
				new FocusTableColumnListener());
		this.viewer.getTable().setHeaderVisible(true);

		// Called only after the table, menu and listeners exist.
		super.createPartControl(parent);
		
	}

	/**
	 * Builds a new map and assigns it to the field only at the end, so if the web service call
	 * throws, the previous map and table rows stay in place. With no editor, no person or no
	 * person id, the field becomes an empty map and the table shows no rows. If two records share
	 * an id, the later one in the list wins.
	 */
	private void loadCcbNominatedHoursMap() throws CoreException {
		Map<Long, CcmsCcbNominatedHoursTO> ccmsCcbNominatedHoursMap = new HashMap<Long, CcmsCcbNominatedHoursTO>();

		PersonPlusTO personPlus = this.viewUIAdaptor.getPersonPlus();
		PersonTO person = personPlus == null ? null : personPlus.getPerson();

		Long personId = person == null ? null : person.getId();

		if (personId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<CcmsCcbNominatedHoursTO> ccmsCcbNominatedHoursList = wsClient
					.getPersonCcmsCcbNominatedHours(personId);

			// Records are keyed by their own id, which is the value the table rows carry.
			for (CcmsCcbNominatedHoursTO ccmsCcbNominatedHours : ccmsCcbNominatedHoursList) {
				ccmsCcbNominatedHoursMap.put(ccmsCcbNominatedHours.getId(),
						ccmsCcbNominatedHours);
			}
		}

		this.ccmsCcbNominatedHoursMap = ccmsCcbNominatedHoursMap;
	}

	/**
	 * Takes the client's whole child map as is; it is not filtered to the current person.
	 */
	private void loadChildrenMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleChildTOImpl> childrenMap = wsClient
				.getSimpleChildrenMap();
		this.childrenMap = childrenMap;
	}
	
	/**
	 * Like loadChildrenMap, takes the client's approval map as is; rows whose approval key is
	 * absent show an empty approval cell.
	 */
	private void loadCcbApprovalMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
		this.ccbApprovalMap = ccbApprovalMap;
	}

	@Override
	public void setFocus() {

	}

	/**
	 * Rebuilt each time the menu opens. Edit, delete and open child are enabled only when exactly
	 * one row is selected: an empty selection or two or more rows disables them. Create's enabled
	 * state is not changed here.
	 */
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		boolean isSelected = this.viewer != null
				&& !this.viewer.getSelection().isEmpty();
		boolean multipleSelected = this.viewer != null
				&& ((IStructuredSelection) this.viewer.getSelection()).size() > 1;

		this.editCcbNominatedHoursAction.setEnabled(isSelected
				&& !multipleSelected);
		this.deleteCcbNominatedHoursAction.setEnabled(isSelected
				&& !multipleSelected);
		this.openChildAction.setEnabled(isSelected
				&& !multipleSelected);

		menuManager.add(this.createCcbNominatedHoursAction);
		menuManager.add(this.editCcbNominatedHoursAction);
		menuManager.add(this.deleteCcbNominatedHoursAction);
		menuManager.add(new Separator());
		menuManager.add(this.openChildAction);
	}

	/**
	 * Cancels any pending or sleeping refresh first, so several editor changes in a row lead to at
	 * most one new schedule. While the view is hidden, nothing is scheduled.
	 */
	public void refreshViewFromEditor() {
		this.refreshViewJob.cancel();
		if (this.viewVisible) {
			this.refreshViewJob.schedule();
		}
	}

	private void display() {

		// Must run after the three loads, because the label providers and sorter resolve each id
		// through the maps when the viewer asks for text and order.
		this.viewer.setInput(this.ccmsCcbNominatedHoursMap.keySet());
	}

	/**
	 * A null input empties the table, so old rows are not shown while a reload is pending.
	 */
	public void cleanUpView() {
		this.viewer.setInput(null);
	}

	protected void viewHidden() {
		this.viewVisible = false;
		this.refreshViewJob.cancel();
	}

	/**
	 * When a refresh is already running, the table is left as is and no new run is scheduled;
	 * otherwise stale rows are cleared first and a reload is queued.
	 */
	protected void viewVisible() {
		this.viewVisible = true;
		if (this.refreshViewJob.getState() != Job.RUNNING) {
			cleanUpView();
			this.refreshViewJob.schedule();
		}
	}

	/**
	 * Records which cell a mouse press landed in. The check runs over each column's bounds on the
	 * item under the pointer.
	 */
	class FocusTableColumnListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = PersonCcbNominatedHoursView.this.viewer.getTable().getItem(pt);
			// Cleared first, so a press below the last row or outside every cell leaves null, and
			// a later double-click then takes the open child branch.
			PersonCcbNominatedHoursView.this.focusColumn = null;
			if (item != null) {
				// Example: with the pointer inside the third column's bounds, the loop stops at
				// index 2 and stores 2.
				for (int columnIndex = 0; columnIndex < PersonCcbNominatedHoursView.this.viewer
						.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						PersonCcbNominatedHoursView.this.focusColumn = Integer.valueOf(columnIndex);
						return;
					}
				}
			}
		}
	}

	/**
	 * A double-click on the child column, or with no known column, opens the child; a double-click
	 * on any other column edits the record. Both actions work on the first selected id.
	 */
	class CcbNominatedHoursDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			if ((PersonCcbNominatedHoursView.this.focusColumn != null)
					&& (PersonCcbNominatedHoursView.this.focusColumn.intValue() != 0)) {
				PersonCcbNominatedHoursView.this.editCcbNominatedHoursAction.run();
			} else {
				PersonCcbNominatedHoursView.this.openChildAction.run();
			}

		}
	}

	/**
	 * Reloads the maps and refreshes the table.
	 */
	class RefreshViewJob extends Job {

		public RefreshViewJob() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.job.refresh")); //$NON-NLS-1$
			// A system job, so the platform keeps it out of the normal progress display.
			setSystem(true);
		}

		@Override
		protected IStatus run(final IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				// Cancellation is checked only once, before this block. The loads and display run
				// inside syncExec on the display thread, so the job thread waits for them and the
				// viewer is touched only there.
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						try {
							// Order matters: all three maps are filled before display hands the
							// ids to the viewer. A CoreException from any load skips the rest,
							// including display.
							loadCcbNominatedHoursMap();
							loadCcbApprovalMap();
							loadChildrenMap();
							display();
						} catch (CoreException ce) {
							handleException(
									Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.load.error"), //$NON-NLS-1$
									ce);
						}
					}

				});
			}

			// Always reports OK; load failures are passed to handleException inside the runnable
			// instead.
			return Status.OK_STATUS;
		}

	}

	/**
	 * Creates a new nominated hours record for the current person through an edit dialog, then
	 * calls the service.
	 */
	class CreateCcbNominatedHoursAction extends RepeatableAction {

		CcmsCcbNominatedHoursTO ccmsCcbNominatedHours;

		public CreateCcbNominatedHoursAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.createCcbNominatedHours")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.createCcbNominatedHours.error")); //$NON-NLS-1$
			showDialogOnError(false);
		}

		/**
		 * Starts a fresh record preset with the current person's id, or a null id when no person
		 * is available.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {

			PersonPlusTO personPlus = PersonCcbNominatedHoursView.this.viewUIAdaptor.getPersonPlus();
			PersonTO person = personPlus == null ? null : personPlus
					.getPerson();
			this.ccmsCcbNominatedHours = new CcmsCcbNominatedHoursTO();
			this.ccmsCcbNominatedHours
					.setPersonId(person == null ? null : person.getId());

		}

		/**
		 * Skipped when the incoming status is CANCEL. For an ERROR status, the dialog opens with
		 * the action's error text plus the exception message, e.g. error text "Save failed" and
		 * exception "bad date" give "Save failed, bad date". With no exception the reason is empty
		 * and only the error text is shown.
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (this.ccmsCcbNominatedHours != null
					&& status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;

				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " //$NON-NLS-1$//$NON-NLS-2$
							+ status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				CcmsCcbNominatedHoursEditDialog dialog = new CcmsCcbNominatedHoursEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.createCcbNominatedHours.dialog.title"), //$NON-NLS-1$
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.createCcbNominatedHours.dialog.description"), //$NON-NLS-1$
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setCcmsCcbNominatedHours(this.ccmsCcbNominatedHours);
				// The person field is locked, since the person comes from the open editor.
				dialog.setLockPerson(true);

				// The service is called only when the user presses OK. The record returned by the
				// dialog replaces the stored one before it is sent.
				if (dialog.open() == Dialog.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault()
							.getClient();
					this.ccmsCcbNominatedHours = dialog
							.getCcmsCcbNominatedHours();
					webserviceClient
							.createCcmsCcbNominatedHours(this.ccmsCcbNominatedHours);
				}
			}
		}

		/**
		 * Only on an OK status does it set the adult editor's input again to the editor's current
		 * input. The cast assumes currentEditor is an AdultEditor.
		 */
		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor) PersonCcbNominatedHoursView.this.currentEditor)
						.setInput(PersonCcbNominatedHoursView.this.currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Edits the single selected record through the same dialog as create, then sends the update to
	 * the service.
	 */
	class EditCcbNominatedHoursAction extends RepeatableAction {

		CcmsCcbNominatedHoursTO ccmsCcbNominatedHours;

		public EditCcbNominatedHoursAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.editCcbNominatedHours")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.editCcbNominatedHours.error")); //$NON-NLS-1$
			showDialogOnError(false);
		}

		/**
		 * Looks the selected id up in the current map. With no selection, or an id missing from
		 * the map, the record is null and repeatableRun does nothing.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {

			Long ccmsCcbNominatedHoursId = PersonCcbNominatedHoursView.this.viewUIAdaptor
					.getCcbNominatedHoursId();
			this.ccmsCcbNominatedHours = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap == null ? null
					: PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
							.get(ccmsCcbNominatedHoursId);

		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if (this.ccmsCcbNominatedHours != null
					&& status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;

				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : ", " //$NON-NLS-1$//$NON-NLS-2$
							+ status.getException().getMessage();
					dialogErrorMessage = errorMessage + reason;
				}

				CcmsCcbNominatedHoursEditDialog dialog = new CcmsCcbNominatedHoursEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.editCcbNominatedHours.dialog.title"), //$NON-NLS-1$
						Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.editCcbNominatedHours.dialog.description"), //$NON-NLS-1$
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setCcmsCcbNominatedHours(this.ccmsCcbNominatedHours);
				dialog.setLockPerson(true);
				// In edit mode, person, child and approval are locked and the service field is
				// hidden, so only the remaining fields can change.
				dialog.setLockChild(true);
				dialog.setLockCcbApproval(true);
				dialog.setShowCcmsService(false);

				// As in create, only an OK from the dialog leads to the update call, with the
				// dialog's record.
				if (dialog.open() == Dialog.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault()
							.getClient();
					this.ccmsCcbNominatedHours = dialog
							.getCcmsCcbNominatedHours();
					webserviceClient
							.updateCcmsCcbNominatedHours(this.ccmsCcbNominatedHours);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdultEditor) PersonCcbNominatedHoursView.this.currentEditor)
						.setInput(PersonCcbNominatedHoursView.this.currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Deletes the selected record after the user confirms.
	 */
	class DeleteCcbNominatedHoursAction extends Action {

		public DeleteCcbNominatedHoursAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.deleteCcbNominatedHours")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Does nothing when no id is selected. Display.getCurrent is used for the parent
			// shell, so the action is expected to run on the display thread.
			Long ccmsCcbNominatedHoursId = PersonCcbNominatedHoursView.this.viewUIAdaptor
					.getCcbNominatedHoursId();
			if (ccmsCcbNominatedHoursId != null) {
				boolean confirmed = MessageDialog
						.openConfirm(
								Display.getCurrent().getActiveShell(),
								Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.deleteCcbNominatedHours.confirm.title"), //$NON-NLS-1$
								Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.deleteCcbNominatedHours.confirm.message")); //$NON-NLS-1$
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault()
								.getClient();
						// After a successful delete, the adult editor's input is set again. If the
						// delete throws a CoreException, that step is skipped and the error goes
						// to StatusUtil.
						wsClient.deleteCcmsCcbNominatedHours(ccmsCcbNominatedHoursId);
						((AdultEditor) PersonCcbNominatedHoursView.this.currentEditor)
								.setInput(PersonCcbNominatedHoursView.this.currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil
								.handleException(
										Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.deleteCcbNominatedHours.error"), //$NON-NLS-1$
										ce);
					}

				}
			}
		}
	}

	/**
	 * Opens the child of the selected record in a ChildEditor, then shows the child details view.
	 */
	class OpenChildAction extends Action {

		public OpenChildAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccmsCcbNominatedHours.action.openChild")); //$NON-NLS-1$
		}

		@Override
		public void run() {

			Long ccmsCcbNominatedHoursId = PersonCcbNominatedHoursView.this.viewUIAdaptor
					.getCcbNominatedHoursId();
			// Resolves the record through the map, so nothing happens when the selection is empty
			// or the id is no longer loaded.
			CcmsCcbNominatedHoursTO ccmsCcbNominatedHours = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap == null ? null
					: PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
							.get(ccmsCcbNominatedHoursId);
			if (ccmsCcbNominatedHours != null) {
				try {
					// The editor input is built from the record's child id alone. If opening the
					// editor fails, showView is not reached and handleException receives a null
					// message.
					PersonCcbNominatedHoursView.this
							.getSite()
							.getPage()
							.openEditor(
									new ChildEditorInput(
											ccmsCcbNominatedHours
													.getChildId()),
									ChildEditor.class.getName());
					PersonCcbNominatedHoursView.this.getSite().getPage()
							.showView(ChildDetailsView.class.getName());
				} catch (PartInitException e) {
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * Helpers that read the open editor and the table selection for the actions and load methods.
	 */
	class ViewUIAdaptor {
		public PersonPlusTO getPersonPlus() {
			// Returns null when no editor is current. Otherwise it is whatever the editor's
			// adapter lookup returns for PersonPlusTO.
			PersonPlusTO personPlusTO = PersonCcbNominatedHoursView.this.currentEditor == null ? null : (PersonPlusTO) PersonCcbNominatedHoursView.this.currentEditor
					.getAdapter(PersonPlusTO.class);

			return personPlusTO;
		}

		/**
		 * Returns the first selected id, or null for an empty selection or a non-Long element.
		 * With several rows selected, only the first is used.
		 */
		public Long getCcbNominatedHoursId() {
			Long returnValue = null;

			Object selectedObject = ((IStructuredSelection) PersonCcbNominatedHoursView.this.viewer
					.getSelection()).getFirstElement();

			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}

			return returnValue;
		}

		/**
		 * Returns every selected element in an unchecked list of Long; nothing checks the element
		 * types.
		 */
		public List<Long> getCcbNominatedHoursIds() {
			@SuppressWarnings("unchecked")
			List<Long> returnValue = ((IStructuredSelection) PersonCcbNominatedHoursView.this.viewer
					.getSelection()).toList();
			return returnValue;
		}
	}
	
	/**
	 * Shows the record's effective-from date, or an empty string when the id, record or date is
	 * missing.
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider {
		
		public EffectiveFromLabelProvider() {
		}

		@Override
		public String getText(Object element) {

			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {

				CcmsCcbNominatedHoursTO ccmsCcbNominatedHours = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap == null ? null
						: PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
								.get(element);

				if (ccmsCcbNominatedHours != null
						&& ccmsCcbNominatedHours.getEffectiveFromDateTime() != null) {

					// Converts the XML calendar to a GregorianCalendar and formats its instant in
					// the calendar's own time zone, so the date shown is the date in the zone
					// stored with the value, not the local one.
					Calendar dateTime = ccmsCcbNominatedHours
							.getEffectiveFromDateTime().toGregorianCalendar();

					returnString = DateFormatFactory.getDateInstance(
							DateFormat.MEDIUM, dateTime.getTimeZone()).format(
							dateTime.getTime());
				}

			}

			return returnString;
		}
	};

	/**
	 * Same as the effective-from column, but for the effective-to date, which is blank when unset.
	 */
	private class EffectiveToLabelProvider extends ColumnLabelProvider {
		public EffectiveToLabelProvider() {
		}

		@Override
		public String getText(Object element) {

			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {

				CcmsCcbNominatedHoursTO ccmsCcbNominatedHours = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap == null ? null
						: PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
								.get(element);

				if (ccmsCcbNominatedHours != null
						&& ccmsCcbNominatedHours.getEffectiveToDateTime() != null) {

					Calendar dateTime = ccmsCcbNominatedHours
							.getEffectiveToDateTime().toGregorianCalendar();

					returnString = DateFormatFactory.getDateInstance(
							DateFormat.MEDIUM, dateTime.getTimeZone()).format(
							dateTime.getTime());

				}

			}

			return returnString;
		}
	};

	/**
	 * Shows the child name in bold as "last, first" by following the record's child id into
	 * childrenMap.
	 */
	private class ChildNameLabelProvider extends ColumnLabelProvider {

		public ChildNameLabelProvider() {
		}

		@Override
		public Font getFont(Object element) {
			// The same bold default font is returned for every cell in this column.
			return JFaceResources.getFontRegistry().getBold(
					JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {

			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {
				CcmsCcbNominatedHoursTO ccmsCcbNominatedHours = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap == null ? null
						: PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
								.get(element);

				// Blank when the record, the child map or the child entry is missing.
				SimpleChildTOImpl child = ccmsCcbNominatedHours == null
						|| PersonCcbNominatedHoursView.this.childrenMap == null ? null
						: PersonCcbNominatedHoursView.this.childrenMap
								.get(ccmsCcbNominatedHours.getChildId());
				if (child != null) {

					// String.valueOf and append turn a null name part into the text "null", e.g.
					// last name Smith with null first names gives "Smith, null".
					returnString = new StringBuilder(String.valueOf(child.getLastName()))
							.append(", ").append(child.getFirstNames()).toString(); //$NON-NLS-1$
				}
			}

			return returnString;
		}

	};

	/**
	 * Shows the approval's own id string by following the record's approval key into
	 * ccbApprovalMap.
	 */
	private class CcbApprovalLabelProvider extends ColumnLabelProvider {
		public CcbApprovalLabelProvider() {
		}

		@Override
		public String getText(Object element) {

			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {
				CcmsCcbNominatedHoursTO ccmsCcbNominatedHours = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap == null ? null
						: PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
								.get(element);

				// Blank when the record, the approval map or the approval entry is missing.
				CcmsCcbApprovalTO ccbApproval = ccmsCcbNominatedHours == null
						|| PersonCcbNominatedHoursView.this.ccbApprovalMap == null ? null
						: PersonCcbNominatedHoursView.this.ccbApprovalMap
								.get(ccmsCcbNominatedHours.getCcbApprovalPkId());
				if (ccbApproval != null) {

					returnString = ccbApproval.getCcbApprovalId();
				}
			}

			return returnString;
		}

	};
	
	/**
	 * Shows the nominated amount in hours, converted from the stored seconds.
	 */
	private class EligibleHoursLabelProvider extends ColumnLabelProvider {
		public EligibleHoursLabelProvider() {
		}

		@Override
		public String getText(Object element) {

			String returnString = ""; //$NON-NLS-1$

			if (element instanceof Long) {

				CcmsCcbNominatedHoursTO ccmsCcbNominatedHours = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap == null ? null
						: PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
								.get(element);

				if (ccmsCcbNominatedHours != null) {
					// nominated hours are stored in seconds
					Long nominatedHoursDuration = ccmsCcbNominatedHours.getNominatedHoursAmount();
					// The ternary mixes int 0 with a double, so both branches yield a double: null
					// gives "0.0", 27000 seconds gives "7.5" and 36000 gives "10.0".
					returnString = String.valueOf((nominatedHoursDuration == null) ? 0
														   : (nominatedHoursDuration.longValue() / 3600.0));
				}

			}
			
			return returnString;
		} 

		
 
	};

	/**
	 * Orders ids by child name, then approval id, then effective-from date. It compares the
	 * records behind the ids, not the ids themselves.
	 */
	private class CcbNominatedHoursIdViewerComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {

			int result = 0;

			// Any pair that is not two Longs with records in the map compares as equal, and the
			// viewer leaves their order as is.
			if (e1 instanceof Long && e2 instanceof Long
					&& PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap != null) {

				CcmsCcbNominatedHoursTO ccmsCcbNominatedHours1 = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
						.get(e1);
				CcmsCcbNominatedHoursTO ccmsCcbNominatedHours2 = PersonCcbNominatedHoursView.this.ccmsCcbNominatedHoursMap
						.get(e2);

				if (ccmsCcbNominatedHours1 != null
						&& ccmsCcbNominatedHours2 != null) {

					// Names are built exactly as the child column shows them and compared ignoring
					// case, e.g. "adams, Lee" sorts before "Brown, Ann". If either child is
					// missing, this step leaves the result at 0.
					if (result == 0 && PersonCcbNominatedHoursView.this.childrenMap != null) {

						SimpleChildTOImpl child1 = PersonCcbNominatedHoursView.this.childrenMap
								.get(ccmsCcbNominatedHours1.getChildId());
						SimpleChildTOImpl child2 = PersonCcbNominatedHoursView.this.childrenMap
								.get(ccmsCcbNominatedHours2.getChildId());

						if (child1 != null && child2 != null) {

							String child1Name = new StringBuilder(String.valueOf(child1
									.getLastName())).append(", ").append(
									child1.getFirstNames()).toString(); //$NON-NLS-1$
							String child2Name = new StringBuilder(String.valueOf(child2
									.getLastName())).append(", ").append(
									child2.getFirstNames()).toString(); //$NON-NLS-1$

							result = child1Name.compareToIgnoreCase(child2Name);
						}
					}
					
					// Reached only on a tie or a missing child. It compares approval id strings
					// ignoring case, and is skipped when either approval is missing.
					if (result == 0 && PersonCcbNominatedHoursView.this.ccbApprovalMap != null) {
						CcmsCcbApprovalTO ccbApproval1 = PersonCcbNominatedHoursView.this.ccbApprovalMap
								.get(ccmsCcbNominatedHours1.getCcbApprovalPkId());
						CcmsCcbApprovalTO ccbApproval2 = PersonCcbNominatedHoursView.this.ccbApprovalMap
								.get(ccmsCcbNominatedHours2.getCcbApprovalPkId());
						
						if (ccbApproval1 != null && ccbApproval2 != null) {
							String ccbApproval1Name = ccbApproval1.getCcbApprovalId();
							String ccbApproval2Name = ccbApproval2.getCcbApprovalId();
							result = ccbApproval1Name.compareToIgnoreCase(ccbApproval2Name);
						}
					}

					// Final tie-break on effective-from. XMLGregorianCalendar.compare returns
					// LESSER, EQUAL, GREATER or INDETERMINATE, and that value is used as the sort
					// result. A null date on either side leaves the pair equal.
					if (result == 0) {

						XMLGregorianCalendar effectiveFrom1 = ccmsCcbNominatedHours1
								.getEffectiveFromDateTime();
						XMLGregorianCalendar effectiveFrom2 = ccmsCcbNominatedHours2
								.getEffectiveFromDateTime();

						if (effectiveFrom1 != null && effectiveFrom2 != null) {
							result = effectiveFrom1.compare(effectiveFrom2);
						}
					}
				}

			}

			return result;
		}

	}

	/**
	 * Accepts only AdultEditor parts as the editors this view follows.
	 */
	class PersonInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return (part instanceof AdultEditor);
		}
	}

}
