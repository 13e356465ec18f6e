/*
 * Shows the financial accounts of the administration unit open in the current editor as a
 * three-column table: general ledger type, posting account type and account name. When the view
 * becomes visible, or refreshViewFromEditor is called while it is visible, a reusable background
 * Job fetches the unit's accounts and two type lookup maps from the web service client. It then
 * sets the table input to the account ids on the UI thread. Label providers and the comparator
 * resolve each id through the three maps. The context menu offers create and edit actions, which
 * open a dialog and call the service, and a reports submenu that carries the unit and selected
 * account ids.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.GeneralLedgerAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.FinancialAccountEditDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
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

public class AdministrationUnitFinancialAccountsView 
	extends GenericEditorViewPart {

	/**
	 * Handed out by getInstanceOfEditorPartObject; its test accepts only AdministrationUnitEditor
	 * parts.
	 */
	private InstanceOfEditorPart ioep;

	/**
	 * Set by viewVisible and cleared by viewHidden; refreshViewFromEditor schedules a load only
	 * while this is true, so a hidden view makes no service calls.
	 */
	boolean viewVisible = false;

	/**
	 * A single Job instance reused for every refresh; callers cancel it before scheduling again,
	 * so a newer refresh replaces a pending one instead of queueing beside it.
	 */
	private RefreshViewJob refreshViewJob;

	/**
	 * Index, in creation order, of the column under the last mouse-down, or null when the press
	 * missed every row; written by FocusTableColumnListener and read by
	 * AccountDoubleClickListener.
	 */
	private Integer focusColumn = null;

	/**
	 * Account id to account for the current unit; its key set is the table input. The loader
	 * replaces the whole map rather than mutating it, so UI-thread readers see either the old map
	 * or the complete new one.
	 */
	private Map<Long, FinancialAccountTO> financialAccountsMap;
	/**
	 * Posting type id to posting type, and below it ledger type id to ledger type. A row resolves
	 * account, then posting type, then ledger type through these.
	 */
	private Map<Long, PostingAccountTypeTO> postingAccountTypeMap;
	private Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap;

	private TableViewer viewer;

	/**
	 * Reads the editor's unit and the table selection for the actions and the context menu.
	 */
	private ViewUIAdaptor viewUIAdaptor;
	
	private CreateFinancialAccountAction createFinancialAccountAction;
	private EditFinancialAccountAction editFinancialAccountAction;

	/**
	 * The maps start empty, so label providers render "" and the comparator returns 0 until the
	 * first load completes.
	 */
	public AdministrationUnitFinancialAccountsView() {
		super();
		this.ioep = new AdministrationUnitInstanceOfEditorPart();
		this.viewUIAdaptor = new ViewUIAdaptor();
		this.createFinancialAccountAction = new CreateFinancialAccountAction();
		this.editFinancialAccountAction = new EditFinancialAccountAction();
		this.refreshViewJob = new RefreshViewJob();
		this.financialAccountsMap = new HashMap<Long, FinancialAccountTO>();
		this.postingAccountTypeMap = new HashMap<Long, PostingAccountTypeTO>();
		this.generalLedgerAccountTypeMap = new HashMap<Long, GeneralLedgerAccountTypeTO>();
	}

	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return this.ioep;
	}

	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		// Composite used to tidy up the layout.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		// Four grid columns with the viewer spanning all four, so the table fills the whole row.
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// Composite to hold the table viewer - done so that this composite can
		// have a TableColumnLayout layout, so it can distribute widths
		// across the table columns.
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
		// MULTI allows several rows to be selected; the reports menu passes every selected id,
		// while the edit action is enabled only for exactly one.
		this.viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION |
				SWT.MULTI);
		// Rows are ordered by ledger type name, then posting type name, then account name, then
		// id.
		this.viewer.setComparator(new FinancialAccountIdViewerComparator());

		Table table = this.viewer.getTable();
		TableViewerColumn column = null;

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new GeneralLedgerAccountTypeLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.tableColumn.generalLedgerType"));
		// Weights 25:50:50, each with a 100-pixel minimum; in a 500-pixel table the columns get
		// 100, 200 and 200 pixels (500 × 25/125 = 100).
		tableColumnLayout.setColumnData(column.getColumn(), 
				new ColumnWeightData(25, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new PostingAccountTypeLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.tableColumn.postingAccountType"));
		tableColumnLayout.setColumnData(column.getColumn(), 
				new ColumnWeightData(50, 100));

		column = new TableViewerColumn(this.viewer, SWT.NONE);
		column.setLabelProvider(new FinancialAccountNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.tableColumn.name"));
		tableColumnLayout.setColumnData(column.getColumn(), 
				new ColumnWeightData(50, 100));

		// The input set later is the key set of financialAccountsMap, so each row element is a
		// Long id, which is why every label provider checks instanceof Long.
		this.viewer.setContentProvider(new TOListContentProvider());

		this.createPopUpMenu(table);

		this.viewer.addDoubleClickListener(new AccountDoubleClickListener());

		// A mouse-down arrives before the double-click, so the focus column is already recorded
		// when AccountDoubleClickListener runs.
		this.viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		this.viewer.getTable().setHeaderVisible(true);

		super.createPartControl(parent);

	}

	/**
	 * Runs on the job's worker thread. Without an editor, or with a unit that has no id, the
	 * result is an empty map, which empties the table. If the service returns two accounts with
	 * the same id, the later one wins.
	 */
	private void loadFinancialAccountsMap() throws CoreException {
		Map<Long, FinancialAccountTO> financialAccountsMap = new HashMap<Long, FinancialAccountTO>();

		AdministrationUnitTO administrationUnit = 
				this.viewUIAdaptor.getAdministrationUnit();

		Long administrationUnitId = 
				((administrationUnit == null) ? null : administrationUnit.getId());

		if( null != administrationUnitId ){
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<FinancialAccountTO> financialAccounts =
					wsClient.getAdministrationUnitFinancialAccounts(administrationUnitId);

			for (FinancialAccountTO financialAccount : financialAccounts) {
				financialAccountsMap.put(financialAccount.getId(), financialAccount);
			}
		}

		// Assigned only after the whole map is built, so a CoreException from the service leaves
		// the previous map in place.
		this.financialAccountsMap = financialAccountsMap;
	}

	/**
	 * Replaces the lookup with whatever map the client returns; called after the accounts load and
	 * before display.
	 */
	private void loadPostingAccountTypeMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, PostingAccountTypeTO> postingAccountTypeMap =
				wsClient.getPostingAccountTypeMap();

		this.postingAccountTypeMap = postingAccountTypeMap;
	}

	private void loadGeneralLedgerAccountTypeMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap =
				wsClient.getGeneralLedgerAccountTypeMap();

		this.generalLedgerAccountTypeMap = generalLedgerAccountTypeMap;
	}

	@Override
	public void setFocus() {
	}

	protected void fillContextMenu(IMenuManager menuManager) {
		// Edit is enabled only when the selection holds exactly one row; with nothing selected or
		// several selected it is greyed out.
		boolean isSelected = (this.viewer != null) && (!this.viewer.getSelection().isEmpty());
		boolean multipleSelected = (this.viewer != null) && (((IStructuredSelection)this.viewer.getSelection()).size() > 1);

		this.editFinancialAccountAction.setEnabled((isSelected) && (!multipleSelected));

		menuManager.add(this.createFinancialAccountAction);
		menuManager.add(this.editFinancialAccountAction);

		AdministrationUnitTO administrationUnitTO = viewUIAdaptor.getAdministrationUnit();

		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();

		// Case-insensitive, multiline pattern: report ids whose line starts with "financial" or
		// "service.financial". If none match, no separator or reports submenu is added.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(financial|service\\.financial).*");

		if (!availableReports.isEmpty()) {

			// Every report gets the same parameter list. It holds admin_unit_id once when an
			// editor unit exists, plus one financial_account_id per selected row. For example,
			// unit 7 with rows 3 and 9 selected gives three pairs.
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			if (administrationUnitTO != null) {
				NameValuePairTO reportParameter;
				reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(administrationUnitTO.getId()));
				reportParameters.add(reportParameter);
			}
			for (Long financialAccountId : this.viewUIAdaptor.getFinancialAccountIds()) {
				NameValuePairTO reportParameter;
				reportParameter = new NameValuePairTO();
				reportParameter.setName("financial_account_id");
				reportParameter.setValue(String.valueOf(financialAccountId));
				reportParameters.add(reportParameter);
			}

			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();

			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}

			// Sorted by ReportRequestComparator so the submenu order does not depend on the
			// iteration order of the returned set.
			Collections.sort(reportRequests, new ReportRequestComparator());

			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));

			GenerateReportAction reportAction;

			for (ReportRequestTO reportRequest : reportRequests) {
				reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			menuManager.add(new Separator());
			menuManager.add(reportsMenu);

		}

	}

	@Override
	public void refreshViewFromEditor() {
		// Cancel first so a pending load is dropped; the table is cleared at once and refilled
		// when the new job finishes.
		this.refreshViewJob.cancel();

		if (this.viewVisible) {
			this.cleanUpView();
			this.refreshViewJob.schedule();
		}
	}

	/**
	 * Must run on the UI thread. It passes the map's live key set, which is safe because the map
	 * is replaced, not changed, on each load.
	 */
	private void display() {
		this.viewer.setInput(this.financialAccountsMap.keySet());
	}

	public void cleanUpView() {
		// A null input empties the table while a load is pending.
		this.viewer.setInput(null);
	}
	
	@Override
	protected void viewHidden() {
		this.viewVisible = false;
		// Cancelling the job stops a queued load from running while nothing is shown.
		this.refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
		this.viewVisible = true;
		// If a load is already running, its result will be displayed when it finishes, so no
		// second load is queued. Both flags false keep the job in the Progress view without a
		// modal progress dialog.
		if (this.refreshViewJob.getState() != Job.RUNNING) {
			this.cleanUpView();
			this.refreshViewJob.setUser(false);
			this.refreshViewJob.setSystem(false);
			this.refreshViewJob.schedule();
		}
	}

	class FocusTableColumnListener
	implements Listener {

		/**
		 * Resets focusColumn on every press, then hit-tests each cell of the row under the
		 * pointer. For example, a press inside the second column's cell sets 1. A press below the
		 * last row leaves null.
		 */
		public void handleEvent(Event event) {

			Point pt = new Point(event.x, event.y);
			TableItem item = AdministrationUnitFinancialAccountsView.this.viewer.getTable().getItem(pt);

			AdministrationUnitFinancialAccountsView.this.focusColumn = null;

			if (item != null) {

				for (int columnIndex = 0; 
						columnIndex < AdministrationUnitFinancialAccountsView.this.viewer.getTable().getColumnCount(); 
						columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						AdministrationUnitFinancialAccountsView.this.focusColumn = columnIndex;
						return;
					}
				}				
			}


		}

	}

	class AccountDoubleClickListener
	implements IDoubleClickListener {

		/**
		 * Whatever column was pressed, a double-click runs the edit action, which reads the
		 * current selection in its pre-run step.
		 */
		public void doubleClick(DoubleClickEvent event) {
			if (AdministrationUnitFinancialAccountsView.this.focusColumn == null ||
					AdministrationUnitFinancialAccountsView.this.focusColumn.intValue() == 0){
				AdministrationUnitFinancialAccountsView.this.editFinancialAccountAction.run();
			} else {
				AdministrationUnitFinancialAccountsView.this.editFinancialAccountAction.run();
			}
		}
	}

	class RefreshViewJob
	extends Job {

		public RefreshViewJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.job.refresh"));
		}

		/**
		 * Cancellation is checked only before loading begins. The three maps load in order, and
		 * all three must be in place before display. syncExec blocks the worker until the UI
		 * thread has set the input.
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				try {
					AdministrationUnitFinancialAccountsView.this.loadFinancialAccountsMap();
					AdministrationUnitFinancialAccountsView.this.loadPostingAccountTypeMap();
					AdministrationUnitFinancialAccountsView.this.loadGeneralLedgerAccountTypeMap();
					Display.getDefault().syncExec(new Runnable(){
						public void run() {
							AdministrationUnitFinancialAccountsView.this.display();
						}});
				} catch (CoreException ce) {
					AdministrationUnitFinancialAccountsView.this.handleException(
							Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.load.error"),
							ce);
				}
			}

			return Status.OK_STATUS;
		}

	}

	class ViewUIAdaptor {

		/**
		 * Null when no editor is current; otherwise the editor's adapter for AdministrationUnitTO,
		 * which may itself be null.
		 */
		public AdministrationUnitTO getAdministrationUnit() {
			AdministrationUnitTO administrationUnitTO = 
					AdministrationUnitFinancialAccountsView.this.currentEditor == null
					? null 
							: (AdministrationUnitTO)AdministrationUnitFinancialAccountsView.this.currentEditor.getAdapter(AdministrationUnitTO.class);
			return administrationUnitTO;
		}


		/**
		 * Returns the first selected element when it is a Long, otherwise null. With an empty
		 * selection this gives null, and the edit action then finds no account.
		 */
		public Long getFinancialAccountId() {
			Long returnValue = null;

			Object selectedObject = ((IStructuredSelection)AdministrationUnitFinancialAccountsView.this.viewer.getSelection()).getFirstElement();

			if (selectedObject instanceof Long) {
				returnValue = (Long)selectedObject;
			}

			return returnValue;
		}

		/**
		 * The unchecked cast holds because the only input ever set is a set of Long ids.
		 */
		@SuppressWarnings("unchecked")
		public List<Long> getFinancialAccountIds() {
			List<Long> returnValue = ((IStructuredSelection)AdministrationUnitFinancialAccountsView.this.viewer.getSelection()).toList();

			return returnValue;
		}

	}

	/* ACTIONS */
	
	class CreateFinancialAccountAction
	extends RepeatableAction {
		/**
		 * The create action's account and unit id. They are set fresh in preRepeatableRun and
		 * overwritten with the dialog's values after OK, so a following repeatableRun call refills
		 * the dialog with what was entered.
		 */
		FinancialAccountTO financialAccount;
		Long administrationUnitId;

		public CreateFinancialAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.createFinancialAccount"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.createFinancialAccount.error"));
			this.showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Captures the unit from the current editor and an empty account to fill in. Without a
			// unit the id stays null and repeatableRun opens no dialog.
			AdministrationUnitTO administrationUnit = 
					AdministrationUnitFinancialAccountsView.this.viewUIAdaptor.getAdministrationUnit();

			this.administrationUnitId =
					((administrationUnit == null) ? null : administrationUnit.getId());
			this.financialAccount = new FinancialAccountTO();
		}

		@Override
		protected void repeatableRun(IStatus status)
				throws Exception {
			// Does nothing without an account or unit id, or when the incoming status is CANCEL.
			if ((this.financialAccount != null) && 
					(this.administrationUnitId != null) && 
					(status.getSeverity() != IStatus.CANCEL)) {

				String dialogErrorMessage = null;

				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = this.getErrorMessage();
					// With an ERROR status the dialog shows the action's error message followed by
					// ", " and the exception's message; e.g. "Could not create" plus a timeout
					// exception becomes "Could not create, timeout".
					String reason = ((status.getException() == null) ? "" : ", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				FinancialAccountEditDialog dialog = 
						new FinancialAccountEditDialog(Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.createFinancialAccount.dialog.title"),
								Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.createFinancialAccount.dialog.description"),
								dialogErrorMessage);

				// Blocking makes open() return only after the dialog closes, so its return code
				// can decide whether the service is called.
				dialog.setBlockOnOpen(true);				

				dialog.setAdministrationUnitId(this.administrationUnitId);
				dialog.setFinancialAccount(this.financialAccount);
				// Locks the unit field in the dialog to the unit of the current editor.
				dialog.setLockAdministrationUnit(true);

				if (dialog.open() == Dialog.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();

					this.administrationUnitId = dialog.getAdministrationUnitId();
					this.financialAccount = dialog.getFinancialAccount();

					// Called only after OK; a cancelled dialog sends nothing to the service.
					webserviceClient.createAccount(this.financialAccount, 
							this.administrationUnitId);
				}

			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only on an OK status: re-applies the current editor's own input; the cast expects
			// that editor to be an AdministrationUnitEditor.
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdministrationUnitEditor)AdministrationUnitFinancialAccountsView.this.currentEditor)
				.setInput(AdministrationUnitFinancialAccountsView.this.currentEditor.getEditorInput());
			}
		}

	}

	class EditFinancialAccountAction
	extends RepeatableAction {
		/**
		 * Same flow as the create action, but the account comes from financialAccountsMap by
		 * selected id and the service call is updateAccount.
		 */
		FinancialAccountTO financialAccount;
		Long administrationUnitId;

		public EditFinancialAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.editFinancialAccount"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.editFinancialAccount.error"));
			this.showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			AdministrationUnitTO administrationUnit = 
					AdministrationUnitFinancialAccountsView.this.viewUIAdaptor.getAdministrationUnit();

			this.administrationUnitId =
					((administrationUnit == null) ? null : administrationUnit.getId());

			Long financialAccountId = AdministrationUnitFinancialAccountsView.this.viewUIAdaptor.getFinancialAccountId();
			// HashMap returns null for a null or unknown id, so with no usable selection
			// repeatableRun opens no dialog.
			this.financialAccount = AdministrationUnitFinancialAccountsView.this.financialAccountsMap.get(financialAccountId);
		}

		@Override
		protected void repeatableRun(IStatus status)
				throws Exception {
			if ((this.financialAccount != null) && 
					(this.administrationUnitId != null) && 
					(status.getSeverity() != IStatus.CANCEL)) {

				String dialogErrorMessage = null;

				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = this.getErrorMessage();
					String reason = ((status.getException() == null) ? "" : ", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				FinancialAccountEditDialog dialog = 
						new FinancialAccountEditDialog(Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.editFinancialAccount.dialog.title"),
								Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.financialAccounts.action.editFinancialAccount.dialog.description"),
								dialogErrorMessage);

				dialog.setBlockOnOpen(true);				

				// The dialog gets the account instance held in financialAccountsMap.
				dialog.setAdministrationUnitId(this.administrationUnitId);
				dialog.setFinancialAccount(this.financialAccount);
				dialog.setLockAdministrationUnit(true);

				if (dialog.open() == Dialog.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();

					this.administrationUnitId = dialog.getAdministrationUnitId();
					this.financialAccount = dialog.getFinancialAccount();

					// Sends the account and unit id read back from the dialog.
					webserviceClient.updateAccount(this.financialAccount, 
							this.administrationUnitId);
				}

			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				((AdministrationUnitEditor)AdministrationUnitFinancialAccountsView.this.currentEditor)
				.setInput(AdministrationUnitFinancialAccountsView.this.currentEditor.getEditorInput());
			}
		}

	}

	/* LABEL PROVIDERS */
	
	private class GeneralLedgerAccountTypeLabelProvider
	extends ColumnLabelProvider {

		public GeneralLedgerAccountTypeLabelProvider(){}

		/**
		 * Follows account id to account, to posting type, to ledger type; if any link is missing
		 * from its map, the cell is empty.
		 */
		public String getText(Object element){
			String returnString = "";

			if (element instanceof Long) {
				FinancialAccountTO financialAccount = 
						AdministrationUnitFinancialAccountsView.this.financialAccountsMap.get(element);

				if (financialAccount != null) {
					PostingAccountTypeTO postingAccountType = 
							AdministrationUnitFinancialAccountsView.this.postingAccountTypeMap.get(financialAccount.getPostingAccountTypeId());

					if (postingAccountType != null) {
						GeneralLedgerAccountTypeTO generalLedgerAccountType = 
								AdministrationUnitFinancialAccountsView.this.generalLedgerAccountTypeMap.get(postingAccountType.getGeneralLedgerAccountTypeId());
						if (generalLedgerAccountType != null) {
							returnString = generalLedgerAccountType.getName();
						}
					}
				}
			}

			return returnString;
		}
	}

	private class PostingAccountTypeLabelProvider
	extends ColumnLabelProvider {

		public PostingAccountTypeLabelProvider(){}

		/**
		 * Resolves account id to account, then to posting type; a missing account or posting type
		 * gives an empty cell.
		 */
		public String getText(Object element){
			String returnString = "";

			if (element instanceof Long) {
				FinancialAccountTO financialAccount = 
						AdministrationUnitFinancialAccountsView.this.financialAccountsMap.get(element);

				if (financialAccount != null) {
					PostingAccountTypeTO postingAccountType = 
							AdministrationUnitFinancialAccountsView.this.postingAccountTypeMap.get(financialAccount.getPostingAccountTypeId());

					if (postingAccountType != null) {
						returnString = String.valueOf(postingAccountType.getName());
					}
				}
			}

			return returnString;
		}
	}

	private class FinancialAccountNameLabelProvider
	extends ColumnLabelProvider {

		public FinancialAccountNameLabelProvider(){}

		@Override
		public Font getFont(Object element) {
			// Bolds the name column using the shared registry's bold default font, which belongs
			// to the registry rather than to this provider.
			return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}

		/**
		 * Empty for non-Long elements or ids no longer in the current map.
		 */
		public String getText(Object element){
			String returnString = "";

			if (element instanceof Long) {
				FinancialAccountTO financialAccount = 
						AdministrationUnitFinancialAccountsView.this.financialAccountsMap.get(element);

				if (financialAccount != null) {
					returnString = financialAccount.getName();
				}
			}

			return returnString;
		}
	}

	/* COMPARATOR */
	
	private class FinancialAccountIdViewerComparator 
	extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {

			int result = 0;
			
			if (e1 instanceof Long && e2 instanceof Long) {
				
				FinancialAccountTO financialAccount1 = AdministrationUnitFinancialAccountsView.this.financialAccountsMap.get(e1);
				FinancialAccountTO financialAccount2 = AdministrationUnitFinancialAccountsView.this.financialAccountsMap.get(e2);
				
				PostingAccountTypeTO postingAccountType1 = 
						financialAccount1 == null ? null : AdministrationUnitFinancialAccountsView.this.postingAccountTypeMap.get(financialAccount1.getPostingAccountTypeId());
				PostingAccountTypeTO postingAccountType2 = 
						financialAccount2 == null ? null : AdministrationUnitFinancialAccountsView.this.postingAccountTypeMap.get(financialAccount2.getPostingAccountTypeId());
				
				GeneralLedgerAccountTypeTO generalLedgerAccountType1 = 
						postingAccountType1 == null ? null : AdministrationUnitFinancialAccountsView.this.generalLedgerAccountTypeMap.get(postingAccountType1.getGeneralLedgerAccountTypeId());
				GeneralLedgerAccountTypeTO generalLedgerAccountType2 = 
						postingAccountType2 == null ? null : AdministrationUnitFinancialAccountsView.this.generalLedgerAccountTypeMap.get(postingAccountType2.getGeneralLedgerAccountTypeId());

				if (result == 0) {
					if (generalLedgerAccountType1 != null && generalLedgerAccountType2 != null) {
						result = generalLedgerAccountType1.getName().compareToIgnoreCase(generalLedgerAccountType2.getName());
					}
				}
				
				if (result == 0) {
					if (postingAccountType1 != null && postingAccountType2 != null) {
						result = postingAccountType1.getName().compareToIgnoreCase(postingAccountType2.getName());
					}
				}

				if (result == 0) {
					if (financialAccount1 != null && financialAccount2 != null) {
						result = financialAccount1.getName().compareToIgnoreCase(financialAccount2.getName());
						if (result == 0) {
							Long id1 = financialAccount1.getId();
							Long id2 = financialAccount2.getId();
							if (id1 != null && id1 != null) {
								result = id1.compareTo(id2);
							}
						}
					}
				}
			}

			return result;
		}
	}

	/**
	 * The editor test behind ioep: true only for AdministrationUnitEditor instances.
	 */
	class AdministrationUnitInstanceOfEditorPart
	implements InstanceOfEditorPart {

		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor; 					
		}

	}

}
