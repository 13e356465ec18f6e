/*
 * An Eclipse view that lists the groups of the administration unit open in the active
 * AdministrationUnitEditor, drawn by hand in a two-column table. refreshViewFromEditor reads the
 * unit's groups from the editor, builds one pair of text layouts per group keyed by group id, and
 * sets the groups as table input. The PaintItem and MeasureItem listeners then look those layouts
 * up by the row's group id to draw and size each cell. Context-menu actions create, edit, close or
 * open a group through the web-service client. After an OK result, the create, edit and closure
 * actions hand the editor its own input again. The same menu also offers a reports submenu built
 * from the reporting plug-in.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateBookingsTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.GroupClosureDialog;
import net.fenvinex.spikeclient.core.dialogs.GroupEditDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.editors.GroupEditorInput;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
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
import org.eclipse.ui.PartInitException;

/**
 * Uses currentEditor, inherited from GenericEditorViewPart, as the source of the administration
 * unit for every refresh, action and report parameter.
 */
public class AdministrationUnitGroupsViewOld extends GenericEditorViewPart {


	/**
	 * Returned to the superclass so this view only follows parts that are AdministrationUnitEditor
	 * instances.
	 */
	private InstanceOfEditorPart ioep;
    private TableViewer viewer;

    private CreateGroupAction createGroupAction;
    private EditGroupAction editGroupAction;
    private OpenGroupAction openGroupAction;
    private GroupClosureAction groupClosureAction;

	/**
	 * Both images are fetched from the plug-in image registry when the view is built, and
	 * dispose() below leaves them alone.
	 */
	private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
    private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");

    /**
     * Keyed by group id, each value holds one layout per column, index 0 and 1. Rebuilt on every
     * refresh and read by both table listeners, so a row whose id is missing here is left
     * unpainted.
     */
    private Map<Long,TextLayoutManager[]> textLayoutManagers = new HashMap<Long,TextLayoutManager[]>();

    private TextStyle headingTextStyle;
    private TextStyle valueTextStyle;
    private Font headingFont;
    private Font valueFont;

    public AdministrationUnitGroupsViewOld() {
    	ioep = new AdministrationUnitInstanceOfEditorPart();
        headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
        headingTextStyle = new TextStyle(headingFont,null,null);
        valueTextStyle = new TextStyle(valueFont,null,null);
        // Lifts the value text 3 pixels above its baseline, so the column 1 label sits level with
        // the status image drawn beside it.
        valueTextStyle.rise = 3;
        // define actions
    	createGroupAction = new CreateGroupAction();
    	editGroupAction = new EditGroupAction();
    	openGroupAction = new OpenGroupAction();
    	groupClosureAction = new GroupClosureAction();
	}

    @Override
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}

    class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdministrationUnitEditor;
		}

	}

	@Override
	public void createPartControl(Composite parent) {

          viewer = new TableViewer(parent,SWT.FULL_SELECTION | SWT.BORDER);

          // Cell contents come from PaintListener and the cached layouts, not from the label
          // provider.
          viewer.setLabelProvider(new EmptyLabelProvider());
          viewer.setContentProvider(new TOListContentProvider());

          Table table = viewer.getTable();

          // Both columns start 1 pixel wide, and MeasureItemListener widens each one to its widest
          // measured cell.
          TableColumn tableColumn0 = new TableColumn(table,SWT.NONE);
          tableColumn0.setWidth(1);

          TableColumn tableColumn1 = new TableColumn(table,SWT.NONE);
          tableColumn1.setWidth(1);

          // Registering PaintItem and MeasureItem makes the table owner-drawn. Both listeners
          // depend on textLayoutManagers being filled by refreshViewFromEditor.
          table.addListener(SWT.PaintItem,new PaintListener());
          table.addListener(SWT.MeasureItem,new MeasureItemListener());

          createPopUpMenu(table);

          viewer.addDoubleClickListener(new GroupDoubleClickListener());

          viewer.setComparator(new GroupComparator());

          super.createPartControl(parent);
	}

    /**
     * Builds the layout for one cell: column 0 is the group name in the bold heading style, column
     * 1 a yes/no image followed by the selectable label. Any other column index returns null. Both
     * layouts get 20 and 20/2 = 10 as padding values.
     */
    private TextLayoutManager createTextLayoutManager(GroupTO group, int columnIndex){

    	int paddingValue = 20;

    	TextLayoutManager textLayoutManager = null;

    	switch (columnIndex){

    	case 0:

        	textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()),paddingValue,paddingValue/2);
        	textLayoutManager.addTextLayoutString(group.getName(), headingTextStyle);
        	textLayoutManager.applyStyles();

    		break;

    	case 1:

                	textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()),paddingValue,paddingValue/2);

        	        // isUserSelectable is a Boolean, and a null value is shown the same as false,
        	        // with noImage.
        	        Image groupSelectableImage = (group.isUserSelectable() != null && group.isUserSelectable() ? yesImage : noImage);

        	      	textLayoutManager.addTextLayoutImage(groupSelectableImage, 0, 0);
                	// The two leading spaces put a gap between the image and the label text.
                	textLayoutManager.addTextLayoutString("  "+Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.label.isSelectable"), valueTextStyle);

                	textLayoutManager.applyStyles();

                    break;

    	}

    	return textLayoutManager;

    }

	@Override
	public void setFocus() {
	}

    /**
     * Edit and Open are enabled only when a row is selected, while Create and Closure are always
     * enabled. A reports submenu is added only when the reporting plug-in lists matching reports.
     */
    protected void fillContextMenu(IMenuManager manager) {

    	boolean selectedEnabled = viewer != null && !viewer.getSelection().isEmpty();
    	editGroupAction.setEnabled(selectedEnabled);
    	openGroupAction.setEnabled(selectedEnabled);

    	manager.add(createGroupAction);
    	manager.add(editGroupAction);
    	manager.add(new Separator());
    	manager.add(groupClosureAction);
    	manager.add(openGroupAction);

    	// With no current editor there is no unit, so no admin_unit_id parameter is added further
    	// down.
    	AdministrationUnitTO administrationUnitTO = currentEditor == null ? null : currentEditor.getAdapter(AdministrationUnitTO.class);
    	GroupTO groupTO = null;
    	// want to re-use the reporting plug-in API so need to adjust the selection object
    	// to be a group rather than an administration unit
    	Object object = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
    	if(object instanceof GroupTO) {
    		groupTO = (GroupTO)object;
    	}

    	// wire in the reporting
    	ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
    	// Case-insensitive, multi-line match on ids that start with "group" or "service.group".
    	// For example, "Group_List" and "service.group.x" match, and "admin.group" does not.
    	Set<String> reportIds = reportClient.getList("(?i)(?m)^(group|service\\.group).*");
    	if(!reportIds.isEmpty()) {
        	// One parameter list is built and its entries are added to every request, so all
        	// reports get the same admin_unit_id and group_id values.
        	List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
        	if(administrationUnitTO != null) {
            	NameValuePairTO reportParameter = new NameValuePairTO();
            	reportParameter.setName("admin_unit_id");
            	reportParameter.setValue(String.valueOf(administrationUnitTO.getId()));
            	reportParameters.add(reportParameter);
        	}
        	if(groupTO != null) {
            	NameValuePairTO reportParameter = new NameValuePairTO();
            	reportParameter.setName("group_id");
            	reportParameter.setValue(String.valueOf(groupTO.getId()));
            	reportParameters.add(reportParameter);
        	}
        	List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
        	for(String reportId : reportIds) {
        		ReportRequestTO request = new ReportRequestTO();
        		request.setId(reportId);
        		request.getReportParameters().addAll(reportParameters);
        		reportRequests.add(request);
        	}
        	// Sorting before the menu items are added keeps the submenu in the order that
        	// ReportRequestComparator defines, not the set's iteration order.
        	Collections.sort(reportRequests,new ReportRequestComparator());
        	MenuManager menuManager = new MenuManager(Messages.getString("reports"));
        	for(ReportRequestTO reportRequest : reportRequests) {
            	GenerateReportAction generateReportAction = new GenerateReportAction(reportRequest);
            	menuManager.add(generateReportAction);
        	}
        	// A separator is added only when the submenu is added, so an empty report list leaves
        	// no trailing separator.
        	manager.add(new Separator());
        	manager.add(menuManager);
    	}
    }

    /**
     * Needs a non-null currentEditor that adapts to AdministrationUnitPlusTO. The old layouts are
     * disposed before new ones are built, because SWT TextLayout objects hold native resources
     * that must be freed.
     */
    public void refreshViewFromEditor(){

        AdministrationUnitPlusTO administrationUnitPlus = currentEditor.getAdapter(AdministrationUnitPlusTO.class);

        List<GroupTO> groups = administrationUnitPlus.getGroups();

        TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
        textLayoutManagers.clear();

    	for(GroupTO group : groups){

    		// Two entries, one per table column, matching the two columns made in
    		// createPartControl.
    		TextLayoutManager[] rowTextLayout = new TextLayoutManager[2];

    	    rowTextLayout[0] = createTextLayoutManager(group,0);
    	    rowTextLayout[1] = createTextLayoutManager(group,1);

    	    // A later group with the same id replaces an earlier group's entry in the map.
    	    textLayoutManagers.put(group.getId(),rowTextLayout);

    	}

    	GroupTO selectedGroup = null;
    	// remember the current selection so it can be restored after the refresh
    	Object object = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
    	if(object != null && object instanceof GroupTO) {
    		selectedGroup = (GroupTO)object;
    	}

    	viewer.setInput(groups);

    	// The refreshed groups are new objects, so the old selection is matched by id, not by
    	// identity. The loop does not stop at a match, so the last group with that id ends up
    	// selected.
    	if(selectedGroup != null && groups != null) {
     		for(GroupTO group : groups) {
    			if(selectedGroup.getId().equals(group.getId())) {
    	        	viewer.setSelection(new StructuredSelection(group),true);
    			}
    		}
    	}

    }

    @Override
	public void cleanUpView(){
    	// Only clears the rows. The cached layouts stay until the next refresh or dispose().
    	viewer.setInput(null);
    }

    @Override
	public void dispose() {
        // Layouts are freed before super.dispose() so no SWT TextLayout outlives the view.
        TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
        textLayoutManagers.clear();
        super.dispose();
    }

    /**
     * Follows the RepeatableAction steps: preRepeatableRun prepares a new group, repeatableRun
     * shows the dialog and calls the service, and postRepeatableRun reloads the editor on success.
     */
    class CreateGroupAction extends RepeatableAction {
    	private GroupTO group;

    	public CreateGroupAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.create"));
    		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.create.error.description"));
        }

		@Override
		protected void preRepeatableRun(IStatus status) {
	    	AdministrationUnitTO administrationUnitTO = currentEditor.getAdapter(AdministrationUnitTO.class);
	    	group = new GroupTO();
	    	// The new group is tied to the unit of the current editor, so this needs an editor
	    	// that adapts to AdministrationUnitTO.
	    	group.setAdministrationUnitId(administrationUnitTO.getId());
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
	    	showDialogOnError(true);
	    	// A CANCEL status or a missing group ends the run before any dialog is shown.
	    	if(group == null || status.getSeverity() == IStatus.CANCEL) {
	    		return;
	    	}
			String localizedErrorMessage =  null;
	    	if(status.getSeverity() == IStatus.ERROR) {
	    		String description = getErrorMessage();
	    		// The dialog error text is the action's description, plus ", " and the exception
	    		// message when there is one. For example, description "D" and message "M" give "D,
	    		// M", and "D" alone when there is no exception.
	    		String error = status.getException() == null ? "" : ", "+status.getException().getMessage();
				localizedErrorMessage = description+error;
	    	}
			GroupEditDialog dialog = new GroupEditDialog(Display.getDefault().getActiveShell(),
														 Messages.getString("net.fenvinex.spikeclient.core.group.create.title"),
														 Messages.getString("net.fenvinex.spikeclient.core.group.create.description"),
														 localizedErrorMessage);
			dialog.setGroup(group);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Window.OK) {
		    	// The error-dialog flag is on while the user fills in the dialog and is turned off
		    	// just before the web-service call.
		    	showDialogOnError(false);
		    	SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				client.createGroup(dialog.getGroup());
				// OK status is what makes postRepeatableRun reload the editor, while CANCEL leaves
				// it as it is.
				getStatusAdapter().setStatus(Status.OK_STATUS);
			}
			else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
	    	// Reloads by giving the editor its own input again, which assumes currentEditor is an
	    	// AdministrationUnitEditor.
	    	if(status != null && status.getSeverity() == IStatus.OK) {
	    		((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
	    	}
		}
    }

    /**
     * Same steps as CreateGroupAction, but it starts from the selected group and sends it with
     * updateGroup.
     */
    class EditGroupAction extends RepeatableAction {
    	private GroupTO group;

    	public EditGroupAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.edit"));
    		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.edit.error.description"));
        }

		@Override
		protected void preRepeatableRun(IStatus status) {
			// The group field is only assigned when the selection is a GroupTO, so a non-group
			// selection leaves any earlier value in place.
			Object object = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if(object instanceof GroupTO ) {
				this.group = (GroupTO)object;
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
	    	showDialogOnError(true);
	    	if(group == null ||
	    	   status.getSeverity() == IStatus.CANCEL) {
	    		return;
	    	}
			String localizedErrorMessage =  null;
	    	if(status.getSeverity() == IStatus.ERROR) {
	    		String description = getErrorMessage();
	    		String error = status.getException() == null ? "" : ", "+status.getException().getMessage();
				localizedErrorMessage = description+error;
	    	}
			GroupEditDialog dialog = new GroupEditDialog(Display.getDefault().getActiveShell(),
														 Messages.getString("net.fenvinex.spikeclient.core.group.edit.title"),
														 Messages.getString("net.fenvinex.spikeclient.core.group.edit.description"),
														 localizedErrorMessage);
			dialog.setGroup(group);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Window.OK) {
		    	showDialogOnError(false);
		    	SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				client.updateGroup(dialog.getGroup());
				getStatusAdapter().setStatus(Status.OK_STATUS);
			}
			else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
	    	if(status != null && status.getSeverity() == IStatus.OK) {
	    		((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
	    	}
		}
    }

    /**
     * Opens the selected group in a GroupEditor by id, then brings up GroupDetailsView. A
     * PartInitException from either step goes to handleException.
     */
    class OpenGroupAction extends Action {
    	public OpenGroupAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.openGroup"));
        }

		@Override
        public void run() {
			Object object = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if(object != null && object instanceof GroupTO ) {
				GroupTO group = (GroupTO)object;
	        	try {
		        	getSite().getPage().openEditor(new GroupEditorInput(group.getId()),GroupEditor.class.getName());
	            	getSite().getPage().showView(GroupDetailsView.class.getName());
				} catch (PartInitException e) {
					handleException(null, e);
				}
			}
		}

    }

    class GroupClosureAction extends RepeatableAction {
    	/**
    	 * These fields keep the user's last dialog entries. They are written back from the dialog
    	 * before the service calls, so a rerun reopens the dialog with the same values.
    	 */
    	private Long groupId;
    	private Long administrationUnitId;
    	private Boolean deleteBookings;
    	private Long absenceTypeId;
    	private XMLGregorianCalendar effectiveFromDate;
    	private XMLGregorianCalendar effectiveToDate;

    	public GroupClosureAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure"));
    		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure.error"));
        }

		@Override
		protected void preRepeatableRun(IStatus status) {
			Object object = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if(!(object instanceof GroupTO)) {
				return;
			}
	    	GroupTO group = (GroupTO)object;
			this.groupId = group.getId();
			this.administrationUnitId = group.getAdministrationUnitId();
			// Each new run starts with bookings kept and no absence type. The two dates are not
			// reset here, so they carry over from the previous closure.
			this.deleteBookings = false;
			this.absenceTypeId = null;
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
	    	showDialogOnError(true);
	    	if(status.getSeverity() == IStatus.CANCEL) {
	    		return;
	    	}
			String localizedErrorMessage =  null;
	    	if(status.getSeverity() == IStatus.ERROR) {
	    		String description = getErrorMessage();
	    		String error = status.getException() == null ? "" : ", "+status.getException().getMessage();
				localizedErrorMessage = description+error;
	    	}
			GroupClosureDialog dialog = new GroupClosureDialog(Display.getDefault().getActiveShell(),
															   Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure.dialog.title"),
															   Messages.getString("net.fenvinex.spikeclient.core.administrationunit.view.groups.action.closure.dialog.description"),
															   localizedErrorMessage);
			dialog.setAdministrationUnitId(administrationUnitId);
			dialog.setGroupId(groupId);
			dialog.setDeleteBookings(deleteBookings);
			dialog.setAbsenceTypeId(absenceTypeId);
			dialog.setEffectiveFromDate(effectiveFromDate);
			dialog.setEffectiveToDate(effectiveToDate);
			// The dialog's unit and group are locked to the selected group, so only the booking
			// options and dates can change.
			dialog.setLockAdministrationUnit(true);
			dialog.setLockGroup(true);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Window.OK) {
		    	showDialogOnError(false);
		    	administrationUnitId = dialog.getAdministrationUnitId();
		    	groupId = dialog.getGroupId();
				deleteBookings = dialog.getDeleteBookings();
				absenceTypeId = dialog.getAbsenceTypeId();
				effectiveFromDate = dialog.getEffectiveFromDate();
				effectiveToDate = dialog.getEffectiveToDate();
		    	SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		    	// Looks up the group's bookings between the chosen dates. If none are found,
		    	// nothing is changed but the status is still OK.
		    	List<Long> matchingBookingIds = client.getGroupBookingIds(groupId,effectiveFromDate,effectiveToDate);
		    	if(matchingBookingIds != null &&
		    		!matchingBookingIds.isEmpty()) {
		    		// When deleteBookings is true the matching bookings are deleted. Otherwise,
		    		// each of them gets the dialog's absence type.
		    		if(deleteBookings != null &&
		    		   deleteBookings) {
		    	    	client.deleteBookings(matchingBookingIds);
		    		}
		    		else {
						UpdateBookingsTO updateBookings = new UpdateBookingsTO();
						updateBookings.getBookingIds().addAll(matchingBookingIds);
						// The flag marks the absence type as the field to apply in this update.
						updateBookings.setUpdateAbsenceTypeId(true);
						updateBookings.setAbsenceTypeId(dialog.getAbsenceTypeId());
						client.updateBookings(updateBookings);
		    		}
		    	}
				getStatusAdapter().setStatus(Status.OK_STATUS);
			}
			else {
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
	    	if(status != null && status.getSeverity() == IStatus.OK) {
	    		((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
	    	}
		}
    }

    /**
     * A double-click does the same as the Open menu entry.
     */
    class GroupDoubleClickListener implements IDoubleClickListener {

		@Override
		public void doubleClick(DoubleClickEvent event) {

			openGroupAction.run();

		}

    }

    /**
     * Draws a cell by passing the event to that row's layout for column e.index.
     */
    class PaintListener implements Listener {

    	@Override
		public void handleEvent(Event e) {

			if ( e.item != null && e.item instanceof TableItem &&
			     e.item.getData() != null && e.item.getData() instanceof GroupTO) {

				GroupTO group = (GroupTO)e.item.getData();

				TextLayoutManager[] rowTextLayouts = textLayoutManagers.get(group.getId());

				// Keeps the index inside the layout array. For example, e.index 2 with length 2
				// gives 2 <= 1, which is false, so the cell is skipped.
				if ( rowTextLayouts != null && e.index <= rowTextLayouts.length-1 ){

				    rowTextLayouts[e.index].handleEvent(e);

				}
			}
		}
	}

    /**
     * Lets the row's layout report the cell size, then widens the column to fit it.
     */
    class MeasureItemListener implements Listener {

    	@Override
		public void handleEvent(Event e) {

			if ( e.item != null && e.item instanceof TableItem ){

				if ( e.item.getData() != null && e.item.getData() instanceof GroupTO ){

				    GroupTO group = (GroupTO)e.item.getData();

				    TextLayoutManager[] rowTextLayouts = textLayoutManagers.get(group.getId());

				    if ( rowTextLayouts != null && e.index <= rowTextLayouts.length-1 ){

					    rowTextLayouts[e.index].handleEvent(e);

				    }
				}

				// Column widths only grow. For example, a width of 1 measured at 150 becomes 150,
				// and a later measure of 120 leaves it at 150. This check runs for every table
				// item, even one with no cached layouts.
				if ( viewer.getTable().getColumn(e.index).getWidth() < e.width ) {

					viewer.getTable().getColumn(e.index).setWidth(e.width);

				}
			}

		}
	}

	/**
	 * Orders groups by name, ignoring case. Any pair that is not two GroupTO objects compares as
	 * equal.
	 */
	private class GroupComparator extends ViewerComparator {

		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			if (e1 instanceof GroupTO && e2 instanceof GroupTO){
				GroupTO r1 = (GroupTO) e1;
				GroupTO r2 = (GroupTO) e2;

				String name1 = r1.getName();
				String name2 = r2.getName();

				result = name1.compareToIgnoreCase(name2);

			}
			return result;
		}



	}

}
