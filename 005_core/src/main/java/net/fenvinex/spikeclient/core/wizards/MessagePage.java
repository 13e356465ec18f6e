/*
 * Implements a wizard page for editing a message record: an administration unit, an effective-from
 * and effective-to date, and the message text. The constructor loads the map of administration
 * units from the web-service client. createControl builds the widgets, and refresh copies the
 * MessageTO into them through UserInterfaceAdaptor. Each widget change goes to ModifyListener,
 * which runs validate and sets page completeness from the result. save writes the widget values
 * back into the same MessageTO. The administration-unit button opens a selection dialog whose
 * choice is fed back into the combo.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class MessagePage extends ListenerWizardPage {

	/**
	 * Message shown as the page error on the first refresh only; refresh clears it afterwards, so
	 * later refreshes don't show it again.
	 */
	private String errorMessage;

	/** ref to model we are present, null when presenting an empty record to be created */
	private MessageTO message;
	/**
	 * When true, display disables the combo and the select button but leaves their values shown.
	 */
	private boolean lockAdministrationUnit;
	/**
	 * When false, the administration-unit row is hidden and dropped from the layout, validate does
	 * not require a unit, and save leaves the model's unit id untouched.
	 */
	private boolean showAdministrationUnit;

	/**
	 * Units keyed by id; the combo's elements are these keys, and the label provider and the
	 * selection dialog read the units from this map.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

	// GUI members
	private Text messageField;
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	/**
	 * Turns the Long ids in the combo into display text by looking them up in the map it is given.
	 */
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	private DatePickerCombo effectiveFromField;
	private DatePickerCombo effectiveToField;

	/**
	 * One listener instance is shared by all five widgets, so its re-entrancy flag covers every
	 * one of them.
	 */
	private Listener modifyListener;
	private UserInterfaceAdaptor pageUIAdaptor;
	private IStructuredContentProvider contentProvider;
	/**
	 * Sorts the combo entries case-insensitively by the text the label provider gives each id, not
	 * by the numeric id.
	 */
	private final ViewerComparator viewerComparator;

	/**
	 * Constructor.
	 *
	 * @param pageName
	 * @param title
	 * @param message
	 * @param errorMessage
	 * @throws CoreException
	 */
	public MessagePage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		super.setTitle(title);
		super.setMessage(message);
		this.errorMessage = errorMessage;

		// Defaults: the unit is editable and shown until the setters change this before the page
		// is displayed.
		this.lockAdministrationUnit = false;
		this.showAdministrationUnit = true;

		this.modifyListener = new ModifyListener();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		// The label provider must exist before loadAdministrationUnitsMap runs, because that
		// method hands the freshly loaded map to it.
		this.administrationUnitMap = new HashMap<>();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
		loadAdministrationUnitsMap();
	}

	/**
	 * Get the working message structure.
	 *
	 * @return MessageTO
	 */
	public MessageTO getMessageTO() {
		// Returns the same instance that save writes into, so callers see the edited values after
		// save.
		return this.message;
	}

	/**
	 * Set the working message structure.
	 *
	 * @param message
	 */
	public void setMessageTO(MessageTO message) {
		this.message = message;
	}

	/**
	 * Should the administration unit be locked against modification?
	 * @param lockAdministrationUnit
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		// Applied only when display next runs, not to widgets already on screen.
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	/**
	 * Should the administration unit be shown at all?
	 *
	 * @param showAdministrationUnit
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		// Like the lock flag, this takes effect on the next display; it also changes what validate
		// and save do.
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * Load the map of administrationUnits.
	 *
	 * @throws CoreException
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		// Calls the web service synchronously; a CoreException from the client escapes through the
		// constructor.
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleAdministrationUnitMap();
		// A null result becomes an empty map, so display, the label provider and the selection
		// dialog never see null.
		this.administrationUnitMap = ( returnValue == null ? new HashMap<>() : returnValue );
		// The label provider keeps a map reference, so it must be given the replacement map or it
		// would keep resolving ids against the old one.
		this.administrationUnitIdLabelProvider.setAdministrationUnitMap(this.administrationUnitMap);
	}

	/**
	 * Create the UIcontrols.
	 *
	 */
	@Override
	public void createControl(Composite parent) {

		// clear the way
		parent.getShell().setActive();

		// Two columns: a label on the left and its value widget on the right; the message text
		// spans both columns.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// administrationUnit
		this.administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.label.administrationUnit"));

		// Inner two-column composite with no margins or spacing, so the combo and the select
		// button share the right-hand cell of one row.
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);

		this.administrationUnitViewer =
				new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		// The combo's hints and alignment go on this GridData; the 200-pixel width below is set on
		// the same object after apply.
		UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		this.administrationUnitViewer.setContentProvider(this.contentProvider);
		this.administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		this.administrationUnitViewer.setComparator(this.viewerComparator);
		gridData.widthHint = 200;

		this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		this.selectAdministrationUnitButton.setText(this.selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width; with default hints that is its
		// preferred width, e.g. 50 px becomes 90 after truncation by intValue.
		gridData.widthHint = Double.valueOf(
				this.selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8
				).intValue();

		// effectiveFrom
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.label.effectiveFrom"));
		this.effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// effectiveTo
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.label.effectiveTo"));
		this.effectiveToField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.effectiveToField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;

		// remainder
		gridData = new GridData();
		this.messageField = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.WRAP);
		this.messageField.setFocus();
		UIPreferencesUtil.apply(this.messageField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		// Sizes the text box to six lines, e.g. a line height of 15 px gives 90 px.
		gridData.heightHint = (6 * this.messageField.getLineHeight());
		gridData.widthHint = 400;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		// subscribe
		this.messageField.addListener(SWT.Modify, this.modifyListener);
		// Registered on the inner Combo, which is also the widget named in the events that
		// setAdministrationUnitId fires.
		this.administrationUnitViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		// A button press reaches ModifyListener, which recognises the button and runs the
		// selection action before validating.
		this.selectAdministrationUnitButton.addListener(SWT.Selection, this.modifyListener);
		this.effectiveFromField.addListener(SWT.Modify, this.modifyListener);
		this.effectiveToField.addListener(SWT.Modify, this.modifyListener);

		// Once the control is set, getControl is non-null and showAdministrationUnit re-lays out
		// the page.
		setControl(composite);
	}

	@Override
	public void refresh() {
		System.out.println("MessagePage - refresh");
		// Fills the widgets first; those fills fire Modify events that validate, so the stored
		// error is set afterwards and replaces any validation message.
		display();
		if (this.errorMessage != null) {
			setErrorMessage(this.errorMessage);
			this.errorMessage = null;
		}
	}

	@Override
	public void save() {
		System.out.println("MessagePage - save");
		// With no model attached, save does nothing and the widget values are discarded.
		if (this.message != null) {
			if (this.showAdministrationUnit) {
				this.message.setAdministrationUnitId(this.pageUIAdaptor.getAdministrationUnitId());
			}
			this.message.setEffectiveFrom(this.pageUIAdaptor.getEffectiveFrom());
			this.message.setEffectiveTo(this.pageUIAdaptor.getEffectiveTo());
			this.message.setText(this.pageUIAdaptor.getMessage());
		}
	}

	@Override
	public void dispose() {

		// Detaches the shared listener from each widget that createControl subscribed it to,
		// before the page itself is disposed.
		if (this.modifyListener != null) {
			this.messageField.removeListener(SWT.Modify, this.modifyListener);
			this.administrationUnitViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			this.selectAdministrationUnitButton.removeListener(SWT.Selection, this.modifyListener);
			this.effectiveFromField.removeListener(SWT.Modify, this.modifyListener);
			this.effectiveToField.removeListener(SWT.Modify, this.modifyListener);
		}

		super.dispose();
	}

	/**
	 * Populate the UI.
	 *
	 */
	private void display() {

		// The input must be set before a selection is made, so the id being selected is already
		// one of the combo's elements.
		if (this.administrationUnitMap != null) {
			this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
		}

		if (this.message != null) {
			this.pageUIAdaptor.setAdministrationUnitId(this.message.getAdministrationUnitId());
			this.pageUIAdaptor.setEffectiveFrom(this.message.getEffectiveFrom());
			this.pageUIAdaptor.setEffectiveTo(this.message.getEffectiveTo());
			this.pageUIAdaptor.setMessage(this.message.getText());
		}

		// Lock and visibility are applied after the values, whether or not a message is attached.
		this.pageUIAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
		this.pageUIAdaptor.showAdministrationUnit(this.showAdministrationUnit);
	}

	/**
	 * Validation routine.
	 *
	 * @return <tt>true</tt> if the UI is valid
	 */
	private boolean validate() {
		/*
		 *    Check for issues.
		 */
		if (this.showAdministrationUnit && this.pageUIAdaptor.getAdministrationUnitId() == null) {
			// Checks run in this order and stop at the first failure, so only one error message
			// shows at a time.
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.check.administrationUnit"));
			return false;

		} else if (this.pageUIAdaptor.getEffectiveFrom() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.check.effectiveFrom"));
			return false;

		} else if (this.pageUIAdaptor.getEffectiveTo() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.check.effectiveTo"));
			return false;

		} else if (this.pageUIAdaptor.getEffectiveTo().compare(this.pageUIAdaptor.getEffectiveFrom()) < 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.check.dateRange"));
			return false;

		} else if ((this.pageUIAdaptor.getMessage() == null) || this.pageUIAdaptor.getMessage().isEmpty()) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.check.message"));
			return false;

		} else {
			// Clears any message left by an earlier failed check.
			setErrorMessage(null);
			return true;
		}
	}

	/**
	 * Validates and updates page completeness on every widget event, and runs the unit-selection
	 * action when the event comes from the select button.
	 */
	class ModifyListener implements Listener {

		/**
		 * True while an outer event is being handled; nested events fired from inside it skip
		 * validation and leave it to the outer call.
		 */
		private boolean alreadyValidating = false;

		@Override
		public void handleEvent(Event event) {
			// We don't want this to be called multiple times
			boolean performValidation = !this.alreadyValidating;

			if (performValidation) {
				this.alreadyValidating = true;
			}

			// special processing for those corner cases where the event
			// requires we launch a sub dialog and process the model accordingly
			if (event == null) {
				// do NOT recurse.
			} else {
				// The action runs setAdministrationUnitId, which fires a nested Modify event back
				// into this listener; the flag makes that nested call skip validation.
				if (event.widget.equals(MessagePage.this.selectAdministrationUnitButton)) {
					MessagePage.this.selectAdministrationUnitAction.run();
				}
			}

			if (performValidation) {
				// The flag is cleared before validate so that events fired during validation still
				// run the check themselves.
				this.alreadyValidating = false;
				boolean validated = MessagePage.this.validate();
				setPageComplete(validated);
			}
		}
	}

	/**
	 * Moves values between the widgets and model types; its setters fire a Modify event after
	 * changing a widget so the page revalidates.
	 */
	class UserInterfaceAdaptor {

		/**
		 * Null-safe inequality: two nulls count as equal, null against a value counts as changed,
		 * otherwise equals decides.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null)
					|| (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}

		/**
		 * Setting exclude makes GridLayout drop the hidden widgets from the layout, so no empty
		 * row remains; the casts need each widget's layout data to be a GridData.
		 */
		public void showAdministrationUnit(boolean show) {
			MessagePage.this.administrationUnitLabel.setVisible(show);
			MessagePage.this.administrationUnitViewer.getControl().setVisible(show);
			MessagePage.this.selectAdministrationUnitButton.setVisible(show);

			((GridData) MessagePage.this.administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) MessagePage.this.administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) MessagePage.this.selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// there is a composite in between to contain both widgets, set its exclusion flag also
			((GridData) MessagePage.this.selectAdministrationUnitButton.getParent().getLayoutData()).exclude = !show;

			// Before createControl has called setControl there is nothing to lay out yet.
			if (getControl() != null) {
				// re-layout the parent composite
				MessagePage.this.administrationUnitLabel.getParent().layout(true);
			}
		}

		/**
		 * Should the administration unit be locked against modification?
		 * @param locked
		 */
		public void lockAdministrationUnit(boolean locked) {
			// Only disable the combo, not the label
			MessagePage.this.administrationUnitViewer.getCombo().setEnabled(!locked);
			// also disable the button
			MessagePage.this.selectAdministrationUnitButton.setEnabled(!locked);
		}

		/**
		 * Gives null when nothing is selected or the first element is not a Long.
		 */
		public Long getAdministrationUnitId() {
			Long returnValue = null;
			Object selection =
					((IStructuredSelection) MessagePage.this.administrationUnitViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Long ? (Long) selection : null);
			return returnValue;
		}

		/**
		 * Only a changed id updates the combo; true reveals the chosen entry in the viewer.
		 */
		public void setAdministrationUnitId(Long newValue) {
			Long oldValue = getAdministrationUnitId();
			if (isDifferent(oldValue, newValue)) {
				MessagePage.this.administrationUnitViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
				// The event names the combo, so ModifyListener treats it as an ordinary edit
				// rather than a button press.
				Event event = new Event();
				event.widget = MessagePage.this.administrationUnitViewer.getCombo();
				MessagePage.this.administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}


		public String getMessage() {
			// Returns the raw widget text, so it is empty rather than null when nothing is typed.
			String returnValue = MessagePage.this.messageField.getText();
			return returnValue;
		}

		public void setMessage(String newValue) {
			String oldValue = MessagePage.this.getName();
			if (isDifferent(oldValue, newValue)) {
				// A null value is shown as an empty text box.
				MessagePage.this.messageField.setText((newValue == null ? "" : newValue));
				Event event = new Event();
				event.widget = MessagePage.this.messageField;
				MessagePage.this.messageField.notifyListeners(SWT.Modify, event);
			}
		}

		public XMLGregorianCalendar getEffectiveFrom() {
			@SuppressWarnings("all")
			XMLGregorianCalendar dateTime = null;
			// A cleared date picker gives null, which validate reports as a missing from date.
			if (MessagePage.this.effectiveFromField.getDate() != null) {
				// Works on a clone so that moving the time to the start of the day does not change
				// the Calendar the widget returned.
				Calendar date = (Calendar) MessagePage.this.effectiveFromField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setEffectiveFrom(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveTo();
			if (isDifferent(oldValue, newValue)) {
				@SuppressWarnings("all")
				Calendar dateTime = (newValue == null ? null : newValue.toGregorianCalendar());
				MessagePage.this.effectiveFromField.setDate(dateTime);
				Event event = new Event();
				event.widget = MessagePage.this.effectiveFromField;
				MessagePage.this.effectiveFromField.notifyListeners(SWT.Modify, event);
			}
		}

		public XMLGregorianCalendar getEffectiveTo() {
			@SuppressWarnings("all")
			XMLGregorianCalendar dateTime = null;
			if (MessagePage.this.effectiveToField.getDate() != null) {
				Calendar date = (Calendar) MessagePage.this.effectiveToField.getDate().clone();
				// The to date is moved to the end of its day, so a range ending on a date includes
				// that whole day.
				CommonUtil.setToEndOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		public void setEffectiveTo(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getEffectiveTo();
			if (isDifferent(oldValue, newValue)) {
				@SuppressWarnings("all")
				Calendar dateTime = (newValue == null ? null : newValue.toGregorianCalendar());
				MessagePage.this.effectiveToField.setDate(dateTime);
				Event event = new Event();
				event.widget = MessagePage.this.effectiveToField;
				MessagePage.this.effectiveToField.notifyListeners(SWT.Modify, event);
			}
		}
	}

	/**
	 * Action to select an administrationUnit.
	 *
	 */
	class SelectAdministrationUnitAction extends Action {

		/**
		 * Constructor.
		 *
		 */
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.action.selectAdministrationUnit"));
		}

		@Override
		public void run() {

			// The current combo selection, if any, is looked up in the map so the dialog opens
			// with that unit preselected.
			Long administrationUnitId = MessagePage.this.pageUIAdaptor.getAdministrationUnitId();
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null
					? null : MessagePage.this.administrationUnitMap.get(administrationUnitId));

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.messagePage.action.selectAdministrationUnit.dialog.description"),
					null);

			// The dialog is offered every loaded unit, in the map's iteration order.
			dialog.getAdministrationUnits().addAll(MessagePage.this.administrationUnitMap.values());

			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			// Blocks until the dialog closes, because setBlockOnOpen is true.
			int result = dialog.open();

			// On cancel the combo keeps its current selection; on OK the chosen id goes through
			// the adaptor, which fires a Modify event on the combo.
			if (result == Dialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = (selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId());
				MessagePage.this.pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}
}
