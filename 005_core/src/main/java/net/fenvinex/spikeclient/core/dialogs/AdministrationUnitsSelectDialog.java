/*
 * Lets the user choose one administration unit id from a read-only combo, with each id shown as
 * the unit name fetched from the web-service client. Callers supply the ids with
 * setAdministrationUnitIds, and optionally a preselected id, before the dialog opens.
 * createDialogArea fills the combo and selects that id, or the first id if none was given. Every
 * combo change reruns validation, which shows an error and disables OK while nothing is selected.
 * Pressing OK copies the selected id into the field that getAdministrationUnitId returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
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

/**
 * Select an administration unit for a new schedule.
 * 
 *
 */
public class AdministrationUnitsSelectDialog extends TitleAreaDialog {

	/**
	 * The ids offered in the combo, an empty list by default. setAdministrationUnitIds replaces
	 * the reference.
	 */
	private List<Long> administrationUnitIds = new ArrayList<Long>();
	private String title;
	private String message;
	/**
	 * Shown as the error when the dialog opens; a null or empty value shows nothing.
	 */
	private String errorMessage;
	private Button okButton;
	private ComboViewer administrationUnitViewer;
	/**
	 * Holds the preselection before the dialog opens and the chosen id after OK.
	 */
	private Long administrationUnitId;
	private Listener modifyListener;
	private AdministrationUnitUIAdaptor administrationUnitUIAdaptor;
	private IStructuredContentProvider contentProvider;

	
	/**
	 * Constructor.
	 *
	 * @param parentshell
	 * @param title
	 * @param message
	 * @param errorMessage
	 */
	public AdministrationUnitsSelectDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		modifyListener = new ModifyListener();
		contentProvider = new TOListContentProvider();
		administrationUnitUIAdaptor = new AdministrationUnitUIAdaptor();
	}
	
	/**
	 * Must be called before the dialog opens, because the list is only read when createDialogArea
	 * fills the combo.
	 */
	public void setAdministrationUnitIds(List<Long> administrationUnitIds) {
		this.administrationUnitIds = administrationUnitIds;
	}
	
	public Long getAdministrationUnitId() {
		return administrationUnitId;
	}
	
	/**
	 * Preselects this id when the dialog opens; null selects the first id instead.
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		this.administrationUnitId = administrationUnitId;
	}
	
	@Override
	public void create() {
		// The title area widgets exist only after super.create has built the contents, so title
		// and message are set afterwards.
		super.create();
		setTitle(title);
		setMessage(message);
		// This runs after validate has already set or cleared the error during button creation, so
		// a supplied message wins.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		//First row.
		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.selectDialog.label.administrationUnit"));
        administrationUnitViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        administrationUnitViewer.setContentProvider(contentProvider);
        administrationUnitViewer.setLabelProvider(new AdministrationUnitIdLabelProvider());
        gridData.widthHint = 200;
        // display needs the content provider set first. The listener is added only afterwards and
        // then called once by hand, but okButton is still null at that point, so the real first
        // check happens in createButtonsForButtonBar.
        display();
        administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
        modifyListener.handleEvent(null);
		return composite;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#close()
	 */
	@Override
	public boolean close() {
		// Detaches the modify listener before the base class disposes the combo.
		if (modifyListener != null)	{
			administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		}
		return super.close();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		//Initialise the button from the current state of the form.
		okButton.setEnabled(validate());
	}
	

    /**
     * Pads the content size by 25 by 40 pixels and widens it to at least 200. For example, 150 by
     * 100 becomes 200 by 140.
     */
    protected Point getInitialSize() {
        Point point = getContents().computeSize(-1, -1);
        point.x += 25;
        point.y += 40;
        if (point.x < 200) {
	        point.x = 200;
        }
        return point;
    }

	
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed() {
    	// The selection is read before super.okPressed closes the dialog and disposes the combo.
    	administrationUnitId = administrationUnitUIAdaptor.getAdministrationUnitId();
    	super.okPressed();
    }

    /**
     * Fills the combo with the id list, then selects the preset id or falls back to the first one.
     */
    private void display() {
    	administrationUnitViewer.setInput(administrationUnitIds);
    	administrationUnitUIAdaptor.setAdministrationUnitId(administrationUnitId);
    }

	/**
	 * Returns false and shows the check message when no Long is selected; otherwise it clears the
	 * error and returns true.
	 */
	private boolean validate() {
		if (administrationUnitUIAdaptor.getAdministrationUnitId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.selectDialog.check.administrationUnit"));
			return false;
		}
		setErrorMessage(null);
		return true;
	}
    
	/**
	 * Revalidates on every combo change. The null guard covers the manual call made before the OK
	 * button exists.
	 */
	class ModifyListener implements Listener {
		@Override
		public void handleEvent(Event event) {
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	
	class AdministrationUnitUIAdaptor {
		
	    public Long getAdministrationUnitId() {
			Long returnValue = null;
			// Only a Long element counts as a selected id; an empty selection or any other type
			// gives null.
			Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
			if (selection != null && selection instanceof Long) {
				returnValue = (Long) selection;
			}
	    	return returnValue;
	    }

	    /**
	     * A null value falls back to the first element. On an empty combo that is also null, and
	     * null is passed to setSelection.
	     */
	    public void setAdministrationUnitId(Long value) {
	    	if (value == null) {
	    		value = (Long) administrationUnitViewer.getElementAt(0);
	    	}
	    	// The final true asks the viewer to reveal the selected element.
	    	administrationUnitViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
	    }
		
	}

	class AdministrationUnitIdLabelProvider extends LabelProvider {
		
		
		public Image getImage(Object element) {
			return null;
		}
		
		
		/**
		 * Each label request looks the id up through the web-service client. A non-Long element,
		 * or an id the client returns no unit for, shows an empty string.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if (element != null && element instanceof Long) {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				SimpleAdministrationUnitTO administrationUnit = wsClient.
						getSimpleAdministrationUnitTO((Long) element);
				if (administrationUnit != null) {
					returnValue = administrationUnit.getName();
				}
			}
			return returnValue;
		}
		
	}
	
	
}
