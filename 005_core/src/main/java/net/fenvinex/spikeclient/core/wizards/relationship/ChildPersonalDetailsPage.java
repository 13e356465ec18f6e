/*
 * Builds the wizard page on which a new child's personal details are entered. `createControl` lays
 * out name, date, CRN, gender and school-start fields in a two-column grid. One shared listener is
 * attached to all eight fields. On each change the listener keeps the affectionate name following
 * the first name until the user edits it. It then rechecks the required fields and sets the page's
 * error message and completion flag. `dispose` detaches that listener before the page is released.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.CalendarEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.StringSimpleEditInternalField;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

class ChildPersonalDetailsPage extends WizardPage {

	/**
	 * Holds the first name as it was before the latest first-name change. The listener uses it to
	 * tell whether the affectionate name is still the automatically copied value.
	 */
	String previousFirstName = null;

	StringSimpleEditInternalField firstNameField;
	StringSimpleEditInternalField lastNameField;
	StringSimpleEditInternalField childCRNField;
	CalendarEditInternalField dateOfBirthField;
	StringSimpleEditInternalField affectionateNameField;
	BooleanRadioEditInternalField genderMaleField;
	BooleanRadioEditInternalField genderFemaleField;
	CalendarEditInternalField startedSchoolDateField;

	/**
	 * A single listener instance is shared by every field, so that `dispose` can remove the same
	 * object it added.
	 */
	Listener listener;

	// Create a new section on the form.
	public void createSubSection(Composite parent, String sectionName, Font font, Color color, int horizontalSpan) {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;

		Label sectionLabel = new Label(parent, SWT.NONE);
		sectionLabel.setText(sectionName);
		sectionLabel.setFont(font);
		sectionLabel.setForeground(color);
		sectionLabel.setBackground(parent.getBackground());
		sectionLabel.setLayoutData(gridData);
	}

	/**
	 * Create a new wizard page.
	 */
	public ChildPersonalDetailsPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Create a new wizard page.
	 */
	public ChildPersonalDetailsPage(String pageName) {
		super(pageName);
	}

	/**
	 * Create the personal details controls.
	 */
	@Override
	public void createControl(Composite parent) {

		Composite topLevel = parent;

		// All fields are children of this composite. Its two-column grid gives each field a prompt
		// column and an edit column.
		Composite composite = new Composite(topLevel, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Font sectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Font plainFont = composite.getFont();
		Color plainTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		Color sectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		int numberOfColumns = 2;
		int indentAmount = 10;
		int promptAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = numberOfColumns;
		composite.setLayout(layout);

		// The factory is given the same composite, fonts, colours and layout, so fields it creates
		// match the ones built directly below.
		EditInternalFieldFactory factory = new EditInternalFieldFactory(composite, indentAmount, promptAlignment,
				plainFont, plainTextColour, sectionFont, sectionTextColour, layout);

		// personal details

		// Last name field is always required.
		lastNameField = new StringSimpleEditInternalField(composite,
				Messages
						.getString("net.fenvinex.spikeclient.core.children.lastName"),
				indentAmount, promptAlignment, plainFont, plainTextColour, layout.numColumns - 1);

		// First name field is always required.
		firstNameField = new StringSimpleEditInternalField(composite,
				Messages
						.getString("net.fenvinex.spikeclient.core.children.firstName"),
				indentAmount, promptAlignment, plainFont, plainTextColour, layout.numColumns - 1);

		// Affectionate name is a free form text field.
		affectionateNameField = new StringSimpleEditInternalField(composite,
				Messages
						.getString("net.fenvinex.spikeclient.core.children.affectionateName"),
				indentAmount, promptAlignment, plainFont, plainTextColour, layout.numColumns - 1);

		// Date of birth is always required.
		dateOfBirthField = new CalendarEditInternalField(composite,
				Messages
						.getString("net.fenvinex.spikeclient.core.children.dateOfBirth"),
				indentAmount, promptAlignment, plainFont, plainTextColour, layout.numColumns - 1);

		// The child CRN field is free text
		childCRNField = factory.createStringSimpleEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.children.childCRN"));

		// The gender field is a boolean radio
		genderFemaleField = factory.createBooleanRadioEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.children.gender.female"), false);
		genderMaleField = factory.createBooleanRadioEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.children.gender.male"), false);

		// started school date
		startedSchoolDateField = new CalendarEditInternalField(composite,
				Messages
						.getString("net.fenvinex.spikeclient.core.children.startedSchoolDate"),
				indentAmount, promptAlignment, plainFont, plainTextColour, layout.numColumns - 1);

		// Tab ordering.
		Control[] tabList = new Control[6];
		int index = 0;
		tabList[index++] = lastNameField.getEditControl();
		tabList[index++] = firstNameField.getEditControl();
		tabList[index++] = affectionateNameField.getEditControl();
		tabList[index++] = dateOfBirthField.getEditControl();
		tabList[index++] = childCRNField.getEditControl();
		tabList[index++] = startedSchoolDateField.getEditControl();

		composite.setTabList(tabList);

		// One handler serves every field. The affectionate-name update runs only for events from
		// the first-name control, but the validation below runs for every event.
		listener = new Listener() {

			public void handleEvent(Event event) {
				// let's just check if the first name has changed and
				// pre-populate the affection name field if not already done
				if (event != null) {
					if (event.widget.equals(firstNameField.getEditControl())) {
						// For example, typing "Ann" with both values empty copies "Ann" into the
						// affectionate name. Changing it to "Anna" copies again, because the
						// affectionate name still equals the previous "Ann". Once the user types
						// "Annie" there, later first-name edits leave it alone.
						if (affectionateNameField.getData() == null && (previousFirstName == null)) {
							affectionateNameField.setData(firstNameField.getData());
						} else if (affectionateNameField.getData() != null
								&& affectionateNameField.getData().equals(previousFirstName)) {
							affectionateNameField.setData(firstNameField.getData());
						}
						// Recorded after every first-name change, so that the next change can be
						// compared with it.
						previousFirstName = firstNameField.getData();
					}
				}

				// validation
				if (firstNameField.getData() == null || firstNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages
							.getString("net.fenvinex.spikeclient.core.children.check.fillfirstname"));
				} else if (lastNameField.getData() == null || lastNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages
							.getString("net.fenvinex.spikeclient.core.children.check.filllastname"));
				} else if (dateOfBirthField.getData() == null) {
					setPageComplete(false);
					setErrorMessage(Messages
							.getString("net.fenvinex.spikeclient.core.children.check.filldob"));
				} else if (genderFemaleField.getData() || genderMaleField.getData()) {
					setErrorMessage(null);
					setPageComplete(true);
				} else {
					setPageComplete(false);
					setErrorMessage(Messages
							.getString("net.fenvinex.spikeclient.core.children.check.gender"));
				}

			}
		};

		// Every field fires the same listener, so a change to an optional field such as the CRN
		// still re-runs validation.
		firstNameField.addModifyListener(listener);
		lastNameField.addModifyListener(listener);
		dateOfBirthField.addModifyListener(listener);
		affectionateNameField.addModifyListener(listener);
		childCRNField.addModifyListener(listener);
		genderMaleField.addModifyListener(listener);
		genderFemaleField.addModifyListener(listener);
		startedSchoolDateField.addModifyListener(listener);

		setControl(composite);
		// The page starts incomplete and stays so until some field fires a modify event that
		// passes validation.
		setPageComplete(false);
	}

	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	@Override
	public void dispose() {
		// The listener is null when `createControl` never ran, and then the fields are unassigned
		// too, so this guard avoids touching them.
		if (listener != null) {
			firstNameField.removeModifyListener(listener);
			lastNameField.removeModifyListener(listener);
			dateOfBirthField.removeModifyListener(listener);
			affectionateNameField.removeModifyListener(listener);
			childCRNField.removeModifyListener(listener);
			genderMaleField.removeModifyListener(listener);
			genderFemaleField.removeModifyListener(listener);
			startedSchoolDateField.removeModifyListener(listener);
		}
		super.dispose();
	}

}
