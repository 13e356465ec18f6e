/*
 * Shows the CCMS services of the organisation in the active organisation editor as a two-column
 * owner-drawn table, with the name in bold and the username in the default font, and offers menu
 * actions to create, view, edit, set the password of and process them. refreshViewFromEditor reads
 * the service list from the editor's OrganisationPlusTO adapter and builds a pair of
 * TextLayoutManagers for each service, keyed by service id. It then sets the list as viewer input,
 * and the MeasureItem and PaintItem listeners look up each row's pair by id to size and draw the
 * cells. The create, edit and password actions are RepeatableActions: the pre-run step captures
 * the target, the run step shows a dialog and calls the web service, a retry shows the last error
 * in the dialog, and the post-run step resets the editor's input after an OK status. Layouts are
 * handed to disposeTextLayouts before each rebuild and when the view is disposed.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.ProcessCcmsAction;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsServiceEditDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsServicePasswordDialog;
import net.fenvinex.spikeclient.core.dialogs.CcmsServiceViewDialog;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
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
import org.eclipse.ui.statushandlers.StatusManager;

public class OrganisationCCMSServicesViewOld extends GenericEditorViewPart {

	/**
	 * Matches only OrganisationEditor parts, and is returned by getInstanceOfEditorPartObject.
	 */
	private InstanceOfEditorPart ioep;
	private TableViewer viewer;
	private CreateCcmsServiceAction createCcmsServiceAction;
	private EditCcmsServiceAction editCcmsServiceAction;
	private SetCcmsServicePasswordAction setCcmsServicePasswordAction;
	private ViewCcmsServiceAction viewCcmsServiceAction;
	private ProcessCcmsAction processCcmsAction;
	
	/**
	 * Maps a service id to a two-element array whose index equals the table column: slot 0 holds
	 * the name layout and slot 1 the username layout. Entries wrap SWT TextLayouts, so they are
	 * passed to disposeTextLayouts before the map is cleared.
	 */
	private Map<Long, TextLayoutManager[]> textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();
	private TextStyle valueTextStyle;
	private Font valueFont;
	private TextStyle headingTextStyle;
	private Font headingFont;

	public OrganisationCCMSServicesViewOld() {
		super();
		this.ioep = new OrganisationInstanceOfEditorPart();
		
		// These fonts come from the JFace font registry, which owns them, so the view does not
		// dispose them.
		this.valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		this.valueTextStyle = new TextStyle(valueFont, null, null);
		// Both styles use the same rise of 3, so bold names and plain usernames sit on the same
		// raised baseline.
		this.valueTextStyle.rise = 3;

		this.headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		this.headingTextStyle = new TextStyle(headingFont, null, null);
		this.headingTextStyle.rise = 3;

		this.createCcmsServiceAction = new CreateCcmsServiceAction();
		this.editCcmsServiceAction = new EditCcmsServiceAction();
		this.setCcmsServicePasswordAction = new SetCcmsServicePasswordAction();
		this.viewCcmsServiceAction = new ViewCcmsServiceAction();
		this.processCcmsAction = new ProcessCcmsAction();
	}

	@Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent) {
		this.viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.BORDER);
		
		// Cells are not drawn from label text; PaintListener draws them from the layout managers.
		this.viewer.setLabelProvider(new EmptyLabelProvider());
		this.viewer.setContentProvider(new TOListContentProvider());

		Table table = viewer.getTable();

		// Columns start 1 pixel wide. MeasureItemListener widens each one to its widest measured
		// cell, and columns never shrink.
		TableColumn column1 = new TableColumn(table, SWT.NONE);
		column1.setWidth(1);
		
		TableColumn column2 = new TableColumn(table, SWT.NONE);
		column2.setWidth(1);
		
		// SWT sends MeasureItem to size a cell before PaintItem draws it, and both listeners read
		// the same layout managers.
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());
		
		createPopUpMenu(table);
		viewer.addDoubleClickListener(new CcmsServiceDoubleClickListener());
		
		super.createPartControl(parent);
	}
	
	/**
	 * Returns null for any column index other than 0 or 1. Padding 20 is passed along with half of
	 * it, so the manager gets 20 and 10.
	 */
	private TextLayoutManager createTextLayoutManager(CcmsServiceTO ccmsService, int columnIndex) {
		int padding = 20;

		TextLayoutManager textLayoutManager = null;
		switch(columnIndex) {
		case 0:
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
			textLayoutManager.addTextLayoutString(ccmsService.getName(), headingTextStyle);
			textLayoutManager.applyStyles();
			break;
		case 1:
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
			textLayoutManager.addTextLayoutString(ccmsService.getUsername(), valueTextStyle);
			textLayoutManager.applyStyles();
			break;
		}
		
		return textLayoutManager;
	}

	@Override
	public void setFocus() {
		// Do nothing
	}
	
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// Both flags are false while viewer is null, so the single-item actions stay disabled
		// before createPartControl has run. Create and process are added without being enabled or
		// disabled here.
		boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
		boolean multipleSelected = viewer != null && ((IStructuredSelection)viewer.getSelection()).size() > 1;
		viewCcmsServiceAction.setEnabled(isSelected && !multipleSelected);
		editCcmsServiceAction.setEnabled(isSelected && !multipleSelected);
		setCcmsServicePasswordAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(createCcmsServiceAction);
		menuManager.add(viewCcmsServiceAction);
		menuManager.add(editCcmsServiceAction);
		menuManager.add(new Separator());
		menuManager.add(setCcmsServicePasswordAction);
		menuManager.add(new Separator());
		menuManager.add(processCcmsAction);
	}

	@Override
	public void refreshViewFromEditor() {
		//get the viewer input
		OrganisationPlusTO organisationPlus = (OrganisationPlusTO) currentEditor.getAdapter(OrganisationPlusTO.class);
		
		final List<CcmsServiceTO> ccmsServices = organisationPlus.getCcmsServices();

		// rebuild the text layout managers for each row
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		for (CcmsServiceTO ccmsService : ccmsServices) {
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[2];
			textLayoutManagerRow[0] = createTextLayoutManager(ccmsService, 0);
			textLayoutManagerRow[1] = createTextLayoutManager(ccmsService, 1);
			// If two services share an id, the later one replaces the earlier entry, and both rows
			// then draw with the later layouts.
			textLayoutManagers.put(ccmsService.getId(), textLayoutManagerRow);
		}

		//if there's a selection (selected element) then we must ensure we re-select the element in the viewer
		//when we refresh/replace the input
		Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
		CcmsServiceTO selectedCcmsService = null;
		if (selectedObject != null && selectedObject instanceof CcmsServiceTO) {
			selectedCcmsService = (CcmsServiceTO) selectedObject;
		}
		
		viewer.setInput(ccmsServices);		

		if (selectedCcmsService != null && ccmsServices != null) {
			for (CcmsServiceTO ccmsService : ccmsServices) {
				if (selectedCcmsService.getId().equals(ccmsService.getId())) {
					// The second argument reveals the row. The loop does not stop at a match, so
					// when ids repeat, the last match is the one left selected.
					viewer.setSelection(new StructuredSelection(ccmsService), true);
				}
			}
		}
	}

	@Override
	public void cleanUpView() {
		// Only the input is cleared; the layout managers stay in the map until the next refresh or
		// dispose.
		viewer.setInput(null);
	}

	@Override
	public void dispose() {
		// The layouts are released before the superclass dispose runs.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		super.dispose();
	}

	//======================================================================================
	// inner classes
	
	class OrganisationInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return (part instanceof OrganisationEditor);
		}
	}
	
	class CreateCcmsServiceAction extends RepeatableAction {

		private CcmsServiceTO ccmsService;

		@SuppressWarnings("nls")
		public CreateCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService.error"));
		}

		/**
		 * A fresh transfer object is made before the repeatable runs. Retries reuse it, so values
		 * typed before a failed save are shown again.
		 */
		@Override
		protected void preRepeatableRun(IStatus lastStatus) {
			// get a new CCMS Service to edit
			ccmsService = new CcmsServiceTO();
		}

		@Override
		protected void repeatableRun(IStatus lastStatus) throws Exception {
			// don't show a dialog (even on error) until the end of the job (save didn't fail)
			showDialogOnError(true);
			
			// A CANCEL status from the previous attempt ends the action without opening the dialog
			// again.
			if (ccmsService == null || lastStatus.getSeverity() == IStatus.CANCEL) {
				// don't do anything...
			} else {
				String dialogErrorMessage = null;
				if (lastStatus.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					// If the action's error message is "Create failed" and the exception says
					// "timeout", the dialog shows "Create failed, timeout". With no exception, it
					// shows only the error message.
					String reason = (lastStatus.getException() == null) ? "" : ", " + lastStatus.getException().getMessage();
					dialogErrorMessage =  errorMessage + reason;
				}
				
				CcmsServiceEditDialog dialog = new CcmsServiceEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.createCcmsService.dialog.description"),
						dialogErrorMessage
				);
				
				dialog.setCcmsService(ccmsService);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Dialog.OK) {
					// get rid of any previous ignore errors;
					// from here, we want to show any errors so we can print out a message and re-try, or fail
					showDialogOnError(false);
					
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					// The password is entered in the same dialog but is sent as its own argument,
					// apart from the transfer object.
					wsClient.createCcmsService(dialog.getCcmsService(), dialog.getPassword());
					// Setting OK lets postRepeatableRun reset the editor input. Setting CANCEL
					// makes the next repeatableRun do nothing.
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus lastStatus) {
			// The cast relies on the current editor being an OrganisationEditor, the only part
			// type that ioep's check accepts.
			if (lastStatus != null && lastStatus.getSeverity() == IStatus.OK) {
				//now let's tell the main org editor to refresh completely since it has the input
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	class EditCcmsServiceAction extends RepeatableAction {

		CcmsServiceTO ccmsService;

		@SuppressWarnings("nls")
		public EditCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus lastStatus) {
			// The field is not reset, so if the first selected element is not a CcmsServiceTO, the
			// service from an earlier run is kept.
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof CcmsServiceTO) {
				ccmsService = (CcmsServiceTO) selectedObject;
			}
		}

		@Override
		protected void repeatableRun(IStatus lastStatus) throws Exception {
			if (ccmsService == null || lastStatus.getSeverity() == IStatus.CANCEL) {
				// don't do anything...
			} else {

				String dialogErrorMessage = null;
				if (lastStatus.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (lastStatus.getException() == null) ? "" : ", " + lastStatus.getException().getMessage();
					dialogErrorMessage =  errorMessage + reason;
				}

				CcmsServiceEditDialog dialog = new CcmsServiceEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.editCcmsService.dialog.description"),
						dialogErrorMessage
				);
				
				dialog.setBlockOnOpen(true);
				// The password is hidden here; it is changed only through
				// SetCcmsServicePasswordAction.
				dialog.setShowPassword(false);
				dialog.setCcmsService(ccmsService);
				
				if (dialog.open() == Dialog.OK) {
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();
					// The service the dialog returns is sent, so edits made in the dialog reach
					// the update call.
					webserviceClient.updateCcmsService(dialog.getCcmsService());
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus lastStatus) {
			if (lastStatus != null && lastStatus.getSeverity() == IStatus.OK) {
				//now let's tell the main org editor to refresh completely since it has the input
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	class SetCcmsServicePasswordAction extends RepeatableAction {

		CcmsServiceTO ccmsService;
		String password;

		@SuppressWarnings("nls")
		public SetCcmsServicePasswordAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword.error"));
			showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus lastStatus) {
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof CcmsServiceTO) {
				ccmsService = (CcmsServiceTO) selectedObject;
			}
			// The password is cleared at the start of each run, so a new run never shows a
			// password from an earlier one.
			password = null;
		}

		@Override
		protected void repeatableRun(IStatus lastStatus) throws Exception {
			if (ccmsService == null || lastStatus.getSeverity() == IStatus.CANCEL) {
				// don't do anything...
			} else {
				String dialogErrorMessage = null;
				if (lastStatus.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = (lastStatus.getException() == null) ? "" : ", " + lastStatus.getException().getMessage();
					dialogErrorMessage =  errorMessage + reason;
				}

				CcmsServicePasswordDialog dialog = new CcmsServicePasswordDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.setCcmsServicePassword.dialog.description"),
						dialogErrorMessage
				);

				dialog.setBlockOnOpen(true);
				dialog.setCcmsService(ccmsService);
				// This fills in the password from the last OK. After a failed call the retry
				// dialog shows what was typed. It is null when a run starts.
				dialog.setPassword(password);
				if (dialog.open() == Dialog.OK) {
					// Both values are kept in fields before the call. If the call fails, the retry
					// dialog is filled from them.
					this.ccmsService = dialog.getCcmsService();
					this.password = dialog.getPassword();

					//call webservice to set Password
					SpikeWSClient webserviceClient = Activator.getDefault().getClient();

					// The id comes from the service the dialog returned, which was just stored in
					// the field.
					webserviceClient.setCcmsServicePassword(ccmsService.getId(), password);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus lastStatus) {
			if (lastStatus != null && lastStatus.getSeverity() == IStatus.OK) {
				//now let's tell the main org editor to refresh completely since it has the input
				((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}
	
	class ViewCcmsServiceAction extends Action {

		public ViewCcmsServiceAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.viewCcmsService"));
		}

		@Override
		public void run() {
			try {
				// The client is looked up before any dialog opens, and its result is not used
				// here.
				Activator.getDefault().getClient();

				// let's get the current (selected item)
				Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
				if (selectedObject instanceof CcmsServiceTO) {
					// The organisation's name is put into the dialog description with
					// String.format.
					OrganisationPlusTO organisation = (OrganisationPlusTO) currentEditor.getAdapter(OrganisationPlusTO.class);
					CcmsServiceTO ccmsService = (CcmsServiceTO) selectedObject;

					CcmsServiceViewDialog dialog = new CcmsServiceViewDialog(
							Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.viewCcmsService.dialog.title"),
							String.format(Messages.getString("net.fenvinex.spikeclient.core.organisation.view.ccmsServices.action.viewCcmsService.dialog.description"),
									organisation.getOrganisation().getName())
					);

					dialog.setCcmsService(ccmsService);
					dialog.setBlockOnOpen(true);
					if (dialog.open() == Dialog.OK) {
						//now let's tell the main org editor to refresh completely since it has the input
						((OrganisationEditor) currentEditor).setInput(currentEditor.getEditorInput());
					}
				}

			} catch (CoreException ce) {
				// A CoreException is shown to the user unless its status is CANCEL, and it is
				// logged in every case.
				if (ce.getStatus() != null && ce.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(ce.getStatus(), StatusManager.SHOW);
				}

				StatusManager.getManager().handle(ce.getStatus(), StatusManager.LOG);
			}
		}
	}

	class CcmsServiceDoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {
			// A double click runs the view action directly, whether or not its menu entry is
			// enabled.
			viewCcmsServiceAction.run();
		}
		
	}
	
	/**
	 * Listens to the SWT.MeasureItem events. The width and 
	 * height of the items are computed by the layout manager
	 * of the item, and the column grows to fit.
	 */
	class MeasureItemListener implements Listener {

		@Override
		public void handleEvent(Event e) {
			// item being measured
			if (e.item != null && e.item instanceof TableItem) {

				// get its data
				if (e.item.getData() != null && e.item.getData() instanceof CcmsServiceTO) {
					CcmsServiceTO ccmsService = (CcmsServiceTO)e.item.getData();
					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(ccmsService.getId());
					// The index must fall inside the row array. For a row of length 2, index 1
					// passes and index 2 is skipped.
					if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1) {
						textLayoutManagerRow[e.index].handleEvent(e);
					}
				}
				// grow the column width as appropriate
				if (viewer.getTable().getColumn(e.index).getWidth() < e.width) {
					viewer.getTable().getColumn(e.index).setWidth(e.width);
				}
			}
		}
		
	}
	
	/**
	 * Listens to the SWT.PaintItem events. The layout manager
	 * that was created for the item is used to draw its text.
	 */
	class PaintListener  implements Listener {

		@Override
		public void handleEvent(Event e) {
			
			// item being painted
			if (e.item != null && e.item instanceof TableItem) {
				// Only rows whose data is a CcmsServiceTO with a stored layout pair are drawn by a
				// layout manager.
				if (e.item.getData() != null && e.item.getData() instanceof CcmsServiceTO) {
					CcmsServiceTO ccmsService = (CcmsServiceTO)e.item.getData();

					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(ccmsService.getId());
					if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1) {
						textLayoutManagerRow[e.index].handleEvent(e);
					}
				}
			}
		}
		
	}
	
}
