package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.SpikeAccountViewFilter;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Widget;

/**
 * Dialog for editing the details of a {@link ChildRegistrationTO} object.
 * <p>
 * The options for the combo box selectors in the dialog are obtained through the web service
 * proxy provided by {@link SpikeWSClient}.
 * </p>
 */
public class RegistrationEditDialog extends TitleAreaDialog {
	/**
	 * Boolean property indicating whether the account selector is shown.
	 */
	private boolean showAccount = true;

	/**
	 * Boolean property indicating whether the child selector is shown.
	 */
	private boolean showChild = true;

	/**
	 * Boolean property indicating whether account selection box is inactive, preventing change of Account.
	 */
	private boolean fixAccount = false;

	/**
	 * Boolean property indicating whether child selection box is inactive, preventing change of Child.
	 */
	private boolean fixChild = false;

	/**
	 * Boolean property indicating whether the Dialog checks user input when its buttons are created.
	 */
	private boolean validateOnDisplay = true;

	/**
	 * Boolean property which, if non-null, sets the initial CCS active state.
	 */
	private Boolean ccsEnabled;

	/**
	 * The {@link ChildRegistrationTO} presented and edited in this dialog.
	 */
	private ChildRegistrationTO childRegistrationTO = null;

	/**
	 * Ids of the accounts that can be registered, offered in the select account dialog.
	 */
	private List<Long> accountIds = null;

	/**
	 * Ids of the children that can be registered.
	 */
	private List<Long> childIds = null;

	/**
	 * Mappings between account id values and the simplified account descriptor.
	 * <p>
	 * This Map is used both in setting the selectable account ids presented in the {@link RegistrationEditDialog}
	 * and also by the {@link AccountIdLabelProvider} providing the label for each account id.
	 * </p>
	 */
	private Map<Long, SimpleAccountTOImpl> simpleAccountsMap = null;

	/**
	 * Mappings between child id values and the simplified child descriptor.
	 * <p>
	 * This Map is used both in setting the selectable child ids presented in the {@link RegistrationEditDialog}
	 * and also by the {@link ChildIdLabelProvider} providing the label for each child id.
	 * </p>
	 */
	private Map<Long, SimpleChildTOImpl> simpleChildrenMap = null;

	/**
	 * Association between CCS PEA enrolment arrangement reason id values and their descriptive names.
	 * <p>
	 * This Map is used both in populating the drop down box providing options for this parameter
	 * and also as input to the {@link RegistrationEditDialog#ccsPeaEnrolmentArrangementReasonIdLabelProvider}
	 * object providing the label for each option selectable in the corresponding drop down box input.
	 * </p>
	 */
	private Map<String, String> ccsPeaEnrolmentArrangementReasonMap = new HashMap<>();

	/**
	 * Title text for this dialog.
	 */
	private String title;

	/**
	 * Message text for this dialog.
	 */
	private String message;

	/**
	 * Cached error message to place at top of Dialog.
	 */
	private String errorMessage;

	/**
	 * The {@link ComboViewer} providing selectable options for {@link ChildRegistrationTO#getAccountId()}
	 */
	private ComboViewer accountViewer;

	/**
	 * The {@link Button} opening a {@link SelectAccountDialog} to choose the account.
	 */
	private Button selectAccountButton;

	/**
	 * The {@link ComboViewer} providing selectable options for {@link ChildRegistrationTO#getChildId()}
	 */
	private ComboViewer childViewer;

	/**
	 * The {@link Button} opening a {@link SelectChildDialog} to choose or create the child.
	 */
	private Button selectChildButton;

	/**
	 * Enrolment date is always required; withdrawal date only while CCS is checked.
	 */
	private DatePickerCombo enrolmentDateField;
	private DatePickerCombo withdrawalDateField;

	/**
	 * Check box {@link Button} turning on or off the CCS PEA input fields of the Dialog.
	 */
	private Button ccsServiceOperationalInput;

	/**
	 * The {@link Label} labeling the CCS PEA enrolment arrangement reason selector.
	 */
	private Label ccsPeaEnrolmentArrangementReasonLabel;

	/**
	 * {@link ComboViewer} providing selectable options for {@link ChildRegistrationTO#getCcsEnrolmentArrangementReasonForPea()}
	 */
	private ComboViewer ccsPeaEnrolmentArrangementReasonViewer;

	/**
	 * The {@link LabelProvider} providing labels for the entries in {@link RegistrationEditDialog#ccsPeaEnrolmentArrangementReasonViewer}
	 */
	private final StringIdLabelProvider ccsPeaEnrolmentArrangementReasonIdLabelProvider;

	/**
	 * {@link Button} representing OK dialog action
	 */
	private Button okButton;

	/**
	 * {@link ModifyListener} to trigger modification checks on {@link RegistrationEditDialog} fields
	 */
	private ModifyListener modifyListener;

	/**
	 * Adaptor class providing view of {@link ChildRegistrationTO} from {@link RegistrationEditDialog}.
	 */
	private ChildRegistrationUIAdaptor childRegistrationUIAdaptor;

	/** Content provider shared by the {@link ComboViewer}s of this dialog. */
	private IStructuredContentProvider contentProvider;

	/** Provides case insensitive sorting of the entries in the corresponding {@link ComboViewer}s. */
	private final ViewerComparator viewerComparator;

	/**
	 * Action opening the {@link SelectChildDialog}
	 */
	private Action selectChildAction;

	/**
	 * Action opening the {@link SelectAccountDialog}
	 */
	private Action selectAccountAction;

	/**
	 * {@link Image} object looked up from the image registry on create.
	 */
	private Image dialogImage = null;

	/**
	 * Listener to track modifications to parameters in {@link RegistrationEditDialog}.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * Re-entrancy guard. Running a select action from handleEvent sends a Modify event to the
		 * combo, which calls handleEvent again; only the outermost call validates and updates the
		 * OK button.
		 */
		boolean performingValidation = false;

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
		 */
		@Override
		public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
			Event event = null;

			// Only ComboViewer sources are forwarded. The selection change becomes a Modify event
			// on the viewer's control, so one handler serves combos and viewers.
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();

				Object o = null;
				try {
					// getCCombo is tried first and getCombo as a fallback. If neither yields a
					// widget, no event is handled.
					o = viewer.getCCombo();
				}
				catch (final Exception e) {
					try {
						o = viewer.getCombo();
					}
					catch (final Exception e1) {}
				}

				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}

			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(final Event event) {

			// A nested call finds the flag already set and skips validation. The outer call clears
			// the flag before validating, so the next user event is handled normally.
			final boolean performValidation = !performingValidation;
			if (performValidation) {
				performingValidation = true;
			}

			if (event != null) {
				// Button clicks run the select actions, but only for selectors that are shown.
				if (event != null && showChild && event.widget.equals(selectChildButton)) {
					selectChildAction.run();
				}
				if (event != null && showAccount && event.widget.equals(selectAccountButton)) {
					selectAccountAction.run();
				}
			}

			// Runs on every event so the reason label and combo always follow the check box.
			childRegistrationUIAdaptor.showCcsDetails(childRegistrationUIAdaptor.getCcsActive());

			if (performValidation) {
				performingValidation = false;

				final boolean valid = validate();

				if (okButton != null) {
					okButton.setEnabled(valid);
				}

				// When invalid, the error message set by validate() stays in place.
				if (valid) {
					setMessage(message);
				}
			}
		}

	}

	/**
	 * Simple class to provide consistent mechanism for updating {@link RegistrationEditDialog} fields
	 * between the {@link ChildRegistrationTO} associated with them. The principal benefit
	 * is to encapsulate logic in a single place for several different versions of the 'same' field
	 * determined by the API used to access them - Combo, ComboViewer, Text etc.
	 */
	class ChildRegistrationUIAdaptor {

		/**
		 * @param oldValue - reference that might have a value
		 * @param newValue - reference that might have a value
		 * @return true if exactly one of the values is null or the equals method of the old value
		 *         returns false for the new value, otherwise false
		 */
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			// Null-safe comparison: (null, FALSE) counts as different, (TRUE, TRUE) does not.
			final boolean changed = oldValue == null && newValue != null
					|| newValue == null && oldValue != null
					|| oldValue != null && newValue != null
					&& !oldValue.equals(newValue);

			return changed;
		}

		/**
		 * Sets the visibility of the Label and Widgets associated with the CCS PEA enrolment
		 * arrangement reason and resizes the dialog.
		 */
		public void showCcsDetails(final boolean show) {

			ccsPeaEnrolmentArrangementReasonLabel.setVisible(show);
			((GridData) ccsPeaEnrolmentArrangementReasonLabel.getLayoutData()).exclude = !show;

			ccsPeaEnrolmentArrangementReasonViewer.getCombo().setVisible(show);
			((GridData) ccsPeaEnrolmentArrangementReasonViewer.getCombo().getLayoutData()).exclude = !show;

			// getContents() is still null while display() runs inside createDialogArea, and
			// getInitialSize() reads it. The shell is therefore only resized once the dialog has
			// been built.
			if (getContents() != null) {
				final Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}

		}

		/** @return the currently selected accountId, otherwise if the account selector is not shown
		 *         the value of {@link ChildRegistrationTO#getAccountId()} on the {@link RegistrationEditDialog#childRegistrationTO}
		 *         object. */
		public Long getAccountId() {
			Long returnValue = null;

			if (showAccount) {
				final Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
				returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			}
			else {
				// With the selector hidden, the value comes from the edited object, so
				// childRegistrationTO must be set. validate() then checks that stored id.
				returnValue = childRegistrationTO.getAccountId();
			}

			return returnValue;
		}

		/** Selects the accountId in the account selector, if shown */
		public void setAccountId(final Long value) {
			if (showAccount) {
				accountViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}

		/** @return the currently selected childId, otherwise if the child selector is not shown
		 *         the value of {@link ChildRegistrationTO#getChildId()} on the {@link RegistrationEditDialog#childRegistrationTO}
		 *         object. */
		public Long getChildId() {
			Long returnValue = null;

			if (showChild) {
				final Object selection = ((IStructuredSelection) childViewer.getSelection()).getFirstElement();
				returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			}
			else {
				// With the selector hidden, the value comes from the edited object, as for the
				// account.
				returnValue = childRegistrationTO.getChildId();
			}

			return returnValue;
		}

		/** Selects the childId in the child selector, if shown */
		public void setChildId(final Long value) {
			if (showChild) {
				childViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}

		/** Sets the enrolmentDate on the form */
		public void setEnrolmentDate(final XMLGregorianCalendar value) {
			enrolmentDateField.setDate(value == null ? null : value.toGregorianCalendar());
		}

		/** @return the enrolmentDate on the form */
		public XMLGregorianCalendar getEnrolmentDate() {
			XMLGregorianCalendar date = null;
			if (enrolmentDateField.getDate() != null) {
				// The field's calendar is cloned so the conversion cannot alter the date the field
				// holds. The cast requires the field to return a GregorianCalendar.
				final Calendar cal = (Calendar) enrolmentDateField.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
			}

			return date;
		}

		/** Sets the withdrawalDate on the form */
		public void setWithdrawalDate(final XMLGregorianCalendar value) {
			withdrawalDateField.setDate(value == null ? null : value.toGregorianCalendar());
		}

		/** @return the withdrawalDate on the form */
		public XMLGregorianCalendar getWithdrawalDate() {
			XMLGregorianCalendar date = null;
			if (withdrawalDateField.getDate() != null) {
				// Cloned and cast as for the enrolment date.
				final Calendar cal = (Calendar) withdrawalDateField.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
			}

			return date;
		}

		/** @return true if the CCS check box on the form is selected */
		public Boolean getCcsActive() {
			return ccsServiceOperationalInput.getSelection();
		}

		/** If the non-null value differs from that on the form, sets the CCS check box and
		 *         notifies its selection listeners. */
		public void setCcsActive(final Boolean newValue) {
			final Boolean oldValue = getCcsActive();
			// A null value leaves the check box as it is, and an unchanged value sends no
			// notification.
			if (newValue != null && isDifferent(oldValue, newValue)) {
				ccsServiceOperationalInput.setSelection(newValue != null && newValue.booleanValue() ? true : false);
				final Event event = new Event();
				event.widget = ccsServiceOperationalInput;
				// Setting a button's selection in code sends no Selection event, so listeners are
				// notified explicitly. When display() runs, the modify listener is not yet
				// attached, which is why display() also calls showCcsDetails itself.
				ccsServiceOperationalInput.notifyListeners(SWT.Selection, event);
			}
		}

		/** @return the value selected for {@link ChildRegistrationTO#getCcsEnrolmentArrangementReasonForPea()}, otherwise null */
		public String getCcsPeaEnrolmentArrangementReasonId() {
			final Object selection = ((IStructuredSelection) ccsPeaEnrolmentArrangementReasonViewer.getSelection())
					.getFirstElement();
			return selection != null && selection instanceof String ? (String) selection : null;
		}

		/** Selects the CCS PEA enrolment arrangement reason id on the form. */
		public void setCcsPeaEnrolmentArrangementReasonId(final String newValue) {
			ccsPeaEnrolmentArrangementReasonViewer
			.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}

	}

	/**
	 * {@link LabelProvider} class creating display Strings for the account ids available for selection.
	 */
	class AccountIdLabelProvider extends LabelProvider {
		/**
		 * Returns null as no image support is implemented.
		 */
		@Override
		public Image getImage(final Object element) {
			return null;
		}

		/**
		 * Derives the presentation text for a particular element in the ComboViewer
		 * corresponding to selectable accounts from the element and
		 * {@link RegistrationEditDialog#simpleAccountsMap}. It is expected that elements will be non-null Long objects.
		 *
		 * @param element - element to be presented in the ComboViewer
		 * @return a String composed of the name of the account corresponding to the element
		 */
		@Override
		public String getText(final Object element) {
			// Non-Long elements and ids without an entry in the map get an empty label.
			String returnValue = "";

			if (element != null && element instanceof Long) {
				final SimpleAccountTO account = simpleAccountsMap.get(element);
				if (account != null) {
					// Truncate name if too long
					returnValue = account.getName();
					// Names over 35 characters are cut to 31 plus " ..." so the label stays 35
					// long. A 40 character name shows its first 31 characters.
					if (returnValue.length() > 35) {
						returnValue = returnValue.substring(0, 31) + " ...";
					}
				}
			}
			return returnValue;
		}
	};

	/**
	 * {@link LabelProvider} class creating display Strings for the child ids available for selection.
	 */
	class ChildIdLabelProvider extends LabelProvider {
		/**
		 * Returns null as no image support is implemented.
		 */
		@Override
		public Image getImage(final Object element) {
			return null;
		}

		/**
		 * Derives the presentation text for a particular element in the ComboViewer
		 * corresponding to selectable children from the element and
		 * {@link RegistrationEditDialog#simpleChildrenMap}. It is expected that elements will be non-null Long objects.
		 *
		 * @param element - element to be presented in the ComboViewer
		 * @return a String composed of the name of the child corresponding to the element
		 */
		@Override
		public String getText(final Object element) {
			String returnValue = "";

			if (element != null && element instanceof Long) {
				final SimpleChildTO child = simpleChildrenMap.get(element);
				if (child != null) {
					returnValue = child.getLastName() + " " + child.getFirstNames();
				}
			}

			return returnValue;
		}
	};

	/**
	 * Action to invoke dialog allowing a child to be selected or created.
	 */
	class SelectChildAction extends Action {

		/**
		 * Creates the action with its label.
		 */
		public SelectChildAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.registration.action.selectChild"));
		}

		/**
		 * Opens a dialog to enable creating a child or selecting from an extant one.
		 * <p>
		 * If a child was created the map of children is reloaded from the SPIKE web service
		 * and the child combo box updated.
		 * </p>
		 * <p>
		 * The selected child is then selected in the child combo box.
		 * </p>
		 */
		@Override
		public void run() {

			Long childId = childRegistrationUIAdaptor.getChildId();
			// The current selection is handed to the dialog to preselect; no selection passes
			// null.
			SimpleChildTOImpl selectedChild = childId == null ? null : (SimpleChildTOImpl) simpleChildrenMap.get(childId);

			final SelectChildDialog dialog = new SelectChildDialog(
					Display.getDefault().getActiveShell(),
					Messages
					.getString("net.fenvinex.spikeclient.core.registration.action.selectChild.dialog.title"),
					Messages
					.getString("net.fenvinex.spikeclient.core.registration.action.selectChild.dialog.description"),
					null);
			dialog.setSelectedChild(selectedChild);
			dialog.setCreateChildEnabled(true);

			// Populate dialog
			Set<Long> childIds = simpleChildrenMap.keySet();
			for (Long selectableChildId : childIds) {
				SimpleChildTOImpl selectableChild = (SimpleChildTOImpl) simpleChildrenMap.get(selectableChildId);
				if (selectableChild != null) {
					dialog.getChildren().add(selectableChild);
				}
			}

			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {

				// if child created during this operation reload map
				if (dialog.getCreatedChild() != null) {
					final SpikeWSClient wsClient = Activator.getDefault().getClient();
					simpleChildrenMap = wsClient.getSimpleChildrenMap();
					childViewer.setInput(simpleChildrenMap != null ? simpleChildrenMap.keySet() : null);
				}

				// load selected Child Id into Combo box
				selectedChild = dialog.getSelectedChild();
				childId = selectedChild == null ? null : (Long) selectedChild.getId();

				childRegistrationUIAdaptor.setChildId(childId);

				// A Modify event is sent explicitly so the listener revalidates even when the
				// selection change sends none. When this action runs from a button click, the
				// event re-enters handleEvent and the guard limits validation to one pass.
				childViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}

		}

	}

	/**
	 * Action to invoke dialog allowing an account to be selected.
	 */
	class SelectAccountAction extends Action {

		/**
		 * Creates the action with its label.
		 */
		public SelectAccountAction() {
			super(Messages
					.getString("net.fenvinex.spikeclient.core.registration.action.selectAccount"));
		}

		/**
		 * Opens a dialog to enable selecting one of the registerable accounts.
		 * <p>
		 * The selected account is then selected in the account combo box.
		 * </p>
		 */
		@Override
		public void run() {

			Long accountId = childRegistrationUIAdaptor.getAccountId();
			SimpleAccountTOImpl selectedAccount = accountId == null ? null : (SimpleAccountTOImpl) simpleAccountsMap
					.get(accountId);

			final SelectAccountDialog dialog = new SelectAccountDialog(
					Display.getDefault().getActiveShell(),
					Messages
					.getString("net.fenvinex.spikeclient.core.registration.action.selectAccount.dialog.title"),
					Messages
					.getString("net.fenvinex.spikeclient.core.registration.action.selectAccount.dialog.description"),
					null);
			dialog.setSelectedAccount(selectedAccount);

			// Populate dialog
			for (Long selectableAccountId : accountIds) {
				SimpleAccountTOImpl selectableAccount = (SimpleAccountTOImpl) simpleAccountsMap.get(selectableAccountId);
				if (selectableAccount != null) {
					dialog.getAccounts().add(selectableAccount);
				}
			}

			dialog.setBlockOnOpen(true);
			if (dialog.open() == Dialog.OK) {

				// load selected Account Id into Combo box
				selectedAccount = dialog.getSelectedAccount();
				accountId = selectedAccount == null ? null : (Long) selectedAccount.getId();

				childRegistrationUIAdaptor.setAccountId(accountId);

				// As for the child, a Modify event is sent explicitly so the new account is
				// revalidated.
				accountViewer.getCombo().notifyListeners(SWT.Modify, new Event());
			}

		}

	}

	/**
	 * Constructor providing access to {@link Dialog} and {@link TitleAreaDialog} class constructors.
	 *
	 * @param parentshell - passed to super class
	 * @param title - text labeling the dialog
	 * @param message - explanatory text at top of dialog
	 * @param errorMessage - error message shown at top of dialog, if not empty
	 */
	public RegistrationEditDialog(final Shell parentshell, final String title, final String message, final String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		this.childRegistrationUIAdaptor = new ChildRegistrationUIAdaptor();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.selectChildAction = new SelectChildAction();
		this.selectAccountAction = new SelectAccountAction();
		this.ccsPeaEnrolmentArrangementReasonIdLabelProvider = new StringIdLabelProvider(ccsPeaEnrolmentArrangementReasonMap);
	}

	/**
	 * Returns the {@link ChildRegistrationTO} being edited, updated with the dialog values when OK is pressed.
	 *
	 * @return ChildRegistrationTO currently being edited, otherwise null.
	 */
	public ChildRegistrationTO getChildRegistration() {
		return childRegistrationTO;
	}

	/**
	 * Sets the {@link ChildRegistrationTO} to edit and loads the selectable options from the SPIKE web service.
	 *
	 * @param childRegistrationTO - to set
	 * @throws CoreException
	 */
	public void setChildRegistration(final ChildRegistrationTO childRegistrationTO) throws CoreException {
		// showAccount and showChild must be set before this call. They decide which lists are
		// fetched, and the account and child maps stay null for a hidden selector.
		this.childRegistrationTO = childRegistrationTO;

		// Reference to SPIKE Web Service from Activator
		final SpikeWSClient wsClient = Activator.getDefault().getClient();

		if (showAccount) {
			/*
			 * Get selectable account ids
			 */
			accountIds = wsClient.getRegisterableAccounts();

			/*
			 * Get Map of account ids to simplified account descriptors
			 */
			simpleAccountsMap = wsClient.getSimpleAccountsMap();
		}

		if (showChild) {
			/*
			 * Get selectable childIds
			 */
			childIds = wsClient.getRegisterableChildren();

			/*
			 * Get Map of child ids to simplified child descriptors
			 */
			simpleChildrenMap = wsClient.getSimpleChildrenMap();
		}

		// The reasons are loaded whatever the show flags, since the CCS section is always built.
		final List<NameValuePairTO> ccsPeaEnrolmentArrangementReasons = wsClient.getCcsPeaEnrolmentArrangementReasons();
		ccsPeaEnrolmentArrangementReasonMap = getCcsPeaEnrolmentArrangementReasonMap(ccsPeaEnrolmentArrangementReasons);
		// The label provider was built with the map from field initialisation. This field is
		// replaced here, so the provider must be handed the new map to label the new entries.
		ccsPeaEnrolmentArrangementReasonIdLabelProvider.setMap(ccsPeaEnrolmentArrangementReasonMap);
	}

	/**
	 * Initialisation of {@link Dialog} fields before {@link Dialog} is opened.
	 * <ul>
	 * <li>Set title</li>
	 * <li>Set message</li>
	 * <li>Set error message, if any</li>
	 * <li>Look up the dialog image</li>
	 * </ul>
	 */
	@Override
	public void create() {
		// super.create() builds the shell and contents, so the title and messages can only be set
		// afterwards.
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
		if (dialogImage == null) {
			dialogImage = net.fenvinex.spikeclient.core.Activator.getDefault().getImageRegistry()
					.get("ChargeIcon.png");
		}
	}

	/**
	 * Define contents of a {@link Dialog} which enables editing of the data
	 * in a {@link ChildRegistrationTO} object.
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		parent.getShell().setActive();

		// Create a new composite as top level child
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label label;

		if (showAccount || showChild) {
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages
					.getString("net.fenvinex.spikeclient.core.registration.label.registrationHeading"));
		}

		Composite innerComposite;
		GridLayout gridLayout;
		GridData gridData;

		if (showAccount) {
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages
					.getString("net.fenvinex.spikeclient.core.registration.label.account"));

			innerComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 1;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			innerComposite.setLayoutData(gridData);
			innerComposite.setLayout(gridLayout);

			accountViewer = new ComboViewer(innerComposite, SWT.READ_ONLY | SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			accountViewer.setContentProvider(contentProvider);
			accountViewer.setLabelProvider(new AccountIdLabelProvider());
			accountViewer.addFilter(new SpikeAccountViewFilter());
			gridData.widthHint = 200;

			selectAccountButton = new Button(innerComposite, SWT.PUSH);
			selectAccountButton.setText(selectAccountAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(selectAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			// The button is made 1.8 times its preferred width, so 60 pixels becomes 108.
			gridData.widthHint = ((Double) (selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8))
					.intValue();
		}

		if (showChild) {
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			label.setText(Messages
					.getString("net.fenvinex.spikeclient.core.registration.label.child"));

			innerComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 1;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			innerComposite.setLayoutData(gridData);
			innerComposite.setLayout(gridLayout);

			childViewer = new ComboViewer(innerComposite, SWT.READ_ONLY | SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			childViewer.setContentProvider(contentProvider);
			childViewer.setLabelProvider(new ChildIdLabelProvider());
			// Children are sorted by label with the default comparator. Accounts are filtered
			// instead, and reasons use the case-insensitive comparator.
			childViewer.setComparator(new ViewerComparator());
			gridData.widthHint = 200;
			gridData.horizontalSpan = 1;

			selectChildButton = new Button(innerComposite, SWT.PUSH);
			selectChildButton.setText(selectChildAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = false;
			gridData.widthHint = ((Double) (selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)).intValue();
		}

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.registration.label.datesHeading"));

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.registration.label.enrolmentDate"));
		enrolmentDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(enrolmentDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.registration.label.withdrawlDate"));
		withdrawalDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(withdrawalDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = GridData.BEGINNING;

		// CCS fields
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages
				.getString("net.fenvinex.spikeclient.core.registration.label.ccsHeading"));

		ccsServiceOperationalInput = new Button(composite, SWT.CHECK);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsServiceOperationalInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// The check box spans both grid columns, so it sits on a row of its own.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		ccsServiceOperationalInput.setText(Messages
				.getString("net.fenvinex.spikeclient.core.registration.label.ccsPeaApplicable"));

		ccsPeaEnrolmentArrangementReasonLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccsPeaEnrolmentArrangementReasonLabel, new GridData(),
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccsPeaEnrolmentArrangementReasonLabel.setText(Messages
				.getString("net.fenvinex.spikeclient.core.registration.label.ccsPeaEnrolmentArrangementReason"));
		ccsPeaEnrolmentArrangementReasonViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccsPeaEnrolmentArrangementReasonViewer.getCombo(), gridData,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccsPeaEnrolmentArrangementReasonViewer.setContentProvider(contentProvider);
		ccsPeaEnrolmentArrangementReasonViewer.setLabelProvider(ccsPeaEnrolmentArrangementReasonIdLabelProvider);
		ccsPeaEnrolmentArrangementReasonViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;

		// Fills the fields before any listener is attached, so the initial values trigger no
		// validation. okButton does not exist yet; the first validation happens in
		// createButtonsForButtonBar.
		display();

		// Setup listeners
		if (showAccount) {
			accountViewer.getCombo().addListener(SWT.Modify, modifyListener);
			selectAccountButton.addListener(SWT.Selection, modifyListener);
		}

		if (showChild) {
			childViewer.getCombo().addListener(SWT.Modify, modifyListener);
			selectChildButton.addListener(SWT.Selection, modifyListener);
		}

		enrolmentDateField.addListener(SWT.Modify, modifyListener);
		withdrawalDateField.addListener(SWT.Modify, modifyListener);
		ccsServiceOperationalInput.addListener(SWT.Selection, modifyListener);
		ccsPeaEnrolmentArrangementReasonViewer.addSelectionChangedListener(modifyListener);

		return composite;
	}

	/**
	 * Removes the listeners before closing.
	 */
	@Override
	public boolean close() {

		// The show flags must match those at creation, since these widgets exist only for a shown
		// selector.
		if (showAccount) {
			accountViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectAccountButton.removeListener(SWT.Selection, modifyListener);
		}
		if (showChild) {
			childViewer.getCombo().removeListener(SWT.Modify, modifyListener);
			selectChildButton.removeListener(SWT.Selection, modifyListener);
		}

		enrolmentDateField.removeListener(SWT.Modify, modifyListener);
		withdrawalDateField.removeListener(SWT.Modify, modifyListener);
		ccsServiceOperationalInput.removeListener(SWT.Selection, modifyListener);
		ccsPeaEnrolmentArrangementReasonViewer.removeSelectionChangedListener(modifyListener);

		return super.close();
	}

	/**
	 * Create all buttons required for a {@link RegistrationEditDialog}
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// create OK and Cancel buttons by default
		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK starts disabled; with validateOnDisplay false it stays so until the first field
		// change.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		if (validateOnDisplay) {
			// The button bar is built after createDialogArea, so the fields are already populated
			// when validated here.
			final boolean valid = validate();
			okButton.setEnabled(valid);
		}
	}

	/**
	 * Compute the size of the {@link RegistrationEditDialog} from the preferred size of its contents
	 * plus a margin, with a minimum width of 200.
	 *
	 * @return {@link Point} containing x and y values
	 */
	@Override
	protected Point getInitialSize() {
		// -1 is SWT.DEFAULT, the preferred size. A preferred 150 by 300 becomes 175 by 340, then
		// the width is raised to 200.
		final Point point = getContents().computeSize(-1, -1);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}

		return point;
	}

	/**
	 * Processes user clicking the OK button.
	 *
	 * Update the {@link ChildRegistrationTO} wrapped by this class with the
	 * values on the form - as described in {@link ChildRegistrationUIAdaptor}
	 */
	@Override
	protected void okPressed() {

		// Values are copied only on OK, so Cancel leaves the object untouched. With a selector
		// hidden, the id written back is the one already on the object.
		if (childRegistrationTO != null) {
			childRegistrationTO.setAccountId(childRegistrationUIAdaptor.getAccountId());
			childRegistrationTO.setChildId(childRegistrationUIAdaptor.getChildId());
			childRegistrationTO.setEnrolmentDate(childRegistrationUIAdaptor.getEnrolmentDate());
			childRegistrationTO.setWithdrawalDate(childRegistrationUIAdaptor.getWithdrawalDate());

			// The reason is cleared when CCS is unchecked, so a value in the hidden combo is not
			// saved.
			if (childRegistrationUIAdaptor.getCcsActive()) {
				childRegistrationTO.setCcsEnrolmentArrangementReasonForPea(childRegistrationUIAdaptor
						.getCcsPeaEnrolmentArrangementReasonId());
			}
			else {
				childRegistrationTO.setCcsEnrolmentArrangementReasonForPea(null);
			}
		}

		super.okPressed();
	}

	/**
	 * Build a Map of CCS PEA enrolment arrangement reason names to values, keeping the first
	 * value where a name occurs more than once.
	 *
	 * @param ccsPeaEnrolmentArrangementReasons - as supplied by {@link SpikeWSClient#getCcsPeaEnrolmentArrangementReasons()}
	 * @return the Map<String, String> or an empty Map if the parameter is null.
	 */
	private Map<String, String> getCcsPeaEnrolmentArrangementReasonMap(final List<NameValuePairTO> ccsPeaEnrolmentArrangementReasons) {
		final Map<String, String> ccsPeaEnrolmentArrangementReasonMap;
		if (ccsPeaEnrolmentArrangementReasons != null) {
			// Keys are the pair names and values the pair values. Where a name repeats, the first
			// value wins, so [(A,1),(A,2)] gives {A=1}. Collectors.toMap throws
			// NullPointerException for a null value.
			ccsPeaEnrolmentArrangementReasonMap = ccsPeaEnrolmentArrangementReasons.stream()
					.collect(Collectors.toMap(NameValuePairTO::getName, NameValuePairTO::getValue,
							(cr1, cr2) -> cr1,
							HashMap::new));
		}
		else {
			ccsPeaEnrolmentArrangementReasonMap = new HashMap<>(0);
		}
		return ccsPeaEnrolmentArrangementReasonMap;
	}

	/**
	 * Sets the initial values for the dialog fields.
	 */
	private void display() {
		// Populate the dialog fields using the input object
		if (childRegistrationTO != null) {

			if (showChild) {
				// A fixed child with an id gets a one-entry list, so only that child can appear. A
				// fixed child without an id still gets the full list, but the combo is disabled
				// below.
				if (childRegistrationTO.getChildId() != null && fixChild) {
					childViewer.setInput(Collections.singletonList(childRegistrationTO.getChildId()));
				}
				else {
					childViewer.setInput(simpleChildrenMap != null ? simpleChildrenMap.keySet() : null);
				}

				if (fixChild) {
					childViewer.getCombo().setEnabled(false);
					selectChildButton.setEnabled(false);
				}
			}

			if (showAccount) {
				if (childRegistrationTO.getAccountId() != null && fixAccount) {
					accountViewer.setInput(Collections.singletonList(childRegistrationTO.getAccountId()));
				}
				else {
					accountViewer.setInput(simpleAccountsMap != null ? simpleAccountsMap.keySet() : null);
				}

				if (fixAccount) {
					accountViewer.getCombo().setEnabled(false);
					selectAccountButton.setEnabled(false);
				}
			}

			// The combo entries are the map keys, the pair names. The selected reason, and the one
			// written back in okPressed, is therefore a name.
			ccsPeaEnrolmentArrangementReasonViewer
			.setInput(ccsPeaEnrolmentArrangementReasonMap != null ? ccsPeaEnrolmentArrangementReasonMap.keySet() : null);

			// Initialise the High Level adaptor
			childRegistrationUIAdaptor.setAccountId(childRegistrationTO.getAccountId());
			childRegistrationUIAdaptor.setChildId(childRegistrationTO.getChildId());
			childRegistrationUIAdaptor.setWithdrawalDate(childRegistrationTO.getWithdrawalDate());
			childRegistrationUIAdaptor.setEnrolmentDate(childRegistrationTO.getEnrolmentDate());
			childRegistrationUIAdaptor.setCcsPeaEnrolmentArrangementReasonId(childRegistrationTO.getCcsEnrolmentArrangementReasonForPea());
			final boolean enableCcsSubsection;
			// Without an explicit setting, the CCS section starts on only when the stored reason
			// is non-blank. A reason of "  " leaves it off.
			if (ccsEnabled == null) {
				enableCcsSubsection = childRegistrationTO.getCcsEnrolmentArrangementReasonForPea() != null
						&& !childRegistrationTO.getCcsEnrolmentArrangementReasonForPea().trim().isEmpty();
			}
			else {
				enableCcsSubsection = ccsEnabled.booleanValue();
			}
			// The check box is set before the visibility so both agree when the dialog first
			// appears.
			childRegistrationUIAdaptor.setCcsActive(enableCcsSubsection);
			childRegistrationUIAdaptor.showCcsDetails(enableCcsSubsection);
		}
	}

	/**
	 * Validates the State of the fields on the {@link RegistrationEditDialog}.
	 * <p>
	 * An error message is set for the first missing required value.
	 * </p>
	 *
	 * @return true if no errors, otherwise false.
	 */
	private boolean validate() {
		// Validate User Input
		if (childRegistrationUIAdaptor.getAccountId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.registration.check.account"));
			return false;
		}
		if (childRegistrationUIAdaptor.getChildId() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.registration.check.child"));
			return false;
		}
		if (childRegistrationUIAdaptor.getEnrolmentDate() == null) {
			setErrorMessage(Messages
					.getString("net.fenvinex.spikeclient.core.registration.check.enrolmentDate"));
			return false;
		}
		// The reason and the withdrawal date are required only while CCS is checked.
		if (childRegistrationUIAdaptor.getCcsActive()) {
			if (childRegistrationUIAdaptor.getCcsPeaEnrolmentArrangementReasonId() == null) {
				setErrorMessage(Messages
						.getString("net.fenvinex.spikeclient.core.registration.check.ccsPeaEnrolmentArrangementReason"));
				return false;
			}
			if (childRegistrationUIAdaptor.getWithdrawalDate() == null) {
				setErrorMessage(Messages
						.getString("net.fenvinex.spikeclient.core.registration.check.withdrawalDate"));
				return false;
			}
		}

		// Clears the message left by an earlier failure; handleEvent then restores the normal
		// message.
		setErrorMessage(null);
		return true;
	}

	/**
	 * Setter for {@link RegistrationEditDialog#showAccount}
	 */
	public void setShowAccount(final boolean showAccount) {
		// Must be set before setChildRegistration and before the dialog opens, as both read it.
		this.showAccount = showAccount;
	}

	/**
	 * Setter for {@link RegistrationEditDialog#showChild}
	 */
	public void setShowChild(final boolean showChild) {
		this.showChild = showChild;
	}

	/**
	 * Setter for {@link RegistrationEditDialog#fixAccount}
	 */
	public void setFixAccount(final boolean fixAccount) {
		// Read only in display(), so it takes effect only if set before the dialog opens.
		this.fixAccount = fixAccount;
	}

	/**
	 * Setter for {@link RegistrationEditDialog#fixChild}
	 */
	public void setFixChild(final boolean fixChild) {
		this.fixChild = fixChild;
	}

	/**
	 * Setter for {@link RegistrationEditDialog#ccsEnabled}
	 */
	public void setCcsEnabled(final Boolean ccsEnabled) {
		// Null lets display() derive the initial CCS state from the stored reason.
		this.ccsEnabled = ccsEnabled;
	}

}
