/*
 * Lets the user pick a financial account and then list, create, edit, delete, copy and paste its
 * EFT transaction schedules, calling the web service for every read and write. The constructor
 * loads accounts, frequencies and processors into maps. createDialogArea builds the account combo
 * and the schedule table, hooks the listeners, then calls display(). Choosing an account, in the
 * combo or through the select button, reaches ModifyListener, which reloads
 * eftTransactionScheduleMap and feeds its key set of schedule ids to the table. The label
 * providers turn those ids back into text through the maps. The context-menu actions act on the
 * table selection and reload the map after each change.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionFrequencyTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectFinancialAccountDialog;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.FinancialAccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * Dialog for viewing and maintaining the EFT transaction schedules of a financial account.
 */
public class EftTransactionSchedulesViewDialog extends TitleAreaDialog {

    /** Dialog title */
    private String title;

    /** Dialog message */
    private String message;

    /**
     * Label provider for "effective from" column.
     */
    private class EffectiveFromLabelProvider extends ColumnLabelProvider {

        @SuppressWarnings("nls")
        public EffectiveFromLabelProvider() {
            super();
        }
        /**
         * Uses the JFace registry's default font rather than whatever the table would otherwise
         * supply.
         */
        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().get("org.eclipse.jface.defaultfont");
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
         */
        @Override
        public String getText(Object element) {
            // Table rows are schedule ids, because the viewer's input is the schedule map's key
            // set. Any element that is not a Long therefore renders as an empty string.
            String returnString = "";
            if(element instanceof Long) {
                Long eftTransactionScheduleId = (Long) element;
                EftTransactionScheduleTO eftTransactionSchedule = eftTransactionScheduleMap.get(eftTransactionScheduleId);
                // An id missing from the map and a schedule with no start date both end up as a
                // null date, which gives an empty cell.
                XMLGregorianCalendar eftTransactionScheduleDate = (eftTransactionSchedule == null) ? null : eftTransactionSchedule.getFrom();
                // Formats in MEDIUM style using the time zone carried by the XML calendar itself,
                // not the default zone. This keeps the day shown the same as the day the server
                // sent.
                returnString = eftTransactionScheduleDate==null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, eftTransactionScheduleDate.toGregorianCalendar().getTimeZone()).format(eftTransactionScheduleDate.toGregorianCalendar().getTime());
            }
            return returnString;
        }
    }

    /**
     * Label provider for "effective to" column.
     */
    private class EffectiveToLabelProvider extends ColumnLabelProvider {

        @SuppressWarnings("nls")
        public EffectiveToLabelProvider() {
            super();
        }
        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().get("org.eclipse.jface.defaultfont");
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
         */
        @Override
        public String getText(Object element) {
            // Same lookup as the effective-from column, but it reads the schedule's end date; a
            // null end date leaves the cell blank.
            String returnString = "";
            if(element instanceof Long) {
                Long eftTransactionScheduleId = (Long) element;
                EftTransactionScheduleTO eftTransactionSchedule = eftTransactionScheduleMap.get(eftTransactionScheduleId);
                XMLGregorianCalendar eftTransactionScheduleDate = (eftTransactionSchedule == null) ? null : eftTransactionSchedule.getTo();
                // The same MEDIUM-style formatting, in the calendar's own zone, as the
                // effective-from column.
                returnString = eftTransactionScheduleDate==null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, eftTransactionScheduleDate.toGregorianCalendar().getTimeZone()).format(eftTransactionScheduleDate.toGregorianCalendar().getTime());
            }
            return returnString;
        }
    }

    /**
     * Label provider for EFT transaction frequency.
     */
    private class EftTransactionFrequencyLabelProvider extends AbstractLookupMapColumnLabelProvider<Long,EftTransactionScheduleTO> {

        /**
         * The base class is given the schedule map as its lookup map, so this key is a schedule id
         * and getValueText receives the matching schedule. A non-Long row gives a null key.
         */
        @Override
        protected Long getLookupKey(Object element) {
            return (element instanceof Long ? (Long) element : null);
        }
        @Override
        protected String getValueText(EftTransactionScheduleTO value) {
            // Resolution takes two steps: the schedule supplies a frequency id, and the frequency
            // map turns that id into a display name. A missing schedule, or a frequency id that is
            // not in the map, yields an empty string.
            String returnValue = "";
            if(value != null && eftTransactionFrequencyMap != null) {
                EftTransactionFrequencyTO eftTransactionFrequency = eftTransactionFrequencyMap.get(value.getTransactionFrequencyId());
                // A frequency id absent from the map, for example one the server has stopped
                // returning, leaves the cell blank rather than failing.
                if(eftTransactionFrequency != null)
                    returnValue = eftTransactionFrequency.getName();
            }
            return returnValue;
        }
        @Override
        protected Image getValueImage(EftTransactionScheduleTO value) {
            return null;
        }
    }

    /**
     * Label provider for EFT transaction processor.
     */
    private class EftTransactionProcessorLabelProvider extends AbstractLookupMapColumnLabelProvider<Long,EftTransactionScheduleTO> {

        /**
         * Mirrors the frequency column: the schedule id is the key into the schedule map that
         * setLookupMap supplies.
         */
        @Override
        protected Long getLookupKey(Object element) {
            return (element instanceof Long ? (Long) element : null);
        }
        @Override
        protected String getValueText(EftTransactionScheduleTO value) {
            // Second lookup from the schedule's processor id into the processor map; an unknown id
            // or a missing schedule shows an empty cell.
            String returnValue = "";
            if(value != null && eftTransactionProcessorMap != null) {
                EftTransactionProcessorTO eftTransactionProcessor = eftTransactionProcessorMap.get(value.getTransactionProcessorId());
                if(eftTransactionProcessor != null)
                    returnValue = eftTransactionProcessor.getName();
            }
            return returnValue;
        }
        @Override
        protected Image getValueImage(EftTransactionScheduleTO value) {
            return null;
        }
    }

    /** Indicates whether dialog is to show the financial account selector */
    private boolean showFinancialAccount = true;

    /** Indicates whether dialog is to lock the financial account selector */
    private boolean lockFinancialAccount = false;

    /** Map of financial accounts, keyed on account id */
    private final Map<Long, FinancialAccountTO> financialAccountMap;

    /** Map of EFT transaction schedules, keyed on schedule id */
    private final Map<Long, EftTransactionScheduleTO> eftTransactionScheduleMap;

    /** Map of EFT transaction frequencies, keyed on frequency id */
    private final Map<Long, EftTransactionFrequencyTO> eftTransactionFrequencyMap;

    /** Map of EFT transaction processors, keyed on processor id */
    private final Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;

    /** Identity of copied schedule */
    private Long copiedEftTransactionScheduleId;

    /** Identity of financial account selected by dialog */
    private Long financialAccountId;

    /** Label for financial account selector */
    private Label financialAccountLabel;

    /** Viewer for financial account selector */
    private ComboViewer financialAccountViewer;

    /** Label provider for financial account id */
    private FinancialAccountIdLabelProvider financialAccountIdLabelProvider;

    /** Button to trigger selection of financial account */
    private Button selectFinancialAccountButton;

    /** Action to trigger selection of financial account */
    private Action selectFinancialAccountAction;

    /** Viewer for EFT transaction schedules */
    private TableViewer eftTransactionSchedulesViewer;

    /** Action to trigger creation of EFT transaction schedule */
    private CreateEftTransactionScheduleAction createEftTransactionScheduleAction;

    /** Action to trigger edit of EFT transaction schedule */
    private EditEftTransactionScheduleAction editEftTransactionScheduleAction;

    /** Action to trigger deletion of EFT transaction schedule */
    private DeleteEftTransactionScheduleAction deleteEftTransactionScheduleAction;

    /** Action to trigger copy of EFT transaction schedule */
    private CopyEftTransactionScheduleAction copyEftTransactionScheduleAction;

    /** Action to trigger paste of EFT transaction schedule */
    private PasteEftTransactionScheduleAction pasteEftTransactionScheduleAction;

    /** User interface adaptor */
    private final UserInterfaceAdaptor uiAdaptor;

    /** Viewer comparator */
    private final ViewerComparator viewerComparator;

    /** Widget modification listener. */
    private final ModifyListener modifyListener;

    /** Content provider */
    private final IStructuredContentProvider contentProvider;

    /**
     * Constructor
     *
     * @param parentshell
     * @param title
     * @param message
     * @throws CoreException
     */
    @SuppressWarnings("nls")
    public EftTransactionSchedulesViewDialog(Shell parentshell, String title, String message)
    		throws CoreException {
        super(parentshell);

        // initialize instance variables
        this.title = title;
        this.message = message;
        // The actions are built here, before createDialogArea runs, because the select button
        // takes its text from selectFinancialAccountAction.
        modifyListener = new ModifyListener();
        viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        uiAdaptor = new UserInterfaceAdaptor();
        contentProvider = new TOListContentProvider();
        selectFinancialAccountAction = new SelectFinancialAccountAction();
        createEftTransactionScheduleAction = new CreateEftTransactionScheduleAction();
        editEftTransactionScheduleAction = new EditEftTransactionScheduleAction();
        deleteEftTransactionScheduleAction = new DeleteEftTransactionScheduleAction();
        copyEftTransactionScheduleAction = new CopyEftTransactionScheduleAction();
        pasteEftTransactionScheduleAction = new PasteEftTransactionScheduleAction();
        // The four maps are final and are created once. The load methods clear and refill them in
        // place, so the viewers and label providers that hold references to them see the new
        // contents.
        eftTransactionScheduleMap = new HashMap<Long, EftTransactionScheduleTO>();
        financialAccountMap = new HashMap<Long, FinancialAccountTO>();
        eftTransactionFrequencyMap = new HashMap<Long, EftTransactionFrequencyTO>();
        eftTransactionProcessorMap = new HashMap<Long, EftTransactionProcessorTO>();

        // The account label provider is handed the account map before it is filled; the loads
        // below populate that same map instance.
        financialAccountIdLabelProvider = new FinancialAccountIdLabelProvider(financialAccountMap);

        // load financial accounts
        loadFinancialAccountMap();

        // load EFT transaction frequencies
        loadEftTransactionFrequencyMap();

        // load EFT transaction processors
        loadEftTransactionProcessorMap();
    }

    /**
     * @param showFinancialAccount set to true if dialog is to show the financial account selector
     */
    public void setShowFinancialAccount(boolean showFinancialAccount) {
        // Read only by display(), which runs inside createDialogArea. It must therefore be set
        // before the dialog is opened to have any effect.
        this.showFinancialAccount = showFinancialAccount;
    }

    /**
     * @param lockFinancialAccount set to true if dialog is to lock the financial account selector
     */
    public void setLockFinancialAccount(boolean lockFinancialAccount) {
        // Also applied once, in display(). When true it disables both the account combo and the
        // select button, so the initial account cannot be changed.
        this.lockFinancialAccount = lockFinancialAccount;
    }

    /**
     * @return Id of financial account selected by this dialog
     */
    public Long getFinancialAccountId() {
        // Assigned only in okPressed, which the Close button reaches. If the dialog is dismissed
        // another way, this still holds the value given to setFinancialAccountId.
        return financialAccountId;
    }

    /**
     * @param financialAccountId The financial account identity to initially select
     */
    public void setFinancialAccountId(Long financialAccountId) {
        // Pushed into the combo by display(). Because the selection listener is attached first, an
        // initial id also triggers loading that account's schedules.
        this.financialAccountId = financialAccountId;
    }

    /**
     * Load financial account map from webservice
     *
     * @throws CoreException 
     */
    @SuppressWarnings("nls")
    private void loadFinancialAccountMap() throws CoreException {
        // query webservice for all defined financial account objects
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        // Clearing first means accounts the service no longer returns disappear from the combo on
        // reload.
        financialAccountMap.clear();
        financialAccountMap.putAll(wsClient.getFinancialAccountMap());
    }

    /**
     * Load EFT transaction schedule map of a financial account from webservice
     *
     * @param financialAccountId
     * @throws CoreException 
     */
    @SuppressWarnings("nls")
    private void loadEftTransactionScheduleMap(Long financialAccountId) throws CoreException {
        // Called whenever the selected account changes and after each create, edit or delete, so
        // the table reflects the server's current state.
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        List<EftTransactionScheduleTO> eftTransactionSchedules = wsClient.getFinancialAccountEftTransactionSchedules(financialAccountId);
        // The map is cleared before the call's results are added. If the service call throws, the
        // previous schedules stay in the map.
        eftTransactionScheduleMap.clear();
        // Null entries and schedules without an id are skipped because they could not serve as
        // table rows. With duplicate ids, the last one in the list wins.
        for(EftTransactionScheduleTO eftTransactionScheduleTO : eftTransactionSchedules)
            if(eftTransactionScheduleTO != null && eftTransactionScheduleTO.getId() != null)
                eftTransactionScheduleMap.put(eftTransactionScheduleTO.getId(), eftTransactionScheduleTO);
    }

    /**
     * Load EFT transaction processor map from webservice
     *
     * @throws CoreException 
     */
    @SuppressWarnings("nls")
    private void loadEftTransactionProcessorMap() throws CoreException {
        // query webservice for all transaction processor objects
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        // Each returned processor is stored under its id, replacing any earlier entry with the
        // same id.
        List<EftTransactionProcessorTO> eftTransactionProcessors = wsClient.getEftTransactionProcessors();
        Set<Long> eftTransactionProcessorIds = new HashSet<Long>(eftTransactionProcessors.size());
        for(EftTransactionProcessorTO eftTransactionProcessor : eftTransactionProcessors) {
            eftTransactionProcessorIds.add(eftTransactionProcessor.getId());
            eftTransactionProcessorMap.put(eftTransactionProcessor.getId(), eftTransactionProcessor);
        }
        eftTransactionProcessorMap.putAll(eftTransactionProcessorMap);
        // Keeps only the ids present in this response, dropping processors that an earlier load
        // added but the service no longer returns.
        eftTransactionProcessorMap.keySet().retainAll(eftTransactionProcessorIds);
    }

    /**
     * Load EFT transaction frequency map from webservice
     *
     * @throws CoreException 
     */
    @SuppressWarnings("nls")
    private void loadEftTransactionFrequencyMap() throws CoreException {
        // query webservice for all transaction frequency objects
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        // Same refresh pattern as the processor map: entries are stored by id, then pruned to this
        // response's ids.
        List<EftTransactionFrequencyTO> eftTransactionFrequencies = wsClient.getEftTransactionFrequencies();
        Set<Long> eftTransactionFrequencyIds = new HashSet<Long>(eftTransactionFrequencies.size());
        for(EftTransactionFrequencyTO eftTransactionFrequency : eftTransactionFrequencies) {
            eftTransactionFrequencyIds.add(eftTransactionFrequency.getId());
            eftTransactionFrequencyMap.put(eftTransactionFrequency.getId(), eftTransactionFrequency);
        }
        eftTransactionFrequencyMap.putAll(eftTransactionFrequencyMap);
        // Removes frequencies absent from the latest response so that stale names cannot be shown.
        eftTransactionFrequencyMap.keySet().retainAll(eftTransactionFrequencyIds);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @SuppressWarnings("nls")
    @Override
    protected Control createDialogArea(Composite parent) {
        // Brings the dialog's shell to the front as its contents are created.
        parent.getShell().setActive();

        // The outer grid has two columns: the account label and the account selector on the first
        // row, and the schedule table spanning both columns below.
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        // financial account

        financialAccountLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(financialAccountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        financialAccountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.label.financialAccount")); //$NON-NLS-1$

        // The combo and the select button share this inner two-column composite with zero margins
        // and spacing, so together they fill the outer grid's second cell.
        Composite financialAccountComposite = new Composite(composite, SWT.NONE);
        {
            GridData gridData = new GridData();
            gridData.horizontalAlignment = GridData.FILL;
            gridData.horizontalSpan = 1;
            GridLayout gridLayout = new GridLayout();
            gridLayout.numColumns = 2;
            gridLayout.horizontalSpacing = 0;
            gridLayout.verticalSpacing = 0;
            gridLayout.marginWidth = 0;
            gridLayout.marginHeight = 0;
            financialAccountComposite.setLayoutData(gridData);
            financialAccountComposite.setLayout(gridLayout);
        }

        // select financial account combo box

        {
            // Read-only, so an account can only be chosen from the list, and the selection is then
            // always one of the account ids set as input.
            financialAccountViewer = new ComboViewer(financialAccountComposite, SWT.BORDER | SWT.READ_ONLY);
            GridData gridData = new GridData();
            UIPreferencesUtil.apply(financialAccountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            financialAccountViewer.setContentProvider(contentProvider);
            financialAccountViewer.setLabelProvider(financialAccountIdLabelProvider);
            // ViewerComparator sorts the combo entries by their label text using the
            // case-insensitive comparator, so accounts appear in alphabetical order regardless of
            // case.
            financialAccountViewer.setComparator(viewerComparator);
            gridData.widthHint = 200;
        }

        // button to trigger selection of financial account

        selectFinancialAccountButton = new Button(financialAccountComposite, SWT.PUSH);
        selectFinancialAccountButton.setText(selectFinancialAccountAction.getText());

        {
            GridData gridData = new GridData();
            UIPreferencesUtil.apply(selectFinancialAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            gridData.horizontalSpan = 1;
            gridData.grabExcessHorizontalSpace = false;
            // The button is widened to 1.8 times its natural width. For example, a computed width
            // of 60 pixels gives a width hint of 108.
            gridData.widthHint = Double.valueOf(selectFinancialAccountButton.computeSize(gridData.widthHint,gridData.heightHint).x*1.8).intValue();
        }

        // schedule viewer in composite pane for resizing

        {
            // TableColumnLayout needs the table to be alone in its own composite, which is why
            // this wrapper exists; it also carries the border and the indent.
            final Composite viewerComposite = new Composite(composite, SWT.BORDER);
            viewerComposite.setBackground(composite.getBackground());
            GridData gridData = new GridData();
            gridData.grabExcessHorizontalSpace = true;
            gridData.horizontalAlignment = GridData.FILL;
            gridData.grabExcessVerticalSpace = true;
            gridData.verticalAlignment = GridData.FILL;
            gridData.horizontalSpan = layout.numColumns;
            gridData.horizontalIndent = 10;
            // Gives the table an initial height of about 200 pixels. getInitialSize measures the
            // contents, so this hint feeds into the dialog's starting size.
            gridData.heightHint = 200;
            viewerComposite.setLayoutData(gridData);
            TableColumnLayout tableColumnLayout = new TableColumnLayout();
            viewerComposite.setLayout(tableColumnLayout);

            // MULTI allows several rows to be selected; the context menu then disables the
            // single-row actions.
            eftTransactionSchedulesViewer = new TableViewer(
                    viewerComposite,
                    SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
            eftTransactionSchedulesViewer.getTable().setHeaderVisible(true);
            // The same content provider instance serves both the combo and the table. Both viewers
            // take a key set of Long ids as input.
            eftTransactionSchedulesViewer.setContentProvider(contentProvider);
            // A double-click edits the row under the selection.
            eftTransactionSchedulesViewer.addDoubleClickListener(new EftTransactionScheduleDoubleClickListener());
            TableViewerColumn column = null;

            // effective from column

            {
                column = new TableViewerColumn(eftTransactionSchedulesViewer, SWT.NONE);
                column.setLabelProvider(new EffectiveFromLabelProvider());
                column.getColumn().setMoveable(true);
                column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.tableColumn.effectiveFrom")); //$NON-NLS-1$
                // The column weights are 20, 20, 20 and 40, summing to 100, with a 50-pixel
                // minimum each. In a 500-pixel-wide table this gives 100, 100, 100 and 200 pixels.
                tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 50));
            }

            // effective to column

            {
                column = new TableViewerColumn(eftTransactionSchedulesViewer, SWT.NONE);
                column.setLabelProvider(new EffectiveToLabelProvider());
                column.getColumn().setMoveable(true);
                column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.tableColumn.effectiveTo")); //$NON-NLS-1$
                tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 50));
            }

            // EFT transaction frequency column

            {
                EftTransactionFrequencyLabelProvider eftTransactionFrequencyLabelProvider = new EftTransactionFrequencyLabelProvider();
                eftTransactionFrequencyLabelProvider.setLookupMap(eftTransactionScheduleMap);
                column = new TableViewerColumn(eftTransactionSchedulesViewer, SWT.NONE);
                column.setLabelProvider(eftTransactionFrequencyLabelProvider);
                column.getColumn().setMoveable(true);
                column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.tableColumn.transactionFrequency")); //$NON-NLS-1$
                tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 50));
            }

            // transaction processor column

            {
                EftTransactionProcessorLabelProvider eftTransactionProcessorLabelProvider = new EftTransactionProcessorLabelProvider();
                eftTransactionProcessorLabelProvider.setLookupMap(eftTransactionScheduleMap);
                column = new TableViewerColumn(eftTransactionSchedulesViewer, SWT.NONE);
                column.setLabelProvider(eftTransactionProcessorLabelProvider);
                column.getColumn().setMoveable(true);
                column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.tableColumn.transactionProcessor")); //$NON-NLS-1$
                // The processor column receives twice the weight of the others.
                tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(40, 50));
            }

            // Create menu manager for this view
            {
                MenuManager popUpMenuManager = new MenuManager();
                // The menu is emptied every time it is shown and rebuilt by the listener. This
                // lets action enablement track the current selection and the copied id.
                popUpMenuManager.setRemoveAllWhenShown(true);
                popUpMenuManager.addMenuListener(new IMenuListener2() {

                    @Override
                    public void menuAboutToShow(IMenuManager menuManager) {
                    	// Fills the menu fresh for this popup, using the selection at the moment
                    	// of the right-click.
                    	EftTransactionSchedulesViewDialog.this.fillEftTransactionSchedulesViewerContextMenu(menuManager);
                    }

                    @Override
                    public void menuAboutToHide(IMenuManager manager) {
                    }
                });
                // Binding the menu to the table control makes it appear on right-click anywhere in
                // the table.
                Menu popUpMenu = popUpMenuManager.createContextMenu(eftTransactionSchedulesViewer.getTable());
                eftTransactionSchedulesViewer.getTable().setMenu(popUpMenu);
            }
        }

        // hook up listeners

        financialAccountViewer.addSelectionChangedListener(modifyListener);
        selectFinancialAccountButton.addListener(SWT.Selection, modifyListener);
        // The listeners are attached before display() runs. As a result, the initial
        // setFinancialAccountId in display() fires selectionChanged and loads that account's
        // schedules.
        eftTransactionSchedulesViewer.addSelectionChangedListener(modifyListener);

        // display values on controls

        display();
        return composite;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#close()
     */
    @Override
    public boolean close() {
        // detach listeners from widget children
        financialAccountViewer.removeSelectionChangedListener(modifyListener);
        // Removes the same three listeners that createDialogArea added, while the widgets still
        // exist, before the dialog is torn down.
        selectFinancialAccountButton.removeListener(SWT.Selection, modifyListener);
        eftTransactionSchedulesViewer.removeSelectionChangedListener(modifyListener);

        // close the dialog
        return super.close();
    }

    /**
     * Initialize Dialog
     */
    public void create() {
        // The title area exists only after super.create(), so the title and message can be set
        // only afterwards.
        super.create();
        setTitle(title);
        setMessage(message);
    }

    /**
     * @return Initial size of the Dialog
     */
    protected Point getInitialSize() {
        // Measures the preferred size of the built contents and adds 25 pixels of width and 40 of
        // height for the shell trim.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x+=25;
        point.y+=40;
        // Enforces a minimum width of 600 pixels. For example, contents measuring 480 by 300 give
        // 505 by 340, which is then widened to 600 by 340.
        if(point.x < 600) point.x = 600;
        return point;
    }

    /**
     * Creates Close Button.
     *
     * @param parent
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // The button bar has a single Close button, which is the default button; there is no OK or
        // Cancel.
        createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
    }

    /**
     * Callback that is invoked when a button in the dialog's button bar is
     * pressed. Subclasses may extend this method.
     *
     * @param buttonId the id of the button that was pressed (see <code>IDialogConstants.*_ID</code>
     *  constants).
     */
    @Override
    protected void buttonPressed(int buttonId) {
        // Dialog.buttonPressed handles only the OK and Cancel ids, so Close is routed to okPressed
        // below. That records the selected account and closes the dialog with an OK return code.
        super.buttonPressed(buttonId);
        if(buttonId == IDialogConstants.CLOSE_ID)
            okPressed();
    }

    /**
     * Store the selected financial account and invoke close of dialog.
     */
    protected void okPressed() {
        // retrieve field data from controls and store into data object
        financialAccountId = uiAdaptor.getFinancialAccountId();

        // invoke parent dialog close
        super.okPressed();
    }

    /**
     * Populate dialog controls with data from configuration
     */
    private void display() {
        // The lock and visibility flags are applied before the combo receives its input and
        // selection.
        uiAdaptor.lockFinancialAccount(lockFinancialAccount);
        uiAdaptor.showFinancialAccount(showFinancialAccount);
        
        // The input is the account id set, so combo elements are Long ids that the id label
        // provider renders as text.
        financialAccountViewer.setInput(financialAccountMap.keySet());

        // Selecting the stored id fires the selection listener, which loads that account's
        // schedules into the table. A null id leaves the table empty.
        uiAdaptor.setFinancialAccountId(financialAccountId);
    }

    /**
     * Adds context menu actions to the EFT transaction scheduler view when
     * "about to show" notification is received.
     *
     * @param menuManager
     */
    @SuppressWarnings("nls")
    private void fillEftTransactionSchedulesViewerContextMenu(IMenuManager menuManager) {
        // configure selection base menu items
        List<Long> selectedEftTransactionScheduleIds = uiAdaptor.getSelectedEftTransactionScheduleIds();
        // The selection holds schedule ids. An empty list disables edit, delete and copy; more
        // than one selected also disables them.
        boolean isSelected = selectedEftTransactionScheduleIds.size() > 0;
        boolean multipleSelected = selectedEftTransactionScheduleIds.size()>1;

        editEftTransactionScheduleAction.setEnabled(isSelected && !multipleSelected);
        // The edit action receives the first selected id; when the action is disabled this id is
        // unused.
        editEftTransactionScheduleAction.setEftTransactionScheduleId(isSelected ? selectedEftTransactionScheduleIds.get(0) : null);
        deleteEftTransactionScheduleAction.setEnabled(isSelected && !multipleSelected);
        copyEftTransactionScheduleAction.setEnabled(isSelected && !multipleSelected);
        // Paste is enabled only after a copy on the current account, because changing the account
        // resets copiedEftTransactionScheduleId to null.
        pasteEftTransactionScheduleAction.setEnabled(copiedEftTransactionScheduleId != null);
        pasteEftTransactionScheduleAction.setEftTransactionScheduleId(copiedEftTransactionScheduleId);

        // add context menu items to menu manager
        menuManager.add(createEftTransactionScheduleAction);
        menuManager.add(editEftTransactionScheduleAction);
        menuManager.add(deleteEftTransactionScheduleAction);
        menuManager.add(new Separator());
        menuManager.add(copyEftTransactionScheduleAction);
        menuManager.add(pasteEftTransactionScheduleAction);
    }

    /**
     * Class for implementing actions and payloads to be carried out when changes made to user interface components.
     *
     */
    class ModifyListener implements Listener, ISelectionChangedListener {

        /**
         * Action to carry out when selection event signalled.
         *
         * @param selectionChangedEvent
         */
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            // Only combo selection changes are converted into an SWT Modify event aimed at the
            // combo widget. Selection changes in the schedule table create no event and are
            // ignored here.
            Event event = null;
            if(selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
                try {
                    // Tries the CCombo first and falls back to getCombo only if that call throws.
                    // Whatever widget results becomes the target of the synthetic event.
                    o = viewer.getCCombo();
                } catch (Exception e) {
                    try {
                        o = viewer.getCombo();
                    } catch(Exception ee) {
                        // nothing to do
                    }
                }
                event = new Event();
                event.widget = (Widget) o;
                event.type = SWT.Modify;
            }
            // With no widget found, the event is dropped, which avoids handleEvent comparing
            // against a null widget.
            if(event != null && event.widget != null)
                handleEvent(event);
        }

        /**
         * Action to carry out when event signalled.
         *
         * @param event
         */
        public void handleEvent(Event event) {
            // invoked when select button in use
            if(event != null && event.widget.equals(selectFinancialAccountButton))
                ((Action)selectFinancialAccountAction).run();

            // carry out action for when financial account changed
            if(event != null && event.widget.equals(financialAccountViewer.getCombo())) {
                // Clears the copied id on an account change; the map is about to be reloaded for
                // another account, and the copied schedule would no longer be in it.
                copiedEftTransactionScheduleId = null;
                // A cleared combo selection gives null, and in that case the table keeps its
                // previous input.
                Long financialAccountId = uiAdaptor.getFinancialAccountId();
                if(financialAccountId != null) {
                    try {
                        // Reloads from the server and then replaces the table input with the new
                        // key set.
                        loadEftTransactionScheduleMap(financialAccountId);
                        eftTransactionSchedulesViewer.setInput(eftTransactionScheduleMap.keySet());
                    }
                    catch(CoreException ce) {
                        // On a service failure the error is reported and the table is emptied, so
                        // schedules of the previous account are not shown under the new one.
                        StatusUtil.handleException(null, ce);
                        eftTransactionSchedulesViewer.setInput(null);
                    }
                }
            }
        }
    }

    /**
     * Class for combining common user interface tasks.
     *
     */
    class UserInterfaceAdaptor {

        /**
         * @param locked
         */
        public void lockFinancialAccount(boolean locked) {
            // Locking disables both ways of changing the account, the combo and the button, but
            // leaves them visible.
            financialAccountViewer.getCombo().setEnabled(!locked);
            selectFinancialAccountButton.setEnabled(!locked);
        }

        /**
         * @param show
         */
        public void showFinancialAccount(boolean show) {
            // Hiding alone would leave an empty gap. Setting exclude on each GridData, including
            // the inner composite's, makes GridLayout give those controls no space.
            financialAccountLabel.setVisible(show);
            financialAccountViewer.getControl().setVisible(show);
            selectFinancialAccountButton.setVisible(show);
            ((GridData)financialAccountLabel.getLayoutData()).exclude = !show;
            ((GridData)financialAccountViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData)selectFinancialAccountButton.getLayoutData()).exclude = !show;
            ((GridData)selectFinancialAccountButton.getParent().getLayoutData()).exclude = !show;
            // While display() runs inside createDialogArea, the dialog's contents are not yet set,
            // so this resize is skipped and the window's normal initial sizing applies.
            if(EftTransactionSchedulesViewDialog.this.getContents() != null) {
                // When called after the dialog is open, the shell is resized to the recomputed
                // size, with its 600-pixel minimum width, and then laid out again.
                Point point = EftTransactionSchedulesViewDialog.this.getInitialSize();
                EftTransactionSchedulesViewDialog.this.getShell().setSize(point);
                EftTransactionSchedulesViewDialog.this.getShell().layout(false);
            }
        }

        /**
         * @return Selected financial account identity
         */
        public Long getFinancialAccountId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection)financialAccountViewer.getSelection()).getFirstElement();
            // Returns null when nothing is selected or the selected element is not a Long.
            returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
            return returnValue;
        }

        /**
         * @param newValue
         */
        public void setFinancialAccountId(Long newValue) {
            // Reveals the selection in the combo as well. A programmatic selection still notifies
            // selection listeners, so this also drives the schedule reload.
            financialAccountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * @param ids
         */
        public void setSelectedEftTransactionScheduleIds(Collection<Long> ids) {
            // A null collection clears the selection instead of failing.
            if(ids == null)
                eftTransactionSchedulesViewer.setSelection(new StructuredSelection());
            else
                eftTransactionSchedulesViewer.setSelection(new StructuredSelection(ids.toArray()));
        }

        public Long getSelectedEftTransactionScheduleId() {
            Long returnValue = null;
            // Returns the first selected schedule id, or null when the table has no selection;
            // delete, copy and double-click act on this single id.
            Object selectedObject = ((IStructuredSelection)eftTransactionSchedulesViewer.getSelection()).getFirstElement();
            if(selectedObject instanceof Long)
                returnValue = (Long) selectedObject;
            return returnValue;
        }

        /**
         * @return List of selected schedule identities
         */
        public List<Long> getSelectedEftTransactionScheduleIds() {
            // The selection's list is cast to List<Long>; the table's elements are Long schedule
            // ids because the viewer's input is the schedule map's key set.
            List<Long> returnValue = ((IStructuredSelection)eftTransactionSchedulesViewer.getSelection()).toList();
            return returnValue;
        }
    }

    /**
     * Action for invoking dialog for selecting the financial account
     */
    class SelectFinancialAccountAction extends Action {

        @SuppressWarnings("nls")
        public SelectFinancialAccountAction() {
            // The action's text also labels the select button created in createDialogArea.
            super(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.selectFinancialAccount"));
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.action.Action#run()
         */
        @SuppressWarnings("nls")
        public void run() {
            // identify currently selected value
            Long financialAccountId = uiAdaptor.getFinancialAccountId();
            // The current combo selection is carried over as the preselected account in the
            // chooser dialog.
            FinancialAccountTO selectedFinancialAccount = financialAccountId == null ? 
            		null : financialAccountMap.get(financialAccountId);

            // create dialog for selecting a financial account
            SelectFinancialAccountDialog dialog = new SelectFinancialAccountDialog(
                    Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.selectFinancialAccount.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.selectFinancialAccount.dialog.description"),
                    null
                    );
            // The chooser is offered the full set of loaded accounts.
            dialog.getFinancialAccounts().addAll(financialAccountMap.values());
            dialog.setSelectedFinancialAccount(selectedFinancialAccount);
            dialog.setBlockOnOpen(true);
            // On cancel nothing changes. On OK the chosen account, possibly none, is written back
            // to the combo.
            if(dialog.open() == Window.OK) {
                selectedFinancialAccount = dialog.getSelectedFinancialAccount();
                financialAccountId = (selectedFinancialAccount == null ? null : selectedFinancialAccount.getId());
                // Setting the combo selection fires the selection listener, so picking an account
                // here also loads its schedules.
                uiAdaptor.setFinancialAccountId(financialAccountId);
            }
        }
    }

    /**
     * Builds a new schedule, lets the user edit it in a dialog and sends it to the service. The
     * RepeatableAction base supplies the status and error-flag handling used by the three run
     * hooks.
     */
    class CreateEftTransactionScheduleAction extends RepeatableAction {

        EftTransactionScheduleTO eftTransactionSchedule;

        /**
         * Lets a subclass supply its own label; PasteEftTransactionScheduleAction uses it.
         */
        @SuppressWarnings("unused")
        public CreateEftTransactionScheduleAction(String name) {
            super(name);            
        }

        @SuppressWarnings("nls")
        public CreateEftTransactionScheduleAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.createEftTransactionSchedule"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.createEftTransactionSchedule.error"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            // Defaults the new schedule's start date to the current moment.
            Calendar now = Calendar.getInstance();
            eftTransactionSchedule = new EftTransactionScheduleTO();
            eftTransactionSchedule.setFrom(CommonUtil.toXmlCalendar(now));
            // Ties the new schedule to the selected account. If no account is selected this is
            // null, and the edit dialog then leaves its account field unlocked.
            eftTransactionSchedule.setFinancialAccountId(uiAdaptor.getFinancialAccountId());
        }

        @SuppressWarnings("nls")
        @Override
        protected void repeatableRun(IStatus status) throws Exception {
            // default completion status to cancel
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            // The status defaults to cancel and the error-dialog flag is raised. Both change only
            // once the user confirms and the service call returns.
            showDialogOnError(true);

            // nothing to do when there is no schedule or the run was cancelled
            if(eftTransactionSchedule == null || status.getSeverity() == IStatus.CANCEL) {
                // nothing to do
            }
            else {
                // extract error message
                String dialogErrorMessage = null;
                // On a retried run after an error, the stored message and the exception text are
                // joined. For example, message "E" and exception text "M" give "E, M"; with no
                // exception the text is just "E".
                if(status.getSeverity() == IStatus.ERROR) {
                    String errorMessage = getErrorMessage();
                    String reason = status.getException()==null ? "" : ", "+status.getException().getMessage();
                    dialogErrorMessage = errorMessage + reason;
                }

                // show OK/Cancel dialog for displaying/amending EFT transaction schedule defaults
                EftTransactionScheduleEditDialog dialog = new EftTransactionScheduleEditDialog(
                        Display.getDefault().getActiveShell(),
                        Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.createEftTransactionSchedule.dialog.title"),
                        Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.createEftTransactionSchedule.dialog.description"),
                        dialogErrorMessage
                        );
                dialog.setEftTransactionSchedule(eftTransactionSchedule);
                // The account can be changed in the edit dialog only when the schedule has none
                // yet.
                dialog.setLockFinancialAccount(eftTransactionSchedule.getFinancialAccountId() != null);
                dialog.setBlockOnOpen(true);
                // The schedule object edited by the dialog is the one sent to the service.
                // Cancelling leaves the status at cancel, so no reload follows.
                if(dialog.open() == Window.OK) {
                    // reset dialog error flag
                    showDialogOnError(false);

                    // update reference to data object edited/created by dialog
                    eftTransactionSchedule = dialog.getEftTransactionSchedule();

                    // create schedule or raise error messages
                    SpikeWSClient wsClient = Activator.getDefault().getClient();
                    // If this call throws, the status stays at cancel and the exception leaves
                    // repeatableRun; the OK status below is reached only on success.
                    wsClient.createEftTransactionSchedule(eftTransactionSchedule);

                    // execution completed; mark as success
                    getStatusAdapter().setStatus(Status.OK_STATUS);
                }
                else
                    // mark dialog cancelled
                    getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            }
        }

        /**
         * Only an OK status reloads the selected account's schedules and resets the table input; a
         * cancel leaves the table as it was.
         */
        @Override
        protected void postRepeatableRun(IStatus status) {
            // refresh schedules if execution succeeded
            if(status != null && status.getSeverity() == IStatus.OK) {
                // update schedules from server
                try {
                    // A reload failure is reported, and the table is still reset to whatever the
                    // map then holds.
                    loadEftTransactionScheduleMap(uiAdaptor.getFinancialAccountId());
                }
                catch(CoreException ce) {
                    StatusUtil.handleException(ce.getMessage(), ce);
                }
                // redisplay data in viewer
                eftTransactionSchedulesViewer.setInput(eftTransactionScheduleMap.keySet());
            }
        }
    }

    /**
     * Edits an existing schedule chosen by id. The id is set by the context menu or by a
     * double-click before the action runs.
     */
    class EditEftTransactionScheduleAction extends RepeatableAction {

        /**
         * Null until a caller sets it; with no id, preRepeatableRun finds no schedule and the run
         * does nothing.
         */
        Long eftTransactionScheduleId = null;
        EftTransactionScheduleTO eftTransactionSchedule;

        @SuppressWarnings("unused")
        public EditEftTransactionScheduleAction(String name) {
            super(name);            
        }

        @SuppressWarnings("nls")
        public EditEftTransactionScheduleAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.editEftTransactionSchedule"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.editEftTransactionSchedule.error"));
        }

        /**
         * Looks the schedule up in the current map. An id that is no longer present, for example
         * after a reload, leaves the schedule null, and repeatableRun then skips the dialog.
         */
        @Override
        protected void preRepeatableRun(IStatus status) {
            // find schedule in schedule map
            eftTransactionSchedule = (eftTransactionScheduleMap == null || eftTransactionScheduleId == null ? null : eftTransactionScheduleMap.get(eftTransactionScheduleId)); 
        }

        @SuppressWarnings("nls")
        @Override
        protected void repeatableRun(IStatus status) throws Exception {
            // default completion status to cancel
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            showDialogOnError(true);

            // nothing to do when there is no schedule or the run was cancelled
            if(eftTransactionSchedule == null || status.getSeverity() == IStatus.CANCEL) {
                // nothing to do
            }
            else {
                // extract error message
                String dialogErrorMessage = null;
                if(status.getSeverity() == IStatus.ERROR) {
                    String errorMessage = getErrorMessage();
                    String reason = status.getException()==null ? "" : ", "+status.getException().getMessage();
                    dialogErrorMessage = errorMessage + reason;
                }

                // show OK/Cancel dialog for displaying/amending EFT transaction schedule
                EftTransactionScheduleEditDialog dialog = new EftTransactionScheduleEditDialog(
                        Display.getDefault().getActiveShell(),
                        Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.editEftTransactionSchedule.dialog.title"),
                        Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.editEftTransactionSchedule.dialog.description"),
                        dialogErrorMessage
                        );
                dialog.setEftTransactionSchedule(eftTransactionSchedule);
                dialog.setLockFinancialAccount(eftTransactionSchedule.getFinancialAccountId() != null);
                dialog.setBlockOnOpen(true);
                if(dialog.open() == Window.OK) {
                    // reset dialog error flag
                    showDialogOnError(false);

                    // update reference to data object edited/created by dialog
                    eftTransactionSchedule = dialog.getEftTransactionSchedule();

                    // update schedule or raise error messages
                    SpikeWSClient wsClient = Activator.getDefault().getClient();
                    // Every update flag is set to true so that all edited fields are written, not
                    // just a subset.
                    EftTransactionScheduleUpdateRequestTO eftTransactionScheduleUpdateRequest = new EftTransactionScheduleUpdateRequestTO();
                    eftTransactionScheduleUpdateRequest.setTransactionSchedule(eftTransactionSchedule);
                    eftTransactionScheduleUpdateRequest.setUpdateFinancialCostCentre(true);
                    eftTransactionScheduleUpdateRequest.setUpdateFrom(true);
                    eftTransactionScheduleUpdateRequest.setUpdateMaxCredit(true);
                    eftTransactionScheduleUpdateRequest.setUpdateTo(true);
                    eftTransactionScheduleUpdateRequest.setUpdateTransactionFrequency(true);
                    eftTransactionScheduleUpdateRequest.setUpdateTransactionProcessor(true);
                    wsClient.updateEftTransactionSchedule(eftTransactionScheduleUpdateRequest);

                    // execution completed; mark as success
                    getStatusAdapter().setStatus(Status.OK_STATUS);
                }
                else
                    // mark dialog cancelled
                    getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            }
        }

        /**
         * Same refresh rule as for create: the map is reloaded and the table input reset only
         * after a successful update.
         */
        @Override
        protected void postRepeatableRun(IStatus status) {
            // refresh schedules if execution succeeded
            if(status != null && status.getSeverity() == IStatus.OK) {
                // update schedules from server
                try {
                    loadEftTransactionScheduleMap(uiAdaptor.getFinancialAccountId());
                }
                catch(CoreException ce) {
                    StatusUtil.handleException(ce.getMessage(), ce);
                }
                // redisplay data in viewer
                eftTransactionSchedulesViewer.setInput(eftTransactionScheduleMap.keySet());
            }
        }

        public Long getEftTransactionScheduleId() {
            return eftTransactionScheduleId;
        }
        public void setEftTransactionScheduleId(Long eftTransactionScheduleId) {
            this.eftTransactionScheduleId = eftTransactionScheduleId;
        }
    }

    /**
     * Deletes the first selected schedule after the user confirms, then reloads the table.
     */
    class DeleteEftTransactionScheduleAction extends Action {

        public DeleteEftTransactionScheduleAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.deleteEftTransactionSchedule"));
        }

        @SuppressWarnings("nls")
        public void run() {
            // Acts on the first selected row only, matching the context menu, which enables delete
            // for a single selection.
            Long eftTransactionScheduleId = uiAdaptor.getSelectedEftTransactionScheduleId();
            if(eftTransactionScheduleId != null) {
                // check with user
                boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                        Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.deleteEftTransactionSchedule.confirm.title"),
                        Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.deleteEftTransactionSchedule.confirm.message")
                        );
                // Declining the confirmation leaves everything unchanged.
                if(confirmed) {
                    try {
                        // delete schedule from server
                        SpikeWSClient wsClient = Activator.getDefault().getClient();
                        // The reload happens only if the delete call succeeds; on a CoreException
                        // the table keeps its previous rows and the error is reported.
                        wsClient.deleteEftTransactionSchedule(eftTransactionScheduleId);
                        // update schedules from server
                        loadEftTransactionScheduleMap(uiAdaptor.getFinancialAccountId());
                        // redisplay data in viewer
                        eftTransactionSchedulesViewer.setInput(eftTransactionScheduleMap.keySet());
                    }
                    catch(CoreException ce) {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.deleteEftTransactionSchedule.error"), ce);
                    }
                }
            }
        }
    }

    /**
     * Copy stores just the selected schedule's id, not the schedule; paste looks it up again at
     * run time.
     */
    class CopyEftTransactionScheduleAction extends Action {

        public CopyEftTransactionScheduleAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
        }

        @Override
        public void run() {
            // With no selection this stores null, which disables paste the next time the menu is
            // built.
            copiedEftTransactionScheduleId = uiAdaptor.getSelectedEftTransactionScheduleId();
        }
    }

    /**
     * Paste reuses the create flow: the edit dialog, the service's create call and the reload. The
     * only difference is that the starting schedule is the copied one instead of a fresh one.
     */
    class PasteEftTransactionScheduleAction extends CreateEftTransactionScheduleAction {

        Long eftTransactionScheduleId;

        @SuppressWarnings("nls")
        public PasteEftTransactionScheduleAction() {
            // Uses the name-taking constructor and then sets the same error message as create,
            // since it ends in the same service call.
            super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransactionSchedules.viewDialog.action.createEftTransactionSchedule.error"));
        }

        /**
         * Replaces the fresh schedule with the copied schedule taken from the current map. If that
         * schedule has since been deleted, the lookup gives null and the run does nothing.
         */
        @Override
        protected void preRepeatableRun(IStatus status) {
            // find copied schedule in schedule map
            eftTransactionSchedule = (eftTransactionScheduleMap == null || eftTransactionScheduleId == null ? null : eftTransactionScheduleMap.get(eftTransactionScheduleId)); 
        }

        public Long getEftTransactionScheduleId() {
            return eftTransactionScheduleId;
        }
        public void setEftTransactionScheduleId(Long eftTransactionScheduleId) {
            this.eftTransactionScheduleId = eftTransactionScheduleId;
        }
    }

    /**
     * Double-clicking a row opens the edit flow for that schedule.
     */
    class EftTransactionScheduleDoubleClickListener implements IDoubleClickListener {

        @Override
        public void doubleClick(DoubleClickEvent event) {
            // The id comes from the first selected row even when several are selected; this path
            // sets no enablement.
            editEftTransactionScheduleAction.setEftTransactionScheduleId(uiAdaptor.getSelectedEftTransactionScheduleId());
            editEftTransactionScheduleAction.run();
        }
    }
}
