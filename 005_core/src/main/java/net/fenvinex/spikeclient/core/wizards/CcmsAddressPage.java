/*
 * Wizard page that edits an Australian postal address in four text fields and a read-only state
 * combo, and checks the entered values on every change. The caller supplies a CcmsAddress, then
 * calls refresh to copy it into the widgets and save to copy the widgets back into it. Both
 * methods work through UserInterfaceAdaptor, so createControl must run before either one. Each
 * field edit or combo selection reaches ModifyListener. That listener rebuilds a temporary
 * CcmsAddress from the widgets and sets the page error message and completion from its validate
 * result.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.AddressStateIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class CcmsAddressPage extends ListenerWizardPage {

	/**
	 * Message passed to the constructor and shown once, on the first refresh; refresh then sets
	 * this field to null.
	 */
	private String errorMessage;
	/**
	 * mandatory is used to control whether the inputted address fully contains all data in order to become mandatory.
	 * For example if mandatory is false then address could be all blanks and still be valid. However if mandatory is true
	 * then the address can not be blank or be missing any of the values other than the building.
	 */
	private boolean mandatory = false;
	
	/**
	 * Address shown by refresh and written by save; it stays null until a caller sets one or save
	 * creates one.
	 */
	private CcmsAddress address;
	
	/**
	 * Maps state codes to names and is shared by every page instance; its key set is the combo's
	 * input.
	 */
	private static final Map<String, String> stateMap = new HashMap<>();
	
	static {
		// Empty key gives the combo a blank choice; CcmsAddress.validate treats an empty state as
		// missing.
		stateMap.put("",""); //$NON-NLS-1$ //$NON-NLS-2$
		stateMap.put("SA", "South Australia"); //$NON-NLS-1$ //$NON-NLS-2$
		stateMap.put("VIC", "Victoria"); //$NON-NLS-1$ //$NON-NLS-2$
		stateMap.put("NSW", "New South Wales"); //$NON-NLS-1$ //$NON-NLS-2$
		stateMap.put("CAN", "Canberra"); //$NON-NLS-1$ //$NON-NLS-2$
		stateMap.put("QLD", "Queensland"); //$NON-NLS-1$ //$NON-NLS-2$
		stateMap.put("NT", "Northern Territory"); //$NON-NLS-1$ //$NON-NLS-2$
		stateMap.put("WA", "Western Australia"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	private Text buildingField;
	private Text streetField;
	private Text suburbField;
	private Text postcodeField;
	
	private ComboViewer stateViewer;
	
	private AddressStateIdLabelProvider stateIdLabelProvider;
	
	/**
	 * One listener instance is attached to all five input widgets, so every edit runs the same
	 * validation.
	 */
	private ModifyListener modifyListener;
	private UserInterfaceAdaptor pageUIAdaptor;
	private IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	/**
	 * Only builds the helpers and the label provider from the state map; no widgets exist until
	 * createControl runs.
	 */
	public CcmsAddressPage(String pageName, String title, String message, String errorMessage) throws CoreException {
		super(pageName);
		
		setTitle(title);
		setMessage(message);
		this.errorMessage = errorMessage;
		
		modifyListener = new ModifyListener();
		pageUIAdaptor = new UserInterfaceAdaptor();
		
		contentProvider = new TOListContentProvider();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		// The combo labels are built from stateMap, so the names shown depend on that map's
		// entries.
		stateIdLabelProvider = new AddressStateIdLabelProvider(stateMap);
	}
	
	public boolean getMandatory() {
		return mandatory;
	}
	
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}
	
	public CcmsAddress getAddress() {
		return address;
	}
	
	public void setAddress(CcmsAddress address) {
		this.address = address;
	}
	
	@Override
	public void createControl(Composite parent) {
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.label.building")); //$NON-NLS-1$
		buildingField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(buildingField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.label.street")); //$NON-NLS-1$
		streetField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(streetField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.label.suburb")); //$NON-NLS-1$
		GridData gridData = new GridData();
		suburbField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(suburbField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		// This gridData object was already passed to UIPreferencesUtil.apply above, and it is
		// changed only after that call.
		gridData.widthHint = 200;

		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.label.postcode")); //$NON-NLS-1$
		gridData = new GridData();
		postcodeField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(postcodeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.widthHint = 100;
		
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.label.state")); //$NON-NLS-1$
		// READ_ONLY limits the state to the map keys, so getStateId can only return one of those
		// codes or null.
		stateViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(stateViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		stateViewer.setContentProvider(contentProvider);
		stateViewer.setLabelProvider(stateIdLabelProvider);
		// With the ignore-case comparator the viewer sorts entries by their label text, not by map
		// insertion order.
		stateViewer.setComparator(viewerComparator);
		
		gridData.widthHint = 200;
		
		// Listeners are added after every widget exists, because validation reads all the fields
		// on each event.
		buildingField.addListener(SWT.Modify, modifyListener);
		streetField.addListener(SWT.Modify, modifyListener);
		suburbField.addListener(SWT.Modify, modifyListener);
		postcodeField.addListener(SWT.Modify, modifyListener);

		stateViewer.addSelectionChangedListener(modifyListener);
		
		setControl(composite);
	}

	/**
	 * Requires createControl to have run, since it writes to the widgets directly.
	 */
	public void refresh() {
		System.out.println(new StringBuilder(this.getClass().getSimpleName()).append(" - refresh").toString()); //$NON-NLS-1$
		if (stateMap != null) {
			// Setting the input fills the combo with the state codes; this must happen before
			// setStateId below so the chosen code can be found among the entries.
			stateViewer.setInput(stateMap.keySet());
		}
		if (address != null) {
			// Each setter that changes a field notifies Modify listeners, so loading an address
			// runs validation as a side effect.
			pageUIAdaptor.setBuilding(address.getBuilding());
			pageUIAdaptor.setStreet(address.getStreet());
			pageUIAdaptor.setSuburb(address.getSuburb());
			pageUIAdaptor.setPostcode(address.getPostcode());
			pageUIAdaptor.setStateId(address.getState());
		}
		// When there is no building, focus goes to the street field, the first field that
		// validation requires.
		if ((address == null) || (address.getBuilding() == null) || (address.getBuilding().trim().isEmpty())) {
			streetField.setFocus();
		}
		// Runs after the fields are loaded, so this message replaces any message set by validation
		// during loading; clearing it stops later refreshes from showing it again.
		if (errorMessage != null) {
			setErrorMessage(errorMessage);
			errorMessage = null;
		}
	}

	/**
	 * Copies the current widget values into address, creating an empty one first if none was set,
	 * so after this call getAddress is never null.
	 */
	public void save() {
		System.out.println(new StringBuilder(this.getClass().getSimpleName()).append(" - save").toString()); //$NON-NLS-1$
		if (address == null) {
			address = new CcmsAddress();
		}
		
		address.setBuilding(pageUIAdaptor.getBuilding());
		address.setStreet(pageUIAdaptor.getStreet());
		address.setSuburb(pageUIAdaptor.getSuburb());
		address.setPostcode(pageUIAdaptor.getPostcode());
		// With no selection, getStateId returns null and the state is stored as null.
		address.setState(pageUIAdaptor.getStateId());
	}

	@Override
	public void dispose() {
		// Detaches the shared listener from every widget before super.dispose tears down the
		// controls.
		if (modifyListener != null) {
			buildingField.removeListener(SWT.Modify, modifyListener);
			streetField.removeListener(SWT.Modify, modifyListener);
			suburbField.removeListener(SWT.Modify, modifyListener);
			postcodeField.removeListener(SWT.Modify, modifyListener);
			stateViewer.removeSelectionChangedListener(modifyListener);
		}
		
		super.dispose();
	}
	
	/**
	 * Checks a temporary copy of the widget values, so validating never changes address. A null
	 * message from CcmsAddress.validate clears the page error and returns true.
	 */
	private boolean validate() {
		CcmsAddress validationAddress = new CcmsAddress();
		validationAddress.setBuilding(pageUIAdaptor.getBuilding());
		validationAddress.setStreet(pageUIAdaptor.getStreet());
		validationAddress.setSuburb(pageUIAdaptor.getSuburb());
		validationAddress.setPostcode(pageUIAdaptor.getPostcode());
		validationAddress.setState(pageUIAdaptor.getStateId());
		String errorMessage = validationAddress.validate(mandatory);
		setErrorMessage(errorMessage);
		if (errorMessage == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Receives both raw SWT Modify events from the text fields and JFace selection events from the
	 * state combo, and sends both kinds into handleEvent.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {

		private boolean alreadyValidating = false;

		public ModifyListener() {
			super();
		}
		
		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			// Turns a viewer selection change into a synthetic Modify event for the combo widget,
			// so combo changes and text edits are validated the same way.
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer comboViewer = (ComboViewer)selectionChangedEvent.getSource();
				Widget combo = null;
				try {
					combo = comboViewer.getCCombo();
				} catch (Exception e) {
					try {
						combo = comboViewer.getCombo();
					} catch (Exception e2) {
					}
				}
				// a viewer built on a plain Combo has no CCombo
				if (combo == null) {
					combo = comboViewer.getCombo();
				}
				event = new Event();
				event.widget = combo;
				event.type = SWT.Modify;
			}
			// An event is forwarded only when its source was a ComboViewer and a widget could be
			// found for it.
			if ((event != null) && (event.widget != null)) {
				handleEvent(event);
			}
		}
		
		@Override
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
	 * Reads and writes the page's widgets; refresh, save and validate use it instead of touching
	 * the widgets directly.
	 */
	class UserInterfaceAdaptor {

		private boolean isDifferent(Object oldValue, Object newValue) {
			// Null-safe comparison. For example, with an old value of "" and a new value of null,
			// "".equals(null) is false, so the setter writes "" and still notifies listeners.
			boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
			return changed;
		}

		public String getBuilding() {
			String returnValue = buildingField.getText(); 
			return returnValue;
		}
		
		/**
		 * A null value is shown as an empty field. The explicit Modify notification makes sure the
		 * shared listener revalidates after the change.
		 */
		public void setBuilding(String newValue) {
			String oldValue = getBuilding(); 
			if (isDifferent(oldValue, newValue)) {
				buildingField.setText(newValue == null ? "" : newValue); //$NON-NLS-1$
				Event event = new Event();
				event.widget = buildingField;
				buildingField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public String getStreet() {
			String returnValue = streetField.getText(); 
			return returnValue;
		}
		
		public void setStreet(String newValue) {
			String oldValue = getStreet(); 
			if (isDifferent(oldValue, newValue)) {
				streetField.setText(newValue == null ? "" : newValue); //$NON-NLS-1$
				Event event = new Event();
				event.widget = streetField;
				streetField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public String getSuburb() {
			String returnValue = suburbField.getText(); 
			return returnValue;
		}
		
		public void setSuburb(String newValue) {
			String oldValue = getSuburb(); 
			if (isDifferent(oldValue, newValue)) {
				suburbField.setText(newValue == null ? "" : newValue); //$NON-NLS-1$
				Event event = new Event();
				event.widget = suburbField;
				suburbField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public String getPostcode() {
			String returnValue = postcodeField.getText(); 
			return returnValue;
		}
		
		public void setPostcode(String newValue) {
			String oldValue = getPostcode(); 
			if (isDifferent(oldValue, newValue)) {
				postcodeField.setText(newValue == null ? "" : newValue); //$NON-NLS-1$
				Event event = new Event();
				event.widget = postcodeField;
				postcodeField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Returns the first selected element when it is a String, or null otherwise. Choosing the
		 * blank entry returns "", not null.
		 */
		public String getStateId() {
			String returnValue = null;
			Object selection = ((IStructuredSelection)stateViewer.getSelection()).getFirstElement();
			returnValue = selection != null && selection instanceof String ? (String)selection : null;
			return returnValue;
		}
		
		public void setStateId(String newValue) {
			// Passing true makes the viewer reveal the selected code.
			stateViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
	}

	/**
	 * Plain holder for the five address parts. All fields start as null, and no setter checks its
	 * input.
	 */
	public class CcmsAddress {
		
		private String building;
		private String street;
		private String suburb;
		private String postcode;
		private String state;
		
		public String getBuilding() {
			return building;
		}
		
		public void setBuilding(String building) {
			this.building = building;
		}
		
		public String getStreet() {
			return street;
		}
		
		public void setStreet(String street) {
			this.street = street;
		}
		
		public String getSuburb() {
			return suburb;
		}
		
		public void setSuburb(String suburb) {
			this.suburb = suburb;
		}
		
		public String getPostcode() {
			return postcode;
		}
		
		public void setPostcode(String postcode) {
			this.postcode = postcode;
		}
		
		public String getState() {
			return state;
		}
		
		public void setState(String state) {
			this.state = state;
		}
		
		/**
		 * Returns null when the address is acceptable, otherwise the message for the first missing
		 * required part. The parts are checked in the order street, suburb, postcode, state.
		 */
		public String validate(boolean mandatory) {
			// A value counts as present only if it is non-null and not just whitespace.
			boolean validBuilding = building != null && building.trim().length() > 0;
			boolean validStreet = street != null && street.trim().length() > 0;
			boolean validSuburb = suburb != null && suburb.trim().length() > 0;
			boolean validPostcode = postcode != null && postcode.trim().length() > 0;
			boolean validState = state != null && state.trim().length() > 0;
			// A complete address needs street, suburb, postcode and state, but not building.
			boolean validAddress = validStreet && validSuburb && validPostcode && validState;
			// With mandatory false, checking applies only once any part is present. For example,
			// entering only the building "Unit 3" makes validAddressRequired true and validStreet
			// false, so the street message is returned. All blanks returns null.
			boolean validAddressRequired = mandatory ? mandatory : (validBuilding || validStreet || validSuburb || validPostcode || validState);
			
			if (validAddressRequired && !validAddress) {
				if (!validStreet) {
					return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.check.street"); //$NON-NLS-1$
				} else if (!validSuburb) {
					return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.check.suburb"); //$NON-NLS-1$
				} else if (!validPostcode){
					return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.check.postcode"); //$NON-NLS-1$
				} else if (!validState) {
					return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsAddressPage.check.state"); //$NON-NLS-1$
				}
			}
			
			// Also reached when checking is not required, or when every required part is present.
			return null;
		}
	}
}
