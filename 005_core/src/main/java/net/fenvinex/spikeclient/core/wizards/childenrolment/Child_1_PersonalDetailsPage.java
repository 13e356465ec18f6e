/*
 * Builds the first enrolment page, which collects a child's last, first and affectionate names,
 * date of birth, a female or male radio choice and the date school started. One listener is
 * attached to all seven fields. On each modify event it first keeps the affectionate name tracking
 * the first name. It then checks first name, last name, date of birth and gender in that order,
 * and shows the first failure as the page error. Only when all four pass does the page become
 * complete and the wizard get notified.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.CalendarEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.StringSimpleEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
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
import org.eclipse.swt.widgets.Listener;

class Child_1_PersonalDetailsPage extends WizardPage{
	
	ChildTO childTO = new ChildTO();
	/**
	 * First name seen at the previous first-name event. The affectionate name is overwritten only
	 * while it is still empty or equal to this value, so an affectionate name the user typed
	 * differently is kept.
	 */
	String previousFirstName = null;
	StringSimpleEditInternalField firstNameField;
	StringSimpleEditInternalField lastNameField;
	CalendarEditInternalField dateOfBirthField;
	StringSimpleEditInternalField affectionateNameField;
	BooleanRadioEditInternalField genderMaleField;
	BooleanRadioEditInternalField genderFemaleField;
	CalendarEditInternalField startedSchoolDateField;
	Listener listener;
	
	
	public Child_1_PersonalDetailsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		
	}

	public Child_1_PersonalDetailsPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		// create layout itself
		Composite parentComposite = parent;
		Composite composite = new Composite(parentComposite, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL));
		
		// Layout Constants
		final Font labelFont = composite.getFont();
		final Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		final Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		final Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		final int labelIndentAmount = 10;
		final int labelAlignment = SWT.BEGINNING;
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Create fields.edit.EditInternalFactory
		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
				composite, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, subSectionFont, subSectionTextColour, layout);

		// create a sub-section for names
		fieldFactory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.children.names"));
		// Each field spans numColumns-1 columns, which here is one column beside its label in the
		// two-column grid.
		lastNameField = new StringSimpleEditInternalField(composite, 
				Messages.getString("net.fenvinex.spikeclient.core.children.lastName"),
				labelIndentAmount, labelAlignment, labelFont, labelTextColour,
				layout.numColumns-1);
		firstNameField = new StringSimpleEditInternalField(composite, 
				Messages.getString("net.fenvinex.spikeclient.core.children.firstName"),
				labelIndentAmount, labelAlignment, labelFont, labelTextColour,
				layout.numColumns-1);
		affectionateNameField = new StringSimpleEditInternalField(composite, 
				Messages.getString("net.fenvinex.spikeclient.core.children.affectionateName"),
				labelIndentAmount, labelAlignment, labelFont, labelTextColour,
				layout.numColumns-1);
		
		// create a sub-section for individuals
		fieldFactory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.children.individuals"));
		dateOfBirthField = new CalendarEditInternalField(composite, 
				Messages.getString("net.fenvinex.spikeclient.core.children.dateOfBirth"), labelIndentAmount, labelAlignment,
				labelFont, labelTextColour, layout.numColumns-1);
		// Both radios are created unselected, so the gender check below fails until one is chosen.
		genderFemaleField = fieldFactory
				.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.children.gender.female"), false);
		genderMaleField = fieldFactory
				.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.children.gender.male"), false);

		// create a sub-section for care
		fieldFactory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.children.care"));
		startedSchoolDateField = new CalendarEditInternalField(composite,
					Messages.getString("net.fenvinex.spikeclient.core.children.startedSchoolDate"),
					labelIndentAmount, labelAlignment, labelFont, labelTextColour,
					layout.numColumns - 1);
		
		// Tab order covers only the five text and date controls: last name, first name,
		// affectionate name, date of birth, then school start date. The gender radios are not in
		// it.
		Control [] controls = new Control[5];
		int i = 0;
		controls[i++] = lastNameField.getEditControl();
		controls[i++] = firstNameField.getEditControl();
		controls[i++] = affectionateNameField.getEditControl();
		controls[i++] = dateOfBirthField.getEditControl();
		controls[i++] = startedSchoolDateField.getEditControl();
		composite.setTabList(controls);

		
		listener = new Listener(){

			public void handleEvent(Event event) {
				// A null event skips the name sync here and also the wizard notification further
				// down. Only events from the first-name control take part in the sync.
				if (event != null
						&& event.widget
								.equals(firstNameField.getEditControl())) {
					// Example: with the affectionate name empty and no previous first name, typing
					// "A" copies "A" and records "A". Typing "An" then finds the affectionate name
					// equal to "A", so "An" is copied. If the user had changed the affectionate
					// name to "Bo", neither branch matches and "Bo" stays.
					if (affectionateNameField.getData() == null
							&& previousFirstName == null) {
						// empty proposed affectionate name: just copy first
						// name
						affectionateNameField
								.setData(firstNameField.getData());
					} else if (affectionateNameField.getData() != null && 
							affectionateNameField.getData().equals(previousFirstName)) {
						// in-sync proposed affectionate name: just copy new first name
						affectionateNameField
								.setData(firstNameField.getData());
					}
					// one thing common to both
					previousFirstName = firstNameField.getData(); 
				} 

				// An empty string fails the same way as null. The affectionate name and
				// started-school date are never checked, so either may stay empty on a complete
				// page.
				if (firstNameField.getData() == null
						|| firstNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.fillfirstname"));
					return;
				}
				if (lastNameField.getData() == null
						|| lastNameField.getData().length() == 0) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.filllastname"));
					return;
				}
				if (dateOfBirthField.getData() == null) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.filldob"));
					return;
				} 
				// The page is incomplete while neither radio is selected. Nothing here checks
				// whether both are selected.
				if (genderFemaleField.getData() == false
						&& genderMaleField.getData() == false) {
					setPageComplete(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.gender"));
					return;
				} else if (event != null) {
					// Must be an update, so fire change of extant page
					ChildEnrolmentWizard wizard = (ChildEnrolmentWizard) getWizard();
					// The wizard is notified only after every check has passed and the call came
					// from a real field event.
					wizard.fireWizardHasChanged();
				}

				setErrorMessage(null);
				setPageComplete(true);
			}
		};
		firstNameField.addModifyListener(listener);
		
		lastNameField.addModifyListener(listener);
		
		dateOfBirthField.addModifyListener(listener);
		
		affectionateNameField.addModifyListener(listener);
		
		genderMaleField.addModifyListener(listener);
		
		genderFemaleField.addModifyListener(listener);
		
		startedSchoolDateField.addModifyListener(listener);
		
		setControl(composite);
		// The page starts incomplete, and only a modify event that passes every check sets it
		// complete.
		setPageComplete(false);
	}
	
	@Override
	public void dispose() {
		// The listener is null when createControl never ran; in that case the fields were never
		// built and nothing is removed.
		if (listener != null) {
			firstNameField.removeModifyListener(listener);
			
			lastNameField.removeModifyListener(listener);
			
			dateOfBirthField.removeModifyListener(listener);
			
			affectionateNameField.removeModifyListener(listener);
			
			genderMaleField.removeModifyListener(listener);
			
			genderFemaleField.removeModifyListener(listener);
			
			startedSchoolDateField.removeModifyListener(listener);
		}
		super.dispose();
	}
}
