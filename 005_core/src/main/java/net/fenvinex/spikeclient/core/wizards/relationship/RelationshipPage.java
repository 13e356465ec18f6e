/*
 * Wizard page collecting a relationship's attributes: a type combo filled from the client's
 * relationship type list, tickboxes for collection authority, emergency contact, guardian and
 * access restriction, and two indented sub-fields, a priority spinner and an access details text
 * box. A single listener attached to all seven fields enables each sub-field only while its
 * tickbox is ticked. The same listener marks the page complete only when a relationship type is
 * selected. The listener is not run at creation, so the page stays incomplete and the sub-fields
 * keep their initial enablement until the first modify event; dispose detaches it.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import net.fenvinex.common.ui.editinternalfield.BooleanTickboxEditInternalField;
import net.fenvinex.common.ui.editinternalfield.ComboEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.NumberSpinnerEditInternalField;
import net.fenvinex.common.ui.editinternalfield.TextBoxEditInternalField;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.providers.RelationshipTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredContentProvider;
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

class RelationshipPage extends WizardPage {

	/**
	 * Its getData being null is the only condition under which the listener leaves the page
	 * incomplete.
	 */
	ComboEditInternalField relationshipField;

	BooleanTickboxEditInternalField collectionAuthorityField;

	BooleanTickboxEditInternalField emergencyContactField;

	NumberSpinnerEditInternalField contactPriorityField;

	BooleanTickboxEditInternalField guardianField;

	TextBoxEditInternalField accessDetailsField;

	BooleanTickboxEditInternalField hasAccessRestrictionField;

	/**
	 * Non-null only after createControl, which dispose uses to decide whether the fields exist to
	 * detach from.
	 */
	Listener listener;

	public void createSubSection(Composite composite, String sectionName,
			Font subSectionFont, Color subSectionTextColour, int horizontalSpan) {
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

	public RelationshipPage(String pageName, String title,
			ImageDescriptor titleImage) {
		// The page starts incomplete until the listener sees a chosen relationship type.
		super(pageName, title, titleImage);

		setPageComplete(false);
	}

	public RelationshipPage(String pageName) {
		super(pageName);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite parentComposite = parent;
		Composite composite = new Composite(parentComposite, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Font subSectionFont = JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT);
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);
		Color subSectionTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);
		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;
		GridLayout layout;
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
				composite, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, subSectionFont, subSectionTextColour, layout);
		// Labels from this factory are indented by 60 instead of 10, marking the spinner and text
		// box as belonging to the tickbox above them.
		EditInternalFieldFactory subfieldFactory = new EditInternalFieldFactory(
				composite, labelIndentAmount + 50, labelAlignment, labelFont,
				labelTextColour, subSectionFont, subSectionTextColour, layout);

		IStructuredContentProvider relationshipCP = new TOListContentProvider();
		RelationshipTOLabelProvider provider = new RelationshipTOLabelProvider();

		relationshipField = fieldFactory
				.createComboEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.relationship.relationship"),
						relationshipCP,
						provider,
						Activator.getDefault().getClient()
								.getRelationshipTypeList());

		// The type list is fetched from the client twice: once passed to the factory and again
		// here as the combo's input.
		relationshipField
				.setInput(Activator.getDefault().getClient()
						.getRelationshipTypeList());

		collectionAuthorityField = fieldFactory
				.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.collectionAuthority"));

		emergencyContactField = fieldFactory
				.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.emergencyContact"));
		contactPriorityField = subfieldFactory
				.createNumberSpinnerEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.contactPriority"));
		// Contact priority is limited to the range 1 to 20.
		contactPriorityField.setMinimum(1);
		contactPriorityField.setMaximum(20);

		guardianField = fieldFactory.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.guardian"));

		hasAccessRestrictionField = fieldFactory
				.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.accessRestriction"));
		accessDetailsField = subfieldFactory
				.createTextBoxEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.relationship.accessDetails"),
						4);

		listener = new Listener() {
			public void handleEvent(Event event) {

				// Each run resets to complete with no error, then recomputes the enablement and
				// the type check from the current field values.
				RelationshipPage.this.setErrorMessage(null);
				RelationshipPage.this.setPageComplete(true);

				// getData returns a Boolean that may be null, and null counts as unticked; only
				// enablement changes, so text already typed stays in the details box while it is
				// disabled.
				if (RelationshipPage.this.hasAccessRestrictionField.getData() != null
						&& RelationshipPage.this.hasAccessRestrictionField
								.getData() == true) {
					RelationshipPage.this.accessDetailsField.getEditControl()
							.setEnabled(true);
				} else {
					RelationshipPage.this.accessDetailsField.getEditControl()
							.setEnabled(false);
				}

				// Example: ticking emergency contact enables the priority spinner, and unticking
				// it disables the spinner again.
				if (RelationshipPage.this.emergencyContactField.getData() != null
						&& RelationshipPage.this.emergencyContactField
								.getData()) {
					RelationshipPage.this.contactPriorityField.getEditControl()
							.setEnabled(true);
				} else {
					RelationshipPage.this.contactPriorityField.getEditControl()
							.setEnabled(false);
				}

				// A missing type makes the page incomplete, refreshes the buttons and shows the
				// error; the return skips the second updateButtons below.
				if (RelationshipPage.this.relationshipField.getData() == null) {
					RelationshipPage.this.setPageComplete(false);
					RelationshipPage.this.getWizard().getContainer()
							.updateButtons();
					RelationshipPage.this
							.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.errors.notrelationship"));
					return;
				}

				RelationshipPage.this.getWizard().getContainer().updateButtons();
			}
		};

		relationshipField.addModifyListener(listener);
		collectionAuthorityField.addModifyListener(listener);
		emergencyContactField.addModifyListener(listener);
		contactPriorityField.addModifyListener(listener);
		guardianField.addModifyListener(listener);
		accessDetailsField.addModifyListener(listener);
		hasAccessRestrictionField.addModifyListener(listener);

		// Set the composite in the page
		setControl(composite);
		// Completeness is forced false again after setControl, and the listener is not invoked
		// here.
		setPageComplete(false);

	}

	/**
	 * The guard skips detaching when createControl never ran and the fields are still null.
	 */
	public void dispose() {
		if (listener != null) {
			relationshipField.removeModifyListener(listener);
			collectionAuthorityField.removeModifyListener(listener);
			emergencyContactField.removeModifyListener(listener);
			contactPriorityField.removeModifyListener(listener);
			guardianField.removeModifyListener(listener);
			accessDetailsField.removeModifyListener(listener);
			hasAccessRestrictionField.removeModifyListener(listener);
		}
		super.dispose();
	}

}
