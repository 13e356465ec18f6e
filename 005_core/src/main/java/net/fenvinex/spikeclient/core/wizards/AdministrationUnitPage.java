/*
 * Shows and edits one administration unit transfer object as a wizard page of text fields for
 * name, ABN, contacts and bank account details. createControl must run first, because it builds
 * the widgets inside a scrolled two-column grid. refresh then copies the object's values into the
 * fields through the inner adaptor, and save copies the field texts back into the same object.
 * Every field shares one modify listener that runs validate, which requires a non-empty name and
 * ABN and sets the page's error message and completion state. dispose detaches that listener from
 * all nine fields.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Callers set the object with setAdministrationUnit and then call refresh after the controls
 * exist. Nothing here calls save, so the object changes only when a caller invokes it.
 */
public class AdministrationUnitPage extends ListenerWizardPage {

	/**
	 * Shared by refresh and save. While it is null, both leave it alone, and refresh only resizes
	 * and focuses.
	 */
	private AdministrationUnitTO administrationUnit;

	// Widgets for Administration Unit
	Text nameField;
	Text abnField;

	// Widgets for Administration Unit - Contacts
	Text phoneInput;
	Text phone2Input;
	Text faxInput;
	Text emailInput;

	// Bank Account details
	Label bankAccountNameLabel;
	Text bankAccountNameField;

	Label bankAccountNumberLabel;
	Text bankAccountNumberField;
	Label bsbLabel;
	Text bsbField;

	/**
	 * One instance is attached to all nine text fields, so any edit re-validates the whole page
	 * rather than just the changed field.
	 */
	final Listener modifyListener;

	/**
	 * Every read and write of field text in refresh, save and validate goes through this, which
	 * keeps the null-to-empty handling and change notification in one place.
	 */
	final UserInterfaceAdaptor pageUIAdaptor;

	final ViewerComparator viewerComparator;

	/**
	 * The page's top control, handed to setControl. Its minimum size is set from detail, so
	 * scrollbars appear once the page is smaller than the form.
	 */
	ScrolledComposite composite;
	/**
	 * Holds all labels and fields, and its preferred size drives updateScrollCompositeSize.
	 */
	Composite detail;

	/**
	 * errorMessage is shown from the start and stays until the first modify event runs validate,
	 * which either replaces it or clears it.
	 */
	public AdministrationUnitPage(String pageName, String title, String message, String errorMessage) throws CoreException {

		super(pageName);
		setTitle(title);
		setMessage(message);
		setErrorMessage(errorMessage);

		// Built here, not in createControl, so they exist before any widget is created and stay
		// the same instances for the page's whole life.
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
	}

	public AdministrationUnitTO getAdministrationUnit() {
		return administrationUnit;
	}

	public void setAdministrationUnit(AdministrationUnitTO administrationUnit) {
		this.administrationUnit = administrationUnit;
	}

	@Override
	public void createControl(Composite parent) {

		parent.getShell().setActive();

		// Setup the composite grid data
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Expanding in both directions makes detail fill the viewport when there is room; the
		// minimum size set later decides when scrolling starts.
		composite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		composite.setExpandHorizontal(true);
		composite.setExpandVertical(true);
		composite.setLayoutData(gridData);

		detail = new Composite(composite, SWT.NONE);
		detail.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Children fill this grid in creation order, two cells per row, unless their layout data
		// spans more. Inserting or removing a widget therefore shifts every widget created after
		// it.
		layout.numColumns = 2;
		detail.setLayout(layout);
		composite.setContent(detail);

		// Administration unit section
		Label label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.heading.administrationUnit"));
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.name"));

		// Field: Name
		nameField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(nameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// Field: Abn
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.abn"));

		abnField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(abnField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// Contact section
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.heading.contacts"));

		// Phone 1
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.phone1"));
		phoneInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(phoneInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Phone 2
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.phone2"));
		phone2Input = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(phone2Input, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Fax
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.fax"));
		faxInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(faxInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Email
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.email"));
		emailInput = new Text(detail, SWT.BORDER);
		UIPreferencesUtil.apply(emailInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		// Bank Account Section
		label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.heading.bankAccount"));

		// Bank BSB
		bsbLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(bsbLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		bsbLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.bsb"));

		bsbField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(bsbField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// Bank Account Number
		bankAccountNumberLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(bankAccountNumberLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		bankAccountNumberLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.bankAccountNumber"));

		bankAccountNumberField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(bankAccountNumberField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// Bank Account Name
		bankAccountNameLabel = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(bankAccountNameLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		bankAccountNameLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.label.bankAccountName"));

		bankAccountNameField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(bankAccountNameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		// Attach widget listeners
		nameField.addListener(SWT.Modify, modifyListener);
		abnField.addListener(SWT.Modify, modifyListener);
		phoneInput.addListener(SWT.Modify, modifyListener);
		faxInput.addListener(SWT.Modify, modifyListener);
		phone2Input.addListener(SWT.Modify, modifyListener);
		emailInput.addListener(SWT.Modify, modifyListener);
		bsbField.addListener(SWT.Modify, modifyListener);
		bankAccountNameField.addListener(SWT.Modify, modifyListener);
		bankAccountNumberField.addListener(SWT.Modify, modifyListener);

		// The scrolled composite, not detail, is the page control, so the wizard sizes the outer
		// viewport.
		setControl(composite);
	}

	/**
	 * Refresh the screen
	 */
	public void refresh() {

		System.out.println("AdministrationUnitPage - refresh");
		// With no object set, the fields keep whatever text they already had.
		if (administrationUnit != null) {
			// Each setter writes only when the value differs and then fires a Modify event, so the
			// page's completion state is recomputed as fields change and ends up matching the
			// loaded name and ABN.
			pageUIAdaptor.setName(administrationUnit.getName());
			pageUIAdaptor.setAbn(administrationUnit.getAbn());
			pageUIAdaptor.setPhone(administrationUnit.getPhoneNumber1());
			pageUIAdaptor.setPhone2(administrationUnit.getPhoneNumber2());
			pageUIAdaptor.setFax(administrationUnit.getFaxNumber());
			pageUIAdaptor.setEmail(administrationUnit.getEmailAddress());
			pageUIAdaptor.setBsb(administrationUnit.getBankAccountBsb());
			pageUIAdaptor.setBankAccountNumber(administrationUnit.getBankAccountId());
			pageUIAdaptor.setBankAccountName(administrationUnit.getBankAccountName());
		}
		// Done after filling, so the minimum size reflects the new text.
		updateScrollCompositeSize();
		// Needs createControl to have run, since nameField is only assigned there.
		nameField.setFocus();

	}

	/**
	 * computeSize with SWT.DEFAULT for both sizes gives detail's preferred size. For example, a
	 * form that wants 400 by 600 pixels, shown in a page 300 pixels high, gets a vertical
	 * scrollbar because the minimum height 600 exceeds the viewport.
	 */
	protected void updateScrollCompositeSize() {

		// force the scrolled composite to update
		Point pt = detail.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		composite.setMinWidth(pt.x);
		composite.setMinHeight(pt.y);
	}

	/**
	 * Save screen fields to the administration unit.
	 */
	public void save() {

		System.out.println("AdministrationUnitPage - save");
		// Without an object, the field texts are not stored anywhere.
		if (administrationUnit != null) {

			// Values are copied whether or not validate last passed. A value that was null when
			// refresh ran was written to its field as an empty string, so it is stored back here
			// as that field's text, not as null.
			administrationUnit.setName(pageUIAdaptor.getName());
			administrationUnit.setAbn(pageUIAdaptor.getAbn());
			administrationUnit.setPhoneNumber1(pageUIAdaptor.getPhone());
			administrationUnit.setFaxNumber(pageUIAdaptor.getFax());
			administrationUnit.setPhoneNumber2(pageUIAdaptor.getPhone2());
			administrationUnit.setEmailAddress(pageUIAdaptor.getEmail());
			administrationUnit.setBankAccountName(pageUIAdaptor.getBankAccountName());
			administrationUnit.setBankAccountId(pageUIAdaptor.getBankAccountNumber());
			administrationUnit.setBankAccountBsb(pageUIAdaptor.getBsb());
		}

	}

	@Override
	public void dispose() {

		if (modifyListener != null) {
			// Removed from the same nine fields it was added to in createControl, before the
			// superclass disposes the page.
			nameField.removeListener(SWT.Modify, modifyListener);
			abnField.removeListener(SWT.Modify, modifyListener);
			phoneInput.removeListener(SWT.Modify, modifyListener);
			faxInput.removeListener(SWT.Modify, modifyListener);
			phone2Input.removeListener(SWT.Modify, modifyListener);
			emailInput.removeListener(SWT.Modify, modifyListener);
			bsbField.removeListener(SWT.Modify, modifyListener);
			bankAccountNameField.removeListener(SWT.Modify, modifyListener);
			bankAccountNumberField.removeListener(SWT.Modify, modifyListener);
		}

		super.dispose();
	}

	/**
	 * Validates Name, Abn.
	 * 
	 * @return true if validation successful, false if fails.
	 */
	private boolean validate() {

		// Name is checked before ABN. For example, name "" and ABN "" returns false with the name
		// message, while name "X" and ABN "" returns false with the ABN message. isEmpty treats a
		// single space as filled.
		if (pageUIAdaptor.getName().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.check.name"));
			return false;
		}
		if (pageUIAdaptor.getAbn().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPage.check.abn"));
			return false;
		}

		// Clearing the message on success also removes the error message passed to the
		// constructor.
		setErrorMessage(null);
		return true;
	}

	/**
	 * Inner class that captures a modification in the text fields
	 * 
	 */
	class ModifyListener implements Listener {

		private boolean alreadyValidating = false;

		/**
		 * Runs for typed edits and for the events the adaptor setters send. The result of validate
		 * goes straight to setPageComplete, so the page's completion tracks the latest name and
		 * ABN text.
		 */
		public void handleEvent(Event event) {

			// if we are already handling an update, skip it to avoid nested updates
			boolean performValidation = !alreadyValidating;

			// set flag to avoid nested updates
			if (performValidation) {
				alreadyValidating = true;
			}

			if (performValidation) {

				alreadyValidating = false;
				// validate any changes
				boolean validated = validate();

				// ok to offer user to save
				setPageComplete(validated);
			}
		}
	}// ModifyListener

	/**
	 * Pairs a getter and setter for each field. Getters return the widget text as is, and setters
	 * take values from the transfer object, which may be null.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Returns true if the objects do not match.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed;

			// Two nulls count as equal, and a null old value differs from any non-null one.
			// Because oldValue comes from the widget text, the new value decides: with field text
			// "" and a new value of null, !"".equals(null) is true, so the setter writes "" and
			// fires an event even though the visible text is unchanged.
			changed = (oldValue == null) ? newValue != null : !oldValue.equals(newValue);

			return changed;
		}

		public String getName() {

			String returnValue = nameField.getText();

			return returnValue;
		}

		public void setName(String newValue) {
			String oldValue = getName();
			if (isDifferent(oldValue, newValue)) {
				// The event sent below carries nameField as its widget, so the shared listener
				// re-runs validate for this change.
				nameField.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = nameField;
				nameField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getAbn() {
			String returnValue = abnField.getText();

			return returnValue;
		}

		/**
		 * Same compare, write and notify steps as setName, applied to the ABN field, whose
		 * emptiness validate also checks.
		 */
		public void setAbn(String newValue) {
			String oldValue = getAbn();
			if (isDifferent(oldValue, newValue)) {
				abnField.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = abnField;
				abnField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getPhone() {
			String returnValue = phoneInput.getText();

			return returnValue;
		}

		/**
		 * Same steps as setName for the first phone field; a change here re-runs validate, even
		 * though validate does not read phone text.
		 */
		public void setPhone(String newValue) {
			String oldValue = getPhone();
			if (isDifferent(oldValue, newValue)) {
				phoneInput.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = phoneInput;
				phoneInput.notifyListeners(SWT.Modify, event);
			}
		}

		public String getPhone2() {
			String returnValue = phone2Input.getText();

			return returnValue;
		}

		/**
		 * Fed from the object's second phone number in refresh and read back into it in save.
		 */
		public void setPhone2(String newValue) {
			String oldValue = getPhone2();
			if (isDifferent(oldValue, newValue)) {
				phone2Input.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = phone2Input;
				phone2Input.notifyListeners(SWT.Modify, event);
			}
		}

		public String getFax() {
			String returnValue = faxInput.getText();

			return returnValue;
		}

		/**
		 * Same compare, write and notify steps as setName, applied to the fax field.
		 */
		public void setFax(String newValue) {
			String oldValue = getFax();
			if (isDifferent(oldValue, newValue)) {
				faxInput.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = faxInput;
				faxInput.notifyListeners(SWT.Modify, event);
			}
		}

		public String getEmail() {
			String returnValue = emailInput.getText();

			return returnValue;
		}

		/**
		 * Same compare, write and notify steps as setName, applied to the email field; no format
		 * check is made anywhere on the page.
		 */
		public void setEmail(String newValue) {
			String oldValue = getEmail();
			if (isDifferent(oldValue, newValue)) {
				emailInput.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = emailInput;
				emailInput.notifyListeners(SWT.Modify, event);
			}
		}

		public String getBsb() {
			String returnValue = bsbField.getText();

			return returnValue;
		}

		/**
		 * Fed from the object's bank account BSB in refresh and read back into it in save.
		 */
		public void setBsb(String newValue) {
			String oldValue = getBsb();
			if (isDifferent(oldValue, newValue)) {
				bsbField.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = bsbField;
				bsbField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getBankAccountName() {
			String returnValue = bankAccountNameField.getText();

			return returnValue;
		}

		/**
		 * Same compare, write and notify steps as setName, applied to the bank account name field.
		 */
		public void setBankAccountName(String newValue) {
			String oldValue = getBankAccountName();
			if (isDifferent(oldValue, newValue)) {
				bankAccountNameField.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = bankAccountNameField;
				bankAccountNameField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getBankAccountNumber() {
			String returnValue = bankAccountNumberField.getText();

			return returnValue;
		}

		/**
		 * Fed from the object's bank account id in refresh and read back into it in save, so the
		 * field labelled as the account number holds that id.
		 */
		public void setBankAccountNumber(String newValue) {
			String oldValue = getBankAccountNumber();
			if (isDifferent(oldValue, newValue)) {
				bankAccountNumberField.setText((newValue == null) ? "" : newValue); // null will throw exception

				// deliberately notify the ModifyListener
				Event event = new Event();
				event.widget = bankAccountNumberField;
				bankAccountNumberField.notifyListeners(SWT.Modify, event);
			}
		}
	}// UserInterfaceAdaptor
}
