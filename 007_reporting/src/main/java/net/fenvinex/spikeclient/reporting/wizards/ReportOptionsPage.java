/*
 * Wizard page that lets the user pick one output format for a report from a read-only combo.
 * ReportWizard fills the set returned by getOutputFormats and hands over the request's parameter
 * list. refresh copies the stored output_format parameter into the combo, or picks pdf when none
 * is stored and nothing is selected. save writes the combo's choice back as the one output_format
 * parameter. The inner adaptor reads and sets the combo selection and fires a Modify event on each
 * change, and the modify listener turns each event into a setPageComplete call.
 */
package net.fenvinex.spikeclient.reporting.wizards;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class ReportOptionsPage extends ReportWizardPage {
	/*
	 * Class level data
	 */
	private final Set<String> outputFormats;
	/**
	 * Only the reference is kept, so save edits the caller's list in place and other holders of it
	 * see the change.
	 */
	private List<NameValuePairTO> reportParameters;

	private Label outputFormatLabel;
	private ComboViewer outputFormatViewer;

	/*
	 * Internal class level data
	 */
	private final Listener modifyListener;
	/**
	 * Sorts the combo entries by their string form, ignoring case.
	 */
	private final ViewerComparator viewerComparator;
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;

	public ReportOptionsPage(final String pageName) {
		super(pageName);
		/*
		 * Set page attributes
		 */
		setTitle(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.reportOptions.title"));
		setMessage(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.reportOptions.description"));
		/*
		 * Instantiate internal objects
		 */
		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		contentProvider = new TOListContentProvider();
		pageUIAdaptor = new UserInterfaceAdaptor();
		// Stays empty until the wizard adds formats through getOutputFormats; display passes it to
		// the combo as input.
		outputFormats = new HashSet<String>();
	}

	@Override
	public void setReportParameters(final List<NameValuePairTO> reportParameters) {
		this.reportParameters = reportParameters;
	}

	/**
	 * Returns the field itself, which is how ReportWizard.addPages fills it before the page is
	 * shown.
	 */
	public Set<String> getOutputFormats() {
		return outputFormats;
	}

	@Override
	public void createControl(final Composite parent) {
		/*
		 * Ensure that the shell is active when the page is created
		 */
		parent.getShell().setActive();
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		/*
		 * Label for output format primary selection field
		 */
		outputFormatLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(outputFormatLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		outputFormatLabel.setText(Messages.getString("net.fenvinex.spikeclient.reporting.wizard.page.reportOptions.label.outputFormat"));
		/*
		 * Combo box for output Format selection field
		 */
		outputFormatViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		final GridData gridData = new GridData();
		UIPreferencesUtil.apply(outputFormatViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		outputFormatViewer.setContentProvider(contentProvider);
		outputFormatViewer.setLabelProvider(new LabelProvider());
		outputFormatViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		// Fires both for the user's picks and for the events the adaptor sends after it sets a
		// selection from code.
		outputFormatViewer.getCombo().addListener(SWT.Modify, modifyListener);
		/*
		 * Set the control into the page for display
		 */
		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("ReportOptionsPage - refresh");
		/*
		 * Refresh the UI fields with the data from the report parameters list
		 */
		display();
	}

	@Override
	public void save() {
		System.out.println("ReportOptionsPage - save");
		/*
		 * Save the UI fields data to the report parameters list
		 */
		/*
		 * Remove any existing output format report parameters
		 */
		final Iterator<NameValuePairTO> reportParameterIterator = reportParameters.iterator();
		// Every entry named output_format in any letter case is removed first, so the list ends
		// with exactly one. For example, entries OUTPUT_FORMAT=pdf and output_format=csv both go,
		// and one new entry holding the combo choice is appended. If nothing is selected, that
		// entry's value is null.
		while (reportParameterIterator.hasNext() == true) {
			final NameValuePairTO reportParameter = reportParameterIterator.next();
			if ("output_format".equalsIgnoreCase(reportParameter.getName()) == true) {
				reportParameterIterator.remove();
			}
		}
		/*
		 * Add a report parameter for output format
		 */
		NameValuePairTO reportParameter = new NameValuePairTO();
		reportParameter.setName("output_format");
		reportParameter.setValue(pageUIAdaptor.getOutputFormat());
		reportParameters.add(reportParameter);
	}

	@Override
	public void dispose() {
		if (modifyListener != null) {
			outputFormatViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		}
		super.dispose();
	}

	private void display() {
		/*
		 * Set the content for the candidate output format viewers
		 */
		if (outputFormats != null) {
			// The input is set before the selection below, so the format being selected is among
			// the combo's elements.
			outputFormatViewer.setInput(outputFormats);
		}
		/*
		 * Set the default selection for the output format viewer
		 */
		if (reportParameters != null) {
			// The loop has no break, so when several output_format entries exist, the last one's
			// value wins.
			String outputFormat = null;
			for (final NameValuePairTO reportParameter : reportParameters) {
				if ("output_format".equalsIgnoreCase(reportParameter.getName()) == true) {
					try {
						outputFormat = reportParameter.getValue();
					} catch (final NumberFormatException ne) {}
				}
			}
			// A stored value replaces the selection. With none stored, pdf is chosen only if the
			// combo has nothing selected yet, so an earlier pick survives a refresh.
			if (outputFormat != null) {
				pageUIAdaptor.setOutputFormat(outputFormat);
			} else if (pageUIAdaptor.getOutputFormat() == null) {
				pageUIAdaptor.setOutputFormat("pdf");
			}
		}
	}

	/**
	 * Always returns true, so the page is always reported complete.
	 */
	private boolean validate() {
		return true;
	}

	/**
	 * Runs validate on each Modify event and passes the result to setPageComplete. The page starts
	 * complete and validate returns true, so ReportWizardPage.setPageComplete sees no change and
	 * notifies nobody.
	 */
	class ModifyListener implements Listener {
		private boolean performValidation;

		ModifyListener() {
			performValidation = true;
		}

		@Override
		public void handleEvent(final Event event) {
			// The flag is set back to true inside the same branch that cleared it, before validate
			// runs, so each event arriving with the flag set gets validated.
			final boolean performValidationSnapshot = performValidation;
			if (performValidationSnapshot == true) {
				performValidation = false;
			}
			if (performValidationSnapshot == true) {
				performValidation = true;
				/*
				 * Validate the attribute display
				 */
				final boolean validated = validate();
				/*
				 * Save the validation
				 */
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Keeps the combo and the string value in step: it reads the first selected element and sets a
	 * new selection only when the value differs.
	 */
	class UserInterfaceAdaptor {
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			boolean changed = false;
			// True when exactly one side is null, or both are non-null and unequal. For example,
			// (null, "pdf") and ("pdf", "csv") differ, while (null, null) and ("pdf", "pdf") do
			// not.
			if (oldValue == null && newValue != null || newValue == null && oldValue != null || oldValue != null && newValue != null && oldValue.equals(newValue) == false) {
				changed = true;
			}
			return changed;
		}

		public String getOutputFormat() {
			String returnValue = null;
			final Object selection = ((IStructuredSelection) outputFormatViewer.getSelection()).getFirstElement();
			// An empty selection or a non-String element gives null.
			returnValue = selection instanceof String ? (String) selection : null;
			return returnValue;
		}

		public void setOutputFormat(final String newValue) {
			final String oldValue = getOutputFormat();
			/*
			 * Determine whether there is a difference
			 */
			if (isDifferent(oldValue, newValue) == true) {
				/*
				 * Set the new value
				 */
				outputFormatViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
				/*
				 * Synchronously send the notification to the modify listener
				 */
				final Event event = new Event();
				// Sending Modify here makes the modify listener run at once, on this thread, after
				// each change made from code.
				event.widget = outputFormatViewer.getCombo();
				outputFormatViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
	}
}
