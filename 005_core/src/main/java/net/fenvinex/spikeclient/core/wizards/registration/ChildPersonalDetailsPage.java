/*
 * Builds a two-column SWT wizard page of text, date and radio fields for a child's details, and
 * keeps the page's completion state in step with them. createControl lays out the fields, fixes
 * the tab order, and then attaches one shared listener to every field. On each change that
 * listener mirrors the first name into the affectionate name and checks first name, last name,
 * date of birth and gender. The page starts incomplete and becomes complete only after an event on
 * which all four checks pass. dispose detaches the listener before the superclass releases the
 * page.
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

/**
 *         Wizard page collecting the child's names, date of birth, CRN,
 *         gender and school start date.
 */
class ChildPersonalDetailsPage extends WizardPage {

    /**
     * First-name value recorded by the last first-name change event, null until the first such
     * event; the listener compares the affectionate name against it to tell whether the user has
     * typed an affectionate name of their own.
     */
    String previousFirstName = null;

    StringSimpleEditInternalField firstNameField;

    StringSimpleEditInternalField lastNameField;

    StringSimpleEditInternalField childCRNField;

    CalendarEditInternalField dateOfBirthField;

    StringSimpleEditInternalField affectionateNameField;

    /**
     * Gender is held in two independent boolean radio fields, and the listener treats it as
     * missing only when both read false.
     */
    BooleanRadioEditInternalField genderMaleField;

    BooleanRadioEditInternalField genderFemaleField;

    CalendarEditInternalField startedSchoolDateField;

    /**
     * Creates a sub-section
     * 
     * @param parent
     * @param title
     * @param titleFont
     * @param textColour
     * @param horizontalSpan
     */
    public void createSubSection(final Composite parent, final String title,
            final Font titleFont, final Color textColour,
            final int horizontalSpan) {
        // The title label spans the given number of grid columns and stretches across spare width,
        // so it sits as a full-width heading row.
        final GridData errorTextGD = new GridData();
        errorTextGD.horizontalSpan = horizontalSpan;
        errorTextGD.grabExcessHorizontalSpace = true;
        errorTextGD.horizontalAlignment = GridData.FILL;
        final Label titleLabel = new Label(parent, SWT.NONE);
        titleLabel.setText(title);
        titleLabel.setFont(titleFont);
        titleLabel.setForeground(textColour);
        titleLabel.setBackground(parent.getBackground());
        titleLabel.setLayoutData(errorTextGD);
    }

    /**
     * Passes straight to WizardPage, so the default completion state holds until createControl
     * sets it to false.
     */
    public ChildPersonalDetailsPage(final String pageName,
            final String title, final ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    public ChildPersonalDetailsPage(final String pageName) {
        super(pageName);
    }

    /**
     * Kept as a field so dispose can remove the same instance from each field; null until
     * createControl runs, which is why dispose checks it.
     */
    Listener listener;

    @Override
    public void createControl(final Composite parent) {
        // Every widget on the page is a child of this composite, which is handed to setControl at
        // the end.
        Composite container = new Composite(parent, SWT.NONE);
        container
                .setLayoutData(new GridData(GridData.FILL_BOTH));

        // Bold default font, passed to the factory as its title font.
        final Font titleFont = JFaceResources.getFontRegistry().getBold(
                JFaceResources.DEFAULT_FONT);
        final Font textFont = container.getFont();
        final Color textColour = Display.getDefault().getSystemColor(
                SWT.COLOR_WIDGET_FOREGROUND);
        final Color sectionTextColour = Display.getDefault().getSystemColor(
                SWT.COLOR_WIDGET_FOREGROUND);
        // The same indent and alignment go to every field, whether built directly or by the
        // factory, so the labels line up.
        final int labelIndentAmount = 10;
        final int labelAlignment = SWT.BEGINNING;

        final GridLayout layout = new GridLayout();
        // One label column and one edit column; each field built directly is given numColumns - 1,
        // which is 1 with this layout.
        layout.numColumns = 2;
        container.setLayout(layout);

        // Factory sharing the container, layout and styling; the CRN and gender fields come from
        // it, while the name and date fields are constructed directly with the same values.
        final EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
                container, labelIndentAmount, labelAlignment, textFont,
                textColour, titleFont, sectionTextColour, layout);

        // Family Name
        lastNameField = new StringSimpleEditInternalField(container,
                Messages.getString("net.fenvinex.spikeclient.core.children.lastName"),
                labelIndentAmount, labelAlignment, textFont, textColour,
                layout.numColumns - 1);

        // First Name
        firstNameField = new StringSimpleEditInternalField(container,
                Messages.getString("net.fenvinex.spikeclient.core.children.firstName"),
                labelIndentAmount, labelAlignment, textFont, textColour,
                layout.numColumns - 1);

        // Affectionate Name
        affectionateNameField = new StringSimpleEditInternalField(container,
                Messages.getString("net.fenvinex.spikeclient.core.children.affectionateName"),
                labelIndentAmount, labelAlignment, textFont, textColour,
                layout.numColumns - 1);

        // Date of Birth
        dateOfBirthField = new CalendarEditInternalField(container,
                Messages.getString("net.fenvinex.spikeclient.core.children.dateOfBirth"),
                labelIndentAmount, labelAlignment, textFont, textColour,
                layout.numColumns - 1);

        // CRN
        childCRNField = fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.children.childCRN"));
        
        // Gender
        genderFemaleField = fieldFactory.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.children.gender.female"), false);
        
      // Both gender radios start false, so a fresh page fails the gender check until one of them
      // is set.
      genderMaleField = fieldFactory.createBooleanRadioEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.children.gender.male"), false);

        // Started School Date
        startedSchoolDateField = new CalendarEditInternalField(container,
                Messages.getString("net.fenvinex.spikeclient.core.children.startedSchoolDate"),
                labelIndentAmount, labelAlignment, textFont, textColour,
                layout.numColumns - 1);

        // Tab order over the six text and date edit controls: last name, first name, affectionate
        // name, date of birth, CRN, started-school date; the gender radios are not in this array.
        int i=0;
        Control[] controls=new Control[6];
        controls[i++]=lastNameField.getEditControl();
        controls[i++]=firstNameField.getEditControl();
        controls[i++]=affectionateNameField.getEditControl();
        controls[i++]=dateOfBirthField.getEditControl();
        controls[i++]=childCRNField.getEditControl();
        controls[i++]=startedSchoolDateField.getEditControl();
        
        // Tab traversal inside the container follows this array instead of the order in which the
        // widgets were created.
        container.setTabList(controls);
        
        // One handler serves every field. Only the first-name branch depends on which widget
        // fired; the checks below it run on every event.
        listener = new Listener() {
            @Override
			public void handleEvent(Event event) {
                // Keep the affectionate name in step with the first name
                // until the user changes it independently
                if (event != null && event.widget.equals(firstNameField.getEditControl())) {
                    // Copy the first name when the affectionate name is empty and no first name
                    // has been seen yet, or when it still equals the previous first name. E.g.
                    // typing 'A' then 'An' sets the affectionate name to 'A' then 'An'; if the
                    // user then changes it to 'Annie', a later first name 'Ann' leaves it alone
                    // because 'Annie' is not 'An'.
                    if (affectionateNameField.getData() == null
                            && previousFirstName == null) {
                        affectionateNameField.setData(firstNameField.getData());
                    } else if (affectionateNameField.getData() != null
                            && affectionateNameField.getData().equals(
                                    previousFirstName)) {
                        // If the user clears the affectionate name after a first name has been
                        // seen, neither branch matches and it stays empty.
                        affectionateNameField.setData(firstNameField.getData());
                    }
                    // Record the value after the update, so the next first-name event compares
                    // against it.
                    previousFirstName = firstNameField.getData();
                }

                // The checks run in a fixed order (first name, last name, date of birth, gender)
                // and stop at the first failure, so only one error message shows at a time; an
                // empty string counts as missing, like null.
                if ((firstNameField.getData() == null) || (firstNameField.getData().length() == 0)) {
                    setPageComplete(false);
                    setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.fillfirstname"));
                    return;
                } 
                if ((lastNameField.getData() == null) || (lastNameField.getData().length() == 0)) {
                    setPageComplete(false);
                    setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.children.check.filllastname"));
                    return;
                }
                // For the date only null counts as missing.
                if ((dateOfBirthField.getData() == null)){
                    setPageComplete(false);
                    setErrorMessage(Messages
                            .getString("net.fenvinex.spikeclient.core.children.check.filldob"));
                    return;
                }
                // Passes when at least one of the two radios reads true.
                if ((genderFemaleField.getData() == false) && (genderMaleField.getData()== false)) {
                    setPageComplete(false);
                    setErrorMessage(Messages
                            .getString("net.fenvinex.spikeclient.core.children.check.gender"));
                    return;
                }
                
                // Every required field is present, so clear any earlier message and let the wizard
                // go on; CRN, affectionate name and started-school date are never checked.
                setErrorMessage(null);
                setPageComplete(true);
               
            }
        };

        // Attached to every field, unchecked ones included, so any edit re-runs the checks.
        firstNameField.addModifyListener(listener);
        lastNameField.addModifyListener(listener);
        dateOfBirthField.addModifyListener(listener);
        affectionateNameField.addModifyListener(listener);
        childCRNField.addModifyListener(listener);
        genderMaleField.addModifyListener(listener);
        genderFemaleField.addModifyListener(listener);
        startedSchoolDateField.addModifyListener(listener);
        
        // No check has run yet, so the page starts incomplete and waits for the first modify
        // event.
        setControl(container);
        setPageComplete(false);
    }

    @Override
    public void dispose() {
        // If createControl never ran, the listener is null and the fields were never built, so
        // there is nothing to detach.
        if (listener != null) {
            this.firstNameField.removeModifyListener(listener);
            this.lastNameField.removeModifyListener(listener);
            this.dateOfBirthField.removeModifyListener(listener);
            this.affectionateNameField.removeModifyListener(listener);
            this.childCRNField.removeModifyListener(listener);
            this.genderMaleField.removeModifyListener(listener);
            this.genderFemaleField.removeModifyListener(listener);
            this.startedSchoolDateField.removeModifyListener(listener);
        }
        // Listeners are removed before the superclass disposes the page and its control.
        super.dispose();
    }

}
