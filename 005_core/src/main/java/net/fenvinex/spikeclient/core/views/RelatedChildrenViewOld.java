/*
 * Shows the child relationships of the person open in an AdultEditor as a two-column, owner-drawn
 * table. Column 0 shows the child's name, and column 1 shows access and collection-authority flags
 * as yes/no images. refreshViewFromEditor builds one row of TextLayoutManager cells per
 * relationship id in textLayoutManagers, and the PaintItem and MeasureItem listeners look them up
 * to draw and size each cell. A mouse-down listener records the clicked column in focusColumn, and
 * the double-click listener reads it to choose between opening the child and editing the
 * relationship. The context menu offers add, edit, delete and open actions plus a reports submenu;
 * add and edit go through RepeatableAction hooks, and each successful change reloads the editor
 * input.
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
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * A view showing a person's related children
 */
public class RelatedChildrenViewOld
	extends GenericEditorViewPart
{
	/**
	 * Editor-part filter created in the constructor and returned by getInstanceOfEditorPartObject;
	 * it accepts only AdultEditor parts.
	 */
	private InstanceOfEditorPart		ioep;
	private TableViewer						viewer;
	private ViewerSorter					sorter;
	/**
	 * Index of the column under the last mouse-down on a row, or null when that click hit no cell;
	 * only the double-click listener reads it.
	 */
	private Integer							focusColumn	= null;
	private OpenChildAction				openChildAction;
	private AddRelationshipAction		addRelationshipAction;
	private UpdateRelationshipAction	editRelationshipAction;
	private DeleteRelationshipAction	deleteRelationshipAction;
	/**
	 * Both images come from the plug-in's shared image registry and are not disposed by this view.
	 */
	private Image							yesImage	= Activator.getDefault().getImageRegistry().get(
																		"Yes_16.png");												//$NON-NLS-1$
	private Image							noImage		= Activator.getDefault().getImageRegistry().get(
																		"No_16.png");													//$NON-NLS-1$
	/**
	 * Cell layouts keyed by relationship id, one array per row indexed by column. The map is
	 * disposed and rebuilt as a whole on each refresh and disposed again in dispose(). The paint
	 * and measure listeners find a row here by the id of the item's data, so an item with no entry
	 * is left undrawn.
	 */
	private Map<Long, TextLayoutManager[]>	textLayoutManagers
																	= new HashMap<Long, TextLayoutManager[]>();
	private TextStyle						headingTextStyle;
	private TextStyle						valueTextStyle;
	private Font							headingFont;
	private Font							valueFont;

	/**
	 * Create a new view
	 */
	public RelatedChildrenViewOld()
	{
		// Fonts come from the JFace font registry before the two TextStyles that wrap them are
		// built; the heading style uses the bold variant of the default font.
		super();
		ioep = new ChildInstanceOfEditorPart();
		headingFont = JFaceResources.getFontRegistry().getBold(
															"org.eclipse.jface.defaultfont");	//$NON-NLS-1$
		valueFont = JFaceResources.getFontRegistry().get("org.eclipse.jface.defaultfont");	//$NON-NLS-1$
		headingTextStyle = new TextStyle(headingFont, null, null);
		valueTextStyle = new TextStyle(valueFont, null, null);
		// Lifts value-styled text three pixels relative to the baseline, so it sits differently
		// from the heading text on the same layout.
		valueTextStyle.rise = 3;

		// The two sorters are handed to CompositeViewerSorter in this order, emergency contact
		// first and emergency priority second; the result is installed on every refresh.
		List<ViewerSorter> sorters = new ArrayList<ViewerSorter>();
		sorters.add(new RelationshipByEmergencyContactSorter());
		sorters.add(new RelationshipByEmergencyPrioritySorter());
		sorter = new CompositeViewerSorter(sorters);

		// Each action is created once and reused for the life of the view; fillContextMenu only
		// switches their enabled state.
		openChildAction = new OpenChildAction();
		addRelationshipAction = new AddRelationshipAction();
		editRelationshipAction = new UpdateRelationshipAction();
		deleteRelationshipAction = new DeleteRelationshipAction();
	}

	/**
	 * Get the EditorPart object that maintains the view
	 */
	public InstanceOfEditorPart getInstanceOfEditorPartObject()
	{
		// Gives the base class the AdultEditor filter built in the constructor.
		return ioep;
	}

	/**
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		// FULL_SELECTION highlights the whole row rather than only the first cell.
		int style = SWT.FULL_SELECTION | SWT.BORDER;
		viewer = new TableViewer(parent, style);
		// The label provider supplies no text, because every visible cell is drawn by the
		// PaintItem listener from textLayoutManagers.
		viewer.setLabelProvider(new EmptyLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());
		Table table = viewer.getTable();

		// Create the two columns. Why? Because we use a table for convenience
		new TableColumn(table, SWT.NONE).setWidth(1);
		// Columns start one pixel wide; MeasureItemListener widens each to its widest measured
		// cell, so the widths only ever grow.
		new TableColumn(table, SWT.NONE).setWidth(1);

		// Registering PaintItem and MeasureItem listeners turns on SWT custom drawing for the
		// table, which is how the multi-line image-and-text cells are shown.
		table.addListener(SWT.PaintItem, new PaintListener());
		table.addListener(SWT.MeasureItem, new MeasureItemListener());

		createPopUpMenu(table);
		// Create listener to see which column has the mouse focus
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
		// Double-click either opens the child or edits the relationship, depending on focusColumn.
		viewer.addDoubleClickListener(new RelationshipDoubleClickListener());

		super.createPartControl(parent);
	}

	/**
	 * Builds the layout for one cell of one relationship. Column 0 gets the child's name in bold
	 * on one line and the word "Child" below it. Columns 1 and 2 get identical content, two lines
	 * each of a yes/no image followed by a message. Any other index returns null. Each call makes
	 * a fresh TextLayout on the current display, so it must run on the UI thread, and the caller
	 * owns the result and must dispose it.
	 */
	private TextLayoutManager createTextLayoutManager(ChildRelationshipTO relationshipPlusTO,
																										int columnIndex)
	{
		// Padding of 20 is passed with half of it, 10, as the two spacing arguments of every
		// layout built here.
		int padding = 20;
		SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator
				.getDefault().getClient();
		// This makes one web service call per relationship and column on every refresh. A null
		// child shows as "Unknown". Null name parts print as "null" through String.valueOf and
		// append.
		SimpleChildTO child = client.getSimpleChildTO(relationshipPlusTO.getChildId());
		// Left null for any column index other than 0, 1 or 2.
		TextLayoutManager textLayoutManager = null;

		switch (columnIndex) {
			// First column - child name
			case 0:
				textLayoutManager = new TextLayoutManager(
																					new TextLayout(
																													Display
																																.getCurrent()),
																					padding,
																					padding / 2);
				// The name reads first names, a space, the last name and a newline, e.g. "Anna
				// Maria" and "Smith" give "Anna Maria Smith\n".
				textLayoutManager
							.addTextLayoutString((child == null) ? "Unknown\n" : new StringBuilder(String.valueOf(child.getFirstNames())).append( //$NON-NLS-1$
																																						" ").append(
																																												child
																																															.getLastName())
																																								.append(
																																														"\n").toString(),
																																	headingTextStyle);
				// TODO better to have this as a "key" to be plugged in to a
				// Message.properties
				textLayoutManager.addTextLayoutString("Child", valueTextStyle);
				// Styles are applied only after every string of the cell has been added.
				textLayoutManager.applyStyles();
			break;

				// Other columns - access and collection authority
			case 1:
				// no break - falls through to case 2 below
			case 2:
				textLayoutManager = new TextLayoutManager(
																					new TextLayout(
																													Display
																																.getCurrent()),
																					padding,
																					padding / 2);

				// Is the person allowed access
				Boolean accessRestrictions = relationshipPlusTO.isAccessRestriction();
				// Only an explicit true shows the "no" image; a null or false restriction flag
				// shows "yes", so a missing value reads as access allowed.
				Image accessImage = (accessRestrictions != null) && (accessRestrictions)
					? noImage
					: yesImage;
				textLayoutManager.addTextLayoutImage(accessImage, 0, 0);
				textLayoutManager.addTextLayoutString(new StringBuilder("  ").append(Messages
																													.getString("net.fenvinex.spikeclient.core.person.view.relationships.label.isAllowedAccess")).append(
																																																																											"\n").toString(),
																																													valueTextStyle);
				// Does the person have collection authority
				Boolean hasCollectionAuthority = relationshipPlusTO.isCollectionAuthority();
				// Here the default runs the other way: only an explicit true shows "yes", while
				// null or false shows "no".
				Image collectionAuthorityImage = (hasCollectionAuthority != null)
					&& hasCollectionAuthority
																																		? yesImage
																																		: noImage;
				textLayoutManager.addTextLayoutImage(collectionAuthorityImage, 0, 0);
				textLayoutManager.addTextLayoutString(new StringBuilder("  ").append(Messages
																													.getString("net.fenvinex.spikeclient.core.person.view.relationships.label.hasCollectionAuth")).toString(),
																															valueTextStyle);
				textLayoutManager.applyStyles();
			break;

			// Empty text
			default:
		}

		// Callers store whatever comes back, including null, in the row array.
		return textLayoutManager;
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus()
	{
	}

	@Override
	protected void fillContextMenu(IMenuManager menuManager)
	{
		// viewer is null until createPartControl runs, and the selection-dependent actions stay
		// disabled then.
		boolean isSelected = (viewer == null) ? false : !viewer.getSelection().isEmpty();
		editRelationshipAction.setEnabled(isSelected);
		deleteRelationshipAction.setEnabled(isSelected);
		openChildAction.setEnabled(isSelected);

		// Add needs no selection, so it is never disabled here.
		menuManager.add(addRelationshipAction);
		menuManager.add(editRelationshipAction);
		menuManager.add(deleteRelationshipAction);
		menuManager.add(new Separator());
		menuManager.add(openChildAction);

		// Setup the report requests
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator
				.getDefault().getReportClient();
		// Case-insensitive, multi-line pattern matching report ids that start with "child" or
		// "person.child"; e.g. "Child.Summary" and "PERSON.CHILD.list" match, while "adult.list"
		// does not.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(child|person\\.child).*");	//$NON-NLS-1$
		if (!availableReports.isEmpty()) {

			// Base parameters on current editor
			PersonPlusTO personPlusTO = currentEditor == null ? null : (PersonPlusTO) currentEditor.getAdapter(PersonPlusTO.class);
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
			if (personPlusTO != null) {
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("person_id");																		//$NON-NLS-1$
				reportParameter.setValue(String.valueOf(personPlusTO.getPerson().getId()));
				reportParameters.add(reportParameter);
			}

			// Base additional parameters on current selection in table
			if (isSelected) {
				@SuppressWarnings("unchecked")
				List<ChildRelationshipTO> selectedObjects
																				= ((IStructuredSelection) viewer.getSelection()).toList();
				for (ChildRelationshipTO relationship : selectedObjects) {
					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("child_id");																								//$NON-NLS-1$
					reportParameter.setValue(String.valueOf(relationship.getChildId()));
					reportParameters.add(reportParameter);
				}
			}

			// Create report requests for each available report
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
			// Every request gets a copy of the same parameter entries built above.
			for (String reportId : availableReports) {
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				request.getReportParameters().addAll(reportParameters);
				reportRequests.add(request);
			}

			// Sort by report name
			Collections.sort(reportRequests, new ReportRequestComparator());

			// Now create the menu and bind it to the action
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));	//$NON-NLS-1$
			for (ReportRequestTO reportRequest : reportRequests) {
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}
			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	/**
	 * Rebuilds the rows from the current editor's PersonPlusTO; it expects currentEditor to be set
	 * and to adapt to that type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void refreshViewFromEditor()
	{
		// Get a list of all children for the person including their combined name
		PersonPlusTO person = (PersonPlusTO) currentEditor.getAdapter(PersonPlusTO.class);
		List<ChildRelationshipTO> childRelationships = person.getChildRelationships();

		// Old layouts are disposed before the map is cleared, so their native resources are
		// released while the references still exist.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		for (ChildRelationshipTO childRelationship : childRelationships) {
			// One layout is built for each column index 0 to 2, and the row is stored under the
			// relationship id that the paint listener later looks up.
			TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[3];
			textLayoutManagerRow[0] = createTextLayoutManager(childRelationship, 0);
			textLayoutManagerRow[1] = createTextLayoutManager(childRelationship, 1);
			textLayoutManagerRow[2] = createTextLayoutManager(childRelationship, 2);
			textLayoutManagers.put(childRelationship.getId(), textLayoutManagerRow);
		}

		// Remember the current selection
		Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		ChildRelationshipTO selectedRelationship = null;
		if ((selectedObject != null) && (selectedObject instanceof ChildRelationshipTO)) {
			selectedRelationship = (ChildRelationshipTO) selectedObject;
		}

		// Base the viewers input on the current editors setting and
		// reset after refresh
		viewer.setInput(childRelationships);
		// The sorter is set after the input, so the new rows are sorted.
		viewer.setSorter(sorter);
		// The previous selection is matched by id rather than by identity, since the refreshed
		// list holds new objects. setSelection with reveal true also scrolls the row into view; if
		// several rows share the id, the last one stays selected.
		if ((selectedRelationship != null) && (childRelationships != null)) {
			for (ChildRelationshipTO childRelationship : childRelationships) {
				if (selectedRelationship.getId().equals(childRelationship.getId())) {
					viewer.setSelection(new StructuredSelection(childRelationship), true);
				}
			}
		}
	}

	/**
	 * Clears the table when no matching editor is active; the cached layouts stay until the next
	 * refresh or dispose.
	 */
	@Override
	public void cleanUpView()
	{

		// Remove any input
		viewer.setInput(null);
	}

	@Override
	public void dispose()
	{
		// Releases the native text layouts before the base class disposes the part.
		TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
		textLayoutManagers.clear();
		super.dispose();
	}

	/***********************************************************************************************
	 * EditorPart retrieval class
	 ***********************************************************************************************/
	class ChildInstanceOfEditorPart
		implements InstanceOfEditorPart
	{
		/*
		 * (non-Javadoc)
		 * @see
		 * net.fenvinex.common.ui.views.InstanceOfEditorPart#isInstanceOf
		 * (org.eclipse.ui.IWorkbenchPart)
		 */
		@Override
		public boolean isInstanceOf(IWorkbenchPart part)
		{
			// Only AdultEditor parts drive this view.
			return (part instanceof AdultEditor);
		}

	}

	/***********************************************************************************************
	 * Action classes
	 ***********************************************************************************************/
	class AddRelationshipAction
		extends RepeatableAction
	{
		/**
		 * New relationship made in preRepeatableRun and read by repeatableRun and
		 * postRepeatableRun; it stays null if preRepeatableRun has not run.
		 */
		private ChildRelationshipTO	relationship;

		/**
		 * Sets the action's label and the error text that repeatableRun puts in front of a
		 * failure's reason.
		 */
		public AddRelationshipAction()
		{
			super(Messages
						.getString("net.fenvinex.spikeclient.core.person.view.relationships.action.addRelationship"));	//$NON-NLS-1$
			setErrorMessage(Messages
						.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.error.description"));	//$NON-NLS-1$
		}

		/**
		 * Starts each add with a fresh relationship whose person id is taken from the editor's
		 * PersonTO, so the dialog only lets the child be chosen.
		 */
		@Override
		protected void preRepeatableRun(IStatus status)
		{
			// Get the relevant information
			PersonTO person = (PersonTO) currentEditor.getAdapter(PersonTO.class);

			// Create a new relationship - need to preset the personId in this
			// view
			relationship = new ChildRelationshipTO();
			relationship.setPersonId(person.getId());
		}

		/**
		 * Flow: turn the error dialog back on, then stop if there is no relationship or the status
		 * is CANCEL. If the status is ERROR, the error text is built for the dialog. The dialog is
		 * shown, and on OK the relationship is created and the status set to OK; otherwise the
		 * status is set to CANCEL.
		 */
		@Override
		protected void repeatableRun(IStatus status)
			throws Exception
		{
			// The error dialog is switched on here and switched off only once the user confirms,
			// just before the web service call.
			showDialogOnError(true);
			if ((relationship == null) || (status.getSeverity() == IStatus.CANCEL)) {
				return;
			}

			// Setup the error message
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = this.getErrorMessage();
				// Builds "message, reason" for a failed attempt; e.g. an error message "Could not
				// create" with exception text "timeout" gives "Could not create, timeout", and
				// with no exception just "Could not create".
				String reason = status.getException() == null
					? ""
					: new StringBuilder(", ").append(status.getException().getMessage()).toString(); //$NON-NLS-1$
				dialogErrorMessage = new StringBuilder(String.valueOf(errorMessage)).append(reason).toString();
			}

			// Create the dialog to add the relationship - the person is fixed,
			// the child can be chosen
			PersonTO person = (PersonTO) currentEditor.getAdapter(PersonTO.class);
			// The description format takes one argument, the person's full name, or "Unknown" when
			// the editor has no PersonTO.
			String dialogDescription = String
						.format(
										Messages
														.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.description"), //$NON-NLS-1$
										(person == null)
											? "Unknown" //$NON-NLS-1$
											: new StringBuilder(String.valueOf(person.getFirstNames())).append(" ").append(
																															person.getLastName()).toString());
			RelationshipEditDialog dialog = new RelationshipEditDialog(
																																	Display
																																				.getDefault()
																																				.getActiveShell(),
																																	Messages
																																				.getString("net.fenvinex.spikeclient.core.relationship.createChildRelationship.title"),	//$NON-NLS-1$
																																	dialogDescription,
																																	dialogErrorMessage);
			dialog.setFixChild(false); // So we can change "child"
			dialog.setFixPerson(true); // So the "person" cannot be changed
			dialog.setChildRelationship(relationship);
			dialog.setBlockOnOpen(true);
			// Blocking makes open() return only after the dialog closes, so its return code
			// decides whether to save.
			if (dialog.open() == Window.OK) {
				// Stop showing the dialog on error and create the relationship
				showDialogOnError(false);
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
						.getDefault().getClient();
				// The dialog's relationship, not the field, is what gets sent to the service.
				wsClient.createChildRelationship(dialog.getChildRelationship());
				this.getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				// Cancel any further edit actions
				this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see
		 * net.fenvinex.common.ui.actions.RepeatableAction#postRepeatableRun
		 * (org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void postRepeatableRun(IStatus status)
		{
			// Trigger a refresh of the person's editor
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				((AdultEditor) currentEditor)
							.setInput(new AdultEditorInput(relationship.getPersonId()));
			}
		}
	}

	/**
	 * Edits the selected relationship with person and child locked, then reloads the editor after
	 * a successful update.
	 */
	class UpdateRelationshipAction
		extends RepeatableAction
	{
		/**
		 * Refers to the table's own selected relationship object, which is passed straight into
		 * the dialog.
		 */
		private ChildRelationshipTO	relationship;

		public UpdateRelationshipAction()
		{
			super(Messages
						.getString("net.fenvinex.spikeclient.core.person.view.relationships.action.updateRelationship"));	//$NON-NLS-1$
			setErrorMessage(Messages
						.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.error.description"));	//$NON-NLS-1$
		}

		/**
		 * Runs before each attempt and takes the first selected element if it is a relationship.
		 */
		@Override
		protected void preRepeatableRun(IStatus status)
		{
			// Remember the selected relationship
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildRelationshipTO) {
				relationship = (ChildRelationshipTO) selectedObject;
			}
		}

		/**
		 * Same error, dialog and status flow as the add action, but the description names both
		 * child and person, fetched through the web service by id.
		 */
		@Override
		protected void repeatableRun(IStatus status)
			throws Exception
		{
			showDialogOnError(true);
			if ((relationship == null) || (status.getSeverity() == IStatus.CANCEL)) {
				return;
			}

			// Setup the error message
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = this.getErrorMessage();
				String reason = status.getException() == null
					? ""
					: new StringBuilder(", ").append(status.getException().getMessage()).toString(); //$NON-NLS-1$
				dialogErrorMessage = new StringBuilder(String.valueOf(errorMessage)).append(reason).toString();
			}

			// Create the dialog to edit the relationship - lock out editing
			// person and child
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
						.getDefault().getClient();
			// Both lookups may return null, and each then shows as "Unknown" in the description.
			SimplePersonTO person = wsClient.getSimplePersonTO(relationship.getPersonId());
			SimpleChildTO child = wsClient.getSimpleChildTO(relationship.getChildId());
			// Two format arguments are passed in order, the child's full name first and then the
			// person's.
			String dialogDescription = String
						.format(
										Messages
														.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.description"), //$NON-NLS-1$
										(child == null)
											? "Unknown" //$NON-NLS-1$
											: new StringBuilder(String.valueOf(child.getFirstNames())).append(" ").append(
																															child.getLastName()).toString(),
										(person == null)
											? "Unknown" //$NON-NLS-1$
											: new StringBuilder(String.valueOf(person.getFirstNames())).append(" ").append(
																															person.getLastName()).toString());
			RelationshipEditDialog dialog = new RelationshipEditDialog(
																																	Display
																																				.getDefault()
																																				.getActiveShell(),
																																	Messages
																																				.getString("net.fenvinex.spikeclient.core.relationship.editChildRelationship.title"),	//$NON-NLS-1$
																																	dialogDescription,
																																	dialogErrorMessage);
			dialog.setFixChild(true); // So the "child" cannot be changed VIA THIS
																// EDITOR
			dialog.setFixPerson(true); // So the "person" cannot be changed VIA THIS
																// EDITOR
			dialog.setChildRelationship(relationship);
			dialog.setBlockOnOpen(true);
			// Only OK saves; any other return code sets CANCEL_STATUS.
			if (dialog.open() == Window.OK) {
					wsClient.updateChildRelationship(dialog.getChildRelationship());
				this.getStatusAdapter().setStatus(Status.OK_STATUS);
			} else {
				// Cancel any further edit actions
				this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see
		 * net.fenvinex.common.ui.actions.RepeatableAction#postRepeatableRun
		 * (org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void postRepeatableRun(IStatus status)
		{
			// Trigger a refresh of the editor
			if ((status != null) && (status.getSeverity() == IStatus.OK)) {
				((AdultEditor) currentEditor)
										.setInput(new AdultEditorInput(relationship.getPersonId()));
			}
		}
	}

	/**
	 * Deletes the selected relationship after a confirmation dialog, then reloads the editor;
	 * unlike add and edit it has no retry loop.
	 */
	class DeleteRelationshipAction
		extends Action
	{
		/**
		 * Float up the constructors
		 */
		public DeleteRelationshipAction()
		{
			super(Messages
						.getString("net.fenvinex.spikeclient.core.relationship.deleteRelationship"));	//$NON-NLS-1$
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			// Only the first selected element is deleted, even when several rows are selected.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if ((selectedObject != null) && (selectedObject instanceof ChildRelationshipTO)) {
				ChildRelationshipTO relationship = (ChildRelationshipTO) selectedObject;

				// Get the child's details
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator
							.getDefault().getClient();
				SimpleChildTO child = webserviceClient.getSimpleChildTO(relationship
																																									.getChildId());
				// The name is written last name first here, e.g. "Smith Anna", and is empty when
				// the child cannot be fetched.
				String childName = (child == null)
					? ""
					: new StringBuilder(String.valueOf(child.getLastName())).append(" ").append(
																															child.getFirstNames()).toString();

				// Confirm the delete action
				if (!MessageDialog
							.openConfirm(
													getSite().getShell(),
													Messages
																	.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.title"), //$NON-NLS-1$
													String
																	.format(
																					Messages
																									.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.confirm.message"), //$NON-NLS-1$
																					childName,
																					childName))) {
					// Declining the confirmation leaves everything unchanged.
					return;
				}

				// The editor is reloaded only if the delete call returns normally; a CoreException
				// skips the reload and is reported instead.
				try {
					// Send it to the database then reload the editor
					webserviceClient.deleteChildRelationship(relationship.getId());
					((AdultEditor) currentEditor)
								.setInput(new AdultEditorInput(relationship.getPersonId()));
				} catch (CoreException e1) {
					// Reports the failure through the base class with the delete error
					// description.
					handleException(
						Messages.getString("net.fenvinex.spikeclient.core.relationship.deleteChildRelationship.error.description"),	//$NON-NLS-1$
						e1);
				}
			}
		}
	}

	/**
	 * Opens the selected relationship's child in a ChildEditor and brings up ChildDetailsView.
	 */
	class OpenChildAction
		extends Action
	{
		/**
		 * Float up the constructors
		 */
		public OpenChildAction()
		{
			super(
				Messages
							.getString("net.fenvinex.spikeclient.core.person.view.relationships.action.openChild"));	//$NON-NLS-1$
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			// Only the first selected element is opened, and nothing happens unless it is a
			// ChildRelationshipTO.
			Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (selectedObject instanceof ChildRelationshipTO) {
				ChildRelationshipTO association = (ChildRelationshipTO) selectedObject;
				IWorkbenchPage page = getSite().getPage();
				try {
					// The editor is opened first so the details view shows after it; if opening
					// fails, the view is not shown.
					page.openEditor(new ChildEditorInput(association.getChildId()),
													ChildEditor.class.getName());
					page.showView(ChildDetailsView.class.getName());
				} catch (PartInitException e) {
					// Passes no message, only the exception, to the base class handler.
					handleException(null, e);
				}
			}
		}
	}

	/*
	 * Paint or redraw an item with the style provider supplied
	 */
	class PaintListener
		implements Listener
	{
		/**
		 * Draws one cell by passing the event to the layout stored for the item's relationship id
		 * and the event's column index.
		 */
		@Override
		public void handleEvent(Event e)
		{
			if ((e.item != null) && (e.item instanceof TableItem)) {
				if ((e.item.getData() != null) && (e.item.getData() instanceof ChildRelationshipTO)) {
					ChildRelationshipTO childRelationship = (ChildRelationshipTO) e.item
											.getData();
					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers
											.get(childRelationship.getId());
					// The bounds check keeps e.index inside the row array, which holds indexes 0
					// to 2.
					if ((textLayoutManagerRow != null) && (e.index <= (textLayoutManagerRow.length - 1))) {
						textLayoutManagerRow[e.index].handleEvent(e);
					}
				}
			}
		}
	}

	/*
	 * Measure an item and widen its column to fit
	 */
	class MeasureItemListener
		implements Listener
	{
		/**
		 * Lets the cell's layout handle the measure event, then widens the column if the event's
		 * width exceeds it.
		 */
		@Override
		public void handleEvent(Event e)
		{
			if ((e.item != null) && (e.item instanceof TableItem)) {
				if ((e.item.getData() != null) && (e.item.getData() instanceof ChildRelationshipTO)) {
					ChildRelationshipTO childRelationship = (ChildRelationshipTO) e.item
											.getData();
					TextLayoutManager[] textLayoutManagerRow = textLayoutManagers
											.get(childRelationship.getId());
					if ((textLayoutManagerRow != null) && (e.index <= (textLayoutManagerRow.length - 1))) {
						textLayoutManagerRow[e.index].handleEvent(e);
					}
				}
				// The width check runs for every table item, even one without relationship data.
				// Example: column 1 at width 1 and a measured width of 180 becomes 180; a later
				// 150 leaves it at 180.
				if ((viewer.getTable().getColumn(e.index)).getWidth() < e.width) {
					(viewer.getTable().getColumn(e.index)).setWidth(e.width);
				}
			}
		}
	}

	/*
	 * Remember which column was clicked with the mouse
	 */
	class FocusTableColumnListener
		implements Listener
	{
		/**
		 * Records which column was under the mouse when a row was pressed.
		 */
		@Override
		public void handleEvent(Event event)
		{
			Point pt = new Point(event.x, event.y);
			TableItem item = viewer.getTable().getItem(pt);
			// Reset first, so a press outside every cell clears the earlier column.
			focusColumn = null;

			if (item != null) {
				// Columns are tested in index order, and the first whose cell bounds contain the
				// point wins.
				for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
					Rectangle columnRectangle = item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)) {
						// Remember where we focus
						focusColumn = Integer.valueOf(columnIndex);
						return;
					}
				}
			}
		}
	}

	/*
	 * Open the child or edit the relationship, depending on the focused column
	 */
	class RelationshipDoubleClickListener
		implements IDoubleClickListener
	{
		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse
		 * .jface.viewers.DoubleClickEvent)
		 */
		@Override
		public void doubleClick(DoubleClickEvent event)
		{
			// Start the action on the item in focus, if none is in focus, then
			// start it
			// based upon the first column
			if ((focusColumn == null) || (focusColumn.intValue() == 0)) {
				// With no recorded column, or column 0 (the name), a double-click opens the child;
				// e.g. focusColumn 1 runs the edit action instead.
				openChildAction.run();
			} else {
				// Any other column runs the edit action directly through run(), using the current
				// selection.
				editRelationshipAction.run();
			}
		}
	}
}
