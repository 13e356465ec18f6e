/*
 * Shows the charges of the administration unit open in the current editor as a four-column table:
 * name, description, a user-selectable flag and a client-registration flag. refreshViewFromEditor
 * fills the table from the editor's AdministrationUnitPlusTO adapter and keeps the selection by
 * charge id, and cleanUpView empties it. The context menu built in fillContextMenu offers create,
 * view and delete actions, a charge-categories dialog and a reports submenu; all of them read the
 * viewer selection and the inherited currentEditor. Actions that change data reset the editor's
 * input to its own editor input. After a successful create, the new charge is selected and
 * ViewChargeAction is run on it, which is also what a double-click runs.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.ChargeCategoriesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeViewDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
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
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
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

public class AdministrationUnitChargesView extends GenericEditorViewPart {
	/**
	 * Accepts only AdministrationUnitEditor parts, and getInstanceOfEditorPartObject returns this
	 * one shared instance.
	 */
	private InstanceOfEditorPart instanceOfEditorPart = new AdministrationUnitInstanceOfEditorPart();

	/**
	 * Created in createPartControl; every action reads its selection, so none of them may run
	 * before the part control exists.
	 */
	private TableViewer viewer;

	/**
	 * The action objects are created once and reused, and fillContextMenu recomputes the enabled
	 * state of the view and delete actions each time it builds the menu.
	 */
	private CreateChargeAction createChargeAction = new CreateChargeAction();
	private ViewChargeAction viewChargeAction = new ViewChargeAction();
	private ViewChargeCategoriesAction viewChargeCategoriesAction = new ViewChargeCategoriesAction();
	private DeleteChargeAction deleteChargeAction = new DeleteChargeAction();

	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return instanceOfEditorPart;
	}

	/**
	 * Builds a one-column grid holding a composite laid out with TableColumnLayout. The four
	 * columns get weights 60, 90, 25 and 25, each with a minimum width of 100 pixels, so the
	 * description column takes the largest share of spare width.
	 */
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		
		Composite main = new Composite(parent, SWT.NONE);
		main.setBackground(parent.getBackground());
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		data.verticalAlignment = GridData.FILL;
		main.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		main.setLayout(layout);

		Composite tableComposite = new Composite(main, SWT.NONE);
		tableComposite.setBackground(main.getBackground());
		data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessVerticalSpace = true;
        data.verticalAlignment = GridData.FILL;
		data.horizontalSpan = 7;
		tableComposite.setLayoutData(data);
		TableColumnLayout tableLayout = new TableColumnLayout();
		tableComposite.setLayout(tableLayout);
		// MULTI allows several rows to be selected; view and delete are enabled only for exactly
		// one selected row, while the reports submenu adds one charge_id parameter per selected
		// row.
		viewer = new TableViewer(tableComposite, SWT.MULTI | SWT.FULL_SELECTION);

		TableViewerColumn col = new TableViewerColumn(viewer, SWT.NONE);
		col.setLabelProvider(new ChargeLabelProvider());
		col.getColumn().setMoveable(true);
		col.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.label.charge"));
		tableLayout.setColumnData(col.getColumn(),  new ColumnWeightData(60, 100));

		col = new TableViewerColumn(viewer, SWT.NONE);
		col.setLabelProvider(new ChargeDescriptionLabelProvider());
		col.getColumn().setMoveable(true);
		col.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.label.description"));
		tableLayout.setColumnData(col.getColumn(),  new ColumnWeightData(90, 100));	

		col = new TableViewerColumn(viewer, SWT.NONE);
		col.setLabelProvider(new ChargeUserSelectableLabelProvider());
		col.getColumn().setMoveable(true);
		col.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.label.isSelectable"));
		tableLayout.setColumnData(col.getColumn(),  new ColumnWeightData(25, 100));	

		col = new TableViewerColumn(viewer, SWT.NONE);
		col.setLabelProvider(new ChargeClientRegistrationEnabledLabelProvider());
		col.getColumn().setMoveable(true);
		col.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.label.isClientRegistrationEnabled"));
		tableLayout.setColumnData(col.getColumn(),  new ColumnWeightData(25, 100));	

		// The content provider takes the charge list passed to setInput, and the comparator then
		// decides row order, whatever the order of that list.
		viewer.setContentProvider(new TOListContentProvider());
		viewer.setComparator(new ChargeComparator());
		viewer.addDoubleClickListener(new ChargeDoubleClickListener());

		viewer.getTable().setHeaderVisible(true);

		createPopUpMenu(viewer.getTable());
		
		super.createPartControl(parent);
	}

	/**
	 * Empty, so activating the view does not move keyboard focus into the table.
	 */
	@Override
	public void setFocus() {

	}
	
	/**
	 * Create and charge categories are always added. View and delete are added every time but
	 * enabled only when exactly one row is selected. The reports submenu appears only when the
	 * report client returns at least one id matching the pattern below.
	 */
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		List<?> selectedObjects = ((IStructuredSelection)viewer.getSelection()).toList();
		final boolean isSelected = selectedObjects != null && selectedObjects.size() > 0;
		final boolean multipleSelected = selectedObjects != null && selectedObjects.size() > 1;
		viewChargeAction.setEnabled(isSelected && !multipleSelected);	
		deleteChargeAction.setEnabled(isSelected && !multipleSelected);			
		
		menuManager.add(createChargeAction);
		menuManager.add(viewChargeAction);
		menuManager.add(deleteChargeAction);
		menuManager.add(new Separator());
		menuManager.add(viewChargeCategoriesAction);	

		// add actions for reports associated with this view
		ReportClient reportClient = Activator.getDefault().getReportClient();

		// Matches ids that start with "charge" or "service.charge" in any case, for example
		// "Charge_Summary" or "SERVICE.CHARGE.list". Because of (?m), an id with any line starting
		// that way also matches.
		String regex = "(?i)(?m)^(charge|service\\.charge).*"; // (?i) = case-insensitive; (?m) = multi-line input, ^ = beginning of line
		Set<String> availableReports = reportClient.getList(regex);
		if(!availableReports.isEmpty()) {
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// Without a current editor or adapter, no admin_unit_id parameter is added, but the
			// matching reports are still listed.
			AdministrationUnitTO administrationUnit = currentEditor == null ? null : (AdministrationUnitTO)currentEditor.getAdapter(AdministrationUnitTO.class);
			if(administrationUnit != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(administrationUnit.getId()));
				reportParameters.add(reportParameter);
			}
			// Each selected row adds its own charge_id pair, so three selected charges give three
			// charge_id pairs after the admin_unit_id pair. The cast assumes every selected
			// element is a ChargeTO.
			if(isSelected) {
				for(ChargeTO charge : (List<ChargeTO>) selectedObjects) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("charge_id");
					reportParameter.setValue(String.valueOf(charge.getId()));
					reportParameters.add(reportParameter);
				}
			}

			// build a collection of reports which have configurable report requests
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			// Every request receives the same NameValuePairTO objects; addAll puts references to
			// them into each request's parameter list.
			for(String reportId : availableReports) {
				ReportRequestTO reportRequest = new ReportRequestTO();

				reportRequest.setId(reportId);
				reportRequest.getReportParameters().addAll(reportParameters);

				reportRequests.add(reportRequest);
			}
			// Sorting happens before the submenu is filled, so menu order follows
			// ReportRequestComparator rather than the set's iteration order.
			Collections.sort(reportRequests, new ReportRequestComparator());

			IMenuManager reportManager = new MenuManager(Messages.getString("reports"));
			for(ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportManager.add(reportAction);
			}		
			
			menuManager.add(new Separator());
			menuManager.add(reportManager);
		}
	}
	
	/**
	 * Needs a non-null currentEditor whose AdministrationUnitPlusTO adapter is not null. The
	 * reloaded list holds new objects, so the selection is carried over by matching ids rather
	 * than identity. For example, if the charge with id 7 was selected, the new ChargeTO with id 7
	 * is selected after the reload. newSelection follows the order of the new charges list.
	 */
	public void refreshViewFromEditor() {
		AdministrationUnitPlusTO administrationUnitPlus = (AdministrationUnitPlusTO)currentEditor.getAdapter(AdministrationUnitPlusTO.class);
		List<ChargeTO> charges = administrationUnitPlus.getCharges();
		List<?> originalSelection = ((IStructuredSelection)viewer.getSelection()).toList();
		List<ChargeTO> newSelection = new ArrayList<ChargeTO>();
		if(originalSelection != null && charges != null) {
			for(ChargeTO charge : charges) {
				for(Object selectedObject : originalSelection) {
					ChargeTO selectedCharge = (ChargeTO)selectedObject;
					if(selectedCharge.getId().equals(charge.getId())) {
						newSelection.add(charge);
					}	
				}
			}
		}
		// The input must be set before the selection, because a selection can only refer to
		// elements in the current input. The false argument means the viewer does not scroll to
		// reveal the selection.
		viewer.setInput(charges);
		viewer.setSelection(new StructuredSelection(newSelection), false);

	}
	
	/**
	 * Clearing the input empties the table and drops any selection.
	 */
	public void cleanUpView() {
		viewer.setInput(null);
	}

	/**
	 * The charge field carries the object through preRepeatableRun, repeatableRun and
	 * postRepeatableRun. It starts null, which makes repeatableRun return without doing anything.
	 */
	class CreateChargeAction extends RepeatableAction {
		private ChargeTO charge;

		public CreateChargeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.createCharge"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.create.error.description"));
		}

		/**
		 * Prepares a fresh charge bound to the editor's unit id, with user-selectable defaulting
		 * to true. This assumes the editor has an AdministrationUnitTO adapter.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			AdministrationUnitTO administrationUnit = (AdministrationUnitTO)currentEditor.getAdapter(AdministrationUnitTO.class);

			charge = new ChargeTO();
			charge.setAdministrationUnitId(administrationUnit.getId());
			charge.setUserSelectable(true);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Set to true on entry and switched to false only after the user presses OK, before
			// the web service call is made.
			this.showDialogOnError(true);
			// Stops at once when the incoming status has CANCEL severity or no charge was
			// prepared.
			if(this.charge == null || status.getSeverity() == IStatus.CANCEL) return;

			String errorMessage = null;
			if(status.getSeverity() == IStatus.ERROR) {
				errorMessage = this.getErrorMessage();
				// With ERROR severity, the dialog's error text is the action's error message,
				// followed by ", " and the exception message when an exception is attached.
				errorMessage += status.getException() == null ? "" : ", " + status.getException().getMessage();
			}
			
			ChargeEditDialog chargeEditDialog = new ChargeEditDialog(Display.getDefault().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.charge.create.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.charge.create.description"), 
					errorMessage);
			chargeEditDialog.setCharge(charge);
			chargeEditDialog.setBlockOnOpen(true);
			if(chargeEditDialog.open() == Window.OK) {
				this.showDialogOnError(false);

				SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// The charge is read back from the dialog before it is sent. The id returned by
				// createCharge is stored on that object so postRepeatableRun can find it.
				charge = chargeEditDialog.getCharge();
				Long chargeId = client.createCharge(charge);
				charge.setId(chargeId);
				// The status set here decides the next step: OK lets postRepeatableRun continue,
				// and CANCEL makes it return.
				this.getStatusAdapter().setStatus(Status.OK_STATUS);
			}
			else {
				this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Does nothing unless the last run ended with OK severity.
			if(status == null || status.getSeverity() != IStatus.OK) return;

			((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
			// After the editor is reset, the local charge is swapped for the object in the
			// reloaded list with the same id, so the selection refers to an element the viewer
			// holds. If no match is found, the local object stays in use.
			AdministrationUnitPlusTO administrationUnit = (AdministrationUnitPlusTO)currentEditor.getAdapter(AdministrationUnitPlusTO.class);
			if(administrationUnit != null) {
				for(ChargeTO existingCharge : administrationUnit.getCharges()) {
					if(existingCharge.getId().equals(charge.getId())) {
						charge = existingCharge;
						break;
					}
				}
			}

			// The selection must be set first, because ViewChargeAction opens its dialog for the
			// first selected element, which here is the new charge.
			viewer.setSelection(new StructuredSelection(charge));
			viewChargeAction.run();
		}
	}
	
	/**
	 * Opens the view dialog for the first selected element and silently ignores anything that is
	 * not a ChargeTO. Pressing OK in the dialog resets the editor input.
	 */
	class ViewChargeAction extends Action {
		public ViewChargeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.charge.edit.action"));
		}

		@Override
		public void run() {
			try {
				Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
				if(selectedObject instanceof ChargeTO == false) return;

				AdministrationUnitPlusTO administrationUnit = (AdministrationUnitPlusTO)currentEditor.getAdapter(AdministrationUnitPlusTO.class);
				ChargeTO charge = (ChargeTO)selectedObject;

				ChargeViewDialog chargeViewDialog = new ChargeViewDialog(Display.getDefault().getActiveShell(), 
						Messages.getString("net.fenvinex.spikeclient.core.charge.view.title"), 
						String.format(Messages.getString("net.fenvinex.spikeclient.core.charge.view.description"), administrationUnit.getAdministrationUnit().getName()));
				chargeViewDialog.setChargeId(charge.getId());
				chargeViewDialog.setBlockOnOpen(true);
				if(chargeViewDialog.open() == Window.OK) {
					((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
				}
			}
			
			catch(CoreException e) {
				// A CANCEL status is only logged. Any other status is shown to the user and also
				// logged.
				if(e.getStatus() != null && e.getStatus().getSeverity() != IStatus.CANCEL) StatusManager.getManager().handle(e.getStatus(), StatusManager.SHOW);
				StatusManager.getManager().handle(e.getStatus(), StatusManager.LOG);
			}
		}
	}
	
	/**
	 * Opens the categories dialog locked to the current unit's id. Pressing OK resets the editor
	 * input, and a CoreException is handled the same way as in ViewChargeAction.
	 */
	class ViewChargeCategoriesAction extends Action {
		public ViewChargeCategoriesAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.view.action"));
		}

		@Override
		public void run() {
			try {
				AdministrationUnitPlusTO administrationUnit = (AdministrationUnitPlusTO)currentEditor.getAdapter(AdministrationUnitPlusTO.class);
				// Without an adapter on the current editor, the action does nothing.
				if(administrationUnit == null) return;
				Long administrationUnitId = administrationUnit.getAdministrationUnit().getId();

				ChargeCategoriesViewDialog chargeCategoriesViewDialog = new ChargeCategoriesViewDialog(Display.getDefault().getActiveShell(), 
						Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.view.title"), 
						Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.view.description"));
				chargeCategoriesViewDialog.setLockAdministrationUnit(true);
				chargeCategoriesViewDialog.setAdministrationUnitId(administrationUnitId);
				chargeCategoriesViewDialog.setBlockOnOpen(true);
				if(chargeCategoriesViewDialog.open() == Window.OK) {
					((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
				}
			}
			
			catch(CoreException e) {
				if(e.getStatus() != null && e.getStatus().getSeverity() != IStatus.CANCEL) StatusManager.getManager().handle(e.getStatus(), StatusManager.SHOW);
				StatusManager.getManager().handle(e.getStatus(), StatusManager.LOG);
			}
		}
	}

	/**
	 * Deletes the first selected charge after the user confirms. On success the editor input is
	 * reset; a CoreException is reported through StatusUtil with the delete error message.
	 */
	class DeleteChargeAction extends Action {
		public DeleteChargeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge"));
		}

		@Override
		public void run() {
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			ChargeTO charge = selectedObject instanceof ChargeTO ? (ChargeTO)selectedObject : null;
			// A charge without an id is ignored, as is a selection that is empty or not a
			// ChargeTO.
			if(charge == null || charge.getId() == null) return;

			boolean confirmed = MessageDialog.openConfirm(
					Display.getCurrent().getActiveShell(), 
					Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge.confirm.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge.confirm.message"));

			if(confirmed) {				
				try {
					SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();				
					client.deleteCharge(charge.getId());
					((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
				}
				catch(CoreException ce) {
					StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge.error"), ce);
				}
			}
		}
	}
	
	/**
	 * Matches only AdministrationUnitEditor parts, including any of its subclasses.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		public boolean isInstanceOf(IWorkbenchPart workbenchpart) {
			return workbenchpart instanceof AdministrationUnitEditor;
		}
	}	
	
	/**
	 * A double-click does the same as the View action and acts on the first selected row.
	 */
	class ChargeDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent doubleclickevent) {
			viewChargeAction.run();
		}
	}

	/**
	 * Shows the charge name in bold. A missing element or a null name shows the localized
	 * "unknown" text instead.
	 */
	private static class ChargeLabelProvider extends StyledCellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			ChargeTO charge = element instanceof ChargeTO ? (ChargeTO)element : null;
			String chargeName = charge != null && charge.getName() != null ? charge.getName() : Messages.getString("unknown");

			StyledString styledString = new StyledString(chargeName, chargeNameStyler);

			// update cell with configured styles
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}	

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			// Row height is 1.5 times the font height, with the fraction cut off; a font height of
			// 15 gives 22.5, so the row is 22 pixels. All four providers use the same rule, so
			// rows stay even.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
		
		/**
		 * Created once per provider. The bold variant of the default font comes from the JFace
		 * font registry, so it tracks the current default font.
		 */
		private final StyledString.Styler chargeNameStyler = new StyledString.Styler() {
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
			}
		};
	}
	
	private static class ChargeDescriptionLabelProvider extends StyledCellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			ChargeTO charge = element instanceof ChargeTO ? (ChargeTO)element : null;
			String description = charge != null && charge.getDescription() != null ? charge.getDescription() : "";

			// Newlines become spaces so a multi-line description stays on one row, for example
			// "a\nb" shows as "a b". Carriage returns are left as they are.
			StyledString styledString = new StyledString(description.replace('\n', ' '), chargeDescriptionStyler);

			// update cell with configured styles
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}	

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
		
		private final StyledString.Styler chargeDescriptionStyler = new StyledString.Styler() {
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
			}
		};
	}
	
	private static class ChargeUserSelectableLabelProvider extends StyledCellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			ChargeTO charge = element instanceof ChargeTO ? (ChargeTO)element : null;
			// A null flag counts as false, so such a charge gets the No icon.
			boolean userSelectable = charge != null && Boolean.TRUE.equals(charge.isUserSelectable());

			Image userSelectableIndicator = userSelectable 
					? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("Yes_16.png")	
					: net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("No_16.png");

			cell.setImage(userSelectableIndicator);
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}	
	
	private static class ChargeClientRegistrationEnabledLabelProvider extends StyledCellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			ChargeTO charge = element instanceof ChargeTO ? (ChargeTO)element : null;
			// Same logic as the user-selectable column, but reads the client-registration flag;
			// the local variable names are reused from that provider.
			boolean userSelectable = charge != null && Boolean.TRUE.equals(charge.isClientRegistrationEnabled());

			Image userSelectableIndicator = userSelectable 
					? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("Yes_16.png")	
					: net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("No_16.png");

			cell.setImage(userSelectableIndicator);
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}

	}

	/**
	 * Puts user-selectable charges first, then sorts by name ignoring case. Null names compare as
	 * the localized "unknown" text, and pairs that are not both ChargeTO compare equal. For
	 * example, a selectable "zeta" comes before a non-selectable "alpha", and among selectable
	 * charges "alpha" comes before "Beta".
	 */
	private class ChargeComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if(e1 instanceof ChargeTO && e2 instanceof ChargeTO) {
				ChargeTO charge1 = (ChargeTO)e1;
				ChargeTO charge2 = (ChargeTO)e2;

				// sort by user-selectable flag; user-selectable charges at top of list
				if(result == 0) {
					boolean isUserSelectable1 = charge1 != null ? Boolean.TRUE.equals(charge1.isUserSelectable()) : false;
					boolean isUserSelectable2 = charge2 != null ? Boolean.TRUE.equals(charge2.isUserSelectable()) : false;
					if(isUserSelectable1 && !isUserSelectable2) result = -1;					
					else if(!isUserSelectable1 && isUserSelectable2) result = 1;
				}

				// then order alphabetically by name
				if(result == 0) result = (charge1.getName() != null ? charge1.getName() : Messages.getString("unknown")).compareToIgnoreCase(charge2.getName() != null ? charge2.getName() : Messages.getString("unknown"));
			}
			// Zero leaves equal rows in no defined order between themselves, for example two
			// non-selectable charges both named "Fee".
			return result;
		}
	}
}
