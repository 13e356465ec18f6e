/*
 * Shows the CCB approvals attached to the group open in a GroupEditor as a three-column table, and
 * lets the user register or unregister approvals through a web service. refreshViewFromEditor
 * reads the approval list from the editor's GroupPlusTO adapter. It also reloads the id-keyed
 * service and service-type maps, which the column label providers read to turn ids into display
 * text. The register and unregister actions, and the double-click listener, change associations on
 * the server and then reset the editor's input so that its contents are fetched again. The context
 * menu also offers matching reports, with parameters built from the group and the selected
 * approvals.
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
import net.fenvinex.common.ui.UIPreferencesUtil;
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
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPart;

public class GroupCcbApprovalsView extends GenericEditorViewPart {
	
	/**
	 * Returned to the generic base view so it can tell which workbench parts this view follows;
	 * here that is only GroupEditor instances.
	 */
	private InstanceOfEditorPart ioep;
	
	// ccms services and service types, keyed by id
	private Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<>();
	/**
	 * Both maps are replaced as a whole on every refresh and are read only by the service and
	 * service-type label providers; ids missing from them show as "unknown".
	 */
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<>();
	
	/**
	 * Created in createPartControl, so methods that use it must run after the part control exists.
	 */
	private TableViewer viewer;
	
	// actions
	private RegisterCcbApprovalAction registerCcbApprovalAction;
	/**
	 * Both actions are built once and reused, so the context menu and the double-click listener
	 * share the same register action instance and its fields.
	 */
	private UnRegisterCcbApprovalAction unRegisterCcbApprovalAction;


	/**
	 * The editor filter and actions are built here rather than in createPartControl, so they exist
	 * before any UI is created.
	 */
	public GroupCcbApprovalsView() {
		ioep = new GroupInstanceOfEditorPart();

		registerCcbApprovalAction = new RegisterCcbApprovalAction();
		unRegisterCcbApprovalAction = new UnRegisterCcbApprovalAction();
	}
	
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// set background colour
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
		layout.numColumns = 1;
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
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// SWT.MULTI allows several rows to be selected; fillContextMenu uses the selection count
		// to disable unregistering and to add one report parameter per selected approval.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);

		// Define columns using cell label providers
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.tableColumn.ccbApproval"));
		// Column weights of 25, 25 and 50 split spare width 1:1:2 between approval, service type
		// and service, and each column keeps a minimum of 100 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ServiceTypeLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.tableColumn.ccmsServiceType"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcmsServiceLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.tableColumn.ccmsService"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		//Set the content and label providers
		viewer.setContentProvider(new TOListContentProvider());
		
		// A double-click does not act on the clicked row; it opens the same register dialog as the
		// context-menu action.
		viewer.addDoubleClickListener(new CcmsServiceDoubleClickListener());
		viewer.getTable().setHeaderVisible(true);

		createPopUpMenu(viewer.getTable());
		
		// Called only after the table and its menu exist, so the base class sees a fully built
		// control.
		super.createPartControl(parent);
	}
	
	/**
	 * Loads all ccms services from the web service, keyed by id.
	 * 
	 * @throws CoreException
	 */
	private void loadCcmsServiceMap() throws CoreException {
		Activator activator = Activator.getDefault();
		SpikeWSClient wsClient = activator.getClient();
		
		// Fills a local map and assigns the field only at the end, so a web-service failure
		// partway leaves the previous map in place; on a duplicate id the later entry wins.
		Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<>();
		for (CcmsServiceTO ccmsService : wsClient.getCcmsServiceList()) {
			ccmsServiceMap.put(ccmsService.getId(), ccmsService);
		}
		
		this.ccmsServiceMap = ccmsServiceMap;
	}
	
	/**
	 * Loads all ccms service types from the web service, keyed by id.
	 * 
	 * @throws CoreException
	 */
	private void loadCcmsServiceTypeMap() throws CoreException {
		Activator activator = Activator.getDefault();
		SpikeWSClient wsClient = activator.getClient();
		
		Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<>();
		for (CcmsServiceTypeTO ccmsServiceType : wsClient.getCcmsServiceTypeList()) {
			ccmsServiceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
		}
		
		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#setFocus()
	 */
	public void setFocus() {
	}
	
	/**
	 * Populate the context menu for this view.
	 *
	 * @param menuManager menu to populate with actions
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		// Both flags are false when the viewer has not been created yet. Unregister is then
		// enabled only for exactly one selected row, while register stays enabled in every case.
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		boolean multipleSelected = viewer != null && ((IStructuredSelection) viewer.getSelection()).size() > 1;
		
		unRegisterCcbApprovalAction.setEnabled(isSelected && !multipleSelected);
		
		// add actions to menu
		menuManager.add(registerCcbApprovalAction);
		menuManager.add(unRegisterCcbApprovalAction);
		
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// The pattern is case-insensitive and multiline and matches report names starting with
		// "ccms" or "group.ccms", for example "CCMS_summary" or "group.ccms.list".
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(ccms|group\\.ccms).*");
		
		if (!availableReports.isEmpty()) {			
			// With no current editor, or no GroupPlusTO from it, the group parameters are left out
			// and only the selected approval ids are passed.
			GroupPlusTO groupPlus = currentEditor == null ? null : (GroupPlusTO)currentEditor.getAdapter(GroupPlusTO.class);
			GroupTO group = (groupPlus == null ? null : groupPlus.getGroup());
			// Each selected row adds its own "ccb_approval_pk_id" entry, so selecting three
			// approvals yields three parameters with the same name.
			List<CcmsCcbApprovalTO> ccbApprovals = ((IStructuredSelection)viewer.getSelection()).toList();
			List<NameValuePairTO> reportParameters = new ArrayList<>();
			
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
			
			for (CcmsCcbApprovalTO ccbApproval : ccbApprovals) {			
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("ccb_approval_pk_id");
				reportParameter.setValue(String.valueOf(ccbApproval.getId()));
				
				reportParameters.add(reportParameter);
			}
			
			// The report client combines the available report names with the collected parameters;
			// the results are sorted so the submenu order is stable between openings.
			List<ReportRequestTO> reportRequests = reportClient.getReportRequests(availableReports, reportParameters);
			
			Collections.sort(reportRequests, new ReportRequestComparator());
			
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	public void refreshViewFromEditor() {
		
		// Assumes the current editor is set and adapts to GroupPlusTO; the approval list may be
		// null, which empties the table.
		GroupPlusTO groupPlus = (GroupPlusTO)currentEditor.getAdapter(GroupPlusTO.class);
		List<CcmsCcbApprovalTO> ccbApprovals = groupPlus.getCcbApprovals();
		
		try {
			loadCcmsServiceMap();
			loadCcmsServiceTypeMap();
		} catch (CoreException ce) {
			// A load failure is reported but the refresh continues with the maps from the previous
			// load, so names shown may be stale or "unknown".
			handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.load.error"), ce);
		}

		// get current selection
		Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
		
		// grab current selected from view
		CcmsCcbApprovalTO selectedCcbApproval = null;
		// Only the first selected element is remembered, so a multi-row selection collapses to a
		// single row after the refresh.
		if (selectedObject != null && selectedObject instanceof CcmsCcbApprovalTO) {
			selectedCcbApproval = (CcmsCcbApprovalTO)selectedObject;
		}
		
		// assign ccb approvals to the viewer
		viewer.setInput(ccbApprovals);
		
		// if we have something selected
		if (selectedCcbApproval != null && ccbApprovals != null) {
			
			// set the selected item to be the one we were viewing
			for (CcmsCcbApprovalTO ccbApproval : ccbApprovals) {
				// Matching is by id because the new list holds different instances; for example, a
				// selected approval with id 42 is reselected and scrolled into view if the new
				// list has an entry with id 42.
				if (selectedCcbApproval.getId().equals(ccbApproval.getId())) {
					viewer.setSelection(new StructuredSelection(ccbApproval), true);
				}
			}
		}
	}

	public void cleanUpView() {

		// Clearing the input empties the table when the tracked editor goes away.
		viewer.setInput(null);
	}

	/**
	 * This action registers a particular ccb approval under the current group
	 */
	class RegisterCcbApprovalAction extends RepeatableAction {	
		
		/**
		 * The selected approval's primary key; it is cleared before each run and handed to the
		 * dialog as its starting value.
		 */
		Long ccbApprovalPkId;
		/**
		 * Group id taken from the current editor's Long adapter; a null value makes the run do
		 * nothing.
		 */
		Long groupId;
		
		/**
		 * Approvals that the web service reports as associable with the group, used as the
		 * dialog's choices.
		 */
		List<CcmsCcbApprovalTO> ccbApprovals;
		
		public RegisterCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval.error"));
			this.showDialogOnError(false);
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
		
			// Runs before repeatableRun, so the group id and the choice list are fetched fresh
			// each time the action starts.
			ccbApprovalPkId = null;
			groupId = (Long)currentEditor.getAdapter(Long.class);
			SpikeWSClient webserviceClient = Activator.getDefault().getClient();
			
			try {
				ccbApprovals = webserviceClient.getGroupAssociateableCcbApprovals(groupId);
			} catch (CoreException ce) {
				// Setting the cancel status makes repeatableRun return at once, so no dialog opens
				// without a fetched list.
				this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				StatusUtil.handleException(this.getErrorMessage(), ce);
			}
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			
			// Cancel severity covers the failed fetch in preRepeatableRun, so nothing more happens
			// after that error has been shown.
			if (groupId == null || status.getSeverity() == IStatus.CANCEL)
				return;

			// open the dialog to select a ccb approval
			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = this.getErrorMessage();
				// With an error message of "Register failed" and an exception message of
				// "timeout", the dialog shows "Register failed, timeout"; with no exception, only
				// "Register failed".
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			CcmsCcbApprovalsSelectDialog dialog = new CcmsCcbApprovalsSelectDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval.dialog.title"),
				Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.registerCcbApproval.dialog.description"),
				dialogErrorMessage);

			dialog.setBlockOnOpen(true);
			// The dialog starts from the last chosen primary key, if any, and from the list
			// fetched in preRepeatableRun.
			dialog.setCcmsCcbApprovalPkId(ccbApprovalPkId);
			dialog.setCcmsCcbApprovals(ccbApprovals);

			if (dialog.open() == Dialog.OK) {
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				ccbApprovalPkId = dialog.getCcmsCcbApprovalPkId();

				// The association is created only when the user confirms with OK; a cancelled
				// dialog makes no web-service call.
				webserviceClient.createCcbApprovalGroupAssociation(ccbApprovalPkId, groupId);
			}		
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {

			// Only an OK status resets the editor input, so a cancelled fetch or an error does not
			// reload the group.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// trigger reload of the editor
				((GroupEditor)currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
		
	class UnRegisterCcbApprovalAction extends Action {
	
		public UnRegisterCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval"));
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Uses only the first selected row; fillContextMenu enables this action only when
			// exactly one row is selected.
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			
			if (selectedObject instanceof CcmsCcbApprovalTO) {
				CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO)selectedObject;
				// The group id comes from the same Long adapter as in the register action.
				Long groupId = (Long)currentEditor.getAdapter(Long.class);
				
				// prompt to unregister
				boolean confirmed = MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval.confirm.title"),
					Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval.confirm.message"));
				
				if (confirmed) {

					try {
						Activator activator = Activator.getDefault();
						SpikeWSClient wsClient = activator.getClient();

						// Removes only the link between this approval and the group. The editor
						// input is then reset so the view's list is fetched again through
						// refreshViewFromEditor.
						wsClient.deleteCcbApprovalGroupAssociation(ccbApproval.getId(), groupId);
						
						// trigger reload of the editor
						((GroupEditor)currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce) {
						StatusUtil.handleException(
							Messages.getString("net.fenvinex.spikeclient.core.group.view.ccbApprovals.action.unRegisterCcbApproval.error"), ce);
					}
				}				
			}
		}
	}
	
	class CcmsServiceDoubleClickListener implements IDoubleClickListener {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
		 */
		public void doubleClick(DoubleClickEvent event) {
			// Runs the shared register action, which fetches the associable approvals and opens
			// the selection dialog.
			registerCcbApprovalAction.run();
		}
	}
	
	class GroupInstanceOfEditorPart implements InstanceOfEditorPart {
		
		public boolean isInstanceOf(IWorkbenchPart part) {
			// Only GroupEditor parts count, which the casts to GroupEditor elsewhere in this view
			// rely on.
			return (part instanceof GroupEditor);
		}		
	}

	private static class CcbApprovalLabelProvider extends StyledCellLabelProvider {

		private final StyledString.Styler styler = new StyledString.Styler() {

			@Override
			public void applyStyles(TextStyle textStyle) {
				// The approval id column uses the bold variant of the default font to stand out
				// from the other columns.
				textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);;
			}
		};		
		
		public CcbApprovalLabelProvider() {
			
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {

			Object element = cell.getElement();
			// Any element that is not an approval is shown as the "unknown" message rather than an
			// id.
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO)element : null;

			StyledString styledString = new StyledString()
				.append(ccbApproval != null ? ccbApproval.getCcbApprovalId() : Messages.getString("unknown"), styler);

			cell.setText(styledString.toString());

			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}
		
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);

			// Row height is 1.5 times the font height, truncated toward zero; for example, a font
			// height of 15 gives 22.5, stored as 22.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
	
	private class ServiceTypeLabelProvider extends StyledCellLabelProvider {

		private final StyledString.Styler styler = new StyledString.Styler() {

			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);;
			}
		};
		
		public ServiceTypeLabelProvider() {
			
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {

			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO)element : null;
			
			// Looks up the approval's service type id in the map loaded during the last refresh; a
			// type missing from it, or a null map, shows "unknown".
			CcmsServiceTypeTO serviceType = ccmsServiceTypeMap == null ? null : ccmsServiceTypeMap.get(ccbApproval.getCcmsServiceTypeId());
			String serviceTypeString = serviceType == null ? Messages.getString("unknown") : serviceType.getDescription();

			StyledString styledString = new StyledString(serviceTypeString, styler);

			cell.setText(styledString.toString());

			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}
		
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
	
	/**
	 * Formats an approval's start date; it follows the same styling and row-height rules as the
	 * other providers.
	 */
	private class CcbApprovalStartDateLabelProvider extends StyledCellLabelProvider {

		private final StyledString.Styler styler = new StyledString.Styler() {

			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);;
			}
		};
		
		public CcbApprovalStartDateLabelProvider() {
			
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {

			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO)element : null;
			// The date is formatted in medium style in its own time zone, taken from the XML
			// calendar, so it keeps its stored zone; a missing approval or start date gives an
			// empty cell.
			String startDateString = ccbApproval != null && ccbApproval.getStartDate() != null? DateFormatFactory.getDateInstance(DateFormat.MEDIUM, ccbApproval.getStartDate().toGregorianCalendar().getTimeZone()).format(ccbApproval.getStartDate().toGregorianCalendar().getTime()) : "";

			StyledString styledString = new StyledString(startDateString, styler);

			cell.setText(styledString.toString());

			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}
		
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);

			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
	
	private class CcmsServiceLabelProvider extends StyledCellLabelProvider {
		
		private final StyledString.Styler styler = new StyledString.Styler() {

			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);;
			}
		};
		
		public CcmsServiceLabelProvider() {
			
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {

			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO)element : null;

			// Resolves the approval's service id against the map loaded during the last refresh
			// and shows the service name, or "unknown" when the id is not found.
			CcmsServiceTO service = ccmsServiceMap == null ? null : ccmsServiceMap.get(ccbApproval.getCcmsServiceId());
			String serviceString = service == null ? Messages.getString("unknown") : service.getName();

			StyledString styledString = new StyledString(serviceString, styler);

			cell.setText(styledString.toString());

			cell.setStyleRanges(styledString.getStyleRanges());
			
			super.update(cell);
		}
		
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);

			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
}
