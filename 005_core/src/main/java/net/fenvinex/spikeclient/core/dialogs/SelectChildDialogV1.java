/*
 * Shows a modal dialog in which the user picks one child from a filterable, sorted list that the
 * caller fills through getChildren(), and may restrict through getViewFilters(), before opening
 * it. createDialogArea builds the filter field and the list. display() installs the filters and
 * input and selects the preset child or the first one. One ModifyListener handles both typing and
 * list selection: it refilters, reselects and enables OK only while a child is selected. okPressed
 * stores the chosen child, which getSelectedChild() returns afterwards.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SelectChildDialogV1 extends TitleAreaDialog
{   
    /**
     * Preset child before opening and the chosen child after OK; Cancel leaves it unchanged, since
     * only okPressed writes it.
     */
    private SimpleChildTOImpl                       selectedChild;
    /**
     * The viewer's input list; it must be filled through getChildren() before the dialog area is
     * created, because the viewer is only refreshed on filter changes.
     */
    private final List<SimpleChildTOImpl>           children    = new ArrayList<SimpleChildTOImpl>();
    /**
     * Caller-supplied filters plus, after display(), the name filter; a child is listed only if
     * every filter accepts it.
     */
    private final List<ViewerFilter>                viewFilters = new ArrayList<ViewerFilter>();
    private Image                                   dialogImage = null;
    private String                                  title, message, errorMessage;
    private Text                                    filterTextField;
    private ListViewer                              childViewer;
    private Button                                  okButton;

    /**
     * Shared by the filter field's Modify events and the list's Selection events, and removed from
     * both in close().
     */
    private Listener                                modifyListener;
    private UserInterfaceAdaptor                    selectDialogUIAdaptor;
    private IStructuredContentProvider              contentProvider;
    private ChildViewerFilter                       searchStringFilter;

    public SelectChildDialogV1(Shell parentshell, String title, String message, String errorMessage)
	{
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        selectDialogUIAdaptor = new UserInterfaceAdaptor();
        searchStringFilter = new ChildViewerFilter();
	}

    public void create()
    {
        super.create();
        setTitle(title);
        setMessage(message);
        // The contents, including the first validation message, already exist after
        // super.create(); a non-empty constructor error message overrides that message.
        if (errorMessage != null && errorMessage.length() > 0)
        {
            setErrorMessage(errorMessage);
        }
        if (dialogImage == null)
        {
            dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
        }
    }

    /**
     * Adds the name filter at most once, installs the filters before the input so the list is
     * filtered from the start, then selects selectedChild or, if null, the first visible child.
     */
    private void display()
    {
        if (!viewFilters.contains(searchStringFilter))
        {
            viewFilters.add(searchStringFilter);
        }
        childViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        childViewer.setInput(children);
        selectDialogUIAdaptor.setChild(selectedChild);
    }

    /**
     * True only while a child is selected in the list; sets the title-area error text otherwise
     * and clears it when a child is selected.
     */
    private boolean validate()
    {
        // check for a valid child selection
        if (selectDialogUIAdaptor.getChild() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.selectDialog.check.child"));
            return false;
        }
        else
        {
            setErrorMessage(null);
        }

        return true;
    }

    protected Control createDialogArea(Composite parent)
    {
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        GridData layoutData = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(layoutData);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.children.selectDialog.label.child"));

        filterTextField = new Text(composite, SWT.BORDER);
        layoutData = new GridData();
        UIPreferencesUtil.apply(filterTextField, layoutData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        layoutData.horizontalSpan = 1;
 
        childViewer = new ListViewer(composite, SWT.BORDER
                | SWT.V_SCROLL | SWT.READ_ONLY);
        layoutData = new GridData();
        UIPreferencesUtil.apply(childViewer.getList(), layoutData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        childViewer.setContentProvider(contentProvider);
        childViewer.setLabelProvider(new ChildLabelProvider());
        // Sorting uses the text from ChildLabelProvider, so rows are ordered by the "Last, First"
        // label.
        childViewer.setComparator(new ViewerComparator(
                new StringIgnoreCaseComparator()));
        childViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        childViewer.addDoubleClickListener(new DoubleClickListener());
        // The list spans both grid columns below the label and field; its height hint is fifteen
        // item heights, for example 15 × 18 = 270 pixels when items are 18 pixels tall.
        layoutData.horizontalSpan = 2;
        layoutData.widthHint = 200;
        layoutData.heightHint = childViewer.getList().getItemHeight() * 15;
        layoutData.grabExcessHorizontalSpace = true;
        layoutData.horizontalAlignment = GridData.FILL;
        layoutData.grabExcessVerticalSpace = true;
        layoutData.verticalAlignment = GridData.FILL;

        display();

        // add a modify Listener to the filter text field:
        filterTextField.addListener(SWT.Modify, modifyListener);

        // add a keyListener to the filter text field:
        filterTextField.addKeyListener(new KeyListener());

        // add a selection Listener to the child list:
        childViewer.getList().addListener(SWT.Selection, modifyListener);

        // okButton does not exist yet because the button bar is created after the dialog area, so
        // this null-event call only validates and sets the error text.
        modifyListener.handleEvent(null);

        return composite;
    }

    protected void createButtonsForButtonBar(Composite parent)
    {
        // create OK Button:
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);

        // create CANCEL Button:
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        // Sets OK from the selection made by display() now that the button exists.
        okButton.setEnabled(validate());
    }

    protected Point getInitialSize()
    {
        // Preferred size plus 25 by 40 pixels, width at least 400 and height within 400 to 600: a
        // preferred 500x300 becomes 525x340, then 525x400.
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

    protected void okPressed()
    {
        // Captures the selection while the list still exists; super.okPressed() closes and
        // disposes the dialog.
        selectedChild = selectDialogUIAdaptor.getChild();
        super.okPressed();
    }
    
    public boolean close()
    {
        if (modifyListener != null)
        {
            // Detaches the shared listener before super.close() disposes the widgets.
            filterTextField.removeListener(SWT.Modify, modifyListener);
            childViewer.getList().removeListener(SWT.Selection, modifyListener);
        }
    
        return super.close();
    }

    public SimpleChildTOImpl getSelectedChild()
    {
        return this.selectedChild;
    }

    public void setSelectedChild(SimpleChildTOImpl selectedChild)
    {
        this.selectedChild = selectedChild;
    }

    public List<SimpleChildTOImpl> getChildren()
    {
        return this.children;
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
         * A null event, as sent once from createDialogArea, skips refiltering; filter edits
         * rebuild the pattern, refresh and reselect, and every call then revalidates and updates
         * OK when it exists.
         */
        public void handleEvent(Event e)
        {

            if (e != null && e.widget.equals(filterTextField))
            {
                // The typed text goes in quoted, so it matches literally and "a.b"
                // does not match "axb". Typing "mey" gives "(?i).*mey.*". (?i) folds case for ASCII
                // letters only.
                String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";
                searchStringFilter.setRegexPattern(regex);
                // Refilters and resorts without relabelling existing items.
                childViewer.refresh(false);
                selectDialogUIAdaptor.setChild(null); // select the first remaining entry after filtering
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
    class ChildViewerFilter extends RegexViewerFilter
    {
        /**
         * Matches against last name, a space and first names, for example "Meyer Anna"; the comma
         * of the displayed label is not part of this text, so "yer an" matches but "Meyer," does
         * not.
         */
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            boolean returnValue = false;
            if (element != null && element instanceof SimpleChildTOImpl)
            {
                SimpleChildTOImpl child = (SimpleChildTOImpl) element;
                if (child != null)
                {
                    String childName = child.getLastName() + ' ' + child.getFirstNames();
                    returnValue = patternMatches(childName);
                }
            }
            return returnValue;
        }
    }

    /**
     * Keyboard listener for the filter text field; the arrow keys move the focus to the child list.
     */
    class KeyListener implements org.eclipse.swt.events.KeyListener
    {

        /**
         * Arrow keys hand focus to the list so the filtered children can be browsed by keyboard.
         */
        public void keyPressed(KeyEvent e)
        {
            if (e.keyCode == SWT.ARROW_DOWN
                    || e.keyCode == SWT.ARROW_UP
                    )
            {
                childViewer.getList().setFocus();
            }
        }

        /**
         * Required by the interface; no action on release.
         */
        public void keyReleased(KeyEvent e)
        {

        }

    }

    /**
     * UI double-click listener for the child list.
     */
    class DoubleClickListener implements IDoubleClickListener
    {

        /**
         * Double-click takes the same path as OK and stores the clicked child.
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
         * First selected element if it is a child, otherwise null.
         */
        public SimpleChildTOImpl getChild()
        {
            SimpleChildTOImpl returnValue = null;
            Object selection =  ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
            if (selection != null && selection instanceof SimpleChildTOImpl)
            {
                returnValue = (SimpleChildTOImpl) selection;
            }
            return returnValue;
        }

        /**
         * A null argument selects the first child the list shows after filtering and sorting; if
         * none is visible, the selection is cleared. The true flag reveals the selected item.
         */
        public void setChild(SimpleChildTOImpl value)
        {
            if (value == null)
            {
                value = (SimpleChildTOImpl) childViewer.getElementAt(0);
            }
            childViewer.setSelection(value == null? null : new StructuredSelection(value), true);
        }

    }

    /**
     * Label provider for the child list.
     */
    class ChildLabelProvider extends LabelProvider
    {
        public Image getImage(Object element)
        {
            return null;
        }

        /**
         * Joins the trimmed last name and first names, adding ", " only when both are non-empty:
         * "Meyer " and " Anna" give "Meyer, Anna", a null last name with "Anna" gives "Anna", and
         * blank first names give just "Meyer".
         */
        public String getText(Object element)
        {
            String returnValue = "";
            if (element != null && element instanceof SimpleChildTOImpl)
            {
                SimpleChildTOImpl child = ((SimpleChildTOImpl) element);
                if (child != null)
                {
                    if (child.getLastName() != null)
                    {
                        returnValue = returnValue + child.getLastName().trim();
                    }
                    if (child.getFirstNames() != null)
                    {
                        String firstNames = child.getFirstNames().trim();
                        if (firstNames.length() > 0 && returnValue.length() > 0)
                        {
                            returnValue = returnValue + ", ";
                        }
                        returnValue = returnValue + firstNames;
                    }
                }
            }
            return returnValue;
        }
    }

}
