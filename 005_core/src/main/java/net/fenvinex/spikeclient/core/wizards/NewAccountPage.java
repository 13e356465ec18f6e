/*
 * Builds the wizard page that edits an account's name, administration unit and opened date. While
 * it is being constructed it fetches the administration unit map from the web service client.
 * createControl lays out the widgets. refresh then pushes the held AccountTO into them through
 * UserInterfaceAdaptor, and save copies the widget values back into that same object. Every field
 * change goes to ModifyListener, which runs validate and updates page completion. The select
 * button instead opens a dialog, and the unit chosen there is written back through the adaptor.
 * createControl must run before refresh, save or any adaptor method, because all of them touch the
 * widgets.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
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

/**
 * The Class NewAccountPage.
 */
public class NewAccountPage extends ListenerWizardPage {

    /** The composite. */
    private Composite composite;

    /** The error message. */
    private String errorMessage;

    /** The account. */
    private AccountTO account;

    /** The show administration unit. */
    private boolean showAdministrationUnit = true;

    /** The lock administration unit. */
    private boolean lockAdministrationUnit = false;

    /** The administration unit map. */
    private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

    /** The name field. */
    private Text nameField;

    /** The administration unit label. */
    private Label administrationUnitLabel;

    /** The administration unit viewer. */
    private ComboViewer administrationUnitViewer;

    /** The administration unit id label provider. */
    private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;

    /** The select administration unit button. */
    private Button selectAdministrationUnitButton;

    /** The select administration unit action. */
    private Action selectAdministrationUnitAction;

    /** The opened field. */
    private DatePickerCombo openedField;

    /** The modify listener. */
    private Listener modifyListener;

    /** The page ui adaptor. */
    private UserInterfaceAdaptor pageUIAdaptor;

    /** The content provider. */
    private IStructuredContentProvider contentProvider;

    /** The viewer comparator. */
    private final ViewerComparator viewerComparator;

    /**
     * Instantiates a new new account page.
     * 
     * @param pageName
     *            the page name
     * @param title
     *            the title
     * @param message
     *            the message
     * @param errorMessage
     *            the error message
     * @throws CoreException
     *             the core exception
     */
    public NewAccountPage(String pageName, String title, String message,
            String errorMessage) throws CoreException {
        super(pageName);
        setTitle(title);
        setMessage(message);

        // Held until the next refresh, which shows it once and then clears it.
        this.errorMessage = errorMessage;

        // One listener instance serves all four widgets, so its reentrancy flag is shared across
        // them.
        this.modifyListener = new ModifyListener();
        this.pageUIAdaptor = new UserInterfaceAdaptor();

        this.contentProvider = new TOListContentProvider();
        // ViewerComparator sorts the combo entries by their label text with the given comparator,
        // so ids are ordered by the labels the id label provider produces for them.
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.administrationUnitMap = new HashMap<>();

        // Must exist before createControl, which reads the action's text for the button label.
        this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();

        // Built on the empty map created just above. loadAdministrationUnitsMap then hands it the
        // fetched map, so the provider must be created before that call or the call would
        // dereference null.
        this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(
                administrationUnitMap);

        // Calls the web service during construction, and its CoreException propagates out of this
        // constructor.
        loadAdministrationUnitsMap();
    }

    /**
     * Gets the account.
     * 
     * @return the account.
     */
    public AccountTO getAccount() {
        return account;
    }

    /**
     * Sets the account.
     * 
     * @param account
     *            the new account.
     */
    public void setAccount(AccountTO account) {
        this.account = account;
    }

    /**
     * Sets the show administration unit.
     * 
     * @param showAdministrationUnit
     *            the new show administration unit
     */
    public void setShowAdministrationUnit(boolean showAdministrationUnit) {
        this.showAdministrationUnit = showAdministrationUnit;
    }

    /**
     * Sets the lock administration unit.
     * 
     * @param lockAdministrationUnit
     *            the new lock administration unit
     */
    public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
        this.lockAdministrationUnit = lockAdministrationUnit;
    }

    /**
     * Load administration units map.
     * 
     * @throws CoreException
     *             the core exception
     */
    private void loadAdministrationUnitsMap() throws CoreException {

        Map<Long, SimpleAdministrationUnitTOImpl> returnValue = null;
        // The client comes from the plugin's shared Activator instance.
        SpikeWSClient wsClient = Activator.getDefault().getClient();

        returnValue = wsClient.getSimpleAdministrationUnitMap();

        // A null reply becomes an empty map, so display and the select action can use the map
        // without null checks. The label provider is pointed at the replacement because it still
        // holds the map it was built with.
        this.administrationUnitMap = returnValue == null ? new HashMap<Long, SimpleAdministrationUnitTOImpl>()
                : returnValue;
        this.administrationUnitIdLabelProvider.setAdministrationUnitMap(this.administrationUnitMap);
    }

    /**
     * Creates the control.
     * 
     * @param parent
     *            the parent
     */
    @Override
    public void createControl(Composite parent) {

        parent.getShell().setActive();

        composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layout = new GridLayout();
        // One label column and one value column, and each row below adds exactly one label and one
        // value control.
        layout.numColumns = 2;
        composite.setLayout(layout);

        Label label;
        GridData gridData;

        /*
         * Name
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.label.name"));

        nameField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(nameField, new GridData(),
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        /*
         * Administration unit
         */
        administrationUnitLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(administrationUnitLabel, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        administrationUnitLabel
                .setText(Messages
                        .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.label.administrationUnit"));

        // This nested box lets the combo and the button share the single value cell of the
        // administration unit row.
        Composite administrationUnitComposite = new Composite(composite, SWT.NONE);

        /*
         * This box fills the width of its column and holds the combo and the
         * select button side by side
         */
        gridData = new GridData();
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

        // The combo is read-only, so the only values the user can enter are the ids listed in it.
        administrationUnitViewer = new ComboViewer(administrationUnitComposite,
                SWT.BORDER | SWT.READ_ONLY);

        gridData = new GridData();
        UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // The elements are the Long ids given as input in display, and their labels come from the
        // id label provider, which looks them up in the unit map.
        administrationUnitViewer.setContentProvider(contentProvider);
        administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
        administrationUnitViewer.setComparator(viewerComparator);
        // This is set after apply, on the same GridData object that apply received.
        gridData.widthHint = 200;

        selectAdministrationUnitButton = new Button(administrationUnitComposite,
                SWT.PUSH);
        selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());

        gridData = new GridData();
        UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;

        // Widens the button to 1.8 times its computed width under the current hints; for example,
        // 50 pixels gives 90, and because intValue truncates, 51 gives 91.8, which becomes 91.
        gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(
                gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        /*
         * Opened
         */
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
                UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages
                .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.label.opened"));

        openedField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(openedField, gridData,
                UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;

        // Listeners
        nameField.addListener(SWT.Modify, modifyListener);
        // The button is hooked on Selection rather than Modify, and ModifyListener recognises it
        // by widget to run the select action.
        administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
        selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
        openedField.addListener(SWT.Modify, modifyListener);

        // Registers the root composite, whose layout data showAdministrationUnit later relies on
        // when it reflows.
        setControl(composite);
    }

    /**
     * Shows the account on the page and any pending error message.
     */
    public void refresh() {

        System.out.println("NewAccountPage - refresh");

        // display runs first because its adaptor setters can fire Modify events whose validation
        // calls setErrorMessage. In the other order the pending message would be overwritten at
        // once.
        display();

        if (errorMessage != null) {
            setErrorMessage(errorMessage);
            // Cleared so that the message appears only on the first refresh after construction.
            errorMessage = null;
        }
    }

    /**
     * Copies the page values into the account.
     */
    public void save() {

        System.out.println("NewAccountPage - save");

        // Writes into the same AccountTO given to setAccount, so the caller sees the changes
        // without a return value. With no account set, the widget values are simply dropped.
        if (this.account != null) {
            this.account.setName(this.pageUIAdaptor.getName());
            this.account.setAdministrationUnitId(this.pageUIAdaptor.getAdministrationUnitId());
            // Stores the value built by getOpened, which goes through CommonUtil, rather than the
            // picker's raw Calendar.
            this.account.setOpenedDate(this.pageUIAdaptor.getOpened());
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#dispose()
     */
    @Override
    public void dispose() {

        if (modifyListener != null) {

            // Detaches the shared listener from each widget it was attached to in createControl,
            // including the button's Selection hook.
            nameField.removeListener(SWT.Modify, modifyListener);
            administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
            selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
            openedField.removeListener(SWT.Modify, modifyListener);
        }

        super.dispose();
    }

    /**
     * Display.
     */
    private void display() {

        if (this.administrationUnitMap != null) {
            // The combo's elements are the map's Long keys, not the unit objects, and
            // getAdministrationUnitId relies on that.
            this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
        }

        // Each adaptor setter touches its widget and fires Modify only when the new value differs
        // from what the widget already shows.
        if (this.account != null) {
            this.pageUIAdaptor.setName(this.account.getName());
            this.pageUIAdaptor.setAdministrationUnitId(this.account.getAdministrationUnitId());
            this.pageUIAdaptor.setOpened(this.account.getOpenedDate());
        }

        // The lock and visibility flags are reapplied on every display, even when no account is
        // set.
        pageUIAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
        pageUIAdaptor.showAdministrationUnit(this.showAdministrationUnit);
    }

    /**
     * Validate.
     * 
     * @return true, if successful
     */
    private boolean validate() {

        // Checks run in field order and stop at the first failure, so only one message shows at a
        // time; for example, an empty name with no unit shows only the name message.
        if (pageUIAdaptor.getName() == null
                || pageUIAdaptor.getName().isEmpty()) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.check.name"));
            return false;
        }

        if (pageUIAdaptor.getAdministrationUnitId() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.check.administrationUnit"));
            return false;
        }

        if (pageUIAdaptor.getOpened() == null) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.check.openedDate"));
            return false;
        }

        // Passing null clears any message left by an earlier failed check.
        setErrorMessage(null);
        return true;
    }

    /**
     * Listener that validates the page whenever a field changes and runs the
     * select administration unit action when its button is pressed.
     */
    class ModifyListener implements Listener {

        /** The already validating. */
        private boolean alreadyValidating = false;

        /*
         * (non-Javadoc)
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt
         * .widgets.Event)
         */
        @Override
        public void handleEvent(Event event) {

            // Only the outermost call raises the flag. Trace: the button is pressed, the flag is
            // set and the action runs. The dialog's choice reaches setAdministrationUnitId, which
            // fires Modify on the combo. This method re-enters, sees the flag and skips
            // validation. The outer call then clears the flag and validates exactly once.
            boolean performValidation = !alreadyValidating;

            if (performValidation) {
                alreadyValidating = true;
            }

            if (event != null) {
                // Only the button's Selection opens the dialog. The adaptor's synthetic events
                // name the field they changed as their widget, so they never match here.
                if (event.widget.equals(selectAdministrationUnitButton)) {
                    selectAdministrationUnitAction.run();
                }
            }

            if (performValidation) {
                alreadyValidating = false;

                boolean validated = validate();
                // Page completion always follows the result of the most recent validation.
                setPageComplete(validated);
            }
        }
    }

    /**
     * The Class UserInterfaceAdaptor.
     */
    class UserInterfaceAdaptor {

        /**
         * Checks if is different.
         * 
         * @param oldValue
         *            the old value
         * @param newValue
         *            the new value
         * @return true, if is different
         */
        private boolean isDifferent(Object oldValue, Object newValue) {

            // A null-safe inequality: two nulls are equal, a null and a non-null differ, and
            // otherwise equals decides. For example, ("", null) counts as different, so
            // setName(null) on an empty field still sets "" and fires Modify.
            boolean changed = oldValue == null
                    && newValue != null
                    || newValue == null
                    && oldValue != null
                    || oldValue != null
                    && newValue != null
                    && !oldValue.equals(newValue);

            return changed;
        }

        /**
         * Lock administration unit.
         * 
         * @param locked
         *            the locked
         */
        public void lockAdministrationUnit(boolean locked) {
            // Locking disables the combo and the button but leaves them visible.
            administrationUnitViewer.getCombo().setEnabled(!locked);
            selectAdministrationUnitButton.setEnabled(!locked);
        }

        /**
         * Show administration unit.
         * 
         * @param show
         *            the show
         */
        public void showAdministrationUnit(boolean show) {
            // Hiding alone would leave empty cells. Setting exclude also drops the controls from
            // the grid so the rows close up, and layout(true) reapplies the layout.
            administrationUnitLabel.setVisible(show);
            administrationUnitViewer.getControl().setVisible(show);
            selectAdministrationUnitButton.setVisible(show);
            ((GridData) administrationUnitLabel.getLayoutData()).exclude = !show;
            ((GridData) administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectAdministrationUnitButton.getLayoutData()).exclude = !show;
            if (composite != null) {
                composite.layout(true);
            }
        }

        /**
         * Gets the administration unit id.
         * 
         * @return the administration unit id
         */
        public Long getAdministrationUnitId() {

            Long returnValue = null;

            // Casts the viewer selection to IStructuredSelection; an empty selection yields a null
            // first element.
            Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();

            // Anything other than a Long comes back as null, which validate treats as a missing
            // unit.
            returnValue = selection == null || !(selection instanceof Long) ? null : (Long) selection;

            return returnValue;
        }

        /**
         * Sets the administration unit id.
         * 
         * @param newValue
         *            the new administration unit id
         */
        public void setAdministrationUnitId(Long newValue) {

            // Reading the current value first means that an unchanged id causes neither a
            // selection change nor an event.
            Long oldValue = getAdministrationUnitId();

            if (isDifferent(oldValue, newValue)) {

                // The second argument, true, asks the viewer to reveal the selected entry.
                administrationUnitViewer.setSelection(
                        newValue == null ? null : new StructuredSelection(newValue), true);

                // Modify is raised by hand with the combo as its source, so ModifyListener
                // revalidates the page and does not mistake the event for a button press.
                Event event = new Event();
                event.widget = administrationUnitViewer.getCombo();
                administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Gets the name.
         * 
         * @return the name
         */
        public String getName() {

            String returnValue = nameField.getText();

            return returnValue;
        }

        /**
         * Sets the name.
         * 
         * @param newValue
         *            the new name
         */
        public void setName(String newValue) {

            String oldValue = getName();

            if (isDifferent(oldValue, newValue)) {
                // A null name becomes empty text because SWT's Text.setText rejects null.
                nameField.setText(newValue == null ? "" : newValue);

                Event event = new Event();
                event.widget = nameField;

                nameField.notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Gets the opened.
         * 
         * @return the opened
         */
        public XMLGregorianCalendar getOpened() {

            XMLGregorianCalendar dateTime = null;

            // An empty picker yields null, which validate reports as a missing opened date.
            if (openedField.getDate() != null) {

                // Works on a clone so that adjusting the time fields does not change the Calendar
                // object returned by the picker.
                Calendar date = (Calendar) openedField.getDate().clone();

                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }

            return dateTime;
        }

        /**
         * Sets the opened.
         * 
         * @param newValue
         *            the new opened
         */
        public void setOpened(XMLGregorianCalendar newValue) {

            // The comparison is against the value getOpened builds through CommonUtil, not against
            // the picker's raw Calendar.
            XMLGregorianCalendar oldValue = getOpened();

            if (isDifferent(oldValue, newValue)) {

                Calendar dateTime = newValue == null ? null : newValue.toGregorianCalendar();

                openedField.setDate(dateTime);

                Event event = new Event();
                event.widget = openedField;

                // As with the other setters, this manual Modify event lets the shared listener
                // revalidate.
                openedField.notifyListeners(SWT.Modify, event);
            }
        }

    }

    /**
     * The Class SelectAdministrationUnitAction.
     */
    class SelectAdministrationUnitAction extends Action {

        /**
         * Instantiates a new select administration unit action.
         */
        public SelectAdministrationUnitAction() {
            // This text also becomes the select button's label in createControl.
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.action.selectAdministrationUnit"));
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.action.Action#run()
         */
        @Override
        public void run() {

            // Resolves the combo's current id to its unit object so the dialog can preselect it;
            // an id missing from the map resolves to null.
            Long administrationUnitId = pageUIAdaptor.getAdministrationUnitId();
            SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null) ? null
                    : administrationUnitMap.get(administrationUnitId);

            SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
                    Display.getDefault().getActiveShell(),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.action.selectAdministrationUnit.dialog.title"),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.account.wizardPage.newAccountPage.action.selectAdministrationUnit.dialog.description"),
                    null);

            // Fills the dialog's list with every unit in the map, the same set whose ids the combo
            // lists.
            dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
            dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
            // Blocking makes open return only after the dialog closes, so its result can be read
            // on the next lines.
            dialog.setBlockOnOpen(true);

            if (dialog.open() == SelectAdministrationUnitDialog.OK) {

                selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
                // Confirming with nothing selected gives a null id, which clears the combo.
                administrationUnitId = selectedAdministrationUnit == null ? null
                        : selectedAdministrationUnit.getId();

                // Going through the adaptor fires Modify on the combo. While this runs from the
                // button, the listener's flag defers validation to the outer call.
                pageUIAdaptor.setAdministrationUnitId(administrationUnitId);
            }
        }
    }
}
