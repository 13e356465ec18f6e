/*
 * Shows the registration requests of the account open in the current account editor as a lazily
 * filled three-column table: applicant email, the children and charges requested, and status with
 * an icon and a date. It also offers a context menu to open a request's web form, send
 * notification emails or create a new request. Visibility changes and editor refreshes cancel and
 * reschedule a refresh job, which reloads lookup maps on the display thread and then resets the
 * viewer input. Resetting the input makes the lazy content provider clear its cache and fetch the
 * first page from the web service, and later pages are fetched as the virtual table asks for rows.
 * Table elements are request id strings, which the label providers, the context menu and the
 * actions all resolve through one shared summary map that the content provider fills.
 */
package net.fenvinex.spikeclient.core.views;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountRegistrationRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestSummaryTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenRegistrationRequestFormWebsiteAction;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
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
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

public class AccountRegistrationRequestsView extends GenericEditorViewPart {
	
	/**
	 * Status codes compared against each summary's status after it has been trimmed and
	 * upper-cased, and grouped by the status group map.
	 */
	public static final String STATUS_OPEN = "OPEN"; //$NON-NLS-1$
	public static final String STATUS_SUBMITTED = "SUBMITTED"; //$NON-NLS-1$
	public static final String STATUS_ACCEPTED = "ACCEPTED"; //$NON-NLS-1$
	public static final String STATUS_REJECTED = "REJECTED"; //$NON-NLS-1$
	public static final String STATUS_BLOCKED = "BLOCKED"; //$NON-NLS-1$
	public static final String STATUS_WAITING_LIST = "WAITING_LIST"; //$NON-NLS-1$
	
	private InstanceOfEditorPart ioep;
	/**
	 * Set by viewVisible and cleared by viewHidden; refreshViewFromEditor only schedules a refresh
	 * while it is true.
	 */
	boolean viewVisible = false;
	/**
	 * Index of the column under the last mouse press in the table, or null when the press missed
	 * every cell; written by FocusTableColumnListener.
	 */
	private Integer focusColumn = null;
	private ViewUIAdaptor viewUIAdaptor;
	private TableViewer viewer;
	/**
	 * Each action is created once and reused; fillContextMenu updates their enablement every time
	 * the menu is filled.
	 */
	private NewAccountRegistrationRequestAction newAccountRegistrationRequestAction;
	private OpenRegistrationRequestFormWebsiteAction openRegistrationRequestFormAction;
	private SendApplicantRegistrationRequestNotificationAction sendApplicantRegistrationRequestNotificationAction;
	private SendServiceRegistrationRequestNotificationAction sendServiceRegistrationRequestNotificationAction;
	/**
	 * A single job instance serves every refresh, so cancel and schedule always act on the same
	 * job.
	 */
	private RefreshViewjob refreshViewjob;
	/**
	 * After createPartControl this is the same LRU map the content provider owns, so entries
	 * written by fetchData are the ones the label providers read, and entries can be evicted once
	 * the cache fills.
	 */
	private Map<String, RegistrationRequestSummaryTO> registrationRequestSummaryMap;
	/**
	 * Keyed by group id 2 to 6 and rebuilt on each refresh.
	 */
	private Map<Integer, RegistrationRequestStatusGroup> registrationRequestStatusGroupMap;
	/**
	 * Replaced wholesale by the web service client's map on each refresh; the empty map built in
	 * the constructor only covers the time before the first refresh.
	 */
	private Map<Long, SimpleChargeTOImpl> chargeMap;
	private Map<String, String> registrationRequestChildcareBasisDescriptionMap;
	private Map<Long, SimpleChildTOImpl> childMap;

	/**
	 * Open, unknown and rejected statuses share the same grey registry image, while submitted,
	 * accepted, blocked and waiting list each get their own.
	 */
	private Image openImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png"); //$NON-NLS-1$
	private Image submittedImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png"); //$NON-NLS-1$
	private Image acceptedImage = Activator.getDefault().getImageRegistry().get("status_green_16.png"); //$NON-NLS-1$
	private Image unknownImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png"); //$NON-NLS-1$
	private Image rejectedImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png"); //$NON-NLS-1$
	private Image blockedImage = Activator.getDefault().getImageRegistry().get("status_red_16.png"); //$NON-NLS-1$
	private Image waitingImage = Activator.getDefault().getImageRegistry().get("status_blue_16.png"); //$NON-NLS-1$
	/**
	 * Both fonts come from the JFace font registry: bold for the applicant column, and the default
	 * font for the styled request and status text.
	 */
	private final Font boldFont;
	private final Font valueFont;
	
	// TODO Temporary hack to make column widths reasonable at start up. Remove when resolved. 
	private boolean performedColumnResizeHack = false;
	
	/**
	 * Builds the helpers, actions, job and empty maps; nothing here touches the viewer, which
	 * exists only after createPartControl.
	 */
	public AccountRegistrationRequestsView() {
		super();
		ioep = new AccountInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);

		newAccountRegistrationRequestAction = new NewAccountRegistrationRequestAction();
		openRegistrationRequestFormAction = new OpenRegistrationRequestFormWebsiteAction();
		// Only this action gets its label here; the other actions set theirs in their own
		// constructors.
		openRegistrationRequestFormAction.setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.actions.openRegistrationRequestFormWebsite")); //$NON-NLS-1$
		sendApplicantRegistrationRequestNotificationAction = new SendApplicantRegistrationRequestNotificationAction();
		sendServiceRegistrationRequestNotificationAction = new SendServiceRegistrationRequestNotificationAction();
		

		refreshViewjob = new RefreshViewjob();
		registrationRequestStatusGroupMap = new HashMap<Integer, RegistrationRequestStatusGroup>();
		registrationRequestSummaryMap = new HashMap<String, RegistrationRequestSummaryTO>();
		chargeMap = new HashMap<Long, SimpleChargeTOImpl>();
		registrationRequestChildcareBasisDescriptionMap = new HashMap<String, String>();
		childMap = new HashMap<Long, SimpleChildTOImpl>();
	}
	
	/**
	 * Replaces childMap with the client's map rather than filling the existing one.
	 */
	private void loadChildrenMap() {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		childMap = wsClient.getSimpleChildrenMap();
	}
	
	private void loadChargesMap() {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		chargeMap = wsClient.getSimpleChargesMap();
	}

	/**
	 * Builds a fresh map of five groups keyed 2 to 6, each listing the statuses it covers; "Not
	 * accepted" is the only group with two statuses, rejected and blocked. A capacity of 6 with
	 * load factor 1 holds the five entries without rehashing.
	 */
	private void loadRegistrationRequestStatusGroupMap() {
		Map<Integer, RegistrationRequestStatusGroup> registrationRequestStatusMap = new HashMap<Integer, RegistrationRequestStatusGroup>(6, 1f);
		registrationRequestStatusMap.put(2, new RegistrationRequestStatusGroup(2, "Needs reviewing", Arrays.asList(new String[] {STATUS_SUBMITTED}))); //$NON-NLS-1$
		registrationRequestStatusMap.put(3, new RegistrationRequestStatusGroup(3, "On the waiting list", Arrays.asList(new String[] {STATUS_WAITING_LIST}))); //$NON-NLS-1$
		registrationRequestStatusMap.put(4, new RegistrationRequestStatusGroup(4, "Accepted", Arrays.asList(new String[] {STATUS_ACCEPTED}))); //$NON-NLS-1$
		registrationRequestStatusMap.put(5, new RegistrationRequestStatusGroup(5, "Not accepted", Arrays.asList(new String[] {STATUS_REJECTED, STATUS_BLOCKED}))); //$NON-NLS-1$
		registrationRequestStatusMap.put(6, new RegistrationRequestStatusGroup(6, "Waiting for parent", Arrays.asList(new String[] {STATUS_OPEN}))); //$NON-NLS-1$
		registrationRequestStatusGroupMap = registrationRequestStatusMap;
	}

	/**
	 * Maps the childcare basis codes "ongoing" and "temp" to display text; a capacity of 3 with
	 * load factor 1 fits both entries without rehashing.
	 */
	private void loadRegistrationRequestChildcareBasisDescriptionMap() {
		Map<String, String> registrationRequestChildcareBasisDescriptionMap = new HashMap<String, String>(3, 1f);
		registrationRequestChildcareBasisDescriptionMap.put("ongoing", "Ongoing"); //$NON-NLS-1$ //$NON-NLS-2$
		registrationRequestChildcareBasisDescriptionMap.put("temp", "Temporarily"); //$NON-NLS-1$ //$NON-NLS-2$
		this.registrationRequestChildcareBasisDescriptionMap = registrationRequestChildcareBasisDescriptionMap;
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * Create the main view.
	 * 
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		GridData gridData;

		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		// The outer composite uses a five-column grid with no margins; the table composite below
		// spans all five columns and takes all spare space in both directions.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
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
		gridData.horizontalSpan = 5;
		viewerComposite.setLayoutData(gridData);

		// TableColumnLayout splits the width by the weights 4:6:6, with a minimum of 100 pixels
		// per column; on a 1600-pixel table the applicant column gets 400 pixels and the other two
		// get 600 each.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// VIRTUAL makes the table ask the lazy content provider for each row only when it is
		// shown; MULTI allows several selected rows, which fillContextMenu and the actions handle.
		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI | SWT.VIRTUAL);
		viewer.getTable().setHeaderVisible(true);
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ApplicantDescriptionLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.tableColumn.applicant")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(4, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new RegistrationRequestChildcareLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.tableColumn.request")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(6, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new RegistrationRequestStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.tableColumn.status")); //$NON-NLS-1$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(6, 100));
		
		// The summary map field is swapped for the provider's cache before any rows are fetched,
		// so the provider and all label providers share one map.
		ContentProvider provider = new ContentProvider(viewer);
		registrationRequestSummaryMap = provider.getCachedRegistrationRequestMap();
		viewer.setContentProvider(provider);
		
		createPopUpMenu(viewer.getTable());
		viewer.addDoubleClickListener(new RegistrationRequestEntryDoubleClickListener());

		// Records the column under each mouse press in focusColumn before any double click
		// arrives.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		super.createPartControl(parent);
	}

	/**
	 * Left empty, so activating the view does not move focus into the table.
	 */
	public void setFocus() {
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// The viewer's elements are request id strings, so the selection yields ids; ids whose
		// summaries are no longer in the cache are dropped by the null filter.
		List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
		List<RegistrationRequestSummaryTO> selectedRegistrationRequests;
		if (selectedRegistrationRequestIds != null && !selectedRegistrationRequestIds.isEmpty()) {
			selectedRegistrationRequests = selectedRegistrationRequestIds.stream().map(id -> registrationRequestSummaryMap.get(id)).filter(Objects::nonNull).collect(Collectors.toList());
		} else {
			selectedRegistrationRequests = new ArrayList<RegistrationRequestSummaryTO>(0);
		}
		// Both counts use the resolved summaries, so a selection whose entries were all evicted
		// counts as empty.
		boolean isSelected = selectedRegistrationRequests.size() > 0;
		boolean multipleSelected = selectedRegistrationRequests.size() > 1;
		RegistrationRequestSummaryTO selectedRegistrationRequest = isSelected ? selectedRegistrationRequests.get(0) : null;
		Long selectedAccountId = (selectedRegistrationRequest == null) ? null : selectedRegistrationRequest.getAccountId();
		// The open-form action needs exactly one resolved request, and when enabled it is given
		// the first selected raw id.
		openRegistrationRequestFormAction.setEnabled(isSelected && !multipleSelected);
		if (openRegistrationRequestFormAction.isEnabled()) {
			openRegistrationRequestFormAction.setRegistrationRequestId(selectedRegistrationRequestIds.get(0));
		}
		// Both notification actions need the first resolved request to carry an account id and no
		// more than one resolved request; their run methods check again for exactly one selected
		// id.
		sendApplicantRegistrationRequestNotificationAction.setEnabled(selectedAccountId != null && !multipleSelected);
		sendServiceRegistrationRequestNotificationAction.setEnabled(selectedAccountId != null && !multipleSelected);
		menuManager.add(openRegistrationRequestFormAction);
		menuManager.add(sendApplicantRegistrationRequestNotificationAction);
		menuManager.add(sendServiceRegistrationRequestNotificationAction);
		menuManager.add(new Separator());
		// The new-request action stays enabled whatever is selected, because it works on the
		// editor's account.
		menuManager.add(newAccountRegistrationRequestAction);
	}
	
	@Override
	public void refreshViewFromEditor() {
		// Drops any pending run first; the rows are cleared and the job rescheduled only while the
		// view is visible, and otherwise the next viewVisible call schedules it.
		refreshViewjob.cancel();
		if (viewVisible) {
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	private void display() {
		// Runs on the display thread from the refresh job. The selection is read before setInput
		// because setInput makes the content provider clear its cache and refetch from row 0; the
		// same id strings are then selected again without scrolling to them.
		List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
		viewer.setInput(null);
		viewUIAdaptor.setSelectedRegistrationRequestIds(selectedRegistrationRequestIds);
		
		// TODO Temporary hack to make column widths reasonable at start up. Remove when resolved. 
		if (!performedColumnResizeHack && viewer.getTable().getColumn(2).getWidth() > 60) {
			performedColumnResizeHack = true;
			// Runs at most once per view instance; for example, a 200-pixel status column becomes
			// 170 pixels.
			viewer.getTable().getColumn(2).setWidth(viewer.getTable().getColumn(2).getWidth() - 30);
		}
	}

	@Override
	public void cleanUpView() {
		// Setting the virtual table's item count to zero removes every row; the next setInput
		// restores a count from the first fetched page.
		viewer.setItemCount(0);
	}

	@Override
	protected void viewHidden() {
		// Once the flag is false, refreshViewFromEditor no longer schedules refreshes, and the
		// cancel stops a pending one.
		viewVisible = false;

		refreshViewjob.cancel();
	}

	@Override
	protected void viewVisible() {
		// Refreshes on becoming visible unless a refresh is already running or no editor is
		// current; for example, a view shown before any account editor is open stays empty.
		viewVisible = true;

		if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null) {
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	/**
	 * Gathers viewer and editor access for the nested classes: the account comes from the current
	 * editor's adapter, and selections are lists of request id strings.
	 */
	class ViewUIAdaptor {

		public AccountPlusTO getAccountPlus() {
			// Null when no editor is current; otherwise whatever the editor adapts to
			// AccountPlusTO, which may itself be null.
			AccountPlusTO accountPlusTO = currentEditor == null ? null : (AccountPlusTO) currentEditor.getAdapter(AccountPlusTO.class);
			return accountPlusTO;
		}

		public String getRegistrationRequestId() {
			String returnValue = null;
			// Only the first selected element is used; an element that is not a String gives null.
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			
			if (selectedObject instanceof String) {
				returnValue = (String)selectedObject;
			}
			
			return returnValue;
		}

		public List<String> getSelectedRegistrationRequestIds() {
			// An unchecked list: its elements are taken to be id strings, as placed into rows by
			// the content provider's replace calls.
			List<String> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
			return returnValue;
		}

		public void setSelectedRegistrationRequestIds(List<String> newSelection) {
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
		
		public boolean isFiltering() {
			return false;
		}

		/**
		 * Only Boolean.TRUE triggers a refresh; false or null does nothing, so the refresh job's
		 * call with false does not start another refresh.
		 */
		public void resetFilters(Boolean refreshView) {
			if (Boolean.TRUE.equals(refreshView)) {
				refreshViewFromEditor();
			}
		}
	}
	
	/**
	 * Asks the server to create a new registration request for the account open in the editor,
	 * after the user confirms.
	 */
	class NewAccountRegistrationRequestAction extends Action {

		public NewAccountRegistrationRequestAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.actions.newRegistrationRequestFormWebsite")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			try {
				// The work runs synchronously on the editor window's display thread because it
				// opens a dialog; any exception escaping it, including one from the lookup chain,
				// is reported as a failure to open the website.
				currentEditor.getEditorSite().getWorkbenchWindow().getShell().getDisplay().syncExec(new Runnable() {

					@Override
					public void run() {
						AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
						AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
						Long accountId = account == null ? null : account.getId();
						AccountRegistrationRequestCreateRequestTO createRequest = new AccountRegistrationRequestCreateRequestTO();
						createRequest.setAccountId(accountId);
						
						// Without an account id, no dialog is shown and nothing is sent.
						if (accountId == null) {
							return;
						}
						
						boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.actions.newRegistrationRequestFormWebsite.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.actions.newRegistrationRequestFormWebsite.confirm.description")); //$NON-NLS-1$ //$NON-NLS-2$
								
						if (confirmed) {
							// After a successful create, the editor's input is set again to its
							// current input; a CoreException from the client is reported and the
							// editor is left as it was.
							try {
								SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
								wsClient.createAccountRegistrationRequest(createRequest);
								((AccountEditor)currentEditor).setInput(currentEditor.getEditorInput());
							} catch (CoreException ce) {
								StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.action.newRegistrationRequestFormWebsite.error"), ce); //$NON-NLS-1$
							}
						}
					}
				});
			} catch (Exception e) {
				IStatus errorStatus = StatusUtil.newStatus(net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
				StatusUtil.handleException("Could not open website", new CoreException(errorStatus)); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Fixed bundle of a group id, a description and the status codes it covers; built only in
	 * loadRegistrationRequestStatusGroupMap.
	 */
	class RegistrationRequestStatusGroup {
		final int id;
		final String description;
		final List<String> statusIds;
		
		public RegistrationRequestStatusGroup(int id, String description, List<String> statusIds) {
			this.id = id;
			this.description = description;
			this.statusIds = statusIds;
		}
	}
	

	/**
	 * Support list / detail interface.
	 * 
	 */
	class RegistrationRequestEntryDoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {
			// A double click opens the web form of the first selected request; when that element
			// is not a String, the action is given a null id.
			openRegistrationRequestFormAction.setRegistrationRequestId(viewUIAdaptor.getRegistrationRequestId());
			openRegistrationRequestFormAction.run();
		}
	}

	/**
	 * Identify column when mouse down to enable conditional double click
	 * responses.
	 * 
	 */
	class FocusTableColumnListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			// Finds the row under the press, then the column whose cell bounds contain the point;
			// focusColumn is reset first, so a press outside every cell leaves it null.
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				// getBounds takes column indexes in creation order (0 applicant, 1 request, 2
				// status), even after the user has moved columns.
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = Integer.valueOf(columnIndex);
						break;
					}
				}
			}
		}
	}

	/**
	 * A system job, kept out of the normal progress display, that does all its work on the display
	 * thread.
	 */
	class RefreshViewjob extends Job {
		
		/**
		 * Account id seen by the previous run, used to tell a switch of account from a reload of
		 * the same account.
		 */
		private Long lastAccountId = null;
		
		public RefreshViewjob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.childArea.view.childInteractions.job.refresh")); //$NON-NLS-1$
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// A cancel that comes after this check cannot stop the syncExec block; all loading,
			// including the web service calls, runs inside it on the display thread, and the job
			// always reports OK.
			if (!monitor.isCanceled()) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
						AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
						Long accountId = account == null ? null : account.getId();
						// The lookup maps are reloaded before display so they are current when the
						// input is reset.
						loadChildrenMap();
						loadChargesMap();
						loadRegistrationRequestStatusGroupMap();
						loadRegistrationRequestChildcareBasisDescriptionMap();
						// A null account, or an account different from the last run's, counts as a
						// change; the reset is asked not to refresh, since display follows anyway.
						if (accountId == null || !accountId.equals(lastAccountId)) {
							viewUIAdaptor.resetFilters(false);
						}
						display();
						// Recorded after display so that the next run compares against this one.
						lastAccountId = accountId;
					}
				});
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 *
	 * Label provider
	 * 
	 */
	private class RegistrationRequestStatusLabelProvider extends StyledCellLabelProvider {

		/**
		 * Applies the default, non-bold font to each text segment appended with it.
		 */
		private final StyledString.Styler styler = new StyledString.Styler() {

			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		public RegistrationRequestStatusLabelProvider() {
		}

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			// Elements are id strings; a summary missing from the cache, whether evicted or never
			// fetched, gives the "Unknown" text and no image.
			String registrationRequestId = (String)element;
			RegistrationRequestSummaryTO registrationRequestSummary = registrationRequestSummaryMap.get(registrationRequestId);

			if (registrationRequestSummary != null) {
				Image statusIcon = null;
				StyledString styledString = new StyledString();
				// A null status becomes the empty string, and comparisons ignore case and
				// surrounding spaces, so " accepted " matches ACCEPTED; anything unmatched falls
				// through to the unknown icon and "-".
				String status = Optional.ofNullable(registrationRequestSummary.getStatus()).orElse("").trim().toUpperCase(); //$NON-NLS-1$

				if (STATUS_ACCEPTED.equals(status)) {
					statusIcon = acceptedImage;
					styledString.append("Enrolment accepted", styler); //$NON-NLS-1$

					if (registrationRequestSummary.getReviewed() != null) {
						// The XML calendar keeps its own zone offset through the conversion and is
						// then shown as a short localized date; a date is appended only when
						// present.
						LocalDateTime dateTime = registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
						styledString.append(", reviewed on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)), styler); //$NON-NLS-1$
					}
				} else if (STATUS_BLOCKED.equals(status)) {
					statusIcon = blockedImage;
					styledString.append("Blocked as abuse/spam", styler); //$NON-NLS-1$

					if (registrationRequestSummary.getReviewed() != null) {
						LocalDateTime dateTime = registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
						styledString.append(", reviewed on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)), styler); //$NON-NLS-1$
					}
				} else if (STATUS_OPEN.equals(status)) {
					// Open requests show the creation date and submitted ones the submission date;
					// the other matched statuses show the review date.
					statusIcon = openImage;
					styledString.append("Waiting for parent to complete", styler); //$NON-NLS-1$

					if (registrationRequestSummary.getCreated() != null) {
						LocalDateTime dateTime = registrationRequestSummary.getCreated().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
						styledString.append(" since " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)), styler); //$NON-NLS-1$
					}
				} else if (STATUS_REJECTED.equals(status)) {
					statusIcon = rejectedImage;
					styledString.append("Not accepted", styler); //$NON-NLS-1$

					if (registrationRequestSummary.getReviewed() != null) {
						LocalDateTime dateTime = registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
						styledString.append(", reviewed on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)), styler); //$NON-NLS-1$
					}
				} else if (STATUS_SUBMITTED.equals(status)) {
					statusIcon = submittedImage;
					styledString.append("Needing review", styler); //$NON-NLS-1$

					if (registrationRequestSummary.getSubmitted() != null) {
						LocalDateTime dateTime = registrationRequestSummary.getSubmitted().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
						styledString.append(", completed by parent on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)), styler); //$NON-NLS-1$
					}
				} else if (STATUS_WAITING_LIST.equals(status)) {
					statusIcon = waitingImage;
					styledString.append("On the waiting list", styler); //$NON-NLS-1$

					if (registrationRequestSummary.getReviewed() != null) {
						LocalDateTime dateTime = registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime().toLocalDateTime();
						styledString.append(" since " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)), styler); //$NON-NLS-1$
					}
				} else {
					statusIcon = unknownImage;
					styledString.append("-", styler); //$NON-NLS-1$
				}

				// The text is shown after one leading space, next to the chosen icon.
				cell.setText(" " + styledString.toString()); //$NON-NLS-1$
				cell.setStyleRanges(styledString.getStyleRanges());
				cell.setImage(statusIcon);
			} else {
				cell.setText(Messages.getString("Unknown")); //$NON-NLS-1$
			}
			// The base update, called last, redraws the cell with the text, style ranges and image
			// set above.
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Row height is one and a half times the font height, truncated; a 17-pixel font gives
			// 25 pixels.
			event.height = Double.valueOf((event.gc.getFontMetrics().getHeight() * 1.5)).intValue();
		}
	}

	/**
	 * Label provider
	 * 
	 */
	private class RegistrationRequestChildcareLabelProvider extends StyledCellLabelProvider {

		public RegistrationRequestChildcareLabelProvider() {
		}

		private final StyledString.Styler styler = new StyledString.Styler() {

			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			String registrationRequestId = (String)element;
			RegistrationRequestSummaryTO registrationRequestSummary = registrationRequestSummaryMap.get(registrationRequestId);

			// A missing summary or a null children list shows "Unknown".
			if (registrationRequestSummary != null && registrationRequestSummary.getChildren() != null) {

				String status = Optional.ofNullable(registrationRequestSummary.getStatus()).orElse("").trim().toUpperCase(); //$NON-NLS-1$

				StyledString styledString = new StyledString();
				int childCount = registrationRequestSummary.getChildren().size();

				// Blocked or open requests, and requests with no children, show "-" whatever their
				// children hold.
				if (STATUS_BLOCKED.equals(status) || STATUS_OPEN.equals(status) || childCount == 0) {
					styledString.append("-", styler); //$NON-NLS-1$
				} else {
					// Collects charge names from every child's childcare entries, skipping null
					// children, null lists and null or empty names, then removes duplicates and
					// sorts. Two children asking for charges B and A give "2 children - A, B";
					// with no names left, the text is just "2 children".
					String chargeNames = registrationRequestSummary.getChildren().stream()
							.filter(c -> c != null && c.getChildcare() != null)
							.flatMap(c -> c.getChildcare().stream())
							.map(cc -> cc.getSpikeChargeName())
							.filter(n -> n != null && !n.isEmpty())
							.distinct()
							.sorted()
							.collect(Collectors.joining(", ")); //$NON-NLS-1$
					String childOrChildren = childCount > 1 ? "children" : "child"; //$NON-NLS-1$ //$NON-NLS-2$
					String description = new StringBuilder().append(childCount).append(" ").append(childOrChildren).toString(); //$NON-NLS-1$

					if (!chargeNames.isEmpty()) {
						description = new StringBuilder().append(description).append(" - ").append(chargeNames).toString(); //$NON-NLS-1$
					}
					
					styledString.append(description, styler);
				}
				
				cell.setText(new StringBuilder().append(" ").append(styledString.toString()).toString()); //$NON-NLS-1$
				cell.setStyleRanges(styledString.getStyleRanges());
			} else {
				cell.setText(Messages.getString("Unknown")); //$NON-NLS-1$
			}
			
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf((event.gc.getFontMetrics().getHeight() * 1.5)).intValue();
		}
	}
	/**
	 *
	 * Label provider
	 * 
	 */
	private class ApplicantDescriptionLabelProvider extends ColumnLabelProvider {

		public ApplicantDescriptionLabelProvider() {
		}
		

		@Override
		public Font getFont(Object element) {
			return boldFont;
		}

		@Override
		public String getText(Object element) {
			String returnString = ""; //$NON-NLS-1$

			if (element instanceof String) {
				String registrationRequestId = (String)element;
				RegistrationRequestSummaryTO registrationRequestSummary = registrationRequestSummaryMap.get(registrationRequestId);
				// Shows the trimmed email in bold; a missing summary or email gives an empty cell.
				String email = registrationRequestSummary == null || registrationRequestSummary.getEmail() == null ? "" : registrationRequestSummary.getEmail().trim(); //$NON-NLS-1$
				returnString = email;
			}
			
			return returnString;
		}
	}

	class AccountInstanceOfEditorPart implements InstanceOfEditorPart {

		public AccountInstanceOfEditorPart() {
		}

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			// Only AccountEditor parts count as editors this view follows.
			return part instanceof AccountEditor;
		}
	}

	/**
	 * Lazy content provider that fetches registration requests page by page.
	 *
	 */
	class ContentProvider implements ILazyContentProvider {
		/**
		 * Number of rows requested per web service fetch; it also sets the cache's initial
		 * capacity and, times ten, its size limit.
		 */
		private static final int PAGING_SIZE = 40;
		private final TableViewer viewer;
		/**
		 * Maps a table row index to the id fetched at that index; only clearCache empties it, so
		 * it keeps ids whose summaries the LRU cache has dropped.
		 */
		private final Map<Integer, String> viewerIndexRegistrationRequestIdMap;
		private final Map<String, RegistrationRequestSummaryTO> cachedRegistrationRequestMap;

		private int estimatedTableItems;

		public ContentProvider(TableViewer viewer) {
			this.viewer = viewer;
			this.viewerIndexRegistrationRequestIdMap = new HashMap<Integer, String>();
			// An access-ordered cache with a limit of 400, so it holds at most 399 summaries; see
			// LRUMap.
			this.cachedRegistrationRequestMap = new LRUMap<String, RegistrationRequestSummaryTO>(PAGING_SIZE, .1f, PAGING_SIZE * 10);
			this.estimatedTableItems = 0;
		}

		@Override
		public void updateElement(int index) {
			// Called by the virtual table for each row it needs. A row whose id or summary is
			// missing, for example after an LRU eviction, triggers a fetch of the page starting at
			// that row, and the lookup is then retried once.
			String registrationRequestId = viewerIndexRegistrationRequestIdMap.get(index);
			RegistrationRequestSummaryTO registrationRequestSummary = registrationRequestId == null ? null : cachedRegistrationRequestMap.get(registrationRequestId);

			if (registrationRequestId == null || registrationRequestSummary == null) {
				fetchData(index);
				registrationRequestId = viewerIndexRegistrationRequestIdMap.get(index);
				registrationRequestSummary = registrationRequestId == null ? null : cachedRegistrationRequestMap.get(registrationRequestId);
			}
			
			// If the fetch brought nothing for this row, the row is left unset; the item count is
			// updated either way, so an empty page can shrink the table.
			if (registrationRequestId != null) {
				viewer.replace(registrationRequestId, index);
			}
			
			viewer.setItemCount(estimatedTableItems);
		}

		/**
		 * Support for initializing filters and find and replace operations only. Do not use for accessing bulk data as the cache may cache records out of the viewer index.
		 * 
		 * @return cached registration request map
		 */
		public Map<String, RegistrationRequestSummaryTO> getCachedRegistrationRequestMap() {
			// Returns the live cache rather than a copy; createPartControl stores it as the view's
			// summary map.
			return cachedRegistrationRequestMap;
		}

		public int getEstimatedTableItems() {
			return estimatedTableItems;
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Any input change, including the setInput(null) from display, clears all cached rows
			// and the estimate, then loads the first page so the table gets its initial count.
			clearCache();
			fetchData(0);
			this.viewer.setItemCount(estimatedTableItems);
		}

		@Override
		public void dispose() {
		}

		private void clearCache() {
			viewerIndexRegistrationRequestIdMap.clear();
			cachedRegistrationRequestMap.clear();
			estimatedTableItems = 0;
		}

		/**
		 * Loads up to PAGING_SIZE summaries starting at index for the editor account's
		 * administration unit and account, with no status, child, charge or basis filter. Without
		 * an administration unit nothing is fetched and the estimate stays unchanged. Results are
		 * stored by row index and into the shared summary map, and the estimate is adjusted from
		 * the page size. A CoreException is reported and leaves earlier results in place.
		 */
		private void fetchData(int index) {
			try {
				AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
				AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
				Long accountId = account == null ? null : account.getId();
				Long administrationUnitId = account == null ? null : account.getAdministrationUnitId();
				
				if (administrationUnitId != null) {
					List<String> registrationRequestStatuses = null;
					Long chargeId = null;
					String registrationRequestChildcareBasisId = null;
					Long childId = null;
					// The server offset is the row index itself, so rows and server positions line
					// up one to one.
					Integer skip = Integer.valueOf(index);
					Integer take = PAGING_SIZE;
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					List<RegistrationRequestSummaryTO> registrationRequestSummaries = wsClient.getRegistrationRequestSummaries(administrationUnitId, registrationRequestStatuses, accountId, childId, chargeId, registrationRequestChildcareBasisId, skip, take);

					Iterator<RegistrationRequestSummaryTO> registrationRequestSummariesIterator = registrationRequestSummaries.iterator();
					int count = 0;
					while (registrationRequestSummariesIterator.hasNext()) {
						RegistrationRequestSummaryTO currentRegistrationRequest = registrationRequestSummariesIterator.next();
						String currentRegistrationRequestId = currentRegistrationRequest.getId();
						viewerIndexRegistrationRequestIdMap.put(index + count, currentRegistrationRequestId);
						registrationRequestSummaryMap.put(currentRegistrationRequestId, currentRegistrationRequest);
						count++;
					}
					
					int numRecords = registrationRequestSummaries.size();
					int highestIndex = index + numRecords;
					// With an empty page, the estimate only shrinks when it reaches past the
					// index. For example, an empty page at index 50 with an estimate of 80 gives
					// 50.
					if (numRecords == 0) {
						if (estimatedTableItems > index) {
							estimatedTableItems = index;
						}
					} else if (numRecords < PAGING_SIZE) {
						// A short page marks the end of the data: 15 records at index 40 set the
						// estimate to 55.
						estimatedTableItems = highestIndex;
					} else if (estimatedTableItems < highestIndex) {
						// A full page that reaches past the estimate adds one row beyond it, so
						// the table asks for that row and fetches the next page; 40 records at
						// index 0 with an estimate of 0 give 41. A full page within the estimate
						// leaves it unchanged.
						estimatedTableItems = highestIndex + 1;
					}
				} 
			} catch (CoreException ce) {
				StatusUtil.handleException(ce.getMessage(), ce);
			} 
		}
	}
	
	/**
	 * Sends the notification for a single selected request with the flags true and false; anything
	 * other than exactly one selected id does nothing, and any exception is reported as a failed
	 * email.
	 */
	class SendApplicantRegistrationRequestNotificationAction extends Action {

		public SendApplicantRegistrationRequestNotificationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.actions.sendApplicantRegistrationRequestNotification")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			try {
				List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
				
				if (selectedRegistrationRequestIds == null || selectedRegistrationRequestIds.size() != 1) {
					return;
				}
				
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				wsClient.sendRegistrationRequestNotification(selectedRegistrationRequestIds.get(0), true, false);
			} catch (Exception e) {
				IStatus errorStatus = StatusUtil.newStatus("net.fenvinex.spikeclient.core", null, e); //$NON-NLS-1$
				StatusUtil.handleException("Could not send email", new CoreException(errorStatus)); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Same as the applicant action except that it passes the flags false and true.
	 */
	class SendServiceRegistrationRequestNotificationAction extends Action {

		public SendServiceRegistrationRequestNotificationAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrationRequests.actions.sendServiceRegistrationRequestNotification")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			try {
				List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
				
				if (selectedRegistrationRequestIds == null || selectedRegistrationRequestIds.size() != 1) {
					return;
				}
				
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				wsClient.sendRegistrationRequestNotification(selectedRegistrationRequestIds.get(0), false, true);
			} catch (Exception e) {
				IStatus errorStatus = StatusUtil.newStatus("net.fenvinex.spikeclient.core", null, e); //$NON-NLS-1$
				StatusUtil.handleException("Could not send email", new CoreException(errorStatus)); //$NON-NLS-1$
			}
		}
	}

	/**
	 * A LinkedHashMap in access order, set by the third constructor argument, so each get moves an
	 * entry to the end and the eldest entry is the least recently used one.
	 */
	class LRUMap<K, V> extends LinkedHashMap<K, V> {
		private static final long serialVersionUID = 1L;
		private int maxCapacity;

		public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) {
			super(initialCapacity, loadFactor, true);
			this.maxCapacity = maxCapacity;
		}

		@Override
		protected boolean removeEldestEntry(Map.Entry<K, V> arg0) {
			// LinkedHashMap calls this after each insertion, and the eldest entry is dropped once
			// the size reaches maxCapacity; with 400, the 400th distinct id pushes out the least
			// recently read one, leaving 399.
			if (size() >= maxCapacity) {
				return true;
			}
			return false;
		}
	}
}
