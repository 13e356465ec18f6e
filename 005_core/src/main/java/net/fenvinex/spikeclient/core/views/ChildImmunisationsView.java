/*
 * Shows the immunisation records of the child supplied by the current editor in a three-column
 * table (immunity, schedule, immunised state), and lets the user change those records from a
 * context menu. A RefreshViewJob runs only while the view is visible. It fills four maps from the
 * web service on the UI thread and then gives the key set of childImmunisationMap to the viewer as
 * its input. Each table row is a Long key. The label providers and the sort comparator turn that
 * key into text, colours and icons by following childImmunisationMap to immunisationMap, and from
 * there to immunityMap or immunisationScheduleMap. The edit actions change the selected records,
 * send them to the web service in one call and then request a refresh, so the table is reloaded
 * from the server rather than patched in place.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildImmunisationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.ImmunisationScheduleTO;
import net.fenvinex.spike.spikeclient.jaxws.ImmunisationTO;
import net.fenvinex.spike.spikeclient.jaxws.ImmunityTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.ChildImmunisedDialog;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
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
import org.eclipse.swt.graphics.Color;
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
import org.eclipse.ui.IWorkbenchPart;

/**
 *<p>
 * This view displays child immunisations.  When the editor is associated with
 * a child/baby and a child/baby is saved, the child immunisations information is
 * automatically refreshed.
 *</p>
 *
 */

@SuppressWarnings("restriction")
public class ChildImmunisationsView extends GenericEditorViewPart {

  /**
   * Returned by getInstanceOfEditorPartObject; its test accepts only ChildEditor parts.
   */
  private InstanceOfEditorPart ioep;
  /**
   * Keyed by each record's immunisation id, not by a separate record id. Its key set is the table
   * input, so every row element is one of these Long keys. loadChildImmunisationMap replaces the
   * whole map on each refresh instead of updating it.
   */
  private Map<Long, ChildImmunisationTO> childImmunisationMap;
  /**
   * All immunisations by id. It is the middle link from a row to its immunity, its schedule and
   * its repeatable flag.
   */
  private Map<Long, ImmunisationTO> immunisationMap;
  /**
   * All immunities by id; the immunity column and the third sort key read their names from here.
   */
  private Map<Long, ImmunityTO> immunityMap;
  /**
   * All immunisation schedules by id; the schedule column and the second sort key read from here.
   */
  private Map<Long, ImmunisationScheduleTO> immunisationScheduleMap;
  /**
   * Set by viewVisible and viewHidden. refreshViewFromEditor schedules a reload only while this is
   * true.
   */
  boolean viewVisible = false;

  /**
   * A single job instance reused for every refresh. Callers cancel it before scheduling it again,
   * so at most one pending run is queued.
   */
  private RefreshViewJob refreshViewJob;
  /**
   * Index of the column under the last mouse press, or null when the press missed every cell.
   * Written by FocusTableColumnListener and read by the double-click listener.
   */
  private Integer focusColumn = null;

  //
  // This is the user interface adaptor for the view.
  //
  // The aim of this adaptor is to act as a layer of abstraction between
  // the user interface and the user interface data model.
  //
  private ViewUIAdaptor viewUIAdaptor;

  /**
   * Null until createPartControl runs. fillContextMenu checks for null, but display, cleanUpView,
   * the adaptor and the actions dereference it directly.
   */
  private TableViewer viewer;

  /**
   * Fetched from the plugin's image registry when the view is constructed; images held by a JFace
   * ImageRegistry are disposed by the registry.
   */
  private Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");
  private Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");
  private Image exemptImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");

  /**
   * Created once in the constructor and reused for every menu. fillContextMenu recomputes the
   * enabled state of the four edit actions each time the menu is filled.
   */
  private SetChildImmunisationImmunisedAction setChildImmunisationImmunisedAction;
  private SetChildImmunisationImmunisedDateAction setChildImmunisationImmunisedDateAction;
  private SetChildImmunisationNotImmunisedAction setChildImmunisationNotImmunisedAction;
  private SetChildImmunisationExemptAction setChildImmunisationExemptAction;
  private SelectAllAction selectAllAction;
  private DeselectAllAction deselectAllAction;

  /**
   *<p>
   * This is the default constructor.
   *</p>
   *
   */

  public ChildImmunisationsView() {
    super();
    // The part test, the adaptor, the actions and the job are built before any control exists, so
    // they must not touch the viewer when they are created.
    ioep = new ChildInstanceOfEditorPart();
    viewUIAdaptor = new ViewUIAdaptor();
    setChildImmunisationImmunisedAction = new SetChildImmunisationImmunisedAction();
    setChildImmunisationImmunisedDateAction = new SetChildImmunisationImmunisedDateAction();
    setChildImmunisationNotImmunisedAction = new SetChildImmunisationNotImmunisedAction();
    setChildImmunisationExemptAction = new SetChildImmunisationExemptAction();
    selectAllAction = new SelectAllAction();
    deselectAllAction = new DeselectAllAction();
    refreshViewJob = new RefreshViewJob();
    // The maps start empty rather than null, so the label providers and the comparator find
    // nothing, and do not fail, before the first load finishes.
    childImmunisationMap = new HashMap<Long, ChildImmunisationTO>();
    immunisationMap = new HashMap<Long, ImmunisationTO>();
    immunisationScheduleMap = new HashMap<Long, ImmunisationScheduleTO>();
    immunityMap = new HashMap<Long, ImmunityTO>();
  }

  /**
   * Exposes the part test that matches only ChildEditor instances.
   */
  public InstanceOfEditorPart getInstanceOfEditorPartObject() {
    return ioep;
  }

  /**
   *<p>
   * This method is called to create the child immunisations user interface.
   *</p>
   *
   */

  public void createPartControl(Composite parent) {
    // The background colour comes from the UI preferences, and each nested composite copies it
    // from its parent, so the whole view uses one colour.
    parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

    Composite composite = new Composite(parent,SWT.NONE);
    composite.setBackground(parent.getBackground());
    GridData gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    composite.setLayoutData(gridData);

    // A four-column grid with no margins. Its only child spans all four columns, so the bordered
    // table area fills the whole width.
    GridLayout layout = new GridLayout();
    layout.numColumns = 4;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    composite.setLayout(layout);

    Composite viewerComposite = new Composite(composite,SWT.BORDER);
    viewerComposite.setBackground(composite.getBackground());
    gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    gridData.horizontalSpan = 4;
    viewerComposite.setLayoutData(gridData);

    // TableColumnLayout has to be the layout of a composite that holds only the table. The weights
    // given below are shares of that composite's width.
    TableColumnLayout tableColumnLayout = new TableColumnLayout();
    viewerComposite.setLayout(tableColumnLayout);

    // MULTI lets the edit actions and Select All act on several rows at once. FULL_SELECTION
    // highlights the whole row rather than just its first cell.
    viewer = new TableViewer(viewerComposite,SWT.MULTI|SWT.FULL_SELECTION);
    // Sorts rows by the repeatable flag, then the schedule, then the immunity name. The comparator
    // reads the maps, so the order is correct only after all four maps are loaded.
    viewer.setComparator(new ChildImmunisationIdViewerComparator());
    Table table = viewer.getTable();

    TableViewerColumn column = null;
    column = new TableViewerColumn(viewer,SWT.NONE);
    column.setLabelProvider(new ImmunityLabelProvider());
    column.getColumn().setMoveable(false);
    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.tableColumn.immunity"));
    // Weight 50 against 25 and 25 gives this column half the width. For example, a 600 pixel table
    // gives 300, 150 and 150, and no column goes below 100 pixels. The false flag makes the column
    // not resizable.
    tableColumnLayout.setColumnData(column.getColumn(),new ColumnWeightData(50,100,false));

    column = new TableViewerColumn(viewer,SWT.NONE);
    column.setLabelProvider(new ImmunisationScheduleDescriptionLabelProvider());
    column.getColumn().setMoveable(false);
    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.tableColumn.schedule"));
    tableColumnLayout.setColumnData(column.getColumn(),new ColumnWeightData(25,100,false));

    column = new TableViewerColumn(viewer,SWT.NONE);
    column.setLabelProvider(new ChildImmunisationImmunisedLabelProvider());
    column.getColumn().setMoveable(false);
    column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.tableColumn.immunised"));
    tableColumnLayout.setColumnData(column.getColumn(),new ColumnWeightData(25,100,false));

    // The input set later by display is the key set of childImmunisationMap, so the content
    // provider hands the viewer Long keys.
    viewer.setContentProvider(new TOListContentProvider());

    createPopUpMenu(table);

    viewer.addDoubleClickListener(new ChildImmunisationDoubleClickListener());
    // A double-click event does not say which column was hit, so this mouse-down listener records
    // the column first. The press always arrives before the double click.
    viewer.getTable().addListener(SWT.MouseDown,new FocusTableColumnListener());
    viewer.getTable().setHeaderVisible(true);

    // The superclass call comes last, after the table, its columns and its listeners exist.
    super.createPartControl(parent);
  }

  /**
   *<p>
   * This method is called to load the child immunisation table/map.
   *</p>
   *
   *@throws CoreException if there is a problem while
   * communicating with the web service.
   *
   */

  private void loadChildImmunisationMap()
      throws CoreException {
    //
    // Create the map to which child immunisations will be added.
    //
    Map<Long, ChildImmunisationTO> childImmunisationMap = new HashMap<Long, ChildImmunisationTO>();

    //
    // Get the child.
    //
    ChildPlusTO childPlus = viewUIAdaptor.getChildPlus();
    // A missing ChildPlusTO, a missing child or a null id all leave childId null. The map then
    // stays empty and the table shows no rows.
    ChildTO child = childPlus == null ? null : childPlus.getChild();
    Long childId = child == null ? null : child.getId();

    //
    // Load the child immunisations.
    //
    if (childId != null) {
      //
      // Load all immunisations for this child.
      //
      SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
      // One web service call per refresh fetches every immunisation record for this child.
      List<ChildImmunisationTO> childImmunisations = wsClient.getChildImmunisations(childId);
      for (ChildImmunisationTO childImmunisation : childImmunisations) {
        // Keyed by immunisation id, so when two records share an immunisation id the later one
        // replaces the earlier one and only one row appears.
        childImmunisationMap.put(childImmunisation.getImmunisationId(),childImmunisation);
      }
    }

    // The map is built in a local variable and assigned only at the end. If the web service call
    // throws, the previous map stays in place.
    this.childImmunisationMap = childImmunisationMap;
  }

  /**
   *<p>
   * This method is called to load the immunisation table/map.
   *</p>
   *
   *@throws CoreException if there is a problem while
   * communicating with the web service.
   *
   */

  private void loadImmunisationMap()
      throws CoreException {
    //
    // Load the map of all immunisations.
    //
    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
    Map<Long, ImmunisationTO> returnValue = wsClient.getImmunisationMap();
    // A null result becomes an empty map, so later lookups return null instead of throwing on a
    // null map.
    this.immunisationMap = returnValue == null ? new HashMap<Long, ImmunisationTO>() : returnValue;
  }

  /**
   *<p>
   * This method is called to load the immunity table/map.
   *</p>
   *
   *@throws CoreException if there is a problem while
   * communicating with the web service.
   *
   */

  private void loadImmunityMap()
      throws CoreException {
    //
    // Load the map of all immunities.
    //
    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
    Map<Long, ImmunityTO> returnValue = wsClient.getImmunityMap();
    // Same null-to-empty rule as the immunisation map, so the immunity lookups in the label
    // providers and the comparator stay null-tolerant.
    this.immunityMap = returnValue == null ? new HashMap<Long, ImmunityTO>() : returnValue;
  }

  /**
   *<p>
   * This method is called to load the immunisation schedule table/map.
   *</p>
   *
   *@throws CoreException if there is a problem while
   * communicating with the web service.
   *
   */

  private void loadImmunisationScheduleMap()
      throws CoreException {
    //
    // Load the map of all immunisation schedules.
    //
    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
    Map<Long, ImmunisationScheduleTO> returnValue = wsClient.getImmunisationScheduleMap();
    this.immunisationScheduleMap = returnValue == null ? new HashMap<Long, ImmunisationScheduleTO>() : returnValue;
  }

  /**
   * Does nothing, so the table is not given keyboard focus when the view is activated.
   */
  public void setFocus() {
  }  

  /**
   *<p>
   * This method fills the pop up context menu for the child immunisations view.
   *</p>
   *
   *@param menuManager the menu manager to fill.
   *
   */

  protected void fillContextMenu(IMenuManager menuManager) {
    // True only when the viewer exists and something is selected. With no viewer, the actions are
    // disabled instead of failing.
    boolean isSelected = viewer == null || viewer.getSelection().isEmpty() ? false : true;
    int numberSelected = viewer == null ? 0 : ((IStructuredSelection)viewer.getSelection()).size();

    // The four edit actions need a selection. Select All and Deselect All are added below without
    // changing their enabled state.
    setChildImmunisationImmunisedAction.setEnabled(isSelected);
    setChildImmunisationImmunisedDateAction.setEnabled(isSelected);
    setChildImmunisationNotImmunisedAction.setEnabled(isSelected);
    setChildImmunisationExemptAction.setEnabled(isSelected);

    menuManager.add(selectAllAction);
    menuManager.add(deselectAllAction);
    menuManager.add(new Separator());

    menuManager.add(setChildImmunisationImmunisedAction);
    menuManager.add(setChildImmunisationImmunisedDateAction);

    menuManager.add(new Separator());
    
    menuManager.add(setChildImmunisationNotImmunisedAction);
    menuManager.add(setChildImmunisationExemptAction);

    boolean reportMenuRequired = true;
    if (reportMenuRequired) {
      //
      // Add report menu.
      //

      //
      // Get current child.
      //
      ChildPlusTO child = viewUIAdaptor.getChildPlus();

      //
      // Build a list of available reports.
      //
      ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
      // The pattern is case-insensitive and multiline. It matches report ids that start with
      // "immunisation" or "child.immunisation", so "Child.Immunisation.List" matches but
      // "report.immunisation" does not.
      Set<String> availableReports = reportClient.getList("(?i)(?m)^(immunisation|child\\.immunisation).*");

      if (!availableReports.isEmpty()) {
        //
        // Build report parameters.
        //
        List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
        // Reports get a child_id parameter only when the editor supplies a child. Otherwise every
        // request carries no parameters.
        if (child != null) {
          NameValuePairTO reportParameter = new NameValuePairTO();
          reportParameter.setName("child_id");
          reportParameter.setValue(String.valueOf(child.getChild().getId()));
          reportParameters.add(reportParameter);
        }

        List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
        for (String reportId : availableReports) {
          ReportRequestTO request = new ReportRequestTO();
          request.setId(reportId);
          // Every request receives the same parameter objects, because the list built above is
          // shared and not copied per report.
          request.getReportParameters().addAll(reportParameters);
          reportRequests.add(request);
        }
        // Sorting with ReportRequestComparator gives the submenu a fixed order regardless of the
        // iteration order of the returned set.
        Collections.sort(reportRequests,new ReportRequestComparator());

        //
        // Build the reports menu.
        //
        IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));

        for (ReportRequestTO reportRequest : reportRequests) {
          GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
          reportsMenu.add(reportAction);
        }

        // The separator and the Reports submenu are added only when at least one report id
        // matched. Otherwise the menu ends after the exempt action.
        menuManager.add(new Separator());
        menuManager.add(reportsMenu);
      }
    }
  } // fillContextMenu

  /**
   *<p>
   * This method is called to refresh the view when it is visible.
   *</p>
   *
   */

  public void refreshViewFromEditor() {
    // Cancelling first drops any refresh still waiting to run. Scheduling only while visible means
    // a hidden view makes no web service calls, and viewVisible reloads it when it is shown again.
    refreshViewJob.cancel();
    if (viewVisible) {
      refreshViewJob.schedule();
    }
  }  

  /**
   *<p>
   * This method is called to display the data in the 
   * user interface.
   *</p>
   *
   */

  private void display() {
    // The selection is read before setInput and reapplied after it, because setInput rebuilds the
    // rows and would otherwise lose the selection. Keys no longer in the new map are simply not
    // selected.
    List<Long> selectedChildImmunisationIds = viewUIAdaptor.getSelectedChildImmunisationIds();
    viewer.setInput(childImmunisationMap.keySet());
    // The false argument stops the table from scrolling to reveal the restored selection.
    viewUIAdaptor.setSelectedChildImmunisationIds(selectedChildImmunisationIds);
  }

  /**
   *<p>
   * This method is called to clean up the user interface.
   *</p>
   *
   */

  public void cleanUpView() {
    // A null input clears every row. viewVisible calls this before a reload so that old rows do
    // not stay on screen while the new data loads.
    viewer.setInput(null);
  } 

  protected void viewHidden() {
    viewVisible = false;
    // A hidden view needs no data, so any pending refresh is cancelled. viewVisible schedules a
    // fresh one later.
    refreshViewJob.cancel();
  }

  protected void viewVisible() {
    viewVisible = true;
    // If a refresh is already running, it is left to finish and is not cleared or queued again.
    // Otherwise the table is emptied first and a new load is scheduled.
    if (refreshViewJob.getState() != Job.RUNNING) {       
      cleanUpView();
      refreshViewJob.schedule();
    }
  }    

  //
  // INTERNAL CLASSES
  //

  class FocusTableColumnListener implements Listener {

    public void handleEvent(Event event) {
      // The coordinates of a Table listener event are relative to the table, which is the space
      // that getItem and getBounds use.
      Point pt = new Point(event.x,event.y);
      TableItem item = viewer.getTable().getItem(pt);
      // Reset on every press, so a press on empty space below the rows clears the column from an
      // earlier click.
      focusColumn = null;
      if (item != null) {
        // Each cell of the hit row is tested against the point, and the first column whose bounds
        // contain it wins. A press in the row but outside every cell leaves focusColumn null.
        for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
          Rectangle columnRectangle = item.getBounds(columnIndex);
          if (columnRectangle.contains(pt)) {
            focusColumn = columnIndex;
            break;
          }
        }
      }
    }
  }

  /**
   * Handles double clicks on rows by reading the column that FocusTableColumnListener recorded for
   * the same press.
   */
  class ChildImmunisationDoubleClickListener implements IDoubleClickListener {

    public void doubleClick(DoubleClickEvent event) {
      if (focusColumn != null) {
        focusColumn.intValue();
      }
    }    
  }

  /**
   * A system job, so the workbench does not list it in the progress views. The real work is handed
   * to the UI thread inside run.
   */
  class RefreshViewJob extends Job {

    public RefreshViewJob() {
      super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.job.refresh"));
      setSystem(true);
    }

    protected IStatus run(IProgressMonitor monitor) {
      // Cancellation is checked only once, before the UI work starts. A cancel that arrives after
      // this point does not stop the load.
      if (!monitor.isCanceled()) {
        Display.getDefault().syncExec(new Runnable() {

          public void run() {
            try {
              // The loads run inside syncExec because display and the viewer must be used on the
              // UI thread. As a result, the web service calls also run there, and the job thread
              // waits until they finish. display comes last because the label providers and the
              // comparator read all four maps.
              loadChildImmunisationMap();
              loadImmunisationMap();
              loadImmunisationScheduleMap();
              loadImmunityMap();
              display();
            }
            catch (CoreException ce) {
              // If any load throws, the later loads and display are skipped. Maps already loaded
              // in this run keep their new contents.
              handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.load.error"),ce);
            }
          }
        });
      }

      // Returns OK even after a load error, because the error has already been reported through
      // handleException.
      return Status.OK_STATUS;
    }
  }

  class SelectAllAction extends Action {

    public SelectAllAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.selectAll"));
    }

    public void run() {
      // Selects every row in the table, not only the rows that are visible.
      viewer.getTable().selectAll();
    }
  }

  class DeselectAllAction extends Action {

    public DeselectAllAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.deselectAll"));
    }

    public void run() {
      viewer.getTable().deselectAll();
    }
  }

  class SetChildImmunisationImmunisedAction extends Action {

    public SetChildImmunisationImmunisedAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunised"));
    }

    /**
     * The selected keys are looked up in childImmunisationMap, and the flags are written onto
     * those same cached objects. The label providers can therefore see the change before the save;
     * the next refresh replaces the objects.
     */
    public void run() {
      List<Long> selectedChildImmunisationIds = viewUIAdaptor.getSelectedChildImmunisationIds();
      List<ChildImmunisationTO> childImmunisations = new ArrayList<ChildImmunisationTO>();
      for (Long selectedChildImmunisationId : selectedChildImmunisationIds) {
        // Keys not present in the current map are skipped, so a selection left over from an
        // earlier load adds nothing.
        ChildImmunisationTO childImmunisation = childImmunisationMap == null
                                                ? null
                                                  : childImmunisationMap.get(selectedChildImmunisationId);
        if (childImmunisation != null) {
          childImmunisation.setImmunised(true);
          childImmunisation.setExempt(false);
          childImmunisations.add(childImmunisation);
        }
      }

      if (!childImmunisations.isEmpty()) {
        boolean confirmed = false;
        List<ChildImmunisationTO> repeatableChildImmunisations = new ArrayList<ChildImmunisationTO>();
        for (ChildImmunisationTO childImmunisation : childImmunisations) {
          ImmunisationTO immunisation = immunisationMap.get(childImmunisation.getImmunisationId());
          // Only Boolean.TRUE counts as repeatable, and a null flag counts as not repeatable. Only
          // repeatable records need a date.
          if (immunisation != null && Boolean.TRUE.equals(immunisation.isRepeatable())) {
            repeatableChildImmunisations.add(childImmunisation);
          }
        }

        // With no repeatable records, the save goes ahead at once without a dialog. For example,
        // one repeatable and one non-repeatable row open the dialog. The date then goes only to
        // the repeatable record, and cancelling saves neither.
        confirmed = repeatableChildImmunisations.isEmpty();

        if (!confirmed) {
          XMLGregorianCalendar immunisedDate = null;

          ChildImmunisedDialog dialog =
            new ChildImmunisedDialog(Display.getCurrent().getActiveShell(),
                                     Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunised.dialog.title"),
                                     Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunised.dialog.description"),
                                     null);
          // Blocking makes open return only after the dialog closes, with the code of the button
          // that was pressed.
          dialog.setBlockOnOpen(true);

          if (dialog.open() == Window.OK) {
            immunisedDate = dialog.getImmunisedDate();
          }

          // A cancelled dialog, or one that returned no date, leaves confirmed false, so nothing
          // is sent to the server.
          if (immunisedDate != null) {
            //
            // User entered an immunised date.
            //
            confirmed = true;
            for (ChildImmunisationTO childImmunisation : repeatableChildImmunisations) {
              childImmunisation.setImmunisedDate(immunisedDate);
            }
          }
        }

        if (confirmed) {
          try {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            // All changed records go to the server in one call, followed by a refresh that runs
            // only while the view is visible.
            wsClient.setChildImmunisations(childImmunisations);
            refreshViewFromEditor();
          }
          catch (CoreException ce) {
            // A failed save is reported through StatusUtil and no refresh is scheduled.
            StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunised.error"),
                                       ce);
          }
        }
      }
    }
  }

  class SetChildImmunisationImmunisedDateAction extends Action {

    public SetChildImmunisationImmunisedDateAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunisedDate"));
    }

    /**
     * Unlike SetChildImmunisationImmunisedAction, this action asks for a date every time and
     * applies it to every selected record, whether repeatable or not.
     */
    public void run() {
      List<Long> selectedChildImmunisationIds = viewUIAdaptor.getSelectedChildImmunisationIds();
      List<ChildImmunisationTO> childImmunisations = new ArrayList<ChildImmunisationTO>();
      for (Long selectedChildImmunisationId : selectedChildImmunisationIds) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null
                                                ? null
                                                  : childImmunisationMap.get(selectedChildImmunisationId);
        if (childImmunisation != null) {
          childImmunisation.setImmunised(true);
          childImmunisation.setExempt(false);
          childImmunisations.add(childImmunisation);
        }
      }

      if (!childImmunisations.isEmpty()) {
        // confirmed starts false, so the date dialog below is always shown once at least one
        // record is selected.
        boolean confirmed = false;

        if (!confirmed) {
          XMLGregorianCalendar immunisedDate = null;

          ChildImmunisedDialog dialog =
            new ChildImmunisedDialog(Display.getCurrent().getActiveShell(),
                                     Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunised.dialog.title"),
                                     Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunised.dialog.description"),
                                     null);
          dialog.setBlockOnOpen(true);

          if (dialog.open() == Window.OK) {
            immunisedDate = dialog.getImmunisedDate();
          }

          if (immunisedDate != null) {
            //
            // User entered an immunised date.
            //
            confirmed = true;
            // The same calendar object is set on every selected record.
            for (ChildImmunisationTO childImmunisation : childImmunisations) {
              childImmunisation.setImmunisedDate(immunisedDate);
            }
          }
        }

        if (confirmed) {
          try {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            wsClient.setChildImmunisations(childImmunisations);
            refreshViewFromEditor();
          }
          catch (CoreException ce) {
            StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationImmunised.error"),
                                       ce);
          }
        }
      }
    }
  }

  class SetChildImmunisationNotImmunisedAction extends Action {

    public SetChildImmunisationNotImmunisedAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationNotImmunised"));
    }

    public void run() {
      List<Long> selectedChildImmunisationIds = viewUIAdaptor.getSelectedChildImmunisationIds();
      List<ChildImmunisationTO> childImmunisations = new ArrayList<ChildImmunisationTO>();
      for (Long selectedChildImmunisationId : selectedChildImmunisationIds) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null
                                                ? null
                                                  : childImmunisationMap.get(selectedChildImmunisationId);
        if (childImmunisation != null) {
          // Both flags are cleared and the records are saved without asking. The immunised date is
          // left as it is on each record.
          childImmunisation.setImmunised(false);
          childImmunisation.setExempt(false);
          childImmunisations.add(childImmunisation);
        }
      }

      if (!childImmunisations.isEmpty()) {
        boolean confirmed = true;
        if (confirmed) {
          try {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            wsClient.setChildImmunisations(childImmunisations);
            refreshViewFromEditor();
          }
          catch (CoreException ce) {
            StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationNotImmunised.error"),
                                       ce);
          }
        }
      }
    }
  }

  class SetChildImmunisationExemptAction extends Action {

    public SetChildImmunisationExemptAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationExempt"));
    }

    public void run() {
      List<Long> selectedChildImmunisationIds = viewUIAdaptor.getSelectedChildImmunisationIds();
      List<ChildImmunisationTO> childImmunisations = new ArrayList<ChildImmunisationTO>();
      for (Long selectedChildImmunisationId : selectedChildImmunisationIds) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null
                                                ? null
                                                  : childImmunisationMap.get(selectedChildImmunisationId);
        if (childImmunisation != null) {
          childImmunisation.setImmunised(false);
          // Exempt means not immunised, so immunised is cleared while exempt is set. No dialog is
          // shown.
          childImmunisation.setExempt(true);
          childImmunisations.add(childImmunisation);
        }
      }

      if (!childImmunisations.isEmpty()) {
        boolean confirmed = true;
        if (confirmed) {
          try {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            wsClient.setChildImmunisations(childImmunisations);
            refreshViewFromEditor();
          }
          catch (CoreException ce) {
            StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.action.childImmunisationNotImmunised.error"),
                                       ce);
          }
        }
      }
    }
  }

  //
  // This class is the user interface adaptor for the view.
  //
  // The aim of this adaptor is to act as a layer of abstraction between
  // the user interface and the user interface data model.
  //

  class ViewUIAdaptor {

    public ViewUIAdaptor() {
    }

    public ChildPlusTO getChildPlus() {
      // Asks the current editor for its ChildPlusTO adapter. The result is null when the editor
      // does not supply one.
      ChildPlusTO childPlusTO = (ChildPlusTO)currentEditor.getAdapter(ChildPlusTO.class);
      return childPlusTO;
    }

    public Long getChildImmunisationId() {
      Long returnValue = null;

      // Uses only the first selected element. A selection whose first element is not a Long gives
      // null.
      Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
      if (selectedObject instanceof Long) {
        returnValue = (Long)selectedObject;
      }

      return returnValue;
    }

    public List<Long> getSelectedChildImmunisationIds() {
      // An unchecked conversion of the selection list. Its elements are Longs because the viewer's
      // input is the Long key set of childImmunisationMap.
      List<Long> returnValue = ((IStructuredSelection)viewer.getSelection()).toList();
      return returnValue;
    }

    public void setSelectedChildImmunisationIds(List<Long> newSelection) {
      // The false argument restores the selection without scrolling the table to reveal it.
      viewer.setSelection(new StructuredSelection(newSelection),false);
    }
  }

  private class ImmunisationScheduleDescriptionLabelProvider extends ColumnLabelProvider {
    
    public ImmunisationScheduleDescriptionLabelProvider() {
      super();
    }
    
    /**
     * Follows the chain from row key to record, to immunisation, to schedule. A missing link at
     * any step gives an empty string.
     */
    public String getText(Object element) {
      String returnString = "";
      if (element instanceof Long) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null ? null : childImmunisationMap.get(element);
        ImmunisationTO immunisation = childImmunisation == null || immunisationMap == null
                                      ? null
                                        : immunisationMap.get(childImmunisation.getImmunisationId());
        ImmunisationScheduleTO immunisationSchedule = immunisation == null || immunisationScheduleMap == null
                                                      ? null
                                                        : immunisationScheduleMap.get(immunisation.getImmunisationScheduleId());
        if (immunisationSchedule != null) {
          // immunisation is non-null here, because a schedule is found only through it. A
          // repeatable immunisation shows a fixed message instead of its schedule's description.
          if (Boolean.TRUE.equals(immunisation.isRepeatable())) {
            returnString = Messages.getString("net.fenvinex.spikeclient.core.child.view.childImmunisations.label.repeatableImmunisation");
          }
          else {
            returnString = immunisationSchedule.getDescription();
          }
        }
      }
      
      return returnString;
    }

    /**
     * Dark grey is used only for records that are exempt and not immunised. The same test appears
     * in all three providers, so an exempt row is grey across every column.
     */
    public Color getForeground(Object element) {
      Color colour = super.getForeground(element);
      if (element instanceof Long) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null ? null : childImmunisationMap.get(element);
        if (childImmunisation != null) {
          if (!Boolean.TRUE.equals(childImmunisation.isImmunised())) {
            if (Boolean.TRUE.equals(childImmunisation.isExempt())) {
              colour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
            }
          }
        }
      }
      return colour;
    }
  }

  private class ImmunityLabelProvider extends ColumnLabelProvider {
    
    public ImmunityLabelProvider() {
      super();
    }
    
    /**
     * Every immunity cell uses the bold form of the default font. The font registry keeps that
     * font, so nothing here needs to dispose it.
     */
    public Font getFont(Object element) {
      return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    }

    public String getText(Object element) {
      String returnString = "";
      if (element instanceof Long) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null ? null : childImmunisationMap.get(element);
        ImmunisationTO immunisation = childImmunisation == null || immunisationMap == null
                                      ? null
                                        : immunisationMap.get(childImmunisation.getImmunisationId());
        // The immunity name is reached from the row key through the record and its immunisation. A
        // missing link gives an empty cell.
        ImmunityTO immunity = immunisation == null || immunityMap == null
                              ? null
                                : immunityMap.get(immunisation.getImmunityId());
        if (immunity != null) {
          returnString = immunity.getName();
        }
      }
      return returnString;
    }

    public Color getForeground(Object element) {
      Color colour = super.getForeground(element);
      if (element instanceof Long) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null ? null : childImmunisationMap.get(element);
        if (childImmunisation != null) {
          if (!Boolean.TRUE.equals(childImmunisation.isImmunised())) {
            if (Boolean.TRUE.equals(childImmunisation.isExempt())) {
              colour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
            }
          }
        }
      }
      return colour;
    }
  }

  private class ChildImmunisationImmunisedLabelProvider extends ColumnLabelProvider {

    public ChildImmunisationImmunisedLabelProvider() {
      super();
    }

    /**
     * Immunised shows the yes icon. Neither immunised nor exempt shows the no icon. Exempt and not
     * immunised shows no icon and relies on the text instead. A null flag counts as false.
     */
    public Image getImage(Object element) {
      Image returnImage = null;
      if (element instanceof Long) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null ? null : childImmunisationMap.get(element);
        if (childImmunisation != null) {
          if (Boolean.TRUE.equals(childImmunisation.isImmunised())) {
            returnImage = yesImage;
          }
          else if (!Boolean.TRUE.equals(childImmunisation.isExempt())) {
            returnImage = noImage;
          }
        }
      }
      return returnImage;
    }

    public String getText(Object element) {
      String returnString = "";
      if (element instanceof Long) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null ? null : childImmunisationMap.get(element);
        if (childImmunisation != null) {
          if (Boolean.TRUE.equals(childImmunisation.isImmunised())) {
            // An immunised record with no date shows only the yes icon and no text.
            if (childImmunisation.getImmunisedDate() != null) {
              // The date is formatted in the time zone stored in the calendar, so the shown day
              // matches the stored fields rather than shifting with the local zone.
              String immunisedDate =
                DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
                                                  childImmunisation.getImmunisedDate().toGregorianCalendar().getTimeZone()).format(childImmunisation.getImmunisedDate().toGregorianCalendar().getTime());
              // The leading space separates the date text from the icon in the same cell.
              returnString = " " + immunisedDate;
            }
          }
          else if (Boolean.TRUE.equals(childImmunisation.isExempt())) {
            returnString = Messages.getString("exempt");
          }
        }
      }
      return returnString;
    }

    public Color getForeground(Object element) {
      Color colour = super.getForeground(element);
      if (element instanceof Long) {
        ChildImmunisationTO childImmunisation = childImmunisationMap == null ? null : childImmunisationMap.get(element);
        if (childImmunisation != null) {
          if (!Boolean.TRUE.equals(childImmunisation.isImmunised())) {
            if (Boolean.TRUE.equals(childImmunisation.isExempt())) {
              colour = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
            }
          }
        }
      }
      return colour;
    }
  }

  //
  // This class orders the childImmunisations with repeatable immunisations
  // first, then by schedule start month (latest first) and then by
  // immunity name.
  //

  private class ChildImmunisationIdViewerComparator extends ViewerComparator {

    /**
     * The three keys are applied in turn, and a later key is used only while the result is still
     * 0. When data for a key is missing on either side, that key leaves the result at 0, and such
     * rows keep no defined order between them.
     */
    public int compare(Viewer viewer, Object e1, Object e2) {
      int result = 0;

      if (e1 instanceof Long && e2 instanceof Long) {
        ChildImmunisationTO childImmunisation1 = childImmunisationMap == null ? null : childImmunisationMap.get(e1);
        ChildImmunisationTO childImmunisation2 = childImmunisationMap == null ? null : childImmunisationMap.get(e2);
        ImmunisationTO immunisation1 = childImmunisation1 == null || immunisationMap == null
                                       ? null
                                         : immunisationMap.get(childImmunisation1.getImmunisationId());
        ImmunisationTO immunisation2 = childImmunisation2 == null || immunisationMap == null
                                       ? null
                                         : immunisationMap.get(childImmunisation2.getImmunisationId());

        //
        // Order repeatable immunisations first.
        //
        if (result == 0 && immunisation1 != null && immunisation2 != null) {
          // A null flag counts as not repeatable. For example, a repeatable row against a
          // non-repeatable one gives -1, so the repeatable row comes first.
          boolean repeatable1 = Boolean.TRUE.equals(immunisation1.isRepeatable());
          boolean repeatable2 = Boolean.TRUE.equals(immunisation2.isRepeatable());
          if (repeatable1 == repeatable2) {
            result = 0;
          }
          else {
            if (repeatable1) {
              result = -1;
            }
            else {
              result = 1;
            }
          }
        }

        //
        // Order by schedule start month, latest first.
        //
        if (result == 0) {
          ImmunisationScheduleTO immunisationSchedule1 = immunisation1 == null || immunisationScheduleMap == null
                                                         ? null
                                                           : immunisationScheduleMap.get(immunisation1.getImmunisationScheduleId());
          ImmunisationScheduleTO immunisationSchedule2 = immunisation2 == null || immunisationScheduleMap == null
                                                         ? null
                                                           : immunisationScheduleMap.get(immunisation2.getImmunisationScheduleId());
          if (immunisationSchedule1 != null && immunisationSchedule2 != null) {
            // The compareTo result is negated, so a schedule whose monthFrom compares greater
            // sorts earlier.
            result = -(immunisationSchedule1.getMonthFrom().compareTo(immunisationSchedule2.getMonthFrom()));
          }
        }

        //
        // Order by immunity name.
        //
        if (result == 0) {
          ImmunityTO immunity1 = immunisation1 == null || immunityMap == null ? null : immunityMap.get(immunisation1.getImmunityId());
          ImmunityTO immunity2 = immunisation2 == null || immunityMap == null ? null : immunityMap.get(immunisation2.getImmunityId());
          if (immunity1 != null && immunity2 != null) {
            String immunity1Name = immunity1.getName();
            String immunity2Name = immunity2.getName();
            // A case-insensitive compare, so names differing only in letter case tie and leave the
            // result at 0.
            result = immunity1Name.compareToIgnoreCase(immunity2Name);
          }
        }
      }

      return result;
    }
  }

  class ChildInstanceOfEditorPart implements InstanceOfEditorPart {

    /**
     * Only ChildEditor parts match; any other editor fails this test.
     */
    public boolean isInstanceOf(IWorkbenchPart part) {
      return part instanceof ChildEditor;
    }
  }
} // ChildImmunisationsView
