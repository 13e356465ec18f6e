/*
 * Edits four preferences of an administration unit transfer object on one wizard page: three
 * on/off flags and an SMS sender id. createControl must run first, because it builds the widgets
 * that every other method reads or writes. refresh copies values from the object into the widgets
 * through the UserInterfaceAdaptor, and save copies the widget values back, so edits reach the
 * object only when save is called. Every widget change, whether from the user or from the
 * adaptor's setters, goes through ModifyListener, which re-runs validation and updates the page's
 * completion state.
 */
package net.fenvinex.spikeclient.core.wizards;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class AdministrationUnitPreferencesPage extends ListenerWizardPage {

	/**
	 * Outer scrolling container, which is the control handed to setControl; detail is its content
	 * and holds every input.
	 */
	ScrolledComposite composite;
	Composite detail;
	
	/**
	 * One listener instance is shared by all four inputs, and dispose removes it from each.
	 */
	final Listener modifyListener;
	final ViewerComparator viewerComparator;

	private Button issueImmunisationRemindersInput;
	private Button promoteClientChildcareAppInput;
	private Button sendEmailFromServiceAddressInput;
	private Text smsSenderIdField;

	/**
	 * Object edited by this page. It may be null, in which case refresh and save leave both the
	 * widgets and the object unchanged.
	 */
	private AdministrationUnitTO administrationUnit; 
	
	/**
	 * Inner adaptor that reads and writes widget values in the object's types.
	 */
	final UserInterfaceAdaptor pageUIAdaptor;
	
	public AdministrationUnitPreferencesPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);
		setErrorMessage(errorMessage);
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());		
	}

	public AdministrationUnitTO getAdministrationUnit() {
		return administrationUnit;
	}

	public void setAdministrationUnit(AdministrationUnitTO administrationUnit) {
		this.administrationUnit = administrationUnit;
	}

	public void createControl(Composite parent) {
		parent.getShell().setActive();

		// Makes the scrolled composite fill its parent in both directions.
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		
	    // With expand on in both directions, the content is stretched to the viewport, and scroll
	    // bars appear only once the viewport is smaller than the minimum size set in
	    // updateScrollCompositeSize.
	    composite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL); 
		composite.setExpandHorizontal(true); 
	    composite.setExpandVertical(true);	    
	    composite.setLayoutData(gridData);
	
		detail = new Composite(composite, SWT.NONE);
		detail.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Two columns: each checkbox spans both, while the SMS label and its text field share one
		// row.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		detail.setLayout(layout);
		
		composite.setContent(detail);
		
		issueImmunisationRemindersInput = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(issueImmunisationRemindersInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		issueImmunisationRemindersInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPreferencesPage.label.issueImmunisationReminders"));
	
		promoteClientChildcareAppInput = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(promoteClientChildcareAppInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		promoteClientChildcareAppInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPreferencesPage.label.promoteClientChildcareApp"));
	
		sendEmailFromServiceAddressInput = new Button(detail, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(sendEmailFromServiceAddressInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = SWT.FILL;
		sendEmailFromServiceAddressInput.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPreferencesPage.label.sendEmailFromServiceAddress"));
	
		Label label = new Label(detail, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.administrationUnitPreferencesPage.label.smsSenderId"));
		smsSenderIdField = new Text(detail, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(smsSenderIdField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		
		// Checkboxes report through Selection and the text field through Modify, so user edits and
		// the adaptor's programmatic notifications both reach the same validation path.
		issueImmunisationRemindersInput.addListener(SWT.Selection, modifyListener);
		promoteClientChildcareAppInput.addListener(SWT.Selection, modifyListener);
		sendEmailFromServiceAddressInput.addListener(SWT.Selection, modifyListener);
		smsSenderIdField.addListener(SWT.Modify, modifyListener);
	
		setControl(composite);
	}

	/**
	 * Pushes the object's values into the widgets. Each adaptor setter fires its widget's event
	 * only when the value actually changes, so validation runs once per changed field. The scroll
	 * minimum is recomputed even when no object is set.
	 */
	public void refresh() { 
		System.out.println("AdministrationUnitPreferencesPage - refresh");
		
		if (administrationUnit != null) {
			pageUIAdaptor.setIssueImmunisationReminders(administrationUnit.isIssueImmunisationReminders());
			pageUIAdaptor.setPromoteClientChildcareApp(administrationUnit.isPromoteClientChildcareApp());
			pageUIAdaptor.setSendEmailFromServiceAddress(administrationUnit.isSendEmailFromServiceAddress());
			pageUIAdaptor.setSmsSenderId(administrationUnit.getSmsSenderName());
		}
		
		updateScrollCompositeSize();
	}
	
	/**
	 * SWT.DEFAULT (-1) for both hints asks for the content's preferred size. Using that as the
	 * minimum makes scrolling start as soon as the page is smaller than the content needs.
	 */
	protected void updateScrollCompositeSize() {
		Point pt = detail.computeSize(-1, -1);
		composite.setMinWidth(pt.x);
		composite.setMinHeight(pt.y);
	}
	
	/**
	 * Writes widget values back into the object. The SMS id stored is the filtered form returned
	 * by getSmsSenderId, not the raw field text.
	 */
	public void save() {
		System.out.println("AdministrationUnitPreferencesPage - save");
		
		if (administrationUnit  != null) {
			administrationUnit.setIssueImmunisationReminders(pageUIAdaptor.getIssueImmunisationReminders());
			administrationUnit.setPromoteClientChildcareApp(pageUIAdaptor.getPromoteClientChildcareApp());
			administrationUnit.setSendEmailFromServiceAddress(pageUIAdaptor.getSendEmailFromServiceAddress());
			administrationUnit.setSmsSenderName(pageUIAdaptor.getSmsSenderId());
		}
	}
	
	/**
	 * Detaches the shared listener from all four inputs before the superclass disposes the page.
	 */
	@Override
	public void dispose() { 		
		if (modifyListener != null) {
			issueImmunisationRemindersInput.removeListener(SWT.Selection, modifyListener);
			promoteClientChildcareAppInput.removeListener(SWT.Selection, modifyListener);
			sendEmailFromServiceAddressInput.removeListener(SWT.Selection, modifyListener);
			smsSenderIdField.removeListener(SWT.Modify, modifyListener);
		}
		
		super.dispose();
	}
	
	
	/**
	 * Has no field checks: it clears any error message and returns true, so the page is marked
	 * complete on every event.
	 */
	private boolean validate() {
		boolean validated = true;
		setErrorMessage(null);

		return validated;
	}

	/**
	 * The flag is set and then cleared again before validate runs, so every event ends in validate
	 * followed by setPageComplete with its result.
	 */
	class ModifyListener implements Listener {
		private boolean alreadyValidating = false;

		public void handleEvent(Event event) {
			boolean performValidation = !alreadyValidating;
			
			if (performValidation) {
				alreadyValidating = true;
			}
	
			if (performValidation) {
				alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Translates between widget state and the object's types. After a programmatic change it fires
	 * the widget's own event, so the page reacts as it would to a user edit.
	 */
	class UserInterfaceAdaptor {
		
		/**
		 * Null-safe comparison: two nulls count as equal, and null against a value counts as
		 * different.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
			return changed;
		}

		public Boolean getIssueImmunisationReminders() {
			return issueImmunisationRemindersInput.getSelection();
		}
		
		/**
		 * A null value leaves the checkbox as it is. Otherwise the selection is changed, and a
		 * Selection event sent, only when the value differs from the current one. The other two
		 * flag setters follow the same pattern.
		 */
		public void setIssueImmunisationReminders(Boolean newValue) {
			Boolean oldValue = getIssueImmunisationReminders();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				issueImmunisationRemindersInput.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = issueImmunisationRemindersInput;
				issueImmunisationRemindersInput.notifyListeners(SWT.Selection, event);	
			}
		}	

		public Boolean getPromoteClientChildcareApp() {
			return promoteClientChildcareAppInput.getSelection();
		}
		
		public void setPromoteClientChildcareApp(Boolean newValue) {
			Boolean oldValue = getPromoteClientChildcareApp();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				promoteClientChildcareAppInput.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = promoteClientChildcareAppInput;
				promoteClientChildcareAppInput.notifyListeners(SWT.Selection, event);	
			}
		}	

		public Boolean getSendEmailFromServiceAddress() {
			return sendEmailFromServiceAddressInput.getSelection();
		}
		
		public void setSendEmailFromServiceAddress(Boolean newValue) {
			Boolean oldValue = getSendEmailFromServiceAddress();
			if (newValue != null && isDifferent(oldValue, newValue)) {
				sendEmailFromServiceAddressInput.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = promoteClientChildcareAppInput;
				sendEmailFromServiceAddressInput.notifyListeners(SWT.Selection, event);	
			}
		}	

		// Keeps only alphanumeric characters, at most 11 of them
		public String getSmsSenderId() {
			// Only ASCII letters and digits survive, so accented letters are dropped too. For
			// example, "Main Street Clinic" becomes "MainStreetClinic" (16 characters) and is then
			// cut to "MainStreetC".
			String returnValue =  smsSenderIdField.getText();
			if (returnValue != null) {
				returnValue = returnValue.replaceAll("[^a-zA-Z0-9]", "");
				returnValue = returnValue.substring(0, Math.min(returnValue.length(), 11));
			}
			return returnValue;
		}
		
		/**
		 * Compares the filtered field text with the raw new value, so a field holding "A-B" counts
		 * as equal to "AB" and is not rewritten. A null value sets the field to an empty string
		 * and fires Modify, even when the field is already empty.
		 */
		public void setSmsSenderId(String newValue) {
			String oldValue = getSmsSenderId();
			if (isDifferent(oldValue, newValue)) {
				smsSenderIdField.setText(newValue == null ? "" : newValue);
				Event event = new Event();
				event.widget = smsSenderIdField;
				smsSenderIdField.notifyListeners(SWT.Modify, event);
			}
		}
	}

}
