/*
 * Provides a report-wizard page where the user picks an administration unit, checks children in a
 * table, and optionally sets a start date, an end date and an amalgamate flag. The constructor
 * fetches the child and administration-unit maps from the web-service client, and createControl
 * builds the widgets around them. refresh copies values from the shared report-parameter list into
 * the widgets, and save writes them back under fixed parameter names. Every widget change goes to
 * one ModifyListener, which updates the child filters and then revalidates to set page
 * completeness. UserInterfaceAdaptor converts between widget state and typed values such as Long
 * ids and date numbers.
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
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class SelectAdministrationUnitChildrenPage extends ReportWizardPage
{
    /**
     * Set by the wizard before refresh; decides whether the amalgamate checkbox is shown and
     * whether save manages the amalgamate_groups parameter.
     */
    private boolean showAmalgamateChildren = false;
    /**
     * When true, the start-date row is shown, a start date is required by validate, and save
     * writes date_time_1 and date_time_1_verified.
     */
    private boolean showStartDate = false;
    /**
     * When true, the end-date row is shown, an end date is required by validate, and save writes
     * date_time_2 and date_time_2_verified.
     */
    private boolean showEndDate = false;
    /**
     * Administration units keyed by id, loaded once in the constructor; its key set is the combo's
     * input and its values feed the selection dialog.
     */
    private final Map<Long,SimpleAdministrationUnitTOImpl> administrationUnitMap;
    /**
     * Children keyed by id, loaded once in the constructor; the table's elements are these Long
     * keys, and the label providers and name filter look names up here.
     */
    private final Map<Long,SimpleChildTOImpl> childMap;
    /**
     * Filters applied to the child table; empty when createControl runs and filled by display, so
     * the table shows all children until the first refresh.
     */
    private final List<ViewerFilter> viewFilters;
    /**
     * Parameter list owned by the wizard; display reads it and save edits it in place.
     */
    private List<NameValuePairTO> reportParameters;
    private Text filterTextField;
    private CheckboxTableViewer viewer;
    private final ChildNameLabelProvider childNameLabelProvider;
    private final ChildIdLabelProvider childIdLabelProvider;
    private final ChildFilter childAdministrationUnitFilter;
    private final ChildViewFilter searchStringFilter;
    private Label startDateLabel;
    private DatePickerCombo startDateField;
    private DatePickerCombo endDateField;
    private Label endDateLabel;
    private Button amalgamateChildrenButton;
    private Label administrationUnitLabel;
    private ComboViewer administrationUnitViewer;
    private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
    private Button selectAdministrationUnitButton;
    private final Action selectAdministrationUnitAction;
    /**
     * Ids of the children belonging to the chosen unit; each unit change replaces this set with a
     * new one rather than editing it.
     */
    private Set<Long> administrationUnitChildIds = new HashSet<>();
    private final SelectAllChildrenAction selectAllChildrenAction;
    private final DeselectAllChildrenAction deselectAllChildrenAction;
    private final ModifyListener modifyListener;
    private final ViewerComparator viewerComparator;
    private final UserInterfaceAdaptor pageUIAdaptor;
    private final IStructuredContentProvider contentProvider;

    /**
     * Makes two blocking web-service calls, one for children and one for units, so building the
     * page fails with CoreException if either call fails.
     */
    public SelectAdministrationUnitChildrenPage(String pageName) throws CoreException
    {
        super(pageName);
        
        setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.title"));
        setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.description"));
        
        // All listeners and actions are created before any widget exists, because createControl
        // and the inner classes rely on these final fields.
        modifyListener = new ModifyListener();
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.contentProvider = new TOListContentProvider();
        
        this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
        this.selectAllChildrenAction = new SelectAllChildrenAction();
        this.deselectAllChildrenAction = new DeselectAllChildrenAction();
        
        this.pageUIAdaptor = new UserInterfaceAdaptor();
        
        this.searchStringFilter = new ChildViewFilter();
        
        this.viewFilters = new ArrayList<>();
        
        // The map is created before loading and before the id label provider is built, so that
        // provider receives the filled map.
        this.childMap = new HashMap<>();
        loadChildrenMap();
        
        this.childIdLabelProvider = new ChildIdLabelProvider(childMap);
        
        this.childNameLabelProvider = new ChildNameLabelProvider();
        
        this.childAdministrationUnitFilter = new ChildFilter();
        
        // Loaded after the child map; the unit label provider below gets this same map instance.
        this.administrationUnitMap = new HashMap<>();
        loadAdministrationUnitsMap();
        
        this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
        
        
    }    
    
    public boolean isShowAmalgamateChildren()
    {
        return showAmalgamateChildren;
    }

    public void setShowAmalgamateChildren(boolean showAmalgamateChildren)
    {
        this.showAmalgamateChildren = showAmalgamateChildren;
    }

    public boolean isShowStartDate()
    {
        return showStartDate;
    }

    public void setShowStartDate(boolean showStartDate)
    {
        this.showStartDate = showStartDate;
    }

    public boolean isShowEndDate()
    {
        return showEndDate;
    }

    public void setShowEndDate(boolean showEndDate)
    {
        this.showEndDate = showEndDate;
    }

    /**
     * Stores the wizard's list itself, so later edits in save are visible to every other page
     * holding the same list.
     */
    @Override
    public void setReportParameters(List<NameValuePairTO> reportParameters)
    {
        this.reportParameters = reportParameters;
    }

    /**
     * Replaces the unit map's contents with the client's result; a null result leaves the map
     * empty instead of failing.
     */
    private void loadAdministrationUnitsMap() throws CoreException
    {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        Map<Long,SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
        
        administrationUnitMap.clear();
        
        if (returnValue != null)
            administrationUnitMap.putAll(returnValue);
    }
    
    /**
     * Same pattern as the unit map: clear, then copy in whatever the client returned, skipping a
     * null result.
     */
    private void loadChildrenMap() throws CoreException
    {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        Map<Long,SimpleChildTOImpl> returnValue = wsClient.getSimpleChildrenMap();
        
        childMap.clear();
        
        if (returnValue != null)
            childMap.putAll(returnValue);
    }

    /**
     * A null unit id gives an empty set with no web-service call; otherwise the unit's child ids
     * are fetched and copied into a new HashSet.
     */
    private void loadAdministrationUnitChildIds(Long administrationUnitId) throws CoreException
    {
        Set<Long> administrationUnitChildIds = new HashSet<>();
 
        if (administrationUnitId != null)
        {    
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            List<Long> administrationUnitChildIdList = wsClient.getAdministrationUnitChildren(administrationUnitId);
            administrationUnitChildIds.addAll(administrationUnitChildIdList);
        }    
        
        // The field is swapped only after the set is built, so the old set stays in the field if
        // the fetch throws.
        this.administrationUnitChildIds = administrationUnitChildIds;
    }    
    
    /**
     * Builds a two-column grid: a heading, the unit combo with its select button, the optional
     * date rows, the amalgamate checkbox, the child heading and filter field, and a ten-row
     * checkbox table spanning both columns.
     */
    public void createControl(Composite parent)
    {
        // Activates the wizard shell before the widgets are built.
        parent.getShell().setActive();
        
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.dateRangeHeading"));    

        this.administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.administrationUnit"));    
     
        // Nested zero-margin grid holding the combo and the select button side by side within the
        // value column.
        Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        administrationUnitComposite.setLayoutData(gridData);
        administrationUnitComposite.setLayout(gridLayout);
        
        // The combo is read-only, so a unit can only be chosen from the list or through the
        // dialog; its elements are Long ids shown through the unit label provider and sorted
        // case-insensitively by label.
        this.administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.administrationUnitViewer.setContentProvider(contentProvider);
        this.administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
        this.administrationUnitViewer.setComparator(this.viewerComparator);
        gridData.widthHint = 200;

        this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
        this.selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Widens the button to 1.8 times its computed width, truncated to an int; a 60-pixel
        // preferred width becomes 108.
        gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
       
        this.startDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.startDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.startDate"));

        // Start-date picker; whether it is visible is decided later by showStartDate during
        // display.
        this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;

        this.endDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.endDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.endDate"));
      
        this.endDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;

        // Check button spanning both columns; it is shown or hidden later by
        // showAmalgamateChildren.
        this.amalgamateChildrenButton = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.amalgamateChildrenButton, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        this.amalgamateChildrenButton.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.amalgamateChildren"));

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.childrenHeading"));    

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.label.child"));    
        
        // Typing here rebuilds the name filter's regex through the modify listener; arrow keys
        // move focus into the table through KeyListener.
        this.filterTextField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        
        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalIndent = 10;
        viewerComposite.setLayoutData(gridData);
        
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        
        // The table's elements are child ids; checked rows form the selection that save writes and
        // validate requires to be non-empty.
        viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.MULTI | SWT.CHECK | SWT.FULL_SELECTION));
        viewer.setContentProvider(contentProvider);
        viewer.setLabelProvider(childIdLabelProvider);
        viewer.getTable().setHeaderVisible(false);
        // Sorts rows with the default ViewerComparator, by the label text of the viewer's label
        // provider.
        viewer.setComparator(new ViewerComparator());
        // The list is still empty at this point, so this sets no filters; display installs the
        // real ones.
        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        
        TableViewerColumn column = new TableViewerColumn(viewer,SWT.NONE);
        column.setLabelProvider(childNameLabelProvider);
        // A single weighted column with a minimum width of 100 pixels shows the child's name
        // through the name label provider.
        tableColumnLayout.setColumnData(column.getColumn(),new ColumnWeightData(50,100));
        
        ((GridData)viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;
        
        // With remove-all-when-shown, the menu is emptied and refilled by fillContextMenu each
        // time it opens, so it always holds exactly the select-all and deselect-all actions.
        MenuManager popUpMenuManager = new MenuManager();
        popUpMenuManager.setRemoveAllWhenShown(true);
        
        popUpMenuManager.addMenuListener(new IMenuListener2()
        {
            @Override
            public void menuAboutToShow(IMenuManager menuManager)
            {
                fillContextMenu(menuManager);
            }

            @Override
            public void menuAboutToHide(IMenuManager manager) {}
        });
        
        Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
        viewer.getTable().setMenu(popUpMenu);
    
        // One listener instance receives every change; its handleEvent tells sources apart by the
        // event's widget.
        this.administrationUnitViewer.addSelectionChangedListener(modifyListener);
        
        this.selectAdministrationUnitButton.addListener(SWT.Selection,modifyListener);
        
        this.filterTextField.addListener(SWT.Modify, modifyListener);
        this.filterTextField.addKeyListener(new KeyListener());
        
        this.startDateField.addListener(SWT.Modify, modifyListener);
        
        this.endDateField.addListener(SWT.Modify, modifyListener);
        
        this.amalgamateChildrenButton.addListener(SWT.Selection, modifyListener);
        
        // Checking or selecting rows reaches the listener as a selection change, which it turns
        // into an SWT event for the table.
        viewer.addSelectionChangedListener(modifyListener);

        setControl(composite);
    }

    /**
     * Each refresh reapplies filters and inputs and reloads widget values from the current
     * parameter list.
     */
    @Override
    public void refresh()
    {
        System.out.println("SelectAdministrationUnitChildrenPage - refresh");
        display();
    }

    /**
     * Removes the parameters this page owns, then appends fresh ones, so repeated saves do not
     * duplicate entries and parameters from other pages survive.
     */
    @Override
    public void save()
    {
        System.out.println("SelectAdministrationUnitChildrenPage - save");
        
        NameValuePairTO reportParameter;
        
        // Clean up existing parameters
        Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
        // Names are compared ignoring case; date and amalgamate entries are removed only when that
        // input is shown, so a hidden input leaves an earlier value untouched.
        while (reportParameterIterator.hasNext())
        {
            reportParameter = reportParameterIterator.next();
            if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()))
            {
                reportParameterIterator.remove();
                continue;
            }    
            
            if ("child_id".equalsIgnoreCase(reportParameter.getName()))
            {
                reportParameterIterator.remove();
                continue;
            }    
            
            if (showStartDate)
            {
                if ("date_time_1".equalsIgnoreCase(reportParameter.getName()))
                {
                    reportParameterIterator.remove();
                    continue;
                }    
                
                if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName()))
                {
                    reportParameterIterator.remove();
                    continue;
                }    
            }    
            
            if (showEndDate)
            {
                if ("date_time_2".equalsIgnoreCase(reportParameter.getName()))
                {
                    reportParameterIterator.remove();
                    continue;
                }    
                
                if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName()))
                {
                    reportParameterIterator.remove();
                    continue;
                }    
            }    
            
            if (showAmalgamateChildren)
            {
                if ("amalgamate_groups".equalsIgnoreCase(reportParameter.getName()))
                {
                    reportParameterIterator.remove();
                    continue;
                }    
            }    
        }
        
        // Admin Unit        
        reportParameter = new NameValuePairTO();
        reportParameter.setName("admin_unit_id");
        // The unit id is written as its decimal text.
        reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getAdministrationUnitId()));
        reportParameters.add(reportParameter);

        // Selected Children 
        for (Long childId : this.pageUIAdaptor.getSelectedChildIds())
        {
            reportParameter = new NameValuePairTO();
            reportParameter.setName("child_id");
            reportParameter.setValue(String.valueOf(childId));
            reportParameters.add(reportParameter);
        }

        // Start Date
        if (showStartDate)
        {
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_1");
            reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getStartDate()));
            reportParameters.add(reportParameter);
        
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_1_verified");
            reportParameter.setValue(String.valueOf(true));
            reportParameters.add(reportParameter);
        }    
        
        // End Date
        if (showEndDate)
        {
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_2");
            reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getEndDate()));
            reportParameters.add(reportParameter);
        
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_2_verified");
            reportParameter.setValue(String.valueOf(true));
            reportParameters.add(reportParameter);
        }    
        
        // Amalgamate Children
        if (showAmalgamateChildren)
        {
            reportParameter = new NameValuePairTO();
            reportParameter.setName("amalgamate_groups");
            reportParameter.setValue(String.valueOf(this.pageUIAdaptor.getAmalgamateChildren()));
            reportParameters.add(reportParameter);
        }
    }

    /**
     * Detaches the shared listener from every widget before the base class disposes the page.
     */
    @Override
    public void dispose()
    {
        if (this.modifyListener != null)
        {
            this.administrationUnitViewer.removeSelectionChangedListener(modifyListener);
            this.selectAdministrationUnitButton.removeListener(SWT.Selection,modifyListener);
            this.filterTextField.removeListener(SWT.Modify, modifyListener);
            this.viewer.removeSelectionChangedListener(modifyListener);
            this.startDateField.removeListener(SWT.Modify, modifyListener);
            this.endDateField.removeListener(SWT.Modify, modifyListener);
            this.amalgamateChildrenButton.removeListener(SWT.Selection, modifyListener);
        }    
        super.dispose();
    }
    
    /**
     * Returns the live list, so a caller adding to it changes what display installs on the table.
     */
    public  List<ViewerFilter> getViewFilters()
    {
        return viewFilters;
    }
    
    /**
     * The contains checks keep repeated refreshes from adding the same filter twice.
     */
    private void display()
    {
        if (!viewFilters.contains(this.searchStringFilter))
            viewFilters.add(this.searchStringFilter);
        
        if (!viewFilters.contains(this.childAdministrationUnitFilter))
            viewFilters.add(this.childAdministrationUnitFilter);
        
        // Filters are set before input, so the table is filled only with rows that pass both the
        // name and unit filters.
        this.viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

        // The table input is the set of child ids, and the combo input is the set of unit ids.
        this.viewer.setInput(childMap.keySet());
        
        if (administrationUnitMap != null)
            this.administrationUnitViewer.setInput(administrationUnitMap.keySet());
        
        List<Long> selectedChildIds = new ArrayList<>();
        Long startDate = null;
        Long endDate = null;
        Long administrationUnitId = null;
        // Defaults to true, so the checkbox starts checked when no amalgamate_groups parameter is
        // present.
        boolean amalgamateChildren = true;
        
        if (reportParameters != null)
        {    
            // Each recognised name is parsed; a value that is not a valid number is ignored and
            // leaves the default, and repeated date or unit entries keep the last parsable one.
            for (NameValuePairTO reportParameter : reportParameters)
            {
                if ("child_id".equalsIgnoreCase(reportParameter.getName()))
                {
                    try
                    {
                        selectedChildIds.add(Long.valueOf(reportParameter.getValue()));
                    }
                    catch (NumberFormatException e) {}
                    
                    continue;
                }    
                
                if ("date_time_1".equalsIgnoreCase(reportParameter.getName()))
                {
                    try
                    {
                        startDate = Long.valueOf(reportParameter.getValue());
                    }
                    catch (NumberFormatException e) {}
                    
                    continue;
                }    
             
                if ("date_time_2".equalsIgnoreCase(reportParameter.getName()))
                {
                    try
                    {
                        endDate = Long.valueOf(reportParameter.getValue());
                    }
                    catch (NumberFormatException e) {}
                    
                    continue;
                }    
            
                if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()))
                {
                    try
                    {
                        administrationUnitId = Long.valueOf(reportParameter.getValue());
                    }
                    catch (NumberFormatException e) {}
                    
                    continue;
                }    
            
                if ("amalgamate_groups".equalsIgnoreCase(reportParameter.getName()))
                {
                    try
                    {
                        // Any value other than "true" in any case gives false.
                        amalgamateChildren = "true".equalsIgnoreCase(reportParameter.getValue());
                    }
                    catch (NumberFormatException e) {}
                    
                    continue;
                }    
            }
            
            // Widgets are updated only when a parameter list exists; the setters fire change
            // events, so each one goes through the modify listener.
            this.pageUIAdaptor.setStartDate(startDate);
            this.pageUIAdaptor.setEndDate(endDate);
            this.pageUIAdaptor.setAmalgamateChildren(amalgamateChildren);
            // The unit is set before the child checks, so the unit's child ids are loaded into the
            // filter before the checks are applied to the table.
            this.pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
            this.pageUIAdaptor.setSelectedChildIds(selectedChildIds);
            // Visibility is applied last, after the values are in place.
            this.pageUIAdaptor.showAmalgamateChildren(showAmalgamateChildren);
            this.pageUIAdaptor.showStartDate(showStartDate);
            this.pageUIAdaptor.showEndDate(showEndDate);
        } 
    }   
    
    /**
     * Called each time the context menu opens, because the manager is emptied on show.
     */
    protected void fillContextMenu(IMenuManager menuManager)
    {
        menuManager.add(this.selectAllChildrenAction);
        menuManager.add(this.deselectAllChildrenAction);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose message becomes the page
     * error: unit, start date, end date, date order, then at least one checked child.
     */
    private boolean validate()
    {
        if (pageUIAdaptor.getAdministrationUnitId() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.administrationUnit"));
            return false;
        }
        
        if (showStartDate && pageUIAdaptor.getStartDate() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.startDate"));
            return false;
        }
        
        if (showEndDate && pageUIAdaptor.getEndDate() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.endDate"));
            return false;
        }
        
        // Reached only when both dates are present, because the two earlier checks fail on a
        // missing shown date; equal dates pass and only an end before the start fails.
        if (showStartDate && showEndDate)
        {    
            if (pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0)
            {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.dateRange"));
                return false;
            }    
        }    
        
        if (pageUIAdaptor.getSelectedChildIds().isEmpty())
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.check.children"));
            return false;
        }    
        
        // Clears any earlier error once every check passes.
        setErrorMessage(null);
        
        return true;        
    }    

    /**
     * Routes both SWT events and JFace selection changes to one handler that reacts by source
     * widget and then revalidates the page.
     */
    class ModifyListener implements Listener, ISelectionChangedListener
    {
        /**
         * Re-entrancy guard: cleared by the outermost handleEvent call so nested calls skip
         * validation, then restored before that outer call validates once.
         */
        private boolean performValidation = true;
        
        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent)
        {
            // Converts a viewer selection change into an SWT Selection event whose widget is the
            // combo or the table, so handleEvent can compare widgets.
            Object eventSource = selectionChangedEvent == null ? null : selectionChangedEvent.getSource();
            Object widget = null;
            
            if (eventSource instanceof ComboViewer)
            {
                ComboViewer viewer = (ComboViewer)eventSource;
                
                // getCCombo is tried first; if it throws, the combo is read through getCombo
                // instead.
                try
                {
                    widget = viewer.getCCombo();
                }
                catch (Exception e)
                {
                    try
                    {
                        widget = viewer.getCombo();
                    }
                    catch (Exception e1) {}
                }
            }
            else if (eventSource instanceof TableViewer)
            {
                TableViewer viewer = (TableViewer)eventSource;
                widget = viewer.getTable();
            }
            
            // Events from any other source are dropped.
            if (widget != null)
            {
                Event event = new Event();
                event.widget = (Widget)widget;
                event.type = SWT.Selection;
                handleEvent(event);
            }    
        }    
        
        @Override
        public void handleEvent(Event event)
        {
            // The flag is copied locally so only the call that found it true validates at the end.
            boolean performValidation = this.performValidation;
            
            if (performValidation)
                this.performValidation = false;
            
            // Clicking the button opens the unit dialog; choosing a unit there sets the combo,
            // which re-enters this handler as a nested call for the combo.
            if (event != null && event.widget.equals(selectAdministrationUnitButton))
                selectAdministrationUnitAction.run();
            
            // A unit change reloads its child ids, hands them to the table filter and refreshes
            // the table; a fetch failure is reported through StatusUtil and the filter keeps its
            // old ids.
            if (event != null && event.widget.equals(administrationUnitViewer.getCombo()))
            {    
                try
                {
                    loadAdministrationUnitChildIds(pageUIAdaptor.getAdministrationUnitId());
                    childAdministrationUnitFilter.setChildIds(administrationUnitChildIds);
                    viewer.refresh();
                }
                catch(CoreException ce)
                {
                    StatusUtil.handleException(null,ce);
                }   
            }    
            
            // The search filter gets a new regex built from the field text, and the table is
            // refreshed so the new filter takes effect.
            if (event != null && event.widget.equals(filterTextField))
            {
                // The filter text is inserted quoted, so regex metacharacters typed by
                // the user match literally. Typing "smi" gives "(?i).*smi.*", a case-insensitive
                // contains-match that accepts "Smith Anna".
                String regex = "(?i).*"+Pattern.quote(pageUIAdaptor.getFilterText())+".*";
                searchStringFilter.setRegexPattern(regex);
                viewer.refresh();
            }
            
            // Only the outermost call gets here with the flag set; it restores the flag and sets
            // page completeness from validate.
            if (performValidation)
            {
                this.performValidation = true;
                boolean validated = validate();
                setPageComplete(validated);
            }    
        }    
    }
    
    /**
     * Up and down arrows in the filter field move keyboard focus to the table, so the user can go
     * from typing a name to moving through the results.
     */
    class KeyListener implements org.eclipse.swt.events.KeyListener
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
            if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
            { 
                viewer.getTable().setFocus();
            }
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
        }
    }
    
    /**
     * Reads and writes widget state as typed values. Its setters act and notify listeners only
     * when the value actually changes, so programmatic updates revalidate like user input.
     */
    class UserInterfaceAdaptor 
    {
        /**
         * Null-safe inequality: (null, null) gives false, (5, null) gives true, and two equal
         * Longs give false.
         */
        private boolean isDifferent(Object oldValue, Object newValue)
        {
            boolean changed = (oldValue == null && newValue != null) ||
                    (newValue == null && oldValue != null) ||
                    (oldValue != null && newValue != null && (!oldValue.equals(newValue)));
            
            return changed;
        }
        
        public String getFilterText()
        {
            return SelectAdministrationUnitChildrenPage.this.filterTextField.getText();
        }
        
        public void setFilterText(String value)
        {
            SelectAdministrationUnitChildrenPage.this.filterTextField.setText(value == null ? "" : value);
        }
        
        /**
         * Never returns null; checked elements that are not Long are skipped, and none checked
         * gives an empty list.
         */
        public List<Long> getSelectedChildIds()
        {
            List<Long> returnValue = new ArrayList<>();
            
            Object[] checkedElements = SelectAdministrationUnitChildrenPage.this.viewer.getCheckedElements();
            
            if (checkedElements != null)
            {    
                for (Object object : checkedElements)
                {
                    if (object instanceof Long)
                        returnValue.add((Long)object); 
                }    
                
                return returnValue;
            }    
            else
                return returnValue;
        }
        
        /**
         * Null clears all checks; otherwise the given ids replace the checked set. No event is
         * sent here.
         */
        public void setSelectedChildIds(Collection<Long> ids)
        {
            if (ids == null)
                SelectAdministrationUnitChildrenPage.this.viewer.setAllChecked(false);
            else
                SelectAdministrationUnitChildrenPage.this.viewer.setCheckedElements(ids.toArray());
        }
        
        /**
         * Setting exclude along with visibility lets the grid layout close up the hidden row
         * instead of leaving a gap.
         */
        public void showStartDate(boolean show)
        {
            SelectAdministrationUnitChildrenPage.this.startDateLabel.setVisible(show);
            ((GridData)SelectAdministrationUnitChildrenPage.this.startDateLabel.getLayoutData()).exclude = !show;
            SelectAdministrationUnitChildrenPage.this.startDateField.setVisible(show);
            ((GridData)SelectAdministrationUnitChildrenPage.this.startDateField.getLayoutData()).exclude = !show;
            // Before createControl has finished there is no control, so the relayout and resize
            // are skipped.
            if (getControl() != null)
            {    
                SelectAdministrationUnitChildrenPage.this.startDateLabel.getParent().layout(true); 
                Shell shell = getShell();
                // Keeps the shell width and adopts its preferred height, so showing or hiding the
                // row grows or shrinks the dialog vertically.
                if (shell.isVisible())
                {    
                    Point oldShellSize = shell.getSize();
                    Point preferredShellSize = shell.computeSize(-1, -1, true);
                    shell.setSize(oldShellSize.x, preferredShellSize.y);
                }
            }    
        }
        
        /**
         * Works on a clone of the picker's calendar, moves it to the start of the day and converts
         * it to a date number; no date gives null.
         */
        public Long getStartDate()
        {
            Long dateTime = null;
            
            if (SelectAdministrationUnitChildrenPage.this.startDateField.getDate() != null)
            {
                Calendar date = (Calendar)SelectAdministrationUnitChildrenPage.this.startDateField.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toDateTimeNumber(date);
            }    

            return dateTime;
        }
        
        /**
         * Compares against the normalized current value, so setting the same start-of-day number
         * again does nothing.
         */
        public void setStartDate(Long newValue)
        {
            Long oldValue = getStartDate();
            
            boolean changed = isDifferent(oldValue, newValue);
            
            if (changed)
            {    
                Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
                SelectAdministrationUnitChildrenPage.this.startDateField.setDate(dateTime);
                // After setting the date, a Modify event is sent by hand so the page listener
                // revalidates.
                Event event = new Event();
                event.widget = SelectAdministrationUnitChildrenPage.this.startDateField;
                SelectAdministrationUnitChildrenPage.this.startDateField.notifyListeners(SWT.Modify, event);
            }    
        }
        
        /**
         * Toggles visibility and layout exclusion only; unlike the date rows, the layout and shell
         * size are not recomputed here.
         */
        public void showAmalgamateChildren(boolean show)
        {
            SelectAdministrationUnitChildrenPage.this.amalgamateChildrenButton.setVisible(show);
            ((GridData)SelectAdministrationUnitChildrenPage.this.amalgamateChildrenButton.getLayoutData()).exclude = !show;
            getControl();
        }
        
        public boolean getAmalgamateChildren()
        {
            return SelectAdministrationUnitChildrenPage.this.amalgamateChildrenButton.getSelection();
        }
        
        /**
         * Null is treated as false; SWT does not fire Selection on setSelection, so the event is
         * sent by hand.
         */
        public void setAmalgamateChildren(Boolean value)
        {
            boolean oldValue = this.getAmalgamateChildren();
            boolean newValue = value == null ? false : value;
            boolean changed = isDifferent(oldValue,newValue);
            
            if (changed)
            {    
                SelectAdministrationUnitChildrenPage.this.amalgamateChildrenButton.setSelection(newValue);
                Event event = new Event();
                event.widget = SelectAdministrationUnitChildrenPage.this.amalgamateChildrenButton;
                SelectAdministrationUnitChildrenPage.this.amalgamateChildrenButton.notifyListeners(SWT.Selection, event);
            }    
        }
        
        /**
         * Same as showStartDate for the end-date label and picker, including the relayout and
         * height resize.
         */
        public void showEndDate(boolean show)
        {
            SelectAdministrationUnitChildrenPage.this.endDateLabel.setVisible(show);
            ((GridData)SelectAdministrationUnitChildrenPage.this.endDateLabel.getLayoutData()).exclude = !show;
            SelectAdministrationUnitChildrenPage.this.endDateField.setVisible(show);
            ((GridData)SelectAdministrationUnitChildrenPage.this.endDateField.getLayoutData()).exclude = !show;
            if (getControl() != null)
            {    
                SelectAdministrationUnitChildrenPage.this.endDateLabel.getParent().layout(true); 
                Shell shell = getShell();
                if (shell.isVisible())
                {    
                    Point oldShellSize = shell.getSize();
                    Point preferredShellSize = shell.computeSize(-1, -1, true);
                    shell.setSize(oldShellSize.x, preferredShellSize.y);
                }
            }    
        }

        /**
         * Moves the date to the end of the day, so an end date chosen on the same day as the start
         * still covers that whole day.
         */
        public Long getEndDate()
        {
            Long dateTime = null;
            
            if (SelectAdministrationUnitChildrenPage.this.endDateField.getDate() != null)
            {
                Calendar date = (Calendar)SelectAdministrationUnitChildrenPage.this.endDateField.getDate().clone();
                CommonUtil.setToEndOfDay(date);
                dateTime = CommonUtil.toDateTimeNumber(date);
            }    

            return dateTime;
        }
        
        /**
         * Compared against the end-of-day value of the picker, so a new value only counts as a
         * change if it differs from that normalized number.
         */
        public void setEndDate(Long newValue)
        {
            Long oldValue = getEndDate();
            
            boolean changed = isDifferent(oldValue, newValue);
            
            if (changed)
            {    
                Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
                SelectAdministrationUnitChildrenPage.this.endDateField.setDate(dateTime);
                Event event = new Event();
                event.widget = SelectAdministrationUnitChildrenPage.this.endDateField;
                SelectAdministrationUnitChildrenPage.this.endDateField.notifyListeners(SWT.Modify, event);
            }    
        }
        
        /**
         * Takes the first selected combo element and returns it only if it is a Long; an empty
         * selection gives null.
         */
        public Long getAdministrationUnitId()
        {

            Long returnValue = null;

            Object selection = ((IStructuredSelection)SelectAdministrationUnitChildrenPage.this.administrationUnitViewer.getSelection()).getFirstElement();
            
            returnValue = selection == null || !(selection instanceof Long) ? null : (Long)selection;
            
            return returnValue;
        }

        /**
         * Null clears the combo selection; otherwise the id is selected and revealed, and the
         * resulting selection change reaches the modify listener.
         */
        public void setAdministrationUnitId(Long newValue)
        {
            SelectAdministrationUnitChildrenPage.this.administrationUnitViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue),true);
        }
    }
    
    /**
     * Matches the child's "last name, space, first names" text against the regex set through
     * setRegexPattern; ids missing from the child map are always hidden.
     */
    class ChildViewFilter extends RegexViewerFilter
    {
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            boolean returnValue = false;
                
            if (element instanceof Long)
            {
                Long childId = (Long)element;
                
                SimpleChildTOImpl child = childMap.get(childId);
                
                if (child != null)
                {
                    String childName = child.getLastName()+ ' ' + child.getFirstNames();
                    returnValue = patternMatches(childName);
                }    
            }
            
            return returnValue;
        }
    }
    
    /**
     * Gives the name column text in the same "last name first names" form the search filter
     * matches, and an empty string for unknown ids.
     */
    private class ChildNameLabelProvider extends ColumnLabelProvider
    {
        public ChildNameLabelProvider() {}

        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            
            if (element instanceof Long)
            {
                Long childId = (Long)element;
            
                SimpleChildTOImpl child = childMap.get(childId);
                
                if (child != null)
                    returnValue = child.getLastName()+ ' ' + child.getFirstNames();
            }    
            
            return returnValue;
        }
    }
    
    /**
     * Opens a modal dialog listing every loaded unit with the current one preselected. On OK the
     * chosen unit's id, or null if none is returned, goes into the combo; Cancel leaves the combo
     * as it was.
     */
    class SelectAdministrationUnitAction extends Action
    {
        public SelectAdministrationUnitAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.action.selectAdministrationUnit"));
        }
        
        @Override
        public void run()
        {
            Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
            SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);
            
            SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
                        Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.action.selectAdministrationUnit.dialog.title"), 
                        Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.action.selectAdministrationUnit.dialog.description"), 
                        null);
            // Fills the dialog's own unit list with all loaded units before opening it.
            dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Dialog.OK) 
            {    
                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
                pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
            }    
        }
    }
    
    /**
     * Checks every row the viewer holds; as setAllChecked sends no event, a Selection event is
     * sent to the table so the page is revalidated.
     */
    class SelectAllChildrenAction extends Action
    {
        public SelectAllChildrenAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.action.selectAllChildren"));
        }
        
        @Override
        public void run()
        {
            viewer.setAllChecked(true);
            Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }
    
    /**
     * Unchecks every row and sends the same table Selection event, after which validation reports
     * that no child is selected.
     */
    class DeselectAllChildrenAction extends Action
    {
        public DeselectAllChildrenAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectChildrenDateRange.action.deselectAllChildren"));
        }
        
        @Override
        public void run()
        {
            viewer.setAllChecked(false);
            Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }
}
