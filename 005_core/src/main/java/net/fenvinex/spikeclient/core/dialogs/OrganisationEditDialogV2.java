/*
 * Lets the user edit the name, ABN, phone, fax, email and address of an OrganisationTO in a JFace
 * title-area dialog. The caller passes the organisation in with setOrganisation before opening;
 * createDialogArea builds the text fields and copies the organisation's values into them through
 * the inner adaptor. Each edit to a field triggers the shared ModifyListener, which re-runs
 * validate() to enable OK only while name and ABN are both non-empty. On OK, okPressed writes
 * every field's text back into that same organisation object, which the caller then reads with
 * getOrganisation.
 */
package net.fenvinex.spikeclient.core.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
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
import org.eclipse.swt.widgets.Text;

public class OrganisationEditDialogV2 extends TitleAreaDialog {

    /**
     * Kept until create() runs, because the title area can only be set once the dialog's controls
     * exist.
     */
    String title;

    String message;

    String errorMessage;

    Text nameField;

    Text abnField;

    Text addressField;

    Text emailField;

    Text phone1Field;

    Text phone2Field;

    Text faxField;

    Button okButton;

    /**
     * Stays null until setOrganisation gets a non-null value; okPressed writes the edited text
     * into this object rather than into a new one.
     */
    OrganisationTO organisation = null;

    /**
     * Null until createDialogArea runs, which tells close() whether there are any listeners to
     * remove.
     */
    Listener listener;

    private OrganisationUIAdaptor organisationUIAdaptor;

    private Listener modifyListener = null;

    public OrganisationEditDialogV2(Shell parentshell, String title,
        String message, String errorMessage) {
        // The adaptor is made here, but its methods only work once createDialogArea has created
        // the text fields they read and write.
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        organisationUIAdaptor = new OrganisationUIAdaptor();
    }

    /**
     * A null argument is ignored, so an organisation set earlier is kept rather than cleared.
     */
    public void setOrganisation(OrganisationTO organisation) {
        if (organisation != null) {
            this.organisation = organisation;
        }
    }

    public OrganisationTO getOrganisation() {
        return organisation;
    }

    /**
     * super.create() builds the dialog area and button bar first, so validate() may already have
     * set an error; a non-null constructor errorMessage set here replaces it until the next edit
     * runs validate() again.
     */
    @Override
    public void create() {
        super.create();
        setTitle(title);
        setMessage(message);
        if (errorMessage != null) {
            setErrorMessage(errorMessage);
        }
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // Grid of two columns; the labels and text fields are added in display order, with heading
        // labels styled as subsections.
        parent.getShell().setActive();
        Composite comp = new Composite(parent, SWT.NONE);
        comp.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        comp.setLayout(gl);
        Label label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.organisationHeading"));
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.name"));
        nameField = new Text(comp, SWT.BORDER);
        UIPreferencesUtil.apply(nameField, new GridData(),
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.abn"));
        abnField = new Text(comp, SWT.BORDER);
        UIPreferencesUtil.apply(abnField, new GridData(),
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.contactsHeading"));
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.phone1"));
        phone1Field = new Text(comp, SWT.BORDER);
        UIPreferencesUtil.apply(phone1Field, new GridData(),
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.phone2"));
        phone2Field = new Text(comp, SWT.BORDER);
        UIPreferencesUtil.apply(phone2Field, new GridData(),
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.fax"));
        faxField = new Text(comp, SWT.BORDER);
        UIPreferencesUtil.apply(faxField, new GridData(),
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.email"));
        emailField = new Text(comp, SWT.BORDER);
        UIPreferencesUtil.apply(emailField, new GridData(),
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        label = new Label(comp, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(),
            UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label
            .setText(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.label.addressesHeading"));
        // The address field is multi-line and wraps, unlike the single-line fields above.
        addressField = new Text(comp, SWT.MULTI | SWT.BORDER | SWT.WRAP);
        GridData data = new GridData();
        UIPreferencesUtil.apply(addressField, data,
            UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        data.horizontalIndent = 10;
        // Spans both columns of the grid, and its height hint is four text lines, for example a
        // line height of 15 pixels gives 60.
        data.horizontalSpan = gl.numColumns;
        data.heightHint = addressField.getLineHeight() * 4;
        // Must run after every field exists, because the adaptor writes straight into them; it
        // runs before the listeners are attached, so loading the values does not trigger
        // validation on each field.
        display();
        listener = new ModifyListener();
        nameField.addListener(SWT.Modify, listener);
        abnField.addListener(SWT.Modify, listener);
        phone1Field.addListener(SWT.Modify, listener);
        phone2Field.addListener(SWT.Modify, listener);
        phone2Field.addListener(SWT.Modify, listener);
        faxField.addListener(SWT.Modify, listener);
        emailField.addListener(SWT.Modify, listener);
        addressField.addListener(SWT.Modify, listener);
        // JFace builds the dialog area before the button bar, so okButton is still null here and
        // the listener's null check turns this call into a no-op; createButtonsForButtonBar runs
        // the first real validation.
        listener.handleEvent(null);
        return comp;
    }

    @Override
    public boolean close() {
        // listener is null if the dialog area was never built, in which case there is nothing to
        // detach.
        if (listener != null) {
            nameField.removeListener(SWT.Modify, listener);
            abnField.removeListener(SWT.Modify, listener);
            phone1Field.removeListener(SWT.Modify, listener);
            phone2Field.removeListener(SWT.Modify, listener);
            phone2Field.removeListener(SWT.Modify, listener);
            faxField.removeListener(SWT.Modify, listener);
            emailField.removeListener(SWT.Modify, listener);
            addressField.removeListener(SWT.Modify, listener);
        }
        return super.close();
    }

    /**
     * Copies every field's current text, which is never null, into the organisation given to
     * setOrganisation, so that object is changed in place; super.okPressed then closes the dialog
     * with the OK return code.
     */
    @Override
    protected void okPressed() {
        organisation.setName(organisationUIAdaptor.getName());
        organisation.setAbn(organisationUIAdaptor.getAbn());
        organisation.setPhoneNumber1(organisationUIAdaptor.getPhone1());
        organisation.setPhoneNumber2(organisationUIAdaptor.getPhone2());
        organisation.setFaxNumber(organisationUIAdaptor.getFax());
        organisation.setEmailAddress(organisationUIAdaptor.getEmail());
        organisation.setAddress(organisationUIAdaptor.getAddress());
        super.okPressed();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is the default button, so Enter activates it whenever it is enabled.
        okButton =
            createButton(parent, IDialogConstants.OK_ID,
                IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID,
            IDialogConstants.CANCEL_LABEL, false);
        // Enables OK straight away when the loaded organisation already has a name and an ABN, for
        // example when editing an existing record.
        okButton.setEnabled(validate());
    }

    /**
     * Display the organisation.
     */
    void display() {
        // With no organisation set, the fields are left empty, and validate() then keeps OK
        // disabled.
        if (organisation != null) {
            organisationUIAdaptor.setAddress(organisation.getAddress());
            organisationUIAdaptor.setEmail(organisation.getEmailAddress());
            organisationUIAdaptor.setFax(organisation.getFaxNumber());
            organisationUIAdaptor.setName(organisation.getName());
            organisationUIAdaptor.setAbn(organisation.getAbn());
            organisationUIAdaptor.setPhone1(organisation.getPhoneNumber1());
            organisationUIAdaptor.setPhone2(organisation.getPhoneNumber2());
        }
    }

    /**
     * Validate the input.
     * 
     * @return <code>true</code> if the input is valid, <code>false</code>
     *         otherwise.
     */
    private boolean validate() {
        // Checks the name first and then the ABN, so only the first failing check's message is
        // shown. A value made only of spaces has a non-zero length and passes.
        if (organisationUIAdaptor.getName() == null ||
            organisationUIAdaptor.getName().length() == 0) {
            setErrorMessage(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.check.name"));
            return false;
        }
        if (organisationUIAdaptor.getAbn() == null ||
            organisationUIAdaptor.getAbn().length() == 0) {
            setErrorMessage(Messages
                .getString("net.fenvinex.spikeclient.core.organisation.editDialog.check.abn"));
            return false;
        }
        // Clears any earlier error, including one passed to the constructor, once both required
        // fields are filled.
        setErrorMessage(null);
        return true;
    }

    /**
     * Takes the natural size of the contents and adds 25 pixels of width and 40 of height, with a
     * minimum width of 400. For example 350 by 300 becomes 375 by 340, then 400 by 340; 500 by 300
     * becomes 525 by 340.
     */
    protected Point getInitialSize() {
        Point ret = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        ret.x += 25;
        ret.y += 40;
        if (ret.x < 400) {
            ret.x = 400;
        }
        return ret;
    }

    /**
     * Maps each organisation property to its text field. Setters turn null into an empty string,
     * and getters return the field's text, so values read back are never null, and an unset
     * property comes back as an empty string.
     */
    class OrganisationUIAdaptor {
        public String getName() {
            return nameField.getText();
        }

        public void setName(String name) {
            nameField.setText(name == null ? "" : name);
        }

        public String getAbn() {
            return abnField.getText();
        }

        public void setAbn(String abn) {
            abnField.setText(abn == null ? "" : abn);
        }

        public String getAddress() {
            return addressField.getText();
        }

        public void setAddress(String address) {
            addressField.setText(address == null ? "" : address);
        }

        public String getEmail() {
            return emailField.getText();
        }

        public void setEmail(String email) {
            emailField.setText(email == null ? "" : email);
        }

        public String getPhone1() {
            return phone1Field.getText();
        }

        public void setPhone1(String phone1) {
            phone1Field.setText(phone1 == null ? "" : phone1);
        }

        public String getPhone2() {
            return phone2Field.getText();
        }

        public void setPhone2(String phone2) {
            phone2Field.setText(phone2 == null ? "" : phone2);
        }

        public String getFax() {
            return faxField.getText();
        }

        public void setFax(String fax) {
            faxField.setText(fax == null ? "" : fax);
        }

    }

    /**
     * Registered on every editable field, so each keystroke re-runs validate(), which updates both
     * the OK button state and the error message; the event argument is not read, which is why
     * createDialogArea can pass null.
     */
    class ModifyListener implements Listener {
        @Override
        public void handleEvent(Event event) {
            // Skips the check while the button bar has not been created yet.
            if (okButton != null) {
                okButton.setEnabled(validate());
            }

        }
    }
}
