/*
 * Shows the child registrations of the account open in an account editor as a three-column table
 * (child name, enrolment date, withdrawal date), with add, edit, delete, open-child and report
 * actions on them. In refreshViewFromEditor the inherited currentEditor supplies an AccountPlusTO,
 * and its registration list becomes the viewer input. The actions change registrations through the
 * web service client and then give the account editor a fresh AccountEditorInput for the same
 * account id. A mouse-down listener records the clicked column in the shared focusColumn field,
 * and the double-click listener reads it to choose between opening the child and editing the
 * registration. Child names, used for display and for sorting, are fetched from the web service
 * client by child id.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.RegistrationEditDialog;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.editors.AccountEditorInput;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.core.editors.ChildEditorInput;
import net.fenvinex.spikeclient.reporting.Activator;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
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
import org.eclipse.ui.PartInitException;

/**
 * View for displaying and managing an Account's ChildRegistrations.
 */
public class RegisteredChildrenView extends GenericEditorViewPart
{

   /**
    * Editor filter returned by getInstanceOfEditorPartObject, created once in the constructor.
    */
   private InstanceOfEditorPart ioep;
   private TableViewer viewer;
   /**
    * Index of the column under the last mouse-down on a table row, or null when that press missed
    * every row or cell. FocusTableColumnListener writes it and RegistrationDoubleClickListener
    * reads it.
    */
   private Integer focusColumn = null;
   
   /**
    * The four actions are created once and reused: fillContextMenu resets their enablement each
    * time it fills a menu, and the double-click listener runs two of them directly.
    */
   private OpenChildAction openChildAction;
   private AddRegistrationAction addRegistrationAction;
   private UpdateRegistrationAction editRegistrationAction;
   private DeleteRegistrationAction deleteRegistrationAction;
   
   /**
    * Bold default font for the child name column and plain default font for both date columns,
    * both taken from the JFace font registry in the constructor.
    */
   private Font headingFont;
   private Font valueFont;
   private Image yesImage;
   
   public RegisteredChildrenView()
   {
      ioep = new AccountInstanceOfEditorPart();
      
      headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
      valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
      
      openChildAction = new OpenChildAction();
      addRegistrationAction = new AddRegistrationAction();
      editRegistrationAction = new UpdateRegistrationAction();
      deleteRegistrationAction = new DeleteRegistrationAction(); 
            
   }
      
   public InstanceOfEditorPart getInstanceOfEditorPartObject()
   {
      return ioep;
   }
   
   public void createPartControl(Composite parent)
   {
      parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);
      
      // Content composite takes the parent's background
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
      
      // Composite for viewer and layout for column arrangement
      // --------------------------------------------------
      Composite viewerComposite = new Composite(composite, SWT.NONE);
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
             
      // Create table viewer and columns
      // --------------------------------------------------
      viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI);
      
      // Name column      
      TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
      viewerColumn.setLabelProvider(new ChildNameLabelProvider(headingFont));  
      viewerColumn.getColumn().setMoveable(true);
      viewerColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.label.child"));
      // TableColumnLayout shares width by weight with a 100-pixel minimum per column. With weights
      // 50:25:25, about 500 pixels of width gives roughly 250 to the names and 125 to each date.
      tableColumnLayout.setColumnData(viewerColumn.getColumn(), new ColumnWeightData(50,100));    
      
      // Enrolment date column
      viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
      viewerColumn.setLabelProvider(new EnrolmentDateLabelProvider(valueFont));
      viewerColumn.getColumn().setMoveable(true);
      viewerColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.label.enrolmentDate"));
      tableColumnLayout.setColumnData(viewerColumn.getColumn(), new ColumnWeightData(25,100));
      
      // Withdrawal date column
      viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
      viewerColumn.setLabelProvider(new WithdrawalDateLabelProvider(valueFont));
      viewerColumn.getColumn().setMoveable(true);
      viewerColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.label.withdrawlDate"));
      tableColumnLayout.setColumnData(viewerColumn.getColumn(), new ColumnWeightData(25,100));
      
      // The input given later is the account's List of ChildRegistrationTO, or null to clear the
      // table.
      viewer.setContentProvider(new TOListContentProvider());
      // Sorts rows by the child's display name; see RegistrationsComparator.
      viewer.setComparator(new RegistrationsComparator());
      viewer.addDoubleClickListener(new RegistrationDoubleClickListener());
      // Records which column a press landed in so that the double-click listener can tell a click
      // on the name from a click on a date.
      viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
      viewer.getTable().setHeaderVisible(true);
      
      // Add the context menu
      createPopUpMenu(viewer.getTable());
      
      super.createPartControl(parent);
   }

   public void setFocus()
   {
      // Nothing to do
   }

   protected void fillContextMenu(IMenuManager menuManager)
   {
      // A null viewer is treated as an empty selection.
      List<ChildRegistrationTO> selectedObjects = viewer == null ? null : ((IStructuredSelection) viewer.getSelection()).toList();
      boolean isSelected = (selectedObjects != null && selectedObjects.size() > 0);
      boolean multipleSelected = (selectedObjects != null && selectedObjects.size() > 1);
      
      // Edit, delete and open act on one registration, so they are enabled only when exactly one
      // row is selected. The add action is never disabled here.
      editRegistrationAction.setEnabled(isSelected && !multipleSelected);
      deleteRegistrationAction.setEnabled(isSelected && !multipleSelected);
      openChildAction.setEnabled(isSelected && !multipleSelected);
      
      menuManager.add(addRegistrationAction);
      menuManager.add(editRegistrationAction);
      menuManager.add(deleteRegistrationAction);
      menuManager.add(new Separator());
      menuManager.add(openChildAction);
      
      // Reports...
      ReportClient reportClient = Activator.getDefault().getReportClient();
      // Asks the report client for report ids matching a case-insensitive, multiline pattern that
      // starts with "child" or "account.child". For example, "account.child.summary" matches but
      // "accounts" does not. The separator and reports submenu are added only when something
      // matches.
      Set<String> availableReports = reportClient.getList("(?i)(?m)^(child|account\\.child).*");
      if (!availableReports.isEmpty())
      {
         // Fix the parameters
         AccountPlusTO accountPlusTO = currentEditor == null ? null : (AccountPlusTO) currentEditor
            .getAdapter(AccountPlusTO.class);         
         List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
         
         // Administration unit and account
         if (null != accountPlusTO) 
         {  
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("admin_unit_id");
            reportParameter.setValue(String.valueOf(accountPlusTO.getAccount().getAdministrationUnitId()));
            reportParameters.add(reportParameter);
            
            reportParameter = new NameValuePairTO();
            reportParameter.setName("account_id");
            reportParameter.setValue(String.valueOf(accountPlusTO.getAccount().getId()));
            reportParameters.add(reportParameter);
         }         
         
         // Add all child id's
         if (isSelected)
         {
            // Adds one child_id parameter per selected registration, in selection order. For
            // example, administration unit 3, account 12 and selected children 5 and 9 give
            // admin_unit_id=3, account_id=12, child_id=5, child_id=9.
            for (ChildRegistrationTO registration : selectedObjects)
            {
               NameValuePairTO reportParameter = new NameValuePairTO();
               reportParameter.setName("child_id");
               reportParameter.setValue(String.valueOf(registration.getChildId()));
               reportParameters.add(reportParameter);
            }
         }
         
         // Make the sorted list of available report requests
         List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
         for (String reportId: availableReports)         
         {
            ReportRequestTO request = new ReportRequestTO();
            request.setId(reportId);
            // Every request gets the same parameter objects, because addAll copies references from
            // the shared list, not the pairs themselves.
            request.getReportParameters().addAll(reportParameters);
            reportRequests.add(request);
         }
         // ReportRequestComparator fixes the order of the submenu items.
         Collections.sort(reportRequests, new ReportRequestComparator());
         
         // Make a reports menu and populate it
         IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
         for (ReportRequestTO reportRequest: reportRequests)
         {
            GenerateReportAction reportAction = new GenerateReportAction(reportRequest);          
            reportsMenu.add(reportAction);         
         }
         
         // And add the menu to the popup
         menuManager.add(new Separator());
         menuManager.add(reportsMenu);                  
      }      
   }

   /**
    * Loads the child registrations from the currently active editor input into the viewer.
    */
   public void refreshViewFromEditor()
   {         
      // Requires currentEditor to be set and to adapt to AccountPlusTO. The account's registration
      // list, possibly null, becomes the viewer input.
      AccountPlusTO account = (AccountPlusTO) currentEditor
         .getAdapter(AccountPlusTO.class);
      List<ChildRegistrationTO> childRegistrations = account.getChildRegistrations();
      
      // The selection is captured before setInput because the new input replaces the row objects.
      // Only the first selected registration is kept.
      Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
      ChildRegistrationTO selectedRegistration = null;
      if (selectedObject != null && selectedObject instanceof ChildRegistrationTO)
      {
         selectedRegistration = (ChildRegistrationTO) selectedObject;
      }
      
      viewer.setInput(childRegistrations);
      
      // Ensure selection maintained
      if (selectedRegistration != null && childRegistrations != null)
      {

         // The new list holds different TO instances, so the old selection is found again by
         // registration id. It is reapplied with reveal set to true so the row scrolls into view.
         // The selected registration's id must be non-null for equals to be called.
         for (ChildRegistrationTO childRegistration : childRegistrations)
         {
            if (selectedRegistration.getId().equals(childRegistration.getId()))
            {
               viewer.setSelection(new StructuredSelection(childRegistration), true);
            }
         }
      }      
   }

   /**
    * {@inheritDoc}
    */
   public void cleanUpView()
   {
      // Clear any display
      viewer.setInput(null);
   }

   /**
    * Accepts only AccountEditor parts. The add, edit and delete actions rely on this when they
    * cast currentEditor to AccountEditor.
    */
   class AccountInstanceOfEditorPart implements InstanceOfEditorPart
   {
      /**
       * {@inheritDoc}
       */
      public boolean isInstanceOf(IWorkbenchPart part)
      {
         return (part instanceof AccountEditor);
      }
   }

   class RegistrationDoubleClickListener implements IDoubleClickListener
   {     
      public void doubleClick(DoubleClickEvent e)
      {
         // A double-click whose last mouse-down fell in column 0, the child name column created
         // first, opens the child. Any other cell, or a null focusColumn, edits the registration.
         // Both actions use the first selected element and do nothing unless it is a registration.
         if (focusColumn != null && focusColumn.intValue() == 0)
         {
            openChildAction.run();
         }
         else
         {
            editRegistrationAction.run();
         }
      }
   }  
   
   class AddRegistrationAction extends Action
   {
      public AddRegistrationAction()
      {
         super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.addRegistration"));
      }
      
      public void run()
      {        
         // Requires an active account editor. The new registration is pre-linked to that editor's
         // account id, and the dialog is told to fix the account.
         AccountPlusTO account = (AccountPlusTO) currentEditor.getAdapter(AccountPlusTO.class);
                         
         ChildRegistrationTO registration = new ChildRegistrationTO();
         registration.setAccountId(account.getAccount().getId());
           
         SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                          
         try
         {
            RegistrationEditDialog dialog = new RegistrationEditDialog(
               Display.getDefault().getActiveShell(),
               Messages.getString("net.fenvinex.spikeclient.core.registration.create.title"),
               String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.create.description"),
                  account.getAccount().getName()), null);
            dialog.setFixAccount(true);
            dialog.setChildRegistration(registration);
            dialog.setBlockOnOpen(true);
            // Only on OK is the registration sent to createChildRegistration. The account editor
            // then gets a fresh AccountEditorInput built from the registration's account id.
            // Cancelling sends nothing.
            if (dialog.open() == Dialog.OK)
            {
               wsClient.createChildRegistration(dialog.getChildRegistration());
               ((AccountEditor)currentEditor).setInput(new AccountEditorInput(dialog.getChildRegistration().getAccountId()));
            }
         }
         catch (CoreException e)
         {
            // A CoreException raised in the try block is reported through handleException with the
            // localized create-error message.
            handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.create.error.description"), e);
         }
      }
   }
   
   class UpdateRegistrationAction extends Action
   {
      public UpdateRegistrationAction()
      {
         super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.updateRegistration"));
      }
      
      public void run()
      {
         // Edits only the first selected element. The context menu enables this action for a
         // single selection, but the double-click path runs it whatever is selected.
         Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
         if (selectedObject != null && selectedObject instanceof ChildRegistrationTO)
         {
            
            ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;

            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            // The account and child are fetched only to name them in the dialog description. A
            // null result shows the "unknown" message in its place.
            SimpleAccountTO account = wsClient.getSimpleAccountTO(registration.getAccountId());
            SimpleChildTO child = wsClient.getSimpleChildTO(registration.getChildId());
            
            try
            {
               RegistrationEditDialog dialog = new RegistrationEditDialog(
                  Display.getDefault().getActiveShell(),
                  Messages.getString("net.fenvinex.spikeclient.core.registration.edit.title"),
                  String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.edit.description"),
                     (child == null ? Messages.getString("unknown") : child.getFirstNames() + " " + child.getLastName()), 
                     (account == null ? Messages.getString("unknown") : account.getName())), null);
               dialog.setChildRegistration(registration);
               dialog.setFixAccount(true);
               dialog.setFixChild(true);
               dialog.setBlockOnOpen(true);
               // On OK the edited registration is sent with updateChildRegistration, and the
               // account editor is given a new input for the registration's account id.
               if (dialog.open() == Dialog.OK)
               {
                  net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient().updateChildRegistration(dialog.getChildRegistration());
                  ((AccountEditor) currentEditor).setInput(new AccountEditorInput(dialog.getChildRegistration().getAccountId()));
               }
            }
            catch (CoreException e)
            {
               handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.edit.error.description"), e);                     
            }
         }
      }
   }
   
   class DeleteRegistrationAction extends Action
   {
      public DeleteRegistrationAction()
      {
         super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.removeRegistration"));
      }
      
      public void run()
      {
         // Deletes only the first selected registration.
         Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
         if (selectedObject != null && selectedObject instanceof ChildRegistrationTO)
         {
                  
            ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;
            
            SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            SimpleAccountTO account = webserviceClient.getSimpleAccountTO(registration.getAccountId());
            // Names fall back to empty strings when a lookup returns null. The child appears as
            // last name, then first names, in the confirmation text.
            String accountName = account == null ? "" : account.getName();
            SimpleChildTO child = webserviceClient.getSimpleChildTO(registration.getChildId());
            String childName = child == null ? "" : child.getLastName() + " " + child.getFirstNames();
            
            // Confirm the deletion of the registration
            String confirmTitle = Messages.getString("net.fenvinex.spikeclient.core.registration.delete.confirm.title");
            String confirmMessage = String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.delete.confirm.message"), childName, accountName); 
            // Cancelling the confirmation returns before any service call is made.
            if (!MessageDialog.openConfirm(getSite().getShell(), confirmTitle, confirmMessage))
            {
               return;
            }
         
            // The editor is reloaded from the account id held by the local registration object,
            // which the service call does not clear.
            try
            {
               // Delete via the web service and reload the account        
               webserviceClient.deleteChildRegistration(registration.getId());
               ((AccountEditor)currentEditor).setInput(new AccountEditorInput(registration.getAccountId()));
            }
            catch (CoreException e)
            {
               handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.delete.error.description"), e);
            }
         }
      }
   }

   class OpenChildAction extends Action
   {
      public OpenChildAction()
      {
         super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.openChild"));
      }

      public void run()
      {
         // Get the selection
         Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
         // Refer to the Child
         if (selectedObject != null && selectedObject instanceof ChildRegistrationTO)
         {
            // Open the child in an editor
            ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;
            try
            {
               // Opens the child editor for the registration's child id, then brings up
               // ChildDetailsView. A PartInitException from either call goes to handleException
               // without a message.
               getSite().getPage().openEditor(new ChildEditorInput(registration.getChildId()), ChildEditor.class.getName());
               getSite().getPage().showView(ChildDetailsView.class.getName());
            }
            catch (PartInitException e)
            {
               handleException(null, e);
            }
         }
      }
   }
   
   /**
    * Renders the child as "first names last name" in the font given to the constructor. The child
    * is looked up through the web service client by id on every cell update. A non-registration
    * element, or a child lookup that returns null, shows the "unknown" message unstyled.
    */
   private static class ChildNameLabelProvider extends StyledCellLabelProvider
   {
      private final StyledString.Styler styler;

      public ChildNameLabelProvider(final Font font)
      {
         styler = new StyledString.Styler()
         {
            public void applyStyles(TextStyle textStyle)
            {
               textStyle.font = font;
            }
         };
      }

      public void update(ViewerCell cell)
      {
         // Get object to be displayed
         Object element = cell.getElement();
         StyledString styledString = null;

         SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
         ChildRegistrationTO childRegistration = (element instanceof ChildRegistrationTO ? (ChildRegistrationTO) element : null);
         SimpleChildTO child = (childRegistration != null ? wsClient.getSimpleChildTO(childRegistration.getChildId()) : null);

         if (child != null)
         {
            // Add the child name
            styledString = new StyledString(child.getFirstNames() + " " + child.getLastName(), styler);
            // The styler sets only the font, so its style range covers the whole name.
            cell.setText(styledString.toString());
            cell.setStyleRanges(styledString.getStyleRanges());
         }
         else
         {
            cell.setText(Messages.getString("unknown"));
         }
         super.update(cell);
      }

      protected void measure(Event event, Object element)
      {
         super.measure(event, element);
         // Row height is 1.5 times the font height, truncated to an int. A 15-pixel font gives
         // 22.5 and so 22-pixel rows. All three providers use this rule.
         event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
      }
   }

   /**
    * Shows the enrolment date in MEDIUM date style, formatted in the time zone carried by the XML
    * calendar value itself. A null date leaves the cell empty, and a non-registration element
    * shows "unknown".
    */
   private static class EnrolmentDateLabelProvider extends StyledCellLabelProvider
   {
      private final StyledString.Styler styler;

      public EnrolmentDateLabelProvider(final Font font)
      {
         styler = new StyledString.Styler()
         {
            public void applyStyles(TextStyle textStyle)
            {
               textStyle.font = font;
            }
         };
      }

      public void update(ViewerCell cell)
      {
         // Get object to be displayed
         Object element = cell.getElement();
         StyledString styledString = null;

         ChildRegistrationTO childRegistration = (element instanceof ChildRegistrationTO ? (ChildRegistrationTO) element : null);

         if (childRegistration != null)
         {
            // Add the enrolment date
            String enrolmentDate = childRegistration.getEnrolmentDate() == null ? "" : DateFormatFactory
                  .getDateInstance(
                        DateFormat.MEDIUM,
                        childRegistration.getEnrolmentDate().toGregorianCalendar().getTimeZone()).format(
                        childRegistration.getEnrolmentDate().toGregorianCalendar().getTime());
            styledString = new StyledString(enrolmentDate, styler);
            cell.setText(styledString.toString());
            cell.setStyleRanges(styledString.getStyleRanges());
         }
         else
         {
            cell.setText(Messages.getString("unknown"));
         }
         super.update(cell);
      }

      protected void measure(Event event, Object element)
      {
         super.measure(event, element);
         event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
      }
   }

   /**
    * Works like the enrolment provider but reads the withdrawal date. A null withdrawal date
    * leaves the cell blank rather than showing "unknown".
    */
   private static class WithdrawalDateLabelProvider extends StyledCellLabelProvider
   {
      private final StyledString.Styler styler;

      public WithdrawalDateLabelProvider(final Font font)
      {
         styler = new StyledString.Styler()
         {
            public void applyStyles(TextStyle textStyle)
            {
               textStyle.font = font;
            }
         };
      }

      public void update(ViewerCell cell)
      {
         // Get object to be displayed
         Object element = cell.getElement();
         StyledString styledString = null;

         ChildRegistrationTO childRegistration = (element instanceof ChildRegistrationTO ? (ChildRegistrationTO) element : null);

         if (childRegistration != null)
         {
            // Add the withdrawal date
            String withdrawalDate = childRegistration.getWithdrawalDate() == null ? "" : DateFormatFactory.getDateInstance(
                  DateFormat.MEDIUM,
                  childRegistration.getWithdrawalDate().toGregorianCalendar().getTimeZone()).format(
                  childRegistration.getWithdrawalDate().toGregorianCalendar().getTime());
            styledString = new StyledString(withdrawalDate, styler);
            cell.setText(styledString.toString());
            cell.setStyleRanges(styledString.getStyleRanges());
         }
         else
         {
            cell.setText(Messages.getString("unknown"));
         }
         super.update(cell);
      }

      protected void measure(Event event, Object element)
      {
         super.measure(event, element);
         event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 1.5).intValue();
      }
   }
   
   /**
    * On each mouse-down, finds the row under the pointer and stores the index of the first column
    * whose cell bounds on that row contain the point. Indices follow column creation order, so 0
    * stays the name column even after the user moves it.
    */
   class FocusTableColumnListener implements Listener
   {
      public void handleEvent(Event event)
      {
         Point pt = new Point(event.x, event.y);
         TableItem item = viewer.getTable().getItem(pt);
         // Cleared first so that a press on empty table space, or outside every cell, leaves null,
         // and a later double-click edits rather than opens.
         focusColumn = null;
         if (item != null)
         {
            for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++)
            {
               Rectangle columnRectangle = item.getBounds(columnIndex);
               if (columnRectangle.contains(pt))
               {
                  focusColumn = Integer.valueOf(columnIndex);
                  return;
               }
            }
         }         
      }
   }
   
   /**
    * Orders registrations by the child's "first names last name", ignoring case, and fetches both
    * children from the web service client on each comparison. A missing child sorts under the
    * "unknown" message text, and elements that are not both registrations compare equal. For
    * example, "anna Smith" sorts before "Ben Jones", because comparison starts with the first
    * names and ignores case.
    */
   private class RegistrationsComparator extends ViewerComparator
   {
      @Override
      public int compare(Viewer viewer, Object e1, Object e2)
      {
         int result = 0;

         if (e1 instanceof ChildRegistrationTO && e2 instanceof ChildRegistrationTO)
         {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            ChildRegistrationTO childRegistration1 = (ChildRegistrationTO) e1;
            ChildRegistrationTO childRegistration2 = (ChildRegistrationTO) e2;
            SimpleChildTO child1 = wsClient.getSimpleChildTO(childRegistration1.getChildId());
            SimpleChildTO child2 = wsClient.getSimpleChildTO(childRegistration2.getChildId());
            
            // Name: first, last - ASC             
            String childName1 = child1 != null ? (child1.getFirstNames() + " " + child1.getLastName()) : Messages.getString("unknown");
            String childName2 = child2 != null ? (child2.getFirstNames() + " " + child2.getLastName()) : Messages.getString("unknown");
            result = childName1.compareToIgnoreCase(childName2);            
         }
         return result;
      }
   }

}
