/*
 * Collects a person's details on one wizard page and keeps the page's completion state and error
 * message in step with what has been entered. createControl builds a two-column grid of labelled
 * edit fields and sets the keyboard tab order. It attaches one shared listener to every field. On
 * each change, the listener may copy the first name into the affectionate name. It then checks the
 * required fields in a fixed order, and the first gap sets an error message and marks the page
 * incomplete. dispose detaches that listener from each field before the page is torn down.
 */
package net.fenvinex.spikeclient.core.wizards.registration;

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

class AccountPersonalDetailsPage extends WizardPage {

	/**
	 * Holds the first name as it was after the last first-name change. The listener uses it to
	 * tell whether the affectionate name still mirrors the first name or was edited by hand.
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
	 * One listener instance is shared by all eight fields, so dispose can remove exactly what
	 * createControl added.
	 */
	Listener listener;

	/**
	 * Adds a single label spanning horizontalSpan columns and stretching across the width. It uses
	 * the given font and colour and the composite's background.
	 */
	public void createSubSection(Composite composite, String sectionName, Font subSectionFont, Color subSectionTextColour,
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

	public AccountPersonalDetailsPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public AccountPersonalDetailsPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite parentComposite = parent;
		Composite composite = new Composite(parentComposite, SWT.NONE);
		// The page composite fills and grabs space both ways, so the grid can use the whole page
		// area.
		composite.setLayoutData(new GridData(
				GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(21);
		Color subSectionTextColour = Display.getDefault().getSystemColor(21);
		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// The factory receives the same label settings and layout as the directly built fields, so
		// both kinds of field look alike.
		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(composite, labelIndentAmount, labelAlignment,
				labelFont, labelTextColour, subSectionFont, subSectionTextColour, layout);

		// Each directly built field passes numColumns - 1, which is one column here, for the edit
		// control next to its label.
		lastNameField = new StringSimpleEditInternalField(composite,
				Messages.getString("net.fenvinex.spikeclient.core.children.lastName"), labelIndentAmount, labelAlignment, //$NON-NLS-1$
				labelFont, labelTextColour, layout.numColumns - 1);
		firstNameField = new StringSimpleEditInternalField(composite,
				Messages.getString("net.fenvinex.spikeclient.core.children.firstName"), labelIndentAmount, labelAlignment, //$NON-NLS-1$
				labelFont, labelTextColour, layout.numColumns - 1);
		affectionateNameField = new StringSimpleEditInternalField(composite,
				Messages.getString("net.fenvinex.spikeclient.core.children.affectionateName"), //$NON-NLS-1$
				labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns - 1);
		dateOfBirthField = new CalendarEditInternalField(composite,
				Messages.getString("net.fenvinex.spikeclient.core.children.dateOfBirth"), labelIndentAmount, //$NON-NLS-1$
				labelAlignment, labelFont, labelTextColour, layout.numColumns - 1);

		childCRNField = fieldFactory.createStringSimpleEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.children.childCRN")); //$NON-NLS-1$
		genderFemaleField = fieldFactory.createBooleanRadioEditInternalField(
				Messages.getString("net.fenvinex.spikeclient.core.children.gender.female"), false); //$NON-NLS-1$
		genderMaleField = fieldFactory.createBooleanRadioEditInternalField(
				Messages.getString("net.fenvinex.spikeclient.core.children.gender.male"), false); //$NON-NLS-1$
		startedSchoolDateField = new CalendarEditInternalField(composite,
				Messages.getString("net.fenvinex.spikeclient.core.children.startedSchoolDate"), labelIndentAmount, //$NON-NLS-1$
				labelAlignment, labelFont, labelTextColour, layout.numColumns - 1);

		// The tab order covers the six text and date controls in this order and leaves out the two
		// gender radios.
		Control[] controls = { lastNameField.getEditControl(), firstNameField.getEditControl(),
				affectionateNameField.getEditControl(), dateOfBirthField.getEditControl(), childCRNField.getEditControl(),
				startedSchoolDateField.getEditControl() };
		composite.setTabList(controls);

		// Now add some listeners
		listener = new Listener() {
			@Override
			public void handleEvent(Event event) {

				// Only first-name changes sync the affectionate name. Tracing it: typing "A" into
				// an empty form copies "A" across, and then typing "An" updates it again because
				// it still equals the previous "A". Once the user changes the affectionate name to
				// something else, it no longer matches and stays as typed.
				if (event != null && event.widget.equals(firstNameField.getEditControl())) {
					if (affectionateNameField.getData() == null && previousFirstName == null) {
						affectionateNameField.setData(firstNameField.getData());
					} else if (affectionateNameField.getData() != null
							&& affectionateNameField.getData().equals(previousFirstName)) {
						affectionateNameField.setData(firstNameField.getData());
					}
					previousFirstName = firstNameField.getData();
				}

				// Required checks run in a fixed order: first name, last name, date of birth, then
				// gender. Only the first failure's message is shown and later checks are skipped.
				// Affectionate name, CRN and started-school date are not required.
				if (firstNameField.getData() == null || firstNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.fillfirstname")); //$NON-NLS-1$
					return;
				}

				if (lastNameField.getData() == null || lastNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.filllastname")); //$NON-NLS-1$
					return;
				}

				if (dateOfBirthField.getData() == null) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.filldob")); //$NON-NLS-1$
					return;
				}

				// One gender radio must be selected; both false blocks completion.
				if (genderFemaleField.getData() == false && genderMaleField.getData() == false) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.gender")); //$NON-NLS-1$
					return;
				}

				// All checks passed, so the error is cleared and the wizard's canFinish can count
				// this page as complete.
				setErrorMessage(null);
				setPageComplete(true);

			}
		};

		// The listener is registered on every field, so a change to any of them re-runs the whole
		// validation.
		firstNameField.addModifyListener(listener);
		lastNameField.addModifyListener(listener);
		dateOfBirthField.addModifyListener(listener);
		affectionateNameField.addModifyListener(listener);
		childCRNField.addModifyListener(listener);
		genderMaleField.addModifyListener(listener);
		genderFemaleField.addModifyListener(listener);
		startedSchoolDateField.addModifyListener(listener);

		setControl(composite);
		// The page starts incomplete because no change has fired the listener yet.
		setPageComplete(false);
	}

	@Override
	public void dispose() {
		// The guard skips removal when createControl never ran, because the fields would then be
		// unset.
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
