/*
 * Wizard page that collects report parameters for an administration unit, an optional start date,
 * an optional end date and an optional amalgamate-accounts flag. The constructor loads the units
 * from the web service client into a shared map, and createControl builds the combo, the select
 * button, the date pickers and the checkbox. The show flags must be set before createControl runs,
 * because the start label text is chosen there. refresh calls display, which reads the existing
 * name/value parameters into the widgets through UserInterfaceAdaptor, and save writes the widget
 * values back into that same list. Every widget change goes to ModifyListener, which revalidates
 * the page and sets its completion.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/** wizard page that allows user to select administrationUnit
 *
 */
public class SelectAdministrationUnitPage extends ReportWizardPage {
    
    /**
     * Visibility flags for the optional inputs. They decide which rows display shows, which checks
     * validate runs, and which parameters save replaces and writes.
     */
    private boolean showAmalgamateAccounts = false;
    private boolean showStartDate = false;
    private boolean showEndDate = false;
    
    /**
     * Maps unit id to unit and is filled in the constructor. The same instance is handed to the
     * label provider, so it is refilled in place rather than replaced.
     */
    private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
    private final List<ViewerFilter> viewFilters;
    /**
     * Shared parameter list that display reads and save edits in place; save needs it to be set to
     * a modifiable list first.
     */
    private List<NameValuePairTO> reportParameters;
    
    private Label startDateLabel;
    private DatePickerCombo startDateField;
    
    private DatePickerCombo endDateField;
    private Label endDateLabel;
    
    private Button amalgamateAccountsButton;
    
    private Label administrationUnitLabel;
    private ComboViewer administrationUnitViewer;
    /**
     * Draws the Long ids held by the combo as text, looking them up in the unit map.
     */
    private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
    private Button selectAdministrationUnitButton;
    
    private final Action selectAdministrationUnitAction;
    
    /**
     * One listener attached to all five input widgets; it also relays the combo's viewer selection
     * events.
     */
    private final ModifyListener modifyListener;
    private final ViewerComparator viewerComparator;
    /**
     * Wraps the widgets with typed getters and setters, so display, save and validate work with
     * Long and boolean values instead of SWT calls.
     */
    private final UserInterfaceAdaptor pageUIAdaptor;
    private final IStructuredContentProvider contentProvider;
    
    public boolean isShowAmalgamateAccounts() {
        return showAmalgamateAccounts;
    }
    
    public void setShowAmalgamateAccounts(boolean showAmalgamateAccounts) {
        this.showAmalgamateAccounts = showAmalgamateAccounts;
    }
    
    public boolean isShowStartDate() {
        return showStartDate;
    }
    
    public void setShowStartDate(boolean showStartDate) {
        this.showStartDate = showStartDate;
    }
    
    public boolean isShowEndDate() {
        return showEndDate;
    }
    
    public void setShowEndDate(boolean showEndDate) {
        this.showEndDate = showEndDate;
    }
    
    @Override
    public void setReportParameters(List<NameValuePairTO> reportParameters) {
        this.reportParameters = reportParameters;
    }
    
    /**
     * Opens the unit chooser listing every loaded unit, with the unit whose id the combo currently
     * shows preselected; on OK it writes the chosen id back into the combo.
     */
    class SelectAdministrationUnitAction extends Action {
        
        public SelectAdministrationUnitAction() {
            super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.action.selectAdministrationUnit")); //$NON-NLS-1$
        }
        
        @Override
        public void run() {
            //retrieve the Administration Unit Id of the selected Administration Unit
            Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
            
            //retrieve the Administration Unit that corresponds to the Administration Unit Id
            SimpleAdministrationUnitTOImpl selectedAdministrationUnit =
                    administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);
            
            //launch the Administration Unit selection dialog
            SelectAdministrationUnitDialog dialog =
                    new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
                            Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.action.selectAdministrationUnit.dialog.title"),
                            Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.action.selectAdministrationUnit.dialog.description"), null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            
            //populate the dialog with the available administration units and the current selection
            dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
            // selectedAdministrationUnit is null when the combo is empty or its id is not a key of
            // the map, so the dialog then opens with nothing preselected.
            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            // A blocking open makes open() return only after the dialog closes, so its result and
            // selection can be read straight after.
            dialog.setBlockOnOpen(true);
            
            // Cancel leaves the combo as it was; OK with no unit chosen clears the combo
            // selection.
            if (dialog.open() == Window.OK) {
                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
                // Changing the combo selection fires selectionChanged on ModifyListener. When this
                // runs from the button handler, that nested event skips validation and the outer
                // call validates once.
                pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
            }
        }
        
    }
    
    /**
     * Create a new wizard page instance.
     * 
     * @param pageName
     *            the name of the page
     */
    public SelectAdministrationUnitPage(String pageName) throws CoreException {
        // The order below matters: the map is created and filled before the label provider
        // receives it. Loading calls the web service during construction, so a CoreException from
        // the client aborts page creation.
        super(pageName);
        setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.title")); //$NON-NLS-1$
        setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.description")); //$NON-NLS-1$
        
        //create the listener that is called when the user interacts with the
        //page components
        this.modifyListener = new ModifyListener();
        
        //create instance of viewer comparator used to sort the list of administrationUnits
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        
        //create instance of content provider used to populate the administrationUnits
        //drop down list.
        this.contentProvider = new TOListContentProvider();
        
        //create action used to select the administrationUnit of interest.
        this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
        
        //create object instance that will be used as a proxy for the various adjustable
        //items in the page.
        this.pageUIAdaptor = new UserInterfaceAdaptor();
        
        //create the list of viewer filters
        this.viewFilters = new ArrayList<ViewerFilter>();
        
        //create instance for map that will contain the administrationUnits to populate
        //the drop down list
        this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
        
        //load the administrationUnits
        loadAdministrationUnitsMap();
        
        //create instance for the Administration Unit label provider
        this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
    }
    
    /**
     * Replaces the map contents with the units returned by the web service client, and leaves the
     * map empty on a null result. Clearing and refilling the existing instance keeps the label
     * provider, which holds this same map, in step.
     */
    private void loadAdministrationUnitsMap() throws CoreException {
        //obtain an Spike Webservice client used to load the various administrationUnit.
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        
        //load the administrationUnits
        Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
        
        // clear existing administrationUnits
        administrationUnitMap.clear();
        
        //add the administrationUnits to the collection
        if (returnValue != null) {
            administrationUnitMap.putAll(returnValue);
        }
    }
    
    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        parent.getShell().setActive();
        
        //create the container
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        //create layout for the container
        GridLayout layout = new GridLayout();
        // Two columns: labels go on the left and values on the right, while the amalgamate
        // checkbox spans both.
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        //create the Administration Unit label
        administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(administrationUnitLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        administrationUnitLabel
                .setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.administrationUnit"));
        
        //create the composite for the Administration Unit dropdown and the select Administration Unit
        //button
        Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
        // A nested two-column composite with zero margins and spacing puts the combo and its
        // button side by side in the single value cell, filling and grabbing the spare width.
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        administrationUnitComposite.setLayoutData(gridData);
        administrationUnitComposite.setLayout(gridLayout);
        
        //create the Administration Unit dropdown
        administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // The combo input is set later in display. Its elements are unit ids, which the label
        // provider turns into text; the comparator sorts them case-insensitively by that text.
        administrationUnitViewer.setContentProvider(contentProvider);
        administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
        administrationUnitViewer.setComparator(viewerComparator);
        
        //create the select Administration Unit button
        selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
        selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Widens the button to 1.8 times its computed preferred width. A preferred width of 80
        // pixels gives a hint of 144, and 81 gives 145.8, which intValue truncates to 145.
        gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint,
                gridData.heightHint).x * 1.8).intValue();
        
        // create the start date label
        startDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(startDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        // When an end date is shown, the label reads as a start date; otherwise the single field
        // is labelled as a plain date, matching the message validate picks.
        startDateLabel
                .setText(showEndDate ? Messages
                        .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.startDate")
                        : Messages
                                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.date")); //$NON-NLS-1$
        
        // create the start date field
        startDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        
        // create the end date label
        endDateLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(endDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        endDateLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.endDate")); //$NON-NLS-1$
        
        // create the end date field
        endDateField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;
        
        // create the amalgamate accounts checkbox
        amalgamateAccountsButton = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(amalgamateAccountsButton, gridData,
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        // Spans both columns, so the checkbox sits on a row of its own.
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = SWT.FILL;
        amalgamateAccountsButton
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.label.amalgamateAccounts")); //$NON-NLS-1$
        
        //register the listener with the page components
        administrationUnitViewer.addSelectionChangedListener(modifyListener);
        // The button gets the shared listener instead of running the action directly; handleEvent
        // runs the action when the event's widget is this button.
        selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
        // The date fields are watched for Modify, which UserInterfaceAdaptor also fires by hand
        // after it sets a date in code.
        startDateField.addListener(SWT.Modify, modifyListener);
        endDateField.addListener(SWT.Modify, modifyListener);
        amalgamateAccountsButton.addListener(SWT.Selection, modifyListener);
        
        //set the control for the page
        setControl(composite);
    }
    
    /**
     * Refresh the contents of this page.
     */
    @Override
    public void refresh() {
        // Re-reads the current parameter list into the widgets; the unit map is not reloaded here.
        System.out.println("SelectAdministrationUnitPage - refresh");
        display();
    }
    
    /**
     * Store the contents of this page in the current context.
     */
    @Override
    public void save() {
        System.out.println("SelectAdministrationUnitPage - save");
        NameValuePairTO reportParameter;
        
        // remove parameter values that may have been supplied previously by this page
        for (Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator(); reportParameterIterator
                .hasNext();) {
            reportParameter = reportParameterIterator.next();
            // The unit id and both verified entries are always removed. The dates and the
            // amalgamate flag are removed only when their input is shown, so a hidden input keeps
            // any value already in the list. For example, with only the start date shown, an
            // existing date_time_2 survives while date_time_2_verified is dropped.
            if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
                reportParameterIterator.remove();
            } else if (showStartDate && "date_time_1".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
                reportParameterIterator.remove();
            } else if (showEndDate && "date_time_2".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
                reportParameterIterator.remove();
            } else if ("date_time_1_verified".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
                reportParameterIterator.remove();
            } else if ("date_time_2_verified".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
                reportParameterIterator.remove();
            } else if (showAmalgamateAccounts && "amalgamate_groups".equalsIgnoreCase(reportParameter.getName())) { //$NON-NLS-1$
                reportParameterIterator.remove();
            }
        }
        
        // save various parameter values
        reportParameter = new NameValuePairTO();
        reportParameter.setName("admin_unit_id"); //$NON-NLS-1$
        // String.valueOf on a null Long stores the text "null"; display cannot parse that and
        // leaves the combo empty.
        reportParameter.setValue(String.valueOf(pageUIAdaptor.getAdministrationUnitId()));
        reportParameters.add(reportParameter);
        
        if (showStartDate) {
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_1"); //$NON-NLS-1$
            // Written as the number from getStartDate, which is normalised to the start of the
            // picked day.
            reportParameter.setValue(String.valueOf(pageUIAdaptor.getStartDate()));
            reportParameters.add(reportParameter);
            
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_1_verified"); //$NON-NLS-1$
            reportParameter.setValue(String.valueOf(true));
            reportParameters.add(reportParameter);
        }
        
        if (showEndDate) {
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_2"); //$NON-NLS-1$
            reportParameter.setValue(String.valueOf(pageUIAdaptor.getEndDate()));
            reportParameters.add(reportParameter);
            
            reportParameter = new NameValuePairTO();
            reportParameter.setName("date_time_2_verified"); //$NON-NLS-1$
            reportParameter.setValue(String.valueOf(true));
            reportParameters.add(reportParameter);
        }
        
        if (showAmalgamateAccounts) {
            reportParameter = new NameValuePairTO();
            reportParameter.setName("amalgamate_groups"); //$NON-NLS-1$
            // Written as "true" or "false", the form that display compares against.
            reportParameter.setValue(String.valueOf(pageUIAdaptor.getAmalgamateAccounts()));
            reportParameters.add(reportParameter);
        }
    }
    
    /**
     * Dispose of the receiver, its children and all resources.
     */
    @Override
    public void dispose() {
        
        //remove listeners
        if (modifyListener != null) {
            // Detaches the shared listener from each widget it was attached to in createControl,
            // before super.dispose disposes the page.
            administrationUnitViewer.removeSelectionChangedListener(modifyListener);
            selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
            startDateField.removeListener(SWT.Modify, modifyListener);
            endDateField.removeListener(SWT.Modify, modifyListener);
            amalgamateAccountsButton.removeListener(SWT.Selection, modifyListener);
        }
        
        //dispose the panel
        super.dispose();
    }
    
    /**
     * Returns the list itself, so callers add or remove filters on it directly.
     */
    public List<ViewerFilter> getViewFilters() {
        return viewFilters;
    }
    
    /** populates the UI from the report parameters.
     * 
     */
    private void display() {
        //pass the administration unit identifiers to the administration unit dropdown
        //used to display it on the panel.
        if (administrationUnitMap != null) {
            // The combo elements are the map's Long keys, which the label provider renders as
            // text.
            administrationUnitViewer.setInput(administrationUnitMap.keySet());
        }
        
        //define variables to hold the data retrieved from the reportParameters
        Long startDate = null;
        Long endDate = null;
        Long administrationUnitId = null;
        // Defaults used when a parameter is absent: both dates and the unit stay empty, and the
        // amalgamate box is checked.
        boolean amalgamateAccounts = true;
        
        //process the parameters
        if (reportParameters != null) {
            for (NameValuePairTO reportParameter : reportParameters) {
                if ("date_time_1".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        // Unparsable values are skipped, which keeps the earlier value or the
                        // default. If a name occurs more than once, the last parsable value wins.
                        startDate = Long.valueOf(reportParameter.getValue());
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                } else if ("date_time_2".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        endDate = Long.valueOf(reportParameter.getValue());
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                } else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        administrationUnitId = Long.valueOf(reportParameter.getValue());
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                } else if ("amalgamate_groups".equalsIgnoreCase(reportParameter.getName())) {
                    try {
                        // Any value other than "true", in any letter case, unchecks the box.
                        amalgamateAccounts = "true".equalsIgnoreCase(reportParameter.getValue()); //$NON-NLS-1$
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                }
            }
            
            //populate the user interface adaptor
            pageUIAdaptor.setStartDate(startDate);
            // Widgets are only updated when a parameter list exists. Each setter that changes a
            // value fires an event, so ModifyListener revalidates as the values arrive.
            pageUIAdaptor.setEndDate(endDate);
            pageUIAdaptor.setAmalgamateAccounts(amalgamateAccounts);
            pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
            // Visibility is applied after the values; it shows or hides rows and can resize the
            // shell height.
            pageUIAdaptor.showAmalgamateAccounts(showAmalgamateAccounts);
            pageUIAdaptor.showStartDate(showStartDate);
            pageUIAdaptor.showEndDate(showEndDate);
        }
    }
    
    /**
     * Validate the contents of this page
     */
    private boolean validate() {
        
        
        
        //verify that an administration unit has been specified.
        if (pageUIAdaptor.getAdministrationUnitId() == null) {
            // The first failing check sets its message and returns false. Checks run in the order
            // unit, start date, end date, then date order, so only one message shows at a time.
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.administrationUnit")); //$NON-NLS-1$
            return false;
        }

        
        // verify that a valid start date has been supplied
        if (showStartDate && pageUIAdaptor.getStartDate() == null) {
            // Uses the start-date wording only when an end date is also shown, matching the label
            // text chosen in createControl.
            setErrorMessage(showEndDate ? Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.startDate")
                    : Messages
                            .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.date")); //$NON-NLS-1$
            return false;
        }
        
        
        // verify that a valid end date has been supplied
        if (showEndDate && pageUIAdaptor.getEndDate() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.endDate")); //$NON-NLS-1$
            return false;
        }
        
        // verify that dates are not reversed
        if (showStartDate && showEndDate && pageUIAdaptor.getEndDate().compareTo(pageUIAdaptor.getStartDate()) < 0) {
            // Both getters are non-null here because of the checks above. Start is taken at the
            // start of its day and end at the end of its day, so choosing the same day for both
            // passes, since end is then later than start.
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectAdministrationUnitDateRange.check.dateRange")); //$NON-NLS-1$
            return false;
        }

        
        // set no error message if no errors were detected
        setErrorMessage(null);
        return true;
    }
    
    /**
     * Listener for the widgets on this page.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
        
        /**
         * True while no handleEvent call is in progress; it guards against validating again for
         * events raised during handling.
         */
        private boolean performValidation = true;
        
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            // Turns a viewer selection change into a synthetic SWT Selection event on the viewer's
            // widget, so viewer changes and widget changes share one path through handleEvent.
            Object eventSource = selectionChangedEvent == null ? null : selectionChangedEvent.getSource();
            Object widget = null;
            if (eventSource instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) eventSource;
                try {
                    // Prefers getCCombo and falls back to getCombo only when that call throws. If
                    // neither gives a widget, no event is raised and nothing is validated.
                    widget = viewer.getCCombo();
                } catch (Exception e) {
                    try {
                        widget = viewer.getCombo();
                    } catch (Exception e1) {
                        // ignore
                    }
                }
            } else if (eventSource instanceof TableViewer) {
                TableViewer viewer = (TableViewer) eventSource;
                widget = viewer.getTable();
            }
            if (widget != null) {
                Event event = new Event();
                event.widget = (Widget) widget;
                event.type = SWT.Selection;
                // The synthetic event's widget is never the select button, so it only leads to
                // revalidation.
                handleEvent(event);
            }
            
        }
        
        public void handleEvent(Event event) {
            
            // only the outermost call validates; nested events fired while handling are skipped
            boolean performValidation = this.performValidation;
            if (performValidation) {
                this.performValidation = false;
            }
            
            // Only the select button triggers the action; every other widget only causes
            // revalidation.
            if ((event != null) && event.widget.equals(selectAdministrationUnitButton)) {
                selectAdministrationUnitAction.run();
            }
            
            
            if (performValidation) {
                this.performValidation = true;
                boolean validated = validate();
                setPageComplete(validated);
            }
        }
    }
    
    class UserInterfaceAdaptor {
        
        /**
         * Null-aware inequality: null against null is false, null against a value is true, and
         * otherwise it is the negation of equals. For example, 5L against 5L is false, and boxed
         * true against false is true.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed =
                    (((oldValue == null) && (newValue != null)) || ((newValue == null) && (oldValue != null)) || ((oldValue != null)
                            && (newValue != null) && (!oldValue.equals(newValue))));
            return changed;
        }
        
        public void showStartDate(boolean show) {
            // Setting exclude takes a hidden widget out of the grid layout, so it leaves no gap.
            // The cast expects GridData layout data on both widgets.
            startDateLabel.setVisible(show);
            ((GridData) startDateLabel.getLayoutData()).exclude = !show;
            startDateField.setVisible(show);
            ((GridData) startDateField.getLayoutData()).exclude = !show;
            // Once the page control exists, this lays out the parent again. If the shell is
            // showing, it keeps the width and sets the height to the preferred height, so adding
            // or removing a row grows or shrinks the window.
            if (getControl() != null) {
                startDateLabel.getParent().layout(true);
                Shell shell = getShell();
                if (shell.isVisible()) {
                    Point oldShellSize = shell.getSize();
                    Point preferredShellSize = shell.computeSize(-1, -1, true);
                    shell.setSize(oldShellSize.x, preferredShellSize.y);
                }
            }
        }
        
        public Long getStartDate() {
            Long dateTime = null;
            // Works on a clone, so setToStartOfDay does not change the calendar the field returns;
            // the result is null when no date is picked.
            if (startDateField.getDate() != null) {
                Calendar date = (Calendar) startDateField.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toDateTimeNumber(date);
            }
            return dateTime;
        }
        
        /**
         * Unchanged values are skipped to avoid needless events. Otherwise the picker is set and a
         * Modify event is fired by hand, so ModifyListener revalidates.
         */
        public void setStartDate(Long newValue) {
            Long oldValue = getStartDate();
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
                startDateField.setDate(dateTime);
                // fire field modification event
                Event event = new Event();
                event.widget = startDateField;
                startDateField.notifyListeners(SWT.Modify, event);
            }
        }
        
        public void showAmalgamateAccounts(boolean show) {
            // Excluding the checkbox from the layout hides it without leaving an empty row.
            amalgamateAccountsButton.setVisible(show);
            ((GridData) amalgamateAccountsButton.getLayoutData()).exclude = !show;
            getControl();
        }
        
        public boolean getAmalgamateAccounts() {
            return amalgamateAccountsButton.getSelection();
        }
        
        public void setAmalgamateAccounts(Boolean value) {
            boolean oldValue = getAmalgamateAccounts();
            // A null value counts as unchecked.
            boolean newValue = (value == null ? false : value.booleanValue());
            if (isDifferent(oldValue, newValue)) {
                amalgamateAccountsButton.setSelection(newValue);
                // fire button selection event
                Event event = new Event();
                event.widget = amalgamateAccountsButton;
                // SWT's setSelection raises no Selection event by itself, so one is sent here to
                // trigger validation.
                amalgamateAccountsButton.notifyListeners(SWT.Selection, event);
            }
        }
        
        public void showEndDate(boolean show) {
            // Same show and hide handling as the start date row, applied to the end date label and
            // field.
            endDateLabel.setVisible(show);
            ((GridData) endDateLabel.getLayoutData()).exclude = !show;
            endDateField.setVisible(show);
            ((GridData) endDateField.getLayoutData()).exclude = !show;
            if (getControl() != null) {
                endDateLabel.getParent().layout(true);
                Shell shell = getShell();
                if (shell.isVisible()) {
                    Point oldShellSize = shell.getSize();
                    Point preferredShellSize = shell.computeSize(-1, -1, true);
                    shell.setSize(oldShellSize.x, preferredShellSize.y);
                }
            }
        }
        
        public Long getEndDate() {
            Long dateTime = null;
            if (endDateField.getDate() != null) {
                Calendar date = (Calendar) endDateField.getDate().clone();
                // Moving to the end of the day makes an end date on the same day as the start
                // still compare as later.
                CommonUtil.setToEndOfDay(date);
                dateTime = CommonUtil.toDateTimeNumber(date);
            }
            return dateTime;
        }
        
        public void setEndDate(Long newValue) {
            Long oldValue = getEndDate();
            // Like setStartDate: only a real change updates the picker and fires a Modify event
            // for revalidation.
            if (isDifferent(oldValue, newValue)) {
                Calendar dateTime = newValue == null ? null : CommonUtil.toCalendar(newValue);
                endDateField.setDate(dateTime);
                // fire field modification event
                Event event = new Event();
                event.widget = endDateField;
                endDateField.notifyListeners(SWT.Modify, event);
            }
        }
        
        public Long getAdministrationUnitId() {
            Long returnValue = null;
            // Returns the first selected element only when it is a Long; an empty combo or any
            // other element type gives null.
            Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
            returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
            return returnValue;
        }
        
        public void setAdministrationUnitId(Long newValue) {
            // A null id is passed as null; any other id is wrapped in a one-element selection with
            // reveal on. A programmatic selection change in JFace notifies selection listeners, so
            // ModifyListener revalidates.
            administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }
    }
}
