package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * A dialog to select child area values.
 * 
 */
public class SelectChildAreaDialog extends TitleAreaDialog {

    /** The child area selected in the underlying UI */
    private ChildAreaTO selectedChildArea;
    /** The array of available child areas. */
    private List<ChildAreaTO> childAreas = new ArrayList<ChildAreaTO>();
    /** The array of view filters for this dialog. */
    private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();
    /** Map of Id to the corresponding administration unit. */
    private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>(0);

    /**
     * The image for the dialog. If null, a default dialog image will be chosen.
     */
    private Image dialogImage = null;
    /** The dialog title. */
    private String title;
    /** The dialog message. */
    private String message;
    /** The dialog error message. If this is empty, no error message is shown. */
    private String errorMessage;
    /** The search string filter. */
    private Text filterTextField;
    /** The container viewer for the child areas. */
    private TableViewer childAreaViewer;
    /** The button widget for the dialog OK button. */
    private Button okButton;
    /**
     * A container that handles events related to the updating by user of
     * widgets.
     */
    private ModifyListener modifyListener;
    /** A class to adapt from GUI widgets to data values & vice versa. */
    private UserInterfaceAdaptor selectDialogUIAdaptor;
    /**
     * The indirect control on the viewer used to provide text values for each
     * of the child areas.
     */
    private IStructuredContentProvider contentProvider;
    /** A filter that includes only child areas that match the search value. */
    private SearchStringViewerFilter searchStringFilter;

    /**
     * A CTOR.
     */
    public SelectChildAreaDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        // perform initialization here that does not depend on dynamic content.

        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        selectDialogUIAdaptor = new UserInterfaceAdaptor();
        searchStringFilter = new SearchStringViewerFilter();
    }

    @Override
    public void create() {
        super.create();
        setTitle(title);
        setMessage(message);
        // A null or empty error message leaves the banner as validate() set it during
        // super.create(). Otherwise the given message replaces it.
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
        if (dialogImage == null) {
            dialogImage = Activator.getDefault().getImageRegistry()
                    .get("Blank.png");
        }
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();

        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        // Build the search string part of the dialog
        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.childAreas.selectDialog.label.childArea"));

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
        // The table spans both grid columns, below the label and search field.
        gridData.horizontalSpan = layout.numColumns;
        viewerComposite.setLayoutData(gridData);

        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        childAreaViewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.V_SCROLL);
        childAreaViewer.setContentProvider(contentProvider);

        childAreaViewer.getTable().setHeaderVisible(false);
        childAreaViewer.addDoubleClickListener(new DoubleClickListener());

        TableViewerColumn column = new TableViewerColumn(childAreaViewer, SWT.NONE);
        column.setLabelProvider(new ChildAreaLabelProvider());
        // The single column takes all of the width, with a 100 px minimum.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(100, 100));

        filterTextField.addListener(SWT.Modify, modifyListener);
        filterTextField.addKeyListener(new KeyListener());
        childAreaViewer.getTable().addListener(SWT.Selection, modifyListener);
        display();

        return composite;
    }

    /**
     * Add the select and cancel buttons to the bottom of the dialog. This is
     * done here so that we can manage the enabled state on the OK button.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // If there's no selection, start by disabling the button.
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // The selection made in createDialogArea already exists at this point, so OK stays
        // disabled only when no row is selected, for example when the list is empty.
        okButton.setEnabled(validate());
    }

    /**
     * Set the content size for the dialog.
     */
    protected Point getInitialSize() {

        // Preferred size plus 25 px by 40 px of padding, then clamped: width at least 400 with no
        // upper bound, height between 400 and 600. For example, a preferred 300x700 becomes
        // 325x740 and then 400x600.
        Point point = getContents().computeSize(-1, -1);

        point.x += 25;
        point.y += 40;

        if (point.x < 400) {
            point.x = 400;
        }

        if (point.y < 400) {
            point.y = 400;
        }

        if (point.y > 600) {
            point.y = 600;
        }

        return point;
    }

    @Override
    protected void okPressed() {
        // The selection is read before super.okPressed() closes the dialog and disposes the table.
        selectedChildArea = selectDialogUIAdaptor.getChildArea();
        super.okPressed();
    }

    /**
     * Removes listeners on close.
     */
    @Override
    public boolean close() {
        if (modifyListener != null) {
            // Listeners are detached before super.close() disposes the widgets.
            filterTextField.removeListener(SWT.Modify, modifyListener);
            childAreaViewer.getTable().removeListener(SWT.Selection, modifyListener);
        }
        return super.close();
    }

    /**
     * Gets the child area that was selected in the dialog.
     */
    public ChildAreaTO getSelectedChildArea() {
        return selectedChildArea;
    }

    /**
     * Sets the child area that was selected in the dialog.
     */
    public void setSelectedChildArea(ChildAreaTO selectedChildArea) {
        this.selectedChildArea = selectedChildArea;
    }

    public List<ChildAreaTO> getChildAreas() {
        return childAreas;
    }

    public List<ViewerFilter> getViewFilters() {
        return viewFilters;
    }

    /**
     * Runs once while the dialog area is built. Callers must fill getChildAreas(), and may preset
     * the selection or add filters, before the dialog is opened. The list is then replaced by a
     * new one, so a list reference taken earlier no longer matches what the table shows.
     */
    private void display() {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
        // reset the filters.
        if (!viewFilters.contains(searchStringFilter)) {
            viewFilters.add(searchStringFilter);
        }
        childAreaViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));

        // sort the child areas
        childAreas = childAreas.stream().filter(Objects::nonNull).filter(ca -> ca.getName() != null)
                .sorted((ca1, ca2) -> ca1.getName().compareToIgnoreCase(ca2.getName())).collect(Collectors.toList());

        // update the table selection.
        childAreaViewer.setInput(childAreas);
        // A preset child area is selected and scrolled into view. Without one, the first row in
        // sorted and filtered order is chosen, so OK starts enabled whenever the list is not
        // empty.
        selectDialogUIAdaptor.setChildArea(selectedChildArea);
    }

    private boolean validate() {
        if (selectDialogUIAdaptor.getChildArea() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childAreas.selectDialog.check.childArea"));
            return false;
        }
        setErrorMessage(null);
        return true;
    }

    /**
     * Handle changes to the contents of various widgets.
     * 
     * 
     */
    class ModifyListener implements Listener, ISelectionChangedListener {

        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            Event event = null;
            // Only ComboViewer sources are turned into a Modify event. CCombo is tried first, then
            // Combo. If neither is found, the widget stays null and nothing is handled.
            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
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
            if (event != null && event.widget != null) {
                handleEvent(event);
            }
        }

        /** Handle events from search string and the combo selector. */
        public void handleEvent(Event event) {
            // Table selection events skip the filter branch and only revalidate and update the OK
            // button.
            if (event != null && event.widget.equals(filterTextField)) {
                // The typed text is wrapped so that it matches anywhere in the name, ignoring
                // case. Typing "north" builds "(?i).*north.*", which matches "North Ridge".
                String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
                searchStringFilter.setRegexPattern(regex);
                // Passing false re-applies the filters without re-fetching labels for items that
                // are still visible.
                childAreaViewer.refresh(false);
                // Reset the selection to the first visible item
                selectDialogUIAdaptor.setChildArea(null);
            }
            // Validate the selected entity
            boolean validated = validate();
            // perform changes to the GUI below.
            if (okButton != null) {
                okButton.setEnabled(validated);
            }
        }

    }

    class DoubleClickListener implements IDoubleClickListener {

        public void doubleClick(DoubleClickEvent event) {
            okPressed();
        }

    }

    /**
     * A listener that handles keyboard events.
     */
    class KeyListener implements org.eclipse.swt.events.KeyListener {

        public void keyPressed(KeyEvent e) {
            // The up and down arrows move focus from the search field into the table, so the
            // keyboard can move through the results.
            if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
                // Set focus to the list when the user presses up or down.
                childAreaViewer.getTable().setFocus();
            }
        }

        public void keyReleased(KeyEvent e) {
        }
    }

    /**
     * A class to adapt from GUI widgets to data values & vice versa.
     */
    class UserInterfaceAdaptor {

        public String getFilterText() {
            return filterTextField.getText();
        }

        public void setFilterText(String value) {
            filterTextField.setText((value == null) ? "" : value);
        }

        public ChildAreaTO getChildArea() {
            // The table has no SWT.MULTI, so the first element is the whole selection. Anything
            // other than a ChildAreaTO reads as no selection.
            Object selection = ((IStructuredSelection) childAreaViewer.getSelection()).getFirstElement();
            ChildAreaTO returnValue = (selection != null && selection instanceof ChildAreaTO) ? (ChildAreaTO) selection
                    : null;
            return returnValue;
        }

        public void setChildArea(ChildAreaTO value) {
            // If we have no value, then fetch and return. We do this because
            // the viewer does not have a local selection however we always want
            // the first value to be selectable
            if (value == null) {
                // fetch the ChildAreaTO for the first index
                value = (ChildAreaTO) childAreaViewer.getElementAt(0);
            }
            childAreaViewer.setSelection((value == null) ? null : new StructuredSelection(value), true);
        }
    }

    /**
     * A view filter that can easily accept a regular expression. With a such a
     * regular expression, it is possible to provide the equivalent behaviour of
     * the glob matches (the REGEX variant).
     * 
     */
    class SearchStringViewerFilter extends RegexViewerFilter {
        /**
         * {@inheritDoc}
         */
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            boolean returnValue = false;
            if (element != null && element instanceof ChildAreaTO) {
                ChildAreaTO childArea = (ChildAreaTO) element;
                if (childArea != null) {
                    String childAreaName = new StringBuilder().append(childArea.getName()).toString();
                    // We will cheat a little here: The regular expression also
                    // chooses the case as a part of the CASE ignore and so we
                    // do not need to check for a lowercase version of the
                    // content.
                    returnValue = patternMatches(childAreaName);
                }
            }
            return returnValue;
        }
    }

    /**
     * A label provider for child areas.
     */
    private class ChildAreaLabelProvider extends OwnerDrawLabelProvider {
        @Override
        protected void measure(Event event, Object element) {
            // The row height is 2.5 font heights, which leaves room for two text lines. With a
            // font height of 16 the row is 40 px, the name is drawn at y+4 and the unit name at
            // y+20.
            event.height = Double.valueOf(event.gc.getFontMetrics().getHeight() * Double.valueOf(2.5)).intValue();
        }

        @Override
        protected void paint(Event event, Object element) {
            ChildAreaTO childArea = (element instanceof ChildAreaTO) ? (ChildAreaTO) element : null;

            SimpleAdministrationUnitTOImpl administrationUnit = (childArea.getAdministrationUnitId() == null) ? null
                    : administrationUnitMap.get(childArea.getAdministrationUnitId());

            if (childArea != null) {
                Rectangle columnBounds = ((TableItem) event.item).getBounds(event.index);
                int fontHeight = event.gc.getFontMetrics().getHeight();
                String primaryDetails = childArea.getName();
                // "Unknown" is shown when the area has no administration unit id or the id is not
                // in the map.
                String secondaryDetails = (administrationUnit == null) ? "Unknown" : administrationUnit.getName();
                event.gc.drawText(primaryDetails, columnBounds.x + 10, columnBounds.y
                        + Math.round((fontHeight * (float) 0.25)), true);
                // Only unselected rows draw the unit name in dark gray, so selected rows keep the
                // selection foreground.
                if ((event.detail & SWT.SELECTED) == 0) {
                    event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
                }
                event.gc.drawText(secondaryDetails, columnBounds.x + 10, columnBounds.y
                        + Math.round((fontHeight * (float) 1.25)), true);
            }
        }

        @Override
        protected void erase(Event event, Object element) {
            // Do nothing
        }

        @Override
        public boolean useNativeToolTip(Object object) {
            return true;
        }
    }
}
