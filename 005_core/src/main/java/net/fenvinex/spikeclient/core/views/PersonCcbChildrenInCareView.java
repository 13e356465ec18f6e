/*
 * Shows the children-in-care entries of the person open in the current adult editor as a
 * three-column table sorted by effective-from date, with create, edit and delete actions. The
 * table's input is the key set of an id-to-entry map, and every label provider, the comparator and
 * the edit action look each row's id up in that map. The map must be reloaded and then redisplayed
 * together. A single background system job does both on the UI thread when the view becomes
 * visible or the editor asks for a refresh, and the job is cancelled while the view is hidden.
 * Create and edit open a dialog and send the entry to the web service. Create, edit and delete
 * then reset the editor's input.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbChildrenInCareTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCcbChildrenInCareEditDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;

public class PersonCcbChildrenInCareView extends GenericEditorViewPart {
	
	/**
	 * Matches only AdultEditor parts and is exposed through the getter below.
	 */
	private InstanceOfEditorPart ioep;
	public InstanceOfEditorPart getInstanceOfEditorPartObject() {
		return ioep;
	}
	
	/**
	 * Rows are the Long keys of this map, not the entries themselves. The map is replaced, never
	 * mutated, by loadCcbChildrenInCareMap, so the key set already handed to the viewer stays old
	 * until display runs again.
	 */
	private Map<Long, CcmsCcbChildrenInCareTO> personCcbChildrenInCaresMap = new HashMap<>();
	
	/**
	 * Set by viewVisible and viewHidden; refreshViewFromEditor schedules a rebuild only while this
	 * is true.
	 */
	boolean viewVisible = false;

	/**
	 * One job instance is reused, so cancel followed by schedule never leaves two rebuilds queued
	 * from this view.
	 */
	private RefreshViewJob refreshViewJob;

	/**
	 * Index of the column under the last mouse-down on a row, or null when the click missed every
	 * row.
	 */
	private Integer focusColumn = null;
	
	private ViewUIAdaptor viewUIAdaptor;

	private TableViewer viewer;
    
	private CreateCcbChildrenInCareAction createCcbChildrenInCareAction; 
	private EditCcbChildrenInCareAction editCcbChildrenInCareAction;
	private DeleteCcbChildrenInCareAction deleteCcbChildrenInCareAction;

	class PersonInstanceOfEditorPart implements InstanceOfEditorPart {

		@Override
		public boolean isInstanceOf(IWorkbenchPart part) {
			return part instanceof AdultEditor;
		}
		
	}	

	/**
	 * Actions and the job are built once per view and reused in every context menu and refresh.
	 */
	public PersonCcbChildrenInCareView() {
		ioep = new PersonInstanceOfEditorPart();
		viewUIAdaptor = new ViewUIAdaptor();
		this.createCcbChildrenInCareAction = new CreateCcbChildrenInCareAction(); 
		this.editCcbChildrenInCareAction = new EditCcbChildrenInCareAction();
		this.deleteCcbChildrenInCareAction = new DeleteCcbChildrenInCareAction();
		this.refreshViewJob = new RefreshViewJob();
	}

	@Override
	public void createPartControl(Composite parent) {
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

	    // Bordered composite holding the table.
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
		
	    viewer = new TableViewer(
	    		viewerComposite, 
	    		SWT.MULTI | SWT.FULL_SELECTION);

	    // Sorts rows by effective-from date through the shared map, so it only gives a useful
	    // order once the map has been loaded.
	    viewer.setComparator(new CcbChildrenInCareIdViewerComparator());
	    
        final Table table = viewer.getTable();
        
        // The effectiveFromDateTime objects for which the effective from date is
        // required
	    TableViewerColumn column = new TableViewerColumn(viewer,SWT.NONE);
	    column.setLabelProvider(new EffectiveFromLabelProvider());
	    column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.tableColumn.effectiveFrom"));
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

        // The effectiveToDateTime objects for which the effective to date is
        // required
	    column = new TableViewerColumn(viewer,SWT.NONE);
	    column.setLabelProvider(new EffectiveToLabelProvider());
	    column.getColumn().setMoveable(true);
	    column.getColumn().setWidth(200);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.tableColumn.effectiveTo"));
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

        // The children in care objects for which the number of children in care is
        // required
	    column = new TableViewerColumn(viewer,SWT.NONE);
	    column.setLabelProvider(new ChildrenInCareLabelProvider());
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.tableColumn.childrenInCare"));
	    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

	    // Fed with the map's key set in display, so every element reaching the label providers is
	    // a Long id.
	    viewer.setContentProvider(new TOListContentProvider());

	    createPopUpMenu(table);		
        viewer.addDoubleClickListener(new CcbChildrenInCareDoubleClickListener());
		// Records which column was clicked, using the cell bounds of the row under the pointer.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
        
		table.setHeaderVisible(true);
		
        super.createPartControl(parent);
	}
	
	/**
	 * Builds a fresh map from the PersonPlusTO of the current editor. With no editor or no person
	 * data it yields an empty map, so the table empties. If two entries share an id, the later one
	 * in the list wins. The map is filled locally and assigned in one step, so readers see either
	 * the old map or the complete new one.
	 */
	private void loadCcbChildrenInCareMap() throws CoreException {
		PersonPlusTO personPlus = this.viewUIAdaptor.getPersonPlus();
		List<CcmsCcbChildrenInCareTO>personCcbChildrenInCares = personPlus == null ? new ArrayList<CcmsCcbChildrenInCareTO>() : personPlus.getCcbChildrenInCare();
		Map<Long, CcmsCcbChildrenInCareTO> personCcbChildrenInCaresMap = new HashMap<>();
		
		for(CcmsCcbChildrenInCareTO personCcbChildrenInCare:personCcbChildrenInCares){
			personCcbChildrenInCaresMap.put(personCcbChildrenInCare.getId(), 
					personCcbChildrenInCare);			
		}

		this.personCcbChildrenInCaresMap = personCcbChildrenInCaresMap;
	}
	
	@Override
	public void setFocus() {
	}
	
	/**
	 * Create is always offered. Edit and delete are enabled only for exactly one selected row:
	 * with two rows selected, isSelected and multipleSelected are both true, so both are disabled.
	 */
	protected void fillContextMenu(IMenuManager menuManager) {
		final boolean isSelected = ((viewer != null) && !viewer.getSelection().isEmpty());
		final boolean multipleSelected = ((viewer != null) && (((IStructuredSelection)viewer.getSelection()).size() > 1));
		
		editCcbChildrenInCareAction.setEnabled((isSelected && !multipleSelected));
		deleteCcbChildrenInCareAction.setEnabled((isSelected && !multipleSelected));
		
		menuManager.add(this.createCcbChildrenInCareAction);
		menuManager.add(this.editCcbChildrenInCareAction);
		menuManager.add(this.deleteCcbChildrenInCareAction);
	}
	

	// Called When you click on the Editor
	public void refreshViewFromEditor() {
		// Cancelling first drops any pending run. A hidden view is not rebuilt here, because
		// viewVisible schedules a rebuild when it shows again.
		this.refreshViewJob.cancel();
		if(viewVisible == true){
 			// Keep the number of concurrent rebuilds to a minimum.
 	    	this.refreshViewJob.schedule();
 		}
	}
	
	/**
	 * Must follow loadCcbChildrenInCareMap, because the old key set would otherwise remain the
	 * input.
	 */
	private void display() {
		viewer.setInput(personCcbChildrenInCaresMap.keySet());
	}
	
	public void cleanUpView() {
		// Clears the rows only; the map keeps its entries until the next load.
		viewer.setInput(null);
	}
	
	@Override
	protected void viewHidden() {
		viewVisible = false;
		this.refreshViewJob.cancel();
	}

	@Override
	protected void viewVisible() {
 		viewVisible = true;

 		// If we were cancelled or newly created we'll need to rebuild.
		if (this.refreshViewJob.getState() != Job.RUNNING){
 			// Keep the number of concurrent rebuilds to a minimum.
 	    	this.refreshViewJob.schedule();
 		}
	}
	
	class FocusTableColumnListener implements Listener {
		/**
		 * Tests each column's cell bounds on the row under the pointer. A click inside the third
		 * column sets 2, while a click below the last row leaves null.
		 */
		public void handleEvent(Event event) {
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null) {
				for (
						int columnIndex = 0; 
						columnIndex < viewer.getTable().getColumnCount(); 
						columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						focusColumn = Integer.valueOf(columnIndex);
						break;
					}
				}
			}
		}
	}

	// Called when you double click on a particular entry in the table.
	class CcbChildrenInCareDoubleClickListener implements IDoubleClickListener {
		/**
		 * Runs the edit action directly, so it acts on the first selected row even when several
		 * are selected.
		 */
		public void doubleClick(DoubleClickEvent event) {
			editCcbChildrenInCareAction.run();
		}
	}

	class RefreshViewJob extends Job {
	    public RefreshViewJob() {
	        super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.job.refresh"));
	        this.setSystem(true);
	    }
	    /**
	     * Cancellation is checked only before the hand-off. syncExec then blocks this job thread
	     * until the UI thread has reloaded the map and refreshed the table. A load failure is
	     * reported through handleException, and the job still returns OK.
	     */
	    protected IStatus run(IProgressMonitor monitor) {
	    	IStatus returnStatus = Status.OK_STATUS;
	    	if (!monitor.isCanceled()) {
	    		Display.getDefault().syncExec(new Runnable() {
	    			@Override
	    			public void run() {
						// Update the model and then the views.
	    				try {
	    					loadCcbChildrenInCareMap();
		    				display();
	    				} catch (CoreException ce){
							handleException(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.load.error"),
			    				ce);
	    				}
	    			}
	    		});
	    	}
	        return(returnStatus);
	    }
	}
	
	class ViewUIAdaptor {

		public PersonPlusTO getPersonPlus() {
			// Null when no editor is current; otherwise the editor is adapted to PersonPlusTO,
			// which may itself give null.
			PersonPlusTO personPlusTO = PersonCcbChildrenInCareView.this.currentEditor == null ? null : (PersonPlusTO) PersonCcbChildrenInCareView.this.currentEditor.getAdapter(PersonPlusTO.class);
			return(personPlusTO);
		}
	}
	
	/**
	 * Creates an entry for the current person. The pre step builds a blank entry, the run step
	 * edits and sends it, and the post step reloads the editor on success.
	 */
	class CreateCcbChildrenInCareAction extends RepeatableAction {

		/**
		 * Carries the entry from preRepeatableRun to repeatableRun and is replaced with the
		 * dialog's result.
		 */
		CcmsCcbChildrenInCareTO ccbChildrenInCare;

		public CreateCcbChildrenInCareAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.createCcbChildrenInCare"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.createCcbChildrenInCare.error"));
			this.showDialogOnError(false);
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			PersonPlusTO personPlus  = viewUIAdaptor.getPersonPlus();
			PersonTO person = personPlus == null ? null : personPlus.getPerson();

			// Create a new CcmsCcbChildrenInCare object for parent person.
			this.ccbChildrenInCare = new CcmsCcbChildrenInCareTO();
			// With no person loaded, the new entry gets a null person id.
			this.ccbChildrenInCare.setPersonId(person == null ? null : person.getId());
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Skips the dialog when the run was cancelled or no entry was prepared.
			if ((ccbChildrenInCare == null) || (status.getSeverity() == IStatus.CANCEL)){
				return;
			}

			String dialogErrorMessage = null;
			// On an ERROR status the dialog opens with the configured error text followed by the
			// exception's message. For example, the text "Save failed" and the exception message
			// "timeout" give "Save failed, timeout".
			if(status.getSeverity() == IStatus.ERROR){
				String errorMessage = this.getErrorMessage();
				String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			CcmsCcbChildrenInCareEditDialog dialog = new CcmsCcbChildrenInCareEditDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.createCcbChildrenInCare.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.createCcbChildrenInCare.dialog.description"),
					dialogErrorMessage);
			dialog.setBlockOnOpen( true );
			dialog.setCcmsCcbChildrenInCare(this.ccbChildrenInCare);
			// Keep the entry tied to the current person.
			dialog.setLockPerson(true);
			// Only OK sends the entry; closing the dialog any other way sends nothing.
			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient 
					= Activator.getDefault().getClient();
				this.ccbChildrenInCare = dialog.getCcmsCcbChildrenInCare();
				webserviceClient.createCcmsCcbChildrenInCare(this.ccbChildrenInCare);
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Refresh the editor to maintain consistency.
	    	if ((status != null) && (status.getSeverity() == IStatus.OK)){
				((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());    		
	    	}
		}
		
	}

	class EditCcbChildrenInCareAction extends RepeatableAction {

		CcmsCcbChildrenInCareTO ccbChildrenInCare;

		public EditCcbChildrenInCareAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.editCcbChildrenInCare"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.editCcbChildrenInCare.error"));		
			this.showDialogOnError(false);	
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			// The entry is taken from the map by the first selected id. The field is assigned only
			// when that element is a Long, and an id missing from the map gives null, which makes
			// repeatableRun return without a dialog.
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof  Long) {
		        Long ccbChildrenInCareId = (Long)selectedObject;
	        	this.ccbChildrenInCare = (ccbChildrenInCareId == null) || (personCcbChildrenInCaresMap == null) ? 
						null : personCcbChildrenInCaresMap.get(ccbChildrenInCareId);
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			if ((ccbChildrenInCare == null) || (status.getSeverity() == IStatus.CANCEL)){
				return;
			}

			String dialogErrorMessage = null;
			if(status.getSeverity() == IStatus.ERROR){
				String errorMessage = this.getErrorMessage();
				String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			CcmsCcbChildrenInCareEditDialog dialog = new CcmsCcbChildrenInCareEditDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.editCcbChildrenInCare.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.editCcbChildrenInCare.dialog.description"),
					dialogErrorMessage);
			dialog.setBlockOnOpen( true );
			dialog.setCcmsCcbChildrenInCare(this.ccbChildrenInCare);
			// Keep the entry tied to the current person.
			dialog.setLockPerson(true);
			// Sends an update with the dialog's result instead of a create; everything else
			// mirrors the create action.
			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient 
					= Activator.getDefault().getClient();
				this.ccbChildrenInCare = dialog.getCcmsCcbChildrenInCare();
				webserviceClient.updateCcmsCcbChildrenInCare(this.ccbChildrenInCare);
			}			
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			// Refresh the editor to maintain consistency.
	    	if ((status != null) && (status.getSeverity() == IStatus.OK)){
				((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());    		
	    	}
		}
	}
	
	class DeleteCcbChildrenInCareAction extends Action {

		
		public DeleteCcbChildrenInCareAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.deleteCcbChildrenInCare"));
		}
		
		/**
		 * Deletes the first selected id after a confirmation dialog, then resets the editor's
		 * input. A CoreException from the service or the reload is reported through StatusUtil,
		 * and the table is left as it was.
		 */
		public void run(){
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof  Long) {
		        Long ccbChildrenInCareId = (Long)selectedObject;
		        
		        boolean confirmed = MessageDialog.openConfirm(
		        		Display.getCurrent().getActiveShell(),
		        		Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.deleteCcbChildrenInCare.confirm.title"),
		        		Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.deleteCcbChildrenInCare.confirm.message"));

		        if (confirmed) {
			        try{
			        	SpikeWSClient wsClient = Activator.getDefault().getClient();
			        	wsClient.deleteCcmsCcbChildrenInCare(ccbChildrenInCareId);
			      		
			      		// Update the Editor Page.
			    		((AdultEditor)currentEditor).setInput(currentEditor.getEditorInput());
					} catch (CoreException ce){
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.person.view.ccbChildrenInCare.action.deleteCcbChildrenInCare.error"), ce);
					}
		        }
			}
		}
	}

	private class EffectiveFromLabelProvider extends ColumnLabelProvider {

		public EffectiveFromLabelProvider(){}
		
		/**
		 * Looks the id up in the map and formats the effective-from date as a MEDIUM date. The
		 * date is converted to a Calendar and formatted in that value's own time zone, so the
		 * shown day is not shifted to the local zone. An unknown id or a missing date gives an
		 * empty cell.
		 */
		public String getText(Object element) {
			String returnString = "";
			if(element instanceof Long) {
			
				CcmsCcbChildrenInCareTO ccbChildrenInCare = 
						personCcbChildrenInCaresMap == null ? null :
							(CcmsCcbChildrenInCareTO) personCcbChildrenInCaresMap.get(element);

			    // If we have a children in care object then fill it out.
				if (  
						(ccbChildrenInCare != null) &&
						// If we have an object might not have a value.
						(ccbChildrenInCare.getEffectiveFromDateTime() != null)) {
					XMLGregorianCalendar xmlGregorianCalendar = 
					ccbChildrenInCare.getEffectiveFromDateTime();
					Calendar dateTime = xmlGregorianCalendar.toGregorianCalendar();
					returnString = 
					DateFormatFactory.getDateInstance(
							DateFormat.MEDIUM, 
							dateTime.getTimeZone()).format(dateTime.getTime());
				}
			}
			return(returnString);
		}
	}

	private class EffectiveToLabelProvider extends ColumnLabelProvider {

		public EffectiveToLabelProvider(){}
		
		/**
		 * Same lookup and formatting as the effective-from column, applied to the effective-to
		 * date; an open-ended entry shows blank.
		 */
		public String getText(Object element) {
			String returnString = "";
			if(element instanceof Long) {

				CcmsCcbChildrenInCareTO ccbChildrenInCare = 
						personCcbChildrenInCaresMap == null ? null :
							(CcmsCcbChildrenInCareTO) personCcbChildrenInCaresMap.get(element);

			    // If we have a children in care object then fill it out.
				if (  
						(ccbChildrenInCare != null) &&
						// If we have an object might not have a value.
						(ccbChildrenInCare.getEffectiveToDateTime() != null)) {
					XMLGregorianCalendar xmlGregorianCalendar = 
					ccbChildrenInCare.getEffectiveToDateTime();
					Calendar dateTime = xmlGregorianCalendar.toGregorianCalendar();
					returnString = 
					DateFormatFactory.getDateInstance(
							DateFormat.MEDIUM,
							dateTime.getTimeZone()).format(dateTime.getTime());
				}
			}
			return(returnString);
		}
	}
	
	private class ChildrenInCareLabelProvider extends ColumnLabelProvider {

		public ChildrenInCareLabelProvider() {
		}
		
		/**
		 * Shows the child count as a decimal string, so a count of 3 displays as "3", and a null
		 * count or unknown id leaves the cell empty.
		 */
		public String getText(Object element) {
			String returnString = "";
			if(element instanceof Long) {
			
				CcmsCcbChildrenInCareTO ccbChildrenInCare = 
						personCcbChildrenInCaresMap == null ? null :
							(CcmsCcbChildrenInCareTO) personCcbChildrenInCaresMap.get(element);

			    // If we have a children in care object then fill it out.
				if (  
						(ccbChildrenInCare != null) &&
						// If we have an object might not have a value.
						(ccbChildrenInCare.getChildCount() != null)) {
					returnString = String.valueOf(ccbChildrenInCare.getChildCount());
				}
			}
			return(returnString);
		}
		
	}

	private class CcbChildrenInCareIdViewerComparator extends ViewerComparator {
		
		/**
		 * Orders two ids by the effective-from dates of their entries. If either entry or date is
		 * missing, the result stays 0, so those rows count as equal to the other row.
		 * XMLGregorianCalendar.compare returns -1, 0 or 1, or 2 when the order is indeterminate,
		 * which sorts like greater.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {

			int result = 0;
			if ((e1 instanceof Long) && (e2 instanceof Long) && (personCcbChildrenInCaresMap != null)){
				
				CcmsCcbChildrenInCareTO ccbChildrenInCare1 = personCcbChildrenInCaresMap.get((Long)e1);
				CcmsCcbChildrenInCareTO ccbChildrenInCare2 = personCcbChildrenInCaresMap.get((Long)e2);
				if((ccbChildrenInCare1 != null) && (ccbChildrenInCare2 != null)) {
					XMLGregorianCalendar t1 = ccbChildrenInCare1.getEffectiveFromDateTime();
					XMLGregorianCalendar t2 = ccbChildrenInCare2.getEffectiveFromDateTime();
					if ((t1 != null) && (t2 != null)) {
						result = t1.compare(t2);
					}
				}
			}
			return (result);
		}
	}
}
