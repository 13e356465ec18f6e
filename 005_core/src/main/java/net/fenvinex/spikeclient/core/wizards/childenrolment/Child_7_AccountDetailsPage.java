/*
 * Builds the account-details form in a two-column grid: a combo of adults taken from earlier
 * wizard pages, then the account name, addressee, address, email and an administration-unit combo
 * filled from the web service client. One modify listener is shared by every field. It checks the
 * name and administration unit, copies a picked adult's name into the name field, keeps the
 * addressee following the name until the user edits it, and tells the wizard that something
 * changed. A second listener, registered with the wizard, reloads the adult combo whenever the
 * adult pages change. dispose detaches both listeners.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.editinternalfield.ComboEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.StringSimpleEditInternalField;
import net.fenvinex.common.ui.editinternalfield.TextBoxEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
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
 * <p>
 * This class is the "Account Details" page of the Child enrolment Wizard<br>
 * It is intended to gather account details for an Child and related account in Spike NG.
 * </p>
 * <p>
 * <b>This class is NOT visible</b>
 * </p>
 * 
 * 
 */
class Child_7_AccountDetailsPage extends WizardPage {
	/**
	 * Added to the wizard's adultsPagesChangeListeners in createControl and removed in dispose; it
	 * stays null until createControl runs, which dispose checks for.
	 */
	AdultChangeListener adultChangeListener = null;
	ComboEditInternalField fillFromAdultCombo;
	StringSimpleEditInternalField nameField;
	StringSimpleEditInternalField addresseeField;
	ComboEditInternalField administrationUnitSelectionField;
	TextBoxEditInternalField addressField;
	StringSimpleEditInternalField emailField;
	Listener listener;
	/**
	 * Name value recorded at the last name-field edit; the addressee is overwritten only while it
	 * still equals this value.
	 */
	String previousname = null;
	/**
	 * Set only when the fill-from-adult combo yields a PersonTO; picking a SimplePersonTO leaves
	 * it unchanged.
	 */
	PersonTO adult;

	/**
	 * Adds a label spanning colspan grid columns that fills the spare width and takes the parent's
	 * background, so only its text and font stand out.
	 */
	public void createSubSection(Composite parent, String text, Font subSectionFont, Color subSectionTextColour,
			int colspan) {
		GridData subsectiongd = new GridData();
		subsectiongd.horizontalSpan = colspan;
		subsectiongd.grabExcessHorizontalSpace = true;
		subsectiongd.horizontalAlignment = GridData.FILL;
		Label subsectionlbl = new Label(parent, SWT.NONE);
		subsectionlbl.setText(text);
		subsectionlbl.setFont(subSectionFont);
		subsectionlbl.setForeground(subSectionTextColour);
		subsectionlbl.setBackground(parent.getBackground());
		subsectionlbl.setLayoutData(subsectiongd);
	}

	public Child_7_AccountDetailsPage(String pageName, String title, ImageDescriptor titleImage) {

		super(pageName, title, titleImage);
		// The page starts incomplete, so the wizard cannot move past it until the validation
		// listener marks it complete.
		setPageComplete(false);

	}

	public Child_7_AccountDetailsPage(String pageName) {
		super(pageName);
		setPageComplete(false);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createControl(Composite parent) {

		Composite rootContainer = parent;

		/*
		 * Configuring the container of the page
		 */
		Composite container = new Composite(rootContainer, SWT.NONE);
		GridData containergd = new GridData(GridData.FILL_BOTH);
		container.setLayoutData(containergd);

		// Font of subsections
		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

		// Font of other controls
		Font labelFont = container.getFont();

		// color of label
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);

		// Colour of subsection
		Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);

		// indent of label
		int labelIndentAmount = 10;

		// alignment of label
		int labelAlignment = SWT.BEGINNING;

		GridLayout grdlayout = new GridLayout();
		grdlayout.numColumns = 2;

		container.setLayout(grdlayout);

		/* Configuring the factory * */

		EditInternalFieldFactory factory = new EditInternalFieldFactory(container, labelIndentAmount, labelAlignment,
				labelFont, labelTextColour, subSectionFont, subSectionTextColour, grdlayout);

		/*
		 * Content provider for the adult list
		 */
		IStructuredContentProvider contentProviderAdults = new IStructuredContentProvider() {

			@SuppressWarnings("unchecked")
			@Override
			public Object[] getElements(Object inputElement) {
				// Elements come only from a List input, such as the ArrayList that
				// getSelectedAdults builds.
				if (inputElement instanceof List<?>) {
					return ((List<Object>) inputElement).toArray();

				}

				return null;
			}

			@Override
			public void dispose() {

			}

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			}
		};

		/*
		 * Label provider for adult objects
		 */
		LabelProvider labelProviderAdults = new LabelProvider() {

			@Override
			public String getText(Object element) {
				// Adults are shown as first names, a comma, then last name; for example "Jo" and
				// "Lee" give "Jo, Lee". Any other object falls back to toString.
				if (element instanceof PersonTO) {
					return ((PersonTO) element).getFirstNames() + ", " + ((PersonTO) element).getLastName();
				}
				else if (element instanceof SimplePersonTO) {
					return ((SimplePersonTO) element).getFirstNames() + ", " + ((SimplePersonTO) element).getLastName();
				}
				else {

					return element.toString();
				}
			}

		};

		/*
		 * Section accounts
		 */
		factory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.accounts.names"));

		/*
		 * Field using existing account to fill the data
		 */

		fillFromAdultCombo = factory.createComboEditInternalField(
				Messages.getString("net.fenvinex.spikeclient.core.accounts.adultSelection"), contentProviderAdults,
				labelProviderAdults, null);
		
		
		// Fills the combo from the adult pages as they are when this control is built; the
		// listener below keeps it current afterwards.
		fillFromAdultCombo.setInput(getSelectedAdults());

		/*
		 * Listens for changes in the adult pages
		 */
		adultChangeListener = new AdultChangeListener() {

			// Each change on the adult pages walks the pages again, so the combo lists only the
			// adults chosen at that moment.
			@Override
			public void hasChanged() {
				
				fillFromAdultCombo.setInput(getSelectedAdults());
			}
		};

		((ChildEnrolmentWizard) getWizard()).adultsPagesChangeListeners.add(adultChangeListener);

		/*
		 * Account name field
		 */
		nameField = factory.createStringSimpleEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.accounts.name"));

		/*
		 * Heading address
		 */
		factory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.accounts.contactDetails"));

		/*
		 * Addressee field
		 */
		addresseeField = factory.createStringSimpleEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.accounts.addressee"));

		/*
		 * Address field
		 */
		addressField = factory.createTextBoxEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.accounts.address"), 4);
		

		/*
		 * Email field
		 */
		emailField = factory.createStringSimpleEditInternalField(Messages
				.getString("net.fenvinex.spikeclient.core.accounts.email"));
		
		

		/*
		 * Section Care
		 */
		factory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.accounts.care"));
		
		
		/*
		 * Field for Administration unit (the <<services>>)
		 */
		
		IStructuredContentProvider adminUnitsContentProvider = new TOListContentProvider();
		
		AdministrationUnitsTOLabelProvider adminUnitsLabelProvider = new AdministrationUnitsTOLabelProvider();
		
		
		List<SimpleAdministrationUnitTOImpl> administrationUnitsto  = null;
		// The administration units are fetched from the web service client while the page is being
		// built, and the result is passed both as the combo's initial value and as its input.
		administrationUnitsto = Activator.getDefault().getClient().getAdministrationUnitsList(null);
		
		administrationUnitSelectionField = factory.createComboEditInternalField(
				Messages.getString("net.fenvinex.spikeclient.core.accounts.administrationUnit"),
				adminUnitsContentProvider, adminUnitsLabelProvider, administrationUnitsto);

		administrationUnitSelectionField.setInput(administrationUnitsto);


		/*
		 * Listener will check the validity of the fields
		 */
		listener = new Listener() {

			@Override
			public void handleEvent(Event event) {

				// Each event starts from a clean, complete state, and each failing check then
				// clears completion again. If both checks fail, the administration-unit message
				// wins because it is set last.
				setErrorMessage(null);
				setPageComplete(true);

				if (nameField.getData() == null || nameField.getData().length() == 0) {
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.accounts.name.check"));
					setPageComplete(false);
				}
				
				if (administrationUnitSelectionField.getData() == null){
					setErrorMessage(Messages.getString("Services field is not correctly field"));
					setPageComplete(false);
					
					
				}

				// Only events from the adult combo's edit control copy an adult's name. The null
				// event sent from createControl skips this block and the other event-based blocks.
				if (event != null && event.widget.equals(fillFromAdultCombo.getEditControl())) {
					if (fillFromAdultCombo.getData() instanceof PersonTO) {
						adult = (PersonTO) fillFromAdultCombo.getData();

						nameField.setData(((PersonTO) fillFromAdultCombo.getData()).getFirstNames() + ", "
								+ ((PersonTO) fillFromAdultCombo.getData()).getLastName());
						
					}
					if (fillFromAdultCombo.getData() instanceof SimplePersonTO) {
						
						
						nameField.setData(((SimplePersonTO) fillFromAdultCombo.getData()).getFirstNames() + ", "
								+ ((SimplePersonTO) fillFromAdultCombo.getData()).getLastName());
					}
				}

				/*
				 * addressee is automatically filled with the name as long as it still matches the previous name
				 */
				if (event != null && event.widget.equals(nameField.getEditControl())) {

					// Trace: on the first name edit to "A", an empty addressee with no previous
					// name copies "A". On the next edit to "AB", the addressee "A" still equals
					// the previous name, so it becomes "AB". Once the user types "X" into the
					// addressee, it no longer matches and is left alone. An empty addressee after
					// an earlier name is not refilled.
					if (addresseeField.getData() == null && previousname == null) {
						addresseeField.setData(nameField.getData());
					}
					else if (addresseeField.getData() != null && addresseeField.getData().equals(previousname)) {
						addresseeField.setData(nameField.getData());
					}
					previousname = nameField.getData();
				}

				// The wizard is notified only for real edits, so the first validation run from
				// createControl does not fire a wizard-wide change.
				if (event != null) {
					((ChildEnrolmentWizard) getWizard()).fireWizardHasChanged();
				}
			}
		};

		// The same listener is attached to all six fields, so an edit in any of them re-runs
		// validation and the wizard notification.
		fillFromAdultCombo.addModifyListener(listener);

		nameField.addModifyListener(listener);

		addresseeField.addModifyListener(listener);

		addressField.addModifyListener(listener);

		administrationUnitSelectionField.addModifyListener(listener);
		
		emailField.addModifyListener(listener);

		setControl(container);
		setPageComplete(false);
		// Runs the validation once with no event, after the control is set, so a new page shows
		// the empty-name error at once.
		listener.handleEvent(null);
	}

	@Override
	public void dispose() {

		// listener is only non-null after createControl, which also created the fields, so the
		// removals cannot hit unbuilt fields.
		if (listener != null) {

			fillFromAdultCombo.removeModifyListener(listener);

			nameField.removeModifyListener(listener);

			addresseeField.removeModifyListener(listener);

			addressField.removeModifyListener(listener);

			emailField.removeModifyListener(listener);
			
			administrationUnitSelectionField.removeModifyListener(listener);

		}
		if (adultChangeListener != null) {
			((ChildEnrolmentWizard) getWizard()).adultsPagesChangeListeners.remove(adultChangeListener);
		}
		super.dispose();
	}

	@Override
	public IWizardPage getNextPage() {

		// Always jumps to the page registered under the summary page class name, whatever order
		// the pages were added in.
		return getWizard().getPage(Child_8_SummaryPage.class.getName());

	}

	/*
	 * Returns the list of adults selected or created in the adult pages
	 */
	public List<Object> getSelectedAdults() {

		List<Object> adults = new ArrayList<Object>();

		// The walk follows each page's own getNextPage choice from the starting page, so it sees
		// only the branch the user's answers lead through.
		IWizardPage currentPage = getWizard().getStartingPage();
		while (currentPage != null) {

			if (currentPage instanceof Child_3_AdultSelectionPage) {

				Child_3_AdultSelectionPage adultselectionpage = (Child_3_AdultSelectionPage) currentPage;

				// An existing adult is added only when the use-existing flag is on and a selection
				// has been made.
				if (adultselectionpage.useExistingAdult != null && adultselectionpage.useExistingAdult.getData()) {
					if (adultselectionpage.adultSelectionField != null && adultselectionpage.adultSelectionField.getData() != null) {
						adults.add(adultselectionpage.adultSelectionField.getData());
					}
				}
				// A page marked as having no adult ends the walk and returns the adults gathered
				// up to that point.
				if (adultselectionpage.noneAdult != null && adultselectionpage.noneAdult.getData()) {
					return adults;
				}
			}

			if (currentPage instanceof Child_4_AdultPersonalDetailsPage) {

				// Each adult-details page reached adds the adult object it builds from its own
				// fields.
				adults.add(((Child_4_AdultPersonalDetailsPage) currentPage).getNewAdultTO());

			}

			currentPage = currentPage.getNextPage();
		}

		return adults;
	}

}
