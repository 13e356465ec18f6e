/*
 * Shows the CCB approvals linked to the group in an open group editor as an owner-drawn
 * five-column table, and lets the user link or unlink approvals and run matching reports.
 * refreshViewFromEditor takes the approval list from the editor's GroupPlusTO and reloads the
 * service and service-type lookup maps from the web service client. It then builds one row of five
 * text layouts per approval id. The MeasureItem and PaintItem listeners look those rows up by
 * approval id to size and draw each cell. The link and unlink actions change the association on
 * the server, then reset the group editor to its current input.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCcbApprovalsSelectDialog;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Cell text is not given to the viewer through a label provider. It is held in prebuilt
 * TextLayoutManager rows that the SWT measure and paint events draw directly.
 */
public class GroupCcbApprovalsViewOld extends GenericEditorViewPart {

	/**
	 * Restricts the view to parts that are GroupEditor instances, through
	 * GroupInstanceOfEditorPart.
	 */
	private InstanceOfEditorPart ioep;
	/**
	 * Keyed by service id, so column 4 can turn an approval's service id into a name. The whole
	 * map is replaced on each load, never edited in place.
	 */
	private Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
	/**
	 * Keyed by service type id, for the acronym shown in column 1. It is replaced the same way as
	 * the service map.
	 */
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
	private TableViewer viewer;
	private RegisterCcbApprovalAction registerCcbApprovalAction;
	private UnRegisterCcbApprovalAction unRegisterCcbApprovalAction;
	/**
	 * One array of five layouts per approval id, indexed by column. A second approval with the
	 * same id overwrites the first. Entries hold SWT text layouts, so they must be disposed before
	 * they are dropped.
	 */
	private Map<Long,TextLayoutManager[]> textLayoutManagers = new HashMap<Long,TextLayoutManager[]>();
	private TextStyle valueTextStyle;
	private Font valueFont;
	private TextStyle headingTextStyle;
	private Font headingFont;

	public GroupCcbApprovalsViewOld() {
		ioep = new GroupInstanceOfEditorPart();

		// Create the custom text styles
		// The text layout will use these
		valueFont = JFaceResources.getFontRegistry().get( JFaceResources.DEFAULT_FONT);
		// A rise of 3 lifts the text baseline by 3 pixels inside the cell. Both fonts come from
		// the JFace font registry rather than being created here.
		valueTextStyle = new TextStyle(valueFont,null,null);
		valueTextStyle.rise = 3;

		headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		headingTextStyle = new TextStyle(headingFont,null,null);
		// Headings use the bold default font with the same rise, so the id column lines up with
		// the value columns.
		headingTextStyle.rise = 3;

		// Create the actions
		registerCcbApprovalAction = new RegisterCcbApprovalAction();
		unRegisterCcbApprovalAction = new UnRegisterCcbApprovalAction();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent) {

		// Initialise the styled table viewer
		viewer = new TableViewer(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		viewer.setLabelProvider(new EmptyLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());

		// Create & initialise the table
		Table table = viewer.getTable();

		// Set up the columns
		// The width is done at the listeners
		TableColumn column1 = new TableColumn(table, SWT.NONE);
		// Every column starts 1 pixel wide and has no header text. MeasureItemListener widens it
		// to the widest cell measured.
		column1.setWidth(1);

		TableColumn column2 = new TableColumn(table, SWT.NONE);
		column2.setWidth(1);

		TableColumn column3 = new TableColumn(table, SWT.NONE);
		column3.setWidth(1);

		TableColumn column4 = new TableColumn(table, SWT.NONE);
		column4.setWidth(1);

		TableColumn column5 = new TableColumn(table, SWT.NONE);
		column5.setWidth(1);

		// Both listeners are needed: measuring alone sizes the rows but draws nothing, because
		// EmptyLabelProvider supplies no text.
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());

		// Create the pop up menu for the table
		createPopUpMenu(table);

		// Add a double click listener to the viewer
		viewer.addDoubleClickListener(new CcmsServiceDoubleClickListener());

		super.createPartControl(parent);
	}

	private void loadCcmsServiceMap() throws CoreException {

		// Get the webservices client
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// The new map is filled locally and only then assigned to the field. If getCcmsServiceList
		// throws, the previously loaded map stays in use.
		Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();

		// Load all the services from the web
		for (CcmsServiceTO ccmsService : wsClient.getCcmsServiceList()) {
			ccmsServiceMap.put(ccmsService.getId(), ccmsService);
		}

		this.ccmsServiceMap = ccmsServiceMap;
	}

	private void loadCcmsServiceTypeMap() throws CoreException {

		// Get the webservices client
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		// Same pattern as the service map: a failed type load leaves the old type map in place.
		Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();

		// Load all the types from the web
		for (CcmsServiceTypeTO ccmsServiceType : wsClient.getCcmsServiceTypeList()) {
			ccmsServiceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
		}

		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
	}

	/**
	 * Builds the single styled string for one cell, using a padding of 20 and half of it, 10.
	 * Column 0 is the approval id in bold, 1 the service type acronym, 2 and 3 the start and end
	 * dates, and 4 the service name. Any other column index returns null.
	 */
	private TextLayoutManager createTextLayoutManager(CcmsCcbApprovalTO ccbApproval, int columnIndex) {

		int padding = 20;
		TextLayoutManager textLayoutManager = null;

		switch (columnIndex) {

		case 0:
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()),padding,padding/2);
			textLayoutManager.addTextLayoutString(ccbApproval.getCcbApprovalId(), headingTextStyle);
			textLayoutManager.applyStyles();
			break;
		case 1:
			CcmsServiceTypeTO serviceType = ccmsServiceTypeMap == null ? null : ccmsServiceTypeMap.get(ccbApproval.getCcmsServiceTypeId());
			// When the type id is not in the map, for example before any successful load, the cell
			// shows the localised "Unknown" string instead.
			String serviceTypeString = serviceType == null ? Messages.getString("Unknown") : serviceType.getAcronym();
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()),padding,padding/2);
			textLayoutManager.addTextLayoutString(serviceTypeString, valueTextStyle);
			textLayoutManager.applyStyles();
			break;
		case 2:
			String startDateString = "";
			if (ccbApproval != null && ccbApproval.getStartDate() != null) {
				// The date is converted to a GregorianCalendar and formatted in that calendar's
				// own time zone, so the day shown is the stored day rather than one shifted into
				// the local zone. A missing date leaves the cell empty.
				startDateString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, ccbApproval.getStartDate().toGregorianCalendar().getTimeZone()).format(ccbApproval.getStartDate().toGregorianCalendar().getTime());
			}
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()),padding,padding/2);
			textLayoutManager.addTextLayoutString(startDateString, valueTextStyle);
			textLayoutManager.applyStyles();
			break;
		case 3:
			String endDateString = "";
			if (ccbApproval != null && ccbApproval.getEndDate() != null) {
				endDateString = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, ccbApproval.getEndDate().toGregorianCalendar().getTimeZone()).format(ccbApproval.getEndDate().toGregorianCalendar().getTime());
			}
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()),padding,padding/2);
			textLayoutManager.addTextLayoutString(endDateString, valueTextStyle);
			textLayoutManager.applyStyles();
			break;
		case 4:
			CcmsServiceTO service = ccmsServiceMap == null ? null : ccmsServiceMap.get(ccbApproval.getCcmsServiceId());
			// Falls back to "Unknown" when the service id has no entry in the map.
			String serviceString = service == null ? Messages.getString("Unknown") : service.getName();
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()),padding,padding/2);
			textLayoutManager.addTextLayoutString(serviceString, valueTextStyle);
			textLayoutManager.applyStyles();
			break;
		}
		return textLayoutManager;
	}

	@Override
	public void setFocus() {}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {

		// Unlink is enabled only for exactly one selected row. Link stays enabled whatever is
		// selected.
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		boolean multipleSelected = viewer != null && ((IStructuredSelection) viewer.getSelection()).size() > 1;
		unRegisterCcbApprovalAction.setEnabled(isSelected && !multipleSelected);

		// Add all the other menu entries
		menuManager.add(registerCcbApprovalAction);
		menuManager.add(unRegisterCcbApprovalAction);

		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Matches report names case-insensitively, line by line, that start with "ccms" or
		// "group.ccms". If nothing matches, no separator or reports submenu is added.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(ccms|group\\.ccms).*");
		if (!availableReports.isEmpty()) {

			// The group-level parameters are added only when the editor adapts to a GroupPlusTO
			// holding a group.
			GroupPlusTO groupPlus = currentEditor == null ? null : (GroupPlusTO) currentEditor.getAdapter(GroupPlusTO.class);
			GroupTO group = groupPlus == null ? null : groupPlus.getGroup();
			@SuppressWarnings("unchecked")
			List<CcmsCcbApprovalTO> ccbApprovals = (List<CcmsCcbApprovalTO>) ((IStructuredSelection)viewer.getSelection()).toList();

			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			if (group != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(group.getAdministrationUnitId()));
				reportParameters.add(reportParameter);
				reportParameter = new NameValuePairTO();
				reportParameter.setName("group_id");
				reportParameter.setValue(String.valueOf(group.getId()));
				reportParameters.add(reportParameter);
			}
			// Adds one parameter per selected approval, under the same name. For example,
			// selecting approvals with ids 7 and 9 in group 3 gives admin_unit_id, group_id=3,
			// ccb_approval_pk_id=7 and ccb_approval_pk_id=9.
			for (CcmsCcbApprovalTO ccbApproval : ccbApprovals) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("ccb_approval_pk_id");
				reportParameter.setValue(String.valueOf(ccbApproval.getId()));
				reportParameters.add(reportParameter);
			}

			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			// Requests are sorted with ReportRequestComparator so the submenu order does not
			// depend on the order the report client returns them.
			Collections.sort(reportRequests,new ReportRequestComparator());
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));

			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	@Override
	public void refreshViewFromEditor() {

		// Get the list of associated ccbApprovals
		GroupPlusTO groupPlus = (GroupPlusTO) currentEditor.getAdapter(GroupPlusTO.class);
		List<CcmsCcbApprovalTO> ccbApprovals = groupPlus.getCcbApprovals();

		try {
			loadCcmsServiceMap();
			loadCcmsServiceTypeMap();
		} catch (CoreException ce) {
			// A load failure is reported, but the refresh continues. Cells then use whatever maps
			// were loaded before, or show "Unknown" when none were.
			handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.load.error"), ce);
		}

		// The old layouts must be disposed before the map is cleared, or their native SWT
		// resources would no longer be reachable for disposal.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		for (CcmsCcbApprovalTO ccbApproval : ccbApprovals) {
			// Five entries, one per table column, so a PaintItem or MeasureItem index from 0 to 4
			// always finds a layout.
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[5];
			textLayoutManagerRow[0] = createTextLayoutManager(ccbApproval,0);
			textLayoutManagerRow[1] = createTextLayoutManager(ccbApproval,1);
			textLayoutManagerRow[2] = createTextLayoutManager(ccbApproval,2);
			textLayoutManagerRow[3] = createTextLayoutManager(ccbApproval,3);
			textLayoutManagerRow[4] = createTextLayoutManager(ccbApproval,4);
			textLayoutManagers.put(ccbApproval.getId(),textLayoutManagerRow);
		}

		// Remembers the first selected approval before the input changes. It is matched again by
		// id rather than by identity, so it is found even when the new list holds fresh objects.
		Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
		CcmsCcbApprovalTO selectedCcbApproval = null;
		if (selectedObject != null && selectedObject instanceof CcmsCcbApprovalTO) {
			selectedCcbApproval = (CcmsCcbApprovalTO) selectedObject;
		}

		viewer.setInput(ccbApprovals);
		// The loop does not stop at the first match. If two approvals shared an id, the last one
		// would end up selected, and the viewer scrolls to reveal it.
		if (selectedCcbApproval != null && ccbApprovals != null) {
			for (CcmsCcbApprovalTO ccbApproval : ccbApprovals) {
				if (selectedCcbApproval.getId().equals(ccbApproval.getId())) {
					viewer.setSelection(new StructuredSelection(ccbApproval),true);
				}
			}
		}
	}

	@Override
	public void cleanUpView() {
		// Only the input is cleared. The cached layouts stay until the next refresh or dispose.
		viewer.setInput(null);
	}

	@Override
	public void dispose() {
		// Releases the native text layouts still cached for the last shown rows.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		super.dispose();
	}

	/**
	 * The three fields carry state between the hooks. preRepeatableRun loads the approvals the
	 * group can take, repeatableRun asks the user and creates the link, and postRepeatableRun
	 * refreshes the editor.
	 */
	class RegisterCcbApprovalAction extends RepeatableAction {

		Long ccbApprovalPkId;
		Long groupId;
		List<CcmsCcbApprovalTO> ccbApprovals;

		public RegisterCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {

			// Clearing the chosen id makes the dialog open with nothing preselected for a fresh
			// run. Later calls reuse the id set when the dialog was accepted.
			ccbApprovalPkId = null;
			// The group id comes from the editor's Long adapter. A null id makes repeatableRun
			// return at once.
			groupId = ((Long)currentEditor.getAdapter(Long.class));

			// Get the webservice client
			SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			try {
				// Get the ccb approvals that can be associated with the group
				ccbApprovals = webserviceClient.getGroupAssociateableCcbApprovals(groupId);
			} catch (CoreException ce) {
				// Marking the status as cancelled makes repeatableRun skip the dialog when the
				// candidate list could not be loaded.
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				StatusUtil.handleException(getErrorMessage(), ce);
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {

			// Nothing to do without a group or once the run has been cancelled
			if (groupId == null || status.getSeverity() == Status.CANCEL) {
				return;
			}

			// Show the error of the previous attempt, if any
			String dialogErrorMessage = null;
			if (status.getSeverity() == Status.ERROR) {
				String errorMessage = getErrorMessage();
				// The exception text is appended after a comma. For example, error message "X"
				// with exception message "Y" shows "X, Y", and an error without an exception shows
				// just "X".
				String reason = status.getException() == null? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			// Show the dialog prompting for the ccb approval
			CcmsCcbApprovalsSelectDialog dialog = new CcmsCcbApprovalsSelectDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval.dialog.description"),
					dialogErrorMessage
					);
			dialog.setBlockOnOpen(true);
			dialog.setCcmsCcbApprovalPkId(ccbApprovalPkId);
			dialog.setCcmsCcbApprovals(ccbApprovals);
			// Cancelling the dialog changes nothing. A failure in
			// createCcbApprovalGroupAssociation is not caught here and leaves repeatableRun as an
			// exception.
			if (dialog.open() == Dialog.OK) {

				// Associate the selected ccb approval with the group
				// Get the webservices client
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				// Keeping the chosen id in the field lets a later call preselect it in the dialog.
				ccbApprovalPkId = dialog.getCcmsCcbApprovalPkId();
				webserviceClient.createCcbApprovalGroupAssociation(ccbApprovalPkId, groupId);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {

			// Don't do anything unless the run succeeded
			if (status == null || status.getSeverity() != Status.OK) {
				return;
			}

			// Refresh the editor view part
			((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
		}
	}

	// Delete action
	class UnRegisterCcbApprovalAction extends Action {

		public UnRegisterCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval"));
		}

		/**
		 * Acts only on the first selected element, after the user confirms. On success the group
		 * editor is reset to its current input so the list reloads. A CoreException is reported
		 * and leaves the view unchanged.
		 */
		@Override
		public void run() {

			// Get the selected object
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof CcmsCcbApprovalTO) {

				// Attempt to remove the association with the group
				CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO) selectedObject;
				Long groupId = (Long)currentEditor.getAdapter(Long.class);

				// Seek confirmation from the user
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval.confirm.message"));

				// If confirmed delete the association
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						// The association is removed by the approval's id together with the group
						// id taken from the editor's Long adapter.
						wsClient.deleteCcbApprovalGroupAssociation(ccbApproval.getId(), groupId);

						// Refresh the editor view part
						((GroupEditor) currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval.error"),ce);
					}
				}
			}
		}
	}

	// Put all the classes here
	class CcmsServiceDoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {
			// A double click runs the link action whatever row was clicked; it does not open the
			// clicked approval.
			registerCcbApprovalAction.run();
		}
	}

	class PaintListener implements Listener {

		@Override
		public void handleEvent(Event e) {
			// Check whether we need to render here
			if (e.item == null || !(e.item instanceof TableItem) || e.item.getData() == null || !(e.item.getData() instanceof CcmsCcbApprovalTO)) {
				return;
			}

			// Get the text layout manager for the row & call its handle event method
			CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO) e.item.getData();
			TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(ccbApproval.getId());
			// The row layout draws the cell at the event's column index. An approval without a
			// cached row, for example one added after the last refresh, is not drawn.
			if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1) {
				textLayoutManagerRow[e.index].handleEvent(e);
			}
		}
	}

	class MeasureItemListener implements Listener {

		@Override
		public void handleEvent(Event e) {
			if (e.item == null || !(e.item instanceof TableItem)) {
				return;
			} else if (e.item.getData() != null && e.item.getData() instanceof CcmsCcbApprovalTO) {
				CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO) e.item.getData();
				TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(ccbApproval.getId());
				if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length -1) {
					// The row layout sets the event's width and height for that cell from its text
					// and padding.
					textLayoutManagerRow[e.index].handleEvent(e);
				}
			}

			// This code takes place no matter what kind of object is being checked - its part of the initial
			// measure/column widths assesment
			if (viewer.getTable().getColumn(e.index).getWidth() < e.width) {
				// Columns only ever grow. For example, a column at 1 pixel whose cell measures 140
				// becomes 140 wide, and later shorter values do not shrink it again.
				viewer.getTable().getColumn(e.index).setWidth(e.width);
			}
		}
	}

	class GroupInstanceOfEditorPart implements InstanceOfEditorPart {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			// Links this view only to GroupEditor parts. Other editors do not drive
			// refreshViewFromEditor.
			return part instanceof GroupEditor;
		}
	}
}
