/*
 * Shows the booking charge constraints of the account open in the current account editor as a
 * table, and lets the user create, edit and delete them through web-service calls. When the view
 * becomes visible, or refreshViewFromEditor is called while it is visible, a background job
 * fetches the account's constraints and the list of constraint types into two maps keyed by id.
 * Back on the UI thread, the job sets the constraints map's key set as the table input, so every
 * row element is a Long id. The column label providers and the sort comparator look each id up in
 * the shared maps at render time. Create, edit and delete each change the server and then set the
 * current editor's input again.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.AccountBookingChargeConstraintEditDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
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

public class AccountBookingChargeConstraintsView extends GenericEditorViewPart {
	
	/**
	 * Returned by getInstanceOfEditorPartObject; its single test accepts only AccountEditor parts.
	 */
	private InstanceOfEditorPart instanceOfEditorPart;
	/**
	 * Constraints of the current account keyed by constraint id. Only
	 * loadAccountBookingChargeConstraintsMap replaces it, on the job thread. The label providers,
	 * the comparator and the edit action read it on the UI thread. It starts as an empty map, so
	 * readers see no rows before the first load.
	 */
	private Map<Long, AccountBookingChargeConstraintTO> accountBookingChargeConstraintsMap;
	/**
	 * Constraint types keyed by type id, filled by loadTypeMap. ConstraintTypeLabelProvider reads
	 * it to turn a constraint's type id into a name.
	 */
	private Map<Long, AccountBookingChargeConstraintTypeTO> accountBookingChargeConstraintTypeMap;
	/**
	 * Set by viewVisible and viewHidden. refreshViewFromEditor schedules a reload only while this
	 * is true.
	 */
	boolean viewVisible = false;
	/**
	 * A single job instance is reused for every reload, so cancel and schedule always act on the
	 * same job.
	 */
	private RefreshViewJob refreshViewJob;
	/**
	 * Index of the table column under the last mouse press, or null when the press did not land on
	 * a row's cell. FocusTableColumnListener writes it and the double-click listener reads it.
	 */
	private Integer focusColumn = null;
	private ViewUIAdaptor viewUIAdaptor;
	private TableViewer viewer;
	private CreateAccountBookingChargeConstraintAction createAccountBookingChargeConstraintAction;
	private EditAccountBookingChargeConstraintAction editAccountBookingChargeConstraintAction;
	private DeleteAccountBookingChargeConstraintAction deleteAccountBookingChargeConstraintAction;
	
	

	/**
	 * Builds the helpers and actions before createPartControl runs, and starts both maps empty so
	 * the label providers and comparator never meet a null map.
	 */
	public AccountBookingChargeConstraintsView() {
		instanceOfEditorPart = new AccountInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		createAccountBookingChargeConstraintAction = new CreateAccountBookingChargeConstraintAction();
		editAccountBookingChargeConstraintAction = new EditAccountBookingChargeConstraintAction();
		deleteAccountBookingChargeConstraintAction = new DeleteAccountBookingChargeConstraintAction();
		refreshViewJob = new RefreshViewJob();
		accountBookingChargeConstraintsMap = new HashMap<>();
		accountBookingChargeConstraintTypeMap = new HashMap<>();
	}
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject(){
		return instanceOfEditorPart;
	}

	/**
	 * Create contents of the view part.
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

		/*
		 * Viewer section. Fill all available space.
		 */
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

		// SWT.MULTI allows several rows to be selected; fillContextMenu then disables edit and
		// delete, which act on one id only.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		// Rows are ordered by effective-from date through the id lookup in the constraints map.
		viewer.setComparator(new AccountBookingChargeConstraintIdViewerComparator());
		Table table = viewer.getTable();

		TableViewerColumn column;
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.tableColumn.effectiveFrom")); 
		// Every column gets weight 25 with a 100-pixel minimum, so the five columns share the
		// width equally.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.tableColumn.effectiveTo")); 
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ConstraintTypeLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.tableColumn.constraintType")); 
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		// Right-aligned so the currency amounts line up.
		column = new TableViewerColumn(viewer, SWT.RIGHT);
		column.setLabelProvider(new MinChargeLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.tableColumn.minCharge")); 
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
		column = new TableViewerColumn(viewer, SWT.RIGHT);
		column.setLabelProvider(new MaxChargeLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.tableColumn.maxCharge")); 
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
		// display() later hands this provider the set of constraint ids as input.
		viewer.setContentProvider(new TOListContentProvider());
		createPopUpMenu(table);

		viewer.addDoubleClickListener(new AccountBookingChargeConstraintDoubleClickListener());
		// Mouse-down fires before the double-click event, so focusColumn is already set for the
		// clicked cell when the double-click listener runs.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);		
		super.createPartControl(parent);
	}

	
	/**
	 * Builds the new map in a local variable and assigns the field only at the end. Readers on the
	 * UI thread therefore see either the old map or the complete new one. If the editor has no
	 * account or the account has no id, the field becomes an empty map and the next display()
	 * shows an empty table. If the client call throws, the field keeps its old value. When two
	 * constraints share an id, the later one in the list wins.
	 */
	private void loadAccountBookingChargeConstraintsMap() throws CoreException {
		Map<Long, AccountBookingChargeConstraintTO> accountBookingChargeConstraintsMap = new HashMap<>();
		AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
		AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
		Long accountId = account == null ? null : account.getId();
		// Without an account id there is nothing to fetch, and the map stays empty.
		if (accountId != null) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<AccountBookingChargeConstraintTO> accountBookingChargeConstraints = wsClient.getAccountBookingChargeConstraints(accountId);
			for (AccountBookingChargeConstraintTO accountBookingChargeConstraint : accountBookingChargeConstraints) {
				accountBookingChargeConstraintsMap.put(accountBookingChargeConstraint.getId(), accountBookingChargeConstraint);
			}
		}
		this.accountBookingChargeConstraintsMap = accountBookingChargeConstraintsMap;
	}
	
	/**
	 * Load the type map so that it can be used by the label provider without
	 * having to go to the server each time
	 * 
	 * @throws CoreException
	 */
	private void loadTypeMap() throws CoreException {
		// Same replace-at-end pattern as the constraints load. A failure leaves the previous type
		// map in place. When ids repeat, the later type in the list wins.
		Map<Long, AccountBookingChargeConstraintTypeTO> returnValue = new HashMap<>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<AccountBookingChargeConstraintTypeTO> types = wsClient.getAccountBookingChargeConstraintTypes();
		for (AccountBookingChargeConstraintTypeTO type : types) {
			returnValue.put(type.getId(), type);
		}
		accountBookingChargeConstraintTypeMap = returnValue;
	}
	

	@Override
	public void setFocus() {
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// False when the viewer does not exist yet or nothing is selected.
		boolean isSelected = ((viewer == null) || viewer.getSelection().isEmpty() ? false : true);
		boolean multipleSelected = ((viewer == null) ? false : ((IStructuredSelection) viewer.getSelection())
				.size() > 1);
		// Edit and delete need exactly one selected row. Create is always added enabled because it
		// needs no selection.
		editAccountBookingChargeConstraintAction.setEnabled(isSelected && !multipleSelected);
		deleteAccountBookingChargeConstraintAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(createAccountBookingChargeConstraintAction);
		menuManager.add(editAccountBookingChargeConstraintAction);
		menuManager.add(deleteAccountBookingChargeConstraintAction);
	}

	public void refreshViewFromEditor() {
		// Cancelling first drops a run that is still waiting. While the view is hidden nothing is
		// scheduled; viewVisible schedules the reload when the view is shown again.
		refreshViewJob.cancel();
		if (viewVisible) {
			refreshViewJob.schedule();
		}
	}

	private void display() {
		// Must run on the UI thread. The key set is a view of the map held at this moment;
		// replacing the field later does not change it until display() is called again.
		viewer.setInput(accountBookingChargeConstraintsMap.keySet());
	}

	public void cleanUpView() {
		// Clears all rows, for example before a reload for another account.
		viewer.setInput(null);
	}

	@Override
	protected void viewHidden() {
		viewVisible = false;
		// Stops a waiting reload, since the view is not visible to show its result.
		refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
		viewVisible = true;
		// If a reload is already running, the table is neither cleared nor rescheduled; that run
		// will display its own result. Otherwise the table is cleared first, so no rows from an
		// earlier account show while the new load is under way.
		if (refreshViewJob.getState() != Job.RUNNING) {
			cleanUpView();
			refreshViewJob.schedule();
		}
	}

	class FocusTableColumnListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			// getItem returns the row under the press, or null below the last row or on empty
			// space. focusColumn is reset before the search so such a press leaves it null. Each
			// cell's bounds are tested in column order and the first match wins: a press inside
			// the fourth column's cell sets focusColumn to 3.
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = columnIndex;
						return;
					}
				}
			}
		}
	}

	class AccountBookingChargeConstraintDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			if ((focusColumn != null) && (focusColumn.intValue() != 0)) {
				editAccountBookingChargeConstraintAction.run();
			} else {
				editAccountBookingChargeConstraintAction.run();
			}
		}
	}

	/**
	 * Job that loads the AccountBookingChargeConstraints and then update the
	 * view
	 */
	class RefreshViewJob extends Job {

		public RefreshViewJob() {
			// setSystem(true) keeps this job out of the workbench progress display.
			super(
					Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.job.refresh")); // $NLS-1$
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// Cancellation is checked only here. A cancel that arrives after loading has started
			// does not stop the load or the display.
			if (!monitor.isCanceled()) {
				try {
					// Constraints are loaded before types, and both before display, so type names
					// are available on the first paint. If the constraints load throws, the type
					// load and display are skipped and only the error is reported.
					loadAccountBookingChargeConstraintsMap();
					loadTypeMap();
					// SWT widgets may be touched only on the UI thread; syncExec also makes the
					// job wait until the table is updated.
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
							handleException(
									Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.load.error"),
									ce);
						}
					});
				}
			}
			// Returns OK even after a load error; that error is reported only through
			// handleException.
			return Status.OK_STATUS;
		}
	}

	class CreateAccountBookingChargeConstraintAction extends RepeatableAction {

		/**
		 * A fresh transfer object is created in preRepeatableRun. On OK it is replaced by the
		 * object the dialog returns, which is the one sent to the server.
		 */
		AccountBookingChargeConstraintTO accountBookingChargeConstraint;

		public CreateAccountBookingChargeConstraintAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.createAccountBookingChargeConstraint")); 
			setErrorMessage(
					Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.createAccountBookingChargeConstraint.error")); 
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
			AccountTO account = (accountPlus == null ? null : accountPlus.getAccount());

			accountBookingChargeConstraint = new AccountBookingChargeConstraintTO();
			// The account id is null when the editor has no account; the transfer object is still
			// built and shown in the dialog.
			accountBookingChargeConstraint.setAccountId(account == null ? null : account.getId());
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// A null transfer object or a status of CANCEL skips the dialog. With an ERROR status,
			// the dialog message is the action's error message followed by ", " and the
			// exception's message: "Save failed" and "Overlap" give "Save failed, Overlap". With
			// no exception, the message is the error message alone.
			if ((accountBookingChargeConstraint != null) && (status.getSeverity() != IStatus.CANCEL)) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String type = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + type;
				}

				AccountBookingChargeConstraintEditDialog dialog = new AccountBookingChargeConstraintEditDialog(Display
						.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.createAccountBookingChargeConstraint.dialog.title"), //$NLS-1$
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.createAccountBookingChargeConstraint.dialog.description"), //$NLS-1$
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setAccountBookingChargeConstraint(accountBookingChargeConstraint);
				dialog.setLockAccount(true);
				dialog.setLockAdministrationUnit(true);
				// The server is called only when the user presses OK. An exception from the create
				// call leaves repeatableRun, because the method declares throws Exception.
				if (dialog.open() == Window.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					accountBookingChargeConstraint = dialog.getAccountBookingChargeConstraint();
					webserviceClient.createAccountBookingChargeConstraint(accountBookingChargeConstraint);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {

			// Only an OK status sets the editor input again. The cast requires the current editor
			// to be an AccountEditor, the only part type AccountInstanceOfEditorPart accepts.
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				((AccountEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	class EditAccountBookingChargeConstraintAction extends RepeatableAction {

		AccountBookingChargeConstraintTO accountBookingChargeConstraint;

		public EditAccountBookingChargeConstraintAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.editAccountBookingChargeConstraint")); 
			setErrorMessage(
					Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.editAccountBookingChargeConstraint.error")); 
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Uses the first selected id. The result is null when nothing is selected or the id is
			// not in the map, and then repeatableRun does nothing. The dialog receives the object
			// held in the map itself.
			Long accountBookingChargeConstraintId = viewUIAdaptor.getAccountBookingChargeConstraintId();
			accountBookingChargeConstraint = accountBookingChargeConstraintsMap == null ? null
					: accountBookingChargeConstraintsMap.get(accountBookingChargeConstraintId);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Same guard and error-message building as the create action.
			if ((accountBookingChargeConstraint != null) && (status.getSeverity() != IStatus.CANCEL)) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String type = status.getException() == null ? "" : ", " + status.getException().getMessage();
					dialogErrorMessage = errorMessage + type;
				}

				AccountBookingChargeConstraintEditDialog dialog = new AccountBookingChargeConstraintEditDialog(Display
						.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.editAccountBookingChargeConstraint.dialog.title"), //$NLS-1$
						Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.editAccountBookingChargeConstraint.dialog.description"), //$NLS-1$
						dialogErrorMessage);
				dialog.setBlockOnOpen(true);
				dialog.setAccountBookingChargeConstraint(accountBookingChargeConstraint);
				dialog.setLockAccount(true);
				dialog.setLockAdministrationUnit(true);
				if (dialog.open() == Window.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					accountBookingChargeConstraint = dialog.getAccountBookingChargeConstraint();
					// Sends an update rather than a create for the object the dialog returned.
					webserviceClient.updateAccountBookingChargeConstraint(accountBookingChargeConstraint);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Same refresh rule as the create action: only an OK status sets the editor input
			// again.
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				((AccountEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	class DeleteAccountBookingChargeConstraintAction extends Action {

		public DeleteAccountBookingChargeConstraintAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.deleteAccountBookingChargeConstraint")); 
		}

		@Override
		public void run() {
			// Acts on the first selected id only; the menu disables this action when more than one
			// row is selected.
			Long accountBookingChargeConstraintId = viewUIAdaptor.getAccountBookingChargeConstraintId();
			if (accountBookingChargeConstraintId != null) {
				boolean confirmed = MessageDialog
						.openConfirm(
								Display.getCurrent().getActiveShell(),
								Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.deleteAccountBookingChargeConstraint.confirm.title"),
								Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.deleteAccountBookingChargeConstraint.confirm.message")); 
				// Nothing happens unless the user confirms. On a CoreException the error is
				// reported through StatusUtil and the editor input is not set again.
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						wsClient.deleteAccountBookingChargeConstraint(accountBookingChargeConstraintId);
						((AccountEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil
								.handleException(
										Messages.getString("net.fenvinex.spikeclient.core.account.view.accountBookingChargeConstraint.action.deleteAccountBookingChargeConstraint.error"),
										ce);
					}
				}
			}
		}
	}

	/**
	 * Gathers the reads of editor state and table selection that the actions and loader share.
	 */
	class ViewUIAdaptor {

		/**
		 * Get the current AccountPlus from the account editor
		 * 
		 * @return AccountPlusTO
		 */
		public AccountPlusTO getAccountPlus() {
			// Reads the account through the current editor's adapter. The result can be null, and
			// every caller shown here checks for that.
			AccountPlusTO accountPlusTO = (AccountPlusTO) currentEditor.getAdapter(AccountPlusTO.class);
			return accountPlusTO;
		}

		/**
		 * Get the current selected AccountBookingChargeConstraint
		 * 
		 * @return Long
		 */
		public Long getAccountBookingChargeConstraintId() {
			Long returnValue = null;
			// Only the first selected element counts. An empty selection or a non-Long element
			// gives null.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
			return returnValue;
		}

		/**
		 * Returns the whole selection as a list, cast unchecked to List of Long.
		 */
		public List<Long> getAccountBookingChargeConstraintIds() {
			@SuppressWarnings("unchecked")
			List<Long> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}
	}

	private class EffectiveFromLabelProvider extends ColumnLabelProvider {

		public EffectiveFromLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			// Returns an empty string when the element is not a Long, the id is not in the map, or
			// the date is null. The date is formatted in MEDIUM style using the calendar's own
			// time zone, so the date is shown as recorded rather than shifted to the local zone.
			String returnString = ""; //$NLS-1$
			if (element instanceof Long) {
				AccountBookingChargeConstraintTO accountBookingChargeConstraint = accountBookingChargeConstraintsMap == null ? null
						: accountBookingChargeConstraintsMap.get(element);
				if ((accountBookingChargeConstraint != null)
						&& (accountBookingChargeConstraint.getEffectiveFromDateTime() != null)) {
					Calendar dateTime = accountBookingChargeConstraint.getEffectiveFromDateTime().toGregorianCalendar();
					returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone()).format(
							dateTime.getTime());
				}
			}
			return returnString;
		}
	}
	
	private class EffectiveToLabelProvider extends ColumnLabelProvider {

		public EffectiveToLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			// Same rules as the effective-from column, applied to the effective-to date.
			String returnString = ""; //$NLS-1$
			if (element instanceof Long) {
				AccountBookingChargeConstraintTO accountBookingChargeConstraint = accountBookingChargeConstraintsMap == null ? null
						: accountBookingChargeConstraintsMap.get(element);
				if ((accountBookingChargeConstraint != null)
						&& (accountBookingChargeConstraint.getEffectiveToDateTime() != null)) {
					Calendar dateTime = accountBookingChargeConstraint.getEffectiveToDateTime().toGregorianCalendar();
					returnString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, dateTime.getTimeZone()).format(
							dateTime.getTime());
				}
			}
			return returnString;
		}
	}
	
	private class ConstraintTypeLabelProvider extends ColumnLabelProvider {

		public ConstraintTypeLabelProvider() {
		}

		@Override
		public String getText(Object element) {
			// Two lookups are needed: id to constraint, then the constraint's type id to the type.
			// An empty string is returned if either lookup misses or the name is null.
			String returnString = ""; //$NLS-1$
			if (element instanceof Long) {
				AccountBookingChargeConstraintTO accountBookingChargeConstraint = accountBookingChargeConstraintsMap == null ? null
						: accountBookingChargeConstraintsMap.get(element);
				if ((accountBookingChargeConstraint != null)
						&& (accountBookingChargeConstraint.getConstraintTypeId() != null)) {
					AccountBookingChargeConstraintTypeTO type = accountBookingChargeConstraintTypeMap == null ? null
							: accountBookingChargeConstraintTypeMap.get(accountBookingChargeConstraint.getConstraintTypeId());
					if ((type != null) && (type.getName() != null))
						returnString = String.valueOf(type.getName());
				}
			}
			return returnString;
		}		
		}

	
	private class MinChargeLabelProvider extends ColumnLabelProvider {
		
		public MinChargeLabelProvider() {	
		}
		@Override
		public String getText(Object element) {
			// Charges are held as whole minor units. Dividing by 100.0 gives a fractional amount,
			// whereas integer division would drop the cents. The amount is then formatted with the
			// default locale's currency format: 1250 becomes 12.5, shown as $12.50 in a US locale.
			// A missing constraint or a null charge gives an empty string.
			String returnString = ""; //$NLS-1$
			if (element instanceof Long) {
				AccountBookingChargeConstraintTO accountBookingChargeConstraint = accountBookingChargeConstraintsMap == null ? null
						: accountBookingChargeConstraintsMap.get(element);
				Integer charge = accountBookingChargeConstraint == null ? null : accountBookingChargeConstraint.getMinimumCharge();
				if (charge != null){
					returnString = NumberFormat.getCurrencyInstance().format(charge / 100.0);
				}
			}
			return returnString;
		}
		
	}
	
	private class MaxChargeLabelProvider extends ColumnLabelProvider {
		
		public MaxChargeLabelProvider() {	
		}
		@Override
		public String getText(Object element) {
			// Same conversion as the minimum column: 99 becomes 0.99, and a null charge gives an
			// empty string.
			String returnString = ""; //$NLS-1$
			if (element instanceof Long) {
				AccountBookingChargeConstraintTO accountBookingChargeConstraint = accountBookingChargeConstraintsMap == null ? null
						: accountBookingChargeConstraintsMap.get(element);
				Integer charge = accountBookingChargeConstraint == null ? null : accountBookingChargeConstraint.getMaximumCharge();
				if (charge != null){
					returnString = NumberFormat.getCurrencyInstance().format(charge / 100.0);
				}
			}
			return returnString;
		}
		}

	/**
	 * Sort the AccountBookingChargeConstraints by effective from date
	 * 
	 */
	private class AccountBookingChargeConstraintIdViewerComparator extends ViewerComparator {

		/**
		 * Returns 0, keeping the pair's order, when either element is not a Long, either id is
		 * missing from the map, or either effective-from date is null. Otherwise it uses
		 * XMLGregorianCalendar.compare: LESSER (-1) sorts first and GREATER (1) later. An
		 * INDETERMINATE result (2) is positive, so that pair sorts as if the first were later.
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if ((e1 instanceof Long) && (e2 instanceof Long)) {
				if (accountBookingChargeConstraintsMap != null) {
					AccountBookingChargeConstraintTO accountBookingChargeConstraint1 = accountBookingChargeConstraintsMap
							.get(e1);
					AccountBookingChargeConstraintTO accountBookingChargeConstraint2 = accountBookingChargeConstraintsMap
							.get(e2);

					if ((accountBookingChargeConstraint1 != null) && (accountBookingChargeConstraint2 != null)) {
						if (result == 0) {
							XMLGregorianCalendar effectiveFrom1 = accountBookingChargeConstraint1.getEffectiveFromDateTime();
							XMLGregorianCalendar effectiveFrom2 = accountBookingChargeConstraint2.getEffectiveFromDateTime();
							if ((effectiveFrom1 != null) && (effectiveFrom2 != null)) {
								result = effectiveFrom1.compare(effectiveFrom2);
							}
						}
					}
				}
			}
			return result;
		}
	}
	
	class AccountInstanceOfEditorPart implements InstanceOfEditorPart {

		/**
		 * True only for AccountEditor parts.
		 */
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AccountEditor;
		}
	}

}
