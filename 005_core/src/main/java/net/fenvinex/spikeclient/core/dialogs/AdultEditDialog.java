/*
 * A modal form dialog for editing one PersonTO: its names, date of birth, gender, phone numbers,
 * an enrolment-advance flag and a crn value. The caller supplies the person with setPerson before
 * the dialog is created. createDialogArea builds the form, copies the person into the widgets
 * through the inner adaptor, and then attaches one shared listener. That listener revalidates on
 * every edit and enables OK only when the form is valid. okPressed writes the widget values back
 * into that same PersonTO object, so the caller reads the edits through getPerson.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.CommonUtil;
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

public class AdultEditDialog extends TitleAreaDialog {
    /**
     * Serves as both the source shown in the form and the target written on OK; when null, the
     * form starts empty and OK stores nothing.
     */
    private PersonTO personTO = null;
    private String title;
    private String message;
    /**
     * Shown only when create() runs, and only if it is non-empty.
     */
    private String errorMessage;
    private DatePickerCombo dateOfBirthInput;
    private Text crnInput;
    private Button requestEnrolmentAdvanceInput;
    private Button femaleInput;
    private Button maleInput;
    private Text firstNamesInput;
    private Text homePhoneInput;
    private Text lastNameInput;
    private Text mobilePhoneInput;
    private Text workPhoneInput;
    private Button okButton;
    /**
     * A single instance is registered on every input; it stays null until createDialogArea runs,
     * which is why close checks it.
     */
    private Listener modifyListener;
    /**
     * Converts between widget state and the PersonTO value types; it is created in
     * createDialogArea before display() needs it.
     */
    private PersonUIAdaptor personUIAdaptor;

    public AdultEditDialog(Shell parentshell,
                           String title,
                           String message,
                           String errorMessage) {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
    }

    public PersonTO getPerson() {
        return this.personTO;
    }

    public void setPerson(PersonTO personTO) {
        this.personTO = personTO;
    }

    @Override
    public void create() {
        // super.create() builds the title area, the dialog area and the button bar, so the title
        // and message setters must come after it.
        super.create();
        setTitle(title);
        setMessage(message);
        // The button bar setup has already called validate(), which may have set or cleared the
        // error text; a caller-supplied message replaces that text on opening and lasts until the
        // next edit triggers validation.
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
    }

    @Override
    public boolean close() {
        // Listeners are detached while the widgets still exist, before super.close() disposes
        // them.
        if (modifyListener != null) {
            crnInput.removeListener(SWT.Modify, modifyListener);
            requestEnrolmentAdvanceInput.removeListener(SWT.Modify, modifyListener);
            dateOfBirthInput.removeListener(SWT.Modify, modifyListener);
            femaleInput.removeListener(SWT.Selection, modifyListener);
            maleInput.removeListener(SWT.Selection, modifyListener);
            firstNamesInput.removeListener(SWT.Modify, modifyListener);
            homePhoneInput.removeListener(SWT.Modify, modifyListener);
            lastNameInput.removeListener(SWT.Modify, modifyListener);
            mobilePhoneInput.removeListener(SWT.Modify, modifyListener);
            workPhoneInput.removeListener(SWT.Modify, modifyListener);
        }
        return super.close();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        GridData gridData;
        Label label;
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.heading"));

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.firstNames"));

        firstNamesInput = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(firstNamesInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.lastName"));

        lastNameInput = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(lastNameInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.dob"));

        dateOfBirthInput = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(dateOfBirthInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        // Because the gender label spans two rows, the male radio takes the value cell of the
        // first row and the female radio falls into the value cell of the second row, stacking the
        // two choices.
        gridData.verticalAlignment = SWT.TOP;
        gridData.verticalSpan = 2;
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.gender"));

        // Both radios share the same parent composite, so SWT lets the user select only one;
        // getFemale still defines what happens when neither is selected.
        maleInput = new Button(composite, SWT.RADIO);
        maleInput.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.male"));
        UIPreferencesUtil.apply(maleInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        femaleInput = new Button(composite, SWT.RADIO);
        femaleInput.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.female"));
        UIPreferencesUtil.apply(femaleInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.contactsHeading"));

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.homePhone"));

        homePhoneInput = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(homePhoneInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.workPhone"));

        workPhoneInput = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(workPhoneInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.mobilePhone"));

        mobilePhoneInput = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(mobilePhoneInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.ccmsHeading"));

        requestEnrolmentAdvanceInput = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(requestEnrolmentAdvanceInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        // The checkbox occupies both columns, since it has no separate label.
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        requestEnrolmentAdvanceInput.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.ccmsEnromentAdvance"));

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.person.label.crn"));

        crnInput = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(crnInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        personUIAdaptor = new AdultEditDialog.PersonUIAdaptor();
        // The widgets are filled before any listener is attached, so the setText calls made while
        // populating do not trigger validation.
        display();

        modifyListener = new ModifyListener();
        crnInput.addListener(SWT.Modify, modifyListener);
        requestEnrolmentAdvanceInput.addListener(SWT.Modify, modifyListener);
        dateOfBirthInput.addListener(SWT.Modify, modifyListener);
        femaleInput.addListener(SWT.Selection, modifyListener);
        maleInput.addListener(SWT.Selection, modifyListener);
        firstNamesInput.addListener(SWT.Modify, modifyListener);
        homePhoneInput.addListener(SWT.Modify, modifyListener);
        lastNameInput.addListener(SWT.Modify, modifyListener);
        mobilePhoneInput.addListener(SWT.Modify, modifyListener);
        workPhoneInput.addListener(SWT.Modify, modifyListener);
        // This is a manual initial check, but okButton is still null here because JFace builds the
        // button bar after the dialog area, so it does nothing; the effective first check is in
        // createButtonsForButtonBar.
        modifyListener.handleEvent(null);

        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);

        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // validate() can run here because the dialog area and the adaptor already exist, so OK
        // opens enabled only if the loaded person is already valid.
        okButton.setEnabled(validate());
    }

    @Override
    protected Point getInitialSize() {
        // computeSize(-1, -1) asks for the preferred size, which is then padded and held to a
        // minimum width of 400; for example, 320x280 becomes 345x320 and then 400x320.
        Point point = getContents().computeSize(-1, -1);
        point.x = point.x + 25;
        point.y = point.y + 40;
        if (point.x < 400) {
            point.x = 400;
        }
        return point;
    }

    @Override
    protected void okPressed() {
        // With no person set, OK still closes the dialog with the OK code but stores nothing.
        if (personTO != null) {
            // The date may be null when the picker is empty; the text getters return widget text,
            // so empty fields are stored as empty strings rather than null.
            personTO.setDateOfBirth(personUIAdaptor.getDateOfBirth());
            personTO.setCrn(personUIAdaptor.getCrn());
            personTO.setRequestEnrolmentAdvance(personUIAdaptor.getRequestEnrolmentAdvance());
            personTO.setFemale(personUIAdaptor.getFemale());
            personTO.setFirstNames(personUIAdaptor.getFirstNames());
            personTO.setHomePhone(personUIAdaptor.getHomePhone());
            personTO.setLastName(personUIAdaptor.getLastName());
            personTO.setMobilePhone(personUIAdaptor.getMobilePhone());
            personTO.setWorkPhone(personUIAdaptor.getWorkPhone());
        }
        // This sets the OK return code and closes the dialog, which runs the overridden close()
        // and removes the listeners.
        super.okPressed();
    }


    /**
     * Each setter maps null to an empty or unselected widget, so a partly filled PersonTO displays
     * without errors.
     */
    private void display() {
        if (personTO != null) {
            personUIAdaptor.setDateOfBirth(personTO.getDateOfBirth());
            personUIAdaptor.setCrn(personTO.getCrn());
            personUIAdaptor.setRequestEnrolmentAdvance(personTO.isRequestEnrolmentAdvance());
            personUIAdaptor.setFemale(personTO.isFemale());
            personUIAdaptor.setFirstNames(personTO.getFirstNames());
            personUIAdaptor.setHomePhone(personTO.getHomePhone());
            personUIAdaptor.setLastName(personTO.getLastName());
            personUIAdaptor.setMobilePhone(personTO.getMobilePhone());
            personUIAdaptor.setWorkPhone(personTO.getWorkPhone());
        }
    }

    /**
     * The rules are checked in order (first name, last name, gender), and only the first one that
     * fails is reported. A name made only of spaces passes, because only null or empty is
     * rejected. On success the error text is cleared.
     */
    private boolean validate() {
        if (personUIAdaptor.getFirstNames() == null || personUIAdaptor.getFirstNames().isEmpty()) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.check.name"));
            return false;
        } else if (personUIAdaptor.getLastName() == null || personUIAdaptor.getLastName().isEmpty()) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.check.name"));
            return false;
        } else if (personUIAdaptor.getFemale() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.person.check.gender"));
            return false;
        } else {
            setErrorMessage(null);
            return true;
        }
    }

    /**
     * The event argument is never read, which allows the null call in createDialogArea. The
     * okButton guard covers calls made before the button bar exists.
     */
    class ModifyListener implements Listener {
        public void handleEvent(Event e) {
            if (okButton != null) {
                okButton.setEnabled(validate());
            }
        }
    }

    class PersonUIAdaptor {
        public XMLGregorianCalendar getDateOfBirth() {
            XMLGregorianCalendar date = null;
            if (dateOfBirthInput.getDate() != null) {
                // The picker's Calendar is cloned so that the conversion works on a copy rather
                // than on the widget's own instance; the cast assumes the picker holds a
                // GregorianCalendar.
                Calendar cal = (Calendar) dateOfBirthInput.getDate().clone();
                date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
            }
            return date;
        }

        public void setDateOfBirth(XMLGregorianCalendar value) {
            // A null value clears the picker.
            dateOfBirthInput.setDate(value == null ? null : value.toGregorianCalendar());
        }

        public String getCrn() {
            return crnInput.getText();
        }

        public void setCrn(String value) {
            crnInput.setText(value == null ? "" : value);
        }

        /**
         * The boolean selection is autoboxed, so this never returns null, unlike getFemale.
         */
        public Boolean getRequestEnrolmentAdvance() {
            return requestEnrolmentAdvanceInput.getSelection();
        }

        public void setRequestEnrolmentAdvance(Boolean value) {
            requestEnrolmentAdvanceInput.setSelection(value == null ? false : value);
        }

        /**
         * Returns null when neither radio is selected, which validate reports as a missing gender.
         * Male is checked last, so if both radios were selected the result would be false.
         */
        public Boolean getFemale() {
            Boolean returnValue = null;
            if (femaleInput.getSelection()) {
                returnValue = true;
            }
            if (maleInput.getSelection()) {
                returnValue = false;
            }
            return returnValue;
        }

        /**
         * Maps the three states to the radios: null clears both, true selects female only, and
         * false selects male only.
         */
        public void setFemale(Boolean value) {
            if (value == null) {
                femaleInput.setSelection(false);
                maleInput.setSelection(false);
            } else if (value) {
                femaleInput.setSelection(true);
                maleInput.setSelection(false);
            } else {
                femaleInput.setSelection(false);
                maleInput.setSelection(true);
            }
        }

        public String getFirstNames() {
            return firstNamesInput.getText();
        }

        public void setFirstNames(String value) {
            firstNamesInput.setText(value == null ? "" : value);
        }

        public String getHomePhone() {
            return homePhoneInput.getText();
        }

        public void setHomePhone(String value) {
            homePhoneInput.setText(value == null ? "" : value);
        }

        public String getLastName() {
            return lastNameInput.getText();
        }

        public void setLastName(String value) {
            lastNameInput.setText(value == null ? "" : value);
        }

        public String getMobilePhone() {
            return mobilePhoneInput.getText();
        }

        public void setMobilePhone(String value) {
            mobilePhoneInput.setText(value == null ? "" : value);
        }

        public String getWorkPhone() {
            return workPhoneInput.getText();
        }

        public void setWorkPhone(String value) {
            workPhoneInput.setText(value == null ? "" : value);
        }
    }
}
