/*
 * Shows one charge in a modal dialog. A heading label carries the charge's name. One tab lists the
 * charge's parameters by effective-from date, type name and amount, and a second tab lists its
 * category associations. Both tables hold Long ids as their elements, and every label provider and
 * the date comparator turns an id into data through maps that loadCharge refills from the
 * web-service result. Context-menu, double-click and label actions open edit or select dialogs,
 * send create, update or delete calls, then reload the charge and call display to redraw. If
 * setChargeId has not run before the dialog area is built, both tables start empty and the heading
 * stays blank.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The nested classes are inner classes, so every action, provider and comparator reads this
 * dialog's fields directly. The four id maps are the state they all share, and a table shows fresh
 * data only after loadCharge has refilled those maps and display has run.
 */
public class ChargeViewDialog extends TitleAreaDialog
{
    /**
     * Added to both tables for SWT.Selection in createDialogArea and removed again in close. Its
     * handler does nothing.
     */
    private final Listener                              modifyListener;
    /**
     * Converts between the widgets and ids: the selected Long ids of each table and the text of
     * the heading label.
     */
    private final UserInterfaceAdaptor                  uiAdaptor;
    /**
     * Orders the category-association table through a case-insensitive string comparator. The
     * parameter table uses chargeParameterViewComparator instead.
     */
    private final ViewerComparator                      viewerComparator;
    /**
     * One content provider instance serves both table viewers, whose inputs are the key sets of
     * the id maps.
     */
    private final IStructuredContentProvider            contentProvider;
    private String                                      title;
    private String                                      message;
    /**
     * Filled by loadChargeTypeMap and read only by the type column, to turn a parameter's
     * chargeTypeId into a name.
     */
    private Map<Long, ChargeTypeTO>                     chargeTypeMap;
    /**
     * Keyed by parameter id. The keys are the rows of the parameter table, and the values feed its
     * label providers and comparator.
     */
    private Map<Long, ChargeParameterTO>                chargeParameterMap;
    /**
     * Keyed by association id. The keys are the rows of the category table.
     */
    private Map<Long, ChargeCategoryAssociationTO>      chargeCategoryAssociationMap;
    /**
     * Holds the categories the server lists as relevant to the charge, keyed by id, so an
     * association's chargeCategoryId can be turned into a description.
     */
    private Map<Long, ChargeCategoryTO>                 chargeCategoryMap;
    /**
     * Set by setChargeId and passed to every loadCharge call that follows a create, edit or
     * delete.
     */
    private Long                                        chargeId;
    /**
     * The latest server result for the charge. It stays null until setChargeId succeeds, and
     * display and the edit-charge action check for that.
     */
    private ChargePlusTO                                chargePlus;
    private Label                                       chargeNameLabel;
    private EditChargeAction                            editChargeAction;
    /**
     * Set by the copy action to the same object held in chargeParameterMap, not to a copy. The
     * reference survives reloads, and paste is enabled only while it is non-null.
     */
    private ChargeParameterTO                           copiedChargeParameter;
    /**
     * Its rows are parameter ids in a multi-select table, but edit, delete and copy are enabled
     * only for a single selected row.
     */
    private TableViewer                                 chargeParameterViewer;
    private CreateChargeParameterAction                 createChargeParameterAction;
    private EditChargeParameterAction                   editChargeParameterAction;
    private DeleteChargeParameterAction                 deleteChargeParameterAction;
    private CopyChargeParameterAction                   copyChargeParameterAction;
    private PasteChargeParameterAction                  pasteChargeParameterAction;
    /**
     * Sorts parameter rows by effective-from date, falling back to the default label ordering for
     * ids it cannot resolve.
     */
    private ChargeParameterViewComparator               chargeParameterViewComparator;
    private TableViewer                                 chargeCategoryAssociationViewer;
    private CreateChargeCategoryAssociationAction       createChargeCategoryAssociationAction;
    private DeleteChargeCategoryAssociationAction       deleteChargeCategoryAssociationAction;

    /**
     * Only builds the actions, helpers and empty maps and makes no server call. The title and
     * message are applied later in create, once the title area exists.
     */
    public ChargeViewDialog(Shell parentshell, String title, String message)
    {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.modifyListener = new ModifyListener();
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.uiAdaptor = new UserInterfaceAdaptor();
        this.contentProvider = new TOListContentProvider();
        this.editChargeAction = new EditChargeAction();
        this.createChargeParameterAction = new CreateChargeParameterAction();
        this.editChargeParameterAction = new EditChargeParameterAction();
        this.deleteChargeParameterAction = new DeleteChargeParameterAction();
        this.copyChargeParameterAction = new CopyChargeParameterAction();
        this.pasteChargeParameterAction = new PasteChargeParameterAction();
        this.copiedChargeParameter = null;
        this.chargeParameterViewComparator = new ChargeParameterViewComparator();
        this.createChargeCategoryAssociationAction = new CreateChargeCategoryAssociationAction();
        this.deleteChargeCategoryAssociationAction = new DeleteChargeCategoryAssociationAction();
        this.chargeTypeMap = new HashMap<>();
        this.chargeParameterMap = new HashMap<>();
        this.chargeCategoryAssociationMap = new HashMap<>();
        this.chargeCategoryMap = new HashMap<>();
    }

    /**
     * Returns whatever setChargeId last stored, or null if it was never called.
     */
    public Long getChargeId()
    {
        return chargeId;
    }

    /**
     * The id is stored before any loading, so it stays set even if a load throws. The charge is
     * loaded first and the type list second, so an exception from loadCharge leaves chargeTypeMap
     * without a refresh.
     */
    public void setChargeId(Long chargeId) throws CoreException
    {
        this.chargeId = chargeId;
        loadCharge(this.chargeId);
        loadChargeTypeMap();
    }

    /**
     * Replaces chargePlus, then rebuilds the three maps keyed by id. If two entries share an id,
     * the later one overwrites the earlier. A failing getCharge throws before any map is cleared,
     * so the tables keep their previous content.
     */
    private void loadCharge(Long chargeId) throws CoreException
    {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        this.chargePlus = wsClient.getCharge(chargeId);
        // The maps are cleared and refilled in place rather than replaced, so the key-set views
        // already given to the viewers keep following them.
        chargeParameterMap.clear();
        for( ChargeParameterTO chargeParameter : chargePlus.getChargeParameters() )
        {
            chargeParameterMap.put(chargeParameter.getId(), chargeParameter);
        }
        chargeCategoryAssociationMap.clear();
        for( ChargeCategoryAssociationTO chargeCategoryAssociation : chargePlus.getChargeCategoryAssociations() )
        {
            chargeCategoryAssociationMap.put(chargeCategoryAssociation.getId(), chargeCategoryAssociation);
        }
        chargeCategoryMap.clear();
        // Only the categories that come with the charge are mapped. An association that points to
        // any other category shows a blank name.
        for( ChargeCategoryTO chargeCategory : chargePlus.getRelevantChargeCategories() )
        {
            chargeCategoryMap.put(chargeCategory.getId(), chargeCategory);
        }
    }

    /**
     * Fills a local map first and copies it in only after the whole list has arrived. If
     * getChargeTypeList throws, the existing type names stay untouched.
     */
    private void loadChargeTypeMap() throws CoreException
    {
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        List<ChargeTypeTO> chargeTypes = wsClient.getChargeTypeList();
        Map<Long, ChargeTypeTO> chargeTypeMap = new HashMap<>();
        for( ChargeTypeTO chargeType : chargeTypes )
        {
            chargeTypeMap.put(chargeType.getId(), chargeType);
        }
        // Keeping the same map object means the type label provider, which reads the field, needs
        // no new reference.
        this.chargeTypeMap.clear();
        this.chargeTypeMap.putAll(chargeTypeMap);
    }

    /**
     * Builds a heading label and a tab folder with two tabs. Each tab holds a bordered composite
     * with a TableColumnLayout that wraps one table viewer. Listeners are wired last, and display
     * is then called to fill the tables and heading.
     */
    @Override
    protected Control createDialogArea(Composite parent)
    {
        parent.getShell().setActive();
        Composite tabComposite = new Composite(parent, SWT.NONE);

        GridData gridData = new GridData(GridData.FILL_BOTH);
        tabComposite.setLayoutData(gridData);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        tabComposite.setLayout(layout);
        gridData = new GridData();
        gridData.horizontalSpan = layout.numColumns;
        gridData.grabExcessHorizontalSpace = true;
        // The heading label shows the charge name, and double-clicking it runs the edit-charge
        // action.
        this.chargeNameLabel = new Label(tabComposite, SWT.NONE);
        UIPreferencesUtil.apply(this.chargeNameLabel, gridData, UIPreferencesUtil.DIALOG_HEADING_PREFERENCE);
        this.chargeNameLabel.addListener(SWT.MouseDoubleClick, new Listener()
        {
            public void handleEvent(Event event)
            {
                editChargeAction.run();
            }
        });

        gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = layout.numColumns;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalIndent = 10;
        // The tab folder takes all remaining space, and its vertical indent of 10 separates it
        // from the heading.
        final TabFolder folder = new TabFolder(tabComposite, SWT.TOP);
        folder.setLayoutData(gridData);
        TabItem tabItem = new TabItem(folder, SWT.NONE);
        Composite composite = new Composite(folder, SWT.NONE);
        gridData = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(gridData);
        tabItem.setControl(composite);
        tabItem.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.label.parametersHeading"));

        layout = new GridLayout();
        layout.numColumns = 1;
        composite.setLayout(layout);

        // A TableColumnLayout needs the table to be the only child of its composite, hence this
        // extra bordered composite. The heightHint of 200 sets its preferred height.
        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalIndent = 0;
        gridData.heightHint = 200;
        viewerComposite.setLayoutData(gridData);

        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);

        // SWT.MULTI permits several rows to be selected. getSelectedChargeParameterId then returns
        // only the first selected id.
        chargeParameterViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
        chargeParameterViewer.setComparator(chargeParameterViewComparator);
        TableViewerColumn column = new TableViewerColumn(chargeParameterViewer, SWT.NONE);
        column.setLabelProvider(new ChargeParameterEffectiveFromLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.tableColumn.chargeParameterEffectiveFrom"));
        // ColumnWeightData(1, 25) gives each of the three columns an equal share of the width,
        // with a minimum of 25 pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 25));
        column = new TableViewerColumn(chargeParameterViewer, SWT.NONE);
        column.setLabelProvider(new ChargeParameterTypeLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.tableColumn.chargeType"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 25));
        column = new TableViewerColumn(chargeParameterViewer, SWT.NONE);
        column.setLabelProvider(new ChargeParameterChargeAmountLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.tableColumn.chargeAmount"));
        // The amount column is right-aligned so that formatted amounts line up at their decimals.
        column.getColumn().setAlignment(SWT.RIGHT);
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 25));

        chargeParameterViewer.setContentProvider(contentProvider);
        // Double-clicking a row has the same effect as choosing edit from the context menu.
        chargeParameterViewer.addDoubleClickListener(new IDoubleClickListener()
        {
            public void doubleClick(DoubleClickEvent event)
            {
                editChargeParameterAction.run();
            }
        });
        chargeParameterViewer.getTable().setHeaderVisible(true);
        MenuManager popUpMenuManager;
        Menu popUpMenu;
        popUpMenuManager = new MenuManager();
        // The menu is emptied before each showing and rebuilt by the listener below, so the
        // enabled state of each entry follows the selection at that moment.
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener2()
        {
            public void menuAboutToShow(IMenuManager menuManager)
            {
                ChargeViewDialog.this.fillChargeParameterViewerContextMenu(menuManager);
            }

            public void menuAboutToHide(IMenuManager manager)
            {
            }
        });
        // Binds the menu to the table widget, so it opens on a right-click inside the parameter
        // table.
        popUpMenu = popUpMenuManager.createContextMenu(chargeParameterViewer.getTable());
        chargeParameterViewer.getTable().setMenu(popUpMenu);

        // The second tab repeats the first tab's layout, with a single column that shows category
        // descriptions.
        tabItem = new TabItem(folder, SWT.NONE);
        composite = new Composite(folder, SWT.NONE);
        gridData = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(gridData);
        tabItem.setControl(composite);
        tabItem.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.label.categoriesHeading"));

        layout = new GridLayout();
        layout.numColumns = 1;
        composite.setLayout(layout);
        viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalIndent = 0;
        gridData.heightHint = 200;
        viewerComposite.setLayoutData(gridData);
        tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        chargeCategoryAssociationViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
        // Unlike the parameter table, this table is ordered by the shared case-insensitive string
        // comparator.
        chargeCategoryAssociationViewer.setComparator(viewerComparator);
        column = new TableViewerColumn(chargeCategoryAssociationViewer, SWT.NONE);
        column.setLabelProvider(new ChargeCategoryAssociationLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.tableColumn.chargeCategoryName"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 25));
        chargeCategoryAssociationViewer.setContentProvider(contentProvider);
        chargeCategoryAssociationViewer.getTable().setHeaderVisible(true);
        popUpMenuManager = new MenuManager();
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener2()
        {
            public void menuAboutToShow(IMenuManager menuManager)
            {
                ChargeViewDialog.this.fillChargeCategoryAssociationViewerContextMenu(menuManager);
            }

            public void menuAboutToHide(IMenuManager manager)
            {
            }
        });
        popUpMenu = popUpMenuManager.createContextMenu(chargeCategoryAssociationViewer.getTable());
        chargeCategoryAssociationViewer.getTable().setMenu(popUpMenu);

        // Both tables are registered here, which is why close must remove the same listener from
        // both before the widgets go away.
        chargeParameterViewer.getTable().addListener(SWT.Selection, this.modifyListener);
        chargeCategoryAssociationViewer.getTable().addListener(SWT.Selection, this.modifyListener);
        // Runs after both viewers and the heading label exist, because display sets the viewer
        // inputs and writes the label text.
        display();
        // end the section that builds the UI.
        return (tabComposite);
    }

    /**
     * Removes the selection listeners from both tables before the superclass closes and disposes
     * the widgets.
     */
    @Override
    public boolean close()
    {
        chargeParameterViewer.getTable().removeListener(SWT.Selection, this.modifyListener);
        chargeCategoryAssociationViewer.getTable().removeListener(SWT.Selection, this.modifyListener);
        return super.close();
    }

    /**
     * setTitle and setMessage need the title area, which exists only after super.create has built
     * the contents.
     */
    @Override
    public void create()
    {
        super.create();
        setTitle(title);
        setMessage(message);
    }

    /**
     * Takes the contents' preferred size, adds a margin of 25 horizontally and 40 vertically, and
     * enforces a minimum width of 450. For example, a preferred size of 380×300 becomes 405×340,
     * and the width is then raised to 450, giving 450×340.
     */
    @Override
    protected Point getInitialSize()
    {
        Point point = this.getContents().computeSize(-1, -1);
        point.x += 25;
        point.y += 40;
        if (point.x < 450)
        {
            point.x = 450;
        }
        return point;
    }

    /**
     * The only button is a default Close button. There is no Cancel.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
    }

    /**
     * JFace's own buttonPressed handles only the OK and Cancel ids, so the Close id is sent to
     * okPressed here. As a result, closing the dialog returns the OK code.
     */
    @Override
    protected void buttonPressed(int buttonId)
    {
        super.buttonPressed(buttonId);
        if (buttonId == IDialogConstants.CLOSE_ID)
        {
            okPressed();
        }
    }

    @Override
    protected void okPressed()
    {
        super.okPressed();
    }

    /**
     * Gives each viewer its map's key set as input, which makes the viewer rebuild its rows. The
     * heading is updated only when a charge has been loaded.
     */
    private void display()
    {
        chargeParameterViewer.setInput(this.chargeParameterMap.keySet());
        chargeCategoryAssociationViewer.setInput(this.chargeCategoryAssociationMap.keySet());
        if (this.chargePlus != null)
        {
            uiAdaptor.setChargeName(this.chargePlus.getCharge().getName());
        }
    }

    /**
     * Sets the enabled state of each entry from the current selection before adding it. For
     * example, with two rows selected, isSelected and multipleSelected are both true, so edit,
     * delete and copy are disabled. Create is never disabled here, and paste depends only on
     * whether something has been copied.
     */
    private void fillChargeParameterViewerContextMenu(IMenuManager menuManager)
    {
        boolean isSelected = this.uiAdaptor.getSelectedChargeParameterId() != null;
        // An empty selection gives an empty list, so size() > 1 is true only when at least two
        // rows are selected.
        boolean multipleSelected = this.uiAdaptor.getSelectedChargeParameterIds().size() > 1;
        this.editChargeParameterAction.setEnabled(isSelected && !multipleSelected);
        this.deleteChargeParameterAction.setEnabled(isSelected && !multipleSelected);
        this.copyChargeParameterAction.setEnabled(isSelected && !multipleSelected);
        this.pasteChargeParameterAction.setEnabled(this.copiedChargeParameter != null);
        menuManager.add(this.createChargeParameterAction);
        menuManager.add(this.editChargeParameterAction);
        menuManager.add(this.deleteChargeParameterAction);
        menuManager.add(new Separator());
        menuManager.add(this.copyChargeParameterAction);
        menuManager.add(this.pasteChargeParameterAction);
    }

    /**
     * Delete is enabled only when exactly one association row is selected. Create is always
     * offered.
     */
    private void fillChargeCategoryAssociationViewerContextMenu(IMenuManager menuManager)
    {
        boolean isSelected = this.uiAdaptor.getSelectedChargeCategoryAssociationId() != null;
        boolean multipleSelected = this.uiAdaptor.getSelectedChargeCategoryAssociationIds().size() > 1;
        this.deleteChargeCategoryAssociationAction.setEnabled(isSelected && !multipleSelected);
        menuManager.add(this.createChargeCategoryAssociationAction);
        menuManager.add(this.deleteChargeCategoryAssociationAction);
    }

    /**
     * Edits the charge itself. It takes the charge from chargePlus in preRepeatableRun, edits it
     * in a dialog in repeatableRun, and sends it with updateCharge. It reloads in
     * postRepeatableRun when the status is OK.
     */
    class EditChargeAction extends RepeatableAction
    {
        /**
         * Assigned only when chargePlus has a charge. Otherwise it keeps its earlier value, which
         * is null before the first run.
         */
        ChargeTO charge;

        public EditChargeAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.charge.edit.action"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.edit.error.description"));
            showDialogOnError(false);
        }

        @Override
        protected void preRepeatableRun(IStatus status)
        {
            if (chargePlus != null && chargePlus.getCharge() != null)
            {
                this.charge = chargePlus.getCharge();
            }
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception
        {
            // Does nothing when no charge was captured or when the status passed in is CANCEL.
            if (charge == null || status.getSeverity() == IStatus.CANCEL)
            {
                return;
            }
            String dialogErrorMessage = null;
            // With an ERROR status, the dialog opens with the action's error message, plus ", "
            // and the exception's message when there is one. For example, an error message "Update
            // failed" with an exception message "timeout" gives "Update failed, timeout".
            if (status.getSeverity() == IStatus.ERROR)
            {
                String errorMessage = getErrorMessage();
                String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
                dialogErrorMessage = errorMessage + reason;
            }
            ChargeEditDialog dialog = new ChargeEditDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.charge.edit.title"), Messages.getString("net.fenvinex.spikeclient.core.charge.edit.description"),
                    dialogErrorMessage);
            dialog.setBlockOnOpen(true);
            dialog.setCharge(this.charge);
            // The server is called only when the dialog ends with OK. On Cancel, nothing is sent.
            if (dialog.open() == Dialog.OK)
            {
                SpikeWSClient webserviceClient = Activator.getDefault().getClient();
                webserviceClient.updateCharge(dialog.getCharge());
            }
        }

        /**
         * Reloads the charge only when the status is OK. display runs in every case, so the tables
         * are redrawn from whatever the maps hold, even after a failure.
         */
        @Override
        protected void postRepeatableRun(IStatus status)
        {
            if (status != null && status.getSeverity() == IStatus.OK)
            {
                try
                {
                    loadCharge(chargeId);
                } catch (CoreException ce)
                {
                    StatusUtil.handleException(getErrorMessage(), ce);
                }
            }
            display();
        }
    }

    /**
     * Edits the single selected parameter with the same three-step pattern as the charge edit,
     * sending the result with updateChargeParameter.
     */
    class EditChargeParameterAction extends RepeatableAction
    {
        ChargeParameterTO chargeParameter;

        public EditChargeParameterAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.editChargeParameter"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.editChargeParameter.error"));
            showDialogOnError(false);
        }

        @Override
        protected void preRepeatableRun(IStatus status)
        {
            Long chargeParameterId = uiAdaptor.getSelectedChargeParameterId();
            // Resolves the id to the parameter object held in the map. It is null when nothing is
            // selected or the id is not in the map, and repeatableRun then returns at once.
            this.chargeParameter = chargeParameterId == null ? null : chargeParameterMap.get(chargeParameterId);
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception
        {
            if (this.chargeParameter == null || status.getSeverity() == IStatus.CANCEL)
            {
                return;
            }
            String dialogErrorMessage = null;
            if (status.getSeverity() == IStatus.ERROR)
            {
                String errorMessage = getErrorMessage();
                String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
                dialogErrorMessage = errorMessage + reason;
            }
            ChargeParameterEditDialog dialog = new ChargeParameterEditDialog(Display.getDefault() //
                    .getActiveShell(), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.editChargeParameter.dialog.title"), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.editChargeParameter.dialog.description"), //
                    dialogErrorMessage);
            dialog.setBlockOnOpen(true);
            dialog.setChargeParameter(this.chargeParameter);

            if (dialog.open() == Dialog.OK)
            {
                // The object the dialog returns replaces the field before it is sent, so the
                // update carries the dialog's result.
                this.chargeParameter = dialog.getChargeParameter();
                SpikeWSClient webserviceClient = Activator.getDefault().getClient();
                webserviceClient.updateChargeParameter(this.chargeParameter);
            }
        }

        @Override
        protected void postRepeatableRun(IStatus status)
        {
            if (status != null && status.getSeverity() == IStatus.OK)
            {
                try
                {
                    loadCharge(chargeId);
                } catch (CoreException ce)
                {
                    StatusUtil.handleException(getErrorMessage(), ce);
                }
            }
            // As in the charge edit, the tables are redrawn even when the status is not OK.
            display();
        }
    }

    /**
     * Creates a new parameter for the current charge, starting from default values that the user
     * can change in the edit dialog before createChargeParameter is called.
     */
    class CreateChargeParameterAction extends RepeatableAction
    {
        ChargeParameterTO chargeParameter;

        public CreateChargeParameterAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter.error"));
            showDialogOnError(false);
        }

        @Override
        protected void preRepeatableRun(IStatus status)
        {
            // A new parameter object is built on every run, so values from an earlier cancelled
            // attempt do not carry over.
            this.chargeParameter = new ChargeParameterTO();
            this.chargeParameter.setChargeId(chargeId);
            // ZonedDateTime.now() uses the system default zone, and with(LocalTime.of(0, 0)) keeps
            // today's date in that zone but sets the time to midnight. The session start below
            // gets today's date at 08:00 the same way.
            this.chargeParameter.setEffectiveFromDate(CommonUtil.toXmlCalendar(GregorianCalendar.from(ZonedDateTime.now().with(LocalTime.of(0, 0)))));
            this.chargeParameter.setSessionStartTime(CommonUtil.toXmlCalendar(GregorianCalendar.from(ZonedDateTime.now().with(LocalTime.of(8, 0)))));
            // The default session duration is 10 * 60 * 60, which evaluates to 36000.
            this.chargeParameter.setSessionDuration(10 * 60 * 60);
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception
        {
            if (this.chargeParameter == null || status.getSeverity() == IStatus.CANCEL)
            {
                return;
            }
            String dialogErrorMessage = null;
            if (status.getSeverity() == IStatus.ERROR)
            {
                String errorMessage = getErrorMessage();
                String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
                dialogErrorMessage = errorMessage + reason;
            }
            ChargeParameterEditDialog dialog = new ChargeParameterEditDialog(Display.getDefault() //
                    .getActiveShell(), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter.dialog.title"), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter.dialog.description"), //
                    dialogErrorMessage);
            dialog.setBlockOnOpen(true);
            dialog.setChargeParameter(this.chargeParameter);

            if (dialog.open() == Dialog.OK)
            {
                SpikeWSClient webserviceClient = Activator.getDefault().getClient();
                this.chargeParameter = dialog.getChargeParameter();
                webserviceClient.createChargeParameter(this.chargeParameter);
            }
        }

        /**
         * Unlike the edit actions, reload and redraw both happen only when the status is OK.
         */
        @Override
        protected void postRepeatableRun(IStatus status)
        {
            if (status != null && status.getSeverity() == IStatus.OK)
            {
                try
                {
                    loadCharge(chargeId);
                } catch (CoreException ce)
                {
                    StatusUtil.handleException(getErrorMessage(), ce);
                }
                display();
            }
        }
    }

    /**
     * A plain Action, not a RepeatableAction. The delete runs once, after a confirmation dialog,
     * and any failure is reported through StatusUtil.
     */
    class DeleteChargeParameterAction extends Action
    {
        public DeleteChargeParameterAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeParameter"));
        }

        @Override
        public void run()
        {
            Long chargeParameterId = uiAdaptor.getSelectedChargeParameterId();
            if (chargeParameterId != null)
            {
                // Display.getCurrent() is used here, so this only works when run on the UI thread,
                // as menu actions are.
                boolean confirmed = MessageDialog //
                        .openConfirm(Display.getCurrent().getActiveShell(), //
                                Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeParameter.confirm.title"), //
                                Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeParameter.confirm.message"));
                if (confirmed)
                {
                    // If the delete call throws, loadCharge is skipped, and display redraws the
                    // rows from the unchanged maps.
                    try
                    {
                        SpikeWSClient wsClient = Activator.getDefault().getClient();
                        wsClient.deleteChargeParameter(chargeParameterId);
                        loadCharge(chargeId);
                    } catch (CoreException ce)
                    {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeParameter.error"), ce);
                    }
                    display();
                }
            }
        }
    }

    /**
     * Remembers the selected parameter for a later paste and makes no server call.
     */
    class CopyChargeParameterAction extends Action
    {
        public CopyChargeParameterAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
        }

        @Override
        public void run()
        {
            Long chargeParameterId = uiAdaptor.getSelectedChargeParameterId();
            ChargeParameterTO chargeParameter = chargeParameterId == null ? null : chargeParameterMap.get(chargeParameterId);
            // With nothing selected, this sets the field to null, which disables paste the next
            // time the menu is built.
            copiedChargeParameter = chargeParameter;
        }
    }

    /**
     * Creates a new parameter from the remembered one through the create dialog. It reuses the
     * create dialog's title, description and error message.
     */
    class PasteChargeParameterAction extends RepeatableAction
    {
        ChargeParameterTO chargeParameter;

        public PasteChargeParameterAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter.error"));
            showDialogOnError(false);
        }

        /**
         * Reads copiedChargeParameter without a null check. The menu enables paste only when that
         * field is set.
         */
        @Override
        protected void preRepeatableRun(IStatus status)
        {
            this.chargeParameter = new ChargeParameterTO();
            // The id is left null and the effective-from date is reset to today at midnight, so
            // the copy is sent as a new parameter and not as a duplicate of the source.
            this.chargeParameter.setId(null);
            this.chargeParameter.setEffectiveFromDate(CommonUtil.toXmlCalendar(GregorianCalendar.from(ZonedDateTime.now().with(LocalTime.of(0, 0)))));
            this.chargeParameter.setChargeAmount(copiedChargeParameter.getChargeAmount());
            // The charge id is taken from the copied parameter, not from chargeId.
            this.chargeParameter.setChargeId(copiedChargeParameter.getChargeId());
            this.chargeParameter.setChargeTypeId(copiedChargeParameter.getChargeTypeId());
            this.chargeParameter.setEarlyChargeId(copiedChargeParameter.getEarlyChargeId());
            this.chargeParameter.setLateChargeId(copiedChargeParameter.getLateChargeId());
            this.chargeParameter.setSessionChargedDuration(copiedChargeParameter.getSessionChargedDuration());
            this.chargeParameter.setSessionDuration(copiedChargeParameter.getSessionDuration());
            // The start time is assigned from the source's own value object, without building a
            // new one.
            this.chargeParameter.setSessionStartTime(copiedChargeParameter.getSessionStartTime());
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception
        {
            if (this.chargeParameter == null || status.getSeverity() == IStatus.CANCEL)
            {
                return;
            }
            String dialogErrorMessage = null;
            if (status.getSeverity() == IStatus.ERROR)
            {
                String errorMessage = getErrorMessage();
                String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
                dialogErrorMessage = errorMessage + reason;
            }
            ChargeParameterEditDialog dialog = new ChargeParameterEditDialog(Display.getDefault() //
                    .getActiveShell(), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter.dialog.title"), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeParameter.dialog.description"), //
                    dialogErrorMessage);
            dialog.setBlockOnOpen(true);
            dialog.setChargeParameter(this.chargeParameter);

            if (dialog.open() == Dialog.OK)
            {
                SpikeWSClient webserviceClient = Activator.getDefault().getClient();
                this.chargeParameter = dialog.getChargeParameter();
                webserviceClient.createChargeParameter(this.chargeParameter);
            }
        }

        @Override
        protected void postRepeatableRun(IStatus status)
        {
            if (status != null && status.getSeverity() == IStatus.OK)
            {
                try
                {
                    loadCharge(chargeId);
                } catch (CoreException ce)
                {
                    StatusUtil.handleException(getErrorMessage(), ce);
                }
                display();
            }
        }
    }

    /**
     * Links the charge to a category the user picks from the categories of the charge's
     * administration unit.
     */
    class CreateChargeCategoryAssociationAction extends RepeatableAction
    {
        ChargeCategoryAssociationTO association;

        public CreateChargeCategoryAssociationAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeCategoryAssociation"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeCategoryAssociation.error"));
            showDialogOnError(false);
        }

        @Override
        protected void preRepeatableRun(IStatus status)
        {
            this.association = new ChargeCategoryAssociationTO();
            // Needs chargePlus to be loaded, because the charge id is read from it and not from
            // chargeId.
            this.association.setChargeId(chargePlus.getCharge().getId());
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception
        {
            if (this.association == null || status.getSeverity() == IStatus.CANCEL)
            {
                return;
            }
            // The client is fetched before the status check because it is needed below for the
            // category list as well as for the create call.
            SpikeWSClient webserviceClient = Activator.getDefault().getClient();
            String dialogErrorMessage = null;
            if (status.getSeverity() == IStatus.ERROR)
            {
                String errorMessage = getErrorMessage();
                String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
                dialogErrorMessage = errorMessage + reason;
            }
            ChargeCategorySelectDialog dialog = new ChargeCategorySelectDialog(Display.getDefault() //
                    .getActiveShell(), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeCategoryAssociation.dialog.title"), //
                    Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.createChargeCategoryAssociation.dialog.description"), //
                    dialogErrorMessage);
            // SET UP THE CATEGORIES.
            dialog.setBlockOnOpen(true);
            // The category list is fetched from the server on every run, before the dialog opens.
            // A failure here throws out of repeatableRun without showing the dialog.
            List<ChargeCategoryTO> administratioUnitChargeCategories = webserviceClient.getAdministrationUnitChargeCategories(chargePlus.getCharge().getAdministrationUnitId());
            Map<Long, ChargeCategoryTO> administratioUnitChargeCategoriesMap = new HashMap<>();
            for( ChargeCategoryTO chargeCategory : administratioUnitChargeCategories )
            {
                administratioUnitChargeCategoriesMap.put(chargeCategory.getId(), chargeCategory);
            }
            // The select dialog receives the administration unit's categories keyed by id. These
            // can differ from chargeCategoryMap, which holds only the categories relevant to the
            // charge.
            dialog.setChargeCategoriesMap(administratioUnitChargeCategoriesMap);
            // Passes whatever category id the new association currently holds as the dialog's
            // initial choice.
            dialog.setChargeCategoryId(this.association.getChargeCategoryId());
            if (dialog.open() == Dialog.OK)
            {
                // The chosen id is written into the association before it is sent, so the create
                // call carries the user's selection.
                this.association.setChargeCategoryId(dialog.getChargeCategoryId());
                webserviceClient.createChargeCategoryAssociation(this.association);
            }
        }

        @Override
        protected void postRepeatableRun(IStatus status)
        {
            if (status != null && status.getSeverity() == IStatus.OK)
            {
                try
                {
                    loadCharge(chargeId);
                } catch (CoreException ce)
                {
                    StatusUtil.handleException(getErrorMessage(), ce);
                }
                display();
            }
        }
    }

    /**
     * Deletes the single selected association after confirmation, following the same steps as the
     * parameter delete.
     */
    class DeleteChargeCategoryAssociationAction extends Action
    {
        public DeleteChargeCategoryAssociationAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeCategoryAssociation"));
        }

        @Override
        public void run()
        {
            Long chargeCategoryAssociationId = uiAdaptor.getSelectedChargeCategoryAssociationId();
            if (chargeCategoryAssociationId != null)
            {
                boolean confirmed = MessageDialog //
                        .openConfirm(Display.getCurrent().getActiveShell(), //
                                Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeCategoryAssociation.confirm.title"), //
                                Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeCategoryAssociation.confirm.message"));
                if (confirmed)
                {
                    try
                    {
                        SpikeWSClient wsClient = Activator.getDefault().getClient();
                        wsClient.deleteChargeCategoryAssociation(chargeCategoryAssociationId);
                        loadCharge(chargeId);
                    } catch (CoreException ce)
                    {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.charge.viewDialog.action.deleteChargeCategoryAssociation.error"), ce);
                    }
                    // Runs whether or not the delete succeeded, so the table is always redrawn
                    // after a confirmed delete.
                    display();
                }
            }
        }
    }

    /**
     * Receives the selection events from both tables. Its body is empty, so registering it has no
     * visible effect.
     */
    class ModifyListener implements Listener
    {
        public void handleEvent(Event event)
        {
            // Nothing to do.
        }
    }

    /**
     * Works as the bridge between widgets and ids. The id getters read the viewers' current
     * selections, and the setters change the selection or label and then fire the matching SWT
     * event by hand.
     */
    class UserInterfaceAdaptor
    {
        /**
         * A null-aware inequality test. For example, (null, "A") and ("A", null) are different,
         * while (null, null) and ("A", "A") are not.
         */
        private boolean isDifferent(Object oldValue, Object newValue)
        {
            boolean changed = oldValue == null && newValue != null || //
                    newValue == null && oldValue != null || //
                    oldValue != null && newValue != null && !oldValue.equals(newValue);
            return changed;
        }

        public String getChargeName()
        {
            return chargeNameLabel.getText();
        }

        /**
         * Changes the label only when the text differs, and writes "" for null. For example, a
         * label showing "Rent" with a new value of "Rent" causes no change and no event.
         */
        public void setChargeName(String newValue)
        {
            String oldValue = getChargeName();
            if (isDifferent(oldValue, newValue))
            {
                chargeNameLabel.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = chargeNameLabel;
                // A Label does not send SWT.Modify when setText is called, so the event is fired
                // here by hand after the text changes.
                chargeNameLabel.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * A null collection clears the selection. Because setSelection does not raise a widget
         * Selection event, one is sent by hand afterwards.
         */
        public void setSelectedChargeParameterIds(Collection<Long> ids)
        {
            if (ids == null)
            {
                chargeParameterViewer.setSelection(new StructuredSelection());
            }
            else
            {
                chargeParameterViewer.setSelection(new StructuredSelection(ids.toArray()));
            }
            Event event = new Event();
            event.widget = chargeParameterViewer.getTable();
            chargeParameterViewer.getTable().notifyListeners(SWT.Selection, event);
        }

        /**
         * Returns only the first selected id, or null when the selection is empty or its first
         * element is not a Long.
         */
        public Long getSelectedChargeParameterId()
        {
            Long returnValue = null;
            Object selectedObject = ((IStructuredSelection) chargeParameterViewer.getSelection()).getFirstElement();
            if (selectedObject instanceof Long)
            {
                returnValue = (Long) selectedObject;
            }
            return returnValue;
        }

        /**
         * Returns the selection's elements cast without a check to a list of Long, and an empty
         * list when nothing is selected. The context menu uses its size to detect multiple
         * selection.
         */
        public List<Long> getSelectedChargeParameterIds()
        {
            List<Long> returnValue = ((IStructuredSelection) chargeParameterViewer.getSelection()).toList();
            return returnValue;
        }

        /**
         * Does the same for the category table as setSelectedChargeParameterIds does for the
         * parameter table: null clears, and a Selection event is fired by hand.
         */
        public void setSelectedChargeCategoryAssociationIds(Collection<Long> ids)
        {
            if (ids == null)
            {
                chargeCategoryAssociationViewer.setSelection(new StructuredSelection());
            }
            else
            {
                chargeCategoryAssociationViewer.setSelection(new StructuredSelection(ids.toArray()));
            }
            Event event = new Event();
            event.widget = chargeCategoryAssociationViewer.getTable();
            chargeCategoryAssociationViewer.getTable().notifyListeners(SWT.Selection, event);
        }

        /**
         * Returns the first selected association id, or null when nothing usable is selected.
         */
        public Long getSelectedChargeCategoryAssociationId()
        {
            Long returnValue = null;
            Object selectedObject = ((IStructuredSelection) chargeCategoryAssociationViewer.getSelection()).getFirstElement();
            if (selectedObject instanceof Long)
            {
                returnValue = (Long) selectedObject;
            }
            return returnValue;
        }

        public List<Long> getSelectedChargeCategoryAssociationIds()
        {
            List<Long> returnValue = ((IStructuredSelection) chargeCategoryAssociationViewer.getSelection()).toList();
            return returnValue;
        }
    }

    /**
     * Sorts parameter rows by effective-from date, earliest first, by looking up both ids in
     * chargeParameterMap.
     */
    class ChargeParameterViewComparator extends ViewerComparator
    {
        @Override
        public int compare(Viewer viewer, Object e1, Object e2)
        {
            if (e1 instanceof Long && e2 instanceof Long)
            {
                Long chargeParameterId1 = (Long) e1;
                Long chargeParameterId2 = (Long) e2;
                ChargeParameterTO chargeParameter1 = chargeParameterMap.get(chargeParameterId1);
                ChargeParameterTO chargeParameter2 = chargeParameterMap.get(chargeParameterId2);
                if (chargeParameter1 != null && chargeParameter2 != null)
                {
                    // A parameter with no date counts as earlier than one with a date. For
                    // example, p1 without a date and p2 with one gives Boolean.compare(false,
                    // true) = -1, so p1 comes first. If neither has a date, the result is 0.
                    if (chargeParameter1.getEffectiveFromDate() == null || chargeParameter2.getEffectiveFromDate() == null)
                    {
                        // A parameter with no effective-from date sorts before any dated one.
                        return Boolean.compare(chargeParameter2.getEffectiveFromDate() == null, chargeParameter1.getEffectiveFromDate() == null);
                    }
                    // The date type's own compare result is returned as is, so equal dates give 0.
                    return chargeParameter1.getEffectiveFromDate().compare(chargeParameter2.getEffectiveFromDate());
                }
            }
            // Non-Long elements, and ids missing from the map, fall back to the default
            // ViewerComparator ordering.
            return super.compare(viewer, e1, e2);
        }
    }

    /**
     * Shows the effective-from date as a medium-style date, or an empty cell when the parameter or
     * its date is missing.
     */
    class ChargeParameterEffectiveFromLabelProvider extends ColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element instanceof Long)
            {
                Long chargeParameterId = (Long) element;
                ChargeParameterTO chargeParameter = chargeParameterMap.get(chargeParameterId);
                if (chargeParameter != null && chargeParameter.getEffectiveFromDate() != null)
                {
                    Calendar effectiveFrom = chargeParameter.getEffectiveFromDate().toGregorianCalendar();
                    // The date is formatted in its own time zone, so the shown day matches the
                    // stored date and not the local clock.
                    returnValue = DateFormatFactory.getDateInstance(DateFormat.MEDIUM, effectiveFrom.getTimeZone()).format(effectiveFrom.getTime());
                }
            }
            return returnValue;
        }
    }

    /**
     * Shows the stored amount divided by 100, with grouping separators and two decimals after a "$
     * " prefix, and an empty cell when the amount is missing.
     */
    class ChargeParameterChargeAmountLabelProvider extends ColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element instanceof Long)
            {
                Long chargeParameterId = (Long) element;
                ChargeParameterTO chargeParameter = chargeParameterMap.get(chargeParameterId);
                if (chargeParameter != null && chargeParameter.getChargeAmount() != null)
                {
                    // intValue() drops any fractional part before the division. For example,
                    // 123456 becomes 1234.56 and is shown as "$ 1,234.56", and -250 is shown as "$
                    // -2.50". The default locale's separators are used.
                    returnValue = String.format("$ %,.2f", chargeParameter.getChargeAmount().intValue() / 100.0);
                }
            }
            return returnValue;
        }
    }

    /**
     * Shows the name of the parameter's charge type. The cell is empty when the type id is not in
     * chargeTypeMap, for example when the type list was never loaded.
     */
    class ChargeParameterTypeLabelProvider extends ColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element instanceof Long)
            {
                Long chargeParameterId = (Long) element;
                ChargeParameterTO chargeParameter = chargeParameterMap.get(chargeParameterId);
                ChargeTypeTO chargeType = chargeParameter == null ? null : chargeTypeMap.get(chargeParameter.getChargeTypeId());
                if (chargeType != null)
                {
                    returnValue = chargeType.getName();
                }
            }
            return returnValue;
        }
    }

    /**
     * Shows the description of the associated category. The cell is empty when the association or
     * its category is missing from the maps.
     */
    class ChargeCategoryAssociationLabelProvider extends ColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element instanceof Long)
            {
                Long chargeCategoryAssociationId = (Long) element;
                ChargeCategoryAssociationTO chargeCategoryAssociation = chargeCategoryAssociationMap.get(chargeCategoryAssociationId);
                ChargeCategoryTO chargeCategory = chargeCategoryAssociation == null ? null : chargeCategoryMap.get(chargeCategoryAssociation.getChargeCategoryId());
                if (chargeCategory != null)
                {
                    returnValue = chargeCategory.getDescription();
                }
            }
            return returnValue;
        }
    }
}
