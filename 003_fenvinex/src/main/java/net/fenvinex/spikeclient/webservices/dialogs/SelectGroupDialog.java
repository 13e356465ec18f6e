/*
 * Shows a modal dialog in which the user picks one group from a list that the caller fills through
 * getGroups(), and optionally getAdministrationUnitMap() and getViewFilters(), before opening it.
 * createDialogArea builds a filter text field above a sorted table and passes the list to the
 * viewer through display(). It then wires one ModifyListener to both text edits and table
 * selections. That listener rebuilds the name filter, reselects the first visible row and enables
 * OK only while a group is selected. okPressed copies the table selection into selectedGroup
 * before the widgets go away, and getSelectedGroup() returns it afterwards; a value set there
 * before opening chooses the row selected at start.
 */
package net.fenvinex.spikeclient.webservices.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Color;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SelectGroupDialog extends TitleAreaDialog
{
    /**
     * Holds the preset group before the dialog opens and, after OK, the group the user chose;
     * cancelling leaves whatever the caller set, because only okPressed writes it.
     */
    private SimpleGroupTOImpl selectedGroup;
    /**
     * Passed to the viewer as its input in display(); callers fill it through getGroups() before
     * the dialog area is created, because afterwards the viewer is only refreshed when the filter
     * text changes.
     */
    private final List<SimpleGroupTOImpl> groups = new ArrayList<SimpleGroupTOImpl>();
    /**
     * Maps an administration unit id, as returned by getAdministrationUnitId(), to its unit; when
     * it is empty at dialog-area creation no second table column is built.
     */
    private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
    /**
     * Filters a caller may add through getViewFilters(); display() appends the name filter to
     * them, and the viewer shows a row only if every installed filter accepts it.
     */
    private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();
    private String title, message, errorMessage;
    private Text filterTextField;
    private TableViewer viewer;
    private Button okButton;
    
    /**
     * One listener instance serves both the text field's Modify events and the table's Selection
     * events, which lets close() detach the same object from both widgets.
     */
    private Listener modifyListener;
    private UserInterfaceAdaptor selectDialogUIAdaptor;
    private IStructuredContentProvider contentProvider;
    private GroupViewerFilter searchStringFilter;

    public SelectGroupDialog(Shell parentshell, String title, String message, String errorMessage)
    {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        selectDialogUIAdaptor = new UserInterfaceAdaptor();
        searchStringFilter = new GroupViewerFilter();
    }

    @Override
    public void create()
    {
        super.create();
        setTitle(title);
        setMessage(message);
        // super.create() has already built the contents, and the first validate() in there has set
        // its own error text; a non-empty errorMessage from the constructor replaces that text
        // here.
        if (errorMessage != null && errorMessage.length() > 0)
        {
            setErrorMessage(errorMessage);
        }
    }

    /**
     * Needs the viewer created first. The name filter is added only when absent, so repeated calls
     * do not stack copies; filters are set before the input so the first rendering is already
     * filtered; then selectedGroup, or the first visible row if it is null, gets selected.
     */
    private void display()
    {
        if (!viewFilters.contains(searchStringFilter))
        {
            viewFilters.add(searchStringFilter);
        }
        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        viewer.setInput(groups);
        selectDialogUIAdaptor.setGroup(selectedGroup);
    }

    /**
     * Checks whether a group row is currently selected in the table, setting the title-area error
     * text when none is and clearing it otherwise; callers use the result to enable OK.
     */
    private boolean validate()
    {
        // check for a valid group selection
        if (selectDialogUIAdaptor.getGroup() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.selectDialog.check.group"));
            return false;
        }
        else
        {
            setErrorMessage(null);
        }

        return true;
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        GridData layoutData = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(layoutData);
        GridLayout layout = new GridLayout();
        // Label and filter field share the first grid row, and the table's composite spans both
        // columns below them.
        layout.numColumns = 2;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.group.selectDialog.label.group"));

        filterTextField = new Text(composite, SWT.BORDER);
        layoutData = new GridData();
        UIPreferencesUtil.apply(filterTextField, layoutData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        layoutData.horizontalSpan = 1;

        // The table gets its own composite because a TableColumnLayout has to be the layout of the
        // table's direct parent.
        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        layoutData = new GridData();
        layoutData.grabExcessHorizontalSpace = true;
        layoutData.horizontalAlignment = GridData.FILL;
        layoutData.grabExcessVerticalSpace = true;
        layoutData.verticalAlignment = GridData.FILL;
        layoutData.horizontalSpan = layout.numColumns;
        viewerComposite.setLayoutData(layoutData);

        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);

        viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION);
        viewer.setContentProvider(contentProvider);
        // This provider gives the ViewerComparator the group name to sort on, since the comparator
        // reads labels through the viewer's label provider; the cells themselves are drawn by the
        // column label providers below.
        viewer.setLabelProvider(new GroupLabelProvider());
        viewer.getTable().setHeaderVisible(false);
        viewer.setComparator(new ViewerComparator(
                new StringIgnoreCaseComparator()));
        viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        viewer.addDoubleClickListener(new DoubleClickListener());
        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.setLabelProvider(new GroupNameLabelProvider());
        // Weight 1 with a minimum of 50 pixels; when the unit column is added with the same data,
        // the two share the width equally.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 50));
        
        // The map field is final and never null, so only its emptiness decides whether the unit
        // column exists.
        if (administrationUnitMap != null && !administrationUnitMap.isEmpty())
        {
            column = new TableViewerColumn(viewer, SWT.NONE);
            column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
            tableColumnLayout.setColumnData(column.getColumn(),
                    new ColumnWeightData(1, 50));
        }

        display();

        // add a modify Listener to the filter text field:
        filterTextField.addListener(SWT.Modify, modifyListener);

        // add a keyListener to the filter text field:
        filterTextField.addKeyListener(new KeyListener());

        // add a selection Listener to the group list:
        viewer.getTable().addListener(SWT.Selection, modifyListener);

        // A null event skips refiltering and only validates. okButton is still null here because
        // Dialog builds the button bar after the dialog area, so this call only sets the error
        // text and createButtonsForButtonBar sets the button state.
        modifyListener.handleEvent(null);

        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // create OK Button:
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);

        // create CANCEL Button:
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        // Once the button exists, its enablement is recomputed from the selection that display()
        // made.
        okButton.setEnabled(validate());
    }

    @Override
    protected Point getInitialSize()
    {
        // computeSize(-1, -1) asks for the preferred size. Adding 25 and 40 pixels, then raising
        // the width to at least 400 and holding the height within 400 to 600: a preferred 300x700
        // becomes 325x740, then 400x600.
        Point initialSize = getContents().computeSize(-1, -1);
        // plus some correction for getting to the desired width and height:
        initialSize.x = initialSize.x + 25;
        initialSize.y = initialSize.y + 40;
        if (initialSize.x < 400)
        {
            initialSize.x = 400;
        }
        if (initialSize.y < 400)
        {
            initialSize.y = 400;
        }
        if (initialSize.y > 600)
        {
            initialSize.y = 600;
        }

        return initialSize;
    }

    @Override
    protected void okPressed()
    {
        // The selection must be read before super.okPressed() closes the dialog, because the table
        // is disposed afterwards and getSelectedGroup() still has to answer.
        selectedGroup = selectDialogUIAdaptor.getGroup();
        super.okPressed();
    }

    @Override
    public boolean close()
    {
        // Removes the shared listener from both widgets before super.close() disposes them.
        if (modifyListener != null)
        {
            filterTextField.removeListener(SWT.Modify, modifyListener);
            viewer.getTable().removeListener(SWT.Selection, modifyListener);
        }

        return super.close();
    }

    public SimpleGroupTOImpl getSelectedGroup()
    {
        return this.selectedGroup;
    }

    public void setSelectedGroup(SimpleGroupTOImpl selectedGroup)
    {
        this.selectedGroup = selectedGroup;
    }

    /**
     * Returns the list itself rather than a copy, so additions made before opening reach the
     * viewer.
     */
    public List<SimpleGroupTOImpl> getGroups()
    {
        return this.groups;
    }

    public Map<Long, SimpleAdministrationUnitTOImpl> getAdministrationUnitMap()
    {
        return this.administrationUnitMap;
    }

    public List<ViewerFilter> getViewFilters()
    {
        return this.viewFilters;
    }

    /**
     * UI event listener for state changes in the dialog user interface.
     */
    class ModifyListener implements Listener
    {
        /**
         * Runs for filter text edits, for table selections and once with null during setup. Only
         * filter edits rebuild the pattern; every call revalidates and, once the button exists,
         * copies the result into OK's enabled state.
         */
        public void handleEvent(Event e)
        {
            if (e != null && e.widget.equals(filterTextField))
            {
                // The typed text goes in quoted, so it matches literally and "a.b"
                // does not match "axb". Typing "nord" gives "(?i).*nord.*". (?i) folds case for
                // ASCII letters only.
                String regex = "(?i).*"
                        + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
                searchStringFilter.setRegexPattern(regex);
                // Reapplies the filters and sorting without updating the labels of existing rows,
                // since only the set of visible rows changes here.
                viewer.refresh(false);
                selectDialogUIAdaptor.setGroup(null); // select the first remaining entry after filtering
            }

            boolean valid = validate();

            if (okButton != null)
            {
                okButton.setEnabled(valid);
            }
        }
    }

    /**
     * Filter for the filter text field.
     */
    class GroupViewerFilter extends RegexViewerFilter
    {
        /**
         * Accepts only group elements whose name matches the current pattern; concatenating an
         * empty string turns a null name into the text null, so patternMatches always receives a
         * String.
         */
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            boolean returnValue = false;
            if (element != null && element instanceof SimpleGroupTOImpl)
            {
                SimpleGroupTOImpl group = (SimpleGroupTOImpl) element;
                if (group != null)
                {
                    String groupName = group.getName() + "";
                    returnValue = patternMatches(groupName);
                }
            }
            return returnValue;
        }
    }

    /**
     * Keyboard listener for the filter text field; the arrow keys move the focus to the group table.
     */
    class KeyListener implements org.eclipse.swt.events.KeyListener
    {

        /**
         * Up or down arrow moves focus to the table so the user can step through the filtered rows
         * by keyboard right after typing.
         */
        public void keyPressed(KeyEvent e)
        {
            if (e.keyCode == SWT.ARROW_DOWN
                    || e.keyCode == SWT.ARROW_UP
                    )
            {
                viewer.getTable().setFocus();
            }
        }

        /**
         * Required by the interface; nothing happens on key release.
         */
        public void keyReleased(KeyEvent e)
        {

        }

    }

    /**
     * UI double-click listener for the group list.
     */
    class DoubleClickListener implements IDoubleClickListener
    {

        /**
         * Confirms the double-clicked row through the same path as the OK button, including the
         * copy into selectedGroup.
         */
        public void doubleClick(DoubleClickEvent event)
        {
            okPressed();
        }

    }

    /**
     * Mediator between the dialog user interface and the ViewModel's data.
     */
    class UserInterfaceAdaptor
    {
        public String getFilterText()
        {
            return filterTextField.getText();
        }

        public void setFilterText(String value)
        {
            filterTextField.setText(value == null ? "" : value);
        }

        /**
         * Returns the first element of the table's selection, or null when nothing is selected or
         * that element is not a group.
         */
        public SimpleGroupTOImpl getGroup()
        {
            SimpleGroupTOImpl returnValue = null;
            Object selection = ((IStructuredSelection) viewer.getSelection())
                    .getFirstElement();
            if (selection != null && selection instanceof SimpleGroupTOImpl)
            {
                returnValue = (SimpleGroupTOImpl) selection;
            }
            return returnValue;
        }

        /**
         * A null argument falls back to the first row the viewer shows after sorting and
         * filtering; when no row is visible either, the selection is cleared. The true flag
         * scrolls the chosen row into view.
         */
        public void setGroup(SimpleGroupTOImpl value)
        {
            if (value == null)
            {
                value = (SimpleGroupTOImpl) viewer.getElementAt(0);
            }
            viewer.setSelection(
                    value == null ? null : new StructuredSelection(value), true);
        }

    }

    /**
     * Label provider for the group list.
     */
    class GroupLabelProvider extends LabelProvider
    {
        public Image getImage(Object element)
        {
            return null;
        }

        /**
         * Returns the group's name, or an empty string for anything that is not a group.
         */
        public String getText(Object element)
        {
            String returnValue = "";
            if (element != null && element instanceof SimpleGroupTOImpl)
            {
                SimpleGroupTOImpl group = ((SimpleGroupTOImpl) element);
                if (group != null)
                {
                    returnValue = group.getName();
                }
            }
            return returnValue;
        }
    }

    /**
     * Supplies the first column's text: the group name, or empty for non-group elements.
     */
    private class GroupNameLabelProvider extends ColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element instanceof SimpleGroupTOImpl)
            {
                SimpleGroupTOImpl group = (SimpleGroupTOImpl) element;
                returnValue = group.getName();
            }
            return returnValue;
        }
    }
    
    private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider
    {
        @Override
        public Font getFont(Object element)
        {
            // Fonts from the JFace font registry are owned by the registry, so this label provider
            // does not dispose them.
            return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
        }

        @Override
        public Color getForeground(Object element)
        {
            // System colors are owned by the display and must not be disposed.
            return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
        }

        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element instanceof SimpleGroupTOImpl)
            {
                SimpleGroupTOImpl group = (SimpleGroupTOImpl) element;
                // With exactly one unit in the map the cell stays empty, even though the column
                // exists because createDialogArea only checks for a non-empty map; an id with no
                // entry also yields an empty cell.
                if (administrationUnitMap.size() > 1)
                {
                    SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap
                            .get(group.getAdministrationUnitId());
                    if (administrationUnit != null)
                    {
                        returnValue = administrationUnit.getName();
                    }
                }
            }
            return returnValue;
        }
    }

}
