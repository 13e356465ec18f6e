/*
 * Shows the registrations of the child open in the current child editor, one row per registration,
 * with columns for the account (its name and administration unit), the enrolment date and the
 * withdrawal date. The editor supplies a ChildPlusTO, whose registration list becomes the table
 * input and is re-applied on refresh. The actions to add, edit, delete and open a registration are
 * built once in the constructor and then shared by the context menu and the double-click handler.
 * A mouse-down listener records the clicked column in focusColumn, and the double-click handler
 * reads it to choose between editing and opening. Labels and sorting look up accounts and
 * administration units through the web service client for each cell or comparison.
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
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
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
import org.eclipse.jface.viewers.StyledString.Styler;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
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
 * Provides access to the accounts the child is registered in.
 */
public class RegisteredAccountsView extends GenericEditorViewPart {

    /**
     * Returned from getInstanceOfEditorPartObject; it matches only ChildEditor parts, so this view
     * pairs with child editors alone.
     */
    private InstanceOfEditorPart ioep = null;
    /**
     * Created in createPartControl, so it stays null until the part control exists;
     * fillContextMenu checks for that.
     */
    private TableViewer viewer = null;
    /**
     * Index of the column under the last mouse press on a row, in the table's column creation
     * order (0 is the account column). It is null when the press was outside every row cell.
     */
    private Integer focusColumn = null;

    /**
     * Create a new Account Registrations View.
     */
    public RegisteredAccountsView() {
        super();
        // The actions are created here, before any control exists, so the menu and the
        // double-click listener can use the same instances.
        ioep = new ChildInstanceOfEditorPart();
        openAccountAction = new OpenAccountAction();
        addRegistrationAction = new AddRegistrationAction();
        editRegistrationAction = new UpdateRegistrationAction();
        deleteRegistrationAction = new DeleteRegistrationAction();
    }

    @Override
    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return ioep;
    }

    @Override
    public void createPartControl(Composite parent) {
        parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

        // The outer composite is a single-column grid with no margins that fills the parent. It
        // holds the bordered composite that carries the table.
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

        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalSpan = 7;
        viewerComposite.setLayoutData(gridData);
        // TableColumnLayout shares the composite's width among the columns by the weights set
        // below, so the columns resize with the view.
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);

        // SWT.MULTI allows several rows to be selected; the context menu uses this to tell a
        // single selection from a multiple one.
        viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
        TableViewerColumn tableViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
        tableViewerColumn.setLabelProvider(new AccountNameLabelProvider());
        tableViewerColumn.getColumn().setMoveable(true);
        tableViewerColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.label.account"));
        // Weights 50, 25 and 25 give the account column half the width and each date column a
        // quarter, each with a minimum of 100 pixels. In a 600-pixel table that is 300, 150 and
        // 150.
        tableColumnLayout.setColumnData(tableViewerColumn.getColumn(), new ColumnWeightData(50, 100));
        tableViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
        tableViewerColumn.setLabelProvider(new EnrolmentDateLabelProvider());
        tableViewerColumn.getColumn().setMoveable(true);
        tableViewerColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.label.enrolmentDate"));
        tableColumnLayout.setColumnData(tableViewerColumn.getColumn(), new ColumnWeightData(25, 100));
        tableViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
        tableViewerColumn.setLabelProvider(new WithdrawalDateLabelProvider());
        tableViewerColumn.getColumn().setMoveable(true);
        tableViewerColumn.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.label.withdrawlDate"));
        tableColumnLayout.setColumnData(tableViewerColumn.getColumn(), new ColumnWeightData(25, 100));
        // The input is the child's list of ChildRegistrationTO objects, set in
        // refreshViewFromEditor and cleared in cleanUpView.
        viewer.setContentProvider(new TOListContentProvider());
        viewer.setComparator(new RegistrationsComparator());
        viewer.addDoubleClickListener(new RegistrationDoubleClickListener());
        // The listener runs on mouse-down, which comes before the double-click event, so
        // focusColumn is already set when RegistrationDoubleClickListener reads it.
        viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
        viewer.getTable().setHeaderVisible(true);
        createPopUpMenu(viewer.getTable());

        // The superclass is called last, after the table and its pop-up menu exist.
        super.createPartControl(parent);
    }

    @Override
    public void setFocus() {
    }

    /**
     * Fills the pop-up menu with the registration actions and, if any are
     * available, the account reports for the selection.
     * 
     * @param menuManager
     *          The menu to fill.
     */
    @Override
    protected void fillContextMenu(IMenuManager menuManager) {
        // With no viewer yet, the selection is taken as null, and every action that needs a
        // selection ends up disabled.
        List<ChildRegistrationTO> selectedObjects = viewer == null ? null :
            ((IStructuredSelection) viewer.getSelection()).toList();
        boolean isSelected = selectedObjects != null && selectedObjects.size() > 0;
        boolean multipleSelected = selectedObjects != null && selectedObjects.size() > 1;

        // Edit, delete and open act on one registration, so they are enabled only when exactly one
        // row is selected. Add needs no selection and is left as it is.
        editRegistrationAction.setEnabled(isSelected && !multipleSelected);
        deleteRegistrationAction.setEnabled(isSelected && !multipleSelected);
        openAccountAction.setEnabled(isSelected && !multipleSelected);

        menuManager.add(addRegistrationAction);
        menuManager.add(editRegistrationAction);
        menuManager.add(deleteRegistrationAction);
        menuManager.add(new Separator());
        menuManager.add(openAccountAction);

        ReportClient reportClient = Activator.getDefault().getReportClient();
        // The pattern matches report ids that start with "account" or "child.account", ignoring
        // case. With (?m), ^ may also match after a line break inside an id.
        Set<String> availableReports = reportClient.getList("(?i)(?m)^(account|child\\.account).*");
        if (!availableReports.isEmpty()) {
            // The child_id parameter is added only when the current editor can adapt to a
            // ChildPlusTO; with no editor, the reports get no child id.
            ChildPlusTO childPlus = currentEditor == null ? null : (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
            List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
            if (childPlus != null) {
                NameValuePairTO reportParameter = new NameValuePairTO();
                reportParameter.setName("child_id");
                reportParameter.setValue(String.valueOf(childPlus.getChild().getId()));
                reportParameters.add(reportParameter);
            }
            // Each selected registration adds an account_id parameter, plus an admin_unit_id when
            // the service returns its account. Two selected registrations whose accounts are both
            // found, together with a child, give 1 + 2 × 2 = 5 parameters.
            if (isSelected) {
                SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                for (ChildRegistrationTO registration : selectedObjects) {
                    SimpleAccountTO account = wsClient.getSimpleAccountTO(registration.getAccountId());
                    NameValuePairTO reportParameter = new NameValuePairTO();
                    reportParameter.setName("account_id");
                    reportParameter.setValue(String.valueOf(registration.getAccountId()));
                    reportParameters.add(reportParameter);
                    if (account != null) {
                        reportParameter = new NameValuePairTO();
                        reportParameter.setName("admin_unit_id");
                        reportParameter.setValue(String.valueOf(account.getAdministrationUnitId()));
                        reportParameters.add(reportParameter);
                    }
                }
            }
            // Every report request gets the same parameter list, so each report in the submenu is
            // run against the same child and accounts.
            List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
            for (String reportId : availableReports) {
                ReportRequestTO request = new ReportRequestTO();
                request.setId(reportId);
                request.getReportParameters().addAll(reportParameters);
                reportRequests.add(request);
            }
            // The requests are sorted with ReportRequestComparator before they are added, so the
            // submenu follows that order and not the set's iteration order.
            Collections.sort(reportRequests, new ReportRequestComparator());

            // The reports submenu and its separator are added only when at least one matching
            // report exists.
            IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
            for (ReportRequestTO reportRequest : reportRequests) {
                GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
                reportsMenu.add(reportAction);
            }
            menuManager.add(new Separator());
            menuManager.add(reportsMenu);
        }
    }

    @Override
    public void refreshViewFromEditor() {
        // The registrations are read again from the editor's ChildPlusTO on each refresh, so the
        // table follows whatever the editor now holds.
        ChildPlusTO child = ((ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class));
        List<ChildRegistrationTO> childRegistrations = child.getChildRegistrations();
        // The first selected element is kept before setInput replaces the rows. Only that one is
        // restored, so a multiple selection comes back as a single row at most.
        Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
        ChildRegistrationTO selectedRegistration = null;
        if (selectedObject != null && selectedObject instanceof ChildRegistrationTO) {
            selectedRegistration = (ChildRegistrationTO) selectedObject;
        }
        viewer.setInput(childRegistrations);

        if (selectedRegistration != null && childRegistrations != null) {
            for (ChildRegistrationTO childRegistration : childRegistrations) {
                // Rows are matched by id and not by identity, because the new list can hold
                // different objects for the same registration. setSelection with true also scrolls
                // the restored row into view.
                if (selectedRegistration.getId().equals(childRegistration.getId())) {
                    viewer.setSelection(new StructuredSelection(childRegistration), true);
                }
            }
        }
    }

    @Override
    public void cleanUpView() {
        // Clearing the input empties the table while no child editor is active.
        viewer.setInput(null);
    }

    /**
     * Determines whether a workbench part is a Child Editor or not.
     */
    class ChildInstanceOfEditorPart implements InstanceOfEditorPart
    {
        @Override
        public boolean isInstanceOf(IWorkbenchPart part)
        {
            // A plain instanceof test, so subclasses of ChildEditor match as well.
            return (part instanceof ChildEditor);
        }
    }

    /**
     * Creates a new registration for the child shown in the current editor.
     */
    class AddRegistrationAction extends Action
    {
        /**
         * Create a new Action with the appropriate text.
         */
        public AddRegistrationAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.addRegistration"));
        }

        @Override
        public void run()
        {
            // The new registration starts with only the current child's id. The dialog supplies
            // the rest.
            ChildPlusTO child = (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
            ChildRegistrationTO registration = new ChildRegistrationTO();
            registration.setChildId(child.getChild().getId());
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

            try
            {
                RegistrationEditDialog dialog = new RegistrationEditDialog(
                        Display.getDefault().getActiveShell(),
                        Messages.getString("net.fenvinex.spikeclient.core.registration.create.title"),
                        String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.create.description"),
                                child.getChild().getFirstNames() + " " + child.getChild().getLastName()),
                        null);
                // setFixChild keeps the child fixed to the one in the editor; the description
                // shows that child's first names and last name.
                dialog.setFixChild(true);
                dialog.setChildRegistration(registration);
                dialog.setBlockOnOpen(true);

                if (dialog.open() == Dialog.OK)
                {
                    // The registration is created from the dialog's result. The editor's input is
                    // then replaced with a new ChildEditorInput for the same child id.
                    wsClient.createChildRegistration(dialog.getChildRegistration());
                    ((ChildEditor) currentEditor).setInput(new ChildEditorInput(dialog.getChildRegistration().getChildId()));
                }
            }
            catch (CoreException e)
            {
                // CoreException from creating the registration or from resetting the editor input
                // is reported through handleException with the create-error text.
                handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.create.error.description"), e);
            }
        }
    }

    /**
     * Action to allow a child to be allocated to an Account.
     * 
     */
    private AddRegistrationAction addRegistrationAction;

    /**
     * Edits the selected registration.
     */
    class UpdateRegistrationAction extends Action
    {
        /**
         * Create a new Action with the appropriate text.
         */
        public UpdateRegistrationAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.updateRegistration"));
        }

        @Override
        public void run()
        {
            // Only the first selected element is used. The context menu enables this action only
            // for a single selection, but the double-click handler calls it whatever the
            // selection.
            Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
            if (selectedObject != null && selectedObject instanceof ChildRegistrationTO)
            {
                ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;
                SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                // The account and child are fetched only to build the dialog description; if
                // either lookup returns null, the "unknown" text is used instead.
                SimpleAccountTO account = wsClient.getSimpleAccountTO(registration.getAccountId());
                SimpleChildTO child = wsClient.getSimpleChildTO(registration.getChildId());

                try
                {
                    RegistrationEditDialog dialog = new RegistrationEditDialog(
                            Display.getDefault().getActiveShell(),
                            Messages.getString("net.fenvinex.spikeclient.core.registration.edit.title"),
                            String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.edit.description"),
                                    child == null ? Messages.getString("unknown") : child.getFirstNames() + " " + child.getLastName(),
                                            account == null ? Messages.getString("unknown") : account.getName()),
                            null);
                    dialog.setChildRegistration(registration);
                    // Account and child are both fixed, so the dialog can change only the other
                    // registration details, such as the dates.
                    dialog.setFixAccount(true);
                    dialog.setFixChild(true);
                    dialog.setBlockOnOpen(true);

                    if (dialog.open() == Dialog.OK)
                    {
                        // The edited registration is sent to the service, and the editor input is
                        // reset for its child, as the add action does.
                        net.fenvinex.spikeclient.webservices.Activator.getDefault().
                            getClient().updateChildRegistration(dialog.getChildRegistration());
                        ((ChildEditor) currentEditor).setInput(new ChildEditorInput(dialog.getChildRegistration().getChildId()));
                    }
                }
                catch (CoreException e)
                {
                    handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.edit.error.description"), e);
                }
            }
        }
    }

    /**
     * Action to update the child's registration.
     * 
     */
    private UpdateRegistrationAction editRegistrationAction;

    /**
     * Deletes the selected registration after confirmation.
     */
    class DeleteRegistrationAction extends Action
    {
        /**
         * Create a new Action with the appropriate text.
         */
        public DeleteRegistrationAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.removeRegistration"));
        }

        @Override
        public void run()
        {
            Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
            if (selectedObject != null && selectedObject instanceof ChildRegistrationTO)
            {
                ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;
                SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                SimpleAccountTO account = webserviceClient.getSimpleAccountTO(registration.getAccountId());
                // If either lookup returns null, an empty name goes into the confirmation text.
                // The child name here is last name first, unlike the add and edit dialogs.
                String accountName = account == null ? "" : account.getName();
                SimpleChildTO child = webserviceClient.getSimpleChildTO(registration.getChildId());
                String childName = child == null ? "" : child.getLastName() + " " + child.getFirstNames();
                String confirmTitle = Messages.getString("net.fenvinex.spikeclient.core.registration.delete.confirm.title");
                String confirmMessage = String.format(Messages.getString("net.fenvinex.spikeclient.core.registration.delete.confirm.message"), childName, accountName);
                // Nothing is deleted unless the user confirms. Cancelling leaves the registration
                // and the editor as they were.
                boolean deleteChildRegistration = MessageDialog.openConfirm(getSite().getShell(), confirmTitle, confirmMessage);

                if (deleteChildRegistration)
                {
                    try
                    {
                        // The registration is deleted by its id, and the editor input is then
                        // reset for the child. If the delete throws, the input is not reset.
                        webserviceClient.deleteChildRegistration(registration.getId());

                        ((ChildEditor) currentEditor).setInput(new ChildEditorInput(registration.getChildId()));
                    }
                    catch (CoreException e)
                    {
                        handleException(Messages.getString("net.fenvinex.spikeclient.core.registration.delete.error.description"), e);
                    }
                }
            }
        }
    }

    /**
     * The delete action used to remove the registration from the child.
     * 
     */
    private DeleteRegistrationAction deleteRegistrationAction;

    /**
     * Opens the account of the selected registration.
     */
    class OpenAccountAction extends Action
    {
        /**
         * Create a new Action with the appropriate text.
         */
        public OpenAccountAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.registrations.action.openAccount"));
        }

        @Override
        public void run()
        {
            // The action opens the account of the first selected registration only; with no
            // registration selected it does nothing.
            Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
            if (selectedObject != null && selectedObject instanceof ChildRegistrationTO)
            {
                ChildRegistrationTO registration = (ChildRegistrationTO) selectedObject;

                try
                {
                    // The account editor opens for the registration's account id, and then the
                    // account details view is shown. If opening the editor fails, the view is not
                    // shown.
                    getSite().getPage().openEditor(new AccountEditorInput(registration.getAccountId()), AccountEditor.class.getName());
                    getSite().getPage().showView(AccountDetailsView.class.getName());
                }
                catch (PartInitException e)
                {
                    // A null message is passed, so handleException gets only the PartInitException
                    // to report.
                    handleException(null, e);
                }
            }
        }
    }

    /**
     * The Action that is run when the Open Account popup menu selector is
     * selected.
     * 
     */
    private OpenAccountAction openAccountAction;
    
    /**
     * Records which column of the table was under the mouse when a button was
     * pressed, so that a following double click can act on that column.
     */
    class FocusTableColumnListener implements Listener
    {
        /**
         * Handle an event that occurred in a View Part.
         * 
         * @param event
         *          The event that arose on the View Part.
         */
        @Override
        public void handleEvent(Event event)
        {
            // The event's x and y are relative to the table. getItem returns null when the press
            // is below the last row or on the header.
            Point pt = new Point(event.x, event.y);
            TableItem item = viewer.getTable().getItem(pt);

            // Assume that no columns have been selected
            focusColumn = null;

            if (item != null)
            {
                for (int i = 0; i < viewer.getTable().getColumnCount(); i++)
                {
                    // getBounds(i) takes the column's creation index, so a column keeps the same
                    // index even after the user drags it to a new position.
                    Rectangle rect = item.getBounds(i);

                    // The point lies in this column, so remember its index
                    if (rect.contains(pt))
                    {
                        focusColumn = i;
                        // The search stops at the first column that contains the point.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Handles double clicks on a registration. A double click on a date column
     * edits the registration; otherwise the account is opened.
     */
    class RegistrationDoubleClickListener implements IDoubleClickListener
    {
        @Override
        public void doubleClick(DoubleClickEvent event)
        {
            // A double click on a date column (index 1 or 2) edits the registration. A double
            // click on the account column, or one whose press was not located in any cell, opens
            // the account.
            if (focusColumn != null && focusColumn != 0)
            {
                editRegistrationAction.run();
            }
            else
            {
                // Open the account details editor and related views.
                openAccountAction.run();
            }
        }
    }
    
    /**
     * A Styled cell label provider for the account details.
     */
    private static class AccountNameLabelProvider extends StyledCellLabelProvider {
        /**
         * Both stylers take their fonts from the JFace font registry: bold default font for the
         * account name, plain default font for the administration unit.
         */
        private final Styler accountNameStyler = new Styler() {
            @Override
            public void applyStyles(TextStyle textStyle) {
                textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
            }
        };
        private final Styler administrationUnitNameStyler = new Styler() {
            @Override
            public void applyStyles(TextStyle textStyle) {
                textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
            }
        };

        /**
         * Create a new Styled cell label provider for the account details.
         */
        public AccountNameLabelProvider() {
            super();
        }

        @Override
        public void update(ViewerCell cell) {
            Object element = cell.getElement();
            // Each cell update makes up to two lookups through the web service client, one for the
            // account and one for its administration unit.
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            ChildRegistrationTO childRegistration = (element instanceof ChildRegistrationTO) ? (ChildRegistrationTO) element : null;
            SimpleAccountTO account = childRegistration != null ? wsClient.getSimpleAccountTO(childRegistration.getAccountId()) : null;
            SimpleAdministrationUnitTO administrationUnit = account != null ? wsClient.getSimpleAdministrationUnitTO(account.getAdministrationUnitId()) : null;
            // When the account is found, the cell has two lines: the bold account name, then the
            // administration unit name or "unknown" when the unit lookup returns null.
            if (account != null) {
                StyledString styledString = new StyledString();
                styledString.append(account.getName(), accountNameStyler);
                styledString.append("\n", administrationUnitNameStyler);
                styledString.append(administrationUnit != null ? administrationUnit.getName() : Messages.getString("unknown"), administrationUnitNameStyler);
                // The cell text and its style ranges both come from the same StyledString, so the
                // bold range covers the account name only.
                cell.setText(styledString.toString());
                cell.setStyleRanges(styledString.getStyleRanges());
            } else {
                // With no account, the cell holds only the plain "unknown" text, without the
                // second line.
                cell.setText(Messages.getString("unknown"));
            }
            // The superclass update is called after the text and ranges are set, so the styled
            // text is what gets shown.
            super.update(cell);
        }

        @Override
        protected void measure(Event event, Object element) {
            super.measure(event, element);

            // Rows are given room for about two and a half lines of the current font. A 14-pixel
            // font gives 14 × 2.5 = 35; a 13-pixel font gives 32.5, which intValue truncates to
            // 32.
            event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 2.5).intValue();
        }
    }

    /**
     * A date label provider for the withdrawal date, shown in the medium date
     * format.
     */
    private static class WithdrawalDateLabelProvider extends StyledCellLabelProvider {
        private final Styler styler = new Styler() {
            @Override
            public void applyStyles(TextStyle textStyle) {
                textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
            }
        };

        /**
         * Create a new date label provider for the withdrawal date.
         */
        public WithdrawalDateLabelProvider() {
            super();
        }

        @Override
        public void update(ViewerCell cell) {
            Object element = cell.getElement();
            ChildRegistrationTO childRegistration = (element instanceof ChildRegistrationTO) ? (ChildRegistrationTO) element : null;
            if (childRegistration != null) {
                StyledString styledString;
                // The date is formatted in the medium style using the time zone carried by the
                // XMLGregorianCalendar, so it shows in that zone and not the client's. A missing
                // withdrawal date gives an empty string.
                String withdrawalDate = childRegistration.getWithdrawalDate() == null ? "" :
                    DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
                            childRegistration.getWithdrawalDate().toGregorianCalendar().getTimeZone()).
                            format(childRegistration.getWithdrawalDate().toGregorianCalendar().getTime());
                // The formatted date is followed by a line break, so the cell text has two lines
                // like the account column.
                styledString = new StyledString(withdrawalDate + "\n", styler);
                cell.setText(styledString.toString());
                cell.setStyleRanges(styledString.getStyleRanges());
            } else {
                cell.setText(Messages.getString("unknown\n"));
            }
            super.update(cell);
        }

        @Override
        protected void measure(Event event, Object element) {
            super.measure(event, element);

            // Same height rule as the account column, so rows stay equal height whichever column
            // is measured.
            event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 2.5).intValue();
        }
    }

    /**
     * A date label provider for the enrolment date, shown in the medium date
     * format.
     */
    private static class EnrolmentDateLabelProvider extends StyledCellLabelProvider {
        private final Styler styler = new Styler() {
            @Override
            public void applyStyles(TextStyle textStyle) {
                textStyle.font = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
            }
        };

        /**
         * Create a new date label provider for the enrolment date.
         */
        public EnrolmentDateLabelProvider() {
            super();
        }

        @Override
        public void update(ViewerCell cell) {
            Object element = cell.getElement();
            ChildRegistrationTO childRegistration = (element instanceof ChildRegistrationTO) ? (ChildRegistrationTO) element : null;
            if (childRegistration != null) {
                StyledString styledString;
                // Same formatting as the withdrawal column: medium style in the calendar's own
                // time zone, or an empty string when there is no enrolment date.
                String enrolmentDate = childRegistration.getEnrolmentDate() == null ? "" :
                    DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
                            childRegistration.getEnrolmentDate().toGregorianCalendar().getTimeZone()).
                            format(childRegistration.getEnrolmentDate().toGregorianCalendar().getTime());
                styledString = new StyledString(enrolmentDate + "\n", styler);
                cell.setText(styledString.toString());
                cell.setStyleRanges(styledString.getStyleRanges());
            } else {
                // When the element is not a registration, the "unknown" text is shown without a
                // line break.
                cell.setText(Messages.getString("unknown"));
            }
            super.update(cell);
        }

        @Override
        protected void measure(Event event, Object element) {
            super.measure(event, element);

            // Each row is made 2.5 font heights tall, truncated to whole pixels.
            event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * 2.5).intValue();
        }
    }

    /**
     * A comparator for the registrations. This comparator ensures that the mappings are sorted based on the account's name.
     */
    private class RegistrationsComparator extends ViewerComparator {
        /**
         * Create a new comparator for the registrations.
         */
        public RegistrationsComparator() {
            super();
        }

        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            // Pairs that are not both registrations compare as 0, which leaves their order to the
            // viewer.
            int result = 0;
            if ((e1 instanceof ChildRegistrationTO) && (e2 instanceof ChildRegistrationTO)) {
                SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                ChildRegistrationTO childRegistration1 = (ChildRegistrationTO) e1;
                ChildRegistrationTO childRegistration2 = (ChildRegistrationTO) e2;
                // Both accounts are fetched from the web service on every comparison, so sorting n
                // rows makes about two lookups for each of the n log n comparisons.
                SimpleAccountTO account1 = wsClient.getSimpleAccountTO(childRegistration1.getAccountId());
                SimpleAccountTO account2 = wsClient.getSimpleAccountTO(childRegistration2.getAccountId());
                String accountName1 = account1 != null ? account1.getName() : Messages.getString("unknown");
                String accountName2 = account2 != null ? account2.getName() : Messages.getString("unknown");
                // The names are compared without regard to case: "alpha" against "Beta" gives a
                // negative result, so alpha comes first. Accounts that are not found sort under
                // the localized "unknown" text.
                result = accountName1.compareToIgnoreCase(accountName2);
            }
            return result;
        }
    }
}
