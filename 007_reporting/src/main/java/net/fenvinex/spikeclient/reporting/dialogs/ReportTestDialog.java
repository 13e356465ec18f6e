/*
 * A title-area dialog that edits one account in place. setInput supplies the account.
 * createDialogArea builds name, contact and status fields and copies the account's values into
 * them through display. A single modify listener, shared by all six fields, re-runs validateForm
 * so that OK is enabled only while the name is non-empty. okPressed writes every field back onto
 * the same account object and passes it to the web-service client's updateAccount, and the dialog
 * closes only when that call throws no CoreException. close detaches the listener from each field
 * before the dialog itself closes.
 */
package net.fenvinex.spikeclient.reporting.dialogs;

import java.util.GregorianCalendar;
import java.util.logging.Logger;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.editinternalfield.BooleanTickboxEditInternalField;
import net.fenvinex.common.ui.editinternalfield.CalendarEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.StringSimpleEditInternalField;
import net.fenvinex.common.ui.editinternalfield.TextBoxEditInternalField;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.reporting.Messages;
import net.fenvinex.spikeclient.webservices.Activator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class ReportTestDialog extends TitleAreaDialog {
	
	Logger logger = Logger.getLogger("net.fenvinex.spikeclient");
	
	Listener listener;
	Button okButton;
	/**
	 * Kept from the constructor because the title area that setTitle and setMessage write into
	 * exists only after create has run.
	 */
	String title, message;
	StringSimpleEditInternalField nameField;
	StringSimpleEditInternalField addresseeField;
	TextBoxEditInternalField addressField;
	StringSimpleEditInternalField emailField;
	BooleanTickboxEditInternalField autoEmailbillsField;
	CalendarEditInternalField closedDateField;
	/**
	 * Edited in place: okPressed mutates this object, so the caller's reference and getAccount
	 * both see the saved values.
	 */
	AccountTO account = null;
	Image dialogImage = null;

	/**
	 * @return the account
	 */
	public AccountTO getAccount() {
		return account;
	}

	public ReportTestDialog(Shell parentshell,String title,String message) {
		super(parentshell);
		this.title=title;
		this.message=message;
	}
	
	@Override
	public void create() {
		// super.create() builds the shell and the title area, so setTitle and setMessage must come
		// after it.
		super.create();
		setTitle(title);
		setMessage(message);
	}
	
	@Override
    protected Control createDialogArea(Composite parent) {
		
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gd);
		//Set drawing colours
		Font labelFont = composite.getFont();
		Color labelTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		//Set headline text colours and fonts
		Font subSectionFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		Color subSectionTextColour = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		// The indent and alignment are passed both to the factory and to the calendar field, so
		// the closed-date label lines up with the factory-built labels.
		int labelIndentAmount = 10;
		int labelAlignment = 1;
		
		GridLayout layout = new GridLayout();
		// numColumns is also handed to the address text box and, minus one, to the calendar field,
		// so changing it changes their spans too.
		layout.numColumns = 2;
		composite.setLayout(layout);
		EditInternalFieldFactory fieldFactory =  
			new EditInternalFieldFactory(composite,labelIndentAmount,labelAlignment,labelFont,labelTextColour,subSectionFont,subSectionTextColour,layout);
		
		fieldFactory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.accounts.names"));
		nameField = 
			fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.accounts.name"));
		
		fieldFactory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.accounts.contactDetails"));
		addresseeField = 
			fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.accounts.addressee"));
		addressField = 
			fieldFactory.createTextBoxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.accounts.address"), layout.numColumns);
		emailField = 
			fieldFactory.createStringSimpleEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.accounts.email"));
		autoEmailbillsField = 
			fieldFactory.createBooleanTickboxEditInternalField(Messages.getString("net.fenvinex.spikeclient.core.accounts.autoEmailBills"));

		fieldFactory.createHeading(Messages.getString("net.fenvinex.spikeclient.core.accounts.status"));
		// Built directly rather than through the factory, with a span of numColumns-1, which is 1
		// for the two-column layout.
		closedDateField = new CalendarEditInternalField(composite,Messages.getString("net.fenvinex.spikeclient.core.accounts.closedDate"),labelIndentAmount,labelAlignment,labelFont,labelTextColour,
				layout.numColumns-1);

        // Must run after every field exists, because display calls setData on each one. The
        // listener is attached only after this and is then fired once by hand.
        display();
        
		// Revalidate the form whenever any field changes
		listener = new Listener() {
			@Override
			public void handleEvent(Event e) { if (okButton != null) okButton.setEnabled(validateForm()); }
		};
		nameField.addModifyListener(listener);
		addresseeField.addModifyListener(listener);
		addressField.addModifyListener(listener);
		emailField.addModifyListener(listener);
		autoEmailbillsField.addModifyListener(listener);
		closedDateField.addModifyListener(listener);
		// The event is ignored, so null is acceptable here. This first call sets the error message
		// if the loaded name is empty.
		listener.handleEvent(null);
		
		return composite;
	}

	@Override
	public boolean close() {
		if (dialogImage != null) dialogImage.dispose();
		// Remove any listeners registered with the fields
		if (listener != null) {
			nameField.removeModifyListener(listener);
			addresseeField.removeModifyListener(listener);
			addressField.removeModifyListener(listener);
			emailField.removeModifyListener(listener);
			autoEmailbillsField.removeModifyListener(listener);
			closedDateField.removeModifyListener(listener);
		}
		return super.close();
	}

	@Override
	protected void okPressed() {
		//Modify the existing account to be updated.
		account.setName((String)nameField.getData());
		account.setAddress((String)addressField.getData());
		account.setAddressee((String)addresseeField.getData());
		account.setAutoEmailBills(((Boolean)autoEmailbillsField.getData()).booleanValue());
		// A null date stays null, and any other value is converted to the XML calendar form the
		// service uses. This is the reverse of the conversion in display.
		account.setClosedDate((closedDateField.getData() == null) ? null : CommonUtil.toXmlCalendar((GregorianCalendar)closedDateField.getData()));
		account.setEmail((String)emailField.getData());
		
		try {
			// If updateAccount throws CoreException, super.okPressed is never reached, so the
			// dialog stays open with the user's edits after the error is reported.
			Activator.getDefault().getClient().updateAccount(account);
			//Remember to call the super to close the dialog
			super.okPressed();
		} catch (CoreException e) {
			StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.accounts.update.error.desc"),e);
		}

	}

	
	/**
	 * Set the input that this dialog will use
	 * @param input an AccountTO for editing; null is ignored
	 */
	public void setInput(AccountTO input) {
		// A later non-null call replaces the account, but the fields are refreshed only when
		// display runs during createDialogArea.
		if (input != null) account = input;
	}
	
	/**
	 * Creates the OK and Cancel buttons; OK is only enabled while the form is valid.
	 */
	@Override
 	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons
		okButton = 
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		//Have to do this here and no earlier
		//because button bar doesn't actually exist till here
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL, false);
		//Set validation here for good measure (class is deemed 'initialised by now')
        okButton.setEnabled(validateForm());
	}
	
	/**
	 * Transfer values from the account to the GUI
	 */
    void display() {
        // With no account set, every field keeps its empty default, and validateForm then reports
        // the missing name.
        if (account != null) {
        	nameField.setData(account.getName());
			addresseeField.setData(account.getAddressee());
			addressField.setData(account.getAddress());
        	emailField.setData(account.getEmail());
	      		autoEmailbillsField.setData(account.isAutoEmailBills());
        	// Converts the stored XMLGregorianCalendar to the GregorianCalendar the calendar field
        	// works with.
        	closedDateField.setData((account.getClosedDate() == null) ? null : account.getClosedDate().toGregorianCalendar());
        }
    }
	
	/**
	 * Only the name is mandatory. A null or empty name sets the error text and returns false, for
	 * example "" gives false and "A" gives true. Any other name clears an earlier error message.
	 * Both the modify listener and createButtonsForButtonBar use the result to enable OK.
	 */
	private boolean validateForm() {
		//Check the mandatory fields
		// 1. name 
		if ((nameField.getData() == null) || ((String) nameField.getData()).length() == 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.accounts.name.check"));
			return false;
		}
		setErrorMessage(null);
		
		//2. We have made it
		return true;
	}
	
	// Overriding this methods allows you to set the
	// desired size of the dialog.
	@Override
	protected Point getInitialSize() {
		// Starts from the preferred size of the contents and adds 25 pixels of width and 40 of
		// height, so a 400x300 content area gives 425x340.
		Point cs = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		cs.x = cs.x + 25;
		cs.y = cs.y + 40;
		return cs;
	}
	
	
}
