/*
 * Shows the CCB approval records of the administration unit open in the current editor as a
 * five-column table, and offers context-menu actions to create, edit, inspect and process them.
 * refreshViewFromEditor reads the approval list from the editor's AdministrationUnitPlusTO
 * adapter, reloads the service and service-type lookup maps from the web service client, sets the
 * table input and restores the previous selection by id. The label providers read those maps and
 * the two stylers when drawing cells. fillContextMenu runs each time the menu opens: it enables
 * actions by how many rows are selected, hands the selection to the process action and adds a
 * reports submenu. The create and edit actions send the dialog's result through the web service
 * client and, when their status is OK, re-set the editor's input.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.ProcessCcmsActionV2;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCcbApprovalEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsFeeSetsViewDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsIsCasesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsOperationalProfilesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsServiceProfilesViewDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * View that displays CCMS CCB approval records. 
 */
public class AdministrationUnitCcbApprovalsView extends GenericEditorViewPart {
	/**
	 * Returned by getInstanceOfEditorPartObject; its test accepts only parts that are
	 * AdministrationUnitEditor instances.
	 */
	private InstanceOfEditorPart ioep = new AdministrationUnitInstanceOfEditorPart();

	/**
	 * Map of loaded CCMS Services.
	 */
	private Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
	/**
	 * Map of loaded CCMS Service Types.
	 */
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
	/**
	 * View control.
	 */
	private TableViewer viewer;
	/**
	 * Viewer action. 
	 */
	private final CreateCcbApprovalAction createCcbApprovalAction;
	/**
	 * Viewer action. 
	 */
	private final EditCcbApprovalAction editCcbApprovalAction;
	/**
	 * Viewer action.
	 */
	private final ProcessCcmsActionV2 processCcmsAction;
	/**
	 * These four actions are enabled by fillContextMenu only when exactly one row is selected.
	 */
	private final ViewServiceProfilesAction viewServiceProfilesAction;
	private final ViewIsCasesAction viewIsCasesAction;
	private final ViewOperationalProfilesAction viewOperationalProfilesAction;
	private final ViewFeeSetsAction viewFeeSetsAction;

    /** Status image */
    private final Image okImage = 
        Activator.getDefault().getImageRegistry().get("status_green_16.png");
    /** Status image */
    private final Image warningImage = 
        Activator.getDefault().getImageRegistry().get("status_yellow_16.png");
    /** Status image */
    private final Image inactiveImage = 
        Activator.getDefault().getImageRegistry().get("status_grey_16.png");

	/**
	 * Style to apply when rendering heading text.
	 */
	private final Styler headingTextStyler;

	/**
	 * Style to apply when rendering values.
	 */
	private final Styler valueTextStyler;

	/**
	 * Constructor
	 */
	public AdministrationUnitCcbApprovalsView() {
		super();
		// The bold default font, used only by the first column so the approval id stands out as a
		// heading.
		this.headingTextStyler = new Styler() {
			/**
			 * Applies styles to the specified TextStyle
			 * 
			 * @param textStyle
			 *            the TextStyle instance that styles will be applied to
			 */
			public void applyStyles(final TextStyle textStyle) {
				// Reading the bold variant from the JFace font registry means the view does not
				// create a font itself.
				textStyle.font = JFaceResources.getFontRegistry().getBold(
						JFaceResources.DEFAULT_FONT);
			}
		};
		// The plain default font, used by every column except the first.
		this.valueTextStyler = new Styler() {
			/**
			 * Applies styles to the specified TextStyle
			 * 
			 * @param textStyle
			 *            the TextStyle instance that styles will be applied to
			 */
			public void applyStyles(final TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry()
						.get(JFaceResources.DEFAULT_FONT);
			}
		};
		// Each action is created once here and reused every time the menu opens; fillContextMenu
		// resets their enabled state and the process action's list on each opening.
		this.createCcbApprovalAction = new CreateCcbApprovalAction();
		this.editCcbApprovalAction = new EditCcbApprovalAction();
		this.processCcmsAction = new ProcessCcmsActionV2();
		this.viewServiceProfilesAction = new ViewServiceProfilesAction();
		this.viewIsCasesAction = new ViewIsCasesAction();
		this.viewOperationalProfilesAction = new ViewOperationalProfilesAction();
		this.viewFeeSetsAction = new ViewFeeSetsAction();
	}

    /**
     * {@inheritDoc}
     */
    public InstanceOfEditorPart getInstanceOfEditorPartObject(){
        return ioep;
    }
	
	/**
	 * {@inheritDoc}
	 */
	public void createPartControl(Composite parent) {
		// Initialise a background
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		// A wrapper composite inherits the parent's background so no other colour shows around the
		// table.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());

		// Lets the wrapper take all the spare space in both directions.
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);

		// A single column with no margins, so the table reaches the edges of the view.
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		
		composite.setLayout(layout);

		// A separate composite is needed because TableColumnLayout must be set on a composite
		// whose only child is the table.
		Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);

		final TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// MULTI allows several rows to be selected; fillContextMenu uses the count to disable
		// single-row actions and to pass every selected approval to the process action.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		TableViewerColumn column;
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.label.ccbApproval"));
		// Weights across the five columns are 20, 20, 15, 15 and 40, a total of 110, each with a
		// 100 pixel minimum; in a 1100 pixel table this column gets 20/110 of the width, which is
		// 200 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalTypeLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.label.serviceType"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalStartDateLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.label.startDate"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalEndDateLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.label.endDate"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcbApprovalStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages
				.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.label.status"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(40, 100));

		viewer.setContentProvider(new TOListContentProvider());
		// Rows are ordered by CCB approval id, ignoring case (see CcbApprovalComparator).
		viewer.setComparator(new CcbApprovalComparator());
		// A double-click opens the edit dialog for the first selected row.
		viewer.addDoubleClickListener(new CcbApprovalDoubleClickListener());

		viewer.getTable().setHeaderVisible(true);
		// The menu content comes from fillContextMenu, which overrides a hook of the base class.
		createPopUpMenu(viewer.getTable());

		super.createPartControl(parent);
	}

	/**
	 * Sets the map of services that can be referenced to display the service
	 * name in various UI components.
	 * 
	 * @throws CoreException
	 *             thrown if an error occurs loading any services.
	 */
	private void loadCcmsServiceMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		// Entries are put into a local map and the field is replaced only once the loop ends, so
		// when getCcmsServiceList throws, the previously loaded map stays in use and no label
		// provider ever sees a half-filled map. A repeated id keeps the last service with that id.
		Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();

		for (CcmsServiceTO ccmsService : wsClient.getCcmsServiceList()) {
			ccmsServiceMap.put(ccmsService.getId(), ccmsService);
		}

		this.ccmsServiceMap = ccmsServiceMap;
	}

	/**
	 * Sets the map of service types that can be referenced to display the
	 * service type description in various UI components.
	 * 
	 * @throws CoreException
	 *             thrown if an error occurs loading any service types.
	 */
	private void loadCcmsServiceTypeMap() throws CoreException {
		// Same pattern as loadCcmsServiceMap: build locally, then swap the field in one
		// assignment.
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		// A repeated id keeps the last service type with that id; on failure the old map is kept.
		Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();

		for (CcmsServiceTypeTO ccmsServiceType : wsClient.getCcmsServiceTypeList()) {
			ccmsServiceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
		}

		this.ccmsServiceTypeMap = ccmsServiceTypeMap;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void fillContextMenu(final IMenuManager menuManager) {
		// The adapter may return null here; then administrationUnit stays null and the reports get
		// no admin_unit_id parameter.
		AdministrationUnitPlusTO administrationUnitPlus = (AdministrationUnitPlusTO) this.currentEditor
				.getAdapter(AdministrationUnitPlusTO.class);

		AdministrationUnitTO administrationUnit = (administrationUnitPlus == null ? null
				: administrationUnitPlus.getAdministrationUnit());

		// Before createPartControl has built the viewer there is no selection, so the list is null
		// and every selection-based action is disabled.
		@SuppressWarnings("unchecked")
		List<CcmsCcbApprovalTO> selectedCcbApprovals = (viewer == null ? null
				: ((IStructuredSelection) viewer.getSelection()).toList());

		// With 0 rows selected only Create is enabled; with 1 row every action is; with 2 or more
		// only Create and Process are.
		boolean isSelected = selectedCcbApprovals != null
				&& selectedCcbApprovals.size() > 0;

		boolean multipleSelected = selectedCcbApprovals != null
				&& selectedCcbApprovals.size() > 1;

		this.editCcbApprovalAction.setEnabled(isSelected && !multipleSelected);
		
		// The process action's list is emptied and refilled on every menu opening, so it always
		// holds exactly the rows selected right now.
		processCcmsAction.getCcbApprovals().clear();

		if (isSelected) {
			this.processCcmsAction.getCcbApprovals().addAll(
					selectedCcbApprovals);
		}

		// Process is enabled for any non-empty selection, including a multiple one.
		processCcmsAction
				.setEnabled(!processCcmsAction.getCcbApprovals().isEmpty());
		
		viewServiceProfilesAction.setEnabled(isSelected && !multipleSelected);
		viewIsCasesAction.setEnabled(isSelected && !multipleSelected);
		viewOperationalProfilesAction.setEnabled(isSelected && !multipleSelected);
		viewFeeSetsAction.setEnabled(isSelected && !multipleSelected);

		// Menu order: create and edit, then the four view dialogs, then processing, with
		// separators between the groups.
		menuManager.add(this.createCcbApprovalAction);
		menuManager.add(this.editCcbApprovalAction);
		menuManager.add(new Separator());
		menuManager.add(this.viewServiceProfilesAction);
		menuManager.add(this.viewOperationalProfilesAction);
		menuManager.add(this.viewFeeSetsAction);
		menuManager.add(this.viewIsCasesAction);
		menuManager.add(new Separator());
		menuManager.add(this.processCcmsAction);

		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator
				.getDefault().getReportClient();

		// The pattern is case-insensitive, and (?m) lets ^ match at any line start; it accepts ids
		// beginning with "ccms" or "service.ccms", so "CCMS_summary" and "Service.CCMS.list" match
		// while "myccms" does not.
		Set<String> availableReports = reportClient
				.getList("(?i)(?m)^(ccms|service\\.ccms).*");

		// The reports submenu and its separator are added only when at least one matching report
		// exists.
		if (!availableReports.isEmpty()) {
			// One parameter list is shared by every report request: an optional admin_unit_id plus
			// one ccb_approval_pk_id per selected row, so three selected rows give three
			// parameters of that same name.
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			
			if (administrationUnit != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(administrationUnit.getId()));
				reportParameters.add(reportParameter);
			}
			
			if (selectedCcbApprovals != null) {
				for (CcmsCcbApprovalTO ccbApproval : selectedCcbApprovals) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("ccb_approval_pk_id");
					reportParameter.setValue(String.valueOf(ccbApproval.getId()));
					reportParameters.add(reportParameter);					
				}
			}
			
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();

			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);

				// addAll copies references, so every request holds the same NameValuePairTO
				// objects.
				request.getReportParameters().addAll(reportParameters);

				reportRequests.add(request);
			}

			// Requests are sorted with ReportRequestComparator before their actions are built, so
			// the submenu follows that order.
			Collections.sort(reportRequests, new ReportRequestComparator());

			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));

			for (ReportRequestTO reportRequest : reportRequests) {
				// Each menu entry wraps one request, and with it the parameter list built above.
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void refreshViewFromEditor() {
		// Unlike fillContextMenu, this method has no null check on the adapter, so the current
		// editor must supply an AdministrationUnitPlusTO.
		AdministrationUnitPlusTO administrationUnitPlus = (AdministrationUnitPlusTO) this.currentEditor
				.getAdapter(AdministrationUnitPlusTO.class);
		
		List<CcmsCcbApprovalTO> ccbApprovals = administrationUnitPlus.getCcbApprovals();

		// A failed load is reported, but the refresh goes on with whichever maps were in place
		// before, and cells whose type cannot be found show the "unknown" text.
		try {
			loadCcmsServiceMap();
			loadCcmsServiceTypeMap();
		} catch (CoreException ce) {
			handleException(
					Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.load.error"),
					ce);
		}

		// The selection is read before setInput replaces the rows, so it can be restored
		// afterwards by matching ids against the new objects.
		Object selectedObject = ((IStructuredSelection) viewer
				.getSelection()).getFirstElement();
		CcmsCcbApprovalTO selectedCcbApproval = null;

		if (selectedObject != null
				&& selectedObject instanceof CcmsCcbApprovalTO) {
			selectedCcbApproval = (CcmsCcbApprovalTO) selectedObject;
		}

		viewer.setInput(ccbApprovals);

		// Only the first selected element is restored, so a multiple selection comes back as a
		// single row; true scrolls the table to reveal it.
		if (selectedCcbApproval != null && ccbApprovals != null) {
			for (CcmsCcbApprovalTO ccbApproval : ccbApprovals) {
				// The loop does not stop at a match; with a repeated id the last matching row ends
				// up selected, because each setSelection replaces the one before.
				if (selectedCcbApproval.getId().equals(ccbApproval.getId())) {
					viewer.setSelection(new StructuredSelection(ccbApproval),
							true);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void cleanUpView() {
		// Clearing the input empties the table when the view no longer has an editor to follow.
		viewer.setInput(null);
	}

	/**
	 * Edit CCB approval repeatable action.
	 */
	class EditCcbApprovalAction extends RepeatableAction {
		/**
		 * CCB approval being edited.
		 */
		CcmsCcbApprovalTO ccbApproval;

		/**
		 * Constructor.
		 */
		public EditCcbApprovalAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval"));
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval.error"));
			showDialogOnError(false);
		}

		/**
		 * {@inheritDoc}
		 */
		protected void preRepeatableRun(IStatus status) {
			// The first selected element becomes the target; anything that is not an approval
			// leaves the field as it was.
			Object selectedObject = ((IStructuredSelection) viewer
					.getSelection()).getFirstElement();

			if (selectedObject instanceof CcmsCcbApprovalTO) {
				this.ccbApproval = (CcmsCcbApprovalTO) selectedObject;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		protected void repeatableRun(IStatus status) throws Exception {
			// A CANCEL status ends the run without opening a dialog, and so does having no
			// approval to edit.
			if (this.ccbApproval == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			} else {
				String dialogErrorMessage = null;

				// On an ERROR status the dialog opens with the action's error message, followed by
				// ", " and the exception text when the status carries one; for example, message M
				// and exception text T give "M, T", and without an exception the result is just
				// "M".
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null ? "" : ", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				CcmsCcbApprovalEditDialog dialog = new CcmsCcbApprovalEditDialog(
						Display.getDefault().getActiveShell(),
						Messages
								.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval.dialog.description"),
						dialogErrorMessage);
				// Blocking means open() returns only after the user closes the dialog, so
				// dialogResult is the user's choice.
				dialog.setBlockOnOpen(true);
				// During editing the service field is locked, and validation is not run when the
				// dialog first shows.
				dialog.setLockCcmsService(true);
				dialog.setCcbApproval(ccbApproval);
				dialog.setValidateOnDisplay(false);

				int dialogResult = dialog.open();

				if (dialogResult == Dialog.OK) {
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient();
					// The approval returned by the dialog replaces the field before it is sent;
					// any exception from updateCcmsCcbApproval leaves repeatableRun, since the
					// method declares throws Exception.
					this.ccbApproval = dialog.getCcbApproval();
					webserviceClient.updateCcmsCcbApproval(ccbApproval);
				}
			}
		}

		/**
		 * {@inheritDoc}
		 */
		protected void postRepeatableRun(IStatus status) {
			// If the action completed successfully, refresh the editor
			if (status != null
					&& status.getSeverity() == IStatus.OK) {
				((AdministrationUnitEditor) currentEditor)
						.setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Create CCB approval repeatable action.
	 */
	class CreateCcbApprovalAction extends RepeatableAction {
		/**
		 * CCB approval being edited.
		 */
		CcmsCcbApprovalTO ccbApproval;
		/**
		 * Administration unit.
		 */
		Long administrationUnitId;
		/**
		 * Constructor.
		 */
		public CreateCcbApprovalAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval"));
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval.error"));
			showDialogOnError(false);
		}

		/**
		 * {@inheritDoc}
		 */
		protected void preRepeatableRun(IStatus status) {
	    	// The authenticated user is read from the server info and recorded as the authorizing
	    	// user of the new approval.
	    	SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault()
					.getClient();
	        UserAccountTO userAccount = webserviceClient.getServerInfo().getAuthenticatedUser();

			// A fresh approval is built on every run, so a new creation never starts from the
			// values of the last one.
			this.ccbApproval = new CcmsCcbApprovalTO();

			ccbApproval.setAuthorizingUserAccountId(userAccount.getId());
			
			// The administration unit id comes from the editor's adapter for the primitive long
			// type; the result is cast to Long and may be null.
			administrationUnitId = (Long) currentEditor
					.getAdapter(Long.TYPE);
		}

		/**
		 * {@inheritDoc}
		 */
		protected void repeatableRun(IStatus status) throws Exception {
			// Same control flow as the edit action: stop on CANCEL, otherwise open the dialog,
			// with an error line when the status is ERROR.
			if (this.ccbApproval == null
					|| status.getSeverity() == IStatus.CANCEL) {
				return;
			} else {
				String dialogErrorMessage = null;

				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (status.getException() == null ? "" : ", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				CcmsCcbApprovalEditDialog dialog = new CcmsCcbApprovalEditDialog(
						Display.getDefault().getActiveShell(),
						Messages
								.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval.dialog.description"),
						dialogErrorMessage);
				// Unlike editing, the service is not locked here and the dialog is told which
				// administration unit the new approval belongs to.
				dialog.setBlockOnOpen(true);
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setCcbApproval(ccbApproval);

				int dialogResult = dialog.open();

				if (dialogResult == Dialog.OK) {
					SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator
					.getDefault().getClient();
					// Only an OK result sends the dialog's approval to createCcmsCcbApproval;
					// closing the dialog any other way sends nothing.
					this.ccbApproval = dialog.getCcbApproval();
					webserviceClient.createCcmsCcbApproval(ccbApproval);
				}
			}
		}

		/**
		 * {@inheritDoc}
		 */
		protected void postRepeatableRun(IStatus status) {
			// If the action completed successfully, refresh the editor
			if (status != null
					&& status.getSeverity() == IStatus.OK) {
				((AdministrationUnitEditor) currentEditor)
						.setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Opens the IS cases dialog for the first selected approval; fillContextMenu enables it only
	 * for a single selection.
	 */
	class ViewIsCasesAction extends Action {
		public ViewIsCasesAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewIsCases"));
		}

		/**
		 * {@inheritDoc}
		 */
		public void run() {
			try {
				Object selectedObject = ((IStructuredSelection) viewer
						.getSelection()).getFirstElement();
				CcmsCcbApprovalTO ccbApproval = ((selectedObject instanceof CcmsCcbApprovalTO)? 
						(CcmsCcbApprovalTO) selectedObject : null);

				if (ccbApproval != null) {
					Long ccbApprovalPkId = ccbApproval.getId();
					CcmsIsCasesViewDialog dialog = new CcmsIsCasesViewDialog(
							Display.getDefault().getActiveShell(),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewIsCases.dialog.title"),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewIsCases.dialog.description"));
					// The dialog is locked to this approval only when the approval has an id; with
					// a null id it is left unlocked.
					dialog.setLockCcbApproval(ccbApprovalPkId != null);
					dialog.setCcbApprovalPkId(ccbApprovalPkId);
					dialog.setBlockOnOpen(true);

					int dialogResult = dialog.open();

					// An OK result re-sets the editor's input with its current input.
					if (dialogResult == Dialog.OK) {
						((AdministrationUnitEditor) currentEditor)
								.setInput(currentEditor.getEditorInput());
					}
				}
			} catch (CoreException coreException) {
				// A CoreException is shown to the user unless its severity is CANCEL, and is
				// logged in every case.
				if (coreException.getStatus() != null
						&& coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(
							coreException.getStatus(), StatusManager.SHOW);
				}

				StatusManager.getManager().handle(coreException.getStatus(),
						StatusManager.LOG);
			}
		}
	}

	/**
	 * Same flow as ViewIsCasesAction, but it opens the operational profiles dialog.
	 */
	class ViewOperationalProfilesAction extends Action {
		public ViewOperationalProfilesAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewOperationalProfiles"));
		}

		/**
		 * {@inheritDoc}
		 */
		public void run() {
			try {
				Object selectedObject = ((IStructuredSelection) viewer
						.getSelection()).getFirstElement();
				CcmsCcbApprovalTO ccbApproval = ((selectedObject instanceof CcmsCcbApprovalTO)? 
						(CcmsCcbApprovalTO) selectedObject : null);

				if (ccbApproval != null) {
					Long ccbApprovalPkId = ccbApproval.getId();
					CcmsOperationalProfilesViewDialog dialog = new CcmsOperationalProfilesViewDialog(
							Display.getDefault().getActiveShell(),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewOperationalProfiles.dialog.title"),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewOperationalProfiles.dialog.description"));
					// Locking depends on whether the approval has an id, as in the IS cases
					// action.
					dialog.setLockCcbApproval(ccbApprovalPkId != null);
					dialog.setCcbApprovalPkId(ccbApprovalPkId);
					dialog.setBlockOnOpen(true);

					int dialogResult = dialog.open();

					if (dialogResult == Dialog.OK) {
						((AdministrationUnitEditor) currentEditor)
								.setInput(currentEditor.getEditorInput());
					}
				}
			} catch (CoreException coreException) {
				// Shown unless cancelled, and always logged.
				if (coreException.getStatus() != null
						&& coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(
							coreException.getStatus(), StatusManager.SHOW);
				}

				StatusManager.getManager().handle(coreException.getStatus(),
						StatusManager.LOG);
			}
		}
	}

	/**
	 * Same flow as the other view actions, but the dialog is keyed by the approval's CCMS service
	 * id rather than its own id.
	 */
	class ViewServiceProfilesAction extends Action {
		public ViewServiceProfilesAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewServiceProfiles"));
		}

		/**
		 * {@inheritDoc}
		 */
		public void run() {
			try {
				Object selectedObject = ((IStructuredSelection) viewer
						.getSelection()).getFirstElement();
				CcmsCcbApprovalTO ccbApproval = ((selectedObject instanceof CcmsCcbApprovalTO)? 
						(CcmsCcbApprovalTO) selectedObject : null);

				if (ccbApproval != null) {
					Long ccmsServicePkId = ccbApproval.getCcmsServiceId();
					CcmsServiceProfilesViewDialog dialog = new CcmsServiceProfilesViewDialog(
							Display.getDefault().getActiveShell(),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewServiceProfiles.dialog.title"),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewServiceProfiles.dialog.description"));
					// The service is locked only when the approval refers to a service; a null
					// service id leaves the dialog unlocked.
					dialog.setLockCcmsService(ccmsServicePkId != null);
					dialog.setCcmsServicePkId(ccmsServicePkId);
					dialog.setBlockOnOpen(true);

					int dialogResult = dialog.open();

					if (dialogResult == Dialog.OK) {
						((AdministrationUnitEditor) currentEditor)
								.setInput(currentEditor.getEditorInput());
					}
				}
			} catch (CoreException coreException) {
				// Shown unless cancelled, and always logged.
				if (coreException.getStatus() != null
						&& coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(
							coreException.getStatus(), StatusManager.SHOW);
				}

				StatusManager.getManager().handle(coreException.getStatus(),
						StatusManager.LOG);
			}
		}
	}
	
	/**
	 * Same flow as ViewIsCasesAction, but it opens the fee sets dialog keyed by the approval id.
	 */
	class ViewFeeSetsAction extends Action {
		public ViewFeeSetsAction() {
			super(
					Messages
							.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewFeeSets"));
		}

		/**
		 * {@inheritDoc}
		 */
		public void run() {
			try {
				Object selectedObject = ((IStructuredSelection) viewer
						.getSelection()).getFirstElement();
				CcmsCcbApprovalTO ccbApproval = ((selectedObject instanceof CcmsCcbApprovalTO)? 
						(CcmsCcbApprovalTO) selectedObject : null);

				if (ccbApproval != null) {
					Long ccbApprovalPkId = ccbApproval.getId();
					CcmsFeeSetsViewDialog dialog = new CcmsFeeSetsViewDialog(
							Display.getDefault().getActiveShell(),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewFeeSets.dialog.title"),
							Messages
									.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.viewFeeSets.dialog.description"));
					// Locked to the approval only when it has an id.
					dialog.setLockCcbApproval(ccbApprovalPkId != null);
					dialog.setCcbApprovalPkId(ccbApprovalPkId);
					dialog.setBlockOnOpen(true);

					int dialogResult = dialog.open();

					if (dialogResult == Dialog.OK) {
						((AdministrationUnitEditor) currentEditor)
						.setInput(currentEditor.getEditorInput());
					}
				}
			} catch (CoreException coreException) {
				// Shown unless cancelled, and always logged.
				if (coreException.getStatus() != null
						&& coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(
							coreException.getStatus(), StatusManager.SHOW);
				}

				StatusManager.getManager().handle(coreException.getStatus(),
						StatusManager.LOG);
			}
		}
	}
	/**
	 * Viewer double-click listener.
	 */
	class CcbApprovalDoubleClickListener implements IDoubleClickListener {
		/**
		 * {@inheritDoc}
		 */
		public void doubleClick(DoubleClickEvent event) {
			// Calling run() directly bypasses the enabled state that fillContextMenu sets, so a
			// double-click on a multiple selection still edits the first row.
			editCcbApprovalAction.run();
		}
	}

	/**
	 * Viewer label provider.
	 */
	private class CcbApprovalLabelProvider extends StyledCellLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO) element
					: null;

			// A row that is not an approval shows the localized "unknown" text in its place.
			String ccbApprovalString = (ccbApproval == null ? Messages.getString("unknown")
					: ccbApproval.getCcbApprovalId());

			StyledString styledString = new StyledString(ccbApprovalString,
					headingTextStyler);

			// Text and style ranges are set separately because StyledCellLabelProvider paints the
			// ranges over the cell text itself.
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}

		/**
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#measure(org.eclipse.swt.widgets.Event,
		 *      java.lang.Object)
		 */
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Rows are 1.5 times the font height, truncated to an int: a 14 pixel font gives 21
			// and a 15 pixel font gives 22.5, cut to 22.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Viewer label provider.
	 */
	private class CcbApprovalTypeLabelProvider extends StyledCellLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO) element
					: null;

			// The type is looked up by the approval's service type id in the map loaded during
			// refresh; a missing entry or a null description falls back to "unknown".
			CcmsServiceTypeTO serviceType = (ccbApproval == null || ccmsServiceTypeMap == null ? null
					: ccmsServiceTypeMap.get(ccbApproval.getCcmsServiceTypeId()));

			String serviceTypeString = (serviceType == null || serviceType.getDescription() == null ? Messages.getString("unknown")
					: serviceType.getDescription());

			StyledString styledString = new StyledString(serviceTypeString,
					valueTextStyler);

			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}

		/**
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#measure(org.eclipse.swt.widgets.Event,
		 *      java.lang.Object)
		 */
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Same 1.5 times font-height row rule as the first column.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
	/**
	 * Viewer label provider.
	 */
	private class CcbApprovalStartDateLabelProvider extends StyledCellLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO) element
					: null;

			// A missing approval or date gives an empty cell; otherwise the date is formatted in
			// MEDIUM style using the time zone of the date value itself rather than the local one.
			String startDateString = (ccbApproval == null || ccbApproval.getStartDate() == null ? ""
					: DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, 
							ccbApproval.getStartDate().toGregorianCalendar().getTimeZone())
							  .format(ccbApproval.getStartDate().toGregorianCalendar().getTime()));

			StyledString styledString = new StyledString(startDateString,
					valueTextStyler);

			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}

		/**
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#measure(org.eclipse.swt.widgets.Event,
		 *      java.lang.Object)
		 */
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Same 1.5 times font-height row rule as the other columns.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Viewer label provider.
	 */
	private class CcbApprovalEndDateLabelProvider extends StyledCellLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO) element
					: null;

			// Same rule as the start date: empty when absent, MEDIUM style, formatted in the
			// date's own time zone.
			String endDateString = (ccbApproval == null || ccbApproval.getEndDate() == null ? ""
					: DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, 
							ccbApproval.getEndDate().toGregorianCalendar().getTimeZone())
							  .format(ccbApproval.getEndDate().toGregorianCalendar().getTime()));

			StyledString styledString = new StyledString(endDateString,
					valueTextStyler);

			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}

		/**
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#measure(org.eclipse.swt.widgets.Event,
		 *      java.lang.Object)
		 */
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Same 1.5 times font-height row rule as the other columns.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Viewer label provider.
	 */
	private class CcmsServiceLabelProvider extends StyledCellLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO) element
					: null;

			CcmsServiceTO service = (ccbApproval == null || ccmsServiceMap == null ? null
					: ccmsServiceMap.get(ccbApproval.getCcmsServiceId()));

			String serviceNameString = (service == null || service.getName() == null ? Messages.getString("unknown")
					: service.getName());

			StyledString styledString = new StyledString(serviceNameString,
					valueTextStyler);

			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}

		/**
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#measure(org.eclipse.swt.widgets.Event,
		 *      java.lang.Object)
		 */
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Viewer label provider.
	 */
	private class CcbApprovalStatusLabelProvider extends StyledCellLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsCcbApprovalTO ccbApproval = (element instanceof CcmsCcbApprovalTO) ? (CcmsCcbApprovalTO) element
					: null;

			// The flags count as active only when explicitly set: a null suspension flag counts as
			// suspended and a null auto-process flag as off, and a row that is not an approval
			// counts as suspended.
			boolean ccmsSubmissionsActive = (ccbApproval != null && Boolean.FALSE
					.equals(ccbApproval.isCcmsSubmissionsSuspended()));
			boolean ccmsAutoSubmissionsActive = (ccbApproval != null && Boolean.TRUE
					.equals(ccbApproval.isAutoProcessCcms()));

			Image statusImage = null;
			String statusMessage = null;

			// The suspension check comes first, so it wins over the auto flag; suspended gives
			// grey, auto-process off gives yellow, and only not-suspended with auto-process on
			// gives green.
			if (!ccmsSubmissionsActive) {
				statusImage = inactiveImage;
				statusMessage = "Submissions to CCMS are suspended";
			} else if (!ccmsAutoSubmissionsActive) {
				statusImage = warningImage;
				statusMessage = "Automatic submissions to CCMS are suspended";
			} else {
				statusImage = okImage;
				statusMessage = "Submissions to CCMS are active";
			}

			StyledString styledString = new StyledString(statusMessage,
					valueTextStyler);

			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			// The status image is drawn next to the text in the same cell.
			cell.setImage(statusImage);

			super.update(cell);
		}

		/**
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#measure(org.eclipse.swt.widgets.Event,
		 *      java.lang.Object)
		 */
		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Same 1.5 times font-height row rule as the other columns.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Viewer comparator.
	 */
	private class CcbApprovalComparator extends ViewerComparator {
		/**
		 * Constructor
		 */
		public CcbApprovalComparator() {
			super();
		}

		/**
		 * {@inheritDoc}
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;

			// Only pairs of approvals are compared; any other pair counts as equal and keeps its
			// order.
			if (e1 instanceof CcmsCcbApprovalTO
					&& e2 instanceof CcmsCcbApprovalTO) {
				CcmsCcbApprovalTO ccbApproval1 = (CcmsCcbApprovalTO) e1;
				CcmsCcbApprovalTO ccbApproval2 = (CcmsCcbApprovalTO) e2;

				if (result == 0) {
					// A null id is replaced by the localized "unknown" text, so rows without an id
					// sort as if they had that text.
					String ccbApprovalId1 = (ccbApproval1.getCcbApprovalId() != null ? ccbApproval1.getCcbApprovalId()
							: Messages.getString("unknown"));
					String ccbApprovalId2 = (ccbApproval2.getCcbApprovalId() != null ? ccbApproval2.getCcbApprovalId()
							: Messages.getString("unknown"));

					// The comparison is lexical, not numeric: "ccb-10" sorts before "CCB-2",
					// because '1' is less than '2' and case is ignored.
					result = ccbApprovalId1.compareToIgnoreCase(ccbApprovalId2);
				}
			}

			return result;
		}
	}
	
	/**
	 * Lets the view decide, through ioep, whether a workbench part is an administration unit
	 * editor.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart{
		public boolean isInstanceOf(IWorkbenchPart part){
			return part instanceof AdministrationUnitEditor;
		}
	}
}
