package net.fenvinex.spikeclient.webservices.dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spikeclient.webservices.Messages;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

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

/**
 * This dialog will be used to select the ChargeCategory
 * 
 */
public class SelectChargeCategoryDialog extends TitleAreaDialog {
  
  /**
   * The value for the currently selected ChargeCategory
   */
  private ChargeCategoryTO selectedChargeCategory;

  /**
   * The list of ChargeCategories to select from
   */
  private final List<ChargeCategoryTO> chargeCategories;
  
  /**
   * The AdministrationUnits by their id
   */
  private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

  /**
   * The list of active ViewFilters
   */
  private final List<ViewerFilter> viewFilters;
  
  /**
   * The title of the dialog
   */
  private String title;
  
  /**
   * The initial message of the dialog
   */
  private String message;
  
  /**
   * The initial error message of the dialog
   */
  private String errorMessage;
  
  /**
   * The text field used to filter
   */
  private Text filterTextField;
  
  /**
   * The TableViewer where the ChargeCategories are displayed
   */
  private TableViewer viewer;
  
  /**
   * The OK button
   */
  private Button okButton;
  
  /**
   * The listener associated to the UI components
   */
  private Listener modifyListener;

  /**
   * The adaptor used to get values from the active user interface
   */
  private UserInterfaceAdaptor selectDialogUIAdaptor;
  
  /**
   * The IStructuredContentProvider used for each ChargeCategory
   */
  private IStructuredContentProvider contentProvider;
  
  /**
   * The standard ChargeCategory specific ViewFilter
   */
  private ViewerFilter searchStringFilter;
  
  /**
   * The class constructor
   * 
   * @param parentShell The ChargeCategory parent Shell
   * @param title the initial Dialog title
   * @param message the initial Dialog message
   * @param errorMessage the initial Dialog error message
   */
  public SelectChargeCategoryDialog(Shell parentShell, String title, String message, String errorMessage) {
    super(parentShell);
    
    // These collections are created once and handed out by the getters. Callers fill them before
    // the dialog area is built.
    chargeCategories = new ArrayList<ChargeCategoryTO>();
    administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
    viewFilters = new ArrayList<ViewerFilter>();
    
    this.title = title;
    this.message = message;
    this.errorMessage = errorMessage;
    
    this.modifyListener = new ModifyListener(); 
    this.contentProvider = new TOListContentProvider();
    this.selectDialogUIAdaptor = new UserInterfaceAdaptor();
    this.searchStringFilter = new ChargeCategoryViewFilter();
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.TitleAreaDialog#create()
   */
  @Override
  public void create() {
    super.create();
    
    setTitle(title);
    setMessage(message);
    // The error message is set only when it is non-empty. The normal message is always set.
    if (errorMessage != null && errorMessage.length() > 0) {
      setErrorMessage(errorMessage);
    }
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    parent.getShell().setActive();
    
    //set up UI preferences    
    Composite composite = new Composite(parent, SWT.NONE);
    composite.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    composite.setLayout(layout);

    Label label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.webservices.chargeCategory.selectDialog.label.chargeCategory"));
    
    filterTextField = new Text(composite, SWT.BORDER);
    GridData gridData = new GridData();
    UIPreferencesUtil.apply(filterTextField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalSpan = 1;

    Composite viewerComposite = new Composite(composite, SWT.BORDER);
    viewerComposite.setBackground(composite.getBackground());
    gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = SWT.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = SWT.FILL;
    // Spans both grid columns, so the table sits under the label and the filter field.
    gridData.horizontalSpan = layout.numColumns;
    viewerComposite.setLayoutData(gridData);
        
    TableColumnLayout tableColumnLayout = new TableColumnLayout();
    viewerComposite.setLayout(tableColumnLayout);

    viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION);
    
    viewer.setContentProvider(contentProvider);
    viewer.setLabelProvider(new ChargeCategoryLabelProvider());
        
    viewer.getTable().setHeaderVisible(false);
    // ViewerComparator sorts by the text of the viewer's label provider, so rows are ordered by
    // description, ignoring case.
    viewer.setComparator(new ViewerComparator(new StringIgnoreCaseComparator()));    
    viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
    
    viewer.addDoubleClickListener(new DoubleClickListener());
    
    TableViewerColumn column = new TableViewerColumn(viewer,  SWT.NONE);
    column.setLabelProvider(new ChargeCategoryNameLabelProvider());
    // An equal share of the table width, with each column at least 50 pixels wide.
    tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 50));
    
    // The second column is created only when units were supplied before the dialog area is built.
    if (administrationUnitMap != null && !administrationUnitMap.isEmpty()) {
      column = new TableViewerColumn(viewer,  SWT.NONE);
      column.setLabelProvider(new AdmininstrationUnitNameLabelProvider());
      tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 50));
    }
    
    display();
    
    filterTextField.addListener(SWT.Modify, modifyListener);
    filterTextField.addKeyListener(new KeyListener());
    
    viewer.getTable().addListener(SWT.Selection, modifyListener);

    // Called with a null event, so only the validation below runs and the filter is not reapplied.
    // The OK button does not exist yet here, because the button bar is built after the dialog
    // area.
    modifyListener.handleEvent(null);    
    
    return composite;
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // Create the OK button and disable it until a ChargeCategory is selected
    okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    okButton.setEnabled(false);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    // This second validation enables OK once the button exists. The earlier run from
    // createDialogArea could not reach it.
    okButton.setEnabled(validate());
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
   */
  @Override
  protected Point getInitialSize() {

    // -1 is SWT.DEFAULT for both axes. Padding is added, width is at least 400, and height is kept
    // between 400 and 600. For example, a computed 300x700 becomes 325x740 and is clamped to
    // 400x600.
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
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  @Override
  protected void okPressed() {
    // The selection must be read before super.okPressed() closes the dialog and its widgets are
    // gone.
    selectedChargeCategory = selectDialogUIAdaptor.getChargeCategory();
    
    super.okPressed();
  }

  /**
   * Overriding the close method to remove all unnecessary listeners
   */
  @Override
  public boolean close() {
    // Listeners are detached before super.close() disposes the widgets, so no Modify or Selection
    // event reaches them during disposal.
    if (modifyListener != null) {
      filterTextField.removeListener(SWT.Modify, modifyListener);
      viewer.getTable().removeListener(SWT.Selection, modifyListener);
    }
    return super.close();
  }
  
  /**
   * @return the selectedChargeCategory
   */
  public ChargeCategoryTO getSelectedChargeCategory() {
    // Stays at the preset value if the dialog is cancelled. It is replaced only when OK is
    // pressed.
    return selectedChargeCategory;
  }

  /**
   * Set the selected ChargeCategory
   * 
   * @param selectedChargeCategory the selectedChargeCategory to set
   */
  public void setSelectedChargeCategory(ChargeCategoryTO selectedChargeCategory) {
    this.selectedChargeCategory = selectedChargeCategory;
  }

  /**
   * Get the List of ChargeCategories associated
   * 
   * @return the List of ChargeCategories associated
   */
  public List<ChargeCategoryTO> getChargeCategories() {
    return chargeCategories;
  }

  /**
   * Get the Map of the AdministrationUnits by their id.
   * 
   * @return the AdministrationUnitMap
   */
  public Map<Long, SimpleAdministrationUnitTOImpl> getAdministrationUnitMap() {
    return administrationUnitMap;
  }

  /**
   * Get the List of ViewFilters to be used by the Dialog
   * 
   * @return the List of ViewFilters
   */
  public List<ViewerFilter> getViewFilters() {
    return viewFilters;
  }

  /**
   * Load the values into the UI
   */
  private void display() {
    // The list outlives one opening of the dialog, so the search filter is added only once. It
    // also keeps any filters callers placed in getViewFilters().
    if (!viewFilters.contains(this.searchStringFilter)) {
      this.viewFilters.add(this.searchStringFilter);
    }
    
    // This replaces the filters set in createDialogArea, which ran before the search filter was in
    // the list.
    viewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));    
    viewer.setInput(chargeCategories);
    // Selects the preset category given through setSelectedChargeCategory. When none was given,
    // the first row is selected.
    selectDialogUIAdaptor.setChargeCategory(selectedChargeCategory);
  }
  
  /**
   * Validate the currently selected value so the OK button can be enabled 
   * @return true if the user selected a valid ChargeCategory
   */
  private boolean validate() {
    if (selectDialogUIAdaptor.getChargeCategory() == null) {
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.webservices.chargeCategory.selectDialog.check.chargeCategory"));
      return false;
    } else {
      setErrorMessage(null);
      return true;
    }
  }
  
  /**
   * Inner class to allow easy access for each UI component
   */
  class ModifyListener implements Listener {
    
    @Override
    public void handleEvent(Event event) {
      // Only edits in the filter field refresh the table. Table selection events skip this and
      // just revalidate.
      if (event != null && event.widget.equals(filterTextField)) {
        viewer.refresh();
        // After refiltering, the first visible row is selected again, so the selection never
        // points at a row that was filtered out. If no row remains, nothing is selected and
        // validation fails.
        selectDialogUIAdaptor.setChargeCategory(null);
      }
      
      boolean validated = validate();
      // This can be null on the first call, before createButtonsForButtonBar has run.
      if (okButton != null) {
        okButton.setEnabled(validated);
      }
    }
  }
  
  /**
   * The standard KeyListener used to handle user keystrokes. Basically means that if the up or down arrows
   *   are pressed while in the filter text field the focus is set to the table.
   */
  class KeyListener implements org.eclipse.swt.events.KeyListener {
    
    public void keyPressed(KeyEvent e) {
      // Arrow keys move focus into the table, so a filtered row can be picked from the keyboard.
      if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
        viewer.getTable().setFocus();
      }
    }
    
    public void keyReleased(KeyEvent e) {
    }
  }
  
  /**
   * The standard DoubleClickListener that simulates the OK button if the user double clicks on
   *  a ChargeCategory in the table view.
   */
  class DoubleClickListener implements IDoubleClickListener {
    
    public void doubleClick(DoubleClickEvent event) {
      // Double-click goes straight to okPressed without checking whether the OK button is enabled.
      okPressed();
    }
  }
  
  /**
   * User interface adaptor used to easily map and control UI components.  All values are retrieved from the UI components
   *    associated to the specific adaptor.
   */
  class UserInterfaceAdaptor {
        
    public String getFilterText() {
      return filterTextField.getText();
    }
    
    public void setFilterText(String value) {
      filterTextField.setText(value == null ? "" : value);
    }
    
    public ChargeCategoryTO getChargeCategory() {
      Object object = ((IStructuredSelection)viewer.getSelection()).getFirstElement();
      // instanceof is already false for null, so a missing selection yields null.
      ChargeCategoryTO returnValue = (object != null && object instanceof ChargeCategoryTO ? (ChargeCategoryTO)object : null);
      return returnValue;
    }
    
    public void setChargeCategory(ChargeCategoryTO value) {
      if (value == null) {
        // A null value falls back to the first row in the viewer's sorted and filtered order. When
        // the table is empty, the value stays null.
        value = (ChargeCategoryTO)viewer.getElementAt(0);
      }
      // true reveals the row, scrolling it into view.
      viewer.setSelection(value == null ? null : new StructuredSelection(value), true);
    }
  }

  /**
   * Basic filter used to filter by the ChargeCategory description
   */
  class ChargeCategoryViewFilter extends ViewerFilter {

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
      boolean returnValue = false;
      
      if (element != null && element instanceof ChargeCategoryTO) {
        ChargeCategoryTO chargeCategory = (ChargeCategoryTO)element;
        if (chargeCategory != null) {
          // Pattern.quote makes the typed text literal, so characters like "." or "(" are not read
          // as regex. (?i) with .* on both sides gives a case-insensitive substring match. For
          // example, "fee" matches "Annual Fee", and empty text matches every row.
          String regex = "(?i).*"+Pattern.quote(selectDialogUIAdaptor.getFilterText())+".*";
          // The concatenation avoids a NullPointerException on a null description. Such a row is
          // then matched against the text "null".
          String chargeCategoryName = ""+ chargeCategory.getDescription();
          returnValue = chargeCategoryName.matches(regex);
        }
      }
      
      return returnValue;
    }
    
  }
  
  class ChargeCategoryLabelProvider extends LabelProvider {

    @Override
    public Image getImage(Object element) {
      return null;
    }

    @Override
    public String getText(Object element) {
      String returnValue = "";
      
      if (element != null && element instanceof ChargeCategoryTO) {
        ChargeCategoryTO chargeCategory = (ChargeCategoryTO)element;        
        if (chargeCategory != null) {
          returnValue = chargeCategory.getDescription();
        }
      }
      
      return returnValue;
    }    
  }
  
  /**
   * This is the ColumnLabelProvider used for a standard ChargeCategory name
   */
  private class ChargeCategoryNameLabelProvider extends ColumnLabelProvider {

    public ChargeCategoryNameLabelProvider() {      
      super();
    }

    public String getText(Object element) {
      String returnValue = "";
      if (element instanceof ChargeCategoryTO) {
        ChargeCategoryTO chargeCategory = (ChargeCategoryTO)element;
        returnValue = chargeCategory.getDescription();
      }
      return returnValue;
    }

  }
  
  /**
   * This is the ColumnLabelProvider used to display the name of the AdministrationUnit associated to
   * the specific ChargeCategory.
   */
  private class AdmininstrationUnitNameLabelProvider extends ColumnLabelProvider {

    public AdmininstrationUnitNameLabelProvider() {      
      super();
    }
    
    public Font getFont(Object element) {
      return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
    }
    
    public Color getForeground(Object element) {
      return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
    }
    
    public String getText(Object element) {
      String returnValue = "";
      
      if (element instanceof ChargeCategoryTO) {
        ChargeCategoryTO charge = (ChargeCategoryTO)element;
        // Names are shown only when more than one unit is known. With a single unit the column
        // exists but stays blank.
        if (administrationUnitMap.size() > 1) {
          SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(charge.getAdministrationUnitId());
          if (administrationUnit != null) {
            returnValue = administrationUnit.getName();
          }
        }        
      }
      return returnValue;
    }
    
  }

}
