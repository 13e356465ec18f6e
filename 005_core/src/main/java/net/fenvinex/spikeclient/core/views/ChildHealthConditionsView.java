/*
 * Shows the health conditions recorded for the child open in the active ChildEditor as a
 * three-column table, and offers create, view, edit and delete of those records plus
 * health-related reports. A system job, scheduled when the view becomes visible or the editor
 * changes while it is visible, fetches the child's records and the health condition and severity
 * lookup tables from the web service client, then sets the table input to the record ids. Table
 * rows are Long ids; the label providers and the comparator resolve each id through three shared
 * maps, so those maps must be loaded before display() sets the input. Changes go through dialogs
 * and the web service, after which either the local map is patched or the editor input is
 * re-applied.
 */
package net.fenvinex.spikeclient.core.views;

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
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionSeverityTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.ChildHealthConditionEditDialog;
import net.fenvinex.spikeclient.core.dialogs.ChildHealthConditionViewDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditor;
import net.fenvinex.spikeclient.core.editors.OrganisationEditorInput;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The actions cast the inherited currentEditor to ChildEditor, which is the only part type
 * ChildInstanceOfEditorPart accepts.
 */
public class ChildHealthConditionsView extends GenericEditorViewPart {

	//================================================================================
	// Properties
	//================================================================================
    private InstanceOfEditorPart ioep = new ChildInstanceOfEditorPart();
    
    // Is the view visible?
    boolean viewVisible = false;

    // Refresh View - background job to refresh the view input.
    private RefreshViewJob refreshViewJob = new RefreshViewJob();
    
 	// Details
    private Map<Long, ChildHealthConditionTO> childHealthConditionMap;
    /**
     * Lookup tables keyed by id: healthConditionMap resolves
     * ChildHealthConditionTO.getHealthConditionId() to a name and dietary flag, and
     * healthConditionSeverityMap resolves getHealthConditionSeverityId() to a severity name. Like
     * childHealthConditionMap, each is replaced wholesale by its load method rather than cleared,
     * so a failed load leaves the previous contents in place.
     */
    private Map<Long, HealthConditionTO> healthConditionMap;
    private Map<Long, HealthConditionSeverityTO> healthConditionSeverityMap;

	// Track focus location.
    private Integer focusColumn = null;
    
    // Provides method to answer common UI queries.
    private ViewUIAdaptor viewUIAdaptor = new ViewUIAdaptor();
        
    // The table viewer containing the health conditions associated to the child.
    private TableViewer viewer;
    
	// TableViewer label provider objects.
    private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
    /**
     * Images for the dietary column, taken from the plug-in's image registry by key; a row whose
     * health condition is found shows one of these two.
     */
    private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");

    // Context menu actions
    private final ViewChildHealthConditionAction viewChildHealthConditionAction = new ViewChildHealthConditionAction();
    /**
     * Single shared instances: the context menu, the double-click listener and the create action's
     * post step all run these same objects, so per-run state such as the create and edit actions'
     * childHealthCondition field persists between runs.
     */
    private final CreateChildHealthConditionAction createChildHealthConditionAction = new CreateChildHealthConditionAction();
    private final EditChildHealthConditionAction editChildHealthConditionAction = new EditChildHealthConditionAction();
    private final DeleteChildHealthConditionAction deleteChildHealthConditionAction = new DeleteChildHealthConditionAction();
    private final OpenHealthConditionsAction openHealthConditionsAction = new OpenHealthConditionsAction();
    
	//================================================================================
	// Action classes
	//================================================================================
	/* View Health Condition */
    class ViewChildHealthConditionAction extends Action {
    	public ViewChildHealthConditionAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.viewChildHealthCondition"));
    	}
    	/**
    	 * Shows the selected record in ChildHealthConditionViewDialog; when the dialog closes with
    	 * OK, the ChildEditor's input is re-applied with its own current input.
    	 */
    	public void run() {
    		try {
    			Long childHealthConditionId = viewUIAdaptor.getChildHealthConditionId();
    			// No selection, or a selected element that is not a Long, gives a null id that
    			// finds nothing, so the action then does nothing.
    			ChildHealthConditionTO childHealthCondition = childHealthConditionMap == null ? null : childHealthConditionMap.get(childHealthConditionId);
    			if(childHealthCondition != null) {

    				// Show the dialog.
    				ChildHealthConditionViewDialog dialog = new ChildHealthConditionViewDialog(
    						Display.getDefault().getActiveShell(), Messages
    								.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.viewChildHealthCondition.dialog.title"),
    						Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.viewChildHealthCondition.dialog.description"));
    				dialog.setChildHealthCondition(childHealthCondition);
    				dialog.setBlockOnOpen(true);
    				if (dialog.open() == Window.OK) {
    					
    					// Refresh the editor input.
    					((ChildEditor)currentEditor).setInput(currentEditor.getEditorInput());
    				}
    			}
    		} catch(CoreException coreException) {
	            // A status with CANCEL severity is not shown to the user, but every status is
	            // passed to the log call; a null status only reaches the log call.
	            if(coreException.getStatus() != null &&
	            		coreException.getStatus().getSeverity() != IStatus.CANCEL) {
	            	StatusManager.getManager().handle(coreException.getStatus(), StatusManager.SHOW);
	            }
	            StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);
    		}

        }
    }
    
    /* Create Child Health Condition */
    class CreateChildHealthConditionAction extends RepeatableAction {
    	/**
    	 * Record being created; set by preRepeatableRun, replaced by the dialog's result, then
    	 * read again by postRepeatableRun to update the table.
    	 */
    	ChildHealthConditionTO childHealthCondition;
    	public CreateChildHealthConditionAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.createChildHealthCondition"));
            // Set defaults
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.createChildHealthCondition.error"));
            showDialogOnError(false);
    	}
        /**
         * Builds a blank record bound to the editor's child; when the editor supplies no child the
         * child id stays null.
         */
        protected void preRepeatableRun(IStatus status) {

        	// Get the child plus object.
        	ChildPlusTO childPlus = viewUIAdaptor.getChildPlus();
        	ChildTO child = childPlus == null ? null : childPlus.getChild();

        	// Initialize a new Child Health Condition object.
        	childHealthCondition = new ChildHealthConditionTO();
        	childHealthCondition.setChildId(child == null ? null : child.getId());
        }
        /**
         * Shows the edit dialog for the prepared record and, on OK, creates it through the web
         * service. When the incoming status is an ERROR, the dialog gets the action's error
         * message followed by the exception message, e.g. error message E and exception text T
         * give "E, T"; with no exception only E is shown.
         */
        protected void repeatableRun (IStatus status) throws Exception {

            // Short-circuit.
            if(childHealthCondition == null || status.getSeverity() == IStatus.CANCEL) {
            	// Nothing to do if no record was prepared or the run was already cancelled.
            	return;
            }

            // Create the dialog message
            String dialogErrorMessage = null;
            if(status.getSeverity() == IStatus.ERROR) {
            	String errorMessage = getErrorMessage();
            	String healthConditionSeverity = status.getException() == null ? "" : ", " + status.getException().getMessage();
            	dialogErrorMessage = errorMessage + healthConditionSeverity;
            }

			// Show the dialog.
			ChildHealthConditionEditDialog dialog = new ChildHealthConditionEditDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.createChildHealthCondition.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.createChildHealthCondition.dialog.description"),
					dialogErrorMessage);
			dialog.setBlockOnOpen(true);
            dialog.setChildHealthCondition(childHealthCondition);
            dialog.setLockChild(true);
			// Closing the dialog any way other than OK sets the status to CANCEL_STATUS, which
			// keeps postRepeatableRun from touching the table.
			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// The dialog's result replaces the prepared object, so the id assigned below goes
				// onto the object the dialog returned.
				childHealthCondition = dialog.getChildHealthCondition();

				// Create the record.
				Long childHealthConditionId = webserviceClient.createChildHealthCondition(childHealthCondition);

				// Update the ID.
				childHealthCondition.setId(childHealthConditionId);
			} else {

				// Cancel.
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
        }
        /**
         * On success the new record goes into the local map under its server-assigned id, the
         * table input is reset to the map's key set so the row appears, the new row is selected
         * and the view action is run.
         */
        protected void postRepeatableRun(IStatus status) {
        	if(status != null && status.getSeverity() == IStatus.OK) {
        		childHealthConditionMap.put(childHealthCondition.getId(), childHealthCondition);
            	viewer.setInput(childHealthConditionMap.keySet());
                viewer.setSelection(new StructuredSelection(childHealthCondition.getId()));        		
        		// The view action reads the current selection, so selecting the new id first makes
        		// it open the view dialog on the record just created.
        		viewChildHealthConditionAction.run();
        	}
        }
   }

    /* Edit Child Health Condition */
    class EditChildHealthConditionAction extends RepeatableAction {
    	/**
    	 * Record under edit, looked up from the selected row in preRepeatableRun; null when
    	 * nothing usable is selected.
    	 */
    	ChildHealthConditionTO childHealthCondition;

        public EditChildHealthConditionAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.editChildHealthCondition"));
            
            // Set defaults
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.editChildHealthCondition.error"));
            showDialogOnError(false);
        }
        protected void preRepeatableRun(IStatus status) {

        	// Get the child health condition record.
        	Long childHealthConditionId = viewUIAdaptor.getChildHealthConditionId();
        	childHealthCondition = childHealthConditionMap == null ? null : childHealthConditionMap.get(childHealthConditionId);
        }
		/**
		 * Same flow as the create action, including the error text built for an ERROR status, but
		 * on OK the record is sent as an update instead of a create.
		 */
		protected void repeatableRun (IStatus status) throws Exception {

			// Short-circuit.
            if(childHealthCondition == null || status.getSeverity() == IStatus.CANCEL) {
            	return;
            }
            
            // Create the dialog message
            String dialogErrorMessage = null;
            if(status.getSeverity() == IStatus.ERROR) {
            	String errorMessage = getErrorMessage();
            	String healthConditionSeverity = status.getException() == null ? "" : ", " + status.getException().getMessage();
            	dialogErrorMessage = errorMessage + healthConditionSeverity;
            }

			// Show the dialog.
			ChildHealthConditionEditDialog dialog = new ChildHealthConditionEditDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.editChildHealthCondition.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.editChildHealthCondition.dialog.description"),
					dialogErrorMessage);
			dialog.setBlockOnOpen(true);
            dialog.setChildHealthCondition(childHealthCondition);
            dialog.setLockChild(true);
			if (dialog.open() == Window.OK) {
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				childHealthCondition = dialog.getChildHealthCondition();
				webserviceClient.updateChildHealthCondition(childHealthCondition);
			}
            
        }
        /**
         * Unlike create, a successful edit does not patch childHealthConditionMap; it re-applies
         * the ChildEditor's input instead.
         */
        protected void postRepeatableRun(IStatus status) {
        	if(status != null && status.getSeverity() == IStatus.OK) {
        		
        		// Refresh the editor input.
				((ChildEditor)currentEditor).setInput(currentEditor.getEditorInput());
        	}
        }
    }

    /* Delete Child Health Condition */
    class DeleteChildHealthConditionAction extends Action {
    	public DeleteChildHealthConditionAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.deleteChildHealthCondition"));
    	}
    	/**
    	 * Asks for confirmation, deletes the selected record through the web service and
    	 * re-applies the ChildEditor's input; the local map and table are not changed here.
    	 * Nothing happens without a selected Long id, and a CoreException from the call is handed
    	 * to StatusUtil with this action's error message.
    	 */
    	public void run() {
			Long childHealthConditionId = viewUIAdaptor.getChildHealthConditionId();
			if(childHealthConditionId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.deleteChildHealthCondition.confirm.title"),
						Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.deleteChildHealthCondition.confirm.message"));
				if(confirmed) {
					try {
						
						// Make the call to the WS
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.deleteChildHealthCondition(childHealthConditionId);
						
						// Refresh the editor input.
						((ChildEditor)currentEditor).setInput(currentEditor.getEditorInput());
						
					} catch(CoreException ce) {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.deleteChildHealthCondition.error"), ce);
					}
				}
			}
    	}
     }


    /* Open Health Condition */
    class OpenHealthConditionsAction extends Action {
    	public OpenHealthConditionsAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.openHealthConditions"));
    	}
    	/**
    	 * Opens OrganisationEditor for an OrganisationEditorInput built with 0L, then brings
    	 * OrganisationHealthConditionsView to the front only if the page already has it; the view
    	 * is not created here.
    	 */
    	public void run() {
    		try {

    			IWorkbenchPage page = getSite().getPage();
	        	page.openEditor(new OrganisationEditorInput(0L), OrganisationEditor.class.getName());
	        	// A PartInitException from opening the editor or showing the view goes to
	        	// handleException with this action's error message.
	        	IViewPart view = getSite().getPage().findView(OrganisationHealthConditionsView.class.getName());
	        	if (view != null) {
	        	    getSite().getPage().showView(OrganisationHealthConditionsView.class.getName());
	        	}
    		} catch(PartInitException e) {
	            handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.action.openHealthConditions.error"), e);
    		}
        }
     }

	//================================================================================
	// UI adaptor
	//================================================================================
    class ViewUIAdaptor {
    	/**
    	 * Reads the child from the current editor through its adapter; null when the editor
    	 * supplies none.
    	 */
    	public ChildPlusTO getChildPlus() {
        	ChildPlusTO childPlusTO = (ChildPlusTO)currentEditor.getAdapter(ChildPlusTO.class);
        	return childPlusTO;
    	}
    	/**
    	 * Table elements are Long keys of childHealthConditionMap, so the first selected element
    	 * is the record id; with several rows selected only the first is returned, and an empty
    	 * selection gives null.
    	 */
    	public Long getChildHealthConditionId() {
    		Long returnValue = null;
    		Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
            if(selectedObject instanceof Long) {
            	returnValue = (Long)selectedObject;
            }
            return returnValue;
    	}
    	/**
    	 * Returns all selected elements as the list of ids.
    	 */
    	public List<Long> getChildHealthConditionIds() {
    		List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
    		return returnValue;
    	}
    }
    
	//================================================================================
	// LabelProvider implementation
	//================================================================================
    private class HealthConditionNameLabelProvider extends ColumnLabelProvider {
        public HealthConditionNameLabelProvider() {
        }
        /**
         * Every cell in the name column is drawn in the bold default font.
         */
        public Font getFont(Object element) {
            return  JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        }
        /**
         * Resolves the row id to its ChildHealthConditionTO and then to its health condition; any
         * missing link along the way gives an empty cell.
         */
        public String getText(Object element) {
            String returnString = "";
            if (element instanceof Long) {
            	ChildHealthConditionTO childHealthCondition = childHealthConditionMap == null ? null : childHealthConditionMap.get(element);
            	HealthConditionTO healthCondition = childHealthCondition == null || healthConditionMap == null ? 
            			null : healthConditionMap.get(childHealthCondition.getHealthConditionId());
                if(healthCondition != null) {
                	returnString = healthCondition.getName();
                }
            }
            return returnString;
        }
    }
    private class HealthConditionSeverityLabelProvider extends ColumnLabelProvider {
        public HealthConditionSeverityLabelProvider() {
        }
        /**
         * Same lookup chain as the name column, but through the severity id and
         * healthConditionSeverityMap.
         */
        public String getText(Object element) {
            String returnString = "";
            if (element instanceof Long) {
            	ChildHealthConditionTO childHealthCondition = childHealthConditionMap == null ? null : childHealthConditionMap.get(element);
            	HealthConditionSeverityTO healthConditionSeverity = childHealthCondition == null || healthConditionSeverityMap == null ? 
            			null : healthConditionSeverityMap.get(childHealthCondition.getHealthConditionSeverityId());
                if(healthConditionSeverity != null) {
                	returnString = healthConditionSeverity.getName();
                }
            }
            return returnString;
        }
    }
    private class HealthConditionDietaryLabelProvider extends ColumnLabelProvider {
        public HealthConditionDietaryLabelProvider() {
        }
        /**
         * Shows yesImage when the health condition is dietary or its flag is null, noImage when
         * the flag is false, and no image when the record or its health condition cannot be found.
         */
        public Image getImage(Object element) {
        	Image returnImage = null;
        	if(element instanceof Long) {
             	ChildHealthConditionTO childHealthCondition = childHealthConditionMap == null ? null : childHealthConditionMap.get(element);
            	HealthConditionTO healthCondition = childHealthCondition == null || healthConditionMap == null ? 
            			null : healthConditionMap.get(childHealthCondition.getHealthConditionId());
            	if(healthCondition != null) {
            		returnImage = healthCondition == null || healthCondition.isDietary() == null || healthCondition.isDietary() ? yesImage : noImage;
            	}
        	}
        	return returnImage;
        }
        public String getText(Object element) {
        	// Cells in this column carry only the image; the text is a single space.
        	String returnString = " ";
            return returnString;
        }
    }

    /*
     * Provides method for sorting the ChildHealthCondition items.
     */
    private class ChildHealthConditionIdViewerComparator extends ViewerComparator {
        /**
         * Orders rows by their health condition names ignoring case, e.g. "asthma" sorts before
         * "Eczema". When either id, record or health condition cannot be resolved, the pair
         * compares as equal and is treated as a tie.
         */
        public int compare(Viewer viewer, Object e1, Object e2) {
            int result = 0;
            
            // Compare by health condition name, ignoring case.
            if(e1 instanceof Long && e2 instanceof Long && childHealthConditionMap != null) {
                ChildHealthConditionTO childHealthCondition1 = childHealthConditionMap.get(e1);
                ChildHealthConditionTO childHealthCondition2 = childHealthConditionMap.get(e2);
                if(childHealthCondition1 != null && childHealthCondition2 != null &&
                        result == 0 && healthConditionMap != null) {
                	HealthConditionTO healthCondition1 = healthConditionMap.get(childHealthCondition1.getHealthConditionId());
                	HealthConditionTO healthCondition2 = healthConditionMap.get(childHealthCondition2.getHealthConditionId());
                	if(healthCondition1 != null && healthCondition2 != null ) {
                		String healthCondition1Name = healthCondition1.getName();
                		String healthCondition2Name = healthCondition2.getName();
                		result = healthCondition1Name.compareToIgnoreCase(healthCondition2Name);
                	}
                }
            }
            
            return result;
        }
    }
    
    /*
     * Define a listener to track column focus so that the action
     * to run on a mouse double click can be determined.
     */
    class FocusTableColumnListener implements Listener {
        /**
         * Runs on every mouse-down and records which column of the row under the pointer was hit,
         * so the double-click listener can choose an action. focusColumn is reset first, so a
         * click outside any row or cell leaves it null.
         */
        public void handleEvent(Event event) {
            Point pt = new Point(event.x, event.y);
            TableItem item = viewer.getTable().getItem(pt);
            
            focusColumn = null;

            // Get the column from the item.
            if(item != null) {
            	// Column indexes are in creation order (name 0, severity 1, dietary 2) even after
            	// a user moves a column, because getBounds takes the creation index.
            	for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {

            		// Test.
            		Rectangle columnRectangle = item.getBounds(columnIndex);
            		if (columnRectangle.contains(pt)) {
            			focusColumn = columnIndex;
            			break;
            		}
            	}
            }
        }
    }
 
    /*
     * Run an action based on the current focus column.
     */
    class ChildHealthConditionDoubleClickListener implements IDoubleClickListener {
        /**
         * A double-click on the severity or dietary column (index 1 or 2) views the record; one on
         * the name column, or where no column was recorded, opens the organisation health
         * conditions instead.
         */
        public void doubleClick(DoubleClickEvent event) {

        	// Switch based on focus column.
        	if(focusColumn != null && focusColumn != 0) {
        		viewChildHealthConditionAction.run();
        	} else {
        		openHealthConditionsAction.run();
        	}
        }
    }
    
    
    /*
     * This job is responsible for loading the view details in the background
     * as the UI thread is updated synchronously.
     */
    class RefreshViewJob extends Job {
        public RefreshViewJob() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.job.refresh"));
            // A system job, so it is not shown in the progress UI as a user job.
            setSystem(true);
        }
        /**
         * Work runs inside syncExec on the display thread, so the web service calls and the table
         * update both happen there while this job thread waits. The child's records load first,
         * then the two lookup maps, and only then does display() set the input, since the label
         * providers and comparator need the lookups. A CoreException stops the sequence at the
         * failing load, so later maps keep their old contents and the table is not reset; the job
         * still returns OK.
         */
        protected IStatus run(IProgressMonitor monitor) {
            if(!monitor.isCanceled()) {
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                        try {
                        	loadChildHealthConditionMap();
                        	loadHealthConditionMap();
                        	loadHealthConditionSeverityMap();
                        	display();
                       } catch(CoreException ce) {
                            handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.load.error"), ce);
                        }
                    }
                });
            }
            return Status.OK_STATUS;
        }
    }


	//================================================================================
	// Constructor
	//================================================================================
    public ChildHealthConditionsView() {
    	super();
    	// Maps start empty, not null, so display() and the label providers work before the first
    	// load.
    	childHealthConditionMap = new HashMap<Long, ChildHealthConditionTO>();
    	healthConditionMap = new HashMap<Long, HealthConditionTO>();
    	healthConditionSeverityMap = new HashMap<Long, HealthConditionSeverityTO>();
    }
    
	//================================================================================
	// Implementation
	//================================================================================
   public InstanceOfEditorPart getInstanceOfEditorPartObject() {
    	// Returns the filter that accepts only ChildEditor parts.
    	return ioep;
    }
	/**
	 * Builds a bordered table that fills the view, with columns for name, severity and dietary
	 * flag, sorted by ChildHealthConditionIdViewerComparator. The order in which columns are
	 * created here fixes the indexes the double-click listener relies on.
	 */
	public void createPartControl(Composite parent) {
        parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
        
        Composite composite = new Composite(parent,SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData(gridData);

		GridLayout layout = new GridLayout();
		// Four grid columns, though the table spans all four and is the only child.
		layout.numColumns = 4;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 4;
		viewerComposite.setLayoutData(gridData);
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
        viewer.setComparator(new ChildHealthConditionIdViewerComparator());
        
        Table table = viewer.getTable();

        // healthConditionName table column
        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new HealthConditionNameLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.tableColumn.healthConditionName"));
		// Weights 50/25/25 share the width, each with a 100-pixel minimum, e.g. 600 pixels split
		// into 300, 150 and 150.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

        // healthConditionSeverity table column
        column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new HealthConditionSeverityLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.tableColumn.healthConditionSeverityName"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

        // dietary table column
        column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new HealthConditionDietaryLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childHealthConditions.tableColumn.healthConditionDietary"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		// The input set elsewhere in this view is the key set of childHealthConditionMap, so each
		// row element is a Long id.
		viewer.setContentProvider(new TOListContentProvider());

		// Create the popup menu
		createPopUpMenu(table);
		
		// Add double click support.
        viewer.addDoubleClickListener(new ChildHealthConditionDoubleClickListener());
		// Mouse-down fires before the double-click, so focusColumn is current when
		// ChildHealthConditionDoubleClickListener reads it.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);
		
        super.createPartControl(parent);
        
    }
	
	/**
	 * Fetches the child's records into a fresh map keyed by record id and swaps it in at the end;
	 * with no child or child id the map is empty, so the table shows no rows. A duplicate id keeps
	 * the last record returned.
	 */
	private void loadChildHealthConditionMap() throws CoreException {
		Map<Long, ChildHealthConditionTO> childHealthConditionMap = new HashMap<Long, ChildHealthConditionTO>(); 
		
		ChildPlusTO childPlus = viewUIAdaptor.getChildPlus();
		ChildTO child = childPlus == null ? null : childPlus.getChild();
		Long childId = child == null ? null : child.getId();
		if(childId != null) {
			
			// Get the WS client.
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			List<ChildHealthConditionTO> childHealthConditions = wsClient.getChildHealthConditions(childId);
			for(ChildHealthConditionTO childHealthCondition : childHealthConditions) {
				childHealthConditionMap.put(childHealthCondition.getId(), childHealthCondition);
			}
		}
		this.childHealthConditionMap = childHealthConditionMap;
	}
	/**
	 * Loads every health condition, independent of the child, into a fresh map keyed by id; a
	 * duplicate id keeps the last one returned.
	 */
	private void loadHealthConditionMap() throws CoreException {
		Map<Long, HealthConditionTO> returnValue = new HashMap<Long, HealthConditionTO>();
		
		// Get the WS client.
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<HealthConditionTO> healthConditions = wsClient.getHealthConditions();
		for(HealthConditionTO healthCondition : healthConditions) {
			returnValue.put(healthCondition.getId(), healthCondition);
		}
		this.healthConditionMap = returnValue;
		
	}
	/**
	 * Loads every severity into a fresh map keyed by id, read only by the severity column.
	 */
	private void loadHealthConditionSeverityMap() throws CoreException {
		Map<Long, HealthConditionSeverityTO> returnValue = new HashMap<Long, HealthConditionSeverityTO>();
		
		// Get the WS client.
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<HealthConditionSeverityTO> healthConditionSeveritys = wsClient.getHealthConditionSeverities();
		for(HealthConditionSeverityTO healthConditionSeverity : healthConditionSeveritys) {
			returnValue.put(healthConditionSeverity.getId(), healthConditionSeverity);
		}
		this.healthConditionSeverityMap = returnValue;
		
	}
		
	public void setFocus() {
	}
	
    /**
     * Enables view, edit and delete only when exactly one row is selected; create and open are
     * added without being enabled or disabled here.
     */
    protected void fillContextMenu(IMenuManager menuManager) {
    	boolean isSelected = viewer != null && !viewer.getSelection().isEmpty();
    	boolean multipleSelected = viewer != null && ((IStructuredSelection)viewer.getSelection()).size() > 1;

    	viewChildHealthConditionAction.setEnabled(isSelected && !multipleSelected);
    	editChildHealthConditionAction.setEnabled(isSelected && !multipleSelected);
    	deleteChildHealthConditionAction.setEnabled(isSelected && !multipleSelected);

    	menuManager.add(createChildHealthConditionAction);
    	menuManager.add(viewChildHealthConditionAction);
    	menuManager.add(editChildHealthConditionAction);
    	menuManager.add(deleteChildHealthConditionAction);
    	menuManager.add(new Separator());
    	menuManager.add(openHealthConditionsAction);

        // Get the child
        ChildPlusTO child = viewUIAdaptor.getChildPlus();

        // Generate the reports
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Lists report ids that start with "health" or "child.health" at the start of any line,
		// ignoring case; with none, no reports submenu is added.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(health|child\\.health).*");
		if(!availableReports.isEmpty()) {

			// Create the standard report params.
	        List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
	        // Without a child the requests carry no parameters.
	        if(child != null) {
	        	NameValuePairTO reportParameter = new NameValuePairTO();
	        	reportParameter.setName("child_id");
	        	// The child id is passed as text under the name child_id; the same parameter
	        	// object is added to every request.
	        	reportParameter.setValue(String.valueOf(child.getChild().getId()));
	        	reportParameters.add(reportParameter);
	        }
	        
			// Create the list of report requests.
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
	        for(String reportId : availableReports) {
	        	ReportRequestTO request = new ReportRequestTO();
	        	request.setId(reportId);
	        	request.getReportParameters().addAll(reportParameters);
	        	reportRequests.add(request);
	        }
	        // Requests are ordered by ReportRequestComparator, so the submenu does not follow the
	        // set's iteration order.
	        Collections.sort(reportRequests, new ReportRequestComparator());
	        
	        // Create the submenu
	        IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
	        for(ReportRequestTO reportRequest : reportRequests) {
	        	GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
	        	reportsMenu.add(reportAction);
	        }
	        menuManager.add(new Separator());
	        menuManager.add(reportsMenu);
		}
    }
    
    /**
     * Any pending or running refresh is cancelled first, then a new one is scheduled only while
     * the view is visible, so a hidden view fetches nothing until viewVisible() runs.
     */
    public void refreshViewFromEditor() {
		refreshViewJob.cancel();
		
		// Schedule the job.
		if(viewVisible) {
			refreshViewJob.schedule();
		}
    }
    /**
     * Sets the table input to the record ids; the comparator then orders them by name.
     */
    private void display() {
    	viewer.setInput(childHealthConditionMap.keySet());
    }
    /**
     * Clearing the input empties the table.
     */
    public void cleanUpView() {
    	viewer.setInput(null);
    }
    /**
     * Stops any refresh as the view is hidden.
     */
    protected void viewHidden() {
        viewVisible = false;
        refreshViewJob.cancel();
    }
    /**
     * If a refresh is already running it is left to finish; otherwise the table is cleared and a
     * fresh load is scheduled, so rows from a previous child are not shown while loading.
     */
    protected void viewVisible() {
        viewVisible = true;
        if(refreshViewJob.getState() != Job.RUNNING) {
            cleanUpView();
            refreshViewJob.schedule();
        }
    }
    /**
     * Accepts only ChildEditor parts, which matches the ChildEditor casts on currentEditor in the
     * actions.
     */
    class ChildInstanceOfEditorPart implements InstanceOfEditorPart {
        public boolean isInstanceOf(IWorkbenchPart part) {
            return (part instanceof ChildEditor);
        }
    }
}
