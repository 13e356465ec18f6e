/*
 * Base wizard that the report wizards here extend: it holds the report definition and the request
 * whose parameter list the pages edit. It attaches one WizardPageListener to each ReportWizardPage
 * it adds. That listener saves a page when it is hidden, or when it reports a completion change
 * while current. It also refreshes the page that becomes current and passes each save and refresh
 * on to registered IReportWizardListeners. Finishing saves the current page once more, and
 * canFinish asks ReportUtil to validate the parameters against the definition's collection method.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.reporting.ReportUtil;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class ReportWizard extends Wizard {
	/**
	 * Outside listeners told about every page save and refresh, in the order they were added.
	 */
	final List<IReportWizardListener> listeners = new ArrayList<IReportWizardListener>();
	private IWizardPageListener listener;
	/**
	 * The page most recently made visible; null until the first page is shown.
	 */
	private IWizardPage currentWizardPage;
	ReportDefinitionTO reportDefinition;
	ReportRequestTO reportRequest;

	public ReportWizard(final ReportDefinitionTO reportDefinition, final ReportRequestTO reportRequest) {
		this.reportDefinition = reportDefinition;
		this.reportRequest = reportRequest;
		// reportDefinition must be non-null, since its report name becomes the window title.
		setWindowTitle(reportDefinition.getReportName());
		listener = new WizardPageListener();
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard.
	 */
	@Override
	public boolean performFinish() {
		// Only the current page is saved here; other pages wrote their data when they were hidden.
		// Returns true even if no ReportWizardPage is current.
		if (currentWizardPage instanceof ReportWizardPage) {
			((ReportWizardPage) currentWizardPage).save();
			/*
			 * Propagate this event to interested listeners
			 */
			for (final IReportWizardListener listener : listeners) {
				listener.save((ReportWizardPage) currentWizardPage);
			}
		}
		return true;
	}

	@Override
	public boolean canFinish() {
		// Evaluated each time the wizard asks, so the answer follows the current parameter values.
		final boolean canFinish = ReportUtil.validate(reportDefinition.getCollectionMethod(), reportRequest.getReportParameters());
		return canFinish;
	}

	@Override
	public void addPages() {
		// With one format, it is stored straight into the parameters and no page is shown. With
		// several, the options page lets the user choose. With none, neither happens.
		if (reportDefinition.getOutputFormats().size() == 1) {
			final NameValuePairTO outputFormat = new NameValuePairTO();
			outputFormat.setName("output_format");
			outputFormat.setValue(reportDefinition.getOutputFormats().get(0));
			reportRequest.getReportParameters().add(outputFormat);
		} else if (reportDefinition.getOutputFormats().size() > 1) {
			final ReportOptionsPage reportOptionsPage = new ReportOptionsPage("Report Options");
			reportOptionsPage.getOutputFormats().addAll(reportDefinition.getOutputFormats());
			reportOptionsPage.setReportParameters(reportRequest.getReportParameters());
			addPage(reportOptionsPage);
		}
		super.addPages();
	}

	@Override
	public void addPage(final IWizardPage page) {
		// Only ReportWizardPage instances get the page listener, which is why the listener's
		// visible branch can cast without checking.
		if (page instanceof ReportWizardPage) {
			((ReportWizardPage) page).addListener(listener);
		}
		super.addPage(page);
	}

	public void addListener(final IReportWizardListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void removeListener(final IReportWizardListener listener) {
		if (listener != null) {
			final Iterator<IReportWizardListener> iterator = listeners.iterator();
			// Removes every entry equal to the given listener, so one added twice is dropped
			// completely.
			while (iterator.hasNext() == true) {
				final IReportWizardListener currentListener = iterator.next();
				if (currentListener.equals(listener) == true) {
					iterator.remove();
				}
			}
		}
	}

	private class WizardPageListener implements IWizardPageListener {
		/**
		 * A completion change saves the page only while it is the current one, so a page changing
		 * state out of view does not write over the parameters.
		 */
		@Override
		public void pageComplete(final IWizardPage wizardPage, final boolean complete) {
			/*
			 * Doesn't complete a page change
			 */
			if (wizardPage.equals(currentWizardPage) && wizardPage instanceof ReportWizardPage) {
				((ReportWizardPage) wizardPage).save();
				/*
				 * Propagate this event to interested listeners
				 */
				for (final IReportWizardListener listener : listeners) {
					listener.save((ReportWizardPage) wizardPage);
				}
			}
		}

		@Override
		public void pageVisible(final IWizardPage wizardPage, final boolean visible) {
			if (visible) {
				// The first page shown has no hide event before it, so it is refreshed here; later
				// pages are refreshed from the hide branch instead.
				if (currentWizardPage == null) {
					((ReportWizardPage) wizardPage).refresh();
					for (final IReportWizardListener listener : listeners) {
						listener.refresh((ReportWizardPage) wizardPage);
					}
				}
				currentWizardPage = wizardPage;
			} else {
				// Take moving from page A to page B, where B is made visible before A is hidden.
				// currentWizardPage becomes B with no refresh. Hiding A then saves A's fields and,
				// since A is not B, refreshes B so it shows what A just wrote.
				if (wizardPage instanceof ReportWizardPage) {
					/*
					 * Update the page with the data from the page fields
					 */
					((ReportWizardPage) wizardPage).save();
					/*
					 * Propagate this event to interested listeners
					 */
					for (final IReportWizardListener listener : listeners) {
						listener.save((ReportWizardPage) wizardPage);
					}
					/*
					 * Notify the page of the new data
					 */
					if (wizardPage.equals(currentWizardPage) == false) {
						/*
						 * Invoke the initialization of the page
						 */
						((ReportWizardPage) currentWizardPage).refresh();
						/*
						 * Propagate this event to interested listeners
						 */
						for (final IReportWizardListener listener : listeners) {
							listener.refresh((ReportWizardPage) currentWizardPage);
						}
					}
				}
			}
		}
	}
}
