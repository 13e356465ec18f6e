/*
 * Shows the booking request policies of the group open in the current group editor as a virtual,
 * paged table. It lets the user create, edit, delete, copy and paste policies, and run matching
 * reports. A refresh runs through RefreshViewjob, which on the UI thread reloads the charges and
 * rule labels and then resets the viewer input. Resetting the input makes ContentProvider clear
 * its caches and fetch the first page from the web service client. Fetched policies go into an LRU
 * map that is also the view's bookingRequestPolicyMap, so each column label provider looks up its
 * row's policy id there. Create, edit, paste and delete call the web service, and success triggers
 * another refresh.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.wizards.BookingRequestPolicyEditWizard;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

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
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.StyledString.Styler;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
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

public class GroupBookingRequestPoliciesView extends GenericEditorViewPart {
	private InstanceOfEditorPart ioep;
	/**
	 * Set and cleared by viewVisible and viewHidden; refreshViewFromEditor only schedules a reload
	 * while this is true.
	 */
	boolean viewVisible = false;
	/**
	 * Index of the table column under the last mouse-down, or null when the press did not land on
	 * a row; FocusTableColumnListener keeps it current.
	 */
	private Integer focusColumn = null;
	private ViewUIAdaptor viewUIAdaptor;
	private TableViewer viewer;
	private CopyAction copyAction;
	private PasteAction pasteAction;
	private CreateBookingRequestPolicyAction createAction;
	private EditBookingRequestPolicyAction editAction;
	private DeleteBookingRequestPolicyAction deleteAction;
	private RefreshViewjob refreshViewjob;
	/**
	 * Maps policy id to policy. createPartControl replaces the initial HashMap with the content
	 * provider's LRU cache, so from then on fetchData fills it and every label provider reads it.
	 */
	private Map<String, BookingRequestPolicyTO> bookingRequestPolicyMap;
	/**
	 * Charge id to charge, reloaded from the web service client on each refresh;
	 * ChargeNameLabelProvider tolerates a null map.
	 */
	private Map<Long, SimpleChargeTOImpl> chargeMap;
	/**
	 * Labels for the "for" column, rebuilt on each refresh; a policy shows the label of the first
	 * rule whose three flags all equal its own.
	 */
	private List<ExistingBookingRequiredRule> existingBookingRequiredRules;
	private Image inactiveImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
	private Image activeImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
	private Image futureImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
	private final Font valueFont;
	/**
	 * Guards the one-time width trim in display so the status column is narrowed at most once per
	 * view instance.
	 */
	private boolean performedColumnResizeHack = false;
	/**
	 * Id saved by CopyAction and read by PasteAction; while null the paste entry is disabled.
	 * RefreshViewjob clears it when the group changes.
	 */
	private String copiedBookingRequestPolicyId = null;

	public GroupBookingRequestPoliciesView() {
		super();
		ioep = new GroupInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		copyAction = new CopyAction();
		pasteAction = new PasteAction();
		createAction = new CreateBookingRequestPolicyAction();
		editAction = new EditBookingRequestPolicyAction();
		deleteAction = new DeleteBookingRequestPolicyAction();
		refreshViewjob = new RefreshViewjob();
		// Placeholder only; createPartControl swaps in the content provider's cache before any row
		// is drawn.
		bookingRequestPolicyMap = new HashMap<String, BookingRequestPolicyTO>();
		chargeMap = new HashMap<Long, SimpleChargeTOImpl>();
		existingBookingRequiredRules = new ArrayList<ExistingBookingRequiredRule>(0);
	}
	
	private void loadChargesMap(){
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		// Replaces the whole map with what the client returns, so charges removed on the server
		// stop resolving after the next refresh.
		chargeMap = wsClient.getSimpleChargesMap();
	}
	
	private void loadExistingBookingRequiredRules(){
		// Four rules whose flags are required, chargeRequired and groupRequired. The four flag
		// triples differ, so at most one rule matches a policy. For example, the create defaults
		// (true, false, true) show "Attending the group".
		existingBookingRequiredRules = new ArrayList<ExistingBookingRequiredRule>(4);
		existingBookingRequiredRules.add(new ExistingBookingRequiredRule("Attending the group",true,false,true));
		existingBookingRequiredRules.add(new ExistingBookingRequiredRule("Attending the group & charge",true,true,true));
		existingBookingRequiredRules.add(new ExistingBookingRequiredRule("Attending the service",true,false,false));
		existingBookingRequiredRules.add(new ExistingBookingRequiredRule("Registered at the service",false,false,false));
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent) {
		// Builds a seven-column grid whose single child spans all seven columns and holds the
		// table, so the table fills the view.
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 7;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// The Content
		final Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);
		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// VIRTUAL means rows are requested one index at a time through
		// ILazyContentProvider.updateElement instead of being supplied as a full list. MULTI
		// allows multi-row selection, which the context menu uses to disable single-row actions.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.VIRTUAL | SWT.FULL_SELECTION);
		viewer.getTable().setHeaderVisible(true);
		// Columns are created in the order from, to, charge, for, status, so index 4 is the status
		// column that display trims; moving columns does not change these creation indexes.
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.tableColumn.effectiveFrom"));
		// Weights 2, 2, 3, 3 and 4 split spare width in those proportions, with each column at
		// least 100 pixels wide.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(
				2, 100));
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.tableColumn.effectiveTo"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(
				2, 100));
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChargeNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.tableColumn.charge"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(
				3, 100));
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ExistingBookingRequiredRulesLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.tableColumn.for"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(
				3, 100));
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new BookingRequestPolicyStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.tableColumn.status"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(
				4, 100));
		ContentProvider provider = new ContentProvider(viewer);
		// Shares the provider's cache as the view map. fetchData writes each fetched policy into
		// bookingRequestPolicyMap, which is this same object, so the label providers see it.
		bookingRequestPolicyMap = provider.getCachedBookingRequestPolicyMap();
		viewer.setContentProvider(provider);
		createPopUpMenu(viewer.getTable());
		viewer.addDoubleClickListener(new BookingRequestPolicyEntryDoubleClickListener());
		// Mouse-down rather than selection is used so the column can be worked out from the click
		// point.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		super.createPartControl(parent);
	}

	@Override
	public void setFocus() {
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Selection elements are policy id strings. Copy, edit and delete need exactly one
		// selected row, create is always offered, and paste needs a copied id.
		List<String> selectedBookingRequestPolicyIds = viewUIAdaptor.getSelectedBookingRequestPolicyIds();
		boolean isSelected = selectedBookingRequestPolicyIds.size() > 0;
		boolean multipleSelected = selectedBookingRequestPolicyIds.size() > 1;
		copyAction.setEnabled(isSelected && !multipleSelected);
		pasteAction.setEnabled(copiedBookingRequestPolicyId != null);
		editAction.setEnabled(isSelected && !multipleSelected);
		deleteAction.setEnabled(isSelected && !multipleSelected);
		menuManager.add(createAction);
		menuManager.add(editAction);
		menuManager.add(deleteAction);
		menuManager.add(new Separator());
		menuManager.add(copyAction);
		menuManager.add(pasteAction);
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Case-insensitive, multi-line match on report ids that start with
		// group.bookingrequestpolicy; the Reports submenu is only added when at least one such
		// report exists.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(group\\.bookingrequestpolicy).*");
		if(!availableReports.isEmpty()){
			GroupPlusTO groupPlus = viewUIAdaptor.getGroupPlus();
			GroupTO group = (groupPlus == null) ? null :groupPlus.getGroup();
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// group_id and admin_unit_id are added only when the editor supplies a group, so
			// reports may get no parameters.
			if(group != null){
				NameValuePairTO reportParameter = new NameValuePairTO(); 
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(group.getAdministrationUnitId()));
				reportParameters.add(reportParameter);
				reportParameter = new NameValuePairTO();
				reportParameter.setName("group_id");
				reportParameter.setValue(String.valueOf(group.getId()));
				reportParameters.add(reportParameter);
			}		
			// With one row selected, that policy's start is passed as date_time_1 in the numeric
			// form from CommonUtil.toDateTimeNumber. The policy is only found if it is still in
			// the LRU cache.
			if(isSelected && !multipleSelected){
				BookingRequestPolicyTO bookingRequestPolicy = (bookingRequestPolicyMap == null) ? null : bookingRequestPolicyMap.get(selectedBookingRequestPolicyIds.get(0));
				if(bookingRequestPolicy != null && bookingRequestPolicy.getFrom() != null){
					Long dateTime1Number = CommonUtil.toDateTimeNumber(bookingRequestPolicy.getFrom().toGregorianCalendar());
					NameValuePairTO reportParameter = new NameValuePairTO(); 
					reportParameter.setName("date_time_1");
					reportParameter.setValue(String.valueOf(dateTime1Number));
					reportParameters.add(reportParameter);				
				}
			}
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for(String reportId: availableReports){
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				// Every request gets the same parameter list, so all listed reports share the
				// group and date context.
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}
			// Sorted with ReportRequestComparator before the actions are built, so menu order
			// follows that comparator rather than the set's iteration order.
			Collections.sort(reportRequests, new ReportRequestComparator());
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for(ReportRequestTO reportRequest: reportRequests){
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	@Override
	public void refreshViewFromEditor() {
		// Cancels any pending refresh first, so repeated calls leave at most one scheduled run.
		// When the view is hidden nothing is queued; viewVisible schedules the reload later.
		refreshViewjob.cancel();
		if (viewVisible) {
			// Emptying the table before the job runs means no stale rows of the previous group
			// stay drawn while the reload waits.
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	private void display() {
		// The selection is read before setInput because resetting the input clears the table. It
		// is reapplied by policy id afterwards, so rows that are still present stay selected.
		List<String> selectedBookingRequestPolicyIds = viewUIAdaptor.getSelectedBookingRequestPolicyIds();
		// The input value itself is unused; setting it makes ContentProvider.inputChanged clear
		// its caches, fetch page 0 and set the item count.
		viewer.setInput(null);
		viewUIAdaptor.setSelectedBookingRequestPolicyIds(selectedBookingRequestPolicyIds);

		//Hack to make last column width look good
		if (!performedColumnResizeHack && viewer.getTable().getColumn(4).getWidth() > 60)
		{
			performedColumnResizeHack = true;
			viewer.getTable().getColumn(4).setWidth(viewer.getTable().getColumn(4).getWidth() - 30);
		}
	
	}

	public void cleanUpView() {
		// An item count of zero removes all virtual rows without touching the content provider's
		// caches.
		viewer.setItemCount(0);
	}

	@Override
	protected void viewHidden() {
		viewVisible = false;
		refreshViewjob.cancel();
	}

	@Override
	protected void viewVisible() {
		viewVisible = true;
		// Skips scheduling when a refresh is already running or no editor is tracked;
		// currentEditor comes from the parent class.
		if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null) {
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	class FocusTableColumnListener implements Listener {
		public void handleEvent(Event event) {
			// Tests each column's cell bounds on the row under the point; the first column
			// containing the point wins and the loop stops.
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				for (int columnIndex = 0; columnIndex < viewer.getTable()
						.getColumnCount(); columnIndex++) {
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
	 * Orders policies by their from date, newest first, because entry2 is compared against entry1;
	 * other elements fall back to the parent comparator.
	 */
	class EffectiveFromViewComparator extends ViewerComparator {

		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof BookingRequestPolicyTO
					&& e2 instanceof BookingRequestPolicyTO) {
				BookingRequestPolicyTO entry1 = (BookingRequestPolicyTO) e1;
				BookingRequestPolicyTO entry2 = (BookingRequestPolicyTO) e2;
				return entry2.getFrom().compare(entry1.getFrom());
			}
			return super.compare(viewer, e1, e2);
		}
	}

	class BookingRequestPolicyEntryDoubleClickListener implements
			IDoubleClickListener {

		/**
		 * Double-click reuses the edit action, so it edits the first selected policy.
		 */
		public void doubleClick(DoubleClickEvent event) {
			editAction.run();
		}
	}

	class RefreshViewjob extends Job {
		private Long lastGroupId = null;
		
		public RefreshViewjob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.job.refresh"));
			// A system job, which the Eclipse job framework keeps out of the normal progress
			// display.
			setSystem(true);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (!monitor.isCanceled()) {
				// All the work runs synchronously on the UI thread because display and the label
				// providers touch SWT widgets, which may only be used from that thread.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						GroupPlusTO groupPlus = viewUIAdaptor.getGroupPlus();
						GroupTO group = (groupPlus == null ? null : groupPlus.getGroup());
						Long groupId = (group == null ? null : group.getId());
						// A copied id belongs to the previous group, so it is dropped when the
						// group id changes or is null; pasting therefore only works within the
						// same group.
						if(groupId == null || !groupId.equals(lastGroupId)){
							copiedBookingRequestPolicyId = null;
						}
						loadChargesMap();
						loadExistingBookingRequiredRules();
						display();
						// Recorded after display so the next run can compare against the group
						// that was just shown.
						lastGroupId = groupId;
					}
				});
			}
			return Status.OK_STATUS;
		}

	}

	class CreateBookingRequestPolicyAction extends RepeatableAction {
		/**
		 * Whether the wizard should lock the group and charge fields. repeatableRun only locks
		 * them when the policy actually has a group or charge id.
		 */
		boolean lockGroup = false;
		boolean lockCharge = false;
		/**
		 * Prepared by preRepeatableRun and then replaced by the wizard's result, so a later
		 * repeatableRun call reopens the wizard with the user's edited values.
		 */
		BookingRequestPolicyTO bookingRequestPolicy;			
		public CreateBookingRequestPolicyAction(final String name) {
			super(name);
		}
		public CreateBookingRequestPolicyAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.create"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.create.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			GroupPlusTO groupPlus = viewUIAdaptor.getGroupPlus();
			GroupTO group = (groupPlus == null ? null : groupPlus.getGroup());
			Long groupId = (group == null ? null : group.getId());				
			// The default start is the start of the working week one week from now, as computed by
			// CommonUtil.setToStartOfWorkingWeek.
			Calendar startOfNextWeek = Calendar.getInstance();
			startOfNextWeek.add(Calendar.WEEK_OF_YEAR, 1);
			CommonUtil.setToStartOfWorkingWeek(startOfNextWeek);			
			// Fills a new policy with defaults for the edit wizard. Its flags (required true,
			// charge false, group true) match the "Attending the group" rule, and the group is the
			// one open in the editor.
			bookingRequestPolicy = new BookingRequestPolicyTO();
			bookingRequestPolicy.setFrom(CommonUtil.toXmlCalendar(startOfNextWeek));
			bookingRequestPolicy.setGroupId(groupId);
			bookingRequestPolicy.setExistingBookingChargeRequired(false);
			bookingRequestPolicy.setExistingBookingGroupRequired(true);				
			bookingRequestPolicy.setExistingBookingRequired(true);
			bookingRequestPolicy.setExistingBookingRequiredPeriod("weeks");
			bookingRequestPolicy.setExistingBookingRequiredPeriodAmount(4);
			
			bookingRequestPolicy.setAction("accept");
			bookingRequestPolicy.setLatePeriodAmount(24);
			bookingRequestPolicy.setLatePeriod("hours");
			
			bookingRequestPolicy.setCancellationAction("accept"); 
			bookingRequestPolicy.setCancellationLatePeriodAmount(14);
			bookingRequestPolicy.setCancellationLatePeriod("days");
			
			bookingRequestPolicy.setOverUtilisationAction("contact");
			bookingRequestPolicy.setOverUtilisationLatePeriodAmount(4);
			bookingRequestPolicy.setOverUtilisationLatePeriod("weeks");
			bookingRequestPolicy.setEarlyAction("reject");
			bookingRequestPolicy.setEarlyPeriodAmount(6);
			bookingRequestPolicy.setEarlyPeriod("months");
			bookingRequestPolicy.setCancellationEarlyAction("contact");
			bookingRequestPolicy.setCancellationEarlyPeriodAmount(6);
			bookingRequestPolicy.setCancellationEarlyPeriod("months");
			bookingRequestPolicy.setOverUtilisationEarlyAction("reject");
			bookingRequestPolicy.setOverUtilisationEarlyPeriodAmount(6);
			bookingRequestPolicy.setOverUtilisationEarlyPeriod("months");			
			bookingRequestPolicy.setLateAction("reject");
			bookingRequestPolicy.setCancellationLateAction("reject");
			bookingRequestPolicy.setOverUtilisationLateAction("reject");
			lockGroup = true;
			lockCharge = false;
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Error-dialog display is switched on while the wizard is open and switched off once
			// the user confirms, just before the web service call.
			showDialogOnError(true);
			// Nothing happens when preparation produced no policy or the incoming status is
			// CANCEL.
			if(bookingRequestPolicy != null && status.getSeverity() != IStatus.CANCEL){
				String dialogErrorMessage = null;
				// For an ERROR status the wizard shows the action's error message, followed by the
				// exception text when there is one. For example, a message "Create failed" and
				// exception "timeout" give "Create failed, timeout".
				if(status.getSeverity() == IStatus.ERROR){
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null) ? "" : ", "+status.getException().getMessage();
					dialogErrorMessage = errorMessage+reason;
				}
				BookingRequestPolicyEditWizard wizard = new BookingRequestPolicyEditWizard();
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setBookingRequestPolicy(bookingRequestPolicy);
				// With no group id the field stays editable even when lockGroup is true.
				wizard.setLockGroup(lockGroup && (bookingRequestPolicy.getGroupId() != null));
				wizard.setLockCharge(lockCharge && (bookingRequestPolicy.getChargeId() != null));					
				WizardDialog wizardDialog = new WizardDialog(Display
						.getCurrent().getActiveShell(), wizard);	
				wizardDialog.create();
				if (wizardDialog.open() == Window.OK) {
					// Success
					showDialogOnError(false);
					// The wizard's policy is stored before the call, so if the create call throws,
					// the field still holds the user's edits.
					bookingRequestPolicy = wizard.getBookingRequestPolicy();					
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.createBookingRequestPolicy(bookingRequestPolicy);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					// Closing the wizard without OK sets CANCEL, so postRepeatableRun does not
					// refresh.
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Only an OK status refreshes the table, so failed or cancelled runs leave the rows as
			// they were.
			if (status != null && status.getSeverity() == IStatus.OK) {
				refreshViewFromEditor();
			}
		}

	}

	class EditBookingRequestPolicyAction extends RepeatableAction {
		boolean lockGroup = false;
		boolean lockCharge = false;		
		private BookingRequestPolicyTO bookingRequestPolicy;
		public EditBookingRequestPolicyAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.edit"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.edit.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Loads the full policy from the server by the first selected id rather than using the
			// cached row. On a CoreException the error is reported and the policy stays null, so
			// repeatableRun does nothing.
			String bookingRequestPolicyId = viewUIAdaptor.getBookingRequestPolicyId();
			BookingRequestPolicyPlusTO bookingRequestPolicyPlus = null;
			if (bookingRequestPolicyId != null) {
				try {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					bookingRequestPolicyPlus = wsClient.getBookingRequestPolicy(bookingRequestPolicyId);
				} catch (CoreException ce) {
					StatusUtil.handleException(ce.getMessage(), ce);
				}
			}
			bookingRequestPolicy = bookingRequestPolicyPlus == null ? null : bookingRequestPolicyPlus.getBookingRequestPolicy();				
			lockGroup = true;
			lockCharge = false;
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Same flow as the create action, but the confirmed policy is sent to
			// updateBookingRequestPolicy.
			showDialogOnError(true);
			if(bookingRequestPolicy != null && status.getSeverity() != IStatus.CANCEL){
				String dialogErrorMessage = null;
				if(status.getSeverity() == IStatus.ERROR){
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null) ? "" : ", "+status.getException().getMessage();
					dialogErrorMessage = errorMessage+reason;
				}
				BookingRequestPolicyEditWizard wizard = new BookingRequestPolicyEditWizard();
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setBookingRequestPolicy(bookingRequestPolicy);
				wizard.setLockGroup(lockGroup  && (bookingRequestPolicy.getGroupId() != null));
				wizard.setLockCharge(lockCharge  && (bookingRequestPolicy.getChargeId() != null));					
				WizardDialog wizardDialog = new WizardDialog(Display
						.getCurrent().getActiveShell(), wizard);	
				wizardDialog.create();
				if (wizardDialog.open() == Window.OK) {
					// Success
					showDialogOnError(false);
					bookingRequestPolicy = wizard.getBookingRequestPolicy();					
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.updateBookingRequestPolicy(bookingRequestPolicy);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				refreshViewFromEditor();
			}
		}

	}

	class DeleteBookingRequestPolicyAction extends Action {
		public DeleteBookingRequestPolicyAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.delete"));
		}

		public void run() {
			// Deletes only the first selected row, and only after the user confirms. A failure is
			// reported with the delete error message, and the table is then not refreshed.
			String bookingRequestPolicyId = viewUIAdaptor.getBookingRequestPolicyId();
			if (bookingRequestPolicyId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.delete.confirm.title"),Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.delete.confirm.message"));
				if(confirmed){
					try {
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.deleteBookingRequestPolicy(bookingRequestPolicyId);
						refreshViewFromEditor();
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.delete.error"), ce);
					}
				}
			}
		}
	}

	class CopyAction extends Action {
		public CopyAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}
		public void run() {
			// Only the id is kept, so paste fetches the policy as it is on the server at paste
			// time.
			copiedBookingRequestPolicyId = viewUIAdaptor.getBookingRequestPolicyId();
		}
	}	
	
	/**
	 * Reuses the create flow: repeatableRun sends the policy to createBookingRequestPolicy and a
	 * success refreshes the view. Only the preparation differs.
	 */
	class PasteAction extends CreateBookingRequestPolicyAction {
		public PasteAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.action.create.error"));
		}
		@Override
		protected void preRepeatableRun(IStatus status) {
			// Fetches the copied policy and clears its id so the server stores it as a new record.
			// Group and charge stay editable in the wizard because both locks are false.
			String bookingRequestPolicyId = copiedBookingRequestPolicyId;
			BookingRequestPolicyPlusTO bookingRequestPolicyPlus = null;
			try {
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				bookingRequestPolicyPlus = wsClient.getBookingRequestPolicy(bookingRequestPolicyId);
			} catch (CoreException ce) {
				StatusUtil.handleException(ce.getMessage(), ce);
			}
			bookingRequestPolicy = bookingRequestPolicyPlus == null ? null : bookingRequestPolicyPlus.getBookingRequestPolicy();				
			if(bookingRequestPolicy != null){
				bookingRequestPolicy.setId(null);
			}
			lockGroup = false;
			lockCharge = false;
		}
	}	

	class ViewUIAdaptor {
		public GroupPlusTO getGroupPlus() {
			GroupPlusTO groupPlusTO = null;
			// The group comes from the active group editor through its adapter, and is null when
			// no editor is tracked.
			groupPlusTO = (currentEditor == null ? null : ((GroupPlusTO) currentEditor.getAdapter(GroupPlusTO.class)));
			return groupPlusTO;
		}		
		public String getBookingRequestPolicyId() {
			String returnValue = null;
			// Returns the first selected element if it is a String id; with an empty selection
			// this is null.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof String) {
				returnValue = (String) selectedObject;
			}
			return returnValue;
		}		
		public List<String> getSelectedBookingRequestPolicyIds() {
			List<String> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
			return returnValue;
		}		
		public void setSelectedBookingRequestPolicyIds(
				List<String> newSelection) {
			// The second argument false asks the viewer not to scroll the restored selection into
			// view.
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}	

	private class EffectiveFromLabelProvider extends ColumnLabelProvider {
		public EffectiveFromLabelProvider() {
			//Nothing to do here
		}
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if(element instanceof String){
				String bookingRequestPolicyId = (String)element;
				// Looks up the row's id in the shared cache. A policy that has been evicted, or a
				// missing from date, gives an empty cell.
				BookingRequestPolicyTO bookingRequestPolicy = bookingRequestPolicyMap.get(bookingRequestPolicyId);
				XMLGregorianCalendar messageDate = bookingRequestPolicy == null ? null : bookingRequestPolicy.getFrom();
				// Formats with the time zone carried by the XML calendar itself, so the shown date
				// is the one stored in the policy.
				returnString = (messageDate == null) ? "" : DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
			}
			return returnString;
		}
	}
	
	private class EffectiveToLabelProvider extends ColumnLabelProvider {
		public EffectiveToLabelProvider() {
			//Nothing to do here
		}
		@Override
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		@Override
		public String getText(Object element) {
			String returnString = "";
			if(element instanceof String){
				String bookingRequestPolicyId = (String)element;
				BookingRequestPolicyTO bookingRequestPolicy = bookingRequestPolicyMap.get(bookingRequestPolicyId);
				XMLGregorianCalendar messageDate = bookingRequestPolicy == null ? null : bookingRequestPolicy.getTo();
				// Same formatting as the from column; a policy with no end date shows an empty
				// cell.
				returnString = (messageDate == null) ? "" : DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
			}
			return returnString;
		}
	}	
	
	private class ChargeNameLabelProvider extends ColumnLabelProvider {
		public ChargeNameLabelProvider() {
			//Nothing to do here
		}
		@Override
		public String getText(Object element) {
			String returnString = "";
			if(element instanceof String){
				String bookingRequestPolicyId = (String)element;					
				BookingRequestPolicyTO bookingRequestPolicy = bookingRequestPolicyMap.get(bookingRequestPolicyId);
				// Blank when the policy is not cached, the charge map is null, or the policy's
				// charge id is not in the map.
				SimpleChargeTOImpl charge = (bookingRequestPolicy != null && chargeMap != null) ? chargeMap.get(bookingRequestPolicy.getChargeId()) : null;
				returnString = (charge == null)? "" : charge.getName();
			}
			return returnString;
		}
	}
	
	private class ExistingBookingRequiredRulesLabelProvider extends ColumnLabelProvider {
		@Override
		public String getText(Object element) {
			String returnString = "";
			if(element instanceof String){
				String bookingRequestPolicyId = (String)element;					
				BookingRequestPolicyTO bookingRequestPolicy = bookingRequestPolicyMap.get(bookingRequestPolicyId);
				ExistingBookingRequiredRule matchingRule = null;
				if(bookingRequestPolicy != null){
					for(ExistingBookingRequiredRule rule: existingBookingRequiredRules){
						// Boolean.valueOf is used so the rule's primitive flag is compared with
						// equals against the policy's flag value. A policy with no matching flag
						// combination shows an empty cell.
						boolean ruleMatches = (Boolean.valueOf(rule.isRequired()).equals(bookingRequestPolicy.isExistingBookingRequired())) &&
								(Boolean.valueOf(rule.isChargeRequired()).equals(bookingRequestPolicy.isExistingBookingChargeRequired())) &&
								(Boolean.valueOf(rule.isGroupRequired()).equals(bookingRequestPolicy.isExistingBookingGroupRequired()));
						if(ruleMatches){
							matchingRule = rule;
							break;
						}
					}								
				}
				returnString = matchingRule == null ? "" : matchingRule.getLabel();
			}
			return returnString;
		}
	}	

	private class BookingRequestPolicyStatusLabelProvider extends
			StyledCellLabelProvider {

		private final Styler styler = new Styler() {
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = valueFont;
			}
		};

		public BookingRequestPolicyStatusLabelProvider() {
			// nothing to do
		}

		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			// Every element is expected to be a policy id string. A policy that is missing or has
			// no from date shows the Unknown message without an icon.
			String bookingRequestPolicyId = (String) element;
			BookingRequestPolicyTO bookingRequestPolicy = bookingRequestPolicyMap.get(bookingRequestPolicyId);
			if (bookingRequestPolicy == null || bookingRequestPolicy.getFrom() == null) {
				cell.setText(Messages.getString("Unknown"));
			} else {
				Image statusIcon = null;
				StyledString styledString = new StyledString();
				Calendar now = Calendar.getInstance();
				// Both ends are moved into the local time zone before comparing with now. The end
				// is pushed to the end of its day, so a policy ending today still counts as active
				// until midnight.
				Calendar from = CommonUtil.alterTimeZone(bookingRequestPolicy.getFrom().toGregorianCalendar(), now.getTimeZone());
				Calendar to =  (bookingRequestPolicy.getTo() == null ? null : CommonUtil.setToEndOfDay(CommonUtil.alterTimeZone(bookingRequestPolicy.getTo().toGregorianCalendar(), now.getTimeZone())));
				// Future if now is before the start, past if an end exists and now is after it,
				// otherwise active; a policy with no end is never past.
				boolean future = now.before(from);
				boolean past = to == null ? false : now.after(to);
				if (future) {
					statusIcon = futureImage;
					// The day difference from CommonUtil.dayDifference selects the wording: 1 uses
					// the next-day phrase, while any other value such as 5 gives "in 5 days time".
					int dayDifference = CommonUtil.dayDifference(from, now);
					String statusText = "Active for bookings that occur ";
					if(dayDifference == 1){
						statusText = statusText + "from tommorrow";
					}
					else{
						statusText = statusText + "in " + (dayDifference +" days time");
					}
					styledString.append(statusText, styler);
				} else if (past) {
					statusIcon = inactiveImage;
					styledString.append(
							Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.status.inActive"),
							styler);
				} else {
					statusIcon = activeImage;
					if(to != null){
						// For an active policy with an end date: 0 gives "today", 1 gives the
						// next-day phrase, and for example 3 gives "3 days time". An open-ended
						// policy shows the plain active message.
						int dayDifference = CommonUtil.dayDifference(to, now);
						String statusText = "Active for bookings that occur until ";
						if(dayDifference == 0){
							statusText = statusText + "today";
						}
						else if(dayDifference == 1){
							statusText = statusText + "tommorrow";
						}
						else{
							statusText = statusText + (dayDifference +" days time");
						}						
						styledString.append(statusText, styler);
					}
					else{
						styledString.append(Messages.getString("net.fenvinex.spikeclient.core.group.view.bookingRequestPolicies.status.active"),styler);
					}
				}
				// The leading space separates the text from the status icon. The style ranges are
				// computed on the unpadded string, so they sit one character before the text as
				// shown.
				cell.setText(" " + styledString.toString());
				cell.setStyleRanges(styledString.getStyleRanges());
				cell.setImage(statusIcon);
			}
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Row height is 1.5 times the font height, for example 16 pixels becomes 24.
			event.height = Double.valueOf(
					event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
	
	/**
	 * Label plus the three existing-booking flags a policy must match for this label to appear in
	 * the "for" column.
	 */
	class ExistingBookingRequiredRule{
		private String label;
		private boolean required;
		private boolean chargeRequired;
		private boolean groupRequired;
		
		public ExistingBookingRequiredRule(String label, boolean required,
				boolean chargeRequired, boolean groupRequired) {
			super();
			this.label = label;
			this.required = required;
			this.chargeRequired = chargeRequired;
			this.groupRequired = groupRequired;
		}
		public String getLabel() {
			return label;
		}
		public void setLabel(String label) {
			this.label = label;
		}
		public boolean isRequired() {
			return required;
		}
		public void setRequired(boolean required) {
			this.required = required;
		}
		public boolean isChargeRequired() {
			return chargeRequired;
		}
		public void setChargeRequired(boolean chargeRequired) {
			this.chargeRequired = chargeRequired;
		}
		public boolean isGroupRequired() {
			return groupRequired;
		}
		public void setGroupRequired(boolean groupRequired) {
			this.groupRequired = groupRequired;
		}
		
		
	}	

	class GroupInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			// Ties the view to group editors only; other editor parts are not treated as a source
			// for this view.
			return (part instanceof GroupEditor);
		}
	}	
	
	class ContentProvider implements ILazyContentProvider {
		/**
		 * Rows are fetched 40 at a time, and the cache holds up to ten pages' worth of policies.
		 */
		private static final int PAGING_SIZE = 40;
		private final TableViewer viewer;
		/**
		 * Row index to policy id. This map is only emptied by clearCache, so ids stay known even
		 * after their policies are evicted from the LRU cache.
		 */
		private final Map<Integer, String> viewerIndexBookingRequestPolicyIdMap;		
		private final Map<String, BookingRequestPolicyTO> cachedBookingRequestPolicyMap;
		private int estimatedTableItems;

		public ContentProvider(final TableViewer viewer) {
			this.viewer = viewer;
			viewerIndexBookingRequestPolicyIdMap = new HashMap<Integer, String>();
			// Access-ordered map capped at 400: once an insert brings it to 400 entries, the least
			// recently used one is dropped, leaving 399.
			cachedBookingRequestPolicyMap = new LRUMap<String, BookingRequestPolicyTO>(PAGING_SIZE, 0.1f, PAGING_SIZE*10);
			estimatedTableItems = 0;
		}

		public void updateElement(int index) {
			// Called by the virtual table for each row it needs to draw. A missing id or an
			// evicted policy triggers a fetch of a full page starting at this index, for example
			// index 40 fetches rows 40 to 79.
			String bookingRequestPolicyId = viewerIndexBookingRequestPolicyIdMap.get(index);
			BookingRequestPolicyTO bookingRequestPolicy = (bookingRequestPolicyId == null ? null : cachedBookingRequestPolicyMap.get(bookingRequestPolicyId));
			if (bookingRequestPolicyId == null || bookingRequestPolicy == null) {
				fetchData(index);
				bookingRequestPolicyId = viewerIndexBookingRequestPolicyIdMap.get(index);
				bookingRequestPolicy = (bookingRequestPolicyId == null ? null : cachedBookingRequestPolicyMap.get(bookingRequestPolicyId));
			}
			if (bookingRequestPolicyId != null) {
				// A row whose id still cannot be found is left unfilled.
				viewer.replace(bookingRequestPolicyId, index);
			}
			// Re-applying the estimate after each row lets the table grow one page at a time as
			// fetchData raises it.
			viewer.setItemCount(estimatedTableItems);
		}

		public Map<String, BookingRequestPolicyTO> getCachedBookingRequestPolicyMap() {
			return cachedBookingRequestPolicyMap;
		}

		public int getEstimatedTableItems() {
			return estimatedTableItems;
		}

		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
			// Called when display resets the input; it drops both caches and the estimate, then
			// loads page 0 so the table knows its first count.
			clearCache();
			fetchData(0);
			this.viewer.setItemCount(estimatedTableItems);
		}

		public void dispose() {
			// Nothing to do here apart from satisfy interface
		}

		private void clearCache() {
			this.viewerIndexBookingRequestPolicyIdMap.clear();
			this.cachedBookingRequestPolicyMap.clear();
			this.estimatedTableItems = 0;
		}

		private void fetchData(final int index) {
			try {
				GroupPlusTO groupPlus = viewUIAdaptor.getGroupPlus();
				GroupTO group = (groupPlus == null) ? null : groupPlus.getGroup();
				Long groupId = (group == null) ? null : group.getId();
				// With no group open nothing is fetched and the estimate stays as it was. A
				// CoreException is reported through StatusUtil and leaves the caches unchanged.
				if (groupId != null) {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();				
					List<BookingRequestPolicyTO> bookingRequestPolicies = wsClient.getBookingRequestPolicies(groupId, index, PAGING_SIZE, true);
					Iterator<BookingRequestPolicyTO> bookingRequestPolicyIterator  = bookingRequestPolicies.iterator();
					int count = 0;
					while(bookingRequestPolicyIterator.hasNext()){
						BookingRequestPolicyTO currentBookingRequestPolicy = bookingRequestPolicyIterator.next();
						String currentBookingRequestPolicyId = currentBookingRequestPolicy.getId();
						// Each returned policy is stored at index plus its position on the page,
						// in the server's order, and also put into the shared cache that the label
						// providers read.
						this.viewerIndexBookingRequestPolicyIdMap.put(index+count, currentBookingRequestPolicyId);
						bookingRequestPolicyMap.put(currentBookingRequestPolicyId, currentBookingRequestPolicy);
						count++;
					}
					int numRecords = bookingRequestPolicies.size();
					int highestIndex = (index + numRecords);
					// An empty page while the estimate is above index cuts it to index. A short
					// page gives the exact count: 15 rows from index 40
					// give 55. A full page sets the estimate one past the page: 40 rows from index
					// 0 give 41, so the virtual table asks for row 40 and that request fetches the
					// next page.
					if (numRecords == 0) {
						if(estimatedTableItems > index){
							estimatedTableItems = index;
						}
					} else if (numRecords < PAGING_SIZE) {
						estimatedTableItems = (highestIndex);
					} else {
						if(estimatedTableItems < highestIndex){
							estimatedTableItems = (highestIndex + 1);
						}
					}
				}
			} catch (CoreException ce) {
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}
	}	
	
	/**
	 * LinkedHashMap in access order; removeEldestEntry is consulted after every insert and drops
	 * the least recently used entry once the size reaches maxCapacity.
	 */
	class LRUMap<K, V> extends LinkedHashMap<K, V> {
		private static final long serialVersionUID = 1L;
		private int maxCapacity;

		public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) {
			// The third argument true selects access order, so each get moves an entry to the
			// young end and rows being drawn stay cached.
			super(initialCapacity, loadFactor, true);
			this.maxCapacity = maxCapacity;
		}

		@Override
		protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
			if (size() >= maxCapacity) {
				return true;
			} else {
				return false;
			}
		}
	}	
}
