/*
 * Edits one special increased hours entitlement transfer object in a modal JFace title-area
 * dialog. The constructor fetches people, children and reason codes from the web service client
 * into id-keyed maps. The label providers read those maps, so the combos hold only Long ids and
 * show labels through the providers. When the dialog area is built, display() feeds the ids into
 * the combos and pushes the entitlement's values through the inner adaptor, whose setters fire
 * synthetic Modify events. Every edit reaches one shared listener that revalidates and toggles OK.
 * okPressed() writes the adaptor's values back into the same entitlement object, which the caller
 * reads after open() returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.CcmsCcbSpecialIncreasedHoursEntitlementReasonIdLabelProvider;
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
import org.eclipse.jface.viewers.ISelection;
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

/**
 * The show and lock flags, validateOnDisplay and the entitlement must all be set before open(),
 * because they are read only while the contents are built.
 */
public class CcmsCcbSpecialIncreasedHoursEntitlementEditDialog extends TitleAreaDialog {
	/**
	 * Lock flags disable the combo and its picker button. A lock only narrows the combo's choices
	 * when the entitlement already carries that id (see display()).
	 */
	private boolean showPerson = true;
	private boolean lockPerson = false;
	private boolean showChild = true;
	private boolean lockChild = false;
	/**
	 * When true, OK is enabled or disabled from validate() as soon as the button exists. Otherwise
	 * OK starts disabled and no error is shown until the first edit.
	 */
	private boolean validateOnDisplay = false;
	
	/**
	 * The loaders replace these placeholder maps with the loaded ones, so each label provider is
	 * re-pointed after its load.
	 */
	private Map<Long, SimpleChildTOImpl> childMap;
	private Map<Long, SimplePersonTOImpl> personMap;
	private Map<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> reasonMap;
	
	private Long ccmsServiceId;
	
	/**
	 * The entitlement being edited; okPressed() changes its fields in place and never replaces the
	 * reference.
	 */
	private CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHourseEntitlement;
	
	private String title;
	private String message;
	private String errorMessage;
	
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
	private CcmsCcbSpecialIncreasedHoursEntitlementReasonIdLabelProvider reasonIdLabelProvider;
	
	/**
	 * One listener instance is shared by all seven inputs, so close() can detach exactly what
	 * createDialogArea attached.
	 */
	private final Listener modifyListener;
	private final CcbSpecialIncreasedHoursEntitlementUIAdaptor ccbSpecialIncreasedHourseEntitlementUIAdaptor;
	/**
	 * ViewerComparator sorts by the label provider's text using this comparator, so combos are
	 * ordered by displayed label, case-insensitively, rather than by id.
	 */
	private final ViewerComparator viewerComparator;
	/**
	 * Shared by all three combos; every input handed to it is a collection of Long ids.
	 */
	private final IStructuredContentProvider contentProvider;
	
	/**
	 * Makes three web-service calls while constructing, and any CoreException aborts construction.
	 * Each label provider is created on an empty map before its load method runs, because that
	 * method calls the provider's setter and needs the provider to exist.
	 */
	public CcmsCcbSpecialIncreasedHoursEntitlementEditDialog(Shell parentshell
															,String title
															,String message
															,String errorMessage) throws CoreException {
		super(parentshell);
		
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		ccbSpecialIncreasedHourseEntitlementUIAdaptor = new CcbSpecialIncreasedHoursEntitlementUIAdaptor();
		contentProvider = new TOListContentProvider();
		selectPersonAction = new SelectPersonAction();
		selectChildAction = new SelectChildAction();
		
		childMap = new HashMap<Long, SimpleChildTOImpl>();
		childIdLabelProvider = new ChildIdLabelProvider(childMap);
		loadChildMap();
		
		personMap = new HashMap<Long, SimplePersonTOImpl>();
		personIdLabelProvider = new PersonIdLabelProvider(personMap);
		loadPersonMap();
		
		reasonMap = new HashMap<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO>();
		reasonIdLabelProvider = new CcmsCcbSpecialIncreasedHoursEntitlementReasonIdLabelProvider(reasonMap);
		loadReasonMap();
	}
	
	/**
	 * These setters only record flags for display() and createButtonsForButtonBar; calling them
	 * after open() changes nothing on screen.
	 */
	public void setShowPerson(boolean showPerson) {
		this.showPerson = showPerson;
	}
	public void setLockPerson(boolean lockPerson) {
		this.lockPerson = lockPerson;
	}
	public void setShowChild(boolean showChild) {
		this.showChild = showChild;
	}
	public void setLockChild(boolean lockChild) {
		this.lockChild = lockChild;
	}
	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}
	
	public Long getCcmsServiceId() {
		return ccmsServiceId;
	}
	public void setCcmsServiceId(Long ccmsServiceId) {
		this.ccmsServiceId = ccmsServiceId;
	}
	
	/**
	 * Returns the same instance given to the setter, which holds the edited values after OK.
	 */
	public CcmsCcbSpecialIncreasedHoursEntitlementTO getCcmsCcbSpecialIncreasedHoursEntitlement() {return ccbSpecialIncreasedHourseEntitlement;}
	public void setCcmsCcbSpecialIncreasedHoursEntitlement(CcmsCcbSpecialIncreasedHoursEntitlementTO ccmsCcbSpecialIncreasedHoursEntitlement) {
		this.ccbSpecialIncreasedHourseEntitlement = ccmsCcbSpecialIncreasedHoursEntitlement;
	}
	
	/**
	 * A null map from the client is replaced by an empty one, so the label provider and display()
	 * always get a non-null map.
	 */
	private void loadChildMap() throws CoreException {
		Map<Long, SimpleChildTOImpl> returnValue = null;
		
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleChildrenMap();
		
		childMap = (returnValue == null) ? new HashMap<Long, SimpleChildTOImpl>() : returnValue;
		// The provider was built on the placeholder map, so it must be pointed at the loaded
		// instance or it would find no labels.
		childIdLabelProvider.setChildMap(childMap);
	}
	
	private void loadPersonMap() throws CoreException {
		Map<Long, SimplePersonTOImpl> returnValue = null;
		
		SpikeWSClient wsClient = Activator.getDefault().getClient();		
		returnValue = wsClient.getSimplePeopleMap();
		
		personMap = (returnValue == null) ? new HashMap<Long, SimplePersonTOImpl>() : returnValue;
		personIdLabelProvider.setPersonMap(personMap);
	}
	
	/**
	 * Builds a fresh map from the reason list, keyed by reason id. If two reasons share an id, the
	 * later one in the list wins.
	 */
	private void loadReasonMap() throws CoreException {
		Map<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> returnValue = new HashMap<Long, CcmsCcbSpecialIncreasedHoursEntitlementReasonTO>();
		
		SpikeWSClient wsClient = Activator.getDefault().getClient();		
		List<CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> reasons = wsClient.getCcmsCcbSpecialIncreasedHoursEntitlementReasonList();
		
		for(CcmsCcbSpecialIncreasedHoursEntitlementReasonTO reason : reasons) {
			returnValue.put(reason.getId(), reason);
		}
		
		reasonMap = returnValue;
		reasonIdLabelProvider.setCcmsCcbSpecialIncreasedHoursEntitlementReasonMap(reasonMap);
	}
	
	/**
	 * The title and messages can only be set after super.create() has built the title area. A null
	 * or empty error message is not applied, which leaves the normal message visible.
	 */
	public void create() {
        super.create();
        setTitle(title);
        setMessage(message);
        if((errorMessage != null)
           && (errorMessage.length() > 0)) {
        	setErrorMessage(errorMessage);
        }
	}
	
	/**
	 * Runs inside create() before the button bar exists and before getContents() is assigned.
	 * ModifyListener and the show methods rely on both facts.
	 */
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		
		// Create the dialog area composite
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		// Two columns, with captions on the left and inputs on the right. The person and child
		// rows each put a combo and a button into a nested two-column composite so that both fit
		// in one cell.
		layout.numColumns = 2;
		composite.setLayout(layout);
				
		Label label;
		GridData gridData;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.label.recipient"));

		personLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.label.person"));
		
		Composite personComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		// Zero margins and spacing keep the nested combo and button flush with the single-widget
		// rows.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		personComposite.setLayoutData(gridData);
		personComposite.setLayout(gridLayout);
		
		personViewer = new ComboViewer(personComposite,   SWT.VIRTUAL 
													    | SWT.READ_ONLY
													    | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(personViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		personViewer.setContentProvider(contentProvider);
		personViewer.setLabelProvider(personIdLabelProvider);
		personViewer.setComparator(viewerComparator);
		// This is set after apply() on the same GridData object, so this width overrides any width
		// hint apply() wrote into it.
		gridData.widthHint = 200;
		
		selectPersonButton = new Button(personComposite, SWT.PUSH);
		selectPersonButton.setText(selectPersonAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectPersonButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button's natural width is multiplied by 1.8 and truncated by intValue(). A 50 px
		// button gets 90 px, and a 47 px button gets 84 px (84.6 truncated).
		gridData.widthHint = Double.valueOf(selectPersonButton.computeSize(gridData.widthHint, gridData.heightHint).x
																		* 1.8).intValue();
		
		childLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.label.child"));
		
		Composite childComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		childComposite.setLayoutData(gridData);
		childComposite.setLayout(gridLayout);
		
		childViewer = new ComboViewer(childComposite,   SWT.VIRTUAL 
													  | SWT.READ_ONLY
				   									  | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		childViewer.setContentProvider(contentProvider);
		childViewer.setLabelProvider(childIdLabelProvider);
		childViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		
		selectChildButton = new Button(childComposite, SWT.PUSH);
		selectChildButton.setText(selectChildAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = Double.valueOf(selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x
																		  * 1.8).intValue();
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.label.entitlementHeading"));
		
		reasonLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(reasonLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		reasonLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.label.reason"));
		
		// The reason combo sits directly in the outer grid and has no picker button.
		reasonViewer = new ComboViewer(composite,   SWT.READ_ONLY
												  | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(reasonViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		reasonViewer.setContentProvider(contentProvider);
		reasonViewer.setLabelProvider(reasonIdLabelProvider);
		reasonViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.label.effectiveFrom"));
		
		effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.label.effectiveTo"));
		
		effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveToField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;
		
		// Listeners attach only after every widget exists and before display(). This lets the
		// synthetic Modify events fired while loading the entitlement reach them.
		personViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectPersonButton.addListener(SWT.Selection, modifyListener);
		childViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectChildButton.addListener(SWT.Selection, modifyListener);
		reasonViewer.getCombo().addListener(SWT.Modify, modifyListener);
		effectiveFromField.addListener(SWT.Modify, modifyListener);
		effectiveToField.addListener(SWT.Modify, modifyListener);
		
		// The OK button does not exist yet, so the events raised here skip validation;
		// createButtonsForButtonBar decides the initial OK state.
		display();
		
		return composite;
	}
	
	/**
	 * Detaches the shared listener from every widget before super.close() disposes them. This
	 * method dereferences the widgets, so it assumes createDialogArea has run.
	 */
	public boolean close() {
		personViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectPersonButton.removeListener(SWT.Selection, modifyListener);
		childViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectChildButton.removeListener(SWT.Selection, modifyListener);
		reasonViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		effectiveFromField.removeListener(SWT.Modify, modifyListener);
		effectiveToField.removeListener(SWT.Modify, modifyListener);
		
		return super.close();
	}

	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent,IDialogConstants.OK_ID,IDialogConstants.OK_LABEL,true);
		// OK starts disabled so that an entitlement which has never passed validate() cannot be
		// confirmed.
		okButton.setEnabled(false);
		createButton(parent,IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL,false);
		
		// validate() also sets the error message, so with validateOnDisplay an empty dialog opens
		// already showing the first missing-field error.
		if(validateOnDisplay) {
			okButton.setEnabled(validate());
		}
	}
	
	/**
	 * Pads the natural content size by 25 x 40 and enforces a 200 px minimum width. Content
	 * measuring 160 x 300 gives 185 x 340, and the width is then raised to 200.
	 */
	protected Point getInitialSize() {
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		
		point.x += 25;
		point.y += 40;
		
		if(point.x < 200) {
			point.x = 200;
		}
		
		return point;
	}
	
	/**
	 * Copies all five adaptor values into the entitlement before super.okPressed() closes the
	 * dialog. With no entitlement set, the edits are discarded. OK is only enabled while the last
	 * validate() passed, so the values copied are the ones that were checked.
	 */
	protected void okPressed() {
		if(ccbSpecialIncreasedHourseEntitlement != null) {
			ccbSpecialIncreasedHourseEntitlement.setChildId(ccbSpecialIncreasedHourseEntitlementUIAdaptor.getChildId());
			ccbSpecialIncreasedHourseEntitlement.setEffectiveFromDateTime(ccbSpecialIncreasedHourseEntitlementUIAdaptor.getEffectiveFrom());
			ccbSpecialIncreasedHourseEntitlement.setEffectiveToDateTime(ccbSpecialIncreasedHourseEntitlementUIAdaptor.getEffectiveTo());
			ccbSpecialIncreasedHourseEntitlement.setPersonId(ccbSpecialIncreasedHourseEntitlementUIAdaptor.getPersonId());
			ccbSpecialIncreasedHourseEntitlement.setReasonCodeId(ccbSpecialIncreasedHourseEntitlementUIAdaptor.getReasonCodeId());
		}
		
		super.okPressed();
	}
	
	/**
	 * Order matters here. Inputs are set before selections, because a combo can only select an id
	 * that is in its input. The lock and show flags are applied before the values are loaded.
	 */
	private void display() {
		// A locked person with a known id restricts the combo to that single id. Without an id,
		// the lock only disables the combo over the full list.
		if((ccbSpecialIncreasedHourseEntitlement != null)
		    && (ccbSpecialIncreasedHourseEntitlement.getPersonId() != null)
		    && (lockPerson)) {
			personViewer.setInput(java.util.Collections.singletonList(ccbSpecialIncreasedHourseEntitlement.getPersonId()));
		} else {
			// The keySet is a live view of personMap, so the combo offers exactly the ids the
			// label provider can resolve.
			personViewer.setInput( (personMap != null) ? (personMap.keySet()) : (null) );
		}
		
		if((ccbSpecialIncreasedHourseEntitlement != null)
		   && (ccbSpecialIncreasedHourseEntitlement.getChildId() != null)
		   && (lockChild)) {
			childViewer.setInput(java.util.Collections.singletonList(ccbSpecialIncreasedHourseEntitlement.getChildId()));
		} else {
			childViewer.setInput( (childMap != null) ? (childMap.keySet()) : (null) );
		}
		
		// Reasons are never locked or filtered; the combo always offers every loaded reason id.
		if(reasonMap != null) {
			reasonViewer.setInput(reasonMap.keySet());
		}
		
		ccbSpecialIncreasedHourseEntitlementUIAdaptor.lockPerson(lockPerson);
		ccbSpecialIncreasedHourseEntitlementUIAdaptor.showPerson(showPerson);
		
		ccbSpecialIncreasedHourseEntitlementUIAdaptor.lockChild(lockChild);
		ccbSpecialIncreasedHourseEntitlementUIAdaptor.showChild(showChild);
		
		// Each setter compares the new value with the current selection and fires Modify only on a
		// real change. A new, empty entitlement therefore raises no events.
		if(ccbSpecialIncreasedHourseEntitlement != null) {
			ccbSpecialIncreasedHourseEntitlementUIAdaptor.setPersonId(ccbSpecialIncreasedHourseEntitlement.getPersonId());
			ccbSpecialIncreasedHourseEntitlementUIAdaptor.setChildId(ccbSpecialIncreasedHourseEntitlement.getChildId());
			ccbSpecialIncreasedHourseEntitlementUIAdaptor.setReasonCodeId(ccbSpecialIncreasedHourseEntitlement.getReasonCodeId());
			ccbSpecialIncreasedHourseEntitlementUIAdaptor.setEffectiveFrom(ccbSpecialIncreasedHourseEntitlement.getEffectiveFromDateTime());
			ccbSpecialIncreasedHourseEntitlementUIAdaptor.setEffectiveTo(ccbSpecialIncreasedHourseEntitlement.getEffectiveToDateTime());
		}
	}
	
	/**
	 * Checks run in a fixed order and only the first failure is reported. The message set here is
	 * what the title area shows while OK is disabled.
	 */
	private boolean validate() {
		if( ccbSpecialIncreasedHourseEntitlementUIAdaptor.getPersonId() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.check.person"));
			return false;
		} else if( ccbSpecialIncreasedHourseEntitlementUIAdaptor.getChildId() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.check.child"));
			return false;
		} else if( ccbSpecialIncreasedHourseEntitlementUIAdaptor.getReasonCodeId() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.check.reason"));
			return false;
		} else if( ccbSpecialIncreasedHourseEntitlementUIAdaptor.getEffectiveFrom() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.check.effectiveFrom"));
			return false;
		} else if( ccbSpecialIncreasedHourseEntitlementUIAdaptor.getEffectiveTo() == null ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.check.effectiveTo"));
			return false;
		} else if( ccbSpecialIncreasedHourseEntitlementUIAdaptor.getEffectiveTo().compare(ccbSpecialIncreasedHourseEntitlementUIAdaptor.getEffectiveFrom()) < 0 ) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.check.dateRange"));
			return false;
		}
		
		// Clearing the error lets the title area show the normal message again.
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * Receives Modify events from the combos and date fields and Selection events from the two
	 * picker buttons. A button click first runs its picker action, which may change the selection,
	 * and then falls through to revalidation like any edit.
	 */
	class ModifyListener implements Listener {
		public void handleEvent(Event event) {
			if(    (event != null)
				&& (event.widget.equals(selectPersonButton))) {
				selectPersonAction.run();
			}
			
			if(    (event != null)
				&& (event.widget.equals(selectChildButton))) {
				selectChildAction.run();
			}
			
			// getButton returns null until the button bar exists, which is the case while
			// display() runs inside createDialogArea.
			Button okButton = getButton(IDialogConstants.OK_ID);
			if(okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}
	
	/**
	 * Exposes widget state as typed values. Each setter changes its widget only when the value
	 * differs, then fires a synthetic Modify so that validation runs exactly as it would for a
	 * user edit.
	 */
	class CcbSpecialIncreasedHoursEntitlementUIAdaptor {
		/**
		 * Null-safe inequality. Null against null counts as unchanged, while null against a value,
		 * or two unequal values, counts as a change.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			final boolean changed = (   ((oldValue == null) && (newValue != null))
							         || ((newValue == null) && (oldValue != null))
							         || ((oldValue != null) && (newValue != null) && (!oldValue.equals(newValue))));
			
			return changed;
		}
		
		/**
		 * The selected id stays readable through getChildId while the combo is disabled, so a
		 * locked child is still saved by okPressed().
		 */
		public void lockChild(boolean locked) {
			childViewer.getCombo().setEnabled(!locked);
			selectChildButton.setEnabled(!locked);
		}
		
		/**
		 * Hides the row and excludes it from the grid so that no empty cell remains. The casts
		 * assume every one of these widgets was given GridData layout data.
		 */
		public void showChild(boolean show) {
			childLabel.setVisible(show);
			childViewer.getControl().setVisible(show);
			selectChildButton.setVisible(show);
			
			((GridData)childLabel.getLayoutData()).exclude = !show;
			((GridData)childViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectChildButton.getLayoutData()).exclude = !show;
			
			// getContents() is still null while the dialog area is being built, so the call from
			// display() skips resizing. Later calls refit the shell to the new content through
			// getInitialSize().
			if(getContents() != null) {
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		/**
		 * Returns the first selected element if it is a Long, otherwise null. The instanceof test
		 * alone already rejects an empty selection.
		 */
		public Long getChildId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)childViewer.getSelection()).getFirstElement();
			returnValue = ((selection != null)
						   && (selection instanceof Long)) ? ((Long)selection) : (null);
			
			return returnValue;
		}
		public void setChildId(Long newValue) {
			Long oldValue = getChildId();
			
			if(isDifferent(oldValue, newValue)) {
				// A null value clears the selection; otherwise the id is selected and revealed.
				childViewer.setSelection( (newValue == null) ? ((ISelection)null) : (new StructuredSelection(newValue)) , true);
				Event event = new Event();
				// The event's widget is the combo, not a button, so ModifyListener only
				// revalidates and does not open a picker.
				event.widget = childViewer.getCombo();
				childViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Works the same way as lockChild, for the person combo and its button.
		 */
		public void lockPerson(boolean locked) {
			personViewer.getCombo().setEnabled(!locked);
			selectPersonButton.setEnabled(!locked);
		}
		
		/**
		 * Works the same way as showChild, including skipping the resize while the contents are
		 * still being built.
		 */
		public void showPerson(boolean show) {
			personLabel.setVisible(show);
			personViewer.getControl().setVisible(show);
			selectPersonButton.setVisible(show);
			
			((GridData)personLabel.getLayoutData()).exclude = !show;
			((GridData)personViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectPersonButton.getLayoutData()).exclude = !show;
			
			if(getContents() != null) {
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		public Long getPersonId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)personViewer.getSelection()).getFirstElement();
			returnValue = ((selection != null)
						   && (selection instanceof Long)) ? ((Long)selection) : (null);
			
			return returnValue;
		}
		/**
		 * Works the same way as setChildId: it fires Modify only when the selection actually
		 * changes.
		 */
		public void setPersonId(Long newValue) {
			Long oldValue = getPersonId();
			
			if(isDifferent(oldValue, newValue)) {
				personViewer.setSelection( (newValue == null) ? ((ISelection)null) : (new StructuredSelection(newValue)) , true);
				Event event = new Event();
				event.widget = personViewer.getCombo();
				personViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * There is no picker for reasons, so the combo is the only way this value changes apart
		 * from display().
		 */
		public Long getReasonCodeId() {
			Long returnValue = null;
			
			Object selection = ((IStructuredSelection)reasonViewer.getSelection()).getFirstElement();
			returnValue = ((selection != null)
						   && (selection instanceof Long)) ? ((Long)selection) : (null);
			
			return returnValue;
		}
		public void setReasonCodeId(Long newValue) {
			Long oldValue = getReasonCodeId();
			
			if(isDifferent(oldValue, newValue)) {
				reasonViewer.setSelection( (newValue == null) ? ((ISelection)null) : (new StructuredSelection(newValue)) , true);
				Event event = new Event();
				event.widget = reasonViewer.getCombo();
				reasonViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Returns null when no date has been picked. The Calendar is cloned so that CommonUtil's
		 * day adjustment cannot alter the instance the field returned.
		 */
		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			
			if(effectiveFromField.getDate() != null) {
				Calendar date = ((Calendar)effectiveFromField.getDate().clone());
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}
		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveFrom();
			
			// The comparison is against the normalized read-back value. An incoming value with any
			// other time of day therefore counts as different and is written to the field.
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? ((Calendar)null) : (newValue.toGregorianCalendar()); 
				
				effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveFromField;
				effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public XMLGregorianCalendar getEffectiveTo() {
			XMLGregorianCalendar dateTime = null;
			
			if(effectiveToField.getDate() != null) {
				// Uses the same clone as getEffectiveFrom, but normalizes with setToEndOfDay
				// instead of setToStartOfDay.
				Calendar date = ((Calendar)effectiveToField.getDate().clone());
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			
			return dateTime;
		}
		public void setEffectiveTo(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveTo();
			
			// As with effectiveFrom, an incoming time other than the normalized end-of-day value
			// always counts as a change.
			if(isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? ((Calendar)null) : (newValue.toGregorianCalendar()); 
				
				effectiveToField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveToField;
				effectiveToField.notifyListeners(SWT.Modify, event);
			}
		}
	}
	
	/**
	 * Opens a modal person picker preloaded with every person and the current selection. On OK the
	 * chosen id goes through the adaptor, and a null choice clears the combo. Cancel leaves
	 * everything unchanged.
	 */
	class SelectPersonAction extends Action {
		public SelectPersonAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.action.selectPerson"));
		}
		
		public void run() {
			Long personId = ccbSpecialIncreasedHourseEntitlementUIAdaptor.getPersonId();
			// An id that is missing from personMap results in no preselection in the picker.
			SimplePersonTOImpl selectedPerson = ((personId == null) ? (null) : (personMap.get(personId)));

			SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell()
															   ,Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.action.selectPerson.dialog.title")
															   ,Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.action.selectPerson.dialog.description")
															   ,null);
			// The picker lists every loaded person, the same set the unlocked combo offers.
			dialog.getPersons().addAll(personMap.values());
			dialog.setSelectedPerson(selectedPerson);
			// Blocking makes open() return only after the picker closes, so its result can be read
			// straight away.
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Dialog.OK) {
				selectedPerson = dialog.getSelectedPerson();
				
				personId = (selectedPerson == null) ? (null) : (selectedPerson.getId());
				// This fires Modify when the id changes, and ModifyListener revalidates once more
				// after run() returns.
				ccbSpecialIncreasedHourseEntitlementUIAdaptor.setPersonId(personId);
			}
		}
	}

	/**
	 * Works the same way as SelectPersonAction, but for children and childMap.
	 */
	class SelectChildAction extends Action {
		public SelectChildAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.action.selectChild"));
		}
		
		public void run() {
			Long childId = ccbSpecialIncreasedHourseEntitlementUIAdaptor.getChildId();
			// An id that is missing from childMap results in no preselection in the picker.
			SimpleChildTOImpl selectedChild = ((childId == null) ? (null) : (childMap.get(childId)));

			SelectChildDialog dialog = new SelectChildDialog(Display.getDefault().getActiveShell()
														     ,Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.action.selectChild.dialog.title")
														     ,Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbSpecialIncreasedHoursEntitlement.editDialog.action.selectChild.dialog.description")
														     ,null);
			dialog.getChildren().addAll(childMap.values());
			dialog.setSelectedChild(selectedChild);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Dialog.OK) {
				selectedChild = dialog.getSelectedChild();
				
				childId = (selectedChild == null) ? (null) : (selectedChild.getId());
				// A null choice on OK clears the child combo, which then fails the child check in
				// validate().
				ccbSpecialIncreasedHourseEntitlementUIAdaptor.setChildId(childId);
			}
		}

	}
}
