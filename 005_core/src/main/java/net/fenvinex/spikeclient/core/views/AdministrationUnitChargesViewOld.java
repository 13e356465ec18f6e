/*
 * Shows the charges of the administration unit open in an AdministrationUnitEditor as a two-column
 * owner-drawn table, and offers create, view, delete, charge-category and report actions on them.
 * refreshViewFromEditor reads the charge list from the editor's AdministrationUnitPlusTO adapter.
 * It rebuilds a pair of TextLayoutManager cells per charge, keyed by charge id, then sets the
 * viewer input and restores the selection. The paint and measure listeners look those cells up by
 * the row's charge id, so the layouts must exist before the input is set. Actions that change data
 * reset the editor's input so it reloads from the server.
 */
package net.fenvinex.spikeclient.core.views;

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
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.ChargeCategoriesViewDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChargeViewDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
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
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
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

/**
 * Every action and the instance-of check assume the inherited currentEditor is an
 * AdministrationUnitEditor and cast it to that type.
 */
public class AdministrationUnitChargesViewOld extends GenericEditorViewPart {

	/** the instance of editor part object */
	private InstanceOfEditorPart instanceOfEditorPart;

	/** the viewer */
	private TableViewer viewer;
	private CreateChargeAction createChargeAction;
	private ViewChargeAction viewChargeAction;
	private ViewChargeCategoriesAction viewChargeCategoriesAction;
	private DeleteChargeAction deleteChargeAction;
	private Image yesImage;
	private Image noImage;
	/**
	 * Maps a charge id to its two cell layouts: index 0 draws name and description, index 1 the
	 * selectable icon and label. The index equals the SWT column index in paint and measure
	 * events; a duplicate id replaces the earlier pair.
	 */
	private Map<Long, TextLayoutManager[]> textLayoutManagers;
	private TextStyle headingTextStyle;
	private TextStyle valueTextStyle;
	private Font headingFont;
	private Font valueFont;

	/**
	 * Create AdministrationUnitChargesViewOld object
	 */
	public AdministrationUnitChargesViewOld() {
		super();
		// Both images come from the plugin's image registry, which owns them, so dispose does not
		// release them here.
		yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png"); //$NON-NLS-1$
		noImage = Activator.getDefault().getImageRegistry().get("No_16.png"); //$NON-NLS-1$
		textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();
		instanceOfEditorPart = new AdministrationUnitInstanceOfEditorPart();

		// load up the styles we will use
		this.headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		this.valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		this.headingTextStyle = new TextStyle(headingFont, null, null);
		this.valueTextStyle = new TextStyle(valueFont, null, null);
		// A positive rise lifts value text 3 pixels above the baseline of the surrounding run.
		this.valueTextStyle.rise = 3;

		// The actions are created once and reused; fillContextMenu only toggles their enablement
		// each time the menu is built.
		createChargeAction = new CreateChargeAction();
		viewChargeAction = new ViewChargeAction();
		viewChargeCategoriesAction = new ViewChargeCategoriesAction();
		deleteChargeAction = new DeleteChargeAction();
	}

	/**
	 * Get the instance of editor part object.
	 * 
	 * @return is instanceofeditor part object
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return this.instanceOfEditorPart;
	}

	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION);
		// The label provider draws nothing because every cell is painted by PaintListener from the
		// cached layouts.
		viewer.setLabelProvider(new EmptyLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());

		Table table = viewer.getTable();
		TableColumn col0 = new TableColumn(table, SWT.NULL);
		// Columns start 1 pixel wide and are only grown by MeasureItemListener to the widest item
		// measured.
		col0.setWidth(1);
		TableColumn col1 = new TableColumn(table, SWT.NULL);
		col1.setWidth(1);

		// PaintItem and MeasureItem make the table owner-drawn, so row height and cell content
		// come from TextLayoutManager.
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());

		createPopUpMenu(table);
		viewer.addDoubleClickListener(new ChargeDoubleClickListener());
		viewer.setComparator(new ChargeComparator());

		// The base class is called only after the table, menu and listeners exist.
		super.createPartControl(parent);
	}

	/**
	 * Returns null for any column index other than 0 or 1. Cell spacing is 20 pixels and line
	 * spacing half of that, 10.
	 */
	private TextLayoutManager createTextLayoutManager(ChargeTO charge, int columnIndex) {
		TextLayoutManager textLayoutManager = null;

		int cellSpacing = 20;
		int lineSpacing = cellSpacing / 2;

		switch (columnIndex) {
		case 0:
			// charge name, description
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), cellSpacing, lineSpacing);
			textLayoutManager.addTextLayoutString(charge.getName(), headingTextStyle);
			// The description is optional; the leading newline puts it on a second line in the
			// raised value style.
			if (charge.getDescription() != null) {
				textLayoutManager.addTextLayoutString("\n" + charge.getDescription(), valueTextStyle);
			}
			textLayoutManager.applyStyles();
			break;
		case 1:
			// isSelectable
			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), cellSpacing, lineSpacing);
			// A null or false isUserSelectable both show the "no" image; only TRUE shows "yes".
			Image chargeSelectableImage = (charge.isUserSelectable() == null || !charge.isUserSelectable().booleanValue()) ? noImage
					: yesImage;
			textLayoutManager.addTextLayoutImage(chargeSelectableImage, 0, 0);
			textLayoutManager.addTextLayoutString(
					"  " + Messages
							.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.label.isSelectable"), //$NON-NLS-1$
					valueTextStyle);
			// Styles are applied after all strings and images have been added.
			textLayoutManager.applyStyles();
			break;
		}

		return textLayoutManager;
	}

	@Override
	public void setFocus() {
	}

	protected void fillContextMenu(IMenuManager menuManager) {
		// View and delete need a selection; create and charge categories stay enabled at all
		// times.
		boolean isSelection = viewer != null && !viewer.getSelection().isEmpty();
		viewChargeAction.setEnabled(isSelection);
		deleteChargeAction.setEnabled(isSelection);
		menuManager.add(createChargeAction);
		menuManager.add(viewChargeAction);
		menuManager.add(deleteChargeAction);
		menuManager.add(new Separator());
		menuManager.add(viewChargeCategoriesAction);
		// build the list of available reports
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// The pattern is case-insensitive and multiline and keeps report ids starting with
		// "charge" or "service.charge". For example "charge.summary" and "Service.Charge.List"
		// match, while "admin.charge" does not.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(charge|service\\.charge).*"); //$NON-NLS-1$
		if (!availableReports.isEmpty()) {

			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			// currentEditor is dereferenced without a null check here.
			AdministrationUnitTO administrationUnit = (AdministrationUnitTO) currentEditor
					.getAdapter(AdministrationUnitTO.class);
			if (administrationUnit != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id"); //$NON-NLS-1$
				reportParameter.setValue(String.valueOf(administrationUnit.getId()));
				reportParameters.add(reportParameter);
			}
			// Each selected charge adds its own "charge_id" pair, so the same name can repeat. For
			// example, unit 7 with charges 3 and 5 selected gives admin_unit_id=7, charge_id=3,
			// charge_id=5.
			if (isSelection) {
				List<ChargeTO> selectedObjects = ((IStructuredSelection) viewer.getSelection()).toList();
				for (ChargeTO charge : selectedObjects) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("charge_id"); //$NON-NLS-1$
					reportParameter.setValue(String.valueOf(charge.getId()));
					reportParameters.add(reportParameter);
				}
			}
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				// The same NameValuePairTO objects are added to every request rather than
				// per-request copies.
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}
			// Menu order comes from ReportRequestComparator, not from the iteration order of the
			// set.
			Collections.sort(reportRequests, new ReportRequestComparator());
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports")); //$NON-NLS-1$
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			// The separator and Reports submenu are added only when at least one report matched.
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void refreshViewFromEditor() {

		// update local data
		AdministrationUnitPlusTO administrationUnitPlus = (AdministrationUnitPlusTO) currentEditor
				.getAdapter(AdministrationUnitPlusTO.class);
		// The adapter result is used without a null check, so the editor must supply an
		// AdministrationUnitPlusTO.
		List<ChargeTO> charges = administrationUnitPlus.getCharges();

		// create layouts for all charges
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		// The old layouts are disposed before the map is cleared so their SWT TextLayout resources
		// are released and not just dropped.
		textLayoutManagers.clear();
		for (ChargeTO charge : charges) {
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[2];
			textLayoutManagerRow[0] = createTextLayoutManager(charge, 0);
			textLayoutManagerRow[1] = createTextLayoutManager(charge, 1);
			textLayoutManagers.put(charge.getId(), textLayoutManagerRow);
		}

		// The selection is read before setInput, because the new input replaces the row objects.
		Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		ChargeTO selectedCharge = null;
		if (selectedObject != null && (selectedObject instanceof ChargeTO)) {
			selectedCharge = (ChargeTO) selectedObject;
		}
		// Layouts are built before this call so paint and measure events for the new rows find
		// their cells.
		viewer.setInput(charges);

		// try to reselect object in the table, if it exists
		if (selectedCharge != null && charges != null) {
			// The match is by id because the reloaded list holds new ChargeTO instances. There is
			// no break, so with duplicate ids the last match is selected, and true scrolls it into
			// view.
			for (ChargeTO charge : charges) {
				if (selectedCharge.getId().equals(charge.getId())) {
					viewer.setSelection(new StructuredSelection(charge), true);
				}
			}
		}
	}

	@Override
	public void dispose() {
		// Releases the cached layouts; the map itself is left populated.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		super.dispose();
	}

	@Override
	public void cleanUpView() {
		// Clears the rows only; the cached layouts stay until the next refresh or dispose.
		viewer.setInput(null);
	}

	/** inner class to create a charge */
	class CreateChargeAction extends RepeatableAction {
		/**
		 * Holds the charge being created, shared between the three overridden hooks of
		 * RepeatableAction.
		 */
		private ChargeTO charge;

		public CreateChargeAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.administrationunit.view.charges.action.createCharge")); //$NON-NLS-1$
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.create.error.description")); //$NON-NLS-1$
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// get administration unit id from current editor
			AdministrationUnitTO administrationUnit = (AdministrationUnitTO) currentEditor
					.getAdapter(AdministrationUnitTO.class);

			// create charge object
			charge = new ChargeTO();
			// A new charge belongs to the unit in the current editor and is user-selectable by
			// default.
			charge.setAdministrationUnitId(administrationUnit.getId());
			charge.setUserSelectable(true);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
			// Nothing is shown when no charge was prepared or the incoming status is CANCEL.
			if (charge == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String dialogErrorMessage = null;
			// With an ERROR status the dialog opens with the action's error message, plus ", " and
			// the exception message when an exception is attached.
			if (status.getSeverity() == IStatus.ERROR) {
				dialogErrorMessage = getErrorMessage()
						+ (((status.getException() == null) ? "" : ", " + status.getException().getMessage())); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// create dialog and display to client
			ChargeEditDialog dialog = new ChargeEditDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.charge.create.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.charge.create.description"), //$NON-NLS-1$
					dialogErrorMessage);
			// The dialog edits the prepared charge and returns the edited object through
			// getCharge.
			dialog.setCharge(charge);
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				// Error dialogs are switched off before the web service call.
				showDialogOnError(false);
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				charge = dialog.getCharge();
				// The server returns the new id, which is stored on the charge so
				// postRepeatableRun can find it after the reload.
				Long chargeId = wsClient.createCharge(charge);
				charge.setId(chargeId);
				// OK here drives postRepeatableRun to reload and select; cancelling the dialog
				// sets CANCEL instead.
				getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// The reload, reselect and view steps run only after a successful create.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// refresh the editor data
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());

				// try to get actual charge object
				AdministrationUnitPlusTO administrationUnit = (AdministrationUnitPlusTO) currentEditor
						.getAdapter(AdministrationUnitPlusTO.class);
				// The local charge is swapped for the matching instance in the editor's reloaded
				// list; if no id matches, the local object is kept.
				if (administrationUnit != null) {
					for (ChargeTO candidateCharge : administrationUnit.getCharges()) {
						if (candidateCharge.getId().equals(charge.getId())) {
							charge = candidateCharge;
							break;
						}
					}
				}

				// select newly entered charge, and then run view action
				viewer.setSelection(new StructuredSelection(charge));
				// Opens the view dialog on the newly created charge straight away.
				viewChargeAction.run();
			}
		}
	}

	/**
	 * Create delete charge action class
	 */
	class DeleteChargeAction extends Action {

		/**
		 * Create delete charge action object
		 */
		public DeleteChargeAction() {
			super(
					Messages.getString(
							"net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge")); //$NON-NLS-1$
		}

		/**
		 * Delete selected charge
		 */
		public void run() {
			// Only the first selected element is deleted, even with a multiple selection.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			ChargeTO charge = selectedObject instanceof ChargeTO ? (ChargeTO) selectedObject : null;
			// Non-charge selections and charges without an id are ignored without a message.
			if (charge == null || charge.getId() == null) {
				return;
			}
			boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
					Messages.getString(
							"net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge.confirm.title"), //$NON-NLS-1$
					Messages.getString(
							"net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge.confirm.message")); //$NON-NLS-1$
			if (confirmed) {
				try {
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// After a successful delete the editor input is reset so the editor reloads
					// the unit without the charge.
					wsClient.deleteCharge(charge.getId());
					((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
				} catch (CoreException ce) {
					// A CoreException from the client or reload is reported through StatusUtil
					// with the delete error message.
					StatusUtil.handleException(Messages.getString(
							"net.fenvinex.spikeclient.core.administrationunit.view.charges.action.deleteCharge.error"), //$NON-NLS-1$
							ce);
				}
			}
		}

	}

	/**
	 * Inner class that launches the view charge dialog
	 */
	class ViewChargeAction extends Action {
		/** create view charge action ojbect */
		public ViewChargeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.charge.edit.action")); //$NON-NLS-1$
		}

		/** run method */
		public void run() {
			try {
				// Non-charge or empty selections do nothing.
				Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
				if (selectedObject instanceof ChargeTO) {
					// The unit is used without a null check to format the dialog description with
					// its name.
					AdministrationUnitPlusTO administrationUnit = (AdministrationUnitPlusTO) currentEditor
							.getAdapter(AdministrationUnitPlusTO.class);
					ChargeTO charge = (ChargeTO) selectedObject;
					ChargeViewDialog dialog = new ChargeViewDialog(Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.charge.view.title"), //$NON-NLS-1$
							String.format(
									Messages.getString("net.fenvinex.spikeclient.core.charge.view.description"), //$NON-NLS-1$
									administrationUnit.getAdministrationUnit().getName()));
					dialog.setChargeId(charge.getId());
					dialog.setBlockOnOpen(true);
					// Only OK triggers an editor reload; any other return leaves the data as
					// loaded.
					if (dialog.open() == Window.OK) {
						((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
					}
				}
			} catch (CoreException coreException) {
				// for non-cancels, show the status; always log it
				if (coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
				}
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
			}

		}
	}

	/**
	 * Inner class that launches the edit charge categories dialog
	 */
	class ViewChargeCategoriesAction extends Action {
		/** create view charge categories action ojbect */
		public ViewChargeCategoriesAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.view.action")); //$NON-NLS-1$
		}

		/** run method */
		public void run() {
			try {
				AdministrationUnitPlusTO administrationUnit = (AdministrationUnitPlusTO) currentEditor
						.getAdapter(AdministrationUnitPlusTO.class);
				// Without an AdministrationUnitPlusTO the dialog is not opened.
				if (administrationUnit != null) {
					Long administrationUnitId = administrationUnit.getAdministrationUnit().getId();
					ChargeCategoriesViewDialog dialog = new ChargeCategoriesViewDialog(
							Display.getDefault().getActiveShell(),
							Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.view.title"), //$NON-NLS-1$
							Messages.getString(
									"net.fenvinex.spikeclient.core.chargeCategories.view.description")); //$NON-NLS-1$
					// The dialog is fixed to this view's unit id.
					dialog.setLockAdministrationUnit(true);
					dialog.setAdministrationUnitId(administrationUnitId);
					dialog.setBlockOnOpen(true);
					if (dialog.open() == Window.OK) {
						((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
					}
				}
			} catch (CoreException coreException) {
				// for non-cancels, show the status; always log it
				if (coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL) {
					// Non-cancel statuses are shown; the following handle call logs every status.
					StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
				}
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
			}

		}
	}

	/**
	 * A double-click runs the view action, so it acts on the first selected charge.
	 */
	class ChargeDoubleClickListener implements IDoubleClickListener {
		/**
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
		 */
		public void doubleClick(DoubleClickEvent event) {
			viewChargeAction.run();
		}
	}

	/**
	 * Paints one cell by handing the event to the layout for the row's charge and the event's
	 * column.
	 */
	class PaintListener implements Listener {
		/**
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event e) {
			// delegate painting to the text layout of the charge's cell
			if (e.item != null && e.item instanceof TableItem && e.item.getData() != null
					&& (e.item.getData() instanceof ChargeTO)) {
				ChargeTO charge = (ChargeTO) e.item.getData();
				TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(charge.getId());
				// The bound check skips cells with no layout pair or a column index past the
				// array.
				if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1) {
					textLayoutManagerRow[e.index].handleEvent(e);
				}
			}
		}
	}

	/**
	 * Lets the cell layout set the item's measured size, then grows the column to fit.
	 */
	class MeasureItemListener implements Listener {
		/**
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event e) {
			// delegate measuring to the text layout of the charge's cell
			if (e.item != null && e.item instanceof TableItem) {
				if (e.item.getData() != null && (e.item.getData() instanceof ChargeTO)) {
					ChargeTO charge = (ChargeTO) e.item.getData();
					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(charge.getId());
					if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1) {
						textLayoutManagerRow[e.index].handleEvent(e);
					}
				}
				// widen the column to fit the measured item; columns are never shrunk
				if (viewer.getTable().getColumn(e.index).getWidth() < e.width) {
					viewer.getTable().getColumn(e.index).setWidth(e.width);
				}
			}
		}
	}

	/**
	 * Sorts charges by name, ignoring case; if either element is not a ChargeTO the pair compares
	 * equal.
	 */
	private class ChargeComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if ((e1 instanceof ChargeTO) && (e2 instanceof ChargeTO)) {
				ChargeTO charge1 = (ChargeTO) e1;
				ChargeTO charge2 = (ChargeTO) e2;
				result = charge1.getName().compareToIgnoreCase(charge2.getName());
			}
			return result;
		}
	}

	/**
	 * Administration unit instanceof editor part implementation
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
		/**
		 * Get value indicating whether the part is an administration unit editor object
		 * 
		 * @param part
		 *            the part
		 * @return is administration unit editor object
		 */
		public boolean isInstanceOf(IWorkbenchPart part) {
			// True only for AdministrationUnitEditor, the type every action casts currentEditor
			// to.
			return part instanceof AdministrationUnitEditor;
		}
	}
}
