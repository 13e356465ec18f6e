/*
 * Lets the user view and edit a PersonTO in a wizard page: names, date of birth, gender, phone
 * numbers, email, CRN, option checkboxes and a pincode. createControl builds the scrolling widget
 * tree; refresh copies the person into the widgets through UserInterfaceAdaptor, and save writes
 * the widgets back into the same person object. setPerson and setShowPincode should therefore be
 * called before refresh, and createControl must have run before refresh or save touch any widget.
 * Each adaptor text setter that changes a value fires a synthetic SWT.Modify event, so the shared
 * ModifyListener re-applies its locking rules and validation, which set the error message and page
 * completion. The gender choices are fetched from the web-service client once, when the page is
 * constructed.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class PersonPage
extends ListenerWizardPage
{
	// Container
	ScrolledComposite composite;
	/**
	 * Inner content of the scroller; every label and input below is created in it, laid out as
	 * label/value pairs in two columns.
	 */
	Composite detail;
	
	/*
	 * Variables
	 */
	
	// Wizard features
	private PersonTO person;
	
	// Gender map
	private Map<String, String> genderMap = new HashMap<String, String>();

	// Person - names
	/** The first names field */
	Text firstNamesField;
	
	/** The last name field */
	Text lastNameField;

	/** The dob label */
	Label dobLabel;

	/** The dob field */
	DatePickerCombo dobField;

	/** The gender label */
	Label genderLabel;

	/** The gender viewer */
	ComboViewer genderViewer;
	
	/** Label provider for genders */
	StringIdLabelProvider genderLabelProvider;

	// Person - contacts
	/** The home phone input */
	Text homePhoneInput;

	/** The mobile phone input */
	Text mobilePhoneInput;

	/** The work phone input */
	Text workPhoneInput;

	/** The email input */
	Text emailInput;

	// Request extras
	/** The crn label */
	Label crnLabel;

	/** The crn input */
	Text crnField;

	/** The request enrolment advance label */
	Label requestEnrolmentAdvanceLabel;

	/** The request enrolment advance input */
	Button requestEnrolmentAdvanceInput;

	/** The client portal access input */
	Button clientPortalAccessInput;

	// Pincode
	Boolean showPincode;

	/** The pincode label */
	Label pincodeLabel;

	/** The pincode input */
	Text pincodeInput;

	/** The mobile phone as pincode input */
	private Button mobilePhonePincodeInput;

	/*
	 * Listeners
	 */
	
	/** Listener to handle modification in the widgets on the page */
	final Listener modifyListener;
	
	/** Class to adapt UI and application data */
	final UserInterfaceAdaptor pageUIAdaptor;
	
	/** Case-insensitive comparator for the gender viewer */
	final ViewerComparator viewerComparator;

	/**
	 * Constructor.
	 * 
	 * @param pageName the name of this page
	 * @param title the title
	 * @param message the message
	 * @param errorMessage the error message
	 */
	public PersonPage(
		String pageName
		, String title
		, String message
		, String errorMessage
	)
	throws CoreException
	{
		// super must come first; once it returns, the genderMap field initialiser has run, so the
		// empty map exists when the label provider is created below.
		super(pageName);
		
		setTitle(title);
		setMessage(message);
		setErrorMessage(errorMessage);

		// Built here, before createControl, because createControl attaches modifyListener to every
		// input and refresh and save work through pageUIAdaptor.
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		// The provider is created with the initial empty map and must exist before loadGenderMap,
		// which hands it the fetched map through setMap.
		genderLabelProvider = new StringIdLabelProvider(genderMap);;
		
		loadGenderMap();
	}	

	/**
	 * @return the person
	 */
	public PersonTO getPerson() {
		return person;
	}

	/**
	 * @param person the person to set
	 */
	public void setPerson(PersonTO person) {
		// The same instance is filled into the widgets by refresh and written back by save.
		this.person = person;
	}

	/** 
	 * Load the gender map into the label provider
	 */
	private void loadGenderMap() {
		// Uses the shared web-service client held by the plugin activator; this runs only from the
		// constructor, so the gender choices stay fixed for the life of this page.
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// The field is replaced rather than filled, so the label provider still holds the original
		// empty map until setMap below; refresh later uses this field's key set as the combo
		// input.
		genderMap = wsClient.getGenderMap();
		genderLabelProvider.setMap(genderMap);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(
	 * org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// Setup the shell and composite
		parent.getShell().setActive();
		// Layout data for the scroller itself, stretched both ways so it fills the space the
		// parent's grid gives it.
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		// Container
		composite = new ScrolledComposite ( parent, SWT.H_SCROLL | SWT.V_SCROLL );
		// With expansion on in both directions the content is stretched to the visible area but
		// never below the minimum set in updateScrollCompositeSize; beyond that, scrollbars
		// appear.
		composite.setExpandHorizontal (true);
		composite.setExpandVertical (true);
		composite.setLayoutData(gridData);
		
		// Detail (scrolling) composite
		detail = new Composite(composite, SWT.NONE);
		// The show methods of UserInterfaceAdaptor cast this object through
		// getParent().getLayoutData() and write its exclude flag, so detail must keep a GridData
		// here.
		detail.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		detail.setLayout(layout);
		composite.setContent(detail);
		
		// Heading
		Label label = new Label(detail, SWT.NONE);
		// The show methods later cast getLayoutData() to GridData for the pincode, enrolment
		// advance, client portal and mobile-pincode controls, which relies on apply leaving a
		// GridData on each control.
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.heading.person"));

		// First names
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.firstNames"));
		firstNamesField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				firstNamesField
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		// gridData is still adjusted after apply; such changes only reach the layout if apply
		// installed this same object as the control's layout data.
		gridData.horizontalSpan = 1;
		
		// Last name
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.lastName"));
		lastNameField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				lastNameField
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		gridData.horizontalSpan = 1;
		
		// Dob
		dobLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				dobLabel
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		dobLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.dob"));
		dobField = new DatePickerCombo(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				dobField
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		// BEGINNING keeps the date picker at the left of its cell rather than filling the cell's
		// width.
		gridData.horizontalAlignment = GridData.BEGINNING;
		
		// Gender
		genderLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				genderLabel
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		genderLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.gender"));
		// READ_ONLY limits the combo to the listed entries, so a selection can only be one of the
		// viewer's elements.
		genderViewer = new ComboViewer(detail, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				genderViewer.getCombo()
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		// ArrayContentProvider accepts the key Set that refresh passes as input, so the elements
		// are the map keys and genderLabelProvider supplies the text shown for each.
		genderViewer.setContentProvider(new ArrayContentProvider());
		genderViewer.setLabelProvider(genderLabelProvider);
		// ViewerComparator compares the label text of each element with the given comparator, so
		// entries are ordered by displayed name, ignoring case, rather than by key.
		genderViewer.setComparator(viewerComparator);
		gridData.widthHint = 100;
		
		// Contacts
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.heading.contacts"));

		// Home phone
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.homePhone"));
		homePhoneInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(
				homePhoneInput
				, new GridData()
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);

		// Work phone
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.workPhone"));
		workPhoneInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(
				workPhoneInput
				, new GridData()
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);

		// Mobile phone
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.mobilePhone"));
		mobilePhoneInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(
				mobilePhoneInput
				, new GridData()
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);

		// Email
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.email"));
		emailInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(
				emailInput
				, new GridData()
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);

		// Request extras section
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.heading.ccms"));

		// CRN
		crnLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				crnLabel
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		crnLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.crn"));
		crnField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				crnField
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		gridData.horizontalSpan = 1;
		
		// Request enrolment advance
		requestEnrolmentAdvanceLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				requestEnrolmentAdvanceLabel
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		requestEnrolmentAdvanceInput = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				requestEnrolmentAdvanceInput
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		requestEnrolmentAdvanceInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.ccmsEnrolmentAdvance"));	

		// Client portal access
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				label
				, new GridData()
				, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE
		);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.heading.access"));

		clientPortalAccessInput = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				clientPortalAccessInput
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		// Spanning numColumns (2) puts the checkbox on a row of its own across both columns.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		clientPortalAccessInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.clientPortalAccess"));	

		// Pin or mobile phone as pin
		mobilePhonePincodeInput = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				mobilePhonePincodeInput
				, gridData
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		mobilePhonePincodeInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.mobilePhoneAsPincode"));	
		 
		// Pincode
		pincodeLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(
				pincodeLabel
				, new GridData()
				, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
		);
		pincodeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.label.pin"));
		pincodeInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(
				pincodeInput
				, new GridData()
				, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
		);

		// Listeners
		firstNamesField.addListener(SWT.Modify, modifyListener);
		// One listener instance is attached to every input here, and dispose removes exactly this
		// set, so an input added here needs a matching removal there.
		lastNameField.addListener(SWT.Modify, modifyListener);
		dobField.addListener(SWT.Modify, modifyListener);
		genderViewer.getCombo().addListener(SWT.Modify, modifyListener);
		homePhoneInput.addListener(SWT.Modify, modifyListener);
		workPhoneInput.addListener(SWT.Modify, modifyListener);
		mobilePhoneInput.addListener(SWT.Modify, modifyListener);
		emailInput.addListener(SWT.Modify, modifyListener);
		crnField.addListener(SWT.Modify, modifyListener);
		requestEnrolmentAdvanceInput.addListener(SWT.Modify, modifyListener);
		clientPortalAccessInput.addListener(SWT.Modify, modifyListener);
		pincodeInput.addListener(SWT.Modify, modifyListener);
		mobilePhonePincodeInput.addListener(SWT.Modify, modifyListener);
		
		// Set the page control
		setControl(composite);
	}

	/**
	 * Refresh the page from the person
	 */
	public void refresh() {
		System.out.println("PersonPage - refresh");
        // A null showPincode counts as false; the pincode field and the mobile-as-pincode checkbox
        // are shown as alternatives, never both at once.
        pageUIAdaptor.showPincode(Boolean.TRUE.equals(showPincode));
        pageUIAdaptor.showMobilePhonePincode(!Boolean.TRUE.equals(showPincode));
        // The enrolment advance row is always hidden here and client portal access always shown.
        // All four show calls write the same exclude flag on detail's GridData, so the last one,
        // showClientPortalAccess(true), leaves it false.
        pageUIAdaptor.showRequestEnrolmentAdvance(false);
        pageUIAdaptor.showClientPortalAccess(true);
		// Populate combos
		if (genderMap != null) {
			// Setting the input rebuilds the combo from the map keys; it comes before the person
			// values so that setGender below finds its key among the elements.
			genderViewer.setInput(genderMap.keySet());
		}
		// Set values
		if (person != null) {
			// Initiatialise names
			pageUIAdaptor.setFirstNames(person.getFirstNames());
			// Each setter updates its widget and fires SWT.Modify only when the value differs, so
			// running refresh again with an unchanged person fires no events.
			pageUIAdaptor.setLastName(person.getLastName());
			pageUIAdaptor.setDob(person.getDateOfBirth());
			pageUIAdaptor.setGender(person.getGender());
			// Pincode and its stored length travel together so leading zeroes can be restored; see
			// setPincode.
			pageUIAdaptor.setPincode(person.getPincode(), person.getPincodeLength());
			// Initialise contacts
			pageUIAdaptor.setHomePhone(person.getHomePhone());
			pageUIAdaptor.setWorkPhone(person.getWorkPhone());
			pageUIAdaptor.setMobilePhone(person.getMobilePhone());
			pageUIAdaptor.setEmail(person.getEmail());
			// Initialise request extras
			pageUIAdaptor.setCrn(person.getCrn());
			// Must follow setCrn: the Modify event from setCrn makes the listener tick the box
			// when the CRN is non-empty and untick it when empty, and this line then restores the
			// person's stored choice.
			pageUIAdaptor.setRequestEnrolmentAdvance(person.isRequestEnrolmentAdvance());
			// Applied directly as well because setCrn fires no event when the field already holds
			// this CRN, and then the listener would not update the lock.
			pageUIAdaptor.lockRequestEnrolmentAdvance(person.getCrn() == null || person.getCrn().isEmpty());
			// Client portal access
			pageUIAdaptor.setClientPortalAccess(person.isClientPortalAccess());
			// Same reason as the CRN lock: an unchanged email fires no event. A null or empty
			// email disables the checkbox without clearing its tick.
			pageUIAdaptor.lockClientPortalAccess(person.getEmail() == null || person.getEmail().isEmpty());
		}
		// Recomputed after the show calls and value changes, since hidden rows and new text change
		// the preferred size of detail.
		updateScrollCompositeSize();
		firstNamesField.setFocus();
	}

	protected void updateScrollCompositeSize() {
		// Preferred size of the content with no hints; used as the scroller's minimum, so, for
		// example, content measuring 400x600 in a 400x300 view gets a vertical scrollbar.
		Point pt = detail.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		composite.setMinWidth(pt.x);
		composite.setMinHeight(pt.y);
	}
	
	/**
	 * Save the page to the person
	 */
	public void save() {
		System.out.println("PersonPage - save");
		// With no person set, save writes nothing and the widgets keep their values.
		if (person != null) {
			// Request extras
			person.setCrn(pageUIAdaptor.getCrn());
			// Values are read straight from the widgets, so hidden controls, such as the enrolment
			// advance checkbox, are still copied with whatever state refresh or the user left in
			// them.
			person.setRequestEnrolmentAdvance(pageUIAdaptor.getRequestEnrolmentAdvance());
			// Names
			person.setDateOfBirth(pageUIAdaptor.getDob());
			// female is cleared so the person carries its gender only through the gender string
			// set next; getGender gives null when nothing is selected.
			person.setFemale(null);
			person.setGender(pageUIAdaptor.getGender());
			person.setFirstNames(pageUIAdaptor.getFirstNames());
			person.setLastName(pageUIAdaptor.getLastName());
			// Contacts
			person.setHomePhone(pageUIAdaptor.getHomePhone());
			person.setWorkPhone(pageUIAdaptor.getWorkPhone());
			person.setMobilePhone(pageUIAdaptor.getMobilePhone());
			person.setEmail(pageUIAdaptor.getEmail());
			person.setClientPortalAccess(pageUIAdaptor.getClientPortalAccess());
			// Personal identification number
			if (Boolean.TRUE.equals(pageUIAdaptor.getMobilePhonePincode())) {
				// Example: mobile text "0412 345 678" loses its spaces to "0412345678", giving
				// pincode 412345678 and length 10, and setPincode pads it back to ten digits. A
				// number above Integer.MAX_VALUE, such as 3000000000, gives a null pincode but
				// still a length of 10.
				person.setPincode(pageUIAdaptor.getPincodeFromMobile());
				person.setPincodeLength(pageUIAdaptor.getPincodeLengthFromMobile());
			} else {
				// Empty pincode text gives a null pincode and a length of 0; text containing
				// non-digits gives a null pincode with its space-free length.
				person.setPincode(pageUIAdaptor.getPincode());
				person.setPincodeLength(pageUIAdaptor.getPincodeLength());
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	public void dispose()
	{
		// The removals assume createControl has run, because each widget field is dereferenced
		// directly.
		if (modifyListener != null) {
			firstNamesField.removeListener(SWT.Modify, modifyListener);
			lastNameField.removeListener(SWT.Modify, modifyListener);
			dobField.removeListener(SWT.Modify, modifyListener);
			genderViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			homePhoneInput.removeListener(SWT.Modify, modifyListener);
			workPhoneInput.removeListener(SWT.Modify, modifyListener);
			mobilePhoneInput.removeListener(SWT.Modify, modifyListener);
			emailInput.removeListener(SWT.Modify, modifyListener);
			crnField.removeListener(SWT.Modify, modifyListener);
			requestEnrolmentAdvanceInput.removeListener(SWT.Modify, modifyListener);
			clientPortalAccessInput.removeListener(SWT.Modify, modifyListener);
			pincodeInput.removeListener(SWT.Modify, modifyListener);
			mobilePhonePincodeInput.removeListener(SWT.Modify, modifyListener);
		}
		super.dispose();
	}

	/**
	 * Provides information regarding the validity of the information entered -
	 * part of principles of validating whenever possible.
	 * 
	 * @return true if the information is valid, otherwise false
	 */
	private boolean validate() {
		// Checks run in order and stop at the first failure, so a missing name is reported before
		// a missing gender. Names made only of spaces count as present, since the text is not
		// trimmed.
		if (pageUIAdaptor.getFirstNames().isEmpty() || pageUIAdaptor.getLastName().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.check.name"));
			return false;
		}
		else if (pageUIAdaptor.getGender() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personPage.check.gender"));
			return false;
		}
		// Clearing on success also removes the errorMessage given to the constructor.
		setErrorMessage(null);
		return true;
	}
	
	/*
	 * Listeners
	 */
	
	class ModifyListener
	implements Listener
	{
		// Flag to indicate whether to validate or not
		private boolean alreadyValidating = false;
		
		/**
		 * Runs for each SWT.Modify from the inputs, whether from typing or fired by the adaptor
		 * setters. It first applies the email, mobile phone and CRN locking rules, chosen by
		 * event.widget, then validates and sets page completion.
		 */
		public void handleEvent(Event event) {
			// A call that starts while an outer call is still applying its field rules skips
			// validation and leaves it to the outer call; the flag is cleared before validate so
			// the next event validates again.
			boolean performValidation = !alreadyValidating;
			if (performValidation) alreadyValidating = true;
			if (event != null) {
				// An empty email disables the client portal access checkbox; its tick is left as
				// it is.
				if (event.widget.equals(emailInput)) {
					String email = pageUIAdaptor.getEmail();
					boolean setAccessClientPortal = !email.isEmpty();
					pageUIAdaptor.lockClientPortalAccess(!setAccessClientPortal);
				}
				if (event.widget.equals(mobilePhoneInput)) {
					Integer mobileNumber = null;
					try {
						// Spaces are stripped before parsing, so "0412 345 678" parses to
						// 412345678 and enables the checkbox; "0", "-5", empty text, other
						// characters, or a number past Integer.MAX_VALUE leave mobileNumber null
						// or not positive and lock it.
						mobileNumber =
							Integer.valueOf(
								pageUIAdaptor.getMobilePhone().replaceAll(" ", ""));
					} catch (Exception e) {
					}
					pageUIAdaptor.lockMobilePhonePincode(mobileNumber == null || mobileNumber <= 0);
				}
				if (event.widget.equals(crnField)) {
					String crn = pageUIAdaptor.getCrn();
					// A non-empty CRN both ticks and enables enrolment advance; clearing the CRN
					// unticks and disables it.
					boolean setRequestEnrolmentAdvance = !crn.isEmpty();
					pageUIAdaptor.setRequestEnrolmentAdvance(setRequestEnrolmentAdvance);
					pageUIAdaptor.lockRequestEnrolmentAdvance(!setRequestEnrolmentAdvance);
				}
			}
			// setPageComplete follows each result, so page completion reflects the latest
			// validation.
			if (performValidation) {
				alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}
	
	/*
	 * Business methods
	 */
	
	/**
	 * Class to adapt data to/from user interface
	 * 
	 * @see #setFirstNames(String)
	 * @see #setLastName(String)
	 * @see #setDob(XMLGregorianCalendar)
	 * @see #setGender(String)
	 * @see #setHomePhone(String)
	 * @see #setWorkPhone(String)
	 * @see #setMobilePhone(String)
	 * @see #setEmail(String)
	 * @see #setPincode(Integer, Integer)
	 * @see #setCrn(String)
	 * @see #setRequestEnrolmentAdvance(Boolean)
	 * @see #setClientPortalAccess(Boolean)
	 * 
	 * @see #getFirstNames()
	 * @see #getLastName()
	 * @see #getDob()
	 * @see #getGender()
	 * @see #getPincode()
	 * @see #getHomePhone()
	 * @see #getWorkPhone()
	 * @see #getMobilePhone()
	 * @see #getEmail()
	 * @see #getCrn()
	 * @see #getRequestEnrolmentAdvance()
	 * @see #getClientPortalAccess()
	 * 
	 */
	class UserInterfaceAdaptor {
		/**
		 * Convenience method to determine if value has changed.
		 * 
		 * @param oldValue - old object value 
		 * @param newValue - new object value
		 * @return true if changed otherwise false
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe comparison: null against null is unchanged, null against a value is
			// changed, and otherwise equals decides, so "" against null counts as changed.
			boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
			return changed;
		}
		
		//First names
		public String getFirstNames() {
			String returnValue = firstNamesField.getText();
			return returnValue;
		}
		public void setFirstNames(String newValue) {
			String oldValue = getFirstNames();
			// A null new value still differs from the field's "" so the setter writes "" and fires
			// Modify; refreshing a person with null names therefore always runs validation.
			if (isDifferent(oldValue, newValue)) {
				firstNamesField.setText(newValue == null ? "" : newValue);
				// The synthetic event names its widget, which ModifyListener uses to pick its
				// rules.
				Event event = new Event();
				event.widget = firstNamesField;
				firstNamesField.notifyListeners(SWT.Modify, event);
			}
		}

		//Last name
		public String getLastName() {
			String returnValue = lastNameField.getText();
			return returnValue;
		}
		public void setLastName(String newValue) {
			String oldValue = getLastName();
			if (isDifferent(oldValue, newValue)) {
				lastNameField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = lastNameField;
				lastNameField.notifyListeners(SWT.Modify, event);
			}
		}

		//Dob
		public XMLGregorianCalendar getDob() {
			XMLGregorianCalendar dateTime = null;
			if (dobField.getDate() != null) {
				// Works on a clone so that moving the time to the start of day never changes the
				// Calendar the picker handed back.
				Calendar date = (Calendar)dobField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		public void setDob(XMLGregorianCalendar newValue) {
			// The current value is already moved to the start of day, so an incoming value with a
			// time of day differs from it even on the same date and is applied.
			XMLGregorianCalendar oldValue = getDob();
			if (isDifferent(oldValue, newValue)) {
				// A null value clears the picker; otherwise the XML value is converted to a
				// GregorianCalendar.
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				dobField.setDate(dateTime);
				Event event = new Event();
				event.widget = dobField;
				dobField.notifyListeners(SWT.Modify, event);
			}
		}

		//Gender
		public String getGender() {
			String returnValue = null;
			// Takes the first selected element and returns it only if it is a String, that is, one
			// of the map keys; an empty selection gives null.
			Object selection = ((IStructuredSelection)genderViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof String ? (String)selection : null;
			return returnValue;
		}

		public void setGender(String newValue) {
			String oldValue = getGender();
			if (isDifferent(oldValue, newValue)) {
				// The second argument asks the viewer to reveal the selection. A key that is not
				// among the combo's elements is not selected, so getGender then returns null.
				genderViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = genderViewer.getCombo();
				genderViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
		
		//Home phone
		public String getHomePhone() {
			String returnValue = homePhoneInput.getText();
			return returnValue;
		}

		public void setHomePhone(String newValue) {
			String oldValue = getHomePhone();
			if (isDifferent(oldValue, newValue)) {
				homePhoneInput.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = homePhoneInput;
				homePhoneInput.notifyListeners(SWT.Modify, event);
			}
		}
		
		//Mobile phone
		public String getMobilePhone() {
			String returnValue = mobilePhoneInput.getText();
			return returnValue;
		}

		public void setMobilePhone(String newValue) {
			String oldValue = getMobilePhone();
			if (isDifferent(oldValue, newValue)) {
				mobilePhoneInput.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = mobilePhoneInput;
				mobilePhoneInput.notifyListeners(SWT.Modify, event);
			}
		}
		
		//Work phone
		public String getWorkPhone() {
			String returnValue = workPhoneInput.getText();
			return returnValue;
		}

		public void setWorkPhone(String newValue) {
			String oldValue = getWorkPhone();
			if (isDifferent(oldValue, newValue)) {
				workPhoneInput.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = workPhoneInput;
				workPhoneInput.notifyListeners(SWT.Modify, event);
			}
		}
		
		// Email
		public String getEmail() {
			String returnValue = emailInput.getText();
			return returnValue;
		}

		public void setEmail(String newValue) {
			String oldValue = getEmail();
			if (isDifferent(oldValue, newValue)) {
				emailInput.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = emailInput;
				emailInput.notifyListeners(SWT.Modify, event);
			}
		}
		
		// Pincode on Mobile
		public Integer getPincodeFromMobile() {
			// Returns null unless the mobile-as-pincode box is ticked; otherwise parses the
			// space-free mobile text, and a NumberFormatException from empty text, other
			// characters or a value past Integer.MAX_VALUE also gives null.
			Integer returnValue = null;
			try {
				String pincodeText =
					mobilePhoneInput.getText() == null ? null
							: mobilePhoneInput.getText().replaceAll(" ", "");
				returnValue =
					pincodeText == null || !getMobilePhonePincode() ? null
							: Integer.valueOf(pincodeText);
			} catch (NumberFormatException nfe) {
			}
			return returnValue;
		}
		public Integer getPincodeLengthFromMobile() {
			// Counts characters after removing spaces, so leading zeroes count: "0412 345 678"
			// gives 10. It returns null when the box is unticked, and since it does not parse, it
			// can return a length while getPincodeFromMobile returns null.
			String pincodeText =
				mobilePhoneInput.getText() == null ? null
						: mobilePhoneInput.getText().replaceAll(" ", "");
			Integer returnValue =
				pincodeText == null || !getMobilePhonePincode() ? null
						: Integer.valueOf(pincodeText.length());
			return returnValue;
		}

		// Pincode
		public Integer getPincode() {
			// Parses the pincode field with spaces removed: "00 42" gives 42, while empty text or
			// other characters give null.
			Integer returnValue = null;
			try {
				String pincodeText =
					pincodeInput.getText() == null ? null
							: pincodeInput.getText().replaceAll(" ", "");
				returnValue =
					pincodeText == null ? null
							: Integer.valueOf(pincodeText);
			} catch (NumberFormatException nfe) {
			}
			return returnValue;
		}
		public Integer getPincodeLength() {
			// Length of the space-free text, kept separately because parsing drops leading zeroes:
			// "00 42" gives 4 while getPincode gives 42.
			String pincodeText =
				pincodeInput.getText() == null ? null
						: pincodeInput.getText().replaceAll(" ", "");
			Integer returnValue =
				pincodeText == null ? null
						: Integer.valueOf(pincodeText.length());
			return returnValue;
		}
		public void setPincode(Integer newValue, Integer newLengthValue) {
			Integer oldValue = getPincode();
			Integer oldLengthValue = getPincodeLength();
			// Both the number and its length are compared, because 42 with length 4 and 42 with no
			// length show different text. Reading back "0042" gives 42 and 4, so a repeated call
			// with the same pair fires nothing.
			if (isDifferent(oldValue, newValue) || isDifferent(oldLengthValue, newLengthValue)) {
				String pincodeText = newValue == null ? "" : newValue.toString();
				int actualPincodeLength = pincodeText.length();
				// A null length keeps the natural width; a length shorter than the digits, such as
				// 2 for 1234, is ignored and nothing is cut. Example: 42 with length 4 is written
				// with leading zeroes as "0042".
				int preferredPincodeLength = newLengthValue == null ? actualPincodeLength : newLengthValue;
				if (preferredPincodeLength > actualPincodeLength) { // Prepend zeroes
					pincodeText = CommonUtil.lpad(pincodeText, preferredPincodeLength, '0');
				}
				pincodeInput.setText(pincodeText);
				Event event = new Event();
				event.widget = pincodeInput;
				pincodeInput.notifyListeners(SWT.Modify, event);
			}
		}

		// CRN
		public String getCrn() {
			String returnValue = crnField.getText();
			return returnValue;
		}

		public void setCrn(String newValue) {
			String oldValue = getCrn();
			if (isDifferent(oldValue, newValue)) {
				crnField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = crnField;
				crnField.notifyListeners(SWT.Modify, event);
			}
		}
		
		// Request enrolment advance
		public Boolean getRequestEnrolmentAdvance() {
			return requestEnrolmentAdvanceInput.getSelection();
		}
		/**
		 * A null value unticks the box. Unlike the text setters, the checkbox setters fire no
		 * Modify event, so they trigger no locking rules or validation.
		 */
		public void setRequestEnrolmentAdvance(Boolean value) {
			requestEnrolmentAdvanceInput.setSelection(value == null ? false : value);
		}
		/**
		 * Locking only disables the checkbox; its tick stays and is still read by save.
		 */
		public void lockRequestEnrolmentAdvance(boolean locked) {
			requestEnrolmentAdvanceInput.setEnabled(!locked);
		}
		
		// Client portal access
		public Boolean getClientPortalAccess() {
			return clientPortalAccessInput.getSelection();
		}
		public void setClientPortalAccess(Boolean value) {
			clientPortalAccessInput.setSelection(value == null ? false : value);
		}
		public void lockClientPortalAccess(boolean locked) {
			clientPortalAccessInput.setEnabled(!locked);
		}
		
		// Set specific UI controls as visible
		public void showClientPortalAccess(boolean show) {
			// Hiding also sets exclude, so the control gives up its grid cell instead of leaving a
			// gap, and the parent's exclude flag is set from the same value.
			clientPortalAccessInput.setVisible(show);
			((GridData)clientPortalAccessInput.getLayoutData()).exclude = !show;
			((GridData)clientPortalAccessInput.getParent().getLayoutData()).exclude = !show;
			// getControl is non-null only after setControl at the end of createControl; before
			// that, only visibility and exclusion are recorded and no layout pass runs.
			if (getControl() != null) {
				clientPortalAccessInput.getParent().layout(true);
			}
		}
		public void showRequestEnrolmentAdvance(boolean show) {
			// The label and the checkbox are toggled together so the label/value pair leaves or
			// rejoins the two-column grid as one row.
			requestEnrolmentAdvanceLabel.setVisible(show);
			((GridData)requestEnrolmentAdvanceLabel.getLayoutData()).exclude = !show;
			requestEnrolmentAdvanceInput.setVisible(show);
			((GridData)requestEnrolmentAdvanceInput.getLayoutData()).exclude = !show;
			((GridData)requestEnrolmentAdvanceInput.getParent().getLayoutData()).exclude = !show;
			if (getControl() != null) {
				requestEnrolmentAdvanceLabel.getParent().layout(true);
			}
		}
		public void showPincode(boolean show) {
			// Label and field are toggled as one pair, keeping the two-column label/value order of
			// the rows below intact.
			pincodeLabel.setVisible(show);
			((GridData)pincodeLabel.getLayoutData()).exclude = !show;
			pincodeInput.setVisible(show);
			((GridData)pincodeInput.getLayoutData()).exclude = !show;
			((GridData)pincodeInput.getParent().getLayoutData()).exclude = !show;
			if (getControl() != null) {
				pincodeInput.getParent().layout(true);
			}
		}

		// Pincode on mobile
		public Boolean getMobilePhonePincode() {
			return mobilePhonePincodeInput.getSelection();
		}
		public void setMobilePhonePincode(Boolean value) {
			mobilePhonePincodeInput.setSelection(value == null ? false : value);
		}
		public void lockMobilePhonePincode(boolean locked) {
			mobilePhonePincodeInput.setEnabled(!locked);
		}
		public void showMobilePhonePincode(boolean show) {
			// This checkbox spans both columns on its own row, so only the button itself needs
			// toggling.
			mobilePhonePincodeInput.setVisible(show);
			((GridData)mobilePhonePincodeInput.getLayoutData()).exclude = !show;
			((GridData)mobilePhonePincodeInput.getParent().getLayoutData()).exclude = !show;
			if (getControl() != null) {
				mobilePhonePincodeInput.getParent().layout(true);
			}
		}
	}


	/**
	 * null is treated like false by refresh: the pincode field stays hidden and the
	 * mobile-as-pincode checkbox is shown.
	 */
	public Boolean getShowPincode() {
		return showPincode;
	}

	/**
	 * Read only by refresh, so a new value takes effect on the next refresh.
	 */
	public void setShowPincode(Boolean showPincode) {
		this.showPincode = showPincode;
	}

}
