/*
 * Shows the CCMS services of the organisation open in the current OrganisationEditor as a
 * two-column table of user name and service name, sorted by user name. It also offers context-menu
 * actions to create, view, edit and set the password of a service. refreshViewFromEditor reads the
 * OrganisationPlusTO from currentEditor and sets its service list as the viewer input. Each action
 * reads the table selection, opens a blocking dialog and calls SpikeWSClient. The create, edit and
 * password actions reload the editor input when their status ends as OK, and the view action
 * reloads it when its dialog closes with OK. The viewer is built only in createPartControl, so the
 * refresh, clean-up and action methods that use it must run after that.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.List;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsServiceEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsServicePasswordDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsServiceViewDialog;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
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
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.statushandlers.StatusManager;

public class OrganisationCCMSServicesView extends GenericEditorViewPart {
	/**
	 * Given out through getInstanceOfEditorPartObject; it accepts only OrganisationEditor parts,
	 * which the casts of currentEditor in the actions and refresh below depend on.
	 */
	private final InstanceOfEditorPart ioep = new OrganisationInstanceOfEditorPart();
	private TableViewer viewer;
	
	/**
	 * The actions are built once in the constructor and reused for every context menu;
	 * fillContextMenu only changes their enabled state before adding them.
	 */
	private final CreateCcmsServiceAction createCcmsServiceAction; 
	private final EditCcmsServiceAction editCcmsServiceAction;
	private final SetCcmsServicePasswordAction setCcmsServicePasswordAction;
	private final ViewCcmsServiceAction viewCcmsServiceAction;
	
	/**
	 * Regular default font, used for the service name column.
	 */
	private StyledString.Styler valueTextStyler = new StyledString.Styler() {
		public void applyStyles(TextStyle textStyle) {
			textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}
	};
	/**
	 * Bold version of the default font, used for the user name column so it reads as a heading.
	 */
	private StyledString.Styler headingTextStyler = new StyledString.Styler() {
		public void applyStyles(TextStyle textStyle) {
			textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		}
	};

	
	public OrganisationCCMSServicesView() {
		createCcmsServiceAction = new CreateCcmsServiceAction();
		editCcmsServiceAction = new EditCcmsServiceAction();
		setCcmsServicePasswordAction = new SetCcmsServicePasswordAction();
		viewCcmsServiceAction = new ViewCcmsServiceAction();
	}
	
	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent) {
		// The outer composite copies this background, and the viewer composite copies it from the
		// outer one, so the whole view shares one colour.
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);
		// One column with no margins lets the table composite fill the view edge to edge.
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);
		
		// A TableColumnLayout owns the column widths of the single table in this composite, so the
		// table must be its only child.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// MULTI allows several rows to be selected; fillContextMenu then disables the actions that
		// need exactly one service.
		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);
		
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new UserNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.label.userName"));
		// Weight 1 here against weight 2 for the name column: in roughly 600 px of width, user
		// name gets about 200 and name about 400, and neither drops below 100.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CcmsServiceNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.label.name"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2, 100));
		
		// The input is a List of CcmsServiceTO set in refreshViewFromEditor, or null after
		// cleanUpView.
		viewer.setContentProvider(new TOListContentProvider());
		viewer.setComparator(new CcmsServiceComparator());
		// A double click opens the read-only view dialog for the first selected row.
		viewer.addDoubleClickListener(new CcmsServiceDoubleClickListener());
		
		viewer.getTable().setHeaderVisible(true);

		// The menu built here is filled by fillContextMenu each time it is shown.
		createPopUpMenu(viewer.getTable());

		// The base class is called only after the viewer exists, with the same parent.
		super.createPartControl(parent);
	}

	@Override
	public void setFocus() {
	}
	
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// If the view has no viewer yet, the list stays null and both flags below come out false.
		List<UserAccountTO> selectedObjects = viewer == null ? null : ((IStructuredSelection) viewer.getSelection()).toList();

		// With 1 row selected, isSelected is true and multipleSelected is false, so the three
		// single-item actions are enabled. With 0 or 2 or more rows selected they are disabled,
		// and create is never disabled here.
		boolean isSelected = selectedObjects != null && selectedObjects.size() > 0;
		boolean multipleSelected = selectedObjects != null && selectedObjects.size() > 1;
		
		viewCcmsServiceAction.setEnabled(isSelected && !multipleSelected);
		editCcmsServiceAction.setEnabled(isSelected && !multipleSelected);
		setCcmsServicePasswordAction.setEnabled(isSelected && !multipleSelected);
		
		menuManager.add(createCcmsServiceAction);
		menuManager.add(viewCcmsServiceAction);
		menuManager.add(editCcmsServiceAction);
		menuManager.add(new Separator());
		menuManager.add(setCcmsServicePasswordAction);
	}

	@Override
	public void refreshViewFromEditor() {
		// The cast assumes the adapter always returns an OrganisationPlusTO; a null result would
		// throw on the next line.
		final OrganisationPlusTO organisationPlus = (OrganisationPlusTO) currentEditor.getAdapter(OrganisationPlusTO.class);
		final List<CcmsServiceTO> ccmsServices = organisationPlus.getCcmsServices();

		// The first selected service is captured before setInput, so it can be selected again in
		// the new list.
		Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		CcmsServiceTO selectedCcmsService = null;
		if(selectedObject != null && selectedObject instanceof CcmsServiceTO) {
			selectedCcmsService = (CcmsServiceTO) selectedObject;
		}
		
		viewer.setInput(ccmsServices);
		
		// Matching is by id, not by object identity, so the selection survives when the reloaded
		// list holds new instances. If several entries share the id, the last one is selected. The
		// true argument scrolls it into view.
		if(selectedCcmsService != null && ccmsServices != null) {
			for(CcmsServiceTO ccmsService : ccmsServices) {
				if(selectedCcmsService.getId().equals(ccmsService.getId())) {
					viewer.setSelection(new StructuredSelection(ccmsService), true);
				}
			}
		}
	}
	
	@Override
	public void cleanUpView() {
		// A null input leaves the table empty until the next refreshViewFromEditor.
		viewer.setInput(null);
	}
	
	/**
	 * The create flow opens an empty edit dialog (password field included), sends the new service
	 * with its password, and reloads the editor on success.
	 */
	class CreateCcmsServiceAction extends RepeatableAction {
		private CcmsServiceTO ccmsService;
		
		public CreateCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService.error"));
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			// A fresh empty TO per run. Any further repeatableRun call before the next pre-run
			// reopens the dialog on this same object, so earlier entries stay filled in.
			ccmsService = new CcmsServiceTO();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Error dialogs stay on while the user works in the dialog. The setting is turned off
			// just before the web-service call, matching what the edit and password actions fix in
			// their constructors.
			showDialogOnError(true);
			
			// A CANCEL status ends the run without opening the dialog.
			if(ccmsService == null || status.getSeverity() == IStatus.CANCEL)
				return;
			
			String dialogErrorMessage = null;
			// Under an ERROR status, the dialog message joins the action's error text with the
			// exception message, giving "<error text>, <exception message>". With no exception it
			// is the error text alone.
			if(status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", "+status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			CcmsServiceEditDialog dialog = new CcmsServiceEditDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService.dialog.description"),
					dialogErrorMessage);

			dialog.setCcmsService(ccmsService);
			
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Dialog.OK) {
				showDialogOnError(false);
				
				final SpikeWSClient wsClient = Activator.getDefault().getClient();
				// The service data and the password typed in the dialog are sent together in one
				// create call.
				wsClient.createCcmsService(dialog.getCcmsService(), dialog.getPassword());
				
				// An explicit OK status is what makes postRepeatableRun reload the editor.
				// Cancelling the dialog sets CANCEL, and the reload is skipped.
				getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {
			// Setting the editor's input again reloads the organisation, which in turn refreshes
			// this view with the new service.
			if(status != null && status.getSeverity() == IStatus.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	/**
	 * The edit flow opens the selected service in the edit dialog with the password hidden, and
	 * sends an update on OK. The password has its own action.
	 */
	class EditCcmsServiceAction extends RepeatableAction {
		CcmsServiceTO ccmsService;
		
		public EditCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService.error"));
			
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Only the first selected element is used. If it is not a CcmsServiceTO, the field
			// keeps whatever it held before.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if(selectedObject instanceof CcmsServiceTO) {
				ccmsService = (CcmsServiceTO) selectedObject;
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if(ccmsService == null || status.getSeverity() == IStatus.CANCEL)
				return;
			
			// Same error-message composition as the create action, shown inside the reopened
			// dialog.
			String dialogErrorMessage = null;
			if(status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", "+status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			CcmsServiceEditDialog dialog = new CcmsServiceEditDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService.dialog.description"),
					dialogErrorMessage);
			
			dialog.setBlockOnOpen(true);
			
			// The password field is hidden, so this dialog changes only service data;
			// SetCcmsServicePasswordAction handles the secret.
			dialog.setShowPassword(false);
			
			dialog.setCcmsService(ccmsService);

			if(dialog.open() == Dialog.OK) {
				final SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				// The object the dialog returns is sent as the update; its id is what ties it to
				// the stored service.
				webserviceClient.updateCcmsService(dialog.getCcmsService());
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {
			if(status != null && status.getSeverity() == IStatus.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	/**
	 * The password flow asks for a new password for the selected service and sends it by service
	 * id.
	 */
	class SetCcmsServicePasswordAction extends RepeatableAction {
		CcmsServiceTO ccmsService;
		String password;
		
		public SetCcmsServicePasswordAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword.error"));
			
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if(selectedObject instanceof CcmsServiceTO) {
				ccmsService = (CcmsServiceTO) selectedObject;
			}
			// The password is cleared at each pre-run, so the first dialog always opens with an
			// empty password field.
			password = null;
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if(ccmsService == null || status.getSeverity() == IStatus.CANCEL)
				return;
			
			// Declared final and assigned in both branches: null normally, or "<error text>,
			// <exception message>" under an ERROR status.
			final String dialogErrorMessage;
			if(status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", "+status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			} else
				dialogErrorMessage = null;
			
			CcmsServicePasswordDialog dialog = new CcmsServicePasswordDialog(
					Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword.dialog.description"),
					dialogErrorMessage);
			
			dialog.setBlockOnOpen(true);
			
			dialog.setCcmsService(ccmsService);
			// On a first attempt this is null. If repeatableRun is called again after the
			// web-service call failed, the password from the previous attempt is filled back in.
			dialog.setPassword(password);

			if(dialog.open() == Dialog.OK) {
				// The dialog's service and password are stored before the call, so they are
				// already held if the call throws.
				ccmsService = dialog.getCcmsService();
				password = dialog.getPassword();
				
				SpikeWSClient webserviceClient = Activator.getDefault().getClient();
				// Only the id and the new password go to the web service; the rest of the service
				// object is not sent.
				webserviceClient.setCcmsServicePassword(ccmsService.getId(), password);
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {
			if(status != null && status.getSeverity() == IStatus.OK) {
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	/**
	 * A plain Action rather than a RepeatableAction: it shows a read-only dialog and handles
	 * CoreException itself.
	 */
	class ViewCcmsServiceAction extends Action {
		public ViewCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.viewCcmsService"));
		}

		@Override
		public void run() {
			try {
				Activator.getDefault().getClient();

				// With several rows selected, for example from a double click, only the first one
				// is shown.
				Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
				if(selectedObject instanceof CcmsServiceTO) {
					final OrganisationPlusTO organisation = (OrganisationPlusTO) currentEditor.getAdapter(OrganisationPlusTO.class);
					CcmsServiceTO ccmsService = (CcmsServiceTO) selectedObject;
					
					CcmsServiceViewDialog dialog = new CcmsServiceViewDialog(
							Display.getDefault().getActiveShell(), 
							Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.viewCcmsService.dialog.title"),
							String.format(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.viewCcmsService.dialog.description"), organisation.getOrganisation().getName()));
					dialog.setCcmsService(ccmsService);
					
					dialog.setBlockOnOpen(true);
					// Closing the view dialog with OK reloads the editor input, the same refresh
					// the other actions use on success.
					if(dialog.open() == Dialog.OK)
						((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
				}
			} catch (CoreException coreException) {
				// A CoreException with a CANCEL status is not shown to the user, but every
				// CoreException status is logged on the next line.
				if(coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
				}
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
			}
		}
	}
	
	class CcmsServiceDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// run is called directly, so the enabled state set in fillContextMenu does not apply
			// here; a double click works with any selection.
			viewCcmsServiceAction.run();
		}
	}
	
	private class UserNameLabelProvider extends StyledCellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsServiceTO ccmsService = (element instanceof CcmsServiceTO) ? (CcmsServiceTO) element : null;
			
			// A service without a user name, or a non-service row, shows the localized "unknown"
			// text. The comparator uses the same text, so such rows sort where that word falls.
			String userName = (ccmsService == null || ccmsService.getUsername() == null ? Messages.getString("unknown") : ccmsService.getUsername());
			StyledString styledString = new StyledString(userName, headingTextStyler);
			
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			// The text and style ranges must be set before super.update so the styled painting
			// picks them up.
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Rows are 1.5 times the font height, truncated: a 13 px font gives 19.5 and then 19
			// px.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}
	
	private class CcmsServiceNameLabelProvider extends StyledCellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			CcmsServiceTO ccmsService = (element instanceof CcmsServiceTO) ? (CcmsServiceTO) element : null;
			
			// A missing name shows as an empty cell rather than "unknown".
			String fullName = (ccmsService == null || ccmsService.getName() == null ? "" : ccmsService.getName());
			StyledString styledString = new StyledString(fullName, valueTextStyler);
			
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Same row height rule as the user name column, so both columns ask for equal heights.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	private class CcmsServiceComparator extends ViewerComparator {

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;

			// Two elements that are not both CcmsServiceTO compare as equal (0), so their order is
			// left as it is.
			if(e1 instanceof CcmsServiceTO && e2 instanceof CcmsServiceTO) {
				CcmsServiceTO ccmsService1 = (CcmsServiceTO) e1;
				CcmsServiceTO ccmsService2 = (CcmsServiceTO) e2;
				
				if(result == 0) {
					String userName1 = (ccmsService1.getUsername() == null ? Messages.getString("unknown") : ccmsService1.getUsername());
					String userName2 = (ccmsService2.getUsername() == null ? Messages.getString("unknown") : ccmsService2.getUsername());
					
					// Case is ignored, so "alice" sorts before "Bob"; only user names decide the
					// order, and the service name has no part in it.
					result = userName1.compareToIgnoreCase(userName2);
				}
			}
			
			return result;
		}
	}
	
	class OrganisationInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart part) {
			// Matches OrganisationEditor and any of its subclasses, which keeps the
			// OrganisationEditor casts in this view valid for the editors it accepts.
			return part instanceof OrganisationEditor;
		}
	}
}
