/*
 * A modal dialog for choosing one child from a list. The list is narrowed by typed text and by a
 * status combo offering "any" or "active only", and a new child can be created from inside the
 * dialog. The constructor prepares the providers, filters and status map. createDialogArea builds
 * the controls and calls display(), which fetches the active child ids, installs the filters,
 * sorts the children and makes an initial selection. ModifyListener routes text, table and combo
 * changes through one handler that rebuilds the filters and re-validates OK. OK stores the table
 * selection in selectedChild, while the create path runs CreateChildAction and stores the new
 * child in both createdChild and selectedChild.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.common.ui.filters.RegexViewerFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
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

public class SelectChildDialog extends TitleAreaDialog {

  /**
   * Status ids double as keys of childStatusMap and as the combo's elements: STATUS_ANY_ID shows
   * every child, while STATUS_ACTIVE_ID adds activeChildFilter to the table.
   */
  public static final Long STATUS_ANY_ID = Long.valueOf(1L);
  public static final Long STATUS_ACTIVE_ID = Long.valueOf(2L);

  private SimpleChildTOImpl selectedChild;
  // This would be returned if the user has confirmed creation of a child
  private SimpleChildTOImpl createdChild;
  /**
   * Read only by display() to choose the initial combo value, with null falling back to
   * STATUS_ANY_ID; the dialog itself only changes it through the setter.
   */
  private Long selectedChildStatus;

  /**
   * A Boolean, so null is possible; every check uses Boolean.TRUE.equals, which treats null like
   * false. createButtonsForButtonBar reads it once while building the buttons, so it has to be set
   * before the dialog is created.
   */
  private Boolean createChildEnabled = false;

  /**
   * display() reads whatever this list holds at that moment, replaces it with a sorted copy and
   * makes that copy the table input.
   */
  private List<SimpleChildTOImpl> children = new ArrayList<SimpleChildTOImpl>();

  /**
   * Mirrors the filters installed on childViewer; the contains checks before each add keep the
   * search filter and the active filter in it at most once.
   */
  private final List<ViewerFilter> viewFilters = new ArrayList<ViewerFilter>();

  /**
   * Maps status id to its localized label; its key set is the combo input and the same map is
   * handed to childStatusLabelProvider for the text shown per entry.
   */
  private final Map<Long, String> childStatusMap;

  // Image
  private Image dialogImage = null;

  // Dialog header strings
  private String title;
  private String message;
  private String errorMessage;

  // Dialog controls
  private Text filterTextField;
  private TableViewer childViewer;
  private Label childStatusLabel;
  private ComboViewer childStatusViewer;
  private final ChildStatusLabelProvider childStatusLabelProvider;
  private Button okButton;
  private Button createChildButton;

  /**
   * One instance is registered on the text Modify event, the table Selection event and the combo
   * selection-changed event, and close() removes it from all three.
   */
  private ModifyListener modifyListener;
  private UserInterfaceAdaptor selectDialogUIAdaptor;

  // Viewer sorting, filtering and content providing
  private IStructuredContentProvider contentProvider;
  /**
   * Only the combo gets this comparator; the table order comes from the name sort done in
   * display().
   */
  private final ViewerComparator viewerComparator;
  private SearchStringViewerFilter searchStringFilter;
  private ChildFilter activeChildFilter;

  /**
   * The status map is filled at the end of construction, so it is ready before createDialogArea
   * calls display() and uses its key set as combo input.
   */
  public SelectChildDialog(Shell parentshell, String title, String message, String errorMessage) {
    super(parentshell);
    this.title = title;
    this.message = message;
    this.errorMessage = errorMessage;

    this.childStatusMap = new HashMap<Long, String>();
    this.childStatusLabelProvider = new ChildStatusLabelProvider();
    this.childStatusLabelProvider.setLookupMap(this.childStatusMap);
    this.modifyListener = new ModifyListener();

    this.contentProvider = new TOListContentProvider();

    this.viewerComparator =
        new ViewerComparator(new StringIgnoreCaseComparator());

    this.selectDialogUIAdaptor = new SelectChildDialog.UserInterfaceAdaptor();

    this.searchStringFilter = new SearchStringViewerFilter();
    this.activeChildFilter = new ChildFilter();

    loadChildStatusMap();
  }

  /**
   * Clearing first means a repeated call ends with exactly the two status entries.
   */
  private void loadChildStatusMap() {
    childStatusMap.clear();
    childStatusMap.put(
        STATUS_ANY_ID,
        Messages.getString("net.fenvinex.spikeclient.core.children.status.any"));
    childStatusMap.put(
        STATUS_ACTIVE_ID,
        Messages.getString("net.fenvinex.spikeclient.core.children.status.active"));
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#create()
   */
  @Override
  public void create() {
    // super.create() builds the shell, dialog area and button bar, so the title area exists only
    // after it returns. The error text given to the constructor is applied only when non-empty;
    // otherwise any message set by validate() while the buttons were built stays visible.
    super.create();

    setTitle(title);
    setMessage(message);
    if (errorMessage != null && errorMessage.length() > 0) {
      setErrorMessage(errorMessage);
    }
    if (dialogImage == null) {
      dialogImage =
          Activator.getDefault().getImageRegistry().get("Blank.png");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
   * .Composite)
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    parent.getShell().setActive();

    Composite composite = new Composite(parent, SWT.NONE);
    composite.setLayoutData(new GridData(GridData.FILL_BOTH));

    GridLayout layout = new GridLayout();
    // Two columns give one label and value pair per row; the table below spans both columns.
    layout.numColumns = 2;
    composite.setLayout(layout);

    Label label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(
        label,
        new GridData(),
        UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    label.setText(Messages.getString(
        "net.fenvinex.spikeclient.core.children.selectDialog.label.child"));

    filterTextField = new Text(composite, SWT.BORDER);
    GridData gridData = new GridData();
    UIPreferencesUtil.apply(
        filterTextField,
        gridData,
        UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalSpan = 1;

    childStatusLabel = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(
        childStatusLabel,
        new GridData(),
        UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    childStatusLabel.setText(Messages.getString(
        "net.fenvinex.spikeclient.core.children.selectDialog.label.status"));

    childStatusViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
    gridData = new GridData();
    UIPreferencesUtil.apply(
        childStatusViewer.getCombo(),
        gridData,
        UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    childStatusViewer.setContentProvider(this.contentProvider);
    childStatusViewer.setLabelProvider(this.childStatusLabelProvider);
    childStatusViewer.setComparator(viewerComparator);
    gridData.widthHint = 200;

    /*
     * We create a composite here to contain the viewer.
     */
    Composite viewerComposite = new Composite(composite, SWT.BORDER);
    viewerComposite.setBackground(composite.getBackground());

    gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.horizontalAlignment = SWT.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = SWT.FILL;
    gridData.horizontalSpan = layout.numColumns;

    viewerComposite.setLayoutData(gridData);
    // The table sits alone in its own composite so that TableColumnLayout can size the single
    // column to the composite's width.
    TableColumnLayout tableColumnLayout = new TableColumnLayout();
    viewerComposite.setLayout(tableColumnLayout);

    // SWT.VIRTUAL lets the table create items on demand, and FULL_SELECTION highlights the whole
    // row.
    childViewer =
        new TableViewer(viewerComposite, SWT.VIRTUAL | SWT.FULL_SELECTION);
    childViewer.setContentProvider(this.contentProvider);
    // With a single owner-drawn column, a header adds nothing.
    childViewer.getTable().setHeaderVisible(false);
    childViewer.addDoubleClickListener(new DoubleClickListener());

    TableViewerColumn nameViewer =
        new TableViewerColumn(this.childViewer, SWT.NONE);
    nameViewer.setLabelProvider(new ChildLabelProvider());
    // Weight 100 with a minimum of 100 pixels; as the only column it takes the full width.
    ColumnWeightData columnLayoutData = new ColumnWeightData(100, 100);
    tableColumnLayout.setColumnData(nameViewer.getColumn(), columnLayoutData);

    /*
     * Add the listeners on the text and viewer.
     */
    filterTextField.addListener(SWT.Modify, modifyListener);
    filterTextField.addKeyListener(new KeyListener());
    childViewer.getTable().addListener(SWT.Selection, modifyListener);
    childStatusViewer.addSelectionChangedListener(modifyListener);
    // Get the content for the viewer, setInput will call getElements in the
    // contentProvider
    display();

    return composite;
  }

  /**
   * Creates the button bar buttons. The OK button is only enabled while a
   * child is selected.
   */
  protected void createButtonsForButtonBar(Composite parent) {
    // When creation is enabled, a create button with NO_ID goes first. createButton already adds a
    // grid column for it, so numColumns++ makes room for the spacer label, which takes the spare
    // width and pushes OK and Cancel to the right.
    if (Boolean.TRUE.equals(this.createChildEnabled)) {
      parent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
      createChildButton =
          createButton(
              parent,
              IDialogConstants.NO_ID,
              Messages.getString("net.fenvinex.spikeclient.core.children.selectDialog.action.createChild"),
              false);
      // display() has already run, so the combo holds its initial status and the button starts
      // visible only for "any".
      boolean showCreateChild =
          STATUS_ANY_ID.equals(this.selectDialogUIAdaptor.getChildStatusId());
      createChildButton.setVisible(showCreateChild);
      Label spacer = new Label(parent, SWT.NONE);
      spacer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
      GridLayout layout = (GridLayout) parent.getLayout();
      layout.numColumns++;
      layout.makeColumnsEqualWidth = false;
    }
    okButton =
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    okButton.setEnabled(false);
    createButton(
        parent,
        IDialogConstants.CANCEL_ID,
        IDialogConstants.CANCEL_LABEL,
        false);

    // OK stays disabled unless display() left a row selected; for example an empty list leaves no
    // selection, validate() fails and its error message is shown.
    okButton.setEnabled(validate());
  }

  @Override
  protected void buttonPressed(int buttonId) {
    // The base handler deals only with OK and Cancel, so NO_ID falls through to the create branch
    // below.
    super.buttonPressed(buttonId);

    if (buttonId == IDialogConstants.NO_ID) {
      CreateChildAction createChildAction = new CreateChildAction();
      createChildAction.run();
      if (this.createdChild != null) {
        // Calls the base okPressed directly, bypassing this class's override, so selectedChild
        // keeps the newly created child instead of being overwritten with the table selection.
        super.okPressed();
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.window.Window#getInitialSize()
   */
  @Override
  protected Point getInitialSize() {
    // Natural size plus a margin, clamped to 400 to 600 pixels high and at least 400 wide; for
    // example a 300 by 700 content becomes 325 by 740 and then 400 by 600.
    Point point = getContents().computeSize(-1, -1);
    point.x += 25;
    point.y += 40;
    if (point.x < 400)
      point.x = 400;
    if (point.y < 400)
      point.y = 400;
    if (point.y > 600)
      point.y = 600;
    return point;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  @Override
  protected void okPressed() {
    // The selection must be read before super.okPressed() closes the dialog and disposes the
    // table.
    this.selectedChild = this.selectDialogUIAdaptor.getChild();
    super.okPressed();
  }

  /**
   * Remove the listeners before closing.
   */
  @Override
  public boolean close() {

    // Detaches the shared listener from all three controls before super.close() disposes the
    // shell.
    if (modifyListener != null) {
      filterTextField.removeListener(SWT.Modify, modifyListener);
      childViewer.getTable().removeListener(SWT.Selection, modifyListener);
      childStatusViewer.removeSelectionChangedListener(modifyListener);
    }

    return super.close();
  }

  /**
   * @return the selectedChild
   */
  public SimpleChildTOImpl getSelectedChild() {
    return this.selectedChild;
  }

  /**
   * @param selectedChild
   *          the selectedChild to set
   */
  public void setSelectedChild(SimpleChildTOImpl selectedChild) {
    this.selectedChild = selectedChild;
  }

  /**
   * @return the children
   */
  public List<SimpleChildTOImpl> getChildren() {
    // Returns the live list; before display() it is the list that will be shown, and after
    // display() it is the sorted replacement.
    return this.children;
  }

  /**
   * @return the viewFilters
   */
  public List<ViewerFilter> getViewFilters() {
    // Returns the live list; filters a caller adds before the dialog opens are installed together
    // with the search filter by display().
    return viewFilters;
  }

  /**
   * @return the selectedChildStatus
   */
  public Long getSelectedChildStatus() {
    return this.selectedChildStatus;
  }

  /**
   * @param selectedChildStatus
   *          the selectedChildStatus to set
   */
  public void setSelectedChildStatus(Long selectedChildStatus) {
    this.selectedChildStatus = selectedChildStatus;
  }

  public Boolean getCreateChildEnabled() {
    return this.createChildEnabled;
  }

  public void setCreateChildEnabled(Boolean createChildEnabled) {
    this.createChildEnabled = createChildEnabled;
  }

  public SimpleChildTOImpl getCreatedChild() {
    return this.createdChild;
  }

  /**
   * Display the contents in the viewer.
   */
  private void display() {

    // Active ids are fetched once per display() call, so the "active" filter reflects the state at
    // the moment the dialog was built.
    SpikeWSClient webserviceClient =
        net.fenvinex.spikeclient.webservices.Activator.getDefault()
            .getClient();
    Set<Long> activeChildIds = webserviceClient.getActiveChildIds();
    this.activeChildFilter.setChildIds(activeChildIds);

    // Sync up with all bindings
    if (this.viewFilters.contains(this.searchStringFilter) == false) {
      this.viewFilters.add(this.searchStringFilter);
    }
    // The combo shows the status ids and labels them through childStatusLabelProvider.
    childStatusViewer.setInput(this.childStatusMap != null
        ? this.childStatusMap.keySet()
        : null);
    // Selecting a status fires ModifyListener, so a preset of STATUS_ACTIVE_ID already adds
    // activeChildFilter to viewFilters before the next line installs the whole list on the table.
    if (this.selectedChildStatus == null) {
      this.selectDialogUIAdaptor.setChildStatusId(STATUS_ANY_ID);
    } else {
      this.selectDialogUIAdaptor.setChildStatusId(this.selectedChildStatus);
    }
    this.childViewer.setFilters(viewFilters.toArray(new ViewerFilter[viewFilters.size()]));
    // Sorts by display name, ignoring case, by pairing each child with its name, sorting the pairs
    // and unwrapping them; "bob" and "Alice" come out as Alice, bob. The sort is stable, so equal
    // names keep their original order.
    this.children =
        this.children
            .stream()
            .map(p -> new Object[] { p.getDisplayName(), p })
            .sorted((o1, o2) -> ((String) o1[0]).compareToIgnoreCase((String) o2[0]))
            .map(o -> (SimpleChildTOImpl) o[1])
            .collect(Collectors.toList());
    this.childViewer.setInput(this.children);
    // A null selectedChild selects the first visible row, through setChild.
    this.selectDialogUIAdaptor.setChild(this.selectedChild);
    // The create button exists only after the button bar is built, which happens after this
    // method, so this call has no effect here; createButtonsForButtonBar sets the first visibility
    // itself.
    boolean showCreateChild =
        Boolean.TRUE.equals(createChildEnabled)
            && STATUS_ANY_ID.equals(this.selectDialogUIAdaptor.getChildStatusId());
    this.selectDialogUIAdaptor.showCreateChild(showCreateChild);
  }

  /**
   * Validate the userInput.
   * 
   * @return boolean
   */
  private boolean validate() {

    // A valid state means exactly one thing: a child is selected in the table; the error line says
    // so until one is.
    if (this.selectDialogUIAdaptor.getChild() == null) {
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.selectDialog.check.child"));
      return false;
    }

    setErrorMessage(null);
    return true;
  }

  /**
   * ModifyListener for the filter text, child viewer and status combo
   * controls.
   */
  class ModifyListener implements Listener, ISelectionChangedListener {
    /**
     * Turns a combo selection change into a synthetic SWT.Modify event whose widget is the combo,
     * so that text, table and combo changes share the single handleEvent path.
     */
    @Override
    public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
      Event event = null;

      if (selectionChangedEvent.getSource() instanceof ComboViewer) {
        ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
        Object o = null;

        try {
          // getCCombo is tried first and any exception is swallowed; a viewer built on a plain
          // Combo then falls back to getCombo, and handleEvent compares against that Combo.
          o = viewer.getCCombo();
        } catch (Exception e) {
        }

        // A Combo based viewer has no CCombo
        if (o == null) {
          try {
            o = viewer.getCombo();
          } catch (Exception e) {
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

    /**
     * A table selection event matches neither branch below and only re-runs validation.
     */
    public void handleEvent(Event event) {
      if (event != null) {
        if (event.widget.equals(SelectChildDialog.this.filterTextField)) {
          // Builds a case-insensitive contains match. Typing "ann" gives "(?i).*ann.*", which
          // matches a child tested as "Lee Hanna" (last name, space, first names). The text goes
          // in quoted, so characters such as "." or "*" match literally.
          String regex =
              "(?i).*"
                  + Pattern.quote(SelectChildDialog.this.selectDialogUIAdaptor
                      .getFilterText()) + ".*";
          // refresh(false) re-applies the filters without updating existing labels.
          SelectChildDialog.this.searchStringFilter.setRegexPattern(regex);
          SelectChildDialog.this.childViewer.refresh(false);
          // Reset the selection to the first visible element
          SelectChildDialog.this.selectDialogUIAdaptor.setChild(null);
        }

        if (event.widget.equals(SelectChildDialog.this.childStatusViewer.getCombo())) {
          Long childStatusId =
              SelectChildDialog.this.selectDialogUIAdaptor
                  .getChildStatusId();

          // Adds the active filter only if it is missing, so choosing "active" again changes
          // nothing; the create button is hidden whenever the active filter is added.
          if (STATUS_ACTIVE_ID.equals(childStatusId)) {
            // When set to be active only, add the active only status filter
            if (SelectChildDialog.this.viewFilters.contains(SelectChildDialog.this.activeChildFilter) == false) {
              SelectChildDialog.this.viewFilters.add(SelectChildDialog.this.activeChildFilter);
              SelectChildDialog.this.childViewer
                  .addFilter(SelectChildDialog.this.activeChildFilter);
              SelectChildDialog.this.childViewer.refresh(false);
              SelectChildDialog.this.selectDialogUIAdaptor
                  .showCreateChild(false);
            }
          } else {
            // When set to be any, remove the active only status filter
            if (SelectChildDialog.this.viewFilters.contains(SelectChildDialog.this.activeChildFilter) == true) {
              SelectChildDialog.this.viewFilters.remove(SelectChildDialog.this.activeChildFilter);
              SelectChildDialog.this.childViewer
                  .removeFilter(SelectChildDialog.this.activeChildFilter);
              SelectChildDialog.this.childViewer.refresh(false);
            }
            // Runs on every switch to "any", even when no filter was removed, and shows the create
            // button only when creation is enabled.
            SelectChildDialog.this.selectDialogUIAdaptor
                .showCreateChild(Boolean.TRUE.equals(SelectChildDialog.this.createChildEnabled));
          }
        }
      }

      // Runs for every event, so a table click enables OK and clears the error line, and a filter
      // that leaves no selection disables OK.
      boolean validated = validate();
      if (okButton != null && !okButton.isDisposed()) {
        okButton.setEnabled(validated);
      }
    }
  }

  /**
   * KeyListener for the filterTextField control.
   */
  class KeyListener implements org.eclipse.swt.events.KeyListener {
    @Override
    public void keyPressed(KeyEvent e) {
      // Up and down arrows in the filter box move focus to the table so that rows can be chosen
      // from the keyboard.
      if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
        childViewer.getTable().setFocus();
      }
    }

    @Override
    public void keyReleased(KeyEvent e) {
      // Do nothing
    }
  }

  /**
   * DoubleClickListener for the childViewer control.
   */
  class DoubleClickListener implements IDoubleClickListener {
    public void doubleClick(DoubleClickEvent event) {
      // Closes through the same override as the OK button, so the double-clicked row becomes
      // selectedChild.
      okPressed();
    }
  }

  /**
   * Reads and writes the values of the dialog controls.
   */
  class UserInterfaceAdaptor {
    /**
     * Lock the status dropdown as specified.
     * 
     * @param lockChildStatus
     *          true to lock the control, false to unlock
     */
    public void lockChildStatus(boolean lockChildStatus) {
      childStatusViewer.getCombo().setEnabled(!lockChildStatus);
    }

    /**
     * Get the child status currently selected in the dialog.
     * 
     * @return the selected status id, or null
     */
    public Long getChildStatusId() {
      // Returns the combo's first selected element only when it is a Long; an empty selection
      // gives null.
      Object selection =
          ((IStructuredSelection) childStatusViewer.getSelection()).getFirstElement();
      Long returnValue =
          selection != null && selection instanceof Long ?
              (Long) selection :
              null;

      return returnValue;
    }

    /**
     * Set the selected child status on the dialog.
     * 
     * @param newValue
     */
    public void setChildStatusId(Long newValue) {
      // Passing true also reveals the selected entry; a null id clears the selection.
      childStatusViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
    }

    /**
     * Get the current value in the filter text field.
     * 
     * @return String
     */
    public String getFilterText() {
      return filterTextField.getText();
    }

    /**
     * Set the value into the filter text edit control.
     * 
     * @param value
     *          to set the filter text to
     */
    public void setFilterText(String value) {
      filterTextField.setText(value == null ? "" : value);
    }

    /**
     * Get the child currently selected in the viewer.
     * 
     * @return SimpleChildTOImpl
     */
    public SimpleChildTOImpl getChild() {
      // Returns the first selected row when it is a SimpleChildTOImpl, otherwise null.
      Object selection =
          ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
      SimpleChildTOImpl returnValue =
          selection != null && selection instanceof SimpleChildTOImpl ?
              (SimpleChildTOImpl) selection :
              null;

      return returnValue;
    }

    /**
     * Select the specified child in the viewer.
     * 
     * @param value
     *          to select, or null to select the first element
     */
    public void setChild(SimpleChildTOImpl value) {
      if (value == null) {
        // getElementAt(0) gives the first row left after filtering; in an empty table it is null,
        // so the selection is cleared.
        value = (SimpleChildTOImpl) childViewer.getElementAt(0);
      }
      childViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
    }

    public void showCreateChild(Boolean show) {
      // The button exists only when creation is enabled and the button bar has already been built.
      if (createChildButton != null) {
        createChildButton.setVisible(show);
      }
    }
  }

  /**
   * Matches the filter text against a child's name; rows that are not SimpleChildTOImpl never
   * pass.
   */
  class SearchStringViewerFilter extends RegexViewerFilter {
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
      boolean returnValue = false;

      if (element != null && element instanceof SimpleChildTOImpl) {
        SimpleChildTOImpl child = (SimpleChildTOImpl) element;
        if (child != null) {
          // The matched text is last name, a space, then first names, for example "Lee Hanna";
          // this differs from the display name used for sorting and drawing.
          String childName =
              child.getLastName() + ' ' + child.getFirstNames();
          returnValue = patternMatches(childName);
        }
      }
      return returnValue;
    }
  }

  /**
   * Draws each row as two lines, the display name and then the birth date with the age, inside one
   * custom-measured row.
   */
  private static class ChildLabelProvider extends OwnerDrawLabelProvider {

    @Override
    protected void measure(Event event, Object element) {
      // Row height is 2.5 font heights, for example 40 pixels for a 16-pixel font; this leaves
      // room for lines drawn at 0.25 and 1.25 font heights, 4 and 20 pixels.
      event.height =
          Double.valueOf(event.gc.getFontMetrics().getHeight()
              * Double.valueOf(2.5d).doubleValue()).intValue();
    }

    @Override
    protected void paint(Event event, Object element) {

      SimpleChildTOImpl child =
          element instanceof SimpleChildTOImpl ?
              (SimpleChildTOImpl) element :
              null;

      if (child != null) {

        Rectangle columnBounds = ((TableItem) event.item).getBounds(event.index);
        int fontHeight = event.gc.getFontMetrics().getHeight();

        String primaryDetails = child.getDisplayName();
        String secondaryDetails = "";
        if (child.getDateOfBirth() != null) {
          LocalDate dob =
              child.getDateOfBirth()
                  .toGregorianCalendar()
                  .toZonedDateTime()
                  .toLocalDate();
          // Counts complete months up to today and splits them into years and months; for example
          // 27 months gives 2 years and 3 months.
          long ageMonths = ChronoUnit.MONTHS.between(dob, LocalDate.now());
          long years = ageMonths / 12;
          long months = ageMonths % 12;
          // The LONG style follows the default locale's date format.
          String dobString =
              dob.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG));
          String ageDescription;
          // A birth date in the future gives negative months, and any date less than one full
          // month ago gives zero months and lands in the next case.
          if (years < 0 || months < 0) {
            ageDescription = "Not born";
          } else if (years == 0 && months == 0) {
            ageDescription = "Born today";
          } else {
            // Each part appears only when non-zero, with a singular or plural unit; 12 months
            // gives "1 yr", 1 month gives "1 mth", and 14 months gives "1 yr 2 mths".
            ageDescription =
                ((years == 1 ? (years + " yr ") : "")
                    + (years > 1 ? (years + " yrs ") : "")
                    + (months == 1 ? (months + " mth") : "")
                    + (months > 1 ? (months + " mths") : "")).trim();
          }
          secondaryDetails +=
              dobString + " (" + ageDescription + ")";
        }
        // The secondary line is empty only when no date of birth is set.
        if (secondaryDetails.isEmpty()) {
          secondaryDetails = "No date of birth recorded";
        }
        event.gc.drawText(
            primaryDetails,
            columnBounds.x + 10,
            columnBounds.y + Math.round(fontHeight * 0.25f),
            true);

        /*
         * We draw the additional details with a grey font, unless the row is
         * selected.
         */
        if ((event.detail & SWT.SELECTED) == 0) {
          event.gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
        }
        event.gc.drawText(
            secondaryDetails,
            columnBounds.x + 10,
            columnBounds.y + Math.round(fontHeight * 1.25f),
            true);
      }
    }

    @Override
    protected void erase(Event event, Object element) {
    }

    @Override
    public boolean useNativeToolTip(Object object) {
      return true;
    }

  }

  /**
   * Labels the combo's status ids with text from the shared lookup map.
   */
  private class ChildStatusLabelProvider extends
      AbstractLookupMapLabelProvider<Long, String> {

    /**
     * Default constructor for the ChildStatusLabelProvider class.
     */
    public ChildStatusLabelProvider() {
      super();
    }

    @Override
    protected Long getLookupKey(Object element) {
      // Anything other than a Long yields a null lookup key.
      return element instanceof Long ? (Long) element : null;
    }

    @Override
    protected String getValueText(String value) {
      return value;
    }
  }

  /**
   * Opens the child edit dialog, creates the entered child through the web service, and on success
   * loads it back as the dialog's created and selected child.
   */
  class CreateChildAction extends RepeatableAction {
    ChildTO child;

    /**
     * @param text
     */
    public CreateChildAction(String text) {
      super(text);
    }

    public CreateChildAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.children.selectDialog.action.createChild"));
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.selectDialog.action.createChild.error"));
    }

    @Override
    protected void preRepeatableRun(IStatus status) {
      // Each run starts from an empty ChildTO.
      child = new ChildTO();
    }

    @Override
    protected void repeatableRun(IStatus status) throws Exception {

      // The default
      getStatusAdapter().setStatus(Status.CANCEL_STATUS);
      showDialogOnError(true);

      // When the status passed in is an error, the action's error text and the exception message,
      // joined by a comma, become the edit dialog's error line.
      if (child != null && status.getSeverity() != IStatus.CANCEL) {
        String dialogErrorMessage = null;
        if (status.getSeverity() == IStatus.ERROR) {
          String errorMessage = getErrorMessage();
          String reason =
              status.getException() == null ?
                  "" :
                  (", " + status.getException().getMessage());
          dialogErrorMessage = errorMessage + reason;
        }
        ChildEditDialog dialog =
            new ChildEditDialog(
                Display.getDefault().getActiveShell(),
                Messages.getString("net.fenvinex.spikeclient.core.actions.createChildAction.dialog.title"),
                Messages.getString("net.fenvinex.spikeclient.core.actions.createChildAction.dialog.description"),
                dialogErrorMessage);
        dialog.setBlockOnOpen(true);
        dialog.setChild(child);
        if (dialog.open() == Window.OK) {
          showDialogOnError(false);
          SpikeWSClient webserviceClient =
              net.fenvinex.spikeclient.webservices.Activator.getDefault()
                  .getClient();
          child = dialog.getChild();
          // The new id returned by the service is stored on the child so that postRepeatableRun
          // can load its summary.
          Long childId = webserviceClient.createChild(child);
          child.setId(childId);
          getStatusAdapter().setStatus(Status.OK_STATUS);
        } else {
          // Closing the edit dialog without OK leaves a cancel status, so postRepeatableRun stores
          // nothing and createdChild stays null.
          getStatusAdapter().setStatus(Status.CANCEL_STATUS);
        }
      }
    }

    @Override
    protected void postRepeatableRun(IStatus status) {
      // Only an OK status loads the created child back from the service; a null id or a null
      // result leaves createdChild null, which buttonPressed checks before closing.
      if (status != null && status.getSeverity() == IStatus.OK) {
        // Return the created child
        SpikeWSClient webserviceClient =
            net.fenvinex.spikeclient.webservices.Activator.getDefault()
                .getClient();
        SimpleChildTO simpleChild =
            child.getId() == null ? null :
                webserviceClient
                .getSimpleChildTO(child.getId());
        SelectChildDialog.this.createdChild =
            simpleChild == null ? null : new SimpleChildTOImpl(simpleChild);
        // The created child is the same as the selected child
        SelectChildDialog.this.selectedChild = SelectChildDialog.this.createdChild;
      }
    }
  }

}
