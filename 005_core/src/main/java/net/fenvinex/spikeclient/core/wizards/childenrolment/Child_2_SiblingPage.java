/*
 * Builds the sibling page, which has a tickbox and a list of children who have at least one
 * registration, fetched through the web-service client. When the tickbox is ticked, a child must
 * be picked from the now-enabled list, and the wizard then moves to the summary page. When it is
 * unticked, the list is disabled and the next page is an adult selection page built on first
 * demand. The client hands new children lists to a callback, which refilters them on the display
 * thread through SiblingViewerUpdater. dispose detaches the field listeners and removes that
 * callback from the client.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanTickboxEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.FilteredListEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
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

class Child_2_SiblingPage extends WizardPage {

	BooleanTickboxEditInternalField useSiblingField;
	FilteredListEditInternalField siblingChildrenField;
	/**
	 * Built by getNextPage on first use and returned unchanged on every later call.
	 */
	Child_3_AdultSelectionPage childAdultAssociationPage = null;
	Listener listener;
	/**
	 * Handed to the client with the children request and removed from it again in dispose.
	 */
	TOListChangeListener<List<SimpleChildTOImpl>> childrenListListener = null;

	/**
	 * Adds a heading label spanning horizontalSpan columns that fills the row width and takes the
	 * composite's background colour.
	 */
	public void createSubSection(Composite composite, String sectionName,
			Font subSectionFont, Color subSectionTextColour, int horizontalSpan) {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		// sub-heading
		Label label = new Label(composite, SWT.NONE);
		label.setText(sectionName);
		label.setFont(subSectionFont);
		label.setForeground(subSectionTextColour); // Colour particular to
													// editable
		label.setBackground(composite.getBackground());
		label.setLayoutData(gridData);
	}

	public Child_2_SiblingPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	public Child_2_SiblingPage(String pageName) {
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
		final Color labelTextColour = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_FOREGROUND);
		final Font subSectionFont = JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT);
		final Color subSectionTextColour = Display.getDefault()
				.getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		final int labelIndentAmount = 10;
		final int labelAlignment = SWT.BEGINNING;

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Create fields.edit.EditInternalFactory
		EditInternalFieldFactory fieldFactory = new EditInternalFieldFactory(
				composite, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, subSectionFont, subSectionTextColour, layout);

		useSiblingField = fieldFactory
				.createBooleanTickboxEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.useSibling"));

		IStructuredContentProvider siblingChildrenCP = new TOListContentProvider();
		LabelProvider provider = new ChildrenTOLabelProvider();

		// containing only registered children
		List<SimpleChildTO> registreredChildren
			= null; // data 

		try {
			childrenListListener = new TOListChangeListener<List<SimpleChildTOImpl>>() {
				public void tOListHasChanged(List<SimpleChildTOImpl> newChildrenList) {
					// SWT widgets may only be touched on the display thread, so syncExec runs the
					// refilter there and blocks the calling thread until it finishes.
					Display.getDefault().syncExec(new SiblingViewerUpdater(
									Child_2_SiblingPage.this, newChildrenList));
				}
			};
			
			List<SimpleChildTOImpl> childrento = Activator.getDefault().getClient()
					.getChildrenList(childrenListListener);

			List<ChildRegistrationTO> regList = Activator.getDefault().getClient().getChildRegistrationsList();
			registreredChildren = new ArrayList<SimpleChildTO>();
			// A child is kept when any registration is of that child. Continuing the outer loop
			// adds it once even if several registrations match.
			filtering:
			for (SimpleChildTO childto : childrento) {
				// Each child is compared with every registration's child id, so the cost grows
				// with children times registrations.
				for(ChildRegistrationTO reg : regList){
					if (reg.getChildId().equals(childto.getId())) {
						registreredChildren.add(childto);
						continue filtering;
					}
				}
			}
		} catch (CoreException e1) {
			StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.error"), e1);
			getWizard().performCancel();
		} 

		siblingChildrenField = fieldFactory
				.createFilteredListEditInternalField(
						Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.siblingChild"),
						siblingChildrenCP, // Content Provider
						provider, // Label Provider
						registreredChildren // data
						);

		listener = new Listener() {

			public void handleEvent(Event event) {
				// Every event first assumes the page is valid; only a ticked box with no selection
				// makes it incomplete again.
				setErrorMessage(null);
				setPageComplete(true);
				if (useSiblingField.getData()) {
					siblingChildrenField.setEnabled(true);
					// getData is null while no child is selected in the list.
					if (siblingChildrenField.getData() == null) {
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.siblingChild.check"));
						setPageComplete(false);
						return;
					}
				} else {
					siblingChildrenField.setEnabled(false);
				}
				// Only real field events notify the wizard; the initial null call below does not.
				if (event != null) {
					// Must be an update, so fire change of extant page
					ChildEnrolmentWizard wizard = (ChildEnrolmentWizard) getWizard();
					wizard.fireWizardHasChanged();
				}
			}
		};

		useSiblingField.addModifyListener(listener);
		siblingChildrenField.addModifyListener(listener);

		setControl(composite);
		setPageComplete(false);
		// Sets the initial state with no event. With the tickbox unticked, this disables the list
		// and marks the page complete, overriding the false set just above, without notifying the
		// wizard.
		listener.handleEvent(null); // handle page-up
	}

	@Override
	public IWizardPage getNextPage() {
		// The summary page is looked up by its class name, so it must be registered in the wizard
		// under that name.
		if (useSiblingField.getData()) {
			return getWizard().getPage(
					Child_8_SummaryPage.class.getName());
		} else {
			if (childAdultAssociationPage == null) {
				childAdultAssociationPage = new Child_3_AdultSelectionPage(
						Child_3_AdultSelectionPage.class.getName());
				childAdultAssociationPage
						.setTitle(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.adultsSelection.title"));
				childAdultAssociationPage
						.setDescription(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.adultsSelection.desc"));
				// The new page is not created by the wizard itself, so it needs the wizard set by
				// hand to reach the wizard's other pages.
				childAdultAssociationPage.setWizard(getWizard());
			}
			return childAdultAssociationPage;
		}
	}

	@Override
	public void dispose() {
		if (listener != null) {
			useSiblingField.removeModifyListener(listener);
			siblingChildrenField.removeModifyListener(listener);
		}
		if (childrenListListener != null) {
			Activator.getDefault().getClient().removeChildrenListChangeListener(childrenListListener);
		}
		super.dispose();
	}
}
