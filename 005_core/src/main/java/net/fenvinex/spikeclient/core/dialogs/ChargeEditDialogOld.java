/*
 * Shows a JFace title-area dialog that edits only a ChargeTO's name, description and
 * user-selectable flag. setCharge must be called before the dialog opens. createDialogArea lays
 * out the widgets, creates the ChargeUIAdaptor, copies the charge into the widgets, and only then
 * attaches the modify listener. That listener reruns validate and enables OK only while the name
 * is non-empty. okPressed writes the three values back into the same ChargeTO.
 */
package net.fenvinex.spikeclient.core.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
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

public class ChargeEditDialogOld extends TitleAreaDialog {

	private ChargeTO chargeTO = null;
	private String title;
	private String message;
	private String errorMessage;
	
	private Text nameField;
	private Button userSelectableField;
	private Text descriptionField;

	private Button okButton;
	/**
	 * Stays null until createDialogArea runs; close checks it before detaching anything.
	 */
	private Listener modifyListener;
	/**
	 * Created in createDialogArea, so display, validate and okPressed depend on that method having
	 * run first.
	 */
	private ChargeUIAdaptor chargeUIAdaptor;
	
	public ChargeEditDialogOld(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
    }
	
	public ChargeTO getCharge() {
		return chargeTO;
	}

	public void setCharge(ChargeTO chargeTO) {
		this.chargeTO = chargeTO;
	}

    @Override
    public void create() {
        super.create();

        setTitle(title);
        setMessage(message);
        // A null or empty error text leaves the title area with no error shown.
        if (errorMessage != null && errorMessage.length() > 0) {
        	setErrorMessage(errorMessage);
        }
    }

    @Override
    public boolean close() {
    	// When the dialog area was never built, the listener is null and removal is skipped.
    	if (modifyListener != null) {
        	nameField.removeListener(SWT.Modify, modifyListener);
        	descriptionField.removeListener(SWT.Modify, modifyListener);
        	userSelectableField.removeListener(SWT.Modify, modifyListener);
        }
    	
        return super.close();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
  		parent.getShell().setActive();

    	Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        // Create the input fields

    	Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.heading"));
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.name"));

        nameField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        userSelectableField = new Button(composite, SWT.CHECK);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(userSelectableField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        userSelectableField.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.userSelectable"));
        
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        // Spans both columns, so the description heading sits on its own row above the field.
        gridData.horizontalSpan = layout.numColumns;
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.description"));
        
        descriptionField = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP);
        gridData = new GridData();
        UIPreferencesUtil.apply(descriptionField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        // The description spans the full width with room for six lines of text in the current
        // font.
        gridData.heightHint = descriptionField.getLineHeight() * 6;
      
    	// Must exist before display, which writes through it, and before the button bar calls
    	// validate, which reads through it.
    	chargeUIAdaptor = new ChargeUIAdaptor();
    	
    	// The widgets are filled before the listener is attached, so the initial text does not
    	// trigger validation once per field.
    	display();

    	modifyListener = new ModifyListener();
        nameField.addListener(SWT.Modify, modifyListener);
    	descriptionField.addListener(SWT.Modify, modifyListener);
    	userSelectableField.addListener(SWT.Modify, modifyListener);
        // Accepts null because the listener ignores its argument.
        modifyListener.handleEvent(null);
        return composite;
    }

    
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // OK starts disabled and is enabled only if validate passes once Cancel has been added.
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        okButton.setEnabled(validate());
    }
 
    protected Point getInitialSize() {
     // Adds a fixed 25x40 margin to the preferred size. For example, 300x150 becomes 325x190, and
     // the width is then raised to the 400 minimum.
     Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
     point.x += 25;
     point.y += 40;
     if (point.x < 400) {
    	 point.x = 400;
     }
     return (point);
    }

    protected void okPressed() {
    	// With no charge set, OK still closes the dialog but the entered values go nowhere.
    	if (chargeTO != null) {
			chargeTO.setName(chargeUIAdaptor.getName());
			chargeTO.setDescription(chargeUIAdaptor.getDescription());
			chargeTO.setUserSelectable(chargeUIAdaptor.isUserSelectable());
    	}
        super.okPressed();
    }
    
    private void display() {
    	if (chargeTO != null) {
    		chargeUIAdaptor.setName(chargeTO.getName());
    		chargeUIAdaptor.setDescription(chargeTO.getDescription());
    		chargeUIAdaptor.setUserSelectable(chargeTO.isUserSelectable());
    	}
    }

    private boolean validate() {
    	// Only emptiness is checked, so a name made only of whitespace passes.
    	if (chargeUIAdaptor.getName() == null || chargeUIAdaptor.getName().isEmpty()) {
    		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.check.name"));
    		return (false);
    	}

    	setErrorMessage(null);
    	return (true);
    }
    
    /**
     * Every event, whatever its type, reruns validation and updates the OK button.
     */
    class ModifyListener implements Listener {
		public void handleEvent(Event e) {
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
    };

	 /**
	  * Bridges the transfer object and the widgets. A null string becomes "" and a null Boolean
	  * becomes unchecked, while the getters never return null.
	  */
	 class ChargeUIAdaptor {
		
		public String getName() {
			return (nameField.getText());
		}
		
		public void setName(String value) {
			nameField.setText(value == null ? "" : value);
		}
		
		public Boolean isUserSelectable() {
			return (userSelectableField.getSelection());
		}
		
		public void setUserSelectable(Boolean state) {
			userSelectableField.setSelection(state == null ? false : state.booleanValue());
		}
		
		public String getDescription() {
			return (descriptionField.getText());
		}
		
		public void setDescription(String value) {
			descriptionField.setText(value == null ? "" : value);
		}
	}
}
