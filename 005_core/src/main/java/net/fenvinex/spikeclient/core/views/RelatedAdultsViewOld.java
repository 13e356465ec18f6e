/*
 * Shows the adults related to the child open in the active child editor, as an owner-drawn
 * three-column table, and offers actions to add, edit, delete and open those relationships.
 * refreshViewFromEditor reads the child's relationships from the editor and builds one
 * TextLayoutManager per cell, keyed by relationship id. The paint and measure listeners look up
 * those managers while SWT draws each cell. The add, edit and delete actions call the web service
 * and then reset the child editor's input, so the editor reloads and the view refreshes from it.
 * The context menu also lists the person reports that the report client finds.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.RelationshipEditDialog;
import net.fenvinex.spikeclient.core.editors.AdultEditor;
import net.fenvinex.spikeclient.core.editors.AdultEditorInput;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
import net.fenvinex.spikeclient.core.sorters.CompositeViewerSorter;
import net.fenvinex.spikeclient.core.sorters.RelationshipByEmergencyContactSorter;
import net.fenvinex.spikeclient.core.sorters.RelationshipByEmergencyPrioritySorter;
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
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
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

public class RelatedAdultsViewOld extends GenericEditorViewPart
{
	/**
	 * Tells the base view which workbench parts it follows; here only ChildEditor instances
	 * qualify.
	 */
	private InstanceOfEditorPart ioep;
	private TableViewer viewer;
	private ViewerSorter sorter;
	/**
	 * Column index of the last mouse-down inside a row, or null if the click hit no cell;
	 * double-click reads it to choose between opening the adult and editing the relationship.
	 */
	private Integer focusColumn = null;
	private OpenAdultAction openAdultAction;
	private AddRelationshipAction addRelationshipAction;
	private UpdateRelationshipAction editRelationshipAction;
	private DeleteRelationshipAction deleteRelationshipAction;
	
	/**
	 * Both images come from the plugin's shared image registry and are reused by every row's check
	 * marks.
	 */
	private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
	private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");
	
	/**
	 * Holds three managers per relationship, one per column and indexed by column number; the key
	 * is the ChildRelationshipTO id. It is rebuilt on each refresh, and the old layouts are
	 * disposed before the map is cleared.
	 */
	private Map<Long, TextLayoutManager[]> textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();

	private TextStyle headingTextStyle;
	private TextStyle valueTextStyle;
	private Font headingFont;
	private Font valueFont;
	
	public RelatedAdultsViewOld()
	{
		ioep = new ChildInstanceOfEditorPart();
		
		headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		
		headingTextStyle = new TextStyle(headingFont, null, null);
		valueTextStyle = new TextStyle(valueFont, null, null);
		// Raises the value text by 3 pixels relative to its baseline, which shifts it against the
		// 16-pixel check images that share its line.
		valueTextStyle.rise = 3;

		// The composite sorter receives the emergency-contact sorter first and the priority sorter
		// second, so keep that order if more are added.
		List<ViewerSorter> sorters = new ArrayList<ViewerSorter>();
		sorters.add(new RelationshipByEmergencyContactSorter());
		sorters.add(new RelationshipByEmergencyPrioritySorter());
		sorter = new CompositeViewerSorter(sorters);
		
		openAdultAction = new OpenAdultAction();
		addRelationshipAction = new AddRelationshipAction();
		editRelationshipAction = new UpdateRelationshipAction();
		deleteRelationshipAction = new DeleteRelationshipAction();
	}
	
	/**
	 * Returns the single matcher built in the constructor, which limits the view to ChildEditor
	 * parts.
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		return ioep;
	}

	class ChildInstanceOfEditorPart implements InstanceOfEditorPart
	{
		@Override
		public boolean isInstanceOf(IWorkbenchPart part)
		{
			return part instanceof ChildEditor;
		}
	}

	@Override
	public void createPartControl(Composite parent)
	{
		viewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION);
		// Cell text is never produced by a label provider; all content is drawn by the PaintItem
		// listener from the prepared text layouts.
		viewer.setLabelProvider(new EmptyLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());
		
		Table table = viewer.getTable();
		// The columns start 1 pixel wide, and the MeasureItem listener widens each one to fit the
		// widest cell measured so far.
		TableColumn column1 = new TableColumn(table, SWT.NONE);
		column1.setWidth(1);
		TableColumn column2 = new TableColumn(table, SWT.NONE);
		column2.setWidth(1);
		TableColumn column3 = new TableColumn(table, SWT.NONE);
		column3.setWidth(1);
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());
		
		createPopUpMenu(table);
		// The mouse-down listener records the clicked column before SWT fires the double-click, so
		// the double-click handler can tell which column was hit.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.addDoubleClickListener(new RelationshipDoubleClickListener());
		
		// The base class is called last, after the viewer and its menu listeners exist.
		super.createPartControl(parent);
	}
	
	/**
	 * Paints a cell by handing the event to that row's manager for the event's column. Rows with
	 * no entry in the map and columns beyond the row's array are left unpainted.
	 */
	class PaintListener implements Listener
	{
		@Override
		public void handleEvent(Event e)
		{
			if (e.item != null && e.item instanceof TableItem && e.item.getData() != null && e.item.getData() instanceof ChildRelationshipPlusTO)
			{
				ChildRelationshipPlusTO childRelationship = (ChildRelationshipPlusTO) e.item.getData();
				TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(childRelationship.getChildRelationshipTO().getId());
				if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1)
				{
					textLayoutManagerRow[e.index].handleEvent(e);
				}
			}
		}
	}
	
	/**
	 * Lets the cell's manager report its size, and then widens the column when the reported width
	 * is larger. Widths only grow: a column at 1 pixel that measures 180 becomes 180, and a later
	 * 150-pixel cell leaves it at 180.
	 */
	class MeasureItemListener implements Listener
	{
		@Override
		public void handleEvent(Event e)
		{
			if (e.item != null && e.item instanceof TableItem)
			{
				if (e.item.getData() != null && e.item.getData() instanceof ChildRelationshipPlusTO)
				{
					ChildRelationshipPlusTO childRelationship = (ChildRelationshipPlusTO) e.item.getData();
					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(childRelationship.getChildRelationshipTO().getId());
					if (textLayoutManagerRow != null && e.index <= textLayoutManagerRow.length - 1)
					{
						textLayoutManagerRow[e.index].handleEvent(e);
					}
				}
				
				// The widening check runs for any table item, including rows without relationship
				// data.
				if (viewer.getTable().getColumn(e.index).getWidth() < e.width)
				{
					viewer.getTable().getColumn(e.index).setWidth(e.width);
				}
			}
		}
	}
	
	/**
	 * Builds the styled content of one cell from a relationship. The person and the relationship
	 * type are fetched through the web service client on every call, so one row makes three
	 * fetches of each. Padding is 20 and 10, passed as the manager's two padding values. A column
	 * index other than 0, 1 or 2 returns null.
	 */
	private TextLayoutManager createTextLayoutManager(ChildRelationshipPlusTO relationshipPlusTO, int columnIndex)
	{
		int padding = 20;
		
		SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		SimplePersonTO person = client.getSimplePersonTO(relationshipPlusTO.getChildRelationshipTO().getPersonId());
		RelationshipTypeTO relationshipType = null;
		
		relationshipType = client.getRelationshipTypeTO(relationshipPlusTO.getChildRelationshipTO().getRelationshipTypeId());
		
		TextLayoutManager textLayoutManager = null;
		
		switch (columnIndex)
    	{
    		case 0:
    		{
    			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
    		
    			// A missing person shows as "Unknown"; otherwise first names and last name join
    			// with a space, for example "Jane Smith", and the trailing newline puts the
    			// relationship type on the second line.
    			String personName = (person == null) ? "Unknown" : person.getFirstNames() + " " + person.getLastName();
    			textLayoutManager.addTextLayoutString(personName + "\n", headingTextStyle);
    			
    			textLayoutManager.addTextLayoutString((relationshipType == null) ? "Unknown" : relationshipType.getName(), valueTextStyle);
    					
    			textLayoutManager.applyStyles();
    			
    			break;
    		}
    		
    		case 1:
    		{
    			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
    		
    			Boolean isEmergency = relationshipPlusTO.getChildRelationshipTO().isEmergencyContact();
    			
    			// A null Boolean from the transfer object counts as false and shows the no image.
    			Image emergencyImage = ((isEmergency != null) && isEmergency.booleanValue()) ? yesImage : noImage;
    			textLayoutManager.addTextLayoutImage(emergencyImage, 0, 0);
    			// Two spaces separate the image from its label. The newline places the guardian
    			// flag on the line below the emergency flag.
    			textLayoutManager.addTextLayoutString("  " + Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.isEmergencyContact") + "\n", valueTextStyle);
    		
    			Boolean isGuardian = relationshipPlusTO.getChildRelationshipTO().isGuardian();

    			Image guardianImage = ((isGuardian != null) && isGuardian.booleanValue()) ? yesImage : noImage;
    			textLayoutManager.addTextLayoutImage(guardianImage, 0, 0);
    			textLayoutManager.addTextLayoutString("  " + Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.isGuardian"), valueTextStyle);
    			
    			textLayoutManager.applyStyles();
    			
    			break;
    		}
    		
    		case 2:
    		{
    			textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
    		
    			Boolean accessRestrictions = relationshipPlusTO.getChildRelationshipTO().isAccessRestriction();
    			
    			// The mapping is reversed here because the label states that access is allowed: a
    			// true access restriction shows the no image, and false or null shows the yes
    			// image.
    			Image accessImage = ((accessRestrictions != null) && accessRestrictions.booleanValue()) ? noImage : yesImage;
    			textLayoutManager.addTextLayoutImage(accessImage, 0, 0);
    			textLayoutManager.addTextLayoutString("  " + Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.isAllowedAccess") + "\n", valueTextStyle);
    		
    			Boolean hasCollectionAuthority = relationshipPlusTO.getChildRelationshipTO().isCollectionAuthority();
 
    			Image collectionAuthorityImage = ((hasCollectionAuthority != null) && hasCollectionAuthority.booleanValue()) ? yesImage : noImage;
    			textLayoutManager.addTextLayoutImage(collectionAuthorityImage, 0, 0);
    			textLayoutManager.addTextLayoutString("  " + Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.hasCollectionAuth"), valueTextStyle);
    			
    			textLayoutManager.applyStyles();
    			
    			break;
    		}
    	}
		
		return textLayoutManager;
	}
	
	@Override
	public void setFocus()
	{
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager)
	{
		// The menu is rebuilt on each fill. Edit, delete and open are enabled only while a row is
		// selected; add is never disabled here.
		boolean isSelected  = (viewer != null) && ! viewer.getSelection().isEmpty();
		editRelationshipAction.setEnabled(isSelected);
		deleteRelationshipAction.setEnabled(isSelected);
		openAdultAction.setEnabled(isSelected);

		menuManager.add(addRelationshipAction);
		menuManager.add(editRelationshipAction);
		menuManager.add(deleteRelationshipAction);
		menuManager.add(new Separator());
		menuManager.add(openAdultAction);
		
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
    	// Case-insensitive, multiline match for report ids that start with "person" or with
    	// "child.person"; the dot is literal, so "Person Summary" and "child.person list" match
    	// but "childperson" does not.
    	Set<String> availableReports = reportClient.getList("(?i)(?m)^(person|child\\.person).*");
    	
    	// Only add the Reports menu if there are applicable report(s)
    	if (! availableReports.isEmpty())
    	{
    		// With no current editor there is no child, and the reports get no child_id parameter.
    		ChildPlusTO childPlus = currentEditor == null ? null : (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
    		
    		// The same parameter list goes to every report request: child_id once, then one
    		// person_id per selected relationship. For example, child 42 with the relationship to
    		// person 7 selected gives child_id=42 and person_id=7.
    		List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
    		
    		if (childPlus != null)
    		{
    			NameValuePairTO reportParameter = new NameValuePairTO();
    			reportParameter.setName("child_id");
    			reportParameter.setValue(String.valueOf(childPlus.getChild().getId()));
    			reportParameters.add(reportParameter);
    		}
    		
    		if (isSelected)
    		{
    			// Every selected element is cast to ChildRelationshipPlusTO, which matches the
    			// viewer's input, the child's relationship list.
    			List<ChildRelationshipPlusTO> selectedObjects = (((IStructuredSelection) viewer.getSelection()).toList());
    			for (ChildRelationshipPlusTO relationship : selectedObjects)
    			{
	    			NameValuePairTO reportParameter = new NameValuePairTO();
	    			reportParameter.setName("person_id");
	    			reportParameter.setValue(String.valueOf(relationship.getChildRelationshipTO().getPersonId()));
	    			reportParameters.add(reportParameter);
    			}
    		}
    		
    		List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
    		for (String reportId : availableReports)
    		{
    			ReportRequestTO request = new ReportRequestTO();
    			request.setId(reportId);
    			request.getReportParameters().addAll(reportParameters);
    			reportRequests.add(request);
    		}
    		// Requests are ordered by ReportRequestComparator so the submenu order does not depend
    		// on the set's iteration order.
    		Collections.sort(reportRequests, new ReportRequestComparator());
    		
    		IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
	    	for (ReportRequestTO reportRequest : reportRequests)
	    	{
	    		GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
	    		reportsMenu.add(reportAction);
	    	}
    		
    		menuManager.add(new Separator());
        	menuManager.add(reportsMenu);
    	}
	}
	
	/**
	 * Requires a current editor that adapts to ChildPlusTO. The cell layouts are built before
	 * setInput so that the paint and measure events the new input triggers find their managers.
	 * The selection is read first and restored afterwards.
	 */
	public void refreshViewFromEditor()
	{
		ChildPlusTO child = (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
		List<ChildRelationshipPlusTO> childRelationships = child.getChildRelationships();
		
		// Old layouts hold native SWT resources, so they are disposed before the map drops its
		// references to them.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		for (ChildRelationshipPlusTO childRelationship : childRelationships)
		{
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[3];
			
			textLayoutManagerRow[0] = createTextLayoutManager(childRelationship, 0);
			textLayoutManagerRow[1] = createTextLayoutManager(childRelationship, 1);
			textLayoutManagerRow[2] = createTextLayoutManager(childRelationship, 2);
			
			textLayoutManagers.put(childRelationship.getChildRelationshipTO().getId(), textLayoutManagerRow);
		}
		
		Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		ChildRelationshipPlusTO selectedRelationship = null;
		if (selectedObject != null && selectedObject instanceof ChildRelationshipPlusTO)
		{
			selectedRelationship = (ChildRelationshipPlusTO)selectedObject;
		}
		
		viewer.setInput(childRelationships);
		// The sorter is set after the input, so the new rows are ordered by it.
		viewer.setSorter(sorter);

		// The new input holds fresh objects, so the previous selection is matched by relationship
		// id rather than by identity; the true flag scrolls the row into view.
		if (selectedRelationship != null && childRelationships != null)
		{
			for (ChildRelationshipPlusTO childRelationship : childRelationships)
			{
				if (selectedRelationship.getChildRelationshipTO().getId().equals(childRelationship.getChildRelationshipTO().getId()))
				{
					viewer.setSelection(new StructuredSelection(childRelationship), true);
				}
			}
		}
	}
	
	/**
	 * Creates a relationship for the current child. preRepeatableRun prepares an empty TO carrying
	 * only the child id. repeatableRun opens the dialog and, on OK, sends the result to the web
	 * service. postRepeatableRun reloads the child editor after a successful create.
	 */
	class AddRelationshipAction extends RepeatableAction
	{
		private ChildRelationshipTO relationship;
		
		public AddRelationshipAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.addRelationship"));
			
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.error.description"));
		}

		@Override
		protected void preRepeatableRun(IStatus status)
		{
			ChildTO child = (ChildTO) currentEditor.getAdapter(ChildTO.class);
			relationship = new ChildRelationshipTO();
			relationship.setChildId(child.getId());
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception
		{
			showDialogOnError(true);

			// A CANCEL status ends the run. An ERROR status reopens the dialog with the action's
			// error message and the exception message appended, for example "<error text>,
			// timeout".
			if (relationship != null && status.getSeverity() != IStatus.CANCEL)
			{
			    String dialogErrorMessage = null;
			    if (status.getSeverity() == IStatus.ERROR)
			    {
			        String errorMessage = getErrorMessage();
			        String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
			        dialogErrorMessage = errorMessage + reason;
			    }
			    
			    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			    SimplePersonTO person = wsClient.getSimplePersonTO(relationship.getPersonId());
			    SimpleChildTO child = wsClient.getSimpleChildTO(relationship.getChildId());
			    
			    String dialogDescription = String.format(
			            Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.description"),
			            child == null ? "Unknown" : child.getFirstNames() + " " + child.getLastName(),
		                person == null ? "Unknown" : person.getFirstNames() + " " + person.getLastName()
	        			);
				RelationshipEditDialog dialog = new RelationshipEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.title"),
						dialogDescription,
						dialogErrorMessage
						);
				
				// The child is fixed because it comes from the open editor, and the person is left
				// free for the user to choose.
				dialog.setFixChild(true);
				dialog.setFixPerson(false);
				
				dialog.setChildRelationship(relationship);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Dialog.OK)
				{
        		    // The error-dialog flag that was switched on at the start of the run is
        		    // switched off just before the create call.
        		    showDialogOnError(false);
    		        wsClient.createChildRelationship(dialog.getChildRelationship());
    		        
    		        // OK lets postRepeatableRun reload the editor, and CANCEL stops the run at the
    		        // severity check.
    		        getStatusAdapter().setStatus(Status.OK_STATUS);
    			}
				else
				{
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status)
		{
			// Setting a new ChildEditorInput for the same child id makes the editor reload the
			// child, which then refreshes this view with the new relationship.
			if (status != null && status.getSeverity() == IStatus.OK)
			{
				((ChildEditor) currentEditor).setInput(new ChildEditorInput(relationship.getChildId()));
			}
		}

	}

	/**
	 * Edits the relationship of the first selected row. It follows the add action except that both
	 * child and person are fixed and the dialog result goes to updateChildRelationship.
	 */
	class UpdateRelationshipAction extends RepeatableAction
	{
		private ChildRelationshipTO relationship;
		
		public UpdateRelationshipAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.updateRelationship"));
			
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.error.description"));
		}
		
		@Override
		protected void preRepeatableRun(IStatus status)
		{
			// The TO is taken from the current selection before each run; a selection that is not
			// a relationship leaves the field unchanged.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildRelationshipPlusTO)
			{
				relationship = ((ChildRelationshipPlusTO)selectedObject).getChildRelationshipTO();
			}
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception
		{
			showDialogOnError(true);

			if (relationship != null && status.getSeverity() != IStatus.CANCEL)
			{
			    String dialogErrorMessage = null;
			    if (status.getSeverity() == IStatus.ERROR)
			    {
			        String errorMessage = getErrorMessage();
			        String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
			        dialogErrorMessage = errorMessage + reason;
			    }
			    
			    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			    SimplePersonTO person = wsClient.getSimplePersonTO(relationship.getPersonId());
			    SimpleChildTO child = wsClient.getSimpleChildTO(relationship.getChildId());
			    
			    String dialogDescription = String.format(
			            Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.description"),
			            child == null ? "Unknown" : child.getFirstNames() + " " + child.getLastName(),
		                person == null ? "Unknown" : person.getFirstNames() + " " + person.getLastName()
	        			);
				RelationshipEditDialog dialog = new RelationshipEditDialog(
						Display.getDefault().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.title"),
						dialogDescription,
						dialogErrorMessage
						);
				
				dialog.setFixChild(true);
				// Only the relationship attributes are editable here, because both ends of the
				// relationship are fixed.
				dialog.setFixPerson(true);
				
				dialog.setChildRelationship(relationship);
				dialog.setBlockOnOpen(true);
				if (dialog.open() == Dialog.OK)
				{
    		        wsClient.updateChildRelationship(dialog.getChildRelationship());
    		        
    		        getStatusAdapter().setStatus(Status.OK_STATUS);
    			}
				else
				{
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status)
		{
			if (status != null && status.getSeverity() == IStatus.OK)
			{
				((ChildEditor) currentEditor).setInput(new ChildEditorInput(relationship.getChildId()));
			}
		}
	}
	
	/**
	 * Deletes the selected relationship after the user confirms, then reloads the child editor.
	 * Web service failures surface as CoreException and go to handleException.
	 */
	class DeleteRelationshipAction extends Action
	{
		public DeleteRelationshipAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteRelationship"));
		}

		@Override
		public void run()
		{
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			
			if (selectedObject != null && selectedObject instanceof ChildRelationshipPlusTO)
			{
				ChildRelationshipPlusTO relationship = (ChildRelationshipPlusTO) selectedObject;
				
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

				SimplePersonTO person = webserviceClient.getSimplePersonTO(relationship.getChildRelationshipTO().getPersonId());
				// Names here are last name first, for example "Smith Jane", and a missing person
				// or child gives an empty string in the confirmation text.
				String adultName = (person == null) ? "" : person.getLastName() + " " + person.getFirstNames();
				
	    		SimpleChildTO child = webserviceClient.getSimpleChildTO(relationship.getChildRelationshipTO().getChildId());
	    		String childName = (child == null) ? "" : child.getLastName() + " " + child.getFirstNames();
	    		
				if (! MessageDialog.openConfirm(
						RelatedAdultsViewOld.this.getSite().getShell(),
						Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.title"), 
						String.format(Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.message"), childName, adultName)
						)
					)
				{
					// user canceled so exit
					return;
				}

				try
				{
					// The editor reload follows the delete and is skipped when the delete throws.
					webserviceClient.deleteChildRelationship(relationship.getChildRelationshipTO().getId());
					
					((ChildEditor) currentEditor).setInput(new ChildEditorInput(relationship.getChildRelationshipTO().getChildId()));
				}
				catch (CoreException e)
				{
					handleException(Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.error.description"), e);
				}
			}
		}
	}
	
	/**
	 * Opens the selected relationship's adult in an AdultEditor keyed by person id, then brings
	 * the adult details view forward.
	 */
	class OpenAdultAction extends Action
	{
		public OpenAdultAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.openAdult"));
		}
		
		@Override
		public void run()
		{
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildRelationshipPlusTO)
			{
				ChildRelationshipPlusTO association = (ChildRelationshipPlusTO) selectedObject;
				try
				{
					getSite().getPage().openEditor(new AdultEditorInput(association.getChildRelationshipTO().getPersonId()), AdultEditor.class.getName());
					getSite().getPage().showView(AdultsDetailsView.class.getName());
				}
				catch (PartInitException e)
				{
					// A failure to open the editor or show the view is reported with no custom
					// message.
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * A double-click on column 0, the name column, opens the adult. Any other column, or a click
	 * that hit no cell, runs the edit action.
	 */
	class RelationshipDoubleClickListener implements IDoubleClickListener
	{
		@Override
		public void doubleClick(DoubleClickEvent event)
		{
	    	if (focusColumn != null && focusColumn == 0)
	    	{
	    		openAdultAction.run();
	    	}
	    	else
	    	{
	    		editRelationshipAction.run();
	    	}
		}
	}
	
	class FocusTableColumnListener implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			// focusColumn is cleared before the hit test so a click outside any cell never leaves
			// a stale column. Each column's bounds in the clicked row are checked until one
			// contains the point.
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			focusColumn = null;
			if (item != null)
			{
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++)
				{
	                Rectangle columnRectangle = item.getBounds(columnIndex);
	                if (columnRectangle.contains(pt))
	                {
	                    focusColumn = Integer.valueOf(columnIndex);
	                    break;
	                }
				}
			}
		}
	}
	
	/**
	 * Clears only the table input. The cached layouts stay until the next refresh or dispose.
	 */
	public void cleanUpView()
	{
		viewer.setInput(null);
	}

	public void dispose()
	{
		// The native text layouts are freed before the base view is disposed.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		super.dispose();
	}
}
