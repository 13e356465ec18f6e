/*
 * Shows the groups of the administration unit open in the current editor as a two-column table: a
 * bold group name and a yes/no image for whether the group is user selectable. User-selectable
 * groups sort first, then groups sort by name ignoring case. refreshViewFromEditor reloads the
 * rows from the editor's AdministrationUnitPlusTO and keeps the selection by group id, and
 * cleanUpView empties the table. The context menu offers create, edit, closure,
 * change-care-provided and open actions, plus a reports submenu whose requests carry the unit id
 * and the selected group ids. Each RepeatableAction subclass captures its input in
 * preRepeatableRun, shows a dialog in repeatableRun, calls the web service on OK and sets an OK or
 * CANCEL status, and postRepeatableRun resets the editor input after success.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupClosureRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.GroupChangeCareProvidedDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupClosureDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditorInput;
import net.fenvinex.spikeclient.core.wizards.GroupEditWizard;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

public class AdministrationUnitGroupsView extends GenericEditorViewPart {

	/**
	 * Created in createPartControl and used by every other method here, so none of them may run
	 * before the part control exists.
	 */
	private TableViewer viewer;

	/**
	 * The actions are built once per view and reused by every context menu; fillContextMenu only
	 * changes their enabled state.
	 */
	private CreateGroupAction createGroupAction = new CreateGroupAction();
	private EditGroupAction editGroupAction = new EditGroupAction();
	private OpenGroupAction openGroupAction = new OpenGroupAction();
	private GroupClosureAction groupClosureAction = new GroupClosureAction();
	private GroupChangeCareProvidedAction groupChangeCareProvidedAction = new GroupChangeCareProvidedAction();

	@Override
	public void createPartControl(final Composite parent) {

		// The outer composites copy this colour, so the whole view area shares one background.
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

		// Create a composite to hold the children
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		// Fills and grabs space in both directions, so the table area grows with the view.
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData);
		// One column with zero margins lets the bordered table composite sit flush against the
		// view edges.
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// Custom viewer
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);
		// TableColumnLayout sizes the columns from their ColumnWeightData, so the viewer composite
		// must hold only the table.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// MULTI allows several groups to be selected, which is why fillContextMenu counts the
		// selection before enabling the single-group actions.
		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new GroupLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(
				Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.label.group"));
		// Weight 150 against 25 gives the name column about six times the share of extra width as
		// the selectable column, and neither column drops below 100 pixels.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(150, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new GroupUserSelectableLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn()
				.setText(
						Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.label.isSelectable"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		// The content provider receives the List<GroupTO> that refreshViewFromEditor passes to
		// setInput, or null from cleanUpView.
		viewer.setContentProvider(new TOListContentProvider());
		// Rows are re-sorted by GroupComparator whenever the input changes.
		viewer.setComparator(new GroupComparator());
		// Add double click listener
		viewer.addDoubleClickListener(new GroupDoubleClickListener());

		viewer.getTable().setHeaderVisible(true);

		// The inherited popup menu is filled by fillContextMenu, which runs again each time the
		// menu is built, so enablement matches the selection at that moment.
		createPopUpMenu(viewer.getTable());

		// Called after the table exists, so the inherited setup can rely on the viewer being in
		// place.
		super.createPartControl(parent);

	}

	@Override
	public void setFocus() {
		// Stub
	}

	@Override
	protected void fillContextMenu(final IMenuManager menuManager) {
		// The cast assumes the viewer only holds GroupTO rows, which holds because
		// refreshViewFromEditor supplies GroupTO lists.
		final List<GroupTO> selectedObjects = ((IStructuredSelection) viewer.getSelection()).toList();
		// Exactly one selected group makes isSelected true and multipleSelected false, the only
		// case in which the four single-group actions are enabled.
		final boolean isSelected = selectedObjects != null && selectedObjects.size() > 0;
		final boolean multipleSelected = selectedObjects != null && selectedObjects.size() > 1;

		// Edit group
		editGroupAction.setEnabled(isSelected && !multipleSelected);

		// Group closure
		groupClosureAction.setEnabled(isSelected && !multipleSelected);

		// Group change care provided
		groupChangeCareProvidedAction.setEnabled(isSelected && !multipleSelected);

		// Open group
		openGroupAction.setEnabled(isSelected && !multipleSelected);

		// createGroupAction is never disabled here, so creating a group is offered with or without
		// a selection.
		menuManager.add(createGroupAction);
		menuManager.add(editGroupAction);
		menuManager.add(new Separator());
		menuManager.add(groupClosureAction);
		menuManager.add(groupChangeCareProvidedAction);
		menuManager.add(new Separator());
		menuManager.add(openGroupAction);

		// May be null; in that case the report requests go out without an admin_unit_id parameter.
		final AdministrationUnitTO administrationUnitTO = (AdministrationUnitTO) currentEditor
				.getAdapter(AdministrationUnitTO.class);

		final ReportClient reportClient = Activator.getDefault().getReportClient();
		// The pattern is case insensitive and multiline and keeps report ids that start with
		// "group" or "service.group", for example "Group.Summary" or "service.group.list".
		final Set<String> availableReports = reportClient.getList("(?i)(?m)^(group|service\\.group).*");
		// With no matching reports the reports separator and submenu are left out entirely.
		if (!availableReports.isEmpty()) {

			final List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();

			if (administrationUnitTO != null) {
				final NameValuePairTO administrationUnitIdParameter = new NameValuePairTO();
				administrationUnitIdParameter.setName("admin_unit_id");
				administrationUnitIdParameter.setValue(String.valueOf(administrationUnitTO.getId()));
				reportParameters.add(administrationUnitIdParameter);
			}

			// Each selected group adds its own group_id pair, so selecting three groups in a known
			// unit gives four parameters: admin_unit_id and three group_id entries.
			if (isSelected) {
				for (GroupTO group : selectedObjects) {

					final NameValuePairTO groupParameter = new NameValuePairTO();
					groupParameter.setName("group_id");
					groupParameter.setValue(String.valueOf(group.getId()));
					reportParameters.add(groupParameter);
				}
			}

			final List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			for (String reportId : availableReports) {
				final ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				// Every request gets the same parameter list contents, so all reports in the
				// submenu see identical unit and group ids.
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}

			// Sorted before the menu is built, because the order of the report id Set is not
			// relied on.
			Collections.sort(reportRequests, new ReportRequestComparator());

			final IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
			for (ReportRequestTO reportRequest : reportRequests) {
				final GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	@Override
	public void refreshViewFromEditor() {
		// The cast and the getGroups call assume the current editor adapts to
		// AdministrationUnitPlusTO.
		final AdministrationUnitPlusTO administrationUnitPlus = (AdministrationUnitPlusTO) currentEditor
				.getAdapter(AdministrationUnitPlusTO.class);
		// Populate the groups
		final List<GroupTO> groups = administrationUnitPlus.getGroups();
		// Read before setInput replaces the rows, since the old selection would otherwise be lost.
		final List<GroupTO> originalSelection = ((IStructuredSelection) viewer.getSelection()).toList();
		final List<GroupTO> newSelection = new ArrayList<GroupTO>();
		// Reloaded groups are new objects, so they are matched by id: if group 7 was selected
		// before, the new GroupTO with id 7 is selected afterwards, and ids that no longer exist
		// are dropped.
		if (originalSelection != null && groups != null) {
			for (GroupTO group : groups) {
				for (GroupTO selectedObject : originalSelection) {
					if (selectedObject.getId().equals(group.getId())) {
						newSelection.add(group);
					}
				}
			}
		}
		viewer.setInput(groups);
		// false keeps the table from scrolling to reveal the restored selection.
		viewer.setSelection(new StructuredSelection(newSelection), false);

	}

	@Override
	public void cleanUpView() {
		// A null input clears all rows; the next refreshViewFromEditor supplies a new list.
		viewer.setInput(null);
	}

	/**
	 * Opens the first selected group in GroupEditor and brings up the group details view; the
	 * double-click listener also calls it directly.
	 */
	class OpenGroupAction extends Action {
		public OpenGroupAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.openGroup"));
		}

		@Override
		public void run() {

			// Only the first selected element is used, even when several groups are selected.
			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			// instanceof is already false for null, so rows that are not groups are ignored
			// quietly.
			if (selectedObject != null && selectedObject instanceof GroupTO) {
				GroupTO group = (GroupTO) selectedObject;
				try {
					// Open the editor
					getSite().getPage().openEditor(new GroupEditorInput(group.getId()),
							net.fenvinex.spikeclient.core.editors.GroupEditor.class.getName());
					// Show the details view
					getSite().getPage().showView(net.fenvinex.spikeclient.core.views.GroupDetailsView.class.getName());
				} catch (PartInitException e) {
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * Sorts user-selectable groups ahead of the rest, then by name ignoring case.
	 */
	private class GroupComparator extends ViewerComparator {

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// Pairs that are not both GroupTO compare as 0 and keep their relative order.
			int result = 0;
			if (e1 instanceof GroupTO && e2 instanceof GroupTO) {
				final GroupTO group1 = (GroupTO) e1;
				final GroupTO group2 = (GroupTO) e2;

				// User selectable floats to the top.
				if (result == 0) {
					// Only Boolean.TRUE counts as selectable; null and FALSE both sort with the
					// non-selectable groups.
					final boolean isUserSelectable1 = group1 != null ? Boolean.TRUE.equals(group1
							.isUserSelectable()) : false;
					final boolean isUserSelectable2 = group2 != null ? Boolean.TRUE.equals(group2
							.isUserSelectable()) : false;

					if (isUserSelectable1 && !isUserSelectable2) {
						// For example, a selectable group "Zeta" sorts before a non-selectable
						// group "Alpha" because this flag is checked before the name.
						result = -1;
					} else if (!isUserSelectable1 && isUserSelectable2) {
						result = 1;
					}
				}

				// Order by name
				if (result == 0) {
					// Reached only when both groups have the same selectable state; "alpha" then
					// sorts before "Beta".
					result = group1.getName().compareToIgnoreCase(group2.getName());
				}
			}
			return result;
		}
	}

	private static class GroupLabelProvider extends StyledCellLabelProvider {

		/**
		 * Applies the bold variant of the default JFace font to the group name.
		 */
		private final StyledString.Styler groupNameStyler = new StyledString.Styler() {
			@Override
			public void applyStyles(final TextStyle textStyle) {
				textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
			}
		};

		public GroupLabelProvider() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(final ViewerCell cell) {
			Object element = cell.getElement();
			GroupTO group = element instanceof GroupTO ? (GroupTO) element : null;
			// A row without a GroupTO or without a name shows the localised "unknown" text.
			String groupName = group != null && group.getName() != null ? group.getName() : Messages.getString("unknown");
			// The styled string holds one range over the whole text, so the name is drawn fully
			// bold.
			StyledString styledString = new StyledString(groupName, groupNameStyler);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
			super.update(cell);
		}

		@Override
		protected void measure(final Event event, final Object element) {
			super.measure(event, element);
			// Rows are made 1.5 times the font height and truncated to int, for example a 15 pixel
			// font gives 22 pixels.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	private static class GroupUserSelectableLabelProvider extends StyledCellLabelProvider {

		public GroupUserSelectableLabelProvider() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.StyledCellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(final ViewerCell cell) {
			final Object element = cell.getElement();
			final GroupTO group = element instanceof GroupTO ? (GroupTO) element : null;
			final boolean userSelectable = group != null && Boolean.TRUE.equals(group.isUserSelectable());
			// Picks "Yes_16.png" only when isUserSelectable is Boolean.TRUE; a null or false value
			// shows "No_16.png".
			final Image indicator = userSelectable ? net.fenvinex.spikeclient.core.Activator.getDefault()
					.getImageRegistry().get("Yes_16.png") : net.fenvinex.spikeclient.core.Activator
					.getDefault().getImageRegistry().get("No_16.png");
			cell.setImage(indicator);
			super.update(cell);
		}

		@Override
		protected void measure(final Event event, final Object element) {
			super.measure(event, element);
			// Uses the same 1.5 factor as the name column so both columns ask for the same row
			// height.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	/**
	 * Double-clicking a row runs openGroupAction directly; its enabled state does not apply, but
	 * run() checks the selection itself.
	 */
	class GroupDoubleClickListener implements IDoubleClickListener {

		public GroupDoubleClickListener() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
		 */
		@Override
		public void doubleClick(final DoubleClickEvent event) {
			// Open group
			openGroupAction.run();
		}
	}

	/**
	 * Edits the first selected group in a GroupEditWizard and sends the result through
	 * updateGroup.
	 */
	class EditGroupAction extends RepeatableAction {

		/**
		 * Set in preRepeatableRun and read by repeatableRun; it stays null if no GroupTO was
		 * selected, in which case repeatableRun does nothing.
		 */
		private GroupTO group = null;

		public EditGroupAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.edit"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.edit.error.description"));
		}

		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void preRepeatableRun(final IStatus status) {
			// Takes only the first element of the selection, matching fillContextMenu, which
			// enables this action for a single selection only.
			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof GroupTO) {
				group = (GroupTO) selectedObject;
			}
		}

		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {

			// Always show the dialog on an error
			showDialogOnError(true);

			// A null group or a CANCEL status ends the run without opening the wizard.
			if (group != null && status.getSeverity() != IStatus.CANCEL) {
				String dialogErrorMessage = null;
				// Show the error of the previous attempt in the dialog
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					// The exception text is appended after a comma, for example "Could not update
					// group, Timeout"; without an exception only the stored error message is
					// shown.
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				GroupEditWizard wizard = new GroupEditWizard();
				wizard.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.updateGroupPage.title"));
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setGroup(group);

				// Display.getCurrent assumes this runs on the UI thread, since the active shell
				// becomes the dialog's parent.
				WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				dialog.create();
				// Only an OK close sends wizard.getGroup() to updateGroup; an exception from the
				// call leaves repeatableRun before the OK status is set.
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					// Update the group
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					wsClient.updateGroup(wizard.getGroup());
					// Update the status
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					// A cancelled wizard records CANCEL, so postRepeatableRun skips the editor
					// refresh.
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			} else {
				// Everything is cancelled so don't try and repeat it
				return;
			}
		}

		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void postRepeatableRun(final IStatus status) {
			// Resets the editor's input only after a successful update, and casts currentEditor to
			// AdministrationUnitEditor for this.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// Refresh the editor
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	class GroupClosureAction extends RepeatableAction {

		/**
		 * Both fields are seeded from the selected group in preRepeatableRun and replaced by the
		 * dialog's values after an OK close.
		 */
		private Long administrationUnitId;
		private GroupClosureRequestTO groupClosure;

		public GroupClosureAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure"));
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure.error"));
		}

		@Override
		protected void preRepeatableRun(final IStatus status) {

			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof GroupTO) {
				GroupTO group = (GroupTO) selectedObject;
				// The request defaults to keeping bookings but updating them, no absence type and
				// updating the preferred utilisation; the dialog can change these.
				administrationUnitId = group.getAdministrationUnitId();
				groupClosure = new GroupClosureRequestTO();
				groupClosure.setGroupId(group.getId());
				groupClosure.setDeleteBookings(false);
				groupClosure.setUpdateBookings(true);
				groupClosure.setBookingAbsenceTypeId(null);
				groupClosure.setUpdateGroupPreferredUtilisation(true);
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {

			// Always show the dialog on an error
			showDialogOnError(true);

			// Only a CANCEL status stops here; an ERROR status reopens the dialog with the
			// previous failure shown.
			if (status.getSeverity() == IStatus.CANCEL) {
				// Everything is cancelled so don't try and repeat it
				return;
			} else {
				String dialogErrorMessage = null;
				// Show the error of the previous attempt in the dialog
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				GroupClosureDialog dialog = new GroupClosureDialog(Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure.dialog.description"),
						dialogErrorMessage);
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setGroupClosure(groupClosure);
				// Both the unit and the group are locked, so the closure can only apply to the
				// group that was selected.
				dialog.setLockAdministrationUnit(true);
				dialog.setLockGroup(true);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Dialog.OK) {
					showDialogOnError(false);
					// The fields take what the dialog returns, so the request sent is the one the
					// user confirmed, and a later repeatableRun on this action shows those values.
					administrationUnitId = dialog.getAdministrationUnitId();
					groupClosure = dialog.getGroupClosure();
					// Close the group
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// Runs before the OK status is set, so a failure here leaves the status as the
					// action's error handling records it.
					wsClient.groupClosure(groupClosure);
					// Update the status
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(final IStatus status) {
			if (status != null && status.getSeverity() == IStatus.OK) {
				// Refresh the editor
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	class GroupChangeCareProvidedAction extends RepeatableAction {
		/**
		 * administrationUnitId stays null, and the request has no group id, when nothing in the
		 * selection is a GroupTO.
		 */
		private Long administrationUnitId;
		private GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest;

		public GroupChangeCareProvidedAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided"));
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.error"));
		}

		@Override
		protected void preRepeatableRun(final IStatus status) {
			// A new request is built on each pre-run so values from an earlier use of this action
			// are not carried over.
			groupChangeCareProvidedRequest = new GroupChangeCareProvidedRequestTO();

			final Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof GroupTO) {
				GroupTO group = (GroupTO) selectedObject;
				administrationUnitId = group.getAdministrationUnitId();
				groupChangeCareProvidedRequest.setGroupId(group.getId());
			}
			// The date and both charge ids start as null and are left for the dialog to fill; the
			// three update flags default to true.
			groupChangeCareProvidedRequest.setCareProvidedDate(null);
			groupChangeCareProvidedRequest.setRegularChargeId(null);
			groupChangeCareProvidedRequest.setNewChargeId(null);
			groupChangeCareProvidedRequest.setUpdateBookings(true);
			groupChangeCareProvidedRequest.setUpdateGroupPreferredUtilisation(true);
			groupChangeCareProvidedRequest.setUpdateBookingRequestPolicy(true);
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {

			// Always show the dialog on an error
			showDialogOnError(true);

			if (status.getSeverity() == IStatus.CANCEL) {
				// Everything is cancelled so don't try and repeat it
				return;
			} else {
				String dialogErrorMessage = null;
				// Show the error of the previous attempt in the dialog
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				GroupChangeCareProvidedDialog dialog = new GroupChangeCareProvidedDialog(Display.getDefault()
						.getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.dialog.title"),
						Messages.getString("net.fenvinex.spikeclient.core.group.view.attendances.action.changecareprovided.dialog.description"),
						dialogErrorMessage);
				dialog.setAdministrationUnitId(administrationUnitId);
				dialog.setGroupChangeCareProvidedRequest(groupChangeCareProvidedRequest);
				dialog.setLockAdministrationUnit(true);
				// Unlike the closure dialog, the group is not locked, so the user may pick another
				// group in the same locked unit.
				dialog.setLockGroup(false);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Dialog.OK) {
					showDialogOnError(false);
					administrationUnitId = dialog.getAdministrationUnitId();
					groupChangeCareProvidedRequest = dialog.getGroupChangeCareProvidedRequest();
					// Update the group
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// The request sent is the one returned by the dialog, not the default built in
					// preRepeatableRun.
					wsClient.groupChangeCareProvided(groupChangeCareProvidedRequest);
					// Update the status
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		@Override
		protected void postRepeatableRun(final IStatus status) {
			// The instanceof check means the editor is reset only when it really is an
			// AdministrationUnitEditor.
			if (status != null && status.getSeverity() == IStatus.OK
					&& currentEditor instanceof AdministrationUnitEditor) {
				// Refresh the editor
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Creates a new group in the current administration unit through a GroupEditWizard and
	 * createGroup.
	 */
	class CreateGroupAction extends RepeatableAction {

		private GroupTO group;

		public CreateGroupAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.create"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.create.error.description"));
		}

		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void preRepeatableRun(final IStatus status) {
			// Assumes the current editor adapts to AdministrationUnitTO; getId is called on the
			// result without a null check.
			final AdministrationUnitTO administrationUnit = (AdministrationUnitTO) currentEditor
					.getAdapter(AdministrationUnitTO.class);
			// New groups start tied to the current unit and marked as user selectable.
			group = new GroupTO();
			group.setAdministrationUnitId(administrationUnit.getId());
			group.setUserSelectable(true);
		}

		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {

			// Always show the dialog on an error
			showDialogOnError(true);

			// group is rebuilt in every preRepeatableRun, so in practice only a CANCEL status ends
			// the run here.
			if (group == null || status.getSeverity() == IStatus.CANCEL) {
				// Everything is cancelled so don't try and repeat it
				return;
			} else {
				String dialogErrorMessage = null;
				// Show the error of the previous attempt in the dialog
				if (status.getSeverity() == IStatus.ERROR) {
					String errorMessage = getErrorMessage();
					String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
					dialogErrorMessage = errorMessage + reason;
				}

				GroupEditWizard wizard = new GroupEditWizard();
				wizard.setTitle(Messages
						.getString("net.fenvinex.spikeclient.core.wizard.page.createGroupPage.title"));
				wizard.setErrorMessage(dialogErrorMessage);
				wizard.setGroup(group);
				// Only the create path calls setShowChildArea(false); the edit wizard keeps the
				// wizard's default.
				wizard.setShowChildArea(false);

				WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				dialog.create();
				if (dialog.open() == Window.OK) {
					showDialogOnError(false);
					// Create the group
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					// Sends the wizard's group to createGroup; an exception here leaves the method
					// before the OK status is set.
					wsClient.createGroup(wizard.getGroup());
					// Update the status
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}

		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void postRepeatableRun(final IStatus status) {
			// On success the editor input is reset so the view is repopulated from fresh data;
			// this cast assumes an AdministrationUnitEditor.
			if (status != null && status.getSeverity() == IStatus.OK) {
				// Refresh the editor
				((AdministrationUnitEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
	}

	/**
	 * Matches only AdministrationUnitEditor parts, the editor type this view's methods cast
	 * currentEditor to.
	 */
	class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {

		public AdministrationUnitInstanceOfEditorPart() {
		}

		/* (non-Javadoc)
		 * @see net.fenvinex.common.ui.views.InstanceOfEditorPart#isInstanceOf(org.eclipse.ui.IWorkbenchPart)
		 */
		@Override
		public boolean isInstanceOf(final IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}
	}

	/**
	 * Created once with the view and handed out by getInstanceOfEditorPartObject.
	 */
	private InstanceOfEditorPart ioep = new AdministrationUnitInstanceOfEditorPart();

	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}
}
