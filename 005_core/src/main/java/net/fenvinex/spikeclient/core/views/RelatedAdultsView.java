/*
 * Shows the adults related to the child open in the active child editor as a four-column table and
 * offers actions to add, edit, delete, copy and open those relationships. Data flows one way: the
 * editor is adapted to ChildPlusTO, its relationship list becomes the viewer input, and label
 * providers and the comparator look up person and relationship-type details through the
 * web-service client while rendering and sorting. Every action that changes data calls the
 * web-service client and then reloads the child editor's input, which in turn refreshes this view
 * through refreshViewFromEditor. A mouse-down listener records the clicked column so a
 * double-click can choose between opening the adult and editing the relationship.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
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
import net.fenvinex.spikeclient.webservices.toimpl.ChildRelationshipTOFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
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

/**
 * View part tied to child editors through ChildInstanceOfEditorPart; the inherited currentEditor
 * field supplies the child being shown.
 */
public class RelatedAdultsView extends GenericEditorViewPart
{

	/**
	 * Tells the superclass which workbench parts this view follows; here only ChildEditor
	 * instances qualify.
	 */
	private InstanceOfEditorPart ioep;
	private TableViewer viewer;
	/**
	 * Index of the column under the last mouse-down, or null when the press missed every row;
	 * written by FocusTableColumnListener and read by RelationshipDoubleClickListener.
	 */
	private Integer focusColumn = null;
	/**
	 * These actions are built once and reused by every context-menu fill, which only updates their
	 * enabled state; copy actions are instead built anew on each fill.
	 */
	private OpenAdultAction openAdultAction;
	private AddRelationshipAction addRelationshipAction;
	private UpdateRelationshipAction editRelationshipAction;
	private DeleteRelationshipAction deleteRelationshipAction;
	private SelectAllAction selectAllAction;
	private DeselectAllAction deselectAllAction;

	/**
	 * Creates the part filter and the reusable actions; the viewer itself is built later in
	 * createPartControl.
	 */
	public RelatedAdultsView()
	{
		super();
		ioep = new ChildInstanceOfEditorPart();
		openAdultAction = new OpenAdultAction();
		addRelationshipAction = new AddRelationshipAction();
		editRelationshipAction = new UpdateRelationshipAction();
		deleteRelationshipAction = new DeleteRelationshipAction();
		selectAllAction = new SelectAllAction();
		deselectAllAction = new DeselectAllAction();
	}

	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		return ioep;
	}

	@Override
	public void createPartControl(Composite parent)
	{
		// The parent and both nested composites share this background so the area around the table
		// stays one colour.
		parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		// Holds only the table, because TableColumnLayout must be the layout of the table's direct
		// parent.
		Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalSpan = 7;
		viewerComposite.setLayoutData(gridData);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);

		// SWT.MULTI allows several rows to be selected, which the copy and report menus use; edit,
		// delete and open act on the first selected row only.
		this.viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new PersonLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.person"));
		// Column weights are 50, 25, 25 and 25 with a minimum of 100 pixels each, so out of a
		// total weight of 125 the person column takes 40 percent of the spare width and each flag
		// column 20 percent.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		column = new TableViewerColumn(viewer, SWT.NONE);
		
		column.setLabelProvider(new EmergencyContactLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.isEmergencyContact")); 
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new CollectionAuthorityLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.hasCollectionAuth"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new AllowedAccessLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.label.isAllowedAccess"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
		
		// Rows are ChildRelationshipPlusTO elements from a list input, and RelationshipComparator
		// fixes their display order.
		viewer.setContentProvider(new TOListContentProvider());
		viewer.setComparator(new RelationshipComparator());
		viewer.addDoubleClickListener(new RelationshipDoubleClickListener());
		// Registered on the raw SWT table so the clicked column is known before the JFace
		// double-click event arrives.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		viewer.getTable().setHeaderVisible(true);
		
		createPopUpMenu(viewer.getTable());
		
		// Called only after the viewer and its menu exist.
		super.createPartControl(parent);
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Rebuilt each time the context menu opens, so enabled states, the copy submenu and the report
	 * list always reflect the current selection and child.
	 */
	protected void fillContextMenu(IMenuManager menuManager)
	{
		@SuppressWarnings("unchecked")
		List<ChildRelationshipPlusTO> selectedObjects = viewer == null ? null : (List<ChildRelationshipPlusTO>)((IStructuredSelection)viewer.getSelection()).toList();
		// A null viewer gives a null list, which makes both flags false and disables the
		// single-row actions.
		boolean isSelected = selectedObjects != null && selectedObjects.size() > 0;
		boolean multipleSelected = selectedObjects != null && selectedObjects.size() > 1;
		// If the input is null or not a list, the exception is swallowed and empty stays false, so
		// select-all and deselect-all stay enabled.
		boolean empty = false;
		try
		{
			@SuppressWarnings("unchecked")
			List<ChildRelationshipPlusTO> input = (List<ChildRelationshipPlusTO>) viewer.getInput();
			empty = input.isEmpty();
		}
		catch (Exception e)
		{
			// swallow exception
		}

		// Edit, delete and open need exactly one selected row; the add action is never disabled
		// here.
		editRelationshipAction.setEnabled(isSelected && !multipleSelected);
		deleteRelationshipAction.setEnabled(isSelected && !multipleSelected);
		openAdultAction.setEnabled(isSelected && !multipleSelected);
		selectAllAction.setEnabled(!empty);
		deselectAllAction.setEnabled(!empty);

		
		menuManager.add(addRelationshipAction);
		menuManager.add(editRelationshipAction);
		menuManager.add(deleteRelationshipAction);
		menuManager.add(new Separator());
		menuManager.add(selectAllAction);
		menuManager.add(deselectAllAction);

		// The copy submenu appears only with a selection, holding one entry per related child id;
		// with no related children it is added empty.
		IMenuManager copyRelationshipsMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.copyRelationships"));
		if (isSelected)
		{
			// Each copy action gets the same selected list and a different target child id, and
			// resolves that child's name for its menu text.
			ChildPlusTO child = (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
			List<Long> childIds = child.getRelatedChildren();
			if (childIds != null && !childIds.isEmpty())
			{
				for (Long childId : childIds)
				{
					CopyRelationshipsAction copyRelationshipsAction = new CopyRelationshipsAction();
					copyRelationshipsAction.setFocusChildId(childId);
					copyRelationshipsAction.setSelectedRelationships(selectedObjects);
					copyRelationshipsMenu.add(copyRelationshipsAction);
				}
			}
			menuManager.add(new Separator());
			menuManager.add(copyRelationshipsMenu);
		}

		menuManager.add(new Separator());
		menuManager.add(openAdultAction);
		
		//
		// Depending on report setup, show reports dynamically/programmatically.
		//
		
        ReportClient reportClient = Activator.getDefault().getReportClient();
       	// Read as a regular expression, the pattern is case-insensitive and multiline and matches
       	// ids starting with person or child.person, so both "Person_Contacts" and
       	// "child.person.summary" would qualify.
       	Set<String> availableReports = reportClient.getList("(?i)(?m)^(person|child\\.person).*");
        if (!availableReports.isEmpty())
        {	
        	// The child_id parameter is added once, then one person_id per selected row; for child
        	// 42 with persons 7 and 9 selected the list is child_id=42, person_id=7, person_id=9.
        	ChildPlusTO childPlus = currentEditor == null ? null : (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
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
	        	for (ChildRelationshipPlusTO relationship : selectedObjects)
	        	{
	            	NameValuePairTO reportParameter = new NameValuePairTO();
	            	reportParameter.setName("person_id");
	            	reportParameter.setValue(String.valueOf(relationship.getChildRelationshipTO().getPersonId()));
	            	reportParameters.add(reportParameter);
	        	}        		
        	}
        	// Every report request receives the same parameter list, so each report sees the
        	// current child and all selected adults.
        	List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
        	for (String reportId : availableReports)
        	{
	            ReportRequestTO request = new ReportRequestTO();
	            request.setId(reportId);
	        	request.getReportParameters().addAll(reportParameters);
	        	reportRequests.add(request);	        		
        	}
        	
        	// Sorted with ReportRequestComparator because the available ids come from a Set with
        	// no defined order.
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
	 * Reloads the table from the editor's child while keeping rows selected when their
	 * relationship id still exists after the reload.
	 */
	@SuppressWarnings("unchecked")
	public void refreshViewFromEditor()
	{
		ChildPlusTO child = (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
		List<ChildRelationshipPlusTO> childRelationships = child.getChildRelationships();
		// The old selection is read before setInput replaces the rows, otherwise it would be lost.
		List<ChildRelationshipPlusTO> originalSelection = ((IStructuredSelection)viewer.getSelection()).toList();
		List<ChildRelationshipPlusTO> newSelection = new ArrayList<ChildRelationshipPlusTO>();
		// With no old selection or no relationships, newSelection stays empty and the selection is
		// cleared.
		if (originalSelection == null || childRelationships == null)
			;
		else
		{
			// Matches by relationship id and adds the new list's objects, since the viewer can
			// only select elements that are part of its current input; a row removed elsewhere
			// simply drops out of the selection.
			for (ChildRelationshipPlusTO childRelationship : childRelationships)
				for (ChildRelationshipPlusTO selectedObject : originalSelection)
					if (selectedObject.getChildRelationshipTO().getId().equals(childRelationship.getChildRelationshipTO().getId()))
						newSelection.add(childRelationship);
		}
		viewer.setInput(childRelationships);
		// The false argument restores the selection without scrolling the table to it.
		viewer.setSelection(new StructuredSelection(newSelection), false);
	}

	/**
	 * Clears the table when no child editor is active.
	 */
	public void cleanUpView()
	{
		viewer.setInput(null);
	}
	
	/**
	 * Filter handed to the superclass so the view reacts only to ChildEditor parts.
	 */
	class ChildInstanceOfEditorPart implements InstanceOfEditorPart
	{
		public boolean isInstanceOf(IWorkbenchPart part)
		{
			return (part instanceof ChildEditor);
		}
	}

	/**
	 * Creates a new relationship for the current child through RelationshipEditDialog, reopening
	 * the dialog with an error text when the repeatable action reports a failed run.
	 */
	class AddRelationshipAction extends RepeatableAction
	{
		/**
		 * Built fresh in preRepeatableRun with only the child id set; the dialog fills in the
		 * rest.
		 */
		private ChildRelationshipTO relationship;

		public AddRelationshipAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.addRelationship"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.error.description"));
		}

		/**
		 * Takes the child id from the editor adapted to ChildTO, so the new relationship always
		 * belongs to the child being viewed.
		 */
		@Override
		protected void preRepeatableRun(IStatus status)
		{
			ChildTO child = (ChildTO) currentEditor.getAdapter(ChildTO.class);
			relationship = new ChildRelationshipTO();
			relationship.setChildId(child.getId());
		}

		@Override
		@SuppressWarnings("synthetic-access")
		protected void repeatableRun(IStatus status)
			throws Exception
		{
			showDialogOnError(true == true);
			// Returns without action while relationship is still null or the status is cancelled,
			// so it depends on preRepeatableRun having filled the field.
			if (relationship == null || status.getSeverity() == IStatus.CANCEL)
			{
				return;
			}

			// On an ERROR status the dialog shows the configured error text followed by the
			// exception message, for example the error description then ", timeout"; otherwise the
			// message stays null.
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR)
			{
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			RelationshipEditDialog dialog = new RelationshipEditDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.description"), dialogErrorMessage); //$NON-NLS-1$
			// The child is fixed to the current child and the person is left selectable, unlike
			// the update action which fixes both.
			dialog.setFixChild(true);
			dialog.setFixPerson(false);
			dialog.setChildRelationship(relationship);
			dialog.setBlockOnOpen(true);

			// The dialog blocks, so the web-service call runs only after the user confirms;
			// cancelling sets CANCEL_STATUS instead.
			if (dialog.open() == Dialog.OK)
			{
				// Error dialogs are turned off just before the create call; they are turned back
				// on at the start of the next repeatableRun.
				showDialogOnError(false);
				wsClient.createChildRelationship(dialog.getChildRelationship());
				getStatusAdapter().setStatus(Status.OK_STATUS);
			}
			else
			{
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		/**
		 * On success the editor is reloaded for the same child, which brings the new row into this
		 * view.
		 */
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
	 * Edits the first selected relationship in RelationshipEditDialog with both child and person
	 * fixed, then sends the update through the web-service client.
	 */
	class UpdateRelationshipAction extends RepeatableAction
	{

		private ChildRelationshipTO relationship;

		public UpdateRelationshipAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.updateRelationship"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.error.description"));
		}

		/**
		 * Keeps the previous value in relationship when the first selected element is not a
		 * ChildRelationshipPlusTO.
		 */
		@Override
		protected void preRepeatableRun(IStatus status)
		{
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildRelationshipPlusTO)
				relationship = ((ChildRelationshipPlusTO) selectedObject).getChildRelationshipTO();
		}

		@Override
		@SuppressWarnings("synthetic-access")
		protected void repeatableRun(IStatus status)
			throws Exception
		{
			showDialogOnError(true == true);
			// A null relationship or cancelled status ends the run before any dialog opens.
			if (relationship == null || status.getSeverity() == IStatus.CANCEL)
				return;

			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR)
			{
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
				dialogErrorMessage = errorMessage + reason;
			}

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			RelationshipEditDialog dialog = new RelationshipEditDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.title"), //$NON-NLS-1$
					Messages.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.description"), dialogErrorMessage); //$NON-NLS-1$
			dialog.setFixChild(true);
			// Only the relationship details can change; the child and person stay as they are.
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

		/**
		 * Reloads the editor by the edited relationship's child id so the table shows the saved
		 * values.
		 */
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
	 * Deletes the first selected relationship after the user confirms a message naming the child
	 * and the adult.
	 */
	class DeleteRelationshipAction extends Action
	{
		public DeleteRelationshipAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.removeRelationship")); //$NON-NLS-1$
		}

		@Override
		public void run()
		{
			// Acts on the first selected element only; with nothing selected it does nothing.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject != null && selectedObject instanceof ChildRelationshipPlusTO)
			{
				ChildRelationshipPlusTO relationship = (ChildRelationshipPlusTO) selectedObject;
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

				SimplePersonTO person = webserviceClient.getSimplePersonTO((relationship.getChildRelationshipTO().getPersonId()));
				// Names are built as last name then first names and fall back to an empty string
				// when the lookup returns null.
				String adultName = person == null ? "" : person.getLastName() + " " + person.getFirstNames();
				SimpleChildTO child = webserviceClient.getSimpleChildTO((relationship.getChildRelationshipTO().getChildId()));
				String childName = child == null ? "" : child.getLastName() + " " + child.getFirstNames();

				// The confirm message is formatted with the child name first and the adult name
				// second.
				if (!MessageDialog.openConfirm(getSite().getShell(), 
						Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.title"), 
						String.format(Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.message"), childName, adultName)))
				{
					return;
				}

				// The editor is reloaded only when the delete call returned without throwing; a
				// CoreException is routed to handleException with the delete error text.
				try
				{
					webserviceClient.deleteChildRelationship(relationship.getChildRelationshipTO().getId());
					((ChildEditor) currentEditor).setInput(new ChildEditorInput(relationship.getChildRelationshipTO().getChildId()));
				}
				catch (CoreException e1)
				{
					handleException(Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.error.description"), e1);//$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Opens the adult editor for the selected relationship's person and then brings the adult
	 * details view forward.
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
					// The editor input is keyed by the person id of the first selected
					// relationship.
					getSite().getPage().openEditor(new AdultEditorInput(association.getChildRelationshipTO().getPersonId()), AdultEditor.class.getName());
					getSite().getPage().showView(AdultsDetailsView.class.getName());
				}
				catch (PartInitException e)
				{
					handleException(null, e);
				}
			}
		}
	}

	/**
	 * Selects every table row directly on the SWT table.
	 */
	class SelectAllAction extends Action
	{

		public SelectAllAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.selectAll"));
		}

		@Override
		public void run()
		{
			viewer.getTable().selectAll();
		}
	}

	class DeselectAllAction extends Action
	{

		public DeselectAllAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.deselectAll"));
		}

		@Override
		public void run()
		{
			viewer.getTable().deselectAll();
		}
	}

	/**
	 * Copies the selected relationships onto another child: after confirmation each one is
	 * duplicated with the target child id and a null id, then all are sent in one
	 * setChildRelationships call.
	 */
	class CopyRelationshipsAction extends RepeatableAction
	{

		/**
		 * The target child's id, set per menu entry by fillContextMenu.
		 */
		Long focusChildId;
		List<ChildRelationshipPlusTO> selectedRelationships;
		List<ChildRelationshipTO> newRelationships;

		public CopyRelationshipsAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.copyRelationships"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.copyRelationships.error"));
			showDialogOnError(true);
		}

		@Override
		protected void preRepeatableRun(IStatus status)
		{
			// Missing target or empty selection leaves newRelationships null, which makes
			// repeatableRun return at once.
			if (focusChildId == null || selectedRelationships == null || selectedRelationships.isEmpty())
				return;

			// Declining the confirm sets CANCEL_STATUS, which repeatableRun checks before sending
			// anything.
			if (!MessageDialog.openConfirm(getSite().getShell(),
					Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.copyRelationships.confirm.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.copyRelationships.confirm.message")))
			{
				getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				return;
			}

			// Null entries and entries without a ChildRelationshipTO are skipped, so this list can
			// be shorter than the selection.
			newRelationships = new ArrayList<ChildRelationshipTO>(selectedRelationships.size());
			for (ChildRelationshipPlusTO selectedRelationship : selectedRelationships)
			{
				if (selectedRelationship != null && selectedRelationship.getChildRelationshipTO() != null)
				{
					ChildRelationshipTO newRelationship = ChildRelationshipTOFactory.copy(selectedRelationship.getChildRelationshipTO());
					newRelationship.setChildId(focusChildId);
					// A null id marks each copy as a new record rather than a reference to the
					// source relationship.
					newRelationship.setId(null);
					newRelationships.add(newRelationship);
				}				
			}
		}

		@Override
		@SuppressWarnings("synthetic-access")
		protected void repeatableRun(IStatus status)
			throws Exception
		{
			// Nothing is sent when no copies were prepared or the user cancelled.
			if (newRelationships == null || newRelationships.isEmpty() || status.getSeverity() == IStatus.CANCEL)
				return;

			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			wsClient.setChildRelationships(newRelationships);
		}
		
		/**
		 * Reloads the editor with its own current input, which refreshes the source child's view
		 * rather than the target child's.
		 */
		@Override
		protected void postRepeatableRun(IStatus status)
		{
			if (status != null && status.getSeverity() == IStatus.OK)
			{
				((ChildEditor) currentEditor).setInput(currentEditor.getEditorInput());
			}
		}
		
		public Long getFocusChildId()
		{
			return focusChildId;
		}

		/**
		 * Also looks up the target child so the menu entry reads "First Last"; when the id is null
		 * or the lookup finds nothing the generic copy label is used.
		 */
		public void setFocusChildId(Long focusChildId)
		{
			this.focusChildId = focusChildId;
			SimpleChildTO focusChild = focusChildId == null ? null : net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient().getSimpleChildTO(focusChildId);
			this.setText(focusChild == null ? Messages.getString("net.fenvinex.spikeclient.core.child.view.relationships.action.copyRelationships") : focusChild.getFirstNames() + " " + focusChild.getLastName());
		}
		
		public List<ChildRelationshipPlusTO> getSelectedRelationships()
		{
			return selectedRelationships;
		}

		/**
		 * Stores the list as given; fillContextMenu passes the viewer's selected elements.
		 */
		public void setSelectedRelationships(List<ChildRelationshipPlusTO> selectedRelationships)
		{
			this.selectedRelationships = selectedRelationships;
		}		
				
	}

	/**
	 * Maps a mouse-down position to a column index so a double-click can tell where it landed.
	 */
	class FocusTableColumnListener implements Listener
	{
		public void handleEvent(Event event)
		{
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			// Reset on every press, so a click below the last row leaves focusColumn null.
			focusColumn = null;
			if (item == null)
				return;

			// The first column whose cell bounds contain the point wins and the loop stops; a
			// point on the item but outside every cell keeps focusColumn null.
			for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++)
			{
				Rectangle columnRectangle = item.getBounds(columnIndex);
				if (columnRectangle.contains(pt))
				{
					focusColumn = columnIndex;
					return;
				}
			}
		}
	}

	/**
	 * Double-click on the person column opens the adult; on any other column, or when no column
	 * was recorded, it edits the relationship.
	 */
	class RelationshipDoubleClickListener implements IDoubleClickListener
	{
		public void doubleClick(DoubleClickEvent event)
		{
			if (focusColumn != null && focusColumn.intValue() == 0)
			{
				openAdultAction.run();
			}
			else
			{
				editRelationshipAction.run();
			}
		}
	}

	/**
	 * Draws the person column as two lines: the bold "First Last" name, then the relationship type
	 * name with " (Guardian)" appended for guardians.
	 */
	private static class PersonLabelProvider extends StyledCellLabelProvider
	{

		/**
		 * Bold default font for the name line only.
		 */
		private final StyledString.Styler personNameStyler = new StyledString.Styler()
		{
			@Override
			public void applyStyles(TextStyle textStyle)
			{
				textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
			}
		};
		
		private final StyledString.Styler personRelationshipStyler = new StyledString.Styler()
		{
			@Override
			public void applyStyles(TextStyle textStyle)
			{
				textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
			}
		};

		public PersonLabelProvider()
		{
			super();
		}

		/**
		 * Looks up the person and relationship type through the web-service client on each cell
		 * update; a null or non-relationship element shows the unknown label on both lines.
		 */
		@Override
		public void update(ViewerCell cell)
		{
			Object element = cell.getElement();
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

			ChildRelationshipTO childRelationship = element instanceof ChildRelationshipPlusTO ? ((ChildRelationshipPlusTO) element).getChildRelationshipTO() : null;
			// Each lookup is skipped when there is no ChildRelationshipTO, leaving the value null.
			SimplePersonTO person = childRelationship != null ? wsClient.getSimplePersonTO(childRelationship.getPersonId()) : null;
			RelationshipTypeTO relationshipType = childRelationship != null ? wsClient.getRelationshipTypeTO(childRelationship.getRelationshipTypeId()) : null;
			boolean isGuardian = childRelationship != null ? Boolean.TRUE.equals(childRelationship.isGuardian()) : false;
			// The newline separates the two lines, and setStyleRanges applies bold to the name
			// range only.
			StyledString styledString = new StyledString()
					.append(person != null ? person.getFirstNames() + " " + person.getLastName() : Messages.getString("unknown"), personNameStyler)
					.append("\n", personRelationshipStyler)
					.append(relationshipType != null ? relationshipType.getName() : Messages.getString("unknown"), personRelationshipStyler);
			if (isGuardian)
				styledString.append(" (Guardian)", personRelationshipStyler);
			
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());

			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element)
		{
			super.measure(event, element);
			// Rows are set to 2.5 times the font height, truncated, so a 15-pixel font gives 37
			// pixels, leaving room for the two text lines.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 2.5).intValue();
		}

	}

	/**
	 * Shows a yes or no icon for whether the adult is allowed access to the child.
	 */
	private static class AllowedAccessLabelProvider extends StyledCellLabelProvider
	{

		public AllowedAccessLabelProvider()
		{
			super();
		}

		@Override
		public void update(ViewerCell cell)
		{
			Object element = cell.getElement();
			ChildRelationshipTO childRelationship = element instanceof ChildRelationshipPlusTO ? ((ChildRelationshipPlusTO) element).getChildRelationshipTO() : null;
			// Access counts as allowed only when isAccessRestriction is exactly FALSE; TRUE, null
			// or a missing relationship show the no icon.
			boolean allowedAccess = childRelationship != null ? Boolean.FALSE.equals(childRelationship.isAccessRestriction()) : false;
			
			Image indicator = allowedAccess 
					? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("Yes_16.png")
					: net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("No_16.png");

			cell.setImage(indicator);
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element)
		{
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 2.5).intValue();
		}

	}

	/**
	 * Shows a yes icon only when isCollectionAuthority is exactly TRUE; null and missing
	 * relationships show no.
	 */
	private static class CollectionAuthorityLabelProvider extends StyledCellLabelProvider
	{

		public CollectionAuthorityLabelProvider()
		{
			super();
		}

		@Override
		public void update(ViewerCell cell)
		{
			Object element = cell.getElement();
			ChildRelationshipTO childRelationship = element instanceof ChildRelationshipPlusTO ? ((ChildRelationshipPlusTO) element).getChildRelationshipTO() : null;
			boolean collectionAuthority = childRelationship != null ? Boolean.TRUE.equals(childRelationship.isCollectionAuthority()) : false;
			
			Image indicator = collectionAuthority 
					? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("Yes_16.png")
					: net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("No_16.png");

			cell.setImage(indicator);
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element)
		{
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 2.5).intValue();
		}

	}

	/**
	 * Shows a yes icon only when isEmergencyContact is exactly TRUE; null and missing
	 * relationships show no.
	 */
	private static class EmergencyContactLabelProvider extends StyledCellLabelProvider
	{

		public EmergencyContactLabelProvider()
		{
			super();
		}

		@Override
		public void update(ViewerCell cell)
		{
			Object element = cell.getElement();
			ChildRelationshipTO childRelationship = element instanceof ChildRelationshipPlusTO ? ((ChildRelationshipPlusTO) element).getChildRelationshipTO() : null;
			boolean collectionAuthority = childRelationship != null ? Boolean.TRUE.equals(childRelationship.isEmergencyContact()) : false;
						
			Image indicator = collectionAuthority 
					? net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("Yes_16.png")
					: net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry().get("No_16.png");

			cell.setImage(indicator);
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element)
		{
			super.measure(event, element);
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 2.5).intValue();
		}

	}

	/**
	 * Orders rows by emergency contacts first, then emergency priority, then guardians first, then
	 * person name; any pair not both ChildRelationshipPlusTO compares equal.
	 */
	private class RelationshipComparator extends ViewerComparator
	{
		@Override
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			int result = 0;
			if (e1 instanceof ChildRelationshipPlusTO && e2 instanceof ChildRelationshipPlusTO)
			{
				ChildRelationshipTO relationship1 = ((ChildRelationshipPlusTO) e1).getChildRelationshipTO();
				ChildRelationshipTO relationship2 = ((ChildRelationshipPlusTO) e2).getChildRelationshipTO();

				// An emergency contact sorts before a non-contact; a null flag counts as false.
				if (result == 0)
				{
					boolean emergencyContact1 = relationship1 != null ? Boolean.TRUE.equals(relationship1.isEmergencyContact()) : false;
					boolean emergencyContact2 = relationship2 != null ? Boolean.TRUE.equals(relationship2.isEmergencyContact()) : false;

					if (emergencyContact1 && !emergencyContact2)
						result = -1;
					else if (!emergencyContact1 && emergencyContact2)
						result = 1;
				}

				if (result == 0)
				{
					// Priorities compare ascending with null read as 0, so priority 1 sorts before
					// 2 and an unset priority sorts before both.
					Integer emergencyContactPriority1 = relationship1 != null && relationship1.getEmergencyContactPriority() != null ? relationship1.getEmergencyContactPriority() : Integer.valueOf(0);
					Integer emergencyContactPriority2 = relationship2 != null && relationship2.getEmergencyContactPriority() != null ? relationship2.getEmergencyContactPriority() : Integer.valueOf(0);
					result = emergencyContactPriority1.compareTo(emergencyContactPriority2);
				}
				
				if (result == 0)
				{
					// With equal priorities a guardian sorts before a non-guardian.
					boolean isGuardian1 = relationship1 != null ? Boolean.TRUE.equals(relationship1.isGuardian()) : false;
					boolean isGuardian2 = relationship2 != null ? Boolean.TRUE.equals(relationship2.isGuardian()) : false;

					if (isGuardian1 && !isGuardian2)
						result = -1;
					else if (!isGuardian1 && isGuardian2)
						result = 1;
				}

				if (result == 0)
				{
					// The last tie-breaker fetches both persons on each comparison and compares
					// "First Last" without regard to case, using the unknown label when a person
					// is missing.
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					SimplePersonTO person1 = relationship1 != null ? wsClient.getSimplePersonTO(relationship1.getPersonId()) : null;
					SimplePersonTO person2 = relationship2 != null ? wsClient.getSimplePersonTO(relationship2.getPersonId()) : null;
					String personName1 = person1 != null ? person1.getFirstNames() + " " + person1.getLastName() : Messages.getString("unknown"); 
					String personName2 = person2 != null ? person2.getFirstNames() + " " + person2.getLastName() : Messages.getString("unknown"); 
					result = personName1.compareToIgnoreCase(personName2);
				}
			}
			return result;
		}
	}

}
