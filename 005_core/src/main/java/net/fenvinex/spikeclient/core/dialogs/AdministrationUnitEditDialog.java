/*
 * Edits the name, ABN, phone, fax and e-mail values of an AdministrationUnitTO supplied through
 * setAdministrationUnit. During create, createDialogArea lays out labeled text fields, display
 * copies the unit's values into them through AdministrationUnitUIAdaptor, and a shared
 * ModifyListener revalidates on each edit so OK is enabled only while name and ABN are non-empty.
 * okPressed writes the field values back into the same object, stamps it with the JVM's default
 * time zone ID and closes; the caller then reads the changed object with getAdministrationUnit.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.TimeZone;
import java.util.logging.Logger;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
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
import org.eclipse.swt.widgets.Text;

public class AdministrationUnitEditDialog extends TitleAreaDialog {

	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");

	Listener listener;

	Button okButton;

	String title;

	String message;

	String errorMessage;

	/**
	 * The validation and save code reads these widgets through AdministrationUnitUIAdaptor rather
	 * than directly.
	 */
	Text nameField, abnField, addressField, emailField, phone1Field,
			phone2Field, faxField;

	/**
	 * Edited in place by okPressed; null until setAdministrationUnit receives a non-null unit.
	 */
	AdministrationUnitTO administrationUnit = null;

	private Listener modifyListener;

	// A presentation model adaptor that provides a view of the dialog's
	// controls for use by the validation logic.
	private AdministrationUnitUIAdaptor administrationUnitUIAdaptor;

	/**
	 * A managed image that the dialog will not dispose;
	 */
	Image dialogImage = null;

	public AdministrationUnitEditDialog(Shell parentshell, String title,
			String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.administrationUnitUIAdaptor = new AdministrationUnitUIAdaptor();
	}

	/**
	 * A null argument is ignored and keeps any unit already set; call this before the dialog is
	 * created so display can fill the fields.
	 */
	public void setAdministrationUnit(
			AdministrationUnitTO administrationUnitto) {
		if (administrationUnitto != null) {
			this.administrationUnit = administrationUnitto;
		}
	}

	/**
	 * @return The administration unit being edited, or null if none was set.
	 */
	public AdministrationUnitTO getAdministrationUnit() {
		return administrationUnit;
	}

	/**
	 * super.create builds the dialog area and button bar first, so the title area exists for the
	 * calls below.
	 */
	public void create() {
		super.create();

		setTitle(title);
		setMessage(message);

		dialogImage = Activator.getDefault().getImageRegistry().get(
				"AdministrationUnitIcon.png");

		// Applied after super.create, where createButtonsForButtonBar already ran validate, so a
		// supplied message replaces any validation message; with null the validation message
		// stays.
		if (errorMessage != null) {
			setErrorMessage(errorMessage);
		}
	}

	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH
				| GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL));

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GridData gridData = null;
		Label label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.names"));

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.name"));

		nameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(nameField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.abn"));

		abnField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(abnField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.contactsHeading"));

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.phone1"));

		phone1Field = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(phone1Field, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.phone2"));

		phone2Field = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(phone2Field, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.fax"));

		faxField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(faxField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.email"));

		emailField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(emailField, new GridData(),
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NULL);
		UIPreferencesUtil.apply(label, new GridData(),
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label
				.setText(Messages
						.getString("net.fenvinex.spikeclient.core.administrationUnits.addressesHeading"));

		addressField = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(addressField, gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Set after apply, so these take precedence over matching values apply gave the same
		// GridData: the address box spans both columns and is four text lines tall, e.g. 60 pixels
		// for a 15-pixel line height.
		gridData.horizontalIndent = 10;
		gridData.horizontalSpan = layout.numColumns;
		gridData.heightHint = addressField.getLineHeight() * 4;

		// Fields are filled before the modify listener is attached, so loading the unit's values
		// triggers no validation.
		display();

		listener = new ModifyListener();

		nameField.addListener(SWT.Modify, listener);
		abnField.addListener(SWT.Modify, listener);
		phone1Field.addListener(SWT.Modify, listener);
		phone2Field.addListener(SWT.Modify, listener);
		phone2Field.addListener(SWT.Modify, listener);
		faxField.addListener(SWT.Modify, listener);
		emailField.addListener(SWT.Modify, listener);
		addressField.addListener(SWT.Modify, listener);

		// okButton is still null here because the button bar is created after the dialog area, so
		// this call changes nothing and createButtonsForButtonBar performs the first validation.
		listener.handleEvent(null);

		return composite;
	}

	public boolean close() {

		// Listeners come off while the Text widgets still exist, before super.close disposes them.
		if (listener != null) {
			nameField.removeListener(SWT.Modify, listener);
			abnField.removeListener(SWT.Modify, listener);
			phone1Field.removeListener(SWT.Modify, listener);
			phone2Field.removeListener(SWT.Modify, listener);
			phone2Field.removeListener(SWT.Modify, listener);
			faxField.removeListener(SWT.Modify, listener);
			emailField.removeListener(SWT.Modify, listener);
			addressField.removeListener(SWT.Modify, listener);
		}

		return super.close();
	}

	/**
	 * Expects setAdministrationUnit to have supplied a non-null unit; the values go into that same
	 * object, so the caller sees the edits through getAdministrationUnit.
	 */
	protected void okPressed() {

		// Update the edited values.
		administrationUnit.setName(administrationUnitUIAdaptor.getName());

		administrationUnit.setAbn(administrationUnitUIAdaptor.getAbn());
		administrationUnit.setPhoneNumber1(administrationUnitUIAdaptor
				.getPhone1());
		administrationUnit.setPhoneNumber2(administrationUnitUIAdaptor
				.getPhone2());
		administrationUnit.setFaxNumber(administrationUnitUIAdaptor.getFax());
		administrationUnit.setEmailAddress(administrationUnitUIAdaptor
				.getEmail());
		// The time zone has no field in the dialog; it always becomes the default time zone ID of
		// the JVM running this client, replacing any stored value.
		administrationUnit.setTimeZone(TimeZone.getDefault().getID());

		super.okPressed();

	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// Enables OK only if the loaded values already pass validate, which also shows the first
		// problem in the title area.
		okButton.setEnabled(validate());
	}

	void display() {

		// With no unit set the fields stay empty, and validate then reports the missing name.
		if (administrationUnit != null) {
			administrationUnitUIAdaptor
					.setEmail(administrationUnit.getEmailAddress());
			administrationUnitUIAdaptor
					.setFax(administrationUnit.getFaxNumber());
			administrationUnitUIAdaptor.setName(administrationUnit.getName());
			administrationUnitUIAdaptor.setAbn(administrationUnit.getAbn());
			administrationUnitUIAdaptor.setPhone1(administrationUnit
					.getPhoneNumber1());
			administrationUnitUIAdaptor.setPhone2(administrationUnit
					.getPhoneNumber2());
		}

	}

	/**
	 * Checks name, then ABN, and stops at the first empty one with its message; an empty name and
	 * an empty ABN together show only the name message. Passing clears the error message.
	 */
	private boolean validate() {

		// Validate the basic information

		if (administrationUnitUIAdaptor.getName() == null
				|| administrationUnitUIAdaptor.getName().length() == 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnits.check.name"));
			return false;
		}

		if (administrationUnitUIAdaptor.getAbn() == null
				|| administrationUnitUIAdaptor.getAbn().length() == 0) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.administrationUnits.check.abn"));
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	@Override
	protected Point getInitialSize() {
		// Preferred size plus 25 by 40 pixels, with the width raised to at least 400; for example
		// 350x300 becomes 375x340 and then 400x340.
		Point point = this.getContents().computeSize(-1, -1);
		point = new Point(point.x + 25, point.y + 40);
		if (point.x < 400) {
			point.x = 400;
		}
		return point;
	}

	/**
	 * Shared by every field; recomputes OK's enabled state from validate on each edit and ignores
	 * the event itself, which is why it can be called with null.
	 */
	class ModifyListener implements Listener {

		public void handleEvent(Event event) {
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	/**
	 * Setters turn null into an empty string because SWT's Text.setText rejects null; getters
	 * return the widget text as typed.
	 */
	class AdministrationUnitUIAdaptor {

		public String getName() {
			return nameField.getText();
		}

		public void setName(String value) {
			nameField.setText(value == null ? "" : value);
		}

		public String getAbn() {
			return abnField.getText();
		}

		public void setAbn(String value) {
			abnField.setText(value == null ? "" : value);
		}

		public String getAddress() {
			return addressField.getText();
		}

		public void setAddress(String value) {
			addressField.setText(value == null ? "" : value);
		}

		public String getEmail() {
			return emailField.getText();
		}

		public void setEmail(String value) {
			emailField.setText(value == null ? "" : value);
		}

		public String getPhone1() {
			return phone1Field.getText();
		}

		public void setPhone1(String value) {
			phone1Field.setText(value == null ? "" : value);
		}

		public String getPhone2() {
			return phone2Field.getText();
		}

		public void setPhone2(String value) {
			phone2Field.setText(value == null ? "" : value);
		}

		public String getFax() {
			return faxField.getText();
		}

		public void setFax(String value) {
			faxField.setText(value == null ? "" : value);
		}
	}
}
