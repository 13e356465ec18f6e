package net.fenvinex.spikeclient.core.dialogs;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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

/**
 * Dialog for editing the name of an OrganisationTO.
 */
public class OrganisationEditDialog extends TitleAreaDialog{
    
    private Listener listener;
    private Button okButton;
    
    // Get the dialog title and message.
    private String title;
    private String message;
    private String errorMessage;
    
    private Text nameField;
	private OrganisationTO organisation = null;
	private OrganisationUIAdaptor organisationUIAdaptor;
    
    // Bild für den Dialog
    Image dialogImage = null;
    
    /**
     * Aufbauen des Dialogs
     * 
     * @param parentshell Dialogshell
     * @param title Titel des Dialogs
     * @param message Meldung auf dem Dialog
     * @param errorMessage Fehlermeldung, die in den Dialog gesetzt werden soll
     */
    public OrganisationEditDialog(Shell parentshell, String title, String message, String errorMessage) {

        super(parentshell);
        // Save the parameters.
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        // The adaptor reads nameField on each call, so it only works after createDialogArea has
        // built the field.
        this.organisationUIAdaptor = new OrganisationUIAdaptor();
    }
    
    /**
     * Setzt die Organisation, die bearbeitet werden soll.
     * 
     * @param organisationto Eine {@link OrganisationTO Organisation}
     */
    public void setOrganisation(OrganisationTO organisationto) {
    	// A null argument is ignored and any previously set organisation is kept.
    	if (organisationto != null) {
    		this.organisation = organisationto;
    	}
    }
    
    /**
     * Liefert die bearbeitete Organisation zurück.
     * 
     * @return eine {@link OrganisationTO Organisation} oder null.
     */
    public OrganisationTO getOrganisation() {
    	return this.organisation;
    }
    
    /* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#create()
	 */
	@Override
	public void create() {
		super.create();
		this.setTitle(this.title);
		this.setMessage(this.message);
		this.dialogImage = Activator.getDefault().getImageRegistry().get("AdministrationUnitIcon.png");
		// Unlike the message, any non-null text is set, even an empty one.
		if (this.errorMessage != null) {
			setErrorMessage(this.errorMessage);
		}
	}

	
	/** 
	 * Erzeugt den Maskenbereich dieses Dialogs. 
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_HORIZONTAL | GridData.FILL_VERTICAL  | GridData.GRAB_VERTICAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
	     // Name-Label
        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.organisations.name"));
        
        // Name-Textfeld
        nameField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);         
	        
		display();
		listener = new ModifyListener();
      
		nameField.addListener(SWT.Modify, listener);
        listener.handleEvent(null);
		return composite;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close() {
		// Eingabefelder von ihren Listenern befreien
		if (this.listener != null) {
			// A listener only exists once createDialogArea ran, so nameField is present here.
			this.nameField.removeListener(SWT.Modify, this.listener);
		}
		return super.close();
	}
	
	 /** Überschriebenes okPressed, damit die Daten synchronisiert werden
	  * 
	  */
	 @Override
	 protected void okPressed() {
		 // Requires an organisation given through setOrganisation. The name is written into that
		 // same object, which getOrganisation then returns.
		 this.organisation.setName(this.organisationUIAdaptor.getName());
		 super.okPressed();
	 }
	 
	    /**
	     * Erzeugt die Buttons für die Leiste der Buttons
	     * 
	     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	     */
	    protected void createButtonsForButtonBar(Composite parent) {
	        this.okButton = this.createButton(parent, 0, IDialogConstants.OK_LABEL, true);
	        // Wir müssen erst die Validierung durchführen
	        this.okButton.setEnabled(false);
	        this.createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);
	        // Buttons are built after the dialog area, so this is where a preset name first
	        // enables OK.
	        this.okButton.setEnabled(validate());
	    }

	 void display() {
			if (this.organisation != null) {
				this.organisationUIAdaptor.setName(organisation.getName());
			}
		}
	 
	 private boolean validate() {
		// Only an empty field fails, so a name made of blanks passes here.
		if (this.organisationUIAdaptor.getName() == null || this.organisationUIAdaptor.getName().length() == 0) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.organisations.name.check"));
			return false;
		}
		
		setErrorMessage(null);
		return true;
	}

	/** Liefert die Größe, die berechnet werden soll
	     * 
	     * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	     */
	    protected Point getInitialSize() {
	        // For example, contents of 300x120 give 325x160, and the width is then raised to 400,
	        // giving 400x160.
	        Point point = this.getContents().computeSize(-1, -1);
	        point.x += 25;
	        point.y += 40;
	        if(point.x < 400) {
	            point.x = 400;
	        }
	        return point;
	    }
	

	    /** Interne Klasse für die Behandlung der Listener
	     * 
	     * 
	     */
	class ModifyListener implements Listener {

		@Override
		public void handleEvent(Event event) {
			// The button may not exist yet when the listener is first invoked.
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}
	
	
	    class OrganisationUIAdaptor {

			public String getName() {
	        	return nameField.getText();
	        }
	        
	        public void setName(String value) {
	        	// Null is shown as an empty field because SWT Text rejects null.
	        	nameField.setText(value==null? "" : value);
	        }
	        
	 }
	    
}
