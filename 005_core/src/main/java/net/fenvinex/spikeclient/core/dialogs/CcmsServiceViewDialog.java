/*
 * Shows one CCMS service in a title-area dialog. The service name appears as a heading, one tab
 * lists its CCB approvals and a second tab lists its administration-unit associations. Callers
 * construct the dialog, call setCcmsService and then open it. setCcmsService fetches the
 * approvals, the associations and the service-type map through the shared web-service client,
 * createDialogArea builds the widgets, and display() pushes the loaded lists into the two table
 * viewers. Inner action classes open an edit or select dialog, send the change to the server, then
 * reload the affected list and call display() again so the tables follow the server state.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.TableColumn;

public class CcmsServiceViewDialog extends TitleAreaDialog
{
  /**
   * Held until create(), because the title area that shows them exists only after the dialog's
   * controls are built.
   */
  private String title;
  private String message;

  private Label ccmsServiceNameLabel;
  private TableViewer ccbApprovalsViewer;
  private TableViewer administrationUnitsViewer;

  /**
   * Null until setCcmsService is called; while it stays null, display() leaves the heading and
   * both tables empty.
   */
  private CcmsServiceTO ccmsServiceTO = null;
  /**
   * Both lists are replaced as a whole by the loaders and handed to the viewers as input, so a
   * reload followed by display() is enough to refresh a table.
   */
  private List<CcmsCcbApprovalTO> ccbApprovals;
  private List<AdministrationUnitCcmsServiceAssociationTO> ccmsServiceAdministrationUnitAssociations;
  /**
   * Starts as an empty map, so the service-type column yields empty text instead of failing if
   * rows render before loadCcmsServiceTypeMap replaces this instance.
   */
  private Map<Long,CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long,CcmsServiceTypeTO>();

  /**
   * The actions are built once in the constructor and shared by the context menus and double-click
   * handlers. They read the viewers only when run, so creating them before the widgets exist is
   * fine.
   */
  private CreateCcbApprovalAction createCcbApprovalAction;
  private EditCcbApprovalAction editCcbApprovalAction;
  private EditCcmsServiceAction editCcmsServiceAction;
  private CreateCcmsServiceAdministrationUnitAssociationAction createCcmsServiceAdministrationUnitAssociationAction;
  private DeleteCcmsServiceAdministrationUnitAssociationAction deleteCcmsServiceAdministrationUnitAssociationAction;

  public CcmsServiceViewDialog(Shell parentshell, String title, String message)
  {
    super(parentshell);
    this.title = title;
    this.message = message;
    this.editCcmsServiceAction = new EditCcmsServiceAction();
    this.createCcbApprovalAction = new CreateCcbApprovalAction();
    this.editCcbApprovalAction = new EditCcbApprovalAction();
    this.createCcmsServiceAdministrationUnitAssociationAction = new CreateCcmsServiceAdministrationUnitAssociationAction();
    this.deleteCcmsServiceAdministrationUnitAssociationAction = new DeleteCcmsServiceAdministrationUnitAssociationAction();
  }

  public CcmsServiceTO getCcmsService()
  {
    return this.ccmsServiceTO;
  }

  /**
   * The service must be non-null, since each loader reads its id. The three fetches run in order,
   * and a CoreException from any of them propagates, leaving only the fields assigned before it
   * updated. Call this before open() so createDialogArea has data to show; EditCcmsServiceAction
   * also calls it to refresh everything after an edit.
   */
  public void setCcmsService(CcmsServiceTO ccmsServiceTO) throws CoreException
  {
    this.ccmsServiceTO = ccmsServiceTO;
    loadCcbApprovals();
    loadCcmsServiceAdministrationUnitAssociations();
    loadCcmsServiceTypeMap();
  }

  @Override
  protected Control createDialogArea(Composite parent)
  {
    parent.getShell().setActive();

    GridData gridData;

    Composite tabComposite = new Composite(parent, SWT.NONE);
    gridData = new GridData(GridData.FILL_BOTH);
    tabComposite.setLayoutData(gridData);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    tabComposite.setLayout(layout);

    gridData = new GridData();
    gridData.horizontalSpan = layout.numColumns;
    gridData.grabExcessHorizontalSpace = true;
    // Double-clicking the heading label opens the service edit flow, the only way this dialog
    // offers to edit the service itself.
    this.ccmsServiceNameLabel = new Label(tabComposite, SWT.NONE);
    UIPreferencesUtil.apply(this.ccmsServiceNameLabel, gridData, UIPreferencesUtil.DIALOG_HEADING_PREFERENCE);
    this.ccmsServiceNameLabel.addListener(SWT.MouseDoubleClick, new Listener()
    {
      public void handleEvent(Event event)
      {
        editCcmsServiceAction.run();
      }
    });

    gridData = new GridData(GridData.FILL_BOTH);
    gridData.horizontalSpan = layout.numColumns;
    gridData.grabExcessHorizontalSpace = true;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalIndent = 10;
    // First tab holds the CCB approvals table, second the administration-unit table; each tab's
    // composite gets its own one-column grid.
    final TabFolder folder = new TabFolder(tabComposite, SWT.TOP);
    folder.setLayoutData(gridData);

    TabItem tabItem;

    tabItem = new TabItem(folder, SWT.NONE);
    Composite composite = new Composite(folder, SWT.NONE);
    gridData = new GridData(GridData.FILL_BOTH);
    composite.setLayoutData(gridData);
    tabItem.setControl(composite);
    tabItem.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.label.ccbApprovalsHeading"));

    layout = new GridLayout();
    layout.numColumns = 1;
    composite.setLayout(layout);

    gridData = new GridData();
    gridData.horizontalSpan = layout.numColumns;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    // The 200-pixel height hint makes the preferred size used by getInitialSize reserve table room
    // even when the list is short or empty.
    gridData.heightHint = 200;
    this.ccbApprovalsViewer = new TableViewer(composite);
    this.ccbApprovalsViewer.getTable().setLayoutData(gridData);
    this.ccbApprovalsViewer.setContentProvider(new TOListContentProvider());

    // Double-clicking a row edits the first selected approval, with the same action as the context
    // menu's edit entry.
    this.ccbApprovalsViewer.addDoubleClickListener(new IDoubleClickListener()
    {
      public void doubleClick(DoubleClickEvent event)
      {
        editCcbApprovalAction.run();
      }
    });

    TableViewerColumn column;

    // Column order is approval id, service-type acronym, start date, end date, and each label
    // provider serves exactly one column.
    column = new TableViewerColumn(this.ccbApprovalsViewer, SWT.NONE);
    column.setLabelProvider(this.new CcbApprovalIdLabelProvider());
    column = new TableViewerColumn(this.ccbApprovalsViewer, SWT.NONE);
    column.setLabelProvider(this.new CcbApprovalServiceTypeLabelProvider());
    column = new TableViewerColumn(this.ccbApprovalsViewer, SWT.NONE);
    column.setLabelProvider(this.new CcbApprovalStartDateLabelProvider());
    column = new TableViewerColumn(this.ccbApprovalsViewer, SWT.NONE);
    column.setLabelProvider(this.new CcbApprovalEndDateLabelProvider());

    MenuManager popUpMenuManager = new MenuManager();

    // With remove-all-when-shown, the menu is cleared before each showing and rebuilt by
    // menuAboutToShow, so item enablement always matches the current selection.
    popUpMenuManager.setRemoveAllWhenShown(true);
    popUpMenuManager.addMenuListener(new IMenuListener2()
    {
      public void menuAboutToShow(IMenuManager menuManager)
      {
        fillCcbApprovalsViewerContextMenu(menuManager);
      }

      public void menuAboutToHide(IMenuManager manager)
      {
      }
    });

    Menu popUpMenu = popUpMenuManager.createContextMenu(this.ccbApprovalsViewer.getTable());
    this.ccbApprovalsViewer.getTable().setMenu(popUpMenu);

    tabItem = new TabItem(folder, SWT.NONE);
    composite = new Composite(folder, SWT.NONE);
    gridData = new GridData(GridData.FILL_BOTH);
    composite.setLayoutData(gridData);
    tabItem.setControl(composite);
    tabItem.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.label.adminUnitsHeading"));

    layout = new GridLayout();
    layout.numColumns = 1;
    composite.setLayout(layout);

    gridData = new GridData();
    gridData.horizontalSpan = layout.numColumns;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.heightHint = 200;
    this.administrationUnitsViewer = new TableViewer(composite);
    this.administrationUnitsViewer.getTable().setLayoutData(gridData);
    this.administrationUnitsViewer.setContentProvider(new TOListContentProvider());

    // The administration-unit table has a single column, the unit name, resolved per row through
    // the client.
    column = new TableViewerColumn(this.administrationUnitsViewer, SWT.NONE);
    column.setLabelProvider(this.new AdministrationUnitNameLabelProvider());

    // Same rebuild-on-show scheme as the approvals menu, with the create and delete association
    // actions.
    popUpMenuManager = new MenuManager();

    popUpMenuManager.setRemoveAllWhenShown(true);
    popUpMenuManager.addMenuListener(new IMenuListener2()
    {
      public void menuAboutToShow(IMenuManager menuManager)
      {
        fillAdministrationUnitViewerContextMenu(menuManager);
      }

      public void menuAboutToHide(IMenuManager manager)
      {
      }
    });

    popUpMenu = popUpMenuManager.createContextMenu(this.administrationUnitsViewer.getTable());
    this.administrationUnitsViewer.getTable().setMenu(popUpMenu);

    // Runs after every widget exists, because display() writes to the label and both viewers; if
    // no service was set, the tables stay empty.
    display();

    return tabComposite;
  }

  @Override
  public void create()
  {
    // super.create() builds the title area, so setTitle and setMessage only take effect after it.
    super.create();
    setTitle(title);
    setMessage(message);
  }

  @Override
  protected Point getInitialSize()
  {
    // Passing -1 (SWT.DEFAULT) in both directions asks for the contents' preferred size. Padding
    // of 25 by 40 is then added and the width raised to at least 400. For example, 350 by 300
    // becomes 375 by 340, and then 400 by 340.
    Point point = getContents().computeSize(-1, -1);

    point.x += 25;
    point.y += 40;

    if (point.x < 400)
      point.x = 400;

    return point;
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent)
  {
    // Only a Close button is offered, and it is the default button.
    createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
  }

  @Override
  protected void buttonPressed(int buttonId)
  {
    // JFace's base buttonPressed acts only on the OK and Cancel ids, so Close is mapped to
    // okPressed here, which closes the dialog with the Window.OK return code.
    super.buttonPressed(buttonId);

    if (buttonId == IDialogConstants.CLOSE_ID)
      okPressed();
  }

  /**
   * Each loader fetches through the plugin's shared client, keyed by the current service id, and
   * throws CoreException on failure without touching the displayed tables.
   */
  private void loadCcbApprovals() throws CoreException
  {
    SpikeWSClient wsClient = Activator.getDefault().getClient();
    this.ccbApprovals = wsClient.getCcmsServiceCcbApprovals(this.ccmsServiceTO.getId());
  }

  private void loadCcmsServiceAdministrationUnitAssociations() throws CoreException
  {
    SpikeWSClient wsClient = Activator.getDefault().getClient();
    this.ccmsServiceAdministrationUnitAssociations = wsClient.getCcmsServiceAdministrationUnitAssociations(this.ccmsServiceTO.getId());
  }

  private void loadCcmsServiceTypeMap() throws CoreException
  {
    SpikeWSClient wsClient = Activator.getDefault().getClient();
    // Fetches the full type map keyed by type id, not one filtered to this service; the
    // service-type column looks approvals up in it.
    this.ccmsServiceTypeMap = wsClient.getCcmsServiceTypeMap();
  }

  private void display()
  {
    if (this.ccmsServiceTO != null)
    {
      this.ccmsServiceNameLabel.setText(this.ccmsServiceTO.getName());
      this.ccbApprovalsViewer.setInput(this.ccbApprovals);
      this.administrationUnitsViewer.setInput(this.ccmsServiceAdministrationUnitAssociations);

      // Columns are packed after the input is set, so their widths fit the new content; this
      // repeats on every refresh.
      for (TableColumn tableColumn : this.ccbApprovalsViewer.getTable().getColumns())
        tableColumn.pack();

      for (TableColumn tableColumn : this.administrationUnitsViewer.getTable().getColumns())
        tableColumn.pack();
    }
  }

  private void fillCcbApprovalsViewerContextMenu(IMenuManager menuManager)
  {
    // Edit is enabled only when exactly one row is selected, because the edit action uses only the
    // first selected element. Create is always added and enabled.
    boolean isSelected = (this.ccbApprovalsViewer != null && !this.ccbApprovalsViewer.getSelection().isEmpty());
    boolean multipleSelected = (this.ccbApprovalsViewer != null && ((IStructuredSelection) this.ccbApprovalsViewer.getSelection()).size() > 1);

    this.editCcbApprovalAction.setEnabled(isSelected && !multipleSelected);

    menuManager.add(this.createCcbApprovalAction);
    menuManager.add(this.editCcbApprovalAction);
  }

  private void fillAdministrationUnitViewerContextMenu(IMenuManager menuManager)
  {
    // Delete is enabled only for exactly one selected association, matching the delete action's
    // use of the first selected element.
    boolean isSelected = (this.administrationUnitsViewer != null && !this.administrationUnitsViewer.getSelection().isEmpty());
    boolean multipleSelected = (this.administrationUnitsViewer != null && ((IStructuredSelection) this.administrationUnitsViewer.getSelection()).size() > 1);

    this.deleteCcmsServiceAdministrationUnitAssociationAction.setEnabled(isSelected && !multipleSelected);

    menuManager.add(this.createCcmsServiceAdministrationUnitAssociationAction);
    menuManager.add(this.deleteCcmsServiceAdministrationUnitAssociationAction);
  }

  class EditCcmsServiceAction extends RepeatableAction
  {
    CcmsServiceTO ccmsService;

    public EditCcmsServiceAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcmsService"));

      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcmsService.error"));
      showDialogOnError(false);
    }

    /**
     * Captures the dialog's current service when the action starts, so repeatableRun edits that
     * snapshot.
     */
    protected void preRepeatableRun(IStatus status)
    {
      this.ccmsService = CcmsServiceViewDialog.this.ccmsServiceTO;
    }

    protected void repeatableRun(IStatus status) throws Exception
    {
      // Nothing happens when no service is set or the incoming status is CANCEL.
      if (this.ccmsService == null || status.getSeverity() == IStatus.CANCEL)
        return;

      String dialogErrorMessage = null;

      // With ERROR severity, the edit dialog shows the action's error text joined to the exception
      // message, e.g. "E" and "X" give "E, X"; without an exception it shows just "E".
      if (status.getSeverity() == IStatus.ERROR)
      {
        String errorMessage = getErrorMessage();
        String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
        dialogErrorMessage = errorMessage + reason;
      }

      CcmsServiceEditDialog dialog = new CcmsServiceEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcmsService.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcmsService.dialog.description"), dialogErrorMessage);
      dialog.setBlockOnOpen(true);
      dialog.setShowPassword(false);
      dialog.setCcmsService(this.ccmsService);
      // Only on OK is the edited object taken from the dialog and sent to the server; cancelling
      // leaves the server and the captured service unchanged.
      if (dialog.open() == Window.OK)
      {
        SpikeWSClient webserviceClient = Activator.getDefault().getClient();
        this.ccmsService = dialog.getCcmsService();
        webserviceClient.updateCcmsService(this.ccmsService);
      }
    }

    protected void postRepeatableRun(IStatus status)
    {
      // On an OK status, setCcmsService reloads all three lists with the edited service and
      // display() redraws the heading and tables. A CoreException from reloading is reported with
      // the action's error message.
      if (status != null && status.getSeverity() == IStatus.OK)
      {
        try
        {
          CcmsServiceViewDialog.this.setCcmsService(this.ccmsService);
          display();
        }
        catch (CoreException ce)
        {
          StatusUtil.handleException(getErrorMessage(), ce);
        }
      }
    }
  }

  class EditCcbApprovalAction extends RepeatableAction
  {
    CcmsCcbApprovalTO ccbApproval;

    public EditCcbApprovalAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcbApproval"));

      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcbApproval.error"));
      showDialogOnError(false);
    }

    /**
     * Takes the first selected element; a selection that is not an approval leaves the field as it
     * was.
     */
    protected void preRepeatableRun(IStatus status)
    {
      Object selectedObject = ((IStructuredSelection) CcmsServiceViewDialog.this.ccbApprovalsViewer.getSelection()).getFirstElement();

      if (selectedObject instanceof CcmsCcbApprovalTO)
        this.ccbApproval = (CcmsCcbApprovalTO) selectedObject;
    }

    protected void repeatableRun(IStatus status) throws Exception
    {
      if (this.ccbApproval == null || status.getSeverity() == IStatus.CANCEL)
        return;

      String dialogErrorMessage = null;

      if (status.getSeverity() == IStatus.ERROR)
      {
        String errorMessage = getErrorMessage();
        String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
        dialogErrorMessage = errorMessage + reason;
      }

      CcmsCcbApprovalEditDialog dialog = new CcmsCcbApprovalEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcbApproval.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.editCcbApproval.dialog.description"), dialogErrorMessage);
      dialog.setBlockOnOpen(true);
      // The edit dialog is told to lock the service and not to validate on display before the
      // selected approval is passed in.
      dialog.setLockCcmsService(true);
      dialog.setCcbApproval(this.ccbApproval);
      dialog.setValidateOnDisplay(false);
      if (dialog.open() == Window.OK)
      {
        SpikeWSClient webserviceClient = Activator.getDefault().getClient();
        this.ccbApproval = dialog.getCcbApproval();
        webserviceClient.updateCcmsCcbApproval(this.ccbApproval);
      }
    }

    protected void postRepeatableRun(IStatus status)
    {
      if (status != null && status.getSeverity() == IStatus.OK)
      {
        try
        {
          // Only the approval list is reloaded; the associations and the service-type map keep
          // their loaded values.
          CcmsServiceViewDialog.this.loadCcbApprovals();
          display();
        }
        catch (CoreException ce)
        {
          StatusUtil.handleException(getErrorMessage(), ce);
        }
      }
    }
  }

  class CreateCcbApprovalAction extends RepeatableAction
  {
    CcmsCcbApprovalTO ccbApproval;

    public CreateCcbApprovalAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcbApproval"));

      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcbApproval.error"));
      showDialogOnError(false);
    }

    /**
     * Each run starts with a fresh approval tied to this dialog's service, with the server's
     * currently authenticated user as the authorizing account.
     */
    protected void preRepeatableRun(IStatus status)
    {
      SpikeWSClient webserviceClient = Activator.getDefault().getClient();
      UserAccountTO userAccount = webserviceClient.getServerInfo().getAuthenticatedUser();

      this.ccbApproval = new CcmsCcbApprovalTO();
      this.ccbApproval.setCcmsServiceId(CcmsServiceViewDialog.this.ccmsServiceTO.getId());
      this.ccbApproval.setAuthorizingUserAccountId(userAccount.getId());
    }

    protected void repeatableRun(IStatus status) throws Exception
    {
      if (this.ccbApproval == null || status.getSeverity() == IStatus.CANCEL)
        return;

      String dialogErrorMessage = null;

      if (status.getSeverity() == IStatus.ERROR)
      {
        String errorMessage = getErrorMessage();
        String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
        dialogErrorMessage = errorMessage + reason;
      }

      CcmsCcbApprovalEditDialog dialog = new CcmsCcbApprovalEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcbApproval.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcbApproval.dialog.description"), dialogErrorMessage);
      dialog.setBlockOnOpen(true);
      dialog.setLockCcmsService(true);
      dialog.setCcbApproval(this.ccbApproval);
      // Unlike the edit action, this one leaves validate-on-display at the dialog's default, and
      // on OK it calls create rather than update on the server.
      if (dialog.open() == Window.OK)
      {
        SpikeWSClient webserviceClient = Activator.getDefault().getClient();
        this.ccbApproval = dialog.getCcbApproval();
        webserviceClient.createCcmsCcbApproval(this.ccbApproval);
      }
    }

    protected void postRepeatableRun(IStatus status)
    {
      if (status != null && status.getSeverity() == IStatus.OK)
      {
        try
        {
          CcmsServiceViewDialog.this.loadCcbApprovals();
          display();
        }
        catch (CoreException ce)
        {
          StatusUtil.handleException(getErrorMessage(), ce);
        }
      }
    }
  }

  class CreateCcmsServiceAdministrationUnitAssociationAction extends RepeatableAction
  {
    AdministrationUnitCcmsServiceAssociationTO association;

    public CreateCcmsServiceAdministrationUnitAssociationAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcmsServiceAdministrationUnitAssociation"));

      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcmsServiceAdministrationUnitAssociation.error"));
      showDialogOnError(false);
    }

    protected void preRepeatableRun(IStatus status)
    {
      // A fresh association carries only the service id; the administration unit is chosen in the
      // select dialog.
      this.association = new AdministrationUnitCcmsServiceAssociationTO();
      this.association.setCcmsServiceId(CcmsServiceViewDialog.this.ccmsServiceTO.getId());
    }

    protected void repeatableRun(IStatus status) throws Exception
    {
      if (this.association == null || status.getSeverity() == IStatus.CANCEL)
        return;

      SpikeWSClient webserviceClient = Activator.getDefault().getClient();
      String dialogErrorMessage = null;

      if (status.getSeverity() == IStatus.ERROR)
      {
        String errorMessage = getErrorMessage();
        String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage();
        dialogErrorMessage = errorMessage + reason;
      }

      AdministrationUnitsSelectDialog dialog = new AdministrationUnitsSelectDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcmsServiceAdministrationUnitAssociation.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.createCcmsServiceAdministrationUnitAssociation.dialog.description"), dialogErrorMessage);
      dialog.setBlockOnOpen(true);
      dialog.setAdministrationUnitId(this.association.getAdministrationUnitId());
      // The select dialog is offered only the units the server reports as associable with this
      // service, and starts from the association's current unit id.
      dialog.setAdministrationUnitIds(webserviceClient.getCcmsServiceAssociateableAdministrationUnits(this.association.getCcmsServiceId()));
      if (dialog.open() == Window.OK)
      {
        // The chosen unit id is written into the association before it is sent, so the server
        // receives both the service id and the unit id.
        this.association.setAdministrationUnitId(dialog.getAdministrationUnitId());
        webserviceClient.createAdministrationUnitCcmsServiceAssociation(this.association);
      }
    }

    protected void postRepeatableRun(IStatus status)
    {
      if (status != null && status.getSeverity() == IStatus.OK)
      {
        try
        {
          CcmsServiceViewDialog.this.loadCcmsServiceAdministrationUnitAssociations();
          display();
        }
        catch (CoreException ce)
        {
          StatusUtil.handleException(getErrorMessage(), ce);
        }
      }
    }
  }

  /**
   * A plain Action rather than a RepeatableAction: confirmation, delete and refresh all run
   * directly in run().
   */
  class DeleteCcmsServiceAdministrationUnitAssociationAction extends Action
  {
    public DeleteCcmsServiceAdministrationUnitAssociationAction()
    {
      super(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.deleteCcmsServiceAdministrationUnitAssociation"));
    }

    public void run()
    {
      // An empty selection gives null and a non-association element fails the instanceof check; in
      // both cases run() does nothing.
      Object selectedObject = ((IStructuredSelection) CcmsServiceViewDialog.this.administrationUnitsViewer.getSelection()).getFirstElement();

      if (selectedObject instanceof AdministrationUnitCcmsServiceAssociationTO)
      {
        AdministrationUnitCcmsServiceAssociationTO association = (AdministrationUnitCcmsServiceAssociationTO) selectedObject;
        boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.deleteCcmsServiceAdministrationUnitAssociation.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.deleteCcmsServiceAdministrationUnitAssociation.confirm.message"));

        // Declining the confirmation sends nothing to the server.
        if (confirmed)
        {
          try
          {
            SpikeWSClient wsClient = Activator.getDefault().getClient();

            // Deletes by association id, then reloads and redraws. If the delete throws, the
            // reload is skipped and the table keeps its old rows, and the failure is reported with
            // the delete error text.
            wsClient.deleteAdministrationUnitCcmsServiceAssociation(association.getId());
            CcmsServiceViewDialog.this.loadCcmsServiceAdministrationUnitAssociations();
            display();
          }
          catch (CoreException ce)
          {
            StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.ccmsService.viewDialog.action.deleteCcmsServiceAdministrationUnitAssociation.error"), ce);
          }
        }
      }
    }
  }

  /**
   * Shows the approval's own id text, or the localized "unknown" string for any row that is not an
   * approval.
   */
  class CcbApprovalIdLabelProvider extends ColumnLabelProvider
  {
    public String getText(Object element)
    {
      CcmsCcbApprovalTO ccbApproval = element instanceof CcmsCcbApprovalTO ? (CcmsCcbApprovalTO) element : null;

      return (ccbApproval != null) ? ccbApproval.getCcbApprovalId() : Messages.getString("unknown");
    }
  }

  class CcbApprovalStartDateLabelProvider extends ColumnLabelProvider
  {
    public String getText(Object element)
    {
      String returnValue = "";

      CcmsCcbApprovalTO ccbApproval = element instanceof CcmsCcbApprovalTO ? (CcmsCcbApprovalTO) element : null;

      // The start date is formatted in MEDIUM style in the time zone carried by the date value
      // itself, not the client's default zone; a missing date gives an empty cell.
      if (ccbApproval != null && ccbApproval.getStartDate() != null)
        returnValue = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, ccbApproval.getStartDate().toGregorianCalendar().getTimeZone()).format(ccbApproval.getStartDate().toGregorianCalendar().getTime());

      return returnValue;
    }
  }

  class CcbApprovalEndDateLabelProvider extends ColumnLabelProvider
  {
    public String getText(Object element)
    {
      String returnValue = "";

      CcmsCcbApprovalTO ccbApproval = element instanceof CcmsCcbApprovalTO ? (CcmsCcbApprovalTO) element : null;

      // Same formatting as the start-date column, applied to the end date; a missing end date
      // leaves the cell empty.
      if (ccbApproval != null && ccbApproval.getEndDate() != null)
        returnValue = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, ccbApproval.getEndDate().toGregorianCalendar().getTimeZone()).format(ccbApproval.getEndDate().toGregorianCalendar().getTime());

      return returnValue;
    }
  }

  class CcbApprovalServiceTypeLabelProvider extends ColumnLabelProvider
  {
    public String getText(Object element)
    {
      String returnValue = "";

      CcmsCcbApprovalTO ccbApproval = element instanceof CcmsCcbApprovalTO ? (CcmsCcbApprovalTO) element : null;

      if (ccbApproval != null)
      {
        // Resolves the approval's service-type id through the loaded map. An id not in the map, or
        // a map not yet loaded, gives empty text rather than an "unknown" marker.
        CcmsServiceTypeTO serviceType = ccmsServiceTypeMap.get(ccbApproval.getCcmsServiceTypeId());
        if (serviceType != null)
          returnValue = serviceType.getAcronym();
      }

      return returnValue;
    }
  }

  class AdministrationUnitNameLabelProvider extends ColumnLabelProvider
  {
    public String getText(Object element)
    {
      String returnValue = "";

      AdministrationUnitCcmsServiceAssociationTO association = element instanceof AdministrationUnitCcmsServiceAssociationTO ? (AdministrationUnitCcmsServiceAssociationTO) element : null;

      if (association != null)
      {
        // Each cell render asks the client for the unit by the association's unit id; a null
        // result leaves the cell empty.
        SimpleAdministrationUnitTO administrationUnit = Activator.getDefault().getClient().getSimpleAdministrationUnitTO(association.getAdministrationUnitId());
        if (administrationUnit != null)
          returnValue = administrationUnit.getName();
      }

      return returnValue;
    }
  }
}
