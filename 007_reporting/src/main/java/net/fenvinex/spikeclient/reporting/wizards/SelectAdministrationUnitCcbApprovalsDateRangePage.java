/*
 * Collects a report's administration unit, a date range and a set of checked CCB approvals, and
 * writes them into the wizard's shared list of name/value report parameters. The constructor loads
 * the CCMS services, CCB approvals and administration units from the web service client into
 * id-keyed maps. createControl builds the widgets, and refresh (through display) copies the stored
 * parameters back into them through UserInterfaceAdaptor. Every control change goes through
 * ModifyListener, which reloads the service filter when the unit changes, reapplies the text
 * filter and revalidates the page. save then replaces the old parameters with the current values,
 * so setReportParameters and createControl must come before refresh or save.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.reporting.Messages2;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.CcbApprovalCcmsServicesFilter;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class SelectAdministrationUnitCcbApprovalsDateRangePage extends ReportWizardPage {
    /**
     * Pseudo unit with id -1 that stands for "all administration units". It is added to the combo
     * only when a unit is not required, save never writes it as admin_unit_id, and ModifyListener
     * treats it as no unit when loading service associations.
     */
    private static final SimpleAdministrationUnitTO UNSPECIFIED_ADMINISTRATION_UNIT = new SimpleAdministrationUnitTO();

    static {
        UNSPECIFIED_ADMINISTRATION_UNIT.setId(-1L);
        UNSPECIFIED_ADMINISTRATION_UNIT.setName(Messages2.InvoiceParametersPage_Value_AdministrationUnit_All);
    }

    /**
     * Both flags default to true and are read by createControl, display, validate and save, so set
     * them before the page is built and refreshed.
     */
    private boolean showStartDate = true;
    private boolean showEndDate = true;
    private boolean administrationUnitRequired = true;

    /**
     * Administration units keyed by id, plus the -1 pseudo unit when a unit is optional; the
     * combo's input is this map's key set.
     */
    private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
    /**
     * CCB approvals keyed by primary key id; the table's elements are these Long keys, and the
     * label providers and filters look the approval up here.
     */
    private final Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
    /**
     * CCMS services keyed by id, used to show the service column of each approval.
     */
    private final Map<Long, CcmsServiceTO> ccmsServiceMap;
    /**
     * Associations of the currently chosen administration unit, keyed by association id; refilled
     * on every unit change.
     */
    private final Map<Long, AdministrationUnitCcmsServiceAssociationTO> administrationUnitCcmsServiceAssociationMap;
    /**
     * Filters given to the table. display adds the text filter and the service filter once each;
     * getViewFilters exposes the same list to callers.
     */
    private final List<ViewerFilter> viewFilters;

    /**
     * Shared parameter list: display reads it and save edits it in place, so save needs it to be
     * set first.
     */
    private List<NameValuePairTO> reportParameters;

    // User Interface Objects
    private Text filterTextField;
    /**
     * Checkbox table whose elements are CCB approval ids (Long).
     */
    private CheckboxTableViewer viewer;
    private Label effectiveHeading;
    private Label startDateLabel;
    private DatePickerCombo startDateField;
    private Label endDateLabel;
    private DatePickerCombo endDateField;
    private Label administrationUnitLabel;
    private ComboViewer administrationUnitViewer;
    private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
    private Button selectAdministrationUnitButton;

    // Actions
    private Action selectAdministrationUnitAction;
    private SelectAllCcbApprovalsAction selectAllCcbApprovalsAction;
    private DeselectAllCcbApprovalsAction deselectAllCcbApprovalsAction;

    /**
     * One listener instance serves every control, which keeps its performValidation guard shared
     * across nested events.
     */
    private final Listener modifyListener;
    private final ViewerComparator viewerComparator;
    private final UserInterfaceAdaptor pageUIAdaptor;
    private final IStructuredContentProvider contentProvider;
    private final ViewerFilter searchStringFilter;
    /**
     * Limits the table to approvals of the services linked to the chosen unit; its id set and
     * strict flag are rewritten by loadAdministrationUnitCcmsServiceAssociationMap.
     */
    private final CcbApprovalCcmsServicesFilter ccbApprovalCcmsServicesFilter;
    // checked approvals that the filter text currently hides from the table
    private final Set<Long> hiddenCheckedCcbApprovalIds = new HashSet<>();

    /**
     * Loads all data eagerly, so constructing the page contacts the web service client and can
     * fail with CoreException.
     */
    public SelectAdministrationUnitCcbApprovalsDateRangePage(final String pageName, final boolean administrationUnitRequired)
            throws CoreException {
        super(pageName);

        this.administrationUnitRequired = administrationUnitRequired;

        setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.title"));
        setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.description"));

        modifyListener = new ModifyListener();
        viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        contentProvider = new TOListContentProvider();
        selectAdministrationUnitAction = new SelectAdministrationUnitAction();
        selectAllCcbApprovalsAction = new SelectAllCcbApprovalsAction();
        deselectAllCcbApprovalsAction = new DeselectAllCcbApprovalsAction();
        pageUIAdaptor = new UserInterfaceAdaptor();
        searchStringFilter = new CcbApprovalViewFilter();
        ccbApprovalCcmsServicesFilter = new CcbApprovalCcmsServicesFilter();
        // Strict filtering starts on; each unit change later sets it from whether a unit id is
        // given.
        ccbApprovalCcmsServicesFilter.setStrictFiltering(true);

        viewFilters = new ArrayList<>();

        ccmsServiceMap = new HashMap<>();
        // Services are loaded before approvals, and all maps exist before any control is built.
        loadCcmsServiceMap();
        ccbApprovalMap = new HashMap<>();
        loadCcbApprovalsMap();
        administrationUnitCcmsServiceAssociationMap = new HashMap<>();
        administrationUnitMap = new HashMap<>();
        // The label provider gets the map itself, which the loader below fills in place, so it
        // sees the loaded units.
        administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
        loadAdministrationUnitsMap();
    }

    public boolean isShowStartDate() {
        return showStartDate;
    }

    public void setShowStartDate(final boolean showStartDate) {
        this.showStartDate = showStartDate;
    }

    public boolean isShowEndDate() {
        return showEndDate;
    }

    public void setShowEndDate(final boolean showEndDate) {
        this.showEndDate = showEndDate;
    }

    @Override
    public void setReportParameters(final List<NameValuePairTO> reportParameters) {
        this.reportParameters = reportParameters;
    }

    /** Loads the administration units from the web service client. */
    private void loadAdministrationUnitsMap() throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();

        // Fetch first, then clear and refill, so the pseudo unit is put in before the fetched
        // entries.
        Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();

        administrationUnitMap.clear();

        // The "all" entry is offered only when a unit is optional.
        if (!administrationUnitRequired) {
            administrationUnitMap.put(UNSPECIFIED_ADMINISTRATION_UNIT.getId(),
                    new SimpleAdministrationUnitTOImpl(UNSPECIFIED_ADMINISTRATION_UNIT));
        }

        // A null result leaves only the pseudo unit, or an empty map when a unit is required.
        if (returnValue != null) {
            administrationUnitMap.putAll(returnValue);
        }
    }

    /** Loads the CCB approvals from the web service client. */
    private void loadCcbApprovalsMap() throws CoreException {
        SpikeWSClient wsClient = Activator.getDefault().getClient();

        Map<Long, CcmsCcbApprovalTO> returnValue = wsClient.getCcmsCcbApprovalMap();

        ccbApprovalMap.clear();

        if (returnValue != null) {
            ccbApprovalMap.putAll(returnValue);
        }
    }

    /** Loads the CCMS services from the web service client. */
    private void loadCcmsServiceMap() throws CoreException {
        ccmsServiceMap.clear();

        SpikeWSClient wsClient = Activator.getDefault().getClient();
        // Each service is stored under its own id; a repeated id keeps the last service.
        List<CcmsServiceTO> ccmsServices = wsClient.getCcmsServiceList();
        for (CcmsServiceTO service : ccmsServices) {
            ccmsServiceMap.put(service.getId(), service);
        }
    }

    /** Loads the CCMS service associations of the given administration unit and updates the service filter. */
    private void loadAdministrationUnitCcmsServiceAssociationMap(final Long administrationUnitId) throws CoreException {
        // Clears the previous unit's associations and service ids before loading the new ones, so
        // an unchanged list is never merged with stale ids.
        administrationUnitCcmsServiceAssociationMap.clear();

        ccbApprovalCcmsServicesFilter.getCcmsServiceIds().clear();
        // Null means no unit or the "all" pseudo unit; then strict filtering is switched off and
        // the service id set stays empty.
        ccbApprovalCcmsServicesFilter.setStrictFiltering(administrationUnitId != null);

        if (administrationUnitId != null) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();

            for (AdministrationUnitCcmsServiceAssociationTO association : wsClient
                    .getAdministrationUnitCcmsServiceAssociations(administrationUnitId)) {
                administrationUnitCcmsServiceAssociationMap.put(association.getId(), association);
                // Each association adds its service id to the filter, so only approvals of these
                // services pass it.
                ccbApprovalCcmsServicesFilter.getCcmsServiceIds().add(association.getCcmsServiceId());
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControl(final Composite parent) {
        // Activate the shell before building the controls.
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // Two-column grid; the table spans both columns.
        layout.numColumns = 2;
        composite.setLayout(layout);

        effectiveHeading = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(effectiveHeading, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        effectiveHeading.setText(Messages
                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.dateRangeHeading"));

        administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        administrationUnitLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.label.administrationUnit"));
        // Nested two-column composite with zero margins and spacing holds the unit combo and its
        // select button side by side.
        Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        administrationUnitComposite.setLayoutData(gridData);
        administrationUnitComposite.setLayout(gridLayout);
        administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        administrationUnitViewer.setContentProvider(contentProvider);
        administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
        administrationUnitViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;
        selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
        selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Widens the button to 1.8 times its preferred width; for example, a preferred width of 80
        // pixels gives a hint of 144.
        gridData.widthHint = Double.valueOf(
                selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        startDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        // The label reads "date" rather than "start date" when no end date is shown; showEndDate
        // is read here, so setShowEndDate must be called before createControl.
        startDateLabel
                .setText(showEndDate
                        ? Messages
                        .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.label.startDate")
                        : Messages
                                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.label.date"));
        startDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;

        endDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        endDateLabel
        .setText(Messages
                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.label.endDate"));
        endDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;

        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.ccbApprovalsHeading"));

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.label.ccbApproval"));
        filterTextField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;

        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        // The table spans both grid columns with a 10-pixel indent; the 200-pixel height is
        // replaced just below by ten item heights.
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalIndent = 10;
        gridData.heightHint = 200;
        viewerComposite.setLayoutData(gridData);
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
        viewer.setContentProvider(contentProvider);
        viewer.setLabelProvider(new CcbApprovalLabelProvider());
        viewer.getTable().setHeaderVisible(false);
        viewer.setComparator(new ViewerComparator());
        // At this point the list may still be empty; display adds the text and service filters and
        // sets them again.
        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new CcbApprovalNameLabelProvider());
        // Approval name gets weight 50 and the service name 25, each with a 100-pixel minimum, so
        // the name column takes two thirds of the extra width.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new CcmsServiceNameLabelProvider());
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

        // Set the height of the viewer to show 10 lines.
        ((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;

        MenuManager popUpMenuManager = new MenuManager();
        // The menu is emptied before each showing and refilled by fillContextMenu, so its actions
        // are never added twice.
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener2() {
            @Override
            public void menuAboutToShow(final IMenuManager menuManager) {
                fillContextMenu(menuManager);
            }

            @Override
            public void menuAboutToHide(final IMenuManager manager) {
                // Intentionally left blank.
            }
        });
        Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
        viewer.getTable().setMenu(popUpMenu);

        // Every input widget, including the table's Selection events (fired by checking items and
        // by the actions below), is routed to the shared listener, which revalidates the page.
        administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
        selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
        filterTextField.addListener(SWT.Modify, modifyListener);
        filterTextField.addKeyListener(new KeyListener());
        startDateField.addListener(SWT.Modify, modifyListener);
        endDateField.addListener(SWT.Modify, modifyListener);
        viewer.getTable().addListener(SWT.Selection, modifyListener);

        setControl(composite);
    }

    /* (non-Javadoc)
     * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#refresh()
     */
    @Override
    public void refresh() {
        // Refreshing only redisplays the stored parameters; nothing is reloaded from the web
        // service client.
        System.out.println("SelectAdministrationUnitCcbApprovalsDateRangePage - refresh");
        display();
    }

    /* (non-Javadoc)
     * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#save()
     */
    @Override
    public void save() {
        System.out.println("SelectAdministrationUnitCcbApprovalsDateRangePage - save");

        // Clean up all old parameters
        Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
        while (reportParameterIterator.hasNext()) {
            NameValuePairTO reportParameter = reportParameterIterator.next();
            if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
                reportParameterIterator.remove();
            } else if ("ccb_approval_pk_id".equalsIgnoreCase(reportParameter.getName())) {
                reportParameterIterator.remove();
            } else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && showStartDate) {
                reportParameterIterator.remove();
            } else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && showEndDate) {
                reportParameterIterator.remove();
            } else if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName()) && showStartDate) {
                reportParameterIterator.remove();
            } else if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName()) && showEndDate) {
                reportParameterIterator.remove();
            }
        }

        // Store Administration Unit Id
        if (pageUIAdaptor.getAdministrationUnitId() != null
                && !UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals(pageUIAdaptor.getAdministrationUnitId())) {
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("admin_unit_id");
            reportParameter.setValue(String.valueOf(pageUIAdaptor.getAdministrationUnitId()));
            reportParameters.add(reportParameter);
        }

        // Store ids
        for (Long ccbApprovalId : pageUIAdaptor.getSelectedCcbApprovalIds()) {
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("ccb_approval_pk_id");
            reportParameter.setValue(String.valueOf(ccbApprovalId));
            reportParameters.add(reportParameter);
        }

        // Store start date parameters
        if (showStartDate) {
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_1");
            reportParameter.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
            reportParameters.add(reportParameter);
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_1_verified");
            reportParameter.setValue(String.valueOf(true));
            reportParameters.add(reportParameter);
        }

        // Store end date parameters
        if (showEndDate) {
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_2");
            reportParameter.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
            reportParameters.add(reportParameter);
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_2_verified");
            reportParameter.setValue(String.valueOf(true));
            reportParameters.add(reportParameter);
        }
    }

    @Override
    public void dispose() {
        // Removes the listeners createControl added before the base class disposes the page.
        if (modifyListener != null) {
            administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
            selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
            filterTextField.removeListener(SWT.Modify, modifyListener);
            viewer.getTable().removeListener(SWT.Selection, modifyListener);
            startDateField.removeListener(SWT.Modify, modifyListener);
            endDateField.removeListener(SWT.Modify, modifyListener);
        }
        super.dispose();
    }

    public List<ViewerFilter> getViewFilters() {
        return viewFilters;
    }

    /** Fills the viewers and sets the controls from the report parameters. */
    private void display() {
        // Applying the visibility here lets flag changes made after createControl take effect on
        // the next refresh.
        pageUIAdaptor.showStartDate(showStartDate);
        pageUIAdaptor.showEndDate(showEndDate);

        // The contains checks keep repeated refreshes from adding the same filter twice.
        if (!viewFilters.contains(searchStringFilter)) {
            viewFilters.add(searchStringFilter);
        }

        if (!viewFilters.contains(ccbApprovalCcmsServicesFilter)) {
            viewFilters.add(ccbApprovalCcmsServicesFilter);
        }

        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        // The table and the combo are fed with key sets of Long ids; the label providers turn the
        // ids back into text.
        viewer.setInput(ccbApprovalMap.keySet());
        if (administrationUnitMap != null) {
            administrationUnitViewer.setInput(administrationUnitMap.keySet());
        }

        List<Long> selectedCcbApprovalIds = new ArrayList<>();
        Long startDate = null;
        Long endDate = null;
        Long administrationUnitId = null;
        if (reportParameters != null) {
            // Parameter names are matched ignoring case; a repeated date or unit parameter keeps
            // its last value, and every approval id parameter is collected.
            for (NameValuePairTO reportParameter : reportParameters) {
                if ("ccb_approval_pk_id".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        selectedCcbApprovalIds.add(Long.valueOf(reportParameter.getValue()));
                    } catch (NumberFormatException nfe) {
                        // Values that are not numbers are ignored.
                    }
                } else if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        startDate = Long.valueOf(reportParameter.getValue());
                    } catch (NumberFormatException nfe) {
                        // Values that are not numbers are ignored.
                    }
                } else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        endDate = Long.valueOf(reportParameter.getValue());
                    } catch (NumberFormatException nfe) {
                        // Values that are not numbers are ignored.
                    }
                } else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        administrationUnitId = Long.valueOf(reportParameter.getValue());
                    } catch (NumberFormatException nfe) {
                        // Values that are not numbers are ignored.
                    }
                }
            }
            // With no parameter list at all, the controls keep whatever they already show.
            pageUIAdaptor.setStartDate(startDate);
            pageUIAdaptor.setEndDate(endDate);
            // The unit is set before the approvals: when it changes, its Modify event reloads the
            // service filter, which setSelectedCcbApprovalIds then uses to decide which hidden
            // approvals are kept.
            pageUIAdaptor.setAdministrationUnitId(administrationUnitId);

            // Supply Default administration unit value
            if (pageUIAdaptor.getAdministrationUnitId() == null) {
                // Without a stored unit the combo is set to the -1 "all" entry.
                pageUIAdaptor.setAdministrationUnitId(UNSPECIFIED_ADMINISTRATION_UNIT.getId());
            }
            pageUIAdaptor.setSelectedCcbApprovalIds(selectedCcbApprovalIds);

            // Supply default end date, if necessary
            if (pageUIAdaptor.getEndDate() == null) {
                // A missing end date takes the start date; getEndDate then moves it to the end of
                // that day, so the default range is exactly one day.
                pageUIAdaptor.setEndDate(pageUIAdaptor.getStartDate());
            }
        }
    }

    protected void fillContextMenu(final IMenuManager menuManager) {
        menuManager.add(selectAllCcbApprovalsAction);
        menuManager.add(deselectAllCcbApprovalsAction);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: unit, start date, end date,
     * range order, then at least one approval. For example, a required unit with nothing selected
     * reports the unit error even when no approval is checked.
     */
    private boolean validate() {
        if (administrationUnitRequired && pageUIAdaptor.getAdministrationUnitId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.check.administrationUnit"));
            return false;
        }

        if (showStartDate && pageUIAdaptor.getStartDate() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.check.startDate"));
            return false;
        } else if (showEndDate && pageUIAdaptor.getEndDate() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.check.endDate"));
            return false;
        } else if (showStartDate && showEndDate && pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.check.dateRange"));
            return false;
        } else if (pageUIAdaptor.getSelectedCcbApprovalIds().isEmpty()) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.check.ccbApprovals"));
            return false;
        }

        setErrorMessage(null);
        return true;
    }

    /**
     * Reacts to changes of the page controls and validates the page.
     */
    class ModifyListener implements Listener {
        /**
         * Guards against validating inside nested events: controls set programmatically fire
         * further events into this same listener while an outer event is still being handled.
         */
        private boolean performValidation = true;

        @Override
        public void handleEvent(final Event event) {
            // The first, outer call takes the flag and clears it, so nested calls triggered below
            // skip validation and the outer call validates once at the end.
            boolean performValidation = this.performValidation;
            if (performValidation) {
                this.performValidation = false;
            }

            if (event != null && event.widget.equals(selectAdministrationUnitButton)) {
                // The dialog action may set a new unit, which fires a nested Modify event on the
                // combo and reloads the associations there.
                selectAdministrationUnitAction.run();
            }

            if (event != null && event.widget.equals(administrationUnitViewer.getCombo())) {
                Long selectedAdministrationUnitId = pageUIAdaptor.getAdministrationUnitId();
                // The "all" pseudo unit is passed on as null, which leaves the service filter
                // without service ids and with strict filtering off.
                if (UNSPECIFIED_ADMINISTRATION_UNIT.getId().equals(selectedAdministrationUnitId)) {
                    selectedAdministrationUnitId = null;
                }
                try {
                    loadAdministrationUnitCcmsServiceAssociationMap(selectedAdministrationUnitId);
                } catch (final CoreException ce) {
                    StatusUtil.handleException(ce.getMessage(), ce);
                }
                // After the table refreshes, hidden checked approvals whose service no longer
                // passes the new unit's filter are dropped, so save no longer writes them.
                viewer.refresh();
                hiddenCheckedCcbApprovalIds.removeIf(ccbApprovalId -> !ccbApprovalCcmsServicesFilter.select(viewer, null, ccbApprovalId));
            }

            if (event != null && event.widget.equals(filterTextField)) {
                // Checked ids, including the hidden ones, are captured before the refresh, since
                // refreshing with the new filter text can remove checked items from the table;
                // recheck gets this list and the hidden set afterwards.
                final List<Long> checkedCcbApprovalIds = pageUIAdaptor.getSelectedCcbApprovalIds();
                viewer.refresh();
                recheck(viewer, checkedCcbApprovalIds, hiddenCheckedCcbApprovalIds);
            }

            if (performValidation) {
                this.performValidation = true;
                // Page completeness always follows the result of the latest validation.
                final boolean validated = validate();
                setPageComplete(validated);
            }
        }
    }

    /**
     * Moves the focus to the table when an arrow key is pressed in the filter field.
     */
    class KeyListener implements org.eclipse.swt.events.KeyListener {
        @Override
        public void keyPressed(final KeyEvent e) {
            // Up and down arrows in the filter field move the focus into the table, so the user
            // can go straight from typing to the results.
            if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
                viewer.getTable().setFocus();
            }
        }

        @Override
        public void keyReleased(final KeyEvent e) {
            // No implementation.
        }
    }

    /**
     * Gives access to the values of the user interface elements.
     */
    class UserInterfaceAdaptor {

        /**
         * Null-safe inequality: null against 5 gives true, 5 against 5 gives false, and null
         * against null gives false.
         */
        private boolean isDifferent(final Object oldValue, final Object newValue) {
            boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null)
                    || (oldValue != null && newValue != null && !oldValue.equals(newValue));
            return changed;
        }

        public String getFilterText() {
            return filterTextField.getText();
        }

        public void setFilterText(final String value) {
            filterTextField.setText(value == null ? "" : value);
        }

        /**
         * Returns the visible checked Long ids followed by the checked ids that the text filter
         * hides, so the selection survives filtering.
         */
        public List<Long> getSelectedCcbApprovalIds() {
            List<Long> returnValue = new ArrayList<>();

            Object[] checkedElements = viewer.getCheckedElements();
            if (checkedElements != null) {
                for (final Object object : checkedElements) {
                    if (object instanceof Long) {
                        returnValue.add((Long) object);
                    }
                }
                returnValue.addAll(hiddenCheckedCcbApprovalIds);
                return returnValue;
            } else {
                return returnValue;
            }
        }

        /**
         * Checks the given ids that are in the table. Ids that end up unchecked because the table
         * does not show them are kept in the hidden set only when they are known approvals that
         * pass the service filter.
         */
        public void setSelectedCcbApprovalIds(final Collection<Long> ids) {
            if (ids == null) {
                viewer.setAllChecked(false);
            } else {
                viewer.setCheckedElements(ids.toArray());
            }
            hiddenCheckedCcbApprovalIds.clear();
            if (ids != null) {
                for (final Long id : ids) {
                    // approvals of services outside the chosen administration unit stay dropped
                    if (ccbApprovalMap.containsKey(id) && !viewer.getChecked(id) && ccbApprovalCcmsServicesFilter.select(viewer, null, id)) {
                        hiddenCheckedCcbApprovalIds.add(id);
                    }
                }
            }

            // A synthetic Selection event runs the shared listener, so the page is revalidated
            // after the checks change.
            Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }

        public void showStartDate(final boolean show) {
            startDateLabel.setVisible(show);
            startDateField.setVisible(show);
            ((GridData) startDateLabel.getLayoutData()).exclude = !show;
            ((GridData) startDateField.getLayoutData()).exclude = !show;

            getControl();
        }

        public Long getStartDate() {
            Long dateTime = null;
            if (startDateField.getDate() != null) {
                // Works on a clone, so the start-of-day normalization changes the copy and not the
                // Calendar returned by the field.
                Calendar date = (Calendar) startDateField.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toDateTimeNumber(date);
            }
            return dateTime;
        }

        public void setStartDate(final Long newValue) {
            // Update data only when it is different.
            Long oldValue = getStartDate();
            // Only a real change updates the field and fires Modify; the comparison is made
            // against the normalized value from getStartDate.
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = (newValue == null ? null : CommonUtil.toCalendar(newValue));
                startDateField.setDate(dateTime);

                Event event = new Event();
                event.widget = startDateField;
                startDateField.notifyListeners(SWT.Modify, event);
            }
        }

        public void showEndDate(final boolean show) {
            endDateLabel.setVisible(show);
            endDateField.setVisible(show);
            ((GridData) endDateLabel.getLayoutData()).exclude = !show;
            ((GridData) endDateField.getLayoutData()).exclude = !show;

            getControl();
        }

        public Long getEndDate() {
            Long dateTime = null;
            if (endDateField.getDate() != null) {
                // Same as getStartDate, but normalized to the end of the day before it is
                // converted.
                Calendar date = (Calendar) endDateField.getDate().clone();
                CommonUtil.setToEndOfDay(date);
                dateTime = CommonUtil.toDateTimeNumber(date);
            }
            return dateTime;
        }

        public void setEndDate(final Long newValue) {
            // Update data only when it is different.
            Long oldValue = getEndDate();
            // Compared against the end-of-day value, so setting a start-of-day number for the same
            // date counts as a change and updates the field.
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = (newValue == null ? null : CommonUtil.toCalendar(newValue));
                endDateField.setDate(dateTime);

                Event event = new Event();
                event.widget = endDateField;
                endDateField.notifyListeners(SWT.Modify, event);
            }
        }

        public Long getAdministrationUnitId() {
            Long returnValue = null;

            // Only a Long first element counts; an empty selection returns null.
            Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
            if (selection != null && selection instanceof Long) {
                returnValue = (Long) selection;
            } else {
                returnValue = null;
            }

            return returnValue;
        }

        public void setAdministrationUnitId(final Long newValue) {
            // Update data only when it is different.
            final Long oldValue = getAdministrationUnitId();
            if (isDifferent(oldValue, newValue)) {
                // A null value clears the selection; otherwise the id is selected and revealed.
                administrationUnitViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);

                Event event = new Event();
                event.widget = administrationUnitViewer.getCombo();
                // The manual Modify event makes the shared listener reload the unit's service
                // associations and revalidate.
                administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
            }
        }
    }

    class CcbApprovalLabelProvider extends LabelProvider {
        @Override
        public Image getImage(final Object element) {
            return null;
        }

        @Override
        public String getText(final Object element) {
            String returnValue = "";
            if (element instanceof Long) {
                Long ccbApprovalPkId = (Long) element;
                CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(ccbApprovalPkId);

                // The approval's CCB approval id is the text shown for each table element.
                returnValue = ccbApproval.getCcbApprovalId();
            }

            return returnValue;
        }
    }

    private class CcbApprovalNameLabelProvider extends ColumnLabelProvider {

        public CcbApprovalNameLabelProvider() {

        }

        @Override
        public String getText(final Object element) {
            String returnValue = "";
            if (element instanceof Long) {
                Long ccbApprovalPkId = (Long) element;
                CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(ccbApprovalPkId);

                returnValue = ccbApproval.getCcbApprovalId();
            }

            return returnValue;
        }
    }

    private class CcmsServiceNameLabelProvider extends ColumnLabelProvider {

        public CcmsServiceNameLabelProvider() {
            // No implementation
        }

        @Override
        public Font getFont(final Object element) {
            return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
        }

        @Override
        public Color getForeground(final Object element) {
            return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
        }

        @Override
        public String getText(final Object element) {
            String returnValue = "";
            if (element instanceof Long) {
                Long ccbApprovalPkId = (Long) element;

                CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(ccbApprovalPkId);
                // The service column is filled only when more than one service is loaded; with a
                // single service every row shows an empty string.
                if (ccbApproval != null && ccmsServiceMap.size() > 1) {
                    CcmsServiceTO ccmsService = ccmsServiceMap.get(ccbApproval.getCcmsServiceId());
                    if (ccmsService != null) {
                        // The service's username is the text shown for it, in italics and dark
                        // gray from the overrides above.
                        returnValue = ccmsService.getUsername();
                    }
                }
            }

            return returnValue;
        }
    }

    /**
     * Shows only the CCB approvals whose id contains the filter text, ignoring case.
     */
    class CcbApprovalViewFilter extends ViewerFilter {
        @Override
        public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
            boolean returnValue = false;
            if (element instanceof Long) {
                Long ccbApprovalPkId = (Long) element;
                CcmsCcbApprovalTO ccbApproval = ccbApprovalMap.get(ccbApprovalPkId);
                if (ccbApproval != null) {
                    // The filter text is quoted so that regex characters are matched literally,
                    // and (?i) with .* on each side makes this a case-insensitive contains test;
                    // for example, "ab" matches "XAB-12".
                    String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
                    // Concatenating with an empty string turns the approval id into a String, so a
                    // null id is matched as the text "null".
                    String ccbApprovalName = "" + ccbApproval.getCcbApprovalId();
                    returnValue = ccbApprovalName.matches(regex);
                }
            }
            return returnValue;
        }
    }

    /**
     * Lets the user pick an administration unit in a dialog.
     */
    class SelectAdministrationUnitAction extends Action {
        public SelectAdministrationUnitAction() {
            super(
                    Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.action.selectAdministrationUnit"));
        }

        @Override
        public void run() {
            Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
            SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null ? null
                    : administrationUnitMap.get(administrationUnitId));

            SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
                    Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.action.selectAdministrationUnit.dialog.title"),
                    Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.action.selectAdministrationUnit.dialog.description"),
                    null);
            // The dialog lists every loaded unit, including the -1 pseudo unit when a unit is
            // optional, and preselects the current one.
            dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            dialog.setBlockOnOpen(true);

            // Only OK applies the choice, through setAdministrationUnitId, which fires the combo's
            // Modify event; cancelling leaves the unit unchanged.
            if (dialog.open() == Dialog.OK) {
                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = (selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId());
                pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
            }
        }
    }

    /**
     * Checks all CCB approvals in the table.
     */
    class SelectAllCcbApprovalsAction extends Action {
        public SelectAllCcbApprovalsAction() {
            super(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.action.selectAllCcbApprovals"));
        }

        @Override
        public void run() {
            // Only items currently shown in the table are checked; hidden checked ids are left as
            // they are. The synthetic Selection event then revalidates the page.
            viewer.setAllChecked(true);

            Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }

    /**
     * Unchecks all CCB approvals in the table.
     */
    class DeselectAllCcbApprovalsAction extends Action {
        public DeselectAllCcbApprovalsAction() {
            super(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectCcbApprovalsDateRange.action.deselectAllCcbApprovals"));
        }

        @Override
        public void run() {
            // Unchecks only the shown items, so approvals kept in the hidden set stay selected and
            // are still returned by getSelectedCcbApprovalIds.
            viewer.setAllChecked(false);

            Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }

}
