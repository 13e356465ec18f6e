/*
 * Edits a postal address on a wizard page with four text fields and two read-only combos, copying
 * values between an AddressTO and the widgets. createControl builds the widgets. refresh then
 * fills the combos from the static code maps and pushes the address, or blank values with country
 * AU, into the widgets through UserInterfaceAdaptor. save reads the widgets back into the address.
 * Every text edit and combo selection passes through ModifyListener, which rebuilds a scratch
 * AddressTO, runs validateAddress and sets the error message and page completeness. refresh, save
 * and dispose use the widgets, so createControl must run before them.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AddressTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.providers.AddressCountryIdLabelProvider;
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

/**
 * The address field is shared with the caller: setAddress hands one in, save may fill it, replace
 * it with a new object or set it to null, and getAddress returns whatever save left.
 */
public class AddressPage extends ListenerWizardPage {

    /**
     * Shown on the first refresh and then cleared, so later refreshes do not overwrite messages
     * set by validation.
     */
    private String errorMessage;

    /**
     * Null means there is no address. refresh then shows blanks, and save either creates one or
     * sets this back to null when every text part is blank.
     */
    private AddressTO address;

    /**
     * When true, validateAddress demands a complete address even if every field is empty.
     */
    private boolean mandatory = false;

    /**
     * Read only by refresh, so a change takes effect on the next refresh.
     */
    private boolean lockCountry = false;

    /**
     * The keys are the codes offered in the state combo, and the map itself is handed to the label
     * provider. The empty key gives the combo a blank entry, so the user can choose no state.
     */
    private final static Map<String, String> stateMap = new HashMap<>();

    static {
        stateMap.put("", "");
        stateMap.put("SA", "South Australia");
        stateMap.put("VIC", "Victoria");
        stateMap.put("NSW", "New South Wales");
        stateMap.put("CAN", "Canberra");
        stateMap.put("QLD", "Queensland");
        stateMap.put("NT", "Northern Territory");
        stateMap.put("WA", "Western Australia");
    }

    /**
     * Country codes for the country combo. As in stateMap, the empty key gives a blank choice.
     */
    private final static Map<String, String> countryMap;

    static {
        countryMap = new HashMap<>();
        countryMap.put("", "");
        countryMap.put("AU", "Australia");
    }

    private Text buildingField;
    private Text streetField;
    private Text suburbField;
    private Text postcodeField;
    /**
     * Both combos get a key set of Strings as input, so getStateId and getCountryId can cast the
     * selection to String.
     */
    private ComboViewer stateViewer;
    private AddressStateIdLabelProvider stateIdLabelProvider;
    private ComboViewer countryViewer;
    private AddressCountryIdLabelProvider countryIdLabelProvider;
    /**
     * One instance handles both text Modify events and combo selection changes, so every edit
     * funnels into handleEvent.
     */
    private ModifyListener modifyListener;
    private UserInterfaceAdaptor pageUIAdaptor;
    private IStructuredContentProvider contentProvider;
    /**
     * Shared by both combos, so both sort their entries with the case-insensitive string
     * comparator.
     */
    private final ViewerComparator viewerComparator;

    /**
     * Only builds helpers and stores texts; no widget exists until createControl runs.
     */
    public AddressPage( String pageName, String title, String message, String errorMessage) throws CoreException {
        super(pageName);
        setTitle(title);
        setMessage(message);
        this.errorMessage = errorMessage;

        modifyListener = new ModifyListener();
        pageUIAdaptor = new UserInterfaceAdaptor();
        contentProvider = new TOListContentProvider();
        viewerComparator = new ViewerComparator( new StringIgnoreCaseComparator());
        stateIdLabelProvider = new AddressStateIdLabelProvider(stateMap);
        countryIdLabelProvider = new AddressCountryIdLabelProvider(countryMap);
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory( boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isLockCountry() {
        return lockCountry;
    }

    public void setLockCountry(boolean lockCountry) {
        this.lockCountry = lockCountry;
    }
    
    public AddressTO getAddress() {
        return address;
    }

    public void setAddress( AddressTO address) {
        this.address = address;
    }

    @Override
    @SuppressWarnings("unused")
    public void createControl(Composite parent) {
        parent.getShell().setActive();

        // ============================= My Form = =========================================
        Composite composite = new Composite( parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // Four columns place two label and value pairs on each row: building and street, suburb
        // and postcode, then state and country.
        layout.numColumns = 4;
        composite.setLayout(layout);

        Label label = null;
        GridData gridData = null;

        label = new Label( composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.label.building"));

        buildingField = new Text( composite, SWT.BORDER);
        UIPreferencesUtil.apply(buildingField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label( composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.label.street"));

        streetField = new Text( composite, SWT.BORDER);
        UIPreferencesUtil.apply(streetField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label( composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.label.suburb"));

        gridData = new GridData();
        suburbField = new Text( composite, SWT.BORDER);
        UIPreferencesUtil.apply(suburbField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.widthHint = 200;

        label = new Label( composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.label.postcode"));

        gridData = new GridData();
        postcodeField = new Text( composite, SWT.BORDER);
        UIPreferencesUtil.apply(postcodeField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.widthHint = 100;

        label = new Label( composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.label.state"));

        // Read-only, so only codes from the input key set can be chosen and none can be typed in.
        stateViewer = new ComboViewer( composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(stateViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // The shared content provider turns the key set that refresh supplies into combo items;
        // the label provider was built with stateMap.
        stateViewer.setContentProvider(contentProvider);
        stateViewer.setLabelProvider(stateIdLabelProvider);
        stateViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        label = new Label( composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.label.country"));

        countryViewer = new ComboViewer( composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(countryViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        countryViewer.setContentProvider(contentProvider);
        countryViewer.setLabelProvider(countryIdLabelProvider);
        countryViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // =========== LISTENERS =============
        buildingField.addListener(SWT.Modify, modifyListener);
        streetField.addListener(SWT.Modify, modifyListener);
        suburbField.addListener(SWT.Modify, modifyListener);
        postcodeField.addListener(SWT.Modify, modifyListener);
        stateViewer.addSelectionChangedListener(modifyListener);
        countryViewer.addSelectionChangedListener(modifyListener);

        setControl( composite);
    }

    @Override
    public void refresh() {
        System.out.println(getClass().getSimpleName() + " - " + toString() + " - refresh");

        // Input is the key set of each static map, so the combos offer exactly the codes put into
        // those maps.
        if (countryMap != null) {
            countryViewer.setInput(countryMap.keySet());
        }

        if (stateMap != null) {
            stateViewer.setInput(stateMap.keySet());
        }

        // The adaptor setters change only values that differ, and text changes fire Modify, so
        // validation runs as the fields fill. Without an address, the state selection is not
        // touched and keeps whatever it held before.
        if (address != null) {
            pageUIAdaptor.setCountryId(address.getCountryCode());
            pageUIAdaptor.setBuilding(address.getSubStreet());
            pageUIAdaptor.setStreet(address.getStreet());
            pageUIAdaptor.setSuburb(address.getLocality());
            pageUIAdaptor.setPostcode(address.getPostalCode());
            pageUIAdaptor.setStateId(address.getAdministrativeArea());
        } else {
            pageUIAdaptor.setBuilding("");
            pageUIAdaptor.setStreet("");
            pageUIAdaptor.setSuburb("");
            pageUIAdaptor.setPostcode("");
            pageUIAdaptor.setCountryId("AU");
        }
        // Focus goes to street when the building value is missing or blank, as with a new address;
        // otherwise focus is left alone.
        if ((address == null || address.getSubStreet() == null || address.getSubStreet().trim().isEmpty())) {
            streetField.setFocus();
        }

        // Reapplied on every refresh, so the combo follows the current lockCountry value.
        pageUIAdaptor.lockCountry(lockCountry);
        
        // Shown once: nulling it keeps the next refresh from overwriting a live validation
        // message.
        if( errorMessage != null) {
        	setErrorMessage(errorMessage);
        	errorMessage = null;
        }
    }

    @Override
    public void save() {
        System.out.println(getClass().getSimpleName() + " - " + toString() + " - save");
        if (address == null) {
            address = new AddressTO();
        }
        address.setCountryCode(pageUIAdaptor.getCountryId());
        address.setSubStreet(pageUIAdaptor.getBuilding());
        address.setStreet(pageUIAdaptor.getStreet());
        address.setLocality(pageUIAdaptor.getSuburb());
        address.setPostalCode(pageUIAdaptor.getPostcode());
        address.setAdministrativeArea(pageUIAdaptor.getStateId());
        // Always cleared because the page has no widget for it; this also keeps it from counting
        // in the emptiness test below.
        address.setSubAdministrativeArea(null);
        boolean isEmpty = (address.getAdministrativeArea() == null || address.getAdministrativeArea().trim().isEmpty())
                && (address.getLocality() == null || address.getLocality().trim().isEmpty())
                && (address.getPostalCode() == null || address.getPostalCode().trim().isEmpty())
                && (address.getStreet() == null || address.getStreet().trim().isEmpty())
                && (address.getSubAdministrativeArea() == null || address.getSubAdministrativeArea().trim().isEmpty())
                && (address.getSubStreet() == null || address.getSubStreet().trim().isEmpty());
        if (isEmpty) {
            address = null;
        }
    }

    @Override
    public void dispose() {
        if (modifyListener != null) {
            buildingField.removeListener(SWT.Modify, modifyListener);
            streetField.removeListener(SWT.Modify, modifyListener);
            suburbField.removeListener(SWT.Modify, modifyListener);
            postcodeField.removeListener(SWT.Modify, modifyListener);
            stateViewer.removeSelectionChangedListener(modifyListener);
            countryViewer.removeSelectionChangedListener(modifyListener);

        }
        super.dispose();
    }

    /**
     * Checks the current widget contents rather than the stored address, so unsaved edits count.
     * The result also becomes the page error message, and a null result clears it.
     */
    private boolean validate() {

        AddressTO validationAddress = new AddressTO();

        validationAddress.setSubStreet(pageUIAdaptor.getBuilding());
        validationAddress.setStreet(pageUIAdaptor.getStreet());
        validationAddress.setLocality(pageUIAdaptor.getSuburb());
        validationAddress.setPostalCode(pageUIAdaptor.getPostcode());
        validationAddress.setAdministrativeArea(pageUIAdaptor.getStateId());
        validationAddress.setCountryCode(pageUIAdaptor.getCountryId());

        // The local errorMessage shadows the field, which stays reserved for the one-time message
        // in refresh.
        String errorMessage = validateAddress(validationAddress, mandatory);
        setErrorMessage(errorMessage);
        if( errorMessage == null) {
        	return true;
        }
        
        return false;
    }

    /**
     * @param address
     * @param mandatory
     * @return null if the address is valid or not required, otherwise the message for the first missing field
     */
    String validateAddress(AddressTO address, Boolean mandatory) {
    	boolean validBuilding = address != null
    			&& address.getSubStreet() != null 
    			&& address.getSubStreet().trim().length() > 0;
        boolean validStreet = address != null
        		&& address.getStreet() != null 
        		&& address.getStreet().trim().length() > 0;
        boolean validSuburb = address != null
        		&& address.getLocality() != null 
        		&& address.getLocality().trim().length() > 0;
        boolean validPostcode = address != null
        		&& address.getPostalCode() != null 
        		&& address.getPostalCode().trim().length() > 0;
        boolean validState = address != null
        		&& address.getAdministrativeArea() != null 
        		&& address.getAdministrativeArea().trim().length() > 0;
        boolean validCountry = address != null
        		&& address.getCountryCode() != null 
        		&& address.getCountryCode().trim().length() > 0;
        
        // Building is left out, so a full address without a building is valid.
        boolean validAddress = validStreet && validSuburb && validPostcode && validState && validCountry;
        
        // Any filled part except country switches the full check on.
        boolean validAddressRequired = mandatory
        		|| validBuilding
        		|| validStreet
        		|| validSuburb
        		|| validPostcode
        		|| validState;

        // Parts are checked in form order, street, suburb, postcode, state, then country, and only
        // the first missing one is reported.
        if (validAddressRequired && !validAddress) {
        	if( !validStreet) {
	        	return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.check.street");
        	}
    		if( !validSuburb) {
	        	return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.check.suburb");
        	}
    		if( !validPostcode) {
	        	return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.check.postcode");
        	}
    		if( !validState) {
	        	return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.check.state");
        	}
    		if( !validCountry) {
	        	return Messages.getString("net.fenvinex.spikeclient.core.wizard.page.addressPage.check.country");
        	}
        }
        // A null return will enable page complete
        return null;
    }

// ============================================= INNER CLASSES ============================================
    class ModifyListener implements Listener, ISelectionChangedListener {

        private boolean alreadyValidating = false;

        /**
         * Turns a combo selection change into a Modify event, so both kinds of change reach
         * handleEvent. getCCombo is tried first and getCombo only if it throws; if both throw, or
         * the widget is null, no validation runs.
         */
        @Override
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
                        ;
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

        /**
         * Runs validate and sets page completeness from the result, so every edit can enable or
         * disable the wizard buttons.
         */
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
     * The single place that reads and writes the widgets. Text setters raise Modify themselves,
     * while the combo setters go through the viewer's setSelection.
     */
    class UserInterfaceAdaptor {

        /**
         * Null-safe inequality. Field text is never null, so for setBuilding(null) on an empty
         * field "" is compared with null: different. setText("") then runs and Modify is raised.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
            return changed;
        }

        public String getBuilding() {
            String returnValue = buildingField.getText();
            return returnValue;
        }

        public void setBuilding(String newValue) {
            String oldValue = getBuilding();
            if (isDifferent(oldValue, newValue)) {
                buildingField.setText(newValue == null ? "" : newValue);
                // Raising Modify here makes validation run for a change made in code, with the
                // field as the event widget.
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
                streetField.setText(newValue == null ? "" : newValue);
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
                suburbField.setText(newValue == null ? "" : newValue);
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
                postcodeField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = postcodeField;
                postcodeField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Returns the selected code or null when nothing is selected. The blank entry returns "",
         * not null.
         */
        public String getStateId() {
            String returnValue = null;
            Object selection = ((IStructuredSelection) stateViewer.getSelection()).getFirstElement();
            returnValue = ((selection != null && selection instanceof String) ? (String) selection : null);
            return returnValue;
        }

        /**
         * Selects and reveals the given code. null is passed on to setSelection as a null
         * selection.
         */
        public void setStateId( String newValue) {
            stateViewer.setSelection( newValue == null ? null : new StructuredSelection( newValue), true);
        }

        /**
         * Disables only the combo widget; setCountryId can still change the selection while it is
         * locked.
         */
        public void lockCountry(boolean locked) {
        	countryViewer.getCombo().setEnabled(!locked);
        }
        
        public String getCountryId() {
            String returnValue = null;
            Object selection = ((IStructuredSelection) countryViewer.getSelection()).getFirstElement();
            returnValue = ((selection != null && selection instanceof String) ? (String) selection : null);
            return returnValue;
        }

        public void setCountryId( String newValue) {
            countryViewer.setSelection( newValue == null ? null : new StructuredSelection( newValue), true);
        }
    }

}
