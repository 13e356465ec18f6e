package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ImmunityTO;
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
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Provides for the selecting of one or more immunities for which a report is
 * to be run.
 */

public class SelectImmunitiesPage extends ReportWizardPage
{

    /**
     * The listener attached to the filter text field and the table of the page
     * that have the ability to modify the validation status of the page. This
     * listener gets attached to the controls as they are created and is
     * responsible for refreshing the view, validating the page, and for
     * setting the page as complete or not complete as necessary.
     */
    private final Listener modifyListener;

    /**
     * The Map of the currently available immunities.
     */
    private final Map<Long, ImmunityTO> immunityMap;

    /**
     * The list of view filters, used for filtering out the immunities seen in
     * the table viewer.
     */
    private final List<ViewerFilter> viewFilters;

    /**
     * The field with which the user can enter a string used for filtering the
     * selectable immunities in the list based on a regular expression.
     */
    private Text filterTextField;

    /**
     * The table viewer displaying the immunities to select from.
     */
    private CheckboxTableViewer viewer;

    /**
     * The action that will select all immunities in the UI defined by this page
     * when selected by the user.
     */
    private final SelectAllImmunitiesAction selectAllImmunitiesAction;

    /**
     * The action that will deselect all immunities in the UI defined by this
     * page when selected by the user.
     */
    private final DeselectAllImmunitiesAction deselectAllImmunitiesAction;

    /**
     * The content provider for this page which provides the content for the
     * immunity table viewer.
     */
    private final IStructuredContentProvider contentProvider;

    /**
     * The viewer filter for filtering the immunities to be selected.
     */
    private final ViewerFilter searchStringFilter;

    /**
     * The UI adaptor.
     */
    private final UserInterfaceAdaptor pageUIAdaptor;

    /**
     * The parameters that define this report.
     */
    private List<NameValuePairTO> reportParameters;

    /**
     * The administration units available for selection on this page.
     */
    private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

    public SelectImmunitiesPage(String pageName) throws CoreException
    {
        super(pageName);
        setTitle(Messages
                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectImmunitiesPage.title")); //$NON-NLS-1$
        setMessage(Messages
                .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectImmunitiesPage.description")); //$NON-NLS-1$
        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        pageUIAdaptor = new UserInterfaceAdaptor();
        searchStringFilter = new ImmunityViewFilter();
        viewFilters = new ArrayList<ViewerFilter>();
        selectAllImmunitiesAction = new SelectAllImmunitiesAction();
        deselectAllImmunitiesAction = new DeselectAllImmunitiesAction();
        this.immunityMap = new HashMap<Long, ImmunityTO>();
        // Both maps are filled when the page is constructed, so the web service client must be
        // available then. CoreException from the client propagates to the caller.
        loadImmunitiesMap();
        this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
        loadAdministrationUnitsMap();
    }

    /**
     * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#setReportParameters(java.util.List)
     */
    @Override
    public void setReportParameters(List<NameValuePairTO> reportParameters)
    {
        this.reportParameters = reportParameters;
    }

    /**
     * Loads all the administration units available to the user.
     */
    private void loadAdministrationUnitsMap() throws CoreException
    {
        final SpikeWSClient wsClient = Activator.getDefault().getClient();
        final Map<Long, SimpleAdministrationUnitTOImpl> returnValue = wsClient
                .getSimpleAdministrationUnitMap();
        // A null result from the client leaves the map empty rather than keeping old entries.
        administrationUnitMap.clear();
        if (returnValue != null)
        {
            administrationUnitMap.putAll(returnValue);
        }
    }

    /**
     * Loads all the immunities that a user can select.
     */
    private void loadImmunitiesMap() throws CoreException
    {
        // Cleared first so a reload replaces the earlier entries instead of merging with them.
        immunityMap.clear();
        final SpikeWSClient wsClient = Activator.getDefault().getClient();
        final Map<Long, ImmunityTO> returnValue = wsClient
                .getImmunityMap();
        immunityMap.putAll(returnValue);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent)
    {
        parent.getShell().setActive();
        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // One column holds the label and the other the filter field. The table below spans both.
        layout.numColumns = 2;
        composite.setLayout(layout);

        final Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectImmunitiesPage.label.immunity")); //$NON-NLS-1$

        filterTextField = new Text(composite, SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(filterTextField, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;

        final Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        // The table spans the full width under the label and the filter field.
        gridData.horizontalSpan = layout.numColumns;
        viewerComposite.setLayoutData(gridData);

        final TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);

        viewer = new CheckboxTableViewer(new Table(viewerComposite, SWT.CHECK
                | SWT.FULL_SELECTION | SWT.MULTI));
        viewer.setContentProvider(contentProvider);
        viewer.setLabelProvider(new ImmunityLabelProvider());
        // A header is not needed with a single name column.
        viewer.getTable().setHeaderVisible(false);
        // The default comparator sorts rows by the text of the viewer's label provider, so by
        // immunity name rather than by id.
        viewer.setComparator(new ViewerComparator());
        // Applies only the filters in the list at this moment. The search filter itself is added
        // later in display().
        viewer
                .setFilters(viewFilters
                        .toArray(new ViewerFilter[viewFilters.size()]));

        // Create the name column
        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new ImmunityNameLabelProvider());
        // This is the only column, so it takes the full table width with a minimum of 100 pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(
                50, 100));

        // Adjust the size of the table viewer
        ((GridData) viewerComposite.getLayoutData()).heightHint = viewer
                .getTable().getItemHeight() * 10;

        final MenuManager popUpMenuManager = new MenuManager();
        // The menu is emptied every time it is shown and refilled by fillContextMenu, so the two
        // actions never appear twice.
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener2()
        {
            /**
             * {@inheritDoc}
             * 
             * @see org.eclipse.jface.action.IMenuListener2#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
             */
            public void menuAboutToShow(IMenuManager menuManager)
            {
                fillContextMenu(menuManager);
            }

            /**
             * {@inheritDoc}
             * 
             * @see org.eclipse.jface.action.IMenuListener2#menuAboutToHide(org.eclipse.jface.action.IMenuManager)
             */
            public void menuAboutToHide(IMenuManager manager)
            {
                // Deliberate do nothing
            }
        });

        final Menu popUpMenu = popUpMenuManager.createContextMenu(viewer
                .getTable());
        viewer.getTable().setMenu(popUpMenu);

        // Add listeners which provide a refresh when notified.
        filterTextField.addListener(SWT.Modify, modifyListener);
        filterTextField.addKeyListener(new KeyListener());
        viewer.getTable().addListener(SWT.Selection, modifyListener);
        setControl(composite);
    }

    /**
     * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#refresh()
     */
    @Override
    public void refresh()
    {
        System.out.println("SelectImmunitiesPage - refresh"); //$NON-NLS-1$
        display();
    }

    /**
     * @see net.fenvinex.spikeclient.reporting.wizards.ReportWizardPage#save()
     */
    @Override
    public void save()
    {
        System.out.println("SelectImmunitiesPage - save"); //$NON-NLS-1$

        /*
         * First remove any report parameters associated with
         * immunities on the previous time the page was visited.
         */
        for(Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator(); 
                                      reportParameterIterator.hasNext(); )
        {
            NameValuePairTO reportParameter = reportParameterIterator.next();
            if("immunity_id".equalsIgnoreCase(reportParameter.getName())) //$NON-NLS-1$
            {
                reportParameterIterator.remove();
            }
        }

        // Adds one parameter per checked id, with the id as decimal text, e.g. id 42 gives value
        // "42".
        for(Long immunityId : pageUIAdaptor.getSelectedImmunityIds())
        {
            NameValuePairTO reportParameter = new NameValuePairTO();
            reportParameter.setName("immunity_id"); //$NON-NLS-1$
            reportParameter.setValue(String.valueOf(immunityId));
            reportParameters.add(reportParameter);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#dispose()
     */
    @Override
    public void dispose()
    {
        if(modifyListener != null)
        {
            filterTextField.removeListener(SWT.Modify, modifyListener);
            // Detaches the listener from both controls it was added to in createControl.
            viewer.getTable().removeListener(SWT.Selection, modifyListener);
        }
        super.dispose();
    }

    /**
     * Gets a reference to the list of filters used by the view to filter the
     * displayed immunities.
     * 
     * @return A reference to the list of filters used by the view to filter the
     *         displayed immunities.
     */
    public List<ViewerFilter> getViewFilters()
    {
        return viewFilters;
    }

    /**
     * Refresh the of the page by clearing previous data and populating with the
     * latest data set.
     */
    private void display()
    {
        /*
         * Add the search filter if it is not already active.
         */
        if(!viewFilters.contains(searchStringFilter))
        {
            viewFilters.add(searchStringFilter);
        }
        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters
                .size()]));
        // The table's elements are the Long ids from the immunity map. The label providers, the
        // filter and getSelectedImmunityIds all rely on elements being Long.
        viewer.setInput(immunityMap.keySet());

        // Restores the checked rows from any immunity_id parameters saved earlier. This must
        // follow setInput so the ids exist as rows. Values that are not numbers are skipped.
        if(reportParameters != null)
        {
            List<Long> selectedImmunityIds = new ArrayList<Long>();
            for(NameValuePairTO reportParameter : reportParameters)
            {
                if("immunity_id".equalsIgnoreCase(reportParameter.getName())) //$NON-NLS-1$
                {
                    try
                    {
                        selectedImmunityIds.add(Long.valueOf(reportParameter.getValue()));
                    }
                    catch(NumberFormatException e)
                    {
                        // Do nothing
                    }
                }
            }
            // This also fires a table Selection event, so the page is re-validated and its
            // complete state updated.
            pageUIAdaptor.setSelectedImmunityIds(selectedImmunityIds);
        }
    }

    /**
     * Provides the context menu to the immunity table viewer.
     * 
     * @param menuManager
     *            The menu manager from which the context menu is to be filled.
     */
    protected void fillContextMenu(IMenuManager menuManager)
    {
        menuManager.add(selectAllImmunitiesAction);
        menuManager.add(deselectAllImmunitiesAction);
    }

    /**
     * Validates the page to determine if the next button should be enabled.
     * 
     * <p>
     * At least one immunity must be selected on this page in order for the
     * next button to be enabled.
     * </p>
     * 
     * @return <code>true</code> if the next button should be enabled (if all
     *         conditions are met); otherwise, <code>false</code> if the page
     *         cannot be advanced beyond.
     */
    private boolean validate()
    {
        // Without at least one checked immunity, the page shows an error and cannot be completed.
        // Once one is checked, the error message is cleared.
        if(pageUIAdaptor.getSelectedImmunityIds().isEmpty())
        {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectImmunitiesPage.check.immunity"));
            return false;
        }
        setErrorMessage(null);
        return true;
    }

    /**
     * Handles events for the filter text field and the table on the page.
     */
    class ModifyListener implements Listener
    {
        private boolean performValidation = true;
        /**
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
         */
        public void handleEvent(Event event)
        {
            // Only the outermost call validates. Events raised while the viewer refreshes see the
            // flag cleared and skip validation, and the flag is restored before validate() so the
            // next user event validates again.
            final boolean performValidation = this.performValidation;
            if (performValidation)
            {
                this.performValidation = false;
            }

            // Only typing in the filter field needs the rows re-filtered. Selection events from
            // the table go straight to validation. The widget field must be set, which is why the
            // synthetic events below fill it in.
            if (event != null && event.widget.equals(filterTextField))
            {
                viewer.refresh();
            }

            if (performValidation)
            {
                this.performValidation = true;
                final boolean validated = validate();
                setPageComplete(validated);
            }
        }
    }

    /**
     * Moves the focus from the filter text field to the table when the user
     * presses the up or down arrow key.
     */
    class KeyListener implements org.eclipse.swt.events.KeyListener
    {
        /**
         * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
         */
        public void keyPressed(KeyEvent e)
        {
            // Lets the user arrow from the filter field into the list without the mouse.
            if(e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP)
            {
                viewer.getTable().setFocus();
            }
        }

        /**
         * @see org.eclipse.swt.events.KeyListener#keyReleased(org.eclipse.swt.events.KeyEvent)
         */
        public void keyReleased(KeyEvent e)
        {
            // Deliberately do nothing
        }
    }

    /**
     * Gives access to the values shown on the UI of this page.
     */
    class UserInterfaceAdaptor
    {

        /**
         * Gets the filter text used to filter the selectable immunities.
         * 
         * @return The filter text used filter the selectable immunities.
         */
        public String getFilterText()
        {
            return filterTextField.getText();
        }

        /**
         * Sets the filter text used to filter the selectable immunities to the
         * displayed immunities.
         * 
         * @param value
         *            The filter text used filter the selectable immunities to
         *            display.
         */
        public void setFilterText(String value)
        {
            // Null is shown as empty text, which matches every immunity.
            filterTextField.setText(value == null ? "" : value);
        }

        /**
         * Gets a list of immunity identifiers selected by the user on the UI.
         * 
         * @return A non-<code>null</code> list of immunity identifiers selected
         *         by the user on the UI.
         */
        public List<Long> getSelectedImmunityIds()
        {
            List<Long> returnValue = new ArrayList<Long>();
            final Object[] checkedElements = viewer.getCheckedElements();
            if(checkedElements != null)
            {
                for(Object object : checkedElements)
                {
                    // Only Long elements are reported. These are the ids the table was given as
                    // input.
                    if(object instanceof Long)
                    {
                        returnValue.add((Long)object);
                    }
                }
                return returnValue;
            }
            else
            {
                return returnValue;
            }
        }

        /**
         * Sets the list of immunity identifiers shown selected by the user on
         * the UI.
         * 
         * @param ids
         *            The list of immunity identifiers shown selected by the user
         *            on the UI.
         */
        public void setSelectedImmunityIds(Collection<Long> ids)
        {
            if(ids == null)
            {
                viewer.setAllChecked(false);
            }
            else
            {
                viewer.setCheckedElements(ids.toArray());
            }
            /*
             * Fire an event to the table so that any registered listeners of
             * changed selections will be notified.
             */
            final Event event = new Event();
            // Changing checks in code raises no Selection event of its own. The event is fired by
            // hand so ModifyListener re-validates the page. The widget is set to the table so the
            // listener does not refresh the filter.
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }

    }

    /**
     * The label provider which provides a text presentation of the immunity
     * data.
     */
    class ImmunityLabelProvider extends LabelProvider
    {
        /**
         * {@inheritDoc}
         * 
         * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
         */
        public Image getImage(Object element)
        {
            return null;
        }

        /**
         * {@inheritDoc}
         * 
         * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
         */
        public String getText(Object element)
        {
            String returnValue = "";
            // Elements that are not Long ids are shown with empty text.
            if(element instanceof Long)
            {
                final Long immunityId = (Long)element;
                final ImmunityTO immunity = immunityMap.get(immunityId);
                returnValue = immunity.getName();
            }
            return returnValue;
        }
    }

    /**
     * The label provider for immunity names.
     */
    private class ImmunityNameLabelProvider extends ColumnLabelProvider
    {
        /**
         * Constructor.
         */
        public ImmunityNameLabelProvider()
        {
            super();
        }

        /**
         * {@inheritDoc}
         * 
         * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
         */
        public String getText(Object element)
        {
            String returnValue = "";
            // Same lookup as ImmunityLabelProvider. This provider supplies the text of the single
            // table column.
            if(element instanceof Long)
            {
                final Long immunityId = (Long)element;
                final ImmunityTO immunity = immunityMap.get(immunityId);
                returnValue = immunity.getName();
            }
            return returnValue;
        }

    }

    /**
     * The viewer filter for filtering the immunities by the text entered in
     * the filter text field.
     */
    class ImmunityViewFilter extends ViewerFilter
    {
        /**
         * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            boolean returnValue = false;
            if(element instanceof Long)
            {
                final Long immunityId = (Long)element;
                final ImmunityTO immunity = immunityMap.get(immunityId);
                // An id with no entry in the immunity map is always hidden.
                if(immunity != null)
                {
                    // Case-insensitive match anywhere in the name, so a filter of "mea" keeps
                    // "Measles" and an empty filter gives "(?i).*.*", which keeps every row.
                    final String regex = "(?i).*" + Pattern.quote(pageUIAdaptor.getFilterText()) + ".*";
                    // Concatenation turns a null name into the text "null", so matches() is never
                    // called on null.
                    final String immunityName = immunity.getName() + "";
                    returnValue = immunityName.matches(regex);
                }
            }
            return returnValue;
        }
    }

    /**
     * The action used to select all immunities in the wizard UI.
     */
    class SelectAllImmunitiesAction extends Action
    {
        public SelectAllImmunitiesAction()
        {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectImmunitiesPage.action.selectAllImmunities"));
        }

        /**
         * @see org.eclipse.jface.action.Action#run()
         */
        @Override
        public void run()
        {
            viewer.setAllChecked(true);
            /*
             * Fire an event to the table so that any registered listeners of
             * changed selections will be notified.
             */
            final Event event = new Event();
            // Fired by hand so ModifyListener re-validates after all rows are checked.
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }

    /**
     * The action used to deselect all immunities in the wizard UI.
     */
    class DeselectAllImmunitiesAction extends Action
    {
        public DeselectAllImmunitiesAction()
        {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.reporting.wizard.page.selectImmunitiesPage.action.deselectAllImmunities"));
        }

        /**
         * @see org.eclipse.jface.action.Action#run()
         */
        @Override
        public void run()
        {
            viewer.setAllChecked(false);
            /*
             * Fire an event to the table so that any registered listeners of
             * changed selections will be notified.
             */
            final Event event = new Event();
            // Fired by hand so ModifyListener re-validates. With no rows checked, validate() shows
            // the error and the page becomes incomplete.
            event.widget = viewer.getTable();
            viewer.getTable().notifyListeners(SWT.Selection, event);
        }
    }
}
