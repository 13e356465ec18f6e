/*
 * Collects a new adult's names, phone numbers and gender on one wizard page and keeps the page's
 * completion flag in step with the input. createControl lays the fields out in a two-column grid
 * through EditInternalFieldFactory and attaches one shared listener to every field, so any edit
 * revalidates the whole page. The listener checks last name, then first name, then gender, and
 * stops at the first failure, showing only that message. dispose detaches the same listener from
 * each field before the page itself is disposed.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

class AdultPersonalDetailsPage extends WizardPage {
	StringSimpleEditInternalField firstNameField;
	StringSimpleEditInternalField lastNameField;
	StringSimpleEditInternalField homePhoneNumberField;
	StringSimpleEditInternalField workPhoneNumberField;
	StringSimpleEditInternalField mobilePhoneNumberField;
	BooleanRadioEditInternalField genderMaleField;
	BooleanRadioEditInternalField genderFemaleField;
	Listener listener;
	
	/**
	 * Adds a section heading as a label that spans horizontalSpan_p grid columns and stretches
	 * horizontally. It copies the composite's background so it matches the page.
	 */
	public void createSubSection(Composite composite_p, String sectionName_p, Font subSectionFont_p, Color subSectionTextColour_p, int horizontalSpan_p){
		GridData gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan_p;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		Label label = new Label(composite_p, SWT.NONE);
		label.setText(sectionName_p);
		label.setFont(subSectionFont_p);
		label.setForeground(subSectionTextColour_p);
		label.setBackground(composite_p.getBackground());
		label.setLayoutData(gridData);
	}

	public AdultPersonalDetailsPage(String pageName_p, String title_p, ImageDescriptor titleImage_p) {
		super(pageName_p, title_p, titleImage_p);
		// Pages start incomplete so the wizard cannot count them as done before the listener has
		// validated any input.
		setPageComplete(false);
	}

	public AdultPersonalDetailsPage(String pageName_p) {
		super(pageName_p);
		setPageComplete(false);
	}

	public void createControl(Composite parent_p) {
		Composite composite = new Composite(parent_p, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(composite,
				labelIndentAmount, labelAlignment, labelFont, labelTextColour, subSectionFont,
				subSectionTextColour, layout);
		
		lastNameField = fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.adults.lastName"));
		firstNameField = fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.adults.firstName"));
		homePhoneNumberField = fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.adults.homePhone"));
		workPhoneNumberField = fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.adults.workPhone"));
		mobilePhoneNumberField = fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.adults.mobilePhone"));

		// Female and male are two separate boolean radios, both starting unselected; the gender
		// check fails only while both read false.
		genderFemaleField = fieldFactory.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.adults.gender.female"), false);
		genderMaleField = fieldFactory.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.adults.gender.male"), false);

		listener = new Listener() {
			public void handleEvent(Event event) {
				// Each event first clears the error and marks the page complete, then the first
				// failing check undoes that. This way a message from an earlier failure never
				// lingers after it is corrected.
				setErrorMessage(null);
				setPageComplete(true);
				// A null or empty last name fails first. For example, with both names blank only
				// the last-name message is shown.
				if (lastNameField.getData() == null || lastNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.adults.lastName.check"));
					return;
				} else if (firstNameField.getData() == null || firstNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.adults.firstName.check"));
					return;
				} else if (genderFemaleField.getData() == false && genderMaleField.getData() == false) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.adults.gender.check"));
					return;
				}
				// Reached only when every check passes, since each failing branch returns before
				// this line.
				getWizard().getContainer().updateButtons();
			}
		};

		firstNameField.addModifyListener(listener);
		lastNameField.addModifyListener(listener);
		// The phone fields are not validated, but edits to them still rerun the checks.
		homePhoneNumberField.addModifyListener(listener);
		workPhoneNumberField.addModifyListener(listener);
		mobilePhoneNumberField.addModifyListener(listener);
		genderMaleField.addModifyListener(listener);
		genderFemaleField.addModifyListener(listener);
		setControl(composite);
		// Leaves the new page incomplete until the first field event, as every field starts empty.
		setPageComplete(false);
	}
	
	@Override
	public void dispose(){
		// listener is null when createControl never ran, for example when the page was never
		// shown. The fields are then null too, so nothing is detached.
		if(listener != null){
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
}
