/*
 * Wizard page where the user chooses between a new child and an existing one, and picks the
 * existing child from a filtered list. createControl reads the person from the active editor when
 * the wizard is a ChildNewRelationshipWizard. It then fetches the children list from the client,
 * registering a change listener, and narrows that list to the children offered for selection. One
 * shared Listener re-validates the page on every modify event of the two radio fields and the
 * list, setting the error message, completeness and wizard buttons. getNextPage moves on to the
 * wizard's relationshipPage only for an existing child, and dispose unregisters both listeners.
 */
package net.fenvinex.spikeclient.core.wizards.relationship;

import java.util.Iterator;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanRadioEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.FilteredListEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.TOListChangeListener;
import net.fenvinex.spikeclient.webservices.providers.ChildrenTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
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
import org.eclipse.ui.IEditorPart;

class ChildSelectionPage extends WizardPage {

	ChildPersonalDetailsPage childPersonalPage = null;

	RelationshipPage childRelationshipPage = null;

	BooleanRadioEditInternalField newChildOption, useExistingChild;

	FilteredListEditInternalField childSelectionField;

	/**
	 * Kept in a field so dispose can unregister the same instance that getChildrenList registered
	 * with the client.
	 */
	TOListChangeListener<List<SimpleChildTOImpl>> childrenListListener = null;

	/**
	 * Non-null only once createControl has run; dispose relies on that before detaching it from
	 * the three fields.
	 */
	Listener listener;

	/**
	 * Stays null when the wizard is another type or no editor is active; the already-added check
	 * is then skipped.
	 */
	PersonPlusTO personplusto = null;

	/**
	 * Adds a label in the given font and colour that spans horizontalSpan grid columns and fills
	 * the available width.
	 */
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

	public ChildSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		// The page starts incomplete so the wizard cannot advance until the listener has validated
		// a choice.
		setPageComplete(false);
	}

	public ChildSelectionPage(String pageName) {
		super(pageName);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {

		if (this.getWizard() instanceof ChildNewRelationshipWizard) {
			IEditorPart activeEditor = ((ChildNewRelationshipWizard) this
					.getWizard()).workbench.getActiveWorkbenchWindow()
					.getActivePage().getActiveEditor();
			// Only the editor being null is checked here; getAdapter's result is cast and stored
			// as is.
			if (activeEditor != null) {
				personplusto = (PersonPlusTO) activeEditor
						.getAdapter(PersonPlusTO.class);
			}
		}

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

		// Both radios start unselected, so the initial validation run below reports the selection
		// error.
		newChildOption = fieldFactory
				.createBooleanRadioHeaderEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.childSelection.newChild"),
						false);

		useExistingChild = fieldFactory
				.createBooleanRadioHeaderEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.childSelection.useExisting"),
						false);

		IStructuredContentProvider childrenCP = new TOListContentProvider();
		ChildrenTOLabelProvider provider = new ChildrenTOLabelProvider();

		// syncExec blocks the calling thread until UpdateViewer has run on the display thread with
		// the new list.
		childrenListListener = new TOListChangeListener<List<SimpleChildTOImpl>>() {

			@Override
			public void tOListHasChanged(List<SimpleChildTOImpl> newChildrenList) {
				// Refresh the selection list; this listener is removed in
				// dispose

				Display.getDefault().syncExec(
						new UpdateViewer(ChildSelectionPage.this,
								newChildrenList));

			}

		};

		List<SimpleChildTOImpl> childrento = null;
		List<SimpleChildTOImpl> listOfAssociatableChildren = null;
		// The full list is fetched first, registering the listener, then the associatable IDs;
		// both are handed to the client to get the children offered in the selection field.
		try {
			childrento = Activator.getDefault().getClient()
					.getChildrenList(childrenListListener);
			List<Long> listOfAssociatableChildrenID = Activator.getDefault()
					.getClient().getAssociatableChildren();
			listOfAssociatableChildren = Activator
					.getDefault()
					.getClient()
					.getAssociatableChildren(listOfAssociatableChildrenID,
							childrento);
		} catch (CoreException e1) {
			// After cancelling, construction still continues, and listOfAssociatableChildren stays
			// null as the selection field's input.
			StatusUtil.handleException(null, e1);
			this.getWizard().performCancel();
		}

		childSelectionField = fieldFactory
				.createFilteredListEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.childSelection.existingChildrenSelection"),
						childrenCP, provider, listOfAssociatableChildren);

		// Each run starts from complete with no error and then downgrades, and the existing-child
		// option is checked before the new-child one.
		listener = new Listener() {
			public void handleEvent(Event event) {

				ChildSelectionPage.this.setErrorMessage(null);
				ChildSelectionPage.this.setPageComplete(true);

				if (ChildSelectionPage.this.useExistingChild.getData()) {
					ChildSelectionPage.this.childSelectionField
							.setEnabled(true);
					if (ChildSelectionPage.this.childSelectionField.getData() == null) {
						ChildSelectionPage.this
								.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.childSelection.existingChildrenSelection.check"));
						ChildSelectionPage.this.setPageComplete(false);
					} else {
						if (ChildSelectionPage.this.personplusto != null) {
							Iterator<ChildRelationshipTO> iterator = ChildSelectionPage.this.personplusto
									.getChildRelationships().iterator();
							while (iterator.hasNext()) {
								ChildRelationshipTO relationship = iterator
										.next();
								// Example: a selected child with id 7, and a relationship of
								// personplusto whose childId is 7, give the already-added error
								// and an incomplete page; the loop does not stop at the first
								// match.
								if (relationship
										.getChildId()
										.equals(((SimpleChildTO) ChildSelectionPage.this.childSelectionField
												.getData()).getId())) {
									ChildSelectionPage.this
											.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.childSelection.existingChildrenSelection.check.alreadyadded"));
									ChildSelectionPage.this.setPageComplete(false);
								}
							}
						}
					}
				} else {
					// The new-child path disables the list and always blocks the page with a fixed
					// message.
					if (ChildSelectionPage.this.newChildOption.getData()) {
						ChildSelectionPage.this.childSelectionField
								.setEnabled(false);
						ChildSelectionPage.this
								.setErrorMessage("Feature not available yet. Can't create child from there.");
						ChildSelectionPage.this.setPageComplete(false);
					} else {
						ChildSelectionPage.this.childSelectionField
								.setEnabled(false);
						ChildSelectionPage.this
								.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.relationship.childSelection.selection.error"));
						ChildSelectionPage.this.setPageComplete(false);
					}
				}

				// Needed so Next/Finish reflect the completeness just computed, since
				// setPageComplete alone is applied before this refresh.
				ChildSelectionPage.this.getWizard().getContainer()
						.updateButtons();
			}
		};

		newChildOption.addModifyListener(listener);
		useExistingChild.addModifyListener(listener);
		childSelectionField.addModifyListener(listener);

		// Set the composite in the page
		setControl(composite);
		setPageComplete(false);
		try {
			// A null event is passed because the handler never reads it; this sets the initial
			// error and enablement, and any exception is printed and swallowed so page creation
			// still finishes.
			listener.handleEvent(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * If createControl never ran, listener and childrenListListener are null and the fields were
	 * never built, so both guards skip the removal.
	 */
	public void dispose() {
		if (listener != null) {
			newChildOption.removeModifyListener(listener);
			useExistingChild.removeModifyListener(listener);
			childSelectionField.removeModifyListener(listener);
		}

		if (childrenListListener != null)
			Activator.getDefault().getClient()
					.removeChildrenListChangeListener(childrenListListener);
		super.dispose();
	}

	public IWizardPage getNextPage() {

		// Null means the controls have not been created yet, so there is no next page.
		if (useExistingChild == null)
			return null;

		// Only the existing-child path leads on; a new child or no choice returns null, meaning no
		// next page.
		if (useExistingChild.getData()) {
			return ((ChildNewRelationshipWizard) this.getWizard()).relationshipPage;
		} else if (newChildOption.getData()) {
			return null;
		}

		return null;

	}

}
