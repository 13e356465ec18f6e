/*
 * A workbench view that lists the child relationships of the adult shown in the active
 * AdultEditor, in a four-column table, and lets the user add, edit, delete and open them. The
 * inherited currentEditor supplies the data: refreshViewFromEditor reads its PersonPlusTO adapter,
 * makes the child relationship list the table input, and restores the previous selection by id.
 * The add, update and delete actions call the web-service client. After a successful change they
 * give the editor a fresh AdultEditorInput for the same person id. The label providers and the
 * comparator look up child names and relationship types through the client while rendering and
 * sorting. A mouse-down listener records the clicked column, which the double-click listener reads
 * to choose between opening the child and editing the relationship.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.RelationshipEditDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.AdultEditorInput;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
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
import org.eclipse.ui.PartInitException;

public class RelatedChildrenView extends GenericEditorViewPart {

	/**
	 * Filter returned by getInstanceOfEditorPartObject; its test accepts only AdultEditor parts,
	 * so the view binds only to adult editors.
	 */
	private InstanceOfEditorPart ioep = null;

	private TableViewer viewer;

	/**
	 * Index of the column under the last mouse press on a row, or null when the press hit no row
	 * or no cell. FocusTableColumnListener writes it and RelationshipDoubleClickListener reads it.
	 */
	private Integer focusColumn = null;

	/**
	 * The actions are built once in the constructor and shared by the context menu and the
	 * double-click listener; fillContextMenu resets their enablement each time the menu opens.
	 */
	private OpenChildAction openChildAction;
	private AddRelationshipAction addRelationshipAction;
	private UpdateRelationshipAction editRelationshipAction;
	private DeleteRelationshipAction deleteRelationshipAction;

	/**
	 * Everything is created here, before createPartControl, so the listeners and menu code can use
	 * these fields as soon as the widgets exist.
	 */
	public RelatedChildrenView() {
		ioep = new ChildInstanceOfEditorPart();

		openChildAction = new OpenChildAction();
		addRelationshipAction = new AddRelationshipAction();
		editRelationshipAction = new UpdateRelationshipAction();
		deleteRelationshipAction = new DeleteRelationshipAction();
	}

	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());

		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);

		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		composite.setLayout(layout);

		// TableColumnLayout must be the layout of the table's own parent, so the table gets a
		// dedicated composite with no other children.
		final Composite viewerComposite = new Composite(composite, SWT.BORDER);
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

		// SWT.MULTI allows several rows to be selected; fillContextMenu turns the single-row
		// actions off when more than one row is selected, but report parameters take every
		// selected row.
		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new ChildLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.label.child")); //$NON-NLS-N$
		// The weights 50:25:25:25 share the width in that ratio, with each column at least 100
		// pixels wide; at 500 pixels the columns get 200, 100, 100 and 100.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new RelationshipLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.label.relationship")); //$NON-NLS-N$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CollectionAuthorityLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.label.hasCollectionAuth")); //$NON-NLS-N$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AllowedAccessLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.label.isAllowedAccess")); //$NON-NLS-N$
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		viewer.setContentProvider(new TOListContentProvider());
		// Sorts guardians before other relationships, then by child name; see
		// RelationshipComparator.
		viewer.setComparator(new RelationshipComparator());
		viewer.addDoubleClickListener(new RelationshipDoubleClickListener());
		// Each press on the table updates focusColumn, so the double-click handler can tell which
		// cell was hit.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		viewer.getTable().setHeaderVisible(true);

		// hook context menu
		createPopUpMenu(viewer.getTable());

		super.createPartControl(parent);
	}

	@Override
	public void setFocus() {
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		// viewer is null if the menu is filled before createPartControl has run; nothing then
		// counts as selected.
		final List<?> selectedObjects = (viewer == null) ? null : ((IStructuredSelection) viewer.getSelection()).toList();
		final boolean isSelected = (selectedObjects != null) && (selectedObjects.size() > 0);
		final boolean multipleSelected = (selectedObjects != null) && (selectedObjects.size() > 1);

		// Edit, delete and open work on the first selected element only, so they need exactly one
		// row; add is never disabled here.
		editRelationshipAction.setEnabled(isSelected && !multipleSelected);
		deleteRelationshipAction.setEnabled(isSelected && !multipleSelected);
		openChildAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(addRelationshipAction);
		menuManager.add(editRelationshipAction);
		menuManager.add(deleteRelationshipAction);

		menuManager.add(new Separator());

		menuManager.add(openChildAction);

		// The reports offered come from the reporting plug-in's client and are looked up again
		// each time the menu opens.
		final ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Case-insensitive, multiline pattern: ids such as "Child_Attendance" or
		// "person.child.summary" match, and "adult.list" does not.
		final Set<String> availableReports = reportClient.getList("(?i)(?m)^(child|person\\.child).*");

		if (!availableReports.isEmpty()) {
			// With no current editor there is no person, so the reports get only child_id
			// parameters.
			final PersonPlusTO personPlusTO = currentEditor == null ? null : (PersonPlusTO) currentEditor.getAdapter(PersonPlusTO.class);
			// @formatter:off
			final List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			if (personPlusTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("person_id");
				reportParameter.setValue(String.valueOf(personPlusTO.getPerson().getId()));
				reportParameters.add(reportParameter);
			}
			// Adds one child_id pair per selected row; with three rows selected, each request
			// carries three child_id entries. The cast holds because the table input is a list of
			// ChildRelationshipTO.
			if (isSelected) {
				for (final ChildRelationshipTO relationship : (List<ChildRelationshipTO>) selectedObjects) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("child_id");
					reportParameter.setValue(String.valueOf(relationship.getChildId()));
					reportParameters.add(reportParameter);
				}
			}
			// Every request gets the same parameter list, built from the selection at the moment
			// the menu opens.
			final List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (final String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}
			// The order comes from ReportRequestComparator, applied before the menu items are
			// created.
			Collections.sort(reportRequests, new ReportRequestComparator());

			final IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (final ReportRequestTO reportRequest : reportRequests) {
				final GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			// The separator and the reports submenu are added only when at least one report id
			// matched the pattern.
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
			// @formatter:on
		}
	}

	/**
	 * Needs a currentEditor whose PersonPlusTO adapter is non-null; it is called when the view
	 * follows an adult editor.
	 */
	public void refreshViewFromEditor() {
		final PersonPlusTO person = (PersonPlusTO) currentEditor.getAdapter(PersonPlusTO.class);
		final List<ChildRelationshipTO> childRelationships = person.getChildRelationships();

		// The selection is captured before setInput, because the new input holds different objects
		// and only the relationship ids can be matched afterwards.
		final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		ChildRelationshipTO selectedRelationship = null;
		if ((selectedObject != null) && (selectedObject instanceof ChildRelationshipTO)) {
			selectedRelationship = (ChildRelationshipTO) selectedObject;
		}
		viewer.setInput(childRelationships);
		if ((selectedRelationship != null) && (childRelationships != null)) {
			for (final ChildRelationshipTO childRelationship : childRelationships) {
				// Matches on id because the objects in the new list are not the ones previously
				// selected. The selected relationship's id must be non-null for equals.
				if ((selectedRelationship.getId().equals(childRelationship.getId()))) {
					// Passing true also scrolls the table so that the restored row is visible.
					viewer.setSelection(new StructuredSelection(childRelationship), true);
				}
			}
		}
	}

	@Override
	public void cleanUpView() {
		// A null input empties the table when the view is detached from its editor.
		viewer.setInput(null);
	}

	// ===============================================================================
	// SUPPORTING INNER CLASSES
	// ===============================================================================

	class ChildInstanceOfEditorPart implements InstanceOfEditorPart {
		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return (part instanceof AdultEditor);
		}
	}

	/**
	 * Creates a relationship from the current adult to a child chosen in the dialog. The same
	 * relationship object is kept through repeated runs, so the dialog reopens with what the user
	 * entered.
	 */
	class AddRelationshipAction extends RepeatableAction {
		private ChildRelationshipTO relationship;

		public AddRelationshipAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.action.addRelationship"));

			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.error.description"));
		}

		/**
		 * Starts a new relationship tied to the editor's person; the dialog later keeps that end
		 * fixed.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			final PersonTO person = (PersonTO) currentEditor.getAdapter(PersonTO.class);
			relationship = new ChildRelationshipTO();
			relationship.setPersonId(person.getId());
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Stays on while the dialog is shown and is switched off once the user confirms, just
			// before the web-service call.
			showDialogOnError(true);

			// A CANCEL status skips the dialog entirely. An ERROR status reopens it with the error
			// text, built as "<error message>, <exception message>", or just the error message
			// when there is no exception.
			if ((relationship != null) && (status.getSeverity() != IStatus.CANCEL)) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == Status.ERROR) {
					final String errorMessage = getErrorMessage();
					final String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				final RelationshipEditDialog dialog = new RelationshipEditDialog(Display.getDefault().getActiveShell(), Messages
						.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.title"),
						Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.description"), dialogErrorMessage);
				// The child can be chosen and the person is locked to the adult being shown.
				dialog.setFixChild(false);
				dialog.setFixPerson(true);
				dialog.setChildRelationship(relationship);
				// Blocking makes open() return only after the dialog has closed, so its result can
				// be tested directly.
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.createChildRelationship(dialog.getChildRelationship());
					// OK is set only if createChildRelationship returns normally. Pressing cancel
					// sets CANCEL_STATUS, so postRepeatableRun does not reload.
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// On success the editor is given a new AdultEditorInput for the relationship's person
			// id.
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				((AdultEditor) currentEditor).setInput(new AdultEditorInput(relationship.getPersonId()));
			}
		}
	}

	/**
	 * Edits the selected relationship through the same dialog, with both the child and the person
	 * locked.
	 */
	class UpdateRelationshipAction extends RepeatableAction {
		private ChildRelationshipTO relationship;

		public UpdateRelationshipAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.action.updateRelationship"));

			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.error.description"));
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// Picks up the first selected element, which is a ChildRelationshipTO when the table
			// input comes from refreshViewFromEditor.
			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildRelationshipTO) {
				relationship = (ChildRelationshipTO) selectedObject;
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);

			// Same status handling as the add action: CANCEL does nothing, and ERROR puts the
			// error message and the exception text into the dialog.
			if ((relationship != null) && (status.getSeverity() != IStatus.CANCEL)) {
				String dialogErrorMessage = null;
				if (status.getSeverity() == Status.ERROR) {
					final String errorMessage = getErrorMessage();
					final String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}
				final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				final RelationshipEditDialog dialog = new RelationshipEditDialog(Display.getDefault().getActiveShell(), Messages
						.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.title"),
						Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.description"), dialogErrorMessage);
				// Both ends are fixed, so only the relationship's own attributes can change in the
				// dialog.
				dialog.setFixChild(true);
				dialog.setFixPerson(true);
				dialog.setChildRelationship(relationship);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Window.OK) {
					// Sends the dialog's relationship to the server; OK status is set only after
					// this call returns normally.
					wsClient.updateChildRelationship(dialog.getChildRelationship());
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				((AdultEditor) currentEditor).setInput(new AdultEditorInput(relationship.getPersonId()));
			}
		}
	}

	/**
	 * Deletes the first selected relationship after asking the user to confirm.
	 */
	class DeleteRelationshipAction extends Action {
		public DeleteRelationshipAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.action.removeRelationship"));
		}

		@Override
		public void run() {
			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if ((selectedObject != null) && (selectedObject instanceof ChildRelationshipTO)) {
				final ChildRelationshipTO relationship = (ChildRelationshipTO) selectedObject;

				final SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

				// The child is fetched only to name it in the confirmation. A null result gives an
				// empty name, and otherwise the name is built as last name then first names.
				final SimpleChildTO child = webserviceClient.getSimpleChildTO(relationship.getChildId());
				final String childName = (child == null) ? "" : (child.getLastName() + " " + child.getFirstNames());

				// The child name fills both format arguments of the confirmation message;
				// answering no returns before anything is deleted.
				if (!MessageDialog.openConfirm(getSite().getShell(),
						Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.title"), String
								.format(Messages
										.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.message"),
										childName, childName))) {
					return;
				}
				try {
					// Only CoreException is caught here, and its error message goes to
					// handleException; the editor is reloaded only after the delete call succeeds.
					webserviceClient.deleteChildRelationship(relationship.getId());

					// This view is bound to adult editors, so reload the adult being shown
					((AdultEditor) currentEditor).setInput(new AdultEditorInput(relationship.getPersonId()));
				} catch (final CoreException e) {
					handleException(Messages
							.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.error.description"), e);
				}
			}
		}
	}

	/**
	 * Opens the child of the first selected relationship in a ChildEditor and then brings up the
	 * child details view.
	 */
	class OpenChildAction extends Action {

		public OpenChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.relationships.action.openChild"));
		}

		@Override
		public void run() {
			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();

			if (selectedObject instanceof ChildRelationshipTO) {
				final ChildRelationshipTO association = (ChildRelationshipTO) selectedObject;
				try {
					// The editor input carries only the child id. A PartInitException from either
					// step is passed to handleException with no message.
					getSite().getPage().openEditor(new ChildEditorInput(association.getChildId()), ChildEditor.class.getName());
					getSite().getPage().showView(ChildDetailsView.class.getName());
				} catch (final PartInitException e) {
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * Works out which column, if any, lies under the mouse press.
	 */
	class FocusTableColumnListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			final Point pt = new Point(event.x, event.y);
			final TableItem item = viewer.getTable().getItem(pt);
			// Focus on table
			focusColumn = null;
			if (item != null) {
				// Focus on an item
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					// getBounds takes the creation index, so index 0 is still the child column
					// after the user moves columns. With columns spanning x 0–199 and 200–299, a
					// press at x=250 gives 1.
					final Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = columnIndex;
						return;
					}
				}
			}
		}
	}

	class RelationshipDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			// A press on the child column opens the child; any other column, or a press that hit
			// no cell, edits the relationship. run() is called directly, so the menu's enablement
			// does not apply.
			if (focusColumn != null && focusColumn == 0) {
				openChildAction.run();
			} else {
				editRelationshipAction.run();
			}
		}
	}

	/**
	 * Renders the child column as the child's name in bold.
	 */
	private static class ChildLabelProvider extends StyledCellLabelProvider {
		private final StyledString.Styler childNameStyler = new StyledString.Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
			}
		};

		private final StyledString.Styler childRelationshipStyler = new StyledString.Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
			}
		};

		public ChildLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			final Object element = cell.getElement();
			// Each cell update asks the web-service client for the child, so the lookup happens
			// once per row render.
			final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			final ChildRelationshipTO childRelationship = element instanceof ChildRelationshipTO ? (ChildRelationshipTO) element : null;
			final SimpleChildTO child = (childRelationship != null) ? wsClient.getSimpleChildTO(childRelationship.getChildId()) : null;

			final StyledString styledString = new StyledString()
					.append(child != null ? (child.getFirstNames() + " " + child.getLastName()) : Messages.getString("unknown"), childNameStyler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);

			// Rows are 1.5 times the font height, truncated; a 15-pixel font gives 22 (22.5
			// truncated).
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Renders the relationship type name, with a guardian marker when that applies.
	 */
	private static class RelationshipLabelProvider extends StyledCellLabelProvider {
		private final StyledString.Styler childRelationshipStyler = new StyledString.Styler() {
			@Override
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
			}
		};

		public RelationshipLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			final Object element = cell.getElement();
			final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			final ChildRelationshipTO childRelationship = element instanceof ChildRelationshipTO ? (ChildRelationshipTO) element : null;
			// The type name comes from the client by the relationship's type id.
			final RelationshipTypeTO relationshipType = (childRelationship != null) ? wsClient.getRelationshipTypeTO(childRelationship
					.getRelationshipTypeId()) : null;
			// Boolean.TRUE.equals treats a null guardian flag as false.
			final boolean isGuardian = (childRelationship != null) ? Boolean.TRUE.equals(childRelationship.isGuardian()) : false;

			final StyledString styledString = new StyledString()
					.append(relationshipType != null ? relationshipType.getName() : Messages.getString("unknown"), childRelationshipStyler);
			if (isGuardian) {
				// This marker text is a literal, not looked up through Messages.
				styledString.append(" (Guardian)", childRelationshipStyler);
			}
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
	 * Shows a yes or no icon for whether access is allowed.
	 */
	private static class AllowedAccessLabelProvider extends StyledCellLabelProvider {
		public AllowedAccessLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			final Object element = cell.getElement();
			final ChildRelationshipTO childRelationship = element instanceof ChildRelationshipTO ? (ChildRelationshipTO) element : null;

			// Access counts as allowed only when the restriction flag is exactly FALSE; a null
			// flag shows the No icon.
			final boolean allowedAccess = (childRelationship != null) ? Boolean.FALSE.equals(childRelationship.isAccessRestriction()) : false;

			// Both icons come from the core plug-in's image registry by file name.
			final Image indicator = allowedAccess ? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.get("Yes_16.png") : net.fenvinex.spikeclient.core.Activator.getDefault()
					.getImageRegistry().get("No_16.png");

			cell.setImage(indicator);

			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);

			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Shows a yes or no icon for the collection authority flag.
	 */
	private static class CollectionAuthorityLabelProvider extends StyledCellLabelProvider {
		public CollectionAuthorityLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			final Object element = cell.getElement();
			final ChildRelationshipTO childRelationship = element instanceof ChildRelationshipTO ? (ChildRelationshipTO) element : null;

			// Only an explicit TRUE shows Yes; null or FALSE shows No.
			final boolean collectionAuthority = (childRelationship != null) ? Boolean.TRUE.equals(childRelationship.isCollectionAuthority()) : false;

			final Image indicator = collectionAuthority ? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.get("Yes_16.png") : net.fenvinex.spikeclient.core.Activator.getDefault()
					.getImageRegistry().get("No_16.png");

			cell.setImage(indicator);

			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);

			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Shows a yes or no icon for the emergency contact flag, following the same pattern as the
	 * other flag columns.
	 */
	private static class EmergencyContactLabelProvider extends StyledCellLabelProvider {
		public EmergencyContactLabelProvider() {
			super();
		}

		@Override
		public void update(ViewerCell cell) {
			final Object element = cell.getElement();
			final ChildRelationshipTO childRelationship = element instanceof ChildRelationshipTO ? (ChildRelationshipTO) element : null;

			// Only an explicit TRUE emergency contact flag shows the Yes icon.
			final boolean collectionAuthority = (childRelationship != null) ? Boolean.TRUE.equals(childRelationship.isEmergencyContact()) : false;

			final Image indicator = collectionAuthority ? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.get("Yes_16.png") : net.fenvinex.spikeclient.core.Activator.getDefault()
					.getImageRegistry().get("No_16.png");

			cell.setImage(indicator);

			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element) {
			super.measure(event, element);

			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Orders the rows with guardians first, then by child name.
	 */
	private class RelationshipComparator extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			// Elements that are not both relationships compare as equal and keep their relative
			// order.
			if ((e1 instanceof ChildRelationshipTO) && (e2 instanceof ChildRelationshipTO)) {
				final ChildRelationshipTO relationship1 = (ChildRelationshipTO) e1;
				final ChildRelationshipTO relationship2 = (ChildRelationshipTO) e2;

				if (result == 0) {
					// All guardian relationships appear first
					final boolean isGuardian1 = (relationship1 != null) ? Boolean.TRUE.equals(relationship1.isGuardian()) : false;
					final boolean isGuardian2 = (relationship2 != null) ? Boolean.TRUE.equals(relationship2.isGuardian()) : false;
					if (isGuardian1 && !isGuardian2) {
						result = -1;
					} else if (!isGuardian1 && isGuardian2) {
						result = 1;
					}
				}

				if (result == 0) {
					final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// Each comparison can make two client lookups when the guardian flags tie, so
					// sorting n rows may make many lookups.
					final SimpleChildTO child1 = (relationship1 != null) ? wsClient.getSimpleChildTO(relationship1.getChildId()) : null;
					final SimpleChildTO child2 = (relationship2 != null) ? wsClient.getSimpleChildTO(relationship2.getChildId()) : null;
					// Names are built as first names then last name, matching the label provider;
					// missing children all get the same unknown text and compare equal.
					final String childName1 = child1 != null ? (child1.getFirstNames() + " " + child1.getLastName()) : Messages
							.getString("unknown");
					final String childName2 = child2 != null ? (child2.getFirstNames() + " " + child2.getLastName()) : Messages
							.getString("unknown");
					// Case-insensitive, so "anna Berg" sorts before "Ben Olsen".
					result = childName1.compareToIgnoreCase(childName2);
				}
			}
			return result;
		}
	}
}
