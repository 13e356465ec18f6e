package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.GroupClosureRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.GroupAdminUnitFilter;
import net.fenvinex.spikeclient.core.providers.AbsenceTypeIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.GroupIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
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
 * The 'group closure' dialog.
 *
 */
public class GroupClosureDialog extends TitleAreaDialog {

	/**
	 * These flags are read only while the dialog area and buttons are built. Their setters must be
	 * called before open(); later calls change nothing on screen.
	 */
	private boolean showAdministrationUnit = true;
	private boolean lockAdministrationUnit = false;
	private boolean showGroup = true;
	private boolean lockGroup = false;
	private boolean validateOnDisplay = false;
	
	private final String actionMethodDeleteBooking = Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.actionMethod.deleteBooking"); //$NON-NLS-1$
	private final String actionMethodUpdateAbsence = Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.actionMethod.updateAbsence"); //$NON-NLS-1$
	/**
	 * These labels are the combo's elements and are matched back by string equality in okPressed
	 * and the modify handler, so the two messages must differ. The comparator sorts them by label,
	 * so this array order is not the display order.
	 */
	private final String[] actionMethods = {actionMethodDeleteBooking, actionMethodUpdateAbsence};
	
	private Map<Long,SimpleAdministrationUnitTOImpl> administrationUnitMap; 
	private Map<Long,SimpleGroupTOImpl> groupMap; 
	private Map<Long,AbsenceTypeTOImpl> absenceTypeMap; 

	/**
	 * The preset value is selected on display. After OK it is overwritten only when a group
	 * closure was supplied.
	 */
	private Long administrationUnitId;
	/**
	 * okPressed writes the dialog values into this same object. Cancel leaves it unchanged, and
	 * with null nothing is written.
	 */
	private GroupClosureRequestTO groupClosure;
    private String title;
    private String message;
	private String errorMessage;
	
	private DatePickerCombo effectiveFromField;
	private DatePickerCombo effectiveToField;		
    private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	private Label groupLabel;
	private ComboViewer groupViewer;
	private GroupAdminUnitFilter groupAdminUnitFilter;
	private GroupIdLabelProvider groupIdLabelProvider;
	private Button selectGroupButton;
	private Action selectGroupAction;
	private Button userSelectableInput;
	private Label actionMethodLabel;
	private ComboViewer actionMethodViewer;
	private Label actionMethodSeparatorLabel;
	private Label absenceTypeLabel;
	private ComboViewer absenceTypeViewer;
	private AbsenceTypeIdLabelProvider absenceTypeIdLabelProvider;
	private final Listener modifyListener;
	private final UIAdaptor groupClosureUIAdaptor;
	private final ViewerComparator viewerComparator;
	private final IStructuredContentProvider contentProvider;
	
	/**
	 * Constructor.
	 * @param parentshell  The parent shell.
     * @param title  The dialog title.
     * @param message  The short description.
     * @param errorMessage  If non-null, an error message. Also sets a status of ERROR.
	 * @throws CoreException  If the lookup data could not be loaded.
	 */
	public GroupClosureDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException {
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.groupClosureUIAdaptor = new UIAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.selectGroupAction = new SelectGroupAction();
		
		this.groupAdminUnitFilter = new GroupAdminUnitFilter();
		
		// The label provider is built over an empty map first because loadGroupsMap calls
		// setGroupMap on it. The two blocks below follow the same order.
		this.groupMap = new HashMap<Long, SimpleGroupTOImpl>();
		this.groupIdLabelProvider = new GroupIdLabelProvider(groupMap);
		loadGroupsMap();

		this.administrationUnitMap = new HashMap<Long,SimpleAdministrationUnitTOImpl>();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		loadAdministrationUnitsMap();

		this.absenceTypeMap = new HashMap<Long,AbsenceTypeTOImpl>();
		this.absenceTypeIdLabelProvider = new AbsenceTypeIdLabelProvider(absenceTypeMap);
		loadAbsenceTypeMap();
	}
	
	/**
	 * Gets the administration unit id.
	 *
	 * @return  The administration unit id.
	 */
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}
	
	/**
	 * Sets the administration unit id.
	 *
	 * @param administrationUnitId  The administration unit id.
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	/**
	 * Gets the group closure.
	 *
	 * @return  The group closure.
	 */
	public GroupClosureRequestTO getGroupClosure() {
		return groupClosure;
	}
	
	/**
	 * Sets the group closure.
	 *
	 * @param groupClosure  The group closure.
	 */
	public void setGroupClosure(GroupClosureRequestTO groupClosure) {
		this.groupClosure = groupClosure;
	}
	
	/**
	 * Sets whether the administration unit should be shown.
	 *
	 * @param showAdministrationUnit  A value of true causes it to be show, false hides it.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}
	
	/**
	 * Sets whether the administration unit should be locked.
	 *
	 * @param lockAdministrationUnit  A value of true causes it to be locked, false unlocks it.
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}
	
	/**
	 * Sets whether the group should be shown.
	 *
	 * @param showGroup  A value of true causes it to be show, false hides it.
	 */
	public void setShowGroup(boolean showGroup) {
		this.showGroup = showGroup;
	}
	
	/**
	 * Sets whether the group should be locked.
	 *
	 * @param lockGroup  A value of true causes it to be locked, false unlocks it.
	 */
	public void setLockGroup(boolean lockGroup) {
		this.lockGroup = lockGroup;
	}
	
	/**
	 * Sets whether the data is validated on display to enable the OK button. 
	 *
	 * @param validateOnDisplay  True validates on display, false leaves the OK button disabled.
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

	/**
	 * Single-value accessors over the group closure (created on the first set), so the values are
	 * shown on display and read back after OK like those of setGroupClosure.
	 */
	private GroupClosureRequestTO getOrCreateGroupClosure() {
		if (groupClosure == null) {
			groupClosure = new GroupClosureRequestTO();
		}
		return groupClosure;
	}

	public Long getGroupId() {
		return groupClosure == null ? null : groupClosure.getGroupId();
	}

	public void setGroupId(Long groupId) {
		getOrCreateGroupClosure().setGroupId(groupId);
	}

	public Boolean getDeleteBookings() {
		return groupClosure == null ? null : groupClosure.isDeleteBookings();
	}

	public void setDeleteBookings(Boolean deleteBookings) {
		getOrCreateGroupClosure().setDeleteBookings(deleteBookings);
	}

	public Long getAbsenceTypeId() {
		return groupClosure == null ? null : groupClosure.getBookingAbsenceTypeId();
	}

	public void setAbsenceTypeId(Long absenceTypeId) {
		getOrCreateGroupClosure().setBookingAbsenceTypeId(absenceTypeId);
	}

	public XMLGregorianCalendar getEffectiveFromDate() {
		return groupClosure == null ? null : groupClosure.getFrom();
	}

	public void setEffectiveFromDate(XMLGregorianCalendar effectiveFromDate) {
		getOrCreateGroupClosure().setFrom(effectiveFromDate);
	}

	public XMLGregorianCalendar getEffectiveToDate() {
		return groupClosure == null ? null : groupClosure.getTo();
	}

	public void setEffectiveToDate(XMLGregorianCalendar effectiveToDate) {
		getOrCreateGroupClosure().setTo(effectiveToDate);
	}
	
	/**
	 * Loads the administration unit map. 
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		Map<Long,SimpleAdministrationUnitTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleAdministrationUnitMap();
		
		// A null result becomes an empty map, so display() and the select actions never see null.
		// The provider is given the new map because the field no longer refers to the one it was
		// built with.
		this.administrationUnitMap = returnValue == null ? new HashMap<Long,SimpleAdministrationUnitTOImpl>() : returnValue;
		this.administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}

	/**
	 * Loads the group map. 
	 */
	private void loadGroupsMap() throws CoreException {
		Map<Long,SimpleGroupTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleGroupsMap();
		
		this.groupMap = returnValue == null ? new HashMap<Long,SimpleGroupTOImpl>() : returnValue;
		this.groupIdLabelProvider.setGroupMap(groupMap);
	}

	/**
	 * Loads the absence type map. 
	 */
	private void loadAbsenceTypeMap() throws CoreException {
		Map<Long,AbsenceTypeTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getAbsenceTypeMap();
		
		this.absenceTypeMap = returnValue == null ? new HashMap<Long,AbsenceTypeTOImpl>() : returnValue;
		this.absenceTypeIdLabelProvider.setAbsenceTypeMap(absenceTypeMap);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#create()
	 */
	@Override
	public void create() {
		// super.create() builds the title area, the dialog area and the buttons. Title and
		// messages can only be set after that.
		super.create();
        
	    // Set the dialog title, message and any error message.
		setTitle(title);
        setMessage(message);
        // A null or empty errorMessage is skipped, leaving whatever validate() set during
        // creation.
        if (errorMessage != null && errorMessage.length() > 0) {
	        setErrorMessage(errorMessage);
        }
       
	}

	/**
     * @{inheritDoc}
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		
		// Create a composite with which to hold the dialog area.
		Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layoutComposite = new GridLayout();
		layoutComposite.numColumns = 2;
        composite.setLayout(layoutComposite);

		// Closure heading and label.
        Label groupClosureHeadingLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(groupClosureHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        groupClosureHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.closureHeading")); //$NON-NLS-1$

        administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.administrationUnit")); //$NON-NLS-1$

        Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        administrationUnitComposite.setLayoutData(gridData);
        administrationUnitComposite.setLayout(gridLayout);
        
        administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        administrationUnitViewer.setContentProvider(this.contentProvider);
        administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
        administrationUnitViewer.setComparator(viewerComparator);
        gridData.widthHint = 200; // override preference setting.

        selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
        selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // The button is widened to 1.8 times its computed width, truncated. For example, 50 pixels
        // becomes 90, and 51 becomes 91.
        gridData.widthHint = new Double(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue(); 

        groupLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.group")); //$NON-NLS-1$

        Composite groupComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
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
        groupViewer.setContentProvider(this.contentProvider);
        groupViewer.setLabelProvider(groupIdLabelProvider);
        groupViewer.setComparator(viewerComparator);
        groupViewer.addFilter(groupAdminUnitFilter);
        gridData.widthHint = 200; // override preference setting.

        selectGroupButton = new Button(groupComposite, SWT.PUSH);
        selectGroupButton.setText(selectGroupAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = new Double(selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue(); 

		Label effectiveHeadingLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(effectiveHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        effectiveHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.effectiveHeading")); //$NON-NLS-1$

        Label effectiveFromLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(effectiveFromLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        effectiveFromLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.effectiveFrom")); //$NON-NLS-1$

        effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
        UIPreferencesUtil.apply(effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;

        Label effectiveToLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(effectiveToLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        effectiveToLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.effectiveTo")); //$NON-NLS-1$

        effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
        UIPreferencesUtil.apply(effectiveToField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;

		// Action heading and label.
        Label actionHeadingLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(actionHeadingLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        actionHeadingLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.actionHeading")); //$NON-NLS-1$

        // Update preferred utilisation option.
        userSelectableInput = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(userSelectableInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        // The checkbox spans both grid columns, so it takes a row of its own.
        gridData.horizontalSpan = layoutComposite.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        userSelectableInput.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.updatePreferredUtilisation")); //$NON-NLS-1$
		
		// Action method.
        actionMethodSeparatorLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        // Hidden but not excluded from the layout, so it still occupies its row.
        actionMethodSeparatorLabel.setVisible(false);
        gridData = new GridData();
        UIPreferencesUtil.apply(actionMethodSeparatorLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = layoutComposite.numColumns;

        actionMethodLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(actionMethodLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        actionMethodLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.action")); //$NON-NLS-1$

        actionMethodViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(actionMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        actionMethodViewer.setContentProvider(new ArrayContentProvider());
        actionMethodViewer.setLabelProvider(new LabelProvider());
        // Sorted by label, so the order follows the translated text.
        actionMethodViewer.setComparator(viewerComparator);
        gridData.widthHint = 200; // override preference setting.

        absenceTypeLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(absenceTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        absenceTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.label.absenceType")); //$NON-NLS-1$

        absenceTypeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(absenceTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        absenceTypeViewer.setContentProvider(this.contentProvider);
        absenceTypeViewer.setLabelProvider(absenceTypeIdLabelProvider);
        absenceTypeViewer.setComparator(viewerComparator);
        gridData.widthHint = 200; // override preference setting.

        // Add listeners.
        this.administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
        this.selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
        this.groupViewer.getCombo().addListener(SWT.Modify, modifyListener);
        this.selectGroupButton.addListener(SWT.Selection, modifyListener);
        this.userSelectableInput.addListener(SWT.Selection, modifyListener);
        this.actionMethodViewer.getCombo().addListener(SWT.Modify, modifyListener);
        this.absenceTypeViewer.getCombo().addListener(SWT.Modify, modifyListener);
        this.effectiveFromField.addListener(SWT.Modify, modifyListener);
    	this.effectiveToField.addListener(SWT.Modify, modifyListener);
        
        // Display the values and return the dialog area.
        display();
		return composite;
	}

    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#close()
     */
    @Override
    public boolean close() {
    	
        // Remove listeners.
        this.administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
        this.selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
        this.groupViewer.getCombo().removeListener(SWT.Modify, modifyListener);
        this.selectGroupButton.removeListener(SWT.Selection, modifyListener);
        this.userSelectableInput.removeListener(SWT.Selection, modifyListener);
        this.actionMethodViewer.getCombo().removeListener(SWT.Modify, modifyListener);
        this.absenceTypeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
        this.effectiveFromField.removeListener(SWT.Modify, modifyListener);
    	this.effectiveToField.removeListener(SWT.Modify, modifyListener);

		// Listeners come off before super.close() disposes the widgets.
		return super.close();
    }

    
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// OK starts disabled. Without validateOnDisplay it stays disabled until the first modify
		// event.
		okButton.setEnabled(false);
		
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// This runs inside super.create(), before create() sets the caller's messages. An error
		// set here stays visible unless the constructor was given a non-empty errorMessage.
		if (this.validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	@Override
	protected Point getInitialSize() {
		Point defaultSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		Point characterSize = UIPreferencesUtil.getAverageCharacterSize(getContents());
		// Example: default 320x200 with an average character of 7x15 gives 376x260. The width is
		// then raised to the 400 minimum, so the result is 400x260.
		Point intialSize = new Point( defaultSize.x + characterSize.x * 8, defaultSize.y + characterSize.y * 4);
		if (intialSize.x < 400) {
			intialSize.x = 400;
		}
		return intialSize;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Values are written back only when a closure was supplied; administrationUnitId is left
		// untouched otherwise.
		if (groupClosure != null) {
			administrationUnitId = groupClosureUIAdaptor.getAdministrationUnitId();
			groupClosure.setGroupId(groupClosureUIAdaptor.getGroupId());
			groupClosure.setFrom(groupClosureUIAdaptor.getEffectiveFrom());
			groupClosure.setTo(groupClosureUIAdaptor.getEffectiveTo());
			groupClosure.setUpdateGroupPreferredUtilisation(groupClosureUIAdaptor.getUpdateGroupPreferredUtilisation());
			// Both flags come from the same selected label, so at most one is true. Both are false
			// when no action is selected.
			groupClosure.setDeleteBookings(actionMethodDeleteBooking.equals(groupClosureUIAdaptor.getActionMethod()));
			groupClosure.setUpdateBookings(actionMethodUpdateAbsence.equals(groupClosureUIAdaptor.getActionMethod()));
			// The absence type is copied whatever the action, even when its combo is hidden for
			// delete booking.
			groupClosure.setBookingAbsenceTypeId(groupClosureUIAdaptor.getAbsenceTypeId());
		}
		super.okPressed();
	}

	/**
	 * Displays data in the UI.
	 */
	private void display() {
		// Display available administration units.
		if (administrationUnitMap != null) {
			this.administrationUnitViewer.setInput(administrationUnitMap.keySet());
		}

		if (groupMap != null ) {
			this.groupViewer.setInput(groupMap.keySet());
		}
		
		// Display available absence types.
		if (absenceTypeMap != null) {
			this.absenceTypeViewer.setInput(absenceTypeMap.keySet());
		}

		// Display the action methods.
		this.actionMethodViewer.setInput(actionMethods);

		// Show/lock group.
		groupClosureUIAdaptor.lockGroup(this.lockGroup);
		groupClosureUIAdaptor.showGroup(this.showGroup);

		// Sets administration unit.
		groupClosureUIAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
		groupClosureUIAdaptor.showAdministrationUnit(this.showAdministrationUnit);
		groupClosureUIAdaptor.setAdministrationUnitId(this.administrationUnitId);

		// Without a closure no action method is ever selected, so showAbsenceType is not called
		// and the absence type row keeps its initial visibility.
		if (groupClosure != null) {
			// Set the group id. 
			groupClosureUIAdaptor.setGroupId(groupClosure.getGroupId());
			
			// Checkbox value, true for updates group utilisation. 
			groupClosureUIAdaptor.setUpdateGroupPreferredUtilisation(groupClosure.isUpdateGroupPreferredUtilisation());

			// Only one of delete bookings or update absences will be true. 
			String performedAction = Boolean.TRUE.equals(groupClosure.isDeleteBookings()) ? 
					actionMethodDeleteBooking : actionMethodUpdateAbsence;
			groupClosureUIAdaptor.setActionMethod(performedAction);
            
            // Set the absence type id.
			groupClosureUIAdaptor.setAbsenceTypeId(groupClosure.getBookingAbsenceTypeId());
                			
			groupClosureUIAdaptor.setEffectiveFrom(groupClosure.getFrom());
			groupClosureUIAdaptor.setEffectiveTo(groupClosure.getTo());
		
			// Set the focus.
			if (groupClosure.getFrom() == null) {
				// Focus goes to the first empty date field, otherwise to the action combo.
				effectiveFromField.setFocus();
			}
			else if (groupClosure.getTo() == null) {
				effectiveToField.setFocus();
			}
			else {
				actionMethodViewer.getCombo().setFocus();
			}
		}
		
	}

	/**
	 * Validates the data.
	 * @return Returns true if valid, false otherwise.
	 */
	private boolean validate() {
		// Checks stop at the first failure, so only one message shows at a time. The group is
		// checked before the administration unit, then the dates.
		if (groupClosureUIAdaptor.getGroupId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.check.group"));  //$NON-NLS-1$
			return false;
		}
		if (groupClosureUIAdaptor.getAdministrationUnitId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.check.administrationUnit"));  //$NON-NLS-1$
			return false;
		}
		if (groupClosureUIAdaptor.getEffectiveFrom() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.check.effectiveFrom"));  //$NON-NLS-1$
			return false;
		}
		else if (groupClosureUIAdaptor.getEffectiveTo() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.check.effectiveTo"));  //$NON-NLS-1$
			return false;
		}
		else if (groupClosureUIAdaptor.getEffectiveTo().compare(groupClosureUIAdaptor.getEffectiveFrom()) < 0) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.check.dateRange"));  //$NON-NLS-1$
			return false;
		}
		
		// If we are here its all good. Clear the error message.
		this.setErrorMessage(null);
		return true;
	}
	
	/**
	 * Modification handler. 
	 */
	class ModifyListener implements Listener {
		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(Event event) {
			// One listener serves every widget and dispatches on event.widget. Every event ends
			// with a check of the OK button.
			if (event != null && event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}
			
			if (event != null && event.widget.equals(selectGroupButton)) {
				selectGroupAction.run();
			}
			
			// The setters below fire Modify synchronously, so this handler is re-entered for the
			// group and absence type combos. Each nested pass ends by revalidating.
			if (event != null && event.widget.equals(administrationUnitViewer.getCombo())) {
				
				// Tell the group filter to filter on the Administration/domain id.
				groupAdminUnitFilter.setAdministrationUnitId(groupClosureUIAdaptor.getAdministrationUnitId());
				// Refresh reapplies the filter with the new unit id. The same filter instance is
				// used by the group selection dialog.
				groupViewer.refresh();
				
				// Reset the group and absence type to the closure's values.
				groupClosureUIAdaptor.setGroupId(groupClosure == null ? null : groupClosure.getGroupId());
				groupClosureUIAdaptor.setAbsenceTypeId(groupClosure == null ? null : groupClosure.getBookingAbsenceTypeId());
			}
			
			if (event != null && event.widget.equals(actionMethodViewer.getCombo())) {
				
				// Show the absence type dropdown only when the update absence action is selected.
				boolean isUpdateAbsence = actionMethodUpdateAbsence.equals(groupClosureUIAdaptor.getActionMethod()); 
				groupClosureUIAdaptor.showAbsenceType(isUpdateAbsence);
			}
			
			// Check the state of the OK button.
			Button okButton = getButton(IDialogConstants.OK_ID);
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}
	
	class UIAdaptor {

		/**
		 * Checks if the 2 values are different.
		 *
		 * @param oldValue  The original value.
		 * @param newValue  They new value.
		 * @return  True if they are different, false otherwise.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe inequality: two nulls are equal, null against a value is different,
			// otherwise equals decides.
			boolean changed = oldValue == null && newValue != null || newValue == null && oldValue != null || 
					oldValue != null && newValue != null && !oldValue.equals(newValue);
			return changed;
		}

		/**
		 * Locks/unlocks the administration unit.  
		 */
		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}
		
		/**
		 * Shows/hides the administration unit.  
		 */
		public void showAdministrationUnit(boolean show) {
			// The casts below require each of these controls to carry GridData layout data.
			// Setting exclude takes hidden controls out of the grid so they leave no gap.
			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);

			((GridData)administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// Ensure dialog is resized.
			if (getContents() != null) {
				// getContents() is still null while createDialogArea runs, so the resize happens
				// only on later toggles. After opening, the shell is set to the recomputed initial
				// size, which replaces any size the user chose.
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		/**
		 * Gets selected administration unit id.
		 * @return  Returns the selected administration unit id.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
			// An empty selection, or anything that is not a Long, reads as null.
			returnValue = selection == null || ! (selection instanceof Long) ? null : (Long)selection;
			
			return returnValue;
		}
		
		/**
		 * Sets the administration unit id.
		 *
		 * @param newValue  The administration unit id.
		 */
		public void setAdministrationUnitId(Long newValue) {
			Long oldValue = this.getAdministrationUnitId();
			// Modify is sent only on a real change, which avoids redundant events when the value
			// shown is set again.
			if (isDifferent(oldValue,  newValue)) {
				administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				
				// The event is sent by hand so programmatic changes go through the same handler as
				// user edits.
				Event event = new Event(); 
				event.widget = administrationUnitViewer.getCombo();
				administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		
		/**
		 * Locks/unlocks the group.  
		 */
		public void lockGroup(boolean locked) {
			groupViewer.getCombo().setEnabled(!locked);
			selectGroupButton.setEnabled(!locked);
		}
		
		/**
		 * Shows/hides the group.  
		 */
		public void showGroup(boolean show) {
			groupLabel.setVisible(show);
			groupViewer.getControl().setVisible(show);
			selectGroupButton.setVisible(show);

			((GridData)groupLabel.getLayoutData()).exclude = !show;
			((GridData)groupViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectGroupButton.getLayoutData()).exclude = !show;

			// Ensure dialog is resized.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		/**
		 * Gets selected group id.
		 * @return  Returns the selected group id.
		 */
		public Long getGroupId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)groupViewer.getSelection()).getFirstElement();
			returnValue = selection == null || ! (selection instanceof Long) ? null : (Long)selection;
			
			return returnValue;
		}
		
		/**
		 * Sets the group id.
		 *
		 * @param newValue  The group id.
		 */
		public void setGroupId(Long newValue) {
			Long oldValue = this.getGroupId();
			if (isDifferent(oldValue,  newValue)) {
				groupViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				
				Event event = new Event(); 
				event.widget = groupViewer.getCombo();
				groupViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Gets the closure update preferred utilisation option.
		 *
		 * @return Returns the closure update preferred utilisation option.
		 */
		public Boolean getUpdateGroupPreferredUtilisation() {
			// Autoboxed from the checkbox state, so never null.
			return userSelectableInput.getSelection();
		}
		
		/**
		 * Sets the closure update preferred utilisation option.
		 *
		 * @param value The closure update preferred utilisation option.
		 */
		public void setUpdateGroupPreferredUtilisation(Boolean value) {
			// A null value unchecks the box.
			userSelectableInput.setSelection(value == null ? false : value);
		}
	
		/**
		 * Gets the action method option.
		 *
		 * @return Returns the action method option.
		 */
		public String getActionMethod() {
			String returnValue = null;
			
			Object selection = ((IStructuredSelection)actionMethodViewer.getSelection()).getFirstElement();
			returnValue = selection == null || ! (selection instanceof String) ? null : (String)selection;
			
			return returnValue;
		}
		
		/**
		 * Sets the action method option. Performs set action and notifies listeners.
		 *
		 * @param newValue The action method option.
		 */
		public void setActionMethod(String newValue) {
			String oldValue = this.getActionMethod();
			if (isDifferent(oldValue,  newValue)) {
				actionMethodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				
				Event event = new Event(); 
				event.widget = actionMethodViewer.getCombo();
				actionMethodViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
	
		/**
		 * Show/Hides the absence type field.
		 *
		 * @param show  The show/hide flag. 
		 */
		public void showAbsenceType(boolean show) {
			absenceTypeLabel.setVisible(show);
			absenceTypeViewer.getControl().setVisible(show);

			((GridData)absenceTypeLabel.getLayoutData()).exclude = !show;
			((GridData)absenceTypeViewer.getControl().getLayoutData()).exclude = !show;

			// Ensure dialog is resized.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		/**
		 * Gets the absence type id option.
		 *
		 * @return Returns the absence type id option.
		 */
		public Long getAbsenceTypeId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)absenceTypeViewer.getSelection()).getFirstElement();
			returnValue = selection == null || ! (selection instanceof Long) ? null : (Long)selection;
			
			return returnValue;
		}
		
		/**
		 * Sets the absence type id option. Performs the set action and notifies the listeners.
		 *
		 * @param newValue The abseence type id option.
		 */
		public void setAbsenceTypeId(Long newValue) {
			Long oldValue = this.getAbsenceTypeId();
			if (isDifferent(oldValue,  newValue)) {
				absenceTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				
				Event event = new Event(); 
				event.widget = absenceTypeViewer.getCombo();
				absenceTypeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
	
		/**
		 * Gets the closure effective from date.
		 * The time is set to the start of the day.
		 *
		 * @return Returns the closure effective from date.
		 */
		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			
			if (effectiveFromField.getDate() != null) {
				// Cloning keeps setToStartOfDay, which works on its argument, away from whatever
				// calendar getDate() returns.
				Calendar date = (Calendar)effectiveFromField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}
		
		/**
		 * Sets the closure effective from date.
		 *
		 * @param newValue The closure effective from date.
		 */
		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			// The comparison is against the value normalised to start of day. A newValue with any
			// other time of day therefore counts as different and resets the picker.
			XMLGregorianCalendar oldValue = this.getEffectiveFrom();
			if (isDifferent(oldValue,  newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				effectiveFromField.setDate(dateTime);

				Event event = new Event(); 
				event.widget = effectiveFromField;
				effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Gets the closure effective to date.
		 * The time is set to end of day.
		 *
		 * @return  Returns the closure effective to date.
		 */
		public XMLGregorianCalendar getEffectiveTo() {
			XMLGregorianCalendar dateTime = null;
			
			if (effectiveToField.getDate() != null) {
				// Same cloning reason as for the from date; here the copy is moved to end of day.
				Calendar date = (Calendar)effectiveToField.getDate().clone();
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}
		
		/**
		 * Sets the closure effective to date.
		 *
		 * @param newValue The closure effective to date.
		 */
		public void setEffectiveTo(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = this.getEffectiveTo();
			if (isDifferent(oldValue,  newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				effectiveToField.setDate(dateTime);

				Event event = new Event(); 
				event.widget = effectiveToField;
				effectiveToField.notifyListeners(SWT.Modify, event);
			}
		}
	}
	
	/**
	 * Action for showing the group selection dialog.
	 *
	 */
	class SelectGroupAction extends Action {
		
		/**
		 * Constructor.
		 */
		public SelectGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.action.selectGroup")); //$NON-NLS-1$
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			
			// Fetch the current group.
			Long groupId = groupClosureUIAdaptor.getGroupId();
			// An id with no entry in the map gives no preselected group.
			SimpleGroupTOImpl selectedGroup = groupId == null ? null : groupMap.get(groupId);

	 		// Show the select dialog.
	 		SelectGroupDialog dialog = new SelectGroupDialog(Display.getDefault().getActiveShell(),
	 				Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.action.selectGroup.dialog.title"), //$NON-NLS-1$
	 				Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.action.selectGroup.dialog.description"), //$NON-NLS-1$
	 				null);
	
	 		// Initialise the dialog.
	 		dialog.getGroups().addAll(groupMap.values());
	 		dialog.setSelectedGroup(selectedGroup);
	 		// The combo's filter is shared, so the dialog offers only groups of the current
	 		// administration unit.
	 		dialog.getViewFilters().add(groupAdminUnitFilter);
	 		dialog.setBlockOnOpen(true);

	 		// Show/get value.
	 		if (dialog.open() == Window.OK) {
	 			// Cancel leaves the group unchanged; OK with nothing selected clears it.
	 			selectedGroup = dialog.getSelectedGroup();
	 			
	 			groupId = selectedGroup == null ? null : selectedGroup.getId();
	 			groupClosureUIAdaptor.setGroupId(groupId);
	 		}
		}
	}
	
	/**
	 * Action for showing the administration unit selection dialog.
	 *
	 */
	class SelectAdministrationUnitAction extends Action {
		
		/**
		 * Constructor.
		 */
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.action.selectAdministrationUnit")); //$NON-NLS-1$
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			
			// Fetch the current administration unit.
			Long administrationUnitId = groupClosureUIAdaptor.getAdministrationUnitId();
			// An id with no entry in the map gives no preselected unit.
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);

	 		// Show the select dialog.
	 		SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
	 				Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.action.selectAdministrationUnit.dialog.title"), //$NON-NLS-1$
	 				Messages.getString("net.fenvinex.spikeclient.core.group.closureDialog.action.selectAdministrationUnit.dialog.description"), //$NON-NLS-1$
	 				null);
	
	 		// Initialise the dialog.
	 		dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
	 		dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
	 		dialog.setBlockOnOpen(true);

	 		// Show/get value.
	 		if (dialog.open() == Window.OK) {
	 			selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
	 			
	 			administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
	 			// This fires Modify, which re-filters the groups and resets group and absence
	 			// type.
	 			groupClosureUIAdaptor.setAdministrationUnitId(administrationUnitId);
	 		}
		}
	}
}
