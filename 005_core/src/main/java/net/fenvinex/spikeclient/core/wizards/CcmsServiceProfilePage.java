package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectCcmsServiceDialog;
import net.fenvinex.spikeclient.core.providers.CcmsServiceIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * A wizard page used to edit the properties of a CCMS service profile.
 */
public class CcmsServiceProfilePage extends ListenerWizardPage {

    ////////////////////////////////////////////////////////////////////////////
    // =================================================== instance variables
    ////////////////////////////////////////////////////////////////////////////

    //==========================================================================
    //= page properties
    //==========================================================================

    /** A flag used to determine whether the CCMS service can be changed. */
    private boolean lockCcmsService = false;

    /**
     * An error message to display on the page when it is next refreshed.
     */
    private String errorMessage;

    //==========================================================================
    //= entity state
    //==========================================================================

    /** The CCMS service profile being edited. */
    private CcmsServiceProfileTO serviceProfile;

    /**
     * A {@link Map} containing the {@link CcmsServiceTO}s used in the view.
     * Key is the value <code>{@link CcmsServiceTO#getId() CcmsServiceTO.id}</code>.
     */
    private Map<Long,CcmsServiceTO> ccmsServiceMap;

    //==========================================================================
    //= Labels
    //==========================================================================

    /**
     * The {@link Label} for the CCMS service selector.
     *
     * @see #createControl
     */
    private Label ccmsServiceLabel;

    //==========================================================================
    //= ComboViewers
    //==========================================================================

    /**
     * The {@link ComboViewer} used to select the CCMS service.
     *
     * @see #createControl
     */
    private ComboViewer ccmsServiceViewer;

    //==========================================================================
    //= LabelProviders
    //==========================================================================

    /**
     * A label provider for converting a CCMS service ID to a displayable string,
     * using the {@link #ccmsServiceMap}.
     *
     * @see #ccmsServiceViewer
     */
    private CcmsServiceIdLabelProvider ccmsServiceIdLabelProvider;

    //==========================================================================
    //= Buttons
    //==========================================================================

    /**
     * The {@link Button} that opens the dialog to select the CCMS service.
     *
     * @see #createControl
     * @see #selectCcmsServiceAction
     */
    private Button selectCcmsServiceButton;

    //==========================================================================
    //= Actions
    //==========================================================================

    /**
     * An {@link Action} that opens a dialog to select which CCMS service
     * is used for the CCMS service profile.
     *
     * @see #createControl
     * @see #selectCcmsServiceButton
     * @see SelectCcmsServiceAction
     */
    private Action selectCcmsServiceAction;

    //==========================================================================
    //= Input fields
    //==========================================================================

    /**
     * The {@link DatePickerCombo} used to enter the effective-from date.
     *
     * @see #createControl
     */
    private DatePickerCombo effectiveFromField;

    /**
     * The editable {@link Text} field used to enter the name for a
     * service provider profile.
     *
     * @see #createControl
     */
    private Text nameField;

    /**
     * The editable {@link Text} field used to enter the phone number for a
     * service provider profile.
     *
     * @see #createControl
     */
    private Text phoneField;

    /**
     * The editable {@link Text} field used to enter the fax number for a
     * service provider profile.
     *
     * @see #createControl
     */
    private Text faxField;

    /**
     * The editable {@link Text} field used to enter the email address for
     * a service provider profile.
     *
     * @see #createControl
     */
    private Text emailField;

    /**
     * The editable {@link Text} field used to enter the web address for a
     * service provider profile.
     *
     * @see #createControl
     */
    private Text websiteUrlField;

    //==========================================================================
    //= control holders
    //==========================================================================

    /**
     * The {@link ModifyListener} that watches the page's input widgets for
     * modifications.
     *
     * @see #createControl
     */
    private final ModifyListener modifyListener;

    /**
     * A {@link UserInterfaceAdaptor} that adapts data between the displayed
     * widgets and the values of the service profile.
     */
    private final UserInterfaceAdaptor pageUIAdaptor;

    //==========================================================================
    //= content providers
    //==========================================================================

    /**
     * A content provider for the {@link ComboViewer ComboViewers} of the page.
     */
    private final IStructuredContentProvider contentProvider;

    //=========================================================================
    //= comparators
    //==========================================================================

    /**
     * A {@link StringIgnoreCaseComparator} used for sorting the CCMS services
     * by displayable string.
     */
    private final ViewerComparator viewerComparator;

    ////////////////////////////////////////////////////////////////////////////
    // ===================================================== constructors
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Creates the page and loads the list of CCMS services.
     */
    public CcmsServiceProfilePage(
            final String pageName,
            final String title,
            final String message,
            final String errorMessage
    ) throws CoreException {
        // Title, message and a one-shot error message are stored before the listener, adaptor,
        // content provider, comparator and action are created.
        super(pageName);
        this.setTitle(title);
        this.setMessage(message);
        this.errorMessage = errorMessage;

        this.modifyListener = new ModifyListener();
        this.pageUIAdaptor = new UserInterfaceAdaptor();
        this.contentProvider = new TOListContentProvider();
        // Services are ordered by their display strings, ignoring case.
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

        this.selectCcmsServiceAction = new SelectCcmsServiceAction();

        // The map and the label provider are created empty first, so they exist before the load
        // below replaces the map.
        this.ccmsServiceMap = new HashMap<Long,CcmsServiceTO>();
        this.ccmsServiceIdLabelProvider = new CcmsServiceIdLabelProvider(this.ccmsServiceMap);

        // This must run after the label provider is built, because loading hands the new map to
        // that provider. It calls the web service client during construction, so a failure there
        // surfaces as the constructor's CoreException.
        this.loadCcmsServicesMap();
    }

    ////////////////////////////////////////////////////////////////////////////
    // =================================================== accessors/mutators
    ////////////////////////////////////////////////////////////////////////////

    /** {@link #lockCcmsService LockCcmsService Property} */
    public boolean isLockCcmsService() { return this.lockCcmsService; }

    /** {@link #lockCcmsService LockCcmsService Property} */
    public void setLockCcmsService(boolean lockCcmsService) { this.lockCcmsService = lockCcmsService; }

    /** {@link #serviceProfile ServiceProfile Property} */
    public CcmsServiceProfileTO getServiceProfile() { return this.serviceProfile; }

    /** {@link #serviceProfile ServiceProfile Property} */
    public void setServiceProfile(CcmsServiceProfileTO serviceProfile) { this.serviceProfile = serviceProfile; }

    ////////////////////////////////////////////////////////////////////////////
    // ===================================================== the real content
    ////////////////////////////////////////////////////////////////////////////

    //==========================================================================
    //= fetch data for selectors (does not return anything, data is stored in
    //= member {@link Map}s through calls made to the web service client).
    //==========================================================================

    private void loadCcmsServicesMap() throws CoreException {
        // fetch all CCMS services, and store as a Map
        final SpikeWSClient wsClient = Activator.getDefault().getClient();
        final List<CcmsServiceTO> ccmsServices = wsClient.getCcmsServiceList();

        // Keyed by id. If the service list has two entries with the same id, the later one
        // replaces the earlier.
        final Map<Long,CcmsServiceTO> ccmsServiceMap = new HashMap<Long,CcmsServiceTO>(
            ccmsServices.size()
        );
        for (CcmsServiceTO ccmsService : ccmsServices) {
            ccmsServiceMap.put(ccmsService.getId(), ccmsService);
        }

        // The field and the label provider are both pointed at the freshly built map, replacing
        // the empty map passed at construction. If one were updated without the other, labels and
        // lookups would disagree.
        this.ccmsServiceMap = ccmsServiceMap;
        ccmsServiceIdLabelProvider.setCcmsServiceMap(ccmsServiceMap);
    }

    //==========================================================================
    //= UI creation functions
    //==========================================================================

    @Override
    public void createControl(
            final Composite parent
    ) {
        // The wizard's shell is made active before building, so the select dialog, which takes the
        // active shell as parent, opens over it.
        parent.getShell().setActive();

        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        final GridLayout layout = new GridLayout();
        // Two columns: labels in the first, values in the second. Each row block below adds
        // exactly one widget to each column, and the order of creation decides the layout.
        layout.numColumns = 2;
        composite.setLayout(layout);

        { // row 1
            // column 1 - From date label
            Label label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(
                label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
            );
            label.setText(Messages.getString(
                "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.label.effectiveFrom")
            );
            // column 2 - From date selector -- from date
            this.effectiveFromField = new DatePickerCombo(composite, SWT.BORDER);
            GridData gridData = new GridData();
            UIPreferencesUtil.apply(this.effectiveFromField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            gridData.horizontalAlignment = GridData.BEGINNING;
        }

        { // row 2
            // column 1 - CCMS service label
            this.ccmsServiceLabel = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(
                this.ccmsServiceLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
            );
            this.ccmsServiceLabel.setText(Messages.getString(
                "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.label.ccmsService")
            );

            // column 2 - CCMS service selector and select button
            final Composite ccmsServiceComposite = new Composite(composite, SWT.NONE);
            GridData gridData = new GridData();
            gridData.horizontalAlignment = GridData.FILL;
            gridData.horizontalSpan = 1;
            GridLayout gridLayout = new GridLayout();
            // An inner two-column composite holds the combo and the button side by side, so
            // together they occupy one value cell of the outer grid.
            gridLayout.numColumns = 2;
            gridLayout.horizontalSpacing = 0;
            gridLayout.verticalSpacing = 0;
            gridLayout.marginWidth = 0;
            gridLayout.marginHeight = 0;
            ccmsServiceComposite.setLayoutData(gridData);
            ccmsServiceComposite.setLayout(gridLayout);

            this.ccmsServiceViewer = new ComboViewer(ccmsServiceComposite, SWT.BORDER | SWT.READ_ONLY);
            gridData = new GridData();
            UIPreferencesUtil.apply(this.ccmsServiceViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            this.ccmsServiceViewer.setContentProvider(this.contentProvider);
            this.ccmsServiceViewer.setLabelProvider(this.ccmsServiceIdLabelProvider);
            this.ccmsServiceViewer.setComparator(this.viewerComparator);
            // The combo's width hint is set to 200 pixels after the preferences are applied.
            gridData.widthHint = 200;

            this.selectCcmsServiceButton = new Button(ccmsServiceComposite, SWT.PUSH);
            this.selectCcmsServiceButton.setText(this.selectCcmsServiceAction.getText());
            gridData = new GridData();
            UIPreferencesUtil.apply(this.selectCcmsServiceButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            gridData.horizontalSpan = 1;
            gridData.grabExcessHorizontalSpace = false;
            // The button is widened to 1.8 times its computed preferred width. For example, a
            // computed width of 60 pixels gives a width hint of 108.
            gridData.widthHint = Double.valueOf(this.selectCcmsServiceButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
        }

        { // row 3
           // column 1 - name
           Label label = new Label(composite, SWT.NONE);
           UIPreferencesUtil.apply(
               label, new GridData(),
               UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
           );
           label.setText(Messages.getString(
               "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.label.name")
           );
           // column 2 - name value
           this.nameField = new Text(composite, SWT.BORDER);
           UIPreferencesUtil.apply(
               this.nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
           );
        }

        { // row 4
           // column 1 - phone
           Label label = new Label(composite, SWT.NONE);
           UIPreferencesUtil.apply(
               label, new GridData(),
               UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
           );
           label.setText(Messages.getString(
               "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.label.phone")
           );
           // column 2 - phone value
           this.phoneField = new Text(composite, SWT.BORDER);
           UIPreferencesUtil.apply(
               this.phoneField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
           );
        }

        { // row 5
           // column 1 - fax
           Label label = new Label(composite, SWT.NONE);
           UIPreferencesUtil.apply(
               label, new GridData(),
               UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
           );
           label.setText(Messages.getString(
               "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.label.fax")
           );
           // column 2 - fax value
           this.faxField = new Text(composite, SWT.BORDER);
           UIPreferencesUtil.apply(
               this.faxField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
           );
        }

        { // row 6
           // column 1 - email address
           Label label = new Label(composite, SWT.NONE);
           UIPreferencesUtil.apply(
               label, new GridData(),
               UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
           );
           label.setText(Messages.getString(
               "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.label.email")
           );
           // column 2 - email address value
           this.emailField = new Text(composite, SWT.BORDER);
           UIPreferencesUtil.apply(
               this.emailField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
           );
        }

        { // row 7
           // column 1 - website address
           Label label = new Label(composite, SWT.NONE);
           UIPreferencesUtil.apply(
               label, new GridData(),
               UIPreferencesUtil.DIALOG_LABEL_PREFERENCE
           );
           label.setText(Messages.getString(
               "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.label.website")
           );
           // column 2 - website value
           this.websiteUrlField = new Text(composite, SWT.BORDER);
           UIPreferencesUtil.apply(
               this.websiteUrlField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE
           );
        }

        // attach modify listeners
        this.ccmsServiceViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
        // The button is listened to for Selection, not Modify, so that clicks reach the listener.
        this.selectCcmsServiceButton.addListener(SWT.Selection, this.modifyListener);
        this.effectiveFromField.addListener(SWT.Modify, this.modifyListener);
        this.nameField.addListener(SWT.Modify, this.modifyListener);
        this.phoneField.addListener(SWT.Modify, this.modifyListener);
        this.faxField.addListener(SWT.Modify, this.modifyListener);
        this.emailField.addListener(SWT.Modify, this.modifyListener);
        this.websiteUrlField.addListener(SWT.Modify, this.modifyListener);

        // The page's control must be set for the wizard to show this composite.
        this.setControl(composite);
    }


    //==========================================================================
    //= common behavior functions
    //==========================================================================


    /**
     * Refresh the controls of the page.
     */
    public void refresh() {
        // Writes a trace line to standard output on every refresh.
        System.out.println(this.getClass().getSimpleName() + " - " + this.toString() + " - refresh");

        if (this.ccmsServiceMap != null) {
            // The viewer's elements are the Long keys, not the transfer objects. The label
            // provider turns each key into display text, and getCcmsServicePkId expects a Long
            // selection. The input must be set before setCcmsServicePkId below, or the id has no
            // element to select.
            this.ccmsServiceViewer.setInput(this.ccmsServiceMap.keySet());
        }
        if (this.serviceProfile != null) {
            // Each setter compares against the widget first and only writes and fires Modify when
            // the value differs. So a refresh with unchanged data triggers no revalidation for
            // that field.
            this.pageUIAdaptor.setCcmsServicePkId(this.serviceProfile.getServicePkId());
            this.pageUIAdaptor.setEffectiveFrom(this.serviceProfile.getFrom());
            this.pageUIAdaptor.setName(this.serviceProfile.getName());
            this.pageUIAdaptor.setPhone(this.serviceProfile.getPhoneNumber());
            this.pageUIAdaptor.setFax(this.serviceProfile.getFaxNumber());
            this.pageUIAdaptor.setEmail(this.serviceProfile.getEmail());
            this.pageUIAdaptor.setWebsite(this.serviceProfile.getWebAddress());
        }
        // The lock is applied on every refresh, even when no profile is set, so changing
        // lockCcmsService takes effect only at the next refresh.
        this.pageUIAdaptor.lockCcmsService(this.lockCcmsService);
        // The stored message is applied after the adaptor setters above have fired their Modify
        // events and run validate(). Applying it last keeps those validations from overwriting it.
        // It is then cleared, so it shows only on the first refresh.
        if (this.errorMessage != null) {
            this.setErrorMessage(this.errorMessage);
            this.errorMessage = null;
        }
    }

    /**
     * Save changes made to the page, back to the original data.
     */
    public void save() {
        // Writes a trace line to standard output on every save.
        System.out.println(this.getClass().getSimpleName() + " - " + this.toString() + " - save");

        // Without a profile, save does nothing. Otherwise every field is written back from the
        // widgets, including empty strings for blank fields.
        if (this.serviceProfile != null) {
            this.serviceProfile.setServicePkId(this.pageUIAdaptor.getCcmsServicePkId());
            // The saved date is the start-of-day value from the adaptor, not necessarily the time
            // the profile was loaded with.
            this.serviceProfile.setFrom(this.pageUIAdaptor.getEffectiveFrom());
            this.serviceProfile.setName(this.pageUIAdaptor.getName());
            this.serviceProfile.setPhoneNumber(this.pageUIAdaptor.getPhone());
            this.serviceProfile.setFaxNumber(this.pageUIAdaptor.getFax());
            this.serviceProfile.setEmail(this.pageUIAdaptor.getEmail());
            this.serviceProfile.setWebAddress(this.pageUIAdaptor.getWebsite());
        }
    }

    @Override
    public void dispose() {
        // The widgets dereferenced here are created in createControl, so this expects that method
        // to have run.
        if (this.modifyListener != null) {
            this.ccmsServiceViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
            this.selectCcmsServiceButton.removeListener(SWT.Selection, this.modifyListener);
            this.effectiveFromField.removeListener(SWT.Modify, this.modifyListener);
            this.nameField.removeListener(SWT.Modify, this.modifyListener);
            this.phoneField.removeListener(SWT.Modify, this.modifyListener);
            this.faxField.removeListener(SWT.Modify, this.modifyListener);
            this.emailField.removeListener(SWT.Modify, this.modifyListener);
            this.websiteUrlField.removeListener(SWT.Modify, this.modifyListener);
        }
        // Listeners are removed before the superclass disposes the page.
        super.dispose();
    }

    //==========================================================================
    //= form validation
    //==========================================================================

    /**
     * Validates the state of the user interface components, and returns a flag
     * indicating whether the state of the page is complete enough to continue.
     *
     * @return Return <code>true</code> if the state of the page, as defined
     *         by the user interface components attached to this instance, is
     *         complete enough to continue on with, and <code>false</code> if
     *         there is any information missing or entered incorrectly in the
     *         page.
     */
    private boolean validate() {
        // effective-from date is set
        if (this.pageUIAdaptor.getEffectiveFrom() == null) {
            this.setErrorMessage(Messages.getString(
                "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.check.effectiveFrom"
            ));
            return false;
        }

        // a CCMS service is selected
        if (this.pageUIAdaptor.getCcmsServicePkId() == null) {
            this.setErrorMessage(Messages.getString(
                "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.check.service"
            ));
            return false;
        }

        // name is non blank
        if (this.pageUIAdaptor.getName() == null || this.pageUIAdaptor.getName().trim().isEmpty()) {
            this.setErrorMessage(Messages.getString(
                "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.check.name"
            ));
            return false;
        }

        // everything validated if we made it here
        this.setErrorMessage(null);
        return true;
    }


    ////////////////////////////////////////////////////////////////////////////
    // ===================================================== helper classes
    ////////////////////////////////////////////////////////////////////////////

    //==========================================================================
    //= Listener classes
    //==========================================================================

    /**
     * A {@link Listener} and {@link ISelectionChangedListener} that listens for
     * changes to the page.  If a modification is made to the page, then the
     * page will be revalidated and the page status updated to reflect the
     * new completion state.
     *
     * @see #getErrorMessage
     * @see #isPageComplete
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
        /** Flag used to prevent nested events from running the validation again. */
        private boolean alreadyValidating = false;

        /**
         * Convenience method to allow <code>{@link ComboViewer}</code>s to be
         * treated the same as any other <code>{@link Widget}</code>, where
         * changes are not necessarily monitored by default.
         *
         * @param selectionChangedEvent
         *            The selection change event of the viewer.
         * @see #handleEvent(Event)
         */
        public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
            Event event = null;

            // Only ComboViewer sources yield an event. Any other source is ignored.
            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
                // A CCombo-based viewer is tried first, then a Combo-based one. If neither is
                // available the widget stays null and no event is dispatched.
                try { o = viewer.getCCombo(); } catch (Exception e) {
                    try { o = viewer.getCombo(); } catch (Exception e1) {/*no op*/}
                }

                // A synthetic Modify event lets viewer selection changes take the same validation
                // path as widget Modify events.
                event = new Event();
                event.widget = (Widget) o;
                event.type = SWT.Modify;
            }

            if (event != null && event.widget != null) {
                this.handleEvent(event);
            }
        }

        @Override
        public void handleEvent(
                final Event event
        ) {
            // The flag is taken on entry and checked before validating, so Modify events fired
            // while the select action runs (the adaptor setters notify this same listener) are
            // nested calls that skip validation. The outer call then validates once after the
            // action has finished.
            boolean performValidation = !this.alreadyValidating;
            if (performValidation) this.alreadyValidating = true;

            // A click on the select button arrives here as a Selection event, so the button opens
            // the dialog through this listener. This check assumes event.widget is non-null
            // whenever the event is.
            if (event != null && event.widget.equals(selectCcmsServiceButton)) {
                selectCcmsServiceAction.run();
            }

            if (performValidation) {
                // The flag is cleared before validate() runs. validate() only sets the error
                // message and fires no events, so it cannot re-enter here.
                this.alreadyValidating = false;

                boolean validated = validate();
                CcmsServiceProfilePage.this.setPageComplete(validated);
            }
        }
    }

    //==========================================================================
    //= UI object adaptor from UI elements to data objects
    //==========================================================================


    class UserInterfaceAdaptor {

        /**
         * Utility method to check whether two values differ, using the
         * following logic:
         *
         * <ul>
         * <li>If the oldValue is null, return true only if the new value is
         * not null, otherwise return true if the oldValue and newValue are
         * not equal.</li>
         * </ul>
         *
         * @param oldValue
         *            The old value of the adapted property.
         * @param newValue
         *            The new value of the adapted property.
         * @return Return flag indicating whether the class property should be
         *         updated.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean different =
                  oldValue == null ? newValue != null : !oldValue.equals(newValue);
            return different;
        }

        //======================================================================
        //= property: lockCcmsService
        //======================================================================

        /**
         * Sets whether the CCMS service is locked.  If it is locked, then the
         * CCMS service viewer and select button will be disabled, otherwise
         * they will be enabled.
         *
         * @param locked
         *            The flag used to indicate whether the CCMS service is
         *            locked.
         */
        public void lockCcmsService(boolean locked) {
            // Locking disables both the combo and the button, so the service cannot be changed
            // either directly or through the dialog.
            CcmsServiceProfilePage.this.ccmsServiceViewer.getCombo().setEnabled(! locked);
            CcmsServiceProfilePage.this.selectCcmsServiceButton.setEnabled(! locked);
        }

        //======================================================================
        //= property: ccmsServicePkId
        //======================================================================

        /** The ID of the selected CCMS service, or null if none is selected. */
        public Long getCcmsServicePkId() {
            // Returns the selected service id, or null when the selection is empty or not a Long.
            Long returnValue = null;

            final Object selection = ((IStructuredSelection)
                CcmsServiceProfilePage.this.ccmsServiceViewer.getSelection()
            ).getFirstElement();

            // A non-Long or empty selection yields null, which validate() reports as no service
            // chosen.
            returnValue = selection != null && selection instanceof Long ? (Long) selection : null;

            return returnValue;
        }
        public void setCcmsServicePkId(
                final Long newValue
        ) {
            final Long oldValue = this.getCcmsServicePkId();
            if (this.isDifferent(oldValue, newValue)) {
                // The second argument asks the viewer to reveal the selection. A null value passes
                // a null selection to the viewer.
                CcmsServiceProfilePage.this.ccmsServiceViewer.setSelection(
                    (newValue == null ? null : new StructuredSelection(newValue)), true
                );

                // Modify is fired by hand so the page listener revalidates after this programmatic
                // selection change.
                final Event event = new Event();
                event.widget = CcmsServiceProfilePage.this.ccmsServiceViewer.getCombo();
                CcmsServiceProfilePage.this.ccmsServiceViewer.getCombo().notifyListeners(SWT.Modify, event);
            }
        }

        //======================================================================
        //= Input field: effectiveFrom property
        //======================================================================

        /**
         * The effective-from date, returned as the date at the start of
         * the day.
         */
        public XMLGregorianCalendar getEffectiveFrom() {
            XMLGregorianCalendar dateTime = null;

            if (CcmsServiceProfilePage.this.effectiveFromField.getDate() != null) {
                // The picker's calendar is cloned so that moving it to the start of day does not
                // change the value held by the widget itself.
                final Calendar date = (Calendar) CcmsServiceProfilePage.this.effectiveFromField.getDate().clone();
                // For example, a picked value at 14:30 on some day is returned as 00:00 on that
                // same day.
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }

            return dateTime;
        }
        public void setEffectiveFrom(
                final XMLGregorianCalendar newValue
        ) {
            final XMLGregorianCalendar oldValue = this.getEffectiveFrom();
            // The old value is always start-of-day, so a new value carrying a time of day counts
            // as different even on the same date. The widget is then set to that time-bearing
            // value.
            if (this.isDifferent(oldValue, newValue)) {
                // A null value passes null to the picker's setDate.
                final Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();
                CcmsServiceProfilePage.this.effectiveFromField.setDate(dateTime);

                final Event event = new Event();
                event.widget = CcmsServiceProfilePage.this.effectiveFromField;
                CcmsServiceProfilePage.this.effectiveFromField.notifyListeners(SWT.Modify, event);
            }
        }

        //======================================================================
        //= property: name
        //======================================================================

        public String getName() {
            final String returnValue = CcmsServiceProfilePage.this.nameField.getText();
            return returnValue;
        }
        public void setName(
                final String newValue
        ) {
            final String oldValue = this.getName();
            if (this.isDifferent(oldValue, newValue)) {
                // Null is shown as an empty field. Since the getter returns the text, an old ""
                // against a new null still compares as different, so this rewrites "" and fires
                // Modify.
                CcmsServiceProfilePage.this.nameField.setText(newValue == null ? "" : newValue);

                final Event event = new Event();
                event.widget = CcmsServiceProfilePage.this.nameField;
                CcmsServiceProfilePage.this.nameField.notifyListeners(SWT.Modify, event);
            }
        }

        //======================================================================
        //= property: phone
        //======================================================================

        public String getPhone() {
            final String returnValue = CcmsServiceProfilePage.this.phoneField.getText();
            return returnValue;
        }
        public void setPhone(
                final String newValue
        ) {
            final String oldValue = this.getPhone();
            if (this.isDifferent(oldValue, newValue)) {
                CcmsServiceProfilePage.this.phoneField.setText(newValue == null ? "" : newValue);

                final Event event = new Event();
                event.widget = CcmsServiceProfilePage.this.phoneField;
                CcmsServiceProfilePage.this.phoneField.notifyListeners(SWT.Modify, event);
            }
        }

        //======================================================================
        //= property: fax
        //======================================================================

        public String getFax() {
            final String returnValue = CcmsServiceProfilePage.this.faxField.getText();
            return returnValue;
        }
        public void setFax(
                final String newValue
        ) {
            final String oldValue = this.getFax();
            if (this.isDifferent(oldValue, newValue)) {
                CcmsServiceProfilePage.this.faxField.setText(newValue == null ? "" : newValue);

                final Event event = new Event();
                event.widget = CcmsServiceProfilePage.this.faxField;
                CcmsServiceProfilePage.this.faxField.notifyListeners(SWT.Modify, event);
            }
        }

        //======================================================================
        //= property: email
        //======================================================================

        public String getEmail() {
            final String returnValue = CcmsServiceProfilePage.this.emailField.getText();
            return returnValue;
        }
        public void setEmail(
                final String newValue
        ) {
            final String oldValue = this.getEmail();
            if (this.isDifferent(oldValue, newValue)) {
                CcmsServiceProfilePage.this.emailField.setText(newValue == null ? "" : newValue);

                final Event event = new Event();
                event.widget = CcmsServiceProfilePage.this.emailField;
                CcmsServiceProfilePage.this.emailField.notifyListeners(SWT.Modify, event);
            }
        }

        //======================================================================
        //= property: websiteUrl
        //======================================================================

        public String getWebsite() {
            final String returnValue = CcmsServiceProfilePage.this.websiteUrlField.getText();
            return returnValue;
        }
        public void setWebsite(
                final String newValue
        ) {
            final String oldValue = this.getWebsite();
            if (this.isDifferent(oldValue, newValue)) {
                CcmsServiceProfilePage.this.websiteUrlField.setText(newValue == null ? "" : newValue);

                final Event event = new Event();
                event.widget = CcmsServiceProfilePage.this.websiteUrlField;
                CcmsServiceProfilePage.this.websiteUrlField.notifyListeners(SWT.Modify, event);
            }
        }
    }

    //==========================================================================
    //= local Action classes
    //==========================================================================

    /**
     * Action that opens a dialog to select the CCMS service used for the
     * CCMS service profile.
     *
     * @see #selectCcmsServiceButton
     * @see #selectCcmsServiceAction
     */
    class SelectCcmsServiceAction extends Action {
        public SelectCcmsServiceAction() {
            // The action's text is also used as the button caption in createControl.
            super( Messages.getString(
                "net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.action.selectCcmsService"
            ));
        }

        @Override
        public void run() {
            // The dialog is pre-selected with the service currently shown. An id with no map entry
            // leaves the dialog with no selection.
            Long ccmsServiceId = CcmsServiceProfilePage.this.pageUIAdaptor.getCcmsServicePkId();
            CcmsServiceTO selectedCcmsService = (ccmsServiceId == null ? null :
                CcmsServiceProfilePage.this.ccmsServiceMap.get(ccmsServiceId)
            );

            // The dialog is parented to whatever shell is currently active.
            final SelectCcmsServiceDialog dialog = new SelectCcmsServiceDialog(
                Display.getDefault().getActiveShell(),
                Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.action.selectCcmsService.dialog.title"),
                Messages.getString("net.fenvinex.spikeclient.core.wizard.page.ccmsServiceProfilePage.action.selectCcmsService.dialog.description"),
                null
            );
            // The dialog is offered every loaded service, not only those in the combo's current
            // input.
            dialog.getCcmsServices().addAll(CcmsServiceProfilePage.this.ccmsServiceMap.values());
            dialog.setSelectedCcmsService(selectedCcmsService);
            // Blocking makes open() return only after the dialog closes, so its return code and
            // selection can be read below.
            dialog.setBlockOnOpen(true);
            // On cancel the current selection is kept. On OK with no service chosen, the selection
            // is cleared to null.
            if (dialog.open() == Dialog.OK) {
                selectedCcmsService = dialog.getSelectedCcmsService();
                ccmsServiceId = (selectedCcmsService == null ? null : selectedCcmsService.getId());
                // This setter fires Modify on the combo. When run from the button, that arrives as
                // a nested event inside ModifyListener.handleEvent and does not validate on its
                // own.
                CcmsServiceProfilePage.this.pageUIAdaptor.setCcmsServicePkId(ccmsServiceId);
            }
        }
    }
}
