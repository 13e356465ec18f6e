/*
 * Shows the preferred-utilisation entries of the group open in the active group editor as a lazily
 * filled virtual table, and lets the user create, edit, delete, copy and paste entries and run
 * group utilisation reports from the context menu. Rows are entry id strings: the content provider
 * fetches pages from the web service and stores each entry in an access-ordered cache, which the
 * view adopts as groupPreferredUtilisationMap so every label provider reads the data fetchData
 * wrote. A refresh runs as a system job that calls display() on the UI thread, and display()
 * resets the viewer input so the provider clears its caches and loads again from index 0. Create
 * and edit open a wizard and send the result to the server; the actions that work on an existing
 * entry act on the selected id.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.GroupPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.GroupEditor;
import net.fenvinex.spikeclient.core.wizards.GroupPreferredUtilisationEditWizard;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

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
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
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

/**
 * Edits and deletions go to the server at once, after which the table is emptied and reloaded
 * through refreshViewFromEditor().
 */
public class GroupPreferredUtilisationsView extends GenericEditorViewPart {

	//Construction:
	private InstanceOfEditorPart ioep;
	/**
	 * Set and cleared by viewVisible()/viewHidden(); refreshViewFromEditor() schedules a reload
	 * only while this is true.
	 */
	boolean viewVisible = false;

	//Model:
	private Integer focusColumn = null;
	/**
	 * Reads the editor's group and the table selection for the menu, actions and content provider.
	 */
	private ViewUIAdaptor viewUIAdaptor;

	//Ui:
	private TableViewer viewer;

	//Menu:
	private CopyAction copyAction;
	/**
	 * Subclass of the create action, so pasting goes through the same wizard and server create
	 * call.
	 */
	private PasteAction pasteAction;
	private CreateGroupPreferredUtilisationAction createMessageAction;
	private EditGroupPreferredUtilisationAction editMessageAction;
	private DeleteGroupPreferredUtilisationAction deleteMessageAction;

	//Jobs:
	private RefreshViewjob refreshViewjob;

	//Cache:
	private Map<String, GroupPreferredUtilisationTO>  groupPreferredUtilisationMap;

	//UI:
	private Image inactiveImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
	private Image activeImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
	private Image futureImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");

	private final Font valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);

	/**
	 * Set once the status column has been narrowed, so display() does it no more than once for the
	 * life of the view.
	 */
	private boolean performedColumnResizeHack = false;
	/**
	 * Id remembered by Copy and read by Paste; cleared by the refresh job when the shown group
	 * changes, so a paste only reuses an entry from the current group.
	 */
	private String copiedGroupPreferredUtilisationId = null;

	//Construction:
	public GroupPreferredUtilisationsView(){
		this.ioep = new GroupInstanceOfEditorPart();
		this.viewUIAdaptor = new ViewUIAdaptor();

		copyAction = new CopyAction();
		pasteAction = new PasteAction();
		createMessageAction = new CreateGroupPreferredUtilisationAction();
		editMessageAction = new EditGroupPreferredUtilisationAction();
		deleteMessageAction = new DeleteGroupPreferredUtilisationAction();

		refreshViewjob = new RefreshViewjob();

		// Placeholder only: createPartControl replaces it with the content provider's cache so
		// both sides share one map.
		groupPreferredUtilisationMap = new HashMap<String, GroupPreferredUtilisationTO>();
	}

	//Interface:
	public InstanceOfEditorPart getInstanceOfEditorPartObject(){
		return this.ioep;
	}

	//Operations:
	@Override
	public void createPartControl(Composite parent){

		//Controls:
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
		layout.numColumns = 7;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		//Table controls:
		Composite viewerComposite = new Composite(composite, SWT.NONE);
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
		// VIRTUAL makes the table ask the lazy content provider for each row as it scrolls into
		// view, rather than holding every entry up front.
		viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		viewer.getTable().setHeaderVisible(true);

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.tableColumn.effectiveFrom"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 50));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.tableColumn.effectiveTo"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 50));

		column = new TableViewerColumn(viewer, SWT.NONE);
		// One column per weekday, Monday to Sunday; each provider is given the java.util.Calendar
		// day constant that selects both the day's utilisation list and the date-range test.
		column.setLabelProvider(new UtilisationDayLabelProvider(Calendar.MONDAY));
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("mon"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 30));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new UtilisationDayLabelProvider(Calendar.TUESDAY));
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("tue"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 30));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new UtilisationDayLabelProvider(Calendar.WEDNESDAY));
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("wed"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 30));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new UtilisationDayLabelProvider(Calendar.THURSDAY));
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("thu"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 30));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new UtilisationDayLabelProvider(Calendar.FRIDAY));
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("fri"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 30));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new UtilisationDayLabelProvider(Calendar.SATURDAY));
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("sat"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 30));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new UtilisationDayLabelProvider(Calendar.SUNDAY));
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("sun"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(15, 30));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new GroupPreferredUtilisationStatusLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.billingStatus.tableColumn.status"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(40, 100));

		// The provider is created before being set on the viewer so its cache can be shared first;
		// the label providers read groupPreferredUtilisationMap as soon as rows are drawn.
		ContentProvider provider = new ContentProvider(viewer);
		this.groupPreferredUtilisationMap = provider.getCachedGroupPreferredUtilisationMap();
		viewer.setContentProvider(provider);

		//Create menu:
		createPopUpMenu(viewer.getTable());

		//Listeners:
		viewer.addDoubleClickListener(new GroupPreferredUtilisationEntryDoubleClickListener());
		// Records which column a mouse press landed in, before any double click starts an edit.
		viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

		// Called last so the base editor view sees the finished table.
		super.createPartControl(parent);
	}

	@Override
	public void setFocus(){
	}

	//Menu:
	@Override
	protected void fillContextMenu(IMenuManager menuManager){

		// Selection elements are the id strings that ContentProvider.updateElement hands to
		// viewer.replace.
		List<String> selectedGroupPreferredUtilisationIds= this.viewUIAdaptor.getSelectedGroupPreferredUtilisationIds();
		boolean isSelected = selectedGroupPreferredUtilisationIds.size() > 0;
		boolean multipleSelected = selectedGroupPreferredUtilisationIds.size() > 1;
		// Copy, edit and delete act on a single entry, so they are enabled only for exactly one
		// selected row; create is always enabled.
		copyAction.setEnabled(isSelected && !multipleSelected);
		pasteAction.setEnabled(copiedGroupPreferredUtilisationId != null);
		editMessageAction.setEnabled(isSelected && !multipleSelected);
		deleteMessageAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(createMessageAction);
		menuManager.add(editMessageAction);
		menuManager.add(deleteMessageAction);

		menuManager.add(new Separator());
		menuManager.add(copyAction);
		menuManager.add(pasteAction);

		//Report menu items:
		ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
		// Case-insensitive, multi-line pattern: picks report ids whose line begins with
		// group.utilisation.
		Set<String> availableReports = reportClient.getList("(?i)(?m)^(group\\.utilisation).*");

		if (! availableReports.isEmpty()){

			//Build report request & sort for presentation:
			GroupPlusTO groupPlus = viewUIAdaptor.getGroupPlus();
			GroupTO group = groupPlus == null ? null : groupPlus.getGroup();

			//Build list of parameters common to all reports:
			List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();

			// Without an open group no admin unit or group parameters are added, but the reports
			// menu is still built.
			if (group != null){
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("admin_unit_id");
				reportParameter.setValue(String.valueOf(group.getAdministrationUnitId()));
				reportParameters.add(reportParameter);

				reportParameter = new NameValuePairTO();
				reportParameter.setName("group_id");
				reportParameter.setValue(String.valueOf(group.getId()));
				reportParameters.add(reportParameter);
			}

			//Add any specific parameters:
			if (isSelected && !multipleSelected){
				// The entry may have been dropped from the LRU cache, in which case no date
				// parameter is added.
				GroupPreferredUtilisationTO message = this.groupPreferredUtilisationMap == null ? null : this.groupPreferredUtilisationMap.get(selectedGroupPreferredUtilisationIds.get(0));

				if (message != null && message.getFrom() != null){
					// The effective-from date of the selected entry is passed to reports as
					// date_time_1.
					Long dateTime1Number = CommonUtil.toDateTimeNumber(message.getFrom().toGregorianCalendar());

					NameValuePairTO reportParameter = new NameValuePairTO();
					reportParameter.setName("date_time_1");
					reportParameter.setValue(String.valueOf(dateTime1Number));
					reportParameters.add(reportParameter);
				}
			}

			//Build request TO's:
			List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();

			for (String reportId : availableReports){
				ReportRequestTO request = new ReportRequestTO();
				request.setId(reportId);
				// Every request carries the same shared parameter objects.
				request.getReportParameters().addAll(reportParameters);

				reportRequests.add(request);
			}

			//Sort:
			Collections.sort(reportRequests, new ReportRequestComparator());

			// Requests are sorted by ReportRequestComparator before being added, so the submenu
			// follows that order.
			IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));

			for (ReportRequestTO reportRequest : reportRequests){
				GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
				reportsMenu.add(reportAction);
			}

			menuManager.add(new Separator());
			menuManager.add(reportsMenu);
		}
	}

	//Util:
	//Refresh methods:
	public void refreshViewFromEditor(){
		// Any pending or waiting refresh is cancelled first so repeated calls collapse into one
		// run.
		refreshViewjob.cancel();

		if (viewVisible){
			// Zero rows blanks the table at once while the job fetches fresh data.
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	//Display methods:
	private void display(){
		// Selection is taken before the reset because setting input to null clears it; the ids are
		// put back afterwards so the same entries stay selected if they come back.
		List<String> selectedGroupPreferredUtilisationIds = this.viewUIAdaptor.getSelectedGroupPreferredUtilisationIds();
		// Triggers ContentProvider.inputChanged, which clears both caches, fetches the first page
		// from index 0 and sets the row count.
		viewer.setInput(null);
		this.viewUIAdaptor.setSelectedGroupPreferredUtilisationIds(selectedGroupPreferredUtilisationIds);

		//One-off narrowing of the status column:
		if (! performedColumnResizeHack && viewer.getTable().getColumn(9).getWidth() > 60){
			performedColumnResizeHack = true;

			viewer.getTable().getColumn(9).setWidth(viewer.getTable().getColumn(9).getWidth() - 30);
		}
	}

	public void cleanUpView(){
		// Clears the virtual rows only; the provider's caches stay until the next input change.
		viewer.setItemCount(0);
	}

	@Override
	protected void viewHidden(){
		// Hidden views drop any pending refresh; viewVisible() starts a new one.
		viewVisible = false;
		refreshViewjob.cancel();
	}

	@Override
	protected void viewVisible(){
		viewVisible = true;

		// No reload is scheduled while one is running or when no editor is open.
		if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null){
			cleanUpView();
			refreshViewjob.schedule();
		}
	}

	//Listeners:
	class FocusTableColumnListener implements Listener{
		/**
		 * Sets focusColumn to the index of the cell under the pointer, or null when the press is
		 * outside every row or cell.
		 */
		public void handleEvent(Event event){
			Point pt= new Point(event.x, event.y);
			TableItem item= viewer.getTable().getItem(pt);
			focusColumn = null;

			if (item != null){
				// Each cell's bounds are checked in column order; the first one containing the
				// point wins.
				for (int columnIndex=0; columnIndex<viewer.getTable().getColumnCount(); columnIndex++){
					Rectangle columnRectangle= item.getBounds(columnIndex);
					if (columnRectangle.contains(pt)){
						focusColumn = columnIndex;
						return;
					}
				}
			}
		}
	}

	//Comparator/sorter:
	class EffectiveFromViewComparator extends ViewerComparator{
		/**
		 * Sorts entries by their from date, newest first; any other elements fall back to the
		 * default comparison.
		 */
		public int compare(Viewer viewer, Object e1, Object e2){
			if (e1 instanceof GroupPreferredUtilisationTO && e2 instanceof GroupPreferredUtilisationTO){
				GroupPreferredUtilisationTO entry1 = (GroupPreferredUtilisationTO)e1;
				GroupPreferredUtilisationTO entry2 = (GroupPreferredUtilisationTO)e2;

				//Reverse to descending order:
				return entry2.getFrom().compare(entry1.getFrom());
			}
			else{
				return super.compare(viewer, e1, e2);
			}
		}
	}

	//Jobs:
	class RefreshViewjob extends Job{

		//Model:
		//Model: Last group id:
		private Long lastGroupId = null;

		//Construction:
		public RefreshViewjob(){
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.job.refresh"));
			// A system job is not shown to the user as a running task in the progress UI.
			this.setSystem(true);
		}

		//Operations:
		@Override
		protected IStatus run(IProgressMonitor monitor){
			if (! monitor.isCanceled()){
				// syncExec runs the block on the UI thread and waits, since display() and the
				// selection calls touch SWT widgets.
				Display.getDefault().syncExec(new Runnable(){
					public void run(){

						//Reset model if group changes:
						GroupPlusTO groupPlus = (GroupPlusTO) viewUIAdaptor.getGroupPlus();
						GroupTO group = groupPlus == null ? null : groupPlus.getGroup();
						Long groupId = group == null ? null : group.getId();

						// A null group, or a change from the last group shown, forgets the copied
						// id so it cannot be pasted into another group.
						if (groupId == null || ! groupId.equals(lastGroupId)){
							copiedGroupPreferredUtilisationId = null;
						}

						display();
						// Saved after display() so the next run can tell whether the group
						// changed.
						lastGroupId = groupId;
					}
				});
			}

			return Status.OK_STATUS;
		}
	}

	//Actions:
	//View entries:
	//Double clicked on view entry:
	class GroupPreferredUtilisationEntryDoubleClickListener implements IDoubleClickListener{
		/**
		 * Double clicking a row opens the same edit wizard as the Edit menu item.
		 */
		public void doubleClick(DoubleClickEvent event){
			editMessageAction.run();
		}
	}

	//Creating/updating group preferreds:
	class CreateGroupPreferredUtilisationAction extends RepeatableAction{
		
		//Model:
		boolean lockGroup = false;
		/**
		 * When true, and the entry has a granularity, the wizard is told to lock the granularity
		 * field; the plain create leaves it editable, paste sets it.
		 */
		boolean lockGranularityMinutes = false;
		GroupPreferredUtilisationTO groupPreferredUtilisation;
		
		//Construction:
		public CreateGroupPreferredUtilisationAction(String name){
			// Used by PasteAction to give itself another label while reusing the create flow.
			super(name);
		}

		public CreateGroupPreferredUtilisationAction(){
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.create"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.create.error"));
		}

		//Operations:
		@Override
		protected void preRepeatableRun(IStatus status){
			GroupPlusTO groupPlus = (GroupPlusTO) viewUIAdaptor.getGroupPlus();
			GroupTO group = groupPlus == null ? null : groupPlus.getGroup();
			Long groupId = group == null ? null : group.getId();

			//Default new entry:
			groupPreferredUtilisation = new GroupPreferredUtilisationTO();
			// New entries start at the start of the current working week, in the current group,
			// with 15-minute periods.
			groupPreferredUtilisation.setFrom(CommonUtil.toXmlCalendar(CommonUtil.setToStartOfWorkingWeek(Calendar.getInstance())));
			groupPreferredUtilisation.setGroupId(groupId);
			groupPreferredUtilisation.setGranularityMinutes(15l);
			lockGroup = true;
			lockGranularityMinutes = false;

			//Zero utilisation for each period of the day:
			int utilisationPeriods = 1440 / groupPreferredUtilisation.getGranularityMinutes().intValue();
			// Periods per day round up: 15 minutes gives 1440/15 = 96 with no remainder, so 96; 7
			// minutes gives 205 remainder 5, so 206.
			utilisationPeriods += (1440 % groupPreferredUtilisation.getGranularityMinutes().intValue()) > 0 ? 1 : 0;

			Integer[] defaultUtilisation = new Integer[utilisationPeriods];
			java.util.Arrays.fill(defaultUtilisation, 0);

			// One zero list built once and appended to all seven days, so each day starts with the
			// same number of zero periods.
			List<Integer> utilisations = new ArrayList<Integer>(Arrays.asList(defaultUtilisation));

			//Add to each day:
			groupPreferredUtilisation.getMon().addAll(utilisations);
			groupPreferredUtilisation.getTue().addAll(utilisations);
			groupPreferredUtilisation.getWed().addAll(utilisations);
			groupPreferredUtilisation.getThu().addAll(utilisations);
			groupPreferredUtilisation.getFri().addAll(utilisations);
			groupPreferredUtilisation.getSat().addAll(utilisations);
			groupPreferredUtilisation.getSun().addAll(utilisations);
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception{
			// Reset on every run; switched off after the user confirms the wizard.
			this.showDialogOnError(true);
			
			// Nothing to edit, or the earlier step was cancelled, so the wizard is not opened.
			if (this.groupPreferredUtilisation == null || status.getSeverity() == IStatus.CANCEL){
				return;
			}

			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR){
				String errorMessage = this.getErrorMessage();
				// On an earlier error the wizard opens with the configured error message plus the
				// exception text, for example "message, reason".
				String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			GroupPreferredUtilisationEditWizard wizard = new GroupPreferredUtilisationEditWizard();
			wizard.setErrorMessage(dialogErrorMessage);
			wizard.setGroupPreferredUtilisation(this.groupPreferredUtilisation);
			// The group is locked only when this flow asks for it and the entry actually has a
			// group id.
			wizard.setLockGroup(lockGroup && this.groupPreferredUtilisation.getGroupId() != null);
			wizard.setLockGranularityMinutes(lockGranularityMinutes && this.groupPreferredUtilisation.getGranularityMinutes() != null);

			// Uses the currently active shell, so this must run on the UI thread.
			WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			wizardDialog.create();

			if (wizardDialog.open() == WizardDialog.OK){
				this.showDialogOnError(false);
				this.groupPreferredUtilisation = wizard.getGroupPreferredUtilisation();					
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// Sent to the server only after the user confirms; the wizard's returned entry
				// replaces the local one first.
				wsClient.createGroupPreferredUtilisation(this.groupPreferredUtilisation);

				// OK status makes postRepeatableRun reload the table; cancel leaves it as it is.
				this.getStatusAdapter().setStatus(Status.OK_STATUS);
			}
			else{
				this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status){
			// Only an OK result triggers a reload.
			if (status != null && status.getSeverity() == IStatus.OK){
				refreshViewFromEditor();
			}
		}
	}

	class EditGroupPreferredUtilisationAction extends RepeatableAction{
		
		//Model:
		private GroupPreferredUtilisationTO groupPreferredUtilisation;
		
		//Construction:
		public EditGroupPreferredUtilisationAction(){
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.edit"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.edit.error"));
		}

		//Operations:
		@Override
		protected void preRepeatableRun(IStatus status){
			// Only the first selected id is used; the menu enables edit for a single selection.
			String groupPreferredUtilisationId = viewUIAdaptor.getGroupPreferredUtilisationId();
			GroupPreferredUtilisationPlusTO groupPreferredUtilisationPlus = null;

			if (groupPreferredUtilisationId != null){
				try{
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					groupPreferredUtilisationPlus = wsClient.getGroupPreferredUtilisation(groupPreferredUtilisationId);
					
				} catch (CoreException ce){
					// Load failures are reported here and leave the entry null, so repeatableRun
					// returns without a wizard.
					StatusUtil.handleException(ce.getMessage(), ce);
				}
			}

			// Always fetched fresh from the server instead of using the table cache.
			groupPreferredUtilisation = groupPreferredUtilisationPlus == null ? null : groupPreferredUtilisationPlus.getGroupPreferredUtilisation();
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception{
			this.showDialogOnError(true);			
			
			if (this.groupPreferredUtilisation == null || status.getSeverity() == IStatus.CANCEL){
				return;
			}

			String dialogErrorMessage = null;

			if (status.getSeverity() == IStatus.ERROR){
				String errorMessage = this.getErrorMessage();
				String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}

			GroupPreferredUtilisationEditWizard wizard = new GroupPreferredUtilisationEditWizard();
			wizard.setErrorMessage(dialogErrorMessage);
			wizard.setGroupPreferredUtilisation(this.groupPreferredUtilisation);
			// Existing entries keep their group and granularity whenever those are set.
			wizard.setLockGroup(this.groupPreferredUtilisation.getGroupId() != null);
			wizard.setLockGranularityMinutes(this.groupPreferredUtilisation.getGranularityMinutes() != null);

			WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			wizardDialog.create();

			if (wizardDialog.open() == WizardDialog.OK){
				this.showDialogOnError(false);
				groupPreferredUtilisation = wizard.getGroupPreferredUtilisation();
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// An update call, unlike the create action, since the loaded entry keeps its
				// server id.
				wsClient.updateGroupPreferredUtilisation(groupPreferredUtilisation);

				this.getStatusAdapter().setStatus(Status.OK_STATUS);
			}
			else{
				this.getStatusAdapter().setStatus(Status.CANCEL_STATUS);
			}
		}
		
		@Override
		protected void postRepeatableRun(IStatus status){
			if (status != null && status.getSeverity() == IStatus.OK){
				refreshViewFromEditor();
			}
		}
	}

	class DeleteGroupPreferredUtilisationAction extends Action{

		//Construction:
		public DeleteGroupPreferredUtilisationAction(){
			super(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.delete"));
		}

		//Operations:
		@Override
		public void run(){
			// Nothing happens unless a row is selected, and only the first selected id is deleted.
			String groupPreferredUtilisationId = viewUIAdaptor.getGroupPreferredUtilisationId();

			if (groupPreferredUtilisationId != null){
				// Deletion goes ahead only after the user confirms.
				final boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.delete.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.delete.confirm.message"));

				if (confirmed){
					try{
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.deleteGroupPreferredUtilisation(groupPreferredUtilisationId);
						// Reloads only after the server call returns; a CoreException skips the
						// reload and is reported with the delete error message.
						refreshViewFromEditor();						

					} catch (CoreException ce){
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.delete.error"), ce);
					}
				}
			}
		}
	}

	class CopyAction extends Action{
		public CopyAction(){
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}

		@Override
		public void run(){
			// Only the id is kept; Paste fetches the full entry again from the server.
			copiedGroupPreferredUtilisationId = viewUIAdaptor.getGroupPreferredUtilisationId();
		}
	}

	/**
	 * Reuses the create flow with a copy of an existing entry in place of the zero default.
	 */
	class PasteAction extends CreateGroupPreferredUtilisationAction{
		public PasteAction(){
			super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.action.create.error"));
		}

		@Override
		protected void preRepeatableRun(IStatus status){
			// Paste is enabled in the menu only when this id is non-null.
			String groupPreferredUtilisationId = copiedGroupPreferredUtilisationId;
			GroupPreferredUtilisationPlusTO groupPreferredUtilisationPlus = null;

			try{
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				groupPreferredUtilisationPlus = wsClient.getGroupPreferredUtilisation(groupPreferredUtilisationId);
				
			} catch (CoreException ce){
				StatusUtil.handleException(ce.getMessage(), ce);
			}

			groupPreferredUtilisation = groupPreferredUtilisationPlus == null ? null : groupPreferredUtilisationPlus.getGroupPreferredUtilisation();

			if (groupPreferredUtilisation != null){
				// Clearing the id makes the copy go to the server as a new entry through
				// createGroupPreferredUtilisation.
				groupPreferredUtilisation.setId(null);
			}

			// Pasted entries keep the copied group and granularity, locked in the wizard when
			// those are set.
			lockGroup = true;
			lockGranularityMinutes = true;
		}
	}

	//Model/UI Adaptor (used to adapt target to view):
	class ViewUIAdaptor{

		//Construction:
		public ViewUIAdaptor(){
		}

		//Get from Ui:
		public GroupPlusTO getGroupPlus(){
			// Null when no editor is open; otherwise whatever GroupPlusTO the editor gives through
			// getAdapter.
			GroupPlusTO groupPlusTO = currentEditor == null ? null : (GroupPlusTO) currentEditor.getAdapter(GroupPlusTO.class);
			return groupPlusTO;
		}

		public String getGroupPreferredUtilisationId(){
			String returnValue = null;
			// First element of the selection, returned only when it is an id string; an empty
			// selection gives null.
			Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();

			if (selectedObject instanceof String){
				returnValue = (String) selectedObject;
			}

			return returnValue;
		}

		public List<String> getSelectedGroupPreferredUtilisationIds(){
			// Unchecked: the elements are assumed to be the id strings placed in the table.
			List<String> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
			return returnValue;
		}

		//Set selection:
		public void setSelectedGroupPreferredUtilisationIds(List<String> newSelection){
			// false: the viewer is not asked to scroll the restored selection into view.
			viewer.setSelection(new StructuredSelection(newSelection), false);
		}
	}

	//Label providers:
	private class EffectiveFromLabelProvider extends ColumnLabelProvider{

		//Construction:
		public EffectiveFromLabelProvider(){
		}

		//Operations:
		@Override
		public Font getFont(Object element){
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		/**
		 * Row elements are ids; an id missing from the cache or an entry with no from date gives
		 * an empty cell.
		 */
		public String getText(Object element){
			String returnString = "";

			if (element instanceof String){
				String groupPreferredUtilisationId = (String) element;
				GroupPreferredUtilisationTO groupPreferredUtilisation = groupPreferredUtilisationMap.get(groupPreferredUtilisationId);
				XMLGregorianCalendar messageDate = groupPreferredUtilisation == null ? null : groupPreferredUtilisation.getFrom();
				// Formatted as a medium date in the date's own time zone, not the local one.
				returnString = (messageDate == null) ?
						"" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
			}

			return returnString;
		}
	}

	private class EffectiveToLabelProvider extends ColumnLabelProvider{

		//Construction:
		public EffectiveToLabelProvider(){
		}

		//Operations:
		@Override
		public Font getFont(Object element){
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		/**
		 * Same as the effective-from column but for the to date, which may be null for open-ended
		 * entries.
		 */
		public String getText(Object element){
			String returnString = "";

			if (element instanceof String){
				String groupPreferredUtilisationId = (String) element;
				GroupPreferredUtilisationTO groupPreferredUtilisation = groupPreferredUtilisationMap.get(groupPreferredUtilisationId);
				XMLGregorianCalendar messageDate = groupPreferredUtilisation == null ? null : groupPreferredUtilisation.getTo();
				returnString = (messageDate == null) ?
						"" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
			}

			return returnString;
		}
	}

	private class UtilisationDayLabelProvider extends ColumnLabelProvider{

		//Model:
		final Duration dayDuration = CommonUtil.toXmlDuration("P1D");
		/**
		 * A java.util.Calendar day constant, SUNDAY to SATURDAY.
		 */
		final int dayOfWeek;

		//Construction:
		public UtilisationDayLabelProvider(int dayOfWeek){
			this.dayOfWeek = dayOfWeek;
		}

		//Operations:
		@Override
		public Font getFont(Object element){
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		/**
		 * Shows the highest utilisation among the day's periods, or an empty cell when the entry
		 * is missing or the day is not in its range.
		 */
		public String getText(Object element){
			String returnString = "";

			if (element instanceof String){
				String groupPreferredUtilisationId = (String) element;
				GroupPreferredUtilisationTO groupPreferredUtilisation = groupPreferredUtilisationMap.get(groupPreferredUtilisationId);

				if (isApplicable(groupPreferredUtilisation)){

					List<Integer> utilisations = getUtilisations(groupPreferredUtilisation);

					if (utilisations != null){
						// Starts at 0, so nulls are skipped and values such as [0, 3, null, 5]
						// show "5", while all-negative or empty lists show "0".
						int maxUtilisation = 0;

						for (Integer utilisation : utilisations){
							if (utilisation != null && utilisation > maxUtilisation){
								maxUtilisation = utilisation;
							}
						}

						returnString = String.valueOf(maxUtilisation);
					}
				}
			}

			return returnString;
		}

		//Support operations:
		boolean isApplicable(GroupPreferredUtilisationTO groupPreferredUtilisation){
			// True when the entry has no complete date range, or when one of the first seven days
			// from the from date is on or before the to date and falls on this column's weekday.
			boolean returnValue = false;

			if (groupPreferredUtilisation != null){

				//Applicable if the date range covers this day of the week, or if no range is set:
				if (groupPreferredUtilisation.getFrom() != null && groupPreferredUtilisation.getTo() != null){
					// Cloned because add() changes the calendar in place and would otherwise move
					// the entry's own from date.
					XMLGregorianCalendar focusDate = (XMLGregorianCalendar) groupPreferredUtilisation.getFrom().clone();

					// Seven steps cover every weekday; for a Monday-to-Wednesday range the Friday
					// column finds no match and stays blank.
					for (int i = 0; ! returnValue  && i <= 6; i++){
						if (focusDate.compare(groupPreferredUtilisation.getTo()) <= 0 && focusDate.toGregorianCalendar().get(java.util.Calendar.DAY_OF_WEEK) == this.dayOfWeek){
							returnValue = true;
						}
						else{
							focusDate.add(dayDuration);
						}
					}
				}
				else{
					returnValue = true;
				}
			}

			return returnValue;
		}

		/**
		 * Maps the weekday constant to the entry's list for that day; any other value gives null,
		 * which getText shows as an empty cell.
		 */
		List<Integer> getUtilisations(GroupPreferredUtilisationTO groupPreferredUtilisation){

			List<Integer> returnValue;

			switch (this.dayOfWeek){
			case Calendar.SUNDAY:
				returnValue = groupPreferredUtilisation.getSun();
				break;
			case Calendar.MONDAY:
				returnValue = groupPreferredUtilisation.getMon();
				break;
			case Calendar.TUESDAY:
				returnValue = groupPreferredUtilisation.getTue();
				break;
			case Calendar.WEDNESDAY:
				returnValue = groupPreferredUtilisation.getWed();
				break;
			case Calendar.THURSDAY:
				returnValue = groupPreferredUtilisation.getThu();
				break;
			case Calendar.FRIDAY:
				returnValue = groupPreferredUtilisation.getFri();
				break;
			case Calendar.SATURDAY:
				returnValue = groupPreferredUtilisation.getSat();
				break;
			default:
				returnValue = null;
			}

			return returnValue;
		}
	}

	private class GroupPreferredUtilisationStatusLabelProvider extends StyledCellLabelProvider{

		/**
		 * Styled text uses the view's default font.
		 */
		private final StyledString.Styler styler = new StyledString.Styler(){
			public void applyStyles(TextStyle textStyle){
				textStyle.font = valueFont;
			}
		};

		//Construction:
		public GroupPreferredUtilisationStatusLabelProvider(){
		}

		//"Polled" operations:
		@Override
		public void update(ViewerCell cell){
			Object element = cell.getElement();
			// Cast without a check, so rows are expected to be id strings.
			String groupPreferredUtilisationId = (String) element;
			GroupPreferredUtilisationTO groupPreferredUtilisation = groupPreferredUtilisationMap.get(groupPreferredUtilisationId);

			// Entries not in the cache or without a from date show the "Unknown" message and no
			// icon.
			if (groupPreferredUtilisation != null && groupPreferredUtilisation.getFrom() != null){
				Image statusIcon = null;
				StyledString styledString = new StyledString();
				Calendar now = Calendar.getInstance();
				// Both ends are moved into the local time zone before being compared with now.
				Calendar from = CommonUtil.alterTimeZone(groupPreferredUtilisation.getFrom().toGregorianCalendar(), now.getTimeZone());
				// The to date counts through the end of its day, so an entry ending today is still
				// active until midnight.
				Calendar to = groupPreferredUtilisation.getTo() == null ? null : CommonUtil.setToEndOfDay(CommonUtil.alterTimeZone(groupPreferredUtilisation.getTo().toGregorianCalendar(), now.getTimeZone()));
				boolean future = now.before(from);
				// A null to date means the entry never becomes past.
				boolean past = to == null ? false : now.after(to);

				if (future){
					statusIcon = futureImage;

					// A from date one day ahead shows "from tommorrow"; otherwise the day count is
					// written out.
					int dayDifference = CommonUtil.dayDifference(from, now);
					String statusText = "Active ";

					if (dayDifference == 1){
						statusText += "from tommorrow";
					}
					else{
						statusText += "in " + dayDifference + " days time";
					}

					styledString.append(statusText, styler);

				}
				else if (past){
					statusIcon = inactiveImage;
					styledString.append(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.status.inActive"), styler);
				}
				else{
					statusIcon = activeImage;

					if (to != null){
						int dayDifference = CommonUtil.dayDifference(to, now);
						String statusText = "Active until ";							

						// 0 days left shows "today", 1 shows "tommorrow", other counts show the
						// number of days.
						if (0 == dayDifference){
							statusText += "today";
						}
						else if (1 == dayDifference){
							statusText += "tommorrow";
						}
						else{
							statusText += dayDifference + " days time";
						}

						styledString.append(statusText, styler);
					}
					else{
						styledString.append(Messages.getString("net.fenvinex.spikeclient.core.group.view.groupPreferredUtilisations.status.active"), styler);
					}
				}

				// A leading space separates the text from the icon.
				cell.setText(" " + styledString.toString());
				cell.setStyleRanges(styledString.getStyleRanges());
				cell.setImage(statusIcon);
			}
			else{
				cell.setText(Messages.getString("Unknown"));
			}

			// Called last so the base provider applies the values set here.
			super.update(cell);
		}

		@Override
		protected void measure(Event event, Object element){
			super.measure(event, element);
			// Rows are made one and a half times the font height; a 14-pixel font gives 21.
			event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
		}
	}

	//Instance of editor part:
	class GroupInstanceOfEditorPart implements InstanceOfEditorPart{
		/**
		 * The view follows only group editors.
		 */
		public boolean isInstanceOf(IWorkbenchPart part){
			return (part instanceof GroupEditor);
		}
	}

	//Content providers
	class ContentProvider implements ILazyContentProvider{

		//Model:
		//Model: Paging:
		private static final int PAGING_SIZE = 40;
		
		//Model: Viewers:
		private final TableViewer viewer;

		//Model: Client side caches/maps:
		private final Map<Integer, String> viewerIndexGroupPreferredUtilisationIdMap;
		/**
		 * Shared as the view's groupPreferredUtilisationMap; access-ordered and limited in size,
		 * so old entries drop out and their rows are fetched again.
		 */
		private final Map<String, GroupPreferredUtilisationTO> cachedGroupPreferredUtilisationMap;
		/**
		 * Row count given to the virtual table; grown and shrunk by fetchData as pages arrive.
		 */
		private int estimatedTableItems;

		//Construction:
		public ContentProvider(TableViewer viewer){
			this.viewer = viewer;

			this.viewerIndexGroupPreferredUtilisationIdMap = new HashMap<Integer, String>();
			// Initial size 40, load factor 0.1, capped at 400 entries, ten pages.
			this.cachedGroupPreferredUtilisationMap = new LRUMap<String, GroupPreferredUtilisationTO>(PAGING_SIZE, (float) 0.1, 10 * PAGING_SIZE);
			this.estimatedTableItems = 0;
		}

		//Operations:
		public void updateElement(int index){
			// Called by the virtual table for each row it needs to paint.
			String groupPreferredUtilisationId = this.viewerIndexGroupPreferredUtilisationIdMap.get(index);
			GroupPreferredUtilisationTO groupPreferredUtilisation =
					(groupPreferredUtilisationId == null) ? null : this.cachedGroupPreferredUtilisationMap.get(groupPreferredUtilisationId);

					// An unknown index, or an id whose entry has been evicted, causes a page fetch
					// that starts at this index.
					if (groupPreferredUtilisationId == null || groupPreferredUtilisation == null){
						this.fetchData(index);
						groupPreferredUtilisationId = this.viewerIndexGroupPreferredUtilisationIdMap.get(index);
						groupPreferredUtilisation =
								(groupPreferredUtilisationId == null) ? null : this.cachedGroupPreferredUtilisationMap.get(groupPreferredUtilisationId);
					}

					if (groupPreferredUtilisationId != null){
						// The id string becomes the row element, and the label providers look it
						// up in the cache.
						this.viewer.replace(groupPreferredUtilisationId, index);
					}

					// Reset after each row so estimate changes made by fetchData reach the table.
					this.viewer.setItemCount(this.estimatedTableItems);
		}

		//Inputs:
		public Map<String, GroupPreferredUtilisationTO> getCachedGroupPreferredUtilisationMap(){
			return this.cachedGroupPreferredUtilisationMap;
		}

		public int getEstimatedTableItems(){
			return estimatedTableItems;
		}

		//Parent inherited operations:
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput){
			clearCache();
			// Only the first page is loaded up front; later rows load as updateElement asks for
			// them.
			fetchData(0);
			this.viewer.setItemCount(this.estimatedTableItems);
		}

		public void dispose(){
		}

		private void clearCache(){
			this.viewerIndexGroupPreferredUtilisationIdMap.clear();
			this.cachedGroupPreferredUtilisationMap.clear();
			this.estimatedTableItems = 0;
		}

		/**
		 * Loads up to PAGING_SIZE entries starting at index and records index to id and id to
		 * entry; with no group open nothing is loaded.
		 */
		private void fetchData(int index){

			//Fetch data from server:
			try{

				//Fetch from server:
				GroupPlusTO groupPlus = viewUIAdaptor.getGroupPlus();
				GroupTO group = groupPlus == null ? null : groupPlus.getGroup();
				Long groupId = group == null ? null : group.getId();

				if (groupId != null){
					SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
					List<GroupPreferredUtilisationTO> groupPreferredUtilisations =
							wsClient.getGroupPreferredUtilisations(groupId, index, PAGING_SIZE, true);
					Iterator<GroupPreferredUtilisationTO> groupPreferredUtilisationIterator = groupPreferredUtilisations.iterator();
					int count = 0;

					//Populate cached data:
					while (groupPreferredUtilisationIterator.hasNext()){
						GroupPreferredUtilisationTO currentGroupPreferredUtilisation = groupPreferredUtilisationIterator.next();
						String currentGroupPreferredUtilisationId = currentGroupPreferredUtilisation.getId();
						this.viewerIndexGroupPreferredUtilisationIdMap.put(index + (count++), currentGroupPreferredUtilisationId);
						// Written through the outer field, which createPartControl has set to this
						// provider's own cache.
						groupPreferredUtilisationMap.put(currentGroupPreferredUtilisationId, currentGroupPreferredUtilisation);
					}

					//Estimate total table items needed:
					int numDebtorLedgers = groupPreferredUtilisations.size();
					// One past the last row this page filled.
					int highestIndex = index + numDebtorLedgers;				

					// The total row count is estimated from one page of up to 40 rows. An empty
					// page cuts the estimate to just before the requested index: index 80 with
					// estimate 121 gives 80, and index 0 gives 0.
					if (numDebtorLedgers == 0){
						if (this.estimatedTableItems > index){
							this.estimatedTableItems = index;
						}
					}
					else if (numDebtorLedgers < PAGING_SIZE){				
						// A short page marks the end of the list: 25 rows fetched at index 40
						// gives exactly 65 rows.
						this.estimatedTableItems = highestIndex;
					}
					else{

						//No decrease:
						if (this.estimatedTableItems < highestIndex){
							// A full page implies more may follow: 40 rows at index 0 gives 41,
							// and the extra row makes the table request index 40 and load the next
							// page.
							this.estimatedTableItems = highestIndex + 1;
						}						
					}
				}

			} catch (CoreException ce){
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}
	}

	/**
	 * accessOrder true puts the least recently read or written entry first, so it is the one
	 * evicted.
	 */
	class LRUMap<K, V> extends LinkedHashMap<K, V>{

		//Model:
		private static final long serialVersionUID = 1L;
		private int maxCapacity;

		//Construction:
		public LRUMap(final int initialCapacity, float loadFactor, int maxCapacity){
			super(initialCapacity, loadFactor, true);
			this.maxCapacity = maxCapacity;
		}

		//Operations:
		protected boolean removeEldestEntry(Map.Entry<K, V> arg0){

			// Checked after each insertion; once the size reaches maxCapacity the least recently
			// used entry is removed.
			if (this.size() >= this.maxCapacity){
				return true;
			}

			return false;
		}
	}
}
