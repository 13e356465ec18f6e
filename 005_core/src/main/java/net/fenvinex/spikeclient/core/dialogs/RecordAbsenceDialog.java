package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AbsenceTypeIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.filters.ChargeAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.filters.ChargeUserSelectableFilter;
import net.fenvinex.spikeclient.webservices.providers.ChargeLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class RecordAbsenceDialog
        extends TitleAreaDialog {

	private boolean							validateOnDisplay			= true;
	/**
	 * The two action labels are compared by text in display, okPressed, validate and the listener,
	 * so they must differ from each other.
	 */
	private final String					actionMethodDeleteBooking	= Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.deleteBooking"); //$NON-NLS-1$
	private final String					actionMethodUpdateAbsence	= Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.updateAbsence"); //$NON-NLS-1$
	private final String					actionMethods []			= { actionMethodDeleteBooking, actionMethodUpdateAbsence };
	private Map<Long, AbsenceTypeTOImpl>	absenceTypeMap;
	private Map<Long, SimpleChargeTOImpl>	chargeMap;
	private Long							administrationUnitId;
	private Boolean							deleteBookings;
	private Boolean							updateBookings;
	private Long							bookingAbsenceTypeId;
	private Long							chargeId;
	private String							title;
	private String							message;
	private String							errorMessage;
	private Label							actionMethodLabel;
	private ComboViewer						actionMethodViewer;
	private Label							actionMethodSeparatorLabel;
	private Label							absenceTypeLabel;
	private ComboViewer						absenceTypeViewer;
	private AbsenceTypeIdLabelProvider		absenceTypeIdLabelProvider;
	private Label							chargeLabel;
	private ComboViewer						chargeViewer;
	private ChargeAdminUnitFilter			chargeAdminUnitFilter;
	private ChargeUserSelectableFilter		chargeUserSelectableFilter;
	private ChargeLabelProvider				chargeIdLabelProvider;
	private final Listener					modifyListener;
	private final UIAdaptor					uiAdaptor;
	private final ViewerComparator			viewerComparator;
	private final IStructuredContentProvider contentProvider;

	/**
	 * The constructor calls the web service client twice and lets its CoreException escape. It
	 * runs before any setter, so administrationUnitId is still null while loadChargeMap runs.
	 */
	public RecordAbsenceDialog(Shell parentshell, final String title, final String message,
			final String errorMessage)
			throws CoreException {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		uiAdaptor = new UIAdaptor();
		contentProvider = new TOListContentProvider();
		// all absence types with translation
		absenceTypeMap = new HashMap<Long, AbsenceTypeTOImpl>();
		// The label provider must exist before loadAbsenceTypeMap, which replaces the map field
		// and hands the new map to this provider.
		absenceTypeIdLabelProvider = new AbsenceTypeIdLabelProvider(absenceTypeMap);
		loadAbsenceTypeMap();
		chargeAdminUnitFilter = new ChargeAdminUnitFilter();
		chargeUserSelectableFilter = new ChargeUserSelectableFilter();
		// Id -1 is the "charge unchanged" entry that loadChargeMap adds to the charge map.
		chargeUserSelectableFilter.getExcludedChargeIds().add(-1L);
		// all charges with translation
		chargeMap = new HashMap<Long, SimpleChargeTOImpl>();
		// As with absence types, the provider must exist before loadChargeMap passes it the loaded
		// map.
		chargeIdLabelProvider = new ChargeLabelProvider(chargeMap);
		loadChargeMap();
	}

	public Boolean getDeleteBookings() {
		return deleteBookings;
	}

	public void setDeleteBookings(final Boolean deleteBookings) {
		this.deleteBookings = deleteBookings;
	}

	public Boolean getUpdateBookings() {
		return updateBookings;
	}

	public void setUpdateBookings(final Boolean updateBookings) {
		this.updateBookings = updateBookings;
	}

	/**
	 * @return the absenceTypeId
	 */
	public Long getBookingAbsenceTypeId() {
		return bookingAbsenceTypeId;
	}

	/**
	 * @param absenceTypeId
	 *            the absenceTypeId to set
	 */
	public void setBookingAbsenceTypeId(final Long absenceTypeId) {
		bookingAbsenceTypeId = absenceTypeId;
	}

	/**
	 * @return the chargeId or null, null if not wanted
	 */
	public Long getChargeId() {
		return chargeId;
	}

	/**
	 * @param chargeId
	 *            the chargeId to set. If not wanted null is set
	 */
	public void setChargeId(Long chargeId) {
		this.chargeId = chargeId;
	}

	/**
	 * @return the administrationUnitId
	 */
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}

	/**
	 * @param administrationUnitId
	 *            the administrationUnitId to set
	 */
	public void setAdministrationUnitId(final Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}

	public void setValidateOnDisplay(final boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

	/**
	 * load the provided absence types and hand them to the label provider.
	 */
	private void loadAbsenceTypeMap()
			throws CoreException {
		Map<Long, AbsenceTypeTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getAbsenceTypeMap();
		// A null result from the service becomes an empty map, so display can still set viewer
		// input.
		absenceTypeMap = returnValue == null ? new HashMap<Long, AbsenceTypeTOImpl>() : returnValue;
		absenceTypeIdLabelProvider.setAbsenceTypeMap(absenceTypeMap);
	}

	/**
	 * load the provided charges and hand them to the label provider.
	 */
	private void loadChargeMap()
			throws CoreException {
		Map<Long, SimpleChargeTOImpl> returnValue = new HashMap<Long, SimpleChargeTOImpl>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue.putAll(wsClient.getSimpleChargesMap());
		// charge to present fact that this charge stays unchanged
		SimpleChargeTOImpl unchangedCharge = new SimpleChargeTOImpl();
		unchangedCharge.setAdministrationUnitId(administrationUnitId);
		unchangedCharge.setId(administrationUnitId);
		unchangedCharge.setName(actionMethodDeleteBooking);
		unchangedCharge.setUserSelectable(true);
		unchangedCharge
				.setName(Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.value.charge.unchanged")); //$NON-NLS-1$
		// -1 stands for "keep the current charge". display turns a null chargeId into -1, and
		// okPressed turns -1 back into null.
		returnValue.put(-1L, unchangedCharge);
		chargeMap = returnValue == null ? new HashMap<Long, SimpleChargeTOImpl>() : returnValue;
		chargeIdLabelProvider.setLookupMap(chargeMap);
	}

	@Override
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		// JFace builds the dialog area before the button bar, so the OK button does not exist yet
		// while display runs here.
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		// an invisible separator is needed
		actionMethodSeparatorLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		actionMethodSeparatorLabel.setVisible(false);
		GridData gridData = new GridData();
		UIPreferencesUtil
				.apply(actionMethodSeparatorLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		actionMethodLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(actionMethodLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		actionMethodLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.label.action")); //$NON-NLS-1$
		actionMethodViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(actionMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		actionMethodViewer.setContentProvider(new ArrayContentProvider());
		actionMethodViewer.setLabelProvider(new LabelProvider());
		actionMethodViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		// visibility depends on the action method
		absenceTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(absenceTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		absenceTypeLabel
				.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.label.absenceType")); //$NON-NLS-1$
		absenceTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(absenceTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		absenceTypeViewer.setContentProvider(contentProvider);
		absenceTypeViewer.setLabelProvider(absenceTypeIdLabelProvider);
		absenceTypeViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		// visibility depends on the action method
		chargeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(chargeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		chargeLabel
		.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.label.charge")); //$NON-NLS-1$
		chargeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(chargeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeViewer.setContentProvider(contentProvider);
		chargeViewer.setLabelProvider(chargeIdLabelProvider);
		chargeViewer.setComparator(viewerComparator);
		// only charges for the correct administration unit
		chargeViewer.addFilter(chargeAdminUnitFilter);
		// and only with are labeled for user selection are shown
		chargeViewer.addFilter(chargeUserSelectableFilter);
		gridData.widthHint = 200;
		// prepare to listen to modifications
		actionMethodViewer.getCombo().addListener(SWT.Modify, modifyListener);
		absenceTypeViewer.getCombo().addListener(SWT.Modify, modifyListener);
		chargeViewer.getCombo().addListener(SWT.Modify, modifyListener);
		// display selects the action method and fires Modify. The listener then finds no OK button
		// and skips validation, and createButtonsForButtonBar catches up.
		display();
		return composite;
	}

	@Override
	public boolean close() {
		// The listeners are removed while the combos still exist, because super.close disposes the
		// shell and its widgets.
		actionMethodViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		absenceTypeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		chargeViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		return super.close();
	}

	/**
	 * creates the buttons and lets the OK-Button stay disabled if expected.
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK starts disabled. When validateOnDisplay is false, it stays disabled until the first
		// Modify event from a combo.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// do this here because setting the text will set enablement on the ok
		// button
		if (validateOnDisplay) {
			// At this point the combos already hold the values set in display, so validation sees
			// the preselection.
			okButton.setEnabled(validate());
		}
	}

	@Override
	protected Point getInitialSize() {
		// The computed size gets 25 px of width and 40 px of height for padding, with a minimum
		// width of 400. For example, 310x200 becomes 400x240, and 420x260 becomes 445x300.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 400) {
			point.x = 400;
		}
		return point;
	}

	@Override
	protected void okPressed() {
		// Selections are read before super.okPressed, which closes the dialog and disposes the
		// combos. Each flag is true only when its label is the selected entry.
		deleteBookings = actionMethodDeleteBooking.equals(uiAdaptor.getActionMethod());
		updateBookings = actionMethodUpdateAbsence.equals(uiAdaptor.getActionMethod());
		bookingAbsenceTypeId = uiAdaptor.getAbsenceTypeId();
		chargeId = uiAdaptor.getChargeId();
		// This maps the "unchanged" entry back to null, the value getChargeId documents as "keep
		// the current charge".
		if (chargeId != null && chargeId == -1L) {
			chargeId = null;
		}
		super.okPressed();
	}

	/**
	 * Fill the viewer with content.
	 */
	private void display() {
		// The filter must have the unit id before setInput runs, because the input is filtered as
		// it is set.
		chargeAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
		if (absenceTypeMap != null) {
			absenceTypeViewer.setInput(absenceTypeMap.keySet());
		}
		if (chargeMap != null) {
			chargeViewer.setInput(chargeMap.keySet());
		}
		actionMethodViewer.setInput(actionMethods);
		// detect the actionMethod
		uiAdaptor.setActionMethod(Boolean.TRUE.equals(deleteBookings) ? actionMethodDeleteBooking
				: actionMethodUpdateAbsence);
		// adjust the visibility of the abseceTypeObjects
		boolean showAbsenceType = actionMethodUpdateAbsence.equals(uiAdaptor.getActionMethod());
		uiAdaptor.showAbsenceType(showAbsenceType);
		uiAdaptor.setAbsenceTypeId(bookingAbsenceTypeId);
		// A null chargeId preselects the "unchanged" entry under id -1.
		uiAdaptor.setChargeId(chargeId == null ? -1L : chargeId);
		actionMethodViewer.getCombo().setFocus();
	}

	/* ---------------------------------------------------------------------------- *
	 * validation
	 * ---------------------------------------------------------------------------- */
	/**
	 * Enable the ok button only if the actionmethod is filled. Enable the Ok-Button only if an absence type is choosen.
	 */
	private boolean validate() {
		// enable the ok-button if the actionmethod is not empty
		if (uiAdaptor.getActionMethod() == null || uiAdaptor.getActionMethod().isEmpty()) {
			// An empty or missing action is rejected first, and the error text stays visible until
			// validation passes.
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.check.action")); //$NON-NLS-1$
			return false;
		}
		// Only "update absence" needs an absence type. "Delete booking" passes with the action
		// alone, and the charge is never required.
		if (actionMethodUpdateAbsence.equals(uiAdaptor.getActionMethod())) {
			// enable / disable the ok-button depending if an absence type is choosen
			if (uiAdaptor.getAbsenceTypeId() == null) {
				setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.booking.recordAbsence.check.absence")); //$NON-NLS-1$
				return false;
			}
		}
		setErrorMessage(null);
		return true;
	}

	/* ---------------------------------------------------------------------------- *
	 * modify listener
	 * ---------------------------------------------------------------------------- */
	/**
	 * if a change in the user seclection is performed enable or disable the ok button depending if a selection was done.
	 *
	 */
	class ModifyListener
			implements Listener {

		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		@Override
		public void handleEvent(final Event event) {
			// if an action method changes we have to set the visibility depending if the update values are added or hidden
			if (event != null && event.widget.equals(actionMethodViewer.getCombo())) {
				// adjust the visibility of the absenceTypeObjects
				boolean showAbsenceType = actionMethodUpdateAbsence.equals(uiAdaptor.getActionMethod());
				uiAdaptor.showAbsenceType(showAbsenceType);
			}
			Button okButton = getButton(IDialogConstants.OK_ID);
			// The OK button is null while createDialogArea runs, because the button bar has not
			// been built yet.
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}

	}

	/* ---------------------------------------------------------------------------- *
	 * UI extension
	 * ---------------------------------------------------------------------------- */
	/**
	 * Extend the internal UI with selection methods and notifier.
	 *
	 */
	class UIAdaptor {

		/**
		 * @param o
		 *            old object to compare
		 * @param n
		 *            new object to compare
		 */
		private boolean isDifferent(final Object o, final Object n) {
			// This is null-safe inequality. (null, null) gives false, (null, 5L) gives true, and
			// (5L, 5L) gives false.
			boolean changed =
					o == null && n != null ||
							n == null && o != null ||
							o != null && n != null && !o.equals(n);
			return changed;
		}

		/**
		 * Identify the choosen action like "update absence" or "delete bookings".
		 */
		public String getActionMethod() {
			String returnValue = null;
			Object selection = ((IStructuredSelection) actionMethodViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof String ? (String) selection : null;
			return returnValue;
		}

		/**
		 * Preselect an actionmethod in the viewer and inform the listeners.
		 *
		 * @param newValue
		 */
		public void setActionMethod(final String newValue) {
			// The viewer starts with no selection, so the first call with a non-null value always
			// selects and fires Modify.
			final String oldValue = getActionMethod();
			if (isDifferent(oldValue, newValue)) {
				// The Modify event is sent by hand here, because a programmatic setSelection may
				// not fire the listener that validates.
				actionMethodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				// inform the listener
				Event event = new Event();
				event.widget = actionMethodViewer.getCombo();
				actionMethodViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * display or hide all absence type controls / widgets.
		 *
		 * @param show
		 */
		public void showAbsenceType(final boolean show) {
			// depending on the viewer we have to show more controls
			absenceTypeLabel.setVisible(show);
			// Setting exclude on the GridData takes hidden controls out of the layout, so they
			// leave no gap. The casts require each control's layout data to be a GridData.
			absenceTypeViewer.getControl().setVisible(show);
			((GridData) absenceTypeLabel.getLayoutData()).exclude = !show ? true : false;
			((GridData) absenceTypeViewer.getControl().getLayoutData()).exclude = !show ? true : false;
			// The charge controls are shown and hidden together with the absence type controls, so
			// the charge can only be chosen for "update absence".
			chargeLabel.setVisible(show);
			chargeViewer.getControl().setVisible(show);
			((GridData) chargeLabel.getLayoutData()).exclude = !show ? true : false;
			((GridData) chargeViewer.getControl().getLayoutData()).exclude = !show ? true : false;
			// set the dialog size
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);
				getShell().layout(false);
			}
		}

		/**
		 * Identify the choosen absence type valuetype like "vacation" or "sick".
		 */
		public Long getAbsenceTypeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) absenceTypeViewer.getSelection()).getFirstElement();
			// Viewer elements are the map's Long keys. Anything else selected is reported as null.
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * Preselect an abxenceTypeId in the viewer and inform the listeners.
		 *
		 * @param newValue
		 */
		public void setAbsenceTypeId(final Long newValue) {
			final Long oldValue = getAbsenceTypeId();
			if (isDifferent(oldValue, newValue)) {
				absenceTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				// inform the listener
				Event event = new Event();
				event.widget = absenceTypeViewer.getCombo();
				absenceTypeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Identify the choosen chargeId or null if the original value has to remain.
		 */
		public Long getChargeId() {
			Long returnValue = null;
			Object selection = ((IStructuredSelection) chargeViewer.getSelection()).getFirstElement();
			// The "unchanged" entry returns -1 here and not null. okPressed does the translation.
			returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
			return returnValue;
		}

		/**
		 * Preselect a chargeId in the viewer and inform the listeners.
		 *
		 * @param newValue
		 */
		public void setChargeId(final Long newValue) {
			final Long oldValue = getChargeId();
			if (isDifferent(oldValue, newValue)) {
				chargeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
				// inform the listener
				Event event = new Event();
				event.widget = chargeViewer.getCombo();
				chargeViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

	}

}
