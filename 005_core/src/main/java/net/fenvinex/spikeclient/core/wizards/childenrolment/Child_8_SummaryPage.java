/*
 * Shows a read-only StyledText summary that is rebuilt each time the wizard reports a change.
 * updateSummary walks the pages and writes the child's name and the adults being added. A
 * paint-object listener draws numbered bullet labels. The page marks itself complete once its
 * control exists, and dispose removes the listener it registered with the wizard.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.Bullet;
import org.eclipse.swt.custom.PaintObjectEvent;
import org.eclipse.swt.custom.PaintObjectListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GlyphMetrics;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * <p>
 * This class is the "Summary" page of the Child enrolment Wizard<br>
 * It shows the child being enrolled and the adults added to it.
 * </p>
 * <p>
 * <b>This class is NOT visible</b>
 * </p>
 * 
 * 
 */
class Child_8_SummaryPage extends WizardPage {
	/**
	 * Counts the adult-selection pages reached in the last updateSummary; it is reset on each call
	 * and used to write the adults heading only once.
	 */
	int nbAdultAdded = 0;
	WizardChangeListener wizardChangeListener = null;
	Listener listener;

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

	public Child_8_SummaryPage(String pageName, String title, ImageDescriptor titleImage) {

		super(pageName, title, titleImage);

	}

	public Child_8_SummaryPage(String pageName) {
		super(pageName);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createControl(Composite parent) {

		/*
		 * Configuring the container
		 */

		final StyledText styledText = new StyledText(parent, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.WRAP | SWT.BORDER);

		styledText.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

		// Draws the bullet text for each embedded object, a bullet mark followed by "1." and the
		// bullet index; index 2 gives "1.2)". The text is placed 10 pixels right of the object's
		// x, using the range's font or the widget's font.
		styledText.addPaintObjectListener(new PaintObjectListener() {

			@Override
			public void paintObject(PaintObjectEvent event) {

				Display display = event.display;
				StyleRange style = event.style;

				Font font = style.font;
				if (font == null) {
					font = styledText.getFont();
				}

				// A new TextLayout is made for every paint and disposed at the end so its native
				// resources are freed.
				TextLayout layout = new TextLayout(display);
				layout.setAscent(event.ascent);
				layout.setDescent(event.descent);
				layout.setFont(font);

				String chars = "\u2023 1." + event.bulletIndex + ")";

				layout.setText(chars);

				layout.draw(event.gc, event.x + 10, event.y);

				layout.dispose();
			}

		});

		/*
		 * Listens for changes in the wizard and updates the summary accordingly
		 */
		wizardChangeListener = new WizardChangeListener() {

			@Override
			public void hasChanged() {

				// The whole text is replaced on every wizard change; earlier content and styles
				// are not kept.
				StringBuffer sb = updateSummary();

				styledText.setText(sb.toString());

				StyleRange styleRange0 = new StyleRange();

				styleRange0.metrics = new GlyphMetrics(0, 0, 40);

				styleRange0.foreground = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
				new Bullet(styleRange0);

			}
		};

		((ChildEnrolmentWizard) getWizard()).wizardPagesChangeListeners.add(wizardChangeListener);

		listener = new Listener() {

			@Override
			public void handleEvent(Event event) {

				setErrorMessage(null);
				setPageComplete(true);

			}
		};

		setControl(styledText);
		setPageComplete(false);
		// The shared listener sets the page complete, and running it here overrides the
		// setPageComplete(false) just before it, so the summary page is complete as soon as it is
		// built.
		listener.handleEvent(null);
	}

	@Override
	public void dispose() {
		if (wizardChangeListener != null) {
			((ChildEnrolmentWizard) getWizard()).wizardPagesChangeListeners.remove(wizardChangeListener);
		}
		super.dispose();
	}

	@Override
	public IWizardPage getNextPage() {

		return super.getNextPage();

	}

	public StringBuffer updateSummary() {

		// Starts from the first registered page, not the starting page. The walk stops at the
		// first incomplete page, so only the leading run of complete pages is summarised.
		IWizardPage currentPage = getWizard().getPages()[0];

		StringBuffer summary = new StringBuffer();
		nbAdultAdded = 0;

		summary.append(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.summary.childEnroled") + " :\n");
		while ((currentPage != null) && currentPage.isPageComplete()) {
			if (currentPage instanceof Child_1_PersonalDetailsPage) {

				Child_1_PersonalDetailsPage firstPage = (Child_1_PersonalDetailsPage) currentPage;

				summary.append(firstPage.firstNameField.getData() + ", " + firstPage.lastNameField.getData());
				summary.append("\n\n");

			}
			if (currentPage instanceof Child_3_AdultSelectionPage) {

				Child_3_AdultSelectionPage currentName = (Child_3_AdultSelectionPage) currentPage;

				// Choosing no adult ends the summary there, so pages after it are never listed.
				if (currentName.noneAdult.getData()) {
					break;
				}

				// Post-increment: the first adult-selection page sees 0 and writes the heading,
				// and later ones see 1 or more and skip it.
				if (nbAdultAdded++ == 0) {
					summary.append(Messages.getString("net.fenvinex.spikeclient.core.wizards.childenrolment.summary.addedAdults") + " :\n");
				}
				if (currentName.useExistingAdult.getData()) {
					if (currentName.adultSelectionField != null && currentName.adultSelectionField.getData() != null) {
						summary.append(((SimplePersonTO) currentName.adultSelectionField.getData()).getFirstNames()
								+ ", " + ((SimplePersonTO) currentName.adultSelectionField.getData()).getLastName());
						summary.append("\n");
					}
				}

			}
			if (currentPage instanceof Child_4_AdultPersonalDetailsPage) {

				Child_4_AdultPersonalDetailsPage currentAdult = (Child_4_AdultPersonalDetailsPage) currentPage;

				summary.append(currentAdult.getNewAdultTO().getFirstNames() + ", "
						+ currentAdult.getNewAdultTO().getLastName());
				summary.append("\n");
			}

			// Moves along the branch each page chooses through getNextPage.
			currentPage = currentPage.getNextPage();
		}

		return summary;
	}

}
