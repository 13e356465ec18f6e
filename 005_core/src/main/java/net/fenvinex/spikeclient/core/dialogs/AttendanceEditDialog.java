/*
 * Edits a single AttendanceTO in a JFace title-area dialog. The caller calls setAttendance, which
 * loads unit, child and group maps through SpikeWSClient, sets the flags, and then opens the
 * dialog. createDialogArea builds the widgets, and display() copies the attendance into them
 * through AttendanceUIAdaptor. One shared ModifyListener re-validates after every input change and
 * sets the OK state; when the unit combo changes, it also reloads that unit's child ids and
 * re-filters the child and group combos. okPressed writes the widget values back into the same
 * AttendanceTO, which getAttendance returns, so setAttendance and the setters must run before the
 * dialog is opened.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.ChildFilter;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class AttendanceEditDialog
extends TitleAreaDialog {

  /**
   * Edited in place. It starts as an empty AttendanceTO, so getAttendance is never null, and
   * setAttendance replaces it. okPressed writes the user's choices into whichever instance is
   * held.
   */
  private AttendanceTO attendance;
  /**
   * When false, administrationUnitViewer is never created, so every use of it is guarded by this
   * flag. setAttendance forces it false when fewer than two units load.
   */
  private boolean showAdministrationUnit = true;
  /**
   * Decides both whether the CCMS heading and checkboxes are shown and whether okPressed copies
   * preschool and onsite back to the attendance.
   */
  private boolean showCcms = false;
  /**
   * The three fix flags are read only in display(), where they disable the matching combo and its
   * select button.
   */
  private boolean fixAdministrationUnit = false;
  private boolean fixChild = false;
  private boolean fixGroup = false;
  /**
   * Holds the unit preset by the caller. AttendanceUIAdaptor.setAdministrationUnitId overwrites it
   * with the resolved unit, and it is the unit reported whenever the unit combo is hidden.
   */
  private Long administrationUnitId = null;

  /**
   * Each map is keyed by id and replaced whole by its load method. The key sets become combo
   * inputs, and the label providers look names up here.
   */
  private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
  private Map<Long, SimpleChildTOImpl> childrenMap = new HashMap<Long, SimpleChildTOImpl>();
  private Map<Long, SimpleGroupTOImpl> groupsMap = new HashMap<Long, SimpleGroupTOImpl>();
  /**
   * Ids of the children of the currently selected unit, handed to childAdminUnitFilter. The set is
   * empty when no unit is selected.
   */
  private Set<Long> administrationUnitChildIds = new HashSet<Long>();

  private String title;
  private String message;
  private String errorMessage;

  private ComboViewer administrationUnitViewer;
  private ComboViewer childViewer;
  private Button selectChildButton;
  private ComboViewer groupViewer;
  private Button selectGroupButton;
  private DateTime startDateField;
  private DateTime startTimeField;
  private DateTime endDateField;
  private DateTime endTimeField;

  private Label ccmsHeadingLabel;
  private Button ccmsPreschoolField;
  private Button ccmsOffsiteField;

  private Button okButton;
  /**
   * One listener instance serves every input widget. close() removes it from the same widgets it
   * was added to.
   */
  private Listener modifyListener;

  private AttendanceUIAdaptor attendanceUIAdaptor;
  private IStructuredContentProvider contentProvider;
  private Action selectChildAction;
  private Action selectGroupAction;

  /**
   * Both filters are shared between the combos and the select dialogs, so a dialog shows the same
   * unit-restricted subset as its combo.
   */
  private GroupAdminUnitFilter groupAdminUnitFilter;
  private ChildFilter childAdminUnitFilter;

  /**
   * Builds the helpers only; no widget exists yet, so display() and the adaptor cannot run until
   * createDialogArea.
   */
  public AttendanceEditDialog(Shell parentshell, String title, String message, String errorMessage) {
    super(parentshell);
    this.title = title;
    this.message = message;
    this.errorMessage = errorMessage;
    this.modifyListener = new ModifyListener();
    this.contentProvider = new TOListContentProvider();
    this.attendanceUIAdaptor = new AttendanceUIAdaptor();
    this.selectChildAction = new SelectChildAction();
    this.selectGroupAction = new SelectGroupAction();
    this.groupAdminUnitFilter = new GroupAdminUnitFilter();
    this.childAdminUnitFilter = new ChildFilter();
    this.attendance = new AttendanceTO();
  }

  /**
   * The title, message and error text go into the title area, which super.create() builds. An
   * empty or null error message is left unset.
   */
  @Override
  public void create() {
    super.create();
    setTitle(title);
    setMessage(message);
    if (errorMessage!=null && errorMessage.length()>0)
      setErrorMessage(errorMessage);
  }

  /**
   * Lays out a three-column grid of label, value and span. The care section has the optional unit
   * combo plus the child and group combos with their select buttons, followed by the start and end
   * date-time rows and the CCMS checkboxes.
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    parent.getShell().setActive();

    Composite composite = new Composite(parent, SWT.NONE);
    composite.setLayoutData(new GridData(GridData.FILL_BOTH));
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    composite.setLayout(layout);

    Label label;
    GridData gridData;

    label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.careHeading"));

    // The unit row is only built when the flag is set, which is why the listener wiring and
    // close() check the same flag.
    if (showAdministrationUnit) {
      label = new Label(composite, SWT.NONE);
      UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
      label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.administrationUnit"));
      administrationUnitViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
      gridData = new GridData();
      UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
      administrationUnitViewer.setContentProvider(contentProvider);
      administrationUnitViewer.setLabelProvider(new AdministrationUnitIdLabelProvider());
      administrationUnitViewer.setComparator(new ViewerComparator());
      gridData.widthHint = 150;
    }

    label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.child"));
    // create the combo in a composite with a button to select a child
    Composite childComposite = new Composite(composite, SWT.NONE);
    gridData = new GridData();
    gridData.horizontalAlignment = SWT.FILL;
    gridData.horizontalSpan = 2;
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 0;
    gridLayout.verticalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    childComposite.setLayoutData(gridData);
    childComposite.setLayout(gridLayout);
    childViewer = new ComboViewer(childComposite, SWT.BORDER | SWT.READ_ONLY);
    gridData = new GridData();
    UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    childViewer.setContentProvider(contentProvider);
    childViewer.setLabelProvider(new ChildIdLabelProvider());
    childViewer.setComparator(new ViewerComparator());
    // The child filter keeps only ids in administrationUnitChildIds, so the combo lists just the
    // current unit's children.
    childViewer.addFilter(childAdminUnitFilter);
    // create the button to select a child
    gridData.horizontalSpan = 1;
    selectChildButton = new Button(childComposite, SWT.PUSH);
    selectChildButton.setText(selectChildAction.getText());
    gridData = new GridData();
    UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalSpan = 1;
    gridData.grabExcessHorizontalSpace = false;
    // Widens the button to 1.8 times its preferred width, truncated to int. For example, a
    // computed width of 63 gives 113. The hints passed are still the GridData defaults.
    gridData.widthHint = Double.valueOf(selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

    label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.group"));
    // create the combo in a composite with a button to select a group
    Composite groupComposite = new Composite(composite, SWT.NONE);
    gridData = new GridData();
    gridData.horizontalAlignment = SWT.FILL;
    gridData.horizontalSpan = 2;
    gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 0;
    gridLayout.verticalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    groupComposite.setLayoutData(gridData);
    groupComposite.setLayout(gridLayout);
    groupViewer = new ComboViewer(groupComposite, SWT.BORDER | SWT.READ_ONLY);
    gridData = new GridData();
    UIPreferencesUtil.apply(groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    groupViewer.setContentProvider(contentProvider);
    groupViewer.setLabelProvider(new GroupIdLabelProvider());
    // Unlike the child combo, the group combo has no comparator, so its items stay in the key-set
    // order of groupsMap.
    groupViewer.addFilter(groupAdminUnitFilter);
    // create the button to select a group
    selectGroupButton = new Button(groupComposite, SWT.PUSH);
    selectGroupButton.setText(selectGroupAction.getText());
    gridData = new GridData();
    UIPreferencesUtil.apply(selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalSpan = 1;
    gridData.grabExcessHorizontalSpace = false;
    gridData.widthHint = Double.valueOf(selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

    label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.attendanceHeading"));

    label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.startDate"));
    // create the time and date fields in a composite
    Composite startDateTimeComposite = new Composite(composite, SWT.NONE);
    gridData = new GridData();
    gridData.horizontalAlignment = SWT.FILL;
    gridData.horizontalSpan = 2;
    gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 0;
    gridLayout.verticalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    startDateTimeComposite.setLayoutData(gridData);
    startDateTimeComposite.setLayout(gridLayout);
    // create the time field
    startTimeField = new DateTime(startDateTimeComposite, SWT.BORDER | SWT.TIME | SWT.SHORT);
    gridData = new GridData();
    UIPreferencesUtil.apply(startTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.grabExcessHorizontalSpace = false;
    gridData.horizontalSpan = 1;
    // create the date field
    startDateField = new DateTime(startDateTimeComposite, SWT.BORDER | SWT.DATE | SWT.LONG | SWT.DROP_DOWN);
    gridData = new GridData();
    UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.horizontalSpan = 1;
    gridData.horizontalIndent = 10;

    label = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.endDate"));
    // create the time and date fields in a composite
    Composite endDateTimeComposite = new Composite(composite, SWT.NONE);
    gridData = new GridData();
    gridData.horizontalAlignment = SWT.FILL;
    gridData.horizontalSpan = 2;
    gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 0;
    gridLayout.verticalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    endDateTimeComposite.setLayoutData(gridData);
    endDateTimeComposite.setLayout(gridLayout);
    // create the time field
    endTimeField = new DateTime(endDateTimeComposite, SWT.BORDER | SWT.TIME | SWT.SHORT);
    gridData = new GridData();
    UIPreferencesUtil.apply(endTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.grabExcessHorizontalSpace = false;
    gridData.horizontalSpan = 1;
    // create the date field
    endDateField = new DateTime(endDateTimeComposite, SWT.BORDER | SWT.DATE | SWT.LONG | SWT.DROP_DOWN);
    gridData = new GridData();
    UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
    gridData.horizontalAlignment = SWT.BEGINNING;
    gridData.horizontalSpan = 1;
    gridData.horizontalIndent = 10;

    ccmsHeadingLabel = new Label(composite, SWT.NONE);
    UIPreferencesUtil.apply(ccmsHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
    ccmsHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.ccmsHeading"));

    // Each CCMS checkbox spans all three columns so its text has the full row.
    ccmsPreschoolField = new Button(composite, SWT.CHECK);
    gridData = new GridData();
    UIPreferencesUtil.apply(ccmsPreschoolField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    gridData.horizontalSpan = layout.numColumns;
    gridData.horizontalAlignment = SWT.FILL;
    ccmsPreschoolField.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.ccmsPreschoolAttendance")); //$NON-NLS-1$

    ccmsOffsiteField = new Button(composite, SWT.CHECK);
    gridData = new GridData();
    UIPreferencesUtil.apply(ccmsOffsiteField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
    gridData.horizontalSpan = layout.numColumns;
    gridData.horizontalAlignment = SWT.FILL;
    ccmsOffsiteField.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.ccmsOffsiteAttendance")); //$NON-NLS-1$

    // display() runs before any listener is attached, so the Selection events fired by the adaptor
    // setters during the first fill reach nothing.
    display();

    if (showAdministrationUnit)
      administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
    childViewer.getCombo().addListener(SWT.Modify, modifyListener);
    selectChildButton.addListener(SWT.Selection, modifyListener);
    groupViewer.getCombo().addListener(SWT.Modify, modifyListener);
    selectGroupButton.addListener(SWT.Selection, modifyListener);
    startDateField.addListener(SWT.Selection, modifyListener);
    startTimeField.addListener(SWT.Selection, modifyListener);
    endDateField.addListener(SWT.Selection, modifyListener);
    endTimeField.addListener(SWT.Selection, modifyListener);
    ccmsPreschoolField.addListener(SWT.Selection, modifyListener);
    ccmsOffsiteField.addListener(SWT.Selection, modifyListener);
    // A null event skips every widget-specific branch. okButton is still null here because the
    // button bar is built after the dialog area, so the first real validation happens in
    // createButtonsForButtonBar.
    modifyListener.handleEvent(null);
    return composite;
  }

  @Override
  public boolean close() {
    // The unit combo is skipped when hidden because it was never created.
    if (modifyListener!=null) {
      if (showAdministrationUnit)
        administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
      childViewer.getCombo().removeListener(SWT.Modify, modifyListener);
      selectChildButton.removeListener(SWT.Selection, modifyListener);
      groupViewer.getCombo().removeListener(SWT.Modify, modifyListener);
      selectGroupButton.removeListener(SWT.Selection, modifyListener);
      startDateField.removeListener(SWT.Selection, modifyListener);
      startTimeField.removeListener(SWT.Selection, modifyListener);
      endDateField.removeListener(SWT.Selection, modifyListener);
      endTimeField.removeListener(SWT.Selection, modifyListener);
      ccmsPreschoolField.removeListener(SWT.Selection, modifyListener);
      ccmsOffsiteField.removeListener(SWT.Selection, modifyListener);
    }
    return super.close();
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // OK is the default button. Its final state comes from validate(), which also sets the error
    // message for the first missing value.
    okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    okButton.setEnabled(false);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    okButton.setEnabled(validate());
  }

  @Override
  protected Point getInitialSize() {
    // Adds eight average character widths and four character heights to the packed size, with a
    // minimum width of 400. For example, a packed size of 300x280 with 7x15 characters gives
    // 356x340, which is raised to 400x340.
    Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
    Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());
    Point initialSize = new Point(defaultSize.x + characterSize.x*8, defaultSize.y + characterSize.y*4);
    if (initialSize.x<400)
      initialSize.x = 400;
    return initialSize;
  }

  /**
   * Copies the combo and date values back, then fills the in and out person ids from the
   * authenticated user only where they are still null, so ids already on an edited attendance are
   * kept.
   */
  @Override
  protected void okPressed() {
    attendance.setChildId(attendanceUIAdaptor.getChildId());
    attendance.setGroupId(attendanceUIAdaptor.getGroupId());
    attendance.setDateTimeOut(attendanceUIAdaptor.getEndDate());
    attendance.setDateTimeIn(attendanceUIAdaptor.getStartDate());
    if (showCcms) {
      attendance.setPreschool(attendanceUIAdaptor.getCcmsPreschool());
      // The checkbox means offsite, so the stored flag is inverted: checked stores onsite false,
      // unchecked stores true.
      attendance.setOnsite(!Boolean.TRUE.equals(attendanceUIAdaptor.getCcmsOffsite()));
    }
    if (attendance.getDateTimeInPersonId()==null || attendance.getDateTimeOutPersonId()==null) {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      ServerInfoTO connectedServer = wsClient.getServerInfo();
      // With no server info or no authenticated user, the person id is null and the empty person
      // ids stay null.
      UserAccountTO authenticatedUser = connectedServer==null ? null : connectedServer.getAuthenticatedUser();
      Long authenticatedPersonId = authenticatedUser==null ? null : authenticatedUser.getPersonId();
      if (attendance.getDateTimeInPersonId()==null)
        attendance.setDateTimeInPersonId(authenticatedPersonId);
      if (attendance.getDateTimeOutPersonId()==null)
        attendance.setDateTimeOutPersonId(authenticatedPersonId);
    }
    // Sets the OK return code and closes, which goes through close() and removes the listeners.
    super.okPressed();
  }

  /**
   * Each load method replaces its map with what the client returns. A CoreException propagates to
   * setAttendance.
   */
  private void loadAdministrationUnitsMap()
  throws CoreException {
    SpikeWSClient wsClient = Activator.getDefault().getClient();
    administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
  }

  private void loadChildrenMap()
  throws CoreException {
    SpikeWSClient wsClient = Activator.getDefault().getClient();
    childrenMap = wsClient.getSimpleChildrenMap();
  }

  private void loadGroupsMap()
  throws CoreException {
    SpikeWSClient wsClient = Activator.getDefault().getClient();
    groupsMap = wsClient.getSimpleGroupsMap();
  }

  /**
   * Fills a fresh set and assigns it only at the end, so a CoreException leaves the previous set
   * in place. A null unit id yields an empty set.
   */
  private void loadAdministrationUnitChildIds(Long administrationUnitId)
  throws CoreException {
    Set<Long> administrationUnitChildIds = new HashSet<Long>();
    if (administrationUnitId!=null) {
      SpikeWSClient wsClient = Activator.getDefault().getClient();
      List<Long> administrationUnitChildIdList = wsClient.getAdministrationUnitChildren(administrationUnitId);
      administrationUnitChildIds.addAll(administrationUnitChildIdList);
    }
    this.administrationUnitChildIds = administrationUnitChildIds;
  }

  /**
   * Fills the widgets from the attendance in a fixed order. The unit is resolved first, because
   * the child and group filters depend on it, and the combos get their input before child and
   * group are selected, because an unset id falls back to the combo's first item.
   */
  private void display() {

    // Runs first so hidden CCMS widgets are excluded from the layout before anything else is
    // filled.
    attendanceUIAdaptor.showCcms(showCcms);

    Long defaultAdministrationUnitId = null;
    if (!administrationUnitMap.isEmpty()) {
      // The first value of the map's iterator.
      SimpleAdministrationUnitTO defaultAdministrationUnit = (SimpleAdministrationUnitTO) administrationUnitMap.values().iterator().next();
      defaultAdministrationUnitId = defaultAdministrationUnit.getId();
    }

    // The administration unit comes from the attendance's group when that group is in the map.
    // Otherwise it is the id given through setAdministrationUnitId, or failing that the first
    // entry of the unit map, whose order HashMap leaves undefined.
    SimpleGroupTO group = attendance.getGroupId()==null || groupsMap==null ? null : groupsMap.get(attendance.getGroupId());
    Long administrationUnitId = (group!=null ? group.getAdministrationUnitId() : this.administrationUnitId!=null ? this.administrationUnitId : defaultAdministrationUnitId);

    if (showAdministrationUnit) {
      // The combo holds the Long keys, and AdministrationUnitIdLabelProvider turns each into the
      // unit's name for display.
      administrationUnitViewer.setInput(administrationUnitMap!=null ? administrationUnitMap.keySet() : null);
      if (fixAdministrationUnit)
        administrationUnitViewer.getCombo().setEnabled(false);
    }

    // With the combo shown, a null unit falls back to the combo's first item. The adaptor also
    // writes the resolved unit into the administrationUnitId field.
    attendanceUIAdaptor.setAdministrationUnitId(administrationUnitId);
    groupAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
    try {
      // Reads the unit back from the adaptor, because the combo may have chosen a fallback. If
      // loading fails, the error is reported and the child filter is not updated.
      loadAdministrationUnitChildIds(attendanceUIAdaptor.getAdministrationUnitId());
      childAdminUnitFilter.setChildIds(administrationUnitChildIds);
    }
    catch (CoreException ce) {
      StatusUtil.handleException(null, ce);
    }

    if (fixChild) {
      // A fixed child limits the combo to the attendance's own child id and disables both combo
      // and button.
      childViewer.setInput(Collections.singletonList(attendance.getChildId()));
      childViewer.getCombo().setEnabled(false);
      selectChildButton.setEnabled(false);
    }
    else
      childViewer.setInput(childrenMap!=null ? childrenMap.keySet() : null);
    // A fixed group keeps the full list but disables the combo and button, so the preselected
    // group cannot change.
    groupViewer.setInput(groupsMap!=null ? groupsMap.keySet() : null);
    if (fixGroup) {
      groupViewer.getCombo().setEnabled(false);
      selectGroupButton.setEnabled(false);
    }

    // A null child or group id selects the first item the filtered combo shows. A new attendance
    // therefore starts with defaults, and validation passes as soon as both lists have items.
    attendanceUIAdaptor.setChildId(attendance.getChildId());
    attendanceUIAdaptor.setGroupId(attendance.getGroupId());
    attendanceUIAdaptor.setEndDate(attendance.getDateTimeOut());
    attendanceUIAdaptor.setStartDate(attendance.getDateTimeIn());
    attendanceUIAdaptor.setCcmsPreschool(attendance.isPreschool());
    // The offsite box is checked only when onsite is exactly FALSE, so a null onsite shows
    // unchecked.
    attendanceUIAdaptor.setCcmsOffsite(Boolean.FALSE.equals(attendance.isOnsite()));

    // Offsite can only be edited while preschool is checked.
    boolean lockCcmsOffsiteField = !attendanceUIAdaptor.getCcmsPreschool();
    attendanceUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);
  }

  /**
   * Checks child, group, start, then range, and shows the message of the first failure only.
   * Success clears the error message.
   */
  private boolean validate() {
    boolean isValid;
    if (attendanceUIAdaptor.getChildId()==null) {
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.child"));
      isValid = false;
    }
    else if (attendanceUIAdaptor.getGroupId()==null) {
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.group"));
      isValid = false;
    }
    else if (attendanceUIAdaptor.getStartDate()==null) {
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.startDate"));
      isValid = false;
    }
    else if (attendanceUIAdaptor.getEndDate()!=null && attendanceUIAdaptor.getEndDate().compare(attendanceUIAdaptor.getStartDate())<=0) {
      setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.dateRange"));
      isValid = false;
    }
    else {
      setErrorMessage(null);
      isValid = true;
    }
    return isValid;
  }

  /**
   * Every input widget routes here, so any change ends in a fresh validate() and OK state once the
   * button exists.
   */
  class ModifyListener
  implements Listener {
    public void handleEvent(Event event) {
      if (event!=null) {
        // A new unit reloads its child ids and re-points both filters. The refresh calls then make
        // the child and group combos re-apply them.
        if (showAdministrationUnit && event.widget.equals(administrationUnitViewer.getCombo())) {
          try {
            loadAdministrationUnitChildIds(attendanceUIAdaptor.getAdministrationUnitId());
            childAdminUnitFilter.setChildIds(administrationUnitChildIds);
            groupAdminUnitFilter.setAdministrationUnitId(attendanceUIAdaptor.getAdministrationUnitId());
          }
          catch (CoreException ce) {
            StatusUtil.handleException(null, ce);
          }
          groupViewer.refresh();
          childViewer.refresh();
        }
        // Re-evaluates the offsite lock from the preschool state that has just changed.
        if (event.widget.equals(ccmsPreschoolField)) {
          boolean lockCcmsOffsiteField = !attendanceUIAdaptor.getCcmsPreschool();
          attendanceUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);
        }
        // The button's Selection event opens the select dialog. Validation below runs after the
        // dialog returns, so the new choice is checked.
        if (event.widget.equals(selectChildButton)) {
          selectChildAction.run();
        }
        if (event.widget.equals(selectGroupButton)) {
          selectGroupAction.run();
        }
      }
      if (okButton!=null)
        okButton.setEnabled(validate());
    }
  }

  /**
   * Converts between widget state and model values. The date, preschool and offsite setters only
   * touch the widgets when the value differs, then fire a Selection event so ModifyListener reacts
   * as if the user had made the change.
   */
  class AttendanceUIAdaptor {
    /**
     * Null-safe inequality: two nulls are equal, and a single null differs.
     */
    private boolean isDifferent(Object oldValue, Object newValue) {
      boolean changed = (oldValue==null && newValue!=null) ||
                        (newValue==null && oldValue!=null) ||
                        (oldValue!=null && newValue!=null && !oldValue.equals(newValue));
      return changed;
    }
    /**
     * Builds the value from the date field and the time field with seconds and nanos zero, adding
     * 1 because DateTime months start at 0. For example, month 0, day 15, 09:30 gives January 15,
     * 09:30:00. The result is null only before the widgets exist.
     */
    public XMLGregorianCalendar getStartDate() {
      XMLGregorianCalendar returnValue = null;
      if (startDateField!=null) {
        // the zone of the value last set is kept on the date field
        ZoneId zoneId = (ZoneId) startDateField.getData("zoneId");
        ZonedDateTime dateTime = ZonedDateTime.of(
                                    startDateField.getYear(),
                                    startDateField.getMonth()+1,
                                    startDateField.getDay(),
                                    startTimeField.getHours(),
                                    startTimeField.getMinutes(),
                                    0,
                                    0,
                                    Optional.ofNullable(zoneId).orElse(ZoneId.systemDefault())
                                 );
        returnValue = CommonUtil.toXmlCalendar(GregorianCalendar.from(dateTime));
      }
      return returnValue;
    }
    /**
     * Compares against the widget value, which has no seconds. A value of 10:15:30 therefore
     * always counts as different, is shown as 10:15, and reads back as 10:15:00.
     */
    public void setStartDate(XMLGregorianCalendar value) {
      XMLGregorianCalendar oldValue = getStartDate();
      if (isDifferent(oldValue, value)) {
        // A null value leaves the fields showing what they already show, but the Selection event
        // is still fired.
        ZonedDateTime dateTime = value==null ? null : value.toGregorianCalendar().toZonedDateTime();
        if (dateTime!=null) {
          // Keeps the incoming zone so getStartDate rebuilds the value in the same zone, not the
          // system default.
          startDateField.setData("zoneId", dateTime.getZone());
          startDateField.setDate(dateTime.getYear(), dateTime.getMonthValue()-1, dateTime.getDayOfMonth());
          startTimeField.setTime(dateTime.getHour(), dateTime.getMinute(), 0);
        }
        Event event = new Event();
        event.widget = startDateField;
        startDateField.notifyListeners(SWT.Selection, event);
      }
    }
    /**
     * Works like getStartDate on the end fields, so it is never null once the widgets exist.
     */
    public XMLGregorianCalendar getEndDate() {
      XMLGregorianCalendar returnValue = null;
      if (endDateField!=null) {
        ZoneId zoneId = (ZoneId) endDateField.getData("zoneId"); //$NON-NLS-1$
        ZonedDateTime dateTime = ZonedDateTime.of(
                                   endDateField.getYear(),
                                   endDateField.getMonth()+1,
                                   endDateField.getDay(),
                                   endTimeField.getHours(),
                                   endTimeField.getMinutes(),
                                   0,
                                   0,
                                   Optional.ofNullable(zoneId).orElse(ZoneId.systemDefault())
                                 );
        returnValue = CommonUtil.toXmlCalendar(GregorianCalendar.from(dateTime));
      }
      return returnValue;
    }
    /**
     * Works like setStartDate. A null end leaves the end fields as they are, so okPressed stores
     * whatever they show.
     */
    public void setEndDate(XMLGregorianCalendar value) {
      XMLGregorianCalendar oldValue = getEndDate();
      if (isDifferent(oldValue, value)) {
        ZonedDateTime dateTime = value==null ? null : value.toGregorianCalendar().toZonedDateTime();
        if (dateTime!=null) {
          endDateField.setData("zoneId", dateTime.getZone());
          endDateField.setDate(dateTime.getYear(), dateTime.getMonthValue()-1, dateTime.getDayOfMonth());
          endTimeField.setTime(dateTime.getHour(), dateTime.getMinute(), 0);
        }
        Event event = new Event();
        event.widget = endDateField;
        endDateField.notifyListeners(SWT.Selection, event);
      }
    }
    /**
     * The combo selection is used while the combo is shown; otherwise the stored field is used.
     */
    public Long getAdministrationUnitId() {
      Long returnValue = null;
      if (showAdministrationUnit) {
        Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
        returnValue = selection!=null && selection instanceof Long ? (Long) selection : null;
      }
      else
        returnValue = administrationUnitId;
      return returnValue;
    }
    /**
     * With the combo shown, a null value falls back to the combo's first item. The final value is
     * stored either way.
     */
    public void setAdministrationUnitId(Long value) {
      if (showAdministrationUnit) {
        if (value==null)
          value = (Long) administrationUnitViewer.getElementAt(0);
        administrationUnitViewer.setSelection(value==null ? null : new StructuredSelection(value), true);
      }
      administrationUnitId = value;
    }
    /**
     * Non-Long selections and an empty combo read as null, which validate() reports.
     */
    public Long getChildId() {
      Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
      return selection!=null && selection instanceof Long ? (Long) selection : null;
    }
    /**
     * Null selects the first item the filtered, sorted combo shows, and stays null when the combo
     * is empty.
     */
    public void setChildId(Long value) {
      if (value==null)
        value = (Long) childViewer.getElementAt(0);
      childViewer.setSelection(value==null ? null : new StructuredSelection(value), true);
    }
    public Long getGroupId() {
      Object selection = ((IStructuredSelection) groupViewer.getSelection()).getFirstElement();
      return selection!=null && selection instanceof Long ? (Long) selection : null;
    }
    public void setGroupId(Long value) {
      if (value==null)
        value = (Long) groupViewer.getElementAt(0);
      groupViewer.setSelection(value==null ? null : new StructuredSelection(value), true);
    }
    public Boolean getCcmsPreschool() {
      return ccmsPreschoolField.getSelection();
    }
    /**
     * A null value is ignored, leaving the checkbox as it is. A real change fires Selection so
     * ModifyListener updates the offsite lock.
     */
    public void setCcmsPreschool(Boolean newValue) {
      Boolean oldValue = getCcmsPreschool();
      if (newValue!=null && isDifferent(oldValue, newValue)) {
        ccmsPreschoolField.setSelection(newValue==null ? false : newValue.booleanValue());
        Event event = new Event();
        event.widget = ccmsPreschoolField;
        ccmsPreschoolField.notifyListeners(SWT.Selection, event);
      }
    }
    public void lockCcmsOffsite(boolean locked) {
      ccmsOffsiteField.setEnabled(!locked);
    }
    public Boolean getCcmsOffsite() {
      return ccmsOffsiteField.getSelection();
    }
    /**
     * Same rule as setCcmsPreschool. The Selection event only triggers re-validation here.
     */
    public void setCcmsOffsite(Boolean newValue) {
      Boolean oldValue = getCcmsOffsite();
      if (newValue!=null && isDifferent(oldValue, newValue)) {
        ccmsOffsiteField.setSelection(newValue==null ? false : newValue.booleanValue());
        Event event = new Event();
        event.widget = ccmsOffsiteField;
        ccmsOffsiteField.notifyListeners(SWT.Selection, event);
      }
    }
    /**
     * Setting exclude as well as visibility keeps hidden widgets from taking space in the grid.
     */
    public void showCcms(boolean show) {
      ccmsHeadingLabel.setVisible(show);
      ((GridData) ccmsHeadingLabel.getLayoutData()).exclude = !show;

      ccmsPreschoolField.setVisible(show);
      ((GridData) ccmsPreschoolField.getLayoutData()).exclude = !show;

      ccmsOffsiteField.setVisible(show);
      ((GridData) ccmsOffsiteField.getLayoutData()).exclude = !show;
    }
  }

  class AdministrationUnitIdLabelProvider
  extends LabelProvider {
    public Image getImage(Object element) {
      return null;
    }
    /**
     * Resolves the Long id through administrationUnitMap. An unknown id or a non-Long element
     * shows as an empty string.
     */
    public String getText(Object element) {
      String returnValue = "";
      if (element!=null && element instanceof Long) {
        SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get(element);
        if (administrationUnit!=null)
          returnValue = administrationUnit.getName();
      }
      return returnValue;
    }
  }

  class ChildIdLabelProvider
  extends LabelProvider {
    public Image getImage(Object element) {
      return null;
    }
    /**
     * Shows "last, first names"; for example, last name L and first names F1 F2 give "L, F1 F2". A
     * null last name prints as "null" through String.valueOf.
     */
    public String getText(Object element) {
      String returnValue = "";
      if (element!=null && element instanceof Long) {
        SimpleChildTOImpl child = childrenMap.get(element);
        if (child!=null)
          returnValue = new StringBuilder(String.valueOf(child.getLastName())).append(", ").append(child.getFirstNames()).toString();
      }
      return returnValue;
    }
  }

  class GroupIdLabelProvider
  extends LabelProvider {
    public Image getImage(Object element) {
      return null;
    }
    /**
     * Resolves the group id through groupsMap, giving the empty string when the id is not found.
     */
    public String getText(Object element) {
      String returnValue = "";
      if (element!=null && element instanceof Long) {
        SimpleGroupTOImpl group = groupsMap.get(element);
        if (group!=null)
          returnValue = group.getName();
      }
      return returnValue;
    }
  }

  public AttendanceTO getAttendance() {
    return attendance;
  }

  /**
   * Must run before the dialog is opened, because display() reads the maps it loads. With zero or
   * one unit, the unit combo is hidden. If a load throws, the attendance has already been
   * replaced.
   */
  public void setAttendance(AttendanceTO attendance)
  throws CoreException {
    this.attendance = attendance;
    loadAdministrationUnitsMap();
    if (administrationUnitMap.size()<2)
      showAdministrationUnit = false;
    loadChildrenMap();
    loadGroupsMap();
  }

  /**
   * Opens a modal child chooser seeded with the current child and all loaded children, filtered to
   * the current unit. Cancel changes nothing.
   */
  class SelectChildAction
  extends Action {
    public SelectChildAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectChild"));
    }
    public void run() {
      Long childId = attendanceUIAdaptor.getChildId();
      SimpleChildTOImpl selectedChild = childId==null ? null : childrenMap.get(childId);
      SelectChildDialog dialog = new SelectChildDialog(Display.getDefault().getActiveShell(),
                                                       Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectChild.dialog.title"),
                                                       Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectChild.dialog.description"),
                                                       null);
      dialog.setSelectedChild(selectedChild);
      dialog.getChildren().addAll(childrenMap.values());
      dialog.getViewFilters().add(childAdminUnitFilter);
      dialog.setBlockOnOpen(true);
      if (dialog.open()==org.eclipse.jface.window.Window.OK) {
        selectedChild = dialog.getSelectedChild();
        // Choosing nothing passes null, which makes setChildId fall back to the first combo item.
        childId = selectedChild==null ? null : selectedChild.getId();
        attendanceUIAdaptor.setChildId(childId);
        // Fires Modify on the child combo so ModifyListener validates the new child.
        childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
      }
    }
  }

  /**
   * Like SelectChildAction but for groups, restricted by the unit's group filter. No Modify event
   * is fired here; validation runs when ModifyListener finishes after this returns.
   */
  class SelectGroupAction
  extends Action {
    public SelectGroupAction() {
      super(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectGroup"));
    }
    public void run() {
      Long groupId = attendanceUIAdaptor.getGroupId();
      SimpleGroupTOImpl selectedGroup = groupId==null ? null : groupsMap.get(groupId);
      SelectGroupDialog dialog = new SelectGroupDialog(Display.getDefault().getActiveShell(),
                                                       Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectGroup.dialog.title"),
                                                       Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectGroup.dialog.description"),
                                                       null);
      dialog.setSelectedGroup(selectedGroup);
      dialog.getGroups().addAll(groupsMap.values());
      dialog.getViewFilters().add(groupAdminUnitFilter);
      dialog.setBlockOnOpen(true);
      if (dialog.open()==org.eclipse.jface.window.Window.OK) {
        selectedGroup = dialog.getSelectedGroup();
        groupId = selectedGroup==null ? null : selectedGroup.getId();
        attendanceUIAdaptor.setGroupId(groupId);
      }
    }
  }

  /**
   * Read when the dialog area is built. Calling this after setAttendance overrides the rule that
   * hides the combo for fewer than two units.
   */
  public void setShowAdministrationUnit(boolean showAdministrationUnit) {
    this.showAdministrationUnit = showAdministrationUnit;
  }

  /**
   * The unit used when the attendance's group is not in groupsMap, and the unit reported when the
   * combo is hidden.
   */
  public void setAdministrationUnitId(Long administrationUnitId) {
    this.administrationUnitId = administrationUnitId;
  }

  /**
   * Like the other fix setters, this only takes effect if called before the dialog is opened,
   * since display() reads it once.
   */
  public void setFixAdministrationUnit(boolean fixAdministrationUnit) {
    this.fixAdministrationUnit = fixAdministrationUnit;
  }

  public void setFixChild(boolean fixChild) {
    this.fixChild = fixChild;
  }

  public void setFixGroup(boolean fixGroup) {
    this.fixGroup = fixGroup;
  }
}
