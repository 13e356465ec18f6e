/*
 * Shows the CCB approvals of the administration unit open in the active editor as a six-column,
 * owner-drawn SWT table. refreshViewFromEditor reloads the CCMS service and service-type lookup
 * maps from the web service client. It then builds one row of six TextLayoutManager cells per
 * approval, keyed by approval id, before setting the viewer input. The PaintItem and MeasureItem
 * listeners find those cached rows through each item's approval id to draw and size the cells. The
 * context menu enables the edit and process actions from the current selection and adds a reports
 * submenu for matching report ids. Create and edit open a dialog, send the result to the web
 * service, then reset the editor input on an OK status; cached layouts are disposed on each
 * refresh, on cleanUpView and on dispose.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.textLayout.TextLayoutManager;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.actions.ProcessCcmsActionV2;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.dialogs.CcmsCcbApprovalEditDialog;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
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

/**
 * Administration Unit CCB Approvals View.
 */
public class AdministrationUnitCcbApprovalsViewOld extends GenericEditorViewPart
{

  /**
   * Matcher handed to the base class through getInstanceOfEditorPartObject; it accepts only
   * AdministrationUnitEditor parts.
   */
  private InstanceOfEditorPart ioep;
  
  /** The map of loaded CCMS Service objects */
  private Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
  
  /** The map of loaded CCMS Service Type objects */
  private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
  
  /** The viewer for displaying administration unit ccbApprovals */
  private TableViewer viewer;
  
  /** The create ccb approval action */
  private CreateCcbApprovalAction createCcbApprovalAction;
  
  /** The edit ccb approval action */
  private EditCcbApprovalAction editCcbApprovalAction;
  
  /** The process ccms action */
  private ProcessCcmsActionV2 processCcmsAction;
  
  /** The OK image */
  private Image okImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
  
  /** The warning image */
  private Image warningImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png");
  
  /** The inactive image */
  private Image inactiveImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
  
  /** The text layout managers */
  private Map<Long, TextLayoutManager[]> textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();
  
  /** The basic value text style */
  private TextStyle valueTextStyle;
    
  /** The value font */
  private Font valueFont;
  
  /** The basic heading text style */
  private TextStyle headingTextStyle;
  
  /** The column heading font */
  private Font headingFont;
  
  /**
   * Default/zero-argument constructor...
   */
  public AdministrationUnitCcbApprovalsViewOld()
  {
    ioep = new AdministrationUnitInstanceOfEditorPart();
    
    // Both fonts come from the JFace font registry and are never disposed by this class; the bold
    // heading font is used only for the approval id column.
    valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
    valueTextStyle = new TextStyle(valueFont, null, null);
    // rise raises the text 3 pixels above the baseline, and the heading style below uses the same
    // value so all cells line up.
    valueTextStyle.rise = 3;
    
    headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    headingTextStyle = new TextStyle(headingFont, null, null);
    headingTextStyle.rise = 3;
    
    // Each action is created once and reused every time the menu opens, so fillContextMenu must
    // reset its enabled state and data on each call.
    createCcbApprovalAction = new CreateCcbApprovalAction();
    editCcbApprovalAction = new EditCcbApprovalAction();
    processCcmsAction = new ProcessCcmsActionV2();
  }
  
  /**
   * {@inheritDoc}
   * 
   * @see net.fenvinex.common.ui.views.GenericEditorViewPart#getInstanceOfEditorPartObject()
   */
  @Override
  public InstanceOfEditorPart getInstanceOfEditorPartObject()
  {
    return ioep;
  }
  
  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createPartControl(Composite parent)
  {
    //create a new bordered TableViewer with full row selection
    viewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION);
    viewer.setLabelProvider(new EmptyLabelProvider());
    // The content provider receives the approval list passed to setInput in refreshViewFromEditor,
    // and null in cleanUpView.
    viewer.setContentProvider(new TOListContentProvider());
    
    Table table = viewer.getTable();
    
    //create 6 columns
    TableColumn column1 = new TableColumn(table, SWT.NONE);
    // Every column starts 1 pixel wide and is only ever widened by MeasureItemListener to the
    // widest cell measured so far; no column is narrowed again.
    column1.setWidth(1);
    
    TableColumn column2 = new TableColumn(table, SWT.NONE);
    column2.setWidth(1);
    
    TableColumn column3 = new TableColumn(table, SWT.NONE);
    column3.setWidth(1);
    
    TableColumn column4 = new TableColumn(table, SWT.NONE);
    column4.setWidth(1);
    
    TableColumn column5 = new TableColumn(table, SWT.NONE);
    column5.setWidth(1);
    
    TableColumn column6 = new TableColumn(table, SWT.NONE);
    column6.setWidth(1);
   
    //add listeners for painting items and measuring height of items
    table.addListener(SWT.PaintItem, new PaintListener());
    // PaintItem and MeasureItem both read the textLayoutManagers cache, so it must be filled
    // before the viewer gets its input.
    table.addListener(SWT.MeasureItem, new MeasureItemListener());
    
    createPopUpMenu(table);
    
    viewer.addDoubleClickListener(new CcmsServiceDoubleClickListener());
    
    super.createPartControl(parent);
  }
  
  /** 
   * Loads the map of currently available CCMS Services.
   * 
   * @throws CoreException if the CCMS Services cannot be loaded
   */
  private void loadCcmsServiceMap() throws CoreException
  {
    // The new map is built locally and only assigned once the whole list has been read, so a
    // CoreException leaves the previously loaded map in place; entries with a repeated id
    // overwrite earlier ones.
    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
    
    //build the map of CCMS Services:
    Map<Long, CcmsServiceTO> ccmsServiceMap = new HashMap<Long, CcmsServiceTO>();
    for (CcmsServiceTO ccmsService : wsClient.getCcmsServiceList())
    {
      ccmsServiceMap.put(ccmsService.getId(), ccmsService);
    }
    this.ccmsServiceMap = ccmsServiceMap;
  }
  
  /** 
   * Loads the map of currently available CCMS Service Types.
   * 
   * @throws CoreException if the CCMS Service Types cannot be loaded
   */
  private void loadCcmsServiceTypeMap() throws CoreException
  {
    // Same pattern as loadCcmsServiceMap: the field is only replaced after every service type has
    // been put into the local map.
    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
    
    //build the map of CCMS Service Types:
    Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
    for (CcmsServiceTypeTO ccmsServiceType : wsClient.getCcmsServiceTypeList())
    {
      ccmsServiceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
    }
    this.ccmsServiceTypeMap = ccmsServiceTypeMap;
  }
  
  /**
   * Creates a new TextLayoutManager containing the formatted data for the specified ccbApproval and column.
   * 
   * @param ccbApproval the ccb approval to display
   * @param columnIndex the index of the column
   * 
   * @return the text layout manager, or null for an unknown column
   */
  private TextLayoutManager createTextLayoutManager(CcmsCcbApprovalTO ccbApproval, int columnIndex)
  {
    // Every cell uses 20 and half of it, 10, as the two spacing arguments to TextLayoutManager.
    final int padding = 20;
    // Stays null for any column outside 0 to 5; refreshViewFromEditor only asks for those six.
    TextLayoutManager textLayoutManager = null;
    switch (columnIndex)
    {
      case 0:
        //ccb approval ID
        textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
        // Column 0 is the only one drawn with the bold heading style.
        textLayoutManager.addTextLayoutString(ccbApproval.getCcbApprovalId(), headingTextStyle);
        textLayoutManager.applyStyles();
        break;
        
      case 1:
        //ccms service type
        CcmsServiceTypeTO serviceType = (ccmsServiceTypeMap == null) ? null : ccmsServiceTypeMap.get(ccbApproval.getCcmsServiceTypeId());
        // An id missing from the map, for example when nothing has been loaded yet and the map is
        // still empty, shows the localized "Unknown" text instead of an acronym.
        String serviceTypeString = (serviceType == null) ? Messages.getString("Unknown") : serviceType.getAcronym();
        textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
        textLayoutManager.addTextLayoutString(serviceTypeString, valueTextStyle);
        textLayoutManager.applyStyles();
        break;
        
      case 2:
        //start date
        String startDateString = "";
        // An absent start date gives an empty cell; otherwise the date is formatted in MEDIUM
        // style using the time zone carried by the date value itself.
        if ((ccbApproval != null) && (ccbApproval.getStartDate() != null))
        {
          startDateString = DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, ccbApproval.getStartDate().toGregorianCalendar().getTimeZone()).
              format(ccbApproval.getStartDate().toGregorianCalendar().getTime());
        }
        
        textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
        textLayoutManager.addTextLayoutString(startDateString, valueTextStyle);
        textLayoutManager.applyStyles();
        break;
        
      case 3:
        //end date
        String endDateString = "";
        // Same rule as the start date: empty when missing, MEDIUM style in the end date's own time
        // zone.
        if ((ccbApproval != null) && (ccbApproval.getEndDate() != null))
        {
          endDateString = DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM, ccbApproval.getEndDate().toGregorianCalendar().getTimeZone()).
              format(ccbApproval.getEndDate().toGregorianCalendar().getTime());
        }
        
        textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
        textLayoutManager.addTextLayoutString(endDateString, valueTextStyle);
        textLayoutManager.applyStyles();
        break;
        
      case 4:
        //ccms service
        CcmsServiceTO service = (ccmsServiceMap == null) ? null : ccmsServiceMap.get(ccbApproval.getCcmsServiceId());
        String serviceString = (service == null) ? Messages.getString("Unknown") : service.getName();
        textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
        textLayoutManager.addTextLayoutString(serviceString, valueTextStyle);
        textLayoutManager.applyStyles();
        break;
        
      case 5:
        //is ccms submission active/flagged 
        
        boolean ccmsSubmissionsActive = ((ccbApproval.isCcmsSubmissionsSuspended() == null) || 
                                         (ccbApproval.isCcmsSubmissionsSuspended() == false));
        
        // A null suspended flag counts as not suspended, and a null auto-process flag counts as
        // off. Example: suspended=null, autoProcess=null gives the yellow "Automatic submissions"
        // message; suspended=true gives grey whatever autoProcess holds; suspended=false with
        // autoProcess=true gives green.
        boolean ccmsAutoSubmissionsActive = ((ccmsSubmissionsActive == true) && 
                                             ((ccbApproval.isAutoProcessCcms() != null) && (ccbApproval.isAutoProcessCcms() == true)));
        
        Image statusImage = null;
        String statusMessage = null;
        
        // The checks run from most to least severe, so a suspended approval always shows the
        // inactive image even when auto-processing is set.
        if (ccmsSubmissionsActive == false)
        {
          statusImage = inactiveImage;
          statusMessage = "Submissions to CCMS are suspended";
        }
        else if (ccmsAutoSubmissionsActive == false)
        {
          statusImage = warningImage;
          statusMessage = "Automatic submissions to CCMS are suspended";
        }
        else
        {
          statusImage = okImage;
          statusMessage = "Submissions to CCMS are active";
        }
        
        textLayoutManager = new TextLayoutManager(new TextLayout(Display.getCurrent()), padding, padding / 2);
        // The status image sits at offset 0,0 and the two leading spaces of the text separate it
        // from the message.
        textLayoutManager.addTextLayoutImage(statusImage, 0, 0);
        textLayoutManager.addTextLayoutString(new StringBuilder("  ").append(statusMessage).append("\n").toString(), valueTextStyle);
        textLayoutManager.applyStyles();
        break;
        
      default:
        break;
    }
    
    return textLayoutManager;
  }
  
  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.part.ViewPart#setFocus()
   */
  @Override
  public void setFocus()
  {
    
  }

  /**
   * {@inheritDoc}
   * 
   * @see net.fenvinex.common.ui.views.GenericEditorViewPart#fillContextMenu(org.eclipse.jface.action.IMenuManager)
   */
  @Override
  protected void fillContextMenu(IMenuManager menuManager)
  {
    // With no editor, or no AdministrationUnitPlusTO adapter, administrationUnit stays null and
    // the admin_unit_id report parameter is left out.
    AdministrationUnitPlusTO administrationUnitPlus = currentEditor == null ? null : (AdministrationUnitPlusTO)(currentEditor.getAdapter(AdministrationUnitPlusTO.class));
    AdministrationUnitTO administrationUnit = (administrationUnitPlus == null) ? null : administrationUnitPlus.getAdministrationUnit(); 

    // viewer is null until createPartControl has run, and then the selection list is treated as
    // empty.
    List<CcmsCcbApprovalTO> selectedCcbApprovals = (viewer == null) ? null : ((IStructuredSelection)viewer.getSelection()).toList();
    
    boolean isSelected = ((selectedCcbApprovals != null) && (selectedCcbApprovals.size() > 0));
    boolean multipleSelected = ((selectedCcbApprovals != null) && (selectedCcbApprovals.size() > 1));
    
    // Edit needs exactly one selected approval; zero or two or more disable it.
    editCcbApprovalAction.setEnabled(isSelected && (multipleSelected == false));
    
    // The same action instance holds its approval list across menu openings, so the list is
    // cleared before the new selection is added; process is enabled for one or more selected
    // approvals.
    processCcmsAction.getCcbApprovals().clear();
    if (isSelected)
    {
      processCcmsAction.getCcbApprovals().addAll(selectedCcbApprovals);
    }
    processCcmsAction.setEnabled(processCcmsAction.getCcbApprovals().isEmpty() == false);
    

    //build the context menu
    menuManager.add(createCcbApprovalAction);
    menuManager.add(editCcbApprovalAction);
    
    
    menuManager.add(new Separator());
    menuManager.add(processCcmsAction);

    ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
    // Report ids are matched case-insensitively against a leading "ccms" or "service.ccms"; with
    // (?m) the ^ also matches after a newline. Example: "CCMS_summary" and "Service.Ccms.list"
    // match, "admin_ccms" does not.
    Set<String> availableReports = reportClient.getList("(?i)(?m)^(ccms|service\\.ccms).*");
    
    // The separator and reports submenu are only added when at least one report id matched.
    if (availableReports.isEmpty() == false)
    {
      //build up the report parameters
      List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
      
      if (administrationUnit != null)
      {
        NameValuePairTO reportParameter = new NameValuePairTO();
        reportParameter.setName("admin_unit_id");
        reportParameter.setValue(String.valueOf(administrationUnit.getId()));
        reportParameters.add(reportParameter);
      }
      
      // Each selected approval adds its own ccb_approval_pk_id entry, so the name repeats.
      // Example: unit 4 with approvals 7 and 9 selected gives admin_unit_id=4,
      // ccb_approval_pk_id=7, ccb_approval_pk_id=9.
      if (selectedCcbApprovals != null)
      {
        for (CcmsCcbApprovalTO ccbApproval : selectedCcbApprovals)
        {
          NameValuePairTO reportParameter = new NameValuePairTO();
          reportParameter.setName("ccb_approval_pk_id");
          reportParameter.setValue(String.valueOf(ccbApproval.getId()));
          reportParameters.add(reportParameter);
        }
      }
      
      //build the report requests:
      List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
      // The same NameValuePairTO objects are added to every request, so each report receives an
      // identical parameter list.
      for (String reportId : availableReports)
      {
        ReportRequestTO request = new ReportRequestTO();
        request.setId(reportId);
        request.getReportParameters().addAll(reportParameters);
        reportRequests.add(request);
      }
      // The Set of report ids promises no order here, so the requests are sorted with
      // ReportRequestComparator before the menu items are created.
      Collections.sort(reportRequests, new ReportRequestComparator());
      
      //add generate report actions for each report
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
   * {@inheritDoc}
   * 
   * @see net.fenvinex.common.ui.views.GenericEditorViewPart#refreshViewFromEditor()
   */
  @Override
  public void refreshViewFromEditor()
  {
    // Assumes currentEditor is set and adapts to AdministrationUnitPlusTO; unlike fillContextMenu
    // there is no null check.
    AdministrationUnitPlusTO administrationUnitPlus = (AdministrationUnitPlusTO)(currentEditor.getAdapter(AdministrationUnitPlusTO.class));
    List<CcmsCcbApprovalTO> ccbApprovals = administrationUnitPlus.getCcbApprovals();
    
    // A load failure is reported through handleException and the refresh carries on. If the
    // service load fails, the type load is skipped, and both maps keep their previous contents, so
    // missing ids render as "Unknown".
    try
    {
      loadCcmsServiceMap();
      loadCcmsServiceTypeMap();
    }
    catch(CoreException ce)
    {
      handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.load.error"), ce);
    }
    
    // TextLayouts hold native SWT resources, so the old rows are disposed before the cache is
    // cleared and rebuilt rather than just dropped.
    TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
    textLayoutManagers.clear();
    // Rows are keyed by approval id, so two approvals sharing an id end up sharing the row built
    // last.
    for (CcmsCcbApprovalTO ccbApproval : ccbApprovals)
    {
      TextLayoutManager[] textLayoutManagerRow = new TextLayoutManager[6];
      textLayoutManagerRow[0] = createTextLayoutManager(ccbApproval, 0);
      textLayoutManagerRow[1] = createTextLayoutManager(ccbApproval, 1);
      textLayoutManagerRow[2] = createTextLayoutManager(ccbApproval, 2);
      textLayoutManagerRow[3] = createTextLayoutManager(ccbApproval, 3);
      textLayoutManagerRow[4] = createTextLayoutManager(ccbApproval, 4);
      textLayoutManagerRow[5] = createTextLayoutManager(ccbApproval, 5);
      
      textLayoutManagers.put(ccbApproval.getId(), textLayoutManagerRow);
    }
    
    
    //refresh the viewer... 
    Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
    // The selection is read before setInput replaces the table contents, so it can be restored
    // afterwards.
    CcmsCcbApprovalTO selectedCcbApproval = null;
    if ((selectedObject != null) && (selectedObject instanceof CcmsCcbApprovalTO))
    {
      selectedCcbApproval = (CcmsCcbApprovalTO)selectedObject;
    }
    
    // The cache is already rebuilt at this point, so the paint and measure events raised by the
    // new input find their rows.
    viewer.setInput(ccbApprovals);
    
    // The new list may hold different objects, so the old selection is matched by id rather than
    // identity; setSelection with true also scrolls the row into view.
    if ((selectedCcbApproval != null) && (ccbApprovals != null))
    {
      for (CcmsCcbApprovalTO ccbApproval : ccbApprovals)
      {
        if (selectedCcbApproval.getId().equals(ccbApproval.getId()))
        {
          viewer.setSelection(new StructuredSelection(ccbApproval), true);
        }
      }
    }
  }
  
  /** 
   * {@inheritDoc}
   * 
   * @see net.fenvinex.common.ui.views.GenericEditorViewPart#cleanUpView()
   */
  public void cleanUpView()
  {
    // The input is cleared first so the table holds no items referring to the layouts that are
    // disposed next.
    viewer.setInput(null);
    TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
    textLayoutManagers.clear();
  }

  public void dispose()
  {
    // Releases the cached native layouts before the base class disposes the part.
    TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
    textLayoutManagers.clear();
    super.dispose();
  }

  
  /**
   * Action for editing a ccms_ccb_approval map.
   */
  class EditCcbApprovalAction extends RepeatableAction
  {
    /**
     * Set in preRepeatableRun from the viewer's first selected element and read by repeatableRun.
     */
    CcmsCcbApprovalTO ccbApproval;
    
    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.action.Action#Action(java.lang.String)
     */
    public EditCcbApprovalAction()
    {
      // Error dialogs are turned off; when repeatableRun gets an ERROR status, the error text is
      // shown inside the edit dialog instead.
      super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval"));
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval.error"));
      showDialogOnError(false);
    }

    /** 
     * {@inheritDoc}
     * 
     * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
     */
    @Override
    protected void preRepeatableRun(IStatus status)
    {
      //get the ccbApproval that is selected... 
      Object selectedObject = ((IStructuredSelection)viewer.getSelection()).getFirstElement();

      // Only a CcmsCcbApprovalTO is taken from the selection; anything else leaves the field as it
      // was.
      if (selectedObject instanceof CcmsCcbApprovalTO)
      {
        ccbApproval = (CcmsCcbApprovalTO)selectedObject;
      }
    }

    /** 
     * {@inheritDoc}
     * 
     * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
     */
    @Override
    protected void repeatableRun(IStatus status) throws Exception
    {
      // A CANCEL status does nothing. On ERROR the message is the action's error text plus ", "
      // and the exception message, for example "Could not save, timeout"; a null error text
      // becomes "null" through String.valueOf.
      if ((ccbApproval != null) && (status.getSeverity() != Status.CANCEL))
      {
        String dialogErrorMessage = null;
        if (status.getSeverity() == Status.ERROR)
        {
          String errorMessage = getErrorMessage();
          String reason = (status.getException() == null) ? "" : new StringBuilder(", ").append(status.getException().getMessage()).toString();

          dialogErrorMessage = new StringBuilder(String.valueOf(errorMessage)).append(reason).toString();
        }

        CcmsCcbApprovalEditDialog dialog = new CcmsCcbApprovalEditDialog(
            Display.getDefault().getActiveShell(), 
            Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval.dialog.title"), 
            Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.editCcbApproval.dialog.description"), 
            dialogErrorMessage);

        dialog.setBlockOnOpen(true);
        // The service is locked only when editing; the create action leaves this setting alone.
        dialog.setLockCcmsService(true);
        dialog.setCcbApproval(ccbApproval);

        // Only OK takes the dialog's approval and sends it with updateCcmsCcbApproval; any
        // exception from the call leaves repeatableRun.
        if (dialog.open() == Dialog.OK)
        {
          SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
          ccbApproval = dialog.getCcbApproval();
          webserviceClient.updateCcmsCcbApproval(ccbApproval); 
        }
      }
    }

    /** 
     * {@inheritDoc}
     * 
     * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
     */
    @Override
    protected void postRepeatableRun(IStatus status)
    {
      // Resetting the editor to its own input is done only on an OK status. The cast relies on the
      // current editor being an AdministrationUnitEditor, the only editor type ioep accepts.
      if ((status != null) && (status.getSeverity() == Status.OK))
      {
        //refresh the administration unit editor
        ((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
      }
    }
  } //end EditCcbApprovalAction
  
  
  /**
   * Action for creating a ccms_ccb_approval map.
   */
  class CreateCcbApprovalAction extends RepeatableAction
  {
    /**
     * A fresh empty approval is made in preRepeatableRun for each run, and it is replaced by the
     * dialog's approval on OK.
     */
    CcmsCcbApprovalTO ccbApproval;
    /**
     * Read from the editor through the adapter keyed by the primitive long class, so the editor
     * must answer for Long.TYPE.
     */
    Long administrationUnitId;
    
    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.action.Action#Action(java.lang.String)
     */
    public CreateCcbApprovalAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval"));
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval.error"));
      showDialogOnError(false);
    }

    /** 
     * {@inheritDoc}
     * 
     * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
     */
    @Override
    protected void preRepeatableRun(IStatus status)
    {
      //initialize a new ccbApproval...
      ccbApproval = new CcmsCcbApprovalTO();
      administrationUnitId = (Long)currentEditor.getAdapter(Long.TYPE);
    }

    /** 
     * {@inheritDoc}
     * 
     * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
     */
    @Override
    protected void repeatableRun(IStatus status) throws Exception
    {
      // Same status handling as the edit action: CANCEL skips, and ERROR folds the error text and
      // exception message into the dialog.
      if ((ccbApproval != null) && (status.getSeverity() != Status.CANCEL))
      {
        String dialogErrorMessage = null;
        if (status.getSeverity() == Status.ERROR)
        {
          String errorMessage = getErrorMessage();
          String reason = (status.getException() == null) ? "" : new StringBuilder(", ").append(status.getException().getMessage()).toString();

          dialogErrorMessage = new StringBuilder(String.valueOf(errorMessage)).append(reason).toString();
        }

        CcmsCcbApprovalEditDialog dialog = new CcmsCcbApprovalEditDialog(
            Display.getDefault().getActiveShell(), 
            Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval.dialog.title"), 
            Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.view.ccbApprovals.action.createCcbApproval.dialog.description"), 
            dialogErrorMessage);

        dialog.setBlockOnOpen(true);
        // The unit id is handed to the dialog so the new approval belongs to the current
        // administration unit.
        dialog.setAdministrationUnitId(administrationUnitId);
        dialog.setCcbApproval(ccbApproval);

        // Only OK sends the approval with createCcmsCcbApproval; Cancel creates nothing.
        if (dialog.open() == Dialog.OK)
        {
          SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
          ccbApproval = dialog.getCcbApproval();
          webserviceClient.createCcmsCcbApproval(ccbApproval); 
        }
      }
    }

    /** 
     * {@inheritDoc}
     * 
     * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
     */
    @Override
    protected void postRepeatableRun(IStatus status)
    {
      // The editor is reset only after a run that ended with an OK status.
      if ((status != null) && (status.getSeverity() == Status.OK))
      {
        //refresh the administration unit editor
        ((AdministrationUnitEditor)currentEditor).setInput(currentEditor.getEditorInput());
      }
    }
  } //end CreateCcbApprovalAction
  

  /** 
   * Opens a Edit CCB Approval dialog when the user double clicks on a CCB Approval in the table.
   */
  class CcmsServiceDoubleClickListener implements IDoubleClickListener
  {
    /**
     * Runs the edit action directly; it picks the approval from the current selection in
     * preRepeatableRun, and its enabled state from the menu is not checked here.
     */
    public void doubleClick(DoubleClickEvent event)
    {
      //edit the ccbApproval... 
      editCcbApprovalAction.run();
    }
  } //end CcmsServiceDoubleClickListener
  
  /**
   * Custom table item painting class.
   */
  class PaintListener implements Listener
  {

    /** 
     * {@inheritDoc}
     * 
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(Event e)
    {
      // Only items whose data is a CcmsCcbApprovalTO are drawn from the cache.
      if ((e.item != null) && (e.item instanceof TableItem) && (e.item.getData() != null) && (e.item.getData() instanceof CcmsCcbApprovalTO))
      {
        CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO)e.item.getData();
        TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(ccbApproval.getId());
        // The bound check keeps e.index within 0 to 5 for a six-cell row; for example, index 6
        // would be skipped.
        if ((textLayoutManagerRow != null) && (e.index <= (textLayoutManagerRow.length - 1)))
        {
          textLayoutManagerRow[e.index].handleEvent(e);
        }
      }
    }
  } //end PaintListener
  
  /**
   * Listener to handle measuring item heights in the table.
   */
  class MeasureItemListener implements Listener
  {

    /** 
     * {@inheritDoc}
     * 
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(Event e)
    {
      // The width check below runs for any table item, even when no cached row was found.
      if ((e.item != null) && (e.item instanceof TableItem))
      {
        if ((e.item.getData() != null) && (e.item.getData() instanceof CcmsCcbApprovalTO))
        {
          CcmsCcbApprovalTO ccbApproval = (CcmsCcbApprovalTO)e.item.getData();
          TextLayoutManager[] textLayoutManagerRow = textLayoutManagers.get(ccbApproval.getId());
          if ((textLayoutManagerRow != null) && (e.index <= (textLayoutManagerRow.length - 1)))
          {
            // The manager handles the measure event for its cell, and the width it reports is what
            // the column check below compares against.
            textLayoutManagerRow[e.index].handleEvent(e);
          }
        }
        
        //make each column the width of the longest entry
        if (viewer.getTable().getColumn(e.index).getWidth() < e.width)
        {
          viewer.getTable().getColumn(e.index).setWidth(e.width);
        }
      }
    }
  }
  
  /**
   * Provides access to the instance of this editor part object.
   */
  class AdministrationUnitInstanceOfEditorPart implements InstanceOfEditorPart
  {
    
    /** 
     * {@inheritDoc}
     * 
     * @see net.fenvinex.common.ui.views.InstanceOfEditorPart#isInstanceOf(org.eclipse.ui.IWorkbenchPart)
     */
    public boolean isInstanceOf(IWorkbenchPart editorPart)
    {
      // Any editor part that is not an AdministrationUnitEditor, including null, is rejected.
      return (editorPart instanceof AdministrationUnitEditor);
    }
  } //end AdministrationUnitInstanceOfEditorPart

}
