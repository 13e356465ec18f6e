/*
 * Lets the user pick one administration unit from a list that is filtered as they type and sorted
 * by label text. Callers fill getAdministrationUnits, may add their own filters to getViewFilters,
 * and may preset a unit with setSelectedAdministrationUnit. They must do this before the dialog is
 * created, because the filters and input are applied once in createDialogArea. Typing re-filters
 * the list and selects the first remaining unit, and each change runs validate, which sets the
 * error message and enables OK only while a unit is selected. OK or a double click copies the
 * selection into selectedAdministrationUnit, which getSelectedAdministrationUnit returns after the
 * dialog closes.
 */
package net.fenvinex.spikeclient.webservices.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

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

public class SelectAdministrationUnitDialog extends TitleAreaDialog {
    /**
     * Set before opening to choose the initial selection; after OK it holds the chosen unit, and
     * after Cancel it keeps the preset value.
     */
    private SimpleAdministrationUnitTOImpl selectedAdministrationUnit;

    /**
     * Final and returned directly by the getter, so callers add units to this same list, which
     * becomes the viewer's input.
     */
    private final List<SimpleAdministrationUnitTOImpl> administrationUnits = new ArrayList<SimpleAdministrationUnitTOImpl>();

    /**
     * Filters that callers place here before creation are combined with the search filter in
     * display.
     */
    private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();

    private String title;

    private String message;

    private String errorMessage;

    private Text filterTextField;

    private ListViewer administrationUnitViewer;

    private Button okButton;

    private Listener modifyListener;

    private UserInterfaceAdaptor selectDialogUIAdaptor;

    private IStructuredContentProvider contentProvider;

    private ViewerFilter searchStringFilter;

    public SelectAdministrationUnitDialog(Shell parentshell, String title, String message, String errorMessage) {
        // The listeners, provider and filter are created before any widget exists; they reach the
        // widgets through the outer fields only when events arrive.
        super(parentshell);

        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        this.modifyListener = new ModifyListener();
        this.contentProvider = new TOListContentProvider();
        this.selectDialogUIAdaptor = new UserInterfaceAdaptor();
        this.searchStringFilter = new AdministrationUnitViewFilter();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#create()
     */
    public void create() {
        // super.create builds the title area, which must exist before the title, message and error
        // can be set.
        super.create();

        this.setTitle(this.title);
        this.setMessage(this.message);
        // A null or empty error message leaves the title area without an error.
        if (this.errorMessage != null && this.errorMessage.length() > 0) {
            this.setErrorMessage(this.errorMessage);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
                | GridData.GRAB_HORIZONTAL
                | GridData.VERTICAL_ALIGN_FILL
                | GridData.GRAB_VERTICAL));

        GridLayout layout = new GridLayout();
        // Two columns: the label and the filter field share the first row, and the list spans both
        // columns below them.
        layout.numColumns = 2;
        composite.setLayout(layout);

        // administrationUnit filter text field
        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label,
                new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.webservices.administrationUnit.selectDialog.label.administrationUnit"));//$NON-NLS-1$

        this.filterTextField = new Text(composite, SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(this.filterTextField,
                gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;

        // administrationUnit list
        this.administrationUnitViewer = new ListViewer(composite, SWT.VERTICAL
                | SWT.BORDER
                | SWT.READ_ONLY);

        gridData = new GridData();
        UIPreferencesUtil.apply(this.administrationUnitViewer.getList(),
                gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        this.administrationUnitViewer.setContentProvider(this.contentProvider);
        this.administrationUnitViewer.setLabelProvider(new AdministrationUnitLabelProvider());
        // ViewerComparator sorts by the text from the label provider, so units are ordered by name
        // using StringIgnoreCaseComparator.
        this.administrationUnitViewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));
        // Applies only the callers' filters for now; display adds the search filter and sets the
        // filters again.
        this.administrationUnitViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
        this.administrationUnitViewer.addDoubleClickListener(new DoubleClickListener());

        gridData.horizontalSpan = 2;
        gridData.widthHint = 200;
        // Sizes the list for fifteen rows; for example, an item height of 18 pixels gives a height
        // hint of 270.
        gridData.heightHint = this.administrationUnitViewer.getList().getItemHeight() * 15;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        // Sets the filters, input and initial selection before the listeners below are attached.
        this.display();
        // add listeners
        this.filterTextField.addListener(SWT.Modify, this.modifyListener);
        this.filterTextField.addKeyListener(new KeyListener());
        this.administrationUnitViewer.getList().addListener(SWT.Selection,
                this.modifyListener);
        // this initial validation immediately updates the error message above
        // the dialog.
        this.modifyListener.handleEvent(null);

        return composite;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // The default OK button starts disabled and is then enabled by the same check that
        // ModifyListener uses.
        this.okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // this initial validation immediately updates the error message above
        // the dialog.
        this.okButton.setEnabled(this.validate());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
     */
    protected Point getInitialSize() {
        // Starts from the contents' preferred size plus a margin of 25 by 40, then clamps it:
        // width at least 400, height between 400 and 600. For example, 300 by 700 becomes 325 by
        // 740 and ends as 400 by 600.
        Point point = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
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

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed() {
        // Read before super.okPressed closes the dialog, because the viewer cannot be queried once
        // its widgets are disposed.
        this.selectedAdministrationUnit = this.selectDialogUIAdaptor.getAdministrationUnit();
        super.okPressed();
    }

    public boolean close() {
        // The listeners are removed before super.close disposes the widgets.
        if (this.modifyListener != null) {
            this.filterTextField.removeListener(SWT.Modify, this.modifyListener);
            this.administrationUnitViewer.getList().removeListener(SWT.Selection,
                    this.modifyListener);

        }
        return super.close();
    }

    /**
     * Returns the selected administrationUnit
     * 
     * @return the selected administrationUnit
     */
    public SimpleAdministrationUnitTOImpl getSelectedAdministrationUnit() {
        return this.selectedAdministrationUnit;
    }

    /**
     * Sets the selected administrationUnit
     * 
     * @param selectedAdministrationUnit
     */
    public void setSelectedAdministrationUnit(SimpleAdministrationUnitTOImpl selectedAdministrationUnit) {
        this.selectedAdministrationUnit = selectedAdministrationUnit;
    }

    /**
     * Returns the administrationUnit list
     * 
     * @return the administrationUnit list
     */
    public List<SimpleAdministrationUnitTOImpl> getAdministrationUnits() {
        // Returns the live list, not a copy.
        return this.administrationUnits;
    }

    /**
     * Returns the list of viewer filters.
     * 
     * @return the list of viewer filters
     * @see ViewerFilter
     */
    public List<ViewerFilter> getViewFilters() {
        return this.viewFilters;
    }

    /**
     * The contains check keeps the search filter from being added twice if display runs again.
     */
    private void display() {
        if (!this.viewFilters.contains(this.searchStringFilter)) {
            this.viewFilters.add(this.searchStringFilter);
        }
        this.administrationUnitViewer.setFilters(this.viewFilters.toArray(new ViewerFilter[this.viewFilters.size()]));
        this.administrationUnitViewer.setInput(this.administrationUnits);
        // Selects the preset unit, or the first visible unit when none is preset.
        this.selectDialogUIAdaptor.setAdministrationUnit(this.selectedAdministrationUnit);
    }

    // checks if dialog has correct data before
    // activating ok button
    private boolean validate() {
        // Without a selected unit, OK stays disabled and the title area shows the check message;
        // with one, the error is cleared.
        if (this.selectDialogUIAdaptor.getAdministrationUnit() == null) {
            this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.webservices.administrationUnit.selectDialog.check.administrationUnit"));//$NON-NLS-1$
            return false;
        }

        this.setErrorMessage(null);
        return true;
    }

    class ModifyListener implements Listener {
        public void handleEvent(Event event) {
            // Only typing in the filter field re-runs the filters and resets the selection to the
            // first visible unit; selection events from the list just revalidate.
            if (event != null && event.widget.equals(filterTextField)) {
                administrationUnitViewer.refresh();
                selectDialogUIAdaptor.setAdministrationUnit(null);
            }

            boolean validated = validate();
            // Guards the first call from createDialogArea, which runs before the buttons exist.
            if (okButton != null) {
                okButton.setEnabled(validated);
            }
        }
    }

    class KeyListener implements org.eclipse.swt.events.KeyListener {
        public void keyPressed(KeyEvent e) {
            // The up or down arrow in the filter field moves focus to the list, so the user can
            // step through it from the keyboard.
            if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
                administrationUnitViewer.getList().setFocus();
            }
        }

        public void keyReleased(KeyEvent e) {
        }
    }

    class DoubleClickListener implements IDoubleClickListener {
        public void doubleClick(DoubleClickEvent event) {
            // A double click accepts at once, the same as pressing OK.
            okPressed();
        }
    }

    /**
     * The user interface adaptor delegate. It controls access to the filter text field and the list selection.
     */
    class UserInterfaceAdaptor {
        public String getFilterText() {
            return filterTextField.getText();
        }

        public void setFilterText(String value) {
            filterTextField.setText(value == null ? "" : value);//$NON-NLS-1$
        }

        public SimpleAdministrationUnitTOImpl getAdministrationUnit() {
            Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
            // Both an empty selection and an element that is not a unit yield null.
            SimpleAdministrationUnitTOImpl returnValue = selection == null ? null : selection instanceof SimpleAdministrationUnitTOImpl ? (SimpleAdministrationUnitTOImpl) selection : null;
            return returnValue;
        }

        public void setAdministrationUnit(SimpleAdministrationUnitTOImpl value) {
            if (value == null) {
                // Null falls back to the first element the viewer shows after filtering and
                // sorting; when the list shows nothing, value stays null.
                value = (SimpleAdministrationUnitTOImpl) administrationUnitViewer.getElementAt(0);
            }
            // The second argument, true, scrolls the list so the selected unit is visible.
            administrationUnitViewer.setSelection(value == null ? null : new StructuredSelection(value),
                    true);
        }
    }

    class AdministrationUnitLabelProvider extends LabelProvider {
        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
         */
        public Image getImage(Object element) {
            return null;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
         */
        public String getText(Object element) {
            // Null and elements that are not units show as an empty string.
            String returnValue = "";//$NON-NLS-1$
            if (element != null) {
                if (element instanceof SimpleAdministrationUnitTOImpl) {
                    SimpleAdministrationUnitTOImpl administrationUnit = (SimpleAdministrationUnitTOImpl) element;
                    if (administrationUnit != null) {
                        returnValue = administrationUnit.getName();
                    }
                }
            }
            return returnValue;
        }
    }

    class AdministrationUnitViewFilter extends ViewerFilter {

        public boolean select(Viewer viewer, Object parentElement, Object element) {
            boolean returnValue = false;
            if (element != null) {
                if (element instanceof SimpleAdministrationUnitTOImpl) {
                    SimpleAdministrationUnitTOImpl administrationUnit = (SimpleAdministrationUnitTOImpl) element;
                    if (administrationUnit != null) {
                        // the filter text is matched literally, case-insensitive
                        String regex = "(?i).*" + Pattern.quote(selectDialogUIAdaptor.getFilterText()) + ".*";//$NON-NLS-1$

                        // String.valueOf turns a null name into the text "null", so such a unit is
                        // matched against that text instead of causing an error.
                        String administrationUnitName = String.valueOf(administrationUnit.getName());

                        returnValue = administrationUnitName.matches(regex);
                    }
                }
            }

            return returnValue;
        }
    }

}
