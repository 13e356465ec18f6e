/*
 * Lets the user choose between adding a new adult and linking an existing one to the child open in
 * the active editor. createControl loads the associable people from the web-service client and
 * registers a change listener whose updates are applied on the UI thread through UpdateViewer. It
 * also keeps the child's existing relationships for a duplicate check. One listener on both radios
 * and on the list revalidates the page. getNextPage sends the wizard to the relationship page only
 * on the existing-adult route, and dispose detaches the listener and unregisters from the client.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.FilteredListEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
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
import org.eclipse.ui.IEditorPart;

class AdultSelectionPage extends WizardPage {
	AdultPersonalDetailsPage adultPersonalPage = null;
	RelationshipPage adultRelationShipPage = null;
	BooleanRadioEditInternalField newAdultOption;
	BooleanRadioEditInternalField useExistingAdult;
	FilteredListEditInternalField adultSelectionField;
	/**
	 * Registered with the client by getPeopleList and removed again in dispose; each change
	 * notification re-filters the list on the UI thread.
	 */
	TOListChangeListener<List<SimplePersonTOImpl>> peopleListListener = null;
	Listener listener;
	/**
	 * The child and its relationships, taken from the active editor. It stays null when there is
	 * no editor or no adapter, and then the already-added check is skipped.
	 */
	ChildPlusTO childplusto = null;
	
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

	public AdultSelectionPage(String pageName_p, String title_p, ImageDescriptor titleImage_p) {
		super(pageName_p, title_p, titleImage_p);
		setPageComplete(false);
	}

	public AdultSelectionPage(String pageName_p) {
		super(pageName_p);
		setPageComplete(false);
	}

	public void createControl(Composite parent_p) {
		
		// Reads the workbench field of the owning wizard, so the wizard's init must have run
		// before this control is created.
		if ((getWizard() instanceof AdultNewRelationshipWizard)) {
			IEditorPart activeEditor = ((AdultNewRelationshipWizard)getWizard()).workbench.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			if (activeEditor != null) {
				this.childplusto = ((ChildPlusTO) (activeEditor.getAdapter(ChildPlusTO.class)));
			}
		}
		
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

		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(composite, labelIndentAmount, labelAlignment, labelFont, labelTextColour, subSectionFont, subSectionTextColour, layout);

		newAdultOption = fieldFactory.createBooleanRadioHeaderEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.newAdult"), false);
		useExistingAdult = fieldFactory.createBooleanRadioHeaderEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.useExisting"), false);
		IStructuredContentProvider adultsCP = new TOListContentProvider();
		AdultsTOLabelProvider provider = new AdultsTOLabelProvider();
		peopleListListener = new TOListChangeListener<List<SimplePersonTOImpl>>() {
			public void tOListHasChanged(final List<SimplePersonTOImpl> newPeopleList_p) {
				// syncExec blocks the notifying thread until UpdateViewer has replaced the list
				// input on the display thread, since SWT widgets may only be touched there.
				Display.getDefault().syncExec(new UpdateViewer(AdultSelectionPage.this, newPeopleList_p));
			}
		};
		List<SimplePersonTOImpl> peopleto = null;
		List<SimplePersonTOImpl> listOfAssociatablePeople = null;
		try {
			// All people are fetched first and then narrowed to the ids the client reports as
			// associable; only the filtered list is shown.
			peopleto = Activator.getDefault().getClient().getPeopleList(peopleListListener);
			List<Long> listOfAssociatablePeopleID = Activator.getDefault().getClient().getAssociatablePeople();
			listOfAssociatablePeople = Activator.getDefault().getClient().getAssociatablePeople(listOfAssociatablePeopleID, peopleto);
		} catch (CoreException e1) {
			StatusUtil.handleException(null, e1);
			getWizard().performCancel();
		}
		adultSelectionField = fieldFactory.createFilteredListEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.existingAdultSelection"), adultsCP, (LabelProvider) (Object) provider, listOfAssociatablePeople);

		listener = new Listener() {
			public void handleEvent(Event event) {
				// Each event resets the page to complete with no error, then one branch may mark
				// it incomplete. The existing-adult radio is tested before the new-adult one.
				setErrorMessage(null);
				setPageComplete(true);

				if (useExistingAdult.getData()) {
					adultSelectionField.setEnabled(true);
					if (adultSelectionField.getData() == null) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.existingAdultSelection.check"));
						setPageComplete(false);
					}else{
						if(childplusto != null){
							// Rejects an adult already linked to this child by comparing person
							// ids. For example, selecting the person with id 7 while a
							// relationship with personId 7 exists leaves the page incomplete. The
							// loop does not stop at a match, which only sets the same message
							// again.
							for (ChildRelationshipPlusTO relationship: childplusto.getChildRelationships()){
								if (relationship.getChildRelationshipTO().getPersonId().equals(((SimplePersonTO)adultSelectionField.getData()).getId())){
									setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.existingAdultSelection.check.alreadyadded"));
									setPageComplete(false);
								}
							}
						}
					}
				} else if (newAdultOption.getData()) {
					// The new-adult route always leaves this page incomplete with a fixed message,
					// so it cannot lead to finishing.
					adultSelectionField.setEnabled(false);
					setErrorMessage("Feature not available yet. Can't create child from there.");
					setPageComplete(false);
				} else {
					// With neither radio chosen, the list is disabled and a selection prompt is
					// shown.
					adultSelectionField.setEnabled(false);
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.adultSelection.selection.error"));
					setPageComplete(false);
				}
				getWizard().getContainer().updateButtons();
			}
		};

		newAdultOption.addModifyListener(listener);
		useExistingAdult.addModifyListener(listener);
		adultSelectionField.addModifyListener(listener);


		setControl(composite);
		setPageComplete(false);
		try {
			// A null event runs the checks once so the initial state is applied. With both radios
			// off, the list starts disabled and the selection message is shown. Any exception is
			// only printed.
			listener.handleEvent(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void dispose(){
		// listener is null if createControl never ran, in which case the fields were never
		// created.
		if(listener != null){
			newAdultOption.removeModifyListener(listener);
			useExistingAdult.removeModifyListener(listener);
			adultSelectionField.removeModifyListener(listener);
		}
		// Unregistering stops later people-list changes from scheduling UpdateViewer runs against
		// this page.
		if(peopleListListener != null){
			Activator.getDefault().getClient().removePeopleListChangeListener(peopleListListener);
		}
		super.dispose();
	}
	
	@Override
	public IWizardPage getNextPage(){
		// Before createControl the radios do not exist, so no next page is offered.
		if(useExistingAdult == null){
			return null;
		}
		if(useExistingAdult.getData()){
			return ((AdultNewRelationshipWizard) getWizard()).relationshipPage;
		}else{
			// Both the new-adult case and the no-choice case give no next page, so the
			// personal-details page is never reached through Next.
			if(newAdultOption.getData()){
				return null;
			}else{
				return null;
			}
		}
	}
}
