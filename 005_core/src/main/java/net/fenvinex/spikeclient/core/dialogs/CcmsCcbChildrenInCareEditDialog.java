/*
 * Edits one children-in-care transfer object in a title-area dialog: the caller sets flags and the
 * object, then opens the dialog, and OK writes the widget values back into that same instance.
 * setCcmsCcbChildrenInCare also loads the person map from the web service client, but only when
 * showPerson is already true, so setShowPerson must be called first. createDialogArea builds the
 * form, attaches one shared listener to every input, then calls display(), which pushes the
 * object's values through the adaptor. Each adaptor setter that changes a widget sends a synthetic
 * Modify event, so the listener can re-run validate() and switch the OK button on only while every
 * rule passes.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbChildrenInCareTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.PersonIdLabelProvider;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CcmsCcbChildrenInCareEditDialog extends TitleAreaDialog {

	/**
	 * Read both by loadPersonsMap (to decide whether to fetch people) and by display (to choose
	 * combo input and visibility).
	 */
	private boolean showPerson = true;

	private boolean lockPerson = false;

	/**
	 * Keyed by person id; loadPersonsMap replaces the whole map, so the label provider must be
	 * handed each new instance.
	 */
	private Map<Long, SimplePersonTOImpl> personMap;

	/**
	 * When null the form opens with defaults (one child in care, empty dates and person) and
	 * okPressed writes nothing back.
	 */
	private CcmsCcbChildrenInCareTO ccmsCcbChildrenInCareTO = null;

	private String title, message, errorMessage;

	private Text childrenInCareField;

	private DatePickerCombo effectiveFromField, effectiveToField;

	private Label personLabel;

	private ComboViewer personViewer;

	private PersonIdLabelProvider personIdLabelProvider;

	private Button selectPersonButton;

	private Action selectPersonAction;

	/**
	 * One instance serves the combo, text field, both date pickers and the select button, so
	 * close() can detach it from all five.
	 */
	private final Listener modifyListener;

	private final CcmsCcbChildrenInCareTOUIAdaptor ccmsCcbChildrenInCareTOUIAdaptor;

	private final IStructuredContentProvider contentProvider;

	/**
	 * The contract between the UI values and those of the TO.
	 */
	class CcmsCcbChildrenInCareTOUIAdaptor {

		/**
		 * Determines if an object has changed. It is important to understand that setting and getting values from the
		 * UI sometimes has different perspectives, eg DateTime values, and these are also more cpu-intensive, so minimize
		 * the number of times this operation is performed.
		 *
		 * @param oldValue the the old value in the UI, possibly null, possibly an object equivalent to the new value in
		 *        a different perspective.
		 * @param newValue the the new value, possibly null, possibly an object equivalent to the old value in a different
		 *        perspective.
		 * @return true if the value is different and needs to be set, false if its the same and should be skipped.
		 */
		@SuppressWarnings ("null")
		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe inequality: both null gives false, one null gives true, otherwise equals
			// decides, e.g. Long 2 against Long 2 gives false and no widget is touched.
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null) || (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Only disables the combo and its button; visibility is handled separately by showPerson.
		 */
		public void lockPerson(boolean locked) {
			personViewer.getCombo().setEnabled(!locked);
			selectPersonButton.setEnabled(!locked);
		}

		/**
		 * Hiding alone would leave empty grid cells, so the GridData exclude flags are set too,
		 * which removes the controls from the layout.
		 */
		public void showPerson(boolean show) {
			personLabel.setVisible(show);
			personViewer.getControl().setVisible(show);
			selectPersonButton.setVisible(show);
			((GridData) personLabel.getLayoutData()).exclude = !show;
			((GridData) personViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) selectPersonButton.getLayoutData()).exclude = !show;
			// During the first display() from createDialogArea the contents are not assigned yet,
			// so this resize runs only for later calls.
			if (getContents() != null) { // Not a simple single display, so re-layout.
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		public Long getPersonId() {
			Long returnValue = null;
			// Combo elements are Long ids, so an empty selection or any other element type yields
			// null.
			Object selection = ((IStructuredSelection) personViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		public void setPersonId(Long newValue) {
			Long oldValue = getPersonId();
			if (isDifferent(oldValue, newValue)) {
				// After selecting, a Modify event is sent by hand so the shared listener
				// revalidates and updates the OK button.
				personViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				Event event = new Event();
				event.widget = personViewer.getCombo();
				personViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public Long getChildrenInCare() {
			// Parsed with Long.valueOf, so empty text, " 3" with a space, "abc" or digits beyond
			// the long range all give null, which validate rejects.
			String childrenInCareString = childrenInCareField.getText();
			Long childrenInCare = null;
			try {
				childrenInCare = Long.valueOf(childrenInCareString);
			} catch (NumberFormatException e) {
				// do nothing
			}
			return childrenInCare;
		}

		public void setChildrenInCare(Long value) {
			Long oldValue = getChildrenInCare();
			// A missing count defaults to 1, so a new record opens already valid on this field.
			Long newValue = value == null ? 1L : value.longValue();
			if (isDifferent(oldValue, newValue)) {
				childrenInCareField.setText(String.valueOf(newValue));
				Event event = new Event();
				event.widget = childrenInCareField;
				childrenInCareField.notifyListeners(SWT.Modify, event);
			}
		}

		public XMLGregorianCalendar getEffectiveFrom() {
			XMLGregorianCalendar dateTime = null;
			if (effectiveFromField.getDate() != null) {
				// The picker's calendar is cloned before conversion so the XML value is built from
				// a separate copy.
				Calendar date = (Calendar) effectiveFromField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar((GregorianCalendar) date);
			}
			return dateTime;
		}

		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			// The current widget value is converted and compared; only a real difference sets the
			// picker and fires Modify.
			XMLGregorianCalendar oldValue = getEffectiveFrom();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveFromField;
				effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same conversion as getEffectiveFrom, applied to the end-date picker.
		 */
		public XMLGregorianCalendar getEffectiveTo() {
			XMLGregorianCalendar dateTime = null;
			if (effectiveToField.getDate() != null) {
				Calendar date = (Calendar) effectiveToField.getDate().clone();
				dateTime = CommonUtil.toXmlCalendar((GregorianCalendar) date);
			}
			return dateTime;
		}

		public void setEffectiveTo(XMLGregorianCalendar newValue) {
			// Mirrors setEffectiveFrom: a null value clears the picker, and a Modify event follows
			// only on change.
			XMLGregorianCalendar oldValue = getEffectiveTo();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
				effectiveToField.setDate(dateTime);
				Event event = new Event();
				event.widget = effectiveToField;
				effectiveToField.notifyListeners(SWT.Modify, event);
			}
		}

	}

	/**
	 * Opens a modal person picker seeded with every person in personMap; on OK the chosen id goes
	 * back through the adaptor, on cancel nothing changes.
	 */
	class SelectPersonAction extends Action {

		public SelectPersonAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.action.selectPerson"));
		}

		@Override
		public void run() {
			Long personId = ccmsCcbChildrenInCareTOUIAdaptor.getPersonId();
			// An id that is not a key of personMap gives no preselected person.
			SimplePersonTOImpl selectedPerson = personId == null ? null : personMap.get(personId);
			SelectPersonDialog dialog = new SelectPersonDialog(Display.getDefault().getActiveShell(),
			Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.action.selectPerson.dialog.title"),
			Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.action.selectPerson.dialog.description"),
			null);
			dialog.getPersons().addAll(personMap.values());
			dialog.setSelectedPerson(selectedPerson);
			// Blocking makes open() return only once the picker is closed, so its return code and
			// selection can be read right after.
			dialog.setBlockOnOpen(true);
			if (dialog.open() == Window.OK) {
				selectedPerson = dialog.getSelectedPerson();
				// Choosing no person yields a null id, which clears the combo selection.
				personId = selectedPerson == null ? null : selectedPerson.getId();
				ccmsCcbChildrenInCareTOUIAdaptor.setPersonId(personId);
			}
		}
	}

	/**
	 * Handles changes in the UI knowledge fields, and when the select person button is pressed.
	 */
	class ModifyListener implements Listener {

		/**
		 * Receives Modify events from the inputs and Selection events from the select button;
		 * either way the OK button is re-enabled from validate().
		 */
		@Override
		public void handleEvent(Event event) {
			// Check specifically whether the select person action has been selected
			if (event != null && event.widget.equals(selectPersonButton)) {
				// The picker's setPersonId, when the id changes, sends a Modify event that
				// re-enters this listener, so validation runs twice on that path.
				selectPersonAction.run();
			}
			// The Dialog title area is changed to show the validation outcome
			Button okButton = getButton(IDialogConstants.OK_ID);
			// Buttons are created after the dialog area, so events fired by display() find no OK
			// button and skip validation; the button then starts disabled.
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	/**
	 * The person map starts empty and is shared with the label provider; setCcmsCcbChildrenInCare
	 * later swaps in the loaded map.
	 */
	public CcmsCcbChildrenInCareEditDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		ccmsCcbChildrenInCareTOUIAdaptor = new CcmsCcbChildrenInCareTOUIAdaptor();
		contentProvider = new TOListContentProvider();
		selectPersonAction = new SelectPersonAction();
		personMap = new HashMap<Long, SimplePersonTOImpl>();
		personIdLabelProvider = new PersonIdLabelProvider(personMap);
	}

	/**
	 * @return the ccmsCcbChildrenInCareTO
	 */
	public CcmsCcbChildrenInCareTO getCcmsCcbChildrenInCare() {
		return ccmsCcbChildrenInCareTO;
	}

	/**
	 * @param ccmsCcbChildrenInCareTO the ccmsCcbChildrenInCareTO to set
	 * @throws CoreException A basic error exception
	 */
	public void setCcmsCcbChildrenInCare(CcmsCcbChildrenInCareTO ccmsCcbChildrenInCareTO) throws CoreException {
		this.ccmsCcbChildrenInCareTO = ccmsCcbChildrenInCareTO;
		// Must precede opening, because display() reads personMap when the dialog area is built.
		loadPersonsMap();
	}

	public void setShowPerson(boolean showPerson) {
		this.showPerson = showPerson;
	}

	public void setLockPerson(boolean lockPerson) {
		this.lockPerson = lockPerson;
	}

	private void loadPersonsMap() throws CoreException {
		Map<Long, SimplePersonTOImpl> returnValue = null;
		// With the person hidden no fetch is made and the map stays empty.
		if (showPerson) {
			SpikeWSClient wsClient = Activator.getDefault().getClient();
			returnValue = wsClient.getSimplePeopleMap();
		}
		// A null result from the client becomes an empty map so later keySet and get calls have a
		// map to work on.
		personMap = returnValue == null ? new HashMap<Long, SimplePersonTOImpl>() : returnValue;
		personIdLabelProvider.setPersonMap(personMap);
	}

	@Override
	public void create() {
		// super.create builds the contents, so the title area texts can only be set afterwards; an
		// error message is shown only when non-empty.
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label,
		new GridData(),
		UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.label.ccmsCcbChildrenInCareTOHeading"));
		personLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(personLabel,
		new GridData(),
		UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		personLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.label.person"));

		// Nested two-column composite with no margins or spacing puts the combo and its button
		// together in one cell of the outer grid.
		Composite personComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		personComposite.setLayoutData(gridData);
		personComposite.setLayout(gridLayout);

		personViewer = new ComboViewer(personComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(personViewer.getCombo(),
		gridData,
		UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		personViewer.setContentProvider(contentProvider);
		personViewer.setLabelProvider(personIdLabelProvider);
		// Set on the same GridData object passed to apply, after apply has run.
		gridData.widthHint = 200;

		selectPersonButton = new Button(personComposite, SWT.PUSH);
		selectPersonButton.setText(selectPersonAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectPersonButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button is made 1.8 times its preferred width; a preferred width of 60 pixels gives
		// 108.
		gridData.widthHint = Double.valueOf(selectPersonButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label,
		new GridData(),
		UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.label.childrenInCare"));
		childrenInCareField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(childrenInCareField,
		gridData,
		UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label,
		new GridData(),
		UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.label.effectiveHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label,
		new GridData(),
		UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.label.effectiveFrom"));
		effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveFromField,
		gridData,
		UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label,
		new GridData(),
		UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.label.effectiveTo"));
		effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(effectiveToField,
		gridData,
		UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// Let the listeners take over the management of UI knowledge and validation, and set the defaults.
		personViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectPersonButton.addListener(SWT.Selection, modifyListener);
		childrenInCareField.addListener(SWT.Modify, modifyListener);
		effectiveFromField.addListener(SWT.Modify, modifyListener);
		effectiveToField.addListener(SWT.Modify, modifyListener);
		// Runs after the listeners are attached so each adaptor setter's Modify event reaches
		// them.
		display();

		return composite;
	}

	/**
	 * Remove listeners.
	 * @see org.eclipse.jface.dialogs.Dialog#close()
	 */
	@Override
	public boolean close() {
		if (modifyListener != null) {
			// Listeners are detached before super.close disposes the widgets.
			personViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectPersonButton.removeListener(SWT.Selection, modifyListener);
			childrenInCareField.removeListener(SWT.Modify, modifyListener);
			effectiveFromField.removeListener(SWT.Modify, modifyListener);
			effectiveToField.removeListener(SWT.Modify, modifyListener);
		}
		return super.close();
	}

	// Override to start with the OK button disabled.
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button but starts disabled until a later edit passes validation.
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false); // Off
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	// override to customize inital window size
	@Override
	protected Point getInitialSize() {
		// Preferred size plus padding, with a floor on width: 160 by 300 becomes 185 by 340, then
		// x is raised to 200.
		Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	@Override
	protected void okPressed() {
		// All four values are read from the widgets; OK can only be pressed after validate()
		// passed, so count, person and both dates are non-null here.
		if (ccmsCcbChildrenInCareTO != null) {
			ccmsCcbChildrenInCareTO.setChildCount(ccmsCcbChildrenInCareTOUIAdaptor.getChildrenInCare());
			ccmsCcbChildrenInCareTO.setEffectiveFromDateTime(ccmsCcbChildrenInCareTOUIAdaptor.getEffectiveFrom());
			ccmsCcbChildrenInCareTO.setEffectiveToDateTime(ccmsCcbChildrenInCareTOUIAdaptor.getEffectiveTo());
			ccmsCcbChildrenInCareTO.setPersonId(ccmsCcbChildrenInCareTOUIAdaptor.getPersonId());
		}
		super.okPressed();
	}

	/**
	 * Input is set before setPersonId so the id can be found among the combo elements; lock and
	 * visibility are applied last.
	 */
	private void display() {
		// With a locked or hidden person the combo offers only that one id, even if it is absent
		// from personMap; otherwise it offers every key of personMap.
		if (ccmsCcbChildrenInCareTO != null && ccmsCcbChildrenInCareTO.getPersonId() != null && (lockPerson || !showPerson)) {
			// With a locked or hidden person the combo holds just that id, so it stays selectable
			// even when personMap is empty.
			personViewer.setInput(Collections.singletonList(ccmsCcbChildrenInCareTO.getPersonId()));
		}
		else {
			// The key set is a view of the map, so the combo lists exactly the loaded person ids.
			personViewer.setInput(personMap != null ? personMap.keySet() : null);
		}
		if (ccmsCcbChildrenInCareTO != null) {
			ccmsCcbChildrenInCareTOUIAdaptor.setChildrenInCare(ccmsCcbChildrenInCareTO.getChildCount());
			ccmsCcbChildrenInCareTOUIAdaptor.setEffectiveFrom(ccmsCcbChildrenInCareTO.getEffectiveFromDateTime());
			ccmsCcbChildrenInCareTOUIAdaptor.setEffectiveTo(ccmsCcbChildrenInCareTO.getEffectiveToDateTime());
			// Set after the other fields; each setter fires its own Modify event when the value
			// changes.
			ccmsCcbChildrenInCareTOUIAdaptor.setPersonId(ccmsCcbChildrenInCareTO.getPersonId());
		}
		ccmsCcbChildrenInCareTOUIAdaptor.lockPerson(lockPerson);
		// Applied on every display(), so the saved flags always win over earlier widget state.
		ccmsCcbChildrenInCareTOUIAdaptor.showPerson(showPerson);
	}

	/**
	 * Apply any validation rules
	 *
	 * @return true if everything validates.
	 */
	private boolean validate() {
		// The heart of the validation rules
		if (ccmsCcbChildrenInCareTOUIAdaptor.getChildrenInCare() == null || ccmsCcbChildrenInCareTOUIAdaptor.getChildrenInCare() < 1) {
			// Rules are checked in a fixed order and the first failure sets the message; a count
			// of 0 reports the count even when dates are also missing.
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.check.childrenInCareAmount"));
			return false;
		}
		else {
			// Checked only after the count passes, so one message shows at a time.
			if (ccmsCcbChildrenInCareTOUIAdaptor.getPersonId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.check.person"));
				return false;
			}
			else {
				if (ccmsCcbChildrenInCareTOUIAdaptor.getEffectiveFrom() == null) {
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.check.effectiveFrom"));
					return false;
				}
				// Both dates are required; the range check below needs two non-null values.
				if (ccmsCcbChildrenInCareTOUIAdaptor.getEffectiveTo() == null) {
					setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.check.effectiveTo"));
					return false;
				}
				else {
					// XMLGregorianCalendar.compare returns LESSER, EQUAL, GREATER or
					// INDETERMINATE; only LESSER is negative, so equal dates and indeterminate
					// comparisons both pass.
					if (ccmsCcbChildrenInCareTOUIAdaptor.getEffectiveTo().compare(ccmsCcbChildrenInCareTOUIAdaptor.getEffectiveFrom()) < 0) { // To date is before
						// From date
						setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCcbChildrenInCare.editDialog.check.dateRange"));
						return false;
					}
					else {
						// Clearing the message restores the normal title area text once every rule
						// holds.
						setErrorMessage(null);
						return true;
					}
				}
			}
		}
	}
}
