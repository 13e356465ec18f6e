package net.fenvinex.spikeclient.core.wizards.childenrolment;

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
 * Page to specify the description of the relationships between the new child and the adult previously selected.
 * It also provides ways to correct errors by allowing the list of previously associated adults be amended.
 *
 */
class Child_5_AdultRelationshipPage extends WizardPage
{
	/** the control for the relationship type (eg: mother) */
	ComboEditInternalField relationshipField;
	/** the control for the collection authority property */
	BooleanTickboxEditInternalField collectionAuthorityField;
	/** the control for the emergency contact property */
	BooleanTickboxEditInternalField emergencyContactField;
	/** the control for the contact priority property */
	NumberSpinnerEditInternalField contactPriorityField;
	/** the control for the guardian property */
	BooleanTickboxEditInternalField guardianField;
	/** the control for the access restriction description */
	TextBoxEditInternalField accessDetailsField;
	/** the control for the has access restriction property */
	BooleanTickboxEditInternalField hasAccessRestrictionField;

	/** reference to a page to change the previously associated adults */
	Child_3_AdultSelectionPage childAdultAssociationPage = null;

	/**
	 * Create a sub section
	 *
	 * @param composite Composite to add the sub-section
	 * @param sectionName Label to use for the section
	 * @param subSectionFont Font to use for the sub label
	 * @param subSectionTextColour Foreground colour to use for the sub label
	 * @param horizontalSpan Number of columns to span
	 */
	public void createSubSection(final Composite composite,
			final String sectionName,
			final Font subSectionFont,
			final Color subSectionTextColour,
			final int horizontalSpan)
	{
		final GridData gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;

		final Label label = new Label(composite, SWT.NONE);
		label.setText(sectionName);
		label.setFont(subSectionFont);
		label.setForeground(subSectionTextColour);
		label.setBackground(composite.getBackground());
		label.setLayoutData(gridData);
	}

	/**
	 * Page user interface elements constructor
	 *
	 * @param pageName Name for the page (name can be non-unique)
	 * @param title Title of the page
	 * @param titleImage Title image, null if none required
	 */
	public Child_5_AdultRelationshipPage(final String pageName,
			final String title,
			final ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
		// The page starts incomplete. The listener built in createControl decides when it becomes
		// complete.
		this.setPageComplete(false);
	}

	/**
	 * Page user interface elements constructor
	 *
	 * @param pageName Name for the page (name can be non-unique)
	 */
	public Child_5_AdultRelationshipPage(final String pageName)
	{
		// Same rule as the other constructor: the page stays incomplete until the listener has
		// checked the fields.
		super(pageName);
		this.setPageComplete(false);
	}

	/**
	 * Create the relationship details page
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 *
	 * @param parent Parent composite
	 */
	public void createControl(final Composite parent)
	{
		Composite parentComposite = parent;

		Composite composite = new Composite(parentComposite, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		// Top-level labels are indented 10 pixels. Dependent fields use the sub-field factory
		// below, indented 50 more (60 in total).
		int labelIndentAmount = 10;
		int labelAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
				composite,
				labelIndentAmount,
				labelAlignment,
				labelFont,
				labelTextColour,
				subSectionFont,
				subSectionTextColour,
				layout);

		EditInternalFieldFactory subfieldFactory;

		// factory for the indented fields that depend on a tick box

		subfieldFactory = new EditInternalFieldFactory(
				composite,
				labelIndentAmount + 50,
				labelAlignment,
				labelFont,
				labelTextColour,
				subSectionFont,
				subSectionTextColour,
				layout);

		IStructuredContentProvider relationshipCP = new TOListContentProvider();
		RelationshipTOLabelProvider provider = new RelationshipTOLabelProvider();

		// the relationship field - must be filled in by the user

		relationshipField =
			fieldFactory.createComboEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.relationship"),
				relationshipCP,
				provider,
				Activator.getDefault().getClient().getRelationshipTypeList());
		relationshipField.setInput(Activator.getDefault().getClient().getRelationshipTypeList());

		// collectionAuthority

		collectionAuthorityField =
			fieldFactory.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.collectionAuthority"));

		// emergencyContact

		emergencyContactField =
			fieldFactory.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.emergencyContact"));

		contactPriorityField =
			subfieldFactory.createNumberSpinnerEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.contactPriority"));
		// Contact priority is limited to the range 1 to 20.
		contactPriorityField.setMinimum(1);
		contactPriorityField.setMaximum(20);

		// guardian

		guardianField =
			fieldFactory.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.guardian"));

		// has access restrictions

		hasAccessRestrictionField =
			fieldFactory.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.accessRestriction"));

		// for access details

		accessDetailsField =
			subfieldFactory
				.createTextBoxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.relationship.accessDetails"), 4);

		// listener

		listener = new Listener()
		{
			public void handleEvent(Event event)
			{
				// Each pass clears the error and assumes the page is complete. Only the
				// relationship check below can set it back to incomplete.
				setErrorMessage(null);
				setPageComplete(true);

				// getData may return null for a tick box. Null is treated as unticked, which also
				// avoids unboxing null into a boolean.
				if (hasAccessRestrictionField.getData() != null && hasAccessRestrictionField.getData())
				{
					// Access details can only be edited while "has access restriction" is ticked.
					// Nothing here clears the text when the box is unticked.
					accessDetailsField.getEditControl().setEnabled(true);
				}
				else
				{
					accessDetailsField.getEditControl().setEnabled(false);
				}

				// Contact priority is only editable for an emergency contact, with the same
				// null-as-unticked rule.
				if (emergencyContactField.getData() != null && emergencyContactField.getData())
				{
					contactPriorityField.getEditControl().setEnabled(true);
				}
				else
				{
					contactPriorityField.getEditControl().setEnabled(false);
				}

				// check for valid relationship value

				if (relationshipField.getData() == null)
				{
					setPageComplete(false);
					// Refresh the buttons before returning so Next and Finish reflect the
					// incomplete state. The early return also skips the change notification below.
					getWizard().getContainer().updateButtons();

					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.relationship.relationship.error"));
					return;
				}

				// notify the wizard of user changes and refresh the buttons

				if (event != null)
				{
					((ChildEnrolmentWizard) getWizard()).fireWizardHasChanged();
				}

				getWizard().getContainer().updateButtons();
			}
		};

		// register the listener on every field

		relationshipField.addModifyListener(listener);
		collectionAuthorityField.addModifyListener(listener);
		emergencyContactField.addModifyListener(listener);
		contactPriorityField.addModifyListener(listener);
		guardianField.addModifyListener(listener);
		accessDetailsField.addModifyListener(listener);
		hasAccessRestrictionField.addModifyListener(listener);

		setControl(composite);
		// Reset the page to incomplete before the first pass. The listener sets it again from the
		// current field values.
		this.setPageComplete(false);

		// The first pass sets field enablement and shows the relationship error before any user
		// input. It uses getWizard().getContainer(), so the wizard and its container must already
		// be set when createControl runs.
		listener.handleEvent(null);
	}

	Listener listener;

	/**
	 * Remove the listeners when the page is disposed
	 *
	 */
	public void dispose()
	{
		// listener is null when createControl never ran. The fields are null then too, so they are
		// not touched.
		if (listener != null)
		{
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

	/**
	 * Go to the associated adult page
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 *
	 * @return Next page
	 */
	public IWizardPage getNextPage()
	{
		// the next page is the adult selection page, created on first use

		if (childAdultAssociationPage == null)
		{
			// This page is created on first use and reused afterwards, so it keeps its state when
			// the user comes back. Here it is only attached with setWizard.
			childAdultAssociationPage =
				new Child_3_AdultSelectionPage(Child_3_AdultSelectionPage.class.getName());
			childAdultAssociationPage.setTitle(Messages
				.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.adultsSelection.title"));
			childAdultAssociationPage.setDescription(Messages
				.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.adultsSelection.desc"));
			childAdultAssociationPage.setWizard(getWizard());
		}

		return childAdultAssociationPage;
	}
}
