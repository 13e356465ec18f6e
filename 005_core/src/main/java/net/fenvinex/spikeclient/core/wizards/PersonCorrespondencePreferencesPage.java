/*
 * Lets the user edit one person's notification preferences: a combo for the notify method plus
 * eight checkboxes for message kinds. createControl builds the widgets once. refresh() then loads
 * the method list from the web service client for the current person and copies the person's
 * values into the widgets. save() copies the widget values back into the same PersonTO. All reads
 * and writes of widget state go through the inner UserInterfaceAdaptor, and every widget change
 * runs validate() through the shared ModifyListener. refresh, save and dispose use widget fields,
 * so createControl must run before any of them.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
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

public class PersonCorrespondencePreferencesPage extends ListenerWizardPage {
	/**
	 * Scrolls over detail; its minimum size comes from updateScrollCompositeSize, so scrollbars
	 * appear once the page is smaller than the content.
	 */
	ScrolledComposite composite;
	Composite detail;	
	private PersonTO person;
	
	/**
	 * Maps each notify-method key to its display text, plus an empty-string key for the
	 * unspecified choice. The combo's input is the key set, and the label provider turns keys into
	 * text. loadNotifyMethodMap replaces the whole map on every refresh.
	 */
	private Map<String, String> notifyMethodMap = new HashMap<String, String>();
	
	Label notifyMethodLabel;
	ComboViewer notifyMethodViewer;
	StringIdLabelProvider notifyMethodLabelProvider;
	Button notifyActivityMessageInput;
	Button notifyAlertMessageInput;
	Button notifyAnnouncementMessageInput;
	Button notifyAttendanceNoteInput;
	Button notifyDirectMessageInput;
	Button notifyEnquiryMessageInput;
	Button notifyMessageCommentInput;
	Button notifyNewsletterInput;

	/**
	 * A single instance is shared by the combo and all eight checkboxes, so every change goes
	 * through the same validation path.
	 */
	final Listener modifyListener;
	final UserInterfaceAdaptor pageUIAdaptor;
	final ViewerComparator viewerComparator;
	
	public PersonCorrespondencePreferencesPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		
		setTitle(title);
		setMessage(message);
		setErrorMessage(errorMessage);
		
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		// The provider starts on the initial empty map. loadNotifyMethodMap later passes it each
		// new map through setMap, because reassigning the field alone would leave the provider on
		// the old one.
		notifyMethodLabelProvider = new StringIdLabelProvider(notifyMethodMap);
	}
	
	public PersonTO getPerson() {
		return person;
	}
	
	public void setPerson(PersonTO person) {
		
		// Only stores the reference. The widgets show its values after the next refresh, and save
		// writes back into this same object.
		this.person = person;
	}

	private void loadNotifyMethodMap(Long personId) throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// Null entries and pairs with a null name or value are dropped first because
		// Collectors.toMap rejects null values. toMap also throws IllegalStateException when two
		// pairs share a name, so the load then fails.
		notifyMethodMap = wsClient.getPersonAvailableCorrespondenceNotifyMethods(personId)
				.stream()
				.filter(Objects::nonNull)
				.filter(nv -> nv.getName() != null && nv.getValue() != null)
				.collect(Collectors.toMap(NameValuePairTO::getName, NameValuePairTO::getValue));
		
		// Added after the service entries, so it replaces any service entry whose name is empty.
		// refresh turns a null or blank person method into "", which selects this entry.
		notifyMethodMap.put("", Messages.getString("unspecified"));
		notifyMethodLabelProvider.setMap(notifyMethodMap);
	}
	
	@Override
	public void createControl(Composite parent) {
		
		parent.getShell().setActive();

		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		composite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		composite.setExpandHorizontal(true);
		composite.setExpandVertical(true);
		composite.setLayoutData(gridData);

		detail = new Composite(composite, SWT.NONE);
		detail.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Two columns. The checkboxes below ask to span both.
		layout.numColumns = 2;
		detail.setLayout(layout);

		composite.setContent(detail);

		Label label = new Label(detail, SWT.NULL);
		gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.heading.notifyPreferences"));

		notifyMethodLabel = new Label(detail, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyMethodLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		notifyMethodLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyMethod"));
		notifyMethodViewer = new ComboViewer(detail, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		notifyMethodViewer.setContentProvider(new ArrayContentProvider());
		notifyMethodViewer.setLabelProvider(notifyMethodLabelProvider);
		notifyMethodViewer.setComparator(viewerComparator);

		// gridData still holds the instance last passed to apply for the combo, so this width hint
		// targets the combo and is set after apply has run.
		gridData.widthHint = 100;

		notifyActivityMessageInput = new Button(detail, SWT.CHECK);
		// Each checkbox label is prefixed with a space to separate the text from the box.
		notifyActivityMessageInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyActivityMessage"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyActivityMessageInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// Set on the GridData after apply returns, so it only has an effect if apply keeps this
		// same instance as the button's layout data.
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		notifyAlertMessageInput = new Button(detail, SWT.CHECK);
		notifyAlertMessageInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyAlertMessage"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyAlertMessageInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		notifyAnnouncementMessageInput = new Button(detail, SWT.CHECK);
		notifyAnnouncementMessageInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyAnnouncementMessage"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyAnnouncementMessageInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		notifyAttendanceNoteInput = new Button(detail, SWT.CHECK);
		notifyAttendanceNoteInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyAttendanceNote"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyAttendanceNoteInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		notifyDirectMessageInput = new Button(detail, SWT.CHECK);
		notifyDirectMessageInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyDirectMessage"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyDirectMessageInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		notifyEnquiryMessageInput = new Button(detail, SWT.CHECK);
		notifyEnquiryMessageInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyEnquiryMessage"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyEnquiryMessageInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		// The newsletter box is created before the message-comment box, so it is placed above it
		// even though the fields are declared the other way round.
		notifyNewsletterInput = new Button(detail, SWT.CHECK);
		notifyNewsletterInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyNewsletter"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyNewsletterInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		notifyMessageCommentInput = new Button(detail, SWT.CHECK);
		notifyMessageCommentInput.setText(" "+Messages.getString("net.fenvinex.spikeclient.core.wizard.page.personCorrespondencePreferencesPage.label.notifyMessageComment"));
		gridData = new GridData();
		UIPreferencesUtil.apply(notifyMessageCommentInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan= layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;

		// The read-only combo is watched for SWT.Modify and the checkboxes for SWT.Selection.
		// Either way modifyListener re-runs validate and setPageComplete.
		notifyMethodViewer.getCombo().addListener(SWT.Modify, modifyListener);
		notifyActivityMessageInput.addListener(SWT.Selection, modifyListener);
		notifyAlertMessageInput.addListener(SWT.Selection, modifyListener);
		notifyAnnouncementMessageInput.addListener(SWT.Selection, modifyListener);
		notifyAttendanceNoteInput.addListener(SWT.Selection, modifyListener);
		notifyDirectMessageInput.addListener(SWT.Selection, modifyListener);
		notifyEnquiryMessageInput.addListener(SWT.Selection, modifyListener);
		notifyNewsletterInput.addListener(SWT.Selection, modifyListener);
		notifyMessageCommentInput.addListener(SWT.Selection, modifyListener);
		
		// The scroller, not detail, is the page's control, so the whole form scrolls inside the
		// wizard.
		setControl(composite);
	}

	/**
	 * Reloads the method list, then pushes the person's values into the widgets. Loading comes
	 * first so the combo already holds the keys that setNotifyMethod will select.
	 */
	public void refresh() {
		System.out.println("PersonCorrespondencePreferencesPage - refresh");
		try {
			// With no person, a null id is passed to the web service client.
			loadNotifyMethodMap(person == null ? null : person.getId());
		} catch (CoreException ce) {
			// On failure the assignment in loadNotifyMethodMap never happens, so the combo keeps
			// the previous map, which is the empty initial map the first time.
			StatusUtil.handleException(null, ce);
		}
		if (notifyMethodMap != null) {
			notifyMethodViewer.setInput(notifyMethodMap.keySet());
		}

		if (person != null) {
			// Blank and missing methods both become "": " email " becomes "email", and null
			// becomes "".
			String personNotifyMethod = person.getNotifyMethod() == null ? "" : person.getNotifyMethod().trim();
			// Boolean.TRUE.equals maps null to false, so a person with no stored flag shows an
			// unchecked box.
			pageUIAdaptor.setNotifyActivitytMessage(Boolean.TRUE.equals(person.isNotifyActivityMessage()));
			pageUIAdaptor.setNotifyAlertMessage(Boolean.TRUE.equals(person.isNotifyAlertMessage()));
			pageUIAdaptor.setNotifyAnnouncementMessage(Boolean.TRUE.equals(person.isNotifyAnnouncementMessage()));
			pageUIAdaptor.setNotifyAttendanceNote(Boolean.TRUE.equals(person.isNotifyAttendanceNote()));
			pageUIAdaptor.setNotifyDirectMessage(Boolean.TRUE.equals(person.isNotifyDirectMessage()));
			pageUIAdaptor.setNotifyEnquiryMessage(Boolean.TRUE.equals(person.isNotifyEnquiryMessage()));
			pageUIAdaptor.setNotifyMessageComment(Boolean.TRUE.equals(person.isNotifyMessageComment()));
			pageUIAdaptor.setNotifyNewsletter(Boolean.TRUE.equals(person.isNotifyNewsletter()));
			// The method is set after the checkboxes. It fires a Modify event only when the combo
			// selection actually changes.
			pageUIAdaptor.setNotifyMethod(personNotifyMethod);
		}

		// The form content can change size after a refresh, so the scroller minimum is recomputed
		// here.
		updateScrollCompositeSize();
		notifyMethodViewer.getCombo().setFocus();
	}

	protected void updateScrollCompositeSize() {
		/*
		 * Compute the content area to get the right size for the scroller.
		 */
		Point pt = detail.computeSize(-1, -1);
		// computeSize(-1, -1) is computeSize(SWT.DEFAULT, SWT.DEFAULT), the preferred size of
		// detail. Using it as the minimum stops the content being squeezed below that size.
		composite.setMinWidth(pt.x);
		composite.setMinHeight(pt.y);
	}

	/**
	 * Writes every widget value into the person held by this page, overwriting all nine fields.
	 * With no person it does nothing.
	 */
	public void save() {
		System.out.println("PersonCorrespondencePreferencesPage - save");
		if (person != null) {
			
			// Stores null when nothing is selected, and "" when the unspecified entry is selected.
			person.setNotifyMethod(pageUIAdaptor.getNotifyMethod());								
			// A flag that was null on load comes back as Boolean.FALSE here, because the box was
			// shown unchecked.
			person.setNotifyActivityMessage(pageUIAdaptor.getNotifyActivityMessage());								
			person.setNotifyAlertMessage(pageUIAdaptor.getNotifyAlertMessage());								
			person.setNotifyAnnouncementMessage(pageUIAdaptor.getNotifyAnnouncementMessage());								
			person.setNotifyAttendanceNote(pageUIAdaptor.getNotifyAttendanceNote());								
			person.setNotifyDirectMessage(pageUIAdaptor.getNotifyDirectMessage());								
			person.setNotifyEnquiryMessage(pageUIAdaptor.getNotifyEnquiryMessage());								
			person.setNotifyMessageComment(pageUIAdaptor.getNotifyMessageComment());								
			person.setNotifyNewsletter(pageUIAdaptor.getNotifyNewsletter());								
		}
	}

	@Override
	public void dispose() {
		// Uses widget fields assigned in createControl, so the page must have created its control
		// before dispose runs.
		if (modifyListener != null) {
			notifyMethodViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			notifyActivityMessageInput.removeListener(SWT.Selection, modifyListener);
			notifyAlertMessageInput.removeListener(SWT.Selection, modifyListener);	
			notifyAnnouncementMessageInput.removeListener(SWT.Selection, modifyListener);
			notifyAttendanceNoteInput.removeListener(SWT.Selection, modifyListener);
			notifyDirectMessageInput.removeListener(SWT.Selection, modifyListener);
			notifyEnquiryMessageInput.removeListener(SWT.Selection, modifyListener);
			notifyNewsletterInput.removeListener(SWT.Selection, modifyListener);
			notifyMessageCommentInput.removeListener(SWT.Selection, modifyListener);
		}
		super.dispose();
	}

	/**
	 * Clears any error message and always reports the page as valid, so every widget change marks
	 * the page complete.
	 */
	private boolean validate() {
		setErrorMessage(null);
		return true;
	}
	
	/**
	 *  This class is used to listen for changes to the UI.  On any change it 
	 *  calls the validate() functions and then sets page complete.  
	 */
	class ModifyListener implements Listener {

		/**
		 * Guards against entering the validation recursively.
		 */
		private boolean alreadyValidating = false;

		/**
         * Handle the given event.
         *
         * @param event the event to handle
		 */
		public void handleEvent(Event event) {
			// The flag is set and then cleared again before validate runs, so each event runs one
			// validation and one setPageComplete.
			boolean performValidation = ! alreadyValidating;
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
	 * This class decouples the UI from the providence of the information
	 * that it represents.
	 */
	class UserInterfaceAdaptor {
		/**
		 * Null-aware inequality. For example, null versus "" gives true, "" versus "" gives false,
		 * and null versus null gives false.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null) ? 
				(newValue != null) : (!oldValue.equals(newValue));
			return changed;
		}
		
		public String getNotifyMethod() {
			String returnValue = null;
			// The first element of the combo's structured selection is its key, not the label
			// text.
			Object selection = ((IStructuredSelection)notifyMethodViewer.getSelection()).getFirstElement();
			// Yields null when nothing is selected or the element is not a String.
			returnValue = (selection == null || ! (selection instanceof String)) ? null : (String)selection;
			return returnValue;
		}

		public void setNotifyMethod(String newValue) {
			String oldValue = getNotifyMethod();
			if (isDifferent(oldValue, newValue)) {
				// Passing true asks the viewer to reveal the new selection. A null value passes a
				// null selection.
				notifyMethodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = notifyMethodViewer.getCombo();
				// An SWT.Modify event is sent by hand so the shared modifyListener runs validation
				// after this programmatic change.
				notifyMethodViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}
		
		public Boolean getNotifyActivityMessage() {
			// Autoboxes the checkbox state, so the result is never null.
			return notifyActivityMessageInput.getSelection();
		}

		public void setNotifyActivitytMessage(Boolean value) {
			// Null counts as unchecked. Like the other checkbox setters, this fires no event
			// itself.
			notifyActivityMessageInput.setSelection(value != null && value.booleanValue());
		}
		
		public Boolean getNotifyAlertMessage() {
			return notifyAlertMessageInput.getSelection();
		}

		public void setNotifyAlertMessage(Boolean value) {
			notifyAlertMessageInput.setSelection(value != null && value.booleanValue());
		}
		
		public Boolean getNotifyAnnouncementMessage() {
			return notifyAnnouncementMessageInput.getSelection();
		}

		public void setNotifyAnnouncementMessage(Boolean value) {
			notifyAnnouncementMessageInput.setSelection(value != null && value.booleanValue());
		}
		
		public Boolean getNotifyAttendanceNote() {
			return notifyAttendanceNoteInput.getSelection();
		}

		public void setNotifyAttendanceNote(Boolean value) {
			notifyAttendanceNoteInput.setSelection(value != null && value.booleanValue());
		}
		
		public Boolean getNotifyDirectMessage() {
			return notifyDirectMessageInput.getSelection();
		}

		public void setNotifyDirectMessage(Boolean value) {
			notifyDirectMessageInput.setSelection(value != null && value.booleanValue());
		}
		
		public Boolean getNotifyEnquiryMessage() {
			return notifyEnquiryMessageInput.getSelection();
		}

		public void setNotifyEnquiryMessage(Boolean value) {
			notifyEnquiryMessageInput.setSelection(value != null && value.booleanValue());
		}
		
		public Boolean getNotifyMessageComment() {
			return notifyMessageCommentInput.getSelection();
		}

		public void setNotifyMessageComment(Boolean value) {
			notifyMessageCommentInput.setSelection(value != null && value.booleanValue());
		}
		
		public Boolean getNotifyNewsletter() {
			return notifyNewsletterInput.getSelection();
		}

		public void setNotifyNewsletter(Boolean value) {
			notifyNewsletterInput.setSelection(value != null && value.booleanValue());
		}		
	}

}
