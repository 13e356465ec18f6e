/*
 * Lets the user tick consents of one administration unit and writes the ticked ids into the
 * wizard's shared report parameter list. The constructor loads every administration unit once from
 * the web service client. refresh() reads the first usable "admin_unit_id" parameter, reloads that
 * unit's consents into consentMap, and display() shows their ids in a checkbox table, re-ticking
 * ids found in "consent_id" parameters. save() replaces all "consent_id" parameters with the
 * ticked ids. setReportParameters and createControl must run before refresh or save, since both
 * dereference the list and display uses the viewer.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class SelectConsentsPage extends ReportWizardPage{

    /**
     * Unit id to unit, filled once by the constructor; the label providers show unit names only
     * when this holds more than one entry.
     */
    private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
    /**
     * Consent id to consent for the current unit; its key set is the viewer's input, so every row
     * element is a Long id that labels and the filter resolve through this map.
     */
    private final Map<Long, ConsentTO> consentMap;
    /**
     * Filters handed to the viewer; getViewFilters exposes this live list, and display appends
     * searchStringFilter at most once before reapplying it.
     */
    private final List<ViewerFilter> viewFilters;
    /**
     * The wizard's shared parameter list; this page reads it and edits it in place rather than
     * copying it.
     */
    private List<NameValuePairTO> reportParameters;
    private Text filterTextField;
    private CheckboxTableViewer viewer;
    private final SelectAllConsentsAction selectAllConsentsAction;
    private final DeselectAllConsentsAction deselectAllConsentsAction;
    /**
     * One listener instance serves both the filter text's Modify events and the table's Selection
     * events.
     */
    private final Listener modifyListener;
    private final UserInterfaceAdaptor pageUIAdaptor;
    private final IStructuredContentProvider contentProvider;
    private final ViewerFilter searchStringFilter;

    /**
     * Any CoreException from fetching the unit map escapes here; that map is not reloaded later,
     * so refresh only updates consents.
     */
    public SelectConsentsPage(final String pageName) throws CoreException{
        super(pageName);
        setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectConsentsPage.title"));
        setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectConsentsPage.description"));
        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        pageUIAdaptor = new UserInterfaceAdaptor();
        searchStringFilter = new ConsentViewFilter();
        viewFilters = new ArrayList<ViewerFilter>();
        selectAllConsentsAction = new SelectAllConsentsAction();
        deselectAllConsentsAction = new DeselectAllConsentsAction();
        consentMap = new HashMap<Long, ConsentTO>();
        administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
        loadAdministrationUnitsMap();
    }

    @Override
    public void setReportParameters(final List<NameValuePairTO> reportParameters){
        this.reportParameters = reportParameters;
    }

    /**
     * Clearing before copying means a null service result leaves an empty map, which hides unit
     * names in both label providers.
     */
    private void loadAdministrationUnitsMap() throws CoreException{
    	final SpikeWSClient wsClient = Activator.getDefault().getClient(); 
        final Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient.getSimpleAdministrationUnitMap();
        administrationUnitMap.clear();
        if(returnValue != null)
        {
        	administrationUnitMap.putAll(returnValue);
        }
    }

    /**
     * The map is cleared only after the service call returns, so a failing call keeps the previous
     * consents; a repeated id keeps the last consent read.
     */
    private void loadConsentsMap(Long administrationUnitId) throws CoreException{
    	final SpikeWSClient wsClient = Activator.getDefault().getClient(); 
        final List<ConsentTO> returnValue = wsClient.getAdministrationUnitConsents(administrationUnitId);
        consentMap.clear();
        for(ConsentTO consentTO: returnValue)
        {
        	consentMap.put(consentTO.getId(), consentTO);
        }
    }

    /**
     * Builds a two-column grid: the label and filter text share the first row and the checkbox
     * table spans both columns below them.
     */
    @Override
    public void createControl(final Composite parent){
        parent.getShell().setActive();
        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectConsentsPage.label.consent"));
        filterTextField = new Text(composite, SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;

        final Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns;
        viewerComposite.setLayoutData(gridData);

        final TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        // CHECK is the style CheckboxTableViewer needs for its tick boxes; MULTI and
        // FULL_SELECTION let several whole rows be selected.
        viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION));
        viewer.setContentProvider(contentProvider);
        viewer.setLabelProvider(new ConsentLabelProvider());
        viewer.getTable().setHeaderVisible(false);
        // The default comparator sorts rows by their label text with a collator.
        viewer.setComparator(new ViewerComparator());
        // At this point the list may lack searchStringFilter; display adds it and sets the filters
        // again.
        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new ConsentNameLabelProvider());
        // With weights 50 and 25 and a 100-pixel minimum each, the name column takes two thirds of
        // the spare width and the unit column one third.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));

        column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(25, 100));

        //Limit the number of rows in the table to 10
        ((GridData) viewerComposite.getLayoutData()).heightHint = viewer.getTable().getItemHeight() * 10;

        final MenuManager popUpMenuManager = new MenuManager();
        // The menu is emptied before each showing and refilled by fillContextMenu, so the two
        // actions are not added again every time it opens.
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener2() {

            @Override
            public void menuAboutToHide(final IMenuManager manager){
            }

            @Override
            public void menuAboutToShow(final IMenuManager menuManager){
                fillContextMenu(menuManager);
            }
        });

        final Menu popUpMenu = popUpMenuManager.createContextMenu(viewer.getTable());
        viewer.getTable().setMenu(popUpMenu);

        filterTextField.addListener(SWT.Modify, modifyListener);
        filterTextField.addKeyListener(new KeyListener());
        // Only Modify events from the filter text re-run the filter; both event kinds revalidate
        // the page.
        viewer.getTable().addListener(SWT.Selection, modifyListener);
        setControl(composite);
    }

    @Override
    public void refresh(){
        // Parameter names compare case-insensitively and the first value that parses as a Long
        // wins, e.g. [admin_unit_id="x", admin_unit_id="7"] gives 7; with no usable entry the id
        // stays null and is passed on as is.
        System.out.println("SelectConsentsPage - refresh");
        Long administrationUnitId = null;
        Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
        while(reportParameterIterator.hasNext())
        {
        	NameValuePairTO reportParameter = reportParameterIterator.next();
        	if(!"admin_unit_id".equalsIgnoreCase(reportParameter.getName()))
        	{
        		continue;
        	}
        	try
        	{
        		administrationUnitId = Long.valueOf(reportParameter.getValue());
        	}
        	catch(NumberFormatException nfe)
        	{
        		continue;
        	}
        	break;
        }
        try {
			loadConsentsMap(administrationUnitId);
		} catch (CoreException ce) {
			// The error is reported and display still runs, showing whatever consentMap holds.
			StatusUtil.handleException("Could not get consents", ce);
		}
        display();
    }

    @Override
    public void save(){
        System.out.println("SelectConsentsPage - save");
        Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
        while(reportParameterIterator.hasNext())
        {
        	NameValuePairTO reportParameter = reportParameterIterator.next();
        	if("consent_id".equalsIgnoreCase(reportParameter.getName()))
        	{
        		reportParameterIterator.remove();
        	}
        }
        for(Long consentId : pageUIAdaptor.getSelectedConsentIds()){
        	NameValuePairTO reportParameter = new NameValuePairTO();
        	reportParameter.setName("consent_id");
        	reportParameter.setValue(String.valueOf(consentId));
        	reportParameters.add(reportParameter);
        }
    }

    @Override
    public void dispose(){
        if(modifyListener != null)
        {
            filterTextField.removeListener(SWT.Modify, modifyListener);
            viewer.getTable().removeListener(SWT.Selection, modifyListener);
        }
        super.dispose();
    }

    /**
     * Returns the live list, so filters added here take effect on the next display call.
     */
    public List<ViewerFilter> getViewFilters(){
        return viewFilters;
    }

    /**
     * The input is the live key-set view of consentMap, not a copy.
     */
    private void display(){
        if(!viewFilters.contains(searchStringFilter))
        {
            viewFilters.add(searchStringFilter);
        }
        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        viewer.setInput(consentMap.keySet());
        // When parameters exist, ticks are rebuilt from every parseable "consent_id" value;
        // unparseable values are skipped silently.
        if(reportParameters != null)
        {
        	List<Long> selectedConsentIds = new ArrayList<Long>();
        	for(NameValuePairTO reportParameter :  reportParameters)
        	{
        		if("consent_id".equalsIgnoreCase(reportParameter.getName()))
        		{
        			try
        			{
        				selectedConsentIds.add(Long.valueOf(reportParameter.getValue()));
        			}
        			catch(NumberFormatException nfe)
        			{
        				
        			}
        		}
        	}
        	// Passing the ids also fires a Selection event, so the page revalidates after each
        	// display.
        	pageUIAdaptor.setSelectedConsentIds(selectedConsentIds);
        }
    }

    /**
     * Runs each time the context menu is about to show, after the manager has removed its previous
     * items.
     */
    protected void fillContextMenu(final IMenuManager menuManager){
        menuManager.add(selectAllConsentsAction);
        menuManager.add(deselectAllConsentsAction);
    }

    /**
     * The page is complete only while at least one row is ticked; otherwise the error message asks
     * for a consent, and a valid state clears it.
     */
    private boolean validate(){
        if(pageUIAdaptor.getSelectedConsentIds().isEmpty())
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectConsentsPage.check.consent"));
            return false;
        }
        setErrorMessage(null);
        return true;
    }

    /**
     * performValidation is a reentrancy guard: the outer call clears it, so nested events raised
     * while the viewer refreshes skip validation, then restores it and validates exactly once.
     */
    class ModifyListener implements Listener{

        private boolean performValidation = true;

        @Override
        public void handleEvent(final Event event){
            final boolean performValidation = this.performValidation;
            if(performValidation)
            {
                this.performValidation = false;
            }
            // A null event skips the refresh but, when not nested, still validates.
            if(event != null && event.widget.equals(filterTextField))
            {
                viewer.refresh();
            }
            if(performValidation)
            {
                this.performValidation = true;
                final boolean validated = validate();
                setPageComplete(validated);
            }
        }
    }

    /**
     * Up or down arrow in the filter field moves focus into the table so the rows can be browsed
     * by keyboard.
     */
    class KeyListener implements org.eclipse.swt.events.KeyListener{

        @Override
        public void keyPressed(final KeyEvent e){
            if(e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
            {
                viewer.getTable().setFocus();
            }
        }

        @Override
        public void keyReleased(final KeyEvent e){

        }
    }

    /**
     * Wraps widget access so the page reads and writes filter text and ticked ids without touching
     * SWT directly.
     */
    class UserInterfaceAdaptor{

        public String getFilterText(){
            return filterTextField.getText();
        }

        public void setFilterText(final String value){
            filterTextField.setText(value == null ? "" : value);
        }

        /**
         * Non-Long elements are dropped; the result is a new list, empty rather than null when
         * nothing is ticked.
         */
        public List<Long> getSelectedConsentIds(){
            final List<Long> returnValue = new ArrayList<Long>();
            final Object[] checkedElements = viewer.getCheckedElements();
            if(checkedElements != null)
            {
                for(Object object : checkedElements)
                {
                    if(object instanceof Long)
                    {
                        returnValue.add((Long) object);
                    }
                }
                return returnValue;
            }
            return returnValue;
        }

        /**
         * Null clears every tick, otherwise exactly the given ids are ticked. Setting ticks in
         * code raises no event, so a synthetic Selection event is sent to run ModifyListener and
         * update page completeness.
         */
        public void setSelectedConsentIds(final Collection<Long> ids){
            if(ids == null)
            {
                viewer.setAllChecked(false);
            }
            else
            {
                viewer.setCheckedElements(ids.toArray());
            }
            final Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }

    /**
     * Viewer-level text: the abbreviation, plus " - " and the unit name when more than one unit is
     * known and the consent's unit is found, e.g. "ABC - North"; non-Long elements give "".
     */
    class ConsentLabelProvider extends LabelProvider{

        @Override
        public Image getImage(final Object element){
            return null;
        }

        @Override
        public String getText(final Object element){
            String returnValue = "";
            if(element instanceof Long)
            {
                Long consentId = (Long) element;
                final ConsentTO consent = consentMap.get(consentId);
                returnValue = consent.getAbbreviation();
                if(consent != null && administrationUnitMap.size() > 1)
                {
                    SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(consent.getAdministrationUnitId());
                    if(administrationUnit != null)
                    {
                    	returnValue += " - " + administrationUnit.getName();
                    }
                }
            }
            return returnValue;
        }
    }

    /**
     * First column: the consent abbreviation alone.
     */
    private class ConsentNameLabelProvider extends ColumnLabelProvider{

        public ConsentNameLabelProvider(){

        }

        @Override
        public String getText(final Object element){
            String returnValue = "";
            if(element instanceof Long)
            {
                Long consentId = (Long) element;
                final ConsentTO consent = consentMap.get(consentId);
                returnValue = consent.getAbbreviation();
            }
            return returnValue;
        }
    }

    /**
     * Second column: the unit name in italic dark gray, or "" when at most one unit is known or
     * the unit id has no entry.
     */
    private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider{

        public AdmininstrationUnitNameLabelProvider(){

        }

        @Override
        public Font getFont(Object element){
            // The registry owns this shared font, so it is not disposed here.
            return JFaceResources.getFontRegistry().getItalic(org.eclipse.jface.resource.JFaceResources.DEFAULT_FONT);
        }

        @Override
        public Color getForeground(final Object element){
            return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
        }

        @Override
        public String getText(final Object element){
            String returnValue = "";
            if(element instanceof Long)
            {
                Long consentId = (Long) element;
                final ConsentTO consent = consentMap.get(consentId);
                if(consent != null && administrationUnitMap.size() > 1)
                {
                    SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(consent.getAdministrationUnitId());
                    if(administrationUnit != null)
                    {
                    	returnValue = administrationUnit.getName();
                    }
                }
            }
            return returnValue;
        }
    }

    /**
     * Rows whose element is not a Long or has no consent in consentMap are hidden.
     */
    class ConsentViewFilter extends ViewerFilter{

        @Override
        public boolean select(final Viewer viewer, final Object parentElement, final Object element){
            boolean returnValue = false;
            if(element instanceof Long)
            {
                Long consentId = (Long) element;
                final ConsentTO consent = consentMap.get(consentId);
                if(consent != null)
                {
                    // Case-insensitive substring match on the abbreviation. For example, filter
                    // text "ab" matches "XAbY", and an empty filter matches everything. The filter
                    // text is quoted, so it is matched as literal text.
                    final String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
                    // Appending "" turns a null abbreviation into the text "null", so matches
                    // always has a string to test.
                    final String consentName = consent.getAbbreviation() + "";
                    returnValue = consentName.matches(regex);
                }
            }
            return returnValue;
        }
    }

    /**
     * Ticks every row currently in the table, then sends a Selection event so the page
     * revalidates.
     */
    class SelectAllConsentsAction extends Action{

        public SelectAllConsentsAction(){
            super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectConsentsPage.action.selectAllConsents"));
        }

        @Override
        public void run(){
            viewer.setAllChecked(true);
            final Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }

    /**
     * Clears every tick and sends a Selection event, which marks the page incomplete through
     * validate.
     */
    class DeselectAllConsentsAction extends Action{

        public DeselectAllConsentsAction(){
            super(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.selectConsentsPage.action.deselectAllConsents"));
        }

        @Override
        public void run(){
            viewer.setAllChecked(false);
            final Event event = new Event();
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }
}
