/*
 * Shows the consents of the child open in the current child editor as a three-column table
 * (consent abbreviation, administration unit name, consented icon) and lets the user mark selected
 * rows consented or not consented. Table elements are Long consent ids, and the label providers,
 * comparator and actions resolve each id through three shared maps: consent id to child consent,
 * consent id to consent, and administration unit id to unit. A refresh job rebuilds these maps
 * from the web service client and redisplays the table on the UI thread, keeping the current
 * selection. viewVisible and refreshViewFromEditor schedule that job, and the context menu is
 * rebuilt each time it opens.
 */
package net.fenvinex.spikeclient.core.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.views.GenericEditorViewPart;
import net.fenvinex.common.ui.views.InstanceOfEditorPart;
import net.fenvinex.spike.spikeclient.jaxws.ChildConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildConsentsTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditorInput;
import net.fenvinex.spikeclient.core.editors.ChildEditor;
import net.fenvinex.spikeclient.reporting.ReportClient;
import net.fenvinex.spikeclient.reporting.ReportRequestComparator;
import net.fenvinex.spikeclient.reporting.action.GenerateReportAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.LongElementViewerFilter;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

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
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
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
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

public class ChildConsentsView extends GenericEditorViewPart {

    /**
     * Opens the administration unit for the double-clicked row, but only when the last mouse-down
     * hit column 0 (the consent column) or hit no cell at all. For example, a double-click inside
     * the administration unit cell leaves focusColumn at 1 and does nothing.
     */
    class ChildConsentDoubleClickListener implements IDoubleClickListener {

        public void doubleClick(DoubleClickEvent event) {
            if ((focusColumn == null) || (focusColumn.intValue() == 0)) {
                openConsentsAction.run();
            }
        }
    }

    /**
     * Renders the third column as an icon only: the yes image when the child consent's consented
     * flag is non-null and true, and the no image when it is false or null. Rows whose id has no
     * child consent get no image.
     */
    private class ChildConsentConsentedLabelProvider extends ColumnLabelProvider {

        public ChildConsentConsentedLabelProvider() {
            super();
        }

        public Image getImage(Object element) {
            Image returnImage = null;
            if (element instanceof Long) {
                ChildConsentTO childConsent = childConsentMap == null ? null : childConsentMap.get(element);
                if (childConsent != null) {
                    returnImage = ((childConsent.isConsented() != null) && (childConsent.isConsented().booleanValue()) ? yesImage : noImage);
                }
            }
            return returnImage;
        }

        /**
         * Returns empty text so that only the icon shows in the consented column.
         */
        public String getText(Object element) {
            String returnString = "";
            return returnString;
        }
    }

    /**
     * Sorts rows by consent abbreviation, ignoring case. For example, "flu" sorts before "MMR"
     * because "f" precedes "m". If either row cannot be resolved to a consent through both maps,
     * the pair compares as equal (0).
     */
    private class ChildConsentIdViewerComparator extends ViewerComparator {

        public int compare(Viewer viewer, Object e1, Object e2) {
            int result = 0;
            if ((e1 instanceof Long) && (e2 instanceof Long)) {
                ChildConsentTO childConsent1 = childConsentMap == null ? null : childConsentMap.get(e1);
                ChildConsentTO childConsent2 = childConsentMap == null ? null : childConsentMap.get(e2);
                ConsentTO consent1 = (childConsent1 == null) || (consentMap == null) ? null : consentMap.get(childConsent1.getConsentId());
                ConsentTO consent2 = (childConsent2 == null) || (consentMap == null) ? null : consentMap.get(childConsent2.getConsentId());
                if ((result == 0) && (consent1 != null) && (consent2 != null)) {
                    result = consent1.getAbbreviation().compareToIgnoreCase(consent2.getAbbreviation());
                }
            }
            return result;
        }

    }

    /**
     * Tells the base view which workbench parts it should follow; only ChildEditor instances
     * qualify.
     */
    class ChildInstanceOfEditorPart implements InstanceOfEditorPart {

        public ChildInstanceOfEditorPart() {
            super();
        }

        public boolean isInstanceOf(IWorkbenchPart part) {
            return (part instanceof ChildEditor);
        }
    }

    /**
     * First column: shows the consent abbreviation in bold, reached through the consent id, then
     * the child consent, then the consent's id on that child consent.
     */
    private class ConsentLabelProvider extends ColumnLabelProvider {

        public ConsentLabelProvider() {
            super();
        }

        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        }

        public String getText(Object element) {
            String returnString = "";
            if (element instanceof Long) {
                ChildConsentTO childConsent = childConsentMap == null ? null : childConsentMap.get(element);
                ConsentTO consent = (childConsent == null) || (consentMap == null) ? null : consentMap.get(childConsent.getConsentId());
                if (consent != null) {
                    returnString = consent.getAbbreviation();
                }
            }
            return returnString;
        }
    }

    /**
     * Second column: follows the chain consent id, child consent, consent, administration unit id,
     * and shows the unit's name. The text stays empty when any link in the chain is missing.
     */
    private class AdminisrationUnitLabelProvider extends ColumnLabelProvider {

        public AdminisrationUnitLabelProvider() {
            super();
        }

        public String getText(Object element) {
            String returnString = "";
            if (element instanceof Long) {
                ChildConsentTO childConsent = childConsentMap == null ? null : childConsentMap.get(element);
                ConsentTO consent = (childConsent == null) || (consentMap == null) ? null : consentMap.get(childConsent.getConsentId());
                SimpleAdministrationUnitTOImpl administrationUnit = consent == null ? null : administrationUnitMap.get(consent.getAdministrationUnitId());
                if (administrationUnit != null) {
                    returnString = administrationUnit.getName();
                }
            }
            return returnString;
        }
    }

    class DeselectAllAction extends Action {

        public DeselectAllAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.action.deselectAll"));
        }

        public void run() {
            viewer.getTable().deselectAll();
        }
    }

    /**
     * On every mouse-down, records which column index was clicked so the double-click listener can
     * tell the consent column from the others. It tests the point against each cell's bounds on
     * the hit row. Columns are indexed in creation order, so moving a column does not change which
     * index means the consent column.
     */
    class FocusTableColumnListener implements Listener {

        public void handleEvent(Event event) {
            Point pt = new Point(event.x, event.y);
            TableItem item = viewer.getTable().getItem(pt);
            // Reset first, so a click on empty table space or between cells leaves focusColumn
            // null.
            focusColumn = null;
            if (item != null) {
                for (int columnIndex = 0; columnIndex < viewer.getTable().getColumnCount(); columnIndex++) {
                    Rectangle columnRectangle = item.getBounds(columnIndex);
                    if (columnRectangle.contains(pt)) {
                        focusColumn = columnIndex;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Uses the first selected row to resolve the consent and its administration unit id, then
     * opens that unit in the administration unit editor. Nothing happens if any step of the chain
     * yields null.
     */
    class OpenConsentsAction extends Action {

        public OpenConsentsAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.openAdministrationUnitConsents"));
        }

        public void run() {
            Long childConsentId = viewUIAdaptor.getChildConsentId();
            ChildConsentTO childConsent = (childConsentId == null) || (childConsentMap == null) ? null : childConsentMap.get(childConsentId);
            ConsentTO consent = (childConsent == null) || (consentMap == null) ? null : consentMap.get(childConsent.getConsentId());
            Long administrationUnitId = consent == null ? null : consent.getAdministrationUnitId();

            if (administrationUnitId != null) {
                try {
                    getSite().getPage().openEditor(new AdministrationUnitEditorInput(administrationUnitId), AdministrationUnitEditor.class.getName());
                    // Brings the administration unit consents view to the front only if it is
                    // already open on the page; the action never opens it when absent.
                    IViewPart view = getSite().getPage().findView(AdministrationUnitConsentsView.class.getName());
                    if (view != null) {
                        getSite().getPage().showView(AdministrationUnitConsentsView.class.getName());
                    }
                } catch (PartInitException e) {
                    handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.openAdministrationUnitConsents.error"), e);
                }
            }
        }
    }

    /**
     * Hidden system job that reloads both maps and redisplays the table. All of its work,
     * including the web service calls, runs inside Display.syncExec, so the worker thread blocks
     * until the UI thread has finished.
     */
    class RefreshViewJob extends Job {

        public RefreshViewJob() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.job.refresh"));
            setSystem(true);
        }

        protected IStatus run(IProgressMonitor monitor) {
            // A cancel issued before the job starts skips the whole reload.
            if (!monitor.isCanceled()) {
                Display.getDefault().syncExec(new Runnable() {

                    public void run() {
                        try {
                            loadChildConsentMap();
                            loadAdministrationUnitMap();
                            display();
                        } catch (CoreException ce) {
                            handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.load.error"), ce);
                        }
                    }
                });
            }
            // Returns OK even when loading failed, because load errors are already reported
            // through handleException inside the runnable.
            return Status.OK_STATUS;
        }
    }

    class SelectAllAction extends Action {

        public SelectAllAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.action.selectAll"));
        }

        public void run() {
            viewer.getTable().selectAll();
        }
    }

    /**
     * Sets the consented flag to true on the cached child consents of all selected rows and sends
     * them to the service in one batch, then schedules a refresh that reloads them. Selected ids
     * with no cached child consent are skipped, and an empty result makes no service call.
     */
    class SetChildConsentConsentedAction extends Action {

        public SetChildConsentConsentedAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.action.childConsentConsented"));
        }

        public void run() {
            List<Long> selectedChildConsentIds = viewUIAdaptor.getSelectedChildConsentIds();
            List<ChildConsentTO> childConsents = new ArrayList<ChildConsentTO>();
            for (Long selectedChildConsentId : selectedChildConsentIds) {
                ChildConsentTO childConsent = childConsentMap == null ? null : childConsentMap.get(selectedChildConsentId);
                if (childConsent != null) {
                    // Changes the cached object itself, so the table shows the new value even
                    // before the refresh replaces the map.
                    childConsent.setConsented(true);
                    childConsents.add(childConsent);
                }
            }
            if (!childConsents.isEmpty()) {
                boolean confirmed = true;
                if (confirmed) {
                    try {
                        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                        wsClient.setChildConsents(childConsents);
                        refreshViewFromEditor();
                    } catch (CoreException ce) {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.action.childConsentConsented.error"), ce);
                    }
                }
            }
        }
    }

    /**
     * Mirror of the consented action: clears the flag on every selected cached child consent,
     * sends them as one batch and then refreshes. It is skipped entirely when no selected id
     * resolves to a child consent.
     */
    class SetChildConsentNotConsentedAction extends Action {

        public SetChildConsentNotConsentedAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.action.childConsentNotConsented"));
        }

        public void run() {
            List<Long> selectedChildConsentIds = viewUIAdaptor.getSelectedChildConsentIds();
            List<ChildConsentTO> childConsents = new ArrayList<ChildConsentTO>();
            for (Long selectedChildConsentId : selectedChildConsentIds) {
                ChildConsentTO childConsent = childConsentMap == null ? null : childConsentMap.get(selectedChildConsentId);
                if (childConsent != null) {
                    childConsent.setConsented(false);
                    childConsents.add(childConsent);
                }
            }
            if (!childConsents.isEmpty()) {
                boolean confirmed = true;
                if (confirmed) {
                    try {
                        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                        wsClient.setChildConsents(childConsents);
                        refreshViewFromEditor();
                    } catch (CoreException ce) {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.action.childConsentNotConsented.error"), ce);
                    }
                }
            }
        }
    }

    /**
     * Gathers the view's reads and writes of editor and selection state so that actions and the
     * refresh code share one access path.
     */
    class ViewUIAdaptor {

        public ViewUIAdaptor() {
            super();
        }

        public ChildPlusTO getChildPlus() {
            // Asks the editor held in currentEditor for its ChildPlusTO adapter; the result is
            // null when the editor offers none, and the callers treat null as "no child".
            ChildPlusTO childPlusTO = (ChildPlusTO) currentEditor.getAdapter(ChildPlusTO.class);
            return childPlusTO;
        }

        public Long getChildConsentId() {
            Long returnValue = null;
            Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
            if (selectedObject instanceof Long) {
                returnValue = (Long) selectedObject;
            }
            return returnValue;
        }

        public List<Long> getSelectedChildConsentIds() {
            // The cast is unchecked; it holds because the viewer input is a set of Long ids. An
            // empty selection yields an empty list.
            List<Long> returnValue = ((IStructuredSelection) viewer.getSelection()).toList();
            return returnValue;
        }

        public void setSelectedChildConsentIds(List<Long> newSelection) {
            // Restores the selection without scrolling (reveal is false), so the table keeps its
            // scroll position during a refresh.
            viewer.setSelection(new StructuredSelection(newSelection), false);
        }
    }

    private InstanceOfEditorPart instanceOfEditorPart = new ChildInstanceOfEditorPart();
    /**
     * Keyed by consent id, not by a child consent id. The Long elements shown in the table are
     * these keys.
     */
    private Map<Long, ChildConsentTO> childConsentMap;

    private Map<Long, ConsentTO> consentMap;

    /**
     * Replaced wholesale by loadAdministrationUnitMap; it is looked up by the administration unit
     * id that each consent carries.
     */
    private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
    /**
     * Written by viewHidden and viewVisible, and read by refreshViewFromEditor to decide whether a
     * refresh is scheduled.
     */
    boolean viewVisible = false;
    private final RefreshViewJob refreshViewJob;

    /**
     * Column index of the last mouse-down cell, or null when the click hit no cell; set by
     * FocusTableColumnListener.
     */
    private Integer focusColumn = null;
    private final ViewUIAdaptor viewUIAdaptor = new ViewUIAdaptor();

    private TableViewer viewer;
    /**
     * Both icons are looked up by key in the plugin's image registry when the view is constructed.
     */
    private final Image yesImage = Activator.getDefault().getImageRegistry().get("Yes_16.png");

    private final Image noImage = Activator.getDefault().getImageRegistry().get("No_16.png");
    private final SetChildConsentConsentedAction setChildConsentConsentedAction = new SetChildConsentConsentedAction();
    private final SetChildConsentNotConsentedAction setChildConsentNotConsentedAction = new SetChildConsentNotConsentedAction();

    private final SelectAllAction selectAllAction = new SelectAllAction();

    private final DeselectAllAction deselectAllAction = new DeselectAllAction();

    private final OpenConsentsAction openConsentsAction = new OpenConsentsAction();

    /**
     * Viewer filter whose allowed values are the consent ids from consentMap; loadChildConsentMap
     * points it at the new map's key set each time.
     */
    private final LongElementViewerFilter childConsentsConsentFilter;

    /**
     * Starts with empty maps so that the label providers, comparator and display can run before
     * the first load, and gives the filter the empty consent key set until a load supplies real
     * ids.
     */
    public ChildConsentsView() {
        super();
        refreshViewJob = new RefreshViewJob();
        childConsentMap = new HashMap<Long, ChildConsentTO>();
        consentMap = new HashMap<Long, ConsentTO>();
        administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
        childConsentsConsentFilter = new LongElementViewerFilter();
        childConsentsConsentFilter.setAllowedValues(consentMap.keySet());
        childConsentsConsentFilter.setAlwaysFilter(true);
    }

    public InstanceOfEditorPart getInstanceOfEditorPartObject() {
        return instanceOfEditorPart;
    }

    /**
     * Builds a four-column grid whose only child, the bordered table composite, spans all four
     * columns and fills both ways. Filter and comparator are attached before the columns and
     * content provider, and the base class's createPartControl runs last.
     */
    public void createPartControl(Composite parent) {
        parent.setBackground(UIPreferencesUtil.VIEW_LABEL_BACKGROUND_COLOUR);

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setBackground(parent.getBackground());
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        composite.setLayoutData(gridData);
        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        composite.setLayout(layout);

        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        gridData.horizontalSpan = 4;
        viewerComposite.setLayoutData(gridData);

        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        viewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
        viewer.setFilters(new ViewerFilter[] { childConsentsConsentFilter });
        viewer.setComparator(new ChildConsentIdViewerComparator());
        Table table = viewer.getTable();
        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new ConsentLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.tableColumn.consent"));
        // Column weights 25/50/25 with a 100-pixel minimum each; in a 400-pixel-wide table the
        // columns get about 100, 200 and 100 pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new AdminisrationUnitLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.tableColumn.administrationUnit"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new ChildConsentConsentedLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.child.view.childConsents.tableColumn.consented"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));
        viewer.setContentProvider(new TOListContentProvider());
        createPopUpMenu(table);
        viewer.addDoubleClickListener(new ChildConsentDoubleClickListener());
        // A mouse-down arrives before the double-click, so focusColumn already holds the clicked
        // cell when the double-click listener reads it.
        viewer.getTable().addListener(SWT.MouseDown, new FocusTableColumnListener());
        viewer.getTable().setHeaderVisible(true);
        super.createPartControl(parent);
    }

    /**
     * Builds fresh maps from the web service for the current child's id, then swaps them into the
     * fields. If getChildConsents throws, the exception leaves before the assignments, so the
     * previous maps and filter stay in place. Without a child, both maps become empty and the
     * table empties.
     */
    private void loadChildConsentMap() throws CoreException {
        Map<Long, ChildConsentTO> childConsentMap = new HashMap<Long, ChildConsentTO>();
        Map<Long, ConsentTO> consentMap = new HashMap<Long, ConsentTO>();
        ChildPlusTO childPlus = viewUIAdaptor.getChildPlus();
        ChildTO child = childPlus == null ? null : childPlus.getChild();
        Long childId = child == null ? null : child.getId();
        if (childId != null) {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            ChildConsentsTO childConsents = wsClient.getChildConsents(childId);
            for (ChildConsentTO childConsent : childConsents.getChildConsents()) {
                // Keyed by consent id, so two child consents for the same consent keep only the
                // later one.
                childConsentMap.put(childConsent.getConsentId(), childConsent);
            }
            for (ConsentTO consent : childConsents.getConsents()) {
                consentMap.put(consent.getId(), consent);
            }
        }
        this.consentMap = consentMap;
        this.childConsentMap = childConsentMap;
        // The filter is re-pointed because the old key set belongs to the replaced map.
        childConsentsConsentFilter.setAllowedValues(consentMap.keySet());
    }

    /**
     * Replaces the whole unit map with the one returned by the client; a CoreException leaves the
     * old map untouched.
     */
    private void loadAdministrationUnitMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
    }

    public void setFocus() {

    }

    /**
     * Runs each time the menu opens. Consented and not-consented need at least one selected row,
     * and opening the unit needs exactly one. For example, with 3 rows selected, only the open
     * action is disabled.
     */
    protected void fillContextMenu(IMenuManager menuManager) {

        List<Long> selectedChildConsentIds = viewUIAdaptor.getSelectedChildConsentIds();
        boolean isSelected = (selectedChildConsentIds != null) && (selectedChildConsentIds.size() > 0);
        boolean multipleSelected = (selectedChildConsentIds != null) && (selectedChildConsentIds.size() > 1);
        setChildConsentConsentedAction.setEnabled(isSelected);
        setChildConsentNotConsentedAction.setEnabled(isSelected);
        openConsentsAction.setEnabled(isSelected && !multipleSelected);
        menuManager.add(selectAllAction);
        menuManager.add(deselectAllAction);
        menuManager.add(new Separator());
        menuManager.add(setChildConsentConsentedAction);
        menuManager.add(setChildConsentNotConsentedAction);
        menuManager.add(new Separator());
        menuManager.add(openConsentsAction);

        ChildPlusTO child = viewUIAdaptor.getChildPlus();
        ReportClient reportClient = net.fenvinex.spikeclient.reporting.Activator.getDefault().getReportClient();
        // Case-insensitive, multiline match for report ids that begin with "consent" or
        // "child.consent". For example, "child.consent.summary" matches, while "childconsent" does
        // not, because the dot is literal.
        Set<String> availableReports = reportClient.getList("(?i)(?m)^(consent|child\\.consent).*");
        // The reports submenu appears only when a child is open and at least one matching report
        // exists.
        if ((child != null) && !availableReports.isEmpty()) {
            List<NameValuePairTO> reportParameters = new ArrayList<NameValuePairTO>();
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("child_id");
            // Every report request gets the same single parameter, child_id, set to the open
            // child's id as a decimal string.
            reportParameter.setValue(String.valueOf(child.getChild().getId()));
            reportParameters.add(reportParameter);
            List<ReportRequestTO> reportRequests = new ArrayList<ReportRequestTO>();
            for (String reportId : availableReports) {
                ReportRequestTO request = new ReportRequestTO();
                request.setId(reportId);
                request.getReportParameters().addAll(reportParameters);
                reportRequests.add(request);
            }
            // Requests are ordered by ReportRequestComparator before the menu entries are created,
            // so the submenu follows that order.
            Collections.sort(reportRequests, new ReportRequestComparator());
            IMenuManager reportsMenu = new MenuManager(Messages.getString("reports"));
            for (ReportRequestTO reportRequest : reportRequests) {
                GenerateReportAction reportAction = new GenerateReportAction(reportRequest);
                reportsMenu.add(reportAction);
            }
            menuManager.add(new Separator());
            menuManager.add(reportsMenu);
        }
    }

    /**
     * Drops any pending run first, so repeated editor changes collapse into one reload. Nothing is
     * scheduled while the view is hidden; viewVisible schedules the reload when the view shows
     * again.
     */
    public void refreshViewFromEditor() {
        refreshViewJob.cancel();
        if (viewVisible) {
            refreshViewJob.schedule();
        }
    }

    /**
     * Saves the selection before setInput and restores it afterward, so rows stay selected across
     * a reload. The input is the live key set of the current childConsentMap.
     */
    private void display() {
        List<Long> selectedChildConsentIds = viewUIAdaptor.getSelectedChildConsentIds();
        viewer.setInput(childConsentMap.keySet());
        viewUIAdaptor.setSelectedChildConsentIds(selectedChildConsentIds);
    }

    public void cleanUpView() {
        viewer.setInput(null);
    }

    /**
     * Marks the view hidden and cancels any pending reload, so hidden views make no service calls.
     */
    protected void viewHidden() {
        viewVisible = false;
        refreshViewJob.cancel();
    }

    /**
     * Clears the table and schedules a reload, unless a reload is already running. In that case,
     * the running job's display refreshes the table instead.
     */
    protected void viewVisible() {
        viewVisible = true;

        if (refreshViewJob.getState() != Job.RUNNING) {

            cleanUpView();
            refreshViewJob.schedule();
        }
    }
}
