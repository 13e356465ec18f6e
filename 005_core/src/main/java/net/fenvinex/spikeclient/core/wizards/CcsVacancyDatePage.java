/*
 * Builds a wizard page for editing one CcsVacancyDateTO: its effective date, the CCS service it
 * belongs to, a yes/no/unspecified availability choice, and a table of its vacancies with
 * operational, casual and permanent flags. The constructor fetches the service and service-type
 * lookup maps through the web-service client and builds the availability choices. The caller
 * supplies age groups and session types through setters, and these feed the lookup maps used by
 * the table's label providers and sort order. After createControl, refresh copies the TO into the
 * widgets through UserInterfaceAdaptor, and save copies the widget values back. Every widget
 * change reaches ModifyListener, which redraws the table and reruns validate to set page
 * completeness.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancySessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectCcsServiceDialog;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.CcsServiceIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

/**
 * Widget values are only read and written through the UserInterfaceAdaptor instance, while vacancy
 * table edits are written straight into the CcsVacancyTO objects held by vacancyDate. The show and
 * lock flags must be set before refresh, because refresh is where they are applied.
 */
public class CcsVacancyDatePage
		extends ListenerWizardPage
{

    /**
     * Shown by the first refresh and then set to null, so it is displayed only once rather than on
     * every refresh.
     */
    private String errorMessage;
    /**
     * The object being edited. save writes into it in place, and the checkbox columns change its
     * vacancies directly, so those edits exist even if save is never called.
     */
    private CcsVacancyDateTO vacancyDate;
    /**
     * Kept only to rebuild ccsAgeGroupMap. A null list gives an empty map.
     */
    private List<CcsVacancyAgeGroupTO> ccsAgeGroups;
    private List<CcsVacancySessionTypeTO> ccsSessionTypes;

    /**
     * Fills the age-group column by taking the vacancy's age group id as the key and showing the
     * matching group's name. Rows whose id is not in the map show no text.
     */
    private class AgeGroupLabelProvider
            extends
            AbstractLookupMapColumnLabelProvider<String, CcsVacancyAgeGroupTO>
    {

        public AgeGroupLabelProvider(Map<String, CcsVacancyAgeGroupTO> lookupMap) {
            super(lookupMap);
        }

        /**
         * Anything that is not a CcsVacancyTO gives a null key, so the lookup finds nothing.
         */
        @Override
        protected String getLookupKey(Object element) {
            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            return vacancy == null ? null : vacancy.getAgeGroupId();
        }

        @Override
        protected String getValueText(CcsVacancyAgeGroupTO value) {
            return value == null ? null : value.getName();
        }

        @Override
        protected Image getValueImage(CcsVacancyAgeGroupTO value) {
            return null;
        }
    }

    /**
     * Labels the availability combo. Its elements are the keys of vacancyDateAvailableMap, and
     * each key is shown as its mapped text, so the UNSPECIFIED key "" is displayed using the
     * longer message stored for it.
     */
    private class CcsVacancyDateAvailableLabelProvider
            extends
            AbstractLookupMapLabelProvider<String, String>
    {

        public CcsVacancyDateAvailableLabelProvider(Map<String, String> lookupMap) {
            super(lookupMap);
        }

        @Override
        protected String getLookupKey(Object element) {
            return (element instanceof String) ? (String) element : null;
        }

        /**
         * The mapped value is already the display text, so it is returned unchanged.
         */
        @Override
        protected String getValueText(String value) {
            return value;
        }

    }

    /**
     * Fills the session-type column by taking the vacancy's session type id as the key and showing
     * the session type's name.
     */
    private class SessionTypeLabelProvider
            extends
            AbstractLookupMapColumnLabelProvider<String, CcsVacancySessionTypeTO>
    {

        public SessionTypeLabelProvider(Map<String, CcsVacancySessionTypeTO> lookupMap) {
            super(lookupMap);
        }

        @Override
        protected String getLookupKey(Object element) {
            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            return vacancy == null ? null : vacancy.getSessionTypeId();
        }

        @Override
        protected String getValueText(CcsVacancySessionTypeTO value) {
            return value == null ? null : value.getName();
        }

        @Override
        protected Image getValueImage(CcsVacancySessionTypeTO value) {
            return null;
        }
    }

    /**
     * The lock flags disable a group of widgets and the show flags hide it. refresh applies all
     * four. save and validate also read showCcsService, and save reads showEffectiveDate, so a
     * hidden field is neither written back nor, for the service, required.
     */
    private boolean lockCcsService;
    private boolean showCcsService;
    private boolean lockEffectiveDate;
    private boolean showEffectiveDate;

    /**
     * These maps are replaced by the load methods rather than filled in, so each load passes its
     * new map to the matching label provider. Otherwise the provider would keep looking things up
     * in the old map.
     */
    private Map<String, CcsServiceTO> ccsServiceMap;
    private Map<String, CcsServiceTypeTO> ccsServiceTypeMap;
    /**
     * Keys are YES, NO and UNSPECIFIED. getVacancyDateAvailable turns the selected key into true,
     * false or null.
     */
    private Map<String, String> vacancyDateAvailableMap;
    private Map<String, CcsVacancyAgeGroupTO> ccsAgeGroupMap;
    private Map<String, CcsVacancySessionTypeTO> ccsSessionTypeMap;

    /**
     * YES and NO are localized strings that serve as both combo keys and cell text, so they must
     * differ from each other and from UNSPECIFIED, or the map would merge entries.
     */
    private static final String YES = Messages.getString("yes");
    private static final String NO = Messages.getString("no");
    /**
     * The empty string is the key for "availability not decided". In that state the vacancy table
     * becomes editable and at least one vacancy is required.
     */
    private static final String UNSPECIFIED = "";

    private Label effectiveDateLabel;
    private DatePickerCombo effectiveDateField;

    private Label ccsServiceLabel;
    private ComboViewer ccsServiceViewer;
    /**
     * Built from both service maps. It is created with the initial empty maps and then repointed
     * by loadCcsServicesMap and loadCcsServiceTypeMap.
     */
    private final CcsServiceIdLabelProvider ccsServiceIdLabelProvider;
    private Button selectCcsServiceButton;
    /**
     * Opens the service picker. It is run from ModifyListener when the push button is pressed, not
     * attached to the button directly.
     */
    private final Action selectCcsServiceAction;

    private Label vacancyDateAvailableLabel;
    private ComboViewer vacancyDateAvailableViewer;
    private final CcsVacancyDateAvailableLabelProvider vacancyDateAvailableLabelProvider;

    private Composite viewerComposite;

    /**
     * Lists vacancyDate's vacancies. Its content comes from contentProvider, and it is sorted by
     * VacanciesComparator.
     */
    private TableViewer viewer;

    private final AgeGroupLabelProvider ccsAgeGroupLabelProvider;
    private final SessionTypeLabelProvider ccsSessionTypeLabelProvider;

    /**
     * A single instance handles both SWT events and JFace selection changes for every input
     * widget. It holds the flag that prevents validation from running while an earlier event is
     * still being handled.
     */
    private final ModifyListener modifyListener;
    private final UserInterfaceAdaptor pageUIAdaptor;
    /**
     * Shared by both combos and the table, so it must accept a key set as well as the vacancy
     * list.
     */
    private final IStructuredContentProvider contentProvider;
    /**
     * Compares labels ignoring case. It orders both combos by their displayed text.
     */
    private final ViewerComparator viewerComparator;

    /**
     * Reaches the web-service client through the Activator, so it throws CoreException if the
     * service lookups fail. Widgets are not created here, so no method that touches widgets may
     * run before createControl.
     */
    public CcsVacancyDatePage(String pageName, String title, String message,
            String errorMessage) throws CoreException {
        super(pageName);
        setTitle(title);
        setMessage(message);
        this.errorMessage = errorMessage;

        this.lockCcsService = false;
        this.showCcsService = true;
        this.lockEffectiveDate = false;
        this.showEffectiveDate = true;

        this.modifyListener = new ModifyListener();
        this.pageUIAdaptor = new UserInterfaceAdaptor();
        this.contentProvider = new TOListContentProvider();
        this.viewerComparator =
                new ViewerComparator(new StringIgnoreCaseComparator());

        // These placeholder maps exist only so the label providers can be constructed. The load
        // calls at the end of the constructor replace them.
        this.ccsServiceMap = new HashMap<String, CcsServiceTO>();
        this.ccsServiceTypeMap = new HashMap<String, CcsServiceTypeTO>();
        this.ccsServiceIdLabelProvider =
                new CcsServiceIdLabelProvider(this.ccsServiceMap,
                        this.ccsServiceTypeMap);
        this.selectCcsServiceAction = new SelectCcsServiceAction();

        this.vacancyDateAvailableMap = new HashMap<String, String>();
        this.vacancyDateAvailableLabelProvider =
                new CcsVacancyDateAvailableLabelProvider(vacancyDateAvailableMap);

        this.ccsAgeGroupMap = new HashMap<String, CcsVacancyAgeGroupTO>();
        this.ccsAgeGroupLabelProvider = new AgeGroupLabelProvider(ccsAgeGroupMap);

        this.ccsSessionTypeMap = new HashMap<String, CcsVacancySessionTypeTO>();
        this.ccsSessionTypeLabelProvider =
                new SessionTypeLabelProvider(ccsSessionTypeMap);

        // Service maps come from the server and availability choices are built locally. Age groups
        // and session types stay empty until their setters are called.
        loadCcsServicesMap();
        loadCcsServiceTypeMap();
        loadVacanciesAvailableMap();
    }

    public CcsVacancyDateTO getVacancyDate() {
        return vacancyDate;
    }

    /**
     * Only stores the reference. The widgets change only on the next refresh.
     */
    public void setVacancyDate(CcsVacancyDateTO vacancyDate) {
        this.vacancyDate = vacancyDate;
    }

    /**
     * Like the other flag setters, this takes effect at the next refresh and does not change any
     * widget immediately.
     */
    public void setShowEffectiveDate(boolean showEffectiveDate) {
        this.showEffectiveDate = showEffectiveDate;
    }

    public void setLockEffectiveDate(boolean lockEffectiveDate) {
        this.lockEffectiveDate = lockEffectiveDate;
    }

    public void setLockCcsService(boolean lockCcsService) {
        this.lockCcsService = lockCcsService;
    }

    public void setShowCcsService(boolean showCcsService) {
        this.showCcsService = showCcsService;
    }

    /**
     * Rebuilds ccsAgeGroupMap at once, so the age-group column and the sort order pick up the new
     * names at the next table refresh.
     */
    public void setCcsAgeGroups(List<CcsVacancyAgeGroupTO> ccsAgeGroups) {
        this.ccsAgeGroups = ccsAgeGroups;
        // Any CoreException is discarded so the setter itself never throws. In that case the
        // previous map stays in place.
        try {
            loadAgeGroupMap();
        } catch (CoreException e) {
            // no-op
        }
    }

    /**
     * Rebuilds ccsSessionTypeMap right away. The session-type column and the secondary sort key
     * both read from it.
     */
    public void setCcsSessionTypes(List<CcsVacancySessionTypeTO> ccsSessionTypes) {
        this.ccsSessionTypes = ccsSessionTypes;
        try {
            loadSessionTypeMap();
        } catch (CoreException e) {
            // no-op
        }
    }

    /**
     * Asks the server for service types by id. A null reply becomes an empty map, so later lookups
     * return null instead of failing.
     */
    private void loadCcsServiceTypeMap() throws CoreException {
        Map<String, CcsServiceTypeTO> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getCcsServiceTypeMap();

        ccsServiceTypeMap = returnValue == null ? new HashMap<String, CcsServiceTypeTO>()
                : returnValue;
        ccsServiceIdLabelProvider.setCcsServiceTypeMap(ccsServiceTypeMap);
    }

    /**
     * A null reply from the server becomes an empty map, which leaves the service combo with no
     * entries.
     */
    private void loadCcsServicesMap() throws CoreException {
        Map<String, CcsServiceTO> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getCcsServiceMap();

        ccsServiceMap = returnValue == null ? new HashMap<String, CcsServiceTO>()
                : returnValue;
        // Uses setLookupMap because the provider was built with the placeholder map.
        ccsServiceIdLabelProvider.setLookupMap(ccsServiceMap);
    }

    /**
     * Builds three choices locally without any server call, even though the method is declared to
     * throw CoreException.
     */
    private void loadVacanciesAvailableMap() throws CoreException {
        Map<String, String> returnValue = new HashMap<String, String>(3);
        returnValue.put(YES, YES);
        returnValue.put(NO, NO);
        // The UNSPECIFIED key maps to a longer descriptive message, so the blank choice still
        // reads as a real option in the combo.
        returnValue.put(UNSPECIFIED, Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.value.vacancyDateAvailable.detailed"));

        vacancyDateAvailableMap = returnValue == null ? new HashMap<String, String>()
                : returnValue;
        vacancyDateAvailableLabelProvider.setLookupMap(vacancyDateAvailableMap);
    }

    /**
     * Indexes the supplied list by group id. If two groups share an id, the later one in the list
     * wins.
     */
    private void loadAgeGroupMap() throws CoreException {
        Map<String, CcsVacancyAgeGroupTO> returnValue = null;
        if (ccsAgeGroups != null) {
            // Sets the capacity to the list size and the load factor to 1, so the map never
            // resizes while it is being filled.
            returnValue =
                    new HashMap<String, CcsVacancyAgeGroupTO>(ccsAgeGroups.size(), 1f);
            for (CcsVacancyAgeGroupTO ccsAgeGroupTO : ccsAgeGroups) {
                returnValue.put(ccsAgeGroupTO.getId(), ccsAgeGroupTO);
            }
        }

        ccsAgeGroupMap =
                returnValue == null ? new HashMap<String, CcsVacancyAgeGroupTO>()
                        : returnValue;
        ccsAgeGroupLabelProvider.setLookupMap(ccsAgeGroupMap);
    }

    /**
     * Works the same way as loadAgeGroupMap but for session types: a null list gives an empty map,
     * and a duplicate id keeps the last entry.
     */
    private void loadSessionTypeMap() throws CoreException {
        Map<String, CcsVacancySessionTypeTO> returnValue = null;
        if (ccsSessionTypes != null) {
            returnValue =
                    new HashMap<String, CcsVacancySessionTypeTO>(ccsSessionTypes.size(),
                            1f);
            for (CcsVacancySessionTypeTO ccsSessionTypeTO : ccsSessionTypes) {
                returnValue.put(ccsSessionTypeTO.getId(), ccsSessionTypeTO);
            }
        }

        ccsSessionTypeMap =
                returnValue == null ? new HashMap<String, CcsVacancySessionTypeTO>()
                        : returnValue;
        ccsSessionTypeLabelProvider.setLookupMap(ccsSessionTypeMap);
    }

    /**
     * Builds a four-column grid. Row one has the date label and picker. Row two has the service
     * label and a three-column composite holding the service combo and its button. Row three has
     * the availability label and combo. The vacancy table fills the last row. Listeners are
     * attached only at the end, after every widget exists.
     */
    @Override
    public void createControl(Composite parent) {
        parent.getShell().setActive();

        // Only a GridData parent is changed. Its height hint is fixed at 400 pixels so the table
        // has room.
        if (parent.getLayoutData() instanceof GridData) {
            ((GridData) parent.getLayoutData()).heightHint = 400;
        }

        Composite composite = new Composite(parent, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(gridData);
        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        composite.setLayout(layout);

        effectiveDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(effectiveDateLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        effectiveDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.label.effectiveDate"));

        effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(effectiveDateField, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // This is changed after the object is passed to UIPreferencesUtil.apply, so it only has an
        // effect if apply installed this same GridData on the field.
        gridData.horizontalAlignment = SWT.BEGINNING;

        ccsServiceLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(ccsServiceLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        ccsServiceLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.label.ccsService"));

        // A margin-free two-column composite that keeps the service combo and its button together
        // in a single cell spanning three columns. showCcsService hides the whole composite.
        Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 3;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        ccbApprovalComposite.setLayoutData(gridData);
        ccbApprovalComposite.setLayout(gridLayout);

        ccsServiceViewer =
                new ComboViewer(ccbApprovalComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(ccsServiceViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        ccsServiceViewer.setContentProvider(contentProvider);
        ccsServiceViewer.setLabelProvider(ccsServiceIdLabelProvider);
        ccsServiceViewer.setComparator(viewerComparator);
        // Set after apply, so this 200-pixel width relies on the same GridData object being the
        // combo's layout data.
        gridData.widthHint = 200;

        selectCcsServiceButton = new Button(ccbApprovalComposite, SWT.PUSH);
        selectCcsServiceButton.setText(selectCcsServiceAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectCcsServiceButton, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // A new GridData's hints are SWT.DEFAULT, so computeSize returns the button's preferred
        // width, which is then stretched by 1.8 and truncated. For example, a preferred width of
        // 80 becomes 144 pixels.
        gridData.widthHint =
                ((Double) (selectCcsServiceButton.computeSize(gridData.widthHint,
                        gridData.heightHint).x * 1.8)).intValue();

        vacancyDateAvailableLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(vacancyDateAvailableLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        vacancyDateAvailableLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.label.vacancyDateAvailable"));

        vacancyDateAvailableViewer =
                new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(vacancyDateAvailableViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        vacancyDateAvailableViewer.setContentProvider(contentProvider);
        vacancyDateAvailableViewer.setLabelProvider(vacancyDateAvailableLabelProvider);
        vacancyDateAvailableViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // TableColumnLayout needs the table to be the only child of its composite. That is why the
        // table gets its own composite spanning all four grid columns.
        viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalIndent = 10;
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        viewerComposite.setLayoutData(gridData);

        // SWT.MULTI allows selecting several rows, and SWT.FULL_SELECTION highlights whole rows.
        viewer = new TableViewer(new Table(viewerComposite, SWT.FULL_SELECTION | SWT.MULTI));
        viewer.setContentProvider(contentProvider);
        viewer.setLabelProvider(ccsAgeGroupLabelProvider);
        viewer.getTable().setHeaderVisible(true);
        viewer.setComparator(viewerComparator);
        // The table is ordered by VacanciesComparator, which sorts by age-group name and then
        // session-type name.
        viewer.setComparator(new VacanciesComparator());

        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.column.ageGroup"));
        column.setLabelProvider(ccsAgeGroupLabelProvider);
        // The five column weights add up to 160. The two name columns each take 50/160 of the
        // spare width with a minimum of 200 pixels. The three flag columns each take 20/160 with a
        // minimum of 100 pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50,
                200));

        column = new TableViewerColumn(viewer, SWT.NONE);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.column.sessionType"));
        column.setLabelProvider(ccsSessionTypeLabelProvider);
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50,
                200));

        column = new TableViewerColumn(viewer, SWT.CENTER);
        column.setLabelProvider(new CcsVacancyOperationalLabelProvider());
        // The three flag columns pair a text label provider, which shows YES, NO, "-" or blank,
        // with checkbox editing support. Each editing support is built from the same viewer.
        column.setEditingSupport(new VacancyOperationalValueEditingSupport(viewer));
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.column.vacancyOperational"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20,
                100));

        column = new TableViewerColumn(viewer, SWT.CENTER);
        column.setLabelProvider(new CcsVacancyCasualLabelProvider());
        column.setEditingSupport(new VacancyCasualValueEditingSupport(viewer));
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.column.casual"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20,
                100));

        column = new TableViewerColumn(viewer, SWT.CENTER);
        column.setLabelProvider(new CcsVacancyPermanentLabelProvider());
        column.setEditingSupport(new VacancyPermanentValueEditingSupport(viewer));
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.column.permanent"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20,
                100));

        // Registered only after all widgets are built, because handleEvent compares the event
        // source with several of them and refreshes the table.
        effectiveDateField.addListener(SWT.Modify, modifyListener);
        ccsServiceViewer.addSelectionChangedListener(modifyListener);
        selectCcsServiceButton.addListener(SWT.Selection, modifyListener);
        vacancyDateAvailableViewer.addSelectionChangedListener(modifyListener);
        // The table never sends Modify by itself. Modify is raised by refresh and by the checkbox
        // editors so that validation runs after vacancies change.
        viewer.getTable().addListener(SWT.Modify, modifyListener);

        setControl(composite);
    }

    /**
     * Copies the model into the widgets, then applies the show and lock flags. It must run after
     * createControl. Setting the availability before the date matters: setEffectiveDate fires a
     * Modify event that runs validate, and validate reads the availability.
     */
    public void refresh() {
        // Builds a short date for the trace line. For example, a date falling on Monday 3 March
        // formats as "Mon, 3 Mar" in an English locale, and a missing date gives "".
        String vacancyDateString =
                vacancyDate == null || vacancyDate.getDate() == null ? ""
                        : String.format("%1$ta, %1$te %1$tb",
                                vacancyDate.getDate().toGregorianCalendar());
        System.out.println("VacancyDatePage (" + vacancyDateString + ") - refresh");

        // The combos list map keys, which are service ids and availability strings. The label
        // providers turn each key into display text.
        if (ccsServiceMap != null) {
            ccsServiceViewer.setInput(ccsServiceMap.keySet());
        }

        if (vacancyDateAvailableMap != null) {
            vacancyDateAvailableViewer.setInput(vacancyDateAvailableMap.keySet());
        }

        if (vacancyDate != null) {
            pageUIAdaptor.setVacancyDateAvailable(vacancyDate.isAvailable());
            pageUIAdaptor.setEffectiveDate(vacancyDate.getDate());
            pageUIAdaptor.setCcsServiceId(vacancyDate.getServiceId());

            if (vacancyDate.getVacancies() != null) {
                // The table shows the TO's own vacancy list, so checkbox edits change vacancyDate
                // directly.
                viewer.setInput(vacancyDate.getVacancies());

                // The synthetic Modify event sends the table through ModifyListener, so validation
                // and page completeness reflect the newly loaded vacancies.
                Event event = new Event();
                event.type = SWT.Modify;
                event.widget = viewer.getControl();
                viewer.getControl().notifyListeners(event.type, event);
            }
        }

        pageUIAdaptor.lockEffectiveDate(lockEffectiveDate);
        pageUIAdaptor.showEffectiveDate(showEffectiveDate);

        pageUIAdaptor.lockCcsService(lockCcsService);
        pageUIAdaptor.showCcsService(showCcsService);

        // The constructor's error message wins over any message set by the validation that ran
        // above. It is then cleared so later refreshes leave it alone.
        if (errorMessage != null) {
            setErrorMessage(errorMessage);
            errorMessage = null;
        }
    }

    /**
     * Writes the widget values back into vacancyDate. The service id and date are copied only when
     * their fields are shown, so a hidden field leaves the TO's value as it was. Availability is
     * always copied, including null for unspecified.
     */
    public void save() {
        String vacancyDateString =
                vacancyDate == null || vacancyDate.getDate() == null ? ""
                        : String.format("%1$ta, %1$te %1$tb",
                                vacancyDate.getDate().toGregorianCalendar());
        System.out.println("VacancyDatePage (" + vacancyDateString + ") - save");

        if (vacancyDate != null) {
            if (showCcsService) {
                vacancyDate.setServiceId(pageUIAdaptor.getCcsServiceId());
            }
            if (showEffectiveDate) {
                vacancyDate.setDate(pageUIAdaptor.getEffectiveDate());
            }
            vacancyDate.setAvailable(pageUIAdaptor.getVacancyDateAvailable());
        }
    }

    /**
     * Detaches modifyListener from every widget it was added to in createControl before the page
     * itself is disposed.
     */
    @Override
    public void dispose() {
        if (modifyListener != null) {
            effectiveDateField.removeListener(SWT.Modify, modifyListener);

            ccsServiceViewer.removeSelectionChangedListener(modifyListener);

            selectCcsServiceButton.removeListener(SWT.Selection, modifyListener);

            vacancyDateAvailableViewer.removeSelectionChangedListener(modifyListener);

            viewer.getTable().removeListener(SWT.Modify, modifyListener);
        }

        super.dispose();
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. The date is required
     * even if its field is hidden, the service only when shown, and vacancies only when
     * availability is unspecified. On success the error message is cleared.
     */
    private boolean validate() {

        if (pageUIAdaptor.getEffectiveDate() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.check.effectiveDate"));
            return false;
        } else if (showCcsService && pageUIAdaptor.getCcsServiceId() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.check.ccsService"));
            return false;
        } else {
            // A null (unspecified) availability means the decision is made per vacancy, so the
            // vacancy list becomes mandatory.
            boolean vacanciesRequired = pageUIAdaptor.getVacancyDateAvailable() == null;

            if (vacanciesRequired) {
                if (vacancyDate == null
                        || vacancyDate.getVacancies() == null
                        || vacancyDate.getVacancies().isEmpty()) {
                    setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.check.vacancies"));
                    return false;
                } else {
                    // every vacancy checked so far must be valid
                    boolean hasValidVacancy = false;
                    for (CcsVacancyTO vacancy : vacancyDate.getVacancies()) {
                        if (vacancy != null) {
                            // An operational vacancy counts as valid only when both its casual and
                            // permanent flags are set. A vacancy that is not operational needs
                            // nothing more.
                            if (Boolean.TRUE.equals(vacancy.isOperational())) {
                                hasValidVacancy = (vacancy.isCasual() != null
                                        && vacancy.isPermanent() != null);
                            } else {
                                hasValidVacancy = true;
                            }
                        }

                        if (!hasValidVacancy) {
                            break;
                        }
                    }

                    if (!hasValidVacancy) {
                        setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.check.vacancies"));
                        return false;
                    }
                }
            }

            setErrorMessage(null);
            return true;
        }
    }

    /*
     * Modify Listener for fields on the wizard page
     */
    class ModifyListener
            implements Listener, ISelectionChangedListener {

        /**
         * Its flag is true while an outer handleEvent is running. A nested event fired during that
         * call, such as the service combo changing inside selectCcsServiceAction.run, skips
         * validation so that only the outer call validates.
         */
        private boolean alreadyValidating = false;

        /**
         * Converts a combo viewer's selection change into an SWT Modify event whose widget is the
         * viewer's control, so one code path handles all inputs.
         */
        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            Event event = null;
            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer =
                        (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
                // Tries the CCombo accessor first and falls back to the plain Combo. Exceptions
                // from either are swallowed, so a viewer with neither widget leaves o null.
                try {
                    o = viewer.getCCombo();
                } catch (Exception e) {
                    try {
                        o = viewer.getCombo();
                    } catch (Exception e1) {
                    }
                }

                event = new Event();
                event.widget = (Widget) o;
                event.type = SWT.Modify;
            }

            // Nothing is forwarded when no widget could be resolved.
            if (event != null && event.widget != null) {
                handleEvent(event);
            }
        }

        /**
         * For every event it runs the button's action or toggles the table, then refreshes the
         * table so the flag columns re-read the availability. Validation happens only in the
         * outermost call.
         */
        @Override
        public void handleEvent(Event event) {
            boolean performValidation = !alreadyValidating;

            if (performValidation) {
                alreadyValidating = true;
            }

            if (event != null) {
                // The button press is routed here instead of to the action directly, so choosing a
                // service is followed by revalidation.
                if (event.widget.equals(selectCcsServiceButton)) {
                    selectCcsServiceAction.run();
                }
                // The table is enabled only while availability is unspecified. With YES or NO
                // chosen, the per-vacancy flags are neither editable nor required.
                if (event.widget.equals(vacancyDateAvailableViewer.getCombo())) {
                    viewer.getTable().setEnabled(pageUIAdaptor.getVacancyDateAvailable() == null);
                }

                viewer.refresh();
            }

            // The flag is reset before validate runs, so any event triggered by validate or
            // setPageComplete is handled as a fresh outer call.
            if (performValidation) {
                alreadyValidating = false;

                boolean validated = validate();
                setPageComplete(validated);
            }
        }
    }

    /*
     * Adapter which handles the set/get values to the Wizard Fields Used to
     * manage all the Wizard Pages' UI bindings and to promote separation of
     * concerns
     */
    class UserInterfaceAdaptor {

        /**
         * Determines whether two values differ
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            // Treats two nulls as equal and a null beside a non-null as different. Otherwise it
            // defers to equals.
            boolean changed =
                    oldValue == null ? newValue != null
                            : !oldValue.equals(newValue);
            return changed;
        }

        /*
         * Utility methods to manipulate the Effective Date fields
         */
        public void lockEffectiveDate(boolean locked) {
            effectiveDateField.setEnabled(!locked);
        }

        public void showEffectiveDate(boolean show) {
            // Hiding uses both setVisible and GridData.exclude, so the hidden controls also stop
            // taking space in the grid. The relayout is skipped until the page control exists.
            effectiveDateLabel.setVisible(show);
            ((GridData) effectiveDateLabel.getLayoutData()).exclude = !show;

            effectiveDateField.setVisible(show);
            ((GridData) effectiveDateField.getLayoutData()).exclude = !show;
            ((GridData) effectiveDateField.getParent().getLayoutData()).exclude =
                    !show;

            if (getControl() != null) {
                effectiveDateLabel.getParent().layout(true);
            }
        }

        /**
         * Returns the picked day set to its start, or null if no date is picked. The clone keeps
         * setToStartOfDay from changing the Calendar the field returned.
         */
        public XMLGregorianCalendar getEffectiveDate() {
            XMLGregorianCalendar dateTime = null;
            if (effectiveDateField.getDate() != null) {
                Calendar date = (Calendar) effectiveDateField.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }

            return dateTime;
        }

        /**
         * Acts only when the new value differs from the field's start-of-day value, which avoids
         * redundant Modify events. When a date is set, the label is replaced by that date's full
         * weekday name, such as "Monday". With no date, the normal label text is restored.
         */
        public void setEffectiveDate(XMLGregorianCalendar newValue) {
            XMLGregorianCalendar oldValue = getEffectiveDate();
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime =
                        newValue == null ? null : newValue.toGregorianCalendar();

                effectiveDateField.setDate(dateTime);

                String effectiveDateLabelString =
                        newValue == null ? Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.label.effectiveDate")
                                : String.format("%1$tA", newValue.toGregorianCalendar());
                effectiveDateLabel.setText(effectiveDateLabelString);

                // Setting the date from code is followed by an explicit Modify event so that
                // ModifyListener validates as if the user had picked it.
                Event event = new Event();
                event.widget = effectiveDateField;
                effectiveDateField.notifyListeners(SWT.Modify, event);
            }
        }

        /*
         * Utility methods to manipulate the CCS Service fields
         */
        public void showCcsService(boolean show) {
            // Hides the label, combo, button and their shared composite, and excludes each from
            // layout. Both the outer grid and the inner composite are laid out again once the page
            // control exists.
            ccsServiceLabel.setVisible(show);
            ccsServiceViewer.getControl().setVisible(show);
            selectCcsServiceButton.setVisible(show);

            ccsServiceViewer.getControl().getParent().setVisible(show);
            ((GridData) ccsServiceLabel.getLayoutData()).exclude = !show;
            ((GridData) ccsServiceViewer.getControl().getLayoutData()).exclude =
                    !show;
            ((GridData) selectCcsServiceButton.getLayoutData()).exclude = !show;
            ((GridData) selectCcsServiceButton.getParent().getLayoutData()).exclude =
                    !show;

            if (getControl() != null) {
                ccsServiceLabel.getParent().layout(true);
                ccsServiceViewer.getControl().getParent().layout(true);
            }
        }

        /**
         * Locking disables the combo and the picker button, but the selected service remains
         * visible.
         */
        public void lockCcsService(boolean locked) {
            ccsServiceViewer.getCombo().setEnabled(!locked);
            selectCcsServiceButton.setEnabled(!locked);
        }

        /**
         * Returns the selected service id, or null when nothing is selected or the first element
         * is not a String.
         */
        public String getCcsServiceId() {
            String returnValue = null;
            Object selection =
                    ((IStructuredSelection) ccsServiceViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof String ? (String) selection
                    : null;
            return returnValue;
        }

        /**
         * The true argument asks the viewer to reveal the selection. A selection set through the
         * viewer also notifies ModifyListener.
         */
        public void setCcsServiceId(String newValue) {
            ccsServiceViewer.setSelection(newValue == null ? null
                    : new StructuredSelection(newValue), true);
        }

        /*
         * Utility methods to manipulate the Vacancy Date Available fields
         */
        public Boolean getVacancyDateAvailable() {
            // Maps the selected key to a tri-state value: no selection or UNSPECIFIED gives null,
            // YES gives true, NO gives false, and any other string falls through to null.
            Boolean returnValue = null;
            Object selection =
                    ((IStructuredSelection) vacancyDateAvailableViewer.getSelection()).getFirstElement();
            String vacancyDateAvailableId =
                    selection != null && selection instanceof String ? (String) selection
                            : null;
            if (vacancyDateAvailableId == null
                    || vacancyDateAvailableId.equals(UNSPECIFIED)) {
                returnValue = null;
            } else if (vacancyDateAvailableId.equals(YES)) {
                returnValue = true;
            } else if (vacancyDateAvailableId.equals(NO)) {
                returnValue = false;
            }

            return returnValue;
        }

        /**
         * Turns the TO's tri-state value back into a combo key before selecting it.
         */
        public void setVacancyDateAvailable(Boolean newValue) {
            String newStringValue = null;
            if (newValue == null) {
                newStringValue = UNSPECIFIED;
            } else if (newValue) {
                newStringValue = YES;
            } else {
                newStringValue = NO;
            }

            vacancyDateAvailableViewer.setSelection(newValue == null ? null
                    : new StructuredSelection(newStringValue), true);
        }
    }

    /*
     * Action which opens a dialog to select a CCS service
     */
    class SelectCcsServiceAction
            extends Action {

        /**
         * The action's text also labels the push button in createControl.
         */
        public SelectCcsServiceAction() {
            super(
                    Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.action.selectCcsService"));
        }

        /**
         * Opens a modal picker listing every CCS service and preselects the current one. On OK it
         * selects the chosen id in the combo, and a null choice from the dialog clears it. On
         * cancel the combo stays unchanged.
         */
        @Override
        public void run() {
            String ccsServiceId = pageUIAdaptor.getCcsServiceId();
            CcsServiceTO selectedCcsService =
                    ccsServiceId == null ? null
                            : ccsServiceMap.get(ccsServiceId);

            SelectCcsServiceDialog dialog =
                    new SelectCcsServiceDialog(
                            Display.getDefault().getActiveShell(),
                            Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.action.selectCcsService.dialog.title"),
                            Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccsVacancyDate.action.selectCcsService.dialog.description"),
                            null);
            // Adds to the dialog's own list instead of setting a new one. The services come from
            // the cached map, not from another server call.
            dialog.getCcsServices().addAll(ccsServiceMap.values());
            dialog.setSelectedCcsService(selectedCcsService);
            // Blocking on open makes open() return only after the dialog closes, so the return
            // code and the selection can be read right after it.
            dialog.setBlockOnOpen(true);
            if (dialog.open() == SelectCcsServiceDialog.OK) {
                selectedCcsService = dialog.getSelectedCcsService();
                ccsServiceId =
                        selectedCcsService == null ? null
                                : selectedCcsService.getId();
                pageUIAdaptor.setCcsServiceId(ccsServiceId);
            }
        }
    }

    /**
     * Operational cell text is blank while availability is YES or NO. Otherwise it shows YES only
     * for an explicit true, so a null flag displays NO.
     */
    private class CcsVacancyOperationalLabelProvider
            extends ColumnLabelProvider {

        public CcsVacancyOperationalLabelProvider() {
            super();
        }

        @Override
        public String getText(Object element) {
            String returnValue = UNSPECIFIED;
            Boolean isVacancyDateAvailable =
                    pageUIAdaptor.getVacancyDateAvailable();
            Boolean isVacancyOperational = null;

            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            if (vacancy != null) {
                isVacancyOperational = vacancy.isOperational();
            }

            if (isVacancyDateAvailable == null) {
                returnValue =
                        Boolean.TRUE.equals(isVacancyOperational) ? YES : NO;
            }

            return returnValue;
        }
    }

    /**
     * The operational checkbox can be edited only while availability is unspecified. Each change
     * is written straight into the vacancy and then triggers revalidation.
     */
    private class VacancyOperationalValueEditingSupport
            extends EditingSupport {

        /**
         * One editor is shared by every row of this column. JFace gives it the row's value through
         * getValue before each edit.
         */
        private CheckboxCellEditor cellEditor;

        public VacancyOperationalValueEditingSupport(TableViewer viewer) {
            super(viewer);

            cellEditor = new CheckboxCellEditor(viewer.getTable());
        }

        @Override
        protected boolean canEdit(Object element) {
            boolean canEdit = false;
            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            if (vacancy != null
                    && pageUIAdaptor.getVacancyDateAvailable() == null) {
                canEdit = true;
            }
            return canEdit;
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return cellEditor;
        }

        /**
         * canEdit guarantees availability is null here, so the value comes from the vacancy. A
         * null flag starts the checkbox unchecked.
         */
        @Override
        protected Object getValue(Object element) {
            Boolean available = pageUIAdaptor.getVacancyDateAvailable();

            if (available == null) {
                CcsVacancyTO vacancy =
                        (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                                : null;
                if (vacancy != null) {
                    available = vacancy.isOperational();
                }
            }

            return Boolean.TRUE.equals(available);
        }

        /**
         * Writing operational can enable or disable the casual and permanent cells in the same
         * row. That is why the element is updated and the table refreshed afterwards.
         */
        @Override
        protected void setValue(Object element, Object value) {
            if (element instanceof CcsVacancyTO
                    && value instanceof Boolean) {
                CcsVacancyTO vacancy = (CcsVacancyTO) element;
                vacancy.setOperational((Boolean) value);

                // Sent on the table control, where ModifyListener listens. It carries the new
                // value, which the listener does not read.
                Event event = new Event();
                event.widget = cellEditor.getControl();
                event.type = SWT.Modify;
                event.data = value;
                getViewer().getControl().notifyListeners(event.type, event);

                getViewer().update(element, null);
                getViewer().refresh();
            }
        }
    }

    /**
     * Sorts rows by age-group name ignoring case, with null names treated as "", and breaks ties
     * by session-type name the same way. For example, "Toddler"/"Morning" against
     * "toddler"/"Afternoon" ties on age group, and then "Afternoon" comes first. If a row has no
     * known age group or session type, that comparison step returns 0.
     */
    public class VacanciesComparator
            extends ViewerComparator {

        public VacanciesComparator() {
            super();
        }

        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            int result = 0;
            // Rows that are not CcsVacancyTO objects compare as equal.
            if (e1 instanceof CcsVacancyTO && e2 instanceof CcsVacancyTO) {
                CcsVacancyTO o1 = (CcsVacancyTO) e1;
                CcsVacancyTO o2 = (CcsVacancyTO) e2;

                CcsVacancyAgeGroupTO a1 = o1.getAgeGroupId() == null
                        ? null
                        : ccsAgeGroupMap.get(o1.getAgeGroupId());
                CcsVacancyAgeGroupTO a2 = o2.getAgeGroupId() == null
                        ? null
                        : ccsAgeGroupMap.get(o2.getAgeGroupId());

                if (a1 != null && a2 != null) {
                    String a1Name = a1.getName() == null ? "" : a1.getName();
                    String a2Name = a2.getName() == null ? "" : a2.getName();
                    result = a1Name.compareToIgnoreCase(a2Name);

                    // Session types are compared only when the age-group names tie.
                    if (result == 0) {
                        CcsVacancySessionTypeTO p1 = o1.getSessionTypeId() == null
                                ? null
                                : ccsSessionTypeMap.get(o1.getSessionTypeId());
                        CcsVacancySessionTypeTO p2 = o2.getSessionTypeId() == null
                                ? null
                                : ccsSessionTypeMap.get(o2.getSessionTypeId());

                        if (p1 != null && p2 != null) {
                            String p1Name = p1.getName() == null ? ""
                                    : p1.getName();
                            String p2Name = p2.getName() == null ? ""
                                    : p2.getName();
                            result = p1Name.compareToIgnoreCase(p2Name);
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Casual cell text is blank unless availability is unspecified and the vacancy is operational.
     * In that case it shows "-" for a missing value, otherwise YES or NO.
     */
    private class CcsVacancyCasualLabelProvider
            extends ColumnLabelProvider {

        public CcsVacancyCasualLabelProvider() {
            super();
        }

        @Override
        public String getText(Object element) {
            String returnValue = "";
            Boolean isVacancyDateAvailable =
                    pageUIAdaptor.getVacancyDateAvailable();
            Boolean isVacancyOperational = null;
            Boolean isVacancyCasual = null;

            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            if (vacancy != null) {
                isVacancyOperational = vacancy.isOperational();
                isVacancyCasual = vacancy.isCasual();
            }

            if (isVacancyDateAvailable == null
                    && Boolean.TRUE.equals(isVacancyOperational)) {
                // "-" marks the unset value that validate rejects for an operational vacancy.
                if (isVacancyCasual == null) {
                    returnValue = "-";
                } else {
                    returnValue = isVacancyCasual ? YES : NO;
                }
            }

            return returnValue;
        }
    }

    /**
     * The casual checkbox can be edited only while availability is unspecified and the vacancy is
     * explicitly operational.
     */
    private class VacancyCasualValueEditingSupport
            extends EditingSupport {

        private CheckboxCellEditor cellEditor;

        public VacancyCasualValueEditingSupport(TableViewer viewer) {
            super(viewer);

            cellEditor = new CheckboxCellEditor(viewer.getTable());
        }

        @Override
        protected boolean canEdit(Object element) {
            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            boolean canEdit = false;

            if (vacancy != null) {
                Boolean isVacancyDateAvailable =
                        pageUIAdaptor.getVacancyDateAvailable();
                Boolean isVacancyOperational = vacancy.isOperational();
                canEdit =
                        isVacancyDateAvailable == null
                                && Boolean.TRUE.equals(isVacancyOperational);
            }

            return canEdit;
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return cellEditor;
        }

        /**
         * The local starts out holding the availability value. canEdit ensures it is null, so the
         * value is read from the vacancy. A null casual flag starts unchecked.
         */
        @Override
        protected Object getValue(Object element) {
            Boolean casual = pageUIAdaptor.getVacancyDateAvailable();

            if (casual == null) {
                CcsVacancyTO vacancy =
                        (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                                : null;
                Boolean vacancyOperational = vacancy.isOperational();
                if (vacancyOperational != null && vacancyOperational) {
                    casual = Boolean.TRUE.equals(vacancy.isCasual());
                } else {
                    casual = false;
                }
            }

            return casual;
        }

        /**
         * Only Boolean values change the vacancy. After the change, a Modify event on the table
         * reruns validation, and the row is redrawn.
         */
        @Override
        protected void setValue(Object element, Object value) {
            if (element instanceof CcsVacancyTO
                    && value instanceof Boolean) {
                CcsVacancyTO vacancy = (CcsVacancyTO) element;
                vacancy.setCasual((Boolean) value);

                Event event = new Event();
                event.widget = cellEditor.getControl();
                event.type = SWT.Modify;
                event.data = value;
                getViewer().getControl().notifyListeners(event.type, event);

                getViewer().update(element, null);
                getViewer().refresh();
            }
        }
    }

    /**
     * Permanent cell text follows the same rules as the casual column: blank unless availability
     * is unspecified and the vacancy is operational, "-" when unset, otherwise YES or NO.
     */
    private class CcsVacancyPermanentLabelProvider
            extends ColumnLabelProvider {

        public CcsVacancyPermanentLabelProvider() {
            super();
        }

        @Override
        public String getText(Object element) {
            String returnValue = "";
            Boolean isVacancyDateAvailable =
                    pageUIAdaptor.getVacancyDateAvailable();
            Boolean isVacancyOperational = null;
            Boolean isVacancyPermanent = null;

            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            if (vacancy != null) {
                isVacancyOperational = vacancy.isOperational();
                isVacancyPermanent = vacancy.isPermanent();
            }

            if (isVacancyDateAvailable == null
                    && Boolean.TRUE.equals(isVacancyOperational)) {
                if (isVacancyPermanent == null) {
                    returnValue = "-";
                } else {
                    returnValue = isVacancyPermanent ? YES : NO;
                }
            }

            return returnValue;
        }
    }

    /**
     * The permanent checkbox has the same gating as the casual one: it needs unspecified
     * availability and an explicitly operational vacancy.
     */
    private class VacancyPermanentValueEditingSupport
            extends EditingSupport {

        private CheckboxCellEditor cellEditor;

        public VacancyPermanentValueEditingSupport(TableViewer viewer) {
            super(viewer);

            cellEditor = new CheckboxCellEditor(viewer.getTable());
        }

        @Override
        protected boolean canEdit(Object element) {
            CcsVacancyTO vacancy =
                    (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                            : null;
            boolean canEdit = false;

            if (vacancy != null) {
                Boolean isVacancyDateAvailable =
                        pageUIAdaptor.getVacancyDateAvailable();
                Boolean isVacancyOperational = vacancy.isOperational();
                canEdit =
                        isVacancyDateAvailable == null
                                && Boolean.TRUE.equals(isVacancyOperational);
            }

            return canEdit;
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return cellEditor;
        }

        /**
         * As in the casual column, canEdit ensures availability is null, so the checkbox shows the
         * vacancy's permanent flag, with null shown as unchecked.
         */
        @Override
        protected Object getValue(Object element) {
            Boolean permanent = pageUIAdaptor.getVacancyDateAvailable();

            if (permanent == null) {
                CcsVacancyTO vacancy =
                        (element instanceof CcsVacancyTO) ? (CcsVacancyTO) element
                                : null;
                Boolean vacancyOperational = vacancy.isOperational();
                if (vacancyOperational != null && vacancyOperational) {
                    permanent = Boolean.TRUE.equals(vacancy.isPermanent());
                } else {
                    permanent = false;
                }
            }

            return permanent;
        }

        /**
         * Sets the permanent flag from the checkbox, then raises Modify on the table so validate
         * can see whether every operational vacancy has both flags set.
         */
        @Override
        protected void setValue(Object element, Object value) {
            if (element instanceof CcsVacancyTO
                    && value instanceof Boolean) {
                CcsVacancyTO vacancy = (CcsVacancyTO) element;
                vacancy.setPermanent((Boolean) value);

                Event event = new Event();
                event.widget = cellEditor.getControl();
                event.type = SWT.Modify;
                event.data = value;
                getViewer().getControl().notifyListeners(event.type, event);

                getViewer().update(element, null);
                getViewer().refresh();
            }
        }
    }
}
