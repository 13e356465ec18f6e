/*
 * Asks for a single immunisation date, checks that it is set and not in the future, and hands it
 * back as an XMLGregorianCalendar. The caller sets the starting date, and optionally
 * validate-on-display, before the dialog is created. createDialogArea builds the date picker and
 * pushes the starting date into it through UIAdaptor. The Modify events that follow drive
 * ModifyListener, which reruns validate() and enables OK only when it passes. okPressed reads the
 * picker back through UIAdaptor into immunisedDate, which getImmunisedDate returns after the
 * dialog closes.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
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

public class ChildImmunisedDialog extends TitleAreaDialog
{
    /**
     * When true, the OK button is checked against validate() as soon as it is created, so a valid
     * starting date can be accepted without touching the picker; otherwise OK stays disabled until
     * the first Modify event.
     */
    private boolean validateOnDisplay = false;
    /**
     * Holds the starting value before the dialog opens and the accepted value after OK; cancelling
     * leaves whatever the caller set.
     */
    private XMLGregorianCalendar immunisedDate;
    private String title;
    private String message;
    private String errorMessage;
    private DatePickerCombo immunisedDateField;
    /**
     * Kept in a field so close() can remove the exact listener instance that was registered.
     */
    private final Listener modifyListener;
    private final UIAdaptor uiAdaptor;
    
    public ChildImmunisedDialog(Shell parentshell, String title, String message, String errorMessage)
    {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        modifyListener = new ModifyListener();
        uiAdaptor = new UIAdaptor();
    }
    
    public void setValidateOnDisplay(boolean validateOnDisplay)
    {
        this.validateOnDisplay = validateOnDisplay;
    }
    
    public XMLGregorianCalendar getImmunisedDate()
    {
        return immunisedDate;
    }
    
    public void setImmunisedDate(XMLGregorianCalendar immunisedDate)
    {
        this.immunisedDate = immunisedDate;
    }
    
    @Override
    public void create()
    {
        // super.create() builds the title area, dialog area and buttons, so the title-area texts
        // can only be set after it; an error given here replaces any text that validate() set
        // while the buttons were built.
        super.create();
        setTitle(title);
        setMessage(message);
        // Only a non-empty error text is shown, so the normal message stays visible otherwise.
        if ((errorMessage != null) && (errorMessage.length() > 0))
        {
            setErrorMessage(errorMessage);
        }
    }
    
    @Override
    protected Control createDialogArea(Composite parent)
    {
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        Label label;
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.child.dialog.immunised.label.immunisedDate")); //$NON-NLS-1$
        
        immunisedDateField = new DatePickerCombo(composite, SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(immunisedDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = GridData.BEGINNING;
        // Registered before display() so that pushing the starting date fires it; the button bar
        // does not exist yet at that point, which is why ModifyListener checks for a null OK
        // button.
        immunisedDateField.addListener(SWT.Modify, modifyListener);
        
        display();
        return composite;
    }
    
    @Override
    public boolean close()
    {
        // Detaches the listener registered in createDialogArea before super.close() disposes the
        // widgets.
        immunisedDateField.removeListener(SWT.Modify, modifyListener);
        return super.close();
    }
    
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // Disabled first, so that without validateOnDisplay the user must change the date before
        // OK can be pressed.
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        if (validateOnDisplay)
        {
            okButton.setEnabled(validate());
        }
    }
    
    @Override
    protected Point getInitialSize()
    {
        // Uses the natural size of the contents plus padding, with a minimum width: a computed 150
        // x 100 becomes 175 x 140 and then 200 x 140.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x < 200)
        {
            point.x = 200;
        }
        return point;
    }
    
    @Override
    protected void okPressed()
    {
        // Read before super.okPressed() closes the dialog and disposes the picker.
        immunisedDate = uiAdaptor.getImmunisedDate();
        super.okPressed();
    }
    
    private void display()
    {
        uiAdaptor.setImmunisedDate(immunisedDate);
    }
    
    /**
     * Sets the title-area error text as a side effect. Returns true only when a date is present
     * and not later than the current moment, so a date of tomorrow fails the second check; success
     * clears the error text.
     */
    private boolean validate()
    {
        if (uiAdaptor.getImmunisedDate() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.dialog.immunised.check.immunisedDate"));
            return false;
        }
        if (uiAdaptor.getImmunisedDate().toGregorianCalendar().after(Calendar.getInstance()))
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.child.dialog.immunised.check.immunisedDateInvalid"));
            return false;
        }
        setErrorMessage(null);
        return true;
    }
    
    class ModifyListener implements Listener
    {
        public void handleEvent(Event event)
        {
            Button okButton = getButton(IDialogConstants.OK_ID);
            if (okButton != null)
            {
                okButton.setEnabled(validate());
            }
        }
    }
    
    class UIAdaptor
    {
        /**
         * Compares with nulls handled: two nulls count as equal, exactly one null counts as
         * different, and otherwise equals() decides.
         */
        private boolean isDifferent(Object oldValue, Object newValue)
        {
            boolean changed = (oldValue == null && newValue != null) ||
                   (newValue == null && oldValue != null) ||
                   (oldValue != null && newValue != null && ! oldValue.equals(newValue));
            return changed;
        }
        
        /**
         * Returns null when the picker holds no date. Otherwise it converts a clone, so the
         * calendar handed to CommonUtil.setToStartOfDay is not the one the widget returned.
         */
        public XMLGregorianCalendar getImmunisedDate()
        {
            XMLGregorianCalendar dateTime = null;
            if (immunisedDateField.getDate() != null)
            {
                Calendar date = (Calendar) immunisedDateField.getDate().clone();
                CommonUtil.setToStartOfDay(date);
                dateTime = CommonUtil.toXmlCalendar(date);
            }
            return dateTime;
        }
        
        /**
         * Writes the picker only when the value really changes, then fires a Modify event itself
         * so ModifyListener revalidates as if the user had edited the date; an equal value
         * produces no event.
         */
        public void setImmunisedDate(XMLGregorianCalendar newValue)
        {
            XMLGregorianCalendar oldValue = getImmunisedDate();
            if (isDifferent(oldValue, newValue))
            {
                Calendar dateTime = newValue == null ? null: newValue.toGregorianCalendar();
                immunisedDateField.setDate(dateTime);
                Event event = new Event();
                event.widget = immunisedDateField;
                immunisedDateField.notifyListeners(SWT.Modify, event);
            }
        }
    }
}
