/*
 * Collects an attendance's child, group, start and end date-time and two check flags in a modal
 * title-area dialog, and writes them back into an AttendanceTO when OK is pressed. A caller builds
 * the dialog, calls setAttendance to fetch the administration unit, child and group maps from the
 * web service client, may set the show and lock flags, and then opens it. createDialogArea reads
 * those flags and maps, so they must be set before open. The combos hold Long ids and label them
 * from the maps, while the AttendanceUIAdaptor inner class converts between widget state and
 * transfer-object values. One shared ModifyListener, attached after the fields are filled,
 * refilters children and groups when the unit changes, locks the offsite box while preschool is
 * unchecked, runs the search actions and sets OK from validate.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.widgets.CTimePicker;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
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
import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal dialog to edit an attendance: the child, the group, the start and end
 * date and time, and the CCMS preschool and offsite flags.
 *
 */
public class AttendanceEditDialogOld extends TitleAreaDialog {
	
	/**
	 * The attendance as entered in this form, ready to send to the service to be persisted
	 */
	private AttendanceTO attendance;
	
	/**
	 * Whether or not to display the Administration Unit select field
	 */
	private boolean showAdministrationUnit = true;
	
	/**
	 * When true, the administration unit will be locked
	 */
	private boolean fixAdministrationUnit = false;
	
	/**
	 * When true, the child will be locked
	 */
	private boolean fixChild = false;
	
	/**
	 * When true, the group will be locked
	 */
	private boolean fixGroup = false;
	
	/**
	 * The administration unit is used to restrict the children and groups shown
	 */
	private Long administrationUnitId = null;
	
	/**
	 * Administration units by id, loaded from the server
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();

	/**
	 * Children by id, loaded from the server
	 */
	private Map<Long, SimpleChildTOImpl> childrenMap = new HashMap<Long, SimpleChildTOImpl>();
	
	/**
	 * Groups by id, loaded from the server
	 */
	private Map<Long, SimpleGroupTOImpl> groupsMap = new HashMap<Long, SimpleGroupTOImpl>();
	
	/**
	 * List of child ids belonging to the currently-selected/assigned administration unit 
	 */
	private Set<Long> administrationUnitChildIds = new HashSet<Long>();
	
	/**
	 * The title of the dialog
	 */
	private String title;

	/**
	 * The message for the top of the dialog
	 */
	private String message;
	
	/**
	 * Error message shown when the dialog is created, if one is supplied
	 */
	private String errorMessage;
	
	/**
	 * Administration Unit listing, used to filter children and groups
	 */
	private ComboViewer administrationUnitViewer;
	
	/**
	 * drop-down selection field of children
	 */
	private ComboViewer childViewer;
	

	/**
	 * Button for doing a search for a child - uses the administration unit to narrow the search
	 */
	private Button selectChildButton;
	
	/**
	 * drop-down selection field of groups, for when the user knows which group to assign
	 */
	private ComboViewer groupViewer;
	
	/**
	 * Button for doing a search for a group - uses the administration unit to narrow the search
	 */
	private Button selectGroupButton;
	
	/**
	 * Attendance start date
	 */
	private DatePickerCombo startDateField;
	
	/**
	 * Attendance start time
	 */
	private CTimePicker startTimeField;
	
	/**
	 * Attendance end date
	 */
	private DatePickerCombo endDateField;
	
	/**
	 * Attendance end time
	 */
	private CTimePicker endTimeField;
	
	/**
	 * CCMS preschool attendance; the offsite field is only 
	 * enabled while this is checked
	 */
	private Button ccmsPreschoolField;
	
	/**
	 * CCMS offsite attendance, stored as the inverse of onsite
	 */
	private Button ccmsOffsiteField;
	
	/**
	 * OK button, enabled only while the entered details are valid
	 */
	private Button okButton;
	
	/**
	 * Triggers recalculation of field status and validation
	 */
	private Listener modifyListener;
	
	/**
	 * Encapsulates access to the UI properties of this dialog
	 */
	private AttendanceUIAdaptor attendanceUIAdaptor;
	
	/**
	 * Content provider shared by the combo viewers
	 */
	private IStructuredContentProvider contentProvider;
	
	/**
	 * Action to open the select children dialog
	 */
	private Action selectChildAction;
	
	/**
	 * Action to open the select groups dialog - filters on groups at the required administration unit
	 */
	private Action selectGroupAction;
	
	/**
	 * Filter for groups in a particular administration unit
	 */
	private GroupAdminUnitFilter groupAdminUnitFilter;
	
	/**
	 * Filter for children in a particular administration unit
	 */
	private ChildFilter childAdminUnitFilter;

	/**
	 * Creates the dialog with the given title, message and optional error message.
	 * 
	 * @param parentshell
	 */
	public AttendanceEditDialogOld(Shell parentshell, String title, String message, String errorMessage) {
		// Every helper is created here so that setAttendance, the setters and createDialogArea can
		// use it before any widget exists. The listener, both filters and the adaptor are single
		// instances, shared by every widget and by both search dialogs.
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
		
		// An empty attendance is the default, so a dialog opened without setAttendance has empty
		// maps and preselects the first visible child and group, if any.
		this.attendance = new AttendanceTO();
	}
	
	/**
	 * Creates the dialog and sets the title, the message and, if supplied, the error message
	 */
	public void create() {
		// super.create builds the dialog area and the button bar, and the button bar calls
		// validate. The title, message and any supplied error message are set afterwards, so a
		// supplied error message replaces the one validate has just set.
		super.create();
		
		setTitle(title);
		setMessage(message);
		// A null or empty error message is ignored, which leaves the validation message in place.
		if( errorMessage != null && errorMessage.length() > 0 ) {
			setErrorMessage(errorMessage);
		}
		
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// create composite
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH
			| GridData.GRAB_HORIZONTAL
			| GridData.GRAB_VERTICAL));
		GridLayout layout = new GridLayout();
		// The three columns hold a label followed by either a combo, a composite spanning two
		// cells, or a time picker and a date picker.
		layout.numColumns = 3;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);;
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.careHeading"));
		
		// This row is built only while the flag is still true here, and setAttendance clears the
		// flag when fewer than two units were loaded. Every later use of administrationUnitViewer
		// checks the same flag, because the viewer stays null otherwise.
		if( this.showAdministrationUnit ) {
			label = new Label(composite, SWT.NONE);;
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.administrationUnit"));
			this.administrationUnitViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
			GridData gridData = new GridData();
			UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			this.administrationUnitViewer.setContentProvider(this.contentProvider);
			// The combo's elements are Long ids from the map's key set, turned into unit names by
			// the label provider. The ViewerComparator then orders them by that text.
			this.administrationUnitViewer.setLabelProvider(new AdministrationUnitIdLabelProvider());
			this.administrationUnitViewer.setComparator(new ViewerComparator());
			gridData.widthHint = 150;
		}
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.child"));
		// child composite
		Composite childComposite = new Composite(composite, SWT.NONE);
		// The child combo and its search button share one nested two-column composite without
		// margins or spacing, which spans the last two cells of the grid row.
		GridData gridData = new GridData();
		// give composite 2 of the 3 columns
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2; // combo + button
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		childComposite.setLayoutData(gridData);
		childComposite.setLayout(gridLayout);
		
		this.childViewer = new ComboViewer(childComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.childViewer.setContentProvider(this.contentProvider);
		this.childViewer.setLabelProvider(new ChildIdLabelProvider());
		this.childViewer.setComparator(new ViewerComparator());
		// This filter hides children whose ids are not in administrationUnitChildIds. The same
		// instance is later added to the child search dialog, so both show the same children.
		this.childViewer.addFilter(this.childAdminUnitFilter);
		gridData.horizontalSpan = 1;
		
		this.selectChildButton = new Button(childComposite, SWT.PUSH);
		this.selectChildButton.setText(this.selectChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button is given 1.8 times its natural width: a natural width of 60 pixels gives new
		// Double(108.0).intValue(), a hint of 108.
		gridData.widthHint = new Double(1.8 * this.selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x).intValue();
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.group"));
		// group composite
		Composite groupComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		// give composite 2 of the 3 columns
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 2;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2; // combo + button
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		groupComposite.setLayoutData(gridData);
		groupComposite.setLayout(gridLayout);
		
		// Unlike the other two combos, the group combo has no comparator, so groups appear in the
		// iteration order of the groupsMap key set.
		this.groupViewer = new ComboViewer(groupComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.groupViewer.setContentProvider(this.contentProvider);
		this.groupViewer.setLabelProvider(new GroupIdLabelProvider());
		// Groups are filtered by the unit id held in groupAdminUnitFilter, which display and the
		// listener keep in step with the selected unit.
		this.groupViewer.addFilter(this.groupAdminUnitFilter);
		this.selectGroupButton = new Button(groupComposite, SWT.PUSH);
		this.selectGroupButton.setText(this.selectGroupAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = new Double(1.8 * this.selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x).intValue();

		// Attendance Section
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.attendanceHeading"));
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.startDate"));
		// The time picker is created before the date picker, so each start and end row reads
		// label, time, date from left to right.
		this.startTimeField = new CTimePicker(composite, SWT.BORDER | SWT.SHORT);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.startTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 0;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.endDate"));
		this.endTimeField = new CTimePicker(composite, SWT.BORDER | SWT.SHORT);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.endTimeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		this.endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = 0;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.ccmsHeading"));
		this.ccmsPreschoolField = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.ccmsPreschoolField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Each checkbox spans all three columns and so takes a row of its own.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		this.ccmsPreschoolField.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.ccmsPreschoolAttendance"));
		this.ccmsOffsiteField = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.ccmsOffsiteField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		this.ccmsOffsiteField.setText(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.label.ccmsOffsiteAttendance"));
		
		// display fills the widgets before any listener is attached, so populating the fields does
		// not run the listener logic. For the same reason display sets the offsite lock itself,
		// because the preschool Selection event it fires reaches no listener yet.
		display();
		
		if( this.showAdministrationUnit ) {
			this.administrationUnitViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		}
		this.childViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.selectChildButton.addListener(SWT.Selection, this.modifyListener);
		this.groupViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		this.selectGroupButton.addListener(SWT.Selection, this.modifyListener);
		this.startDateField.addListener(SWT.Modify, this.modifyListener);
		this.startTimeField.addListener(SWT.Modify, this.modifyListener);
		this.endDateField.addListener(SWT.Modify, this.modifyListener);
		this.endTimeField.addListener(SWT.Modify, this.modifyListener);
		this.ccmsPreschoolField.addListener(SWT.Selection, this.modifyListener);
		this.ccmsOffsiteField.addListener(SWT.Selection, this.modifyListener);
		
		// A null event skips every widget-specific branch and goes straight to validation. The OK
		// button does not exist yet, because JFace builds the button bar after the dialog area, so
		// this call changes nothing until createButtonsForButtonBar validates.
		this.modifyListener.handleEvent(null);
		
		return composite;
	}
	
	/**
	 * Removes the modify listener from the widgets before closing the dialog
	 */
	@Override
	public boolean close() {
		// modifyListener is set in the constructor, so this removes the same registrations made in
		// createDialogArea before super.close disposes the shell.
		if( this.modifyListener != null ) {
			if( this.showAdministrationUnit ) {
				this.administrationUnitViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			}
			this.childViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			this.selectChildButton.removeListener(SWT.Selection, this.modifyListener);
			this.groupViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			this.selectGroupButton.removeListener(SWT.Selection, this.modifyListener);
			this.startDateField.removeListener(SWT.Modify, this.modifyListener);
			this.startTimeField.removeListener(SWT.Modify, this.modifyListener);
			this.endDateField.removeListener(SWT.Modify, this.modifyListener);
			this.endTimeField.removeListener(SWT.Modify, this.modifyListener);
			this.ccmsPreschoolField.removeListener(SWT.Selection, this.modifyListener);
			this.ccmsOffsiteField.removeListener(SWT.Selection, this.modifyListener);
		}
		
		return super.close();
	}
	
	/**
	 * @see Dialog#createButtonsForButtonBar(Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK button
		this.okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK starts disabled and is set from validate once Cancel exists. From then on, the
		// listener keeps it in step with the fields.
		this.okButton.setEnabled(false);

		// create cancel button
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		this.okButton.setEnabled(validate());
	}
	
	/**
	 * Returns the dialog's initial size.
	 * 
	 * @return the initial size, at least 200 wide
	 */
	protected Point getInitialSize() {
		// The size is the content's preferred size plus a margin of 25 by 40 pixels, with the
		// width raised to 200 when it is smaller. A content width of 150 gives 175 and then 200,
		// while 300 by 250 gives 325 by 290.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;

		if (point.x < 200) {
			point.x = 200;
		}

		return point;
	}
	
	/**
	 * Copies the entered values into the attendance
	 */
	protected void okPressed() {
		// The values are written into the attendance passed to setAttendance, so the caller's
		// object changes in place. Cancel does not call this method and leaves that object
		// untouched.
		this.attendance.setChildId(this.attendanceUIAdaptor.getChildId());
		this.attendance.setGroupId(this.attendanceUIAdaptor.getGroupId());
		this.attendance.setDateTimeOut(this.attendanceUIAdaptor.getEndDate());
		this.attendance.setDateTimeIn(this.attendanceUIAdaptor.getStartDate());
		this.attendance.setPreschool(this.attendanceUIAdaptor.getCcmsPreschool());
		// Onsite is stored as the inverse of the offsite box. The box is read even while it is
		// disabled, so a checked but locked box still gives onsite false.
		this.attendance.setOnsite(!Boolean.TRUE.equals(this.attendanceUIAdaptor.getCcmsOffsite()));
		super.okPressed();
	}
	
	/**
	 * Loads the administration units from the server
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		// Each loader replaces its whole map with the one the client returns. A CoreException
		// skips the assignment, keeping the previous map, and propagates to setAttendance.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		this.administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
	}
	
	/**
	 * Loads the available children from the server
	 */
	private void loadChildrenMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		this.childrenMap = wsClient.getSimpleChildrenMap();
	}
	
	/**
	 * Loads the available groups from the server
	 */
	private void loadGroupsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		this.groupsMap = wsClient.getSimpleGroupsMap();
	}
	
	/**
	 * Loads the ids of the children at the given administration unit, used by the child filter
	 * @param administrationUnitId
	 * @throws CoreException
	 */
	private void loadAdministrationUnitChildIds(Long administrationUnitId) throws CoreException {
		// A fresh set is built and assigned only once loading succeeds, so a failing call keeps
		// the previous set. A null unit id yields an empty set, which the callers then hand to the
		// child filter.
		Set<Long> administrationUnitChildIds = new HashSet<Long>();
		
		// Load the child ids at <administrationUnitId>
		if( administrationUnitId != null ) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			List<Long> administrationUnitChildIdList = wsClient.getAdministrationUnitChildren(administrationUnitId);
			administrationUnitChildIds.addAll(administrationUnitChildIdList);
		}
		
		this.administrationUnitChildIds = administrationUnitChildIds;
	}
	
	/**
	 * Loads data to fill in the fields of the dialog
	 */
	private void display() {
		// The default unit is the first value the HashMap iterates, which is not tied to any order
		// of ids or names. It is used only when the attendance has no group found in groupsMap.
		Long defaultAdministrationUnitId = null;
		if( !this.administrationUnitMap.isEmpty() ) {
			SimpleAdministrationUnitTO defaultAdministrationUnit = this.administrationUnitMap.values().iterator().next();
			defaultAdministrationUnitId = defaultAdministrationUnit.getId();
		}
		
		SimpleGroupTO group = (this.attendance.getGroupId() == null || this.groupsMap == null ? null : this.groupsMap.get(this.attendance.getGroupId()));
		// A known group decides the unit: an attendance whose group 7 belongs to unit 3 selects
		// unit 3, whatever the default is.
		Long administrationUnitId = (group == null ? defaultAdministrationUnitId : group.getAdministrationUnitId());
		
		// Administration unit
		if( this.showAdministrationUnit ) {
			// The combo's input is the key set of units. With fixAdministrationUnit the combo is
			// disabled, but it still shows the chosen unit.
			this.administrationUnitViewer.setInput(this.administrationUnitMap == null ? null : this.administrationUnitMap.keySet());
			if( this.fixAdministrationUnit ) {
				this.administrationUnitViewer.getCombo().setEnabled(false);
			}
		}
		// When the unit combo is hidden, the adaptor stores this id in the administrationUnitId
		// field, replacing any value given through the public setter. When the combo is shown, a
		// null id falls back to the first unit in the sorted combo.
		this.attendanceUIAdaptor.setAdministrationUnitId(administrationUnitId);
		this.groupAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
		
		// Child ids at administration unit level
		try {
			// The id is read back through the adaptor rather than taken from the local variable,
			// so the fallback chosen in setAdministrationUnitId is what filters the children. A
			// failed load is reported through StatusUtil, and the child filter is then not
			// updated.
			loadAdministrationUnitChildIds(this.attendanceUIAdaptor.getAdministrationUnitId());
			this.childAdminUnitFilter.setChildIds(this.administrationUnitChildIds);
		} catch( CoreException ce ) {
			StatusUtil.handleException(null, ce);
		}
		
		// Child and group
		this.childViewer.setInput(this.childrenMap == null ? null : this.childrenMap.keySet());
		if( this.fixChild ) {
			this.childViewer.getCombo().setEnabled(false);
			this.selectChildButton.setEnabled(false);
		}
		this.groupViewer.setInput(this.groupsMap == null ? null : this.groupsMap.keySet());
		if( this.fixGroup ) {
			this.groupViewer.getCombo().setEnabled(false);
			this.selectGroupButton.setEnabled(false);
		}
		// A null child or group id on the attendance becomes the first visible entry. A new
		// attendance therefore opens with a child and a group already chosen whenever the filtered
		// lists are not empty.
		this.attendanceUIAdaptor.setChildId(this.attendance.getChildId());
		this.attendanceUIAdaptor.setGroupId(this.attendance.getGroupId());
		
		// Attendance
		this.attendanceUIAdaptor.setEndDate(this.attendance.getDateTimeOut());
		this.attendanceUIAdaptor.setStartDate(this.attendance.getDateTimeIn());
		this.attendanceUIAdaptor.setCcmsPreschool(this.attendance.isPreschool());
		// Offsite is checked only when onsite is explicitly FALSE, so a null onsite leaves it
		// unchecked.
		this.attendanceUIAdaptor.setCcmsOffsite(Boolean.FALSE.equals(this.attendance.isOnsite()));
		// The offsite box is enabled only while preschool is checked, the same rule the listener
		// applies once it is attached.
		boolean lockCcmsOffsiteField = !this.attendanceUIAdaptor.getCcmsPreschool();
		this.attendanceUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);
	}
	
	/**
	 * Performed after every change of data, at least to enable the default OK button
	 * @return True if the details in the dialog are valid
	 */
	private boolean validate() {
		// Checks run in a fixed order and stop at the first failure, so only one error is shown:
		// child, then group, then start date, then the range.
		if( this.attendanceUIAdaptor.getChildId() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.child"));
			return false;
		}
		if( this.attendanceUIAdaptor.getGroupId() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.group"));
			return false;
		}
		if( this.attendanceUIAdaptor.getStartDate() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.startDate"));
			return false;
		}
		// An end is optional, but when present it must be strictly after the start. compare
		// returns 0 for equal values, so 09:00 to 09:00 on the same day is rejected, just like an
		// end earlier than the start.
		if( this.attendanceUIAdaptor.getEndDate() != null && this.attendanceUIAdaptor.getEndDate().compare(this.attendanceUIAdaptor.getStartDate()) <= 0 ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.check.dateRange"));
			return false;
		}
		// Clearing the error lets the title area show the normal message again.
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * One instance of this listener is registered on every input widget. It handles Modify events
	 * from the combos and pickers and Selection events from the buttons and checkboxes, and then
	 * revalidates.
	 */
	class ModifyListener implements Listener {
		/**
		 * React to any change of a field value, or a child or group selection from a menu
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event event) {
			// A null event comes from the explicit call in createDialogArea and goes straight to
			// validation.
			if( event != null ) {
				// The flag is tested first, so the hidden case never dereferences the null
				// administrationUnitViewer.
				if( AttendanceEditDialogOld.this.showAdministrationUnit && event.widget.equals(AttendanceEditDialogOld.this.administrationUnitViewer.getCombo()) ) {
					try {
						// A unit change reloads that unit's child ids from the server and
						// retargets both filters. The refresh calls below then reapply the
						// filters, so the combos show only that unit's children and groups.
						loadAdministrationUnitChildIds(AttendanceEditDialogOld.this.attendanceUIAdaptor.getAdministrationUnitId());
						AttendanceEditDialogOld.this.childAdminUnitFilter.setChildIds(AttendanceEditDialogOld.this.administrationUnitChildIds);
						AttendanceEditDialogOld.this.groupAdminUnitFilter.setAdministrationUnitId(AttendanceEditDialogOld.this.attendanceUIAdaptor.getAdministrationUnitId());
					} catch( CoreException ce ) {
						StatusUtil.handleException(null, ce);
					}
					// The refresh runs even after a failed load, reapplying whatever the filters
					// still hold.
					AttendanceEditDialogOld.this.groupViewer.refresh();
					AttendanceEditDialogOld.this.childViewer.refresh();
				}
				
				if( event.widget.equals(AttendanceEditDialogOld.this.ccmsPreschoolField) ) {
					// Unchecking preschool disables the offsite box but keeps its checked state.
					boolean lockCcmsOffsiteField = !AttendanceEditDialogOld.this.attendanceUIAdaptor.getCcmsPreschool();
					AttendanceEditDialogOld.this.attendanceUIAdaptor.lockCcmsOffsite(lockCcmsOffsiteField);
				}
				
				if( event.widget.equals(AttendanceEditDialogOld.this.selectChildButton) ) {
					// The search dialogs are modal and open from inside this handler, so the
					// validation below runs only after they close.
					AttendanceEditDialogOld.this.selectChildAction.run();
				}
				
				if( event.widget.equals(AttendanceEditDialogOld.this.selectGroupButton) ) {
					AttendanceEditDialogOld.this.selectGroupAction.run();
				}
			}
			
			// okButton stays null until createButtonsForButtonBar runs after createDialogArea, and
			// this guard covers the initial call.
			if( AttendanceEditDialogOld.this.okButton != null ) {
				AttendanceEditDialogOld.this.okButton.setEnabled(validate());
			}
		}
	}
	
	/**
	 * Converts widget state to transfer-object values and back. Ids come from the combo
	 * selections, date-times combine a date picker with a time picker, and the flags come from the
	 * checkboxes.
	 */
	class AttendanceUIAdaptor {

		/**
		 * Whether the old and new values differ, following rules on null
		 * @param oldValue
		 * @param newValue
		 * @return true when the values are different, according to rules on null
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			// This is null-aware inequality: null against null is unchanged, and null against TRUE
			// is changed. TRUE against TRUE falls through to equals and is unchanged.
			boolean changed = (oldValue == null && newValue != null) ||
				(newValue == null && oldValue != null) ||
				(oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		
		/**
		 * Combines the start picker's day with the time picker's hours and minutes. Seconds and
		 * milliseconds are set to their actual minimum, zero, so a time of 08:45:30 gives
		 * 08:45:00.000 on the picked day.
		 */
		public XMLGregorianCalendar getStartDate() {
			XMLGregorianCalendar dateTime = null;
			// Without a picked date there is no start at all, even when a time is set, and
			// validate reports it as missing.
			if( AttendanceEditDialogOld.this.startDateField.getDate() != null ) {
				// The picker's calendar is cloned, so setting the time fields does not alter the
				// picker's own value.
				Calendar date = (Calendar) AttendanceEditDialogOld.this.startDateField.getDate().clone();
				Calendar time = AttendanceEditDialogOld.this.startTimeField.getCalendar();
				// Without a time, the date keeps whatever time fields the picker's calendar
				// carries.
				if( time != null ) {
					date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
					date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
					date.set(Calendar.SECOND, time.getActualMinimum(Calendar.SECOND));
					date.set(Calendar.MILLISECOND, time.getActualMinimum(Calendar.MILLISECOND));
				}
				// The cast requires the picker to return a GregorianCalendar.
				dateTime = CommonUtil.toXmlCalendar((GregorianCalendar) date);
			}
			return dateTime;
		}
		
		public void setStartDate(XMLGregorianCalendar value) {
			// The same converted calendar feeds both pickers, and a null value passes null to
			// both.
			Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
			AttendanceEditDialogOld.this.startDateField.setDate(dateTime);
			AttendanceEditDialogOld.this.startTimeField.setCalendar(dateTime);
		}
		
		/**
		 * Builds the end value in the same steps as getStartDate. A missing end date yields null,
		 * which validate accepts.
		 */
		public XMLGregorianCalendar getEndDate() {
			XMLGregorianCalendar dateTime = null;
			if( AttendanceEditDialogOld.this.endDateField.getDate() != null ) {
				Calendar date = (Calendar) AttendanceEditDialogOld.this.endDateField.getDate().clone();
				Calendar time = AttendanceEditDialogOld.this.endTimeField.getCalendar();
				if( time != null ) {
					date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
					date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
					date.set(Calendar.SECOND, time.getActualMinimum(Calendar.SECOND));
					date.set(Calendar.MILLISECOND, time.getActualMinimum(Calendar.MILLISECOND));
				}
				dateTime = CommonUtil.toXmlCalendar((GregorianCalendar) date);
			}
			return dateTime;
		}
		
		public void setEndDate(XMLGregorianCalendar value) {
			Calendar dateTime = (value == null ? null : value.toGregorianCalendar());
			AttendanceEditDialogOld.this.endDateField.setDate(dateTime);
			AttendanceEditDialogOld.this.endTimeField.setCalendar(dateTime);
		}
		
		/**
		 * With the combo shown, the id is the first selected element when it is a Long, and null
		 * otherwise. With the combo hidden, the id is whatever the administrationUnitId field
		 * holds.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			if( AttendanceEditDialogOld.this.showAdministrationUnit ) {
				Object selection = ((IStructuredSelection) AttendanceEditDialogOld.this.administrationUnitViewer.getSelection()).getFirstElement();
				returnValue = (selection != null && selection instanceof Long ? (Long) selection : null);
			} else {
				returnValue = AttendanceEditDialogOld.this.administrationUnitId;
			}
			
			return returnValue;
		}
		
		/**
		 * A null id falls back to the combo's first element, in name order. The result, possibly
		 * still null, is also stored in the field, which the getter reads while the combo is
		 * hidden.
		 */
		public void setAdministrationUnitId(Long value) {
			if( AttendanceEditDialogOld.this.showAdministrationUnit ) {
				if( value == null ) {
					value = (Long) AttendanceEditDialogOld.this.administrationUnitViewer.getElementAt(0);
				}
				AttendanceEditDialogOld.this.administrationUnitViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
			AttendanceEditDialogOld.this.administrationUnitId = value;
		}
		
		/**
		 * Selection elements are the Long keys of childrenMap, and anything else counts as no
		 * child.
		 */
		public Long getChildId() {
			Object selection = ((IStructuredSelection) AttendanceEditDialogOld.this.childViewer.getSelection()).getFirstElement();
			return (selection != null && selection instanceof Long ? (Long) selection : null);
		}
		
		/**
		 * A null id takes the first element of the filtered, sorted child combo. When that is null
		 * too, no selection object is built.
		 */
		public void setChildId(Long value) {
			if( value == null ) {
				value = (Long) AttendanceEditDialogOld.this.childViewer.getElementAt(0);
			}
			AttendanceEditDialogOld.this.childViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
		}
		
		public Long getGroupId() {
			Object selection = ((IStructuredSelection) AttendanceEditDialogOld.this.groupViewer.getSelection()).getFirstElement();
			return (selection != null && selection instanceof Long ? (Long) selection : null);
		}
		
		/**
		 * This uses the same fallback as setChildId, but on the unsorted group combo, so the
		 * fallback is the first filtered group in the key set's order.
		 */
		public void setGroupId(Long value) {
			if( value == null ) {
				value = (Long) AttendanceEditDialogOld.this.groupViewer.getElementAt(0);
			}
			AttendanceEditDialogOld.this.groupViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
		}

		/**
		 * The checkbox's boolean state is autoboxed, so the result is never null.
		 */
		public Boolean getCcmsPreschool() {
			return AttendanceEditDialogOld.this.ccmsPreschoolField.getSelection();
		}
		
		public void setCcmsPreschool(Boolean newValue) {
			Boolean oldValue = getCcmsPreschool();
			// A null or unchanged value does nothing. Otherwise the box is set and a Selection
			// event is sent by hand, because a programmatic setSelection does not notify
			// listeners, and the listener needs it to update the offsite lock and validation.
			if( newValue != null && isDifferent(oldValue, newValue) ) {
				AttendanceEditDialogOld.this.ccmsPreschoolField.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = AttendanceEditDialogOld.this.ccmsPreschoolField;
				AttendanceEditDialogOld.this.ccmsPreschoolField.notifyListeners(SWT.Selection, event);
			}
		}

		/**
		 * Disables the CCMS offsite field while locked
		 * @param lockCcmsOffsiteField
		 */
		public void lockCcmsOffsite(boolean lockCcmsOffsiteField) {
			// Only the enabled state changes, and the selection is left as it is.
			AttendanceEditDialogOld.this.ccmsOffsiteField.setEnabled(!lockCcmsOffsiteField);
		}

		/**
		 * Whether the attendance should be recorded as onsite, or offsite
		 * @return true when offsite, false otherwise
		 */
		public Boolean getCcmsOffsite() {
			return AttendanceEditDialogOld.this.ccmsOffsiteField.getSelection();
		}
		
		public void setCcmsOffsite(Boolean newValue) {
			Boolean oldValue = getCcmsOffsite();
			// This follows the same rule as setCcmsPreschool: a null or unchanged value does
			// nothing, and a change fires a Selection event so the listener revalidates.
			if( newValue != null && isDifferent(oldValue, newValue) ) {
				AttendanceEditDialogOld.this.ccmsOffsiteField.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = AttendanceEditDialogOld.this.ccmsOffsiteField;
				AttendanceEditDialogOld.this.ccmsOffsiteField.notifyListeners(SWT.Selection, event);
			}
		}
	}
	
	/**
	 * The label providers turn the Long ids held by the combos into text by looking them up in the
	 * dialog's maps. An id missing from the map, or any element that is not a Long, shows as an
	 * empty string.
	 */
	class AdministrationUnitIdLabelProvider extends LabelProvider {
		public Image getImage(Object element) {
			return null;
		}
		public String getText(Object element) {
			String returnValue = "";
			if( element != null && element instanceof Long ) {
				SimpleAdministrationUnitTOImpl administrationUnit = AttendanceEditDialogOld.this.administrationUnitMap.get(element);
				if( administrationUnit != null ) {
					returnValue = administrationUnit.getName();
				}
			}
			
			return returnValue;
		}
	}
	
	class ChildIdLabelProvider extends LabelProvider {
		public Image getImage(Object element) {
			return null;
		}
		public String getText(Object element) {
			String returnValue = "";
			if( element != null && element instanceof Long ) {
				SimpleChildTOImpl child = AttendanceEditDialogOld.this.childrenMap.get(element);
				if( child != null ) {
					// A child with last name A and first names B C shows as "A B C". Because the
					// child combo's ViewerComparator sorts by this text, children are ordered by
					// last name.
					returnValue = child.getLastName() + " " + child.getFirstNames();
				}
			}
			
			return returnValue;
		}
	}
	
	class GroupIdLabelProvider extends LabelProvider {
		public Image getImage(Object element) {
			return null;
		}
		public String getText(Object element) {
			String returnValue = "";
			if( element != null && element instanceof Long ) {
				SimpleGroupTOImpl group = AttendanceEditDialogOld.this.groupsMap.get(element);
				if( group != null ) {
					returnValue = group.getName();
				}
			}
			
			return returnValue;
		}
	}

	
	/**
	 * Returns the instance given to setAttendance, filled in by okPressed after OK. Before
	 * setAttendance is called, it is the empty AttendanceTO from the constructor.
	 */
	public AttendanceTO getAttendance() {
		return this.attendance;
	}
	
	/**
	 * Loads the context in which the attendance would be modified
	 * @param attendance The attendance to edit or add into, so that it can be persisted by the caller
	 */
	public void setAttendance(AttendanceTO attendance) throws CoreException {
		// This must run before open, since createDialogArea reads the maps and the show flag. The
		// reference is kept, so okPressed writes into the caller's object.
		this.attendance = attendance;
		loadAdministrationUnitsMap();
		// With zero or one unit there is nothing to choose, so the unit combo is hidden: one
		// loaded unit hides it, and two show it. A later setShowAdministrationUnit(true) overrides
		// this.
		if( this.administrationUnitMap.size() < 2 ) {
			this.showAdministrationUnit = false;
		}
		// A CoreException from any loader stops the remaining loads and reaches the caller.
		loadChildrenMap();
		loadGroupsMap();
	}
	
	class SelectChildAction extends Action {
		public SelectChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectChild"));
		}
		
		public void run() {
			// The search dialog is preloaded with every child and the current selection, and it is
			// narrowed by the same unit filter instance as the combo.
			Long childId = AttendanceEditDialogOld.this.attendanceUIAdaptor.getChildId();
			SimpleChildTOImpl selectedChild = (childId == null ? null : AttendanceEditDialogOld.this.childrenMap.get(childId));
			
			SelectChildDialog dialog = new SelectChildDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectChild.dialog.title"),
				Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectChild.dialog.description"),
				null
				);
			dialog.setSelectedChild(selectedChild);
			dialog.getChildren().addAll(AttendanceEditDialogOld.this.childrenMap.values());
			dialog.getViewFilters().add(AttendanceEditDialogOld.this.childAdminUnitFilter);
			// A blocking open makes open return only when the search dialog closes, so its result
			// can be read right after.
			dialog.setBlockOnOpen(true);
	
			// Show dialog
			if( dialog.open() == Dialog.OK ) {
				selectedChild = dialog.getSelectedChild();
				childId = (selectedChild == null ? null : selectedChild.getId());
				// A null choice falls back, in setChildId, to the first visible child.
				AttendanceEditDialogOld.this.attendanceUIAdaptor.setChildId(childId);
				// A Modify event is sent on the child combo by hand, running the listener's
				// validation for the new selection.
				AttendanceEditDialogOld.this.childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}
	
	class SelectGroupAction extends Action {
		public SelectGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectGroup"));
		}
		
		public void run() {
			// This follows the same flow as the child search, but with the group filter. No Modify
			// event is sent here, because when invoked from the listener, validation runs after
			// run returns.
			Long groupId = AttendanceEditDialogOld.this.attendanceUIAdaptor.getGroupId();
			SimpleGroupTOImpl selectedGroup = (groupId == null ? null : AttendanceEditDialogOld.this.groupsMap.get(groupId));
			
			SelectGroupDialog dialog = new SelectGroupDialog(
				Display.getDefault().getActiveShell(),
				Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectGroup.dialog.title"),
				Messages.getString("net.fenvinex.spikeclient.core.attendance.editDialog.action.selectGroup.dialog.description"),
				null
				);
			dialog.setSelectedGroup(selectedGroup);
			dialog.getGroups().addAll(AttendanceEditDialogOld.this.groupsMap.values());
			dialog.getViewFilters().add(AttendanceEditDialogOld.this.groupAdminUnitFilter);
			dialog.setBlockOnOpen(true);
	
			// Show dialog
			if( dialog.open() == Dialog.OK ) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = (selectedGroup == null ? null : selectedGroup.getId());
				AttendanceEditDialogOld.this.attendanceUIAdaptor.setGroupId(groupId);
			}
		}
	}
	
	/**
	 * Whether or not to display the Administration Unit select field
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		// The flag is read in createDialogArea and by the adaptor, so it must be set before open.
		// setAttendance may already have set it to false.
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * The administration unit is used to restrict the children and groups shown
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		// The value is used only while the unit combo is hidden, and display overwrites it through
		// the adaptor with the group's unit or the default unit.
		this.administrationUnitId = administrationUnitId;
	}

	/**
	 * When true, the administration unit will be locked
	 */
	public void setFixAdministrationUnit(boolean fixAdministrationUnit) {
		// The flag takes effect only when set before open, when display disables the unit combo.
		this.fixAdministrationUnit = fixAdministrationUnit;
	}

	/**
	 * When true, the child will be locked
	 */
	public void setFixChild(boolean fixChild) {
		// The flag takes effect only when set before open, when display disables both the child
		// combo and its search button.
		this.fixChild = fixChild;
	}

	/**
	 * When true, the group will be locked
	 */
	public void setFixGroup(boolean fixGroup) {
		// The flag takes effect only when set before open, when display disables both the group
		// combo and its search button.
		this.fixGroup = fixGroup;
	}
}
