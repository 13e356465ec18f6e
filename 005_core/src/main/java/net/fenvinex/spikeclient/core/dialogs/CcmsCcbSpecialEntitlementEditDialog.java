package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.CcmsCcbSpecialEntitlementReasonIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.PersonIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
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
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to create or edit a <code>CcmsCcbSpecialEntitlementTO</code>.
 */
public class CcmsCcbSpecialEntitlementEditDialog extends TitleAreaDialog{
	
	// control variables
	private boolean showPerson = true;
	/**
	 * These flags and the entity are read once, when display() runs while the dialog area is
	 * built. Changing them after open() does not update the widgets.
	 */
	private boolean lockPerson = false;
	private boolean showChild = true;
	private boolean lockChild = false;
	private boolean validateOnDisplay = false;
	
	// data variables
	private Map<Long,SimpleChildTOImpl> childMap;
	private Map<Long,SimplePersonTOImpl> personMap;
	private Map<Long,CcmsCcbSpecialEntitlementReasonTO> reasonMap;
	private Long ccmsServiceId;
	private CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement;
	private String title;
	private String message;
	private String errorMessage;
	
	// widgets
	private DatePickerCombo effectiveFromField;
	private DatePickerCombo effectiveToField;
	private Label personLabel;
	private ComboViewer personViewer;
	private PersonIdLabelProvider personIdLabelProvider;
	private Button selectPersonButton;
	private Action selectPersonAction;
	private Label childLabel;
	private ComboViewer childViewer;
	private ChildIdLabelProvider childIdLabelProvider;
	private Button selectChildButton;
	private Action selectChildAction;
	private Label reasonLabel;
	private ComboViewer reasonViewer;
	private CcmsCcbSpecialEntitlementReasonIdLabelProvider reasonIdLabelProvider;
	private Label commentLabel;
	private Text commentField;

	// controllers
	private final Listener modifyListener;
	private final CcbSpecialEntitlementUIAdaptor ccbSpecialEntitlementUIAdaptor;
	private final ViewerComparator viewerComparator;
	private final IStructuredContentProvider contentProvider;
	
	/**
	 * Constructs the dialog instance.
	 * @param parentshell shell where the dialog is child to.
	 * @param title type of dialog, either add or edit. To be used as title.
	 * @param message optional message text to add below title.
	 * @param errorMessage optional initial error message to add below message.
	 * @throws CoreException thrown if there is a problem loading the children, people and reasons offered for selection.
	 */
	public CcmsCcbSpecialEntitlementEditDialog(Shell parentshell,String title,String message,String errorMessage) throws CoreException{
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		// This compares label text ignoring case, so the combos are ordered by displayed name
		// rather than by id. The comparator and content provider are shared by all three viewers,
		// whose elements are Long ids.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		ccbSpecialEntitlementUIAdaptor = new CcbSpecialEntitlementUIAdaptor();
		contentProvider = new TOListContentProvider();
		selectPersonAction = new SelectPersonAction();
		selectChildAction = new SelectChildAction();
		childMap = new HashMap<Long,SimpleChildTOImpl>();
		childIdLabelProvider = new ChildIdLabelProvider(childMap);
		// The label provider is built first because loadChildMap replaces childMap and hands the
		// new map to it. Each map is loaded once, when the dialog is constructed.
		loadChildMap();
		personMap = new HashMap<Long,SimplePersonTOImpl>();
		personIdLabelProvider = new PersonIdLabelProvider(personMap);
		loadPersonMap();
		reasonMap = new HashMap<Long,CcmsCcbSpecialEntitlementReasonTO>();
		reasonIdLabelProvider = new CcmsCcbSpecialEntitlementReasonIdLabelProvider(reasonMap);
		loadReasonMap();
	}
	
	/**
	 * To control visibility of Person selection control, defaults to true.
	 * @param showPerson to show, hide.
	 */
	public void setShowPerson(boolean showPerson){
		this.showPerson = showPerson;
	}

	/**
	 * To control Person selection control, defaults to false.
	 * @param lockPerson when true selection disabled, when false (default) selection is enabled.
	 */
	public void setLockPerson(boolean lockPerson){
		this.lockPerson = lockPerson;
	}
	
	/**
	 * To control visibility of Child selection control, defaults to true.
	 * @param showChild to show, hide.
	 */
	public void setShowChild(boolean showChild){
		this.showChild = showChild;
	}
	
	/**
	 * To control Child selection control, defaults to false.
	 * @param lockChild when true selection disabled, when false (default) selection is enabled.
	 */		
	public void setLockChild(boolean lockChild){
		this.lockChild = lockChild;
	}
	
	/**
	 * To control OK button status.
	 * @param validateOnDisplay when true (default false) validation is run on control initialization. Valid data will then remove original
	 * validation message.
	 */
	public void setValidateOnDisplay(boolean validateOnDisplay){
		this.validateOnDisplay = validateOnDisplay;
	}
	
	/**
	 * Get the associated CCMSService ID.
	 * @return CCMSService ID.
	 */
	public Long getCcmsServiceId() {
		return ccmsServiceId;
	}

	/**
	 * Set the associated CCMSService ID.
	 * @param ccmsServiceId new CCMSService ID.
	 */
	public void setCcmsServiceId(Long ccmsServiceId) {
		this.ccmsServiceId = ccmsServiceId;
	}

	/**
	 * Get the CcmsCcbSpecialEntitlement, this can be null if no information is available.
	 * @return CcmsCcbSpecialEntitlement.
	 */
	public CcmsCcbSpecialEntitlementTO getCcmsCcbSpecialEntitlement() {
		return ccbSpecialEntitlement;
	}

	/**
	 * Set the CcmsCcbSpecialEntitlement to be displayed.
	 * @param ccmsCcbSpecialEntitlement CcmsCcbSpecialEntitlement to be displayed.
	 */
	public void setCcmsCcbSpecialEntitlement(CcmsCcbSpecialEntitlementTO ccmsCcbSpecialEntitlement) {
		this.ccbSpecialEntitlement = ccmsCcbSpecialEntitlement;
	}

	/*
	 * So, very simple approach. Load the Maps linking store and display to associated ID.
	 */

	/*
	 * loads the childMap with corresponding data.
	 */
	private void loadChildMap() throws CoreException{
		Map<Long,SimpleChildTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleChildrenMap();
		// A null result becomes an empty map, so display() and SelectChildAction always get a map.
		childMap = returnValue == null ? (new HashMap<Long,SimpleChildTOImpl>()) : returnValue;
		childIdLabelProvider.setChildMap(childMap);
	}	
	
	/**
	 * loads the personMap with corresponding data.
	 */
	private void loadPersonMap() throws CoreException{
		Map<Long,SimplePersonTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimplePeopleMap();
		// A null result becomes an empty map, so display() and SelectPersonAction always get a
		// map.
		personMap = returnValue == null ? (new HashMap<Long,SimplePersonTOImpl>()) : returnValue;
		personIdLabelProvider.setPersonMap(personMap);
	}
	
	/**
	 * loads the reasonMap with corresponding data.
	 */
	private void loadReasonMap() throws CoreException{
		Map<Long,CcmsCcbSpecialEntitlementReasonTO> returnValue = new HashMap<Long,CcmsCcbSpecialEntitlementReasonTO>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<CcmsCcbSpecialEntitlementReasonTO> reasons = wsClient.getCcmsCcbSpecialEntitlementReasonList();
		for (CcmsCcbSpecialEntitlementReasonTO reason : reasons){
			// Keyed by reason id; if two reasons share an id, the later one replaces the earlier.
			returnValue.put(reason.getId(), reason);
		}
		reasonMap = returnValue;
		reasonIdLabelProvider.setCcmsCcbSpecialEntitlementReasonMap(reasonMap);
	}	
	
	/* (non-Javadoc)
	 * @see 
	 * org.eclipse.jface.window.Window#create()
	 * Standard override, sets the title and messages once the dialog is created.
	 */	
	@Override
	public void create(){
		// Title and messages can only be set after super.create() builds the title area. An empty
		// error message is ignored rather than shown.
		super.create();
		// set message based on what was provided.
		setTitle(title);
		setMessage(message);
		if(errorMessage != null && errorMessage.length()>0) setErrorMessage(errorMessage);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     * Build the actual field display.
     */
	@Override
	protected Control createDialogArea(Composite parent) {
		// get parent and create area for component. GridLayout is used.
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		// define section for Recipient Information, label, Person, Child.
		Label label = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.recipient"));
		personLabel = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(personLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			personLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.person"));
		Composite personComposite = new Composite(composite,SWT.NONE);
		GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.horizontalSpan = 1;
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			// Zero spacing and margins keep the combo and its select button flush, so the pair
			// lines up with the single-control rows.
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			personComposite.setLayoutData(gridData);
			personComposite.setLayout(gridLayout);
			personViewer = new ComboViewer(personComposite, SWT.READ_ONLY | SWT.BORDER);
				gridData = new GridData();
				UIPreferencesUtil.apply(personViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				personViewer.setContentProvider(contentProvider);
				personViewer.setLabelProvider(personIdLabelProvider);
				personViewer.setComparator(viewerComparator);
				gridData.widthHint = 200;
			selectPersonButton = new Button(personComposite,SWT.PUSH);
				selectPersonButton.setText(selectPersonAction.getText());
				gridData = new GridData();
				UIPreferencesUtil.apply(selectPersonButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalSpan = 1;
				gridData.grabExcessHorizontalSpace = false;
			    // The button gets 1.8 times its computed width, e.g. 50 pixels gives 90, truncated
			    // to an int.
			    gridData.widthHint = (Double.valueOf(selectPersonButton.computeSize(gridData.widthHint,gridData.heightHint).x * 1.8)).intValue();
		childLabel = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.child"));
		Composite childComposite = new Composite(composite,SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.horizontalSpan = 1;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			childComposite.setLayoutData(gridData);
			childComposite.setLayout(gridLayout);
			childViewer = new ComboViewer(childComposite, SWT.READ_ONLY | SWT.BORDER);
				gridData = new GridData();
				UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				childViewer.setContentProvider(contentProvider);
				childViewer.setLabelProvider(childIdLabelProvider);
				childViewer.setComparator(viewerComparator);
				gridData.widthHint = 200;
			selectChildButton = new Button(childComposite,SWT.PUSH);
				selectChildButton.setText(selectChildAction.getText());
				gridData = new GridData();
				UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalSpan = 1;
				gridData.grabExcessHorizontalSpace = false;
			    // Same sizing as the person button, so both select buttons match when their texts
			    // have the same width.
			    gridData.widthHint = (Double.valueOf(selectChildButton.computeSize(gridData.widthHint,gridData.heightHint).x * 1.8)).intValue();
	    // define section for Entitlement Information, label, Reason, Effective From, Effective To.
		label = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.entitlementHeading"));
		reasonLabel = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(reasonLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			reasonLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.reason"));
			// The flags are distinct bits, so adding them gives the same style as combining them
			// with |.
			reasonViewer = new ComboViewer(composite,SWT.READ_ONLY+SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(reasonViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			reasonViewer.setContentProvider(contentProvider);
			reasonViewer.setLabelProvider(reasonIdLabelProvider);
			reasonViewer.setComparator(viewerComparator);
			gridData.widthHint = 200;	
		label = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.effectiveFrom"));
		effectiveFromField = new DatePickerCombo(composite,SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalAlignment = GridData.BEGINNING;
		label = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.effectiveTo"));
		effectiveToField = new DatePickerCombo(composite,SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(effectiveToField,gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalAlignment = GridData.BEGINNING;
	    // define section for Comment Information, label, comment.
		commentLabel = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(commentLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			commentLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.label.commentHeading"));
		commentField = new Text(composite,SWT.MULTI+SWT.WRAP+SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(commentField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalIndent = 10;
			gridData.horizontalSpan = layout.numColumns;
			// The field is four text lines high and spans both columns of the outer grid, indented
			// 10 pixels.
			gridData.heightHint = commentField.getLineHeight() * 4;
	    // register listeners to perform validation on user activity.
		personViewer.getCombo().addListener(SWT.Modify,modifyListener);
		selectPersonButton.addListener(SWT.Selection,modifyListener);
		childViewer.getCombo().addListener(SWT.Modify,modifyListener);
		selectChildButton.addListener(SWT.Selection,modifyListener);
		reasonViewer.getCombo().addListener(SWT.Modify,modifyListener);
		effectiveFromField.addListener(SWT.Modify,modifyListener);
		effectiveToField.addListener(SWT.Modify,modifyListener);
		commentField.addListener(SWT.Modify,modifyListener);
		// load the fields with information.
		display();
		return composite;
	}
	
	/* (non-Javadoc)
	 * @see 
	 * org.eclipse.jface.window.Window#close()
	 * Standard override. UI listeners must be removed.
	 */
	@Override
	public boolean close(){
		// remove listeners
		personViewer.getCombo().removeListener(SWT.Modify,modifyListener);
		// Listeners are detached before super.close() disposes the widgets. Otherwise a late
		// Modify or Selection event could reach validate or the select actions.
		selectPersonButton.removeListener(SWT.Selection,modifyListener);
		childViewer.getCombo().removeListener(SWT.Modify,modifyListener);
		selectChildButton.removeListener(SWT.Selection,modifyListener);
		reasonViewer.getCombo().removeListener(SWT.Modify,modifyListener);
		effectiveFromField.removeListener(SWT.Modify,modifyListener);
		effectiveToField.removeListener(SWT.Modify,modifyListener);
		commentField.removeListener(SWT.Modify,modifyListener);
		// continue with standard processing.
		return super.close();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button button = this.createButton(parent,IDialogConstants.OK_ID,IDialogConstants.OK_LABEL,true);
		button.setEnabled(false);
		this.createButton(parent,IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL,false);
		// The OK button starts disabled because the Modify events from display() ran before it
		// existed. Only with validateOnDisplay is the preloaded data checked here. Valid data then
		// also clears any initial error message.
		if (validateOnDisplay) button.setEnabled(validate());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	@Override
	protected Point getInitialSize() {
		// This pads the preferred size by 25 x 40 pixels and keeps the width at least 200. For
		// example, 150 x 300 becomes 200 x 340, and 320 x 300 becomes 345 x 340.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if(point.x<200) {
			// The 200 pixel floor matches the combo width hint, so a dialog with very small
			// content still fits one combo.
			point.x = 200;
		}
		return point;
	}	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 * defined to ensure values from GUI are copied into the special entitlement prior to closing dialog.
	 */
	@Override
	protected void okPressed() {
		// With no entity set, OK closes the dialog without storing anything. Otherwise the
		// caller's object is updated in place, including person and child ids even when those
		// fields are hidden.
		if(ccbSpecialEntitlement != null) {
			ccbSpecialEntitlement.setChildId(ccbSpecialEntitlementUIAdaptor.getChildId());
			ccbSpecialEntitlement.setEffectiveFromDateTime(ccbSpecialEntitlementUIAdaptor.getEffectiveFrom());
			ccbSpecialEntitlement.setEffectiveToDateTime(ccbSpecialEntitlementUIAdaptor.getEffectiveTo());
			ccbSpecialEntitlement.setPersonId(ccbSpecialEntitlementUIAdaptor.getPersonId());
			ccbSpecialEntitlement.setReasonCodeId(ccbSpecialEntitlementUIAdaptor.getReasonCodeId());
			ccbSpecialEntitlement.setReason(ccbSpecialEntitlementUIAdaptor.getComment());
		}
		super.okPressed();
	}

	/**
	 * Display the data elements into the associated fields, and set field visibility.
	 */
	private void display(){
		// load the viewer inputs, restricted to the current value when locked.
		if(ccbSpecialEntitlement != null && ccbSpecialEntitlement.getPersonId() != null && lockPerson) {
			personViewer.setInput(Collections.singletonList(ccbSpecialEntitlement.getPersonId()));
		}
		else {
			personViewer.setInput(personMap!=null?personMap.keySet():null);
		}
		if(ccbSpecialEntitlement != null && ccbSpecialEntitlement.getChildId() != null && lockChild) {
			childViewer.setInput(Collections.singletonList(ccbSpecialEntitlement.getChildId()));
		}
		else {
			childViewer.setInput(childMap!=null?childMap.keySet():null);
		}
		if(reasonMap!=null){
			reasonViewer.setInput(reasonMap.keySet());
		}
		// inform CCB Special Entitlement Adaptor of display control settings.
		ccbSpecialEntitlementUIAdaptor.lockPerson(lockPerson);
		ccbSpecialEntitlementUIAdaptor.showPerson(showPerson);
		ccbSpecialEntitlementUIAdaptor.lockChild(lockChild);
		ccbSpecialEntitlementUIAdaptor.showChild(showChild);
		if(ccbSpecialEntitlement != null) {
			ccbSpecialEntitlementUIAdaptor.setPersonId(ccbSpecialEntitlement.getPersonId());
			ccbSpecialEntitlementUIAdaptor.setChildId(ccbSpecialEntitlement.getChildId());
			ccbSpecialEntitlementUIAdaptor.setReasonCodeId(ccbSpecialEntitlement.getReasonCodeId());
			ccbSpecialEntitlementUIAdaptor.setEffectiveFrom(ccbSpecialEntitlement.getEffectiveFromDateTime());	
			ccbSpecialEntitlementUIAdaptor.setEffectiveTo(ccbSpecialEntitlement.getEffectiveToDateTime());
			ccbSpecialEntitlementUIAdaptor.setComment(ccbSpecialEntitlement.getReason());	
		}
		
	}
	
	/*
	 * Validate the field values, showing an error message for the first problem found.
	 */
	private boolean validate(){
		// Checks run in field order and stop at the first failure, so only one message shows at a
		// time. The final setErrorMessage(null) clears it once everything passes.
		if(ccbSpecialEntitlementUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.check.person"));
			return false;
		}
		if(ccbSpecialEntitlementUIAdaptor.getChildId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.check.child"));
			return false;
		}
		if(ccbSpecialEntitlementUIAdaptor.getReasonCodeId() == null){
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.check.reason"));
			return false;
		}
		if(ccbSpecialEntitlementUIAdaptor.getEffectiveFrom() == null){
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.check.effectiveFrom"));
			return false;
		}
		if(ccbSpecialEntitlementUIAdaptor.getEffectiveTo() == null){
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.check.effectiveTo"));
			return false;	
		}
		// This runs only after both null checks, since compare needs two values. From is start of
		// day and To is end of day, so a one-day range such as 3 May to 3 May passes. Only a To
		// day earlier than the From day fails.
		if(ccbSpecialEntitlementUIAdaptor.getEffectiveTo().compare(ccbSpecialEntitlementUIAdaptor.getEffectiveFrom()) < 0 ){
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.check.dateRange"));
			return false;	
		}
		setErrorMessage(null);
		return true;
	}

	class ModifyListener implements Listener{
		public void handleEvent(Event event) {
			// The select buttons route their Selection events through this listener. The picker
			// dialog runs first, then validation reflects the chosen id. setPersonId and
			// setChildId also fire Modify, so validation can run twice for one click.
			if(event!=null&&event.widget.equals(selectPersonButton)){
				selectPersonAction.run();
			}
			if(event!=null&&event.widget.equals(selectChildButton)){
				selectChildAction.run();
			}
			Button button = getButton(IDialogConstants.OK_ID);
			// createDialogArea fills the fields before the button bar exists. The Modify events
			// fired by display() therefore find no OK button and skip validation.
			if(button != null){
				button.setEnabled(validate());
			}
		}
	}

	/**
	 * A support class. Centralized location for display behaviors. Implies all round tripping of info should be controlled centrally.
	 */
	@SuppressWarnings("unused")
	class CcbSpecialEntitlementUIAdaptor{
		// null-safe comparison of the current and the new value.
		private boolean isDifferent(Object oldValue,Object newValue){
			// Two nulls count as unchanged; otherwise values are compared with equals.
			boolean changed =
			(oldValue == null && newValue != null) ||
			(newValue == null && oldValue != null) || 
			(oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}
		
		// - set the enablement
		public void lockChild(boolean locked){
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}

		public void showChild(boolean show) {
			// control the visibility of the field elements
			childLabel.setVisible(show);
			childViewer.getControl().setVisible(show);
			selectChildButton.setVisible(show);
			// control the inclusion of these controls in the grid layout. 
			((GridData)childLabel.getLayoutData()).exclude = !show;
			((GridData)childViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectChildButton.getLayoutData()).exclude = !show;
			// During createDialogArea getContents() is still null, so the first call only flags
			// the layout. getInitialSize later sizes the shell without the excluded controls.
			if(getContents() != null){
				// resize the shell to accommodate change in size
				Point point = getInitialSize();
				getShell().setSize(point);
				// inform layout that is should render information on the fields.
				getShell().layout(false);
			}
		}
		// - type specific data management
		public Long getChildId() {
			Long returnValue = null;
			// get the value representing childId from the GUI, ensure proper type and store for consumption.
			Object selection = ((IStructuredSelection)childViewer.getSelection()).getFirstElement();
			// An empty selection or any non-Long element yields null, which validate reports as
			// not chosen.
			returnValue = selection!=null && selection instanceof Long ? (Long)selection : null;
			return returnValue;
		}
		public void setChildId(Long newValue) {
			Long oldValue = getChildId();
			// The Modify event is sent by hand so ModifyListener revalidates after a programmatic
			// change, just as after a user edit. isDifferent skips both the update and the event
			// when the value is unchanged.
			if(isDifferent(oldValue,newValue)){
				childViewer.setSelection(newValue==null?null:new StructuredSelection(newValue),true);
				// send event to viewer to ensure dependent processes are initiated.
				Event event = new Event();
					event.widget = childViewer.getCombo();
				childViewer.getCombo().notifyListeners(SWT.Modify,event);
			}
		}

		public void lockPerson(boolean locked){
			personViewer.getCombo().setEnabled(!locked);
			selectPersonButton.setEnabled(!locked);
		}

		public void showPerson(boolean show) {
			// control the visibility of the field elements
			personLabel.setVisible(show);
			personViewer.getControl().setVisible(show);
			selectPersonButton.setVisible(show);
			// control the inclusion of these controls in the grid layout. 
			((GridData)personLabel.getLayoutData()).exclude = !show;
			((GridData)personViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectPersonButton.getLayoutData()).exclude = !show;
			// As for the child fields, resizing happens only once the dialog contents exist.
			if(getContents() != null){
				// resize the shell to accommodate change in size
				Point point = getInitialSize();
				getShell().setSize(point);
				// inform layout that is should render information on the fields.
				getShell().layout(false);
			}
		}
		// - type specific data management
		public Long getPersonId() {
			Long returnValue = null;
			// get the value representing personId from the GUI, ensure proper type and store for consumption.
			Object selection = ((IStructuredSelection)personViewer.getSelection()).getFirstElement();
			returnValue = selection!=null && selection instanceof Long ? (Long)selection : null;
			return returnValue;
		}
		public void setPersonId(Long newValue) {
			Long oldValue = getPersonId();
			// Same rule as setChildId: unchanged values neither touch the combo nor fire Modify.
			if(isDifferent(oldValue,newValue)){
				personViewer.setSelection(newValue==null?null:new StructuredSelection(newValue),true);
				// send event to viewer to ensure dependent processes are initiated.
				Event event = new Event();
					event.widget = personViewer.getCombo();
				personViewer.getCombo().notifyListeners(SWT.Modify,event);
			}
		}

		public Long getReasonCodeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection)reasonViewer.getSelection()).getFirstElement();
			returnValue = selection!=null && selection instanceof Long ? (Long)selection : null;
			return returnValue;
		}
		public void setReasonCodeId(Long newValue) {
			Long oldValue = getReasonCodeId();
			if(isDifferent(oldValue,newValue)){
				reasonViewer.setSelection(newValue==null?null:new StructuredSelection(newValue),true);
				// send event to viewer to ensure dependent processes are initiated.
				Event event = new Event();
					event.widget = reasonViewer.getCombo();
				reasonViewer.getCombo().notifyListeners(SWT.Modify,event);
			}
		}
		
		public String getComment() {
			return commentField.getText();
		}
		public void setComment(String newValue) {
			String oldValue = getComment();
			if(isDifferent(oldValue,newValue)){
				// A null comment is shown as empty text, and getComment never returns null.
				// okPressed therefore writes empty text back rather than null.
				commentField.setText(newValue==null?"":newValue);
				// send event to viewer to ensure dependent processes are initiated.
				Event event = new Event();
					event.widget = commentField;
				commentField.notifyListeners(SWT.Modify,event);
			}
		}
		
		public XMLGregorianCalendar getEffectiveFrom(){
			XMLGregorianCalendar dateTime = null;
			if(effectiveFromField.getDate() != null) {
				// DateTime fields are set to start/end of day, see CommonUtil.
				// start by getting a copy of the date so you don't mess up the object on screen.
				Calendar date = (Calendar)effectiveFromField.getDate().clone();
				// update the date so the time is at the start of the day.
				CommonUtil.setToStartOfDay(date);
				// convert of destination data format and store for return. 
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		public void setEffectiveFrom(XMLGregorianCalendar newValue){
			XMLGregorianCalendar oldValue = getEffectiveFrom();
			// The old value comes back normalised to start of day, so an incoming value with
			// another time of day always counts as different and is pushed into the field. The
			// getter normalises it again, e.g. 14:30 on 3 May is read back as 00:00 on 3 May.
			if(isDifferent(oldValue,newValue)){
				Calendar dateTime = newValue==null?null:newValue.toGregorianCalendar();
				effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveFromField;
				effectiveFromField.notifyListeners(SWT.Modify,event);
			}
		}

		public XMLGregorianCalendar getEffectiveTo(){
			XMLGregorianCalendar dateTime = null;
			if(effectiveToField.getDate() != null) {
				// DateTime fields are set to start/end of day, see CommonUtil.
				// start by getting a copy of the date so you don't mess up the object on screen.
				Calendar date = (Calendar)effectiveToField.getDate().clone();
				// update the date so the time is at the end of the day.
				CommonUtil.setToEndOfDay(date);
				// convert of destination data format and store for return.
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		public void setEffectiveTo(XMLGregorianCalendar newValue){
			XMLGregorianCalendar oldValue = getEffectiveTo();
			// The getter returns the end of the day, so an incoming 00:00 value counts as
			// different and is read back as the end of the same day.
			if(isDifferent(oldValue,newValue)){
				Calendar dateTime = newValue==null?null:newValue.toGregorianCalendar();
				effectiveToField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveToField;
				effectiveToField.notifyListeners(SWT.Modify,event);
			}
		}
		
		
	}
	
	class SelectPersonAction extends Action{
		public SelectPersonAction(){
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.action.selectPerson"));
		}
		@Override
		public void run() {
			Long personId = ccbSpecialEntitlementUIAdaptor.getPersonId();
			// The current choice is preselected in the picker. Cancel leaves the selection as it
			// is. OK with nothing chosen clears the person, which validate then reports.
			SimplePersonTOImpl selectedPerson = personId == null ? null : personMap.get(personId);
			SelectPersonDialog dialog = new SelectPersonDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.action.selectPerson.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.action.selectPerson.dialog.description"),
					null);
			// The picker always lists every loaded person. When the person is locked, the select
			// button is disabled, so this runs only for an unlocked field.
			dialog.getPersons().addAll(personMap.values());
			dialog.setSelectedPerson(selectedPerson);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Dialog.OK){
				selectedPerson = dialog.getSelectedPerson();				
				personId = selectedPerson==null?null:selectedPerson.getId();				
				ccbSpecialEntitlementUIAdaptor.setPersonId(personId);
			}
		}
	}

	class SelectChildAction extends Action{
		public SelectChildAction(){
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.action.selectChild"));
		}
		@Override
		public void run() {
			Long childId = ccbSpecialEntitlementUIAdaptor.getChildId();
			// This is the same as the person picker: the current child is preselected, Cancel
			// keeps it, and OK with nothing chosen clears it.
			SimpleChildTOImpl selectedChild = childId == null ? null : childMap.get(childId);
			SelectChildDialog dialog = new SelectChildDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.action.selectChild.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialEntitlement.editDialog.action.selectChild.dialog.description"),
					null);
			dialog.getChildren().addAll(childMap.values());
			dialog.setSelectedChild(selectedChild);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Dialog.OK){
				selectedChild = dialog.getSelectedChild();				
				childId = selectedChild==null?null:selectedChild.getId();				
				ccbSpecialEntitlementUIAdaptor.setChildId(childId);
			}
		}
	}

}
