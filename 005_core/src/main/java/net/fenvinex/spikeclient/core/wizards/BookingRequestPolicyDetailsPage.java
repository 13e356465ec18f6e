/*
 * Edits one booking request policy transfer object in a wizard page. The policy holds a date
 * range, a group and a charge, an "existing booking required" rule with its period, and an action
 * plus late period for each of bookings, cancellations and over-utilisation. The constructor loads
 * the lookup data: groups, charges and request actions come from the web-service client, and the
 * rest are fixed lists. createControl builds the combos, then refresh feeds the lookups into the
 * viewers and copies the policy into the widgets, and save copies widget values back into the same
 * policy object. All widget access goes through UserInterfaceAdaptor, and one shared
 * ModifyListener reacts to every edit, updates dependent controls and re-runs validate to set page
 * completion.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyActionTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectChargeDialog;
import net.fenvinex.spikeclient.webservices.dialogs.SelectGroupDialog;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.ChargeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.GroupIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.StringIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

@SuppressWarnings("restriction")
public class BookingRequestPolicyDetailsPage extends ListenerWizardPage {
	
	/**
	 * Typed bridge between the widgets and policy values. Each getter reads the first element of a
	 * combo's structured selection and returns it only if it has the expected type (Long, Integer
	 * or String), so an empty combo or an element of another type reads as null. Each setter wraps
	 * the value in a StructuredSelection, or passes null to clear it, with reveal set to true. A
	 * JFace setSelection notifies the viewer's selection listeners, so every setter here also
	 * drives ModifyListener.
	 */
	class UserInterfaceAdaptor {
		/**
		 * Null-aware inequality: null against null is unchanged, null against a value is changed,
		 * otherwise equals decides. Example: the field already holds 3 March at start of day and 3
		 * March at start of day is passed in, so this returns false and setFromDate writes nothing
		 * and fires nothing.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = ((oldValue == null) ? (newValue != null) : (!oldValue.equals(newValue)));
			return changed;
		}

		/**
		 * Yields the picked date truncated to the start of the day as an XMLGregorianCalendar, or
		 * null when no date is picked. The clone makes setToStartOfDay change a copy rather than
		 * the Calendar object that getDate handed back.
		 */
		public XMLGregorianCalendar getFromDate() {
			XMLGregorianCalendar dateTime = null;
			if (fromDateField.getDate() != null) {
				Calendar date = (Calendar) fromDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * Compares against the current start-of-day value and only writes when they differ, so
		 * refreshing with an unchanged policy leaves the widget alone. A null value clears the
		 * field. After setDate, a Modify event with the field as its widget is raised on the
		 * field, so ModifyListener re-validates the page just as it does when the user edits the
		 * date.
		 */
		public void setFromDate(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getFromDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : newValue.toGregorianCalendar();
				fromDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = fromDateField;
				fromDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Same derivation as getFromDate for the end of the range. A null end date is allowed, and
		 * validate only checks the order of the two dates when this is non-null.
		 */
		public XMLGregorianCalendar getToDate() {
			XMLGregorianCalendar dateTime = null;
			if (toDateField.getDate() != null) {
				Calendar date = (Calendar) toDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}

		/**
		 * Mirrors setFromDate for the end date, including the Modify event that triggers
		 * validation.
		 */
		public void setToDate(XMLGregorianCalendar newValue) {
			XMLGregorianCalendar oldValue = getToDate();
			if (isDifferent(oldValue, newValue)) {
				Calendar dateTime = (newValue == null) ? null : newValue.toGregorianCalendar();
				toDateField.setDate(dateTime);
				Event event = new Event();
				event.widget = toDateField;
				toDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Disables both the read-only combo and its select button, so a locked group can only
		 * change through setGroupId. refresh applies the page's lockGroup flag here.
		 */
		public void lockGroup(boolean locked) {
			groupViewer.getCombo().setEnabled(!locked);
			selectGroupButton.setEnabled(!locked);
		}
		
		/**
		 * Group elements are the Long keys of groupsMap, because refresh uses groupsMap.keySet()
		 * as this combo's input.
		 */
		public Long getGroupId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) groupViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * The selection change this causes runs ModifyListener, which also narrows the charge
		 * combo to the chosen group's administration unit.
		 */
		public void setGroupId(Long newValue) {
			groupViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}

		/**
		 * Same as lockGroup for the charge combo and the select-charge button, driven by the
		 * lockCharge flag.
		 */
		public void lockCharge(boolean locked) {
			chargeViewer.getCombo().setEnabled(!locked);
			selectChargeButton.setEnabled(!locked);
		}
		
		/**
		 * Charge elements are the Long keys of chargesMap, but the combo only lists those that
		 * pass both the admin-unit filter and the user-selectable filter.
		 */
		public Long getChargeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) chargeViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Long) ? (Long) selection : null;
			return returnValue;
		}

		public void setChargeId(Long newValue) {
			chargeViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Rule elements are the Integer keys 1 to 4 of existingBookingRequiredRulesMap.
		 */
		public Integer getExistingBookingRequiredRuleId() {
			Integer returnValue = null;
			Object selection = ((IStructuredSelection) existingBookingRequiredRulesViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
			return returnValue;
		}
		
		public void setExistingBookingRequiredRuleId(Integer newValue) {
			existingBookingRequiredRulesViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Shows or hides the "within" label and both period combos as one unit. Hidden combos keep
		 * their selection, and save ignores them when the chosen rule is not required.
		 */
		public void showExistingBookingRequiredPeriod(boolean show) {
			existingBookingRequiredWithinLabel.setVisible(show);
			existingBookingRequiredPeriodAmountViewer.getControl().setVisible(show);
			existingBookingRequiredPeriodViewer.getControl().setVisible(show);
		}
		
		/**
		 * Amount elements come from existingBookingRequiredPeriodAmounts, 1 to 12.
		 */
		public Integer getExistingBookingRequiredPeriodAmount() {
			Integer returnValue = null;
			Object selection = ((IStructuredSelection) existingBookingRequiredPeriodAmountViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
			return returnValue;
		}
		
		public void setExistingBookingRequiredPeriodAmount(Integer newValue) {
			existingBookingRequiredPeriodAmountViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Returns the unit key, "days", "weeks" or "months". save looks it up in
		 * existingBookingRequiredPeriodsMap, and validate compares it with "months" literally.
		 */
		public String getExistingBookingRequiredPeriodId() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) existingBookingRequiredPeriodViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
			return returnValue;
		}
		
		public void setExistingBookingRequiredPeriodId(String newValue) {
			existingBookingRequiredPeriodViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Action elements are the String keys of requestActionsMap, that is the ids of the
		 * BookingRequestPolicyActionTO objects loaded from the service.
		 */
		public String getRequestAction() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) requestActionsViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
			return returnValue;
		}
		
		public void setRequestAction(String newValue) {
			requestActionsViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Toggles the four controls that follow the booking action combo together: "until",
		 * amount, unit and "beforehand".
		 */
		public void showRequestPeriod(boolean show) {
			requestUntilLabel.setVisible(show);
			requestPeriodAmountViewer.getControl().setVisible(show);
			requestPeriodViewer.getControl().setVisible(show);
			requestBeforeHandLabel.setVisible(show);
		}
		
		/**
		 * Amount elements come from requestPeriodAmounts, 1 to 24. The same list backs the
		 * cancellation and over-utilisation amount combos.
		 */
		public Integer getRequestLatePeriodAmount() {
			Integer returnValue = null;
			Object selection = ((IStructuredSelection) requestPeriodAmountViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
			return returnValue;
		}
		
		public void setRequestLatePeriodAmount(Integer newValue) {
			requestPeriodAmountViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Unit elements are the keys of requestPeriodsMap, which are hours, days, weeks or months,
		 * and save stores the key itself on the policy.
		 */
		public String getRequestLatePeriod() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) requestPeriodViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
			return returnValue;
		}
		
		public void setRequestLatePeriod(String newValue) {
			requestPeriodViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * The cancellation row uses the booking row's action keys and label provider, so the same
		 * action ids are valid here.
		 */
		public String getCancellationAction() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) cancellationRequestActionsViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
			return returnValue;
		}
		
		public void setCancellationAction(String newValue) {
			cancellationRequestActionsViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Same grouping as showRequestPeriod, applied to the cancellation row's controls.
		 */
		public void showCancellationPeriod(boolean show) {
			cancellationRequestUntilLabel.setVisible(show);
			cancellationRequestPeriodAmountViewer.getControl().setVisible(show);
			cancellationRequestPeriodViewer.getControl().setVisible(show);
			cancellationRequestBeforeHandLabel.setVisible(show);
		}
		
		/**
		 * Backed by the same 1 to 24 list as the booking row.
		 */
		public Integer getCancellationLatePeriodAmount() {
			Integer returnValue = null;
			Object selection = ((IStructuredSelection) cancellationRequestPeriodAmountViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
			return returnValue;
		}
		
		public void setCancellationLatePeriodAmount(Integer newValue) {
			cancellationRequestPeriodAmountViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		public String getCancellationLatePeriod() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) cancellationRequestPeriodViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
			return returnValue;
		}
		
		public void setCancellationLatePeriod(String newValue) {
			cancellationRequestPeriodViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * The over-utilisation row also takes its elements from requestActionsMap.
		 */
		public String getOverUtilisationAction() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) overUtilisationRequestActionsViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
			return returnValue;
		}
		
		public void setOverUtilisationAction(String newValue) {
			overUtilisationRequestActionsViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Same grouping as showRequestPeriod, applied to the over-utilisation row's controls.
		 */
		public void showOverUtilisationPeriod(boolean show) {
			overUtilisationRequestUntilLabel.setVisible(show);
			overUtilisationRequestPeriodAmountViewer.getControl().setVisible(show);
			overUtilisationRequestPeriodViewer.getControl().setVisible(show);
			overUtilisationRequestBeforeHandLabel.setVisible(show);
		}
		
		public Integer getOverUtilisationLatePeriodAmount() {
			Integer returnValue = null;
			Object selection = ((IStructuredSelection) overUtilisationRequestPeriodAmountViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof Integer) ? (Integer) selection : null;
			return returnValue;
		}
		
		public void setOverUtilisationLatePeriodAmount(Integer newValue) {
			overUtilisationRequestPeriodAmountViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
		
		/**
		 * Returns the unit key, which save writes unchanged into the policy's over-utilisation
		 * late period.
		 */
		public String getOverUtilisationLatePeriod() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) overUtilisationRequestPeriodViewer.getSelection()).getFirstElement();
			returnValue = (selection != null && selection instanceof String) ? (String) selection : null;
			return returnValue;
		}
		
		public void setOverUtilisationLatePeriod(String newValue) {
			overUtilisationRequestPeriodViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
		}
	}

	/**
	 * A single instance is registered on every input control: SWT Modify for the date fields, SWT
	 * Selection for the two select buttons, and JFace selection changes for all combos. Every
	 * notification first updates any dependent control and then ends with validate() and
	 * setPageComplete.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		/**
		 * Re-entrancy guard. Example: pressing the select-group button enters handleEvent and sets
		 * the flag, the dialog action calls setGroupId, and that selection change enters
		 * handleEvent again. The nested call sees the flag, updates the charge filter and skips
		 * validation. The outer call then clears the flag and validates once, against the final
		 * state.
		 */
		private boolean alreadyValidating = false;

		public ModifyListener() {
			super();
		}

		/**
		 * Turns a JFace selection change into an SWT Modify event whose widget is the viewer's
		 * underlying control, so handleEvent can compare event.widget with getCombo(). ComboViewer
		 * asserts when asked for the control type it was not built with. These viewers are built
		 * on a Combo, so getCCombo fails and the fallback supplies the widget. A source that is
		 * not a ComboViewer, or a null widget, produces no call.
		 */
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object o = null;
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
						o = null;
					}
				}
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}
			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(Event event) {
			// Only the outermost call on the stack does validation. A nested call triggered by a
			// programmatic selection leaves the flag to its caller.
			boolean performValidation = !alreadyValidating;
			if (performValidation) {
				alreadyValidating = true;
			}
			if (event != null) {
				// The button press opens the dialog. If the user confirms, the dialog's choice
				// arrives back here as a nested group selection event.
				if (event.widget.equals(selectGroupButton)) {
					selectGroupAction.run();
				}
				// A group change narrows the charge combo to charges of the group's administration
				// unit, by retargeting chargeAdminUnitFilter and refreshing the viewer. If the
				// group is not in groupsMap or has no unit id, the filter keeps whatever unit it
				// was last given.
				if (event.widget.equals(groupViewer.getCombo())) {
					Long selectedGroupId = pageUIAdaptor.getGroupId();
					SimpleGroupTOImpl selectedGroup = groupsMap == null ? null : groupsMap.get(selectedGroupId);
					Long selectedAdministrationUnitId = selectedGroup == null ? null : selectedGroup.getAdministrationUnitId();
					if (selectedAdministrationUnitId != null) {
						chargeAdminUnitFilter.setAdministrationUnitId(selectedAdministrationUnitId);
						chargeViewer.refresh();
					}
				}
				
				if (event.widget.equals(selectChargeButton)) {
					selectChargeAction.run();
				}
				
				// A rule change shows the period controls when the rule's required flag is true
				// and hides them otherwise. Example: rule 4, "registered at the service", has
				// required false and hides them, while rules 1 to 3 show them. An id missing from
				// the map leaves visibility as it was.
				if (event.widget.equals(existingBookingRequiredRulesViewer.getCombo())) {
					Integer existingBookingRequiredRuleId = pageUIAdaptor.getExistingBookingRequiredRuleId();
					ExistingBookingRequiredRule existingBookingRequiredRule = existingBookingRequiredRuleId == null || existingBookingRequiredRulesMap == null ? null
							: existingBookingRequiredRulesMap.get(existingBookingRequiredRuleId);
					if (existingBookingRequiredRule != null) {
						pageUIAdaptor.showExistingBookingRequiredPeriod(!Boolean.FALSE.equals(existingBookingRequiredRule.isRequired()));
					}
				}
				
			}
			// The flag is cleared before validating. validate sets or clears the error message
			// itself, and its result drives the wizard's Next and Finish state.
			if (performValidation) {
				alreadyValidating = false;
				boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}
	
	/**
	 * Opens a blocking SelectGroupDialog over the active shell, filled with every entry of
	 * groupsMap and with the current group preselected. Only Window.OK writes back, through
	 * setGroupId, so cancelling keeps the old selection. Confirming with no group chosen clears
	 * the combo.
	 */
	class SelectGroupAction extends Action {
		public SelectGroupAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.action.selectGroup"));
		}

		@Override
		public void run() {
			Long groupId = pageUIAdaptor.getGroupId();
			SimpleGroupTOImpl selectedGroup = groupId == null ? null : groupsMap.get(groupId);
			SelectGroupDialog dialog = new SelectGroupDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.action.selectGroup.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.action.selectGroup.dialog.description"), null);
			// The dialog always receives all groups. The combo itself is not filtered, so both
			// offer the same choices.
			dialog.getGroups().addAll(groupsMap.values());
			dialog.setSelectedGroup(selectedGroup);
			dialog.setBlockOnOpen(true);
			int returnValue = dialog.open();
			if (returnValue == Window.OK) {
				selectedGroup = dialog.getSelectedGroup();
				groupId = selectedGroup == null ? null : selectedGroup.getId();
				pageUIAdaptor.setGroupId(groupId);
			}
		}
	}
	
	/**
	 * Works like SelectGroupAction, for charges. The dialog's choice goes back through
	 * setChargeId, and only Window.OK writes it.
	 */
	class SelectChargeAction extends Action {
		public SelectChargeAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.action.selectCharge"));
		}

		@Override
		public void run() {
			Long chargeId = pageUIAdaptor.getChargeId();
			SimpleChargeTOImpl selectedCharge = chargeId == null ? null : chargesMap.get(chargeId);
			SelectChargeDialog dialog = new SelectChargeDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.action.selectCharge.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.action.selectCharge.dialog.description"), null);
			dialog.getCharges().addAll(chargesMap.values());
			// Hands the combo's current filters, admin unit and user-selectable, to the dialog, so
			// it offers the same subset of charges as the combo.
			dialog.getViewFilters().addAll(Arrays.asList(chargeViewer.getFilters()));
			dialog.setSelectedCharge(selectedCharge);
			dialog.setBlockOnOpen(true);
			int returnValue = dialog.open();
			if (returnValue == Window.OK) {
				selectedCharge = dialog.getSelectedCharge();
				chargeId = selectedCharge == null ? null : selectedCharge.getId();
				pageUIAdaptor.setChargeId(chargeId);
			}
		}
	}

	/**
	 * The policy is edited in place: refresh reads it into the widgets and save writes the widgets
	 * into it. While it is null, both methods skip all policy fields.
	 */
	private BookingRequestPolicyTO bookingRequestPolicy;

	public BookingRequestPolicyTO getBookingRequestPolicy() {
		return bookingRequestPolicy;
	}

	public void setBookingRequestPolicy(BookingRequestPolicyTO bookingRequestPolicy) {
		this.bookingRequestPolicy = bookingRequestPolicy;
	}
	
	/**
	 * Read only by refresh, so changing it takes effect at the next refresh call, not immediately.
	 */
	private boolean lockGroup = false;
	
	public boolean isLockGroup() {
		return lockGroup;
	}

	public void setLockGroup(boolean lockGroup) {
		this.lockGroup = lockGroup;
	}
	
	private boolean lockCharge = false;
	
	public boolean isLockCharge() {
		return lockCharge;
	}

	public void setLockCharge(boolean lockCharge) {
		this.lockCharge = lockCharge;
	}
	
	/**
	 * Replaced in loadGroupsMap by the client's map. Its keys are the group combo's input, its
	 * values feed the select dialog, and ModifyListener reads a group's administration unit from
	 * it.
	 */
	private Map<Long, SimpleGroupTOImpl> groupsMap;
	
	/**
	 * Replaced in loadChargesMap by the client's map. Its keys are the charge combo's input and
	 * its values feed the select-charge dialog.
	 */
	private Map<Long, SimpleChargeTOImpl> chargesMap;
	
	/**
	 * Labels the rule combo: an Integer element is looked up in the map set by setLookupMap, and
	 * the rule's label text is shown. Any element that is not an Integer gives a null key.
	 */
	class ExistingBookingRequiredRulesLabelProvider extends AbstractLookupMapLabelProvider<Integer, ExistingBookingRequiredRule> {

		public ExistingBookingRequiredRulesLabelProvider() {
			super();
		}

		@Override
		protected Integer getLookupKey(Object element) {
			return element instanceof Integer ?  (Integer) element : null;
		}

		@Override
		protected String getValueText(ExistingBookingRequiredRule value) {
			return value.getLabel();
		}
	}
	
	/**
	 * One choice in the "existing booking required" combo. It encodes three flags that save copies
	 * onto the policy and that refresh matches to find the rule to select. The fixed table in
	 * loadExistingBookingRequiredRulesMap sets them as follows: rule 1 requires the group, rule 2
	 * the group and charge, rule 3 just an attendance, and rule 4 requires nothing.
	 */
	class ExistingBookingRequiredRule {
		private int id;
		private String label;
		private boolean required;
		private boolean chargeRequired;
		private boolean groupRequired;
		public ExistingBookingRequiredRule(int id, String label, boolean required, boolean chargeRequired, boolean groupRequired) {
			super();
			this.id = id;
			this.label = label;
			this.required = required;
			this.chargeRequired = chargeRequired;
			this.groupRequired = groupRequired;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getLabel() {
			return label;
		}
		public void setLabel(String label) {
			this.label = label;
		}
		public boolean isRequired() {
			return required;
		}
		public void setRequired(boolean required) {
			this.required = required;
		}
		public boolean isChargeRequired() {
			return chargeRequired;
		}
		public void setChargeRequired(boolean chargeRequired) {
			this.chargeRequired = chargeRequired;
		}
		public boolean isGroupRequired() {
			return groupRequired;
		}
		public void setGroupRequired(boolean groupRequired) {
			this.groupRequired = groupRequired;
		}		
	}
	
	/**
	 * Keyed by rule id. The constructor gives the label provider an empty map first, and
	 * loadExistingBookingRequiredRulesMap then replaces both.
	 */
	private Map<Integer, ExistingBookingRequiredRule> existingBookingRequiredRulesMap;
	
	private List<Integer> existingBookingRequiredPeriodAmounts;
	
	/**
	 * Maps unit id to unit text, and here the two are identical. save stores the value on the
	 * policy, and refresh finds the key by matching that value.
	 */
	private Map<String, String> existingBookingRequiredPeriodsMap;
	
	class RequestAction {
		private String id;
		private String label;
		public RequestAction(String id, String label) {
			super();
			this.id = id;
			this.label = label;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getLabel() {
			return label;
		}
		public void setLabel(String label) {
			this.label = label;
		}
		
	}
	
	/**
	 * Labels all three action combos. A String id is looked up in requestActionsMap and the TO's
	 * label is shown.
	 */
	class RequestActionsLabelProvider extends AbstractLookupMapLabelProvider<String, BookingRequestPolicyActionTO> {

		public RequestActionsLabelProvider() {
			super();
		}

		@Override
		protected String getLookupKey(Object element) {
			return element instanceof String ? (String) element : null;
		}

		@Override
		protected String getValueText(BookingRequestPolicyActionTO value) {
			return value.getLabel();
		}
	}
	
	/**
	 * Keyed by action id. One map backs the booking, cancellation and over-utilisation action
	 * combos.
	 */
	private Map<String, BookingRequestPolicyActionTO> requestActionsMap;
	
	private List<Integer> requestPeriodAmounts;
	
	/**
	 * Unit id to unit text. It is shared by the three unit combos and labelled through
	 * requestPeriodsLabelProvider.
	 */
	private Map<String, String> requestPeriodsMap;
	
	/**
	 * Shown once, by the first refresh, and then set to null so later refreshes do not repeat it.
	 */
	private String errorMessage;
	
	/**
	 * Created in the constructor, so it exists before createControl registers it and before
	 * dispose removes it.
	 */
	private final ModifyListener modifyListener;
	private final UserInterfaceAdaptor pageUIAdaptor;

	private Label fromDateLabel;
	private DatePickerCombo fromDateField;
	private Label toDateLabel;
	private DatePickerCombo toDateField;
	
	private Label groupLabel;
	private ComboViewer groupViewer;
	private final GroupIdLabelProvider groupIdLabelProvider;
	private Button selectGroupButton;

	/**
	 * One content provider serves every combo. Each input is a collection, either a map's keySet
	 * or a fixed list.
	 */
	private final IStructuredContentProvider contentProvider;
	/**
	 * Sorts combo items by their label text, ignoring case. The amount combos are given no
	 * comparator.
	 */
	private final ViewerComparator viewerComparator;
	
	private final Action selectGroupAction;
	
	private Label chargeLabel;
	private ComboViewer chargeViewer;
	private final ChargeUserSelectableFilter chargeUserSelectableFilter;
	/**
	 * Retargeted to a new administration unit whenever the selected group changes.
	 */
	private final ChargeAdminUnitFilter chargeAdminUnitFilter;
	private final ChargeIdLabelProvider chargeIdLabelProvider;
	private Button selectChargeButton;

	private final Action selectChargeAction;
	
	private Label existingBookingRequiredLabel;
	private ComboViewer existingBookingRequiredRulesViewer;
	private final ExistingBookingRequiredRulesLabelProvider existingBookingRequiredRulesLabelProvider;
	private Label existingBookingRequiredWithinLabel;
	private ComboViewer existingBookingRequiredPeriodAmountViewer;
	private ComboViewer existingBookingRequiredPeriodViewer;
	private final StringIdLabelProvider existingBookingRequiredPeriodsLabelProvider;
	
	private Label policySubsectionLabel;
	private Label requestLabel;
	private ComboViewer requestActionsViewer;
	private final RequestActionsLabelProvider requestActionsLabelProvider;
	private Label requestUntilLabel;
	private ComboViewer requestPeriodAmountViewer;
	private ComboViewer requestPeriodViewer;
	private final StringIdLabelProvider requestPeriodsLabelProvider;
	private Label requestBeforeHandLabel;
	private Label cancellationRequestLabel;
	private ComboViewer cancellationRequestActionsViewer;
	private Label cancellationRequestUntilLabel;
	private ComboViewer cancellationRequestPeriodAmountViewer;
	private ComboViewer cancellationRequestPeriodViewer;
	private Label cancellationRequestBeforeHandLabel;
	private Label overUtilisationRequestLabel;
	private ComboViewer overUtilisationRequestActionsViewer;
	private Label overUtilisationRequestUntilLabel;
	private ComboViewer overUtilisationRequestPeriodAmountViewer;
	private ComboViewer overUtilisationRequestPeriodViewer;
	private Label overUtilisationRequestBeforeHandLabel;
	
	/**
	 * First creates empty maps and label providers wired to them, because every load method below
	 * calls a setter on one of these providers. The load methods then replace the maps with real
	 * data and repoint the providers. Groups, charges and actions come from the web-service
	 * client, so a CoreException from any of them stops construction of the page.
	 */
	public BookingRequestPolicyDetailsPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		groupsMap = new HashMap<Long, SimpleGroupTOImpl>();
		groupIdLabelProvider = new GroupIdLabelProvider(groupsMap);
		selectGroupAction = new SelectGroupAction();
		
		chargesMap = new HashMap<Long, SimpleChargeTOImpl>();
		chargeIdLabelProvider = new ChargeIdLabelProvider(chargesMap);
		chargeAdminUnitFilter = new ChargeAdminUnitFilter();
		chargeUserSelectableFilter = new ChargeUserSelectableFilter();
		selectChargeAction = new SelectChargeAction();
		
		existingBookingRequiredRulesMap = new HashMap<Integer, ExistingBookingRequiredRule>(0);
		existingBookingRequiredRulesLabelProvider = new ExistingBookingRequiredRulesLabelProvider();
		existingBookingRequiredRulesLabelProvider.setLookupMap(existingBookingRequiredRulesMap);
		existingBookingRequiredPeriodAmounts = new ArrayList<>(0);
		existingBookingRequiredPeriodsMap = new HashMap<String, String>(0);
		existingBookingRequiredPeriodsLabelProvider = new StringIdLabelProvider(existingBookingRequiredPeriodsMap);
		
		requestActionsMap = new HashMap<String, BookingRequestPolicyActionTO>(0);
		requestActionsLabelProvider = new RequestActionsLabelProvider();
		requestActionsLabelProvider.setLookupMap(requestActionsMap);
		requestPeriodAmounts = new ArrayList<>(0);
		requestPeriodsMap = new HashMap<String, String>(0);
		requestPeriodsLabelProvider = new StringIdLabelProvider(requestPeriodsMap);
		
		loadGroupsMap();
		loadChargesMap();
		loadExistingBookingRequiredRulesMap();
		loadExistingBookingRequiredPeriodAmounts();
		loadExistingBookingRequiredPeriodsMap();
		loadRequestActionsMap();
		loadRequestPeriodAmounts();
		loadRequestPeriodsMap();
	}
	
	/**
	 * Takes the client's group map and points the label provider at the new instance, so labels
	 * and lookups use the same data.
	 */
	private void loadGroupsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		groupsMap = wsClient.getSimpleGroupsMap();
		groupIdLabelProvider.setGroupMap(groupsMap);
	}
	
	/**
	 * Same as loadGroupsMap, for charges.
	 */
	private void loadChargesMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		chargesMap = wsClient.getSimpleChargesMap();
		chargeIdLabelProvider.setChargeMap(chargesMap);
	}
	
	/**
	 * Four fixed rules. A capacity of 4 with load factor 1.0 holds all four entries without a
	 * resize. Example of the flags (required, charge, group): rule 1 is (true, false, true) and
	 * rule 4 is (false, false, false).
	 */
	private void loadExistingBookingRequiredRulesMap() {
		existingBookingRequiredRulesMap = new HashMap<Integer, ExistingBookingRequiredRule>(4, 1.0F);
		
		existingBookingRequiredRulesMap.put(1, new ExistingBookingRequiredRule(1, "attending the group", 								true, false, true));
		existingBookingRequiredRulesMap.put(2, new ExistingBookingRequiredRule(2, "attending the group & charge", 						true, true, true));
		existingBookingRequiredRulesMap.put(3, new ExistingBookingRequiredRule(3, "attending the service", 								true, false, false));
		existingBookingRequiredRulesMap.put(4, new ExistingBookingRequiredRule(4, "registered at the service", 							false, false, false));
		
		// Re-points the provider, because the map set in the constructor was just replaced.
		existingBookingRequiredRulesLabelProvider.setLookupMap(existingBookingRequiredRulesMap);
	}
	
	/**
	 * A fixed-size list of 1 to 12 that serves directly as the combo input.
	 */
	private void loadExistingBookingRequiredPeriodAmounts() {
		existingBookingRequiredPeriodAmounts = Arrays.asList(new Integer[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
	}
	
	private void loadExistingBookingRequiredPeriodsMap() {
		existingBookingRequiredPeriodsMap = new HashMap<String, String>(3, 1.0F);
		existingBookingRequiredPeriodsMap.put("days", "days");
		existingBookingRequiredPeriodsMap.put("weeks", "weeks");
		existingBookingRequiredPeriodsMap.put("months", "months");
		existingBookingRequiredPeriodsLabelProvider.setMap(existingBookingRequiredPeriodsMap);
	}
	
	/**
	 * Builds the id-keyed map from the service's action list. If two TOs share an id, the later
	 * one wins. An empty list leaves all three action combos empty, and validate then stops at the
	 * booking action check.
	 */
	private void loadRequestActionsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		List<BookingRequestPolicyActionTO> requestActions = wsClient.getBookingRequestPolicyActions();
		requestActionsMap = new HashMap<String, BookingRequestPolicyActionTO>(4, 1.0F);
		for (BookingRequestPolicyActionTO requestAction : requestActions) {
			requestActionsMap.put(requestAction.getId(), requestAction);
		}
		requestActionsLabelProvider.setLookupMap(requestActionsMap);
	}
	
	/**
	 * Fixed amounts 1 to 24, shared by the three late-period amount combos.
	 */
	private void loadRequestPeriodAmounts() {
		requestPeriodAmounts = Arrays.asList(new Integer[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24});
	}
	
	/**
	 * Unlike the existing-booking units, this list also offers hours.
	 */
	private void loadRequestPeriodsMap() {
		requestPeriodsMap = new HashMap<String, String>(3, 1.0F);
		requestPeriodsMap.put("hours", "hours");
		requestPeriodsMap.put("days", "days");
		requestPeriodsMap.put("weeks", "weeks");
		requestPeriodsMap.put("months", "months");
		requestPeriodsLabelProvider.setMap(requestPeriodsMap);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		parent.getShell().setActive();
		
		// The 400-pixel height hint applies only when the parent is laid out with GridData.
		if (parent.getLayoutData() instanceof GridData) {
			((GridData) parent.getLayoutData()).heightHint = 400;
		}
		
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		
		GridLayout layout = new GridLayout();
		// Four columns. Each row is either a label followed by a composite spanning the other
		// three, or the from/to pair of label and field twice.
		layout.numColumns = 4;
		composite.setLayout(layout);
		
		Label label;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.bookingRequestHeading"));
		
		groupLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(groupLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		groupLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.group"));
		
		// A nested two-column composite with zero margins and spacing places the group combo
		// directly beside its select button.
		Composite groupComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		groupComposite.setLayoutData(gridData);
		groupComposite.setLayout(gridLayout);
		
		groupViewer = new ComboViewer(groupComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(groupViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		groupViewer.setContentProvider(contentProvider);
		groupViewer.setLabelProvider(groupIdLabelProvider);
		groupViewer.setComparator(viewerComparator);
		// The 200-pixel width goes onto the same GridData object that was passed to apply above.
		gridData.widthHint = 200;
		
		selectGroupButton = new Button(groupComposite, SWT.PUSH);
		selectGroupButton.setText(selectGroupAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectGroupButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// The button's preferred width times 1.8, truncated to an int. Example: a preferred width
		// of 60 gives 108.
		gridData.widthHint = (Double.valueOf(selectGroupButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)).intValue();
		
		fromDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(fromDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		fromDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.from"));
		
		// The from and to dates share one row of the four-column grid: label, field, label, field.
		fromDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(fromDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		
		toDateLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(toDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		toDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.to"));
		
		toDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(toDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
		
		chargeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(chargeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		chargeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.charge"));
		
		Composite chargeComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		chargeComposite.setLayoutData(gridData);
		chargeComposite.setLayout(gridLayout);
		
		chargeViewer = new ComboViewer(chargeComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(chargeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeViewer.setContentProvider(contentProvider);
		chargeViewer.setLabelProvider(chargeIdLabelProvider);
		chargeViewer.setComparator(viewerComparator);
		// Charges are listed only if they pass both filters. The admin-unit filter changes with
		// the selected group.
		chargeViewer.addFilter(chargeAdminUnitFilter);
		chargeViewer.addFilter(chargeUserSelectableFilter);
		gridData.widthHint = 200;
		
		selectChargeButton = new Button(chargeComposite, SWT.PUSH);
		selectChargeButton.setText(selectChargeAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectChargeButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = (Double.valueOf(selectChargeButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)).intValue();
		
		policySubsectionLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(policySubsectionLabel, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		policySubsectionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.policyHeading"));
		
		requestLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(requestLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		requestLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.bookings"));
		
		// A five-column strip: action combo, "until", amount, unit and "beforehand".
		Composite requestComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 5;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		requestComposite.setLayoutData(gridData);
		requestComposite.setLayout(gridLayout);
		
		requestActionsViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(requestActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		requestActionsViewer.setContentProvider(contentProvider);
		requestActionsViewer.setLabelProvider(requestActionsLabelProvider);
		requestActionsViewer.setComparator(viewerComparator);
		
		requestUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(requestUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		requestUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		// No label provider or comparator is set, so each Integer is shown as its text and the
		// list keeps its 1 to 24 order. Sorting by label text would put "10" before "2".
		requestPeriodAmountViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(requestPeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		requestPeriodAmountViewer.setContentProvider(contentProvider);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		requestPeriodViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(requestPeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		requestPeriodViewer.setContentProvider(contentProvider);
		requestPeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
		requestPeriodViewer.setComparator(viewerComparator);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		requestBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(requestBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		requestBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		cancellationRequestLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(cancellationRequestLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationRequestLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.cancellations"));
		
		// The local variable is reused for the cancellation row. The booking row's composite is
		// already attached to its parent.
		requestComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 5;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		requestComposite.setLayoutData(gridData);
		requestComposite.setLayout(gridLayout);
		
		cancellationRequestActionsViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(cancellationRequestActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		cancellationRequestActionsViewer.setContentProvider(contentProvider);
		// The cancellation row shares the booking row's label provider, content provider and
		// action keys.
		cancellationRequestActionsViewer.setLabelProvider(requestActionsLabelProvider);
		cancellationRequestActionsViewer.setComparator(viewerComparator);
		
		cancellationRequestUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(cancellationRequestUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationRequestUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		cancellationRequestPeriodAmountViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(cancellationRequestPeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		cancellationRequestPeriodAmountViewer.setContentProvider(contentProvider);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		cancellationRequestPeriodViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(cancellationRequestPeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		cancellationRequestPeriodViewer.setContentProvider(contentProvider);
		cancellationRequestPeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
		cancellationRequestPeriodViewer.setComparator(viewerComparator);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		cancellationRequestBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(cancellationRequestBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		cancellationRequestBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		overUtilisationRequestLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationRequestLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationRequestLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.overUtilisation"));
		
		requestComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 5;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		requestComposite.setLayoutData(gridData);
		requestComposite.setLayout(gridLayout);
		
		// The over-utilisation row repeats the same five-cell layout.
		overUtilisationRequestActionsViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(overUtilisationRequestActionsViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		overUtilisationRequestActionsViewer.setContentProvider(contentProvider);
		overUtilisationRequestActionsViewer.setLabelProvider(requestActionsLabelProvider);
		overUtilisationRequestActionsViewer.setComparator(viewerComparator);
		
		overUtilisationRequestUntilLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationRequestUntilLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationRequestUntilLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.until"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		overUtilisationRequestPeriodAmountViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(overUtilisationRequestPeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		overUtilisationRequestPeriodAmountViewer.setContentProvider(contentProvider);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		overUtilisationRequestPeriodViewer = new ComboViewer(requestComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(overUtilisationRequestPeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		overUtilisationRequestPeriodViewer.setContentProvider(contentProvider);
		overUtilisationRequestPeriodViewer.setLabelProvider(requestPeriodsLabelProvider);
		overUtilisationRequestPeriodViewer.setComparator(viewerComparator);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		overUtilisationRequestBeforeHandLabel = new Label(requestComposite, SWT.NONE);
		UIPreferencesUtil.apply(overUtilisationRequestBeforeHandLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		overUtilisationRequestBeforeHandLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.beforeHand"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.appliesToHeading"));
		
		existingBookingRequiredLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(existingBookingRequiredLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		existingBookingRequiredLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.existingBookingRequired"));
		
		// A four-column strip: rule combo, "within", amount and unit.
		Composite existingBookingRequiredComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 3;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		existingBookingRequiredComposite.setLayoutData(gridData);
		existingBookingRequiredComposite.setLayout(gridLayout);
		
		existingBookingRequiredRulesViewer = new ComboViewer(existingBookingRequiredComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(existingBookingRequiredRulesViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		existingBookingRequiredRulesViewer.setContentProvider(contentProvider);
		existingBookingRequiredRulesViewer.setLabelProvider(existingBookingRequiredRulesLabelProvider);
		existingBookingRequiredRulesViewer.setComparator(viewerComparator);
		// The rule combo takes the spare width in its strip.
		gridData.grabExcessHorizontalSpace = true;
		
		existingBookingRequiredWithinLabel = new Label(existingBookingRequiredComposite, SWT.NONE);
		UIPreferencesUtil.apply(existingBookingRequiredWithinLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		existingBookingRequiredWithinLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.label.existingBookingRequiredWithin"));
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		existingBookingRequiredPeriodAmountViewer = new ComboViewer(existingBookingRequiredComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(existingBookingRequiredPeriodAmountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		existingBookingRequiredPeriodAmountViewer.setContentProvider(contentProvider);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		existingBookingRequiredPeriodViewer = new ComboViewer(existingBookingRequiredComposite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		UIPreferencesUtil.apply(existingBookingRequiredPeriodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		existingBookingRequiredPeriodViewer.setContentProvider(contentProvider);
		existingBookingRequiredPeriodViewer.setLabelProvider(existingBookingRequiredPeriodsLabelProvider);
		existingBookingRequiredPeriodViewer.setComparator(viewerComparator);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		
		// The shared listener is attached only after every control exists, since handleEvent
		// compares against all of them. The same set of controls is detached in dispose.
		fromDateField.addListener(SWT.Modify, modifyListener);
		toDateField.addListener(SWT.Modify, modifyListener);
		groupViewer.addSelectionChangedListener(modifyListener);
		chargeViewer.addSelectionChangedListener(modifyListener);
		selectGroupButton.addListener(SWT.Selection, modifyListener);
		selectChargeButton.addListener(SWT.Selection, modifyListener);
		existingBookingRequiredRulesViewer.addSelectionChangedListener(modifyListener);
		existingBookingRequiredPeriodAmountViewer.addSelectionChangedListener(modifyListener);
		existingBookingRequiredPeriodViewer.addSelectionChangedListener(modifyListener);
		requestActionsViewer.addSelectionChangedListener(modifyListener);
		requestPeriodAmountViewer.addSelectionChangedListener(modifyListener);
		requestPeriodViewer.addSelectionChangedListener(modifyListener);
		cancellationRequestActionsViewer.addSelectionChangedListener(modifyListener);
		cancellationRequestPeriodAmountViewer.addSelectionChangedListener(modifyListener);
		cancellationRequestPeriodViewer.addSelectionChangedListener(modifyListener);
		overUtilisationRequestActionsViewer.addSelectionChangedListener(modifyListener);
		overUtilisationRequestPeriodAmountViewer.addSelectionChangedListener(modifyListener);
		overUtilisationRequestPeriodViewer.addSelectionChangedListener(modifyListener);
		
		setControl(composite);
	}

	/**
	 * Sets each combo's input first, so the selections made below refer to elements the combos
	 * already hold. Then it copies the policy into the widgets. Each setter fires ModifyListener,
	 * so validation runs many times and ends up reflecting the complete state. A null lookup
	 * leaves that combo's input untouched.
	 */
	public void refresh() {
		System.out.println(BookingRequestPolicyDetailsPage.class.getName() + " - refresh");
		if (groupsMap != null) {
			groupViewer.setInput(groupsMap.keySet());
		}
		if (chargesMap != null) {
			chargeViewer.setInput(chargesMap.keySet());
		}
		if (existingBookingRequiredRulesMap != null) {
			existingBookingRequiredRulesViewer.setInput(existingBookingRequiredRulesMap.keySet());
		}
		if (existingBookingRequiredPeriodAmounts != null) {
			existingBookingRequiredPeriodAmountViewer.setInput(existingBookingRequiredPeriodAmounts);
		}
		if (existingBookingRequiredPeriodsMap != null) {
			existingBookingRequiredPeriodViewer.setInput(existingBookingRequiredPeriodsMap.keySet());
		}
		if (requestActionsMap != null) {
			requestActionsViewer.setInput(requestActionsMap.keySet());
			cancellationRequestActionsViewer.setInput(requestActionsMap.keySet());
			overUtilisationRequestActionsViewer.setInput(requestActionsMap.keySet());
		}
		if (requestPeriodAmounts != null) {
			requestPeriodAmountViewer.setInput(requestPeriodAmounts);
			cancellationRequestPeriodAmountViewer.setInput(requestPeriodAmounts);
			overUtilisationRequestPeriodAmountViewer.setInput(requestPeriodAmounts);
		}
		if (requestPeriodsMap != null) {
			requestPeriodViewer.setInput(requestPeriodsMap.keySet());
			cancellationRequestPeriodViewer.setInput(requestPeriodsMap.keySet());
			overUtilisationRequestPeriodViewer.setInput(requestPeriodsMap.keySet());
		}
		if (bookingRequestPolicy != null) {
			pageUIAdaptor.setFromDate(bookingRequestPolicy.getFrom());
			pageUIAdaptor.setToDate(bookingRequestPolicy.getTo());
			// The group is set before the charge, so its selection event has already retargeted
			// the charge filter when the charge is selected.
			pageUIAdaptor.setGroupId(bookingRequestPolicy.getGroupId());
			pageUIAdaptor.setChargeId(bookingRequestPolicy.getChargeId());
			
			// Picks the first rule whose three flags all equal the policy's flags. The policy's
			// Boolean values are compared with boxed primitives, so a null flag matches no rule
			// and the combo stays empty. Example: required=true, charge=false, group=true selects
			// rule 1.
			for (ExistingBookingRequiredRule rule : existingBookingRequiredRulesMap.values()) {
				boolean ruleMatches = Boolean.valueOf(rule.isRequired()).equals(bookingRequestPolicy.isExistingBookingRequired())
										&& Boolean.valueOf(rule.isChargeRequired()).equals(bookingRequestPolicy.isExistingBookingChargeRequired())
										&& Boolean.valueOf(rule.isGroupRequired()).equals(bookingRequestPolicy.isExistingBookingGroupRequired());
				if (ruleMatches) {
					pageUIAdaptor.setExistingBookingRequiredRuleId(rule.getId());
					break;
				}
			}
			
			// The amount is selected directly. The unit is found by matching the stored text
			// against the map values, and the first match wins.
			pageUIAdaptor.setExistingBookingRequiredPeriodAmount(bookingRequestPolicy.getExistingBookingRequiredPeriodAmount());
			for (Map.Entry<String, String> entry : existingBookingRequiredPeriodsMap.entrySet()) {
				boolean periodMatches = entry.getValue().equals(bookingRequestPolicy.getExistingBookingRequiredPeriod());
				if (periodMatches) {
					pageUIAdaptor.setExistingBookingRequiredPeriodId(entry.getKey());
					break;
				}
			}
			
			pageUIAdaptor.setRequestAction(bookingRequestPolicy.getAction());
			pageUIAdaptor.setRequestLatePeriodAmount(bookingRequestPolicy.getLatePeriodAmount());
			pageUIAdaptor.setRequestLatePeriod(bookingRequestPolicy.getLatePeriod());
			
			pageUIAdaptor.setCancellationAction(bookingRequestPolicy.getCancellationAction());
			pageUIAdaptor.setCancellationLatePeriodAmount(bookingRequestPolicy.getCancellationLatePeriodAmount());
			pageUIAdaptor.setCancellationLatePeriod(bookingRequestPolicy.getCancellationLatePeriod());
			
			pageUIAdaptor.setOverUtilisationAction(bookingRequestPolicy.getOverUtilisationAction());
			pageUIAdaptor.setOverUtilisationLatePeriodAmount(bookingRequestPolicy.getOverUtilisationLatePeriodAmount());
			pageUIAdaptor.setOverUtilisationLatePeriod(bookingRequestPolicy.getOverUtilisationLatePeriod());
		}
		// Locking happens after the values are set, so locked combos still show the policy's group
		// and charge.
		pageUIAdaptor.lockGroup(lockGroup);
		pageUIAdaptor.lockCharge(lockCharge);
		// A one-shot message passed to the constructor. Nothing is shown if it is null.
		if (errorMessage != null) {
			setErrorMessage(errorMessage);
			errorMessage = null;
		}
	}

	/**
	 * Copies widget values into the policy. Null selections are written as null, except that the
	 * existing-booking fields are left untouched when no rule is selected.
	 */
	public void save() {
		System.out.println(BookingRequestPolicyDetailsPage.class.getName() + " - save");
		if (bookingRequestPolicy != null) {
			bookingRequestPolicy.setFrom(pageUIAdaptor.getFromDate());
			bookingRequestPolicy.setTo(pageUIAdaptor.getToDate());
			bookingRequestPolicy.setGroupId(pageUIAdaptor.getGroupId());
			bookingRequestPolicy.setChargeId(pageUIAdaptor.getChargeId());
			
			Integer existingBookingRequiredRuleId = pageUIAdaptor.getExistingBookingRequiredRuleId();
			ExistingBookingRequiredRule existingBookingRequiredRule = existingBookingRequiredRuleId == null || existingBookingRequiredRulesMap == null ? null
					: existingBookingRequiredRulesMap.get(existingBookingRequiredRuleId);
			if (existingBookingRequiredRule != null) {
				bookingRequestPolicy.setExistingBookingChargeRequired(existingBookingRequiredRule.isChargeRequired());
				bookingRequestPolicy.setExistingBookingGroupRequired(existingBookingRequiredRule.isGroupRequired());				
				bookingRequestPolicy.setExistingBookingRequired(existingBookingRequiredRule.isRequired());
				// Example: rule 4 has required false, so the period and amount are written as
				// null, even if the hidden combos still hold values from an earlier rule.
				if (Boolean.TRUE.equals(bookingRequestPolicy.isExistingBookingRequired())) {
					String existingBookingRequiredPeriodId = pageUIAdaptor.getExistingBookingRequiredPeriodId();
					String existingBookingRequiredPeriod = existingBookingRequiredPeriodId == null || existingBookingRequiredPeriodsMap == null ? null
							: existingBookingRequiredPeriodsMap.get(existingBookingRequiredPeriodId);
					bookingRequestPolicy.setExistingBookingRequiredPeriod(existingBookingRequiredPeriod);
					bookingRequestPolicy.setExistingBookingRequiredPeriodAmount(pageUIAdaptor.getExistingBookingRequiredPeriodAmount());
				} else {
					bookingRequestPolicy.setExistingBookingRequiredPeriod(null);
					bookingRequestPolicy.setExistingBookingRequiredPeriodAmount(null);
				}
			}
			
			bookingRequestPolicy.setAction(pageUIAdaptor.getRequestAction());
			bookingRequestPolicy.setLatePeriodAmount(pageUIAdaptor.getRequestLatePeriodAmount());
			bookingRequestPolicy.setLatePeriod(pageUIAdaptor.getRequestLatePeriod());
			
			bookingRequestPolicy.setCancellationAction(pageUIAdaptor.getCancellationAction());
			bookingRequestPolicy.setCancellationLatePeriodAmount(pageUIAdaptor.getCancellationLatePeriodAmount());
			bookingRequestPolicy.setCancellationLatePeriod(pageUIAdaptor.getCancellationLatePeriod());
			
			bookingRequestPolicy.setOverUtilisationAction(pageUIAdaptor.getOverUtilisationAction());
			bookingRequestPolicy.setOverUtilisationLatePeriodAmount(pageUIAdaptor.getOverUtilisationLatePeriodAmount());
			bookingRequestPolicy.setOverUtilisationLatePeriod(pageUIAdaptor.getOverUtilisationLatePeriod());
		}
	}

	/**
	 * Detaches the shared listener from every control it was attached to in createControl before
	 * the parent disposes the page.
	 */
	@Override
	public void dispose() {
		if (modifyListener != null) {
			fromDateField.removeListener(SWT.Modify, modifyListener);
			toDateField.removeListener(SWT.Modify, modifyListener);
			groupViewer.removeSelectionChangedListener(modifyListener);
			chargeViewer.removeSelectionChangedListener(modifyListener);
			selectGroupButton.removeListener(SWT.Selection, modifyListener);
			selectChargeButton.removeListener(SWT.Selection, modifyListener);
			existingBookingRequiredRulesViewer.removeSelectionChangedListener(modifyListener);
			existingBookingRequiredPeriodAmountViewer.removeSelectionChangedListener(modifyListener);
			existingBookingRequiredPeriodViewer.removeSelectionChangedListener(modifyListener);
			requestActionsViewer.removeSelectionChangedListener(modifyListener);
			requestPeriodAmountViewer.removeSelectionChangedListener(modifyListener);
			requestPeriodViewer.removeSelectionChangedListener(modifyListener);
			cancellationRequestActionsViewer.removeSelectionChangedListener(modifyListener);
			cancellationRequestPeriodAmountViewer.removeSelectionChangedListener(modifyListener);
			cancellationRequestPeriodViewer.removeSelectionChangedListener(modifyListener);
			overUtilisationRequestActionsViewer.removeSelectionChangedListener(modifyListener);
			overUtilisationRequestPeriodAmountViewer.removeSelectionChangedListener(modifyListener);
			overUtilisationRequestPeriodViewer.removeSelectionChangedListener(modifyListener);
		}
		super.dispose();
	}

	/**
	 * Runs its checks in a fixed order: group, start date, date order, charge, rule, rule period,
	 * then the action and late period of each of the three rows. The first failure sets its
	 * message and returns false, so the page shows one problem at a time. Passing every check
	 * clears the message.
	 */
	private boolean validate() {

		if (pageUIAdaptor.getGroupId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.group"));
			return false;
		}
		
		if (pageUIAdaptor.getFromDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.from"));
			return false;
		}
		
		// Rejects a start date after the end date, while equal dates pass.
		// XMLGregorianCalendar.compare returns GREATER as 1 and INDETERMINATE as 2, so both of
		// these fail here.
		if (pageUIAdaptor.getToDate() != null && pageUIAdaptor.getFromDate().compare(pageUIAdaptor.getToDate()) > 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.dateRange"));
			return false;
		}
		
		if (pageUIAdaptor.getChargeId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.charge"));
			return false;
		}
		
		if (pageUIAdaptor.getChargeId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.charge"));
			return false;
		}
		
		// A rule must be chosen. An id missing from the map counts as no choice.
		Integer existingBookingRequiredRuleId = pageUIAdaptor.getExistingBookingRequiredRuleId();
		ExistingBookingRequiredRule existingBookingRequiredRule = existingBookingRequiredRuleId == null || existingBookingRequiredRulesMap == null ? null
				: existingBookingRequiredRulesMap.get(existingBookingRequiredRuleId);
		if (existingBookingRequiredRule == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.existingBookingRequiredRule"));
			return false;
			
		} 
		
		// Only rules that require an existing booking need a period. For rule 4 the hidden period
		// combos are not checked.
		if (existingBookingRequiredRule.isRequired()) {
			
			String existingBookingRequiredPeriodId = pageUIAdaptor.getExistingBookingRequiredPeriodId();
			Integer existingBookingRequiredPeriodAmount = pageUIAdaptor.getExistingBookingRequiredPeriodAmount();

			// Both the unit and an amount of at least 1 are needed. The combos only offer 1 to 12,
			// so the lower bound matters only for values set through the adaptor.
			if (existingBookingRequiredPeriodId == null || existingBookingRequiredPeriodAmount == null || existingBookingRequiredPeriodAmount < 1) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.existingBookingRequiredPeriod"));
				return false;
			}
		
			// Months are capped at 3. Example: 4 months fails with the max message, while 12 weeks
			// or 12 days pass.
			if (existingBookingRequiredPeriodId.equals("months") && existingBookingRequiredPeriodAmount > 3) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.existingBookingRequiredPeriodMax"));
				return false;
			}
		}
		
		// All three rows need an action. The cancellation and over-utilisation checks reuse the
		// booking row's message keys.
		if (pageUIAdaptor.getRequestAction() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.bookingAction"));
			return false;
		}
		
		String requestLatePeriod = pageUIAdaptor.getRequestLatePeriod();
		Integer requestLatePeriodAmount = pageUIAdaptor.getRequestLatePeriodAmount();
		// Same rule as the existing-booking period: a unit and an amount of at least 1, but with
		// no upper cap for any unit.
		if (requestLatePeriod == null || requestLatePeriodAmount == null || requestLatePeriodAmount < 1) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.requestLatePeriod"));
			return false;
		}
		
		if (pageUIAdaptor.getCancellationAction() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.bookingAction"));
			return false;
		}

		String cancellationLatePeriod = pageUIAdaptor.getCancellationLatePeriod();
		Integer cancellationLatePeriodAmount = pageUIAdaptor.getCancellationLatePeriodAmount();
		if (cancellationLatePeriod == null || cancellationLatePeriodAmount == null || cancellationLatePeriodAmount < 1) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.requestLatePeriod"));
			return false;
		}

		if (pageUIAdaptor.getOverUtilisationAction() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.bookingAction"));
			return false;
		}

		String overUtilisationLatePeriod = pageUIAdaptor.getOverUtilisationLatePeriod();
		Integer overUtilisationLatePeriodAmount = pageUIAdaptor.getOverUtilisationLatePeriodAmount();
		if (overUtilisationLatePeriod == null || overUtilisationLatePeriodAmount == null || overUtilisationLatePeriodAmount < 1) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.bookingRequestPolicyDetailsPage.check.requestLatePeriod"));
			return false;
		}

		// Every check passed, so any previous message is cleared before the page is marked
		// complete.
		setErrorMessage(null);
		return true;
	}
	
}
