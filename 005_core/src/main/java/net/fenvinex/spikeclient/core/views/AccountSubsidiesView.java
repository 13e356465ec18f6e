/*
 * Shows a virtual, lazily paged table of the subsidies that belong to the account in the active
 * account editor, and offers context-menu actions to create, edit, delete, copy and paste
 * subsidies and to request matching reports. A system job, scheduled when the view becomes visible
 * or the editor asks for a refresh, runs its work on the UI thread: it reloads the subsidy types
 * from the web service and resets the viewer input. Resetting the input makes ContentProvider
 * clear its caches and fetch pages of subsidies by row index. Table rows are plain subsidy id
 * strings, and the label providers and menu logic look up the full record in accountSubsidyMap,
 * which is the provider's own LRU cache. Create, edit and paste open a wizard, send the request
 * and trigger another refresh once the status is OK.
 */
package net.fenvinex.spikeclient.core.views;

import java.text.DateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.SubsidyTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.editors.AccountEditor;
import net.fenvinex.spikeclient.core.wizards.BasicAccountSubsidyEditWizard;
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
import org.eclipse.jface.window.Window;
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
 * A view that displays a summary of all the subsidies of the account
 * shown in the current account editor.
 */
public class AccountSubsidiesView extends GenericEditorViewPart {

    /**
     * Identifiers for subsidy algorithms implemented by the API
     * -and thus their respective UI.
     * 
     * Need to be kept in sync with API identifiers.
     */
    public final static String BASIC_FEE_DISCOUNT = "BASIC_FEE_DISCOUNT";
    public final static String BASIC_FEE_PAYMENT = "BASIC_FEE_PAYMENT";
    public final static String BASIC_CCS_GAP_FEE_DISCOUNT = "BASIC_CCS_GAP_FEE_DISCOUNT";
    public final static String BASIC_CCS_GAP_FEE_PAYMENT = "BASIC_CCS_GAP_FEE_PAYMENT";
    
    /**
     * Provides a <code>Set</code> of subsidy algorithm identifiers
     * that are implemented by the UI.
     */
    public static final Set<String> KNOWN_SUBSIDY_ALGORITHMS;
    static {
        // An initial capacity of 4 with load factor 1 gives the backing table room for exactly
        // these four ids without a resize. The unmodifiable wrapper stops callers from changing
        // which algorithms the create menus and the edit action accept.
        Set<String> set = new HashSet<>(4, 1);
        set.add(BASIC_FEE_DISCOUNT);
        set.add(BASIC_FEE_PAYMENT);
        set.add(BASIC_CCS_GAP_FEE_DISCOUNT);
        set.add(BASIC_CCS_GAP_FEE_PAYMENT);
        KNOWN_SUBSIDY_ALGORITHMS = Collections.unmodifiableSet(set);
    }
    
    /**
     * When the view is hidden we need to cancel the background
     * <code>RefreshViewjob</code>.
     */
    boolean viewVisible = false;
    /**
     * Column index under the last mouse-down in the table, in creation order, or null when the
     * click did not hit a cell.
     */
    private Integer focusColumn = null;
    
    /**
     * Decides which workbench parts count as an account editor for this view; only AccountEditor
     * instances qualify.
     */
    private InstanceOfEditorPart ioep;
    /**
     * Single helper that every inner class uses to reach the current editor's account and the
     * viewer's selection of id strings.
     */
    private ViewUIAdaptor viewUIAdaptor = new ViewUIAdaptor();

    private TableViewer viewer;
    private CopyAction copyAction;
    private PasteAction pasteAction;
    private CreateAccountSubsidyAction createAction;
    private EditAccountSubsidyAction editAction;
    private DeleteAccountSubsidyAction deleteAction;
    private RefreshViewjob refreshViewjob;
    /**
     * Replaced in createPartControl by the content provider's LRU cache, so the label providers,
     * the menu code and fetchData all read and write the same map. A record that has been evicted
     * reads as null here.
     */
    private Map<String, SimpleAccountSubsidyTO> accountSubsidyMap;
    /**
     * Keyed by subsidy type id. The refresh job reloads it on every run, and the create, edit and
     * paste flows look types up in it.
     */
    private Map<String, SubsidyTypeTO> subsidyTypeMap;
    
    /**
     * Status icons come from the plugin image registry. futureImage is fetched under the same key
     * as activeImage, so future and active rows show the same icon.
     */
    private Image inactiveImage = Activator.getDefault().getImageRegistry().get("status_grey_16.png");
    private Image activeImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");
    private Image futureImage = Activator.getDefault().getImageRegistry().get("status_green_16.png");

    /**
     * Font applied to the status text through the styler in AccountSubsidyStatusLabelProvider.
     */
    private final Font valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);

    /**
     * Makes sure display trims the status column at most once for the lifetime of the view.
     */
    private boolean performedColumnResizeHack = false;
    /**
     * Id recorded by CopyAction and read by PasteAction and by the paste menu enablement. The
     * refresh job sets it back to null whenever the shown account changes.
     */
    private String copiedAccountSubsidyId = null;


    /**
     * Actions and the refresh job are created once here and reused for every menu and refresh.
     * Both maps are placeholders: accountSubsidyMap is swapped for the provider cache when the
     * controls are built, and subsidyTypeMap is replaced on each load.
     */
    public AccountSubsidiesView() {
        ioep = new AccountInstanceOfEditorPart();
        copyAction = new CopyAction();
        pasteAction = new PasteAction();
        createAction = new CreateAccountSubsidyAction();
        editAction = new EditAccountSubsidyAction();
        deleteAction = new DeleteAccountSubsidyAction();
        refreshViewjob = new RefreshViewjob();
        accountSubsidyMap = new HashMap<>();
        subsidyTypeMap = new HashMap<>();
    }

    
    
    /**
     * Load map of subsidy type identifiers to subsidy type.
     * @throws CoreException
     */
    private void loadSubsidyTypesMap() throws CoreException {
        // Builds the map from the full list of types. A null list gives an empty map, and null
        // entries or entries without an id are dropped. When two types share an id the merge
        // function keeps the first one seen: for types A then B, both with id "x", the map holds
        // A. If the client throws, the assignment is never reached and the previous map stays in
        // place.
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        List<SubsidyTypeTO> subsidyTypes = wsClient.getAllSubsidyTypes();
        subsidyTypeMap = subsidyTypes == null ? new HashMap<>(0) : 
            subsidyTypes
                .stream()
                .filter(st -> {
                    return st != null;
                })
                .filter(st -> {
                    return st.getId() != null;
                })
                .collect(Collectors.toMap(SubsidyTypeTO::getId, Function.identity(), (st1, st2) -> {
                    return st1;
                }, HashMap::new));
    }
    

    /* (non-Javadoc)
     * @see net.fenvinex.common.ui.views.GenericEditorViewPart#getInstanceOfEditorPartObject()
     */
    @Override
    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return ioep;
    }


    /* (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createPartControl(Composite parent) {

        // The grid has seven columns, and the single viewer composite below spans all of them, so
        // the table fills the whole view.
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

        /*
         * Account subsidies tableViewer
         */
        Composite viewerComposite = new Composite (composite, SWT.NONE);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalSpan = 7;
        viewerComposite.setLayoutData(gridData);

        // TableColumnLayout splits the width by weight, here 2, 2, 5, 3 and 3 out of 15, with each
        // column kept at least 100 pixels wide. For example, the description column gets a third
        // of the spare width.
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        // VIRTUAL lets the table create rows only when they become visible and ask
        // ContentProvider.updateElement for each index. MULTI allows multi-selection, which
        // fillContextMenu checks to disable single-item actions.
        viewer = new TableViewer(viewerComposite, SWT.VIRTUAL | SWT.MULTI | SWT.FULL_SELECTION);
        viewer.getTable().setHeaderVisible(true);

        TableViewerColumn column;

        // from
        column = new TableViewerColumn(viewer, SWT.NONE);
        // Columns are movable, but SWT's getColumn(index) still uses creation order, so index 4 in
        // display and the focus listener always means the status column.
        column.setLabelProvider(new EffectiveFromLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.tableColumn.effectiveFrom"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2, 100));

        // to
        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new EffectiveToLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.tableColumn.effectiveTo"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2, 100));

        // subsidy description
        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new AccountSubsidyDescriptionLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.tableColumn.description"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(5, 100));

        // child
        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new AccountSubsidyChildLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.tableColumn.child"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(3, 100));

        // status
        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new AccountSubsidyStatusLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.tableColumn.status"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(3, 100));

        // The provider's cache has to be read before any input is set, so that accountSubsidyMap
        // is the very map that fetchData fills and clearCache empties.
        ContentProvider provider = new ContentProvider(viewer);
        accountSubsidyMap = provider.getCachedAccountSubsidyMap();
        viewer.setContentProvider(provider);

        createPopUpMenu(viewer.getTable());

        viewer.addDoubleClickListener(new AccountSubsidyEntryDoubleClickListener());
        // A mouse-down records which column was clicked, before any double-click handling.
        viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());

        /*-- back to the parent --*/
        super.createPartControl(parent);

    }
    
    public void setFocus() {}

    /* (non-Javadoc)
     * @see net.fenvinex.common.ui.views.GenericEditorViewPart#fillContextMenu()
     */
    protected void fillContextMenu(IMenuManager menuManager) {
        // context ids
        String selectedAccountSubsidyId = viewUIAdaptor.getAccountSubsidyId();
        // The first selected id is resolved through the cache. When it is not cached, isSelected
        // is false and copy, edit and delete stay disabled even though a row is highlighted.
        SimpleAccountSubsidyTO selectedAccountSubsidy = 
                selectedAccountSubsidyId == null ? null :
                    this.accountSubsidyMap.get(selectedAccountSubsidyId);
        List<String> selectedAccountSubsidyIds = viewUIAdaptor.getSelectedAccountSubsidyIds();
        boolean isSelected = selectedAccountSubsidy != null;
        // Copy, edit and delete act on a single subsidy, so selecting two or more rows disables
        // them.
        boolean multipleSelected = selectedAccountSubsidyIds.size() > 1;
        // update actions
        copyAction.setEnabled(isSelected && !multipleSelected);
        // Paste depends only on an earlier copy, not on the current selection, so it can be used
        // with nothing selected.
        pasteAction.setEnabled(copiedAccountSubsidyId != null);
        // Short-circuit evaluation means getSubsidyAlgorithmId is only called once a record has
        // been found. Subsidies whose algorithm has no UI in KNOWN_SUBSIDY_ALGORITHMS cannot be
        // edited here.
        editAction.setEnabled(isSelected && !multipleSelected 
                && KNOWN_SUBSIDY_ALGORITHMS.contains(selectedAccountSubsidy.getSubsidyAlgorithmId()));
        deleteAction.setEnabled(isSelected && !multipleSelected);
        
        // create single subsidy context menu
        IMenuManager createMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.menu.create"));
        menuManager.add(createMenu);
        // Taken once so both the current and the old type groups are judged against the same day.
        LocalDate today = LocalDate.now();
        // A type counts as current when it has a start that is not after today and either no end
        // or an end that is not before today. A type that starts yesterday and ends today
        // qualifies; one that starts tomorrow goes to the old submenu instead.
        subsidyTypeMap.values()
            .stream()
            .filter(st -> {
                return st != null;
            })
            .filter(st -> {
                return st.getName() != null;
            })
            .filter(st -> {
                return KNOWN_SUBSIDY_ALGORITHMS.contains(st.getSubsidyAlgorithmId());
            })
            .filter(st -> {
                // from on or before today and end is null or on or after today
                return (st.getFrom() != null 
                        && !st
                            .getFrom()
                            .toGregorianCalendar()
                            .toZonedDateTime()
                            .toLocalDate()
                            .isAfter(today)) 
                    && (st.getTo() == null ||
                    !st
                        .getTo()
                        .toGregorianCalendar()
                        .toZonedDateTime()
                        .toLocalDate()
                        .isBefore(today));
            })
            .sorted((o1, o2) -> {
                // Names are compared case-insensitively, so "basic" and "Basic" sort together.
                // Null names were filtered out earlier, so compareToIgnoreCase never gets a null.
                return o1.getName().compareToIgnoreCase(o2.getName());
            })
            .forEach(st -> {
                // Each type gets its own action instance, because the action carries the type it
                // will create and uses the type name as its menu text.
                CreateAccountSubsidyAction createAction = new CreateAccountSubsidyAction();
                createAction.setSubsidyType(st);
                createMenu.add(createAction);
            });
        // create single subsidy context menu for subsidy types not valid today
        IMenuManager oldSubsidyTypeMenu = new MenuManager(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.menu.oldSubsidyType"));
        // The submenu for types that are not valid today is nested inside the create menu, not
        // added at the top level.
        createMenu.add(oldSubsidyTypeMenu);
        // Old types are those that start after today or end before today. A type with no start and
        // no past end lands in neither submenu, because the first filter needs a start and this
        // one needs a future start or a past end.
        subsidyTypeMap.values()
            .stream()
            .filter(st -> {
                return st != null;
            })
            .filter(st -> {
                return st.getName() != null;
            })
            .filter(st -> {
                return KNOWN_SUBSIDY_ALGORITHMS.contains(st.getSubsidyAlgorithmId());
            })
            .filter(st -> {
                // from after today or end before today
                return (st.getFrom() != null 
                        && st.getFrom()
                            .toGregorianCalendar()
                            .toZonedDateTime()
                            .toLocalDate()
                            .isAfter(today)) 
                    || (st.getTo() != null
                    && st.getTo()
                        .toGregorianCalendar()
                        .toZonedDateTime()
                        .toLocalDate()
                        .isBefore(today));
            })
            .sorted((o1, o2) -> {
                return o1.getName().compareToIgnoreCase(o2.getName());
            })
            .forEach(st -> {
                CreateAccountSubsidyAction createAction = new CreateAccountSubsidyAction();
                createAction.setSubsidyType(st);
                oldSubsidyTypeMenu.add(createAction);
            });
        
        menuManager.add(editAction);
        menuManager.add(deleteAction);
        
        // copy/paste
        menuManager.add(new Separator());
        menuManager.add(copyAction);
        menuManager.add(pasteAction);
        
        // reports
        ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
        // Report ids are matched case-insensitively and per line against names beginning with
        // "account.subsidies". If no report matches, the report section and its separator are left
        // out.
        Set<String> availableReports = reportClient.getList ("(?i)(?m)^(account\\.subsidies).*");
        if (!availableReports.isEmpty()) {
            
            // The editor adapter supplies the account. Without an editor or account, the reports
            // are still listed but have no admin_unit_id or group_id parameters.
            AccountPlusTO accountPlus = currentEditor == null ? null : (AccountPlusTO)currentEditor.getAdapter(AccountPlusTO.class);
            AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
            
            // parameter of report request:
            // * account
            // * maybe selected subsidy
            List<NameValuePairTO> reportParameters = new ArrayList<>();
            if (account != null) {
                NameValuePairTO reportParameter = new NameValuePairTO();
                reportParameter.setName("admin_unit_id");
                reportParameter.setValue(String.valueOf(account.getAdministrationUnitId()));
                reportParameters.add(reportParameter);
                reportParameter = new NameValuePairTO();
                reportParameter.setName("group_id"); //$NON-NLS-1$
                // group_id carries the account's own id, while admin_unit_id carries its
                // administration unit.
                reportParameter.setValue(String.valueOf(account.getId()));
                reportParameters.add(reportParameter);
            }
            // A start date is only passed when exactly one cached subsidy is selected. It is
            // converted by CommonUtil.toDateTimeNumber and sent as date_time_1.
            if (isSelected && !multipleSelected) {
                SimpleAccountSubsidyTO accountSubsidy = accountSubsidyMap == null ? null :
                    accountSubsidyMap.get(selectedAccountSubsidyIds.get(0));
                if (accountSubsidy != null && accountSubsidy.getFrom() != null) {
                    Long dateTime1Number = CommonUtil.toDateTimeNumber(accountSubsidy.getFrom().toGregorianCalendar());
                    NameValuePairTO reportParameter = new NameValuePairTO();
                    reportParameter.setName("date_time_1");
                    reportParameter.setValue(String.valueOf(dateTime1Number));
                    reportParameters.add(reportParameter);
                }
            }
            
            // create report requests
            List<ReportRequestTO> reportRequests = new ArrayList<>();
            // Every request receives the same parameter objects; only the report id differs
            // between requests.
            for (String reportId : availableReports) {
                ReportRequestTO request = new ReportRequestTO();
                request.setId(reportId);
                request.getReportParameters().addAll(reportParameters);
                reportRequests.add(request);
            }
            // The report submenu is ordered by ReportRequestComparator, not by the set's iteration
            // order.
            Collections.sort(reportRequests, new ReportRequestComparator());
            
            // create and add report menu
            IMenuManager reportsMenu = new MenuManager (Messages.getString("reports"));
            for (ReportRequestTO reportRequest : reportRequests) {
                GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
                reportsMenu.add(reportAction);
            }
            
            menuManager.add(new Separator());
            menuManager.add(reportsMenu);
            
        }
    }


    /**
     * This method can be called by editor to initiate a refresh of the view.
     */
    public void refreshViewFromEditor() {
        // Cancelling first keeps a pending run from stacking up with a new one. When the view is
        // hidden nothing else happens, and viewVisible schedules the refresh once the view is
        // shown again. When visible, the rows are emptied at once so stale data is not shown while
        // the job waits.
        refreshViewjob.cancel();
        if (viewVisible) {
            cleanUpView();
            refreshViewjob.schedule();
        }
    }

    /**
     * Runs on the UI thread from the refresh job. The selection has to be captured first, because
     * resetting the input clears the provider's caches and the rows that the selection refers to.
     */
    private void display() {

        // get current selection
        List<String> selectedAccountSubsidyIds = viewUIAdaptor.getSelectedAccountSubsidyIds();

        // reset input, reloading the content
        viewer.setInput(null);

        // restore selection
        viewUIAdaptor.setSelectedAccountSubsidyIds(selectedAccountSubsidyIds);

        // performedColumnResizeHack
        if (!performedColumnResizeHack && viewer.getTable().getColumn(4).getWidth() > 60) {
            // The flag is set before resizing, so the status column is trimmed only once. For
            // example, a width of 150 pixels becomes 120, while a column of 60 pixels or less is
            // left alone and the check repeats on later refreshes.
            performedColumnResizeHack = true;
            viewer.getTable().getColumn(4).setWidth(viewer.getTable().getColumn(4).getWidth() - 30);
        }
    }


    public void cleanUpView() {
        // Only the visible row count drops to zero; the provider's caches stay filled until the
        // next inputChanged clears them.
        viewer.setItemCount(0);
    }


    /* (non-Javadoc)
     * @see net.fenvinex.common.ui.views.GenericEditorViewPart#viewHidden()
     */
    protected void viewHidden() {
        // Cancelling here stops a scheduled refresh from running while the view cannot be seen.
        viewVisible = false;
        refreshViewjob.cancel();
    }


    /* (non-Javadoc)
     * @see net.fenvinex.common.ui.views.GenericEditorViewPart#viewVisible()
     */
    protected void viewVisible() {
        viewVisible = true;
        // A refresh is skipped when one is already running or when no account editor is active,
        // because fetchData would have no account to query.
        if (refreshViewjob.getState() != Job.RUNNING && currentEditor != null) {
            cleanUpView();
            refreshViewjob.schedule();
        }
    }


    // ===================================
    // Internal Classes
    // ===================================
    
    class FocusTableColumnListener implements Listener {
        /* (non-Javadoc)
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
         */
        public void handleEvent (Event event) {
            // Finds the row under the pointer, then tests each column's cell bounds in turn and
            // stops at the first cell that contains the point. A click below the last row, or
            // outside every cell, leaves focusColumn null.
            Point pt = new Point(event .x, event .y);
            TableItem item = viewer.getTable() .getItem(pt) ;
            focusColumn = null;
            if (item != null) {
                Rectangle columnRectangle;
                for (int columnIndex = 0; columnIndex < viewer.getTable() .getColumnCount(); columnIndex++) {
                    columnRectangle = item.getBounds(columnIndex);
                    if (columnRectangle .contains(pt)) {
                        focusColumn = columnIndex;
                        return;
                    }
                }
            }
        }
    }

    class EffectiveFromViewComparator extends ViewerComparator {
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public int compare(Viewer viewer, Object e1, Object e2) {
            int returnValue = 0;
            if (e1 instanceof AccountSubsidyTO && e2 instanceof AccountSubsidyTO) {
                AccountSubsidyTO entry1 = (AccountSubsidyTO)e1;
                AccountSubsidyTO entry2 = (AccountSubsidyTO)e2;
                /*-- newest first --*/
                returnValue = entry2.getFrom().compare(entry1.getFrom());
            } else {
                 returnValue = super.compare(viewer, e1, e2);
            }
            return returnValue;
        };
    }
    
    class AccountSubsidyEntryDoubleClickListener implements IDoubleClickListener {
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
         */
        public void doubleClick(DoubleClickEvent event) {
            // A double-click starts the same flow as the Edit menu item, acting on the first
            // selected id.
            editAction.run();
        }
    }
   
    /**
     * Reloads the view in the background. setSystem(true) keeps the job out of the normal progress
     * display.
     */
    class RefreshViewjob extends Job {

        /**
         * Account id shown by the last completed refresh, compared on the next run to decide
         * whether the copied subsidy id still applies.
         */
        private Long lastAccountId = null;

        public RefreshViewjob() {
            super(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.job.refresh"));
            setSystem(true);
        }

        /* (non-Javadoc)
         * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
         */
        protected IStatus run(IProgressMonitor monitor) {
            // Cancellation is checked only once, before the work moves to the UI thread. syncExec
            // blocks the job thread until the runnable finishes, and once the runnable has
            // started, cancel has no effect on it.
            if (!monitor.isCanceled()) {
                Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
                            AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
                            Long accountId = account == null ? null : account.getId();
                            // Switching from account 7 to account 9, or having no account, clears
                            // the copied id so a subsidy is not pasted into an unrelated account.
                            // Refreshing account 7 again keeps it.
                            if (accountId == null || !accountId.equals(lastAccountId)) {
                                copiedAccountSubsidyId = null;
                            }
                            // A failure to load types is reported but does not stop the refresh.
                            // The table is still rebuilt, and the previous type map stays in use.
                            try {
                                // load latest subsidy type map
                                loadSubsidyTypesMap();
                            } catch (CoreException ce) {
                                StatusUtil.handleException(ce.getMessage(), ce);
                            }
                            display();
                            // Recorded only after display so that the next run compares against
                            // the account that was actually shown.
                            lastAccountId = accountId;
                        }
                    });
            }
            
            // The job reports OK even when it was cancelled before starting or when loading types
            // failed.
            return Status.OK_STATUS;
        }
    }

    /**
     * Creates a subsidy of the type set through setSubsidyType. preRepeatableRun builds the blank
     * record, repeatableRun shows the wizard and calls the service, and postRepeatableRun
     * refreshes on success. PasteAction reuses this flow with a copied record instead of a blank
     * one.
     */
    class CreateAccountSubsidyAction extends RepeatableAction {
        
        /**
         * Set by preRepeatableRun and handed to the wizard, which locks the account only when the
         * record also has an account id.
         */
        boolean lockAccount = false;
        /**
         * Carries the record between the hooks. It is replaced with the wizard's result before the
         * create call, so if that call fails the entered values are still held for the next round.
         */
        AccountSubsidyPlusTO accountSubsidyPlus;
        SubsidyTypeTO subsidyType;
        

        /**
         * @param name
         */
        public CreateAccountSubsidyAction(String name) {
            super(name);
        }

        public CreateAccountSubsidyAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.create")); //$NON-NLS-1$
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.create.error")); //$NON-NLS-1$
        }

        /* (non-Javadoc)
         * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
         */
        protected void preRepeatableRun (IStatus status) {

            // An active account editor holding an account is required here, because
            // account.getId() is dereferenced without a check.
            AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
            AccountTO account = accountPlus == null ? null : accountPlus.getAccount();

            /*-- prepare new entry with default from --*/
            accountSubsidyPlus = new AccountSubsidyPlusTO();
            accountSubsidyPlus.setAccountSubsidy(new AccountSubsidyTO());
            accountSubsidyPlus.getAccountSubsidy().setAccountId(account.getId());
            // The default start comes from CommonUtil.setToStartOfWorkingWeek applied to the
            // current time, then converted to an XML calendar.
            accountSubsidyPlus.getAccountSubsidy().setFrom(CommonUtil.toXmlCalendar(CommonUtil.setToStartOfWorkingWeek(Calendar.getInstance())));
            // setSubsidyType must have been called first; the type's id ties the new subsidy to
            // the chosen type.
            accountSubsidyPlus.getAccountSubsidy().setSubsidyTypeId(subsidyType.getId());
            // Starts with an empty basic part for the wizard to fill in.
            accountSubsidyPlus.setBasicAccountSubsidy(new BasicAccountSubsidyTO());

            lockAccount = true;
        }

        protected void repeatableRun(IStatus status) throws Exception {
            
            showDialogOnError(true);

            // A CANCEL status ends the flow without showing a dialog, and so does a missing
            // record.
            if (accountSubsidyPlus != null && status.getSeverity() != IStatus.CANCEL) {

                String dialogErrorMessage = null;

                // On an ERROR status the wizard opens with the action's error text followed by ",
                // " and the exception message, for example "<error text>, <reason>". With no
                // exception only the error text is shown.
                if (status.getSeverity() == IStatus.ERROR) {
                    String errorMessage = getErrorMessage();
                    String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
                    dialogErrorMessage = errorMessage + reason;
                }
                
                BasicAccountSubsidyEditWizard wizard = new BasicAccountSubsidyEditWizard();
                wizard.setErrorMessage(dialogErrorMessage);
                wizard.setAccountSubsidyPlus(accountSubsidyPlus);
                wizard.setSubsidyType(subsidyType);
                // The account field is locked only when the record already carries an account id,
                // which preRepeatableRun sets from the current account.
                wizard.setLockAccount(lockAccount && accountSubsidyPlus.getAccountSubsidy().getAccountId() != null);
                WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
                wizardDialog.create();
                // OK builds a create request from the wizard's record and sets an OK status. Any
                // other result sets CANCEL, so postRepeatableRun will not refresh.
                if (wizardDialog.open() == Window.OK) {
                    showDialogOnError(false);
                    accountSubsidyPlus = wizard.getAccountSubsidyPlus();
                    BasicAccountSubsidyCreateRequestTO createRequest = new BasicAccountSubsidyCreateRequestTO();
                    createRequest.setAccountSubsidy(accountSubsidyPlus.getAccountSubsidy());
                    createRequest.setBasicAccountSubsidy(accountSubsidyPlus.getBasicAccountSubsidy());
                    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                    wsClient.createBasicAccountSubsidy(createRequest);
                    getStatusAdapter().setStatus(Status.OK_STATUS);
                } else {
                    getStatusAdapter().setStatus(Status.CANCEL_STATUS);
                }
            }
        }

        /**
         * Only a successful create refreshes the table; errors and cancels leave it as it was.
         */
        protected void postRepeatableRun(IStatus status) {
            if (status != null && status.getSeverity() == IStatus.OK) {
                refreshViewFromEditor();
            }
        }
        
        public SubsidyTypeTO getSubsidyType() { 
            return subsidyType; 
        }
        
        /**
         * The type's name becomes the menu text, so a type must be given before the action is
         * added to a menu.
         */
        public void setSubsidyType(SubsidyTypeTO subsidyType) { 
            this.subsidyType = subsidyType; 
            setText(subsidyType.getName());
        }

    }

    /**
     * Edits the first selected subsidy. The record is reloaded from the service rather than taken
     * from the cached table summary, then edited in the wizard and sent as a full update.
     */
    class EditAccountSubsidyAction extends RepeatableAction {
        
        boolean lockAccount = false;
        private AccountSubsidyPlusTO accountSubsidyPlus;

        public EditAccountSubsidyAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.edit")); //$NON-NLS-1$
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.edit.error")); //$NON-NLS-1$
        }

        /* (non-Javadoc)
         * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
         */
        protected void preRepeatableRun (IStatus status) {
            // get selected subsidy
            String accountSubsidyId = viewUIAdaptor.getAccountSubsidyId();
            // Cleared first so a failed or skipped lookup cannot reuse the record from an earlier
            // run. With null, repeatableRun does nothing.
            accountSubsidyPlus = null;

            if (accountSubsidyId != null) {
                try {
                    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                    accountSubsidyPlus = wsClient.getAccountSubsidy (accountSubsidyId);
                } catch (CoreException ce) {
                    StatusUtil.handleException(ce.getMessage(), ce);
                }
            }

            // Set on every run, so the wizard locks the account whenever the fetched record has an
            // account id.
            lockAccount = true;
        }

        protected void repeatableRun(IStatus status) throws Exception {
            
            showDialogOnError(true);

            if (accountSubsidyPlus != null && status.getSeverity() != IStatus.CANCEL) {

                String dialogErrorMessage = null;

                if (status.getSeverity() == IStatus.ERROR) {
                    String errorMessage = getErrorMessage();
                    String reason = status.getException() == null ? "" : (", " + status.getException().getMessage());
                    dialogErrorMessage = errorMessage + reason;
                }
                
                BasicAccountSubsidyEditWizard wizard = new BasicAccountSubsidyEditWizard();
                wizard.setErrorMessage(dialogErrorMessage);
                wizard.setAccountSubsidyPlus(accountSubsidyPlus);
                // The type is looked up in the map loaded by the last refresh. A type id missing
                // from that map hands the wizard null.
                wizard.setSubsidyType(subsidyTypeMap.get(accountSubsidyPlus.getAccountSubsidy().getSubsidyTypeId()));
                wizard.setLockAccount(lockAccount && accountSubsidyPlus.getAccountSubsidy().getAccountId() != null);
                WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
                wizardDialog.create();
                if (wizardDialog.open() == Window.OK) {
                    showDialogOnError(false);
                    accountSubsidyPlus = wizard.getAccountSubsidyPlus();
                    // Every update flag is set to true, so each field of the wizard's record is
                    // sent as a change, including fields the user left untouched.
                    BasicAccountSubsidyUpdateRequestTO updateRequest = new BasicAccountSubsidyUpdateRequestTO();
                    updateRequest.setAccountSubsidy(accountSubsidyPlus.getAccountSubsidy());
                    updateRequest.setBasicAccountSubsidy(accountSubsidyPlus.getBasicAccountSubsidy());
                    updateRequest.setUpdateAmount(true);
                    updateRequest.setUpdateBookingMaxAmount(true);
                    updateRequest.setUpdateCalculationMethod(true);
                    updateRequest.setUpdateCharge(true);
                    updateRequest.setUpdateChargeCategory(true);
                    updateRequest.setUpdateChild(true);
                    updateRequest.setUpdateDayMaxAmount(true);
                    updateRequest.setUpdateDescription(true);
                    updateRequest.setUpdateExcludeAbsences(true);
                    updateRequest.setUpdateFinancialAccount(true);
                    updateRequest.setUpdateFrom(true);
                    updateRequest.setUpdateGroup(true);
                    updateRequest.setUpdateName(true);
                    updateRequest.setUpdateTo(true);
                    updateRequest.setUpdateTotalMaxAmount(true);
                    updateRequest.setUpdateWeekMaxAmount(true);
                    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                    wsClient.updateBasicAccountSubsidy(updateRequest);
                    getStatusAdapter().setStatus(Status.OK_STATUS);
                } else {
                    getStatusAdapter().setStatus(Status.CANCEL_STATUS);
                }
            }
        }

        /**
         * The table is refreshed only after the update succeeded.
         */
        protected void postRepeatableRun(IStatus status) {
            if (status != null && status.getSeverity() == IStatus.OK) {
                refreshViewFromEditor();
            }
        }

    }


    /**
     * Deletes the first selected subsidy after a confirmation dialog. It is a plain Action, so
     * there is no retry loop.
     */
    class DeleteAccountSubsidyAction extends Action {

        public DeleteAccountSubsidyAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.delete")); //$NON-NLS-1$
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.action.Action#run()
         */
        public void run() {
            String accountSubsidyId = viewUIAdaptor.getAccountSubsidyId();
            if (accountSubsidyId != null) {
                boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
                                    Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.delete.confirm.title"),
                                    Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.delete.confirm.message"));
                // The table is refreshed only after a successful delete. A failure is reported
                // with the delete error message, and the table is left unchanged.
                if (confirmed) {
                    try {
                        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                        wsClient.deleteAccountSubsidy(accountSubsidyId);
                        refreshViewFromEditor();
                    } catch (CoreException ce) {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.delete.error"), ce);
                    }
                }
            } 
        }
    }


    class CopyAction extends Action {
        public CopyAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
        }
        public void run() {
            // Only the id is kept; PasteAction fetches the current record from the service at
            // paste time.
            copiedAccountSubsidyId = viewUIAdaptor.getAccountSubsidyId();
        }
    }

    /**
     * Pastes by creating a new subsidy from a copy of the copied record. It inherits the wizard,
     * create call and refresh from CreateAccountSubsidyAction and replaces only the preparation
     * step.
     */
    class PasteAction extends CreateAccountSubsidyAction {

        public PasteAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.action.create.error")); //$NON-NLS-1$
        }

        /* (non-Javadoc)
         * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
         */
        protected void preRepeatableRun (IStatus status) {
            
            /*-- fetch entry to paste --*/
            String accountSubsidyId = copiedAccountSubsidyId;
            // Cleared first so a failed fetch cannot reuse the record from an earlier run.
            accountSubsidyPlus = null;
            
            try {
                SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                accountSubsidyPlus = wsClient.getAccountSubsidy (accountSubsidyId);
                // The subsidy type comes from the record's own type id, so the wizard and the
                // create request use the copied subsidy's type.
                subsidyType = subsidyTypeMap.get(accountSubsidyPlus.getAccountSubsidy().getSubsidyTypeId());
            } catch (CoreException ce) {
                StatusUtil.handleException(ce.getMessage(), ce);
            }

            // Removing the id makes the service treat the record as new. The account id is kept
            // from the copy, which matches the shown account because the refresh job clears the
            // copied id whenever the account changes.
            if (accountSubsidyPlus != null) {
                /*-- prepare new entry --*/
                accountSubsidyPlus.getAccountSubsidy().setId(null);
            }

            lockAccount = true;
        }

    }


    /**
     * Connects the view to the active editor and to the table's selection, whose elements are
     * subsidy id strings.
     */
    class ViewUIAdaptor {

        public ViewUIAdaptor() {
        }

        public AccountPlusTO getAccountPlus() {
            // Null when no editor is active; otherwise the editor adapts itself to its
            // AccountPlusTO.
            AccountPlusTO accountPlusTO = currentEditor == null ? null : 
                (AccountPlusTO)currentEditor.getAdapter(AccountPlusTO.class);
            return accountPlusTO;
        }

        public String getAccountSubsidyId() {
            String returnValue = null;
            // Returns the first selected element only when it is an id string, and null when
            // nothing is selected.
            Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
            if (selectedObject instanceof String) { 
                returnValue = (String)selectedObject; 
            } 
            return returnValue;
        }

        public List<String> getSelectedAccountSubsidyIds() {
            // The selection is returned as a list of id strings; an empty selection gives an empty
            // list, so callers can check its size safely.
            List<String> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
            return returnValue;
        }

        public void setSelectedAccountSubsidyIds(List<String> newSelection) {
            // The false argument restores the selection without scrolling the table to it. Ids no
            // longer present in the reloaded rows stay unselected.
            viewer.setSelection(new StructuredSelection(newSelection), false);
        }

    }

    /**
     * Shows the subsidy's start date in medium date style, formatted in the time zone carried by
     * the date itself.
     */
    private class EffectiveFromLabelProvider extends ColumnLabelProvider {

        public EffectiveFromLabelProvider() {
            super();
        }

        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
        }

        public String getText(Object element) {
            String returnString = "";
            if (element instanceof String) {
                String accountSubsidyId = (String)element;
                SimpleAccountSubsidyTO accountSubsidy = accountSubsidyMap.get(accountSubsidyId);
                XMLGregorianCalendar messageDate = accountSubsidy == null ? null : accountSubsidy.getFrom();
                // An empty cell means either no start date or a record that is not in the cache,
                // for example one evicted from the LRU map.
                returnString = messageDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
            }
            return returnString;
        }
    }

    /**
     * Shows the subsidy's end date the same way. An empty cell here usually means an open-ended
     * subsidy.
     */
    private class EffectiveToLabelProvider extends ColumnLabelProvider {

        public EffectiveToLabelProvider() {
            super();
        }

        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
        }

        public String getText(Object element) {
            String returnString = "";
            if (element instanceof String) {
                String accountSubsidyId = (String)element;
                SimpleAccountSubsidyTO accountSubsidy = accountSubsidyMap.get(accountSubsidyId);
                XMLGregorianCalendar messageDate = accountSubsidy == null ? null : accountSubsidy.getTo();
                returnString = messageDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, messageDate.toGregorianCalendar().getTimeZone()).format(messageDate.toGregorianCalendar().getTime());
            }
            return returnString;
        }
    }

    private class SubsidyTypeNameLabelProvider extends ColumnLabelProvider {

        public SubsidyTypeNameLabelProvider() {
            super();
        }

        public String getText(Object element) {
            String returnString = "";
            if (element instanceof String) {
                String accountSubsidyId = (String)element;
                SimpleAccountSubsidyTO accountSubsidy = accountSubsidyMap.get(accountSubsidyId);
                returnString = accountSubsidy == null ? "" : accountSubsidy.getSubsidyTypeName();
            }
            return returnString;
        }
    }

    /**
     * Shows the subsidy's description, falling back to the subsidy type name when the description
     * is null or only whitespace. For example, a description of "  " shows the type name.
     */
    private class AccountSubsidyDescriptionLabelProvider extends ColumnLabelProvider {

        public AccountSubsidyDescriptionLabelProvider() {
            super();
        }

        public String getText(Object element) {
            String returnString = "";
            if (element instanceof String) {
                String accountSubsidyId = (String)element;
                SimpleAccountSubsidyTO accountSubsidy = accountSubsidyMap.get(accountSubsidyId);
                returnString = 
                    accountSubsidy == null ? "" : 
                        (accountSubsidy.getDescription() == null || 
                            accountSubsidy.getDescription().trim().isEmpty()) ? accountSubsidy.getSubsidyTypeName() :
                                accountSubsidy.getDescription();
            }
            return returnString;
        }
    }

    /**
     * Shows the child's first names and last name joined by a space. A subsidy with no child id
     * covers every child and shows "All children".
     */
    private class AccountSubsidyChildLabelProvider extends ColumnLabelProvider {

        public AccountSubsidyChildLabelProvider() {
            super();
        }

        public String getText(Object element) {
            String returnString = "";
            if (element instanceof String) {
                String accountSubsidyId = (String)element;
                SimpleAccountSubsidyTO accountSubsidy = accountSubsidyMap.get(accountSubsidyId);
                if (accountSubsidy != null) {
                    if (accountSubsidy.getChildId() != null) {
                        returnString = accountSubsidy.getChildFirstNames()+" "+accountSubsidy.getChildLastName();
                    } else {
                        returnString = "All children";
                    }
                } else {
                    returnString = "";
                }
            }
            return returnString;
        }
    }


    /**
     * Shows a status icon and text telling whether the subsidy has not started yet, is running, or
     * has ended, based on the current time.
     */
    private class AccountSubsidyStatusLabelProvider extends StyledCellLabelProvider {

        /**
         * Applies valueFont to the styled status text.
         */
        private final StyledString.Styler styler = new StyledString.Styler() {
                public void applyStyles(TextStyle textStyle) { 
                    textStyle.font = valueFont; 
                }
            };

        public AccountSubsidyStatusLabelProvider() {
            super();
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.StyledCellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
         */
        @Override
        public void update (ViewerCell cell) {
            Object element = cell.getElement();
            // Row elements are always id strings, so the cast does not check the element's type.
            String accountSubsidyId = (String)element;
            SimpleAccountSubsidyTO accountSubsidy = accountSubsidyMap.get(accountSubsidyId);
            // Without a cached record or a start date the cell shows the "Unknown" message with no
            // icon.
            if(accountSubsidy != null && accountSubsidy.getFrom()!=null) {
                Image statusIcon = null;
                StyledString styledString = new StyledString();
                
                Calendar now = Calendar.getInstance();
                // Both dates are converted to the local time zone, and the end is moved to the end
                // of its day so the last day still counts as active. A subsidy ending today is
                // therefore still active at any time today.
                Calendar from = CommonUtil.alterTimeZone(accountSubsidy.getFrom().toGregorianCalendar(), now.getTimeZone());
                Calendar to = accountSubsidy.getTo() == null ? null : 
                    CommonUtil.setToEndOfDay(
                        CommonUtil.alterTimeZone(accountSubsidy.getTo().toGregorianCalendar(), now.getTimeZone()));
                // Before the start the status is future; after the end of the last day it is past;
                // otherwise it is active. Without an end date it can never be past.
                boolean future = now.before(from);
                boolean past = !(to == null) && now.after(to);
                if(future) {
                    statusIcon = futureImage;
                    // not yet started: active from tomorrow or in x days
                    int dayDifference = CommonUtil.dayDifference(from, now);
                    String statusText = "Active ";
                    if(dayDifference==1) {
                        statusText += "from tommorrow";
                    } else {
                        statusText += "in "+dayDifference+" days ";
                    }
                    styledString.append(statusText, styler);
                } else if(past) {
                    statusIcon = inactiveImage;
                    styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.status.inActive"), styler);
                } else {                    
                    statusIcon = activeImage;
                    if(to == null) {
                        styledString.append(Messages.getString("net.fenvinex.spikeclient.core.account.view.accountSubsidies.status.active"), styler);
                    } else {
                        // active with an end date: remaining days
                        int dayDifference = CommonUtil.dayDifference(to, now);
                        String statusText = "";
                        if(dayDifference==0) {
                            statusText += "Active until today";
                        } else if(dayDifference==1) {
                            statusText += "Active until tommorrow";
                        } else {
                            statusText += "Active for "+dayDifference+" days";
                        }
                        styledString.append(statusText, styler);
                    }
                }
                // The text is prefixed with a space, and the icon and style ranges from
                // styledString are applied before the base class draws the cell.
                cell.setText(" "+styledString.toString());
                cell.setStyleRanges(styledString.getStyleRanges());
                cell.setImage(statusIcon);
            } else {
                cell.setText(Messages.getString("Unknown"));
            }
            super.update(cell);
        }


        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.OwnerDrawLabelProvider#measure(org.eclipse.swt.widgets.Event, java.lang.Object)
         */
        @Override
        protected void measure(Event event, Object element) {
            super.measure(event, element);
            // Each row is made 1.5 times the font height, truncated toward zero. A 15-pixel font
            // gives 22.5, which becomes 22 pixels.
            event.height = (int)Double.valueOf((double)(event.gc.getFontMetrics().getHeight() * 1.5)).intValue();
        }

    }

    
    class AccountInstanceOfEditorPart implements InstanceOfEditorPart {
        /* (non-Javadoc)
         * @see net.fenvinex.common.ui.views.InstanceOfEditorPart#isInstanceOf(org.eclipse.ui.IWorkbenchPart)
         */
        public boolean isInstanceOf(IWorkbenchPart part) {
            // Only AccountEditor parts count, so the view follows account editors and no other
            // kind of editor.
            return part instanceof AccountEditor;
        }
    }


    /**
     * Serves rows for the virtual table page by page. It records which subsidy id sits at each row
     * index, caches the records themselves in an LRU map, and grows the row count as pages come
     * back full.
     */
    class ContentProvider implements ILazyContentProvider {
        
        /**
         * Number of records requested per service call; also used to size the cache.
         */
        private static final int PAGING_SIZE = 40;
        
        private final TableViewer viewer;
        /**
         * Maps row index to subsidy id. It grows with every fetched page and is emptied only by
         * clearCache, so an id can outlive its record in the cache.
         */
        private final Map<Integer, String> viewerIndexAccountSubsidyIdMap;
        private final Map<String, SimpleAccountSubsidyTO> cachedAccountSubsidyMap;
        /**
         * Current guess at the row count, adjusted by fetchData after each page and pushed to the
         * viewer whenever a row is updated.
         */
        private int estimatedTableItems;

        /**
         * @param viewer
         */
        public ContentProvider (TableViewer viewer) {
            this.viewer = viewer;
            viewerIndexAccountSubsidyIdMap = new HashMap<Integer, String>();
            // Initial capacity 40, load factor 0.1 and a maximum of 400. The cache is
            // access-ordered, so records on rows being shown stay cached the longest.
            cachedAccountSubsidyMap = new LRUMap<String, SimpleAccountSubsidyTO>(PAGING_SIZE, .1f, PAGING_SIZE * 10);
            estimatedTableItems = 0;
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
         */
        public void updateElement(int index) {
            // A row is served from the caches when both its id and its record are present.
            // Otherwise a page starting at exactly this index is fetched: index 57 requests rows
            // 57 onward rather than a page aligned to 40.
            String accountSubsidyId = viewerIndexAccountSubsidyIdMap.get(index);
            SimpleAccountSubsidyTO accountSubsidy = accountSubsidyId == null ? null : cachedAccountSubsidyMap.get(accountSubsidyId);

            if (accountSubsidyId == null || accountSubsidy == null) {
                fetchData(index);
                accountSubsidyId = viewerIndexAccountSubsidyIdMap.get(index);
                accountSubsidy = accountSubsidyId == null ? null : cachedAccountSubsidyMap.get(accountSubsidyId);
            }

            // Without an id the row is left untouched, as happens when the fetch failed or the
            // index lies beyond the end.
            if (accountSubsidyId != null) {
                // update element
                viewer.replace(accountSubsidyId, index);
            }
            // The count is set on every update, so the table grows by one row each time a full
            // page arrives and shrinks when a page comes back short or empty.
            viewer.setItemCount(estimatedTableItems);

        }

        public Map<String, SimpleAccountSubsidyTO> getCachedAccountSubsidyMap() {
            return cachedAccountSubsidyMap;
        }

        public int getEstimatedTableItems() {
            return estimatedTableItems;
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose() {
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // Called on every setInput, including setInput(null) from display. All caches are
            // dropped and the first page is loaded at once, so the table starts with a correct
            // first screen and row count.
            clearCache();
            fetchData(0);
            this.viewer.setItemCount(estimatedTableItems);
        }

        /**
         * Clear cache and any member variables.
         */
        private void clearCache() {
            viewerIndexAccountSubsidyIdMap.clear();
            cachedAccountSubsidyMap.clear();
            estimatedTableItems = 0;
        }

        /**
         * Fetches a page of account subsidies starting at the given index.
         * @param index
         */
        private void fetchData(int index) {
            // Asks the service for the page at index, records each subsidy at index plus its
            // position, and adjusts the row estimate. With no account nothing is fetched and the
            // estimate stays as it was.
            try {
                AccountPlusTO accountPlus = viewUIAdaptor.getAccountPlus();
                AccountTO account = accountPlus == null ? null : accountPlus.getAccount();
                Long accountId = account == null ? null : account.getId();
                if (accountId != null) {
                    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                    List<SimpleAccountSubsidyTO> accountSubsidies = wsClient.getAccountSubsidies (accountId, index, PAGING_SIZE);
                    Iterator<SimpleAccountSubsidyTO> accountSubsidyIterator = accountSubsidies.iterator();
                    SimpleAccountSubsidyTO currentAccountSubsidy;
                    String currentAccountSubsidyId;
                    int count = 0;
                    while (accountSubsidyIterator.hasNext()) {
                        currentAccountSubsidy = accountSubsidyIterator.next();
                        currentAccountSubsidyId = currentAccountSubsidy.getId();
                        // Rows are numbered from the requested index, so the third record of a
                        // page fetched at 40 lands at row 42.
                        viewerIndexAccountSubsidyIdMap.put(index + count, currentAccountSubsidyId);
                        // Writes through the view's accountSubsidyMap, which is this provider's
                        // own cache.
                        accountSubsidyMap.put(currentAccountSubsidyId, currentAccountSubsidy);
                        ++count;
                    }
                    // With a short page the end of the data is known exactly: 12 records at index
                    // 40 give 52 rows. With a full page and a smaller estimate the estimate
                    // becomes one past the page end, for example 41 after 40 records at index 0,
                    // so the table offers one more row whose update fetches the next page.
                    int numRecords = accountSubsidies.size();
                    int highestIndex = index + numRecords;
                    if (numRecords == 0) {
                        // A page that comes back empty means the table holds fewer rows than
                        // estimated, so the estimate is cut back to the requested index. For
                        // example, with an estimate of 81, an empty page at index 80 sets it to
                        // 80. An empty first page leaves an estimate of 0 unchanged, because
                        // 0 > 0 is false.
                        if (estimatedTableItems > index) {
                            estimatedTableItems = index;
                        }
                    } else {
                        if (numRecords < PAGING_SIZE) {
                            estimatedTableItems = highestIndex;
                        } else {
                            // An estimate that already reaches past this page's end is kept, so
                            // fetching an earlier page again does not shrink the table.
                            if (estimatedTableItems < highestIndex) {
                                estimatedTableItems = highestIndex + 1;
                            }
                        }
                    }
                }
            } catch (CoreException ce) {
                // A failed fetch is reported and leaves the maps and estimate as they were, so the
                // row stays empty until it is requested again.
                StatusUtil.handleException(ce.getMessage(), ce);
            }
        }

    }


    /**
     * Access-ordered LinkedHashMap: the true flag in the constructor makes get move an entry to
     * the end, so the eldest entry is the least recently used one.
     */
    class LRUMap<K, V> extends LinkedHashMap<K, V> {

        private static final long serialVersionUID = 1L;
        /**
         * The default of 10 is always replaced by the constructor argument.
         */
        private int maxCapacity = 10;

        /**
         * @param initialCapacity
         * @param loadFactor
         * @param maxCapacity
         */
        public LRUMap (int initialCapacity, float loadFactor, int maxCapacity) {
            super(initialCapacity, loadFactor, true);
            this.maxCapacity = maxCapacity;
        }

        /* (non-Javadoc)
         * @see java.util.LinkedHashMap#removeEldestEntry(java.util.Map.Entry)
         */
        @Override
        protected boolean removeEldestEntry(Map.Entry<K,V> arg0) {
            // Called after each put. Once the size reaches maxCapacity the eldest entry is
            // dropped, so the map holds at most maxCapacity minus one entries: 399 for the 400 the
            // provider passes.
            if (size() >= maxCapacity) {
                return true;
             }
             return false;
        }
    }

}
