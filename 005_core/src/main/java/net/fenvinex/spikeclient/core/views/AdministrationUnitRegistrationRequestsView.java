/*
 * Lists the registration requests of the administration unit shown in the active editor, in a
 * lazily loaded, virtual three-column table that can be filtered by status group, charge,
 * childcare basis and child. Every refresh goes through RefreshViewjob, which reloads the lookup
 * maps on the UI thread and resets the input; that makes ContentProvider clear its cache and fetch
 * pages of 40 summaries from the web service as the table asks for rows. The fetched summaries go
 * into one LRU map that the provider, the label providers, the context menu and the actions all
 * read through registrationRequestSummaryMap. ViewUIAdaptor holds the filter setters; each one
 * stores the choice in a field of the view, relabels its button and schedules a refresh, and
 * fetchData reads those fields when it builds the next request. Context menu actions work on the
 * selected request ids: they open the request form or the account, or send a notification.
 */
package net.fenvinex.spikeclient.core.views;

import java.net.URI;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestSummaryTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.OpenRegistrationRequestFormWebsiteAction;
import net.fenvinex.spikeclient.core.dialogs.SelectChildDialog;
import net.fenvinex.spikeclient.core.dialogs.StringSelectDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectChargeDialog;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeOnlineEnrolmentFilter;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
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
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * Filter fields, lookup maps and widgets are all touched from the UI thread, either from listeners
 * or from the job's syncExec block.
 */
public class AdministrationUnitRegistrationRequestsView extends GenericEditorViewPart {
  /**
   * Status codes as they are compared after a status string from the server has been trimmed and
   * upper-cased, so " submitted" also matches STATUS_SUBMITTED.
   */
  public static final String STATUS_OPEN = "OPEN";
  public static final String STATUS_SUBMITTED = "SUBMITTED";
  public static final String STATUS_ACCEPTED = "ACCEPTED";
  public static final String STATUS_REJECTED = "REJECTED";
  public static final String STATUS_BLOCKED = "BLOCKED";
  public static final String STATUS_WAITING_LIST = "WAITING_LIST";
  
  /**
   * Tells the base view part which editors this view follows; see
   * AdministrationUnitInstanceOfEditorPart.
   */
  private InstanceOfEditorPart ioep;
  
  /**
   * Set and cleared by viewVisible and viewHidden; refreshViewFromEditor only schedules a reload
   * while this is true.
   */
  boolean viewVisible = false;
  //Currently focused table column index
  private Integer focusColumn = null;
  
  /**
   * Single adaptor through which listeners, the job and the actions read the current unit and
   * selection and change the filters.
   */
  private ViewUIAdaptor viewUIAdaptor;

  /**
   * Virtual table whose elements are registration request id strings, not summary objects; label
   * providers look each id up in registrationRequestSummaryMap.
   */
  private TableViewer viewer;

  /**
   * Created once in the constructor and reused; fillContextMenu enables them and adds them to the
   * menu each time it is built.
   */
  private NewRegistrationRequestFormWebsiteAction newRegistrationRequestFormAction;
  private OpenRegistrationRequestFormWebsiteAction openRegistrationRequestFormAction;
  private OpenAccountDetailsAction openAccountDetailsAction;
  private SendApplicantRegistrationRequestNotificationAction sendApplicantRegistrationRequestNotificationAction;
  private SendServiceRegistrationRequestNotificationAction sendServiceRegistrationRequestNotificationAction;

  /**
   * Single job instance, so cancel followed by schedule leaves at most one pending reload.
   */
  private RefreshViewjob refreshViewjob;
  /**
   * Current status group filter, or null for none; fetchData sends its statusIds, and an empty
   * status list when null.
   */
  private RegistrationRequestStatusGroup selectedRegistrationRequestStatusGroup;
  private Button selectRegistrationRequestStatusGroupButton;
  /**
   * Current charge filter; fetchData sends its id as chargeId, or null.
   */
  private SimpleChargeTOImpl selectedCharge;
  private Button selectChargeButton;
  /**
   * Current childcare basis key ("ongoing" or "temp"), sent to the server as it is.
   */
  private String selectedRegistrationRequestChildcareBasis;
  private Button selectRegistrationRequestChildcareBasisButton;
  /**
   * Current child filter; set only through SelectChildAction, which has no button in this layout.
   */
  private SimpleChildTOImpl selectedChild;
  /**
   * Final because it is created in the constructor and read by inner classes.
   */
  private final Action selectChildAction;
  private Button resetFilterButton;
  /**
   * After createPartControl this points to the provider's LRU cache, so entries can disappear when
   * the cache is full; readers must handle a null lookup.
   */
  private Map<String, RegistrationRequestSummaryTO> registrationRequestSummaryMap;
  /**
   * Keyed by group id 2 to 7 and rebuilt on each refresh by loadRegistrationRequestStatusGroupMap.
   */
  private Map<Integer, RegistrationRequestStatusGroup> registrationRequestStatusGroupMap;
  /**
   * Charges and children come from the web service client on each refresh and feed the charge and
   * child selection dialogs.
   */
  private Map<Long, SimpleChargeTOImpl> chargeMap;
  /**
   * Maps a childcare basis key to the text shown in the dialog and on the button.
   */
  private Map<String, String> registrationRequestChildcareBasisDescriptionMap;
  private Map<Long, SimpleChildTOImpl> childMap;
  
  /**
   * Icons come from the plug-in's shared image registry; the open, unknown and rejected states
   * share the grey icon.
   */
  private Image openImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
  private Image submittedImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png");
  private Image acceptedImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
  private Image unknownImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
  private Image rejectedImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
  private Image blockedImage = Activator.getDefault().getImageRegistry().get("status_red_16.png");
  private Image waitingImage = Activator.getDefault().getImageRegistry().get("status_blue_16.png");
  
  /**
   * Taken from the JFace font registry, which owns these fonts; the view must not dispose them.
   */
  private final Font boldFont;
  /**
   * Regular default font that both styled columns apply through their Stylers.
   */
  private final Font valueFont;
  
  //Column resize hack is only performed once
  private boolean performedColumnResizeHack = false;

  
  /**
   * Constructor
   */
  public AdministrationUnitRegistrationRequestsView() {
    // Only non-UI objects are built here: actions, the job and empty maps, which the first refresh
    // fills; no widgets exist until createPartControl.
    super();
    ioep = new AdministrationUnitInstanceOfEditorPart();
    viewUIAdaptor = new ViewUIAdaptor();
    
    boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
    
    newRegistrationRequestFormAction = new NewRegistrationRequestFormWebsiteAction();
    openRegistrationRequestFormAction = new OpenRegistrationRequestFormWebsiteAction();
    openRegistrationRequestFormAction.setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.openRegistrationRequestFormWebsite"));
    openAccountDetailsAction = new OpenAccountDetailsAction();
    sendApplicantRegistrationRequestNotificationAction = new SendApplicantRegistrationRequestNotificationAction();
    sendServiceRegistrationRequestNotificationAction = new SendServiceRegistrationRequestNotificationAction();
    selectChildAction = new SelectChildAction();

    // Created here but scheduled only when the view becomes visible or a filter changes.
    refreshViewjob = new RefreshViewjob();
    
    registrationRequestStatusGroupMap = new HashMap<Integer, RegistrationRequestStatusGroup>();
    // Placeholder; createPartControl replaces it with the content provider's cache so all readers
    // share one map.
    registrationRequestSummaryMap = new HashMap<String, RegistrationRequestSummaryTO>();
    chargeMap = new HashMap<Long, SimpleChargeTOImpl>();
    registrationRequestChildcareBasisDescriptionMap = new HashMap<String, String>();
    childMap = new HashMap<Long, SimpleChildTOImpl>();
  }
  
  /**
   * Loads Spike children into map used to search by child name
   */
  private void loadChildrenMap() {
    // Asks the shared SpikeWSClient from the webservices plug-in for a fresh map of children,
    // replacing the whole field rather than merging; the child dialog reads it.
    final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
        .getDefault().getClient();
    childMap = wsClient.getSimpleChildrenMap();
  }
  
  /**
   * Loads Spike charges into map used to search by charge details
   */
  private void loadChargesMap() {
    // Replaces the charge map with the client's current map; the charge dialog lists its values.
    final SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator
        .getDefault().getClient();
    chargeMap = wsClient.getSimpleChargesMap();
  }
  
  /**
   * Loads the registration request status group map
   */
  private void loadRegistrationRequestStatusGroupMap() {
    // Built into a local map and assigned to the field at the end, so readers never see a partly
    // filled map; six entries fit in capacity 6 at load factor 1.0 without a rehash.
    final Map<Integer, RegistrationRequestStatusGroup> registrationRequestStatusMap = 
        new HashMap<Integer, RegistrationRequestStatusGroup>(6, 1.0f);
    // A status can be in more than one group: OPEN is in groups 6 and 7, so choosing "In progress"
    // sends OPEN, SUBMITTED and WAITING_LIST together.
    registrationRequestStatusMap.put(2,
        new RegistrationRequestStatusGroup(2, "Needs reviewing", Arrays.asList(
            STATUS_SUBMITTED)));
    registrationRequestStatusMap.put(3,
        new RegistrationRequestStatusGroup(3, "On the waiting list", Arrays.asList(STATUS_WAITING_LIST)));
    registrationRequestStatusMap.put(4,
        new RegistrationRequestStatusGroup(4, "Accepted", Arrays.asList(STATUS_ACCEPTED)));
    registrationRequestStatusMap.put(5,
        new RegistrationRequestStatusGroup(5, "Not accepted", Arrays.asList(STATUS_REJECTED, STATUS_BLOCKED)));
    registrationRequestStatusMap.put(6,
        new RegistrationRequestStatusGroup(6, "Waiting for parent", Arrays.asList(STATUS_OPEN)));
    // Group 7 is the widest group; group 5 is the only one other than 7 that covers two statuses,
    // REJECTED and BLOCKED.
    registrationRequestStatusMap.put(7,
        new RegistrationRequestStatusGroup(7, "In progress", Arrays.asList(STATUS_OPEN, STATUS_SUBMITTED, STATUS_WAITING_LIST)));
    registrationRequestStatusGroupMap = registrationRequestStatusMap;
  }
  
  /**
   * Loads the registration request childcare basis description map
   */
  private void loadRegistrationRequestChildcareBasisDescriptionMap() {
    // Keys are what the server gets as the childcare basis filter; values are the words shown in
    // the dialog and on the button, e.g. "temp" is shown as "Temporarily".
    final Map<String, String> registrationRequestChildcareBasisDescriptionMap =
        new HashMap<String, String>(3, 1.0f);
    registrationRequestChildcareBasisDescriptionMap.put("ongoing", "Ongoing");
    registrationRequestChildcareBasisDescriptionMap.put("temp", "Temporarily");
    this.registrationRequestChildcareBasisDescriptionMap = registrationRequestChildcareBasisDescriptionMap;
  }

  /**
   * Provides the instance of the editor object part for this view.
   * 
   * @return Editor for which this view is a part
   */
  @Override
  public InstanceOfEditorPart getInstanceOfEditorPartObject() {
    // Returns the instance made in the constructor; the base class uses it to decide whether an
    // editor part is one this view tracks.
    return ioep;
  }
  
  /**
   * Draw the view.
   */
  @Override
  public void createPartControl(final Composite parent)
  {  
    // Gives the parent the same background colour as the view labels so the area around the filter
    // row blends in.
    parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

    //Create the view layout within this one composite
    
    //Outer composite used to format the view itself
    //Main composite is used to display view content 
    final Composite composite = new Composite(parent, SWT.NONE);
    composite.setBackground(parent.getBackground());
    GridData gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = SWT.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = SWT.FILL;
    composite.setLayoutData(gridData);
    GridLayout layout = new GridLayout();
    // Five grid columns: the first row holds the label and four buttons, and the table composite
    // below spans all five.
    layout.numColumns = 5;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    composite.setLayout(layout);

    //The view content
    
    //The label for the filter buttons
    final Label label = new Label(composite, SWT.NULL);
    label.setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.label.show"));
    gridData = new GridData();
    UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.VIEW_LABEL_PREFERENCE);
    // The font is set after UIPreferencesUtil.apply, so it overrides whatever font the preference
    // applied.
    label.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT)); //Ensure non-bold
    gridData.horizontalAlignment = SWT.END;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalIndent = 5;
    gridData.horizontalSpan = 1;
    
    //The select registration request status group button
    selectRegistrationRequestStatusGroupButton = new Button(composite, SWT.PUSH);
    selectRegistrationRequestStatusGroupButton.setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestStatusGroup"));
    gridData = new GridData();
    UIPreferencesUtil.apply(selectRegistrationRequestStatusGroupButton, gridData,
        UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    selectRegistrationRequestStatusGroupButton.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT)); //Ensure non-bold
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.grabExcessHorizontalSpace = false;
    // Width hint is 1.8 times the status group button's computed width; a natural width of 100
    // pixels gives 180.
    gridData.widthHint = Double.valueOf(selectRegistrationRequestStatusGroupButton.computeSize(gridData.widthHint,
        gridData.heightHint).x*1.8).intValue();
    gridData.horizontalIndent = 0;
    gridData.verticalIndent = 5;
    gridData.horizontalSpan = 1;
    
    //The select charge button
    selectChargeButton = new Button(composite, SWT.PUSH);
    selectChargeButton.setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectCharge"));
    gridData = new GridData();
    UIPreferencesUtil.apply(selectChargeButton, gridData,
        UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    selectChargeButton.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT)); //Ensure non-bold
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.grabExcessHorizontalSpace = false;
    // Uses the status group button's computed size, not this button's own, so it gets the same
    // width hint.
    gridData.widthHint = Double.valueOf(selectRegistrationRequestStatusGroupButton.computeSize(gridData.widthHint,
        gridData.heightHint).x*1.8).intValue();
    gridData.horizontalIndent = 0;
    gridData.verticalIndent = 5;
    gridData.horizontalSpan = 1;
    
    //The select registration request childcare basis button
    selectRegistrationRequestChildcareBasisButton = new Button(composite, SWT.PUSH);
    selectRegistrationRequestChildcareBasisButton.setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestChildcareBasis"));
    gridData = new GridData();
    UIPreferencesUtil.apply(selectRegistrationRequestChildcareBasisButton, gridData,
        UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    selectRegistrationRequestChildcareBasisButton.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT)); //Ensure non-bold
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.grabExcessHorizontalSpace = false;
    gridData.widthHint = Double.valueOf(selectRegistrationRequestStatusGroupButton.computeSize(gridData.widthHint,
        gridData.heightHint).x*1.8).intValue();
    gridData.horizontalIndent = 0;
    gridData.verticalIndent = 5;
    gridData.horizontalSpan = 1;
    
    //The clear filter button
    resetFilterButton = new Button(composite, SWT.PUSH);
    resetFilterButton.setText("Reset");
    // Starts disabled because no filter is set yet; each filter setter recomputes this from
    // isFiltering.
    resetFilterButton.setEnabled(false);
    gridData = new GridData();
    UIPreferencesUtil.apply(resetFilterButton, gridData,
        UIPreferencesUtil.VIEW_VALUE_PREFERENCE);
    resetFilterButton.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT)); //Ensure non-bold
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalIndent = 0;
    gridData.verticalIndent = 5;
    gridData.horizontalSpan = 1;
    
    //Composite that will display the table viewer to keep it constrained
    final Composite viewerComposite = new Composite(composite, SWT.BORDER);
    viewerComposite.setBackground(composite.getBackground());
    gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = SWT.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = SWT.FILL;
    // The table composite takes a full row and all spare space, and its border frames the table.
    gridData.horizontalSpan = 5;
    viewerComposite.setLayoutData(gridData);
    
    // TableColumnLayout splits the width by weight among the columns; with weights 4:6:6 and 800
    // pixels free they get 200, 300 and 300, each at least 100.
    final TableColumnLayout tableColumnLayout = new TableColumnLayout();
    viewerComposite.setLayout(tableColumnLayout);
    
    // SWT.VIRTUAL is needed for ILazyContentProvider: rows are made only when shown, and
    // updateElement fills them; MULTI allows a multiple selection for the context menu.
    viewer = new TableViewer(viewerComposite, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.MULTI);
    viewer.getTable().setHeaderVisible(true);
    TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
    column.setLabelProvider(new ApplicantDescriptionLabelProvider());
    column.getColumn().setMoveable(true);
    column.getColumn().setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.tableColumn.applicant"));
    // Applicant column: bold name, or email when blocked or unnamed.
    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(4, 100));
    column = new TableViewerColumn(viewer, SWT.NONE);
    column.setLabelProvider(new RegistrationRequestChildcareLabelProvider());
    column.getColumn().setMoveable(true);
    column.getColumn().setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.tableColumn.request"));
    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(6, 100));
    column = new TableViewerColumn(viewer, SWT.NONE);
    column.setLabelProvider(new RegistrationRequestStatusLabelProvider());
    column.getColumn().setMoveable(true);
    column.getColumn().setText(Messages.getString(
        "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.tableColumn.status"));
    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(6, 100));
    
    final ContentProvider provider = new ContentProvider(viewer);
    // Here the view's summary map becomes the provider's LRU cache, so fetchData, the label
    // providers and the actions all work on the same entries.
    registrationRequestSummaryMap = provider.getCachedRegistrationRequestMap();
    viewer.setContentProvider(provider);
    
    //Create the popup menu
    createPopUpMenu(viewer.getTable());
    
    //Register listeners
    viewer.addDoubleClickListener(new RegistrationRequestEntryDoubleClickListener());
    // Mouse-down hit testing keeps focusColumn current for the cell under the pointer.
    viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
    selectRegistrationRequestStatusGroupButton.addListener(SWT.Selection,
        new SelectRegistrationRequestStatusGroupButtonPressedListener());
    selectChargeButton.addListener(SWT.Selection,
        new SelectChargeButtonPressedListener());
    selectRegistrationRequestChildcareBasisButton.addListener(SWT.Selection,
        new SelectRegistrationRequestChildcareBasisButtonPressedListener());
    resetFilterButton.addListener(SWT.Selection,
        new ResetFilterButtonPressedListener());
    
    //This should always be last in the method
    super.createPartControl(parent);
  }

  /**
   * For the view to be able to receive focus.
   */
  @Override
  public void setFocus() {
    // Do nothing
  }
  
  /**
   * Populates the context menu.
   * 
   * @param menuManager Menu manager to use
   */
  @Override
  protected void fillContextMenu(final IMenuManager menuManager) {
    // Ids are mapped to cached summaries and ids with no cached entry are dropped, so the menu
    // looks only at requests whose data is loaded.
    final List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
    final List<RegistrationRequestSummaryTO> selectedRegistrationRequests =
      selectedRegistrationRequestIds == null || selectedRegistrationRequestIds.isEmpty() ? new ArrayList<>(0) :
        selectedRegistrationRequestIds.stream().map(id -> registrationRequestSummaryMap.get(id)).filter(Objects::nonNull).collect(Collectors.toList());
    // isSelected counts only summaries found in the cache, so a selected row whose entry has been
    // evicted from the LRU map leaves these actions disabled.
    final boolean isSelected = selectedRegistrationRequests.size() > 0;
    final boolean multipleSelected = selectedRegistrationRequests.size() > 1;
    final RegistrationRequestSummaryTO selectedRegistrationRequest =
        isSelected ? selectedRegistrationRequests.get(0) : null;
    final Long selectedAccountId =
        selectedRegistrationRequest == null ? null : selectedRegistrationRequest.getAccountId();
    // The form action needs exactly one selection; its id is taken from the raw id list, which is
    // non-empty whenever a summary was found.
    openRegistrationRequestFormAction.setEnabled(isSelected && !multipleSelected);
    if (openRegistrationRequestFormAction.isEnabled()) {
      openRegistrationRequestFormAction.setRegistrationRequestId(selectedRegistrationRequestIds.get(0));
    }
    // Notification and account actions also need an account id on the summary; a request with no
    // account leaves all three disabled.
    sendApplicantRegistrationRequestNotificationAction.setEnabled(selectedAccountId != null && !multipleSelected);
    sendServiceRegistrationRequestNotificationAction.setEnabled(selectedAccountId != null && !multipleSelected);
    openAccountDetailsAction.setEnabled(selectedAccountId != null && !multipleSelected);
    menuManager.add(openRegistrationRequestFormAction);
    menuManager.add(sendApplicantRegistrationRequestNotificationAction);
    menuManager.add(sendServiceRegistrationRequestNotificationAction);
    menuManager.add(openAccountDetailsAction);
    // The new-form action needs no selection and is always enabled, so it sits below a separator
    // apart from the selection-based actions.
    menuManager.add(new Separator());
    menuManager.add(newRegistrationRequestFormAction);
  }
  
  /**
   * Entry point for every reload: filter setters, resetFilters(true) and the base class call it;
   * cancelling first drops a pending run so the last request wins.
   */
  public void refreshViewFromEditor() {
    refreshViewjob.cancel();
    // While hidden nothing is cleared or loaded; viewVisible schedules the reload when the view is
    // shown again.
    if (viewVisible) {
      // Emptying the table first means rows from the old unit or filters are not shown while the
      // job waits.
      cleanUpView();
      refreshViewjob.schedule();
    }
  }
  
  /**
   * Displays the list of registration requests.
   */
  private void display()
  {
    //Save current selection for re-loading
    final List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
    //Reset view
    viewer.setInput(null);
    //Restore selection
    viewUIAdaptor.setSelectedRegistrationRequestIds(selectedRegistrationRequestIds);

    //Column width workaround: this resizes the column only if column 2 is more than 60.
    //Workaround only employed once.
    if (!performedColumnResizeHack && viewer.getTable().getColumn(2).getWidth() > 60) {
      // The flag is set before the width change so the workaround runs at most once for the life
      // of the view.
      performedColumnResizeHack = true;
      // Narrows the status column by 30 pixels, e.g. from 200 to 170; a column of 60 pixels or
      // less keeps its width and the check is made again on the next display.
      viewer.getTable().getColumn(2).setWidth(viewer.getTable().getColumn(2).getWidth()-30);
    }
  }

  /**
   * Clears the view.
   */
  @Override
  public void cleanUpView()
  {
    // Dropping the item count to zero clears the visible rows but leaves the provider's cache
    // alone; the cache is cleared only when the input changes.
    viewer.setItemCount(0);
  }

  /**
   * Notification that the view is hidden, but is it still instantiated.
   */
  @Override
  protected void viewHidden() {
    // Clearing the flag stops refreshViewFromEditor from scheduling any more reloads while the
    // view is hidden.
    viewVisible = false;
    // Cancel any outstanding jobs to refresh the view
    refreshViewjob.cancel();
  }

  /**
   * Notification that the view has been instantiated and is now visible,
   * perhaps after having been hidden at some point.
   */
  @Override
  protected void viewVisible() {
    // Set before scheduling so that any refreshViewFromEditor call that arrives afterwards may
    // also schedule.
    viewVisible = true;
    // Populate the view if not already in progress and an editor is open and active
    if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null) {
      cleanUpView();
      refreshViewjob.schedule();
    }
  }

  /**
   * Listener for dealing 'mouse down' events to determine the focus column.
   *
   */
  class FocusTableColumnListener implements Listener 
  {      
    /**
     * Hit-tests the click against each cell rectangle of the row under the pointer; focusColumn
     * stays null for a click below the rows or in empty header space.
     */
    @Override
      public void handleEvent(final Event event) 
      {

        //Locate selected item (if any)
        final Point pt = new Point(event.x, event.y);
        // getItem(Point) finds the row containing the point, or null when no row is there.
        final TableItem item = viewer.getTable().getItem(pt);
        // Reset first so a click that misses every cell does not leave the old column set.
        focusColumn = null;
        if (item != null) {
          //Iterate over the columns to determine the owning column (if any)
          for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
            // getBounds(index) gives the cell rectangle for that column.
            final Rectangle columnRectangle = item.getBounds(columnIndex);
            if (columnRectangle.contains(pt)) {
              focusColumn = columnIndex;
              break;
            }
          }
        }
      }
  }
  
  /**
   * Opens the select child dialog.
   *
   */
  class SelectChildButtonPressedListener implements Listener {      
    /**
     * Delegates to the shared SelectChildAction so the dialog logic is in one place.
     */
    @Override
    public void handleEvent(final Event event) {
      selectChildAction.run();
    }
  }
  
  /**
   * Opens the select registration request status group dialog.
   *
   */
  class SelectRegistrationRequestStatusGroupButtonPressedListener implements Listener {      
    /**
     * Shows the status groups in a string selection dialog and applies the choice through the
     * adaptor, which relabels the button and refreshes the list.
     */
    @Override
    public void handleEvent(final Event event) {
      // Local copy of the current group, used to preselect the dialog entry and then replaced by
      // the chosen one.
      RegistrationRequestStatusGroup selectedRegistrationRequestStatusGroup =
          viewUIAdaptor.getRegistrationRequestStatusGroup();
      final StringSelectDialog dialog = new StringSelectDialog(Display.getDefault()
          .getActiveShell(),
          Messages.getString(
              "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestStatusGroup.dialog.title"), Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestStatusGroup.dialog.description"),
          null);
      // The dialog works with string keys, so group ids are turned into strings, e.g. 5 becomes
      // "5" mapped to "Not accepted"; the merge function only matters for duplicate keys, which
      // distinct integer keys cannot produce.
      final Map<String, String> lookupMap =
          registrationRequestStatusGroupMap.entrySet().stream()
          .collect(Collectors.toMap(e -> e.getKey().toString(), e -> e.getValue().description,
              (o1, o2) -> o1, HashMap::new));
      dialog.setLookupMap(lookupMap);
      // Preselects the current group by its string id, or nothing when no group filter is set.
      dialog.setSelection(selectedRegistrationRequestStatusGroup == null ? null : 
        Integer.valueOf(selectedRegistrationRequestStatusGroup.id).toString());
      dialog.setBlockOnOpen(true);
      // With block-on-open, open() returns only after the dialog closes; cancelling leaves the
      // filter as it was.
      if(dialog.open() == Window.OK)
      {
        // A null selection on OK clears the group filter; any other selection is parsed back to an
        // Integer to look up the group.
        selectedRegistrationRequestStatusGroup = dialog.getSelection() == null ? null
            : registrationRequestStatusGroupMap
                .get(Integer.valueOf(dialog.getSelection()));
        viewUIAdaptor.setRegistrationRequestStatusGroup(selectedRegistrationRequestStatusGroup);
      }
    }
  }
  
  /**
   * Opens the select charge dialog.
   *
   */
  class SelectChargeButtonPressedListener implements Listener {      
    /**
     * Builds a charge dialog limited to the current unit and applies the chosen charge as a
     * filter.
     */
    @Override
    public void handleEvent(final Event event) {
      final AdministrationUnitPlusTO administrationUnitPlus =
          viewUIAdaptor.getAdministrationUnitPlus();
      // Each step of the chain may be null, so the unit id ends as null when there is no editor,
      // unit object or unit.
      final AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
      final Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
      SimpleChargeTOImpl selectedCharge = viewUIAdaptor.getCharge();
      // Restricts the dialog to charges of the current unit; the id may be null when no unit is
      // available.
      final ChargeAdminUnitFilter chargeAdminUnitFilter = new ChargeAdminUnitFilter();
      chargeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
      final SelectChargeDialog dialog = new SelectChargeDialog(Display.getDefault()
          .getActiveShell(),
          Messages.getString(
              "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectCharge.dialog.title"), Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectCharge.dialog.description"),
          null);
      // The dialog gets every cached charge; the two view filters added next narrow what it shows.
      dialog.getCharges().addAll(chargeMap.values());
      dialog.getViewFilters().add(new ChargeOnlineEnrolmentFilter());
      dialog.getViewFilters().add(chargeAdminUnitFilter);
      // Preselects the charge filter that is active now.
      dialog.setSelectedCharge(selectedCharge);
      dialog.setBlockOnOpen(true);
      if(dialog.open() == Window.OK)
      {
        selectedCharge = dialog.getSelectedCharge();
        viewUIAdaptor.setCharge(selectedCharge);
      }
    }
  }
  
  /**
   * Opens the select registration request childcare basis dialog.
   *
   */
  class SelectRegistrationRequestChildcareBasisButtonPressedListener implements Listener {      
    /**
     * Offers the childcare basis keys with their descriptions and applies the chosen key, or null,
     * through the adaptor.
     */
    @Override
    public void handleEvent(final Event event) {
      String selectedRegistrationRequestChildcareBasis =
          viewUIAdaptor.getRegistrationRequestChildcareBasis();
      final StringSelectDialog dialog = new StringSelectDialog(Display.getDefault()
          .getActiveShell(),
          Messages.getString(
              "net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestChildcareBasis.dialog.title"), Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestChildcareBasis.dialog.description"),
          null);
      // The description map is passed directly, so the dialog returns keys such as "ongoing",
      // which go to the server as they are.
      dialog.setLookupMap(registrationRequestChildcareBasisDescriptionMap);
      dialog.setSelection(selectedRegistrationRequestChildcareBasis);
      dialog.setBlockOnOpen(true);
      if(dialog.open() == Window.OK)
      {
        selectedRegistrationRequestChildcareBasis = dialog.getSelection();
        viewUIAdaptor.setRegistrationRequestChildcareBasis(selectedRegistrationRequestChildcareBasis);
      }
    }
  }
  
  /**
   * Resets the filter.
   *
   */
  class ResetFilterButtonPressedListener implements Listener {      
    /**
     * Passing true clears all filters and also reloads the list.
     */
    @Override
    public void handleEvent(final Event event) {
      viewUIAdaptor.resetFilters(true);
    }
  }
  
  /**
   * Opens the registration request form.
   *
   */
  class RegistrationRequestEntryDoubleClickListener implements IDoubleClickListener
  {
      /**
       * Opens the form for the first selected row, whatever the number selected.
       */
      public void doubleClick(final DoubleClickEvent event)
    {
      // The id comes from the viewer's selection; if the first element is not a String it is null
      // and the action receives null.
      openRegistrationRequestFormAction.setRegistrationRequestId(viewUIAdaptor.getRegistrationRequestId());
      openRegistrationRequestFormAction.run();
    }
  }
  

  /**
   * Job for updating view.
   */
  class RefreshViewjob extends Job {
    
    /**
     * Unit id seen on the last run; a different id on the next run resets the filters, so filters
     * of one unit do not carry over to another.
     */
    private Long lastAdministrationUnitId = null;

    /**
     * The job name comes from a message key shared with another view.
     */
    public RefreshViewjob() {
      super(
          Messages
              .getString("net.fenvinex.spikeclient.core.childArea.view.childInteractions.job.refresh")); //$NON-NLS-1$
      // A system job does not appear in the progress UI.
      super.setSystem(true);
    }

    /**
     * All work runs inside syncExec on the UI thread, including the web service calls in the load
     * methods and fetchData, so the UI waits while data loads.
     */
    protected IStatus run(final IProgressMonitor monitor)
    {
      // A cancel that arrives before the job starts skips the whole refresh; once syncExec begins
      // it runs to the end.
      if (!monitor.isCanceled())
      {
        //The job must be run in a Display thread to access the view
        Display.getDefault().syncExec(new Runnable() {
          @Override
          public void run()
          {
            // The current unit is read at run time, not when the job was scheduled, so the latest
            // active editor is used.
            final AdministrationUnitPlusTO administrationUnitPlus =
                viewUIAdaptor.getAdministrationUnitPlus();
            final AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
            final Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
            
            //Cache the required data
            loadChildrenMap();
            // All four lookup maps are reloaded before display, so dialogs and button labels use
            // current data.
            loadChargesMap();
            loadRegistrationRequestStatusGroupMap();
            loadRegistrationRequestChildcareBasisDescriptionMap();
            
            //If the administration unit has changed, then reset the filter.
            if (administrationUnitId == null || !administrationUnitId.equals(lastAdministrationUnitId)) {
                // A null id resets too, since null never equals the last id; false avoids calling
                // refreshViewFromEditor and scheduling this job again.
                viewUIAdaptor.resetFilters(false);
            }

            //Redraw the view to render the registration requests
            display();

            // Recorded after display so the next run compares against the unit that was just
            // shown.
            lastAdministrationUnitId = administrationUnitId;
          }
        });
      }
      // Always returns OK; errors in fetchData are reported by StatusUtil inside the provider, not
      // through this status.
      return Status.OK_STATUS;
    }
  }
  
  /**
   * This class provides an abstracted UI access to the view
   *
   */
  class ViewUIAdaptor {
    
    //Orientates all view operations around the AdministrationUnitPlusTO object
    public AdministrationUnitPlusTO getAdministrationUnitPlus()
    {
      // currentEditor comes from the base view part; the editor is asked to adapt to
      // AdministrationUnitPlusTO, and null is returned when there is no editor or it cannot adapt.
      final AdministrationUnitPlusTO administrationUnitPlusTO = currentEditor == null ? null : 
        (AdministrationUnitPlusTO)currentEditor.getAdapter(AdministrationUnitPlusTO.class);
      return administrationUnitPlusTO;
    }

    //Provides the registration request id of the selected registration request id
    public String getRegistrationRequestId()
    {
        // Returns the first selected element only when it is a String id; returns null for an
        // empty selection.
        String returnValue = null;
        final Object selectedObject = ((IStructuredSelection) viewer.getSelection())
            .getFirstElement();
        // Table elements are the id strings passed to viewer.replace, so this check holds for any
        // loaded row.
        if (selectedObject instanceof String)
        {
          returnValue = (String)selectedObject;
        }
      return returnValue;
    }
    
    //Provides a list of the selected registration request ids
    @SuppressWarnings("unchecked")
    public List<String> getSelectedRegistrationRequestIds()
    {
      // The unchecked cast holds because every element in the viewer is a String id; an empty
      // selection gives an empty list.
      final List<String> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
      return returnValue;
    }

    //Sets the selection to the specfied list of registration request ids
    public void setSelectedRegistrationRequestIds(final List<String> newSelection)
    {
      // The false argument restores the selection without scrolling the rows into view.
      viewer.setSelection(
          new StructuredSelection(newSelection), false);
    }
    
    /**
     * True when any one of the four filters is set; it drives the enabled state of the reset
     * button.
     */
    public boolean isFiltering()
    {
      if(selectedRegistrationRequestStatusGroup == null && selectedCharge == null &&
        selectedRegistrationRequestChildcareBasis == null && selectedChild == null) {
        return false;
      } else {
        return true;
      }
    }
    
    /**
     * Clears all four filter fields and restores the default button texts; the list is reloaded
     * only when refreshView is Boolean.TRUE, so null counts as false.
     */
    public void resetFilters(final Boolean refreshView)
    {
        // The fields are cleared before any reload so that fetchData sends no filters.
        selectedRegistrationRequestStatusGroup = null;
        selectedCharge = null;
        selectedRegistrationRequestChildcareBasis = null;
        selectedChild = null;
        
        selectRegistrationRequestStatusGroupButton.setText(
            Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestStatusGroup"));
        selectChargeButton.setText(
            Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectCharge"));
        selectRegistrationRequestChildcareBasisButton.setText(
            Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestChildcareBasis"));
        // Nothing is filtered now, so there is nothing to reset.
        resetFilterButton.setEnabled(false);
        
        // The job passes false because it runs display itself right after the reset.
        if (Boolean.TRUE.equals(refreshView))
        {
            refreshViewFromEditor();
        }
    }

    /**
     * Gives the dialog listener the current group so it can preselect it.
     */
    public RegistrationRequestStatusGroup getRegistrationRequestStatusGroup()
    {
      return selectedRegistrationRequestStatusGroup;
    }

    /**
     * Each setter does the same steps: store the value, label the button with it or with the
     * default text when null, update the reset button, then reload.
     */
    public void setRegistrationRequestStatusGroup(final RegistrationRequestStatusGroup registrationRequestStatusGroup)
    {
      // Written before refreshViewFromEditor so the scheduled fetch sees the new filter.
      selectedRegistrationRequestStatusGroup = registrationRequestStatusGroup;
      selectRegistrationRequestStatusGroupButton.setText(
          registrationRequestStatusGroup == null ?
              Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestStatusGroup") :
                registrationRequestStatusGroup.description);
      // Reset button state is recomputed from all filters, so clearing one of them still leaves it
      // enabled while another is set.
      resetFilterButton.setEnabled(isFiltering());
      refreshViewFromEditor();
    }

    public SimpleChargeTOImpl getCharge()
    {
      return selectedCharge;
    }

    /**
     * The button shows the charge name; null restores the default text.
     */
    public void setCharge(final SimpleChargeTOImpl charge)
    {
      selectedCharge = charge;
      selectChargeButton.setText(
          charge == null ?
              Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectCharge") :
                charge.getName());
      resetFilterButton.setEnabled(isFiltering());
      refreshViewFromEditor();
    }

    public String getRegistrationRequestChildcareBasis()
    {
      return selectedRegistrationRequestChildcareBasis;
    }

    /**
     * The button shows the key's description, e.g. "ongoing" shows "Ongoing"; a key missing from
     * the map would give a null label.
     */
    public void setRegistrationRequestChildcareBasis(final String registrationRequestChildcareBasis)
    {
      selectedRegistrationRequestChildcareBasis = registrationRequestChildcareBasis;
      // The description comes from the description map loaded during the last refresh.
      selectRegistrationRequestChildcareBasisButton.setText(
          registrationRequestChildcareBasis == null ?
              Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectRegistrationRequestChildcareBasis") :
                registrationRequestChildcareBasisDescriptionMap.get(registrationRequestChildcareBasis));
      resetFilterButton.setEnabled(isFiltering());
      refreshViewFromEditor();
    }

    public SimpleChildTOImpl getChild()
    {
      return selectedChild;
    }

    /**
     * No button shows the child, so only the reset button state and the list change.
     */
    public void setChild(final SimpleChildTOImpl child)
    {
      selectedChild = child;
      resetFilterButton.setEnabled(isFiltering());
      refreshViewFromEditor();
    }
  }
  
  /**
   * Provides the applicant description.
   *
   */
  private class ApplicantDescriptionLabelProvider extends ColumnLabelProvider {
    /**
     * Default constructor; the provider has no state of its own and reads the view's shared
     * summary map.
     */
    public ApplicantDescriptionLabelProvider() {
    }

    /**
     * Every cell in this column uses the bold default font.
     */
    @Override
    public Font getFont(final Object element) {
      return boldFont;
    }
    
    /**
     * Gets the applicant decription.
     * 
     * @param Object that is a string containing the registration request id
     * @return The applicant description
     */
    @Override
    public String getText(final Object element) {
      // Starts as an empty string, which non-String elements and missing summaries return.
      String returnString = "";
      if (element instanceof String) {
        final String registrationRequestId = (String) element;
        final RegistrationRequestSummaryTO registrationRequestSummary = 
            registrationRequestSummaryMap.get(registrationRequestId);
        // A blocked request never shows a name; it falls through to the email branch below.
        final boolean isBlocked = registrationRequestSummary != null &&
            registrationRequestSummary.getStatus() != null &&
            STATUS_BLOCKED.equalsIgnoreCase(registrationRequestSummary.getStatus().trim());
        // Names are trimmed and null is treated as empty, so a name made only of spaces counts as
        // missing.
        final String firstName = registrationRequestSummary != null &&
            registrationRequestSummary.getFirstName() != null ?
            registrationRequestSummary.getFirstName().trim() : "";
        final String lastName = registrationRequestSummary != null &&
            registrationRequestSummary.getLastName() != null ?
            registrationRequestSummary.getLastName().trim() : "";
        // Email is shown for blocked requests or when both names are empty; with no email the cell
        // is blank.
        if (isBlocked  || (firstName.isEmpty() && lastName.isEmpty())) {
          returnString = registrationRequestSummary != null && registrationRequestSummary.getEmail() != null ?
              registrationRequestSummary.getEmail() : "";
        } else {
          // Joins with one space even if one part is empty: first "Ann" with an empty last name
          // gives "Ann ".
          returnString = firstName + " " + lastName;
        }
      }
      return returnString;
    }
  }
  
  /**
   * Provides the registration request childcare description.
   *
   */
  private class RegistrationRequestChildcareLabelProvider extends StyledCellLabelProvider {

      /**
       * Gives the appended text the regular value font; the bold applicant column does not use
       * this styler.
       */
      private final StyledString.Styler styler = new StyledString.Styler() {
          @Override
          public void applyStyles(final TextStyle textStyle) {
            textStyle.font = valueFont;
        }
    };
    
    public RegistrationRequestChildcareLabelProvider() {
    }

    /**
     * Updates the registration request description.
     * 
     * @param cell The view cell being updated
     */
    @Override
    public void update(final ViewerCell cell) {
      // Elements are id strings; the cast would fail for any other element type.
      final Object element = cell.getElement();
      // The cast assumes every element is a String id as supplied by updateElement.
      final String registrationRequestId = (String) element;
      final RegistrationRequestSummaryTO registrationRequestSummary = 
          registrationRequestSummaryMap.get(registrationRequestId);
      // A missing summary, such as one evicted from the cache, or a null children list falls to
      // the "Unknown" message below.
      if (registrationRequestSummary != null && registrationRequestSummary.getChildren() != null) {
        // A null status becomes "" and does not match any constant, so the count is shown.
        final String status =
            Optional.ofNullable(registrationRequestSummary.getStatus()).orElse("").trim().toUpperCase();
        final StyledString styledString = new StyledString();
        // The count includes null entries in the list, while the charge name stream below skips
        // them.
        final int childCount = registrationRequestSummary.getChildren().size();
        //Display a dash if request not completed or no children
        if (STATUS_BLOCKED.equals(status) || STATUS_OPEN.equals(status) || childCount == 0) {
          // A dash is shown for BLOCKED or OPEN requests and for requests with no children.
          styledString.append("-", styler);
        } else {
          // Gathers charge names from every childcare entry of every child, dropping null and
          // empty names, removing duplicates and sorting; names "B" and "A" twice give "A, B".
          final String chargeNames =
              registrationRequestSummary.getChildren().stream()
              .filter(c -> c != null && c.getChildcare() != null)
              .flatMap(c -> c.getChildcare().stream())
              .map(cc -> cc.getSpikeChargeName())
              .filter(n -> n != null && !n.isEmpty())
              .distinct()
              .sorted()
              .collect(Collectors.joining(", "));
          // Example: two children with charges "A" and "B" give "2 children - A, B"; one child
          // with no charge names gives "1 child".
          final String childOrChildren = childCount > 1 ? "children" : "child";
          String description = childCount + " " + childOrChildren;
          if (!chargeNames.isEmpty()) {
            description = description + " - " + chargeNames;
          }
          styledString.append(description, styler);
        }
        // The leading space pads the text away from the cell edge; style ranges come from the
        // StyledString as built.
        cell.setText(" " + styledString.toString());
        cell.setStyleRanges(styledString.getStyleRanges());
      } else {
        // The text comes from Messages with key "Unknown".
        cell.setText(Messages.getString("Unknown"));
      }
      // The superclass update must run last so the text, style ranges and image set above are
      // applied to the cell.
      super.update(cell);
    }
    
    /**
     * Increases the row height.
     * 
     * @param event The event to modify
     * @param element The element to render
     */
    @Override
    protected void measure(final Event event, final Object element) {
        // After the default measure, the row height becomes 1.5 times the font height, e.g. 16
        // pixels gives 24.
        super.measure(event, element);
        // Both styled columns set the same height, so rows have one height whichever column is
        // measured.
        event.height = Double.valueOf(event.gc.getFontMetrics().getHeight()*1.5).intValue();
    }
  }
  
  /**
   * Provides the registration request description.
   *
   */
  private class RegistrationRequestStatusLabelProvider extends StyledCellLabelProvider {

    /**
     * Same value font styler as the childcare column, kept as its own instance in this provider.
     */
    private final StyledString.Styler styler = new StyledString.Styler() {
      @Override
      public void applyStyles(final TextStyle textStyle) {
        textStyle.font = valueFont;
      }
    };
    
    public RegistrationRequestStatusLabelProvider() {
    }

    /**
     * Updates the registration request description.
     * 
     * @param cell The view cell being updated
     */
    @Override
    public void update(final ViewerCell cell) {
      // The element is the registration request id string that the content provider gave to
      // viewer.replace.
      final Object element = cell.getElement();
      final String registrationRequestId = (String) element;
      final RegistrationRequestSummaryTO registrationRequestSummary = 
          registrationRequestSummaryMap.get(registrationRequestId);
      // Only a cached summary gives a status; otherwise the cell shows "Unknown" and gets no
      // image.
      if (registrationRequestSummary != null) {
        Image statusIcon = null;
        final StyledString styledString = new StyledString();
        // Trimming and upper-casing make the status match whatever its case or padding; null
        // becomes "" and ends in the unknown branch.
        final String status =
            Optional.ofNullable(registrationRequestSummary.getStatus()).orElse("").trim().toUpperCase();
        // Each status picks an icon, a fixed phrase and one date: reviewed for accepted, blocked,
        // rejected and waiting list, created for open, submitted for submitted.
        if (STATUS_ACCEPTED.equals(status)) {
          statusIcon = acceptedImage;
          styledString.append("Enrolment accepted", styler);
          if (registrationRequestSummary.getReviewed() != null) {
            // The timestamp goes through a GregorianCalendar and a ZonedDateTime in the calendar's
            // own zone; toLocalDateTime keeps that local time and drops the zone.
            final LocalDateTime dateTime =
                registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime()
                .toLocalDateTime();
            styledString.append(", reviewed on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                styler);
          }
        } else if (STATUS_BLOCKED.equals(status)) {
          // Blocked requests show the red icon and, when reviewed, the review date.
          statusIcon = blockedImage;
          styledString.append("Blocked as abuse/spam", styler);
          if (registrationRequestSummary.getReviewed() != null) {
            final LocalDateTime dateTime =
                registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime()
                .toLocalDateTime();
            styledString.append(", reviewed on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                styler);
          }
        } else if (STATUS_OPEN.equals(status)) {
          // Open requests use the created date, shown after "since".
          statusIcon = openImage;
          styledString.append("Waiting for parent to complete", styler);
          // When the date is null the phrase stands alone, e.g. "Waiting for parent to complete".
          if (registrationRequestSummary.getCreated() != null) {
            final LocalDateTime dateTime =
                registrationRequestSummary.getCreated().toGregorianCalendar().toZonedDateTime()
                .toLocalDateTime();
            styledString.append(" since " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                styler);
          }
        } else if (STATUS_REJECTED.equals(status)) {
          // Rejected shares the grey icon with open and unknown.
          statusIcon = rejectedImage;
          styledString.append("Not accepted", styler);
          if (registrationRequestSummary.getReviewed() != null) {
            final LocalDateTime dateTime =
                registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime()
                .toLocalDateTime();
            styledString.append(", reviewed on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                styler);
          }
        } else if (STATUS_SUBMITTED.equals(status)) {
          // Submitted requests show the parent's completion date, taken from getSubmitted.
          statusIcon = submittedImage;
          styledString.append("Needing review", styler);
          // With a submitted date the text reads like "Needing review, completed by parent on
          // 3/4/21", in the short form of the default locale.
          if (registrationRequestSummary.getSubmitted() != null) {
            final LocalDateTime dateTime =
                registrationRequestSummary.getSubmitted().toGregorianCalendar().toZonedDateTime()
                .toLocalDateTime();
            styledString.append(", completed by parent on " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                styler);
          }
        } else if (STATUS_WAITING_LIST.equals(status)) {
          // For the waiting list the reviewed date is shown after "since".
          statusIcon = waitingImage;
          styledString.append("On the waiting list", styler);
          // The wording depends on the status, but the date here is the reviewed date.
          if (registrationRequestSummary.getReviewed() != null) {
            final LocalDateTime dateTime =
                registrationRequestSummary.getReviewed().toGregorianCalendar().toZonedDateTime()
                .toLocalDateTime();
            styledString.append(" since " + dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                styler);
          }
        } else {
          // Any status not among the six constants gets the unknown icon and a dash.
          statusIcon = unknownImage;
          styledString.append("-", styler);
        }
        // Leading space as in the childcare column; style ranges come from the StyledString as
        // built.
        cell.setText(" " + styledString.toString());
        cell.setStyleRanges(styledString.getStyleRanges());
        // Set on each update, so a reused virtual row gets its icon replaced.
        cell.setImage(statusIcon);
      } else {
        // No image is set in this branch.
        cell.setText(Messages.getString("Unknown"));
      }
      super.update(cell);
    }
    
    /**
     * Increases the row height.
     * 
     * @param event The event to modify
     * @param element The element to render
     */
    @Override
    protected void measure(final Event event, final Object element) {
        // Gives rows the same 1.5 times font-height row height as the childcare column.
        super.measure(event, element);
        // Example: a 14 pixel font height gives 21 pixel rows.
        event.height = Double.valueOf(event.gc.getFontMetrics().getHeight()*1.5).intValue();
    }
  }
  
  /**
   * This class declares the target editor.
   *
   */
  class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart {
    /**
     * Does the object provided represent whatever the part is allocated to. 
     * 
     * @param part The object under test.
     * 
     * @return TRUE if it is represented by the instance of the editor part, otherwise FALSE.
     */
    @Override
    public boolean isInstanceOf(final IWorkbenchPart part)
    {
      // Only AdministrationUnitEditor instances count, so the view follows only administration
      // unit editors.
      return (part instanceof AdministrationUnitEditor);
    }
  }
  
  /**
   * Provides the content provider for the registration requests. 
   * The Table viewer is lazy loading which means the viewer requests
   * each row as it needs it. Which means as the user scrolls down.
   * Registration requests are cached so that if the user scrolls back
   * up, then they do not need to be re-downloaded.
   *
   */
  class ContentProvider implements ILazyContentProvider {

    /**
     * Page size for each web service call; the cache holds up to ten pages, as set in the
     * constructor.
     */
    private final static int PAGING_SIZE = 40;
    
    //The viewer assigned to the content provider
    private final TableViewer viewer;
    //Map of registrationRequest ids by index
    private final Map<Integer, String> viewerIndexRegistrationRequestIdMap;
    //Map of already downloaded registrationRequest
    private final Map<String, RegistrationRequestSummaryTO> cachedRegistrationRequestMap;
    //Overall size of the number of records as far as the view is concerned
    private int estimatedTableItems;
    
    /**
     * Constructor
     * 
     * @param viewer The table viewer associated with the content provider
     */
    public ContentProvider(final TableViewer viewer) {
      // The viewer is kept so that updateElement and inputChanged can set rows and item counts on
      // it directly.
      super();
      this.viewer = viewer;
      // Index-to-id map for rows; it is not size-limited, unlike the summary cache.
      this.viewerIndexRegistrationRequestIdMap = new HashMap<Integer, String>();
      //Ensure limit on cache size to avoid undue memory usage.
      this.cachedRegistrationRequestMap =
          new LRUMap<String, RegistrationRequestSummaryTO>(PAGING_SIZE, (float) 0.1, PAGING_SIZE*10);
      // Zero rows until the first fetch refines the estimate.
      this.estimatedTableItems = 0;
    }
    
    /**
     * Gets the data relating to an element specified by the given index if not already
     * available within the cache.
     * 
     * @param index The index of the element
     */
    @Override
    public void updateElement(final int index) {
      // Looks up the id for this row, then its summary; a missing id or an evicted summary causes
      // a fetch of a page that starts at this index.
      String registrationRequestId = viewerIndexRegistrationRequestIdMap.get(index);
      RegistrationRequestSummaryTO registrationRequestSummary =
          registrationRequestId == null ? null : cachedRegistrationRequestMap.get(registrationRequestId);
      // A summary evicted by the LRU map is fetched again, so scrolling back over old rows causes
      // new service calls.
      if (registrationRequestId == null || registrationRequestSummary == null) {
        fetchData(index);
        // Read again after the fetch; it stays null when the server returned nothing for this
        // index.
        registrationRequestId = viewerIndexRegistrationRequestIdMap.get(index);
        registrationRequestSummary =
            registrationRequestId == null ? null : cachedRegistrationRequestMap.get(registrationRequestId);
      }
      // Rows with no id are left unfilled, and the item count set next can drop them.
      if (registrationRequestId != null) {
        viewer.replace(registrationRequestId, index);
      }
      // Setting the count on each update lets the table grow or shrink as fetchData refines the
      // estimate.
      viewer.setItemCount(estimatedTableItems);
    }
    
    /**
     * Gets a list of the cached elements.
     */
    public Map<String, RegistrationRequestSummaryTO> getCachedRegistrationRequestMap() {
      // Returns the live map, not a copy; the view keeps this reference and writes into it from
      // fetchData.
      return cachedRegistrationRequestMap;
    }
    
    /**
     * Gets the current estimate of the total number of table items.
     */
    public int getEstimatedTableItems() {
      // Returns the estimate as it is after the latest fetch.
      return estimatedTableItems;
    }
    
    /**
     * Notification that the input to the content provider has changed. Any cached
     * information is cleared. The first page of registration requests is requested
     * relating to the new input.
     * 
     * @param viewer The table viewer for which input is being modified
     * @param oldInput The old input being replaced
     * @param newInput The new input
     */
    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
      // Runs when display calls setInput(null): the cache is cleared, the first page is fetched
      // and the count is set, so any input value causes a full reload.
      clearCache();
      // The first page starts at index 0 and takes up to PAGING_SIZE rows.
      fetchData(0);
      // Uses the provider's own viewer field; the viewer parameter has the same name and hides it.
      this.viewer.setItemCount(estimatedTableItems);
    }

    /**
     * Clean up
     */
    @Override
    public void dispose() {
    }

    /**
     * Clears the index/registration request mapping and also clears the registration request
     * map. Resets the estimated table items to zero.
     */
    private void clearCache()
    {
      // Both maps are cleared in place; the view's registrationRequestSummaryMap refers to the
      // same cache object, so it stays in step.
      viewerIndexRegistrationRequestIdMap.clear();
      //Clears the internal map, not just the reference
      cachedRegistrationRequestMap.clear();
      // The estimate restarts at zero and the next fetch rebuilds it.
      estimatedTableItems = 0;
    }
    
    /**
     * Fetches the next page of data
     * 
     * @param index The index of the element in the list required.
     */
    private void fetchData(final int index) {
      // Requests one page starting at index using the current filters, records ids by row index
      // and summaries by id, then updates the estimated row count.
      try {
        final AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
        final AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
        final Long administrationUnitId = administrationUnit == null ? null : administrationUnit.getId();
        
        // With no unit there is no request and the estimate stays as it was.
        if (administrationUnitId != null) {
  
          // An empty status list goes out when no status group is chosen.
          final List<String> registrationRequestStatuses =
              selectedRegistrationRequestStatusGroup == null ? new ArrayList<>() : selectedRegistrationRequestStatusGroup.statusIds;
          // The account filter is always null in this view.
          final Long accountId = null;
          final Long chargeId = selectedCharge == null ? null : selectedCharge.getId();
          final String registrationRequestChildcareBasisId = selectedRegistrationRequestChildcareBasis;
          final Long childId = selectedChild == null ? null : selectedChild.getId();
          // The row index is used as the number of records to skip, so row 80 asks the server for
          // records 80 to 119.
          final Integer skip = index;
          final Integer take = PAGING_SIZE;
          
          final SpikeWSClient wsClient =
              net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
          // Arguments go in this order: unit, statuses, account, child, charge, childcare basis,
          // skip, take.
          final List<RegistrationRequestSummaryTO> registrationRequestSummaries =
              wsClient.getRegistrationRequestSummaries(administrationUnitId,
                  registrationRequestStatuses, accountId, childId, chargeId,
                  registrationRequestChildcareBasisId, skip, take);
      
          // Each summary fills row index + count, so the page is laid out in the order the server
          // returns it.
          final Iterator<RegistrationRequestSummaryTO> registrationRequestSummariesIterator =
              registrationRequestSummaries.iterator();
          int count = 0;
          while (registrationRequestSummariesIterator.hasNext()) {
            final RegistrationRequestSummaryTO currentRegistrationRequest = registrationRequestSummariesIterator.next();
            final String currentRegistrationRequestId = currentRegistrationRequest.getId();
            // Row positions come from the fetch index, e.g. a fetch at 40 fills rows 40 to 79.
            viewerIndexRegistrationRequestIdMap.put(index + count, currentRegistrationRequestId);
            // The put goes through the shared LRU cache and can evict the least recently used
            // summary.
            registrationRequestSummaryMap.put(currentRegistrationRequestId, currentRegistrationRequest);
            count++;
          }
          
          // highestIndex is one past the last row filled.
          final int numRecords = registrationRequestSummaries.size();
          final int highestIndex = index + numRecords;
          // An empty page means there are no rows from index on, so the estimate is cut back to
          // index, e.g. 41 becomes 40.
          if (numRecords == 0) {
            //No records were downloaded so refine the estimate for the
            //number of records
            if (estimatedTableItems > index) {
              // The estimate is only lowered here, never raised.
              estimatedTableItems = index;
            }
          }
          else if (numRecords < PAGING_SIZE) {
            // A short page ends the list: 15 records at index 40 make the estimate exactly 55.
            estimatedTableItems = highestIndex;
          }
          else {
            // A full page means more rows may follow, so the estimate is set one beyond it: 40
            // records at index 0 give 41, and the table then asks for row 40, which fetches the
            // next page.
            if (estimatedTableItems < highestIndex) {
              // The extra row is what makes the table request the next page.
              estimatedTableItems = highestIndex + 1;
            }
          }
        }
      }
      catch (CoreException ce) {
        // Service errors are reported through StatusUtil and the maps keep whatever was stored
        // before the failure.
        StatusUtil.handleException(ce.getMessage(), ce);
      }
    }
  }
  
  /**
   * Action for selecting a child
   *
   */
  class SelectChildAction extends Action {
    /**
     * Label comes from the message key; the action is created once and reused for the life of the
     * view.
     */
    public SelectChildAction() {
      super(Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectChild"));
    }

    /**
     * Opens the select child dialog
     */
    public void run() {
      // Local copy of the current child; it preselects the dialog and then holds the choice.
      SimpleChildTOImpl selectedChild = viewUIAdaptor.getChild();
      final SelectChildDialog dialog = new SelectChildDialog(
          Display.getDefault().getActiveShell(),Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectChild.dialog.title"), Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.selectChild.dialog.description"),
          null);
      // Offers every child loaded on the last refresh, with the status filter in the dialog set to
      // any status.
      dialog.getChildren().addAll(childMap.values());
      dialog.setSelectedChild(selectedChild);
      // STATUS_ANY_ID starts the dialog showing children of every status.
      dialog.setSelectedChildStatus(SelectChildDialog.STATUS_ANY_ID);
      dialog.setBlockOnOpen(true);
      if(dialog.open() == Window.OK)
      {
        selectedChild = dialog.getSelectedChild();
        // Applying through the adaptor stores the child, updates the reset button and reloads the
        // list.
        viewUIAdaptor.setChild(selectedChild);
      }
    }
  }
  
  /**
   * Action for opening the registration request form website for new requests.
   *
   */
  class NewRegistrationRequestFormWebsiteAction extends Action {
    /**
     * Opens the sign-up form page of the current unit; it needs no selected row.
     */
    public NewRegistrationRequestFormWebsiteAction() {
      super(Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.newRegistrationRequestFormWebsite"));
    }

    /**
     * Run 
     */
    public void run() {
      // Runs on the display of the current editor's shell; if there is no editor, the exception is
      // caught below and reported.
      try {
        currentEditor.getEditorSite().getWorkbenchWindow().getShell()
            .getDisplay().syncExec(new Runnable() {
              public void run() {
                // The unit is read inside the runnable, on the UI thread.
                final AdministrationUnitPlusTO administrationUnitPlus = viewUIAdaptor.getAdministrationUnitPlus();
                final AdministrationUnitTO administrationUnit = administrationUnitPlus == null ? null : administrationUnitPlus.getAdministrationUnit();
                
                // Without a unit the action does nothing and shows no message.
                if (administrationUnit == null) {
                  return;
                }
  
                try {
                  final SpikeWSClient wsClient =
                      net.fenvinex.spikeclient.webservices.Activator
                      .getDefault().getClient();
                  // The client returns the form URL for the unit id; it is parsed into a URI and
                  // opened with CommonUtil.browse.
                  final String spikeClientRegistrationUrl = 
                      wsClient.getRegistrationRequestSignUpFormUrl(administrationUnit.getId());
                  //Open the new web page
                  final URI uri = new URI(spikeClientRegistrationUrl);
                  // A malformed URL fails in the URI constructor and is reported by the catch
                  // below like any other error.
                  CommonUtil.browse(uri);
                } catch (Exception e) {
                  // Errors are wrapped in a CoreException whose status carries the reporting
                  // plug-in's id.
                  final IStatus errorStatus = StatusUtil.newStatus(
                      net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
                  StatusUtil.handleException(
                      "Could not open website", new CoreException(errorStatus));
                }
              }
        });
      } catch (Exception e) {
        // This outer handler reports failures that occur outside the runnable with the same
        // message.
        final IStatus errorStatus = StatusUtil.newStatus(
            net.fenvinex.spikeclient.reporting.Activator.PLUGIN_ID, null, e);
        StatusUtil.handleException("Could not open website", new CoreException(errorStatus));
      }
    }
  }

  /**
   * Action for opening the account details.
   *
   */
  class OpenAccountDetailsAction extends Action {
    /**
     * Opens the account that the single selected request belongs to.
     */
    public OpenAccountDetailsAction() {
      super(Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.openAccountDetails"));
    }

    /**
     * Run 
     */
    public void run() {
      // Exactly one row must be selected and its summary must still be in the cache; otherwise the
      // action returns without a message.
      final List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
      final RegistrationRequestSummaryTO registrationRequestSummary =
          selectedRegistrationRequestIds.size() == 1 ?
              registrationRequestSummaryMap.get(selectedRegistrationRequestIds.get(0)) : null;
      final Long accountId = registrationRequestSummary == null ? null : registrationRequestSummary.getAccountId();
      // Requests with no account id stop here, as they also do for the context menu check.
      if (accountId == null) {
        return;
      }
      
      try {
        // Opens or activates the account editor with AccountEditorInput made from the account id.
        getSite().getPage().openEditor(new AccountEditorInput(accountId),AccountEditor.class.getName());
        //Activate the account registration requests view.
        final IViewPart view = getSite().getPage().findView(AccountRegistrationRequestsView.class.getName());
        // findView returns only an instance of the view that already exists in the page, so the
        // view is brought forward but never created here.
        if (view != null && view instanceof AccountRegistrationRequestsView) {
          // showView makes the view visible beside the account editor.
          getSite().getPage().showView(AccountRegistrationRequestsView.class.getName());
        }
      }
      catch (final PartInitException pie) {
        //Could not create and show the editor
        handleException(null, pie);
      }
    }
  }
  
  /**
   * Action for sending the applicant a registration request notification.
   *
   */
  class SendApplicantRegistrationRequestNotificationAction extends Action {
    /**
     * Sends a notification for the single selected request with flags true, false; the service
     * action uses false, true.
     */
    public SendApplicantRegistrationRequestNotificationAction() {
      super(Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.sendApplicantRegistrationRequestNotification"));
    }

    /**
     * Run 
     */
    public void run() {
      // Any failure, including the service call, is caught below and reported.
      try {
        final List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
        
        // Needs exactly one selected id; unlike the context menu, this check does not need the
        // summary to be in the cache.
        if (selectedRegistrationRequestIds == null || selectedRegistrationRequestIds.size() != 1) {
          return;
        }
  
        final SpikeWSClient wsClient =
            net.fenvinex.spikeclient.webservices.Activator
            .getDefault().getClient();
        // The id goes to the service as it is; the two boolean flags are the only difference from
        // the service action.
        wsClient.sendRegistrationRequestNotification(selectedRegistrationRequestIds.get(0), true, false);
      } catch (Exception e) {
        // Errors are reported with the core plug-in id.
        final IStatus errorStatus = StatusUtil.newStatus("net.fenvinex.spikeclient.core", null, e);
        StatusUtil.handleException("Could not send email", new CoreException(errorStatus));
      }
    }
  }
  
  /**
   * Action for sending the service a registration request notification.
   *
   */
  class SendServiceRegistrationRequestNotificationAction extends Action {
    /**
     * Same steps as the applicant action, with the two flags swapped.
     */
    public SendServiceRegistrationRequestNotificationAction() {
      super(Messages
          .getString("net.fenvinex.spikeclient.core.administrationUnit.view.registrationRequests.actions.sendServiceRegistrationRequestNotification"));
    }

    /**
     * Run 
     */
    public void run() {
      try {
        final List<String> selectedRegistrationRequestIds = viewUIAdaptor.getSelectedRegistrationRequestIds();
        
        if (selectedRegistrationRequestIds == null || selectedRegistrationRequestIds.size() != 1) {
          return;
        }
  
        final SpikeWSClient wsClient =
            net.fenvinex.spikeclient.webservices.Activator
            .getDefault().getClient();
        // Called with false, true; the single-selection check above is the same as in the
        // applicant action.
        wsClient.sendRegistrationRequestNotification(selectedRegistrationRequestIds.get(0), false, true);
      } catch (Exception e) {
        final IStatus errorStatus = StatusUtil.newStatus("net.fenvinex.spikeclient.core", null, e);
        StatusUtil.handleException("Could not send email", new CoreException(errorStatus));
      }
    }
  }
  
  /**
   * Custom LRU map implementation. Overrides the LinkedHashMap and ensures the
   * maximum size is maintained.
   *
   * @param <K> Object's key
   * @param <V> Object's Value
   */
  class LRUMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Serial version id is declared because LinkedHashMap is Serializable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Size at which removeEldestEntry starts dropping entries; 400 for the content provider's
     * cache.
     */
    private int maxCapacity;

    /**
     * Constructor
     * 
     * @param initialCapacity The initial number of elements (can grow dynamically)
     * @param loadFactor The load factor
     * @param maxCapacity The overall maximum capacity.
     */
    public LRUMap(final int initialCapacity, final float loadFactor, final int maxCapacity) {
      // The third argument true selects access order, so each get moves an entry to the end and
      // the eldest is the least recently used.
      super(initialCapacity, loadFactor, true);
      this.maxCapacity = maxCapacity;
    }

    /**
     * LinkedHashMap calls this after each insert; returning true drops the eldest entry.
     */
    @Override
      protected boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
        // Eviction happens once size reaches maxCapacity, so after an insert at most maxCapacity -
        // 1 entries stay, e.g. 399 for a limit of 400.
        if (this.size() >= maxCapacity) {
            return true;
        }
        return false;
    }
  }
  
  /**
   * This class represents the different status groups a user may use for filtering selected by status
   *
   */
  class RegistrationRequestStatusGroup {
    /**
     * Key in registrationRequestStatusGroupMap, turned into a string for the selection dialog.
     */
    final int id;
    /**
     * Shown in the dialog and on the status group button once the group is chosen.
     */
    final String description;
    /**
     * Status codes sent to the server by fetchData when this group is chosen.
     */
    final List<String> statusIds;    
    public RegistrationRequestStatusGroup(final int id, final String description,
        final List<String> statusIds) {
      // The list is stored as it is given; the groups are built from Arrays.asList.
      this.id = id;
      this.description = description;
      this.statusIds = statusIds;
    }
  }
}
