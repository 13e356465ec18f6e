/*
 * Shows a dialog in which the user picks an administration unit and then views, creates, edits,
 * deletes and copies that unit's child areas through a context menu on a one-column table. The
 * constructor fetches all administration units from the web-service client once. Picking a unit,
 * from the combo or through the selection sub-dialog, goes through ModifyListener, which reloads
 * that unit's child areas into childAreaMap and hands its key set to the table. Table rows are
 * child area ID strings, and both the row label provider and the sort comparator resolve them
 * against that same map instance, so the map is refilled in place rather than replaced. Each
 * changing action sends its change to the web service and then reloads the map and resets the
 * table input.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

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
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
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

public class ChildAreasViewDialog extends TitleAreaDialog {

    /**
     * Held here and applied in create(), since setTitle and setMessage need the title area that
     * super.create() builds.
     */
    private String title;
    private String message;

    /**
     * Label provider for displaying child area IDs.
     */
    private class ChildAreaIdLabelProvider extends AbstractLookupMapColumnLabelProvider<String, ChildAreaTO> {
        @Override
        protected String getLookupKey(Object element) {
            // Table rows are ID strings; any other element gives a null key.
            return (element instanceof String) ? (String)element : null;
        }

        @Override
        protected String getValueText(ChildAreaTO value) {
            // Builds the row text from the name plus a marker for disabled areas; a name "North"
            // with isEnabled false gives "North (Not enabled)", and a null name with isEnabled
            // false gives only " (Not enabled)".
            String returnValue = "";

            if (value.getName() != null) {
                returnValue += value.getName();
            }

            // Comparing against Boolean.FALSE means a null isEnabled value adds no marker, the
            // same as true.
            if (Boolean.FALSE.equals(value.isEnabled())) {
                returnValue += " (Not enabled)";
            }

            return returnValue;
        }

        @Override
        protected Image getValueImage(ChildAreaTO value) {
            // Rows carry text only, no image.
            return null;
        }
    }

    /**
     * Applied to the widgets only in display(), which runs while the dialog area is built, so this
     * flag and lockAdministrationUnit must be set before the dialog is opened.
     */
    private boolean showAdministrationUnit = true;

    private boolean lockAdministrationUnit = false;

    /**
     * Map of objects which can be selected (items).<br>
     * Keys are IDs, Values are corresponding objects.
     */
    private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

    /**
     * Child areas of the currently selected unit, keyed by ID; the row label provider and
     * ChildAreaIdViewerComparator both read this same instance, which is why loads clear and
     * refill it.
     */
    private final Map<String, ChildAreaTO> childAreaMap;

    /**
     * ID remembered by the copy action for a later paste; cleared whenever the administration unit
     * combo changes, so a paste only looks it up among the current unit's child areas.
     */
    private String copiedChildAreaId;

    /**
     * Unit to select when the dialog opens, and the unit left selected once Close is pressed (see
     * okPressed).
     */
    private Long administrationUnitId;

    private Label administrationUnitLabel;

    private ComboViewer administrationUnitViewer;

    private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;

    private Button selectAdministrationUnitButton;

    private Action selectAdministrationUnitAction;

    private TableViewer childAreasViewer;

    private CreateChildAreaAction createChildAreaAction;

    private EditChildAreaAction editChildAreaAction;

    private DeleteChildAreaAction deleteChildAreaAction;

    private CopyChildAreaAction copyChildAreaAction;

    private PasteChildAreaAction pasteChildAreaAction;

    /**
     * One listener instance is attached to the combo, the select button and the table, and
     * detached again in close().
     */
    private final ModifyListener modifyListener;

    private final UserInterfaceAdaptor uiAdaptor;

    /**
     * Sorts the administration unit combo by the label text of each ID, ignoring case.
     */
    private final ViewerComparator viewerComparator;

    /**
     * Shared by the combo and the table; both are given a collection of IDs as input.
     */
    private final IStructuredContentProvider contentProvider;

    /**
     * Copied into the table viewer as an array once, when the table is built, so later changes to
     * the list do not reach the viewer.
     */
    private final List<ViewerFilter> childAreaViewFilters;

    public ChildAreasViewDialog(Shell parentshell, String title, String message) throws CoreException {
        super(parentshell);
        this.title = title;
        this.message = message;

        this.modifyListener = new ModifyListener();

        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.uiAdaptor = new UserInterfaceAdaptor();
        this.contentProvider = new TOListContentProvider();
        this.childAreaViewFilters = new ArrayList<>();

        // Actions:
        this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
        this.createChildAreaAction = new CreateChildAreaAction();
        this.editChildAreaAction = new EditChildAreaAction();
        this.deleteChildAreaAction = new DeleteChildAreaAction();
        this.copyChildAreaAction = new CopyChildAreaAction();
        this.pasteChildAreaAction = new PasteChildAreaAction();

        // Maps.
        this.childAreaMap = new HashMap<>();
        // The administration unit map is created before the label provider that takes it and is
        // filled last, so a failing web-service call makes the constructor throw CoreException and
        // no dialog is built.
        this.administrationUnitMap = new HashMap<>();

        // Label providers.
        this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
        // Load immutable lookup maps.
        this.loadAdministrationUnitMap();
    }

    public void setShowAdministrationUnit(boolean showAdministrationUnit) {
        this.showAdministrationUnit = showAdministrationUnit;
    }

    public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
        this.lockAdministrationUnit = lockAdministrationUnit;
    }

    public Long getAdministrationUnitId() {
        return this.administrationUnitId;
    }

    /**
     * Only has an effect on the combo when set before the dialog opens; okPressed overwrites it
     * with the combo's selection.
     */
    public void setAdministrationUnitId(Long administrationUnitId) {
        this.administrationUnitId = administrationUnitId;
    }

    private void loadAdministrationUnitMap() throws CoreException {
        // Replaces the contents with the client's map while keeping the same map object, which the
        // ID label provider was given in the constructor.
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        this.administrationUnitMap.clear();
        this.administrationUnitMap.putAll(wsClient.getSimpleAdministrationUnitMap());
    }

    /**
     * Does nothing for a null ID, leaving the previous contents. The new map is collected before
     * the shared map is cleared, so if fetching or collecting throws, the shared map still holds
     * the old child areas. Duplicate IDs keep the first child area seen.
     */
    private void loadChildAreaMap(Long administrationUnitId) throws CoreException {
        if (administrationUnitId != null) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            Map<String, ChildAreaTO> childAreaMap = wsClient.getAdministrationUnitChildAreas(administrationUnitId).stream()
            .collect(Collectors.toMap(ChildAreaTO::getId, Function.identity(), (b1, b2) -> b1, HashMap::new));
            this.childAreaMap.clear();
            this.childAreaMap.putAll(childAreaMap);
        }
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        // Activates the dialog's shell before its widgets are built.
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        GridData compositeGridData = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL | GridData.VERTICAL_ALIGN_FILL);
        composite.setLayoutData(compositeGridData);

        GridLayout layout = new GridLayout();
        // Two columns: the unit label beside the combo-and-button composite, with the table
        // spanning both columns below.
        layout.numColumns = 2;
        composite.setLayout(layout);

        this.administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.label.administrationUnit"));

        Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
        GridData administrationUnitCompositeGridData = new GridData();
        administrationUnitCompositeGridData.horizontalAlignment = SWT.FILL;
        administrationUnitCompositeGridData.horizontalSpan = 1;
        GridLayout administrationUnitCompositeLayout = new GridLayout();
        administrationUnitCompositeLayout.numColumns = 2;
        // Zero spacing and margins so the combo and button sit flush inside their outer grid cell.
        administrationUnitCompositeLayout.horizontalSpacing = 0;
        administrationUnitCompositeLayout.verticalSpacing = 0;
        administrationUnitCompositeLayout.marginWidth = 0;
        administrationUnitCompositeLayout.marginHeight = 0;
        administrationUnitComposite.setLayoutData(administrationUnitCompositeGridData);
        administrationUnitComposite.setLayout(administrationUnitCompositeLayout);

        this.administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER);
        GridData administrationUnitViewerGridData = new GridData();
        UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), administrationUnitViewerGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.administrationUnitViewer.setContentProvider(this.contentProvider);
        this.administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
        this.administrationUnitViewer.setComparator(this.viewerComparator);
        administrationUnitViewerGridData.widthHint = 200;

        this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
        this.selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());

        GridData selectAdministrationUnitButtonGridData = new GridData();
        UIPreferencesUtil.apply(this.selectAdministrationUnitButton, selectAdministrationUnitButtonGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        selectAdministrationUnitButtonGridData.horizontalSpan = 1;
        selectAdministrationUnitButtonGridData.grabExcessHorizontalSpace = false;
        // Widens the button to 1.8 times the width computeSize returns for the current hints,
        // truncated to an int; a computed width of 80 pixels gives a hint of 144.
        selectAdministrationUnitButtonGridData.widthHint =
                Double.valueOf(this.selectAdministrationUnitButton.computeSize(selectAdministrationUnitButtonGridData.widthHint,
                        selectAdministrationUnitButtonGridData.heightHint).x * 1.8).intValue();

        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        GridData viewerCompositeGridData = new GridData();
        viewerCompositeGridData.grabExcessHorizontalSpace = true;
        viewerCompositeGridData.horizontalAlignment = SWT.FILL;

        viewerCompositeGridData.grabExcessVerticalSpace = true;
        viewerCompositeGridData.verticalAlignment = SWT.FILL;

        // Spans both columns of the outer grid and takes all spare space in both directions, with
        // a 200 pixel height hint.
        viewerCompositeGridData.horizontalSpan = layout.numColumns;
        viewerCompositeGridData.horizontalIndent = 10;

        viewerCompositeGridData.heightHint = 200;

        viewerComposite.setLayoutData(viewerCompositeGridData);
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);

        // Multi-selection is allowed, but the context menu enables edit, delete and copy only when
        // exactly one row is selected.
        this.childAreasViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
        childAreasViewer.setComparator(new ChildAreaIdViewerComparator());
        childAreasViewer.getTable().setHeaderVisible(false);
        childAreasViewer.setContentProvider(this.contentProvider);
        childAreasViewer.addDoubleClickListener(new ChildAreaDoubleClickListener());
        childAreasViewer.setFilters(this.childAreaViewFilters.toArray(new ViewerFilter[this.childAreaViewFilters.size()]));

        // Create columns.
        ChildAreaIdLabelProvider childAreaLabelProvider = new ChildAreaIdLabelProvider();
        // Gives the label provider the shared map instance, so rows show current names after each
        // reload without replacing the provider.
        childAreaLabelProvider.setLookupMap(childAreaMap);

        TableViewerColumn column = new TableViewerColumn(childAreasViewer, SWT.NONE);
        column.setLabelProvider(childAreaLabelProvider);
        column.getColumn().setMoveable(true);
        // The only column takes the full table width through weight 20, with a minimum of 30
        // pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

        // create the menu manager
        MenuManager popUpMenuManager = new MenuManager();
        // The menu is emptied each time it opens and rebuilt by fillChildAreasViewerContextMenu,
        // so action enablement reflects the selection at that moment.
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener2() {
            @Override
            public void menuAboutToShow(IMenuManager menuManager) {
                ChildAreasViewDialog.this.fillChildAreasViewerContextMenu(menuManager);
            }

            @Override
            public void menuAboutToHide(IMenuManager manager) {}
        });
        Menu popUpMenu = popUpMenuManager.createContextMenu(childAreasViewer.getTable());
        childAreasViewer.getTable().setMenu(popUpMenu);

        // The listener is attached before display() runs below, so the selection change caused by
        // setting the initial unit there is delivered to ModifyListener.
        this.administrationUnitViewer.addSelectionChangedListener(this.modifyListener);
        this.selectAdministrationUnitButton.addListener(SWT.Selection, this.modifyListener);
        this.childAreasViewer.addSelectionChangedListener(this.modifyListener);

        display();
        return composite;
    }

    @Override
    public boolean close() {
        // Detaches the shared listener from the three widgets it was attached to in
        // createDialogArea before the dialog closes and its widgets are disposed.
        this.administrationUnitViewer.removeSelectionChangedListener(this.modifyListener);
        this.selectAdministrationUnitButton.removeListener(SWT.Selection, this.modifyListener);
        this.childAreasViewer.removeSelectionChangedListener(this.modifyListener);
        return super.close();
    }

    @Override
    public void create() {
        // Title and message are set after super.create(), which builds the title area they are
        // shown in.
        super.create();
        setTitle(title);
        setMessage(message);
    }

    @Override
    protected Point getInitialSize() {
        // Takes the preferred size of the contents, adds 25 by 40 pixels and raises the width to
        // at least 600; a preferred size of 500 by 300 gives 600 by 340, while 700 by 300 gives
        // 725 by 340.
        Point point = getContents().computeSize(-1, -1);
        point.x += 25;
        point.y += 40;
        if (point.x < 600) {
            point.x = 600;
        }

        return point;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Close is the only button and the default one.
        createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
    }

    @Override
    protected void buttonPressed(int buttonId) {
        // The base Dialog handling acts only on the OK and Cancel IDs, so Close is routed to
        // okPressed, which records the selected unit and closes with an OK return code.
        super.buttonPressed(buttonId);
        if (buttonId == IDialogConstants.CLOSE_ID) {
            okPressed();
        }
    }

    @Override
    protected void okPressed() {
        // Read from the combo before super.okPressed closes the dialog and disposes its widgets,
        // so getAdministrationUnitId stays usable after open() returns.
        this.administrationUnitId = uiAdaptor.getAdministrationUnitId();
        super.okPressed();
    }

    private void display() {
        // Lock and visibility are applied first, then the combo gets every unit ID as input, and
        // only then is the initial unit selected, since the selection must match one of the input
        // elements.
        this.uiAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
        this.uiAdaptor.showAdministrationUnit(this.showAdministrationUnit);
        this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
        this.uiAdaptor.setAdministrationUnitId(this.administrationUnitId);
    }

    /**
     * Based on current selection within the child areas table, enable/disable
     * Actions which can be carried out upon the selected items.
     *
     * @param menuManager
     */
    private void fillChildAreasViewerContextMenu(IMenuManager menuManager) {
        // List of selected ID strings; empty when no row is selected.
        List<String> selectedChildAreaIds = this.uiAdaptor.getSelectedChildAreaIds();

        boolean isSelected = selectedChildAreaIds.size() > 0;
        boolean multipleSelected = selectedChildAreaIds.size() > 1;
        // Two selected rows make both isSelected and multipleSelected true, so edit, delete and
        // copy are disabled; exactly one row enables all three. The create action's enablement is
        // not changed here.
        this.editChildAreaAction.setEnabled(isSelected & !multipleSelected);
        // Edit runs on the ID stored here, the first selected one, whereas delete and copy read
        // the selection again when they run.
        this.editChildAreaAction.setChildAreaId(isSelected ? selectedChildAreaIds.get(0) : null);
        this.deleteChildAreaAction.setEnabled(isSelected & !multipleSelected);
        this.copyChildAreaAction.setEnabled(isSelected & !multipleSelected);

        // Paste is enabled once something was copied and receives that ID; the child area itself
        // is looked up only when paste runs.
        this.pasteChildAreaAction.setEnabled(this.copiedChildAreaId != null);
        this.pasteChildAreaAction.setChildAreaId(this.copiedChildAreaId);

        menuManager.add(this.createChildAreaAction);
        menuManager.add(this.editChildAreaAction);
        menuManager.add(this.deleteChildAreaAction);
        menuManager.add(new Separator());
        menuManager.add(this.copyChildAreaAction);
        menuManager.add(this.pasteChildAreaAction);
    }

    /**
     * On child area viewer double click, opens a dialog for editing selected
     * item.
     */
    class ChildAreaDoubleClickListener implements IDoubleClickListener {
        @Override
        public void doubleClick(DoubleClickEvent event) {
            // Double-click takes the first selected row; with no selection the ID is null and
            // preRepeatableRun resolves no child area for it.
            ChildAreasViewDialog.this.editChildAreaAction.setChildAreaId(ChildAreasViewDialog.this.uiAdaptor.getSelectedChildAreaId());
            ChildAreasViewDialog.this.editChildAreaAction.run();
        }
    }

    /**
     * Bridges JFace selection events and plain SWT events into one handler. A combo selection
     * change becomes a synthetic SWT.Modify event whose widget is the combo control, while the
     * select button's SWT.Selection arrives directly in handleEvent. Table selection changes do
     * not come from a ComboViewer, so they produce no event and are ignored.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            Event event = null;
            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();
                Object o = null;
                try {
                    // Tries the CCombo first and falls back to the Combo only if that call throws;
                    // the event is dispatched only when a widget was obtained.
                    o = viewer.getCCombo();
                } catch (Exception e) {
                    try {
                        o = viewer.getCombo();
                    } catch (Exception e1) {
                        // Do nothing.
                    }
                }
                event = new Event();
                event.widget = (Widget)o;
                event.type = SWT.Modify;
            }
            if (event != null && event.widget != null) {
                handleEvent(event);
            }
        }

        @Override
        public void handleEvent(Event event) {
            // The two checks are independent; the button opens the unit selection sub-dialog,
            // whose OK result changes the combo selection and so comes back here as a combo event.
            if (event != null && event.widget.equals(selectAdministrationUnitButton)) {
                ChildAreasViewDialog.this.selectAdministrationUnitAction.run();
            }
            if (event != null && event.widget.equals(administrationUnitViewer.getCombo())) {
                // Switching units drops any copied ID, since it belongs to the previous unit's
                // map.
                ChildAreasViewDialog.this.copiedChildAreaId = null;
                Long administrationUnitId = ChildAreasViewDialog.this.uiAdaptor.getAdministrationUnitId();
                // With no unit selected the table keeps its previous input.
                if (administrationUnitId != null) {
                    try {
                        loadChildAreaMap(administrationUnitId);
                        ChildAreasViewDialog.this.childAreasViewer.setInput(childAreaMap.keySet());
                    } catch (CoreException ce) {
                        // On a failed load the error is reported and the table input is cleared,
                        // while childAreaMap keeps its previous contents.
                        StatusUtil.handleException(null, ce);
                        ChildAreasViewDialog.this.childAreasViewer.setInput(null);
                    }
                }
            }
        }
    }

    /**
     * Reads and writes the dialog's widgets on behalf of the dialog and its actions, converting
     * between viewer selections and IDs.
     */
    class UserInterfaceAdaptor {
        public void lockAdministrationUnit(boolean locked) {
            // Locking disables the combo and the button but leaves them visible.
            ChildAreasViewDialog.this.administrationUnitViewer.getCombo().setEnabled(!locked);
            ChildAreasViewDialog.this.selectAdministrationUnitButton.setEnabled(!locked);
        }

        /**
         * Hiding also sets exclude on the layout data of the label, combo, button and the button's
         * composite, so the grid gives them no space. The shell is resized only once contents
         * exist; during createDialogArea getContents() is still null and the initial size comes
         * from getInitialSize.
         */
        public void showAdministrationUnit(boolean show) {
            ChildAreasViewDialog.this.administrationUnitLabel.setVisible(show);
            ChildAreasViewDialog.this.administrationUnitViewer.getControl().setVisible(show);
            ChildAreasViewDialog.this.selectAdministrationUnitButton.setVisible(show);
            ((GridData)ChildAreasViewDialog.this.administrationUnitLabel.getLayoutData()).exclude = !show;
            ((GridData)ChildAreasViewDialog.this.administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData)ChildAreasViewDialog.this.selectAdministrationUnitButton.getLayoutData()).exclude = !show;
            ((GridData)ChildAreasViewDialog.this.selectAdministrationUnitButton.getParent().getLayoutData()).exclude = !show;
            if (ChildAreasViewDialog.this.getContents() != null) {
                Point point = ChildAreasViewDialog.this.getInitialSize();
                ChildAreasViewDialog.this.getShell().setSize(point);
                ChildAreasViewDialog.this.getShell().layout(false);
            }
        }

        public Long getAdministrationUnitId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection)ChildAreasViewDialog.this.administrationUnitViewer.getSelection()).getFirstElement();
            // Returns the first selected element if it is a Long, else null; an empty selection
            // gives null.
            returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long)selection;
            return returnValue;
        }

        public void setAdministrationUnitId(Long newValue) {
            // A null ID passes a null selection; the true argument reveals the selected item.
            ChildAreasViewDialog.this.administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        public void setSelectedChildAreaIds(Collection<String> ids) {
            // A null collection clears the selection.
            if (ids == null) {
                ChildAreasViewDialog.this.childAreasViewer.setSelection(new StructuredSelection());
            } else {
                ChildAreasViewDialog.this.childAreasViewer.setSelection(new StructuredSelection(ids.toArray()));
            }
        }

        public String getSelectedChildAreaId() {
            String returnValue = null;
            // With several rows selected only the first is returned; a non-string element gives
            // null.
            Object selectedObject = ((IStructuredSelection)ChildAreasViewDialog.this.childAreasViewer.getSelection()).getFirstElement();
            if (selectedObject instanceof String) {
                returnValue = (String)selectedObject;
            }

            return returnValue;
        }

        public List<String> getSelectedChildAreaIds() {
            // The list holds the table's selected input elements, which are ID strings.
            List<String> returnValue = ((IStructuredSelection)ChildAreasViewDialog.this.childAreasViewer.getSelection()).toList();
            return returnValue;
        }
    }

    /**
     * Opens SelectAdministrationUnitDialog preloaded with every unit and with the combo's current
     * unit preselected.
     */
    class SelectAdministrationUnitAction extends Action {
        public SelectAdministrationUnitAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.selectAdministrationUnit"));
        }

        @Override
        public void run() {
            Long administrationUnitId = ChildAreasViewDialog.this.uiAdaptor.getAdministrationUnitId();
            SimpleAdministrationUnitTOImpl selectedAdministrationUnit =
                    administrationUnitId == null ? null : ChildAreasViewDialog.this.administrationUnitMap.get(administrationUnitId);

            SelectAdministrationUnitDialog dialog =
                    new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
                            Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.selectAdministrationUnit.dialog.title"),
                            Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.selectAdministrationUnit.dialog.description"),
                            null);
            // Units are added to the list the sub-dialog exposes rather than passed to its
            // constructor.
            dialog.getAdministrationUnits().addAll(ChildAreasViewDialog.this.administrationUnitMap.values());
            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            dialog.setBlockOnOpen(true);
            // Only an OK result changes the combo; setting it fires the selection listener, which
            // reloads the child areas. A null chosen unit clears the combo selection.
            if (dialog.open() == Window.OK) {
                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
                ChildAreasViewDialog.this.uiAdaptor.setAdministrationUnitId(administrationUnitId);
            }
        }
    }

    /**
     * Creates a child area through ChildAreaEditDialog and the web-service client, then reloads
     * the table. The childArea field carries the object from preRepeatableRun into repeatableRun.
     */
    class CreateChildAreaAction extends RepeatableAction {

        ChildAreaTO childArea;

        public CreateChildAreaAction(String name) {
            super(name);
        }

        public CreateChildAreaAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.createChildArea"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.createChildArea.error"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            // Each run starts from a new, enabled child area tied to the unit currently selected
            // in the combo, which may be null.
            this.childArea = new ChildAreaTO();
            this.childArea.setEnabled(true);
            this.childArea.setAdministrationUnitId(ChildAreasViewDialog.this.uiAdaptor.getAdministrationUnitId());
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception {
            // The status is set to cancel first, so the status adapter holds OK only after
            // createChildArea has returned; an early return or a cancelled dialog leaves cancel
            // and postRepeatableRun skips the reload.
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            showDialogOnError(true);
            // Returns without a dialog when there is no child area or the incoming status is
            // already a cancel.
            if (this.childArea == null || status.getSeverity() == IStatus.CANCEL) {
                return;
            }

            String dialogErrorMessage = null;
            // An ERROR status is shown in the dialog as the action's error message followed by ",
            // " and the exception message when there is one; with "Could not create" and exception
            // text "timeout" the dialog shows "Could not create, timeout".
            if (status.getSeverity() == IStatus.ERROR) {
                String errorMessage = getErrorMessage();
                String reason = (status.getException() == null) ? "" : (", " + status.getException().getMessage());
                dialogErrorMessage = errorMessage + reason;
            }

            ChildAreaEditDialog dialog = new ChildAreaEditDialog(Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.createChildArea.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.createChildArea.dialog.description"),
                    dialogErrorMessage);
            dialog.setChildArea(this.childArea);
            // The unit is locked in the edit dialog whenever the child area already has a unit ID.
            dialog.setLockAdministrationUnit(this.childArea.getAdministrationUnitId() != null);
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                // Error dialogs are switched off once the user confirmed, just before the
                // web-service call.
                showDialogOnError(false);
                this.childArea = dialog.getChildArea();

                SpikeWSClient wsClient = Activator.getDefault().getClient();
                wsClient.createChildArea(childArea);
                getStatusAdapter().setStatus(Status.OK_STATUS);

            } else {
                getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            }

        }

        @Override
        protected void postRepeatableRun(IStatus status) {
            // Reloads only after an OK status. If reloading throws, the error is reported and the
            // table is still reset to the map's key set, which then holds the child areas from
            // before.
            if (status != null && status.getSeverity() == IStatus.OK) {
                try {
                    loadChildAreaMap(ChildAreasViewDialog.this.uiAdaptor.getAdministrationUnitId());
                } catch (CoreException ce) {
                    StatusUtil.handleException(ce.getMessage(), ce);
                }
                ChildAreasViewDialog.this.childAreasViewer.setInput(childAreaMap.keySet());
            }
        }
    }

    /**
     * Edits the child area whose ID was set by the context menu or a double-click, with the same
     * dialog and status flow as creation but calling updateChildArea.
     */
    class EditChildAreaAction extends RepeatableAction {

        String childAreaId = null;

        ChildAreaTO childArea = null;

        public EditChildAreaAction(String name) {
            super(name);
        }

        public EditChildAreaAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.editChildArea"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.editChildArea.error"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            // A null ID, or one not in the current map, leaves childArea null, so repeatableRun
            // returns without opening a dialog.
            this.childArea = (ChildAreasViewDialog.this.childAreaMap == null || this.childAreaId == null) ? null : ChildAreasViewDialog.this.childAreaMap.get(this.childAreaId);
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception {
            getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            showDialogOnError(true);
            if (this.childArea == null || status.getSeverity() == IStatus.CANCEL) {
                return;
            }

            String dialogErrorMessage = null;
            if (status.getSeverity() == IStatus.ERROR) {
                String errorMessage = getErrorMessage();
                String reason = (status.getException() == null) ? "" : (", " + status.getException().getMessage());
                dialogErrorMessage = errorMessage + reason;
            }

            ChildAreaEditDialog dialog = new ChildAreaEditDialog(Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.editChildArea.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.editChildArea.dialog.description"),
                    dialogErrorMessage);
            dialog.setChildArea(this.childArea);
            // The unit field is locked whenever the stored child area has a unit ID.
            dialog.setLockAdministrationUnit(this.childArea.getAdministrationUnitId() != null);
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK) {
                showDialogOnError(false);
                this.childArea = dialog.getChildArea();

                SpikeWSClient wsClient = Activator.getDefault().getClient();
                // On OK the object returned by the dialog is sent as the update.
                wsClient.updateChildArea(this.childArea);
                getStatusAdapter().setStatus(Status.OK_STATUS);

            } else {
                getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            }

        }

        @Override
        protected void postRepeatableRun(IStatus status) {
            // Same reload rule as creation: only on OK, and on a failed reload the table shows the
            // map's previous contents.
            if (status != null && status.getSeverity() == IStatus.OK) {
                try {
                    loadChildAreaMap(ChildAreasViewDialog.this.uiAdaptor.getAdministrationUnitId());
                } catch (CoreException ce) {
                    StatusUtil.handleException(ce.getMessage(), ce);
                }
                ChildAreasViewDialog.this.childAreasViewer.setInput(childAreaMap.keySet());
            }
        }

        public String getChildAreaId() {
            return this.childAreaId;
        }

        /**
         * Set just before the action runs, by the menu builder or the double-click listener.
         */
        public void setChildAreaId(String childAreaId) {
            this.childAreaId = childAreaId;
        }
    }

    /**
     * Deletes the selected child area after a confirmation dialog, then reloads the table.
     */
    class DeleteChildAreaAction extends Action {
        public DeleteChildAreaAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.deleteChildArea"));
        }

        @Override
        public void run() {
            // Reads the selection when run rather than an ID given beforehand; with several rows
            // selected only the first would be deleted, though the menu disables the action in
            // that case.
            String childAreaId = ChildAreasViewDialog.this.uiAdaptor.getSelectedChildAreaId();
            if (childAreaId != null) {
                boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                        Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.deleteChildArea.confirm.title"),
                        Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.deleteChildArea.confirm.message"));
                if (confirmed) {

                    try {
                        SpikeWSClient wsClient = Activator.getDefault().getClient();
                        wsClient.deleteChildArea(childAreaId);

                        // A CoreException from the delete or the reload is reported with the
                        // delete error message; when the delete itself throws, the reload is
                        // skipped.
                        loadChildAreaMap(ChildAreasViewDialog.this.uiAdaptor.getAdministrationUnitId());
                        ChildAreasViewDialog.this.childAreasViewer.setInput(childAreaMap.keySet());
                    } catch (CoreException ce) {
                        StatusUtil.handleException(
                                Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.deleteChildArea.error"), ce);
                    }

                }
            }
        }
    }

    class CopyChildAreaAction extends Action {
        public CopyChildAreaAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
        }

        @Override
        public void run() {
            // Stores only the ID; the paste action resolves it against childAreaMap when it runs,
            // so it sees any reload in between.
            ChildAreasViewDialog.this.copiedChildAreaId = ChildAreasViewDialog.this.uiAdaptor.getSelectedChildAreaId();
        }
    }

    /**
     * Reuses the create flow with the copied child area as the starting object instead of a new
     * one: the inherited repeatableRun opens the create dialog with it and calls createChildArea
     * with the dialog's result, and the inherited postRepeatableRun reloads the table.
     */
    class PasteChildAreaAction extends CreateChildAreaAction {

        String childAreaId;

        public PasteChildAreaAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
            // Uses the create error message, since the operation is a creation.
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childAreas.viewDialog.action.createChildArea.error"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            // A copied ID that is no longer in the map yields no child area, so repeatableRun
            // returns without a dialog.
            this.childArea = (ChildAreasViewDialog.this.childAreaMap == null || this.childAreaId == null) ? null : ChildAreasViewDialog.this.childAreaMap.get(this.childAreaId);
        }

        public String getChildAreaId() {
            return this.childAreaId;
        }

        public void setChildAreaId(String childAreaId) {
            this.childAreaId = childAreaId;
        }
    }

    /**
     * Orders ID rows by the names of their child areas, ignoring case; a row named "alpha" sorts
     * before one named "Beta".
     */
    private class ChildAreaIdViewerComparator extends ViewerComparator {
        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            int result = 0;
            if (e1 instanceof String && e2 instanceof String) {
                ChildAreaTO childArea1 = ChildAreasViewDialog.this.childAreaMap.get(e1);
                ChildAreaTO childArea2 = ChildAreasViewDialog.this.childAreaMap.get(e2);

                // Pairs where an ID is missing from the map or either name is null compare as
                // equal, returning 0.
                if (childArea1 != null && childArea2 != null) {
                    String n1 = childArea1.getName();
                    String n2 = childArea2.getName();

                    if (n1 != null && n2 != null) {
                        result = n1.compareToIgnoreCase(n2);
                    }
                }
            }
            return result;
        }
    }
}
