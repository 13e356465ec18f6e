package net.fenvinex.spikeclient.core.wizards.childenrolment;

import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.StringSimpleEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Page used to collect details about a new adult to be part of the enrolment,
 * such as their names, contact details and gender.
 */
class Child_4_AdultPersonalDetailsPage extends WizardPage {

	// The next page of the wizard.
	Child_5_AdultRelationshipPage adultRelationShipPage = null;

	// the fields for capturing the adult details
	StringSimpleEditInternalField firstNameField;
	StringSimpleEditInternalField lastNameField;
	StringSimpleEditInternalField homePhoneNumberField;
	StringSimpleEditInternalField workPhoneNumberField;
	StringSimpleEditInternalField mobilePhoneNumberField;
	BooleanRadioEditInternalField genderMaleField;
	BooleanRadioEditInternalField genderFemaleField;

	// the listener to watch for changes to fields on this page
	Listener listener;

	/**
	 * Adds a full-width label spanning horizontalSpan grid columns, drawn on the composite's own
	 * background, for use as a section heading.
	 */
	public void createSubSection(Composite composite, String sectionName,
			Font subSectionFont, Color subSectionTextColour,
			int horizontalSpan) {
		GridData gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		Label label = new Label(composite, SWT.NONE);
		label.setText(sectionName);
		label.setFont(subSectionFont);
		label.setForeground(subSectionTextColour);
		label.setBackground(composite.getBackground());
		label.setLayoutData(gridData);
	}

	/**
	 * The page starts incomplete and stays so until both names and a gender have been entered.
	 */
	public Child_4_AdultPersonalDetailsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		// we are not complete yet
		setPageComplete(false);
	}

	public Child_4_AdultPersonalDetailsPage(String pageName) {
		super(pageName);

		// we are not complete yet
		setPageComplete(false);
	}

	public void createControl(Composite parent) {

		// create the base composite for the page
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL));

		// get the fonts for the labels
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);

		// get the fonts and colours for the page headings
		Font subSectionFont = JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT);
		Color subSectionTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);

		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;

		// set the layout of the composite
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// create the edit internal field factory instance
		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
				composite, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, subSectionFont, subSectionTextColour, layout);

		fieldFactory
				.createHeading(Messages
						.getString("net.fenvinex.spikeclient.core.adults.names"));

		// create the edit controls for this page names

		lastNameField = fieldFactory.createStringSimpleEditInternalField(
				Messages
						.getString("net.fenvinex.spikeclient.core.adults.lastName"));

		// The last name field is created first, so it appears above the first name.
		firstNameField = fieldFactory.createStringSimpleEditInternalField(
				Messages
						.getString("net.fenvinex.spikeclient.core.adults.firstName"));

		fieldFactory
				.createHeading(Messages
						.getString("net.fenvinex.spikeclient.core.adults.contactDetails"));

		homePhoneNumberField = fieldFactory.createStringSimpleEditInternalField(
				Messages
						.getString("net.fenvinex.spikeclient.core.adults.homePhone"));
		workPhoneNumberField = fieldFactory.createStringSimpleEditInternalField(
				Messages
						.getString("net.fenvinex.spikeclient.core.adults.workPhone"));
		mobilePhoneNumberField = fieldFactory
				.createStringSimpleEditInternalField(Messages
						.getString("net.fenvinex.spikeclient.core.adults.mobilePhone"));

		fieldFactory
				.createHeading(Messages
						.getString("net.fenvinex.spikeclient.core.adults.individuals"));

		// we need a button select for Male and female

		genderFemaleField = fieldFactory.createBooleanRadioEditInternalField(
				Messages
						.getString("net.fenvinex.spikeclient.core.adults.gender.female"),
				false);

		// Both gender radios start unselected, so the user must pick one before the page can
		// complete.
		genderMaleField = fieldFactory.createBooleanRadioEditInternalField(
				Messages
						.getString("net.fenvinex.spikeclient.core.adults.gender.male"),
				false);

		// create the listener that will watch all of the fields for changes
		listener = new Listener() {

			// The checks run in order: last name, first name, gender. The first failure returns at
			// once, so only its message shows, and the model events and button update below are
			// skipped. The wizard model hears of changes only while the page is valid.
			@Override
			public void handleEvent(Event event) {

				// we remove the error message
				setErrorMessage(null);

				setPageComplete(true);

				// we will check the first name and last names are set
				// first check the last name
				if (lastNameField.getData() == null
						|| lastNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages
							.getString("net.fenvinex.spikeclient.core.adults.lastName.check"));
					return;
				}

				// now check the first name
				if (firstNameField.getData() == null
						|| firstNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages
							.getString("net.fenvinex.spikeclient.core.adults.firstName.check"));
					return;
				}

				// check the gender has been chosen,
				if (!genderFemaleField.getData() && !genderMaleField.getData()) {
					setPageComplete(false);
					setErrorMessage(Messages
							.getString("net.fenvinex.spikeclient.core.adults.gender.check"));
					return;
				}

				// the other fields are optional

				// only update the wizard model when called for a real event
				if (event != null) {
					// update the model and fire a page changed event to notify 
					// any attached listeners. 
					((ChildEnrolmentWizard) getWizard()).fireAdultsHasChanged();
					((ChildEnrolmentWizard) getWizard()).fireWizardHasChanged();
				}

				// update the wizard buttons
				getWizard().getContainer().updateButtons();

			}

		};

		// add the listener to the various fields
		firstNameField.addModifyListener(listener);
		lastNameField.addModifyListener(listener);
		homePhoneNumberField.addModifyListener(listener);
		workPhoneNumberField.addModifyListener(listener);
		mobilePhoneNumberField.addModifyListener(listener);
		genderMaleField.addModifyListener(listener);
		// The optional phone fields are watched too, so any edit on a valid page fires the model
		// events. No initial call is made here, so the page stays incomplete until the first edit.
		genderFemaleField.addModifyListener(listener);

		// set the page content
		setControl(composite);
		// we are not complete yet
		setPageComplete(false);
	}

	@Override
	public void dispose() {

		// The listener is assigned only after every field exists, so a non-null listener means
		// they can all be unhooked.
		if (listener != null) {
			// remove the listeners
			firstNameField.removeModifyListener(listener);
			lastNameField.removeModifyListener(listener);
			homePhoneNumberField.removeModifyListener(listener);
			workPhoneNumberField.removeModifyListener(listener);
			mobilePhoneNumberField.removeModifyListener(listener);
			genderMaleField.removeModifyListener(listener);
			genderFemaleField.removeModifyListener(listener);

		}

		super.dispose();
	}

	@Override
	public IWizardPage getNextPage() {

		// next page is the adult relationship page
		if (adultRelationShipPage == null) {
			adultRelationShipPage = new Child_5_AdultRelationshipPage(
					Child_5_AdultRelationshipPage.class.getName());
			adultRelationShipPage
					.setTitle(Messages
							.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.relationship.title"));
			adultRelationShipPage
					.setDescription(Messages
							.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.relationship.desc"));
			// set the wizard for the page
			adultRelationShipPage.setWizard(getWizard());
		}
		return adultRelationShipPage;

	}

	/**
	 * Creates a PersonTO based on the data in the form for a new Adult.
	 */
	PersonTO getNewAdultTO() {

		// build the PersonTO that represents an adult
		PersonTO newAdultTO = new PersonTO();
		newAdultTO.setFirstNames(firstNameField.getData());
		newAdultTO.setHomePhone(homePhoneNumberField.getData());
		newAdultTO.setLastName(lastNameField.getData());
		newAdultTO.setWorkPhone(workPhoneNumberField.getData());
		newAdultTO.setMobilePhone(mobilePhoneNumberField.getData());
		// Only the female radio is stored. Male is represented as false, the same as no choice,
		// which validation does not allow.
		newAdultTO.setFemale(genderFemaleField.getData());

		return newAdultTO;

	}
}
