/*
 * Wizard page with a single date field for the registration's withdrawal date. Any change to that
 * field, and the initial call at the end of createControl, clears the error and marks the page
 * complete, whatever the date holds. The constructors start the page incomplete, so navigation
 * waits until the control is built, and dispose detaches the listener.
 */
package net.fenvinex.spikeclient.core.wizards.registration;

import net.fenvinex.common.ui.editinternalfield.CalendarEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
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

/**
 *         Page of the new registration wizard collecting the registration
 *         details.
 */
class RegistrationPage extends WizardPage {

    /**
     * Only input on this page; its value is never checked by the listener.
     */
    CalendarEditInternalField withdrawalDateField;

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
     * @param pageName
     * @param title
     * @param titleImage
     */
    public RegistrationPage(final String pageName, final String title,
            final ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
        // Incomplete until createControl runs the listener once.
        setPageComplete(false);
    }

    /**
     * @param pageName
     */
    public RegistrationPage(final String pageName) {
        super(pageName);
        setPageComplete(false);
    }

    /**
     * Kept as a field so dispose can remove the same instance; null until createControl runs.
     */
    Listener listener;

    @Override
    public void createControl(final Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container
                .setLayoutData(new GridData(GridData.FILL_BOTH));

        final Font titleFont = JFaceResources.getFontRegistry().getBold(
                JFaceResources.DEFAULT_FONT);
        final Font textFont = container.getFont();
        final Color textColour = Display.getDefault().getSystemColor(
                SWT.COLOR_WIDGET_FOREGROUND);
        final Color sectionTextColour = Display.getDefault().getSystemColor(
                SWT.COLOR_WIDGET_FOREGROUND);
        final int labelIndentAmount = 10;
        final int labelAlignment = SWT.BEGINNING;

        final GridLayout layout = new GridLayout();
        // One label column and one edit column for the factory-built field.
        layout.numColumns = 2;
        container.setLayout(layout);

        // The factory places its fields in this container with this layout and styling.
        final EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
                container, labelIndentAmount, labelAlignment, textFont,
                textColour, titleFont, sectionTextColour, layout);

        new EditInternalFieldFactory(
                container, labelIndentAmount + 50, labelAlignment, textFont,
                textColour, titleFont, sectionTextColour, layout);

        // Withdrawal Date
        withdrawalDateField = fieldFactory.createCalendarEditInternalField(
        		 Messages.getString("net.fenvinex.spikeclient.core.registration.withdrawalDate"));

        // No check is made on the date, so any modify event, even one that clears it, leaves the
        // page complete and then refreshes the wizard buttons.
        listener = new Listener() {

        @Override
		public void handleEvent(Event event) {
            setErrorMessage(null);
            setPageComplete(true);
            getWizard().getContainer()
                    .updateButtons();
        }
        };
        
        withdrawalDateField.addModifyListener(listener);
        
        setControl(container);
        // Called once with a null event, which the handler ignores, so the page becomes complete
        // as soon as it is built; any exception is printed.
        try{
        listener.handleEvent(null);
        }
        catch(Exception e){
        e.printStackTrace();
        }
    }
    
    @Override
    public void dispose() {
        // The listener is null if createControl never ran, in which case the field does not exist
        // either.
        if (listener != null) {
            this.withdrawalDateField.removeModifyListener(listener);
        }
        super.dispose();
    }
    

}
