/*
 * Edits a BookingTO in a title-area dialog built from read-only combos and two date pickers. Each
 * combo holds Long ids as its elements, and a per-field label provider turns each id into a name
 * by looking it up in maps that display() fetches from the SpikeWSClient. BookingUIAdaptor moves
 * values between the booking and the widgets. display() pushes the booking into the widgets, a
 * shared ModifyListener re-runs validate() on every change to enable or disable OK, and
 * okPressed() copies the widget values back into the same BookingTO. The show flags, the booking
 * and the administration unit id are read while the dialog area is built, so they must be set
 * before create() or open().
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsEnrolmentClassTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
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

public class NewBookingEditDialog extends TitleAreaDialog {

	/**
	 * Edited in place, since okPressed() writes the chosen values into this object. When it is
	 * null the widgets start unselected, and with the account combo shown OK stays disabled until
	 * an account is picked.
	 */
	private BookingTO booking;
	
	/**
	 * Each flag decides whether its label and combo are built. The same flags guard listener
	 * registration in createDialogArea(), listener removal in close() and the adaptor's reads, so
	 * they must not change after create().
	 */
	private boolean showAdministrationUnit = true;
	private boolean showChild = true;
	private boolean showAccount = true;
	
	/**
	 * The adaptor uses this as the administration unit when its combo is hidden, and display()
	 * uses it to load CCB approvals when the booking's account gives no unit.
	 */
	private Long administrationUnitId = null;
	private Long childId;
	private Long accountId;
	
	/**
	 * Id-to-transfer-object maps fetched from the web service. Their key sets are the viewer
	 * inputs, and the label providers look names up here each time a label is drawn. They start
	 * empty so lookups still work when a load is skipped or fails.
	 */
	private Map<Long,SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<>();
	private Map<Long,SimpleChildTOImpl> childrenMap = new HashMap<>();
	private Map<Long,SimpleAccountTOImpl> accountsMap = new HashMap<>();
	private Map<Long,SimpleGroupTOImpl> groupsMap = new HashMap<>();
	private Map<Long,SimpleChargeTOImpl> chargesMap = new HashMap<>();
	private Map<Long,CcmsCcbApprovalTO> ccmsCcbApprovalsMap = new HashMap<>();
	private Map<Long,CcmsEnrolmentClassTO> ccmsEnrolmentClassMap = new HashMap<>();
	
	private Image dialogImage = null;
	
	private String title;
	private String message;
	private String errorMessage;
	
	private ComboViewer administrationUnitViewer;
	private ComboViewer childViewer;
	private ComboViewer accountViewer;
	private ComboViewer groupViewer;
	private ComboViewer chargeViewer;
	private ComboViewer ccbApprovalViewer;
	private ComboViewer enrolmentClassViewer;
	
	private DatePickerCombo startDateField;
	private DatePickerCombo endDateField;
	
	/**
	 * Created in createButtonsForButtonBar() and null until then, which ModifyListener checks.
	 */
	private Button okButton;
	/**
	 * One listener instance is added to every built combo and both date fields, so close() can
	 * remove that same object.
	 */
	private Listener modifyListener;
	
	private BookingUIAdaptor bookingUIAdaptor;

	/**
	 * One content provider serves all viewers; each viewer's input is the key set of one map.
	 */
	private IStructuredContentProvider contentProvider;
	
	public NewBookingEditDialog(Shell parentshell,String title,String message,String errorMessage) {
	
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		bookingUIAdaptor = new BookingUIAdaptor();
		
	}

	/**
	 * super.create() builds the title area first, so the title and messages set afterwards replace
	 * whatever it shows. An error message is shown only when it is non-empty.
	 */
	public void create() {
		
		super.create();
		
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0)
		{
			setErrorMessage(errorMessage);
		}
		
		if (dialogImage == null)
		{
			dialogImage = Activator.getDefault().getImageRegistry().get("ChargeIcon.png");
		}

	}

	/**
	 * Builds a two-column grid of labels and value widgets and fills it through display(). Only
	 * after that is modifyListener attached, so the selections made programmatically while filling
	 * are not routed through it.
	 */
	protected Control createDialogArea(Composite parent) {

		// Makes the dialog's shell the active window before its contents are built.
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent,SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		
		composite.setLayout(layout);

		Label label;
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.bookingHeading"));
		
		if (showAdministrationUnit)
		{
			label = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.administrationUnit"));
			administrationUnitViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
			GridData gridData = new GridData();
			UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			administrationUnitViewer.setContentProvider(contentProvider);
			administrationUnitViewer.setLabelProvider(new AdministrationUnitIdLabelProvider());
			// The hint is set after apply() on the same GridData instance that was passed to it.
			gridData.widthHint = 200;
		}

		if (showChild)
		{
			label = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.child"));
			childViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
			GridData gridData = new GridData();
			UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			childViewer.setContentProvider(contentProvider);
			childViewer.setLabelProvider(new ChildIdLabelProvider());
			gridData.widthHint = 200;
		}

		if (showAccount)
		{
			label = new Label(composite,SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.account"));
			accountViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
			GridData gridData = new GridData();
			UIPreferencesUtil.apply(accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			accountViewer.setContentProvider(contentProvider);
			accountViewer.setLabelProvider(new AccountIdLabelProvider());
			gridData.widthHint = 200;
		}
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.group"));
		groupViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		groupViewer.setContentProvider(contentProvider);
		groupViewer.setLabelProvider(new GroupIdLabelProvider());
		gridData.widthHint = 200;
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.care"));
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.charge"));
		chargeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(chargeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeViewer.setContentProvider(contentProvider);
		chargeViewer.setLabelProvider(new ChargeIdLabelProvider());
		gridData.widthHint = 200;
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.startDate"));
		// Date pickers are editable rather than read-only, and their Modify events also trigger
		// validation below.
		startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.endDate"));
		endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccmsHeading"));
		
		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccbApproval"));
		ccbApprovalViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccbApprovalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccbApprovalViewer.setContentProvider(contentProvider);
		ccbApprovalViewer.setLabelProvider(new CcmsCcbApprovalIdLabelProvider());
		gridData.widthHint = 200;

		label = new Label(composite,SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.enrolmentClass"));
		enrolmentClassViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(enrolmentClassViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		enrolmentClassViewer.setContentProvider(contentProvider);
		enrolmentClassViewer.setLabelProvider(new CcmsEnrolmentClassIdLabelProvider());
		gridData.widthHint = 200;
		
		// Must run after every viewer exists, because it sets inputs and selections on all of
		// them.
		display();
		
		if (showAdministrationUnit)
		{
			administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
		}
		if (showChild)
		{
			childViewer.getCombo().addListener(SWT.Modify, modifyListener);
		}
		if (showAccount)
		{
			accountViewer.getCombo().addListener(SWT.Modify, modifyListener);
		}
		groupViewer.getCombo().addListener(SWT.Modify, modifyListener);
		chargeViewer.getCombo().addListener(SWT.Modify, modifyListener);
		
		startDateField.addListener(SWT.Modify, modifyListener);
		endDateField.addListener(SWT.Modify, modifyListener);
		ccbApprovalViewer.getCombo().addListener(SWT.Modify, modifyListener);
		enrolmentClassViewer.getCombo().addListener(SWT.Modify, modifyListener);
		
		// Runs one validation pass with no event. If the OK button does not exist yet, okButton is
		// null and the call does nothing; createButtonsForButtonBar() validates again once the
		// button exists.
		modifyListener.handleEvent(null);		
		
		return composite;
	}
	
	/**
	 * Detaches the listener from the same widgets it was added to, guarded by the same show flags.
	 * This relies on createDialogArea() having run with those flags unchanged; otherwise a viewer
	 * that was never built would be null here.
	 */
	public boolean close()
	{
		if (modifyListener != null)
		{
			if (showAdministrationUnit)
			{
				administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			}
			if (showChild)
			{
				childViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			}
			if (showAccount)
			{
				accountViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			}
			groupViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			chargeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			
			startDateField.removeListener(SWT.Modify, modifyListener);
			endDateField.removeListener(SWT.Modify, modifyListener);
			ccbApprovalViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			enrolmentClassViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			
		}
		return super.close();
	}

	/**
	 * OK starts disabled and is then set from validate(), which also sets or clears the error
	 * message for the values display() placed in the widgets.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent,IDialogConstants.OK_ID,IDialogConstants.OK_LABEL,true);
		okButton.setEnabled(false);
		
		createButton(parent,IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL,false);
		okButton.setEnabled(validate());
	}
	
	/**
	 * Pads the natural content size by 25 pixels in width and 40 in height, and keeps the width at
	 * least 200. Content of 180x300 gives 205x340; content 150 wide gives 175, which is raised to
	 * 200.
	 */
	protected Point getInitialSize()
	{	
		Point point = getContents().computeSize(SWT.DEFAULT,SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) point.x = 200;
		return point;
	}
	
	/**
	 * Copies the adaptor's current values into the booking before the dialog closes with OK. The
	 * administration unit is only used for display and for loading approvals, so it is not written
	 * back. The end date goes to dateTimeOut and the start date to dateTimeIn. With no booking,
	 * the dialog simply closes with the OK result.
	 */
	protected void okPressed()
	{
		if (booking != null)
		{
			booking.setAccountId(bookingUIAdaptor.getAccountId());
			booking.setCcmsCcbApprovalPkId(bookingUIAdaptor.getCcmsCcbApprovalPkId());
			booking.setCcmsEnrolmentClassId(bookingUIAdaptor.getCcmsEnrolmentClassId());
			booking.setChargeId(bookingUIAdaptor.getChargeId());
			booking.setChildId(bookingUIAdaptor.getChildId());
			booking.setGroupId(bookingUIAdaptor.getGroupId());
			booking.setDateTimeOut(bookingUIAdaptor.getEndDate());
			booking.setDateTimeIn(bookingUIAdaptor.getStartDate());
		}
		super.okPressed();
	}
	
	/**
	 * Replaces the map only when the combo is shown; otherwise it stays the empty map from the
	 * field initializer. The child and account loaders below follow the same rule.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		
		if (showAdministrationUnit)
		{
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		}
		
	}

	private void loadChildrenMap() throws CoreException {
		
		if (showChild)
		{
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			childrenMap = wsClient.getSimpleChildrenMap();
		}
		
	}
	
	private void loadAccountsMap() throws CoreException {
		
		if (showAccount)
		{
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			accountsMap = wsClient.getSimpleAccountsMap();
		}
		
	}

	/**
	 * Groups and charges are loaded unconditionally because their combos are always built.
	 */
	private void loadGroupsMap() throws CoreException {
		
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		groupsMap = wsClient.getSimpleGroupsMap();
		
	}

	private void loadChargesMap() throws CoreException {
		
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		chargesMap = wsClient.getSimpleChargesMap();
		
	}

	/**
	 * Builds the map from the unit's approval list, keyed by approval id; a repeated id keeps the
	 * later entry. The field is replaced only after the loop, so a failing call leaves the
	 * previous map in place.
	 */
	private void loadCcbApprovalsMap(Long administrationUnitId) throws CoreException {
		
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<CcmsCcbApprovalTO> ccbApprovals = wsClient.getAdministrationUnitCcmsCcbApprovals(administrationUnitId);
		Map<Long,CcmsCcbApprovalTO> ccmsCcbApprovalMap = new HashMap<>();
		for (CcmsCcbApprovalTO ccbApproval : ccbApprovals)
		{
			ccmsCcbApprovalMap.put(ccbApproval.getId(), ccbApproval);
		}
	
		ccmsCcbApprovalsMap = ccmsCcbApprovalMap;
		
	}

	/**
	 * Same pattern as the approvals, but over the full enrolment class list with no unit filter.
	 */
	private void loadCcmsEnrolmentClasses() throws CoreException {
		
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long,CcmsEnrolmentClassTO> ccmsEnrolmentClassMap = new HashMap<>();
		for (CcmsEnrolmentClassTO ccmsEnrolmentClass : wsClient.getCcmsEnrolmentClassesList())
		{
			ccmsEnrolmentClassMap.put(ccmsEnrolmentClass.getId(), ccmsEnrolmentClass);
		}
	
		this.ccmsEnrolmentClassMap = ccmsEnrolmentClassMap;
		
	}

	
	/**
	 * Loads every map, sets each viewer's input to its map's key set, then pushes the booking's
	 * values into the widgets through the adaptor.
	 */
	private void display() {
		
		// All loads share one try block. A CoreException from any of them skips the loads after
		// it, leaves those maps with their previous contents, and is only logged, so the dialog
		// still opens with whatever was loaded.
		try
		{
			loadAdministrationUnitsMap();
			loadChildrenMap();
			loadAccountsMap();
			loadGroupsMap();
			loadChargesMap();
			loadCcmsEnrolmentClasses();
			// Approvals are loaded per administration unit. The unit comes from the booking's
			// account when accountsMap holds it, and otherwise from the id given to
			// setAdministrationUnitId(). For example, a booking on account 7 whose entry has unit
			// 3 loads the approvals of unit 3. With the account combo hidden, accountsMap is never
			// filled here, so the setter's id is used.
			SimpleAccountTOImpl bookingAccount = (booking != null && booking.getAccountId() != null && accountsMap != null ? accountsMap.get(booking.getAccountId()) : null);
			Long approvalsUnitId = (bookingAccount != null ? bookingAccount.getAdministrationUnitId() : administrationUnitId);
			if (approvalsUnitId != null)
			{
				loadCcbApprovalsMap(approvalsUnitId);
			}
		}
		catch (CoreException e)
		{
			Activator.getDefault().getLog().log(e.getStatus());
		}
		
		// A null map gives a null input. Otherwise the ids become the combo elements and their
		// text comes from the label providers.
		if (showAdministrationUnit)
		{
			administrationUnitViewer.setInput((administrationUnitMap != null ? administrationUnitMap.keySet() : null));
		}
		if (showChild)
		{
			childViewer.setInput((childrenMap != null ? childrenMap.keySet() : null));
		}
		if (showAccount)
		{
			accountViewer.setInput((accountsMap != null ? accountsMap.keySet() : null));
		}
		groupViewer.setInput((groupsMap != null ? groupsMap.keySet() : null));
		chargeViewer.setInput((chargesMap != null ? chargesMap.keySet() : null));
		ccbApprovalViewer.setInput((ccmsCcbApprovalsMap != null ? ccmsCcbApprovalsMap.keySet() : null));
		enrolmentClassViewer.setInput((ccmsEnrolmentClassMap != null ? ccmsEnrolmentClassMap.keySet() : null));
		
		// The administration unit shown is derived from the booking's account rather than read
		// from the booking. Inputs must already be set at this point, because each adaptor setter
		// falls back to the first element of its viewer when given null.
		if (booking != null)
		{
			
			SimpleAccountTOImpl account = (booking.getAccountId() != null && accountsMap != null ? accountsMap.get(booking.getAccountId()) : null);
			Long administrationUnitId = (account == null ? null : account.getAdministrationUnitId());
			
			bookingUIAdaptor.setAccountId(booking.getAccountId());
			bookingUIAdaptor.setAdministrationUnitId(administrationUnitId);
			bookingUIAdaptor.setCcmsCcbApprovalPkId(booking.getCcmsCcbApprovalPkId());
			bookingUIAdaptor.setCcmsEnrolmentClassId(booking.getCcmsEnrolmentClassId());
			bookingUIAdaptor.setChargeId(booking.getChargeId());
			bookingUIAdaptor.setChildId(booking.getChildId());
			bookingUIAdaptor.setGroupId(booking.getGroupId());
			bookingUIAdaptor.setEndDate(booking.getDateTimeOut());
			bookingUIAdaptor.setStartDate(booking.getDateTimeIn());
		}
		
	}

	/**
	 * Checks run in order, and the first failure sets its message and returns false, so only one
	 * problem is reported at a time. The end date is optional, but when present it must be
	 * strictly after the start. compare() gives 0 for equal instants, so a start and end both at
	 * 10:00 fail. Passing all checks clears the error message.
	 */
	private boolean validate() {
		
		if (bookingUIAdaptor.getAccountId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.account"));
			return false;
		}
		else if (bookingUIAdaptor.getStartDate() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.startDate"));
			return false;
		}
		else if (bookingUIAdaptor.getEndDate() != null && bookingUIAdaptor.getEndDate().compare(bookingUIAdaptor.getStartDate()) <= 0)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.check.dateRange"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * Re-validates on any change and mirrors the result onto the OK button. The event is ignored,
	 * which lets createDialogArea() call it with null.
	 */
	class ModifyListener implements Listener {

		public void handleEvent(Event event) {
			if (okButton != null)
			{
				okButton.setEnabled(validate());
			}
		}

	}
	
	/**
	 * Translates between booking values and widget state. Getters read the first selected element
	 * and return null when nothing is selected or the element is not a Long. Setters given null
	 * select the first element of the list, leaving the value null when the list is empty. For
	 * hidden fields the setters do nothing and the getters fall back to stored values.
	 */
	class BookingUIAdaptor {
		
		public XMLGregorianCalendar getStartDate() {

			XMLGregorianCalendar date = null;
			
			// The picker's Calendar is cloned so that conversion works on a copy. The cast
			// requires the picker to hold a GregorianCalendar.
			if (startDateField.getDate() != null)
			{
				Calendar cal = (Calendar) startDateField.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
			}
			return date;
		}
		public void setStartDate(XMLGregorianCalendar value) {
			// A null value clears the picker.
			startDateField.setDate((value == null ? null : value.toGregorianCalendar()));
		}

		public XMLGregorianCalendar getEndDate() {
			
			XMLGregorianCalendar date = null;
			
			if (endDateField.getDate() != null)
			{
				Calendar cal = (Calendar) endDateField.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
			}
			return date;
		}
		public void setEndDate(XMLGregorianCalendar value) {
			endDateField.setDate((value == null ? null : value.toGregorianCalendar()));
		}
		
		public Long getAdministrationUnitId() {
			
			Long returnValue = null;
			if (showAdministrationUnit)
			{
				Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
				returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
			}
			else
			{
				// With the combo hidden, the value passed to the dialog's
				// setAdministrationUnitId() is returned instead.
				returnValue = administrationUnitId;
			}
			return returnValue;
		}
		public void setAdministrationUnitId(Long value) {
			
			if (showAdministrationUnit)
			{
				if (value == null)
				{
					// Null falls back to the first listed unit, so a booking whose account is not
					// in accountsMap still shows a unit when any units are loaded.
					value = (Long) administrationUnitViewer.getElementAt(0);
				}
				administrationUnitViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
			}
		}

		public Long getChildId() {
			
			Long returnValue = null;
			if (showChild)
			{
				Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
				returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
			}
			else
			{
				// With the child combo hidden, the booking's own child id is kept, so a booking
				// must be set in this mode.
				returnValue = booking.getChildId();
			}
			return returnValue;
		}
		public void setChildId(Long value) {

			if (showChild)
			{
				if (value == null)
				{
					value = (Long) childViewer.getElementAt(0);
				}
				childViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
			}
		}
		
		public Long getAccountId() {
			
			Long returnValue = null;
			if (showAccount)
			{
				Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
				returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
			}
			else
			{
				// With the account combo hidden, the booking's account is kept; validate() then
				// passes the account check only if the booking already has one.
				returnValue = booking.getAccountId();
			}
			return returnValue;
		}
		public void setAccountId(Long value) {
			
			if (showAccount)
			{
				if (value == null)
				{
					value = (Long) accountViewer.getElementAt(0);
				}
				accountViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
			}
		}

		/**
		 * Groups have no hidden mode, so the value always comes from the combo selection.
		 */
		public Long getGroupId() {
			
			Object selection = ((IStructuredSelection) groupViewer.getSelection()).getFirstElement();
			return (selection == null || !(selection instanceof Long) ? null : (Long) selection);
		}
		public void setGroupId(Long value) {
			
			if (value == null)
			{
				value = (Long) groupViewer.getElementAt(0);
			}
			groupViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
		}
		
		public Long getChargeId() {

			Object selection = ((IStructuredSelection) chargeViewer.getSelection()).getFirstElement();
			return (selection == null || !(selection instanceof Long) ? null : (Long) selection);
		}
		public void setChargeId(Long value) {

			if (value == null)
			{
				value = (Long) chargeViewer.getElementAt(0);
			}
			chargeViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
		}
		
		public Long getCcmsCcbApprovalPkId() {
			
			Object selection = ((IStructuredSelection) ccbApprovalViewer.getSelection()).getFirstElement();
			return (selection == null || !(selection instanceof Long) ? null : (Long) selection);
		}
		public void setCcmsCcbApprovalPkId(Long value) {
			
			if (value == null)
			{
				value = (Long) ccbApprovalViewer.getElementAt(0);
			}
			ccbApprovalViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
		}
		
		public Long getCcmsEnrolmentClassId() {

			Object selection = ((IStructuredSelection) enrolmentClassViewer.getSelection()).getFirstElement();
			return (selection == null || !(selection instanceof Long) ? null : (Long) selection);
		}
		public void setCcmsEnrolmentClassId(Long value) {
			
			if (value == null)
			{
				value = (Long) enrolmentClassViewer.getElementAt(0);
			}
			enrolmentClassViewer.setSelection((value == null ? null : new StructuredSelection(value)), true);
		}
		
	}

	/**
	 * Shows the unit name for an id, and an empty string for a non-Long element or an id missing
	 * from the map. The map field is read on every call, so labels follow whatever display()
	 * loaded last; the other label providers below work the same way.
	 */
	class AdministrationUnitIdLabelProvider extends LabelProvider {
		
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap.get((Long) element);
				if (administrationUnit != null)
				{
					returnValue = administrationUnit.getName();
				}
			}
			return returnValue;
		}
	}
	
	class ChildIdLabelProvider extends LabelProvider {
		
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				SimpleChildTOImpl child = childrenMap.get((Long) element);
				if (child != null)
				{
					// The full name is the first names, a space, then the last name; first names
					// "X Y" with last name "Z" render as "X Y Z".
					returnValue = child.getFirstNames() + " " + child.getLastName();
				}
			}
			return returnValue;
		}
	}
	
	class AccountIdLabelProvider extends LabelProvider {
		
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				SimpleAccountTOImpl account = accountsMap.get((Long) element);
				if (account != null)
				{
					returnValue = account.getName();
				}
			}
			return returnValue;
		}
	}
	
	class GroupIdLabelProvider extends LabelProvider {
		
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				SimpleGroupTOImpl group = groupsMap.get((Long) element);
				if (group != null)
				{
					returnValue = group.getName();
				}
			}
			return returnValue;
		}
	}
	
	class ChargeIdLabelProvider extends LabelProvider {
		
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				SimpleChargeTOImpl charge = chargesMap.get((Long) element);
				if (charge != null)
				{
					returnValue = charge.getName();
				}
			}
			return returnValue;
		}
	}
	
	class CcmsCcbApprovalIdLabelProvider extends LabelProvider {
		
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				CcmsCcbApprovalTO ccbApproval = ccmsCcbApprovalsMap.get((Long) element);
				if (ccbApproval != null)
				{
					// Shows the approval's own approval id string, not the numeric key used as the
					// combo element.
					returnValue = ccbApproval.getCcbApprovalId();
				}
			}
			return returnValue;
		}
	}
	
	class CcmsEnrolmentClassIdLabelProvider extends LabelProvider {
		
		public Image getImage(Object element)
		{
			return null;
		}

		public String getText(Object element)
		{
			String returnValue = "";
			if (element != null && element instanceof Long)
			{
				CcmsEnrolmentClassTO enrolmentClass = ccmsEnrolmentClassMap.get((Long) element);
				if (enrolmentClass != null)
				{
					// Enrolment classes are shown by their description.
					returnValue = enrolmentClass.getDescription();
				}
			}
			return returnValue;
		}
	}

	/**
	 * Must be called before the dialog is created, because the flag is read while building the
	 * area and again in close().
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setShowChild(boolean showChild) {
		this.showChild = showChild;
	}

	public void setShowAccount(boolean showAccount) {
		this.showAccount = showAccount;
	}

	/**
	 * Must be set before opening, since display() reads it once while choosing which approvals to
	 * load.
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public void setChildId(Long childId) {
		this.childId = childId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	
	public BookingTO getBooking() {
		return booking;
	}

	/**
	 * Set this before opening: display() reads the booking once while building the dialog, and
	 * okPressed() writes back into this same object.
	 */
	public void setBooking(BookingTO booking) {
		this.booking = booking;
	}
	
}
