/*
 * Provides a modal JFace dialog that edits one account transfer object. setAccount loads the
 * person and administration-unit maps from the web-service client, createDialogArea builds the
 * form and copies the account into it through the inner adaptor, and okPressed copies the form
 * back into that same object. Both combos hold Long ids as elements, and the label providers turn
 * those ids into names using the loaded maps. One shared listener revalidates on each change,
 * enables OK only when validation passes, fills an empty name from the chosen person and opens the
 * person picker. The show and fix flags must be set before setAccount and before opening, because
 * loading, layout, display and listener wiring all read them.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Callers set the flags, then call setAccount, then open; the account object passed in is changed
 * in place only when the user presses OK.
 */
public class AccountEditDialog extends TitleAreaDialog {

	// the account being edited in this dialog
	private AccountTO accountTO = null;

	// local copy of the administration units list at the time they were
	// loaded into the dialog
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();

	// local copy of the persons list at the time they were selected into the
	// dialog
	private Map<Long, SimplePersonTOImpl> peopleMap = new HashMap<Long, SimplePersonTOImpl>();

	// the title of the dialog
	private String title;

	// the message to display at the top of this dialog at creation time.
	private String message;

	// the error message to display at the top of this dialog at creation
	// time.
	private String errorMessage;

	// administration unit combo for this account
	private ComboViewer administrationUnitViewer;

	// address text field
	private Text addressField;

	// addressee text field
	private Text addresseeField;

	// opened date picker
	private DatePickerCombo openedDateField;

	/**
	 * Closed date picker; it may stay empty, but when set it must not fall before the opened date
	 * for validation to pass.
	 */
	private DatePickerCombo closedDateField;

	/**
	 * Email text field, copied to and from the account with no validation of its own.
	 */
	private Text emailField;

	// name text field
	private Text nameField;

	// auto email bills checkbox
	private Button autoEmailBillsField;

	// person combo
	private ComboViewer personViewer;

	// select person button
	private Button selectPersonButton;

	/**
	 * OK button; JFace creates it after the dialog area, so it is still null while
	 * createDialogArea runs.
	 */
	private Button okButton;

	/**
	 * Single listener shared by all input widgets; it is non-null only once the dialog area
	 * exists, which close uses to decide whether there are listeners to remove.
	 */
	private Listener modifyListener;

	// adaptor of content of ui components
	private AccountUIAdaptor accountUIAdaptor;

	/**
	 * Created in the constructor so its label text is ready when the person button is built.
	 */
	private Action selectPersonAction;

	/**
	 * When false, no unit combo is built, the unit map is not loaded, and the account's own unit
	 * id is passed through unchanged.
	 */
	private boolean showAdministrationUnit = true;

	/**
	 * When true, the unit combo is shown but disabled, so the unit set from the account, or the
	 * first listed unit, stays selected.
	 */
	private boolean fixAdministrationUnit = false;

	/**
	 * When false, no person combo or button is built and the account's own person id is used; the
	 * people map is still loaded.
	 */
	private boolean showPerson = true;

	/**
	 * When true, the person combo offers only the account's current person and both combo and
	 * button are disabled; an account must then be set before opening.
	 */
	private boolean fixPerson = false;

	/**
	 * Stores the texts for create, which applies them once the title area exists.
	 */
	public AccountEditDialog(Shell parentshell, String title, String message,
			String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		selectPersonAction = new SelectPersonAction();
	}

	/**
	 * Returns the same object given to setAccount, updated only if OK was pressed.
	 */
	public AccountTO getAccount() {
		return accountTO;
	}

	/**
	 * Must run before the dialog opens, since display copies from this account and the label
	 * providers read the maps loaded here. The account is stored first, so it stays set even when
	 * a load throws CoreException.
	 */
	public void setAccount(AccountTO accountTO) throws CoreException {
		this.accountTO = accountTO;
		loadPeopleMap();
		loadAdministrationUnitsMap();
	}

	/**
	 * Title and message are set after super.create because the title area is built there. The
	 * error message is set last, so a non-empty one replaces whatever message the first validation
	 * showed while the buttons were created.
	 */
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0)
			setErrorMessage(errorMessage);
	}

	/**
	 * Removes the shared listener from each widget it was added to; the show flags must not change
	 * while the dialog is open, or this would reach widget fields that are still null.
	 */
	public boolean close() {
		if (modifyListener != null) {
			if (showAdministrationUnit) {
				administrationUnitViewer.getCombo().removeListener(SWT.Modify,
						modifyListener);
			}
			if (showPerson) {
				personViewer.getCombo().removeListener(SWT.Modify,
						modifyListener);
				selectPersonButton.removeListener(SWT.Selection,
						modifyListener);
			}
			addressField.removeListener(SWT.Modify, modifyListener);
			addresseeField.removeListener(SWT.Modify, modifyListener);
			openedDateField.removeListener(SWT.Modify, modifyListener);
			closedDateField.removeListener(SWT.Modify, modifyListener);
			emailField.removeListener(SWT.Modify, modifyListener);
			nameField.removeListener(SWT.Modify, modifyListener);
			autoEmailBillsField.removeListener(SWT.Modify, modifyListener);
		}

		return super.close();
	}

	/**
	 * Builds a two-column grid, labels left and inputs right, leaving out the person and unit rows
	 * when their show flags are false. Once every widget exists it fills them from the account,
	 * then attaches the shared listener to each input.
	 */
	protected Control createDialogArea(Composite parent) {

		// Brings the dialog shell to the front and asks for it to be made active.
		parent.getShell().setActive();
		// create a composite with standard margins and spacing
		IStructuredContentProvider contentProvider = new TOListContentProvider();
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.heading"));

		label = new Label(composite, SWT.NONE);

		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.name"));
		nameField = new Text(composite, SWT.BORDER);

		UIPreferencesUtil.apply(nameField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Person row: a nested two-column composite with no margins or spacing keeps the combo and
		// the picker button together in the form's right column.
		if (showPerson) {
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(),
					UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

			label.setText(Messages
					.getString("net.fenvinex.spikeclient.core.account.label.person"));

			Composite personComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.horizontalSpan = 1;
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			personComposite.setLayoutData(gridData);
			personComposite.setLayout(gridLayout);
			personViewer = new ComboViewer(personComposite, SWT.BORDER
					| SWT.READ_ONLY | SWT.VIRTUAL);
			gridData = new GridData();
			UIPreferencesUtil.apply(personViewer.getCombo(), gridData,
					UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			// Hash lookup lets the viewer find Long id elements quickly when setSelection is
			// called with an id.
			personViewer.setUseHashlookup(true);
			personViewer.setContentProvider(contentProvider);
			personViewer
					.setLabelProvider(new AccountEditDialog.PersonIdLabelProvider());
			// The default comparator sorts by label text, so people are listed in the order of the
			// last-name-first text the label provider prints.
			personViewer
					.setComparator(new org.eclipse.jface.viewers.ViewerComparator());
			// Changed after the apply call, on the same GridData object the combo was given.
			gridData.widthHint = 200;
			gridData.horizontalSpan = 1;

			selectPersonButton = new Button(personComposite, SWT.PUSH);
			selectPersonButton.setText(selectPersonAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(selectPersonButton, gridData,
					UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;

			// Sets the button's width hint to its preferred width at the current hints times 1.8,
			// truncated: a button preferring 60 pixels gets a hint of 108.
			gridData.widthHint = Double.valueOf(
					selectPersonButton
							.computeSize(gridData.widthHint, gridData.heightHint).x
				* 1.8).intValue();

		}
		// Unit row shares the person combo's content provider; its input is only set later, in
		// display.
		if (showAdministrationUnit) {
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(),
					UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

			label.setText(Messages
					.getString("net.fenvinex.spikeclient.core.account.label.administrationUnit"));
			administrationUnitViewer = new ComboViewer(composite, SWT.BORDER
					| SWT.READ_ONLY);
			gridData = new GridData();
			UIPreferencesUtil.apply(administrationUnitViewer.getCombo(),
					gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

			administrationUnitViewer.setContentProvider(contentProvider);
			administrationUnitViewer
					.setLabelProvider(new AccountEditDialog.AdministrationUnitIdLabelProvider());
			// Sorted by the unit names the label provider returns.
			administrationUnitViewer
					.setComparator(new org.eclipse.jface.viewers.ViewerComparator());
			gridData.widthHint = 200;
		}

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.effectiveHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.openedDate"));
		openedDateField = new DatePickerCombo(composite, SWT.BORDER);

		gridData = new GridData();
		UIPreferencesUtil.apply(openedDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Aligned to the start of its cell instead of the default placement.
		gridData.horizontalAlignment = GridData.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.closedDate"));
		closedDateField = new DatePickerCombo(composite, SWT.BORDER);

		gridData = new GridData();
		UIPreferencesUtil.apply(closedDateField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.postageHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.postageAddressee"));
		addresseeField = new Text(composite, SWT.BORDER);

		UIPreferencesUtil.apply(addresseeField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.postageAddress"));
		// Multi-line so a postal address can span several lines.
		addressField = new Text(composite, SWT.BORDER | SWT.MULTI);

		gridData = new GridData();
		UIPreferencesUtil.apply(addressField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Four lines tall: with a line height of 15 pixels the hint becomes 60.
		gridData.heightHint = addressField.getLineHeight() * 4;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.emailHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);

		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.account.label.email"));
		emailField = new Text(composite, SWT.BORDER);

		UIPreferencesUtil.apply(emailField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		autoEmailBillsField = new Button(composite, SWT.CHECK);

		gridData = new GridData();
		UIPreferencesUtil.apply(autoEmailBillsField, gridData,
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spans both columns so the checkbox sits on its own row under the email field.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		autoEmailBillsField
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.account.label.autoEmailBills"));

		// The adaptor must exist before display, which writes every value through it.
		accountUIAdaptor = new AccountUIAdaptor();
		display();

		modifyListener = new ModifyListener();
		if (showAdministrationUnit) {
			administrationUnitViewer.getCombo().addListener(SWT.Modify,
					modifyListener);
		}
		if (showPerson) {
			personViewer.getCombo().addListener(SWT.Modify, modifyListener);
			selectPersonButton.addListener(SWT.Selection, modifyListener);
		}
		addressField.addListener(SWT.Modify, modifyListener);
		addresseeField.addListener(SWT.Modify, modifyListener);
		openedDateField.addListener(SWT.Modify, modifyListener);
		closedDateField.addListener(SWT.Modify, modifyListener);
		emailField.addListener(SWT.Modify, modifyListener);
		nameField.addListener(SWT.Modify, modifyListener);
		autoEmailBillsField.addListener(SWT.Modify, modifyListener);
		// On first build okButton is still null, because JFace creates the button bar after the
		// dialog area, so this call leaves OK untouched; the first real check happens in
		// createButtonsForButtonBar.
		modifyListener.handleEvent(null);

		return composite;
	}

	/**
	 * OK starts disabled and is then enabled only if the values already shown pass validation,
	 * which also puts the first failing check's message in the title area.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
		okButton.setEnabled(validate());
	}

	/**
	 * Preferred contents size plus 25 by 40 pixels of slack, at least 400 wide: contents of 350 by
	 * 300 give 400 by 340, while 500 by 300 give 525 by 340.
	 */
	protected Point getInitialSize() {
		Point point = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 400)
			point.x = 400;
		return point;
	}

	/**
	 * Runs on Modify from the inputs and on Selection from the person button; a null event only
	 * revalidates.
	 */
	class ModifyListener implements Listener {

		public void handleEvent(Event event) {

			if (okButton != null)
				okButton.setEnabled(validate());
			if (event != null) {
				// Fills the name from the chosen person only while the name field is empty, so a
				// typed name is never replaced: last name Doe with first names Jane gives Doe
				// Jane.
				if (showPerson && event.widget.equals(AccountEditDialog.this.personViewer
						.getCombo())
						&& accountUIAdaptor.getName().isEmpty()) {
					Long personId = accountUIAdaptor.getPersonId();
					SimplePersonTO person = peopleMap != null && personId != null ? peopleMap
							.get(personId) : null;

					String accountName = person == null ? null
							: new StringBuilder(String.valueOf(person.getLastName()))
									.append(" ")
									.append(person.getFirstNames()).toString();
					if (accountName != null && !accountName.isEmpty()) {
						// Setting the name fires the name field's Modify event, which reruns this
						// listener and revalidates with the new name.
						accountUIAdaptor.setName(accountName);
					}

				}
				// The person button is wired for Selection, so a click opens the picker through
				// the action.
				if (showPerson && event.widget.equals(selectPersonButton))
					selectPersonAction.run();
			}
		}
	}

	/**
	 * Replaces the map with the one the client returns; it is loaded even when the person row is
	 * hidden, because the hidden-person path never reads it but the label provider and picker do.
	 */
	private void loadPeopleMap() throws CoreException {

		// Retrieve the currently loaded persons from the webservice
		SpikeWSClient wsClient = Activator.getDefault().getClient();

		peopleMap = wsClient.getSimplePeopleMap();

	}

	/**
	 * Leaves the empty map in place when units are hidden, so no service call is made then.
	 */
	private void loadAdministrationUnitsMap() throws CoreException {

		if (showAdministrationUnit) {
			// Retrieve the currently loaded administration units from the
			// webservice
			SpikeWSClient wsClient = Activator.getDefault().getClient();

			administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		}
	}

	// copy the account values into the UI components
	private void display() {

		// Inputs are the maps' key sets, so combo elements are Long ids; input is set before the
		// selections below because a viewer can only select elements it holds.
		if (showAdministrationUnit) {
			administrationUnitViewer
					.setInput(administrationUnitMap != null ? administrationUnitMap
							.keySet() : null);
			if (fixAdministrationUnit)
				administrationUnitViewer.getCombo().setEnabled(false);
		}
		if (showPerson) {
			// A fixed person offers only the account's own id, which needs accountTO to be
			// non-null here.
			if (fixPerson) {
				personViewer.getCombo().setEnabled(false);
				selectPersonButton.setEnabled(false);
				personViewer.setInput(Collections.singletonList(accountTO
						.getPersonId()));
			} else {
				personViewer.setInput(peopleMap != null ? peopleMap.keySet()
						: null);
			}
		}

		// With no account nothing is selected or filled, and the empty name keeps OK disabled.
		if (accountTO != null) {

			accountUIAdaptor.setPersonId(accountTO.getPersonId());
			accountUIAdaptor.setAddress(accountTO.getAddress());
			accountUIAdaptor.setAddressee(accountTO.getAddressee());
			accountUIAdaptor.setOpenedDate(accountTO.getOpenedDate());
			accountUIAdaptor.setClosedDate(accountTO.getClosedDate());
			accountUIAdaptor.setEmail(accountTO.getEmail());
			accountUIAdaptor.setName(accountTO.getName());
			accountUIAdaptor.setAutoEmailBills(accountTO.isAutoEmailBills());
			// Set last; a null unit id falls back to the first unit the sorted combo lists.
			accountUIAdaptor.setAdministrationUnitId(accountTO
					.getAdministrationUnitId());
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, whose message replaces the
	 * title-area message; only when every check passes is the error cleared and true returned.
	 */
	private boolean validate() {
		if (accountUIAdaptor.getName() == null
				|| accountUIAdaptor.getName().length() == 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.account.check.name"));
			return false;
		}
		if (accountUIAdaptor.getPersonId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.account.check.person"));
			return false;
		}

		if (accountUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.account.check.administrationUnit"));
			return false;
		}

		if (accountUIAdaptor.getOpenedDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.account.check.openedDate"));
			return false;
		}

		// A closed date equal to the opened date passes, since compare gives 0; one earlier gives
		// a negative result and fails.
		if (accountUIAdaptor.getClosedDate() != null
				&& accountUIAdaptor.getClosedDate().compare(
						accountUIAdaptor.getOpenedDate()) < 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.account.check.dateRange"));
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	/**
	 * Copies each value back into the account before closing; hidden person or unit fields read
	 * back the account's own ids, so they are written unchanged. Cancel skips this and leaves the
	 * account as it was.
	 */
	protected void okPressed() {

		if (accountTO != null) {

			accountTO.setPersonId(accountUIAdaptor.getPersonId());
			accountTO.setAddress(accountUIAdaptor.getAddress());
			accountTO.setAddressee(accountUIAdaptor.getAddressee());
			accountTO.setAutoEmailBills(accountUIAdaptor.isAutoEmailBills());
			accountTO.setOpenedDate(accountUIAdaptor.getOpenedDate());
			accountTO.setClosedDate(accountUIAdaptor.getClosedDate());
			accountTO.setEmail(accountUIAdaptor.getEmail());
			accountTO.setName(accountUIAdaptor.getName());
			accountTO.setAdministrationUnitId(accountUIAdaptor
					.getAdministrationUnitId());
		}
		super.okPressed();

	}

	/**
	 * Reads and writes widget values in the account's own types, translating nulls: null strings
	 * become empty text, a null flag an unticked box, and an empty date picker reads as null. Text
	 * getters never return null, so a text field that was null on the account comes back as an
	 * empty string after OK.
	 */
	class AccountUIAdaptor {

		/**
		 * Reads the first selected element when the combo exists; otherwise it passes through the
		 * account's own unit id, which needs an account to be set.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;

			if (showAdministrationUnit) {
				Object selection = ((IStructuredSelection) administrationUnitViewer
						.getSelection()).getFirstElement();
				returnValue = selection != null && selection instanceof Long ? (Long) selection
						: null;
			} else
				returnValue = accountTO.getAdministrationUnitId();
			return returnValue;
		}

		/**
		 * A null id selects whatever the sorted combo lists first; the true argument scrolls the
		 * choice into view.
		 */
		public void setAdministrationUnitId(Long value) {
			if (showAdministrationUnit) {
				if (value == null)
					value = (Long) administrationUnitViewer.getElementAt(0);
				administrationUnitViewer.setSelection(value == null ? null
						: new StructuredSelection(value), true);
			}
		}

		public String getAddress() {

			return AccountEditDialog.this.addressField.getText();
		}

		public void setAddress(String value) {

			AccountEditDialog.this.addressField.setText(value == null ? ""
					: value);
		}

		public String getAddressee() {
			return AccountEditDialog.this.addresseeField.getText();
		}

		public void setAddressee(String value) {
			AccountEditDialog.this.addresseeField.setText(value == null ? ""
					: value);
		}

		/**
		 * The picker's calendar is cloned before conversion so the returned value does not share
		 * it; the cast expects the picker to hold a GregorianCalendar.
		 */
		public XMLGregorianCalendar getOpenedDate() {
			XMLGregorianCalendar date = null;
			if (AccountEditDialog.this.openedDateField.getDate() != null) {
				Calendar cal = (Calendar) AccountEditDialog.this.openedDateField
						.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
			}
			return date;
		}

		public void setOpenedDate(XMLGregorianCalendar value) {
			AccountEditDialog.this.openedDateField.setDate(value == null ? null
					: value.toGregorianCalendar());

		}

		/**
		 * Same conversion as the opened date; an empty picker gives null, which validation
		 * accepts.
		 */
		public XMLGregorianCalendar getClosedDate() {
			XMLGregorianCalendar date = null;
			if (AccountEditDialog.this.closedDateField.getDate() != null) {
				Calendar cal = (Calendar) AccountEditDialog.this.closedDateField
						.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
			}
			return date;
		}

		public void setClosedDate(XMLGregorianCalendar value) {
			AccountEditDialog.this.closedDateField.setDate(value == null ? null
					: value.toGregorianCalendar());

		}

		public String getEmail() {
			return AccountEditDialog.this.emailField.getText();
		}

		public void setEmail(String value) {
			AccountEditDialog.this.emailField.setText(value == null ? "" : value);

		}

		public String getName() {
			return AccountEditDialog.this.nameField.getText();
		}

		public void setName(String value) {
			AccountEditDialog.this.nameField.setText(value == null ? "" : value);

		}

		/**
		 * Reflects the checkbox state only, so the result is never null.
		 */
		public Boolean isAutoEmailBills() {
			return AccountEditDialog.this.autoEmailBillsField.getSelection();
		}

		public void setAutoEmailBills(Boolean state) {
			AccountEditDialog.this.autoEmailBillsField
					.setSelection(state == null ? false : state);
		}

		/**
		 * With the person row hidden, this gives the account's person id, or null when no account
		 * is set.
		 */
		public Long getPersonId() {
			if (!showPerson)
				return accountTO == null ? null : accountTO.getPersonId();
			Object selection = ((IStructuredSelection) personViewer
					.getSelection()).getFirstElement();
			return selection != null && selection instanceof Long ? (Long) selection
					: null;
		}

		/**
		 * Does nothing when the person row is hidden, since there is no combo to select in.
		 */
		public void setPersonId(Long value) {
			if (showPerson)
				personViewer.setSelection(value == null ? null
						: new StructuredSelection(value), true);
		}
	}

	/**
	 * Must be called before setAccount and before opening.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setFixAdministrationUnit(boolean fixAdministrationUnit) {
		this.fixAdministrationUnit = fixAdministrationUnit;
	}

	/**
	 * Turns a unit id into its name from the loaded map; ids not in the map, and non-Long
	 * elements, show as empty text.
	 */
	class AdministrationUnitIdLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			String returnValue = "";
			if (element != null && element instanceof Long) {
				SimpleAdministrationUnitTOImpl administrationUnit = administrationUnitMap
						.get(element);
				if (administrationUnit != null)
					returnValue = administrationUnit.getName();
			}
			return returnValue;
		}
	}

	class PersonIdLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		/**
		 * Prints the last name, a space, then the first names, the same form the listener uses to
		 * fill an empty account name.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if (element != null && element instanceof Long) {
				SimplePersonTO person = peopleMap == null ? null
						: peopleMap.get(element);
				if (person != null)
					returnValue = new StringBuilder(String.valueOf(person.getLastName()))
							.append(" ").append(person.getFirstNames())
							.toString();
			}
			return returnValue;
		}
	}

	/**
	 * Opens a blocking person picker seeded with every loaded person and the current choice, then
	 * applies the result to the person combo.
	 */
	class SelectPersonAction extends Action {
		public SelectPersonAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.account.action.selectPerson"));
		}

		public void run() {

			Long personId = accountUIAdaptor.getPersonId();
			SimplePersonTOImpl selectedPerson = personId == null ? null
					: (SimplePersonTOImpl) peopleMap.get(personId);

			// Rebuild the list from scratch each time
			SelectPersonDialog dialog = new SelectPersonDialog(Display
					.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.account.action.selectPerson.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.account.action.selectPerson.dialog.description"),
					null);
			dialog.setSelectedPerson(selectedPerson);

			Set<Long> personIds = peopleMap.keySet();
			for (Long selectablePersonId : personIds) {
				SimplePersonTOImpl selectablePerson = (SimplePersonTOImpl) peopleMap
						.get(selectablePersonId);
				if (selectablePerson != null)
					dialog.getPersons().add(selectablePerson);
			}

			dialog.setBlockOnOpen(true);
			// Only an OK result changes the selection; an OK with no person chosen clears it.
			if (dialog.open() == OK) {
				selectedPerson = dialog.getSelectedPerson();
				personId = selectedPerson == null ? null : selectedPerson
						.getId();
				accountUIAdaptor.setPersonId(personId);
				// Fires Modify by hand so the shared listener revalidates and may fill the name,
				// just as for a choice made in the combo.
				personViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}
		}
	}

	public void setShowPerson(boolean showPerson) {
		this.showPerson = showPerson;
	}

	/**
	 * Must be called before opening; when true, setAccount must also have been given an account.
	 */
	public void setFixPerson(boolean fixPerson) {
		this.fixPerson = fixPerson;
	}
}
