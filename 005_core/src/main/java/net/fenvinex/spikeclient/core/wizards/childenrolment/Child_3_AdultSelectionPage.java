package net.fenvinex.spikeclient.core.wizards.childenrolment;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.FilteredListEditInternalField;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.AdultsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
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
 * Wizard page where the user chooses how an adult joins the enrolment: a new adult, an existing
 * person picked from the server's list, or no adult. The choice decides which page getNextPage
 * returns.
 */
class Child_3_AdultSelectionPage extends WizardPage {

	boolean hasBeenCreated = false;
	/**
	 * The next pages are built on first request in getNextPage and then kept, so going back and
	 * forward reuses the same page and the values already entered on it.
	 */
	Child_4_AdultPersonalDetailsPage adultPersonalPage = null;
	Child_5_AdultRelationshipPage adultRelationShipPage = null;

	BooleanRadioEditInternalField newAdultOption;
	BooleanRadioEditInternalField useExistingAdult;
	FilteredListEditInternalField adultSelectionField;
	BooleanRadioEditInternalField noneAdult;

	// listeners to watch for changes in the list of people with the webserive
	// client
	TOListChangeListener<List<SimplePersonTOImpl>> peopleListListener = null;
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
	 * The page starts incomplete so the wizard keeps Next and Finish disabled until the field
	 * listener has validated it.
	 */
	public Child_3_AdultSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		// we are not complete yet
		setPageComplete(false);
	}

	public Child_3_AdultSelectionPage(String pageName) {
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

		// create the edit controls
		newAdultOption = fieldFactory
				.createBooleanRadioHeaderEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.newAdult"),
						false);
		useExistingAdult = fieldFactory
				.createBooleanRadioHeaderEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.useExisting"),
						false);

		// build a list of people for known adults selection
		IStructuredContentProvider adultsContentProvider = new TOListContentProvider();
		AdultsTOLabelProvider labelProvider = new AdultsTOLabelProvider();

		// we need to listen for changes to the TO list coming from the server
		peopleListListener = new TOListChangeListener<List<SimplePersonTOImpl>>() {

			@Override
			// we need to update the viewer to show right content
			public void tOListHasChanged(List<SimplePersonTOImpl> newPeopleList) {
				Display.getDefault().syncExec(
						new UpdateViewer(
								Child_3_AdultSelectionPage.this,
								newPeopleList));

			}

		};

		// we need a filter to only display the people that can be associated as
		// adults
		List<SimplePersonTOImpl> peopleList = null;
		List<SimplePersonTOImpl> listOfAssociatablePeople = null;
		// If the server calls fail, the error is reported and the wizard is cancelled, but the
		// list field below is still created with whatever was fetched.
		try {
			// Passing the listener both fetches the current list and registers for later changes.
			// It is unregistered in dispose.
			peopleList = Activator.getDefault().getClient().getPeopleList(
					peopleListListener);
			List<Long> listOfAssociatablePeopleID = Activator.getDefault()
					.getClient().getAssociatablePeople();
			listOfAssociatablePeople = Activator.getDefault().getClient()
					.getAssociatablePeople(listOfAssociatablePeopleID,
							peopleList);
		} catch (CoreException e) {
			StatusUtil.handleException(null, e);
			getWizard().performCancel();
		}

		adultSelectionField = fieldFactory
				.createFilteredListEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.existingAdultSelection"),
						adultsContentProvider, (LabelProvider) (Object) labelProvider,
						listOfAssociatablePeople);

		// Of the three options, only this one is created with true.
		noneAdult = fieldFactory.createBooleanRadioHeaderEditInternalField(
				Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.none"),
				true);

		// create the listener that will watch all of the fields for changes
		listener = new Listener() {

			// Every change revalidates the whole page. It is marked complete first, and each
			// failing check then sets its own message and clears completeness. Only the
			// existing-adult choice can leave the page incomplete.
			@Override
			public void handleEvent(Event event) {

				// we remove the error message
				setErrorMessage(null);

				setPageComplete(true);

				// if we are using an existing adult the id field should be
				// valid
				if (useExistingAdult.getData()) {
					// show the control
					adultSelectionField.showControls();
					// if there isn't an id selected then do not complete
					if (adultSelectionField.getData() == null) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.existingAdultSelection.check"));
						setPageComplete(false);
					}
				} else {
					// we should hide the combo
					adultSelectionField.hide();
				}

				// check that the person has not already been selected as an
				// adult on this wizard
				if (useExistingAdult.getData()
						&& checkAdultHasAlreadyBeenSelected()) {
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.existingAdultSelection.check.alreadyadded"));
					setPageComplete(false);

				}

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
		newAdultOption.addModifyListener(listener);
		// The listener is attached to all four fields, so the list is shown or hidden whenever any
		// of the options changes.
		useExistingAdult.addModifyListener(listener);
		noneAdult.addModifyListener(listener);
		adultSelectionField.addModifyListener(listener);

		// set the page content
		setControl(composite);
		// we are not complete yet
		setPageComplete(false);
		// call the page changed listener to sort out the initial state and
		// buttons
		listener.handleEvent(null);

		// Set last, after the listeners are attached and the initial call with a null event has
		// set the error message, the list visibility and the buttons without firing model events.
		hasBeenCreated = true;
	}

	@Override
	public void dispose() {
		// The listener is assigned only after all four fields exist, so a non-null listener means
		// they can all be unhooked.
		if (listener != null) {
			// remove the listeners
			newAdultOption.removeModifyListener(listener);
			useExistingAdult.removeModifyListener(listener);
			noneAdult.removeModifyListener(listener);
			adultSelectionField.removeModifyListener(listener);
		}

		// Stops the client calling back into this page once it is gone.
		if (peopleListListener != null) {
			// remove the people list change listener
			Activator.getDefault().getClient().removePeopleListChangeListener(
					peopleListListener);
		}

		super.dispose();
	}

	@Override
	public IWizardPage getNextPage() {

		// if the fields are not created yet return null
		if (useExistingAdult == null) {
			return null;
		}

		// if use existing adult radio button is set then we go to the relationship page
		if (useExistingAdult.getData()) {
			// now we can return the page
			if (adultRelationShipPage == null) {
				adultRelationShipPage = new Child_5_AdultRelationshipPage(
						Child_5_AdultRelationshipPage.class.getName());
				adultRelationShipPage
						.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.relationship.title"));
				adultRelationShipPage
						.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.relationship.desc"));
				// set the wizard for the page
				adultRelationShipPage.setWizard(getWizard());
			}
			return adultRelationShipPage;
		}

		// if using a new adult we go to the adult details page
		if (newAdultOption.getData()) {
			// now we can return the page
			if (adultPersonalPage == null) {
				adultPersonalPage = new Child_4_AdultPersonalDetailsPage(
						Child_4_AdultPersonalDetailsPage.class.getName());
				adultPersonalPage
						.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.adultsDetails.title"));
				adultPersonalPage
						.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.adultsDetails.desc"));
				// set the wizard for the page
				adultPersonalPage.setWizard(getWizard());
			}
			return adultPersonalPage;
		}

		// if we have no adults we go straight to the Account selection page
		if (noneAdult.getData()) {
			// Relies on the account selection page being registered in the wizard under its class
			// name.
			return getWizard().getPage(
					Child_6_AccountSelectionPage.class.getName());
		}
		// Used when none of the three options is set.
		return super.getNextPage();
	}

	/**
	 * Check that the selected adult hasn't already been selected on another
	 * adult selection page.
	 */
	public boolean checkAdultHasAlreadyBeenSelected() {

		// walk the chain of pages from the first page
		IWizardPage currentPage = getWizard().getPages()[0];

		// Follows getNextPage from the first page and stops at null or at the first page that
		// cannot advance. Only selections on the path the user can currently take are compared.
		while (currentPage != null && currentPage.canFlipToNextPage()) {
			// skip this page
			if (currentPage != this) {
				// check the type
				if (currentPage instanceof Child_3_AdultSelectionPage) {
					Child_3_AdultSelectionPage adultSelectionPage = (Child_3_AdultSelectionPage) currentPage;
					// Pages set to a new adult or to none are ignored.
					if (adultSelectionPage.useExistingAdult.getData()) {
						// now check if the control is created
						if (adultSelectionPage.adultSelectionField != null
								&& adultSelectionPage.adultSelectionField
										.getData() != null) {
							// Selections are compared with equals, not by identity.
							if (adultSelectionPage.adultSelectionField.getData()
									.equals(adultSelectionField.getData())) {
								return true;
							}
						}
					}
				}
			}
			currentPage = currentPage.getNextPage();
		}
		return false;
	}

}
