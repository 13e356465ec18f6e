/*
 * Shows the child registrations of the account in the active AccountEditor as a three-column
 * owner-drawn table: the child's name, the date labels, and the enrolment and withdrawal dates.
 * refreshViewFromEditor reads the registrations from the editor and builds one TextLayoutManager
 * per cell, kept in a map keyed by registration id. The paint and measure listeners draw each cell
 * from that map. Context-menu and double-click actions add, edit or delete a registration through
 * the web service client and then reload the editor, or open the child in its own editor. The
 * context menu also offers matching reports, filled with account and child ids.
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
import net.fenvinex.spikeclient.core.providers.EmptyLabelProvider;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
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
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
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

public class RegisteredChildrenViewOld extends
                GenericEditorViewPart {

        /**
         * Created in createPartControl, so every listener and action that reads it needs that
         * method to have run first.
         */
        private TableViewer viewer;
        /**
         * Returned by getInstanceOfEditorPartObject so the base view part can decide which editors
         * this view follows; here only AccountEditor.
         */
        private InstanceOfEditorPart ioep;
        /**
         * Column index of the last mouse-down inside a row, or null when the click hit no cell.
         * FocusTableColumnListener writes it and RegistrationDoubleClickListener reads it.
         */
        private Integer focusColumn = null;

        /**
         * All four actions are built in the constructor and reused for every context menu;
         * fillContextMenu only toggles whether they are enabled.
         */
        private OpenChildAction openChildAction;
        private AddRegistrationAction addRegistrationAction;
        private UpdateRegistrationAction editRegistrationAction;
        private DeleteRegistrationAction deleteRegistrationAction;
        /**
         * Registration id mapped to an array of three layouts, one per table column in column
         * order. Entries are disposed and replaced as a group on each refresh and disposed again
         * in dispose().
         */
        private Map<Long, TextLayoutManager[]> textLayoutManagers = new HashMap<Long, TextLayoutManager[]>();

        /**
         * Bold default font, used for the child's name and for both date values.
         */
        private TextStyle headingTextStyle;
        /**
         * Regular default font, used for the date labels in the middle column.
         */
        private TextStyle valueTextStyle;

        private Font headingFont;

        private Font valueFont;

        @Override
        public InstanceOfEditorPart getInstanceOfEditorPartObject() {
                return ioep;
        }

        @Override
        public void createPartControl(Composite parent) {
                // FULL_SELECTION lets a click anywhere on a row select it, which
                // FocusTableColumnListener and the double-click handling depend on.
                viewer = new TableViewer(parent, SWT.FULL_SELECTION
                                | SWT.BORDER);
                viewer.setLabelProvider(new EmptyLabelProvider());
                viewer.setContentProvider(new TOListContentProvider());

                Table table = viewer.getTable();
                // Each of the three columns starts 1 pixel wide; MeasureItemListener widens them
                // to fit the widest content measured.
                TableColumn column = new TableColumn(table, SWT.NONE);
                column.setWidth(1);
                column = new TableColumn(table, SWT.NONE);
                column.setWidth(1);
                column = new TableColumn(table, SWT.NONE);
                column.setWidth(1);

                // Cell content is drawn by the TextLayoutManagers through these PaintItem and
                // MeasureItem listeners, not by the label provider.
                table.addListener(SWT.PaintItem, new PaintListener());
                table.addListener(SWT.MeasureItem, new MeasureItemListener());
                createPopUpMenu(table);
                // This MouseDown listener records the clicked column so that a later double-click
                // can tell the name column from the others.
                viewer.getTable().addListener(SWT.MouseDown,
                                new FocusTableColumnListener());
                viewer.addDoubleClickListener(new RegistrationDoubleClickListener());

                super.createPartControl(parent);
        }

        @Override
        public void setFocus() {
        }

        @Override
        protected void fillContextMenu(IMenuManager menuManager) {
                // Edit, delete and open-child act on the current selection, so they are disabled
                // when nothing is selected. Add stays enabled because it needs only the editor's
                // account.
                boolean sel = viewer != null && !viewer.getSelection().isEmpty();
                editRegistrationAction.setEnabled(sel);
                deleteRegistrationAction.setEnabled(sel);
                openChildAction.setEnabled(sel);

                menuManager.add(addRegistrationAction);
                menuManager.add(editRegistrationAction);
                menuManager.add(deleteRegistrationAction);
                menuManager.add(new Separator());
                menuManager.add(openChildAction);

                // Now attach the available generate report actions
                ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
                // The pattern is case-insensitive and multi-line, so a report title matches when
                // one of its lines starts with "child" or "account.child"; for example "Child
                // list" or "ACCOUNT.CHILD summary".
                Set<String> reportList = reportClient.getList("(?i)(?m)^(child|account\\.child).*");
                if (!reportList.isEmpty()) {
                        // The account parameters are added only when an editor is active and
                        // adapts to AccountPlusTO; otherwise the reports get only the child ids,
                        // or no parameters at all.
                        AccountPlusTO accountPlusTO = this.currentEditor == null ? null : (AccountPlusTO) this.currentEditor.getAdapter(AccountPlusTO.class);
                        List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
                        if (accountPlusTO != null) {
                                NameValuePairTO reportParameter = new NameValuePairTO();
                                reportParameter.setName("admin_unit_id");
                                reportParameter.setValue(String.valueOf(accountPlusTO.getAccount().getAdministrationUnitId()));
                                reportParameters.add(reportParameter);

                                reportParameter = new NameValuePairTO();
                                reportParameter.setName("account_id");
                                reportParameter.setValue(String.valueOf(accountPlusTO.getAccount().getId()));
                                reportParameters.add(reportParameter);
                        }

                        // One "child_id" parameter is added per selected registration, so the list
                        // can hold repeated names. For example, selecting the children with ids 7
                        // and 9 gives admin_unit_id, account_id, child_id=7 and child_id=9.
                        if (sel) {
                                @SuppressWarnings("unchecked")
                                List<ChildRegistrationTO> selList = ((IStructuredSelection) viewer.getSelection()).toList();
                                for (ChildRegistrationTO child : selList) {
                                        NameValuePairTO reportParameter = new NameValuePairTO();
                                        reportParameter.setName("child_id");
                                        reportParameter.setValue(String.valueOf(child.getChildId()));
                                        reportParameters.add(reportParameter);
                                }
                        }

                        // Every report request receives the same parameter objects, so the values
                        // are identical across all generated report actions.
                        List<ReportRequestTO> reportRequestList = new ArrayList<ReportRequestTO>();
                        for (String reportTitle : reportList) {
                                ReportRequestTO reportRequest = new ReportRequestTO();
                                reportRequest.setId(reportTitle);
                                reportRequest.getReportParameters().addAll(reportParameters);
                                reportRequestList.add(reportRequest);
                        }

                        // Sorting with ReportRequestComparator fixes the submenu order; the
                        // matching report titles come from a Set that has no defined order.
                        Collections.sort(reportRequestList, new ReportRequestComparator());

                        IMenuManager reportMenu = new MenuManager(Messages.getString("reports"));
                        for (ReportRequestTO reportRequest : reportRequestList) {
                                GenerateReportAction generateReportAction = new GenerateReportAction(reportRequest);
                                reportMenu.add(generateReportAction);
                        }

                        // The separator and "reports" submenu appear only when at least one report
                        // title matched, so there is never an empty submenu.
                        menuManager.add(new Separator());
                        menuManager.add(reportMenu);
                }
        }

        @Override
        public void refreshViewFromEditor() {
                // Requires an active editor that adapts to AccountPlusTO; the base view part calls
                // this for the editors accepted by ioep.
                AccountPlusTO accountPlusTO = (AccountPlusTO) this.currentEditor
                                .getAdapter(AccountPlusTO.class);
                List<ChildRegistrationTO> registrations = accountPlusTO
                                .getChildRegistrations();

                // Old layouts are disposed before the map is cleared, because after clear()
                // nothing refers to them any more and they could no longer be released.
                TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
                textLayoutManagers.clear();
                // Layouts are built before setInput so that when the table measures and paints the
                // new rows, every row already has its entry. Each row makes three
                // createTextLayoutManager calls, and each call fetches the child from the web
                // service.
                for (ChildRegistrationTO registration : registrations) {
                        TextLayoutManager[] textLayoutManagerArray = new TextLayoutManager[3];
                        textLayoutManagerArray[0] = createTextLayoutManager(
                                        registration, 0);
                        textLayoutManagerArray[1] = createTextLayoutManager(
                                        registration, 1);
                        textLayoutManagerArray[2] = createTextLayoutManager(
                                        registration, 2);
                        textLayoutManagers.put(registration.getId(),
                                        textLayoutManagerArray);
                }

                // The selected registration is captured before setInput, because the new input
                // holds different objects and the old selection would not carry over.
                Object selObj = ((IStructuredSelection) viewer.getSelection())
                                .getFirstElement();
                ChildRegistrationTO selReg = null;
                if (selObj != null && selObj instanceof ChildRegistrationTO) {
                        selReg = (ChildRegistrationTO) selObj;
                }

                viewer.setInput(registrations);

                // The selection is restored by matching registration ids, since equals on the
                // transfer objects is not relied on. The second setSelection argument scrolls the
                // row into view.
                if (selReg != null && registrations != null) {
                        for (ChildRegistrationTO registration : registrations) {
                                if (selReg.getId().equals(registration.getId())) {
                                        viewer.setSelection(new StructuredSelection(registration), true);
                                }
                        }
                }
        }

        @Override
        public void cleanUpView() {
                // Only the rows are cleared; the cached layouts stay in the map until the next
                // refresh or dispose().
                viewer.setInput(null);
        }

        @Override
        public void dispose() {
                // The layouts wrap SWT TextLayout objects, which hold native resources and must be
                // released explicitly before the part goes away.
                TextLayoutManager.disposeTextLayouts(textLayoutManagers.values());
                super.dispose();
        }

        public RegisteredChildrenViewOld() {
                super();
                ioep = new AccountInstanceOfEditorPart();

                // Both fonts come from the JFace font registry, which owns them, so this view
                // never disposes them.
                headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
                valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
                // Foreground and background are left null so the text uses the table's default
                // colours.
                headingTextStyle = new TextStyle(headingFont, null, null);
                valueTextStyle = new TextStyle(valueFont, null, null);

                openChildAction = new OpenChildAction();
                addRegistrationAction = new AddRegistrationAction();
                editRegistrationAction = new UpdateRegistrationAction();
                deleteRegistrationAction = new DeleteRegistrationAction();
        }

        /**
         * This class is responsible of stating true for instance of AccountEditor
         * false otherwise.
         */
        class AccountInstanceOfEditorPart implements InstanceOfEditorPart {
                /**
                 * Subclasses of AccountEditor also match, and a null part returns false because
                 * instanceof is false for null.
                 */
                @Override
                public boolean isInstanceOf(IWorkbenchPart editor) {
                        if (editor instanceof AccountEditor) {
                                return true;
                        }
                        return false;
                }
        }

        /**
         * Builds the layout for one cell. Level 0 is the name column, 1 the label column and 2 the
         * date column. Any other level returns null. It must run on the UI thread, since
         * Display.getCurrent() returns null elsewhere.
         */
        private TextLayoutManager createTextLayoutManager(
                        ChildRegistrationTO registration, int level) {
                // Each layout gets a padding of 20 and half of that, 10, as its two spacing
                // arguments.
                int drawPadding = 20;
                SpikeWSClient wsClient = Activator.getDefault().getClient();

                // Fetched once per call, even for levels 1 and 2, which do not use the child.
                SimpleChildTO child = wsClient.getSimpleChildTO(registration.getChildId());
                TextLayoutManager textLayoutManager = null;
                switch (level) {
                case 0:
                        textLayoutManager = new TextLayoutManager(new TextLayout(
                                        Display.getCurrent()), drawPadding, drawPadding / 2);
                        // A child the service cannot find is shown as an empty cell rather than
                        // failing the whole refresh.
                        textLayoutManager.addTextLayoutString(
                                        child == null ? "" : child.getFirstNames() + " " + child.getLastName(),
                                                        headingTextStyle);
                        textLayoutManager.applyStyles();
                        break;
                case 1:
                        textLayoutManager = new TextLayoutManager(new TextLayout(
                                        Display.getCurrent()), drawPadding, drawPadding / 2);
                        // Two labels on two lines; level 2 writes its two dates on the same two
                        // lines so each date sits beside its label.
                        textLayoutManager
                                        .addTextLayoutString(
                                                        Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.label.enrolmentDate")
                                                                        + "\n",
                                                        valueTextStyle);
                        textLayoutManager
                                        .addTextLayoutString(
                                                        Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.label.withdrawlDate"),
                                                        valueTextStyle);
                        textLayoutManager.applyStyles();
                        break;
                case 2:
                        textLayoutManager = new TextLayoutManager(new TextLayout(
                                        Display.getCurrent()), drawPadding, drawPadding / 2);
                        // The date is formatted in MEDIUM style in the time zone carried by the
                        // value itself, not the local default. A missing enrolment date becomes an
                        // empty string, but the newline is still appended, so the withdrawal date
                        // stays on the second line.
                        String enrolmentDate = registration.getEnrolmentDate() == null ? ""
                                        : DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM,
                                                                registration
                                                                .getEnrolmentDate()
                                                                .toGregorianCalendar().getTimeZone())
                                                                .format(
                                                                                registration
                                                                                .getEnrolmentDate()
                                                                                .toGregorianCalendar()
                                                                                .getTime());
                        textLayoutManager.addTextLayoutString(enrolmentDate
                                        + "\n", headingTextStyle);
                        // A missing withdrawal date leaves the second line blank.
                        String withdrawalDate = registration.getWithdrawalDate() == null ? ""
                                        : DateFormatFactory.getDateInstance(SimpleDateFormat.MEDIUM,
                                                        registration
                                                        .getWithdrawalDate()
                                                        .toGregorianCalendar().getTimeZone())
                                                        .format(
                                                                        registration
                                                                        .getWithdrawalDate()
                                                                        .toGregorianCalendar()
                                                                        .getTime());
                        textLayoutManager.addTextLayoutString(withdrawalDate,
                                        headingTextStyle);
                        textLayoutManager.applyStyles();
                        break;
                }
                return textLayoutManager;
        }

        class PaintListener implements Listener {
                @Override
                public void handleEvent(Event event) {
                        // Rows whose data is not a ChildRegistrationTO are left to the table's own
                        // painting.
                        if (event.item != null && event.item instanceof TableItem
                                        && ((TableItem) event.item).getData() != null
                                        && ((TableItem) event.item).getData() instanceof ChildRegistrationTO) {
                                ChildRegistrationTO registration = (ChildRegistrationTO) ((TableItem) event.item)
                                                .getData();

                                TextLayoutManager[] textLayoutManagerArray = textLayoutManagers
                                                .get(registration.getId());
                                // The index check keeps a paint event for a column beyond the
                                // three stored layouts from indexing past the array. A
                                // registration with no map entry is skipped.
                                if (textLayoutManagerArray != null
                                                && event.index <= textLayoutManagerArray.length - 1) {
                                        textLayoutManagerArray[event.index]
                                                        .handleEvent(event);
                                }
                        }
                }
        }

        class MeasureItemListener implements Listener {
                @Override
                public void handleEvent(Event event) {
                        // The measured width comes from the layout manager for registration rows.
                        // For any other row the table's own measurement is used.
                        if (event.item != null && event.item instanceof TableItem) {
                                if (((TableItem) event.item).getData() != null
                                                && ((TableItem) event.item).getData() instanceof ChildRegistrationTO) {
                                        ChildRegistrationTO reg = (ChildRegistrationTO) ((TableItem) event.item)
                                                        .getData();

                                        TextLayoutManager[] textLayoutManagerArray = textLayoutManagers
                                                        .get(reg.getId());
                                        if (textLayoutManagerArray != null
                                                        && event.index <= textLayoutManagerArray.length - 1) {
                                                textLayoutManagerArray[event.index].handleEvent(event);
                                        }
                                }
                                // Columns only ever grow. For example, a column at 1 pixel grows
                                // to 140 for a row measuring 140, then stays at 140 when a later
                                // row measures 90.
                                if (viewer.getTable().getColumn(event.index).getWidth() < event.width) {
                                        viewer.getTable().getColumn(event.index).setWidth(event.width);
                                }
                        }
                }
        }

        class AddRegistrationAction extends Action {
                public AddRegistrationAction() {
                        super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.addRegistration"));
                }

                @Override
                public void run() {
                        // Needs an active editor that adapts to AccountPlusTO; the new
                        // registration is tied to that account before the dialog opens.
                        AccountPlusTO accountPlus = (AccountPlusTO) currentEditor
                                        .getAdapter(AccountPlusTO.class);
                        ChildRegistrationTO registration = new ChildRegistrationTO();
                        registration.setAccountId(accountPlus.getAccount().getId());

                        SpikeWSClient wsClient = Activator.getDefault().getClient();

                        try {
                                RegistrationEditDialog editDialog = new RegistrationEditDialog(Display
                                                .getDefault().getActiveShell(), Messages
                                                .getString("net.fenvinex.spikeclient.core.registration.create.title"),
                                                String
                                                .format(
                                                                Messages.getString("net.fenvinex.spikeclient.core.registration.create.description"),
                                                                accountPlus.getAccount().getName()), null);

                                // The account is fixed in the dialog because the registration
                                // always belongs to the account shown in this editor.
                                editDialog.setFixAccount(true);
                                editDialog.setChildRegistration(registration);
                                editDialog.setBlockOnOpen(true);
                                // Opening blocks until the dialog closes; nothing is sent to the
                                // service unless the user confirms with OK.
                                int retCode = editDialog.open();
                                if (retCode == Window.OK) {
                                        // After the create call, the editor is given a fresh input
                                        // for the same account id, so its data, and through it
                                        // this view, are loaded from the service again.
                                        wsClient.createChildRegistration(editDialog
                                                        .getChildRegistration());

                                        ((AccountEditor) currentEditor)
                                                        .setInput(new AccountEditorInput(editDialog
                                                                        .getChildRegistration().getAccountId()));
                                }
                        } catch (CoreException e) {
                                // A CoreException from the dialog or the service call is passed to
                                // handleException together with the localized create-error text.
                                handleException(
                                                Messages.getString("net.fenvinex.spikeclient.core.registration.create.error.description"),
                                                e);
                        }
                }
        }

        class UpdateRegistrationAction extends Action {
                public UpdateRegistrationAction() {
                        super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.updateRegistration"));
                }

                @Override
                public void run() {
                        // Only the first selected registration is edited, even if several rows are
                        // selected.
                        Object selObj = ((IStructuredSelection) viewer.getSelection())
                                        .getFirstElement();
                        if (selObj != null && selObj instanceof ChildRegistrationTO) {
                                ChildRegistrationTO registration = (ChildRegistrationTO) selObj;
                                SpikeWSClient wsClient = Activator.getDefault().getClient();

                                // The account and child are looked up only to build the dialog
                                // description; "Unknown" replaces either one that the service does
                                // not return.
                                SimpleAccountTO simpleAccount = wsClient
                                                .getSimpleAccountTO(registration.getAccountId());
                                SimpleChildTO simpleChild = wsClient.getSimpleChildTO(registration
                                                .getChildId());

                                try {
                                        RegistrationEditDialog editDialog = new RegistrationEditDialog(
                                                        Display.getDefault().getActiveShell(), Messages
                                                        .getString("net.fenvinex.spikeclient.core.registration.edit.title"),
                                                        String
                                                        .format(
                                                                        Messages.getString("net.fenvinex.spikeclient.core.registration.edit.description"),
                                                                        simpleChild == null ? "Unknown" : simpleChild
                                                                                        .getFirstNames()
                                                                                        + " "
                                                                                        + simpleChild.getLastName(),
                                                                        simpleAccount == null ? "Unknown"
                                                                                        : simpleAccount.getName()),
                                                        null);

                                        // The selected registration object itself is passed to the
                                        // dialog, and both account and child are locked, so only
                                        // the registration's other details can change.
                                        editDialog.setChildRegistration(registration);
                                        editDialog.setFixAccount(true);
                                        editDialog.setFixChild(true);
                                        editDialog.setBlockOnOpen(true);
                                        int retCode = editDialog.open();
                                        if (retCode == Window.OK) {
                                                // The edited registration is sent to the service and
                                                // then the editor reloads its account, which
                                                // discards any changes the user did not save.
                                                Activator.getDefault().getClient()
                                                                .updateChildRegistration(
                                                                                editDialog
                                                                                                .getChildRegistration());
                                                ((AccountEditor) currentEditor)
                                                                .setInput(new AccountEditorInput(editDialog
                                                                                .getChildRegistration().getAccountId()));
                                        }
                                } catch (CoreException e) {
                                        handleException(
                                                        Messages.getString("net.fenvinex.spikeclient.core.registration.edit.error.description"),
                                                        e);
                                }
                        }
                }
        }

        class DeleteRegistrationAction extends Action {
                public DeleteRegistrationAction() {
                        super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.removeRegistration"));
                }

                @Override
                public void run() {
                        // Only the first selected registration is removed, even if several rows
                        // are selected.
                        Object selObj = ((IStructuredSelection) viewer.getSelection())
                                        .getFirstElement();
                        if (selObj != null && selObj instanceof ChildRegistrationTO) {
                                ChildRegistrationTO registration = (ChildRegistrationTO) selObj;
                                SpikeWSClient wsClient = Activator.getDefault().getClient();

                                SimpleAccountTO simpleAccount = wsClient
                                                .getSimpleAccountTO(registration.getAccountId());
                                String accountName = simpleAccount == null ? "" : simpleAccount
                                                .getName();
                                SimpleChildTO simpleChild = wsClient.getSimpleChildTO(registration
                                                .getChildId());
                                // For the confirmation text the child is written as last name
                                // first, unlike the name column and the edit dialog.
                                String childName = simpleChild == null ? "" : simpleChild
                                                .getLastName()
                                                + " " + simpleChild.getFirstNames();

                                String title = Messages.getString("net.fenvinex.spikeclient.core.registration.delete.confirm.title");
                                String message = String
                                                .format(Messages
                                                                .getString("net.fenvinex.spikeclient.core.registration.delete.confirm.message"),
                                                                childName, accountName);
                                // When the user declines, the method returns before any service
                                // call and the editor is not reloaded.
                                if (!MessageDialog.openConfirm(getSite().getShell(), title,
                                                message)) {
                                        return;
                                }

                                try {
                                        // The delete uses the registration id. The editor is then
                                        // reloaded with the registration's account id so the table
                                        // drops the row.
                                        wsClient.deleteChildRegistration(registration.getId());
                                        ((AccountEditor) currentEditor)
                                                        .setInput(new AccountEditorInput(registration
                                                                        .getAccountId()));
                                } catch (CoreException e) {
                                        handleException(
                                                        Messages.getString("net.fenvinex.spikeclient.core.registration.delete.error.description"),
                                                        e);
                                }
                        }
                }
        }

        class OpenChildAction extends Action {
                public OpenChildAction() {
                        super(Messages.getString("net.fenvinex.spikeclient.core.account.view.registrations.action.openChild"));
                }

                @Override
                public void run() {
                        // Opens the child of the first selected registration; with no registration
                        // selected nothing happens.
                        Object selObj = ((IStructuredSelection) viewer.getSelection())
                                        .getFirstElement();
                        if (selObj != null && selObj instanceof ChildRegistrationTO) {
                                ChildRegistrationTO registration = (ChildRegistrationTO) selObj;

                                ChildEditorInput editorInput = new ChildEditorInput(registration
                                                .getChildId());

                                try {
                                        // The editor is opened first and the details view shown
                                        // after it, so the view can pick up the newly active child
                                        // editor. A PartInitException from either step goes to
                                        // handleException without a message.
                                        getSite().getPage().openEditor(editorInput,
                                                        ChildEditor.class.getName());

                                        getSite().getPage().showView(
                                                        ChildDetailsView.class.getName());
                                } catch (PartInitException e) {
                                        handleException(null, e);
                                }
                        }
                }
        }

        class FocusTableColumnListener implements Listener {
                @Override
                public void handleEvent(Event event) {
                        // Runs on every mouse-down. focusColumn is reset first so that a click
                        // outside any row leaves it null.
                        Point pt = new Point(event.x, event.y);
                        TableItem item = viewer.getTable().getItem(pt);
                        focusColumn = null;

                        if (item != null) {
                                // Columns are tested in index order and the first one whose cell
                                // bounds contain the point wins. For example, a click in the name
                                // cell of a row sets focusColumn to 0.
                                for (int colIndex = 0; colIndex < viewer.getTable()
                                                .getColumnCount(); colIndex++) {
                                        Rectangle rect = item.getBounds(colIndex);
                                        if (rect.contains(pt)) {
                                                focusColumn = colIndex;
                                                return;
                                        }
                                }
                        }
                }
        }

        class RegistrationDoubleClickListener implements IDoubleClickListener {
                @Override
                public void doubleClick(DoubleClickEvent event) {
                        // Relies on the mouse-down listener having run for the same click. Column
                        // 0 opens the child; any other column, or null when no cell was hit, opens
                        // the edit dialog.
                        if (focusColumn != null && focusColumn.intValue() == 0) {
                                openChildAction.run();
                        } else {
                                editRegistrationAction.run();
                        }
                }
        }
}
